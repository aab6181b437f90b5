/*
 * Inflates the ID verification results layout and gathers its eleven required child views into one
 * object. Callers go through the static inflate method. It inflates the layout unattached and
 * checks each id in turn, then either builds the binding or throws naming the first missing id.
 * The constructor is private and only stores the views. The public fields give callers the
 * containers, images and texts to populate, and getRoot and getRootScrollView both return the
 * scroll view root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsFragmentIdVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Inflate casts it to NestedScrollView, so the layout's root element
   * must have that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerIdSpecific;

  @NonNull
  public final LinearLayout containerPhotoSecurityAndQuality;

  /**
   * A Guideline is a View, so it is looked up like any other child, and its absence also aborts
   * inflation.
   */
  @NonNull
  private Guideline guidelineV50;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvManualCheckNeeded;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleIdSpecific;

  @NonNull
  public final IncodeTextView tvTitlePhotoSecurityAndQuality;

  /**
   * Reachable only from inflate, which passes views already confirmed non-null. The constructor
   * does no checking of its own.
   */
  private OnboardSdkResultsFragmentIdVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerIdSpecific,
      @NonNull LinearLayout containerPhotoSecurityAndQuality, @NonNull Guideline guidelineV50,
      @NonNull ImageView ivIdBack, @NonNull ImageView ivIdFront, @NonNull ImageView ivOverallStatus,
      @NonNull IncodeTextView title, @NonNull IncodeTextView tvManualCheckNeeded,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleIdSpecific,
      @NonNull IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootView = rootView;
    this.containerIdSpecific = containerIdSpecific;
    this.containerPhotoSecurityAndQuality = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivOverallStatus = ivOverallStatus;
    this.title = title;
    this.tvManualCheckNeeded = tvManualCheckNeeded;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleIdSpecific = tvTitleIdSpecific;
    this.tvTitlePhotoSecurityAndQuality = tvTitlePhotoSecurityAndQuality;
  }

  /**
   * Same instance as getRoot, typed as the scroll view.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the root is not added to parent. Parent, if non-null,
   * only supplies layout parameters for the root, and a null parent is allowed.
   */
  @NonNull
  public static OnboardSdkResultsFragmentIdVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_id_verification, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first failure. If guidelineV50 were missing,
    // id would hold R.id.guidelineV50 and the lookups for ivIdBack onward would be skipped.
    missingId: {
      id = R.id.containerIdSpecific;
      // Returns null when no descendant of rootView has the id. A view of a different class throws
      // ClassCastException at this assignment instead.
      LinearLayout containerIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = R.id.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = R.id.guidelineV50;
      Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = R.id.ivIdBack;
      ImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.ivIdFront;
      ImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      id = R.id.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new OnboardSdkResultsFragmentIdVerificationBinding((NestedScrollView) rootView,
          containerIdSpecific, containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront,
          ivOverallStatus, title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // id still holds the failed lookup here, and getResourceName converts it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root as required by ViewBinding; this is the same object getRootScrollView
   * returns.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
