/*
 * Collects the insurance for an appointment being booked and writes it into the shared
 * createAppointmentRequest before opening the review screen. Taps update local state such as the
 * holder, the relationship and the date tag, and the provider comes back from PayorsListActivity
 * through onActivityResult. Continue runs validateFields, then verifyInsurance. A valid answer, or
 * a second invalid one, leads to saveInsurance and openReview, while a first invalid answer shows
 * the accepted ID patterns. Provide-later skips verification, marks the request as opted out and
 * opens the review directly.
 */
package com.talrovio.view.ui.schedule

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.model.ValidPattern
import com.talrovio.model.VerifyInsuranceRequest
import com.talrovio.model.VerifyInsuranceResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.schedule.WhoIsVisitingScreenActivity.Companion.createAppointmentRequest
import pay.insurance.com.insurancepay.util.SharedPrefutil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Validator
import java.util.Calendar
import java.util.Locale

/**
 * Insurance for a new appointment, between WhoIsVisitingScreenActivity and ReviewScreenActivity.
 * The patient or another person (spouse or dependent's guarantor) holds the insurance; the
 * provider comes from PayorsListActivity. The member ID is checked with guest/verifyInsurance/V2:
 * the first invalid answer shows the accepted ID patterns, the second goes on to the review with
 * the insurance marked invalid. The answers are written into
 * WhoIsVisitingScreenActivity.createAppointmentRequest.
 */
class InsuranceActivity : BaseActivity(), View.OnClickListener {

    lateinit var tv_back: TextView
    lateinit var tvSelf: TextView
    lateinit var tvOthers: TextView
    lateinit var llyPrimaryInsurance: LinearLayout
    lateinit var et_first_name: EditText
    lateinit var et_last_name: EditText
    lateinit var tv_dob: TextView
    lateinit var tv_spouse: TextView
    lateinit var tv_dependent: TextView
    lateinit var et_phone_number: EditText
    lateinit var tv_insurance_provider: TextView
    lateinit var et_member_id: EditText
    lateinit var et_group_id: EditText
    lateinit var btn_continue: Button
    lateinit var tv_provide_later: TextView

    /**
     * Decides which name and date of birth are verified and whether guarantor fields are written.
     */
    private var isInsuranceForself = true
    /**
     * Set by the spouse and dependent buttons and required only when someone other than the
     * patient holds the insurance.
     */
    private var relationship = ""
    /**
     * Provider code returned by PayorsListActivity; it may stay null.
     */
    private var insurance_mnemonic: String? = null
    /**
     * Sent to the review screen as IS_VALID_INSURANCE; it comes first from the provider picker and
     * is then replaced by the verify result.
     */
    private var isValidInsurance = true
    /**
     * Count of invalid answers since the provider was last picked; onActivityResult resets it to
     * 0.
     */
    private var noOfTimesApiTriggered = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance)
        setUi()
        // Starts with the patient as holder, so the other-person fields begin hidden.
        selectHolder(true)
    }

    private fun setUi() {
        tv_back = findViewById(R.id.tv_back)
        tvSelf = findViewById(R.id.tvSelf)
        tvOthers = findViewById(R.id.tvOthers)
        llyPrimaryInsurance = findViewById(R.id.llyPrimaryInsurance)
        et_first_name = findViewById(R.id.et_first_name)
        et_last_name = findViewById(R.id.et_last_name)
        tv_dob = findViewById(R.id.tv_dob)
        tv_spouse = findViewById(R.id.tv_spouse)
        tv_dependent = findViewById(R.id.tv_dependent)
        et_phone_number = findViewById(R.id.et_phone_number)
        tv_insurance_provider = findViewById(R.id.tv_insurance_provider)
        et_member_id = findViewById(R.id.et_member_id)
        et_group_id = findViewById(R.id.et_group_id)
        btn_continue = findViewById(R.id.btn_continue)
        tv_provide_later = findViewById(R.id.tv_provide_later)
        listOf<View>(
            tv_back, tvSelf, tvOthers, tv_dob, tv_spouse, tv_dependent,
            tv_insurance_provider, btn_continue, tv_provide_later
        ).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.tvSelf -> selectHolder(true)
            R.id.tvOthers -> selectHolder(false)
            R.id.tv_spouse -> selectRelationship(Constants.SPOUSE)
            R.id.tv_dependent -> selectRelationship(Constants.DEPENDENT)
            R.id.tv_dob -> displayDatePickerDialog()
            R.id.tv_insurance_provider -> {
                Utility.hideKeyBoard(this)
                val intent = Intent(applicationContext, PayorsListActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.CREATE_APPOINTMENT)
                // The payor list receives the booking extras too.
                forwardBookingExtras(intent)
                // The result arrives in onActivityResult under INSURACE_CODE.
                startActivityForResult(intent, Constants.INSURACE_CODE)
            }
            R.id.btn_continue -> validateFields()
            R.id.tv_provide_later -> {
                triggerFirebaseEvent(FirebaseEventNames.kFIREventInsuranceLater)
                // Provide-later skips validation and verification, and nothing typed on this
                // screen is written into the request.
                WhoIsVisitingScreenActivity.isWithInsurance = false
                createAppointmentRequest.insuranceOptOut = true
                // null goes as the insurance extra; isValidInsurance keeps whatever value it last
                // had.
                openReview(null)
            }
        }
    }

    /** The patient holds the insurance (self) or another person does, whose details then show. */
    private fun selectHolder(self: Boolean) {
        isInsuranceForself = self
        // For self the other-person block is hidden; text typed there stays in the fields but is
        // neither validated nor sent.
        llyPrimaryInsurance.visibility = if (self) View.GONE else View.VISIBLE
        markSelected(tvSelf, self)
        markSelected(tvOthers, !self)
    }

    private fun selectRelationship(value: String) {
        relationship = value
        markSelected(tv_spouse, value == Constants.SPOUSE)
        markSelected(tv_dependent, value == Constants.DEPENDENT)
    }

    private fun markSelected(view: TextView, selected: Boolean) {
        view.isSelected = selected
        // A selected button shows white text on the primary colour, an unselected one the reverse.
        view.setBackgroundColor(
            Utility.getColorFromResource(this, if (selected) R.color.colorPrimary else R.color.white)
        )
        view.setTextColor(
            Utility.getColorFromResource(this, if (selected) R.color.white else R.color.colorPrimary)
        )
    }

    /** The holder's date of birth: shown as MM/dd/yyyy, kept in the tag as yyyy-MM-dd. */
    private fun displayDatePickerDialog() {
        val c = Calendar.getInstance()
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            tv_dob.text = String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year)
            tv_dob.tag = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
        }, c.get(Calendar.YEAR) - 30, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        // No future dates can be picked; the wheel opens 30 years back.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun validateFields() {
        // The provider is checked first, then the member ID, then the other-person fields only
        // when the patient is not the holder; the first failure shows a dialog and stops.
        if (tv_insurance_provider.text.toString().trim().isEmpty()) {
            displayDailog("Please choose Insurance Provider")
            return
        }
        if (et_member_id.text.toString().trim().isEmpty()) {
            displayDailog("Member ID required")
            et_member_id.requestFocus()
            return
        }
        // The format check runs locally, before any call is made.
        if (!Validator.isValidMemberId(et_member_id.text.toString().trim())) {
            displayDailog(Utility.getStringFromResource(this, R.string.memberId_validation))
            et_member_id.requestFocus()
            return
        }
        if (!isInsuranceForself) {
            if (et_first_name.text.toString().trim().isEmpty()) {
                displayDailog("First name required")
                et_first_name.requestFocus()
                return
            } else if (et_last_name.text.toString().trim().isEmpty()) {
                displayDailog("Last name required")
                et_last_name.requestFocus()
                return
            } else if (tv_dob.tag == null) {
                displayDailog("Date of birth required")
                return
            } else if (relationship.isEmpty()) {
                displayDailog("Please choose relationship")
                return
            } else if (et_phone_number.text.toString().trim().isEmpty()) {
                displayDailog("Phone number required")
                et_phone_number.requestFocus()
                return
            } else if (!Validator.isValidMobileNumberFormatWithRegix(et_phone_number.text.toString().trim())) {
                displayDailog(Utility.getStringFromResource(this, R.string.mobile_number_validation))
                return
            }
        }
        // Reached only when every check above has passed.
        verifyInsurance()
    }

    /** Verifies the member ID against the holder's name and date of birth. */
    private fun verifyInsurance() {
        val request = VerifyInsuranceRequest(
            et_group_id.text.toString().trim().ifEmpty { null },
            et_member_id.text.toString().trim(),
            insurance_mnemonic?.ifEmpty { null },
            if (isInsuranceForself) createAppointmentRequest.dateOfBirth else tv_dob.tag.toString(),
            if (isInsuranceForself) createAppointmentRequest.firstName else et_first_name.text.toString().trim(),
            if (isInsuranceForself) createAppointmentRequest.lastName else et_last_name.text.toString().trim(),
            createAppointmentRequest.appointmentDate,
            createAppointmentRequest.siteCode
        )
        showLoader()
        getNetWorkCall().verifyInsurance(getHeader_hashmap(), request)
            .enqueue(object : Callback<VerifyInsuranceResponse> {
                override fun onResponse(
                    call: Call<VerifyInsuranceResponse>, response: Response<VerifyInsuranceResponse>
                ) {
                    hideLoader()
                    if (response.code() == 200) {
                        // A 200 without data does nothing and leaves the screen as it is.
                        val data = response.body()?.data ?: return
                        if (data.valid) {
                            saveInsurance(true)
                        } else {
                            // The first invalid answer lets the user correct the ID; the second
                            // books with the insurance marked invalid.
                            noOfTimesApiTriggered++
                            if (noOfTimesApiTriggered == 1) {
                                displayVerifyInsuranceErrorMessage(data.memberIDvalidPatterns ?: listOf())
                            } else {
                                saveInsurance(false)
                            }
                        }
                    } else if (response.code() == 400) {
                        // A 400 shows the message parsed from the error body.
                        displayDailog(ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string()))
                    } else {
                        displayDailog(Utility.getStringFromResource(applicationContext, R.string.ineternal_server_error))
                    }
                }

                override fun onFailure(call: Call<VerifyInsuranceResponse>, t: Throwable) {
                    hideLoader()
                    // A network failure shows the throwable's message, or an empty one.
                    displayDailog(t.message ?: "")
                }
            })
    }

    private fun saveInsurance(valid: Boolean) {
        triggerFirebaseEvent(FirebaseEventNames.kFIREventInsuranceSelected)
        // Replaces the value from the provider picker, so the review receives the verify result.
        isValidInsurance = valid
        val provider = tv_insurance_provider.text.toString().trim()
        // Static booking state that later screens read alongside the request.
        WhoIsVisitingScreenActivity.isWithInsurance = true
        WhoIsVisitingScreenActivity.isPrimaryInsuranceHolder = isInsuranceForself
        WhoIsVisitingScreenActivity.insurer_name = provider
        createAppointmentRequest.apply {
            insuranceOptOut = false
            labCard = false
            // Booleans are stored as the text true or false.
            primaryInsuranceHolder = isInsuranceForself.toString()
            insuranceCompanyName = provider
            insuranceMnemonic = insurance_mnemonic
            insuranceMemberId = et_member_id.text.toString().trim()
            insuranceGroupNumber = et_group_id.text.toString().trim().ifEmpty { null }
            isValidMemberID = valid.toString()
            // Guarantor opt-out is true exactly when the patient holds the insurance.
            guarantorOptOut = isInsuranceForself
            if (!isInsuranceForself) {
                guarantorFirstName = et_first_name.text.toString().trim()
                guarantorLastName = et_last_name.text.toString().trim()
                guarantorDateOfBirth = tv_dob.tag.toString()
                guarantorRelationship = relationship
                guarantorPhone = et_phone_number.text.toString().trim()
                // The guarantor's address is copied from the patient's address; only the name,
                // date of birth, relationship and phone come from this screen.
                guarantorAddress = patientAddressInfo.address1
                guarantorAddress2 = patientAddressInfo.address2
                guarantorCity = patientAddressInfo.city
                guarantorState = patientAddressInfo.state
                guarantorZip = patientAddressInfo.zipCode
            }
        }
        // The review receives the provider code, or the provider's display name when no code was
        // returned.
        openReview(insurance_mnemonic ?: provider)
    }

    private fun openReview(insurance: String?) {
        val intent = Intent(applicationContext, ReviewScreenActivity::class.java)
        forwardBookingExtras(intent)
        intent.putExtra(Constants.INSURACE_NUMANIC, insurance)
        intent.putExtra(Constants.IS_VALID_INSURANCE, isValidInsurance)
        startActivity(intent)
    }

    /** TIME, DATE, PSC_NAME, EMAIL and NAME go on as WhoIsVisitingScreenActivity sent them. */
    private fun forwardBookingExtras(intent: Intent) {
        // A missing extra is forwarded as null.
        for (key in listOf(Constants.TIME, Constants.DATE, Constants.PSC_NAME, Constants.EMAIL, Constants.NAME)) {
            intent.putExtra(key, this.intent.getStringExtra(key))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted as long as data is present; a picker closed without data
        // changes nothing.
        if (requestCode == Constants.INSURACE_CODE && data != null) {
            tv_insurance_provider.text = data.getStringExtra(Constants.INSURANCE_PROVIDER)
            insurance_mnemonic = data.getStringExtra(Constants.INSURACE_NUMANIC)
            isValidInsurance = data.getBooleanExtra(Constants.IS_VALID_INSURANCE, true)
            // A new provider restarts the two-answer count.
            noOfTimesApiTriggered = 0
        }
    }

    /** Lists the member-ID patterns the provider accepts, or a plain notice when there are none. */
    private fun displayVerifyInsuranceErrorMessage(patterns: List<ValidPattern>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // With patterns, each becomes a row showing the value in brackets and its key; without
        // any, a plain notice is shown.
        if (patterns.isNotEmpty()) {
            dialog.setContentView(R.layout.dialog_valid_insurance)
            val lly_insurance = dialog.findViewById<LinearLayout>(R.id.llyInsurance)!!
            for (model in patterns) {
                val row = layoutInflater.inflate(R.layout.insurance_row, lly_insurance, false)
                row.findViewById<TextView>(R.id.tvValue)!!.text = "(" + model.patternValue + ")"
                row.findViewById<TextView>(R.id.tvpattern)!!.text = model.patternKey
                lly_insurance.addView(row)
            }
            dialog.findViewById<Button>(R.id.btnContinue)!!.setOnClickListener {
                // Either dialog closes and returns focus to the member ID so it can be corrected.
                dialog.dismiss()
                et_member_id.requestFocus()
            }
        } else {
            dialog.setContentView(R.layout.dialog_insurance_validation)
            dialog.findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
                dialog.dismiss()
                et_member_id.requestFocus()
            }
        }
        dialog.show()
    }
}
