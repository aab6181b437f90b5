/*
 * Turns the dialog_kba_notice layout into a typed holder of its views. Its five required children
 * are a Button, an ImageView, a LinearLayout and two TextViews, all under a CardView root. inflate
 * builds the tree and hands the root to bind. bind resolves the ids one by one and builds the
 * holder only if every child is found. The first missing id is reported by name through a
 * NullPointerException, and the instance keeps only these view references.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * A view binding class for the layout file {@code dialog_kba_notice.xml}.
 */
public final class DialogKbaNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyPrimary;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private and fed only by bind after each lookup succeeded, so all five children and the root
   * are non-null for the life of the object.
   */
  private DialogKbaNoticeBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivClose, @NonNull LinearLayout llyPrimary,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.llyPrimary = llyPrimary;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKbaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKbaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind then searches;
    // with attachToParent true, the view is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_kba_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKbaNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The generic lookup result is assigned to each declared type, so a view with the right id but
    // a different class fails with ClassCastException rather than a break. A null result breaks
    // out with id set; btnCancel is checked first and tvHeading last.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llyPrimary;
      LinearLayout llyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llyPrimary == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CardView.
      return new DialogKbaNoticeBinding((CardView) rootView, btnCancel, ivClose, llyPrimary,
          tvDescription, tvHeading);
    }
    // Only the first absent view is named; views after it in the order are not checked once the
    // block has been left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
