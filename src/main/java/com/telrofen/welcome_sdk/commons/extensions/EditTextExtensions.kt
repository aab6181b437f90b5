package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

internal fun EditText.includesText() = text.isNotEmpty()

internal fun EditText.isValidEmail() = text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
