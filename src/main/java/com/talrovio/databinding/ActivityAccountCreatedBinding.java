/*
 * Gives typed access to the activity_account_created view tree: a RelativeLayout root plus a
 * button, an image and two text views. Inflation always goes through bind, which resolves the four
 * children by id in declaration order. It fails fast with the resource name of the first absent
 * child; otherwise it returns an instance whose references stay fixed for its lifetime.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Reference to the activity_account_created xml
 */
public final class ActivityAccountCreatedBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnTalroVio;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvHeadingContent;

    @NonNull
    public final TextView tvSigninLable;

    private ActivityAccountCreatedBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnTalroVio,
            @NonNull ImageView ivTop,
            @NonNull TextView tvHeadingContent,
            @NonNull TextView tvSigninLable
    ) {
        this.rootView = rootView;
        this.btnTalroVio = btnTalroVio;
        this.ivTop = ivTop;
        this.tvHeadingContent = tvHeadingContent;
        this.tvSigninLable = tvSigninLable;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment; the returned root
        // is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCreatedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The tree is inflated detached and attached afterwards only if attachToParent is true, so
        // a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCreatedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block stands in for nested ifs: any failed lookup jumps past the return to
        // the error path below, with id still set to the view that failed.
        missingId:
        {
            // btn_talroVio is checked first, so when several children are missing the message
            // names this one and none of the later ids.
            id = R.id.btn_talroVio;
            Button btnTalroVio = ViewBindings.findChildViewById(rootView, id);
            if (btnTalroVio == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_heading_content;
            TextView tvHeadingContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingContent == null) {
                break missingId;
            }

            id = R.id.tv_signin_lable;
            TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
            if (tvSigninLable == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout.
            return new ActivityAccountCreatedBinding((RelativeLayout) rootView, btnTalroVio, ivTop,
                    tvHeadingContent, tvSigninLable);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
