/*
 * Binds a small layout with an icon and a title, both public so screen code can change them.
 * inflate creates it unattached, and bind looks up the two children by id, returning the binding
 * or throwing with the name of the missing one.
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

public final class ValidatingCurpBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final IncodeTextView titleTv;

    private ValidatingCurpBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ImageView iconImage,
                                  @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleTv = titleTv;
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

    @NonNull
    public static ValidatingCurpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller must attach the returned root.
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_curp, parent, false);
        return bind(root);
    }

    @NonNull
    private static ValidatingCurpBinding bind(@NonNull View rootView) {
        int id;
        // If ivIcon is missing, the title is never looked up and the message names ivIcon; the
        // title is checked only after the icon is found.
        missingId: {
            id = R.id.ivIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Cast after both lookups succeed; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ValidatingCurpBinding((ConstraintLayout) rootView, iconImage, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
