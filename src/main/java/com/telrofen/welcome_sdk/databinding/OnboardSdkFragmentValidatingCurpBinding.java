/*
 * Inflates a layout with an icon and a title and wraps its root and both children in a binding
 * whose fields never change. The constructor is private, so inflate is the only entry point. It
 * looks each child up by ID and throws before construction if one is absent, so every field of a
 * returned binding is set. getRoot and getRootLayout return the same object, typed as View for the
 * interface and as ConstraintLayout for callers that need the layout type.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentValidatingCurpBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcon;

    public final IncodeTextView tvTitle;

    private OnboardSdkFragmentValidatingCurpBinding(ConstraintLayout rootView,
                                                    ImageView ivIcon, IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static OnboardSdkFragmentValidatingCurpBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent) {
        // attachToRoot is false, so the view comes back detached and the caller must add it to
        // parent.
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_curp, parent, false);
        int id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(root, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new OnboardSdkFragmentValidatingCurpBinding((ConstraintLayout) root, ivIcon, tvTitle);
    }

}
