/*
 * Displays one lab result as HTML fetched by the id passed in the intent, inside a WebView with
 * back, forward and refresh controls. onCreate binds views and listeners first, then reads the id
 * and starts the request, since the network callback and the click handler both use the bound
 * views. A 200 body is loaded as HTML with the app's base URL. startWebView sets up the WebView
 * for browsing and installs a client that sends each link click back through startWebView, keeping
 * final_url at the latest page. Refresh reloads final_url when set, or repeats the lab request.
 */
package com.talrovio.web

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebviewResultsActivity : BaseActivity(), View.OnClickListener {

    lateinit var final_url: String
    lateinit var webview: WebView
    lateinit var iv_refresh: ImageView
    lateinit var iv_refresh_back: ImageView
    lateinit var iv_refresh_next: ImageView
    /**
     * Holds the id read from Constants.LAB_RESULTS_ID; the "0" default is replaced before any
     * request is made.
     */
    var labId: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        onClickListeners()
        getIntentData()
    }

    /**
     * Also binds webview and the arrow views, so it has to run before getIntentData triggers the
     * request.
     */
    private fun onClickListeners() {
        webview = findViewById(R.id.webview) as WebView
        val tv_back = findViewById(R.id.tv_back) as TextView?
        iv_refresh = findViewById(R.id.iv_refresh)
        iv_refresh_back = findViewById(R.id.iv_refresh_back)
        iv_refresh_next = findViewById(R.id.iv_refresh_next)
        tv_back!!.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)
        iv_refresh_back.setOnClickListener(this)
        iv_refresh_next.setOnClickListener(this)
    }

    private fun getIntentData() {
        val data = intent
        // A missing extra throws here, so no request is sent without an id.
        labId = data.getStringExtra(Constants.LAB_RESULTS_ID)!!
        makeServiceCallGetData()
    }

    private fun makeServiceCallGetData() {
        showLoader()
        // The response is taken as a raw ResponseBody, so the HTML reaches the WebView without
        // being mapped to a model.
        getNetWorkCall().getLabDetails(getHeader_hashmap(), labId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    hideLoader()
                    // Non-200 responses only hide the loader and leave whatever the WebView
                    // already shows; onFailure does the same.
                    if (response.code() == 200) {
                        val body_html = response.body()!!
                        Utility.showLog("Response ", body_html.toString())
                        // body_html.string() consumes the body stream, so it can be read once; the
                        // base URL lets relative links and resources in the HTML resolve against
                        // the app's server.
                        webview.loadDataWithBaseURL(
                            Utility.getBaseUrl(applicationContext),
                            body_html.string(),
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                }
            })
    }

    private fun startWebView(url: String) {
        // final_url is assigned only here. The refresh button reloads it once set, and otherwise
        // fetches the lab results again.
        final_url = url
        Utility.showLog("Url :", "" + url)
        webview.settings.builtInZoomControls = true
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.loadWithOverviewMode = true
        val webSettings = webview.settings
        // JavaScript, DOM storage and script-opened windows are turned on so page scripts can run,
        // and wide viewport with overview mode fits the page to the screen width while pinch zoom
        // stays available.
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // Paired with hideLoader in onPageFinished or onReceivedError, so the loader stays up
        // until the page ends either way.
        showLoader()
        webview.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own load; startWebView then stores the new URL
            // in final_url, reapplies settings, installs a fresh client and loads it, so the page
            // is loaded once.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                startWebView(url)
                return true
            }


            // After each finished page the arrow icons show the history state: the green drawable
            // when that direction is possible, the "hash" drawable when it is not.
            override fun onPageFinished(view: WebView, url: String) {
                hideLoader()
                if (view.canGoBack()) {
                    iv_refresh_back.setBackgroundResource(R.drawable.ic_back_green)
                } else {
                    iv_refresh_back.setBackgroundResource(R.drawable.ic_back_hash)
                }
                if (view.canGoForward()) {
                    iv_refresh_next.setBackgroundResource(R.drawable.ic_forward_green)
                } else {
                    iv_refresh_next.setBackgroundResource(R.drawable.ic_forward_hash)
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                hideLoader()
                // The error description is shown as the page content, with the failing URL as
                // base, in place of the WebView's default error page.
                view.loadDataWithBaseURL(failingUrl, description, "text/html", "utf-8", null)
            }

        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        // Exposes this activity to page scripts under the name "Android"; only methods marked
        // @JavascriptInterface can be called from JavaScript.
        webview.addJavascriptInterface(this, "Android")
        webview.loadUrl(url)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.iv_refresh -> {
                // isInitialized is needed because reading an unset lateinit final_url would throw;
                // before any page load through startWebView, refresh fetches the lab HTML again.
                if (::final_url.isInitialized) webview.loadUrl(final_url) else makeServiceCallGetData()
            }
            R.id.iv_refresh_back -> {
                // The arrows act only when history allows it, matching the icons set in
                // onPageFinished.
                if (webview.canGoBack()) {
                    webview.goBack()
                }
            }
            R.id.iv_refresh_next -> {
                if (webview.canGoForward()) {
                    webview.goForward()
                }
            }
        }
    }
}
