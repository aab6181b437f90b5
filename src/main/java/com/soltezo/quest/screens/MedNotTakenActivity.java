/*
 * Runs the screen where the user turns on or off an e-mail alert sent when a medication is not
 * taken. On create it loads the profile's e-mail contact (request 111) and the stored alert
 * settings (request 118). It sends these at once when sync codes 1007 and 1001 both report status
 * 0. When either reports 1 and neither reports 2, it registers with SyncManager and reloads once
 * both have reported success. Save sends request 155 with action "Add" or "Delete". handleResponse
 * routes each successful reply by its communication code to fill the form, show a result dialog
 * and update the local alert table.
 */
package com.soltezo.quest.screens;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.custom.datepicker.numberpicker.NumberPicker;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.Alert;
import com.soltezo.quest.models.AlertInfo;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncMedicationsInfoResponse;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MedNotTakenActivity extends GazelleActivity implements View.OnFocusChangeListener,
		ResponseListener {

	// Section Declarations
	// Components Declarations
	CustomToggleButtonView emailToggle;

	RobotoEditText emailAddressField;
	RelativeLayout notifyHoursLayout;
	RobotoEditText notifyHoursField;

	private LinearLayout accessLayout;

	private LinearLayout contentLayout;
	private TextView accessoryTextView;

	// Other Global Variable Declarations
	int notifyAfterHours = 0;
	
	/**
	 * requiredViewIds, errorMessageIds and hourRangeLimits go to FieldValidator.validateFields
	 * together, so entries at the same index belong to the same field; reordering one array means
	 * reordering all three.
	 */
	int[] requiredViewIds = {R.id.emailNotificationAddress,
			R.id.notifyHours};

	int[][] hourRangeLimits = { {3, 60}, {1, 2} };

	int[] errorMessageIds = {R.string.txt_invalid_email,
			R.string.hour_cannot_be_empty};
	
	/**
	 * These track which of the sync codes 1007 and 1001 have reported success; the reload in
	 * onSyncStatusChanged waits until both are true.
	 */
	private boolean alertSynced = false;
	private boolean profileSynced = false;

	// Section Lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mednottaken);
		setHeader(R.string.txt_heading_mednottaken, true, false,
				getString(R.string.txt_save));
		emailToggle = (CustomToggleButtonView) findViewById(R.id.toggleEmailNotification);

		emailAddressField = (RobotoEditText) findViewById(R.id.emailNotificationAddress);
		notifyHoursLayout = (RelativeLayout) findViewById(R.id.rlNotifyHrsLayout);
		notifyHoursField = (RobotoEditText) findViewById(R.id.notifyHours);

		accessLayout = (LinearLayout) findViewById(R.id.med_email_accessLayout);

		contentLayout = (LinearLayout) findViewById(R.id.linmed_email_content);
		accessoryTextView = (TextView) findViewById(R.id.med_email_accessoryTxtView);

		emailToggle.requestFocus();
		emailAddressField.setOnFocusChangeListener(this);
		notifyHoursLayout.setOnFocusChangeListener(this);

		// The address and hours rows follow the toggle state; onToggle and showNotifyAlert apply
		// the same rule later.
		emailAddressField
				.setVisibility(emailToggle.isChecked() ? View.VISIBLE
						: View.GONE);
		notifyHoursLayout.setVisibility(emailToggle.isChecked() ? View.VISIBLE
				: View.GONE);

		// saveClickListener is a field initializer, so it is already set when onCreate runs.
		setPositiveButtonListener(this.saveClickListener);
		
		// Load directly when both syncs are idle, otherwise wait for a running sync
		if (SyncManager.getInstance(this).getStatus(1007)==0
				&&SyncManager.getInstance(this).getStatus(1001)==0){
			getProfileDetails();
			getUserPref();
		}else if (SyncManager.getInstance(this).getStatus(1007)==2
				||SyncManager.getInstance(this).getStatus(1001)==2) {


		}else if (SyncManager.getInstance(this).getStatus(1007)==1
				||SyncManager.getInstance(this).getStatus(1001)==1) {
			// This branch is reached when neither code is 2 and at least one is 1. A code already
			// at 0 counts as done, so with 1007 at 0 and 1001 at 1, alertSynced starts true and
			// one success for 1001 is enough to trigger the reload.
			alertSynced = SyncManager.getInstance(this).getStatus(1007)==0;
			profileSynced = SyncManager.getInstance(this).getStatus(1001)==0;
			// The listener is removed again in onSyncStatusChanged and in onDestroy.
			SyncManager.getInstance(this).addListener((ResponseListener) this);
			showProgress();
		}
		emailToggle.setStateListener(new ToggleListener() {

			@Override
			public void onToggle(CustomToggleButtonView toggleButton,
					boolean isChecked) {
				emailAddressField
						.setVisibility(emailToggle.isChecked() ? View.VISIBLE
								: View.GONE);
				notifyHoursLayout
						.setVisibility(emailToggle.isChecked() ? View.VISIBLE
								: View.GONE);

			}
		});

		notifyHoursLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The picker allows 1 to 24 hours. It is preset only when notifyAfterHours is
				// nonzero, so the first opening shows the picker's own default.
				final NumberPicker picker = new NumberPicker(
						MedNotTakenActivity.this);
				picker.setMinValue(1);
				picker.setMaxValue(24);

				if (notifyAfterHours != 0) {
					picker.setValue(notifyAfterHours);
				}

				AlertDialog.Builder dateDialog = new AlertDialog.Builder(
						MedNotTakenActivity.this);
				dateDialog
						.setTitle(getString(R.string.txt_select_hours))
						.setCancelable(false)
						.setPositiveButton(getString(R.string.txt_done),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
										// notifyAfterHours is the value sent on save; the text
										// field only displays it.
										notifyAfterHours = picker.getValue();
										notifyHoursField.setText(""
												+ notifyAfterHours);
									}
								});
				dateDialog.setView(picker);
				AlertDialog alert = dateDialog.create();

				alert.show();
			}
		});

		// layoutHintEnabled is declared below, but instance field initializers run before
		// onCreate, so it is already true here.
		setEmailLayoutHint(layoutHintEnabled);
	}

	/**
	 * The e-mail field shows its hint only while the hint is enabled.
	 */
	private boolean layoutHintEnabled = true;

	private void setEmailLayoutHint(boolean enabled) {
		emailAddressField.setHint(enabled ? getString(R.string.txt_email_address_hint) : "");
	}

	/**
	 * Fills the form from a stored alert and forces the toggle on. An empty or null address leaves
	 * the current e-mail text in place. For example, hours 5 sets notifyAfterHours to 5 and shows
	 * "5".
	 */
	private void showNotifyAlert(String emailAddress, int hours) {
		emailToggle.setChecked(true);
		emailAddressField
				.setVisibility(emailToggle.isChecked() ? View.VISIBLE
						: View.GONE);
		notifyHoursLayout.setVisibility(emailToggle.isChecked() ? View.VISIBLE
				: View.GONE);
		if(emailAddress!=null && emailAddress.length() >0){
		emailAddressField.setText(emailAddress);
		}
		notifyAfterHours = hours;
		notifyHoursField.setText("" + notifyAfterHours);

	}

	// Section UI Components Actions
	/**
	 * Save click listener
	 */
	private View.OnClickListener saveClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			// When checked, an "Add" request is sent only after validation passes. When unchecked,
			// a "Delete" request is sent with no validation, still carrying the current e-mail
			// text and hours.
			if (emailToggle.isChecked()) {
				// A null result from validateFields lets the save continue; any other result ends
				// the click through the else branch.
				if (FieldValidator.validateFields(
						MedNotTakenActivity.this, requiredViewIds,
						errorMessageIds, hourRangeLimits) == null) {
					// The e-mail is checked twice. First, any match of EMAIL_INVALID_CHARS found
					// anywhere in the text rejects it. Then the whole text must match
					// EMAIL_ADDRESS. The loop runs once over one-element arrays.
					Matcher emailMatcher = RegexPatterns.EMAIL_INVALID_CHARS
							.matcher((emailAddressField.getText().toString()));
					RobotoEditText errorTextView = null;

					Matcher[] matchers = { emailMatcher };
					int[] messageIds = { R.string.txt_invalid_email };
					View[] viewsToValidate = { emailAddressField };

					for (int i = 0; i <= 0; i++) {
						if (matchers[i].find()) {
							errorTextView = (RobotoEditText) viewsToValidate[i];

							viewsToValidate[i].requestFocus();
							errorTextView.setError(getResources().getString(
									messageIds[i]));
							return;
						}
					}

					Pattern pattern = RegexPatterns.EMAIL_ADDRESS;
					Matcher matcher = pattern.matcher(emailAddressField
							.getText().toString());
					boolean isValid = matcher.matches();
					if (!isValid) {
						emailAddressField.requestFocus();
						emailAddressField
								.setError(getString(R.string.txt_invalid_email));
						return;
					}

					// An empty hours field stops the save even after validation, with the error
					// shown on the field.
					if (notifyHoursField != null) {
						if (notifyHoursField.getText().toString().length() == 0) {
							notifyHoursField.requestFocus();
							notifyHoursField
									.setError(getString(R.string.hour_cannot_be_empty));
							return;
						}
					}
					// Update service call for Email Alert
					SyncMedicationsInfoRequestData sendMessageRequestData = new SyncMedicationsInfoRequestData(
							RequestContext.DEFAULT,
							155, false);
					// The medication list is left null; only the alert info carries the change.
					// The reply is handled under code 155 in handleResponse.
					Medications medications = new Medications();

					medications.setMedication(null);
					AlertInfo alertInfo = new AlertInfo();
					alertInfo.setActionType("Add");
					Alert alert = new Alert();
					alert.setAlertEmail(emailAddressField.getText().toString());
					alert.setNotifyAfterHours(notifyAfterHours);
					alertInfo.setAlert(alert);
					medications.setAlertInfo(alertInfo);

					sendMessageRequestData.setMedications(medications);
					showProgress();
					sendRequest(sendMessageRequestData, MedNotTakenActivity.this);

				} else {
					return;
				}
			} else {

				// Disabling sends the same request shape as enabling, with the action type set to
				// "Delete".
				SyncMedicationsInfoRequestData sendMessageRequestData = new SyncMedicationsInfoRequestData(
						RequestContext.DEFAULT, 155,
						false);
				Medications medications = new Medications();

				medications.setMedication(null);
				AlertInfo alertInfo = new AlertInfo();
				alertInfo.setActionType("Delete");
				Alert alert = new Alert();
				alert.setAlertEmail(emailAddressField.getText().toString());
				alert.setNotifyAfterHours(notifyAfterHours);
				alertInfo.setAlert(alert);
				medications.setAlertInfo(alertInfo);

				sendMessageRequestData.setMedications(medications);
				showProgress();
				sendRequest(sendMessageRequestData, MedNotTakenActivity.this);

			}
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On gaining focus, an EditText has its error cleared, and its tag text, if any, is shown
		// in the accessory bar. notifyHoursLayout is a RelativeLayout, so for it only the
		// focus-loss branch has any effect. Losing focus hides accessLayout but leaves
		// accessoryTextView's visibility unchanged.
		if (hasFocus) {
			if (v instanceof EditText) {
				((EditText) v).setError(null);
				if (v.getTag() != null) {
					accessLayout.setVisibility(View.VISIBLE);
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence) v.getTag());
				} else {
					accessLayout.setVisibility(View.GONE);
					accessoryTextView.setVisibility(View.GONE);
				}
			}
		} else {
			accessLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// attachOverlay here is paired with removeLayoutObserver in onStop, so the overlay is
		// attached again each time the screen resumes.
		attachOverlay(contentLayout, accessLayout);
	}

	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}

	@Override
	protected void onDestroy() {
		// This unregisters from SyncManager, matching the addListener call in onCreate.
		SyncManager.getInstance(this).removeListener((ResponseListener) this);
		super.onDestroy();
	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates the
	 * activity. It is used to post the delayed reload and the offline toast.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Requests the patient profile (code 111) for the session's profile ID; case 111 in
	 * handleResponse reads the e-mail contact from the reply.
	 */
	final void getProfileDetails() {
		GetPatientProfileRequestData profileRequestData = new GetPatientProfileRequestData(
				RequestContext.DEFAULT, 111,
				GazelleApplication.getInstance().getUserSession().getPatientProfileID(), true);
		sendRequest(profileRequestData, MedNotTakenActivity.this);
	}

	/**
	 * Requests the stored alert settings (code 118) with an empty Medications object and a new
	 * RequestIdentification; case 118 reads the reply.
	 */
	final void getUserPref() {
		Medications medications = new Medications();

		SyncMedicationsInfoRequestData sendMessageRequestData = new SyncMedicationsInfoRequestData(
				RequestContext.DEFAULT, 118, true);

		RequestIdentification requestIdentification = new RequestIdentification();
		sendMessageRequestData.setRequestIdentification(requestIdentification);

		sendMessageRequestData.setMedications(medications);
		sendRequest(sendMessageRequestData, MedNotTakenActivity.this);
	}

	@Override
	public final void onSyncStatusChanged(int commCode, boolean isSync) {
		// A failed sync (isSync false) unregisters the listener, hides progress and shows an
		// offline toast, and no reload is made.
		if(isSync) {
			if(commCode==1007) {
				alertSynced = true;
			}
			if(commCode==1001) {
				profileSynced = true;
			}

			// Both flags stay true once set, so this block runs each time a later successful sync
			// code arrives. Removing the listener first stops further callbacks. The reload is
			// posted to uiHandler and runs after 100 ms, so both requests go out after the
			// progress indicator is hidden.
			if(alertSynced && profileSynced) {
				SyncManager.getInstance(this).removeListener((ResponseListener) this);
				hideProgress();
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						getProfileDetails();
						getUserPref();
					}
				}, 100);

			}
		}else {
			SyncManager.getInstance(this).removeListener((ResponseListener) this);
			hideProgress();
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MedNotTakenActivity.this, "Offline mode", Toast.LENGTH_LONG).show();

				}
			});
		}
	}
MessageDialog optionDialog = null;

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {
		// Only successful results are processed. The switch matches the request codes 111, 118 and
		// 155 that this screen sends.
		if (result.isSuccess()) {
			hideProgress();
			GetPatientProfileResponseData profileResponseData = null;
			SyncMedicationsInfoResponseData syncMedicationsInfoResponse = null;
			switch (data.getCommunicationCode()) {

			case 111:
				
				profileResponseData = (GetPatientProfileResponseData) data;
				if (profileResponseData != null
						&& profileResponseData.getPatientProfile() != null) {
					Contact[] contactsList = profileResponseData
							.getPatientProfile().getContacts();

					if (contactsList != null) {
						// The first contact of type "EMAIL" fills the address field, and later
						// contacts are ignored.
						for (int i = 0; i < contactsList.length; i++) {
							String type = contactsList[i].getContactType()
									.toString();

							if (type != null) {
								if ("EMAIL".equals(type)) {
									String address = contactsList[i]
											.getContactAttrValue().toString();
									emailAddressField.setText(address);
									break;
								}
							}
						}

					}
				}
				break;
			case 118:
				syncMedicationsInfoResponse = (SyncMedicationsInfoResponseData) data;

				// The form is filled only for status STAT_GENERAL, and only when the alert has a
				// non-empty e-mail and a nonzero hour count.
				if (syncMedicationsInfoResponse.getStatus()==(StatusSyncMedicationsInfoResponse.STAT_GENERAL)) {


		
					if (syncMedicationsInfoResponse != null
							&& syncMedicationsInfoResponse.getMedications() != null
							&& syncMedicationsInfoResponse.getMedications()
									.getAlertInfo() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert().getAlertEmail() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert().getNotifyAfterHours() != 0) {
						String address =  syncMedicationsInfoResponse.getMedications()
								.getAlertInfo().getAlert().getAlertEmail();
						int hours =syncMedicationsInfoResponse.getMedications()
								.getAlertInfo().getAlert().getNotifyAfterHours();

						if (address!=null && !address.equals("") && hours !=0) {
							showNotifyAlert(address, hours);
						}
					}
					
					
				}
				break;

			case 155:

			// The default message is the disabled text. It is replaced by the success text,
			// formatted with the current e-mail, when the toggle is checked.
			String message = getString(R.string.txt_med_notify_disabled);
                syncMedicationsInfoResponse = (SyncMedicationsInfoResponseData) data;

				if (syncMedicationsInfoResponse.getStatus()==(StatusSyncMedicationsInfoResponse.STAT_GENERAL)) {

					String info = MessageFormat
							.format(getString(R.string.txt_med_notify_success),
									emailAddressField.getText().toString());
					if (emailToggle.isChecked()) {

						message = info;
					} 

					String title = getString(R.string.app_name);
					String button_txt = getString(R.string.txt_ok);
					View.OnClickListener button_listener = new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{	
							if(optionDialog != null)
							{
								optionDialog.dismiss();
								// After a successful save, pressing OK closes both the dialog and
								// this screen.
								finish();
							}
						}
					};
					optionDialog = new MessageDialog(this, message, button_txt, button_listener,0, 3);	
					optionDialog.show();
					
					

					if (syncMedicationsInfoResponse != null
							&& syncMedicationsInfoResponse.getMedications() != null
							&& syncMedicationsInfoResponse.getMedications()
									.getAlertInfo() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert().getAlertEmail() != null
							&& syncMedicationsInfoResponse.getMedications()
							.getAlertInfo().getAlert().getNotifyAfterHours() != 0) {
						String address =  syncMedicationsInfoResponse.getMedications()
								.getAlertInfo().getAlert().getAlertEmail();
						int hours =syncMedicationsInfoResponse.getMedications()
								.getAlertInfo().getAlert().getNotifyAfterHours();

						if (address!=null && !address.equals("") && hours !=0) {
							showNotifyAlert(address, hours);
							// The local alert table is cleared and then given one row with the
							// returned e-mail and hours, so it holds only the latest alert. When
							// the reply has no complete alert, the else branch just clears the
							// table.
							GazelleDatabaseHelper.getDBHelperInstance(this).deleteAllAlergyInfo();
							ContentValues cv = new ContentValues();
							cv.put("alert_email", address);
							cv.put("alert_notify_hrs", hours);
							GazelleDatabaseHelper.getDBHelperInstance(this).insertAlergyInfo(cv);
							GazelleDatabaseHelper.getDBHelperInstance(this).close();
						}
					}						
					else{
						GazelleDatabaseHelper.getDBHelperInstance(this).deleteAllAlergyInfo();						
					}
				} 
				else 
				{ 
					String title = getString(R.string.app_name);
					String button_txt = getString(R.string.txt_ok);
					View.OnClickListener button_listener = new View.OnClickListener() 
					{
						@Override
						public void onClick(View v) 
						{	
							if(optionDialog != null)
							{
								optionDialog.dismiss();
							}
						}
					};	
					// On a non-general status, the dialog shows the status's own message resource,
					// and OK only dismisses it, so the user stays on the form to retry.
					optionDialog = new MessageDialog(this, getString(syncMedicationsInfoResponse.getStatus().getMessage()), button_txt, button_listener,0, 1);	
					optionDialog.show();					
				}

				break;

			}
		}
	}
	
}
