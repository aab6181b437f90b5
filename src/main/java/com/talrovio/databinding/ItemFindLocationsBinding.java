/*
 * Binds the item_find_locations layout, rooted at a RelativeLayout, to fourteen child views: one
 * image view, three LinearLayouts, one nested RelativeLayout and nine text views. Both inflate
 * overloads end in bind. bind resolves every child under the root in declaration order and stops
 * at the first one absent, throwing with its resource name. The resulting holder is immutable: its
 * fields are set once by the private constructor and then read directly by callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemFindLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llyTimings;

  @NonNull
  public final LinearLayout llyTimingsBottom;

  @NonNull
  public final LinearLayout llyTimingsMore;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout rlyShowMore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMiles;

  @NonNull
  public final TextView tvOnlineSchedule;

  @NonNull
  public final TextView tvShowMoreItems;

  @NonNull
  public final TextView tvShowMoreItemsCount;

  @NonNull
  public final TextView tvSlotsAvialability;

  private ItemFindLocationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShowMore,
      @NonNull LinearLayout llyTimings, @NonNull LinearLayout llyTimingsBottom,
      @NonNull LinearLayout llyTimingsMore, @NonNull RelativeLayout rlyShowMore,
      @NonNull TextView tvAddress, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
      @NonNull TextView tvLocationName, @NonNull TextView tvMiles,
      @NonNull TextView tvOnlineSchedule, @NonNull TextView tvShowMoreItems,
      @NonNull TextView tvShowMoreItemsCount, @NonNull TextView tvSlotsAvialability) {
    this.rootView = rootView;
    this.ivShowMore = ivShowMore;
    this.llyTimings = llyTimings;
    this.llyTimingsBottom = llyTimingsBottom;
    this.llyTimingsMore = llyTimingsMore;
    this.rlyShowMore = rlyShowMore;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvLocationName = tvLocationName;
    this.tvMiles = tvMiles;
    this.tvOnlineSchedule = tvOnlineSchedule;
    this.tvShowMoreItems = tvShowMoreItems;
    this.tvShowMoreItemsCount = tvShowMoreItemsCount;
    this.tvSlotsAvialability = tvSlotsAvialability;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against. It gets no
    // parent-specific layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating unattached lets the root pick up matching layout
    // params. The add is then done by hand so the result still goes through bind, and
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_find_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindLocationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Most ids use snake_case (iv_show_more, tv_miles), while llyTimingsBottom and
    // tvOnlineSchedule keep camelCase. Each field takes the view for the id on its own lookup
    // line, so renaming an id in the layout means changing both the lookup and the id recorded for
    // the error.
    missingId: {
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, R.id.iv_show_more);
      if (ivShowMore == null) {
        id = R.id.iv_show_more;
        break missingId;
      }
      LinearLayout llyTimings = ViewBindings.findChildViewById(rootView, R.id.lly_timings);
      if (llyTimings == null) {
        id = R.id.lly_timings;
        break missingId;
      }
      LinearLayout llyTimingsBottom = ViewBindings.findChildViewById(rootView, R.id.llyTimingsBottom);
      if (llyTimingsBottom == null) {
        id = R.id.llyTimingsBottom;
        break missingId;
      }
      LinearLayout llyTimingsMore = ViewBindings.findChildViewById(rootView, R.id.lly_timings_more);
      if (llyTimingsMore == null) {
        id = R.id.lly_timings_more;
        break missingId;
      }
      RelativeLayout rlyShowMore = ViewBindings.findChildViewById(rootView, R.id.rly_show_more);
      if (rlyShowMore == null) {
        id = R.id.rly_show_more;
        break missingId;
      }
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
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
      TextView tvOnlineSchedule = ViewBindings.findChildViewById(rootView, R.id.tvOnlineSchedule);
      if (tvOnlineSchedule == null) {
        id = R.id.tvOnlineSchedule;
        break missingId;
      }
      TextView tvShowMoreItems = ViewBindings.findChildViewById(rootView, R.id.tv_show_more_items);
      if (tvShowMoreItems == null) {
        id = R.id.tv_show_more_items;
        break missingId;
      }
      TextView tvShowMoreItemsCount = ViewBindings.findChildViewById(rootView, R.id.tv_show_more_items_count);
      if (tvShowMoreItemsCount == null) {
        id = R.id.tv_show_more_items_count;
        break missingId;
      }
      // This is the last check; reaching the constructor means all fourteen lookups returned
      // non-null views.
      TextView tvSlotsAvialability = ViewBindings.findChildViewById(rootView, R.id.tv_slots_avialability);
      if (tvSlotsAvialability == null) {
        id = R.id.tv_slots_avialability;
        break missingId;
      }
      // The cast requires the bound view to be a RelativeLayout. Passing a child view or a
      // differently rooted layout to bind throws ClassCastException here, after all lookups pass.
      return new ItemFindLocationsBinding((RelativeLayout) rootView, ivShowMore, llyTimings,
          llyTimingsBottom, llyTimingsMore, rlyShowMore, tvAddress, tvAddress1, tvAddress2,
          tvLocationName, tvMiles, tvOnlineSchedule, tvShowMoreItems, tvShowMoreItemsCount,
          tvSlotsAvialability);
    }
    // Any of the fourteen ids can end up here. For example, a layout lacking only tv_miles passes
    // the first nine checks and breaks at the tenth, so the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
