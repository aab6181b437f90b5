package com.telrofen.welcome_sdk.commons

import android.content.Context

/**
 * Opens other apps' screens (settings, documents, links) for the SDK's screens, from [context].
 */
class IntentLauncher(private val context: Context)
