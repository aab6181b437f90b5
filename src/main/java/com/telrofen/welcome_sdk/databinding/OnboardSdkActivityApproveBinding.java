/*
 * Inflates the approve screen layout and binds a retry button, selfie and state images, a message
 * text and the root container. inflate is the only way to get an instance. It looks up four
 * children by id, takes the root itself as rootContainer, and then looks up the message text,
 * throwing with the name of the first id it cannot find. getRoot is the only accessor method for
 * the root; the public rootContainer field exposes the same object.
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
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnTryAgain;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivStateContainer;

  /**
   * This is the same object as rootView, held as a public field so callers can reach the root
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final IncodeTextView tvMessage;

  /**
   * Stores views that inflate has already found; rootView and rootContainer arrive as the same
   * reference.
   */
  private OnboardSdkActivityApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnTryAgain, @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull ImageView ivState, @NonNull RoundedCornersFixedWidthSquareImage ivStateContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull IncodeTextView tvMessage) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivSelfie = ivSelfie;
    this.ivState = ivState;
    this.ivStateContainer = ivStateContainer;
    this.rootContainer = rootContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached; the caller attaches
    // getRoot() itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_approve, null, false);
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivStateContainer;
      RoundedCornersFixedWidthSquareImage ivStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivStateContainer == null) {
        break missingId;
      }

      // There is no lookup or null check here because the inflated root is the container itself.
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // This is looked up after the root cast, so a wrong root type fails with ClassCastException
      // before a missing tvMessage is reported.
      id = R.id.tvMessage;
      IncodeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The first and sixth arguments refer to the same view.
      return new OnboardSdkActivityApproveBinding((ConstraintLayout) rootView, btnTryAgain, ivSelfie,
          ivState, ivStateContainer, rootContainer, tvMessage);
    }
    // id holds the first absent view. For example, if btnTryAgain and ivSelfie are found but
    // ivState is missing, the message gives ivState's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
