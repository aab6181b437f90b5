/*
 * Paints a translucent black layer over the whole view except a rounded rectangle centred
 * vertically, recomputing the hole from the current size on each draw. The superclass draws the
 * image first, so the dim layer sits on top of it.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Dims the camera preview around a clear hole in the middle, where the user places the document.
 */
public class OverlayWithHoleImageView extends AppCompatImageView {

    /** The shape of the hole. */
    public enum Mode {
        ROUNDED_RECT
    }

    private static final float HOLE_MARGIN_FRACTION = 0.08f;
    private static final float CORNER_RADIUS_DP = 12f;

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final RectF hole = new RectF();
    private Mode mode = Mode.ROUNDED_RECT;

    public OverlayWithHoleImageView(Context context) {
        super(context);
        init();
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayWithHoleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Alpha 153 of 255 dims to 60% black.
        dimPaint.setColor(Color.argb(153, 0, 0, 0));
        dimPaint.setStyle(Paint.Style.FILL);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float margin = getWidth() * HOLE_MARGIN_FRACTION;
        // The hole is the view width less two margins wide, and that width divided by 1.586 tall.
        // For example, width 1000px gives margin 80 and a hole of 840 by about 529.6. A view
        // shorter than the hole gives a negative top.
        float holeHeight = (getWidth() - 2 * margin) / 1.586f;
        float top = (getHeight() - holeHeight) / 2f;
        hole.set(margin, top, getWidth() - margin, top + holeHeight);
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        overlayPath.reset();
        // With even-odd fill, the area inside both the full rectangle and the hole is left
        // unpainted, which cuts the hole.
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        overlayPath.addRoundRect(hole, radius, radius, Path.Direction.CW);
        canvas.drawPath(overlayPath, dimPaint);
    }
}
