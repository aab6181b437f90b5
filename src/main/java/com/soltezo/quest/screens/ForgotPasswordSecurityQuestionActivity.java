/*
 * Asks the user one chosen security question, checks the answer locally, and sends it to the
 * service for verification. onCreate reads the question list and selected index from the intent
 * and shows that question. The header's positive button runs answerPattern and FieldValidator
 * checks, then calls checkSecurityAnswers, which sends request 104 with a one-element list. When
 * handleResponse gets a successful 104 result, it starts ForgotPasswordNewActivity with request
 * code 110 and every identifier. onActivityResult passes that screen's OK result back to this
 * screen's caller and finishes.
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
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleCheckSecurityAnswersRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleCheckSecurityAnswersResponseData;
import com.soltezo.quest.responses.status.StatusCheckSecurityAnswer;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.regex.Matcher;

public class ForgotPasswordSecurityQuestionActivity extends GazelleActivity implements View.OnClickListener, View.OnFocusChangeListener
{
	MessageDialog	alertDialog;
	
	/**
	 * Set from the intent in onCreate; Bundle.getInt returns 0 when the extra is absent.
	 */
	int						selectedQuestionIndex	= -1;
	private RobotoButton	nextButton;
	private RobotoEditText	questionText;
	RobotoEditText			answerField;
	private TextView		accessoryText;
	private LinearLayout	accessLayout;
	private LinearLayout	formLayout;
	Context					context;
	private String			empiPatientId	= null;
	private String			username;
	String					patientProfileId	= null;
	private String			loginId	= null;
	ArrayList				questions	= new ArrayList();
	private String			initPasswordInd		= "";
	private String			activeEnableInd		= "";
	
	/**
	 * Parallel arrays for FieldValidator.findInvalidField; entry 0 pairs the answer field with its
	 * error text and the range {3, 100}.
	 */
	int[]					answerFieldIds		= new int[] { R.id.forgotpwdsec_secqn1_answer };
	int[]					answerErrorIds		= new int[] { R.string.txt_answer_invalid,R.string.txt_answer_invalid };
	int[][]					answerLengthRange	= new int[][] { { 3, 100 },{ 3, 100 }};
	Handler					focusHandler= new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpasswordsecurityquestion);

		if (getIntent().getExtras() != null)
		{
			username = getIntent().getExtras().getString(
					"forgotusername");
		}
		context = ForgotPasswordSecurityQuestionActivity.this;
		setHeader(R.string.txt_forgot_pwd, true, false, getString(R.string.txt_next));

		questionText = (RobotoEditText) findViewById(R.id.forgotpasswordsecurityactivity_forgotpassword_secqn1);
		answerField = (RobotoEditText) findViewById(R.id.forgotpwdsec_secqn1_answer);
		// The 100-character cap matches the upper bound in answerLengthRange.
		answerField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
		
		answerField.setOnFocusChangeListener(this);

		questions = getIntent().getParcelableArrayListExtra("questions");
		selectedQuestionIndex = getIntent().getExtras().getInt(
				"selectedQuestionindex");
		// The index must lie within the list; the question text stays empty when the list is null
		// or empty.
		if (questions != null && questions.size() > 0)
		{
			questionText.setText((CharSequence) ((SecurityQuestion) questions.get(selectedQuestionIndex)).getQuestion());
		}

		accessoryText = (TextView) findViewById(R.id.forgot_pwd_sec_accessoryTxtView);
		accessLayout = (LinearLayout) findViewById(R.id.forgot_pwd_sec_accessLayout);
		formLayout = (LinearLayout) findViewById(R.id.linforgotPwd_SecLayout);

		empiPatientId = getIntent().getStringExtra("empiPatientId");
		patientProfileId = getIntent().getStringExtra("patientProfileId");
		initPasswordInd = getIntent().getStringExtra("initPasswordInd");
		activeEnableInd = getIntent().getStringExtra("activeEnableInd");
		
		loginId = getIntent().getStringExtra("loginId");
		nextButton = (RobotoButton) findViewById(R.id.forgotpasswordsecurityactivity_btnNext);
		nextButton.setOnClickListener(this);
		setPositiveButtonListener(new View.OnClickListener()
		{
			public void onClick(final View v)
			{
				// Posted, so masking and moving focus to the button happen after this click
				// handler returns; the checks below run first.
				focusHandler.post(new Runnable()
				{
					public void run()
					{
						answerField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						v.requestFocus();
					}
				});
				
				
				// For the Answer Field
				View[] newpasswordViewArr={answerField};

				Matcher[] newpasswordMatcherArr={
						RegexPatterns.answerPattern.matcher(answerField.getText().toString())
				};

				int[] newpasswordErrorArr={R.string.txt_answer_mismatch,R.string.txt_answer_mismatch};
						
				for(int loopVar=0;loopVar <= 0;loopVar++){

					// A match means disallowed content, so the mismatch error is set and nothing
					// is sent.
					if (newpasswordMatcherArr[loopVar].find())
					{
						newpasswordViewArr[loopVar].requestFocus();
						((RobotoEditText)newpasswordViewArr[loopVar]).setError(context.getResources().getString(newpasswordErrorArr[loopVar]));
						return;
					}
				}
				
				
				// The length check runs only after the pattern check has passed.
				final View invalidView = FieldValidator.findInvalidField(ForgotPasswordSecurityQuestionActivity.this, answerFieldIds, answerErrorIds, answerLengthRange);
				if (invalidView == null)
				{
					
					if (questions != null && questions.size() > 0)
					{
						((SecurityQuestion) questions.get(selectedQuestionIndex)).setAnswer(answerField.getText().toString());
					}

					// Only the selected question is sent for checking.
					ArrayList list = new ArrayList();
					list.add(questions.get(selectedQuestionIndex));
					checkSecurityAnswers(patientProfileId, list);
				}
				else
				{
					if (invalidView instanceof EditText && invalidView.getId() == R.id.forgotpwdsec_secqn1_answer)
					{
						// The listener is reattached and the field set to plain text so the
						// rejected answer is readable next to its error.
						invalidView.setOnFocusChangeListener(ForgotPasswordSecurityQuestionActivity.this);
							((EditText) invalidView).setInputType(InputType.TYPE_CLASS_TEXT);
					}
					// The 200 ms delay lets the posted masking and button focus run first; focus
					// then returns to the invalid field with the error.
					focusHandler.postDelayed(new Runnable()
					{
						public void run()
						{
							invalidView.requestFocus();
							((EditText) invalidView).setError(getString(R.string.txt_answer_invalid));
							
						};
					}, 200);
					
					return;
				}

			}
		});

	}

	private void checkSecurityAnswers(String profileID, ArrayList questionsASKED)
	{
		showProgress();

		GazelleCheckSecurityAnswersRequestData generatePasswordRequest = new GazelleCheckSecurityAnswersRequestData(
				RequestContext.DEFAULT, 104, questionsASKED, false);
		// The profile id is set on the request's patient id after construction.
		generatePasswordRequest.getPatientId().setPatientProfileId(profileID);
		sendRequest(generatePasswordRequest, this);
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
		
		if (result.isSuccess())
		{
			hideProgress();
			// Only code 104 is handled; other codes are ignored after the progress is hidden.
			int requestCode = response.getCommunicationCode();
			switch (requestCode)
			{
				case 104:
					GazelleCheckSecurityAnswersResponseData checksecQuestionsAnswerData = (GazelleCheckSecurityAnswersResponseData) response;
					if (checksecQuestionsAnswerData.getStatus() == StatusCheckSecurityAnswer.STAT_SUCCESS)
					{
						Intent intent22 = new Intent(ForgotPasswordSecurityQuestionActivity.this,
								ForgotPasswordNewActivity.class);
						intent22.putExtra("forgotusername", username);
						intent22.putExtra("loginId", loginId);
						intent22.putExtra("empiPatientId", empiPatientId);
						intent22.putExtra("patientProfileId", patientProfileId);
						intent22.putExtra("activeEnableInd", activeEnableInd);
						intent22.putExtra("initPasswordInd", initPasswordInd);
						intent22.putParcelableArrayListExtra("questions", questions);
						// Request code 110 is the one onActivityResult matches.
						startActivityForResult(intent22, 110);
						

					}
					else
					{

						String alertTitle = getString(R.string.app_name);
						String msg1 = getString((checksecQuestionsAnswerData.getStatus()).getMessage());
						String txtOk = getString(R.string.txt_ok);
						View.OnClickListener loginOKListener = new View.OnClickListener()
						{
							@Override
							public void onClick(View arg0)
							{
								if (alertDialog != null)
								{
									alertDialog.dismiss();
									// Focus returns to the answer field so the user can try again.
									answerField.requestFocus();
								}
							}
						};

						alertDialog = new MessageDialog(ForgotPasswordSecurityQuestionActivity.this, msg1, txtOk , loginOKListener, 0L, 1);
						alertDialog.show();
					}
					break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result from the new-password screen leaves this screen open for another
		// attempt.
		if (requestCode == 110 && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		Intent returnIntent = new Intent();
		// The caller receives RESULT_CANCELED when the user leaves with back.
		setResult(RESULT_CANCELED, returnIntent);
		super.onBackPressed();
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Shows the answer as plain text while focused and masks it when focus leaves.
		switch (view.getId())
		{
			case R.id.forgotpwdsec_secqn1_answer:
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
			// The tag must be a CharSequence because of this cast; without one the accessory text
			// is hidden.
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
}
