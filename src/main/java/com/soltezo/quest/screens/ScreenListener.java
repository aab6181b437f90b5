package com.soltezo.quest.screens;

import com.soltezo.quest.custom.refreshlist.internal.LoadingLayout;

/**
 * A screen with a pull-to-refresh list under the header: it resizes its header text and shows or hides
 * its tooltip while the list is pulled.
 */
interface ScreenListener extends LoadingLayout.PullListener {
    void updateHeaderTextSize();
}
