/*
 * Screen for recovering a forgotten username from the entered username, last name, email and date
 * of birth. Submitting runs validateForm; if it passes, the screen shows progress and sends a
 * device-registration request. handleResponse chains two calls: the registration reply's access
 * and secret keys go into the user session, then a forgot-username request carries the field
 * values. The second reply shows either a success dialog that finishes the screen with RESULT_OK
 * or the status's own message. The standardRules flag, read once in onCreate, picks the last-name
 * limit and the error tables used in validation.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.requests.ForgotUserNameRequestData;
import com.soltezo.quest.requests.RegisterDeviceRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ForgotUserNameResponseData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.status.StatusForgotUserName;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.Calendar;
import java.util.regex.Matcher;

public class ForgotUserNameActivity extends GazelleActivity implements View.OnFocusChangeListener, View.OnTouchListener,
        ActivityCallback {
    RobotoEditText usernameEditText, lastNameEditText, emailEditText, dobEditText;
    MessageDialog dialog;
    /**
     * validateForm installs this watcher on the email field after an email error. It is kept so
     * that a later failure can remove it before adding a new one.
     */
    private TextWatcher emailWatcher;

    Calendar calendar = Calendar.getInstance();
    /**
     * This flag is set from AppConfig in onCreate and stays false until then.
     */
    boolean standardRules = false;
    Context context;
    private RelativeLayout dobLayout;
    private TextView accessoryTextView;
    private LinearLayout accessLayout, forgotUserNameLayout;
    ImageView calendarImage;

    /**
     * Year, month and day as of the moment this activity object was created.
     */
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * These are snapshots of the field text taken when the registration reply arrives; they, not
     * the live fields, go into the forgot-username request.
     */
    String savedUsername, savedLastName, savedEmail, savedDob;

    /**
     * fieldIds, lengthRanges and errorMessages are parallel, so entry i of each belongs to the
     * same field. The std tables replace the last two when standardRules is set.
     */
    int[] fieldIds = { R.id.forgotusername_edtusername_username, R.id.forgotusername_edtusername_lastname,
            R.id.createaccount_personal_txtdob };
    /**
     * Each range is {min, max}. The two tables differ only in the last-name maximum, 60 versus 75,
     * which matches the input filter set in onCreate; the third field uses -1 for both bounds.
     */
    final int[][] lengthRanges = { {2, 30}, {1, 60}, {-1, -1}, };
    final int[] errorMessages = { R.string.txt_invalid_name, R.string.txt_invalid_lastname,
            R.string.txt_enter_valid_date, };

    final int[][] stdLengthRanges = { {2, 30}, {1, 75}, {-1, -1}, };
    final int[] stdErrorMessages = { R.string.txt_invalid_name, R.string.txt_invalid_lastname_std,
            R.string.txt_enter_valid_date, };

    DatePickerHelper datePicker = new DatePickerHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotusername);

        setHeader(R.string.txt_forgot_username, true, false, getString(R.string.txt_submit));

        context = this;
        // This must be read before the filters below are set, since it decides the last-name
        // length cap.
        standardRules = AppConfig.getInstance().useStandardRules(this);

        usernameEditText = (RobotoEditText) findViewById(R.id.forgotusername_edtusername_username);
        lastNameEditText = (RobotoEditText) findViewById(R.id.forgotusername_edtusername_lastname);
        emailEditText = (RobotoEditText) findViewById(R.id.forgotusername_info_emailaddress);
        dobEditText = (RobotoEditText) findViewById(R.id.forgotusername_edtdate_txtdob);
        calendarImage = (ImageView) findViewById(R.id.forgotusername_edtdate_imgcalender);
        dobLayout = (RelativeLayout) findViewById(R.id.forgotusername_rldate_doblayout);
        accessoryTextView = (TextView) findViewById(R.id.forgot_username_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.forgot_username_accessLayout);
        forgotUserNameLayout = (LinearLayout) findViewById(R.id.linforgotUserNameLayout);
        // Touching the date row or its field opens the date picker. The focus listeners drive the
        // accessory hint text.
        dobLayout.setOnTouchListener(this);
        dobEditText.setOnTouchListener(this);
        usernameEditText.setOnFocusChangeListener(this);
        lastNameEditText.setOnFocusChangeListener(this);
        emailEditText.setOnFocusChangeListener(this);

        // Typing is capped at 50 for username and 60 for email, and at 75 for last name under
        // standard rules or 60 otherwise.
        usernameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
        lastNameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(standardRules ? 75 : 60) });
        emailEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
        // submitListener is a field initializer, so it is already assigned by the time onCreate
        // passes it here.
        setPositiveButtonListener(submitListener);
        // Username and last name clear their errors through ClearErrorWatcher. The email field
        // gets its own watcher only after validateForm flags it.
        usernameEditText.addTextChangedListener(new ClearErrorWatcher(usernameEditText));
        lastNameEditText.addTextChangedListener(new ClearErrorWatcher(lastNameEditText));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus changes the hint; losing focus leaves it as is. A tag must be a
        // CharSequence because it is cast for display, and a field with no tag hides the hint.
        if (hasFocus) {
            if (view.getTag() != null) {
                accessoryTextView.setVisibility(View.VISIBLE);
                accessoryTextView.setText((CharSequence) view.getTag());
            } else {
                accessoryTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is attached on every resume and released in onStop through
        // removeLayoutObserver, so the two calls must stay paired.
        attachOverlay(forgotUserNameLayout, accessLayout);
    }

    @Override
    public void onStop() {
        removeLayoutObserver();
        super.onStop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP opens the picker, so one tap opens it once. The picker is seeded with the
        // current field text and reports back through onDateSelected.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.forgotusername_rldate_doblayout:
                case R.id.forgotusername_edtdate_txtdob:
                    getString(R.string.txt_dob);
                    DatePickerHelper.showDatePicker(this, dobEditText, dobEditText.getText().toString(), this);
            }
        }
        // Returning false leaves the event unconsumed, so the views still get their normal touch
        // handling.
        return false;
    }

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When validateForm returns false, nothing is sent and no progress is shown.
            if (validateForm(ForgotUserNameActivity.this)) {
                RegisterDeviceRequestData registerDeviceRequestData;
                DateUtils2.hideKeyboard(ForgotUserNameActivity.this);
                setTitle(getResources().getString(R.string.txt_processing));
                showProgress();

                // handleResponse matches communication code 178 to read the registration reply.
                registerDeviceRequestData = new RegisterDeviceRequestData(ForgotUserNameActivity.this,
                        RequestContext.DEFAULT, 178, false);
                sendRequest(registerDeviceRequestData, ForgotUserNameActivity.this);
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure: disallowed characters, then
     * FieldValidator's ranges, then the date, then email format. Only a full pass returns true.
     * Each failure handled inside this method sets focus and an error and hides progress.
     */
    static boolean validateForm(ForgotUserNameActivity activity) {
        View[] viewList = { activity.usernameEditText, activity.lastNameEditText, activity.emailEditText };
        // The three arrays are parallel. A field is flagged if any part of its text matches its
        // invalid pattern, and the first flagged field wins; standardRules only changes the
        // last-name message.
        Matcher[] inputList = { RegexPatterns.invalidNamePattern.matcher(activity.usernameEditText.getText().toString()),
                RegexPatterns.invalidLastNamePattern.matcher(activity.lastNameEditText.getText().toString()),
                RegexPatterns.invalidEmailPattern.matcher(activity.emailEditText.getText().toString()) };
        int[] errorArr = { R.string.txt_invalid_name, R.string.txt_invalid_lastname, R.string.txt_invalid_email, };
        final int[] stdErrorArr = { R.string.txt_invalid_name, R.string.txt_invalid_lastname_std,
                R.string.txt_invalid_email, };

        for (int i = 0; i < viewList.length; i++) {
            if (inputList[i].find()) {
                viewList[i].requestFocus();
                (((RobotoEditText) viewList[i]))
                        .setError(activity.context.getResources().getString(
                                activity.standardRules ? stdErrorArr[i] : errorArr[i]));
                activity.hideProgress();
                return false;
            }
        }

        // validateFields returns null when every field passes. Any other result skips the
        // remaining checks and falls through to return false.
        if (FieldValidator.validateFields(activity, activity.fieldIds,
                activity.standardRules ? activity.stdErrorMessages : activity.errorMessages,
                activity.standardRules ? activity.stdLengthRanges : activity.lengthRanges) == null) {
            // The date error is cleared first, so an old error does not linger while the date is
            // checked again.
            activity.dobEditText.setError(null);
            if (activity.dobEditText.getText().toString() != null
                    && !activity.dobEditText.getText().toString().equals("")) {
                // A date after the current moment is rejected, for example tomorrow's date. Today
                // or earlier moves on to the email check.
                if (activity.dobEditText.getText().toString() != null
                        && !activity.dobEditText.getText().toString().equals("")
                        && DateUtils2.parseDate(activity.dobEditText.getText().toString()).after(new java.util.Date())) {
                    activity.dobEditText.requestFocus();
                    activity.dobEditText.setError(activity.getString(R.string.txt_enter_valid_date));
                    activity.hideProgress();
                } else {
                    // Only a valid email together with a non-empty date returns true; every other
                    // path through this branch marks the email field.
                    if (FieldValidator.isValidEmail(activity.emailEditText.getText().toString())) {
                        if ((activity.dobEditText.getText().toString() != null)
                                && (activity.dobEditText.getText().toString() != "")) {
                            return true;
                        }
                    }

                    activity.emailEditText.setError(activity.getString(R.string.txt_invalid_email));
                    activity.emailEditText.requestFocus();
                    activity.hideProgress();

                    final EditText mTextEdit = activity.emailEditText;

                    // Removing the previous watcher keeps a single email watcher attached, however
                    // many times submit fails.
                    if (activity.emailWatcher != null) {
                        mTextEdit.removeTextChangedListener(activity.emailWatcher);
                    }
                    mTextEdit.addTextChangedListener(activity.emailWatcher = new TextWatcher() {

                        public void afterTextChanged(Editable s) {
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        // The email error is cleared once the field has any text; emptying the
                        // field keeps the error.
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if ((s != null) && (s.length() > 0)) {
                                mTextEdit.setError(null);
                            }
                        }
                    });
                }
            } else {
                // An empty date is treated as invalid: the field is reset to empty, focused and
                // given the date error.
                activity.dobEditText.requestFocus();
                activity.dobEditText.setText("");
                activity.dobEditText.setError(activity.getString(R.string.txt_enter_valid_date));
                activity.hideProgress();
            }
        }
        return false;
    }

    @Override
    public void handleResponse(ServiceResult serviceResult, BaseResponseData baseresponseData) {
        // Unsuccessful results fall outside the switch, so this method changes nothing for them.
        if (serviceResult.isSuccess()) {
            switch (baseresponseData.getCommunicationCode()) {
                case 178:
                    RegisterDeviceResponseData response = (RegisterDeviceResponseData) baseresponseData;
                    // Progress stays visible across the second request. It is hidden when the 105
                    // reply arrives or on the error path below.
                    if (response != null && response.getRegisterDeviceResponse() != null) {
                        String accessKey = response.getRegisterDeviceResponse().getAccessKeyId();
                        String secretKey = response.getRegisterDeviceResponse().getSecretKeyId();
                        // The keys must be in the session before the follow-up request is sent.
                        GazelleApplication.getInstance().getUserSession().setAccessKey(accessKey);
                        GazelleApplication.getInstance().getUserSession().setSecretKey(secretKey);

                        savedUsername = usernameEditText.getText().toString();
                        savedLastName = lastNameEditText.getText().toString();
                        savedEmail = emailEditText.getText().toString();
                        savedDob = dobEditText.getText().toString();
                        // The follow-up request uses code 105, which the second case below
                        // handles.
                        ForgotUserNameRequestData registerDevice = new ForgotUserNameRequestData(RequestContext.DEFAULT,
                                105, savedUsername, savedLastName, savedEmail, savedDob,
                                false);
                        sendRequest(registerDevice, ForgotUserNameActivity.this);
                    } else {
                        hideProgress();
                        String errorMessage = getString(R.string.txt_unableto_process);
                        // The network notice replaces the generic failure text when no network is
                        // available. OK only dismisses the dialog, leaving the form open for
                        // another try.
                        if (!DateUtils2.isNetworkAvailable(this)) {
                            errorMessage = getString(R.string.txt_network_not_available);
                        }
                        final String title = getString(R.string.app_name);
                        final String buttonText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(this, errorMessage, buttonText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }, 0, 1);
                        dialog.show();
                    }
                    break;
                case 105:
                    hideProgress();
                    if (baseresponseData.getCommunicationCode() == 105) {
                        ForgotUserNameResponseData response11 = (ForgotUserNameResponseData) baseresponseData;
                        // On success, OK dismisses the dialog, returns RESULT_OK to the caller and
                        // finishes the screen. Any other status shows the message resource that
                        // the status supplies and keeps the screen open.
                        if (response11.getStatus() == StatusForgotUserName.STAT_GOT_USERNAME_SUCCESS) {

                            final String title = getString(R.string.app_name);
                            final String message = getString(R.string.txt_username_send);
                            final String buttonText = getString(R.string.txt_ok);
                            dialog = new MessageDialog(this, message, buttonText, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        ForgotUserNameActivity.this.finish();
                                    }
                                }
                            }, 0, 3);
                            dialog.show();
                        } else {
                            final String title = getString(R.string.app_name);
                            final String message1 = getString(response11.getStatus().getMessage());
                            final String buttonText = getString(R.string.txt_ok);
                            dialog = new MessageDialog(this, message1, buttonText, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }, 0, 1);
                            dialog.show();
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void onDateSelected(View v, String dateString) {
        dobEditText.setError(null);
        dobEditText.setText(dateString);
    }

}
