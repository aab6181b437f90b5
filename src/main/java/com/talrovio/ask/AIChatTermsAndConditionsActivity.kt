/*
 * Shows the terms for the AI chat screen, with a heading and an HTML body. onCreate inflates the
 * layout, makes the back label act like the system back action, and then loads the text.
 * setContentFromCMS picks one ContentResponse and passes it to setApiContent. It uses the response
 * stored in preferences under Constants.CMSDATA, or else one parsed from the bundled asset.
 * setApiContent finds the "Ai terms and conditions" entry, putting its description in the heading
 * and its body parts in the body.
 */
package com.talrovio.ask

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.CMSData
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class AIChatTermsAndConditionsActivity : BaseActivity() {
    private lateinit var tvHeading: TextView
    private lateinit var tvAiTerms: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_chat_terms_conditions)
        tvHeading = findViewById(R.id.tvHeading)
        tvAiTerms = findViewById(R.id.tvAiTerms)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setContentFromCMS()

    }

  // Uses the cached CMS content if it has this screen, otherwise the bundled android_cms.json
  private  fun setContentFromCMS() {
        // Any failure, such as a malformed stored CMS string, is only logged and the
        // screen keeps its layout text.
        try {
            val stringFile = ReviewSharedPrefutil.getPreferences(getContext(), Constants.CMSDATA)
            val contentResponse = Gson().fromJson(stringFile, ContentResponse::class.java)
            // The safe call covers fromJson returning null, for example when no CMS string has
            // been stored yet.
            if (contentResponse?.data != null && contentResponse.data!!.screen.isNotEmpty()) {
                val contentList: ArrayList<String> = Utility.getContentBody(
                    "Ai terms and conditions",
                    "Ai terms and conditions",
                    contentResponse
                )
                Utility.showLog("getContentBody", "" + contentList)
                // A stored response can have screens but no body for this page, so that case also
                // falls back to the bundled asset. setApiContent then repeats the same lookup on
                // whichever response it gets.
                if (contentList.isNotEmpty()) {
                    setApiContent(contentResponse)
                } else {
                    val stringFile = readFileDataText("android_cms.json")
                    val obj = Gson().fromJson(stringFile, ContentResponse::class.java)
                    setApiContent(obj)
                }
            } else {
                // Reached when there is no stored response, or the stored one has no data or no
                // screens.
                val stringFile = readFileDataText("android_cms.json")
                val obj = Gson().fromJson(stringFile, ContentResponse::class.java)
                setApiContent(obj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Leaves both views unchanged when the response has no data, no screens or no body for this
     * screen (the bundled android_cms.json may lack it).
     */
    fun setApiContent(contentResponse: ContentResponse) {
        var header: String? = ""
        var content = ""
        try {
            // The parameter is non-null, but the parsed asset can still lack data, so the same
            // guard as in the caller is needed.
            if (contentResponse.data != null && contentResponse.data!!.screen.isNotEmpty()) {
                val contentList: ArrayList<String> = Utility.getContentBody(
                    "Ai terms and conditions",
                    "Ai terms and conditions",
                    contentResponse
                )
                if (contentList.isEmpty()) return
                // The description becomes the heading. If it is null, the TextView shows empty
                // text.
                val description: String? = Utility.getDescription(
                    "Ai terms and conditions",
                    "Ai terms and conditions",
                    contentResponse
                )
                header = description
                // Body parts are joined with no separator, so each part must carry its own HTML
                // for breaks. For example, ["<p>A</p>","<p>B</p>"] becomes "<p>A</p><p>B</p>".
                for (body in contentList) {
                    content = content + body
                }
                tvHeading.text = header
                // Legacy mode separates block-level elements such as paragraphs with blank lines.
                tvAiTerms.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
