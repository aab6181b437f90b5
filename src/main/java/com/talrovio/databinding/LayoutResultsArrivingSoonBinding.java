/*
 * Binds layout_results_arriving_soon, whose CardView root doubles as the field
 * cardTestResultsArrivingSoon. inflate builds the tree, and bind checks three TextViews,
 * tv_bottom, tv_heading_lab and tv_lab_apointment_date, before building the instance.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutResultsArrivingSoonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same view as the private root, since bind passes rootView for both.
   */
  @NonNull
  public final CardView cardTestResultsArrivingSoon;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvHeadingLab;

  @NonNull
  public final TextView tvLabApointmentDate;

  private LayoutResultsArrivingSoonBinding(@NonNull CardView rootView,
      @NonNull CardView cardTestResultsArrivingSoon, @NonNull TextView tvBottom,
      @NonNull TextView tvHeadingLab, @NonNull TextView tvLabApointmentDate) {
    this.rootView = rootView;
    this.cardTestResultsArrivingSoon = cardTestResultsArrivingSoon;
    this.tvBottom = tvBottom;
    this.tvHeadingLab = tvHeadingLab;
    this.tvLabApointmentDate = tvLabApointmentDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultsArrivingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultsArrivingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only provides layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_results_arriving_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultsArrivingSoonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById skips rootView itself, so the root is cast instead of looked up; a root
      // that is not a CardView throws ClassCastException before any child is checked.
      CardView cardTestResultsArrivingSoon = (CardView) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_heading_lab;
      TextView tvHeadingLab = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingLab == null) {
        break missingId;
      }

      id = R.id.tv_lab_apointment_date;
      TextView tvLabApointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabApointmentDate == null) {
        break missingId;
      }

      return new LayoutResultsArrivingSoonBinding((CardView) rootView,
          cardTestResultsArrivingSoon, tvBottom, tvHeadingLab, tvLabApointmentDate);
    }
    // With tv_heading_lab absent, id equals tv_heading_lab at the break, and its resource name, in
    // package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
