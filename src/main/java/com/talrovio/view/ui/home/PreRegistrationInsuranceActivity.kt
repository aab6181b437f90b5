/*
 * Collects insurance details for a booked appointment and submits them as a change to that
 * appointment. In one mode the appointment is fetched by confirmation code and the form is
 * prefilled from it. In the other mode a create request saved in shared preferences supplies the
 * appointment data. Either way, the continue button checks the form, builds
 * modifyAppointmentRequest, asks the server to verify the insurance, and only then posts the
 * change, opening UpdateAppointmentSuccessActivity when it succeeds. A separate provide-later path
 * posts the same kind of change with the insurance fields blanked.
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
import com.talrovio.model.Authentication
import com.talrovio.model.ContentResponse
import com.talrovio.model.CreateAppointmentRequest
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.model.ModifyAppointmentRequest
import com.talrovio.model.NotificationPreferences
import com.talrovio.model.Preregistration
import com.talrovio.model.SlotData
import com.talrovio.model.State
import com.talrovio.model.StatesResponse
import com.talrovio.model.ValidPattern
import com.talrovio.model.VerifyInsurance
import com.talrovio.model.VerifyInsuranceRequest
import com.talrovio.model.VerifyInsuranceResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.PayorsListActivity

import java.util.Calendar

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

/**
 * Several handlers read the IS_FROM_APPOINTMENT_DETAILS intent extra to choose between the two
 * modes. In the details mode appointmentDetails supplies the data; otherwise
 * createAppointmentRequest does. Every clickable view set up in setUi sends its clicks to the
 * single onClick below, so a new button needs both a listener in setUi and a branch in onClick.
 */
class PreRegistrationInsuranceActivity : BaseActivity(), View.OnClickListener {
    lateinit var tv_provide_later: TextView
    lateinit var tv_male: TextView
    lateinit var tv_female: TextView
    lateinit var tv_spouse: TextView
    lateinit var tv_dependent: TextView
    /**
     * tvDone and tv_done are both looked up from R.id.tv_done in setUi, so they refer to the same
     * view. setData changes its visibility through tvDone, and clicks reach onClick under the
     * tv_done branch.
     */
    lateinit var tvDone: TextView
    lateinit var tv_done: TextView
    lateinit var et_member_id: EditText
    lateinit var et_group_id: EditText
    lateinit var et_first_name: EditText
    lateinit var et_last_name: EditText
    lateinit var tvState: TextView
    lateinit var et_phone_number: EditText
    lateinit var etAddress: EditText
    lateinit var etAptsuit: EditText
    lateinit var etCity: EditText
    lateinit var etZip: EditText
    lateinit var tvSelf: TextView
    lateinit var tvOthers: TextView
    lateinit var tv_relationship: TextView
    lateinit var tv_dob: TextView
    lateinit var tv_gender: TextView
    lateinit var tv_insurance_provider: TextView
    lateinit var tv_back: TextView
    lateinit var tvYes: TextView
    lateinit var tvNo: TextView
    lateinit var btn_continue: Button

    lateinit var llyOtherInsurance: LinearLayout
    lateinit var lly_gender_selection: LinearLayout
    lateinit var lly_gender: LinearLayout
    lateinit var lly_relationship: LinearLayout
    lateinit var lly_relationship_info: LinearLayout
    lateinit var checkAddressDifferent: CheckBox
    lateinit var ivSexInfoIcon: ImageView
    lateinit var tv_title :TextView
    /**
     * True when the guarantor's address is entered separately from the patient's own address.
     * setData, setAddressFields and the checkbox branch of onClick set it together with the
     * checkbox state.
     */
    var isAddressIsdifferentThanMine = false
    var isWithInsurance = false
    /**
     * The Constants.GUEST starting value only lasts until setUserType replaces it with "guest" or
     * "api" in onCreate. The value is then passed to getAppointmentNew and modifyAppointment.
     */
    var userTypeForApi = Constants.GUEST
    /**
     * Set by the date picker callback from the chosen birth year. modifyAppointment and
     * primaryInsuranceHolder read it and refuse to continue while it is false. It starts as true,
     * so a date that was never picked does not trip this check.
     */
    var isValidYear = true
    var isValidInsurance = true
    /**
     * Chooses between the Self and Others layouts. When it is true, both submit builders skip
     * every guarantor field and send them as null, with isSameAsParent set to true.
     */
    var isInsuranceForself = true
    var confirmCode: String? = null
    /**
     * Payor code sent to the verify and modify calls. It is filled from the PayorsListActivity
     * result or from the existing insurance details in setData. Otherwise it stays null.
     */
    var insurance_mnemonic: String? = null
    /**
     * Assigned only outside the details mode, by parsing JSON from shared preferences in initData.
     * If that parse fails, the property stays uninitialised and primaryInsuranceHolder throws into
     * its own catch when it reads it.
     */
    lateinit var createAppointmentRequest: CreateAppointmentRequest
    /**
     * Built by modifyAppointment or primaryInsuranceHolder just before insuranceValidation runs.
     * modifyAppointmentApiCall serialises and posts whatever request was built last.
     */
    lateinit var modifyAppointmentRequest: ModifyAppointmentRequest
    /**
     * Assigned only after getAppointmentNew returns 200. Code that reads it earlier, or outside
     * the details mode, throws UninitializedPropertyAccessException, which the surrounding try
     * blocks catch.
     */
    lateinit var appointmentDetails: AppointmentDetailsByConfirmationCode
    /**
     * Counts the invalid results from verifyInsurance since the member or group id last changed. A
     * value of 1 shows the accepted patterns, and 2 or more lets the change go through anyway.
     * Edits to either field and a successful modify reset it to 0.
     */
    var noOfTimesApiTriggered = 0

    /**
     * The order matters here. setUserType must run before initData because the fetch uses
     * userTypeForApi. setUi must bind the views before initData and editListeners touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_register_insurance_new)
        setUserType()
        setUi()
        initData()
        editListeners()
    }

    private fun editListeners() {
        // onTextChanged fires for every edit, including setText calls from setData once the
        // fetched details arrive. Any such change resets the retry counter, so the next invalid
        // result shows the patterns dialog again.
        et_member_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                noOfTimesApiTriggered = 0
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })

        et_group_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                noOfTimesApiTriggered = 0
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })
    }

    private fun setUserType() {
        // Only the user_type value equal to Constants.GUEST maps to "guest"; every other value,
        // including null, maps to "api".
        userTypeForApi = if (MainActivity.user_type == Constants.GUEST) "guest" else "api"
    }

    /**
     * Any exception here is only printed, and the activity stays open with empty fields. In the
     * details mode the fields are filled later by the asynchronous callback, not by this method.
     */
    private fun initData() {
        try {
            val isFromAppointmentDetails =
                intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)
            confirmCode = intent.getStringExtra(Constants.CONFIRMATION_CODE)
            if (isFromAppointmentDetails) {
                makeServiceCallToGetData()
            } else {
                var gson: Gson = Gson()
                // Gson returns null when the stored preference is null. Assigning that null to the
                // non-null lateinit throws, and the catch below leaves createAppointmentRequest
                // uninitialised.
                createAppointmentRequest =
                    gson.fromJson(
                        SharedPrefutil.getPreferences(
                            applicationContext,
                            Constants.CREATE_APPOINTMENT
                        ), CreateAppointmentRequest::class.java
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the appointment for confirmCode and passes it to setData. A status other than 200
     * only hides the loader, leaving the form unfilled with no message shown.
     */
    private fun makeServiceCallToGetData() {
        showLoader()
        // confirmCode comes from the CONFIRMATION_CODE intent extra. If that extra is missing, the
        // !! throws before the loader is hidden, and initData's catch absorbs the exception.
        getNetWorkCall().getAppointmentNew(getHeader_hashmap(), userTypeForApi, confirmCode!!)
            .enqueue(object : Callback<AppointmentDetailsByConfirmationCode> {
                override fun onFailure(
                    call: Call<AppointmentDetailsByConfirmationCode>,
                    t: Throwable
                ) {
                    t.printStackTrace()
                    hideLoader()
                    displayDailog(t.message!!)
                }

                override fun onResponse(
                    call: Call<AppointmentDetailsByConfirmationCode>,
                    response: Response<AppointmentDetailsByConfirmationCode>
                ) {
                    hideLoader()
                    if (response.code() == 200) {
                        appointmentDetails = response.body()!!
                        setData(appointmentDetails)

                    }
                }

            })
    }

    /**
     * Prefills the form from a fetched appointment and switches the screen into edit mode: Done is
     * shown, Back is hidden, and the title and button are relabelled. An exception at any step
     * skips the remaining steps, because the whole body shares one catch.
     */
    private fun setData(appointmentDetails: AppointmentDetailsByConfirmationCode) {
        try {
            // The Self option is labelled with the patient's first name, and that name is also set
            // as its accessibility description.
            tvSelf.text = appointmentDetails.data.firstName
            tvSelf.contentDescription = appointmentDetails.data.firstName
            // insuranceValidation later reads SITE_CODE from preferences with !!, so this write
            // must happen before the user can submit in the details mode.
            SharedPrefutil.savePreferences(
                applicationContext,
                Constants.SITE_CODE,
                appointmentDetails.data.pscLocationDetail.siteCode
            )
            tvDone.visibility = View.VISIBLE
            tv_back.visibility = View.GONE
            // When FROM is PREREGISTRATION only the title differs; every path ends with the button
            // reading edit_appointment.
            if (intent.getStringExtra(Constants.FROM) == Constants.PREREGISTRATION) {
                tv_title.text = Utility.getStringFromResource(applicationContext,R.string.pre_register)
                btn_continue.text  = Utility.getStringFromResource(applicationContext,R.string.edit_appointment)
            }else{
                tv_title.text = Utility.getStringFromResource(applicationContext,R.string.edit_appointment)
                btn_continue.text  = Utility.getStringFromResource(applicationContext,R.string.edit_appointment)
            }
            // Insurance fields are prefilled only when a company name exists. The mnemonic is
            // taken together with the company name so the verify call sends the payor code that
            // matches the provider shown.
            if (appointmentDetails.data.insuranceDetails != null && appointmentDetails.data.insuranceDetails.insCompanyName != null) {
                insurance_mnemonic = appointmentDetails.data.insuranceDetails.insMnemonic
                tv_insurance_provider.text =
                    appointmentDetails.data.insuranceDetails.insCompanyName
                et_member_id.setText(appointmentDetails.data.insuranceDetails.insMemberId)
                et_group_id.setText(appointmentDetails.data.insuranceDetails.insuranceGroupId)
            }

            // A guarantor first name means someone else holds the policy, so the Others layout is
            // selected and its fields are filled. Without one, the else branch selects Self and
            // hides those fields.
            if (appointmentDetails.data.guarantor?.firstName != null) {
                tvOthers.background =
                    Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvSelf.background = null
                llyOtherInsurance.visibility = View.VISIBLE
                isInsuranceForself = false
                et_first_name.setText(appointmentDetails.data.guarantor.firstName)
                et_last_name.setText(appointmentDetails.data.guarantor.lastName)
                if (appointmentDetails.data.guarantor.gender != null)
                    // Only "M" and "Male" map to male. Any other non-null value, such as "F" or an
                    // unexpected code, shows Constants.FEMALE. A null gender leaves tv_gender
                    // unchanged.
                    if (appointmentDetails.data.guarantor.gender == "M" || appointmentDetails.data.guarantor.gender == "Male") {
                        tv_gender.text = Constants.MALE
                    } else {
                        tv_gender.text = Constants.FEMALE
                    }
                et_phone_number.setText(appointmentDetails.data.guarantor.phone)
                et_phone_number.setText(appointmentDetails.data.guarantor.phone)
                tv_relationship.text = appointmentDetails.data.guarantor.relationship
                tv_dob.text = appointmentDetails.data.guarantor.dateOfBirth

                if (appointmentDetails.data.guarantor.address != null) {
                    etAddress.setText(appointmentDetails.data.guarantor.address)
                }
                if (appointmentDetails.data.guarantor.address2 != null) {
                    etAptsuit.setText(appointmentDetails.data.guarantor.address2)
                }
                tvState.text = appointmentDetails.data.guarantor.state
                etCity.setText(appointmentDetails.data.guarantor.city)
                etZip.setText(appointmentDetails.data.guarantor.zip)
                tvState.text = appointmentDetails.data.guarantor.state

                // patientAddressInfo!! throws when the patient has no address info. The catch then
                // skips the comparison and the final button label, leaving the fields enabled as
                // laid out.
                var demoAddress1 =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                var demoAddress2 =
                    appointmentDetails.data.demographicDetails.patientAddressInfo.address2
                var demoCity = appointmentDetails.data.demographicDetails.patientAddressInfo.city
                var demoState = appointmentDetails.data.demographicDetails.patientAddressInfo.state
                var demoZip = appointmentDetails.data.demographicDetails.patientAddressInfo.zipCode

                var address1 = appointmentDetails.data.guarantor.address
                var address2 = appointmentDetails.data.guarantor.address2
                var city = appointmentDetails.data.guarantor.city
                var state = appointmentDetails.data.guarantor.state
                var zip = appointmentDetails.data.guarantor.zip

                // All five parts must match exactly for the address to count as the patient's own.
                // For example, a guarantor zip that differs only by a trailing space takes the
                // else branch and unlocks the fields.
                if (demoAddress1 == address1 && demoCity == city && demoState == state && demoZip == zip && demoAddress2 == address2) {
                    isAddressIsdifferentThanMine = false;
                    checkAddressDifferent.isChecked = false;
                    etAddress.isEnabled = false
                    etAptsuit.isEnabled = false
                    etCity.isEnabled = false
                    etZip.isEnabled = false
                    tvState.setOnClickListener(null)
                } else {
                    // Matching addresses lock the fields and remove the state picker listener.
                    // Here the box is checked, the checkbox click listener is put back after the
                    // change, and the fields plus the state picker are unlocked for editing.
                    checkAddressDifferent.setOnClickListener(null)
                    isAddressIsdifferentThanMine = true;
                    checkAddressDifferent.isChecked = true;
                    checkAddressDifferent.setOnClickListener(this)
                    etAddress.isEnabled = true
                    etAptsuit.isEnabled = true
                    etCity.isEnabled = true
                    etZip.isEnabled = true
                    tvState.setOnClickListener(this)
                }
            } else {
                // Self layout: the guarantor section is hidden, and the submit builders will send
                // isSameAsParent true with null guarantor fields.
                tvSelf.background =
                    Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvOthers.background = null
                isInsuranceForself = true
                llyOtherInsurance.visibility = View.GONE
            }
            btn_continue.text = Utility.getStringFromResource(applicationContext,R.string.edit_appointment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Confirms the provide-later choice. The dialog cannot be cancelled, so it closes only through
     * the cancel text or the home button.
     */
    private fun insuranceOptOutCall() {
        var dialogProvideLater = Dialog(this)
        dialogProvideLater.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogProvideLater.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogProvideLater.setContentView(R.layout.dialog_provide_later)
        dialogProvideLater.setCancelable(false)
        var tvCancel = dialogProvideLater.findViewById(R.id.tv_cancel) as TextView
        var btnHome = dialogProvideLater.findViewById(R.id.btn_home) as Button
        tvCancel.setOnClickListener {
            dialogProvideLater.dismiss()
        }
        btnHome.setOnClickListener {
            try {
                // An opt-out is posted only when the appointment already has an insurance company.
                // A null company just leaves the screen. A null insuranceDetails, or
                // appointmentDetails never being loaded, throws into the catch, which also goes
                // back.
                if (appointmentDetails.data.insuranceDetails!!.insCompanyName != null) {
                    makeApiCallForInsuranceOptOut(dialogProvideLater)
                } else {
                    dialogProvideLater.dismiss()
                    super.onBackPressedDispatcher.onBackPressed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                super.onBackPressedDispatcher.onBackPressed()
            }
        }
        dialogProvideLater.show()
    }

    /**
     * The details-mode flag is read from the intent on each click, not cached, so Provide later
     * and Continue follow the launching intent every time.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Outside the details mode nothing is posted; the user is sent straight to
            // MainActivity.
            R.id.tv_provide_later -> {
                if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
                    insuranceOptOutCall()
                } else {
                    isWithInsurance = false
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                }
            }

            R.id.tv_male -> {
                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.MALE
            }

            R.id.tv_female -> {
                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.FEMALE
            }

            // Both paths validate the form and build modifyAppointmentRequest. They differ only in
            // where the appointment data comes from: appointmentDetails or the saved
            // createAppointmentRequest.
            R.id.btn_continue -> {
                if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false))
                    modifyAppointment()
                else
                    primaryInsuranceHolder()
            }

            // onClick runs after the checkbox has toggled, so isChecked is already the new state.
            // Checking it clears and unlocks the address. Unchecking it refills the patient
            // address, but only when setDemoGraphicAddressFields's conditions hold; otherwise the
            // fields stay cleared and editable.
            R.id.checkAddressDifferent -> {
                if (checkAddressDifferent.isChecked) {
                    clearAddressFields()
                    isAddressIsdifferentThanMine = true;
                } else {
                    setDemoGraphicAddressFields()
                    isAddressIsdifferentThanMine = false;
                }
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

            R.id.tv_dob -> {
                Utility.hideKeyBoard(this)
                displayDatePickerDialog()
            }

            // tvYes and tvNo only swap the highlighted background. No field records the choice,
            // and neither submit path reads it.
            R.id.tvYes -> {
                tvYes
                    .background = Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvNo.background = null
            }

            R.id.tvNo -> {
                tvNo.background = Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvYes.background = null
            }

            // The payor list is opened for a result with the same FROM extra. onActivityResult
            // matches Constants.INSURACE_CODE to fill the provider and mnemonic.
            R.id.tv_insurance_provider -> {
                Utility.hideKeyBoard(this)
                var from: String? = intent.getStringExtra(Constants.FROM)
                var intentPayorListActivity = Intent(applicationContext, PayorsListActivity::class.java)
                intentPayorListActivity.putExtra(Constants.FROM, from)
                startActivityForResult(intentPayorListActivity, Constants.INSURACE_CODE)
            }

            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }

            // Switching to Others also refills the address through setAddressFields. Any typed
            // address is replaced by the guarantor or patient address when those are available.
            R.id.tvOthers -> {
                tvOthers.background =
                    Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvSelf.background = null
                llyOtherInsurance.visibility = View.VISIBLE
                isInsuranceForself = false
                setUserData()
            }

            // The guarantor fields are only hidden, not cleared, so switching back to Others shows
            // what was typed. Submitting while Self is selected ignores them.
            R.id.tvSelf -> {
                tvSelf.background =
                    Utility.getDrawableFromResource(this, R.drawable.shape_rect_white)
                tvOthers.background = null
                isInsuranceForself = true
                llyOtherInsurance.visibility = View.GONE
            }

            // States come first from the cached CMS content. If that preference is missing, Gson
            // yields null, the non-null assignment throws, and the catch falls back to the bundled
            // asset.
            R.id.tvState -> {
                try {
                    var gson: Gson = Gson()
                    val contentResponse: ContentResponse = gson.fromJson(
                        ReviewSharedPrefutil.getPreferences(
                            context,
                            Constants.CMSDATA
                        ), ContentResponse::class.java
                    )
                    var stateReturned = ArrayList<State>()
                    for (getStates in Utility.getStateContentBody("States","States",contentResponse,context!!)) {
                        stateReturned.add(State(getStates))
                    }

                    displaySatesDialog(stateReturned)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The fallback reads us_state.txt from assets and expects JSON that parses
                    // into StatesResponse. An exception thrown here is not caught.
                    var jsonFileString = readFileText("us_state.txt")
                    val gson: Gson = Gson()
                    val stateResponse: StatesResponse =
                        gson.fromJson(jsonFileString, StatesResponse::class.java)
                    displaySatesDialog(stateResponse.states)
                }
            }
            // Shows the sex info tooltip above the icon. The string resource is parsed as legacy
            // HTML, so markup in it is rendered rather than shown as text.
            R.id.ivSexInfoIcon->{
                val builder = Tooltip
                    .Builder(ivSexInfoIcon, R.style.Tooltip2)
                    .setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setArrowEnabled(true)
                    .setTextSize(14f)
                    .setCornerRadius(10f)
                    .setText(HtmlCompat.fromHtml(Utility.getStringFromResource(
                        context,
                        R.string.sex_tooltip_info
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY))
                builder.setArrowEnabled(true)
                builder.show(context as Activity)
            }
            // Tapping the row or the value only opens the inline Male/Female choices. tv_male and
            // tv_female then fill tv_gender and hide the choices again.
            R.id.lly_gender,R.id.tv_gender ->{
                lly_gender_selection.visibility = View.VISIBLE
            }
            R.id.lly_relationship,R.id.tv_relationship->{
                Utility.hideKeyBoard(this)
                lly_relationship_info.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the patient's own address into the guarantor fields and locks them, including the
     * state picker. It does nothing unless a fetched appointment with insurance details exists.
     * Outside the details mode the checkbox can be unchecked without restoring any address.
     */
    private fun setDemoGraphicAddressFields() {
        if (::appointmentDetails.isInitialized && appointmentDetails.data.insuranceDetails != null) {
            try {
                var address1 =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                var address2 =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                var state =
                    appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                var city = appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                var zip = appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode
                etAddress.setText(address1)
                if (address2 != null) {
                    etAptsuit.setText(address2)
                } else {
                    // A null second line is written as the R.string.empty resource, so text left
                    // from an earlier guarantor address does not remain.
                    etAptsuit.setText(Utility.getStringFromResource(this, R.string.empty))
                }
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
     * Clears all five address fields and unlocks them. The state picker listener is re-attached,
     * because the locking paths set it to null.
     */
    private fun clearAddressFields() {
        etAddress.setText(Utility.getStringFromResource(this, R.string.empty))
        etAptsuit.setText(Utility.getStringFromResource(this, R.string.empty))
        etCity.setText(Utility.getStringFromResource(this, R.string.empty))
        tvState.text = Utility.getStringFromResource(this, R.string.empty)
        etZip.setText(Utility.getStringFromResource(this, R.string.empty))
        etAddress.isEnabled = true
        etAptsuit.isEnabled = true
        etCity.isEnabled = true
        etZip.isEnabled = true
        tvState.setOnClickListener(this)
    }

    /**
     * Fills the Others address when the user picks Others. Guest users get no prefill. Outside the
     * details mode, reading the uninitialised appointmentDetails throws into the outer catch, so
     * nothing changes.
     */
    private fun setAddressFields() {
        try {
            if (MainActivity.user_type == Constants.GUEST) {
            } else {
                if (appointmentDetails.data.insuranceDetails != null) {
                    try {
                        // A guarantor with a stored address is shown as stored, then compared with
                        // the patient address, as in setData, to decide whether the fields stay
                        // locked.
                        if (appointmentDetails.data.guarantor != null && appointmentDetails.data.guarantor!!.address != null) {
                            if (appointmentDetails.data.guarantor!!.address != null)
                                etAddress.setText(appointmentDetails.data.guarantor!!.address)
                            if (appointmentDetails.data.guarantor!!.address2 != null)
                                etAptsuit.setText(appointmentDetails.data.guarantor!!.address2)
                            tvState.text = appointmentDetails.data.guarantor!!.state
                            etCity.setText(appointmentDetails.data.guarantor!!.city)
                            etZip.setText(appointmentDetails.data.guarantor!!.zip)
                            tvState.text = appointmentDetails.data.guarantor!!.state

                            var demoAddress1 =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                            var demoAddress2 =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                            var demoCity =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                            var demoState =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                            var demoZip =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode

                            var address1 = appointmentDetails.data.guarantor!!.address
                            var address2 = appointmentDetails.data.guarantor!!.address2
                            var city = appointmentDetails.data.guarantor!!.city
                            var state = appointmentDetails.data.guarantor!!.state
                            var zip = appointmentDetails.data.guarantor!!.zip

                            if (demoAddress1 == address1 && demoCity == city && demoState == state && demoZip == zip && demoAddress2 == address2) {
                                isAddressIsdifferentThanMine = false;
                                checkAddressDifferent.isChecked = false;
                                etAddress.isEnabled = false
                                etAptsuit.isEnabled = false
                                etCity.isEnabled = false
                                etZip.isEnabled = false
                                tvState.setOnClickListener(null)
                            } else {
                                checkAddressDifferent.setOnClickListener(null)
                                isAddressIsdifferentThanMine = true;
                                checkAddressDifferent.isChecked = true;
                                checkAddressDifferent.setOnClickListener(this)
                                etAddress.isEnabled = true
                                etAptsuit.isEnabled = true
                                etCity.isEnabled = true
                                etZip.isEnabled = true
                                tvState.setOnClickListener(this)
                            }
                        } else {
                            // Without a guarantor address, the patient's address is copied in and
                            // the fields are locked. The checkbox itself is left unchanged here.
                            var demoAddress1 =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address1
                            var demoAddress2 =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.address2
                            var demoState =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.state
                            var demoCity =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.city
                            var demoZip =
                                appointmentDetails.data.demographicDetails.patientAddressInfo!!.zipCode
                            etAddress.setText(demoAddress1)
                            if (demoAddress2 != null) {
                                etAptsuit.setText(demoAddress2)
                            } else {
                                etAptsuit.setText(Utility.getStringFromResource(this, R.string.empty))
                            }
                            etCity.setText(demoCity)
                            tvState.text = demoState
                            etZip.setText(demoZip)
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
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends verifyInsurance and, depending on the result, continues to modifyAppointmentApiCall.
     * It repeats the provider and member id checks because it runs after the builders.
     * modifyAppointmentRequest must already be assigned by the caller.
     */
    private fun insuranceValidation() {
        if (tv_insurance_provider.text.toString().trim().isEmpty()) {
            displayDailog("Please choose Insurance Provider")
        } else if (et_member_id.text.toString().trim().isEmpty()) {
            displayDailog("Member ID required")
            et_member_id.requestFocus()
        } else {
            try {
                showLoader()
                var gson: Gson = Gson()
                var dob: String?
                var firstName: String?
                var lastName: String?
                if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
                    // In the details mode the identity sent for verification is the guarantor when
                    // one has a first name, and otherwise the patient's demographics. Outside that
                    // mode it is always the saved request's names, whatever Self or Others shows.
                    if (appointmentDetails.data.guarantor != null && appointmentDetails.data.guarantor!!.firstName != null) {
                        dob = appointmentDetails.data.guarantor!!.dateOfBirth
                        firstName = appointmentDetails.data.guarantor!!.firstName!!
                        lastName = appointmentDetails.data.guarantor!!.lastName
                    } else {
                        dob = appointmentDetails.data.demographicDetails.dob!!
                        firstName = appointmentDetails.data.demographicDetails.firstName!!
                        lastName = appointmentDetails.data.demographicDetails.lastName!!
                    }
                } else {
                    dob = createAppointmentRequest.dateOfBirth
                    firstName = createAppointmentRequest.firstName
                    lastName = createAppointmentRequest.lastName
                }
                // SITE_CODE must already be in preferences. setData saves it in the details mode;
                // if it is absent, the !! throws into the outer catch after the loader was shown.
                var siteCode = SharedPrefutil.getPreferences(applicationContext, Constants.SITE_CODE)!!
                // The length check runs on untrimmed text. A group id of three spaces passes it
                // and is sent as an empty string after trimming, not as null.
                var groupId = if (et_group_id.text.toString().length > 0) et_group_id.text.toString().trim() else null
                var memberId = et_member_id.text.toString().trim()
                // Null and empty mnemonics are both sent as null.
                var mnemonic =
                    if (insurance_mnemonic != null && insurance_mnemonic!!.length > 0) insurance_mnemonic else null
                var currentDate = Utility.getCurrentDate()
                var verifyInsuranceRequest = VerifyInsuranceRequest(
                    groupId, memberId, mnemonic, dob, firstName, lastName, currentDate, siteCode
                )
                var insuranceObj = gson.toJson(verifyInsuranceRequest)
                Utility.showLog("Insurance", insuranceObj.toString())
                var verifyInsuranceCall = getNetWorkCall().verifyInsurance(
                    getHeader_hashmap(),
                    verifyInsuranceRequest
                )
                verifyInsuranceCall.enqueue(object : Callback<VerifyInsuranceResponse> {
                    override fun onFailure(call: Call<VerifyInsuranceResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideLoader()
                        displayDailog(t.message!!)
                    }

                    override fun onResponse(
                        call: Call<VerifyInsuranceResponse>,
                        response: Response<VerifyInsuranceResponse>
                    ) {
                        hideLoader()
                        // Only a 200 with a body goes on to check validity. 500 and other statuses
                        // show fixed messages. 400 shows the server's parsed error text.
                        if (response.code() == 200) {
                            try {
                                var verifyInsuranceResponse: VerifyInsuranceResponse? =
                                    response.body()
                                if (verifyInsuranceResponse != null) {
                                    var data: VerifyInsurance? =
                                        verifyInsuranceResponse.data
                                    // data!! throws when the body has no data; the inner catch
                                    // then drops the response with nothing shown.
                                    var isInsuranceValid = data!!.valid
                                    // First invalid result shows the accepted patterns; a second or later one submits anyway
                                    if (!isInsuranceValid) {
                                        noOfTimesApiTriggered++
                                        if (noOfTimesApiTriggered == 1)
                                            displayVerifyInsuranceErrorMessage(data.memberIDvalidPatterns)
                                        if (noOfTimesApiTriggered >= 2) {
                                            modifyAppointmentApiCall()
                                        }
                                    } else {
                                        modifyAppointmentApiCall()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (response.code() == 500) {
                            displayDailog("An error occurred please try again")
                        } else if (response.code() == 400) {
                            var errorResponse = response.errorBody()
                            var finalErrorMessage =
                                ApiErrorResponseHandle.handleResponse(
                                    errorResponse!!.string()
                                )
                            displayDailog(finalErrorMessage)
                        } else {
                            displayDailog(
                                Utility.getStringFromResource(
                                    applicationContext,
                                    R.string.ineternal_server_error
                                )
                            )
                        }
                    }

                })

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With a non-empty pattern list, one row per pattern is shown in the validation dialog. A null
     * or empty list shows the plain validation dialog instead. Either dialog returns focus to the
     * member id on close.
     */
    private fun displayVerifyInsuranceErrorMessage(memberIDvalidPatterns: List<ValidPattern>?) {
        try {
            if (memberIDvalidPatterns!= null && !memberIDvalidPatterns.isEmpty()){
                var dialogVerifyInsurance = Dialog(this)
                dialogVerifyInsurance.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogVerifyInsurance.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                dialogVerifyInsurance.setContentView(R.layout.dialog_valid_insurance)
                var btnContinue = dialogVerifyInsurance.findViewById(R.id.btnContinue) as Button
                var llyInsurance = dialogVerifyInsurance.findViewById(R.id.llyInsurance) as LinearLayout

                for (patterns in memberIDvalidPatterns){
                    var myView: View? = layoutInflater.inflate(R.layout.insurance_row, llyInsurance, false)
                    var tvValue: TextView? = myView!!.findViewById(R.id.tvValue)
                    var tvPattern: TextView? = myView.findViewById(R.id.tvpattern)
                    // Each row shows the pattern key beside its value in parentheses. For example,
                    // key "Alphanumeric" and value "9" would display as "Alphanumeric" and "(9)".
                    tvValue!!.text = "("+patterns.patternValue+")"
                    tvPattern!!.text = patterns.patternKey
                    llyInsurance.addView(myView)
                }

                btnContinue.setOnClickListener {
                    dialogVerifyInsurance.dismiss()
                    et_member_id.requestFocus()
                }
                dialogVerifyInsurance.show()
            }else {
                var dialogVerifyInsurance = Dialog(this)
                dialogVerifyInsurance.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialogVerifyInsurance.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
                dialogVerifyInsurance.setContentView(R.layout.dialog_insurance_validation)
                var tvOk = dialogVerifyInsurance.findViewById(R.id.tvOk) as TextView

                tvOk.setOnClickListener {
                    dialogVerifyInsurance.dismiss()
                    et_member_id.requestFocus()
                }
                dialogVerifyInsurance.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the already-built modifyAppointmentRequest under userTypeForApi. Network failures, 500
     * and other statuses show the system error. 400 and 404 show parsed server messages through
     * different handlers. Every non-200 status logs the failure event.
     */
    private fun modifyAppointmentApiCall() {
        showLoader()
        var gson: Gson = Gson()
        // The JSON is built only for the log line; the network call sends the request object
        // itself.
        var createAppointmentObj = gson.toJson(modifyAppointmentRequest)
        Utility.showLog("ModifyInsurance", createAppointmentObj.toString())
        var integerCall = getNetWorkCall().modifyAppointment(
            getHeader_hashmap(),
            modifyAppointmentRequest,
            userTypeForApi
        )
        integerCall.enqueue(object : Callback<CreateAppointmentResponse> {
            override fun onFailure(call: Call<CreateAppointmentResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
            }

            override fun onResponse(
                call: Call<CreateAppointmentResponse>,
                response: Response<CreateAppointmentResponse>
            ) {
                hideLoader()
                if (response.code() == 200) {
                    Utility.showLog(
                        "URL ",
                        "" + response.raw().request.url
                    )
                    // The ISINSURANCEADDED flag is set only for the preregistration flow, and only
                    // after the server accepts the change.
                    if (intent.getStringExtra(Constants.FROM) == Constants.PREREGISTRATION)
                        SharedPrefutil.setBooleanPreference(context, Constants.ISINSURANCEADDED, true)
                    var intentUpdateAppointmentSuccessActivity =
                        Intent(applicationContext, UpdateAppointmentSuccessActivity::class.java)
                    startActivity(intentUpdateAppointmentSuccessActivity)
                    // Resetting after success means a later submission of an invalid member id
                    // starts again at the patterns dialog.
                    noOfTimesApiTriggered = 0
                } else if (response.code() == 500) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.system_error
                        )
                    )

                } else if (response.code() == 400) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    var errorResponse = response.errorBody()
                    var finalErrorMessage =
                        ApiErrorResponseHandle.handleResponse(
                            errorResponse!!.string()
                        )
                    displayDailog(finalErrorMessage)
                } else if(response.code() == 404){
                    // 404 bodies go through handleModifyAppointmentResponse instead of the
                    // handleResponse used for 400.
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    var errorResponse = response.errorBody()
                    var finalErrorMessage =
                        ApiErrorResponseHandle.handleModifyAppointmentResponse(
                            errorResponse!!.string()
                        )
                    displayDailog(finalErrorMessage)
                } else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(Utility.getStringFromResource(applicationContext,R.string.system_error))
                }
            }

        })
    }

    /**
     * Details-mode submit. Checks run in a fixed order, and the first failure shows its message,
     * focuses the field where one applies and returns, so only one problem is reported per tap.
     * When all checks pass, it builds modifyAppointmentRequest from the form plus the fetched
     * appointment and then verifies the insurance.
     */
    private fun modifyAppointment() {
        try {

            if (tv_insurance_provider.text.toString().trim().isEmpty()) {
                displayDailog("Please choose Insurance Provider")
            } else if (et_member_id.text.toString().trim().isEmpty()) {
                displayDailog("Member ID required")
                et_member_id.requestFocus()
            } else if (!Validator.isValidMemberId(et_member_id.text.toString().trim())) {
                displayDailog(Utility.getStringFromResource(this, R.string.memberId_validation))
                et_member_id.requestFocus()
            } else {
                var firstName: String? = null
                var lastName: String? = null
                var aptSuit: String? = null
                var dob: String? = null
                var gender: String? = null
                var relationship: String? = null
                var city: String? = null
                var state: String? = null
                var zip: String? = null
                var address: String? = null
                var isSameAsParent = false
                // For Self, every guarantor variable stays null, so the request carries no
                // guarantor details.
                if (isInsuranceForself) {
                    isSameAsParent = true
                } else {
                    if (et_first_name.text.toString().trim().isEmpty()) {
                        displayDailog("First name required")
                        et_first_name.requestFocus()
                        return
                    } else if (Validator.isValidUserName(et_first_name.text.toString())) {
                        displayDailog(
                            "FirstName - " + Utility.getStringFromResource(
                                applicationContext,
                                R.string.firstname_validation
                            )
                        )
                        return
                    } else if (et_last_name.text.toString().trim().isEmpty()) {
                        displayDailog("Last name required")
                        et_last_name.requestFocus()
                        return
                    } else if (Validator.isValidUserName(et_last_name.text.toString())) {
                        displayDailog(
                            "LastName - " + Utility.getStringFromResource(
                                applicationContext,
                                R.string.firstname_validation
                            )
                        )
                        return
                    } else if (tv_dob.text.toString().trim().isEmpty()) {
                        displayDailog("Date of birth required")
                        return
                    } else if (!isValidYear) {
                        tv_dob.setError(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.invalid_date
                            )
                        )
                        displayDailog(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.invalid_date
                            )
                        )
                        return
                    } else if (tv_gender.text.toString().trim().isEmpty()) {
                        displayDailog("Please choose gender")
                        return
                    } else if (et_phone_number.text.toString().trim().isEmpty()) {
                        displayDailog("Phone number required")
                        et_phone_number.requestFocus()
                        return
                    } else if (!Validator.isValidMobileNumberFormatWithRegix(et_phone_number.text.toString().trim())) {
                        displayDailog(
                            Utility.getStringFromResource(
                                this,
                                R.string.mobile_number_validation
                            )
                        )
                        et_phone_number.requestFocus()
                        return
                    } else if (tv_relationship.text.toString().trim().isEmpty()) {
                        displayDailog("Please choose relationship")
                        return
                    } else {
                        firstName = et_first_name.text.toString()
                        lastName = et_last_name.text.toString()
                        dob = Utility.convertDateMonthWithdash(tv_dob.text.toString())
                        gender = tv_gender.text.toString()
                        relationship = tv_relationship.text!!.toString()
                        // The address checks run only after the identity fields pass, and they
                        // apply only to Others.
                        if (etAddress.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.address_required))
                            etAddress.requestFocus()
                            return
                        } else if (!Validator.isValidAddressFormat(context, etAddress.text.toString())) {
                            etAddress.requestFocus()
                            return
                        } else if (etAptsuit.text.length > 0) {
                            if (!Validator.isValidAptSuit(etAptsuit.text.toString().trim())) {
                                etAptsuit.requestFocus()
                                Utility.displayDailog(
                                    Utility.getStringFromResource(
                                        context,
                                        R.string.apt_address_validations
                                    ), context
                                )
                                return
                            }
                        }
                        // A new if chain starts here so the city, state and zip checks run both
                        // when the apartment line is empty and when it is valid.
                        if (etCity.text.toString().trim().isEmpty()) {
                            etCity.requestFocus()
                            displayDailog(Utility.getStringFromResource(context, R.string.city_required))
                            return
                        } else if (!Validator.isValidCityFormat(context, etCity.text.toString())) {
                            etCity.requestFocus()
                            return
                        } else if (tvState.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.state_required))
                            return
                        } else if (etZip.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.zip_required))
                            etZip.requestFocus()
                            return
                        } else if (!Validator.isValidZipCodeFormat(context, etZip.text.toString())) {
                            etZip.requestFocus()
                            return
                        } else {
                            // Only this branch copies the address into the request variables. The
                            // apartment line is trimmed, and blank text is sent as null.
                            isSameAsParent = false
                            address = etAddress.text.toString()
                            aptSuit =
                                if (etAptsuit.text.toString().trim().length > 0) etAptsuit.text.toString().trim()
                                else null
                            city = etCity.text.toString()
                            state = tvState.text.toString()
                            zip = etZip.text.toString()
                        }
                    }
                }
                // The group id rule is the same as in insuranceValidation: untrimmed length is
                // tested, then the trimmed text is sent.
                var group_id: String? =
                    if (et_group_id.text.toString().length > 0) et_group_id.text.toString()
                        .trim() else null
                var isSelf: Boolean = isInsuranceForself
                // The slot is rebuilt from the fetched appointment's own date, time, services and
                // site, so only the preregistration part of the request carries the user's edits.
                var date: String = appointmentDetails.data.appointmentDate
                var time: String = appointmentDetails.data.appointmentTime
                var booldedid_option: String = Constants.ANDROID_CAPS
                var emailOptin: Boolean = appointmentDetails.data.demographicDetails.emailOptIn
                // facilityServiceId and demographicDetails.phone below must be
                // non-null. Any null throws into the catch and no request is sent.
                var serviceId: List<Int> = appointmentDetails.data.facilityServiceId!!
                var insurance_provider: String = tv_insurance_provider.text.toString()
                var member_id: String = et_member_id.text.toString().trim()
                // Unlike insuranceValidation, this keeps an empty mnemonic as an empty string;
                // only null stays null.
                var mnemonic: String? =
                    if (insurance_mnemonic != null) insurance_mnemonic else null
                var phone: String = appointmentDetails.data.demographicDetails.phone!!
                var pushNotification: Boolean? = appointmentDetails.data.pushNotificationOptIn
                var siteCode: String = appointmentDetails.data.pscLocationDetail.siteCode
                var smsOptIn: Boolean = appointmentDetails.data.demographicDetails.smsOptIn
                var authInfo: Authentication =
                    Authentication(appointmentDetails.data.confirmationCode, phone)
                var notification: NotificationPreferences =
                    NotificationPreferences(emailOptin, pushNotification, smsOptIn)
                var slotData: SlotData =
                    SlotData(date, time, serviceId, siteCode, null)

                // Arguments are positional, so their order must match the Preregistration
                // constructor. The last argument keeps the existing bill type, and it is null when
                // the appointment has no insurance details.
                var preRegistration: Preregistration =
                    Preregistration(
                        null,
                        null,
                        null,
                        address,
                        aptSuit,
                        city,
                        dob,
                        firstName,
                        gender,
                        lastName,
                        isSameAsParent,
                        phone,
                        relationship,
                        state,
                        zip,
                        insurance_provider,
                        group_id,
                        member_id,
                        mnemonic,
                        false,
                        isSelf,
                        null,
                        null,
                        null,
                        true,
                        appointmentDetails.data.insuranceDetails?.insuranceBillType
                    )
                // The fetched lab card value is passed through unchanged, so an insurance edit
                // does not alter it.
                var repetitiveLabCards = appointmentDetails.data.labCard
                modifyAppointmentRequest = ModifyAppointmentRequest(
                    authInfo,
                    booldedid_option,
                    null,
                    repetitiveLabCards,
                    notification,
                    preRegistration,
                    slotData
                )
                // The request is only stored here. insuranceValidation decides whether and when
                // modifyAppointmentApiCall sends it.
                insuranceValidation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Binds every view and routes its clicks to onClick. onCreate calls it before any data is
     * loaded, so the lateinit view fields are set before any handler or callback runs.
     */
    private fun setUi() {
        tvDone = findViewById(R.id.tv_done) as TextView
        tv_provide_later = findViewById(R.id.tv_provide_later) as TextView
        tv_male = findViewById(R.id.tv_male) as TextView
        tv_female = findViewById(R.id.tv_female) as TextView
        tv_spouse = findViewById(R.id.tv_spouse) as TextView
        tv_dependent = findViewById(R.id.tv_dependent) as TextView
        tv_done = findViewById(R.id.tv_done) as TextView
        et_member_id = findViewById(R.id.et_member_id) as EditText
        et_group_id = findViewById(R.id.et_group_id) as EditText
        et_first_name = findViewById(R.id.et_first_name) as EditText
        et_last_name = findViewById(R.id.et_last_name) as EditText
        et_phone_number = findViewById(R.id.et_phone_number) as EditText
        etAptsuit = findViewById(R.id.etAptsuit) as EditText
        etAddress = findViewById(R.id.etAddress) as EditText
        etCity = findViewById(R.id.etCity) as EditText
        etZip = findViewById(R.id.etZip) as EditText
        tvSelf = findViewById(R.id.tvSelf) as TextView
        tv_back = findViewById(R.id.tv_back) as TextView
        tv_title = findViewById(R.id.tv_title) as TextView
        tvOthers = findViewById(R.id.tvOthers) as TextView
        tv_dob = findViewById(R.id.tv_dob) as TextView
        tv_gender = findViewById(R.id.tv_gender) as TextView
        tvState = findViewById(R.id.tvState) as TextView
        tv_relationship = findViewById(R.id.tv_relationship) as TextView
        tv_insurance_provider = findViewById(R.id.tv_insurance_provider) as TextView
        tvNo = findViewById(R.id.tvNo) as TextView
        tvYes = findViewById(R.id.tvYes) as TextView
        btn_continue = findViewById(R.id.btn_continue) as Button
        llyOtherInsurance = findViewById(R.id.llyOtherInsurance) as LinearLayout
        lly_gender_selection = findViewById(R.id.lly_gender_selection) as LinearLayout
        lly_relationship_info = findViewById(R.id.lly_relationship_info) as LinearLayout
        checkAddressDifferent = findViewById(R.id.checkAddressDifferent) as CheckBox
        ivSexInfoIcon = findViewById(R.id.ivSexInfoIcon)
        lly_gender = findViewById(R.id.lly_gender)
        lly_relationship = findViewById(R.id.lly_relationship)
        // Some of these listeners are removed and re-added later. The address-locking code sets
        // the tvState listener to null, and setData briefly detaches the checkbox's.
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
     * Opens a birth date picker limited to dates from 120 to 13 years before today. The chosen
     * date is written to tv_dob, the ISO form is kept in its tag, and isValidYear is updated.
     */
    private fun displayDatePickerDialog() {
        var dobYear: Int
        var dobMonth: Int
        var dobDay: Int
        val calendar1 = Calendar.getInstance()
        // With no date entered, the picker opens on today's month and day, 13 years back, which is
        // also the latest date it allows.
        dobYear = calendar1.get(Calendar.YEAR) - 13
        dobMonth = calendar1.get(Calendar.MONTH)
        dobDay = calendar1.get(Calendar.DAY_OF_MONTH)
        if (tv_dob.text.toString().length > 0) {
            // tv_dob must hold month/day/year separated by slashes, with the month at index 0 and
            // the year at index 2. Any other shape, including a raw server value written by
            // setData, leaves the default date.
            try {
                var dobArray = tv_dob.text.toString().split("/")
                dobYear = dobArray[2].toInt()
                dobMonth = dobArray[0].toInt() - 1
                dobDay = dobArray[1].toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val dpd = DatePickerDialog(
            this, R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val yearString = year.toString()
                // monthOfYear is zero-based. For example, monthOfYear 2 and dayOfMonth 5 in year Y
                // give "Y-03-05", and monthOfYear 9 gives "10" with no padding.
                val monthString =
                    if (monthOfYear > 8) (monthOfYear + 1).toString() else "0" + (monthOfYear + 1).toString()
                val dayOfMonthString =
                    if (dayOfMonth > 9) dayOfMonth.toString() else "0" + dayOfMonth.toString()
                val dateString = "$yearString-$monthString-$dayOfMonthString"
                // The shown text is converted from the ISO string, while the tag keeps that ISO
                // string. The submit builders read the text, not the tag.
                tv_dob.text = Utility.convertDateMonthFullYearWithSlash(dateString)
                tv_dob.setTag(dateString)
                val c: Calendar = Calendar.getInstance()
                val newYear: Int = c.get(Calendar.YEAR)
                // Only whole years are compared, not months or days. If the chosen year is 40
                // below the current year, maxYear is 40, and the date is flagged invalid only when
                // 40 exceeds Constants.DOB_MAX_YEAR.
                val maxYear: Int = newYear - year
                if (maxYear > Constants.DOB_MAX_YEAR) {
                    tv_dob.error = Utility.getStringFromResource(getContext(), R.string.invalid_date)
                    displayDailog(
                        Utility.getStringFromResource(
                            getContext(),
                            R.string.invalid_date
                        )
                    )
                    isValidYear = false
                } else {
                    tv_dob.error = null
                    isValidYear = true
                }

            },
            dobYear, dobMonth, dobDay
        )
        dpd.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val calendarMin = Calendar.getInstance()
        // Both limits use today's month and day, shifted back 120 and 13 years.
        val minYear = calendarMin[Calendar.YEAR] - 120
        val maxYear = calendarMin[Calendar.YEAR] - 13
        val monthMax = calendarMin[Calendar.MONTH]
        val dayMax = calendarMin[Calendar.DAY_OF_MONTH]
        val minDate = Calendar.getInstance()
        // The Kotlin index-set form calls Calendar.set(year, month, day, hour, minute, second),
        // giving 05:02:01 on that day. A February 29 shifted into a non-leap year rolls to March 1
        // under the lenient Calendar.
        minDate[minYear, monthMax, dayMax, 5, 2] = 1
        dpd.datePicker.minDate = minDate.timeInMillis
        val maxDate = Calendar.getInstance()
        maxDate[maxYear, monthMax, dayMax, 5, 2] = 1
        dpd.datePicker.maxDate = maxDate.timeInMillis
        dpd.show()
    }

    /**
     * Submit path outside the details mode. The form checks and the guarantor handling match
     * modifyAppointment, but the slot, phone and notification settings come from the saved
     * createAppointmentRequest.
     */
    private fun primaryInsuranceHolder() {
        try {
            if (tv_insurance_provider.text.toString().trim().isEmpty()) {
                displayDailog("Please choose Insurance Provider")
            } else if (et_member_id.text.toString().trim().isEmpty()) {
                displayDailog("Member ID required")
                et_member_id.requestFocus()
            } else if (!Validator.isValidMemberId(et_member_id.text.toString().trim())) {
                displayDailog(Utility.getStringFromResource(this, R.string.memberId_validation))
                et_member_id.requestFocus()
            } else {
                var firstName: String? = null
                var lastName: String? = null
                var aptSuit: String? = null
                var dob: String? = null
                var gender: String? = null
                var relationship: String? = null
                var city: String? = null
                var state: String? = null
                var zip: String? = null
                var address: String? = null
                var isSameAsParent = false
                // Self sends isSameAsParent true with null guarantor fields, exactly as in
                // modifyAppointment.
                if (isInsuranceForself) {
                    isSameAsParent = true
                } else {
                    if (et_first_name.text.toString().trim().isEmpty()) {
                        displayDailog("First name required")
                        et_first_name.requestFocus()
                        return
                    } else if (Validator.isValidUserName(et_first_name.text.toString())) {
                        displayDailog(
                            "FirstName - " + Utility.getStringFromResource(
                                applicationContext,
                                R.string.firstname_validation
                            )
                        )
                        return
                    } else if (et_last_name.text.toString().trim().isEmpty()) {
                        displayDailog("Last name required")
                        et_last_name.requestFocus()
                        return
                    } else if (Validator.isValidUserName(et_last_name.text.toString())) {
                        displayDailog(
                            "LastName - " + Utility.getStringFromResource(
                                applicationContext,
                                R.string.firstname_validation
                            )
                        )
                        return
                    } else if (tv_dob.text.toString().trim().isEmpty()) {
                        displayDailog("Date of birth required")
                        return
                    } else if (!isValidYear) {
                        tv_dob.setError(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.invalid_date
                            )
                        )
                        displayDailog(
                            Utility.getStringFromResource(
                                getContext(),
                                R.string.invalid_date
                            )
                        )
                        return
                    } else if (tv_gender.text.toString().trim().isEmpty()) {
                        displayDailog("Please choose gender")
                        return
                    } else if (et_phone_number.text.toString().trim().isEmpty()) {
                        displayDailog("Phone number required")
                        et_phone_number.requestFocus()
                        return
                    } else if (!Validator.isValidMobileNumberFormatWithRegix(et_phone_number.text.toString().trim())) {
                        displayDailog(
                            Utility.getStringFromResource(
                                this,
                                R.string.mobile_number_validation
                            )
                        )
                        et_phone_number.requestFocus()
                        return
                    } else if (tv_relationship.text.toString().trim().isEmpty()) {
                        displayDailog("Please choose relationship")
                        return
                    } else {
                        firstName = et_first_name.text.toString()
                        lastName = et_last_name.text.toString()
                        dob = Utility.convertDateMonthWithdash(tv_dob.text.toString())
                        gender = tv_gender.text.toString()
                        relationship = tv_relationship.text.toString()
                        if (etAddress.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.address_required))
                            etAddress.requestFocus()
                            return
                        } else if (!Validator.isValidAddressFormat(context, etAddress.text.toString())) {
                            etAddress.requestFocus()
                            return
                        } else if (etAptsuit.text.length > 0) {
                            if (!Validator.isValidAptSuit(etAptsuit.text.toString().trim())) {
                                etAptsuit.requestFocus()
                                Utility.displayDailog(
                                    Utility.getStringFromResource(
                                        context,
                                        R.string.apt_address_validations
                                    ), context
                                )
                                return
                            }
                        }
                        if (etCity.text.toString().trim().isEmpty()) {
                            etCity.requestFocus()
                            displayDailog(Utility.getStringFromResource(context, R.string.city_required))
                            return
                        } else if (!Validator.isValidCityFormat(context, etCity.text.toString())) {
                            etCity.requestFocus()
                            return
                        } else if (tvState.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.state_required))
                            return
                        } else if (etZip.text.toString().trim().isEmpty()) {
                            displayDailog(Utility.getStringFromResource(context, R.string.zip_required))
                            etZip.requestFocus()
                            return
                        } else if (!Validator.isValidZipCodeFormat(context, etZip.text.toString())) {
                            etZip.requestFocus()
                            return
                        } else {
                            isSameAsParent = false
                            address = etAddress.text.toString()
                            aptSuit =
                                if (etAptsuit.text.toString().trim().length > 0) etAptsuit.text.toString().trim()
                                else null
                            city = etCity.text.toString()
                            state = tvState.text.toString()
                            zip = etZip.text.toString()
                        }
                    }
                }
                var group_id: String? =
                    if (et_group_id.text.toString().length > 0) et_group_id.text.toString().trim()
                    else null
                var isSelf: Boolean = isInsuranceForself
                // These reads throw if initData could not parse the saved request; the outer catch
                // then drops the submit without a message.
                var date: String = createAppointmentRequest.appointmentDate
                var time: String = createAppointmentRequest.appointmentTime
                var booldedid_option: String = Constants.ANDROID_CAPS
                var emailOptin: Boolean = createAppointmentRequest.emailOptIn
                var serviceId: ArrayList<Int> = createAppointmentRequest.facilityServiceId
                var insurance_provider: String = tv_insurance_provider.text.toString()
                var member_id: String = et_member_id.text.toString().trim()
                var mnemonic: String? =
                    if (insurance_mnemonic != null) insurance_mnemonic else null
                var phone: String = createAppointmentRequest.phone
                var pushNotification: Boolean = createAppointmentRequest.pushNotificationOptIn
                var siteCode: String = createAppointmentRequest.siteCode
                var smsOptIn: Boolean = createAppointmentRequest.textMessageOptIn
                // confirmCode comes from the intent. A missing CONFIRMATION_CODE extra makes this
                // !! throw, and nothing is sent.
                var authInfo: Authentication = Authentication(confirmCode!!, phone)
                var notification: NotificationPreferences =
                    NotificationPreferences(emailOptin, pushNotification, smsOptIn)
                var slotData: SlotData =
                    SlotData(date, time, serviceId, siteCode, null)

                // Same positional layout as in modifyAppointment, except that the last argument is
                // null because there is no existing bill type here.
                var preRegistration: Preregistration =
                    Preregistration(
                        null,
                        null,
                        null,
                        address,
                        aptSuit,
                        city,
                        dob,
                        firstName,
                        gender,
                        lastName,
                        isSameAsParent,
                        phone,
                        relationship,
                        state,
                        zip,
                        insurance_provider,
                        group_id,
                        member_id,
                        mnemonic,
                        false,
                        isSelf,
                        null,
                        null,
                        null,
                        true,
                        null
                    )
                // Lab card is always false in this mode, with no fetched appointment to copy it
                // from.
                var repetitiveLabCards = false

                modifyAppointmentRequest = ModifyAppointmentRequest(
                    authInfo,
                    booldedid_option,
                    null,
                    repetitiveLabCards,
                    notification,
                    preRegistration,
                    slotData
                )
                insuranceValidation()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole asset as text and closes the stream through use. A missing asset throws an
     * IOException to the caller.
     */
    fun readFileText(fileName: String): String {
        return assets.open(fileName).bufferedReader().use { it.readText() }
    }

    /**
     * Lists one row per state in the given order. Each row stores its state code in its tag, and
     * tapping a row writes that code to tvState and closes the dialog. An empty list opens an
     * empty dialog.
     */
    private fun displaySatesDialog(listStates: List<State>) {
        var dialogStates = Dialog(this)
        dialogStates.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogStates.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        dialogStates.setContentView(R.layout.dialog_countries)
        var llyCountries = dialogStates.findViewById(R.id.lly_countries) as LinearLayout
        for (i in listStates.indices) {
            var myView: View? =
                layoutInflater.inflate(R.layout.item_single_textview, llyCountries, false)
            var tv_name: TextView? = myView!!.findViewById(R.id.tv_name)
            var rly_parent: RelativeLayout = myView.findViewById(R.id.rly_parent)
            tv_name!!.text = listStates.get(i).state_code
            // The tag is read back in the click lambda, so each row reports its own code no matter
            // which loop index created it.
            rly_parent.tag = listStates.get(i).state_code
            rly_parent.setOnClickListener { view ->
                var selectedStateCode = view.tag.toString()
                tvState.text = selectedStateCode
                dialogStates.dismiss()
            }
            llyCountries.addView(myView)
        }
        dialogStates.show()

    }

    /**
     * Only the payor request code with non-null data is handled. resultCode is not checked, so any
     * returned data fills the provider.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.INSURACE_CODE && data != null) {
            var insuranceProvider = data.getStringExtra(Constants.INSURANCE_PROVIDER)
            // The payor list must return a mnemonic extra. getStringExtra gives null when it is
            // absent, and this !! would throw outside any catch.
            insurance_mnemonic = data.getStringExtra(Constants.INSURACE_NUMANIC)!!
            isValidInsurance = data.getBooleanExtra(Constants.IS_VALID_INSURANCE, true)
            tv_insurance_provider.text = insuranceProvider
        }
    }

    /**
     * Posts a change that keeps the appointment's slot, contact and notification settings but
     * clears the insurance. It closes the provide-later dialog only on 200. On any failure, the
     * dialog stays open behind the error message.
     */
    private fun makeApiCallForInsuranceOptOut(dialogProvideLater: Dialog) {
        var date: String = appointmentDetails.data.appointmentDate
        var time: String = appointmentDetails.data.appointmentTime
        var booldedid_option: String = Constants.ANDROID_CAPS
        var emailOptin: Boolean =
            appointmentDetails.data.demographicDetails.emailOptIn
        var serviceId: List<Int>? = appointmentDetails.data.facilityServiceId
        var phone: String = appointmentDetails.data.demographicDetails.phone!!
        var pushNotification: Boolean? = appointmentDetails.data.pushNotificationOptIn
        var siteCode: String =
            appointmentDetails.data.pscLocationDetail.siteCode
        var smsOptIn: Boolean =
            appointmentDetails.data.demographicDetails.smsOptIn
        var authInfo: Authentication =
            Authentication(appointmentDetails.data.confirmationCode, phone)
        var notification: NotificationPreferences =
            NotificationPreferences(emailOptin, pushNotification, smsOptIn)
        var slotData: SlotData =
            SlotData(date, time, serviceId!!, siteCode, null)
        // In the positions where the other builders put provider, group id, member id and
        // mnemonic, this sends "", null, "" and "". It also passes true where they pass false.
        var preRegistration: Preregistration =
            Preregistration(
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

        // The fetched lab card value is passed through unchanged, as in modifyAppointment.
        var repetitiveLabCards = appointmentDetails.data.labCard
        var modifyAppointmentRequest = ModifyAppointmentRequest(
            authInfo,
            booldedid_option,
            null,
            repetitiveLabCards,
            notification,
            preRegistration,
            slotData
        )
        showLoader()
        var gson = Gson()
        var createAppointmentObj = gson.toJson(modifyAppointmentRequest)
        Utility.showLog("ModifyInsurance", createAppointmentObj.toString())
        // This local shadows the field, so the opt-out call uses Utility.getUserType's result
        // instead of the value chosen in setUserType.
        var userTypeForApi = Utility.getUserType(MainActivity.user_type)
        var integerCall = getNetWorkCall().modifyAppointment(
            getHeader_hashmap(),
            modifyAppointmentRequest,
            userTypeForApi
        )
        integerCall.enqueue(object : Callback<CreateAppointmentResponse> {
            override fun onFailure(call: Call<CreateAppointmentResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                displayDailog(Utility.getStringFromResource(applicationContext, R.string.system_error))
            }

            override fun onResponse(
                call: Call<CreateAppointmentResponse>,
                response: Response<CreateAppointmentResponse>
            ) {
                hideLoader()
                // Success goes to UpdateAppointmentSuccessActivity, as in
                // modifyAppointmentApiCall, but this path neither sets ISINSURANCEADDED nor resets
                // the retry counter.
                if (response.code() == 200) {
                    dialogProvideLater.dismiss()
                    var intentUpdateAppointmentSuccessActivity =
                        Intent(applicationContext, UpdateAppointmentSuccessActivity::class.java)
                    startActivity(intentUpdateAppointmentSuccessActivity)
                } else if (response.code() == 500) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(
                        Utility.getStringFromResource(
                            applicationContext,
                            R.string.system_error
                        )
                    )

                } else if (response.code() == 400) {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    var errorResponse = response.errorBody()
                    var finalErrorMessage =
                        ApiErrorResponseHandle.handleResponse(
                            errorResponse!!.string()
                        )
                    displayDailog(finalErrorMessage)
                } else if(response.code() == 404){
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    var errorResponse = response.errorBody()
                    var finalErrorMessage =
                        ApiErrorResponseHandle.handleModifyAppointmentResponse(
                            errorResponse!!.string()
                        )
                    displayDailog(finalErrorMessage)

                }else {
                    triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                    displayDailog(Utility.getStringFromResource(applicationContext,R.string.system_error))
                }
            }

        })
    }

}
