/*
 * Binds the item_graph layout, a LinearLayout root holding a nested LinearLayout and a text view,
 * into a holder with two public final references. inflate creates the tree and calls bind, which
 * looks up both children and throws with the resource name of the first one missing.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found beneath the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final LinearLayout llyGraph;

  @NonNull
  public final TextView tvTime;

  private ItemGraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyGraph,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llyGraph = llyGraph;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it afterwards when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // lly_graph is checked first, so when both children are absent the error names lly_graph.
    missingId: {
      LinearLayout llyGraph = ViewBindings.findChildViewById(rootView, R.id.lly_graph);
      if (llyGraph == null) {
        id = R.id.lly_graph;
        break missingId;
      }
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }
      // The root cast requires a view whose own type is LinearLayout.
      return new ItemGraphBinding((LinearLayout) rootView, llyGraph, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
