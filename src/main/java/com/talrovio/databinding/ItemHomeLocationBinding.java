/*
 * Binds the item_home_location layout, whose root is a CardView, to one image view and seven text
 * views. inflate builds the view tree and passes it to bind. bind looks up each child below the
 * root in declaration order, and either returns a holder with all eight references set or throws,
 * naming the first absent id. The holder keeps no other state, so one can be created per inflated
 * item and discarded along with it.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemHomeLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWaitTime;

  private ItemHomeLocationBinding(@NonNull CardView rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAddress1, @NonNull TextView tvAddress2, @NonNull TextView tvCity,
      @NonNull TextView tvLocationName, @NonNull TextView tvMiles, @NonNull TextView tvState,
      @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCity = tvCity;
    this.tvLocationName = tvLocationName;
    this.tvMiles = tvMiles;
    this.tvState = tvState;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while inflating unattached still sizes the CardView for that container. The
    // explicit addView that follows runs only if attachToParent is true, so a null parent is
    // acceptable only with false.
    View root = inflater.inflate(R.layout.item_home_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // tv_address1, tv_address2, tv_location_name and tv_miles are the same resource ids looked up
    // in ItemFindLocationsBinding. The two layouts share those names, but each binding resolves
    // them only within its own root.
    missingId: {
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, R.id.tv_address1);
      if (tvAddress1 == null) {
        id = R.id.tv_address1;
        break missingId;
      }
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, R.id.tv_address2);
      if (tvAddress2 == null) {
        id = R.id.tv_address2;
        break missingId;
      }
      TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
      if (tvCity == null) {
        id = R.id.tv_city;
        break missingId;
      }
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, R.id.tv_location_name);
      if (tvLocationName == null) {
        id = R.id.tv_location_name;
        break missingId;
      }
      TextView tvMiles = ViewBindings.findChildViewById(rootView, R.id.tv_miles);
      if (tvMiles == null) {
        id = R.id.tv_miles;
        break missingId;
      }
      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, R.id.tv_wait_time);
      if (tvWaitTime == null) {
        id = R.id.tv_wait_time;
        break missingId;
      }
      // Reached after eight successful lookups; the root must be a CardView or the cast throws.
      return new ItemHomeLocationBinding((CardView) rootView, ivLogo, tvAddress1, tvAddress2,
          tvCity, tvLocationName, tvMiles, tvState, tvWaitTime);
    }
    // For a layout missing only tv_wait_time, all seven earlier checks pass and the error names
    // that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
