/*
 * Handles a pull-to-refresh on the activities list. It stamps the pull view with the current date
 * and time, raises the shared static activitiesRefreshing flag and sends a list request built from
 * the user session through the owning activity. The activity is passed both as sender and as the
 * callback for the reply. The flag stays raised until RefreshFlagsResetRunnable lowers it.
 */
package com.soltezo.quest.screens;

import android.text.format.DateUtils;

import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.HealthRecordListActivityRequestData;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;

final class ActivitiesRefreshListener implements OnRefreshListener {

	final HealthRecordMessageInboxActivity activity;

	ActivitiesRefreshListener(HealthRecordMessageInboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		// Shows both date and time, abbreviated, for the moment DateUtils2 reports as current.
		String label = DateUtils.formatDateTime(
				activity.getApplicationContext(), DateUtils2.getCurrentTime(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		HealthRecordMessageInboxActivity.activitiesRefreshing = true;

		HealthRecordListActivityRequestData messageRequestData = new HealthRecordListActivityRequestData(
				RequestContext.DEFAULT,
				161,
				false);

		// The user name comes from the session's login ID, unlike the inbox and sent listeners,
		// which read the activity's static currentUserName.
		messageRequestData.setUserName(GazelleApplication.getInstance().getUserSession()
				.getLoginID());
		messageRequestData.setProfileId(GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID());
		// Subject, performer, type, date and document ID are nulled, so only the user name and
		// profile ID set here go out.
		messageRequestData.setMessageSubject(null);
		messageRequestData.setPerformedBy(null);
		messageRequestData.setType(null);
		messageRequestData.setTransactionDateTime(null);
		messageRequestData.setDocumentID(null);

		activity.sendRequest(messageRequestData, activity);
	}
}
