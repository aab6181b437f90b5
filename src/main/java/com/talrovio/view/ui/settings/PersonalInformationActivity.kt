/*
 * Shows and edits the signed-in user's profile: name, birth date, sex, address, email and phones,
 * plus four demographic fields (gender identity, sexual orientation, race and ethnicity). onCreate
 * binds the views, requests the user's demographics, caches the raw JSON in shared preferences and
 * fills the form from that cache. onStart requests UI properties. Their per-field displayState and
 * requiredState lists, matched against userState, decide which demographic rows show and whether
 * each is Required or Optional. Picking a new state runs that decision again. Save validates the
 * fields in a fixed order, posts a ProfileUpdateRequest and, on success, fetches the demographics
 * again.
 */
package com.talrovio.view.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.easytooltip.Tooltip
import com.talrovio.model.ContentResponse
import com.talrovio.model.GetUIPropertiesResponse
import com.talrovio.model.Option
import com.talrovio.model.ProfileUpdateRequest
import com.talrovio.model.ProfileUpdateResponse
import com.talrovio.model.RetrieveMFAStatus
import com.talrovio.model.State
import com.talrovio.model.StatesResponse
import com.talrovio.model.UIPropertiesResponseItem
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.util.Constants
import com.talrovio.util.FirebaseEventNames
import com.talrovio.util.Utility

import java.lang.reflect.Field
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

/**
 * Acts as its own click listener. onClick switches on the id of whichever view was tapped, so any
 * control added to setOnClickListeners also needs a matching branch there, or its taps do nothing.
 */
class PersonalInformationActivity : BaseActivity(), View.OnClickListener {

    /**
     * View references filled by setUI. Each one is lateinit, so touching it before setUI has run
     * throws UninitializedPropertyAccessException; that is why setUI comes first in onCreate.
     */
    lateinit var tv_dob: TextView
    lateinit var tv_state: TextView
    lateinit var tv_gender: TextView
    lateinit var tv_male: TextView
    lateinit var tv_female: TextView
    lateinit var tv_save: TextView
    lateinit var iv_back: ImageView
    lateinit var et_first_name: EditText
    lateinit var et_last_name: EditText
    lateinit var et_zip: EditText
    lateinit var et_address: EditText
    lateinit var tvGenderPreference: TextView
    lateinit var tvRace: TextView
    lateinit var tvEthnnicity: TextView
    lateinit var tvSexualOrientation: TextView
    lateinit var tvMfaDesc: TextView
    lateinit var et_apt_suit: EditText
    lateinit var et_email: EditText
    lateinit var et_city: EditText
    lateinit var et_primary_phone: EditText
    lateinit var et_secondary_phone: EditText
    lateinit var lly_gender_selection: LinearLayout
    lateinit var llyGenderPreference: LinearLayout
    lateinit var llyRace: LinearLayout
    lateinit var llyEnthnicity: LinearLayout
    lateinit var llySexualOrientation: LinearLayout
    lateinit var lly_aapt: LinearLayout
    lateinit var lly_gender: LinearLayout
    lateinit var ivSexInfoIcon: ImageView
    lateinit var ivGenderIdentityInfoIcon: ImageView

    /**
     * Wheel pickers for the four demographic fields. Their ranges, labels and change listeners are
     * set only by the setValuesTo methods, which run once the UI properties reply says the field
     * is displayed for userState.
     */
    lateinit var npEthnicityPicker: NumberPicker
    lateinit var npGenderPicker: NumberPicker
    lateinit var npRacePicker: NumberPicker
    lateinit var npSexualOrientation: NumberPicker
    /**
     * Toggle state for each picker. A flag becomes true when its row's tap shows the picker and
     * false when a second tap on that row hides it. A tap on another row hides this picker but
     * leaves this flag alone.
     */
    var isEthnicityPickerVisible = false
    var isGenderPreferencePickerVisible = false
    var isRacePickerVisible = false
    var isSOPickerVisible = false

    /**
     * Set from isFieldDisplayOrNot for each descriptor in the UI properties. True means the row
     * was made visible and its picker filled with that descriptor's options.
     */
    var isGenderPreferenceEnabled = false
    var isSOEnabled = false
    var isEthnicityEnabled = false
    var isRaceEnabled = false
    /**
     * State code of the user, taken from the cached demographics in setData or from the state
     * dialog in displayHintLogic. It is compared with the entries of displayState and
     * requiredState. An empty string makes the required-hint passes skip the field and leave its
     * hint as it was.
     */
    var userState: String? = null

    /**
     * All four start as true, so a demographic field is optional until a requiredState list holds
     * ALL or the user's state. validateFields asks for a value only when the matching flag is
     * false.
     */
    var isGenderPreferenceOptional = true
    var isSOOptional = true
    var isEthnicityOptional = true
    var isRaceOptional = true

    /**
     * Option keys of the current picks, not the labels shown on screen. They are sent as they are
     * in ProfileUpdateRequest. Each starts null and stays null until the user moves a picker or
     * setData loads a stored key.
     */
    var gender_preference: String? = null
    var sexualOrientation: String? = null
    var ethnnicity: String? = null
    var race: String? = null
    /**
     * Cleared by the date listener when the chosen birth year lies more than
     * Constants.DOB_MAX_YEAR years back. validateFields refuses to save while it is false, even if
     * the text field shows a date.
     */
    var isValidYear = true

    var PHONETYPE = Constants.LANDLINE
    /**
     * Descriptor list from the last successful UI properties reply. getValues,
     * setStateHintRequiredLogic and displayHintLogic read it, and each of them does nothing while
     * it is still null.
     */
    var userData: ArrayList<UIPropertiesResponseItem>? = null

    /**
     * Either Constants.INCODE or Constants.HOME, set from the launch intent. It decides whether
     * Back and the success dialog's OK button open MainActivity or simply go back.
     */
    var from: String = Constants.HOME

    /**
     * The order of calls matters. setUI binds the views that setOnClickListeners and every
     * callback write to. The demographics and MFA requests answer asynchronously, so their
     * callbacks run after onCreate has returned, in whatever order the replies arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_information)
        setUI()
        getuserDemographics()
        setOnClickListeners()
        getIntentdata()
        getMFAStatus()
    }

    /**
     * Reads the boolean INCODE extra. A missing extra counts as false, which gives HOME.
     */
    private fun getIntentdata() {
        if (intent.getBooleanExtra(Constants.INCODE, false)) {
            from = Constants.INCODE
        } else {
            from = Constants.HOME
        }

    }

    /**
     * Binds every lateinit view and styles the MFA description. Its first visibility comes from
     * the IS_MFA_ENABLED preference; getMFAStatus later replaces that with the server's answer.
     */
    private fun setUI() {

        tvEthnnicity = findViewById(R.id.tvEthnnicity)
        tvGenderPreference = findViewById(R.id.tvGenderPreference)
        tvRace = findViewById(R.id.tvRace)
        tvSexualOrientation = findViewById(R.id.tvSexualOrientation)
        et_first_name = findViewById(R.id.et_first_name)
        et_last_name = findViewById(R.id.et_last_name)
        et_address = findViewById(R.id.et_address)
        et_apt_suit = findViewById(R.id.et_apt_suit)
        et_city = findViewById(R.id.et_city)
        et_email = findViewById(R.id.et_email)
        et_primary_phone = findViewById(R.id.et_primary_phone)
        et_secondary_phone = findViewById(R.id.et_secondary_phone)
        tv_dob = findViewById(R.id.tv_dob)
        tv_gender = findViewById(R.id.tv_gender)
        tv_state = findViewById(R.id.tv_state)
        lly_aapt = findViewById(R.id.lly_aapt)


        llyEnthnicity = findViewById(R.id.llyEnthnicity)
        llyRace = findViewById(R.id.llyRace)
        llyGenderPreference = findViewById(R.id.llyGenderPreference)
        llySexualOrientation = findViewById(R.id.llySexualOrientation)

        lly_gender = findViewById(R.id.lly_gender)
        tv_male = findViewById(R.id.tv_male)
        tv_female = findViewById(R.id.tv_female)
        tv_save = findViewById(R.id.tv_save)
        iv_back = findViewById(R.id.iv_back)
        ivSexInfoIcon = findViewById(R.id.ivSexInfoIcon)
        ivGenderIdentityInfoIcon = findViewById(R.id.ivGenderIdentityInfoIcon)
        npEthnicityPicker = findViewById(R.id.npEthnicityPicker)
        npGenderPicker = findViewById(R.id.npGenderPicker)
        npRacePicker = findViewById(R.id.npRacePicker)
        npSexualOrientation = findViewById(R.id.npSexualOrientation)
        lly_gender_selection = findViewById(R.id.lly_gender_selection)
        et_zip = findViewById(R.id.et_zip)
        tvMfaDesc = findViewById(R.id.tvMfaDesc)
        styleClickableText(tvMfaDesc)

        // Default false, so the MFA text stays hidden when the preference was never written.
        if (SharedPrefutil.getBooleanPreference(getContext(), Constants.IS_MFA_ENABLED, false)) {
            tvMfaDesc.visibility = View.VISIBLE
        } else {
            tvMfaDesc.visibility = View.GONE
        }
    }


    /**
     * Styles the first occurrence of "TalroVio web" in the MFA description as a green, bold,
     * underlined link that opens MainActivity.mfaTalrovioWeb in a viewer. If the phrase is not in
     * the string, the !! throws and the catch leaves the view's text as it was.
     */
    fun styleClickableText(textView: TextView) {

        try {
            val fullText = Utility.getStringFromResource(getContext(), R.string.mfa_settings_desc_new)
            // Define the word to be styled and its clickable action
            val wordToFind = "TalroVio web"


            val wordPosition = getWordPositions(fullText, wordToFind)
            // SpannableString for styling
            val spannableString = SpannableString(fullText)

            // Set clickable span for the linked word
            spannableString.setSpan(
                object : ClickableSpan() {
                    // Reads MainActivity.mfaTalrovioWeb at tap time, not when the span is built,
                    // so the current value of that field is the one opened.
                    override fun onClick(widget: View) {
                        val url = MainActivity.mfaTalrovioWeb
                        Utility.showLog("mfaTalrovioWeb", url)
                        val talroVioWebIntent =
                            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        getContext().startActivity(talroVioWebIntent)
                    }
                },
                wordPosition!!.first, wordPosition.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Set color, bold and underline for the linked word
            spannableString.setSpan(
                ForegroundColorSpan(
                    Utility.getColorFromResource(
                        getContext(),
                        R.color.green
                    )!!
                ),
                wordPosition.first, wordPosition.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The bold and underline spans cover the same start and end as the click and colour
            // spans. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is later
            // inserted at either edge of the phrase.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                wordPosition.first, wordPosition.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                UnderlineSpan(),
                wordPosition.first, wordPosition.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Apply the styled text to the TextView
            textView.setText(spannableString)
            // Without LinkMovementMethod the TextView does not send taps to ClickableSpan.onClick.
            // The transparent highlight hides the default colour flash on the pressed link.
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            textView.setHighlightColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the start and exclusive end of the first match, or null when there is none. For "see
     * TalroVio web" and "TalroVio web" this gives (4, 15).
     */
    fun getWordPositions(text: String, word: String): Pair<Int, Int>? {
        val startIndex = text.indexOf(word)
        if (startIndex != -1) {
            val endIndex = startIndex + word.length
            return Pair(startIndex, endIndex)
        }
        return null
    }


    /**
     * Runs on every start, including returns from other screens, so the UI properties are fetched
     * again each time. The request is posted 300 ms later on the main looper. Nothing orders it
     * against the demographics request from onCreate, and the two replies can arrive in either
     * order. setData therefore applies the required hints again once userState is known.
     */
    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).postDelayed({
            getUiProperties()
        }, 300)

    }

    /**
     * Shows the loader and hides it on both failure and response. On 200 the descriptor list is
     * stored in userData, and each descriptor whose field_name matches one of the four known names
     * is handled; other names are ignored. A null body or null data throws inside the try and is
     * only logged, which leaves userData unchanged.
     */
    private fun getUiProperties() {
        showLoader()
        getNetWorkCall().getUiProperties(getHeader_hashmap())
            .enqueue(object : Callback<GetUIPropertiesResponse> {

                override fun onFailure(call: Call<GetUIPropertiesResponse>, t: Throwable) {
                    Utility.showLog("UiProperties:", " onFailure called")
                    t.printStackTrace()
                    hideLoader()
                }

                override fun onResponse(
                    call: Call<GetUIPropertiesResponse>,
                    response: Response<GetUIPropertiesResponse>
                ) {
                    hideLoader()
                    // Any code other than 200 only hides the loader. The rows, hints and pickers
                    // keep whatever state they already had.
                    if (response.code() == 200) {

                        try {

                            Utility.showLog("UiProperties:", " 200")


                            val uiPropertiesList = response.body()!!.data!!.mq_gender_race_options
                            this@PersonalInformationActivity.userData =
                                response.body()!!.data!!.mq_gender_race_options

                            if (uiPropertiesList != null) {
                                for (i in uiPropertiesList.indices) {

                                    val uiPropertiesData: UIPropertiesResponseItem =
                                        uiPropertiesList[i]
                                    // Each branch first decides display, then required. Example:
                                    // displayState ["CA"], requiredState ["CA"] and userState "CA"
                                    // fill and show the row, set the hint to Required and make the
                                    // field mandatory. With userState "TX" the row is neither
                                    // filled nor hidden here, and the hint becomes Optional.
                                    when (uiPropertiesData.field_name) {

                                        "gender_preference" -> {
                                            isGenderPreferenceEnabled =
                                                isFieldDisplayOrNot(uiPropertiesData.displayState)
                                            if (isGenderPreferenceEnabled) {
                                                setValuesToGenderPreference(uiPropertiesData.options)
                                            }

                                            // continue moves on to the next descriptor and keeps
                                            // the hint and flag from any earlier pass. A null
                                            // userState gets through this check, because Kotlin's
                                            // null.equals("") is false. After that only an ALL
                                            // entry can make the field required.
                                            if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                                    ""
                                                )
                                            ) {
                                                continue
                                            }

                                            if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                                    userState
                                                )
                                            ) {
                                                tvGenderPreference.hint = "Required"
                                                isGenderPreferenceOptional = false
                                            } else {
                                                tvGenderPreference.hint = "Optional"
                                                isGenderPreferenceOptional = true
                                            }
                                        }

                                        "Sexual_orientation" -> {
                                            isSOEnabled =
                                                isFieldDisplayOrNot(uiPropertiesData.displayState)
                                            if (isSOEnabled) {
                                                setValuesToSO(uiPropertiesData.options)
                                            }

                                            if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                                    ""
                                                )
                                            ) {
                                                continue
                                            }

                                            if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                                    userState
                                                )
                                            ) {
                                                tvSexualOrientation.hint = "Required"
                                                isSOOptional = false
                                            } else {
                                                tvSexualOrientation.hint = "Optional"
                                                isSOOptional = true
                                            }

                                        }

                                        "ethnicity" -> {
                                            isEthnicityEnabled =
                                                isFieldDisplayOrNot(uiPropertiesData.displayState)
                                            if (isEthnicityEnabled) {
                                                setValuesToEthnicity(uiPropertiesData.options)
                                            }

                                            if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                                    ""
                                                )
                                            ) {
                                                continue
                                            }
                                            if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                                    userState
                                                )
                                            ) {
                                                tvEthnnicity.hint = "Required"
                                                isEthnicityOptional = false
                                            } else {
                                                tvEthnnicity.hint = "Optional"
                                                isEthnicityOptional = true
                                            }
                                        }

                                        "race" -> {
                                            isRaceEnabled =
                                                isFieldDisplayOrNot(uiPropertiesData.displayState)
                                            if (isRaceEnabled) {
                                                setValuesToRace(uiPropertiesData.options)
                                            }

                                            if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                                    ""
                                                )
                                            ) {
                                                continue
                                            }

                                            if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                                    userState
                                                )
                                            ) {
                                                tvRace.hint = "Required"
                                                isRaceOptional = false
                                            } else {
                                                tvRace.hint = "Optional"
                                                isRaceOptional = true
                                            }
                                        }

                                    }
                                }
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }

                }

            })
    }

    /**
     * Returns true when the list holds ALL or the current userState. A null or empty list returns
     * false. Example: ["NY","NJ"] gives true for userState "NJ" and false for "PA". A null
     * userState matches only through ALL.
     */
    private fun isFieldDisplayOrNot(displayState: ArrayList<String>?): Boolean {

        if (displayState != null && displayState.isNotEmpty()) {
            if (displayState.contains(Constants.ALL)) {
                return true
            } else return displayState.contains(userState)
        }
        return false
    }


    /**
     * Uses Utility.getHeaders for its headers, while the other requests here use
     * getHeader_hashmap. A 200 caches the whole response and some values taken from it, then fills
     * the form. A 401 signs the user out. Any other code still fills the form from whatever an
     * earlier call cached.
     */
    private fun getuserDemographics() {

        val headers = Utility.getHeaders(applicationContext)
        getNetWorkCall().getUserDemoGraphics(headers)
            .enqueue(object : Callback<UserDemoGraphicsResponse> {

                // On a network failure this screen starts MainActivity and does not finish itself,
                // so this activity stays on the back stack under it.
                override fun onFailure(call: Call<UserDemoGraphicsResponse>, t: Throwable) {

                    hideLoader()
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    startActivity(intent)

                }

                override fun onResponse(
                    call: Call<UserDemoGraphicsResponse>,
                    response: Response<UserDemoGraphicsResponse>
                ) {

                    if (response.code() == 200) {

                        // Null or blank names become "". The check trims first, so a name of only
                        // spaces counts as empty. Example: first "Ann" and last "" give the full
                        // name "Ann", while first "Ann" and last "Lee" give "Ann Lee".
                        var first_name =
                            if (response.body()!!
                                    .data.firstName != null && response.body()!!.data.firstName!!.trim()
                                    .toString() != ""
                            ) response.body()!!.data.firstName!!.trim()
                                .toString() else ""
                        val last_name =
                            if (response.body()!!.data.lastName != null && response.body()!!.data.lastName!!.trim()
                                    .toString() != ""
                            ) response.body()!!.data.lastName!!.trim().toString() else ""
                        val fullname = if (last_name != "") first_name + " " + last_name else first_name
                        val gson = Gson()
                        // setData reads only this cached JSON, not the live response, so the JSON
                        // must be saved before setData is called.
                        val responseObj = gson.toJson(response.body()!!)
                        Utility.showLog("profile_update", responseObj)
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_DEMOGRAPHICS,
                            responseObj
                        )
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.FULL_NAME,
                            fullname
                        )
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_EMAIL, response.body()!!.data.email?.trim() ?: ""
                        )
                        // makeServiceCallForUpdateProfile reads PRS_ID back and uses it with !!,
                        // so it has to be stored here before a save can go through. A null prsId
                        // is stored as "".
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.PRS_ID, response.body()!!.data.prsId?.trim() ?: ""
                        )
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.First_name,
                            first_name
                        )
                        // setData runs on the main thread here, because Retrofit's enqueue
                        // callbacks are delivered there on Android, and setData writes to views.
                        setData()

                    } else if (response.code() == 401) {
                        // signedOut comes from BaseActivity. The form is not filled on this path.
                        signedOut()
                    } else {
                        setData()
                    }

                }

            })
    }

    /**
     * Fills the form from the cached USER_DEMOGRAPHICS JSON. When nothing has been cached, the
     * parse yields null or throws, and the catch logs it and leaves the form as it is. Each text
     * field is written only when its value is non-null and non-empty, so a blank value never
     * clears text the user has typed.
     */
    private fun setData() {


        try {

            val response = SharedPrefutil.getPreferences(
                applicationContext,
                Constants.USER_DEMOGRAPHICS
            )
            val gson = Gson()
            val responseObj = gson.fromJson(response, UserDemoGraphicsResponse::class.java)
            val demoData = responseObj.data
            // userState has to be set before setStateHintRequiredLogic runs at the end of this
            // method, because the required hints are decided against it.
            this@PersonalInformationActivity.userState = demoData.state

            if (demoData.firstName != null && demoData.firstName.isNotEmpty()) {
                et_first_name.setText(demoData.firstName)
            }

            if (demoData.lastName != null && demoData.lastName.isNotEmpty()) {
                et_last_name.setText(demoData.lastName)
            }

            if (demoData.dateOfBirth != null && demoData.dateOfBirth.isNotEmpty()) {
                // The raw server date goes into the tag and the display form into the text. Save
                // sends the tag. The date picker parses the text as month/day/year.
                val dob = Utility.convertDateMonthFullYearWithSlash(demoData.dateOfBirth)
                tv_dob.text = dob
                tv_dob.tag = demoData.dateOfBirth
            }

            if (demoData.sex != null && demoData.sex.isNotEmpty()) {
                tv_gender.text = demoData.sex
            }

            if (demoData.address1 != null && demoData.address1.isNotEmpty()) {
                et_address.setText(demoData.address1)
            }

            // Builds a spoken description for the apartment field from its current value, with a
            // fixed description when the value is empty.
            if (demoData.address2 != null && demoData.address2.isNotEmpty()) {
                et_apt_suit.setText(demoData.address2)
                val apt = "apartment or Suite " + demoData.address2 + " editbox double tap to edit."
                lly_aapt.contentDescription = apt
                et_apt_suit.contentDescription = apt
            } else {
                lly_aapt.contentDescription =
                    "apartment or Suite optional editbox double tap to edit."
                et_apt_suit.contentDescription =
                    "apartment or Suite optional editbox double tap to edit."
            }

            if (demoData.city != null && demoData.city.isNotEmpty()) {
                et_city.setText(demoData.city)
            }

            if (demoData.state != null && demoData.state.isNotEmpty()) {

                tv_state.text = demoData.state
                // getDataFromState gives back the same code, so the description reads "state
                // <code> selected  and".
                val stateCode = getDataFromState(tv_state.text.toString())
                val state = "state $stateCode selected " + " and"
                tv_state.contentDescription = state
            }

            if (demoData.email != null && demoData.email.isNotEmpty()) {
                et_email.setText(demoData.email)
            }

            if (demoData.primaryPhone != null && demoData.primaryPhone.isNotEmpty()) {
                et_primary_phone.setText(demoData.primaryPhone)
            }

            if (demoData.secondaryPhone != null && demoData.secondaryPhone.isNotEmpty()) {
                et_secondary_phone.setText(demoData.secondaryPhone)
            }

            if (demoData.zipCode != null && demoData.zipCode.isNotEmpty()) {
                et_zip.setText(demoData.zipCode)
            }



            // Delayed by 500 ms. getValues turns a key into its label through userData, which only
            // the UI properties reply fills. If that reply has not arrived by then, the raw key is
            // shown instead. The stored key goes into the field directly, so saving without
            // touching the picker sends the same key back.
            if (demoData.genderPreference != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tvGenderPreference.text =
                        getValues("gender_preference", demoData.genderPreference)
                    gender_preference = demoData.genderPreference
                }, 500)
            }

            if (demoData.sexualOrientation != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tvSexualOrientation.text =
                        getValues("Sexual_orientation", demoData.sexualOrientation)
                    sexualOrientation = demoData.sexualOrientation
                }, 500)
            }

            if (demoData.race != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tvRace.text = getValues("race", demoData.race)
                    race = demoData.race
                }, 500)
            }
            if (demoData.ethnicity != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    tvEthnnicity.text = getValues("ethnicity", demoData.ethnicity)
                    ethnnicity = demoData.ethnicity
                }, 500)
            }

            // Applies the required hints for the userState just loaded. This covers the case where
            // the UI properties reply was handled while userState was still null.
            setStateHintRequiredLogic()


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Uses the same required-hint rules as getUiProperties, but does not change visibility or
     * picker contents. It does nothing while userData is null, for instance when demographics
     * arrive first. In that case getUiProperties applies the hints later.
     */
    private fun setStateHintRequiredLogic() {

        if (this@PersonalInformationActivity.userData != null) {

            for (i in this@PersonalInformationActivity.userData!!.indices) {

                val uiPropertiesData: UIPropertiesResponseItem =
                    this@PersonalInformationActivity.userData!![i]
                when (uiPropertiesData.field_name) {

                    "gender_preference" -> {

                        if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                ""
                            )
                        ) {
                            continue
                        }

                        if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                userState
                            )
                        ) {
                            tvGenderPreference.hint = "Required"
                            isGenderPreferenceOptional = false
                        } else {
                            tvGenderPreference.hint = "Optional"
                            isGenderPreferenceOptional = true
                        }
                    }

                    "Sexual_orientation" -> {

                        if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                ""
                            )
                        ) {
                            continue
                        }

                        if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                userState
                            )
                        ) {
                            tvSexualOrientation.hint = "Required"
                            isSOOptional = false
                        } else {
                            tvSexualOrientation.hint = "Optional"
                            isSOOptional = true
                        }

                    }

                    "ethnicity" -> {

                        if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                ""
                            )
                        ) {
                            continue
                        }
                        if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                userState
                            )
                        ) {
                            tvEthnnicity.hint = "Required"
                            isEthnicityOptional = false
                        } else {
                            tvEthnnicity.hint = "Optional"
                            isEthnicityOptional = true
                        }
                    }

                    "race" -> {

                        if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState.equals(
                                ""
                            )
                        ) {
                            continue
                        }

                        if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                userState
                            )
                        ) {
                            tvRace.hint = "Required"
                            isRaceOptional = false
                        } else {
                            tvRace.hint = "Optional"
                            isRaceOptional = true
                        }
                    }

                }
            }
        }
    }

    /**
     * Maps a stored option key to its label among the options of the field asked for. If userData
     * is null or no such option has that key, the key itself is returned and logged.
     */
    private fun getValues(field: String, key: String): String {

        if (this@PersonalInformationActivity.userData != null) {

            for (i in this@PersonalInformationActivity.userData!!.indices) {

                val uiPropertiesData: UIPropertiesResponseItem =
                    this@PersonalInformationActivity.userData!![i]
                if (uiPropertiesData.field_name != field) continue
                when (field) {
                    "gender_preference" -> {
                        for (option: Option in uiPropertiesData.options) {
                            if (option.key == key) return option.value
                        }
                    }

                    "ethnicity" -> {
                        for (option: Option in uiPropertiesData.options) {
                            if (option.key == key) return option.value
                        }
                    }

                    "race" -> {
                        for (option: Option in uiPropertiesData.options) {
                            if (option.key == key) return option.value
                        }
                    }

                    "Sexual_orientation" -> {
                        for (option: Option in uiPropertiesData.options) {
                            if (option.key == key) return option.value
                        }
                    }

                }

            }
        }
        Utility.showLog("FinalValue -1", key)
        return key
    }

    /**
     * Reads the bundled us_state.txt asset and looks for a state whose state_code equals the
     * input. A match returns that state_code, which is the same string. No match, or an error
     * reading or parsing the asset, returns the input unchanged.
     */
    private fun getDataFromState(code: String): String {
        var list_states = ArrayList<State>()
        var value = code
        try {
            val json_string = readFileText("us_state.txt")
            val gson = Gson()
            val main_object = gson.fromJson(
                json_string,
                StatesResponse::class.java
            )

            // The list is copied into a new ArrayList, so later changes to it do not touch the
            // parsed response.
            list_states = ArrayList(main_object.states)
            for (state: State in list_states) {

                if (code == state.state_code) {
                    value = state.state_code
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Each demographic field registers both its label and its enclosing row, so onClick groups the
     * two ids into one branch and a tap on either one behaves the same.
     */
    private fun setOnClickListeners() {

        lly_gender.setOnClickListener(this)
        tv_male.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        tv_dob.setOnClickListener(this)
        tv_save.setOnClickListener(this)
        tv_state.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tvGenderPreference.setOnClickListener(this)
        llyGenderPreference.setOnClickListener(this)

        llyRace.setOnClickListener(this)
        tvRace.setOnClickListener(this)

        llyEnthnicity.setOnClickListener(this)
        tvEthnnicity.setOnClickListener(this)

        llySexualOrientation.setOnClickListener(this)
        tvSexualOrientation.setOnClickListener(this)
        tv_gender.setOnClickListener(this)
        ivSexInfoIcon.setOnClickListener(this)
        ivGenderIdentityInfoIcon.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        // Exactly one branch runs per tap. Ids with no branch fall through and do nothing.
        when (v.id) {

            R.id.iv_back -> {
                // When opened with the INCODE extra, Back starts MainActivity with FROM set to
                // TALROVIO instead of returning to the previous screen.
                if (from == Constants.INCODE) {
                    val intent =
                        Intent(this@PersonalInformationActivity, MainActivity::class.java)
                    intent.putExtra(Constants.FROM, Constants.TALROVIO)
                    startActivity(intent)
                } else {
                    onBackPressedDispatcher.onBackPressed()
                }

            }

            // Builds a tooltip above the info icon from the sex_tooltip_info string, read as HTML
            // in legacy mode so its tags are rendered. It closes when tapped or cancelled.
            // setArrowEnabled is called again after building, with the same value.
            R.id.ivSexInfoIcon -> {

                val tooltip_builder =
                    Tooltip.Builder(
                        ivSexInfoIcon as View,
                        R.style.Tooltip2
                    )
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setArrowEnabled(true)
                        .setTextSize(14F)
                        .setCornerRadius(10f)
                        .setText(
                            HtmlCompat.fromHtml(
                                Utility.getStringFromResource(
                                    getContext(),
                                    R.string.sex_tooltip_info
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )

                // The tooltip is shown against the activity returned by getContext.
                tooltip_builder.setArrowEnabled(true)
                tooltip_builder.show(getContext() as Activity)
            }

            R.id.ivGenderIdentityInfoIcon -> {

                val tooltip_builder =
                    Tooltip.Builder(
                        ivGenderIdentityInfoIcon as View,
                        R.style.Tooltip2
                    )
                        .setGravity(Gravity.TOP)
                        .setCancelable(true)
                        .setDismissOnClick(true)
                        .setTextSize(14F)
                        .setArrowEnabled(true)
                        .setCornerRadius(10f)
                        .setText(
                            HtmlCompat.fromHtml(
                                Utility.getStringFromResource(
                                    getContext(),
                                    R.string.gender_identity_tooltip
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )

                tooltip_builder.setArrowEnabled(true)
                tooltip_builder.show(getContext() as Activity)


            }

            // Hides the sex choice list first, so it is not left open behind the date dialog.
            R.id.tv_dob -> {

                lly_gender_selection.visibility = View.GONE
                displayDatePickerDialog()
            }

            R.id.tvGenderPreference,
            R.id.llyGenderPreference -> {


                // Hides the sex list and the other three pickers, then toggles this one. Only this
                // picker's flag changes. A tap on the row while its picker is open closes it.
                lly_gender_selection.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                if (!isGenderPreferencePickerVisible) {
                    isGenderPreferencePickerVisible = true
                    npGenderPicker.visibility = View.VISIBLE
                } else {
                    isGenderPreferencePickerVisible = !isGenderPreferencePickerVisible
                    npGenderPicker.visibility = View.GONE
                }

            }

            R.id.tvRace,
            R.id.llyRace -> {

                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                if (!isRacePickerVisible) {
                    isRacePickerVisible = true
                    npRacePicker.visibility = View.VISIBLE
                } else {
                    isRacePickerVisible = !isRacePickerVisible
                    npRacePicker.visibility = View.GONE
                }

            }

            R.id.tvEthnnicity,
            R.id.llyEnthnicity -> {

                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npSexualOrientation.visibility = View.GONE
                // Same toggle as the other pickers. Here the flag is set to false directly, which
                // has the same effect as negating a true flag.
                if (!isEthnicityPickerVisible) {
                    isEthnicityPickerVisible = true
                    npEthnicityPicker.visibility = View.VISIBLE
                } else {
                    isEthnicityPickerVisible = false
                    npEthnicityPicker.visibility = View.GONE
                }

            }

            R.id.tvSexualOrientation,
            R.id.llySexualOrientation -> {

                lly_gender_selection.visibility = View.GONE
                npGenderPicker.visibility = View.GONE
                npRacePicker.visibility = View.GONE
                npEthnicityPicker.visibility = View.GONE
                if (!isSOPickerVisible) {
                    isSOPickerVisible = true
                    npSexualOrientation.visibility = View.VISIBLE
                } else {
                    isSOPickerVisible = !isSOPickerVisible
                    npSexualOrientation.visibility = View.GONE
                }

            }


            // Opens the Male/Female choice list. It stays open until a choice is made or another
            // control hides it.
            R.id.tv_gender,
            R.id.lly_gender -> {

                lly_gender_selection.visibility = View.VISIBLE
            }

            // Writes Constants.MALE into the sex field. Save later sends this text as the sex
            // value.
            R.id.tv_male -> {

                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.MALE
            }

            R.id.tv_female -> {

                lly_gender_selection.visibility = View.GONE
                tv_gender.text = Constants.FEMALE
            }

            R.id.tv_save -> {

                // Saving starts only after every check in validateFields has passed.
                validateFields()
            }

            R.id.tv_state -> {

                try {

                    // Builds the state list from CMS content cached under CMSDATA, wrapping each
                    // entry in a State. Any exception in this block, for instance when nothing has
                    // been cached, switches to the bundled asset below.
                    val cmsData = ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA)
                    val gson = Gson()
                    val cmsDataObje = gson.fromJson(cmsData, ContentResponse::class.java)
                    val contentResponse = cmsDataObje
                    val list = ArrayList<State>()
                    for (singleState in Utility.getStateContentBody(
                        "States",
                        "States",
                        contentResponse,
                        getContext()!!
                    )) {
                        list.add(State(singleState))
                    }
                    displaySatesDialog(list)

                } catch (e: Exception) {
                    e.printStackTrace()

                    // Falls back to the us_state.txt asset, parsed into a StatesResponse, whose
                    // states go straight to the dialog.
                    val json_string = readFileText("us_state.txt")
                    val gson = Gson()
                    val main_object = gson.fromJson(
                        json_string,
                        StatesResponse::class.java
                    )
                    displaySatesDialog(main_object.states)
                }

            }
        }

    }

    /**
     * Reads a whole asset as text. use closes the reader even when readText throws. A missing
     * asset makes open throw an IOException to the caller.
     */
    fun readFileText(fileName: String): String {

        val bufferReader = assets.open(fileName).bufferedReader()
        return bufferReader.use {
            it.readText()
        }
    }

    /**
     * Builds a dialog with one row per state, in list order. Each row shows the state code, uses
     * the name as its content description and keeps the code in its tag. A tap on a row writes the
     * code into tv_state, runs the display and required logic for that state, and closes the
     * dialog.
     */
    private fun displaySatesDialog(list_states: List<State>) {

        val dailog = Dialog(this)
        dailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dailog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dailog.setContentView(R.layout.dialog_countries)
        val lly_countries = dailog.findViewById(R.id.lly_countries) as LinearLayout
        for (state: State in list_states) {

            // Passing false inflates the row with the container's layout params without attaching
            // it. It is attached once, by addView at the end of the loop.
            val view = layoutInflater.inflate(R.layout.item_single_textview, lly_countries, false)
            val tv_name = view.findViewById(R.id.tv_name) as TextView
            val rly_parent = view.findViewById(R.id.rly_parent) as RelativeLayout
            tv_name.text = state.state_code
            tv_name.contentDescription = state.name
            rly_parent.tag = state.state_code
            rly_parent.setOnClickListener { v ->

                try {

                    val state_code = v.tag.toString()
                    tv_state.text = state_code
                    val stateCode = getDataFromState(tv_state.text.toString())
                    // displayHintLogic also sets userState, so the next validation uses the chosen
                    // state's required rules.
                    displayHintLogic(state_code)

                    val state = stateCode + " selected " + "and"
                    tv_state.contentDescription = state
                    dailog.dismiss()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            lly_countries.addView(view)
        }

        dailog.show()

    }

    /**
     * Sets userState to the chosen code, then runs the display and required rules for it. Unlike
     * getUiProperties, this path hides a row whose displayState leaves out the new state and skips
     * that row's required check. A row hidden here becomes visible again only when its setValuesTo
     * method runs.
     */
    private fun displayHintLogic(state_code: String) {

        userState = state_code
        if (this@PersonalInformationActivity.userData != null) {

            for (i in this@PersonalInformationActivity.userData!!.indices) {


                if (this@PersonalInformationActivity.userData != null) {

                    for (i in this@PersonalInformationActivity.userData!!.indices) {

                        val uiPropertiesData: UIPropertiesResponseItem =
                            this@PersonalInformationActivity.userData!![i]

                        when (uiPropertiesData.field_name) {

                            "gender_preference" -> {

                                Utility.showLog("gender_preference:", " Not null")

                                isGenderPreferenceEnabled =
                                    isFieldDisplayOrNot(uiPropertiesData.displayState)
                                if (isGenderPreferenceEnabled) {
                                    setValuesToGenderPreference(uiPropertiesData.options)
                                } else {
                                    // continue skips the required check, so a hidden row keeps its
                                    // previous hint and optional flag.
                                    llyGenderPreference.visibility = View.GONE
                                    continue
                                }

                                // userState was just set from a state code, so it is not null
                                // here. The empty-string check only matters when the chosen code
                                // itself is "".
                                if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState == "") {
                                    continue
                                }

                                if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                        userState
                                    )
                                ) {
                                    tvGenderPreference.hint = "Required"
                                    isGenderPreferenceOptional = false
                                } else {
                                    tvGenderPreference.hint = "Optional"
                                    isGenderPreferenceOptional = true
                                }
                            }

                            "Sexual_orientation" -> {

                                isSOEnabled = isFieldDisplayOrNot(uiPropertiesData.displayState)
                                if (isSOEnabled) {
                                    setValuesToSO(uiPropertiesData.options)
                                } else {
                                    llySexualOrientation.visibility = View.GONE
                                    continue
                                }

                                if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState == "") {
                                    continue
                                }
                                if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                        userState
                                    )
                                ) {
                                    tvSexualOrientation.hint = "Required"
                                    isSOOptional = false
                                } else {
                                    tvSexualOrientation.hint = "Optional"
                                    isSOOptional = true
                                }
                            }

                            "ethnicity" -> {

                                isEthnicityEnabled = isFieldDisplayOrNot(uiPropertiesData.displayState)
                                if (isEthnicityEnabled) {
                                    setValuesToEthnicity(uiPropertiesData.options)
                                } else {
                                    llyEnthnicity.visibility = View.GONE
                                    continue
                                }

                                if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState == "") {
                                    continue
                                }


                                if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                        userState
                                    )
                                ) {
                                    tvEthnnicity.hint = "Required"
                                    isEthnicityOptional = false
                                } else {
                                    tvEthnnicity.hint = "Optional"
                                    isEthnicityOptional = true
                                }
                            }

                            "race" -> {

                                isRaceEnabled = isFieldDisplayOrNot(uiPropertiesData.displayState)
                                if (isRaceEnabled) {
                                    setValuesToRace(uiPropertiesData.options)
                                } else {
                                    llyRace.visibility = View.GONE
                                    continue
                                }

                                if (uiPropertiesData.requiredState == null || uiPropertiesData.requiredState.size <= 0 || userState == "") {
                                    continue
                                }

                                if (uiPropertiesData.requiredState.contains(Constants.ALL) || uiPropertiesData.requiredState.contains(
                                        userState
                                    )
                                ) {
                                    tvRace.hint = "Required"
                                    isRaceOptional = false
                                } else {
                                    tvRace.hint = "Optional"
                                    isRaceOptional = true
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the checks in a fixed order and reports only the first failure. The request is made
     * only when every branch has been passed. Failed address, city and ZIP format checks show no
     * dialog from this method; they only move focus to the field.
     */
    private fun validateFields() {

        // Empty checks trim first, so a value of only spaces counts as missing.
        if (et_first_name.text.toString().trim().toString().isEmpty()) {
            et_first_name.requestFocus()
            displayDailog("FirstName Required")
        } else if(Validator.isValidUserName(et_first_name.text.toString())){
            displayDailog("FirstName - "+Utility.getStringFromResource(applicationContext,R.string.firstname_validation))
        } else if (et_last_name.text.toString().trim().toString().isEmpty()) {
            et_last_name.requestFocus()
            displayDailog("LastName Required")
        } else if(Validator.isValidUserName(et_last_name.text.toString())){
            displayDailog("LastName - "+Utility.getStringFromResource(applicationContext,R.string.firstname_validation))
        }else if (tv_dob.text.toString().trim().toString().isEmpty()) {
            displayDailog("Date of birth Required")

        } else if (!isValidYear) {
            // Shows the invalid-date error on the field and in a dialog, matching what the date
            // listener does when it clears isValidYear.
            tv_dob.error =
                Utility.getStringFromResource(getContext(), R.string.invalid_date)
            displayDailog(Utility.getStringFromResource(getContext(), R.string.invalid_date))

        } else if (tv_gender.text.toString().trim().toString().isEmpty()) {

            displayDailog("Gender Required")

        } else if (!isGenderPreferenceOptional && tvGenderPreference.text.toString().trim().toString().isEmpty()) {

            // Demographic fields are checked only when their flag says required, and the check
            // reads the label text, not the stored key.
            displayDailog("please choose Gender Identity")

        } else if (!isSOOptional && tvSexualOrientation.text.toString().trim().toString()
                .isEmpty()
        ) {
            displayDailog("please choose Sexual Orientation")

        } else if (!isRaceOptional && tvRace.text.toString().trim().toString().isEmpty()) {

            displayDailog("please choose Race")

        } else if (!isEthnicityOptional && tvEthnnicity.text.toString().trim().toString()
                .isEmpty()
        ) {

            displayDailog("please choose Ethnicity")

        } else if (et_address.text.toString().trim().toString().isEmpty()) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.address_required))
            et_address.requestFocus()
        } else if (!Validator.isValidAddressFormat(getContext(), et_address.text.toString())) {
            // Only focus moves here. Validator.isValidAddressFormat receives the context along
            // with the address text.
            et_address.requestFocus()
        } else if (et_apt_suit.text.length > 0 && !Validator.isValidAptSuit(
                et_apt_suit.text.toString().trim().toString()
            )) {
            et_apt_suit.requestFocus()
            Utility.displayDailog(
                Utility.getStringFromResource(getContext(), R.string.apt_address_validations),
                getContext()
            )
        } else if (et_city.text.toString().trim().toString().isEmpty()) {
            et_city.requestFocus()
            displayDailog(Utility.getStringFromResource(getContext(), R.string.city_required))
        } else if (!Validator.isValidCityFormat(getContext(), et_city.text.toString())) {
            et_city.requestFocus()

        } else if (tv_state.text.toString().trim().toString().isEmpty()) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.state_required))
        } else if (et_zip.text.toString().trim().toString()
                .isEmpty()
        ) {
            displayDailog(Utility.getStringFromResource(getContext(), R.string.zip_required))
            et_zip.requestFocus()
        } else if (!Validator.isValidZipCodeFormat(getContext(), et_zip.text.toString())) {
            et_zip.requestFocus()

        } else if (et_email.text.toString().trim().toString().isEmpty()) {
            et_email.requestFocus()
            displayDailog("Email required")
        } else if (!Utility.isEmailValid(et_email.text.toString().trim().toString())) {
            displayDailog("Please enter valid email")
        } else if (et_primary_phone.text.toString().trim().toString().isEmpty() &&
            et_secondary_phone.text.toString().trim().toString().isEmpty()){
            // At least one phone number is needed. After that, each non-empty number must pass the
            // format check, primary first.
            et_primary_phone.requestFocus()
            displayDailog("Please enter data for one of the phone number fields.")
        }else if (et_primary_phone.text.toString().trim().toString()
                .isNotEmpty() && !Validator.isValidMobileNumberFormatWithRegix(
                et_primary_phone.text.toString()
            )
        ) {
            et_primary_phone.requestFocus()
            displayDailog(
                Utility.getStringFromResource(
                    this,
                    R.string.mobile_number_validation
                )
            )
        } else if (et_secondary_phone.text.toString().trim().toString().isNotEmpty() &&
            !Validator.isValidMobileNumberFormatWithRegix(et_secondary_phone.text.toString())) {
            et_secondary_phone.requestFocus()
            displayDailog(
                Utility.getStringFromResource(
                    this,
                    R.string.mobile_number_validation
                )
            )
        } else{

            makeServiceCallForUpdateProfile()
        }


    }

    /**
     * Builds the request from trimmed field values. An empty apartment field is sent as null, not
     * as "". The date of birth comes from tv_dob's tag, which setData and the date listener fill
     * with the full date text they were given.
     */
    private fun makeServiceCallForUpdateProfile() {

        showLoader()
        val prsid = SharedPrefutil.getPreferences(applicationContext, Constants.PRS_ID)
        val address1 = et_address.text.toString().trim().toString()
        val address2 =
            if (et_apt_suit.text.toString().trim().toString().length > 0) et_apt_suit.text.toString()
                .trim().toString() else null
        val city = et_city.text.toString().trim().toString()
        val dob = tv_dob.tag.toString().trim().toString()
        val email = et_email.text.toString().trim().toString()
        val firstName = et_first_name.text.toString().trim().toString()
        val lastName = et_last_name.text.toString().trim().toString()
        var secondary_phone: String? = null
        var primary_phone: String? = null
        val sex = tv_gender.text.toString().trim().toString()
        val state = tv_state.text.toString().trim().toString()
        val zipCode = et_zip.text.toString().trim().toString()
        var phoneType = Constants.MOBILE
        // The primary phone is checked last, so it decides the type. Both filled gives MOBILE,
        // only the secondary filled gives LANDLINE, and only the primary filled gives MOBILE.
        // These checks look at the untrimmed length.
        if (et_secondary_phone.text.length > 0) {
            secondary_phone = et_secondary_phone.text.toString().trim().toString()
            phoneType = Constants.LANDLINE
        }
        if (et_primary_phone.text.length > 0) {
            primary_phone = et_primary_phone.text.toString().trim().toString()
            phoneType = Constants.MOBILE
        }
        val request = ProfileUpdateRequest(
            address1,
            address2,
            city,
            dob,
            email,
            firstName,
            lastName,
            primary_phone,
            prsid!!,
            sex,
            state,
            zipCode,
            phoneType,
            gender_preference,
            sexualOrientation,
            race,
            ethnnicity,
            secondary_phone
        )
        val gson = Gson()
        val responseObj = gson.toJson(request)
        Utility.showLog("profile_update", responseObj.toString())
        // The request goes out with getHeader_hashmap headers. The loader shown above is hidden in
        // both callbacks.
        getNetWorkCall().updateProfile(getHeader_hashmap(), request)
            .enqueue(object : Callback<ProfileUpdateResponse> {

                override fun onFailure(call: Call<ProfileUpdateResponse>, t: Throwable) {

                    t.printStackTrace()
                    hideLoader()
                    displayErrorDailog(
                        "Alert!!",
                        Utility.getStringFromResource(applicationContext, R.string.profile_error)
                    )

                }

                override fun onResponse(
                    call: Call<ProfileUpdateResponse>,
                    response: Response<ProfileUpdateResponse>
                ) {
                    hideLoader()

                    if (response.code() == 200) {

                        // On 200 the demographics are fetched again to refresh the cache. The
                        // success dialog opens at once and does not wait for that fetch.
                        getuserDemographics()

                        displaySuccessDailog(
                            Utility.getStringFromResource(
                                applicationContext,
                                R.string.success_update
                            )
                        )

                    } else if (response.code() == 500) {
                        // A 500 always shows the generic profile error and does not read the error
                        // body.
                        displayErrorDailog(
                            "Alert!!",
                            Utility.getStringFromResource(applicationContext, R.string.profile_error)
                        )

                    } else {
                        try {
                            // Other codes show the error body's message field. getString throws
                            // JSONException when the field is missing or the body is not JSON, and
                            // the catch shows the generic profile error instead. An empty message
                            // gets the same generic text.
                            val json = JSONObject(response.errorBody()!!.string())
                            val message = json.getString("message")
                            if (message != "") {
                                displayErrorDailog("Alert!!", message)
                            } else {
                                displayErrorDailog(
                                    "Alert!!",
                                    Utility.getStringFromResource(
                                        applicationContext,
                                        R.string.profile_error
                                    )
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            displayErrorDailog(
                                "Alert!!",
                                Utility.getStringFromResource(
                                    applicationContext,
                                    R.string.profile_error
                                )
                            )

                        }
                    }

                }

            })


    }


    /**
     * Expects tv_dob text as month/day/year separated by slashes, the form setData and the date
     * listener write. For "07/04/1990" this gives year 1990, month 6 (DatePickerDialog months
     * start at 0) and day 4, which become the dialog's initial date. Without a stored date of
     * birth the dialog starts from today's date.
     */
    private fun displayDatePickerDialog() {

        val displayDOB = tv_dob.text.toString().split("/")
        val today = Calendar.getInstance()
        val hasDOB = displayDOB.size == 3
        val year = if (hasDOB) displayDOB[2].toInt() else today[Calendar.YEAR]
        val mnth = if (hasDOB) displayDOB[0].toInt() - 1 else today[Calendar.MONTH]
        val day = if (hasDOB) displayDOB[1].toInt() else today[Calendar.DATE]
        val dailog = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            OnDateSetListener { _, year, month, dayOfMonth ->

                var monthName = month.toString()
                var Frdayname = dayOfMonth.toString()
                // The picker's month starts at 0, so a month of 8 becomes "09" and a month of 9
                // becomes "10". Days below 10 get a leading zero, so 5 becomes "05". Example: year
                // Y, month 6 and day 4 give "Y-07-04". That string becomes the tag sent on save,
                // and convertDateMonthFullYearWithSlash turns it into the displayed text.
                monthName = if (month > 8) {
                    "" + (month + 1)
                } else {
                    "0" + (month + 1)
                }
                Frdayname = if (dayOfMonth > 9) {
                    "" + dayOfMonth
                } else {
                    "0$dayOfMonth"
                }
                val currentvalue = year.toString() + "-" + monthName + "-" + Frdayname
                val dob = Utility.convertDateMonthFullYearWithSlash(currentvalue)
                tv_dob.text = dob
                tv_dob.tag = currentvalue
                val currentYear = Calendar.getInstance()[Calendar.YEAR]
                // Only whole years are compared. If DOB_MAX_YEAR were 100, a year 101 years back
                // would fail and one exactly 100 years back would pass, whatever the month and
                // day. The result is kept in isValidYear for validateFields.
                if (currentYear - year > Constants.DOB_MAX_YEAR) {
                    tv_dob.error = Utility.getStringFromResource(getContext(), R.string.invalid_date)
                    displayDailog(Utility.getStringFromResource(getContext(), R.string.invalid_date))
                    isValidYear = false
                } else {
                    tv_dob.error = null
                    isValidYear = true
                }
            },
            year,
            mnth,
            day
        )
        dailog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The earliest selectable date is today's month and day 120 years back. The latest is 13
        // years before the current year, but it takes the month and day of the dialog's starting
        // date. With a stored birth date, that upper bound therefore follows the stored month and
        // day, not today's.
        val calendar = Calendar.getInstance()
        val min_year = calendar[Calendar.YEAR] - 120
        val max_year = calendar[Calendar.YEAR] - 13
        val min__month = calendar[Calendar.MONTH]
        val min__day = calendar[Calendar.DATE]
        val minCalendar = Calendar.getInstance()
        minCalendar[Calendar.YEAR] = min_year
        minCalendar[Calendar.MONTH] = min__month
        minCalendar[Calendar.DATE] = min__day
        minCalendar[Calendar.HOUR_OF_DAY] = 5
        minCalendar[Calendar.MINUTE] = 2
        minCalendar[Calendar.SECOND] = 1
        dailog.datePicker.minDate = minCalendar.timeInMillis
        val maxCalendar = Calendar.getInstance()
        maxCalendar[Calendar.YEAR] = max_year
        maxCalendar[Calendar.MONTH] = mnth
        maxCalendar[Calendar.DATE] = day
        maxCalendar[Calendar.HOUR_OF_DAY] = 5
        maxCalendar[Calendar.MINUTE] = 2
        maxCalendar[Calendar.SECOND] = 1
        dailog.datePicker.maxDate = maxCalendar.timeInMillis
        dailog.show()
    }


    private fun setValuesToEthnicity(optionsArray: List<Option>) {

        try {

            // Makes the row visible, then sets the picker up to run from 1 to the option count,
            // with no wraparound past either end. Wheel value n shows label n-1 from the list
            // built from optionsArray. Any exception while setting up the picker is caught and
            // logged, and the row stays visible.
            llyEnthnicity.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            // Specify the minimum value
            npEthnicityPicker.minValue = 1

            // Specify the maximum value/number of NumberPicker
            npEthnicityPicker.maxValue = valuesList.size

            // Stop the selector wheel from wrapping at the min/max value.
            npEthnicityPicker.wrapSelectorWheel = false

            // Set a value change listener for NumberPicker
            npEthnicityPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    // The listener fires only when the user moves the wheel. Opening the picker
                    // and leaving it on its first entry does not set ethnnicity or the label. The
                    // key, not the label, goes into the field that save sends.
                    tvEthnnicity.text = valuesList[newVal - 1]
                    tvEthnnicity.tag = keysList[newVal - 1]
                    ethnnicity = keysList[newVal - 1]
                } else {
                    tvEthnnicity.text = ""
                    ethnnicity = null
                }


            }

            // Show the option labels in the picker
            npEthnicityPicker.displayedValues = valuesList.toTypedArray()
            setDividerColor(npEthnicityPicker)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setValuesToSO(optionsArray: List<Option>) {

        try {


            // Same setup as the ethnicity picker, writing to sexualOrientation and its label.
            llySexualOrientation.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            // Specify the minimum value
            npSexualOrientation.minValue = 1

            // Specify the maximum value/number of NumberPicker
            npSexualOrientation.maxValue = valuesList.size

            // Stop the selector wheel from wrapping at the min/max value.
            npSexualOrientation.wrapSelectorWheel = false

            // Set a value change listener for NumberPicker
            npSexualOrientation.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    // Value n maps to option n-1 in both lists, because getkeysFromArray and
                    // getValuesFromArray keep the same order.
                    tvSexualOrientation.text = valuesList[newVal - 1]
                    tvSexualOrientation.tag = keysList[newVal - 1]
                    sexualOrientation = keysList[newVal - 1]
                } else {
                    tvSexualOrientation.text = ""
                    sexualOrientation = null
                }

            }

            // Show the option labels in the picker
            npSexualOrientation.displayedValues = valuesList.toTypedArray()
            setDividerColor(npSexualOrientation)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setValuesToRace(optionsArray: List<Option>) {

        try {

            // Same setup as the ethnicity picker, writing to race and tvRace.
            llyRace.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            // Specify the minimum value
            npRacePicker.minValue = 1

            // Specify the maximum value/number of NumberPicker
            npRacePicker.maxValue = valuesList.size

            // Stop the selector wheel from wrapping at the min/max value.
            npRacePicker.wrapSelectorWheel = false

            // Set a value change listener for NumberPicker
            npRacePicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvRace.text = valuesList[newVal - 1]
                    tvRace.tag = keysList[newVal - 1]
                    race = keysList[newVal - 1]
                } else {
                    tvRace.text = ""
                    race = null
                }

            }

            // Show the option labels in the picker
            npRacePicker.displayedValues = valuesList.toTypedArray()
            setDividerColor(npRacePicker)


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun setValuesToGenderPreference(optionsArray: List<Option>) {

        try {

            // Same setup as the ethnicity picker, writing to gender_preference and
            // tvGenderPreference. displayHintLogic can call it again, and each call replaces the
            // range, labels and listener.
            llyGenderPreference.visibility = View.VISIBLE
            val keysList = getkeysFromArray(optionsArray)
            val valuesList = getValuesFromArray(optionsArray)

            // Specify the minimum value
            npGenderPicker.minValue = 1

            // Specify the maximum value/number of NumberPicker
            npGenderPicker.maxValue = valuesList.size

            // Stop the selector wheel from wrapping at the min/max value.
            npGenderPicker.wrapSelectorWheel = false

            // Set a value change listener for NumberPicker
            npGenderPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > 0) {
                    tvGenderPreference.text = valuesList[newVal - 1]
                    tvGenderPreference.tag = keysList[newVal - 1]
                    gender_preference = keysList[newVal - 1]
                } else {
                    tvGenderPreference.text = ""
                    gender_preference = null
                }

            }

            // Show the option labels in the picker
            npGenderPicker.displayedValues = valuesList.toTypedArray()
            setDividerColor(npGenderPicker)


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    private fun getkeysFromArray(optionsArray: List<Option>): ArrayList<String> {

        // Keeps the options' order, so index i here and in getValuesFromArray refer to the same
        // option. An empty input gives an empty list.
        val keysArray = ArrayList<String>()
        for (optionsData: Option in optionsArray) {

            keysArray.add(optionsData.key)
        }
        return keysArray
    }

    private fun getValuesFromArray(optionsArray: List<Option>): ArrayList<String> {

        val valuesArray = ArrayList<String>()
        for (optionsData: Option in optionsArray) {

            valuesArray.add(optionsData.value)
        }
        return valuesArray
    }


    private fun codeToValue(optionsArray: List<Option>, codeValue: String): String {

        // Returns the label of the last option whose key matches, because the loop never stops
        // early. When no key matches, the code itself is returned.
        var getValuesStr = codeValue
        for (optionsData: Option in optionsArray) {
            if (optionsData.key == codeValue)
                getValuesStr = optionsData.value
        }
        return getValuesStr
    }


    /***
     * Method to change the divider color of the number picker
     * @param picker
     * **/
    private fun setDividerColor(picker: NumberPicker) {
        // Uses reflection to replace NumberPicker's private mSelectionDivider field with a solid
        // drawable in bottom_bar_text_color. If the platform class has no such field, the loop
        // ends without changing anything. Access errors are caught and logged. Declared field
        // names are unique, so the break only ends the search early.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (field: Field in pickerFields) {

            if (field.name.equals("mSelectionDivider")) {

                try {
                    val drawable = ColorDrawable(
                        Utility.getColorFromResource(
                            this,
                            R.color.bottom_bar_text_color
                        )!!
                    )
                    // isAccessible has to be set before set, or writing a private field throws
                    // IllegalAccessException.
                    field.isAccessible = true
                    field.set(picker, drawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }

    }

    override fun onBackPressed() {
        // The default back handling runs first. In the INCODE case, MainActivity is then started
        // with FROM set to TALROVIO.
        super.onBackPressed()
        if (from == Constants.INCODE) {
            val intent = Intent(this@PersonalInformationActivity, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.TALROVIO)
            startActivity(intent)
        }

    }

    @SuppressLint("SetTextI18n")
    fun displaySuccessDailog(message: String) {


        try {
            val dailog = Dialog(this)
            dailog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dailog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dailog.setContentView(R.layout.dialog_alert)
            // Not cancelable, so OK is the only way out. After closing, OK opens MainActivity in
            // the INCODE case and otherwise goes back through the dispatcher, the same way the
            // back arrow does.
            dailog.setCancelable(false)
            val tv_message = dailog.findViewById(R.id.tv_message) as TextView
            tv_message.text = message
            val tv_ok = dailog.findViewById(R.id.tv_ok) as TextView
            tv_ok.setOnClickListener {
                dailog.dismiss()

                if (from == Constants.INCODE) {
                    val intent =
                        Intent(this@PersonalInformationActivity, MainActivity::class.java)
                    intent.putExtra(Constants.FROM, Constants.TALROVIO)
                    startActivity(intent)
                } else {
                    this@PersonalInformationActivity.onBackPressedDispatcher.onBackPressed()
                }



            }
            dailog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getMFAStatus() {

        // Shows the loader and hides it on both outcomes. The MFA link is shown only when optInMfa
        // equals the string "true"; any other value, null included, hides it. A non-200 reply also
        // hides it, logs a Firebase failed-authentication event and shows the generic
        // unknown-error dialog. A network failure keeps the visibility that setUI chose.
        showLoader()
        getNetWorkCall().retrieveMFAStatusFromCAS(getHeader_hashmap()).enqueue(object :
            Callback<RetrieveMFAStatus> {

            override fun onFailure(call: Call<RetrieveMFAStatus>, t: Throwable) {
                t.printStackTrace()
                hideLoader()

            }

            override fun onResponse(
                call: Call<RetrieveMFAStatus>,
                response: Response<RetrieveMFAStatus>
            ) {
                hideLoader()

                if (response.code() == 200) {

                    try {

                        // A null body or data throws here. The catch only logs it and leaves the
                        // visibility unchanged.
                        if (response.body()!!.data.optInMfa.equals("true")) {
                            tvMfaDesc.visibility = View.VISIBLE
                        } else {
                            tvMfaDesc.visibility = View.GONE
                        }

                        Utility.showLog(
                            "retrieveMFAStatusFromCAS",
                            response.body()!!.data.toString()
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                } else {
                    // Hides the link on any code other than 200, even if the saved preference had
                    // shown it.
                    tvMfaDesc.visibility = View.GONE

                    triggerFirebaseEvent(FirebaseEventNames.kFIREventFailedUserAuthenticated)
                    Utility.showLog("closeIncodeSession","Session Cleared failed")
                    displayDailog(
                        Utility.getStringFromResource(
                            getContext(),
                            R.string.unknown_error
                        )
                    )
                }
            }
        })
    }



}
