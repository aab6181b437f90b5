/*
 * Binds the views of the verification code layout to typed fields so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which inflates the layout
 * and passes the result to bind, or from bind called directly on a view already inflated from that
 * layout. bind resolves every child by id in a fixed order. It builds the binding only when all
 * sixteen children are present, and otherwise throws with the name of the first missing id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talrovio.R;

public final class VerificationCodeRequiredBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept apart from the public child fields because the ViewBinding
   * contract exposes it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final LinearLayout llyCodeIncorrect;

  @NonNull
  public final LinearLayout llymain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCodeIncorrectDesc;

  @NonNull
  public final TextView tvCodeIncorrectTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorOccurred;

  @NonNull
  public final TextView tvIDontHaveCode;

  @NonNull
  public final TextView tvIdVerificationTitle;

  @NonNull
  public final TextView tvMobileEmaildesc;

  @NonNull
  public final TextView tvOtpDesc;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvValidation;

  @NonNull
  public final TextView tvVerificationLabel;

  /**
   * Private so that instances come only from bind, which checks that every argument was found and
   * is non-null before calling it.
   */
  private VerificationCodeRequiredBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
      @NonNull TextInputEditText etVerificationCode, @NonNull LinearLayout llyCodeIncorrect,
      @NonNull LinearLayout llymain, @NonNull TextView tvBack, @NonNull TextView tvCodeIncorrectDesc,
      @NonNull TextView tvCodeIncorrectTitle, @NonNull TextView tvError,
      @NonNull TextView tvErrorOccurred, @NonNull TextView tvIDontHaveCode,
      @NonNull TextView tvIdVerificationTitle, @NonNull TextView tvMobileEmaildesc,
      @NonNull TextView tvOtpDesc, @NonNull TextView tvResendCode, @NonNull TextView tvValidation,
      @NonNull TextView tvVerificationLabel) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.etVerificationCode = etVerificationCode;
    this.llyCodeIncorrect = llyCodeIncorrect;
    this.llymain = llymain;
    this.tvBack = tvBack;
    this.tvCodeIncorrectDesc = tvCodeIncorrectDesc;
    this.tvCodeIncorrectTitle = tvCodeIncorrectTitle;
    this.tvError = tvError;
    this.tvErrorOccurred = tvErrorOccurred;
    this.tvIDontHaveCode = tvIDontHaveCode;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvMobileEmaildesc = tvMobileEmaildesc;
    this.tvOtpDesc = tvOtpDesc;
    this.tvResendCode = tvResendCode;
    this.tvValidation = tvValidation;
    this.tvVerificationLabel = tvVerificationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout attributes are not
   * turned into layout params; the caller adds it wherever it is needed.
   */
  @NonNull
  public static VerificationCodeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Passing parent still lets the root's layout attributes
    // become layout params.
    View root = inflater.inflate(R.layout.verification_code_required, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the exception below. Lookups run in field order, so if both btnSignIn and
    // tvBack are missing, btnSignIn is the one reported.
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      TextInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.llyCodeIncorrect;
      LinearLayout llyCodeIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (llyCodeIncorrect == null) {
        break missingId;
      }

      id = R.id.llymain;
      LinearLayout llymain = ViewBindings.findChildViewById(rootView, id);
      if (llymain == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCodeIncorrectDesc;
      TextView tvCodeIncorrectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeIncorrectDesc == null) {
        break missingId;
      }

      id = R.id.tvCodeIncorrectTitle;
      TextView tvCodeIncorrectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeIncorrectTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorOccurred;
      TextView tvErrorOccurred = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOccurred == null) {
        break missingId;
      }

      id = R.id.tvIDontHaveCode;
      TextView tvIDontHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIDontHaveCode == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationTitle;
      TextView tvIdVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileEmaildesc;
      TextView tvMobileEmaildesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileEmaildesc == null) {
        break missingId;
      }

      id = R.id.tvOtpDesc;
      TextView tvOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDesc == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      id = R.id.tvVerificationLabel;
      TextView tvVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the root of this layout is; binding
      // some other view type with matching children throws ClassCastException here.
      return new VerificationCodeRequiredBinding((LinearLayout) rootView, btnSignIn,
          etVerificationCode, llyCodeIncorrect, llymain, tvBack, tvCodeIncorrectDesc,
          tvCodeIncorrectTitle, tvError, tvErrorOccurred, tvIDontHaveCode, tvIdVerificationTitle,
          tvMobileEmaildesc, tvOtpDesc, tvResendCode, tvValidation, tvVerificationLabel);
    }
    // Reached only after a break; getResourceName turns the recorded numeric id back into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
