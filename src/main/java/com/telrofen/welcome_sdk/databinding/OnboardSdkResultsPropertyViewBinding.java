/*
 * Binds an already inflated property row: bind looks up the status icon and the index, name and
 * value text views under the given root, in that order, and exposes them as public final fields.
 * Nothing is inflated here, since the caller passes in the root view and getRoot hands it back
 * unchanged.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsPropertyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final IncodeTextView indexText;

    @NonNull
    public final IncodeTextView nameText;

    @NonNull
    public final IncodeTextView valueText;

    private OnboardSdkResultsPropertyViewBinding(@NonNull View rootView,
            @NonNull ImageView statusIcon, @NonNull IncodeTextView indexText,
            @NonNull IncodeTextView nameText, @NonNull IncodeTextView valueText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.indexText = indexText;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkResultsPropertyViewBinding bind(@NonNull View rootView) {
        // Lookups run in order and stop at the first missing view, so exactly one id is reported
        // on failure; id always tracks the view currently being searched.
        int id = R.id.ivStatus;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon != null) {
            id = R.id.tvIndex;
            IncodeTextView indexText = ViewBindings.findChildViewById(rootView, id);
            if (indexText != null) {
                id = R.id.tvName;
                IncodeTextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.tvValue;
                    IncodeTextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        return new OnboardSdkResultsPropertyViewBinding(rootView, statusIcon, indexText, nameText, valueText);
                    }
                }
            }
        }
        // For example, a row layout without tvValue passes the first three checks and fails the
        // fourth, so the message carries the resource name of R.id.tvValue.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
