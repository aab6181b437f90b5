/*
 * Inflates the machine-learning consent screen layout and resolves seven child views from it,
 * checking each one in a fixed order so that the first view absent from the layout stops the
 * process. Callers use the views through the public fields, or take the whole tree through
 * getRoot. The constructor is private, so inflate is the only way to build an instance. A missing
 * view ends in a NullPointerException naming that view's resource, and a root that is not a
 * ConstraintLayout ends in a ClassCastException at construction.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityMachineLearningConsentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  public final CheckBox consentCheckBox;

  private View divider;

  private View dividerBottom;

  private ScrollView scrollContent;

  public final IncodeTextView consentText;

  public final IncodeTextView titleText;

  /**
   * Stores views that are already resolved; inflate has checked that none of them is null before
   * calling this.
   */
  private OnboardSdkActivityMachineLearningConsentBinding(ConstraintLayout rootView,
      IncodeButton continueButton, CheckBox consentCheckBox, View divider, View dividerBottom,
      ScrollView scrollContent, IncodeTextView consentText, IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.consentCheckBox = consentCheckBox;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.scrollContent = scrollContent;
    this.consentText = consentText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityMachineLearningConsentBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached, so the caller must
    // attach getRoot() itself, for example through setContentView.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_machine_learning_consent, null, false);
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still set to the view that was not found. For example, if checkBoxSign
    // is absent, btnContinue resolves first, the second lookup yields null, and divider and every
    // later view are never searched.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.checkBoxSign;
      CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textViewConsent;
      IncodeTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a missing view is reported before a
      // wrong root type would be.
      return new OnboardSdkActivityMachineLearningConsentBinding((ConstraintLayout) rootView,
          continueButton, consentCheckBox, divider, dividerBottom, scrollContent, consentText,
          titleText);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
