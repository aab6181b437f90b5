/*
 * Turns the dialog_locations layout into a typed holder of its views. The LinearLayout root is
 * bound twice, once as the root and once as llyLocations, and six children are resolved by id.
 * inflate creates the tree and delegates to bind. bind walks the lookups in order and returns the
 * holder only when every child is present. A missing child produces a NullPointerException naming
 * it; a root of the wrong type fails with ClassCastException at the first cast.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * A view binding class for the layout file {@code dialog_locations.xml}.
 */
public final class DialogLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView auto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llyLocations;

  /**
   * Child view with id parent; it is unrelated to the parent ViewGroup argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * Called only from bind, after all six lookups succeeded, with rootView and llyLocations being
   * the same LinearLayout.
   */
  private DialogLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView auto, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llyLocations, @NonNull LinearLayout parent,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.auto = auto;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.llyLocations = llyLocations;
    this.parent = parent;
    this.tvCancel = tvCancel;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind to use; attaching happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first null result breaks out with id still holding the id of that lookup; lookups run
    // from auto through tv_current_location.
    missingId: {
      id = R.id.auto;
      AutoCompleteTextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // This view is the root itself, found by casting rather than by id, so it leaves id
      // unchanged and can never be named as missing. It throws ClassCastException if the root is
      // not a LinearLayout, after auto, iv_close and iv_search have already been found.
      LinearLayout llyLocations = (LinearLayout) rootView;

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llyLocations, so getRoot() == llyLocations
      // holds.
      return new DialogLocationsBinding((LinearLayout) rootView, auto, ivClose, ivSearch,
          llyLocations, parent, tvCancel, tvCurrentLocation);
    }
    // id always refers to one of the six child lookups here, never to the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
