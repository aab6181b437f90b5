/*
 * Gives typed access to the dialog_error_alert_identity layout: a CardView root, the
 * btnVerifyIdentity Button and two TextViews. inflate builds the tree and bind finds
 * btnVerifyIdentity, tv_message and tv_tile in that order, returning a complete binding or
 * throwing on the first absent id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogErrorAlertIdentityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up by the camel-case id btnVerifyIdentity while the TextViews use snake-case ids, so
   * each must match the layout exactly.
   */
  @NonNull
  public final Button btnVerifyIdentity;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTile;

  /**
   * Private; only bind constructs it, after every lookup is non-null.
   */
  private DialogErrorAlertIdentityBinding(@NonNull CardView rootView,
      @NonNull Button btnVerifyIdentity, @NonNull TextView tvMessage, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnVerifyIdentity = btnVerifyIdentity;
    this.tvMessage = tvMessage;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorAlertIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorAlertIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the CardView root bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error_alert_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorAlertIdentityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.btnVerifyIdentity;
      Button btnVerifyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyIdentity == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a CardView, even with all three
      // children present.
      return new DialogErrorAlertIdentityBinding((CardView) rootView, btnVerifyIdentity, tvMessage,
          tvTile);
    }
    // Reached only through a break, when id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
