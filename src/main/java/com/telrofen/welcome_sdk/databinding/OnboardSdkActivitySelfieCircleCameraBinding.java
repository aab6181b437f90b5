/*
 * Inflates the selfie circle camera layout and wraps its views in one object, so callers reach
 * each view through a field instead of repeated ID lookups. The static inflate method is the only
 * way to build an instance. It builds the view tree, looks up each child by resource ID in a fixed
 * order and passes the results to the private constructor. If any required child is absent, it
 * throws an exception naming that ID rather than returning a partly filled binding. The progress
 * bar is the only child allowed to be null.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/** 
 * Android Jetpack ViewBinding class for R.layout.onboard_sdk_activity_selfie_circle_camera.
 */
@SuppressWarnings(value = {"unused"})
public final class OnboardSdkActivitySelfieCircleCameraBinding implements ViewBinding {
    // The inflated root, cast to ConstraintLayout, which both getRootLayout and getRoot return, so
    // the two accessors always yield the same object.
    private final ConstraintLayout rootLayout;
    private LinearLayout bgSpoofWarning;
    public final LinearLayout bottomContainer;
    public final IncodeButton btnShutter;
    // Filled in inflate from the same rootView as rootLayout, so it refers to the root itself and
    // not to a separate nested layout.
    private ConstraintLayout constraintRoot;
    private View cameraLidBackground;
    public final IncodeTextView cameraLidText;
    private FrameLayout cameraPreview;
    public final ImageView circleMainAnchor;
    public final OverlayWithHoleImageView circularCameraOverlay;
    public final ImageView ivBaseGrayCircleCameraOutline;
    public final ImageView ivDetectingCameraOutline;
    public final ImageView ivFailCameraOutline;
    public final ImageView ivFailCircleCameraOutline;
    public final ImageView ivGetReadyCameraOutline;
    public final ImageView ivGrayCircleCameraOutline;
    public final ImageView ivLogoTop;
    public final ImageView ivOvalFaceFrame;
    public final ImageView ivSelfieLogoTop;
    public final ImageView ivSuccessCameraOutline;
    public final IncodeTextView manualCaptureInstructions;
    // The only view field that may be null, because inflate passes on the progressBar lookup
    // result without a check; any code that reads it must test for null first.
    public final ProgressBar progressBar;
    public final IncodeTextView tvCustom;
    public final IncodeTextView tvFeedback;
    private IncodeTextView txtSpoofWarning;
    public final IncodeTextView txtTopMessage;

    // Arguments are matched to fields by position, and the call in inflate must keep the same
    // order. Many parameters share a type (ImageView, IncodeTextView), so a swapped pair would
    // still compile but would bind the wrong views.
    private OnboardSdkActivitySelfieCircleCameraBinding(ConstraintLayout rootView,
        LinearLayout bgSpoofWarning, LinearLayout bottomContainer,
        IncodeButton btnShutter, ConstraintLayout constraintRoot,
        View cameraLidBackground, IncodeTextView cameraLidText,
        FrameLayout cameraPreview, ImageView circleMainAnchor,
        OverlayWithHoleImageView circularCameraOverlay,
        ImageView ivBaseGrayCircleCameraOutline,
        ImageView ivDetectingCameraOutline, ImageView ivFailCameraOutline,
        ImageView ivFailCircleCameraOutline, ImageView ivGetReadyCameraOutline,
        ImageView ivGrayCircleCameraOutline, ImageView ivLogoTop,
        ImageView ivOvalFaceFrame, ImageView ivSelfieLogoTop,
        ImageView ivSuccessCameraOutline,
        IncodeTextView manualCaptureInstructions, ProgressBar progressBar,
        IncodeTextView tvCustom, IncodeTextView tvFeedback,
        IncodeTextView txtSpoofWarning, IncodeTextView txtTopMessage) {
        this.rootLayout = rootView;
        this.bgSpoofWarning = bgSpoofWarning;
        this.bottomContainer = bottomContainer;
        this.btnShutter = btnShutter;
        this.constraintRoot = constraintRoot;
        this.cameraLidBackground = cameraLidBackground;
        this.cameraLidText = cameraLidText;
        this.cameraPreview = cameraPreview;
        this.circleMainAnchor = circleMainAnchor;
        this.circularCameraOverlay = circularCameraOverlay;
        this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
        this.ivDetectingCameraOutline = ivDetectingCameraOutline;
        this.ivFailCameraOutline = ivFailCameraOutline;
        this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
        this.ivGetReadyCameraOutline = ivGetReadyCameraOutline;
        this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
        this.ivLogoTop = ivLogoTop;
        this.ivOvalFaceFrame = ivOvalFaceFrame;
        this.ivSelfieLogoTop = ivSelfieLogoTop;
        this.ivSuccessCameraOutline = ivSuccessCameraOutline;
        this.manualCaptureInstructions = manualCaptureInstructions;
        this.progressBar = progressBar;
        this.tvCustom = tvCustom;
        this.tvFeedback = tvFeedback;
        this.txtSpoofWarning = txtSpoofWarning;
        this.txtTopMessage = txtTopMessage;
    }

    // Gives the root with its ConstraintLayout type, so callers can use ConstraintLayout methods
    // without casting getRoot.
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    // Builds the view tree, then checks each required child in turn and stops at the first one
    // missing. It returns a binding in which every view except progressBar is non-null, or it
    // throws.
    public static OnboardSdkActivitySelfieCircleCameraBinding inflate(
        LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached to anything and its
        // layout_ attributes are not resolved against a parent; whoever displays getRoot supplies
        // the parent.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_selfie_circle_camera, null, false);
        int id;
        // Each failed check leaves the labelled block while id still holds the ID that failed. The
        // block's only normal exit is the return at its end, so any code after the block runs only
        // after a lookup has failed.
        missingId: {
            id = R.id.bgSpoofWarning;
            // ViewBindings.findChildViewById searches the views below the root. Its generic result
            // is cast to the declared type on assignment, so a view with the right ID but a
            // different class throws ClassCastException here rather than giving null.
            LinearLayout bgSpoofWarning = ViewBindings.findChildViewById(rootView, id);
            if (bgSpoofWarning == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btnShutter;
            IncodeButton btnShutter = ViewBindings.findChildViewById(rootView, id);
            if (btnShutter == null) {
                break missingId;
            }

            // Not looked up by ID, because the root cannot be its own child. The cast throws
            // ClassCastException if the layout's root element is ever changed to a type other than
            // ConstraintLayout.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.camera_lid_background;
            View cameraLidBackground = ViewBindings.findChildViewById(rootView, id);
            if (cameraLidBackground == null) {
                break missingId;
            }

            id = R.id.camera_lid_text;
            IncodeTextView cameraLidText = ViewBindings.findChildViewById(rootView, id);
            if (cameraLidText == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.circleMainAnchor;
            ImageView circleMainAnchor = ViewBindings.findChildViewById(rootView, id);
            if (circleMainAnchor == null) {
                break missingId;
            }

            id = R.id.circularCameraOverlay;
            // OverlayWithHoleImageView is an SDK view class, so the layout must declare this ID on
            // that class or one of its subclasses for the cast to succeed.
            OverlayWithHoleImageView circularCameraOverlay = ViewBindings.findChildViewById(rootView, id);
            if (circularCameraOverlay == null) {
                break missingId;
            }

            id = R.id.ivBaseGrayCircleCameraOutline;
            ImageView ivBaseGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseGrayCircleCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivDetectingCameraOutline;
            ImageView ivDetectingCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivDetectingCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivFailCameraOutline;
            ImageView ivFailCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivFailCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivFailCircleCameraOutline;
            ImageView ivFailCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivFailCircleCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivGetReadyCameraOutline;
            ImageView ivGetReadyCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivGetReadyCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivGrayCircleCameraOutline;
            ImageView ivGrayCircleCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivGrayCircleCameraOutline == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.ivOvalFaceFrame;
            ImageView ivOvalFaceFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivOvalFaceFrame == null) {
                break missingId;
            }

            id = R.id.ivSelfieLogoTop;
            ImageView ivSelfieLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfieLogoTop == null) {
                break missingId;
            }

            id = R.id.ivSuccessCameraOutline;
            ImageView ivSuccessCameraOutline = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessCameraOutline == null) {
                break missingId;
            }

            id = R.id.manualCaptureInstructions;
            IncodeTextView manualCaptureInstructions = ViewBindings.findChildViewById(rootView, id);
            if (manualCaptureInstructions == null) {
                break missingId;
            }

            // The progress bar is optional and may be null.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

            // Setting id again before each required lookup matters here, because the progressBar
            // lookup above left id at R.id.manualCaptureInstructions. A required check added after
            // it without setting id would report the wrong view.
            id = R.id.tvCustom;
            IncodeTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            IncodeTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.txtSpoofWarning;
            IncodeTextView txtSpoofWarning = ViewBindings.findChildViewById(rootView, id);
            if (txtSpoofWarning == null) {
                break missingId;
            }

            id = R.id.txtTopMessage;
            IncodeTextView txtTopMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtTopMessage == null) {
                break missingId;
            }

            // Reaching this line means every null check passed. The root is cast again for the
            // constructor, and progressBar goes through as it was found, possibly null.
            return new OnboardSdkActivitySelfieCircleCameraBinding((ConstraintLayout) rootView,
                bgSpoofWarning, bottomContainer, btnShutter, constraintRoot, cameraLidBackground,
                cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay,
                ivBaseGrayCircleCameraOutline, ivDetectingCameraOutline, ivFailCameraOutline,
                ivFailCircleCameraOutline, ivGetReadyCameraOutline, ivGrayCircleCameraOutline,
                ivLogoTop, ivOvalFaceFrame, ivSelfieLogoTop, ivSuccessCameraOutline,
                manualCaptureInstructions, progressBar, tvCustom, tvFeedback, txtSpoofWarning,
                txtTopMessage);
        }
        // getResourceName turns the failing ID into a name of the form package:id/entry. For
        // example, a layout without tvFeedback leaves id at R.id.tvFeedback and gives a name
        // ending in id/tvFeedback.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never get a null or half-built binding. Only the first
        // missing ID in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
