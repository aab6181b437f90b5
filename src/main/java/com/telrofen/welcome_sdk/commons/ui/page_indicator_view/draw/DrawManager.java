/*
 * Turns the Indicator's state into sizes and circles. updateValue copies one animation step into
 * the Indicator, and measureWidth and measureHeight give the row's size without padding. draw
 * paints each dot in the colour colorAt picks from the selected position, the last selected
 * position and the progress.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Keeps the Indicator and draws it: one dot per page, the selected one in the selected colour,
 * blending from the last selected dot while an animation runs.
 */
public class DrawManager {

    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public Indicator getIndicator() {
        return indicator;
    }

    public void updateValue(Value value) {
        // The last position moves only when the target changes. Repeated steps toward the same
        // target therefore keep blending from the dot where the move began.
        if (value.getSelectedPosition() != indicator.getSelectedPosition()) {
            indicator.setLastSelectedPosition(indicator.getSelectedPosition());
            indicator.setSelectedPosition(value.getSelectedPosition());
        }
        indicator.setProgress(value.getProgress());
    }

    public int measureWidth() {
        int diameter = indicator.getRadius() * 2;
        // The max keeps zero dots at width 0 instead of giving a negative gap.
        return indicator.getCount() * diameter + Math.max(0, indicator.getCount() - 1) * indicator.getPadding();
    }

    public int measureHeight() {
        return indicator.getRadius() * 2;
    }

    public void draw(Canvas canvas) {
        int radius = indicator.getRadius();
        for (int i = 0; i < indicator.getCount(); i++) {
            paint.setColor(colorAt(i));
            // Centres sit one diameter plus the padding apart, so radius 8 and padding 16 give 8,
            // 40 and 72. Every centre's y is the radius.
            float cx = radius + i * (radius * 2 + indicator.getPadding());
            canvas.drawCircle(cx, radius, radius, paint);
        }
    }

    private int colorAt(int position) {
        float progress = indicator.getProgress();
        // This check comes first, so when the selected and last dots are the same, that dot gets
        // this colour. At progress 0.5 it is halfway from unselected to selected.
        if (position == indicator.getSelectedPosition()) {
            return (int) evaluator.evaluate(progress, indicator.getUnselectedColor(), indicator.getSelectedColor());
        }
        // Once progress reaches 1, the old dot falls through to plain unselected.
        if (position == indicator.getLastSelectedPosition() && progress < 1f) {
            return (int) evaluator.evaluate(progress, indicator.getSelectedColor(), indicator.getUnselectedColor());
        }
        return indicator.getUnselectedColor();
    }
}
