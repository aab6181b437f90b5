/*
 * Collects twenty-two views of the activity_find_location layout into final fields under a
 * RelativeLayout root. These include a RecyclerView, a NestedScrollView and the project's
 * HorizontalCalendarView. inflate creates the tree and delegates to bind, which resolves every
 * child by id in alphabetical field order and then calls the private constructor once. Because
 * lookups go by id alone, each field holds whichever view carries that id anywhere below the root,
 * whatever its nesting.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;
import com.talrovio.view.ui.calendar.HorizontalCalendarView;

public final class ActivityFindLocationBinding implements ViewBinding {
  /**
   * Stored as the RelativeLayout cast from bind's argument and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoadmore;

  /**
   * The view with id card_calendar must be a LinearLayout or a subclass; the typed assignment in
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout cardCalendar;

  /**
   * bind checks only that id hcv exists and has this type. No configuration of the calendar
   * happens in this class.
   */
  @NonNull
  public final HorizontalCalendarView hcv;

  @NonNull
  public final ImageView ivHomeClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llyContinue;

  @NonNull
  public final LinearLayout llyDayTimings;

  @NonNull
  public final LinearLayout llyTop;

  /**
   * nestedScroll and rcvLocations are resolved independently, so their nesting in the layout does
   * not affect the lookup.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * rcvLocations gets no adapter or layout manager here. Code using the binding must set both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rcvLocations;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvAfternoon;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMornings;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleHeading;

  private ActivityFindLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoadmore, @NonNull LinearLayout cardCalendar,
      @NonNull HorizontalCalendarView hcv, @NonNull ImageView ivHomeClose,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llyContinue,
      @NonNull LinearLayout llyDayTimings, @NonNull LinearLayout llyTop,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rcvLocations,
      @NonNull RelativeLayout rlySearch, @NonNull RelativeLayout rlyTop,
      @NonNull TextView tvAfternoon, @NonNull TextView tvBack, @NonNull TextView tvContinue,
      @NonNull TextView tvDate, @NonNull TextView tvDone, @NonNull TextView tvHeading,
      @NonNull TextView tvMonth, @NonNull TextView tvMornings, @NonNull TextView tvSearch,
      @NonNull TextView tvTitleHeading) {
    // The constructor only stores references. It does no lookups or checks of its own and relies
    // on bind to pass non-null views.
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.cardCalendar = cardCalendar;
    this.hcv = hcv;
    this.ivHomeClose = ivHomeClose;
    this.ivSearch = ivSearch;
    this.llyContinue = llyContinue;
    this.llyDayTimings = llyDayTimings;
    this.llyTop = llyTop;
    this.nestedScroll = nestedScroll;
    this.rcvLocations = rcvLocations;
    this.rlySearch = rlySearch;
    this.rlyTop = rlyTop;
    this.tvAfternoon = tvAfternoon;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
    this.tvMornings = tvMornings;
    this.tvSearch = tvSearch;
    this.tvTitleHeading = tvTitleHeading;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are dropped, and the view stays detached until
    // the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, so bind always receives this
    // layout's RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_find_location, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws at addView, so callers that pass true must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With twenty-two lookups, the first null decides which view is reported. If both tv_date and
    // tv_search are absent, the block exits at tv_date with id set to R.id.tv_date, and tv_search
    // is never checked.
    missingId: {
      id = R.id.btnLoadmore;
      Button btnLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadmore == null) {
        break missingId;
      }

      id = R.id.card_calendar;
      LinearLayout cardCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendar == null) {
        break missingId;
      }

      id = R.id.hcv;
      HorizontalCalendarView hcv = ViewBindings.findChildViewById(rootView, id);
      if (hcv == null) {
        break missingId;
      }

      id = R.id.iv_home_close;
      ImageView ivHomeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lly_continue;
      LinearLayout llyContinue = ViewBindings.findChildViewById(rootView, id);
      if (llyContinue == null) {
        break missingId;
      }

      id = R.id.lly_day_timings;
      LinearLayout llyDayTimings = ViewBindings.findChildViewById(rootView, id);
      if (llyDayTimings == null) {
        break missingId;
      }

      id = R.id.lly_top;
      LinearLayout llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rcv_locations;
      RecyclerView rcvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rcvLocations == null) {
        break missingId;
      }

      id = R.id.rly_search;
      RelativeLayout rlySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlySearch == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_afternoon;
      TextView tvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_mornings;
      TextView tvMornings = ViewBindings.findChildViewById(rootView, id);
      if (tvMornings == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_heading;
      TextView tvTitleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Argument order must match the constructor's
      // parameters: several adjacent ones share a type, such as the ten TextViews, so a swap would
      // still compile.
      return new ActivityFindLocationBinding((RelativeLayout) rootView, btnLoadmore, cardCalendar,
          hcv, ivHomeClose, ivSearch, llyContinue, llyDayTimings, llyTop, nestedScroll,
          rcvLocations, rlySearch, rlyTop, tvAfternoon, tvBack, tvContinue, tvDate, tvDone,
          tvHeading, tvMonth, tvMornings, tvSearch, tvTitleHeading);
    }
    // Builds the error from the id left by the break. The exception type is NullPointerException,
    // so callers catching other exception types will not intercept an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
