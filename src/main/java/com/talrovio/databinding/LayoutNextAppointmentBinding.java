/*
 * Wraps the view tree of layout_next_appointment in typed fields so callers reach each child
 * without repeated lookups. Either inflate overload builds the tree and hands its root to bind.
 * bind fetches the eight required children in a fixed order, stops at the first absent one, and
 * otherwise passes all of them to the private constructor. The instance holds only these view
 * references, and getRoot returns the top view, which is also exposed as cardNextApointment.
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

public final class LayoutNextAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardNextApointment;

  @NonNull
  public final LinearLayout llyDate;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final LinearLayout llyTime;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeadingTop;

  @NonNull
  public final TextView tvLocationDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  /**
   * Private, so bind is the one way to get an instance, and it supplies children that have already
   * been found.
   */
  private LayoutNextAppointmentBinding(@NonNull CardView rootView,
      @NonNull CardView cardNextApointment, @NonNull LinearLayout llyDate,
      @NonNull LinearLayout llyLocation, @NonNull LinearLayout llyTime, @NonNull TextView tvDetails,
      @NonNull TextView tvHeadingTop, @NonNull TextView tvLocationDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvLocationTime) {
    this.rootView = rootView;
    this.cardNextApointment = cardNextApointment;
    this.llyDate = llyDate;
    this.llyLocation = llyLocation;
    this.llyTime = llyTime;
    this.tvDetails = tvDetails;
    this.tvHeadingTop = tvHeadingTop;
    this.tvLocationDate = tvLocationDate;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes give no layout params and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true returns the parent rather
    // than the new layout root, and bind needs the layout root; parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_next_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById searches below rootView and
      // never returns rootView itself; a root that is not a CardView throws ClassCastException
      // here, before any child is checked.
      CardView cardNextApointment = (CardView) rootView;

      id = R.id.lly_date;
      // The type comes from the variable, so a view with this id that is not a LinearLayout throws
      // ClassCastException instead of reaching the break.
      LinearLayout llyDate = ViewBindings.findChildViewById(rootView, id);
      if (llyDate == null) {
        break missingId;
      }

      id = R.id.lly_location;
      LinearLayout llyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llyLocation == null) {
        break missingId;
      }

      id = R.id.lly_time;
      LinearLayout llyTime = ViewBindings.findChildViewById(rootView, id);
      if (llyTime == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_heading_top;
      TextView tvHeadingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTop == null) {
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

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      return new LayoutNextAppointmentBinding((CardView) rootView, cardNextApointment, llyDate,
          llyLocation, llyTime, tvDetails, tvHeadingTop, tvLocationDate, tvLocationName,
          tvLocationTime);
    }
    // If both lly_time and tv_details are missing, lly_time is checked first, so id holds it at
    // the break and the message names lly_time only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
