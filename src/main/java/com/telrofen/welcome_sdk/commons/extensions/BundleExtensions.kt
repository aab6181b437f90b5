package com.telrofen.welcome_sdk.commons.extensions

import android.os.Bundle

internal fun Bundle?.getBooleanOrTrue(key: String) = this?.getBoolean(key, true) ?: true
