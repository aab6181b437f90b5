/*
 * Holds typed references to the item_reason_for_visit layout, whose root is a CardView containing
 * an image view, a linear layout, a relative layout and two text views. inflate builds the tree,
 * optionally attaches it to a parent, and calls bind. bind takes the root itself as card, then
 * checks five child ids in order and constructs the binding only when all are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemReasonForVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llyReason;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDesc;

  private ItemReasonForVisitBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llyReason, @NonNull RelativeLayout rlyTop,
      @NonNull TextView tvReason, @NonNull TextView tvReasonDesc) {
    this.rootView = rootView;
    this.card = card;
    this.ivInfo = ivInfo;
    this.llyReason = llyReason;
    this.rlyTop = rlyTop;
    this.tvReason = tvReason;
    this.tvReasonDesc = tvReasonDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonForVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonForVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created; attaching is done by the addView
    // below. That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reason_for_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonForVisitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // card is rootView cast, not a looked-up child, so card and getRoot() are the same object. A
      // root that is not a CardView throws ClassCastException here, before any lookup.
      CardView card = (CardView) rootView;

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lly_reason;
      LinearLayout llyReason = ViewBindings.findChildViewById(rootView, id);
      if (llyReason == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point, so each @NonNull field is filled.
      // rootView and card are passed as the same instance.
      return new ItemReasonForVisitBinding((CardView) rootView, card, ivInfo, llyReason, rlyTop,
          tvReason, tvReasonDesc);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tv_reason_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
