/*
 * Binds a property row that has a status icon, an index and a name but no value text. bind looks
 * up those three views in order under a caller-supplied root and stores them in public final
 * fields, and getRoot returns the root unchanged.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsPropertyViewIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final IncodeTextView indexText;

    @NonNull
    public final IncodeTextView nameText;

    private OnboardSdkResultsPropertyViewIconBinding(@NonNull View rootView,
            @NonNull ImageView statusIcon, @NonNull IncodeTextView indexText,
            @NonNull IncodeTextView nameText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.indexText = indexText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkResultsPropertyViewIconBinding bind(@NonNull View rootView) {
        // The lookup order icon, index, name decides which id is reported when several are
        // missing, because only the first absent one reaches the exception.
        int id = R.id.ivStatus;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon != null) {
            id = R.id.tvIndex;
            IncodeTextView indexText = ViewBindings.findChildViewById(rootView, id);
            if (indexText != null) {
                id = R.id.tvName;
                IncodeTextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    return new OnboardSdkResultsPropertyViewIconBinding(rootView, statusIcon, indexText, nameText);
                }
            }
        }
        // For example, a root holding ivStatus and tvName but not tvIndex fails at the second
        // check, so the message names tvIndex even though tvName would have been found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
