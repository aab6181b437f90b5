/*
 * Binds the email entry layout: a title, an email edit text, a separator and a continue button
 * inside a constraint layout root. inflate creates the layout unattached and passes it to bind.
 * bind resolves each child by id and builds the binding only when all four exist; otherwise it
 * throws with the missing view's resource name. Callers use the public edit text and button
 * fields, and pass the root from getRoot to the framework.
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

public final class EmailAddressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeEditText emailEditText;
    /**
     * Looked up as a plain View, so the layout may use any view type for the separator; bind only
     * checks that it is present.
     */
    @NonNull
    private View separator;
    @NonNull
    private IncodeTextView titleTv;

    private EmailAddressBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull IncodeButton continueButton,
                                @NonNull IncodeEditText emailEditText,
                                @NonNull View separator,
                                @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.emailEditText = emailEditText;
        this.separator = separator;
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
    public static EmailAddressBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the parent's layout params for the root but
        // leaves it to the caller to attach the view, as a fragment does when it returns its view.
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_email_address, parent, false);
        return bind(root);
    }

    @NonNull
    private static EmailAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: button, edit text, separator, title. The first null skips the
        // rest, and id keeps that failed value for the message below.
        missingId: {
            id = R.id.btnContinue;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.editTextEmailAddress;
            IncodeEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type would be.
            return new EmailAddressBinding((ConstraintLayout) rootView, continueButton, emailEditText,
                    separator, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
