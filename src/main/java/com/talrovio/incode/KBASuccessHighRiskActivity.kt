/*
 * Shows a screen telling the user that identity verification is almost done. The screen's text
 * comes from JSON content cached in shared preferences under Constants.CMSDATA. onCreate binds the
 * views, registers one click handler and then fills the screen with the "Almost done" section.
 * That content is parsed with Gson and passed to Utility helpers, which return a description and a
 * list of body strings. Each string becomes an inflated id_verification_row. Two dialogs repeat
 * this pattern for their own sections, and the back and continue actions start MainActivity or
 * RequestBiometricActivity.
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
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

/**
 * Every clickable view registered in setListeners routes through the single onClick, which
 * switches on the view id.
 */
class KBASuccessHighRiskActivity : BaseActivity(), View.OnClickListener {
    /**
     * Both lateinit fields are assigned only in setUI, so reading them before setUI has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTitleDescription: TextView
    lateinit var llyParent: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kba_verification_success_high_risk)
        // The order matters, because getContent writes into tvTitleDescription and llyParent,
        // which setUI must bind first.
        setUI()
        setListeners()
        getContent()
    }

    private fun setUI() {
        tvTitleDescription = findViewById(R.id.tvTitleDescription)
        llyParent = findViewById(R.id.llyParent)
    }

    private fun getContent() {
        try {
            val responseString =  ReviewSharedPrefutil.getPreferences(context,Constants.CMSDATA)
            // Gson returns null when the stored string is null, so response.data then throws, and
            // the catch below logs it, leaving the layout's default text.
            var response = Gson().fromJson(responseString, ContentResponse::class.java)
            if (response.data != null) {
                if (!response.data!!.screen.isNullOrEmpty()) {
                    // The same literal is passed as both the title and description arguments of
                    // the Utility lookups below.
                    val title = "Almost done"
                    val titleDescription = "Almost done"

                    tvTitleDescription.text =
                        Utility.getDescription(title, titleDescription, response)
                    val body = Utility.getContentBody(title, titleDescription, response)
                    // Rows are appended in list order, so an empty body leaves llyParent with only
                    // its layout-defined children.
                    for (item in body) {
                        val inflater = layoutInflater
                        val view: View =
                            inflater.inflate(R.layout.id_verification_row, llyParent, false)
                        val tvValue = view.findViewById<TextView>(R.id.tvValue)
                        tvValue.setText(
                            HtmlCompat.fromHtml(
                                item.replace("\n", "<br/>"),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        llyParent.addView(view)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun readFileText(fileName: String): String {
        // this will read text file as String present in assets
        return assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    private fun setListeners() {
        val btnContinue: Button = findViewById(R.id.btnContinue)
        val tvHowDoesThisWork: TextView = findViewById(R.id.tvHowDoesThisWork)
        val tvOtherWaysLink: TextView = findViewById(R.id.tvOtherWaysLink)
        val tvBack: TextView = findViewById(R.id.tvBack)
        btnContinue.setOnClickListener(this)
        tvHowDoesThisWork.setOnClickListener(this)
        tvOtherWaysLink.setOnClickListener(this)
        tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBack -> {
                var intent = Intent(this, MainActivity::class.java)
                // Starts MainActivity with the FROM extra only, without setting MainActivity.nav
                // the way onBackPressed does.
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }
            R.id.btnContinue -> {
                val intent = Intent(applicationContext, RequestBiometricActivity::class.java)
                context.startActivity(intent)
            }
            R.id.tvHowDoesThisWork -> {
                displayHowDoesThisWorkDialog()
            }
            R.id.tvOtherWaysLink -> {
                displayOtherWaysToWorkDialog()
            }
        }
    }

    private fun displayOtherWaysToWorkDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_other_ways_to_verify_identity)
        // With cancelable off, the back key and outside taps do not close the dialog, so ivClose
        // is the only way to dismiss it.
        dialog.setCancelable(false)

        // This local llyParent is the dialog's container and shadows the activity field, so rows
        // land inside the dialog.
        val llyParent = dialog.findViewById<LinearLayout>(R.id.llyParent)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val tvQuestForm = dialog.findViewById<TextView>(R.id.tvQuestForm)



        ivClose.setOnClickListener {
            dialog.dismiss()
        }


        tvQuestForm.setOnClickListener {
            val urlForm = MainActivity.incode_support_requset_url
            val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlForm))
            // Opening the support form leaves the dialog showing behind the launched viewer.
            context.startActivity(i)
        }


        try {
            val responseString = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)

            var response = Gson().fromJson(responseString, ContentResponse::class.java)
            val body = Utility.getContentBody(
                "Other ways to verify your identity",
                "Other ways to verify your identity",
                response
            )

            for (item in body) {
                val inflater = layoutInflater
                val view: View =
                    inflater.inflate(R.layout.id_verification_row, llyParent, false)
                val tvValue: TextView = view.findViewById(R.id.tvValue)
                // Text is set as-is, without the HTML conversion used in getContent, so any markup
                // in the content would show literally.
                tvValue.setText(item)
                llyParent.addView(view)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The dialog is shown even when the content lookup failed, in which case it holds only its
        // static layout.
        dialog.show()
    }

    private fun displayHowDoesThisWorkDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_how_does_this_work_link)
        dialog.setCancelable(false)

        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        val tvHead = dialog.findViewById<TextView>(R.id.tvHead)
        val tvQuestForm = dialog.findViewById<TextView>(R.id.tvQuestForm)
        val llyParent = dialog.findViewById<LinearLayout>(R.id.llyParent)


        tvQuestForm.setOnClickListener {
            val url = MainActivity.faq
            val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            context.startActivity(i)
        }


        val responseString = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        var response = Gson().fromJson(responseString, ContentResponse::class.java)
        // The safe call covers a null parse result; if screen is null or empty, tvHead and the
        // list keep their layout defaults.
        if (response?.data != null) {
            if (!response.data!!.screen.isNullOrEmpty()) {
                val title = "How ID verification works"
                val description = "How ID verification works"
                val body = Utility.getContentBody(title, description, response)
                tvHead.setText(Utility.getDescription(title, description, response))

                for (item in body) {
                    val inflater = layoutInflater
                    // rows are inflated against the activity's container, then added to the dialog
                    val view: View =
                        inflater.inflate(R.layout.id_verification_row, this.llyParent, false)
                    val tvValue: TextView = view.findViewById(R.id.tvValue)
                    tvValue.setText(item)
                    // Rows are added to the dialog's local llyParent, not to this.llyParent that
                    // was used as the inflation parent.
                    llyParent.addView(view)
                }

            }
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // The intent is started after super.onBackPressed has already begun finishing this
        // activity.
        var intent = Intent(this, MainActivity::class.java)
        intent.putExtra(Constants.FROM, Constants.TALROVIO)
        // The static MainActivity.nav is set to HOME before the launch, and the tvBack click path
        // does not set it.
        MainActivity.nav = Constants.HOME
        startActivity(intent)
    }
}
