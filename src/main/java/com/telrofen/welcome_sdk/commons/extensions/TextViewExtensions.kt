/*
 * TextView helpers that set the text color from a color resource, or show a string resource
 * underlined from end to end.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

internal fun TextView.setTextColorFromResource(@ColorRes colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

internal fun TextView.setUnderlinedText(@StringRes text: Int) {
    val spanString = SpannableString(context.getString(text))
    // The span runs from 0 to the full length, so every character is underlined.
    spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)

    setText(spanString)
}
