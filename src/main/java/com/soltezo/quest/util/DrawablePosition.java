package com.soltezo.quest.util;

/**
 * Compound drawable positions as reported to ContactSearchListener (same values as AppFlags).
 */
public final class DrawablePosition {

    public static final int DRAWABLE_LEFT = AppFlags.LEFT;
    public static final int DRAWABLE_TOP = AppFlags.TOP;
    public static final int DRAWABLE_RIGHT = AppFlags.RIGHT;
    public static final int DRAWABLE_BOTTOM = AppFlags.BOTTOM;

    private DrawablePosition() {
    }
}
