/*
 * Runs the screen that adds, edits or deletes one insurance record. onCreate reads the provider
 * list and, when present, the selected InsuranceDto from the launching intent, fills the form, and
 * chooses add or edit mode. The carrier is picked in a single-choice dialog, and the address is
 * edited in a separate activity whose result comes back through onActivityResult. Save and delete
 * each wrap the record in a one-element Insurances payload with action type Add, Update or Delete
 * and pass it to sendRequest. handleResponse then either returns the server's insurance list to
 * the caller or shows the status message in a dialog. The handlers share the fields insurance,
 * carrierId, otherCarrierSelected, primaryInsurance and the address parts, which are read when the
 * request is built.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.InsuranceDto;
import com.soltezo.quest.models.InsuranceProvider;
import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.requests.InsuranceDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.status.StatusInsurance;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Implements both listener interfaces itself, so focus changes on the form fields and flips of the
 * primary switch are handled by the methods at the end of this class.
 */
public class EditInsuranceActivity extends GazelleActivity implements View.OnFocusChangeListener, ToggleListener {

	RobotoEditText carrierEditText;
	RobotoEditText otherCarrierEditText;
	RobotoEditText planNameEditText;
	RobotoEditText groupNumberEditText;
	RobotoEditText memberIdEditText;
	RobotoEditText phoneEditText;
	private RobotoEditText addressEditText;
	RobotoEditText notesEditText;
	private CustomToggleButtonView primaryToggle;
	private RobotoButton deleteButton;

	/**
	 * Tags the address-editor launch so that onActivityResult handles only results from that
	 * activity.
	 */
	private final int addressRequestCode = 403;

	/**
	 * One-slot array that is passed to attachOverlay. Slot 0 is filled with the delete button only
	 * in edit mode; otherwise it stays null.
	 */
	private View[] accessoryViews = new View[1];
	private LinearLayout nameLayout;
	private LinearLayout accessLayout;
	private TextView accessoryText;

	/**
	 * Parts of the current address, starting empty rather than null so the length checks used to
	 * build fullAddress work before any address is loaded. They are filled from the stored record
	 * in onCreate and replaced by the address editor's result.
	 */
	private String address1 = "", address2 = "", city = "",
					state = "", country = "", zipCode = "", fullAddress = "";

	/**
	 * Mapping id of the chosen provider, not its display name. It is sent as the carrier when
	 * "Other" is not selected.
	 */
	String carrierId = "";

	InsuranceDto insurance = null;
	ArrayList providers;
	ArrayAdapter providerAdapter;

	/**
	 * Index the carrier dialog preselects. It stays 0 when the field text matches no provider
	 * name.
	 */
	int selectedCarrierIndex = 0;
	/**
	 * Set to true in edit mode and false in add mode. Save sends Update only when this is true and
	 * insuranceCode is non-empty.
	 */
	boolean isUpdate = true;
	boolean primaryInsurance = false;
	/**
	 * Copied from the intent extra. It decides whether the primary switch may be used by a record
	 * that is not already primary.
	 */
	private boolean primaryEnabled = true;

	/**
	 * True when the carrier is "Other", which shows the free-text carrier field and makes save
	 * send that text instead of carrierId.
	 */
	boolean otherCarrierSelected = false;
	/**
	 * Code of the record being edited. Update and Delete requests identify the record by it.
	 */
	String insuranceCode = "";

	CustomScrollView scrollView;

	Context activityContext;
	MessageDialog alertDialog;
	ConfirmDialog confirmDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_insurance);
		activityContext = EditInsuranceActivity.this;
		// Read first so updateOfflineState at the end of onCreate can lock the form.
		final boolean offline = getIntent().getBooleanExtra("offline_flag", false);
		scrollView=(CustomScrollView) findViewById(R.id.mainScrollViewEdtMc);
		carrierEditText = (RobotoEditText) findViewById(R.id.carrierNameEditText);
		otherCarrierEditText = (RobotoEditText) findViewById(R.id.otherCarrierNameEditText);
		planNameEditText = (RobotoEditText) findViewById(R.id.planNameEditText);
		groupNumberEditText = (RobotoEditText) findViewById(R.id.groupNumberEditText);
		memberIdEditText = (RobotoEditText) findViewById(R.id.memberIdEditText);
		phoneEditText = (RobotoEditText) findViewById(R.id.phoneNumberEditText);
		addressEditText = (RobotoEditText) findViewById(R.id.addressEditText);
		notesEditText = (RobotoEditText) findViewById(R.id.insurance_note);
		deleteButton = (RobotoButton) findViewById(R.id.btnDeleteInsurance);
		primaryToggle = (CustomToggleButtonView) findViewById(R.id.togglePrimaryInsurance);

		// Makes the carrier field act as a picker. Every touch hides the keyboard, only ACTION_UP
		// opens the dialog, and returning true consumes the event so the field never gets a typing
		// cursor.
		carrierEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View view, MotionEvent event) {

				DateUtils2.hideKeyboard(EditInsuranceActivity.this);

				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Preselects the dialog row whose provider name equals the trimmed field text
					// exactly. For example, with the text "Other" and "Other" as the third
					// provider, selectedCarrierIndex becomes 2.
					if (carrierEditText.getText() != null) {
						// The touched text is compared with provider names here. Stored carriers
						// are compared with mapping ids in matchStoredCarrier instead.
						for (int j = 0; providers != null && j < providers.size(); j++ ){
							final String carrier = carrierEditText.getText().toString().trim();
							final String name = ((InsuranceProvider) providers.get(j)).getInsuranceProviderName();
							if (carrier.equals(name)) {selectedCarrierIndex = j; break; }
						}
					}

					// A fresh adapter is built on every tap, so it reflects the current providers
					// list. Each row shows the provider's toString.
					providerAdapter = new ArrayAdapter<InsuranceProvider>(activityContext,
							android.R.layout.simple_list_item_single_choice, providers);
					providerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					DatePickerHelper.showSingleChoiceDialog(activityContext,
								getString(R.string.txt_select_insurance_carrier),
								providerAdapter,
								new DialogInterface.OnClickListener() {
									@Override public void onClick(DialogInterface di, int position) {
										di.dismiss();
										String newCarrier = ((InsuranceProvider) providerAdapter.getItem(position)).toString();
										carrierId = ((InsuranceProvider) providerAdapter.getItem(position)).getInsuranceProviderNameMappingId();

										// The "Other" test uses the displayed name, ignoring case.
										// Choosing it reveals the free-text field that save
										// validates and sends.
										if (newCarrier.equalsIgnoreCase("Other")) {
											otherCarrierEditText.setVisibility(View.VISIBLE);
											otherCarrierSelected = true;
										} else {
											otherCarrierEditText.setVisibility(View.GONE);
											otherCarrierSelected = false;
										}
										carrierEditText.setText(newCarrier);
										// Stored so the next opening of the dialog preselects this
										// row.
										selectedCarrierIndex = position;
									}
								},
								selectedCarrierIndex);
				}
				return true;
			}
		});

		// The delete button is made visible only in edit mode, so insurance was loaded from the
		// intent by the time this runs.
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				confirmDialog = new ConfirmDialog(EditInsuranceActivity.this,
					getString(R.string.app_name),
					getString(R.string.delete_confirm),
					getString(R.string.txt_ok),
					getString(R.string.txt_cancel),
					new View.OnClickListener() {//ok
						@Override public void onClick(View v) {
							confirmDialog.dismiss();

							Telephone telephone = null;
							Insurances insurances = new Insurances();
							// Uses the same request type and communication code as save.
							// handleResponse checks that the reply carries that code.
							InsuranceDetailsRequestData insuranceRequest = new InsuranceDetailsRequestData(RequestContext.DEFAULT, 176, false);

							if (insurance == null) { insurance = new InsuranceDto(); }

							// A stored sync time above zero means an earlier insurance sync
							// happened: the request carries that date and no global action. Zero
							// or less asks for "SyncAll". The database helper is closed right
							// after the read.
							long syncTime = GazelleDatabaseHelper.getDBHelperInstance(EditInsuranceActivity.this).getSyncTime("sync_time_type='insurance'");
							GazelleDatabaseHelper.getDBHelperInstance(EditInsuranceActivity.this).close();

							if (syncTime > 0) {
								insurances.setGlobalAction(null);
								insuranceRequest.setSyncReqAction(null);
								insurances.setLastSynchDate(syncTime);
							} else {
								insurances.setGlobalAction("SyncAll");
								insuranceRequest.setSyncReqAction("SyncAll");
							}
							// Marks the record for deletion. The server finds it by insuranceCode,
							// and the timestamp is cleared.
							insurance.setActionType("Delete");

							insurance.setCode(insuranceCode);
							insurance.setUpdateTimeStamp(null);

							if (carrierId != null && carrierId.length() > 0) { insurance.setInsuranceCarrier(carrierId); }
							final String memberId = memberIdEditText.getText().toString().trim();
							if (memberId != null && memberId.length() > 0) { insurance.setMemberId(memberId); }

							// Dashes added by PhoneNumberFormatter are removed, so "555-123-4567"
							// is sent as "5551234567". Unlike save, delete labels the number with
							// type "Phone".
							final String phNum = phoneEditText.getText().toString().trim().replace("-", "");
							if (phNum != null && phNum.length() > 0) {
								telephone = new Telephone();
								telephone.setPhoneNumber(phNum);
								telephone.setPhoneType("Phone");
								telephone.setPrimaryPhone(false);
							}
							insurance.setTelephoneDto(telephone);
							insurances.setInsuranceDto(new InsuranceDto[]{insurance});
							insuranceRequest.setInsurances(insurances);

							// The progress indicator stays up until handleResponse hides it.
							setProgressMessage(getResources().getString(R.string.txt_processing));
							showProgress();

							sendRequest(insuranceRequest, EditInsuranceActivity.this);
						}
					},
					new View.OnClickListener() {//cancel
						@Override public void onClick(View v) { confirmDialog.dismiss(); }
					});
				confirmDialog.show();
			}
		});

		//apply inputfilters
		carrierEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(128) });
		// The phone cap of 12 fits the dashed form xxx-xxx-xxxx. Save requires exactly that
		// length.
		otherCarrierEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(128) });
		planNameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(128) });
		groupNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(64) });
		memberIdEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(64) });
		phoneEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		notesEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(256) });

		carrierEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		planNameEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		groupNumberEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		memberIdEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		phoneEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		addressEditText.setOnFocusChangeListener(EditInsuranceActivity.this);
		notesEditText.setOnFocusChangeListener(EditInsuranceActivity.this);

		deleteButton.setVisibility(View.GONE);
		// Inserts dashes as the user types, which the 12-character rules in save depend on.
		phoneEditText.addTextChangedListener(new PhoneNumberFormatter(phoneEditText));

		primaryToggle.setStateListener(EditInsuranceActivity.this);
		// primaryInsurance is still false here. It is set again from the stored record in edit
		// mode.
		primaryToggle.setChecked(primaryInsurance);

		// Opens the address editor on ACTION_UP, passing the stored address parts when the record
		// has one. Returning true keeps the field from taking typed input.
		addressEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				if (v.getId() != R.id.addressEditText) { return true; }

				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent intent = new Intent(EditInsuranceActivity.this, CreateContactsAddressActivity.class);
					intent.putExtra("key_insurance_address_title", getString(R.string.txt_insurance));

					if (insurance != null && insurance.getAddress() != null) {
						PhysicianAddress address = insurance.getAddress();
						if (address != null) {
							Bundle bundle = new Bundle();
							bundle.putString("address1", address.getAddress1());
							bundle.putString("address2", address.getAddress2());
							bundle.putString("city", address.getCityName());
							bundle.putString("state", address.getStateProv());
							bundle.putString("zipcode", address.getPostalCode());
							intent.putExtras(bundle);
						}
					}
					// The result is read in onActivityResult, matched by addressRequestCode.
					startActivityForResult(intent, addressRequestCode);
				}
				return true;
			}
		});

		accessLayout = (LinearLayout) findViewById(R.id.edit_insurance_accessLayout);
		nameLayout = (LinearLayout) findViewById(R.id.insuranceNameLayout);
		accessoryText = (TextView) findViewById(R.id.edit_insurance_accessoryTxtView);

		attachOverlay(nameLayout, accessLayout, accessoryViews);

		// The provider list comes from the caller. If the extra is missing, providers stays null,
		// and the loops that use it check for null.
		if (getIntent().getExtras() != null && ( ArrayList ) getIntent().getParcelableArrayListExtra("key_insurance_ref_list") != null) {
			providers = new ArrayList();
			providers = ( ArrayList ) getIntent().getParcelableArrayListExtra("key_insurance_ref_list");
		}

		// A selected record in the extras switches the screen into edit mode and shows the delete
		// button.
		if (getIntent().getExtras() != null && (InsuranceDto) getIntent().getExtras().getParcelable("key_insurance_selected") != null) {
			insurance = ( InsuranceDto ) getIntent().getExtras().getParcelable("key_insurance_selected");

			deleteButton.setVisibility(View.VISIBLE);

			if (insurance != null) {
				final String carrier = insurance.getInsuranceCarrier();

				if (carrier != null && carrier.length() > 0) {
					// Sets carrierId and otherCarrierSelected from the stored carrier before the
					// fields are filled. The stored value is a mapping id or free text, so it is
					// shown either as-is or in the "Other" field.
					matchStoredCarrier(carrier);
					if (otherCarrierSelected) {
						carrierEditText.setText("Other");
						otherCarrierEditText.setText(carrier);
						otherCarrierEditText.setVisibility(View.VISIBLE);
					} else {
						otherCarrierEditText.setVisibility(View.GONE);
						carrierEditText.setText(carrier);
					}
				}

				final String planName = insurance.getPlanName();
				if (planName != null && planName.length() > 0) { planNameEditText.setText(planName); }

				final String groupNumber = insurance.getGroupNumber();
				if (groupNumber != null && groupNumber.length() > 0) { groupNumberEditText.setText(groupNumber);}

				final String memberId = insurance.getMemberId();
				if (memberId != null && memberId.length() > 0) { memberIdEditText.setText(memberId); }

				Telephone telephone = insurance.getTelephoneDto();
				if (telephone != null) {
					final String number = telephone.getPhoneNumber();
					String formatedPhoneNo = "";
					if (number != null && number.length() > 0) {
						// Stored numbers are plain digits, and dashes are inserted after the third
						// and sixth, so "5551234567" shows as "555-123-4567". The number must have
						// at least 6 characters for the substrings to work.
						formatedPhoneNo = number.substring(0, 3) + "-" + number.substring(3, 6) + "-" + number.substring(6);
						phoneEditText.setText(formatedPhoneNo);
					}
				}

				PhysicianAddress address = insurance.getAddress();
				if (address != null) {
					if (address.getAddress1() != null && address.getAddress1().length() > 0) { this.address1 = address.getAddress1(); }
					if (address.getAddress2() != null && address.getAddress2().length() > 0) { this.address2 = address.getAddress2(); }
					if (address.getCityName() != null && address.getCityName().length() > 0) { this.city = address.getCityName(); }
					if (address.getStateProv() != null && address.getStateProv().length() > 0) { this.state = address.getStateProv(); }
					if (address.getCountry() != null && address.getCountry().length() > 0) { this.country = address.getCountry(); }
					if (address.getPostalCode() != null && address.getPostalCode().length() > 0) { this.zipCode = address.getPostalCode(); }

					// Joins the non-empty parts with commas in the order address1, address2, city,
					// state, zip, skipping empty ones. For example, "12 Main St", "Springfield"
					// and "12345" give "12 Main St,Springfield,12345". Country is kept but not
					// shown.
					if (this.address1.length() > 0) { fullAddress = address1 ; }

					if (this.address2.length() > 0) {
						if (this.address1.length() > 0) { fullAddress += ","+address2; }
						else { fullAddress = address2; }
					}

					if (this.city.length() > 0) {
						if (fullAddress.length() > 0) { fullAddress += ","+city; }
						else { fullAddress = city; }
					}

					if (this.state.length() > 0) {
						if (fullAddress.length() > 0) { fullAddress += ","+state; }
						else { fullAddress = state; }
					}

					if (this.zipCode.length() > 0) {
						if (fullAddress.length() > 0) { fullAddress += ","+zipCode; }
						else { fullAddress = zipCode; }
					}

					addressEditText.setText(fullAddress);
				}
			}

			String notes = insurance.getNotes();
			if (notes != null && notes.length() > 0) { notesEditText.setText(notes); }
			// The stored primary flag seeds both the switch and the value save will send.
			primaryInsurance = insurance.isPrimaryInsurance();
			primaryToggle.setChecked(primaryInsurance);
			insuranceCode = insurance.getCode();
			// Only in edit mode does the overlay receive the delete button.
			accessoryViews[0] = deleteButton;
			isUpdate = true;
			//Edit - update functions
			setHeader(R.string.txt_edit_insurance, true, false, getString(R.string.txt_save));
		}else {
			//Add - new insurance
			setHeader(R.string.txt_add_insurance, true, false, getString(R.string.txt_save));
			deleteButton.setVisibility(View.GONE);
			isUpdate = false;
		}
		setPositiveButtonListener(saveClickListener);

		// Reads the extras without a null check, so the caller must always supply this flag.
		primaryEnabled = getIntent().getExtras().getBoolean("key_insurance_is_primary_enabled");
		// A record that is already primary keeps the switch enabled so it can be turned off.
		// Otherwise the caller's flag decides, and when it is false the switch is also forced
		// unchecked.
		if (insurance != null && insurance.isPrimaryInsurance()) {
			//Current primary insurance: keep the toggle enabled.
			primaryToggle.setToggleEnabled(true);
		} else if (primaryEnabled) {
			//Enable toggle selection
			primaryToggle.setToggleEnabled(primaryEnabled);
		} else {
			//Primary selection not allowed; keep it unchecked and disable selection state change.
			primaryToggle.setChecked(primaryEnabled);
			primaryToggle.setToggleEnabled(primaryEnabled);
		}
		addBlockedView(R.id.btnDeleteInsurance);
		updateOfflineState(offline);
		// In offline mode the scroll view is locked against touches, so the form can't be used.
		if (isOffline || offlineRequested) {
			scrollView.setTouchLocked(isOffline | offlineRequested);
		}
	}

	/**
	 * Validates in a fixed order and stops at the first failure, focusing that field and showing
	 * an error: required fields and lengths, the regex checks, the "Other" carrier text, the phone
	 * length, then notes. Only after all checks pass does it build and send an Add or Update
	 * request.
	 */
	private View.OnClickListener saveClickListener = new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {

			 // Uses the three parallel arrays declared below: carrier 2 to 128 characters, member
			 // id 1 to 64, and phone exactly 12.
			 if (FieldValidator.findInvalidField(EditInsuranceActivity.this, requiredFieldIds, fieldErrorIds, fieldLengthLimits) != null) { return; }

			 final RobotoEditText[] regexValidationViews = new RobotoEditText[]{carrierEditText, planNameEditText, groupNumberEditText, memberIdEditText};
			 final Matcher[] matchers = new Matcher[]{
				 RegexPatterns.REGEX_PATTERN.matcher(carrierEditText.getText().toString()),
				 RegexPatterns.REGEX_PATTERN.matcher(planNameEditText.getText().toString()),
				 RegexPatterns.REGEX_PATTERN.matcher(groupNumberEditText.getText().toString()),
				 RegexPatterns.REGEX_PATTERN.matcher(memberIdEditText.getText().toString())
			 };

			 final int[] REGEXfieldErrorIds = new int[]{R.string.txt_invalid_carrierName, R.string.txt_invalid_planName,
				 															R.string.txt_invalid_groupNumber, R.string.txt_invalid_memberId};

			 // A find() hit marks the field as invalid, so any match of REGEX_PATTERN anywhere in
			 // the text rejects it. The view, matcher and error arrays are indexed together.
			 for (int i =0; i < regexValidationViews.length; i++) {
				 if ( matchers[i].find() ) {
					 regexValidationViews[i].requestFocus();
					 regexValidationViews[i].setError(getResources().getString(REGEXfieldErrorIds[i]));
					 return;
				 }
			 }



			 // The free-text carrier must be 2 to 128 characters after trimming and must also pass
			 // the same regex check.
			 if (otherCarrierSelected) {
				 if ((otherCarrierEditText == null)
				 	|| (otherCarrierEditText.getText().toString().trim()).length() < 2
					|| (otherCarrierEditText.getText().toString().trim()).length() > 128)
				 {
					 otherCarrierEditText.requestFocus();
					 otherCarrierEditText.setError(getResources().getString(R.string.txt_invalid_carrierName));
					 return;
				 }

				 final RobotoEditText[] otherCarrierVdtnViews = new RobotoEditText[]{otherCarrierEditText};
				 final Matcher[] otherCarVdtnMatchers = new Matcher[]{RegexPatterns.REGEX_PATTERN.matcher(otherCarrierEditText.getText().toString())};
				 final int[] otherCarVdtnFieldErrorIds = new int[]{R.string.txt_invalid_carrierName};

				 for (int i =0; i < otherCarrierVdtnViews.length; i++) {
					 if ( otherCarVdtnMatchers[i].find() ) {
						 otherCarrierVdtnViews[i].requestFocus();
						 otherCarrierVdtnViews[i].setError(getResources().getString(otherCarVdtnFieldErrorIds[i]));
						 return;
					 }
				 }
			 }


			 String carPhNum = phoneEditText.getText().toString();

			 // Exactly 12 characters means the dashed form, for example "555-123-4567". Ten bare
			 // digits fail this check.
			 if (carPhNum.length() != 12) {
				 phoneEditText.requestFocus();
				 phoneEditText.setError(getResources().getString(R.string.txt_invalid_phone));
				 return;
			 }

			 // Non-empty notes are rejected when REGEX_ADDR_PATTERN finds a match. Empty notes
			 // skip the check and are sent as null.
			 if (notesEditText.getText().length() > 0) {
				 Matcher notesMatcher = RegexPatterns.REGEX_ADDR_PATTERN.matcher(notesEditText.getText().toString());
				 boolean result = notesMatcher.find();

				 if (result || notesEditText.getText().toString().length() == 0) {
					 notesEditText.requestFocus();
					 notesEditText.setError(getResources().getString(R.string.invalid_notes));
					 return;
				 }
			 }

			 Insurances insurances = new Insurances();
			 InsuranceDetailsRequestData insuranceRequest = new InsuranceDetailsRequestData(RequestContext.DEFAULT, 176, false);

			 if (insurance == null) { insurance = new InsuranceDto(); }

			 // A record counts as an update only when it has a code. Otherwise it is sent as Add
			 // with no code, even if the screen opened in edit mode.
			 if (isUpdate && insuranceCode != null && insuranceCode.length() > 0) {
				 insurance.setActionType("Update");
				 insurance.setCode(insuranceCode);
			 } else {
				 insurance.setActionType("Add");
				 insurance.setCode(null);
			 }

			 // Same sync-date rule as delete: a positive stored time is sent as lastSynchDate, and
			 // otherwise "SyncAll" is requested.
			 long syncTime = GazelleDatabaseHelper.getDBHelperInstance(EditInsuranceActivity.this).getSyncTime("sync_time_type='insurance'");
			 GazelleDatabaseHelper.getDBHelperInstance(EditInsuranceActivity.this).close();

			 if (syncTime > 0) {
				 insurances.setGlobalAction(null);
				 insuranceRequest.setSyncReqAction(null);
				 insurances.setLastSynchDate(syncTime);
			 } else {
				 insurances.setGlobalAction("SyncAll");
				 insuranceRequest.setSyncReqAction("SyncAll");
			 }

			 // primaryInsurance holds the switch's latest state, updated by onToggle.
			 insurance.setPrimaryInsurance(primaryInsurance);
			 insurance.setSyncCode(null);
			 insurance.setUpdateTimeStamp(null);

			 // Typed "Other" text that equals a provider name, ignoring case, is replaced by that
			 // provider's mapping id. The loop does not break, so the last matching provider wins.
			 // Unmatched text is sent as typed.
			 if (otherCarrierSelected) {
				 String otherCarrier = otherCarrierEditText.getText().toString().trim();

				 if (providers != null && providers.size() > 0) {
					 InsuranceProvider provider = null;
					 for (int i = 0; i < providers.size(); i++ ) {
						 provider = (InsuranceProvider) providers.get(i);
						 if (provider != null) {
							 if (provider.getInsuranceProviderName().equalsIgnoreCase(otherCarrier)) {
								 otherCarrier = provider.getInsuranceProviderNameMappingId();
							 }
						 }
					 }
				 }

				 insurance.setInsuranceCarrier(otherCarrier);
			 } else {
				 insurance.setInsuranceCarrier(carrierId);
			 }

			 // Empty plan name, group number, member id and notes are sent as null. Non-empty
			 // values are sent trimmed.
			 if (planNameEditText != null && planNameEditText.getText().length() == 0) {
				 insurance.setPlanName(null);
			 } else{
				 insurance.setPlanName(planNameEditText.getText().toString().trim());
			 }

			 if (groupNumberEditText != null && groupNumberEditText.getText().length() == 0) {
				 insurance.setGroupNumber(null);
			 } else {
				 insurance.setGroupNumber(groupNumberEditText.getText().toString().trim());
			 }

			 if (memberIdEditText != null && memberIdEditText.getText().length() == 0) {
				 insurance.setMemberId(null);
			 } else {
				 insurance.setMemberId(memberIdEditText.getText().toString().trim());
			 }

			 Telephone telephone = null;
			 // Dashes are removed before sending. Save leaves the phone type null.
			 String phNum = phoneEditText.getText().toString().trim().replace("-", "");
			 if (phNum != null && phNum.length() > 0) {
				 telephone =  new Telephone();
				 telephone.setPhoneNumber(phNum);
				 telephone.setPhoneType(null);
				 telephone.setPrimaryPhone(false);
			 }
			 insurance.setTelephoneDto(telephone);

			 if (notesEditText != null && notesEditText.getText().length() == 0) {
				 insurance.setNotes(null);
			 } else {
				 insurance.setNotes(notesEditText.getText().toString().trim());
			 }

			 insurances.setInsuranceDto(new InsuranceDto[]{insurance});
			 insuranceRequest.setInsurances(insurances);

			 setProgressMessage(getResources().getString(R.string.txt_processing));
			 showProgress();

			 // The reply arrives in handleResponse.
			 sendRequest(insuranceRequest, EditInsuranceActivity.this);
		}
	 };

	/**
	 * Sets carrierId and otherCarrierSelected from a stored carrier by comparing it with each
	 * provider's mapping id, ignoring case. Each provider checked before a match overwrites
	 * carrierId and sets otherCarrierSelected to true. A match sets carrierId to that provider's
	 * id and otherCarrierSelected to whether the carrier is "Other", then stops. For example, with
	 * ids [A, B] and carrier "b", the result is carrierId "B" and not "Other". If nothing matches,
	 * carrierId is the last provider's id and otherCarrierSelected is true.
	 */
	private void matchStoredCarrier(String carrier) {
		otherCarrierSelected = false;

		if (providers != null && providers.size() > 0) {
			InsuranceProvider provider = null;
			int i = 0;
			while (i < providers.size()) {
				provider = (InsuranceProvider) providers.get(i++);
				if (provider != null) {
					if (provider.getInsuranceProviderNameMappingId().equalsIgnoreCase(carrier)) {
						carrierId = provider.getInsuranceProviderNameMappingId();
						otherCarrierSelected =  (carrier.equalsIgnoreCase("Other") ? true : false);
						break;
					} else {
						carrierId = provider.getInsuranceProviderNameMappingId();
						otherCarrierSelected = true;
					}
				}
			}
		}
	}

	/**
	 * Three parallel arrays for FieldValidator: the required view ids, their min/max lengths, and
	 * the error strings, all at the same index. They are instance fields, so they are set before
	 * onCreate runs.
	 */
	int[] requiredFieldIds = new int[]{R.id.carrierNameEditText, R.id.memberIdEditText, R.id.phoneNumberEditText };
	int[][] fieldLengthLimits = new int[][]{{ 2, 128 }, { 1, 64 }, { 12, 12 }};

	int[] fieldErrorIds = new int[]{ R.string.txt_invalid_carrierName,
																						R.string.txt_invalid_memberId, R.string.txt_invalid_phone };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a confirmed result from the address editor that carries data is applied. Cancelling
		// leaves the stored address unchanged.
		if (requestCode == addressRequestCode && resultCode == RESULT_OK && data != null) {
			if (insurance == null) { insurance = new InsuranceDto(); }

			PhysicianAddress address = new PhysicianAddress();

			//Address 1
			address1 = data.getStringExtra("address1");
			if (address1 != null && address1.length() > 0) { address.setAddress1(address1); }

			//Address 2
			address2 = data.getStringExtra("address2");
			if (address2 != null && address2.length() > 0) {address.setAddress2(address2); }

			//City
			city = data.getStringExtra("city");
			if (city != null && city.length() > 0) { address.setCityName(city); }

			//State
			state = data.getStringExtra("state");
			if (state != null && state.length() > 0) { address.setStateProv(state); }

			//Zipcode
			zipCode = data.getStringExtra("zipcode");
			if (zipCode != null && zipCode.length() > 0) { address.setPostalCode(zipCode); }

			// When all five parts are empty, the record's address is cleared rather than kept.
			if (address1.length() <= 0 && address2.length() <= 0 && city.length() <= 0 && state.length() <= 0 && zipCode.length() <= 0) {
				addressEditText.setText("");
				insurance.setAddress(null);
			} else {
				//Country=US
				country = "US"; address.setCountry(country);

				// Reset before joining so the new text doesn't append to the previous address. The
				// parts are joined the same way as in onCreate.
				fullAddress = "";
				if (address1.length() > 0) { fullAddress = address1 ; }
				if (address2.length() > 0) {
					if (address1.length() > 0) { fullAddress += ","+address2; }
					else { fullAddress = address2; }
				}
				if (city.length() > 0) {
					if (fullAddress.length() > 0) { fullAddress += ","+city; }
					else { fullAddress = city; }
				}

				if (state.length() > 0) {
					if (fullAddress.length() > 0) { fullAddress += ","+state; }
					else { fullAddress = state; }
				}

				if (zipCode.length() > 0) {
					if (fullAddress.length() > 0) { fullAddress += ","+zipCode; }
					else { fullAddress = zipCode; }
				}

				addressEditText.setText(fullAddress);
				insurance.setAddress(address);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// For RobotoEditText fields the accessory text shows the view's tag, if any. Fields that
		// are only plain EditText also have their error cleared, and the accessory layout is shown
		// only when there is a tag. Losing focus hides the layout.
		if (hasFocus) {
			if (v instanceof RobotoEditText) {
				if (v.getTag() != null) {
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) v.getTag());
				} else {
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) v.getTag());
				}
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

	@Override
	public final void handleResponse(ServiceResult status, BaseResponseData serviceResponse) {
		// Progress is hidden first, so it also goes away when the reply is ignored.
		hideProgress();

		// Failed calls and replies whose code is not 176 return without any message.
		if (!status.isSuccess() || serviceResponse.getCommunicationCode() != 176) {
			return;
		}

		InsuranceDetailsResponseData insuranceResponseData = (InsuranceDetailsResponseData) serviceResponse;
		if (insuranceResponseData.getStatus() == StatusInsurance.STAT_SUCCESS) {
			Insurances insurances = insuranceResponseData.getInsurances();
			Intent data = new Intent();
			// The list stays null when the reply has no Insurances. Null entries are dropped. The
			// caller receives it under "key_insurance_list" with RESULT_OK, and the screen closes.
			ArrayList<InsuranceDto> insurancesList = null;
			if (insurances != null) {
				insurancesList = new ArrayList<InsuranceDto>();
				InsuranceDto[] insuranceDtos = insurances.getInsuranceDto();
				if (insuranceDtos != null && insuranceDtos.length > 0) {
					for (int i = 0; i < insuranceDtos.length; i++) {
						InsuranceDto insurance = insuranceDtos[i];
						if (insurance != null)	{ insurancesList.add(insurance); }
					}
				}
			}
			data.putParcelableArrayListExtra("key_insurance_list", insurancesList);
			setResult(RESULT_OK, data);
			finish();
		} else {
			//function to display Error message
			String message = getString(R.string.app_name);
			// Any status other than success shows the status's own message string in a one-button
			// dialog and keeps the screen open.
			String warningMessage = getString(insuranceResponseData.getStatus().getMessage());
			String positiveCaption = getString(R.string.txt_ok);

			View.OnClickListener listener = new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (alertDialog != null)	{ alertDialog.dismiss(); }
				}
			};

			alertDialog = new MessageDialog(this, warningMessage, positiveCaption, listener, 0L, 1);
			alertDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The overlay is attached again on each resume. It is paired with removeLayoutObserver in
		// onStop.
		attachOverlay(nameLayout, accessLayout, accessoryViews);
	}

	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}

	@Override
	public final void onToggle(CustomToggleButtonView toggle, boolean isOn) {
		// Only records the state. It is sent when the user saves.
		primaryInsurance = isOn;
	}
}
