package com.telrofen.welcome_sdk.commons

import android.content.Context

/**
 * Keeps what the permission onboarding screens have asked the user for, in [context].
 */
class PermissionStateStore(private val context: Context)
