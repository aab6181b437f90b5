/*
 * Binds layout_no_location_permissions, whose LinearLayout root is exposed both through getRoot
 * and as llyPermissionsError. The inflate overloads create the tree and pass its root to bind,
 * which checks three children, iv_error, tv_desc and tv_heading, before calling the private
 * constructor.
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

public final class LayoutNoLocationPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llyPermissionsError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  private LayoutNoLocationPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivError, @NonNull LinearLayout llyPermissionsError,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.llyPermissionsError = llyPermissionsError;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // expects; parent, if given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_no_location_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLocationPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The root is cast after the iv_error check, so a missing iv_error throws
      // NullPointerException first, even if the root is not a LinearLayout; findChildViewById does
      // not match rootView itself, which is why the root is not looked up.
      LinearLayout llyPermissionsError = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new LayoutNoLocationPermissionsBinding((LinearLayout) rootView, ivError,
          llyPermissionsError, tvDesc, tvHeading);
    }
    // If tv_desc and tv_heading are both absent, id holds tv_desc at the break and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
