/*
 * Binds the item_completed layout, whose root is a CardView, to eight typed child references: an
 * image view, a plain View, a LinearLayout and five text views, one of them an AppCompatTextView.
 * inflate creates the tree and delegates to bind. bind resolves each child in field order and
 * either builds the immutable holder or throws, naming the first missing id. After either entry
 * point, callers read children directly from the public final fields.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemCompletedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivOverFlow;

  /**
   * Declared as plain View, so the layout can use any view type for this id; callers who need a
   * specific subclass must cast.
   */
  @NonNull
  public final View ivReadView;

  @NonNull
  public final LinearLayout llyCompleted;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResultName;

  @NonNull
  public final TextView tvResultsHeadingLabel;

  /**
   * Typed as AppCompatTextView rather than TextView. If this id is a plain TextView in the layout,
   * the generic lookup in bind fails with a ClassCastException on assignment.
   */
  @NonNull
  public final AppCompatTextView tvResultsNeedReview;

  @NonNull
  public final TextView tvViewResults;

  private ItemCompletedBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivOverFlow,
      @NonNull View ivReadView, @NonNull LinearLayout llyCompleted, @NonNull TextView tvDate,
      @NonNull TextView tvResultName, @NonNull TextView tvResultsHeadingLabel,
      @NonNull AppCompatTextView tvResultsNeedReview, @NonNull TextView tvViewResults) {
    this.rootView = rootView;
    this.ivOverFlow = ivOverFlow;
    this.ivReadView = ivReadView;
    this.llyCompleted = llyCompleted;
    this.tvDate = tvDate;
    this.tvResultName = tvResultName;
    this.tvResultsHeadingLabel = tvResultsHeadingLabel;
    this.tvResultsNeedReview = tvResultsNeedReview;
    this.tvViewResults = tvViewResults;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated CardView. Attaching happens only when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The eight lookups run in declaration order. For example, if tvDate and tvViewResults are
    // both absent, the break happens at tvDate and the later checks never run, so the message
    // names tvDate only.
    missingId: {
      AppCompatImageView ivOverFlow = ViewBindings.findChildViewById(rootView, R.id.ivOverFlow);
      if (ivOverFlow == null) {
        id = R.id.ivOverFlow;
        break missingId;
      }
      View ivReadView = ViewBindings.findChildViewById(rootView, R.id.ivReadView);
      if (ivReadView == null) {
        id = R.id.ivReadView;
        break missingId;
      }
      LinearLayout llyCompleted = ViewBindings.findChildViewById(rootView, R.id.llyCompleted);
      if (llyCompleted == null) {
        id = R.id.llyCompleted;
        break missingId;
      }
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }
      TextView tvResultName = ViewBindings.findChildViewById(rootView, R.id.tvResultName);
      if (tvResultName == null) {
        id = R.id.tvResultName;
        break missingId;
      }
      TextView tvResultsHeadingLabel = ViewBindings.findChildViewById(rootView, R.id.tvResultsHeadingLabel);
      if (tvResultsHeadingLabel == null) {
        id = R.id.tvResultsHeadingLabel;
        break missingId;
      }
      AppCompatTextView tvResultsNeedReview = ViewBindings.findChildViewById(rootView, R.id.tvResultsNeedReview);
      if (tvResultsNeedReview == null) {
        id = R.id.tvResultsNeedReview;
        break missingId;
      }
      TextView tvViewResults = ViewBindings.findChildViewById(rootView, R.id.tvViewResults);
      if (tvViewResults == null) {
        id = R.id.tvViewResults;
        break missingId;
      }
      // The bound view must be a CardView; the cast fails otherwise.
      return new ItemCompletedBinding((CardView) rootView, ivOverFlow, ivReadView, llyCompleted,
          tvDate, tvResultName, tvResultsHeadingLabel, tvResultsNeedReview, tvViewResults);
    }
    // id is assigned before every break, which satisfies Java's definite-assignment rule for its
    // use here. getResourceName needs an id that exists in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
