package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data;

/**
 * One step of an indicator animation: the position being selected and how far the move has got
 * (0 at the old position, 1 at the new one).
 */
public class Value {

    private final int selectedPosition;
    private final float progress;

    public Value(int selectedPosition, float progress) {
        this.selectedPosition = selectedPosition;
        this.progress = progress;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public float getProgress() {
        return progress;
    }
}
