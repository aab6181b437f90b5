/*
 * Inflates the ekyb layout and binds 22 of its child views: nine IncodeFormItem fields, two
 * buttons, three Groups, three Guidelines, a progress bar, a scroll view, an image and two text
 * views. inflate looks each one up by ID in alphabetical field order. It throws an exception
 * naming the first ID it cannot find; otherwise it hands all 22 to the private constructor. The
 * root is a ConstraintLayout, and its Group helpers set the visibility of the views they reference
 * as one unit. Callers therefore show or hide whole sets of views through groupForm,
 * groupProcessing and groupResult.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityEkybBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeButton btnRetry;

  /**
   * The nine IncodeFormItem fields, spinnerCountry among them, are public so the caller can read
   * and fill them directly.
   */
  @NonNull
  public final IncodeFormItem etBusinessAddress2;

  @NonNull
  public final IncodeFormItem etBusinessName;

  @NonNull
  public final IncodeFormItem etCity;

  @NonNull
  public final IncodeFormItem etHouseNumber;

  @NonNull
  public final IncodeFormItem etState;

  @NonNull
  public final IncodeFormItem etStreet;

  @NonNull
  public final IncodeFormItem etTaxId;

  @NonNull
  public final IncodeFormItem etZipCode;

  /**
   * A Group's visibility is applied to every view it references in the ConstraintLayout, so one
   * call changes a whole set of views at once.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupResult;

  /**
   * The three Guidelines are private and only position other views, but inflate still requires
   * each of them.
   */
  @NonNull
  private Guideline halfHorizontalGuideline;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  private Guideline leftAlignGuideline;

  /**
   * This field is private, so the caller cannot reach the progress bar through this binding.
   */
  @NonNull
  private ProgressBar progressBar;

  @NonNull
  private Guideline rightAlignGuideline;

  @NonNull
  public final IncodeFormItem spinnerCountry;

  /**
   * The scroll view is private; the form items it may contain are still reached through their own
   * public fields.
   */
  @NonNull
  private ScrollView svForm;

  @NonNull
  public final IncodeTextView tvProcessingResult;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * The argument order must match the call in inflate exactly. Nine parameters are IncodeFormItem,
   * three are Group and three are Guideline, so a swap within a type would compile yet bind the
   * wrong view.
   */
  private OnboardSdkActivityEkybBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnConfirm, @NonNull IncodeButton btnRetry,
      @NonNull IncodeFormItem etBusinessAddress2, @NonNull IncodeFormItem etBusinessName,
      @NonNull IncodeFormItem etCity, @NonNull IncodeFormItem etHouseNumber,
      @NonNull IncodeFormItem etState, @NonNull IncodeFormItem etStreet,
      @NonNull IncodeFormItem etTaxId, @NonNull IncodeFormItem etZipCode,
      @NonNull Group groupForm, @NonNull Group groupProcessing, @NonNull Group groupResult,
      @NonNull Guideline halfHorizontalGuideline, @NonNull ImageView ivResult,
      @NonNull Guideline leftAlignGuideline, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightAlignGuideline, @NonNull IncodeFormItem spinnerCountry,
      @NonNull ScrollView svForm, @NonNull IncodeTextView tvProcessingResult,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.etBusinessAddress2 = etBusinessAddress2;
    this.etBusinessName = etBusinessName;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTaxId = etTaxId;
    this.etZipCode = etZipCode;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.halfHorizontalGuideline = halfHorizontalGuideline;
    this.ivResult = ivResult;
    this.leftAlignGuideline = leftAlignGuideline;
    this.progressBar = progressBar;
    this.rightAlignGuideline = rightAlignGuideline;
    this.spinnerCountry = spinnerCountry;
    this.svForm = svForm;
    this.tvProcessingResult = tvProcessingResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityEkybBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // its own hierarchy.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_ekyb, null, false);
    // This is updated before every lookup, so it always names the view whose search failed last.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      IncodeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.etBusinessAddress2;
      IncodeFormItem etBusinessAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress2 == null) {
        break missingId;
      }

      id = R.id.etBusinessName;
      IncodeFormItem etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.etCity;
      IncodeFormItem etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etHouseNumber;
      IncodeFormItem etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.etState;
      IncodeFormItem etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreet;
      IncodeFormItem etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etTaxId;
      IncodeFormItem etTaxId = ViewBindings.findChildViewById(rootView, id);
      if (etTaxId == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      IncodeFormItem etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      // Groups are found by ID like ordinary views, so a layout that drops a Group fails here even
      // though a Group draws nothing itself.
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

      // Guidelines are looked up the same way; a missing Guideline ends inflate just as a missing
      // field or button does.
      id = R.id.halfHorizontalGuideline;
      Guideline halfHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.leftAlignGuideline;
      Guideline leftAlignGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightAlignGuideline;
      Guideline rightAlignGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignGuideline == null) {
        break missingId;
      }

      // spinnerCountry is typed as IncodeFormItem, not as a platform spinner, so it needs the same
      // type in the layout.
      id = R.id.spinnerCountry;
      IncodeFormItem spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = R.id.tvProcessingResult;
      IncodeTextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new OnboardSdkActivityEkybBinding((ConstraintLayout) rootView, btnConfirm, btnRetry,
          etBusinessAddress2, etBusinessName, etCity, etHouseNumber, etState, etStreet, etTaxId,
          etZipCode, groupForm, groupProcessing, groupResult, halfHorizontalGuideline, ivResult,
          leftAlignGuideline, progressBar, rightAlignGuideline, spinnerCountry, svForm,
          tvProcessingResult, tvTitle);
    }
    // Suppose every form item and the first two Groups are present but groupResult is absent. The
    // break leaves id at R.id.groupResult, the nine later lookups are skipped, and getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is reported. Once that view is added to the layout, the next absent
    // one, if any, is reported on the following inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
