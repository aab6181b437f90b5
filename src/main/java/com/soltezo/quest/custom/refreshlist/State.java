package com.soltezo.quest.custom.refreshlist;

/**
 * Where a pull-to-refresh view is in its pull: idle, being pulled, far enough to refresh on
 * release, or refreshing (by a pull or by setRefreshing).
 */
public enum State {
	RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
}
