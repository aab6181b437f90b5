package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that opens HTTPS links outside the WebView
 */
internal class MarkdownLinkClient(
    private val hostContext: Context
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request becomes the string "null". That fails the HTTPS check, so the WebView
        // handles it.
        return request?.url.toString().let { uri ->
            // Check if the URL starts with HTTPS
            if (uri.startsWith("https://")) {
                // Create an intent to open the link in a browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                hostContext.startActivity(intent)
                // Returning true stops the WebView from loading the link itself.
                true
            } else {
                // For other URLs (non-HTTPS), let the default behavior occur.
                false
            }
        }
    }
}
