/*
 * Holds typed references to the card-rooted item_popular_test layout: the root card, two image
 * views, two linear layouts and four text views. Both inflate overloads create the tree and hand
 * its root to bind. bind checks the eight child ids in a fixed order and constructs the binding
 * only when every one is found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemPopularTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llyHomeKit;

  @NonNull
  public final LinearLayout nestedScroll;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTestName;

  private ItemPopularTestBinding(@NonNull CardView rootView, @NonNull CardView cardParent,
      @NonNull ImageView ivContent, @NonNull ImageView ivImg, @NonNull LinearLayout llyHomeKit,
      @NonNull LinearLayout nestedScroll, @NonNull TextView tvAmount, @NonNull TextView tvDesc,
      @NonNull TextView tvHeading, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.ivContent = ivContent;
    this.ivImg = ivImg;
    this.llyHomeKit = llyHomeKit;
    this.nestedScroll = nestedScroll;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent, if given, only
    // shapes the root's layout params. When attachToParent is true, the addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_popular_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // cardParent is not looked up: it is rootView cast to CardView, so it is the same object
      // that getRoot() returns. A root that is not a CardView throws ClassCastException here,
      // before any lookup runs.
      CardView cardParent = (CardView) rootView;

      id = R.id.iv_content;
      // id is assigned before each lookup, so a break leaves it on the view that was missing. The
      // lookups run in the same order as the constructor parameters.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lly_home_kit;
      LinearLayout llyHomeKit = ViewBindings.findChildViewById(rootView, id);
      if (llyHomeKit == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      // The generic lookup casts without a check, so the nested_scroll view must be a LinearLayout
      // or this assignment throws ClassCastException.
      LinearLayout nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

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

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every @NonNull
      // field hold.
      return new ItemPopularTestBinding((CardView) rootView, cardParent, ivContent, ivImg,
          llyHomeKit, nestedScroll, tvAmount, tvDesc, tvHeading, tvTestName);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tv_test_name".
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_content is present but iv_img is not, id still equals R.id.iv_img at the break, and
    // the exception message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
