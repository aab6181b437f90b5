/*
 * Binds a dialog layout whose linear layout root holds three text views, for blurriness,
 * brightness and spoof confidence, and an OK button. inflate makes the view tree without attaching
 * it, and bind resolves the four children by id. If any child is absent, bind throws with that
 * view's resource name. All child fields are public, so dialog code can write values into the
 * texts and set a click handler on the button; the root reaches the dialog through getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class RecogDataDialogBinding implements ViewBinding {

    /**
     * Typed as LinearLayout, unlike most bindings in this package, because this layout's root is a
     * linear layout; getRootLayout returns it with that type.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final IncodeButton okButton;
    @NonNull
    public final IncodeTextView blurrinessTv;
    @NonNull
    public final IncodeTextView brightnessTv;
    @NonNull
    public final IncodeTextView spoofConfidenceTv;

    private RecogDataDialogBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull IncodeButton okButton,
                                   @NonNull IncodeTextView blurrinessTv,
                                   @NonNull IncodeTextView brightnessTv,
                                   @NonNull IncodeTextView spoofConfidenceTv) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.blurrinessTv = blurrinessTv;
        this.brightnessTv = brightnessTv;
        this.spoofConfidenceTv = spoofConfidenceTv;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static RecogDataDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent may be null for a dialog; a non-null parent only
        // provides the root's layout params.
        View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
        return bind(root);
    }

    @NonNull
    private static RecogDataDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order is button, blurriness, brightness, spoof confidence. If the button is missing,
        // none of the text views is looked up and the message names btnOk.
        missingId: {
            id = R.id.btnOk;
            IncodeButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.txtBlurriness;
            IncodeTextView blurrinessTv = ViewBindings.findChildViewById(rootView, id);
            if (blurrinessTv == null) {
                break missingId;
            }

            id = R.id.txtBrightness;
            IncodeTextView brightnessTv = ViewBindings.findChildViewById(rootView, id);
            if (brightnessTv == null) {
                break missingId;
            }

            id = R.id.txtSpoofConfidence;
            IncodeTextView spoofConfidenceTv = ViewBindings.findChildViewById(rootView, id);
            if (spoofConfidenceTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a layout with another root type throws
            // ClassCastException here.
            return new RecogDataDialogBinding((LinearLayout) rootView, okButton, blurrinessTv,
                    brightnessTv, spoofConfidenceTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
