/*
 * Draws one white stroked rectangle along the view's edges, with the stroke width fixed in pixels
 * when the view is built. The flashing itself comes from callers toggling visibility.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A border drawn around the scan window, which the QR scan screen flashes by showing and hiding it.
 */
public class FlashingBorderView extends View {

    private static final float BORDER_WIDTH_DP = 4f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlashingBorderView(Context context) {
        super(context);
        init();
    }

    public FlashingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlashingBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The 4dp width becomes pixels once, here; for example, it is 11px at density 2.75. A
        // later density change is not picked up.
        borderPaint.setStrokeWidth(BORDER_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the rectangle is pulled in by half the width to keep
        // the whole border inside the bounds.
        float inset = borderPaint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
    }
}
