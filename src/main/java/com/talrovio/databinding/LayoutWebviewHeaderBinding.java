/*
 * Wraps layout_webview_header: three ImageViews, a nested RelativeLayout and a TextView under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the five children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Callers then read the public final fields directly.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutWebviewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefreshBack;

  @NonNull
  public final ImageView ivRefreshNext;

  /**
   * A child view found by its own id, so it is a different object from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout rlyHeader;

  @NonNull
  public final TextView tvBack;

  private LayoutWebviewHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRefreshBack, @NonNull ImageView ivRefreshNext,
      @NonNull RelativeLayout rlyHeader, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.ivRefreshBack = ivRefreshBack;
    this.ivRefreshNext = ivRefreshNext;
    this.rlyHeader = rlyHeader;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A tree made without a parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, while parent still decides the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_webview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refresh_back;
      ImageView ivRefreshBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh_next;
      ImageView ivRefreshNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshNext == null) {
        break missingId;
      }

      // Found anywhere below the root, not only among its direct children, because each child is
      // searched with findViewById.
      id = R.id.rly_header;
      RelativeLayout rlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeader == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new LayoutWebviewHeaderBinding((RelativeLayout) rootView, ivRefresh, ivRefreshBack,
          ivRefreshNext, rlyHeader, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
