/*
 * Inflates a layout that holds front and back ID preview images, a status icon and text for each
 * side, their containers, a header with a title icon, upload-failure texts and a continue button,
 * and resolves fifteen child views from it. Front and back each get a container, a preview image,
 * a status icon and a status text, mirrored field for field. The header pieces and the
 * upload-failure texts stay private; the rest are public for callers to fill in. The first view
 * absent from the layout aborts inflate with a NullPointerException naming that view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityReferredToExecutiveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the back side's status row; frontIdStatusContainer is its counterpart for the front.
   */
  public final LinearLayout backIdStatusContainer;

  public final IncodeButton btnContinue;

  public final LinearLayout frontIdStatusContainer;

  private ImageView ivTitleIcon;

  private LinearLayout layoutHeader;

  private LinearLayout layoutTitleContainer;

  public final FrameLayout previewContainer;

  public final ImageView previewIdBack;

  public final ImageView previewIdFront;

  /**
   * This icon pairs with tvTotalFailureBackIdStatus for the back side, mirrored by the front-side
   * icon and text below.
   */
  public final ImageView totalFailureBackIdStatusIcon;

  public final ImageView totalFailureFrontIdStatusIcon;

  public final IncodeTextView tvTotalFailureBackIdStatus;

  public final IncodeTextView tvTotalFailureFrontIdStatus;

  private IncodeTextView txtUploadFailedDesc;

  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Parameters come sorted by id name, the same order inflate looks the views up in, so adding a
   * view means keeping the field, the lookup and this list in step.
   */
  private OnboardSdkActivityReferredToExecutiveBinding(ConstraintLayout rootView,
      LinearLayout backIdStatusContainer, IncodeButton btnContinue,
      LinearLayout frontIdStatusContainer, ImageView ivTitleIcon,
      LinearLayout layoutHeader, LinearLayout layoutTitleContainer,
      FrameLayout previewContainer, ImageView previewIdBack,
      ImageView previewIdFront, ImageView totalFailureBackIdStatusIcon,
      ImageView totalFailureFrontIdStatusIcon,
      IncodeTextView tvTotalFailureBackIdStatus,
      IncodeTextView tvTotalFailureFrontIdStatus,
      IncodeTextView txtUploadFailedDesc,
      IncodeTextView txtUploadFailedSubtitle) {
    this.rootView = rootView;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityReferredToExecutiveBinding inflate(LayoutInflater inflater) {
    // Inflated detached, with no parent, so the caller must place getRoot() into a window or
    // container.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, null, false);
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw with id left at the missing view. If previewIdFront is
    // absent, the eight views before it resolve, id stays R.id.previewIdFront, and the six later
    // lookups are skipped. A layout lacking several of these views reports them one at a time,
    // earliest first.
    missingId: {
      id = R.id.backIdStatusContainer;
      LinearLayout backIdStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIdStatusContainer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.frontIdStatusContainer;
      LinearLayout frontIdStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontIdStatusContainer == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewIdBack;
      ImageView previewIdBack = ViewBindings.findChildViewById(rootView, id);
      if (previewIdBack == null) {
        break missingId;
      }

      id = R.id.previewIdFront;
      ImageView previewIdFront = ViewBindings.findChildViewById(rootView, id);
      if (previewIdFront == null) {
        break missingId;
      }

      id = R.id.totalFailureBackIdStatusIcon;
      ImageView totalFailureBackIdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalFailureBackIdStatusIcon == null) {
        break missingId;
      }

      id = R.id.totalFailureFrontIdStatusIcon;
      ImageView totalFailureFrontIdStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalFailureFrontIdStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvTotalFailureBackIdStatus;
      IncodeTextView tvTotalFailureBackIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureBackIdStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalFailureFrontIdStatus;
      IncodeTextView tvTotalFailureFrontIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureFrontIdStatus == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = R.id.txtUploadFailedSubtitle;
      IncodeTextView txtUploadFailedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedSubtitle == null) {
        break missingId;
      }

      // The cast runs only after all fifteen children are found, so a missing view is always
      // reported ahead of a wrong root type.
      return new OnboardSdkActivityReferredToExecutiveBinding((ConstraintLayout) rootView,
          backIdStatusContainer, btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader,
          layoutTitleContainer, previewContainer, previewIdBack, previewIdFront,
          totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus,
          tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    // Turns the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
