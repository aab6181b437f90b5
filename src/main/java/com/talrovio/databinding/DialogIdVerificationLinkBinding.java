/*
 * Binds the dialog_id_verification_link layout: a CardView root holding a close icon, two
 * LinearLayouts, a heading and a link text view. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind confirms the five ids in
 * turn and throws on the first missing one, so a returned binding never has a null field.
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

public final class DialogIdVerificationLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final LinearLayout llyPrimary;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLearnMoreLink;

  /**
   * Private; instances exist only as results of bind.
   */
  private DialogIdVerificationLinkBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llyParent, @NonNull LinearLayout llyPrimary, @NonNull TextView tvHead,
      @NonNull TextView tvLearnMoreLink) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llyParent = llyParent;
    this.llyPrimary = llyPrimary;
    this.tvHead = tvHead;
    this.tvLearnMoreLink = tvLearnMoreLink;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and with no parent layout params; the caller decides where getRoot
   * ends up.
   */
  @NonNull
  public static DialogIdVerificationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdVerificationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent, which bind expects. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_id_verification_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvLearnMoreLink alone is missing, the first four lookups succeed and the error names
   * tvLearnMoreLink; lookups stop at the first absence.
   */
  @NonNull
  public static DialogIdVerificationLinkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llyParent;
      LinearLayout llyParent = ViewBindings.findChildViewById(rootView, id);
      if (llyParent == null) {
        break missingId;
      }

      id = R.id.llyPrimary;
      LinearLayout llyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llyPrimary == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvLearnMoreLink;
      TextView tvLearnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreLink == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here instead of the missing-view
      // error.
      return new DialogIdVerificationLinkBinding((CardView) rootView, ivClose, llyParent, llyPrimary,
          tvHead, tvLearnMoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
