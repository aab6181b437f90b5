/*
 * Inflates the onboard_sdk_activity_intro layout and binds a continue button, a data-protection
 * view, a RecyclerView and a title. The static inflate method looks each one up by ID and returns
 * an instance only when all four exist, throwing NullPointerException with the missing resource
 * name otherwise. Callers use btnContinue and rvIntroModulesItems and attach getRoot to a window
 * or parent.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private DataProtectedView dataProtectedView;

  /**
   * This class sets no adapter on the list; it shows items only once a caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView rvIntroModulesItems;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull DataProtectedView dataProtectedView,
      @NonNull RecyclerView rvIntroModulesItems, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dataProtectedView = dataProtectedView;
    this.rvIntroModulesItems = rvIntroModulesItems;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved and the root is
   * returned detached. The four lookups run in field order, and the first missing ID ends the
   * process.
   */
  @NonNull
  public static OnboardSdkActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_intro, null, false);
    int id;
    missingId: {
      id = R.id.btnContinue;
      // A null result means no descendant carries this ID. A view of another class under it would
      // throw ClassCastException at this assignment instead.
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.dataProtectedView;
      DataProtectedView dataProtectedView = ViewBindings.findChildViewById(rootView, id);
      if (dataProtectedView == null) {
        break missingId;
      }

      id = R.id.rvIntroModulesItems;
      RecyclerView rvIntroModulesItems = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroModulesItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new OnboardSdkActivityIntroBinding((ConstraintLayout) rootView, btnContinue,
          dataProtectedView, rvIntroModulesItems, tvTitle);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same object as getRootLayout, exposed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
