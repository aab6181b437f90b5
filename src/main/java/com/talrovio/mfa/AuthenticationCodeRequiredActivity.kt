/*
 * Shows an informational screen whose title and body come from cached CMS JSON, or from the file
 * android_cms.json when the cache has no body for this screen. onCreate binds the views, sends
 * both back controls to the back dispatcher and puts the stored support text into an underlined
 * view. It then calls setContentFromCMS, which picks the source and hands the parsed
 * ContentResponse to setApiContent. setApiContent writes into the two lateinit views, so it can
 * only work after onCreate has bound them. Exceptions are printed and swallowed, so the screen
 * keeps its layout text.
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

class AuthenticationCodeRequiredActivity : BaseActivity() {

    /**
     * Bound in onCreate and written only by setApiContent; touching them before binding throws,
     * and setApiContent's catch would swallow that.
     */
    lateinit var tvIdVerificationDesc: TextView
    lateinit var tvIdVerificationTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_code_required)

        val btnBack: Button = findViewById(R.id.btnBack)
        val tvBack: TextView = findViewById(R.id.tvBack)
        val tvQuestForm: TextView = findViewById(R.id.tvQuestForm)
        tvIdVerificationDesc = findViewById(R.id.tvIdVerificationDesc)
        tvIdVerificationTitle = findViewById(R.id.tvIdVerificationTitle)

        btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        tvBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // A failure in reading preferences or loading content is printed and skipped, and the
        // screen still opens.
        try {
            tvQuestForm.text =
                SharedPrefutil.getPreferences(getContext(), Constants.MFA_CUSTOMER_SUPPORT)
            // OR-ing adds the underline while keeping whatever paint flags the view already has.
            tvQuestForm.paintFlags =
                tvQuestForm.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setContentFromCMS()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setContentFromCMS() {
        try {
            val json =
                ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA)
            // Gson returns null for null input, hence the nullable cast and the null check that
            // follows.
            val apiResponse = Gson().fromJson(json, ContentResponse::class.java) as ContentResponse?
            if (apiResponse != null && apiResponse.data != null && apiResponse.data!!.screen.isNotEmpty()) {
                val descriptionList = Utility.getContentBody(
                    "Authentication code required",
                    "Authentication code required",
                    apiResponse
                )
                Utility.showLog("getContentBody", "" + descriptionList)
                // A null list and an empty list both take the file path.
                if (descriptionList?.isNotEmpty() == true) {
                    setApiContent(apiResponse)
                } else {
                    // setApiContent repeats the data and screen checks, so the parsed file goes
                    // straight in.
                    val json = readFileDataText("android_cms.json");
                    val fallbackJson = Gson().fromJson(json, ContentResponse::class.java)
                    setApiContent(fallbackJson)
                }
            } else {
                val json = readFileDataText("android_cms.json");
                val fallbackJson = Gson().fromJson(json, ContentResponse::class.java)
                setApiContent(fallbackJson)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both lookup keys are "Authentication code required". With no data, no screens or no body for
     * this screen (the bundled android_cms.json may lack it), the title and description keep their
     * layout text.
     */
    fun setApiContent(apiResponse: ContentResponse) {
        try {
            if (apiResponse.data != null && apiResponse.data!!.screen.isNotEmpty()) {

                val descriptionList = Utility.getContentBody(
                    "Authentication code required",
                    "Authentication code required",
                    apiResponse
                )
                // The early return leaves both views unchanged, so the title is never replaced
                // unless a body is also present.
                if (descriptionList.isEmpty()) return

                //title
                tvIdVerificationTitle.text = Utility.getDescription("Authentication code required","Authentication code required",apiResponse)

                //Content
                var content = ""
                // Entries are joined with no separator, e.g. ["Enter code.", "Try again."] becomes
                // "Enter code.Try again.".
                for (desc in descriptionList!!) {
                    content += desc
                }
                tvIdVerificationDesc.text = content

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
