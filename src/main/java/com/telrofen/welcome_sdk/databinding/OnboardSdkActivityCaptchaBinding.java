/*
 * Inflates the captcha screen layout and keeps typed references to eight of its child views.
 * inflate builds the tree with no parent and looks up each child by ID in field order. Only when
 * all eight are found does it pass them to the private constructor; the first one that is absent
 * ends the lookup with an exception. Callers use the public view fields and the ScrollView root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncodeButton btnSubmit;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final OtpTextView otpCaptcha;

  @NonNull
  public final IncodeTextView txtCaptcha;

  @NonNull
  private IncodeTextView txtCaptchaTitle;

  @NonNull
  public final IncodeTextView txtError;

  @NonNull
  public final IncodeTextView txtFeedback;

  private OnboardSdkActivityCaptchaBinding(@NonNull ScrollView rootView,
      @NonNull IncodeButton btnSubmit, @NonNull ImageView ivLogoTop, @NonNull ProgressBar loader,
      @NonNull OtpTextView otpCaptcha, @NonNull IncodeTextView txtCaptcha,
      @NonNull IncodeTextView txtCaptchaTitle, @NonNull IncodeTextView txtError,
      @NonNull IncodeTextView txtFeedback) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivLogoTop = ivLogoTop;
    this.loader = loader;
    this.otpCaptcha = otpCaptcha;
    this.txtCaptcha = txtCaptcha;
    this.txtCaptchaTitle = txtCaptchaTitle;
    this.txtError = txtError;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, but typed as ScrollView so callers need no cast.
   */
  @NonNull
  public final ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must place the root
    // in its own hierarchy. With a null parent, the root's own layout_ attributes are not applied.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_captcha, null, false);
    // This is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the block itself can only
    // exit by returning.
    missingId: {
      id = R.id.btnSubmit;
      IncodeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.otpCaptcha;
      OtpTextView otpCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (otpCaptcha == null) {
        break missingId;
      }

      id = R.id.txtCaptcha;
      IncodeTextView txtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptcha == null) {
        break missingId;
      }

      id = R.id.txtCaptchaTitle;
      IncodeTextView txtCaptchaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptchaTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      IncodeTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      IncodeTextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ScrollView; any other root type
      // throws ClassCastException here.
      return new OnboardSdkActivityCaptchaBinding((ScrollView) rootView, btnSubmit, ivLogoTop,
          loader, otpCaptcha, txtCaptcha, txtCaptchaTitle, txtError, txtFeedback);
    }
    // This point is reached only through a break. For example, if btnSubmit and ivLogoTop are
    // found but loader is not, id equals R.id.loader, the five later lookups are skipped, and the
    // message names loader's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
