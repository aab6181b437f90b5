package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.JavascriptInterface

/**
 * A bridge class to allow JavaScript in the WebView to communicate with the native Android code.
 * This class is specifically used to notify when the content of the WebView has finished loading.
 */
internal class ContentLoadedBridge(private val contentCallback: (Boolean) -> Unit) {
    /**
     * This method is called from the JavaScript code of the WebView to communicate that the loading
     * of the WebView content has finished.
     * It triggers the callback to update the loading state, passing `true`.
     */
    @JavascriptInterface
    fun onContentLoaded() {
        // JavaScript calls this through the bridge, not on the main thread. It only ever reports
        // true.
        contentCallback(true)
    }
}
