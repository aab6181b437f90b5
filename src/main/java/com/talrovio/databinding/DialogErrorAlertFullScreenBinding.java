/*
 * Gives typed access to the dialog_error_alert_full_screen layout: a CardView root, three
 * TextViews and the view_bottom View, with the same ids and field types as
 * DialogErrorAlertBinding. inflate builds the tree and bind looks up tv_message, tv_ok, tv_tile
 * and view_bottom in turn, returning a complete binding or throwing on the first absent id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogErrorAlertFullScreenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTile;

  /**
   * Typed as View, so any widget carrying view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private; bind calls it only after all four lookups return non-null, and the three TextView
   * parameters must keep bind's argument order.
   */
  private DialogErrorAlertFullScreenBinding(@NonNull CardView rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTile,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTile = tvTile;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorAlertFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorAlertFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the CardView root, not parent; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error_alert_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorAlertFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException.
      return new DialogErrorAlertFullScreenBinding((CardView) rootView, tvMessage, tvOk, tvTile,
          viewBottom);
    }
    // id still holds the lookup that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
