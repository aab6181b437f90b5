/*
 * Holds typed references to the views of the activity_settings layout so callers can reach them
 * without repeated lookups. Both inflate methods inflate that layout and pass the result to bind.
 * A caller with an already inflated root can call bind directly. bind looks up ten child views by
 * id in a fixed order and passes them, with the root cast to LinearLayout, to the private
 * constructor. If any lookup fails, no instance is created and a NullPointerException names the
 * first missing id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the LinearLayout it was cast to and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llyDeviceSetrtings;

  @NonNull
  public final LinearLayout llyHelpSupport;

  @NonNull
  public final LinearLayout llyLegal;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvSettingsLable;

  /**
   * The constructor is private and its only caller is bind, after every lookup has returned
   * non-null, so none of the public fields is ever null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull Button btnSignIn, @NonNull CardView cardSignIn,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llyDeviceSetrtings,
      @NonNull LinearLayout llyHelpSupport, @NonNull LinearLayout llyLegal, @NonNull TextView tvDone,
      @NonNull TextView tvHeadingContent, @NonNull TextView tvSettingsLable) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.cardSignIn = cardSignIn;
    this.ivLogo = ivLogo;
    this.llyDeviceSetrtings = llyDeviceSetrtings;
    this.llyHelpSupport = llyHelpSupport;
    this.llyLegal = llyLegal;
    this.tvDone = tvDone;
    this.tvHeadingContent = tvHeadingContent;
    this.tvSettingsLable = tvSettingsLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is only used to build layout
    // parameters. Attaching here would make inflate return the parent instead of the layout's
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, and the return inside it is
    // reached only when all ten views are found.
    missingId: {
      id = R.id.btn_create_account;
      // Only the root's descendants are searched, and a null result means the layout has no view
      // with this id.
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lly_device_setrtings;
      LinearLayout llyDeviceSetrtings = ViewBindings.findChildViewById(rootView, id);
      if (llyDeviceSetrtings == null) {
        break missingId;
      }

      id = R.id.lly_help_support;
      LinearLayout llyHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (llyHelpSupport == null) {
        break missingId;
      }

      id = R.id.lly_legal;
      LinearLayout llyLegal = ViewBindings.findChildViewById(rootView, id);
      if (llyLegal == null) {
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

      id = R.id.tv_settings_lable;
      TextView tvSettingsLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnCreateAccount, btnSignIn,
          cardSignIn, ivLogo, llyDeviceSetrtings, llyHelpSupport, llyLegal, tvDone,
          tvHeadingContent, tvSettingsLable);
    }
    // id still holds the lookup that failed. For example, if btn_create_account is found but
    // btn_sign_in is not, the resource name of R.id.btn_sign_in is reported and the eight later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
