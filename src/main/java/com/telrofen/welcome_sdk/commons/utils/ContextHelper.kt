package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

/**
 * The SDK's one shared handle on the application [context].
 */
class ContextHelper(private val context: Context)
