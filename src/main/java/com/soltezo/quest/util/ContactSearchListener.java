package com.soltezo.quest.util;

/**
 * Told which compound drawable of a field was tapped: AppFlags.LEFT, TOP, RIGHT or BOTTOM.
 */
public interface ContactSearchListener {
    void onDrawableTouched(int position);
}
