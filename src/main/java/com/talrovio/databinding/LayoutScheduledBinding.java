/*
 * Gives typed access to the views of the layout_scheduled resource: a LinearLayout root holding
 * two CardViews and three TextViews. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each child by id and passes them all to the private constructor, so every
 * public field is set once and is non-null. bind also works on a tree inflated elsewhere, as long
 * as its root is a LinearLayout.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutScheduledBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSchedule;

  @NonNull
  public final CardView cardVisibileImpired;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvConfirmationCode;

  @NonNull
  public final TextView tvWelcome1;

  private LayoutScheduledBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSchedule,
      @NonNull CardView cardVisibileImpired, @NonNull TextView tvConfirmation,
      @NonNull TextView tvConfirmationCode, @NonNull TextView tvWelcome1) {
    this.rootView = rootView;
    this.cardSchedule = cardSchedule;
    this.cardVisibileImpired = cardVisibileImpired;
    this.tvConfirmation = tvConfirmation;
    this.tvConfirmationCode = tvConfirmationCode;
    this.tvWelcome1 = tvWelcome1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root's layout params are built for it. Attaching, when
    // asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_schedule;
      CardView cardSchedule = ViewBindings.findChildViewById(rootView, id);
      // The first view not found, in this order, is the one named in the error: with both
      // tv_confirmation and tv_welcome1 absent, only tv_confirmation is reported.
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.cardVisibileImpired;
      CardView cardVisibileImpired = ViewBindings.findChildViewById(rootView, id);
      if (cardVisibileImpired == null) {
        break missingId;
      }

      id = R.id.tv_confirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_code;
      TextView tvConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome1;
      TextView tvWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome1 == null) {
        break missingId;
      }

      return new LayoutScheduledBinding((LinearLayout) rootView, cardSchedule, cardVisibileImpired,
          tvConfirmation, tvConfirmationCode, tvWelcome1);
    }
    // Reached only through a break, with id holding the lookup that failed; its resource name goes
    // into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
