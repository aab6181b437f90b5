/*
 * Settings screen that lists legal documents and routes each tapped row to a screen showing it.
 * onCreate inflates the layout and then wires every row to this activity's onClick. The same setup
 * step decides whether the AI chat terms row is shown: stored user summaries are checked first,
 * then a guest check can still hide it. onClick maps the tapped view id to a web view launch or a
 * dedicated activity.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.gson.Gson
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.ask.AIChatTermsAndConditionsActivity
import com.talrovio.model.GetUserSummeriesResponse
import com.talrovio.util.Constants
import com.talrovio.web.WebViewActiivty
import com.talrovio.web.WebViewTermsConditions

import pay.insurance.com.insurancepay.util.SharedPrefutil

class LegalActivity : BaseActivity(), View.OnClickListener {
    /**
     * Must be assigned before aiChatTermsAndConditionsVisibility runs, because that method and its
     * catch block both write to it.
     */
    lateinit var lly_ai_chat_terms_conditions: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)
        // Has to follow setContentView, since the findViewById lookups need the inflated layout.
        setOnClickListreners()
    }

    private fun setOnClickListreners() {
        val lly_copy_right = findViewById<LinearLayout>(R.id.lly_copy_right)
        val lly_privacy_policy = findViewById<LinearLayout>(R.id.lly_privacy_policy)
        val lly_terms_conditions = findViewById<LinearLayout>(R.id.lly_terms_conditions)

        val lly_lang_assistance = findViewById<LinearLayout>(R.id.lly_lang_assistance)
        val lly_lang_assistance_japan = findViewById<LinearLayout>(R.id.lly_lang_assistance_japan)
        val lly_lang_assistance_china = findViewById<LinearLayout>(R.id.lly_lang_assistance_china)

        lly_ai_chat_terms_conditions = findViewById<LinearLayout>(R.id.lly_ai_chat_terms_conditions)

        val iv_back = findViewById<ImageView>(R.id.iv_back)

        lly_copy_right.setOnClickListener(this)
        lly_privacy_policy.setOnClickListener(this)
        lly_terms_conditions.setOnClickListener(this)
        lly_lang_assistance.setOnClickListener(this)
        lly_lang_assistance_japan.setOnClickListener(this)
        lly_lang_assistance_china.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        lly_ai_chat_terms_conditions.setOnClickListener(this)
        aiChatTermsAndConditionsVisibility()

        // Runs after the summaries check, so a guest never sees the row even when the stored
        // summaries would show it.
        if (MainActivity.user_type == Constants.GUEST)
            lly_ai_chat_terms_conditions.visibility = View.GONE
    }

    // Shows the AI chat terms only when the logged-in user is an eligible adult;
    // if the stored summaries can't be read, the entry stays visible.
    private fun aiChatTermsAndConditionsVisibility() {
        try {
            val summeriesResponse = SharedPrefutil.getPreferences(context, Constants.USER_SUMMERIES)
            // Gson returns null for a missing preference string, so reading data below then throws
            // and lands in the catch, leaving the row visible.
            val summeriesResponseModel = Gson().fromJson(summeriesResponse, GetUserSummeriesResponse::class.java)
            var minor = false
            var resultsLLMEligible = true
            // If no entry is logged in, the defaults (not minor, eligible) keep the row visible.
            // If several entries are logged in, the last one wins.
            for (userSummery in summeriesResponseModel.data) {
                if (userSummery.loggedIn) {
                    // A null minor or resultsLLMEligible throws here; the catch turns that into a
                    // visible row.
                    minor = userSummery.minor!!
                    resultsLLMEligible = userSummery.resultsLLMEligible!!
                }

            }
            if ((minor) || (!resultsLLMEligible))
                lly_ai_chat_terms_conditions.visibility = View.GONE
            else
                lly_ai_chat_terms_conditions.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            lly_ai_chat_terms_conditions.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {

        // Ids not listed here fall through without any action.
        when (v.id) {
            R.id.lly_copy_right -> navigateToWebview(Constants.COPYRIGHT)
            R.id.lly_privacy_policy -> navigateToWebview(Constants.PRIVACY_POLICY)
            R.id.lly_lang_assistance -> navigateToWebview(Constants.LANGUAGE_ASSISTANCE)
            R.id.lly_lang_assistance_japan -> navigateToWebview(Constants.ASISTENCIA_DE_IDIOMS)
            R.id.lly_lang_assistance_china -> navigateToWebview(Constants.VARY_LANGUAGE)
            R.id.lly_terms_conditions -> startActivity(Intent(applicationContext, WebViewTermsConditions::class.java))
            // Routing through the dispatcher lets any registered back callbacks run, just as they
            // would for the system back gesture.
            R.id.iv_back -> onBackPressedDispatcher.onBackPressed()
            R.id.lly_ai_chat_terms_conditions -> startActivity(Intent(applicationContext, AIChatTermsAndConditionsActivity::class.java))

        }
    }

    /**
     * The five document rows share one target activity and differ only in the value passed under
     * the FROM extra.
     */
    private fun navigateToWebview(from: String) {
        val intent = Intent(applicationContext, WebViewActiivty::class.java)
        intent.putExtra(Constants.FROM, from)
        startActivity(intent)
    }
}
