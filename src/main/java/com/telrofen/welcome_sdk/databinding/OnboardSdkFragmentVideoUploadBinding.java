/*
 * Inflates a layout containing a button and three container views, and wraps them with the root in
 * a binding whose public fields are final. inflate checks the four children in declaration order
 * and throws a NullPointerException naming the first missing ID, so callers never receive a
 * binding with a null field. getRoot and getRootLayout expose the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkFragmentVideoUploadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnTryAgain;

  public final ConstraintLayout containerFailure;

  public final ConstraintLayout containerNetworkError;

  /**
   * A LinearLayout, unlike the two ConstraintLayout containers; changing its tag in the layout
   * requires changing this type and the lookup below.
   */
  public final LinearLayout containerUploading;

  private OnboardSdkFragmentVideoUploadBinding(ConstraintLayout rootView,
      IncodeButton btnTryAgain, ConstraintLayout containerFailure,
      ConstraintLayout containerNetworkError,
      LinearLayout containerUploading) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerFailure = containerFailure;
    this.containerNetworkError = containerNetworkError;
    this.containerUploading = containerUploading;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentVideoUploadBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Not attached to parent; the caller is responsible for adding the returned root.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, parent, false);
    int id;
    id = R.id.btnTryAgain;
    IncodeButton btnTryAgain = ViewBindings.findChildViewById(root, id);
    if (btnTryAgain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.containerFailure;
    ConstraintLayout containerFailure = ViewBindings.findChildViewById(root, id);
    if (containerFailure == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.containerNetworkError;
    ConstraintLayout containerNetworkError = ViewBindings.findChildViewById(root, id);
    if (containerNetworkError == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.containerUploading;
    // The assignment casts the found view, so a view with this ID but of another class throws
    // ClassCastException instead of reaching the null check.
    LinearLayout containerUploading = ViewBindings.findChildViewById(root, id);
    if (containerUploading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The cast succeeds only if the layout's outermost element is a ConstraintLayout.
    return new OnboardSdkFragmentVideoUploadBinding((ConstraintLayout) root, btnTryAgain,
        containerFailure, containerNetworkError, containerUploading);
  }
}
