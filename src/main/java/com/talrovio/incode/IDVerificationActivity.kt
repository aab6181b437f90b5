/*
 * Gates the identity-verification flow before a one-time code is sent. On creation it binds the
 * views, fills the title and description from cached CMS content, and asks the server about the
 * attempt status, leaving for the lockout screen when the status is "locked". On each resume it
 * reloads the stored demographics, masks the primary phone and enables or disables the send button
 * depending on whether the number validates. Pressing send requests a code and routes on the HTTP
 * status. Other clicks record a metric and navigate, or open a help dialog built from CMS lines.
 */
package com.talrovio.incode

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.model.GenerateOTPForIDVRequest
import com.talrovio.model.UserDemoGraphicsResponse
import com.talrovio.model.VerifyAttemptsResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.settings.PersonalInformationActivity

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Validator

class IDVerificationActivity : BaseActivity(), View.OnClickListener {
    lateinit var tvIdVerificationDesc: TextView
    lateinit var tvIdVerificationTitle: TextView
    lateinit var tvPhoneNumber: TextView
    lateinit var tvEditPhoneNumber: TextView
    lateinit var tvHowDoesThisWork: TextView
    lateinit var tvError: TextView
    lateinit var btnSendCode: Button
    lateinit var btnCancel: Button
    lateinit var tvBack: TextView
    lateinit var llyInvalidMobileNumber: LinearLayout
    lateinit var llymain: LinearLayout
    /**
     * Full primary phone from stored demographics, set by getIntentData; the masked form lives
     * only in a local there, and validation and accessibility text use this unmasked value.
     */
    private var mobileNumber: String = ""
    /**
     * setUI must run before getData and the attempts call, because both write to lateinit views
     * and would throw if those were still unassigned; the phone number is filled later by
     * onResume, which follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_screen_one)
        setUI()
        getData()
        makeApiCalForAttempts()

    }

    /**
     * Only a 200 whose data status is "locked" leaves the screen; it calls finish so Back cannot
     * return here. Every other outcome, including non-200 codes and parse errors, hides llymain
     * and keeps the user on this screen.
     */
    private fun makeApiCalForAttempts() {
        showLoader()
        val headers = Utility.getHeaders(getContext())
        getNetWorkCall().verifyIDVAttempts(headers)
            .enqueue(object : Callback<VerifyAttemptsResponse> {
                override fun onResponse(
                    call: Call<VerifyAttemptsResponse>,
                    response: Response<VerifyAttemptsResponse>
                ) {
                    hideLoader()
                    try {
                        if (response.code() == 200) {
                            // The !! on the body and on data throw into the catch below when
                            // either is null, which then behaves like a non-200 reply.
                            val response = response.body()!!
                            val res = Gson().toJson(response)
                            Utility.showLog("verifyAttemptsResponse", res)
                            if (response.data!!.status == "locked") {
                                val intent = Intent(getContext(), TooManyAttemptsActivity::class.java)
                                startActivity(intent)
                                finish()
                            } else {
                                llymain.visibility = View.GONE
                            }
                        } else {
                            llymain.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        llymain.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<VerifyAttemptsResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideLoader()
                    // A transport failure does not stop the flow: the code-entry screen opens
                    // straight away and llymain is hidden.
                    navigateToSendVericationScreen()
                    llymain.visibility = View.GONE
                }
            })
    }

    /**
     * The phone is reloaded on every resume, so returning from PersonalInformationActivity after
     * an edit shows the current stored number.
     */
    override fun onResume() {
        super.onResume()
        getIntentData()
    }

    private fun getData() {
        val response = Gson().fromJson(
            ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA),
            ContentResponse::class.java
        )
        // With no cached CMS data or an empty screen list nothing is set, and the layout's default
        // texts remain.
        if (response?.data != null && response.data!!.screen.isNotEmpty()) {
            val list = Utility.getContentBody("VerifyIdentity","VerifyIdentity",response)
            // Lines are joined with no separator, so breaks come only from newlines already inside
            // the lines.
            var contentBody = StringBuilder()
            for (line in list) {
                contentBody.append(line)
            }
            // Each newline becomes two HTML breaks, so "A\nB" renders as A, a blank line, then B
            // under legacy HTML mode.
            tvIdVerificationDesc.text = HtmlCompat.fromHtml(contentBody.toString().replace("\n","<br/><br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)

            val title = Utility.getDescription("VerifyIdentity","VerifyIdentity",response)
            tvIdVerificationTitle.text = title
        }
    }

    /**
     * Any failure here (missing preferences, null primaryPhone, a phone shorter than ten
     * characters) is caught, and the views keep their previous state.
     */
    private fun getIntentData() {
        try {
            val response = Gson().fromJson(
                SharedPrefutil.getPreferences(
                    applicationContext,
                    Constants.USER_DEMOGRAPHICS
                ), UserDemoGraphicsResponse::class.java
            )
            mobileNumber = response.data.primaryPhone!!
            // Show only the last four digits of the phone number
            var mobileNumber =
                mobileNumber.substring(6, 10)
            mobileNumber = "xxx.xxx.$mobileNumber"
            tvPhoneNumber.text = mobileNumber
            // Validation runs on the full stored number, not the masked text.
            if(!Validator.isValidMobileNumberFormatWithRegix(this.mobileNumber)){
                llyInvalidMobileNumber.visibility = View.VISIBLE
                btnSendCode.isEnabled = false
                btnSendCode.isClickable = false
                btnSendCode.background = Utility.getDrawableFromResource(getContext(),R.drawable.shape_rect_green_disabled)
                // For an invalid number the masked text is replaced by the full stored number.
                tvPhoneNumber.text = this.mobileNumber
            }
            else{
                llyInvalidMobileNumber.visibility = View.GONE
                // Send-button visibility is set only in this branch; the invalid branch disables
                // it but leaves it visible.
                btnSendCode.visibility = View.VISIBLE
                btnSendCode.isEnabled = true
                btnSendCode.isClickable = true
                btnSendCode.background = Utility.getDrawableFromResource(getContext(),R.drawable.shape_rect_green)
            }
            // Both branches set the accessibility text to the full unmasked number.
            tvPhoneNumber.contentDescription = this.mobileNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUI() {
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber)
        tvEditPhoneNumber = findViewById(R.id.tvEditPhoneNumber)
        tvHowDoesThisWork = findViewById(R.id.tvHowDoesThisWork)
        tvError = findViewById(R.id.tvError)
        tvBack = findViewById(R.id.tvBack)
        btnSendCode = findViewById(R.id.btnSendCode)
        btnCancel = findViewById(R.id.btnCancel)
        llyInvalidMobileNumber = findViewById(R.id.llyInvalidMobileNumber)
        llymain = findViewById(R.id.llymain)
        tvEditPhoneNumber.setOnClickListener(this)
        tvHowDoesThisWork.setOnClickListener(this)
        btnSendCode.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSendCode -> {
                sendCodeApiCall()
            }
            R.id.tvEditPhoneNumber ->{
                // Arguments map, in order, to processingArea, serviceAction, processingComments
                // and status of makeUpdatemetricsApiCall.
                makeUpdatemetricsApiCall("OTP Generation","Send OTP","Redirect to Account Settings","Edit Phone")
                val intent = Intent(this, PersonalInformationActivity::class.java)
                intent.putExtra(Constants.INCODE,true)
                startActivity(intent)
            }
            R.id.btnCancel -> {
                makeUpdatemetricsApiCall("OTP Generation","Send OTP",
                    "User clicks Close Button","Drop Out")
                // MainActivity is started with the FROM extra, but this activity is not finished,
                // so it stays on the back stack.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM,Constants.TALROVIO)
                startActivity(intent)
            }
            R.id.tvBack ->{
              onBackPressedDispatcher.onBackPressed()
            }
            R.id.tvHowDoesThisWork -> {
                displayWorkDialog()
            }
        }
    }

    /**
     * 200 opens code entry; 429 opens the lockout screen without finishing, so Back returns here;
     * 401 signs out; any other code shows tvError for 3000 ms. An exception while handling goes to
     * code entry.
     */
    private fun sendCodeApiCall() {
        showLoader()
        val req = GenerateOTPForIDVRequest(Constants.ANDROID_CAPS)
        val headers = Utility.getHeaders(getContext())
        getNetWorkCall().generateOTPForIDV(headers, req).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                hideLoader()
                try {
                    if (response.code() == 200) {
                        navigateToSendVericationScreen()
                    }else if(response.code()== 429){
                        val intent = Intent(getContext(), TooManyAttemptsActivity::class.java)
                        startActivity(intent)
                    }else if(response.code()==401){
                        signedOut()
                    } else {
                        tvError.visibility = View.VISIBLE
                        // The hide is posted on the main looper, so it runs on the UI thread even
                        // if the activity has been left.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            tvError.visibility = View.GONE
                        }, 3000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    navigateToSendVericationScreen()
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                t.printStackTrace()
                hideLoader()
                navigateToSendVericationScreen()
            }
        })
    }

    private fun navigateToSendVericationScreen() {
        val intent = Intent(getContext(), SendVerificationCodeActivity::class.java)
        startActivity(intent)
    }


    /**
     * A new dialog is built on each call, so rows are never added twice. It is not cancelable;
     * only ivClose dismisses it.
     */
    private fun displayWorkDialog() {
        val mDialog = Dialog(this)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.setContentView(R.layout.dialog_id_verification_link)
        mDialog.setCancelable(false)
        val llyParent = mDialog.findViewById<LinearLayout>(R.id.llyParent)
        val ivClose = mDialog.findViewById<ImageView>(R.id.ivClose)
        val tvLearnMoreLink = mDialog.findViewById<TextView>(R.id.tvLearnMoreLink)
        ivClose.setOnClickListener { mDialog.dismiss() }
        tvLearnMoreLink.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW).setData(Uri.parse(MainActivity.faq))
            getContext().startActivity(openURL)
        }
        // If CMS parsing fails, the dialog is still shown, with only its static layout and no
        // rows.
        try {
            val response = Gson().fromJson(
                ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA),
                ContentResponse::class.java
            )
            val faqList: MutableList<String> = mutableListOf()
            val list = Utility.getContentBody("VerifyIdentityHowDoesthisWorksPopup","VerifyIdentityHowDoesthisWorksPopup",response)
             // A null list adds nothing, leaving faqList empty and the loop skipped.
             list?.let { faqList.addAll(it) }
            for (line in faqList) {
                val infalter =
                    layoutInflater.inflate(R.layout.id_verification_row, llyParent, false)
                val tvValue = infalter.findViewById<TextView>(R.id.tvValue)
                tvValue.text = line
                llyParent.addView(infalter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDialog.show()
    }


    /**
     * Records an ID-verification metric for the current user. A missing PRS_ID makes the !! throw;
     * it is caught, no metric is sent, and the caller's navigation still happens.
     */
    private fun makeUpdatemetricsApiCall(
        processingArea: String,
        serviceAction: String,
        processingComments: String,
        status: String
    ) {
        try {
            val prsId = SharedPrefutil.getPreferences(getContext(), Constants.PRS_ID)!!
            // Positional order: PRS id, null, serviceAction, processingArea, platform constant,
            // status, processingComments, null.
            updateincodeMetric(
                prsId,
                null,
                serviceAction,
                processingArea,
                Constants.ANDROID_CAPS,
                status,
                processingComments,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
