/*
 * Holds typed references to the views of the activity_request_biometric layout, so callers reach
 * them directly without looking them up again. Both inflate overloads build the view tree from
 * that layout and then pass its root to bind, and bind can also be called on a tree built
 * elsewhere. bind resolves each required id in a fixed order. It either returns a complete binding
 * or throws naming the first id it could not find, so no instance ever holds a null view.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityRequestBiometricBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind fills it by casting the view it receives to
   * LinearLayoutCompat, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkConsent;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBiometricTitle;

  @NonNull
  public final TextView tvIdRadioButtonDesc;

  @NonNull
  public final TextView tvIdRequestBiometricDesc;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * returned non-null.
   */
  private ActivityRequestBiometricBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull CheckBox checkConsent,
      @NonNull LinearLayout llyParent, @NonNull TextView tvBack,
      @NonNull TextView tvBiometricTitle, @NonNull TextView tvIdRadioButtonDesc,
      @NonNull TextView tvIdRequestBiometricDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.checkConsent = checkConsent;
    this.llyParent = llyParent;
    this.tvBack = tvBack;
    this.tvBiometricTitle = tvBiometricTitle;
    this.tvIdRadioButtonDesc = tvIdRadioButtonDesc;
    this.tvIdRequestBiometricDesc = tvIdRequestBiometricDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot in a window or container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params, and attaching happens just below.
    // Setting attachToParent to true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_request_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBiometricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id holding the id that failed.
    // Steps run in field-name order, so when several views are missing, the one reported is the
    // first in that order.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkConsent;
      CheckBox checkConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkConsent == null) {
        break missingId;
      }

      id = R.id.llyParent;
      LinearLayout llyParent = ViewBindings.findChildViewById(rootView, id);
      if (llyParent == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBiometricTitle;
      TextView tvBiometricTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricTitle == null) {
        break missingId;
      }

      id = R.id.tvIdRadioButtonDesc;
      TextView tvIdRadioButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdRadioButtonDesc == null) {
        break missingId;
      }

      id = R.id.tvIdRequestBiometricDesc;
      TextView tvIdRequestBiometricDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdRequestBiometricDesc == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. If rootView is not a LinearLayoutCompat, the
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityRequestBiometricBinding((LinearLayoutCompat) rootView, btnCancel,
          btnContinue, checkConsent, llyParent, tvBack, tvBiometricTitle, tvIdRadioButtonDesc,
          tvIdRequestBiometricDesc);
    }
    // For example, if btnCancel and btnContinue resolve but checkConsent does not, id is
    // R.id.checkConsent and the message ends in id/checkConsent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
