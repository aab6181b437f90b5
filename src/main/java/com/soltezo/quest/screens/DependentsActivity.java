/*
 * Shows the user's dependents in a pull-to-refresh list filled by a SyncAll sync request. onCreate
 * installs an adapter over null, then sends the request behind a progress indicator.
 * handleResponse hides the progress and shows the returned dependents only when the response is
 * non-null with status STAT_SUCCESS, so a failed sync leaves the earlier list in place.
 * onSyncStatusChanged reacts only to status 1016: true resends the request, and false posts an
 * "Offline mode" toast.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.soltezo.quest.adapters.DependentsAdapter;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.models.HealthRecordDependent;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordSyncDependentRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.status.StatusDependantResponse;
import com.soltezo.quest.sync.ResponseListener;
import com.talrovio.R;

public class DependentsActivity extends GazelleActivity implements	ResponseListener {
	private PullToRefreshListView dependentList;
	private Handler handler;

	/**
	 * Each call replaces the old adapter with a fresh one, and onCreate calls this with null
	 * before any response exists.
	 */
	private void showDependents(HealthRecordDependent results[]) {
		DependentsAdapter dependentsAdapter = new DependentsAdapter(DependentsActivity.this,	results);
		dependentList.setAdapter(dependentsAdapter);
	}

	// Requests a full sync of the dependents list
	private void requestDependentsSync() {
		HealthRecordSyncDependentRequestData requestData = new HealthRecordSyncDependentRequestData(RequestContext.DEFAULT, 171, true);
		requestData.setGlobalAction("SyncAll");
		requestData.setDependent(null);
		showProgress();
		// This activity is passed as the listener, so the result comes back through
		// handleResponse.
		sendRequest(requestData, this);
	}

	@Override
	public final void onSyncStatusChanged(int i, boolean flag) {
		// Other status codes are ignored. A true flag restarts the sync, and a false flag ends the
		// progress and shows the offline toast.
		if (i == 1016) {
			if (flag) {
				hideProgress();
				requestDependentsSync();
			} else {
				hideProgress();
				handler.post(new OfflineToastRunnable(this));
			}
		}
	}

	@Override
	public final void handleResponse(ServiceResult serviceresult,
			BaseResponseData baseresponsedata) {
		hideProgress();
		HealthRecordSyncDependentResponseData syncDependentResponseData = (HealthRecordSyncDependentResponseData) baseresponsedata;
		if (syncDependentResponseData != null
				&& syncDependentResponseData.getStatus() == StatusDependantResponse.STAT_SUCCESS) {
			showDependents(syncDependentResponseData.getDependent());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dependents);
		setHeader(R.string.txt_dependents, true, true, null);
		dependentList = findViewById(R.id.dependantList);
		// The handler is created on the main thread in onCreate, so posted runnables such as the
		// offline toast run on that thread.
		handler = new Handler();
		showDependents(null);
		requestDependentsSync();
	}

	static final class OfflineToastRunnable implements Runnable {
		final DependentsActivity activity;

		OfflineToastRunnable(DependentsActivity dependentsactivity) {
			activity = dependentsactivity;
		}

		@Override
		public final void run() {
			// Posted from onSyncStatusChanged when the status reports false.
			Toast.makeText(activity, "Offline mode", Toast.LENGTH_LONG).show();
		}
	}
}
