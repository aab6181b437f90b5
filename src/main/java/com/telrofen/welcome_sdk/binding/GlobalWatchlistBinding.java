/*
 * Inflates the onboard_sdk_activity_global_watchlist layout and collects its views into one
 * object, so a screen can reach the watchlist form items, the confirm button, the processing views
 * and the result image through typed fields instead of repeated ID lookups. Callers use only the
 * static inflate, which passes the freshly inflated tree to bind. bind resolves each required
 * child ID in a fixed order. It either returns a fully populated binding or throws, naming the
 * first ID it could not find. An instance only holds references, and the tree that getRoot returns
 * is not attached to any parent.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * ViewBinding implementation for [onboard_sdk_activity_global_watchlist]
 */
public final class GlobalWatchlistBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the inflated root to ConstraintLayout, so the layout's
     * root element must be one, or the cast throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, not final and without an accessor, so only this class can reach it; formLayout,
     * progressBar and processingResultDescription are held the same way.
     */
    private IncodeTextView titleText;

    private LinearLayout formLayout;

    public final IncodeFormItem countrySelector;

    public final IncodeFormItem dateOfBirth;

    public final IncodeFormItem firstName;

    /**
     * A ConstraintLayout Group: a visibility change on the group applies to every view it
     * references, so a whole screen state can be shown or hidden in one call; processingGroup and
     * resultGroup below work the same way.
     */
    public final Group formGroup;

    public final IncodeFormItem surname;

    public final IncodeButton btnConfirm;

    private ProgressBar progressBar;

    public final IncodeTextView processingText;

    private IncodeTextView processingResultDescription;

    public final Group processingGroup;

    public final Group resultGroup;

    public final ImageView resultImage;

    /**
     * Private, so bind is the only way to build an instance. The parameter order differs from the
     * field declaration order, and bind passes its locals by position, so both must change
     * together whenever a view is added or removed.
     */
    private GlobalWatchlistBinding(
            ConstraintLayout rootView,
            IncodeButton btnConfirm,
            IncodeFormItem countrySelector,
            IncodeFormItem dateOfBirth,
            IncodeFormItem firstName,
            IncodeFormItem surname,
            Group formGroup,
            Group processingGroup,
            Group resultGroup,
            ImageView resultImage,
            LinearLayout formLayout,
            ProgressBar progressBar,
            IncodeTextView processingText,
            IncodeTextView processingResultDescription,
            IncodeTextView titleText
    ) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.countrySelector = countrySelector;
        this.dateOfBirth = dateOfBirth;
        this.firstName = firstName;
        this.surname = surname;
        this.formGroup = formGroup;
        this.processingGroup = processingGroup;
        this.resultGroup = resultGroup;
        this.resultImage = resultImage;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.processingText = processingText;
        this.processingResultDescription = processingResultDescription;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout( inflater);
    }

    @NonNull
    private static GlobalWatchlistBinding inflateLayout(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent with attachToRoot false returns the tree detached, and layout_ attributes
        // on the root element take no effect until the caller adds it to a parent.
        final View rootView = inflater.inflate(R.layout.onboard_sdk_activity_global_watchlist, null, false);
        return bind(rootView);
    }

    @NonNull
    private static GlobalWatchlistBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so when a null check breaks out of this
        // labelled block, id still holds the ID that failed. Example: if btnConfirm is found but
        // countrySelector is not, the break leaves id equal to R.id.countrySelector, and the
        // message names that resource.
        missingId: {
            id = R.id.btnConfirm;
            IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.countrySelector;
            IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, id);
            if (countrySelector == null) {
                break missingId;
            }

            // The view IDs do not match the field names one to one: dpDateOfBirth fills
            // dateOfBirth, etFirstName fills firstName, etSurname fills surname, groupForm fills
            // formGroup and ivResult fills resultImage.
            id = R.id.dpDateOfBirth;
            IncodeFormItem dateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirth == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            IncodeFormItem firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.etSurname;
            IncodeFormItem surname = ViewBindings.findChildViewById(rootView, id);
            if (surname == null) {
                break missingId;
            }

            id = R.id.groupForm;
            Group formGroup = ViewBindings.findChildViewById(rootView, id);
            if (formGroup == null) {
                break missingId;
            }

            id = R.id.groupProcessing;
            Group processingGroup = ViewBindings.findChildViewById(rootView, id);
            if (processingGroup == null) {
                break missingId;
            }

            id = R.id.groupResult;
            Group resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.layoutForm;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvProcessing;
            IncodeTextView processingText = ViewBindings.findChildViewById(rootView, id);
            if (processingText == null) {
                break missingId;
            }

            id = R.id.tvProcessingResultDescription;
            IncodeTextView processingResultDescription = ViewBindings.findChildViewById(rootView, id);
            if (processingResultDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The locals are passed in the
            // constructor's parameter order, not in lookup order.
            return new GlobalWatchlistBinding((ConstraintLayout) rootView, btnConfirm, countrySelector, dateOfBirth, firstName, surname, formGroup, processingGroup, resultGroup, resultImage, formLayout, progressBar, processingText, processingResultDescription, titleText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its readable
        // package:type/name form for the message. Because lookup stops at the first absent view,
        // any later absent IDs go unreported until that one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
