/*
 * Implements ViewBinding through a single private ConstraintLayout root returned by getRoot,
 * declaring no inflate method, constructor or child views.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivitySelectPaymentProofSourceBinding implements ViewBinding {

    private ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
