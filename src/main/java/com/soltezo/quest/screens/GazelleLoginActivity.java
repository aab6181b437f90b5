/*
 * Runs the sign-in screen. It checks typed or Touch ID credentials, then chains server requests
 * whose replies all come back through handleResponse or handleErrorResponse, routed by the numeric
 * code each request was built with. A normal login goes through device registration when needed
 * (178), a version check (185), the login (100), a lockout check (156), a second version check for
 * feature switches and the ICE notice, and a language request (154). Sign-up and forgot-password
 * reuse the 178 and 185 replies, and the authenticating flag tells those handlers which flow they
 * serve. onSessionChecked compares the entered credentials with a stored encrypted user name to
 * allow offline entry.
 */
package com.soltezo.quest.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomRobotoEditText;
import com.soltezo.quest.custom.HtmlDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.LanguagePreference;
import com.soltezo.quest.models.MobileVersion;
import com.soltezo.quest.models.PreferenceOption;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.CheckActiveVersionRequestData;
import com.soltezo.quest.requests.CheckLockOutRequestData;
import com.soltezo.quest.requests.GazelleLoginRequestData;
import com.soltezo.quest.requests.GazelleTermsConditionsRequestData;
import com.soltezo.quest.requests.GetPatientProfilebyStatusRequestData;
import com.soltezo.quest.requests.PrefLanguageChangeRequestData;
import com.soltezo.quest.requests.Preferences;
import com.soltezo.quest.requests.RegisterDeviceRequestData;
import com.soltezo.quest.requests.RequestIdentification;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.CheckActiveVersionResponseData;
import com.soltezo.quest.responses.CheckLockoutResponseData;
import com.soltezo.quest.responses.GazelleLoginResponseData;
import com.soltezo.quest.responses.GazelleTermsConditionsResponseData;
import com.soltezo.quest.responses.GetPatientProfileByStatusResponseData;
import com.soltezo.quest.responses.PrefLanguageChangeResposeData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.status.StatusCheckActiveVersion;
import com.soltezo.quest.responses.status.StatusGazelleTermsConditions;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusLockout;
import com.soltezo.quest.responses.status.StatusLoginResponse;
import com.soltezo.quest.responses.status.StatusPrefLanguageChange;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the sign-in state in plain fields that the asynchronous reply handlers share. The activity
 * itself is the click listener for the submit, sign-up and info buttons, and it is the callback
 * target of every sendRequest it makes.
 */
public class GazelleLoginActivity extends GazelleActivity implements OnClickListener {
    private static final String TAG = GazelleLoginActivity.class.getSimpleName();
    ImageButton rememberUsernameButton, infoButton;
    /**
     * Last user name read from configUserName.txt. It is compared with the new user name before
     * the login (confirmUserChange) and after it (the 100 handler) to detect a change of user.
     */
    private String savedUserName;
    MessageDialog messageDialog;
    HtmlDialog iceDialog;
    ConfirmDialog confirmDialog;
    /**
     * Successful login reply. The language request reads its patient profile id, and the 154
     * handler treats a non-null value as proof that a login succeeded before it opens home.
     */
    private GazelleLoginResponseData loginResponse;
    private SharedPreferences.Editor rememberEditor;
    private SharedPreferences languagePrefs = null;
    /**
     * Set true before the second version check that follows a passed lockout check. The 185
     * handler then skips the version gate and only applies feature switches and the ICE notice.
     */
    private boolean versionCheckSkipped;
    private boolean bfaPurchaseHistory;

    private ImageView touchIdIcon;
    /**
     * Keeps the password field filled across exactly one onResume. It is set before the Touch ID
     * enable screen opens.
     */
    private boolean keepPassword;
    /**
     * True while the current login uses the Touch ID user name and the session password instead of
     * the text fields. buildHomeIntent and resetEnvironmentSelection clear it.
     */
    private boolean touchIdLogin;
    /**
     * Set when the Touch ID enable screen was declined or cancelled. onResume then saves the Touch
     * ID user name as the remembered name, and buildHomeIntent resets the flag.
     */
    private boolean skipLogin;
    /**
     * Makes the next validated sign-in open the Touch ID enable screen (request 1001) instead of
     * authenticating.
     */
    private boolean touchIdEnablePending;

    CustomRobotoEditText usernameField, passwordField;
    private RobotoButton btnLoginSubmit;
    RobotoButton btnSignUp;
    private RobotoButton btnForgotPassword;
    private SharedPreferences rememberPrefs;
    private SharedPreferences emergencyInfoPrefs;
    boolean rememberMe = false;
    /**
     * error message ids, one per field
     */
    private int[] fieldErrorMessages = {R.string.txt_login_credentials_invalid, R.string.txt_login_credentials_invalid};
    /**
     * array of the field ids
     */
    private int[] fieldIds = {R.id.edtTxtLoginUsername, R.id.edtTxtLoginPassword};
    /**
     * Allowed length range {min, max} for each entry of fieldIds, in the same order, passed to
     * FieldValidator together with fieldErrorMessages. Both fields accept 1 to 50 characters.
     */
    private int[][] fieldLengthRanges = {{1, 50}, {1, 50}};
    /**
     * Separates the login flow from sign-up and forgot-password, which send the same registration
     * (178) and version (185) requests. Each of those reply handlers branches on it, and it must
     * be set before the request goes out.
     */
    boolean authenticating = false;
    /**
     * Set by the forgot-password button. After registration and the version check, the 185
     * handlers then open the forgot-password screen instead of requesting the terms and
     * conditions.
     */
    boolean forgotPasswordPending = false;

    /**
     * Delayed task that shows the progress view. performLogin posts it 200 ms out and
     * onSessionChecked removes it, so if onSessionChecked runs within that time this task never
     * shows the view.
     */
    private Runnable loginTimeoutRunnable;
    private SharedPreferences environmentPrefs;

    /**
     * Remembered user name from the remember_me prefs, passed to the forgot-password screen while
     * remember-me is on.
     */
    private String rememberedUsername = "";
    /**
     * II message chosen by language during the second version check; buildHomeIntent passes it to
     * home.
     */
    private String iiMessage = "";
    private boolean iiActive = false;
    private boolean iiPilotSwitchOn = false;
    private String iiPilotStates = "";
    private String iceExpiryDate = "";
    /**
     * Mirrors IsICEMessageShown in the environment_selection prefs. Once it is true, the ICE
     * notice is not offered again.
     */
    boolean iceMessageShown = false;
    private boolean dataStandownEnabled = false;
    /**
     * Set by a non-success or failed version check during login. The lockout handler then goes
     * straight to the language request instead of running a second version check.
     */
    private boolean versionCheckFailed = false;
    /**
     * Lets onResume return early right after the environment selection screen, so the fields and
     * flags set there stay as they are.
     */
    private boolean returningFromEnvSelection = false;

    private Handler progressDelayHandler = new Handler();

    /**
     * Signs in with the credential the fingerprint check unlocked.
     */
    final void loginWithTouchId() {
        // Skips the field checks of validateAndSubmitLogin, so this flag alone decides which
        // credentials performLogin and the reply handlers read.
        touchIdLogin = true;
        startAuthentication();
    }

    /**
     * Entry to the login flow. Without an access key, or after an environment change, the device
     * is registered first and the 178 handler replays the submit click. Otherwise the method goes
     * straight to the version check with versionCheckSkipped cleared, so the version gate applies.
     */
    private void startAuthentication() {
        authenticating = true;
        if (needsDeviceRegistration()) {
            // Tagging the button makes the click replayed by the 178 handler go through
            // validateAndSubmitLogin(true), which uses the Touch ID user name and the session
            // password rather than the fields.
            btnLoginSubmit.setTag("touchId");
            setProgressMessage(getResources().getString(R.string.txt_authenticating));
            showProgress();
            sendRequest(new RegisterDeviceRequestData(this, RequestContext.DEFAULT, 178, false), this);
        } else {
            versionCheckSkipped = false;
            checkActiveVersion();
        }
    }

    /**
     * True when the session access key is null or empty, or when is_env_changed is set in the
     * environment_selection prefs. The 178 handler clears that flag after it stores the new keys.
     */
    final boolean needsDeviceRegistration() {
        boolean isEnvChanged = getSharedPreferences("environment_selection", MODE_APPEND).getBoolean("is_env_changed", false);
        return GazelleApplication.getInstance().getUserSession().getAccessKey() == null
                || GazelleApplication.getInstance().getUserSession().getAccessKey().length() == 0 || isEnvChanged;
    }

    /**
     * Clears the error markers on the views listed in fieldIds; any view that is not an EditText
     * is skipped.
     */
    private void clearFieldErrors() {
        for (int i = 0; i < fieldIds.length; i++) {
            View v = findViewById(fieldIds[i]);
            if (v instanceof EditText) ((EditText) v).setError(null);
        }
    }

    /**
     * Sends the version check tagged 185. Its reply handler chooses the next step from
     * authenticating and versionCheckSkipped.
     */
    final void checkActiveVersion() {
        showProgress();
        RequestContext c = RequestContext.DEFAULT;
        sendRequest(new CheckActiveVersionRequestData(c, 185, false),
                GazelleLoginActivity.this);
    }

    /**
     * Sends the login request (100) unless confirmUserChange has shown a switch-user dialog, in
     * which case that dialog's proceed button sends it instead. Credentials come from the Touch ID
     * store when touchIdLogin is set, otherwise from the trimmed fields.
     */
    private void performLogin() {
        String loginId, password;
        if (touchIdLogin) {
            loginId = AppConfig.getInstance().getTouchIdUserName(GazelleLoginActivity.this);
            password = GazelleApplication.getInstance().getUserSession().getPassword();
        } else {
            loginId = usernameField.getText().toString().trim();
            password = passwordField.getText().toString().trim();
        }
        if (!confirmUserChange(loginId, password)) {
            try {
                // Drops queued work on the shared executor and prestarts its core threads before
                // the login goes out. Any exception here is ignored, so the login is still sent.
                GazelleApplication.getInstance().getExecutorService().purge();
                GazelleApplication.getInstance().getExecutorService().getQueue().clear();
                GazelleApplication.getInstance().getExecutorService().prestartAllCoreThreads();
            } catch (Exception ignore) {
            }
            setProgressMessage(getResources().getString(R.string.txt_authenticating));

            loginTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            };
            // Progress appears only after 200 ms; onSessionChecked removes this task.
            progressDelayHandler.postDelayed(loginTimeoutRunnable, 200);

            sendRequest(new GazelleLoginRequestData(RequestContext.DEFAULT, 100, loginId, password, false),
                    GazelleLoginActivity.this);
        }
    }

    /**
     * Clears the EmergencyInfo, login_session, req_result_data and remember_me preference files.
     * Because remember_me is one of them, the remembered user name, first_time and the offline try
     * count are reset as well. The current in-memory II and purchase-history values are then
     * written back through AppConfig.
     */
    final void clearLocalSessionData() {
        getSharedPreferences("EmergencyInfo", MODE_APPEND).edit().clear().commit();
        getSharedPreferences("login_session", MODE_APPEND).edit().clear().commit();
        getSharedPreferences("req_result_data", MODE_APPEND).edit().clear().commit();
        getSharedPreferences("remember_me", MODE_APPEND).edit().clear().commit();

        AppConfig.getInstance().setIIActive(this, iiActive);
        AppConfig.getInstance().setIIPilotSwitchOn(this, iiPilotSwitchOn);
        AppConfig.getInstance().setIIPilotStates(this, iiPilotStates);
        AppConfig.getInstance().setBfaPurchaseHistory(this, bfaPurchaseHistory);
    }

    /**
     * Called after an inactive, bad-password or not-found login. If the attempt used Touch ID,
     * Touch ID is switched off in AppConfig, its stored user name is blanked, the icon is hidden
     * and the flag is cleared. A typed login leaves everything unchanged.
     */
    private void resetEnvironmentSelection() {
        if (touchIdLogin && !usernameField.getText().equals("env")) {
            AppConfig.getInstance().setTouchIdEnabled(this, false);
            AppConfig.getInstance().setTouchIdUserName(this, "");
            hideTouchIdIcon();
            touchIdLogin = false;
        } else if (touchIdLogin && usernameField.getText().equals("env")) {
            AppConfig.getInstance().setTouchIdEnabled(this, false);
            AppConfig.getInstance().setTouchIdUserName(this, "");
            hideTouchIdIcon();
            touchIdLogin = false;
        }
    }

    /**
     * Persists iceMessageShown to the environment_selection prefs, which onCreate reads back.
     */
    final void saveIceShownFlag() {
        environmentPrefs.edit().putBoolean("IsICEMessageShown", iceMessageShown).commit();
    }

    /**
     * Shows the network-unavailable dialog and empties the password field, so the next attempt
     * starts with no password.
     */
    private void showNetworkErrorDialog() {
        getString(R.string.app_name);
        String message = getString(R.string.txt_network_not_available);
        String buttonText = getString(R.string.txt_ok);
        View.OnClickListener lis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageDialog != null) messageDialog.dismiss();
            }
        };
        messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
        messageDialog.show();
        passwordField.setText("");
    }

    /**
     * Resets all three Touch ID flags before home opens, and passes the II message chosen by the
     * version handler on as the IIMessage extra.
     */
    private Intent buildHomeIntent() {
        touchIdLogin = false;
        skipLogin = false;
        touchIdEnablePending = false;
        Intent homeIntent = new Intent(GazelleLoginActivity.this, HomeActivity.class);
        homeIntent.putExtra("IIMessage", iiMessage);
        return homeIntent;
    }

    /**
     * Replaces any open confirm dialog with the update prompt. The update button calls
     * DateUtils2.openMarket and closes the dialog; cancel only closes it.
     */
    private void showRetireAppDialog() {
        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new ConfirmDialog(GazelleLoginActivity.this,
                getString(R.string.txt_RetireApp_title),
                getString(R.string.txt_RetireApp_message),
                getString(R.string.txt_RetireApp_update),
                getString(R.string.txt_cancel),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                /*go to the market place*/
                        DateUtils2.openMarket(GazelleLoginActivity.this);
                        confirmDialog.dismiss();
                    }
                },
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
        confirmDialog.show();
    }

    /**
     * Checks the input and decides where a sign-in goes: the environment selection screen for the
     * env/select pair, the Touch ID enable screen when enabling is pending, and
     * startAuthentication otherwise. With isTouchId the typed-field checks are skipped and the
     * credentials come from AppConfig and the session.
     */
    private void validateAndSubmitLogin(boolean isTouchId) {
        if (btnLoginSubmit.getTag() != null && btnLoginSubmit.getTag().equals("touchId")) {
            // Clearing the tag limits the Touch ID path to the single replayed click; the next
            // manual click takes the field path again.
            btnLoginSubmit.setTag("");
        }
        clearFieldErrors();
        String login, pass;
        if (isTouchId) {
            login = AppConfig.getInstance().getTouchIdUserName(GazelleLoginActivity.this);
            pass = GazelleApplication.getInstance().getUserSession().getPassword();
        } else {
            login = usernameField.getText().toString().trim();
            pass = passwordField.getText().toString().trim();
            if (login == null || "".equals(login)) {
                usernameField.requestFocus();
                usernameField.setError(getString(R.string.txt_login_credentials_invalid));
                return;
            }
            if (pass == null || "".equals(pass)) {
                passwordField.requestFocus();
                passwordField.setError(getString(R.string.txt_login_credentials_invalid));
                return;
            }
            // A user name equal to the password is refused with the same generic message as the
            // other checks; for example, user abc with password abc.
            if (login.equals(pass)) {
                passwordField.requestFocus();
                passwordField.setError(getString(R.string.txt_login_credentials_invalid));
                return;
            }
        }

        // FieldValidator returns null when every field fits its 1 to 50 length range. Any other
        // result ends the method without sending a request.
        if (isTouchId || FieldValidator.validate(GazelleLoginActivity.this, fieldIds, fieldErrorMessages, fieldLengthRanges) == null) {
            if (!isTouchId) {
                View[] views = {usernameField, passwordField};
                Matcher[] matchers = {RegexPatterns.invalidUsernamePattern.matcher(
                        usernameField.getText().toString()),
                        RegexPatterns.invalidPasswordPattern.matcher(passwordField.getText().toString())};
                int[] errorIds = {R.string.txt_login_credentials_invalid,
                        R.string.txt_login_credentials_invalid};
                // A find() hit on either pattern marks that field and stops. The user name is
                // checked first, so only one field is marked at a time.
                for (int i = 0; i < 2; i++) {
                    if (matchers[i].find()) {
                        views[i].requestFocus();
                        ((RobotoEditText) views[i]).setError(getResources().getString(errorIds[i]));
                        return;
                    }
                }
            }
            // The pair env/select, compared ignoring case, opens the environment selection screen
            // (113) instead of logging in. returningFromEnvSelection keeps onResume from resetting
            // the screen, and the 113 result clears the password.
            if (login != null && login.length() > 0 && login.equalsIgnoreCase("env")
                    && pass != null && pass.length() > 0 && pass.equalsIgnoreCase("select")) {
                returningFromEnvSelection = true;
                startActivityForResult(new Intent(this, EnvironmentSelectionActivity.class), 113);
            } else if (touchIdEnablePending) {
                // Keeps the password for the next onResume and in the session, so the login can go
                // on once the Touch ID enable screen returns through request 1001.
                touchIdEnablePending = false;
                keepPassword = true;
                GazelleApplication.getInstance().getUserSession().setPassword(pass);
                Intent touchIdConfirmAct = new Intent(this, TouchIdEnableActivity.class);
                touchIdConfirmAct.putExtra("UNAME", login);
                startActivityForResult(touchIdConfirmAct, 1001);
            } else {
                startAuthentication();
            }
        }
    }

    /**
     * Compares the installed versionName with the server minimum. Valid in each of these cases: a
     * null version object, a missing or empty value on either side, an exact string match, or an
     * override_app_version preference set to true. Otherwise the dotted parts are compared as
     * integers, and a non-numeric part makes Integer.valueOf throw NumberFormatException out of
     * this method.
     */
    private boolean isAppVersionValid(MobileVersion mobileVersion) {
        boolean valid = true;
        if (mobileVersion != null) {
            String appVersionName = "";
            try {
                appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            String validMobileVersion = mobileVersion.getMobileMinValidVersion();
            // Local copy of the preference file, shadowing the field of the same name.
            SharedPreferences environmentPrefs = getSharedPreferences("environment_selection", MODE_APPEND);
            boolean override = environmentPrefs.getBoolean("override_app_version", false);
            if (!override) {
                if (appVersionName == null || appVersionName.length() <= 0 ||
                        validMobileVersion == null || validMobileVersion.length() <= 0 ||
                        appVersionName.equals(validMobileVersion)) {
                    valid = true;
                } else {
                    // compare the dotted version parts - expected format: 3.0.0
                    String[] minmumVersionNo = validMobileVersion.split("\\.");
                    String[] appVersionNo = appVersionName.split("\\.");
                    // Only the common prefix of parts is compared; comparison records which side
                    // was larger at the first part that differs.
                    int loopSize = Math.min(minmumVersionNo.length, appVersionNo.length);
                    int comparison = 0;
                    valid = false;
                    for (int i = 0; i < loopSize; i++) {
                        int minmumVersionNoPart = Integer.valueOf(minmumVersionNo[i]);
                        int appVersionNoPart = Integer.valueOf(appVersionNo[i]);
                        // The first differing part decides. A minimum of 3.1 against app 3.0.5
                        // stops at the second part with 1 > 0 and is invalid; a minimum of 3.0
                        // against app 3.2 is valid.
                        if (minmumVersionNoPart < appVersionNoPart) {
                            comparison = 1;
                            valid = true;
                            break;
                        } else if (minmumVersionNoPart > appVersionNoPart) {
                            comparison = -1;
                            valid = false;
                            break;
                        }
                    }
                    // When every common part ties, the longer version wins: a minimum of 3.0
                    // against app 3.0.1 passes, and a minimum of 3.0.1 against app 3.0 fails.
                    if (comparison == 0 && minmumVersionNo.length != appVersionNo.length) {
                        valid = minmumVersionNo.length <= appVersionNo.length;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Returns true only after showing a switch-user confirm dialog, which tells performLogin not
     * to send the login itself. That needs a saved user name that differs from the new one after
     * trimming, and at least one reminder in the open database. A saved name of env, or any
     * exception, gives false and the caller logs in directly.
     */
    private boolean confirmUserChange(final String username, final String pass) {
        try {
            if (savedUserName != null && savedUserName.length() > 0 &&
                    !savedUserName.trim().equals(username.trim())) {
                GazelleOpenDataHandler oh = new GazelleOpenDataHandler(this);
                // With no reminders there is nothing to warn about, so the handler is closed and
                // false is returned.
                if (!(oh.getAllReminders().size() > 0)) {
                    oh.close();
                } else {
                    // online is fixed to true, so pressing proceed prestarts the executor threads
                    // and sends the login request with the captured credentials.
                    final boolean online = true;
                    OnClickListener okLis = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            if (online) {
                                GazelleApplication.getInstance()
                                        .getExecutorService()
                                        .prestartAllCoreThreads();
                                setProgressMessage(getResources()
                                        .getString(R.string.txt_authenticating));
                                showProgress();
                                sendRequest(
                                        new GazelleLoginRequestData(
                                                RequestContext.DEFAULT,
                                                100,
                                                username, pass, false),
                                        GazelleLoginActivity.this);
                            } else {
                                deleteDatabase("medical_info_database");
                                deleteDatabase("medical_info_open_database");
                                File database = new File(getDatabasePath("medical_info_database")
                                        .getPath() + ".enc");
                                if (database.exists()) {
                                    database.delete();
                                }
                                clearLocalSessionData();
                                GazelleDatabaseHelper.clearInstance();
                                authenticating = false;
                                showProgress();
                                sendRequest(new RegisterDeviceRequestData(GazelleLoginActivity.this,
                                        RequestContext.DEFAULT,
                                        178, false), GazelleLoginActivity.this);
                            }
                        }
                    };
                    OnClickListener cancelLis = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                        }
                    };
                    String msg;
                    if (savedUserName.equals("env")) return false;
                    msg = getString(R.string.txt_changeuser_warning) + " " + savedUserName + ".";
                    // An empty user name selects the new-user wording. Both messages end with the
                    // saved user name and a period.
                    if (username.equals(""))
                        msg = getString(R.string.txt_newuser_warning) + " " + savedUserName + ".";

                    confirmDialog = new ConfirmDialog(
                            GazelleLoginActivity.this,
                            getString(R.string.app_name),
                            msg,
                            getString(R.string.txt_proceed),
                            getString(R.string.txt_cancel), okLis,
                            cancelLis);
                    confirmDialog.show();
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Encrypts cred with an AES key taken from the SHA-1 digest of secureTokenField's UTF-8 bytes
     * and returns the result in Base64. The login handler passes the user name as cred and the
     * password as the key, so onSessionChecked can later decrypt it with the entered password and
     * compare. Any failure gives an empty string, and cred is encoded with the platform default
     * charset.
     */
    private static String encryptCredential(String cred, String secureTokenField) {
        String encryptedString = "";
        try {
            // generate aes secretKey from the user password
            byte[] keyBytes = secureTokenField.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] secureTokenFieldBytes = md.digest(keyBytes);
            // A SHA-1 digest is 20 bytes; keeping the first 16 gives a 128-bit AES key.
            byte[] trimmedSecureTokenFieldBytes = Arrays.copyOf(secureTokenFieldBytes, 16); // use only first 128 bit
            SecretKeySpec secretKey = new SecretKeySpec(trimmedSecureTokenFieldBytes, "AES");

            // init the aes cipher
            Cipher chiper = Cipher.getInstance("AES");
            // The plain AES transformation uses the provider's default mode and padding.
            // decryptCredential asks for the same string, so the two sides match.
            chiper.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] encryptedBytes = chiper.doFinal(cred.getBytes());
            encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception ignore) {
        }
        return encryptedString;
    }

    /**
     * Reverses encryptCredential with a key built the same way from secureTokenField. It
     * Base64-decodes cred, decrypts it and builds a String with the platform default charset. A
     * wrong key, bad Base64 or bad padding is swallowed and gives an empty string.
     */
    private static String decryptCredential(String cred, String secureTokenField) {
        String decryptedString = "";
        try {
            // generate aes secretKey from the user password
            byte[] keyBytes = secureTokenField.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] secureTokenFieldBytes = md.digest(keyBytes);
            byte[] trimmedSecureTokenFieldBytes = Arrays.copyOf(secureTokenFieldBytes, 16); // use only first 128 bit
            SecretKeySpec secretKey = new SecretKeySpec(trimmedSecureTokenFieldBytes, "AES");

            // init the aes cipher
            Cipher chiper = Cipher.getInstance("AES");
            chiper.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] cipherBytes = Base64.decode(cred, Base64.DEFAULT);
            byte[] decriptedTextBytes = chiper.doFinal(cipherBytes);
            decryptedString = new String(decriptedTextBytes);
        } catch (Exception ignore) {
        }
        return decryptedString;
    }

    /**
     * Returns how many units of 2629728000 ms have passed since a yyyy-MM-dd date read as UTC
     * midnight. A future date gives a negative value and an unparseable date gives 0.0. For
     * example, a date 90 days ago is 7776000000 ms back, which gives about 2.96.
     */
    private static double monthsSinceIceExpiry(String mobileICEExpiryDate) {

        Date iceExpiryDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            iceExpiryDate = simpleDateFormat.parse(mobileICEExpiryDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        double monthsDiff = 0.0;
        if (iceExpiryDate != null) {
            long diffInMillis = (new Date()).getTime() - iceExpiryDate.getTime();
            monthsDiff = (double) diffInMillis / 2629728000L;
        }
        return monthsDiff;
    }

    /**
     * Reads configUserName.txt, which the login handler writes with the plain user name, into
     * savedUserName, joining its lines without separators. A missing or unreadable file leaves
     * savedUserName unchanged.
     */
    private void loadSavedUserName() {
        try {
            InputStream inputStream = openFileInput("configUserName.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder decryptedKey = new StringBuilder();
                String receiveDecryptedKey;
                while ((receiveDecryptedKey = bufferedReader.readLine()) != null) {
                    decryptedKey.append(receiveDecryptedKey);
                }
                bufferedReader.close();
                inputStream.close();
                savedUserName = decryptedKey.toString();
            }
        } catch (Exception ex) {
        }
    }

    private void hideTouchIdIcon() {
        touchIdIcon.setVisibility(View.GONE);
    }

    /**
     * Passes the remembered user name to the forgot-password screen only while remember-me is on;
     * otherwise it passes an empty string.
     */
    private void openForgotPassword() {
        Intent forgotpasswordActivity = new Intent(this, ForgotPasswordActivity.class);
        if (rememberMe == true) {
            forgotpasswordActivity.putExtra("forgot_Pwd_Username", rememberedUsername);
        } else {
            forgotpasswordActivity.putExtra("forgot_Pwd_Username", "");
        }
        startActivityForResult(forgotpasswordActivity, 112);
    }

    /**
     * Asks for the terms text in SPANISH when the stored language is es, otherwise in ENGLISH. The
     * 101 handler opens the terms screen with the reply.
     */
    private void requestTermsAndConditions() {
        setProgressMessage(getResources().getString(R.string.txt_processing));
        String tncLang = languagePrefs.getString("key_language", "").equals("es") ? "SPANISH" : "ENGLISH";
        RequestContext requestContext = RequestContext.DEFAULT;
        GazelleTermsConditionsRequestData termsConditionsRequestData =
                new GazelleTermsConditionsRequestData(requestContext,
                        101, tncLang, false);
        sendRequest(termsConditionsRequestData, GazelleLoginActivity.this);
    }

    /**
     * Requires loginResponse to be set, because the request carries its patient profile id. The
     * user name is the trimmed field text and the preference list is null. The 154 reply finishes
     * the login.
     */
    final void requestLanguagePreference() {
        String loginId = usernameField.getText().toString().trim();
        showProgress();
        PrefLanguageChangeRequestData languageChangeRequestData = new PrefLanguageChangeRequestData(
                RequestContext.DEFAULT,
                154, false);
        RequestIdentification requestIdentification = new RequestIdentification();
        requestIdentification.setProfileId(loginResponse.getPatientId().getPatientProfileId());
        requestIdentification.setUserName(loginId);
        languageChangeRequestData.setRequestIdentification(requestIdentification);
        Preferences preferences = new Preferences();
        preferences.setPreference(null);
        languageChangeRequestData.setPreferences(preferences);
        setProgressMessage(getResources().getString(R.string.txt_processing));
        sendRequest(languageChangeRequestData, GazelleLoginActivity.this);
    }

    @Override
    public final void applyLanguage(String code) {
        super.applyLanguage(code);
        SpannableString content = new SpannableString(getString(R.string.txt_forgot_pwd));
        // Underlines the whole forgot-password label, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        ((RobotoButton) findViewById(R.id.btnForgotPassword)).setText(content);
        RelativeLayout rememberUsernameImgLayout = (RelativeLayout) findViewById(R.id.imgRememberUsernameLayout);
        RelativeLayout.LayoutParams rememberUsernameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        SharedPreferences languagePrefs = getSharedPreferences("language", MODE_APPEND);
        String lang = languagePrefs.getString("key_language", "");

        if (lang.equals("es")) {
            rememberUsernameParams.addRule(RelativeLayout.BELOW, btnForgotPassword.getId());
            rememberUsernameParams.addRule(RelativeLayout.ALIGN_LEFT);
            rememberUsernameParams.setMargins(getResources().getDimensionPixelSize(R.dimen.activities_thirtyfourpixels), 0, 0,
                    0);
        } else {
            rememberUsernameParams.addRule(RelativeLayout.BELOW, R.id.submitBtnLayout);
            rememberUsernameParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rememberUsernameParams.setMargins(0, 0, getResources()
                    .getDimensionPixelSize(R.dimen.activities_thirtyfourpixels), 0);
        }
        rememberUsernameImgLayout.setLayoutParams(rememberUsernameParams);
        ((RobotoTextView) findViewById(R.id.txtRemememberNameDescription)).setText(getString(R.string.txt_remember_username));
        ((RobotoButton) findViewById(R.id.btnLoginSubmit)).setText(getString(R.string.txt_sign_in));
        ((CustomRobotoEditText) findViewById(R.id.edtTxtLoginUsername)).setHint(R.string.txt_username);
        ((CustomRobotoEditText) findViewById(R.id.edtTxtLoginPassword)).setHint(R.string.txt_password);
    }

    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData responseData) {
        if (result.isSuccess()) {
            switch (responseData.getCommunicationCode()) {
                // Login reply. On success it sends the lockout check right away and then stores
                // the user data; the login continues in the 156 handler.
                case 100:
                    final GazelleLoginResponseData loginResponse = (GazelleLoginResponseData) responseData;
                    if (loginResponse != null && loginResponse.getStatus() == StatusLoginResponse.STAT_SUCCESS) {
                        try {
                            String profileID = loginResponse.getPatientId().getPatientProfileId();
                            showProgress();
                            RequestContext requestContext = RequestContext.DEFAULT;
                            CheckLockOutRequestData checkLockOutRequestData =
                                    new CheckLockOutRequestData(requestContext, 156, false);
                            checkLockOutRequestData.setProfileId(profileID);
                            sendRequest(checkLockOutRequestData, GazelleLoginActivity.this);
                            isOffline = false;
                            isRefreshing = true;
                            // A successful online login resets the offline attempt counter that
                            // onSessionChecked uses.
                            rememberPrefs.edit().putInt("offline_try_count", 0).commit();
                            setProgressMessage(null);
                            this.loginResponse = loginResponse;
                            // A different user than the saved one: both local databases and the
                            // cleared preference files are wiped, and the physician name and phone
                            // are blanked.
                            if (savedUserName != null && savedUserName.length() > 0 &&
                                    usernameField.getText().toString() != null &&
                                    !savedUserName.equals(usernameField.getText().toString())) {
                                deleteDatabase("medical_info_database");
                                deleteDatabase("medical_info_open_database");
                                clearLocalSessionData();
                                GazelleDatabaseHelper.clearInstance();
                                SharedPreferences sharedPref = getSharedPreferences("req_result_data", MODE_APPEND);
                                sharedPref.edit().putString("physician_name", "").commit();
                                sharedPref.edit().putString("physician_phone", "").commit();
                            }
                            String loginId = usernameField.getText().toString().trim();
                            // The env shortcut name is replaced by the Touch ID user name before
                            // it is saved.
                            if (loginId.equals("env")) loginId = AppConfig.getInstance().getTouchIdUserName(this);
                            // The encrypted copy uses the user name as the plain text and the
                            // password as the key, matching the decrypt in onSessionChecked. For
                            // Touch ID, both values come from AppConfig and the session.
                            String encryptedUserName = encryptCredential(touchIdLogin ? AppConfig.getInstance().getTouchIdUserName(this) : usernameField.getText().toString().trim(),
                                    touchIdLogin ? GazelleApplication.getInstance().getUserSession().getPassword() : passwordField.getText().toString().trim());
                            GazelleApplication application = GazelleApplication.getInstance();
                            StringBuffer userNameBuffer = new StringBuffer().append(loginId);
                            try {
                                // configUserName.txt holds the user name as plain text for
                                // loadSavedUserName; a write failure is ignored.
                                FileOutputStream outputStream = application.openFileOutput("configUserName.txt", MODE_PRIVATE);
                                OutputStreamWriter writer = new OutputStreamWriter(outputStream);
                                try {
                                    writer.write(userNameBuffer.toString());
                                } finally {
                                    writer.close();
                                }
                            } catch (IOException e) {
                                new StringBuilder("File write failed: ").append(e.toString());
                            }
                            GazelleApplication encryptedApplication = GazelleApplication.getInstance();
                            StringBuffer encryptedBuffer = new StringBuffer().append(encryptedUserName);
                            try {
                                // configEncryptedUserName.txt holds the encrypted copy that the
                                // offline check decrypts with the entered password.
                                FileOutputStream outputStream = encryptedApplication.openFileOutput("configEncryptedUserName.txt",
                                        MODE_PRIVATE);
                                OutputStreamWriter writer = new OutputStreamWriter(outputStream);
                                try {
                                    writer.write(encryptedBuffer.toString());
                                } finally {
                                    writer.close();
                                }
                            } catch (IOException e) {
                                new StringBuilder("File write failed: ").append(e.toString());
                            }
                            // Any exception in this block is swallowed, so a partial failure still
                            // leaves the lockout request in flight.
                            GazelleApplication.getInstance().getUserSession().setPatientProfileID(this.loginResponse.getPatientId().getPatientProfileId());
                            GazelleApplication.getInstance().getUserSession().setLoginID(this.loginResponse.getSecurityProfile().getLoginId());
                        } catch (Exception ignored) {
                        }
                    } else if (loginResponse.getStatus() == StatusLoginResponse.LOGIN_PREACTIVE) {
                        // A preactive account gets the validate-account message. Its OK button
                        // requests the profile by status (180), whose handler opens the inactive
                        // profile screen.
                        hideProgress();
                        String appName = getString(R.string.app_name);
                        String message = getString(R.string.txt_validate_account1);
                        String buttonText = getString(R.string.txt_ok);
                        View.OnClickListener lis = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) {
                                    messageDialog.dismiss();
                                    RequestContext c = RequestContext.DEFAULT;
                                    GetPatientProfilebyStatusRequestData profilebyStatusRequestData = new GetPatientProfilebyStatusRequestData(c, 180,
                                            loginResponse.getPatientId().getPatientProfileId(), false);
                                    sendRequest(profilebyStatusRequestData, GazelleLoginActivity.this);
                                    setProgressMessage(getResources().getString(R.string.txt_processing));
                                    showProgress();
                                }
                            }
                        };
                        messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
                        messageDialog.show();
                    } else {
                        if (loginResponse.getStatus() == StatusLoginResponse.LOGIN_INACTIVE) {
                            hideProgress();
                            String appName = getString(R.string.app_name);
                            String message = getString(R.string.txt_validate_account1);
                            String buttonText = getString(R.string.txt_ok);
                            View.OnClickListener lis = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (messageDialog != null) {
                                        messageDialog.dismiss();
                                        RequestContext c = RequestContext.DEFAULT;
                                        GetPatientProfilebyStatusRequestData getPatientProfilebyStatusRequestData = new GetPatientProfilebyStatusRequestData(c, 180,
                                                loginResponse.getPatientId().getPatientProfileId(), false);
                                        sendRequest(getPatientProfilebyStatusRequestData, GazelleLoginActivity.this);
                                        setProgressMessage(getResources().getString(R.string.txt_processing));
                                        showProgress();
                                    }
                                }
                            };
                            messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
                            messageDialog.show();
                            // Unlike the preactive case, an inactive account also switches off
                            // Touch ID when it was used.
                            resetEnvironmentSelection();
                        } else {
                            // A bad password or unknown user also switches off Touch ID when it
                            // was used. Every remaining status shows its own message and clears
                            // the password.
                            if (loginResponse.getStatus() == StatusLoginResponse.LOGIN_BADPASSWORD ||
                                    loginResponse.getStatus() == StatusLoginResponse.LOGIN_NOTFOUND) {
                                resetEnvironmentSelection();
                            }
                            hideProgress();
                            setProgressMessage(null);
                            String appName = getString(R.string.app_name);
                            String message = getString(loginResponse.getStatus().getMessage());
                            String buttonText = getString(R.string.txt_ok);
                            View.OnClickListener lis = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (messageDialog != null) messageDialog.dismiss();
                                }
                            };
                            messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
                            messageDialog.show();
                            passwordField.setText("");
                        }
                    }
                    break;
                case 154:
                    // Language reply, the last step of a normal login. With a stored login
                    // response it opens home, saves the remember-me choice, keeps the typed
                    // password in the session, saves the config, clears personal data if the
                    // database file exists, and starts sync.
                    hideProgress();
                    if (this.loginResponse != null) {
                        AppConfig.getInstance().setLoginState(this, "");
                        final Intent homeIntent = buildHomeIntent();
                        startActivity(homeIntent);
                        // Saves the user name for onResume, with first_time 1 keeping the checkbox
                        // on and 0 turning it off. An empty or env field saves the Touch ID user
                        // name instead.
                        if (rememberMe) {
                            String loginId = usernameField.getText().toString().trim();
                            if (loginId.equals("env") || loginId.equals("")) {
                                rememberPrefs.edit().putString("key_remember_me", AppConfig.getInstance().getTouchIdUserName(this)).commit();
                            } else {
                                rememberPrefs.edit().putString("key_remember_me", usernameField.getText().toString().trim()).commit();
                            }
                            rememberPrefs.edit().putInt("first_time", 1).commit();
                        } else {
                            rememberPrefs.edit().putString("key_remember_me", null).commit();
                            rememberPrefs.edit().putInt("first_time", 0).commit();
                        }
                        // Only a typed password replaces the session one. For Touch ID the field
                        // is empty, so the session password stays.
                        if (passwordField.getText().length() > 0) {
                            GazelleApplication.getInstance().getUserSession().setPassword(passwordField.getText().toString());
                        }
                        String configFilePath = GazelleApplication.getInstance().getFilesDir().getPath().toString() + "/config.txt.enc";
                        File file = new File(configFilePath);
                        if (!file.exists()) { //If file does not exist, delete it
                            file.delete(); //Delete config file
                        }
                        GazelleApplication.getInstance().saveConfig();
                        File database = new File(getDatabasePath("medical_info_database").getPath());
                        if (database.exists()) {
                            DatabaseResponseBuilder.clearPersonalData(this);
                        }
                        // Queues a sync with -1, clears the inherited request tracking, and only
                        // then starts the manager.
                        final SyncManager syncManager = SyncManager.getInstance(this);
                        syncManager.requestSync(-1, false);
                        activeRequestCodes.clear();
                        hasStaleRequests = false;
                        requestStatusMap.clear();
                        syncManager.start();
                    }
                    //update language
                    PrefLanguageChangeResposeData languageChangeResposeData = (PrefLanguageChangeResposeData) responseData;
                    // The language update runs even without a login response. It defaults to en
                    // and switches to es only when a LANGUAGE entry, matched ignoring case, has
                    // the option SPANISH. The search stops at the first LANGUAGE entry.
                    String lang = "en";
                    if (languageChangeResposeData.getStatus() == StatusPrefLanguageChange.STAT_GENERAL) {
                        Preferences preferences = languageChangeResposeData.getPreferences();
                        if (preferences != null) {
                            LanguagePreference[] preferenceList = preferences.getPreference();
                            if (preferenceList != null) {
                                for (int i = 0; i < preferenceList.length; i++) {
                                    if ("LANGUAGE".equalsIgnoreCase(preferenceList[i].getPreferenceName())) {
                                        PreferenceOption option = preferenceList[i].getPreferenceOption();
                                        if (option != null && "SPANISH".equals(option.getPreferenceOption())) {
                                            lang = "es";
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    languagePrefs.edit().putString("key_language", lang).commit();
                    DateUtils2.setAppLanguage(this, lang);
                    break;
                case 156:
                    // Lockout reply. STAT_FAIL shows the lock message and empties both fields on
                    // OK. Otherwise, if the first version check failed the flow goes straight to
                    // the language request; if not, a second version check runs with
                    // versionCheckSkipped set.
                    CheckLockoutResponseData lockoutResponseData = (CheckLockoutResponseData) responseData;
                    if (lockoutResponseData != null) {
                        if (lockoutResponseData.getStatus() == StatusLockout.STAT_FAIL) {
                            hideProgress();
                            String appName = getString(R.string.app_name);
                            String message = getString(R.string.txt_middleware_lock);
                            String buttonText = getString(R.string.txt_ok);
                            View.OnClickListener lis = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (messageDialog != null) {
                                        messageDialog.dismiss();
                                        usernameField.setText("");
                                        passwordField.setText("");
                                    }
                                }
                            };
                            messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
                            messageDialog.show();
                        } else {
                            if (versionCheckFailed) {
                                requestLanguagePreference();
                            } else {
                                versionCheckSkipped = true;
                                checkActiveVersion();
                            }
                            // The mu flag goes into the shared RegexPatterns.muFlagEnabled. When
                            // it is off, request status 2 is also marked true.
                            if (lockoutResponseData.getMuFlag() != null
                                    && "true".equalsIgnoreCase(lockoutResponseData.getMuFlag())) {
                                RegexPatterns.muFlagEnabled = true;
                            } else {
                                RegexPatterns.muFlagEnabled = false;
                                requestStatusMap.put(2, true);
                            }
                        }
                    }
                    break;
                case 178:
                    // Registration reply. The access and secret keys go into the session, and then
                    // the login replays the submit click, while sign-up and forgot-password move
                    // on to the version check.
                    RegisterDeviceResponseData deviceResponseData = (RegisterDeviceResponseData) responseData;
                    if (deviceResponseData != null && deviceResponseData.getRegisterDeviceResponse() != null) {
                        String accessKeyId = deviceResponseData.getRegisterDeviceResponse().getAccessKeyId();
                        String secretKeyId = deviceResponseData.getRegisterDeviceResponse().getSecretKeyId();
                        GazelleApplication.getInstance().getUserSession().setAccessKey(accessKeyId);
                        GazelleApplication.getInstance().getUserSession().setSecretKey(secretKeyId);
                        // Clearing is_env_changed, together with the new key, makes
                        // needsDeviceRegistration return false on the next pass.
                        getSharedPreferences("environment_selection", MODE_APPEND).edit().putBoolean("is_env_changed", false).commit();
                        if (authenticating) {
                            // performClick re-enters onClick. Because startAuthentication tagged
                            // the button, this takes the Touch ID path of validateAndSubmitLogin,
                            // which clears the tag and calls startAuthentication again, now
                            // without registration.
                            btnLoginSubmit.performClick();
                        } else {
                            checkActiveVersion();
                        }
                    }
                    break;
                case 101:
                    // Terms reply. Success opens the terms screen (110) with the first version
                    // text and frominfo false, then returns. Otherwise the status message, or a
                    // generic one, is shown.
                    hideProgress();
                    setProgressMessage(null);
                    GazelleTermsConditionsResponseData tncResponse = (GazelleTermsConditionsResponseData) responseData;
                    if (tncResponse.getStatus() == StatusGazelleTermsConditions.STAT_SUCCESS) {
                        Intent tncActivityIntent = new Intent(GazelleLoginActivity.this, TermsandConditionsActivity.class);
                        tncActivityIntent.putExtra("tnc", tncResponse.tncService.getVersionText1());
                        tncActivityIntent.putExtra("frominfo", false);
                        startActivityForResult(tncActivityIntent, 110);
                        return;
                    }
                    String appName1 = getString(R.string.app_name);
                    String message1 = getString(R.string.txt_unableto_process);
                    if (tncResponse != null && tncResponse.getStatus() != null) {
                        message1 = getString(tncResponse.getStatus().getMessage());
                    }
                    String buttonText1 = getString(R.string.txt_ok);
                    View.OnClickListener lis1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (messageDialog != null) {
                                messageDialog.dismiss();
                            }
                        }
                    };
                    messageDialog = new MessageDialog(GazelleLoginActivity.this, message1, buttonText1, lis1,
                            0, 1);
                    messageDialog.show();
                    break;
                case 180:
                    // Profile-by-status reply, sent from the validate-account dialog. For success,
                    // inactive or cancelled status it takes the first EMAIL contact, or an empty
                    // string, and opens the inactive profile screen. Other statuses show their
                    // message.
                    hideProgress();
                    setProgressMessage(null);
                    GetPatientProfileByStatusResponseData profileResponseData = (GetPatientProfileByStatusResponseData) responseData;
                    if (profileResponseData.getStatus() == StatusGetPatientProfile.SUCCESS ||
                            profileResponseData.getStatus() == StatusGetPatientProfile.FIELD_INACTIVE_ACCOUNT ||
                            profileResponseData.getStatus() == StatusGetPatientProfile.FIELD_CANCELLED_ACCOUNT) {
                        String email = "";
                        Contact contactEmail[] = profileResponseData.getPatientProfile().getContacts();
                        if (contactEmail != null && contactEmail.length > 0) {
                            for (Contact contact : contactEmail) {
                                if ("EMAIL".equals(contact.getContactType())) {
                                    email = contact.getContactAttrValue();
                                    break;
                                }
                            }
                        }
                        Intent intent = new Intent(GazelleLoginActivity.this, InActiveProfileActivity.class);
                        intent.putExtra("email_address", email);
                        intent.putExtra("patient_profile", profileResponseData.getPatientProfile());
                        intent.putExtra("patient_profile_id", profileResponseData.getPatientId().getPatientProfileId());
                        startActivity(intent);
                    } else {
                        String appName = getString(R.string.app_name);
                        String message = getString(profileResponseData.getStatus().getMessage());
                        String buttonText = getString(R.string.txt_ok);
                        View.OnClickListener lis = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.dismiss();
                            }
                        };
                        messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
                        messageDialog.show();
                    }
                    break;
                case 185:
                    // Version check reply, shared by the login flow and the sign-up or
                    // forgot-password flow.
                    CheckActiveVersionResponseData versionResponse = (CheckActiveVersionResponseData) responseData;
                    // Login flow. On the first pass an outdated app shows the retire dialog and
                    // blocks the login. A non-success status sets versionCheckFailed, and the
                    // login is still sent in that case and when there is no reply object.
                    if (authenticating) {
                        versionCheckFailed = false;
                        boolean enableLogin = true;
                        if (versionResponse != null) {
                            if (versionResponse.getStatus() == StatusCheckActiveVersion.STAT_GOT_ACTIVE_VERSION_SUCCESS) {
                                MobileVersion mobileVersion = versionResponse.getMobileVersion();
                                boolean isAppVersionValid = true;
                                if (!versionCheckSkipped) {
                                    isAppVersionValid = isAppVersionValid(mobileVersion);
                                    if (!isAppVersionValid) showRetireAppDialog();
                                }
                                // Second pass, after a passed lockout check. The version gate is
                                // skipped, and the reply only sets the ICE notice and the feature
                                // switches before handing over to the language request.
                                if (versionCheckSkipped) {
                                    if (iceMessageShown || mobileVersion == null
                                            || mobileVersion.getMobileICEExpiryDate() == null
                                            || mobileVersion.getMobileICEExpiryDate().length() <= 0) {
                                        requestLanguagePreference();
                                    } else {
                                        iceExpiryDate = mobileVersion.getMobileICEExpiryDate();
                                        // The notice is shown when fewer than 6 units have passed
                                        // since the ICE expiry date, which includes future dates
                                        // (for example, 2.96 for 90 days ago). Its OK marks the
                                        // notice shown, persists that and continues. At 6 or more
                                        // the notice is marked shown without a dialog.
                                        double cardValidMonths = monthsSinceIceExpiry(iceExpiryDate);
                                        if (cardValidMonths < 6) {
                                            String appName = getString(R.string.app_name);
                                            String buttonText = getString(R.string.txt_ok);
                                            OnClickListener lis = new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (iceDialog != null) {
                                                        iceDialog.dismiss();
                                                        iceMessageShown = true;
                                                        saveIceShownFlag();
                                                        requestLanguagePreference();
                                                    }
                                                }
                                            };
                                            // The message is a literal HTML string rather than a
                                            // string resource, so it does not follow the es
                                            // setting.
                                            iceDialog = new HtmlDialog(GazelleLoginActivity.this,
                                                    "We have removed our In Case of Emergency (ICE) functionality from our app because most smart phones now have their own ICE capability. <br/><br/> If you would like to continue having emergency information on your Android&#8482; mobile device, you can go to the <a href='https://play.google.com/store'> Google Play&#8482;</a> store and find an In Case of Emergency app that meets your needs.",
                                                    buttonText, lis);
                                            iceDialog.show();
                                        } else {
                                            iceMessageShown = true;
                                            saveIceShownFlag();
                                            requestLanguagePreference();
                                        }
                                    }
                                    // II counts as active when the value is 1, ignoring case. It
                                    // is stored in AppConfig, and clearLocalSessionData writes it
                                    // back again.
                                    iiActive = mobileVersion != null
                                            && mobileVersion.getIsIIActive() != null
                                            && mobileVersion.getIsIIActive().length() > 0
                                            && mobileVersion.getIsIIActive()
                                            .equalsIgnoreCase("1");
                                    AppConfig.getInstance().setIIActive(this, iiActive);

                                    // The II message follows the stored language and is set only
                                    // when both language versions are present; otherwise it is
                                    // empty.
                                    if (mobileVersion != null
                                            && mobileVersion.getIIEspMessage() != null
                                            && mobileVersion.getIIEngMessage() != null) {
                                        if (languagePrefs.getString("key_language", "").equals("es")) {
                                            iiMessage = mobileVersion.getIIEspMessage();
                                        } else {
                                            iiMessage = mobileVersion.getIIEngMessage();
                                        }
                                    } else {
                                        iiMessage = "";
                                    }

                                    iiPilotSwitchOn = mobileVersion != null
                                            && mobileVersion.getIsIIPilotSwitchOn() != null
                                            && mobileVersion.getIsIIPilotSwitchOn().length() > 0
                                            && mobileVersion.getIsIIPilotSwitchOn()
                                            .equalsIgnoreCase("1");
                                    AppConfig.getInstance().setIIPilotSwitchOn(this, iiPilotSwitchOn);

                                    if (mobileVersion != null
                                            && mobileVersion.getMobileIIPilotStates() != null
                                            && mobileVersion.getMobileIIPilotStates().length() > 0) {
                                        iiPilotStates = mobileVersion.getMobileIIPilotStates();

                                    } else {
                                        iiPilotStates = "";
                                    }
                                    AppConfig.getInstance().setIIPilotStates(this, iiPilotStates);
                                    // Purchase history is on for the text true, unlike the other
                                    // switches, which use 1.
                                    bfaPurchaseHistory = mobileVersion != null
                                            && mobileVersion.getBfaPurchaseHistoryStatus() != null
                                            && mobileVersion.getBfaPurchaseHistoryStatus().length() > 0
                                            && mobileVersion.getBfaPurchaseHistoryStatus()
                                            .equalsIgnoreCase("true");
                                    AppConfig.getInstance().setBfaPurchaseHistory(this, bfaPurchaseHistory);

                                    dataStandownEnabled = mobileVersion != null
                                            && mobileVersion.getMobileDataStdnSwitch() != null
                                            && mobileVersion.getMobileDataStdnSwitch().length() > 0
                                            && mobileVersion.getMobileDataStdnSwitch()
                                            .equalsIgnoreCase("1");
                                    AppConfig.getInstance().setDataStandown(this, dataStandownEnabled);
                                    // This break leaves the whole switch, so neither performLogin
                                    // nor the hideProgress below runs; the progress view stays up
                                    // for the language request.
                                    break;
                                }
                                // First pass only: an invalid version stops the login after the
                                // retire dialog.
                                enableLogin = isAppVersionValid;
                            } else {
                                versionCheckFailed = true;
                            }
                        }
                        if (enableLogin) {
                            performLogin();
                        }
                    } else {
                        // Sign-up or forgot-password flow. An outdated app gets the retire dialog
                        // and stops; otherwise the data standown switch is stored. A non-success
                        // status or a missing reply still continues.
                        if (versionResponse != null) {
                            if (versionResponse.getStatus() == StatusCheckActiveVersion.STAT_GOT_ACTIVE_VERSION_SUCCESS) {
                                MobileVersion mobileVersion = versionResponse.getMobileVersion();
                                if (!isAppVersionValid(mobileVersion)) {
                                    showRetireAppDialog();
                                    hideProgress();
                                    break;
                                }
                                dataStandownEnabled = mobileVersion != null
                                        && mobileVersion.getMobileDataStdnSwitch() != null
                                        && mobileVersion.getMobileDataStdnSwitch().length() > 0
                                        && mobileVersion.getMobileDataStdnSwitch()
                                        .equalsIgnoreCase("1");
                                AppConfig.getInstance().setDataStandown(this, dataStandownEnabled);
                            }
                        }
                        // Forgot-password takes priority and its pending flag is reset here;
                        // sign-up moves on to the terms request.
                        if (forgotPasswordPending) {
                            forgotPasswordPending = false;
                            openForgotPassword();
                        } else {
                            requestTermsAndConditions();
                        }
                    }
                    hideProgress();
                    break;
            }
        }
    }

    /**
     * Validates through the Touch ID path, then sets touchIdLogin so that performLogin and the
     * reply handlers use the Touch ID credentials.
     */
    public final void submitTouchIdLogin() {
        validateAndSubmitLogin(true);
        touchIdLogin = true;
    }

    @Override
    public final void handleErrorResponse(ServiceResult result, BaseResponseData responseData) {
        if (responseData != null) {
            if (responseData.getCommunicationCode() == 178) {
                // During login the request goes out directly, skipping both the version check and
                // the user-change dialog of performLogin, with whatever keys the session holds.
                if (authenticating) {
                    String loginId, password;
                    if (touchIdLogin) {
                        loginId = AppConfig.getInstance().getTouchIdUserName(GazelleLoginActivity.this);
                        password = GazelleApplication.getInstance().getUserSession().getPassword();
                    } else {
                        loginId = usernameField.getText().toString().trim();
                        password = passwordField.getText().toString().trim();
                    }
                    setProgressMessage(getResources().getString(R.string.txt_authenticating));
                    showProgress();
                    RequestContext c = RequestContext.DEFAULT;
                    sendRequest(new GazelleLoginRequestData(c, 100, loginId, password, false),
                            GazelleLoginActivity.this);
                } else {
                    hideProgress();
                    String appName = getString(R.string.app_name);
                    String errorMessage = getString(R.string.txt_network_not_available);
                    String buttonText = getString(R.string.txt_ok);
                    View.OnClickListener lis = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (messageDialog != null) messageDialog.dismiss();
                        }
                    };
                    messageDialog = new MessageDialog(GazelleLoginActivity.this, errorMessage, buttonText, lis, 0, 1);
                    messageDialog.show();
                }
            } else if (responseData.getCommunicationCode() == 185) {
                // The flow goes on after a failed version check, so the later lockout handler
                // skips the second check.
                hideProgress();
                versionCheckFailed = true;
                if (authenticating) {
                    performLogin();
                } else {
                    if (forgotPasswordPending) {
                        openForgotPassword();
                    } else {
                        requestTermsAndConditions();
                    }
                }
            } else {
                hideProgress();
                super.handleErrorResponse(result, responseData);
            }
        }
    }

    /**
     * Opens home without a server login, once onSessionChecked has matched the stored encrypted
     * user name and the user has accepted the offline warning. It resets the offline counter,
     * marks request statuses 1 and 2 true, sets the inherited offline flags, puts the entered
     * password in the session and restores the stored base URL or its default.
     */
    protected final void openHomeOffline() {
        rememberPrefs.edit().putInt("offline_try_count", 0).commit();
        requestStatusMap.put(2, true);
        requestStatusMap.put(1, true);
        isOffline = true;
        isRefreshing = true;
        GazelleApplication.getInstance().registerApiRequests();
        // profileID here holds the trimmed password field text.
        String profileID = passwordField.getText().toString().trim();
        GazelleApplication.getInstance().getUserSession().setPassword(profileID);
        String envUrl = getSharedPreferences("environment_selection", MODE_APPEND)
                .getString("selected_env_key", "https://health-portal.example/");
        GazelleApplication.getInstance().getAppProperties().setBaseUrl(envUrl);
        hideProgress();
        startActivity(buildHomeIntent());
    }


    /**
     * Buttons for the offline warning in onSessionChecked: proceed opens home offline, and cancel
     * only closes the dialog and resets the progress text.
     */
    private View.OnClickListener offlineOkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmDialog != null) confirmDialog.dismiss();
            openHomeOffline();
        }
    };
    private View.OnClickListener offlineCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmDialog != null) confirmDialog.dismiss();
            setProgressMessage(getString(R.string.txt_processing));
        }
    };

    @Override
    protected final void onSessionChecked(boolean authenticated) {
        progressDelayHandler.removeCallbacks(loginTimeoutRunnable);
        final String loginId = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        hideProgress();
        SharedPreferences mePrefs = getSharedPreferences("remember_me", MODE_APPEND);
        // Five or more counted failures block further offline tries. The count returns to 0 after
        // a successful online login, after openHomeOffline, or when clearLocalSessionData clears
        // remember_me.
        if (mePrefs.getInt("offline_try_count", 0) >= 5) {
            String appName = getString(R.string.app_name);
            String errorMessage = getString(R.string.txt_network_not_available);
            String buttonText = getString(R.string.txt_ok);
            View.OnClickListener lis = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) messageDialog.dismiss();
                }
            };
            messageDialog = new MessageDialog(GazelleLoginActivity.this, errorMessage, buttonText, lis, 0, 1);
            messageDialog.show();
            passwordField.setText("");
        } else {
            try {

                InputStream inputStream = openFileInput("configEncryptedUserName.txt");
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuilder decryptedKey = new StringBuilder();
                    String receiveDecryptedKey;
                    // Lines are joined without separators before the Base64 decode.
                    while ((receiveDecryptedKey = bufferedReader.readLine()) != null) {
                        decryptedKey.append(receiveDecryptedKey);
                    }
                    bufferedReader.close();
                    inputStream.close();

                    String keyPassword = passwordField.getText().toString().trim();

                    // decrypt the stored user name with the entered password
                    String decStr = decryptCredential(decryptedKey.toString(), keyPassword);

                    // decryptCredential returns an empty string on any failure, so a wrong
                    // password normally ends in the mismatch branch.
                    if (decStr.equals(loginId)) {
                        if (authenticated) {
                            GazelleApplication.getInstance().getUserSession().setLoginID(loginId);
                            GazelleApplication.getInstance().getUserSession().setPassword(password);
                            startActivity(new Intent(this, UnderConstructionActivity.class));
                        } else {
                            String appName = getString(R.string.app_name);
                            String message = getString(R.string.txt_offline_warning);
                            String buttonText1 = getString(R.string.txt_ok);
                            String buttonText2 = getString(R.string.txt_cancel);
                            confirmDialog = new ConfirmDialog(
                                    GazelleLoginActivity.this,
                                    appName,
                                    message,
                                    buttonText1,
                                    buttonText2,
                                    offlineOkListener,
                                    offlineCancelListener);
                            confirmDialog.show();
                        }
                    } else {
                        int tryOfflineCount = mePrefs.getInt("offline_try_count", 0) + 1;
                        mePrefs.edit().putInt("offline_try_count", tryOfflineCount).commit();
                        hideProgress();
                        String appName = getString(R.string.app_name);
                        String errorMessage = getString(R.string.txt_login_credentials_invalid);
                        String buttonText = getString(R.string.txt_ok);
                        View.OnClickListener lis = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (messageDialog != null) messageDialog.dismiss();
                            }
                        };
                        messageDialog = new MessageDialog(GazelleLoginActivity.this, errorMessage, buttonText, lis, 0, 1);
                        messageDialog.show();
                        passwordField.setText("");
                    }
                }
            } catch (FileNotFoundException e) {
                // No stored encrypted name, which is the case until a successful online login has
                // written one. If authenticated is true, UnderConstructionActivity opens anyway;
                // otherwise the network dialog is shown.
                if (authenticated) {
                    startActivity(new Intent(this, UnderConstructionActivity.class));
                } else {
                    showNetworkErrorDialog();
                }
            } catch (Exception e) {
                showNetworkErrorDialog();
            }
        }
    }

    @Override
    protected final void onSessionExpired() {
        String appName = getString(R.string.app_name);
        String message = getString(R.string.txt_unableto_process);
        String buttonText = getString(R.string.txt_ok);
        View.OnClickListener lis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageDialog != null) messageDialog.dismiss();
            }
        };
        messageDialog = new MessageDialog(GazelleLoginActivity.this, message, buttonText, lis, 0, 1);
        messageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 112 is forgot password, 110 is terms and 113 is environment selection, which
        // clears the password. 1001 is the Touch ID enable screen.
        if (requestCode == 112 || requestCode == 110) {
            //do nothing
        } else if (requestCode == 113) {
            passwordField.setText("");
        } else if (requestCode == 1001) {
            // A shouldLogin extra of false declines the login and sets skipLogin and
            // touchIdEnablePending, so the next sign-in opens the enable screen again. Otherwise
            // RESULT_OK switches to Touch ID credentials, any other result sets skipLogin, and
            // authentication starts with the password kept in the session.
            if (data != null
                    && data.getExtras() != null
                    && !(Boolean) data.getExtras().get("shouldLogin")) {
                skipLogin = true;
                touchIdEnablePending = true;
            } else {
                if (resultCode == RESULT_OK) {
                    touchIdLogin = true;
                } else {
                    skipLogin = true;
                }
                startAuthentication();
            }
        }
    }

    @Override
    public void onClick(View clickedView) {
        // Submit takes the Touch ID path only when the button carries the touchId tag set by
        // startAuthentication. Sign-up registers the device every time, even with a valid key, and
        // with authenticating false, so the 178 and 185 replies lead on to the terms request.
        switch (clickedView.getId()) {
            case R.id.btnLoginSubmit:
                if (btnLoginSubmit.getTag() != null
                        && btnLoginSubmit.getTag().equals("touchId")) {
                    validateAndSubmitLogin(true);
                } else {
                    validateAndSubmitLogin(false);
                }
                break;
            case R.id.btnSignUp:
                clearFieldErrors();
                authenticating = false;
                forgotPasswordPending = false;
                showProgress();
                sendRequest(new RegisterDeviceRequestData(this, RequestContext.DEFAULT,
                                178, false)
                        , GazelleLoginActivity.this);
                break;
            case R.id.imgbuttoninfo:
                clearFieldErrors();
                startActivity(new Intent(GazelleLoginActivity.this, GazelleInformationActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOffline = false;
        offlineRequested = false;
        idleTimer = null;
        setContentView(R.layout.activity_login);
        rememberPrefs = getSharedPreferences("remember_me", MODE_APPEND);
        emergencyInfoPrefs = getSharedPreferences("EmergencyInfo", MODE_APPEND);
        rememberEditor = rememberPrefs.edit();
        if (emergencyInfoPrefs != null) {
            // EmergencyInfo is set to 1 the first time it is absent, which reads as -1.
            if (emergencyInfoPrefs.getInt("EmergencyInfo", -1) == -1) {
                emergencyInfoPrefs.edit().putInt("EmergencyInfo", 1).commit();
            }
        }
        languagePrefs = getSharedPreferences("language", MODE_APPEND);
        environmentPrefs = getSharedPreferences("environment_selection", MODE_APPEND);
        iceMessageShown = environmentPrefs.getBoolean("IsICEMessageShown", false);
        rememberUsernameButton = (ImageButton) findViewById(R.id.imgRememberUsername);
        usernameField = (CustomRobotoEditText) findViewById(R.id.edtTxtLoginUsername);
        passwordField = (CustomRobotoEditText) findViewById(R.id.edtTxtLoginPassword);
        btnLoginSubmit = (RobotoButton) findViewById(R.id.btnLoginSubmit);
        btnSignUp = (RobotoButton) findViewById(R.id.btnSignUp);
        btnForgotPassword = (RobotoButton) findViewById(R.id.btnForgotPassword);
        infoButton = (ImageButton) findViewById(R.id.imgbuttoninfo);
        btnForgotPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password uses the same registration and version check as login, but with
                // authenticating false. The pending flag tells the 185 handlers to open the
                // forgot-password screen.
                forgotPasswordPending = true;
                authenticating = false;
                if (needsDeviceRegistration()) {
                    setProgressMessage(getResources().getString(R.string.txt_authenticating));
                    showProgress();
                    sendRequest(new RegisterDeviceRequestData(GazelleLoginActivity.this,
                                    RequestContext.DEFAULT,
                                    178, false)
                            , GazelleLoginActivity.this);
                } else {
                    checkActiveVersion();
                }
            }
        });
        loadSavedUserName();
        touchIdIcon = (ImageView) findViewById(R.id.touchIdIcon);
        // TouchIdClickListener receives both this screen and its context. onResume hides the icon
        // again at its end.
        touchIdIcon.setOnClickListener(new TouchIdClickListener(this, GazelleLoginActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded so that savedUserName reflects the last write of configUserName.txt.
        loadSavedUserName();
        String envUrl = getSharedPreferences("environment_selection", MODE_APPEND)
                .getString("selected_env_key", "https://health-portal.example/");
        if (envUrl != null && envUrl.length() > 0) {
            GazelleApplication.getInstance().getAppProperties().setBaseUrl(envUrl);
        }
        GazelleApplication.getInstance().signupInfoCache = null;
        getSharedPreferences("sharedPrefqnSelected", MODE_APPEND).edit()
                .putInt("qn1", -1)
                .putInt("qn2", -1).commit();
        // After the environment picker the rest is skipped and the fields and flags keep their
        // values; the 113 result has already cleared the password.
        if (returningFromEnvSelection) {
            returningFromEnvSelection = false;
            return;
        }
        // Keeps the session password only for Touch ID, which logs in with it.
        if (!touchIdLogin) GazelleApplication.getInstance().getUserSession().setPassword("");
        isOffline = false;
        int notifyCount[] = getNotificationCounts();
        for (int i = 0; i < notifyCount.length; i++) {
            notifyCount[i] = 0;
        }
        setNotificationCounts(notifyCount);
        // Enlarges the info button's touch area by 50 px on each side through the parent's
        // TouchDelegate, so a 48 by 48 button gets a 148 by 148 area. Posting waits until layout
        // so that getHitRect returns real bounds.
        infoButton.post(new Runnable() { /*Increase info button tap area */
            @Override
            public void run() {
                Rect delegateArea = new Rect();
                ImageButton delegate = infoButton;
                delegate.getHitRect(delegateArea);
                delegateArea.top -= 50;
                delegateArea.bottom += 50;
                delegateArea.left -= 50;
                delegateArea.right += 50;
                TouchDelegate expandedArea = new TouchDelegate(delegateArea, delegate);
                // give the delegate to an ancestor of the view we're delegating the area to
                if (View.class.isInstance(delegate.getParent())) {
                    ((View) delegate.getParent()).setTouchDelegate(expandedArea);
                }
            }
        });
        rememberUsernameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rememberMe = !rememberMe;
                if (rememberMe) {
                    rememberUsernameButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_active);
                } else {
                    rememberUsernameButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_inactive);
                }
            }
        });
        btnSignUp.setText(Html.fromHtml(getString(R.string.txt_new_user_sign_up)));
        languagePrefs = getSharedPreferences("language", MODE_APPEND);
        String lang = languagePrefs.getString("key_language", "");
        if (lang.equals("es")) {
            btnSignUp.setTextSize(18f);
        }
        btnLoginSubmit.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        // keepPassword preserves the typed password for this one resume and is then reset.
        if (!keepPassword) {
            passwordField.setText("");
        } else {
            keepPassword = false;
        }
        if (rememberPrefs != null) {
            // A first_time of -1 (never saved) or 1 turns remember-me on and refills the user
            // name, while 0 turns it off and empties the field. After Touch ID or a skipped login,
            // the saved name is first replaced by the Touch ID user name.
            if (rememberPrefs.getInt("first_time", -1) == -1 ||
                    rememberPrefs.getInt("first_time", -1) == 1) {
                rememberUsernameButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_active);
                rememberMe = true;
                if (rememberPrefs.getString("key_remember_me", null) != null) {
                    if (touchIdLogin || skipLogin) {
                        rememberPrefs.edit().putString("key_remember_me", AppConfig.getInstance().getTouchIdUserName(this)).commit();
                    }
                    usernameField.setText(rememberPrefs.getString("key_remember_me", null));
                    rememberedUsername = rememberPrefs.getString("key_remember_me", null);
                    usernameField.setText(rememberPrefs.getString("key_remember_me", null));
                    rememberedUsername = rememberPrefs.getString("key_remember_me", null);
                }
            } else if (rememberPrefs.getInt("first_time", -1) == 0) {
                rememberMe = false;
                usernameField.setText("");
                rememberedUsername = "";
                rememberUsernameButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_inactive);
            }
        }
        // Without a network, sign-up is disabled and a connectivity receiver turns it on or off as
        // the network changes.
        if (!DateUtils2.isNetworkAvailable(this)) {
            btnSignUp.setEnabled(false);
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!DateUtils2.isNetworkAvailable(GazelleLoginActivity.this)) {
                        btnSignUp.setEnabled(false);
                    } else {
                        btnSignUp.setEnabled(true);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            btnSignUp.setEnabled(true);
        }
        // A non-null listener list is replaced with an empty one.
        if (GazelleApplication.getInstance().getListeners() != null) {
            GazelleApplication.getInstance().setListeners(new ArrayList());
        }
        lang = getSharedPreferences("language", MODE_APPEND).getString("key_language", "");
        // Any stored language other than es falls back to en.
        applyLanguage(lang.equals("es") ? "es" : "en");
        DateUtils2.applyFont(btnLoginSubmit);
        DateUtils2.applyFont(btnForgotPassword);
        DateUtils2.applyFont(btnSignUp);
        DateUtils2.applyFont(usernameField);
        DateUtils2.applyFont(passwordField);
        hideTouchIdIcon();
    }
}
