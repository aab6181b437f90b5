/*
 * Collects a phone number for pre-registration, checks it locally, verifies it on the server
 * against the stored confirmation code, and on a 200 reply opens an insurance screen. onClick
 * validates the input, makeServiceCall builds and sends the request, and the Retrofit callback
 * picks the next screen from MainActivity.user_type. This activity is not finished after
 * navigating, so it stays in the back stack beneath the insurance screen.
 */
package com.talrovio.view.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.AppointmentPhoneRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Validator

class PreRegistrationActivity : BaseActivity(), View.OnClickListener {

    lateinit var tv_done: TextView
    lateinit var btn_next: Button
    lateinit var et_phone: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_registration)
        setUi()
    }

    private fun setUi() {
        tv_done = findViewById(R.id.tv_done)
        btn_next = findViewById(R.id.btn_next)
        et_phone = findViewById(R.id.et_phone)
        tv_done.setOnClickListener(this)
        btn_next.setOnClickListener(this);
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.tv_done -> onBackPressedDispatcher.onBackPressed()
            R.id.btn_next -> {
                if (et_phone.text.toString().trim().length == 0) {
                    displayDailog("Phone number required")
                    et_phone.requestFocus()
                    return
                }
                // The regex gets the untrimmed text, and padding spaces are removed only for the
                // request.
                if (!Validator.isValidMobileNumberFormatWithRegix(et_phone.text.toString())) {
                    et_phone.requestFocus()
                    displayDailog(Utility.getStringFromResource(this, R.string.mobile_number_validation))
                } else {
                    // Blank input already returned above, so this check holds whenever the
                    // validator accepts.
                    if (et_phone.text.toString().trim().length > 0) {
                        makeServiceCall(et_phone.text.toString().trim())
                    }

                }

            }
        }
    }

    private fun makeServiceCall(phone: String) {
        showLoader()
        // The !! throws if no confirmation code is stored, with the loader already showing. The
        // same value is captured here and forwarded to the next screen.
        val confirmationCode = SharedPrefutil.getPreferences(getApplicationContext(), Constants.CONFIRMATION_CODE)!!
        val appointmentPhoneRequest = AppointmentPhoneRequest(confirmationCode, phone)
        val gson = Gson()
        val jsonString = gson.toJson(appointmentPhoneRequest)
        Utility.showLog("appointmentPhoneRequest ", jsonString.toString())
        getNetWorkCall().verifyAppointmentPhone(getHeader_hashmap(), appointmentPhoneRequest).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                // A transport failure shows the phone_no_validation message, the same one every
                // non-200 reply shows below.
                displayDailog(Utility.getStringFromResource(getApplicationContext(), R.string.phone_no_validation))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                if (response.code() == 200) {
                    // The event is logged before navigating, on every 200 reply.
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventAppointmentReschedule)
                    // Guests go to PreRegistrationInsuranceNewActivity and every other user type
                    // goes to PreRegistrationInsuranceActivity. Both get the same FROM,
                    // IS_FROM_APPOINTMENT_DETAILS and confirmation code extras.
                    if (MainActivity.user_type == Constants.GUEST) {
                        var intent = Intent(getApplicationContext(), PreRegistrationInsuranceNewActivity::class.java)
                        intent.putExtra(Constants.FROM, Constants.PREREGISTRATION)
                        intent.putExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, true)
                        intent.putExtra(Constants.CONFIRMATION_CODE, confirmationCode)
                        startActivity(intent)

                    }
                    else{
                        var intent = Intent(getApplicationContext(), PreRegistrationInsuranceActivity::class.java)
                        intent.putExtra(Constants.FROM, Constants.PREREGISTRATION)
                        intent.putExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, true)
                        intent.putExtra(Constants.CONFIRMATION_CODE, confirmationCode)
                        startActivity(intent)
                    }

                } else if (response.code() == 500) {
                    displayDailog(Utility.getStringFromResource(getApplicationContext(), R.string.phone_no_validation))
                } else if (response.code() == 400) {
                    displayDailog(Utility.getStringFromResource(getApplicationContext(), R.string.phone_no_validation))
                } else {
                    displayDailog(Utility.getStringFromResource(getApplicationContext(), R.string.phone_no_validation))
                }
            }
        })
    }

}
