/*
 * Asks a guest for a phone number, checks its format locally, verifies it on the server against
 * the stored confirmation code, and on success cancels that appointment and shows a full-screen
 * confirmation dialog. Control runs from onClick to makeServiceCall, then, only on a 200 reply, to
 * makeServiceCallForCancelAppointment, and from there to displayAppointmentCancelDailog. Both
 * requests read the confirmation code from shared preferences. The cancel request sends the stored
 * appointment phone, not the number the user typed. The isCancel field is the only state shared
 * between calls, and it limits retries of the cancel request after transport failures.
 */
package com.talrovio.view.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.AppointmentPhoneRequest
import com.talrovio.model.CancelAppointmentRequest
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Validator

class GuestUserIdentityActivity : BaseActivity(), View.OnClickListener {

    lateinit var tv_done: TextView
    lateinit var btn_next: Button
    lateinit var et_phone: EditText

    /**
     * Starts false and is set only in the cancel request's failure handler, never reset, so after
     * one retry every later transport failure in this activity instance goes straight to the error
     * dialog.
     */
    var isCancel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_identity)
        setUi()
    }

    private fun setUi() {
        tv_done = findViewById(R.id.tv_done)
        btn_next = findViewById(R.id.btn_next)
        et_phone = findViewById(R.id.et_phone)
        tv_done.setOnClickListener(this)
        btn_next.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.tv_done -> onBackPressedDispatcher.onBackPressed()
            R.id.btn_next -> {

                // Empty or blank input returns early. The validator then gets the untrimmed text
                // while the request gets the trimmed text, so leading or trailing spaces reach the
                // validator but not the server.
                if (et_phone.text.toString().trim().length == 0) {
                    displayDailog("Phone number required")
                    et_phone.requestFocus()
                    return
                }
                if (!Validator.isValidMobileNumberFormatWithRegix(et_phone.text.toString())) {
                    et_phone.requestFocus()
                    displayDailog(Utility.getStringFromResource(this, R.string.mobile_number_validation))
                } else {
                    makeServiceCall(et_phone.text.toString().trim())
                }
            }
        }
    }

    private fun makeServiceCall(phone: String) {
        showLoader()
        // The !! makes a stored confirmation code a precondition: a null preference throws here,
        // after the loader is already showing and before any request is sent.
        val confirmationCode = SharedPrefutil.getPreferences(getApplicationContext(), Constants.CONFIRMATION_CODE)!!
        val appointmentPhoneRequest = AppointmentPhoneRequest(confirmationCode, phone)
        val gson = Gson()
        val jsonString = gson.toJson(appointmentPhoneRequest)
        // Gson serializes the request only for this log line; Retrofit receives the request object
        // itself.
        Utility.showLog("appointmentPhoneRequest ", jsonString.toString())
        getNetWorkCall().verifyAppointmentPhone(getHeader_hashmap(), appointmentPhoneRequest).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(getApplicationContext(), R.string.unknown_error))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                // Only 200 goes on to the cancel request; the 500, 400 and all other statuses show
                // the same phone_no_validation message.
                if (response.code() == 200) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventAppointmentReschedule)
                    // The loader is hidden just above and shown again inside the cancel call.
                    makeServiceCallForCancelAppointment()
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


    private fun makeServiceCallForCancelAppointment() {
        // Both values must be stored, or !! throws. The phone sent here is the stored
        // APPOINTMENT_MOBILE, not the number just verified.
        val confirmationCode = SharedPrefutil.getPreferences(getContext(), Constants.CONFIRMATION_CODE)!!
        val phone  =  SharedPrefutil.getPreferences(getContext(), Constants.APPOINTMENT_MOBILE)!!
        showLoader()
        val cancelAppointmentRequest = CancelAppointmentRequest(confirmationCode, phone)
        getNetWorkCall().cancelAppointment(getHeader_hashmap(), cancelAppointmentRequest).enqueue(object : Callback<Void> {

            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                // Retry the cancellation once
                if (!isCancel) {
                    // The flag is set before the retry, so a second transport failure hides
                    // the loader and shows an error dialog.
                    isCancel = true
                    makeServiceCallForCancelAppointment()
                } else {
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.unknown_error))
                }
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                // 404 is treated like a successful cancellation
                if (response.code() == 200 || response.code() == 404) {
                    // Both flags are cleared before the dialog is shown, so they are already false
                    // whichever button the user then taps.
                    SharedPrefutil.setBooleanPreference(getContext(), Constants.ISINSURANCEADDED, false)
                    SharedPrefutil.setBooleanPreference(getContext(), Constants.ISAPPOINTMENT_SCHEDULED, false)
                    displayAppointmentCancelDailog()
                } else if (response.code() == 500) {
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.ineternal_server_error_500))
                } else if (response.code() == 400) {
                    // string() reads the error body once and consumes it, and !! throws if the
                    // body is null; ApiErrorResponseHandle turns that JSON into the message shown.
                    val jsonString = response.errorBody()!!.string()
                    val errorMessage = ApiErrorResponseHandle.handleResponse(jsonString)
                    displayDailog(errorMessage)
                } else {
                    val internal_server = Utility.getStringFromResource(getContext(), R.string.ineternal_server_error)
                    displayDailog(internal_server)
                }
            }
        })
    }


    /**
     * Both buttons dismiss the dialog, open MainActivity and finish this activity; the reschedule
     * option also puts FROM = IS_FROM_LOCATION_DETAILS in the intent.
     */
    fun displayAppointmentCancelDailog() {
        val dialog = Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val window = dialog.getWindow()
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_appointment_cancelled)

        val tv_reschedule: TextView = dialog.findViewById(R.id.tv_reschedule)
        val btn_home: Button = dialog.findViewById(R.id.btn_home)
        btn_home.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        tv_reschedule.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.IS_FROM_LOCATION_DETAILS)
            startActivity(intent)
            finish()

        }

        dialog.show()
    }

}
