/*
 * Binds the views of the activity_security_signin layout to final fields: two CardViews, two
 * SwitchCompat toggles, two LinearLayout rows, an ImageView and two TextViews. inflate creates the
 * tree from that layout and passes the root to bind, and bind can also wrap an existing tree. bind
 * looks up each of the nine ids in turn and returns a binding only when all are present. Otherwise
 * it throws with the resource name of the first missing id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivitySecuritySigninBinding implements ViewBinding {
  /**
   * Root of the layout, cast by bind from the view it receives. getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDisableMFA;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyChangePassword;

  @NonNull
  public final LinearLayout llyDeactivateAccount;

  @NonNull
  public final SwitchCompat switchAuth;

  @NonNull
  public final SwitchCompat switchFaceId;

  @NonNull
  public final TextView tvBillingAddress;

  @NonNull
  public final TextView tvDone;

  /**
   * Private, so bind is the only caller, and it invokes this only once all nine views have been
   * found.
   */
  private ActivitySecuritySigninBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDisableMFA, @NonNull CardView cardSignIn, @NonNull ImageView ivBack,
      @NonNull LinearLayout llyChangePassword, @NonNull LinearLayout llyDeactivateAccount,
      @NonNull SwitchCompat switchAuth, @NonNull SwitchCompat switchFaceId,
      @NonNull TextView tvBillingAddress, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.cardDisableMFA = cardDisableMFA;
    this.cardSignIn = cardSignIn;
    this.ivBack = ivBack;
    this.llyChangePassword = llyChangePassword;
    this.llyDeactivateAccount = llyDeactivateAccount;
    this.switchAuth = switchAuth;
    this.switchFaceId = switchFaceId;
    this.tvBillingAddress = tvBillingAddress;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation the parent only supplies layout params, and addView below does the
    // attaching. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets a break hand the failing id to the error path after the
    // block. Searches go in field-name order, so that order decides which missing view is
    // reported.
    missingId: {
      id = R.id.cardDisableMFA;
      CardView cardDisableMFA = ViewBindings.findChildViewById(rootView, id);
      if (cardDisableMFA == null) {
        break missingId;
      }

      // Ids here mix styles: card_sign_in feeds cardSignIn, while cardDisableMFA above uses the
      // same spelling for id and field.
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_change_password;
      LinearLayout llyChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llyChangePassword == null) {
        break missingId;
      }

      id = R.id.llyDeactivateAccount;
      LinearLayout llyDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (llyDeactivateAccount == null) {
        break missingId;
      }

      // Both toggles are typed as SwitchCompat, so a plain Switch under this id would fail the
      // typed assignment with ClassCastException.
      id = R.id.switch_auth;
      SwitchCompat switchAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchAuth == null) {
        break missingId;
      }

      id = R.id.switch_face_id;
      SwitchCompat switchFaceId = ViewBindings.findChildViewById(rootView, id);
      if (switchFaceId == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      TextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only with all nine views found. A root other than LinearLayout throws
      // ClassCastException on the cast.
      return new ActivitySecuritySigninBinding((LinearLayout) rootView, cardDisableMFA, cardSignIn,
          ivBack, llyChangePassword, llyDeactivateAccount, switchAuth, switchFaceId,
          tvBillingAddress, tvDone);
    }
    // Example: if everything up to llyChangePassword is found but llyDeactivateAccount is missing,
    // the message ends in id/llyDeactivateAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
