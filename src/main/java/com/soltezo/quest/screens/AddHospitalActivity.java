/*
 * Lets the user add, edit or delete one hospital entry with a name, an optional phone number and
 * optional notes. onCreate decides the mode: if the intent carries a hospital under
 * "key_hospital_selected", it fills the fields, keeps the hospital's code in hospitalCode, shows
 * the delete button and sets editMode. Save runs the checks in saveClickListener, while delete
 * runs through a confirm dialog into performDeleteFunctionality. Both wrap a single Hospital in a
 * Hospitals object and send it as a HospitalDetailsRequestData tagged 169. handleResponse accepts
 * only a successful result with that same 169, returns the server's hospital list to the caller
 * and closes the screen.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.util.RegexPatterns;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.models.Hospitals;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.requests.HospitalDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.UIValidations;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * This class is used to add hospital with its number and notes.
 * 
 * Sends the hospital name, number and notes to the server; an existing
 * hospital can also be updated or deleted.
 */
public class AddHospitalActivity extends GazelleActivity implements OnFocusChangeListener
{
	/**
	 * These two layouts and accessoryViews are handed to attachOverlay both in onCreate and again
	 * in onResume; accessLayout is hidden whenever an edit field loses focus.
	 */
	private LinearLayout accessLayout;
	private LinearLayout activityLayout;
	/**
	 * Shows the tag text of whichever edit field currently has focus, as set in onFocusChange.
	 */
	private TextView accessoryTextView;
	/**
	 * Custom ScrollView.
	 */
	private CustomScrollView scrollView;
	/**
	 * Hospital Name Edittext
	 */
	RobotoEditText hospitalNameEdit;
		
	/**
	 *  Hospital Number Edittext
	 */
	RobotoEditText hospitalNumberEdit;
		
	/**
	 *  Hospital Notes Edittext
	 */
	RobotoEditText hospitalNotesEdit;
	
	/**
	 * Delete button
	 */
	private RobotoButton deleteButton;
	
	/**
	 * Kept in a field so that the dialog's own button listeners can dismiss it.
	 */
	ConfirmDialog confirmDialog;
	
	/**
	 * Has a single slot, which is filled with the delete button only in edit mode; in add mode the
	 * element stays null.
	 */
	private View[] accessoryViews = new View[1]; 
	
	/**
	 * Hospital object.
	 */
	Hospital hospital = null;
	
	/**
	 * Hospital code.
	 */
	String hospitalCode = "";
	
	/**
	 * Flag for edit mode.
	 */
	boolean editMode = false;
	
	/**
	 * The three arrays are parallel: entry 0 of each describes the hospital name field, so adding
	 * a field means adding an entry to all three.
	 */
	int validationViewIds[] = { R.id.hospitalName };
	/**
	 * The upper bound of 128 matches the LengthFilter that onCreate puts on the name field.
	 */
	int validationRules[][] = { { 2, 128 } };
	int validationMessageIds[] = { R.string.txt_invalid_hospital };	
	
	/**
	 * Runs the checks in a fixed order: general validation, forbidden name characters, phone
	 * length, then notes. Each failure focuses the offending field, sets its error and returns
	 * before any request is built.
	 */
	private android.view.View.OnClickListener saveClickListener = new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			View errorView = null;
			// A non-null result means a field failed, and nothing below runs.
			errorView = UIValidations.validate(AddHospitalActivity.this, validationViewIds, validationMessageIds, validationRules);
			if(errorView==null){	
				View spcialErView[] = {hospitalNameEdit};
				Matcher spHos[] = {RegexPatterns.INVALID_NAME.matcher(hospitalNameEdit.getText().toString())};
				int spErrId[] = {R.string.txt_invalid_hospital};
				// Runs exactly once, for index 0, over one-element arrays; the name is rejected if
				// INVALID_NAME matches anywhere in the text, because find() is used rather than
				// matches().
				for (int i = 0; i <= 0; i++) {
					if(spHos[i].find()){
						spcialErView[i].requestFocus();
						((RobotoEditText) spcialErView[i]).setError(getResources().getString(spErrId[i]));
						return;
					}
				}
				
				boolean isNumber = (hospitalNumberEdit!=null && hospitalNumberEdit.getText().length()>0)?true:false;
				// The length of 12 includes two dashes, as in the format onCreate builds: the 10
				// digits 5551234567 appear as "555-123-4567". An empty number skips this check, so
				// the phone stays optional.
				if(isNumber && hospitalNumberEdit.length()!=12){
					hospitalNumberEdit.requestFocus();
					hospitalNumberEdit.setError(getResources().getString(R.string.txt_invalid_phone));
					return;
				}
				// Notes are checked only when not empty, and are rejected if INVALID_NOTES_PATTERN
				// finds a match anywhere in the text.
				if(hospitalNotesEdit.getText().length()>0 && (RegexPatterns.INVALID_NOTES_PATTERN.matcher(hospitalNotesEdit.getText().toString()).find()||hospitalNotesEdit.getText().toString().length()==0)){
					hospitalNotesEdit.requestFocus();
					hospitalNotesEdit.setError(getResources().getString(R.string.invalid_notes));
					return;
				}
				
				// For Hospital Component
				Hospitals hospitals = new Hospitals();
				// Every request uses a fresh wrapper with the global action "SyncAll" and a last
				// sync date of 0.
				hospitals.setGlobalAction("SyncAll");
				hospitals.setLastSyncDate(new Long("0"));
				hospital = new Hospital();
				// "Update" is sent only when the screen is in edit mode and a non-empty code was
				// loaded; otherwise the entry goes out as "Add" with no code.
				if(editMode && hospitalCode!=null && hospitalCode.length() > 0)	{				
					hospital.setActionType("Update");
					hospital.setCode(hospitalCode);
				}
				else
					hospital.setActionType("Add");
				hospital.setSyncCode(null);
				hospital.setUpdateTimeStamp(null);				
				hospital.setHospitalName(hospitalNameEdit.getText().toString().trim());
				if(hospitalNumberEdit.getText()!=null && hospitalNumberEdit.getText().toString().trim().length() > 0) {
					Telephone phone = new Telephone();
					// Dashes are stripped so the stored number is digits only, for example
					// "555-123-4567" becomes "5551234567"; onCreate inserts them again when it
					// loads a hospital.
					phone.setPhoneNumber(hospitalNumberEdit.getText().toString().trim().replace("-", ""));
					phone.setPhoneType(null);
					phone.setPrimaryPhone(false);
					hospital.setTelephone(phone);
				} else
					hospital.setTelephone(null);
				// Blank notes are not set, so the new Hospital keeps whatever default its class
				// gives.
				if(hospitalNotesEdit.getText()!=null && hospitalNotesEdit.getText().toString().trim().length() > 0) {
					hospital.setNotes(hospitalNotesEdit.getText().toString().trim());
				}
				
				// The value 169 passed here is the same one handleResponse compares with the
				// response's communication code before it accepts a reply.
				HospitalDetailsRequestData hdr = new HospitalDetailsRequestData(RequestContext.DEFAULT,169,false);
				hospitals.setHospitalList(new Hospital[] {hospital });	
				hdr.setHospitals(hospitals);
				setProgressMessage(getResources().getString(R.string.txt_processing));
				// The progress shown here is hidden at the start of handleResponse.
				showProgress();
				sendRequest(hdr,AddHospitalActivity.this);
			}
		}
	};	
	
	/**
	 * Sends a delete request for the current hospital.
	 */
	private void performDeleteFunctionality(){
		// For Hospital Component
		Hospitals hospitals = new Hospitals();
		hospitals.setGlobalAction("SyncAll");
		hospitals.setLastSyncDate(new Long("0"));
		hospital = new Hospital();
		// Without edit mode and a non-empty code, no action type is set on the hospital.
		if(editMode && this.hospitalCode!=null && this.hospitalCode.length() > 0)	{				
			hospital.setActionType("Delete");
			hospital.setCode(this.hospitalCode);
		}
		hospital.setSyncCode(null);
		hospital.setUpdateTimeStamp(null);				
		// The name and phone number are sent along with the delete, but the notes are not.
		hospital.setHospitalName(hospitalNameEdit.getText().toString().trim());
		if(hospitalNumberEdit.getText()!=null && hospitalNumberEdit.getText().toString().trim().length() > 0) {
			Telephone phone = new Telephone();
			phone.setPhoneNumber(hospitalNumberEdit.getText().toString().trim().replace("-", ""));
			phone.setPhoneType(null);
			phone.setPrimaryPhone(false);
			hospital.setTelephone(phone);
		} else
			hospital.setTelephone(null);
		
		HospitalDetailsRequestData hdr = new HospitalDetailsRequestData(RequestContext.DEFAULT,169,false);
		hospitals.setHospitalList(new Hospital[] {hospital });	
		hdr.setHospitals(hospitals);
		setProgressMessage(getResources().getString(R.string.txt_processing));
		showProgress();
		sendRequest(hdr,AddHospitalActivity.this);		
	}

	@Override
	public void handleResponse(ServiceResult result, BaseResponseData response) {
		// Progress is hidden before any check, so it disappears even when the reply is rejected.
		hideProgress();
		// Replies that failed, or that carry any code other than 169, are ignored, and the screen
		// stays open.
		if(result.isSuccess() && response.getCommunicationCode()==169) {
			HospitalDetailsResponseData hrd = (HospitalDetailsResponseData)response;
			Hospital [] hospitals = hrd.getHospitals();
			// A null list also leaves the screen open, with no result set.
			if(hospitals!=null){
				Intent intent = new Intent();
				// Copied into an ArrayList because putParcelableArrayListExtra accepts only that
				// type; the caller reads the list back under "key_hospital_list".
				ArrayList<Hospital> parcelableArrayList = new ArrayList<Hospital>();
				for (Hospital mh : hospitals) {
					parcelableArrayList.add(mh);}
				intent.putParcelableArrayListExtra("key_hospital_list", parcelableArrayList);
				// ending current i.e, this activity.
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_hospital);
		hospitalNameEdit = (RobotoEditText) findViewById(R.id.hospitalName);
		hospitalNumberEdit = (RobotoEditText) findViewById(R.id.hospitalNumber);
		hospitalNotesEdit = (RobotoEditText) findViewById(R.id.hospital_note);
		scrollView = (CustomScrollView)findViewById(R.id.customHospitalScrollView);
		hospitalNameEdit.setOnFocusChangeListener(this);
		hospitalNumberEdit.setOnFocusChangeListener(this);
		hospitalNotesEdit.setOnFocusChangeListener(this);
		deleteButton = (RobotoButton)findViewById(R.id.btnDeleteHospital);
		// Only the dialog's OK button runs the delete; Cancel just closes the dialog.
		deleteButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				confirmDialog = new ConfirmDialog(AddHospitalActivity.this, getString(R.string.app_name), getString(R.string.delete_confirm), getString(R.string.txt_ok), getString(R.string.txt_cancel) , new OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDialog.dismiss();
						performDeleteFunctionality();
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
		// Hidden by default and made visible below only when a hospital arrives in the intent.
		deleteButton.setVisibility(View.GONE);
		// The length caps are 128 for the name, 12 for the formatted number (10 digits plus two
		// dashes) and 256 for the notes.
		hospitalNumberEdit.addTextChangedListener(new PhoneNumberFormatter(hospitalNumberEdit));
		(hospitalNameEdit).setFilters(new InputFilter[] { new InputFilter.LengthFilter(128) });
		(hospitalNumberEdit).setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
		(hospitalNotesEdit).setFilters(new InputFilter[] { new InputFilter.LengthFilter(256) });
		accessLayout = (LinearLayout)findViewById(R.id.add_hospital_accessLayout);
		activityLayout = (LinearLayout)findViewById(R.id.linAddHospitalActivityLayout);
		accessoryTextView = (TextView)findViewById(R.id.add_hospital_accessoryTxtView);
		
		// In edit mode accessoryViews[0] is filled only after this call; onResume, which follows
		// onCreate, calls attachOverlay again with the filled array.
		attachOverlay(activityLayout, accessLayout, accessoryViews); 
		// Edit mode needs both extras and a non-null hospital under "key_hospital_selected";
		// anything else falls through to add mode.
		if(getIntent().getExtras()!=null && getIntent().getExtras().getParcelable("key_hospital_selected")!=null){
			hospital = (Hospital) getIntent().getExtras().getParcelable("key_hospital_selected");
			deleteButton.setVisibility(View.VISIBLE);
			if(hospital!=null){
			    String name = hospital.getHospitalName();
				if(name!=null && name.length() > 0)
					hospitalNameEdit.setText(name);
				if(hospital.getTelephone()!=null){
				    String pNumber = hospital.getTelephone().getPhoneNumber();
				    if(pNumber != null && pNumber.length() > 0){
						// Assumes the stored number has at least six characters; for example,
						// "5551234567" becomes "555-123-4567", which passes the 12-character check
						// on save.
						String formatedString = pNumber.substring(0, 3) 
				        + "-" + pNumber.substring(3, 6) 
				        + "-" + pNumber.substring(6);
				        hospitalNumberEdit.setText(formatedString);
				    }
				}
				String notes = hospital.getNotes();
				if(notes!=null && notes.length() > 0)
					hospitalNotesEdit.setText(notes);
				// Kept so that save can send "Update" and delete can send "Delete" with this code.
				this.hospitalCode = hospital.getCode();
			}
			accessoryViews[0] = deleteButton;
			editMode = true;	
			setHeader(R.string.txt_edit_hospital,true, false,getString(R.string.txt_save));	
		}
		else{
			setHeader(R.string.txt_add_hospital,true, false,getString(R.string.txt_save));
			deleteButton.setVisibility(View.GONE);
			editMode = false;
		}
		// The header's save button triggers saveClickListener, in both add and edit mode.
		setPositiveButtonListener(saveClickListener);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			
			}
		},250);	
		
		
		// isOffline and offlineRequested come from the base class; when either is true, scrolling
		// is locked.
		if(isOffline || offlineRequested)
			scrollView.setTouchLocked(isOffline||offlineRequested);
		(hospitalNameEdit).addTextChangedListener(new ClearErrorWatcher(hospitalNameEdit));
	}

	/**
	 * Gaining focus only sets the accessory text from the field's tag, while losing focus hides
	 * the whole accessory layout.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) 
	{
		if(hasFocus){
			if(v instanceof RobotoEditText){
				accessoryTextView.setVisibility(View.VISIBLE);
				accessoryTextView.setText((CharSequence)v.getTag());
			}
		}else{
			accessLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Attaches the overlay again each time the screen returns, which pairs with the observer
		// removal in onStop.
		attachOverlay(activityLayout, accessLayout, accessoryViews); 
	}
	
	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}
	
}
