/*
 * Binds the activity_incode_error layout, turning its LinearLayoutCompat root, two buttons, one
 * linear layout and six text views into final fields. Callers get an instance from inflate, which
 * builds the view tree and delegates to bind, or from bind directly on a tree they already have.
 * bind looks up the nine children one after another. It keeps the current id in a local so that,
 * when a lookup returns null, the error path can report which resource was absent. bind returns
 * only a complete binding, never a partial one.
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

public final class ActivityIncodeErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayoutCompat because bind casts
   * the view it was given to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnReturntoTalrovio;

  @NonNull
  public final Button btnTryAgain;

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
   * Stores views that are already resolved; it performs no checks of its own and relies on bind
   * having rejected nulls.
   */
  private ActivityIncodeErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnReturntoTalrovio, @NonNull Button btnTryAgain,
      @NonNull LinearLayout llyincorrectError, @NonNull TextView tvBack, @NonNull TextView tvError,
      @NonNull TextView tvIdVerificationDesc, @NonNull TextView tvIdVerificationTitle,
      @NonNull TextView tvNoticeLink, @NonNull TextView tvSucess) {
    this.rootView = rootView;
    this.btnReturntoTalrovio = btnReturntoTalrovio;
    this.btnTryAgain = btnTryAgain;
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
  public static ActivityIncodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is unattached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; with attachToRoot
    // true it would return parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_incode_error, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncodeErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The order of these lookups matters only for the error report: the first id in this
      // sequence whose view is missing is the one named.
      id = R.id.btnReturntoTalrovio;
      Button btnReturntoTalrovio = ViewBindings.findChildViewById(rootView, id);
      if (btnReturntoTalrovio == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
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

      // All nine views were found; the root cast throws ClassCastException if the layout's top
      // element is not a LinearLayoutCompat.
      return new ActivityIncodeErrorBinding((LinearLayoutCompat) rootView, btnReturntoTalrovio,
          btnTryAgain, llyincorrectError, tvBack, tvError, tvIdVerificationDesc,
          tvIdVerificationTitle, tvNoticeLink, tvSucess);
    }
    // Reached only through a break, so id is the one whose lookup returned null; for example, a
    // layout that lacks tvNoticeLink but has the seven views before it reports the tvNoticeLink
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
