/*
 * Holds a LinearLayout root and returns it widened to View through the getRoot method that
 * ViewBinding requires.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class OnboardSdkCheckboxListItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public final View getRoot() {
    return rootView;
  }
}
