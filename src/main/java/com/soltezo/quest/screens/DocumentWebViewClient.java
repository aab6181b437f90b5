package com.soltezo.quest.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a downloaded health-record document inside the screen's web view and closes the progress
 * dialog once it is shown.
 */
class DocumentWebViewClient extends WebViewClient {

    private final HealthRecordViewDownloadedDocActivity activity;

    DocumentWebViewClient(HealthRecordViewDownloadedDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
    }
}
