/*
 * Shows the pharmacy list in a pull-to-refresh list and loads it by sending a request with
 * communication code 177. On create, it checks the SyncManager status of sync type 1015 to pick
 * one of three paths: request the list at once, mark the screen offline and request a full sync,
 * or register as a listener and wait for a sync that is already running. A pull-to-refresh while
 * online starts a type 1015 sync. onSyncStatusChanged then re-requests the list in both the
 * success and the failure case. Each response, and each list returned by EditPharmacyActivity,
 * rebuilds the adapter through displayPharmacies.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.PharmacyAdapter;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.models.Pharmacy;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncPharmacyRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.status.StatusPharmacyResponse;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PharmaciesActivity extends GazelleActivity implements
		View.OnClickListener, ResponseListener {

	private RobotoButton addPharmacyButton;
	/**
	 * Set only when a pull-to-refresh starts a sync. The sync callback or the error handler clears
	 * it, so the refresh header is closed for that refresh.
	 */
	protected boolean syncing;
	private PharmacyAdapter pharmacyAdapter;
	PullToRefreshListView pharmaciesList;
	/**
	 * A constant expression on a final field, so it can serve both as the startActivityForResult
	 * code and as a case label in onActivityResult.
	 */
	public final int editPharmacyRequestCode = 100;
	/**
	 * Created while the activity is constructed, so the posted runnables run on that thread's
	 * looper.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_pharmacies);

		setHeader(R.string.txt_pharmacies, true, true, null);
		addBlockedView(R.id.btnPharmacy);
		updateOfflineState(isOffline);
		
		pharmaciesList = (PullToRefreshListView)findViewById(R.id.listPharmacies);
		addPharmacyButton = (RobotoButton)findViewById(R.id.btnPharmacy);
		addPharmacyButton.setOnClickListener(this);
		// Installs an adapter with a null list and registers the refresh listener before any
		// response arrives.
		displayPharmacies(null);

		// 1015 is the pharmacy sync type
		if (SyncManager.getInstance(this).getStatus(1015) == 0) {
			requestPharmacySync(true);
		} else if (SyncManager.getInstance(this).getStatus(1015) == 2) {
			updateOfflineState(true);
			requestPharmacySync(false);
		} else if (SyncManager.getInstance(this).getStatus(1015) == 1) {
			// A sync is already running; wait for its callback.
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					hideProgress();
					SyncManager.getInstance(PharmaciesActivity.this).removeListener(
							PharmaciesActivity.this);
					finish();
				}
			});
		}
	}

	/**
	 * Each call builds a new adapter and re-registers the refresh listener. offlineRequested is
	 * read at call time, so the adapter reflects the current offline request.
	 */
	private void displayPharmacies(List pharmacies) {
		pharmacyAdapter = new PharmacyAdapter(this, this, pharmacies, offlineRequested);
		pharmaciesList.setAdapter(pharmacyAdapter);
		pharmaciesList.setOnRefreshListener(new OnRefreshListener() {
			

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				
					String label = DateUtils.formatDateTime(
							getApplicationContext(), DateUtils2.getCurrentTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);


					// Update the LastUpdatedLabel
					refreshView.getHeaderLayout().setLastUpdatedLabel(label);

					// When offline, no sync is started and the header is closed after 200 ms, so
					// the refresh gesture still ends.
					if(isOffline == false)
					{

						// Raised before the sync starts so the later onSyncStatusChanged knows a
						// refresh header is waiting. The listener is added before start() so the
						// callback is not missed.
						syncing = true;
						SyncManager manager = SyncManager
								.getInstance(PharmaciesActivity.this);
						manager.requestSync(1015, offlineRequested);
						manager.addListener(PharmaciesActivity.this);
						manager.start();
					}else
					{
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								pharmaciesList.onRefreshComplete();
							}
						}, 200);
						
					}
				

			}
		});

	}


	/**
	 * Builds the code 177 request. When showResponse is true, it reads the stored pharmacy sync
	 * time: a positive value (say 5000) clears the global action and asks for changes since 5000,
	 * while 0 or less falls back to "SyncAll". When showResponse is false, it always asks for
	 * "SyncAll" and shows no progress dialog.
	 */
	private void requestPharmacySync(boolean showResponse) {
		Pharmacies pharmacies = new Pharmacies();
		SyncPharmacyRequestData data = new SyncPharmacyRequestData(
				RequestContext.DEFAULT, 177, showResponse);
		if (showResponse) {
			long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
					.getSyncTime("sync_time_type='pharmacy'");
			// The database helper is closed straight after the single read it is needed for.
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (syncTime > 0) {
				pharmacies.setGlobalAction(null);
				data.setSyncReqAction(null);
				pharmacies.setLastSynchDate(syncTime);
			} else {
				pharmacies.setGlobalAction("SyncAll");
				data.setSyncReqAction("SyncAll");
			}
		} else {
			pharmacies.setGlobalAction("SyncAll");
			data.setSyncReqAction("SyncAll");
		}
		data.setPharmacies(pharmacies);

		// The dialog shown here is hidden in handleResponse once a successful result arrives.
		if (showResponse)
			showProgress();
		sendRequest(data, this);

	}



	/**
	 * Converts an array of Parcelables into an array of Pharmacy.
	 * 
	 * Returns an empty array if the conversion fails.
	 * 
	 * @param parcelables
	 *            the array of parcelables.
	 * @return a strongly typed array of Pharmacy
	 */
	private static Pharmacy[] toPharmacyArray(Parcelable[] parcelables) {
		// A null input throws on .length, and an element that is not a Pharmacy makes
		// System.arraycopy throw ArrayStoreException. Both are caught by the generic handler.
		Pharmacy[] ndcArray;
		try {
			ndcArray = new Pharmacy[parcelables.length];
			System.arraycopy(parcelables, 0, ndcArray, 0, parcelables.length);
		} catch (Exception e) {
			ndcArray = new Pharmacy[0];
		}

		return ndcArray;
	}

	@Override
	protected void onResume() {
		super.onResume();


	}

	@Override
	public void onSyncStatusChanged(int syncType, boolean status) {

		// Only sync type 1015 matters here. On success, after a 100 ms delay it closes any pending
		// refresh, marks the screen online, hides progress and requests the list incrementally. On
		// failure, it hides progress and closes the refresh at once, then posts a request for the
		// list and marks the screen offline.
		if (syncType == 1015) {
			if (status) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (syncing) {
							syncing = false;
							pharmaciesList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestPharmacySync(true);
					}
				}, 100);

			} else {
				hideProgress();

				if (syncing) {
					syncing = false;
					pharmaciesList.onRefreshComplete();
				}
				handler.post(new Runnable() {	
					@Override
					public void run() {
						requestPharmacySync(true);
						updateOfflineState(true);
					}
				});
				
			}
		}
	}

	@Override
	public void handleResponse(ServiceResult result, BaseResponseData responseData) {
		// Failed results are handled by handleErrorResponse, not here.
		if (result.isSuccess()) {
			hideProgress();
			switch (responseData.getCommunicationCode()) {
			case 177:
				SyncPharmacyResponseData pharmacyRespData = (SyncPharmacyResponseData) responseData;
				if (pharmacyRespData != null) {
					if (pharmacyRespData.getStatus() == StatusPharmacyResponse.STAT_SUCCESS) {

						if (pharmaciesList != null)
							pharmaciesList.onRefreshComplete();
						Pharmacies data = pharmacyRespData.getPharmacies();
						if (data != null) {
							// Stays null when the response carries no pharmacy array, so
							// displayPharmacies gets null. Otherwise the array is copied into a
							// mutable ArrayList.
							List pharmacyList = null;
							Pharmacy[] pharmaciesArrays = data.getPharmacy();
							if (pharmaciesArrays != null) {
								pharmacyList = new ArrayList(
										Arrays.asList(pharmaciesArrays));
							}
							displayPharmacies(pharmacyList);
							
						}
					}
				}
			}
		}
	}

	@Override
	public void handleErrorResponse(ServiceResult result,
			BaseResponseData responseData) {
		// Marks the screen offline before the base handling runs. Clearing syncing and closing the
		// header are posted to the handler.
		updateOfflineState(true);	
		super.handleErrorResponse(result, responseData);
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				syncing = false;
				if (pharmaciesList != null)
					pharmaciesList.onRefreshComplete();
				
			}
		});
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
        case editPharmacyRequestCode:
        	

            // The returned "pharmacy_list" array replaces what is shown. A missing extra gives
            // null, which toPharmacyArray turns into an empty array.
            if (resultCode == RESULT_OK && data != null)
            {
                // Get pharmacy list.
                Pharmacy[] pharmacies = toPharmacyArray((Parcelable[])data.getParcelableArrayExtra("pharmacy_list"));
                
                displayPharmacies(new ArrayList<>(Arrays.asList(pharmacies)));
                
            }

            break;
        }
    }
	@Override
	public void onClick(View v) {
		// Only the add button is routed to this listener. It opens EditPharmacyActivity and
		// expects the edited list back under editPharmacyRequestCode.
		switch (v.getId()) {
		case R.id.btnPharmacy:
			startActivityForResult(new Intent(PharmaciesActivity.this,EditPharmacyActivity.class), editPharmacyRequestCode);
			break;
		}
	}

}
