/*
 * Inflates a voice consent dialog layout and binds its two buttons, a guideline and two text
 * views. inflate takes no parent, checks the five ids in a fixed order and throws a
 * NullPointerException naming the first missing one, so every lookup must succeed before the
 * private constructor runs. The done and try-again buttons and the description text are public
 * fields, while the guideline and the title stay private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkDialogVoiceConsentBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnDone;

  public final IncodeButton btnTryAgain;

  /**
   * Required like the other views: if the layout has no view with id onboard_sdk_guideline3,
   * inflate throws instead of building the binding.
   */
  private Guideline onboardSdkGuideline3;

  public final IncodeTextView tvVoiceConsentDialogDescription;

  private IncodeTextView tvVoiceConsentDialogTitle;

  private OnboardSdkDialogVoiceConsentBinding(ConstraintLayout rootView,
      IncodeButton btnDone, IncodeButton btnTryAgain,
      Guideline onboardSdkGuideline3,
      IncodeTextView tvVoiceConsentDialogDescription,
      IncodeTextView tvVoiceConsentDialogTitle) {
    this.rootLayout = rootView;
    this.btnDone = btnDone;
    this.btnTryAgain = btnTryAgain;
    this.onboardSdkGuideline3 = onboardSdkGuideline3;
    this.tvVoiceConsentDialogDescription = tvVoiceConsentDialogDescription;
    this.tvVoiceConsentDialogTitle = tvVoiceConsentDialogTitle;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkDialogVoiceConsentBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout params, so
    // any container this root is later added to must provide them.
    View rootView = inflater.inflate(R.layout.onboard_sdk_dialog_voice_consent, null, false);
    int id;
    // Each break leaves this block with id naming the failed lookup and skips the constructor call
    // entirely.
    missingId: {
      id = R.id.btnDone;
      IncodeButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so renaming the guideline in
      // the layout means changing this R.id reference by hand.
      id = R.id.onboard_sdk_guideline3;
      Guideline onboardSdkGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (onboardSdkGuideline3 == null) {
        break missingId;
      }

      id = R.id.tvVoiceConsentDialogDescription;
      IncodeTextView tvVoiceConsentDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvVoiceConsentDialogTitle;
      IncodeTextView tvVoiceConsentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentDialogTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root type fails here with
      // ClassCastException, after every child lookup has already succeeded.
      return new OnboardSdkDialogVoiceConsentBinding((ConstraintLayout) rootView, btnDone,
          btnTryAgain, onboardSdkGuideline3, tvVoiceConsentDialogDescription,
          tvVoiceConsentDialogTitle);
    }
    // Resolves the failing id to its full resource name, for example one ending in id/btnTryAgain,
    // so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
