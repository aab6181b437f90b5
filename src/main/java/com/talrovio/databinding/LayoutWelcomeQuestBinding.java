/*
 * Binds layout_welcome_quest, a CardView root holding an ImageView and four TextViews. inflate
 * builds the tree and passes its root to bind. bind casts the root once for cardWelcome, then
 * looks up the five children in order. It builds the binding from them, or throws a
 * NullPointerException that names the first child not found.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutWelcomeQuestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; both getRoot and this field give that object.
   */
  @NonNull
  public final CardView cardWelcome;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvStatus;

  private LayoutWelcomeQuestBinding(@NonNull CardView rootView, @NonNull CardView cardWelcome,
      @NonNull ImageView ivEmail, @NonNull TextView tvDate, @NonNull TextView tvHeading,
      @NonNull TextView tvHeadingContent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardWelcome = cardWelcome;
    this.ivEmail = ivEmail;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvHeadingContent = tvHeadingContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated CardView. When attachToParent is true, the root is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_welcome_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeQuestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup and before id is set, so a root of the wrong type throws
      // ClassCastException here, never the missing-view error. The root is not among the children
      // that findChildViewById searches, so it cannot be found by id.
      CardView cardWelcome = (CardView) rootView;

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root object is passed twice, as rootView
      // and as cardWelcome.
      return new LayoutWelcomeQuestBinding((CardView) rootView, cardWelcome, ivEmail, tvDate,
          tvHeading, tvHeadingContent, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
