/*
 * Inflates the fixed-size camera layout and exposes its FrameLayout root through getRoot and
 * getRootLayout. inflate looks up three required children in order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the binding
 * through the private constructor.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityFixedSizeCameraBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ImageView btnClose;

    private FrameLayout cameraPreview;

    private ImageView ivDocumentOverlay;

    // The inflated root view, held a second time
    private FrameLayout rootFrame;

    private OnboardSdkActivityFixedSizeCameraBinding(
            FrameLayout rootView, ImageView btnClose,
            FrameLayout cameraPreview, ImageView ivDocumentOverlay, FrameLayout rootFrame) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cameraPreview = cameraPreview;
        this.ivDocumentOverlay = ivDocumentOverlay;
        this.rootFrame = rootFrame;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityFixedSizeCameraBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Inflation is detached, with no parent and no attachment, so the returned root must be
        // added to a window or parent by the caller.
        View view = layoutInflater.inflate(R.layout.onboard_sdk_activity_fixed_size_camera, null, false);
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.camera_preview;
            FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (cameraPreview != null) {
                id = R.id.ivDocumentOverlay;
                ImageView ivDocumentOverlay = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivDocumentOverlay != null) {
                    // The root is cast once, so a root that is not a FrameLayout throws
                    // ClassCastException here. The same object is then passed as both rootView and
                    // rootFrame, so the two fields always refer to one view.
                    FrameLayout rootFrame = (FrameLayout) view;
                    return new OnboardSdkActivityFixedSizeCameraBinding(rootFrame, btnClose, cameraPreview, ivDocumentOverlay, rootFrame);
                }
            }
        }
        // id still holds the last lookup attempted. If only ivDocumentOverlay is absent, the
        // message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
