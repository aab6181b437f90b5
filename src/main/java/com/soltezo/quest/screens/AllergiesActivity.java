/*
 * Shows the user's allergy list and keeps it in step with the server through a chained load. A
 * reference request (code 121) stores the localized allergen list in AllergiesStaticRef, and its
 * success sends the allergy request (code 120), whose entries go to showAllergies. How loading
 * starts depends on SyncManager's status for fetch type 1003: status 0 starts the chain at once, 1
 * waits for onSyncStatusChanged, and 2 marks the screen offline. showAllergies translates each
 * allergy name into the stored language and fills in its mapping id before handing the list to the
 * adapter, and editing is a round trip through EditAllergiesActivity under request code 100.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.adapters.AllergyAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.ref.AllergiesStaticRef;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.requests.SyncAllergiesInfoRequestData;
import com.soltezo.quest.requests.SyncRefAllergyInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.status.StatusSyncAllergiesInfo;
import com.soltezo.quest.responses.status.StatusSyncRef;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class AllergiesActivity extends GazelleActivity implements
		OnClickListener, ResponseListener {

	private RobotoButton editButton;
	PullToRefreshListView allergiesList;
	MessageDialog dialog;

	/**
	 * Sorted copy of the last list passed to showAllergies; null until a non-null list arrives.
	 */
	private AllergyInfo[] allergies;
	private AllergyAdapter allergyAdapter;
	private SharedPreferences languagePrefs;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it touch the views on that
	 * thread.
	 */
	Handler uiHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allergiesnote);
		setHeader(R.string.txt_allergies, true, true, null);
		languagePrefs = getSharedPreferences("language", MODE_APPEND);
		addBlockedView(R.id.btnEditAllergies);
		updateOfflineState(isOffline);
		uiHandler = new Handler();
		editButton = (RobotoButton) findViewById(R.id.btnEditAllergies);
		allergiesList = (PullToRefreshListView) findViewById(R.id.listAllergies);

		// Builds the empty list and its pull-to-refresh listener before any data arrives, so the
		// list can be used while requests run.
		showAllergies(null);

		editButton.setOnClickListener(this);

		// Sync status of the allergies fetch (1003) decides how the screen is loaded
        SyncManager sm = SyncManager.getInstance(AllergiesActivity.this);
        if(sm.getStatus(1003) == 0){
        	requestAllergyReference();
        } else if(sm.getStatus(1003) == 2){
        	updateOfflineState(true);
	    } else if(sm.getStatus(1003) == 1){
			// Status 1: listen for the end of the running sync; cancelling the progress dialog
			// unregisters this listener and closes the screen so no later callback reaches it.
			sm.addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				@Override
	            public void onCancel(DialogInterface arg0) {
	                hideProgress();
	                SyncManager sm = SyncManager.getInstance(AllergiesActivity.this);
	                sm.removeListener(AllergiesActivity.this);
	                finish();
			    }
			});
		}
	}

    /**
     * Static, so shared by every instance; set when a pull-to-refresh starts a sync and cleared
     * once the list's refresh spinner is stopped.
     */
    static boolean refreshing = false;

	/**
	 * Rebuilds the adapter from allergies, which may be null, giving an empty list with the Add
	 * label. Each element is copied into an AllergyInfo array, so all of them must be AllergyInfo
	 * instances or System.arraycopy throws ArrayStoreException.
	 */
	private void showAllergies(Parcelable[] allergies) {

		selectedAllergies.clear();
		this.allergies = null;
		
		if (allergies != null && allergies.length > 0) {
			editButton.setText(getString(R.string.txt_edit));
		} else {
			editButton.setText(getString(R.string.txt_add));
		}

		if (allergies != null) {
			this.allergies = new AllergyInfo[allergies.length];
			System.arraycopy(allergies, 0, this.allergies, 0, allergies.length);

			if (this.allergies != null && this.allergies.length > 0) {
				for (int count = 0; count < this.allergies.length; count++) {
					// Every incoming allergy is marked with status true.
					this.allergies[count].setStatus(true);
				}
			}
			if(this.allergies != null){
				// Orders by allergen category only; allergies with equal categories compare as 0,
				// and Arrays.sort on objects is stable, so they keep their incoming order.
				Arrays.sort(this.allergies, new Comparator() {
				    public int compare(Object o1, Object o2) {
				        AllergyInfo x1 = (AllergyInfo) o1;
				        AllergyInfo x2 = (AllergyInfo) o2;
				        if (x1.getAllergenCatagory().compareTo(x2.getAllergenCatagory()) == 0) {
				            return 0;
				        } else {
				        	return x1.getAllergenCatagory().compareTo(x2.getAllergenCatagory());
				        }
				    }
				});
			}
			selectedAllergies = new ArrayList<AllergyInfo>(
					Arrays.asList(this.allergies));

			// First pass localizes names. Only reference entries whose language matches the stored
			// key_language are considered, and a name equal to an entry's mapping id is replaced
			// by that entry's name; for example, name "A" matching an entry with mapping id "A"
			// and name "B" becomes "B".
			try {

				for (int i = 0; i < selectedAllergies.size(); i++) {
					String allergyName = selectedAllergies.get(i).getAllergenName();
					String allergyNameId = "";
					boolean allergyNameUpdated = false;
					if (AllergiesStaticRef.getAllergyInstance().getList() != null && AllergiesStaticRef.getAllergyInstance().getList().size() > 0)
						for (int j = 0; j < AllergiesStaticRef.getAllergyInstance().getList().size(); j++) {
							if (((RefAllergy) AllergiesStaticRef
									.getAllergyInstance().getList().get(j)).getLanguage()
									.equals(languagePrefs.getString("key_language", ""))) {
								/* Update Allergy Name - based on the mapping id */
								if (allergyName != null && AllergiesStaticRef.getAllergyInstance()
										.getList() != null
										&& AllergiesStaticRef.getAllergyInstance()
												.getList().get(j) != null
										&& ((RefAllergy) AllergiesStaticRef
												.getAllergyInstance().getList()
												.get(j)).getAllergenName() != null
										&& allergyName
												.equals(((RefAllergy) AllergiesStaticRef
														.getAllergyInstance().getList()
														.get(j))
														.getAllergenNameMappingId())) {
									selectedAllergies.get(i).setAllergenName(((RefAllergy) AllergiesStaticRef
											.getAllergyInstance().getList().get(j))
											.getAllergenName());
									allergyNameUpdated = true;
								}
							}
						}
					
					/* if Allergy name is not updated do the following */
					if (!allergyNameUpdated) { 
						/* update only when allergy name
						* has assigned a pre-defined Id. */
						allergyNameId = DatabaseResponseBuilder.getAllergyIdFromName(allergyName, this);
						if (allergyName != null && !allergyNameId.equals("")) {
							allergyName = DatabaseResponseBuilder
									.setSyncAllergyChangedItem(allergyNameId, allergyName, languagePrefs.getString("key_language", ""), this);
							selectedAllergies.get(i).setAllergenName(allergyName);
						}
					}
				}
			} catch (Exception e) {
				// ignored
			}

			// Second pass fills empty mapping ids. Continuing the example, name "B" now equals the
			// reference name "B", so the allergy gets mapping id "A"; an allergy with no match
			// takes its own name as its mapping id.
			for (int i = 0; i < selectedAllergies.size(); i++) {
				for (int j = 0; j < AllergiesStaticRef.getAllergyInstance().getList().size(); j++) {
					if (((RefAllergy) AllergiesStaticRef.getAllergyInstance()
							.getList().get(j)).getLanguage().equals(languagePrefs.getString("key_language", ""))) { 
						if( selectedAllergies.get(i).getAllergenName()
								.equals(((RefAllergy) AllergiesStaticRef.getAllergyInstance().getList().get(j)).getAllergenName())
								&&
								(selectedAllergies.get(i).getAllergenNameMappingId()==null || selectedAllergies.get(i).getAllergenNameMappingId().equals(""))){
							
							selectedAllergies.get(i).setAllergenNameMappingId(((RefAllergy) AllergiesStaticRef.getAllergyInstance().getList().get(j)).getAllergenNameMappingId());
						}
					}
				}
				
				if(	selectedAllergies.get(i).getAllergenNameMappingId()== null||
					selectedAllergies.get(i).getAllergenNameMappingId().equals("")
					){
					selectedAllergies.get(i).setAllergenNameMappingId(selectedAllergies.get(i).getAllergenName());
				}				
			}
		}
		// A new adapter is built on every call over selectedAllergies, the same list the edit
		// screen receives.
		allergyAdapter = new AllergyAdapter(this, selectedAllergies);
		allergiesList.setAdapter(allergyAdapter);

		allergiesList.setOnRefreshListener(new OnRefreshListener () {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {

                final String label = DateUtils.formatDateTime(
                        getApplicationContext(),
                        DateUtils2.getCurrentTime(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getHeaderLoadingLayout().setLastUpdatedLabel(
                        label);

                // Online: request a sync of fetch type 1003 and wait for onSyncStatusChanged.
                // Offline: stop the spinner after 200 ms, since nothing will be fetched.
                if (!AllergiesActivity.this.isOffline) {
                    refreshing = true;
    
                    SyncManager sm = SyncManager
                            .getInstance(AllergiesActivity.this);
                    sm.requestSync(1003,
                            AllergiesActivity.this.offlineRequested);
    
                    sm.addListener(AllergiesActivity.this);
                    sm.start();
                } else {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allergiesList.onRefreshComplete();
                        }
                    }, 200);
                }
            }
        });
	}
	
	/**
	 * Sends the reference request (code 121) with the stored language mapped to ENGLISH or
	 * SPANISH; any other stored value leaves langType1 empty. Its success response in
	 * handleResponse sends the allergy request.
	 */
	final void requestAllergyReference(){
		
			String langType1 = "";
			if (languagePrefs.getString("key_language", "").equals("en")) {
				langType1 = "ENGLISH";
			} else if (languagePrefs.getString("key_language", "")
					.equals("es")) {
				langType1 = "SPANISH";
			}
	
			// Sync Allergies Reference Lab Request 121
			sendRequest(new SyncRefAllergyInfoRequestData(RequestContext.DEFAULT,
					121, true, langType1), this);
	}

	@Override
	public void onSyncStatusChanged(int fetchType, final boolean isLoading) {
		// Only fetch type 1003 is handled. Both branches stop a pull-to-refresh spinner, hide
		// progress and restart the request chain. The isLoading true branch marks the screen
		// online after a 100 ms delay; the other branch marks it offline on the next main-thread
		// turn.
		if (fetchType == 1003) {
			if (isLoading) {
                uiHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (refreshing) {
                            refreshing = false;
                            allergiesList.onRefreshComplete();
                        }
                        updateOfflineState(false);
                        hideProgress();
						requestAllergyReference();
                    }
                }, 100);
            } else {
                hideProgress();
                if (refreshing) {
                    refreshing = false;
                    allergiesList.onRefreshComplete();
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateOfflineState(true);
						requestAllergyReference();
						updateOfflineState(true);
                    }
                });
            }
		}
		
	}

	@Override
	public void handleResponse(ServiceResult serviceResult,
			BaseResponseData responseData) {

		hideProgress();
		// The progress dialog is hidden before the result is checked, so it closes for failed
		// results too.
		if (!serviceResult.isSuccess())
			return;

		switch (responseData.getCommunicationCode()) {
		case 121:

			SyncRefAllergyResponseData allergyRef = (SyncRefAllergyResponseData) responseData;
			if (allergyRef != null
					&& allergyRef.getStatus() == StatusSyncRef.STAT_SUCCESS) {
				// Only the first entry of getAllergies is read, and the allergy request (120) is
				// sent only when its allergen array is non-empty, so an empty reference list ends
				// the chain here.
				if (allergyRef.getAllergies() != null
						&& (allergyRef.getAllergies())[0].getAllergen().length > 0) {
					AllergiesStaticRef.getAllergyInstance().setList(
							allergyRef.getAllergies()[0].getAllergen());

					RequestContext b1 = RequestContext.DEFAULT;
					sendRequest(new SyncAllergiesInfoRequestData(b1,
							120, true), this);
				}
			}
			break;

		// Allergy response: stops a pull-to-refresh spinner, then shows the list on success.
		// Otherwise it shows a dialog with the status message, unless the activity is finishing.
		case 120:
			if(refreshing){
				if (this.allergiesList != null) {
					this.allergiesList.onRefreshComplete();
				}
			}
			
			
			SyncAllergiesInfoResponseData allergies = (SyncAllergiesInfoResponseData) responseData;
			if (allergies.getStatus() == StatusSyncAllergiesInfo.STAT_SUCCESS) {
				showAllergies(allergies.getDtoAllergies().getInfo());
			} else if (!isFinishing()) {
				getString(R.string.app_name);
				String message = getString(allergies.getStatus().getMessage());
				String positiveButtonText = getString(R.string.txt_ok);
				OnClickListener onPositiveClickListener = new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dialog != null)
							dialog.dismiss();
					}
				};
				dialog = new MessageDialog(this, message, positiveButtonText,
						onPositiveClickListener, 0L, 1);
				dialog.show();
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void handleErrorResponse(ServiceResult serviceResult,
			BaseResponseData responseData) {
		// The base handler runs only while the activity is not finishing; the spinner reset is
		// posted either way, so refreshing is not left set after an error.
		if (!isFinishing())
			super.handleErrorResponse(serviceResult, responseData);
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				refreshing = false;
				if (allergiesList != null)
					allergiesList.onRefreshComplete();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 100 matches the edit launch in onClick; the returned array replaces the
		// shown list.
		if (requestCode == 100
				&& resultCode == Activity.RESULT_OK && data != null) {
			Parcelable allergies[] = data.getParcelableArrayExtra("allergy_list");
			showAllergies(allergies);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnEditAllergies:
			Intent intent = new Intent(this, EditAllergiesActivity.class);
			// Passes the current, already localized list under the same key that onActivityResult
			// reads back.
			intent.putParcelableArrayListExtra("allergy_list", selectedAllergies);
			startActivityForResult(intent, 100);
			break;
		}
	}

	/**
	 * Initialized with the instance, before onCreate runs, so the clear in the first showAllergies
	 * call has a list to act on.
	 */
	private ArrayList<AllergyInfo> selectedAllergies = new ArrayList<AllergyInfo>();

}
