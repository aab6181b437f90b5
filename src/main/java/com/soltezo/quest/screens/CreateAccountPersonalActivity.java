/*
 * Collects the personal part of account sign-up (names, date of birth, gender, address and phone),
 * checks it when Next is pressed, and copies it into the shared static UserAccount. After that
 * check passes, it asks the service for the security questions, and the response opens
 * CreateAccountInfoActivity with request code 131, whose OK result is passed back before this
 * screen finishes. The address comes from CreateAccountLocationActivity (request code 130), which
 * gives back the address parts, and they are joined into one line. The form is saved to the
 * application-wide signupInfoCache in onPause and written back in onResume, so it survives trips
 * to the other screens. A date of birth under 13 years keeps the Next button disabled.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.models.SignupAccountlInfoCacheData;
import com.soltezo.quest.models.UserAccount;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GetEntireSecurityQuestionsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetEntireSecurityQuestionsResponseData;
import com.soltezo.quest.responses.status.StatusEntireQuestionResponse;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

/**
 * The activity is its own focus listener, touch listener and callback: it is passed to sendRequest
 * for handleResponse and to DatePickerHelper.show for onDateSelected.
 */
public class CreateAccountPersonalActivity extends 
	GazelleActivity implements OnFocusChangeListener, OnTouchListener, ActivityCallback {
	
	private LinearLayout mainLayout;
	private LinearLayout accessLayout;
	private TextView accessoryTextView;
	
	private RobotoButton oneMoreGoButton;
	
	Context activityContext;
	
	//firstname/middlename/lastname
	RobotoEditText firstNameEdit;
	RobotoEditText lastNameEdit;
	RobotoEditText middleNameEdit;
	
	//Date of Birth
	RobotoEditText dobEdit;
	private RelativeLayout dobLayout;
	
	//Gender selection
	private RobotoEditText maleButton;
	private RobotoEditText femaleButton;
	/**
	 * 0 means no gender chosen, 1 male and 2 female; the Next handler, onPause and onResume all
	 * read these three values.
	 */
	int genderSelection = 0;
	
	//Address
	RobotoEditText addressEdit;
	
	//Phone Number
	RobotoEditText phoneEdit;
	
	/**
	 * Static and shared with the other sign-up screens; onCreate clears it with destroy() each
	 * time this activity is created.
	 */
	static UserAccount userAccount;
	
	//Dialog
	MessageDialog dialog;

	//Gender error trigger
	RobotoEditText genderErrorEdit;
	
	//Gender view id
	int genderViewId = -1;

	/**
	 * Shows the current genderSelection on the two gender views and hides the gender error holder,
	 * so picking a gender clears the "select gender" error.
	 */
	private void updateGenderButtons() {
		genderErrorEdit.setError(null);
		genderErrorEdit.setVisibility(View.GONE);
		femaleButton.setError(null);
		
		if (genderSelection == 0) {
			maleButton.setSelected(false);
			femaleButton.setSelected(false);
		}
		else if (genderSelection == 1) {
			maleButton.setSelected(true);
			femaleButton.setSelected(false);
		}
		else if (genderSelection == 2) {
			maleButton.setSelected(false);
			femaleButton.setSelected(true);
		}
	}
	
	//Fields
	int [] fieldIds = {R.id.createaccount_personal_firstname, R.id.createaccount_personal_lastname, 
					   R.id.createaccount_personal_txtdob, genderViewId,
					   R.id.createaccount_personal_address, R.id.createaccount_personal_phone};

	//fieldLengthRanges[fieldIndex] gives the min and max length for a particular field
	int [][] fieldLengthRanges = {
			{ 2, 30 }, { 1, 60 }, { -1 , -1 }, { -1, -1 }, { 3, 75 },{ 12, 12  }
	};
	
	//The string array is the part of the Alert message
	int [] fieldErrorStrings = {
			
			   R.string.txt_invalid_name,
			   R.string.txt_invalid_lastname,
			   R.string.txt_invalid_dob,
			   R.string.txt_select_gender,
			   R.string.txt_invalid_address,
			   R.string.txt_invalid_phone
	};
	
	//used instead of fieldLengthRanges when the full middle name is enabled
	int [][] middleFieldLengthRanges = {
			{ 2, 30 }, { 1, 75 }, { -1 , -1 }, { -1, -1 }, { 3, 75 },{ 12, 12  }
	};
	
	/**
	 * Same as fieldErrorStrings except the last-name message at index 1, and used when the full
	 * middle name is on.
	 */
	int [] middleFieldErrorStrings = {
			
			   R.string.txt_invalid_name,
			   R.string.txt_invalid_lastname_std,
			   R.string.txt_invalid_dob,
			   R.string.txt_select_gender,
			   R.string.txt_invalid_address,
			   R.string.txt_invalid_phone
	};
	
	/**
	 * Read from AppConfig in onCreate; it picks the length tables, the error strings, the
	 * middle-name message and the input length limits.
	 */
	boolean isFullMiddleName = false;
	
	  /**
	   * Checks run in this order and stop at the first failure: name patterns, then each field in
	   * fieldIds, then the middle-name length, then a date of birth that is not in the future.
	   * Only when all pass are the values saved and the security questions requested.
	   */
	  private OnClickListener nextClickListener = new OnClickListener() {
		  	
		  	@Override
		  	public void onClick(View v) {
		  		
		  		DateUtils2.hideKeyboard(CreateAccountPersonalActivity.this);
		  		
		  		// editViews, matchers and both error-id arrays line up by index, with the middle
		  		// name at index 1, unlike fieldIds where index 1 is the last name.
		  		View editViews[] = { firstNameEdit, middleNameEdit, lastNameEdit };
		  		
		  		Matcher matchers[] = {
		  			RegexPatterns.FIRST_NAME_PATTERN.matcher(firstNameEdit.getText().toString()),
		  			RegexPatterns.NAME_PATTERN.matcher(middleNameEdit.getText().toString()),
		  			RegexPatterns.NAME_PATTERN.matcher(lastNameEdit.getText().toString())
		  		};
		  		
		  		//Std error messages
		  		int strErrorIds[] = { R.string.txt_invalid_name, R.string.txt_invalid_initial, R.string.txt_invalid_lastname };
		  		// The middle-name messages used when the full middle name is enabled; strErrorIds
		  		// holds the initial-only messages.
		  		int stdErrorIds[] = { R.string.txt_invalid_name, R.string.txt_invalid_middle_name, R.string.txt_invalid_lastname_std };
		  		
		  		for (int i = 0; i < matchers.length; i++) {
		  			
		  			// find() succeeds on a match anywhere in the text, and any match is treated as
		  			// invalid input, so focus and the error go to that field.
		  			if (matchers[i].find()) {
		  				
		  				editViews[i].requestFocus();
		  				int errStrId = (isFullMiddleName)? stdErrorIds[i] : strErrorIds[i];
		  				((RobotoEditText)editViews[i]).setError(activityContext.getResources().getString(errStrId));
		  				return;
		  			}
		  		}
		  		
		  		//The validation is done with regards to the valid length and also
		  		//a null check
		  		boolean formValidated = true;
		  		
		  		// Walks the fields in fieldIds order and breaks on the first failure, so only one
		  		// field shows an error at a time.
		  		for (int fieldIndex = 0; fieldIndex < fieldIds.length; fieldIndex++) {
		  			
		  			// The gender slot is found by the -1 sentinel that genderViewId held when
		  			// fieldIds was built; it has no view and is checked through genderSelection.
		  			if ( fieldIds[fieldIndex] == genderViewId ) {
		  				
		  				boolean gender_selected = (genderSelection != 0);
		  				
		  				if ( !gender_selected ) {
		  					// genderErrorEdit is made visible only to carry the error;
		  					// updateGenderButtons hides it again once a gender is picked.
		  					genderErrorEdit.setVisibility(View.VISIBLE);
		  					genderErrorEdit.requestFocus();
		  					genderErrorEdit.setError(getString(R.string.txt_select_gender));
		  					formValidated = false;
		  					break;
		  				}
		  				
		  			} else {
		  				
		  				// Views that are not EditText are skipped and count as valid.
		  				View layoutView = findViewById(fieldIds[fieldIndex]);
		  				
		  				if ( layoutView instanceof EditText ) {
		  					
		  					final EditText textView = (EditText)layoutView;
		  					
		  					// The range row uses the same index as fieldIds; the date-of-birth and
		  					// gender rows are {-1, -1}, and the first name is {2, 30}.
		  					int [] lengthRanges = (isFullMiddleName) ? middleFieldLengthRanges[fieldIndex] : fieldLengthRanges[fieldIndex];
		  					
		  					// Text that is blank after trimming fails before FieldValidator is
		  					// consulted; for example, "  " is rejected as empty.
		  					if ( ( textView.getText() == null )
		  						 ||
		  						 ( textView.getText().toString().trim().length() == 0 )
		  						 ||
		  						 ( !FieldValidator.isValid(textView.getText().toString().trim(), lengthRanges)  )
		  					   ) {
		  						
		  						textView.setError( getString( (isFullMiddleName) ? middleFieldErrorStrings[fieldIndex] : fieldErrorStrings[fieldIndex]) );
		  						textView.requestFocus();
		  						// Each failed check adds one more watcher, and any non-empty text
		  						// clears the error.
		  						textView.addTextChangedListener(new TextWatcher() {

		  							@Override
		  							public void afterTextChanged(Editable s) {
		  							}

		  							@Override
		  							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		  							}

		  							@Override
		  							public void onTextChanged(CharSequence s, int start, int before, int count) {
		  								if (s != null && s.length() > 0) {
		  									textView.setError(null);
		  								}
		  							}
		  						});
		  									  						
		  						formValidated = false;
		  						break;
		  					}
		  				}
		  			}
		  		}
		  		
		  		if ( formValidated ) {
		  			
		  			// The middle name is optional and is only length-checked when something was
		  			// typed. For example, in initial-only mode "Jo" (length 2) fails with the
		  			// initial message.
		  			if ((middleNameEdit.getText() != null) && (middleNameEdit.getText().length() > 0)) {
		  				
		  				if (isFullMiddleName) {
		  					if (middleNameEdit.getText().length() > 30) {
		  						middleNameEdit.setError(getString(R.string.txt_invalid_middle_name));
		  						formValidated = false;
		  					}
		  				}
		  				else {
		  					if (middleNameEdit.getText().length() > 1) {
		  						middleNameEdit.setError(getString(R.string.txt_invalid_initial));
		  						formValidated = false;
		  					}
		  				}
		  			}
		  			
		  			
		  		}
		  		
		  		if (formValidated) {
		  			
		  			// Only dates after now are rejected here; the under-13 rule is applied in
		  			// onDateSelected and onResume.
		  			Date dob = DateUtils2.parseDate(dobEdit.getText().toString());
		  			
		  			if ((new Date()).before(dob)) {
		  				dobEdit.setError(getString(R.string.txt_invalid_dob));
		  				dobEdit.requestFocus();
		  				formValidated = false;
		  			}
		  		}
		  		
		  		if ( formValidated ) {
		  			
		  			//set new values
		  			
		  			userAccount.setFirstName( firstNameEdit.getText().toString() );
		  			userAccount.setMiddleName(middleNameEdit.getText().toString());
		  			userAccount.setLastName( lastNameEdit.getText().toString() );
		  			userAccount.setDob(dobEdit.getText().toString());
		  			
		  			// genderSelection is 1 or 2 at this point, because the gender slot in the loop
		  			// fails when it is 0.
		  			char gender_selected = ( genderSelection == 1 ) ? 'M' : 'F';
		  			userAccount.setGender(gender_selected);
		  			
		  			userAccount.setAddress( addressEdit.getText().toString() );
		  			// Hyphens are removed before saving, so "555-123-4567" is stored as
		  			// "5551234567".
		  			userAccount.setPhoneNumber( phoneEdit.getText().toString().replace("-", "") );
		  			
		  			// The request carries communication code 109, and handleResponse acts only on
		  			// a response with that same code.
		  			GetEntireSecurityQuestionsRequestData securityQuestionRequest = new GetEntireSecurityQuestionsRequestData(RequestContext.DEFAULT, 
							109, false);
		  			
		  			// The progress indicator is hidden in handleResponse when the result succeeds.
		  			showProgress();
					sendRequest(securityQuestionRequest, CreateAccountPersonalActivity.this);
		  			
		  		}
		  	}
		  	
	  };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);

		// 130 is the address screen started from onTouch; 131 is the security-question screen
		// started from handleResponse.
		switch ( requestCode ) {
		
			case 130:
				
				if (resultCode == Activity.RESULT_OK) {
					
					//prefill...
					if ( data != null ) {
						
						// When there is no cache object, the returned address is ignored.
						SignupAccountlInfoCacheData cacheData = GazelleApplication.getInstance().signupInfoCache;
						
						if ( cacheData != null ) {
							
							String address1 = data.getStringExtra("address1");
							String address2 = data.getStringExtra("address2");
							String state 	= data.getStringExtra("state");
							String city 	= data.getStringExtra("city");
							String zipcode  = data.getStringExtra("zipcode");
									
							
							//update account
							userAccount.setAddress(address1);
							userAccount.setAddressLine1(address1);
							userAccount.setAddressLine2(address2);
							userAccount.setState(state);
							userAccount.setZipCode(zipcode);
							userAccount.setCity(city);
							
							//update cache
							cacheData.setAddressLine1(address1);
							cacheData.setAddressLine2(address2);
							cacheData.setState(state);
							cacheData.setZipcode(zipcode);
							cacheData.setCity(city);
							
							//Create a full address formatted string and update that to the address edit
							StringBuffer address = new StringBuffer();
							address.append( userAccount.getAddressLine1() );
							
							if ( userAccount.getAddressLine2() != null && userAccount.getAddressLine2().length() > 0 ) {
								address.append(", "+userAccount.getAddressLine2());
							}
							
							address.append(", ");
							address.append( userAccount.getCity() + ", ");
							address.append( userAccount.getState() + " ");
							address.append( userAccount.getZipCode() );
							
							addressEdit.setText(address.toString());
							
							// onResume runs after this and refills addressEdit from the cache, so
							// without this line the joined address would be overwritten.
							cacheData.setFullAddress( address.toString() );
						}
					}
				}
				
				break;
				
			
			case 131 :
				
				//success case
				if (resultCode == Activity.RESULT_OK) {
					
					// Passes the later screen's OK result and data back to the caller and closes
					// this step.
					setResult(Activity.RESULT_OK, data);
					finish();
				}
				
				break;
				
			default : break;
		
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_account_personal);
		setHeader(R.string.txt_create_account, true, false, getString(R.string.txt_next));
		
		activityContext = CreateAccountPersonalActivity.this;
		
		// Reuses the shared account object and clears it, so a new sign-up starts from empty
		// values.
		userAccount = UserAccount.getUserInstance(this);
		userAccount.destroy();		//clear values
		
		middleNameEdit = (RobotoEditText)this.findViewById(R.id.createaccount_personal_middlename);
		oneMoreGoButton = (RobotoButton)findViewById(R.id.createaccount_personal_onemorego);
		
		genderErrorEdit = (RobotoEditText)findViewById(R.id.dummyErrorGender);		
		addressEdit = (RobotoEditText)findViewById(R.id.createaccount_personal_address);
		
		dobLayout = (RelativeLayout)findViewById(R.id.createaccount_personal_doblayout);
		dobEdit = (RobotoEditText)findViewById(R.id.createaccount_personal_txtdob);
		
		maleButton 		= (RobotoEditText)findViewById(R.id.createaccount_personal_btnmale);
		femaleButton 	= (RobotoEditText)findViewById(R.id.createaccount_personal_btnfemale);
		
		firstNameEdit 	= (RobotoEditText)findViewById(R.id.createaccount_personal_firstname);
		lastNameEdit 	= (RobotoEditText)findViewById(R.id.createaccount_personal_lastname);
		
		phoneEdit		= (RobotoEditText)findViewById(R.id.createaccount_personal_phone);
		
		//Accessory Text View
		accessoryTextView = (TextView)this.findViewById(R.id.createaccount_person_add_accessoryTxtView);
		accessLayout = (LinearLayout)this.findViewById(R.id.createaccount_person_add_accessLayout);
		mainLayout = (LinearLayout)this.findViewById(R.id.linCreatePersonAccountLayout);
		
		isFullMiddleName = AppConfig.getInstance().isMiddleNameFull(this);
		
		// These limits match the maximums in the length tables: first name 30, middle 30 or 1,
		// last name 75 or 60.
		firstNameEdit.setFilters(new InputFilter[] {new LengthFilter(30)});
		middleNameEdit.setFilters(new InputFilter[] {new LengthFilter( (isFullMiddleName) ? 30 : 1)});
		lastNameEdit.setFilters(new InputFilter[] {new LengthFilter( (isFullMiddleName) ? 75 : 60)});
		
		// Focus changes on these fields show or hide the accessory text from the view's tag.
		firstNameEdit.setOnFocusChangeListener(CreateAccountPersonalActivity.this);
		middleNameEdit.setOnFocusChangeListener(CreateAccountPersonalActivity.this);
		lastNameEdit.setOnFocusChangeListener(CreateAccountPersonalActivity.this);		
		
		//formatting, phone number text watcher is created here
		PhoneNumberFormatter formatter = new PhoneNumberFormatter(phoneEdit);		
		// PhoneNumberFormatter is attached as a text watcher to format phone input as it is typed.
		phoneEdit.addTextChangedListener(formatter);
		phoneEdit.setOnFocusChangeListener(CreateAccountPersonalActivity.this);
		
		//bind the next button click
		setPositiveButtonListener(nextClickListener);
		
		// Date of birth, gender and address are set by touch, not typing; onTouch consumes these
		// events.
		dobEdit.setOnTouchListener(CreateAccountPersonalActivity.this);	
		dobLayout.setOnTouchListener(CreateAccountPersonalActivity.this);
		maleButton.setOnTouchListener(CreateAccountPersonalActivity.this);
		femaleButton.setOnTouchListener(CreateAccountPersonalActivity.this);
		addressEdit.setOnTouchListener(CreateAccountPersonalActivity.this);
		
		//REMOVE THE ERROR text watcher
		firstNameEdit.addTextChangedListener(new ClearErrorWatcher(firstNameEdit));
		middleNameEdit.addTextChangedListener(new ClearErrorWatcher(middleNameEdit));
		lastNameEdit.addTextChangedListener(new ClearErrorWatcher(lastNameEdit));
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		
		// The date-of-birth and address cases act only on ACTION_UP. The gender cases act on every
		// touch event, which is harmless because they set the same value again.
		switch ( view.getId() ) {
		
			case R.id.createaccount_personal_doblayout :
			case R.id.createaccount_personal_txtdob :
				
				if ( event.getAction() == MotionEvent.ACTION_UP ) {
					
					//IMPORTANT
					//Clear the focus of EditText
					dobEdit.setEnabled(false);
					DatePickerHelper datePickerHelper = new DatePickerHelper();
					datePickerHelper.attach(dobEdit);
					getString(R.string.txt_dob);
					DatePickerHelper.show(CreateAccountPersonalActivity.this, dobEdit, 
							dobEdit.getText().toString(), 
							CreateAccountPersonalActivity.this);
				}
				
				break;
				
			case R.id.createaccount_personal_btnmale : 
				
				genderSelection = 1;
				updateGenderButtons();
				break;
				
			case R.id.createaccount_personal_btnfemale :
				
				genderSelection = 2;
				updateGenderButtons();
				break;
				
			case R.id.createaccount_personal_address :
				
				if ( event.getAction() == MotionEvent.ACTION_UP ) {
					
					DateUtils2.hideKeyboard(CreateAccountPersonalActivity.this);
					addressEdit.setError(null);
					
					// Passes the current address parts so the location screen can prefill them;
					// the result comes back as request code 130.
					Intent intent = new Intent(this, CreateAccountLocationActivity.class);
					Bundle extras = new Bundle();
					
					extras.putString("address1",  userAccount.getAddressLine1());
					extras.putString("address2",  userAccount.getAddressLine2());
					extras.putString("zipcode",   userAccount.getZipCode());
					extras.putString("state",     userAccount.getState());
					extras.putString("city",      userAccount.getCity());
					extras.putBoolean("dtp_alert_req", true);
					
					intent.putExtras( extras );
					startActivityForResult(intent, 130);
				}
				
				break;
				
			default:
				break;
		}
		
		// Returning true consumes the event, so these views skip their own touch handling such as
		// taking focus.
		return true;
	}

	/**
	 * A future date is rejected and cleared. Under 13 disables Next and shows a dialog. Under 18
	 * only shows a warning. Next is enabled first, so a new valid date lifts an earlier under-13
	 * block.
	 */
	@Override
	public void onDateSelected(View view, String formattedDate) {
				
		String date = formattedDate;
		dobEdit.setError(null);
		
		Date dob = DateUtils2.parseDate(date);
		
		setPositiveEnabled(true);
		
		dobEdit.setText(date);
		
		Date d = new Date(date);
		Date today = new Date();
		
		if (dob.after(today)) {
			
			String dobError = getString(R.string.txt_error_future_date);
			
			dobEdit.setError(dobError);
			dobEdit.setText("");
			dobEdit.requestFocus();
			
		}
		else if (DateUtils2.getAge(d, today) < 13) {
			String dobError = getString(R.string.txt_under13_error);
			
			dobEdit.requestFocus();
			setPositiveEnabled(false);
			
			String title = getString(R.string.app_name);
			String msg = dobError;
			String yes = getString(R.string.txt_ok);
			
			OnClickListener yesListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				
			};

			
			dialog = new MessageDialog(CreateAccountPersonalActivity.this, msg, yes, yesListener, 0, 4);
			dialog.show();        	
		}
		else if (DateUtils2.getAge(d, today) < 18) {
			
			String msg = getString(R.string.txt_under18_warning);
			new MessageDialog(CreateAccountPersonalActivity.this, msg, null, null ,5000, 5).show();
		}
	}

	/**
	 * Only gaining focus is handled; losing focus leaves the accessory text as it is.
	 */
	@Override
	public void onFocusChange(final View view, boolean hasFocus) {
		
		if ( hasFocus ) {
			
			if ( view instanceof EditText ) {
				
				if ( view.getTag() != null ) {
					
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence)view.getTag());
				}
				else {
					accessoryTextView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Saves what is on screen so onResume can restore it after another screen or a restart of this
	 * one. If genderSelection is 0, the cached gender is left as it was.
	 */
	@Override
	protected void onPause() {
		
		super.onPause();
		
		//save the data in some local variable
		SignupAccountlInfoCacheData cacheData = GazelleApplication.getInstance().signupInfoCache;
		
		if ( cacheData == null ) {
			cacheData = new SignupAccountlInfoCacheData();
		}
		
		//personal information
		cacheData.setFirstName(firstNameEdit.getText().toString());
		cacheData.setMiddleInitial(middleNameEdit.getText().toString());
		cacheData.setLastName(lastNameEdit.getText().toString());
		cacheData.setDateOfBirth(dobEdit.getText().toString());
		
		if ( genderSelection == 1 )
			cacheData.setGenderSelected(RegexPatterns.GENDER_MALE);
		else if ( genderSelection == 2 )
			cacheData.setGenderSelected(RegexPatterns.GENDER_FEMALE);
		
		cacheData.setFullAddress(addressEdit.getText().toString());
		cacheData.setPhoneNumber(phoneEdit.getText().toString());
		
		//Update to cache
		GazelleApplication.getInstance().signupInfoCache = cacheData;
	}

	/**
	 * Refreshes the gender views and restores the form from the cache when one exists, then
	 * re-applies the under-13 block to the restored date.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
		updateGenderButtons();
		attachOverlay(mainLayout, accessLayout);
		
		//Cache data
		if ( GazelleApplication.getInstance().signupInfoCache != null ) {
			
			firstNameEdit.setText(GazelleApplication.getInstance().signupInfoCache.getFirstName());
			middleNameEdit.setText(GazelleApplication.getInstance().signupInfoCache.getMiddleInitial());
			lastNameEdit.setText(GazelleApplication.getInstance().signupInfoCache.getLastName());
			dobEdit.setText(GazelleApplication.getInstance().signupInfoCache.getDateOfBirth());
			
			String gender = GazelleApplication.getInstance().signupInfoCache.getGenderSelected();
			
			if ( gender != null && gender.length() > 0 && gender.equalsIgnoreCase(RegexPatterns.GENDER_MALE) ) {
				genderSelection = 1;
				maleButton.setSelected(true);
			}
			
			else if ( gender != null && gender.length() > 0 && gender.equalsIgnoreCase(RegexPatterns.GENDER_FEMALE) ) {
				genderSelection = 2;
				femaleButton.setSelected(true);
			}
			
			//prefill address also...	
			if ( userAccount != null ) {
				
				// Restores the address parts on the account so a later trip to the address screen
				// starts from them.
				userAccount.setAddressLine1( GazelleApplication.getInstance().signupInfoCache.getAddressLine1() );
				userAccount.setAddressLine2( GazelleApplication.getInstance().signupInfoCache.getAddressLine2() );
				userAccount.setZipCode( GazelleApplication.getInstance().signupInfoCache.getZipcode() );
				userAccount.setCity( GazelleApplication.getInstance().signupInfoCache.getCity() );
				userAccount.setState( GazelleApplication.getInstance().signupInfoCache.getState() );
			}
			
			addressEdit.setText(GazelleApplication.getInstance().signupInfoCache.getFullAddress());
			phoneEdit.setText(GazelleApplication.getInstance().signupInfoCache.getPhoneNumber());

		}
		
		// Runs even without a cache, so a date set before the activity was paused is checked
		// again.
		String dob = dobEdit.getText().toString().trim();
		
		if (dob != null && dob.length() > 0) {
			
			Date d = new Date(dob);
			Date today = new Date();
			
			// Under 13 keeps Next disabled; otherwise it is enabled, so a blocked state from
			// before does not stay.
			if (DateUtils2.getAge(d, today) < 13) {
				dobEdit.requestFocus();
				setPositiveEnabled(false);
			}
			else {
				setPositiveEnabled(true);
			}
		}
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		removeLayoutObserver();
	}

	/**
	 * Acts only on a successful result whose communication code is 109.
	 */
	@Override
	public void handleResponse(ServiceResult result, BaseResponseData response) {
		
		if (result.isSuccess()) {
		
			hideProgress();
		
			if (response.getCommunicationCode() == 109) {
				
				GetEntireSecurityQuestionsResponseData securityQuesRes = 
						(GetEntireSecurityQuestionsResponseData)response;
				
				// On success each returned hint becomes a SecurityQuestion carrying its type, id,
				// question and answer. An empty or null hint array still opens the next screen,
				// with an empty list.
				if (securityQuesRes.getStatus()==StatusEntireQuestionResponse.STAT_SUCCESS) {
									
					GetEntireSecurityQuestionsResponseData resData = (GetEntireSecurityQuestionsResponseData)response;
										
					ArrayList<SecurityQuestion> securityQuestionList = new ArrayList<SecurityQuestion>();
					
					if ( resData != null ) {
												
						SecurityHints [] hints = resData.getSecurityHints();
						
						if ( hints != null && hints.length > 0 ) {
							
							int length = hints.length;
							
							for ( int i = 0; i < length; i++ ) {
								
								SecurityQuestion object = new SecurityQuestion();
								
								object.setQuestionHintType(hints[i].getSecurityHintType());
								object.setQuestionHintID( hints[i].getSecurityHintId() );
								object.setQuestion( hints[i].getSecurityQuestion() );
								object.setAnswer( hints[i].getSecurityAnswer() );
								
								securityQuestionList.add(object);
							}
						}
					}
					
					// The list is passed as the "questions" extra; request code 131 brings the
					// final result back to onActivityResult.
					Intent intent = new Intent(CreateAccountPersonalActivity.this, CreateAccountInfoActivity.class);
					intent.putParcelableArrayListExtra("questions", securityQuestionList);
					
					startActivityForResult(intent, 131);
					
				} else {
					
					// A non-success status shows its own message in a dialog kept in the dialog
					// field, and its button dismisses that dialog.
					String title = getString(R.string.app_name);
					String message = getString(securityQuesRes.getStatus().getMessage());
					
					String okLabel = getString(R.string.txt_ok);

					OnClickListener clickListener = new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					};
					
					this.dialog = new MessageDialog(CreateAccountPersonalActivity.this, message, okLabel,
							clickListener, 0, 1);
					this.dialog.show();
				}
			}
		}
	}
}
