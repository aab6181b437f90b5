/*
 * Confirms a completed pre-registration: on creation it sets the layout, logs the
 * kFIREventPreRegSucces event and wires one button that opens MainActivity. The event fires in
 * every onCreate, so a recreated activity logs it again.
 */
package com.talrovio.view.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.FirebaseEventNames

class PreRegistrationSuccessActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_talroVio -> {
                // No intent flags are set and this activity is not finished, so it stays in the
                // back stack.
                startActivity(Intent(getApplicationContext(), MainActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_register_success)
        triggerFirebaseEvent(FirebaseEventNames.kFIREventPreRegSucces)
        setUi()
    }


    private fun setUi() {
        var btn_talroVio = findViewById<Button>(R.id.btn_talroVio)
        btn_talroVio.setOnClickListener(this)
    }
}
