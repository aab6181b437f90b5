/*
 * Runs the one-time-code step of sign-in. It asks the server to send a code by SMS or email, lets
 * the user type the code and submit it, and on success stores the user's profile and summaries in
 * preferences before opening MainActivity. onCreate binds the views, loads the screen text from
 * cached or bundled CMS content, reads the channel from the intent to send the first code, and
 * then fills the description and resend hold time in setData. The field mfaChannel picks the texts
 * and both the send and verify endpoints, and it can switch once from the combined SMS/email mode
 * to email. A CountDownTimer keeps the resend link disabled for resendHoldTime seconds after each
 * send, and isResend carries a resend tap through to the next setData call.
 */
package com.talrovio.mfa

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.model.MFAGenerateSMSOtpRequest
import com.talrovio.model.MFAGenerateSMSOtpResponse
import com.talrovio.model.MFAVerifySMSOtpRequest
import com.talrovio.model.MFAVerifySMSOtpResponse
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the four tappable views registered in setOnlickListeners, and
 * onClick dispatches on view id.
 */
class MFAVerificationRequiredActivity : BaseActivity(), View.OnClickListener {

    private lateinit var tvBack: TextView
    private lateinit var etVerificationCode: EditText
    private lateinit var btnSignIn: Button
    private lateinit var tvIdVerificationTitle: TextView
    private lateinit var tvOtpDesc: TextView
    private lateinit var tvCodeIncorrectTitle: TextView
    private lateinit var tvCodeIncorrectDesc: TextView
    private lateinit var llyCodeIncorrect: LinearLayout
    private lateinit var tvIDontHaveCode: TextView
    private lateinit var tvResendCode: TextView
    private lateinit var llymain: LinearLayout
    /**
     * Read from the PHONE_NUMBER extra for any non-email channel; setData shows only its last four
     * characters.
     */
    var phoneNumber: String? = null
    /**
     * Filled from the EMAIL extra by getIntentData, and again by setData's email branch; only the
     * masked form is displayed.
     */
    var email: String? = null
    private lateinit var tvError: TextView
    private lateinit var tvMobileEmaildesc : TextView
     /**
      * Set by the first tap on tvIDontHaveCode in SMS_EMAIL mode; once it is true, that link
      * leaves for AuthenticationCodeRequiredActivity instead of switching channels again.
      */
     var idontHaveCodeTapped = false
    private lateinit var tvVerificationLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.verification_code_required)
        // Order matters: setUI must bind the views and the default texts before setContentFromCMS
        // overwrites them, and getIntentData must set mfaChannel and the contact value before
        // setData reads them.
        setUI()
        setContentFromCMS()
        // The first countdown started here still uses the default 30-second hold, because setData
        // reads MFA_HOLD_TIME from preferences only afterwards.
        getIntentData()
        setOnlickListeners()
        setData()
    }

    private fun getIntentData() {
        try {
            // A missing MFA_CHANNEL extra throws on !!. The catch then leaves mfaChannel at its
            // default, and no code is requested.
            mfaChannel = intent.getStringExtra(Constants.MFA_CHANNEL)!!
            // The EMAIL channel sends the first code by email; SMS_EMAIL and every other value
            // send it by SMS, so the combined mode starts on SMS.
            if (mfaChannel == Constants.EMAIL) {
                email = intent.getStringExtra(Constants.EMAIL)
                // A null extra skips both the timer and the request, so no code is sent until the
                // user taps resend.
                email?.let {
                    display30SecLogic()
                    getEmailOTPApiCall()
                }
            } else if (mfaChannel == Constants.SMS_EMAIL) {
                phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER)
                phoneNumber?.let {
                    display30SecLogic()
                    getSMSOTPApiCall()
                }
            } else {
                phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER)
                phoneNumber?.let {
                    display30SecLogic()
                    getSMSOTPApiCall()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUI() {
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvOtpDesc = findViewById(R.id.tvOtpDesc)
        tvCodeIncorrectTitle = findViewById(R.id.tvCodeIncorrectTitle)
        tvCodeIncorrectDesc = findViewById(R.id.tvCodeIncorrectDesc)
        tvIDontHaveCode = findViewById(R.id.tvIDontHaveCode)
        tvResendCode = findViewById(R.id.tvResendCode)
        llyCodeIncorrect = findViewById(R.id.llyCodeIncorrect)
        tvMobileEmaildesc = findViewById(R.id.tvMobileEmaildesc)
        btnSignIn = findViewById(R.id.btnSignIn)
        etVerificationCode = findViewById(R.id.etVerificationCode)
        tvBack = findViewById(R.id.tvBack)
        tvError = findViewById(R.id.tvError)
        llymain = findViewById(R.id.llymain)
        tvVerificationLabel = findViewById(R.id.tvVerificationLabel)
        // Default descriptions from string resources. setApiContent replaces them when CMS content
        // is found, and setData copies one of them into tvMobileEmaildesc.
        mobileDesc= Utility.getStringFromResource(context,com.talrovio.R.string.verification_code_desc_mobile)
        emailDesc= Utility.getStringFromResource(context,com.talrovio.R.string.verification_code_desc_email)
        emailMobDesc= Utility.getStringFromResource(context,com.talrovio.R.string.verification_code_desc)
    }

    private fun setOnlickListeners() {
        tvResendCode.setOnClickListener(this)
        btnSignIn.setOnClickListener(this)
        tvIDontHaveCode.setOnClickListener(this)
        tvBack.setOnClickListener(this)
    }

    private fun setData() {
        try {
            Utility.showLog("isResend", "" + isResend)
            tvOtpDesc.visibility = View.VISIBLE
            llyCodeIncorrect.visibility = View.GONE
            // Picks the wording by channel: SMS and SMS_EMAIL show the masked phone, and every
            // other value, EMAIL included, takes the email branch.
            if (mfaChannel==Constants.SMS){

                // Keeps only the last four characters behind a fixed prefix, so a number ending
                // 1234 shows as xxx.xxx.1234, and a value shorter than four characters is shown
                // whole. A null phoneNumber throws here, and the catch sets the hold time to 30
                // without attaching the text watcher.
                val mobileNumber = "xxx.xxx." + phoneNumber!!.takeLast(4)
                var text = "A code was sent to your mobile phone $mobileNumber"
                // isResend is cleared here, so the "Another code" wording shows once per resend
                // tap; nonErrorField drops any red styling left from the rejected attempt.
                if (isResend){
                    text = "Another code was sent to your mobile phone $mobileNumber"
                    nonErrorField()
                    isResend = false
                }
                tvOtpDesc.text = text
                tvMobileEmaildesc.text = mobileDesc

            }else if (mfaChannel == Constants.SMS_EMAIL) {
                tvMobileEmaildesc.text = emailMobDesc
                val mobileNumber = "xxx.xxx." + phoneNumber!!.takeLast(4)
                var text = "A code was sent to your mobile phone $mobileNumber"
                if (isResend){
                    text = "Another code was sent to your mobile phone $mobileNumber"
                    nonErrorField()
                    isResend = false
                }
                tvOtpDesc.text = text

                // In combined mode the link first offers email; onClick swaps this label after the
                // first tap.
                tvIDontHaveCode.text = HtmlCompat.fromHtml("<u>Get code via email</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                tvIDontHaveCode.contentDescription = emailMobDesc

            }else{
                // This branch needs the EMAIL extra, including after a switch from SMS_EMAIL;
                // without it, !! throws and the catch below runs.
                email = intent.getStringExtra(Constants.EMAIL)!!
                var maskedEmail = maskEmail(email!!)
                var text = "A code was sent to your email address $maskedEmail"
                if (isResend){
                    text = "Another code was sent to your email address $maskedEmail"
                    nonErrorField()
                    isResend = false
                }
                tvOtpDesc.text = text
                tvMobileEmaildesc.text = emailDesc
            }
            // Sign-in is enabled only for exactly six ASCII digits. For example, "123456" enables
            // it and clears the error styling, while "12345", "1234567" or "12345a" disable it,
            // and so does clearing the field.
            etVerificationCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        etVerificationCode.requestFocus()
                        val enteredText = s.toString()
                        if (enteredText.length == 6 && enteredText.matches("\\d{6}".toRegex())) {
                            // If the entered text is exactly 6 digits, enable the button
                            etVerificationCode.error = null
                            nonErrorField()
                            enableButton()
                        } else {
                            // If the entered text is not exactly 6 digits, disable the button
                            if (enteredText.isNotEmpty())
                                disableButton()
                        }
                    } else {
                        disableButton()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
            // MFA_HOLD_TIME holds the resend wait in seconds as text. An empty value means 30, and
            // a null or non-numeric value throws, so the catch also falls back to 30. A stored
            // "45" gives a 45-second countdown on the next display30SecLogic call.
            val holdTime = SharedPrefutil.getPreferences(context, Constants.MFA_HOLD_TIME)!!
            resendHoldTime = if (holdTime.isNotEmpty()) {
                holdTime.toInt()
            } else {
                30
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resendHoldTime = 30
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvResendCode -> {
                // Each server action checks connectivity first. When offline, the description and
                // the incorrect-code panel hide and the timed error shows, with no request sent.
                if (!Utility.isNetworkAvailable(context)) {
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                    displayApiError()
                    return
                }
                // Restarting the timer first keeps the link disabled while the new code is
                // pending. isResend must be set before the call so the success handler's setData
                // shows the resend wording.
                display30SecLogic()
                isResend = true
                Utility.hideKeyBoard(this@MFAVerificationRequiredActivity)
                etVerificationCode.text.clear()
                tvOtpDesc.visibility = View.VISIBLE
                llyCodeIncorrect.visibility = View.GONE
                // Only the EMAIL channel resends by email; SMS and SMS_EMAIL resend by SMS.
                if (mfaChannel==Constants.EMAIL)
                    getEmailOTPApiCall()
                else
                    getSMSOTPApiCall()
            }

            R.id.btnSignIn -> {
                if (!Utility.isNetworkAvailable(context)) {
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                    displayApiError()
                    return
                }
                // An empty field shows a dialog. Otherwise the channel picks the verify endpoint,
                // so SMS_EMAIL verifies through SMS until the user switches to email.
                if (etVerificationCode.text.isNotEmpty()) {
                    Utility.hideKeyBoard(this@MFAVerificationRequiredActivity)
                    if (mfaChannel == Constants.EMAIL)
                        verifyMFAEmailOTP(etVerificationCode.text.toString())
                    else
                        verifyMFASMSOTP(etVerificationCode.text.toString())
                } else {
                    displayDailog("Enter verification code")
                    etVerificationCode.requestFocus()
                }
            }

            R.id.tvIDontHaveCode -> {
                // The first tap in SMS_EMAIL mode moves the screen to email: mfaChannel becomes
                // EMAIL, so later resend and sign-in taps use the email endpoints, and the link
                // gets its fallback label.
                if (mfaChannel==Constants.SMS_EMAIL && !idontHaveCodeTapped){
                    if (!Utility.isNetworkAvailable(context)) {
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        displayApiError()
                        return
                    }
                    idontHaveCodeTapped = true
                    tvIDontHaveCode.text = HtmlCompat.fromHtml("<u>I do not have a code</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    tvIDontHaveCode.contentDescription = Utility.getStringFromResource(context,com.talrovio.R.string.i_dont_have_code_link)
                    mfaChannel = Constants.EMAIL
                    nonErrorField()
                    etVerificationCode.text.clear()
                    getEmailOTPApiCall()
                    display30SecLogic()
                    return
                }
                // Any later tap, or any tap in a single-channel mode, opens
                // AuthenticationCodeRequiredActivity and closes this screen.
                startActivity(Intent(this@MFAVerificationRequiredActivity,AuthenticationCodeRequiredActivity::class.java))
                finish()
            }

            R.id.tvBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }

    }
    private fun getEmailOTPApiCall() {
        this!!.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        // Uses the same request object as the SMS send; only the endpoint differs.
        val generateOTPRequest = MFAGenerateSMSOtpRequest(Constants.MOBILE_MFA, Constants.MOBILE)
        Utility.showLog("getEmailOTPApiCall Request", "" + generateOTPRequest)
        val apiService = getNetWorkCall()
        val call: Call<MFAGenerateSMSOtpResponse> = apiService.generateEmailOTP(headers, generateOTPRequest)
        call.enqueue(object : Callback<MFAGenerateSMSOtpResponse> {
            override fun onResponse(call: Call<MFAGenerateSMSOtpResponse>, response: Response<MFAGenerateSMSOtpResponse>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                Utility.showLog("response code", "" + response.code())
                Utility.showLog("generateSMSOTP URL", "" + response.raw().request.url)
                // A 200 reruns setData to refresh the email wording. A 429 replaces this screen
                // with MFATooManyAttemptsActivity, and any other code or a transport failure shows
                // the timed error. llymain is hidden in every outcome that keeps this screen open.
                when (response.code()) {
                    200 -> {
                        tvOtpDesc.visibility = View.VISIBLE
                        llymain.visibility = View.GONE
                        val generateOTPResponse = response.body()!!
                        Utility.showLog("code", generateOTPResponse.data.statuscode)
                        setData()
                    }
                    429 -> {
                        val intent = Intent(this@MFAVerificationRequiredActivity, MFATooManyAttemptsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else -> {
                        this@MFAVerificationRequiredActivity!!.displayApiError()
                        llymain.visibility = View.GONE
                        Utility.showLog("code", "Code not received")
                    }
                }
            }

            override fun onFailure(call: Call<MFAGenerateSMSOtpResponse>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                llymain.visibility = View.GONE
                this@MFAVerificationRequiredActivity!!.displayApiError()
            }
        })
    }
    private fun getSMSOTPApiCall() {
        this!!.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        val generateOTPRequest = MFAGenerateSMSOtpRequest(Constants.MOBILE_MFA, Constants.MOBILE)
        Utility.showLog("OTP Request", "" + generateOTPRequest)
        val apiService = getNetWorkCall()
        val call: Call<MFAGenerateSMSOtpResponse> = apiService.generateSMSOTP(headers, generateOTPRequest)
        call.enqueue(object : Callback<MFAGenerateSMSOtpResponse> {
            override fun onResponse(call: Call<MFAGenerateSMSOtpResponse>, response: Response<MFAGenerateSMSOtpResponse>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                Utility.showLog("response code", "" + response.code())
                Utility.showLog("generateSMSOTP URL", "" + response.raw().request.url)
                when (response.code()) {
                    200 -> {
                        tvOtpDesc.visibility = View.VISIBLE
                        llymain.visibility = View.GONE
                        val generateOTPResponse = response.body()!!
                        Utility.showLog("code", generateOTPResponse.data.statuscode)
                        // Unlike the email send, setData reruns only after a resend, because
                        // onCreate has already run it for the first SMS code.
                        if (isResend) {
                            setData()
                        }
                    }
                    429 -> {
                        val intent = Intent(this@MFAVerificationRequiredActivity, MFATooManyAttemptsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else -> {
                        // Errors also hide the description and the incorrect-code panel, so only
                        // the timed error is visible.
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        this@MFAVerificationRequiredActivity!!.displayApiError()
                        llymain.visibility = View.GONE
                        Utility.showLog("code", "Code not received")
                    }
                }
            }

            override fun onFailure(call: Call<MFAGenerateSMSOtpResponse>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                llymain.visibility = View.GONE
                tvOtpDesc.visibility = View.GONE
                llyCodeIncorrect.visibility = View.GONE
                this@MFAVerificationRequiredActivity!!.displayApiError()
            }
        })
    }

    /**
     * MFA Verify EMAIL_ID OTP api
     */
    private fun verifyMFAEmailOTP(otp: String) {
        this@MFAVerificationRequiredActivity!!.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        // Carries the typed code; the same request type also serves the SMS verify.
        val verifySmsOtpRequest = MFAVerifySMSOtpRequest(otp, Constants.MOBILE, Constants.MOBILE_MFA)
        val apiService = getNetWorkCall()
        val call: Call<MFAVerifySMSOtpResponse> = apiService.verifyEmailOTP(headers, verifySmsOtpRequest)
        call.enqueue(object : Callback<MFAVerifySMSOtpResponse> {
            override fun onResponse(call: Call<MFAVerifySMSOtpResponse>, response: Response<MFAVerifySMSOtpResponse>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                Utility.showLog("response code", "" + response.code())
                Utility.showLog("generateSMSOTP URL", "" + response.raw().request.url)
                // A 200 moves on to loading the profile. A 400 or 410 marks the code wrong and
                // disables sign-in until the watcher sees six digits again. A 429 leaves for
                // MFATooManyAttemptsActivity, and anything else shows the timed error.
                when (response.code()) {
                    200 -> {
                        getuserDemographics()
                    }
                    400,410 -> {
                        //Code Incorrect
                        errorFields()
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.VISIBLE
                        disableButton()
                    }
                    429 -> {
                        val intent = Intent(this@MFAVerificationRequiredActivity, MFATooManyAttemptsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    else -> {
                        Utility.showLog("code", "Code not verified")
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        this@MFAVerificationRequiredActivity!!.displayApiError()
                    }
                }
            }

            override fun onFailure(call: Call<MFAVerifySMSOtpResponse>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                this@MFAVerificationRequiredActivity!!.displayApiError()
                tvOtpDesc.visibility = View.GONE
                llyCodeIncorrect.visibility = View.GONE
            }
        })
    }

    /**
     * MFA Verify SMS OTP api
     */
    private fun verifyMFASMSOTP(otp: String) {
        this@MFAVerificationRequiredActivity!!.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        val verifySmsOtpRequest = MFAVerifySMSOtpRequest(otp, Constants.MOBILE, Constants.MOBILE_MFA)
        val apiService = getNetWorkCall()
        val call: Call<MFAVerifySMSOtpResponse> = apiService.verifySMSOTP(headers, verifySmsOtpRequest)
        call.enqueue(object : Callback<MFAVerifySMSOtpResponse> {
            override fun onResponse(call: Call<MFAVerifySMSOtpResponse>, response: Response<MFAVerifySMSOtpResponse>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                Utility.showLog("response code", "" + response.code())
                Utility.showLog("generateSMSOTP URL", "" + response.raw().request.url)
                // Handles outcomes the same way as verifyMFAEmailOTP, with only the endpoint
                // changed.
                when (response.code()) {
                    200 -> {
                        getuserDemographics()
                    }
                    429 -> {
                        val intent = Intent(this@MFAVerificationRequiredActivity, MFATooManyAttemptsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                    400,410 -> {
                        //Code Incorrect
                        errorFields()
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.VISIBLE
                        disableButton()
                    }
                    else -> {
                        Utility.showLog("code", "Code not verified")
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        this@MFAVerificationRequiredActivity!!.displayApiError()
                    }
                }
            }

            override fun onFailure(call: Call<MFAVerifySMSOtpResponse>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                this@MFAVerificationRequiredActivity!!.displayApiError()
                tvOtpDesc.visibility = View.GONE
                llyCodeIncorrect.visibility = View.GONE
            }
        })
    }

    /**
     * The text watcher and the 400/410 handlers switch between this state and disableButton, which
     * is the only way the sign-in enabled state changes here.
     */
    private fun enableButton() {
        btnSignIn.isEnabled = true
        btnSignIn.setBackgroundResource(R.drawable.shape_rect_green)
        btnSignIn.setTextColor(Utility.getColorFromResource(applicationContext, R.color.white))
    }

    private fun disableButton() {
        btnSignIn.isEnabled = false
        btnSignIn.setBackgroundResource(R.drawable.shape_rect_light_grey)
        btnSignIn.setTextColor(Utility.getColorFromResource(applicationContext, R.color.color_gss_in_progress))
    }

    /**
     * A red label and border mark a rejected code. nonErrorField restores the green label and
     * black border on a valid entry, a resend or a channel switch.
     */
    private fun errorFields() {
        tvVerificationLabel.setTextColor(Utility.getColorFromResource(context,R.color.red))
        etVerificationCode.setBackground(Utility.getDrawableFromResource(context,R.drawable.shape_red_border))
    }
    private fun nonErrorField() {
        tvVerificationLabel.setTextColor(Utility.getColorFromResource(context,R.color.green))
        etVerificationCode.setBackground(Utility.getDrawableFromResource(context,R.drawable.shape_black_border))
    }

    /**
     * Keeps the first two characters before the '@', stars the rest and keeps the domain, so a
     * local part "abcdef" becomes "ab****". A local part of two characters or fewer gets no stars,
     * and a string with no '@' or with more than one is returned unchanged.
     */
    fun maskEmail(email: String): String {
        val parts = email.split("@")
        if (parts.size != 2) return email // Return original if not a valid email
        val user = parts[0]
        val domain = parts[1]
        val maskLength = user.length - 2
        val masked = if (maskLength > 0) "*".repeat(maskLength) else ""
        return user.take(2) + masked + "@" + domain
    }
    /**
     * Shows tvError and posts a hide on the main looper 5000 ms later; each call posts its own
     * hide.
     */
    private fun displayApiError() {
        tvError.setVisibility(View.VISIBLE)
        Handler(Looper.getMainLooper()).postDelayed({
            tvError.setVisibility(View.GONE)
        }, 5000)
    }
    private fun display30SecLogic() {
        // The flag guards the cancel because timer is lateinit and unassigned before the first
        // start. Any running countdown is replaced, so each send restarts the full wait.
        if (isTimerRunning) {
            timer!!.cancel()
        }
        // The total length is resendHoldTime seconds in milliseconds, ticking every second. With
        // 30, the link stays disabled for 30000 ms, then onFinish enables it and turns it green.
        timer = object : CountDownTimer((resendHoldTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvResendCode.isEnabled = false
                tvResendCode.setTextColor(Utility.getColorFromResource(context, R.color.text_hint_color))
            }
            override fun onFinish() {
                isTimerRunning = false
                tvResendCode.isEnabled = true
                tvResendCode.setTextColor(Utility.getColorFromResource(context, R.color.green))
            }
        }
        timer?.start()
        isTimerRunning = true
    }

    /**
     * Assigned only by display30SecLogic; isTimerRunning tells callers when it may be cancelled.
     */
    lateinit var timer: CountDownTimer

    /**
     * True from a start until onFinish or onDestroy.
     */
    var isTimerRunning = false
    /**
     * Set by a resend tap and cleared by the next setData.
     */
    var isResend = false

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (isTimerRunning) {
            timer.cancel()
            isTimerRunning = false
        }
        super.onDestroy()
    }

    private fun getuserDemographics() {
        this.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        getNetWorkCall().getUserDemoGraphics(headers)?.
        enqueue(object : Callback<UserDemoGraphicsResponse?> {
            override fun onResponse(call: Call<UserDemoGraphicsResponse?>, response: Response<UserDemoGraphicsResponse?>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                Utility.showLog("getuserDemographics", "" + response.code())
                // Only a 200 stores the profile and continues to getUserSummeries; any other code
                // or a failure goes straight to MainActivity without storing it.
                if (response.code() == 200) {
                    val userDemoGraphicsResponse = response.body()!!
                    // Builds the display name from trimmed parts. A first name "A" and last name
                    // "B" give "A B", a blank first name with last name "B" gives " B" with a
                    // leading space, and two blanks give an empty string.
                    var username = ""
                    if (userDemoGraphicsResponse.data.firstName != null && userDemoGraphicsResponse.data.firstName.trim() != "") {
                        username = userDemoGraphicsResponse.data.firstName.trim()
                    }
                    if (userDemoGraphicsResponse.data.lastName != null && userDemoGraphicsResponse.data.lastName.trim() != "") {
                        username = username + " " + userDemoGraphicsResponse.data.lastName.trim()
                    }
                    val gson = Gson()
                    // The whole response body is stored as JSON under USER_DEMOGRAPHICS, next to
                    // the single fields saved below.
                    val json: String = gson.toJson(response.body())
                    SharedPrefutil.savePreferences(applicationContext, Constants.USER_DEMOGRAPHICS, json)
                    SharedPrefutil.savePreferences(applicationContext, Constants.FULL_NAME,username)
                    // A null email, prsId or firstName is stored as an empty string.
                    SharedPrefutil.savePreferences(applicationContext, Constants.USER_EMAIL, userDemoGraphicsResponse.data.email?.trim() ?: "")
                    SharedPrefutil.savePreferences(applicationContext, Constants.PRS_ID, userDemoGraphicsResponse.data.prsId?.trim() ?: "")
                    SharedPrefutil.savePreferences(applicationContext, Constants.First_name, userDemoGraphicsResponse.data.firstName?.trim() ?: "")
                    getUserSummeries()
                } else {
                    // On this exit, as on the others that open MainActivity,
                    // ConfigUrls.IsMobileVersionTriggered is cleared and the FACE_ID extra,
                    // defaulting to false, is copied into the review preferences.
                    ConfigUrls.IsMobileVersionTriggered = false
                    val isFaceIdPermissionNotNow: Boolean = intent.getBooleanExtra(Constants.FACE_ID, false)
                    ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isFaceIdPermissionNotNow)
                    val i = Intent(this@MFAVerificationRequiredActivity, MainActivity::class.java)
                    startActivity(i)
                    finish()
                }
            }

            override fun onFailure(call: Call<UserDemoGraphicsResponse?>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                ConfigUrls.IsMobileVersionTriggered = false
                val isFaceIdPermissionNotNow: Boolean = intent.getBooleanExtra(Constants.FACE_ID, false)
                ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isFaceIdPermissionNotNow)
                val i = Intent(applicationContext, MainActivity::class.java)
                startActivity(i)
                finish()
                Utility.showLog("onFailure demo", "" + "onFailure called")
            }
        })
    }

    private fun getUserSummeries() {
        this.showLoader()
        val headers: HashMap<String, String> = Utility.getHeaders(applicationContext)
        getNetWorkCall().getUserSummaries(headers)?.enqueue(object : Callback<GetUserSummeriesResponse?> {
            override fun onResponse(call: Call<GetUserSummeriesResponse?>, response: Response<GetUserSummeriesResponse?>) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                // Every branch closes this screen into MainActivity. If the body or the USER_NAME
                // extra is null, the catch opens MainActivity without clearing the version flag or
                // copying FACE_ID.
                try {
                    if (response.code() == 200) {
                        val userSummeriesResponse = response.body()!!
                        val gson = Gson()
                        val json: String = gson.toJson(userSummeriesResponse)
                        SharedPrefutil.savePreferences(applicationContext, Constants.USER_SUMMERIES, json)
                        // USER_NAME comes from the launching intent, not from the demographics
                        // response.
                        val username: String = intent.getStringExtra(Constants.USER_NAME)!!
                        ReviewSharedPrefutil.savePreferences(applicationContext, Constants.USER_NAME, username)
                        ConfigUrls.IsMobileVersionTriggered = false
                        val isFaceIdPermissionNotNow: Boolean = intent.getBooleanExtra(Constants.FACE_ID, false)
                        ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isFaceIdPermissionNotNow)
                        val i = Intent(this@MFAVerificationRequiredActivity, MainActivity::class.java)
                        startActivity(i)
                        finish()
                    } else {
                        ConfigUrls.IsMobileVersionTriggered = false
                        val isFaceIdPermissionNotNow: Boolean = intent.getBooleanExtra(Constants.FACE_ID, false)
                        ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isFaceIdPermissionNotNow)
                        val i = Intent(this@MFAVerificationRequiredActivity, MainActivity::class.java)
                        startActivity(i)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val i = Intent(this@MFAVerificationRequiredActivity, MainActivity::class.java)
                    startActivity(i)
                    finish()
                }
            }

            override fun onFailure(call: Call<GetUserSummeriesResponse?>, t: Throwable) {
                this@MFAVerificationRequiredActivity!!.hideLoader()
                ConfigUrls.IsMobileVersionTriggered = false
                val isFaceIdPermissionNotNow: Boolean = intent.getBooleanExtra(Constants.FACE_ID, false)
                ReviewSharedPrefutil.setBooleanPreference(applicationContext, Constants.FACE_ID, isFaceIdPermissionNotNow)
                val i = Intent(applicationContext, MainActivity::class.java)
                startActivity(i)
                finish()
            }
        })
    }

    /**
     * Seconds the resend link stays disabled; it stays 30 until setData reads MFA_HOLD_TIME.
     */
    var resendHoldTime = 30
    /**
     * Selects the texts and the send and verify endpoints. It is overwritten from the MFA_CHANNEL
     * extra, and the first "Get code via email" tap switches it to EMAIL.
     */
    var mfaChannel : String  = "email"
    ///////////////////////////contents//////////////////////
    var mobileDesc =""
    /**
     * setData copies one of the three descriptions into tvMobileEmaildesc by channel: the mobile
     * one for SMS, the combined one for SMS_EMAIL, and the email one otherwise.
     */
    var emailDesc =""
    var emailMobDesc =""
    private fun setContentFromCMS(){
        try {
            // If nothing is cached, Gson returns null for the model and the bundled
            // android_cms.json is tried.
            val cmsData = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
            val contentViewModel =
                Gson().fromJson(cmsData, ContentResponse::class.java)
            // Cached content is used only if it has screens and a non-empty body for "MFA Sms
            // Email Content"; otherwise the bundled android_cms.json is parsed instead.
            if (contentViewModel?.data!=null && !contentViewModel.data!!.screen.isEmpty()){
                val apiData = Utility.getContentBody(
                    "MFA Sms Email Content",
                    "MFA Sms Email Content", contentViewModel
                )
                Utility.showLog("getContentBody", "" + apiData)
                if(apiData!=null && apiData.isNotEmpty())
                    setApiContent(contentViewModel)
                else {
                    var apidata = readFileDataText("android_cms.json")
                    val contentModel : ContentResponse =
                        Gson().fromJson(apidata, ContentResponse::class.java)
                    setApiContent(contentModel)
                }
            }else {
                var apidata = readFileDataText("android_cms.json")
                val contentModel : ContentResponse =
                    Gson().fromJson(apidata, ContentResponse::class.java)
                setApiContent(contentModel)
            }
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    fun setApiContent(contentModel : ContentResponse){
        try {
            if (contentModel!!.data!=null && !contentModel!!.data!!.screen.isEmpty()) {
                var apiData = Utility.getContentBody(
                    "MFA Sms Email Content",
                    "MFA Sms Email Content", contentModel!!
                )
                // No body for this screen (the bundled android_cms.json may lack it): setUI's texts stay.
                if (apiData.isEmpty()) return
                // The description text becomes the screen title.
                var description = Utility.getDescription(
                    "MFA Sms Email Content",
                    "MFA Sms Email Content", contentModel!!
                )
                tvIdVerificationTitle.text = description
                // Body entries map by position: 0 is mobile, 1 is email and 2 is combined SMS and
                // email. With fewer than three entries, the index throws, and the catch keeps
                // whatever was already assigned, including the title.
                mobileDesc = apiData[0]
                emailDesc = apiData[1]
                emailMobDesc = apiData[2]
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
