/*
 * Binds dialog_appointment_cancelled: a LinearLayout root with a Button, an ImageView and three
 * TextViews. Either inflate overload inflates the layout and passes its root to bind. bind checks
 * btn_home, iv_top, tv_heading_content, tv_reschedule and tv_signin_lable in turn and throws a
 * NullPointerException naming the first one not found. A returned binding therefore has every
 * field set.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogAppointmentCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvReschedule;

  @NonNull
  public final TextView tvSigninLable;

  private DialogAppointmentCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHome, @NonNull ImageView ivTop, @NonNull TextView tvHeadingContent,
      @NonNull TextView tvReschedule, @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.ivTop = ivTop;
    this.tvHeadingContent = tvHeadingContent;
    this.tvReschedule = tvReschedule;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, and a non-null parent only supplies layout
    // params. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_appointment_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentCancelledBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_heading_content;
      TextView tvHeadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContent == null) {
        break missingId;
      }

      // This tv_reschedule check is the one lookup that DialogAppointmentModifiedBinding does not
      // perform; its other four lookups match.
      id = R.id.tv_reschedule;
      TextView tvReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvReschedule == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAppointmentCancelledBinding((LinearLayout) rootView, btnHome, ivTop,
          tvHeadingContent, tvReschedule, tvSigninLable);
    }
    // Example: if the layout lacks tv_heading_content, id still holds R.id.tv_heading_content.
    // getResourceName turns it into a name of the form package:id/tv_heading_content, and that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
