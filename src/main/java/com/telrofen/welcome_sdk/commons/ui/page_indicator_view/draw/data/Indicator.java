/*
 * Mutable state that PageIndicatorView and DrawManager read and write. It checks nothing, so a
 * position outside 0 to count-1 matches no dot when drawn.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data;

/**
 * What the indicator shows: how many dots, which one is selected, and how they look.
 */
public class Indicator {

    /**
     * Three dots until setCount is called.
     */
    private int count = 3;
    private int selectedPosition;
    private int lastSelectedPosition;
    /**
     * Starting at 1 means nothing is mid-blend before the first selection.
     */
    private float progress = 1f;
    /**
     * Radius and padding are in pixels and stay 0 until PageIndicatorView sets them, so unset they
     * measure and draw nothing.
     */
    private int radius;
    private int padding;
    /**
     * Both colours share one RGB value, and the unselected one only has a lower alpha (0x66
     * against 0xFF).
     */
    private int selectedColor = 0xFF1A73E8;
    private int unselectedColor = 0x661A73E8;
    /**
     * In milliseconds, since AnimationController passes it to ValueAnimator.setDuration.
     */
    private long animationDuration = 250;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }
}
