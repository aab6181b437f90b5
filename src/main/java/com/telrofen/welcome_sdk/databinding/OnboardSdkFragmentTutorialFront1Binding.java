/*
 * Exposes a single ConstraintLayout as the ViewBinding root through getRoot; no child views are
 * bound here.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkFragmentTutorialFront1Binding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
