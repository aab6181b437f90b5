package com.soltezo.quest.custom;

/**
 * Told when a PullRefreshContainerView changes state: 0 closed, 1 pulling, 2 far enough to
 * refresh on release, 3 refreshing (the time to start the refresh).
 */
public interface PullStateListener {
	void onStateChanged(int state);
}
