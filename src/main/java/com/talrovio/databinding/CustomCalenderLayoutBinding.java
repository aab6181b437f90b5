/*
 * Binds custom_calender_layout: its LinearLayout root plus two ImageViews, a RecyclerView and two
 * LinearLayout children. bind looks them up in the order left_image_view, recycler_view,
 * right_image_view, swipe_left, swipe_right. Each inflate overload ends in bind, which either
 * builds the binding or throws on the first ID it cannot find.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class CustomCalenderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImageView;

  /**
   * This is the same object as rootView, so getRoot() and mainBackground return one view.
   */
  @NonNull
  public final LinearLayout mainBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final LinearLayout swipeLeft;

  @NonNull
  public final LinearLayout swipeRight;

  private CustomCalenderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImageView, @NonNull LinearLayout mainBackground,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rightImageView,
      @NonNull LinearLayout swipeLeft, @NonNull LinearLayout swipeRight) {
    this.rootView = rootView;
    this.leftImageView = leftImageView;
    this.mainBackground = mainBackground;
    this.recyclerView = recyclerView;
    this.rightImageView = rightImageView;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here. Attachment happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_calender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalenderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      // mainBackground is the root itself, not a looked-up child, so it has no null check and
      // cannot trigger the exception. The cast throws ClassCastException if the root is not a
      // LinearLayout, but only after left_image_view has been found.
      LinearLayout mainBackground = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // Example: if swipe_left is absent, id already holds R.id.swipe_left when the break runs.
      // The message then ends with that ID's resource name, and swipe_right is never looked up.
      id = R.id.swipe_left;
      LinearLayout swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      LinearLayout swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }

      return new CustomCalenderLayoutBinding((LinearLayout) rootView, leftImageView,
          mainBackground, recyclerView, rightImageView, swipeLeft, swipeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
