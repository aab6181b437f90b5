/*
 * Shows the screen for too many MFA attempts, with title and body text taken from cached CMS JSON
 * or, failing that, from the file android_cms.json. onCreate binds the views, sends both back
 * controls to the back dispatcher and shows the stored support text underlined. It then calls
 * setContentFromCMS, which parses the cache and decides whether it or the file supplies the
 * ContentResponse given to setApiContent. setApiContent fills the two lateinit views, so it
 * depends on onCreate having bound them first. Every step catches and prints its exceptions,
 * leaving layout text in place on failure.
 */
package com.talrovio.mfa

import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil
import pay.insurance.com.insurancepay.util.SharedPrefutil

class MFATooManyAttemptsActivity : BaseActivity() {

    /**
     * Bound in onCreate; setApiContent writes them, and an early access would throw inside its try
     * block and be swallowed.
     */
    lateinit var tvDesc: TextView
    lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfa_too_many_attempts)

        val btnBack: Button = findViewById(R.id.btnBack)
        val tvBack: TextView = findViewById(R.id.tvBack)
        val tvQuestForm: TextView = findViewById(R.id.tvQuestForm)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)

        btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        tvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Keeps a failed preference read or content load from crashing the screen; the layout text
        // then stays.
        try {
            tvQuestForm.text =
                SharedPrefutil.getPreferences(getContext(), Constants.MFA_CUSTOMER_SUPPORT)
            // OR-ing adds underlining without clearing any paint flags the view already has.
            tvQuestForm.paintFlags =
                tvQuestForm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setContentFromCMS()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setContentFromCMS() {
        try {
            val json = ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA)
            // Gson yields null for null input, which the nullable cast and the check below allow
            // for.
            val apiResponse = Gson().fromJson(json, ContentResponse::class.java) as ContentResponse?
            if (apiResponse != null && apiResponse.data != null && apiResponse.data!!.screen.isNotEmpty()) {
                val descriptionList =
                    Utility.getContentBody(
                        "MFA Too Many Attempts",
                        "MFA Too Many Attempts",
                        apiResponse
                    )
                Utility.showLog("getContentBody", "" + descriptionList)
                // Unlike the first screen's check, this one calls isNotEmpty directly, so a null
                // result would throw into the catch rather than reach the file.
                if (descriptionList.isNotEmpty()) {
                    setApiContent(apiResponse)
                } else {
                    val json = readFileDataText("android_cms.json");
                    val fallbackJson = Gson().fromJson(json, ContentResponse::class.java)
                    setApiContent(fallbackJson)
                }

            } else {
                // The parsed file is passed without checks here because setApiContent tests data
                // and screens itself.
                val json = readFileDataText("android_cms.json");
                val fallbackJson = Gson().fromJson(json, ContentResponse::class.java)
                setApiContent(fallbackJson)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title comes from getDescription and the body from getContentBody. Without data, screens
     * or a body for this screen (the bundled android_cms.json may lack it), both views keep their
     * layout text.
     */
    fun setApiContent(apiResponse: ContentResponse) {
        try {
            if (apiResponse.data != null && apiResponse.data!!.screen.isNotEmpty()) {

                val descriptionList =
                    Utility.getContentBody(
                        "MFA Too Many Attempts",
                        "MFA Too Many Attempts",
                        apiResponse
                    )
                // Returning here leaves both views untouched, so the title changes only when a
                // body exists too.
                if (descriptionList.isEmpty()) return

                //title
                tvTitle.text = Utility.getDescription(
                    "MFA Too Many Attempts",
                    "MFA Too Many Attempts",
                    apiResponse
                )

                //Content
                var content = ""
                // Parts are concatenated with no separator, e.g. ["Locked.", " Retry later."]
                // gives "Locked. Retry later.".
                for (desc in descriptionList) {
                    content += desc
                }
                tvDesc.text = content

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
