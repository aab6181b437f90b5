/*
 * Converts between float and integer rectangles and derives integer boxes from points, using only
 * stateless static helpers. Each helper returns a new Rect and leaves its arguments unchanged.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import kotlin.jvm.JvmStatic

internal object RectUtils {

    @JvmStatic
    fun toRect(rectF: RectF): Rect = Rect(
        rectF.left.toInt(),
        rectF.top.toInt(),
        rectF.right.toInt(),
        rectF.bottom.toInt(),
    )

    @JvmStatic
    fun scaleRect(rect: Rect, s: Float): Rect =
        RectF(rect.left * s, rect.top * s, rect.right * s, rect.bottom * s)
            .let { Rect().apply { it.round(this) } }

    @JvmStatic
    fun boundsOfResult(result: IdCaptureKitAndroid.Result?): Rect {
        return (result?.quad ?: return Rect()).let { quad ->
            var minX = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE

            quad.forEach { point ->
                if (point.x < minX) minX = point.x
                if (point.x > maxX) maxX = point.x
                if (point.y < minY) minY = point.y
                if (point.y > maxY) maxY = point.y
            }

            Rect(minX, minY, maxX, maxY)
        }
    }

    @JvmStatic
    fun rectAroundPoint(point: PointF): Rect = Rect(
        (point.x - 25.0f).toInt(),
        (point.y - 25.0f).toInt(),
        (point.x + 25.0f).toInt(),
        (point.y + 25.0f).toInt()
    )

    @JvmStatic
    fun intersect(rect1: Rect, rect2: Rect): Rect = Rect().apply { setIntersect(rect1, rect2) }
}
