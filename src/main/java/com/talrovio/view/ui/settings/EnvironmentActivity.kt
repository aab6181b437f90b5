/*
 * Lets the user switch the backend environment the app talks to. onCreate reads the saved ENV
 * value and checks the matching radio button. Each later radio change copies the button's label
 * into env. Save maps env to a base URL in url but persists nothing. Only Continue in the
 * confirmation dialog wipes the preferences, stores the new base URL, env and guest user type, and
 * restarts from SplashActivity. The env and url fields carry state from the radio and Save
 * listeners into the dialog.
 */
package com.talrovio.view.ui.settings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.util.EnvironmentUrls
import com.talrovio.util.Utility
import com.talrovio.view.ui.register.SplashActivity
import pay.insurance.com.insurancepay.util.SharedPrefutil

class EnvironmentActivity : BaseActivity() {

    /**
     * Overwritten in onCreate by the saved value, so "DEV" applies only until then.
     */
    var env: String = "DEV"
    /**
     * Empty until Save maps env or the empty-preference branch picks PROD.
     */
    var url : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_env_select)
        // Throws if the ENV preference comes back null; an empty value is handled by the "" branch
        // below.
        env = SharedPrefutil.getPreferences(
            applicationContext, Constants.ENV
        )!!
        val version = "Version " + Utility.getBuildNumber(this)
        val tv_version = findViewById<TextView>(R.id.tv_version)
        val rbProd = findViewById<RadioButton>(R.id.rb_prod)
        val rbQA = findViewById<RadioButton>(R.id.rb_qa)
        val rbDev = findViewById<RadioButton>(R.id.rb_dev)
        val rbStage = findViewById<RadioButton>(R.id.rb_state)
        val rbProdBeta = findViewById<RadioButton>(R.id.rb_prod_beta)
        val rbQAAlpha = findViewById<RadioButton>(R.id.rb_qa_alpha)
        val rbLoad = findViewById<RadioButton>(R.id.rb_load)
        val rgENv = findViewById<RadioGroup>(R.id.rg_env)
        val tvDone = findViewById<TextView>(R.id.tv_done)
        val tv_save = findViewById<Button>(R.id.btn_save)
        tv_version.text = version

        // For example, a saved "QA_ALPHA" checks rbQAAlpha; any value not listed, such as "LOAD",
        // checks rbLoad.
        when (env) {
            "PROD" -> {
                rbProd.isChecked = true
            }

            "QA" -> {
                rbQA.isChecked = true
            }

            "DEV" -> {
                rbDev.isChecked = true
            }

            "STAGE" -> {
                rbStage.isChecked = true
            }

            "PROD-BETA" -> {
                rbProdBeta.isChecked = true
            }

            "QA_ALPHA" -> {
                rbQAAlpha.isChecked = true
            }

            "" -> {
                // With no saved environment, PROD is chosen and written back right away, before
                // any Save.
                env = "PROD"
                url = EnvironmentUrls.PROD
                SharedPrefutil.savePreferences(applicationContext, Constants.ENV, env)
                rbProd.isChecked = true
            }

            else -> {
                rbLoad.isChecked = true
            }
        }

        rgENv.setOnCheckedChangeListener { group, checkedId ->
            var selectedEnv: RadioButton = findViewById(checkedId)
            // env comes from the button's visible text, so each label must equal a key in the Save
            // mapping (e.g. "PROD-BETA"); a label that matches none leaves url unchanged.
            env = selectedEnv.text.toString()
        }

        tvDone.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        tv_save.setOnClickListener {

            // There is no else branch, so an unmatched env keeps the previous url, which is empty
            // if nothing was mapped before.
            when (env) {
                "DEV" -> {
                    url = EnvironmentUrls.DEV
                }

                "STAGE" -> {
                    url = EnvironmentUrls.STAGE
                }

                "QA" -> {
                    url = EnvironmentUrls.QA
                }

                "PROD" -> {
                    url = EnvironmentUrls.PROD
                }

                "PROD-BETA" -> {
                    url = EnvironmentUrls.PROD_BETA
                }

                "QA_ALPHA" -> {
                    url = EnvironmentUrls.QA_ALPHA
                }

                "LOAD" -> {
                    url = EnvironmentUrls.LOAD
                }
            }

            // The switch only happens if the user continues in this dialog; Cancel keeps the old
            // settings.
            displayEnvchnageDialog();

        }
    }

    private fun displayEnvchnageDialog() {
        val dialogBox = Dialog(this)
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window gets a transparent background, so only dialog_env_alert's own drawing is
        // visible.
        dialogBox.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBox.setContentView(R.layout.dialog_env_alert)
        val tv_cancel = dialogBox.findViewById(R.id.tv_cancel) as TextView
        val tv_continue = dialogBox.findViewById(R.id.tv_continue) as TextView
        tv_cancel.setOnClickListener {
            dialogBox.dismiss()
        }
        tv_continue.setOnClickListener {
            dialogBox.dismiss()
            ConfigUrls.IsMobileVersionTriggered = false
            // Order matters: every preference is cleared first, and the encrypted store is set up
            // again before the new values are written into it.
            SharedPrefutil.removeAllSharedPreferences(applicationContext)
            SharedPrefutil.initEncryptedSharedPreferences(applicationContext)
            SharedPrefutil.savePreferences(this, Constants.BASE_URL, url)
            SharedPrefutil.savePreferences(this, Constants.ENV, env)
            // After the wipe the session restarts as a guest, since earlier login data is gone.
            SharedPrefutil.savePreferences(
                this, Constants.USER_TYPE, Constants.GUEST
            )
            val intent = Intent(this, SplashActivity::class.java)
            Utility.clearStack(intent)
            // The app is relaunched at the splash screen, so startup runs again against the newly
            // saved base URL.
            startActivity(intent)
        }
        dialogBox.show()
    }
}
