/*
 * Inflates the name-entry layout and finds its continue button, name input, separator and title
 * among the root's children, in that order, then wraps them with the root in a binding. Only the
 * button and the input are public, so callers wire behaviour through those two. Any absent view
 * makes inflate throw a NullPointerException that names it.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  public final IncodeEditText nameInput;

  private View separator;

  private IncodeTextView titleText;

  private OnboardSdkActivityNameBinding(ConstraintLayout rootView,
      IncodeButton continueButton, IncodeEditText nameInput, View separator,
      IncodeTextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.nameInput = nameInput;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityNameBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root's own layout attributes are not applied
    // until the caller attaches it.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_name, null, false);
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks straight to the throw. If etName is missing, btnContinue has already
    // resolved, id holds R.id.etName, and the tvTitle lookup never runs.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.etName;
      IncodeEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens after all four lookups succeed, so a root of another type shows up as a
      // ClassCastException only once every child exists.
      return new OnboardSdkActivityNameBinding((ConstraintLayout) rootView, continueButton,
          nameInput, separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
