package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

/**
 * Describes the app and device the SDK runs in, from [context].
 */
class ContextInfo(private val context: Context)
