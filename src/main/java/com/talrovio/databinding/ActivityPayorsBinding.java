/*
 * Binds the views of the activity_payors layout, including a search field, two icons, a
 * RecyclerView and a back text view, to typed fields. inflate inflates the layout with layout
 * params taken from an optional parent, attaches it only on request, and hands the root to bind.
 * bind checks the six required ids in declaration order and builds the binding only when all six
 * are found. Otherwise it throws with the name of the first missing one, so no public field is
 * ever null.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityPayorsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so the layout must use that type
   * at its top level.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rcPayors;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final TextView tvBack;

  /**
   * Private. Every instance comes from bind after all six lookups have succeeded.
   */
  private ActivityPayorsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSearch, @NonNull RecyclerView rcPayors,
      @NonNull RelativeLayout rlySearch, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.ivSearch = ivSearch;
    this.rcPayors = rcPayors;
    this.rlySearch = rlySearch;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, not the parent, and bind
    // casts the correct view.
    View root = inflater.inflate(R.layout.activity_payors, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are snake_case and fields camelCase, for example et_search becomes etSearch and
      // rc_payors becomes rcPayors. Each id is stored before its lookup, so a failed lookup leaves
      // it ready for the error message.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rc_payors;
      RecyclerView rcPayors = ViewBindings.findChildViewById(rootView, id);
      if (rcPayors == null) {
        break missingId;
      }

      id = R.id.rly_search;
      RelativeLayout rlySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlySearch == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityPayorsBinding((LinearLayout) rootView, etSearch, ivCancel, ivSearch,
          rcPayors, rlySearch, tvBack);
    }
    // Reached only by a break. If both iv_search and tv_back are absent, only iv_search is named,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
