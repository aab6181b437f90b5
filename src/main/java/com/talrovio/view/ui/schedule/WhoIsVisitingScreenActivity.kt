/*
 * Collects the details of the person visiting (name, date of birth, sex, optional gender identity,
 * sexual orientation, race and ethnicity, address, phone and notification choices) and uses them
 * either to build a new scheduling request or to update an existing appointment. onCreate reads
 * the SMS hint text and pscState, then fetches UI properties. That response decides which
 * demographic pickers appear and which are required, stores the option lists in userData, and ends
 * by calling setLiveData to prefill the form from an appointment extra or from saved demographics.
 * onResume binds every view through setUI and hides the insurance choice for certain facility
 * service ids. The continue button runs modifyAppointment in edit mode, which validates the form
 * and sends an update call. Otherwise it runs validateFields and then createRequest, which builds
 * an AsCreateAppointmentRequest, keeps it in the companion object and preferences, and opens the
 * insurance screen or ReviewScreenActivity.
 */
package com.talrovio.view.ui.schedule

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.controller.rest.ApiErrorResponseHandle
import com.talrovio.easytooltip.Tooltip
import com.talrovio.model.ApoointmentsDataByConfirmCode
import com.talrovio.model.AppointmentDetailsResponse
import com.talrovio.model.AsCreateAppointmentRequest
import com.talrovio.model.Authentication
import com.talrovio.model.ContentResponse
import com.talrovio.model.CreateAppointmentResponse
import com.talrovio.model.Demographics
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.NotificationPreferences
import com.talrovio.model.Option
import com.talrovio.model.PatientAddressInfo
import com.talrovio.model.PatientAddressInformation
import com.talrovio.model.SlotData
import com.talrovio.model.State
import com.talrovio.model.StatesResponse
import com.talrovio.model.UIPropertiesResponseItem
import com.talrovio.model.UiProperties
import com.talrovio.model.UpdateAppointmentRequest
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility
import com.talrovio.view.ui.home.UpdateAppointmentSuccessActivity

import java.lang.reflect.Field
import java.util.Calendar

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

/**
 * The activity is its own click listener, so every clickable view goes to onClick by id. The
 * Intent must carry FACILITY_SERVICE_ID and PSC_STATE. The create path also needs SITE_CODE, TIME,
 * DATE and PSC_NAME, and the edit path, marked by IS_FROM_APPOINTMENT_DETAILS, needs
 * APPOINTMENT_DETAILS. The casts and !! operators on these extras throw when one is absent.
 */
class WhoIsVisitingScreenActivity : BaseActivity(), View.OnClickListener {

    /**
     * All of these views are bound in setUI on each onResume. lly_insurance is also bound in
     * onCreate and displayinsuranceLogic. Reading any other view before the first onResume throws
     * UninitializedPropertyAccessException, so code that runs earlier must not touch them.
     */
    lateinit var tv_dob: TextView;
    lateinit var tv_gender: TextView;
    lateinit var tv_male: TextView;
    lateinit var tv_female: TextView;
    lateinit var lly_gender: LinearLayout;
    lateinit var tv_back: TextView;
    lateinit var tv_done: TextView;
    lateinit var lly_gender_selection: LinearLayout;
    lateinit var et_first_name: EditText;
    lateinit var et_last_name: EditText;
    lateinit var et_email: EditText;
    lateinit var et_phone_number: EditText;
    lateinit var switch_sms: Switch;
    lateinit var switch_push: Switch;
    lateinit var switch_mobile: Switch;
    lateinit var switch_email: Switch;
    lateinit var tv_valid_mobile: TextView;
    lateinit var llyEnthnicity: LinearLayout;
    lateinit var llySexualOrientation: LinearLayout;
    lateinit var llyRace: LinearLayout;
    lateinit var npEthnicityPicker: NumberPicker;
    lateinit var tvSexualOrientation: TextView;
    lateinit var tvRace: TextView;
    lateinit var npRacePicker: NumberPicker;
    lateinit var npSexualOrientation: NumberPicker;
    lateinit var tvEthnnicity: TextView;
    lateinit var llyGenderPreference: LinearLayout;
    lateinit var tvGenderPreference: TextView;
    lateinit var etAddress: EditText;
    lateinit var etCity: EditText;
    lateinit var etZip: EditText;
    lateinit var etAptsuit: EditText;
    lateinit var npGenderPicker: NumberPicker;
    lateinit var tvState: TextView;
    lateinit var btn_continue: Button;
    lateinit var rg_insurance: RadioGroup;
    lateinit var lly_insurance: LinearLayout;
    lateinit var tv_title_heading: TextView;
    lateinit var ivSexInfoIcon: ImageView;
    lateinit var ivGenderIdentityInfoIcon: ImageView;
    /**
     * Selected sex, as also shown in tv_gender. An empty string means nothing is chosen, and both
     * validation paths reject that. It is set by the tv_male and tv_female taps and by the prefill
     * in setLiveData.
     */
    var gender: String = "";
    /**
     * Text shown under the phone field while switch_mobile is on. getSmsContent_2 loads it in
     * onCreate, before setUI or setLiveData read it.
     */
    var smsContent: String = "";
    /**
     * Patient service center state taken from the Intent. isFieldDisplayOrNot and the
     * requiredState checks compare server lists against it. While it is empty, the required checks
     * are skipped entirely, so every field keeps its optional default.
     */
    var pscState: String = "";
    /**
     * These four hold the selected option keys, not the labels, for the demographic pickers; null
     * means no choice. The picker listeners and setLiveData write them, and both request types
     * send them unchanged.
     */
    var gender_preference: String? = null;
    var sexualOrientation: String? = null;
    var race: String? = null;
    var ethnnicity: String? = null;
    /**
     * Whether each picker is open. onClick flips the flag on every tap of the matching row or
     * label.
     */
    var isGenderPreferencePickerVisible: Boolean = false;
    var isSOPickerVisible: Boolean = false;
    var isRacePickerVisible: Boolean = false;
    var isEthnicityPickerVisible: Boolean = false;
    /**
     * Set from each item's displayState in getUiProperties. Only an enabled field gets its row
     * made visible and its picker filled.
     */
    var isGenderPreferenceEnabled: Boolean = false;
    var isSOEnabled: Boolean = false;
    var isRaceEnabled: Boolean = false;
    var isEthnicityEnabled: Boolean = false;
    /**
     * Each field starts optional. getUiProperties sets one to false when its requiredState names
     * ALL or pscState, and both validators then require text in the matching label.
     */
    var isGenderPreferenceOptional = true;
    var isSOOptional = true;
    var isEthnicityOptional = true;
    var isRaceOptional = true;
    /**
     * The server's gender_race_options list, kept so that getValues can turn stored keys into
     * display labels. It stays null until a UI properties response is parsed.
     */
    var userData: ArrayList<UIPropertiesResponseItem>? = null;
    /**
     * The date picker clears this when the chosen birth year is too far back and sets it again on
     * a later valid pick. It defaults to true, so a date that was never picked passes the check.
     */
    var isValidYear: Boolean = true;
    /**
     * Mobile or landline, sent as the phone type in both requests. The switch_mobile listener and
     * setLiveData change it.
     */
    var PHONETYPE = Constants.MOBILE;



    /**
     * Prefills the form. In edit mode it copies the AppointmentDetailsResponse extra into every
     * field and relabels the screen. Otherwise, and only for an ACTIVE_USER, it copies the
     * USER_DEMOGRAPHICS JSON saved in preferences, skipping null or empty values. Any exception is
     * printed and the rest of that branch is skipped, so fields filled before the failure keep
     * their values. It writes views that setUI binds, so it must run after onResume has bound
     * them.
     */
    private fun setLiveData() {
        if (intent.getBooleanExtra(Constants.IS_FROM_APPOINTMENT_DETAILS, false)) {
            try {
                // Edit mode hides the insurance choice and shows tv_done in place of tv_back. It
                // uses the edit_appointment text for the button, for the button's spoken
                // description and for the title.
                lly_insurance.visibility = View.GONE;
                btn_continue.text = Utility.getStringFromResource(
                    applicationContext, R.string.edit_appointment
                );
                btn_continue.contentDescription = Utility.getStringFromResource(
                    applicationContext, R.string.edit_appointment
                );
                tv_done.visibility = View.VISIBLE;
                tv_back.visibility = View.GONE;
                tv_title_heading.text = Utility.getStringFromResource(
                    applicationContext, R.string.edit_appointment
                );
                // The extra must be an AppointmentDetailsResponse. A missing or different object
                // makes the cast throw, which the catch below only prints.
                var appointmentDetailsResponse: AppointmentDetailsResponse =
                    intent.getSerializableExtra(
                        Constants.APPOINTMENT_DETAILS
                    ) as AppointmentDetailsResponse;
                if (appointmentDetailsResponse.data.phoneType != null) {
                    PHONETYPE = appointmentDetailsResponse.data.phoneType
                }
                et_first_name.setText(appointmentDetailsResponse.data.firstName);
                et_last_name.setText(appointmentDetailsResponse.data.lastName);
                val dob = appointmentDetailsResponse.data.dateOfBirth;
                // Dates longer than ten characters are cut to their first ten for display; for
                // example, 1990-05-14T00:00:00 is shown from 1990-05-14. The tag keeps the full
                // server string, and both requests send that tag as the birth date.
                if (dob.length > 10) {
                    val dobWithoutTimeZone = appointmentDetailsResponse.data.dateOfBirth
                        .substring(0, 10);
                    val dobTexts = Utility.convertDateMonthFullYearWithSlash(dobWithoutTimeZone);
                    tv_dob.setText(dobTexts);
                    tv_dob.setTag(appointmentDetailsResponse.data.dateOfBirth);
                } else {
                    tv_dob.setText(
                        Utility.convertDateMonthFullYearWithSlash(
                            appointmentDetailsResponse.data.dateOfBirth
                        )
                    );
                    tv_dob.setTag(
                        appointmentDetailsResponse.data.dateOfBirth
                    );
                }

                // The server's gender string goes straight into both the label and the gender
                // field, so validation sees it as already chosen.
                tv_gender.setText(appointmentDetailsResponse.data.gender);
                gender = appointmentDetailsResponse.data.gender;
                et_email.setText(appointmentDetailsResponse.data.email);
                val isEmail = appointmentDetailsResponse.data.emailOptIn;
                val isMail = appointmentDetailsResponse.data.textMessageOptIn;
                val isPush = appointmentDetailsResponse.data.pushNotificationOptIn;
                // textMessageOptIn drives the SMS switch, emailOptIn drives the email switch and
                // pushNotificationOptIn drives the push switch.
                switch_sms.isChecked = isMail;
                switch_push.isChecked = isPush;
                switch_email.isChecked = isEmail
                Utility.showLog(
                    "Phone Type", appointmentDetailsResponse.data.phoneType.toString()
                );
                // Only an exact MOBILE phone type enables SMS. Anything else, including null, is
                // treated as a landline, which unchecks and locks the SMS switch. When this
                // changes switch_mobile, the listener set in setUI fires and applies the same
                // settings.
                if (appointmentDetailsResponse.data.phoneType != null && appointmentDetailsResponse.data.phoneType
                    .equals(Constants.MOBILE)
                ) {
                    et_phone_number.setText(appointmentDetailsResponse.data.phone);
                    tv_valid_mobile.setText(smsContent);
                    switch_mobile.isChecked = true;
                    PHONETYPE = Constants.MOBILE;
                    switch_sms.setEnabled(true);
                    switch_sms.setClickable(true);
                } else {
                    tv_valid_mobile.text = Utility.getStringFromResource(
                        this, R.string.mob_info
                    )
                    switch_mobile.isChecked = false;
                    et_phone_number.setText(appointmentDetailsResponse.data.phone);
                    PHONETYPE = Constants.LANDLINE;
                    switch_sms.isChecked = false;
                    switch_sms.setEnabled(false);
                    switch_sms.setClickable(false);
                }
                // Labels are looked up through userData, so this block is scheduled only when the
                // options are loaded. It runs one second later on the main looper. For each
                // non-null key it shows the label from getValues, while the field keeps the key.
                if (userData != null) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (appointmentDetailsResponse.data.genderPreference != null) {
                            val gp = getValues(
                                "gender_preference",
                                appointmentDetailsResponse.data.genderPreference
                            )
                            tvGenderPreference.setText(gp);
                            Utility.showLog("gender_preference ", gp)
                            gender_preference = appointmentDetailsResponse.data.genderPreference

                        }
                        // The field name is matched case by case, so it has to be written
                        // Sexual_orientation exactly as the server item names it.
                        if (appointmentDetailsResponse.data.sexualOrientation != null) {
                            val tempSO =
                                getValues(
                                    "Sexual_orientation",
                                    appointmentDetailsResponse.data.sexualOrientation
                                )
                            tvSexualOrientation.setText(tempSO);
                            Utility.showLog("Sexual_orientation", tempSO)
                            sexualOrientation = appointmentDetailsResponse.data.sexualOrientation;
                        }
                        if (appointmentDetailsResponse.data.race != null) {
                            val temp = getValues(
                                "race",
                                appointmentDetailsResponse.data.race
                            )
                            tvRace.setText(temp);
                            race = appointmentDetailsResponse.data.race
                            Utility.showLog("race ", temp)
                        }
                        if (appointmentDetailsResponse.data.ethnicity != null) {
                            val temp = getValues(
                                "ethnicity",
                                appointmentDetailsResponse.data.ethnicity
                            )
                            tvEthnnicity.setText(temp);
                            ethnnicity = appointmentDetailsResponse.data.ethnicity
                            Utility.showLog("ethnnicity ", temp)
                        }
                    }, 1000);
                }
                // Address, city, state and zip are copied only when non-empty, and address2 only
                // when non-null. A null address, city, state or zip throws on length and ends the
                // prefill through the catch.
                if (appointmentDetailsResponse.data.address.length > 0) {
                    etAddress.setText(appointmentDetailsResponse.data.address)
                }
                if (appointmentDetailsResponse.data.city.length > 0) {
                    etCity.setText(appointmentDetailsResponse.data.city)
                }
                if (appointmentDetailsResponse.data.state.length > 0) {
                    tvState.setText(appointmentDetailsResponse.data.state)
                }
                if (appointmentDetailsResponse.data.zip
                        .length > 0
                ) {
                    etZip.setText(appointmentDetailsResponse.data.zip)
                }
                if (appointmentDetailsResponse.data.address2 != null) {
                    etAptsuit.setText(appointmentDetailsResponse.data.address2)
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        } else {
            // In non-edit mode, only a user whose USER_TYPE equals ACTIVE_USER is prefilled, from
            // the JSON saved under USER_DEMOGRAPHICS.
            try {
                if (SharedPrefutil.getPreferences(
                        applicationContext, Constants.USER_TYPE
                    ).equals(Constants.ACTIVE_USER)
                ) {
                    val demoGraphicsResponse = Gson().fromJson(
                        SharedPrefutil.getPreferences(
                            applicationContext, Constants.USER_DEMOGRAPHICS
                        ),
                        UserDemoGraphicsResponse::class.java
                    );
                    val data = demoGraphicsResponse.data;
                    if (data.firstName != null && data.firstName.length > 0) {
                        et_first_name.setText(data.firstName);
                    }
                    if (data.lastName != null && data.lastName.length > 0) {
                        et_last_name.setText(data.lastName);
                    }
                    // The saved birth date goes into the tag unchanged and its converted form into
                    // the text, the same split as in edit mode.
                    if (data.dateOfBirth != null && data.dateOfBirth.length > 0) {
                        val dobText = Utility.convertDateMonthFullYearWithSlash(
                            data.dateOfBirth
                        )
                        tv_dob.setText(dobText);
                        tv_dob.setTag(data.dateOfBirth);
                    }
                    // The saved sex sets both the label and the gender field, so validation sees
                    // it as chosen.
                    if (data.sex != null && data.sex.length > 0) {
                        tv_gender.setText(data.sex);
                        gender = data.sex;
                    }
                    if (data.email != null && data.email.length > 0) {
                        et_email.setText(data.email);
                    }
                    // A saved primary phone is treated as a mobile: the SMS hint shows and
                    // switch_mobile is checked. When that changes the switch's state, its listener
                    // sets PHONETYPE to MOBILE and enables SMS.
                    if (data.primaryPhone != null && data.primaryPhone.length > 0) {
                        et_phone_number.setText(data.primaryPhone);
                        tv_valid_mobile.text = smsContent
                        switch_mobile.isChecked = true;
                    }
                    // Each demographic label is posted on its own with a one-second delay and,
                    // unlike edit mode, without checking userData. If userData is still null when
                    // the post runs, getValues returns the key itself, and the key then shows as
                    // the label.
                    if (data.genderPreference != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val tempGp =
                                getValues(
                                    "gender_preference",
                                    data.genderPreference
                                )
                            tvGenderPreference.setText(tempGp);
                            gender_preference = data.genderPreference
                        }, 1000);
                    }

                    if (data.sexualOrientation != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val tempSO =
                                getValues(
                                    "Sexual_orientation",
                                    data.sexualOrientation
                                )
                            tvSexualOrientation.setText(tempSO);
                            sexualOrientation = data.sexualOrientation
                        }, 1000);
                    }
                    if (data.race != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val temp =
                                getValues(
                                    "race",
                                    data.race
                                )
                            tvRace.setText(temp);
                            race = data.race
                        }, 1000);
                    }
                    if (data.ethnicity != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            val temp =
                                getValues(
                                    "ethnicity",
                                    data.ethnicity
                                )
                            tvEthnnicity.setText(temp);
                            ethnnicity = data.ethnicity
                        }, 1000);
                    }
                    // In this branch the address parts are copied whenever they are non-null, even
                    // when empty.
                    if (data.address1 != null) {
                        etAddress.setText(data.address1)
                    }
                    if (data.city != null) {
                        etCity.setText(data.city)
                    }
                    if (data.state != null) {
                        tvState.text = data.state
                    }
                    if (data.zipCode != null) {
                        etZip.setText(data.zipCode)
                    }
                    if (data.address2 != null) {
                        etAptsuit.setText(data.address2)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches which demographic fields to show and which to require. For each item of
     * gender_race_options it matches field_name exactly, shows and fills the picker when
     * displayState allows, and sets the optional flag and hint from requiredState. setLiveData
     * follows a parsed response, an exception while parsing, or any non-200 code.
     */
    private fun getUiProperties() {
        showLoader()
        getNetWorkCall().getUiProperties(getHeader_hashmap()).enqueue(object :
            Callback<GetUIPropertiesResponse> {
            override fun onResponse(
                call: Call<GetUIPropertiesResponse>,
                response: Response<GetUIPropertiesResponse>
            ) {
                hideLoader()
                if (response.code() == 200) {
                    try {
                        Utility.showLog("UiProperties:", " 200");
                        // The !! on the body and on data throw for an empty 200 body. The catch
                        // below still prefills the form.
                        val getUIPropertiesResponse: GetUIPropertiesResponse = response.body()!!;
                        val uiProperties: UiProperties = getUIPropertiesResponse.data!!;
                        val uiPropertiesResponseItemArray =
                            uiProperties.gender_race_options;
                        // Stored before the loop so the delayed label lookups in setLiveData find
                        // it.
                        userData = getUIPropertiesResponse.data!!.gender_race_options;
                        Utility.showLog("Setting Data", "getUiProperties");
                        if (uiPropertiesResponseItemArray != null) {
                            for (item in uiPropertiesResponseItemArray) {
                                when (item.field_name) {
                                    "gender_preference" -> {
                                        // The display flag is recomputed on every response, so a
                                        // field the server stops listing for this state stays
                                        // unfilled.
                                        isGenderPreferenceEnabled =
                                            isFieldDisplayOrNot(item.displayState)
                                        if (isGenderPreferenceEnabled) {
                                            setValuesToGenderPreference(item.options);
                                        }
                                        // The required flag changes only when requiredState is
                                        // non-empty and pscState is known; otherwise it keeps its
                                        // current value. Example: with pscState NY, requiredState
                                        // [NY] makes the field required and sets the hint to
                                        // Required, while [CA] makes it optional with the hint
                                        // Optional.
                                        if (item.requiredState != null && item.requiredState.size > 0 && pscState != "") {
                                            if (item.requiredState.contains(Constants.ALL) || item.requiredState.contains(
                                                    pscState
                                                )
                                            ) {
                                                isGenderPreferenceOptional = false;
                                                tvGenderPreference.hint = "Required"
                                            } else {
                                                isGenderPreferenceOptional = true;
                                                tvGenderPreference.hint = "Optional"
                                            }
                                        }
                                    }
                                    "Sexual_orientation" -> {
                                        // Same display and required rules as gender_preference,
                                        // applied to the sexual orientation picker and label.
                                        isSOEnabled = isFieldDisplayOrNot(item.displayState)
                                        if (isSOEnabled) {
                                            setValuesToSO(item.options);
                                        }
                                        if (item.requiredState != null && item.requiredState.size > 0 && pscState != "") {
                                            if (item.requiredState.contains(Constants.ALL) || item.requiredState.contains(
                                                    pscState
                                                )
                                            ) {
                                                isSOOptional = false;
                                                tvSexualOrientation.hint = "Required"
                                            } else {
                                                isSOOptional = true;
                                                tvSexualOrientation.hint = "Optional"
                                            }
                                        }
                                    }
                                    "race" -> {
                                        // Same rules again, applied to the race picker and label.
                                        isRaceEnabled = isFieldDisplayOrNot(item.displayState)
                                        if (isRaceEnabled) {
                                            setValuesToRace(item.options);
                                        }
                                        if (item.requiredState != null && item.requiredState.size > 0 && pscState != "") {
                                            if (item.requiredState.contains(Constants.ALL) || item.requiredState.contains(
                                                    pscState
                                                )
                                            ) {
                                                isRaceOptional = false;
                                                tvRace.hint = "Required"
                                            } else {
                                                isRaceOptional = true;
                                                tvRace.hint = "Optional"
                                            }
                                        }
                                    }
                                    "ethnicity" -> {
                                        // Same rules again, applied to the ethnicity picker and
                                        // label.
                                        isEthnicityEnabled = isFieldDisplayOrNot(item.displayState)
                                        if (isEthnicityEnabled) {
                                            setValuesToEthnicity(item.options);
                                        }
                                        if (item.requiredState != null && item.requiredState.size > 0 && pscState != "") {
                                            if (item.requiredState.contains(Constants.ALL) || item.requiredState.contains(
                                                    pscState
                                                )
                                            ) {
                                                isEthnicityOptional = false;
                                                tvEthnnicity.hint = "Required"
                                            } else {
                                                isEthnicityOptional = true;
                                                tvEthnnicity.hint = "Optional"
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs after every item is processed, so flags, hints and userData are
                            // set before the form is filled.
                            setLiveData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                        // Prefills even when parsing failed part way. Items handled before the
                        // exception keep their settings.
                        setLiveData()
                    }

                } else {
                    // A non-200 reply still prefills, with every field at its optional default and
                    // userData left as it was.
                    setLiveData()
                }

            }

            // A transport failure only hides the loader. setLiveData is not called from here, so
            // the form is not prefilled on this path.
            override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                Utility.showLog("UiProperties:", " onFailure called");
                t.printStackTrace()
                hideLoader()
            }

        });

    }

    /**
     * Runs on every return to the screen. It re-checks the insurance rule, then rebinds views and
     * listeners through setUI, which also refreshes the phone hint from the switch.
     */
    override fun onResume() {
        super.onResume()
        displayinsuranceLogic()
        setUI()
    }

    /**
     * Only lly_insurance is bound here; the other views wait for setUI in onResume.
     * getSmsContent_2 must run before getUiProperties, because the callback's display and required
     * checks use pscState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_visiting)
        lly_insurance =
            findViewById(R.id.lly_insurance)
        getSmsContent_2();
        getUiProperties();
    }

    /**
     * Hides the insurance section when FACILITY_SERVICE_ID holds any of the ids 7 to 12, 18 or 20.
     * The extra must be present, or the cast throws. The code in this class only ever hides the
     * section, so once hidden it stays hidden for this instance.
     */
    private fun displayinsuranceLogic() {
        val isfsIdPresent = intent.getSerializableExtra(
            Constants.FACILITY_SERVICE_ID
        ) as ArrayList<Int>;
        if (isfsIdPresent.contains(12) || isfsIdPresent.contains(18) || isfsIdPresent.contains(
                20
            ) || isfsIdPresent.contains(7) || isfsIdPresent.contains(8) || isfsIdPresent.contains(
                9
            ) || isfsIdPresent.contains(10) || isfsIdPresent.contains(
                11
            )
        ) {
            // Bound again here because onResume calls this method before setUI.
            lly_insurance =
                findViewById(R.id.lly_insurance)
            lly_insurance.visibility = View.GONE;
        }
    }

    /**
     * Reads the SMS hint text from preferences and pscState from the Intent. The !! on each throws
     * when the value is null, and onCreate does not catch it.
     */
    private fun getSmsContent_2() {
        smsContent = "" + SharedPrefutil.getPreferences(this, Constants.SMS_CONTENT)!!
        pscState = intent.getStringExtra(Constants.PSC_STATE)!!;
        Utility.showLog("pscState:", pscState)
    }

    /**
     * Binds views and listeners. Runs on every resume, and setting a listener again replaces the
     * previous one. Each run also sets tv_valid_mobile to follow switch_mobile.
     */
    private fun setUI() {
        btn_continue = findViewById(R.id.btn_continue);
        tv_back = findViewById(R.id.tv_back);
        tv_dob = findViewById(R.id.tv_dob);
        tv_gender = findViewById(R.id.tv_gender);
        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_email = findViewById(R.id.et_email);
        switch_sms = findViewById(R.id.switch_sms);
        switch_push = findViewById(R.id.switch_push);
        switch_email = findViewById(R.id.switch_email);
        switch_mobile = findViewById(R.id.switch_mobile);
        et_phone_number = findViewById(R.id.et_phone_number);
        tv_valid_mobile = findViewById(R.id.tv_valid_mobile);
        tvGenderPreference = findViewById(R.id.tvGenderPreference);
        tvSexualOrientation = findViewById(R.id.tvSexualOrientation);
        tvRace = findViewById(R.id.tvRace);
        tvEthnnicity = findViewById(R.id.tvEthnnicity);
        etAddress = findViewById(R.id.etAddress);
        etCity = findViewById(R.id.etCity);
        tvState = findViewById(R.id.tvState);
        etZip = findViewById(R.id.etZip);
        etAptsuit = findViewById(R.id.etAptsuit);
        tv_male = findViewById(R.id.tv_male);
        tv_female = findViewById(R.id.tv_female);
        lly_gender = findViewById(R.id.lly_gender);
        llyGenderPreference = findViewById(R.id.llyGenderPreference);
        llyRace = findViewById(R.id.llyRace);
        llyEnthnicity = findViewById(R.id.llyEnthnicity);
        llySexualOrientation = findViewById(R.id.llySexualOrientation);
        ivSexInfoIcon = findViewById(R.id.ivSexInfoIcon);
        ivGenderIdentityInfoIcon = findViewById(R.id.ivGenderIdentityInfoIcon);
        lly_gender_selection = findViewById(R.id.lly_gender_selection);
        npEthnicityPicker = findViewById(R.id.npEthnicityPicker);
        npGenderPicker = findViewById(R.id.npGenderPicker);
        npRacePicker = findViewById(R.id.npRacePicker);
        npSexualOrientation = findViewById(R.id.npSexualOrientation);
        rg_insurance = findViewById(R.id.rg_insurance);
        lly_insurance = findViewById(R.id.lly_insurance);
        btn_continue = findViewById(R.id.btn_continue);
        tv_title_heading = findViewById(R.id.tv_title_heading);
        tv_done = findViewById(R.id.tv_done)

        // Every listener is this activity, so onClick dispatches on the view id. A view added here
        // needs a matching branch there.
        tv_back.setOnClickListener(this)
        btn_continue.setOnClickListener(this)
        tv_dob.setOnClickListener(this)
        tv_gender.setOnClickListener(this)
        tv_male.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        lly_gender.setOnClickListener(this)
        tv_valid_mobile.setOnClickListener(this)
        switch_email.setOnClickListener(this)
        switch_push.setOnClickListener(this)
        switch_sms.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        tvGenderPreference.setOnClickListener(this)
        llyGenderPreference.setOnClickListener(this)
        llyRace.setOnClickListener(this)
        tvRace.setOnClickListener(this)
        llyEnthnicity.setOnClickListener(this)
        tvEthnnicity.setOnClickListener(this)
        llySexualOrientation.setOnClickListener(this)
        tvSexualOrientation.setOnClickListener(this)
        tvState.setOnClickListener(this)
        ivSexInfoIcon.setOnClickListener(this)
        ivGenderIdentityInfoIcon.setOnClickListener(this)

        // Sets the hint from the switch as it stands now, for example after returning from another
        // screen, before the change listener below is attached.
        tv_valid_mobile.text = if (switch_mobile.isChecked) smsContent else Utility.getStringFromResource(
            this, R.string.mob_info
        )
        // For screen reader users, a populated hover-enter accessibility event on the hint or on
        // any switch hides the soft keyboard. The same delegate pattern repeats for the four
        // switches below.
        tv_valid_mobile.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    tv_valid_mobile.hideKeyboard()
                }
            }
        }
        switch_mobile.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    switch_mobile.hideKeyboard()
                }
            }
        }
        switch_email.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    switch_email.hideKeyboard()
                }
            }
        }
        switch_push.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    switch_push.hideKeyboard()
                }
            }
        }
        switch_sms.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    switch_sms.hideKeyboard()
                }
            }
        }
        // Keeps PHONETYPE, the hint and the SMS switch in step with the mobile switch. On gives
        // MOBILE, the SMS hint and an enabled SMS switch. Off gives LANDLINE, the mob_info hint
        // and an SMS switch that is unchecked and locked, so the SMS opt-in read later is false
        // for a landline.
        switch_mobile.apply {
            setOnCheckedChangeListener { buttonView, isChecked ->
                Utility.hideKeyBoard(this@WhoIsVisitingScreenActivity);
                if (isChecked) {
                    tv_valid_mobile.text = smsContent;

                    PHONETYPE = Constants.MOBILE;
                    switch_sms.setEnabled(true);
                    switch_sms.setClickable(true);
                } else {
                    tv_valid_mobile.text = Utility.getStringFromResource(
                        this@WhoIsVisitingScreenActivity, R.string.mob_info
                    )
                    PHONETYPE = Constants.LANDLINE;
                    switch_sms.isChecked = false;
                    switch_sms.setEnabled(false);
                    switch_sms.setClickable(false);
                }
            }
        }
    }

    /**
     * Opens ReviewScreenActivity directly, without validating the form or building a request.
     */
    fun continueClick(view: View) {
        startActivity(Intent(this@WhoIsVisitingScreenActivity, ReviewScreenActivity::class.java))
    }


    /**
     * Dispatches every click by view id. The picker rows and their labels share the same
     * behaviour: each hides the sex panel and the other three pickers, then toggles its own picker
     * using its visible flag.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.tv_done -> {
                onBackPressedDispatcher.onBackPressed()
            }
            // Continue runs modifyAppointment when the Intent marks edit mode, and validateFields
            // otherwise. Any exception thrown by either, such as a missing extra, is only printed.
            R.id.btn_continue -> {
                try {
                    if (intent.getBooleanExtra(
                            Constants.IS_FROM_APPOINTMENT_DETAILS, false
                        )
                    ) {
                        modifyAppointment()
                    } else {
                        validateFields()
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            // The keyboard is hidden before the date dialog opens.
            R.id.tv_dob -> {
                Utility.hideKeyBoard(this)
                displayDatePickerDialog()
            }
            // Tapping the sex label or its row only opens the selection panel; the choice is made
            // by tv_male or tv_female.
            R.id.tv_gender -> {
                Utility.hideKeyBoard(this)
                lly_gender_selection.visibility = View.VISIBLE
            }
            // Choosing a sex hides the panel and stores Constants.MALE in both the gender field
            // and the label. It updates lly_gender's spoken description and moves accessibility
            // focus to that row.
            R.id.tv_male -> {
                Utility.hideKeyBoard(this)
                lly_gender_selection.visibility = View.GONE
                gender = Constants.MALE
                tv_gender.text = Constants.MALE
                lly_gender.contentDescription = " Sex male as selected"
                lly_gender.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )

            }
            // Mirror of the male branch, using Constants.FEMALE.
            R.id.tv_female -> {
                Utility.hideKeyBoard(this)
                lly_gender_selection.visibility = View.GONE
                gender = Constants.FEMALE
                tv_gender.text = Constants.FEMALE
                lly_gender.contentDescription = " Sex female as selected"
                lly_gender.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }
            R.id.lly_gender -> {
                Utility.hideKeyBoard(this)
                lly_gender_selection.visibility = View.VISIBLE
            }
            // The three opt-in switches only hide the keyboard here. Their checked state is read
            // directly when a request is built.
            R.id.switch_sms -> Utility.hideKeyBoard(this)
            R.id.switch_email -> Utility.hideKeyBoard(this)
            R.id.switch_push -> Utility.hideKeyBoard(this)
            R.id.tvGenderPreference -> {
                lly_gender_selection.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isGenderPreferencePickerVisible) {
                    isGenderPreferencePickerVisible = true;
                    npGenderPicker.visibility = View.VISIBLE;
                } else {
                    isGenderPreferencePickerVisible = false;
                    npGenderPicker.visibility = View.GONE;
                }
            }
            R.id.llyGenderPreference -> {
                lly_gender_selection.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isGenderPreferencePickerVisible) {
                    isGenderPreferencePickerVisible = true;
                    npGenderPicker.visibility = View.VISIBLE;
                } else {
                    isGenderPreferencePickerVisible = false;
                    npGenderPicker.visibility = View.GONE;
                }
            }
            R.id.llySexualOrientation -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                if (!isSOPickerVisible) {
                    isSOPickerVisible = true;
                    npSexualOrientation.visibility = View.VISIBLE;
                } else {
                    isSOPickerVisible = false;
                    npSexualOrientation.visibility = View.GONE;
                }
            }
            R.id.tvSexualOrientation -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                if (!isSOPickerVisible) {
                    isSOPickerVisible = true;
                    npSexualOrientation.visibility = View.VISIBLE;
                } else {
                    isSOPickerVisible = false;
                    npSexualOrientation.visibility = View.GONE;
                }
            }
            R.id.llyRace -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isRacePickerVisible) {
                    isRacePickerVisible = true;
                    npRacePicker.visibility = View.VISIBLE;
                } else {
                    isRacePickerVisible = false;
                    npRacePicker.visibility = View.GONE;
                }
            }
            R.id.tvRace -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isRacePickerVisible) {
                    isRacePickerVisible = true;
                    npRacePicker.visibility = View.VISIBLE;
                } else {
                    isRacePickerVisible = false;
                    npRacePicker.visibility = View.GONE;
                }
            }
            R.id.llyEnthnicity -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isEthnicityPickerVisible) {
                    isEthnicityPickerVisible = true;
                    npEthnicityPicker.visibility = View.VISIBLE;
                } else {
                    isEthnicityPickerVisible = false;
                    npEthnicityPicker.visibility = View.GONE;
                }
            }
            R.id.tvEthnnicity -> {
                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isEthnicityPickerVisible) {
                    isEthnicityPickerVisible = true;
                    npEthnicityPicker.visibility = View.VISIBLE;
                } else {
                    isEthnicityPickerVisible = false;
                    npEthnicityPicker.visibility = View.GONE;
                }
            }
            // Builds the state list from the CMS content saved under CMSDATA, wrapping each entry
            // from Utility.getStateContentBody in a State. If anything in that throws, it falls
            // back to the us_state.txt asset parsed as StatesResponse.
            R.id.tvState -> {
                try {
                    val contentResponse = Gson().fromJson(
                        ReviewSharedPrefutil.getPreferences(
                            getContext(), Constants.CMSDATA
                        ), ContentResponse::class.java
                    );
                    val stateModelList: ArrayList<State> = ArrayList<State>();
                    for (state in Utility.getStateContentBody(
                        "States", "States", contentResponse, getContext()!!
                    )) {
                        val stateModel = State(state)
                        stateModelList.add(stateModel)
                    }
                    displaySatesDialog(stateModelList)
                } catch (e: Exception) {
                    e.printStackTrace();
                    val jsonString: String = readFileText("us_state.txt")
                    val statesResponse: StatesResponse = Gson().fromJson(
                        jsonString, StatesResponse::class.java
                    );
                    displaySatesDialog(statesResponse.states)
                }
            }
            // Shows an HTML-formatted tooltip above the icon, with an arrow, that closes when
            // tapped. getContext() is cast to Activity for show.
            R.id.ivSexInfoIcon -> {
                val toolTip = Tooltip.Builder(
                    ivSexInfoIcon, R.style.Tooltip2
                ).setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextSize(14.toFloat())
                    .setCornerRadius(10.toFloat())
                    .setText(
                        HtmlCompat.fromHtml(
                            Utility.getStringFromResource(
                                getContext(), R.string.sex_tooltip_info
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    .apply {
                        setArrowEnabled(true)
                    }
                toolTip.show(getContext() as Activity);
            }
            // Same tooltip setup for the gender identity icon, with its own text resource.
            R.id.ivGenderIdentityInfoIcon -> {
                val toolTip = Tooltip.Builder(
                    ivGenderIdentityInfoIcon, R.style.Tooltip2
                ).setGravity(Gravity.TOP)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setTextSize(14.toFloat())
                    .setCornerRadius(10.toFloat())
                    .setText(
                        HtmlCompat.fromHtml(
                            Utility.getStringFromResource(
                                getContext(), R.string.gender_identity_tooltip
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    .apply {
                        setArrowEnabled(true)
                    }
                toolTip.show(getContext() as Activity)
            }
        }

    }

    /**
     * Edit path. It validates the form in a fixed order, stopping at the first failure with a
     * dialog and usually moving focus to the field. It then sends an UpdateAppointmentRequest that
     * reuses the confirmation code, original phone, date, time, site code and lab card from
     * APPOINTMENT_DETAILS, together with the edited demographics and address. Any exception,
     * including a missing extra, shows the system_error dialog.
     */
    private fun modifyAppointment() {
        try {
            if (et_first_name.text.toString().trim().length == 0) {
                displayDailog(
                    "First name required",
                );
                et_first_name.requestFocus()
                return;
            }
            // A true result from Validator.isValidUserName is treated as the failing case, here
            // and in validateFields. Both names use the same firstname_validation text with a
            // different prefix.
            if (Validator.isValidUserName(
                    et_first_name.text.toString()
                )
            ) {
                displayDailog(
                    "FirstName - " + Utility.getStringFromResource(
                        applicationContext, R.string.firstname_validation
                    ),
                );
                return;
            }
            if (et_last_name.text.toString().trim().length == 0) {
                displayDailog(
                    "Last name required",
                );
                et_last_name.requestFocus()
                return;
            }
            if (Validator.isValidUserName(et_last_name.text.toString())) {
                displayDailog(
                    "LastName - " + Utility.getStringFromResource(
                        applicationContext, R.string.firstname_validation
                    ),
                );
                return;
            }
            // Checks the displayed text, not the tag. A prefilled date has both.
            if (tv_dob.text.toString().trim().length == 0) {
                displayDailog(
                    "Date of birth required",
                );
                return;
            }
            // isValidYear is changed only by the date picker, so a prefilled date is not
            // age-checked here.
            if (!isValidYear) {
                tv_dob.error = Utility.getStringFromResource(getContext(), R.string.invalid_date)
                displayDailog(
                    Utility.getStringFromResource(getContext(), R.string.invalid_date),
                );
                return;
            }
            if (gender == null || gender == "") {
                displayDailog(
                    "please choose gender",
                );
                return;
            }

            // A required picker is checked by its label text, not by its key field. A label filled
            // by setLiveData counts as chosen.
            if (!isGenderPreferenceOptional) {
                if (tvGenderPreference.text.toString().trim().length == 0) {
                    displayDailog(
                        "please choose Gender Identity",
                    );
                    return;
                }
            }
            if (!isSOOptional) {
                if (tvSexualOrientation.text.toString().trim().length == 0) {
                    displayDailog(
                        "please choose Sexual Orientation",
                    );
                    return;
                }
            }
            if (!isRaceOptional) {
                if (tvRace.text.toString().trim().length == 0) {
                    displayDailog(
                        "please choose Race",
                    );
                    return;
                }
            }
            if (!isEthnicityOptional) {
                if (tvEthnnicity.text.toString().trim().length == 0) {
                    displayDailog(
                        "please choose Ethnicity",
                    );
                    return;
                }
            }
            // Address, apt, city, state and zip follow the same order on both paths. Empty
            // required text shows a resource message and moves focus, except for the state.
            if (etAddress.text.toString().trim().length == 0) {
                displayDailog(
                    Utility.getStringFromResource(getContext(), R.string.address_required)
                );
                etAddress.requestFocus()
                return;
            }
            // The format validators receive a context. When one returns false, this code only
            // moves focus and shows no dialog.
            if (!Validator.isValidAddressFormat(
                    getContext(), etAddress.text.toString()
                )
            ) {
                etAddress.requestFocus()
                return
            }
            // Apt/suite is optional, so only non-empty text is checked. This check uses
            // Utility.displayDailog rather than the activity's displayDailog.
            if (etAptsuit.getText().length > 0) {
                if (!Validator.isValidAptSuit(etAptsuit.text.toString().trim())) {
                    etAptsuit.requestFocus()
                    Utility.displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.apt_address_validations),
                        getContext()
                    )
                    return
                }
            }
            if (etCity.text.toString().trim().length == 0) {
                etCity.requestFocus()
                displayDailog(
                    Utility.getStringFromResource(getContext(), R.string.city_required)
                )
                return;
            }
            if (!Validator.isValidCityFormat(
                    getContext(), etCity.text.toString()
                )
            ) {
                etCity.requestFocus()
                return
            }
            if (tvState.text.toString().trim().length == 0) {
                displayDailog(
                    Utility.getStringFromResource(getContext(), R.string.state_required)
                )
                return;
            }
            if (etZip.text.toString().trim().length == 0) {
                displayDailog(
                    Utility.getStringFromResource(getContext(), R.string.zip_required)
                )
                etZip.requestFocus()
                return;
            }
            if (!Validator.isValidZipCodeFormat(
                    getContext(), etZip.text.toString()
                )
            ) {
                etZip.requestFocus()
                return
            }
            // In edit mode the phone is checked before the email; validateFields checks the email
            // first.
            if (et_phone_number.text.toString().trim().length == 0) {
                displayDailog(
                    "Phone number required",
                );
                et_phone_number.requestFocus()
                return;
            }
            if (!Validator.isValidMobileNumberFormatWithRegix(
                    et_phone_number.text.toString()
                )
            ) {
                et_phone_number.requestFocus()
                displayDailog(
                    Utility.getStringFromResource(this, R.string.mobile_number_validation)
                )
                return;
            }
            if (et_email.text.toString().trim().length == 0) {
                displayDailog(
                    "Email required",
                );
                et_email.requestFocus()
                return;
            }
            // The email must be non-empty after trimming and then pass Utility.isEmailValid.
            if (!Utility.isEmailValid(et_email.text.toString().trim())) {
                displayDailog(
                    "Please enter valid email",
                );
                et_email.requestFocus()
                return;
            }

            val appointmentDetailsResponse: AppointmentDetailsResponse =
                intent.getSerializableExtra(
                    Constants.APPOINTMENT_DETAILS
                ) as AppointmentDetailsResponse;
            // IS_FSID_EPTY selects where the facility service ids come from. When true, they come
            // from the APPOINTMENT_DATA extra's data.facilityServiceId; otherwise from the
            // appointment details. The !! operators throw when data or the list is null, and the
            // outer catch turns that into the system error dialog.
            val isfsIdEmpty = intent.getBooleanExtra("IS_FSID_EPTY", false)
            var isfsIdOnModifyScreen = ArrayList<Int>();
            if (isfsIdEmpty) {
                val apointmentsDataByConfirmCode: ApoointmentsDataByConfirmCode =
                    intent.getSerializableExtra(
                        Constants.APPOINTMENT_DATA
                    ) as ApoointmentsDataByConfirmCode
                isfsIdOnModifyScreen = apointmentsDataByConfirmCode.data!!.facilityServiceId!!
                if (!isfsIdOnModifyScreen.isEmpty() && isfsIdOnModifyScreen.size > 0) {
                    isfsIdOnModifyScreen =
                        apointmentsDataByConfirmCode.data!!.facilityServiceId!!
                }
            } else {
                isfsIdOnModifyScreen = appointmentDetailsResponse.data.facilityServiceId;
            }

            // The opt-in values are read from the switches as they are now, so the landline rule
            // in the switch_mobile listener is already applied to the SMS value.
            val isEmailOptIn = switch_email.isChecked;
            val isPushNotificationOptIn = switch_push.isChecked;
            val isTextMessgaeOptIn = switch_sms.isChecked;
            // Authentication uses the confirmation code and the phone of the appointment as
            // loaded, not the number typed in the form.
            val authentication = Authentication(
                appointmentDetailsResponse.data.confirmationCode,
                appointmentDetailsResponse.data.phone
            );
            val channelClient = Constants.ANDROID_CAPS;
            val notificationPreferences = NotificationPreferences(
                isEmailOptIn, isPushNotificationOptIn, isTextMessgaeOptIn
            );
            // Date, time and site code stay as booked. Only the facility service ids can come from
            // the other extra, and the last argument is null.
            val slotData = SlotData(
                appointmentDetailsResponse.data.appointmentDate,
                appointmentDetailsResponse.data.appointmentTime,
                isfsIdOnModifyScreen,
                appointmentDetailsResponse.data.psc.siteCode,
                null
            );
            // Address parts are trimmed before sending. An empty apt/suite is sent as an empty
            // string.
            val addrss = etAddress.text.toString().trim()
            val addrss2 = etAptsuit.text.toString().trim()
            val city = etCity.text.toString().trim()
            val state = tvState.text.toString().trim()
            val zip = etZip.text.toString().trim()
            val patientAddressInfo = PatientAddressInfo(
                addrss, addrss2, city, state, zip
            )
            // The argument order must match the Demographics constructor. The birth date comes
            // from tv_dob's tag, so it is the server string or the picker's yyyy-MM-dd value, not
            // the displayed text. The picker fields send keys, not labels.
            val demographics = Demographics(
                tv_dob.tag.toString().trim(),
                et_email.text.toString().trim(),
                et_first_name.text.toString(),
                tv_gender.text.toString().trim(),
                et_last_name.text.toString().trim(),
                et_phone_number.text.toString().trim(),
                PHONETYPE,
                null,
                gender_preference,
                sexualOrientation,
                race,
                ethnnicity,
                patientAddressInfo
            );
            // The lab card is passed through from the loaded appointment, and the last argument is
            // null.
            val updateAppointmentRequest = UpdateAppointmentRequest(
                authentication,
                channelClient,
                appointmentDetailsResponse.data.labCard,
                notificationPreferences,
                slotData,
                demographics,
                null
            );
            // The loader stays up until one of the callbacks below hides it.
            showLoader();
            val json = Gson().toJson(updateAppointmentRequest);
            Utility.showLog("Request", json.toString())
            // Outcome by status. 200 logs the success event, opens
            // UpdateAppointmentSuccessActivity and finishes this screen. 400 and 403 show the
            // message from ApiErrorResponseHandle.handleResponse, and 404 shows the one from
            // handleModifyAppointmentResponse. 500 and any other code show system_error. Every
            // non-200 HTTP reply logs the failed event; a transport failure does not.
            getNetWorkCall().updateAppointment(getHeader_hashmap(), "api", updateAppointmentRequest)
                .enqueue(object : Callback<CreateAppointmentResponse> {
                    override fun onResponse(
                        call: Call<CreateAppointmentResponse>,
                        response: Response<CreateAppointmentResponse>
                    ) {
                        hideLoader();
                        Utility.showLog("URL ", "" + response.raw().request.url)
                        if (response.code() == 200) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentSuccess)
                            val intent = Intent(
                                applicationContext, UpdateAppointmentSuccessActivity::class.java
                            )
                            startActivity(intent)
                            finish();
                        } else if (response.code() == 500) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                            displayDailog(
                                Utility.getStringFromResource(
                                    applicationContext, R.string.system_error
                                ),
                            );
                        } else if (response.code() == 400) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                            val message =
                                ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                            displayDailog(
                                message,
                            );
                        } else if (response.code() == 404) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                            val message =
                                ApiErrorResponseHandle.handleModifyAppointmentResponse(response.errorBody()!!.string())
                            displayDailog(
                                message,
                            );
                        } else if (response.code() == 403) {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                            val message =
                                ApiErrorResponseHandle.handleResponse(response.errorBody()!!.string())
                            displayDailog(
                                message,
                            );
                        } else {
                            triggerFirebaseEvent(FirebaseEventNames.kFIREventModifyAppointmentFailed)
                            displayDailog(
                                Utility.getStringFromResource(
                                    applicationContext, R.string.system_error
                                ),
                            );
                        }

                    }

                    // A transport failure hides the loader and shows system_error; the user stays
                    // on the form.
                    override fun onFailure(call: Call<CreateAppointmentResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideLoader()
                        displayDailog(
                            Utility.getStringFromResource(
                                applicationContext, R.string.system_error
                            ),
                        );
                    }
                });
        } catch (e: Exception) {
            e.printStackTrace();
            displayDailog(
                Utility.getStringFromResource(applicationContext, R.string.system_error),
            );
        }
    }

    /**
     * Static state that outlives this activity instance and is visible to any code in the process.
     * createAppointmentRequest is lateinit and set only by createRequest, so reading it earlier
     * throws. validateFields writes isWithInsurance.
     */
    companion object {
        lateinit var createAppointmentRequest: AsCreateAppointmentRequest
        var isWithInsurance = false;
        var isPrimaryInsuranceHolder = true
        var insurer_name = ""
    }

    /**
     * Opens a date picker limited to birth dates from 120 years ago up to 13 years ago. By default
     * it starts on today's date 13 years back. For an ACTIVE_USER with a date already shown, it
     * starts on that date read as month/day/year: 05/14/1990 gives year 1990, month 4 (zero-based)
     * and day 14. A non-numeric part or fewer than three parts throws.
     */
    private fun displayDatePickerDialog() {
        val c: Calendar = Calendar.getInstance()
        var year = c.get(Calendar.YEAR) - 13
        var month: Int = c.get(Calendar.MONTH)
        var day: Int = c.get(Calendar.DAY_OF_MONTH)
        // USER_TYPE must be saved, or the !! throws. For other user types an existing date is
        // ignored and the picker opens on the default.
        val userType = SharedPrefutil.getPreferences(applicationContext, Constants.USER_TYPE)!!
        if (userType == (Constants.ACTIVE_USER)) {
            val dob: String = tv_dob.text.toString().trim();
            if (dob.length > 0) {
                val formatted = dob.split("/")
                year = formatted[2].toInt()
                month = formatted[0].toInt() - 1;
                day = formatted[1].toInt()
            }
        }
        val datePickerDialog = DatePickerDialog(
            this@WhoIsVisitingScreenActivity,
            R.style.DatePickerTheme,
            { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                val dobText = "" + year + "-" + (if (month > 8) "" + (month + 1) else "0" + (month + 1)) + "-" + (if (dayOfMonth > 9) "" + dayOfMonth else "0$dayOfMonth")
                val dobTexts = Utility.convertDateMonthFullYearWithSlash(dobText)
                tv_dob.setText(dobTexts)
                tv_dob.tag = dobText
                // Only whole calendar years are compared. With DOB_MAX_YEAR as N, a birth year
                // more than N years before the current year sets the field error, shows a dialog
                // and clears isValidYear. A later valid pick clears the error and sets isValidYear
                // again.
                if (Calendar.getInstance().get(Calendar.YEAR) - year > Constants.DOB_MAX_YEAR) {
                    tv_dob.error = Utility.getStringFromResource(
                        getContext(), R.string.invalid_date
                    )
                    displayDailog(
                        Utility.getStringFromResource(getContext(), R.string.invalid_date),
                    );
                    isValidYear = false;
                } else {
                    tv_dob.error = null;
                    isValidYear = true;
                }
            }, year, month, day
        )
        val window: Window? = datePickerDialog.window
        // Makes the dialog window's background transparent. window!! throws if the dialog has no
        // window.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Set the minimum and maximum dates to allow the user to select
        val c1 = Calendar.getInstance()
        val minYear = c1[Calendar.YEAR] - 120
        val maxYear = c1[Calendar.YEAR] - 13
        val minMonth = c1[Calendar.MONTH]
        val minDay = c1[Calendar.DAY_OF_MONTH]
        val minDate = Calendar.getInstance()
        // Calendar's indexed set calls set(year, month, day, hour, minute, second), so both bounds
        // fall on today's month and day at 05:02:01. If today is day D of month M in year Y, the
        // range runs from D/M of Y-120 to D/M of Y-13.
        minDate[minYear, minMonth, minDay, 5, 2] = 1
        datePickerDialog.datePicker.minDate = minDate.timeInMillis
        val maxDate = Calendar.getInstance()
        maxDate[maxYear, minMonth, minDay, 5, 2] = 1
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Create path. It runs the same checks as modifyAppointment but with the email before the
     * phone, then requires an insurance choice, and on success calls createRequest. Each failure
     * shows one dialog and returns, so the user sees only the first problem.
     */
    private fun validateFields() {
        if (et_first_name.text.toString().trim().length == 0) {
            displayDailog(
                "First name required",
            );
            et_first_name.requestFocus()
            return;
        }
        if (Validator.isValidUserName(
                et_first_name.text.toString()
            )
        ) {
            displayDailog(
                "FirstName - " + Utility.getStringFromResource(
                    applicationContext, R.string.firstname_validation
                ),
            );
            return;
        }
        if (et_last_name.text.toString().trim().length == 0) {
            displayDailog(
                "Last name required",
            );
            et_last_name.requestFocus()
            return;
        }
        if (Validator.isValidUserName(et_last_name.text.toString())) {
            displayDailog(
                "LastName - " + Utility.getStringFromResource(
                    applicationContext, R.string.firstname_validation
                ),
            );
            return;
        }
        if (tv_dob.text.toString().trim().length == 0) {
            displayDailog(
                "Date of birth required",
            );
            return;
        }
        if (!isValidYear) {
            tv_dob.error = Utility.getStringFromResource(getContext(), R.string.invalid_date)
            displayDailog(
                Utility.getStringFromResource(getContext(), R.string.invalid_date),
            );
            return;
        }
        // Only the empty string counts as no choice here. gender is a non-null String.
        if (gender == "") {
            displayDailog(
                "Please choose gender",
            );
            return;
        }

        // Required pickers are checked by label text, exactly as on the edit path.
        if (!isGenderPreferenceOptional) {
            if (tvGenderPreference.text.toString().trim().length == 0) {
                displayDailog(
                    "Please choose Gender identity",
                );
                return;
            }
        }
        if (!isSOOptional) {
            if (tvSexualOrientation.text.toString().trim().length == 0) {
                displayDailog(
                    "Please choose Sexual Orientation",
                );
                return;
            }
        }
        if (!isRaceOptional) {
            if (tvRace.text.toString().trim().length == 0) {
                displayDailog(
                    "Please choose Race",
                );
                return;
            }
        }
        if (!isEthnicityOptional) {
            if (tvEthnnicity.text.toString().trim().length == 0) {
                displayDailog(
                    "Please choose Ethnicity",
                );
                return;
            }
        }
        if (etAddress.text.toString().trim().length == 0) {
            displayDailog(
                Utility.getStringFromResource(getContext(), R.string.address_required)
            )
            etAddress.requestFocus()
            return;
        }
        if (!Validator.isValidAddressFormat(
                getContext(), etAddress.text.toString()
            )
        ) {
            etAddress.requestFocus()
            return;
        }
        // Apt/suite is optional, and only non-empty text is validated.
        if (etAptsuit.getText().length > 0) {
            if (!Validator.isValidAptSuit(etAptsuit.text.toString().trim())) {
                etAptsuit.requestFocus()
                Utility.displayDailog(
                    Utility.getStringFromResource(
                        getContext(),
                        R.string.apt_address_validations
                    ), getContext()
                )
                return;
            }
        }
        if (etCity.text.toString().trim().length == 0) {
            etCity.requestFocus()
            displayDailog(
                Utility.getStringFromResource(getContext(), R.string.city_required)
            )
            return;
        }
        if (!Validator.isValidCityFormat(
                getContext(), etCity.text.toString()
            )
        ) {
            etCity.requestFocus()
            return;
        }
        if (tvState.text.toString().trim().length == 0) {
            displayDailog(
                Utility.getStringFromResource(getContext(), R.string.state_required)
            )
            return;
        }
        if (etZip.text.toString().trim().length == 0) {
            displayDailog(
                Utility.getStringFromResource(getContext(), R.string.zip_required)
            )
            etZip.requestFocus()
            return;
        }
        if (!Validator.isValidZipCodeFormat(
                getContext(), etZip.text.toString()
            )
        ) {
            etZip.requestFocus()
            return;
        }
        // Email comes before phone on this path.
        if (et_email.text.toString().trim().length == 0) {
            displayDailog(
                "Email required",
            );
            et_email.requestFocus()
            return;
        }
        if (!Utility.isEmailValid(et_email.text.toString().trim())) {
            displayDailog(
                "Please enter valid email",
            );
            et_email.requestFocus()
            return;
        }
        // The phone must be non-empty and pass the mobile-number regex check, whatever PHONETYPE
        // is.
        if (et_phone_number.text.toString().trim().length == 0) {
            displayDailog(
                "Phone number required",
            );
            et_phone_number.requestFocus()
            return;
        }
        if (!Validator.isValidMobileNumberFormatWithRegix(
                et_phone_number.text.toString()
            )
        ) {
            et_phone_number.requestFocus()
            displayDailog(
                Utility.getStringFromResource(this, R.string.mobile_number_validation)
            )
            return;
        }

        // Read again here. The extra must be present, or the cast throws.
        val isfsIdPresent: ArrayList<Int> =
            intent.getSerializableExtra(
                Constants.FACILITY_SERVICE_ID
            ) as ArrayList<Int>;
        // Uses the same ids as displayinsuranceLogic. On this path insurance is not offered, so
        // isWithInsurance is set to false.
        if (isfsIdPresent.contains(12) || isfsIdPresent.contains(18) || isfsIdPresent.contains(
                20
            ) || isfsIdPresent.contains(7) || isfsIdPresent.contains(8) || isfsIdPresent.contains(
                9
            ) || isfsIdPresent.contains(10) || isfsIdPresent.contains(11)
        ) {
            lly_insurance.visibility = View.GONE;
            isWithInsurance = false;
        } else {
            // When insurance is offered, a choice is required: -1 is RadioGroup's value for no
            // checked button. isWithInsurance is true only when the checked button's text equals
            // the i_will_save_time string, so any other button means no insurance now.
            val selectedRadioButtonId = rg_insurance.checkedRadioButtonId;
            if (selectedRadioButtonId == -1) {
                displayDailog(
                    "Please choose insurance mode",
                );
                return;
            } else {
                val radioSexButton: RadioButton = findViewById(selectedRadioButtonId);
                isWithInsurance =
                    radioSexButton.text == Utility.getStringFromResource(
                        applicationContext, R.string.i_will_save_time
                    )
            }
        }
        createRequest()
    }

    /**
     * Logs the analytics events and builds an AsCreateAppointmentRequest from the form and the
     * Intent. It keeps the request in the companion object and as JSON under CREATE_APPOINTMENT,
     * then opens InsuranceActivity when isWithInsurance is true and ReviewScreenActivity
     * otherwise. Both screens receive TIME, DATE, PSC_NAME, the email and the full name.
     */
    private fun createRequest() {
        // One insurance event fires, either selected or later, and then the schedule event always
        // fires.
        if (isWithInsurance) {
            triggerFirebaseEvent(
                FirebaseEventNames.kFIREventInsuranceSelected
            )
        } else {
            triggerFirebaseEvent(
                FirebaseEventNames.kFIREventInsuranceLater
            )
        }
        triggerFirebaseEvent(
            FirebaseEventNames.kFIREventAppointmentSchedule
        )

        // These four extras are required. A missing one makes its !! throw, and the catch in
        // onClick only prints it, so nothing happens on screen.
        val siteCode = intent.getStringExtra(Constants.SITE_CODE)!!
        val depttime = intent.getStringExtra(Constants.TIME)!!
        val depdate = intent.getStringExtra(Constants.DATE)!!
        val pscname = intent.getStringExtra(Constants.PSC_NAME)!!

        val isfsIdPresent: ArrayList<Int> = intent.getSerializableExtra(
            Constants.FACILITY_SERVICE_ID
        ) as ArrayList<Int>;
        // The trimmed first name is saved under APPOINTMENT_SCHEDULER_NAME.
        SharedPrefutil.savePreferences(
            this, Constants.APPOINTMENT_SCHEDULER_NAME, et_first_name.text.toString().trim()
        )
        // Keeps hours and minutes, so 09:30:00 becomes 09:30. A TIME shorter than five characters
        // throws.
        val appointmentTime = depttime.substring(0, 5)
        val channelClient = Constants.ANDROID_CAPS
        // The tag, not the displayed text, is sent as the birth date, in yyyy-MM-dd form when set
        // by the picker.
        val dob = tv_dob.tag.toString().trim()
        val email = et_email.text.toString().trim()
        val isOptEmail = switch_email.isChecked
        // The email opt-in is also saved as a boolean preference.
        SharedPrefutil.setBooleanPreference(
            applicationContext, Constants.IS_EMAIL_OPT_IN, isOptEmail
        )
        val isOptTextMessage = switch_sms.isChecked;
        val inquiryData = ArrayList<Int>()
        inquiryData.add(1)
        val firstName = et_first_name.text.toString().trim()
        val sex = tv_gender.text.toString().trim()
        val lastName = et_last_name.text.toString().trim()
        val phone = et_phone_number.text.toString().trim()
        Utility.showLog("PHONETYPE", "" + PHONETYPE)
        // PHONETYPE as last set by switch_mobile or the prefill.
        val phoneType = PHONETYPE
        val isOptPushNotification = switch_push.isChecked
        val address = etAddress.text.toString().trim()
        val address2 = etAptsuit.text.toString().trim()
        val city = etCity.text.toString().trim()
        val state = tvState.text.toString().trim()
        val zip = etZip.text.toString().trim()
        val patientAddressInformation = PatientAddressInformation(
            address, address2, city, state, zip
        )
        // Arguments are positional and must follow the AsCreateAppointmentRequest constructor
        // order. gender_preference sits among the first values, race, ethnnicity and
        // sexualOrientation come last, and the run of nulls fills parameters this screen does not
        // set.
        val createAppointmentRequest = AsCreateAppointmentRequest(
            channelClient,
            firstName,
            lastName,
            sex,
            dob,
            phone,
            phoneType,
            email,
            isOptTextMessage,
            gender_preference,
            isOptEmail,
            isOptPushNotification,
            depdate,
            siteCode,
            isfsIdPresent,
            appointmentTime,
            patientAddressInformation,
            false,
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
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            race,
            ethnnicity,
            sexualOrientation
        )
        // The request is stored in the companion first and then serialized. The saved JSON
        // reflects the object as built, before insuranceOptOut is set below.
        WhoIsVisitingScreenActivity.createAppointmentRequest = createAppointmentRequest
        val jsonRequest = Gson().toJson(WhoIsVisitingScreenActivity.createAppointmentRequest);
        SharedPrefutil.savePreferences(
            applicationContext, Constants.CREATE_APPOINTMENT, jsonRequest
        )
        // insuranceOptOut is set on the companion copy: false when the person chose to add
        // insurance now, true otherwise.
        if (isWithInsurance) {
            WhoIsVisitingScreenActivity.createAppointmentRequest.insuranceOptOut = false
            // Both targets get the untrimmed TIME extra, not the five-character appointment time.
            val intent = Intent(applicationContext, InsuranceActivity::class.java)
            intent.putExtra(Constants.TIME, depttime)
            intent.putExtra(Constants.DATE, depdate)
            intent.putExtra(Constants.PSC_NAME, pscname)
            intent.putExtra(Constants.EMAIL, et_email.text.toString().trim())
            intent.putExtra(
                Constants.NAME, et_first_name.text.toString().trim()
                        + " " + et_last_name.text.toString().trim()
            )
            startActivity(intent)
        } else {
            WhoIsVisitingScreenActivity.createAppointmentRequest.insuranceOptOut = true
            val intent = Intent(applicationContext, ReviewScreenActivity::class.java)
            intent.putExtra(Constants.TIME, depttime)
            intent.putExtra(Constants.DATE, depdate)
            intent.putExtra(Constants.PSC_NAME, pscname)
            intent.putExtra(Constants.EMAIL, et_email.text.toString().trim())
            intent.putExtra(
                Constants.NAME, et_first_name.text.toString().trim()
                        + " " + et_last_name.text.toString().trim()
            )
            startActivity(intent)
        }
    }

    /**
     * Shows the gender identity row and loads its picker. With n options, the key and label lists
     * hold n+1 entries ending in an empty string; the picker runs from 1 to n, and value v shows
     * label v-1. Example: options a->A, b->B, c->C give a maximum of 3, and scrolling to 2 shows B
     * and stores key b in gender_preference and in the label's tag. A selection is recorded only
     * when the value changes, so opening the picker without scrolling records nothing. Errors are
     * printed and leave the row visible.
     */
    private fun setValuesToGenderPreference(optionsArray: List<Option>) {
        try {
            llyGenderPreference.visibility = View.VISIBLE
            val optionsArrayKeys: java.util.ArrayList<String> = getkeysFromArray(optionsArray);
            val optionsArrayValues: java.util.ArrayList<String> = getValuesFromArray(optionsArray);
            npGenderPicker.setMinValue(1);
            npGenderPicker.setMaxValue(optionsArrayValues.size - 1)
            // The displayed array has n+1 labels, which covers the n positions from 1 to n.
            npGenderPicker.setDisplayedValues(optionsArrayValues.toArray(arrayOfNulls<String>(0)))
            npGenderPicker.setWrapSelectorWheel(false)
            npGenderPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvGenderPreference.text = optionsArrayValues[newVal - 1]
                    tvGenderPreference.tag = optionsArrayKeys[newVal - 1]
                    gender_preference = optionsArrayKeys[newVal - 1]
                } else {
                    tvGenderPreference.text = Utility.getStringFromResource(
                        getContext(), R.string.empty
                    )
                    gender_preference = null;
                }
            }
            // The divider colour is applied after the values so that a reflection failure cannot
            // stop the picker from loading.
            setDividerColor(npGenderPicker)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping as setValuesToGenderPreference, for race. The chosen key goes to race and to
     * tvRace's tag, and the label goes to tvRace.
     */
    private fun setValuesToRace(optionsArray: List<Option>) {
        try {
            llyRace.visibility = View.VISIBLE
            val optionsArrayKeys: java.util.ArrayList<String> = getkeysFromArray(optionsArray);
            val optionsArrayValues: java.util.ArrayList<String> = getValuesFromArray(optionsArray);
            npRacePicker.setMinValue(1);
            npRacePicker.setMaxValue(optionsArrayValues.size - 1)
            npRacePicker.setDisplayedValues(optionsArrayValues.toArray(arrayOfNulls<String>(0)))
            npRacePicker.setWrapSelectorWheel(false)
            npRacePicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvRace.text = optionsArrayValues[newVal - 1]
                    tvRace.tag = optionsArrayKeys[newVal - 1]
                    race = optionsArrayKeys[newVal - 1]
                } else {
                    tvRace.text = Utility.getStringFromResource(
                        getContext(), R.string.empty
                    )
                    race = null;
                }
            }
            setDividerColor(npRacePicker)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping, for sexual orientation. The chosen key goes to sexualOrientation and to
     * tvSexualOrientation's tag.
     */
    private fun setValuesToSO(optionsArray: List<Option>) {
        try {
            llySexualOrientation.visibility = View.VISIBLE
            val optionsArrayKeys: java.util.ArrayList<String> = getkeysFromArray(optionsArray);
            val optionsArrayValues: java.util.ArrayList<String> = getValuesFromArray(optionsArray);
            npSexualOrientation.setMinValue(1);
            npSexualOrientation.setMaxValue(optionsArrayValues.size - 1)
            npSexualOrientation.setDisplayedValues(optionsArrayValues.toArray(arrayOfNulls<String>(0)))
            npSexualOrientation.setWrapSelectorWheel(false)
            npSexualOrientation.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvSexualOrientation.text = optionsArrayValues[newVal - 1]
                    tvSexualOrientation.tag = optionsArrayKeys[newVal - 1]
                    sexualOrientation = optionsArrayKeys[newVal - 1]
                } else {
                    tvSexualOrientation.text = Utility.getStringFromResource(
                        getContext(), R.string.empty
                    )
                    sexualOrientation = null;
                }
            }
            setDividerColor(npSexualOrientation)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping, for ethnicity. The chosen key goes to ethnnicity and to tvEthnnicity's tag.
     */
    private fun setValuesToEthnicity(optionsArray: List<Option>) {
        try {
            llyEnthnicity.visibility = View.VISIBLE
            val optionsArrayKeys: java.util.ArrayList<String> = getkeysFromArray(optionsArray);
            val optionsArrayValues: java.util.ArrayList<String> = getValuesFromArray(optionsArray);
            npEthnicityPicker.setMinValue(1);
            npEthnicityPicker.setMaxValue(optionsArrayValues.size - 1)
            npEthnicityPicker.setDisplayedValues(optionsArrayValues.toArray(arrayOfNulls<String>(0)))
            npEthnicityPicker.setWrapSelectorWheel(false)
            npEthnicityPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvEthnnicity.text = optionsArrayValues[newVal - 1]
                    tvEthnnicity.tag = optionsArrayKeys[newVal - 1]
                    ethnnicity = optionsArrayKeys[newVal - 1]
                } else {
                    tvEthnnicity.text = Utility.getStringFromResource(
                        getContext(), R.string.empty
                    )
                    ethnnicity = null;
                }
            }
            setDividerColor(npEthnicityPicker)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the option keys in order plus a trailing empty string, so the keys line up index for
     * index with the labels from getValuesFromArray.
     */
    private fun getkeysFromArray(optionsArray: List<Option>): java.util.ArrayList<String> {
        val optionsArrayKeys = java.util.ArrayList<String>()
        for (option in optionsArray) {
            optionsArrayKeys.add(option.key);
        }
        optionsArrayKeys.add(""); // For unknown selection
        return optionsArrayKeys
    }

    /**
     * Returns the option labels in order with the same trailing empty string; these serve as the
     * picker's displayed values.
     */
    private fun getValuesFromArray(optionsArray: List<Option>): java.util.ArrayList<String> {
        val optionsArrayKeys = java.util.ArrayList<String>()
        for (option in optionsArray) {
            optionsArrayKeys.add(option.value);
        }
        optionsArrayKeys.add(""); // For unknown selection
        return optionsArrayKeys
    }

    /**
     * Returns the label for key, or the key itself when no option matches. The loop does not stop
     * at the first match, so with duplicate keys the last one wins: [k->A, k->B] and k give B.
     */
    private fun codeToValue(optionsArray: List<Option>, key: String): String {
        var returnValue = key
        for (option in optionsArray) {
            if (option.key == key) {
                returnValue = option.value;
            }
        }
        return returnValue
    }

    /**
     * Recolours a NumberPicker's selection divider by reflection. It finds the declared field
     * named mSelectionDivider, makes it accessible and sets a ColorDrawable of
     * bottom_bar_text_color. If no such field exists it returns quietly; if setting it fails, the
     * error is printed and the default divider stays.
     */
    private fun setDividerColor(picker: NumberPicker) {
        val pickerFields: Array<Field> = NumberPicker::class.java.declaredFields
        val numberPickerField = pickerFields.firstOrNull { field ->
            field.name == "mSelectionDivider"
        } ?: return
        try {
            val colorDrawable = ColorDrawable(
                Utility.getColorFromResource(
                    this@WhoIsVisitingScreenActivity, R.color.bottom_bar_text_color
                )
            )
            numberPickerField.isAccessible = true
            numberPickerField.set(picker, colorDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns a stored option key into its display label, looking only in the options of the item
     * whose field_name is the field asked for. A null userData, an unknown field name or no match
     * returns the key unchanged.
     */
    private fun getValues(field: String, value: String): String {
        // Copied into a local val so the null check can smart-cast; the property itself is a var.
        val userData = this.userData
        if (userData != null) {
            for (item in userData) {
                // Only the item whose field_name equals the requested field is searched, with case
                // counted. Example: getValues("race", "k2") with race options k1->One and k2->Two
                // returns Two, while k9 returns k9.
                if (item.field_name != field) continue
                when (field) {
                    "gender_preference" -> {
                        for (option in item.options) {
                            if (option.key == value) {
                                return option.value
                            }
                        }
                    }
                    "ethnicity" -> {
                        for (option in item.options) {
                            if (option.key == value) {
                                return option.value
                            }
                        }
                    }
                    "race" -> {
                        for (option in item.options) {
                            if (option.key == value) {
                                return option.value
                            }
                        }
                    }
                    "Sexual_orientation" -> {
                        for (option in item.options) {
                            if (option.key == value) {
                                return option.value
                            }
                        }
                    }
                }
            }
        }
        // Reached on any miss, so the caller shows the raw key as the label.
        Utility.showLog("FinalValue -1", "" + value)
        return value
    }

    /**
     * A field is shown only when displayState contains ALL or the current pscState; a null or
     * empty list hides it. Example: with pscState NY, [NY, NJ] shows the field and [CA] hides it.
     */
    private fun isFieldDisplayOrNot(displayState: ArrayList<String>?): Boolean {
        if (displayState != null && displayState.size > 0) {
            if (displayState.contains(Constants.ALL)) {
                return true;
            }
            if (displayState.contains(pscState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a whole asset file as text; use closes the stream after reading.
     */
    fun readFileText(name: String): String =
        assets.open(name).bufferedReader().use { it.readText() }

    /**
     * Shows a dialog listing the given states; tapping one puts its code into tvState.
     */
    private fun displaySatesDialog(list_states: List<State>) {

        // A plain dialog with no title and a transparent window background holds one inflated row
        // for each state.
        val dialog = Dialog(this@WhoIsVisitingScreenActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_countries)

        val lly_countries: LinearLayout = dialog.findViewById(R.id.lly_countries)
        list_states.forEach { city ->
            val view =
                this@WhoIsVisitingScreenActivity.layoutInflater.inflate(
                    R.layout.item_single_textview, lly_countries, false
                )
            val tv_name: TextView = view.findViewById(R.id.tv_name)
            val rly_parent: RelativeLayout = view.findViewById(R.id.rly_parent)
            // Each row shows the state code, speaks the full name through its content description
            // and carries the code in its tag. A tap reads the tag back into tvState and closes
            // the dialog, so tvState always holds a code, not a name.
            tv_name.setText(city.state_code)
            rly_parent.setTag(city.state_code)
            rly_parent.contentDescription = city.name
            rly_parent.setOnClickListener { view ->
                val value: String = view.tag.toString();
                tvState.setText(value);
                dialog.dismiss()
            }
            lly_countries.addView(view)
        }
        dialog.show()
    }


}
