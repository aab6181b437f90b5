/*
 * Wraps the activity_incode_onboading layout, whose FrameLayout root must contain one
 * ConstraintLayout child, mainContainer. inflate builds the tree and passes its root to bind. bind
 * either returns a binding that holds both views or throws a NullPointerException that names the
 * missing child.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityIncodeOnboadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  private ActivityIncodeOnboadingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncodeOnboadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncodeOnboadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root; parent, if given, only
    // supplies layout params until the addView call below.
    View root = inflater.inflate(R.layout.activity_incode_onboading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncodeOnboadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // With a single lookup, id is written only on the failure branch, which is enough for the
      // label's exit path to read it.
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);
      if (mainContainer == null) {
        id = R.id.mainContainer;
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityIncodeOnboadingBinding((FrameLayout) rootView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
