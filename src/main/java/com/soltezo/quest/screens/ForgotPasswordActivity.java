/*
 * Drives a forgot-password screen that collects a username and last name, checks them locally,
 * then runs a chain of service calls before handing off to a security-question screen. The Next
 * button checks each field against a disallowed-character pattern and then FieldValidator length
 * rules, and only when both pass does it send a device registration request. Every reply arrives
 * through handleResponse, which branches on the response's communication code. The registration
 * reply stores access keys in the user session and sends a password reset request. A successful
 * reset, or the user-ID to patient-profile to security-profile chain, packs security questions
 * into an Intent for the next screen, and failures show a one-button MessageDialog.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazellePasswordResetRequestData;
import com.soltezo.quest.requests.GazelleSecurityProfileRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.RegisterDeviceRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleSecurityProfileResponseData;
import com.soltezo.quest.responses.GazelleUserIDValidationResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.PasswordResetResponseData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusGetSecurityProfile;
import com.soltezo.quest.responses.status.StatusLoginIDValidation;
import com.soltezo.quest.responses.status.StatusPasswordReset;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as the focus listener of both input fields, so onFocusChange below receives focus
 * events from each of them.
 */
public class ForgotPasswordActivity extends GazelleActivity implements
        OnFocusChangeListener {

    /**
     * Snapshot of the username field, taken when the registration reply arrives; it is passed on
     * later as the "forgotusername" extra.
     */
    private String username;
    private String lastName;
    private TextView accessoryText;
    /**
     * Starts as an empty string, so if a security-profile reply arrives before any ID is stored,
     * the "patientProfileId" extra is empty rather than null.
     */
    private String patientProfileId="";
    private LinearLayout accessLayout, firstLayout;
    private RobotoButton forgotUsernameButton;
    Context context;
    RobotoEditText usernameField, lastNameField;
    /**
     * Resource IDs given to FieldValidator.validate. Index 0 is the username and index 1 the last
     * name, and the message and limit arrays below must follow the same order.
     */
    int[] viewIds = {
            R.id.forgotpassword_password_username,
            R.id.forgotpassword_password_lastname
    };

    /**
     * Error strings for the default mode, matched by index to viewIds. They are also used for the
     * pattern-check errors in the Next handler.
     */
    int[] errorMessages = {
            R.string.txt_invalid_forgot_username1,
            R.string.txt_invalid_lastname,
    };

    /**
     * Standard-mode error strings. Only the last-name entry differs from the default set.
     */
    int[] errorMessagesStd = {
            R.string.txt_invalid_forgot_username1,
            R.string.txt_invalid_lastname_std,
    };

    /**
     * Pairs that FieldValidator receives, one per field in viewIds order. The upper bounds match
     * the InputFilter maximums set in onCreate: 50 for the username, and 60 or 75 for the last
     * name.
     */
    int[][] lengthLimits = {{1, 50}, {1, 60}};
    int[][] lengthLimitsStd = {{1, 50}, {1, 75}};

    private static final String TAG = ForgotPasswordActivity.class
            .getSimpleName();
    /**
     * Set once in onCreate from AppConfig. It selects between the default and standard message and
     * limit arrays, and sets the last-name input cap.
     */
    boolean useStdLimits = false;

    /**
     * Shared by every error branch in handleResponse. Each new dialog replaces the reference, and
     * each OK listener dismisses whichever dialog the field holds when it is clicked.
     */
    MessageDialog dialog;

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED with an empty Intent, so a caller that started this screen for a
        // result sees a cancellation when the user backs out.
        Intent mIntent = new Intent();
        setResult(RESULT_CANCELED, mIntent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        context = this;
        setHeader(R.string.txt_forgot_pwd, true, false, getString(R.string.txt_next));
        // Read before the filters below are built, because the last-name cap depends on it.
        useStdLimits = AppConfig.getInstance().isStdMode(this);
        usernameField = ((RobotoEditText) findViewById(R.id.forgotpassword_password_username));
        lastNameField = ((RobotoEditText) findViewById(R.id.forgotpassword_password_lastname));
        // Caps typing at the same maxima the validator enforces. For example, in standard mode the
        // last name can be typed up to 75 characters, and lengthLimitsStd {1, 75} accepts any
        // length from 1 to 75.
        usernameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        lastNameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(useStdLimits ? 75 : 60)});
        accessoryText = (TextView) findViewById(R.id.forgot_pwd_first_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.forgot_pwd_first_accessLayout);
        firstLayout = (LinearLayout) findViewById(R.id.linForgotFirstLayout);

        // Shows the focused field's tag as helper text; see onFocusChange.
        usernameField.setOnFocusChangeListener(this);
        lastNameField.setOnFocusChangeListener(this);

        setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views, patterns and matchers are parallel arrays in viewIds order. The loop
                // stops at the first field with a forbidden character, focuses it and shows its
                // error, so at most one error is raised per click.
                View[] views = {
                        usernameField,
                        lastNameField
                };

                Pattern[] patterns = {
                        RegexPatterns.INVALID_USERNAME,
                        RegexPatterns.INVALID_LAST_NAME
                };

                Matcher[] matchers = {
                        patterns[0].matcher(usernameField.getText().toString()),
                        patterns[1].matcher(lastNameField.getText().toString())
                };
                // A match means the field contains characters that are not allowed
                for (int i = 0; i < 2; ++i) {
                    if (matchers[i].find()) {
                        // Focus moves to the offending field before setError is called on it.
                        views[i].requestFocus();
                        ((RobotoEditText) views[i]).setError(context.getResources().getString(useStdLimits ? errorMessagesStd[i] : errorMessages[i]));
                        return;
                    }
                }

                // Runs only when both pattern checks pass. A null return means every field is
                // within its length limits. Any other value leaves the screen as it is, with no
                // request sent.
                String message = FieldValidator.validate(ForgotPasswordActivity.this,
                        viewIds,
                        useStdLimits ? errorMessagesStd : errorMessages,
                        useStdLimits ? lengthLimitsStd : lengthLimits);
                if (message == null) {
                    ForgotPasswordActivity.this.setTitle(getResources().getString(R.string.txt_processing));
                    showProgress();
                    // Starts the remote chain with a device registration request tagged with
                    // communication code 178. Its reply is handled in the 178 case of
                    // handleResponse.
                    sendRequest(new RegisterDeviceRequestData(ForgotPasswordActivity.this, RequestContext.DEFAULT, 178, false), ForgotPasswordActivity.this);
                }
            }
        });
        lastNameField.addTextChangedListener(new ClearErrorWatcher(lastNameField));
        // Prefills the username only when the launching Intent carries a non-empty
        // "forgot_Pwd_Username" extra. A missing or empty extra leaves the field blank.
        if ((getIntent().getExtras() != null) && (getIntent()
                .getExtras().getString("forgot_Pwd_Username") != null && getIntent()
                .getExtras().getString("forgot_Pwd_Username").length() > 0)) {
            usernameField.setText(getIntent().getExtras()
                    .getString("forgot_Pwd_Username"));
        }

        forgotUsernameButton = (RobotoButton) findViewById(R.id.btnForgotUsername);
        // Underlines the whole label, from index 0 to its length, so the button reads as a link.
        SpannableString s = new SpannableString(getString(R.string.txt_forgot_username));
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        ((RobotoButton) findViewById(R.id.btnForgotUsername)).setText(s);
        // Opens the forgot-username screen with startActivity, so no result comes back here.
        forgotUsernameButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(
                        ForgotPasswordActivity.this,
                        ForgotUserNameActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Receives every service reply. It acts only when result.isSuccess() is true and then branches
     * on the reply's communication code. Codes other than 102, 107, 111, 178 and 184 fall through
     * the switch with no effect.
     */
    @Override
    public final void handleResponse(ServiceResult result,
                               BaseResponseData mBaseResponseData) {
        if (result.isSuccess()) {
            switch (mBaseResponseData.getCommunicationCode()) {
                // User-ID validation reply. When the login ID is in use, the profile ID is saved
                // for later use and a patient-profile request (code 111) is sent with the progress
                // indicator still showing. Any other status ends the chain with that status's own
                // message.
                case 102:
                    GazelleUserIDValidationResponseData mGazelleUserIDValidationResponseData = (GazelleUserIDValidationResponseData) mBaseResponseData;
                    if (mGazelleUserIDValidationResponseData.getStatus() == (StatusLoginIDValidation.LOGINID_IN_USE)) {
                        this.patientProfileId = mGazelleUserIDValidationResponseData
                                .getPatientId().getPatientProfileId();
                        String strPatientProfileId = mGazelleUserIDValidationResponseData
                                .getPatientId().getPatientProfileId();
                        sendRequest(new GetPatientProfileRequestData(RequestContext.DEFAULT,
                                        111,
                                        strPatientProfileId,
                                        false),
                                ForgotPasswordActivity.this);
                    } else {
                        hideProgress();
                        String sTitleOfDialog = getString(R.string.app_name);
                        String sMessageOfDialog = getString(mGazelleUserIDValidationResponseData.getStatus().getMessage());
                        String okBtn = getString(R.string.txt_ok);
                        // Closes the dialog currently held in the shared field, which is the one
                        // created just below.
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        dialog = new MessageDialog(this,
                                sMessageOfDialog, okBtn, listener, 0L, 1);
                        dialog.show();
                    }
                    break;
                // Security-profile reply, requested from case 111. The progress indicator is
                // hidden first, whatever the outcome.
                case 107: {
                    hideProgress();
                    GazelleSecurityProfileResponseData securityProfileResponse = (GazelleSecurityProfileResponseData) mBaseResponseData;
                    if (securityProfileResponse.getStatus() == StatusGetSecurityProfile.STAT_SUCCESS) {
                        Intent intent = new Intent(this, ForgotPasswordSelectSecQuestionActivity.class);
                        SecurityHints[] hints = securityProfileResponse.getSecurityProfile().getSecurityHints();
                        // A null hints array still yields an empty list, so the next screen always
                        // receives a "questions" extra.
                        List<SecurityQuestion> questions = new ArrayList<>();
                        if (null != hints) {
                            for (SecurityHints hint : hints) {
                                SecurityQuestion question = new SecurityQuestion();
                                question.setQuestion(hint.getSecurityQuestion());
                                question.setQuestionHintID(hint.getSecurityHintId());
                                question.setQuestionHintType(hint.getSecurityHintType());
                                questions.add(question);
                            }
                        }
                        // The list is created as an ArrayList, so this cast succeeds at run time.
                        intent.putParcelableArrayListExtra("questions", (ArrayList<? extends Parcelable>) questions);
                        // Each indicator and ID is converted with toString before being stored
                        // under these literal extra names.
                        intent.putExtra("loginId", securityProfileResponse.getSecurityProfile().getLoginId().toString());
                        intent.putExtra("activeEnableInd", securityProfileResponse.getSecurityProfile().getActiveEnableInd().toString());
                        intent.putExtra("initPasswordInd", securityProfileResponse.getSecurityProfile().getInitPasswordInd().toString());
                        intent.putExtra("empiPatientId", securityProfileResponse.getPatientId().getEmpiPatientId().toString());
                        // Uses the ID saved by case 102, or the initial empty string if none was
                        // saved.
                        intent.putExtra("patientProfileId", patientProfileId);
                        intent.putExtra("forgotusername", username);
                        // Request code 111 is the value onActivityResult checks to close this
                        // screen. It is separate from communication code 111.
                        startActivityForResult(intent, 111);
                    } else {
                        hideProgress();
                        String msg = getString(R.string.txt_unableto_process);
                        // Prefers the server's response message when the header carries one, and
                        // otherwise keeps the generic unable-to-process text.
                        if (securityProfileResponse != null && securityProfileResponse.getResponseHeader() != null && securityProfileResponse.getResponseHeader().getResponseMsg() != null) {
                            msg = securityProfileResponse.getResponseHeader().getResponseMsg();
                        }

                        String sTitleOfDialog = getString(R.string.app_name);
                        String sMessageOfDialog = msg;
                        String okBtn = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        dialog = new MessageDialog(this, sMessageOfDialog,
                                okBtn, listener, 0L, 1);
                        dialog.show();
                    }
                }
                break;

                // Patient-profile reply. On success, the account is accepted only if its last name
                // matches the last-name field's current text.
                case 111:
                    GetPatientProfileResponseData mGetPatientProfileResponseData = (GetPatientProfileResponseData) mBaseResponseData;

                    if (mGetPatientProfileResponseData.getStatus() == StatusGetPatientProfile.SUCCESS) {
                        // Compares without regard to case. For example, a profile name "Smith"
                        // matches a typed "SMITH", while "Smyth" takes the no-matching-account
                        // branch.
                        if (mGetPatientProfileResponseData.getPatientProfile()
                                .getLastName().toString()
                                .equalsIgnoreCase(lastNameField.getText()
                                        .toString())) {
                            String strpatientProfileId = patientProfileId;
                            showProgress();
                            // Reuses the profile ID stored in case 102 to request the security
                            // profile (code 107), which is handled in case 107.
                            GazelleSecurityProfileRequestData req = new GazelleSecurityProfileRequestData(RequestContext.DEFAULT, 107, false);
                            req.getPatientId().setPatientProfileId(strpatientProfileId);
                            sendRequest(req, ForgotPasswordActivity.this);
                        } else {
                            hideProgress();
                            String sTitleOfDialog = getString(R.string.app_name);
                            String sMessageOfDialog = getString(R.string.txt_no_matching_account);
                            String okBtn = getString(R.string.txt_ok);
                            OnClickListener listener = new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            };
                            dialog = new MessageDialog(this,
                                    sMessageOfDialog, okBtn, listener, 0L, 1);
                            dialog.show();
                        }
                    } else {

                        /*
                         * NOTFOUND gets the no-matching-account message
						 */

                        hideProgress();
                        String msg = getString(R.string.txt_unableto_process);
                        // NOTFOUND maps to the no-matching-account text. Other failures use a
                        // non-empty server response message when there is one, and otherwise the
                        // generic text.
                        if (mGetPatientProfileResponseData.getStatus() == StatusGetPatientProfile.NOTFOUND) {
                            msg = getString(R.string.txt_no_matching_account);
                        } else if (mGetPatientProfileResponseData != null
                                && mGetPatientProfileResponseData.getResponseHeader() != null
                                && mGetPatientProfileResponseData.getResponseHeader().getResponseMsg() != null
                                && mGetPatientProfileResponseData
                                .getResponseHeader().getResponseMsg().length() > 0) {
                            msg = mGetPatientProfileResponseData
                                    .getResponseHeader().getResponseMsg();
                        }
                        String sTitleOfDialog = getString(R.string.app_name);
                        String sMessageOfDialog = msg;
                        String okBtn = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        dialog = new MessageDialog(this,
                                sMessageOfDialog, okBtn, listener, 0L, 1);
                        dialog.show();
                    }
                    break;
                // Device registration reply, the first step after a valid Next click.
                case 178:
                    RegisterDeviceResponseData mRegisterDeviceResponseData = (RegisterDeviceResponseData) mBaseResponseData;
                    // The reply and its inner registration response must both be non-null before
                    // keys are stored and the chain continues.
                    if (mRegisterDeviceResponseData != null &&
                            mRegisterDeviceResponseData
                                    .getRegisterDeviceResponse() != null) {
                        String accessKey = mRegisterDeviceResponseData
                                .getRegisterDeviceResponse()
                                .getAccessKeyId();
                        String sectetKey = mRegisterDeviceResponseData
                                .getRegisterDeviceResponse()
                                .getSecretKeyId();
                        // The keys are stored in the application-wide user session before the
                        // password reset request is sent.
                        GazelleApplication.getInstance().getUserSession()
                                .setAccessKey(accessKey);
                        GazelleApplication.getInstance().getUserSession()
                                .setSecretKey(sectetKey);
                        // Field values are read at reply time, so text edited while the
                        // registration request was pending is what gets sent.
                        username = usernameField.getText().toString();
                        lastName = lastNameField.getText().toString();
                        sendRequest(new GazellePasswordResetRequestData(RequestContext.DEFAULT, 184, username, lastName, false), ForgotPasswordActivity.this);
                    } else {
                        hideProgress();
                        String sTitleOfDialog = getString(R.string.app_name);
                        String sMessageOfDialog = getString(R.string.txt_unableto_process);
                        // The failure text switches to the network-not-available message when
                        // DateUtils2.isNetworkAvailable reports no connection.
                        if (!DateUtils2.isNetworkAvailable(ForgotPasswordActivity.this)) {
                            sMessageOfDialog = getString(R.string.txt_network_not_available);
                        }

                        String okBtn = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        dialog = new MessageDialog(this,
                                sMessageOfDialog, okBtn, listener, 0L, 1);
                        dialog.show();
                    }
                    break;
                // Password reset reply (code 184). On success, its data goes to the same
                // security-question screen and extras as case 107.
                case 184: {
                    hideProgress();
                    PasswordResetResponseData passwordResetResponse = (PasswordResetResponseData) mBaseResponseData;
                    if (passwordResetResponse.getStatus() == (StatusPasswordReset.STAT_SUCCESS)) {
                        Intent intent = new Intent(
                                ForgotPasswordActivity.this,
                                ForgotPasswordSelectSecQuestionActivity.class);
                        // Hints are copied into SecurityQuestion objects in server order. Each
                        // object keeps the question text, hint ID and hint type.
                        SecurityHints[] hints = passwordResetResponse.getSecurityProfile().getSecurityHints();
                        List<SecurityQuestion> questions = new ArrayList<>();
                        if (null != hints) {
                            for (SecurityHints hint : hints) {
                                SecurityQuestion question = new SecurityQuestion();
                                question.setQuestion(hint.getSecurityQuestion());
                                question.setQuestionHintID(hint.getSecurityHintId());
                                question.setQuestionHintType(hint.getSecurityHintType());
                                questions.add(question);
                            }
                        }
                        intent.putParcelableArrayListExtra("questions", (ArrayList<? extends Parcelable>) questions);
                        intent.putExtra("loginId", passwordResetResponse.getSecurityProfile().getLoginId().toString());
                        intent.putExtra("activeEnableInd", passwordResetResponse.getSecurityProfile().getActiveEnableInd().toString());
                        intent.putExtra("initPasswordInd", passwordResetResponse.getSecurityProfile().getInitPasswordInd().toString());
                        intent.putExtra("empiPatientId", passwordResetResponse.getPatientId().getEmpiPatientId().toString());
                        // Here the profile ID comes from the reset reply itself and overwrites any
                        // earlier value before it is passed on.
                        patientProfileId = passwordResetResponse.getPatientId().getPatientProfileId();
                        intent.putExtra("patientProfileId", patientProfileId);
                        intent.putExtra("forgotusername", username);
                        startActivityForResult(intent, 111);
                    } else {
                        hideProgress();
                        String msg = getString(R.string.txt_unableto_process);
                        // If the reply has a non-null response message, the user sees the
                        // no-matching-account text instead of the generic one. The server's
                        // message text itself is not shown.
                        if (passwordResetResponse != null && passwordResetResponse.getResponseHeader() != null && passwordResetResponse.getResponseHeader().getResponseMsg() != null) {
                            msg = getString(R.string.txt_no_matching_account);
                        }

                        String sTitleOfDialog = getString(R.string.app_name);
                        String sMessageOfDialog = msg;
                        String okBtn = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        dialog = new MessageDialog(this, sMessageOfDialog,
                                okBtn, listener, 0L, 1);
                        dialog.show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Closes this screen only when the security-question screen, started with request code 111,
     * returns RESULT_OK. Any other result leaves this screen open for another attempt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing the main layout and the accessory layout to the
        // superclass.
        attachOverlay(firstLayout, accessLayout);
    }

    /**
     * Reacts only when a view gains focus. A tagged view shows its tag as the accessory text, and
     * an untagged one hides it. Losing focus leaves the accessory text unchanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getTag() != null) {
                accessoryText.setVisibility(View.VISIBLE);
                accessoryText.setText((CharSequence) v.getTag());
            } else
                accessoryText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Called before the superclass's onStop.
        removeLayoutObserver();
        super.onStop();
    }

}
