package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row on the intro screen that holds the note that the user's data is protected.
 */
public class DataProtectedView extends LinearLayout {

    public DataProtectedView(Context context) {
        super(context);
    }

    public DataProtectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataProtectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
