/*
 * Inflates the onboard_sdk_activity_government_validation layout and confirms that its three image
 * views and title are present. The static inflate method looks each one up in turn and builds an
 * instance only when all four are found; otherwise it throws. The root comes back detached, for
 * the caller to attach.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Instances come only from inflate; each field refers to a view inside the one tree returned by
 * getRoot.
 */
public final class OnboardSdkActivityGovernmentValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGovtIncode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardSdkActivityGovernmentValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGovtIncode, @NonNull ImageView ivIcon, @NonNull ImageView ivLogoTop,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivGovtIncode = ivGovtIncode;
    this.ivIcon = ivIcon;
    this.ivLogoTop = ivLogoTop;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches the root itself. If any of the four IDs is
   * missing, this throws NullPointerException naming the first one, checked in the order
   * ivGovtIncode, ivIcon, ivLogoTop, tvTitle.
   */
  @NonNull
  public static OnboardSdkActivityGovernmentValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_government_validation, null, false);
    int id;
    missingId: {
      id = R.id.ivGovtIncode;
      // A null result means no descendant has the ID, and break skips every later lookup. A view
      // of another class under the ID would throw ClassCastException at this assignment instead.
      ImageView ivGovtIncode = ViewBindings.findChildViewById(rootView, id);
      if (ivGovtIncode == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new OnboardSdkActivityGovernmentValidationBinding((ConstraintLayout) rootView,
          ivGovtIncode, ivIcon, ivLogoTop, tvTitle);
    }
    // id still holds the ID whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
