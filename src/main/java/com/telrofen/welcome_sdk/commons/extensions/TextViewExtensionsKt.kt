/*
 * Sets text color from a color resource, resolved through the view's own context.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes i: Int) {
    setTextColor(ContextCompat.getColor(context, i))
}
