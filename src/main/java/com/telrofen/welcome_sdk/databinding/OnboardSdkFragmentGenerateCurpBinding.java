/*
 * Inflates the generate_curp layout, whose root is a ScrollView, and binds eight child views: a
 * continue button, gender and state spinners, three name fields, a birth-date text view and a
 * title. The static inflate method checks them one at a time and either returns a fully populated
 * binding or throws naming the first absent id. getRoot and getRootLayout return the same
 * ScrollView, the second with its concrete type.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentGenerateCurpBinding implements ViewBinding {
  private final ScrollView rootLayout;

  public final IncodeButton btnContinue;

  public final IncodeSpinner dropDownGender;

  public final IncodeSpinner dropDownState;

  public final IncodeEditText editTextFirstLastName;

  public final IncodeEditText editTextName;

  public final IncodeEditText editTextSecondLastName;

  public final IncodeTextView textViewBirthDate;

  private IncodeTextView tvTitle;

  /**
   * Private, so the only instances are those inflate has validated. Argument order must match the
   * call in inflate, because several parameters share a type and a swap would still compile.
   */
  private OnboardSdkFragmentGenerateCurpBinding(ScrollView rootLayout,
      IncodeButton btnContinue, IncodeSpinner dropDownGender,
      IncodeSpinner dropDownState, IncodeEditText editTextFirstLastName,
      IncodeEditText editTextName, IncodeEditText editTextSecondLastName,
      IncodeTextView textViewBirthDate, IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.dropDownGender = dropDownGender;
    this.dropDownState = dropDownState;
    this.editTextFirstLastName = editTextFirstLastName;
    this.editTextName = editTextName;
    this.editTextSecondLastName = editTextSecondLastName;
    this.textViewBirthDate = textViewBirthDate;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ScrollView getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentGenerateCurpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent supplies layout parameters but the view stays detached. The root is cast to
    // ScrollView below, so the layout's top element must be one.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false);
    int id;
    // Eight checks run in declaration order, and id always holds the id of the lookup just tried.
    // When dropDownState is missing, the break leaves R.id.dropDownState for the message, even
    // though btnContinue and dropDownGender were found.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dropDownGender;
      IncodeSpinner dropDownGender = (IncodeSpinner) ViewBindings.findChildViewById(root, id);
      if (dropDownGender == null) {
        break missingId;
      }

      id = R.id.dropDownState;
      IncodeSpinner dropDownState = (IncodeSpinner) ViewBindings.findChildViewById(root, id);
      if (dropDownState == null) {
        break missingId;
      }

      id = R.id.editTextFirstLastName;
      // The three name fields share the IncodeEditText type, so only their ids tell them apart.
      IncodeEditText editTextFirstLastName = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextFirstLastName == null) {
        break missingId;
      }

      id = R.id.editTextName;
      IncodeEditText editTextName = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextSecondLastName;
      IncodeEditText editTextSecondLastName = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextSecondLastName == null) {
        break missingId;
      }

      id = R.id.textViewBirthDate;
      IncodeTextView textViewBirthDate = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (textViewBirthDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor order; editTextName sits between the first and second
      // last-name fields here, as it does in the constructor.
      return new OnboardSdkFragmentGenerateCurpBinding((ScrollView) root, btnContinue,
          dropDownGender, dropDownState, editTextFirstLastName, editTextName, editTextSecondLastName,
          textViewBirthDate, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
