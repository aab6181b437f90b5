/*
 * Inflates the video selfie checks screen and holds typed references to its views, so callers use
 * the start button and the checks list directly instead of looking them up. The constructor is
 * private, so the static inflate method is the only way to build an instance. It resolves every
 * required child before constructing, so a returned binding never holds a null view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoSelfieChecksBinding implements ViewBinding {
  public final IncodeButton startVideoSelfieButton;

  private final ConstraintLayout rootView;

  private ConstraintLayout buttonContainer;

  private IncodeImageView checksImage;

  public final RecyclerView checksList;

  private IncodeTextView checkDescription;

  private IncodeTextView checksTitle;

  private OnboardSdkVideoSelfieChecksBinding(
    ConstraintLayout rootView,
    IncodeButton startVideoSelfieButton,
    ConstraintLayout buttonContainer,
    IncodeImageView checksImage,
    RecyclerView checksList,
    IncodeTextView checkDescription,
    IncodeTextView checksTitle
  ) {
    this.rootView = rootView;
    this.startVideoSelfieButton = startVideoSelfieButton;
    this.buttonContainer = buttonContainer;
    this.checksImage = checksImage;
    this.checksList = checksList;
    this.checkDescription = checkDescription;
    this.checksTitle = checksTitle;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieChecksBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached and its
    // layout params are not resolved against any parent, so the caller must add it to a hierarchy.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks, null, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order. The first one that returns null breaks out with id still set
    // to that view's id, so the error names exactly that view and later views are never searched.
    missingId: {
      id = R.id.btnStartVideoSelfie;
      IncodeButton startVideoSelfieButton = ViewBindings.findChildViewById(rootView, id);
      if (startVideoSelfieButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ivVsChecks;
      IncodeImageView checksImage = ViewBindings.findChildViewById(rootView, id);
      if (checksImage == null) {
        break missingId;
      }

      id = R.id.rvVsChecks;
      RecyclerView checksList = ViewBindings.findChildViewById(rootView, id);
      if (checksList == null) {
        break missingId;
      }

      id = R.id.tvVsCheckDescription;
      IncodeTextView checkDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkDescription == null) {
        break missingId;
      }

      id = R.id.tvVsChecksTitle;
      IncodeTextView checksTitle = ViewBindings.findChildViewById(rootView, id);
      if (checksTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new OnboardSdkVideoSelfieChecksBinding((ConstraintLayout) rootView,
          startVideoSelfieButton, buttonContainer, checksImage, checksList, checkDescription,
          checksTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing button yields a message naming its full id instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
