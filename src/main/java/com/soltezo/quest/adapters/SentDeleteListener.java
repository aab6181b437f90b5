package com.soltezo.quest.adapters;

/**
 * Told that the user confirmed deleting a sent message (its mimeMessageId).
 */
public interface SentDeleteListener {
	void deleteSentMessage(int messageId);
}
