/*
 * Implements ViewBinding by returning, from getRoot, the LinearLayout kept in its rootView field.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkSpinnerDropDownViewBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
