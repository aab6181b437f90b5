/*
 * Inflates the input_phone_number layout and binds its continue button, opt-in check box,
 * phone-number field, a separator and a title. The static inflate method validates each lookup in
 * order and only then calls the private constructor. Callers get either a complete binding or an
 * exception naming the first missing id.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentInputPhoneNumberBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnContinue;

  public final CheckBox checkBoxOptIn;

  public final IncodeEditText editTextPhoneNumber;

  private View separator;

  private IncodeTextView tvTitle;

  private OnboardSdkFragmentInputPhoneNumberBinding(ConstraintLayout rootLayout,
      IncodeButton btnContinue, CheckBox checkBoxOptIn,
      IncodeEditText editTextPhoneNumber, View separator,
      IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.checkBoxOptIn = checkBoxOptIn;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentInputPhoneNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent gives only layout parameters; the inflated tree is not attached, and its root
    // must be a ConstraintLayout for the cast below.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_input_phone_number, parent, false);
    int id;
    // Each id is stored before its lookup, so if checkBoxOptIn is missing, the exception names
    // checkBoxOptIn and the remaining three lookups are skipped.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBoxOptIn;
      CheckBox checkBoxOptIn = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (checkBoxOptIn == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      IncodeEditText editTextPhoneNumber = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View with no cast, so any view class under this id is accepted; only its
      // absence fails.
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentInputPhoneNumberBinding((ConstraintLayout) root, btnContinue,
          checkBoxOptIn, editTextPhoneNumber, separator, tvTitle);
    }
    // Reached only by a break from the labeled block; a successful lookup of all five returns
    // earlier.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
