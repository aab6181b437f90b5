/*
 * Binds the activity_ai_chat_terms_conditions layout: a LinearLayout root and three text views,
 * reached through getRoot and the public final fields. Both inflate forms hand the root to bind.
 * bind looks up tvAiTerms, tvBack and tvHeading in that order and builds the binding only if all
 * three exist. Otherwise it throws with the resource name of the first missing one.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Reference to activity_ai_chat_terms_conditions xml
 */
public final class ActivityAiChatTermsConditionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAiTerms;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvHeading;

    /**
     * Private so that only bind, after checking all three children, can create an instance.
     */
    private ActivityAiChatTermsConditionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAiTerms,
            @NonNull TextView tvBack,
            @NonNull TextView tvHeading
    ) {
        this.rootView = rootView;
        this.tvAiTerms = tvAiTerms;
        this.tvBack = tvBack;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatTermsConditionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the root, not the parent, reaches bind; a true
        // attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_chat_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatTermsConditionsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. If tvAiTerms and tvBack are found but tvHeading is
        // null, the break leaves id equal to R.id.tvHeading and the message names it.
        missingId:
        {
            id = R.id.tvAiTerms;
            TextView tvAiTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvAiTerms == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityAiChatTermsConditionsBinding((LinearLayout) rootView, tvAiTerms,
                    tvBack, tvHeading);
        }
        // Reached only after a break, turning the failed id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
