/*
 * Binds the views of layout_insurance_provider_error to typed fields. The inflate overloads create
 * the view tree and pass its root to bind. bind requires a button and a text view under the root,
 * checked in that order. The root LinearLayout is returned by getRoot and also exposed as
 * llyError.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutInsuranceProviderErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llyError;

  @NonNull
  public final TextView tvAppointments;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private LayoutInsuranceProviderErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout llyError,
      @NonNull TextView tvAppointments) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llyError = llyError;
    this.tvAppointments = tvAppointments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceProviderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceProviderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater, so a null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_insurance_provider_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceProviderErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // llyError is the root itself, cast rather than looked up, so it cannot be missing; this
      // cast runs only after btnContinue was found, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llyError = (LinearLayout) rootView;

      id = R.id.tv_appointments;
      TextView tvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointments == null) {
        break missingId;
      }

      return new LayoutInsuranceProviderErrorBinding((LinearLayout) rootView, btnContinue, llyError,
          tvAppointments);
    }
    // id names the first failed lookup: a missing btnContinue stops bind before tv_appointments is
    // tried, so only btnContinue is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
