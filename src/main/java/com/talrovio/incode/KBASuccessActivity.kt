/*
 * Shows a success screen built from CMS JSON cached in shared preferences under Constants.CMSDATA,
 * which Gson parses into ContentResponse. The title and body come from the "KBADone" entry, and
 * the body is set as plain text without HTML parsing. setListeners binds the lateinit views and
 * must run before getData fills them. The notice link opens a dialog filled from the "KBA notice"
 * entry. The return button, back label and system back each start MainActivity with FROM set to
 * TALROVIO, the back label only after Utility.clearStack.
 */
package com.talrovio.incode

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import java.io.IOException
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class KBASuccessActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in setListeners; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tvIdVerificationTitle: TextView
    lateinit var tvIdVerificationDesc: TextView
    lateinit var tvNoticeLink: TextView
    lateinit var btnReturntoTalrovio: Button

    lateinit var tvBack: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kba_verification_success)
        setListeners()
        getData()
    }

    private fun getData() {
        val stringResponse =
            ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        // A null or empty cached string makes Gson return null, which the safe call below
        // tolerates.
        val contentResponse = Gson().fromJson(stringResponse, ContentResponse::class.java)
        // If the cache is missing or has no screens, the layout's own text stays.
        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {

            val contentBody = Utility.getContentBody("KBADone", "KBADone",contentResponse)

            val description = Utility.getDescription("KBADone", "KBADone",contentResponse)
            tvIdVerificationTitle.text = description
            // Entries are concatenated with no separator, so ["Done.", " Thanks"] gives "Done.
            // Thanks".
            var desc = ""
            for (dat in contentBody) {
                desc += dat
            }
            tvIdVerificationDesc.text = desc
        }
    }

    private fun setListeners() {
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        btnReturntoTalrovio = findViewById(R.id.btnReturntoTalrovio)
        tvNoticeLink = findViewById(R.id.tvNoticeLink)
        tvBack = findViewById(R.id.tvBack)
        btnReturntoTalrovio.setOnClickListener(this)
        tvNoticeLink.setOnClickListener(this)
        tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnReturntoTalrovio -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                // Unlike tvBack, this launch skips Utility.clearStack.
                startActivity(intent)
            }

            R.id.tvNoticeLink -> {
                displayNoticeDiloag()
            }

            R.id.tvBack -> {


                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                // Applied to the intent before it is started.
                Utility.clearStack(intent)
                startActivity(intent)
            }
        }
    }

    /**
     * A fresh dialog is built each time the notice link is tapped.
     */
    private fun displayNoticeDiloag() {
        var dialog: Dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The window background is made transparent so only the layout's own drawing shows.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_kba_notice)

        // Not cancelable: back and outside taps are ignored, leaving ivClose and btnCancel as the
        // only ways to dismiss it.
        dialog.setCancelable(false)
        // These lookups work only after setContentView has inflated the dialog layout.
        var ivClose: ImageView = dialog.findViewById(R.id.ivClose)
        var btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        var tvHeading: TextView = dialog.findViewById(R.id.tvHeading)
        var tvDescription: TextView = dialog.findViewById(R.id.tvDescription)

        val stringResponse = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        val contentResponse = Gson().fromJson(stringResponse, ContentResponse::class.java)
        // show() runs only inside this check, so without cached content no dialog appears.
        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {

            val contentBody = Utility.getContentBody("KBA notice", "KBA notice",contentResponse)

            val description = Utility.getDescription("KBA notice", "KBA notice",contentResponse)
            tvHeading.text=description

            if (contentBody != null) {
                // Only the first body entry appears in the dialog.
                tvDescription.text = contentBody.get(0)
            }

            ivClose.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })

            btnCancel.setOnClickListener(View.OnClickListener {
                dialog.dismiss()
            })
            dialog.show()
        }

    }

    @Throws(IOException::class)
    fun readFileText(fileName: String): String = assets.open(fileName).bufferedReader().use {
        it.readText()
    }

    /**
     * super finishes this screen, then MainActivity opens with FROM set to TALROVIO.
     */
    override fun onBackPressed() {
        super.onBackPressed()

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.TALROVIO)
            startActivity(intent)

    }

}
