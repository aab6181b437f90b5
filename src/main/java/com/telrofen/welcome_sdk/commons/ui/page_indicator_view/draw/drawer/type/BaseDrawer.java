/*
 * Holds the Paint and Indicator that the drawer subclasses in this package share, set once through
 * the package-private constructor.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.drawer.type;

import android.graphics.Paint;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

class BaseDrawer {

    Paint paint;
    Indicator indicator;

    BaseDrawer(Paint paint, Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}
