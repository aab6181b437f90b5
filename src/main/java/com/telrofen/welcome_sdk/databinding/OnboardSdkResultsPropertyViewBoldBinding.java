/*
 * Binds a two-text property row: bind finds the name and value text views under a root the caller
 * already has and exposes them as public final fields, and getRoot returns that same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsPropertyViewBoldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final IncodeTextView nameText;

    @NonNull
    public final IncodeTextView valueText;

    private OnboardSdkResultsPropertyViewBoldBinding(@NonNull View rootView,
            @NonNull IncodeTextView nameText, @NonNull IncodeTextView valueText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkResultsPropertyViewBoldBinding bind(@NonNull View rootView) {
        // If tvName is missing, the second lookup never runs and id still names tvName when the
        // exception is built.
        int id = R.id.tvName;
        IncodeTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.tvValue;
            IncodeTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText != null) {
                return new OnboardSdkResultsPropertyViewBoldBinding(rootView, nameText, valueText);
            }
        }
        // Resolving the name through the root's Resources makes the message show the id's resource
        // name rather than its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
