/*
 * Binds dialog_cancel_appointment, a CardView root holding one LinearLayout and nine TextViews.
 * Either inflate overload inflates that layout and passes the root to bind. bind looks up ten
 * child IDs in a fixed order, from lly_cancel through tv_title, and returns the binding only when
 * all are found. The first ID that cannot be found ends the search and is named in a
 * NullPointerException, so later IDs are never checked.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogCancelAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llyCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLocationDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvNevermind;

  @NonNull
  public final TextView tvPscAddress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private DialogCancelAppointmentBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llyCancel, @NonNull TextView tvCity, @NonNull TextView tvContinue,
      @NonNull TextView tvLocationDate, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationTime, @NonNull TextView tvNevermind,
      @NonNull TextView tvPscAddress, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llyCancel = llyCancel;
    this.tvCity = tvCity;
    this.tvContinue = tvContinue;
    this.tvLocationDate = tvLocationDate;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
    this.tvNevermind = tvNevermind;
    this.tvPscAddress = tvPscAddress;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attaching waits for the addView
    // below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAppointmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The IDs are checked in alphabetical order. That order decides which ID the exception
      // reports when several are missing.
      id = R.id.lly_cancel;
      LinearLayout llyCancel = ViewBindings.findChildViewById(rootView, id);
      if (llyCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_location_date;
      TextView tvLocationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDate == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Example: suppose tv_location_time and tv_state are both missing. The five earlier lookups
      // succeed and the break fires here with id = R.id.tv_location_time. tv_state is never
      // checked, so only tv_location_time is reported.
      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_nevermind;
      TextView tvNevermind = ViewBindings.findChildViewById(rootView, id);
      if (tvNevermind == null) {
        break missingId;
      }

      id = R.id.tv_psc_address;
      TextView tvPscAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPscAddress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout root has another type. It runs
      // only after all ten children were found.
      return new DialogCancelAppointmentBinding((CardView) rootView, llyCancel, tvCity, tvContinue,
          tvLocationDate, tvLocationName, tvLocationTime, tvNevermind, tvPscAddress, tvState,
          tvTitle);
    }
    // getResourceName yields a name of the form package:id/entry, so the message carries the
    // readable ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
