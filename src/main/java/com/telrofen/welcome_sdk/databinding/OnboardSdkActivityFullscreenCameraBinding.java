/*
 * Wraps a FrameLayout root and returns it, widened to View, from the ViewBinding getRoot method.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivityFullscreenCameraBinding implements ViewBinding {
    private FrameLayout rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
