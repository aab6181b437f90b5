/*
 * Inflates one progress indicator item of the video selfie flow and exposes its bar and icon
 * images. Unlike the other children, rootContainer is not looked up by id: it is the inflated root
 * itself, so rootContainer and rootView refer to the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;

public final class OnboardSdkVideoSelfieProgressItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeImageView progressBar;

  public final IncodeImageView progressItemIcon;

  private ConstraintLayout rootContainer;

  private OnboardSdkVideoSelfieProgressItemBinding(
    ConstraintLayout rootView,
    IncodeImageView progressBar,
    IncodeImageView progressItemIcon,
    ConstraintLayout rootContainer
  ) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressItemIcon = progressItemIcon;
    this.rootContainer = rootContainer;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieProgressItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent supplies layout params without the item being attached, since attachToRoot is
    // false.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_progress_item, parent, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only the two image views are checked. A missing one breaks out with id set to it, and the
    // error names that id.
    missingId: {
      id = R.id.ivVsProgressBar;
      IncodeImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivVsProgressItemIcon;
      IncodeImageView progressItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressItemIcon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new OnboardSdkVideoSelfieProgressItemBinding((ConstraintLayout) rootView, progressBar,
          progressItemIcon, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
