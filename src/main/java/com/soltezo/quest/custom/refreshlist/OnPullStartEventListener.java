package com.soltezo.quest.custom.refreshlist;

/**
 * Told when the user starts pulling a pull-to-refresh view.
 */
public interface OnPullStartEventListener {
	void onPullStartEvent();
}
