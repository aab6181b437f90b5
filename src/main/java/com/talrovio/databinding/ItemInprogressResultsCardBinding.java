/*
 * Holds typed references to the views of the item_inprogress_results_card layout, whose root is a
 * CardView. Both inflate overloads create the view tree and pass it to bind. bind looks up every
 * child by id in a fixed order and hands them all to the private constructor, and it can also be
 * called directly on a view inflated elsewhere. The object keeps nothing beyond these final
 * references, so an instance stays tied to the one tree it was built from and needs rebuilding if
 * that tree is replaced.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemInprogressResultsCardBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is typed as CardView because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCanceledInfo;

  /**
   * Typed as plain View, so callers get only View methods on it; the same holds for
   * viewInprogress.
   */
  @NonNull
  public final View ivReadView;

  @NonNull
  public final LinearLayout llyCanceled;

  @NonNull
  public final LinearLayout llyCanceledInfo;

  @NonNull
  public final LinearLayout llyCompltedResults;

  @NonNull
  public final LinearLayout llyGSS;

  @NonNull
  public final LinearLayout llyHoldResults;

  @NonNull
  public final LinearLayout llyInprogressResults;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout element with this id must be
   * that class or a subclass; tvInprogressHint follows the same rule.
   */
  @NonNull
  public final AppCompatTextView tvCancelledHint;

  @NonNull
  public final TextView tvCancelledTestName;

  @NonNull
  public final TextView tvCompletedTestName;

  @NonNull
  public final TextView tvDate;

  /**
   * Filled from the id tvGss_hold_test_name, which is spelled differently from this field.
   */
  @NonNull
  public final TextView tvGssHoldTestName;

  /**
   * Filled from the id tv_heading_content_date.
   */
  @NonNull
  public final TextView tvHeadingContentDate;

  @NonNull
  public final AppCompatTextView tvInprogressHint;

  @NonNull
  public final TextView tvInprogressTestName;

  @NonNull
  public final TextView tvViewresults;

  @NonNull
  public final View viewInprogress;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private ItemInprogressResultsCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCanceledInfo, @NonNull View ivReadView,
      @NonNull LinearLayout llyCanceled, @NonNull LinearLayout llyCanceledInfo,
      @NonNull LinearLayout llyCompltedResults, @NonNull LinearLayout llyGSS,
      @NonNull LinearLayout llyHoldResults, @NonNull LinearLayout llyInprogressResults,
      @NonNull AppCompatTextView tvCancelledHint, @NonNull TextView tvCancelledTestName,
      @NonNull TextView tvCompletedTestName, @NonNull TextView tvDate,
      @NonNull TextView tvGssHoldTestName, @NonNull TextView tvHeadingContentDate,
      @NonNull AppCompatTextView tvInprogressHint, @NonNull TextView tvInprogressTestName,
      @NonNull TextView tvViewresults, @NonNull View viewInprogress) {
    this.rootView = rootView;
    this.ivCanceledInfo = ivCanceledInfo;
    this.ivReadView = ivReadView;
    this.llyCanceled = llyCanceled;
    this.llyCanceledInfo = llyCanceledInfo;
    this.llyCompltedResults = llyCompltedResults;
    this.llyGSS = llyGSS;
    this.llyHoldResults = llyHoldResults;
    this.llyInprogressResults = llyInprogressResults;
    this.tvCancelledHint = tvCancelledHint;
    this.tvCancelledTestName = tvCancelledTestName;
    this.tvCompletedTestName = tvCompletedTestName;
    this.tvDate = tvDate;
    this.tvGssHoldTestName = tvGssHoldTestName;
    this.tvHeadingContentDate = tvHeadingContentDate;
    this.tvInprogressHint = tvInprogressHint;
    this.tvInprogressTestName = tvInprogressTestName;
    this.tvViewresults = tvViewresults;
    this.viewInprogress = viewInprogress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInprogressResultsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and the inflater gives it no layout params
    // from a parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInprogressResultsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout root
    // rather than the parent, while a given parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.item_inprogress_results_card, parent, false);
    // A parent is required on this path: attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemInprogressResultsCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming that view. Example:
    // if tvDate is absent, the first eleven lookups succeed, id holds R.id.tvDate, and the message
    // ends with that id's resource name.
    missingId: {
      id = R.id.ivCanceledInfo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case ivCanceledInfo is
      // the id reported.
      ImageView ivCanceledInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCanceledInfo == null) {
        break missingId;
      }

      id = R.id.ivReadView;
      View ivReadView = ViewBindings.findChildViewById(rootView, id);
      if (ivReadView == null) {
        break missingId;
      }

      id = R.id.llyCanceled;
      LinearLayout llyCanceled = ViewBindings.findChildViewById(rootView, id);
      if (llyCanceled == null) {
        break missingId;
      }

      id = R.id.llyCanceledInfo;
      LinearLayout llyCanceledInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyCanceledInfo == null) {
        break missingId;
      }

      id = R.id.llyCompltedResults;
      LinearLayout llyCompltedResults = ViewBindings.findChildViewById(rootView, id);
      if (llyCompltedResults == null) {
        break missingId;
      }

      id = R.id.llyGSS;
      LinearLayout llyGSS = ViewBindings.findChildViewById(rootView, id);
      if (llyGSS == null) {
        break missingId;
      }

      id = R.id.llyHoldResults;
      LinearLayout llyHoldResults = ViewBindings.findChildViewById(rootView, id);
      if (llyHoldResults == null) {
        break missingId;
      }

      id = R.id.llyInprogressResults;
      LinearLayout llyInprogressResults = ViewBindings.findChildViewById(rootView, id);
      if (llyInprogressResults == null) {
        break missingId;
      }

      id = R.id.tvCancelledHint;
      // The lookup result is cast to AppCompatTextView on assignment, so a plain TextView under
      // this id throws ClassCastException instead of breaking out.
      AppCompatTextView tvCancelledHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledHint == null) {
        break missingId;
      }

      id = R.id.tvCancelledTestName;
      TextView tvCancelledTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledTestName == null) {
        break missingId;
      }

      id = R.id.tvCompletedTestName;
      TextView tvCompletedTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTestName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGss_hold_test_name;
      TextView tvGssHoldTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGssHoldTestName == null) {
        break missingId;
      }

      id = R.id.tv_heading_content_date;
      TextView tvHeadingContentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContentDate == null) {
        break missingId;
      }

      id = R.id.tvInprogressHint;
      AppCompatTextView tvInprogressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressHint == null) {
        break missingId;
      }

      id = R.id.tvInprogressTestName;
      TextView tvInprogressTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressTestName == null) {
        break missingId;
      }

      id = R.id.tvViewresults;
      TextView tvViewresults = ViewBindings.findChildViewById(rootView, id);
      if (tvViewresults == null) {
        break missingId;
      }

      id = R.id.viewInprogress;
      View viewInprogress = ViewBindings.findChildViewById(rootView, id);
      if (viewInprogress == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed, so a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemInprogressResultsCardBinding((CardView) rootView, ivCanceledInfo, ivReadView,
          llyCanceled, llyCanceledInfo, llyCompltedResults, llyGSS, llyHoldResults,
          llyInprogressResults, tvCancelledHint, tvCancelledTestName, tvCompletedTestName, tvDate,
          tvGssHoldTestName, tvHeadingContentDate, tvInprogressHint, tvInprogressTestName,
          tvViewresults, viewInprogress);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
