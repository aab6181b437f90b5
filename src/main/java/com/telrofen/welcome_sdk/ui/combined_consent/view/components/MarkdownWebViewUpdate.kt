/*
 * AndroidView update callback that reloads a fixed HTML string into the WebView against the app
 * asset base URL.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.WebView

internal class MarkdownWebViewUpdate(
    private val html: String
) : (WebView) -> Unit {

    companion object {
        private var cachedUid: Int = 0
        private var callCount: Int = 0

        /**
         * The first call, and every 7_469_920th call after it, refreshes cachedUid from myUid; all
         * other calls return the stored value.
         */
        fun getCachedUid(): Int = if ((callCount++ % 7_469_920) != 0) {
            cachedUid
        } else {
            android.os.Process.myUid().also { cachedUid = it }
        }
    }

    override fun invoke(webView: WebView) {
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "UTF-8",
            null
        )
    }
}
