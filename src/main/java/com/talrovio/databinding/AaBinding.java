/*
 * Inflates or wraps the aa layout and keeps typed references to its CardView root and four child
 * views. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order. bind either builds the instance or throws an error naming the first id it could not find.
 * Callers reach the views through getRoot and the public final fields, which are set once and
 * never reassigned.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Interaction interface between java and layout xml
 */
public final class AaBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvCircle;

    @NonNull
    public final TextView tvAddFamilyMember;

    @NonNull
    public final TextView tvHeading;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private AaBinding(
            @NonNull CardView rootView,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView rvCircle,
            @NonNull TextView tvAddFamilyMember,
            @NonNull TextView tvHeading
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvCircle = rvCircle;
        this.tvAddFamilyMember = tvAddFamilyMember;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static AaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // stays false. The root is added below only when attachToParent is true, which therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.aa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AaBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first missing
        // view. For example, if iv_close is found but rv_circle is absent, the error names
        // rv_circle and tv_add_family_member is never looked up.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_circle;
            RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
            if (rvCircle == null) {
                break missingId;
            }

            id = R.id.tv_add_family_member;
            TextView tvAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFamilyMember == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root type fails here
            // with ClassCastException.
            return new AaBinding((CardView) rootView, ivClose, rvCircle, tvAddFamilyMember,
                    tvHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
