package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * What the capture repositories check the device environment (root detection) with.
 */
class DeviceEnvironmentChecker(
    private val context: Context,
    private val incodeWelcome: IncodeWelcome
)
