package com.soltezo.quest.screens.listeners;

import com.soltezo.quest.util.ScrollViewExt;

/**
 * Told when a ScrollViewExt scrolls.
 */
public interface ScrollListener {
    void onScrollChanged(ScrollViewExt scrollView);
}
