/*
 * Collects a postal address (two address lines, city, state and zip code) and hands it back to the
 * calling screen as result extras. The fields are prefilled from the launching intent's extras.
 * States come from a bundled JSON asset and are offered in a popup anchored to the bottom of the
 * screen. A service request with code 149 loads state details that flag "nondtp" states. Leaving
 * the zip field starts a ZipLookupTask, and the location button feeds GPS coordinates to a
 * GpsLookupTask. The Done action validates the fields in a fixed order and finishes with RESULT_OK
 * only when every check passes.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.DropdownGroup;
import com.soltezo.quest.custom.LabelClearListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.OptionItem;
import com.soltezo.quest.custom.OptionsListener;
import com.soltezo.quest.custom.OptionsPopup;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.StateItem;
import com.soltezo.quest.models.States;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.requests.SyncStatesListRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.LocationCallback;
import com.soltezo.quest.util.LocationFetcher;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the options listener for the state popup, the click listener for the location button,
 * the focus listener for the text fields and the clear listener for labelled fields, so all of
 * these callbacks arrive on this one instance.
 */
public class CreateContactsAddressActivity extends GazelleActivity implements OptionsListener, View.OnClickListener,
		View.OnFocusChangeListener, LabelClearListener {
	
	private static final String TAG = CreateContactsAddressActivity.class.getSimpleName();

	/** The address1 validate edit text */
	RobotoEditText address1Field;

	/** The address2 validate edit text */
	RobotoEditText address2Field;

	/** The zip code validate edit text */
	RobotoEditText zipCodeField;

	/** The state validate edit text */
	RobotoEditText stateField;

	/** The city validate edit text */
	RobotoEditText cityField;
	
	ProgressBar zipProgress;
	
	boolean busy = false;
	/**
	 * Raw list of StateItem objects filled once by parseStates; an empty list means the state
	 * popup is never built or shown.
	 */
	ArrayList stateItems = new ArrayList();
	/**
	 * Starts with a real instance so onStop can cancel it without a null check; onFocusChange
	 * replaces it for each lookup.
	 */
	ZipLookupTask zipTask = new ZipLookupTask(this, (byte) 0);
	/**
	 * Same pattern as zipTask: fetchCurrentLocation replaces this instance for each fix, and
	 * onStop cancels whichever one is current.
	 */
	GpsLookupTask geocodeTask = new GpsLookupTask(this, (byte) 0);
	ConfirmDialog gpsDialog = null;
	/**
	 * Created while the activity is constructed, so runnables posted through it run on the thread
	 * that built the activity.
	 */
	Handler uiHandler = new Handler();
	MessageDialog messageDialog = null;
	Context context;
	
	
	/**
	 * Dismisses the GPS-off dialog and opens the system location settings screen, started for
	 * result with request code 0; nothing happens if the dialog was never created.
	 */
	private View.OnClickListener gpsSettingsListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (gpsDialog != null) {
				gpsDialog.dismiss();
				startActivityForResult(new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
			}
		}
	};
	
	/**
	 * A listener that will allow the user to click "cancel". The effect is that
	 * the gps off dialog will go away.
	 */
	private View.OnClickListener gpsCancelListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (gpsDialog != null) {
				gpsDialog.dismiss();
			}
		}
	};
	
	/** The current location button */
	ImageView currentLocationButton;

	/**
	 * Validation runs in three passes: invalid-character patterns for address1, address2 and city,
	 * then length limits, then the zip length. The first failure focuses that field, shows its
	 * error and returns. A result is built only when nothing fails.
	 */
	private View.OnClickListener doneListener = new View.OnClickListener() {

		public void onClick(View v) 
		{
			// Detached because hiding the keyboard or moving focus could make the zip field lose
			// focus, which would post a zip lookup; each failing branch below reattaches it.
			zipCodeField.setOnFocusChangeListener(null);
			DateUtils2.hideKeyboard(CreateContactsAddressActivity.this);
			View[] views = { address1Field, address2Field,  cityField };
			Matcher[] matchers = 
				{ 
				RegexPatterns.ADDRESS_INVALID.matcher(address1Field.getText().toString()),
				RegexPatterns.ADDRESS_INVALID.matcher(address2Field.getText().toString()),
				RegexPatterns.CITY_INVALID.matcher(cityField.getText().toString()) };
			// Message ids run parallel to views and matchers, so index i pairs a field, its
			// pattern and its error text.
			int[] is = { R.string.txt_invalid_contact_address_line1,
					R.string.txt_address2_invalid, R.string.txt_city_invalid };
			for (int i = 0; i < 3; i++) {
				// find() rejects a field as soon as any part of its text matches its invalid
				// pattern, and checking stops at the first such field.
				if (matchers[i].find()) {
					views[i].requestFocus();
					((RobotoEditText)views[i]).setError(context.getResources().getString(is[i]));
					zipCodeField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
					return;
				}
			}
			// An empty address1 is allowed. Otherwise the trimmed length must be 3 to 75, so "ab"
			// (2) is rejected and "Elm" (3) passes.
			if (address1Field.getText() != null && address1Field.getText().toString().trim().length() > 0
					&& (address1Field.getText().toString().trim().length() < 3 || address1Field.getText().toString().trim().length() > 75)) {
				address1Field.requestFocus();
				address1Field.setError(getString(R.string.txt_invalid_contact_address_line1));
				address1Field.setOnFocusChangeListener(CreateContactsAddressActivity.this);
				zipCodeField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
			} else if (address2Field.getText() != null && address2Field.getText().toString().trim().length() > 0
					&& (address2Field.getText().toString().trim().length() > 75)) {
				address2Field.requestFocus();
				address2Field.setError(getString(R.string.txt_address2_invalid));
				address2Field.setOnFocusChangeListener(CreateContactsAddressActivity.this);
				zipCodeField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
			} else if (cityField.getText() != null && cityField.getText().toString().trim().length() > 0
					&& (cityField.getText().toString().trim().length() < 2 || cityField.getText().toString().trim().length() > 30)) {
				cityField.requestFocus();
				cityField.setError(getString(R.string.txt_city_invalid));
				cityField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
				zipCodeField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
			} else {
				// Hyphens are removed for the result, so "12345-6789" is returned as "123456789".
				final String zipString = zipCodeField.getText().toString().trim().replace("-", "");

				  // The length check uses the text before hyphens are removed. An empty zip, a
				  // 5-character zip or a 10-character zip passes. "12345-6789" (10) passes, while
				  // "123456789" (9) and "123456" (6) fail.
				  if (zipCodeField.getText() != null&& zipCodeField.getText().toString().trim().length() > 0 && (zipCodeField.getText().toString().trim().length() != 5 && zipCodeField.getText().toString().trim().length() != 10))
				{
					zipCodeField.requestFocus();
					zipCodeField.setError(getString(R.string.txt_invalid_zip_code));
					zipCodeField.setOnFocusChangeListener(CreateContactsAddressActivity.this);
				} else
				{
					// The popup is closed before finishing so it is not left open over the closing
					// screen.
					if (stateSelector != null && stateSelector.getVisibility() == View.VISIBLE) {
						stateSelector.close();
					}
					if (zipProgress != null)
						zipProgress.setVisibility(View.GONE);
					// The result uses the same extra keys onCreate reads for prefilling, except
					// that the zip is sent without hyphens.
					Intent intent = new Intent();
					intent.putExtra("address1", address1Field.getText().toString().trim());
					intent.putExtra("address2", address2Field.getText().toString().trim());
					intent.putExtra("zipcode", zipString);
					intent.putExtra("state", stateField.getText().toString().trim());
					intent.putExtra("city", cityField.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}
	};
	
	
	
	/**
	 * All five fields are cleared before the GPS provider is checked, so they are emptied even
	 * when the GPS-off dialog is shown instead. With GPS on, a progress indicator is shown and
	 * LocationFetcher reports one pair of coordinates to the callback below.
	 */
	private void fetchCurrentLocation() {
		// The location manager is looked up once and cached in the field for later calls.
		if (locationManager == null)
			locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
		// if we can get a location manager, continue the work

			if (locationManager != null) {
				address1Field.setText("");
				address2Field.setText("");
				cityField.setText("");
				stateField.setText("");
				zipCodeField.setText("");
			
				if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

				setProgressMessage("Fetching current location...");
				showProgress(); 
				LocationFetcher locationFetcher = new LocationFetcher(this, new LocationCallback() {
					@Override
					public void onLocationReceived(double latitude, double longitude) {
						// A fix of exactly (0.0, 0.0) is treated as a failed lookup: progress is
						// hidden and a failure message is shown instead of starting a geocode
						// task.
						if (latitude == 0.0 && longitude == 0.0) {
							hideProgress();

							// uiHandler is created with the activity on the main thread, so the
							// dialog is built and shown on that thread.
							uiHandler.post(new Runnable() {
								@Override
								public void run() {
									final String string1 = getString(R.string.app_name);
									String string2 = getString(R.string.txt_gps_location_failure);
									String string3 = getString(R.string.txt_ok);
									View.OnClickListener listener1 = new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (messageDialog != null) {
												messageDialog.dismiss();
											}
										}
									};
									messageDialog = new MessageDialog(CreateContactsAddressActivity.this,
											string2, string3, listener1, 0, 4);
									messageDialog.show();
								}
							});

						} else {
							// A fresh task is created for every fix and stored in the field, so
							// onStop cancels the one that is actually running.
							geocodeTask = new GpsLookupTask(CreateContactsAddressActivity.this, (byte) 0);
							// The coordinates travel as one Double[] element, {latitude,
							// longitude}, of the varargs array.
							geocodeTask.execute(new Double[][] {{latitude, longitude}});
						}
					}
				});
				locationFetcher.start();
			} else {
				// With GPS off, OK opens location settings through gpsSettingsListener and Cancel
				// just dismisses the dialog; the fields have already been cleared at this point.
				gpsDialog = new ConfirmDialog(this, getString(R.string.app_name),
						getString(R.string.create_accountlocation_txt_gps_off),
						getString(R.string.txt_ok), getString(R.string.txt_cancel),
						gpsSettingsListener, gpsCancelListener);
				gpsDialog.show();
			}
		}
	}
	
	/**
	 * A field's clear button was tapped: its error goes with its text.
	 */
	@Override
	public void onCleared(LabelWithEditTextView view) {
		view.setError(null, this);
	}

	/**
	 * The first back press only closes an open state popup; a later press reports RESULT_CANCELED
	 * and leaves. handleBack follows the same rule.
	 */
	@Override
	public void onBackPressed() {
		if (stateSelector != null
				&& stateSelector.getVisibility() == View.VISIBLE) {
			stateSelector.close();
		} else {
			setResult(RESULT_CANCELED);
			super.onBackPressed();
		}
	}
	
	/**
	 * Only the current-location button is handled here. Before API 23 location permission needs no
	 * runtime grant, so the fetch starts at once. Otherwise it starts only if permission is
	 * already held, and a permission request is made instead when it is not.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imgGetCurrent:
			{
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
					// Pre-Marshmallow
					this.fetchCurrentLocation();
				} else {
					if (hasLocationPermission()) {
						this.fetchCurrentLocation();
					} else {
						requestLocationPermission();
					}
				}
			}
			break;

		default:
		}
	}
	
	/**
	 * Removed and re-added around the programmatic zip rewrite in onFocusChange, so that setText
	 * does not reach this watcher.
	 */
	ZipTextWatcher zipWatcher = new ZipTextWatcher(this);
	RelativeLayout addressFlipper;
	/**
	 * Options shown in the state selector.
	 */
	ArrayList selectionItems = new ArrayList();
	/**
	 * Holds the most recently shown popup and stays null until the state field is first tapped,
	 * which is why every close is guarded by a null and visibility check.
	 */
	OptionsPopup stateSelector = null;
	
	private LinearLayout accessLayout;
	private LinearLayout locationLayout ;
	private TextView accessoryText;
	
	/**
	 * Setup order matters. Views and listeners are bound first, then the states are loaded, the
	 * fields are prefilled from extras and the options are built from them. Finally the
	 * state-detail request is sent with a progress indicator that handleResponse hides.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_contact_address);
		context = this;
		// Each of the three extras is compared with its own string resource, and all three matches
		// give the same "address" header; any other launch gets the create-account header.
		if(getIntent().getExtras() != null && getIntent().getExtras().getString("other_contacts") != null && getIntent().getExtras().getString("other_contacts").equals(getString(R.string.txt_other_contacts))) {
			setHeader(R.string.txt_address, true, false, getString(R.string.txt_done));
		}
		else if(getIntent().getExtras() != null && getIntent().getExtras().getString("key_physician_address_title") != null && getIntent().getExtras().getString("key_physician_address_title").equals(getString(R.string.txt_physicians))) {
			setHeader(R.string.txt_address, true, false, getString(R.string.txt_done));
		}
		else if(getIntent().getExtras() != null && getIntent().getExtras().getString("key_insurance_address_title") != null && getIntent().getExtras().getString("key_insurance_address_title").equals(getString(R.string.txt_insurance))) {
			setHeader(R.string.txt_address, true, false, getString(R.string.txt_done));
		}

		else {
			setHeader(R.string.txt_create_account, true, false, getString(R.string.txt_done));
		}

		addressFlipper = (RelativeLayout)findViewById(R.id.addressFlipper);
		address2Field = (RobotoEditText)findViewById(R.id.createaccount_location_address2);
		address1Field = (RobotoEditText) findViewById(R.id.createaccount_location_address1);
		zipCodeField = (RobotoEditText) findViewById(R.id.createaccount_location_zipcode);
		zipCodeField.addTextChangedListener(zipWatcher);
		stateField = (RobotoEditText) findViewById(R.id.createaccount_location_state);
		cityField = (RobotoEditText) findViewById(R.id.createaccount_location_city);
		zipProgress = (ProgressBar) findViewById(R.id.progressZipLoad);
		zipProgress.setVisibility(View.GONE);
		currentLocationButton = (ImageView) findViewById(R.id.imgGetCurrent);
		accessoryText = (TextView) findViewById(R.id.createaccount_location_add_accessoryTxtView);
		accessLayout = (LinearLayout)findViewById(R.id.createaccount_location_add_accessLayout);
		locationLayout = (LinearLayout) findViewById(R.id.linCreateLocationAccountLayout);

		// Both address lines are limited to 75 characters, the same upper bound doneListener
		// checks.
		address1Field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				75) });
		address2Field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				75) });

		address1Field.setOnFocusChangeListener(this);
		address2Field.setOnFocusChangeListener(this);
		zipCodeField.setOnFocusChangeListener(this);
		cityField.setOnFocusChangeListener(this);
		address1Field.addTextChangedListener(addressTextWatcher);
		address2Field.addTextChangedListener(addressTextWatcher);
		cityField.addTextChangedListener(addressTextWatcher);

		// enlarges the current location button's tap area through a touch
		// delegate on its parent
		currentLocationButton.post(new Runnable() {
			@Override
			public void run() {
				final Rect hitRectangle = new Rect();
				final ImageView currentLocationButtonCopy = currentLocationButton;
				currentLocationButtonCopy.getHitRect(hitRectangle);
				hitRectangle.top -= 50;
				hitRectangle.bottom += 50;
				hitRectangle.left -= 50;
				hitRectangle.right += 50;
				TouchDelegate touchArea = new TouchDelegate(hitRectangle,
						currentLocationButtonCopy);
				// The delegate can only be set on a parent that is a View; any other kind of
				// parent leaves the tap area unchanged.
				if (View.class.isInstance(currentLocationButtonCopy.getParent())) {
					((View) currentLocationButtonCopy.getParent())
							.setTouchDelegate(touchArea);
				}
			}
		});

		// Loads stateItems from the asset. This must happen before buildStateOptions, which builds
		// nothing from an empty list.
		loadStates();
		setPositiveButtonListener(doneListener);
		currentLocationButton.setOnClickListener(this);
		// On finger-up the keyboard is hidden, and 100 ms later the options are rebuilt and the
		// popup is shown. Returning false lets the field's normal touch handling continue.
		stateField.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP) {
					DateUtils2.hideKeyboard(CreateContactsAddressActivity.this);
					uiHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// buildStateOptions only appends, so the list is cleared first to
							// avoid duplicate entries.
							selectionItems.clear();
							buildStateOptions();
							showStateSelector();
						}
					}, 100);
				}
				return false;
			}
		});
		//extract extras
		Bundle extras = getIntent().getExtras();
		// Missing keys leave fields empty, and dtpAlertRequired is false when its extra is absent.
		// Setting the zip text here also passes through zipWatcher.
		if (extras != null)
		{
			address1Field.setText(extras.getString("address1"));
			address2Field.setText(extras.getString("address2"));
			zipCodeField.setText(extras.getString("zipcode"));
			stateField.setText(extras.getString("state"));
			cityField.setText(extras.getString("city"));
			dtpAlertRequired = extras.getBoolean("dtp_alert_req");
		}
		// This marks the prefilled state as selected; the touch handler clears and rebuilds the
		// list again before each display.
		buildStateOptions();
		//Fetch DtpStates
		SyncStatesListRequestData stateRequest = new SyncStatesListRequestData(RequestContext.DEFAULT, 149, true);
		RequestIdentification identification = new RequestIdentification();
		identification.setPassWord(null);
		identification.setUserName(null);
		identification.setProfileId(null);
		identification.setTransactionId(null);
		stateRequest.setRequestIdentification(identification);
		showProgress();
		sendRequest(stateRequest, this);
	}
	/**
	 * Stays null until a successful 149 response arrives; until then isNonDtpState always returns
	 * false.
	 */
	private States states;
	
	boolean dtpAlertRequired;
	/**
	 * This Text Change Listener monitors the address fields. When the user
	 * types, then the zipcode query is aborted.
	 */
	private TextWatcher addressTextWatcher = new TextWatcher() {
		// Any edit to address1, address2 or city while a zip lookup shows its progress cancels
		// that lookup and hides the indicator.
		public void afterTextChanged(Editable s) {
			if (zipProgress != null
					&& zipProgress.getVisibility() == View.VISIBLE
					&& zipTask != null) {

				zipTask.cancel(true);
				if (zipProgress != null) {
					zipProgress.setVisibility(View.GONE);
				}
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	};
	
	/**
	 * Returns the code of the state with the given name, or an empty string.
	 */
	String getStateCode(String stateName) {
		// Returns the first item whose message matches case-insensitively. stateName must be
		// non-null, because equalsIgnoreCase is called on it.
		for (Iterator iterator = stateItems.iterator(); iterator.hasNext();) {
			StateItem state = (StateItem) iterator.next();
			if (stateName.equalsIgnoreCase(state.getMessage())) {
				return state.getStateCode();
			}
		}
		return "";
	}
	
	/**
	 * Returns true only when states has been loaded and some detail has an id equal to the trimmed
	 * input, ignoring case, and a type of "nondtp".
	 */
	private boolean isNonDtpState(String state) {
		boolean isNonDtpState = false;

		if (states != null) 
		{
			StateDetail[] details = states.getStateDetail();
			if (details != null) 
			{
				for (StateDetail stateDetail : details) 
				{
					if (state.trim().equalsIgnoreCase(stateDetail.getStateId()) && "nondtp".equalsIgnoreCase(stateDetail.getStateType())) 
					{
						isNonDtpState = true;
						break;
					}
				}
			}
		}
		return isNonDtpState;
	}

	/**
	 * Shows the state selector at the bottom of the screen.
	 */
	private void showStateSelector() {
		// Each call builds a new popup from the current selectionItems and adds it to
		// addressFlipper aligned to the bottom; with no loaded states nothing appears.
		if (stateItems != null && stateItems.size() > 0) {
			DropdownGroup stateGroup = new DropdownGroup(getString(R.string.txt_selectstate),
					selectionItems);
			getString(R.string.txt_set);
			getString(R.string.txt_cancel);
			// The activity is passed as the listener, so choices come back through
			// onOptionsSelected.
			stateSelector = new OptionsPopup(this, this, true, new DropdownGroup[] { stateGroup });

			RelativeLayout.LayoutParams scrollLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			scrollLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			addressFlipper.addView(stateSelector, scrollLayoutParams);
		}
	}

	/**
	 * Builds the state selector options from the loaded states, marking the
	 * one currently entered.
	 */
	void buildStateOptions() 
	{
		// An item is marked selected when its state code exactly equals the trimmed field text;
		// the comparison is case-sensitive. An entry whose getCode is not an integer is skipped
		// without notice.
		if (stateItems != null && stateItems.size() > 0) 
		{
			String selectedItem = stateField.getText().toString().trim();
			for (Iterator iterator = stateItems.iterator(); iterator.hasNext();) 
			{
				StateItem state = (StateItem) iterator.next();
				boolean isSelected = state.getStateCode().equals(selectedItem);
				try 
				{
					OptionItem item = new OptionItem(Integer.parseInt(state.getCode()), state.getStateCode(), state.getMessage(), "", isSelected);
					selectionItems.add(item);
				} catch (NumberFormatException e) 
				{

				}
			}

		}
	}

	@Override
	public void onOptionsSelected(OptionsPopup popup, OptionItem[] selections) 
	{
		// Each selection becomes "title subtitle", joined with ":". Two selections A/a and B/b
		// give "A a:B b", and a single selection gives "A a". The joined text is checked against
		// the state details, and the non-DTP message appears only when the launching screen asked
		// for it. The field is set in either case.
		if (selections != null && selections.length > 0) 
		{
			StringBuffer sb = new StringBuffer();
			int pos = selections.length - 1;
			for (int i = 0; i < selections.length; i++) 
			{
				sb.append(selections[i].getTitle() + " "+selections[i].getSubtitle());
				if (i < pos) 
				{
					sb.append(":");
				}
			}
			if(sb.toString()!=null && sb.toString().length()>0)
			{
				if(isNonDtpState(sb.toString()))
				{
					if(dtpAlertRequired)
					{
						final String string1 = getString(R.string.app_name);
						String string2 = getString(R.string.txt_non_dtpdate_message);
						String string3 = getString(R.string.txt_ok);
						View.OnClickListener listener1 = new View.OnClickListener() 
						{
							@Override
							public void onClick(View v) 
							{
								if (messageDialog != null) 
								{
									messageDialog.dismiss();
								}
							}
						};
						messageDialog = new MessageDialog(CreateContactsAddressActivity.this, string2, string3, listener1, 0, 4);
						messageDialog.show();
						
					}
				}
			}
			stateField.setText(sb.toString());
		}
	}
	
	@Override
	public void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) 
	{
		// Only a successful response with code 149 is handled; states come from the first
		// DTPStates entry and stay unchanged if the list is empty or that entry is null.
		if (serviceResult.isSuccess()) 
		{
			switch (responseData.getCommunicationCode()) 
			{
			case 149:
				hideProgress();
				SyncStatesListResponseData syncStatesListResponseData = (SyncStatesListResponseData) responseData;
				DTPStates[] syncList = syncStatesListResponseData.getDtpStates();
				if (syncList != null && syncList.length > 0 && syncList[0] != null) 
				{
					states = syncList[0].getStates();
				}
				break;
			}
		}
	}
	

	
	@Override
	public void handleBack() 
	{
		// Mirrors onBackPressed: an open popup is closed first, and only otherwise is the screen
		// cancelled.
		if (stateSelector != null && stateSelector.getVisibility() == View.VISIBLE) 
		{
			stateSelector.close();
		} else 
		{
			setResult(RESULT_CANCELED);
			super.handleBack();
		}
	}

	/**
	 * On gaining focus, a field's tag text is shown in the accessory label, or the label is hidden
	 * when there is no tag. On losing focus, only the zip field acts.
	 */
	@Override
	public void onFocusChange(final View v, boolean hasFocus) {
		if (v instanceof EditText) {
			if (hasFocus) {
				if (v.getTag() != null) {
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) v.getTag());

				} else {
					accessoryText.setVisibility(View.GONE);

				}
			} else {
				if (v.getId() == R.id.createaccount_location_zipcode) {
					// After 20 ms a lookup starts if the trimmed zip has at least 5 characters. A
					// 6-character value such as "12345-" has its hyphen removed, becoming "12345",
					// without notifying zipWatcher. Other values, such as "12345-6789", are passed
					// as they stand.
					uiHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
              if (((EditText) v).getText().toString().trim().length() >= 5) {
                zipTask = new ZipLookupTask(CreateContactsAddressActivity.this, (byte) 0);
                // replace hyphen of zipcode
                if (((EditText) v).getText().toString().trim().length() == 6) {
                  String zip = ((EditText) v).getText().toString().replace("-", "").trim();
                  zipCodeField.removeTextChangedListener(zipWatcher);
                  zipCodeField.setText(zip);
                  zipCodeField.addTextChangedListener(zipWatcher);
                }
                zipTask.execute(zipCodeField.getText().toString());
              }
						}
					}, 20);

				}
			}
		}
	}

	private LocationManager locationManager;
	@Override
	protected void onResume() {
		super.onResume();
		attachOverlay(locationLayout,accessLayout);
	}
	/**
	 * Both tasks are always non-null because they are initialised as fields, so cancelling them
	 * here cannot throw.
	 */
	@Override
	public void onStop() {
		zipTask.cancel(true);
		geocodeTask.cancel(true);
		removeLayoutObserver();
		hideProgress();
		if (stateSelector != null && stateSelector.getVisibility() == View.VISIBLE) {
			stateSelector.close();
		}
		super.onStop();
	}
	
	/**
	 * Reads the asset as ISO-8859-1, one line at a time, re-adding newlines before parsing. On a
	 * read error the trace is printed and stateItems stays empty.
	 */
	private void loadStates() {
    try {
      InputStream is = getAssets().open("us_state.txt");

      BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
      StringBuilder sb = new StringBuilder();

      String line;
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
      is.close();
      parseStates(sb.toString());
    } catch (IOException e) {
      e.printStackTrace();
    }
	}

  /**
   * Expects a top-level object with a "states" array and wraps each element in a StateItem. A JSON
   * error stops the loop, keeping the items added before it.
   */
  private void parseStates(String data) {
    try {
      JSONObject listStates = new JSONObject(data);
      JSONArray states = listStates.getJSONArray("states");
      for (int i = 0; i < states.length(); i++) {
        JSONObject object = states.getJSONObject(i);
        StateItem settingItem = new StateItem(object);
        stateItems.add(settingItem);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
