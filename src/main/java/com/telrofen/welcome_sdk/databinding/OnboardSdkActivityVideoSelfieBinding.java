/*
 * Inflates the video selfie screen layout and gathers its six required child views into one
 * holder, exposing all but the fragment container to callers. inflate is the only path to an
 * instance: it checks each view in a fixed order and either returns a full binding or throws
 * naming the first id it cannot find. The root is returned detached, and getRoot and getRootLayout
 * hand back that same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityVideoSelfieBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    private FrameLayout fragmentContainer;

    @NonNull
    public final IncodeImageView ivFeedbackIcon;

    @NonNull
    public final LinearLayout layoutUploadSuccess;

    @NonNull
    public final ConstraintLayout layoutVideoSelfieProgress;

    @NonNull
    public final RecyclerView rvProgressBar;

    @NonNull
    public final IncodeTextView tvFeedbackCenter;

    /**
     * Receives views inflate has already checked, so no field here can start out null.
     */
    private OnboardSdkActivityVideoSelfieBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout fragmentContainer, @NonNull IncodeImageView ivFeedbackIcon,
        @NonNull LinearLayout layoutUploadSuccess,
        @NonNull ConstraintLayout layoutVideoSelfieProgress, @NonNull RecyclerView rvProgressBar,
        @NonNull IncodeTextView tvFeedbackCenter) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivFeedbackIcon = ivFeedbackIcon;
        this.layoutUploadSuccess = layoutUploadSuccess;
        this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
        this.rvProgressBar = rvProgressBar;
        this.tvFeedbackCenter = tvFeedbackCenter;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityVideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root itself, and the XML
        // root's layout parameters apply only once it is placed in a container.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_video_selfie, null, false);
        int id;
        // The lookups stop at the first null: if ivFeedbackIcon is absent, id is left at
        // R.id.ivFeedbackIcon and the four later views are never searched.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivFeedbackIcon;
            IncodeImageView ivFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedbackIcon == null) {
                break missingId;
            }

            id = R.id.layoutUploadSuccess;
            LinearLayout layoutUploadSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadSuccess == null) {
                break missingId;
            }

            id = R.id.layoutVideoSelfieProgress;
            // This view is found among the root's children, so it is a separate object from the
            // rootView field even though both are ConstraintLayouts.
            ConstraintLayout layoutVideoSelfieProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoSelfieProgress == null) {
                break missingId;
            }

            id = R.id.rvProgressBar;
            RecyclerView rvProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rvProgressBar == null) {
                break missingId;
            }

            id = R.id.tvFeedbackCenter;
            IncodeTextView tvFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackCenter == null) {
                break missingId;
            }

            // The root element must itself be a ConstraintLayout; otherwise the cast throws
            // ClassCastException after all six lookups have passed.
            return new OnboardSdkActivityVideoSelfieBinding((ConstraintLayout) rootView,
                    fragmentContainer, ivFeedbackIcon, layoutUploadSuccess,
                    layoutVideoSelfieProgress, rvProgressBar, tvFeedbackCenter);
        }
        // Reached only through a break, so id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
