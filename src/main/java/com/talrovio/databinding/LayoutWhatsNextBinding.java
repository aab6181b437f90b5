/*
 * Wraps layout_whats_next, a LinearLayout root containing a RecyclerView. inflate builds the tree
 * and hands its root to bind, which pairs the root with the one child it must find by id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutWhatsNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout llyWhatsNext;

  @NonNull
  public final RecyclerView recyclerViewWhatsNext;

  private LayoutWhatsNextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyWhatsNext, @NonNull RecyclerView recyclerViewWhatsNext) {
    this.rootView = rootView;
    this.llyWhatsNext = llyWhatsNext;
    this.recyclerViewWhatsNext = recyclerViewWhatsNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attaching is left to the next step. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_whats_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast, since the root is not one of the children searched; a non-LinearLayout root
      // fails here with ClassCastException.
      LinearLayout llyWhatsNext = (LinearLayout) rootView;

      id = R.id.recyclerView_whats_next;
      RecyclerView recyclerViewWhatsNext = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWhatsNext == null) {
        break missingId;
      }

      return new LayoutWhatsNextBinding((LinearLayout) rootView, llyWhatsNext, recyclerViewWhatsNext);
    }
    // Only recyclerView_whats_next can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
