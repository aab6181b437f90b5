/*
 * Shows and edits the signed-in patient's personal details: first name, middle initial or name,
 * last name, date of birth, gender, address, phone and email. The form is first filled from a
 * profile passed in the intent. Depending on the SyncManager status of request 1007, the screen
 * then asks the server for a fresh profile (code 111), waits for the running sync, or switches to
 * offline. Saving validates the fields, writes them into that same profile object, marks the KBA
 * attribute as failed if anything changed, and sends an update (code 119). If the email changed,
 * an email request (code 112) follows, and its success leads to logout; otherwise the OK button
 * starts sync 1007, whose callback closes the screen with the KBA status.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleNewRegistrationEmailRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.UpdatePatientProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleNewRegistrationEmailResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.UpdatePatientProfileResponseData;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusResponseEmailConfirmation;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The activity is its own listener for field focus, touches on the gender and address fields,
 * date-of-birth label clicks, the date-picker callback, network responses and sync status changes.
 */
public class PersonalInformationActivity extends GazelleActivity implements
		View.OnFocusChangeListener, View.OnTouchListener, LabelClickListener,
		ResponseListener,ActivityCallback {
	
	/**
	 * Holds the gender error; updateGenderButtons clears this error and hides the field each time
	 * it redraws the selection.
	 */
	private RobotoEditText genderErrorField;
	MessageDialog alertDialog;
	/**
	 * Address parts kept apart from the single-line address shown in addressField. They are filled
	 * by loadProfile or by the address picker result (request 130), passed to the picker on touch,
	 * and copied into the profile by saveProfile.
	 */
	String address1, address2, city, state, zipCode;
	/**
	 * Only forwarded to the address picker; saveProfile always stores "US" as the country.
	 */
	private String country;
	private final String TAG = PersonalInformationActivity.class.getSimpleName();
	/**
	 * fieldIds copies this value when the instance is built, so the gender slot in that array
	 * holds -1 rather than a view id, and later changes here would not reach the array.
	 */
	private int genderViewId = -1;
	
	/**
	 * Index i of fieldIds, its limit table and its message table all describe the same field, so
	 * the three arrays must keep the same order and length (seven).
	 */
	int[] fieldIds = { R.id.createaccount_personal_firstname,
			R.id.createaccount_personal_lastname,
			R.id.createaccount_personal_txtdob, genderViewId,
			R.id.createaccount_personal_address,
			R.id.createaccount_personal_phone, R.id.personalinfo_emailaddress };

	/**
	 * Per-field pairs handed to FieldValidator; {-1, -1} is used for date of birth and gender. The
	 * phone pair {12, 12} equals the length of a dashed number such as 555-123-4567 (10 digits
	 * plus 2 dashes).
	 */
	int[][] fieldLimits = { { 2, 30 }, { 1, 60 },{ -1, -1 },
			{ -1, -1 }, { 3, 75 }, { 12, 12 }, { 3, 60 }, };

	int[] errorMessages = { R.string.txt_invalid_name,
			R.string.txt_invalid_lastname, R.string.txt_invalid_dob,
			R.string.txt_select_gender, R.string.txt_invalid_address,
			R.string.txt_invalid_phone, R.string.txt_invalid_email, };
	
	/**
	 * Used instead of fieldLimits when altMode is true; the only difference is the last-name pair,
	 * {1, 75} instead of {1, 60}.
	 */
	int[][] fieldLimitsAlt = { { 2, 30 },{ 1, 75 },{ -1, -1 },{ -1, -1 }, 
			{ 3, 75 }, { 12, 12 }, { 3, 60 }, };
	
	/**
	 * Used instead of errorMessages when altMode is true; only the last-name message differs.
	 */
	int[] errorMessagesAlt = { R.string.txt_invalid_name,
			R.string.txt_invalid_lastname_std, R.string.txt_invalid_dob,
			R.string.txt_select_gender,
			R.string.txt_invalid_address, R.string.txt_invalid_phone,
			R.string.txt_invalid_email, };

	/**
	 * Set in onCreate from AppConfig. It selects the alternate tables, a 30- or 1-character
	 * middle-name limit, a 75- or 60-character last-name limit, and the alternate regex error
	 * strings.
	 */
	boolean altMode = false;

	private ArrayList pendingItems = new ArrayList();
	/**
	 * Single slot holding sendBottomLayout, passed to attachOverlay only when online.
	 */
	private View sendViews[] = new View[1];

	RobotoEditText firstNameField, middleNameField, lastNameField,
			phoneField, emailField;
	private RobotoEditText addressField;
	LabelWithEditTextView dobField;
	private RobotoEditText maleButton, femaleButton;

	/**
	 * Starts as the intent's parcel, is replaced by a successful 111 response, and is changed in
	 * place and sent by saveProfile.
	 */
	PatientProfile profile = null;
	Address address = null;
	/**
	 * Set by saveProfile when any edit is detected, and read after a successful update to adjust
	 * HomeActivity.isFetchDataRequired.
	 */
	boolean profileChanged;
	/**
	 * 0 means nothing selected, 1 male, 2 female. genderSnapshot keeps the loaded value so
	 * saveProfile can detect a change.
	 */
	int gender = 0, genderSnapshot = 0;
	String dobDisplay = null;
	private String firstName, middleInitial, lastName,
			dob, genderCode;
	/**
	 * originalEmail is the loaded EMAIL contact value. saveProfile compares it with the field to
	 * set emailChanged, and the 112 request sends it as the old email.
	 */
	boolean emailChanged = false;
	String originalEmail = "";
	/**
	 * Created with the activity and used to delay validation by 10 ms and to post the offline
	 * update.
	 */
	Handler uiHandler = new Handler();
	private TextView accessoryText;
	private LinearLayout accessLayout,createLayout;
	/**
	 * True from startKbaFlow until the next 1007 sync callback, which then closes the screen
	 * instead of reloading the profile.
	 */
	boolean kbaFlowActive = false;
	/**
	 * Value of the PRS_USER_KBA_IND attribute from the last successful update response; returned
	 * to the caller as kba_passed_status.
	 */
	private String kbaStatus = "";
	private RelativeLayout sendBottomLayout;
	private ImageView sendImage;

	/**
	 * Copies a profile into the fields and the form and does nothing for null. The one-line
	 * address is built as line1, ", line2", ", city, ", "state ", zip. For example "1 Main St",
	 * "Apt 2", "Springfield", "IL", "62701" gives "1 Main St, Apt 2, Springfield, IL 62701".
	 */
	private void loadProfile(PatientProfile profile) {
		if (profile != null) {

			firstName = TextUtils.isEmpty(profile.getFirstName()) ? "" : profile
					.getFirstName().toString();
			lastName = TextUtils.isEmpty(profile.getLastName()) ? "" : profile
					.getLastName().toString();
			middleInitial = TextUtils.isEmpty(profile.getMiddleInitial()) ? ""
					: profile.getMiddleInitial().toString();
			dob = TextUtils.isEmpty(profile.getDob()) ? "" : profile.getDob()
					.toString();
			// dobDisplay is the shown form of the date, which saveProfile later compares with the
			// label text to detect a date change.
			dobDisplay = TextUtils.isEmpty(dob) ? "" : DateUtils2
					.formatDate(dob);
			genderCode = TextUtils.isEmpty(profile.getGender()) ? "" : profile
					.getGender().toString();
			StringBuffer addressBuffer = new StringBuffer();
			if (profile.getAddress() != null) {
				if (profile.getAddress().getAddressLine1() != null) {
					addressBuffer.append(profile.getAddress().getAddressLine1()
							.toString());
					address1 = profile.getAddress().getAddressLine1().toString();
				}
				if (profile.getAddress().getAddressLine2() != null) {
					this.address2 = profile.getAddress().getAddressLine2()
							.toString();
					if (profile.getAddress().getAddressLine2().toString() != null && 
							profile.getAddress().getAddressLine2().toString().length()>0)
						addressBuffer.append(", "
								+ profile.getAddress().getAddressLine2());
				}
				if (profile.getAddress().getCity() != null) {
					this.city = profile.getAddress().getCity().toString();
					addressBuffer.append(", ");
					addressBuffer.append(profile.getAddress().getCity()
							.toString() + ", ");
				}
				if (profile.getAddress().getCountry() != null)
					this.country = profile.getAddress().getCountry().toString();
				if (profile.getAddress().getStateProvince() != null) {
					this.state = profile.getAddress().getStateProvince()
							.toString();
					addressBuffer.append(profile.getAddress()
							.getStateProvince().toString()
							+ " ");
				}
				if (profile.getAddress().getZipPostal() != null) {
					this.zipCode = profile.getAddress().getZipPostal()
							.toString();
					addressBuffer.append(profile.getAddress().getZipPostal()
							.toString());
				}
			}

			// Any code other than "M", including an empty one, selects female (2), so gender is
			// never left at 0 after a load.
			if (genderCode.equals("M")) {
				gender = 1;

			} else {
					gender = 2;
			}

			genderSnapshot = gender;

			Contact[] contacts = profile.getContacts();
			String phone = "";
			if (contacts != null) {
				for (int i = 0; i < contacts.length; i++) {
					if (contacts[i] != null && contacts[i].getContactType() != null) {
						String contactType = contacts[i].getContactType()
								.toString();
						
						
						if (contacts[i].getContactAttrValue() != null) {
							if ("PHONE".equals(contactType)) {
								phone =contacts[i]
										.getContactAttrValue().toString();
								// Needs at least six characters for the substring calls;
								// "5551234567" becomes "555-123-4567", matching what
								// PhoneNumberFormatter shows while typing.
								phone = phone.substring(0, 3) + "-"
										+ phone.substring(3, 6) + "-"
										+ phone.substring(6);
								phoneField
										.setText(phone);
							} else if ("EMAIL".equals(contactType)) {
								String email = contacts[i]
										.getContactAttrValue().toString();
								emailField.setText(email);
								originalEmail = email;
							}
						}
					}
				}
			}

			firstNameField.setText(firstName);
			middleNameField.setText(middleInitial);
			lastNameField.setText(lastName);
			dobField.setLabelText(dobDisplay);
			addressField.setText(addressBuffer.toString());
			// Called last so the gender error is cleared and the loaded selection is drawn.
			updateGenderButtons();

		}

	}
	
	/**
	 * Progress stays visible until handleResponse receives code 111, which hides it and reloads
	 * the form on success.
	 */
	private void requestPatientProfile() {
			showProgress();
			GetPatientProfileRequestData requestData = new GetPatientProfileRequestData(
					RequestContext.DEFAULT, 111,
					GazelleApplication.getInstance().getUserSession()
							.getPatientProfileID(), true);
			sendRequest(requestData, this);
	}

	/**
	 * Redraws both gender controls from the gender field and clears any gender error; for 0,
	 * neither control is selected.
	 */
	private void updateGenderButtons() {
		genderErrorField.setError(null);
		genderErrorField.setVisibility(View.GONE);
		femaleButton.setError(null);

		if (gender == 0) {
			maleButton.setSelected(false);
			femaleButton.setSelected(false);
		} else if (gender == 1) {
			maleButton.setSelected(true);
			femaleButton.setSelected(false);
		} else if (gender == 2) {
			maleButton.setSelected(false);
			femaleButton.setSelected(true);
		}
	}

	/**
	 * First compares the form with the profile to decide profileChanged, then writes every form
	 * value into the profile and sends it as update request 119. Nothing happens if no profile has
	 * been loaded.
	 */
	private void saveProfile() {
		if (profile != null) {
			String phone = "";
			Contact[] contacts = profile.getContacts();
			if (contacts != null) {
				for (int i = 0; i < contacts.length; i++) {
					// The first PHONE contact is the one compared; its stored value has no dashes.
					if (contacts[i] != null && "PHONE".equals(contacts[i].getContactType())) {
						phone = contacts[i].getContactAttrValue();
						break;
					}
				}
			}
			// Dashes are removed so "555-123-4567" compares equal to a stored "5551234567".
			String currentPhone = phoneField.getText().toString().replace("-", "").trim();
			if (!firstNameField.getText().toString()
					.equals(profile.getFirstName())
					|| !middleNameField.getText().toString()
							.equals(profile.getMiddleInitial())
					|| !lastNameField.getText().toString()
							.equals(profile.getLastName())
					|| !phone.equals(currentPhone)) {
				profileChanged = true;
			}
			// Both sides are in display form: dobDisplay from loadProfile and the label set by
			// loadProfile or onDateSelected.
			if (!dobDisplay.equals(this.dobField.getLabel().toString())) {
				profileChanged = true;
			}

			if (genderSnapshot != gender) {
				profileChanged = true;
			}

			Address address = profile.getAddress();
			if (address != null) {

				// Only parts present in the stored address are compared against the values from
				// loadProfile or the address picker.
				if ((address.getAddressLine1() != null && !this.address1
						.equals(address.getAddressLine1()))
						|| (address.getAddressLine2() != null && !this.address2
								.equals(address.getAddressLine2()))
						|| (address.getCity() != null && !this.city
								.equals(address.getCity()))
						|| (address.getZipPostal() != null && !this.zipCode
								.equals(address.getZipPostal()))
						|| (address.getStateProvince() != null && !this.state
								.equals(address.getStateProvince()))) {
					profileChanged = true;
				}
			} else {
				// A profile without an address counts as changed and gets an empty Address, so the
				// setters below have a target.
				profileChanged = true;
				profile.setAddress(new Address());
			}
			// Existing attributes keep their order, and any PRS_USER_KBA_IND entry gets the value
			// "KBA Failed". If there was none, a new active one is appended. For example, [A, KBA]
			// becomes [A, KBA failed], and [A] becomes [A, new KBA failed].
			if (profileChanged) {
				// Changed profile data marks the KBA check as failed
				List<ExtendedAttributes> items = new ArrayList<ExtendedAttributes>();
				ExtendedAttributes[] atrributes = profile.getExtAttribs();
				boolean updateflag = false;
				if (atrributes != null && atrributes.length > 0) {
					for (int i = 0; i < atrributes.length; i++) {
						if (atrributes[i].getExtendedAttributeType().equals(
								"PRS_USER_KBA_IND")) {
							atrributes[i].setExtendedAttributeValue("KBA Failed");
							updateflag = true;
						}
						items.add(atrributes[i]);
					}
				}
				if (updateflag == false) {

					{
						ExtendedAttributes attribute = new ExtendedAttributes();
						attribute.setActiveInd("Y");
						attribute.setExtendedAttributeId(null);
						attribute.setExtendedAttributeName("PRS_USER_KBA_IND");
						attribute.setExtendedAttributeType("PRS_USER_KBA_IND");
						attribute.setExtendedAttributeValue("KBA Failed");
						items.add(attribute);
					}
				}
				profile.setExtAttribs(items
						.toArray(new ExtendedAttributes[items.size()]));

			}

			// Form values overwrite the profile even when nothing changed, and the country is
			// always set to US.
			profile.setFirstName(firstNameField.getText().toString());
			profile.setMiddleInitial(middleNameField.getText().toString());
			profile.setLastName(lastNameField.getText().toString());
			profile.getAddress().setAddressLine1(address1);
			profile.getAddress().setAddressLine2(address2);
			profile.getAddress().setCity(city);
			profile.getAddress().setCountry("US");
			profile.getAddress().setCountryAbbrev("US");
			profile.getAddress().setStateProvince(state);
			profile.getAddress().setZipPostal(zipCode);

			String profileDob = DateUtils2.formatDate(this.dobField
					.getLabel().toString());
			profile.setDob(profileDob);
			// Any value other than 1, including 0, is saved as "F".
			if (gender == 1) {
				profile.setGender("M");
			} else {
				profile.setGender("F");
			}
			contacts = profile.getContacts();
			if (contacts != null) {
				for (int i = 0; i < contacts.length; i++) {
					if (contacts[i] != null && contacts[i].getContactType() != null) {
						String contactType = contacts[i].getContactType()
								.toString();
						if (contactType != null) {
							// Every PHONE contact gets the digits without dashes, and every EMAIL
							// contact gets the field text; no contact is created when one is
							// missing.
							if ("PHONE".equals(contactType)) {
								contacts[i].setContactAttrValue(phoneField
										.getText().toString().replace("-", ""));
							} else if ("EMAIL".equals(contactType)) {

								contacts[i].setContactAttrValue(emailField
										.getText().toString());
							}
						}
					}
				}
			}
			// Only recorded here; after a successful 119 response it decides whether the email
			// request 112 follows.
			if (!originalEmail.equals(this.emailField.getText().toString())) {
				emailChanged = true;
			}

			StringBuffer addressBuffer = new StringBuffer();
			if (profile.getAddress() != null) {
				if (profile.getAddress().getAddressLine1() != null) {
					addressBuffer.append(profile.getAddress().getAddressLine1()
							.toString());
				}
				if (profile.getAddress().getAddressLine2() != null && 
						profile.getAddress().getAddressLine2().toString().length()>0) {
					addressBuffer.append(", "
							+ profile.getAddress().getAddressLine2());
				}
				addressBuffer.append(", ");
				if (profile.getAddress().getCity() != null) {
					addressBuffer.append(profile.getAddress().getCity()
							.toString() + ", ");
				}
				if (profile.getAddress().getStateProvince() != null) {
					addressBuffer.append(profile.getAddress()
							.getStateProvince().toString()
							+ " ");
				}
				if (profile.getAddress().getZipPostal() != null) {
					addressBuffer.append(profile.getAddress().getZipPostal()
							.toString());
				}

				// The changed profile is sent; handleResponse case 119 hides progress or chains
				// the email request.
				UpdatePatientProfileRequestData requestData = new UpdatePatientProfileRequestData(
						RequestContext.DEFAULT,
						119,
						profile,
						GazelleApplication.getInstance().getUserSession()
								.getPatientProfileID(), false);
				showProgress();
				this.sendRequest(requestData, this);
			}
		}
	}

	// Validates the form fields, then saves the profile
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		
		// Runs the checks 10 ms later on uiHandler. If FieldValidator reports an invalid field,
		// nothing else happens. Then the four regex checks run in order, then the middle-name
		// length rule, and only when all pass is saveProfile called.
		@Override
		public void onClick(View v) {
			uiHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// altMode picks the alternate messages and limits, which must stay
					// index-aligned with fieldIds.
					View view = FieldValidator.findInvalidField(
							PersonalInformationActivity.this, fieldIds,
							altMode ? errorMessagesAlt : errorMessages,
							altMode ? fieldLimitsAlt : fieldLimits);
					if (view == null) {

						View[] regExFields = { firstNameField, middleNameField,
								lastNameField, emailField };

						Matcher[] regExMatchers = {
								RegexPatterns.NAME.matcher(firstNameField
										.getText().toString()),
								RegexPatterns.LETTERS.matcher(middleNameField
										.getText().toString()),
								RegexPatterns.LETTERS.matcher(lastNameField
										.getText().toString()),
								RegexPatterns.EMAIL.matcher(emailField.getText()
										.toString()), };

						int errorStrings[] = { R.string.txt_invalid_name,
								R.string.txt_invalid_initial,
								R.string.txt_invalid_lastname,
								R.string.txt_invalid_email };
						
						int errorStringsAlt[] = { R.string.txt_invalid_name,
								R.string.txt_invalid_middle_name,
								R.string.txt_invalid_lastname_std,
								R.string.txt_invalid_email };

						for (int i = 0; i < regExFields.length; i++) {
							// A match anywhere in the text marks the field invalid. The first such
							// field gets focus and its error, and the save stops.
							if (regExMatchers[i].find()) {
								regExFields[i].requestFocus();
								((RobotoEditText) regExFields[i]).setError(getResources()
										.getString(altMode ? errorStringsAlt[i] : errorStrings[i]));
								return;
							}
						}
						
						// Without altMode, a two-letter value such as "AB" is over 1 and shows
						// txt_invalid_initial. In altMode, only more than 30 characters fails.
						if(middleNameField.getText() != null &&  middleNameField.getText().length() > 0) {
							if(altMode && middleNameField.getText().length() > 30) {
								middleNameField.setError(getString(R.string.txt_invalid_middle_name));
								return;
							} else if(!altMode && middleNameField.getText().length() > 1) {
								middleNameField.setError(getString(R.string.txt_invalid_initial));
								return;
							}
						}

						saveProfile();
					}

				}
			}, 10);

		}
	};

	/**
	 * The flag must be set before the sync starts, because onSyncStatusChanged checks it to close
	 * the screen with the KBA result.
	 */
	private void startKbaFlow() {
		// flag indicating start of KBA flow
		kbaFlowActive = true;
		showProgress();
		SyncManager syncManager = SyncManager.getInstance(this);
		syncManager.requestSync(1007,
				offlineRequested);
		syncManager.addListener(this);
		syncManager.start();

	}

	/**
	 * Request 130 is the address picker. On success it stores the returned parts and rebuilds the
	 * one-line address the same way loadProfile does; a cancelled pick leaves everything
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 130:
			if (resultCode == Activity.RESULT_OK && data != null) {
				address1 = data.getStringExtra("address1");
				address2 = data.getStringExtra("address2");
				state = data.getStringExtra("state");
				city = data.getStringExtra("city");
				zipCode = data.getStringExtra("zipcode");
				StringBuffer addressBuffer = new StringBuffer();
				addressBuffer.append(address1);
				if (address2 != null && address2.length() > 0)
					addressBuffer.append(", " + address2);
				addressBuffer.append(", ").append(city + ", ")
						.append(state + " ").append(zipCode);
				addressField.setText(addressBuffer.toString());
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The views must be looked up before loadProfile, which writes into them. altMode must be read
	 * before the length filters are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_information);
		// The layout is shared with Talrovio's screen of this name: this screen shows its own half.
		findViewById(R.id.llyTalrovioPersonalInfo).setVisibility(View.GONE);
		findViewById(R.id.llyGazellePersonalInfo).setVisibility(View.VISIBLE);
		setHeader(R.string.txt_personal_info, true, false, getString(R.string.txt_save));
		altMode = AppConfig.getInstance().isAltMode(this);
		
		sendBottomLayout = (RelativeLayout) findViewById(R.id.sendBottomLayout);
		// The send bar is hidden whenever offline is either requested or current.
		this.updateOfflineState(this.isOffline);
		if(this.offlineRequested || this.isOffline) {
			this.sendBottomLayout.setVisibility(View.GONE);
		} else {
			this.sendBottomLayout.setVisibility(View.VISIBLE);
		}
		// When HomeActivity needs fresh data, it is also asked to refresh when the user comes
		// back.
		if (HomeActivity.isFetchDataRequired) {
			HomeActivity.refreshOnReturn = true;
		}
		middleNameField = (RobotoEditText) findViewById(R.id.createaccount_personal_middlename);
		emailField = (RobotoEditText)  findViewById(R.id.personalinfo_emailaddress);
		dobField = (LabelWithEditTextView)  findViewById(R.id.personalinfo_dob);
		dobField.clearFocus();
		dobField.setCallback(this);
		accessoryText = (TextView)  findViewById(R.id.personalinfo_accessoryTxtView);
		accessLayout = (LinearLayout) findViewById(R.id.personalinfo_accessLayout);
		
		createLayout = (LinearLayout) findViewById(R.id.linCreatePersonAccountLayout);
		middleNameField.setHint(Html
				.fromHtml(getString(R.string.txt_middle_initial)));
		genderErrorField = (RobotoEditText) findViewById(R.id.dummyErrorGender);
		addressField = (RobotoEditText)  findViewById(R.id.createaccount_personal_address);
		maleButton = (RobotoEditText)  findViewById(R.id.createaccount_personal_btnmale);
		femaleButton = (RobotoEditText)  findViewById(R.id.createaccount_personal_btnfemale);
		firstNameField = (RobotoEditText) findViewById(R.id.createaccount_personal_firstname);
		lastNameField = (RobotoEditText) findViewById(R.id.createaccount_personal_lastname);
		phoneField = (RobotoEditText) findViewById(R.id.createaccount_personal_phone);
		
		sendViews[0] = sendBottomLayout;
		
		sendImage = (ImageView) findViewById(R.id.sendPersonalInfoBtn);

		// Filter lengths match the upper limits in the tables: first name 30, middle 30 or 1, last
		// name 75 or 60 depending on altMode.
		firstNameField
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						30) });
		middleNameField
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						altMode ? 30 : 1) });
		lastNameField
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						altMode ? 75 : 60) });
		phoneField
				.addTextChangedListener(new PhoneNumberFormatter(phoneField));

		maleButton.setOnTouchListener(this);
		femaleButton.setOnTouchListener(this);
		addressField.setOnTouchListener(this);
		firstNameField.setOnFocusChangeListener(this);
		middleNameField.setOnFocusChangeListener(this);
		lastNameField.setOnFocusChangeListener(this);
		phoneField.setOnFocusChangeListener(this);
		emailField.setOnFocusChangeListener(this);
		this.setPositiveButtonListener(saveClickListener);

		// May be null, in which case loadProfile leaves the form empty until a 111 response
		// arrives.
		profile = getIntent().getParcelableExtra(
				"personal_info");

		loadProfile(profile);
		addressField.setOnTouchListener(this);
		
		// Status 0 fetches the profile now, and 2 switches to offline. With 1, the screen waits
		// for the sync callback behind a progress dialog; cancelling it unregisters the listener
		// and closes the screen.
		if(SyncManager.getInstance(PersonalInformationActivity.this).getStatus(1007) == 0) {
			requestPatientProfile();
		} else if(SyncManager.getInstance(PersonalInformationActivity.this).getStatus(1007) == 2) {
			updateOfflineState(true);
		} else if(SyncManager.getInstance(PersonalInformationActivity.this).getStatus(1007) == 1) {
			SyncManager.getInstance(PersonalInformationActivity.this).addListener(PersonalInformationActivity.this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					hideProgress();
					SyncManager.getInstance(PersonalInformationActivity.this).removeListener(PersonalInformationActivity.this);
					finish();
				}
			});
		}
		
		// Opens EmailFaxActivity to share item 100 with the fax flag off.
		sendImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Intent sendIntent = new Intent(
						PersonalInformationActivity.this,
						EmailFaxActivity.class);
				sendIntent.putExtra("share_item",
						100);
				sendIntent.putExtra("share_item_ii_fax_flag", false);
				startActivity(sendIntent);
			}
		});

		if(offlineRequested || isOffline) {
			firstNameField.setCursorVisible(false);
		}
		// Each of the three name fields gets its own watcher, bound to that field.
		firstNameField.addTextChangedListener(new ClearErrorWatcher(firstNameField));
		middleNameField.addTextChangedListener(new ClearErrorWatcher(middleNameField));
		lastNameField.addTextChangedListener(new ClearErrorWatcher(lastNameField));
	}

	/**
	 * On focus, the edit field's tag, if any, is shown as helper text, and an untagged field hides
	 * it. Losing focus leaves the helper text unchanged.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && v instanceof EditText) {
			if (v.getTag() != null) {
				accessoryText.setVisibility(View.VISIBLE);
				accessoryText.setText((CharSequence) v.getTag());
			} else {
				accessoryText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The gender controls are redrawn on every resume. The send views join the overlay only when
	 * online.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateGenderButtons();
		if(offlineRequested || isOffline) {
			attachOverlay(createLayout,accessLayout);
		} else {
			attachOverlay(createLayout,accessLayout,sendViews);
		}
	
	}

	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}

	/**
	 * Unregisters from SyncManager, which holds this activity as a listener after onCreate (status
	 * 1) or startKbaFlow.
	 */
	@Override
	protected void onDestroy() {
		SyncManager.getInstance(this).removeListener(this);
		super.onDestroy();
	}

	/**
	 * Gender is set on any touch event, while the address picker opens only on ACTION_UP.
	 * Returning true consumes every event, so these fields skip their default touch handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.createaccount_personal_btnmale: {
			gender = 1;
			updateGenderButtons();
			break;
		}
		case R.id.createaccount_personal_btnfemale: {
			gender = 2;
			updateGenderButtons();
			break;
		}

		case R.id.createaccount_personal_address: {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				addressField.setError(null);
				Intent createAccountIntent = new Intent(
						PersonalInformationActivity.this,
						CreateAccountLocationActivity.class);
				createAccountIntent.putExtra("Personal_Information",
						getString(R.string.txt_personal_info));
				Bundle bundle = new Bundle();
				// The picker receives the current parts under the same keys that onActivityResult
				// reads back, plus country and dtp_alert_req.
				bundle.putString("address1", address1);
				bundle.putString("address2", address2);
				bundle.putString("city", city);
				bundle.putString("country", country);
				bundle.putString("state", state);
				bundle.putString("zipcode", zipCode);
				bundle.putBoolean("dtp_alert_req",true);
				createAccountIntent.putExtras(bundle);
				startActivityForResult(createAccountIntent, 130);
			}
			break;
		}
		}
		return true;
	}

	@Override
	public void onLabelClick(LabelWithEditTextView dobField) {
		switch (dobField.getId()) {
		case R.id.personalinfo_dob: {
			// Detach the callback briefly so the picker is not opened twice
			this.dobField.setCallback((LabelClickListener) null);
			(new Handler()).postDelayed(new Runnable() {
				
				@Override
				public void run() {
					PersonalInformationActivity.this.dobField.setCallback(PersonalInformationActivity.this);
				}
			}, 1000);
			
			String dobTitle = getString(R.string.txt_dob);
			// The current label is passed as the starting date; the chosen date comes back through
			// onDateSelected.
			DatePickerHelper.show(this, this.dobField, this.dobField.getLabel()
					.toString(), this);
			accessoryText.setVisibility(View.GONE);
			break;
		}
		}

	}

	/**
	 * The label takes the chosen date first, and the save button is re-enabled in case an earlier
	 * under-13 pick disabled it. A future date shows a message and restores the profile's date
	 * when one exists. An age under 13 disables saving and shows a dialog; an age from 13 to 17
	 * only warns. For example, a date ten years back gives age 10 and blocks saving.
	 */
	@Override
	public void onDateSelected(View dtPicker, String date) {

		Date dtpdate = DateUtils2.parseDate(date);
		this.dobField.setText("");
		Date aDob = new Date(date);
		Date today = new Date();
		this.dobField.setText("");
		this.setPositiveEnabled(true);
		this.dobField.setLabelText(date);

		if (dtpdate.after(today)) {

			final String message = getString(R.string.txt_invalid_date);
			alertDialog = new MessageDialog(this, message, null, null, 5000,
					5);
			
			alertDialog.show();
			if(this.profile.getDob() != null)
				this.dobField.setLabelText(DateUtils2.formatDate(
					this.profile.getDob().toString()));
		} else if (DateUtils2.getAge(aDob, today) < 13) {
			this.dobField.requestFocus();
			this.setPositiveEnabled(false);
			String title = getString(R.string.app_name);
			final String message = getString(R.string.txt_under13_error);
			final String positive = getString(R.string.txt_ok);

			View.OnClickListener okClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (alertDialog != null) {
						alertDialog.dismiss();
					}
				}
			};
			
			alertDialog = new MessageDialog(this, message, positive, okClickListener, 0,
					4);

			alertDialog.show();
		} else if(DateUtils2.getAge(aDob, today) < 18) {
			final String message = getString(R.string.txt_under18_warning);
			alertDialog = new MessageDialog(this, message, null, null, 5000,
					5);
			
			alertDialog.show();
		}
	}
	
	/**
	 * Only successful results are handled: 111 reloads the form, 119 finishes a save, and 112
	 * confirms an email change.
	 */
	@Override
	public void handleResponse(ServiceResult result, BaseResponseData data) {
		if (result.isSuccess()) {
			switch (data.getCommunicationCode()) {
			case 111: {
				GetPatientProfileResponseData response = (GetPatientProfileResponseData) data;
				hideProgress();
				// A non-success status leaves the form as it was, with progress hidden.
				if (response.getStatus() == StatusGetPatientProfile.SUCCESS) {
					profile = response.getPatientProfile();
					loadProfile(response.getPatientProfile());
				}
				break;
			}
			case 119: {
				if (data.getCommunicationCode() == 119) {

					UpdatePatientProfileResponseData response = (UpdatePatientProfileResponseData) data;
					if (response.getStatus()  == StatusUpdateProfile.STAT_SUCCESS) {
						// If the flag is true, it becomes false when the profile changed and stays
						// true otherwise; a false flag stays false.
						if (HomeActivity.isFetchDataRequired) {
							HomeActivity.isFetchDataRequired = (profileChanged) ? false
									: true;
						}
						// Progress stays visible, because the 112 response hides it. The "UE"
						// request carries the old email.
						if(emailChanged) {
							RequestContext requestContext = RequestContext.DEFAULT;
							String patientProfileID = GazelleApplication.getInstance()
									.getUserSession().getPatientProfileID();
							GazelleNewRegistrationEmailRequestData emailRequestData = new GazelleNewRegistrationEmailRequestData(
									requestContext,
									112,
									patientProfileID,
									"UE",false);
							emailRequestData.setOldEmail(originalEmail);
							sendRequest(emailRequestData, this);
						} else {
							hideProgress();
							if (response != null
									&& response.getPatientProfile() != null) {
								if (response.getPatientProfile().getAddress() != null) {
									String zip = response.getPatientProfile()
											.getAddress().getStateProvince();
									GazelleApplication.getInstance().setAccessToken(zip);
								}
								ExtendedAttributes[] atrributes = response
										.getPatientProfile().getExtAttribs();
								// The last PRS_USER_KBA_IND entry wins and is later returned as
								// the result.
								if (atrributes != null && atrributes.length > 0) {
									for (int i = 0; i < atrributes.length; i++) {
										if (atrributes[i].getExtendedAttributeType()
												.equals("PRS_USER_KBA_IND")) {
											kbaStatus = atrributes[i]
													.getExtendedAttributeValue();
										}
									}

								}
							}

							String title = getString(R.string.app_name);
							final String message = getString(R.string.stat_updatesecurityprofile_success);
							final String positive = getString(R.string.txt_ok);

							View.OnClickListener okClickListener = new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (alertDialog != null) {
										alertDialog.dismiss();
									// Dismissing the success dialog starts sync 1007, whose
									// callback closes the screen.
									startKbaFlow();
									}
								}
							};
							alertDialog = new MessageDialog(this, message,
									positive, okClickListener, 0,
									3);

							alertDialog.show();
						}
					} else {
						hideProgress();

						String title = getString(R.string.app_name);
						// The error text comes from the response status's own message id.
						final String message = getString(response.getStatus().getMessage());
						final String positive = getString(R.string.txt_ok);

						View.OnClickListener okClickListener = new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (alertDialog != null) {
									alertDialog.dismiss();
								}
							}
						};

						alertDialog = new MessageDialog(this, message,
								positive, okClickListener, 0,
								1);

						alertDialog.show();
					}
				}
				break;
			}
			case 112: {
				GazelleNewRegistrationEmailResponseData response = (GazelleNewRegistrationEmailResponseData) data;
				// Pressing OK logs out. emailChanged is reset so a later save does not resend the
				// request.
				if (response.getStatus() == StatusResponseEmailConfirmation.STAT_SUCCESS) {
					hideProgress();
					String title = getString(R.string.app_name);
					final String message = getString(R.string.txt_email_update_success);

					final String positive = getString(R.string.txt_ok);

					View.OnClickListener okClickListener = new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (alertDialog != null) {
								alertDialog.dismiss();
								logout();
							}
						}
					};
					
					alertDialog = new MessageDialog(this, message,
							positive, okClickListener, 0,
							3);

					alertDialog.show();
					emailChanged = false;
				} else {
					hideProgress();
					String title = getString(R.string.app_name);
					final String message = getString(response
							.getStatus().getMessage());

					final String positive = getString(R.string.txt_ok);

					View.OnClickListener okClickListener = new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (alertDialog != null) {
								alertDialog.dismiss();
							}
						}
					};
					alertDialog = new MessageDialog(this, message,
							positive, okClickListener, 0,
							1);

					alertDialog.show();

				}
				break;
			}
			}
		}
	}

	/**
	 * Only request 1007 is handled. In the KBA flow, the third notification count is cleared and
	 * KBA is marked passed whatever the success value. Then the stored kbaStatus is returned and
	 * the screen closes. Otherwise, success reloads the profile, and failure switches to offline
	 * through uiHandler.
	 */
	@Override
	public void onSyncStatusChanged(int requestCode, boolean success) {
		if(requestCode == 1007) {
			if(kbaFlowActive) {
				kbaFlowActive = false;
				int notifications[] = getNotificationCounts() ;
				notifications[2] = 0;
				setNotificationCounts(notifications);
				AppConfig.getInstance().setKbaPassed(this, true);
				Intent intent = new Intent();
				intent.putExtra("kba_passed_status", kbaStatus);
				setResult(RESULT_OK, intent);
				finish();
				return;
			}
			if(success) {
				hideProgress();
				this.requestPatientProfile();
			} else {
				hideProgress();
				this.uiHandler.post(new Runnable() {
					
					@Override
					public void run() {
						updateOfflineState(true);
					}
				});
			}
		}
		
	}
}
