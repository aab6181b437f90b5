/*
 * Collects the details needed to connect the user's profile to a physician, in one of two forms: a
 * last name, date of birth and 16-character PIN, or a single access code. Two toggle buttons swap
 * which form is visible, and the header's submit button validates the visible form and sends a
 * request through sendRequest with this activity as listener. Every reply arrives in
 * handleResponse, which switches on the communication code (111 for the profile, 147 for the PIN,
 * 148 for the access code) and shows a MessageDialog kept in the shared dialog field. At start-up
 * the sync status decides whether the patient profile is fetched now, after a sync callback, or
 * not at all because the screen is offline. The fetched profile pre-fills the date-of-birth and
 * last-name fields.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.FocusChangeListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.requests.AccessCodeRequest;
import com.soltezo.quest.requests.AccessCodeRequestData;
import com.soltezo.quest.requests.ConnectPhysicianPinRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.PinPatient;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.ConnectPhysicianPinResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.status.StatusConnectPhysicianPin;
import com.soltezo.quest.responses.status.StatusConnecttoPhysicianAccessCode;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

/**
 * Acts as its own ResponseListener for both network replies and sync status, and as a plain focus
 * listener for the access code box and the PIN field.
 */
public class ConnecttoPhysicianActivity extends GazelleActivity implements View.OnFocusChangeListener,
        ResponseListener {

    /**
     * Filled from the patient profile's last name in the 111 reply. It is also checked first on
     * every submit, whichever form is selected.
     */
    LabelWithEditTextView physicianLastNameView;

    LabelWithEditTextView pinView;
    /**
     * Holds the most recently shown dialog. Every button handler reads this field rather than a
     * local variable, so each handler dismisses whichever dialog was created last.
     */
    MessageDialog dialog;
    /**
     * Read once from the launching intent in onCreate. Together with minorType and accessCodeFlag,
     * it decides whether pinAccessLayout stays visible.
     */
    private String dtpType;
    private boolean minorType;
    private boolean accessCodeFlag;
    private LinearLayout pinAccessLayout;
    RobotoEditText accessCodeEdit;
    TextView accessoryText;
    LinearLayout accessLayout;

    private LinearLayout connectLayout;
    Button accessCodeButton;
    Button pinButton;
    RelativeLayout pinLayout;
    RelativeLayout accessCodeLayout;
    LabelWithEditTextView dobView;
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    private static final String TAG = ConnecttoPhysicianActivity.class.getSimpleName();

    /**
     * These three arrays line up by index and are passed together to FieldValidator.validate.
     * Index 0 is the last name with range {1, 60}, index 1 is the date of birth and index 2 is the
     * PIN.
     */
    int[] pinFieldIds = {R.id.edtPhysician, R.id.connecttophysician_pin_edtdob, R.id.edtPin};
    int[][] pinRanges = {{1, 60}, {-1, -1}, {-1, -1}};
    int[] pinErrorMessages = {R.string.txt_enter_valid_last_name, R.string.txt_enter_valid_date,
            R.string.txt_pin_or_access_required};

    /**
     * Same parallel-array layout as the PIN set, with only the access code field. These IDs are
     * also used to clear errors when the form is switched.
     */
    int[] accessCodeFieldIds = {R.id.edtAccessCode};
    int[][] accessCodeRanges = {{-1, -1}};
    int[] accessCodeErrorMessages = {R.string.txt_pin_or_access_required};
    /**
     * Created on the thread that builds the activity. Posts made from the sync callback therefore
     * run on that thread.
     */
    private Handler uiHandler = new Handler();

    /**
     * Code 111 is the communication code that handleResponse matches to fill the form from the
     * profile. The profile ID comes from the current user session.
     */
    final void requestPatientProfile() {

        sendRequest(new GetPatientProfileRequestData(RequestContext.DEFAULT, 111,
                GazelleApplication.getInstance().getUserSession().getPatientProfileID(), true), this);

    }

    /**
     * Only status 1007 is handled. The listener is removed before acting, so a later status change
     * cannot trigger a second profile request or a second offline toast.
     */
    @Override
    public final void onSyncStatusChanged(int parseMode, boolean success) {
        if (parseMode == 1007) {
            SyncManager.getInstance(this).removeListener(this);
            if (success) {
                hideProgress();
                // The profile request is posted through uiHandler with a 100 ms delay rather than
                // sent from inside the sync callback.
                uiHandler.postDelayed(new Runnable() {
                    public final void run() {

                        requestPatientProfile();
                    }
                }, 100);
            } else {
                hideProgress();

                // The toast and offline state change go through uiHandler, so they run on the
                // thread that built the activity.
                uiHandler.post(new Runnable() {
                    public final void run() {
                        Toast.makeText(ConnecttoPhysicianActivity.this, "Offline mode", Toast.LENGTH_LONG).show();
                        updateOfflineState(true);
                    }
                });
            }
        }
    }

    /**
     * Nothing happens unless result.isSuccess() is true. Progress is hidden only in that branch,
     * and the response is then dispatched by the communication code given to the original request.
     */
    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData response) {
        if (result.isSuccess()) {
            hideProgress();
            // Each case casts the response to the type that matches the request sent with that
            // code. For example, code 147 comes from the PIN submit and is cast to
            // ConnectPhysicianPinResponseData.
            switch (response.getCommunicationCode()) {
                case 111:
                    GetPatientProfileResponseData getPatientProfileResponseData = (GetPatientProfileResponseData) response;
                    if (getPatientProfileResponseData != null) {
                        if (getPatientProfileResponseData.getPatientProfile() != null) {
                            PatientProfile patientProfile = getPatientProfileResponseData
                                    .getPatientProfile();
                            // Both fields are filled only when the date of birth is present. A
                            // profile without one leaves the last name blank too.
                            if (patientProfile != null && patientProfile.getDob() != null) {

                                // Converts the Date through its toString form and
                                // DateUtils2.formatDate, so the text matches what
                                // DateUtils2.parseDate reads back in the date picker callback.
                                String dob = DateUtils2.formatDate(patientProfile.getDob().toString());
                                dobView.setText(dob);
                                physicianLastNameView.setText(patientProfile.getLastName());
                            }

                        }
                    }
                    break;
                // PIN reply. A success status leads to a dialog that opens LabResultListActivity
                // and finishes this screen. An error status is sorted further by the server's
                // message text, and any other status or a null response gets a generic retry
                // dialog.
                case 147:
                    ConnectPhysicianPinResponseData connectPhysicianPinResponse = (ConnectPhysicianPinResponseData) response;
                    if (connectPhysicianPinResponse != null
                            && connectPhysicianPinResponse.getStatus() == StatusConnectPhysicianPin.STAT_SUCCESS) {
                        getString(R.string.app_name);
                        String message = getString(R.string.txt_pin_success);
                        String button = getString(R.string.txt_goto_labresults);

                        dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                new View.OnClickListener() {

                                    // Dismisses the dialog, then starts the lab results list and
                                    // finishes this activity, so the Back button does not return
                                    // to this form.
                                    public void onClick(View v) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(ConnecttoPhysicianActivity.this,
                                                    LabResultListActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }

                                    }
                                }, 0L, 3);
                        dialog.show();
                    } else if (connectPhysicianPinResponse != null
                            && connectPhysicianPinResponse.getStatus() == StatusConnectPhysicianPin.STAT_ERROR) {
                        // Messages are lowercased before the substring checks, so matching ignores
                        // case. The "already exists" case is checked first and sends the user to
                        // lab results just like a success.
                        if (connectPhysicianPinResponse.getResponseHeader() != null &&
                                connectPhysicianPinResponse.getResponseHeader().getResponseMessage() != null &&
                                connectPhysicianPinResponse.getResponseHeader()
                                        .getResponseMessage().toLowerCase()
                                        .contains("already exists for vendor")) {
                            getString(R.string.app_name);
                            String message = getString(R.string.txt_already_connected);
                            String button = getString(R.string.txt_goto_labresults);

                            dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message,
                                    button, new View.OnClickListener() {

                                public void onClick(View v) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(ConnecttoPhysicianActivity.this,
                                                LabResultListActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }

                                }
                            }, 0L, 3);
                            dialog.show();
                        } else if ((connectPhysicianPinResponse.getResponseHeader() != null) &&
                                (connectPhysicianPinResponse.getResponseHeader().getResponseMessage() != null) &&
                                connectPhysicianPinResponse.getResponseHeader()
                                        .getResponseMessage().toLowerCase()
                                        .contains("link request for this pin not found")) {

                            // The server reports that no link request exists for this PIN. This
                            // branch shows the invalid-PIN message with a single OK button and
                            // leaves the form as entered.
                            getString(R.string.app_name);
                            String message = getString(R.string.txt_pin_invalid);
                            String button = getString(R.string.txt_ok);

                            dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                    new View.OnClickListener() {

                                        public void onClick(View v) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }, 0L, 1);
                            dialog.show();

                        } else {
                            // This branch handles an error status whose header or message is null,
                            // or whose message matches neither known phrase.
                            getString(R.string.app_name);
                            String message = getString(R.string.txt_info_error);
                            String button = getString(R.string.txt_please_try_again);

                            dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                    new View.OnClickListener() {

                                        public void onClick(View v) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }, 0L, 1);
                            dialog.show();
                        }
                    } else {
                        // This branch covers a null response and any status other than
                        // STAT_SUCCESS or STAT_ERROR.
                        getString(R.string.app_name);
                        String message = getString(R.string.txt_info_error);
                        String button = getString(R.string.txt_please_try_again);

                        dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                new View.OnClickListener() {

                                    public void onClick(View v) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, 0L, 1);
                        dialog.show();
                    }
                    break;
                // Access code reply. Only STAT_SUCCESS counts as accepted. Any other status,
                // including a null response, shows the mismatch message.
                case 148:
                    ConnectPhysicianAccessCodeResponseData ConnectPhysicianPinResponseData = (ConnectPhysicianAccessCodeResponseData) response;
                    if (ConnectPhysicianPinResponseData != null
                            && ConnectPhysicianPinResponseData.getStatus() == StatusConnecttoPhysicianAccessCode.STAT_SUCCESS) {
                        getString(R.string.app_name);
                        String message = getString(R.string.txt_code_accepted);
                        String button = getString(R.string.txt_ok);

                        dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                new View.OnClickListener() {

                                    public void onClick(View v) {
                                        if (dialog != null) {
                                            // Sets a static flag on RegexPatterns before
                                            // finishing. The flag outlives this activity and stays
                                            // set after the screen closes.
                                            RegexPatterns.accessCodeAccepted = true;
                                            dialog.dismiss();
                                            ConnecttoPhysicianActivity.this.finish();
                                        }

                                    }
                                }, 0L, 3);
                        dialog.show();
                    } else {
                        getString(R.string.app_name);
                        String message = getString(R.string.txt_mismatch_access_code);
                        String button = getString(R.string.txt_please_try_again);

                        dialog = new MessageDialog(ConnecttoPhysicianActivity.this, message, button,
                                new View.OnClickListener() {

                                    public void onClick(View v) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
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

    /**
     * The order of steps matters. Views are looked up before the listeners that use them, the PIN
     * form is made active with performClick, and only then does the sync check possibly start the
     * profile request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecttophysician);
        setHeader(R.string.txt_connect_physician, true, true, getString(R.string.txt_submit));
        accessoryText = (TextView) findViewById(R.id.connect_physician_accessoryTxtView);
        accessLayout = (LinearLayout) findViewById(R.id.connect_physician_accessLayout);
        connectLayout = (LinearLayout) findViewById(R.id.linconnect_physician_layout);
        // getStringExtra returns null when the caller did not set "dtp_type". The boolean extras
        // default to false.
        dtpType = getIntent().getStringExtra("dtp_type");
        minorType = getIntent().getBooleanExtra("minor_type", false);
        accessCodeFlag = getIntent().getBooleanExtra("access_code_flag", false);

        accessCodeEdit = (RobotoEditText) findViewById(R.id.edtAccessCode);
        pinAccessLayout = (LinearLayout) findViewById(R.id.pin_access_layout);
        dobView = (LabelWithEditTextView) findViewById(R.id.connecttophysician_pin_edtdob);
        physicianLastNameView = (LabelWithEditTextView) findViewById(R.id.edtPhysician);
        // Removes the shown error as the user edits the last name, so an error from a failed
        // submit does not stay after a correction.
        physicianLastNameView.addTextWatcher(new ClearErrorWatcher(physicianLastNameView));
        pinView = (LabelWithEditTextView) findViewById(R.id.edtPin);
        // Numeric input only affects the keyboard. Dashes are still stripped before the length
        // check on submit.
        pinView.setNumericInputType();
        dobView.setClickable(true);
        // Tapping the date-of-birth field opens a date picker that starts from the field's current
        // text. It does not open the keyboard.
        dobView.setCallback(new LabelClickListener() {

            @Override
            public void onLabelClick(LabelWithEditTextView labelEditText) {
                switch (labelEditText.getViewId()) {
                    case R.id.connecttophysician_pin_edtdob:

                        DatePickerHelper.show(ConnecttoPhysicianActivity.this, dobView, dobView.getEditableText()
                                        .toString(),
                                new ActivityCallback() {
                                    @Override
                                    public void onDateSelected(View view, String value) {
                                        // The chosen value is parsed back to a Date. A date after
                                        // the current moment, such as tomorrow, puts the
                                        // invalid-date error on the field.
                                        Date date = DateUtils2.parseDate(value);
                                        if (date.after(new Date())) {
                                            dobView.setError(
                                                    getString(R.string.txt_enter_valid_date),
                                                    ConnecttoPhysicianActivity.this);

                                        }

                                    }
                                });

                        break;
                }
            }
        });
        // On focus, the view's tag is read as the decimal ID of a string resource, and that string
        // is shown in the accessory bar. Losing focus hides the bar.
        physicianLastNameView.setFocusChangeListener(new FocusChangeListener() {
            @Override
            public void onFocusChanged(LabelWithEditTextView labelEditText, boolean hasFocus) {
                if (hasFocus) {
                    // A tag that does not parse as an integer is ignored. The bar is still shown
                    // with whatever text it already held.
                    try {
                        accessoryText.setText(getString(Integer
                                .parseInt(labelEditText.getTag().toString())));
                    } catch (NumberFormatException exception) {
                        // no error logging here
                    }
                    accessLayout.setVisibility(View.VISIBLE);
                } else {
                    accessLayout.setVisibility(View.GONE);
                }
            }
        });
        // Same accessory-bar behaviour as the last-name field. The PIN field also gets this
        // activity as a plain focus listener further down.
        pinView.setFocusChangeListener(new FocusChangeListener() {
            @Override
            public void onFocusChanged(LabelWithEditTextView labelEditText, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        accessoryText.setText(getString(Integer
                                .parseInt(labelEditText.getTag().toString())));
                    } catch (NumberFormatException exception) {
                        // no error logging here
                    }
                    accessLayout.setVisibility(View.VISIBLE);
                } else {
                    accessLayout.setVisibility(View.GONE);
                }
            }
        });
        pinButton = (Button) findViewById(R.id.btnPin);
        accessCodeButton = (Button) findViewById(R.id.btnAccessCode);
        // Sets the starting state to the PIN form: the PIN button is selected with the active
        // colour, and the access code button uses the inactive image.
        pinButton.setSelected(true);
        accessCodeButton.setSelected(false);

        pinButton.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
        accessCodeButton.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);

        pinLayout = (RelativeLayout) findViewById(R.id.rlPin);
        accessCodeLayout = (RelativeLayout) findViewById(R.id.rlAccessCode);
        pinLayout.setVisibility(View.VISIBLE);
        accessCodeLayout.setVisibility(View.GONE);
        // Errors are cleared only when switching from the other form. Tapping an already-selected
        // button just reapplies the styling. The cleanup checks LabelWithEditTextView first,
        // because it needs the two-argument setError.
        pinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DateUtils2.hideKeyboard(ConnecttoPhysicianActivity.this);
                if (!pinButton.isSelected()) {
                    if (pinFieldIds != null)
                        for (int k = 0; k < pinFieldIds.length; k++) {
                            if (findViewById(pinFieldIds[k]) instanceof LabelWithEditTextView)
                                ((LabelWithEditTextView) findViewById(pinFieldIds[k])).setError(null,
                                        ConnecttoPhysicianActivity.this);
                            else if (findViewById(pinFieldIds[k]) instanceof EditText)
                                ((EditText) findViewById(pinFieldIds[k])).setError(null);
                        }
                    if (accessCodeFieldIds != null)
                        for (int l = 0; l < accessCodeFieldIds.length; l++) {
                            if (findViewById(accessCodeFieldIds[l]) instanceof LabelWithEditTextView)
                                ((LabelWithEditTextView) findViewById(accessCodeFieldIds[l])).setError(null,
                                        ConnecttoPhysicianActivity.this);
                            else if (findViewById(accessCodeFieldIds[l]) instanceof EditText)
                                ((EditText) findViewById(accessCodeFieldIds[l])).setError(null);
                        }
                }

                // Styles and layouts are set unconditionally, so this handler also serves as the
                // way to initialise the PIN form's look.
                pinButton.setSelected(true);
                pinButton.setTextColor(Color.WHITE);
                accessCodeButton.setSelected(false);
                accessCodeButton.setTextColor(Color.BLACK);

                pinButton.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
                accessCodeButton.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);

                pinLayout.setVisibility(View.VISIBLE);
                accessCodeLayout.setVisibility(View.GONE);
            }
        });

        // Mirror of the PIN handler. It clears errors from both forms only when switching over,
        // then selects the access code button and shows its layout.
        accessCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DateUtils2.hideKeyboard(ConnecttoPhysicianActivity.this);
                if (!accessCodeButton.isSelected()) {
                    if (pinFieldIds != null)
                        for (int k = 0; k < pinFieldIds.length; k++) {
                            if (findViewById(pinFieldIds[k]) instanceof LabelWithEditTextView)
                                ((LabelWithEditTextView) findViewById(pinFieldIds[k])).setError(null,
                                        ConnecttoPhysicianActivity.this);
                            else if (findViewById(pinFieldIds[k]) instanceof EditText)
                                ((EditText) findViewById(pinFieldIds[k])).setError(null);
                        }
                    if (accessCodeFieldIds != null)
                        for (int l = 0; l < accessCodeFieldIds.length; l++) {
                            if (findViewById(accessCodeFieldIds[l]) instanceof LabelWithEditTextView)
                                ((LabelWithEditTextView) findViewById(accessCodeFieldIds[l])).setError(null,
                                        ConnecttoPhysicianActivity.this);
                            else if (findViewById(accessCodeFieldIds[l]) instanceof EditText)
                                ((EditText) findViewById(accessCodeFieldIds[l])).setError(null);
                        }
                }

                // The deselected button gets black text and the inactive image, and the selected
                // one gets white text and the normal colour. That matches the PIN handler's
                // styling with the roles swapped.
                pinButton.setSelected(false);
                pinButton.setTextColor(Color.BLACK);
                accessCodeButton.setSelected(true);
                accessCodeButton.setTextColor(Color.WHITE);

                accessCodeButton.setBackgroundColor(getResources().getColor(R.color.languageselection_normal));
                pinButton.setBackgroundResource(R.drawable.image_imgaccess_connecttophysician_inactive);

                accessCodeLayout.setVisibility(View.VISIBLE);
                pinLayout.setVisibility(View.GONE);
            }
        });

        // Submit runs three stages in order: the last-name pattern check, then FieldValidator on
        // the fields of the selected form, then a form-specific check before the request is sent.
        setPositiveButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // by using Regex pattern for last name
                View[] fieldView = new View[]{physicianLastNameView};

                Matcher[] lastNameMatcher = new Matcher[1];

                // The pattern is searched with find(), and a hit counts as invalid. The last name
                // is checked even when the access code form is the one being submitted.
                lastNameMatcher[0] = RegexPatterns.lastNamePattern.matcher(physicianLastNameView
                        .getEditableText().toString());

                int[] lastErrorMessage = new int[]{R.string.txt_enter_valid_last_name};

                // Runs exactly once, for index 0. On a hit, the field takes focus and shows the
                // error, and submit stops before anything is sent.
                for (int i = 0; i <= 0; i++) {
                    if (lastNameMatcher[i].find()) {
                        fieldView[i].requestFocus();
                        ((LabelWithEditTextView) fieldView[0]).setError(
                                getResources().getString(lastErrorMessage[i]),
                                ConnecttoPhysicianActivity.this);
                        return;
                    }
                }

                // The selected state of pinButton is the only signal for which form is active.
                if (pinButton.isSelected()) {

                    // A null return from validate is treated as passing. Any other return stops
                    // the submit here.
                    if (FieldValidator.validate(ConnecttoPhysicianActivity.this, pinFieldIds, pinErrorMessages, pinRanges) == null) {

                        String pin = pinView.getEditableText().toString();
                        // Dashes are removed before counting, so "1234-5678-9012-3456" becomes 16
                        // digits and passes, while 15 digits fail with the invalid-PIN error.
                        pin = pin.replaceAll("-", "");
                        if (pin.length() != 16) {
                            pinView.requestFocus();
                            pinView.setError(getString(R.string.txt_pin_invalid),
                                    ConnecttoPhysicianActivity.this);
                        } else {

                            // Code 147 routes the reply to the PIN case in handleResponse. The
                            // dashless PIN, the date of birth as typed, and the profile ID as
                            // token all go into the request.
                            ConnectPhysicianPinRequestData request = new ConnectPhysicianPinRequestData(
                                    RequestContext.DEFAULT, 147, false);
                            PinPatient pinPatient = new PinPatient();
                            pinPatient.setDob(dobView.getEditableText().toString());
                            pinPatient.setLastName(physicianLastNameView.getEditableText().toString());
                            pinPatient.setPin(pin);
                            pinPatient.setToken(GazelleApplication.getInstance().getUserSession()
                                    .getPatientProfileID());

                            request.setPinPatient(pinPatient);
                            sendRequest(request, ConnecttoPhysicianActivity.this);
                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            // Progress is shown after the request has been handed to sendRequest.
                            // It is hidden again in handleResponse on a successful result.
                            showProgress();
                        }
                    }
                } else {
                    // The access code path runs only when the PIN button is not selected.
                    if (FieldValidator.validate(ConnecttoPhysicianActivity.this, accessCodeFieldIds, accessCodeErrorMessages, accessCodeRanges) == null) {

                        // Surrounding spaces are trimmed before comparing. Only the fixed literal
                        // in all-lowercase or all-uppercase passes, so mixed case fails.
                        String accessCode = accessCodeEdit.getText().toString().trim();
                        if ("mylabs".equals(accessCode) || "mylabs".toUpperCase()
                                .equals(accessCode)) {

                            /**
                             * Setting Access Request Data
                             */
                            AccessCodeRequestData request = new AccessCodeRequestData(RequestContext.DEFAULT,
                                    148, false);
                            // Code 148 routes the reply to the access-code case in handleResponse.
                            // Apart from the code, the login ID and the profile ID, every field
                            // gets a fixed value such as null, "0" or 0.
                            AccessCodeRequest accessRequest = new AccessCodeRequest();
                            accessRequest.setAccessCode(accessCode);
                            accessRequest.setDataSourceName("Mobile");
                            accessRequest.setUserName(GazelleApplication.getInstance().getUserSession()
                                    .getLoginID());
                            accessRequest.setPatientId(null);
                            accessRequest.setToDate(null);
                            accessRequest.setFromDate(null);
                            accessRequest.setRange("0");
                            accessRequest.setStatesRefId(null);
                            accessRequest.setTestsId(0);
                            accessRequest.setSummaryId(null);
                            accessRequest.setProfileId(GazelleApplication.getInstance().getUserSession()
                                    .getPatientProfileID());
                            request.setAccessCodeRequest(accessRequest);

                            sendRequest(request, ConnecttoPhysicianActivity.this);
                            setProgressMessage(getResources().getString(R.string.txt_processing));
                            showProgress();
                        } else {
                            // A code that does not match the literal is rejected here without any
                            // request. The error uses the plain EditText setError.
                            accessCodeEdit.requestFocus();
                            accessCodeEdit.setError(getString(R.string.txt_mismatch_access_code));
                        }
                    }
                }
            }
        });
        // The PIN button is already selected at this point, so the click skips error clearing and
        // only applies the selected text colours, which were not set earlier.
        pinButton.performClick();
        pinButton.setSelected(true);
        // The PIN/access layout stays visible only when minorType is true, accessCodeFlag is false
        // and dtpType equals "nondtp". For example, minorType false hides it whatever the other
        // values are.
        if (!(minorType && !accessCodeFlag && dtpType.equals("nondtp")))
            pinAccessLayout.setVisibility(View.GONE);

        // The activity's onFocusChange reads these views' tags as text, not as resource IDs as the
        // last-name listener does.
        accessCodeEdit.setOnFocusChangeListener(this);
        pinView.setOnFocusChangeListener(this);
        // PhysicianTextWatcher receives the activity itself rather than the field.
        pinView.addTextChangedWatcher(new PhysicianTextWatcher(this));

        // Sync status 1007 decides the start-up path. 0 loads the profile now, 2 shows offline
        // mode, and 1 waits for onSyncStatusChanged with progress shown. Any other value does none of
        // these.
        if (SyncManager.getInstance(this).getStatus(1007) == 0) {
            requestPatientProfile();
        } else if (SyncManager.getInstance(this).getStatus(1007) == 2) {
            Toast.makeText(ConnecttoPhysicianActivity.this, "Offline mode", Toast.LENGTH_LONG).show();
            updateOfflineState(true);
        } else if (SyncManager.getInstance(this).getStatus(1007) == 1) {
            SyncManager.getInstance(this).addListener(this);
            showProgress();
        }
    }

    /**
     * Shows the accessory bar with the focused view's tag as text. A view without a tag, or any
     * loss of focus, hides the bar.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v.getTag() != null) {
                accessLayout.setVisibility(View.VISIBLE);
                // The cast requires the tag to be a CharSequence. Any other tag type throws here
                // instead of being ignored.
                CharSequence str = (CharSequence) v.getTag();
                accessoryText.setText(str);
            } else
                accessLayout.setVisibility(View.GONE);
        } else {
            accessLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // attachOverlay links the connect layout and the accessory bar each time the screen
        // resumes, and onStop undoes this with removeLayoutObserver.
        attachOverlay(connectLayout, accessLayout);
    }

    @Override
    public void onStop() {
        removeLayoutObserver();
        super.onStop();
    }

    /**
     * Removes the sync listener in case the activity is destroyed while still waiting at status 1,
     * so the callback cannot reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        SyncManager.getInstance(this).removeListener(this);
        super.onDestroy();
    }
}
