/*
 * Exposes results_kba_verification_activity, a LinearLayout root with one Button and nine
 * TextViews. inflate builds the tree and passes its root to bind, which looks up all ten children
 * by id in a fixed order. The binding is built only if each child is found. The first missing id
 * stops the lookups and is reported by name in a NullPointerException, so views later in the order
 * are not checked. The public fields are final and set once, so a binding always describes the
 * tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ResultsKbaVerificationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyIdentity;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvKBADesc;

  @NonNull
  public final TextView tvKBAHeading;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvRequestResultsLabel;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private ResultsKbaVerificationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerifyIdentity, @NonNull TextView tvBack, @NonNull TextView tvKBADesc,
      @NonNull TextView tvKBAHeading, @NonNull TextView tvMoreInfo,
      @NonNull TextView tvRequestResultsLabel, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnVerifyIdentity = btnVerifyIdentity;
    this.tvBack = tvBack;
    this.tvKBADesc = tvKBADesc;
    this.tvKBAHeading = tvKBAHeading;
    this.tvMoreInfo = tvMoreInfo;
    this.tvRequestResultsLabel = tvRequestResultsLabel;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsKbaVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent, and its root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsKbaVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the new root; attaching by hand afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.results_kba_verification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsKbaVerificationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with btnVerifyIdentity present and both tvBack and
      // tvTime absent, the message names tvBack.
      id = R.id.btnVerifyIdentity;
      Button btnVerifyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyIdentity == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvKBADesc;
      TextView tvKBADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKBADesc == null) {
        break missingId;
      }

      id = R.id.tvKBAHeading;
      TextView tvKBAHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvKBAHeading == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvRequestResultsLabel;
      TextView tvRequestResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestResultsLabel == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All ten checks passed; the cast requires the layout root to be a LinearLayout.
      return new ResultsKbaVerificationActivityBinding((LinearLayout) rootView, btnVerifyIdentity,
          tvBack, tvKBADesc, tvKBAHeading, tvMoreInfo, tvRequestResultsLabel, tvStepOne,
          tvStepThree, tvStepTwo, tvTime);
    }
    // id holds the failed lookup; getResourceName turns it into the package:type/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
