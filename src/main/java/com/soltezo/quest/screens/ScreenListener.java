package com.soltezo.quest.screens;

/**
 * A screen that resizes its header text itself.
 */
interface ScreenListener {
    void updateHeaderTextSize();
}
