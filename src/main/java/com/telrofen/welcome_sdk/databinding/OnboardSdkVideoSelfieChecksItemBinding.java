/*
 * Inflates one row of the video selfie checks list and exposes its icon, title and bottom
 * connector view. The static inflate takes the parent so the row can be built for a list container
 * without being attached to it. It checks that all three children exist before building the
 * binding.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoSelfieChecksItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeImageView icon;

  public final View connectorBottom;

  public final IncodeTextView itemTitle;

  private OnboardSdkVideoSelfieChecksItemBinding(
    ConstraintLayout rootView,
    IncodeImageView icon,
    IncodeTextView itemTitle,
    View connectorBottom
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemTitle = itemTitle;
    this.connectorBottom = connectorBottom;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OnboardSdkVideoSelfieChecksItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Because attachToRoot is false, the parent is used only to resolve the row's layout params,
    // and attaching the row is left to the caller.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks_item, parent, false);
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id naming that view, so the thrown message reports the
    // first missing one in the order icon, title, connector.
    missingId: {
      id = R.id.ivVsChecksIcon;
      IncodeImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvVsChecksItemTitle;
      IncodeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.viewConnectorBottom;
      View connectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom == null) {
        break missingId;
      }

      return new OnboardSdkVideoSelfieChecksItemBinding((ConstraintLayout) rootView, icon,
          itemTitle, connectorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
