package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent

private var counterIndex = 1
private var seedLong: Long = 0L
private var seedInt = 0
private var seedChar = '\u0000'
private var counterParity = 0

private val staticInit: Unit = run {
    initSeeds()
    KeyEvent.getModifierMetaStateMask()
    TextUtils.indexOf("", '0', 0)
    SystemClock.uptimeMillis()
    Gravity.getAbsoluteGravity(0, 0)
    val next = counterIndex + 15
    counterParity = next % 128
}

internal fun initSeeds() {
    seedLong = 1315297807171301422L
    seedInt = 172732462
    seedChar = '\u2034'
}
