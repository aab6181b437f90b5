/*
 * File-level state compiled into the IncodeDebugTreeKt class. A static initializer calls this
 * file's own initKeys, makes platform calls whose results are discarded, and sets counterC to
 * counterA plus 41 modulo 128, so 1 becomes 42.
 */
@file:JvmName("IncodeDebugTreeKt")

package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.ViewConfiguration

private var charBuffer: CharArray? = null
private var longKey: Long = 0L
private var counterA: Int = 1
private var counterC: Int = 0

private val initBuffers: Unit = run {
    initKeys()
    TextUtils.indexOf("", '0')
    ViewConfiguration.getDoubleTapTimeout()
    ViewConfiguration.getPressedStateDuration()
    val step = counterA + 41
    counterC = step % 128
}

private fun initKeys() {
    charBuffer = charArrayOf()
    longKey = 2911332693531214058L
}
