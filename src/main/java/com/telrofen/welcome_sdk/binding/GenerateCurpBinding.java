/*
 * Inflates the CURP form layout and gathers its continue button, two spinners, three text inputs
 * and two text views into one holder with a ScrollView root. inflate hands the new tree to bind,
 * which looks up eight children one after another, each lookup nested inside the success of the
 * previous one. Only when all eight are found is the private constructor called. Otherwise an
 * exception naming the first missing view is thrown, so a caller gets either a complete binding or
 * none.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * GenerateCurpBinding binds the CURP generation form layout with a ScrollView root
 */
public final class GenerateCurpBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootLayout;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final IncodeSpinner genderDropDown;

    @NonNull
    public final IncodeSpinner stateDropDown;

    @NonNull
    public final IncodeEditText firstLastNameInput;

    @NonNull
    public final IncodeEditText nameInput;

    @NonNull
    public final IncodeEditText secondLastNameInput;

    @NonNull
    public final IncodeTextView birthDateText;

    /**
     * Unlike the public fields, it is neither final nor reachable from outside; only the
     * constructor assigns it.
     */
    @NonNull
    private IncodeTextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private GenerateCurpBinding(
            @NonNull ScrollView rootLayout,
            @NonNull IncodeButton continueButton,
            @NonNull IncodeSpinner genderDropDown,
            @NonNull IncodeSpinner stateDropDown,
            @NonNull IncodeEditText firstLastNameInput,
            @NonNull IncodeEditText nameInput,
            @NonNull IncodeEditText secondLastNameInput,
            @NonNull IncodeTextView birthDateText,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.genderDropDown = genderDropDown;
        this.stateDropDown = stateDropDown;
        this.firstLastNameInput = firstLastNameInput;
        this.nameInput = nameInput;
        this.secondLastNameInput = secondLastNameInput;
        this.birthDateText = birthDateText;
        this.titleText = titleText;

    }

    @NonNull
    public ScrollView getRootLayout() {
        return rootLayout;
    }

    /**
     * parent is used only to build layout params for the root. Because attachToRoot is false, the
     * root is not added to parent, so the caller attaches getRoot() itself. parent may be null, in
     * which case the root's layout attributes are not applied.
     */
    @NonNull
    public static GenerateCurpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false));
    }

    @NonNull
    private static GenerateCurpBinding bind(@NonNull View rootView) {
        // Declared outside the chain so that, when a lookup fails, it still holds that lookup's id
        // for the error message below.
        int id;

        // Lookups run in this order and stop at the first null. For example, a layout missing both
        // dropDownState and editTextName reports only dropDownState.
        id = R.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = R.id.dropDownGender;
            IncodeSpinner genderDropDown = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);

            if (genderDropDown != null) {
                id = R.id.dropDownState;
                IncodeSpinner stateDropDown = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);
                if (stateDropDown != null) {
                    id = R.id.editTextFirstLastName;
                    IncodeEditText firstLastNameInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                    if (firstLastNameInput != null) {
                        id = R.id.editTextName;
                        IncodeEditText nameInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                        if (nameInput != null) {
                            id = R.id.editTextSecondLastName;
                            IncodeEditText secondLastNameInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                            if (secondLastNameInput != null) {
                                id = R.id.textViewBirthDate;
                                IncodeTextView birthDateText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (birthDateText != null) {
                                    id = R.id.tvTitle;
                                    IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // The cast assumes the layout's root element is a
                                        // ScrollView; any other root fails here with a
                                        // ClassCastException rather than the missing-view message.
                                        return new GenerateCurpBinding((ScrollView) rootView, continueButton, genderDropDown, stateDropDown, firstLastNameInput, nameInput, secondLastNameInput, birthDateText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
