/*
 * Rebuilds a radial gradient whenever the view's size changes and fills the whole view with it.
 * The gradient is clear from the centre out to 60% of the radius, then darkens to alpha 170 at the
 * corners.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the edges of the camera preview, leaving its centre clear.
 */
public class VignetteView extends View {

    private final Paint vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VignetteView(Context context) {
        super(context);
    }

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VignetteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The radius is half the diagonal, so the dark end lands on the corners; for example,
        // 1080×1920 gives about 1101px.
        float radius = (float) Math.hypot(width, height) / 2f;
        // RadialGradient needs a positive radius, so a 0×0 size is held to 1.
        vignettePaint.setShader(new RadialGradient(width / 2f, height / 2f, Math.max(radius, 1f),
                new int[] {Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(170, 0, 0, 0)},
                new float[] {0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), vignettePaint);
    }
}
