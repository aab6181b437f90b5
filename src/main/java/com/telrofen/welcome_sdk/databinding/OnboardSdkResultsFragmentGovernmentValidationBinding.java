/*
 * Builds a typed handle onto the government validation results layout, which has nineteen required
 * child views under a scroll view root. The static inflate method inflates the layout without
 * attaching it, then looks up every id in a fixed sequence. If any lookup comes back empty,
 * control leaves the labelled block and inflate throws with that id's resource name. Otherwise all
 * the views go to the private constructor, which only stores them. After that the binding holds no
 * logic: callers read the public fields to fill in the results, and read getRoot or
 * getRootScrollView to place the tree.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding implements ViewBinding {
  /**
   * Holds the inflated root. Inflate casts it to NestedScrollView, so changing the layout's root
   * element to another type breaks inflation.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as ConstraintLayout, matching the cast applied when it was found. A layout that declares
   * a different class under this id fails with ClassCastException during inflate.
   */
  @NonNull
  public final ConstraintLayout containerData;

  /**
   * One of the views exposed to callers. Being final, it refers to the same view for the life of
   * the binding.
   */
  @NonNull
  public final LinearLayout containerOcrValidation;

  @NonNull
  private LinearLayout containerRecognitionConfidence;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  @NonNull
  private RoundedCornersFixedWidthSquareImage ivInePhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvRecognitionConfidence;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  private IncodeTextView tvLabelInePhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleOcrValidation;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine3;

  /**
   * Callers cannot reach this constructor. It is invoked only from inflate after every view was
   * found non-null, which is what makes the NonNull annotations on the fields hold.
   */
  private OnboardSdkResultsFragmentGovernmentValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerData, @NonNull LinearLayout containerOcrValidation,
      @NonNull LinearLayout containerRecognitionConfidence, @NonNull View corner1,
      @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivInePhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvRecognitionConfidence, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvError, @NonNull IncodeTextView tvLabelInePhoto,
      @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleOcrValidation,
      @NonNull View verticalLine1, @NonNull View verticalLine3) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.containerOcrValidation = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvRecognitionConfidence = pvRecognitionConfidence;
    this.title = title;
    this.tvError = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleOcrValidation = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Returns the same instance as getRoot, typed as the scroll view so no cast is needed.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Inflates without attaching to parent, so the caller decides when the tree is added. A non-null
   * parent only shapes the root's layout parameters, and null is accepted.
   */
  @NonNull
  public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each step overwrites id before its lookup, so at any break id names exactly the lookup that
    // failed. For example, if tvError is absent, id equals R.id.tvError when control leaves the
    // block, and the remaining lookups for tvLabelInePhoto through verticalLine3 never run.
    missingId: {
      id = R.id.containerData;
      // findChildViewById returns null for an id not present under rootView. The result is cast to
      // the variable's type, so a wrongly typed view raises ClassCastException rather than taking
      // the missing-view path.
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.containerOcrValidation;
      LinearLayout containerOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = R.id.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = R.id.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivInePhoto;
      RoundedCornersFixedWidthSquareImage ivInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.pvRecognitionConfidence;
      PropertyViewBold pvRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = R.id.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = R.id.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups found a view. The cast to NestedScrollView throws
      // ClassCastException if the layout root has another type.
      return new OnboardSdkResultsFragmentGovernmentValidationBinding((NestedScrollView) rootView,
          containerData, containerOcrValidation, containerRecognitionConfidence, corner1, corner2,
          horizontalLine, ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title,
          tvError, tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // Reached only via break. The int id is converted to its resource name so that the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a layout that lacks a required view into an immediate unchecked failure inside
    // inflate, instead of a null reference surfacing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding and returns the same scroll view as getRootScrollView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
