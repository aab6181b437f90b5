/*
 * Binds twelve required views of the activity_create_account_step_one layout to typed, final
 * fields, rooted at a RelativeLayout. The inflate methods build the tree and call bind. bind looks
 * up each id in the order written and collects the results into locals. Only once all are non-null
 * does it construct the binding. Otherwise it throws, naming the first missing id.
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

public final class ActivityCreateAccountStepOneBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to RelativeLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etReEnterPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llyHint;

  @NonNull
  public final LinearLayout llyPassword;

  @NonNull
  public final LinearLayout llyReenterPassword;

  @NonNull
  public final LinearLayout llySignIn;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSigninLable;

  /**
   * The constructor is private, so callers must go through bind, which guarantees that no argument
   * is null.
   */
  private ActivityCreateAccountStepOneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull CardView cardSignIn, @NonNull EditText etPassword,
      @NonNull EditText etReEnterPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout llyHint, @NonNull LinearLayout llyPassword,
      @NonNull LinearLayout llyReenterPassword, @NonNull LinearLayout llySignIn,
      @NonNull LinearLayout llyUsername, @NonNull TextView tvDone,
      @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.etPassword = etPassword;
    this.etReEnterPassword = etReEnterPassword;
    this.etUsername = etUsername;
    this.llyHint = llyHint;
    this.llyPassword = llyPassword;
    this.llyReenterPassword = llyReenterPassword;
    this.llySignIn = llySignIn;
    this.llyUsername = llyUsername;
    this.tvDone = tvDone;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and carries no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent, so bind receives the layout root. The
    // addView below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStepOneBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If a lookup returns null, the value left here is the
    // one reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // R.id.card_sign_in, lly_password and tv_done also appear in other bindings. Each lookup
      // only searches beneath rootView, so it finds this layout's copy.
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      // et_password is a different id from the etPassword that the deactivation binding requires,
      // although both become a field named etPassword.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_re_enter_password;
      EditText etReEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etReEnterPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.lly_hint;
      LinearLayout llyHint = ViewBindings.findChildViewById(rootView, id);
      if (llyHint == null) {
        break missingId;
      }

      id = R.id.lly_password;
      LinearLayout llyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llyPassword == null) {
        break missingId;
      }

      // The id here is lly_reenter_password, while the EditText id is et_re_enter_password. The
      // two are spelled differently, and each must match the layout exactly.
      id = R.id.lly_reenter_password;
      LinearLayout llyReenterPassword = ViewBindings.findChildViewById(rootView, id);
      if (llyReenterPassword == null) {
        break missingId;
      }

      id = R.id.lly_sign_in;
      LinearLayout llySignIn = ViewBindings.findChildViewById(rootView, id);
      if (llySignIn == null) {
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

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even after all
      // twelve lookups succeed.
      return new ActivityCreateAccountStepOneBinding((RelativeLayout) rootView, btnNext, cardSignIn,
          etPassword, etReEnterPassword, etUsername, llyHint, llyPassword, llyReenterPassword,
          llySignIn, llyUsername, tvDone, tvSigninLable);
    }
    // Example: if btn_next is found but card_sign_in is not, id is R.id.card_sign_in. The message
    // then ends in package:id/card_sign_in, the resource id rather than the field name cardSignIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
