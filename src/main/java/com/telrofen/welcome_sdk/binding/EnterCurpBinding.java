/*
 * Gives typed access to the views of the onboard_sdk_fragment_enter_curp layout: an edit text, a
 * continue button, a text view found under btnGenerate, an error text, a text found under tvNoCurp
 * and a title. inflate builds the layout without attaching it, and bind fills the binding by
 * looking up the six children by id. bind stops at the first missing child and throws with its
 * resource name. Screen code works with the public fields; the title is private and has no getter.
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

public final class EnterCurpBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeTextView generateTv;
    @NonNull
    public final IncodeEditText curpEditText;
    @NonNull
    public final IncodeTextView errorTv;
    @NonNull
    public final IncodeTextView noCurpTv;
    @NonNull
    private IncodeTextView titleTv;

    private EnterCurpBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull IncodeButton continueButton,
                             @NonNull IncodeTextView generateTv,
                             @NonNull IncodeEditText curpEditText,
                             @NonNull IncodeTextView errorTv,
                             @NonNull IncodeTextView noCurpTv,
                             @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.generateTv = generateTv;
        this.curpEditText = curpEditText;
        this.errorTv = errorTv;
        this.noCurpTv = noCurpTv;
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
    public static EnterCurpBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // returned root.
        View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_curp, parent, false);
        return bind(root);
    }

    @NonNull
    private static EnterCurpBinding bind(@NonNull View rootView) {
        int id;
        // If only tvNoCurp is missing, the first four lookups succeed, id is left at
        // R.id.tvNoCurp, and the title is never looked up.
        missingId: {
            id = R.id.btnContinue;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The id is btnGenerate, but the value is assigned as a text view. If the layout
            // element had another type, the generic lookup would fail with ClassCastException at
            // this assignment, not inside the lookup.
            id = R.id.btnGenerate;
            IncodeTextView generateTv = ViewBindings.findChildViewById(rootView, id);
            if (generateTv == null) {
                break missingId;
            }

            id = R.id.editTextCurp;
            IncodeEditText curpEditText = ViewBindings.findChildViewById(rootView, id);
            if (curpEditText == null) {
                break missingId;
            }

            id = R.id.tvError;
            IncodeTextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.tvNoCurp;
            IncodeTextView noCurpTv = ViewBindings.findChildViewById(rootView, id);
            if (noCurpTv == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException after all six lookups have passed.
            return new EnterCurpBinding((ConstraintLayout) rootView, continueButton, generateTv,
                    curpEditText, errorTv, noCurpTv, titleTv);
        }
        // id holds the failed lookup's value here, so the message names the first absent view in
        // the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
