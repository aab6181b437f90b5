/*
 * Inflates the video upload layout and binds a try-again button and three containers (failure,
 * network error and uploading) into a holder with a ConstraintLayout root. bind requires the four
 * children in a fixed order and constructs the holder only if all are present; otherwise it throws
 * with the first missing id. All four children are public and final, so callers work with the
 * containers and the button directly.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * VideoUploadBinding binds the video upload layout with a ConstraintLayout root
 */
public final class VideoUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton tryAgainButton;

    /**
     * The failure and network-error containers are ConstraintLayouts and the uploading one is a
     * LinearLayout. bind casts each to exactly these types, so changing a container's class in the
     * layout breaks binding with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout failureContainer;

    @NonNull
    public final ConstraintLayout networkErrorContainer;

    @NonNull
    public final LinearLayout uploadingContainer;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private VideoUploadBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton tryAgainButton,
            @NonNull ConstraintLayout failureContainer,
            @NonNull ConstraintLayout networkErrorContainer,
            @NonNull LinearLayout uploadingContainer
    ) {
        this.rootLayout = rootLayout;
        this.tryAgainButton = tryAgainButton;
        this.failureContainer = failureContainer;
        this.networkErrorContainer = networkErrorContainer;
        this.uploadingContainer = uploadingContainer;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static VideoUploadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // The inflated root is not attached to parent; parent only contributes layout params and
        // may be null.
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_video_upload, parent, false));
    }

    @NonNull
    private static VideoUploadBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btnTryAgain;
        IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (tryAgainButton != null) {
            id = R.id.containerFailure;
            ConstraintLayout failureContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (failureContainer != null) {
                id = R.id.containerNetworkError;
                ConstraintLayout networkErrorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (networkErrorContainer != null) {
                    id = R.id.containerUploading;
                    LinearLayout uploadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (uploadingContainer != null) {
                        // Reached only when all four lookups succeed. The constructor takes the
                        // containers in failure, network-error, uploading order, matching the
                        // lookups.
                        return new VideoUploadBinding((ConstraintLayout) rootView, tryAgainButton, failureContainer, networkErrorContainer, uploadingContainer);
                    }
                }
            }
        }

        // Example: if containerNetworkError is missing, the third check fails and
        // containerUploading is never looked up. The message names containerNetworkError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
