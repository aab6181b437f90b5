/*
 * Lets the user pick a lab-result association from a list of med analytes and sets up the request
 * button for lab results. onCreate starts a chain of requests: the 148 access-code reply sends 149
 * for the states list, and that reply sends 111 for the patient profile. The profile reply sets
 * the HIPAA and KBA flags and, through updateStateFromAddress, the state, age and button flags.
 * Analytes (151) are fetched as soon as sync 1008 allows, and a tapped row is returned to the
 * caller. The button then either walks through the HIPAA, identity and info screens via
 * onActivityResult or opens ConnecttoPhysicianActivity.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.soltezo.quest.adapters.MedAnalyteListAdapter;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.ActiveTest;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.ResultAssociation;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.States;
import com.soltezo.quest.requests.AccessCodeRequest;
import com.soltezo.quest.requests.AccessCodeRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.SyncMedAnalytesRequestData;
import com.soltezo.quest.requests.SyncStatesListRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.MedAnalyte;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ResultAssociationActivity extends GazelleActivity implements
		View.OnClickListener, ResponseListener {
	private RobotoButton requestButton;

	private RobotoEditText searchEditText;

	private MedAnalyte[] medAnalytes;

	private RelativeLayout emptyView;

	private ListView resultsList;

	private RelativeLayout suggestedResultLayout;
	/**
	 * Created with the activity, so runnables posted here run on the activity's thread.
	 */
	private Handler handler = new Handler();
	private PatientProfile patientProfile;
	/**
	 * Type string of the matched state entry, passed on to ConnecttoPhysicianActivity; stays empty
	 * if no state matched.
	 */
	private String dtpType = "";
	/**
	 * True when the profile's age is 18 or more; only recomputed while the states list is loaded,
	 * otherwise it keeps false.
	 */
	private boolean minorType;
	private boolean accessCodeFlag = false;
	/**
	 * Chooses what the button does: start the results request when true, open the
	 * physician-connect screen when false.
	 */
	private boolean canRequestResults = false;
	private States states;
	private boolean isDtpState;

	private boolean hipaaAccepted;
	private boolean kbaPassed;

	MedAnalyteListAdapter adapter;
	private String medication = "";
	List activeTests;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_lab_results);
		suggestedResultLayout = (RelativeLayout) findViewById(R.id.imgsuggestedResultLayout);
		/** Setting Header */
		setHeader(R.string.txt_result_association, true, true, null);
		medication = getIntent().getStringExtra("medication");
		activeTests = getIntent().getParcelableArrayListExtra("activeTest");
		requestButton = (RobotoButton) findViewById(R.id.btnReuestLabResults);
		emptyView = (RelativeLayout) findViewById(R.id.lab_results_empty_view);
		searchEditText = (RobotoEditText) findViewById(R.id.edSearchLabRest);
		resultsList = (ListView) findViewById(R.id.requestedLabList);
		suggestedResultLayout.setVisibility(View.GONE);
		searchEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (adapter != null) {
					adapter.getFilter().filter(s);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Sync status 0 fetches analytes now, 1 waits for onSyncStatusChanged with a spinner, and
		// 2 only shows an offline toast with no list.
		if (SyncManager.getInstance(this).getStatus(1008) == 0) {
			requestMedAnalytes();
		} else if (SyncManager.getInstance(this).getStatus(1008) == 2) {
			Toast.makeText(ResultAssociationActivity.this, "Offline mode",
					Toast.LENGTH_LONG).show();
		} else if (SyncManager.getInstance(this).getStatus(1008) == 1) {
			SyncManager.getInstance(this).addListener(this);
			showProgress();
		}

		requestButton.setOnClickListener(this);
		// Stays hidden until updateStateFromAddress runs, which needs a profile with a state
		// province, so a profile without an address leaves the button hidden.
		requestButton.setVisibility(View.GONE);
		AccessCodeRequestData accessCodeRequestData = new AccessCodeRequestData(
				RequestContext.DEFAULT,
				148,
				true);

		AccessCodeRequest request = new AccessCodeRequest();
		request.setAccessCode(null);
		request.setDataSourceName("Mobile");
		request.setUserName(GazelleApplication.getInstance().getUserSession()
				.getLoginID());
		request.setPatientId(null);
		request.setToDate(null);
		request.setFromDate(null);
		request.setRange("0");
		request.setStatesRefId(null);
		request.setTestsId(0);
		request.setSummaryId(null);
		request.setProfileId(GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID());
		accessCodeRequestData.setAccessCodeRequest(request);

		// First link of the 148 → 149 → 111 chain; each later request is sent from handleResponse,
		// so failed replies stop the chain.
		sendRequest(accessCodeRequestData, this);
	}

	@Override
	public void onBackPressed() {
		super.handleBack();
		
	}

	@Override
	public final void handleResponse(ServiceResult serviceResult,
			BaseResponseData responseData) {
		if (serviceResult.isSuccess()) {
			switch (responseData.getCommunicationCode()) {
			case 148:
				ConnectPhysicianAccessCodeResponseData connectPhysicianAccessCodeResponseData = (ConnectPhysicianAccessCodeResponseData) responseData;
				if (connectPhysicianAccessCodeResponseData != null
						&& connectPhysicianAccessCodeResponseData
								.getAccessCode() != null
						&& connectPhysicianAccessCodeResponseData
								.getAccessCode().equalsIgnoreCase("P")) {
					// Only an access code equal to "P", in any case, sets the flag; null or any
					// other value clears it.
					accessCodeFlag = true;
				} else {
					accessCodeFlag = false;
				}
				SyncStatesListRequestData stateRequest = new SyncStatesListRequestData(
						RequestContext.DEFAULT,
						149,
						true);
				sendRequest(stateRequest, this);
				break;
			case 149:
				DTPStates[] dtpStates = ((SyncStatesListResponseData) responseData)
						.getDtpStates();
				// Only the first DTPStates entry is used; an empty or null array leaves states
				// null, which skips the state and age checks later.
				if (dtpStates != null && dtpStates.length > 0
						&& dtpStates[0] != null) {
					states = dtpStates[0].getStates();
				}
				GetPatientProfileRequestData getPatientProfileRequestData = new GetPatientProfileRequestData(
						RequestContext.DEFAULT,
						111,
						GazelleApplication.getInstance().getUserSession()
								.getPatientProfileID(), true);
				sendRequest(getPatientProfileRequestData, this);
				break;
			case 111:
				GetPatientProfileResponseData getPatientProfileResponseData = (GetPatientProfileResponseData) responseData;
				if (getPatientProfileResponseData != null
						&& getPatientProfileResponseData.getPatientProfile() != null) {
					patientProfile = getPatientProfileResponseData
							.getPatientProfile();
					// Reset before the scan so a reloaded profile without these attributes does
					// not keep old flags.
					hipaaAccepted = false;
					kbaPassed = false;
					if ((patientProfile.getExtAttribs() != null)
							&& (patientProfile.getExtAttribs().length > 0)) {
						for (ExtendedAttributes tempExtAttribute : patientProfile
								.getExtAttribs()) {
							if (tempExtAttribute
									.getExtendedAttributeType()
									.equals("PRS_USER_KBA_IND")) {
								// Matching is by substring on the lower-cased value, e.g. "KBA
								// Passed" gives true; if the type appears twice, the last entry
								// wins.
								kbaPassed = tempExtAttribute
										.getExtendedAttributeValue()
										.toLowerCase().contains("passed");
							}
							if (tempExtAttribute
									.getExtendedAttributeType()
									.equals("DTP_HIPAA_ACCEPTANCE")) {
								// For example, "HIPAAv2 Accepted", the value written in
								// onActivityResult, lower-cases to "hipaav2 accepted" and counts
								// as accepted.
								hipaaAccepted = tempExtAttribute
										.getExtendedAttributeValue()
										.toLowerCase().contains("accept");
							}
						}
					}
				} else {
					hipaaAccepted = false;
					kbaPassed = false;
				}
				if (patientProfile != null && patientProfile.getAddress() != null
						&& patientProfile.getAddress().getStateProvince() != null) {
					updateStateFromAddress(
							patientProfile
									.getAddress().getStateProvince(),
							patientProfile
									.getDob());
				}
				break;
			case 151:
				hideProgress();
				// Only the first analyte group in the response is shown.
				medAnalytes = ((SyncMedAnalytesResponseData) responseData)
						.getMedAnalytes()[0].getMedAnalyte();
				adapter = new MedAnalyteListAdapter(ResultAssociationActivity.this, medication,activeTests, medAnalytes);
				resultsList.setAdapter(adapter);
				// The suggested-results header is shown only when the adapter found matching items
				// for the passed medication and tests.
				if(adapter.hasItems()){
					suggestedResultLayout.setVisibility(View.VISIBLE);
				}
				
				// Rows become clickable only when active tests were passed in and
				// HomeActivity.identityVerified is set. Otherwise the empty view is shown.
				if(activeTests != null && activeTests.size() > 0){
				if(HomeActivity.identityVerified){
				emptyView.setVisibility(View.GONE);
				resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// The row view's tag holds the adapter index to read; a negative tag
						// returns an empty ResultAssociation with no code set.
						int tags = (Integer) view.getTag();
						
						Intent presentResult = new Intent();
						ActiveTest activeTest = new ActiveTest();
						ResultAssociation selectedResult = new ResultAssociation();
						if (tags >= 0) {
							activeTest = (ActiveTest) adapter.getItem(tags);
							selectedResult.setLoincCode(activeTest.getLoincCode());
							selectedResult.setResultAssociation(activeTest.getActiveTest());
						}						
						presentResult.putExtra("sel_lab_results", selectedResult);
						setResult(RESULT_OK, presentResult);
						// The keyboard from the search box is hidden before finish so it does not
						// stay on the caller's screen.
						DateUtils2.hideKeyboard(ResultAssociationActivity.this);
		
				        finish();
					}
				});
				}else{
					emptyView.setVisibility(View.VISIBLE);
				}
				}else{
					emptyView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	}




	private void requestMedAnalytes() {
		SyncMedAnalytesRequestData request = new SyncMedAnalytesRequestData(
				RequestContext.DEFAULT,
				151,
				true);
		sendRequest(request, this);
	}

	/**
	 * Update state from address.
	 * 
	 * @param dob
	 */
	private void updateStateFromAddress(String stateProvince, String dob) {
		if (states != null) {
			StateDetail stateDetail[] = states.getStateDetail();
			if (stateDetail != null && stateDetail.length > 0) {
				// Stops at the first state whose id equals the profile's province; with no match,
				// isDtpState and dtpType keep their earlier values.
				for (int i = 0; i < stateDetail.length; i++) {
					if (stateDetail[i]
							.getStateId()
							.equals(stateProvince)) {
						if (stateDetail[i].getStateType().equals("dtp")) {
							isDtpState = true;
						} else {
							isDtpState = false;
						}
						dtpType = stateDetail[i].getStateType();
						break;
					}
				}
			}
			// For example, a birth date giving age 17 sets minorType false, so the button ends up
			// with the physician-connect label.
			int age30 = DateUtils2.getAge(DateUtils2
					.parseDate(dob),
					Calendar.getInstance().getTime());
			minorType = (age30 >= 18);
		}
		// Of the three outcomes, only an adult in a DTP state, or an adult with access-code flag
		// set, can request results; every path leaves the button visible.
		if (minorType) {

			if (isDtpState) {
				requestButton.setVisibility(View.VISIBLE);
				updateRequestButtonLabel();
				canRequestResults = true;
			} else {
				if (accessCodeFlag) {
					requestButton.setVisibility(View.VISIBLE);
					updateRequestButtonLabel();
					canRequestResults = true;
				} else {
					// The button opens ConnecttoPhysicianActivity, whose access-code entry is
					// shown for exactly this case.
					requestButton.setText(getString(R.string.txt_connect_physician));
					canRequestResults = false;
				}
			}
		} else {
			requestButton.setText(getString(R.string.txt_connect_physician));
			canRequestResults = false;
		}
		requestButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the request results information screen when HIPAA and identity
	 * checks passed in a DTP state with the DTP flag set, otherwise continues
	 * with the request flow.
	 */
	private void startResultsRequest() {
		if (hipaaAccepted && kbaPassed && isDtpState) {
			// The DTP flag counts as on only when it equals "1", ignoring case; null, empty or any
			// other text sends the flow straight to continueResultsRequest.
			if (!(AppConfig.getInstance().getDtpEnabled(this) == null
					|| AppConfig.getInstance().getDtpEnabled(this).length() == 0
					|| !AppConfig.getInstance().getDtpEnabled(this).equalsIgnoreCase("1"))) {
				// The information screen reports back under 153, and an OK there resumes at
				// continueResultsRequest.
				removeOverlay();
				startActivityForResult(new Intent(this,
						RequestResultsInformation.class),
						153);
			} else {
				continueResultsRequest();
			}

		} else {
			continueResultsRequest();
		}
	}

	/**
	 * Opens the request results screen once HIPAA and identity checks passed,
	 * otherwise starts the missing step.
	 */
	private void continueResultsRequest() {
		// HIPAA acceptance is checked before identity, so a user missing both is sent to
		// authorization first and to identity afterwards from onActivityResult.
		if (hipaaAccepted && kbaPassed) {
			Intent homeIntent = new Intent(ResultAssociationActivity.this,
					RequestResultsActivity.class);

			String configEmail = "";
			if ((patientProfile != null) && (patientProfile.getContacts() != null)) {
			    // use the patient's e-mail contact
			    for (Contact contact : patientProfile.getContacts()) {
			        if (contact != null && "EMAIL".equals(contact.getContactType())) {
			            // Keeps overwriting, so the last EMAIL contact wins; with none the extra
			            // is an empty string.
			            configEmail = contact.getContactAttrValue();
			        }
			    }
			}

			homeIntent.putExtra("EMAIL",
					configEmail);
			startActivity(homeIntent);
		} else if (!hipaaAccepted) {
			startActivityForResult(new Intent(ResultAssociationActivity.this,
					PatientAuthorizationActivity.class),
					150);
		} else if (!kbaPassed) {
			startActivityForResult(new Intent(ResultAssociationActivity.this,
					IdentityVerificationSSNActivity.class),
					151);
		}
	}

	/**
	 * Method to update request button label, depending on the DTP state and
	 * the DTP flag.
	 */
	private void updateRequestButtonLabel() {
		// Uses the same DTP state and flag test as startResultsRequest, so the info label shows
		// exactly when that test would route to the information screen.
		if (isDtpState && !(AppConfig.getInstance().getDtpEnabled(this) == null
				|| AppConfig.getInstance().getDtpEnabled(this).length() == 0
				|| !AppConfig.getInstance().getDtpEnabled(this).equalsIgnoreCase("1"))) {
			if (requestButton != null) {
				requestButton
						.setText(getString(R.string.txt_request_lab_results_info_s));
			}
		} else {
			if (requestButton != null) {
				requestButton
						.setText(getString(R.string.txt_request_lab_results_s));
			}
		}
	}

	@Override
	public final void onSyncStatusChanged(int aRequestId,
			boolean connectionStatus) {

		if (aRequestId == 1008) {
			// Removed first so the listener fires at most once per wait.
			SyncManager.getInstance(this).removeListener(this);
			if (connectionStatus) {
				hideProgress();
				requestMedAnalytes();
			} else {
				hideProgress();
				// Posted through the handler so the toast is shown on the activity's thread
				// whichever thread reports the status.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ResultAssociationActivity.this,
								"Offline mode", Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent presentResult) {
		super.onActivityResult(requestCode, resultCode, presentResult);
		if (requestCode == 150) {
			if (resultCode == RESULT_OK) {
				boolean isHIPAAV2AttribPresent = false;
				// The button only becomes visible after a profile has loaded, so patientProfile is
				// set by the time this result arrives.
				ExtendedAttributes[] extAttribsExisting = patientProfile
						.getExtAttribs();
				List<ExtendedAttributes> extAttribArray = new ArrayList<ExtendedAttributes>();
				if ((extAttribsExisting != null)
						&& (extAttribsExisting.length > 0)) {
					for (int i = 0; i < extAttribsExisting.length; i++) {
						if (extAttribsExisting[i]
								.getExtendedAttributeType()
								.equals("DTP_HIPAA_ACCEPTANCE")) {
							// An existing HIPAA attribute is updated in place and kept in the
							// copied list; the flag stops a second attribute from being added.
							extAttribsExisting[i].setExtendedAttributeValue("HIPAAv2 Accepted");
							isHIPAAV2AttribPresent = true;
						}
						extAttribArray.add(extAttribsExisting[i]);
					}
				}
				// no HIPAA attribute found: add one to the patient profile
				if (!isHIPAAV2AttribPresent) {
					ExtendedAttributes newAttrib = new ExtendedAttributes();
					newAttrib.setActiveInd("Y");
					newAttrib.setExtendedAttributeId(null);
					newAttrib
							.setExtendedAttributeName("DTP_HIPAA_ACCEPTANCE");
					newAttrib
							.setExtendedAttributeType("DTP_HIPAA_ACCEPTANCE");
					newAttrib
							.setExtendedAttributeValue("HIPAAv2 Accepted");
					extAttribArray.add(newAttrib);
				}
				// The profile's attribute array is replaced with the rebuilt list, which contains
				// the existing attributes plus the new one when it was missing.
				patientProfile.setExtAttribs(extAttribArray
						.toArray(new ExtendedAttributes[extAttribArray.size()]));
				// The local profile, the stored status and HomeActivity.hipaaAccepted are all
				// updated, so other screens see the acceptance.
				DatabaseResponseBuilder
						.setHIPAAStatus(
								this,
								"HIPAAv2 Accepted");
				hipaaAccepted = true;
				HomeActivity.hipaaAccepted = true;

				// After HIPAA acceptance the flow goes on to identity verification if needed,
				// otherwise to the results request.
				if (!kbaPassed) {
					startActivityForResult(new Intent(
							ResultAssociationActivity.this,
							IdentityVerificationSSNActivity.class),
							151);
				} else {

					startResultsRequest();
				}

			}
		} else if (requestCode == 151) {
			if (resultCode == RESULT_OK) {
				kbaPassed = true;
				// startResultsRequest runs only once both HIPAA and identity checks hold. With
				// HIPAA still missing, nothing further starts.
				if (hipaaAccepted && kbaPassed) {
					startResultsRequest();
				}
			}
		} else if (requestCode == 153) {
			if (resultCode == RESULT_OK) {
				// Only an OK from the information screen goes on; cancelling it leaves the user
				// here.
				continueResultsRequest();
			}
		}else if (requestCode == 152) {
			
			if(resultCode == RESULT_OK){
				
				if (presentResult != null) {
					// The flag defaults to false when the extra is absent. Only true, for a profile
					// with an address, re-runs the state evaluation.
					accessCodeFlag = presentResult.getBooleanExtra("access_code", false);
					if (accessCodeFlag && patientProfile.getAddress() != null) {
						updateStateFromAddress(patientProfile.getAddress()
								.getStateProvince(), patientProfile.getDob());
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnReuestLabResults:
			if (canRequestResults) {
				startResultsRequest();
			} else {
				Intent intent = new Intent(this,
						ConnecttoPhysicianActivity.class);
				// These three values let the physician screen show the matching case; its result
				// comes back under request code 152.
				intent.putExtra("dtp_type", dtpType);
				intent.putExtra("minor_type", minorType);
				intent.putExtra("access_code_flag", accessCodeFlag);
				startActivityForResult(intent,
						152);
			}
			break;
		default:
			break;
		}
	}
}
