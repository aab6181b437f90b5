package com.soltezo.quest.adapters;

/**
 * Told that the user confirmed deleting an inbox message (its bbMainsId).
 */
public interface InboxDeleteListener {
	void deleteInboxMessage(int messageId);
}
