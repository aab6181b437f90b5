/*
 * Inflates the OTP screen layout and binds a root ConstraintLayout plus ten children: a submit
 * button, a top logo, a progress bar, the OTP entry view, a progress container and five text
 * views. inflate hands the tree to bind, which checks the ten children in a fixed order, each
 * check nested inside the last. The holder is constructed only once all ten are found; the first
 * absent child stops the chain and is reported by resource name in a NullPointerException. Callers
 * reach the submit button, OTP input, progress container and four of the texts through public
 * final fields, while the logo, loader and progress text are private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * OtpBinding binds the OTP layout with a ConstraintLayout root
 */
public final class OtpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeButton submitButton;

    /**
     * Private and non-final, as are loader and progressText; only the constructor writes them, and
     * nothing outside this class can read them.
     */
    @NonNull
    private ImageView logoTop;

    @NonNull
    private ProgressBar loader;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final IncodeTextView bottomText;

    @NonNull
    public final IncodeTextView errorText;

    @NonNull
    private IncodeTextView progressText;

    @NonNull
    public final IncodeTextView subtitleText;

    @NonNull
    public final IncodeTextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Argument order must match the order the views are passed in bind. The five text-view
     * parameters share a type, so transposing two of them would compile and bind the wrong views.
     */
    private OtpBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull IncodeButton submitButton,
            @NonNull ImageView logoTop,
            @NonNull ProgressBar loader,
            @NonNull OtpTextView otpInput,
            @NonNull LinearLayout progressContainer,
            @NonNull IncodeTextView bottomText,
            @NonNull IncodeTextView errorText,
            @NonNull IncodeTextView progressText,
            @NonNull IncodeTextView subtitleText,
            @NonNull IncodeTextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.logoTop = logoTop;
        this.loader = loader;
        this.otpInput = otpInput;
        this.progressContainer = progressContainer;
        this.bottomText = bottomText;
        this.errorText = errorText;
        this.progressText = progressText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The caller attaches getRoot() to parent itself, since attachToRoot is false; a null parent
     * means the root gets no layout params from a container.
     */
    @NonNull
    public static OtpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        return bind(inflater.inflate(R.layout.onboard_sdk_fragment_otp, parent, false));
    }

    @NonNull
    private static OtpBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a failed lookup it names the view that was not
        // found.
        int id;

        id = R.id.btnSubmit;
        IncodeButton submitButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.ivLogoTop;
            ImageView logoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (logoTop != null) {
                id = R.id.loader;
                ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loader != null) {
                    id = R.id.otpInput;
                    OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
                    if (otpInput != null) {
                        id = R.id.progressContainer;
                        LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (progressContainer != null) {
                            id = R.id.txtBottom;
                            IncodeTextView bottomText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (bottomText != null) {
                                id = R.id.txtError;
                                IncodeTextView errorText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (errorText != null) {
                                    id = R.id.txtProgress;
                                    IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (progressText != null) {
                                        id = R.id.txtSubtitle;
                                        IncodeTextView subtitleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            // This layout's title id is txtTitle, whereas the
                                            // other bindings here look up tvTitle, so the ids are
                                            // not interchangeable between layouts.
                                            id = R.id.txtTitle;
                                            IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root must be a ConstraintLayout or the cast
                                                // throws.
                                                return new OtpBinding((ConstraintLayout) rootView, submitButton, logoTop, loader, otpInput, progressContainer, bottomText, errorText, progressText, subtitleText, titleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if txtProgress is absent, the first seven lookups pass and the eighth fails. id
        // still equals R.id.txtProgress, so the message ends with that view's resource name and
        // the last two lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
