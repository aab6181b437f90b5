/*
 * Runs the sign-in step where the user types a six-digit code sent by email or SMS, with the
 * channel taken from the launching intent. onCreate binds views and default texts, applies CMS
 * wording, reads the channel, requests the first code, starts the resend countdown, and then fills
 * the masked description and the input watcher. A correct code triggers a demographics fetch and
 * then a summaries fetch; both are stored in shared preferences before MainActivity opens. A 429
 * from any code call opens MFATooManyAttemptsActivity instead. Click handlers, network callbacks
 * and setData all read and change mfaChannel, isResend and the timer fields.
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
 * The activity is its own click listener, so all four views registered in setOnlickListeners are
 * dispatched through the same when-block in onClick.
 */
class MFAVerificationPaswordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var tvVerificationLabel: TextView
    private lateinit var btnSignIn: Button
    private lateinit var tvIDontHaveCode: TextView

    private lateinit var tvResendCode: TextView
    private lateinit var llyCodeIncorrect: LinearLayout
    private lateinit var etVerificationCode: EditText
    private lateinit var tvOtpDesc: TextView
    private lateinit var tvCodeIncorrectTitle: TextView
    private lateinit var tvCodeIncorrectDesc: TextView
    private lateinit var tvError: TextView

    private lateinit var tvBack: TextView
    private lateinit var tvIdVerificationTitle: TextView
    private lateinit var tvMobileEmaildesc: TextView
    /**
     * Stays at this default when the intent has no channel extra. In the SMS_EMAIL flow it becomes
     * Constants.EMAIL after the first email-fallback tap, which moves resend and verify to the
     * email endpoints.
     */
    var mfaChannel: String = "email"
    var phoneNumber: String? = null
    /**
     * Resend lockout in seconds. setData replaces it with the MFA_HOLD_TIME preference, but
     * setData runs after getIntentData, so the first countdown started there uses this initial 30.
     */
    var resendHoldTime = 30
    /**
     * Only display30SecLogic assigns this. Every cancel is guarded by isTimerRunning, so the
     * lateinit timer is never read before it has been started.
     */
    lateinit var timer: CountDownTimer
    private lateinit var llymain: LinearLayout
    var email: String? = null
    /**
     * Set once the user has switched from SMS to email, so the next tap on the same link opens
     * AuthenticationCodeRequiredActivity instead.
     */
    var idontHaveCodeTapped: Boolean = false
    var mobileDesc = ""
    var emailDesc = ""
    /**
     * The resend click sets this. setData reads it to show the "Another code" wording and reset
     * error styling, then clears it.
     */
    var isResend: Boolean = false
    var isTimerRunning = false
    var emailMobDesc = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.verification_code_required)
        // Order matters. setUI must run first because every later step writes to its views.
        // setContentFromCMS then overwrites the resource strings setUI loaded. getIntentData must
        // precede setData, which branches on mfaChannel and reads phoneNumber.
        setUI()
        setContentFromCMS()
        getIntentData()
        setOnlickListeners()
        setData()
    }

    override fun onDestroy() {
        // Cancelling here stops pending onTick and onFinish callbacks from touching the views of a
        // destroyed activity.
        if (isTimerRunning) {
            timer.cancel()
            isTimerRunning = false
        }
        super.onDestroy()
    }

    private fun getIntentData() {
        try {
            // A missing channel extra throws here through !!. The catch only logs it, so
            // mfaChannel stays "email" and no code is requested.
            mfaChannel = intent.getStringExtra(Constants.MFA_CHANNEL)!!
            if (mfaChannel == Constants.EMAIL) {
                email = intent.getStringExtra(Constants.EMAIL)!!
                if (email != null) {
                    display30SecLogic()
                    getEmailOTPApiCall()
                }
            }  else if (mfaChannel == Constants.SMS_EMAIL) {
                // SMS_EMAIL and any unrecognised channel value take this same path: read the phone
                // number, start the countdown, request an SMS code. Without a phone extra, neither
                // the countdown nor the request happens.
                phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER)
                if (phoneNumber != null) {
                    display30SecLogic()
                    getSMSOTPApiCall()
                }
            } else {
                phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER)
                if (phoneNumber != null) {
                    display30SecLogic()
                    getSMSOTPApiCall()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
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
        // These resource texts are defaults; setApiContent may replace all three with CMS content.
        mobileDesc = Utility.getStringFromResource(context!!, R.string.verification_code_desc_mobile)
        emailDesc = Utility.getStringFromResource(context!!, R.string.verification_code_desc_email)
        emailMobDesc = Utility.getStringFromResource(context!!, R.string.verification_code_desc)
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
            // Every call resets the screen to the description view and hides the incorrect-code
            // panel.
            tvOtpDesc.visibility = View.VISIBLE
            llyCodeIncorrect.visibility = View.GONE
            when {
                mfaChannel == Constants.SMS-> {
                    // Only the last four digits are shown, e.g. "0123456789" becomes
                    // "xxx.xxx.6789". A number shorter than four characters is shown whole.
                    val maskedNumber = "xxx.xxx.${phoneNumber!!.takeLast(4)}"
                    var description = "A code was sent to your mobile phone $maskedNumber"
                    // The resend wording appears once, because the flag is cleared here. A later
                    // setData call without another resend goes back to "A code was sent".
                    if(isResend){
                        description = "Another code was sent to your mobile phone $maskedNumber"
                        nonErrorField()
                        isResend=false
                    }
                    tvOtpDesc.text= description
                    tvMobileEmaildesc.text = mobileDesc
                }
                mfaChannel == Constants.SMS_EMAIL-> {
                    tvMobileEmaildesc.text = emailMobDesc
                    val maskedNumber = "xxx.xxx.${phoneNumber!!.takeLast(4)}"
                    var description = "A code was sent to your mobile phone $maskedNumber"
                    if(isResend){
                        description = "Another code was sent to your mobile phone $maskedNumber"
                        nonErrorField()
                        isResend=false
                    }
                    tvOtpDesc.text= description
                    // In the combined flow the link first offers the email fallback; onClick
                    // relabels it after the switch.
                    tvIDontHaveCode.text = HtmlCompat.fromHtml("<u>Get code via email</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    tvIDontHaveCode.contentDescription = emailMobDesc
                }
                else -> {
                    // Every channel other than SMS and SMS_EMAIL, including EMAIL, lands here and
                    // rereads the address from the intent. A missing extra throws, and the catch
                    // then skips the watcher and sets the 30-second hold.
                    email = intent.getStringExtra(Constants.EMAIL)!!
                    val maskedEmail = maskEmail(email!!)
                    var description = "A code was sent to your email address $maskedEmail"
                    if(isResend){
                        description = "Another code was sent to your email address $maskedEmail"
                        nonErrorField()
                        isResend=false
                    }
                    tvOtpDesc.text= description
                    tvMobileEmaildesc.text = emailDesc
                }
            }
            // The sign-in button follows the typed text: it is enabled only while the field holds
            // a valid code and disabled otherwise.
            etVerificationCode.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if(s.isNotEmpty()){
                        etVerificationCode.requestFocus()
                        val otp = s.toString()
                        // Exactly six digits enable sign-in and clear the red styling. For
                        // example, "123456" enables, while "12345" or "12a456" disables.
                        if(otp.length == 6 && otp.matches("\\d{6}".toRegex())){
                            etVerificationCode.error = null
                            nonErrorField()
                            enableButton()
                        }else{
                            if(otp.isNotEmpty()) disableButton()
                        }
                    }else{
                        disableButton()
                    }
                }

                override fun afterTextChanged(s: Editable) {}

            })
            // Stored hold time in seconds, e.g. "45" gives a 45-second lockout. An empty value
            // gives 30. A null or non-numeric value throws, and the catch below also falls back to
            // 30.
            resendHoldTime = SharedPrefutil.getPreferences(context, Constants.MFA_HOLD_TIME)!!.run {
                if (isNotEmpty()) {
                    toInt()
                } else {
                    30
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            resendHoldTime = 30
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvResendCode -> {
                // When offline, only the timed error banner appears; the countdown is not
                // restarted and no request is sent.
                if (!Utility.isNetworkAvailable(context)) {
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                    displayApiError()
                }else{
                    // The countdown restarts before the request so the link locks at once.
                    // isResend makes the success callback's setData show "Another code".
                    display30SecLogic()
                    isResend=true
                    Utility.hideKeyBoard(this)
                    etVerificationCode.text.clear()
                    tvOtpDesc.visibility = View.VISIBLE
                    llyCodeIncorrect.visibility = View.GONE
                    // After an SMS_EMAIL-to-email switch, mfaChannel is EMAIL, so resends go to
                    // the email endpoint. SMS, SMS_EMAIL and other values use the SMS endpoint.
                    if(mfaChannel == Constants.EMAIL) getEmailOTPApiCall()
                    else getSMSOTPApiCall()
                }
            }
            R.id.btnSignIn -> {
                if (!Utility.isNetworkAvailable(context)) {
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                    displayApiError()
                }else if(etVerificationCode.text.isNotEmpty()){
                    Utility.hideKeyBoard(this)
                    if(mfaChannel == Constants.EMAIL) verifyMFAEmailOTP(etVerificationCode.text.toString())
                    else verifyMFASMSOTP(etVerificationCode.text.toString())
                }else{
                    displayDailog("Enter verification code")
                    etVerificationCode.requestFocus()
                }
            }
            R.id.tvIDontHaveCode -> {
                // The switch to email happens at most once and only in the SMS_EMAIL flow. When
                // offline the flag stays false, so the user can tap again.
                if(mfaChannel == Constants.SMS_EMAIL && !idontHaveCodeTapped){
                    if (!Utility.isNetworkAvailable(context)) {
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        displayApiError()
                    }else{
                        idontHaveCodeTapped = true
                        tvIDontHaveCode.text = HtmlCompat.fromHtml("<u>I do not have a code</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                        tvIDontHaveCode.contentDescription = Utility.getStringFromResource(context!!, R.string.i_dont_have_code_link)
                        // From here on, resend and verify take their email branches and setData
                        // shows the masked email address.
                        mfaChannel = Constants.EMAIL
                        nonErrorField()
                        etVerificationCode.text.clear()
                        getEmailOTPApiCall()
                        display30SecLogic()
                    }
                } else{
                    // Any other tap, in any channel, abandons code entry and replaces this screen.
                    startActivity(
                        Intent(this@MFAVerificationPaswordActivity, AuthenticationCodeRequiredActivity::class.java)
                    )
                    finish()
                }

            }
            R.id.tvBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun getEmailOTPApiCall() {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        // Both channels use the same request type and constants; only the endpoint called differs.
        val request = MFAGenerateSMSOtpRequest(Constants.MOBILE_MFA,Constants.MOBILE)
        Utility.showLog("getEmailOTPApiCall Request", "" + request)
        netWorkCall.generateEmailOTP(headers, request)
            .enqueue(object : Callback<MFAGenerateSMSOtpResponse?> {
                override fun onFailure(call: Call<MFAGenerateSMSOtpResponse?>, t: Throwable) {
                    hideLoader()
                    llymain.visibility = View.GONE
                    displayApiError()
                }

                override fun onResponse(
                    call: Call<MFAGenerateSMSOtpResponse?>,
                    response: Response<MFAGenerateSMSOtpResponse?>
                ) {
                    hideLoader()
                    Utility.showLog("response code", "" + response.code())
                    Utility.showLog(
                        "generateSMSOTP URL",
                        "" + response.raw().request.url
                    )
                    if (response.code() == 200) {
                        tvOtpDesc.visibility = View.VISIBLE
                        llymain.visibility = View.GONE
                        // The body is read only to log its status code; a null body would throw
                        // inside this callback.
                        val generateSMSOtpResponse = response.body()
                        Utility.showLog(
                            "code",
                            generateSMSOtpResponse!!.data.statuscode
                        )
                        // Texts are always refreshed here. After the first email request or a
                        // switch from SMS, this makes the description show the masked email
                        // address.
                        setData()
                    } else if(response.code() == 429){
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MFATooManyAttemptsActivity::class.java
                        )
                        // A 429 replaces this screen with MFATooManyAttemptsActivity; onDestroy
                        // then cancels the running countdown.
                        startActivity(intent)
                        finish()
                    } else {
                        displayApiError()
                        llymain.visibility = View.GONE
                        Utility.showLog("code", "Code not received")
                    }
                }
            })
    }

    private fun getSMSOTPApiCall() {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        val request = MFAGenerateSMSOtpRequest(Constants.MOBILE_MFA,Constants.MOBILE)
        Utility.showLog("OTP Request", "" + request)
        netWorkCall.generateSMSOTP(headers, request)
            .enqueue(object : Callback<MFAGenerateSMSOtpResponse?> {
                override fun onFailure(call: Call<MFAGenerateSMSOtpResponse?>, t: Throwable) {
                    hideLoader()
                    llymain.visibility = View.GONE
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                    displayApiError()
                }

                override fun onResponse(
                    call: Call<MFAGenerateSMSOtpResponse?>,
                    response: Response<MFAGenerateSMSOtpResponse?>
                ) {
                    hideLoader()
                    Utility.showLog("response code", "" + response.code())
                    Utility.showLog(
                        "generateSMSOTP URL",
                        "" + response.raw().request.url
                    )
                    if (response.code() == 200) {
                        tvOtpDesc.visibility = View.VISIBLE
                        llymain.visibility = View.GONE
                        val generateSMSOtpResponse = response.body()
                        Utility.showLog(
                            "code",
                            generateSMSOtpResponse!!.data.statuscode
                        )
                        // setData in onCreate already set the first SMS text, so only a resend
                        // needs a refresh here.
                        if(isResend){
                            setData()
                        }
                    } else if(response.code() == 429){
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MFATooManyAttemptsActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }else {
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        displayApiError()
                        llymain.visibility = View.GONE
                        Utility.showLog("code", "Code not received")
                    }
                }
            })
    }

    private fun verifyMFAEmailOTP(otp: String) {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        // Email and SMS verification use the same request shape, with the typed code as its first
        // argument.
        val request = MFAVerifySMSOtpRequest(otp,Constants.MOBILE,Constants.MOBILE_MFA)
        netWorkCall.verifyEmailOTP(headers, request)
            .enqueue(object : Callback<MFAVerifySMSOtpResponse?> {
                override fun onFailure(call: Call<MFAVerifySMSOtpResponse?>, t: Throwable) {
                    hideLoader()
                    displayApiError()
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<MFAVerifySMSOtpResponse?>,
                    response: Response<MFAVerifySMSOtpResponse?>
                ) {
                    hideLoader()
                    Utility.showLog("response code", "" + response.code())
                    Utility.showLog(
                        "generateSMSOTP URL",
                        "" + response.raw().request.url
                    )
                    // A 200 only confirms the code; sign-in finishes after the demographics and
                    // summaries calls.
                    if (response.code() == 200) {
                        //login  user
                        getuserDemographics()
                    } else if (response.code() == 400 || response.code() == 410) {
                        // Both 400 and 410 count as an incorrect code. The result is red styling,
                        // the incorrect-code panel in place of the description, and a disabled
                        // button until the text changes to six digits again.
                        errorFields()
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.VISIBLE
                        disableButton()
                    } else if(response.code() == 429){
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MFATooManyAttemptsActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    } else {
                        Utility.showLog("code", "Code not verified")
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        displayApiError()
                    }
                }
            })
    }

    private fun verifyMFASMSOTP(otp: String) {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        val request = MFAVerifySMSOtpRequest(otp,Constants.MOBILE,Constants.MOBILE_MFA)
        netWorkCall.verifySMSOTP(headers, request)
            .enqueue(object : Callback<MFAVerifySMSOtpResponse?> {
                override fun onFailure(call: Call<MFAVerifySMSOtpResponse?>, t: Throwable) {
                    hideLoader()
                    displayApiError()
                    tvOtpDesc.visibility = View.GONE
                    llyCodeIncorrect.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<MFAVerifySMSOtpResponse?>,
                    response: Response<MFAVerifySMSOtpResponse?>
                ) {
                    hideLoader()
                    Utility.showLog("response code", "" + response.code())
                    Utility.showLog(
                        "generateSMSOTP URL",
                        "" + response.raw().request.url
                    )
                    if (response.code() == 200) {
                        //login  user
                        getuserDemographics()
                    }else if(response.code() == 429){
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MFATooManyAttemptsActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    } else if (response.code() == 400 || response.code() == 410) {
                        // Handling matches email verification. Here 429 is checked before 400 and
                        // 410, but the codes are distinct, so the order changes nothing.
                        errorFields()
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.VISIBLE
                        disableButton()
                    } else {
                        Utility.showLog("code", "Code not verified")
                        tvOtpDesc.visibility = View.GONE
                        llyCodeIncorrect.visibility = View.GONE
                        displayApiError()
                    }
                }
            })
    }

    /**
     * Enabled state and styling change together, so the button's look matches whether it can be
     * tapped.
     */
    private fun enableButton() {
        btnSignIn.isEnabled = true
        btnSignIn.setBackgroundResource(R.drawable.shape_rect_green)
        btnSignIn.setTextColor(Utility.getColorFromResource(applicationContext, R.color.white))
    }

    private fun disableButton() {
        btnSignIn.isEnabled = false
        btnSignIn.setBackgroundResource(R.drawable.shape_rect_light_grey)
        btnSignIn.setTextColor(
            Utility.getColorFromResource(
                applicationContext,
                R.color.color_gss_in_progress
            )
        )
    }

    /**
     * Applied on a 400 or 410. nonErrorField undoes it when six digits are typed, on a resend, or
     * on the switch to email.
     */
    private fun errorFields() {
        tvVerificationLabel.setTextColor(
            Utility.getColorFromResource(context!!, R.color.red))
        etVerificationCode.background =
            Utility.getDrawableFromResource(context!!, R.drawable.shape_red_border)
    }

    private fun nonErrorField() {
        tvVerificationLabel.setTextColor(
            Utility.getColorFromResource(context!!, R.color.green))
        etVerificationCode.background =
            Utility.getDrawableFromResource(context!!, R.drawable.shape_black_border)
    }

    fun maskEmail(email: String): String {
        val parts = email.split("@")
        // Any address without exactly one "@", such as "name" or "a@b@c", is returned unmasked.
        if (parts.size != 2) return email // Invalid email format

        val localPart = parts[0]
        val domain = parts[1]

        val visiblePart = localPart.take(2) // First two characters
        val maskedPart = if (localPart.length - 2 > 0) "*".repeat(localPart.length - 2) else ""

        return "$visiblePart$maskedPart@$domain"
    }

    private fun displayApiError() {
        tvError.visibility = View.VISIBLE
        // Each call posts its own hide after 5000 ms. If the banner is shown again within that
        // window, it still disappears five seconds after the earlier call.
        Handler(Looper.getMainLooper()).postDelayed({
            tvError.visibility = View.GONE
        }, 5000)
    }

    private fun display30SecLogic(){
        // If timer already running then - cancel
        if (isTimerRunning) {
            // Cancelling first keeps a single countdown active, so an older timer's onFinish
            // cannot re-enable the link early.
            timer.cancel()
        }
        // Duration in milliseconds comes from resendHoldTime, e.g. 30 gives 30000 ms with one tick
        // per second. Each tick keeps the link disabled and hint-coloured; onFinish re-enables it,
        // turns it green and marks the timer stopped.
        timer = object : CountDownTimer((resendHoldTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long){
                tvResendCode.isEnabled=false
                tvResendCode.setTextColor(Utility.getColorFromResource(context!! , R.color.text_hint_color))
            }
            override fun onFinish() {
                isTimerRunning = false
                tvResendCode.isEnabled=true
                tvResendCode.setTextColor(Utility.getColorFromResource(context!!, R.color.green))
            }
        }
        timer.start()
        isTimerRunning = true
    }

    /**
     * Runs only after a 200 from either verify call. It stores the user's details, then hands off
     * to getUserSummeries; any other outcome opens MainActivity directly.
     */
    private fun getuserDemographics() {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        netWorkCall.getUserDemoGraphics(headers).enqueue(object :
            Callback<UserDemoGraphicsResponse?> {
            // A network failure still opens MainActivity, with the same setup as a non-200 reply.
            override fun onFailure(call: Call<UserDemoGraphicsResponse?>, t: Throwable) {
                hideLoader()
                ConfigUrls.IsMobileVersionTriggered = false
                // intent still refers to the activity's own intent here, since the local val is
                // declared below. The FACE_ID extra, defaulting to false, is copied into review
                // preferences before MainActivity opens.
                val faceId = intent.getBooleanExtra(Constants.FACE_ID, false)
                ReviewSharedPrefutil.setBooleanPreference(applicationContext,
                    Constants.FACE_ID, faceId)
                val intent = Intent(
                    applicationContext,
                    MainActivity::class.java
                )
                startActivity(intent)
                finish()
                Utility.showLog("onFailure demo", "onFailure called")
            }

            override fun onResponse(
                call: Call<UserDemoGraphicsResponse?>,
                response: Response<UserDemoGraphicsResponse?>
            ) {
                hideLoader()
                Utility.showLog(
                    "getuserDemographics",
                    response.code().toString() + ""
                )
                if (response.code() == 200) {
                    //login  user
                    val userdemoGraphicsResponse = response.body()
                    var name = ""
                    // The name is built from trimmed parts. "  Ann " and "Lee" give "Ann Lee"; a
                    // blank first name with "Lee" gives " Lee"; two blanks give "".
                    if (userdemoGraphicsResponse!!.data.firstName != null && userdemoGraphicsResponse.data.firstName.trim() != "") {
                        name = userdemoGraphicsResponse.data.firstName.trim()
                    }
                    if (userdemoGraphicsResponse.data.lastName != null && userdemoGraphicsResponse.data.lastName.trim() != "") {
                        name += " " + userdemoGraphicsResponse.data.lastName.trim()
                    }
                    val gson = Gson()
                    // The whole response body is stored as JSON, including fields not saved
                    // separately below.
                    val userDemoGraphics = gson.toJson(response.body())
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_DEMOGRAPHICS,
                        userDemoGraphics
                    )
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.FULL_NAME,
                        name
                    )
                    // A null email, prsId or firstName is saved as an empty string.
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.USER_EMAIL,
                        userdemoGraphicsResponse.data.email?.trim() ?: "")
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.PRS_ID,
                        userdemoGraphicsResponse.data.prsId?.trim() ?: "")
                    SharedPrefutil.savePreferences(
                        applicationContext,
                        Constants.First_name,
                        userdemoGraphicsResponse.data.firstName?.trim() ?: "")
                    // Summaries are fetched only after a successful demographics reply.
                    getUserSummeries()
                } else {
                    // A non-200 reply gets the same setup as a network failure: the flag is reset,
                    // FACE_ID is copied, and MainActivity opens.
                    ConfigUrls.IsMobileVersionTriggered = false
                    val faceId = intent.getBooleanExtra(Constants.FACE_ID, false)
                    ReviewSharedPrefutil.setBooleanPreference(applicationContext,
                        Constants.FACE_ID, faceId)
                    val intent = Intent(
                        this@MFAVerificationPaswordActivity,
                        MainActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                }
            }
        })
    }

    private fun getUserSummeries() {
        showLoader()
        val headers = Utility.getHeaders(applicationContext)
        netWorkCall.getUserSummaries(headers).enqueue(object :
            Callback<GetUserSummeriesResponse?> {
            // Every outcome of this call ends by opening MainActivity and finishing: failure, a
            // 200, other codes, or an exception.
            override fun onFailure(call: Call<GetUserSummeriesResponse?>, t: Throwable) {
                hideLoader()
                ConfigUrls.IsMobileVersionTriggered = false
                val faceId = intent.getBooleanExtra(Constants.FACE_ID, false)
                ReviewSharedPrefutil.setBooleanPreference(applicationContext,
                    Constants.FACE_ID, faceId)
                val intent = Intent(
                    applicationContext,
                    MainActivity::class.java
                )
                startActivity(intent)
                finish()
            }

            override fun onResponse(
                call: Call<GetUserSummeriesResponse?>,
                response: Response<GetUserSummeriesResponse?>
            ) {
                hideLoader()
                try {
                    if (response.code() == 200) {
                        val getUserSummeriesResponse =
                            response.body()!!
                        val userSummeries =
                            Gson().toJson(getUserSummeriesResponse)
                        SharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_SUMMERIES,
                            userSummeries
                        )
                        // The username extra is required here. If it is absent, !! throws, and the
                        // catch opens MainActivity without resetting IsMobileVersionTriggered or
                        // copying FACE_ID, though the summaries are already saved.
                        val userName = intent.getStringExtra(Constants.USER_NAME)!!
                        ReviewSharedPrefutil.savePreferences(
                            applicationContext,
                            Constants.USER_NAME,
                            userName
                        )
                        // The flag reset and FACE_ID copy happen on every path except the
                        // exception path.
                        ConfigUrls.IsMobileVersionTriggered = false
                        val faceId = intent.getBooleanExtra(Constants.FACE_ID, false)
                        ReviewSharedPrefutil.setBooleanPreference(applicationContext,
                            Constants.FACE_ID, faceId)
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MainActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    } else {
                        ConfigUrls.IsMobileVersionTriggered = false
                        val faceId = intent.getBooleanExtra(Constants.FACE_ID, false)
                        ReviewSharedPrefutil.setBooleanPreference(applicationContext,
                            Constants.FACE_ID, faceId)
                        val intent = Intent(
                            this@MFAVerificationPaswordActivity,
                            MainActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent(
                        this@MFAVerificationPaswordActivity,
                        MainActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                }
            }
        })
    }

    private fun setContentFromCMS(){
        try {
            // The cached CMS JSON is tried first, then the bundled android_cms.json; setApiContent
            // receives whichever source is chosen.
            val getCmsData = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
            // Gson returns null for an empty string, so with no cached CMS data the bundled
            // android_cms.json is tried.
            val cmsDataJson = Gson().fromJson(getCmsData, ContentResponse::class.java)
            if(cmsDataJson?.data == null || cmsDataJson.data?.screen?.isEmpty() == true){
                val cmsData = readFileDataText("android_cms.json")
                val cmsDataJson = Gson().fromJson(cmsData, ContentResponse::class.java)
                setApiContent(cmsDataJson)
            }else{
                // The cache is used only if it has a non-empty body for the "MFA Sms Email
                // Content" screen; otherwise the bundled file is parsed.
                val getContentBody = Utility.getContentBody("MFA Sms Email Content", "MFA Sms Email Content",cmsDataJson)
                Utility.showLog("getContentBody",""+getContentBody)
                if(getContentBody!=null && !getContentBody.isEmpty()){//from API
                    setApiContent(cmsDataJson)
                }else{//from local json file
                    val cmsData = readFileDataText("android_cms.json")
                    val cmsDataJson = Gson().fromJson(cmsData, ContentResponse::class.java)
                    setApiContent(cmsDataJson)
                }
            }
        }catch (ex:Exception){
            // Any failure here, such as an unreadable bundled file, leaves the resource strings
            // from setUI in place.
            ex.printStackTrace()
        }

    }

    //set content from cms
    fun setApiContent(contentResponse:ContentResponse){
        try {
            // With no data, no screens or no body for this screen (the bundled android_cms.json may
            // lack it), all four fields keep their string-resource values.
            if(contentResponse.data == null || contentResponse.data?.screen?.isEmpty() == true){
            }else{
                // Body entries map by position: index 0 is the mobile text, 1 the email text, and
                // 2 the combined SMS/email text. The description becomes the screen title.
                val getContentBody = Utility.getContentBody("MFA Sms Email Content", "MFA Sms Email Content",contentResponse)
                if (getContentBody.isEmpty()) return
                val getDescription = Utility.getDescription("MFA Sms Email Content", "MFA Sms Email Content",contentResponse)
                tvIdVerificationTitle.text = getDescription
                // A body with fewer than three entries throws partway through. The catch keeps
                // whatever was already assigned, such as the title and mobileDesc.
                mobileDesc  = getContentBody[0]
                emailDesc   = getContentBody[1]
                emailMobDesc= getContentBody[2]
            }
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
    }
}
