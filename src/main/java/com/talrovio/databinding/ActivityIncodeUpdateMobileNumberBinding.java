/*
 * Binds the activity_incode_update_mobile_number layout, exposing its LinearLayoutCompat root
 * through getRoot and its two buttons and six text views as public final fields. The inflate
 * overloads create the tree from the layout resource, optionally add it to a parent, and hand the
 * root to bind. bind resolves the eight children in a set order and constructs the binding only
 * after every lookup succeeds. The first failure ends the method with a NullPointerException that
 * carries that view's resource name.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityIncodeUpdateMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvIdVerificationTitle;

  @NonNull
  public final TextView tvOtherWaysLink;

  @NonNull
  public final TextView tvSucess;

  /**
   * Called only from bind, which passes the root and the eight views in the field order declared
   * above.
   */
  private ActivityIncodeUpdateMobileNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull TextView tvBack,
      @NonNull TextView tvError, @NonNull TextView tvIdVerificationDesc,
      @NonNull TextView tvIdVerificationTitle, @NonNull TextView tvOtherWaysLink,
      @NonNull TextView tvSucess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvOtherWaysLink = tvOtherWaysLink;
    this.tvSucess = tvSucess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncodeUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncodeUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // needs both to find the children and to cast the root.
    View root = inflater.inflate(R.layout.activity_incode_update_mobile_number, parent, false);
    if (attachToParent) {
      // parent must not be null here; the tree is added only after inflation finishes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncodeUpdateMobileNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view just searched
      // for.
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

      id = R.id.tvOtherWaysLink;
      TextView tvOtherWaysLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWaysLink == null) {
        break missingId;
      }

      id = R.id.tvSucess;
      TextView tvSucess = ViewBindings.findChildViewById(rootView, id);
      if (tvSucess == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayoutCompat or this cast throws
      // ClassCastException.
      return new ActivityIncodeUpdateMobileNumberBinding((LinearLayoutCompat) rootView, btnCancel,
          btnContinue, tvBack, tvError, tvIdVerificationDesc, tvIdVerificationTitle,
          tvOtherWaysLink, tvSucess);
    }
    // For example, if btnCancel and btnContinue are found but tvBack is not, id still holds
    // R.id.tvBack here, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
