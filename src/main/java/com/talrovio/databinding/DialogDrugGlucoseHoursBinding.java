/*
 * Gives typed access to the views of the dialog_drug_glucose_hours layout: a CardView root, a
 * tv_done TextView, and a Drug and a Glu TextView for each weekday, fifteen TextViews in all.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind on a view tree already inflated from that layout. bind resolves every view
 * before constructing anything, so it either returns a binding with every field set or throws, and
 * the final fields never change afterward.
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

public final class DialogDrugGlucoseHoursBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to CardView, so the layout's top element must
   * be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDone;

  /**
   * The fourteen weekday fields come in Drug and Glu pairs, each filled from the id of the same
   * name in snake case, for example tvMondayGlu from tv_monday_glu.
   */
  @NonNull
  public final TextView tvFridayDrug;

  @NonNull
  public final TextView tvFridayGlu;

  @NonNull
  public final TextView tvMondayDrug;

  @NonNull
  public final TextView tvMondayGlu;

  @NonNull
  public final TextView tvSaturdayDrug;

  @NonNull
  public final TextView tvSaturdayGlu;

  @NonNull
  public final TextView tvSundayDrug;

  @NonNull
  public final TextView tvSundayGlu;

  @NonNull
  public final TextView tvThursdayDrug;

  @NonNull
  public final TextView tvThursdayGlu;

  @NonNull
  public final TextView tvTuesdayDrug;

  @NonNull
  public final TextView tvTuesdayGlu;

  @NonNull
  public final TextView tvWednesdayDrug;

  @NonNull
  public final TextView tvWednesdayGlu;

  /**
   * Private, so bind is the only way to build one, and it passes views only after checking each is
   * non-null; all fifteen view parameters are TextView, so a reordering here or in bind's call
   * would still compile and silently swap fields.
   */
  private DialogDrugGlucoseHoursBinding(@NonNull CardView rootView, @NonNull TextView tvDone,
      @NonNull TextView tvFridayDrug, @NonNull TextView tvFridayGlu,
      @NonNull TextView tvMondayDrug, @NonNull TextView tvMondayGlu,
      @NonNull TextView tvSaturdayDrug, @NonNull TextView tvSaturdayGlu,
      @NonNull TextView tvSundayDrug, @NonNull TextView tvSundayGlu,
      @NonNull TextView tvThursdayDrug, @NonNull TextView tvThursdayGlu,
      @NonNull TextView tvTuesdayDrug, @NonNull TextView tvTuesdayGlu,
      @NonNull TextView tvWednesdayDrug, @NonNull TextView tvWednesdayGlu) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvFridayDrug = tvFridayDrug;
    this.tvFridayGlu = tvFridayGlu;
    this.tvMondayDrug = tvMondayDrug;
    this.tvMondayGlu = tvMondayGlu;
    this.tvSaturdayDrug = tvSaturdayDrug;
    this.tvSaturdayGlu = tvSaturdayGlu;
    this.tvSundayDrug = tvSundayDrug;
    this.tvSundayGlu = tvSundayGlu;
    this.tvThursdayDrug = tvThursdayDrug;
    this.tvThursdayGlu = tvThursdayGlu;
    this.tvTuesdayDrug = tvTuesdayDrug;
    this.tvTuesdayGlu = tvTuesdayGlu;
    this.tvWednesdayDrug = tvWednesdayDrug;
    this.tvWednesdayGlu = tvWednesdayGlu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrugGlucoseHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until
    // something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrugGlucoseHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root rather than parent, which
    // bind then casts; parent is still passed so the root gets layout params from it, and it must
    // be non-null when attachToParent is true for the addView below.
    View root = inflater.inflate(R.layout.dialog_drug_glucose_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrugGlucoseHoursBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup breaks out.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that failed; if tv_done
      // and tv_friday_drug are found but tv_friday_glu is not, the error names tv_friday_glu and
      // no later id is tried.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_friday_drug;
      TextView tvFridayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvFridayDrug == null) {
        break missingId;
      }

      id = R.id.tv_friday_glu;
      TextView tvFridayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvFridayGlu == null) {
        break missingId;
      }

      id = R.id.tv_monday_drug;
      TextView tvMondayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvMondayDrug == null) {
        break missingId;
      }

      id = R.id.tv_monday_glu;
      TextView tvMondayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvMondayGlu == null) {
        break missingId;
      }

      id = R.id.tv_saturday_drug;
      TextView tvSaturdayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayDrug == null) {
        break missingId;
      }

      id = R.id.tv_saturday_glu;
      TextView tvSaturdayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturdayGlu == null) {
        break missingId;
      }

      id = R.id.tv_sunday_drug;
      TextView tvSundayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayDrug == null) {
        break missingId;
      }

      id = R.id.tv_sunday_glu;
      TextView tvSundayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvSundayGlu == null) {
        break missingId;
      }

      id = R.id.tv_thursday_drug;
      TextView tvThursdayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvThursdayDrug == null) {
        break missingId;
      }

      id = R.id.tv_thursday_glu;
      TextView tvThursdayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvThursdayGlu == null) {
        break missingId;
      }

      id = R.id.tv_tuesday_drug;
      TextView tvTuesdayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesdayDrug == null) {
        break missingId;
      }

      id = R.id.tv_tuesday_glu;
      TextView tvTuesdayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesdayGlu == null) {
        break missingId;
      }

      id = R.id.tv_wednesday_drug;
      TextView tvWednesdayDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesdayDrug == null) {
        break missingId;
      }

      id = R.id.tv_wednesday_glu;
      TextView tvWednesdayGlu = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesdayGlu == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root that is not a CardView throws
      // ClassCastException here even after all fifteen lookups succeed.
      return new DialogDrugGlucoseHoursBinding((CardView) rootView, tvDone, tvFridayDrug,
          tvFridayGlu, tvMondayDrug, tvMondayGlu, tvSaturdayDrug, tvSaturdayGlu, tvSundayDrug,
          tvSundayGlu, tvThursdayDrug, tvThursdayGlu, tvTuesdayDrug, tvTuesdayGlu, tvWednesdayDrug,
          tvWednesdayGlu);
    }
    // Turns the numeric ID into its resource name, such as "com.talrovio:id/tv_done", so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing leaves the caller with no binding at all, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
