package com.soltezo.quest.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for the authorization page. Page start, finish and SSL callbacks just defer to
 * the default behaviour.
 */
final class PatientAuthorizationActivity$2 extends WebViewClient {
    final PatientAuthorizationActivity activity;

    PatientAuthorizationActivity$2(PatientAuthorizationActivity paramPatientAuthorizationActivity) {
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
        // Every link the page tries to open goes to an external ACTION_VIEW intent. Returning true
        // keeps the web view on the authorization text.
        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
        activity.startActivity(localIntent);
        return true;
    }
}
