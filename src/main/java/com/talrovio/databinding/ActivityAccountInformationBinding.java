/*
 * Wraps the activity_account_information layout, whose root is a LinearLayout holding a card, a
 * back image, three LinearLayout sections and a done label. Both inflate overloads delegate to
 * bind, so a freshly inflated tree and an existing one pass the same checks. bind resolves the six
 * children in field order. If all six are found it builds the binding; the first null stops the
 * search and becomes a NullPointerException carrying that view's resource name. The resulting
 * fields never change, so a new tree needs a new binding.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Contains reference to activity_account_information xml
 */
public final class ActivityAccountInformationBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardSignIn;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llyDeviceAuth;

    @NonNull
    public final LinearLayout llyPersonalInformation;

    @NonNull
    public final LinearLayout llySecurity;

    @NonNull
    public final TextView tvDone;

    /**
     * The argument order must match the call at the end of bind, because several parameters share
     * the LinearLayout type and a swap would still compile.
     */
    private ActivityAccountInformationBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardSignIn,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llyDeviceAuth,
            @NonNull LinearLayout llyPersonalInformation,
            @NonNull LinearLayout llySecurity,
            @NonNull TextView tvDone
    ) {
        this.rootView = rootView;
        this.cardSignIn = cardSignIn;
        this.ivBack = ivBack;
        this.llyDeviceAuth = llyDeviceAuth;
        this.llyPersonalInformation = llyPersonalInformation;
        this.llySecurity = llySecurity;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountInformationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here even when attaching, so that addView below performs the
        // attachment only when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountInformationBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in a fixed order, and the first null breaks out of the block. For
        // example, with card_sign_in and iv_back found but lly_device_auth absent, id equals
        // R.id.lly_device_auth at the break, and the remaining three ids are never searched.
        missingId:
        {
            id = R.id.card_sign_in;
            CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
            if (cardSignIn == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lly_device_auth;
            LinearLayout llyDeviceAuth = ViewBindings.findChildViewById(rootView, id);
            if (llyDeviceAuth == null) {
                break missingId;
            }

            id = R.id.lly_personal_information;
            LinearLayout llyPersonalInformation = ViewBindings.findChildViewById(rootView, id);
            if (llyPersonalInformation == null) {
                break missingId;
            }

            id = R.id.lly_security;
            LinearLayout llySecurity = ViewBindings.findChildViewById(rootView, id);
            if (llySecurity == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // Casting requires the inflated layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new ActivityAccountInformationBinding((LinearLayout) rootView, cardSignIn, ivBack,
                    llyDeviceAuth, llyPersonalInformation, llySecurity, tvDone);
        }
        // Only reachable via break, so id names the missing child; its resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
