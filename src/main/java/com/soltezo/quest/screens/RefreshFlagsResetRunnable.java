/*
 * Ends all three pull-to-refresh operations together: each static refreshing flag is lowered and,
 * where the list view exists, onRefreshComplete stops its spinner.
 */
package com.soltezo.quest.screens;

final class RefreshFlagsResetRunnable implements Runnable {

	final HealthRecordMessageInboxActivity activity;

	RefreshFlagsResetRunnable(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Each flag is cleared even if its list view is null, so no list stays marked as
		// refreshing.
		HealthRecordMessageInboxActivity.inboxRefreshing = false;
		if (null != activity.inboxListView) {
			activity.inboxListView.onRefreshComplete();
		}
		
		HealthRecordMessageInboxActivity.sentRefreshing = false;
		if (null != activity.sentListView) {
			activity.sentListView.onRefreshComplete();
		}
		
		HealthRecordMessageInboxActivity.activitiesRefreshing = false;
		if (null != activity.activitiesListView) {
			activity.activitiesListView.onRefreshComplete();
		}
	}
}
