/*
 * Shows the user's medication list and keeps it current through a chain of server requests, each
 * identified by a communication code. On create it does one of three things. It may request
 * reference data (129), whose success stores frequency entries in MedicationStaticRef and then
 * requests medications (118). It may instead wait for sync 1001 to report through
 * onSyncStatusChanged, or go straight to 118. Every response comes back to handleResponse, which
 * dispatches on the code; 118 feeds loadMedications, which rebuilds the adapter. The static
 * refreshing and pendingPosition values are shared by pull-to-refresh, sync callbacks, responses
 * and the error handler, so each path that closes the refresh indicator clears refreshing first.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.MedicationAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.MedicationPictures;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.ref.MedicationFrequency;
import com.soltezo.quest.models.ref.MedicationStaticRef;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.MedicationHistoryRequestData;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.requests.SyncRefMedicationRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.status.StatusMedicationHistoryResponse;
import com.soltezo.quest.responses.status.StatusSingleMedicationPictureResponse;
import com.soltezo.quest.responses.status.StatusSyncMedicationsInfoResponse;
import com.soltezo.quest.responses.status.StatusSyncRefMedicationResponseData;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/*
 *						MedicationActivity
 *-------------------------------------------------------------------|
 *			|View Medication Activity|
 *			The whole idea of this class is to manage all the UI step
 *			for "Medication".  		
 *
 *-------------------------------------------------------------------|
 */

public class MedicationActivity extends GazelleActivity implements View.OnClickListener, ResponseListener {
	protected static final String logTag = MedicationActivity.class.getSimpleName();
	 
	private MessageDialog loadingIndicator = null;
	MedicationAdapter adapter;
	private RobotoButton addButton;
 	private SharedPreferences languagePrefs;
 	private Handler refreshHandler = new Handler();
 	private String picture;
 	/**
 	 * Static, so only one pending picture row is remembered. A second picture request sent before
 	 * the first answers overwrites it, and the 132 response or the error handler then writes into
 	 * the latest row.
 	 */
 	static int pendingPosition;
 	
 	/**
 	 * Set to true only by startSync when online. Whichever callback closes the pull-to-refresh
 	 * indicator clears it, so the indicator is closed once.
 	 */
 	static boolean refreshing = false;
 
 	/**
 	 * Expects the clicked view's tag to hold a Medication. The 128 request is sent only after a
 	 * list has been loaded (medications non-null) and the tag is set. The answer is handled in
 	 * handleResponse case 128.
 	 */
 	private View.OnClickListener historyClickListener =  new View.OnClickListener() {
 		@Override
 		public void onClick(View view) {
 	   		MedicationHistoryRequestData request = new MedicationHistoryRequestData(RequestContext.DEFAULT, 128, true);
 			MedAssociationHistory history = new MedAssociationHistory();
 			Medication medication = (Medication)view.getTag();
 			if (medications != null && medication != null) {
	 			history.setMedicationCode(medication.getCode());
	 			request.setMedAssociationHistory(history);
		        showProgress();
 				sendRequest(request, MedicationActivity.this);
 			}
 		}
 	};

 	/**
 	 * Builds and sends an "Add" picture request with the download flag set for one medication
 	 * code, and records the row the picture is for.
 	 */
 	public void requestMedicationPicture(int position, String medicationCode) {
 		
 		// Stored before the request is sent because both the 132 response and the error handler
 		// read it to find the adapter row to update.
 		pendingPosition = position;
 		
 		RequestIdentification requestId = new RequestIdentification();
 		
 		MedicationPicture[] medicationPictures = {new MedicationPicture()};
 		medicationPictures[0].setActionType("Add");
 		medicationPictures[0].setMedicationCode(medicationCode);
 		medicationPictures[0].setUpdateTimeStamp(DateUtils2.getCurrentTime());
 		MedicationPictures medicationPicture = new MedicationPictures();
 		medicationPicture.setDownloadIndicator(true);
 		medicationPicture.setMedicationPicture(medicationPictures);   	   		
 		
 		SingleMedicationPictureRequestData request = new SingleMedicationPictureRequestData(RequestContext.DEFAULT, 132, true);
 		request.setRequestIdentification(requestId);
 		request.setMedicationPictures(medicationPicture);
 		List<String> changedMedAssocs = new ArrayList<String>();
	    changedMedAssocs.add(medicationCode);
 		sendRequest(request, this);
 	}
	
	Medication[] medications;
 	
 	@SuppressWarnings("deprecation")
	private void loadMedications(Parcelable[] pMedications) {
 		// Hides the progress indicator on every call, including the null load made from onCreate.
 		hideProgress();
 		medications = null;
		if (pMedications != null) {
			medications = new Medication[pMedications.length];
			for (int i=0; i< pMedications.length; i++) {
				medications[i] = (Medication) pMedications[i];
			}
			for (int i=0; i< medications.length; i++) {
			 boolean found = false;
			 String byName = medications[i].getFrequency();
			 if(MedicationStaticRef.getMedicationRefInstance().getList() != null &&
						MedicationStaticRef.getMedicationRefInstance().getList().size() > 0)
				{
					for(int j = 0 ; j < MedicationStaticRef.getMedicationRefInstance().getList().size();j++)
					{
						// An entry matches only when both its language equals the stored
						// "key_language" value and its frequency text equals byName. Once found is
						// set it stays true while the loop runs on.
						if(((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(j)).getLanguage().equals(languagePrefs.getString("key_language", ""))
								&& MedicationStaticRef.getMedicationRefInstance().getList() != null
								&& MedicationStaticRef.getMedicationRefInstance().getList().get(j) != null
								&& ((MedicationFrequency) MedicationStaticRef.getMedicationRefInstance().getList().get(j)).getMedicationFrequency().equals(byName))
						{
						  found = true;
						}
					}
				}
			// A null frequency skips the lookup and stays null.
			if(found == false && byName != null){
			
			byName = DatabaseResponseBuilder.getMedFrequencyIdFromName(byName, this);
					
			// A null or empty id from the lookup leaves the frequency as it was.
			if(byName != null && !byName.equals("")){
			String byIdTemp  = DatabaseResponseBuilder.setSyncMedFrequencyChangedItem(byName,
					 			 medications[i].getFrequency(), languagePrefs.getString("key_language", ""), this);
			 medications[i].setFrequency(byIdTemp);
			}
			}
			}
		}
		
    	// The button and list wiring are redone on every call, so each load replaces the adapter
    	// and registers the refresh listener again.
    	addButton = (RobotoButton) findViewById(R.id.medication_add_btn);
    	addBlockedView(R.id.medication_add_btn);
    	addButton.setOnClickListener(this);

		medicationList = (PullToRefreshListView) findViewById(R.id.medicationList);
		adapter = new MedicationAdapter(this, medications, historyClickListener);
		medicationList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Set a listener to be invoked when the list should be refreshed.
		medicationList.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// The last-updated label is the current time with date and time, in abbreviated
				// form.
				String label = DateUtils.formatDateTime(getApplicationContext(), DateUtils2.getCurrentTime(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// do work to refresh list
				startSync();
			}
		});

	}

	PullToRefreshListView medicationList;

	void startSync() {
		// Offline there is no sync to report back, so the indicator is closed after 200 ms instead
		// of by onSyncStatusChanged.
		if (!isOffline) {
			// Set before the sync starts so that onSyncStatusChanged, or the 118 response, knows
			// an indicator is open and closes it.
			refreshing = true;
			SyncManager syncManager = SyncManager.getInstance(this);
			syncManager.requestSync(1001, offlineRequested);
			// The listener is registered on each online refresh. The only removal in this class is
			// the cancel handler set up in onCreate.
			syncManager.addListener((ResponseListener)this);
			syncManager.start();
		} else {
			// offline: only close the pull-to-refresh indicator
			refreshHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					medicationList.onRefreshComplete();
				}
			}, 200L);
		}
	}
	
	private void requestMedicationsInfo() {
		// With the flag cleared, the 118 response leaves the refresh indicator alone. During a
		// refresh, onSyncStatusChanged has already closed it.
		refreshing = false;
		// An empty Medications object is sent; the list itself arrives in the 118 response.
		Medications medications = new Medications();
   		SyncMedicationsInfoRequestData request = new SyncMedicationsInfoRequestData(RequestContext.DEFAULT, 118, true);
   	    RequestIdentification requestIdentification = new RequestIdentification();
   	    request.setRequestIdentification(requestIdentification);
   	    request.setMedications(medications);
        sendRequest(request, this);
	}

	final void requestReferenceData() {
		// Maps the stored language code to the name the request takes: "en" gives "ENGLISH" and
		// "es" gives "SPANISH". Any other code, or no stored value, sends an empty string.
		String tempLang = "";
		if(languagePrefs.getString("key_language", "").equals("en"))
		{
			tempLang = "ENGLISH";
		}
		else if(languagePrefs.getString("key_language", "").equals("es"))
		{
			tempLang = "SPANISH";
		}
		SyncRefMedicationRequestData refDataRequest = new SyncRefMedicationRequestData(RequestContext.DEFAULT, 129, true, tempLang);
		sendRequest(refDataRequest, this);
	}

	@Override
	public void onSyncStatusChanged(int syncId, boolean pSuccess) {
		// Only sync 1001 is handled. Success waits 100 ms on the main handler, then closes any
		// open refresh, marks the screen online and requests reference data. Failure closes the
		// refresh at once, marks the screen offline and still requests reference data, so the 129
		// to 118 chain runs in both cases.
		if (syncId == 1001) {
			if (pSuccess) {
				refreshHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (refreshing) {
							refreshing = false;
							medicationList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestReferenceData();
					}
				}, 100L);
			} else {
				hideProgress();
				if (refreshing) {
					refreshing = false;
					medicationList.onRefreshComplete();
				}
				refreshHandler.post(new Runnable() {
					@Override
					public void run() {
						updateOfflineState(true);	
						requestReferenceData();
					}
				});
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void handleResponse(ServiceResult statusCode, BaseResponseData response) {
		// Only successful results are handled here; failed results and unknown communication codes
		// fall through without action.
		if (statusCode.isSuccess()) {
			switch (response.getCommunicationCode())
			{
			
			case 128:
				MedicationHistoryResponseData historyResp = (MedicationHistoryResponseData) response;
				hideProgress();
				if (historyResp.getStatus() == StatusMedicationHistoryResponse.STAT_GENERAL) {
					// History opens only when at least one association comes back. The medication
					// code and the association array go to MedicationHistoryActivity as extras.
					if (historyResp.getMedAssociationHistory() != null && historyResp.getMedAssociationHistory().getMedAssociation().length > 0) {
						Intent intent = new Intent(MedicationActivity.this, MedicationHistoryActivity.class);
						intent.putExtra("sel_medication_code", historyResp.getMedAssociationHistory().getMedicationCode());
						intent.putExtra("sel_medication", historyResp.getMedAssociationHistory().getMedAssociation());
						startActivity(intent);
					}
				}
				break;

			case 132:
				SingleMedicationPictureResponseData medicationPictureResp = (SingleMedicationPictureResponseData) response;
				// On success the first returned picture is written to the local database; an
				// insert failure is only printed and the handler is closed either way. The
				// pendingPosition row then gets that picture, or null when none came back. A
				// non-success status leaves the row untouched.
				if (medicationPictureResp.getStatus() == StatusSingleMedicationPictureResponse.STAT_SUCCESS) {
					if (medicationPictureResp.getMedicationPicture() != null && medicationPictureResp.getMedicationPicture().length > 0) {
						picture = medicationPictureResp.getMedicationPicture()[0].getPicture();
						GazelleOpenDataHandler gazelleOpenDataHandler = new GazelleOpenDataHandler(MedicationActivity.this);
						try {
							gazelleOpenDataHandler.insertImage(picture, medicationPictureResp.getMedicationPicture()[0].getMedicationCode());
						} catch (Exception e) {
							e.printStackTrace();
						}
						gazelleOpenDataHandler.close();
					} else {
						picture = null;
					}
					if (adapter != null) {
						if (medicationPictureResp.getMedicationPicture() != null && medicationPictureResp.getMedicationPicture().length > 0) {
							try {
								adapter.setPicture(pendingPosition, medicationPictureResp.getMedicationPicture()[0]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							adapter.setPicture(pendingPosition, null);
						}
					}
				}
				break; 
				
			case 129:
				SyncRefMedicationResponseData refMedicationResp = (SyncRefMedicationResponseData) response;
				if (refMedicationResp.getStatus() == StatusSyncRefMedicationResponseData.STAT_SUCCESS) {
					if (refMedicationResp.getMedications() != null && refMedicationResp.getMedications().length > 0) {
						// Only the first medication's frequency list is stored. A success with an
						// empty array ends the chain without requesting medications.
						MedicationStaticRef.getMedicationRefInstance().setList(refMedicationResp.getMedications()[0].getMedicationFrequency());
						requestMedicationsInfo();
					 }
				}
				break;
			case 118:
				SyncMedicationsInfoResponseData medicationsInfoResp = (SyncMedicationsInfoResponseData) response;
				if (medicationsInfoResp.getStatus() == StatusSyncMedicationsInfoResponse.STAT_GENERAL) {		
					// requestMedicationsInfo clears refreshing before sending, so these refresh
					// branches act only when a pull-to-refresh started after the 118 request went
					// out.
					if (refreshing) {
						refreshing = false;
						medicationList.onRefreshComplete();
					}
					loadMedications(medicationsInfoResp.getMedications().getMedication());
				}
				else
				{
					if (refreshing) {
						refreshing = false;
						// On a non-success status during a refresh, the list is cleared through
						// loadMedications(null) before the indicator closes.
						loadMedications(null);
						medicationList.onRefreshComplete();
					}
				}
				break;
			}
		}
	}
	
	public void refreshMedicationList()
	{
		if(adapter != null)
		{
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Handles message 1 posted by handleErrorResponse. An open refresh is closed; otherwise the
	 * error is treated as a failed picture request and the pendingPosition row is cleared.
	 */
	Handler errorMessageHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				if (refreshing) {
					refreshing = false;
					if (medicationList != null)
						medicationList.onRefreshComplete();
				} else {
					if (adapter != null)
						adapter.setPicture(pendingPosition, null);
				}
				break;
			}
		}
	};
	
	@Override
	public void handleErrorResponse(ServiceResult statusCode, BaseResponseData response) {
		// The base error handling runs only while the activity is not finishing, but the message
		// below is always posted.
		if (!isFinishing())
			super.handleErrorResponse(statusCode, response);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = statusCode.getMessage();
		errorMessageHandler.sendMessage(msg);
	}

	private Parcelable[] savedMedications;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    switch(requestCode)
	       {
	         case 10:
	        	 startSync();
	                 if(resultCode == Activity.RESULT_OK)
	                 {
	                 	savedMedications = data.getParcelableArrayExtra("Medications");
	                 	loadMedications(savedMedications);

	                 }
					break;
			default:
				break;
	       }

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			
			case R.id.medication_add_btn:
				// Started for a result so that onActivityResult can refresh the list when
				// AddMedicationActivity closes.
				Intent intent = new Intent(this, AddMedicationActivity.class);
				startActivityForResult(intent, 10);
				break;
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_medication);
		setHeader(R.string.txt_medication, true, true, null);
		addBlockedView(R.id.medication_add_btn);
		updateOfflineState(isOffline);
		// Language preferences are read from the "language" file under the key "key_language",
		// with an empty default.
		languagePrefs = getSharedPreferences("language", Context.MODE_APPEND);
		showProgress();
		loadMedications(null);
		// Sync 1001 with status 0 fetches reference data and then medications. Status 1 while
		// online waits for onSyncStatusChanged. Offline, an offline request or status 2 loads
		// medications directly, without reference data. Any other status starts nothing here.
		if (SyncManager.getInstance(this).getStatus(1001) == 0) {
			requestReferenceData();
		} else if (!isOffline && !offlineRequested && SyncManager.getInstance(this).getStatus(1001) != 2) {
			if (SyncManager.getInstance(this).getStatus(1001) == 1) {
				SyncManager.getInstance(this).addListener((ResponseListener) this);
				showProgress();
				// While waiting for sync 1001, cancelling the progress dialog removes this
				// listener and closes the screen.
				setProgressCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						hideProgress();
						SyncManager.getInstance(MedicationActivity.this).removeListener((ResponseListener)MedicationActivity.this);
						finish();
					}
				});
			}
		} else {
			updateOfflineState(true);	
			requestMedicationsInfo();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}


	@Override
	public void onStop() {
		super.onStop();
	}


}
