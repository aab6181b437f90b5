/*
 * Draws a tooltip arrow as a filled Bézier shape that scales with the drawable's bounds, choosing
 * one of four shapes from the gravity passed in. The path is rebuilt from the bounds whenever they
 * change, and draw builds it lazily if it has never been made, then fills it with the paint.
 * Colour, alpha and colour filter calls go to that paint, and getOpacity reads the same paint
 * state, so the ColorDrawable's own colour does not drive drawing.
 */
package com.talrovio.easytooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

final class ArrowDrawable extends ColorDrawable {

    /**
     * Anti-aliased paint that holds the fill colour; each setter below writes into it.
     */
    private final Paint mPaint;
    private final int mGravity;
    /**
     * Set to Color.TRANSPARENT by the constructor; draw fills the canvas with it before drawing
     * the path.
     */
    private final int mBackgroundColor;
    /**
     * Null until the first bounds change or draw, then replaced as a whole on every rebuild.
     */
    private Path mPath;

    /**
     * The backgroundColor argument becomes the arrow's fill through the paint; gravity selects
     * which shape updatePath builds.
     */
    ArrowDrawable(int backgroundColor, int gravity) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGravity = gravity;
        mBackgroundColor = Color.TRANSPARENT;
        mPaint.setColor(backgroundColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    /**
     * Synchronized because it replaces mPath, which draw reads; both callers pass the current
     * bounds.
     */
    private synchronized void updatePath(Rect bounds) {
        mPath = new Path();
        // Integer percentage of the bounds, truncated before conversion to float
        final float scaleX = bounds.width() * 5 / 100;
        // For example, bounds of 100 by 40 give scaleX 5 and scaleY 2, while a width of 90 gives
        // 450 / 100 = 4, not 4.5.
        final float scaleY = bounds.height() * 5 / 100;

        // A gravity other than these four leaves the path empty, so draw paints nothing.
        switch (mGravity) {
            case Gravity.TOP:
                final float topArrowScaleX = scaleX * 2.5f;
                float topControlScaleX = topArrowScaleX * 2F;
                float topControlYScale = scaleY / 4;
                final float topYScalePoint = scaleY * 10;

                // With 100 by 40 bounds the path starts at the top-left corner, curves to (37.5,
                // 20), bends toward the control point (50, 60) below the bounds to reach (62.5,
                // 20), then returns to the top-right corner, so the tip points toward the bottom
                // edge.
                mPath.moveTo(0, 0);
                mPath.cubicTo(
                        0,
                        0,
                        topControlScaleX,
                        topControlYScale,
                        topArrowScaleX * 3,
                        topYScalePoint);
                mPath.cubicTo(
                        topArrowScaleX * 3,
                        topYScalePoint,
                        bounds.width() / 2,
                        1.50f * bounds.height(),
                        bounds.width() - (topArrowScaleX * 3),
                        topYScalePoint);
                mPath.cubicTo(
                        bounds.width() - (topArrowScaleX * 3),
                        topYScalePoint,
                        bounds.width() - topControlScaleX,
                        topControlYScale,
                        bounds.width(),
                        0);
                break;

            case Gravity.RIGHT:
                float rightArrowScaleY = scaleY * 2.5f;
                float rightControlScaleX = scaleX / 4;
                float rightControlXScaleTwo = bounds.width() - rightControlScaleX;
                float rightXControlScaleThree = scaleX * 10;
                float rightControlYScale = rightArrowScaleY * 2;

                // Mirror of the LEFT shape: it starts at the top-right corner, and the middle
                // curve's control point at x = -width + 10 * scaleX pulls the tip toward the left
                // edge before the path ends at the bottom-right corner.
                mPath.moveTo(bounds.width(), 0);
                mPath.cubicTo(
                        bounds.width(),
                        0,
                        rightControlXScaleTwo,
                        rightControlYScale,
                        bounds.width() - rightXControlScaleThree,
                        rightArrowScaleY * 3);

                mPath.cubicTo(
                        bounds.width() - rightXControlScaleThree,
                        rightArrowScaleY * 3,
                        -bounds.width() + rightXControlScaleThree,
                        bounds.height() / 2,
                        bounds.width() - rightXControlScaleThree,
                        bounds.height() - rightArrowScaleY * 3);
                mPath.cubicTo(
                        bounds.width() - rightXControlScaleThree,
                        bounds.height() - rightArrowScaleY * 3,
                        rightControlXScaleTwo,
                        bounds.height() - rightControlYScale,
                        bounds.width(),
                        bounds.height());
                break;
            case Gravity.LEFT:
                float leftArrowScaleY = scaleY * 2.5f;
                float leftControlScaleX = scaleX / 4;
                float leftControlScaleXX = scaleX * 10;
                float leftControlYScale = leftArrowScaleY * 2;

                // Starts at the top-left corner and moves in to x = 10 * scaleX; the control point
                // at 1.5 times the width pushes the middle curve's tip toward the right edge
                // before the path ends at the bottom-left corner.
                mPath.moveTo(0, 0);
                mPath.cubicTo(
                        0,
                        0,
                        leftControlScaleX,
                        leftControlYScale,
                        scaleX * 10,
                        leftArrowScaleY * 3);
                mPath.cubicTo(
                        leftControlScaleXX,
                        leftArrowScaleY * 3,
                        bounds.width() * 1.50f,
                        bounds.height() / 2,
                        leftControlScaleXX,
                        bounds.height() - leftArrowScaleY * 3);
                mPath.cubicTo(
                        leftControlScaleXX,
                        bounds.height() - leftArrowScaleY * 3,
                        leftControlScaleX,
                        bounds.height() - leftControlYScale,
                        0,
                        bounds.height());
                break;
            case Gravity.BOTTOM:
                float bottomArrowScaleX = scaleX * 2.5f;
                float bottomControlScaleX = bottomArrowScaleX * 2;
                float rect = bounds.height() - (scaleY / 4);
                float rectTwo = bounds.height() - (scaleY * 10);

                // Vertical mirror of the TOP shape: it starts at the bottom-left corner, rises to
                // 10 * scaleY above the bottom edge, and the control point at y = -rectTwo, above
                // the bounds, pulls the tip toward the top edge.
                mPath.moveTo(0, bounds.height());
                mPath.cubicTo(
                        0,
                        bounds.height(),
                        bottomControlScaleX,
                        rect,
                        bottomArrowScaleX * 3,
                        rectTwo);
                mPath.cubicTo(
                        bottomArrowScaleX * 3,
                        rectTwo,
                        bounds.width() / 2,
                        -rectTwo,
                        bounds.width() - (bottomArrowScaleX * 3),
                        rectTwo);
                mPath.cubicTo(
                        bounds.width() - (bottomArrowScaleX * 3),
                        rectTwo,
                        bounds.width() - bottomControlScaleX,
                        rect,
                        bounds.width(),
                        bounds.height());
                break;
        }
        // Closing joins the last end point back to the start along one edge of the bounds, which
        // gives the arrow a straight, filled base.
        mPath.close();
    }

    @Override
    public void draw(final Canvas canvas) {
        // The path is built here only if no bounds change has happened yet.
        canvas.drawColor(mBackgroundColor);
        if (mPath == null)
            updatePath(getBounds());
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(final int i) {
        mPaint.setAlpha(i);
    }

    @Override
    public void setColor(final int color) {
        mPaint.setColor(color);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // A colour filter can change the output alpha, so the result counts as translucent
        // whatever the colour is.
        if (mPaint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The top byte of the ARGB colour is its alpha: 255 means opaque, 0 means transparent, and
        // any value in between, such as 0x80, means translucent.
        switch (mPaint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }
}
