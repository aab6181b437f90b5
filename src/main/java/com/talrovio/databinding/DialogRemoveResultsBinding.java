/*
 * Turns the dialog_remove_results layout into a typed holder of its views. The tree holds a
 * CardView root, one LinearLayout and four TextViews. Either inflate overload produces the tree
 * and gives its root to bind, which fetches the five children by id in order. A binding is
 * returned only if all of them exist. The first missing one triggers a NullPointerException with
 * its resource name.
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
 * A view binding class for the layout file {@code dialog_remove_results.xml}.
 */
public final class DialogRemoveResultsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llyError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNeverMind;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  private DialogRemoveResultsBinding(@NonNull CardView rootView, @NonNull LinearLayout llyError,
      @NonNull TextView tvMessage, @NonNull TextView tvNeverMind, @NonNull TextView tvRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llyError = llyError;
    this.tvMessage = tvMessage;
    this.tvNeverMind = tvNeverMind;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root is not in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind searches; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_remove_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveResultsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Five lookups, lly_error through tv_title. A null at any step breaks to the throw with id
    // kept, so a missing tvNeverMind is reported even if tvRemove is also missing.
    missingId: {
      id = R.id.lly_error;
      LinearLayout llyError = ViewBindings.findChildViewById(rootView, id);
      if (llyError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNeverMind;
      TextView tvNeverMind = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverMind == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast throws ClassCastException before any binding
      // exists.
      return new DialogRemoveResultsBinding((CardView) rootView, llyError, tvMessage, tvNeverMind,
          tvRemove, tvTitle);
    }
    // Executed only after a break, turning the stored id into the full resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
