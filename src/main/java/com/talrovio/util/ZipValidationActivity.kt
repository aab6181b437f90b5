/*
 * A screen with one button that geocodes a fixed address through the shared Retrofit client and
 * reports the outcome. A click calls netWorkCall, which shows the loader, reads the API key from
 * string resources and enqueues an asynchronous request. Each callback hides the loader first and
 * then shows a toast or a dialog.
 */
package com.talrovio.util

import android.os.Bundle
import android.widget.Button

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.GoogleAddressResponse
import com.pelnoza.fitness.rest.RetrofitClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZipValidationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zipcode)

        findViewById<Button>(R.id.button).setOnClickListener { netWorkCall() }
    }

    private fun netWorkCall() {
        showLoader()
        val key: String = Utility.getStringFromResource(applicationContext, R.string.api_key)
        // The request runs asynchronously, so the loader stays visible until one of the two
        // callbacks runs. The last argument is passed as the string "true".
        RetrofitClient.getInstance().getAddress("1600 Amphitheatre Parkway, Mountain View, CA", key,  "true").enqueue(object : Callback<GoogleAddressResponse> {
            // Network or conversion failures reuse the sign-in trouble message.
            override fun onFailure(call: Call<GoogleAddressResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
            }

            override fun onResponse(call: Call<GoogleAddressResponse>, response: Response<GoogleAddressResponse>) {
                hideLoader()
                // A 200 with results shows "Success", and a 200 with an empty list shows the
                // returned status text. A 401 shows the sign-in trouble dialog, and any other code
                // shows the user name/password message.
                if (response.code() == 200) {
                    val result = response.body()!!
                    if (result.results.size > 0) {
                        Utility.displayToast(applicationContext, "Success")
                    } else {
                        Utility.displayToast(applicationContext, result.status)
                    }
                } else if (response.code() == 401) {
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.trouble_sign_in))
                } else {
                    displayDailog(Utility.getStringFromResource(applicationContext, R.string.user_name_password_eoor))
                }
            }
        })
    }
}
