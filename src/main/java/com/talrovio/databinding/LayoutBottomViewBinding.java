/*
 * Exposes the views of a bottom bar layout as typed fields. There are four groups, named home,
 * locations, mqquest and purchase, and each has a LinearLayout, an ImageView and a TextView. The
 * root LinearLayout is also exposed as llyBottomBar. inflate builds the tree and hands it to bind.
 * bind checks the twelve child ids in a set order and either returns a fully filled holder or
 * throws naming the first missing id.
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

public final class LayoutBottomViewBinding implements ViewBinding {
  /**
   * Same object as llyBottomBar, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageViews, LinearLayouts and TextViews come in matching sets of four. Adding a fifth
   * group therefore needs a field, a constructor parameter, a lookup in bind and a matching id in
   * the layout.
   */
  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLocations;

  @NonNull
  public final ImageView ivMqquest;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final LinearLayout llyBottomBar;

  @NonNull
  public final LinearLayout llyHome;

  @NonNull
  public final LinearLayout llyLocations;

  @NonNull
  public final LinearLayout llyMqquest;

  @NonNull
  public final LinearLayout llyPurchase;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvMqquest;

  @NonNull
  public final TextView tvPurchase;

  private LayoutBottomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivLocations, @NonNull ImageView ivMqquest, @NonNull ImageView ivPurchase,
      @NonNull LinearLayout llyBottomBar, @NonNull LinearLayout llyHome,
      @NonNull LinearLayout llyLocations, @NonNull LinearLayout llyMqquest,
      @NonNull LinearLayout llyPurchase, @NonNull TextView tvHome, @NonNull TextView tvLocations,
      @NonNull TextView tvMqquest, @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivLocations = ivLocations;
    this.ivMqquest = ivMqquest;
    this.ivPurchase = ivPurchase;
    this.llyBottomBar = llyBottomBar;
    this.llyHome = llyHome;
    this.llyLocations = llyLocations;
    this.llyMqquest = llyMqquest;
    this.llyPurchase = llyPurchase;
    this.tvHome = tvHome;
    this.tvLocations = tvLocations;
    this.tvMqquest = tvMqquest;
    this.tvPurchase = tvPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned holder's root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, which bind casts
    // to LinearLayout. The parent, if there is one, supplies layout params only.
    View root = inflater.inflate(R.layout.layout_bottom_view, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups go images first, then group layouts, then texts. If iv_home and tv_home were both
      // absent, the message would name iv_home.
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_locations;
      ImageView ivLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivLocations == null) {
        break missingId;
      }

      id = R.id.iv_mqquest;
      ImageView ivMqquest = ViewBindings.findChildViewById(rootView, id);
      if (ivMqquest == null) {
        break missingId;
      }

      id = R.id.iv_purchase;
      ImageView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      // This is a cast rather than a lookup because this entry is the root itself. The cast runs
      // only after all four images were found, and it throws ClassCastException for a root that is
      // not a LinearLayout.
      LinearLayout llyBottomBar = (LinearLayout) rootView;

      // Each lly_ id is searched from the root, not from the image found before it, so the order
      // here only decides which missing id is reported.
      id = R.id.lly_home;
      LinearLayout llyHome = ViewBindings.findChildViewById(rootView, id);
      if (llyHome == null) {
        break missingId;
      }

      id = R.id.lly_locations;
      LinearLayout llyLocations = ViewBindings.findChildViewById(rootView, id);
      if (llyLocations == null) {
        break missingId;
      }

      id = R.id.lly_mqquest;
      LinearLayout llyMqquest = ViewBindings.findChildViewById(rootView, id);
      if (llyMqquest == null) {
        break missingId;
      }

      id = R.id.lly_purchase;
      LinearLayout llyPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llyPurchase == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_locations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
        break missingId;
      }

      id = R.id.tv_mqquest;
      TextView tvMqquest = ViewBindings.findChildViewById(rootView, id);
      if (tvMqquest == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Reached only when all twelve children were found.
      return new LayoutBottomViewBinding((LinearLayout) rootView, ivHome, ivLocations, ivMqquest,
          ivPurchase, llyBottomBar, llyHome, llyLocations, llyMqquest, llyPurchase, tvHome,
          tvLocations, tvMqquest, tvPurchase);
    }
    // Reached only through a break, with id set to the missing view. getResourceName yields for
    // example com.talrovio:id/tv_home for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
