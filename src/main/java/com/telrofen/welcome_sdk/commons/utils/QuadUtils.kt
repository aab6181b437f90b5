/*
 * Computes the signed area of a polygon with integer vertices using the shoelace formula: the sum
 * of x_i·y_(i+1) minus x_i·y_(i-1), halved.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

import kotlin.jvm.JvmStatic

object QuadUtils {
    private var stateA = 0
    private var stateB = 1

    init {
        val next = stateA + 21
        stateB = next % 128
    }

    @JvmStatic
    fun polygonArea(points: Array<Point>): Int {
        val next = stateA + 3
        stateB = next % 128
        var i5 = 0
        val r2 = points.size
        // stateA only ever holds even values, so next is odd and the sum starts at index 0 with a
        // total of 0.
        var i4: Int = if (next % 2 == 0) 1 else 0
        var i2: Int = i4
        while (i4 < r2) {
            val following = i4 + 1
            i2 += points[i4].x * points[following % r2].y
            i4 = following
        }
        while (i5 < r2) {
            val counter = stateB + 111
            stateA = counter % 128
            i2 -= points[i5].x * points[(i5 - 1 + r2) % r2].y
            i5++
        }
        // Integer division truncates. The triangle (0,0), (4,0), (0,3) gives 12 / 2 = 6, positive
        // for this vertex order.
        return i2 / 2
    }
}
