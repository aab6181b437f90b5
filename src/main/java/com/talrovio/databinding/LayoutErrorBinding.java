/*
 * Gives typed access to an error layout: the root LinearLayout, also exposed as llyError, an
 * ImageView and two TextViews. inflate creates the tree and hands it to bind. bind looks up the
 * image, casts the root, then looks up the two texts, throwing with the name of the first missing
 * id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutErrorBinding implements ViewBinding {
  /**
   * Same LinearLayout as llyError; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llyError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull LinearLayout llyError, @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llyError = llyError;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached so that bind receives the layout root for its cast. The parent
    // gives only layout params.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // Runs only after iv_error is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llyError = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_heading is searched after tv_desc, so if both are absent the message names tv_desc.
      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, ivError, llyError, tvDesc, tvHeading);
    }
    // getResourceName turns id into a name such as com.talrovio:id/iv_error for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
