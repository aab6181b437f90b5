/*
 * Gives typed access to the dialog_error_alert_create_appt layout: a CardView root, a Button and a
 * TextView. inflate builds the tree and bind finds btnReschedule then tvCancel, returning the
 * binding or throwing on the first one missing.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogErrorAlertCreateApptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by the camel-case id btnReschedule, not a snake-case one, so the layout id must keep
   * that exact spelling.
   */
  @NonNull
  public final Button btnReschedule;

  @NonNull
  public final TextView tvCancel;

  private DialogErrorAlertCreateApptBinding(@NonNull CardView rootView,
      @NonNull Button btnReschedule, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnReschedule = btnReschedule;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorAlertCreateApptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorAlertCreateApptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the CardView root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error_alert_create_appt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorAlertCreateApptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btnReschedule;
      Button btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      // Reached only if btnReschedule was found, so a layout missing both views reports
      // btnReschedule.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogErrorAlertCreateApptBinding((CardView) rootView, btnReschedule, tvCancel);
    }
    // id holds the failed lookup here and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
