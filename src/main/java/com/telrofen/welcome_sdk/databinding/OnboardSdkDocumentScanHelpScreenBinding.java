package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root view; no child views are bound.
 */
public final class OnboardSdkDocumentScanHelpScreenBinding implements ViewBinding {
  private View rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
