/*
 * Binds the views of the activity_mfa_too_many_attempts layout to typed fields: one button and
 * four text views under a LinearLayout root. Both inflate overloads inflate the layout and then
 * call bind. bind checks the five required ids in a fixed order, then either builds the binding or
 * throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityMfaTooManyAttemptsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuestForm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assignments mirror the parameter order. Swapping two TextView arguments would still compile
   * but bind the wrong views.
   */
  private ActivityMfaTooManyAttemptsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull TextView tvBack, @NonNull TextView tvDesc, @NonNull TextView tvQuestForm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvBack = tvBack;
    this.tvDesc = tvDesc;
    this.tvQuestForm = tvQuestForm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMfaTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMfaTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching off so the view returned is the layout root, whatever parent is passed.
    View root = inflater.inflate(R.layout.activity_mfa_too_many_attempts, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMfaTooManyAttemptsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The five lookups run from btnBack to tvTitle. With both tvDesc and tvTitle absent, the error
    // names tvDesc, because it is checked first.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvQuestForm;
      TextView tvQuestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestForm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMfaTooManyAttemptsBinding((LinearLayout) rootView, btnBack, tvBack, tvDesc,
          tvQuestForm, tvTitle);
    }
    // Reached only by a break, and getResourceName converts the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
