/*
 * Inflates the biometric consent layout and binds its root ConstraintLayout with two buttons, a
 * sign check box, a scrolling consent area, and title and description texts. inflate looks up the
 * seven children by id in a fixed order and stops at the first one absent, throwing with its
 * resource name. Otherwise it passes all seven to the private constructor, which is the only place
 * fields are set. The root is reachable through both getRoot and rootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityBiometricConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnCancel;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final CheckBox checkBoxSign;

  @NonNull
  private LinearLayout consentContainer;

  @NonNull
  private ScrollView scrollContent;

  @NonNull
  private IncodeTextView textViewDesc;

  @NonNull
  public final IncodeTextView textViewTitle;

  /**
   * Receives the seven children in lookup order, each already checked non-null by inflate, and
   * stores them without further checks.
   */
  private OnboardSdkActivityBiometricConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnCancel, @NonNull IncodeButton btnContinue,
      @NonNull CheckBox checkBoxSign, @NonNull LinearLayout consentContainer,
      @NonNull ScrollView scrollContent, @NonNull IncodeTextView textViewDesc,
      @NonNull IncodeTextView textViewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.checkBoxSign = checkBoxSign;
    this.consentContainer = consentContainer;
    this.scrollContent = scrollContent;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use it without a
   * cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityBiometricConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree; the caller must attach
    // getRoot() itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_biometric_consent, null, false);
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when more than one view is missing, only the earliest one
      // here is reported.
      id = R.id.btnCancel;
      IncodeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxSign;
      CheckBox checkBoxSign = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSign == null) {
        break missingId;
      }

      // consentContainer and scrollContent are private fields, yet they are still required: a
      // missing one stops inflate just as a missing public view does.
      id = R.id.consentContainer;
      LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      IncodeTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after all seven children were found.
      return new OnboardSdkActivityBiometricConsentBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, checkBoxSign, consentContainer, scrollContent, textViewDesc, textViewTitle);
    }
    // This is reached only by a break, with id set to the failing lookup. For example, if both
    // buttons are found but checkBoxSign is missing, the message gives checkBoxSign's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
