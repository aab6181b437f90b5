/*
 * Exposes one ConstraintLayout root through the ViewBinding getRoot contract, with no child views
 * and no inflate method.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivityProcessIdBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
