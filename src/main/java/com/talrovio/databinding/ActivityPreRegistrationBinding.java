/*
 * Binds R.layout.activity_pre_registration, whose root is a RelativeLayout holding seven required
 * child views, among them an androidx CardView. inflate builds the layout and delegates to bind.
 * bind searches for each child by id in a fixed order and passes the set to the private
 * constructor only if none is missing. Otherwise it throws, naming the first missing resource.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityPreRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * CardView is the androidx class, so the view with id card_sign_in has to be that class or a
   * subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPaperWork;

  private ActivityPreRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardSignIn, @NonNull EditText etPhone, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyUsername, @NonNull TextView tvDone, @NonNull TextView tvPaperWork) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.etPhone = etPhone;
    this.llyBottom = llyBottom;
    this.llyUsername = llyUsername;
    this.tvDone = tvDone;
    this.tvPaperWork = tvPaperWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params, so the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_registration, parent, false);
    // parent must be non-null here, as addView is called on it; when passed to the inflater above
    // it only supplied layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order is btn_next first and tv_paper_work last; if tv_done is absent, five lookups
      // pass, id holds R.id.tv_done at the break, and tv_paper_work is never searched.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_username;
      LinearLayout llyUsername = ViewBindings.findChildViewById(rootView, id);
      if (llyUsername == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_paper_work;
      TextView tvPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWork == null) {
        break missingId;
      }

      return new ActivityPreRegistrationBinding((RelativeLayout) rootView, btnNext, cardSignIn,
          etPhone, llyBottom, llyUsername, tvDone, tvPaperWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than returned as null, so a caller never holds a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
