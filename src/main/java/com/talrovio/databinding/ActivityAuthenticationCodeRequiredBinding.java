/*
 * Binds the five required views of the activity_authentication_code_required layout to typed,
 * final fields under a LinearLayout root. The inflate methods create the tree and pass its root to
 * bind. bind resolves each id in turn and throws at the first miss, naming that id.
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

public final class ActivityAuthenticationCodeRequiredBinding implements ViewBinding {
  /**
   * This holds the exact view given to bind, narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIdVerificationDesc;

  @NonNull
  public final TextView tvIdVerificationTitle;

  @NonNull
  public final TextView tvQuestForm;

  private ActivityAuthenticationCodeRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull TextView tvBack, @NonNull TextView tvIdVerificationDesc,
      @NonNull TextView tvIdVerificationTitle, @NonNull TextView tvQuestForm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvBack = tvBack;
    this.tvIdVerificationDesc = tvIdVerificationDesc;
    this.tvIdVerificationTitle = tvIdVerificationTitle;
    this.tvQuestForm = tvQuestForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationCodeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent-derived layout params, which
    // leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationCodeRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout's own root for bind. The
    // attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_authentication_code_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationCodeRequiredBinding bind(@NonNull View rootView) {
    // id always names the view being looked up. A break leaves it naming the first one missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      id = R.id.tvQuestForm;
      TextView tvQuestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestForm == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of the bound view is not a
      // LinearLayout.
      return new ActivityAuthenticationCodeRequiredBinding((LinearLayout) rootView, btnBack, tvBack,
          tvIdVerificationDesc, tvIdVerificationTitle, tvQuestForm);
    }
    // Example: if btnBack and tvBack are found but tvIdVerificationDesc is not, the message ends
    // in package:id/tvIdVerificationDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
