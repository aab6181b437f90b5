/*
 * Shows the registration details held in the shared UserAccount instance and sends the
 * create-account request when the user confirms. onCreate fills the read-only views from
 * UserAccount and wires up the confirm button. onClick shows progress and sends request 110, with
 * a language taken from preferences. The service answer comes back through handleResponse or
 * handleErrorResponse, which switch on the communication code given to the request. A successful
 * 110 sends follow-up request 112 for the registration e-mail and opens a dialog whose button
 * returns the user name to the caller with RESULT_OK. Every dialog the screen opens is stored in
 * the same dialog field.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.models.UserAccount;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleCreateAccountRequestData;
import com.soltezo.quest.requests.GazelleNewRegistrationEmailRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleCreateAccountResponseData;
import com.soltezo.quest.responses.GazelleNewRegistrationEmailResponseData;
import com.soltezo.quest.responses.status.StatusCreateAccountResponse;
import com.soltezo.quest.responses.status.StatusResponseEmailConfirmation;
import com.talrovio.R;

/**
 * This class is used to show the user a confirmation of the registered
 * account details and perform the service call to create the account. On
 * success the created user name is returned to the calling screen.
 */
public class CreateAccountConfirmationActivity extends GazelleActivity
        implements OnClickListener {

    /** The simple name. */
    private static final String simpleName = CreateAccountConfirmationActivity.class
            .getSimpleName();

    /** The confirm button. */
    RobotoButton confirmButton;

    /** The RobotoTextView showing the first and last name. */
    private RobotoTextView nameView;

    /** The RobotoTextView showing the date of birth. */
    private RobotoTextView dobView;

    /** The RobotoTextView showing the gender. */
    private RobotoTextView genderView;

    /** The RobotoTextView showing the address. */
    private RobotoTextView addressView;

    /** The RobotoTextView showing the phone number. */
    private RobotoTextView phoneView;

    /** The RobotoTextView showing the e-mail address. */
    private RobotoTextView emailView;

    /** The dialog. */
    MessageDialog dialog = null;

    /*
     * (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity# handleResponse(com.soltezo
     * .quest.net.ServiceResult, com.soltezo.quest.responses.BaseResponseData)
     */
    @Override
    public final void handleResponse(ServiceResult result,
            BaseResponseData data) {
        // Progress is hidden in both branches, so the spinner shown by onClick is cleared on any
        // completed call, whether or not it succeeded.
        if (result.isSuccess()) {
            hideProgress();
            // The communication code equals the number passed when the request was built: 110 for
            // account creation and 112 for the registration e-mail. That lets each branch cast
            // data to the matching response type.
            switch (data.getCommunicationCode()) {
                case 110:
                    final GazelleCreateAccountResponseData responseData = (GazelleCreateAccountResponseData) data;
                    // A successful call can still carry a failed status. Only STAT_SUCCESS leads
                    // to the e-mail request and the success dialog; any other status shows its own
                    // message instead.
                    if (responseData.getStatus() == StatusCreateAccountResponse.STAT_SUCCESS) {
                        // Request the registration e-mail for the new account
                        RequestContext requestContext = RequestContext.DEFAULT;
                        // The profile id returned in this create-account response is the value
                        // that keys the e-mail request.
                        String patientId = responseData.patientId
                                .getPatientProfileId().toString();

                        GazelleNewRegistrationEmailRequestData emailData = new GazelleNewRegistrationEmailRequestData(
                                requestContext, 112, patientId, "NR", false);
                        // The e-mail request is sent without showing progress and before the
                        // dialog opens, so its 112 answer may arrive while the dialog is visible;
                        // that answer does not affect closing this screen.
                        sendRequest(emailData, this);

                        String title = getString(R.string.txt_success);
                        String message = getString(R.string.txt_account_created);
                        String rightBut = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener reads the dialog field when clicked, not when
                                // created, so it dismisses whichever dialog was last assigned to
                                // the field.
                                if (dialog != null) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    // The caller receives the user name under the key
                                    // created_username, read from the same shared UserAccount
                                    // instance that was used to build the request.
                                    intent.putExtra(
                                            "created_username",
                                            UserAccount.getUserInstance(
                                                    CreateAccountConfirmationActivity.this)
                                                    .getUserName());
                                    setResult(RESULT_OK, intent);
                                    // The screen closes only from this button, so it stays open
                                    // until the user acknowledges the success dialog.
                                    finish();
                                }
                            }
                        };

                        dialog = new MessageDialog(this, message, rightBut,
                                listener, 0L, 3);

                        dialog.show();
                    } else {
                        // Show Error Message!
                        String title = getString(R.string.app_name);
                        // The status value supplies a string resource id, so the error text comes
                        // from the app's resources rather than from the response body.
                        String message = getString(responseData.getStatus()
                                .getMessage());
                        String rightBut = getString(R.string.txt_ok);
                        OnClickListener listener = new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        // Unlike the success dialog, this one only dismisses itself and leaves the
                        // user on the confirmation screen, where confirm can be pressed again.
                        dialog = new MessageDialog(this, message, rightBut,
                                listener, 0L, 1);
                        dialog.show();
                    }
                    break;
                // Email Confirmation
                case 112:
                    // The e-mail answer does not change what the user sees, whatever its status.
                    final GazelleNewRegistrationEmailResponseData emailResData = (GazelleNewRegistrationEmailResponseData) data;
                    if (emailResData.getStatus() == StatusResponseEmailConfirmation.STAT_SUCCESS) {
                        StringBuilder infoMsg = new StringBuilder(
                                "GazelleNewRegistrationEmailResponseData : ");
                        infoMsg.append(emailResData.getResponseHeader()
                                .getResponseMsg());
                    }
                    break;

                default:
                    break;
            }

        } else {
            hideProgress();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity#
     * handleErrorResponse(com.soltezo .quest.net.ServiceResult,
     * com.soltezo.quest.responses.BaseResponseData)
     */
    @Override
    public final void handleErrorResponse(ServiceResult result,
            BaseResponseData data) {
        // Progress is hidden for every code, but a dialog is shown only for the account request;
        // an error on the e-mail request produces no message.
        hideProgress();
        switch (data.getCommunicationCode()) {
            case 110:
                // Show Service Error Message
                String title = getString(R.string.app_name);
                // On this path the text comes from the ServiceResult itself, not from a status
                // resource.
                String message = result.getErrorMessage();

                String rightBut = getString(R.string.txt_ok);
                OnClickListener listener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                };
                dialog = new MessageDialog(this, message, rightBut, listener,
                        0L, 1);
                dialog.show();

                break;

            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener, and the e-mail field's done action
        // reaches it through performClick; any other id falls through with no action.
        switch (view.getId()) {
        // Loaded when the user clicks the confirm_signup button.
        // On click performs a call to the service to create an account.
            case R.id.createaccount_confirm_signup:
                // Progress is shown before sending so that it stays up until one of the response
                // handlers hides it.
                setProgressMessage(getResources().getString(
                        R.string.txt_processing));
                showProgress();
                // The request is built from the shared UserAccount instance, the same data the
                // screen displays.
                GazelleCreateAccountRequestData requestData = new GazelleCreateAccountRequestData(
                        RequestContext.DEFAULT, 110,
                        UserAccount.getUserInstance(this), false);

                SharedPreferences prefs = getSharedPreferences("language",
                        MODE_APPEND);
                // A missing key defaults to en. Only exactly es selects SPANISH, so for example
                // es_MX or en both send ENGLISH.
                String locale = prefs.getString("key_language", "en");
                if (locale.equals("es")) {
                    requestData.setLanguage("SPANISH");
                } else {
                    requestData.setLanguage("ENGLISH");
                }

                sendRequest(requestData, this);
                break;
        }

    }

    /*
     * (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, otherwise every lookup below returns null.
        setContentView(R.layout.activity_create_account_confirmation);
        setHeader(R.string.txt_confirmation, true, false, null);

        confirmButton = (RobotoButton) findViewById(R.id.createaccount_confirm_signup);
        nameView = (RobotoTextView) findViewById(R.id.conf_name);
        dobView = (RobotoTextView) findViewById(R.id.conf_dob);
        genderView = (RobotoTextView) findViewById(R.id.conf_gender);
        addressView = (RobotoTextView) findViewById(R.id.conf_address);
        phoneView = (RobotoTextView) findViewById(R.id.conf_phone);
        emailView = (RobotoTextView) findViewById(R.id.conf_email);

        // The screen only reads the shared UserAccount; nothing here changes its values.
        UserAccount userCredentials = UserAccount.getUserInstance(this);
        nameView.setText(userCredentials.getFirstName() + " "
                + userCredentials.getLastName());
        dobView.setText(userCredentials.getDob());
        StringBuffer buff = new StringBuffer();

        buff.append(userCredentials.getAddressLine1());
        if (userCredentials.getAddressLine2() != null
                && userCredentials.getAddressLine2().length() > 0) {
            buff.append(", " + userCredentials.getAddressLine2());
        }
        buff.append("," + System.getProperty("line.separator"))
                .append(userCredentials.getCity() + ", ")
                .append(userCredentials.getState() + " ")
                .append(userCredentials.getZipCode());

        addressView.setText(buff.toString());

        String male = getString(R.string.txt_male);
        String genderStr = "";
        // Concatenating with an empty string turns a null or character gender into text. Only M or
        // m shows male; any other value, including null, shows female.
        if (("" + userCredentials.getGender()).toUpperCase().equals("M")) {
            genderStr = getString(R.string.txt_male);
        } else {
            genderStr = getString(R.string.txt_female);
        }

        genderView.setText(genderStr);
        phoneView.setText(userCredentials.getPhoneNumber());
        emailView.setText(userCredentials.getEmailAddress());
        confirmButton.setOnClickListener(this);

        // Pressing done on the keyboard while in the e-mail field takes the same path as tapping
        // confirm.
        emailView.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirmButton.performClick();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });
    }

}
