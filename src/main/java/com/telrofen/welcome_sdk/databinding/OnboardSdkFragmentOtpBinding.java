/*
 * Inflates the otp layout and binds ten child views: a submit button, top logo, loader, an
 * OtpTextView input, a progress container and five text views. Inflate checks each id in a fixed
 * order and builds the binding only after all ten are found, so the public fields of a returned
 * instance are never null. Both getRoot and getRootLayout return the root ConstraintLayout, the
 * second with its concrete type.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentOtpBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnSubmit;

  private ImageView ivLogoTop;

  private ProgressBar loader;

  public final OtpTextView otpInput;

  public final LinearLayout progressContainer;

  public final IncodeTextView txtBottom;

  public final IncodeTextView txtError;

  private IncodeTextView txtProgress;

  public final IncodeTextView txtSubtitle;

  public final IncodeTextView txtTitle;

  /**
   * Private; its eleven parameters must be passed in this exact order, since five share the
   * IncodeTextView type and a swap would compile without error.
   */
  private OnboardSdkFragmentOtpBinding(ConstraintLayout rootLayout,
      IncodeButton btnSubmit, ImageView ivLogoTop, ProgressBar loader,
      OtpTextView otpInput, LinearLayout progressContainer,
      IncodeTextView txtBottom, IncodeTextView txtError,
      IncodeTextView txtProgress, IncodeTextView txtSubtitle,
      IncodeTextView txtTitle) {
    this.rootLayout = rootLayout;
    this.btnSubmit = btnSubmit;
    this.ivLogoTop = ivLogoTop;
    this.loader = loader;
    this.otpInput = otpInput;
    this.progressContainer = progressContainer;
    this.txtBottom = txtBottom;
    this.txtError = txtError;
    this.txtProgress = txtProgress;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent supplies layout parameters, and the view stays detached until the caller attaches
    // getRoot.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_otp, parent, false);
    int id;
    // Ten lookups run in declaration order, and id is set before each. If loader is missing, the
    // break leaves R.id.loader, the message names loader and the seven later lookups are skipped.
    missingId: {
      id = R.id.btnSubmit;
      IncodeButton btnSubmit = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.otpInput;
      // The cast requires the layout to declare this id on an OtpTextView; another class raises
      // ClassCastException instead of the missing-view error.
      OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(root, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // Cast to LinearLayout, so the layout must use that class for progressContainer.
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.txtBottom;
      IncodeTextView txtBottom = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txtError;
      IncodeTextView txtError = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      IncodeTextView txtProgress = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      IncodeTextView txtSubtitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IncodeTextView txtTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly; the five text views are passed as bottom,
      // error, progress, subtitle, title.
      return new OnboardSdkFragmentOtpBinding((ConstraintLayout) root, btnSubmit, ivLogoTop, loader,
          otpInput, progressContainer, txtBottom, txtError, txtProgress, txtSubtitle, txtTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
