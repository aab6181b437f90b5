/*
 * Gives typed access to the dialog_error_alert layout: a CardView root, three TextViews and the
 * view_bottom View. inflate creates the tree and bind resolves tv_message, tv_ok, tv_tile and
 * view_bottom in that order, returning a fully set binding or throwing on the first absent id.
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

public final class DialogErrorAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTile;

  /**
   * Typed as plain View, so any widget with the view_bottom id satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind after all four views are confirmed non-null.
   */
  private DialogErrorAlertBinding(@NonNull CardView rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvOk, @NonNull TextView tvTile, @NonNull View viewBottom) {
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
  public static DialogErrorAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the CardView root that bind casts, not parent;
    // adding to parent below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_error_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorAlertBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException instead of the missing-view error if the root is not a CardView.
      return new DialogErrorAlertBinding((CardView) rootView, tvMessage, tvOk, tvTile, viewBottom);
    }
    // Only reached via a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
