/*
 * Provides typed references to the views of the activity_send_verification_code layout: two
 * buttons, an EditText for the code, an error row and several TextViews. inflate builds the tree
 * and passes its root to bind, and bind also works on a tree created elsewhere. bind resolves all
 * eleven ids in sequence. It returns a binding only when every view exists, and otherwise throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivitySendVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the layout. bind fills it by casting its argument to LinearLayoutCompat, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as EditText, so reading the entered code needs no cast. A view of another class under
   * this id throws ClassCastException inside bind.
   */
  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout llyincorrectError;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvIdVerificationTitle;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvSucess;

  @NonNull
  public final TextView tvVerificationLabel;

  /**
   * Private, so only bind constructs instances, after all eleven views are confirmed non-null.
   */
  private ActivitySendVerificationCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull EditText etVerificationCode,
      @NonNull LinearLayout llyincorrectError, @NonNull TextView tvBack, @NonNull TextView tvError,
      @NonNull TextView tvIdVerificationDesc, @NonNull TextView tvIdVerificationTitle,
      @NonNull TextView tvResendCode, @NonNull TextView tvSucess,
      @NonNull TextView tvVerificationLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.etVerificationCode = etVerificationCode;
    this.llyincorrectError = llyincorrectError;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvResendCode = tvResendCode;
    this.tvSucess = tvSucess;
    this.tvVerificationLabel = tvVerificationLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params
    // while making the attach step explicit. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_send_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search so that a break delivers the failing id to the code after
    // this block. Lookups run in field-name order.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // Like tvSucess below, this id is spelled exactly as the field, including the lower-case i,
      // so a search for llyIncorrectError finds neither.
      id = R.id.llyincorrectError;
      LinearLayout llyincorrectError = ViewBindings.findChildViewById(rootView, id);
      if (llyincorrectError == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationDesc;
      TextView tvIdVerificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationDesc == null) {
        break missingId;
      }

      id = R.id.tvIdVerificationTitle;
      TextView tvIdVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvSucess;
      TextView tvSucess = ViewBindings.findChildViewById(rootView, id);
      if (tvSucess == null) {
        break missingId;
      }

      id = R.id.tvVerificationLabel;
      TextView tvVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationLabel == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded. A root other than LinearLayoutCompat throws
      // ClassCastException at the cast.
      return new ActivitySendVerificationCodeBinding((LinearLayoutCompat) rootView, btnCancel,
          btnContinue, etVerificationCode, llyincorrectError, tvBack, tvError, tvIdVerificationDesc,
          tvIdVerificationTitle, tvResendCode, tvSucess, tvVerificationLabel);
    }
    // Example: if the lookups through etVerificationCode succeed but llyincorrectError is absent,
    // id is R.id.llyincorrectError and the message ends in id/llyincorrectError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
