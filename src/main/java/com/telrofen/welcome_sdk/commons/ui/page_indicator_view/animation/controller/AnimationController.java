package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import android.animation.ValueAnimator;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * Moves the indicator's selection from its current position to a new one and reports each step
 * to the listener as a Value.
 */
public class AnimationController {

    private final Indicator indicator;
    private final ValueController.UpdateListener listener;
    private ValueAnimator animator;

    public AnimationController(Indicator indicator, ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.listener = listener;
    }

    /**
     * Animates the selection to position over the indicator's animation duration.
     */
    public void select(final int position) {
        end();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(indicator.getAnimationDuration());
        animator.addUpdateListener(animation -> {
            if (listener != null) {
                listener.onValueChanged(new Value(position, (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /**
     * Stops the running animation, if any, where it is.
     */
    public void end() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    // Hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null.
    public static Object dispatch(int key, int token1, int token2, int token3, int token4, Object[] args, int check) {
        return null;
    }
}
