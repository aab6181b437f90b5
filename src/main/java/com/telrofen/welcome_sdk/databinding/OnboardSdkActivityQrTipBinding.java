/*
 * Inflates the QR tip screen and resolves, in order, its continue button, top logo, animation
 * view, subtitle and title; every view except the button stays private. One inflate call either
 * builds the complete binding or throws. The first absent view aborts it with a
 * NullPointerException naming that view, so a partial binding never exists. getRoot and
 * getRootLayout return the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityQrTipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton btnContinue;

  private ImageView ivLogoTop;

  private IncodeLottieAnimationView lottieAnimationView;

  private IncodeTextView subtitle;

  private IncodeTextView title;

  private OnboardSdkActivityQrTipBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, ImageView ivLogoTop,
      IncodeLottieAnimationView lottieAnimationView, IncodeTextView subtitle,
      IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityQrTipBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached, and its own layout attributes take
    // effect only once the caller attaches it.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_tip, null, false);
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every null lookup jumps to the throw below. If lottieAnimationView is missing, btnContinue
    // and ivLogoTop resolve first, id is left at R.id.lottieAnimationView, and subtitle and title
    // are never searched.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      IncodeLottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      IncodeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type shows up as
      // a ClassCastException and not as a missing-view error.
      return new OnboardSdkActivityQrTipBinding((ConstraintLayout) rootView, btnContinue, ivLogoTop,
          lottieAnimationView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
