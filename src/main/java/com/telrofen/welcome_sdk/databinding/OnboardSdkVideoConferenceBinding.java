/*
 * Inflates the video conference layout and binds its buttons, containers, loading overlay and text
 * views. inflate creates the view tree with no parent and searches it for fourteen views in a
 * fixed order. It stops at the first missing one and reports that id in a NullPointerException. On
 * success the private constructor stores the views: the three buttons, interviewerContainer,
 * interviewerName, ivLoader, loadingLayout, myContainer and the unread-count text are public final
 * fields, and the rest stay private. getRoot and getRootFrameLayout return the same FrameLayout
 * root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoConferenceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnChat;

    @NonNull
    public final ImageButton btnHangUp;

    @NonNull
    public final ImageButton btnMute;

    @NonNull
    private FrameLayout containerChatFragment;

    @NonNull
    private FrameLayout videoConferenceContainer;

    @NonNull
    private IncodeTextView hangOn;

    @NonNull
    private IncodeTextView interviewStatus;

    @NonNull
    public final FrameLayout interviewerContainer;

    @NonNull
    public final IncodeTextView interviewerName;

    @NonNull
    public final ImageView ivLoader;

    @NonNull
    private FrameLayout loaderInsideCircle;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final FrameLayout myContainer;

    @NonNull
    private IncodeTextView subtitle;

    @NonNull
    public final IncodeTextView txtUnreadChatMessagesNumber;

    private OnboardSdkVideoConferenceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton btnChat, @NonNull ImageButton btnHangUp,
            @NonNull ImageButton btnMute, @NonNull FrameLayout containerChatFragment,
            @NonNull FrameLayout videoConferenceContainer, @NonNull IncodeTextView hangOn,
            @NonNull IncodeTextView interviewStatus, @NonNull FrameLayout interviewerContainer,
            @NonNull IncodeTextView interviewerName,
            @NonNull ImageView ivLoader, @NonNull FrameLayout loaderInsideCircle,
            @NonNull ConstraintLayout loadingLayout, @NonNull FrameLayout myContainer,
            @NonNull IncodeTextView subtitle, @NonNull IncodeTextView txtUnreadChatMessagesNumber) {
        this.rootView = rootView;
        this.btnChat = btnChat;
        this.btnHangUp = btnHangUp;
        this.btnMute = btnMute;
        this.containerChatFragment = containerChatFragment;
        this.videoConferenceContainer = videoConferenceContainer;
        this.hangOn = hangOn;
        this.interviewStatus = interviewStatus;
        this.interviewerContainer = interviewerContainer;
        this.interviewerName = interviewerName;
        this.ivLoader = ivLoader;
        this.loaderInsideCircle = loaderInsideCircle;
        this.loadingLayout = loadingLayout;
        this.myContainer = myContainer;
        this.subtitle = subtitle;
        this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
    }

    /**
     * Returns the same instance as getRoot, typed as FrameLayout.
     */
    @NonNull
    public final FrameLayout getRootFrameLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkVideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout parameters from, so the
        // layout attributes on the XML root element are not applied to the returned root.
        View root = inflater.inflate(R.layout.onboard_sdk_video_conference, null, false);
        // id is reassigned before every lookup, and the value it holds at the throw is the first
        // id whose view was not found.
        int id = R.id.btnChat;
        ImageButton btnChat = ViewBindings.findChildViewById(root, id);
        if (btnChat != null) {
            id = R.id.btnHangUp;
            ImageButton btnHangUp = ViewBindings.findChildViewById(root, id);
            if (btnHangUp != null) {
                id = R.id.btnMute;
                ImageButton btnMute = ViewBindings.findChildViewById(root, id);
                if (btnMute != null) {
                    id = R.id.container_chat_fragment;
                    FrameLayout containerChatFragment = ViewBindings.findChildViewById(root, id);
                    if (containerChatFragment != null) {
                        // The root is cast once the first four lookups have succeeded, before the
                        // remaining ones. If the layout root is not a FrameLayout, this throws
                        // ClassCastException ahead of any missing-view exception for the later
                        // ids.
                        FrameLayout rootView = (FrameLayout) root;
                        id = R.id.hang_on;
                        IncodeTextView hangOn = ViewBindings.findChildViewById(root, id);
                        if (hangOn != null) {
                            id = R.id.interviewStatus;
                            IncodeTextView interviewStatus = ViewBindings.findChildViewById(root, id);
                            if (interviewStatus != null) {
                                id = R.id.interviewerContainer;
                                FrameLayout interviewerContainer = ViewBindings.findChildViewById(root, id);
                                if (interviewerContainer != null) {
                                    id = R.id.interviewerName;
                                    IncodeTextView interviewerName = ViewBindings.findChildViewById(root, id);
                                    if (interviewerName != null) {
                                        id = R.id.iv_loader;
                                        ImageView ivLoader = ViewBindings.findChildViewById(root, id);
                                        if (ivLoader != null) {
                                            id = R.id.loader_inside_circle;
                                            FrameLayout loaderInsideCircle = ViewBindings.findChildViewById(root, id);
                                            if (loaderInsideCircle != null) {
                                                id = R.id.loading_layout;
                                                // Each lookup's declared type is enforced on
                                                // assignment: if loading_layout exists but is not a
                                                // ConstraintLayout, the generic result fails its
                                                // cast and a ClassCastException replaces the
                                                // missing-view message.
                                                ConstraintLayout loadingLayout = ViewBindings.findChildViewById(root, id);
                                                if (loadingLayout != null) {
                                                    id = R.id.myContainer;
                                                    FrameLayout myContainer = ViewBindings.findChildViewById(root, id);
                                                    if (myContainer != null) {
                                                        id = R.id.subtitle;
                                                        IncodeTextView subtitle = ViewBindings.findChildViewById(root, id);
                                                        if (subtitle != null) {
                                                            // This is the last of the fourteen lookups. The
                                                            // constructor runs only when it succeeds, so a
                                                            // partly matching layout never yields a binding with
                                                            // null fields.
                                                            id = R.id.txtUnreadChatMessagesNumber;
                                                            IncodeTextView txtUnreadChatMessagesNumber = ViewBindings.findChildViewById(root, id);
                                                            if (txtUnreadChatMessagesNumber != null) {
                                                                // The root layout is passed both as the root and as its own container view
                                                                return new OnboardSdkVideoConferenceBinding(rootView, btnChat, btnHangUp, btnMute, containerChatFragment, rootView, hangOn, interviewStatus, interviewerContainer, interviewerName, ivLoader, loaderInsideCircle, loadingLayout, myContainer, subtitle, txtUnreadChatMessagesNumber);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout with every view except subtitle fails at the thirteenth check, so
        // id equals R.id.subtitle and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
