/*
 * Inflates the selfie result layout and exposes its views, including constraint helpers such as a
 * Group and several Guidelines, through one object. Instances come only from the static inflate
 * method. It builds the tree, looks up each child by resource ID in a fixed order and hands all of
 * them to the private constructor. Every child lookup is required: the first missing ID ends
 * inflation with an exception that names it. The left, right and bottom views form parallel sets
 * of container, header, photo and unknown text, and only right and bottom have a result mark.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/** 
 * Android Jetpack ViewBinding class for R.layout.onboard_sdk_activity_selfie_result.
 */
@SuppressWarnings(value = {"unused"})
public final class OnboardSdkActivitySelfieResultBinding implements ViewBinding {
    // The inflated root, cast to ConstraintLayout and shared by getRootLayout and getRoot, so both
    // give the same instance.
    private final ConstraintLayout rootLayout;
    public final LinearLayout bottomContainer;
    public final IncodeTextView bottomHeader;
    // RoundedCornersFixedWidthSquareImage is an SDK view class; leftPhoto and rightPhoto have the
    // same type, so the layout must use that class or a subclass under each of the three IDs.
    public final RoundedCornersFixedWidthSquareImage bottomPhoto;
    public final ImageView bottomResultMark;
    public final IncodeTextView bottomUnknown;
    public final ConstraintLayout containerMatchingImages;
    // A ConstraintLayout Group is itself a View, so findChildViewById can find it like any child.
    // Setting its visibility changes the views it references in the layout, not only the Group
    // itself.
    public final Group containerUserAlreadyExists;
    // Guidelines are constraint helpers used for positioning. They are still required by inflate,
    // so removing any of these four from the layout makes inflation fail.
    private Guideline guidelineH93;
    private Guideline guidelineV25;
    private Guideline guidelineV50;
    private Guideline guidelineV75;
    private ImageView ivLogoTop;
    public final LinearLayout leftContainer;
    public final IncodeTextView leftHeader;
    public final RoundedCornersFixedWidthSquareImage leftPhoto;
    public final IncodeTextView leftUnknown;
    public final LinearLayout progressBarContainer;
    public final IncodeTextView progressText;
    public final LinearLayout rightContainer;
    public final IncodeTextView rightHeader;
    public final RoundedCornersFixedWidthSquareImage rightPhoto;
    public final ImageView rightResultMark;
    public final IncodeTextView rightUnknown;
    public final IncodeTextView spoofWarning;
    public final LinearLayout spoofWarningContainer;
    public final ImageView submitOnlyState;
    public final IncodeTextView topHeader;
    public final ImageView userAlreadyExistsBalloon;
    private IncodeTextView userAlreadyExistsText;

    // Only inflate calls this constructor, and it passes non-null values for every parameter.
    // Parameters are matched by position, and runs of the same type (IncodeTextView, LinearLayout,
    // Guideline) would accept a swapped order without any compile error.
    private OnboardSdkActivitySelfieResultBinding(ConstraintLayout rootView,
        LinearLayout bottomContainer, IncodeTextView bottomHeader,
        RoundedCornersFixedWidthSquareImage bottomPhoto,
        ImageView bottomResultMark, IncodeTextView bottomUnknown,
        ConstraintLayout containerMatchingImages,
        Group containerUserAlreadyExists, Guideline guidelineH93,
        Guideline guidelineV25, Guideline guidelineV50,
        Guideline guidelineV75, ImageView ivLogoTop,
        LinearLayout leftContainer, IncodeTextView leftHeader,
        RoundedCornersFixedWidthSquareImage leftPhoto,
        IncodeTextView leftUnknown, LinearLayout progressBarContainer,
        IncodeTextView progressText, LinearLayout rightContainer,
        IncodeTextView rightHeader, RoundedCornersFixedWidthSquareImage rightPhoto,
        ImageView rightResultMark, IncodeTextView rightUnknown,
        IncodeTextView spoofWarning, LinearLayout spoofWarningContainer,
        ImageView submitOnlyState, IncodeTextView topHeader,
        ImageView userAlreadyExistsBalloon,
        IncodeTextView userAlreadyExistsText) {
        this.rootLayout = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomHeader = bottomHeader;
        this.bottomPhoto = bottomPhoto;
        this.bottomResultMark = bottomResultMark;
        this.bottomUnknown = bottomUnknown;
        this.containerMatchingImages = containerMatchingImages;
        this.containerUserAlreadyExists = containerUserAlreadyExists;
        this.guidelineH93 = guidelineH93;
        this.guidelineV25 = guidelineV25;
        this.guidelineV50 = guidelineV50;
        this.guidelineV75 = guidelineV75;
        this.ivLogoTop = ivLogoTop;
        this.leftContainer = leftContainer;
        this.leftHeader = leftHeader;
        this.leftPhoto = leftPhoto;
        this.leftUnknown = leftUnknown;
        this.progressBarContainer = progressBarContainer;
        this.progressText = progressText;
        this.rightContainer = rightContainer;
        this.rightHeader = rightHeader;
        this.rightPhoto = rightPhoto;
        this.rightResultMark = rightResultMark;
        this.rightUnknown = rightUnknown;
        this.spoofWarning = spoofWarning;
        this.spoofWarningContainer = spoofWarningContainer;
        this.submitOnlyState = submitOnlyState;
        this.topHeader = topHeader;
        this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
        this.userAlreadyExistsText = userAlreadyExistsText;
    }

    // Gives the root as a ConstraintLayout so callers avoid casting the View that getRoot returns.
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    // Inflates the layout, then checks each child in field order. It returns a binding only when
    // every lookup succeeds and otherwise throws, so it never returns null.
    public static OnboardSdkActivitySelfieResultBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, and its layout_
        // attributes are not resolved against a parent until the caller adds it somewhere.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_selfie_result, null, false);
        int id;
        // On a failed lookup, control jumps to the code after this labelled block, where id still
        // holds the ID that failed; the return at the end of the block is its only normal exit.
        missingId: {
            id = R.id.bottomContainer;
            // findChildViewById searches beneath rootView and does not match the root itself. Its
            // result is cast to the declared type, so a view of the wrong class under this ID
            // throws ClassCastException instead of breaking out.
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bottomHeader;
            IncodeTextView bottomHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeader == null) {
                break missingId;
            }

            id = R.id.bottomPhoto;
            RoundedCornersFixedWidthSquareImage bottomPhoto = ViewBindings.findChildViewById(rootView, id);
            if (bottomPhoto == null) {
                break missingId;
            }

            id = R.id.bottomResultMark;
            ImageView bottomResultMark = ViewBindings.findChildViewById(rootView, id);
            if (bottomResultMark == null) {
                break missingId;
            }

            id = R.id.bottomUnknown;
            IncodeTextView bottomUnknown = ViewBindings.findChildViewById(rootView, id);
            if (bottomUnknown == null) {
                break missingId;
            }

            id = R.id.containerMatchingImages;
            // A ConstraintLayout nested below the root; the root itself is never looked up by ID
            // and is only cast at the return.
            ConstraintLayout containerMatchingImages = ViewBindings.findChildViewById(rootView, id);
            if (containerMatchingImages == null) {
                break missingId;
            }

            id = R.id.containerUserAlreadyExists;
            // The Group must be present even though it is a helper; a missing Group fails
            // inflation the same way a missing visible view does.
            Group containerUserAlreadyExists = ViewBindings.findChildViewById(rootView, id);
            if (containerUserAlreadyExists == null) {
                break missingId;
            }

            id = R.id.guidelineH93;
            // Each Guideline gets its own check, so the error names the exact guideline a layout
            // change removed.
            Guideline guidelineH93 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineH93 == null) {
                break missingId;
            }

            id = R.id.guidelineV25;
            Guideline guidelineV25 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineV25 == null) {
                break missingId;
            }

            id = R.id.guidelineV50;
            Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineV50 == null) {
                break missingId;
            }

            id = R.id.guidelineV75;
            Guideline guidelineV75 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineV75 == null) {
                break missingId;
            }

            id = R.id.ivLogoTop;
            // Required here like every other lookup in this method, so a layout without this ID
            // cannot be inflated through this binding.
            ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = R.id.leftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.leftHeader;
            IncodeTextView leftHeader = ViewBindings.findChildViewById(rootView, id);
            if (leftHeader == null) {
                break missingId;
            }

            id = R.id.leftPhoto;
            RoundedCornersFixedWidthSquareImage leftPhoto = ViewBindings.findChildViewById(rootView, id);
            if (leftPhoto == null) {
                break missingId;
            }

            id = R.id.leftUnknown;
            IncodeTextView leftUnknown = ViewBindings.findChildViewById(rootView, id);
            if (leftUnknown == null) {
                break missingId;
            }

            id = R.id.progressBarContainer;
            // This container's check follows the same pattern as the others; no lookup in this
            // method skips the null check.
            LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.progressText;
            IncodeTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.rightContainer;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.rightHeader;
            IncodeTextView rightHeader = ViewBindings.findChildViewById(rootView, id);
            if (rightHeader == null) {
                break missingId;
            }

            id = R.id.rightPhoto;
            RoundedCornersFixedWidthSquareImage rightPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rightPhoto == null) {
                break missingId;
            }

            id = R.id.rightResultMark;
            ImageView rightResultMark = ViewBindings.findChildViewById(rootView, id);
            if (rightResultMark == null) {
                break missingId;
            }

            id = R.id.rightUnknown;
            IncodeTextView rightUnknown = ViewBindings.findChildViewById(rootView, id);
            if (rightUnknown == null) {
                break missingId;
            }

            id = R.id.spoofWarning;
            IncodeTextView spoofWarning = ViewBindings.findChildViewById(rootView, id);
            if (spoofWarning == null) {
                break missingId;
            }

            id = R.id.spoofWarningContainer;
            LinearLayout spoofWarningContainer = ViewBindings.findChildViewById(rootView, id);
            if (spoofWarningContainer == null) {
                break missingId;
            }

            id = R.id.submitOnlyState;
            ImageView submitOnlyState = ViewBindings.findChildViewById(rootView, id);
            if (submitOnlyState == null) {
                break missingId;
            }

            id = R.id.topHeader;
            IncodeTextView topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            id = R.id.userAlreadyExistsBalloon;
            ImageView userAlreadyExistsBalloon = ViewBindings.findChildViewById(rootView, id);
            if (userAlreadyExistsBalloon == null) {
                break missingId;
            }

            // The last check; with id set just above, a missing view here is reported under its
            // own name rather than under the previous lookup's ID.
            id = R.id.userAlreadyExistsText;
            IncodeTextView userAlreadyExistsText = ViewBindings.findChildViewById(rootView, id);
            if (userAlreadyExistsText == null) {
                break missingId;
            }

            // Reaching this line means every lookup passed, so each field of the new binding is
            // non-null. The root cast throws ClassCastException if the layout's root element is
            // not a ConstraintLayout.
            return new OnboardSdkActivitySelfieResultBinding((ConstraintLayout) rootView,
                bottomContainer, bottomHeader, bottomPhoto, bottomResultMark, bottomUnknown,
                containerMatchingImages, containerUserAlreadyExists, guidelineH93, guidelineV25,
                guidelineV50, guidelineV75, ivLogoTop, leftContainer, leftHeader, leftPhoto,
                leftUnknown, progressBarContainer, progressText, rightContainer, rightHeader,
                rightPhoto, rightResultMark, rightUnknown, spoofWarning, spoofWarningContainer,
                submitOnlyState, topHeader, userAlreadyExistsBalloon, userAlreadyExistsText);
        }
        // getResourceName turns the saved ID into a name of the form package:id/entry. For
        // example, a layout without topHeader leaves id at R.id.topHeader and gives a name ending
        // in id/topHeader.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps callers from getting a partly bound screen.
        // Because the checks stop at the first failure, only the earliest missing ID in lookup
        // order appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
