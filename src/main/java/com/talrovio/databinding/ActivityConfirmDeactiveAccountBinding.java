/*
 * Binds eight required views of the activity_confirm_deactive_account layout to typed, final
 * fields, rooted at a LinearLayoutCompat. The inflate methods produce the tree and delegate to
 * bind. bind checks each id in a set order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityConfirmDeactiveAccountBinding implements ViewBinding {
  /**
   * This is the same view given to bind, narrowed to LinearLayoutCompat there. getRoot returns it
   * with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyPassword;

  @NonNull
  public final RelativeLayout rlyHeading;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeadingContent;

  private ActivityConfirmDeactiveAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnContinue, @NonNull CardView cardSignIn, @NonNull EditText etPassword,
      @NonNull ImageView ivBack, @NonNull LinearLayout llyPassword,
      @NonNull RelativeLayout rlyHeading, @NonNull TextView tvDone,
      @NonNull TextView tvHeadingContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardSignIn = cardSignIn;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.llyPassword = llyPassword;
    this.rlyHeading = rlyHeading;
    this.tvDone = tvDone;
    this.tvHeadingContent = tvHeadingContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmDeactiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmDeactiveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, not parent. Any attaching happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_deactive_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmDeactiveAccountBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup. After a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The field names are camel case, but the lookup uses the resource ids as declared, here
      // card_sign_in. That snake_case name is what an error would report.
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // R.id.ivBack is also used by the binding of activity_ai_feedback. Ids in R are shared, but
      // each lookup is limited to the views under rootView, so the layouts do not interfere.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_password;
      LinearLayout llyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llyPassword == null) {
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

      id = R.id.tv_heading_content;
      TextView tvHeadingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayoutCompat, even after
      // every lookup succeeds.
      return new ActivityConfirmDeactiveAccountBinding((LinearLayoutCompat) rootView, btnContinue,
          cardSignIn, etPassword, ivBack, llyPassword, rlyHeading, tvDone, tvHeadingContent);
    }
    // Example: if btnContinue is found but card_sign_in is not, the message ends in
    // package:id/card_sign_in rather than cardSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
