/*
 * Shows a summary of the appointment being booked (reason, location, patient, date and time, and
 * insurance status) and submits it when the schedule button is tapped. The summary is built from
 * intent extras, shared preferences and the static request and insurance fields on
 * WhoIsVisitingScreenActivity. onCreate binds the views, fills them and wires the clicks in that
 * order, and onResume then hides the insurance block for employer drug and alcohol bookings. A 200
 * response stores the booking details in SharedPrefutil and opens a success dialog, whose OK
 * button saves the insurer and scheduling flags, starts MainActivity and finishes this screen. Any
 * other response, or a failed call, turns the button back on and shows an error dialog.
 */
package com.talrovio.view.ui.schedule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.MainActivity.Companion.user_type
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.util.Utility.Companion.convertDateMonthName
import com.talrovio.util.Utility.Companion.getLatestTime
import com.talrovio.util.Utility.Companion.getStringFromResource
import com.talrovio.util.Utility.Companion.showLog
import com.talrovio.view.ui.schedule.WhoIsVisitingScreenActivity.Companion.insurer_name
import com.talrovio.view.ui.schedule.WhoIsVisitingScreenActivity.Companion.isWithInsurance

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the click listener for both the schedule button and the back text. Every lateinit view
 * field is usable only after setUI has assigned it.
 */
class ReviewScreenActivity : BaseActivity(), View.OnClickListener {
    lateinit var tv_reason: TextView
    lateinit var tv_location_name: TextView
    lateinit var tv_insurer_name: TextView
    lateinit var tvInvalidInsurance: TextView
    lateinit var lly_insurance: LinearLayout
    lateinit var tv_address1: TextView
    lateinit var tv_city: TextView
    lateinit var tv_state: TextView
    lateinit var tv_user_name: TextView
    lateinit var tv_email: TextView
    lateinit var tv_location_date: TextView
    lateinit var tv_location_time: TextView
    lateinit var tv_back: TextView
    lateinit var btn_schedule: Button
    /**
     * Starts as true and is overwritten in getIntentData only when isWithInsurance is set. It
     * decides which of the two insurance texts is shown.
     */
    var isValidInsurance = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_schedule_review)

        // setUI must run first, because getIntentData and onClickListeners both use the lateinit
        // views and would throw if a view were still unassigned.
        setUI()
        getIntentData()
        onClickListeners()
    }

    private fun setUI() {
        btn_schedule = findViewById(R.id.btn_schedule)
        tv_back = findViewById(R.id.tv_back)
        tv_reason = findViewById(R.id.tv_reason)
        tv_location_name = findViewById(R.id.tv_location_name)
        tv_address1 = findViewById(R.id.tv_address1)
        tv_city = findViewById(R.id.tv_city)
        tv_state = findViewById(R.id.tv_state)
        tv_user_name = findViewById(R.id.tv_user_name)
        tv_email = findViewById(R.id.tv_email)
        tv_location_date = findViewById(R.id.tv_location_date)
        tv_location_time = findViewById(R.id.tv_location_time)
        tv_insurer_name = findViewById(R.id.tv_insurer_name)
        tvInvalidInsurance = findViewById(R.id.tvInvalidInsurance)
        lly_insurance = findViewById(R.id.lly_insurance)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation. It only ever hides the block and never shows
        // it again, so once GONE the block stays hidden for this activity instance.
        displayinsuranceLogic()
    }

    private fun displayinsuranceLogic() {

        //Display logic according to the Employer wise Insurance allowed or not
        if (SharedPrefutil.getBooleanPreference(applicationContext, Constants.IS_EMPLOYER_DRUG_ALCOHOL, false)) {
            // The preference defaults to false, so the insurance section stays visible unless the
            // employer drug and alcohol flag has been stored as true.
            lly_insurance.visibility = View.GONE
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_schedule -> {
                // Disabled before the request goes out so a second tap cannot send a second create
                // request. The non-200 branches and onFailure below turn it back on; after a 200 it stays off
                // because the success dialog leads to finish().
                btn_schedule.isEnabled = false
                makeServiceCall()
            }
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            R.id.tv_back -> {

                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Copies the time, date and location name from the launching intent into the schedule
     * preferences. Each write is skipped when its extra is absent, which leaves any earlier saved
     * value in place. It is called only after a 200 response.
     */
    private fun saveData() {

        //Saving bookings data
        val aptTime = intent.getStringExtra(Constants.TIME)
        if (null != aptTime)
            SharedPrefutil.savePreferences(applicationContext,
                    Constants.SCHEDULE_TIME, aptTime)
        val aptDate = intent.getStringExtra(Constants.DATE)
        if (null != aptDate)
            SharedPrefutil.savePreferences(applicationContext,
                    Constants.SCHEDULE_DATE, aptDate)
        val psc_name = intent.getStringExtra(Constants.PSC_NAME)
        if (null != psc_name)
            SharedPrefutil.savePreferences(applicationContext,
                    Constants.PSC_NAME, psc_name)


    }

    /**
     * Sends the static createAppointmentRequest held on WhoIsVisitingScreenActivity, so that
     * shared request must be filled before the button is tapped. Any exception thrown while
     * setting up the call is caught and printed.
     */
    private fun makeServiceCall() {
        try {
            showLoader()
            // The loader cannot be dismissed while the request is in flight. Both callbacks make
            // it cancelable again.
            dialog_loader!!.setCancelable(false)
            // The JSON is built only for the log line. The call itself is given the request object
            // directly.
            val json = Gson().toJson(
                WhoIsVisitingScreenActivity.createAppointmentRequest)
           showLog("Insurance",json.toString())
            // Utility.getUserType maps MainActivity's user_type into the string that the endpoint
            // takes as its third argument.
            val getUserType: String= Utility.getUserType(user_type)
            val call = netWorkCall.createAppointmentAS(
                header_hashmap, WhoIsVisitingScreenActivity.createAppointmentRequest, getUserType
            )
            call!!.enqueue(object : Callback<CreateAppointmentResponse?> {
                override fun onResponse(call: Call<CreateAppointmentResponse?>,
                                        response: Response<CreateAppointmentResponse?>) {
                    hideLoader()
                    Utility.showLog("Url", "" + response.raw().request.url)
                    dialog_loader!!.setCancelable(true)

                    // Only an exact 200 counts as success. Another 2xx code, such as 201, falls to
                    // the final else branch and also logs the failed-schedule event.
                    if (response.code() == 200) {

                        triggerFirebaseEvent(FirebaseEventNames.kFIREventAppointmentScheduleSuccess)

                        // The !! on the body makes it a precondition that a 200 response carries
                        // data.confirmationCode.
                        val appointmentResponse = response.body()
                        SharedPrefutil.savePreferences(
                            applicationContext, Constants.CONFIRMATION_CODE,
                            appointmentResponse!!.data.confirmationCode
                        )
                        // The dialog's OK handler runs only on a later tap, so all the preference
                        // writes below finish before it can navigate away.
                        displayDailogSucess("Appointment created successfully")
                        saveData()
                        SharedPrefutil.setBooleanPreference(context, Constants.FASTING_VISIT, false)
                        SharedPrefutil.savePreferences(
                            applicationContext, Constants.CONFIRMATION_CODE,
                            appointmentResponse.data.confirmationCode
                        )
                        // This false is always overwritten by the opt-out check below, so the
                        // final value depends only on insuranceOptOut.
                        SharedPrefutil.setBooleanPreference(applicationContext, Constants.ISINSURANCEADDED, false)
                        SharedPrefutil.setBooleanPreference(
                            applicationContext,
                            Constants.IS_APPOINTMENT_SCHEDULED, true
                        )
                        SharedPrefutil.savePreferences(applicationContext, Constants.APPOINTMENT_MOBILE,
                                WhoIsVisitingScreenActivity.createAppointmentRequest!!.phone)

                        // insurance counts as added unless the user opted out of it
                        if (WhoIsVisitingScreenActivity.createAppointmentRequest!!.insuranceOptOut == true)
                            // A null insuranceOptOut is not == true, so it takes the else branch
                            // and the insurance also counts as added.
                            SharedPrefutil.setBooleanPreference(applicationContext, Constants.ISINSURANCEADDED, false)
                        else
                            SharedPrefutil.setBooleanPreference(applicationContext, Constants.ISINSURANCEADDED, true)


                    } else if (response.code() == 500) {
                        // A 500 or a 400 shows the same generic error as any other code, but
                        // unlike the final branch it does not log the failed-schedule event.
                        btn_schedule.isEnabled = true
                        displayerrorMessageforAppt()
                    } else if (response.code() == 400) {
                        btn_schedule.isEnabled = true
                        displayerrorMessageforAppt()
                    } else {
                        btn_schedule.isEnabled = true
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventAppointmentScheduleFailed)
                        displayerrorMessageforAppt()
                    }
                }

                // Handles transport-level failures. The dialog shows the throwable's message and
                // falls back to the generic appointment error when that message is null.
                override fun onFailure(call: Call<CreateAppointmentResponse?>, t: Throwable) {
                    t.printStackTrace()
                    dialog_loader!!.setCancelable(true)
                    hideLoader()
                    btn_schedule.isEnabled = true
                    // The button is turned back on here as well, so the user can retry after a
                    // network error.
                    displayDailog(t.message ?: getStringFromResource(context, R.string.apt_error_message))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayerrorMessageforAppt() {
        displayDailog(getStringFromResource(context, R.string.apt_error_message))
    }

    private fun onClickListeners() {
        btn_schedule.setOnClickListener(this)
        tv_back.setOnClickListener(this)
    }

    /**
     * Date, name, email and location are required through !!. If one is missing, the
     * NullPointerException is caught below, so the views after that point stay unfilled and the
     * insurance display logic is skipped.
     */
    private fun getIntentData() {

        try {
            val aptTime = intent.getStringExtra(Constants.TIME)
            val aptDate = intent.getStringExtra(Constants.DATE)!!
            val name = intent.getStringExtra(Constants.NAME)!!
            val email = intent.getStringExtra(Constants.EMAIL)!!
            val location = intent.getStringExtra(Constants.PSC_NAME)!!
            // The insurance number may be null. Further down, null.equals("") is false, so a
            // missing extra is treated like a provided number and the insurer name is shown.
            val insurance = intent.getStringExtra(Constants.INSURACE_NUMANIC)

            // Name and email are saved before any display work, so they are stored even if a later
            // step throws.
            SharedPrefutil.savePreferences(
                applicationContext,
                Constants.SCHEDULE_NAME, name
            )
            SharedPrefutil.savePreferences(
                applicationContext,
                Constants.SCHEDULE_EMAIL, email
            )


            val test_name = SharedPrefutil.getPreferences(this, Constants.TEST_NAME)

            val address = SharedPrefutil.getPreferences(this, Constants.ADDRESS)
            val city = SharedPrefutil.getPreferences(this, Constants.CITY)
            val state = SharedPrefutil.getPreferences(this, Constants.STATE)
            // TEST_NAME is rendered as HTML with flags 0 (legacy mode). A missing preference makes
            // the !! throw, which leaves the reason and all the fields after it empty.
            val styledText: Spanned = HtmlCompat.fromHtml(test_name!!, 0)
            tv_reason.text = styledText
            tv_location_name.text = location
            tv_address1.text = address
            tv_city.text = city
            tv_state.text = state
            tv_user_name.text = name
            tv_email.text = email

            val dateNew = convertDateMonthName(aptDate)
            tv_location_date.text = dateNew
            // The time is read without !! above but forced here, so a missing time throws only
            // after the date and every other field have been set.
            tv_location_time.text = getLatestTime(aptTime!!)


            // There are three outcomes. With valid insurance and a non-empty number, the insurer
            // name is shown. With the valid flag false, tvInvalidInsurance keeps the text from its
            // layout. With an empty number, or with no insurance at all, tvInvalidInsurance shows
            // no_insurance_provided.
            if (isWithInsurance) {
                tv_insurer_name.text = insurer_name
                // The extra defaults to true, so insurance counts as valid when the caller does
                // not pass the flag.
                isValidInsurance = intent.getBooleanExtra(Constants.IS_VALID_INSURANCE, true)
                if (!isValidInsurance) {
                    tv_insurer_name.visibility = View.GONE
                    tvInvalidInsurance.visibility = View.VISIBLE
                } else {
                    if (insurance.equals("")) {
                        tv_insurer_name.visibility = View.GONE
                        tvInvalidInsurance.visibility = View.VISIBLE
                        tvInvalidInsurance.text = getStringFromResource(context, R.string.no_insurance_provided)
                    } else {
                        tv_insurer_name.visibility = View.VISIBLE
                        tvInvalidInsurance.visibility = View.GONE
                    }
                }
            } else {
                tv_insurer_name.visibility = View.GONE
                tvInvalidInsurance.visibility = View.VISIBLE
                tvInvalidInsurance.text = getStringFromResource(context, R.string.no_insurance_provided)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun displayDailogSucess(message: String) {
        try {
            // When the activity is already finishing, no dialog is shown, so the navigation to
            // MainActivity in the OK handler never happens either.
            if (isFinishing) return

            val dailog = Dialog(this)
            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dailog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dailog.setContentView(R.layout.dialog_alert)
            // Because the dialog is cancelable, dismissing it with back or an outside tap skips
            // the OK handler. The flags and navigation below therefore run only through OK.
            dailog.setCancelable(true)
            val tvMessage = dailog.findViewById<TextView>(R.id.tv_message)
            tvMessage.text = message
            val tv_ok = dailog.findViewById<TextView>(R.id.tv_ok)
            tv_ok.setOnClickListener {
                if (isWithInsurance) {
                    tv_insurer_name.text = insurer_name
                    // Stores the insurer name for later screens. Without insurance, an empty
                    // provider is stored instead.
                    SharedPrefutil.savePreferences(applicationContext, Constants.INSURANCE_PROVIDER, insurer_name)
                } else {
                    SharedPrefutil.savePreferences(applicationContext, Constants.INSURANCE_PROVIDER, "")
                }
                dailog.dismiss()
                SharedPrefutil.setBooleanPreference(
                    context, Constants.ISAPPOINTMENT_SCHEDULED, true
                )

                // The stored user type is compared with GUEST. A null preference is not equal to
                // it, so that case sets the guest flag to false.
                if (SharedPrefutil.getPreferences(context, Constants.USER_TYPE).equals(Constants.GUEST)) {
                    SharedPrefutil.setBooleanPreference(
                        context, Constants.ISAPPOINTMENT_SCHEDULED_BY_GUEST, true
                    )
                } else {
                    SharedPrefutil.setBooleanPreference(
                        context, Constants.ISAPPOINTMENT_SCHEDULED_BY_GUEST, false
                    )
                }

                SharedPrefutil.setBooleanPreference(
                    context, Constants.IS_SCHEDULE_APPOINTMENT_VISIBLE_FIRST_TIME, true
                )
                SharedPrefutil.setBooleanPreference(
                    context, Constants.FASTING_VISIT, false
                )
                // Launches MainActivity with FROM set to IS_FROM_APPOINTMENT_SCHEDULED. The finish
                // call that follows removes this review screen from the back stack.
                val rescheduleIntent = Intent(applicationContext, MainActivity::class.java)
                rescheduleIntent.putExtra(Constants.FROM, Constants.IS_FROM_APPOINTMENT_SCHEDULED)
                startActivity(rescheduleIntent)
                finish()
            }
            dailog.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
