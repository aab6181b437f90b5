/*
 * Shows a patient authorization text in a web view and keeps the real authorize button hidden
 * until the user scrolls to the end. Tapping it sends a status-change request, and handleResponse
 * reacts to the reply. onCreate loads the HTML and attaches RevealAuthorizeOnScrollEnd, which
 * swaps the disabled button for the enabled one. On success the screen either finishes at once or,
 * when started with the alert-flow extra, shows a dialog whose OK listener sets the result and
 * finishes. The dialog field is shared between handleResponse and the two dialog listeners.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.ScrollEndListener;
import com.soltezo.quest.custom.ScrollObservableWebView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.ChangeHIPPARequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ChangeHIPPAResponseData;
import com.soltezo.quest.responses.status.StatusChangeHIPPA;
import com.talrovio.R;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PatientAuthorizationActivity extends GazelleActivity
        implements View.OnClickListener {
    private static final String TAG = PatientAuthorizationActivity.class.getSimpleName();
    RobotoButton authorizeButton;
    RobotoButton authorizeDisabledButton;
    MessageDialog dialog;
    /**
     * Built at field initialisation with a reference to this activity, but only attached to the
     * web view at the end of onCreate.
     */
    ScrollEndListener scrollListener = new RevealAuthorizeOnScrollEnd(this);
    ScrollObservableWebView webView;
    private RobotoButton cancelButton;
    /**
     * Starts empty, is replaced in onCreate by a string resource, and is then prefixed with a
     * stylesheet link before loading.
     */
    private String descriptionHtml = "";
    /**
     * Read from the "hipaa_alert_flow" intent extra, defaulting to false. It chooses between
     * finishing silently and showing a confirmation dialog on success.
     */
    private boolean hipaaAlertFlow;

    @Override
    public final void handleResponse(ServiceResult paramServiceResult, BaseResponseData
            paramBaseResponseData) {
        // Only successful service results reach the switch, so hideProgress is called only on this
        // branch.
        if (paramServiceResult.isSuccess()) {
            hideProgress();
            // Only communication code 116 is acted on, the same code the request in onClick is
            // built with; any other code does nothing.
            switch (paramBaseResponseData.getCommunicationCode()) {
                case 116:
                    // The cast assumes a response carrying code 116 is always a
                    // ChangeHIPPAResponseData.
                    if (((ChangeHIPPAResponseData) paramBaseResponseData).getStatus() == StatusChangeHIPPA.STAT_GENERAL) {
                        // Outside the alert flow the same "hipaa_status" extra is returned
                        // straight away, but HomeActivity.hipaaAccepted is not set on this path.
                        if (!hipaaAlertFlow) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("hipaa_status", "HIPAAv2 Accepted");
                            setResult(RESULT_OK, resultIntent);
                            finish();
                            break;
                        }
                        getString(R.string.app_name);
                        String message = getString(R.string.txt_hippa_succeess);
                        String okLabel = getString(R.string.txt_ok);
                        // Stored in the field so AcceptedDialogOkListener can dismiss it later.
                        this.dialog = new MessageDialog(this, message, okLabel, new AcceptedDialogOkListener(this), 0L, 3);
                        this.dialog.show();
                        break;
                    }
                    // A status other than STAT_GENERAL or STAT_ERROR leaves the screen open with
                    // no dialog.
                    if (((ChangeHIPPAResponseData) paramBaseResponseData).getStatus() == StatusChangeHIPPA.STAT_ERROR) {
                        getString(R.string.app_name);
                        // The message text comes from the resource id carried by the returned
                        // status.
                        String message = getString(((ChangeHIPPAResponseData) paramBaseResponseData).getStatus().getMessage());
                        String okLabel = getString(R.string.txt_ok);
                        this.dialog = new MessageDialog(this, message, okLabel, new ErrorDialogOkListener(this), 0L, 1);
                        this.dialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View paramView) {
        // Unknown ids return without finishing. The cancel case has no body, so it leaves the
        // switch and reaches finish().
        switch (paramView.getId()) {
            default:
                return;
            case R.id.patientauthorization_btnAuthorize:
                showProgress();
                // The request uses code 116, which handleResponse matches when the reply comes
                // back through this activity, passed as the second argument.
                ChangeHIPPARequestData localChangeHIPPARequestData = new ChangeHIPPARequestData(RequestContext.DEFAULT, 116, false);
                localChangeHIPPARequestData.setHippaStatus("HIPAAv2 Accepted");
                sendRequest(localChangeHIPPARequestData, this);
                return;
            case R.id.patientauthorization_btnCancel:
        }
        finish();
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_patientauthorization);
        setHeader(R.string.txt_patient_authorization, true, false, null);
        this.hipaaAlertFlow = getIntent().getBooleanExtra("hipaa_alert_flow", false);
        this.webView = ((ScrollObservableWebView) findViewById(R.id.patientauthorization_Descriptionweb));
        this.authorizeButton = ((RobotoButton) findViewById(R.id.patientauthorization_btnAuthorize));
        this.cancelButton = ((RobotoButton) findViewById(R.id.patientauthorization_btnCancel));
        this.authorizeDisabledButton = ((RobotoButton) findViewById(R.id.patientauthorization_btnAuthorizeDisabled));
        this.authorizeButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.descriptionHtml = getString(R.string.txt_patient_authorization_content);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheMaxSize(8192L);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        // Any link followed inside the content is passed to AuthorizationWebViewClient, which
        // opens it outside the web view.
        this.webView.setWebViewClient(new AuthorizationWebViewClient(this));
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.requestFocus(View.FOCUS_DOWN);
        // The link is relative, so its meaning depends on the base URL given in the next call.
        this.descriptionHtml = ("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" + this.descriptionHtml);
        this.webView.loadDataWithBaseURL("file:///android_asset/css/", this.descriptionHtml, "text/html", "UTF-8", null);
        addBlockedView(R.id.patientauthorization_btnAuthorize);
        // Attached last, after the content load has been started.
        this.webView.setScrollListener(this.scrollListener);
    }

    /**
     * Turns the web view's scroll-end signal into a one-way swap of buttons. Once the enabled
     * button is shown, nothing in this code hides it again.
     */
    static final class RevealAuthorizeOnScrollEnd implements ScrollEndListener {
        final PatientAuthorizationActivity activity;

        RevealAuthorizeOnScrollEnd(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
            activity = paramPatientAuthorizationActivity;
        }

        @Override
        public final void onScrollEnd(boolean paramBoolean) {
            // Only a true value triggers the swap, and a false value leaves both buttons as they
            // are. Calling it again has no further effect.
            if (paramBoolean) {
                activity.authorizeDisabledButton.setVisibility(View.GONE);
                activity.authorizeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards the page start, page finish and SSL callbacks to the base class, and replaces
     * in-view navigation with an external intent.
     */
    static final class AuthorizationWebViewClient extends WebViewClient {
        final PatientAuthorizationActivity activity;

        AuthorizationWebViewClient(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
            super();
            activity = paramPatientAuthorizationActivity;
        }

        @Override
        public final void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);
        }

        @Override
        public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(paramWebView, paramString, paramBitmap);
        }

        @Override
        public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
            super.onReceivedSslError(paramWebView, paramSslErrorHandler, paramSslError);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            // Every URL becomes an ACTION_VIEW intent. If no installed app can handle it,
            // startActivity throws ActivityNotFoundException.
            Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(paramString));
            activity.startActivity(localIntent);
            // Returning true stops the web view from loading the URL itself, so the authorization
            // page stays displayed.
            return true;
        }
    }

    /**
     * OK handler for the success dialog used in the alert flow. It is the only place shown that
     * sets HomeActivity.hipaaAccepted.
     */
    static final class AcceptedDialogOkListener implements View.OnClickListener {
        final PatientAuthorizationActivity activity;

        AcceptedDialogOkListener(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
            activity = paramPatientAuthorizationActivity;
        }

        @Override
        public final void onClick(View paramView) {
            // The dialog field is assigned only in handleResponse, so a null value means no dialog
            // was ever created and the tap is ignored.
            if (activity.dialog == null)
                return;
            activity.dialog.dismiss();
            Intent localIntent = new Intent();
            localIntent.putExtra("hipaa_status", "HIPAAv2 Accepted");
            activity.setResult(RESULT_OK, localIntent);
            // A static flag on HomeActivity, so it outlives this activity instance once it is
            // finished.
            HomeActivity.hipaaAccepted = true;
            activity.finish();
        }
    }

    /**
     * OK handler for the error dialog. It closes the screen reporting cancellation, so the caller
     * gets no "hipaa_status" extra.
     */
    static final class ErrorDialogOkListener implements View.OnClickListener {
        final PatientAuthorizationActivity activity;

        ErrorDialogOkListener(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
            activity = paramPatientAuthorizationActivity;
        }

        @Override
        public final void onClick(View paramView) {
            if (activity.dialog == null)
                return;
            activity.dialog.dismiss();
            // Null data means the caller receives RESULT_CANCELED with no intent extras.
            activity.setResult(RESULT_CANCELED, null);
            activity.finish();
        }
    }
}
