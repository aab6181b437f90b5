/*
 * Binds the dialog_loader layout, whose single bound view is its RelativeLayout root. The root is
 * not searched for children: bind checks it for null and casts it, and it fills both the private
 * root and loadingPanel with that same object. inflate works as in the other bindings and then
 * passes the new root to bind.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovio.R;

/**
 * A view binding class for the layout file {@code dialog_loader.xml}.
 */
public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingPanel;

  private DialogLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingPanel) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the RelativeLayout root itself is returned; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since casting null does not throw and
    // would otherwise store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingPanel is the root itself, not a child, so getRoot() and loadingPanel return the same
    // view; a root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout loadingPanel = (RelativeLayout) rootView;

    return new DialogLoaderBinding((RelativeLayout) rootView, loadingPanel);
  }
}
