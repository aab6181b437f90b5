/*
 * Wraps a layout that is a single Button, so there are no children to look up and bind only casts
 * the view it is given.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovio.R;

public final class LayoutButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same Button object as rootView, as bind passes one view for both.
   */
  @NonNull
  public final Button btnTime;

  private LayoutButtonBinding(@NonNull Button rootView, @NonNull Button btnTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException naming the parameter, before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a Button throws ClassCastException here.
    Button btnTime = (Button) rootView;

    return new LayoutButtonBinding((Button) rootView, btnTime);
  }
}
