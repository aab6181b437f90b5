/*
 * Binds the activity_sign_in layout to typed fields: two text inputs, a switch, a card, a button,
 * several containers, nine text views and one plain view. Both inflate methods end in bind, which
 * can also take a root that was inflated elsewhere. bind checks twenty-one ids one after another
 * and stops at the first one it cannot find, throwing a NullPointerException with that id's
 * resource name. Otherwise it casts the root to RelativeLayout and builds the instance. Each field
 * is final and set once, so a binding always reflects the view tree it was built from.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The root view, kept as a RelativeLayout because bind casts it to that type before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyFaceId;

  @NonNull
  public final LinearLayout llyPassword;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final RelativeLayout rlyPrivacy;

  @NonNull
  public final Switch swCheckFaceId;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContinueAsGuest;

  @NonNull
  public final TextView tvCopyRights;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvSigninLable;

  @NonNull
  public final TextView tvTerms;

  /**
   * Declared as plain View, so any view type carrying the view_below id satisfies it.
   */
  @NonNull
  public final View viewBelow;

  /**
   * Only bind calls this constructor, and it does so after checking every argument for null. The
   * arguments follow the same order as the lookups in bind.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull CardView cardSignIn, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout llyBottom, @NonNull LinearLayout llyFaceId,
      @NonNull LinearLayout llyPassword, @NonNull LinearLayout llyUsername,
      @NonNull RelativeLayout rlyPrivacy, @NonNull Switch swCheckFaceId, @NonNull TextView tvContact,
      @NonNull TextView tvContinueAsGuest, @NonNull TextView tvCopyRights,
      @NonNull TextView tvCreateAccount, @NonNull TextView tvDone,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvPrivacy,
      @NonNull TextView tvResetPassword, @NonNull TextView tvSigninLable,
      @NonNull TextView tvTerms, @NonNull View viewBelow) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.cardSignIn = cardSignIn;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.llyBottom = llyBottom;
    this.llyFaceId = llyFaceId;
    this.llyPassword = llyPassword;
    this.llyUsername = llyUsername;
    this.rlyPrivacy = rlyPrivacy;
    this.swCheckFaceId = swCheckFaceId;
    this.tvContact = tvContact;
    this.tvContinueAsGuest = tvContinueAsGuest;
    this.tvCopyRights = tvCopyRights;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDone = tvDone;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvResetPassword = tvResetPassword;
    this.tvSigninLable = tvSigninLable;
    this.tvTerms = tvTerms;
    this.viewBelow = viewBelow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value as the layout's own root, which is what
    // bind must receive. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check that fails jumps to the code after this block. Falling through to the end of the
    // block cannot happen, because the last statement inside it returns.
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.et_password;
      // If the view found under et_password is not an EditText, this assignment throws
      // ClassCastException instead of breaking out.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_face_id;
      LinearLayout llyFaceId = ViewBindings.findChildViewById(rootView, id);
      if (llyFaceId == null) {
        break missingId;
      }

      id = R.id.lly_password;
      LinearLayout llyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llyPassword == null) {
        break missingId;
      }

      id = R.id.lly_username;
      LinearLayout llyUsername = ViewBindings.findChildViewById(rootView, id);
      if (llyUsername == null) {
        break missingId;
      }

      id = R.id.rly_privacy;
      RelativeLayout rlyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlyPrivacy == null) {
        break missingId;
      }

      id = R.id.sw_check_face_id;
      // The found view must be a Switch. A view of another widget type under this id fails the
      // implicit cast on assignment.
      Switch swCheckFaceId = ViewBindings.findChildViewById(rootView, id);
      if (swCheckFaceId == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_continue_as_guest;
      TextView tvContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.tv_copy_rights;
      TextView tvCopyRights = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRights == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_below;
      // This is the last of the twenty-one lookups. If it is reached and succeeds, every required
      // view is present.
      View viewBelow = ViewBindings.findChildViewById(rootView, id);
      if (viewBelow == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when bind is given a root of another
      // layout type.
      return new ActivitySignInBinding((RelativeLayout) rootView, btnSignIn, cardSignIn, etPassword,
          etUsername, llyBottom, llyFaceId, llyPassword, llyUsername, rlyPrivacy, swCheckFaceId,
          tvContact, tvContinueAsGuest, tvCopyRights, tvCreateAccount, tvDone, tvForgotPassword,
          tvPrivacy, tvResetPassword, tvSigninLable, tvTerms, viewBelow);
    }
    // Because id is overwritten before every lookup, it names the first absent view in lookup
    // order. For example, if only tv_terms is missing, twenty lookups succeed and the message
    // names R.id.tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
