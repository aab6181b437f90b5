/*
 * Turns the dialog_provide_later layout into a typed holder for its CardView root, one Button and
 * three TextViews. inflate builds the tree and forwards the root to bind, which looks up each
 * child by id. The holder is created only when all four are found. An absent child stops binding
 * with a NullPointerException naming the resource.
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

/**
 * A view binding class for the layout file {@code dialog_provide_later.xml}.
 */
public final class DialogProvideLaterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind invokes this, after all four lookups returned non-null views.
   */
  private DialogProvideLaterBinding(@NonNull CardView rootView, @NonNull Button btnHome,
      @NonNull TextView tvCancel, @NonNull TextView tvMiddle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvCancel = tvCancel;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvideLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvideLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; with attachToParent
    // true, the root is added to parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_provide_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvideLaterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks btn_home, tv_cancel, tv_middle, then tv_title; a null from any of them breaks out
    // with id left on that lookup, and later ones are not tried.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView assumes that type at the layout root and throws ClassCastException
      // for any other root.
      return new DialogProvideLaterBinding((CardView) rootView, btnHome, tvCancel, tvMiddle,
          tvTitle);
    }
    // getResourceName expands id to its full resource name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
