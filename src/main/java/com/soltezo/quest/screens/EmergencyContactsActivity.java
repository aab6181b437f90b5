/*
 * Shows the user's emergency contacts in a pull-to-refresh list and keeps them current by sending
 * request code 179 and listening to SyncManager for code 1017. onCreate binds an empty list, then
 * picks an initial path from the sync status: request now, mark offline and request a full set, or
 * wait for onSyncStatusChanged. A pull starts a sync, and its completion triggers an incremental
 * reload whose response replaces contacts and rebinds the adapter. The syncing flag is shared by
 * the refresh, sync and error paths, and it decides whether a progress dialog shows and whether
 * the pull animation is ended. Tapping a cell hands a phone number to the clipboard helper,
 * through an overlay picker when there are several numbers.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.adapters.EmergencyContactsAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.sync.SyncListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.EmergencyContact;
import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.models.PersonName;
import com.soltezo.quest.requests.EmergencyContactsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.status.StatusEmergencyContactsRequest;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * This class displays the user's emergency contacts 
 */
public class EmergencyContactsActivity extends GazelleActivity implements OnRefreshListener,
		SyncListener {

	/*** View members */
	PullToRefreshListView contactsListView; // displays the list of the  emergency contact person
	RobotoButton addContactButton; // clicked to add a  new contact
	
	 /**
	  * Kept in a field so that the OK listener created with it can dismiss it.
	  */
	 MessageDialog dialog;
	LinearLayout callListLayout;
    LinearLayout callNumListLayout;
	RelativeLayout callListOverlay;
	Button callListCancelButton;
	LayoutInflater layoutInflater;
	
	/**
	 * Passed to startActivityForResult, although onActivityResult accepts any request code with
	 * RESULT_OK.
	 */
	private final int addContactRequestCode = 102;
	/**
	 * Raw list of EmergencyContact items. Responses replace the whole list rather than merging
	 * into it, and the adapter is rebuilt from it each time.
	 */
	ArrayList contacts = new ArrayList();  // contacts shown in the list
	
	/**
	 * Set only by onRefresh. While true, showProgress is skipped because the pull animation is
	 * already showing. It is cleared by the sync callback or the error handler.
	 */
	protected boolean syncing; // if synch process is going on 

	/** Requests the emergency contacts from the server, incrementally when a sync time is stored. 
	 */
	private void requestEmergencyContacts(boolean sync) {
		// The third argument carries the sync flag. The SyncAll-or-incremental choice is then
		// written into both the request and the EmergencyContacts payload.
		EmergencyContactsRequestData reqData = 	new EmergencyContactsRequestData(RequestContext.DEFAULT, 179, sync);
		EmergencyContacts contactPerson = new EmergencyContacts();
		if (sync) {
			// Check if there is any existing sync object info in DB. If not initiate a SyncAll.
			long syncLong = GazelleDatabaseHelper.getDBHelperInstance(this).getSyncTime("sync_time_type='emergencycontact'");
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (syncLong > 0) {
				contactPerson.setGlobalAction(null);
				reqData.setSyncReqAction((null));
				contactPerson.setLastSynchDate(syncLong);
			} else {
				contactPerson.setGlobalAction("SyncAll");
				reqData.setSyncReqAction(("SyncAll"));
			}
		} else {
			contactPerson.setGlobalAction("SyncAll");
			reqData.setSyncReqAction(("SyncAll"));
		}
	
		reqData.setEmergencyContacts(contactPerson);
		// During a pull the list's own animation is the indicator, so no second progress dialog is
		// shown.
		if(!syncing)
		showProgress();
		sendRequest(reqData, this);
	}

	/**
	 * Binds the current contacts to the list
	 */
	private void bindContactsList() {
		// A new adapter is built over the current contacts reference on every call. Callers must
		// therefore reassign contacts before binding, or the list keeps showing old data.
		EmergencyContactsAdapter treeAdapter = new EmergencyContactsAdapter(this, contacts,
				cellClickListener, this, offlineRequested);
		
		contactsListView.setAdapter(treeAdapter);
	}

	/**
	 * Implemented OnRefreshListener method for handling Pull sync here
	
	 */
	@Override
	public final void onRefresh(com.soltezo.quest.custom.refreshlist.PullToRefreshBase refreshView) {
		EmergencyContactsRequestData rd = new EmergencyContactsRequestData(
				RequestContext.DEFAULT, 179, false);

		// isOffline comes from the base activity. When offline, no sync is started and the pull
		// animation just ends after 200 ms.
		if (isOffline != true) {
			syncing = true;
			SyncManager manager = SyncManager.getInstance(this);
			// Registering as listener before start() makes sure onSyncStatusChanged receives the
			// result for code 1017.
			manager.requestSync(1017,
					offlineRequested);
			manager.addListener(this);
			manager.start();

		} else {
			/**
			 * Offline: only end the refresh animation
			 */
			refreshHandler.postDelayed(new Runnable() {
				public void run() {
					// Call onRefreshComplete when the list has been refreshed.
					contactsListView.onRefreshComplete();
				}
			}, 200);
		}
	}

	/**
	 * Sends a one-entry delete request for phCon. The visible list is not changed here; it only
	 * changes when handleResponse replaces contacts from the server reply.
	 */
	public final void deleteContact(EmergencyContact phCon) {

		EmergencyContactsRequestData reqData = 	new EmergencyContactsRequestData(RequestContext.DEFAULT, 179, false);
		EmergencyContacts contactPerson = new EmergencyContacts();
		long syncLong = GazelleDatabaseHelper.getDBHelperInstance(this).getSyncTime("sync_time_type='emergencycontact'");
		GazelleDatabaseHelper.getDBHelperInstance(this).close();
		if (syncLong > 0) {
			contactPerson.setGlobalAction(null);
			reqData.setSyncReqAction((null));
			contactPerson.setLastSynchDate(syncLong);
		} else {
			contactPerson.setGlobalAction("SyncAll");
			reqData.setSyncReqAction(("SyncAll"));
		}
		
		PersonName pn = phCon.getPersonName();
		// Only non-empty names are copied to the wrapper. A null PersonName leaves both fields
		// unset, yet the same null is still set on the contact entry.
		if (pn != null) {
			if (pn.getGivenName() != null && pn.getGivenName().length() > 0)
				contactPerson.setFirstName(pn.getGivenName());
			if (pn.getSurName() != null && pn.getSurName().length() > 0)
				contactPerson.setLastName(pn.getSurName());
		}
		if(!syncing)
		showProgress();
		// The delete request carries exactly one contact. It is marked "Delete" and keeps its
		// code, name and caregiver details, with the time stamp cleared. The choice between
		// incremental and SyncAll follows the same rule as requestEmergencyContacts.
		EmergencyContact[] penotif = new EmergencyContact[1];

		EmergencyContact eContact = new EmergencyContact();
		eContact.setActionType("Delete");
		eContact.setCode(phCon.getCode());
		eContact.setUpdateTimeStamp(null);
		eContact.setPersonName(phCon.getPersonName());
		// Caregiver details are attached only when the flag is true, so the entry never carries
		// caregiver data without the flag.
		eContact.setHeACaregiver(phCon.isHeACaregiver());
		if(phCon.isHeACaregiver())
			eContact.setCaregiver(phCon.getCaregiver());
		

		penotif[0] = eContact;
		contactPerson.setEmergencyContact(penotif);
		reqData.setEmergencyContacts(contactPerson);
		sendRequest(reqData, this);
	}
	
	/**
	 * Created with the activity on the main thread, so every runnable posted here touches views on
	 * the UI thread.
	 */
	private Handler refreshHandler = new Handler();
	
	@Override
	public final void onSyncStatusChanged(int reqCode, boolean async) {
		// Sync results for any other request code are ignored.
		if (reqCode == 1017) {
			// A true flag counts as success and clears the offline state, while false marks the
			// screen offline. Both paths end the pull-to-refresh and reload the contacts
			// incrementally through refreshHandler, and the true path waits 100 ms first.
			if (async) {
				refreshHandler.postDelayed(new Runnable() {
					public void run() {
						// The refresh is ended only if a pull started it. A sync awaited from
						// onCreate has syncing false and only hides progress.
						if (syncing) {
							syncing = false;
							contactsListView.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestEmergencyContacts(true);
					}
				}, 100);
			} else {
				hideProgress();
				if (syncing) {
					syncing = false;
					contactsListView.onRefreshComplete();
				}

				refreshHandler.post(new Runnable() {
					public void run() {
						updateOfflineState(true);
						requestEmergencyContacts(true);
					}
				});
			}
		}
	}

	// Event handler used for contact cell click to display the no:
	private OnClickListener cellClickListener = new OnClickListener() {
		public void onClick(final View v) {
			// The cell's tag must be the phone array. Any other tag type throws
			// ClassCastException, and a null tag does nothing.
			final HealthRecordMsgContactTelephone []	phNumbers = (com.soltezo.quest.models.HealthRecordMsgContactTelephone[])v.getTag();
			String phoneNu=null;
			if (phNumbers != null) {
				if (phNumbers.length > 1) {

					// Ranks Home 1, Business 2, Cell 3. Any other type keeps whatever position it
					// already had, which affects where it sorts.
					for (int j = 0; j < phNumbers.length; j++) {
						if ("Cell".equals(phNumbers[j].getPhoneType())) {
							phNumbers[j].setPosition(3);
						} else if ("Business".equals(phNumbers[j]
								.getPhoneType())) {
							phNumbers[j].setPosition(2);
						} else if ("Home".equals(phNumbers[j].getPhoneType())) {
							phNumbers[j].setPosition(1);
						}
					}
					callListLayout.removeAllViews();
					addContactButton.setVisibility(View.GONE);
					callListLayout.setVisibility(View.VISIBLE);
					
					// Sorts in place by ascending position, so the picker lists Home, then
					// Business, then Cell. The change also applies to the array held in the tag.
					Arrays.sort(phNumbers,
							new Comparator<HealthRecordMsgContactTelephone>() {
								@Override
								public int compare(
										HealthRecordMsgContactTelephone arg0,
										HealthRecordMsgContactTelephone arg1) {
									return (arg0.getPosition() < arg1
											.getPosition()) ? -1 : 1;
								}
							});

					for (int i = 0; i < phNumbers.length; i++) {
						LinearLayout itemLayout = (LinearLayout) layoutInflater
								.inflate(R.layout.layout_emergency_call_list_cell,null);
						TextView txtType =(TextView) itemLayout
								.findViewById(R.id.callTxtType);
						TextView phoneNumber =(TextView) itemLayout.findViewById(R.id.callTxtNumber);
						if (phNumbers[i].getPhoneNumber() != null) {
							phoneNu = phNumbers[i].getPhoneNumber()
									.toString();
							// Numbers of at least 6 characters get dashes after characters 3 and
							// 6. For example, 5551234567 becomes 555-123-4567 and 123456 becomes
							// 123-456-. Shorter numbers are shown unchanged.
							final String phoneNumberText = (phoneNu.length() < 6) ? phoneNu : phoneNu.substring(0,	3)
										+ "-"
										+ phoneNu.substring(3,6)
										+ "-"
										+ phoneNu.substring(6);
							
							// The "Cell" type is shown with the localized mobile label. Every
							// other type shows its raw string.
							if("Cell".equals(phNumbers[i].getPhoneType())){
								txtType
								.setText(getString(R.string.txt_mobile));
							}else{
								txtType
								.setText(phNumbers[i].getPhoneType());
							}
							phoneNumber.setText(phoneNumberText);
						}
						View seperator = itemLayout.findViewById(R.id.callSeperator);
						// Visibility 0 is View.VISIBLE and 8 is View.GONE, so every row except the
						// last gets a separator.
						if(i < (phNumbers.length-1))
							seperator.setVisibility(0);
						else
							seperator.setVisibility(8);
							
						// The row stores its index in the already sorted array, so the click
						// handler below looks up the same number that the row shows.
						itemLayout.setTag(i);
						
						final HealthRecordMsgContactTelephone []	phoneNumbers = (HealthRecordMsgContactTelephone[])phNumbers;
						
						itemLayout.setOnClickListener(new OnClickListener() 
						{

							@Override
							public void onClick(View v) {
								
								// Choosing a row closes the picker and restores the add button the
								// same way the cancel button does, then copies the number. Empty
								// numbers leave the picker open.
								int position = (Integer) v.getTag();
								String numberToCopy = phoneNumbers[position].getPhoneNumber();
								
									if ((numberToCopy != null) && (numberToCopy.length() > 0)) {
										addContactButton.setVisibility(0);
										callListLayout.setVisibility(8);
										callListOverlay.setVisibility(8);
										callListCancelButton.setVisibility(8);
										callNumListLayout.setVisibility(8);
										DateUtils2.copyToClipboard(EmergencyContactsActivity.this, numberToCopy);
									}
								
								
							}
							
						});
						callListLayout.addView(itemLayout);
								
					}
					callListOverlay.setVisibility(0);
					callListCancelButton.setVisibility(0);
					callNumListLayout.setVisibility(0);

				} else if (phNumbers.length == 1) {
					// A single number is copied straight away with no picker. An empty array falls
					// through both branches and does nothing.
					String phoneNumberText = phNumbers[0].getPhoneNumber();
					if ((phoneNumberText != null)
							&& (phoneNumberText.length() > 0)) {
						addContactButton.setVisibility(0);
						callListLayout.setVisibility(8);
						callListOverlay.setVisibility(8);
						callListCancelButton.setVisibility(8);
						callNumListLayout.setVisibility(8);
						
						DateUtils2.copyToClipboard(EmergencyContactsActivity.this, phoneNumberText);
					}
				}
			}
		}
	};
	
	@Override
	public final void handleResponse(ServiceResult response, BaseResponseData resData) {
	
		hideProgress();
		// Unsuccessful results do nothing in this method.
		if (response.isSuccess()) {
			switch (resData.getCommunicationCode()) {

			case 179:
				EmergencyContactsResponseData eResData = (EmergencyContactsResponseData) resData;
				// Every 179 response ends the pull animation, whatever status it carries.
				contactsListView.onRefreshComplete();

				if (eResData.getStatus() == StatusEmergencyContactsRequest.STAT_SYNC_EMERGENCY_CONTACT_SUCCESS) {

					EmergencyContact[] emergencyCon = eResData
							.getEmergencyContacts().getEmergencyContact();
					// Reset first, so that a null or empty result clears the list. Arrays.asList
					// is wrapped in a new ArrayList to get a resizable copy.
					contacts = new ArrayList();
					if ((emergencyCon != null) && (emergencyCon.length > 0)) {

						List<EmergencyContact> tempList = Arrays
								.asList(emergencyCon);
						contacts = new ArrayList(tempList);
					}
					bindContactsList();
				} 
	

				else {					
					// Any status other than sync success shows a one-button error dialog, and the
					// contacts stay as they were.
					String title = getString(R.string.app_name);
					String message = getString(R.string.txt_unexpected_error);
					String left = getString(R.string.txt_ok);
					dialog = new MessageDialog(EmergencyContactsActivity.this, message, left,
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									if(dialog!=null)
									dialog.dismiss();
								}
							},0L, 1);
					dialog.show();
					
				}
				break;
			}
		}
	}
	
	@Override
	public final void handleErrorResponse(ServiceResult response, BaseResponseData rd) {

		// Offline state and the base error handling are skipped while finishing, but the posted
		// reset below always runs.
		if (!isFinishing()) {
			updateOfflineState(true);
			super.handleErrorResponse(response, rd);
		}
	
		refreshHandler.post(new Runnable() {
			public void run() {
				// Clears syncing so that the next request shows progress again. The null check
				// covers a view that has not been set yet.
				syncing = false;
				if(contactsListView!=null)
				contactsListView.onRefreshComplete();
		};
		});
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// The details screen returns the full contact list under "key_emergency_contact", and it
		// replaces the current one. If that extra is absent, contacts becomes null, which the add
		// button's handler checks for.
		if (resultCode == RESULT_OK) {
			if (data != null) {
				if(contacts==null)
					contacts = new ArrayList();
					else
					contacts.clear();
			contacts=data.getParcelableArrayListExtra("key_emergency_contact");
			 bindContactsList();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_layout_emergency_contacts);
		setHeader(R.string.txt_emergency_contacts, true,true, null);
		layoutInflater = (LayoutInflater) appContext
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addBlockedView(R.id.btnAddContact);
		updateOfflineState(isOffline);
		this.callListOverlay = (RelativeLayout) findViewById(R.id.overlay);
		this.callNumListLayout = (LinearLayout) findViewById(R.id.callNumList);
		this.callListLayout = (LinearLayout) findViewById(R.id.callList);
		
		this.callListCancelButton =(Button) findViewById(R.id.callListCancel);
				
		contactsListView = (PullToRefreshListView) findViewById(R.id.listContacts);
		contactsListView.setOnRefreshListener(this);
		// The number picker, its overlay and its cancel button start hidden (8 is View.GONE).
		callNumListLayout.setVisibility(8);
		callListCancelButton.setVisibility(8);
		callListOverlay.setVisibility(8);
		
		// Cancel undoes what the picker opening did: the add button shows again and the overlay
		// parts hide.
		callListCancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					addContactButton.setVisibility(0);
					callListLayout.setVisibility(8);
					callListOverlay.setVisibility(8);
					callListCancelButton.setVisibility(8);
					callNumListLayout.setVisibility(8);
				
			}
		});
		addContactButton = (RobotoButton) findViewById(R.id.btnAddContact);
		/**
		 * Opens the details screen for adding a new contact,
		 * telling it whether a primary contact already exists
		 */
		addContactButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = null;
				
				intent = new Intent(EmergencyContactsActivity.this,
						EmergencyContactDetailsActivity.class);
				// The scan stops at the first primary contact, and the flag tells the details
				// screen whether a primary contact already exists.
				boolean primaryContactExist=false;
				if(contacts!=null){
					for(Object contact:contacts){
						if(((EmergencyContact) contact).isPrimaryContactPerson()){
							primaryContactExist=true;
							break;
						}
					}
					
				}
				intent.putExtra("key_emergency_is_primary",primaryContactExist);
				startActivityForResult(intent, addContactRequestCode);
			}
		});

		// Bound once with the empty list so the view has an adapter before any response arrives.
		bindContactsList();
		
		// Status 0 loads incrementally. Status 2 marks the screen offline and loads a full set.
		// Status 1 waits for the sync listener behind a progress dialog, and cancelling that
		// dialog unregisters the listener and closes the screen. Any other status sends no
		// request.
		if(SyncManager.getInstance(this).getStatus(1017) == 0)	{
			requestEmergencyContacts(true);
		} else if(SyncManager.getInstance(this).getStatus(1017) == 2)		{
			updateOfflineState(true);
			requestEmergencyContacts(false);
		} else if(SyncManager.getInstance(this).getStatus(1017) == 1){
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface arg0) {
					hideProgress();
					SyncManager.getInstance(EmergencyContactsActivity.this).removeListener(EmergencyContactsActivity.this);
					finish();
				}} );
		}
	}
}
