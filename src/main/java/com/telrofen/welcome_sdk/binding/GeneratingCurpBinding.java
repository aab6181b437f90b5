/*
 * Inflates the generating-CURP layout and binds its icon image and two text views into a holder
 * rooted at a ConstraintLayout. inflate passes the inflated tree to bind, which requires ivIcon,
 * tvSubtitle and tvTitle in that order. It throws on the first one that is absent, so no binding
 * is built with a missing view. Callers read the child views through public final fields and reach
 * the root through getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * GeneratingCurpBinding binds the CURP generating layout with a ConstraintLayout root
 */
public final class GeneratingCurpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final IncodeTextView subtitleText;

    @NonNull
    public final IncodeTextView titleText;

    /**
     * Satisfies ViewBinding by returning the same object as getRootLayout, typed only as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private GeneratingCurpBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull IncodeTextView subtitleText,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;

    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static GeneratingCurpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // With attachToRoot false, the tree is not added to parent; a non-null parent only
        // supplies layout params.
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_generating_curp, parent, false));
    }

    @NonNull
    private static GeneratingCurpBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ivIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.tvSubtitle;
            IncodeTextView subtitleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);

            if (subtitleText != null) {
                id = R.id.tvTitle;
                IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // Reached only when all three lookups returned non-null; the cast fails if the
                    // layout's root is not a ConstraintLayout.
                    return new GeneratingCurpBinding((ConstraintLayout) rootView, iconImage, subtitleText, titleText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
