/*
 * Holds direct references to the views of one document row: a bottom divider, an icon and two text
 * views under a constraint layout root. inflate builds the row from its layout without attaching
 * it and hands the root to bind. bind looks up each child by id in a fixed order and either
 * returns a filled binding or throws, naming the first child it could not find. Callers fill in
 * the row through the public text view fields and reach the root through getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class AesDocsRvItemBinding implements ViewBinding {

    /**
     * The inflated layout's top view, and the object getRoot returns; keeping it typed as the
     * constraint layout lets callers use getRootLayout without a cast.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private IncodeDividerView dividerBottom;
    @NonNull
    private ImageView documentIcon;
    @NonNull
    public final IncodeTextView contractNameTv;
    @NonNull
    public final IncodeTextView viewDocTv;

    private AesDocsRvItemBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull IncodeDividerView dividerBottom,
                                 @NonNull ImageView documentIcon,
                                 @NonNull IncodeTextView contractNameTv,
                                 @NonNull IncodeTextView viewDocTv) {
        this.rootLayout = rootLayout;
        this.dividerBottom = dividerBottom;
        this.documentIcon = documentIcon;
        this.contractNameTv = contractNameTv;
        this.viewDocTv = viewDocTv;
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
    public static AesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params for the root and the caller
        // must add the view itself, as a list adapter does when it returns a row view.
        View root = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        return bind(root);
    }

    @NonNull
    private static AesDocsRvItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the code after the block reports exactly which view was absent. Reaching the return
        // means all four views were found.
        missingId: {
            id = R.id.dividerBottom;
            IncodeDividerView dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.ivDocumentIcon;
            ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
            if (documentIcon == null) {
                break missingId;
            }

            id = R.id.tvContractName;
            IncodeTextView contractNameTv = ViewBindings.findChildViewById(rootView, id);
            if (contractNameTv == null) {
                break missingId;
            }

            id = R.id.tvViewDoc;
            IncodeTextView viewDocTv = ViewBindings.findChildViewById(rootView, id);
            if (viewDocTv == null) {
                break missingId;
            }

            return new AesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom, documentIcon,
                    contractNameTv, viewDocTv);
        }
        // Turns the numeric id into its full resource name, such as package:id/tvViewDoc if that
        // view was the missing one, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
