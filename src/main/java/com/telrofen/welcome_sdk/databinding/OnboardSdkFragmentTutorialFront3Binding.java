/*
 * Holds one ConstraintLayout and returns it from getRoot as the ViewBinding root, binding no child
 * views.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkFragmentTutorialFront3Binding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
