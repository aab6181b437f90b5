/*
 * Binds dialog_appointment_modified, a LinearLayout root holding a Button, an ImageView and two
 * TextViews. It matches DialogAppointmentCancelledBinding except that no tv_reschedule view is
 * looked up. Each inflate overload ends in bind, which checks btn_home, iv_top, tv_heading_content
 * and tv_signin_lable in that order and throws on the first one absent.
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

public final class DialogAppointmentModifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvSigninLable;

  private DialogAppointmentModifiedBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
      @NonNull ImageView ivTop, @NonNull TextView tvHeadingContent,
      @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.ivTop = ivTop;
    this.tvHeadingContent = tvHeadingContent;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentModifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, only informs layout params during inflation. attachToParent true triggers
    // addView below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_appointment_modified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointmentModifiedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Example: if btn_home is present but iv_top is not, the second check breaks with id set to
      // R.id.iv_top. The last two lookups are then skipped.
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

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout. Reaching
      // this line means every field is non-null.
      return new DialogAppointmentModifiedBinding((LinearLayout) rootView, btnHome, ivTop,
          tvHeadingContent, tvSigninLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
