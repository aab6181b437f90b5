/*
 * Maps the activity_disable_mfa layout onto six final fields, a Button and five TextViews, under a
 * LinearLayout root. Instances come only from the static factories. inflate creates the tree from
 * the layout resource and hands it to bind, while bind alone wraps a tree that already exists.
 * bind either returns a complete binding or throws, never a partial one.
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

public final class ActivityDisableMfaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisableMFA;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvIdVerificationTitle;

  private ActivityDisableMfaBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisableMFA,
      @NonNull TextView tvBack, @NonNull TextView tvCancel, @NonNull TextView tvContactUs,
      @NonNull TextView tvIdVerificationDesc, @NonNull TextView tvIdVerificationTitle) {
    this.rootView = rootView;
    this.btnDisableMFA = btnDisableMFA;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvContactUs = tvContactUs;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisableMfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisableMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. The add step is then left to this method's own attachToParent
    // flag.
    View root = inflater.inflate(R.layout.activity_disable_mfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisableMfaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns six null checks into one exit. Each failed check breaks here with
    // id holding the id just tried, and the constructor is reached only when all six are found.
    missingId: {
      id = R.id.btnDisableMFA;
      Button btnDisableMFA = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableMFA == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationDesc;
      TextView tvIdVerificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationDesc == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationTitle;
      TextView tvIdVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already passed.
      return new ActivityDisableMfaBinding((LinearLayout) rootView, btnDisableMFA, tvBack, tvCancel,
          tvContactUs, tvIdVerificationDesc, tvIdVerificationTitle);
    }
    // Builds the message from the last id tried, so an absent tvContactUs gives a name ending in
    // id/tvContactUs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
