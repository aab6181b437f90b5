/*
 * Binds R.layout.activity_pre_register_success: inflate builds the layout and passes its root to
 * bind, which finds btn_talroVio, iv_top, tv_heading_content and tv_signin_lable in that order.
 * Only when all four are present does the private constructor store them with the RelativeLayout
 * root; otherwise bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityPreRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All four public fields are final and set once from lookups that bind has checked for null.
   */
  @NonNull
  public final Button btnTalroVio;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvSigninLable;

  private ActivityPreRegisterSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTalroVio, @NonNull ImageView ivTop, @NonNull TextView tvHeadingContent,
      @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnTalroVio = btnTalroVio;
    this.ivTop = ivTop;
    this.tvHeadingContent = tvHeadingContent;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params, since attachToRoot is false; with attachToParent
    // true a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_pre_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreRegisterSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that was not found.
      id = R.id.btn_talroVio;
      Button btnTalroVio = ViewBindings.findChildViewById(rootView, id);
      if (btnTalroVio == null) {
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

      // The cast requires the given root to be a RelativeLayout, as getRoot returns that type.
      return new ActivityPreRegisterSuccessBinding((RelativeLayout) rootView, btnTalroVio, ivTop,
          tvHeadingContent, tvSigninLable);
    }
    // Names only the first missing id in lookup order, for example one ending in id/btn_talroVio.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
