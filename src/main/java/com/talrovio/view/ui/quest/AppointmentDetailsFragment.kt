/*
 * Shows one appointment: onCreateView settles the confirmation code, wires the views with the
 * actions hidden, and starts the load. A 200 response fills appointment and calls displayData. The
 * cancel dialog and the directions button read that cached appointment and do nothing until it has
 * arrived, while editing fetches a second record by APPOINTMENT_ID and hands it to the edit
 * screen. Every request shows the host's loader and hides it in both callbacks, and most callbacks
 * stop once the fragment is no longer added, before touching any view. A 401 on either read signs
 * the user out through the host.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.AppointmentData
import com.talrovio.model.AppointmentDetailsRequest
import com.talrovio.model.AppointmentDetailsResponse
import com.talrovio.model.AppointmentDetailsByConfirmationCode
import com.talrovio.model.CancelAppointmentRequest
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.home.PreRegistrationInsuranceActivity
import com.talrovio.view.ui.schedule.CancelAppointmentSuccessActivity
import com.talrovio.view.ui.schedule.FindLocationScreenActivity
import com.talrovio.view.ui.schedule.WhoIsVisitingScreenActivity

import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A signed-in user's appointment, opened from the appointments list, the timeline or the home
 * card with APPOINTMENT_ID and CONFIRMATION_CODE. Unlike the guest variant
 * (HomeAppointmentDetailsFragment) it reads the appointment from {userType}/getAppointment with
 * the session, cancels without the phone check, and edits the place and time (FindLocation), the
 * visitor (WhoIsVisiting) or the insurance (the pre-registration screen).
 */
class AppointmentDetailsFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; displayData and onResume read the screen's views through it.
     */
    lateinit var root: View
    /**
     * The host activity; every request here goes through its netWorkCall and header_hashmap, and
     * its loader and dialogs show the results.
     */
    var mContext: MainActivity? = null
    /**
     * Stays empty when neither the argument nor the stored preference holds a code, and the load
     * is still sent with it.
     */
    private var confirmationCode = ""
    /**
     * Null until a 200 response carries data; displayData, the cancel dialog and the directions
     * button all return early while it is null.
     */
    private var appointment: AppointmentData? = null
    /**
     * These four actions are shown and hidden together: first invisible, then visible or gone
     * depending on the appointment date.
     */
    lateinit var tv_cancel: TextView
    lateinit var tv_edit_location_date: TextView
    lateinit var tv_edit_who_is_visit: TextView
    lateinit var tv_edit_insurance: TextView

    companion object {
        fun newInstance() = AppointmentDetailsFragment()
        val TAG = "AppointmentDetailsFragment"
    }

    /**
     * setUI must run before getAppointmentData, because the response callback's displayData uses
     * the lateinit views it assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_appointment_details, container, false)
        mContext = activity as MainActivity
        // The home card passes only APPOINTMENT_ID: its appointment is the one booked under the stored code.
        confirmationCode = arguments?.getString(Constants.CONFIRMATION_CODE)
            ?: SharedPrefutil.getPreferences(mContext!!, Constants.CONFIRMATION_CODE) ?: ""
        setUI(root)
        getAppointmentData()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Announced on every resume, including on return from the edit and insurance screens.
        root.announceForAccessibility(Utility.getStringFromResource(mContext!!, R.string.appointment_details))
    }

    private fun setUI(root: View) {
        tv_cancel = root.findViewById(R.id.tv_cancel)
        tv_edit_location_date = root.findViewById(R.id.tv_edit_location_date)
        tv_edit_who_is_visit = root.findViewById(R.id.tv_edit_who_is_visit)
        tv_edit_insurance = root.findViewById(R.id.tv_edit_insurance)
        // Hidden until the appointment is known to lie ahead.
        for (v in listOf(tv_cancel, tv_edit_location_date, tv_edit_who_is_visit, tv_edit_insurance)) {
            // INVISIBLE keeps their space until displayData chooses VISIBLE or GONE.
            v.visibility = View.INVISIBLE
            v.setOnClickListener(this)
        }
        // The landmark line and the insurance block stay hidden on this screen whatever the
        // response holds.
        root.findViewById<TextView>(R.id.tv_land_mark).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.lly_insurance).visibility = View.GONE
        root.findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        root.findViewById<View>(R.id.iv_directions).setOnClickListener(this)
    }

    /**
     * Reads the appointment by confirmation code under the signed-in user's type. A 200 with an
     * empty body leaves appointment null, so displayData shows nothing and the actions stay
     * hidden.
     */
    private fun getAppointmentData() {
        mContext!!.showLoader()
        mContext!!.netWorkCall.getAppointmentNew(
            mContext!!.header_hashmap,
            Utility.getUserType(MainActivity.user_type),
            confirmationCode
        ).enqueue(object : Callback<AppointmentDetailsByConfirmationCode?> {
            override fun onResponse(call: Call<AppointmentDetailsByConfirmationCode?>, response: Response<AppointmentDetailsByConfirmationCode?>) {
                mContext!!.hideLoader()
                // The loader is hidden before this check, so it goes away even when the fragment
                // has left.
                if (!isAdded) return
                when (response.code()) {
                    200 -> {
                        appointment = response.body()?.data
                        displayData()
                    }
                    401 -> mContext!!.signedOut()
                    // A 400 shows the message that ApiErrorResponseHandle extracts from the error
                    // body.
                    400 -> mContext!!.displayDailog(ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string()))
                    else -> mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
                }
            }

            // Network or parsing failure: the same generic error as an unexpected status code.
            override fun onFailure(call: Call<AppointmentDetailsByConfirmationCode?>, t: Throwable) {
                t.printStackTrace()
                mContext!!.hideLoader()
                if (!isAdded) return
                mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
            }
        })
    }

    private fun displayData() {
        val data = appointment ?: return
        // Any exception in the middle stops the filling; views set before it keep their new text,
        // and the actions stay hidden.
        try {
            val psc = data.pscLocationDetail
            val person = data.demographicDetails
            root.findViewById<TextView>(R.id.tv_confirmation_code).text = data.confirmationCode
            root.findViewById<TextView>(R.id.tv_location_name).text = psc.pscName
            root.findViewById<TextView>(R.id.tv_psc_address).text = psc.address1
            root.findViewById<TextView>(R.id.tv_address).text = psc.address1
            root.findViewById<TextView>(R.id.tv_psc_city).text = psc.city
            root.findViewById<TextView>(R.id.tv_city).text = psc.city
            root.findViewById<TextView>(R.id.tv_state).text = psc.state
            root.findViewById<TextView>(R.id.tv_state_address).text = psc.state
            root.findViewById<TextView>(R.id.tv_user_name).text =
                listOfNotNull(person.firstName, person.lastName).joinToString(" ")
            root.findViewById<TextView>(R.id.tv_email).text = person.emailAddress
            root.findViewById<TextView>(R.id.tv_reason).text =
                HtmlCompat.fromHtml(data.appointmentVisitReason, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only the first ten characters are kept and passed to both date helpers; a shorter
            // value throws, is caught below, and leaves the actions hidden.
            val day = data.appointmentDate.substring(0, 10)
            root.findViewById<TextView>(R.id.tv_location_date).text = Utility.convertDateMonthName(day)
            root.findViewById<TextView>(R.id.tv_location_time).text = Utility.convert12Hours(data.appointmentTime)
            // Past appointments can be neither cancelled nor edited.
            val upcoming = if (Utility.isFutureDate(day)) View.VISIBLE else View.GONE
            for (v in listOf(tv_cancel, tv_edit_location_date, tv_edit_who_is_visit, tv_edit_insurance)) {
                v.visibility = upcoming
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Goes through the dispatcher so any back callbacks registered with the host run as
            // for the system back key.
            R.id.tv_back -> mContext!!.onBackPressedDispatcher.onBackPressed()
            R.id.tv_cancel -> displayCancelAppointmentDialog()
            R.id.tv_edit_location_date, R.id.tv_edit_who_is_visit -> editAppointment(v.id)
            R.id.tv_edit_insurance -> {
                val intent = Intent(mContext, PreRegistrationInsuranceActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.PREREGISTRATION)
                intent.putExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, true)
                // The insurance screen gets the code in use here, which may have come from
                // preferences rather than the arguments.
                intent.putExtra(Constants.CONFIRMATION_CODE, confirmationCode)
                startActivity(intent)
            }
            R.id.iv_directions -> {
                // Before the appointment has loaded, the tap does nothing.
                val psc = appointment?.pscLocationDetail ?: return
                try {
                    // A geo:0,0 URI with q asks a maps app to search for the address. Uri.encode
                    // leaves spaces and commas as they are, so "12 Main St" and "Springfield"
                    // become q=12 Main St,Springfield. If no app handles it, startActivity throws
                    // and the catch swallows it.
                    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("${psc.address1},${psc.city}", " ,")))
                    startActivity(mapIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads the booking as the edit screens take it (api/getAppointmentDetail by APPOINTMENT_ID), then
     * opens FindLocation (another place or time) or WhoIsVisiting (the visitor) in their edit mode.
     */
    private fun editAppointment(link: Int) {
        // A missing argument sends an empty id; the server's reply decides what follows.
        val appointmentId = arguments?.getString(Constants.APPOINTMENT_ID) ?: ""
        mContext!!.showLoader()
        mContext!!.netWorkCall.getAppointmentDetails(mContext!!.header_hashmap, AppointmentDetailsRequest(appointmentId))
            .enqueue(object : Callback<AppointmentDetailsResponse> {
                override fun onResponse(call: Call<AppointmentDetailsResponse>, response: Response<AppointmentDetailsResponse>) {
                    mContext!!.hideLoader()
                    if (!isAdded) return
                    val details = response.body()
                    when {
                        // The edit screen opens only when the status is 200 and the body carries
                        // data; a 200 without data shows the generic error.
                        response.code() == 200 && details?.data != null -> startEdit(link, details)
                        response.code() == 401 -> mContext!!.signedOut()
                        else -> mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
                    }
                }

                override fun onFailure(call: Call<AppointmentDetailsResponse>, t: Throwable) {
                    t.printStackTrace()
                    mContext!!.hideLoader()
                    if (!isAdded) return
                    mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
                }
            })
    }

    /**
     * Both edit screens get the same extras; only the target class depends on which link was
     * tapped.
     */
    private fun startEdit(link: Int, details: AppointmentDetailsResponse) {
        val data = details.data
        val screen = if (link == R.id.tv_edit_location_date) FindLocationScreenActivity::class.java
        else WhoIsVisitingScreenActivity::class.java
        val intent = Intent(mContext, screen)
        intent.putExtra(Constants.IS_FROM_EDIT, true)
        intent.putExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, true)
        intent.putExtra(Constants.APPOINTMENT_DETAILS, details)
        intent.putExtra(Constants.ZIP_CODE, data.psc.zipCode)
        intent.putExtra(Constants.PSC_STATE, data.psc.state)
        intent.putExtra(Constants.FACILITY_SERVICE_ID, data.facilityServiceId)
        // The ids are also stored as one comma-joined string, so a list of 3 and 5 is saved as
        // "3,5".
        SharedPrefutil.savePreferences(mContext!!, Constants.FACILITY_SERVICE_ID, data.facilityServiceId.joinToString(","))
        intent.putExtra(Constants.CONFIRMATION_CODE, data.confirmationCode)
        intent.putExtra(Constants.PHONE_NUMBER, data.phone)
        intent.putExtra(Constants.EMAIL_OPT_IN, data.emailOptIn)
        intent.putExtra(Constants.PUSH_OPT_IN, data.pushNotificationOptIn)
        intent.putExtra(Constants.MESSAGE_OPT_IN, data.textMessageOptIn)
        startActivity(intent)
    }

    /**
     * Does nothing before the appointment has loaded, so the dialog never opens empty.
     */
    private fun displayCancelAppointmentDialog() {
        val data = appointment ?: return
        val dialog = Dialog(mContext!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_cancel_appointment)
        dialog.findViewById<TextView>(R.id.tv_location_name).text = data.pscLocationDetail.pscName
        dialog.findViewById<TextView>(R.id.tv_psc_address).text = data.pscLocationDetail.address1
        dialog.findViewById<TextView>(R.id.tv_city).text = data.pscLocationDetail.city
        dialog.findViewById<TextView>(R.id.tv_state).text = data.pscLocationDetail.state
        // Unlike the main view, the dialog shows the date and time exactly as the server sent
        // them, without formatting.
        dialog.findViewById<TextView>(R.id.tv_location_date).text = data.appointmentDate
        dialog.findViewById<TextView>(R.id.tv_location_time).text = data.appointmentTime
        dialog.findViewById<LinearLayout>(R.id.lly_cancel).setOnClickListener {
            // Dismissed first, so the dialog is gone before the loader appears.
            dialog.dismiss()
            makeServiceCallForCancelAppointment(data)
        }
        dialog.findViewById<TextView>(R.id.tv_nevermind).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun makeServiceCallForCancelAppointment(data: AppointmentData) {
        mContext!!.showLoader()
        // A missing phone is sent as an empty string.
        val request = CancelAppointmentRequest(data.confirmationCode, data.demographicDetails.phone ?: "")
        mContext!!.netWorkCall.cancelAppointment(mContext!!.header_hashmap, request)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    mContext!!.hideLoader()
                    if (!isAdded) return
                    // 200 and 404 both count as a completed cancellation, as for guests.
                    if (response.code() == 200 || response.code() == 404) {
                        val intent = Intent(mContext, CancelAppointmentSuccessActivity::class.java)
                        // The intent goes through Utility.clearStack before it starts.
                        Utility.clearStack(intent)
                        startActivity(intent)
                    } else if (response.code() == 400) {
                        mContext!!.displayDailog(ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string()))
                    } else {
                        mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
                    }
                }

                // Shows the generic error without checking isAdded.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    t.printStackTrace()
                    mContext!!.hideLoader()
                    mContext!!.displayDailog(Utility.getStringFromResource(mContext!!, R.string.ineternal_server_error))
                }
            })
    }
}
