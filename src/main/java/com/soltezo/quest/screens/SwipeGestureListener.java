package com.soltezo.quest.screens;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A horizontal swipe on an out-of-range result moves to the next (swipe left) or previous (swipe right)
 * result, as the arrows do.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int MIN_DISTANCE = 100;
    private static final int MIN_VELOCITY = 100;

    private final OutOfRangeActivity activity;

    SwipeGestureListener(OutOfRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        if (start == null || end == null) return false;
        float dx = end.getX() - start.getX();
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY || Math.abs(dx) < Math.abs(end.getY() - start.getY())) {
            return false;
        }
        activity.onClick(activity.findViewById(dx < 0 ? com.talrovio.R.id.ivRightArrow : com.talrovio.R.id.ivLeftArrow));
        return true;
    }
}
