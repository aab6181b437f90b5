/*
 * Shows the explanation text for account deactivation and a Continue button that leads to the
 * confirmation screen. onCreate binds the views first and then starts an asynchronous content
 * request, because both request callbacks write to those views. A 200 response is rendered through
 * setContentData. A non-200 status, a network or parsing failure, or a rendering exception falls
 * back to the JSON cached in preferences under CMSDATA. Either way, the callbacks make the
 * Continue button visible once the request finishes.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.Utility
import com.pelnoza.fitness.rest.Api
import okhttp3.OkHttpClient
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Back arrow pops this screen, and Continue opens ConfirmDeactivateAccountActivity on top of it.
 */
class DeactivateAccountActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in setOnClickListreners, and shown by both request callbacks; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var btnContinue: Button
    /**
     * Target of setContentData; it keeps its layout text when neither the server nor the cache
     * yields content.
     */
    lateinit var tvmainContent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deactive_account)
        // Must run before getContentApi, since the callbacks touch btnContinue and tvmainContent.
        setOnClickListreners()
        getContentApi()
    }

    private fun setOnClickListreners() {
        btnContinue = findViewById(R.id.btnContinue)
        tvmainContent = findViewById(R.id.tvmainContent)
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        btnContinue.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnContinue -> {
                val intent =
                    Intent(applicationContext, ConfirmDeactivateAccountActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun getContentApi() {
        showLoader()
        // The base URL is resolved per call from the current environment, so it follows whatever
        // EnvironmentUrls returns for this context.
        var baseUrl = EnvironmentUrls.newContentApi(context)
        val headerMap = java.util.HashMap<String, String>()
        var csrf_token =
            ReviewSharedPrefutil.getPreferences(context, Constants.CSRF_TOKEN)
        var x_csrf_token =
            ReviewSharedPrefutil.getPreferences(context, Constants.XCSRF_TOKEN)
        headerMap["Cookie"] = "CSRF-TOKEN=" + csrf_token
        headerMap["X-CSRF-TOKEN"] = x_csrf_token!!
        Utility.showLog("UserType ", "Guest User")
        // These log lines print fixed placeholder text, so the token values never reach the log.
        Utility.showLog("Cookie ", "CSRF-TOKEN=<redacted>")
        Utility.showLog("X-CSRF-TOKEN", "<redacted>")

        // Lenient Gson accepts slightly malformed JSON instead of failing the whole response.
        val gson = GsonBuilder().setLenient().create()
        // Connect, read and write each get 60 seconds before OkHttp gives up and onFailure runs.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        val api = retrofit.create(Api::class.java)
        val call = api.getCMSContent(getHeader_hashmap())
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so the views can be changed directly.
        call.enqueue(object : Callback<ContentResponse> {
            // Reached on network errors or when the body cannot be converted; the cached content
            // is shown first, then the trouble_sign_in message as a dialog.
            override fun onFailure(call: Call<ContentResponse>, t: Throwable) {
                btnContinue.visibility = View.VISIBLE
                t.printStackTrace()
                hideLoader()
                setContentFromLocalData()
                displayDailog(
                    Utility.getStringFromResource(
                        applicationContext,
                        R.string.trouble_sign_in
                    )
                )
            }

            override fun onResponse(call: Call<ContentResponse>, response: Response<ContentResponse>) {
                hideLoader()
                btnContinue.visibility = View.VISIBLE
                // Only an exact 200 is rendered from the server, so 201, 204 or any error code
                // goes to the cached copy.
                if (response.code() == 200) {
                    contentResponse = response.body()!!
                    // An exception while rendering the fresh body drops back to the cached content
                    // instead of leaving the text empty.
                    try {
                        val contentResponse = contentResponse

                        setContentData(contentResponse!!)
                    } catch (e: Exception) {

                        setContentFromLocalData()
                    }
                } else {
                    setContentFromLocalData()
                }

            }

        })
    }

    /**
     * If nothing is cached under CMSDATA, Gson returns null and passing it to setContentData
     * throws, so the catch leaves the text as it was.
     */
    private fun setContentFromLocalData() {
        try {
            val contentResponse = Gson().fromJson(
                ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA),
                ContentResponse::class.java
            )
            setContentData(contentResponse)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders only when data is present and its screen is not empty; otherwise the TextView keeps
     * its current text.
     */
    private fun setContentData(contentResponse: ContentResponse) {

        try {
            if (contentResponse.data != null) {
                val data = contentResponse.data
                if (!data!!.screen.isEmpty()) {
                    // Pieces for the "deactiveAccount" key are joined with no separator, e.g. ["Hi
                    // ", "there"] becomes "Hi there".
                    val umList =
                        Utility.getContentBody("deactiveAccount", "deactiveAccount", contentResponse)
                    var content = ""
                    for (value in umList!!) {
                        content = content + value
                    }
                    // Each newline becomes two breaks, so "A\nB" renders as A, a blank line, then
                    // B.
                    content = content.replace("\n", "<br/><br/>")
                    tvmainContent.setText(
                        HtmlCompat.fromHtml(
                            content,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // A null piece list (umList!!) or an HTML error lands here and leaves the previous
            // text in place.
            e.printStackTrace()
        }
    }
}
