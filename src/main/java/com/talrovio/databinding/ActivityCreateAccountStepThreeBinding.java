/*
 * Binds the views of the activity_create_account_step_three layout to typed final fields, so
 * callers reach them without their own findViewById calls. A caller gets an instance from either
 * inflate overload, which builds the view tree and passes its root to bind, or by calling bind on
 * a tree it inflated itself. bind looks up all seventeen child views in a fixed order and builds
 * the object only when every one is found. The first id that is not found ends the search with an
 * exception naming that id. The instance holds no other state, and its fields never change after
 * construction.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityCreateAccountStepThreeBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it receives to this type; getRoot
   * returns it as a LinearLayout rather than the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills each public view below from the id of matching name, such as btnNext from
   * R.id.btn_next. Each is non-null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final AppCompatCheckBox chkEmailNotifications;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAptSuit;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReEnterEmail;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvDownDesc;

  @NonNull
  public final TextView tvSigninLable;

  @NonNull
  public final TextView tvState;

  private ActivityCreateAccountStepThreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardSignIn, @NonNull AppCompatCheckBox chkEmailNotifications,
      @NonNull EditText etAddress, @NonNull EditText etAptSuit, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull EditText etReEnterEmail,
      @NonNull EditText etZip, @NonNull ScrollView scrollView, @NonNull TextView tvBack,
      @NonNull TextView tvDescOne, @NonNull TextView tvDone, @NonNull TextView tvDownDesc,
      @NonNull TextView tvSigninLable, @NonNull TextView tvState) {
    // There are no null checks here because the constructor is private and only bind reaches it,
    // after every lookup has succeeded.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.chkEmailNotifications = chkEmailNotifications;
    this.etAddress = etAddress;
    this.etAptSuit = etAptSuit;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etReEnterEmail = etReEnterEmail;
    this.etZip = etZip;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvDescOne = tvDescOne;
    this.tvDone = tvDone;
    this.tvDownDesc = tvDownDesc;
    this.tvSigninLable = tvSigninLable;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps it
    // detached so that attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_create_account_step_three, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStepThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_next;
      // id is set before the lookup so that after a break it still names the view that failed. If
      // the view found under this id is not a Button, the assignment throws ClassCastException.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.chkEmailNotifications;
      AppCompatCheckBox chkEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (chkEmailNotifications == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_apt_suit;
      EditText etAptSuit = ViewBindings.findChildViewById(rootView, id);
      if (etAptSuit == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_re_enter_email;
      EditText etReEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etReEnterEmail == null) {
        break missingId;
      }

      id = R.id.et_zip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDescOne;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvDownDesc;
      TextView tvDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDownDesc == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // Checks stop at the first missing view, so if both et_zip and tv_state are absent, only
      // et_zip is reported.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when every
      // child view was found.
      return new ActivityCreateAccountStepThreeBinding((LinearLayout) rootView, btnNext, cardSignIn,
          chkEmailNotifications, etAddress, etAptSuit, etCity, etEmail, etPhone, etReEnterEmail,
          etZip, scrollView, tvBack, tvDescOne, tvDone, tvDownDesc, tvSigninLable, tvState);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_next gives a message
    // ending in ":id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
