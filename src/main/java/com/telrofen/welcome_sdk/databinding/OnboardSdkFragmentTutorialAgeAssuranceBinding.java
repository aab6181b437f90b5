/*
 * Returns its root ConstraintLayout from getRoot to satisfy ViewBinding; this binding declares no
 * child view fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkFragmentTutorialAgeAssuranceBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
