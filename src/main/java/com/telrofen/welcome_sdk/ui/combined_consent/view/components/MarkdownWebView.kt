/*
 * Renders a string as HTML in a WebView hosted in Compose, with JavaScript enabled and network
 * loads blocked. The factory wires a bridge and a link client, then loads the HTML once. The
 * remembered update object, replaced only when markdown changes, loads the HTML again whenever
 * AndroidView applies it.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MarkdownWebView(
    markdown: String,
    onLoaded: (Boolean) -> Unit
) {
    val context = LocalContext.current

    AndroidView(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth(),
        factory = { _: Context ->
            WebView(context).apply {
                with(settings) {
                    javaScriptEnabled = true
                    blockNetworkLoads = true
                }
                // Exposes the bridge to page script as window.Android, so the page must call
                // Android.onContentLoaded() for onLoaded to receive true.
                addJavascriptInterface(ContentLoadedBridge(onLoaded), "Android")
                clipToOutline = true
                webViewClient = MarkdownLinkClient(context)
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    markdown,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        },
        update = remember(markdown) { MarkdownWebViewUpdate(markdown) }
    )
}
