/*
 * Inflates one row of a document list and binds its divider, icon, contract name and view-document
 * text, with the last two public for per-row content. Unlike the screen bindings, inflate takes a
 * parent container so the row gets layout parameters suited to it while staying unattached.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesDocsRvItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    private IncodeDividerView dividerBottom;

    @NonNull
    public final IncodeTextView contractName;

    @NonNull
    private ImageView documentIcon;

    @NonNull
    public final IncodeTextView viewDoc;

    /**
     * Parameter order follows the lookup order in inflate rather than the field order, and the
     * constructor call must match it.
     */
    private OnboardSdkAesDocsRvItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull IncodeDividerView dividerBottom, @NonNull ImageView documentIcon,
        @NonNull IncodeTextView contractName, @NonNull IncodeTextView viewDoc) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.documentIcon = documentIcon;
        this.contractName = contractName;
        this.viewDoc = viewDoc;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkAesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        // The parent is used only to build layout parameters; with attach false the caller decides
        // when the row is added.
        View rootView = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        int id;
        missingId: {
            id = R.id.dividerBottom;
            IncodeDividerView dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The XML ids differ from the field names: ivDocumentIcon fills documentIcon,
            // tvContractName fills contractName and tvViewDoc fills viewDoc.
            id = R.id.ivDocumentIcon;
            ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
            if (documentIcon == null) {
                break missingId;
            }

            id = R.id.tvContractName;
            IncodeTextView contractName = ViewBindings.findChildViewById(rootView, id);
            if (contractName == null) {
                break missingId;
            }

            id = R.id.tvViewDoc;
            IncodeTextView viewDoc = ViewBindings.findChildViewById(rootView, id);
            if (viewDoc == null) {
                break missingId;
            }

            // A row layout whose root is not a ConstraintLayout fails at this cast with
            // ClassCastException.
            return new OnboardSdkAesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom,
                    documentIcon, contractName, viewDoc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
