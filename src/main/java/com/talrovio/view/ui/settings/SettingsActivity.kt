/*
 * Settings screen that sends taps on its rows, buttons and logo to other screens or to the system
 * through one click handler. onCreate inflates the layout and then registers the activity as the
 * listener for seven views, and onClick picks the action by view id. The only state is pos, a
 * logo-tap counter that is only ever incremented, so once it passes five each further tap starts
 * another environment screen while the switcher flag is on.
 */
package com.talrovio.view.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talrovio.R
import com.talrovio.application.BaseActivity
import com.talrovio.util.ConfigUrls
import com.talrovio.util.Constants
import com.talrovio.view.ui.register.CreateAccountStepOneActivity
import com.talrovio.view.ui.register.SignInActivity

class SettingsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Logo tap count for the life of this activity instance; it only grows, and only while
     * ConfigUrls.IsEnvSwitcherEnabled is true.
     */
    private var pos = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setOnClickListeners()
    }

    /**
     * Every view registered here has a branch in onClick; a listener added without a matching
     * branch would do nothing.
     */
    private fun setOnClickListeners() {
        findViewById<LinearLayout>(R.id.lly_device_setrtings).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_help_support).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lly_legal).setOnClickListener(this)
        findViewById<Button>(R.id.btn_sign_in).setOnClickListener(this)
        findViewById<Button>(R.id.btn_create_account).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_done).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_logo).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lly_help_support -> startActivity(Intent(this, HelpSupportActivity::class.java))
            R.id.lly_legal -> startActivity(Intent(this, LegalActivity::class.java))
            // Sign-in is tagged with Constants.SETTINGS_USER under Constants.FROM, and this screen
            // finishes so back from sign-in does not return here; create account finishes the same
            // way but sends no extra.
            R.id.btn_sign_in -> {
                val intent = Intent(this, SignInActivity::class.java)
                intent.putExtra(Constants.FROM, Constants.SETTINGS_USER)
                startActivity(intent);
                finish()
            }
            R.id.btn_create_account -> {
                startActivity(Intent(this, CreateAccountStepOneActivity::class.java))
                finish()
            }
            R.id.tv_done -> {
                super.onBackPressed();
            }
            R.id.iv_logo -> {
                // Tapping the logo more than five times opens the environment switcher
                if (ConfigUrls.IsEnvSwitcherEnabled) {
                    // Pre-increment: taps one to five give pos 1 to 5, none above 5, so the sixth
                    // tap (pos 6) is the first to open the switcher, and tap seven opens it again.
                    if (++pos > 5) {
                        val intent = Intent(this, EnvironmentActivity::class.java);
                        startActivity(intent)
                    }
                }
            }
            R.id.lly_device_setrtings -> {
                // A "package:" URI with this app's own package name opens the system details page
                // for this app.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            }
        }
    }
}
