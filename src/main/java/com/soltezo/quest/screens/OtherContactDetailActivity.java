/*
 * Shows a form for one contact record: names, direct address, email, postal address, three phone
 * numbers, fax, notes and a caregiver flag. The form is filled from a contact passed in the
 * launching intent for editing, or starts empty for adding. onCreate finds the views, picks edit
 * or add mode and wires the listeners, and populateFields copies the passed contact into the
 * views. Tapping Save hides the keyboard and, after a short delay, validates the fields, copies
 * them into the contact and sends one sync request; handleResponse returns the server's contacts
 * to the caller. The delete button sends the same kind of request with the contact marked for
 * deletion, and the address field opens a separate editor whose result onActivityResult folds back
 * into the contact.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordMsgContactAddress;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The activity is its own click, focus and touch listener, so onClick, onFocusChange and onTouch
 * each tell the firing widget apart by its view id or type.
 */
public class OtherContactDetailActivity extends GazelleActivity implements
		OnClickListener, OnFocusChangeListener, OnTouchListener {
	

	/**
	 * Removes the first entry whose phone type equals the given type and returns the same list
	 * object. A null list is returned unchanged.
	 */
	static List removeTelephoneOfType(List telephoneList, String type) {
		if (telephoneList != null) {
			Iterator iterator = telephoneList.iterator();
			// The iterator gives no position, so the index is counted by hand and ends on the
			// matching element when the loop breaks.
			int index = -1;
			boolean contains = false;
			while (iterator.hasNext()) {
				HealthRecordMsgContactTelephone telephone = (HealthRecordMsgContactTelephone) iterator.next();
				index++;
				// The comparison is case-sensitive and is called on type, so type must not be
				// null; entries with a null phone type never match.
				if (type.equals(telephone.getPhoneType())) {
					contains = true;
					break;
				}
			}
			// Only the first matching entry is removed; later entries of the same type stay in the
			// list.
			if (contains && index != -1) {
				telephoneList.remove(index);
			}
			return telephoneList;
		}
		return telephoneList;
	}

	private LinearLayout editLayout, contentLayout;
	private TextView accessoryText;
	Context context;

	/**
	 * Has one slot, which holds the delete button only in edit mode and otherwise stays null.
	 * attachOverlay receives it in onCreate and again in onResume.
	 */
	private View[] footerViews = new View[1];
	private RobotoButton deleteButton;

	/**
	 * Contact Details Fields
	 */
	RobotoEditText firstNameEdit, lastNameEdit, directAddressEdit, emailEdit, notes;
	
	private RobotoEditText addressEdit;
	/**
	 * These three buttons work as a single-choice selector. The selected one marks its number as
	 * primary on save and makes that number required.
	 */
	RobotoButton homePhoneButton, businessPhoneButton, mobilePhoneButton;
	/**
	 * Read from the "other_fname" and "other_lname" intent extras and copied into every save and
	 * delete request.
	 */
	String myFirstName, myLastName;

	RobotoEditText phoneHome, phoneBusiness, phoneMobile, faxNumber;

	/**
	 * Null in add mode until the save runnable or an address editor result creates one. In edit
	 * mode it is the parcelable from the intent, and it is changed in place.
	 */
	HealthRecordMsgContact contact;

	/**
	 * Held in a field so that the dialog's own button listeners can dismiss it.
	 */
	ConfirmDialog confirmDialog;

	private RelativeLayout careGiverLayout;

	private CustomToggleButtonView careGiverToggle ;

	private CustomScrollView contactsScroll;
	private int[] fieldIds = {R.id.othercontact_firstname, R.id.othercontact_lastname, R.id.othercontact_directaddress};
	private int[][] lengthRanges = {{1, 32}, {1, 32}, {-1,-1}};
	private int[] errorMessages = {R.string.txt_invalid_firstname_contact, R.string.txt_invalid_lastname_m, R.string.txt_invalid_directAddress};
	/**
	 * Read once in onCreate. It raises the last-name length limit from 32 to 75 and switches
	 * last-name errors to the _std message strings.
	 */
	boolean longNamesEnabled = false;
	@Override
	public void onClick(View view) {
		// Each phone-type case selects its own button with white text, deselects the other two
		// with black text, swaps in that type's hints and clears phone errors, so exactly one type
		// shows as selected afterward.
		switch (view.getId()) {
		case R.id.homePhone:

			phoneHome.setError(null);
			phoneMobile.setError(null);
			phoneBusiness.setError(null);

			homePhoneButton.setSelected(true);
			homePhoneButton.setTextColor(Color.WHITE);

			businessPhoneButton.setSelected(false);
			mobilePhoneButton.setSelected(false);

			businessPhoneButton.setTextColor(Color.BLACK);
			mobilePhoneButton.setTextColor(Color.BLACK);
			applyHomeHints();
			clearErrors();
			break;

		case R.id.businessPhone:

			phoneHome.setError(null);
			phoneMobile.setError(null);
			phoneBusiness.setError(null);

			businessPhoneButton.setSelected(true);
			businessPhoneButton.setTextColor(Color.WHITE);

			homePhoneButton.setSelected(false);
			mobilePhoneButton.setSelected(false);

			homePhoneButton.setTextColor(Color.BLACK);
			mobilePhoneButton.setTextColor(Color.BLACK);
			applyBusinessHints();
			clearErrors();
			break;

		case R.id.mobilePhone:

			phoneHome.setError(null);
			phoneMobile.setError(null);
			phoneBusiness.setError(null);

			mobilePhoneButton.setSelected(true);
			mobilePhoneButton.setTextColor(Color.WHITE);

			businessPhoneButton.setSelected(false);
			homePhoneButton.setSelected(false);

			businessPhoneButton.setTextColor(Color.BLACK);
			homePhoneButton.setTextColor(Color.BLACK);
			applyMobileHints();
			clearErrors();
			break;
		// Deletion only happens after the user confirms. The OK listener dismisses the dialog
		// first, so it is gone before deleteContact shows the progress indicator.
		case R.id.btnDeleteOtherContact:
			confirmDialog = new ConfirmDialog(OtherContactDetailActivity.this,
					getString(R.string.app_name),
					getString(R.string.delete_confirm),
					getString(R.string.txt_ok),
					getString(R.string.txt_cancel), new OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
							deleteContact();
						}
					}, new OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
						}
					});
			confirmDialog.show();
			break;

		default:
			break;
		}

	}

	private void populateFields() {
		// Copies only non-null fields into the views; views whose field is null keep their layout
		// text.
		if (contact.getFirstName() != null && contact.getFirstName() != "") {
			firstNameEdit.setText(contact.getFirstName());
		}
		if (contact.getLastName() != null && contact.getLastName() != "") {
			lastNameEdit.setText(contact.getLastName());
		}
		// The caregiver toggle mirrors the stored flag, but onCreate disables it, so it is
		// display-only here.
		careGiverToggle.setChecked(contact.isCaregiver);
		if (contact.getDirectAddress() != null && contact.getDirectAddress() != "") {
			directAddressEdit.setText(contact.getDirectAddress());
		}
		if (contact.getEmailAddress() != null && contact.getEmailAddress() != "") {
			emailEdit.setText(contact.getEmailAddress());
		}
		
		if(contact.getAddress() != null)
		{
			try
			{	
				// Joins the postal address for display, for example "1 Main St", "Springfield",
				// "IL", "62704" becomes "1 Main St, Springfield, IL 62704". Missing parts are
				// skipped along with their separator.
				StringBuffer completeAddress=new StringBuffer();
				if(contact.getAddress().getAddress1()!=null && contact.getAddress().getAddress1().length()>0)
				{
					completeAddress.append( contact.getAddress().getAddress1());
					completeAddress.append(", ");
				}
				if(contact.getAddress().getAddress2()!=null && contact.getAddress().getAddress2().length()>0)
				{
					completeAddress.append( contact.getAddress().getAddress2());
					completeAddress.append(", ");
				}
				
				if(contact.getAddress().getCity()!=null && contact.getAddress().getCity().length()>0)
				{
					completeAddress.append(contact.getAddress().getCity()+", ");
				}			
				if(contact.getAddress().getState()!=null && contact.getAddress().getState().length()>0)
				{
					completeAddress.append(contact.getAddress().getState()+" ");
				}
				
				if(contact.getAddress().getZipcode()!=null && contact.getAddress().getZipcode().length()>0)
				{
					completeAddress.append(contact.getAddress().getZipcode());
				}
				
				// The address field is only written when at least one part was present, so an
				// address with all parts empty leaves it as laid out.
				if((completeAddress.toString()).length()>0)
				{
					addressEdit.setText(completeAddress.toString());
				}
				
			
			}catch(Exception ex)
			{
			}
		}
		
		if (contact.getTelephone() != null) {
			// Telephone types are matched case-insensitively against "Home", "Cell" and
			// "Business", and each match fills the matching field.
			for (int i = 0; i < contact.getTelephone().length; i++) {
				
				// entries without a phone type are skipped
				
				if(contact.getTelephone()[i] != null && contact.getTelephone()[i].getPhoneType()!=null){
				

				if ("Home".equalsIgnoreCase(contact.getTelephone()[i]
						.getPhoneType())) {
					String phoneNumber = contact.getTelephone()[i]
							.getPhoneNumber();
					// Numbers of six or more characters are shown as 3-3-rest, so "1234567890"
					// becomes "123-456-7890"; shorter numbers are shown unchanged.
					String onlyNumber = phoneNumber.length() < 6 ? phoneNumber : phoneNumber.substring(0, 3) + "-"
							+ phoneNumber.substring(3, 6) + "-"
							+ phoneNumber.substring(6);
					phoneHome.setText(onlyNumber);
					// A primary phone selects its type button and applies that type's hints. Other
					// buttons are not deselected here, because this runs after onCreate's default
					// selection only when the contact had no phones.
					if (contact.getTelephone()[i].isPrimaryPhone() == true) {
						homePhoneButton.setSelected(true);
						homePhoneButton.setTextColor(Color.WHITE);
						applyHomeHints();
					}
				}
				if ("Cell"
						.equalsIgnoreCase(contact.getTelephone()[i].getPhoneType())) {
					String phoneNumber = contact.getTelephone()[i]
							.getPhoneNumber();
					String onlyNumber = phoneNumber.length() < 6 ? phoneNumber : phoneNumber.substring(0, 3) + "-"
							+ phoneNumber.substring(3, 6) + "-"
							+ phoneNumber.substring(6);
					phoneMobile.setText(onlyNumber);
					if (contact.getTelephone()[i].isPrimaryPhone() == true) {
						mobilePhoneButton.setSelected(true);
						applyMobileHints();
						mobilePhoneButton.setTextColor(Color.WHITE);
					}
				}
				if ("Business"
						.equalsIgnoreCase(contact.getTelephone()[i].getPhoneType())) {
					String phoneNumber = contact.getTelephone()[i]
							.getPhoneNumber();
					String onlyNumber = phoneNumber.length() < 6 ? phoneNumber : phoneNumber.substring(0, 3) + "-"
							+ phoneNumber.substring(3, 6) + "-"
							+ phoneNumber.substring(6);
					phoneBusiness.setText(onlyNumber);

					if (contact.getTelephone()[i].isPrimaryPhone() == true) {
						businessPhoneButton.setSelected(true);
						applyBusinessHints();
						businessPhoneButton.setTextColor(Color.WHITE);
					}
				}
				
				
				
				}
			}
		}

		// The fax is split the same 3-3-rest way as the phone numbers, with no length check before
		// it.
		if (contact.getFaxNumber() != null) {
			String faxNumber = contact.getFaxNumber();
			String onlyNumber = faxNumber.substring(0, 3) + "-"
					+ faxNumber.substring(3, 6) + "-"
					+ faxNumber.substring(6);
			this.faxNumber.setText(onlyNumber);
					}
		if (contact.getNotes() != null) {
			notes.setText(contact.getNotes());
		}
	}

	/**
	 * Removes the error markers from the three phone fields only; name, email and fax errors are
	 * left alone.
	 */
	private void clearErrors() {
		phoneHome.setError(null);
		phoneBusiness.setError(null);
		phoneMobile.setError(null);
	}

	/**
	 * The hint helpers each give the selected type's field its "_hint" string and give the other
	 * two fields their plain label strings.
	 */
	private void applyHomeHints() {
		phoneHome.setHint(getString(R.string.txt_home_hint));
		phoneBusiness.setHint(getString(R.string.txt_business));
		phoneMobile.setHint(getString(R.string.txt_mobile));

	}

	private void applyBusinessHints() {
		phoneBusiness.setHint(getString(R.string.txt_business_hint));
		phoneHome.setHint(getString(R.string.txt_home));
		phoneMobile.setHint(getString(R.string.txt_mobile));
	}

	private void applyMobileHints() {
		phoneMobile.setHint(getString(R.string.txt_mobile_hint));
		phoneHome.setHint(getString(R.string.txt_home));
		phoneBusiness.setHint(getString(R.string.txt_business));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_othercontact_details);
		context = this;
		// Defaults to online when the extra is missing; the value is handed to updateOfflineState
		// near the end of onCreate.
		boolean offlineFlag = getIntent().getBooleanExtra(
				"offline_flag", false);
		longNamesEnabled = AppConfig.getInstance().isLongNamesEnabled(this);
		deleteButton = (RobotoButton) findViewById(R.id.btnDeleteOtherContact);

		accessoryText = (TextView) findViewById(R.id.edit_othercontact_accessoryTxtView);
		editLayout = (LinearLayout) findViewById(R.id.edit_othercontact_layout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayoutOtherContact);
		firstNameEdit = (RobotoEditText) findViewById(R.id.othercontact_firstname);
		lastNameEdit = (RobotoEditText) findViewById(R.id.othercontact_lastname);

		directAddressEdit = (RobotoEditText) findViewById(R.id.othercontact_directaddress);
		emailEdit = (RobotoEditText) findViewById(R.id.othercontact_emailaddress);
		
		addressEdit = (RobotoEditText)findViewById(R.id.othercontact_address);
		
		homePhoneButton = (RobotoButton) findViewById(R.id.homePhone);
		businessPhoneButton = (RobotoButton) findViewById(R.id.businessPhone);
		mobilePhoneButton = (RobotoButton) findViewById(R.id.mobilePhone);
		phoneHome = (RobotoEditText) findViewById(R.id.othercontact_phone_home);
		phoneBusiness = (RobotoEditText) findViewById(R.id.othercontact_phone_business);
		phoneMobile = (RobotoEditText) findViewById(R.id.othercontact_phone_mobile);
		faxNumber = (RobotoEditText) findViewById(R.id.othercontact_fax_number);
		notes = (RobotoEditText) findViewById(R.id.othercontacts_notes);
		// Notes are capped at 256 characters as typed, so the save path never sees longer notes.
		notes.setFilters(new InputFilter[] { new LengthFilter(256) });
		
		careGiverLayout = (RelativeLayout)findViewById(R.id.isCareGiverLayout);
		careGiverToggle = (CustomToggleButtonView)findViewById(R.id.toggleIsCareGiver);;
		contactsScroll = (CustomScrollView)findViewById(R.id.customContactsScroll);
		// Hidden by default; only the edit branch below makes it visible and gives it a click
		// listener.
		deleteButton.setVisibility(View.GONE);
		// Attaches the overlay before the mode is known, so in add mode footerViews still holds
		// null at this point.
		attachOverlay(contentLayout, editLayout, footerViews);
		if (getIntent() != null) {
			myFirstName = getIntent().getStringExtra("other_fname");
			myLastName = getIntent().getStringExtra("other_lname");
		}
		// editing an existing contact
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getParcelable("other_contact_item") != null) {

			// A non-null "other_contact_item" parcelable puts the screen in edit mode.
			contact = getIntent().getExtras().getParcelable("other_contact_item");
			if(contact != null)
			{
				// A contact with no telephones gets Home as the default primary type, the same as
				// in add mode.
				if(contact.getTelephone() == null || contact.getTelephone().length == 0)
				{
					homePhoneButton.setSelected(true);
					homePhoneButton.setTextColor(Color.WHITE);
					applyHomeHints();
				}
			}
			// The delete button goes into the footer slot before attachOverlay runs again in
			// onResume.
			footerViews[0] = deleteButton;
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
		
			if (contact != null)
				populateFields();
			setHeader(R.string.txt_edit_contact, true, true, getString(R.string.txt_save));
		} else { // adding a new contact
			// Add mode: Home starts as the primary type, so a home number is required unless the
			// user picks another type.
			setHeader(R.string.txt_add_other_contact, true, true, getString(R.string.txt_save));
			homePhoneButton.setSelected(true);
			homePhoneButton.setTextColor(Color.WHITE);
			applyHomeHints();
			deleteButton.setVisibility(View.GONE);
		}
		// The toggle is shown but cannot be changed here, and the save path never reads it.
		careGiverToggle.setToggleEnabled(false );
		emailEdit.setFilters(new InputFilter[] { new LengthFilter(60) });
		firstNameEdit
		.setFilters(new InputFilter[] { new LengthFilter(32) });
		// First names are capped at 32 characters, last names at 75 when long names are enabled
		// and 32 otherwise.
		lastNameEdit.setFilters(new InputFilter[] { new LengthFilter(
				longNamesEnabled?75:32) });
		// The address field is edited through the separate editor opened from onTouch, never by
		// typing.
		addressEdit.setOnTouchListener(this);
		homePhoneButton.setOnClickListener(this);
		businessPhoneButton.setOnClickListener(this);
		mobilePhoneButton.setOnClickListener(this);

		// Each phone and fax field gets a PhoneNumberFormatter as a text watcher. The save
		// runnable strips dashes again before counting digits.
		phoneHome
				.addTextChangedListener(new PhoneNumberFormatter(phoneHome));
		phoneBusiness.addTextChangedListener(new PhoneNumberFormatter(
				phoneBusiness));
		phoneMobile.addTextChangedListener(new PhoneNumberFormatter(
				phoneMobile));
		faxNumber.addTextChangedListener(new PhoneNumberFormatter(
				faxNumber));

		// Every editable field routes focus changes to onFocusChange, which shows each field's tag
		// as accessory text.
		firstNameEdit.setOnFocusChangeListener(this);
		lastNameEdit.setOnFocusChangeListener(this);
		directAddressEdit.setOnFocusChangeListener(this);
		emailEdit.setOnFocusChangeListener(this);
		phoneHome.setOnFocusChangeListener(this);
		phoneBusiness.setOnFocusChangeListener(this);
		phoneMobile.setOnFocusChangeListener(this);
		faxNumber.setOnFocusChangeListener(this);
		notes.setOnFocusChangeListener(this);
		// Each ClearErrorWatcher clears its field's error marker as the user types. Fax and notes
		// get none, so their errors stay until the next save.
		firstNameEdit.addTextChangedListener(new ClearErrorWatcher(firstNameEdit));
		directAddressEdit.addTextChangedListener(new ClearErrorWatcher(directAddressEdit));
		emailEdit.addTextChangedListener(new ClearErrorWatcher(emailEdit));
		phoneHome.addTextChangedListener(new ClearErrorWatcher(phoneHome));
		phoneMobile.addTextChangedListener(new ClearErrorWatcher(phoneMobile));
		phoneBusiness.addTextChangedListener(new ClearErrorWatcher(phoneBusiness));
		// The header's Save button runs saveClickListener.
		setPositiveButtonListener(saveClickListener);
		// Registers the delete button with addBlockedView, together with the offline handling that
		// follows.
		addBlockedView(R.id.btnDeleteOtherContact);
		updateOfflineState(offlineFlag);
		// Scrolling is locked only when the screen is offline or an offline state was requested.
		if(isOffline || offlineRequested)
			contactsScroll.setTouchLocked(isOffline|offlineRequested);
		// The caregiver row and the direct-address field appear only when both dtpEnabled and
		// careGiverEnabled are set.
		if( RegexPatterns.dtpEnabled &&  RegexPatterns.careGiverEnabled)
		{
			careGiverLayout.setVisibility(View.VISIBLE);
			directAddressEdit.setVisibility(View.VISIBLE);
		}
		else 
		{
			careGiverLayout.setVisibility(View.GONE);
			directAddressEdit.setVisibility(View.GONE);
		}
		firstNameEdit.addTextChangedListener(new ClearErrorWatcher(firstNameEdit));
		lastNameEdit.addTextChangedListener(new ClearErrorWatcher(lastNameEdit));
	}

	/**
	 * Hides the keyboard, then runs validation and sending in a Runnable posted 200 ms later.
	 */
	private OnClickListener saveClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			DateUtils2.hideKeyboard(OtherContactDetailActivity.this);
			// The Handler is created on the click's thread, the UI thread, so the runnable can
			// read and change views. Field values are read when it runs, not when Save is tapped.
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					
					String firstName = firstNameEdit.getText().toString().trim();
					String lastName = lastNameEdit.getText().toString().trim();
					String directAddress = directAddressEdit.getText()
							.toString().trim();
					String emailAddress = emailEdit.getText().toString().trim();
					// Dashes from the formatter are removed before any checks, so "123-456-7890"
					// becomes "1234567890" with length 10.
					String homePhone = phoneHome.getText().toString().trim()
							.replaceAll("-", "");
					String businessPhone = phoneBusiness.getText().toString()
							.trim().replaceAll("-", "");
					String mobilePhone = phoneMobile.getText().toString()
							.trim().replaceAll("-", "");
					String fax = faxNumber.getText().toString().trim()
							.replaceAll("-", "");
					String notesString = notes.getText().toString().trim();

					// A new empty list each run, so only numbers typed now end up in the request.
					List<HealthRecordMsgContactTelephone> telephonesList = new ArrayList<HealthRecordMsgContactTelephone>();

					telephonesList.clear();

					// Without dtpEnabled, first and last names are always required. The first
					// missing one gets the error and focus, and the save stops there.
					if(!RegexPatterns.dtpEnabled){
						if (firstName == null || firstName == ""
								|| firstName.length() <= 0) {
							firstNameEdit.setError(getString(R.string.txt_invalid_firstname_contact));
							firstNameEdit.requestFocus();
							return;
						}else if (lastName == null || lastName == ""
								|| lastName.length() <= 0) {
							if(longNamesEnabled)
								lastNameEdit.setError(getString(R.string.txt_invalid_lastname_m_std));
							else
								lastNameEdit.setError(getString(R.string.txt_invalid_lastname_m));
							lastNameEdit.requestFocus();
							return;
						}
					}else if(RegexPatterns.dtpEnabled){
						if (directAddress == null || directAddress == ""
								|| directAddress.length() <= 0) {
							if (firstName == null || firstName == ""
									|| firstName.length() <= 0) {
								firstNameEdit.setError(getString(R.string.txt_invalid_firstname_contact));
								firstNameEdit.requestFocus();
								return;
							}else if (lastName == null || lastName == ""
									|| lastName.length() <= 0) {
								if(longNamesEnabled)
									lastNameEdit.setError(getString(R.string.txt_invalid_lastname_m_std));
								else
									lastNameEdit.setError(getString(R.string.txt_invalid_lastname_m));
								lastNameEdit.requestFocus();
								return;
							}
						}
					}
					// Each non-empty phone must have exactly 10 digits after dashes are removed,
					// and a non-empty fax likewise. The first failing field gets the error and
					// stops the save.
					if (homePhone != null && homePhone!="" && homePhone.length()!=0) {
						if (phoneHome.getText().toString().replaceAll("-", "").length() != 10) {
							phoneHome.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneHome.requestFocus();
							return;
						}
					}
					if (businessPhone != null && businessPhone!="" && businessPhone.length()!=0) {
						if (businessPhone.length() != 10) {
							phoneBusiness.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneBusiness.requestFocus();
							return;
						}
					}
					if (mobilePhone != null && mobilePhone!="" && mobilePhone.length()!=0) {
						if (mobilePhone.length()!=10) {
							phoneMobile.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneMobile.requestFocus();
							return;
						}
					}
					if (fax != null && fax!="" && fax.length()!=0) {
						if (fax.length() != 10) {
							faxNumber.setError(getResources().getString(R.string.txt_error_fax));
							faxNumber.requestFocus();
							return;
						}
					}

					// The selected type's number must not be empty. Otherwise a non-empty number
					// becomes an entry marked primary only if its button is selected, and an empty
					// one adds nothing.
					if (homePhoneButton.isSelected()
							&& (homePhone == null || homePhone==""
									|| homePhone.length()==0)) {
						phoneHome.setError(getResources().getString(R.string.txt_invalid_phone));
						phoneHome.requestFocus();
						return;

					} else if (homePhone != null && homePhone.length() > 0) {
						HealthRecordMsgContactTelephone homeTelephone = new
								HealthRecordMsgContactTelephone();
						if (homePhoneButton.isSelected()) {
							homeTelephone.setPrimaryPhone(true);
						} else {
							homeTelephone.setPrimaryPhone(false);
						}
						homeTelephone.setPhoneNumber(homePhone);
						homeTelephone.setPhoneType("Home");
						telephonesList.add(homeTelephone);
					}
					else {
						telephonesList = removeTelephoneOfType(telephonesList, "Home");
					}

					// Business numbers follow the same rule as Home, with the type string
					// "Business".
					if (businessPhoneButton.isSelected()
							&& (businessPhone == null || businessPhone=="" || 
									businessPhone.length()==0)) {
						phoneBusiness.setError(getResources().getString(R.string.txt_invalid_phone));
						phoneBusiness.requestFocus();
						return;
					} else if (businessPhone != null && businessPhone.length() > 0) {
						HealthRecordMsgContactTelephone businessTelephone = new
								HealthRecordMsgContactTelephone();

						if (businessPhoneButton.isSelected()) {
							businessTelephone.setPrimaryPhone(true);
						} else {
							businessTelephone.setPrimaryPhone(false);
						}
						businessTelephone.setPhoneNumber(businessPhone);
						businessTelephone.setPhoneType("Business");
						telephonesList.add(businessTelephone);

					}
					else {
						telephonesList = removeTelephoneOfType(telephonesList, "Business");
					}

					// Mobile numbers are stored with the type string "Cell", which is also what
					// populateFields matches when reading them back.
					if (mobilePhoneButton.isSelected()
							&& (mobilePhone == null || mobilePhone=="" || mobilePhone.length()==0)) {

						phoneMobile.setError(getResources().getString(R.string.txt_invalid_phone));

						phoneMobile.requestFocus();
						return;
					} else if (mobilePhone != null && mobilePhone.length() > 0) {
						HealthRecordMsgContactTelephone mobileTelephone = new HealthRecordMsgContactTelephone();
						if (mobilePhoneButton.isSelected()) {
							mobileTelephone.setPrimaryPhone(true);
						} else {
							mobileTelephone.setPrimaryPhone(false);
						}
						mobileTelephone.setPhoneNumber(mobilePhone);
						mobileTelephone.setPhoneType("Cell");
						telephonesList.add(mobileTelephone);
					}
					else {
						telephonesList = removeTelephoneOfType(telephonesList, "Cell");
					}

					// The name and notes checks use find(), so one disallowed match anywhere in
					// the text fails the field. The three fields are tried in order and only the
					// first failure is reported.
					RobotoEditText fields[] = {firstNameEdit, lastNameEdit, notes};
					Matcher[] matchers = {RegexPatterns.invalidNamePattern.matcher(firstNameEdit.getText().toString()),
									RegexPatterns.invalidNamePattern.matcher(lastNameEdit.getText().toString()),
									RegexPatterns.invalidNotesPattern.matcher(notes.getText().toString())};
					int[] messages = {R.string.txt_invalid_firstname_contact, R.string.txt_invalid_lastname_m, R.string.invalid_notes};
					int[] messagesStd = {R.string.txt_invalid_firstname_contact, R.string.txt_invalid_lastname_m_std, R.string.invalid_notes};
					for(int i = 0; i < 3; i++){
						if(matchers[i].find()){
							fields[i].requestFocus();
							fields[i].setError(context.getResources().getString(longNamesEnabled?messagesStd[i]:messages[i]));
							return;
						}
					}	
					// Direct address and email are both checked against the platform email-address
					// pattern with matches(), which must cover the whole text; empty fields are
					// skipped.
					View[] fields1 = {directAddressEdit, emailEdit};
					int[] messages1 = {R.string.txt_invalid_directAddress, R.string.txt_invalid_email};
					for(int i = 0; i < 2; i++){
						if((((RobotoEditText) fields1[i]).getText().toString() != null && ((RobotoEditText) fields1[i]).getText().toString()!="" && ((RobotoEditText) fields1[i]).getText().toString().length()>0) && ((!Patterns.EMAIL_ADDRESS.matcher(((RobotoEditText)fields1[i]).getText()).matches()))){
							((RobotoEditText) fields1[i]).setError(context.getResources().getString(messages1[i]));	
							fields1[i].requestFocus();
							return;	
						}
						
					}
					
					if (homePhone != null && homePhone!="" && homePhone.length()!=0) {
						if (phoneHome.getText().toString().replaceAll("-", "").length() != 10) {
							phoneHome.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneHome.requestFocus();
							return;
						}
					}
					if (businessPhone != null && businessPhone!="" && businessPhone.length()!=0) {
						if (businessPhone.length() != 10) {
							phoneBusiness.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneBusiness.requestFocus();
							return;
						}
					}
					if (mobilePhone != null && mobilePhone!="" && mobilePhone.length()!=0) {
						if (mobilePhone.length()!=10) {
							phoneMobile.setError(getResources().getString(R.string.txt_invalid_phone));
							phoneMobile.requestFocus();
							return;
						}
					}
					if (fax != null && fax!="" && fax.length()!=0) {
						if (fax.length() != 10) {
							faxNumber.setError(getResources().getString(R.string.txt_error_fax));
							faxNumber.requestFocus();
							return;
						}
					}
					// The request is built with code 172, the same code handleResponse switches on
					// when the reply arrives.
					HealthRecordSyncContactRequestData syncContactRequestData = new HealthRecordSyncContactRequestData(
							RequestContext.DEFAULT,
							172, false, null);

					syncContactRequestData.setMyFirstName(myFirstName);
					syncContactRequestData.setMyLastName(myLastName);
					syncContactRequestData.setRevoked(false);

					HealthRecordMsgContact[] healthRecordMsgContacts = new
							HealthRecordMsgContact[1];

					// A contact with a non-empty code is sent as "Update". A contact without a
					// code is sent as "Add" with its caregiver cleared, whether it came from the
					// intent, from an address result or is created here.
					if (contact != null && contact.getCode()!=null && contact.getCode().length()>0) {// update
						contact.setActionType("Update");
						contact.setUpdateTimeStamp(null);
					} else if(contact != null){
						contact.setActionType("Add");
						contact.setCaregiver(null);
					}else{// create
						contact = new HealthRecordMsgContact();
						contact.setActionType("Add");
						contact.setCaregiver(null);
					}

					// Empty strings are stored as null for each text field, so a cleared field is
					// sent as null rather than "".
					if (firstName != null && firstName.length()!=0) {
						contact.setFirstName(firstName);
					}else{
						contact.setFirstName(null);
					}
					if (lastName != null && lastName.length()!=0) {
						contact.setLastName(lastName);
					}else{
						contact.setLastName(null);
					}
					if (directAddress != null && directAddress.length()!=0) {
						contact.setDirectAddress(directAddress);
					}else{
						contact.setDirectAddress(null);
					}
					if (emailAddress != null && emailAddress.length()!=0) {
						contact.setEmailAddress(emailAddress);
					}else{
						contact.setEmailAddress(null);
					}
					if(contact.getDirectAddress() != null && contact.getDirectAddress().length() == 0 && telephonesList.size() == 0){
						directAddressEdit.setError(getString(R.string.txt_invalid_email));
						return;
					}
					// The telephone array is replaced only when at least one number was entered;
					// with none, the contact keeps whatever array it already had.
					if (telephonesList != null && telephonesList.size() > 0) {
						HealthRecordMsgContactTelephone[] telephoneArray = telephonesList
								.toArray(new
										HealthRecordMsgContactTelephone[telephonesList
												.size()]);
						contact.setTelephone(telephoneArray);
					}

					if (fax != null && fax.length()!=0) {
						contact.setFaxNumber(fax);
					}else{
						contact.setFaxNumber(null);
					}
					if (notesString != null && notesString.length()!=0) {
						contact.setNotes(notesString);
					}else{
						contact.setNotes(null);
					}
					// get the last sync time from the database

					BigInteger lastSynchDate = new BigInteger(
							String.valueOf(GazelleDatabaseHelper
									.getDBHelperInstance(
											OtherContactDetailActivity.this)
									.getSyncTime(
											"sync_time_type='othercontact'")));

					// The database helper is closed right after the single read.
					GazelleDatabaseHelper.getDBHelperInstance(
							OtherContactDetailActivity.this).close();

					// The update timestamp is cleared again on the array's element, which is the
					// same contact object.
					healthRecordMsgContacts[0] = contact;
					healthRecordMsgContacts[0].setUpdateTimeStamp(null);
					syncContactRequestData.setContact(healthRecordMsgContacts);

					// A positive last sync time makes the request incremental from that date; zero
					// or negative makes it a SyncAll request.
					if (lastSynchDate.signum() > 0) {
						syncContactRequestData.setGlobalAction(null);
						syncContactRequestData.setSyncReqAction(null);
						syncContactRequestData.setLastSynchDate(lastSynchDate);
					} else {
						syncContactRequestData.setSyncReqAction("SyncAll");
						syncContactRequestData.setGlobalAction("SyncAll");
					}
					syncContactRequestData.setGlobalAction("SyncAll");
					// Shows the processing message and sends the request; the reply comes back
					// through handleResponse.
					setProgressMessage(getResources().getString(R.string.txt_processing));
					showProgress();
					sendRequest(syncContactRequestData, OtherContactDetailActivity.this);

				}
			}, 200);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Reattaches the overlay on every resume, now including the delete button when in edit
		// mode.
		attachOverlay(contentLayout, editLayout, footerViews);
	}

	@Override
	public final void handleResponse(ServiceResult svcResult,
			BaseResponseData response) {
		// Only successful results are handled, and only code 172 leads anywhere: it returns
		// RESULT_OK and closes the screen.
		if (svcResult.isSuccess()) {
			hideProgress();
			switch (response.getCommunicationCode()) {
			case 172:
				HealthRecordSyncContactResponseData healthRecordSyncContactResponseData = (HealthRecordSyncContactResponseData) response;
				
				final Intent intent = new Intent();
				// The result extra "other_contacts" is an ArrayList of the contacts in the
				// response, or null when the response has none.
				intent.putExtra("other_contacts",(healthRecordSyncContactResponseData!=null && healthRecordSyncContactResponseData.getContacts()!=null && healthRecordSyncContactResponseData.getContacts().length>0 )?new ArrayList(Arrays.asList(healthRecordSyncContactResponseData.getContacts())):null);
				setResult(RESULT_OK, intent);
				finish();
			break;
			default:
				
			break;
			}
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A gaining RobotoEditText shows the edit bar and sets the accessory text from the view's
		// tag, which must be a CharSequence or the cast fails. Any view losing focus hides the
		// edit bar.
		if (hasFocus) {
			if (v instanceof RobotoEditText) {
				editLayout.setVisibility(View.VISIBLE);
				accessoryText.setVisibility(View.VISIBLE);
				accessoryText.setText((CharSequence) v.getTag());
			}
		} else {
			editLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removes the layout observer when the screen stops; onResume reattaches the overlay.
		removeLayoutObserver();
	}

	/**
	 * Sends a code 172 sync request carrying the current contact with action type "Delete".
	 * Reached only from the confirm dialog, whose button is shown only in edit mode, where contact
	 * is set.
	 */
	protected final void deleteContact() {
	
		HealthRecordSyncContactRequestData syncContactRequestData = new HealthRecordSyncContactRequestData(
				RequestContext.DEFAULT,
				172, false, null);

		syncContactRequestData.setMyFirstName(myFirstName);
		syncContactRequestData.setMyLastName(myLastName);
		syncContactRequestData.setRevoked(false);
		HealthRecordMsgContact[] healthRecordMsgContacts;
		// A contact without a code is never sent, and nothing is shown to the user in that case.
		if (contact.getCode() != null) {
			syncContactRequestData.setGlobalAction("SyncAll");
			healthRecordMsgContacts = new HealthRecordMsgContact[] { new HealthRecordMsgContact() };
			// Same last-sync lookup as the save path, read through BigInteger.valueOf, after which
			// the helper is closed.
			BigInteger lastSynchDate = BigInteger
					.valueOf(GazelleDatabaseHelper
							.getDBHelperInstance(
									OtherContactDetailActivity.this)
							.getSyncTime(
									"sync_time_type='othercontact'"));
			GazelleDatabaseHelper.getDBHelperInstance(
					OtherContactDetailActivity.this).close();

			if (lastSynchDate.signum() > 0) {
				syncContactRequestData.setGlobalAction(null);
				syncContactRequestData.setSyncReqAction(null);
				syncContactRequestData.setLastSynchDate(lastSynchDate);
			} else {
				syncContactRequestData.setGlobalAction("SyncAll");
			}
			syncContactRequestData.setGlobalAction("SyncAll");
			// The placeholder created above is replaced by the current contact before the action
			// type is set.
			healthRecordMsgContacts[0] = contact;
			healthRecordMsgContacts[0].setActionType("Delete");
			syncContactRequestData.setContact(healthRecordMsgContacts);
			healthRecordMsgContacts[0].setActionType("Delete");
			syncContactRequestData.setContact(healthRecordMsgContacts);

			setProgressMessage(getResources().getString(R.string.txt_processing));
			showProgress();
			sendRequest(syncContactRequestData, OtherContactDetailActivity.this);
		}		
	}	
	
	/*
	 * Opens the address editor when the read-only address field is tapped.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Only ACTION_UP on the address field opens the editor. Returning true consumes every
		// touch on this listener's views, so the address field never takes focus or shows the
		// keyboard from a tap.
		switch(v.getId())	
		{
			case R.id.othercontact_address:
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				Intent intent=new Intent(OtherContactDetailActivity.this,CreateContactsAddressActivity.class);
				
				// The "other_contacts" extra carries a display string, and the current address
				// parts go as separate string extras for the editor to prefill.
				intent.putExtra("other_contacts", getResources().getString(R.string.txt_other_contacts));
				if(contact!=null && contact.getAddress()!=null)
				{
					Bundle b=new Bundle();
					b.putString("address1", contact.getAddress().getAddress1());
					b.putString("address2", contact.getAddress().getAddress2());
					b.putString("city", contact.getAddress().getCity());
					b.putString("state", contact.getAddress().getState());
					b.putString("zipcode", contact.getAddress().getZipcode());
					intent.putExtras(b);
				}
				// Request code 500 is the one onActivityResult checks.
				startActivityForResult(intent, 500);
			}
			break;
		}
		
	
			
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
			case 500:
			{
				// Only an OK result with data changes anything; a cancel leaves the contact and
				// the field as they were.
				if	(resultCode==RESULT_OK && data!=null)
				{
					String address1,address2,address_city,address_state,address_zip;
					// In add mode the first address result creates the contact, so a later save
					// treats it as an existing but code-less contact and sends "Add".
					if(contact==null)
					{
						contact=new HealthRecordMsgContact();						
					}
					HealthRecordMsgContactAddress contactAddress=new HealthRecordMsgContactAddress();
					// Each part is copied into the new address object only when it is non-empty;
					// empty parts stay unset there.
					if ((address1 = data.getStringExtra("address1")) != null) {
						if (address1.length() > 0) {
							contactAddress.setAddress1(address1);
						}
					
					}
					if ((address2=data.getStringExtra("address2")) != null) {
						 if (address2.length() > 0) {
							contactAddress.setAddress2(address2);
						}								 
					}
					if ((address_city=data.getStringExtra("city")) != null) {
						if (address_city.length() > 0) {
							contactAddress.setCity(address_city);
						}								 
					}
					if ((address_state=data.getStringExtra("state")) != null) {
						if (address_state.length() > 0) {
							contactAddress.setState(address_state);
						}
					}
					if ((address_zip=data.getStringExtra("zipcode")) != null) {
						if (address_zip.length() > 0) {									
							contactAddress.setZipcode(address_zip);
						}					
					}
					// When all five extras are present and empty, the field is cleared and the
					// contact's address is removed.
					if((address1!=null && address1.length()<=0) && (address2!=null && address2.length()<=0) && (address_city!=null && address_city.length()<=0) && (address_state!= null && address_state.length()<=0) && (address_zip!=null && address_zip.length()<=0) )
					{
						addressEdit.setText("");
						contact.setAddress(null);
					}
					else
					{
						// Joins the non-empty parts with bare commas, so "1 Main St", "",
						// "Springfield", "IL", "62704" becomes "1 Main St,Springfield,IL,62704".
						// This differs from populateFields' spaced format.
						StringBuffer completeAddress=new StringBuffer();
						if(address1.length()>0)
						{
							completeAddress.append(address1);
						}
						if(address2.length()>0)
						{
							if(address1.length()>0)
							{
								completeAddress.append(","+address2);
							}
							else
								completeAddress.append(address2);
						}
						
						if(address_city.length()>0)
						{
							if(completeAddress.toString().length()>0)
								completeAddress.append( ","+address_city);
							else
								completeAddress.append(address_city);
						}
						
						
						if(address_state.length()>0)
						{
							if(completeAddress.toString().length()>0)
								completeAddress.append(","+address_state);
							else
								completeAddress.append(address_state);
						}
						
						if(address_zip.length()>0)
						{
							if(completeAddress.toString().length()>0)
								completeAddress.append(","+address_zip);
							else
								completeAddress.append(address_zip);
						}
						
						
						
						addressEdit.setText(completeAddress.toString());
						// The new address is only kept on the contact; it reaches the server with
						// the next save.
						contact.setAddress(contactAddress);
					}	
				}
			}break;
		}	
	}
}
