/*
 * Wraps an already inflated upload layout by finding its nine required children and pairing them
 * with the root, which also fills the container layout field. There is no inflate method here, so
 * the caller supplies the view and bind neither inflates nor attaches anything. bind checks the
 * children in a fixed order and throws on the first one missing, and the binding it returns has
 * rootView and aesUploadContainerLayout pointing at one object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesUploadLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeTextView aesUploadAddDocTv;

    @NonNull
    public final ConstraintLayout aesUploadContainerLayout;

    @NonNull
    public final IncodeButton aesUploadContinueBtn;

    @NonNull
    public final IncodeTextView aesUploadContractNameTv;

    @NonNull
    private IncodeDividerView aesUploadDivider1;

    @NonNull
    private IncodeDividerView aesUploadDivider2;

    @NonNull
    public final ImageView aesUploadDocumentIcon;

    @NonNull
    public final IncodeTextView aesUploadRemoveDocTv;

    @NonNull
    private IncodeTextView aesUploadSubtitle;

    @NonNull
    private IncodeTextView aesUploadTitle;

    /**
     * The root and the container arrive as separate parameters even though bind passes the same
     * ConstraintLayout for both.
     */
    private OnboardSdkAesUploadLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull IncodeTextView aesUploadAddDocTv,
        @NonNull ConstraintLayout aesUploadContainerLayout, @NonNull IncodeButton aesUploadContinueBtn,
        @NonNull IncodeTextView aesUploadContractNameTv, @NonNull IncodeDividerView aesUploadDivider1,
        @NonNull IncodeDividerView aesUploadDivider2, @NonNull ImageView aesUploadDocumentIcon,
        @NonNull IncodeTextView aesUploadRemoveDocTv, @NonNull IncodeTextView aesUploadSubtitle,
        @NonNull IncodeTextView aesUploadTitle) {
        this.rootView = rootView;
        this.aesUploadAddDocTv = aesUploadAddDocTv;
        this.aesUploadContainerLayout = aesUploadContainerLayout;
        this.aesUploadContinueBtn = aesUploadContinueBtn;
        this.aesUploadContractNameTv = aesUploadContractNameTv;
        this.aesUploadDivider1 = aesUploadDivider1;
        this.aesUploadDivider2 = aesUploadDivider2;
        this.aesUploadDocumentIcon = aesUploadDocumentIcon;
        this.aesUploadRemoveDocTv = aesUploadRemoveDocTv;
        this.aesUploadSubtitle = aesUploadSubtitle;
        this.aesUploadTitle = aesUploadTitle;
    }

    @NonNull
    public static OnboardSdkAesUploadLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break leaves it naming the missing view; for example,
        // if aesUploadAddDocTv is found but aesUploadContinueBtn is not, the message names the
        // continue id and the seven later lookups are skipped. The container needs no lookup and
        // never changes id.
        missingId: {
            id = R.id.aesUploadAddDocTv;
            IncodeTextView aesUploadAddDocTv = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadAddDocTv == null) {
                break missingId;
            }

            // The root view doubles as the container layout.
            ConstraintLayout aesUploadContainerLayout = (ConstraintLayout) rootView;

            id = R.id.aesUploadContinueBtn;
            IncodeButton aesUploadContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadContinueBtn == null) {
                break missingId;
            }

            id = R.id.aesUploadContractNameTv;
            IncodeTextView aesUploadContractNameTv = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadContractNameTv == null) {
                break missingId;
            }

            id = R.id.aesUploadDivider1;
            IncodeDividerView aesUploadDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadDivider1 == null) {
                break missingId;
            }

            id = R.id.aesUploadDivider2;
            IncodeDividerView aesUploadDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadDivider2 == null) {
                break missingId;
            }

            id = R.id.aesUploadDocumentIcon;
            ImageView aesUploadDocumentIcon = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadDocumentIcon == null) {
                break missingId;
            }

            id = R.id.aesUploadRemoveDocTv;
            IncodeTextView aesUploadRemoveDocTv = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadRemoveDocTv == null) {
                break missingId;
            }

            id = R.id.aesUploadSubtitle;
            IncodeTextView aesUploadSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadSubtitle == null) {
                break missingId;
            }

            id = R.id.aesUploadTitle;
            IncodeTextView aesUploadTitle = ViewBindings.findChildViewById(rootView, id);
            if (aesUploadTitle == null) {
                break missingId;
            }

            // The same ConstraintLayout fills both rootView, which backs getRoot, and the public
            // container field, so a change made through either affects one view.
            return new OnboardSdkAesUploadLayoutBinding(aesUploadContainerLayout,
                    aesUploadAddDocTv, aesUploadContainerLayout, aesUploadContinueBtn,
                    aesUploadContractNameTv, aesUploadDivider1, aesUploadDivider2,
                    aesUploadDocumentIcon, aesUploadRemoveDocTv, aesUploadSubtitle, aesUploadTitle);
        }
        // id is assigned by the first statement of the block, before any break, so this always
        // reports a real id from this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view given to bind, since bind stored it as rootView; this class has no
        // separately typed root accessor.
        return rootView;
    }
}
