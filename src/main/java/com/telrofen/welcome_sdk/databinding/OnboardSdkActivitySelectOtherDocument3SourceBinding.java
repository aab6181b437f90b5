/*
 * ViewBinding whose only state is a private ConstraintLayout root, handed back by getRoot, with no
 * lookups, inflate method or constructor declared.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivitySelectOtherDocument3SourceBinding implements ViewBinding {

    private ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
