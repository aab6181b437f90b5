/*
 * Lets the user change their security questions and answers and send them to the server. onCreate
 * splits the intent's question list into flagged questions, shown in the two question fields and
 * stored as tags on the answer fields, and the rest, which the picker activity offers. Tapping a
 * question field records the slot in activeSlot and opens the picker; onActivityResult swaps that
 * slot's tag and text. Save checks for disallowed characters, then lengths, then submitAnswers
 * sends code 106, which handleResponse handles. Answer fields show plain text only while focused.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.requests.GazelleUpdateSecurityProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleUpdateSecurityProfileResponseData;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

public class ChangeSecurityQuestionActivity extends GazelleActivity implements OnFocusChangeListener, OnTouchListener {

    private TextView accessoryTextView;
    private LinearLayout accessLayout;
    private LinearLayout personAccountLayout;
    /**
     * Static, so it is shared by all instances; onTouch sets it when a picker opens and
     * onActivityResult reads it. At its default of 0, a result updates neither slot.
     */
    private static int activeSlot;
    /**
     * Each answer field's tag holds the SecurityQuestion that submitAnswers fills in and sends.
     */
    RobotoEditText firstAnswerField, secondAnswerField;
    Context context;

    MessageDialog dialog;
    /**
     * Replaced in onCreate by the intent list, which then keeps only unflagged questions; this
     * reduced list is what the picker receives.
     */
    ArrayList allQuestions=new ArrayList();
    ArrayList selectedQuestions=new ArrayList();
    private SecurityHints[] securityHints = null;

    Handler uiHandler=new Handler();
    /**
     * answerViewIds, answerErrorIds and answerLengthRanges are parallel by index: field, error
     * text and {min,max} length, so each answer must be 3 to 100 characters.
     */
    int answerViewIds[]={R.id.changesecurityquestionactivity_secqn1_answer,R.id.changesecurityquestionactivity_secqn2_answer};
    int answerErrorIds[]={R.string.txt_answer_invalid,R.string.txt_answer_invalid};
    int answerLengthRanges[][]={{3,100},{3,100}};

    private RobotoEditText firstQuestionField;

    private RobotoEditText secondQuestionField;

    private String patientProfileId=null,enabledState=null,initPassIndicator=null;

    private SharedPreferences preferences2 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the "qn1" and "qn2" positions written below.
        preferences2 = getSharedPreferences("sharedPrefqnSelected", Context.MODE_APPEND);
        context=this;
        setContentView(R.layout.activity_changesecurityquestion);
        setHeader(R.string.txt_change_sec_questions_h, true, false, getString(R.string.txt_save));
        accessoryTextView = (TextView) findViewById(R.id.changesecurityquestion_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.changesecurityquestion_accessLayout);
        personAccountLayout = (LinearLayout) findViewById(R.id.linCreatePersonAccountLayout);
        firstAnswerField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_secqn1_answer);
        secondAnswerField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_secqn2_answer);
        firstAnswerField.setOnFocusChangeListener(this);
        secondAnswerField.setOnFocusChangeListener(this);
        // The 100-character cap matches the upper bound in answerLengthRanges, so typing alone
        // cannot exceed it.
        firstAnswerField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        secondAnswerField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // May be null when the extra is absent; then nothing is flagged and the rest of setup
        // below is skipped.
        allQuestions=getIntent().getParcelableArrayListExtra("my_questions");
        if(allQuestions!=null){
            // Removing through the iterator avoids a ConcurrentModificationException; flagged
            // questions keep their list order, so the first flagged one becomes slot 1.
            Iterator iterator=allQuestions.iterator();
            while(iterator.hasNext()){
                SecurityQuestion qn=((SecurityQuestion)iterator.next());
                if(qn.isSelectedQn()){
                    iterator.remove();
                    selectedQuestions.add(qn);
                }
            }
        }
        // selectedQuestions is never null here; the block needs at least one flagged question.
        if(selectedQuestions!=null && selectedQuestions.size()>0){
            // Remember the positions of the selected questions in the remaining list
            int i=0;
            Iterator iterator=allQuestions.iterator();
            while(iterator.hasNext()){
                SecurityQuestion qn=((SecurityQuestion)iterator.next());
                // Matches by question text; i counts every remaining element, so a match on the
                // third one stores 2. Each write uses commit(), which saves synchronously.
                if(((SecurityQuestion)selectedQuestions.get(0)).getQuestion().equals(qn.getQuestion()))
                    preferences2.edit().putInt("qn1",i).commit();
                else if(selectedQuestions.size()>1 && ((SecurityQuestion)selectedQuestions.get(1)).getQuestion().equals(qn.getQuestion())){
                    preferences2.edit().putInt("qn2",i).commit();
                }
                i++;
            }

            // These three extras are passed unchanged into the update request.
            enabledState=getIntent().getStringExtra("enabled_state");
            initPassIndicator=getIntent().getStringExtra("init_pass_ind");
            patientProfileId=getIntent().getStringExtra("patientProfileId");
            // The save button gets its listener only when at least one question was flagged.
            setPositiveButtonListener(saveClickListener);
            firstQuestionField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_forgotpassword_secqn1);
            secondQuestionField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_forgotpassword_secqn2);
            firstAnswerField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_secqn1_answer);
            secondAnswerField = (RobotoEditText) findViewById(R.id.changesecurityquestionactivity_secqn2_answer);
            firstQuestionField.setOnTouchListener(this);
            secondQuestionField.setOnTouchListener(this);
            firstAnswerField.setOnFocusChangeListener(this);
            secondAnswerField.setOnFocusChangeListener(this);
            // With only one flagged question, the second answer's tag stays null until the picker
            // fills slot 2.
            firstQuestionField.setText(((SecurityQuestion)selectedQuestions.get(0)).getQuestion());
            firstAnswerField.setTag(selectedQuestions.get(0));
            if(selectedQuestions.size()>1) {
                secondQuestionField.setText(((SecurityQuestion)selectedQuestions.get(1)).getQuestion());
                secondAnswerField.setTag(selectedQuestions.get(1));
            }
        }
    }

    private OnClickListener saveClickListener=new OnClickListener() {

        @Override
        public void onClick(final View v) {
            // Posted so it runs after this click: both answers are masked again and focus moves to
            // the clicked view, which fires onFocusChange for the answer that loses focus.
            uiHandler.post(new Runnable() {
                public void run() {
                    firstAnswerField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    secondAnswerField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    v.requestFocus();
                }
            });
            // The character check runs before the length check; the first field that fails gets
            // the error and the method returns, so both fields failing shows only the first.
            View errViews[]={firstAnswerField,secondAnswerField};
            // Reject answers containing disallowed characters
            Matcher[] matchers={ RegexPatterns.INVALID_CHARACTERS.matcher(firstAnswerField.getText().toString()),
                    RegexPatterns.INVALID_CHARACTERS.matcher(secondAnswerField.getText().toString())};
            int errmsgIds[]={R.string.txt_invalid_answer,R.string.txt_invalid_answer};

            for(int i=0;i<errViews.length;i++){
                Matcher matcher=matchers[i];
                View view=errViews[i];
                if(matcher.find())    {
                    view.requestFocus();
                    ((RobotoEditText)view).setError(context.getResources().getString(errmsgIds[i]));
                    return;
                }
            }
            // Returns null when every field is within its range. Otherwise the 100 ms delay makes
            // the error runnable run after the masking runnable above, so focus ends on the
            // invalid field.
            final View view=FieldValidator.findInvalidField(ChangeSecurityQuestionActivity.this, answerViewIds, answerErrorIds, answerLengthRanges);
            if (view == null)
                submitAnswers();
            else
                uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        view.requestFocus();
                        ((EditText)view).setError(getString(R.string.txt_answer_invalid));
                    }
                }, 100L);

        }
    };

    /**
     * The hint ID comes from the originally flagged question in the same slot, so a question
     * chosen in the picker is sent with the hint ID of the one it replaced. The second entry is
     * sent only when two questions were flagged, whatever the second tag holds.
     */
    protected final void submitAnswers() {
        showProgress();
        ArrayList list=new ArrayList();
        SecurityQuestion qn=(SecurityQuestion)firstAnswerField.getTag();
        SecurityQuestion qn1=(SecurityQuestion)secondAnswerField.getTag();
        qn.setAnswer(firstAnswerField.getText().toString());
        if(qn1!=null)
            qn1.setAnswer(secondAnswerField.getText().toString());
        qn.setQuestionHintID(((SecurityQuestion)selectedQuestions.get(0)).getQuestionHintID());
        list.add(qn);
        if(selectedQuestions.size()>1){
            qn1.setQuestionHintID(((SecurityQuestion)selectedQuestions.get(1)).getQuestionHintID());
            list.add(qn1);
        }
        // 106 is the communication code that handleResponse switches on; this activity receives
        // the callback.
        sendRequest(new GazelleUpdateSecurityProfileRequestData(RequestContext.PROFILE,106,list,patientProfileId,enabledState,initPassIndicator,false), this);

    }

    /**
     * Acts only on a successful result with code 106; other results are not handled here.
     */
    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData responseData) {
        if (result.isSuccess()) {
            switch (responseData.getCommunicationCode()) {
                case 106:
                    hideProgress();
                    GazelleUpdateSecurityProfileResponseData validResponseData = (GazelleUpdateSecurityProfileResponseData) responseData;
                    // On success the dialog's button dismisses it and closes the screen; otherwise
                    // the status's message resource is shown and the button only dismisses.
                    if(validResponseData.getStatus()== StatusUpdateProfile.STAT_SUCCESS)
                    {
                        String title = getString(R.string.txt_success);
                        String message=getString(R.string.txt_sec_q_updated);
                        String btnText=getString(R.string.txt_ok);
                        dialog=new MessageDialog(this, message, btnText, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The callback reads the field, so it acts on whichever dialog was
                                // assigned last.
                                if(dialog!=null){
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        }, 0L, 3);
                        dialog.show();
                    }
                    else {
                        hideProgress();
                        String title = getString(R.string.app_name);
                        String message = getString(validResponseData.getStatus().getMessage());
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(this, message, btnText, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        }, 0L, 1);
                        dialog.show();
                    }
                    break;


                default:
                    break;
            }

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // While an answer field is focused its text is plain; when focus leaves, it is masked.
        switch (view.getId())
        {
            case R.id.changesecurityquestionactivity_secqn1_answer:

                if(hasFocus){
                    ((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    ((EditText) view).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.changesecurityquestionactivity_secqn2_answer:

                if(hasFocus){
                    ((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    ((EditText) view).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

                break;
        }

        // Any focused EditText shows the label; an id other than the first answer's shows the
        // second question's label. Losing focus leaves the label as it is.
        if(hasFocus){
            if(view instanceof EditText){
                String accessoryString = view.getId() == R.id.changesecurityquestionactivity_secqn1_answer ? getString(R.string.txt_sec_q1) : getString(R.string.txt_sec_q2);
                accessoryTextView.setVisibility(View.VISIBLE);
                accessoryTextView.setText(accessoryString);
            }else{
                accessoryTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching on each resume is balanced by removeLayoutObserver in onStop.
        attachOverlay(personAccountLayout, accessLayout);
    }

    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP is consumed, and it returns true even for views that match neither case.
        // Other actions return false so normal handling continues.
        if(event.getAction()==MotionEvent.ACTION_UP){
            switch (view.getId())
            {
                case R.id.changesecurityquestionactivity_forgotpassword_secqn1:
                    openQuestionPicker(1);
                    // Setting the slot after starting the picker still works because the result
                    // arrives later in onActivityResult.
                    activeSlot=1;
                    break;
                case R.id.changesecurityquestionactivity_forgotpassword_secqn2:
                    openQuestionPicker(2);
                    activeSlot=2;
                    break;
            }

            return true;
        }
        return false;
    }

    /**
     * val is the slot (1 or 2), passed as "qnNumber"; request code 100 is what onActivityResult
     * checks.
     */
    private void openQuestionPicker(int val) {
        Intent intent =new Intent(this,CreateAccountSecurityQuestionsActivity.class);
        intent.putParcelableArrayListExtra("questions", allQuestions);
        intent.putExtra("qnNumber", val);
        startActivityForResult(intent, 100);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker or missing data leaves both slots unchanged.
        if(requestCode==100&& resultCode==RESULT_OK && data!=null){
            SecurityQuestion selQuestion=data.getParcelableExtra("selQn");
            if(activeSlot==1) {
                // Replacing the tag is what makes submitAnswers send the picked question for this
                // slot.
                firstAnswerField.setTag(selQuestion);
                firstQuestionField.setText(selQuestion.getQuestion());
            }
            else if(activeSlot==2) {
                secondAnswerField.setTag(selQuestion);
                secondQuestionField.setText(selQuestion.getQuestion());
            }
        }

    }

}
