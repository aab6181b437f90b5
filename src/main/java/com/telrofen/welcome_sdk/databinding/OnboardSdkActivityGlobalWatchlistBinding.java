/*
 * Inflates the onboard_sdk_activity_global_watchlist layout and checks that it holds every
 * required view. The static inflate method builds the view tree and resolves each required child
 * by ID in a fixed order. It passes them all to a private constructor, so an instance exists only
 * when every lookup succeeded. Callers then use the public view fields and attach the root
 * themselves, because inflation leaves it without a parent. Three ConstraintLayout Group helpers
 * sit beside the form items, result image and progress widgets.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityGlobalWatchlistBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot and getRootLayout both return this same object, differing
   * only in declared type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeFormItem countrySelector;

  @NonNull
  public final IncodeFormItem dpDateOfBirth;

  @NonNull
  public final IncodeFormItem etFirstName;

  @NonNull
  public final IncodeFormItem etSurname;

  /**
   * A Group is a ConstraintLayout helper: visibility set on it is applied to every view it
   * references, so one call can show or hide that set of views together.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  private LinearLayout layoutForm;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final IncodeTextView tvProcessing;

  @NonNull
  private IncodeTextView tvProcessingResultDescription;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private so that instances come only from inflate, after every lookup has succeeded; it stores
   * the references as given without checking them again.
   */
  private OnboardSdkActivityGlobalWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeFormItem countrySelector,
      @NonNull IncodeFormItem dpDateOfBirth, @NonNull IncodeFormItem etFirstName,
      @NonNull IncodeFormItem etSurname, @NonNull Group groupForm, @NonNull Group groupProcessing,
      @NonNull Group groupResult, @NonNull ImageView ivResult, @NonNull LinearLayout layoutForm,
      @NonNull ProgressBar progressBar, @NonNull IncodeTextView tvProcessing,
      @NonNull IncodeTextView tvProcessingResultDescription, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etFirstName = etFirstName;
    this.etSurname = etSurname;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.ivResult = ivResult;
    this.layoutForm = layoutForm;
    this.progressBar = progressBar;
    this.tvProcessing = tvProcessing;
    this.tvProcessingResultDescription = tvProcessingResultDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToRoot false returns a detached root whose own layout_
   * attributes are not resolved against any parent, so the caller must add getRoot to a window or
   * container. Throws NullPointerException naming the first required ID that is not found.
   */
  @NonNull
  public static OnboardSdkActivityGlobalWatchlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_global_watchlist, null, false);
    // Tracks the ID currently being looked up; a failed check breaks out with this still set to
    // the failing ID, which the error message below then names.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break; only a
    // run where all fourteen lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. Its result type is inferred from the assignment, so a view of a different class under
      // this ID would throw ClassCastException here rather than return null.
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.countrySelector;
      IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.dpDateOfBirth;
      IncodeFormItem dpDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dpDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      IncodeFormItem etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      IncodeFormItem etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.groupForm;
      Group groupForm = ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = R.id.groupProcessing;
      Group groupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      IncodeTextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvProcessingResultDescription;
      IncodeTextView tvProcessingResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResultDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // would throw ClassCastException here.
      return new OnboardSdkActivityGlobalWatchlistBinding((ConstraintLayout) rootView, btnConfirm,
          countrySelector, dpDateOfBirth, etFirstName, etSurname, groupForm, groupProcessing,
          groupResult, ivResult, layoutForm, progressBar, tvProcessing,
          tvProcessingResultDescription, tvTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Required by ViewBinding; returns the same root as getRootLayout, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
