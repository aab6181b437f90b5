/*
 * Implements ViewBinding by returning, from getRoot, the ConstraintLayout stored in its rootView
 * field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkSpeechToTextInstructionsBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
