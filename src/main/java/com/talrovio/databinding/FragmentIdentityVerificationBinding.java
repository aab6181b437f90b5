/*
 * Holds typed references to the six views of the fragment_identity_verification layout, which has
 * a RelativeLayout root. Callers either use an inflate overload, which always ends in bind, or
 * pass an existing view to bind directly. bind looks up btn_next, card_sign_in, et_ssn,
 * lly_bottom, lly_username and tv_done in that order. It builds the binding only if all six are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentIdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  /**
   * Typed as EditText, so a layout that puts some other kind of view under et_ssn fails in bind
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final EditText etSsn;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final TextView tvDone;

  private FragmentIdentityVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull CardView cardSignIn, @NonNull EditText etSsn,
      @NonNull LinearLayout llyBottom, @NonNull LinearLayout llyUsername,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.etSsn = etSsn;
    this.llyBottom = llyBottom;
    this.llyUsername = llyUsername;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the inflated root is left detached and its
   * root-element layout_ attributes do not become layout params.
   */
  @NonNull
  public static FragmentIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout root; attaching happens in
    // the next step only when asked.
    View root = inflater.inflate(R.layout.fragment_identity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id left at that lookup, so the throw below reports
    // it. For example, with card_sign_in absent, btn_next is found, the search stops at
    // card_sign_in, and et_ssn onward are never checked.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.et_ssn;
      EditText etSsn = ViewBindings.findChildViewById(rootView, id);
      if (etSsn == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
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

      // rootView must be a RelativeLayout for this cast; it is the same view the six children were
      // found in.
      return new FragmentIdentityVerificationBinding((RelativeLayout) rootView, btnNext,
          cardSignIn, etSsn, llyBottom, llyUsername, tvDone);
    }
    // The int id is turned back into its resource name so the message shows which view the layout
    // lacks, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
