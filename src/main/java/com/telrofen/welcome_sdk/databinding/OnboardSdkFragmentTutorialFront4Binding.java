/*
 * Returns its ConstraintLayout field from getRoot for ViewBinding; no other views of the screen
 * are bound.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkFragmentTutorialFront4Binding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
