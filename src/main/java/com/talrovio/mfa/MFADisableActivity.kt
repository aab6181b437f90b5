/*
 * Turns off MFA for the current user through a network call. onCreate wires the disable button to
 * disableMFACall and both back and cancel views to the back dispatcher. disableMFACall shows a
 * loader, sends the delete request with the shared header map and handles the result
 * asynchronously. On HTTP 200 it stores IS_MFA_ENABLED as false and opens MainActivity; any other
 * status, or a transport failure, shows a generic error dialog. The loader is hidden first in both
 * callbacks.
 */
package com.talrovio.mfa

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.MFADeleteResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MFADisableActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disable_mfa)

        val btnDisableMFA: Button = findViewById(R.id.btnDisableMFA)
        val tvBack: TextView = findViewById(R.id.tvBack)
        val tvCancel: TextView = findViewById(R.id.tvCancel)


        btnDisableMFA.setOnClickListener {
            disableMFACall()

        }

        tvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        tvCancel.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun disableMFACall() {

        showLoader();

        // The request is built with only the header map returned by getHeader_hashmap.
        val call = getNetWorkCall().deleteMFAStatusFromCAS(getHeader_hashmap())

        call.enqueue(object : Callback<MFADeleteResponse> {
            // Runs when no HTTP response arrives, such as a lost connection; the user sees the
            // same generic error as for a rejected request.
            override fun onFailure(call: Call<MFADeleteResponse>, t: Throwable) {
                t.printStackTrace();
                hideLoader()
                displayDailog(Utility.getStringFromResource(getContext(), R.string.unknown_error));
            }


            override fun onResponse(
                call: Call<MFADeleteResponse>,
                response: Response<MFADeleteResponse>
            ) {

                hideLoader()

                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // takes the error branch and fires the failed-authentication event.
                if (response.code() == 200) {
                    Utility.showLog("prsLogout", "prsLogout Done");
                    // The flag is written before MainActivity starts, so it already reads false
                    // when that screen opens.
                    SharedPrefutil.setBooleanPreference(
                        getContext(),
                        Constants.IS_MFA_ENABLED,
                        false
                    )
                    val intent =
                        Intent(
                            applicationContext,
                            MainActivity::class.java
                        )
                    // No flags are set and finish is not called, so this activity stays on the
                    // back stack beneath MainActivity.
                    startActivity(intent)
                } else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    Utility.showLog("closeIncodeSession", "Session Cleared failed")
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.unknown_error)
                    );
                }
            }

        });


    }
}
