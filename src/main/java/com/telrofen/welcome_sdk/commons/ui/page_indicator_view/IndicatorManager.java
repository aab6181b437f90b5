/*
 * Connects animation to drawing for a page indicator. The constructor creates a DrawManager, then
 * builds an AnimationManager around that DrawManager's Indicator, with this manager as the
 * animation update listener. Each animated Value comes back through onValueChanged, which stores
 * it in the DrawManager and then notifies the optional OnIndicatorUpdateListener. The getters give
 * the owner access to the animation manager, the draw manager and the indicator.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {

    // Counters used only by opaque control-flow checks.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private DrawManager drawManager;
    private AnimationManager animationManager;
    private OnIndicatorUpdateListener listener;

    /**
     * Package-private. The listener may be null, and then values are only applied to the
     * DrawManager without any notification.
     */
    IndicatorManager(OnIndicatorUpdateListener listener) {
        this.listener = listener;
        this.drawManager = new DrawManager();
        // Has to run after the DrawManager is created, because the AnimationManager is built from
        // that DrawManager's Indicator and from this object as its listener.
        this.animationManager = new AnimationManager(drawManager.getIndicator(), this);
    }

    public final AnimationManager getAnimationManager() {
        int i = 2 % 2;
        int i2 = evenCounter + 99;
        int i3 = i2 % 128;
        oddCounter = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        AnimationManager animationManager = this.animationManager;
        i3 += 91;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        return animationManager;
    }

    public final Indicator getIndicator() {
        int i = 2 % 2;
        int i2 = evenCounter;
        int i3 = i2 + 15;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        // Read through the DrawManager on each call rather than kept in a field here.
        Indicator indicator = drawManager.getIndicator();
        int i5 = oddCounter + 109;
        evenCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return indicator;
    }

    public final DrawManager getDrawManager() {
        int i = 2 % 2;
        int i2 = oddCounter;
        int i3 = i2 + 123;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        DrawManager drawManager = this.drawManager;
        int i5 = i2 + 91;
        evenCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return drawManager;
    }

    @Override
    public final void onValueChanged(Value value) {
        int i = 2 % 2;
        // The draw state is updated before the listener runs, so a listener that redraws sees the
        // new value.
        drawManager.updateValue(value);
        OnIndicatorUpdateListener onIndicatorUpdateListener = this.listener;
        if (onIndicatorUpdateListener != null) {
            int i2 = evenCounter;
            int i3 = i2 + 111;
            oddCounter = i3 % 128;
            int i4 = i3 % 2;
            onIndicatorUpdateListener.onIndicatorUpdated();
            int i5 = oddCounter + 83;
            evenCounter = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Implemented by the owner of this manager to learn that a new animation value has just been
     * passed to the DrawManager.
     */
    interface OnIndicatorUpdateListener {
        void onIndicatorUpdated();
    }
}
