/*
 * Computes the axis-aligned bounding box of a list of points by keeping running minimum and
 * maximum x and y values.
 */
package com.telrofen.camera.commons.utils

import android.graphics.Point
import android.graphics.Rect

class PointListToRectApproximator {

    fun getApproximatedRect(quad: List<Point>): Rect {
        // Extremes start inverted so the first point sets all four; an empty list returns these
        // sentinels unchanged.
        var left = Integer.MAX_VALUE
        var right = Integer.MIN_VALUE
        var top = Integer.MAX_VALUE
        var bottom = Integer.MIN_VALUE

        for (point in quad) {
            if (point.x < left) {
                left = point.x
            }
            if (point.x > right) {
                right = point.x
            }
            if (point.y < top) {
                top = point.y
            }
            if (point.y > bottom) {
                bottom = point.y
            }
        }

        return Rect(left, top, right, bottom)
    }
}
