/*
 * Shows the server's hospital list in a pull-to-refresh list and opens AddHospitalActivity to add
 * one. On creation, the SyncManager status for code 1010 decides the start: 0 requests the list, 2
 * marks the screen offline and requests it, and 1 waits as a sync listener behind a cancellable
 * progress dialog. Requests use communication code 169; handleResponse rebuilds the hospitals list
 * and rebinds the adapter, and handleErrorResponse tells uiHandler to stop a running refresh. The
 * static refreshing flag records an active pull-to-refresh and controls whether the progress
 * dialog shows and when the animation ends.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.HospitalListAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.models.Hospitals;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HospitalDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.status.StatusHospital;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;

public class HospitalActivity extends GazelleActivity implements
		ResponseListener {
	private RobotoButton addButton;
	PullToRefreshListView refreshListView;
	/**
	 * Raw list of Hospital objects; it is swapped wholesale by the add screen's result and rebuilt
	 * from each successful response.
	 */
	private ArrayList hospitals;
	private HospitalListAdapter adapter;
	MessageDialog dialog;
	
	/**
	 * Static, so every instance of this class shares it; set on pull-to-refresh and cleared
	 * wherever the animation is ended.
	 */
	static boolean refreshing = false;
	Handler uiHandler;

	public HospitalActivity() {
		// The final field is assigned here and matched against requestCode in onActivityResult.
		addHospitalRequestCode = 101;

		// ends the pull-to-refresh animation after a failed hospital request
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
				case 1:
					// Guarded by refreshing, so an error on the initial load, with no pull active,
					// leaves the list untouched.
					if(refreshing) {
						refreshing = false;
						if(refreshListView != null) { //Check for null pointer exeptions
							refreshListView.onRefreshComplete();
						}
					}
					break;
				}
			}
		};
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital);
		setHeader(R.string.txt_hospitals, true, true, null);
		addBlockedView(R.id.btnAddHospital);
		updateOfflineState(isOffline);

		handler = new Handler();
		refreshListView = (PullToRefreshListView) findViewById(R.id.hospitalRefreshLstView);
		hospitals = new ArrayList();
		addButton = (RobotoButton) findViewById(R.id.btnAddHospital);
		addButton.setText(getString(R.string.txt_add));

		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent addHospitalIntent = new Intent(HospitalActivity.this,
						AddHospitalActivity.class);

				// The cast is needed so Java picks the putExtra(String, Parcelable) overload for a
				// null value.
				addHospitalIntent.putExtra(
						"key_hospital_selected",
						(Parcelable) null);
				startActivityForResult(addHospitalIntent,
						addHospitalRequestCode);
			}
		});
		// Binds an empty list first so the view has an adapter before any response arrives.
		bindHospitalAdapter();
		refreshListView
	    .setOnRefreshListener(new OnRefreshListener() {
		      @Override
		      public void onRefresh(PullToRefreshBase view) {
		        String label = DateUtils.formatDateTime(getApplicationContext(),
		            	DateUtils2.getCurrentTime(), DateUtils.FORMAT_SHOW_TIME
		                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		        // Update the LastUpdatedLabel
		        view.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		        // Online: the flag suppresses the progress dialog in syncHospitals, and the sync
		        // result for 1010 arrives in onSyncStatusChanged.
		        if (!isOffline) {
		        	refreshing = true;
			        SyncManager syncManager = SyncManager
							.getInstance(HospitalActivity.this);
					syncManager.requestSync(1010, offlineRequested);
					syncManager.addListener(HospitalActivity.this);
					syncManager.start();
					
		        } else {

					// Offline: no request is made and the animation just ends after 200 ms.
					uiHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							refreshListView.onRefreshComplete();
						}
					}, 200);
				}
		      }
		    });
		if (SyncManager.getInstance(HospitalActivity.this).getStatus(1010) == 0) {
			syncHospitals(true);
		} else if (SyncManager.getInstance(HospitalActivity.this).getStatus(1010) == 2) {
			updateOfflineState(true);
			syncHospitals(false);
		} else if (SyncManager.getInstance(HospitalActivity.this).getStatus(1010) == 1) {
			SyncManager.getInstance(HospitalActivity.this).addListener(this);
			showProgress();
			// Cancelling the wait drops the sync listener and closes the screen.
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					hideProgress();
					SyncManager.getInstance(HospitalActivity.this).removeListener(
							HospitalActivity.this);
					finish();
				}
			});
		}

	}

	/*
	 * Requests the hospital list from the server.
	 */
	private void syncHospitals(boolean terminateSession) {
		// Every call sends the same SyncAll action with last sync date 0; only terminateSession
		// differs between callers.
		Hospitals synchronizeHospitals = new Hospitals();
		synchronizeHospitals.setGlobalAction("SyncAll");
		synchronizeHospitals.setLastSyncDate(0);

		HospitalDetailsRequestData requestData = new HospitalDetailsRequestData(
				RequestContext.DEFAULT, 169, terminateSession);
		requestData.setHospitals(synchronizeHospitals);
		// During a pull the list's own animation shows activity, so the dialog is skipped.
		if (!refreshing) {
			showProgress();	
		}

		sendRequest(requestData, this);
	}

	private void bindHospitalAdapter() {

		adapter = new HospitalListAdapter(HospitalActivity.this,
				hospitals, this);
		refreshListView.setAdapter(adapter);

	}

	@Override
	public void onSyncStatusChanged(int code, boolean reachable) {
		if (code == 1010) {
			// Reachable: after 100 ms the refresh ends, the screen goes online and the list is
			// requested. Unreachable: the refresh ends at once and the offline state is posted
			// with the same request.
			if (reachable) {
				uiHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if(refreshing) {
							refreshing = false;
							refreshListView.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						syncHospitals(true);
					}
				}, 100);
			} else {
				hideProgress();
				if (refreshing) {
					refreshing = false;
					refreshListView.onRefreshComplete();
				}
				uiHandler.post(new Runnable() {

					@Override
					public void run() {
						updateOfflineState(true);
						syncHospitals(true);
					}
				});

			}

		}
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {
		// Hidden for every outcome, including failures and other communication codes.
		hideProgress();

		if (result.isSuccess()
				&& data.getCommunicationCode() == 169) {
			HospitalDetailsResponseData hospitalDetailsResponseData = (HospitalDetailsResponseData) data;
			StatusHospital stausHospital = hospitalDetailsResponseData
					.getStatus();
			if (stausHospital == StatusHospital.STAT_SUCCESS) {
				// The list is emptied in place or created, then refilled from the response array,
				// which may be null or empty.
				if (hospitals != null && hospitals.size() > 0)
					hospitals.clear();
				else
					hospitals = new ArrayList();
				if(refreshing) {
					if(refreshListView != null) { //Check for null pointer exeptions
						refreshListView.onRefreshComplete();
					}
				}
				Hospital[] responseHospitals = hospitalDetailsResponseData
						.getHospitals();
				if (responseHospitals != null && responseHospitals.length > 0)
					for (Hospital hospital : responseHospitals)
						this.hospitals.add(hospital);
			} else {
				// A non-success status shows its message in a dialog whose OK button dismisses it.
				String title = getString(R.string.app_name);
				String description = getString(hospitalDetailsResponseData
						.getStatus().getMessage());
				String negativeButton = getString(R.string.txt_ok);
				android.view.View.OnClickListener negativeButtonClick = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (dialog != null)
							dialog.dismiss();
					}
				};
				dialog = new MessageDialog(this, description, negativeButton,
						negativeButtonClick, 0L, 1);
				dialog.show();
			}
		}
		// The adapter is rebuilt on every response, so the view always reflects the current
		// hospitals list.
		bindHospitalAdapter();

	}

	@Override
	public final void handleErrorResponse(ServiceResult result, BaseResponseData data) {

		// Offline state and the base error handling are applied only while the activity is not
		// finishing.
		if (!this.isFinishing()) {
			updateOfflineState(true);
			super.handleErrorResponse(result, data);
		}
		// For the hospital request, message 1 makes uiHandler end any running refresh.
		switch(data.getCommunicationCode()) {
		case 169:
			Message mdg = new Message();
			mdg.what = 1;
			mdg.obj = result.getMessage();
			uiHandler.sendMessage(mdg);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == addHospitalRequestCode && resultCode == RESULT_OK) {
			if (data != null) {

				if (hospitals == null) {
					hospitals = new ArrayList();
				} else {
					hospitals.clear();
				}
				// The add screen returns the full hospital list, which replaces the current one
				// and is pushed into the adapter.
				hospitals = data
						.getParcelableArrayListExtra("key_hospital_list");

				if (adapter == null) {
					adapter = new HospitalListAdapter(
							HospitalActivity.this, hospitals, this);
				}
				adapter.setHospitals(hospitals);
				refreshListView.setAdapter(adapter);
			}
		}

	}

	public final int addHospitalRequestCode;
	private Handler handler;

}
