/*
 * Binds layout_privary_authrorisation, which has a RelativeLayout root and six required children,
 * including the Button btnIgree. Both inflate overloads route the new tree through bind. bind
 * looks up each child in turn and either throws for the first absent one or calls the private
 * constructor with all six.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutPrivaryAuthrorisationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIgree;

  @NonNull
  public final LinearLayout llyCenter;

  /**
   * Bound as a TextView, so the view with id lly_view_privacy must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView llyViewPrivacy;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvSigninLable;

  private LayoutPrivaryAuthrorisationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnIgree, @NonNull LinearLayout llyCenter, @NonNull TextView llyViewPrivacy,
      @NonNull TextView tvDone, @NonNull TextView tvHeadingContent, @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnIgree = btnIgree;
    this.llyCenter = llyCenter;
    this.llyViewPrivacy = llyViewPrivacy;
    this.tvDone = tvDone;
    this.tvHeadingContent = tvHeadingContent;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivaryAuthrorisationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; with a null parent the inflater creates no container layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivaryAuthrorisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root for bind; attaching with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.layout_privary_authrorisation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivaryAuthrorisationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_igree;
      // Each lookup's type comes from the variable, so a btn_igree view that is not a Button
      // throws ClassCastException here.
      Button btnIgree = ViewBindings.findChildViewById(rootView, id);
      if (btnIgree == null) {
        break missingId;
      }

      id = R.id.lly_center;
      LinearLayout llyCenter = ViewBindings.findChildViewById(rootView, id);
      if (llyCenter == null) {
        break missingId;
      }

      id = R.id.lly_view_privacy;
      TextView llyViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llyViewPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_heading_content;
      TextView tvHeadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContent == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; it comes after all six lookups,
      // so a missing child is reported before a wrong root type.
      return new LayoutPrivaryAuthrorisationBinding((RelativeLayout) rootView, btnIgree, llyCenter,
          llyViewPrivacy, tvDone, tvHeadingContent, tvSigninLable);
    }
    // If btn_igree is present but lly_center and tv_done are not, the break happens with id at
    // lly_center, and that is the only name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
