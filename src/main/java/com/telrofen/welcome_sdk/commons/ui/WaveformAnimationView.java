/*
 * Draws five white bars whose heights follow the uptime clock. It keeps requesting the next frame
 * while shown, so the animation runs without an animator.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars that rise and fall while the user is asked to speak during the video selfie.
 */
public class WaveformAnimationView extends View {

    private static final int BAR_COUNT = 5;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformAnimationView(Context context) {
        super(context);
        init();
    }

    public WaveformAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveformAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar gets a fifth of the width and fills half of it, centred in its slot.
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2f;
        double phase = SystemClock.uptimeMillis() / 150.0;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Height swings between 30% and 100% of the view. Adding i shifts each bar's phase by
            // one radian, and the phase advances one radian every 150ms.
            float level = (float) (0.3 + 0.7 * Math.abs(Math.sin(phase + i)));
            float barHeight = getHeight() * level;
            float left = i * slot + (slot - barWidth) / 2f;
            float top = (getHeight() - barHeight) / 2f;
            canvas.drawRect(left, top, left + barWidth, top + barHeight, barPaint);
        }
        // Once the view is hidden the loop stops; it resumes only when something invalidates the
        // view again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
