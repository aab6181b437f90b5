/*
 * Binds the views of the activity_kba_verification_success_high_risk layout to typed, final
 * fields. Control runs from either inflate overload, through the three-argument inflate, to bind.
 * bind searches the tree for nine required ids and constructs the binding only when all nine are
 * present. A missing view is never turned into a null field. bind throws instead, so every public
 * field can be used without a null check once an instance exists.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityKbaVerificationSuccessHighRiskBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class. The layout's root
   * element must be that type, or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHowDoesThisWork;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvOtherWaysLink;

  @NonNull
  public final TextView tvSucess;

  @NonNull
  public final TextView tvTitleDescription;

  /**
   * Reached only from bind, which passes each view in the same order as the fields are declared.
   */
  private ActivityKbaVerificationSuccessHighRiskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout llyParent, @NonNull TextView tvBack,
      @NonNull TextView tvError, @NonNull TextView tvHowDoesThisWork,
      @NonNull TextView tvIdVerificationDesc, @NonNull TextView tvOtherWaysLink,
      @NonNull TextView tvSucess, @NonNull TextView tvTitleDescription) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llyParent = llyParent;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvHowDoesThisWork = tvHowDoesThisWork;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvOtherWaysLink = tvOtherWaysLink;
    this.tvSucess = tvSucess;
    this.tvTitleDescription = tvTitleDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKbaVerificationSuccessHighRiskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKbaVerificationSuccessHighRiskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. If it were true, inflate would return the parent instead of
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_kba_verification_success_high_risk, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKbaVerificationSuccessHighRiskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches. When a search returns null and control leaves the
    // block, id still holds the id that was missing. If several views are absent, only the
    // earliest in this order, starting from btnContinue, is reported.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.llyParent;
      LinearLayout llyParent = ViewBindings.findChildViewById(rootView, id);
      if (llyParent == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHowDoesThisWork;
      TextView tvHowDoesThisWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowDoesThisWork == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationDesc;
      TextView tvIdVerificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationDesc == null) {
        break missingId;
      }

      id = R.id.tvOtherWaysLink;
      TextView tvOtherWaysLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWaysLink == null) {
        break missingId;
      }

      id = R.id.tvSucess;
      TextView tvSucess = ViewBindings.findChildViewById(rootView, id);
      if (tvSucess == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      return new ActivityKbaVerificationSuccessHighRiskBinding((LinearLayoutCompat) rootView,
          btnContinue, llyParent, tvBack, tvError, tvHowDoesThisWork, tvIdVerificationDesc,
          tvOtherWaysLink, tvSucess, tvTitleDescription);
    }
    // Reached only by a break. The resource name turns the numeric id into readable text in
    // package:type/entry form, so a missing tvOtherWaysLink is reported by that name rather than
    // by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
