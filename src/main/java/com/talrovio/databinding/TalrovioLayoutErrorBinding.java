/*
 * Binds talrovio_layout_error, a LinearLayout root with an ImageView and two TextViews. inflate
 * builds the tree and passes its root to bind. bind resolves the image and text views by id, takes
 * llyError from the root by cast, and throws a NullPointerException naming the first view not
 * found.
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

/**
 * Binds R.layout.talrovio_layout_error. llyError is the root LinearLayout itself.
 */
public final class TalrovioLayoutErrorBinding implements ViewBinding {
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

  private TalrovioLayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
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
  public static TalrovioLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalrovioLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind. The root is added to parent only when asked,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.talrovio_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalrovioLayoutErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // Cast between lookups: a root of the wrong type throws ClassCastException only after
      // iv_error was found.
      LinearLayout llyError = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_heading is checked last, so it is reported only when iv_error and tv_desc both exist.
      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new TalrovioLayoutErrorBinding((LinearLayout) rootView, ivError, llyError, tvDesc,
          tvHeading);
    }
    // Runs only after a break; no binding is returned when any view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
