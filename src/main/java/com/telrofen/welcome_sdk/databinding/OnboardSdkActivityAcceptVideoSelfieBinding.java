/*
 * Inflates the accept video selfie layout and wraps its root ScrollView and three child views in
 * one object, so callers reach the views through fields instead of repeated lookups. The private
 * constructor is reached only through inflate. inflate looks up each child by id in a fixed order
 * and stops at the first one that is absent. getRoot and rootScrollView return the same
 * ScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAcceptVideoSelfieBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton acceptButton;

  @NonNull
  private IncodeTextView contentText;

  @NonNull
  private IncodeTextView titleText;

  /**
   * Takes views that inflate has already found and checked; it makes no lookups or null checks of
   * its own.
   */
  private OnboardSdkActivityAcceptVideoSelfieBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton acceptButton, @NonNull IncodeTextView contentText,
      @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public final ScrollView rootScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityAcceptVideoSelfieBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree, so the caller must attach
    // getRoot() itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_accept_video_selfie, null, false);
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAccept;
      IncodeButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      IncodeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new OnboardSdkActivityAcceptVideoSelfieBinding((ScrollView) rootView, acceptButton,
          contentText, titleText);
    }
    // This is reached only by a break, so id holds the first absent view. For example, if
    // btnAccept is found but tvContent is missing, the message gives tvContent's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
