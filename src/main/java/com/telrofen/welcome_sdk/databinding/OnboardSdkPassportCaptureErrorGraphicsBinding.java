/*
 * Stores a View as the binding root and returns it unchanged through the getRoot method.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkPassportCaptureErrorGraphicsBinding implements ViewBinding {
  private View rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
