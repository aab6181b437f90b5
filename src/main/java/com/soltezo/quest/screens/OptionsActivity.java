/*
 * Shows the options menu as a grid of icon items and routes taps to sub-screens or to server
 * requests. Which items appear depends on the HIPAA settings in RegexPatterns and on
 * hipaaAccepted, which comes from the patient profile (request 111). That profile is fetched when
 * sync 1007 is idle or failed, or after it succeeds. Server replies arrive in handleResponse keyed
 * by communication code: 107 chains into 109 to open the security question editor, 111 updates the
 * HIPAA state, and 134 opens the Withings screen. Sub-screens report back through onActivityResult
 * with request codes 200, 201 and 202, while the static nested listeners hold the activity and act
 * on its shared dialog fields.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.soltezo.quest.custom.ActionDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.requests.GetEntireSecurityQuestionsRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleSecurityProfileResponseData;
import com.soltezo.quest.responses.GetEntireSecurityQuestionsResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import com.soltezo.quest.responses.status.StatusEntireQuestionResponse;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusGetSecurityProfile;
import com.soltezo.quest.responses.status.StatusSyncVitalStatistics;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import android.widget.AdapterView;
import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.requests.GazelleSecurityProfileRequestData;
import com.soltezo.quest.requests.SyncVitalStatisticsRequestData;
import android.content.DialogInterface;

public class OptionsActivity extends GazelleActivity implements ResponseListener {

	/**
	 * Bound in onCreate; every later adapter rebuild is set on this same grid.
	 */
	private GridView gridView;

	/**
	 * KBA prompt shown after the personal information screen returns; the Verify Now and Verify
	 * Later listeners dismiss it through this field.
	 */
	ActionDialog dialog;
    private com.soltezo.quest.adapters.IconListAdapter optionsAdapter;
	/**
	 * Set from a 201 result; if the refreshed profile still shows HIPAA not accepted, case 111
	 * consumes it to reopen the authorization screen once.
	 */
	private boolean hipaaAcceptAgain;

	/**
	 * Filled by the 107 reply and read when the 109 reply builds the question list, so it holds
	 * the hints from the latest security profile request.
	 */
	private SecurityHints[] securityHints = null;

	private String activeEnableInd = null;

	private String initPasswordInd = null;

	/**
	 * Updated only when a 134 reply carries a link value; otherwise it keeps its last value, false
	 * at first.
	 */
	private boolean withingsConnected = false;

	/**
	 * Passed with isOffline to the adapter for both HIPAA grids; only indices 0 and 6 are true.
	 */
	private boolean[] itemEnabledFlags = { true, false, false, false, false, false,
			true, false };
    /**
     * Flags for the six-item grid; only indices 0 and 6 are true.
     */
    private boolean noHipaaEnabledFlags[] = {
            true, false, false, false, false, false, true
    };

	/**
	 * Icon order must match the label arrays and the positions in MenuGridItemClickListener: 0 personal
	 * info, 1 language, 2 password, 3 security questions, 4 Withings, 5 info, 6 HIPAA. This
	 * variant offers revoking, once HIPAA is accepted.
	 */
	private Integer[] revokeIcons = { R.drawable.bg_personalinfo_selector,
			R.drawable.bg_changelanguage_selector,
			R.drawable.bg_changepassword_selector,
			R.drawable.bg_changesecurityquestion_selector,
			R.drawable.bg_interactwithings_selector,
			R.drawable.bg_gazelleinfo_selector,
			R.drawable.bg_revokehipaa_selector };
	/**
	 * Same order as revokeIcons except the last icon, which offers authorizing; used while HIPAA
	 * is not accepted.
	 */
	private Integer[] authorizeIcons = { R.drawable.bg_personalinfo_selector,
			R.drawable.bg_changelanguage_selector,
			R.drawable.bg_changepassword_selector,
			R.drawable.bg_changesecurityquestion_selector,
			R.drawable.bg_interactwithings_selector,
			R.drawable.bg_gazelleinfo_selector,
			R.drawable.bg_authorize_hipaa_selector };
    /**
     * Six items with no HIPAA entry, used when HIPAA is off or excluded for the user type;
     * position 6 never occurs in this grid.
     */
    private Integer[] noHipaaIcons = {
            R.drawable.bg_personalinfo_selector,
            R.drawable.bg_changelanguage_selector,
            R.drawable.bg_changepassword_selector,
            R.drawable.bg_changesecurityquestion_selector,
            R.drawable.bg_interactwithings_selector,
            R.drawable.bg_gazelleinfo_selector
    };
    /**
     * Error dialog from a failed 107 or 109 reply; the two error OK listeners dismiss whichever
     * one was shown last.
     */
    com.soltezo.quest.custom.MessageDialog messageDialog = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 201) {
			if (resultCode == RESULT_OK && data != null) {
				// Stores the returned HIPAA status, then refetches the profile so that case 111 in
				// handleResponse sets hipaaAccepted and the grid from the server's answer.
				DatabaseResponseBuilder.setHIPAAStatus(this,
                        data.getStringExtra("hipaa_status"));
				hipaaAcceptAgain = data.getBooleanExtra("hipaa_accept_again", false);
				requestPatientProfile();
			}
		} else if (requestCode == 200) {
			if (resultCode == RESULT_OK) {
				// Re-reads the title and label arrays from resources and rebuilds the adapter;
				// unlike in onCreate, hipaaAccepted may already be true here, so the revoke grid
				// can be chosen.
				setTitle(getString(R.string.txt_options));

				// HIPAA items show only when HIPAA is enabled and either the user type is not
				// "nondtp" or HIPAA also applies to nondtp users; e.g. type "nondtp" with
				// hipaaForNonDtp false gives the six-item grid.
				if (RegexPatterns.hipaaEnabled
						&& (!RegexPatterns.userType.equals("nondtp") || RegexPatterns.hipaaForNonDtp)) {
					if (hipaaAccepted) {
						optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
								this, getResources().getStringArray(
										R.array.array_optionitems_revoke),
								revokeIcons, R.layout.row_options,
								isOffline, itemEnabledFlags);
					} else {
						optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
								this, getResources().getStringArray(
										R.array.array_optionitems_authorize),
								authorizeIcons, R.layout.row_options,
                                isOffline, itemEnabledFlags);
					}
				} else {
					optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
                            this,
                            getResources().getStringArray(
                                    R.array.array_optionitems_no_hipaa),
                            noHipaaIcons, R.layout.row_options,
                            isOffline, noHipaaEnabledFlags);
				}

				gridView.setAdapter(optionsAdapter);
			}
		}else if (requestCode == 202) {
			if (resultCode == RESULT_OK && data != null) {
				// The prompt needs both a "KBA Failed" status, matched case-insensitively, and
				// HomeActivity.showKbaPrompt still set; either dialog button clears that flag, so
				// the prompt does not return until the flag is set again.
				if(data.getStringExtra("kba_passed_status").equalsIgnoreCase("KBA Failed") && HomeActivity.showKbaPrompt)
					{
					
					dialog = new ActionDialog(this,getString(R.string.txt_KBA_verifyIdentityTitle),getString(R.string.txt_KBA_verifiyIdentityMsg),getString(R.string.txt_Verify_Now_btn),getString(R.string.txt_Verify_Later_btn), alertConfirmListener, alertDismissListener);
					
					dialog.show();
					}
				
			}
		}
	}
	
	/**
	 * Set only by the 111 reply; it picks revoke or authorize both for the grid and for a tap on
	 * position 6. It is false whenever onCreate runs, so the first HIPAA grid offers authorizing
	 * until the profile arrives.
	 */
	boolean hipaaAccepted = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options_home);

		setHeader(R.string.txt_options, true, true, null);

		updateOfflineState(isOffline);

		gridView = (GridView) findViewById(R.id.gridviewoptions);

		if (RegexPatterns.hipaaEnabled
				&& (!RegexPatterns.userType.equals("nondtp") || RegexPatterns.hipaaForNonDtp)) {
			if (hipaaAccepted) {
				optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(this,
						getResources().getStringArray(R.array.array_optionitems_revoke),
						revokeIcons, R.layout.row_options,
                        isOffline, itemEnabledFlags);
			} else {
				optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(this,
						getResources().getStringArray(R.array.array_optionitems_authorize),
						authorizeIcons, R.layout.row_options,
                        isOffline, itemEnabledFlags);
			}
		} else {
			optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
					this,
					getResources().getStringArray(R.array.array_optionitems_no_hipaa),
                    noHipaaIcons,
					R.layout.row_options,
                    isOffline,
                    noHipaaEnabledFlags);
		}
		gridView.setAdapter(optionsAdapter);

		// The click listener keeps the activity so it can start sub-screens and send requests with
		// the activity as response listener.
		gridView.setOnItemClickListener(new MenuGridItemClickListener(this));

		// Status of sync 1007. For 0 and 2 the profile is fetched now, for 1 the
		// screen registers for completion and waits behind a cancelable progress dialog.
		if (SyncManager.getInstance(this).getStatus(1007) == 0) {
			requestPatientProfile();
		} else if (SyncManager
				.getInstance(this)
				.getStatus(1007) == 2) {
			// sync failed: nothing to wait for, the stored profile answers 111
			requestPatientProfile();
		} else if (SyncManager
				.getInstance(this)
				.getStatus(1007) == 1) {
			// Registered so onSyncStatusChanged runs when sync 1007 finishes; if the user cancels
			// the wait, the cancel listener unregisters and closes the screen.
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			setProgressCancelListener(new ProgressCancelListener(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Shows progress and sends request 111 for the session's patient profile with this activity as
	 * listener; case 111 in handleResponse hides the progress.
	 */
	private void requestPatientProfile() {
		showProgress();
		sendRequest(new GetPatientProfileRequestData(
								RequestContext.DEFAULT,
								111, GazelleApplication
										.getInstance().getUserSession()
										.getPatientProfileID(), true),
						OptionsActivity.this);
	}

	@Override
	public void onSyncStatusChanged(int requestCode, boolean success) {
		// Only sync 1007 matters here. On success the profile is fetched; on failure only the
		// progress goes away, leaving the grid as built in onCreate.
		if (requestCode == 1007) {
			if (success) {
				hideProgress();
				requestPatientProfile();
			} else {
				hideProgress();
			}
		}
	}

	@Override
	public void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
		// Replies whose ServiceResult is not a success are not handled here; successful ones are
		// dispatched by communication code, and codes other than 107, 109, 111 and 134 are
		// ignored.
		if (result.isSuccess()) {
			switch (responseData.getCommunicationCode()) {

			case 107: {
				GazelleSecurityProfileResponseData securityProfileResponseData = (GazelleSecurityProfileResponseData) responseData;
				// On success the hints and both indicators are kept in fields, because the editor
				// opens only after the follow-up 109 request for the full question list returns;
				// progress stays up across both requests.
				if (securityProfileResponseData.getStatus() == StatusGetSecurityProfile.STAT_SUCCESS) {
					securityHints = securityProfileResponseData
							.getSecurityProfile().getSecurityHints();
					activeEnableInd = securityProfileResponseData
							.getSecurityProfile().getActiveEnableInd();
					initPasswordInd = securityProfileResponseData
							.getSecurityProfile().getInitPasswordInd();
					GetEntireSecurityQuestionsRequestData requestData = new GetEntireSecurityQuestionsRequestData(
							RequestContext.DEFAULT,
							109, false);
					showProgress();
					sendRequest(requestData, OptionsActivity.this);

				} else {
					// A failure ends the chain: progress is hidden and the status's message
					// resource is shown with a single OK button.
					hideProgress();
					String title = getString(R.string.app_name);
					String message = getString(securityProfileResponseData
							.getStatus().getMessage());
					String neturalButtonLabel = getString(R.string.txt_ok);
					View.OnClickListener neutralListener = new SecurityProfileErrorOkListener(this);
					messageDialog = new com.soltezo.quest.custom.MessageDialog(
							OptionsActivity.this, message, neturalButtonLabel,
							neutralListener, 0L, 1);
					messageDialog.show();
				}

			}
				break;
			case 109:
				hideProgress();
				if (responseData.getCommunicationCode() == 109) {
					GetEntireSecurityQuestionsResponseData _getEntireSecurityQuestionsResponseData = (GetEntireSecurityQuestionsResponseData) responseData;

					if (_getEntireSecurityQuestionsResponseData.getStatus() == StatusEntireQuestionResponse.STAT_SUCCESS) {
						// The list holds the full question catalogue first, then the user's
						// current questions from the 107 reply marked as selected; e.g. 10
						// catalogue entries and 3 hints give 13 items, the last 3 selected.
						ArrayList myQuestions = buildQuestionsFromResponse((GetEntireSecurityQuestionsResponseData) responseData);
						Intent changeSecReqIntent = new Intent(this,
								ChangeSecurityQuestionActivity.class);

						myQuestions.addAll(buildQuestionsFromHints(securityHints));

						changeSecReqIntent.putParcelableArrayListExtra(
								"my_questions", myQuestions);

						// Both indicators from the 107 reply are forwarded unchanged to the
						// editor.
						changeSecReqIntent.putExtra("enabled_state",
								activeEnableInd);
						changeSecReqIntent.putExtra("init_pass_ind",
								initPasswordInd);
						changeSecReqIntent.putExtra("patientProfileId",
								GazelleApplication.getInstance()
										.getUserSession().getPatientProfileID());
						startActivity(changeSecReqIntent);
					} else {
						String title = getString(R.string.app_name);
						String message = getString(_getEntireSecurityQuestionsResponseData
								.getStatus().getMessage());
						String neturalButtonLabel = getString(R.string.txt_ok);
						View.OnClickListener neutralListener = new SecurityQuestionErrorOkListener(this);
						messageDialog = new MessageDialog(OptionsActivity.this,
								message, neturalButtonLabel, neutralListener, 0L, 1);
						messageDialog.show();

					}
				}
				break;

			case 111: {
				GetPatientProfileResponseData _GetPatientProfileResponseData = (GetPatientProfileResponseData) responseData;

				hideProgress();

				// A null profile or a non-success status leaves hipaaAccepted and the grid
				// unchanged.
				if (_GetPatientProfileResponseData.getPatientProfile() != null) {
					if (_GetPatientProfileResponseData.getStatus() == StatusGetPatientProfile.SUCCESS) {

						ExtendedAttributes[] extAttribs = _GetPatientProfileResponseData
								.getPatientProfile().getExtAttribs();
						// Scans for the DTP_HIPAA_ACCEPTANCE attribute and stops at the first
						// match. Its value counts as accepted when, lowercased, it contains
						// "accept"; e.g. "Accepted" becomes "accepted" and sets hipaaAccepted
						// true. If attributes exist but none has that name, hipaaAccepted keeps
						// its previous value.
						if (extAttribs != null && extAttribs.length > 0) {
							for (int i = 0; i < extAttribs.length; i++) {
								if ("DTP_HIPAA_ACCEPTANCE"
										.equals(extAttribs[i]
												.getExtendedAttributeName())) {
									if (extAttribs[i]
											.getExtendedAttributeValue()
											.toLowerCase()
											.contains("accept".toLowerCase())) {
										hipaaAccepted = true;
										// An existing adapter is updated in place so the grid
										// keeps its items; a new revoke grid is built only when no
										// adapter exists yet.
										if (optionsAdapter != null) {
											optionsAdapter
													.setHipaaAccepted(hipaaAccepted);
										} else {
											optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
                                                    this,
													getResources().getStringArray(
															R.array.array_optionitems_revoke),
													revokeIcons,
													R.layout.row_options,
                                                    isOffline,
													itemEnabledFlags);
											gridView.setAdapter(optionsAdapter);
										}
									} else {
										hipaaAccepted = false;
										if (optionsAdapter != null) {
											optionsAdapter
													.setHipaaAccepted(hipaaAccepted);
										} else {
											optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
                                                    this,
													getResources().getStringArray(
															R.array.array_optionitems_authorize),
													authorizeIcons,
													R.layout.row_options,
                                                    isOffline,
													itemEnabledFlags);
											gridView.setAdapter(optionsAdapter);
										}

										// The flag is cleared before relaunching so the next 111
										// reply does not open the authorization screen again.
										if (hipaaAcceptAgain) {
											hipaaAcceptAgain = false;
											Intent alertHipaaActivityIntent = new Intent(
													OptionsActivity.this,
													PatientAuthorizationActivity.class);
											startActivityForResult(alertHipaaActivityIntent,
													201);
										}
									}
									break;
								}
							}

						} else {
							// A profile with no extended attributes at all counts as not accepted.
							hipaaAccepted = false;
							if (optionsAdapter != null) {
								optionsAdapter.setHipaaAccepted(hipaaAccepted);
							} else {
								optionsAdapter = new com.soltezo.quest.adapters.IconListAdapter(
                                        this,
										getResources().getStringArray(R.array.array_optionitems_authorize),
										authorizeIcons, R.layout.row_options,
                                        isOffline, itemEnabledFlags);
								gridView.setAdapter(optionsAdapter);
							}
						}

					}
				}
			}
				break;
			case 134:
				hideProgress();
				SyncVitalStatisticsResponseData syncVitalStatisticsResponseData = (SyncVitalStatisticsResponseData) responseData;
				// Proceeds only when the status is STAT_GENERAL; any other status, or a null
				// reply, only hides the progress.
				if (syncVitalStatisticsResponseData != null
						&& syncVitalStatisticsResponseData.getStatus() == StatusSyncVitalStatistics.STAT_GENERAL) {

					if (syncVitalStatisticsResponseData.getVitalStatistics() != null
							&& syncVitalStatisticsResponseData
									.getVitalStatistics().getWithingsLink() != null) {
						// Any link value other than exactly "NotLinked" counts as connected; when
						// the statistics or the link are null, the previous value is sent.
						withingsConnected = syncVitalStatisticsResponseData
								.getVitalStatistics().getWithingsLink().equals(
										"NotLinked") ? false : true;
					}
					Intent intent = new Intent(OptionsActivity.this,
							InteractWithWithingsActivity.class);
					intent.putExtra("IS_WITHINGS_CONNECTED", withingsConnected);
					startActivity(intent);

				}
				break;
			}
		}
	}

	/**
	 * Maps each hint in the 109 reply to a SecurityQuestion with its type, ID, question and
	 * answer; a null reply or an empty hint array gives an empty list.
	 */
	private static ArrayList buildQuestionsFromResponse(
			GetEntireSecurityQuestionsResponseData _getEntireSecurityQuestionsResponseData) {

		ArrayList myQuestions = new ArrayList();

		if (_getEntireSecurityQuestionsResponseData != null) {
			SecurityHints[] securityHint = _getEntireSecurityQuestionsResponseData
					.getSecurityHints();

			if (securityHint == null || securityHint.length <= 0) {
				return myQuestions;
			}

			for (int index = 0, length = securityHint.length; index < length; index++) {
				SecurityQuestion secQuestion = new SecurityQuestion();

				secQuestion.setQuestionHintType(securityHint[index]
						.getSecurityHintType());
				secQuestion.setQuestionHintID(securityHint[index]
						.getSecurityHintId());
				secQuestion.setQuestion(securityHint[index].getSecurityQuestion());

				secQuestion.setAnswer(securityHint[index].getSecurityAnswer());

				myQuestions.add(secQuestion);
			}

		}
		return myQuestions;
	}

	/**
	 * Same mapping as buildQuestionsFromResponse, applied to the hints kept from the 107 reply,
	 * except that each item is also marked selected, which sets them apart from catalogue entries
	 * in the combined list.
	 */
	private static ArrayList buildQuestionsFromHints(SecurityHints[] hints) {

		ArrayList myQuestions = new ArrayList();

		if (hints == null || hints.length <= 0) {
			return myQuestions;
		}

		for (int index = 0, length = hints.length; index < length; index++) {
			SecurityQuestion secQuestion = new SecurityQuestion();

			secQuestion.setQuestionHintType(hints[index].getSecurityHintType());
			secQuestion.setQuestionHintID(hints[index].getSecurityHintId());
			secQuestion.setQuestion(hints[index].getSecurityQuestion());

			secQuestion.setAnswer(hints[index].getSecurityAnswer());

			secQuestion.setSelectedQn(true);
			myQuestions.add(secQuestion);
		}

		return myQuestions;
	}
	
	/**
	 * Created when the activity is constructed; the KBA ActionDialog receives these listeners as
	 * its confirm and dismiss actions.
	 */
	private View.OnClickListener alertConfirmListener = new VerifyKbaNowClickListener(this);
	
	private View.OnClickListener alertDismissListener = new VerifyKbaLaterClickListener(this);
	
	private Handler handler = new Handler();

	/**
	 * Confirm action of the KBA prompt: flags HomeActivity to start KBA verification and closes
	 * this screen.
	 */
	static final class VerifyKbaNowClickListener implements android.view.View.OnClickListener {

	    final OptionsActivity activity;

	    VerifyKbaNowClickListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        // Slot 2 of the notification counts is zeroed and written back before the dialog
	        // check, so the count is cleared even without a dialog.
	        int notificationCounts[] = OptionsActivity.getNotificationCounts();
	        notificationCounts[2] = 0;
	        activity.setNotificationCounts(notificationCounts);
	        // The HomeActivity flags are set and the screen finishes only when the dialog exists.
	        if(activity.dialog != null)
	        {
	            activity.dialog.dismiss();
	            HomeActivity.startKbaVerification = true;
	            HomeActivity.showKbaPrompt = false;
	            activity.finish();
	        }
	    }
	}

	/**
	 * Dismiss action of the KBA prompt: it clears the same count and showKbaPrompt, then dismisses
	 * the dialog if any; it neither starts verification nor closes the screen.
	 */
	static final class VerifyKbaLaterClickListener implements android.view.View.OnClickListener {

	    final OptionsActivity activity;

	    VerifyKbaLaterClickListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        int notificationCounts[] = OptionsActivity.getNotificationCounts();
	        notificationCounts[2] = 0;
	        activity.setNotificationCounts(notificationCounts);
	        HomeActivity.showKbaPrompt = false;
	        if(activity.dialog != null)
	            activity.dialog.dismiss();
	    }
	}

	/**
	 * Maps grid positions to actions in icon order; positions 1 to 4 and 6 do nothing while
	 * offline, and positions 0 and 5 work offline too.
	 */
	static final class MenuGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	    final OptionsActivity activity;

	    MenuGridItemClickListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	    {
	        // Clears the image's selected state so the tapped icon does not stay highlighted.
	        if(view != null && view.findViewById(R.id.gridRowImg) != null)
	            view.findViewById(R.id.gridRowImg).setSelected(false);
	        switch(i)
	        {
	        default:
	            return;

	        case 0:
	            Intent intent = new Intent(activity, PersonalInformationActivity.class);
	            // Request code 202 lets onActivityResult show the KBA prompt after the personal
	            // information screen.
	            activity.startActivityForResult(intent, 202);
	            return;

	        case 1:
	            if(!OptionsActivity.isOffline)
	            {
	                Intent intent1 = new Intent(activity, ChangeLanguageActivity.class);
	                // Request code 200 makes onActivityResult rebuild the title and grid.
	                activity.startActivityForResult(intent1, 200);
	                return;
	            }
	            break;

	        case 2:
	            if(!OptionsActivity.isOffline)
	            {
	                Intent intent2 = new Intent(activity, ChangePasswordActivity.class);
	                activity.startActivity(intent2);
	                return;
	            }
	            break;

	        case 3:
	            if(!OptionsActivity.isOffline)
	            {
	                activity.showProgress();
	                // Starts the 107 then 109 chain that ends in the security question editor; the
	                // request carries the session's patient profile ID.
	                GazelleSecurityProfileRequestData gazellesecurityprofilerequestdata = new GazelleSecurityProfileRequestData(RequestContext.DEFAULT, 107, false);
	                gazellesecurityprofilerequestdata.getPatientId().setPatientProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
	                activity.sendRequest(gazellesecurityprofilerequestdata, activity);
	                return;
	            }
	            break;

	        case 4:
	            if(!OptionsActivity.isOffline)
	            {
	                // A VitalStatistics with a null update timestamp is sent as request 134; the
	                // reply sets the Withings connection flag.
	                VitalStatistics vitalstatistics = new VitalStatistics();
	                vitalstatistics.setUpdateTimeStamp(null);
	                SyncVitalStatisticsRequestData syncvitalstatisticsrequestdata = new SyncVitalStatisticsRequestData(RequestContext.DEFAULT, 134, vitalstatistics, true);
	                activity.showProgress();
	                activity.sendRequest(syncvitalstatisticsrequestdata, activity);
	                return;
	            }
	            break;

	        case 5:
	            Intent intent3 = new Intent(activity,GazelleInformationActivity.class);
	            intent3.putExtra("inside_app", true);
	            activity.startActivity(intent3);
	            return;

	        case 6:
	            if(!OptionsActivity.isOffline)
	            {
	                // Both HIPAA screens report back with 201, which leads to a profile refetch;
	                // only the authorization path adds hipaa_alert_flow.
	                if(activity.hipaaAccepted)
	                {
	                    Intent intent4 = new Intent(activity, RevokeHIPAAActivity.class);
	                    activity.startActivityForResult(intent4, 201);
	                    return;
	                } else
	                {
	                    Intent intent5 = new Intent(activity, PatientAuthorizationActivity.class);
	                    intent5.putExtra("hipaa_alert_flow", true);
	                    activity.startActivityForResult(intent5, 201);
	                    return;
	                }
	            }
	            break;
	        }
	    }
	}

	/**
	 * Canceling the wait for sync 1007 hides the progress, removes this screen from SyncManager's
	 * listeners and closes it.
	 */
	static final class ProgressCancelListener implements android.content.DialogInterface.OnCancelListener {

	    final OptionsActivity activity;

	    ProgressCancelListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onCancel(DialogInterface dialoginterface)
	    {
	        activity.hideProgress();
	        SyncManager.getInstance(activity).removeListener(activity);
	        activity.finish();
	    }
	}

	/**
	 * OK button of the 107 error dialog; it only dismisses the dialog, leaving the user on the
	 * grid.
	 */
	static final class SecurityProfileErrorOkListener implements android.view.View.OnClickListener {

	    final OptionsActivity activity;

	    SecurityProfileErrorOkListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        if(activity.messageDialog != null)
	            activity.messageDialog.dismiss();
	    }
	}

	/**
	 * OK button of the 109 error dialog, with the same dismiss-only behavior.
	 */
	static final class SecurityQuestionErrorOkListener implements android.view.View.OnClickListener {

	    final OptionsActivity activity;

	    SecurityQuestionErrorOkListener(OptionsActivity optionsactivity)
	    {
	        activity = optionsactivity;
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        if(activity.messageDialog != null)
	            activity.messageDialog.dismiss();
	    }
	}
}
