/*
 * Sets up a singleton's private state once, when the object is first accessed. initTables fills a
 * byte array and three integer seeds, then the init block calls a run of static Android framework
 * helpers and drops their results. Last, it derives counter from tempValue. Nothing in the object
 * reads data or the seeds after they are set.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

object SardineRiskSdkWrapperKt {
    private var data: ByteArray? = null
    private var seedA: Int = 0
    private var seedB: Int = 0
    private var seedC: Int = 0
    /**
     * Never assigned within the object, so it stays 0 when the init block reads it.
     */
    private var tempValue: Int = 0
    /**
     * Starts at 1; the init block sets it to 1 again and then replaces it with the value derived
     * from tempValue.
     */
    private var counter: Int = 1

    init {
        counter = 1
        // Runs before the framework calls, so the table and seeds are set before anything else in
        // init.
        initTables()
        // Framework calls whose results are discarded
        ViewConfiguration.getKeyRepeatDelay()
        MotionEvent.axisFromString("")
        ExpandableListView.getPackedPositionType(0L)
        ViewConfiguration.getZoomControlsTimeout()
        ViewConfiguration.getTapTimeout()
        android.os.Process.myTid()
        TextUtils.getOffsetBefore("", 0)
        android.os.Process.myTid()
        View.resolveSizeAndState(0, 0, 0)
        ExpandableListView.getPackedPositionGroup(0L)
        ViewConfiguration.getFadingEdgeLength()
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMaximumFlingVelocity()
        KeyEvent.keyCodeFromString("")
        ViewConfiguration.getScrollFriction()
        Color.blue(0)
        View.resolveSizeAndState(0, 0, 0)
        AndroidCharacter.getMirror('0')
        ViewConfiguration.getPressedStateDuration()
        Color.red(0)
        Color.alpha(0)
        SystemClock.elapsedRealtime()
        TextUtils.getOffsetBefore("", 0)
        Color.blue(0)
        ExpandableListView.getPackedPositionForGroup(0)
        // With tempValue at 0, i is 115 and counter becomes 115 % 128 = 115.
        val i = tempValue + 115
        counter = i % 128
        // 115 is odd, so this branch is not taken on that path.
        if ((i % 2) == 0) {
            51 / 0
        }
    }

    private fun initTables() {
        data = byteArrayOf(
            -56,
            -58,
            -55,
            56,
            63,
            63,
            61,
            -55,
            51,
            -56,
            -23,
            32,
            55,
            -59,
            -59,
            50,
            -47,
            -50,
            -61,
            59,
            23,
            -51,
            50,
            -34,
            48,
            55,
            -59,
            -59,
            50,
            -47,
            -50,
            -59,
            59,
            21,
            -58,
            -55,
            60,
            61,
            -23,
            30,
            55,
            -59,
            -59,
            50,
            -47,
            -50,
            -57,
            -44,
            -38,
            29,
            63,
            -58,
            54,
            -64,
            -50,
            -46,
            46,
            55,
            -59,
            -59,
            50,
            -47,
            -50,
            -53,
            -51,
            53,
            -64,
            -49,
            47,
            -37,
            44,
            -57,
            -47,
            40,
            56,
            -54,
            -41,
            45,
            55,
            -59,
            -59,
            50,
            -47,
            -50
        )
        // Fixed seed values, assigned together with the byte table each time initTables runs.
        seedA = 2039042631
        seedB = -66259254
        seedC = 1875227199
    }
}
