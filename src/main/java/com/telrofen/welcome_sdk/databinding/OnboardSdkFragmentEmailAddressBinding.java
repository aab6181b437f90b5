/*
 * Inflates an email address form layout and binds its continue button and email input as public
 * fields, while also requiring a separator and a title that stay private. inflate looks up the
 * four ids in order and throws a NullPointerException naming the first missing one, so a binding
 * is never built with part of the form absent.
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

public final class OnboardSdkFragmentEmailAddressBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeButton btnContinue;

  public final IncodeEditText editTextEmailAddress;

  /**
   * Private and only checked for presence; a layout without a view of id separator makes inflate
   * throw before the binding is built.
   */
  private View separator;

  private IncodeTextView tvTitle;

  private OnboardSdkFragmentEmailAddressBinding(ConstraintLayout rootView,
      IncodeButton btnContinue, IncodeEditText editTextEmailAddress,
      View separator, IncodeTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnContinue = btnContinue;
    this.editTextEmailAddress = editTextEmailAddress;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentEmailAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that container
    // without adding it; the caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_fragment_email_address, parent, false);
    int id;
    // A break here jumps past the return to the throw; because the lookups are ordered, a layout
    // missing both editTextEmailAddress and tvTitle reports editTextEmailAddress.
    missingId: {
      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editTextEmailAddress;
      IncodeEditText editTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; getRootLayout and getRoot both
      // return this same object afterwards.
      return new OnboardSdkFragmentEmailAddressBinding((ConstraintLayout) rootView, btnContinue,
          editTextEmailAddress, separator, tvTitle);
    }
    // id still holds the lookup that failed, so the resource name in the message points at the
    // exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
