/*
 * Adds or edits one emergency contact and sends it to the server. onCreate either fills the form
 * from an EmergencyContact passed in the intent and marks it "Update", or starts a blank contact
 * marked "Add". The save button runs validateNameLengths and then validateContactFields, copies
 * the form into the shared contact field and sends it as an EmergencyContactsRequestData with
 * communication code 179. The delete button asks for confirmation and then sends a copy of the
 * contact marked "Delete". handleResponse handles the code-179 reply: on the success status it
 * hands the server's contact list back to the caller and finishes, and on any other status it
 * shows that status's message.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.EmergencyContact;
import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.EmergencyContactsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.status.StatusEmergencyContactsRequest;
import com.soltezo.quest.util.LengthValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

public class EmergencyContactDetailsActivity extends GazelleActivity implements
		View.OnClickListener, View.OnFocusChangeListener, ToggleListener {

	/**
	 * Parallel arrays that validateNameLengths reads together. Entry i gives the length pair for
	 * LengthValidator, the error string and the field id, so index 0 is the first name and index 1
	 * is the last name, each with limits 1 and 32.
	 */
	int[][] lengthLimits = { { 1, 32 }, { 1, 32 } };
	int[] errorMessageIds = { R.string.txt_invalid_firstname_contact,
			R.string.txt_invalid_lastname_m };
	int[] fieldIds = { R.id.othercontact_firstname,
			R.id.othercontact_lastname };

	RobotoEditText firstNameEdit, lastNameEdit, relationshipEdit,
			homePhoneEdit, businessPhoneEdit, mobilePhoneEdit, 
			directAddressEdit, emailEdit;

	CustomToggleButtonView primaryContactToggle;
	private CustomToggleButtonView careGiverToggle;

	RobotoEditText notesEditText;

	/**
	 * The record being added or edited. onCreate creates or unparcels it, onToggle writes its
	 * primary flag, the save listener copies the form into it, and deleteEmergencyContact reads
	 * its code, name and caregiver data.
	 */
	EmergencyContact contact;

	ConfirmDialog confirmDialog;
	MessageDialog messageDialog;

	/**
	 * These work as a one-of-three choice of primary phone. onClick selects one and clears the
	 * other two, and the save listener copies each button's selection into its telephone's primary
	 * flag.
	 */
	RobotoButton homePhoneButton, businessPhoneButton, mobilePhoneButton;

	/**
	 * Read from the key_emergency_is_primary extra. When true, the primary-contact toggle starts
	 * disabled and is turned back on only when the edited contact is itself the primary contact.
	 */
	private boolean isPrimary;
	private RobotoButton deleteButton;

	private RelativeLayout careGiverLayout;

	/**
	 * Holds this activity so the anonymous save listener can pass it to the database helper.
	 */
	Context context;

	// keyboard variables
	private LinearLayout contentLayout;
	/**
	 * Accessory bar that onFocusChange shows while an edit field has focus, with accessTxtView
	 * showing that field's tag.
	 */
	private LinearLayout accessLay;
	private TextView accessTxtView;
	
	/**
	 * Touch-locked in onCreate when the screen opens offline or an offline state has been
	 * requested.
	 */
	private CustomScrollView scrollView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_emergency_contact);
		boolean isOffline = getIntent().getBooleanExtra(
				"offline_flag", false);
		context = this;
		// Hidden by default and made visible only in the edit branch below.
		deleteButton = (RobotoButton) findViewById(R.id.btnDeleteEmergContact);
		deleteButton.setVisibility(View.GONE);
		
		careGiverToggle = (CustomToggleButtonView) findViewById(R.id.toggleIsCareGiverEmergency);
		firstNameEdit = (RobotoEditText) findViewById(R.id.othercontact_firstname);
		lastNameEdit = (RobotoEditText) findViewById(R.id.othercontact_lastname);
		relationshipEdit = (RobotoEditText) findViewById(R.id.othercontact_relation);
		homePhoneEdit = (RobotoEditText) findViewById(R.id.othercontact_phone_home);
		businessPhoneEdit = (RobotoEditText) findViewById(R.id.othercontact_phone_business);
		mobilePhoneEdit = (RobotoEditText) findViewById(R.id.othercontact_phone_mobile);
		directAddressEdit = (RobotoEditText) findViewById(R.id.othercontact_directaddress);
		emailEdit = (RobotoEditText) findViewById(R.id.othercontact_emailaddress);
		homePhoneButton = (RobotoButton) findViewById(R.id.homePhone);
		businessPhoneButton = (RobotoButton) findViewById(R.id.businessPhone);
		mobilePhoneButton = (RobotoButton) findViewById(R.id.mobilePhone);
		primaryContactToggle = (CustomToggleButtonView) findViewById(R.id.togglePrimaryContact);
		notesEditText = (RobotoEditText) findViewById(R.id.emergency_contacts_notes);
		careGiverLayout = (RelativeLayout) findViewById(R.id.isCareGiverLayoutEmergency);

		// keyboard views
		contentLayout = (LinearLayout) findViewById(R.id.emergencyContentLayout);
		accessTxtView = (TextView) findViewById(R.id.emergency_accessoryTxtView);
		accessLay = (LinearLayout) findViewById(R.id.emergency_accessLayout);
		scrollView = (CustomScrollView) findViewById(R.id.customEmergencyContact);

		if (getIntent() != null) {
			isPrimary = getIntent().getBooleanExtra("key_emergency_is_primary",
					false);
		}
		// Inside this branch setToggleEnabled(!isPrimary) is setToggleEnabled(false), so the
		// primary toggle cannot be changed unless the edit branch turns it back on.
		if (isPrimary) {
			primaryContactToggle.setToggleEnabled(!isPrimary);
		}

		// Whether the key_emergency_contact extra is present decides between edit mode and add
		// mode.
		if (getIntent().hasExtra("key_emergency_contact")) {
			setHeaderWithTitle(getString(R.string.txt_edit_contact), false,
					getString(R.string.txt_save));
			contact = ((EmergencyContact) getIntent().getParcelableExtra(
					"key_emergency_contact"));
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
			contact.setActionType("Update");

			if (contact != null) {
				if (contact.getPersonName() != null) {
					firstNameEdit.setText(contact.getPersonName()
							.getGivenName());
					lastNameEdit.setText(contact.getPersonName().getSurName());
				}
				relationshipEdit.setText(contact.getRelationship());
				// Each telephone fills the field whose type matches Home, Cell or Business,
				// compared without regard to case. A null entry or a null type is skipped, other
				// types are ignored, and a later entry of the same type overwrites the field. A
				// primary phone gets its button selected in white text and the hints for that
				// button.
				HealthRecordMsgContactTelephone[] telephones = contact
						.getTelephone();
				if (telephones != null) {
					for (HealthRecordMsgContactTelephone phoneNumber : telephones) {
						if (phoneNumber != null
								&& phoneNumber.getPhoneType() != null) {
							// Home Phone
							if ("Home"
									.equalsIgnoreCase(phoneNumber
											.getPhoneType())) {
								String phone = phoneNumber.getPhoneNumber();
								// Phones are stored as bare digits and shown as 3-3-rest, e.g.
								// "5551234567" becomes "555-123-4567". A value under six characters
								// is shown as stored.
								String mappedPhone = (phone.length() < 6) ? phone : phone.substring(0, 3)
										+ "-" + phone.substring(3, 6) + "-"
										+ phone.substring(6);
								homePhoneEdit.setText(mappedPhone);
								if (phoneNumber.isPrimaryPhone()) {
									homePhoneButton.setSelected(true);
									homePhoneButton.setTextColor(Color.WHITE);
									applyHomeHints();
								}
							}

							// Mobile Phone
							if ("Cell"
									.equalsIgnoreCase(phoneNumber
											.getPhoneType())) {
								String phone = phoneNumber.getPhoneNumber();
								String mappedPhone = (phone.length() < 6) ? phone : phone.substring(0, 3)
										+ "-" + phone.substring(3, 6) + "-"
										+ phone.substring(6);
								mobilePhoneEdit.setText(mappedPhone);
								if (phoneNumber.isPrimaryPhone()) {
									mobilePhoneButton.setSelected(true);
									mobilePhoneButton.setTextColor(Color.WHITE);
									applyMobileHints();
								}
							}

							// Business Phone
							if ("Business"
									.equalsIgnoreCase(phoneNumber
											.getPhoneType())) {
								String phone = phoneNumber.getPhoneNumber();
								String mappedPhone = (phone.length() < 6) ? phone : phone.substring(0, 3)
										+ "-" + phone.substring(3, 6) + "-"
										+ phone.substring(6);
								businessPhoneEdit.setText(mappedPhone);
								if (phoneNumber.isPrimaryPhone()) {
									businessPhoneButton.setSelected(true);
									businessPhoneButton.setTextColor(Color.WHITE);
									applyBusinessHints();
								}

							}

						}
					}
				}
			}

			// Lets the current primary contact switch its own flag off even though isPrimary
			// disabled the toggle above.
			if (isPrimary && contact.isPrimaryContactPerson()) {
				primaryContactToggle.setToggleEnabled(true);
			}
			primaryContactToggle.setChecked(contact.isPrimaryContactPerson());
			directAddressEdit.setText(contact.getDirectAddress());
			emailEdit.setText(contact.getEmailAddress());
			notesEditText.setText(contact.getNotes());
			// The caregiver state is shown, but the toggle stays read-only on this screen.
			careGiverToggle.setChecked(contact.isHeACaregiver());
			careGiverToggle.setToggleEnabled(false);
		} else {
			setHeaderWithTitle(getString(R.string.txt_add_emergency_contact),
					false, getString(R.string.txt_save));
			// A new contact starts with the home phone as primary, so validateContactFields
			// requires a home number unless the user picks another button.
			homePhoneButton.setSelected(true);
			homePhoneButton.setTextColor(Color.WHITE);
			deleteButton.setVisibility(View.GONE);
			contact = new EmergencyContact();
			contact.setActionType("Add");
			if (RegexPatterns.isCaregiverSupported) {
				boolean caregiverAllowed = RegexPatterns.isCaregiverAllowed;
			}
			careGiverToggle.setChecked(false);
			careGiverToggle.setToggleEnabled(false);
			careGiverLayout.setVisibility(View.GONE);
		}

		// Added after the setText calls above, so these formatters react only to later text
		// changes, not to the loaded values.
		homePhoneEdit.addTextChangedListener(new PhoneNumberFormatter(
				homePhoneEdit));
		businessPhoneEdit.addTextChangedListener(new PhoneNumberFormatter(
				businessPhoneEdit));
		mobilePhoneEdit.addTextChangedListener(new PhoneNumberFormatter(
				mobilePhoneEdit));

		homePhoneButton.setOnClickListener(this);
		businessPhoneButton.setOnClickListener(this);
		mobilePhoneButton.setOnClickListener(this);
		primaryContactToggle.setStateListener(this);
		// Input caps: email 60, first and last name 32 (the same as the upper bound in
		// lengthLimits), relationship 64 and notes 256 characters.
		emailEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				60) });
		firstNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				32) });
		lastNameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				32) });
		relationshipEdit
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(64) });
		notesEditText
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(256) });

		// Every field shares onFocusChange, which shows or hides the accessory bar.
		firstNameEdit.setOnFocusChangeListener(this);
		lastNameEdit.setOnFocusChangeListener(this);
		relationshipEdit.setOnFocusChangeListener(this);
		homePhoneEdit.setOnFocusChangeListener(this);
		businessPhoneEdit.setOnFocusChangeListener(this);
		mobilePhoneEdit.setOnFocusChangeListener(this);
		directAddressEdit.setOnFocusChangeListener(this);
		emailEdit.setOnFocusChangeListener(this);

		notesEditText.setOnFocusChangeListener(this);
		// The positive header button, labelled txt_save in setHeaderWithTitle, runs clickListener.
		setPositiveButtonListener(clickListener);

		addBlockedView(R.id.btnDeleteEmergContact);
		updateOfflineState(isOffline);
		// Either flag locks the scroll view; the single | is a boolean OR here.
		if(isOffline || offlineRequested){
			scrollView.setTouchLocked(isOffline | offlineRequested);
		}
		// This runs after both branches, so it can show the caregiver row again after the add
		// branch hid it. The row and the direct-address field show only when both RegexPatterns
		// flags are true.
		if(RegexPatterns.isCaregiverAllowed && RegexPatterns.isCaregiverSupported) {
			careGiverLayout.setVisibility(View.VISIBLE);
			directAddressEdit.setVisibility(View.VISIBLE);
		} else {
			careGiverLayout.setVisibility(View.GONE);
			directAddressEdit.setVisibility(View.GONE);
		}
		firstNameEdit.addTextChangedListener(new ClearErrorWatcher(firstNameEdit));
		lastNameEdit.addTextChangedListener(new ClearErrorWatcher(lastNameEdit));
	}

	/**
	 * Checks the fields in fieldIds in order and stops at the first failure. A field fails when it
	 * is empty, whitespace only, or rejected by LengthValidator for its lengthLimits pair; it then
	 * gets its message and focus, and the method returns false. For example, a first name of "   "
	 * trims to length 0 and fails before the last name is checked. A view that is not a
	 * RobotoEditText, including a missing one, is skipped and counts as valid.
	 */
	private boolean validateNameLengths() {
		for (int index = 0; index < fieldIds.length; index++) {
			View view = findViewById(fieldIds[index]);
			if (view instanceof RobotoEditText) {
				final RobotoEditText editText = (RobotoEditText) view;
				int[] limits = lengthLimits[index];
				if (editText.getText() == null
						|| editText.getText().toString().trim().length() == 0
						|| !LengthValidator.isWithinLimits(editText.getText()
								.toString().trim(), limits)) {
					editText.setError(getString(errorMessageIds[index]));
					editText.requestFocus();
					// Clears the error as soon as the user changes the text. A new watcher is
					// added on each failed check.
					editText.addTextChangedListener(new TextWatcher() {

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							editText.setError(null);
						}

						@Override
						public void afterTextChanged(Editable s) {
						}
					});
					return false;
				}
			}
		}
		return true;
	}

	private void applyHomeHints() {
		homePhoneEdit.setHint(getString(R.string.txt_home_hint));
		businessPhoneEdit.setHint(getString(R.string.txt_business));
		mobilePhoneEdit.setHint(getString(R.string.txt_mobile));
	}

	/**
	 * The save listener calls this after validateNameLengths. It returns false at the first
	 * problem and sets focus and an error on that field. The checks run in this order: a name pair
	 * or a direct address is present; no forbidden characters in first name, last name,
	 * relationship or notes; the direct address and email have a valid shape; every non-empty
	 * phone has 10 digits; the selected primary phone is filled in.
	 */
	private boolean validateContactFields() {
		String firstName = firstNameEdit.getText().toString().trim();
		String lastName = lastNameEdit.getText().toString().trim();
		String directAddress = directAddressEdit.getText().toString().trim();
		(firstName + " " + lastName).toString().trim();
		// A contact needs either a first and last name or a direct address
		if (firstNameEdit.getText() != null && firstNameEdit.getText().length() != 0
				&& lastNameEdit.getText() != null && lastNameEdit.getText().length() != 0
				|| directAddress != null && directAddress != "" && directAddress.length() != 0) {
			// Dashes are removed so that a formatted "555-123-4567" counts as 10 digits.
			String homePhone = homePhoneEdit.getText().toString().trim().replaceAll("-", "");
			String businessPhone = businessPhoneEdit.getText().toString().trim().replaceAll("-", "");
			String mobilePhone = mobilePhoneEdit.getText().toString().trim().replaceAll("-", "");
			RobotoEditText[] texts = { firstNameEdit, lastNameEdit, relationshipEdit, notesEditText };
			Matcher[] matchers = {
					RegexPatterns.INVALID_TEXT_PATTERN.matcher(firstNameEdit.getText().toString()),
					RegexPatterns.INVALID_TEXT_PATTERN.matcher(lastNameEdit.getText().toString()),
					RegexPatterns.INVALID_TEXT_PATTERN.matcher(relationshipEdit.getText().toString()),
					RegexPatterns.INVALID_NOTES_PATTERN.matcher(notesEditText.getText().toString()) };
			int[] errorIds = { R.string.txt_invalid_firstname_contact, R.string.txt_invalid_lastname_m,
					R.string.txt_invalid_rel, R.string.invalid_notes };
			// Index i pairs texts, matchers and errorIds. find() fails a field when the invalid
			// pattern matches anywhere in its text, not only the whole of it.
			for (int i = 0; i < 4; i++) {
				if (matchers[i].find()) {
					texts[i].requestFocus();
					texts[i].setError(getString(errorIds[i]));
					return false;
				}
			}
			RobotoEditText[] addressEdits = { directAddressEdit, emailEdit };
			int[] addressErrorIds = { R.string.txt_invalid_directAddress, R.string.txt_invalid_email };
			// The direct address and the email are both checked against Android's EMAIL_ADDRESS
			// pattern. An empty value in either field passes.
			for (int i = 0; i < 2; i++) {
				if (addressEdits[i].getText().toString() != null
						&& addressEdits[i].getText().toString() != ""
						&& addressEdits[i].getText().toString().length() > 0
						&& !Patterns.EMAIL_ADDRESS.matcher(addressEdits[i].getText()).matches()) {
					addressEdits[i].requestFocus();
					addressEdits[i].setError(getString(addressErrorIds[i]));
					return false;
				}
			}
			// For example, "555-1234" strips to 7 digits and fails, while an empty field passes
			// this check.
			if (homePhone != null && homePhone != "" && homePhone.length() != 0
					&& homePhoneEdit.getText().toString().replaceAll("-", "").length() != 10) {
				homePhoneEdit.requestFocus();
				homePhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
				return false;
			}
			if (businessPhone != null && businessPhone != "" && businessPhone.length() != 0
					&& businessPhone.length() != 10) {
				businessPhoneEdit.requestFocus();
				businessPhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
				return false;
			}
			if (mobilePhone != null && mobilePhone != "" && mobilePhone.length() != 0
					&& mobilePhone.length() != 10) {
				mobilePhoneEdit.requestFocus();
				mobilePhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
				return false;
			}
			// The phone marked as primary must be filled in
			if (homePhoneButton.isSelected()) {
				if (homePhone == null || homePhone == "" || homePhone.length() == 0) {
					homePhoneEdit.requestFocus();
					homePhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
					return false;
				}
			} else if (businessPhoneButton.isSelected()) {
				if (businessPhone == null || businessPhone == "" || businessPhone.length() == 0) {
					businessPhoneEdit.requestFocus();
					businessPhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
					return false;
				}
			} else if (mobilePhoneButton.isSelected()
					&& (mobilePhone == null || mobilePhone == "" || mobilePhone.length() == 0)) {
				mobilePhoneEdit.requestFocus();
				mobilePhoneEdit.setError(getResources().getString(R.string.txt_invalid_phone));
				return false;
			}
			return true;
		}
		// Reached when there is neither a full name pair nor a direct address. If a first name was
		// typed, the last name gets the error; otherwise the first name does.
		if (firstNameEdit.getText() != null && firstNameEdit.getText().length() != 0) {
			lastNameEdit.requestFocus();
			lastNameEdit.setError(getString(R.string.txt_invalid_lastname_m));
		} else {
			firstNameEdit.requestFocus();
			firstNameEdit.setError(getString(R.string.txt_invalid_firstname_contact));
		}
		return false;
	}

	/**
	 * Gives the business field the primary-phone hint and plain labels to the other two, the
	 * counterpart of applyHomeHints and applyMobileHints.
	 */
	private void applyBusinessHints() {
		businessPhoneEdit.setHint(getString(R.string.txt_business_hint));
		homePhoneEdit.setHint(getString(R.string.txt_home));
		mobilePhoneEdit.setHint(getString(R.string.txt_mobile));		
	}
	private void applyMobileHints() {
		mobilePhoneEdit.setHint(getString(R.string.txt_mobile_hint));
		homePhoneEdit.setHint(getString(R.string.txt_home));
		businessPhoneEdit.setHint(getString(R.string.txt_business));		
	}
	/**
	 * Save handler. Both validators must pass before anything is written to contact, so a failed
	 * save leaves the record as it was. Their order matters: the length check shows its errors
	 * first.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!validateNameLengths() || !validateContactFields()) {
				return;
			}

			EmergencyContactsRequestData jsonData = new EmergencyContactsRequestData(
					RequestContext.DEFAULT, 179, false);
			EmergencyContacts contacts = new EmergencyContacts();

			// The stored emergency-contact sync time picks the request mode. A value above zero
			// sends an incremental request that carries that time and no global action; zero or
			// less marks both the wrapper and the request "SyncAll". The helper is closed right
			// after the read.
			long lastSyncTime = GazelleDatabaseHelper.getDBHelperInstance(
					context).getSyncTime("sync_time_type='emergencycontact'");
			GazelleDatabaseHelper.getDBHelperInstance(context).close();
			if (lastSyncTime > 0) {
				contacts.setGlobalAction(null);
				jsonData.setSyncReqAction(null);
				contacts.setLastSynchDate(lastSyncTime);
			} else {
				contacts.setGlobalAction("SyncAll");
				jsonData.setSyncReqAction("SyncAll");
			}

			contacts.setFirstName(firstNameEdit.getText().toString().trim());
			contacts.setLastName(lastNameEdit.getText().toString().trim());

			// The given and surname are updated only when the contact already holds a PersonName;
			// otherwise the names go out only on the wrapper set just above.
			if (contact.getPersonName() != null) {
				contact.getPersonName().setGivenName(
						firstNameEdit.getText().toString().trim());
				contact.getPersonName().setSurName(
						lastNameEdit.getText().toString().trim());
			}
			contact.setRelationship(relationshipEdit.getText().toString().trim());
			contact.setNotes(notesEditText.getText().toString());
			contact.setEmailAddress(emailEdit.getText().toString().trim());
			contact.setDirectAddress(directAddressEdit.getText().toString().trim());

			// Parallel arrays map each field to its button and to the same Home, Business and Cell
			// type strings that onCreate reads. Empty fields are left out, so the telephone array
			// holds zero to three entries, each stored as bare digits.
			RobotoEditText[] phoneEdits = { homePhoneEdit, businessPhoneEdit,
					mobilePhoneEdit };
			RobotoButton[] phoneButtons = { homePhoneButton,
					businessPhoneButton, mobilePhoneButton };
			String[] phoneTypes = { "Home", "Business", "Cell" };
			List<HealthRecordMsgContactTelephone> telephones = new ArrayList<>();
			for (int index = 0; index < phoneEdits.length; index++) {
				String number = phoneEdits[index].getText().toString().trim()
						.replaceAll("-", "");
				if (number.length() != 0) {
					HealthRecordMsgContactTelephone telephone = new HealthRecordMsgContactTelephone();
					telephone.setPhoneType(phoneTypes[index]);
					telephone.setPhoneNumber(number);
					telephone.setPrimaryPhone(phoneButtons[index].isSelected());
					telephones.add(telephone);
				}
			}
			contact.setTelephone(telephones
					.toArray(new HealthRecordMsgContactTelephone[telephones.size()]));
			contact.setUpdateTimeStamp(null);

			contacts.setEmergencyContact(new EmergencyContact[] { contact });
			jsonData.setEmergencyContacts(contacts);
			// handleResponse hides this progress when the reply arrives.
			showProgress();
			sendRequest(jsonData, EmergencyContactDetailsActivity.this);
		}
	};

	/**
	 * Runs from the confirm dialog's OK button. It uses the same sync-time rule as the save
	 * handler, but the contact it sends is new and carries only the Delete action, the edited
	 * contact's code, its person name and caregiver flag, plus its caregiver data when that flag
	 * is true. Form edits are therefore not sent, apart from the names placed on the wrapper.
	 */
	protected final void deleteEmergencyContact() {
		EmergencyContactsRequestData jsonData = new EmergencyContactsRequestData(
				RequestContext.DEFAULT, 179, false);
		EmergencyContacts contacts = new EmergencyContacts();

		long lastSyncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
				.getSyncTime("sync_time_type='emergencycontact'");
		GazelleDatabaseHelper.getDBHelperInstance(this).close();
		if (lastSyncTime > 0) {
			contacts.setGlobalAction(null);
			jsonData.setSyncReqAction(null);
			contacts.setLastSynchDate(lastSyncTime);
		} else {
			contacts.setGlobalAction("SyncAll");
			jsonData.setSyncReqAction("SyncAll");
		}

		contacts.setFirstName(firstNameEdit.getText()
				.toString().trim());
		contacts.setLastName(lastNameEdit.getText()
				.toString().trim());
		jsonData.setEmergencyContacts(contacts);

		EmergencyContact[] newContact = new EmergencyContact[1];
		EmergencyContact contactToDelete = new EmergencyContact();
		contactToDelete
				.setActionType("Delete");
		contactToDelete.setCode(contact.getCode());
		contactToDelete.setUpdateTimeStamp(null);
		contactToDelete.setPersonName(contact
				.getPersonName());
		contactToDelete.setHeACaregiver(contact
				.isHeACaregiver());
		if(contact.isHeACaregiver()) {
			contactToDelete.setCaregiver(contact
					.getCaregiver());
		}
		newContact[0] = contactToDelete;
		contacts.setEmergencyContact(newContact);
		jsonData.setEmergencyContacts(contacts);
		showProgress();
		sendRequest(jsonData, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (contact != null
				&& contact.getActionType() == "Update") {
			attachOverlay(contentLayout, accessLay,deleteButton);
		} else {
			attachOverlay(contentLayout, accessLay);
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {

		case R.id.homePhone:
			homePhoneEdit.setError(null);
			mobilePhoneEdit.setError(null);
			businessPhoneEdit.setError(null);
			homePhoneButton.setSelected(true);
			homePhoneButton.setTextColor(Color.WHITE);
			businessPhoneButton.setSelected(false);
			mobilePhoneButton.setSelected(false);
			businessPhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			mobilePhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			applyHomeHints();
			break;
		case R.id.businessPhone:
			homePhoneEdit.setError(null);
			mobilePhoneEdit.setError(null);
			businessPhoneEdit.setError(null);
			businessPhoneButton.setSelected(true);
			businessPhoneButton.setTextColor(Color.WHITE);
			homePhoneButton.setSelected(false);
			mobilePhoneButton.setSelected(false);
			homePhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			mobilePhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			applyBusinessHints();
			break;
		case R.id.mobilePhone:
			homePhoneEdit.setError(null);
			mobilePhoneEdit.setError(null);
			businessPhoneEdit.setError(null);
			mobilePhoneButton.setSelected(true);
			mobilePhoneButton.setTextColor(Color.WHITE);
			businessPhoneButton.setSelected(false);
			homePhoneButton.setSelected(false);
			businessPhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			homePhoneButton
					.setTextColor(getResources().getColor(R.color.app_font_black));
			applyMobileHints();
			break;
		case R.id.btnDeleteEmergContact:
			// The delete request is sent only after the user confirms. Cancel just closes the
			// dialog.
			confirmDialog = new ConfirmDialog(this,
					getString(R.string.app_name),
					getString(R.string.delete_confirm),
					getString(R.string.txt_ok), getString(R.string.txt_cancel),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							deleteEmergencyContact();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.cancel();
						}
					});
			confirmDialog.show();

			break;
		default:
			break;
		}
	}

	@Override
	public final void onToggle(CustomToggleButtonView view, boolean isOn) {
		switch (view.getId()) {
		case R.id.togglePrimaryContact:
			contact.setPrimaryContactPerson(isOn);
			break;
		default:
			break;
		}

	}

	@Override
    public final void handleResponse(ServiceResult result, BaseResponseData response) {
        hideProgress();
        if (result.isSuccess()) {
            switch (response.getCommunicationCode()) {

                case 179:

                    EmergencyContactsResponseData castedResposnse = (EmergencyContactsResponseData) response;
                    if (castedResposnse != null
                            && castedResposnse.getStatus() == StatusEmergencyContactsRequest.STAT_SYNC_EMERGENCY_CONTACT_SUCCESS) {
                        EmergencyContacts contacts = castedResposnse.getEmergencyContacts();
                        Intent emergencyContactIntent = new Intent();
                        // Stays null when the reply has no contacts wrapper or an empty array, so
                        // the caller then receives a null list under the key.
                        ArrayList<EmergencyContact> emergencyContacts = null;

                        if (contacts != null) {
                            EmergencyContact[] values = contacts.getEmergencyContact();
                            if (values != null && values.length > 0) {
                                emergencyContacts = new ArrayList<>(Arrays.asList(values));
                            }
                        }

                        emergencyContactIntent.putParcelableArrayListExtra(
                                "key_emergency_contact", emergencyContacts);
                        setResult(Activity.RESULT_OK,
                                emergencyContactIntent);
                        finish();

                    } else {

                        String error = getString(R.string.app_name);
                        error = getString(castedResposnse.getStatus().getMessage());

                        String okStr = getString(R.string.txt_ok);

                        // The dialog's only button closes it, leaving the form as it was so the
                        // user can change it and save again.
                        messageDialog = new MessageDialog(this, error,
                                okStr, new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								messageDialog.cancel();
							}
						}, 0L, 1);
                        messageDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			if (view instanceof RobotoEditText) {
				accessLay.setVisibility(View.VISIBLE);
				accessTxtView.setVisibility(View.VISIBLE);
				accessTxtView.setText((CharSequence) view.getTag());
			}
		} else {
			accessLay.setVisibility(View.GONE);
		}
	}
	@Override
	public void onStop() {
	    super.onStop();
	    removeLayoutObserver();
	}

}
