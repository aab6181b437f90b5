/*
 * Binds the views of layout_health_plan to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up nine children, two cards, an image, a LinearLayout and five text
 * views. It either returns a binding holding all nine or throws, naming the first one absent.
 * Unlike several sibling bindings, no field here is the root itself: the root LinearLayout is
 * reachable only through getRoot.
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

public final class LayoutHealthPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardHealthPlan;

  @NonNull
  public final CardView cardMobileBanner;

  @NonNull
  public final ImageView imgDots;

  @NonNull
  public final LinearLayout llyMobileBanner;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvMobileBannerDesc;

  @NonNull
  public final TextView tvMobileBannerHeading;

  @NonNull
  public final TextView tvMobileCheck;

  @NonNull
  public final TextView tvNetwork;

  /**
   * Private, so all ten views arrive from bind already located and non-null.
   */
  private LayoutHealthPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardHealthPlan, @NonNull CardView cardMobileBanner,
      @NonNull ImageView imgDots, @NonNull LinearLayout llyMobileBanner, @NonNull TextView tvCheck,
      @NonNull TextView tvMobileBannerDesc, @NonNull TextView tvMobileBannerHeading,
      @NonNull TextView tvMobileCheck, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.cardHealthPlan = cardHealthPlan;
    this.cardMobileBanner = cardMobileBanner;
    this.imgDots = imgDots;
    this.llyMobileBanner = llyMobileBanner;
    this.tvCheck = tvCheck;
    this.tvMobileBannerDesc = tvMobileBannerDesc;
    this.tvMobileBannerHeading = tvMobileBannerHeading;
    this.tvMobileCheck = tvMobileCheck;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_health_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthPlanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Every field, including the two cards and the banner layout, is a child of the root, so
      // each one is looked up and each can be the reason bind fails.
      id = R.id.card_health_plan;
      CardView cardHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardHealthPlan == null) {
        break missingId;
      }

      id = R.id.cardMobileBanner;
      CardView cardMobileBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileBanner == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared; the first null breaks out at once, so
      // later ids are never searched after a miss.
      id = R.id.imgDots;
      ImageView imgDots = ViewBindings.findChildViewById(rootView, id);
      if (imgDots == null) {
        break missingId;
      }

      id = R.id.llyMobileBanner;
      LinearLayout llyMobileBanner = ViewBindings.findChildViewById(rootView, id);
      if (llyMobileBanner == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvMobileBannerDesc;
      TextView tvMobileBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileBannerDesc == null) {
        break missingId;
      }

      id = R.id.tvMobileBannerHeading;
      TextView tvMobileBannerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileBannerHeading == null) {
        break missingId;
      }

      id = R.id.tvMobileCheck;
      TextView tvMobileCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCheck == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found, so a root that is not a
      // LinearLayout throws ClassCastException only when the layout is otherwise complete.
      return new LayoutHealthPlanBinding((LinearLayout) rootView, cardHealthPlan, cardMobileBanner,
          imgDots, llyMobileBanner, tvCheck, tvMobileBannerDesc, tvMobileBannerHeading,
          tvMobileCheck, tvNetwork);
    }
    // id holds the failing lookup: with both cards and imgDots found but llyMobileBanner missing,
    // the message names llyMobileBanner even if tv_network is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
