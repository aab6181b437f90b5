/*
 * Holds typed references to the views of the activity_deactive_account_success layout so callers
 * look each one up only once. Both inflate overloads build the view tree and pass it to bind,
 * which resolves six child ids in a fixed order and is the only caller of the private constructor.
 * bind can also be used on a tree inflated elsewhere. All fields are final and set once.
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

public final class ActivityDeactiveAccountSuccessBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayoutCompat, so a layout whose top element is another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnReturnToHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlyHeading;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSigninLable;

  private ActivityDeactiveAccountSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnReturnToHome, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull RelativeLayout rlyHeading, @NonNull TextView tvDone,
      @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnReturnToHome = btnReturnToHome;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.rlyHeading = rlyHeading;
    this.tvDone = tvDone;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeactiveAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeactiveAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the layout's own root. When attaching is asked for, addView does it.
    View root = inflater.inflate(R.layout.activity_deactive_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeactiveAccountSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the absent view. If
    // btnReturnToHome and ivBack are found but iv_top is not, id equals R.id.iv_top and the later
    // lookups are skipped.
    missingId: {
      id = R.id.btnReturnToHome;
      Button btnReturnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToHome == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      return new ActivityDeactiveAccountSuccessBinding((LinearLayoutCompat) rootView,
          btnReturnToHome, ivBack, ivTop, rlyHeading, tvDone, tvSigninLable);
    }
    // Only the first absent view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
