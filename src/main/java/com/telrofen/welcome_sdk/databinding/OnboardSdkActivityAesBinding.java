/*
 * Inflates the AES signing screen layout and binds twenty child views: buttons, check boxes,
 * status and loading containers, a document list and texts. It also binds an included upload
 * section, which is held as its own nested binding. inflate is the only way to build an instance.
 * It checks the ids one after another in a fixed order, and it either returns a fully filled
 * binding or throws with the name of the first id it could not find. getRoot and rootLayout both
 * return the same root ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button continueAndFinishButton;

  @NonNull
  public final CheckBox signGenerateCertCheckBox;

  @NonNull
  public final CheckBox signLegalCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final ScrollView signatureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final IncodeTextView txtAesConfirmDocumentsListTitle;

  @NonNull
  public final IncodeTextView txtAesConfirmTitle;

  @NonNull
  private IncodeTextView txtAesFail;

  @NonNull
  private IncodeTextView txtAesSuccess;

  @NonNull
  public final IncodeTextView txtSigning;

  /**
   * Holds a nested binding built from the upload_layout view rather than that view itself, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final OnboardSdkAesUploadLayoutBinding uploadLayout;

  /**
   * Receives the twenty views in the same order that inflate looks them up, each already found
   * non-null; it only stores them and does no checks.
   */
  private OnboardSdkActivityAesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull Button continueAndFinishButton,
      @NonNull CheckBox signGenerateCertCheckBox, @NonNull CheckBox signLegalCheckBox,
      @NonNull CheckBox termsCheckBox, @NonNull IncodeDividerView divider,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull IncodeTextView txtAesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtAesConfirmTitle, @NonNull IncodeTextView txtAesFail,
      @NonNull IncodeTextView txtAesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull OnboardSdkAesUploadLayoutBinding uploadLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueAndFinishButton = continueAndFinishButton;
    this.signGenerateCertCheckBox = signGenerateCertCheckBox;
    this.signLegalCheckBox = signLegalCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.divider = divider;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.txtAesConfirmDocumentsListTitle = txtAesConfirmDocumentsListTitle;
    this.txtAesConfirmTitle = txtAesConfirmTitle;
    this.txtAesFail = txtAesFail;
    this.txtAesSuccess = txtAesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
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
  public static OnboardSdkActivityAesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned tree detached; the caller has to
    // attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_aes, null, false);
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first one reached
      // here is reported.
      id = R.id.btnContinue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnContinueAndFinish;
      Button continueAndFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAndFinishButton == null) {
        break missingId;
      }

      id = R.id.checkBoxSignGenerateCert;
      CheckBox signGenerateCertCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (signGenerateCertCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxSignLegalBinding;
      CheckBox signLegalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (signLegalCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxTermsAndConditions;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.divider;
      IncodeDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each R.id constant used here must exist in the generated R class or this file does not
      // compile, so renaming an id in the layout needs the matching rename here.
      id = R.id.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.imgFail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      ScrollView signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.txtAesConfirmDocumentsListTitle;
      IncodeTextView txtAesConfirmDocumentsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAesConfirmDocumentsListTitle == null) {
        break missingId;
      }

      id = R.id.txtAesConfirmTitle;
      IncodeTextView txtAesConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAesConfirmTitle == null) {
        break missingId;
      }

      id = R.id.txtAesFail;
      IncodeTextView txtAesFail = ViewBindings.findChildViewById(rootView, id);
      if (txtAesFail == null) {
        break missingId;
      }

      id = R.id.txtAesSuccess;
      IncodeTextView txtAesSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtAesSuccess == null) {
        break missingId;
      }

      id = R.id.txtSigning;
      IncodeTextView txtSigning = ViewBindings.findChildViewById(rootView, id);
      if (txtSigning == null) {
        break missingId;
      }

      // Unlike the other lookups, this one is typed as a plain View. It is the root of an included
      // layout, which is wrapped in a binding below instead of being stored directly.
      id = R.id.upload_layout;
      View uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }
      // This runs only after the other nineteen lookups have succeeded, so anything thrown inside
      // bind surfaces after them. The nested binding, not the raw view, goes to the constructor.
      OnboardSdkAesUploadLayoutBinding binding_uploadLayout = OnboardSdkAesUploadLayoutBinding.bind(uploadLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new OnboardSdkActivityAesBinding((ConstraintLayout) rootView, continueButton,
          continueAndFinishButton, signGenerateCertCheckBox, signLegalCheckBox, termsCheckBox,
          divider, failLayout, imgFail, imgSuccess, loadingLayout, progressBar, rvDocuments,
          signatureLayout, successLayout, txtAesConfirmDocumentsListTitle, txtAesConfirmTitle,
          txtAesFail, txtAesSuccess, txtSigning, binding_uploadLayout);
    }
    // id holds the first absent view's constant. For example, if both buttons are present but
    // checkBoxSignGenerateCert is missing, the message gives checkBoxSignGenerateCert's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException, so callers catching by type must
    // catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
