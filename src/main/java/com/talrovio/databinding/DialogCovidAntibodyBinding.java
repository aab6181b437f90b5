/*
 * Gives typed access to the dialog_covid_antibody layout: a CardView root plus seventeen required
 * children, made up of five buttons, two image views, five linear layouts and five text views. The
 * two inflate methods create the view tree and pass its root to bind. bind resolves every child by
 * ID in a fixed order and returns a fully populated binding, or throws a NullPointerException
 * naming the first ID it could not find. Nothing in the binding changes after construction, so its
 * fields can be read at any time after bind returns.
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

public final class DialogCovidAntibodyBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns the same object that bind received
     * and cast to CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Each public field is assigned exactly once in the constructor, from a lookup that bind has
     * already null-checked.
     */
    @NonNull
    public final Button btnElectronicOrder;
    @NonNull
    public final Button btnExisistingOrder;
    @NonNull
    public final Button btnGetStarted;
    @NonNull
    public final Button btnPurchaseTest;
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
    @NonNull
    public final TextView tvPaperOrder;
    @NonNull
    public final TextView tvPaperSevereLink;
    /**
     * Holds an ImageView, not a TextView. bind assigns the lookup under R.id.tv_title to an
     * ImageView variable, so the layout must declare an ImageView or a subclass there, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Only bind calls this, after all seventeen lookups succeed, so no argument arrives null.
     * Several parameters share a type, so swapping two Buttons or two LinearLayouts at the call in
     * bind would still compile but would bind the wrong views.
     */
    private DialogCovidAntibodyBinding(@NonNull CardView rootView, @NonNull Button btnElectronicOrder,
                                       @NonNull Button btnExisistingOrder, @NonNull Button btnGetStarted,
                                       @NonNull Button btnPurchaseTest, @NonNull Button btnSevereSymptoms,
                                       @NonNull ImageView ivClose, @NonNull LinearLayout llyExisistingOrder,
                                       @NonNull LinearLayout llyGetStarted, @NonNull LinearLayout llyPaperOrder,
                                       @NonNull LinearLayout llyPaperSevereSymptoms,
                                       @NonNull LinearLayout llyPrimary,
                                       @NonNull TextView tvDontHaveSeverSymptoms,
                                       @NonNull TextView tvGetStartedLink, @NonNull TextView tvHead,
                                       @NonNull TextView tvPaperOrder, @NonNull TextView tvPaperSevereLink,
                                       @NonNull ImageView tvTitle) {
        this.rootView = rootView;
        this.btnElectronicOrder = btnElectronicOrder;
        this.btnExisistingOrder = btnExisistingOrder;
        this.btnGetStarted = btnGetStarted;
        this.btnPurchaseTest = btnPurchaseTest;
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
     * Inflates with no parent, so no layout params come from a container and the root is returned
     * unattached.
     */
    @NonNull
    public static DialogCovidAntibodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCovidAntibodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation never attaches here: with attachToRoot false the inflater returns the layout
        // root instead of the parent, which bind needs as its CardView. The parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_covid_antibody, parent, false);
        // When attaching, parent must be non-null because addView is called on it directly. The
        // view is added after inflation and before binding, so bind sees it already in place.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCovidAntibodyBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it holds the ID of exactly the view that was
        // missing.
        int id;
        // A null lookup breaks out of this labeled block and skips the return below. Example: if
        // btnExisistingOrder is absent, btnElectronicOrder is found, id becomes
        // R.id.btnExisistingOrder, the break fires, and no later view is searched.
        missingId: {
            id = R.id.btnElectronicOrder;
            // findChildViewById searches the views below rootView for the ID and gives null when
            // none matches; that null is what sends control to the error path.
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

            id = R.id.btnPurchaseTest;
            Button btnPurchaseTest = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchaseTest == null) {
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

            // Reached only if every lookup returned a view. The cast requires the view passed to
            // bind to be a CardView.
            return new DialogCovidAntibodyBinding((CardView) rootView, btnElectronicOrder, btnExisistingOrder,
                    btnGetStarted, btnPurchaseTest, btnSevereSymptoms, ivClose, llyExisistingOrder, llyGetStarted,
                    llyPaperOrder, llyPaperSevereSymptoms, llyPrimary, tvDontHaveSeverSymptoms, tvGetStartedLink,
                    tvHead, tvPaperOrder, tvPaperSevereLink, tvTitle);
        }
        // Converts the failing numeric ID into its resource name, for example one ending in
        // id/llyPrimary, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
