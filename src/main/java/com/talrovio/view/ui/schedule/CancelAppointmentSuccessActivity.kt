/*
 * Confirms a cancelled appointment and routes the user back into MainActivity. The home and
 * reschedule actions both pass their intent through Utility.clearStack before launching it.
 * Reschedule also adds a FROM extra so MainActivity can tell where the user came from.
 */
package com.talrovio.view.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.Constants
import com.talrovio.util.Utility

class CancelAppointmentSuccessActivity : BaseActivity(), View.OnClickListener {
    lateinit var tv_reschedule: TextView
    lateinit var btn_home: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_appointment_cancelled)
        setUi()
    }

    private fun setUi() {
        tv_reschedule = findViewById(R.id.tv_reschedule)
        btn_home = findViewById(R.id.btn_home)
        btn_home.setOnClickListener(this)
        tv_reschedule.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val intent: Intent
        when (v!!.id) {
            R.id.btn_home -> {
                intent = Intent(applicationContext, MainActivity::class.java)
                Utility.clearStack(intent)
                startActivity(intent)
            }

            R.id.tv_reschedule -> {
                intent = Intent(applicationContext, MainActivity::class.java)
                // This extra is the only difference from the home branch.
                intent.putExtra(Constants.FROM, Constants.IS_FROM_LOCATION_DETAILS)
                Utility.clearStack(intent)
                startActivity(intent)
            }
        }
    }

    /**
     * super finishes this screen first. MainActivity's navigation is then set to home, and
     * MainActivity is opened with FROM set to TALROVIO, without the clearStack step the buttons
     * use.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(applicationContext, MainActivity::class.java)
        MainActivity.setNav(Constants.HOME)
        intent.putExtra(Constants.FROM, Constants.TALROVIO)
        startActivity(intent)
    }
}
