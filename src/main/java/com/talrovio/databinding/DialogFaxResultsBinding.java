/*
 * Holds typed references to the views of the dialog_fax_results layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up seven child views by id in a
 * fixed order. It either builds the binding from all seven or throws on the first one absent, so a
 * caller never receives a binding with a null field.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogFaxResultsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlyEmail;

  @NonNull
  public final RelativeLayout rlyFax;

  @NonNull
  public final RelativeLayout rlyPrint;

  @NonNull
  public final RelativeLayout rlyRemoveResults;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewBottom;

  private DialogFaxResultsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlyEmail, @NonNull RelativeLayout rlyFax,
      @NonNull RelativeLayout rlyPrint, @NonNull RelativeLayout rlyRemoveResults,
      @NonNull TextView tvMessage, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlyEmail = rlyEmail;
    this.rlyFax = rlyFax;
    this.rlyPrint = rlyPrint;
    this.rlyRemoveResults = rlyRemoveResults;
    this.tvMessage = tvMessage;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaxResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view itself.
   * Parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogFaxResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fax_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all seven ids and whose root is a LinearLayout. A root of
   * another type fails at the cast with a ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public static DialogFaxResultsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlyEmail;
      RelativeLayout rlyEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlyEmail == null) {
        break missingId;
      }

      id = R.id.rly_fax;
      RelativeLayout rlyFax = ViewBindings.findChildViewById(rootView, id);
      if (rlyFax == null) {
        break missingId;
      }

      id = R.id.rlyPrint;
      RelativeLayout rlyPrint = ViewBindings.findChildViewById(rootView, id);
      if (rlyPrint == null) {
        break missingId;
      }

      id = R.id.rlyRemoveResults;
      RelativeLayout rlyRemoveResults = ViewBindings.findChildViewById(rootView, id);
      if (rlyRemoveResults == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogFaxResultsBinding((LinearLayout) rootView, ivClose, rlyEmail, rlyFax,
          rlyPrint, rlyRemoveResults, tvMessage, viewBottom);
    }
    // Reached only after a break, so id names the first absent view, e.g. a name ending in
    // id/iv_close when the close icon is missing; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
