/*
 * Shows a failure screen whose title and body come from CMS JSON cached in shared preferences
 * under Constants.CMSDATA. Gson parses that JSON into ContentResponse, and the text is taken from
 * the "KBAFailure" entry. The notice link opens a dialog filled from the "KBA notice" entry of the
 * same cache. The return button, the back label and system back each start MainActivity with FROM
 * set to TALROVIO. Only the back label passes its intent through Utility.clearStack first.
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
import android.window.OnBackInvokedDispatcher
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import java.io.IOException
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class KBAFailureActivity : BaseActivity(), View.OnClickListener {

    /**
     * Bound in setListeners; reading any of these fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvIdVerificationTitle: TextView
    lateinit var tvIdVerificationDesc: TextView

    lateinit var btnReturntoTalrovio: Button

    lateinit var tvBack: TextView
    lateinit var tvNoticeLink: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kba_verification_failed)
        // Views must be bound first, because getData assigns their text.
        setListeners()
        getData()
    }

    private fun getData() {
        val stringResponse =
            ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        // Gson returns null when the stored string is null or empty, hence the safe call in the
        // check below.
        val contentResponse = Gson().fromJson(stringResponse, ContentResponse::class.java)
        // With no cached content or an empty screen list, the views keep their layout text.
        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {
            val contentBody = Utility.getContentBody("KBAFailure", "KBAFailure",contentResponse)

            val description = Utility.getDescription("KBAFailure", "KBAFailure",contentResponse)
            Utility.showLog("Title",description)
            tvIdVerificationTitle.text = description


            // Body parts are joined with no separator, so ["A", "B"] becomes "AB".
            var desc = ""
            for (dat in contentBody) {
                desc += dat
            }
            // Each newline becomes two breaks, so "One\nTwo" renders as two paragraphs with a
            // blank line between them. Any HTML tags in the CMS text are also interpreted.
            tvIdVerificationDesc.text =
                HtmlCompat.fromHtml(desc.replace("\n","<br/><br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            Utility.showLog("DESC",desc)
        }
    }

    private fun setListeners() {
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        btnReturntoTalrovio = findViewById(R.id.btnReturntoTalrovio)
        tvBack = findViewById(R.id.tvBack)
        tvNoticeLink = findViewById(R.id.tvNoticeLink)
        btnReturntoTalrovio.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvNoticeLink.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnReturntoTalrovio -> {
                // This path starts MainActivity without Utility.clearStack, unlike tvBack.
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }

            R.id.tvNoticeLink -> {
                displayNoticeDiloag()
            }

            R.id.tvBack -> {


                    val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                // Called before startActivity, so whatever it applies to the intent takes effect
                // at launch.
                Utility.clearStack(intent)

                startActivity(intent)
            }
        }
    }

    private fun displayNoticeDiloag() {
        // A new dialog is built on every tap of the notice link.
        var dialog: Dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background leaves only what the dialog layout itself draws.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_kba_notice)

        // Back and outside taps don't close it; only ivClose and btnCancel dismiss it.
        dialog.setCancelable(false)
        var ivClose: ImageView = dialog.findViewById(R.id.ivClose)
        var btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        var tvHeading: TextView = dialog.findViewById(R.id.tvHeading)
        var tvDescription: TextView = dialog.findViewById(R.id.tvDescription)

        val stringResponse = ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        val contentResponse = Gson().fromJson(stringResponse, ContentResponse::class.java)
        // dialog.show() sits inside this check, so with no cached content the tap shows nothing.
        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {

            val contentBody = Utility.getContentBody("KBA notice", "KBA notice",contentResponse)

            val description = Utility.getDescription("KBA notice", "KBA notice",contentResponse)
            tvHeading.text=description
            if (contentBody != null) {
                // Only the first body entry is shown in the dialog.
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


    override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
        return super.getOnBackInvokedDispatcher()
    }


    override fun onBackPressed() {
        // super finishes this activity first, and MainActivity is then started from it with FROM
        // set to TALROVIO.
        super.onBackPressed()
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(Constants.FROM, Constants.TALROVIO)
            startActivity(intent)


    }
}
