/*
 * Runs the change-password screen: it checks the current and new password on the device, then
 * changes the password through three chained service calls. A tap on save detaches the focus
 * listeners, masks both fields and posts validation to the main thread. Passing validation sends
 * request 107 for the security profile. handleResponse keeps that profile's hints and indicators
 * in fields, checks the current password with request 115, and only when that succeeds sends
 * request 106 with the new password. Each failure status hides progress, reattaches the focus
 * listeners and shows a dialog; success saves the new password in the user session and closes the
 * screen once the dialog is dismissed.
 */
package com.soltezo.quest.screens;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleCheckPasswordRequestData;
import com.soltezo.quest.requests.GazelleSecurityProfileRequestData;
import com.soltezo.quest.requests.GazelleUpdateSecurityProfileRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleCheckPasswordResponseData;
import com.soltezo.quest.responses.GazelleSecurityProfileResponseData;
import com.soltezo.quest.responses.GazelleUpdateSecurityProfileResponseData;
import com.soltezo.quest.responses.status.StatusCheckPasswordProfile;
import com.soltezo.quest.responses.status.StatusGetSecurityProfile;
import com.soltezo.quest.responses.status.StatusUpdateProfile;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the focus listener for both password fields. The listener is attached in onCreate
 * and onResume, and removed in onPause and at the start of a save, so both fields can be kept
 * masked while validation and requests run.
 */
public class ChangePasswordActivity extends GazelleActivity implements OnFocusChangeListener {

    RobotoEditText currentPasswordField = null;
    RobotoEditText newPasswordField = null;
    private TextView accessoryTextView;
    private LinearLayout accessLayout, createPersonAccountLayout;
    private Switch touchIdSwitch;

    /**
     * Both indicators are copied from the security profile in the 107 response and sent back
     * unchanged with update request 106; they stay null until a 107 response succeeds.
     */
    private String activeEnableInd = null;
    private String initPasswordInd = null;
    /**
     * Filled from the 107 response and passed to both request 115 and request 106.
     */
    private SecurityHints[] securityHints = null;
    /**
     * fieldIds, errorMessageIds and lengthLimits are parallel arrays given to
     * FieldValidator.validate: index 0 is the current password and index 1 the new one.
     */
    int[] fieldIds = {R.id.changepasswordactivity_forgotpassword_currentpassword, R.id.changepasswordactivity_forgotpassword_newpassword};
    int[] errorMessageIds = {R.string.txt_error_current_pwd, R.string.txt_error_new_pwd};
    /**
     * Each password may be 8 to 50 characters. The upper bound equals the LengthFilter set in
     * onCreate, so typing can never exceed it.
     */
    int[][] lengthLimits = {{8, 50}, {8, 50}};
    Context context;
    private final String specialCharacters = "@!|+%'.#$%^&*();.\\-_";
    DatePickerHelper datePickerHelper = new DatePickerHelper();
    MessageDialog dialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        context = this;
        setHeader(R.string.txt_change_password_h, true, false, getString(R.string.txt_save));


        findViewById(R.id.changePasswordTitle).setVisibility(View.GONE);
        findViewById(R.id.touchIdLayout).setVisibility(View.GONE);

        currentPasswordField = (RobotoEditText) findViewById(R.id.changepasswordactivity_forgotpassword_currentpassword);
        newPasswordField = (RobotoEditText) findViewById(R.id.changepasswordactivity_forgotpassword_newpassword);
        // LengthFilter drops any characters typed or pasted beyond 50.
        currentPasswordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        newPasswordField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // The header's save button, labelled by setHeader above, starts the whole change flow
        // through saveClickListener.
        setPositiveButtonListener(saveClickListener);

        currentPasswordField = (RobotoEditText) findViewById(R.id.changepasswordactivity_forgotpassword_currentpassword);
        newPasswordField = (RobotoEditText) findViewById(R.id.changepasswordactivity_forgotpassword_newpassword);
        accessoryTextView = (TextView) findViewById(R.id.changepassword_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.changepassword_accessLayout);
        createPersonAccountLayout = (LinearLayout) findViewById(R.id.linCreatePersonAccountLayout);

        // Focus changes switch each field between plain and masked text (see onFocusChange); both
        // start masked below.
        currentPasswordField.setOnFocusChangeListener(this);
        newPasswordField.setOnFocusChangeListener(this);
        currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        touchIdSwitch = (Switch) findViewById(R.id.enableTouchIdSwitch);

        // Runs before the change listener is attached, so setting the initial checked state
        // neither sets up fingerprint handling nor writes the setting.
        updateTouchIdSwitch();

        touchIdButton = (Button) findViewById(R.id.touchIdInvisibleButton);
        // The button is invisible; the switch reaches TouchIdClickListener by calling performClick
        // on it.
        touchIdButton.setOnClickListener(new TouchIdClickListener(this, this));


        touchIdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @TargetApi(23)
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on prepares fingerprint handling on API 23 and above, then
                // clicks the invisible button so TouchIdClickListener takes over. Turning it
                // off clears the stored setting.
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        initFingerprint();
                    }
                    touchIdButton.performClick();
                } else {
                    storeTouchIdSetting(false);
                }
            }
        });

    }

    /**
     * Copies the stored setting into the switch. Once the listener from onCreate is attached, a
     * real state change here fires it. For example, unchecking a checked switch calls
     * storeTouchIdSetting(false) again, which stops because the state no longer changes.
     */
    private void updateTouchIdSwitch() {
        if (AppConfig.getInstance().isTouchIdEnabled(this)) {
            touchIdSwitch.setChecked(true);
        } else {
            touchIdSwitch.setChecked(false);
        }
    }

    /**
     * Same path as turning the switch off: writes false, then refreshes the switch.
     */
    public final void disableTouchId() {
        storeTouchIdSetting(false);
    }

    Button touchIdButton;

    @Override
    public void onFocusChange(View currentField, boolean hasFocus) {
        // Password fields show their text while focused and are masked otherwise
        switch (currentField.getId()) {
            // Both cases apply the same rule to their own field. An id not listed leaves the input
            // type alone.
            case R.id.changepasswordactivity_forgotpassword_currentpassword:
                if (hasFocus) {
                    ((EditText) currentField).setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ((EditText) currentField).setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.changepasswordactivity_forgotpassword_newpassword:
                if (hasFocus) {
                    ((EditText) currentField).setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    ((EditText) currentField).setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

        }

        // For a focused EditText, the view's tag, if set, is shown as helper text; a field without
        // a tag hides it. Losing focus leaves the helper text as it was.
        if (hasFocus && currentField instanceof EditText) {
            if (currentField.getTag() != null) {
                accessoryTextView.setVisibility(View.VISIBLE);
                accessoryTextView.setText((CharSequence) currentField.getTag());
            } else
                accessoryTextView.setVisibility(View.GONE);
        }
    }

    private OnClickListener saveClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The listeners are reattached only by the failure branches of handleResponse or by
            // onResume.
            currentPasswordField.setOnFocusChangeListener(null);
            newPasswordField.setOnFocusChangeListener(null);
            currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Validation runs from validationHandler about 10 ms after the tap, on the main thread, after
            // both listeners are detached and both fields are masked. While detached, the
            // requestFocus calls below cannot unmask a field through onFocusChange.
            validationHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // A non-empty current password must equal the session password after trimming.
                    // The check is skipped when there is no session or no stored password. An
                    // empty field gets focus and an error but does not return, so execution still
                    // reaches FieldValidator below.
                    if (currentPasswordField != null && currentPasswordField.getText().length() > 0) {
                        if (GazelleApplication.getInstance().getUserSession() != null) {
                            if (GazelleApplication.getInstance().getUserSession().getPassword() != null) {
                                if (!GazelleApplication.getInstance().getUserSession().getPassword().equals(currentPasswordField.getText().toString().trim())) {
                                    currentPasswordField.requestFocus();
                                    currentPasswordField.setError(getString(R.string.txt_profile_mismatch));
                                    return;
                                }
                            }
                        }
                    } else {
                        currentPasswordField.requestFocus();
                        currentPasswordField.setError(getString(R.string.txt_error_current_pwd));
                    }

                    // Everything after this runs only when the validator returns null, which the
                    // code treats as every field passing.
                    if (FieldValidator.validate(ChangePasswordActivity.this, fieldIds, errorMessageIds, lengthLimits) == null) {
                        View[] views = {currentPasswordField, newPasswordField};

                        // A match of RegexPatterns.INVALID_CHARACTERS in either password stops the
                        // save. The loop checks the current password first, so only the first
                        // offending field gets focus and an error.
                        Matcher[] passwordMatchers = {
                                RegexPatterns.INVALID_CHARACTERS.matcher(currentPasswordField.getText().toString()),
                                RegexPatterns.INVALID_CHARACTERS.matcher(newPasswordField.getText().toString())
                        };
                        int[] messages = {R.string.txt_error_current_pwd, R.string.txt_error_new_pwd};

                        for (int aitr = 0; aitr < 2; aitr++) {
                            if (passwordMatchers[aitr].find()) {
                                views[aitr].requestFocus();
                                ((RobotoEditText) views[aitr]).setError(context.getResources().getString(messages[aitr]));
                                return;
                            }
                        }
                        // Compared on trimmed text, so "abc12345 " and "abc12345" count as the
                        // same password.
                        if (currentPasswordField.getText().toString().trim().equals(newPasswordField.getText().toString().trim())) {
                            newPasswordField.setError(getString(R.string.txt_same_as_old_password));
                            return;
                        }
                        // Checked again inside isPasswordValid. This earlier check sets the error
                        // without moving focus.
                        if (newPasswordField.getText().toString().trim().equals(GazelleApplication.getInstance().getUserSession().getLoginID())) {
                            newPasswordField.setError(getString(R.string.txt_invalid_password));
                            return;
                        }
                        if (!isPasswordValid()) {
                            newPasswordField.requestFocus();
                            newPasswordField.setError(getString(R.string.txt_invalid_password));
                            return;
                        }
                        showProgress();
                        // 107 is the communication code that handleResponse matches to continue
                        // with the password check.
                        GazelleSecurityProfileRequestData gazelleSecurityProfileRequestData = new GazelleSecurityProfileRequestData(RequestContext.DEFAULT, 107, false);
                        gazelleSecurityProfileRequestData.getPatientId().setPatientProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
                        sendRequest(gazelleSecurityProfileRequestData, ChangePasswordActivity.this);
                    }
                }
            }, 10);
        }
    };
    /**
     * Created while the activity is built on the main thread, so the posted validation runs on
     * that thread's looper.
     */
    Handler validationHandler = new Handler();

    // The new password needs a letter plus a digit or special character and must differ from the login ID
    private boolean isPasswordValid() {
        // Works on trimmed text. Examples: "abcdefg1" passes with a letter and a digit;
        // "password!" passes with a letter and '!'; "abcdefgh" fails with neither digit nor
        // special character; "12345678" fails with no letter.
        String password = newPasswordField.getText().toString().trim();
        boolean isValid = false;
        if (!password.equals(GazelleApplication.getInstance().getUserSession().getLoginID())) {
            // Needs at least one character from this class anywhere in the password.
            String expression = ".*[a-zA-Z\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd]+.*";
            boolean alphaValid = password.matches(expression);

            Pattern pattern;
            Matcher matcher;
            final String SPECIAL_CHARACTERS = "@!|+%'.#$%^&*();.\\-_";
            // find() succeeds on the first digit anywhere, so one digit is enough.
            pattern = Pattern.compile("[0-9]");
            matcher = pattern.matcher(password);
            boolean digitValid = matcher.find();

            // Pattern.quote wraps the set in \Q...\E, so characters such as '^', '-' and '.' count
            // literally inside the brackets instead of acting as class syntax.
            expression = ".*[" + Pattern.quote(SPECIAL_CHARACTERS) + "].*";
            boolean specialCharValid = password.matches(expression);

            // A letter is always required; a digit and a special character can each satisfy the
            // second rule alone.
            if (alphaValid && (digitValid || specialCharValid))
                isValid = true;
            else
                isValid = false;
        } else
            isValid = false;
        return isValid;
    }

    @Override
    public final void handleResponse(ServiceResult result, final BaseResponseData responseData) {
        // Only successful results are handled. Any other result leaves progress and the focus
        // listeners as they are, and codes other than 107, 115 and 106 are ignored.
        if (result.isSuccess()) {
            switch (responseData.getCommunicationCode()) {
                case 107:
                    GazelleSecurityProfileResponseData gazelleSecurityProfileResponse = (GazelleSecurityProfileResponseData) responseData;
                    if (gazelleSecurityProfileResponse.getStatus() == StatusGetSecurityProfile.STAT_SUCCESS) {
                        // Kept in fields because the 115 and 106 requests below both need them.
                        securityHints = gazelleSecurityProfileResponse.getSecurityProfile().getSecurityHints();
                        activeEnableInd = gazelleSecurityProfileResponse.getSecurityProfile().getActiveEnableInd();
                        initPasswordInd = gazelleSecurityProfileResponse.getSecurityProfile().getInitPasswordInd();
                        String loginId = GazelleApplication.getInstance().getUserSession().getLoginID();
                        String curentPw = currentPasswordField.getText().toString();
                        SecurityHints[] secHintsobj = securityHints;
                        showProgress();
                        // Request 115 checks the current password, sent as typed without trimming,
                        // together with the hints; its reply comes back here as case 115.
                        sendRequest(new GazelleCheckPasswordRequestData(RequestContext.DEFAULT, 115, secHintsobj, GazelleApplication.getInstance().getUserSession().getPatientProfileID(),
                                currentPasswordField.getText().toString(), loginId, curentPw, false), this);
                    } else {
                        // A failed profile fetch undoes the save's setup: progress is hidden,
                        // focus listeners return and both fields are masked, so the user can edit
                        // and tap save again.
                        hideProgress();
                        currentPasswordField.setOnFocusChangeListener(this);
                        newPasswordField.setOnFocusChangeListener(this);
                        currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        String title = getString(R.string.app_name);
                        // The message resource comes from the failing status value itself.
                        String message = getString(gazelleSecurityProfileResponse.getStatus().getMessage());
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(ChangePasswordActivity.this, message,
                                btnText, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        }, 0L, 1);
                        dialog.show();
                    }
                    break;
                case 115:
                    GazelleCheckPasswordResponseData gazelleCheckPasswordResponse = (GazelleCheckPasswordResponseData) responseData;
                    if (gazelleCheckPasswordResponse.getStatus() == StatusCheckPasswordProfile.STAT_SUCCESS) {
                        showProgress();
                        // Reuses the hints and both indicators stored from the 107 response, so it
                        // depends on that response having been handled first in this chain.
                        sendRequest(new GazelleUpdateSecurityProfileRequestData(RequestContext.DEFAULT, 106, securityHints, GazelleApplication.getInstance().getUserSession().getPatientProfileID(),
                                activeEnableInd, initPasswordInd, newPasswordField.getText().toString(), false), this);
                    } else {
                        hideProgress();
                        currentPasswordField.setOnFocusChangeListener(this);
                        newPasswordField.setOnFocusChangeListener(this);
                        currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        String title = getString(R.string.app_name);
                        // A failed check is reported as a profile mismatch, whatever the status
                        // value.
                        String message = getString(R.string.txt_profile_mismatch);
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(ChangePasswordActivity.this, message,
                                btnText, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        }, 0L, 1);
                        dialog.show();
                    }
                    break;
                case 106:
                    GazelleUpdateSecurityProfileResponseData gazelleUpdateSecurityProfileResponse = (GazelleUpdateSecurityProfileResponseData) responseData;
                    if (gazelleUpdateSecurityProfileResponse.getStatus() == StatusUpdateProfile.STAT_SUCCESS) {
                        hideProgress();
                        // The session now holds the trimmed new password, so a later save compares
                        // the current-password field against it in the validation step.
                        GazelleApplication.getInstance().getUserSession().setPassword(newPasswordField.getText().toString().trim());
                        String title = getString(R.string.txt_success);
                        String message = getString(R.string.txt_password_changed);
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(ChangePasswordActivity.this, message,
                                btnText, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    // The screen closes only from this dialog button, after the
                                    // user has seen the success message.
                                    finish();
                                }
                            }
                        }, 0L, 3);
                        dialog.show();
                    } else if (gazelleUpdateSecurityProfileResponse.getStatus() == StatusUpdateProfile.STAT_OVERLAY_ERROR) {
                        hideProgress();
                        currentPasswordField.setOnFocusChangeListener(this);
                        newPasswordField.setOnFocusChangeListener(this);
                        String title = getString(R.string.app_name);
                        String message = getString(R.string.stat_updatesecurityprofile_usedpwd);
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(ChangePasswordActivity.this, message,
                                btnText, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        }, 0L, 1);
                        dialog.show();
                    } else {
                        hideProgress();
                        currentPasswordField.setOnFocusChangeListener(this);
                        newPasswordField.setOnFocusChangeListener(this);
                        currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        String title = getString(R.string.app_name);
                        String message = getString(R.string.txt_no_matching_account);
                        String btnText = getString(R.string.txt_ok);
                        dialog = new MessageDialog(ChangePasswordActivity.this, message,
                                btnText, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        }, 0L, 1);
                        dialog.show();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops focus changes while paused from unmasking a field.
        currentPasswordField.setOnFocusChangeListener(null);
        newPasswordField.setOnFocusChangeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause and restores the listeners a save may have left detached.
        currentPasswordField.setOnFocusChangeListener(this);
        newPasswordField.setOnFocusChangeListener(this);
        attachOverlay(createPersonAccountLayout, accessLayout);
    }

    /**
     * Writes the setting first, then refreshes the switch from the stored value, so the switch
     * always ends up showing what AppConfig holds.
     */
    public final void storeTouchIdSetting(boolean enabled) {
        AppConfig.getInstance().setTouchIdEnabled(this, enabled);
        updateTouchIdSwitch();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeLayoutObserver();
    }
}
