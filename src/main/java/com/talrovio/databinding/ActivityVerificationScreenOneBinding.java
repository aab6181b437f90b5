/*
 * Maps the activity_verification_screen_one layout onto typed fields: two buttons, two containers
 * and eight text views under a LinearLayoutCompat root. Both inflate overloads inflate that layout
 * without letting the inflater attach it, optionally add it to the parent, and pass the root to
 * bind. bind resolves twelve ids in a fixed order. It returns a fully populated binding or throws
 * a NullPointerException naming the first id it could not find. Instances are only created in
 * bind, and their fields never change afterwards.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityVerificationScreenOneBinding implements ViewBinding {
  /**
   * The root as cast in bind. getRoot exposes it with its concrete type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final LinearLayout llyInvalidMobileNumber;

  @NonNull
  public final LinearLayout llymain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEditPhoneNumber;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHowDoesThisWork;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvIdVerificationTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * The parameter order matches the lookup order in bind and the field declaration order. A change
   * to one of them has to be made in all three places.
   */
  private ActivityVerificationScreenOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCancel, @NonNull Button btnSendCode,
      @NonNull LinearLayout llyInvalidMobileNumber, @NonNull LinearLayout llymain,
      @NonNull TextView tvBack, @NonNull TextView tvEditPhoneNumber, @NonNull TextView tvError,
      @NonNull TextView tvHeading, @NonNull TextView tvHowDoesThisWork,
      @NonNull TextView tvIdVerificationDesc, @NonNull TextView tvIdVerificationTitle,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSendCode = btnSendCode;
    this.llyInvalidMobileNumber = llyInvalidMobileNumber;
    this.llymain = llymain;
    this.tvBack = tvBack;
    this.tvEditPhoneNumber = tvEditPhoneNumber;
    this.tvError = tvError;
    this.tvHeading = tvHeading;
    this.tvHowDoesThisWork = tvHowDoesThisWork;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationScreenOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationScreenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Letting the inflater attach
    // would return the parent and break the lookups in bind.
    View root = inflater.inflate(R.layout.activity_verification_screen_one, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationScreenOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The code after this labeled block runs only when some lookup breaks out of it.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below the root. The result is cast to Button on assignment, so
      // a non-button view under this id throws ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.llyInvalidMobileNumber;
      LinearLayout llyInvalidMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llyInvalidMobileNumber == null) {
        break missingId;
      }

      id = R.id.llymain;
      LinearLayout llymain = ViewBindings.findChildViewById(rootView, id);
      if (llymain == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEditPhoneNumber;
      TextView tvEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This is the only id here in snake case. The field tvHeading is filled from the view with
      // id tv_heading.
      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHowDoesThisWork;
      TextView tvHowDoesThisWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowDoesThisWork == null) {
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

      id = R.id.tvPhoneNumber;
      // This is the twelfth and last check. Reaching the return below means all twelve views are
      // present.
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityVerificationScreenOneBinding((LinearLayoutCompat) rootView, btnCancel,
          btnSendCode, llyInvalidMobileNumber, llymain, tvBack, tvEditPhoneNumber, tvError, tvHeading,
          tvHowDoesThisWork, tvIdVerificationDesc, tvIdVerificationTitle, tvPhoneNumber);
    }
    // id names the failed lookup. For example, if the first seven views are found but tv_heading
    // is missing, the message ends with that id's resource name and the last four ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
