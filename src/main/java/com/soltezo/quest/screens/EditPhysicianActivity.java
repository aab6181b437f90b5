/*
 * Lets the user add a physician, or edit or delete one passed in under key_physician_selected, and
 * sends each change to the server as a communication-175 request. onCreate wires the fields. In
 * edit mode it also fills them from the passed HealthCareProvider. The address is picked on
 * CreateContactsAddressActivity and comes back through onActivityResult, which stores it on the
 * shared physician object. The save listener validates the form in a fixed order, copies the
 * fields onto that same object with action Add or Update, and sends it, while the delete button
 * sends a fresh object with action Delete. handleResponse returns the server's provider list to
 * the caller with RESULT_OK and finishes, or shows the status message when the server reports a
 * failure.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.soltezo.quest.models.HealthCareProvider;
import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.PhysicianDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.status.StatusPhysician;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * The activity is its own focus listener for every form field and the state listener of the
 * primary toggle, so onFocusChange and onToggle receive events from the views set up in onCreate.
 */
public class EditPhysicianActivity extends GazelleActivity implements
		OnFocusChangeListener, ToggleListener {

	Context context;
	private LinearLayout detailsLayout, accessLayout;
	private TextView accessoryText;
	/**
	 * Views handed to attachOverlay. In edit mode the single slot is filled with the delete
	 * button, but only after the first attachOverlay call in onCreate, so the call in onResume is
	 * the one that sees it filled.
	 */
	private View[] views = new View[1];
	/**
	 * Request code for the address screen; onActivityResult compares against this field, not
	 * against its own parameter of the same name.
	 */
	private final int requestCode = 302;

	RobotoEditText practiceNameEditText, doctorNameEditText,
			doctorTypeEditText, phoneNumberEditText, faxNumberEditText,
			directAddressEditText, emailAddressEditText, notesEditText;
	private CustomToggleButtonView primaryToggle;
	CustomScrollView scrollView;
	private RobotoEditText addressEditText;

	/**
	 * Address parts and their comma-joined text. They start empty so the joining code can call
	 * length() on them; onCreate and onActivityResult overwrite them.
	 */
	private String address1 = "", address2 = "", city = "", state = "",
			country = "", zipcode = "", fullAddress = "";
	/**
	 * The provider being edited, or null when adding. The save listener fills and sends this same
	 * object, so the address it carries, from the intent or from onActivityResult, is what gets
	 * saved; the address text field itself is never read at save.
	 */
	HealthCareProvider physician = null;
	/**
	 * Set in onCreate. Save sends Update only when this is true and providerCode is non-empty, and
	 * sends Add otherwise.
	 */
	boolean isEditing = false;
	/**
	 * Mirrors the primary toggle through onToggle and is copied onto the provider at save.
	 */
	boolean isPrimary = false;
	private boolean isPrimaryEnabled = true;
	private RobotoButton deleteButton;
	/**
	 * Server code of the edited provider, read in onCreate and used as the target of both Update
	 * and Delete.
	 */
	String providerCode = "";
	ConfirmDialog confirmDialog;
	MessageDialog messageDialog;

	/**
	 * Parallel arrays for FieldValidator.validate: entry i of each describes the same field. Here
	 * there is only the phone field, with both bounds at 12, the length of a formatted number such
	 * as 555-123-4567.
	 */
	int[] phoneFieldIds = { R.id.phoneNumberEditText };
	int[][] phoneLengthRules = { { 12, 12 } };
	int[] validationMessages = { R.string.txt_invalid_phone };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_physician);
		context = this;
		// Offline flag from the caller, applied later through updateOfflineState.
		boolean offineFlg = getIntent().getBooleanExtra(
				"offline_flag", false);
		practiceNameEditText = (RobotoEditText) findViewById(R.id.practiceNameEditText);
		doctorNameEditText = (RobotoEditText) findViewById(R.id.doctorNameEditText);
		doctorTypeEditText = (RobotoEditText) findViewById(R.id.doctorTypeEditText);
		phoneNumberEditText = (RobotoEditText) findViewById(R.id.phoneNumberEditText);
		faxNumberEditText = (RobotoEditText) findViewById(R.id.faxNumberEditText);
		addressEditText = (RobotoEditText) findViewById(R.id.physicianAddressEditText);
		directAddressEditText = (RobotoEditText) findViewById(R.id.directAddressEditText);
		emailAddressEditText = (RobotoEditText) findViewById(R.id.emailAddressEditText);
		notesEditText = (RobotoEditText) findViewById(R.id.physician_noteDescription);

		primaryToggle = (CustomToggleButtonView) findViewById(R.id.togglePrimaryPhysician);

		scrollView = (CustomScrollView) findViewById(R.id.mainScrollViewEdtMc);
		deleteButton = (RobotoButton) findViewById(R.id.btnDeletePhysician);

		// Delete asks for confirmation first. The dialog is kept in a field so both of its button
		// listeners can dismiss it.
		deleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog = new ConfirmDialog(EditPhysicianActivity.this,
						getString(R.string.app_name),
						getString(R.string.delete_confirm),
						getString(R.string.txt_ok),
						getString(R.string.txt_cancel),
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								confirmDialog.dismiss();
								// A fresh provider list and request are built for the delete,
								// independent of anything the save listener has prepared.
								HealthCareProviders physicianList = new HealthCareProviders();
								// Communication code 175 is the one handleResponse checks, so the
								// reply to a delete is handled exactly like the reply to a save.
								PhysicianDetailsRequestData request = new PhysicianDetailsRequestData(
										RequestContext.DEFAULT,
										175,
										false);
								// A positive stored physician sync time sends an incremental
								// request from that time with no global action; zero or less asks
								// for a full sync with action SyncAll. The database helper is
								// closed right after the read.
								long syncTime = GazelleDatabaseHelper
										.getDBHelperInstance(
												EditPhysicianActivity.this)
										.getSyncTime(
												"sync_time_type='physician'");
								GazelleDatabaseHelper.getDBHelperInstance(
										EditPhysicianActivity.this).close();
								if (syncTime > 0) {

									physicianList.setGlobalAction(null);
									request.setSyncReqAction(null);
									physicianList.setLastSynchDate(syncTime);


								} else {
									physicianList.setGlobalAction("SyncAll");
									request.setSyncReqAction("SyncAll");
								}

								// A separate new object is sent, so a delete sends only the
								// code, names and phones, and never the address, email or notes.
								HealthCareProvider physician = new HealthCareProvider();
								physician.setActionType("Delete");
								physician.setCode(providerCode);
								physician.setUpdateTimeStamp(null);
								// Names are trimmed, and a blank name is left unset on the delete
								// object rather than sent as an empty string.
								String doctorName = doctorNameEditText
										.getText().toString().trim();
								if (doctorName != null
										&& doctorName.length() > 0) {
									physician.setDoctorName(doctorName);
								}

								String practiceName = practiceNameEditText
										.getText().toString().trim();
								if (practiceName != null
										&& practiceName.length() > 0) {

									physician.setPracticeName(practiceName);
								}
								String faxNumber = faxNumberEditText.getText()
										.toString().trim();
								// Hyphens added by PhoneNumberFormatter are stripped, so
								// 555-123-4567 is sent as 5551234567.
								faxNumber = faxNumber.replace("-", "");
								String primaryNumber = phoneNumberEditText
										.getText().toString().trim();
								primaryNumber = primaryNumber
										.replace("-", "");
								// Slot 0 always holds the phone, or null if it is empty, and slot
								// 1 holds the fax. The array has two slots only when a fax is
								// present, and onCreate reads the numbers back from the same
								// positions.
								Telephone[] teles;
								if (faxNumber != null
										&& faxNumber.length() > 0) {
									teles = new Telephone[2];
									Telephone teleph1;

									if (primaryNumber != null
											&& primaryNumber.length() > 0) {
										teleph1 = new Telephone();
										teleph1.setPhoneNumber(primaryNumber);
										teleph1.setPhoneType("Phone");
										teleph1.setPrimaryPhone(true);
										teles[0] = teleph1;

									} else {
										teles[0] = null;
									}
									Telephone teleph2 = new Telephone();
									teleph2.setPhoneNumber(faxNumber);
									teleph2.setPhoneType("Fax");
									teleph2.setPrimaryPhone(false);
									teles[1] = teleph2;
								} else {
									teles = new Telephone[1];
									if (primaryNumber != null
											&& primaryNumber.length() > 0) {
										Telephone teleph1 = new Telephone();
										teleph1.setPhoneNumber(primaryNumber);
										teleph1.setPhoneType("Phone");
										teleph1.setPrimaryPhone(true);
										teles[0] = teleph1;

									} else {
										teles[0] = null;
									}

								}
								physician.setTelephoneDto(teles);
								// sending physician list to webservice
								physicianList
										.setHealthCareProvider(new HealthCareProvider[] { physician });
								request.setHealthCareProviders(physicianList);
								// The progress indicator stays up until handleResponse hides it.
								setProgressMessage(getResources().getString(
										R.string.txt_processing));
								showProgress();
								sendRequest(request, EditPhysicianActivity.this);

							}
						}, new OnClickListener() {

							@Override
							public void onClick(View v) {
								confirmDialog.dismiss();
							}
						});
				confirmDialog.show();
			}

		});
		// Hidden by default and made visible only when an existing provider is passed in.
		deleteButton.setVisibility(View.GONE);

		// Length caps are 128 for the names, direct address and email, 64 for the doctor type, 256
		// for notes, and 12 for phone and fax. Twelve is the formatted length with two hyphens.
		practiceNameEditText
				.setFilters(new InputFilter[] { new LengthFilter(128) });
		doctorNameEditText
				.setFilters(new InputFilter[] { new LengthFilter(128) });
		doctorTypeEditText
				.setFilters(new InputFilter[] { new LengthFilter(64) });
		phoneNumberEditText
				.setFilters(new InputFilter[] { new LengthFilter(12) });
		faxNumberEditText
				.setFilters(new InputFilter[] { new LengthFilter(12) });
		directAddressEditText
				.setFilters(new InputFilter[] { new LengthFilter(128) });
		emailAddressEditText
				.setFilters(new InputFilter[] { new LengthFilter(128) });
		notesEditText
				.setFilters(new InputFilter[] { new LengthFilter(256) });

		// Every field reports focus changes to onFocusChange, which shows the field's tag text in
		// the accessory bar.
		practiceNameEditText.setOnFocusChangeListener(this);
		doctorNameEditText.setOnFocusChangeListener(this);
		doctorTypeEditText.setOnFocusChangeListener(this);
		phoneNumberEditText.setOnFocusChangeListener(this);
		faxNumberEditText.setOnFocusChangeListener(this);
		addressEditText.setOnFocusChangeListener(this);
		directAddressEditText.setOnFocusChangeListener(this);
		emailAddressEditText.setOnFocusChangeListener(this);
		notesEditText.setOnFocusChangeListener(this);

		practiceNameEditText.addTextChangedListener(new ClearErrorWatcher(
				practiceNameEditText));
		doctorNameEditText.addTextChangedListener(new ClearErrorWatcher(
				doctorNameEditText));

		// Phone and fax get hyphens while typing; both the save and delete paths strip them again
		// before sending.
		phoneNumberEditText
				.addTextChangedListener(new PhoneNumberFormatter(
						phoneNumberEditText));
		faxNumberEditText
				.addTextChangedListener(new PhoneNumberFormatter(
						faxNumberEditText));

		primaryToggle.setStateListener(this);

		// Starts unchecked; edit mode sets the toggle again from the provider further down.
		primaryToggle.setChecked(isPrimary);
		// The address field is never typed into: every touch is consumed by returning true, and
		// the finger lift opens the address screen. That screen is prefilled with the current
		// address parts, but not the country.
		addressEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() == R.id.physicianAddressEditText) {
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_UP:
						Intent i = new Intent(EditPhysicianActivity.this,
								CreateContactsAddressActivity.class);
						i.putExtra("key_physician_address_title",
								getString(R.string.txt_physicians));
						// physician may already hold an address picked earlier on this screen
						// through onActivityResult, not only the one that came with the intent.
						if (physician != null
								&& physician.getAddress() != null) {

							PhysicianAddress physicianAddress = physician
									.getAddress();
							if (physicianAddress != null) {
								Bundle extras = new Bundle();
								extras.putString("address1",
										physicianAddress.getAddress1());
								extras.putString("address2",
										physicianAddress.getAddress2());
								extras.putString("city",
										physicianAddress.getCityName());
								extras.putString("state",
										physicianAddress.getStateProv());
								extras.putString("zipcode",
										physicianAddress.getPostalCode());
								i.putExtras(extras);
							}
						}
						startActivityForResult(i, requestCode);
						break;


					default:

						break;

					}
				}
				return true;
			}

		});

		accessLayout = (LinearLayout) findViewById(R.id.edit_physician_accessLayout);
		detailsLayout = (LinearLayout) findViewById(R.id.doctorDetailsLayout);
		accessoryText = (TextView) findViewById(R.id.edit_physician_accessoryTxtView);
		attachOverlay(detailsLayout, accessLayout, views);

		// Edit mode is chosen when the intent carries a provider under this key; otherwise the
		// screen adds a new one.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().getParcelable(
						"key_physician_selected") != null) {
			physician = getIntent().getExtras().getParcelable(
					"key_physician_selected");
			deleteButton.setVisibility(View.VISIBLE);
			if (physician != null) {
				String practice = physician.getPracticeName();
				String dName = physician.getDoctorName();

				// When only one of practice name and doctor name is present, the other field gets
				// the hint for that case. The text watchers at the end of onCreate make the same
				// choice while typing.
				if (practice != null && practice.length() > 0) {
					if (dName == null) {
						doctorNameEditText
								.setHint(getResources().getString(
										R.string.txt_doctor_name));
					}
					practiceNameEditText.setText(practice);
				}
				if (dName != null && dName.length() > 0) {
					if (practice == null) {
						practiceNameEditText
								.setHint(getResources()
										.getString(
												R.string.txt_practice_name_hint));
					}
					doctorNameEditText.setText(dName);
				}

				String dType = physician.getDoctorType();
				if (dType != null && dType.length() > 0) {
					doctorTypeEditText.setText(dType);
				}
				// Slot 0 is read as the phone, and slot 1, only in a two-slot array, as the fax,
				// matching how save and delete build the array.
				Telephone[] teles = physician.getTelephoneDto();
				if (teles != null) {
					if (teles.length > 0) {
						Telephone te1 = teles[0];
						if (te1 != null) {
							String phone = te1.getPhoneNumber();
							if (phone != null && phone.length() > 0) {
								// Stored digits are shown as 3-3-rest, so 5551234567 becomes
								// 555-123-4567, the form the 12-character checks expect.
								String formattedPhone = phone.substring(0, 3)
										+ "-" + phone.substring(3, 6) + "-"
										+ phone.substring(6);

								phoneNumberEditText.setText(formattedPhone);
							}
						}
					}
					if (teles.length == 2) {
						Telephone te2 = teles[1];
						if (te2 != null) {
							String fax = te2.getPhoneNumber();
							if (fax != null && fax.length() > 0) {
								String formattedFax = fax.substring(0, 3)
										+ "-" + fax.substring(3, 6) + "-"
										+ fax.substring(6);

								faxNumberEditText.setText(formattedFax);
							}
						}
					}
				}

				// Only non-empty parts overwrite the empty defaults, so a null or empty part stays
				// an empty string.
				PhysicianAddress physAddress = physician.getAddress();
				if (physAddress != null) {

					if (physAddress.getAddress1() != null
							&& physAddress.getAddress1().length() > 0) {
						address1 = physAddress.getAddress1();
					}
					if (physAddress.getAddress2() != null
							&& physAddress.getAddress2().length() > 0) {
						address2 = physAddress.getAddress2();
					}
					if (physAddress.getCityName() != null
							&& physAddress.getCityName().length() > 0) {
						city = physAddress.getCityName();
					}
					if (physAddress.getStateProv() != null
							&& physAddress.getStateProv().length() > 0) {
						state = physAddress.getStateProv();
					}
					if (physAddress.getCountry() != null
							&& physAddress.getCountry().length() > 0) {
						country = physAddress.getCountry();
					}
					if (physAddress.getPostalCode() != null
							&& physAddress.getPostalCode().length() > 0) {
						zipcode = physAddress.getPostalCode();
					}

					// Join the non-empty address parts with commas
					if (address1.length() > 0) {
						fullAddress = address1;
					}
					if (address2.length() > 0) {
						if (address1.length() > 0) {
							fullAddress = fullAddress + "," + address2;
						} else {
							fullAddress = address2;
						}

					}
					if (city.length() > 0) {
						if (fullAddress.length() > 0) {
							fullAddress = fullAddress + "," + city;
						} else {
							fullAddress = city;
						}

					}
					if (state.length() > 0) {
						if (fullAddress.length() > 0) {
							fullAddress = fullAddress + "," + state;
						} else {
							fullAddress = state;
						}
					}
					if (zipcode.length() > 0) {
						if (fullAddress.length() > 0) {
							fullAddress = fullAddress + "," + zipcode;
						} else {
							fullAddress = zipcode;
						}
					}
					addressEditText.setText(fullAddress);
				}
				// Both the toggle and isPrimary are set from the provider, so saving without
				// touching the toggle keeps the stored value.
				isPrimary = physician.isPrimaryCarePhysician();
				primaryToggle.setChecked(isPrimary);
				String directAddress = physician.getDirectAddress();
				if (directAddress != null && directAddress.length() > 0) {
					directAddressEditText.setText(directAddress);
				}
				String emailAddress = physician.getEmailAddress();
				if (emailAddress != null && emailAddress.length() > 0) {
					emailAddressEditText.setText(emailAddress);
				}
				String notes = physician.getNotes();
				if (notes != null && notes.length() > 0) {
					notesEditText.setText(notes);
				}
				providerCode = physician.getCode();
			}

			// In edit mode the delete button becomes the overlay's view.
			views[0] = deleteButton;
			isEditing = true;
			setHeaderWithTitle(getString(R.string.txt_editphysician_headertitle), false,
					getString(R.string.txt_save));
		} else {
			setHeader(R.string.txt_add_physician, true, false,
					getString(R.string.txt_save));
			deleteButton.setVisibility(View.GONE);
			isEditing = false;

		}

		// The header's save button runs saveClickListener in both add and edit mode.
		setPositiveButtonListener(saveClickListener);

		// Whether the caller allows this provider to be chosen as primary.
		isPrimaryEnabled = getIntent().getExtras().getBoolean(
				"key_physician_is_primary_enabled");
		
		if (physician != null && physician.isPrimaryCarePhysician()) {
			/*
			 * ToggleView needs to be always enabled if it was a primary
			 * physician.
			 */
			primaryToggle.setToggleEnabled(true);
		} else if (isPrimaryEnabled) {
			primaryToggle.setToggleEnabled(isPrimaryEnabled);
		} else {
			// Primary selection not allowed: uncheck and disable the toggle
			primaryToggle.setChecked(isPrimaryEnabled);
			primaryToggle.setToggleEnabled(isPrimaryEnabled);
		}
		// After updateOfflineState, the inherited isOffline or offlineRequested flag locks touches
		// on the scroll view.
		addBlockedView(R.id.btnDeletePhysician);
		updateOfflineState(offineFlg);
		if (isOffline || offlineRequested) {
			scrollView.setTouchLocked(true);
		}
		
		// The direct address field is shown only when both RegexPatterns flags are set. Hiding it
		// does not take it out of validation or out of the saved provider.
		if(RegexPatterns.DIRECT_ADDRESS_ENABLED && RegexPatterns.DIRECT_ADDRESS_SUPPORTED){
		directAddressEditText.setVisibility(View.VISIBLE);}
		else{
			directAddressEditText.setVisibility(View.GONE);
		}

		// These two watchers keep the other name field's hint in step. Filling one field switches
		// the other to its alternate hint, and emptying it switches the hint back.
		practiceNameEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(practiceNameEditText.getText() != null && practiceNameEditText.getText().length() > 0){
					doctorNameEditText.setHint(getResources().getString(R.string.txt_doctor_name));
				}else{
					doctorNameEditText.setHint(getResources().getString(R.string.txt_doctor_name_hint));
				}
			}
		});
		
		doctorNameEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(doctorNameEditText.getText() != null && doctorNameEditText.getText().length() > 0){
					practiceNameEditText.setHint(getResources().getString(R.string.txt_practice_name_hint));
				}else{
					practiceNameEditText.setHint(getResources().getString(R.string.txt_practice_name));
				}
			}
		});
	}

	/**
	 * The RobotoEditText test comes first, so a RobotoEditText only gets its tag shown in
	 * accessoryText. Clearing the error and toggling accessLayout apply only to other EditText
	 * views. Losing focus hides accessLayout but leaves accessoryText as it was.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v instanceof RobotoEditText) {
				accessoryText.setVisibility(View.VISIBLE);
				accessoryText.setText((CharSequence) v.getTag());
			} else if (v instanceof EditText) {
				((EditText) v).setError(null);
				if (v.getTag() != null) {
					accessLayout.setVisibility(View.VISIBLE);
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) v.getTag());
				} else {
					accessLayout.setVisibility(View.GONE);
					accessoryText.setVisibility(View.GONE);
				}
			}
		} else {
			accessLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps isPrimary equal to the toggle's state, so save reads the field rather than the view.
	 */
	@Override
	public void onToggle(CustomToggleButtonView toggleView,
			boolean isChecked) {
		isPrimary = isChecked;
	}

	/**
	 * Validation runs in a fixed order and stops at the first failure, focusing that field and
	 * setting its error. The order is: at least one name, the name lengths, FieldValidator on the
	 * phone, invalid characters, email format, then the phone, fax, direct address and email
	 * lengths. Only when every check passes is the request built and sent.
	 */
	private View.OnClickListener saveClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			practiceNameEditText.setError(null);
			doctorNameEditText.setError(null);

			// At least one of practice name and doctor name must be non-blank after trimming. If
			// both are blank, the error goes on the practice field in the final else branch.
			if ((practiceNameEditText.getText() != null
					&& practiceNameEditText.getText().toString() != null && practiceNameEditText
					.getText().toString().trim().length() != 0)
					|| (doctorNameEditText.getText() != null
							&& doctorNameEditText.getText().toString() != null && doctorNameEditText
							.getText().toString().trim().length() != 0)) {
				// A non-empty name must be 2 to 128 characters after trimming, so a single letter
				// such as A fails. The practice field is checked before the doctor field.
				if ((practiceNameEditText.getText().toString().trim().length() > 0)
						&& (practiceNameEditText.getText().toString().trim()
								.length() < 2 || practiceNameEditText.getText()
								.toString().trim().length() > 128)) {
					practiceNameEditText.requestFocus();
					practiceNameEditText
							.setError(getString(R.string.txt_invalid_practiceName));
				} else if ((doctorNameEditText.getText().toString().trim()
						.length() > 0)
						&& (doctorNameEditText.getText().toString().trim()
								.length() < 2 || doctorNameEditText.getText()
								.toString().trim().length() > 128)) {
					doctorNameEditText.requestFocus();
					doctorNameEditText
							.setError(getString(R.string.txt_invalid_doctorName));
				} else {

					// A non-null result from FieldValidator ends the save; the message itself is
					// not shown here.
					String message=FieldValidator.validate(EditPhysicianActivity.this, phoneFieldIds, validationMessages, phoneLengthRules);
					if(message==null){
						
					}
					else{
						return;
					}
					// Entry i of the messages, fields and matchers arrays belongs to the same
					// field. find() succeeds on an invalid character anywhere in the text, and the
					// first field with one gets the error.
					int[] errorMessages = {R.string.txt_invalid_practiceName,
							R.string.txt_invalid_doctorName,
							R.string.txt_invalid_typeOfDoctor,
							R.string.invalid_notes								
					};
					RobotoEditText[] rfields = {practiceNameEditText,
							doctorNameEditText,
							doctorTypeEditText,
							notesEditText};
					Matcher[] matchers = {
							
							RegexPatterns.NAME_INVALID_CHARS.matcher(practiceNameEditText.getText()
									.toString()),
							RegexPatterns.NAME_INVALID_CHARS.matcher(doctorNameEditText.getText()
									.toString()),
							RegexPatterns.NAME_INVALID_CHARS.matcher(doctorTypeEditText.getText()
									.toString()),
							RegexPatterns.NOTES_INVALID_CHARS.matcher(notesEditText.getText()
									.toString())};
					for(int i=0;i<rfields.length;i++){
						if(matchers[i].find()){
							rfields[i].requestFocus();
							rfields[i].setError(getResources().getString(errorMessages[i]));
							return;			
						}
					}
						
						// Direct address and email are matched against the platform EMAIL_ADDRESS
						// pattern only when they are non-empty, so an empty field passes.
						RobotoEditText[] emailFields = {directAddressEditText, emailAddressEditText};
					int[] emailMessages = {R.string.txt_invalid_directAddress, R.string.txt_invalid_email};	
					for (int i = 0; i < emailFields.length; i++) {
						
						
						if ((emailFields[i].getText().toString() != null)
								&& (emailFields[i].getText().toString() != "")
								&& (emailFields[i].getText().toString().length() > 0)
								&& !android.util.Patterns.EMAIL_ADDRESS.matcher(
										emailFields[i].getText()).matches()) {
							emailFields[i].setError(context.getResources().getString(
									emailMessages[i]));	
							emailFields[i].requestFocus();
							 return;
						} 
			
					}	 	
						
					// The phone is required: its text must be exactly 12 characters, as in
					// 555-123-4567, so an empty phone fails here. Fax is optional but must be 12
					// characters if given, and a non-empty direct address or email needs at least
					// 3.
					if (phoneNumberEditText.getText().toString().length() != 12) {
						phoneNumberEditText.requestFocus();
						phoneNumberEditText
								.setError(getResources().getString(
										R.string.txt_invalid_phone));
					} else if (faxNumberEditText != null
							&& faxNumberEditText.getText().length() > 0
							&& faxNumberEditText.getText().length() != 12) {
						faxNumberEditText.requestFocus();
						faxNumberEditText.setError(getResources().getString(
								R.string.txt_error_fax));
					}

					else if (directAddressEditText != null
							&& directAddressEditText.getText().length() > 0
							&& directAddressEditText.getText().length() < 3) {
						directAddressEditText.requestFocus();
						directAddressEditText
								.setError(getResources()
										.getString(
												R.string.txt_invalid_directAddress));
					}

					else if (emailAddressEditText != null
							&& emailAddressEditText.getText().length() > 0
							&& emailAddressEditText.getText().length() < 3) {
						emailAddressEditText.requestFocus();
						emailAddressEditText.setError(getResources().getString(
								R.string.txt_invalid_email));
					}

					else {
						HealthCareProviders physicianList = new HealthCareProviders();
						PhysicianDetailsRequestData request = new PhysicianDetailsRequestData(
								RequestContext.DEFAULT,
								175, false);
						// The same sync-time choice as the delete path: incremental from a
						// positive stored time, otherwise SyncAll.
						long syncTime = GazelleDatabaseHelper
								.getDBHelperInstance(
										EditPhysicianActivity.this)
								.getSyncTime(
										"sync_time_type='physician'");
						GazelleDatabaseHelper.getDBHelperInstance(
								EditPhysicianActivity.this).close();
						if (syncTime > 0) {

							physicianList.setGlobalAction(null);
							request.setSyncReqAction(null);
							physicianList.setLastSynchDate(syncTime);

						} else {
							physicianList.setGlobalAction("SyncAll");
							request.setSyncReqAction("SyncAll");

						}
						// Adding creates a new provider. Editing reuses the passed object, so its
						// address, and anything else not overwritten below, is sent as it came in
						// or as onActivityResult left it.
						if (physician == null) {
							physician = new HealthCareProvider();
						}

						// An edit with no provider code falls back to Add with a null code.
						if (isEditing && providerCode != null
								&& providerCode.length() > 0) {
							physician.setActionType("Update");
							physician.setCode(providerCode);
						} else {
							physician.setActionType("Add");
							physician.setCode(null);
						}
						physician.setPrimaryCarePhysician(isPrimary);
						// The sync code and update time stamp are cleared on every save.
						physician.setSyncCode(null);
						physician.setUpdateTimeStamp(null);
						// Blank names are sent as null rather than as empty strings.
						if (doctorNameEditText.getText().toString().trim()
								.length() == 0) {
							physician.setDoctorName(null);
						} else {
							physician.setDoctorName(doctorNameEditText.getText()
									.toString().trim());
						}
						if (practiceNameEditText.getText().toString().trim()
								.length() == 0) {
							physician.setPracticeName(null);
						} else {
							physician.setPracticeName(practiceNameEditText
									.getText().toString().trim());
						}

						// The phone array is built as in the delete path: slot 0 for the phone or
						// null, and a second slot only when a fax is given.
						String faxNumber = faxNumberEditText.getText()
								.toString().trim();
						faxNumber = faxNumber.replace("-", "");
						String primaryNumber = phoneNumberEditText.getText()
								.toString().trim();
						primaryNumber = primaryNumber.replace("-", "");
						Telephone[] teles;
						if (faxNumber != null && faxNumber.length() > 0) {
							teles = new Telephone[2];
							Telephone teleph1;

							if (primaryNumber != null
									&& primaryNumber.length() > 0) {
								teleph1 = new Telephone();
								teleph1.setPhoneNumber(primaryNumber);
								teleph1.setPhoneType("Phone");
								teleph1.setPrimaryPhone(true);
								teles[0] = teleph1;

							} else {
								teles[0] = null;
							}
							Telephone teleph2 = new Telephone();
							teleph2.setPhoneNumber(faxNumber);
							teleph2.setPhoneType("Fax");
							teleph2.setPrimaryPhone(false);
							teles[1] = teleph2;
						} else {
							teles = new Telephone[1];
							if (primaryNumber != null
									&& primaryNumber.length() > 0) {
								Telephone teleph1 = new Telephone();
								teleph1.setPhoneNumber(primaryNumber);
								teleph1.setPhoneType("Phone");
								teleph1.setPrimaryPhone(true);
								teles[0] = teleph1;
							} else {
								teles[0] = null;
							}

						}

						physician.setTelephoneDto(teles);

						// These four fields test the raw length before trimming, so text of only
						// spaces is sent as an empty string rather than null, unlike the names.
						if ((doctorTypeEditText != null && (doctorTypeEditText
								.getText().length()) == 0)) {
							physician.setDoctorType(null);
						} else {
							physician.setDoctorType(doctorTypeEditText
									.getText().toString().trim());
						}

						if ((directAddressEditText != null && (directAddressEditText
								.getText().length()) == 0)) {
							physician.setDirectAddress(null);
						} else {
							physician.setDirectAddress(directAddressEditText
									.getText().toString().trim());
						}
						if ((emailAddressEditText != null && (emailAddressEditText
								.getText().length()) == 0)) {
							physician.setEmailAddress(null);
						} else {
							physician.setEmailAddress(emailAddressEditText
									.getText().toString().trim());
						}
						if ((notesEditText != null && (notesEditText.getText()
								.length()) == 0)) {
							physician.setNotes(null);
						} else {
							physician.setNotes(notesEditText.getText()
									.toString().trim());
						}

						physicianList
								.setHealthCareProvider(new HealthCareProvider[] { physician });
						request.setHealthCareProviders(physicianList);
						// Send the add or update request.
						setProgressMessage(getResources().getString(
								R.string.txt_processing));
						showProgress();
						sendRequest(request, EditPhysicianActivity.this);
					}
				}
			} else {
				practiceNameEditText.requestFocus();
				practiceNameEditText
						.setError(getString(R.string.txt_name_or_practice));
			}
		}
	};

	/**
	 * Progress is hidden for every reply. A failed service result, or another communication code,
	 * gets no further handling.
	 */
	@Override
	public void handleResponse(ServiceResult serviceResult,
			BaseResponseData responseData) {
		hideProgress();
		if (serviceResult.isSuccess()) {
			if (responseData.getCommunicationCode() == 175) {
				PhysicianDetailsResponseData res = (PhysicianDetailsResponseData) responseData;
				// On success the returned providers, with null entries skipped, go back to the
				// caller under key_physicians_list. If the response has no provider list, that
				// extra is null.
				if (res.getStatus() == StatusPhysician.STAT_SUCCESS) {
					Intent intent = new Intent();

					HealthCareProviders physiciansList = res
							.getHealthCareProviders();
					ArrayList<HealthCareProvider> readphysicians = null;
					if (physiciansList != null) {
						HealthCareProvider[] readHealthCareProviders = physiciansList
								.getHealthCareProvider();
						readphysicians = new ArrayList<HealthCareProvider>();
						if (readHealthCareProviders != null
								&& readHealthCareProviders.length > 0) {
							for (int i = 0; i < readHealthCareProviders.length; i++) {
								HealthCareProvider healthCareProvider = readHealthCareProviders[i];
								if (healthCareProvider != null) {
									readphysicians.add(healthCareProvider);
								}

							}
						}

					}
					intent.putParcelableArrayListExtra("key_physicians_list", readphysicians);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
				else{
					// Any other status shows its own message in a dialog, and the screen stays
					// open with the entered data.
					String getappname = getString(R.string.app_name);
					String failuremsg = getString(res.getStatus().getMessage());
					String ok = getString(R.string.txt_ok);
					OnClickListener temp = new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (messageDialog != null) {
								messageDialog.dismiss();
							}
						}
					};

					messageDialog = new MessageDialog(this, failuremsg,
							ok, temp, 0L, 1);
					messageDialog.show();
				}
			}

		}
	}

	/**
	 * Rebuilds the address from the five extras returned by the address screen. The country is set
	 * to US whenever any part is non-empty; if all parts are empty, both the text field and the
	 * provider's address are cleared.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == EditPhysicianActivity.this.requestCode) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					if (physician == null) {
						physician = new HealthCareProvider();
					}
					PhysicianAddress physAddress = new PhysicianAddress();
					address1 = data.getStringExtra("address1");
					if (address1 != null && address1.length() > 0) {

						physAddress.setAddress1(address1);
					}
					address2 = data.getStringExtra("address2");
					if (address2 != null && address2.length() > 0) {
						physAddress.setAddress2(address2);

					}
					city = data.getStringExtra("city");
					if (city != null && city.length() > 0) {
						physAddress.setCityName(city);
					}

					state = data.getStringExtra("state");
					if (state != null && state.length() > 0) {
						physAddress.setStateProv(state);
					}
					zipcode = data.getStringExtra("zipcode");
					if (zipcode != null && zipcode.length() > 0) {
						physAddress.setPostalCode(zipcode);
					}

					if (address1.length() > 0 || address2.length() > 0
							|| city.length() > 0 || state.length() > 0
							|| zipcode.length() > 0) {
						country = "US";
						physAddress.setCountry(country);

						// fullAddress is reset first because it still holds the text built in
						// onCreate or by an earlier pick.
						fullAddress = "";
						if (address1.length() > 0) {
							fullAddress = address1;
						}
						if (address2.length() > 0) {
							if (address1.length() > 0) {
								fullAddress = fullAddress + "," + address2;
							} else {
								fullAddress = address2;
							}

						}
						if (city.length() > 0) {
							if (fullAddress.length() > 0) {
								fullAddress = fullAddress + "," + city;
							} else {
								fullAddress = city;
							}

						}
						if (state.length() > 0) {
							if (fullAddress.length() > 0) {
								fullAddress = fullAddress + "," + state;
							} else {
								fullAddress = state;
							}
						}
						if (zipcode.length() > 0) {
							if (fullAddress.length() > 0) {
								fullAddress = fullAddress + "," + zipcode;
							} else {
								fullAddress = zipcode;
							}
						}
						addressEditText.setText(fullAddress);
						physician.setAddress(physAddress);
					} else {
						addressEditText.setText("");
						physician.setAddress(null);
					}
				}
			}
		}
	}

	/**
	 * Reattaches the overlay each time the screen comes back to the front. At that point views
	 * holds the delete button in edit mode.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		attachOverlay(detailsLayout, accessLayout, views);

	}

	/**
	 * Calls removeLayoutObserver when the screen is no longer visible, pairing with the
	 * attachOverlay call in onResume.
	 */
	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}

}
