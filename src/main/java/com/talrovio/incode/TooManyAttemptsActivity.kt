/*
 * Shows the too-many-attempts screen: its title and rows come from the CMS JSON cached in shared
 * preferences, and its buttons lead back to MainActivity or out to a support form. onCreate calls
 * setUI first because getData appends rows to the llyParent bound there. The on-screen back, the
 * return button and the system back key all start MainActivity with FROM set to TALROVIO.
 */
package com.talrovio.incode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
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

class TooManyAttemptsActivity : BaseActivity(), View.OnClickListener {


    lateinit var llyParent: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_too_many_attempts)
        setUI()
        getData()
    }

    /**
     * If the cached JSON is missing or has no screens, the title and rows keep the layout's
     * defaults.
     */
    private fun getData() {
        val tvIdAttemptsTitleDesc: TextView = findViewById(R.id.tvIdAttemptsTitleDesc)
        val contentResponse = Gson().fromJson(
            ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA),
            ContentResponse::class.java
        )

        if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {
            val mainContentTitle = "Too many attempts"
            val title = "Too many attempts"

            // Get content from CMS
            val contentBody = Utility.getContentBody(mainContentTitle, title, contentResponse)
            tvIdAttemptsTitleDesc.text =
                Utility.getDescription(mainContentTitle, title, contentResponse)

            // Each CMS body item becomes one inflated row, added in order, with each newline
            // turned into a single break.
            for (contentItem in contentBody) {
                val tv_row_attempt =
                    layoutInflater.inflate(R.layout.id_verification_row, llyParent, false)
                val value = tv_row_attempt.findViewById<TextView>(R.id.tvValue)
                value.text = HtmlCompat.fromHtml(contentItem.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
                llyParent.addView(tv_row_attempt)
            } }
    }

    /**
     * Reads the whole asset as UTF-8 text and closes the stream through use; a missing file throws
     * IOException.
     */
    fun readFileText(fileName: String): String {
        return assets.open(fileName).bufferedReader().use { it.readText() }
    }

    /**
     * Only llyParent is kept in a field, since getData needs it later; the other views are used
     * here just to attach this activity as their click listener.
     */
    private fun setUI() {
        val tvBack = findViewById<TextView>(R.id.tvBack)
        val tvQuestForm = findViewById<TextView>(R.id.tvQuestForm)
        val btnReturntoTalrovio = findViewById<TextView>(R.id.btnReturntoTalrovio)
        llyParent = findViewById(R.id.llyParent)


        tvBack.setOnClickListener(this)
        tvQuestForm.setOnClickListener(this)
        btnReturntoTalrovio.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            // MainActivity is started with FROM=TALROVIO. This activity is not finished, so it
            // stays in the back stack.
            R.id.tvBack, R.id.btnReturntoTalrovio -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.TALROVIO)
                startActivity(intent)
            }

            R.id.tvQuestForm -> {
                // The URL is read from MainActivity's static field at click time and opened by
                // whatever app handles ACTION_VIEW for it.
                val visitUrl = MainActivity.incode_support_requset_url
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(visitUrl))
                getContext().startActivity(intent)
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(Constants.FROM, Constants.TALROVIO)
        startActivity(intent)
    }
}
