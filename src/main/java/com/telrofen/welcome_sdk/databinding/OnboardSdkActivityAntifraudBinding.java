/*
 * Inflates the antifraud layout and checks that its loader and title views exist. It returns a
 * binding around the root ConstraintLayout, or throws on the first absent view. getRoot and
 * rootLayout both return that root, and inflate is the only way to get an instance.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAntifraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Stores views that inflate has already checked for null.
   */
  private OnboardSdkActivityAntifraudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.loader = loader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout rootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityAntifraudBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the tree detached for the caller to
    // attach.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_antifraud, null, false);
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This is checked after loader, so if both views are missing, the error names loader.
      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkActivityAntifraudBinding((ConstraintLayout) rootView, loader, tvTitle);
    }
    // getResourceName turns the failing id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
