/*
 * Shows a full-screen dialog whose single settings button notifies the assigned listener and then
 * closes the dialog. Nothing else in the dialog calls the listener.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {

    /**
     * Must be assigned before the settings button is tapped, or reading this lateinit property
     * throws.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    private var binding: OnboardSdkAudioPermissionsMandatoryBinding? = null

    override fun getTheme() = R.style.onboard_sdk_FullScreenDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)
        // The listener is called before dismiss(), so it runs while the dialog is still showing.
        binding!!.btnOpenSettings.setOnClickListener {
            listener.onBtnOpenSettingsClicked()
            dismiss()
        }

        return binding!!.root
    }

    companion object {

        fun newInstance() =
            AudioPermissionMandatoryDialog().apply {
            }
    }
}
