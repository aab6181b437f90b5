/*
 * Handles a pull-to-refresh on the sent list. It labels the pull view with the current time,
 * raises the static sentRefreshing flag and sends a sent-messages request through the owning
 * activity, which also receives the reply. RefreshFlagsResetRunnable later clears the flag and
 * stops the spinner.
 */
package com.soltezo.quest.screens;

import android.text.format.DateUtils;

import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.HealthRecordListSentMessageRequestData;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;

final class SentRefreshListener implements OnRefreshListener {
	
	final HealthRecordMessageInboxActivity activity;
	
	SentRefreshListener(HealthRecordMessageInboxActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		// Abbreviated date and time, taken from DateUtils2's current time.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				DateUtils2.getCurrentTime(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Static, so it is shared by every instance of the activity.
		HealthRecordMessageInboxActivity.sentRefreshing = true;
		
		HealthRecordListSentMessageRequestData messageRequestData = new HealthRecordListSentMessageRequestData(
				RequestContext.DEFAULT,
				160,
				false);

		// Uses the activity's static currentUserName rather than the session login ID used for
		// activities.
		messageRequestData.setUserName(HealthRecordMessageInboxActivity.currentUserName);
		messageRequestData.setProfileId(GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID());
		// Passes the activity's static dependent-view state so the request matches the profile
		// being viewed.
		messageRequestData.setDependent(HealthRecordMessageInboxActivity.isDependentView);

		activity.sendRequest(messageRequestData, activity);
	}
}
