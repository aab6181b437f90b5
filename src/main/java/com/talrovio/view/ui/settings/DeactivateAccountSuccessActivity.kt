/*
 * Shows the final screen after an account is deactivated. Return to home calls the inherited
 * signedOut, and the top back arrow goes through the back dispatcher. Overriding onBackPressed
 * with an empty body turns back presses routed there into no-ops.
 */
package com.talrovio.view.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.talrovio.R
import com.talrovio.application.BaseActivity

class DeactivateAccountSuccessActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deactive_account_success)
        setOnClickListreners()
    }

    private fun setOnClickListreners() {
        var btnReturnToHome = findViewById<Button>(R.id.btnReturnToHome)
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        btnReturnToHome.setOnClickListener(this)
        ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {


            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnReturnToHome -> {
                try {
                    // An exception from signedOut is only printed, and the user stays on this
                    // screen.
                    signedOut()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Left empty so a back press routed here does not finish this screen.
     */
    override fun onBackPressed() {

    }
}
