/*
 * Exposes a FrameLayout-typed root field through getRoot, which returns it as a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivityContainerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
