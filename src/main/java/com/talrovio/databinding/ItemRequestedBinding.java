/*
 * Binds the card-rooted item_requested layout to seven typed text views, two of them declared as
 * AppCompatTextView. The inflate overloads create the tree and hand its root to bind. bind looks
 * up the seven ids in constructor order. It either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemRequestedBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateOfService;

  @NonNull
  public final AppCompatTextView tvInprogressContent;

  @NonNull
  public final TextView tvPhysicianName;

  @NonNull
  public final TextView tvPhysicianPhone;

  @NonNull
  public final AppCompatTextView tvResultsNeedReview;

  @NonNull
  public final TextView tvUserName;

  private ItemRequestedBinding(@NonNull CardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDateOfService, @NonNull AppCompatTextView tvInprogressContent,
      @NonNull TextView tvPhysicianName, @NonNull TextView tvPhysicianPhone,
      @NonNull AppCompatTextView tvResultsNeedReview, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateOfService = tvDateOfService;
    this.tvInprogressContent = tvInprogressContent;
    this.tvPhysicianName = tvPhysicianName;
    this.tvPhysicianPhone = tvPhysicianPhone;
    this.tvResultsNeedReview = tvResultsNeedReview;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout attributes produce no layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent, if given, only supplies
    // layout params. The addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the current view, so a break reports
      // exactly the one that failed.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfService;
      TextView tvDateOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfService == null) {
        break missingId;
      }

      id = R.id.tvInprogressContent;
      // The generic lookup does an unchecked cast, so this id must name an AppCompatTextView or a
      // subclass in the layout. Any other view type throws ClassCastException here instead of
      // reaching the missing-view path.
      AppCompatTextView tvInprogressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressContent == null) {
        break missingId;
      }

      id = R.id.tvPhysicianName;
      TextView tvPhysicianName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicianName == null) {
        break missingId;
      }

      id = R.id.tvPhysicianPhone;
      TextView tvPhysicianPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicianPhone == null) {
        break missingId;
      }

      id = R.id.tvResultsNeedReview;
      AppCompatTextView tvResultsNeedReview = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsNeedReview == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The root must be a CardView, or this cast
      // throws ClassCastException.
      return new ItemRequestedBinding((CardView) rootView, tvDate, tvDateOfService,
          tvInprogressContent, tvPhysicianName, tvPhysicianPhone, tvResultsNeedReview, tvUserName);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tvUserName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
