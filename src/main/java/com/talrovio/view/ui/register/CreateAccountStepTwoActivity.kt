/*
 * Collects the account holder's personal details for the second sign-up step and keeps them in
 * static companion fields for later steps. onCreate binds the views, hides the four optional
 * demographic rows and their pickers, then fetches UI properties. That callback shows each row
 * whose field is offered in all states and wires its NumberPicker to write the chosen key into the
 * companion. The sex buttons and pickers update state at once, while names and date of birth reach
 * the companion only after validateFields passes, just before step three opens.
 */
package com.talrovio.view.ui.register

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.Option
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import unnamed.Validator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Calendar

/**
 * Second registration step. It collects the name, date of birth, sex and the optional
 * demographics (gender identity, sexual orientation, race, ethnicity) offered by
 * guest/getUiProperties, keeps them in the companion for step four, and opens step three.
 */
class CreateAccountStepTwoActivity : BaseActivity(), View.OnClickListener {
    lateinit var et_first_name: EditText
    lateinit var et_last_name: EditText
    lateinit var tv_dob: TextView
    lateinit var tv_male: TextView
    lateinit var tv_female: TextView
    lateinit var tv_done: TextView
    lateinit var tv_back: TextView
    lateinit var btn_next: Button
    lateinit var tvGenderPreference: TextView
    lateinit var tvSexualOrientation: TextView
    lateinit var tvRace: TextView
    lateinit var tvEthnnicity: TextView
    lateinit var llyGenderPreference: LinearLayout
    lateinit var llySexualOrientation: LinearLayout
    lateinit var llyRace: LinearLayout
    lateinit var llyEnthnicity: LinearLayout
    lateinit var npGenderPicker: NumberPicker
    lateinit var npSexualOrientation: NumberPicker
    lateinit var npRacePicker: NumberPicker
    lateinit var npEthnicityPicker: NumberPicker

    companion object {
        /** Read by CreateAccountStepFourActivity when it builds the account request. */
        var first_name = ""
        var last_name = ""
        var dob = ""
        /**
         * Empty until a sex button is tapped; validateFields requires it to be non-empty.
         */
        var gender = ""
        /**
         * Companion fields are static, so values from an earlier visit in the same process remain
         * until overwritten; each demographic stays null until its picker is turned.
         */
        var gender_preference: String? = null
        var race: String? = null
        var ethnnicity: String? = null
        var sexualOrientation: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account_step_two)
        setUI()
        setOnclickListeners()
        // Called after setUI, so the rows it reveals already exist and are hidden.
        getUiProperties()
    }

    private fun setUI() {
        et_first_name = findViewById(R.id.et_first_name)
        et_last_name = findViewById(R.id.et_last_name)
        tv_dob = findViewById(R.id.tv_dob)
        tv_male = findViewById(R.id.tv_male)
        tv_female = findViewById(R.id.tv_female)
        tv_done = findViewById(R.id.tv_done)
        tv_back = findViewById(R.id.tv_back)
        btn_next = findViewById(R.id.btn_next)
        tvGenderPreference = findViewById(R.id.tvGenderPreference)
        tvSexualOrientation = findViewById(R.id.tvSexualOrientation)
        tvRace = findViewById(R.id.tvRace)
        tvEthnnicity = findViewById(R.id.tvEthnnicity)
        llyGenderPreference = findViewById(R.id.llyGenderPreference)
        llySexualOrientation = findViewById(R.id.llySexualOrientation)
        llyRace = findViewById(R.id.llyRace)
        llyEnthnicity = findViewById(R.id.llyEnthnicity)
        npGenderPicker = findViewById(R.id.npGenderPicker)
        npSexualOrientation = findViewById(R.id.npSexualOrientation)
        npRacePicker = findViewById(R.id.npRacePicker)
        npEthnicityPicker = findViewById(R.id.npEthnicityPicker)
        // Each demographic row is shown only once getUiProperties offers its options.
        for (v in listOf(llyGenderPreference, llySexualOrientation, llyRace, llyEnthnicity,
            npGenderPicker, npSexualOrientation, npRacePicker, npEthnicityPicker)) {
            v.visibility = View.GONE
        }
    }

    private fun setOnclickListeners() {
        btn_next.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        tv_dob.setOnClickListener(this)
        tv_male.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        llyGenderPreference.setOnClickListener(this)
        llySexualOrientation.setOnClickListener(this)
        llyRace.setOnClickListener(this)
        llyEnthnicity.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next -> validateFields()
            R.id.tv_done, R.id.tv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.tv_dob -> displayDatePickerDialog()
            R.id.tv_male -> selectGender(Constants.MALE)
            R.id.tv_female -> selectGender(Constants.FEMALE)
            R.id.llyGenderPreference -> togglePicker(npGenderPicker)
            R.id.llySexualOrientation -> togglePicker(npSexualOrientation)
            R.id.llyRace -> togglePicker(npRacePicker)
            R.id.llyEnthnicity -> togglePicker(npEthnicityPicker)
        }
    }

    private fun selectGender(value: String) {
        // Written to the companion at once, unlike the names and date of birth.
        gender = value
        tv_male.isSelected = value == Constants.MALE
        tv_female.isSelected = value == Constants.FEMALE
    }

    /** Opening one picker closes the others; tapping the same row again closes it. */
    private fun togglePicker(picker: NumberPicker) {
        // Read before all pickers are hidden, so a second tap on an open row closes it.
        val show = picker.visibility != View.VISIBLE
        for (p in listOf(npGenderPicker, npSexualOrientation, npRacePicker, npEthnicityPicker)) {
            p.visibility = View.GONE
        }
        picker.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getUiProperties() {
        showLoader()
        getNetWorkCall().getUiProperties(getHeader_hashmap())
            .enqueue(object : Callback<GetUIPropertiesResponse> {
                override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                }

                override fun onResponse(
                    call: Call<GetUIPropertiesResponse>,
                    response: Response<GetUIPropertiesResponse>
                ) {
                    hideLoader()
                    // Any other code leaves the optional rows hidden.
                    if (response.code() != 200) return
                    try {
                        // A null body or data throws and is caught below; a null option list
                        // returns with every row still hidden.
                        val options = response.body()!!.data!!.mq_gender_race_options ?: return
                        for (item in options) {
                            // The state is not known before step three, so only fields shown in
                            // every state are offered here.
                            if (item.displayState == null || !item.displayState.contains(Constants.ALL)) continue
                            // field_name is matched exactly and case-sensitively; an unknown name
                            // leaves its row hidden.
                            when (item.field_name) {
                                "gender_preference" -> setValues(item.options, llyGenderPreference, npGenderPicker, tvGenderPreference) { gender_preference = it }
                                "Sexual_orientation" -> setValues(item.options, llySexualOrientation, npSexualOrientation, tvSexualOrientation) { sexualOrientation = it }
                                "race" -> setValues(item.options, llyRace, npRacePicker, tvRace) { race = it }
                                "ethnicity" -> setValues(item.options, llyEnthnicity, npEthnicityPicker, tvEthnnicity) { ethnnicity = it }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /** Fills a picker with the option labels; the chosen option's key is what step four sends. */
    private fun setValues(
        optionsArray: List<Option>,
        row: LinearLayout,
        picker: NumberPicker,
        label: TextView,
        onChosen: (String?) -> Unit
    ) {
        // An empty option list keeps the row hidden.
        if (optionsArray.isEmpty()) return
        row.visibility = View.VISIBLE
        val keysList = optionsArray.map { it.key }
        val valuesList = optionsArray.map { it.value }
        // Picker values run from 1 to n, so newVal - 1 indexes both lists. Example: with three
        // options, stopping on 2 shows the second label and stores the second key.
        picker.minValue = 1
        picker.maxValue = valuesList.size
        // The wheel stops at both ends instead of wrapping around.
        picker.wrapSelectorWheel = false
        picker.displayedValues = valuesList.toTypedArray()
        // Nothing is stored until the wheel moves, so opening a picker and leaving it on its first
        // value chooses nothing.
        picker.setOnValueChangedListener { _, _, newVal ->
            label.text = valuesList[newVal - 1]
            onChosen(keysList[newVal - 1])
        }
    }

    /**
     * Same limits as the profile screen: from 120 years back to 13 years before today. The text
     * shows month/day/year; the tag keeps the year-month-day value sent as dob.
     */
    private fun displayDatePickerDialog() {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            { _, year, month, dayOfMonth ->
                val value = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                // validateFields checks the tag, not the text, so a date counts only once it is
                // picked here.
                tv_dob.tag = value
                tv_dob.text = Utility.convertDateMonthFullYearWithSlash(value)
                tv_dob.error = null
            },
            calendar[Calendar.YEAR] - 13,
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
        val minCalendar = Calendar.getInstance()
        // The lower bound is today's month and day DOB_MAX_YEAR years back.
        minCalendar[Calendar.YEAR] = calendar[Calendar.YEAR] - Constants.DOB_MAX_YEAR
        dialog.datePicker.minDate = minCalendar.timeInMillis
        val maxCalendar = Calendar.getInstance()
        maxCalendar[Calendar.YEAR] = calendar[Calendar.YEAR] - 13
        // The upper bound is the same day 13 years ago, so no later date can be picked.
        dialog.datePicker.maxDate = maxCalendar.timeInMillis
        dialog.show()
    }

    private fun validateFields() {
        // Checks run in order and only the first failure is shown; the names are trimmed for the
        // empty checks.
        if (et_first_name.text.toString().trim().isEmpty()) {
            et_first_name.requestFocus()
            displayDailog("FirstName Required")
        } else if (Validator.isValidUserName(et_first_name.text.toString())) {
            displayDailog("FirstName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
        } else if (et_last_name.text.toString().trim().isEmpty()) {
            et_last_name.requestFocus()
            displayDailog("LastName Required")
        } else if (Validator.isValidUserName(et_last_name.text.toString())) {
            displayDailog("LastName - " + Utility.getStringFromResource(applicationContext, R.string.firstname_validation))
        } else if (tv_dob.tag == null) {
            displayDailog("Date of birth Required")
        } else if (gender.isEmpty()) {
            displayDailog("Gender Required")
        } else {
            // Only after every check passes are the trimmed names and the tagged dob copied into
            // the companion.
            first_name = et_first_name.text.toString().trim()
            last_name = et_last_name.text.toString().trim()
            dob = tv_dob.tag.toString()
            // This screen is not finished, so going back from step three returns to the filled
            // form.
            startActivity(Intent(applicationContext, CreateAccountStepThreeActivity::class.java))
        }
    }
}
