/*
 * Keeps a FrameLayout root for this binding and hands it out as a View through getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkLayoutCloseButtonBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
