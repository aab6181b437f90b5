/*
 * Draws a white outline of a four-cornered shape. updatePoints flattens the corner points into an
 * x,y float array and requests a redraw. onDraw then paints the points and the four edges joining
 * them in order.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10f
    }
    /**
     * Null until updatePoints runs, so nothing is drawn before then. onDraw reads indexes 0 to 7,
     * so the array needs at least four points.
     */
    var points: FloatArray? = null


    fun updatePoints(points: Array<Point>) {
        // Flattens the points into consecutive x, y pairs
        val newPoints = FloatArray(points.size shl 1)
        for (i in newPoints.indices) {
            // Even indexes take the x of point i/2 and odd ones its y. For example, index 5 takes
            // the y of point 2.
            newPoints[i] = if (i % 2 == 0) points[i / 2].x.toFloat() else points[i / 2].y.toFloat()
        }
        this.points = newPoints
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points?.let {
            canvas.drawPoints(it, paint)
            canvas.drawLine(it[0], it[1], it[2], it[3], paint)
            canvas.drawLine(it[2], it[3], it[4], it[5], paint)
            canvas.drawLine(it[4], it[5], it[6], it[7], paint)
            // Joins the fourth corner back to the first, closing the outline.
            canvas.drawLine(it[6], it[7], it[0], it[1], paint)
        }
    }
}
