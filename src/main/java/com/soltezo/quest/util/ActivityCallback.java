package com.soltezo.quest.util;

/**
 * Told the outcome of a permission request.
 */
public interface ActivityCallback {
    void onPermissionGranted();

    void onPermissionDenied();
}
