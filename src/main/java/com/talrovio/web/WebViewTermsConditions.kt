/*
 * Shows the terms-of-service text in a WebView, fetched from the backend with a loader shown
 * around the call. onCreate binds the WebView before starting the request so the callback can use
 * it. A 200 response loads the HTML string from the body. Any other status loads a bundled raw
 * HTML file instead. A transport failure leaves the WebView empty and only shows an error dialog.
 */
package com.talrovio.web

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.TermsServiceResponse
import com.talrovio.util.Utility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebViewTermsConditions : BaseActivity() {
    lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // Must be assigned before getTermsData, because the response callback writes into webview.
        webview = findViewById(R.id.webview) as WebView
        getTermsData()
        val tv_back = findViewById(R.id.tv_back) as TextView?
        tv_back!!.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun getTermsData() {
        showLoader()
        getNetWorkCall().getTermsAndService(getHeader_hashmap()).enqueue(object : Callback<TermsServiceResponse> {
            override fun onResponse(
                call: Call<TermsServiceResponse>,
                response: Response<TermsServiceResponse>
            ) {
                hideLoader()
                // On 200 the body is assumed non-null; if termsText is null nothing is loaded and
                // the page stays blank, but the log line still runs. A null base URL means
                // relative links in the HTML do not resolve against any site.
                if (response.code() == 200) {
                    val response_data = response.body()
                    if (response_data!!.data.termsText != null) {
                        webview.loadDataWithBaseURL(
                            null,
                            response_data.data.termsText,
                            "text/html",
                            "UTF-8",
                            null
                        );
                    }

                    Utility.showLog("Response Terms:", response_data.data.toString())
                } else if (response.code() == 500) {
                    webview.loadUrl("file:///android_res/raw/termsandservice.html");
                } else {
                    webview.loadUrl("file:///android_res/raw/termsandservice.html");
                }
            }

            // No fallback page here, unlike the non-200 case: the loader is hidden and a generic
            // unknown-error dialog is shown over an empty WebView.
            override fun onFailure(call: Call<TermsServiceResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext,R.string.unknown_error))
            }


        })
    }
}
