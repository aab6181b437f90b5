package com.soltezo.quest.screens;

final class RefreshFlagsResetRunnable implements Runnable {

	final HealthRecordMessageInboxActivity activity;

	RefreshFlagsResetRunnable(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	/**
	 * Clears all three refresh flags even for lists that are null, so no tab stays marked as
	 * refreshing.
	 */
	@Override
	public final void run() {
		HealthRecordMessageInboxActivity.inboxRefreshing = false;
		if (null != activity.inboxList) {
			activity.inboxList.p();
		}
		
		HealthRecordMessageInboxActivity.sentRefreshing = false;
		if (null != activity.sentList) {
			activity.sentList.p();
		}
		
		HealthRecordMessageInboxActivity.activitiesRefreshing = false;
		if (null != activity.activitiesList) {
			activity.activitiesList.p();
		}
	}
}
