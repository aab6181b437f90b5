/*
 * Shows a title and description taken from CMS content cached in preferences, then lets the user
 * go back or continue to account creation. onCreate binds the views in setUI before getContent
 * fills them, because getContent writes to the lateinit text views. The cached JSON is parsed with
 * Gson into a ContentResponse, and the DisableLogin body and description are looked up by screen
 * name and heading. Any exception raised while doing this switches both texts to string resources.
 */
package com.talrovio.view.ui.register

import android.os.Bundle
import android.content.Intent
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.google.gson.Gson
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.model.ContentResponse
import com.talrovio.util.Constants
import com.talrovio.util.Utility

import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil

class DisableLoginActivity : BaseActivity() {

    lateinit var tvTitle: TextView
    lateinit var tvDesc: TextView
    lateinit var btnCancel: Button
    lateinit var btnContinue: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disable_login)
        setUI()

        getContent()
    }

    private fun getContent() {
        try {
            val res = Gson().fromJson<ContentResponse>(
                ReviewSharedPrefutil.getPreferences(context, Constants.CMSDATA),
                ContentResponse::class.java
            )
            // With null data or an empty screen list nothing is set, and the text from the layout
            // stays on screen.
            if (res.data != null && !res.data!!.screen.isEmpty()) {

                val body = Utility.getContentBody("DisableLogin", "Looking to access TalroVio®?", res)
                var text = ""
                // Body entries are joined with no separator, and each newline then becomes two
                // breaks so the HTML keeps paragraph gaps: ["A\nB", "C"] gives "A<br/><br/>BC".
                for (desc in body) {
                    text += desc
                }
                tvDesc.text = HtmlCompat.fromHtml(text.replace("\n", "<br/><br/>"), 0)

                val desc1 = Utility.getDescription("DisableLogin", "Looking to access TalroVio®?", res)
                tvTitle.text = desc1
            }
        } catch (e: Exception) {
            e.printStackTrace()

            tvTitle.text = Utility.getStringFromResource(context, R.string.account_link)

            tvDesc.text = Utility.getStringFromResource(context, R.string.account_link_desc)
        }
    }

    private fun setUI() {
        tvDesc = findViewById(R.id.tvDesc)
        tvTitle = findViewById(R.id.tvTitle)
        btnCancel = findViewById(R.id.btnCancel)
        btnContinue = findViewById(R.id.btnContinue)

        btnCancel.setOnClickListener {
            this@DisableLoginActivity.onBackPressedDispatcher.onBackPressed()
        }
        btnContinue.setOnClickListener {
            // This screen is not finished, so going back from account creation returns here.
            val intent = Intent(this, CreateAccountStepOneActivity::class.java)
            startActivity(intent)
        }
    }
}
