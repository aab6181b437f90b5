/*
 * Binds the voice consent dialog layout, exposing a done button, a try again button and a
 * description text, and holding a guideline and a title privately. inflate takes only an inflater
 * and goes through a private method that inflates with no parent. bind then checks five children
 * by id and throws with the resource name of the first missing one. Dialog code works with the
 * public buttons and description, and passes the root to the dialog through getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class VoiceConsentDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton doneButton;
    /**
     * Private with no getter, yet bind still fails if the layout lacks this guideline.
     */
    @NonNull
    private Guideline guideline;
    @NonNull
    public final IncodeTextView descriptionTv;
    @NonNull
    private IncodeTextView titleTv;
    @NonNull
    public final IncodeButton tryAgainButton;

    /**
     * The parameter order, done then try again, differs from the field order above; the bind call
     * below passes the arguments in this constructor order, so reordering either one can swap the
     * two buttons.
     */
    private VoiceConsentDialogBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull IncodeButton doneButton,
                                      @NonNull IncodeButton tryAgainButton,
                                      @NonNull Guideline guideline,
                                      @NonNull IncodeTextView descriptionTv,
                                      @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.tryAgainButton = tryAgainButton;
        this.guideline = guideline;
        this.descriptionTv = descriptionTv;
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
    public static VoiceConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater);
    }

    @NonNull
    private static VoiceConsentDialogBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets its LayoutParams from the dialog window or
        // container that later adds it.
        View root = inflater.inflate(R.layout.onboard_sdk_dialog_voice_consent, null, false);
        return bind(root);
    }

    @NonNull
    private static VoiceConsentDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order is done, try again, guideline, description, title. Each null breaks out at
        // once, leaving id at the view that failed.
        missingId: {
            id = R.id.btnDone;
            IncodeButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.btnTryAgain;
            IncodeButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // If the guideline is missing, both buttons have been found, id is
            // R.id.onboard_sdk_guideline3, and the message ends with id/onboard_sdk_guideline3.
            id = R.id.onboard_sdk_guideline3;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvVoiceConsentDialogDescription;
            IncodeTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.tvVoiceConsentDialogTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The arguments follow the constructor's order; a root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new VoiceConsentDialogBinding((ConstraintLayout) rootView, doneButton, tryAgainButton,
                    guideline, descriptionTv, titleTv);
        }
        // Reached only through a break from the block above, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
