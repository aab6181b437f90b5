/*
 * File-level state compiled into the ScreenRecordingManagerKt class. A static initializer calls
 * initKeys for this file's buffer and longKey, makes platform calls whose results are discarded,
 * and sets counterC to counterA plus 41 modulo 128, so 1 becomes 42.
 */
@file:JvmName("ScreenRecordingManagerKt")

package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

private var longKey: Long = 0L
private var counterA: Int = 1
private var charBuffer: CharArray? = null
private var counterC: Int = 0

private val initBuffers: Unit = run {
    initKeys()
    View.MeasureSpec.makeMeasureSpec(0, 0)
    TextUtils.lastIndexOf("", '0')
    MotionEvent.axisFromString("")
    val step = counterA + 41
    counterC = step % 128
}

private fun initKeys() {
    charBuffer = charArrayOf()
    longKey = 4299737264760894250L
}
