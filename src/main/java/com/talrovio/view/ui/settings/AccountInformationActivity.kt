/*
 * Shows the account information menu and sends taps on its rows to other settings screens.
 * onCreate inflates the layout before registering listeners, because findViewById can only find
 * views once the layout is set. One onClick picks the destination by view id.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.talrovio.R
import com.talrovio.application.BaseActivity

class AccountInformationActivity:BaseActivity(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_information)
        setOnClickListeners()
    }

    /**
     * Looks up the rows and the back arrow in the inflated layout, and sets this activity as the
     * click listener for all of them, so every tap goes to onClick.
     */
    private fun setOnClickListeners() {
        val llyPersonalInformation:LinearLayout=findViewById(R.id.lly_personal_information)
        val llySecurity:LinearLayout=findViewById(R.id.lly_security)
        val llyDeviceAuthorization:LinearLayout=findViewById(R.id.lly_device_auth)
        val ivBack:ImageView=findViewById(R.id.iv_back)

        llyPersonalInformation.setOnClickListener(this)
        llySecurity.setOnClickListener(this)
        llyDeviceAuthorization.setOnClickListener(this)
        ivBack.setOnClickListener(this)


    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.lly_personal_information -> {
                val intent=Intent(this,PersonalInformationActivity::class.java)
                startActivity(intent)
            }

            R.id.lly_security -> {
                val intent = Intent(this, SecuritySignInActivity::class.java)
                startActivity(intent)
            }
            // Back goes through the dispatcher, so any registered back callbacks run before the
            // activity closes.
            R.id.iv_back -> {
                onBackPressedDispatcher.onBackPressed()

            }

        }
    }

}
