/*
 * Handles an inactive account: the email field is prefilled from the launching intent, and Yes
 * either saves a changed email and reactivates the profile (code 182) or goes straight to the
 * registration email request (code 112). handleResponse routes each result by communication code.
 * A successful 182 leads into a 112 request, and a successful 112 shows a dialog whose button
 * finishes the activity. Failure statuses show their own message in a dialog that is only
 * dismissed. Every dialog is stored in the shared dialog field so its button listener can dismiss
 * it.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleNewRegistrationEmailRequestData;
import com.soltezo.quest.requests.UpdatePatientProfileByStatusRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleNewRegistrationEmailResponseData;
import com.soltezo.quest.responses.UpdatePatientProfileByStatusResponseData;
import com.soltezo.quest.responses.status.StatusResponseEmailConfirmation;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;

public class InActiveProfileActivity extends GazelleActivity implements
		View.OnClickListener {

	private RobotoEditText emailEditText;
	private RobotoButton noButton;
	private RobotoButton yesButton;

	/**
	 * Overwritten in onCreate by getStringExtra, so it is null when the intent has no
	 * "email_address" extra.
	 */
	private String emailAddress = "";

	private String patientProfileId = "";
	private PatientProfile patientProfile;

	/**
	 * Holds the most recently shown dialog; each button listener dismisses whatever this field
	 * holds when clicked.
	 */
	MessageDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inactiveprofile);
		setHeader(R.string.account_inactive, true, false, null);

		emailAddress = getIntent().getStringExtra("email_address");

		patientProfile = (PatientProfile) getIntent().getParcelableExtra(
				"patient_profile");
		patientProfileId = getIntent()
				.getStringExtra("patient_profile_id");

		emailEditText = (RobotoEditText) findViewById(R.id.email);
		// The filter is installed before setText, so TextView applies the 60-character limit to
		// the prefilled address as well as to typed input.
		emailEditText
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
		emailEditText.setText(emailAddress);

		noButton = (RobotoButton) findViewById(R.id.btn_inactive_no);
		yesButton = (RobotoButton) findViewById(R.id.btn_inactive_yes);
		noButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_inactive_no:
			onBackPressed();
			break;
		case R.id.btn_inactive_yes:
			// Validation, the comparison and the stored contact value below all use the
			// trimmed text.
			if (FieldValidator.isValidEmail(emailEditText.getText().toString()
					.trim())) {
				// A null original address fails this test, so it takes the else branch and
				// requests the registration email without updating the profile. An unchanged
				// address does the same.
				if (emailAddress != null
						&& !emailAddress.equals(emailEditText.getText()
								.toString().trim())) {
					showProgress();
					// Only non-empty text reaches the profile update; the progress indicator is
					// already showing at this point.
					if (emailEditText.getText() != null
							&& emailEditText.getText().toString().length() != 0) {
						// Every contact of type EMAIL gets the new address. If there is none, a
						// new EMAIL contact is appended by copying the array through a list, so
						// [PHONE] becomes [PHONE, EMAIL].
						Contact[] contact = patientProfile.getContacts();
						boolean isEmailChangeToSet = false;
						for (Contact contact2 : contact) {
							if ("EMAIL".equals(contact2.getContactType())) {
								isEmailChangeToSet = true;
								contact2.setContactAttrValue(emailEditText
										.getText().toString().trim());
							}
						}

						if (!isEmailChangeToSet) {
							Contact contact3 = new Contact();
							contact3.setContactType("EMAIL");
							contact3.setContactAttrValue(emailEditText
									.getText().toString().trim());
							ArrayList<Contact> listContact = new ArrayList<Contact>(
									Arrays.asList(patientProfile.getContacts()));
							listContact.add(contact3);
							patientProfile.setContacts(listContact
									.toArray(new Contact[listContact.size()]));
						}

						// The date of birth goes through DateUtils2.formatDate, and the result is
						// written back into patientProfile before sending.
						if (patientProfile.getDob() != null) {
							patientProfile.setDob(DateUtils2
									.formatDate(patientProfile.getDob()));
						}
						// The profile is sent with its active indicator set to "Y"; the same
						// object, already changed above, is passed with the request.
						patientProfile.setActiveInd("Y");

						// Code 182 is the key handleResponse uses to recognise this reply.
						UpdatePatientProfileByStatusRequestData data = new UpdatePatientProfileByStatusRequestData(
								RequestContext.DEFAULT, 182, patientProfile,
								patientProfileId, false);
						sendRequest(data, this);
					}
				} else {
					requestRegistrationEmail();
				}
			} else {
				// An invalid address sends nothing; the field gets focus and shows the error text.
				emailEditText.requestFocus();
				emailEditText.setError(getString(R.string.txt_invalid_email));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reached directly when the address is unchanged and after a successful 182 update; its reply
	 * arrives as code 112.
	 */
	private void requestRegistrationEmail() {
		showProgress();
		GazelleNewRegistrationEmailRequestData req = new GazelleNewRegistrationEmailRequestData(
				RequestContext.DEFAULT, 112, patientProfileId, "EC", false);
		sendRequest(req, this);
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {

		// Unsuccessful results are not handled here, so no branch below runs for them.
		if (result.isSuccess()) {
			switch (data.getCommunicationCode()) {
			case 182:
				UpdatePatientProfileByStatusResponseData updatePatientProfileByStatusResponseData = (UpdatePatientProfileByStatusResponseData) data;
				// On success the progress indicator stays visible, because
				// requestRegistrationEmail shows it again and the 112 branch hides it.
				if (updatePatientProfileByStatusResponseData != null
						&& updatePatientProfileByStatusResponseData
								.getStatus()
								.equals(StatusUpdateProfile.STAT_SUCCESS)) {

					requestRegistrationEmail();

				} else {
					// The update failed, so no registration email is requested; the dialog shows
					// the status's message resource.
					hideProgress();
					getString(R.string.app_name);
					String message = getString(updatePatientProfileByStatusResponseData
							.getStatus().getMessage());
					String buttonText = getString(R.string.txt_ok);
					View.OnClickListener negativeButtonListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					};
					dialog = new MessageDialog(this, message, buttonText,
							negativeButtonListener, 0L, 1);
					dialog.show();
				}
				break;

			case 112:
				GazelleNewRegistrationEmailResponseData response = (GazelleNewRegistrationEmailResponseData) data;
				// Progress is hidden before either branch, so both outcomes end with the indicator
				// closed.
				hideProgress();
				if (response.getStatus() == StatusResponseEmailConfirmation.STAT_SUCCESS) {
					getString(R.string.app_name);
					String message = getString(R.string.txt_account_creation_success);
					String buttonText = getString(R.string.txt_ok);
					View.OnClickListener negativeButtonListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only this success dialog closes the screen when its button is
							// pressed; the failure dialogs leave the user on the form.
							if (dialog != null) {
								dialog.dismiss();
								finish();
							}
						}
					};
					dialog = new MessageDialog(this, message, buttonText,
							negativeButtonListener, 0L, 3);
					dialog.show();
					break;
				} else {
					getString(R.string.app_name);
					String message = getString(response.getStatus()
							.getMessage());
					String buttonText = getString(R.string.txt_ok);
					View.OnClickListener negativeButtonListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					};
					dialog = new MessageDialog(this, message, buttonText,
							negativeButtonListener, 0L, 1);
					dialog.show();
					break;
				}
			}
		}
	}

	/**
	 * Back navigation, including the No button, goes through the base class's handleBack.
	 */
	@Override
	public void onBackPressed() {
		super.handleBack();
	}

}
