package com.soltezo.quest.adapters;

/**
 * Told which inbox message (its bbMainsId) was tapped.
 */
public interface InboxItemListener {
	void onInboxItemSelected(int messageId);
}
