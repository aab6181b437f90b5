/*
 * Wraps the inflated fragment_loaction_details layout, a LinearLayout root with 36 required
 * descendant views, as final public fields so callers can reach each view without repeated
 * lookups. Either inflate overload creates the tree and passes it to bind. bind looks up every ID
 * in a fixed order and calls the private constructor only when all were found. The first missing
 * ID stops the lookups and becomes the message of a NullPointerException, so a binding never holds
 * a null field, and each field is assigned once and never changed afterward.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentLoactionDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the View object found in the inflated tree itself, not a copy, so changes
   * made through it show in that tree.
   */
  @NonNull
  public final Button btnScheduleAppointment;

  @NonNull
  public final ImageView ivDirections;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llyDetails;

  @NonNull
  public final LinearLayout llyNotOffered;

  @NonNull
  public final LinearLayout llyOffered;

  @NonNull
  public final LinearLayout llyParking;

  @NonNull
  public final LinearLayout llyServices;

  @NonNull
  public final RelativeLayout rlyParallex;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvFax;

  /**
   * The weekday TextViews are declared, passed and looked up in alphabetical order (Friday,
   * Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday), not week order, so code that needs
   * week order must arrange them itself.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvLandMark;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvNotOfferedLabel;

  @NonNull
  public final TextView tvOfferedLabel;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLable;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSpecialTestingHours;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSteHoursStatus;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Twenty-four parameters are TextViews and five are LinearLayouts, so swapping two of the same
   * type here or in the call from bind still compiles but wires views to the wrong fields; keep
   * both lists in the same order.
   */
  private FragmentLoactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnScheduleAppointment, @NonNull ImageView ivDirections,
      @NonNull ImageView ivFav, @NonNull ImageView ivPhone, @NonNull LinearLayout llyDetails,
      @NonNull LinearLayout llyNotOffered, @NonNull LinearLayout llyOffered,
      @NonNull LinearLayout llyParking, @NonNull LinearLayout llyServices,
      @NonNull RelativeLayout rlyParallex, @NonNull RelativeLayout rlyTop,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddress1, @NonNull TextView tvAddress2,
      @NonNull TextView tvBack, @NonNull TextView tvCity, @NonNull TextView tvDetails,
      @NonNull TextView tvFax, @NonNull TextView tvFriday, @NonNull TextView tvLandMark,
      @NonNull TextView tvMonday, @NonNull TextView tvNotOfferedLabel,
      @NonNull TextView tvOfferedLabel, @NonNull TextView tvParking, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLable, @NonNull TextView tvSaturday, @NonNull TextView tvServices,
      @NonNull TextView tvSpecialTestingHours, @NonNull TextView tvStatus,
      @NonNull TextView tvSteHoursStatus, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull TextView tvWelcome) {
    // Only bind calls this private constructor, and only after every lookup succeeded, so each
    // assignment receives a non-null view.
    this.rootView = rootView;
    this.btnScheduleAppointment = btnScheduleAppointment;
    this.ivDirections = ivDirections;
    this.ivFav = ivFav;
    this.ivPhone = ivPhone;
    this.llyDetails = llyDetails;
    this.llyNotOffered = llyNotOffered;
    this.llyOffered = llyOffered;
    this.llyParking = llyParking;
    this.llyServices = llyServices;
    this.rlyParallex = rlyParallex;
    this.rlyTop = rlyTop;
    this.scrollView = scrollView;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvBack = tvBack;
    this.tvCity = tvCity;
    this.tvDetails = tvDetails;
    this.tvFax = tvFax;
    this.tvFriday = tvFriday;
    this.tvLandMark = tvLandMark;
    this.tvMonday = tvMonday;
    this.tvNotOfferedLabel = tvNotOfferedLabel;
    this.tvOfferedLabel = tvOfferedLabel;
    this.tvParking = tvParking;
    this.tvPhone = tvPhone;
    this.tvPhoneLable = tvPhoneLable;
    this.tvSaturday = tvSaturday;
    this.tvServices = tvServices;
    this.tvSpecialTestingHours = tvSpecialTestingHours;
    this.tvStatus = tvStatus;
    this.tvSteHoursStatus = tvSteHoursStatus;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * for an overriding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same instance that was passed to bind, so it is the view to add to a container.
    return rootView;
  }

  @NonNull
  public static FragmentLoactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater never attaches by itself; parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_loaction_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout and all 36 IDs exist
   * beneath it; no view is optional, so any one missing ID fails the whole bind.
   */
  @NonNull
  public static FragmentLoactionDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id pointing at the failed view;
    // for example, if the first four views are found and lly_details is not, id equals
    // R.id.lly_details at the break and the remaining 31 lookups never run.
    missingId: {
      id = R.id.btn_schedule_appointment;
      Button btnScheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleAppointment == null) {
        break missingId;
      }

      id = R.id.iv_directions;
      ImageView ivDirections = ViewBindings.findChildViewById(rootView, id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.lly_details;
      LinearLayout llyDetails = ViewBindings.findChildViewById(rootView, id);
      if (llyDetails == null) {
        break missingId;
      }

      id = R.id.lly_not_offered;
      LinearLayout llyNotOffered = ViewBindings.findChildViewById(rootView, id);
      if (llyNotOffered == null) {
        break missingId;
      }

      id = R.id.lly_offered;
      LinearLayout llyOffered = ViewBindings.findChildViewById(rootView, id);
      if (llyOffered == null) {
        break missingId;
      }

      id = R.id.lly_parking;
      LinearLayout llyParking = ViewBindings.findChildViewById(rootView, id);
      if (llyParking == null) {
        break missingId;
      }

      id = R.id.lly_services;
      LinearLayout llyServices = ViewBindings.findChildViewById(rootView, id);
      if (llyServices == null) {
        break missingId;
      }

      id = R.id.rly_parallex;
      RelativeLayout rlyParallex = ViewBindings.findChildViewById(rootView, id);
      if (rlyParallex == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      // Views nested inside containers such as this one are still found, because each lookup
      // searches below the root rather than only among its direct children.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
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

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      TextView tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_land_mark;
      TextView tvLandMark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandMark == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_not_offered_label;
      TextView tvNotOfferedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOfferedLabel == null) {
        break missingId;
      }

      id = R.id.tv_offered_label;
      TextView tvOfferedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferedLabel == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_lable;
      TextView tvPhoneLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLable == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tv_special_testing_hours;
      TextView tvSpecialTestingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTestingHours == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ste_hours_status;
      TextView tvSteHoursStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSteHoursStatus == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentLoactionDetailsBinding((LinearLayout) rootView, btnScheduleAppointment,
          ivDirections, ivFav, ivPhone, llyDetails, llyNotOffered, llyOffered, llyParking,
          llyServices, rlyParallex, rlyTop, scrollView, tvAddress1, tvAddress2, tvBack, tvCity,
          tvDetails, tvFax, tvFriday, tvLandMark, tvMonday, tvNotOfferedLabel, tvOfferedLabel,
          tvParking, tvPhone, tvPhoneLable, tvSaturday, tvServices, tvSpecialTestingHours, tvStatus,
          tvSteHoursStatus, tvSunday, tvThursday, tvTuesday, tvWednesday, tvWelcome);
    }
    // Converts the stored integer to its package:type/entry name, so the example above yields a
    // message ending in id/lly_details.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, matching its @NonNull return; only the first
    // missing ID is named, so fixing one can reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
