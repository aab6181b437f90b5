/*
 * Binds the views of layout_locations to typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind requires six children: an image, a LinearLayout, a RecyclerView,
 * a RelativeLayout and three text views. It either returns a binding holding all of them or
 * throws, naming the first one not found. The root LinearLayout is what getRoot returns and is
 * also exposed as llyNearestLocations.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivViewAllLocations;

  @NonNull
  public final LinearLayout llyNearestLocations;

  @NonNull
  public final LinearLayout llyNearestLocationsViewAll;

  @NonNull
  public final RecyclerView recyclerViewNearestLocations;

  @NonNull
  public final RelativeLayout rlyNearestLocationLable;

  @NonNull
  public final TextView tvNearestLocation;

  @NonNull
  public final TextView tvNoLocationsFound;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Private, so every field comes from bind and has already been checked non-null.
   */
  private LayoutLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivViewAllLocations, @NonNull LinearLayout llyNearestLocations,
      @NonNull LinearLayout llyNearestLocationsViewAll,
      @NonNull RecyclerView recyclerViewNearestLocations,
      @NonNull RelativeLayout rlyNearestLocationLable, @NonNull TextView tvNearestLocation,
      @NonNull TextView tvNoLocationsFound, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.ivViewAllLocations = ivViewAllLocations;
    this.llyNearestLocations = llyNearestLocations;
    this.llyNearestLocationsViewAll = llyNearestLocationsViewAll;
    this.recyclerViewNearestLocations = recyclerViewNearestLocations;
    this.rlyNearestLocationLable = rlyNearestLocationLable;
    this.tvNearestLocation = tvNearestLocation;
    this.tvNoLocationsFound = tvNoLocationsFound;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params; addView attaches afterwards, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups go in field order, and the first miss breaks out at once, leaving later ids
      // unsearched.
      id = R.id.iv_view_all_locations;
      ImageView ivViewAllLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAllLocations == null) {
        break missingId;
      }

      // llyNearestLocations is the root, so it is cast rather than looked up; it cannot be
      // reported missing, but a root of another type throws ClassCastException here, after the
      // image was found.
      LinearLayout llyNearestLocations = (LinearLayout) rootView;

      id = R.id.lly_nearest_locations_view_all;
      LinearLayout llyNearestLocationsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llyNearestLocationsViewAll == null) {
        break missingId;
      }

      // The list view is bound like any other child; bind only finds it and sets nothing on it.
      id = R.id.recyclerView_nearest_locations;
      RecyclerView recyclerViewNearestLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNearestLocations == null) {
        break missingId;
      }

      id = R.id.rly_nearest_location_lable;
      RelativeLayout rlyNearestLocationLable = ViewBindings.findChildViewById(rootView, id);
      if (rlyNearestLocationLable == null) {
        break missingId;
      }

      id = R.id.tv_nearest_location;
      TextView tvNearestLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_locations_found;
      TextView tvNoLocationsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationsFound == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new LayoutLocationsBinding((LinearLayout) rootView, ivViewAllLocations,
          llyNearestLocations, llyNearestLocationsViewAll, recyclerViewNearestLocations,
          rlyNearestLocationLable, tvNearestLocation, tvNoLocationsFound, tvViewAll);
    }
    // id holds whichever lookup failed: with everything up to the RecyclerView found but
    // rly_nearest_location_lable missing, the message names rly_nearest_location_lable even if
    // tv_view_all is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
