/*
 * Keeps a ConstraintLayout as the binding root and exposes it through getRoot, widened to View as
 * the ViewBinding interface requires.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkConferenceChatMessageInterviewerBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
