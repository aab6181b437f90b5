/*
 * Collects the insurance provider and the member and group IDs for an existing appointment
 * identified by a confirmation code, and, when someone other than the patient holds the policy,
 * that holder's details, then sends them as a change to the appointment. onCreate binds the views,
 * maps the user type and fetches the appointment, and setData fills the form from the response.
 * The continue button runs one of two builders, chosen by an intent flag; each validates the form
 * and stores a ModifyAppointmentRequest in a shared field. insuranceValidation then verifies the
 * IDs, and its callback submits that stored request through modifyAppointmentApiCall, so the field
 * must be assigned before verification starts. The loaded appointment, a verification retry
 * counter, the self-or-other flag and the birth-year flag are shared across these calls, and the
 * "provide later" path sends an opt-out request of its own.
 */
package com.talrovio.view.ui.home

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.easytooltip.Tooltip
import com.talrovio.model.AppointmentDetailsByConfirmationCode
import com.talrovio.model.AsCreateAppointmentRequest
import com.talrovio.model.Authentication
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.model.DemographicDetails
import com.talrovio.model.ModifyAppointmentRequest
import com.talrovio.model.NotificationPreferences
import com.talrovio.model.Preregistration
import com.talrovio.model.SlotData
import com.talrovio.model.State
import com.talrovio.model.StatesResponse
import com.talrovio.model.ValidPattern
import com.talrovio.model.VerifyInsuranceRequest
import com.talrovio.model.VerifyInsuranceResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.PayorsListActivity
import com.talrovio.view.ui.schedule.WhoIsVisitingScreenActivity

import java.io.BufferedReader
import java.util.Calendar

import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

/**
 * Acts as the single click listener for every view registered in setUi. onClick branches on the
 * view id, so a view whose id is not listed there does nothing when tapped.
 */
class PreRegistrationInsuranceNewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Bound to the same view id as tv_done in setUi, so both fields refer to one view. setData
     * shows it through this reference, and a tap on it reaches onClick through that id, which goes
     * back.
     */
    lateinit var tvDone: TextView
    lateinit var tv_provide_later: TextView
    lateinit var tv_male: TextView
    lateinit var tv_female: TextView
    lateinit var tv_spouse: TextView
    lateinit var tv_dependent: TextView
    lateinit var tv_done: TextView
    lateinit var et_member_id: EditText
    lateinit var et_group_id: EditText
    lateinit var et_first_name: EditText
    lateinit var et_last_name: EditText
    lateinit var et_phone_number: EditText
    lateinit var etAptsuit: EditText
    lateinit var etAddress: EditText
    lateinit var etCity: EditText
    lateinit var etZip: EditText
    lateinit var tvSelf: TextView
    lateinit var tv_back: TextView
    lateinit var tv_title: TextView
    lateinit var tvOthers: TextView
    lateinit var tvState: TextView
    lateinit var tv_insurance_provider: TextView
    lateinit var tvYes: TextView
    lateinit var tvNo: TextView
    lateinit var btn_continue: Button
    lateinit var llyOtherInsurance: LinearLayout
    lateinit var lly_gender_selection: LinearLayout
    lateinit var lly_relationship_info: LinearLayout
    lateinit var checkAddressDifferent: CheckBox
    lateinit var ivSexInfoIcon: ImageView
    /**
     * Assigned in initData from the request held by WhoIsVisitingScreenActivity.
     * primaryInsuranceHolder reads phone, slot and preferences from it, and the
     * non-appointment-details branch of insuranceValidation reads names and birth date from it.
     */
    lateinit var createAppointmentRequest: AsCreateAppointmentRequest
    /**
     * True when the patient holds the policy. False shows the holder section and makes both
     * request builders validate and send the holder's name, birth date, gender, phone,
     * relationship and address; true leaves all of those null in the request. setData and taps on
     * tvSelf and tvOthers set it.
     */
    var isInsuranceForself: Boolean = true
    /**
     * Records whether the address checkbox is ticked, meaning the holder's address is entered
     * separately from the patient's. setData, setAddressFields and the checkbox tap keep it in
     * step with checkAddressDifferent.
     */
    var isAddressIsdifferentThanMine: Boolean = false
    /**
     * Number of consecutive invalid verification results for the current IDs. insuranceValidation
     * reads it to choose between showing the pattern dialog and submitting anyway.
     */
    var noOfTimesApiTriggered: Int = 0
    /**
     * Read from the CONFIRMATION_CODE extra. The appointment fetch and primaryInsuranceHolder both
     * apply !! to it, so a launch without the extra throws at those points.
     */
    var confirmCode: String? = null

    lateinit var lly_gender: LinearLayout
    lateinit var lly_relationship: LinearLayout
    lateinit var tv_gender: TextView
    lateinit var tv_dob: TextView
    lateinit var tv_relationship: TextView

    /**
     * Starts as Constants.GUEST, but setUserType replaces it with "guest" or "api" before any
     * request. The fetch and modifyAppointmentApiCall send this value.
     */
    var userTypeForApi: String = Constants.GUEST

    /**
     * Order matters. setUi must bind the lateinit views before initData starts the fetch whose
     * callback writes to them, and setUserType must run first so the fetch carries the mapped user
     * type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_register_insurance_new)
        setUserType()
        setUi()
        initData()
        editListeners()
    }

    /**
     * Any edit to either ID field resets the verification counter, so the next invalid result
     * shows the pattern dialog again instead of submitting. The watchers are attached before the
     * fetch returns, so setData's prefilling of these fields also resets the counter.
     */
    private fun editListeners() {

        et_member_id.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                noOfTimesApiTriggered=0
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        et_group_id.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                noOfTimesApiTriggered=0
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    /**
     * Result of the last date-picker check. It becomes false once the picked year is more than
     * Constants.DOB_MAX_YEAR years before the current year. While it is false and the holder
     * section is in use, both request builders stop with an invalid-date message.
     */
    var isValidYear: Boolean = true
    /**
     * Copied from the IS_VALID_INSURANCE extra returned by the payor list, defaulting to true when
     * that extra is absent.
     */
    var isValidInsurance: Boolean = true
    /**
     * Set to false when the user chooses to provide insurance later outside the
     * appointment-details flow.
     */
    var isWithInsurance: Boolean = false
    /**
     * Maps the app-wide user type to the string sent to the appointment endpoints. A value equal
     * to Constants.GUEST becomes "guest", and every other value becomes "api". The opt-out request
     * does not use this field; it maps the type with Utility.getUserType.
     */
    private fun setUserType() {
        userTypeForApi = MainActivity.user_type
        if (userTypeForApi == Constants.GUEST) {
            userTypeForApi = "guest"
        } else {
            userTypeForApi = "api"
        }
    }

    /**
     * Reads the confirmation code and the shared request, then starts the fetch. If either step
     * throws, the exception is printed and the fetch never starts, leaving the form blank and
     * appointmentDetails unassigned.
     */
    private fun initData() {
        try {
            confirmCode = intent.getStringExtra(Constants.CONFIRMATION_CODE)
            createAppointmentRequest = WhoIsVisitingScreenActivity.createAppointmentRequest
            makeServiceCallToGetData()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the appointment for confirmCode asynchronously while the loader is shown. Both
     * callbacks hide the loader, and a network failure shows the throwable's message in a dialog.
     */
    private fun makeServiceCallToGetData() {
        showLoader()

        getNetWorkCall().getAppointmentNew(
            getHeader_hashmap(),
            userTypeForApi,
            confirmCode!!
        )
            .enqueue(object : Callback<AppointmentDetailsByConfirmationCode> {
                override fun onResponse(
                    call: Call<AppointmentDetailsByConfirmationCode>,
                    response: Response<AppointmentDetailsByConfirmationCode>
                ) {
                    hideLoader()
                    // Only status 200 fills the form. Any other status hides the loader without a
                    // message and leaves the fields empty.
                    if (response.code() == 200) {
                        // This is the only assignment of appointmentDetails. The submit, opt-out
                        // and address code that read it depend on this response having arrived.
                        appointmentDetails = response.body()!!
                        setData(appointmentDetails)
                    }
                }

                override fun onFailure(
                    call: Call<AppointmentDetailsByConfirmationCode>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoader()
                    displayDailog(t.message!!)
                }

            })
    }

    /**
     * Lateinit, so reading it before the fetch succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appointmentDetails: AppointmentDetailsByConfirmationCode

    /**
     * Payor code sent with the request. setData sets it from the loaded insurance, using an empty
     * string when the loaded code is null, and a payor-list result overwrites it.
     * insuranceValidation passes it to verification only when it is non-empty.
     */
    var insurance_mnemonic: String? = null

    /**
     * Fills the form from the loaded appointment. It stores the site code for verification, sets
     * the title and button text from the FROM extra, and prefills insurance when a company name
     * exists. When the guarantor has a first name, it switches to holder mode and compares the
     * guarantor's address with the patient's to decide whether the address fields are editable.
     * The whole body is in one try, so an exception such as a null patientAddressInfo stops
     * filling part way and keeps whatever was already set.
     */
    private fun setData(appointmentDetails: AppointmentDetailsByConfirmationCode) {
        try {

            tvSelf.text = appointmentDetails.data.firstName
            // insuranceValidation reads this value back with !!, so verification depends on this
            // line having run.
            SharedPrefutil.savePreferences(
                applicationContext,
                Constants.SITE_CODE,
                appointmentDetails.data.pscLocationDetail.siteCode
            )
            // On this screen the done control replaces the back control; both go back through
            // onBackPressedDispatcher.
            tvDone.visibility = View.VISIBLE
            tv_back.visibility = View.GONE
            // A FROM extra equal to Constants.PREREGISTRATION gives pre-registration wording. Any
            // other value, or no value, gives edit-appointment wording for both the title and the
            // button.
            if (intent.getStringExtra(Constants.FROM) == Constants.PREREGISTRATION) {
                tv_title.text = Utility.getStringFromResource(
                    applicationContext,
                    R.string.preregistration
                )
                btn_continue.text = Utility.getStringFromResource(
                    applicationContext,
                    R.string.finish_pre_registration
                )
            } else {
                tv_title.text = Utility.getStringFromResource(
                    applicationContext,
                    R.string.edit_appointment
                )
                btn_continue.text = Utility.getStringFromResource(
                    applicationContext,
                    R.string.edit_appointment
                )
            }
            // Insurance is prefilled only when both the details and the company name are present.
            // Otherwise the provider, member and group fields keep their layout defaults.
            if (appointmentDetails.data.insuranceDetails != null && appointmentDetails.data.insuranceDetails.insCompanyName!=null) {

                insurance_mnemonic =
                    if (appointmentDetails.data.insuranceDetails.insMnemonic != null) appointmentDetails.data.insuranceDetails.insMnemonic else ""
                tv_insurance_provider.text = appointmentDetails.data.insuranceDetails.insCompanyName
                et_member_id.setText(appointmentDetails.data.insuranceDetails.insMemberId)
                et_group_id.setText(appointmentDetails.data.insuranceDetails.insuranceGroupId)
            }

            // A guarantor with a first name means someone other than the patient holds the policy.
            // The form switches to holder mode the same way a tap on tvOthers does, then fills the
            // holder fields.
            if (appointmentDetails.data.guarantor!=null && appointmentDetails.data.guarantor.firstName != null) {
                tvOthers.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvSelf.background = null
                llyOtherInsurance.visibility = View.VISIBLE
                isInsuranceForself = false
                et_first_name.setText(appointmentDetails.data.guarantor.firstName)
                et_last_name.setText(appointmentDetails.data.guarantor.lastName)
                if (appointmentDetails.data.guarantor.gender != null) {
                    // Only "M" or "Male" maps to Constants.MALE; any other non-null value, for
                    // example "F", maps to Constants.FEMALE. A null gender leaves tv_gender
                    // unchanged.
                    if (appointmentDetails.data.guarantor.gender.equals("M") ||
                        appointmentDetails.data.guarantor.gender.equals("Male"))
                        tv_gender.text = Constants.MALE
                    else
                        tv_gender.text = Constants.FEMALE
                }
                et_phone_number.setText(appointmentDetails.data.guarantor.phone)
                et_phone_number.setText(appointmentDetails.data.guarantor.phone)
                // Relationship and birth date are shown as stored, without going through the
                // relationship options or the date picker. isValidYear therefore keeps its current
                // value for a prefilled date.
                tv_relationship.text = appointmentDetails.data.guarantor.relationship
                tv_dob.text = appointmentDetails.data.guarantor.dateOfBirth
                etAddress.setText("" + appointmentDetails.data.guarantor.address)
                if (appointmentDetails.data.guarantor.address2 != null)
                    etAptsuit.setText(appointmentDetails.data.guarantor.address2)
                tvState.text = appointmentDetails.data.guarantor.state
                etCity.setText(appointmentDetails.data.guarantor.city)
                etZip.setText(appointmentDetails.data.guarantor.zip)
                tvState.text = appointmentDetails.data.guarantor.state
                // Patient address parts are read with !!, so a missing patientAddressInfo throws
                // into the catch below and stops the fill here.
                var add1: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                var add2: String? =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                var city1: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                var state1: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                var zip1: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode


                var add_g1: String = appointmentDetails.data.guarantor!!.address
                var add_g2: String? = appointmentDetails.data.guarantor.address2
                var city_g1: String = appointmentDetails.data.guarantor.city
                var state_g1: String = appointmentDetails.data.guarantor.state
                var zip_g1: String = appointmentDetails.data.guarantor.zip

                // All five parts must match exactly for the addresses to count as the same. The
                // second line is compared as nullable text: null against null matches, but a
                // patient value of null against a guarantor value of "" differs, which ticks the
                // checkbox and leaves the fields editable.
                if (add1 == add_g1 && city1 == city_g1 && state1 == state_g1 && zip1 == zip_g1 && add2 == add_g2) {
                    // Same address: the checkbox stays unticked and the fields are locked.
                    // Removing the state listener also stops the state picker from opening.
                    isAddressIsdifferentThanMine = false
                    checkAddressDifferent.isChecked = false
                    etAddress.isEnabled = false
                    etAptsuit.isEnabled = false
                    etCity.isEnabled = false
                    etZip.isEnabled = false
                    tvState.setOnClickListener(null)

                } else {
                    // Different address: the fields stay editable and the state picker is
                    // reattached. The checkbox listener is detached while isChecked is set and
                    // then reattached.
                    checkAddressDifferent.setOnClickListener(null)
                    isAddressIsdifferentThanMine = true
                    checkAddressDifferent.isChecked = true
                    checkAddressDifferent.setOnClickListener(this)
                    etAddress.isEnabled = true
                    etAptsuit.isEnabled = true
                    etCity.isEnabled = true
                    etZip.isEnabled = true
                    tvState.setOnClickListener(this)
                }

            } else {
                // No guarantor name means self mode, with the holder section hidden, matching a
                // tap on tvSelf.
                tvSelf.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvOthers.background = null
                isInsuranceForself = true
                llyOtherInsurance.visibility = View.GONE
            }
            // This runs after the branch above and gives the button the edit label on every path
            // except pre-registration.
            if (intent.getStringExtra(Constants.FROM) != Constants.PREREGISTRATION)
                btn_continue.text =
                    Utility.getStringFromResource(applicationContext, R.string.edit_appointment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Dispatches every registered tap by view id; v!! means a null view throws. Tapping the gender
     * or relationship row opens a panel, and tapping one of the panel's options writes a Constants
     * value into the field and hides the panel.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvSelf -> {
                tvSelf.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvOthers.background = null
                isInsuranceForself = true
                llyOtherInsurance.visibility = View.GONE
            }
            // Switching to another holder also refills the address fields through setUserData,
            // which can overwrite address text the user typed earlier.
            R.id.tvOthers -> {
                tvOthers.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvSelf.background = null
                llyOtherInsurance.visibility = View.VISIBLE
                isInsuranceForself = false
                setUserData()

            }
            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }
            // Yes and No only move the highlight between the two options; no field records which
            // one was chosen.
            R.id.tvYes -> {
                tvYes.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvNo.background = null
            }
            R.id.tvNo -> {
                tvNo.background = Utility.getDrawableFromResource(this ,R.drawable.shape_rect_white)
                tvYes.background = null

            }
            R.id.tv_spouse -> {
                lly_relationship_info.visibility = View.GONE
                tv_relationship.text = Constants.SPOUSE
            }
            R.id.tv_dependent -> {
                lly_relationship_info.visibility = View.GONE
                tv_relationship.text = Constants.DEPENDENT
            }
            R.id.tv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }
            // The click arrives after the box has toggled, so isChecked is the new state. Ticking
            // clears and unlocks the fields for a separate address. Unticking refills them through
            // setAddressFields, which locks them in most of its branches.
            R.id.checkAddressDifferent -> {
                if (checkAddressDifferent.isChecked) {
                    clearAddressFields()
                    isAddressIsdifferentThanMine = true
                } else {
                    setAddressFields()
                    isAddressIsdifferentThanMine = false
                }
            }

            // The state list is read from the us_state.txt asset and parsed with Gson on every
            // tap. Exceptions from readFileText are not caught here.
            R.id.tvState -> {
                val json: String = readFileText("us_state.txt")
                val gson = Gson()
                val state_response = gson.fromJson(json, StatesResponse::class.java)
                displaySatesDialog(state_response.states, "billing")
            }

            // Builds a cancelable tooltip above the info icon. Its text is the sex_tooltip_info
            // string rendered as HTML in legacy mode, and a tap dismisses it.
            R.id.ivSexInfoIcon -> {
                val builder =
                    Tooltip.Builder(ivSexInfoIcon, R.style.Tooltip2)
                        .setGravity(Gravity.TOP).setCancelable(true)
                        .setDismissOnClick(true).setArrowEnabled(true).setTextSize(14f)
                        .setCornerRadius(10f)
                        .setText(
                            HtmlCompat.fromHtml(
                                Utility.getStringFromResource(
                                    getContext(),
                                    R.string.sex_tooltip_info
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                builder.setArrowEnabled(true)
                builder.show(getContext() as Activity)
            }

            R.id.tv_gender, R.id.lly_gender -> {
                lly_gender_selection.visibility = View.VISIBLE
            }
            // Hides the keyboard first so it does not cover the relationship panel as it opens.
            R.id.tv_relationship, R.id.lly_relationship -> {
                Utility.hideKeyBoard(this)
                lly_relationship_info.visibility = View.VISIBLE
            }

            R.id.tv_male -> {
                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.MALE
            }
            R.id.tv_female -> {
                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.FEMALE
            }
            R.id.tv_dob -> {
                Utility.hideKeyBoard(this)
                displayDatePickerDialog()
            }
            // The IS_FROM_APPOINTMENT_DETAILS extra picks the builder. modifyAppointment takes
            // identity and slot data from the loaded appointment; primaryInsuranceHolder takes
            // them from the shared create request and confirmCode. Both end in
            // insuranceValidation, which leads to the submit.
            R.id.btn_continue -> {
                if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
                    modifyAppointment()
                } else
                    primaryInsuranceHolder()
            }

            // The FROM extra is read from this activity's intent before the local intent below
            // shadows that name. The payor list answers through onActivityResult with
            // INSURACE_CODE.
            R.id.tv_insurance_provider -> {
                Utility.hideKeyBoard(this)
                val from = intent.getStringExtra(Constants.FROM)
                val intent = Intent(applicationContext, PayorsListActivity::class.java)
                intent.putExtra(Constants.FROM, from)
                startActivityForResult(intent, Constants.INSURACE_CODE)
            }

            // In the appointment-details flow, a confirmation dialog leads to an opt-out request.
            // Otherwise the user is sent to MainActivity without this screen finishing, and
            // nothing is sent.
            R.id.tv_provide_later -> {
                if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
                    insuranceOptOutCall()
                } else {
                    isWithInsurance = false
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                }
            }


        }
    }


    /**
     * Copies the patient's demographic address into the address fields and locks them, but only
     * when the loaded appointment has insurance details; otherwise the fields are untouched. The
     * read of appointmentDetails sits outside the try, so it throws if the fetch has not
     * succeeded.
     */
    private fun setDemoGraphicAddressFields() {
        if (appointmentDetails.data.insuranceDetails != null) {
            try {
                var add1: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                var add2: String? =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                var state: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                var city: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                var zip: String =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode
                etAddress.setText(add1)
                if (add2 != null)
                    etAptsuit.setText(add2)
                else
                    etAptsuit.setText("")
                etCity.setText(city)
                tvState.text = state
                etZip.setText(zip)

                etAddress.isEnabled = false
                etAptsuit.isEnabled = false
                etCity.isEnabled = false
                etZip.isEnabled = false
                tvState.setOnClickListener(null)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUserData() {
        setAddressFields()
    }

    /**
     * Empties the five address fields, unlocks the text fields and reattaches the state picker so
     * the user can type a separate holder address.
     */
    private fun clearAddressFields() {
        etAddress.setText("")
        etAptsuit.setText("")
        etCity.setText("")
        tvState.text = ""
        etZip.setText("")
        etAddress.isEnabled = true
        etAptsuit.isEnabled = true
        etCity.isEnabled = true
        etZip.isEnabled = true
        tvState.setOnClickListener(this)
    }

    /**
     * Picks the source for the holder address. A guest gets the patient address held by
     * WhoIsVisitingScreenActivity, locked. A signed-in user whose appointment has no insurance
     * details gets no change. Otherwise, a guarantor with an address fills the fields and the
     * address comparison decides whether they are locked. With no guarantor, or no guarantor
     * address, the patient's demographic address fills the fields, locked.
     */
    private fun setAddressFields() {
        try {
            // Compares the app-wide user type with Constants.GUEST directly, the same test
            // setUserType applies.
            if (MainActivity.user_type == Constants.GUEST) {

                val guestAppointmentRequest = WhoIsVisitingScreenActivity.createAppointmentRequest
                var add1: String = guestAppointmentRequest.patientAddressInfo.address1
                var add2: String? = guestAppointmentRequest.patientAddressInfo.address2
                var state: String = guestAppointmentRequest.patientAddressInfo.state
                var city: String = guestAppointmentRequest.patientAddressInfo.city
                var zip: String = guestAppointmentRequest.patientAddressInfo.zipCode
                try {
                    etAddress.isEnabled = false
                    etAptsuit.isEnabled = false
                    etCity.isEnabled = false
                    etZip.isEnabled = false
                    tvState.setOnClickListener(null)

                    etAddress.setText(add1)
                    etCity.setText(city)
                    tvState.text = state
                    etZip.setText(zip)
                    if (add2 != null)
                        etAptsuit.setText(add2)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (appointmentDetails.data.insuranceDetails == null)
                return
            else {
                try {
                    val guarantor = appointmentDetails.data.guarantor

                    if (guarantor != null) {
                        // Same fill and same five-part comparison as setData, so the checkbox and
                        // the field locks match what the loaded appointment showed.
                        if (guarantor.address != null) {

                            etAddress.setText("" + guarantor.address)
                            if (guarantor.address2 != null)
                                etAptsuit.setText(guarantor.address2)
                            tvState.text = guarantor.state
                            etCity.setText(guarantor.city)
                            etZip.setText(guarantor.zip)
                            tvState.text = guarantor.state

                            var add1: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                            var add2: String? =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                            var city1: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                            var state1: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                            var zip1: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode


                            var add_g1: String = guarantor.address
                            var add_g2: String? = guarantor.address2
                            var city_g1: String = guarantor.city
                            var state_g1: String = guarantor.state
                            var zip_g1: String = guarantor.zip

                            if (add1 == add_g1 && city1 == city_g1 && state1 == state_g1 && zip1 == zip_g1 && add2 == add_g2) {
                                isAddressIsdifferentThanMine = false
                                checkAddressDifferent.isChecked = false
                                etAddress.isEnabled = false
                                etAptsuit.isEnabled = false
                                etCity.isEnabled = false
                                etZip.isEnabled = false
                                tvState.setOnClickListener(null)
                            } else {
                                checkAddressDifferent.setOnClickListener(null)
                                isAddressIsdifferentThanMine = true
                                checkAddressDifferent.isChecked = true
                                checkAddressDifferent.setOnClickListener(this)
                                etAddress.isEnabled = true
                                etAptsuit.isEnabled = true
                                etCity.isEnabled = true
                                etZip.isEnabled = true
                                tvState.setOnClickListener(this)
                            }


                        } else {

                            // No guarantor address: the patient's address is shown and locked,
                            // with the second line cleared when it is null.
                            var add1: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                            var add2: String? =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                            var state: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                            var city: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                            var zip: String =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode

                            etAddress.setText(add1)
                            if (add2 != null)
                                etAptsuit.setText(add2)
                            else
                                etAptsuit.setText("")
                            etCity.setText(city)
                            tvState.text = state
                            etZip.setText(zip)

                            etAddress.isEnabled = false
                            etAptsuit.isEnabled = false
                            etCity.isEnabled = false
                            etZip.isEnabled = false
                            tvState.setOnClickListener(null)
                        }
                    } else {
                        // No guarantor at all: the same patient-address fill and locking as the
                        // branch above.
                        var add1: String =
                            appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                        var add2: String? =
                            appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                        var state: String =
                            appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                        var city: String =
                            appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                        var zip: String =
                            appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode

                        etAddress.setText(add1)
                        if (add2 != null)
                            etAptsuit.setText(add2)
                        else
                            etAptsuit.setText("")
                        etCity.setText(city)
                        tvState.text = state
                        etZip.setText(zip)

                        etAddress.isEnabled = false
                        etAptsuit.isEnabled = false
                        etCity.isEnabled = false
                        etZip.isEnabled = false
                        tvState.setOnClickListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a non-cancelable confirmation for dropping insurance; cancel only closes it. The home
     * button sends the opt-out request only when the loaded appointment has a company name;
     * otherwise it closes the dialog and goes back. A null insuranceDetails makes the !! throw,
     * and the catch then goes back.
     */
    private fun insuranceOptOutCall() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_provide_later)
        dialog.setCancelable(false)

        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val btn_home = dialog.findViewById<Button>(R.id.btn_home)
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        btn_home.setOnClickListener(View.OnClickListener {
            try {
                if (appointmentDetails.data.insuranceDetails!!.insCompanyName != null) {
                    makeApiCallForInsuranceOptOut(dialog)
                } else {
                    dialog.dismiss()
                    onBackPressedDispatcher.onBackPressed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onBackPressedDispatcher.onBackPressed()
            }
        })
        dialog.show()
    }

    //Validating primary insurance details
    private fun insuranceValidation() {

        // Rechecks the provider and member ID, then builds and sends a verification request. On a
        // 200 response, a valid result submits the stored modifyAppointmentRequest and an invalid
        // one follows the counter rules below. Error statuses show a dialog and send nothing. Any
        // exception while building is printed, the loader is hidden and a system error is shown.
        if (tv_insurance_provider.text.toString().trim().isEmpty()) {
            displayDailog("Please choose Insurance Provider")
            return
        }
        if (et_member_id.text.toString().trim().isEmpty()) {
            displayDailog("Member ID required")
            et_member_id.requestFocus()
            return
        }



        try {
            // The loader shown here is hidden in each network callback or in the catch below.
            showLoader()
            val gson = Gson()

            var date: String? = ""

            var firstName = ""
            var lastName = ""

            // In the appointment-details flow, the guarantor supplies the identity only when it
            // has a first name. Its last name is read with !!, so a null one throws into the outer
            // catch.
            if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
                val guarantor = appointmentDetails.data.guarantor
                if (guarantor != null && guarantor.firstName != null) {
                    date = guarantor.dateOfBirth
                    firstName = guarantor.firstName!!
                    lastName = guarantor.lastName!!
                } else {
                    // Fallback to the patient's own identity; each part is read with !!.
                    val demographicDetails: DemographicDetails = appointmentDetails.data.demographicDetails!!
                    date = demographicDetails.dob!!
                    firstName = demographicDetails.firstName!!
                    lastName = demographicDetails.lastName!!
                }

            } else {
                // In pre-registration, the identity comes from the shared create request and the
                // names are read with !!.
                date = createAppointmentRequest.dateOfBirth
                firstName = createAppointmentRequest.firstName!!
                lastName = createAppointmentRequest.lastName!!

            }

            // Saved by setData from the loaded appointment. If it was never saved, the !! throws
            // and the catch below shows the system error.
            val obj_siteCode: String = SharedPrefutil.getPreferences(
                applicationContext,
                Constants.SITE_CODE
            )!!
            // An empty code is sent as null: "" becomes null, while a non-empty code is passed on
            // unchanged.
            var obj_insurance_mnemonic: String? = null
            if (insurance_mnemonic != null && insurance_mnemonic!!.length > 0)
                obj_insurance_mnemonic = insurance_mnemonic
            // The length test uses the untrimmed text, so a field of spaces passes it and is sent
            // as an empty string, while a truly empty field sends null.
            var obj_insurance_group_id: String? = null
            if (et_group_id.text.toString().length > 0)
                obj_insurance_group_id = et_group_id.text.toString().trim()

            var obj_insurance_member_id = et_member_id.text.toString().trim()
            var obj_dob = date
            // The current date from Utility goes into the request alongside the IDs and the
            // identity.
            val obj_response_date: String = Utility.getCurrentDate()
            var obj_firstName: String = firstName
            var obj_lastName: String = lastName
            val verifyInsuranceRequest = VerifyInsuranceRequest(
                obj_insurance_group_id,
                obj_insurance_member_id,
                obj_insurance_mnemonic,
                obj_dob,
                obj_firstName,
                obj_lastName,
                obj_response_date,
                obj_siteCode
            )

            val requestInsurancecall = gson.toJson(verifyInsuranceRequest)
            Utility.showLog("Insurance", requestInsurancecall)

            getNetWorkCall().verifyInsurance(
                getHeader_hashmap()
                , verifyInsuranceRequest
            ).enqueue(object : Callback<VerifyInsuranceResponse> {
                override fun onResponse(
                    call: Call<VerifyInsuranceResponse>,
                    p1: Response<VerifyInsuranceResponse>
                ) {
                    hideLoader()
                    // A 200 response with a null body only hides the loader.
                    if (p1.code() == 200) {
                        try {
                            val verifyInsuranceResponse = p1.body()
                            if (verifyInsuranceResponse != null) {
                                if (!verifyInsuranceResponse.data!!.valid) {
                                    // Counts invalid verification results for the current member
                                    // and group IDs. The first invalid result only shows the
                                    // accepted patterns so the user can correct the ID. The second
                                    // and later ones submit the appointment change anyway. The count returns to
                                    // zero when either ID field is edited or a modify request
                                    // succeeds.
                                    noOfTimesApiTriggered++
                                    if (noOfTimesApiTriggered == 1)
                                        displayVerifyInsuranceErrorMessage(
                                            verifyInsuranceResponse.data.memberIDvalidPatterns!!
                                        )
                                    // A third or later invalid result, without an ID edit or a
                                    // successful modify in between, submits again without the
                                    // dialog.
                                    if (noOfTimesApiTriggered >= 2) {
                                        modifyAppointmentApiCall()
                                    }
                                } else {
                                    // A valid result submits at once, whatever the counter holds.
                                    modifyAppointmentApiCall()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (p1.code() == 500) {
                        // A 500 shows a fixed retry message, a 400 shows the message parsed from
                        // the error body, and any other status shows the generic server-error
                        // string.
                        displayDailog("An error occurred please try again")
                    } else if (p1.code() == 400) {
                        displayDailog(ApiErrorResponseHandle.handleResponse(p1.errorBody()!!.string()))
                    } else {
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.ineternal_server_error
                            )
                        )
                    }

                }

                override fun onFailure(p0: Call<VerifyInsuranceResponse>, p1: Throwable) {
                    p1.printStackTrace()
                    hideLoader()
                    displayDailog(p1.message!!)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoader()
            displayDailog(
                Utility.getStringFromResource(
                    applicationContext,
                    R.string.system_error
                )
            )
        }
    }


    //Modifying the user appointment to add the insurance details.
    private fun modifyAppointmentApiCall() {
        // Sends the request last stored in modifyAppointmentRequest, so a builder must have
        // assigned it first. On 200, the pre-registration flow also sets the ISINSURANCEADDED
        // preference; then the success screen opens and the counter resets. Every other status
        // logs kFIREventModifyAppointmentFailed and shows a message: parsed from the body for 400
        // and 404, the system error otherwise. A network failure shows the system error without
        // logging the event.
        showLoader()
        val gson = Gson()
        val requestModifyInsurancecall = gson.toJson(modifyAppointmentRequest)
        Utility.showLog("ModifyInsurance", requestModifyInsurancecall)
        getNetWorkCall().modifyAppointment(getHeader_hashmap(), modifyAppointmentRequest, userTypeForApi)
            .enqueue(object : Callback<CreateAppointmentResponse> {
                override fun onResponse(
                    call: Call<CreateAppointmentResponse>,
                    p1: Response<CreateAppointmentResponse>
                ) {
                    hideLoader()
                    if (p1.code() == 200) {
                        Utility.showLog("URL ", p1.raw().request.url.toString())
                        // When the extra is true, the empty branch does nothing; only a missing or
                        // false extra sets the preference.
                        if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false))
                        else
                            SharedPrefutil.setBooleanPreference(context, Constants.ISINSURANCEADDED, true)
                        // This local intent shadows the activity's intent; the extra above is read
                        // before it.
                        val intent = Intent(applicationContext, UpdateAppointmentSuccessActivity::class.java)
                        startActivity(intent)
                        noOfTimesApiTriggered = 0
                    } else if (p1.code() == 500) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.system_error
                            )
                        )
                    } else if (p1.code() == 400) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            ApiErrorResponseHandle.handleResponse(p1.errorBody()!!.string())
                        )
                    } else if (p1.code() == 404) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            ApiErrorResponseHandle.handleModifyAppointmentResponse(p1.errorBody()!!.string())
                        )
                    } else {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.system_error
                            )
                        )
                    }
                }

                override fun onFailure(p0: Call<CreateAppointmentResponse>, p1: Throwable) {
                    p1.printStackTrace()
                    hideLoader()
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.system_error
                        )
                    )
                }

            })
    }


    /**
     * Written by modifyAppointment and primaryInsuranceHolder just before insuranceValidation, and
     * read by modifyAppointmentApiCall in the verification callback. The opt-out path builds a
     * local request instead.
     */
    lateinit var modifyAppointmentRequest: ModifyAppointmentRequest

    /**
     * Validates the form and builds the change request in the appointment-details flow. Provider
     * and member ID presence and format are always checked. In holder mode, name, birth date, year
     * flag, gender, phone, relationship and full address follow in that order, stopping at the
     * first failure. Identity, slot and preferences come from the loaded appointment, and the
     * request goes to insuranceValidation. Any exception, including an uninitialized
     * appointmentDetails, is printed and nothing is sent.
     */
    private fun modifyAppointment() {
        try {
            if (tv_insurance_provider.text.toString().trim().isEmpty()) {
                displayDailog("Please choose Insurance Provider")
                return
            } else if (et_member_id.text.toString().trim().isEmpty()) {
                displayDailog("Member ID required")
                et_member_id.requestFocus()
                return
            }

            if (!Validator.isValidMemberId(et_member_id.text.toString().trim()))   {
                displayDailog(Utility.getStringFromResource(this, R.string.memberId_validation))
                et_member_id.requestFocus()
                return
            }



            var firstName: String? = null
            var lastName: String? = null
            var gender: String? = null
            var phoneNumber: String? = null
            var relationship: String? = null
            var dob: String? = null
            var address1: String? = null
            var address2: String? = null
            var zipCode: String? = null
            var city: String? = null
            var state: String? = null

            // Self mode skips the holder checks, so every holder value below stays null in the
            // request.
            if (isInsuranceForself) {
            } else {
                if (et_first_name.text.toString().trim().isEmpty()) {
                    displayDailog("First name required")
                    et_first_name.requestFocus()
                    return
                } else if (Validator.isValidUserName(et_first_name.text.toString())) {
                    displayDailog("FirstName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
                    return
                } else if (et_last_name.text.toString().trim().isEmpty()) {
                    displayDailog("Last name required")
                    et_last_name.requestFocus()
                    return
                } else if (Validator.isValidUserName(et_last_name.text.toString())) {
                    displayDailog("LastName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
                    return
                } else if (tv_dob.text.toString().trim().isEmpty()) {
                    displayDailog("Date of birth required")
                    return
                } else if (!isValidYear) {
                    tv_dob.error =
                        Utility.getStringFromResource(getContext(), R.string.invalid_date)
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.invalid_date))
                    return
                } else if (tv_gender.text.toString().trim().isEmpty()) {
                    displayDailog("Please choose gender")
                    return
                } else if (et_phone_number.text.toString().trim().isEmpty()) {
                    displayDailog("Phone number required")
                    et_phone_number.requestFocus()
                    return
                }

                if (!Validator.isValidMobileNumberFormatWithRegix(et_phone_number.text.toString().trim()))   {
                    displayDailog(Utility.getStringFromResource(this, R.string.mobile_number_validation))
                    et_phone_number.requestFocus()
                    return
                }

                else if (tv_relationship.text.toString().trim().isEmpty()) {
                    displayDailog("Please choose relationship")
                    return
                }


                firstName = et_first_name.text.toString()
                lastName = et_last_name.text.toString()

                // The displayed birth date is converted with Utility.convertDateMonthWithdash for
                // the request; the form the date picker keeps in the tag is not used.
                dob = Utility.convertDateMonthWithdash(tv_dob.text.toString())
                gender = tv_gender.text.toString()
                phoneNumber = et_phone_number.text.toString()
                relationship = tv_relationship.text.toString()

                address1 = etAddress.text.toString()

                if (etAddress.text.toString().trim().isEmpty()) {
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.address_required)
                    )
                    etAddress.requestFocus()
                    return
                }

                // A false result stops here with only a focus change; this method shows no dialog
                // for it.
                if (!Validator.isValidAddressFormat(getContext(), etAddress.text.toString())) {
                    etAddress.requestFocus()
                    return
                }

                // The apt field is checked only when it has text. This flow uses
                // Validator.isValidAptSuit, while primaryInsuranceHolder checks the same field
                // with isValidAptAddressFormatWithRegix.
                if (etAptsuit.text.isNotEmpty()) {
                    if (!Validator.isValidAptSuit(etAptsuit.text.toString().trim())) {
                        etAptsuit.requestFocus()
                        Utility.displayDailog(
                            Utility.getStringFromResource(getContext(), R.string.apt_address_validations),
                            getContext()
                        )
                        return
                    }
                }

                if (etCity.text.toString().trim().isEmpty()) {
                    etCity.requestFocus()
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.city_required)
                    )
                    return
                }

                if (!Validator.isValidCityFormat(getContext(), etCity.text.toString())) {
                    etCity.requestFocus()
                    return
                }

                if (tvState.text.toString().trim().isEmpty()) {
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.state_required)
                    )
                    return
                }

                if (etZip.text.toString().trim().isEmpty()) {
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.zip_required))
                    etZip.requestFocus()
                    return
                }

                if (!Validator.isValidZipCodeFormat(getContext(), etZip.text.toString())) {
                    etZip.requestFocus()
                    return
                }

                // The second line is sent, trimmed, only when it has non-blank text; otherwise it
                // stays null.
                if (etAptsuit.text.toString().trim().isNotEmpty()) {
                    address2 = etAptsuit.text.toString().trim()
                }
                state = tvState.text.toString()
                city = etCity.text.toString()
                zipCode = etZip.text.toString()
            }
            var obj_insurance_group_id: String? = null
            if (et_group_id.text.toString().length > 0)
                obj_insurance_group_id = et_group_id.text.toString().trim()

            val obj_insuredForItself: Boolean = isInsuranceForself
            // True only when address1 is null, which happens only in self mode. Holder mode always
            // assigns address1, so the flag is false there.
            var obj_is_residentialAddress = false
            if (address1 == null) {
                obj_is_residentialAddress = true
            }


            // The arguments are positional. The bill type is copied from the loaded insurance
            // details, or null when the appointment has none.
            val obj_insuranceDetails = Preregistration(
                null,
                null,
                null,
                address1,
                address2,
                city,
                dob,
                firstName,
                gender,
                lastName,
                obj_is_residentialAddress,
                appointmentDetails.data.demographicDetails.phone!!,
                relationship,
                state,
                zipCode,
                tv_insurance_provider.text.toString(),
                obj_insurance_group_id,
                et_member_id.text.toString().trim(),
                insurance_mnemonic,
                false,
                obj_insuredForItself,
                null,
                null,
                null,
                true,
                appointmentDetails.data.insuranceDetails?.insuranceBillType
            )

            // The slot data repeats the loaded appointment's date, time, service and site, so the
            // change keeps the booking slot. A null facilityServiceId throws.
            val obj_slotData: SlotData
            obj_slotData = SlotData(
                appointmentDetails.data.appointmentDate,
                appointmentDetails.data.appointmentTime,
                appointmentDetails.data.facilityServiceId!!, appointmentDetails.data.pscLocationDetail.siteCode, null
            )


            val obj_preferences = NotificationPreferences(
                appointmentDetails.data.demographicDetails.emailOptIn,
                appointmentDetails.data.pushNotificationOptIn,
                appointmentDetails.data.demographicDetails.smsOptIn
            )

            // The request is authenticated with the appointment's confirmation code and the
            // patient's phone, both taken from the loaded data.
            val obj_authentication = Authentication(
                appointmentDetails.data.confirmationCode,
                appointmentDetails.data.demographicDetails.phone!!
            )

            val obj_labCard: Boolean = appointmentDetails.data.labCard

            // Built with Constants.ANDROID_CAPS and the loaded lab-card value. The opt-out request
            // passes Constants.MOBILE in the same position.
            modifyAppointmentRequest = ModifyAppointmentRequest(
                obj_authentication, Constants.ANDROID_CAPS, null, obj_labCard
                , obj_preferences, obj_insuranceDetails, obj_slotData
            )

            // Verification runs last, and its callback decides whether this stored request is
            // submitted.
            insuranceValidation()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds every view and registers this activity as their click listener. It must run before any
     * code that touches the lateinit view fields.
     */
    private fun setUi() {
        tvDone = findViewById(R.id.tv_done)
        tv_provide_later = findViewById(R.id.tv_provide_later)
        tv_male = findViewById(R.id.tv_male)
        tv_female = findViewById(R.id.tv_female)
        tv_spouse = findViewById(R.id.tv_spouse)
        tv_dependent = findViewById(R.id.tv_dependent)
        tv_done = findViewById(R.id.tv_done)
        et_member_id = findViewById(R.id.et_member_id)
        et_group_id = findViewById(R.id.et_group_id)
        et_first_name = findViewById(R.id.et_first_name)
        et_last_name = findViewById(R.id.et_last_name)
        et_phone_number = findViewById(R.id.et_phone_number)
        etAptsuit = findViewById(R.id.etAptsuit)
        etAddress = findViewById(R.id.etAddress)
        etCity = findViewById(R.id.etCity)
        etZip = findViewById(R.id.etZip)
        tvSelf = findViewById(R.id.tvSelf)
        tv_back = findViewById(R.id.tv_back)
        tv_title = findViewById(R.id.tv_title)
        tvOthers = findViewById(R.id.tvOthers)
        tv_dob = findViewById(R.id.tv_dob)
        tv_gender = findViewById(R.id.tv_gender)
        tvState = findViewById(R.id.tvState)
        tv_relationship = findViewById(R.id.tv_relationship)
        tv_insurance_provider = findViewById(R.id.tv_insurance_provider)
        tvNo = findViewById(R.id.tvNo)
        tvYes = findViewById(R.id.tvYes)
        btn_continue = findViewById(R.id.btn_continue)
        llyOtherInsurance = findViewById(R.id.llyOtherInsurance)
        lly_gender_selection = findViewById(R.id.lly_gender_selection)
        lly_relationship_info = findViewById(R.id.lly_relationship_info)
        checkAddressDifferent = findViewById(R.id.checkAddressDifferent)
        ivSexInfoIcon = findViewById(R.id.ivSexInfoIcon)

        lly_gender = findViewById(R.id.lly_gender)
        lly_relationship = findViewById(R.id.lly_relationship)

        tv_provide_later.setOnClickListener(this)
        tv_insurance_provider.setOnClickListener(this)
        tvState.setOnClickListener(this)
        btn_continue.setOnClickListener(this)
        tv_male.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        lly_gender.setOnClickListener(this)
        lly_relationship.setOnClickListener(this)
        tv_spouse.setOnClickListener(this)
        tv_dependent.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        tv_dob.setOnClickListener(this)
        tv_gender.setOnClickListener(this)
        tv_relationship.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        ivSexInfoIcon.setOnClickListener(this)
        checkAddressDifferent.setOnClickListener(this)
        tvSelf.setOnClickListener(this)
        tvOthers.setOnClickListener(this)
        tvYes.setOnClickListener(this)
        tvNo.setOnClickListener(this)
    }


    /**
     * Opens a date picker limited to dates between 120 and 13 years before today. The default is
     * today minus 13 years unless tv_dob already holds a date. A picked date is shown in display
     * form, kept as yyyy-MM-dd in the tag, and checked against Constants.DOB_MAX_YEAR to set
     * isValidYear.
     */
    private fun displayDatePickerDialog() {
        val c = Calendar.getInstance()

        // The default matches the picker's latest allowed date.
        var year = c.get(Calendar.YEAR) - 13
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DATE)


        // Existing text is read as month/day/year separated by "/". The month is reduced by one
        // because the picker's month is zero-based. Text in any other layout leaves the default
        // date.
        if (tv_dob.text.toString().length > 0) {
            try {
                val selectedDate = tv_dob.text.toString()
                val dateList = selectedDate.split("/")
                year = dateList[2].toInt()
                month = dateList[0].toInt() - 1
                day = dateList[1].toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The listener zero-pads the date to yyyy-MM-dd. The picker's month starts at zero, so
        // month index 8 becomes "09" and index 9 becomes "10", while day 5 becomes "05".
        val   datePickerDialog =
            DatePickerDialog(
                this, R.style.DatePickerTheme,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    val date_in_yyyy_mm =
                        year.toString() + "-" + (if (monthOfYear > 8) {
                            "" + (monthOfYear + 1)
                        } else {
                            "0" + (monthOfYear + 1)
                        }) + "-" +
                                (if (dayOfMonth > 9) {
                                    "" + dayOfMonth
                                } else {
                                    "0" + dayOfMonth
                                })
                    // The display text comes from Utility.convertDateMonthFullYearWithSlash, and
                    // the padded form is kept in the tag.
                    tv_dob.text = Utility.convertDateMonthFullYearWithSlash(date_in_yyyy_mm)
                    tv_dob.tag = date_in_yyyy_mm

                    // Only the calendar years are subtracted, so the month and day do not affect
                    // the result.
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    if (currentYear - year > Constants.DOB_MAX_YEAR) {
                        tv_dob.error = Utility.getStringFromResource(getContext(), R.string.invalid_date)
                        displayDailog(Utility.getStringFromResource(getContext(), R.string.invalid_date))
                        isValidYear = false
                    } else {
                        tv_dob.error = null
                        isValidYear = true
                    }

                }, year, month, day
            )
        datePickerDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val calendar = Calendar.getInstance()
        // Both limits use today's month and day: the earliest is 120 years back and the latest 13
        // years back.
        val maxCalYear = calendar.get(Calendar.YEAR) - 120
        val extraCalYear = calendar.get(Calendar.YEAR) - 13
        val curMonth = calendar.get(Calendar.MONTH)
        val curDay = calendar.get(Calendar.DATE)

        val minDate = Calendar.getInstance()
        minDate.set(maxCalYear, curMonth, curDay, 5, 2, 1)
        datePickerDialog.datePicker.minDate = minDate.timeInMillis

        val maxDate = Calendar.getInstance()
        maxDate.set(extraCalYear, curMonth, curDay, 5, 2, 1)
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Pre-registration counterpart of modifyAppointment, with the same checks in the same order.
     * Phone, slot and preferences come from the shared create request, and authentication pairs
     * confirmCode with that phone. The bill type is sent as null and the lab card as false. The
     * apt field is validated with isValidAptAddressFormatWithRegix. Exceptions are printed and
     * nothing is sent.
     */
    private fun primaryInsuranceHolder() {
        try {
            if (tv_insurance_provider.text.toString().trim().isEmpty()) {
                displayDailog("Please choose Insurance Provider")
                return
            } else if (et_member_id.text.toString().trim().isEmpty()) {
                displayDailog("Member ID required")
                et_member_id.requestFocus()
                return
            }

            if (!Validator.isValidMemberId(et_member_id.text.toString().trim()))   {
                displayDailog(Utility.getStringFromResource(this, R.string.memberId_validation))
                et_member_id.requestFocus()
                return
            }




            var firstName: String? = null
            var lastName: String? = null
            var gender: String? = null
            var phoneNumber: String? = null
            var relationship: String? = null
            var dob: String? = null
            var address1: String? = null
            var address2: String? = null
            var zipCode: String? = null
            var city: String? = null
            var state: String? = null

            if (isInsuranceForself) {
            } else {
                if (et_first_name.text.toString().trim().isEmpty()) {
                    displayDailog("First name required")
                    et_first_name.requestFocus()
                    return
                } else if (Validator.isValidUserName(et_first_name.text.toString())) {
                    displayDailog("FirstName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
                    return
                } else if (et_last_name.text.toString().trim().isEmpty()) {
                    displayDailog("Last name required")
                    et_last_name.requestFocus()
                    return
                } else if (Validator.isValidUserName(et_last_name.text.toString())) {
                    displayDailog("LastName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
                    return
                } else if (tv_dob.text.toString().trim().isEmpty()) {
                    displayDailog("Date of birth required")
                    return
                } else if (!isValidYear) {
                    tv_dob.error =
                        Utility.getStringFromResource(getContext(), R.string.invalid_date)
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.invalid_date))
                    return
                } else if (tv_gender.text.toString().trim().isEmpty()) {
                    displayDailog("Please choose gender")
                    return
                } else if (et_phone_number.text.toString().trim().isEmpty()) {
                    displayDailog("Phone number required")
                    et_phone_number.requestFocus()
                    return
                }



                if (!Validator.isValidMobileNumberFormatWithRegix(et_phone_number.text.toString().trim()))   {
                    displayDailog(Utility.getStringFromResource(this, R.string.mobile_number_validation))
                    et_phone_number.requestFocus()
                    return
                }

                else if (tv_relationship.text.toString().trim().isEmpty()) {
                    displayDailog("Please choose relationship")
                    return
                }

                firstName = et_first_name.text.toString()
                lastName = et_last_name.text.toString()


                dob = Utility.convertDateMonthWithdash(tv_dob.text.toString())
                gender = tv_gender.text.toString()
                phoneNumber = et_phone_number.text.toString()
                relationship = tv_relationship.text.toString()

                address1 = etAddress.text.toString()

                if (etAddress.text.toString().trim().isEmpty()) {
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.address_required)
                    )
                    etAddress.requestFocus()
                    return
                }

                if (!Validator.isValidAddressFormat(getContext(), etAddress.text.toString())) {
                    etAddress.requestFocus()
                    return
                }

                if (etAptsuit.text.isNotEmpty()) {
                    // The same optional check as in modifyAppointment, but with a different
                    // validator that also takes the context.
                    if (!Validator.isValidAptAddressFormatWithRegix(
                            etAptsuit.text.toString().trim(), getContext()
                        )
                    ) {
                        etAptsuit.requestFocus()
                        Utility.displayDailog(
                            Utility.getStringFromResource(getContext(), R.string.apt_address_validations),
                            getContext()
                        )
                        return
                    }
                }

                if (etCity.text.toString().trim().isEmpty()) {
                    etCity.requestFocus()
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.city_required)
                    )
                    return
                }

                if (!Validator.isValidCityFormat(getContext(), etCity.text.toString())) {
                    etCity.requestFocus()
                    return
                }

                if (tvState.text.toString().trim().isEmpty()) {
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.state_required)
                    )
                    return
                }

                if (etZip.text.toString().trim().isEmpty()) {
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.zip_required))
                    etZip.requestFocus()
                    return
                }

                if (!Validator.isValidZipCodeFormat(getContext(), etZip.text.toString())) {
                    etZip.requestFocus()
                    return
                }

                if (etAptsuit.text.toString().trim().isNotEmpty()) {
                    address2 = etAptsuit.text.toString().trim()
                }
                state = tvState.text.toString()
                city = etCity.text.toString()
                zipCode = etZip.text.toString()
            }
            // An empty group field sends null; any other text is sent trimmed.
            var obj_insurance_group_id: String? = null
            if (et_group_id.text.toString().length > 0)
                obj_insurance_group_id = et_group_id.text.toString().trim()


            val obj_insuredForItself: Boolean = isInsuranceForself
            var obj_is_residentialAddress = false
            if (address1 == null) {
                obj_is_residentialAddress = true
            }

            val obj_insuranceDetails = Preregistration(
                null,
                null,
                null,
                address1,
                address2,
                city,
                dob,
                firstName,
                gender,
                lastName,
                obj_is_residentialAddress,
                createAppointmentRequest.phone!!,
                relationship,
                state,
                zipCode,
                tv_insurance_provider.text.toString(),
                obj_insurance_group_id,
                et_member_id.text.toString().trim(),
                insurance_mnemonic,
                false,
                obj_insuredForItself,
                null,
                null,
                null,
                true,
                null
            )

            // The slot is copied from the shared create request, and a null facilityServiceId
            // throws.
            val obj_slotData: SlotData
            obj_slotData = SlotData(
                createAppointmentRequest.appointmentDate,
                createAppointmentRequest.appointmentTime,
                createAppointmentRequest.facilityServiceId!!, createAppointmentRequest.siteCode,
                null
            )


            val obj_preferences = NotificationPreferences(
                createAppointmentRequest.emailOptIn,
                createAppointmentRequest.pushNotificationOptIn,
                createAppointmentRequest.textMessageOptIn
            )

            // confirmCode!! throws when the extra was missing; the catch below prints it and
            // nothing is sent.
            val obj_authentication = Authentication(
                confirmCode!!,
                createAppointmentRequest.phone!!
            )
            // The lab card is always false in this flow.
            modifyAppointmentRequest = ModifyAppointmentRequest(
                obj_authentication, Constants.ANDROID_CAPS, null, false
                , obj_preferences, obj_insuranceDetails, obj_slotData
            )
            insuranceValidation()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads a whole asset as text. use closes the reader even when reading throws, and a missing
     * file throws IOException to the caller.
     */
    fun readFileText(fileName: String): String {
        return this.assets
            .open(fileName)
            .bufferedReader()
            .use(BufferedReader::readText)

    }


    /**
     * Builds a new dialog with one row per state, each showing its state code. Tapping a row
     * writes that code into tvState and closes the dialog. Rows appear in list order.
     */
    private fun displaySatesDialog(
        list_states: List<State>,
        from: String
    ) {
        val dialog_pay = Dialog(this)
        dialog_pay.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_pay.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog_pay.setContentView(R.layout.dialog_countries)
        val lly_countries = dialog_pay.findViewById<LinearLayout>(R.id.lly_countries)
        for (state in list_states) {
            val item = layoutInflater.inflate(
                R.layout.item_single_textview,
                lly_countries, false
            )
            val tv_name = item.findViewById<TextView>(R.id.tv_name)
            val rly_parent = item.findViewById<RelativeLayout>(R.id.rly_parent)
            tv_name.text = state.state_code
            rly_parent.tag = state.state_code
            // The click handler reads the code back from the tapped view's tag.
            rly_parent.setOnClickListener { v ->
                val selectedState = v.tag.toString()
                tvState.text = selectedState
                dialog_pay.dismiss()
            }

            lly_countries.addView(item)
        }

        dialog_pay.show()
    }


    /**
     * Applies a payor pick when the request code matches and data is present; the result code is
     * not checked. The mnemonic extra is read with !!, so a result without it throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.INSURACE_CODE && data != null) {
            var obj_insurance_provider_name = data.getStringExtra(Constants.INSURANCE_PROVIDER)
            insurance_mnemonic = data.getStringExtra(Constants.INSURACE_NUMANIC)!!
            isValidInsurance = data.getBooleanExtra(Constants.IS_VALID_INSURANCE, true)
            tv_insurance_provider.text = obj_insurance_provider_name
        }
    }

    /**
     * Sends an opt-out change for the loaded appointment. It keeps the same slot, preferences and
     * authentication as a normal change, but with insurance cleared. The user type is mapped by
     * Utility.getUserType and the source is Constants.MOBILE. On 200 the confirmation dialog
     * closes and the success screen opens. On an error status the dialog stays open under the
     * message and kFIREventModifyAppointmentFailed is logged.
     */
    private fun makeApiCallForInsuranceOptOut(dialog: Dialog) {
        val obj_slotData = SlotData(
            appointmentDetails.data.appointmentDate,
            appointmentDetails.data.appointmentTime,
            appointmentDetails.data.facilityServiceId!!, appointmentDetails.data.pscLocationDetail.siteCode, null
        )
        val obj_preferences = NotificationPreferences(
            appointmentDetails.data.demographicDetails.emailOptIn,
            appointmentDetails.data.pushNotificationOptIn,
            appointmentDetails.data.demographicDetails.smsOptIn
        )

        val obj_authentication = Authentication(
            appointmentDetails.data.confirmationCode,
            appointmentDetails.data.demographicDetails.phone!!
        )


        // Opt-out request: insurance fields are cleared, the remaining ones keep their defaults
        val obj_insuranceDetails = Preregistration(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "",
            null,
            "",
            "",
            true,
            null,
            null,
            null
        )


        val obj_labCard: Boolean = appointmentDetails.data.labCard

        // A local request that shadows the field, so a request stored by the continue flow is left
        // unchanged.
        val modifyAppointmentRequest: ModifyAppointmentRequest?
        modifyAppointmentRequest = ModifyAppointmentRequest(
            obj_authentication, Constants.MOBILE, null, obj_labCard
            , obj_preferences, obj_insuranceDetails, obj_slotData
        )

        showLoader()
        val gson = Gson()
        val requestModifyInsurancecall = gson.toJson(modifyAppointmentRequest)
        Utility.showLog("ModifyInsurance", requestModifyInsurancecall)
        val userType = Utility.getUserType(MainActivity.user_type)

        getNetWorkCall().modifyAppointment(getHeader_hashmap(), modifyAppointmentRequest, userType)
            .enqueue(object : Callback<CreateAppointmentResponse> {
                override fun onResponse(
                    call: Call<CreateAppointmentResponse>,
                    p1: Response<CreateAppointmentResponse>
                ) {
                    hideLoader()
                    if (p1.code() == 200) {
                        dialog.dismiss()
                        val intent = Intent(applicationContext, UpdateAppointmentSuccessActivity::class.java)
                        startActivity(intent)
                    } else if (p1.code() == 500) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.system_error
                            )
                        )
                    } else if (p1.code() == 400) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        val errormsg = ApiErrorResponseHandle.handleResponse(p1.errorBody()!!.string())
                        displayDailog(errormsg)
                    } else if (p1.code() == 404) {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        val errormsg =
                            ApiErrorResponseHandle.handleModifyAppointmentResponse(p1.errorBody()!!.string())
                        displayDailog(errormsg)
                    } else {
                        triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.system_error
                            )
                        )
                    }
                }

                // A network failure shows the system error without logging the failure event, and
                // the confirmation dialog stays open.
                override fun onFailure(p0: Call<CreateAppointmentResponse>, p1: Throwable) {
                    p1.printStackTrace()
                    hideLoader()
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.system_error
                        )
                    )
                }

            })
    }

    /**
     * Called on the first invalid verification. With patterns, a dialog lists each one as its key
     * beside its value in parentheses; with an empty list, a generic validation dialog appears
     * instead. Both return focus to the member ID field when dismissed, and neither sends
     * anything.
     */
    private fun displayVerifyInsuranceErrorMessage(memberIDvalidPatterns: List<ValidPattern>) {

        if (memberIDvalidPatterns.size > 0) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_valid_insurance)

            val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)
            val lly_insurance: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llyInsurance)

            // One insurance_row is inflated per pattern and added in list order.
            for (model in memberIDvalidPatterns) {
                val item_view = layoutInflater.inflate(
                    R.layout.insurance_row,
                    lly_insurance, false
                )
                val tvValue: TextView = item_view.findViewById(R.id.tvValue)
                val tvpattern: TextView = item_view.findViewById(R.id.tvpattern)
                tvValue.text = "(" + model.patternValue + ")"
                tvpattern.text = model.patternKey

               lly_insurance.addView(item_view)
            }



            btnContinue.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                et_member_id.requestFocus()
            })
            dialog.show()

        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_insurance_validation)

            val tvOk = dialog.findViewById<TextView>(R.id.tvOk)

            tvOk.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                et_member_id.requestFocus()
            })
            dialog.show()
        }

    }

}
