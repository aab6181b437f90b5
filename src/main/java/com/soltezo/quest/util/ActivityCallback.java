package com.soltezo.quest.util;

import android.view.View;

/**
 * A screen's callback for a permission request or a picked value (date, month, choice) of a field.
 * Callers implement the part they use.
 */
public interface ActivityCallback {
    default void onPermissionGranted() {
    }

    default void onPermissionDenied() {
    }

    /** The value picked for the field, as text (a date as MM/dd/yyyy). */
    default void onDateSelected(View field, String value) {
    }
}
