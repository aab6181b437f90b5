/*
 * Binds the liveness-check results layout. inflate builds the view tree from the layout resource,
 * looks up six child views by id in a fixed order, and passes them to the private constructor
 * together with the root cast to NestedScrollView. Callers reach the status icon, the overall
 * status text and the two PropertyViewBold rows through public final fields, while the container
 * and title are kept private. getRoot and getRootScrollView return the same root, one typed as
 * View for the ViewBinding contract and one as NestedScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsFragmentLivenessCheckBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    private LinearLayout containerLivenessCheckResults;

    @NonNull
    public final ImageView overallStatusIcon;

    @NonNull
    public final PropertyViewBold livenessScore;

    @NonNull
    public final PropertyViewBold photoQuality;

    @NonNull
    private IncodeTextView title;

    @NonNull
    public final IncodeTextView overallStatus;

    private OnboardSdkResultsFragmentLivenessCheckBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerLivenessCheckResults, @NonNull ImageView overallStatusIcon,
            @NonNull PropertyViewBold livenessScore, @NonNull PropertyViewBold photoQuality,
            @NonNull IncodeTextView title, @NonNull IncodeTextView overallStatus) {
        this.rootView = rootView;
        this.containerLivenessCheckResults = containerLivenessCheckResults;
        this.overallStatusIcon = overallStatusIcon;
        this.livenessScore = livenessScore;
        this.photoQuality = photoQuality;
        this.title = title;
        this.overallStatus = overallStatus;
    }

    /**
     * Returns the same object as getRoot, but typed as NestedScrollView so callers need no cast.
     */
    @NonNull
    public final NestedScrollView getRootScrollView() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkResultsFragmentLivenessCheckBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout parameters for the inflated
        // root and the view is not added to it; a null parent is also accepted.
        View root = inflater.inflate(R.layout.onboard_sdk_results_fragment_liveness_check, parent, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // missing view's id for the error message at the end.
        int id = R.id.containerLivenessCheckResults;
        LinearLayout containerLivenessCheckResults = ViewBindings.findChildViewById(root, id);
        if (containerLivenessCheckResults != null) {
            id = R.id.ivOverallStatus;
            ImageView overallStatusIcon = ViewBindings.findChildViewById(root, id);
            if (overallStatusIcon != null) {
                id = R.id.pvLivenessScore;
                PropertyViewBold livenessScore = ViewBindings.findChildViewById(root, id);
                if (livenessScore != null) {
                    id = R.id.pvPhotoQuality;
                    PropertyViewBold photoQuality = ViewBindings.findChildViewById(root, id);
                    if (photoQuality != null) {
                        id = R.id.title;
                        IncodeTextView title = ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            id = R.id.tvOverallStatus;
                            IncodeTextView overallStatus = ViewBindings.findChildViewById(root, id);
                            if (overallStatus != null) {
                                // The cast assumes the layout's root element is a
                                // NestedScrollView; any other root type throws ClassCastException
                                // here.
                                return new OnboardSdkResultsFragmentLivenessCheckBinding((NestedScrollView) root, containerLivenessCheckResults, overallStatusIcon, livenessScore, photoQuality, title, overallStatus);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if pvPhotoQuality is absent, id
        // was last set to R.id.pvPhotoQuality, so that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
