/*
 * Gives typed access to the views of an appointment layout whose root is a CardView: three
 * LinearLayouts, two ImageViews and ten TextViews. inflate builds the tree from the layout
 * resource and hands it to bind, and bind can also be called on a tree made elsewhere. bind
 * fetches the fifteen children by id in a fixed order and stops at the first one that is absent.
 * Because of that, a holder that is returned has every field filled.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutAppointmentScheduledBinding implements ViewBinding {
  /**
   * The CardView at the top of the tree. Unlike the other fields it is private and is reached
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llyBottomGss;

  @NonNull
  public final LinearLayout llyGSS;

  @NonNull
  public final LinearLayout llyResults;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvHeadingContentDate;

  @NonNull
  public final TextView tvHeadingGss;

  @NonNull
  public final TextView tvInfoGss;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusGss;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvViewGss;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private LayoutAppointmentScheduledBinding(@NonNull CardView rootView, @NonNull ImageView ivEmail,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llyBottomGss,
      @NonNull LinearLayout llyGSS, @NonNull LinearLayout llyResults, @NonNull TextView tvDate,
      @NonNull TextView tvHeading, @NonNull TextView tvHeadingContent,
      @NonNull TextView tvHeadingContentDate, @NonNull TextView tvHeadingGss,
      @NonNull TextView tvInfoGss, @NonNull TextView tvStatus, @NonNull TextView tvStatusGss,
      @NonNull TextView tvView, @NonNull TextView tvViewGss) {
    this.rootView = rootView;
    this.ivEmail = ivEmail;
    this.ivWarning = ivWarning;
    this.llyBottomGss = llyBottomGss;
    this.llyGSS = llyGSS;
    this.llyResults = llyResults;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvHeadingContent = tvHeadingContent;
    this.tvHeadingContentDate = tvHeadingContentDate;
    this.tvHeadingGss = tvHeadingGss;
    this.tvInfoGss = tvInfoGss;
    this.tvStatus = tvStatus;
    this.tvStatusGss = tvStatusGss;
    this.tvView = tvView;
    this.tvViewGss = tvViewGss;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. With true it would
    // return the parent instead, and the cast to CardView in bind would fail.
    View root = inflater.inflate(R.layout.layout_appointment_scheduled, parent, false);
    if (attachToParent) {
      // The root is attached by hand. parent must be non-null when attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentScheduledBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // one. For example, tv_date is reported rather than tv_status.
      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      // The id names mix styles, such as ivWarning and llyGSS next to iv_email and tv_date. Each
      // must match the id in the layout exactly, since R.id is generated from those ids.
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llyBottomGss;
      LinearLayout llyBottomGss = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomGss == null) {
        break missingId;
      }

      id = R.id.llyGSS;
      LinearLayout llyGSS = ViewBindings.findChildViewById(rootView, id);
      if (llyGSS == null) {
        break missingId;
      }

      id = R.id.llyResults;
      LinearLayout llyResults = ViewBindings.findChildViewById(rootView, id);
      if (llyResults == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_content;
      TextView tvHeadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContent == null) {
        break missingId;
      }

      id = R.id.tv_heading_content_date;
      TextView tvHeadingContentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContentDate == null) {
        break missingId;
      }

      id = R.id.tv_heading_gss;
      TextView tvHeadingGss = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingGss == null) {
        break missingId;
      }

      id = R.id.tv_info_gss;
      TextView tvInfoGss = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoGss == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_gss;
      TextView tvStatusGss = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusGss == null) {
        break missingId;
      }

      id = R.id.tv_View;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_View_gss;
      TextView tvViewGss = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGss == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Any other root type throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new LayoutAppointmentScheduledBinding((CardView) rootView, ivEmail, ivWarning,
          llyBottomGss, llyGSS, llyResults, tvDate, tvHeading, tvHeadingContent, tvHeadingContentDate, tvHeadingGss, tvInfoGss, tvStatus, tvStatusGss, tvView, tvViewGss);
    }
    // getResourceName gives the id's full name, for example com.talrovio:id/tv_status, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that catch by type must catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
