/*
 * Inflates a dialog layout holding an OK button and three text views for blurriness, brightness
 * and spoof confidence, and binds all four as public final fields. inflate checks each required id
 * in turn and throws a NullPointerException with the resource name of the first one not found, so
 * only a complete set of views reaches the private constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkDialogRecogDataBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final IncodeButton btnOk;

  public final IncodeTextView txtBlurriness;

  public final IncodeTextView txtBrightness;

  public final IncodeTextView txtSpoofConfidence;

  private OnboardSdkDialogRecogDataBinding(LinearLayout rootView,
      IncodeButton btnOk, IncodeTextView txtBlurriness,
      IncodeTextView txtBrightness, IncodeTextView txtSpoofConfidence) {
    this.rootLayout = rootView;
    this.btnOk = btnOk;
    this.txtBlurriness = txtBlurriness;
    this.txtBrightness = txtBrightness;
    this.txtSpoofConfidence = txtSpoofConfidence;
  }

  public final LinearLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkDialogRecogDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflating against parent without attaching lets the root LinearLayout receive layout params
    // suited to that parent, while the caller decides where and when to add it.
    View rootView = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
    int id;
    // Any null lookup breaks out of this block and lands on the throw below; the return is reached
    // only after all four views are found.
    missingId: {
      id = R.id.btnOk;
      IncodeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtBlurriness;
      IncodeTextView txtBlurriness = ViewBindings.findChildViewById(rootView, id);
      if (txtBlurriness == null) {
        break missingId;
      }

      id = R.id.txtBrightness;
      IncodeTextView txtBrightness = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightness == null) {
        break missingId;
      }

      id = R.id.txtSpoofConfidence;
      IncodeTextView txtSpoofConfidence = ViewBindings.findChildViewById(rootView, id);
      if (txtSpoofConfidence == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; getRootLayout and getRoot then both
      // return this same object.
      return new OnboardSdkDialogRecogDataBinding((LinearLayout) rootView, btnOk, txtBlurriness,
          txtBrightness, txtSpoofConfidence);
    }
    // id still holds the lookup that failed, so the message names that view, for example one
    // ending in id/txtBrightness.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
