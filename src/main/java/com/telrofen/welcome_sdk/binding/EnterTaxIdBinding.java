/*
 * Binds the tax id entry layout, exposing its edit text and continue button to screen code and
 * keeping its title view private. inflate creates the view tree without attaching it to the
 * parent. bind then finds the three children by id and either builds the binding or throws, naming
 * the first one that is absent.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class EnterTaxIdBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeEditText taxIdEditText;
    @NonNull
    private IncodeTextView titleTv;

    private EnterTaxIdBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull IncodeButton continueButton,
                              @NonNull IncodeEditText taxIdEditText,
                              @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.taxIdEditText = taxIdEditText;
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
    public static EnterTaxIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached to parent; parent is used only to build the root's layout params, and the
        // caller adds the root itself.
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
        return bind(root);
    }

    @NonNull
    private static EnterTaxIdBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups are checked one by one. A null from any of them breaks here with id
        // set to that lookup, so the message below points at that view.
        missingId: {
            id = R.id.btnContinue;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.editTextTaxId;
            IncodeEditText taxIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (taxIdEditText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            return new EnterTaxIdBinding((ConstraintLayout) rootView, continueButton, taxIdEditText, titleTv);
        }
        // For example, a layout without editTextTaxId produces a message ending in
        // id/editTextTaxId, and the title is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
