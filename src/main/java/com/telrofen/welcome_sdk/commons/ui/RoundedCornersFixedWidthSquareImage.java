/*
 * Forces a square size from whatever width the layout measures, then clips the image drawing to a
 * rounded rectangle of that size.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as tall as it is wide, its width set by the layout, drawn with rounded corners.
 */
public class RoundedCornersFixedWidthSquareImage extends AppCompatImageView {

    private static final float CORNER_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedCornersFixedWidthSquareImage(Context context) {
        super(context);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, and its height is then replaced by the width, so a height
        // set in the layout has no effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore bracket the clip so it applies only to this view's image. super.onDraw
        // must run between them to be clipped to the 8dp corners.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
