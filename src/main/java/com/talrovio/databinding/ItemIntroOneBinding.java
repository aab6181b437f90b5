/*
 * Holds typed references to the fourteen child views of the item_intro_one layout under a
 * RelativeLayout root: six image views and eight text views. Either inflate overload builds the
 * tree and hands it to bind. bind resolves each child id in turn and passes the results to the
 * private constructor, and it can also be called on a tree inflated elsewhere. Each instance is
 * tied to one tree through final fields and holds nothing else.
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

public final class ItemIntroOneBinding implements ViewBinding {
  /**
   * The inflated layout root itself, which bind casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleOne;

  @NonNull
  public final ImageView ivCircleTwo;

  @NonNull
  public final ImageView ivLocations;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView tvEnableOne;

  @NonNull
  public final TextView tvEnableTwo;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubOne;

  @NonNull
  public final TextView tvSubOneDesc;

  @NonNull
  public final TextView tvSubTwo;

  @NonNull
  public final TextView tvSubTwoDesc;

  /**
   * Private, so every instance first passes bind's null checks on all fourteen children.
   */
  private ItemIntroOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircleOne,
      @NonNull ImageView ivCircleTwo, @NonNull ImageView ivLocations,
      @NonNull ImageView ivNotifications, @NonNull ImageView ivOne, @NonNull ImageView ivTwo,
      @NonNull TextView tvEnableOne, @NonNull TextView tvEnableTwo, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage, @NonNull TextView tvSubOne, @NonNull TextView tvSubOneDesc,
      @NonNull TextView tvSubTwo, @NonNull TextView tvSubTwoDesc) {
    this.rootView = rootView;
    this.ivCircleOne = ivCircleOne;
    this.ivCircleTwo = ivCircleTwo;
    this.ivLocations = ivLocations;
    this.ivNotifications = ivNotifications;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.tvEnableOne = tvEnableOne;
    this.tvEnableTwo = tvEnableTwo;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.tvSubOne = tvSubOne;
    this.tvSubOneDesc = tvSubOneDesc;
    this.tvSubTwo = tvSubTwo;
    this.tvSubTwoDesc = tvSubTwoDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with false so that inflate returns the layout root itself; attaching, when requested,
    // happens through addView below, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_intro_one, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroOneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Because id is set just before each lookup, a break leaves id holding the first absent view.
    // Example: if tv_message is missing, nine lookups pass, id equals R.id.tv_message, and the
    // exception names that resource.
    missingId: {
      id = R.id.iv_circle_one;
      // Only descendants of rootView are searched; a root that is not a ViewGroup yields null
      // here, so iv_circle_one would be reported.
      ImageView ivCircleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleOne == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      ImageView ivCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_locations;
      ImageView ivLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivLocations == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.tv_enable_one;
      TextView tvEnableOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableOne == null) {
        break missingId;
      }

      id = R.id.tv_enable_two;
      TextView tvEnableTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTwo == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_one;
      TextView tvSubOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOne == null) {
        break missingId;
      }

      id = R.id.tv_sub_one_desc;
      TextView tvSubOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOneDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_two;
      TextView tvSubTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTwo == null) {
        break missingId;
      }

      id = R.id.tv_sub_two_desc;
      TextView tvSubTwoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTwoDesc == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup, so a root of another class fails with
      // ClassCastException rather than a missing-view message.
      return new ItemIntroOneBinding((RelativeLayout) rootView, ivCircleOne, ivCircleTwo,
          ivLocations, ivNotifications, ivOne, ivTwo, tvEnableOne, tvEnableTwo, tvHeading,
          tvMessage, tvSubOne, tvSubOneDesc, tvSubTwo, tvSubTwoDesc);
    }
    // Converts the numeric id left by the break into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
