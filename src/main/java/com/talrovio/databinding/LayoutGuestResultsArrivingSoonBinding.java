/*
 * Binds the views of layout_guest_results_arriving_soon to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind checks three text children in a fixed order
 * and returns a binding only when all are present, otherwise it throws with the resource name of
 * the first missing one. The root CardView is both the getRoot result and the
 * cardGuestResultsArrivingSoon field.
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

public final class LayoutGuestResultsArrivingSoonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardGuestResultsArrivingSoon;

  @NonNull
  public final TextView tvGuestApointmentDate;

  @NonNull
  public final TextView tvGuestCreateAccount;

  @NonNull
  public final TextView tvHeadingLab;

  /**
   * Private, so every instance has been checked by bind and its fields are never null.
   */
  private LayoutGuestResultsArrivingSoonBinding(@NonNull CardView rootView,
      @NonNull CardView cardGuestResultsArrivingSoon, @NonNull TextView tvGuestApointmentDate,
      @NonNull TextView tvGuestCreateAccount, @NonNull TextView tvHeadingLab) {
    this.rootView = rootView;
    this.cardGuestResultsArrivingSoon = cardGuestResultsArrivingSoon;
    this.tvGuestApointmentDate = tvGuestApointmentDate;
    this.tvGuestCreateAccount = tvGuestCreateAccount;
    this.tvHeadingLab = tvHeadingLab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestResultsArrivingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestResultsArrivingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the addView call does the
    // attaching, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_guest_results_arriving_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestResultsArrivingSoonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The card is the root itself rather than a child, so it needs no lookup and cannot be
      // reported missing; a non-CardView root throws ClassCastException at once.
      CardView cardGuestResultsArrivingSoon = (CardView) rootView;

      id = R.id.tv_guest_apointment_date;
      TextView tvGuestApointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestApointmentDate == null) {
        break missingId;
      }

      id = R.id.tv_guest_create_account;
      TextView tvGuestCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestCreateAccount == null) {
        break missingId;
      }

      // The heading is checked last, so it is reported only when the date and create-account views
      // were both found.
      id = R.id.tv_heading_lab;
      TextView tvHeadingLab = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingLab == null) {
        break missingId;
      }

      return new LayoutGuestResultsArrivingSoonBinding((CardView) rootView,
          cardGuestResultsArrivingSoon, tvGuestApointmentDate, tvGuestCreateAccount, tvHeadingLab);
    }
    // getResourceName turns the int held in id into a readable resource name; for example, a
    // missing tv_guest_create_account is reported by that name even if tv_heading_lab is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
