/*
 * Binds an instructions screen made of a try-again button, a title, three text lines with their
 * indicator numbers, and two connector views. bind searches a root the caller already inflated for
 * ten views in a fixed order, casts that root to ConstraintLayout and passes everything to the
 * private constructor. Only the try-again button is a public field; the other views are stored
 * privately. The root is reachable both through getRoot as a View and through getRootLayout as a
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton tryAgainButton;

    @NonNull
    private IncodeTextView line1Text;

    @NonNull
    private IncodeTextView line2Text;

    @NonNull
    private IncodeTextView line3Text;

    @NonNull
    private IncodeTextView titleText;

    @NonNull
    private IncodeTextView indicatorNumber1;

    @NonNull
    private IncodeTextView indicatorNumber2;

    @NonNull
    private IncodeTextView indicatorNumber3;

    @NonNull
    private View connectorBottom;

    @NonNull
    private View connectorBottom2;

    private OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncodeButton tryAgainButton, @NonNull IncodeTextView line1Text,
            @NonNull IncodeTextView line2Text, @NonNull IncodeTextView line3Text,
            @NonNull IncodeTextView titleText, @NonNull IncodeTextView indicatorNumber1,
            @NonNull IncodeTextView indicatorNumber2, @NonNull IncodeTextView indicatorNumber3,
            @NonNull View connectorBottom, @NonNull View connectorBottom2) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.line3Text = line3Text;
        this.titleText = titleText;
        this.indicatorNumber1 = indicatorNumber1;
        this.indicatorNumber2 = indicatorNumber2;
        this.indicatorNumber3 = indicatorNumber3;
        this.connectorBottom = connectorBottom;
        this.connectorBottom2 = connectorBottom2;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so layout-specific calls need
     * no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so at the throw it holds the id of the first
        // view that came back null.
        int id = R.id.btnTryAgain;
        IncodeButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
        if (tryAgainButton != null) {
            // The three line views are found under the containerTextToSpeechFailureLine ids but
            // held as IncodeTextView, so each of those ids must belong to a view of that type or
            // the assignment throws ClassCastException.
            id = R.id.containerTextToSpeechFailureLine1;
            IncodeTextView line1Text = ViewBindings.findChildViewById(rootView, id);
            if (line1Text != null) {
                id = R.id.containerTextToSpeechFailureLine2;
                IncodeTextView line2Text = ViewBindings.findChildViewById(rootView, id);
                if (line2Text != null) {
                    id = R.id.containerTextToSpeechFailureLine3;
                    IncodeTextView line3Text = ViewBindings.findChildViewById(rootView, id);
                    if (line3Text != null) {
                        id = R.id.containerTextToSpeechFailureTitle;
                        IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.indicatorNumber1;
                            IncodeTextView indicatorNumber1 = ViewBindings.findChildViewById(rootView, id);
                            if (indicatorNumber1 != null) {
                                id = R.id.indicatorNumber2;
                                IncodeTextView indicatorNumber2 = ViewBindings.findChildViewById(rootView, id);
                                if (indicatorNumber2 != null) {
                                    id = R.id.indicatorNumber3;
                                    IncodeTextView indicatorNumber3 = ViewBindings.findChildViewById(rootView, id);
                                    if (indicatorNumber3 != null) {
                                        // The two connectors are typed only as View, so any kind
                                        // of view with these ids satisfies the lookup; only their
                                        // presence is checked.
                                        id = R.id.viewConnectorBottom;
                                        View connectorBottom = ViewBindings.findChildViewById(rootView, id);
                                        if (connectorBottom != null) {
                                            id = R.id.viewConnectorBottom2;
                                            View connectorBottom2 = ViewBindings.findChildViewById(rootView, id);
                                            if (connectorBottom2 != null) {
                                                // The cast to ConstraintLayout happens only after
                                                // all ten lookups succeed, so a root of another type
                                                // passes every check and then throws
                                                // ClassCastException here.
                                                return new OnboardSdkSpeechToTextInstructionsVideoSelfieBBinding((ConstraintLayout) rootView, tryAgainButton, line1Text, line2Text, line3Text, titleText, indicatorNumber1, indicatorNumber2, indicatorNumber3, connectorBottom, connectorBottom2);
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
        // For example, a layout lacking indicatorNumber3 passes seven checks and fails the eighth,
        // so the message ends with the resource name of R.id.indicatorNumber3 and no binding is
        // created.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
