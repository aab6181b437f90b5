/*
 * Holds typed references to sixteen views inside the fragment_schedule_review layout, whose root
 * is a RelativeLayout, so callers need not look each one up by id. An instance comes either from
 * inflate, which inflates the layout and hands the new root to bind, or from bind called directly
 * on a root inflated elsewhere. bind resolves every id before the private constructor runs, so a
 * built instance never holds a null field; if any id is absent, bind throws instead of returning.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentScheduleReviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final LinearLayout llyInsurance;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInsurerName;

  @NonNull
  public final TextView tvInvalidInsurance;

  @NonNull
  public final TextView tvLocationDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private FragmentScheduleReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSchedule, @NonNull LinearLayout llyInsurance,
      @NonNull RelativeLayout rlyTop, @NonNull TextView tvAddress1, @NonNull TextView tvBack,
      @NonNull TextView tvCity, @NonNull TextView tvEmail, @NonNull TextView tvHeading,
      @NonNull TextView tvInsurerName, @NonNull TextView tvInvalidInsurance,
      @NonNull TextView tvLocationDate, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationTime, @NonNull TextView tvReason, @NonNull TextView tvState,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.llyInsurance = llyInsurance;
    this.rlyTop = rlyTop;
    this.tvAddress1 = tvAddress1;
    this.tvBack = tvBack;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvHeading = tvHeading;
    this.tvInsurerName = tvInsurerName;
    this.tvInvalidInsurance = tvInvalidInsurance;
    this.tvLocationDate = tvLocationDate;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for root from
    // parent while still returning root itself. With true it would return parent, and bind would
    // then search the wrong view. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_schedule_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first absent id. If several views are
    // missing, only the earliest in this sequence is reported. Each break skips the return and
    // lands on the throw below.
    missingId: {
      id = R.id.btn_schedule;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id never matches here.
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.lly_insurance;
      LinearLayout llyInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llyInsurance == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_insurer_name;
      TextView tvInsurerName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurerName == null) {
        break missingId;
      }

      id = R.id.tvInvalidInsurance;
      TextView tvInvalidInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidInsurance == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Here tvState binds id tv_state, while the visiting binding's field of the same name binds
      // id tvState.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view whose class is not
      // RelativeLayout.
      return new FragmentScheduleReviewBinding((RelativeLayout) rootView, btnSchedule, llyInsurance,
          rlyTop, tvAddress1, tvBack, tvCity, tvEmail, tvHeading, tvInsurerName, tvInvalidInsurance,
          tvLocationDate, tvLocationName, tvLocationTime, tvReason, tvState, tvUserName);
    }
    // Reached only through a break, and each break follows an assignment to id, so id names the
    // missing view. For example, if tv_city were absent the message would end in a name of the
    // form package:id/tv_city. The local missingId does not clash with the label of the same name
    // because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
