/*
 * Holds typed references to the views of the dialog_covid_alert layout, whose root is a CardView
 * with nine required child views. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by ID and either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. Callers show the CardView returned
 * by getRoot and reach the children through the public final fields, which are set once and never
 * reassigned.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogCovidAlertBinding implements ViewBinding {
    /**
     * bind casts whatever root it receives to CardView, so a layout with any other root type fails
     * there with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llySymptoms;
    @NonNull
    public final TextView tvCovidSymptoms;
    @NonNull
    public final TextView tvLearnMore;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvSymptomsDesc;
    @NonNull
    public final TextView tvTitle;

    private DialogCovidAlertBinding(@NonNull CardView rootView, @NonNull Button btnOk,
                                    @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
                                    @NonNull LinearLayout llySymptoms,
                                    @NonNull TextView tvCovidSymptoms, @NonNull TextView tvLearnMore,
                                    @NonNull TextView tvMessage, @NonNull TextView tvSymptomsDesc,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.llySymptoms = llySymptoms;
        this.tvCovidSymptoms = tvCovidSymptoms;
        this.tvLearnMore = tvLearnMore;
        this.tvMessage = tvMessage;
        this.tvSymptomsDesc = tvSymptomsDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a container and is returned
     * unattached.
     */
    @NonNull
    public static DialogCovidAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCovidAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false even with a parent: the parent only supplies layout params, and
        // the inflater then returns the layout root rather than the parent, which is what bind
        // must receive.
        View root = inflater.inflate(R.layout.dialog_covid_alert, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCovidAlertBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return. Lookups run in
        // the order below, so if both btnOk and iv_arrow are absent, only btnOk is reported.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lly_symptoms;
            LinearLayout llySymptoms = ViewBindings.findChildViewById(rootView, id);
            if (llySymptoms == null) {
                break missingId;
            }

            id = R.id.tv_covid_symptoms;
            TextView tvCovidSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (tvCovidSymptoms == null) {
                break missingId;
            }

            id = R.id.tvLearnMore;
            TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_symptoms_desc;
            TextView tvSymptomsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSymptomsDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new DialogCovidAlertBinding((CardView) rootView, btnOk, ivArrow, ivClose, llySymptoms,
                    tvCovidSymptoms, tvLearnMore, tvMessage, tvSymptomsDesc, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // ends in, for example, id/tv_title when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
