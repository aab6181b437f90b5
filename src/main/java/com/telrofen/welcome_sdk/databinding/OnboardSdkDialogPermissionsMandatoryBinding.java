/*
 * Wraps a ConstraintLayout root and returns it from getRoot, typed as View to match the
 * ViewBinding interface method.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkDialogPermissionsMandatoryBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
