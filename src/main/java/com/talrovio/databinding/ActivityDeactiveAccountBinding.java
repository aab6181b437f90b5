/*
 * Binds the five views of the activity_deactive_account layout, under a LinearLayoutCompat root,
 * to final fields. inflate builds the tree from that layout and hands it to bind, which checks
 * each view in turn and throws with the first missing id. The object holds nothing but these view
 * references.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityDeactiveAccountBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayoutCompat, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlyHeading;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvmainContent;

  private ActivityDeactiveAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivBack, @NonNull RelativeLayout rlyHeading,
      @NonNull TextView tvDone, @NonNull TextView tvmainContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.rlyHeading = rlyHeading;
    this.tvDone = tvDone;
    this.tvmainContent = tvmainContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeactiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeactiveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deactive_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeactiveAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in order btnContinue, ivBack, rlyHeading, tv_done, tvmainContent, and the
      // first one that returns null is the id reported.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlyHeading;
      RelativeLayout rlyHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeading == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvmainContent;
      TextView tvmainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvmainContent == null) {
        break missingId;
      }

      // This runs only when all five lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new ActivityDeactiveAccountBinding((LinearLayoutCompat) rootView, btnContinue, ivBack,
          rlyHeading, tvDone, tvmainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
