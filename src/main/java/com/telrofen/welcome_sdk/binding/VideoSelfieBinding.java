/*
 * Binds the video selfie activity layout: a frame layout container for fragments, a feedback icon
 * and centered feedback text, an upload success layout, and a progress layout with a recycler
 * view. The only public entry is inflate, which takes just an inflater and passes through to a
 * private method that inflates with no parent. bind then finds the six children by id and either
 * builds the binding or throws, naming the first missing view. Screen code uses the public fields
 * to show feedback and progress.
 */
package com.telrofen.welcome_sdk.binding;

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

public final class VideoSelfieBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Private with no getter, yet bind still requires it to exist, so a layout without it fails to
     * bind.
     */
    @NonNull
    private FrameLayout fragmentContainer;
    @NonNull
    public final IncodeImageView feedbackIcon;
    @NonNull
    public final LinearLayout uploadSuccessLayout;
    @NonNull
    public final ConstraintLayout videoSelfieProgressLayout;
    @NonNull
    public final RecyclerView progressRecycler;
    @NonNull
    public final IncodeTextView feedbackCenterTv;

    private VideoSelfieBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull FrameLayout fragmentContainer,
                               @NonNull IncodeImageView feedbackIcon,
                               @NonNull LinearLayout uploadSuccessLayout,
                               @NonNull ConstraintLayout videoSelfieProgressLayout,
                               @NonNull RecyclerView progressRecycler,
                               @NonNull IncodeTextView feedbackCenterTv) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.feedbackIcon = feedbackIcon;
        this.uploadSuccessLayout = uploadSuccessLayout;
        this.videoSelfieProgressLayout = videoSelfieProgressLayout;
        this.progressRecycler = progressRecycler;
        this.feedbackCenterTv = feedbackCenterTv;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Takes no parent, so no parent's layout params are applied to the root.
     */
    @NonNull
    public static VideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater);
    }

    @NonNull
    private static VideoSelfieBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes are not turned into LayoutParams;
        // the root receives LayoutParams from whatever container later adds it.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_video_selfie, null, false);
        return bind(root);
    }

    @NonNull
    private static VideoSelfieBinding bind(@NonNull View rootView) {
        int id;
        // The order is container, icon, success layout, progress layout, recycler, feedback text.
        // For example, if the recycler is missing, four lookups succeed and the message names
        // rvProgressBar.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivFeedbackIcon;
            IncodeImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (feedbackIcon == null) {
                break missingId;
            }

            id = R.id.layoutUploadSuccess;
            LinearLayout uploadSuccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadSuccessLayout == null) {
                break missingId;
            }

            id = R.id.layoutVideoSelfieProgress;
            // This nested layout and the recycler are both searched among all descendants of the
            // root, so the recycler is found whether or not it sits inside this layout.
            ConstraintLayout videoSelfieProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoSelfieProgressLayout == null) {
                break missingId;
            }

            id = R.id.rvProgressBar;
            RecyclerView progressRecycler = ViewBindings.findChildViewById(rootView, id);
            if (progressRecycler == null) {
                break missingId;
            }

            id = R.id.tvFeedbackCenter;
            IncodeTextView feedbackCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackCenterTv == null) {
                break missingId;
            }

            // The root is cast last; a root type other than ConstraintLayout throws
            // ClassCastException even though all six children were found.
            return new VideoSelfieBinding((ConstraintLayout) rootView, fragmentContainer, feedbackIcon,
                    uploadSuccessLayout, videoSelfieProgressLayout, progressRecycler, feedbackCenterTv);
        }
        // id still holds the lookup that broke the block, so this names the first missing view in
        // the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
