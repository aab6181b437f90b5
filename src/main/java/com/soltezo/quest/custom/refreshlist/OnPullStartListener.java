package com.soltezo.quest.custom.refreshlist;

/**
 * Told when the user starts pulling a pull-to-refresh view (the name some screens implement).
 */
public interface OnPullStartListener {
	void onPullStart();
}
