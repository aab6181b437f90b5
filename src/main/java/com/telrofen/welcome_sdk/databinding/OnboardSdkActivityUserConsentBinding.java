/*
 * Inflates the user consent screen layout and gathers its eight required child views into one
 * holder, so callers reach them through fields instead of repeated lookups. The constructor is
 * private and only inflate calls it, so a binding exists only after every lookup has succeeded.
 * The inflated root comes back detached, and getRoot and getRootLayout both return that same
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityUserConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    private LinearLayout consentCheckboxWrapper;

    @NonNull
    public final ToggleButton consentCheckbox;

    @NonNull
    public final IncodeTextView consentText;

    @NonNull
    private View divider;

    @NonNull
    private View dividerBottom;

    @NonNull
    public final IncodeTextView textViewTitle;

    @NonNull
    public final WebView webView;

    private OnboardSdkActivityUserConsentBinding(@NonNull ConstraintLayout rootView,
        @NonNull IncodeButton continueButton, @NonNull LinearLayout consentCheckboxWrapper,
        @NonNull ToggleButton consentCheckbox, @NonNull IncodeTextView consentText,
        @NonNull View divider, @NonNull View dividerBottom,
        @NonNull IncodeTextView textViewTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.consentCheckboxWrapper = consentCheckboxWrapper;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.textViewTitle = textViewTitle;
        this.webView = webView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
     * constraint-specific calls without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root's own layout parameters from the XML are
        // not resolved against any container, and the view is left unattached for the caller to
        // install, such as an activity's content.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_user_consent, null, false);
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the first missing
        // view. For example, if btnContinue is found but checkBoxConsentWrapper is not, the
        // remaining six lookups are skipped and the exception reports the wrapper's id.
        missingId: {
            id = R.id.btnContinue;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.checkBoxConsentWrapper;
            LinearLayout consentCheckboxWrapper = ViewBindings.findChildViewById(rootView, id);
            if (consentCheckboxWrapper == null) {
                break missingId;
            }

            id = R.id.consent_checkbox;
            ToggleButton consentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (consentCheckbox == null) {
                break missingId;
            }

            id = R.id.consent_text;
            IncodeTextView consentText = ViewBindings.findChildViewById(rootView, id);
            if (consentText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            IncodeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with ClassCastException instead of the missing-view exception.
            return new OnboardSdkActivityUserConsentBinding((ConstraintLayout) rootView,
                    continueButton, consentCheckboxWrapper, consentCheckbox, consentText, divider,
                    dividerBottom, textViewTitle, webView);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
