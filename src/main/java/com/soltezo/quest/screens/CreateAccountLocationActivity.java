/*
 * Collects a postal address (two address lines, zip, state, city), pre-fills it from the launching
 * intent's extras, and hands it back through setResult when Done passes validation. Fields can
 * also be filled automatically: a GPS fix from LocationFetcher is passed to GpsLookupTask, and
 * leaving the zip field starts ZipLookupTask, which a later edit of the address or city fields
 * cancels. States are read from a JSON asset into stateItems and shown in a popup when the state
 * field is tapped. The state-list response (code 149) supplies the non-DTP data used to warn on
 * selection.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.DropdownGroup;
import com.soltezo.quest.custom.LabelClearListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.OptionItem;
import com.soltezo.quest.custom.OptionsListener;
import com.soltezo.quest.custom.OptionsPopup;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.StateItem;
import com.soltezo.quest.models.States;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SyncStatesListRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.LocationCallback;
import com.soltezo.quest.util.LocationFetcher;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CreateAccountLocationActivity - To retrieve location details to set user profile data from GPS or user input
 */
public class CreateAccountLocationActivity extends GazelleActivity implements OptionsListener, OnClickListener, OnFocusChangeListener, LabelClearListener{

	private static final String TAG = CreateAccountLocationActivity.class.getSimpleName();
	private LinearLayout rootLayout;
	private TextView accessoryText;
	private LinearLayout accessoryLayout;
	/**
	 * Set to this in onCreate; the Done listener reads error strings through it.
	 */
	Context context;
	
	/**
	 * Container the state OptionsPopup is added to, pinned to its bottom edge.
	 */
	RelativeLayout addressFlipper;
	
	ImageView currentLocationButton;
	
	private RobotoButton doneButton;
	
	/**
	 * Read from the "dtp_alert_req" extra; stays false when the intent has no extras, which turns
	 * off the non-DTP warning.
	 */
	boolean dtpAlertRequired;
	
	RobotoEditText address1Field,address2Field,zipcodeField,stateField,cityField;
	
	ProgressBar zipProgress;

	/**
	 * Raw list of StateItem objects, filled from the asset by loadStates during onCreate.
	 */
	ArrayList stateItems = new ArrayList();
	private States states;
	
	int[] addressFieldIds = {R.id.createaccount_location_address1,R.id.createaccount_location_zipcode,R.id.createaccount_location_state,R.id.createaccount_location_city};
	int[] errorMessages = {R.string.txt_invalid_address_line1,R.string.txt_invalid_zip_code,R.string.txt_invalid_state,R.string.txt_error_city};
	int[] errorMessagesStd = {R.string.txt_invalid_address_line1,R.string.txt_invalid_zip_code,R.string.txt_invalid_state,R.string.txt_error_city_std};
	/**
	 * Each pair is {min, max} length; city allows up to 30 here and 50 in the Std table, the same
	 * caps the LengthFilters in onCreate apply. Zip length is checked separately in the Done
	 * listener (5 or 10 characters).
	 */
	int[][] lengthRanges = new int[][]{ {3,75},{-1,-1},{2,2},{2,30} };
	int[][] lengthRangesStd = new int[][]{ {3,75},{-1,-1},{2,2},{2,50} };

	
	
	/**
	 * Read from AppConfig in onCreate; it selects the city length limit, the city error text and
	 * which validation tables the Done listener passes on.
	 */
	boolean standardCity = false;
	// AsynTask to perform Zip code lookup
	ZipLookupTask zipLookupTask = new ZipLookupTask(this, (byte) 0);
	// AsynTask to perform GPS lookup
	GpsLookupTask gpsLookupTask = new GpsLookupTask(this, (byte) 0);

	/**
	 * Fetched lazily on the first location request and reused afterwards.
	 */
	private LocationManager locationManager;
	
	/**
	 * Only the GPS provider is checked; when it is off, a ConfirmDialog offers the system location
	 * settings instead of starting a fetch.
	 */
	private void fetchCurrentLocation() {
		// Check location provider
		if (locationManager == null) {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		}
		if (locationManager != null) {
			if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// Use LocationFetcher to perform lookup
				setProgressMessage("Fetching current location...");
				showProgress();
				new LocationFetcher(this, new LocationCallback() {
					@Override
					public void onLocationReceived(final double latitude, final double longitude) {
						// The callback reports failure as latitude and longitude both 0, so that
						// pair gets the failure dialog instead of a lookup.
						if (latitude == 0 && longitude == 0) {
							// Error while fetching location.
							hideProgress();
							// uiHandler was created while the activity was being constructed, so
							// the dialog is built and shown on that thread's looper rather than on
							// the callback's thread.
							uiHandler.post(new Runnable() {
								
								@Override
								public void run() {
									getString(R.string.app_name);
									messageDialog = new MessageDialog(CreateAccountLocationActivity.this, getString(R.string.txt_gps_location_failure), getString(R.string.txt_ok), new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											if (messageDialog != null) {
												messageDialog.dismiss();
											}
											
										}
									}, 0L, 4);
									messageDialog.show();
								}
							});
							
						} else {
							// Received location. Start the GPS lookup task.
							gpsLookupTask = new GpsLookupTask(CreateAccountLocationActivity.this, (byte) 0);
							// An AsyncTask can execute only once, so each fix gets a new task; the
							// coordinates travel as a single {latitude, longitude} pair inside a
							// Double[][].
							gpsLookupTask.execute(new Double[][]{{latitude, longitude}});
						}
					}
				}).start();
			} else {
				// GPS provider is disabled. Show alert dialog.
				gpsDialog = new ConfirmDialog(this, getString(R.string.app_name), getString(R.string.create_accountlocation_txt_gps_off), getString(R.string.txt_ok), getString(R.string.txt_cancel), gpsSettingsListener,
						gpsCancelListener);
				gpsDialog.show();
			}
		}
	}

	/**
	 * Held in a field so the settings and cancel listeners can dismiss the same dialog.
	 */
	ConfirmDialog gpsDialog = null;	
	
	/**
	 * Also used to delay the state popup (100 ms) and the zip lookup (20 ms) until after the
	 * current touch or focus event finishes.
	 */
	Handler uiHandler = new Handler();
	
	MessageDialog messageDialog = null;
	
	/**
	 * Removed and re-added around the programmatic setText in onFocusChange, so rewriting the zip
	 * does not fire it.
	 */
	ZipTextWatcher zipTextWatcher = new ZipTextWatcher(this);
	
	/**
	 * TextWatcher for the address and city fields, cancels a running zip code lookup
	 */
	private TextWatcher addressWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// A visible zipProgress is taken as the sign that a zip lookup is running; only then
			// is the task cancelled and the spinner hidden.
			if (zipProgress != null && zipProgress.getVisibility() == View.VISIBLE) {
				if (zipLookupTask != null) {
					zipLookupTask.cancel(true);
					if (zipProgress != null) {
						zipProgress.setVisibility(View.GONE);
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	
	private OnClickListener gpsSettingsListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Dismisses the dialog and opens the system location source settings, using request
			// code 0.
			if(gpsDialog != null){
				gpsDialog.dismiss();
				startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);					
			}			
		}
	};
	
	private OnClickListener gpsCancelListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(gpsDialog != null){
				gpsDialog.dismiss();					
			}			
		}
	};

	/**
	 *  Fetches state details from the 'us_state.txt' file within assets folder
	 */
	private void loadStates() {

		try {
			// The asset is decoded as ISO-8859-1 and rejoined with newlines before parsing; an
			// IOException is only logged, leaving stateItems empty and the state popup never
			// shown.
			InputStream inputStream = getAssets().open("us_state.txt");
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = in.readLine()) != null)
				sb.append(line + "\n");

			inputStream.close();
			parseStates(sb.toString());

		} catch (IOException e) {
			e.printStackTrace();

		}
	}
	
	/**
	 * Parses the state list JSON and adds its entries to stateItems
	 * 
	 * @param jsonString
	 */
	private void parseStates(String jsonString) {
		try {
			// Expects a top-level object with a "states" array; if a JSONException occurs partway,
			// the items parsed before it stay in stateItems.
			JSONObject jobj = new JSONObject(jsonString);
			JSONArray jsonArray = jobj.getJSONArray("states");
			StateItem stateItem = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				stateItem = new StateItem(jsonArray.getJSONObject(i));
				stateItems.add(stateItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Checks whether the state is listed as a non-DTP state
	 * 
	 * @param state
	 */
	private boolean isNonDtpState(String state) {
		// The result is true only when the server state list has arrived and an entry whose id
		// matches the trimmed input, ignoring case, has type "nondtp". Before the 149 response
		// arrives, states is null and the result is false.
		boolean isNonDtpState = false;
		if (this.states != null) {
			StateDetail[] stateDetailArray = states.getStateDetail();
			if (stateDetailArray != null) {
				for (StateDetail stateDetail : stateDetailArray) {
					if (state.trim().equalsIgnoreCase(stateDetail.getStateId())) {
						if ("nondtp".equalsIgnoreCase(stateDetail.getStateType())) {
							return true;
						}
					}
				}
			}
		}
		return isNonDtpState;
	}
	
	/**
	 * Returns the code of the state whose name matches the given name, or an empty string
	 */
	String getStateCodeByName(String stateName) {
		// Linear, case-insensitive search on each item's message; returns the state code of the
		// first match, or "" when nothing matches.
		for (Object obj : stateItems) {
			StateItem curItem = (StateItem) obj;
			if (stateName.equalsIgnoreCase(curItem.getMessage())) {
				return curItem.getStateCode();
			}
		}
		return "";
	}
	
	
	/**
	 * Cleared before each rebuild in stateFieldListener; the call in onCreate fills it while it is
	 * still empty.
	 */
	ArrayList stateOptions = new ArrayList();
	/**
	 * Populates the stateOptions with the state values
	 */
	final void buildStateOptions() {

		if (stateItems != null && stateItems.size() > 0) {
			// The option is pre-checked only on an exact, case-sensitive match with the field
			// text, so "CA" checks the item with code "CA" while "ca" checks none.
			String selectedState = stateField.getText().toString().trim();
			for (Object obj : stateItems) {
				StateItem curItem = (StateItem) obj;
				boolean isChecked = curItem.getStateCode().equals(selectedState);
				try {
					// The item code becomes the option's integer id; an item whose code is not
					// numeric is dropped from the popup without notice.
					OptionItem optItem = new OptionItem(Integer.parseInt(curItem.getCode()), curItem.getStateCode(), curItem.getMessage(), "", isChecked);
					stateOptions.add(optItem);
				} catch (NumberFormatException e) {
				}
			} 
		}
	}

	OptionsPopup stateDropdown = null;
		
	@Override
	public void onOptionsSelected(OptionsPopup optionDropdown, OptionItem[] selectedOptions) {
		// Each option contributes its title and subtitle joined by a space, and several options
		// are separated by ":", so two options give "T1 S1:T2 S2". The joined text is written to
		// the state field whether or not the warning appears.
		if (selectedOptions != null && selectedOptions.length > 0) {
			StringBuffer buffer = new StringBuffer();
			int last = selectedOptions.length - 1;
			for (int i = 0; i < selectedOptions.length; i++) {
				buffer.append(selectedOptions[i].getTitle() + " " + selectedOptions[i].getSubtitle());
				if (i < last) {
					buffer.append(":");
				}
			}
			if (buffer != null && buffer.toString() != null && buffer.toString().length() > 0) {
				// The warning needs both the server's nondtp flag for the joined text and the
				// caller's dtp_alert_req extra.
				if (isNonDtpState(buffer.toString()) && dtpAlertRequired) {
					getString(R.string.app_name);
					messageDialog = new MessageDialog(this, getString(R.string.txt_non_dtpdate_message), getString(R.string.txt_ok), new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (messageDialog != null) {
								messageDialog.dismiss();
							}
							
						}
					}, 0L, 4);
					messageDialog.show();
				};
			}
			this.stateField.setText(buffer.toString());
		}		
	}
	
	private OnClickListener doneClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The zip focus listener is detached first, so focus moves caused by hiding the
			// keyboard or by requestFocus do not start a zip lookup. Each path that stays on this
			// screen re-attaches it.
			zipcodeField.setOnFocusChangeListener(null);
			DateUtils2.hideKeyboard(CreateAccountLocationActivity.this);
			View[] fields = new View[]{address1Field,address2Field,cityField};
			// Each matcher looks for any character from its invalid set. The first field with a
			// match gets focus and its error, and validation stops there.
			Matcher[] matchers = new Matcher[]{RegexPatterns.INVALID_ADDRESS_CHARS.matcher(address1Field.getText().toString()),RegexPatterns.INVALID_ADDRESS_CHARS.matcher(address2Field.getText().toString()),RegexPatterns.INVALID_CITY_CHARS.matcher(cityField.getText().toString())};
			int[] errorIds = new int[]{R.string.txt_invalid_address_line1,R.string.txt_address2_invalid,R.string.txt_error_city};
			int[] errorIdsStd = new int[]{R.string.txt_invalid_address_line1,R.string.txt_address2_invalid,R.string.txt_error_city_std};
			
			for(int i=0;i < 3;i++){
				if(matchers[i].find()){
					fields[i].requestFocus();
					((RobotoEditText)fields[i]).setError(context.getResources().getString(standardCity?errorIdsStd[i]:errorIds[i]));
					zipcodeField.setOnFocusChangeListener(CreateAccountLocationActivity.this);
					return;
				}
			}
			
			// A null result means every field passed its length range; any other result only
			// re-attaches the zip listener and leaves the screen as it is.
			String fieldValidation = FieldValidator.validateFields(CreateAccountLocationActivity.this, addressFieldIds, standardCity?errorMessagesStd:errorMessages, standardCity?lengthRangesStd:lengthRanges);
			if(fieldValidation == null){
				// Valid trimmed lengths are 5 or 10, for example "12345" or "12345-6789". The
				// returned zip has its hyphens removed, so "12345-6789" becomes "123456789".
				String zipNumeric = zipcodeField.getText().toString().trim().replace("-", "");
				if(zipcodeField.getText().toString().trim().length() ==5 || zipcodeField.getText().toString().trim().length() ==10)
				{	
					// hide opened state dropdown
					if (stateDropdown != null && stateDropdown.getVisibility() == View.VISIBLE) {
						stateDropdown.hide();
					}
					if (zipProgress != null) {
						zipProgress.setVisibility(View.GONE);
					}					
					// The result keys are the same ones onCreate reads from the intent, so a
					// caller can pass the result back in to edit the address again.
					Intent intent = new Intent();
					intent.putExtra("address1", address1Field.getText().toString().trim());
					intent.putExtra("address2", address2Field.getText().toString().trim());
					intent.putExtra("zipcode", zipNumeric);
					intent.putExtra("state", stateField.getText().toString().trim());
					intent.putExtra("city", cityField.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				}else{
					zipcodeField.requestFocus();
					zipcodeField.setError(getString(R.string.txt_invalid_zip_code));
					zipcodeField.setOnFocusChangeListener(CreateAccountLocationActivity.this);
				}
			}else{
				zipcodeField.setOnFocusChangeListener(CreateAccountLocationActivity.this);
			}
			
		}
	};
	

    /**
     * A field's clear button was tapped: its error goes with its text.
     */
    @Override
    public void onCleared(LabelWithEditTextView view) {
        // Passing null clears the error now that the field's text is gone.
        view.setError(null, this);
    }
	@Override
	public void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) {
		// Only code 149, the state-list request sent from onCreate, is handled; it hides the
		// progress shown there and keeps the States of the first DTPStates entry only.
		if (serviceResult.isSuccess()) {
			switch (responseData.getCommunicationCode()) {
				case 149:
					hideProgress();
					SyncStatesListResponseData mainResponse = (SyncStatesListResponseData) responseData;
					DTPStates[] dtpStatesArray = mainResponse.getDtpStates();
					if (dtpStatesArray != null && dtpStatesArray.length > 0) {
						if (dtpStatesArray[0] != null) {
							this.states = dtpStatesArray[0].getStates();
						}
					}
				    break;
				default:
					break;
			}
		}		
	}
	
	boolean loading = false;

	OnTouchListener stateFieldListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The popup is built on finger-up after a 100 ms delay, once the keyboard hide has
			// been posted. Returning false lets the EditText still handle the touch.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				DateUtils2.hideKeyboard(CreateAccountLocationActivity.this);
				uiHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						LayoutParams params;
						stateOptions.clear();
						buildStateOptions();
						if(stateItems != null && stateItems.size() > 0)
						{	
							// initialize state dropdown
							DropdownGroup stateDropdownGroup = new DropdownGroup(getString(R.string.txt_selectstate), stateOptions);
							getString(R.string.txt_set);
							getString(R.string.txt_cancel);
							// stateDropdown always refers to the popup added by the most recent
							// tap; back handling, Done and onStop hide that one.
							stateDropdown = new OptionsPopup(CreateAccountLocationActivity.this, CreateAccountLocationActivity.this, true, stateDropdownGroup);
							
							// add popup view to primary layout
							params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							addressFlipper.addView(stateDropdown, params);
						}
						
					}
				}, 100);
				
			}
			return false;
		}
	};

	@Override
	public void onBackPressed() {
		// hide opened state dropdown
		if (stateDropdown != null && stateDropdown.getVisibility() == View.VISIBLE) {
			stateDropdown.hide();
		} else{
			setResult(RESULT_CANCELED);
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgGetCurrent: {
				// Runtime location permission exists from API 23 (M); below that the fetch starts
				// directly.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					fetchCurrentLocation();
				} else {
					if (hasLocationPermission()) {
						fetchCurrentLocation();
					} else {
						requestLocationPermission();
					}
				}
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_account_location);
		
		context = this;
		
		standardCity = AppConfig.getInstance().isStandardCity(this);
		
		// Any one of the four extras matching its string resource gives the Address header. If
		// Personal_Information is present but does not match, no header is set here, because the
		// other branches are skipped. With none of the four extras, the create-account header is
		// used.
		if(getIntent().getExtras() != null && getIntent().getExtras().getString("Personal_Information")!= null){
			if(getIntent().getExtras().getString("Personal_Information").equals(getString(R.string.txt_personal_info))){
				setHeader(R.string.txt_address,true,false,getString(R.string.txt_done));
			}
		}else if(getIntent().getExtras() != null && getIntent().getExtras().getString("other_contacts")!= null
				&& getIntent().getExtras().getString("other_contacts").equals(getString(R.string.txt_other_contacts))){
			setHeader(R.string.txt_address,true,false,getString(R.string.txt_done));
		}else if(getIntent().getExtras() != null && getIntent().getExtras().getString("key_physician_address_title")!= null
				&& getIntent().getExtras().getString("key_physician_address_title").equals(getString(R.string.txt_physicians))){
			setHeader(R.string.txt_address,true,false,getString(R.string.txt_done));
		}else if(getIntent().getExtras() != null && getIntent().getExtras().getString("key_insurance_address_title")!= null
				&& getIntent().getExtras().getString("key_insurance_address_title").equals(getString(R.string.txt_insurance))){
			setHeader(R.string.txt_address,true,false,getString(R.string.txt_done));
		}else{
			setHeader(R.string.txt_create_account, true, false, getString(R.string.txt_done));
			// Only the state message (index 2) changes, and only in the non-Std table;
			// standardCity flows keep the plain invalid-state text.
			errorMessages = new int[]{R.string.txt_invalid_address_line1,R.string.txt_invalid_zip_code,R.string.txt_invalid_state_reg,R.string.txt_error_city};
		}
		
		
		addressFlipper = (RelativeLayout) findViewById(R.id.addressFlipper);
		address2Field = (RobotoEditText) findViewById(R.id.createaccount_location_address2);
		address1Field = (RobotoEditText) findViewById(R.id.createaccount_location_address1);
		zipcodeField = (RobotoEditText) findViewById(R.id.createaccount_location_zipcode);
		zipcodeField.addTextChangedListener(zipTextWatcher);
		stateField = (RobotoEditText) findViewById(R.id.createaccount_location_state);
		cityField = (RobotoEditText) findViewById(R.id.createaccount_location_city);
		zipProgress = (ProgressBar) findViewById(R.id.progressZipLoad);
		zipProgress.setVisibility(View.GONE);
		currentLocationButton = (ImageView) findViewById(R.id.imgGetCurrent);

		accessoryText = (TextView) findViewById(R.id.createaccount_location_add_accessoryTxtView);
		accessoryLayout = (LinearLayout)findViewById(R.id.createaccount_location_add_accessLayout);	
		rootLayout = (LinearLayout)findViewById(R.id.linCreateLocationAccountLayout);
		
		// These caps equal the maxima in the length tables: 75 for both address lines, and 30 or
		// 50 for the city.
		address1Field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
		address2Field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
		cityField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(standardCity?50:30)});
		
		address1Field.setOnFocusChangeListener(this);
		address2Field.setOnFocusChangeListener(this);
		zipcodeField.setOnFocusChangeListener(this);
		cityField.setOnFocusChangeListener(this);
		// Only edits to the address and city fields cancel a running zip lookup; the state and zip
		// fields are not watched.
		address1Field.addTextChangedListener(addressWatcher);
		address2Field.addTextChangedListener(addressWatcher);
		cityField.addTextChangedListener(addressWatcher);
		
		// Increase the clickable area of the current location button
		currentLocationButton.post(new Runnable() {
			@Override
			public void run() {
				// Runs after layout so getHitRect returns real bounds, then widens the tap area by
				// 50 pixels on each side. A TouchDelegate only takes effect when it is set on the
				// parent view.
				final int touchInflate = 50;
				Rect rect = new Rect();
				currentLocationButton.getHitRect(rect);
				rect.top -= touchInflate;
				rect.bottom += touchInflate;
				rect.left -= touchInflate;
				rect.right += touchInflate;
				TouchDelegate touchDelegate = new TouchDelegate(rect, currentLocationButton);
				if (View.class.isInstance(currentLocationButton.getParent())) {
					((View) currentLocationButton.getParent()).setTouchDelegate(touchDelegate);
				}
			}
		});
		
		// stateItems must be loaded before buildStateOptions runs further down.
		loadStates();

		doneButton = (RobotoButton) findViewById(R.id.createaccount_location_btndone);
		// Done is wired through the base class's positive button, not through doneButton directly.
		setPositiveButtonListener(doneClickListener);
		currentLocationButton.setOnClickListener(this);
		stateField.setOnTouchListener(stateFieldListener);
	
		// A missing key gives setText(null), which shows an empty field, and a missing
		// "dtp_alert_req" reads as false.
		Bundle values = getIntent().getExtras();
		if (values != null) {
			address1Field.setText(values.getString("address1"));
			address2Field.setText(values.getString("address2"));
			zipcodeField.setText(values.getString("zipcode"));
			stateField.setText(values.getString("state"));
			cityField.setText(values.getString("city"));
			dtpAlertRequired = values.getBoolean("dtp_alert_req");
		}
		
		// Perform sync state list request to retrieve states data.
		buildStateOptions();
		// Request code 149 is the case handleResponse switches on; every identification field is
		// sent as null.
		SyncStatesListRequestData stateListRequestData = new SyncStatesListRequestData(RequestContext.DEFAULT, 149, true);
		RequestIdentification requestIdentification = new RequestIdentification();
		requestIdentification.setPassWord(null);
		requestIdentification.setUserName(null);
		requestIdentification.setProfileId(null);
		requestIdentification.setTransactionId(null);
		stateListRequestData.setRequestIdentification(requestIdentification);
		// Hidden again when the 149 response is handled.
		showProgress();
		sendRequest(stateListRequestData, this);
		
	}

	/**
	 * Sets the label info on field level focus change event
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// A focused field shows its tag text as the inline label, and a field without a tag hides
		// the label.
		if (view instanceof EditText) {
			if (hasFocus) {
				// show inline label from the field's tag
				if (view.getTag() != null ) {
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) view.getTag());
				} else {
					// removes the inline label
					accessoryText.setVisibility(View.GONE);
				}
			} else {
				// The lookup waits 20 ms and then reads the current text, so it starts only when
				// the trimmed zip has at least 5 characters. A 6-character entry such as "12345-"
				// is first rewritten to "12345", with the watcher detached so the rewrite does not
				// trigger it.
				if(view.getId() == R.id.createaccount_location_zipcode) {
					// start the zip code lookup once the zip field loses focus
					uiHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							if (((EditText) view).getText().toString().trim().length() >= 5) {
								zipLookupTask = new ZipLookupTask(CreateAccountLocationActivity.this, (byte) 0);
								if(((EditText) view).getText().toString().trim().length() == 6){
									String s1 = ((EditText) view).getText().toString();
									s1 = s1.replace("-","");
									s1 = s1.trim();
									zipcodeField.removeTextChangedListener(zipTextWatcher);
									zipcodeField.setText(s1);
									zipcodeField.addTextChangedListener(zipTextWatcher);
								}
								// The task receives the field's current text, which is the
								// stripped value after a 6-character rewrite.
								zipLookupTask.execute(new String[] { zipcodeField.getText().toString() });
							}
						}
							
					}, 20);
				}
			}
		}		
	}

	@Override
	protected void onResume() {
		super.onResume();
		attachOverlay(rootLayout, accessoryLayout);
	}
	
	@Override
	public void handleBack() {
		if (stateDropdown != null && stateDropdown.getVisibility() == View.VISIBLE) {
			stateDropdown.hide();
		} else {
			setResult(RESULT_CANCELED);
			super.handleBack();
		}
	}
	
	@Override
	public void onStop() {
		// Both task fields are set when the activity is constructed, so they are never null here.
		// Cancelling them stops lookups that would otherwise fill fields while the screen is not
		// visible.
		zipLookupTask.cancel(true);
		gpsLookupTask.cancel(true);
		removeLayoutObserver();
		hideProgress();
		if (stateDropdown != null && stateDropdown.getVisibility() == View.VISIBLE) {
			stateDropdown.hide();
		}
		super.onStop();
	}
}
