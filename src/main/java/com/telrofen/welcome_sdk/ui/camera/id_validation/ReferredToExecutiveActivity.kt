package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReferredToExecutiveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Shown when the ID could not be validated: the user learns that a person will review it.
 * Continuing accepts that and returns RESULT_OK; leaving the screen returns without it.
 */
internal class ReferredToExecutiveActivity : BaseActivity() {

    companion object {
        private const val REQUEST_CODE = 4201

        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ReferredToExecutiveActivity::class.java), REQUEST_CODE)
        }
    }

    override val module: Modules = Modules.PROCESS_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = OnboardSdkActivityReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnContinue.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
