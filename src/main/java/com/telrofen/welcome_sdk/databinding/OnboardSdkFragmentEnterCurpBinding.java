/*
 * Inflates the enter_curp layout and gathers six of its child views into one holder. Callers use
 * the static inflate method, which looks the views up in a fixed order and returns the instance
 * built by the private constructor; getRoot then gives the view to attach. A missing view makes
 * inflate throw, so a returned binding never has a null public field.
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

public final class OnboardSdkFragmentEnterCurpBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnContinue;

  public final IncodeTextView btnGenerate;

  public final IncodeEditText editTextCurp;

  public final IncodeTextView tvError;

  public final IncodeTextView tvNoCurp;

  private IncodeTextView tvTitle;

  private OnboardSdkFragmentEnterCurpBinding(ConstraintLayout rootLayout,
      IncodeButton btnContinue, IncodeTextView btnGenerate,
      IncodeEditText editTextCurp, IncodeTextView tvError,
      IncodeTextView tvNoCurp, IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.btnGenerate = btnGenerate;
    this.editTextCurp = editTextCurp;
    this.tvError = tvError;
    this.tvNoCurp = tvNoCurp;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentEnterCurpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller attaches
    // the view later. The root is cast to ConstraintLayout below, so a different top element
    // raises ClassCastException.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_curp, parent, false);
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. If btnContinue is found but btnGenerate is not, the message names btnGenerate and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      IncodeTextView btnGenerate = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.editTextCurp;
      IncodeEditText editTextCurp = (IncodeEditText) ViewBindings.findChildViewById(root, id);
      if (editTextCurp == null) {
        break missingId;
      }

      id = R.id.tvError;
      IncodeTextView tvError = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNoCurp;
      IncodeTextView tvNoCurp = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvNoCurp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentEnterCurpBinding((ConstraintLayout) root, btnContinue,
          btnGenerate, editTextCurp, tvError, tvNoCurp, tvTitle);
    }
    // Reached only through a break; the resource name makes the message show which view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
