/*
 * Shows the help menu, whose FAQ and message rows both open WebViewActiivty and differ only in the
 * FROM extra, F_Q or CHAT. The back arrow goes through the back dispatcher.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.Constants
import com.talrovio.web.WebViewActiivty

class HelpSupportActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_support)
        setOnClickListreners()
    }

    private fun setOnClickListreners() {
        val llyFAQ = findViewById<LinearLayout>(R.id.lly_FAQ)
        val llyMsg = findViewById<LinearLayout>(R.id.lly_message_quest)
        val btnBack = findViewById<ImageView>(R.id.iv_back)
        llyFAQ.setOnClickListener(this)
        llyMsg.setOnClickListener(this)
        btnBack.setOnClickListener(this)
    }

    /**
     * The web screen reads Constants.FROM to decide what to load, so each row passes its own
     * value.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.lly_FAQ -> {
                val intent = Intent(applicationContext, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.F_Q)
                startActivity(intent)
            }

            R.id.iv_back -> {
                // Same behavior as the system back button.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.lly_message_quest -> {
                val intent = Intent(applicationContext, WebViewActiivty::class.java)
                intent.putExtra(Constants.FROM, Constants.CHAT)
                startActivity(intent)
            }
        }
    }
}
