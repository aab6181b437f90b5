package com.telrofen.welcome_sdk.ui.results.common;

import androidx.annotation.DrawableRes;

/**
 * Gives the icon {@link PersistentIconsTabLayout} shows on the tab of each page.
 */
public interface PageIconProvider {

    @DrawableRes
    int getPageIcon(int position);
}
