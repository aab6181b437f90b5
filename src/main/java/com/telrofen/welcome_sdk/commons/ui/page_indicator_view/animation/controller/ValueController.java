package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Source of animation values; the listener is told each new value.
 */
public class ValueController {

    public interface UpdateListener {
        void onValueChanged(Value value);
    }
}
