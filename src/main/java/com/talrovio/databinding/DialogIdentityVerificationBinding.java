/*
 * Turns the dialog_identity_verification layout into a typed holder of its views. The inflate
 * overloads build the view tree and delegate to bind. bind resolves six required children, one
 * LinearLayout and five TextViews, and then wraps them with the CardView root. Each binding owns
 * references to one inflated tree and nothing else. If a required id is absent, bind throws a
 * NullPointerException naming that id rather than returning a partly filled holder.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * A view binding class for the layout file {@code dialog_identity_verification.xml}.
 */
public final class DialogIdentityVerificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llyContinue;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Reached only from bind, after all six children were found, so no field here is ever null.
   */
  private DialogIdentityVerificationBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llyContinue, @NonNull TextView tvContactSupport,
      @NonNull TextView tvExit, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.llyContinue = llyContinue;
    this.tvContactSupport = tvContactSupport;
    this.tvExit = tvExit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the result is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // when attachToParent is true, the root is added to parent afterwards, which then must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_identity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityVerificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups go lly_continue, tv_contact_support, tv_exit, tv_message, tv_title, tv_try_again.
    // The first null result jumps past the return, leaving id set to the view that failed. If
    // tv_exit and tv_title are both missing, the message names tv_exit.
    missingId: {
      id = R.id.lly_continue;
      LinearLayout llyContinue = ViewBindings.findChildViewById(rootView, id);
      if (llyContinue == null) {
        break missingId;
      }

      id = R.id.tv_contact_support;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose top element is another view type fails with
      // ClassCastException instead of the missing-view error.
      return new DialogIdentityVerificationBinding((CardView) rootView, llyContinue,
          tvContactSupport, tvExit, tvMessage, tvTitle, tvTryAgain);
    }
    // Runs only after a break, so id is always the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
