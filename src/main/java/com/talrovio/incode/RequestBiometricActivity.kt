/*
 * Shows a consent screen for biometric processing and lets the user go on to onboarding only after
 * ticking a consent box. onCreate binds the views, wires the clicks, fills the title, body and
 * consent rows from CMS JSON cached in shared preferences, then builds an HTML consent sentence
 * whose two links take their targets from static values on MainActivity. Continue stays disabled
 * until the checkbox listener from setUI enables it. Rendering, consenting and closing are each
 * reported through makeUpdatemetricsApiCall, which sends nothing when no PRS_ID is stored.
 */
package com.talrovio.incode

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

class RequestBiometricActivity : BaseActivity(), View.OnClickListener {


    /**
     * Every lateinit view is bound in setUI; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvIdRequestBiometricDesc: TextView
    lateinit var tvBiometricTitle: TextView
    lateinit var checkConsent: CheckBox
    lateinit var llyParent: LinearLayout
    lateinit var btnContinue: Button
    lateinit var btnCancel: Button
    lateinit var tvBack: TextView
    lateinit var tvIdRadioButtonDesc:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_biometric)
        // setUI must run first, because the three calls after it all read the lateinit views it
        // binds.
        setUI()
        setListeners()
        getContent()
        termsPrivacyPolicy()
    }


    /**
     * Builds the consent sentence as HTML with the placeholder hrefs policylink and noticelink,
     * then puts the real targets in their place. policylink becomes MainActivity.privacyNotice and
     * noticelink becomes MainActivity.privacyPolicy.
     */
    private fun termsPrivacyPolicy() {
        val text = """I have read and agree to the Customer’s <font color='#35792A'><b><u><a href="policylink">Privacy Notices</a></u></b></font> and the Incode <font color='#35792A'><b><u><a href="noticelink">Privacy Policy</a></u></b></font>.

I understand that I can exercise my privacy rights, including withdrawal of my consent by contacting Incode at dataprotection@telrofen.com"""

        val spannableString = SpannableString(text)

        val privacyNotice = MainActivity.privacyNotice
        val privacyPolicy = MainActivity.privacyPolicy

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }


        spannableString.setSpan(clickableSpan, 38, 56, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannableString.setSpan(clickableSpan1, 60, 70, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spannableStringupdates = spannableString.toString()
        // Html parsing collapses raw newlines into spaces, so each newline becomes an explicit
        // break; the blank line in the text thus gives two breaks.
        val replacedString =
            spannableStringupdates.replace("policylink", privacyNotice).replace("noticelink", privacyPolicy).replace("\n", "<br/>")

        tvIdRadioButtonDesc.setText(HtmlCompat.fromHtml(replacedString, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Without LinkMovementMethod the anchors would still be drawn as links but taps on them
        // would do nothing.
        tvIdRadioButtonDesc.setMovementMethod(LinkMovementMethod.getInstance())

    }

    /**
     * Continue starts disabled; its starting background and text colour come from the layout until
     * the checkbox first changes.
     */
    private fun setUI() {
        tvIdRequestBiometricDesc = findViewById(R.id.tvIdRequestBiometricDesc)
        tvBiometricTitle = findViewById(R.id.tvBiometricTitle)
        checkConsent = findViewById(R.id.checkConsent)
        llyParent = findViewById(R.id.llyParent)
        btnContinue = findViewById(R.id.btnContinue)
        btnContinue.setEnabled(false)
        btnCancel = findViewById(R.id.btnCancel)
        tvBack = findViewById(R.id.tvBack)
        tvIdRadioButtonDesc = findViewById(R.id.tvIdRadioButtonDesc)
        // A checked-change listener also fires on a programmatic setChecked, such as state restore,
        // so the button follows the box. Enabled state, background and text colour are switched together.
        checkConsent.setOnCheckedChangeListener { _, _ ->
            if (checkConsent.isChecked) {
                btnContinue.setEnabled(true)
                btnContinue.setBackgroundResource(R.drawable.shape_rect_green)
                btnContinue.setTextColor(
                    Utility.getColorFromResource(
                        applicationContext,
                        R.color.white
                    )
                )
            } else {
                btnContinue.setEnabled(false)
                btnContinue.setBackgroundResource(R.drawable.shape_rect_light_grey)
                btnContinue.setTextColor(
                    Utility.getColorFromResource(
                        applicationContext,
                        R.color.color_gss_in_progress
                    )
                )
            }
        }

    }

    /**
     * Gson returns null for missing JSON, so the guard skips the whole screen's content, and the
     * Consent Initiated metric, when there is no CMS data or it has no screens. An exception
     * inside the try stops the remaining steps, but text already set stays.
     */
    private fun getContent() {
        val cmsData = ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA)
        val contentResponse = Gson().fromJson(cmsData, ContentResponse::class.java)
        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {
            try {
                val mainContentTitle: String = "Request for biometric processing"
                val title: String = "Request for biometric processing"
                val body = Utility.getDescription(mainContentTitle, title, contentResponse)
                tvBiometricTitle.text = body
                var bodyText = ""
                val biometricDesc = Utility.getContentBody(mainContentTitle, title, contentResponse)

                for (desc in biometricDesc) {
                    // Pieces are joined with no separator, so any spacing must come from the CMS
                    // text itself.
                    bodyText += desc
                }
                val normalizedBody = bodyText
                    .replace("\n", "<br/><br/>")
                tvIdRequestBiometricDesc.text =
                    HtmlCompat.fromHtml(normalizedBody, HtmlCompat.FROM_HTML_MODE_LEGACY)
                var headerTitle =Utility.getDescription("Consent:","Consent:",contentResponse)
                // The Consent: description becomes the checkbox label, and that entry's body items
                // become the rows below it.
                checkConsent.text = headerTitle
                val header = Utility.getContentBody("Consent:","Consent:",contentResponse)
                for (contentItem in header) {
                    // Inflating with attachToRoot false gives the row llyParent's layout params
                    // without attaching it, so addView adds it exactly once, in CMS order.
                    val tv_consent = layoutInflater.inflate(R.layout.id_verification_row, llyParent, false)
                    val value = tv_consent.findViewById<TextView>(R.id.tvValue)
                    value.text = HtmlCompat.fromHtml(contentItem.replace("\n", "<br/>"),HtmlCompat.FROM_HTML_MODE_LEGACY)

                    llyParent.addView(tv_consent)
                }
                // Sent only after all content has rendered without an exception.
                makeUpdatemetricsApiCall("Incode", "renderBioMetricConsent", "Consent Initiated", "Initiated")

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Reads the whole asset as UTF-8 text and closes the stream through use; a missing file throws
     * IOException.
     */
    fun readFileText(fileName: String): String {
        return assets.open(fileName).bufferedReader().use { it.readText() }
    }

    private fun setListeners() {
        btnContinue.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvBack.setOnClickListener(this)
    }

    /**
     * Continue records consent, then finishes so that back from onboarding does not return here.
     * Cancel runs back handling and then logs a drop-out, while the back arrow only goes back.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnContinue -> {
                makeUpdatemetricsApiCall("Incode", "renderBioMetricConsent", "Consented", "Success")

                val intent = Intent(applicationContext, IncodeOnboardingActivityNew::class.java)
                getContext().startActivity(intent)
                finish()
            }

            R.id.btnCancel -> {
                onBackPressedDispatcher.onBackPressed()
                makeUpdatemetricsApiCall("Incode", "renderBioMetricConsent", "User clicks Close Button", "Drop Out")

            }

            R.id.tvBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }

    }

    /**
     * PRS_ID is read at call time, so metrics start flowing once it is stored. The arguments are
     * passed in a different order from this method's parameters: eventType before eventCategory,
     * the platform constant, then status and comments. Any exception thrown here is logged and
     * swallowed, so the calling click still navigates.
     */
    private fun makeUpdatemetricsApiCall(eventCategory: String, eventType: String, processingComments: String, status: String) {
        try {
            val prsId = SharedPrefutil.getPreferences(getContext(), Constants.PRS_ID)
            if (!prsId.isNullOrEmpty()) {
                Utility.showLog("RequestBiometricActivity", "Updating metrics: $eventType - $status")
                updateincodeMetric(
                    prsId,
                    null,
                    eventType,
                    eventCategory,
                    Constants.ANDROID_CAPS,
                    status,
                    processingComments,
                    null
                )
            } else {
                Utility.showLog("RequestBiometricActivity", "PRS_ID is null, skipping metrics call")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utility.showLog("RequestBiometricActivity", "Metrics API call error: ${e.message}")
        }
    }


}
