package com.telrofen.welcome_sdk

import android.content.Context

/**
 * Checks that the device is safe to onboard on before [IncodeWelcome.start] runs a flow.
 */
interface DeviceEnvironmentSecurityVerifierInterface {
    /** When false, the flow starts without a check. */
    val isEnabled: Boolean

    fun execute(context: Context)
}
