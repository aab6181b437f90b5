/*
 * Holds typed references to the views of the fragment_appointment_details layout, so callers need
 * not look each one up by id. Either inflate overload builds the layout, may add it to a parent,
 * and hands the root to bind. bind looks up thirty views in a fixed order and builds the object
 * only when every one is found. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that view's resource, so a binding instance never holds a null
 * field. The root must be a RelativeLayout, because bind casts it before storing it.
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

public final class FragmentAppointmentDetailsBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and handed out through getRoot; it is the same object
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, so each one keeps pointing
   * at the view found during that single bind and does not follow views added or swapped into the
   * tree later.
   */
  @NonNull
  public final ImageView ivDirections;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyInsurance;

  @NonNull
  public final RelativeLayout rlyDirection;

  @NonNull
  public final RelativeLayout rlyParallex;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConfirmationCode;

  @NonNull
  public final TextView tvConfirmationCodeLable;

  @NonNull
  public final TextView tvEditInsurance;

  @NonNull
  public final TextView tvEditLocationDate;

  @NonNull
  public final TextView tvEditWhoIsVisit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInsurerName;

  @NonNull
  public final TextView tvInvalidInsurance;

  @NonNull
  public final TextView tvLandMark;

  @NonNull
  public final TextView tvLocationDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvPscAddress;

  @NonNull
  public final TextView tvPscCity;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateAddress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument order in bind's return statement: most parameters
   * share a type, so a swap would still compile but wire the wrong views.
   */
  private FragmentAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDirections, @NonNull LinearLayout llyBack,
      @NonNull LinearLayout llyContent, @NonNull LinearLayout llyInsurance,
      @NonNull RelativeLayout rlyDirection, @NonNull RelativeLayout rlyParallex,
      @NonNull RelativeLayout rlyTop, @NonNull TextView tvAddress, @NonNull TextView tvBack,
      @NonNull TextView tvCancel, @NonNull TextView tvCity,
      @NonNull TextView tvConfirmationCode, @NonNull TextView tvConfirmationCodeLable,
      @NonNull TextView tvEditInsurance, @NonNull TextView tvEditLocationDate,
      @NonNull TextView tvEditWhoIsVisit, @NonNull TextView tvEmail, @NonNull TextView tvHeading,
      @NonNull TextView tvInsurerName, @NonNull TextView tvInvalidInsurance,
      @NonNull TextView tvLandMark, @NonNull TextView tvLocationDate,
      @NonNull TextView tvLocationName, @NonNull TextView tvLocationTime,
      @NonNull TextView tvPscAddress, @NonNull TextView tvPscCity, @NonNull TextView tvReason,
      @NonNull TextView tvState, @NonNull TextView tvStateAddress,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDirections = ivDirections;
    this.llyBack = llyBack;
    this.llyContent = llyContent;
    this.llyInsurance = llyInsurance;
    this.rlyDirection = rlyDirection;
    this.rlyParallex = rlyParallex;
    this.rlyTop = rlyTop;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvConfirmationCode = tvConfirmationCode;
    this.tvConfirmationCodeLable = tvConfirmationCodeLable;
    this.tvEditInsurance = tvEditInsurance;
    this.tvEditLocationDate = tvEditLocationDate;
    this.tvEditWhoIsVisit = tvEditWhoIsVisit;
    this.tvEmail = tvEmail;
    this.tvHeading = tvHeading;
    this.tvInsurerName = tvInsurerName;
    this.tvInvalidInsurance = tvInvalidInsurance;
    this.tvLandMark = tvLandMark;
    this.tvLocationDate = tvLocationDate;
    this.tvLocationName = tvLocationName;
    this.tvLocationTime = tvLocationTime;
    this.tvPscAddress = tvPscAddress;
    this.tvPscCity = tvPscCity;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvStateAddress = tvStateAddress;
    this.tvUserName = tvUserName;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower RelativeLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * inflater has no container to build layout params for, so layout_ attributes on the layout's
   * root element are not turned into layout params.
   */
  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree from fragment_appointment_details and binds it. When attachToParent is
   * true, parent must be non-null, because the root is added to it directly below.
   */
  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root rather than the
    // parent. parent is still passed, so the root gets layout params of that parent's kind.
    View root = inflater.inflate(R.layout.fragment_appointment_details, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, keeping the layout params it was given during
      // inflation.
      parent.addView(root);
    }
    // bind gets the layout root in both branches, so its cast to RelativeLayout sees the inflated
    // root and not the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirty ids, not only one made by inflate. rootView must
   * itself be a RelativeLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break jumps past the block it still holds the
    // id of the lookup that failed.
    int id;
    // Each lookup below breaks out of this block on null and so skips the return; only a run in
    // which all thirty lookups succeed reaches the constructor. The checks run in field order, so
    // when several views are absent the message names the first one. For example, with both
    // lly_back and tv_email missing, the search stops at lly_back and tv_email is never looked up.
    missingId: {
      id = R.id.iv_directions;
      // findChildViewById has a generic return type, so the result is cast to ImageView on
      // assignment. If a view of another class sits under this id, that assignment throws
      // ClassCastException instead of taking the null path.
      ImageView ivDirections = ViewBindings.findChildViewById(rootView, id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.lly_back;
      LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.lly_insurance;
      LinearLayout llyInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llyInsurance == null) {
        break missingId;
      }

      id = R.id.rlyDirection;
      RelativeLayout rlyDirection = ViewBindings.findChildViewById(rootView, id);
      if (rlyDirection == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_code;
      TextView tvConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCode == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_code_lable;
      TextView tvConfirmationCodeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCodeLable == null) {
        break missingId;
      }

      id = R.id.tv_edit_insurance;
      TextView tvEditInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInsurance == null) {
        break missingId;
      }

      id = R.id.tv_edit_location_date;
      TextView tvEditLocationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLocationDate == null) {
        break missingId;
      }

      id = R.id.tv_edit_who_is_visit;
      TextView tvEditWhoIsVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWhoIsVisit == null) {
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

      id = R.id.tv_land_mark;
      TextView tvLandMark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandMark == null) {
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

      id = R.id.tv_psc_address;
      TextView tvPscAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPscAddress == null) {
        break missingId;
      }

      id = R.id.tv_psc_city;
      TextView tvPscCity = ViewBindings.findChildViewById(rootView, id);
      if (tvPscCity == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_address;
      TextView tvStateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAddress == null) {
        break missingId;
      }

      // Last of the thirty lookups; passing it lets control fall through to the return below.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a RelativeLayout. The views are passed in the
      // constructor's parameter order, and rootView serves both as the stored root and as the tree
      // the others were found in.
      return new FragmentAppointmentDetailsBinding((RelativeLayout) rootView, ivDirections, llyBack,
          llyContent, llyInsurance, rlyDirection, rlyParallex, rlyTop, tvAddress, tvBack, tvCancel,
          tvCity, tvConfirmationCode, tvConfirmationCodeLable, tvEditInsurance, tvEditLocationDate,
          tvEditWhoIsVisit, tvEmail, tvHeading, tvInsurerName, tvInvalidInsurance, tvLandMark,
          tvLocationDate, tvLocationName, tvLocationTime, tvPscAddress, tvPscCity, tvReason,
          tvState, tvStateAddress, tvUserName);
    }
    // Turns the numeric ID into its full resource name for the message, e.g. a missing tv_email
    // reads "com.talrovio:id/tv_email". Throwing here makes a missing view fail at bind time rather
    // than at first use of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
