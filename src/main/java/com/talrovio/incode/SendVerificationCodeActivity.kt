/*
 * Runs the one-time-code step of identity verification: it shows a masked phone number, checks a
 * six-character code with the server and then starts the onboarding and eKYC checks. The phone
 * number comes from stored user demographics, and the screen text comes from cached CMS JSON. On
 * Continue, three network calls run in a chain (verifyOTP, then inCodeStartOnboarding, then
 * inCodeEkyc), each started from the previous one's 200 response. Continue is disabled while a
 * request runs and re-enabled on most failures. Resend is greyed out and unlocked by a 30-second
 * timer.
 */
package com.talrovio.incode

import android.content.Intent
import android.os.Bundle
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
import com.talrovio.model.GenerateOTPForIDVRequest
import com.talrovio.model.IncodeEKYCResponse
import com.talrovio.model.IncodeStartOnBoardingRequest
import com.talrovio.model.IncodeStartOnBoardingResponse
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.model.VerifyOTPForIDVRequest
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Inherits showLoader, hideLoader, signedOut, displayDailog, updateincodeMetric, context and
 * netWorkCall from BaseActivity; every network result here is handled on the callback from
 * Retrofit's enqueue.
 */
class SendVerificationCodeActivity : BaseActivity(), View.OnClickListener {


    /**
     * Filled by getIntentData; it stays empty if the stored demographics cannot be read, and then
     * getData leaves the description unset.
     */
    private var mobileNumber = ""

    lateinit var etVerificationCode: EditText
    lateinit var tvVerificationLabel: TextView
    lateinit var tvError: TextView
    lateinit var tvIdVerificationDesc: TextView
    lateinit var llyincorrectError: LinearLayout
    lateinit var tvSucess: TextView
    lateinit var tvIdVerificationTitle: TextView
    lateinit var btnContinue: Button
    lateinit var tvResendCode: TextView

    /**
     * The order matters: getIntentData must set mobileNumber before getData masks it, and setUI
     * must bind the lateinit views before getData or the colour call touches them, or an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_send_verification_code)

        getIntentData()

        setUI()

        getData()

        // Resend starts in the light (waiting) colour; display30SecLogic switches it to green
        // after 30 s. The label's enabled flag is not changed here.
        tvResendCode.setTextColor(
            Utility.getColorFromResource(
                context,
                R.color.color_green_light
            )
        )

        display30SecLogic()
    }

    /**
     * Undoes errorMessageForField. It is called on each keystroke, on resend, and on successful
     * verify or resend responses.
     */
    private fun normalColorForField() {
        tvVerificationLabel.setTextColor(Utility.getColorFromResource(context, R.color.green))
        etVerificationCode.background =
            Utility.getDrawableFromResource(context, R.drawable.shape_black_border)
    }

    private fun errorMessageForField() {
        tvVerificationLabel.setTextColor(Utility.getColorFromResource(context, R.color.red))
        etVerificationCode.background =
            Utility.getDrawableFromResource(context, R.drawable.shape_red_border)

    }

    /**
     * Builds the title and description from the CMS JSON stored under CMSDATA; if that JSON is
     * missing or has no data or screens, both views keep their layout text.
     */
    private fun getData() {


        val preferences = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)

        val cmsDataRes = Gson().fromJson(preferences, ContentResponse::class.java)

        if (cmsDataRes?.data != null) {

            val cmsData = cmsDataRes.data!!

            if (cmsData.screen.isNotEmpty()) {
                val description: MutableList<String> =
                    Utility.getContentBody(
                        "VerifyIdentitySendCode",
                        "VerifyIdentitySendCode",
                        cmsDataRes
                    )


                // The content-body entries are joined with no separator, so any spacing or markup
                // must already be inside each entry.
                var temp = ""
                description.forEach {
                    temp += it
                }

                val title = Utility.getDescription(
                    "VerifyIdentitySendCode",
                    "VerifyIdentitySendCode",
                    cmsDataRes
                )


                tvIdVerificationTitle.text = title

                try {
                    // Any Exception from the masking or HTML parsing below is caught, so the
                    // description view keeps whatever text it had before.
                    if (mobileNumber.isNotEmpty() && mobileNumber.length > 0) {
                        // Show only the last four digits of the phone number
                        val lastText = mobileNumber.substring(6, 10)

                        val endText = "xxx.xxx.$lastText"

                        // Every "MobileNumber" token in the joined text is replaced before HTML
                        // parsing, so the token can sit inside markup.
                        tvIdVerificationDesc.text = HtmlCompat.fromHtml(
                            temp.replace("MobileNumber", endText),
                             HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }
    }


    /**
     * Despite the name, this reads the USER_DEMOGRAPHICS preference rather than the Intent. A
     * missing preference, null data or null primaryPhone throws, and the catch leaves mobileNumber
     * empty.
     */
    private fun getIntentData() {
        try {
            val preferences =
                SharedPrefutil.getPreferences(applicationContext, Constants.USER_DEMOGRAPHICS)

            val userDemographicsRes =
                Gson().fromJson(preferences, UserDemoGraphicsResponse::class.java)

            val userDemographics = userDemographicsRes.data

            this.mobileNumber = userDemographics.primaryPhone!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the views, attaches this activity as the click listener for Continue, Cancel, Back and
     * Resend, and ties the Continue button's state to the code length.
     */
    private fun setUI() {

        tvVerificationLabel = findViewById(R.id.tvVerificationLabel)
        tvError = findViewById(R.id.tvError)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        etVerificationCode = findViewById(R.id.etVerificationCode)

        llyincorrectError = findViewById(R.id.llyincorrectError)


        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvSucess = findViewById(R.id.tvSucess)
        btnContinue = findViewById(R.id.btnContinue)
        tvResendCode = findViewById(R.id.tvResendCode)

        val btnCancel = findViewById<Button>(R.id.btnCancel)
        val tvBack = findViewById<TextView>(R.id.tvBack)
        // This local shadows the field of the same name but is found by the same id; the resend
        // listener is attached through it.
        val tvResendCode = findViewById<TextView>(R.id.tvResendCode)

        btnContinue.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvBack.setOnClickListener(this)

        tvResendCode.setOnClickListener(this)

        // Continue starts disabled; only the text watcher, enableSendButton or a failed request
        // enables it.
        btnContinue.isEnabled = false


        etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit clears the error styling and the incorrect-code banner. Continue is
            // enabled only when the raw text is exactly 6 characters: "12345" disables it, and a
            // seventh character disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s != null) {
                    try {

                        normalColorForField()
                        llyincorrectError.visibility = View.GONE
                        if (s.isNotEmpty() && s.length == 6) {
                            btnContinue.setBackgroundResource(R.drawable.shape_rect_green)
                            btnContinue.setTextColor(
                                Utility.getColorFromResource(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            btnContinue.isEnabled = true
                        } else {
                            btnContinue.setBackgroundResource(R.drawable.shape_rect_light_grey)
                            btnContinue.setTextColor(
                                Utility.getColorFromResource(
                                    applicationContext,
                                    R.color.color_gss_in_progress
                                )
                            )
                            btnContinue.isEnabled = false
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }


    /**
     * Same styling as the watcher's "not six characters" branch. validateField calls it right
     * after the verify request is sent, to block repeat submits.
     */
    private fun disableButton() {
        btnContinue.setBackgroundResource(R.drawable.shape_rect_light_grey)
        btnContinue.setTextColor(
            Utility.getColorFromResource(
                applicationContext,
                R.color.color_gss_in_progress
            )
        )
        btnContinue.isEnabled = false
    }

    /**
     * Re-enables Continue after a failed or rejected request, whatever the current length of the
     * field.
     */
    private fun enableSendButton() {
        btnContinue.setBackgroundResource(R.drawable.shape_rect_green)
        btnContinue.setTextColor(
            Utility.getColorFromResource(
                applicationContext,
                R.color.white
            )
        )
        btnContinue.isEnabled = true
    }

    /**
     * The four cases are told apart by view id; a click from any other view does nothing.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnCancel -> {
                // Cancel and Back record the same "Drop Out" metric and both return to
                // MainActivity with FROM set to TALROVIO.
                makeUpdatemetricsApiCall("Verify OTP",
                    "Verify OTP","User clicks Close Button","Drop Out")

                val intent = Intent(this@SendVerificationCodeActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }
            R.id.tvBack -> {
                makeUpdatemetricsApiCall("Verify OTP",
                    "Verify OTP","User clicks Close Button","Drop Out")
                val intent = Intent(this@SendVerificationCodeActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }
            // With no network, only the generic error view is shown; unlike the request failures,
            // nothing hides it again.
            R.id.btnContinue -> {
                if (Utility.isNetworkAvailable(context))
                    validateField()
                else
                    tvError.visibility = View.VISIBLE
            }
            // Resets the field to the R.string.empty resource and disables Continue, then requests
            // a new code and locks Resend until display30SecLogic runs again.
            R.id.tvResendCode -> {

                normalColorForField()
                llyincorrectError.visibility = View.GONE
                btnContinue.isEnabled = false
                etVerificationCode.setText(
                    Utility.getStringFromResource(
                        context,
                        R.string.empty
                    )
                )
                sendCodeApiCall()
                tvResendCode.isEnabled = false
                tvResendCode.setTextColor(
                    Utility.getColorFromResource(
                        context,
                        R.color.color_green_light
                    )
                )
                display30SecLogic()
            }
        }

    }


   /**
    * Requires a stored PRS_ID; if it is missing, the !! throws NullPointerException. eventType is
    * passed before eventCategory in the updateincodeMetric arguments.
    */
   private fun makeUpdatemetricsApiCall(eventCategory: String,eventType: String,processingComments: String,status: String){
       val id = SharedPrefutil.getPreferences(context,Constants.PRS_ID)

       this@SendVerificationCodeActivity.updateincodeMetric(
           id!!,null,eventType,
           eventCategory,Constants.ANDROID_CAPS,
           status,processingComments,null)
   }

    /**
     * Each call posts its own runnable that is never cancelled. So the one posted in onCreate can
     * re-enable Resend less than 30 s after a click made during the first 30 s.
     */
    private fun display30SecLogic() {
        Handler(Looper.getMainLooper()).postDelayed({
            tvResendCode.isEnabled = true
            tvResendCode.setTextColor(
                Utility.getColorFromResource(
                    context,
                    R.color.green
                )
            )
        }, 30000)
    }


    /**
     * For a 6-character code padded with spaces, the trimmed length is below 6, so no request is
     * sent and no message is shown. The dialog appears only when the field is completely empty.
     */
    private fun validateField() {


        if (etVerificationCode.text.length > 0) {
            if (etVerificationCode.text.trim().length >= 6) {
                // The trimmed code is sent; disableButton runs right after enqueue, so the button
                // is locked before any callback can arrive.
                makeApicall(etVerificationCode.text.trim().toString())
                disableButton()
            }
        } else
            displayDailog("Please enter verification code")
    }


    /**
     * First call in the verify chain; a 200 response moves on to onBoradingCall, and the other
     * codes update the UI here.
     */
    private fun makeApicall(otp: String) {

        showLoader()
        val verifyOTPForIDVRequest = VerifyOTPForIDVRequest(otp, Constants.ANDROID_CAPS)

        val headers = Utility.getHeaders(context)
        val call = netWorkCall.verifyOTP(headers, verifyOTPForIDVRequest)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                enableSendButton()
                tvError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    tvError.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                try {
                    // 200 goes on to onboarding; 429 opens TooManyAttemptsActivity; 400 and 410
                    // mark the code as incorrect; 401 calls signedOut; any other code shows the
                    // generic error for 3 s.
                    if (response.code() == 200) {
                        normalColorForField()


                        onBoradingCall()

                    } else if (response.code() == 429) {
                        val intent = Intent(context, TooManyAttemptsActivity::class.java)
                        startActivity(intent)
                        enableSendButton()

                    } else if (response.code() == 400) {
                        errorMessageForField()
                        llyincorrectError.visibility = View.VISIBLE
                        enableSendButton()
                        return
                    } else if (response.code() == 410) {
                        errorMessageForField()
                        llyincorrectError.visibility = View.VISIBLE
                        enableSendButton()
                    } else if (response.code() == 401) {
                        signedOut()
                    } else {
                        enableSendButton()
                        tvError.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvError.visibility = View.GONE
                        }, 3000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }

    /**
     * Second call in the chain, reached only after a 200 from verifyOTP. It saves the returned
     * uuid and token to preferences before starting the eKYC call.
     */
    private fun onBoradingCall() {


        showLoader()

        val inCodeStartOnBoardingRequest = IncodeStartOnBoardingRequest(Constants.ANDROID_CAPS)

        val headers = Utility.getHeaders(context)
        val call = netWorkCall.inCodeStartOnboarding(headers, inCodeStartOnBoardingRequest)

        call.enqueue(object : Callback<IncodeStartOnBoardingResponse> {
            override fun onFailure(call: Call<IncodeStartOnBoardingResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                enableSendButton()
                tvError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    tvError.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(
                call: Call<IncodeStartOnBoardingResponse>,
                response: Response<IncodeStartOnBoardingResponse>
            ) {
                hideLoader()
                try {
                    if (response.code() == 200) {
                        // The !! and the data accesses throw if the body is null; the catch only
                        // logs the exception. In that case Continue stays disabled and no error is
                        // shown.
                        val incodeStartOnBoardingResponse = response.body()!!
                        SharedPrefutil.savePreferences(
                            context,
                            Constants.INCODE_UUID,
                            incodeStartOnBoardingResponse.data.uuid
                        )
                        SharedPrefutil.savePreferences(
                            context,
                            Constants.INCODE_TOKEN,
                            incodeStartOnBoardingResponse.data.token
                        )

                        Utility.showLog("UUID", incodeStartOnBoardingResponse.data.uuid)

                        // ekycApiCall runs after both preferences are saved, and the loader is
                        // shown again for it.
                        ekycApiCall()

                    } else if (response.code() == 429) {
                        enableSendButton()
                        val intent = Intent(context, TooManyAttemptsActivity::class.java)
                        startActivity(intent)
                    } else if (response.code() == 401) {
                        signedOut()
                        enableSendButton()
                    } else {

                        enableSendButton()

                        tvError.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvError.visibility = View.GONE
                        }, 3000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            }
        })
    }

    /**
     * Last call in the chain. It sends the same request type as onboarding and routes to one of
     * two result screens; none of its branches re-enables Continue.
     */
    private fun ekycApiCall() {
        showLoader()

        val inCodeStartOnBoardingRequest = IncodeStartOnBoardingRequest(Constants.ANDROID_CAPS)

        val headers = Utility.getHeaders(context)
        val call = netWorkCall.inCodeEkyc(headers, inCodeStartOnBoardingRequest)

        call.enqueue(object : Callback<IncodeEKYCResponse> {
            override fun onFailure(call: Call<IncodeEKYCResponse>, t: Throwable) {
                t.printStackTrace()

                hideLoader()
                tvError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    tvError.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(
                call: Call<IncodeEKYCResponse>,
                response: Response<IncodeEKYCResponse>
            ) {
                hideLoader()
                try {
                    if (response.code() == 200) {
                        val incodeEKYCResponse = response.body()!!
                        // Only the idvStatus "Success" combined with stepupIDVRequired false opens
                        // KBASuccessActivity. Every other combination, including a different
                        // status string, opens KBASuccessHighRiskActivity.
                        if (incodeEKYCResponse.data.idvStatus == "Success" && !incodeEKYCResponse.data.stepupIDVRequired) {

                            val intent = Intent(context, KBASuccessActivity::class.java)
                            startActivity(intent)

                        } else {

                            val intent = Intent(context, KBASuccessHighRiskActivity::class.java)
                            startActivity(intent)

                        }
                    } else if (response.code() == 429) {

                        val intent = Intent(context, TooManyAttemptsActivity::class.java)
                        startActivity(intent)
                    } else if (response.code()==401) {

                        signedOut()

                    } else {

                        // Unexpected codes show the generic error for 3 s and record a "Failed"
                        // metric. Transport failures in onFailure record no metric.
                        tvError.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvError.visibility = View.GONE
                        }, 3000)
                        this@SendVerificationCodeActivity.makeUpdatemetricsApiCall("Verify OTP",
                            "Verify OTP","Error","Failed")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }


    /**
     * Requests a new code for the resend flow. It does not touch Continue; the field reset before
     * this call has already disabled it.
     */
    private fun sendCodeApiCall() {
        showLoader()
        val generateOTPForIDVRequest = GenerateOTPForIDVRequest(Constants.ANDROID_CAPS)

        val headers = Utility.getHeaders(context)
        val call = netWorkCall.generateOTPForIDV(headers, generateOTPForIDVRequest)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                tvError.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    tvError.visibility = View.GONE
                }, 3000)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                hideLoader()
                try {
                    // A 200 shows the success message for 3 s; 429 and 401 are routed the same way
                    // as in the verify call.
                    if (response.code() == 200) {
                        tvSucess.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvSucess.visibility = View.GONE
                        }, 3000)
                        normalColorForField()
                    } else if (response.code() == 429) {

                        val intent = Intent(context, TooManyAttemptsActivity::class.java)
                        startActivity(intent)
                    } else if (response.code() == 401) {
                        signedOut()
                    } else {
                        tvError.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            tvError.visibility = View.GONE
                        }, 3000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        })
    }
}
