/*
 * Collects the account credentials on a sign-up screen. onCreate fills both question spinners from
 * one list and prefills the name and e-mail from the sign-up cache. onClick runs validate, copies
 * the values into the shared UserAccount and the cache, then opens the confirmation screen for a
 * result. onActivityResult closes this screen only when that result is OK.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.models.SignupAccountlInfoCacheData;
import com.soltezo.quest.models.UserAccount;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;

/**
 * Sign-up step after the personal details: user name, password, e-mail and two different security
 * questions (from the "questions" the service sent) with their answers. The values go into the
 * account being created and the sign-up cache; the confirmation step then creates the account, and
 * its success is passed back (RESULT_OK) to the personal step.
 */
public class CreateAccountInfoActivity extends GazelleActivity implements View.OnClickListener {

    /**
     * This is the request code for the confirmation screen, and onActivityResult checks it.
     */
    private static final int CONFIRMATION = 132;

    /**
     * Spinner positions index this list directly, so its order must match the spinner adapters'
     * order.
     */
    private ArrayList<SecurityQuestion> questions;
    private EditText userNameField, passwordField, confirmPasswordField, emailField, answer1Field, answer2Field;
    private Spinner question1Spinner, question2Spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account_info);
        setHeader(R.string.txt_create_account, true, false, getString(R.string.txt_next));
        questions = getIntent().getParcelableArrayListExtra("questions");
        // When the extra is missing, the list is empty. The spinners then have no items, and
        // validate stops at the question check because fewer than two questions exist.
        if (questions == null) questions = new ArrayList<SecurityQuestion>();

        userNameField = (EditText) findViewById(R.id.createaccount_info_username);
        passwordField = (EditText) findViewById(R.id.createaccount_info_password);
        confirmPasswordField = (EditText) findViewById(R.id.createaccount_info_confirm_password);
        emailField = (EditText) findViewById(R.id.createaccount_info_email);
        question1Spinner = (Spinner) findViewById(R.id.createaccount_info_question1);
        question2Spinner = (Spinner) findViewById(R.id.createaccount_info_question2);
        answer1Field = (EditText) findViewById(R.id.createaccount_info_answer1);
        answer2Field = (EditText) findViewById(R.id.createaccount_info_answer2);

        ArrayList<String> texts = new ArrayList<String>();
        for (SecurityQuestion q : questions) texts.add(q.getQuestion());
        question1Spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, texts));
        question2Spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, texts));
        // The second spinner starts at index 1 so the two defaults differ. With one question, both
        // stay at 0, and validate rejects them as the same.
        if (texts.size() > 1) question2Spinner.setSelection(1);

        SignupAccountlInfoCacheData cache = GazelleApplication.getInstance().signupInfoCache;
        // The cache may be null. In that case nothing is prefilled, and onClick skips writing to
        // it.
        if (cache != null) {
            userNameField.setText(cache.getUsername());
            emailField.setText(cache.getEmail());
        }
        // The header's positive button and the in-layout next button both route to onClick.
        setPositiveButtonListener(this);
        findViewById(R.id.createaccount_info_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String error = validate();
        if (error != null) {
            showError(error);
            return;
        }
        // These lookups are only reached after validate passes, so both positions are valid and
        // different.
        SecurityQuestion q1 = questions.get(question1Spinner.getSelectedItemPosition());
        SecurityQuestion q2 = questions.get(question2Spinner.getSelectedItemPosition());
        UserAccount account = UserAccount.getUserInstance(this);
        account.setUserName(userNameField.getText().toString().trim());
        // The password is stored untrimmed, matching how validate checks it.
        account.setPassword(passwordField.getText().toString());
        account.setEmailAddress(emailField.getText().toString().trim());
        account.setSecQn1(q1.getQuestion());
        account.setSecQn1HintID(q1.getQuestionHintID());
        account.setSecQn1HintType(q1.getQuestionHintType());
        account.setSecQn1Answer(answer1Field.getText().toString().trim());
        account.setSecQn2(q2.getQuestion());
        account.setSecQn2HintID(q2.getQuestionHintID());
        account.setSecQn2HintType(q2.getQuestionHintType());
        account.setSecQn2Answer(answer2Field.getText().toString().trim());

        SignupAccountlInfoCacheData cache = GazelleApplication.getInstance().signupInfoCache;
        if (cache != null) {
            cache.setUsername(account.getUserName());
            cache.setPassword(account.getPassword());
            cache.setEmail(account.getEmailAddress());
            // The cache keeps only the question texts, not their hint id or type.
            cache.setSecurity_question1(q1.getQuestion());
            cache.setAnswer1(account.getSecQn1Answer());
            cache.setSecurity_question2(q2.getQuestion());
            cache.setAnswer2(account.getSecQn2Answer());
        }
        startActivityForResult(new Intent(this, CreateAccountConfirmationActivity.class), CONFIRMATION);
    }

    /** The message of the first field in error, or null when all are valid. */
    private String validate() {
        // Checks run in this order: name, password, confirmation, e-mail, questions, answers. The
        // first failure's message is returned.
        String userName = userNameField.getText().toString().trim();
        String password = passwordField.getText().toString();
        String email = emailField.getText().toString().trim();
        // A name such as "bob" (3 characters) fails. Any INVALID_USERNAME match anywhere in the
        // name also fails it, because find is used.
        if (userName.length() < 4 || RegexPatterns.INVALID_USERNAME.matcher(userName).find()) return getString(R.string.txt_invalid_username);
        // The password needs at least 8 characters, one letter and one digit, and no
        // newPasswordPattern match. For example, "abcdefgh" fails the digit test, while "abcdefg1"
        // passes the first three tests.
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*")
                || RegexPatterns.newPasswordPattern.matcher(password).find()) return getString(R.string.txt_invalid_new_pwd);
        // The confirmation is compared exactly, with no trimming.
        if (!password.equals(confirmPasswordField.getText().toString())) return getString(R.string.txt_pwd_mismatch);
        // matches requires the whole trimmed address to fit EMAIL_PATTERN.
        if (!RegexPatterns.EMAIL_PATTERN.matcher(email).matches()) return getString(R.string.txt_invalid_email);
        if (questions.size() < 2 || question1Spinner.getSelectedItemPosition() == question2Spinner.getSelectedItemPosition()) {
            return getString(R.string.txt_sec_q2);
        }
        // Each answer must be non-empty after trimming. answerPattern is checked against the
        // untrimmed text.
        if (answer1Field.getText().toString().trim().length() == 0 || answer2Field.getText().toString().trim().length() == 0
                || RegexPatterns.answerPattern.matcher(answer1Field.getText()).find()
                || RegexPatterns.answerPattern.matcher(answer2Field.getText()).find()) {
            return getString(R.string.txt_invalid_answer);
        }
        return null;
    }

    private void showError(String message) {
        new android.app.AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(message)
                .setPositiveButton(R.string.txt_ok, null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result leaves this screen open for edits. On OK, the
        // confirmation's data is passed on unchanged.
        if (requestCode == CONFIRMATION && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
