/*
 * Shows up to two security questions passed in the starting Intent and lets the user pick one to
 * answer. Touching a question calls showSecurityQuestion, which opens
 * ForgotPasswordSecurityQuestionActivity with request code 112. That call forwards the question
 * list, the chosen index and the account extras that onCreate copied into fields. When that screen
 * returns RESULT_OK, onActivityResult hands its result Intent to this screen's caller and
 * finishes. onCreate must fill the fields before the touch listeners fire, because the listeners
 * read them.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;

import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Iterator;
import android.view.MotionEvent;
import android.view.View;

public class ForgotPasswordSelectSecQuestionActivity extends GazelleActivity
{
	/**
	 * Items are SecurityQuestion objects in display order. Index 0 feeds the first text view and
	 * index 1 feeds the second.
	 */
	ArrayList securityQuestions = new ArrayList();
	String forgotUsername;
	/**
	 * These values are read from the Intent in onCreate and forwarded to the answer screen
	 * unchanged.
	 */
	String loginId = null,activeEnableInd="",initPasswordInd="",empiPatientId=null,patientProfileId=null;

	// Opens the answer screen for the chosen question, passing copies of all questions along.
	static void showSecurityQuestion(ForgotPasswordSelectSecQuestionActivity activity, int index)
	{
		// The touch listeners pass index 0 only when the list is non-empty, and index 1 only when
		// it holds at least two items, so get(index) stays in range.
		if( activity.securityQuestions != null && activity.securityQuestions.size() > 0 && activity.securityQuestions.get(index) != null )
		{
			Intent securityquestion = new Intent( activity, ForgotPasswordSecurityQuestionActivity.class );
			ArrayList tempQuesList = new ArrayList();
			Iterator itr = activity.securityQuestions.iterator();
			while (itr.hasNext()) {
			SecurityQuestion question = (SecurityQuestion)itr.next();
			// Each copy carries only the question text, hint ID and hint type. The answer screen
			// therefore receives just these three fields for every question.
			SecurityQuestion tempQues = new SecurityQuestion();
			tempQues.setQuestion(question.getQuestion());
			tempQues.setQuestionHintID(question.getQuestionHintID());
			tempQues.setQuestionHintType(question.getQuestionHintType());
			tempQuesList.add(tempQues);
			}
			securityquestion.putExtra("selectedQuestionindex", index);
			securityquestion.putParcelableArrayListExtra("questions", tempQuesList);
			securityquestion.putExtra("loginId", activity.loginId);
			securityquestion.putExtra("activeEnableInd", activity.activeEnableInd);
			securityquestion.putExtra("initPasswordInd", activity.initPasswordInd);
			securityquestion.putExtra("empiPatientId", activity.empiPatientId);
			securityquestion.putExtra("patientProfileId", activity.patientProfileId);
			securityquestion.putExtra("forgotusername", activity.forgotUsername);
			
			// The answer screen's result comes back to onActivityResult under request code 112.
			activity.startActivityForResult ( securityquestion, 112);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_security_question);
		setHeader(R.string.txt_forgot_pwd, true, false, null);
		RobotoTextView question1 = (RobotoTextView)findViewById(R.id.SecurityQuestion1);
		RobotoTextView question2 = (RobotoTextView)findViewById(R.id.SecurityQuestion2);
		
		// The null check covers only this read. The other extras below are read through
		// getStringExtra, which yields null when an extra is absent.
		if(getIntent().getExtras()!=null){
			forgotUsername = getIntent().getExtras().getString("forgotusername");
		}
		
		securityQuestions = getIntent().getParcelableArrayListExtra("questions");
		if( securityQuestions != null && securityQuestions.size() > 0 ){
			question1.setText( ((SecurityQuestion)securityQuestions.get(0)).getQuestion() );
			// With a single question, the second text view keeps its layout text and its listener
			// does nothing.
			if(securityQuestions.size() > 1){
				question2.setText( ((SecurityQuestion)securityQuestions.get(1)).getQuestion() );
			}

		}
		loginId = getIntent().getStringExtra("loginId");
		activeEnableInd = getIntent().getStringExtra("activeEnableInd");
		initPasswordInd = getIntent().getStringExtra("initPasswordInd");
		empiPatientId  = getIntent().getStringExtra("empiPatientId");
		patientProfileId  = getIntent().getStringExtra("patientProfileId");
		
		question1.setOnTouchListener(new FirstQuestionTouchListener(this));
		
		question2.setOnTouchListener(new SecondQuestionTouchListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// A cancel or any other request code leaves this screen open. On success, the answer
		// screen's Intent is passed upward unchanged.
		if(requestCode == 112 && resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * This screen processes no service responses.
	 */
	@Override
	public final void handleResponse(ServiceResult request, BaseResponseData response) {
	}

	static final class FirstQuestionTouchListener
	  implements View.OnTouchListener
	{
	  final ForgotPasswordSelectSecQuestionActivity activity;

	  FirstQuestionTouchListener(ForgotPasswordSelectSecQuestionActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final boolean onTouch(View view, MotionEvent event)
	  {
	    // Returning false leaves the touch event unconsumed, so other handlers still see it.
	    if (this.activity.securityQuestions.size() > 0)
	      ForgotPasswordSelectSecQuestionActivity.showSecurityQuestion(this.activity, 0);
	    return false;
	  }
	}

	static final class SecondQuestionTouchListener
	  implements View.OnTouchListener
	{
	  final ForgotPasswordSelectSecQuestionActivity activity;

	  SecondQuestionTouchListener(ForgotPasswordSelectSecQuestionActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final boolean onTouch(View view, MotionEvent event)
	  {
	    // The second question is opened only when the list holds at least two entries.
	    if (this.activity.securityQuestions.size() >= 2)
	      ForgotPasswordSelectSecQuestionActivity.showSecurityQuestion(this.activity, 1);
	    return false;
	  }
	}
}
