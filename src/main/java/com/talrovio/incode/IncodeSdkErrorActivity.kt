/*
 * Shows an error screen whose title and body come from cached CMS content stored under
 * Constants.CMSDATA. onCreate binds the views and wires click handling in setListeners before
 * getData writes text into them, since the lateinit fields are unset until then. Clicks route
 * through onClick to one of four places: the main screen, a fresh IDVerificationActivity, the back
 * path, or a notice dialog. The dialog cannot be cancelled by tapping outside it, and its text
 * comes from the same cached content.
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
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class IncodeSdkErrorActivity : BaseActivity(), View.OnClickListener {

    lateinit var tvIdVerificationTitle: TextView
    lateinit var tvIdVerificationDesc: TextView
    lateinit var btnReturntoTalrovio: Button
    lateinit var btnTryAgain: Button
    lateinit var tvBack: TextView
    lateinit var tvNoticeLink: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incode_error)

        setListeners()
        getData()
    }


    /**
     * Reads the cached content JSON and checks that it parsed and has at least one screen. If so,
     * the title is set from the "IncodeError" description and the body from that entry's content
     * pieces. If no content is stored or the screen list is empty, both views keep their layout
     * text.
     */
    private fun getData() {

        val value =
            ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        val response = Gson().fromJson(value, ContentResponse::class.java)
        if (response?.data != null) {
            if (!response.data!!.screen.isEmpty()) {
                val contentBody = Utility.getContentBody("IncodeError", "IncodeError", response)
                val description = Utility.getDescription("IncodeError", "IncodeError", response)

                tvIdVerificationTitle.setText(description)
                // Pieces are joined with no separator, so ["Try", "again"] becomes "Tryagain".
                var contentBodyStr = ""
                for (body in contentBody) {
                    contentBodyStr += body
                }
                tvIdVerificationDesc.setText(contentBodyStr)
            }
        }
    }


    /**
     * Besides wiring listeners, this binds every lateinit view, so it must run before getData or
     * any click handler touches them.
     */
    private fun setListeners() {

        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        btnReturntoTalrovio = findViewById(R.id.btnReturntoTalrovio)
        btnTryAgain = findViewById(R.id.btnTryAgain)
        tvBack = findViewById(R.id.tvBack)
        tvNoticeLink = findViewById(R.id.tvNoticeLink)

        btnReturntoTalrovio.setOnClickListener(this)
        btnTryAgain.setOnClickListener(this)
        tvBack.setOnClickListener(this)
        tvNoticeLink.setOnClickListener(this)

    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.btnReturntoTalrovio -> {

                // This activity is not finished here, unlike the Try Again branch, so it stays in
                // the back stack.
                val intent = Intent(this@IncodeSdkErrorActivity, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }
            R.id.btnTryAgain -> {

                val intent = Intent(this@IncodeSdkErrorActivity, IDVerificationActivity::class.java)
                startActivity(intent)
                // Finishing means backing out of the new verification screen does not land on this
                // error again.
                finish()
            }
            R.id.tvBack -> {

                // Goes through the dispatcher so any registered back callbacks get the event.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.tvNoticeLink -> {
                displayNoticeDiloag()
            }
        }

    }

    /**
     * Builds a title-less dialog on a transparent window for the "KBA notice" content entry. The
     * heading takes that entry's description and the body takes only its first content piece. The
     * dialog is non-cancelable, so the close icon and cancel button are the ways out. It is shown
     * only when cached content exists with a non-empty screen list; otherwise it is built but
     * never displayed.
     */
    private fun displayNoticeDiloag() {

        val dialog = Dialog(this@IncodeSdkErrorActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_kba_notice)
        dialog.setCancelable(false)
        val ivClose = dialog.findViewById(R.id.ivClose) as ImageView
        val btnCancel = dialog.findViewById(R.id.btnCancel) as Button
        val tvHeading = dialog.findViewById(R.id.tvHeading) as TextView
        val tvDescription = dialog.findViewById(R.id.tvDescription) as TextView

        val value =
            ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA)
        val response = Gson().fromJson(value, ContentResponse::class.java)
        if (response?.data != null) {
            if (!response.data!!.screen.isEmpty()) {
                val contentBody = Utility.getContentBody("KBA notice", "KBA notice", response)
                val description = Utility.getDescription("KBA notice", "KBA notice", response)

                tvHeading.setText(description)
                if (contentBody != null) {
                    tvDescription.setText(contentBody[0])
                }

                ivClose.setOnClickListener { dialog.dismiss() }
                btnCancel.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
    }

    /**
     * Reads a whole asset file into one string; use closes the reader even if reading throws.
     */
    fun readFileText(fileName: String): String =
        assets.open(fileName).bufferedReader().use {
            it.readText()
        }

    /**
     * After the default back handling, it also starts RequestBiometricActivity from the
     * application context.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(applicationContext, RequestBiometricActivity::class.java)
        this.context.startActivity(intent)
    }

}
