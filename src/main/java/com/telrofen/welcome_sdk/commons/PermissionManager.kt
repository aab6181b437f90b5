package com.telrofen.welcome_sdk.commons

import android.content.Context

/**
 * Keeps track of the runtime permissions the SDK's screens ask for, in [context].
 */
class PermissionManager(private val context: Context)
