/*
 * Gives typed access to the dialog_employer_health_alert layout: a CardView root, the lly_continue
 * LinearLayout and four TextViews. The inflate overloads build the view tree and pass it to bind,
 * which either returns a binding with all five fields set or throws naming the first id it could
 * not find.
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

public final class DialogEmployerHealthAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only LinearLayout field; the view found under lly_continue must be of that type or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llyContinue;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNevermind;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup succeeds; the four TextView parameters
   * must stay in the same order as bind's arguments, since a swap would still compile.
   */
  private DialogEmployerHealthAlertBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llyContinue, @NonNull TextView tvContinue, @NonNull TextView tvMessage,
      @NonNull TextView tvNevermind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llyContinue = llyContinue;
    this.tvContinue = tvContinue;
    this.tvMessage = tvMessage;
    this.tvNevermind = tvNevermind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployerHealthAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployerHealthAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the CardView root rather than parent; the view is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_employer_health_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployerHealthAlertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in the order lly_continue, tv_continue, tv_message, tv_nevermind, tv_title, so
    // the error always names the earliest missing one in that order.
    missingId: {
      id = R.id.lly_continue;
      LinearLayout llyContinue = ViewBindings.findChildViewById(rootView, id);
      if (llyContinue == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nevermind;
      TextView tvNevermind = ViewBindings.findChildViewById(rootView, id);
      if (tvNevermind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEmployerHealthAlertBinding((CardView) rootView, llyContinue, tvContinue,
          tvMessage, tvNevermind, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
