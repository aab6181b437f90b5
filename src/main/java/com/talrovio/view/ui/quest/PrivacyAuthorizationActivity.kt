/*
 * Shows a privacy authorization screen. Its agree button sends a HippaRequest(true) through the
 * inherited netWorkCall, and on a 200 reply it chains a second request that reloads the user
 * summaries, stores them as JSON in shared preferences and then closes the screen. The done link
 * leaves without sending anything, and the privacy link opens WebViewActiivty with
 * Constants.PRIVACY under Constants.FROM. Each request is bracketed by BaseActivity's showLoader
 * and hideLoader, and every error dialog goes through displayDailog.
 */
package com.talrovio.view.ui.quest

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.HippaRequest
import com.talrovio.model.HippaResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.web.WebViewActiivty

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyAuthorizationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in setUI, so it can only be read after onCreate has run setUI.
     */
    lateinit var lly_view_privacy: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_privary_authrorisation)
        // setUI has to follow setContentView, because findViewById only finds views from the
        // layout that is already inflated.
        setUI()
    }

    private fun setUI() {
        val tv_done = findViewById<TextView>(R.id.tv_done)
        val btn_igree = findViewById<Button>(R.id.btn_igree)
        lly_view_privacy = findViewById<TextView>(R.id.lly_view_privacy)
        tv_done.setOnClickListener(this)
        btn_igree.setOnClickListener(this)
        lly_view_privacy.setOnClickListener(this)
    }

    /**
     * Handles all three listeners registered in setUI by view id and ignores any other id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_done -> onBackPressedDispatcher.onBackPressed()
            R.id.btn_igree -> makeServiceCall()
            R.id.lly_view_privacy -> {
                val intent = Intent(applicationContext, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.PRIVACY)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Sends the acceptance, and both callbacks hide the loader shown here before doing anything
     * else.
     */
    private fun makeServiceCall() {
        showLoader()

        val request_hippa = HippaRequest(true)

        netWorkCall.updateAccountSettingHipaa(
            header_hashmap,
            request_hippa
        )
            .enqueue(object : Callback<HippaResponse?> {
                override fun onFailure(call: Call<HippaResponse?>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                }

                override fun onResponse(
                    call: Call<HippaResponse?>,
                    response: Response<HippaResponse?>
                ) {
                    hideLoader()

                    // Only a 200 reply moves on to reloading summaries. A 400 shows the message
                    // parsed from the error body, while 500 and any unlisted code show the same
                    // unknown-error text.
                    if (response.code() == 200) {
                        getUserSummeries()

                    } else if (response.code() == 500) {
                        displayDailog(
                            Utility.getStringFromResource(
                                context,
                                R.string.unknown_error
                            )


                        )

                    } else if (response.code() == 400) {

                        // The error body is unwrapped with !!, so a 400 reply without a body
                        // throws here.
                        val error_message: String =
                            ApiErrorResponseHandle.handleResponse(
                                response
                                    .errorBody()!!.string()
                            )
                        displayDailog(error_message)

                    } else {
                        displayDailog(
                            Utility.getStringFromResource(
                                context,
                                R.string.unknown_error
                            )

                        )
                    }
                }
            })
    }


    /**
     * This request builds its headers with Utility.getHeaders instead of header_hashmap, and it
     * shows the loader again because the previous callback has already hidden it.
     */
    private fun getUserSummeries() {
        showLoader()
        val headers = Utility.getHeaders(context)

        netWorkCall.getUserSummaries(headers)
            .enqueue(object : Callback<GetUserSummeriesResponse?> {
                override fun onFailure(call: Call<GetUserSummeriesResponse?>, t: Throwable) {
                    // A failure only hides the loader, so the user stays on this screen with no
                    // message.
                    hideLoader()

                }

                override fun onResponse(
                    call: Call<GetUserSummeriesResponse?>,
                    response: Response<GetUserSummeriesResponse?>
                ) {
                    hideLoader()
                    // Any code other than 200 likewise just hides the loader and leaves the screen
                    // open.
                    if (response.code() == 200) {
                        val getUserSummeriesResponse: GetUserSummeriesResponse = response.body()!!
                        var json: String
                        // The whole response object is serialized, so readers of
                        // Constants.USER_SUMMERIES must deserialize it as
                        // GetUserSummeriesResponse.
                        json = Gson().toJson(getUserSummeriesResponse)
                        SharedPrefutil.savePreferences(
                            context,
                            Constants.USER_SUMMERIES,
                            json
                        )

                        // The screen closes only after the summaries are saved, so the stored JSON
                        // is in place before the previous screen returns.
                        onBackPressed()

                    }
                }
            })
    }
}
