/*
 * A fling counts only when it is long enough, fast enough and more horizontal than vertical. It
 * then calls moveToNext or moveToPrevious on the activity.
 */
package com.soltezo.quest.screens;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal swipe on the taken/skipped report moves to the next (swipe left) or previous (swipe right)
 * reminder.
 */
class SwipeListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Both limits are in the units MotionEvent uses: pixels, and pixels per second for the
     * velocity.
     */
    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;

    private final TakenSkippedReptDetailsActivity activity;

    SwipeListener(TakenSkippedReptDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the touch, so the later events that make up a fling are still
        // delivered.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // The start event can be null, and no distance can be measured without it.
        if (start == null || end == null) return false;
        float dx = end.getX() - start.getX();
        // For example, dx -150, dy 40 and velocity 500 passes these checks. A mostly vertical drag
        // with dx 120 and dy 200 is left to the view.
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY || Math.abs(dx) < Math.abs(end.getY() - start.getY())) {
            return false;
        }
        // A swipe to the left (negative dx) moves forward.
        if (dx < 0) activity.moveToNext();
        else activity.moveToPrevious();
        return true;
    }
}
