/*
 * Gives typed access to the item_talrovio layout: a RelativeLayout root with four image views, one
 * LinearLayout and two text views. Both inflate overloads create the tree without letting the
 * inflater attach it, add it to the parent when asked, and pass the root to bind. bind checks the
 * seven ids in a fixed order and throws a NullPointerException naming the first absent id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Binding for item_talrovio. Every field is non-null because bind only constructs an instance after
 * all seven child lookups succeed.
 */
public final class ItemTalrovioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleOne;

  @NonNull
  public final ImageView ivCircleThree;

  @NonNull
  public final ImageView ivCircleTwo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llyDots;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  private ItemTalrovioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircleOne,
      @NonNull ImageView ivCircleThree, @NonNull ImageView ivCircleTwo, @NonNull ImageView ivImage,
      @NonNull LinearLayout llyDots, @NonNull TextView tvHeading, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivCircleOne = ivCircleOne;
    this.ivCircleThree = ivCircleThree;
    this.ivCircleTwo = ivCircleTwo;
    this.ivImage = ivImage;
    this.llyDots = llyDots;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalrovioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no layout params, and the view is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalrovioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_talrovio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalrovioBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The lookups run in the constructor's parameter order: iv_circle_one, iv_circle_three,
      // iv_circle_two, and so on. That order decides which missing id is reported: if both
      // iv_circle_two and iv_image are absent, only iv_circle_two is named.
      id = R.id.iv_circle_one;
      ImageView ivCircleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleOne == null) {
        break missingId;
      }

      id = R.id.iv_circle_three;
      ImageView ivCircleThree = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleThree == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      ImageView ivCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lly_dots;
      // The unchecked generic lookup requires lly_dots to be a LinearLayout in the layout, or this
      // assignment throws ClassCastException.
      LinearLayout llyDots = ViewBindings.findChildViewById(rootView, id);
      if (llyDots == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and getRoot() later returns that same instance.
      return new ItemTalrovioBinding((RelativeLayout) rootView, ivCircleOne, ivCircleThree,
          ivCircleTwo, ivImage, llyDots, tvHeading, tvMessage);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tv_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
