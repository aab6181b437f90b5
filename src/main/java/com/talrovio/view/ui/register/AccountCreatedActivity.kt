/*
 * Confirmation screen shown after registration succeeds. It shows the address passed in the EMAIL
 * intent extra in the heading text. Its single button marks the user as a guest and returns to
 * MainActivity on a cleared back stack, tagged as coming from TalroVio.
 */
package com.talrovio.view.ui.register

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.Constants
import com.talrovio.util.Utility
import pay.insurance.com.insurancepay.util.SharedPrefutil

class AccountCreatedActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_created)
        setUI()
    }

    private fun setUI(){
        // String concatenation turns a missing EMAIL extra into the text "null" rather than
        // failing.
        val tv_content = "A confirmation email has been sent to "+intent.getStringExtra(Constants.EMAIL)
        val tv_heading_content = findViewById<TextView>(R.id.tv_heading_content)
        val btn_talroVio = findViewById<Button>(R.id.btn_talroVio)
        tv_heading_content.text = tv_content
        btn_talroVio.setOnClickListener {

            // The stored ENV value is read and written back unchanged, and the !! throws if no ENV
            // was ever saved.
            var savedEnvValue = SharedPrefutil.getPreferences(applicationContext,Constants.ENV)
            SharedPrefutil.savePreferences(applicationContext,Constants.ENV,savedEnvValue!!)

            SharedPrefutil.savePreferences(applicationContext,Constants.USER_TYPE,Constants.GUEST)
            val intent = Intent(applicationContext,MainActivity::class.java)
            Utility.clearStack(intent)
            intent.putExtra(Constants.FROM,Constants.TALROVIO)
            startActivity(intent)
        }
    }
}
