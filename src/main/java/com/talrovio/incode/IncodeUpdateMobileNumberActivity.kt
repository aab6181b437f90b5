/*
 * Shows a screen built from the cached "AddMobileNumberDesc" content entry stored under
 * Constants.CMSDATA. onCreate binds views and listeners in setListeners before getData fills them.
 * From there, Continue opens PersonalInformationActivity flagged with Constants.INCODE, and Cancel
 * returns to MainActivity. A link opens a dialog that lists other ways to verify, one inflated row
 * per cached content piece, along with a link to an external form URL.
 */
package com.talrovio.incode

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import com.talrovio.view.ui.settings.PersonalInformationActivity
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class IncodeUpdateMobileNumberActivity : BaseActivity(), View.OnClickListener {
    lateinit var tvIdVerificationTitle: TextView
    lateinit var tvIdVerificationDesc: TextView

    lateinit var btnContinue: Button
    lateinit var btnCancel: Button
    lateinit var tvBack: TextView
    lateinit var tvOtherWaysLink: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incode_update_mobile_number)

        setListeners()
        getData()
    }

    /**
     * Uses the "AddMobileNumberDesc" entry for both the title (its description) and the body (its
     * content pieces joined with no separator). Nothing is set when the cached JSON is missing or
     * has no screens, so the layout text remains.
     */
    private fun getData() {

        val value = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        val response = Gson().fromJson(value, ContentResponse::class.java)
        if (response?.data != null) {
            if (!response.data!!.screen.isEmpty()) {
                val contentBody =
                    Utility.getContentBody("AddMobileNumberDesc", "AddMobileNumberDesc", response)
                val description =
                    Utility.getDescription("AddMobileNumberDesc", "AddMobileNumberDesc", response)

                tvIdVerificationTitle.setText(description)
                var contentBodyStr = ""
                for (body in contentBody) {
                    contentBodyStr += body
                }
                tvIdVerificationDesc.setText(contentBodyStr)
            }
        }

    }

    /**
     * Must run before getData, which writes to the lateinit views bound here.
     */
    private fun setListeners() {
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)

        btnContinue = findViewById(R.id.btnContinue)
        btnCancel = findViewById(R.id.btnCancel)
        tvBack = findViewById(R.id.tvBack)
        tvOtherWaysLink = findViewById(R.id.tvOtherWaysLink)

        btnContinue.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvOtherWaysLink.setOnClickListener(this)



    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.btnContinue -> {

                val intent = Intent(this, PersonalInformationActivity::class.java)
                // Passes a boolean true under Constants.INCODE. Finishing removes this screen from
                // the back stack, so backing out of the next screen skips it.
                intent.putExtra(Constants.INCODE, true)
                startActivity(intent)
                finish()
            }

            R.id.btnCancel -> {
                // Unlike Continue, this branch leaves the screen running beneath MainActivity.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }

            R.id.tvBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tvOtherWaysLink -> {
                displayOtherWaysToWorkDialog()
            }

        }
    }

    /**
     * A new Dialog is built on every call, so rows added to llyParent never pile up across
     * openings. Being non-cancelable, it closes only through ivClose; tapping tvQuestForm leaves
     * it open.
     */
    private fun displayOtherWaysToWorkDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_other_ways_to_verify_identity)
        dialog.setCancelable(false)

        val llyParent = dialog.findViewById(R.id.llyParent) as LinearLayout
        val ivClose = dialog.findViewById(R.id.ivClose) as ImageView
        val tvQuestForm = dialog.findViewById(R.id.tvQuestForm) as TextView

        ivClose.setOnClickListener { dialog.dismiss() }

        tvQuestForm.setOnClickListener {
            // Opens the URL held in MainActivity.incode_support_requset_url with ACTION_VIEW,
            // leaving it to whichever app handles that URI.
            val quest_form_url = MainActivity.incode_support_requset_url
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(quest_form_url))
            this.context.startActivity(intent)
        }

        // Any exception while reading, parsing or inflating is printed and swallowed, so the
        // dialog still shows with only its fixed views. Because response is declared as non-null
        // ContentResponse, a null parse result throws here and lands in the same catch.
        try {
            val value = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
            val response: ContentResponse = Gson().fromJson(value, ContentResponse::class.java)
            val contentBody = Utility.getContentBody(
                "Other ways to verify your identity",
                "Other ways to verify your identity",
                response
            )
            for (body in contentBody) {
                val body1 = body
                val inflater = layoutInflater
                // Passing attachToRoot false lets the row take llyParent's layout params without
                // being attached yet; addView below attaches it once.
                val llyView = inflater.inflate(R.layout.id_verification_row, llyParent, false)

                val tvValue = llyView.findViewById(R.id.tvValue) as TextView
                // Newlines become <br/> before HTML parsing because HTML collapses plain line
                // breaks, so "Call us\nor email" renders on two lines.
                tvValue.setText(
                    HtmlCompat.fromHtml(
                        body1.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                llyParent.addView(llyView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.show()
    }

    /**
     * Reads a whole asset file into one string; use closes the reader even when reading fails.
     */
    fun readFileText(fileName: String): String =
        assets.open(fileName).bufferedReader().use {
            it.readText()
        }
}
