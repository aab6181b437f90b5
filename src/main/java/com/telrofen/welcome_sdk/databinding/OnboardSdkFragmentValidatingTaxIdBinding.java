/*
 * Builds a binding over a layout with an icon and a title, exposing the root and both children as
 * final fields. inflate inflates the layout without attaching it and finds the two children by ID.
 * If either is absent it throws a NullPointerException naming that ID, and only otherwise calls
 * the private constructor. The root must be a ConstraintLayout, as getRootLayout and the cast in
 * inflate require.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentValidatingTaxIdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final IncodeTextView tvTitle;

  private OnboardSdkFragmentValidatingTaxIdBinding(ConstraintLayout rootView,
      ImageView ivIcon, IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentValidatingTaxIdBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, parent, false);
    // Reused for each lookup so the exception message names the ID that was being searched when
    // the lookup failed.
    int id;
    id = R.id.ivIcon;
    ImageView ivIcon = ViewBindings.findChildViewById(root, id);
    if (ivIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tvTitle;
    IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    return new OnboardSdkFragmentValidatingTaxIdBinding((ConstraintLayout) root, ivIcon, tvTitle);
  }
}
