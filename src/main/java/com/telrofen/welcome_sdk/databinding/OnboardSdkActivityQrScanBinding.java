/*
 * Inflates the QR scanning screen and resolves its eleven child views: the close and help buttons,
 * the camera preview frame, the scan-window layers, the status and feedback texts, and the
 * vignette overlays. The binding is built only when every lookup succeeds; the first missing view
 * aborts inflate with a NullPointerException naming its resource. The root is exposed three ways,
 * through getRoot, getRootLayout and the rootLayout field, and all three point at the same
 * ConstraintLayout. btnClose and cameraPreview stay private to the binding.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityQrScanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ImageView btnClose;

  public final IncodeButton btnNeedHelp;

  public final IncodeButton btnTryAgain;

  private FrameLayout cameraPreview;

  public final IncodeTextView feedbackTopMessage;

  public final FrameLayout modalScreensContainer;

  /**
   * This is the inflated root itself, the same object as rootView, not a separate child.
   */
  public final ConstraintLayout rootLayout;

  public final View scanWindowBackground;

  public final View scanWindowOverlay;

  public final IncodeTextView tvStatus;

  public final VignetteView vignette;

  public final FlashingBorderView vignetteFlashingBorder;

  /**
   * rootView and rootLayout arrive as the same instance, so both fields alias one view.
   */
  private OnboardSdkActivityQrScanBinding(ConstraintLayout rootView,
      ImageView btnClose, IncodeButton btnNeedHelp,
      IncodeButton btnTryAgain, FrameLayout cameraPreview,
      IncodeTextView feedbackTopMessage, FrameLayout modalScreensContainer,
      ConstraintLayout rootLayout, View scanWindowBackground,
      View scanWindowOverlay, IncodeTextView tvStatus,
      VignetteView vignette, FlashingBorderView vignetteFlashingBorder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNeedHelp = btnNeedHelp;
    this.btnTryAgain = btnTryAgain;
    this.cameraPreview = cameraPreview;
    this.feedbackTopMessage = feedbackTopMessage;
    this.modalScreensContainer = modalScreensContainer;
    this.rootLayout = rootLayout;
    this.scanWindowBackground = scanWindowBackground;
    this.scanWindowOverlay = scanWindowOverlay;
    this.tvStatus = tvStatus;
    this.vignette = vignette;
    this.vignetteFlashingBorder = vignetteFlashingBorder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityQrScanBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller adds getRoot() to the window or to a container
    // itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_scan, null, false);
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null result breaks to the throw with id still naming the absent view. For instance, if
    // camera_preview is missing, the three buttons before it resolve and the seven later lookups
    // never run.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNeedHelp;
      IncodeButton btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.feedbackTopMessage;
      IncodeTextView feedbackTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTopMessage == null) {
        break missingId;
      }

      id = R.id.modalScreensContainer;
      FrameLayout modalScreensContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalScreensContainer == null) {
        break missingId;
      }

      // rootLayout is the inflated root itself, so it is cast here instead of looked up. This cast
      // runs before the remaining lookups, so a root of another type throws ClassCastException
      // even when later views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scanWindowBackground;
      View scanWindowBackground = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowBackground == null) {
        break missingId;
      }

      id = R.id.scanWindowOverlay;
      View scanWindowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanWindowOverlay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      IncodeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vignette;
      VignetteView vignette = ViewBindings.findChildViewById(rootView, id);
      if (vignette == null) {
        break missingId;
      }

      id = R.id.vignetteFlashingBorder;
      FlashingBorderView vignetteFlashingBorder = ViewBindings.findChildViewById(rootView, id);
      if (vignetteFlashingBorder == null) {
        break missingId;
      }

      // rootView is cast again here; both casts target the same object, so both references alias
      // one view.
      return new OnboardSdkActivityQrScanBinding((ConstraintLayout) rootView, btnClose, btnNeedHelp,
          btnTryAgain, cameraPreview, feedbackTopMessage, modalScreensContainer, rootLayout,
          scanWindowBackground, scanWindowOverlay, tvStatus, vignette, vignetteFlashingBorder);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
