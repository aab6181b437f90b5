package com.soltezo.quest.adapters;

/**
 * Told which sent message (its mimeMessageId) was tapped.
 */
public interface SentItemListener {
	void onSentItemSelected(int messageId);
}
