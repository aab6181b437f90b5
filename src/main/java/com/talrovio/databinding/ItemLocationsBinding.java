/*
 * Binds the item_locations layout, a RelativeLayout root with one image view and seven text views,
 * to typed final fields. The inflate overloads create the tree and call bind. bind resolves each
 * id in order and constructs the binding only when all eight are present; otherwise it throws,
 * naming the first one that is absent.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMiles;

  /**
   * Filled from the camel-case id tvOnlineSchedule, unlike the snake-case ids of the other fields
   * here.
   */
  @NonNull
  public final TextView tvOnlineSchedule;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  private ItemLocationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivForward,
      @NonNull TextView tvAddress1, @NonNull TextView tvCity, @NonNull TextView tvLocationName,
      @NonNull TextView tvMiles, @NonNull TextView tvOnlineSchedule, @NonNull TextView tvState,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivForward = ivForward;
    this.tvAddress1 = tvAddress1;
    this.tvCity = tvCity;
    this.tvLocationName = tvLocationName;
    this.tvMiles = tvMiles;
    this.tvOnlineSchedule = tvOnlineSchedule;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is the layout root; attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_locations, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's id.
    // Example: with tv_miles absent, four lookups pass and R.id.tv_miles is reported.
    missingId: {
      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_miles;
      TextView tvMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvMiles == null) {
        break missingId;
      }

      id = R.id.tvOnlineSchedule;
      TextView tvOnlineSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSchedule == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all the lookups and then fails here with
      // ClassCastException.
      return new ItemLocationsBinding((RelativeLayout) rootView, ivForward, tvAddress1, tvCity,
          tvLocationName, tvMiles, tvOnlineSchedule, tvState, tvStatus);
    }
    // getResourceName yields the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
