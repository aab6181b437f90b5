package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Starts an Activity from any Context, chaining it through [BaseActivity] when this Context is one.
 *
 * @param intent the Intent of the Activity to start
 */
fun Context.startActivityChained(intent: Intent) {
    // Smart cast to BaseActivity; any other Context falls back to plain startActivity.
    if (this is BaseActivity) {
        startActivityChained(intent)
    } else {
        startActivity(intent)
    }
}
