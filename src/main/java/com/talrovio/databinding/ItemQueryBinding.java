/*
 * Binds the item_query layout: a LinearLayout root holding four image views, an inner LinearLayout
 * and one text view. Both inflate overloads inflate the layout without attaching it, attach it by
 * hand when asked, and pass the root to bind. bind checks six ids in a fixed order and builds the
 * binding only if each is found, so every public field is non-null after construction.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemQueryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView ivQueryLoading;

  @NonNull
  public final LinearLayout llyLoader;

  @NonNull
  public final TextView tvQuery;

  private ItemQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView ivQueryLoading,
      @NonNull LinearLayout llyLoader, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.ivQueryLoading = ivQueryLoading;
    this.llyLoader = llyLoader;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no layout params, and the view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId:
    {
      // id is set before each lookup, so a break leaves it on the missing view. With dot1 and dot2
      // present but dot3 absent, the reported id is R.id.dot3.
      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.ivQueryLoading;
      ImageView ivQueryLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryLoading == null) {
        break missingId;
      }

      id = R.id.llyLoader;
      // The generic lookup casts without a check, so the llyLoader view in the layout must be a
      // LinearLayout or this assignment throws ClassCastException.
      LinearLayout llyLoader = ViewBindings.findChildViewById(rootView, id);
      if (llyLoader == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      return new ItemQueryBinding((LinearLayout) rootView, dot1, dot2, dot3, ivQueryLoading,
          llyLoader, tvQuery);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tvQuery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
