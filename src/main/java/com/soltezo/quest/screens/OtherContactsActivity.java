/*
 * Shows the user's other contacts in a pull-to-refresh list, filled by a contact-sync request
 * (communication code 172) whose reply is handled in handleResponse. onCreate reads the
 * SyncManager status of sync 1014 to decide whether to load now, switch to offline mode first, or
 * register as a listener and wait. After the first contact reply, a profile request (code 111)
 * supplies the first and last names, and the adapter is rebuilt with them. Tapping a contact cell
 * either dials its only number or opens an overlay listing its numbers ordered home, business,
 * cell. The static refreshing flag links the pull gesture to onSyncStatusChanged, which ends the
 * refresh animation and reloads.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.adapter.ContactsAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("rawtypes")
public class OtherContactsActivity extends GazelleActivity implements View.OnClickListener,
		OnRefreshListener, ResponseListener {
	PullToRefreshListView listView;
	private Handler handler;
	private String firstName;
	private String lastName;
	/**
	 * Raw list of contacts handed to the adapter; it is replaced by a new list rather than edited,
	 * so initAdapter must run after each replacement.
	 */
	private ArrayList contacts = new ArrayList();
	private ContactsAdapter adapter;
	/**
	 * Static, so it is shared by every instance of this screen; set by onRefresh and cleared once
	 * sync 1014 reports back.
	 */
	static boolean refreshing = false;
	MessageDialog messageDialog;
	/**
	 * Ensures the profile request is sent only after the first contact reply of this screen's
	 * life.
	 */
	private boolean firstLoad = true;

	RobotoButton addButton;
	RelativeLayout overlayLayout;
	Button cancelButton;
	LinearLayout callNumListLayout;
	LinearLayout callListLayout;
	LayoutInflater inflater;

	/**
	 * Differs from the request in onRefresh only by the third constructor argument, true here. The
	 * progress dialog is shown only when online and offline mode was not requested; the reply is
	 * handled in handleResponse under code 172.
	 */
	final void requestContactSync() {
		HealthRecordSyncContactRequestData requestData = new HealthRecordSyncContactRequestData(
				RequestContext.DEFAULT, 172,
				true, null);
		requestData.setMyFirstName(this.firstName);
		requestData.setMyLastName(this.lastName);
		requestData.setRevoked(false);

		if (!this.offlineRequested && !this.isOffline) {
			showProgress();
		}
		sendRequest(requestData, this);
	}

	/**
	 * Builds a fresh adapter instead of updating the old one, because the contacts, offline flag,
	 * click listener and names are passed in only at construction.
	 */
	private void initAdapter() {
		this.adapter = new ContactsAdapter(this, this, this.contacts,
				this.offlineRequested, this.cellClickListener,
				this.firstName, this.lastName);
		this.listView.setAdapter(this.adapter);
	}

	@Override
	public final void onRefresh(PullToRefreshBase refreshView) {
		HealthRecordSyncContactRequestData requestData = new HealthRecordSyncContactRequestData(
				RequestContext.DEFAULT, 172,
				false, null);
		requestData.setMyFirstName(this.firstName);
		requestData.setMyLastName(this.lastName);
		requestData.setRevoked(false);

		sendRequest(requestData, this);
		if (!this.isOffline) {
			refreshing = true;
			SyncManager syncManager = SyncManager.getInstance(this);
			syncManager.requestSync(1014,
					this.offlineRequested);
			syncManager.addListener(this);
			syncManager.start();
		} else
			this.handler.postDelayed(new Runnable() {
				public void run() {
					OtherContactsActivity.this.listView.onRefreshComplete();
				}
			}, 200L);
	}

	/**
	 * Reads the phone array stored as the tapped view's tag. A null tag or an empty array does
	 * nothing, one number is dialled directly, and two or more open the overlay.
	 */
	private View.OnClickListener cellClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			final HealthRecordMsgContactTelephone[] telephoneList = (HealthRecordMsgContactTelephone[]) v
					.getTag();

			if (telephoneList != null)
				if (telephoneList.length > 1) {
					// Sort order: home, business, then cell
					for (int i = 0; i < telephoneList.length; i++) {
						// Types other than Cell, Business and Home keep whatever position they
						// already had.
						if ("Cell".equals(telephoneList[i].getPhoneType())) {
							telephoneList[i].setPosition(3);
						} else if ("Business".equals(telephoneList[i]
								.getPhoneType())) {
							telephoneList[i].setPosition(2);
						} else if ("Home".equals(telephoneList[i].getPhoneType())) {
							telephoneList[i].setPosition(1);
						}
					}

					// Clears rows left from a previous tap before the new ones are added.
					OtherContactsActivity.this.callListLayout.removeAllViews();

					OtherContactsActivity.this.addButton
							.setVisibility(View.GONE);
					OtherContactsActivity.this.callListLayout
							.setVisibility(View.VISIBLE);

					// Sorts ascending by position, for example Cell(3), Home(1), Business(2)
					// becomes Home, Business, Cell.
					Arrays.sort(telephoneList,
							new Comparator<HealthRecordMsgContactTelephone>() {
								public int compare(
										HealthRecordMsgContactTelephone arg0,
										HealthRecordMsgContactTelephone arg1) {
									return arg0.getPosition() < arg1
											.getPosition() ? -1 : 1;
								}
							});

					for (int j = 0; j < telephoneList.length; j++) {
						LinearLayout convertView = (LinearLayout) OtherContactsActivity.this.inflater.inflate(
								R.layout.layout_emergency_call_list_cell, null);
						TextView callTxtType = (TextView) convertView
								.findViewById(R.id.callTxtType);
						TextView callTxtNumber = (TextView) convertView
								.findViewById(R.id.callTxtNumber);
						// A null number leaves the row's texts as inflated, but the row is still
						// added.
						if (telephoneList[j].getPhoneNumber() != null) {
							String phoneNumber = telephoneList[j]
									.getPhoneNumber().toString();

							// Numbers of six or more digits are split 3-3-rest, for example
							// 5551234567 becomes 555-123-4567.
							if (phoneNumber.length() >= 6)
								phoneNumber = phoneNumber.substring(0, 3) + "-"
										+ phoneNumber.substring(3, 6) + "-"
										+ phoneNumber.substring(6);

							if ("Cell".equals(telephoneList[j].getPhoneType()))
								callTxtType
										.setText(OtherContactsActivity.this
												.getString(R.string.txt_mobile));
							else {
								callTxtType.setText(telephoneList[j]
										.getPhoneType());
							}
							callTxtNumber.setText(phoneNumber);
						}

						View tempView = convertView
								.findViewById(R.id.callSeperator);
						// Visibility 0 and 8 are View.VISIBLE and View.GONE: every row shows its
						// separator except the last.
						if (j < telephoneList.length - 1)
							tempView.setVisibility(0);
						else {
							tempView.setVisibility(8);
						}
						// The row index tag lets the row listener find its entry in the sorted
						// array captured by this closure.
						convertView.setTag(Integer.valueOf(j));
						convertView
								.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										int position = ((Integer) v.getTag())
												.intValue();
										String number = telephoneList[position]
												.getPhoneNumber();
										// An empty or null number is ignored and the overlay stays
										// open; otherwise the overlay closes and the add button
										// returns before dialling.
										if ((number != null)
												&& (number.length() > 0)) {
											OtherContactsActivity.this.addButton
													.setVisibility(View.VISIBLE);
											OtherContactsActivity.this.callListLayout
													.setVisibility(8);
											OtherContactsActivity.this.overlayLayout
													.setVisibility(8);
											OtherContactsActivity.this.cancelButton
													.setVisibility(8);
											OtherContactsActivity.this.callNumListLayout
													.setVisibility(8);
											DateUtils2
													.callPhoneNumber(
															OtherContactsActivity.this,
															number);
										}
									}
								});
						OtherContactsActivity.this.callListLayout
								.addView(convertView);
					}
					OtherContactsActivity.this.overlayLayout
							.setVisibility(View.VISIBLE);
					OtherContactsActivity.this.cancelButton
							.setVisibility(View.VISIBLE);
					OtherContactsActivity.this.callNumListLayout
							.setVisibility(View.VISIBLE);
				} else if (telephoneList.length == 1) {
					// With one number there is no overlay to show, so this only hides the overlay
					// parts and dials.
					String number = telephoneList[0]
							.getPhoneNumber();
					if ((number != null) && (number.length() > 0)) {
						OtherContactsActivity.this.addButton
								.setVisibility(View.VISIBLE);
						OtherContactsActivity.this.callListLayout
								.setVisibility(8);
						OtherContactsActivity.this.overlayLayout
								.setVisibility(8);
						OtherContactsActivity.this.cancelButton
								.setVisibility(8);
						OtherContactsActivity.this.callNumListLayout
								.setVisibility(8);
						DateUtils2.callPhoneNumber(
								OtherContactsActivity.this, number);
					}
				}
		}
	};

	/**
	 * Contacts without a code are ignored. Sends a sync request carrying one contact marked
	 * Delete; when a stored othercontact sync time exists it is sent as the last sync date,
	 * otherwise SyncAll is requested.
	 */
	public final void deleteContact(HealthRecordMsgContact contact) {
		if (contact.getCode() != null) {
			HealthRecordSyncContactRequestData request = new HealthRecordSyncContactRequestData(
					RequestContext.DEFAULT, 172, false, null);
			request.setGlobalAction("SyncAll");
			request.setMyFirstName(this.firstName);
			request.setMyLastName(this.lastName);
			request.setRevoked(false);

			HealthRecordMsgContact[] healthRecordMsgContact = new HealthRecordMsgContact[1];

			healthRecordMsgContact[0] = new HealthRecordMsgContact();
			// The array holds the caller's own object, so the action type and code set below
			// change the passed contact itself.
			healthRecordMsgContact[0] = contact;
			long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
					.getSyncTime("sync_time_type='othercontact'");
			BigInteger timestamp = BigInteger.valueOf(syncTime);
			// The helper is closed right after reading the sync time.
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (timestamp.signum() > 0) {
				request.setGlobalAction(null);
				request.setSyncReqAction(null);
				request.setLastSynchDate(timestamp);
			} else {
				request.setGlobalAction("SyncAll");
				request.setSyncReqAction("SyncAll");
			}
			request.setGlobalAction("SyncAll");
			healthRecordMsgContact[0].setActionType("Delete");
			healthRecordMsgContact[0].setCode(contact.getCode());

			request.setContact(healthRecordMsgContact);
			if (!refreshing) {
				showProgress();
			}
			// The processing message is set before the dialog is shown so it does not open with
			// the previous text.
			setProgressMessage(getResources().getString(
					R.string.txt_processing));
			showProgress();
			sendRequest(request, this);
		}
	}

	@Override
	public final void onSyncStatusChanged(int requestID, boolean success) {
		if (requestID == 1014)
			if (success) {
				this.handler.postDelayed(new Runnable() {

					public void run() {
						if (OtherContactsActivity.refreshing) {
							OtherContactsActivity.refreshing = false;
							OtherContactsActivity.this.listView
									.onRefreshComplete();
						}
						OtherContactsActivity.this
								.updateOfflineState(false);
						OtherContactsActivity.this.hideProgress();
						OtherContactsActivity.this.requestContactSync();
					}
				}, 100L);
			} else {
				hideProgress();
				if (refreshing) {
					refreshing = false;
					this.listView.onRefreshComplete();
				}
				this.handler.post(new Runnable() {
					public void run() {
						OtherContactsActivity.this.updateOfflineState(true);
						OtherContactsActivity.this.requestContactSync();
					}
				});
			}
	}

	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
		if (result.isSuccess())
			switch (responseData.getCommunicationCode()) {
			case 172:
				hideProgress();

				HealthRecordSyncContactResponseData syncContactResponseData = (HealthRecordSyncContactResponseData) responseData;

				// Ends the pull animation on every contact reply, whether the refresh came from
				// the gesture or not.
				this.listView.onRefreshComplete();
				if (syncContactResponseData.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					if (syncContactResponseData.getContacts() != null) {
						List list = Arrays
								.asList(syncContactResponseData.getContacts());

						// Arrays.asList gives a fixed-size view, so it is copied into an ArrayList
						// before being used as the contacts list.
						this.contacts = new ArrayList(list);
						// On the first load the adapter is built here with the names known so far,
						// and rebuilt when the profile reply supplies the names.
						initAdapter();
					}
				} else {
					String errorMsg = getString(R.string.txt_unableto_process);

					if ((syncContactResponseData != null)
							&& (syncContactResponseData.getStatus() != null))
						errorMsg = getString(syncContactResponseData.getStatus()
								.getMessage());

					String title = getString(R.string.app_name);
					String postivieBtnTxt = getString(R.string.txt_ok);


    				// The dialog button only dismisses the current dialog; the screen stays on the
    				// list.
    				View.OnClickListener buttonListener = new View.OnClickListener() {
    					
    					@Override
    					public void onClick(View arg0) {
    						if(messageDialog != null)
    							messageDialog.dismiss();
    						
    					}
    				};
    				
					this.messageDialog = new MessageDialog(this,
							errorMsg, postivieBtnTxt,buttonListener, 0L, 1);
					this.messageDialog.show();
				}
				// Only after the first contact reply: the profile request for the session's
				// patient profile ID runs with progress shown, and its names feed the next
				// initAdapter.
				if (this.firstLoad) {
					this.firstLoad = false;
					showProgress();
					GetPatientProfileRequestData request = new GetPatientProfileRequestData(
							RequestContext.DEFAULT,
							111,
							GazelleApplication.getInstance().getUserSession()
									.getPatientProfileID(), true);

					sendRequest(request, this);
				}
				break;
			case 111:
				// Any status other than SUCCESS, or a missing profile, only hides the progress;
				// the names stay as they were.
				GetPatientProfileResponseData profileResponseData = (GetPatientProfileResponseData) responseData;
				hideProgress();
				if ((profileResponseData != null)
						&& (profileResponseData.getStatus() == StatusGetPatientProfile.SUCCESS)) {
					if (profileResponseData.getPatientProfile() != null) {
						this.firstName = profileResponseData.getPatientProfile()
								.getFirstName();
						this.lastName = profileResponseData.getPatientProfile()
								.getLastName();
						initAdapter();
						return;
					}
				} else {
					return;
				}
			}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// -1 is Activity.RESULT_OK; results from request 301 without data are ignored.
		if (resultCode == -1) {
			if (requestCode == 301)
				if (data != null) {
					// The detail screen returns the whole contact list under other_contacts, which
					// replaces the current one.
					this.contacts = data
							.getParcelableArrayListExtra("other_contacts");
					initAdapter();
					this.adapter.notifyDataSetChanged();
				}
		}
	}

	@Override
	public void onBackPressed() {
		super.handleBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAddOtherContacts:
			startActivityForResult(new Intent(this,
					OtherContactDetailActivity.class), 301);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.othercontacts);
		setHeader(R.string.txt_other_contacts, true, true, null);
		addBlockedView(R.id.btnAddOtherContacts);
		updateOfflineState(this.isOffline);

		// The inflater comes from the application context and builds the rows of the phone-number
		// overlay.
		this.inflater = ((LayoutInflater) this.appContext
				.getSystemService("layout_inflater"));
		this.handler = new Handler();

		this.addButton = ((RobotoButton) findViewById(R.id.btnAddOtherContacts));
		this.addButton.setOnClickListener(this);
		this.overlayLayout = ((RelativeLayout) findViewById(R.id.overlay));
		this.callNumListLayout = ((LinearLayout) findViewById(R.id.callNumList));
		this.callListLayout = ((LinearLayout) findViewById(R.id.callList));
		this.cancelButton = ((Button) findViewById(R.id.callListCancel));
		this.firstLoad = true;

		// Cancel closes the overlay and brings back the add button, the same state a completed
		// dial leaves.
		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				OtherContactsActivity.this.addButton
						.setVisibility(View.VISIBLE);
				OtherContactsActivity.this.callListLayout
						.setVisibility(8);
				OtherContactsActivity.this.overlayLayout
						.setVisibility(8);
				OtherContactsActivity.this.cancelButton
						.setVisibility(8);
				OtherContactsActivity.this.callNumListLayout
						.setVisibility(8);
			}
		});
		// The overlay parts start hidden and appear only when a cell with several numbers is
		// tapped.
		this.callNumListLayout.setVisibility(8);
		this.cancelButton.setVisibility(8);
		this.overlayLayout.setVisibility(8);
		this.listView = ((PullToRefreshListView) findViewById(R.id.listOtherContacts));
		this.listView.setOnRefreshListener(this);
		// An adapter over the empty list is set before any load so the list view always has one.
		initAdapter();
		// Status 0 of sync 1014 loads at once. Offline, offline requested or status 2 switches to
		// offline mode first and then loads. Status 1 waits for onSyncStatusChanged.
		if (SyncManager.getInstance(this).getStatus(1014) == 0) {
			requestContactSync();
		} else if ((this.isOffline) || ((this.offlineRequested) || (SyncManager
				.getInstance(this).getStatus(1014) == 2))) {
			updateOfflineState(true);
			requestContactSync();
		} else if (SyncManager.getInstance(this).getStatus(1014) == 1) {
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			// Cancelling the wait unregisters the sync listener before leaving, so onSyncStatusChanged
			// is not delivered to this finished screen.
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					OtherContactsActivity.this.hideProgress();
					SyncManager.getInstance(OtherContactsActivity.this)
							.removeListener(OtherContactsActivity.this);
					OtherContactsActivity.this.finish();
				}
			});
		}
	}
}
