/*
 * Wraps an already inflated view whose root is a LinearLayout; it inflates nothing and looks up no
 * children.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private LinearRootBinding(
            @NonNull LinearLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // Rejects null explicitly; a non-null view that is not a LinearLayout fails in the cast
        // with ClassCastException instead.
        if (rootView == null) throw new NullPointerException("rootView");
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
