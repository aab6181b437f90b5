package com.soltezo.quest.custom.refreshlist;

/**
 * Told when the user pulled a list far enough and let go; call onRefreshComplete() when done.
 */
public interface OnRefreshListener {
	void onRefresh(PullToRefreshBase refreshView);
}
