/*
 * Inflates the tax-id validation layout and binds its icon image and title text into a holder with
 * a ConstraintLayout root. bind looks up ivIcon, then tvTitle, and builds the holder only if both
 * exist; otherwise it throws, naming the first one missing.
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
 * ValidatingTaxIdBinding binds the tax id validation layout with a ConstraintLayout root
 */
public final class ValidatingTaxIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final IncodeTextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ValidatingTaxIdBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;

    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use its
     * layout-specific API without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ValidatingTaxIdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // The root is not attached to parent, and a null parent is allowed.
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, parent, false));
    }

    @NonNull
    private static ValidatingTaxIdBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.ivIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.tvTitle;
            IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new ValidatingTaxIdBinding((ConstraintLayout) rootView, iconImage, titleText);
            }
        }

        // If ivIcon is absent, tvTitle is never looked up and id still holds R.id.ivIcon for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
