/*
 * Holds file-level values that are set once when the top-level initializer runs. setUpConstants
 * fills the long and int constants, both flags and an empty char array. The initializer then makes
 * a series of platform calls whose results are discarded, and finally updates the counter pair.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Zero until setUpConstants runs from the initializer below. After that it keeps the constant
 * assigned there.
 */
private var magicInt: Int = 0
private var readyFlag: Boolean = false
private var magicLong: Long = 0L

private var emptyChars: CharArray? = null

private var setUpFlag: Boolean = false
private var counter: Int = 0
private var index: Int = 0

private val initialized: Unit = run {
    index = 1
    setUpConstants()
    View.resolveSizeAndState(0, 0, 0)
    ViewConfiguration.getScrollFriction()
    TextUtils.indexOf("", '0', 0, 0)
    ViewConfiguration.getKeyRepeatTimeout()
    android.os.Process.getElapsedCpuTime()
    PointF.length(0f, 0f)
    SystemClock.currentThreadTimeMillis()
    AndroidCharacter.getMirror('0')
    ViewConfiguration.getKeyRepeatTimeout()
    TextUtils.indexOf("", '0', 0)
    Drawable.resolveOpacity(0, 0)
    MotionEvent.axisFromString("")
    // index ends as (counter + 19) % 128, so with counter still at 0 it becomes 19.
    val i2 = counter + 19
    index = i2 % 128
    val i3 = i2 % 2
}

private fun setUpConstants() {
    magicLong = 6867001034015101862L
    magicInt = 323760240
    setUpFlag = true
    readyFlag = true
    emptyChars = CharArray(0)
}
