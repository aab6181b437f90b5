/*
 * Inflates the accept-video-selfie layout and collects its accept button and two text views into
 * one holder whose root is a ScrollView. A caller goes through inflate, which inflates with no
 * parent and passes the tree to bind. bind checks every required child in a fixed order and builds
 * the holder only when all three exist; otherwise it throws, so no partial binding is ever
 * returned.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * AcceptVideoSelfieBinding binds the video selfie acceptance layout with a ScrollView root
 */
public final class AcceptVideoSelfieBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootLayout;

    /**
     * Public so callers can reach the button directly; the two text views below are private and
     * have no getter.
     */
    @NonNull
    public final IncodeButton acceptButton;

    @NonNull
    private IncodeTextView contentText;

    @NonNull
    private IncodeTextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind after every child lookup has succeeded.
     */
    private AcceptVideoSelfieBinding(
            @NonNull ScrollView rootLayout,
            @NonNull IncodeButton acceptButton,
            @NonNull IncodeTextView contentText,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.contentText = contentText;
        this.titleText = titleText;

    }

    @NonNull
    public ScrollView getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static AcceptVideoSelfieBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static AcceptVideoSelfieBinding inflateLayout(
            @NonNull LayoutInflater inflater
    ) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container, and the caller must add getRoot() to its own hierarchy.
        return bind(inflater.inflate(R.layout.onboard_sdk_activity_accept_video_selfie, null, false));
    }

    @NonNull
    private static AcceptVideoSelfieBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btnAccept;
        // The lookup searches below the root view, so the root's own id would not satisfy it.
        IncodeButton acceptButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (acceptButton != null) {
            id = R.id.tvContent;
            IncodeTextView contentText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);

            if (contentText != null) {
                id = R.id.tvTitle;
                IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new AcceptVideoSelfieBinding((ScrollView) rootView, acceptButton, contentText, titleText);
                }
            }
        }

        // id still holds the last id looked up, which is the first one that came back null. For
        // example, if only tvTitle is absent, the message names tvTitle's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
