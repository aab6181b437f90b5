/*
 * Collects a new password at the end of the forgot-password flow, checks it, and sends it to the
 * security-profile update service. onCreate reads the username, patient identifiers, indicator
 * strings and question list from the launching intent, and connects the header's positive button
 * to submitClickListener. That listener checks the length with FieldValidator, rejects text
 * matched by RegexPatterns.newPasswordPattern, and applies checkPasswordRules before
 * requestPasswordUpdate sends request 106. handleResponse shows a dialog that either finishes with
 * RESULT_OK or returns focus to the field. Focus changes switch the field between visible and
 * masked text.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleUpdateSecurityProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleUpdateSecurityProfileResponseData;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPasswordNewActivity extends GazelleActivity implements View.OnClickListener, View.OnFocusChangeListener
{
	Intent					resultIntent;
	private TextView		accessoryText;
	private LinearLayout	accessLayout;
	private LinearLayout	formLayout;
	Context					context;
	String					username;
	RobotoButton			submitButton;
	MessageDialog			alertDialog;
	/**
	 * Characters counted as special by checkPasswordRules; Pattern.quote is applied before they go
	 * into a character class, so '^', '-' and '\' stay literal.
	 */
	private final String	specialChars		= "@!|+%'.#$%^&*();.\\-_";
	DatePickerHelper		validationHelper	= new DatePickerHelper();
	RobotoEditText			passwordField		= null;
	String					newPassword			= null;
	private ArrayList		questions			= new ArrayList();
	private String			empiPatientId		= null;
	private String			patientProfileId	= null;
	private String			initPasswordInd		= "";
	private String			activeEnableInd		= "";
	/**
	 * Parallel arrays for FieldValidator.findInvalidField: entry 0 pairs the new-password field
	 * with its error text and the range {8, 50}.
	 */
	int[]					passwordFieldIds	= new int[] { R.id.forgotpasswordsecurityactivity_forgotpassword_newpassword };
	int[]					passwordErrorIds	= new int[] { R.string.txt_invalid_password };
	int[][]					passwordLengthRange	= new int[][] { { 8, 50 } };
	/**
	 * Created on the thread that builds the activity, so posted runnables run on the UI thread and
	 * can touch views.
	 */
	Handler					focusHandler			= new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpasswordnew);

		// getStringExtra below returns null for an absent key, so missing identifiers reach the
		// request as null.
		if (getIntent().getExtras() != null)
		{
			username = getIntent().getExtras().getString("forgotusername");
		}
		context = ForgotPasswordNewActivity.this;
		passwordField = (RobotoEditText) findViewById(R.id.forgotpasswordsecurityactivity_forgotpassword_newpassword);
		submitButton = (RobotoButton) findViewById(R.id.forgotusername_btnsubmit_Submit);
		submitButton.setOnClickListener(this);
		setHeader(R.string.txt_forgot_pwd, true, false, getString(R.string.txt_submit));
		accessoryText = (TextView) findViewById(R.id.forgot_pwd_new_accessoryTxtView);
		accessLayout = (LinearLayout) findViewById(R.id.forgot_pwd_new_accessLayout);
		formLayout = (LinearLayout) findViewById(R.id.linforgot_pwd_newLayout);

		empiPatientId = getIntent().getStringExtra("empiPatientId");
		patientProfileId = getIntent().getStringExtra("patientProfileId");
		initPasswordInd = getIntent().getStringExtra("initPasswordInd");
		activeEnableInd = getIntent().getStringExtra("activeEnableInd");
		// The 50-character cap matches the upper bound in passwordLengthRange.
		passwordField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		// Handed on unchanged from the security-question screen, including the answer stored
		// there, and sent back in the update request.
		questions = getIntent().getParcelableArrayListExtra("questions");
		passwordField.setOnFocusChangeListener(this);
		// Submission runs from the header's positive button; submitButton's listener is this
		// class's onClick.
		setPositiveButtonListener(submitClickListener);
	}

	/**
	 * Returns false when the trimmed text equals the username; otherwise it needs a letter plus a
	 * digit or special character. For example, "abc12345" passes, "abcdefgh" fails (no digit or
	 * special), and "1234567!" fails (no letter).
	 */
	private boolean checkPasswordRules()
	{
		String password = passwordField.getText().toString().trim();

		if (password != null && password.equals(username))
		{
			return false;
		}

		boolean hasCharacter = true;
		boolean hasDigit = false;
		boolean hasSpecialCharacter = false;

		// String.matches must cover the whole string, so the leading and trailing .* let one class
		// character anywhere satisfy it.
		hasCharacter = password.matches(".*[a-zA-Z\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd]+.*");
		final java.util.regex.Pattern PATTERN_DIGIT = java.util.regex.Pattern.compile("[0-9]");
		final Matcher matcher = PATTERN_DIGIT.matcher(password);
		// find() succeeds on the first digit anywhere, so no anchors are needed.
		hasDigit = matcher.find();

		// Same whole-string rule as above: one listed special character anywhere is enough.
		hasSpecialCharacter = password.matches(".*[" + Pattern.quote(specialChars) + "].*");

		if ((hasCharacter) && (hasDigit || hasSpecialCharacter))
		{
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v)
	{
		int viewId = v.getId();

		switch (viewId)
		{

		}

	}

	@Override
	public void handleResponse(ServiceResult result, BaseResponseData response)
	{
		// The response is cast to the update-profile type because this screen sends only that
		// request.
		if (result.isSuccess())
		{
			hideProgress();
			GazelleUpdateSecurityProfileResponseData updateResponseData = (GazelleUpdateSecurityProfileResponseData) response;
			if (updateResponseData.getStatus() == StatusUpdateProfile.STAT_SUCCESS)
			{
				String alertTitle = getString(R.string.txt_success);
				String msg1 = getString(R.string.txt_pwd_changed);

				String txtOk = getString(R.string.txt_ok);
				View.OnClickListener loginOKListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (alertDialog != null)
						{
							alertDialog.dismiss();
							// RESULT_OK makes
							// ForgotPasswordSecurityQuestionActivity.onActivityResult finish that
							// screen as well, passing this intent on.
							resultIntent = new Intent();
							setResult(RESULT_OK, resultIntent);
							finish();
						}
					}
				};

				alertDialog = new MessageDialog(ForgotPasswordNewActivity.this, msg1, txtOk, loginOKListener, 0L, 3);
				alertDialog.show();
			}
			else
			{

				String alertTitle = getString(R.string.app_name);
				// The status carries a string resource id for its failure text.
				String msg1 = getString((updateResponseData.getStatus()).getMessage());
				String txtOk = getString(R.string.txt_ok);
				View.OnClickListener loginOKListener = new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0)
					{
						if (alertDialog != null)
						{
							alertDialog.dismiss();

							// Posted so it runs after the dismissal; clear-then-request focus
							// re-fires onFocusChange, and setText("") followed by append restores
							// the same text with the cursor at its end.
							focusHandler.post(new Runnable()
							{
								public void run()
								{
									passwordField.clearFocus();
									passwordField.requestFocus();
									String txt = passwordField.getText().toString();
									passwordField.setText("");
									passwordField.append(txt);
								};
							});
						}
					}
				};

				alertDialog = new MessageDialog(ForgotPasswordNewActivity.this, msg1, txtOk, loginOKListener, 0L, 1);
				alertDialog.show();
			}
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Shows plain text while the field has focus and masks it when focus leaves.
		switch (view.getId())
		{
			case R.id.forgotpasswordsecurityactivity_forgotpassword_newpassword:
				if (hasFocus)
					((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT);
				else
					((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			default:
				break;
		}
		if (hasFocus)
		{
			// The tag must be a CharSequence because of this cast; views without one hide the
			// accessory text.
			if (view.getTag() != null)
			{
				accessoryText.setVisibility(View.VISIBLE);
				accessoryText.setText((CharSequence) view.getTag());
			}
			else
			{
				accessoryText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with removeLayoutObserver in onStop, so each resume attaches the overlay again.
		attachOverlay(formLayout, accessLayout);
	}

	@Override
	public void onStop()
	{
		removeLayoutObserver();
		super.onStop();
	}

	@Override
	public void onBackPressed()
	{
		// RESULT_CANCELED is ignored by the previous screen's onActivityResult, which leaves it
		// open.
		Intent returnIntent = new Intent();
		setResult(RESULT_CANCELED, returnIntent);
		super.onBackPressed();
	}

	protected void requestPasswordUpdate()
	{
		showProgress();
		
		// newPassword must already be set by submitClickListener; the identifiers and indicators
		// are passed as read from the intent.
		GazelleUpdateSecurityProfileRequestData updateProfileRequest = new GazelleUpdateSecurityProfileRequestData(RequestContext.DEFAULT,
				106, questions, empiPatientId, patientProfileId,
				initPasswordInd, activeEnableInd, newPassword, false);
		sendRequest(updateProfileRequest, this);

	}

	private View.OnClickListener submitClickListener = new View.OnClickListener()
													   {
														   public void onClick(final View v)
														   {
															   // Masks the field before focus moves to the pressed
															   // button, which also triggers the field's focus-lost
															   // path.
															   passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
															   v.requestFocus();

															   // Validate after the focus change has been applied
															   focusHandler.postDelayed(new Runnable()
															   {
																   public void run()
																   {
																	   // The pattern and rule checks run only when this
																	   // returns null.
																	   View invalidView = FieldValidator.findInvalidField(ForgotPasswordNewActivity.this, passwordFieldIds, passwordErrorIds, passwordLengthRange);
																	   
																	   if (invalidView == null)
																   		{
																		   View[] newpasswordViewArr={ passwordField};

																		   Matcher[] newpasswordMatcherArr={
																			   RegexPatterns.newPasswordPattern.matcher(passwordField.getText().toString())
																		   };
																		   
																		   int[] newpasswordErrorArr={ R.string.txt_invalid_new_pwd};
																		   	
																		   for(int loopVar=0;loopVar <= 0;loopVar++){
																		   	
																			   // A match means the text contains disallowed
																			   // content, so the error is set and submission stops.
																			   if (newpasswordMatcherArr[loopVar].find())
																			   {
																				   newpasswordViewArr[loopVar].requestFocus();
																				   ((RobotoEditText)newpasswordViewArr[loopVar]).setError(context.getResources().getString(newpasswordErrorArr[loopVar]));
																				   return;
																			   }
																		   }
																		   // Stored untrimmed, although checkPasswordRules
																		   // tests the trimmed text.
																		   newPassword = passwordField.getText().toString();
			
																		   if(checkPasswordRules()){
																			   requestPasswordUpdate();
																		   }else{
																			   passwordField.requestFocus();
																			   passwordField.setError(getString(R.string.txt_invalid_password));
																		   }
																   			}
															   }
														  }, 10);
														}
												   };


}
