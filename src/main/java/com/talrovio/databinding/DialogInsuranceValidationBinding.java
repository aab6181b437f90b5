/*
 * Turns the dialog_insurance_validation layout into a typed holder for the CardView root, three
 * TextViews and a plain View. inflate creates the tree and passes the root to bind. bind fetches
 * each child by id in a fixed order and constructs the holder only when all four exist. A missing
 * child ends the process with a NullPointerException carrying that child's resource name.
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

/**
 * A view binding class for the layout file {@code dialog_insurance_validation.xml}.
 */
public final class DialogInsuranceValidationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final View viewBottom;

  /**
   * Only bind calls this, and only with non-null views, so callers can use every public field
   * without checks.
   */
  private DialogInsuranceValidationBinding(@NonNull CardView rootView, @NonNull TextView tvMessage,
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
  public static DialogInsuranceValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it hands back the layout root; manual attaching
    // follows, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insurance_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceValidationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Four lookups in declared order; the first one that returns null breaks here with id naming
    // it, so at most one missing view is ever reported.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Resource ids are used exactly as declared, so this lookup uses tvOk while its neighbours
      // use names such as tv_message.
      id = R.id.tvOk;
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

      // rootView is cast to CardView here, so a root of any other type throws ClassCastException.
      return new DialogInsuranceValidationBinding((CardView) rootView, tvMessage, tvOk, tvTile,
          viewBottom);
    }
    // Reached only through a break, so id holds the failed lookup and its full resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
