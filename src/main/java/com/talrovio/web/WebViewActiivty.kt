/*
 * Shows one web page picked by the FROM extra. onCreate binds the views and click listeners before
 * reading the intent, because both loading paths write to webview. Lab results and messages are
 * fetched as HTML through the API and written straight into the view. Every other value goes
 * through getUrl to a URL that startWebView loads. startWebView records final_url for the refresh
 * button, and its client sends each clicked link back through startWebView and recolours the back
 * and forward buttons when a page finishes.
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
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.Utility

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's browser. Constants.FROM names the page: a ConfigUrls entry (relative ones are joined
 * to the REST base), a billing page of EnvironmentUrls, a URL handed in the intent, or a lab
 * result or a direct message fetched as HTML through the API by the id its caller hands in.
 */
class WebViewActiivty : BaseActivity(), View.OnClickListener {

    /**
     * Set only by startWebView, to the last URL it loaded. It stays uninitialised on the
     * API-fetched lab and message pages, so onClick has to check it before refreshing.
     */
    lateinit var final_url: String
    lateinit var webview: WebView
    lateinit var iv_refresh: ImageView
    lateinit var iv_refresh_back: ImageView
    lateinit var iv_refresh_next: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        onClickListeners()
        getIntentData()
    }

    private fun onClickListeners() {
        webview = findViewById(R.id.webview)
        val tv_back = findViewById<TextView>(R.id.tv_back)
        iv_refresh = findViewById(R.id.iv_refresh)
        iv_refresh_back = findViewById(R.id.iv_refresh_back)
        iv_refresh_next = findViewById(R.id.iv_refresh_next)
        tv_back.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)
        iv_refresh_back.setOnClickListener(this)
        iv_refresh_next.setOnClickListener(this)
    }

    /**
     * The two API-fetched pages are checked first and return early. A missing id is sent to the
     * API as "".
     */
    private fun getIntentData() {
        val from = intent.getStringExtra(Constants.FROM) ?: ""
        if (from == Constants.LAB_RESULTS) {
            makeServiceCallGetPage(getNetWorkCall().getLabDetails(getHeader_hashmap(), intent.getStringExtra(Constants.LAB_RESULTS_ID) ?: ""))
            return
        }
        if (from == Constants.MESSAGES) {
            makeServiceCallGetPage(getNetWorkCall().getMessageDetail(getHeader_hashmap(), intent.getStringExtra(Constants.MESSAGES_ID) ?: ""))
            return
        }
        val url = getUrl(from)
        Utility.showLog("WebView from", from)
        // When FROM matches no branch, getUrl yields "". Then nothing loads, no loader shows, and
        // the view stays blank.
        if (url.isNotEmpty()) startWebView(url)
    }

    /** The page for a FROM value; "" when it names none. */
    fun getUrl(from: String): String {
        // Read once, even for branches that do not use it.
        val base = Utility.getBaseUrl(applicationContext)
        return when (from) {
            // Plain string concatenation, with no separator added between the base and the
            // ConfigUrls entry.
            Constants.CHAT -> base + ConfigUrls.chat
            Constants.PRIVACY, Constants.PRIVACY_POLICY -> ConfigUrls.privacy_policy
            Constants.TERMS, Constants.TERMS_CONDITIONS -> ConfigUrls.terms_conditions
            Constants.CONTACT, Constants.MESSAGE_QUEST -> ConfigUrls.message_quest
            Constants.F_Q -> ConfigUrls.f_q
            Constants.INSURANCE -> ConfigUrls.insurance
            Constants.LAB_REQUEST_RESULTS -> base + ConfigUrls.lab_request_results
            Constants.CREATE_ACCOUNT_PRIVACY -> ConfigUrls.create_account_in_privacy
            Constants.COPYRIGHT -> base + ConfigUrls.copyright
            Constants.LANGUAGE_ASSISTANCE -> ConfigUrls.language_assistance
            Constants.ASISTENCIA_DE_IDIOMS -> ConfigUrls.asistencia_de_idioms
            Constants.VARY_LANGUAGE -> ConfigUrls.vary_language
            Constants.SIGN_IN_PRIVACY -> ConfigUrls.sign_in_privacy
            Constants.SIGN_IN_TERMS -> ConfigUrls.sign_in_terms
            Constants.SIGN_IN_CONTACT -> ConfigUrls.sign_in_contact
            Constants.PURCHASE -> ConfigUrls.purchase
            Constants.PURCHASE_ORDERS -> base + ConfigUrls.purchase_orders
            Constants.MYCIRCLE -> base + ConfigUrls.mycircle
            Constants.COVID_LEARN_MORE -> ConfigUrls.covid_learn_more
            Constants.COVID_TEST -> ConfigUrls.covidTest
            Constants.COVID_GET_STARTED -> ConfigUrls.covid_get_started
            Constants.COVID_GET_STARTED_LINK -> ConfigUrls.covid_get_started_link
            Constants.COVID_ANTI_BODY_TEST -> ConfigUrls.covidAntibodyTest
            Constants.PAY_BILL -> EnvironmentUrls.oldBillingWebURL(applicationContext)
            Constants.PAYBILL_NEW -> base + ConfigUrls.billing_new
            // The billing page MainActivity got from the server, else the portal's own.
            Constants.PAYBILL_STATIC -> intent.getStringExtra(Constants.PAYBILL_NEW)
                .takeUnless { it.isNullOrEmpty() } ?: (base + ConfigUrls.billing)
            // A URL extra starting with "http" (which also covers "https") is used as given.
            // Anything else is appended to the billing base. A missing extra yields the billing
            // base alone.
            Constants.TALROVIO_BILLING -> {
                val url = intent.getStringExtra(Constants.URL) ?: ""
                if (url.startsWith("http")) url else EnvironmentUrls.baseBillingURL(applicationContext) + url
            }
            else -> ""
        }
    }

    /**
     * Shows the loader and runs the call asynchronously. Each outcome hides the loader again. Only
     * a 200 response renders a page, using the REST base as base URL so relative links and assets
     * in the HTML resolve against it. A 401 signs the user out. Any other code, such as 204 or
     * 500, and any network failure show the generic error dialog.
     */
    private fun makeServiceCallGetPage(call: Call<ResponseBody>) {
        showLoader()
        call
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    hideLoader()
                    if (response.code() == 200) {
                        webview.loadDataWithBaseURL(
                            Utility.getBaseUrl(applicationContext),
                            response.body()!!.string(),
                            "text/html",
                            "UTF-8",
                            null
                        )
                    } else if (response.code() == 401) {
                        signedOut()
                    } else {
                        displayDailog(Utility.getStringFromResource(applicationContext, R.string.unknown_error))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.unknown_error))
                }
            })
    }

    /**
     * Runs again on every navigation through the client below. Each call reapplies the settings,
     * installs a fresh client, shows the loader and updates final_url before loading.
     */
    private fun startWebView(url: String) {
        final_url = url
        Utility.showLog("Url :", "" + url)
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        showLoader()
        webview.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView's own load. The page is then loaded by the
            // recursive startWebView call, so final_url always follows the page that is currently
            // showing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                startWebView(url)
                return true
            }

            // Green icons mean the history allows moving in that direction; the hashed icons mean
            // it does not.
            override fun onPageFinished(view: WebView, url: String) {
                hideLoader()
                iv_refresh_back.setBackgroundResource(
                    if (view.canGoBack()) R.drawable.ic_back_green else R.drawable.ic_back_hash
                )
                iv_refresh_next.setBackgroundResource(
                    if (view.canGoForward()) R.drawable.ic_forward_green else R.drawable.ic_forward_hash
                )
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                hideLoader()
                // Replaces the failed page with the error description as HTML, under the failing
                // URL as base.
                view.loadDataWithBaseURL(failingUrl, description, "text/html", "utf-8", null)
            }
        }
        // The portal pages read the session cookies that Utility.syncCookies stored.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        webview.loadUrl(url)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> onBackPressedDispatcher.onBackPressed()
            // Reloads final_url rather than the WebView's current page. The guard keeps the
            // refresh button from throwing on API-fetched pages.
            R.id.iv_refresh -> if (this::final_url.isInitialized) webview.loadUrl(final_url)
            R.id.iv_refresh_back -> if (webview.canGoBack()) webview.goBack()
            R.id.iv_refresh_next -> if (webview.canGoForward()) webview.goForward()
        }
    }
}
