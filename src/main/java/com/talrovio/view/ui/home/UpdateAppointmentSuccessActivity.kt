package com.talrovio.view.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.Utility

class UpdateAppointmentSuccessActivity : BaseActivity(), View.OnClickListener {
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btn_home -> {
                var intent = Intent(getApplicationContext(), MainActivity::class.java)
                // The home button passes its intent through Utility.clearStack; so does the Back
                // handler below.
                Utility.clearStack(intent)
                startActivity(intent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_appointment_modified)

        setUi()
    }

    private fun setUi() {
        var btn_talroVio = findViewById<Button>(R.id.btn_home)
        btn_talroVio.setOnClickListener(this)
    }

    /**
     * super is not called; Back opens MainActivity with the stack cleared, as the home button does.
     */
    override fun onBackPressed() {
        val intent = Intent(getApplicationContext(),MainActivity::class.java)
        Utility.clearStack(intent)
        startActivity(intent)
    }
}
