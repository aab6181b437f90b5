/*
 * Shows a guest's appointment details and lets the user cancel it. For guests, onCreateView
 * fetches the appointment by its stored confirmation code. A successful fetch then loads the
 * collection site by its site code, and only that second success calls displayData. Values start
 * from shared preferences, and fetched data overrides them where present. The fragment relies on
 * mContext, assigned in onCreateView, for preferences, loaders, dialogs and network calls.
 * Cancelling first shows a confirmation dialog, which either calls the cancel service or opens
 * guest identity depending on the stored user type.
 */
package com.talrovio.view.ui.quest

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.AppointmentDetailsByConfirmationCode
import com.talrovio.model.CancelAppointmentRequest
import com.talrovio.model.GetPscDetailsResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.home.GuestUserIdentityActivity
import com.talrovio.view.ui.schedule.CancelAppointmentSuccessActivity
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeAppointmentDetailsFragment : Fragment(), View.OnClickListener {
    lateinit var tv_cancel: TextView
    lateinit var tv_edit_location_date: TextView
    lateinit var tv_edit_who_is_visit: TextView
    lateinit var tv_edit_insurance: TextView

    lateinit var root: View
    /**
     * Null until the appointment fetch returns a body with data; displayData then takes the date
     * and time from it instead of preferences.
     */
    var appointmentBasicData: AppointmentDetailsByConfirmationCode? = null
    /**
     * Assigned only in the site-details success callback, just before displayData runs, so
     * displayData always sees it set; the directions handler checks isInitialized because it can
     * run before that.
     */
    lateinit var getPscDetailsResponse: GetPscDetailsResponse

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same root is kept in a field so the site-details callback can pass it to displayData
        // later.
        root = inflater.inflate(R.layout.fragment_appointment_details, container, false)
        // The cast throws if the host activity is not a MainActivity, and every later call relies
        // on mContext being set here first.
        mContext = activity as MainActivity

        setUI(root)
        // Only guest users get the appointment fetch; every other user type sees the blocking
        // error dialog instead and no data is loaded.
        if (MainActivity.user_type == Constants.GUEST) {
            getAppointmentData()
        } else {
            displayErrorDailog()
        }

        return root
    }

    var mContext: MainActivity? = null
    /**
     * Shows a full-screen, non-cancelable error dialog whose only way out is OK, which dismisses
     * it and leaves the screen through a back press.
     */
    fun displayErrorDailog() {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own background show edge to edge.
        dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_error_alert_full_screen)
        // The layout size is set after setContentView so the dialog fills the whole screen.
        dialog.getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(false)


        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)



        tvOk.setOnClickListener { v ->
            dialog.dismiss()
            mContext!!.onBackPressedDispatcher!!.onBackPressed()
        }

        dialog.show()
    }

    companion object {

        /**
         * Creates the fragment with no arguments; everything it shows comes from preferences and
         * network calls.
         */
        fun newInstance() = HomeAppointmentDetailsFragment().apply {
        }
        val TAG = "HomeAppointmentDetailsFragment"
    }

    override fun onResume() {
        super.onResume()
        // Announces the screen title to accessibility services each time the fragment resumes, not
        // just on first creation.
        root.announceForAccessibility(
            Utility.getStringFromResource(mContext!!, R.string.appointment_details)
        )

    }

    private fun setUI(root: View) {


        val tv_back = root.findViewById<TextView>(R.id.tv_back)
        val iv_directions = root.findViewById<ImageView>(R.id.iv_directions)
        tv_cancel = root.findViewById(R.id.tv_cancel)
        tv_edit_location_date = root.findViewById(R.id.tv_edit_location_date)
        tv_edit_who_is_visit = root.findViewById(R.id.tv_edit_who_is_visit)
        tv_edit_insurance = root.findViewById(R.id.tv_edit_insurance)
        // The three edit actions start invisible yet still take up layout space; displayData
        // removes them fully with GONE only for past appointments.
        tv_edit_insurance.visibility = View.INVISIBLE
        tv_edit_location_date.visibility = View.INVISIBLE
        tv_edit_who_is_visit.visibility = View.INVISIBLE
        val tv_land_mark = root.findViewById<TextView>(R.id.tv_land_mark)
        // The landmark row is always removed on this screen.
        tv_land_mark.visibility = View.GONE
        tv_cancel.setOnClickListener(this)
        tv_back.setOnClickListener(this)

        iv_directions.setOnClickListener(this)
    }

    /**
     * Reads stored preferences first, then replaces the date and time with fetched appointment
     * values and the address, city, state and name with fetched site values. Any exception, such
     * as a null date, is caught and printed, leaving the views set so far as they are and the rest
     * at layout defaults.
     */
    private fun displayData(root: View) {
        try {
            val tvConfirmationCode = root.findViewById<TextView>(R.id.tv_confirmation_code)
            val tvLocationDate = root.findViewById<TextView>(R.id.tv_location_date)
            val tvLocationTime = root.findViewById<TextView>(R.id.tv_location_time)
            val tvLocationName = root.findViewById<TextView>(R.id.tv_location_name)
            val tvPscAddress = root.findViewById<TextView>(R.id.tv_psc_address)
            val tvAddress = root.findViewById<TextView>(R.id.tv_address)
            val tvPscCity = root.findViewById<TextView>(R.id.tv_psc_city)
            val tvCity = root.findViewById<TextView>(R.id.tv_city)
            val tvState = root.findViewById<TextView>(R.id.tv_state)
            val tvStateAddress = root.findViewById<TextView>(R.id.tv_state_address)

            val tvUserName = root.findViewById<TextView>(R.id.tv_user_name)
            val tvEmail = root.findViewById<TextView>(R.id.tv_email)
            val tvReason = root.findViewById<TextView>(R.id.tv_reason)

            val llyInsurance = root.findViewById<LinearLayout>(R.id.lly_insurance)
            // Insurance details are always hidden on this screen.
            llyInsurance.visibility = View.GONE
            var confirmationCode =
                SharedPrefutil.getPreferences(mContext!!, Constants.CONFIRMATION_CODE)
            var address = SharedPrefutil.getPreferences(mContext!!, Constants.ADDRESS)
            var city = SharedPrefutil.getPreferences(mContext!!, Constants.CITY)
            var state = SharedPrefutil.getPreferences(mContext!!, Constants.STATE)
            var scheduleName = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_NAME)
            var scheduleEmail = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_EMAIL)
            var pscName = SharedPrefutil.getPreferences(mContext!!, Constants.PSC_NAME)
            var scheduleDate = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)
            var scheduleTime = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_TIME)
            // A missing test name leaves the reason text empty.
            var testName = SharedPrefutil.getPreferences(mContext!!, Constants.TEST_NAME) ?: ""


            // Fetched appointment values replace the stored date and time when the appointment
            // call has succeeded.
            if (appointmentBasicData != null) {

                scheduleDate = appointmentBasicData!!.data.appointmentDate
                scheduleTime = appointmentBasicData!!.data.appointmentTime

            }

            // Fetched site values replace the stored location fields only when the response
            // carries data.
            if (getPscDetailsResponse != null && getPscDetailsResponse!!.data != null) {
                address = getPscDetailsResponse.data.address1
                city = getPscDetailsResponse.data.city
                state = getPscDetailsResponse.data.state
                pscName = getPscDetailsResponse.data.name
            }

            tvConfirmationCode.text = confirmationCode
            tvLocationDate.text = scheduleDate
            tvLocationName.text = pscName


            // The test name is rendered as HTML, so markup in it shows as formatting instead of
            // raw tags.
            val  spanned = HtmlCompat.fromHtml(testName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvReason.text = spanned

            // A null address or city leaves both of its views at their layout text instead of
            // clearing them.
            if (address != null) {
                tvPscAddress.text = address
                tvAddress.text = address
            }
            if (city != null) {
                tvPscCity.text = city
                tvCity.text = city
            }

            // A null state yields an empty string, so both state views are cleared rather than
            // left at their layout text.
            var state_region = ""
            if (state != null) {
                state_region = "" + state;
            }


            // The first ten characters of the date are taken as the day; a shorter date throws
            // here and the catch stops the rest of the display.
            var scheduleDay = scheduleDate!!.substring(0, 10)


            // Cancel is offered only for future days; for a past day, cancel and all three edit
            // actions are removed.
            if (Utility.isFutureDate(scheduleDay)) {
                tv_cancel.visibility = View.VISIBLE
            } else {
                tv_cancel.visibility = View.GONE
                tv_edit_insurance.visibility = View.GONE
                tv_edit_location_date.visibility = View.GONE
                tv_edit_who_is_visit.visibility = View.GONE
            }
            tvState.text = state_region
            tvStateAddress.text = state_region

            // The same ten-character day is converted to a month-name form, replacing the raw date
            // set earlier.
            var scheduleDayName = scheduleDate.substring(0, 10)
            var dateName = Utility.convertDateMonthName(scheduleDayName)
            tvLocationDate.text = dateName
            tvLocationTime.text = scheduleTime
            tvUserName.text = scheduleName
            tvEmail.text = scheduleEmail

            // The raw time set above is replaced by its 12-hour form; a null time throws here,
            // after all other fields are set.
            tvLocationTime.text = Utility.convert12Hours(scheduleTime!!)


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * One listener handles directions, back and cancel; any other view id does nothing.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.iv_directions -> {

                try {
                    var address = SharedPrefutil.getPreferences(mContext!!, Constants.ADDRESS)
                    var city = SharedPrefutil.getPreferences(mContext!!, Constants.CITY)
                    // The fetched site address is used only once it exists; before that the stored
                    // preferences supply the query.
                    if (this::getPscDetailsResponse.isInitialized && getPscDetailsResponse.data != null) {
                        address = getPscDetailsResponse.data.address1
                        city = getPscDetailsResponse.data.city
                    }

                    var location_with_address = ""
                    if (address != null) {
                        location_with_address = address + ","
                    }
                    if (city != null) {
                        location_with_address = location_with_address + city
                    }
                    // Builds a search query from address and city, for example "12 Main St" and
                    // "Springfield" give "geo:0,0?q=12 Main St,Springfield". A missing city leaves
                    // a trailing comma. Uses the fetched location data when present, else stored
                    // preferences. Reserved characters other than spaces and commas are encoded.
                    val gmmIntentUri =
                        Uri.parse("geo:0,0?q=" + Uri.encode(location_with_address, " ,"))
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Restricting the intent to one package means startActivity throws if that app
                    // is missing; the catch only prints the error, so nothing opens.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            R.id.tv_back -> {
                mContext!!.onBackPressedDispatcher!!.onBackPressed()
            }
            // Cancel always asks for confirmation first; the service call happens only from the
            // dialog.
            R.id.tv_cancel -> {
                displayCancelAppointmentDialog()

            }


        }
    }

    /**
     * Sends a user who is not an active user to guest identity instead of calling the cancel
     * service.
     */
    private fun navigateToGuestIdentity() {
        val intent = Intent(mContext!!, GuestUserIdentityActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds the cancel confirmation dialog from stored preferences only, not from the fetched
     * appointment or site data. Confirming dismisses it and either calls the service or opens
     * guest identity; nevermind only dismisses it.
     */
    private fun displayCancelAppointmentDialog() {
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_cancel_appointment)

        val tvLocationName = dialog.findViewById<TextView>(R.id.tv_location_name)
        val tvPscAddress = dialog.findViewById<TextView>(R.id.tv_psc_address)
        val tvCity = dialog.findViewById<TextView>(R.id.tv_city)
        val tvState = dialog.findViewById<TextView>(R.id.tv_state)
        val tvLocationDate = dialog.findViewById<TextView>(R.id.tv_location_date)
        val tvLocationTime = dialog.findViewById<TextView>(R.id.tv_location_time)
        val tvNevermind = dialog.findViewById<TextView>(R.id.tv_nevermind)

        val layout = dialog.findViewById<LinearLayout>(R.id.lly_cancel)



        try {
            // A missing address, city or state throws here; the catch skips all of the text setup
            // and the dialog still shows with layout defaults.
            var address = SharedPrefutil.getPreferences(mContext!!, Constants.ADDRESS)!!
            var city = SharedPrefutil.getPreferences(mContext!!, Constants.CITY)!!
            var state = SharedPrefutil.getPreferences(mContext!!, Constants.STATE)!!
            var pscName = SharedPrefutil.getPreferences(mContext!!, Constants.PSC_NAME)
            var scheduleDate = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_DATE)
            var scheduleTime = SharedPrefutil.getPreferences(mContext!!, Constants.SCHEDULE_TIME)


            // An empty stored address leaves the address view at its layout text.
            if (address.length > 0) {
                tvPscAddress.text = (address)
            }


            tvCity.text = city
            tvState.text = state
            tvLocationName.text = pscName
            tvLocationDate.text = (scheduleDate)
            tvLocationTime.text = (scheduleTime)


        } catch (e: Exception) {
            e.printStackTrace()
        }


        layout.setOnClickListener { v ->
            dialog.dismiss()
            // Only a stored user type equal to the active-user value triggers the service call;
            // any other value, including none, goes to guest identity.
            if (SharedPrefutil.getPreferences(mContext!!, Constants.USER_TYPE).equals(Constants.ACTIVE_USER)) {
                makeServiceCallForCancelAppointment()
            }else{
                navigateToGuestIdentity()
            }
        }
        tvNevermind.setOnClickListener { v ->

            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Cancels the appointment identified by the stored confirmation code and appointment mobile
     * number. Both must be stored, because the request is built with non-null assertions outside
     * any try block.
     */
    private fun makeServiceCallForCancelAppointment() {
        val confirmationCode = SharedPrefutil.getPreferences(mContext!!, Constants.CONFIRMATION_CODE)
        val appointmentMobile =
            SharedPrefutil.getPreferences(mContext!!, Constants.APPOINTMENT_MOBILE)

        // The loader is shown before the call and hidden first thing in both callbacks.
        mContext!!.showLoader()
        val request = CancelAppointmentRequest(confirmationCode!!, appointmentMobile!!)


        mContext!!.getNetWorkCall().cancelAppointment(mContext!!.header_hashmap, request)
            .enqueue(object : Callback<Void> {
                override fun onResponse(
                    call: Call<Void>,
                    response: Response<Void>
                ) {
                    mContext!!.hideLoader()
                    // 200 and 404 both count as a completed cancellation
                    if (response.code() == 200 || response.code() == 404) {
                        // Clears the insurance-added and appointment-scheduled flags so other
                        // screens treat the user as having no active booking.
                        SharedPrefutil.setBooleanPreference(
                            mContext!!,
                            Constants.ISINSURANCEADDED,
                            false)
                        SharedPrefutil.setBooleanPreference(
                            mContext!!,
                            Constants.ISAPPOINTMENT_SCHEDULED,
                            false)

                        displayAppointmentCancelDailog()
                    } else {

                        // A 500 gets a fixed server-error message, a 400 gets the message parsed
                        // from the error body, and any other code gets a generic error message.
                        if (response.code() == 500) {
                            mContext!!.displayDailog(Utility.getStringFromResource(
                                mContext!!,
                                R.string.ineternal_server_error_500))
                        } else if (response.code() == 400) {
                            val responseBody = response.errorBody()!!
                            val errorMesage =
                                ApiErrorResponseHandle.handleResponse(responseBody.string())
                            mContext!!.displayDailog(errorMesage)
                        } else {
                            mContext!!.displayDailog(
                                Utility.getStringFromResource(
                                    mContext!!,
                                    R.string.ineternal_server_error
                                )
                            )

                        }

                    }
                }

                // A network failure only hides the loader and prints the error; the user sees no
                // message and stays on the screen.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                    mContext!!.hideLoader()
                }
            })
    }

    /**
     * Loads the appointment as a guest by its stored confirmation code; a missing code throws
     * before the loader appears.
     */
    private fun getAppointmentData() {


        val confirmationCode = SharedPrefutil.getPreferences(mContext!!, Constants.CONFIRMATION_CODE)!!

        mContext!!.showLoader()
        mContext!!.getNetWorkCall().getAppointmentNew(
            mContext!!.header_hashmap,
            "guest",
            confirmationCode
        ).enqueue(object : Callback<AppointmentDetailsByConfirmationCode?> {
            override fun onResponse(
                call: Call<AppointmentDetailsByConfirmationCode?>,
                response: Response<AppointmentDetailsByConfirmationCode?>
            ) {
                mContext!!.hideLoader()
                if (response.code() == 200) {
                    try {
                        val body = response.body()
                        // A 200 with no body or no data hides the loader and shows nothing
                        // further; the site-details fetch starts only when data is present.
                        if (body?.data != null) {
                            appointmentBasicData = body
                            // The site code comes from the appointment's location detail and
                            // starts the second request, which is the only path that fills the
                            // screen.
                            getPscDetails(appointmentBasicData!!.data.pscLocationDetail.siteCode)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Error codes follow the same mapping as cancellation: 500 fixed text, 400
                    // parsed body, anything else generic.
                    if (response.code() == 500) {

                        mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error_500))
                    } else if (response.code() == 400) {
                        val responseBody = response.errorBody()!!
                        val errorMesage = ApiErrorResponseHandle.handleResponse(responseBody.string())
                        mContext!!.displayDailog(errorMesage)
                    } else {
                        mContext!!.displayDailog(
                            Utility.getStringFromResource(
                                mContext!!,
                                R.string.ineternal_server_error
                            )
                        )

                    }

                }
            }


            // A failure here shows the unknown-error message, unlike the cancel call's silent
            // failure.
            override fun onFailure(call: Call<AppointmentDetailsByConfirmationCode?>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()

                mContext!!.displayDailog(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.unknown_error
                    )
                )
            }
        })
    }


    /**
     * Loads the collection site by its site code and, on a 200, stores the response and fills the
     * screen from both fetched results.
     */
    private fun getPscDetails(siteCode: String) {


        mContext!!.showLoader()
        mContext!!.getNetWorkCall().getPscDetails(
            mContext!!.header_hashmap,
            siteCode,
        ).enqueue(object : Callback<GetPscDetailsResponse?> {
            override fun onResponse(
                call: Call<GetPscDetailsResponse?>,
                response: Response<GetPscDetailsResponse?>
            ) {
                mContext!!.hideLoader()

                // Here a 500 has no branch of its own, so it gets the generic error text.
                if (response.code() == 200) {

                    // A 200 with an empty body throws here inside the callback, before displayData
                    // runs.
                    getPscDetailsResponse = response.body()!!
                    displayData(root)
                } else if (response.code() == 400) {
                    val responseBody = response.errorBody()!!
                    val errorMesage = ApiErrorResponseHandle.handleResponse(responseBody.string())
                    mContext!!.displayDailog(errorMesage)
                } else {
                    mContext!!.displayDailog(
                        Utility.getStringFromResource(
                            mContext!!,
                            R.string.ineternal_server_error
                        )
                    )

                }
            }


            override fun onFailure(call: Call<GetPscDetailsResponse?>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()

                mContext!!.displayDailog(
                    Utility.getStringFromResource(
                        mContext!!,
                        R.string.unknown_error
                    )
                )
            }
        })
    }                                                       fun displayAppointmentCancelDailog() {
        // Opens the cancellation success screen; the intent passes through Utility.clearStack
        // before launch.
        val intent = Intent(mContext, CancelAppointmentSuccessActivity::class.java)
        Utility.clearStack(intent)
        startActivity(intent)
    }

}
