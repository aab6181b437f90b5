/*
 * Wraps an upload-document view that is already inflated, giving typed access to its title and
 * subtitle, the contract name and document icon, the add and remove document texts, two dividers
 * and the continue button. Unlike the other bindings in this package it has no inflate method:
 * callers inflate the layout elsewhere and pass its root to the public bind. bind searches the
 * root's descendants by id one at a time and throws on the first one that is absent. The root is
 * stored twice, in the private root field and in the public contentLayout field, so callers can
 * reach the layout either way.
 */
package com.telrofen.welcome_sdk.binding;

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

public final class AesUploadDocumentBinding implements ViewBinding {

    /**
     * Same object as contentLayout. getRootLayout is private here, so outside code gets the root
     * only as a plain View through getRoot or as the typed contentLayout field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeTextView addDocTv;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeTextView contractNameTv;
    @NonNull
    private IncodeDividerView divider1;
    @NonNull
    private IncodeDividerView divider2;
    @NonNull
    public final ImageView documentIcon;
    @NonNull
    public final IncodeTextView removeDocTv;
    @NonNull
    private IncodeTextView subtitleTv;
    @NonNull
    private IncodeTextView titleTv;

    private AesUploadDocumentBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull IncodeTextView addDocTv,
                                     @NonNull ConstraintLayout contentLayout,
                                     @NonNull IncodeButton continueButton,
                                     @NonNull IncodeTextView contractNameTv,
                                     @NonNull IncodeDividerView divider1,
                                     @NonNull IncodeDividerView divider2,
                                     @NonNull ImageView documentIcon,
                                     @NonNull IncodeTextView removeDocTv,
                                     @NonNull IncodeTextView subtitleTv,
                                     @NonNull IncodeTextView titleTv) {
        this.rootLayout = rootLayout;
        this.addDocTv = addDocTv;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.contractNameTv = contractNameTv;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.documentIcon = documentIcon;
        this.removeDocTv = removeDocTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    @NonNull
    private ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Public entry point. rootView must be the root of the upload layout and must be a
     * ConstraintLayout, because the cast below throws ClassCastException for any other root type.
     */
    @NonNull
    public static AesUploadDocumentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order below, so when several views are missing the exception
        // names only the first one in this order; for example, a missing add-document text is
        // reported even if the title is also gone.
        missingId: {
            id = R.id.aesUploadAddDocTv;
            IncodeTextView addDocTv = ViewBindings.findChildViewById(rootView, id);
            if (addDocTv == null) {
                break missingId;
            }

            // No lookup is done here: the root itself serves as the content layout, and
            // findChildViewById searches only below the root, so it could not find it by id. The
            // cast also runs before the remaining lookups, so a root of the wrong type fails with
            // ClassCastException even when later views are missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.aesUploadContinueBtn;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.aesUploadContractNameTv;
            IncodeTextView contractNameTv = ViewBindings.findChildViewById(rootView, id);
            if (contractNameTv == null) {
                break missingId;
            }

            id = R.id.aesUploadDivider1;
            IncodeDividerView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.aesUploadDivider2;
            IncodeDividerView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.aesUploadDocumentIcon;
            ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
            if (documentIcon == null) {
                break missingId;
            }

            id = R.id.aesUploadRemoveDocTv;
            IncodeTextView removeDocTv = ViewBindings.findChildViewById(rootView, id);
            if (removeDocTv == null) {
                break missingId;
            }

            id = R.id.aesUploadSubtitle;
            IncodeTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            id = R.id.aesUploadTitle;
            IncodeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // contentLayout is passed for both rootLayout and contentLayout, which makes the two
            // fields the same view.
            return new AesUploadDocumentBinding(contentLayout, addDocTv, contentLayout,
                    continueButton, contractNameTv, divider1, divider2, documentIcon, removeDocTv, subtitleTv,
                    titleTv);
        }
        // Only reached through a break. id names the lookup that failed, for example
        // aesUploadTitle when every earlier view was present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
