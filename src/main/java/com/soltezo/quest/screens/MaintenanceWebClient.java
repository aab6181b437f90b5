package com.soltezo.quest.screens;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the maintenance page inside the web view; when the page can't be loaded the screen shows its
 * placeholder instead.
 */
class MaintenanceWebClient extends WebViewClient {

    private final UnderConstructionActivity activity;

    MaintenanceWebClient(UnderConstructionActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.maintenanceWebView.setVisibility(View.GONE);
        activity.placeholderText.setVisibility(View.VISIBLE);
        activity.placeholderImage.setVisibility(View.VISIBLE);
    }
}
