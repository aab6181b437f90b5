/*
 * Inflates the onboard_sdk_activity_idtype_chooser layout and checks for its two buttons, btnID
 * and btnPassport, and its title. The static inflate method builds an instance only after all
 * three are found, throwing with the missing ID otherwise. Callers attach the returned root
 * themselves.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityIdtypeChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnID;

  @NonNull
  public final IncodeButton btnPassport;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private; it is reached only from inflate after every lookup has succeeded.
   */
  private OnboardSdkActivityIdtypeChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnID, @NonNull IncodeButton btnPassport,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnID = btnID;
    this.btnPassport = btnPassport;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is returned detached. Lookups run in the order
   * btnID, btnPassport, tvTitle, and the first one that fails stops the process.
   */
  @NonNull
  public static OnboardSdkActivityIdtypeChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_idtype_chooser, null, false);
    int id;
    missingId: {
      id = R.id.btnID;
      // Returns null if no descendant has this ID, which jumps to the throw; a view of another
      // class would throw ClassCastException at this assignment.
      IncodeButton btnID = ViewBindings.findChildViewById(rootView, id);
      if (btnID == null) {
        break missingId;
      }

      id = R.id.btnPassport;
      IncodeButton btnPassport = ViewBindings.findChildViewById(rootView, id);
      if (btnPassport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new OnboardSdkActivityIdtypeChooserBinding((ConstraintLayout) rootView, btnID,
          btnPassport, tvTitle);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
