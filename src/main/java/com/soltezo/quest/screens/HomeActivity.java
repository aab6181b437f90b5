package com.soltezo.quest.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltezo.quest.adapters.ResultsAdapter;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ActionDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.LabSummaryRequest;
import com.soltezo.quest.models.MyLabResult;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.models.NotificationRegistration;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.RegistrationIdDto;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.States;
import com.soltezo.quest.requests.AccessCodeRequest;
import com.soltezo.quest.requests.AccessCodeRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.GetUserLevelFlagRequestData;
import com.soltezo.quest.requests.HealthRecordListInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordPostLoginInfoRequestData;
import com.soltezo.quest.requests.ResultsHistoryRequestData;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.requests.SyncRegistrationIdInfoRequestData;
import com.soltezo.quest.requests.SyncStatesListRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.GetUserLevelFlagResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordPostLoginInfoResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;
import com.soltezo.quest.screens.listeners.AdapterCallback;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ActivityUtils;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.MedicationReminderUtil;
import com.soltezo.quest.util.RegexPatterns;
import com.google.android.gcm.GCMRegistrar;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeActivity extends GazelleActivity implements ResponseListener, ScreenListener {

	public static final String TAG = HomeActivity.class.getSimpleName();
	/**
	 * Public and static, so it is readable without an instance; the eleven entries are positional,
	 * so inserting one shifts every icon after it.
	 */
	public static final Integer[] menuIcons = {
		R.drawable.icon_home,//Home
		R.drawable.icon_contact,//Contact us
		R.drawable.icon_lab_result,//Results
		R.drawable.icon_medical_info,//Med info
		R.drawable.icon_med_reminder,//Med rem.
		R.drawable.icon_appoitment,//Appoitments
		R.drawable.icon_helth_record,
		R.drawable.icon_connect,
		R.drawable.icon_option,//Settings
		R.drawable.icon_support, //Support
		R.drawable.icon_logout//Logout
	};
	
	/**
	 * Hint above the list. populateItems shows it only while the activity's items list is empty,
	 * and offline mode hides it.
	 */
	RobotoTextView toolTipView;
	PullToRefreshListView listView;
	ResultsAdapter adapter;
	/**
	 * Logs the user out on the timeout broadcast; registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver timeoutReceiver;
	private LinearLayout headerLayout;

	/**
	 * The three footer buttons are always disabled, and marked selected, together in offline mode,
	 * and re-enabled together after a successful sync 1007.
	 */
	LinearLayout requestLabLayout;
	LinearLayout makeAppointmentLayout;
	LinearLayout connectLayout;
	
	LinearLayout footerLayout;
	RelativeLayout containerLayout;
	
	private OnClickListener clickListener;
	
	/**
	 * Static, so the value outlives this activity instance. The profile response (111) recomputes
	 * this flag and identityVerified from the profile's extended attributes, and onActivityResult
	 * sets them true after authorization or verification returns OK.
	 */
	public static boolean hipaaAccepted = false;
	public static boolean identityVerified = false;
	/**
	 * Value of the profile's last EMAIL contact, or empty when the profile has no contacts;
	 * openRequestResults passes it to the request results screen.
	 */
	public static String email = "";
	
    /**
     * Profile from the latest 111 response. After authorization it is patched in memory, not
     * re-fetched, unless it is still null.
     */
    private PatientProfile patientProfile;
    /**
     * Filled by the 149 response from the first DTPStates entry. While it is null, applyStateInfo
     * leaves isDtp and the adult flags as they were.
     */
    private States states;

    /**
     * Request code for the message screen; its result carries BB_MAINS_ID, which clearInboxUnread
     * uses to mark that message read.
     */
    public static int messageRequestCode = 100;
    /**
     * onResume consumes this once: it clears the flag and calls requestLabResults.
     */
    public static boolean resultsPending = false;
    public static boolean refreshRequested = false;
    /**
     * Set by applyStateInfo when the profile's state matches a state detail whose type is exactly
     * "dtp".
     */
    public static boolean isDtp = false;
    /** The options screen's KBA prompt shows while this is set; either of its buttons clears it. */
    public static boolean showKbaPrompt = true;
    /** Set by the prompt's "Verify Now": the next onResume opens identity verification. */
    public static boolean startKbaVerification = false;
    /** The profile shown is not fresh; a screen that changes it asks for a refresh on return. */
    public static boolean isFetchDataRequired = false;
    /**
     * onResume consumes this once by clearing it and re-requesting the profile (111).
     */
    public static boolean refreshOnReturn = false;
    
    /**
     * Set when the request results screen returns OK; the next populateItems call clears it and
     * hides the progress that onActivityResult showed.
     */
    private boolean refreshAfterSync;
    
    /**
     * onActivityResult checks for this code to read read-status changes, access errors or a
     * replacement summary array.
     */
    private final int labResultRequestCode = 120;
    /**
     * List handed to the adapter at creation. populateItems checks its size, not the size of its
     * own parameter, to decide whether the hint shows.
     */
    private ArrayList items = new ArrayList();
    /**
     * "remember_me" preferences; the 173 response stores the trimmed direct address here.
     */
    private SharedPreferences rememberPrefs;
    /**
     * Keeps applyStateInfo from sending the 173 request more than once; onRefresh clears it so
     * each online pull refresh can send it again.
     */
    boolean loadingRequested = false;
    /**
     * True from the start of an online pull refresh until the sync result or an error response
     * ends the refresh; only while it is set does handleErrorResponse pass errors to the parent
     * for an alert.
     */
    boolean pullRefreshing = false;
    /**
     * True while the profile load started by the 173 response runs. onRefresh ignores pulls in
     * that time, and the 1018 listener and onResume clear it.
     */
    boolean profileSynced = false;
    /**
     * Set by applyStateInfo. When false, the hint always points the user to connecting with a
     * physician instead of the lab request text.
     */
    private boolean physicianConnectEnabled;

	/**
	 * Text of the access code dialog, taken from the IIMessage extra. If the extra is missing the
	 * value becomes null, and showAccessCodeDialogIfNeeded then shows nothing.
	 */
	private String iiMessage = "";

	// User Level Flag Dialog
	MessageDialog userLevelDialog;
	MessageDialog accessCodeDialog;
	MessageDialog labErrorDialog;
	/**
	 * Set when the user level dialog is due while progress is showing; the hideProgress override
	 * shows the dialog once and clears it.
	 */
	private boolean pendingUserLevelDialog;
	/**
	 * State from the latest profile; showAccessCodeDialogIfNeeded matches it against the stored
	 * state list.
	 */
	private String stateProvince = "";

	/**
	 * Registered in onCreate through setNavigationListener; each callback makes the adapter
	 * refresh its state with false and -1 and redraws the list.
	 */
	private AdapterCallback adapterCallback = new AdapterCallback() {
		
		@Override
		public void onCallback() {
			adapter.refreshState(false, -1);
			listView.invalidate();
		}
	};
	
	/**
	 * Set by onHeaderReady; the first 138 response with a general or no-new-results status clears
	 * it and hides the startup progress.
	 */
	private boolean waitingFirstSync = false;

	/**
	 * Created with the activity, so its posted runnables run on the thread that built it, where
	 * the views may be touched.
	 */
	Handler uiHandler = new Handler();
	
	/**
	 * False after onResume has re-sent requests because a refresh was pending; while false, a
	 * failed identity check on lab results clears the summaries but shows no re-verify dialog.
	 * onRefresh and a plain onResume set it back to true.
	 */
	boolean refreshEnabled = true;
	
    /**
     * Empty constructor
     */
    public HomeActivity() {
    }
    
	/**
	 * Set value of Tool Tip View text based on DTP
	 */
	private void updateLabRequestText() {

		// The pilot indicator must be exactly "1", ignoring case, and isDtp must be set; an
		// indicator of "0", as stored when the 183 response has none, picks the standard texts in
		// the else branch.
		if (isDtp && AppConfig.getInstance().getDtpPilotInd(HomeActivity.this) != null
				&& AppConfig.getInstance().getDtpPilotInd(HomeActivity.this).length() > 0
				&& AppConfig.getInstance().getDtpPilotInd(HomeActivity.this).equalsIgnoreCase("1")) {

			if (toolTipView != null) {
				toolTipView.setText(getString(R.string.homeactivity_tool_tip_request_lab_info));
			}
			// The footer label is looked up on each call, so this method works even before the
			// header is ready.
			RobotoTextView txtRequestAppointment = (RobotoTextView) findViewById(R.id.txt_homescreen_txtRequestAppointment);
			txtRequestAppointment.setText(getString(R.string.txt_request_lab_results_info_n));
		} else {

			if (toolTipView != null) {
				toolTipView.setText(getString(R.string.homeactivity_tool_tip_request_lab));
			}
			RobotoTextView txtRequestAppointment = (RobotoTextView) findViewById(R.id.txt_homescreen_txtRequestAppointment);
			txtRequestAppointment.setText(getString(R.string.txt_request_lab_results_n));
		}

	}
	
	/**
	 * Open request lab results dialog or request the current one again.
	 */
	final void requestLabResults() {

		// Only a DTP pilot user who has already accepted HIPAA and passed verification sees the
		// information screen first; its OK result (153) leads on to openRequestResults.
		if (hipaaAccepted && identityVerified && isDtp
				&& AppConfig.getInstance().getDtpPilotInd(HomeActivity.this) != null
				&& AppConfig.getInstance().getDtpPilotInd(HomeActivity.this).length() > 0
				&& AppConfig.getInstance().getDtpPilotInd(HomeActivity.this).equalsIgnoreCase("1")) {

			// The forced hide closes any progress before another screen opens over this one.
			hideProgressForced();
            startActivityForResult(new Intent(HomeActivity.this, RequestResultsInformation.class), 153);
		} else {
			// Handles the remaining cases, including sending the user through authorization or
			// verification first.
			openRequestResults();
		}
	}
    
    /* (non-Javadoc)
     * @see com.soltezo.quest.sync.ResponseListener#onSyncStatusChanged(int, boolean)
     */
    @Override
    public final void onSyncStatusChanged(int type, boolean success) {

        //NOTE: this listener is used to handle offline sync after pull refresh
        if (type == 1007) {

        	//remove listener
            SyncManager.getInstance(this).removeListener(this);
            
            // The listener was removed just above, so each registration sees one 1007 event;
            // onRefresh and onCreate add it again when needed.
            if (success) {

                // The 100 ms delay runs the UI reset on the handler's thread after the sync
                // reports back.
                uiHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
						// Only a pull refresh started the header animation, so only then is it
						// completed.
						if (pullRefreshing) {
							pullRefreshing = false;
			            	listView.onRefreshComplete();
						}

		            	// Undoes the dimmed, disabled footer that offline mode or an earlier
		            	// failed sync left.
		            	footerLayout.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
						requestLabLayout.setSelected(false);
						makeAppointmentLayout.setSelected(false);
						connectLayout.setSelected(false);
						requestLabLayout.setEnabled(true);
						makeAppointmentLayout.setEnabled(true);
						connectLayout.setEnabled(true);
		            	
		            	// Switches the parent back to online before the requests are sent, so the
		            	// items the adapter receives carry the online state.
		            	updateOfflineState(false);
		            	
		                //this will set data from the database and notify the adapter
		                requestAccessCode();
		                // true limits the history to recent requests, as on startup; after a
		                // results request returns, onActivityResult passes false instead.
		                requestResultsHistory(true);
		                syncLabResults();
		                
					}
				}, 100);
                
            } else {
            	
            	// Progress is hidden at once on failure; the UI work that follows is posted
            	// without a delay.
            	hideProgress();

            	uiHandler.post(new Runnable() {
					
					@Override
					public void run() {
						
						if (pullRefreshing) {
							pullRefreshing = false;
			            	listView.onRefreshComplete();
						}

		            	// A failed sync is treated as offline: the same three requests run, filled
		            	// from the database, but the footer is locked.
		            	updateOfflineState(true);
		            	
		                //this will set data from the database and notify the adapter
		                requestAccessCode();
		                requestResultsHistory(true);
		                syncLabResults();
		                
		                //set top message to show offline
		                toolTipView.setText("");
		                toolTipView.setVisibility(View.GONE);
		                
		                
		                // ARGB colour 0x22777777: grey at alpha 0x22 of 0xFF, a faint tint that
		                // marks the footer as unavailable.
		                footerLayout.setBackgroundColor(0x22777777);
		        		footerLayout.bringToFront();
		                requestLabLayout.setSelected(true);
		                makeAppointmentLayout.setSelected(true);
		                connectLayout.setSelected(true);
		                requestLabLayout.setEnabled(false);
		                makeAppointmentLayout.setEnabled(false);
		                connectLayout.setEnabled(false);
		                // The request text stays visible under the locked footer even though the
		                // button cannot be pressed.
		                RobotoTextView txtRequestAppointment = (RobotoTextView) findViewById(R.id.txt_homescreen_txtRequestAppointment);
		                txtRequestAppointment.setVisibility(View.VISIBLE);
		                
					}
				});
            	
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);

    	// The request codes match the startActivityForResult calls in this class: 150
    	// authorization, 151 identity verification, 152 request results, 153 request results
    	// information.
    	if (requestCode == 150) {
			// patient authorization activity
	        if (resultCode == RESULT_OK) {

				// Without a profile there is nothing to patch, so it is fetched; its 111 response
				// recomputes hipaaAccepted from the server's attributes, overriding the true set
				// below.
				if (patientProfile != null) {

					// Every existing attribute is copied into the new list, so only the HIPAA
					// value changes; the array is rebuilt because an attribute may need to be
					// appended.
					ExtendedAttributes[] attributes = patientProfile.getExtAttribs();
					List<ExtendedAttributes> updatedAttributes = new ArrayList<ExtendedAttributes>();

					boolean hipaaUpdated = false;
					if (attributes != null && attributes.length > 0) {
						for (int i = 0 ; i < attributes.length ; i++) {
							// The value written here, "HIPAAv2 Accepted", lowercases to "hipaav2
							// accepted", which contains "accept", so the 111 handler reads it as
							// accepted.
							if (attributes[i].getExtendedAttributeType().equals("DTP_HIPAA_ACCEPTANCE")) {
								attributes[i].setExtendedAttributeValue("HIPAAv2 Accepted");
								hipaaUpdated = true;
							}
							updatedAttributes.add(attributes[i]);
						}
					}

					// No HIPAA attribute existed, so one is added with a null id and an active
					// indicator of "Y".
					if (!hipaaUpdated) {
						ExtendedAttributes newHIPPA = new ExtendedAttributes();
						newHIPPA.setActiveInd("Y");
						newHIPPA.setExtendedAttributeId(null);
						newHIPPA.setExtendedAttributeName("DTP_HIPAA_ACCEPTANCE");
						newHIPPA.setExtendedAttributeType("DTP_HIPAA_ACCEPTANCE");
						newHIPPA.setExtendedAttributeValue("HIPAAv2 Accepted");
						updatedAttributes.add(newHIPPA);
					}
					
					patientProfile.setExtAttribs(updatedAttributes.toArray(new ExtendedAttributes[updatedAttributes.size()]));
				} else {
					// request profile
					requestPatientProfile();
				}
	        	
	        	// The status is also stored locally, independent of the in-memory profile.
	        	DatabaseResponseBuilder.setHIPAAStatus(HomeActivity.this, "HIPAAv2 Accepted");
	        	hipaaAccepted  = true;

		        // Authorization leads straight into verification when that step is still missing;
		        // otherwise the request flow resumes from the start.
		        if (!identityVerified) {
                    startActivityForResult(new Intent(HomeActivity.this, IdentityVerificationSSNActivity.class), 151);
				} else {
					// open request result dialog again
		        	requestLabResults();
				}
	        	
	        }
		} else if (requestCode == 151) {
			// idv activity
	        if (resultCode == RESULT_OK) {
	        	
	        	identityVerified		= true;

		        // Both flags are checked because verification can finish before authorization;
		        // requestLabResults then resumes or sends the user to authorization.
		        if (hipaaAccepted && identityVerified) {
					// open request result dialog again
		        	requestLabResults();
				}
	        	
	        }
			
		} else if (requestCode == 152) {
			// request results activity
	        if (resultCode == RESULT_OK) {
	        	
	        	// results requested, display pending results, query for results
	        	showProgress();
	        	// populateItems clears this flag and hides the progress shown above when the
	        	// history arrives.
	        	refreshAfterSync = true;
	        	// false asks for the full history instead of only recent entries, so the request
	        	// just made is included.
	        	requestResultsHistory(false);
	        	
			}
			
		} else if (requestCode == 153) {
			// Request results information activity
	        if (resultCode == RESULT_OK) {
	        	
	        	// The information screen only explains; the actual request, or any missing
	        	// authorization step, follows through openRequestResults.
	        	openRequestResults();
			}
			
			
		} else if (requestCode == labResultRequestCode) {
			
			// A cancelled result or one without data leaves the list unchanged.
			if (resultCode == RESULT_OK && data != null) {
				
				// A read-status change takes priority: the server is synced and the summaries come
				// back through the 138 response instead of this intent.
				String offlineReadRecordId = data.getStringExtra("Key_Offline_Read_Status");
					
				//Read Status of the Result is changed
				if(offlineReadRecordId!=null)	{
					//trigger sync
					syncLabResults();
						
				} else {
				
					// An access error removes every summary and turns progress off instead of
					// showing partial data.
					String errMessage = data.getStringExtra("LabResultAccessError");
					if (errMessage != null && errMessage.length() > 0) {
						clearLabSummaries();
						setProgressVisible(false);
					} else {
				
						// toSummaryArray turns a missing or mistyped array into an empty one, and
						// populateItems ignores an empty array apart from the hint.
						Parcelable[] data_p = data.getParcelableArrayExtra("lab_result_summary");
	
						MyLabResultSummary[] results = toSummaryArray(data_p);
	        	
						populateItems(results);
					}
				}
	        	
			}
			
		} else if (requestCode == messageRequestCode) {
			
			if (data != null) {
				
				// 0 is the default when the extra is missing, and no message is treated as clicked
				// in that case.
				int messageId = data.getIntExtra("BB_MAINS_ID", 0);
				
				if (messageId != 0) {
					// message was clicked on
					clearInboxUnread(messageId);
				}
			}
			
		}

    }
    
    /**
     * Marks every inbox item whose BB mains id matches as read, then hands the whole list back so
     * the adapter redraws; with no adapter nothing happens.
     */
    private void clearInboxUnread(int mainsId) {
    	
		if (adapter != null) {
			
			ArrayList aList = adapter.getItems();
			
			if (aList != null && aList.size() > 0) {
				
				for (int r = 0 ; r < aList.size() ; r++) {
					
					if (((ResultItem) aList.get(r)).getData() instanceof HealthRecordInboxMessage) {
						
						if (((HealthRecordInboxMessage) ((ResultItem) aList.get(r)).getData()).getBbMainsId() == mainsId) {

							((ResultItem) aList.get(r)).setUnread(false);
							
						}
						
					}
					
				}
			}
			
            // The bitwise OR of the two booleans tells the adapter to draw offline when either
            // flag is set.
            adapter.setItems(aList, (offlineRequested | isOffline));
            
		}
    	
    }
    
	/* (non-Javadoc)
	 * @see com.soltezo.quest.screens.GazelleActivity#onHeaderReady(java.lang.String)
	 */
	@Override
	public final void onHeaderReady(String firstName) {
		super.onHeaderReady(firstName);
		
	    // Texts are set here, once the header exists, instead of in onCreate.
	    updateLabRequestText();
	    
		RobotoTextView txtMakeAppointment = (RobotoTextView) findViewById(R.id.txt_homescreen_txtmakeAppointment);
		txtMakeAppointment.setText(getString(R.string.txt_make_appointmentn));
		RobotoTextView txtconnect = (RobotoTextView) findViewById(R.id.txt_homescreen_txtconnect);
		txtconnect.setText(getString(R.string.txt_connect_physician_n));
		
		
		// The footer loading layout may be missing, so the pull listener is attached only when it
		// exists.
		if (listView != null && listView.getFooterLoadingLayout() != null) {
			listView.getFooterLoadingLayout().setPullListener(this);
		}
		
		// Startup progress stays up until the first 138 response with a usable status clears
		// waitingFirstSync.
		showProgress();
		
		waitingFirstSync = true;
		profileSynced = false;
		// profileSynced is cleared first because onRefresh ignores refreshes while it is set.
		listView.refreshList();
		
		
	}
	
	/**
	 * This will display / hide the tool tip view, used for offline mode.
	 * 
	 * @param isVisible		True for visible false to make it go away.
	 */
	public final void setToolTipVisible(boolean isVisible) {
		
		// Showing the hint picks its text the same way as the end of populateItems: lab request
		// text when physician connect is enabled, the connect hint otherwise.
		if (isVisible) {
			toolTipView.setVisibility(View.VISIBLE);
			if (physicianConnectEnabled) {
				updateLabRequestText();
			} else {
				toolTipView.setText(getString(R.string.home_tip_connect_phys));		
			}
		} else {
			toolTipView.setText("");
			toolTipView.setVisibility(View.GONE);
		}
		
		
	}

	/**
	 * Handle the response from the api calls
	 * 
	 * @param result
	 * @param data
	 */
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {
		// Failed calls go to handleErrorResponse; here only successful results are dispatched, on
		// the code the request was built with.
		if (result.isSuccess()) {
			switch (data.getCommunicationCode()) {
				// Response to syncLabResults.
				case 138:
					SyncMyLabResultResponseData labResultSummary = (SyncMyLabResultResponseData)data;

					// Both statuses mean usable data; "no new results" still carries the last sync
					// date and may carry summaries.
					if (labResultSummary.getStatus() == StatusMyLabResultResponse.STAT_GENERAL || labResultSummary.getStatus() == StatusMyLabResultResponse.STAT_NO_NEW_LAB_RESULTS_CASE) {

						// Only the first qualifying response ends the startup progress that
						// onHeaderReady showed.
						if (waitingFirstSync) {
							waitingFirstSync = false;
							hideProgress();
						}
						
						if (labResultSummary != null && labResultSummary.getMyLabResultSummaryDTO() != null) {
							String lastSynch = labResultSummary.getMyLabResultSummaryDTO().getLastSynchDate();

							// The stored date goes out with the next syncLabResults call, so later
							// syncs ask only for changes since then.
							if (lastSynch != null) {
								//update the shared preferences so we can pass in the latest
								//sync date on next call
								AppConfig.getInstance().setLastSynchDate(this, lastSynch);
							}

							if (labResultSummary.getMyLabResultSummaryDTO().getLabResultSummaries() != null) {
								
								populateItems(labResultSummary.getMyLabResultSummaryDTO().getLabResultSummaries());		
							}	
						}
					
					} else {
						
						// Error, identity check failure and any other status each hide progress,
						// but only the first two clear the summaries.
						if (labResultSummary.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE) {
							
							super.hideProgress();
							
		                	clearLabSummaries();
		                	
		                	// A dialog already showing is dismissed first, so repeated errors
		                	// never stack dialogs.
		                	if (labErrorDialog != null && labErrorDialog.isShowing()) {
								labErrorDialog.dismiss();
							}
							
		                	getString(R.string.txt_alert);
			            	String message = getString(R.string.unable_to_retrieve_labresults_msg);
			            	String confirmString = getString(R.string.txt_ok);
			            	
							// The trailing 0L and 1 are passed as given to the dialog; its only
							// button dismisses it.
							labErrorDialog = new MessageDialog(this, message, confirmString, new OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									
									if (labErrorDialog != null) {
										labErrorDialog.dismiss();
									}

								}
							}, 0L, 1);
							
							labErrorDialog.show();
							
						} else if (labResultSummary.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_KBA_FAILED_CASE) {
							
							hideProgress();
							
							clearLabSummaries();
							
							// Clearing the flag means the next lab request sends the user through
							// verification (151) again.
							identityVerified = false;

							// refreshEnabled is false only while handling requests re-sent by
							// onResume for a pending refresh, so that path clears data without the
							// prompt.
							if (refreshEnabled) {
																
								String title = getString(R.string.txt_KBA_reVerifyIdentityTitle);
								String message = getString(R.string.txt_KBA_reVerifyMsg);
								String confirmString = getString(R.string.txt_reVerify_Now_btn);
								String cancelString = getString(R.string.txt_reVerify_Cancel_btn);
								
								reverifyDialog = new ActionDialog(this, title, message, confirmString, cancelString, 
										reverifyClickListener, reverifyCancelListener);
								reverifyDialog.show();
							}
							
						} else {
							
							hideProgress();
							
						}
							
					}


					break;
					
				case 139:
					
					// Response to requestResultsHistory; its request statuses become list items of
					// type 2.
					ResultsHistoryResponseData labResultsHistory = (ResultsHistoryResponseData)data;
					
					if (labResultsHistory != null 
							&& labResultsHistory.getLabResultRequestStatus() != null
							&& labResultsHistory.getLabResultRequestStatus().getRequestStatus() != null) {
						
			        	populateItems(labResultsHistory.getLabResultRequestStatus().getRequestStatus());		

					} else {
						
						// With no statuses nothing is merged, and refreshAfterSync stays set until
						// some later populateItems call.
						hideProgress();
						
					}
					
					break;
					
				// Response to requestPatientProfile; it resets the verification flags and user
				// data and can trigger the state and user level logic.
				case 111:

					HomeActivity activity = HomeActivity.this;
					
					//Get Patient Profile Response
					GetPatientProfileResponseData patientData = (GetPatientProfileResponseData) data;
					
					if (patientData != null && patientData.getPatientProfile() != null) {
						
						patientProfile = patientData.getPatientProfile();
					
						// Both flags start false, so a profile without these attributes counts as
						// neither verified nor authorized.
						hipaaAccepted = false;
						identityVerified = false;
						
						if (patientProfile.getExtAttribs() != null && patientProfile.getExtAttribs().length > 0) {
							for (ExtendedAttributes extendedAttributes : patientProfile.getExtAttribs()) {

								if (extendedAttributes.getExtendedAttributeType().equals("PRS_USER_KBA_IND")) {
									// Case-insensitive substring test: any value containing
									// "passed" counts as verified; a later attribute of the same
									// type overwrites an earlier result.
									identityVerified = extendedAttributes.getExtendedAttributeValue().toLowerCase().contains("passed");
								}

								if (extendedAttributes.getExtendedAttributeType().equals("DTP_HIPAA_ACCEPTANCE")) {
									// Case-insensitive substring test on "accept", matching the
									// "HIPAAv2 Accepted" value written after authorization.
									hipaaAccepted = extendedAttributes.getExtendedAttributeValue().toLowerCase().contains("accept");
								}

							}
						}

					} else {
						hipaaAccepted = false;
						identityVerified = false;
					}

					if (patientProfile != null && patientProfile.getContacts() != null) {
						
						for (Contact contact : patientProfile.getContacts()) {
							
							if ("EMAIL".equals(contact.getContactType())) {

								// With several EMAIL contacts, the last one in the array wins.
								email = contact.getContactAttrValue();
								
							}

						}
					} else {
						
						email = "";
						
					}
					
					//Set , if  State selected is an DTP State
					if (patientProfile != null && patientProfile.getAddress() != null && patientProfile.getAddress().getStateProvince() != null && patientProfile.getDob() != null) {
						stateProvince = patientProfile.getAddress().getStateProvince();
						applyStateInfo(stateProvince, patientProfile.getDob());
						GazelleApplication.getInstance().setAccessToken(stateProvince);

						String profileId = GazelleApplication.getInstance().getUserSession().getPatientProfileID();
						GetUserLevelFlagRequestData levelFlagRequestData = new GetUserLevelFlagRequestData(activity, RequestContext.DEFAULT, 183, false);
						levelFlagRequestData.setStatesRefId(stateProvince);
						levelFlagRequestData.setProfileId(profileId);

						// Once the remembered flag is true the 183 request is skipped for good and
						// the access code dialog is considered straight away.
						final SharedPreferences rememberPrefs = getSharedPreferences("remember_me",
								Context.MODE_APPEND);
						boolean userLevel = rememberPrefs.getBoolean("user_level_flag", false);
						if (!userLevel) {
							sendRequest(levelFlagRequestData, activity);
						} else {
							showAccessCodeDialogIfNeeded();
						}

						// Names are copied only when present, so a profile without them leaves the
						// previous values in RegexPatterns.
						if (patientData.getPatientProfile().getFirstName() != null) {
							RegexPatterns.firstName = patientData.getPatientProfile().getFirstName();
						}
						if (patientData.getPatientProfile().getLastName() != null) {
							RegexPatterns.lastName = patientData.getPatientProfile().getLastName();
						}

					} else if (patientData != null 
							&& patientData.getPatientProfile() != null 
							&& patientData.getPatientProfile().getDob() != null) {

						// Reached when the profile has a birth date but no state; state matching
						// is skipped, so isDtp keeps its last value while the adult check still
						// runs.
						applyStateInfo(null, patientData.getPatientProfile().getDob());

					} else {
						// Neither state nor birth date: once states are loaded, the user is
						// treated as a minor.
						applyStateInfo((String)null, (String)null);

					}

					break;
					
				case 148:

					ConnectPhysicianAccessCodeResponseData responseData = (ConnectPhysicianAccessCodeResponseData) data;
					// true only for an access code of "P", ignoring case; any other value or a
					// null response gives false.
					RegexPatterns.accessCodeFlag = (responseData != null && responseData.getAccessCode() != null
							&& responseData.getAccessCode().equalsIgnoreCase("P"));

					// Chains to the states list; the profile is requested only after states
					// arrive, so applyStateInfo can match the state.
					sendRequest(new SyncStatesListRequestData(RequestContext.DEFAULT, 149, true), this);
					break;
					
				case 149:
					SyncStatesListResponseData stateResponse = (SyncStatesListResponseData)data;

					// Only the first DTPStates entry is used; an empty or null array keeps the
					// states already loaded.
					DTPStates[] states = stateResponse.getDtpStates();
					if (states != null && states.length > 0 && states[0] != null) {
						this.states = states[0].getStates();
					}

					// Requested even when no states came back, in which case applyStateInfo leaves
					// isDtp and the adult flags unchanged.
					requestPatientProfile();
					break;
					
				case 159:

					HealthRecordListInboxMessageResponseData hrInbox = (HealthRecordListInboxMessageResponseData)data;

					// Messages are merged only for a general status with at least one message;
					// otherwise the list keeps its current inbox items.
					if (hrInbox != null 
							&& hrInbox.getListInboxMsgResponse() != null
							&& StatusHealthRecordInbox.STAT_GENERAL == hrInbox.getStatus()
							&& hrInbox.getListInboxMsgResponse().getInboxList() != null
							&& hrInbox.getListInboxMsgResponse().getInboxList().length > 0)  {
						
						hrInbox.getListInboxMsgResponse().getInboxList();
						HealthRecordInboxMessage[] messages = hrInbox.getListInboxMsgResponse().getInboxList();
						
						if (messages != null && messages.length > 0) {
				        	populateItems(messages);		
						}
					
					}
					
					break;
					
					
				case 173:

		    		// store the direct address and load the inbox
		    		HealthRecordPostLoginInfoResponseData healthRecord = (HealthRecordPostLoginInfoResponseData) data;

					// Response to the request applyStateInfo sends; a general status with a direct
					// address starts the profile load that leads to the inbox.
					if (healthRecord != null && healthRecord.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {

						if (healthRecord.getDirectAddressId() != null) {

					    	hideProgress();
					    	
							// commit writes synchronously, so the address is stored before the
							// load below starts.
							rememberPrefs.edit().putString("DirectAddress", healthRecord.getDirectAddressId().trim()).commit();

							
							// Without a logged-in session the inbox request could not name a user,
							// so processing stops here.
							if (GazelleApplication.getInstance().getUserSession() == null
									|| GazelleApplication.getInstance().getUserSession().getLoginID() == null) {
								return;
							} else {
								
								//get the activity utils and sync profile
								ActivityUtils remindUtils = ActivityUtils.getInstance(this);
								remindUtils.reset();
								remindUtils.load();
								
								// Set before refreshList so that onRefresh ignores any refresh
								// started while this load runs.
								profileSynced = true;
								listView.refreshList();
								
								// This replaces any listener set earlier on ActivityUtils; only a
								// successful 1018 event clears profileSynced and asks for the
								// inbox.
								ActivityUtils.setListener(new ResponseListener() {
									
									@Override
									public void onSyncStatusChanged(int type, boolean success) {
										
										if (1018 == type && success) {
											
											profileSynced = false;
							            	listView.onRefreshComplete();
											
											HealthRecordListInboxMessageRequestData hrInboxMsg = 
													new HealthRecordListInboxMessageRequestData(RequestContext.DEFAULT, 159, true);
						        			hrInboxMsg.setUserName(GazelleApplication.getInstance().getUserSession().getLoginID());
						        			hrInboxMsg.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
						        			hrInboxMsg.setDependent(false);
						        			sendRequest(hrInboxMsg, HomeActivity.this);
						        			
										}
										
									}
								});
							

							}
							

						}
						
					} else {
						
						// A failed status hides progress and reports request status 2 to the event
						// listener, if one is set.
						hideProgress();
						
				    	GazelleApplication.getInstance();
						if (GazelleApplication.getEventListener() != null) {
							GazelleApplication.getInstance();
							GazelleApplication.getEventListener().updateRequestStatus(2);
						}
						
					}

					break;
					
				case 174:
					
			        // Marks the registration id as known to the server, so onCreate does not send
			        // it again.
			        GCMRegistrar.setRegisteredOnServer(this, true);
			        
					break;

					
				case 183:

					final GetUserLevelFlagResponseData userLevelFlagResponseData = (GetUserLevelFlagResponseData) data;
					if (userLevelFlagResponseData != null
							&& userLevelFlagResponseData.getDtpPilotInd() != null
							&& userLevelFlagResponseData.getDtpPilotInd().length() > 0) {
						// An empty or missing indicator is stored as "0", which
						// updateLabRequestText treats as not a pilot.
						AppConfig.getInstance().setDtpPilotInd(HomeActivity.this, userLevelFlagResponseData.getDtpPilotInd());
					} else {
						AppConfig.getInstance().setDtpPilotInd(HomeActivity.this, "0");
					}

					// An active user is remembered in preferences, so later profile responses skip
					// this request and go to the access code dialog.
					if (userLevelFlagResponseData.isActiveUser()) {

						final SharedPreferences.Editor editor = getSharedPreferences("remember_me",
								Context.MODE_APPEND).edit();
						editor.putBoolean("user_level_flag", true);
						editor.commit();

						// A dialog must not open over the progress overlay, so it waits for the
						// hideProgress override when progress is showing.
						if (!isProgressShowing()) {

							String title = getString(R.string.app_name);
							String message = getString(R.string.txt_user_level_flag_message);
							String confirmString = getString(R.string.txt_ok);

							userLevelDialog = new MessageDialog(this, message, confirmString, new OnClickListener() {

								@Override
								public void onClick(View arg0) {

									if (userLevelDialog != null) {
										userLevelDialog.dismiss();
										if (!isFinishing()) {
											showAccessCodeDialogIfNeeded();
										}
									}

								}
							}, 0L, 4);

							userLevelDialog.show();
						} else {
							// The access code dialog also waits: the deferred dialog's button
							// calls showAccessCodeDialogIfNeeded.
							pendingUserLevelDialog = true;
						}
					} else {
						showAccessCodeDialogIfNeeded();
					}

					// The pilot indicator just stored can change the request text, but only adults
					// see the lab request option.
					if (RegexPatterns.adult) {
						updateLabRequestText();
					}

					hideProgress();
					break;

				default:
					break;

			}
		}
	}

	/**
	 * Open access code dialog if:
	 * User is eligible, has not dismissed this yet, is verified,
	 * the state is listed (when a list is stored) and an authcode message was provided.
	 */
	final void showAccessCodeDialogIfNeeded() {

		// With a stored list of states, show only when the current state is in it
		boolean show = true;
		// With a stored list, show starts false and becomes true only on a match; without one the
		// state does not matter.
		if (AppConfig.getInstance().hasDismissedCodes(this)) {
			// Split on plain commas with no trimming: a stored "NY,NJ" and a state of "nj" match,
			// but "NY, NJ" leaves " NJ", which does not.
			String[] dismissCodes = AppConfig.getInstance().getDismissedCodes(this).split(",");
			show = false;

			// Loop through the stored states list
			for (String state : dismissCodes) {
				if (stateProvince != null && stateProvince.length() > 0 && stateProvince.equalsIgnoreCase(state)) {
					// current state exists in the list
					show = true;
					break;
				}
			}
		}

		// Every condition must hold; once the user taps OK, markDismissed makes isDismissed true
		// and the dialog stays closed on later calls.
		if (AppConfig.getInstance().isEligible(this)
				&& !AppConfig.getInstance().isDismissed(this)
				&& identityVerified
				&& iiMessage != null && iiMessage.length() > 0 && show) {

			//show a dialog to the user
			
			String title = getString(R.string.app_name);
			String message = iiMessage;
			String confirmString = getString(R.string.txt_ok);
			
			accessCodeDialog = new MessageDialog(this, message, confirmString, new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					if (accessCodeDialog != null) {
						// Marked dismissed before the dialog closes, so a call that follows right
						// away already sees the dismissed state.
						AppConfig.getInstance().markDismissed(HomeActivity.this);
						accessCodeDialog.dismiss();
					}

				}

			}, 0L, 4);
			
			accessCodeDialog.show();
			
		}
	}

	/**
	 * Apply various things on the activity and icons,
	 * based on state.
	 * 
	 * @param state
	 * @param dob
	 */
	private void applyStateInfo(String state, String dob) {
    	
		//Check Adult and Minor
		//Set , if  State selected is an DTP State
		if (this.states != null) {
			
			// States are matched by exact, case-sensitive id; a null state never matches, so isDtp
			// keeps its last value.
			StateDetail[] stateDetails 	= this.states.getStateDetail();
			if (stateDetails != null && stateDetails.length > 0) {
				
				for (int i = 0; i < stateDetails.length; i++) {
					
					if (stateDetails[i].getStateId().equals(state)) {
						
						//Set State Type
						isDtp				= stateDetails[i].getStateType().equals("dtp");
						RegexPatterns.dtpStateType	= stateDetails[i].getStateType();
						break;
					}
				}
			}
			
			//minor
			if (DateUtils2.parseDate(dob) != null) { 
				Calendar adultDate = Calendar.getInstance();
				adultDate.setTime(DateUtils2.parseDate(dob));
				adultDate.add(Calendar.YEAR, 18);
				// needsHealthSync copies healthSyncAllowed for adults only; minors and unparseable
				// dates always get false.
				if (!adultDate.after(Calendar.getInstance())) {
					RegexPatterns.adult = true;
					RegexPatterns.needsHealthSync = RegexPatterns.healthSyncAllowed;
				} else {
					RegexPatterns.adult = false;
					RegexPatterns.needsHealthSync = false;
				}
			} else {
				RegexPatterns.adult = false;
				RegexPatterns.needsHealthSync = false;
			}

		}
		
		
		// Adults in a DTP state, or adults holding a "P" access code, get the lab request button;
		// everyone else gets connect to physician.
		if (RegexPatterns.adult) {
			if (isDtp) {
				
				findViewById(R.id.txt_homescreen_txtRequestAppointment).setVisibility(View.VISIBLE);
				findViewById(R.id.requestLabResults).setVisibility(View.VISIBLE);
				findViewById(R.id.connect_to_physician).setVisibility(View.GONE);
				physicianConnectEnabled = true;
				//Set Label Request text based on pilot running under the DTP State
				updateLabRequestText();
			} else {

				// Matches the access code rule set by the 148 response.
				if (RegexPatterns.accessCodeFlag) {

					findViewById(R.id.txt_homescreen_txtRequestAppointment).setVisibility(View.VISIBLE);
					findViewById(R.id.requestLabResults).setVisibility(View.VISIBLE);
					findViewById(R.id.connect_to_physician).setVisibility(View.GONE);
					physicianConnectEnabled = true;
					//Set Label Request text based on pilot running under the DTP State
					updateLabRequestText();

				} else {

					findViewById(R.id.connect_to_physician).setVisibility(View.VISIBLE);
					findViewById(R.id.requestLabResults).setVisibility(View.GONE);
					physicianConnectEnabled = false;
					toolTipView.setText(getString(R.string.home_tip_connect_phys));
				}

			}
			
		} else {

			findViewById(R.id.connect_to_physician).setVisibility(View.VISIBLE);
			findViewById(R.id.requestLabResults).setVisibility(View.GONE);
			physicianConnectEnabled = false;
			toolTipView.setText(getString(R.string.home_tip_connect_phys));
		}

		// loadingRequested allows one 173 request per cycle; onRefresh clears it before each
		// online pull.
		if (RegexPatterns.needsHealthSync && RegexPatterns.adult && !loadingRequested) {

			//request inbox message
			HealthRecordPostLoginInfoRequestData dinfoRequest = 
					new HealthRecordPostLoginInfoRequestData(RequestContext.DEFAULT, 173, false);
			
			try {
				// The current time in milliseconds goes out as the last sync date; the try keeps a
				// failing setter from stopping the request.
				dinfoRequest.setLastSynchDate(new BigInteger(String.valueOf(System.currentTimeMillis())));
				dinfoRequest.setDirectAddress(null);
				dinfoRequest.setMinor(!RegexPatterns.adult);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			// Sent outside the try, so the request goes out even if a setter threw.
			sendRequest(dinfoRequest, this);

			// Records are loading when on the home page
			loadingRequested = true;
			 
		} else {
			
			//app ends up here if not set to sync
			hideProgress();
			
			// Status 2 is replaced with true and the listener is told, the same notification a
			// failed 173 response sends.
			requestStatusMap.remove(Integer.valueOf(2));
			requestStatusMap.put(2, true);
			GazelleApplication.getInstance();
			if (GazelleApplication.getEventListener() != null) {
				GazelleApplication.getInstance();
				GazelleApplication.getEventListener().updateRequestStatus(2);
			}
			
		}
		
	}
	

    /* (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity#handleErrorResponse(com.soltezo.quest.service.ServiceResult, com.soltezo.quest.responses.BaseResponseData)
     */
    @Override
    public final void handleErrorResponse(ServiceResult result, BaseResponseData data) {

    	// Progress is always hidden, but the parent shows an alert only while a pull refresh is
    	// running.
    	hideProgress();
    	
    	if (pullRefreshing) {
    		//only alert during a pull refresh
    		super.handleErrorResponse(result, data);
    	}
    	
		// The refresh is ended on the handler's thread, because a failure can cancel a pull
		// refresh as well.
		uiHandler.post(new Runnable() {
			
			@Override
			public void run() {
				
				if (pullRefreshing) {
					pullRefreshing = false;
	            	listView.onRefreshComplete();
				}
				
			}
		});
    	
    }
    
    /**
     * Populate the list from summaries, request statuses or inbox messages.
     * 
     * @param items
     */
    private void populateItems(Object[] items) {

    	// The element type of the first entry picks the branch, so each call must carry one kind
    	// only; a null or empty array skips straight to the hint and refreshAfterSync handling.
    	if (items != null && items.length > 0) {
        	
    		//set proper list and update adapter
            if (items[0] instanceof MyLabResultSummary) {
            	
                if (adapter != null) {

                	ArrayList aList = adapter.getItems();
                	
                	//remove any other summary views if present
                	if (aList != null) {

                    	// Old entries of the same kind are dropped first, so each response
                    	// replaces its kind and leaves the other two kinds in place.
                    	Iterator<ResultItem> itemIterator = aList.iterator();
                    	
                    	while (itemIterator.hasNext()) {
                    		ResultItem item = itemIterator.next();
                    		if (item.getData() instanceof MyLabResultSummary) {
                    			itemIterator.remove();
                    		}
                    	}
                    	
                	}
                	
                	// count unread summaries
                	int unreadSummaries = 0;
                	
                	// Null entries are skipped, so they add no row and no unread count.
                	for (int i = 0 ; i < items.length ; i++) {
                		if (items[i] != null) {

                			MyLabResultSummary item = (MyLabResultSummary) items[i];

                			if (item.isUnreadInd()) {
                				unreadSummaries++;
                			}
                			
                    		//create and populate an item
                    		ResultItem rItem = new ResultItem(this);
                    		
                    		//parse date from QTC format
                    		rItem.setDate(DateUtils2.formatDate(item.getLabReportDate()));

                    		// Type 1 marks a lab result summary row; statuses use 2 and inbox
                    		// messages 3.
                    		rItem.setType(1);

                    		//get the lab result array
                    		MyLabResult[] res = item.getResults();

                    		//set subtitle based on results
                    		StringBuffer subtitle = new StringBuffer();
                    		
                    		if (res != null) {
                    			
                    			int count=0;
                    			
                    			// The first non-empty description starts the subtitle. Later ones
                    			// are appended after a comma unless the running text already
                    			// contains them, ignoring case: "Lipid Panel", "lipid panel",
                    			// "CBC" gives "Lipid Panel,CBC", and a name that is a substring of
                    			// earlier text is dropped too.
                    			for (MyLabResult map : res) {
                    				
                    				if (map.getResultDescription()!=null && map.getResultDescription().length() > 0) {
                    					if (count==0) {
                    						subtitle.append(map.getResultDescription().trim().toString());	
										}
										else	{
											
											String testName = map.getResultDescription().trim().toString();
											if(!subtitle.toString().toLowerCase().contains(testName.toLowerCase())){
												subtitle.append(",");
												subtitle.append(testName);
											}											
											
										}
									}
									
									// count rises for every result, including those without a
									// description, so it tracks position, not names written.
									count++;
								}
								
							}

							rItem.setUnread(item.isUnreadInd());
							rItem.setSubtitle(subtitle.toString());
							rItem.setActionable(true);
							rItem.setData(item);
							
							//add the summary item
							aList.add(rItem);
							
                		}
                		
                		
                		
                	}
                
                	//setting lab summary unread count 
                	int[] counts = getNotificationCounts();
                	// Index 2 of the notification counts holds unread lab summaries and is
                	// overwritten, not added to.
                	counts[2] = unreadSummaries;
                	setNotificationCounts(counts);
                	
                	if (aList != null) {
                		// Sorting uses ResultItem's natural order over all three kinds.
                		Collections.sort(aList);
                	}
                	
					if (adapter != null) {
	            		adapter.setItems(aList, (offlineRequested | isOffline));
					}

                }

            } else if (items[0] instanceof LabRequestStatus) {
            	
            	if (adapter != null) {

                	ArrayList aList = adapter.getItems();
                	
                	//remove any other summary views if present
                	if (aList != null) {

                    	Iterator<ResultItem> itemIterator = aList.iterator();
                    	
                    	while (itemIterator.hasNext()) {
                    		ResultItem item = itemIterator.next();
                    		if (item.getData() instanceof LabRequestStatus) {
                    			itemIterator.remove();
                    		}
                    	}
                    	
                	}

            		// Statuses are not tested for null, unlike summaries.
            		for (int i = 0 ; i < items.length ; i++) {
	            		LabRequestStatus lstatus = (LabRequestStatus)items[i];
	            		
	            		//create and populate an item
	            		ResultItem rItem = new ResultItem(this);
	            		
	            		//store relevant information in the item
	            		rItem.setDate(DateUtils2.formatDateTime(lstatus.getDateModified()));
	            		// Statuses are not actionable, and their subtitle is the practice name.
	            		rItem.setType(2);
	            		rItem.setSubtitle(lstatus.getPracticeName());
	            		rItem.setActionable(false);
	            		rItem.setData(lstatus);
	            		
	            		//add the summary item
	            		aList.add(rItem);
	            		
            		}
					if (aList != null) {
                		Collections.sort(aList);
                	}

            		if (adapter != null) {
	            		adapter.setItems(aList, (offlineRequested | isOffline));
					}
            		
            	}

            } else if (items[0] instanceof HealthRecordInboxMessage) {

            	if (adapter != null) {

                	ArrayList aList = adapter.getItems();

                	//remove any other summary views if present
                	if (aList != null) {

                    	Iterator<ResultItem> itemIterator = aList.iterator();
                    	
                    	while (itemIterator.hasNext()) {
                    		ResultItem item = itemIterator.next();
                    		if (item.getData() instanceof HealthRecordInboxMessage) {
                    			itemIterator.remove();
                    		}
                    	}
                    	
                	}
                	

            		// Counts unread messages among all received, including those cut by the limit
            		// of 20 below.
            		int unreadCount = 0;
            		
            		ArrayList<ResultItem> temp = new ArrayList<ResultItem>();
            		
            		for (int i = 0 ; i < items.length ; i++) {
            			HealthRecordInboxMessage recordInboxMessage = (HealthRecordInboxMessage) items[i];

	            		//create and populate an item
	            		ResultItem rItem = new ResultItem(this);
	            		
	            		//store relevant information in the item
	            		rItem.setDate(DateUtils2.formatDateTime(recordInboxMessage.getDateReceived()));
	            		rItem.setType(3);
	            		rItem.setUnread("1".equals(recordInboxMessage.getUnreadInd()));
	            		rItem.setSubtitle(recordInboxMessage.getSenderName());
	            		rItem.setActionable(false);
	            		rItem.setData(recordInboxMessage);
	            		
	            		//add the item to temporary arraylist
	            		temp.add(rItem);
	            		
	            		// An unread indicator of "1" marks a message unread; any other value means
	            		// read.
	            		if (recordInboxMessage.getUnreadInd().equals("1")) {
	            			// message is unread
	            			unreadCount++;
	            		}
	            		
            		}
            		
            		//add only the first 20 inbox messages after sorting
            		Collections.sort(temp);
            		// Sorted first, so the 20 kept are the first in ResultItem order: 35 messages
            		// keep 20, while 7 keep all 7.
            		List<ResultItem> tSub = temp.subList(0, Math.min(20, temp.size()));
            		aList.addAll(tSub);
	            		
					if (aList != null) {
                		Collections.sort(aList);
                	}
					
            		if (adapter != null) {
	            		adapter.setItems(aList, (offlineRequested | isOffline));
					}
            		
            		// Index 6 holds the unread inbox count, updated only when health sync is on.
            		if (RegexPatterns.needsHealthSync) {
                		int[] counts = getNotificationCounts();
                		counts[6] = unreadCount;
                		setNotificationCounts(counts);
            		}

            	}
            	
            	// Only the inbox branch hides progress itself; summaries and statuses rely on
            	// waitingFirstSync, refreshAfterSync or the response handler.
            	if (!isFinishing()) {
                	hideProgress();
				}

            }
                
        	
    	}
    	
    	//NOTE: disables toolbar message if some data is available after query
		if (this.items == null || this.items.size() == 0) {
			
	    	// Shown whenever the activity's own items list is empty, even if rows were just merged
	    	// into the adapter's list.
	    	toolTipView.setVisibility(View.VISIBLE);
			if (physicianConnectEnabled) {
				updateLabRequestText();
			} else {
				toolTipView.setText(getString(R.string.home_tip_connect_phys));		
			}
			
		} else {
			
	    	toolTipView.setVisibility(View.GONE);
			toolTipView.setText("");
			
		}

    	// Ends the progress started when a results request returned OK.
    	if (refreshAfterSync) {
    		refreshAfterSync = false;
    		hideProgress();
    	}
    	
    }
    
    /**
     * Copies a parcelable array into a summary array; a null input or an element of another type
     * throws inside the try and yields an empty array instead.
     */
    private static MyLabResultSummary[] toSummaryArray(Parcelable[] labResults) {

		MyLabResultSummary[] labResultSummaries = null;

		try {
			labResultSummaries = new MyLabResultSummary[labResults.length];
			// arraycopy checks each element's type, so a non-summary parcelable raises an
			// exception that ends up in the catch below.
			System.arraycopy(labResults, 0, labResultSummaries, 0, labResults.length);
		} catch (Exception e) {
			labResultSummaries = new MyLabResultSummary[0];
		}

		return labResultSummaries;
	}
    
    /**
     * Open the request results view, or the authorization / verification
     * screen that is still missing.
     */
    private void openRequestResults() {
    	
    	// Without HIPAA acceptance the user goes to authorization first; after that, to
    	// verification. Each result code sends the user back here through onActivityResult.
    	if (hipaaAccepted && identityVerified) {

        	hideProgressForced();
    		
    		Intent intent = new Intent(this, RequestResultsActivity.class);
    		intent.putExtra("EMAIL", HomeActivity.email);
            startActivityForResult(intent, 152);
        	
        } else {
			if (!hipaaAccepted) {
				// Authorization is always first; its OK result leads on to verification if that is
				// still missing.
				startActivityForResult(new Intent(this, PatientAuthorizationActivity.class), 150);
			} else if (!identityVerified) {
				startActivityForResult(new Intent(this, IdentityVerificationSSNActivity.class), 151);
			}
        }
    	
    }

    ActionDialog reverifyDialog;

	/**
	 * Re-verify button: closes the prompt and opens identity verification with code 151, whose OK
	 * result sets identityVerified again.
	 */
	private OnClickListener reverifyClickListener = new OnClickListener() {
    	
		@Override
		public void onClick(View view) {
			
			if (reverifyDialog != null) {
				
				reverifyDialog.dismiss();
				
				// Launch SSN Verification Activity
				Intent myIntent = new Intent(HomeActivity.this, IdentityVerificationSSNActivity.class);
				// Uses code 151, so a successful check resumes the lab request flow when HIPAA is
				// already accepted.
				startActivityForResult(myIntent, 151);
			}
			
		}
		
	};

	/**
	 * Cancel only closes the prompt; identityVerified stays false, so the next lab request asks
	 * for verification again.
	 */
	private OnClickListener reverifyCancelListener = new OnClickListener() {
    	
		@Override
		public void onClick(View view) {

			if (reverifyDialog != null) {
				reverifyDialog.dismiss();
			}
			
		}
		
	};
    
    /**
     * Request the history of the lab result requests.
     * 
     * @param onlyRecent
     */
    private void requestResultsHistory(boolean onlyRecent) {
    	
    	// Code 139 sends the response to the history branch of handleResponse.
    	ResultsHistoryRequestData resultsHistory = new ResultsHistoryRequestData(RequestContext.DEFAULT, 139, onlyRecent);
    	
    	sendRequest(resultsHistory, this);
    }
    
    /**
     * Request an ACCESS CODE to display dialog.
     */
    final void requestAccessCode() {
    	
    	// Code 148 starts the chain that loads states and then the profile.
    	AccessCodeRequestData receivingRequest = new AccessCodeRequestData(RequestContext.DEFAULT, 148, true);
    	
		AccessCodeRequest accessCodeRequest = new AccessCodeRequest();
		accessCodeRequest.setAccessCode(null);
		accessCodeRequest.setDataSourceName("Mobile");
    	// Only the login and profile id come from the session; the fixed values are a range of
    	// "0", a tests id of 0 and a data source of "Mobile", with every other filter null.
    	accessCodeRequest.setUserName(GazelleApplication.getInstance().getUserSession().getLoginID());
		accessCodeRequest.setPatientId(null);
		accessCodeRequest.setToDate(null);
		accessCodeRequest.setFromDate(null);
		accessCodeRequest.setRange("0");
		accessCodeRequest.setStatesRefId(null);
		accessCodeRequest.setTestsId(0);
		accessCodeRequest.setSummaryId(null);
		accessCodeRequest.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
		receivingRequest.setAccessCodeRequest(accessCodeRequest);

		sendRequest(receivingRequest, this);

    }
    
    /**
     * Call to sync lab result summary since the last stored sync date.
     */
    final void syncLabResults() {
    	
    	SyncMyLabResultRequestData syncRequest = new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, true);

    	LabSummaryRequest request = new LabSummaryRequest();
    	
    	// Reads the date stored by the last good 138 response; an empty date sends null.
    	String date = AppConfig.getInstance().getLastSynchDate(HomeActivity.this);
    	
    	// A null date asks for all summaries, not only changes.
    	if (date.length() > 0) {
    		request.setLastSynchDate(date);
    	} else {
    		request.setLastSynchDate(null);
    	}

    	syncRequest.setLabSummaryRequest(request);
    	sendRequest(syncRequest, this);

    }
    
    /**
     * Get the users profile.
     */
    private void requestPatientProfile() {

		// Code 111 sends the response to the profile branch, which applies the state rules and may
		// fetch the user level flag.
		GetPatientProfileRequestData profileRequest = new GetPatientProfileRequestData(RequestContext.DEFAULT, 111,  
				GazelleApplication.getInstance().getUserSession().getPatientProfileID(), true);
        
        sendRequest(profileRequest, this);
        
    }
    
    /**
     * Removes every summary row and zeroes the unread summary count; statuses and inbox messages
     * stay.
     */
    private void clearLabSummaries() {
    	
    	ArrayList aList = adapter.getItems();
    	
    	if (aList != null && aList.size() > 0) {
    		
    		final Iterator<ResultItem> iterator = aList.iterator();
    		
    		while (iterator.hasNext()) {
    			
    			final ResultItem item = iterator.next();
    			
    			if (item.getData() instanceof MyLabResultSummary) {
    				iterator.remove();
    			}
    		}
    		
    	}
    	
        // Index 2 is the same slot populateItems fills with unread summaries.
        int[] counts = getNotificationCounts();
        counts[2] = 0;
        
        setNotificationCounts(counts);
        
        //need to notify that data was changed
        adapter.setItems(aList, isOffline);
    	
    }
		
	@Override
	public final void updateHeaderTextSize() {
		
		// Drawing cache is turned off whenever the header text size changes; scrolling does the
		// same.
		containerLayout.setDrawingCacheEnabled(false);
		
	}

	@Override
	public final void onSummaryCountsChanged(int[] summaryCounts) {
		super.onSummaryCountsChanged(summaryCounts);
    	
		// New counts trigger a fresh summary sync after 500 ms.
		uiHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {

                syncLabResults();
				
			}
		}, 500);
		
	}
	
	/* (non-Javadoc)
	 * @see com.soltezo.quest.screens.GazelleActivity#hideProgress()
	 */
	@Override
	public final void hideProgress() {
		// The parent hides progress first, so the deferred dialog opens without the overlay.
		super.hideProgress();

		// Shows the user level dialog deferred by the 183 response exactly once, then clears the
		// flag.
		if (pendingUserLevelDialog) {

			String title = getString(R.string.app_name);
			String message = getString(R.string.txt_user_level_flag_message);
			String confirmString = getString(R.string.txt_ok);

			userLevelDialog = new MessageDialog(this, message, confirmString, new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					if (userLevelDialog != null) {
						userLevelDialog.dismiss();
						if (!isFinishing()) {
							showAccessCodeDialogIfNeeded();
						}
					}

				}
			}, 0L, 4);

			userLevelDialog.show();

			// Cleared after show, so the next hideProgress shows nothing.
			pendingUserLevelDialog = false;

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_home);
        
        // iiMessage is set only from the extras; without them it stays empty and the access code
        // dialog never shows.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	
        	iiMessage = extras.getString("IIMessage");
        	
        }
        
        // Reset each time the home screen is created.
        pendingPushType = -1;
        
        //set header title and slide menu
        setHeader(R.string.txt_home_title, false, true, null);
        
        // Same "remember_me" file that the 183 and 173 handlers use.
        rememberPrefs = getSharedPreferences("remember_me",
				Context.MODE_APPEND);
        
        HomeActivity activity = HomeActivity.this;
        
        footerLayout = (LinearLayout)findViewById(R.id.footer_homescreen);
        
        listView = (PullToRefreshListView) findViewById(R.id.homeactivity_list);
        
        //setup click handlers for layouts
        
        requestLabLayout = (LinearLayout)activity.findViewById(R.id.requestLabResults);
        makeAppointmentLayout = (LinearLayout)activity.findViewById(R.id.makeAppointment);
        connectLayout = (LinearLayout)activity.findViewById(R.id.connect_to_physician);
        
        containerLayout = (RelativeLayout)findViewById(R.id.homeContainerLayout);
        toolTipView = (RobotoTextView)findViewById(R.id.txt_toolTip);
        toolTipView.setText("");
        // Hidden at creation; offline mode and a failed sync make it visible again.
        findViewById(R.id.txt_homescreen_txtRequestAppointment).setVisibility(View.GONE);
        
        //update the offline state of the parent
        updateOfflineState(isOffline);
        // Startup has three paths. Offline loads from the database and dims the footer. Online
        // checks sync 1007: 0 (idle) requests data now, 2 (complete) is treated as offline, 1
        // (busy) waits for onSyncStatusChanged.
        if (isOffline) {
        	
            //this will set data from the database and notify the adapter
            requestAccessCode();
            requestResultsHistory(true);
            syncLabResults();
            
            //set top message to show offline
            
            footerLayout.setBackgroundColor(0x22777777);
    		footerLayout.bringToFront();
            requestLabLayout.setSelected(true);
            makeAppointmentLayout.setSelected(true);
            connectLayout.setSelected(true);
            requestLabLayout.setEnabled(false);
            makeAppointmentLayout.setEnabled(false);
            connectLayout.setEnabled(false);
            
            RobotoTextView txtRequestAppointment = (RobotoTextView) findViewById(R.id.txt_homescreen_txtRequestAppointment);
            txtRequestAppointment.setVisibility(View.VISIBLE);
            
            //turn off tool tip
            setToolTipVisible(false);
            
        } else {

        	// Read once; a status other than 0, 1 or 2 matches no branch, so no request is sent
        	// here.
        	int statDummy = SyncManager.getInstance(this).getStatus(1007);
        	
        	if (statDummy == 0) {
        		//If not currently busy, proceed with requests
        		showProgress();

                //this will set data from the database and notify the adapter
                requestAccessCode();
                requestResultsHistory(true);
                syncLabResults();
                
        	} else if (statDummy == 2) {

        		//assume if complete, we were offline
            	updateOfflineState(true);

                //this will set data from the database and notify the adapter
                requestResultsHistory(true);
                // Unlike the other two paths, this one never calls requestAccessCode, so the 148
                // to 149 to 111 chain that loads the profile does not start here.
                syncLabResults();
        		
                //set top message to show offline
                
                footerLayout.setBackgroundColor(0x22777777);
        		footerLayout.bringToFront();
                requestLabLayout.setSelected(true);
                makeAppointmentLayout.setSelected(true);
                connectLayout.setSelected(true);
                requestLabLayout.setEnabled(false);
                makeAppointmentLayout.setEnabled(false);
                connectLayout.setEnabled(false);
        	
        	} else if (statDummy == 1) {

        		//If currently busy, turn on progress and wait for update
        		SyncManager.getInstance(this).addListener(this);
        		// onSyncStatusChanged removes the listener on the first 1007 event and then sends
        		// the same requests as the idle path.
        		showProgress();

        	}
            
        }
        
        // Cleared after startup; the hint text is set later by populateItems or applyStateInfo.
        toolTipView.setText("");
        
        setNavigationListener(adapterCallback);

        
		// One listener for all three footer buttons, switching on the view id.
		clickListener = new OnClickListener() {

			public void onClick(View view) {

				switch (view.getId()) {

				case R.id.requestLabResults:
					// go to request lab results screen
					HomeActivity.this.requestLabResults();
					
					break;
					
				case R.id.makeAppointment:
					// go to make appointment		
					
					DateUtils2.openMakeAppointment(HomeActivity.this);
					
					break;	
				case R.id.connect_to_physician:
					Intent intent = new Intent(HomeActivity.this, ConnecttoPhysicianActivity.class);
					// The connect screen gets the DTP state type, the adult flag and the access
					// code flag as extras.
					intent.putExtra("dtp_type", RegexPatterns.dtpStateType);
					intent.putExtra("minor_type", RegexPatterns.adult);
					intent.putExtra("access_code_flag", RegexPatterns.accessCodeFlag);
					HomeActivity.this.startActivity(intent);
					break;
				default:
					break;
				}
			}
		};
		
		requestLabLayout.setOnClickListener(clickListener);
		makeAppointmentLayout.setOnClickListener(clickListener);
		connectLayout.setOnClickListener(clickListener);

        
        // Created after the startup requests are sent; populateItems ignores any batch that
        // arrives while adapter is still null.
        adapter = new ResultsAdapter(this, headerLayout, items, this, (offlineRequested | isOffline));
		
        listView.setAdapter(adapter);
        
        // Any scroll state change turns off the container's drawing cache; onScroll does nothing.
        listView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
	        	containerLayout.setDrawingCacheEnabled(false);
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});

        // A pull refresh is ignored while the profile sync after 173 runs; an offline pull just
        // closes the header after 200 ms.
        listView.setOnRefreshListener(new OnRefreshListener() {

        	@Override
        	public void onRefresh(PullToRefreshBase refreshView) {
				
				String label = DateUtils.formatDateTime(getApplicationContext(), DateUtils2.getCurrentTime(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getHeaderLoadingLayout().setLastUpdatedLabel(label);
				
				//refresh the page by running a sync and quest call
				refreshEnabled = true;
				
				// skip while the profile sync is still running
				if (!profileSynced) {

					// Clearing loadingRequested lets applyStateInfo send 173 again once the
					// refresh reloads the profile.
					if (!GazelleActivity.isOffline) {
						pullRefreshing = true;
						//start a sync and have the activity listen for completion
						loadingRequested = false;

						// The listener is registered before start, and onSyncStatusChanged removes
						// it after the first 1007 event.
						SyncManager syncManager = SyncManager.getInstance(HomeActivity.this);
						syncManager.requestSync(1007, offlineRequested);
						syncManager.addListener(HomeActivity.this);
						syncManager.start();
					} else {

						uiHandler.postDelayed(new Runnable() {

							@Override
							public void run() {

								listView.onRefreshComplete();

							}
						}, 200);

					}
					
				}
				
			}
        });

		//Push Registration
        String regId = GCMRegistrar.getRegistrationId(this);
		// When there is no registration id, or the stored flag asks for a new one, the device
		// registers with the sender matching the environment; otherwise the id is sent to the
		// server unless already recorded.
		SharedPreferences environmentPrefs = getSharedPreferences("environment_selection",
				Context.MODE_APPEND);
        boolean requiredServiceCall = environmentPrefs.getBoolean("required_notification_service_call", false);
        
        if (regId.equals("") || requiredServiceCall) {
        	
    		// The stored environment key is compared, ignoring case, with the default key; an
    		// equal value selects the production sender id.
    		String url = environmentPrefs.getString("selected_env_key",
    				"https://api.example/");
    		if (url!=null && url.length() > 0 &&
    				url.equalsIgnoreCase("https://api.example/")) {
    			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID_PROD");
    		} else {
    			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID_STAGING");
    		}
    		// The flag is cleared after registering, so the next start does not register again.
    		environmentPrefs.edit().putBoolean("required_notification_service_call", false).commit();
        	
        } else {
        	 // Device is already registered on GCM, check server.
            if (!GCMRegistrar.isRegisteredOnServer(this)) {

                // Code 174 makes handleResponse mark the id as registered on the server.
                SyncRegistrationIdInfoRequestData rIdRequestData = new SyncRegistrationIdInfoRequestData(RequestContext.DEFAULT, 174, false);
                
                NotificationRegistration[] registrations = new NotificationRegistration[1];
                NotificationRegistration notificationRegistration = new NotificationRegistration();
                notificationRegistration.setRegistrationIdDto(new RegistrationIdDto());
                notificationRegistration.getRegistrationIdDto().setRegistrationId(regId);
                
                registrations[0] = notificationRegistration;
                
                // Exactly one registration entry is sent, holding the current id.
                rIdRequestData.getNotificationRegistrations().setNotificationRegistration(registrations);
                
                sendRequest(rIdRequestData, this);
                
            }
            
        }
        
        // The password is cleared before logout, so nothing can sign in again with the stored one.
        timeoutReceiver = new BroadcastReceiver() {
    	
			@Override
    	    public void onReceive(Context context, Intent intent) {

				//clear password to stop acts from logging in again
				GazelleApplication.getInstance().getUserSession().setPassword("");
				
				logout();
				
			}
		};
		
		registerReceiver(timeoutReceiver, new IntentFilter("com.soltezo.timeout"));
		// Registered here, so onDestroy unregisters it with the timeout receiver.
		registerReceiver(networkReceiver, new IntentFilter("RateThisAppRegisterKey"));

		// Starts the idle timer only if one exists and is not already running.
		if (idleTimer != null && !idleTimer.isRunning()) {
			idleTimer.start();
		}
		
		// The rating prompt is considered only while the app is unrated.
		SharedPreferences appRatedPref = getSharedPreferences("IsAppRated", Context.MODE_APPEND);
		if (!appRatedPref.getBoolean("IsAppRated", false)) {

			long lastShownTime = appRatedPref.getLong("LastRateAppShownTime", 0L);
			long currentTime = Calendar.getInstance().getTimeInMillis();
			// Whole days by integer division: 14 days and 23 hours gives 14, which is not above
			// 14, so 15 full days must pass.
			int diffDays = (int)((currentTime - lastShownTime)/(1000*60*60*24));
			// A saved time of 0 means the prompt was never shown, and the timer is not started.
			if (lastShownTime != 0 && diffDays > 14) {
				startIdleTimer();
			}
			
		}
		
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
		
		// The idle timer is stopped and released only when the timeout receiver was registered.
		if (timeoutReceiver != null) {
			unregisterReceiver(timeoutReceiver);
			if (idleTimer != null) {
				idleTimer.stop();
			}
			idleTimer = null;
		}
		
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
    	
    	super.onDestroy();
    }
    
    @Override 
    protected void onResume() {
        super.onResume();
        
        // An empty cache also clears the selected items.
        if (GazelleApplication.getInstance().getCachedItems().size() == 0) {

	    	GazelleApplication.getInstance().getSelectedItems().clear();
	    	
        }

    	// A pending refresh is consumed once and its requests re-sent; refreshEnabled goes false
    	// so a failed identity check from them shows no re-verify prompt.
    	if (AppConfig.getInstance().isRefreshPending(this)) {

    		AppConfig.getInstance().setRefreshPending(this, false);
    		
    		//trigger other requests again
    		syncLabResults();
    		requestResultsHistory(true);
    		refreshEnabled = false;
    		
    	} else {
    		
    		refreshEnabled = true;
    		
    	}
    	
    	// Set by the options screen's prompt; launching with 151 resumes the lab request flow when
    	// verification succeeds.
    	if (startKbaVerification) {
    		startKbaVerification = false;
    		startActivityForResult(new Intent(this, IdentityVerificationSSNActivity.class), 151);
    	}
    	// Consumed once; the profile is fetched again because another screen changed it.
    	if (refreshOnReturn) {
    		refreshOnReturn = false;
    		requestPatientProfile();
    	}

    	// Consumed once; requestLabResults reopens the request flow at the step still missing.
    	if (resultsPending) {
    		
    		resultsPending = false;
    		
    		requestLabResults();
    	
    	}
    	
        // A new resume ends any earlier profile-sync block, so pull refresh works again.
        profileSynced = false;
        
        // The 20 ms delay lets the reminder count be read from the database after resume; the
        // handler is closed after the count.
        uiHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
		    	
		    	//CHECK UPCOMING REMINDER
		        GazelleOpenDataHandler dataHandler = new GazelleOpenDataHandler(HomeActivity.this);
		        MedicationReminderUtil.setReminderCount(HomeActivity.this, dataHandler.getOpenReminders().size());
		        dataHandler.close();

		        setNotificationCounts(getNotificationCounts());
		        
			}
		}, 20);
        
		// Reapplies the adapter's display items so the list redraws on return.
		if (adapter != null) {
			
			adapter.setItems(adapter.getDisplayItems());
			
			listView.invalidate();
			
		}
    	try {

    		// Messages dismissed elsewhere are marked read here, but only with health sync on and
    		// an adapter present.
    		if (RegexPatterns.dismissedMessageIds 	!= null && RegexPatterns.dismissedMessageIds.size() > 0 && RegexPatterns.needsHealthSync && adapter != null) {
    			
    			ArrayList aList = adapter.getItems();
    			
    			if (aList != null) {

	    			int i = 0; 
	    			for (; i < aList.size(); i++) {
	    				
	    				if (((ResultItem) aList.get(i)).getData() instanceof HealthRecordInboxMessage) {
	    					
	    					ResultItem item = (ResultItem)aList.get(i);
	                		HealthRecordInboxMessage msg = (HealthRecordInboxMessage) item.getData();
	                		int msId = msg.getBbMainsId();
	                		
	                		int d = 0; 
	                		for (; d < RegexPatterns.dismissedMessageIds.size(); d++) {
	                			
	                			// Each dismissed id is compared by int value with every inbox
	                			// row's BB mains id.
	                			if (msId == ((Integer) RegexPatterns.dismissedMessageIds.get(d)).intValue()) {
	                				item.setUnread(false);
	                				aList.set(i, item);
	                			}
	                			
	                		}
	    					
	    				} 

	    			}
    			}
    			
				adapter.setItems(aList, (offlineRequested | isOffline));

    		}
    		
            // The dismissed ids are cleared after each pass, so each is applied once.
            RegexPatterns.dismissedMessageIds.clear();
            
		} catch (Exception exception) {

			exception.printStackTrace();
			
		}

		
		// A read status changed on the lab results screen leads to a summary sync.
		if (LabResultsActivity.readStatusChanged)	{
			
			syncLabResults();
			
		}
		
		try {

			// While offline, the offline dialog is hidden at 15 seconds and again at 1 second.
			if(isOffline) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						hideOfflineDialog();
					}
				}, 15 * 1000);
			}
    		
    	} catch (Exception e) {
    		
    		e.printStackTrace();
    		
    	}
		
    	try {
			
			if(isOffline) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						hideOfflineDialog();
					}
				}, 1000);
			}

    	} catch(Exception e) {
    		
    		e.printStackTrace();
    		
    	}
    	
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        
    	SyncManager syncManager = SyncManager.getInstance(this);
    	// Without this, a sync 1007 that finishes while the activity is stopped would still call
    	// onSyncStatusChanged.
    	syncManager.removeListener(this);
        
    }

}
