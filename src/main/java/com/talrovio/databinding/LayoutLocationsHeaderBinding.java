/*
 * Binds the views of layout_locations_header to typed fields. inflate builds the tree and passes
 * its root to bind, which checks a button and a text view in that order. bind either returns a
 * complete binding or throws, naming the first missing id. The root CardView is returned by
 * getRoot and is also exposed as cardSchedule.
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

public final class LayoutLocationsHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final CardView cardSchedule;

  @NonNull
  public final TextView tvAppointments;

  /**
   * Private, so instances come only from bind, which has located both children first.
   */
  private LayoutLocationsHeaderBinding(@NonNull CardView rootView, @NonNull Button btnCheck,
      @NonNull CardView cardSchedule, @NonNull TextView tvAppointments) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cardSchedule = cardSchedule;
    this.tvAppointments = tvAppointments;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout params only; attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_locations_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // cardSchedule is the root itself, cast rather than looked up; the cast runs only once
      // btn_check was found, and a non-CardView root throws ClassCastException here.
      CardView cardSchedule = (CardView) rootView;

      id = R.id.tv_appointments;
      TextView tvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointments == null) {
        break missingId;
      }

      return new LayoutLocationsHeaderBinding((CardView) rootView, btnCheck, cardSchedule,
          tvAppointments);
    }
    // id names the failed lookup: if btn_check is absent, bind stops before tv_appointments, so
    // only btn_check appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
