/*
 * Gives typed access to the dialog_covid_test_pop_up layout: a CardView root with seventeen
 * required children, made up of four buttons, two image views, five linear layouts and six text
 * views, tvHelpMe among them. Either inflate overload builds the tree and passes the root to bind.
 * bind resolves each child by ID in a set order and constructs the binding, or stops at the first
 * absent ID and throws a NullPointerException naming it. The binding stays unchanged after it is
 * built, and callers reach the views only through its public final fields and getRoot.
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

public final class DialogCovidTestPopUpBinding implements ViewBinding {
    /**
     * The same object bind received, cast to CardView; getRoot hands it out so callers can show or
     * attach the dialog content.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Every public field is set once by the constructor to a view that bind found non-null under
     * the matching ID.
     */
    @NonNull
    public final Button btnElectronicOrder;
    @NonNull
    public final Button btnExisistingOrder;
    @NonNull
    public final Button btnGetStarted;
    @NonNull
    public final Button btnSevereSymptoms;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llyExisistingOrder;
    @NonNull
    public final LinearLayout llyGetStarted;
    @NonNull
    public final LinearLayout llyPaperOrder;
    @NonNull
    public final LinearLayout llyPaperSevereSymptoms;
    @NonNull
    public final LinearLayout llyPrimary;
    @NonNull
    public final TextView tvDontHaveSeverSymptoms;
    @NonNull
    public final TextView tvGetStartedLink;
    @NonNull
    public final TextView tvHead;
    /**
     * Found under R.id.tvHelpMe and checked like the others, so a layout without that ID cannot be
     * bound at all.
     */
    @NonNull
    public final TextView tvHelpMe;
    @NonNull
    public final TextView tvPaperOrder;
    @NonNull
    public final TextView tvPaperSevereLink;
    /**
     * Holds an ImageView found under R.id.tv_title. bind assigns the lookup result to an ImageView
     * variable, so another view class under that ID makes bind throw a ClassCastException.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Private, so the only way to obtain an instance is through bind, which guarantees all
     * eighteen arguments are non-null. Arguments are positional and several share a type, so their
     * order at the call in bind must match this parameter list.
     */
    private DialogCovidTestPopUpBinding(@NonNull CardView rootView, @NonNull Button btnElectronicOrder,
                                        @NonNull Button btnExisistingOrder, @NonNull Button btnGetStarted,
                                        @NonNull Button btnSevereSymptoms, @NonNull ImageView ivClose,
                                        @NonNull LinearLayout llyExisistingOrder,
                                        @NonNull LinearLayout llyGetStarted,
                                        @NonNull LinearLayout llyPaperOrder,
                                        @NonNull LinearLayout llyPaperSevereSymptoms,
                                        @NonNull LinearLayout llyPrimary,
                                        @NonNull TextView tvDontHaveSeverSymptoms,
                                        @NonNull TextView tvGetStartedLink, @NonNull TextView tvHead,
                                        @NonNull TextView tvHelpMe, @NonNull TextView tvPaperOrder,
                                        @NonNull TextView tvPaperSevereLink, @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.btnElectronicOrder = btnElectronicOrder;
        this.btnExisistingOrder = btnExisistingOrder;
        this.btnGetStarted = btnGetStarted;
        this.btnSevereSymptoms = btnSevereSymptoms;
        this.ivClose = ivClose;
        this.llyExisistingOrder = llyExisistingOrder;
        this.llyGetStarted = llyGetStarted;
        this.llyPaperOrder = llyPaperOrder;
        this.llyPaperSevereSymptoms = llyPaperSevereSymptoms;
        this.llyPrimary = llyPrimary;
        this.tvDontHaveSeverSymptoms = tvDontHaveSeverSymptoms;
        this.tvGetStartedLink = tvGetStartedLink;
        this.tvHead = tvHead;
        this.tvHelpMe = tvHelpMe;
        this.tvPaperOrder = tvPaperOrder;
        this.tvPaperSevereLink = tvPaperSevereLink;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static DialogCovidTestPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCovidTestPopUpBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is supplied: the parent only lends layout
        // params, and the inflater then returns the layout root rather than the parent, as bind
        // requires.
        View root = inflater.inflate(R.layout.dialog_covid_test_pop_up, parent, false);
        // Adding happens here instead of inside inflate, so a true attachToParent needs a non-null
        // parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCovidTestPopUpBinding bind(@NonNull View rootView) {
        // Set before each lookup, so once a break happens it still holds the ID that failed.
        int id;
        // A null result breaks out of this block, past the return, to the error path. Example: if
        // only tvHelpMe is absent, the thirteen earlier lookups succeed, id is R.id.tvHelpMe when
        // the break fires, and the message names it.
        missingId: {
            id = R.id.btnElectronicOrder;
            // The lookup searches the views under rootView for the ID and yields null if nothing
            // matches.
            Button btnElectronicOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnElectronicOrder == null) {
                break missingId;
            }

            id = R.id.btnExisistingOrder;
            Button btnExisistingOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnExisistingOrder == null) {
                break missingId;
            }

            id = R.id.btnGetStarted;
            Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.btnSevereSymptoms;
            Button btnSevereSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (btnSevereSymptoms == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llyExisistingOrder;
            LinearLayout llyExisistingOrder = ViewBindings.findChildViewById(rootView, id);
            if (llyExisistingOrder == null) {
                break missingId;
            }

            id = R.id.llyGetStarted;
            LinearLayout llyGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (llyGetStarted == null) {
                break missingId;
            }

            id = R.id.llyPaperOrder;
            LinearLayout llyPaperOrder = ViewBindings.findChildViewById(rootView, id);
            if (llyPaperOrder == null) {
                break missingId;
            }

            id = R.id.llyPaperSevereSymptoms;
            LinearLayout llyPaperSevereSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (llyPaperSevereSymptoms == null) {
                break missingId;
            }

            id = R.id.llyPrimary;
            LinearLayout llyPrimary = ViewBindings.findChildViewById(rootView, id);
            if (llyPrimary == null) {
                break missingId;
            }

            id = R.id.tvDontHaveSeverSymptoms;
            TextView tvDontHaveSeverSymptoms = ViewBindings.findChildViewById(rootView, id);
            if (tvDontHaveSeverSymptoms == null) {
                break missingId;
            }

            id = R.id.tvGetStartedLink;
            TextView tvGetStartedLink = ViewBindings.findChildViewById(rootView, id);
            if (tvGetStartedLink == null) {
                break missingId;
            }

            id = R.id.tvHead;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = R.id.tvHelpMe;
            TextView tvHelpMe = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpMe == null) {
                break missingId;
            }

            id = R.id.tvPaperOrder;
            TextView tvPaperOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperOrder == null) {
                break missingId;
            }

            id = R.id.tvPaperSevereLink;
            TextView tvPaperSevereLink = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperSevereLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast means bind accepts only a
            // root that is a CardView.
            return new DialogCovidTestPopUpBinding((CardView) rootView, btnElectronicOrder, btnExisistingOrder,
                    btnGetStarted, btnSevereSymptoms, ivClose, llyExisistingOrder, llyGetStarted, llyPaperOrder,
                    llyPaperSevereSymptoms, llyPrimary, tvDontHaveSeverSymptoms, tvGetStartedLink, tvHead, tvHelpMe,
                    tvPaperOrder, tvPaperSevereLink, tvTitle);
        }
        // getResourceName turns the numeric ID into a readable name, for example one ending in
        // id/tvHelpMe, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
