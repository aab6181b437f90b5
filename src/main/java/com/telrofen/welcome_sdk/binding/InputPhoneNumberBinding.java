/*
 * Inflates the phone-number input layout and binds its continue button, opt-in check box, phone
 * field, a separator view and a title into a holder with a ConstraintLayout root. bind looks up
 * the five children in a fixed order, nesting each step inside the previous success, and builds
 * the holder only when every one exists. If a child is missing, it throws with that child's
 * resource name, so callers never see a binding with a null field. The button, check box and input
 * are public fields; the separator and title stay private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * InputPhoneNumberBinding binds the phone number input layout with a ConstraintLayout root
 */
public final class InputPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final CheckBox optInCheckBox;

    @NonNull
    public final IncodeEditText phoneNumberInput;

    /**
     * Held as a plain View because bind looks it up without a cast, so any view type with this id
     * satisfies it.
     */
    @NonNull
    private View separator;

    @NonNull
    private IncodeTextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private InputPhoneNumberBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton continueButton,
            @NonNull CheckBox optInCheckBox,
            @NonNull IncodeEditText phoneNumberInput,
            @NonNull View separator,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.optInCheckBox = optInCheckBox;
        this.phoneNumberInput = phoneNumberInput;
        this.separator = separator;
        this.titleText = titleText;

    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * parent may be null, and the returned root is not attached to it; the caller adds getRoot()
     * where needed.
     */
    @NonNull
    public static InputPhoneNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_input_phone_number, parent, false));
    }

    @NonNull
    private static InputPhoneNumberBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; when the chain falls through, it is the id that
        // came back null.
        int id;

        id = R.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = R.id.checkBoxOptIn;
            CheckBox optInCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);

            if (optInCheckBox != null) {
                id = R.id.editTextPhoneNumber;
                IncodeEditText phoneNumberInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                if (phoneNumberInput != null) {
                    id = R.id.separator;
                    // No cast here, unlike the other lookups, so this step can fail only by the
                    // view being absent.
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.tvTitle;
                        IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new InputPhoneNumberBinding((ConstraintLayout) rootView, continueButton, optInCheckBox, phoneNumberInput, separator, titleText);
                        }
                    }
                }
            }
        }

        // Example: a layout with btnContinue and checkBoxOptIn but no editTextPhoneNumber stops at
        // the third check. The message names editTextPhoneNumber, and the separator and title are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
