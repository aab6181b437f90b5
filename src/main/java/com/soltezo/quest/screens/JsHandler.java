/*
 * Passes messages between a WebView page and its hosting activity. javaFnCall pushes a message
 * into the page by loading a javascript: URL that calls the page's diplayJavaMsg function.
 * jsFnCall and pageEndDetected are marked @JavascriptInterface for page script and switch to the
 * UI thread to show a dialog or swap the accept buttons. The activity, web view and both buttons
 * are passed in at construction and used by every call.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.soltezo.quest.custom.RobotoButton;
import com.talrovio.R;

public class JsHandler {
    Activity activity;
    WebView webView;
    String TAG = "JsHandler";
    RobotoButton btnAccept, btnAcceptDisabled;

    public JsHandler(Activity activity, WebView webView, RobotoButton btnAccept, RobotoButton btnAcceptDisabled) {
        this.activity = activity;
        this.webView = webView;
        this.btnAccept = btnAccept;
        this.btnAcceptDisabled = btnAcceptDisabled;
    }

    public void javaFnCall(String msg) {
        // Escape the message so it stays inside the single-quoted JavaScript string
        String escaped = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // A null msg becomes the text null through concatenation; for example, it's becomes it\'s
        // inside the quotes. Nothing is loaded once the activity is finishing.
        final String url = "javascript:diplayJavaMsg('" + escaped + "')";
        if (!this.activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        }
    }

    @JavascriptInterface
    public void jsFnCall(final String msg) {
        // @JavascriptInterface methods are called on a WebView thread, not the main thread, so
        // dialog and view work is posted with runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog(msg);
            }
        });
    }

    @JavascriptInterface
    public void pageEndDetected() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reaching the end of the page hides the disabled accept button and shows the
                // enabled one.
                btnAcceptDisabled.setVisibility(View.GONE);
                btnAccept.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showDialog(String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(activity.getString(R.string.app_name));
        alertDialog.setMessage(msg);
        // Both buttons only dismiss the dialog; no choice is sent back to the page.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.txt_ok),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.txt_cancel),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
