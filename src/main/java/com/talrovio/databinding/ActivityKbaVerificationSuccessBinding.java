/*
 * Binds the views of the activity_kba_verification_success layout to typed fields so callers can
 * reach them without repeated lookups. A caller gets an instance through inflate, which builds the
 * view tree and passes its root to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws with the name of the first id it could not find. All fields are final and set
 * once in the private constructor, so an instance keeps pointing at the tree it was bound to.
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

public final class ActivityKbaVerificationSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayoutCompat, so a root of any
   * other type fails with ClassCastException before the binding exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnReturntoTalrovio;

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
  public final TextView tvNoticeLink;

  @NonNull
  public final TextView tvSucess;

  /**
   * Private so that instances come only from bind, after bind has checked every view for null.
   */
  private ActivityKbaVerificationSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnReturntoTalrovio, @NonNull LinearLayout llyincorrectError,
      @NonNull TextView tvBack, @NonNull TextView tvError, @NonNull TextView tvIdVerificationDesc,
      @NonNull TextView tvIdVerificationTitle, @NonNull TextView tvNoticeLink,
      @NonNull TextView tvSucess) {
    this.rootView = rootView;
    this.btnReturntoTalrovio = btnReturntoTalrovio;
    this.llyincorrectError = llyincorrectError;
    this.tvBack = tvBack;
    this.tvError = tvError;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvNoticeLink = tvNoticeLink;
    this.tvSucess = tvSucess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKbaVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKbaVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is refused
    // here and done below by hand, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.activity_kba_verification_success, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKbaVerificationSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnReturntoTalrovio;
      Button btnReturntoTalrovio = ViewBindings.findChildViewById(rootView, id);
      if (btnReturntoTalrovio == null) {
        break missingId;
      }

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

      id = R.id.tvNoticeLink;
      TextView tvNoticeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLink == null) {
        break missingId;
      }

      id = R.id.tvSucess;
      TextView tvSucess = ViewBindings.findChildViewById(rootView, id);
      if (tvSucess == null) {
        break missingId;
      }

      return new ActivityKbaVerificationSuccessBinding((LinearLayoutCompat) rootView,
          btnReturntoTalrovio, llyincorrectError, tvBack, tvError, tvIdVerificationDesc,
          tvIdVerificationTitle, tvNoticeLink, tvSucess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
