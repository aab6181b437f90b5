/*
 * Inflates the enter_tax_id layout and binds its continue button, tax-id field and title, throwing
 * if any is missing. Callers therefore receive either a complete binding or an exception, and
 * getRoot and getRootLayout return the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentEnterTaxIdBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnContinue;

  public final IncodeEditText editTextTaxId;

  private IncodeTextView tvTitle;

  private OnboardSdkFragmentEnterTaxIdBinding(ConstraintLayout rootLayout,
      IncodeButton btnContinue, IncodeEditText editTextTaxId,
      IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.editTextTaxId = editTextTaxId;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentEnterTaxIdBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent gives layout parameters only; the view is not attached to it here.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
    int id;
    // Lookups run btnContinue, editTextTaxId, tvTitle, and id is set before each one. If
    // editTextTaxId is missing, the break leaves its id for the message below.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextTaxId;
      // The cast assumes the layout declares this id on an IncodeEditText; another view class here
      // fails with ClassCastException rather than the missing-view error.
      IncodeEditText editTextTaxId = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextTaxId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentEnterTaxIdBinding((ConstraintLayout) root, btnContinue, editTextTaxId,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
