/*
 * Binds ten required views of the activity_create_account_step_four layout to typed, final fields
 * under a RelativeLayout root. Both inflate methods create the tree and pass its root to bind.
 * bind walks the ids in a fixed sequence, and every lookup must succeed before the constructor
 * runs. On the first miss it throws, naming that id.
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

public final class ActivityCreateAccountStepFourBinding implements ViewBinding {
  /**
   * This holds the view bind received, narrowed to RelativeLayout by the cast there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeadingContent;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSigninLable;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * The constructor is private, so every instance comes from bind, after each argument has been
   * checked against null.
   */
  private ActivityCreateAccountStepFourBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull CardView cardSignIn,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout llyUsername,
      @NonNull TextView tvBack, @NonNull TextView tvDone, @NonNull TextView tvHeadingContent,
      @NonNull TextView tvResend, @NonNull TextView tvSigninLable,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.cardSignIn = cardSignIn;
    this.etVerificationCode = etVerificationCode;
    this.llyUsername = llyUsername;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvHeadingContent = tvHeadingContent;
    this.tvResend = tvResend;
    this.tvSigninLable = tvSigninLable;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return an unattached root whose layout_ attributes have not been
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type, while false keeps the returned view as the
    // layout root for bind. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_create_account_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStepFourBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view being sought, so a break leaves it on the first
    // absent view.
    int id;
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // card_sign_in, tv_done and tv_heading_content are also looked up by the binding of
      // activity_confirm_deactive_account. The search is limited to this rootView, so the shared
      // ids resolve to this layout's own views.
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.lly_username;
      LinearLayout llyUsername = ViewBindings.findChildViewById(rootView, id);
      if (llyUsername == null) {
        break missingId;
      }

      // This layout uses R.id.tv_back, a different id from the tvBack that the authentication-code
      // binding requires.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new ActivityCreateAccountStepFourBinding((RelativeLayout) rootView, btnCreateAccount,
          cardSignIn, etVerificationCode, llyUsername, tvBack, tvDone, tvHeadingContent, tvResend,
          tvSigninLable, tvTermsConditions);
    }
    // Example: if every view before tv_resend is found but tv_resend is not, id is R.id.tv_resend
    // and the message ends in package:id/tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
