/*
 * Inflates the geolocation screen layout and exposes its children as typed fields for the code
 * that drives that screen. The static inflate method finds nine required views in a fixed order,
 * casts the root to ConstraintLayout and passes everything to the private constructor, which is
 * the only way to build an instance. If any view is missing, no binding is created; a
 * NullPointerException names the first absent ID instead. getRoot and getRootLayout return the
 * same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityGeolocationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final IncodeButton btnContinue;

    public final ImageView ivLocation;

    private ImageView ivLogoTop;

    /**
     * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
     * references. Toggling this group or locationEnabledGroup therefore shows or hides a whole set
     * of views in one call.
     */
    public final Group locationDisabledGroup;

    public final Group locationEnabledGroup;

    public final ProgressBar progressBar;

    public final IncodeTextView tvLocationDisabledLabel;

    private IncodeTextView tvLocationEnabledLabel;

    public final IncodeTextView tvLocationValue;

    /**
     * Reached only from inflate with every argument already null-checked. The parameter order
     * matches the constructor call in inflate, so both must change together when a view is added.
     */
    private OnboardSdkActivityGeolocationBinding(ConstraintLayout rootView,
            IncodeButton btnContinue, ImageView ivLocation, ImageView ivLogoTop,
            Group locationDisabledGroup, Group locationEnabledGroup, ProgressBar progressBar,
            IncodeTextView tvLocationDisabledLabel, IncodeTextView tvLocationEnabledLabel,
            IncodeTextView tvLocationValue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivLocation = ivLocation;
        this.ivLogoTop = ivLogoTop;
        this.locationDisabledGroup = locationDisabledGroup;
        this.locationEnabledGroup = locationEnabledGroup;
        this.progressBar = progressBar;
        this.tvLocationDisabledLabel = tvLocationDisabledLabel;
        this.tvLocationEnabledLabel = tvLocationEnabledLabel;
        this.tvLocationValue = tvLocationValue;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout to spare callers a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityGeolocationBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns a detached tree whose root LayoutParams
        // are not generated, so the caller must attach it.
        View view = layoutInflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false);
        // id is reassigned before every lookup, so when a check fails the throw below reports
        // exactly the view whose lookup returned null.
        int id = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = R.id.ivLocation;
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLocation != null) {
                id = R.id.ivLogoTop;
                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivLogoTop != null) {
                    id = R.id.locationDisabledGroup;
                    // Groups are looked up like any other child because they are Views placed
                    // inside the ConstraintLayout. A null result means the layout no longer
                    // declares this ID.
                    Group locationDisabledGroup = (Group) ViewBindings.findChildViewById(view, id);
                    if (locationDisabledGroup != null) {
                        id = R.id.locationEnabledGroup;
                        Group locationEnabledGroup = (Group) ViewBindings.findChildViewById(view, id);
                        if (locationEnabledGroup != null) {
                            id = R.id.progressBar;
                            // The ID name progressBar is shared with the eKYC layout, but the
                            // search is limited to this inflated tree, so each binding gets its
                            // own bar.
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.tvLocationDisabledLabel;
                                IncodeTextView tvLocationDisabledLabel = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                if (tvLocationDisabledLabel != null) {
                                    id = R.id.tvLocationEnabledLabel;
                                    IncodeTextView tvLocationEnabledLabel = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLocationEnabledLabel != null) {
                                        id = R.id.tvLocationValue;
                                        IncodeTextView tvLocationValue = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLocationValue != null) {
                                            // Runs only after all nine lookups succeeded. The root
                                            // cast comes last, so a non-ConstraintLayout root
                                            // fails with ClassCastException only when every child
                                            // was present.
                                            return new OnboardSdkActivityGeolocationBinding((ConstraintLayout) view, btnContinue, ivLocation, ivLogoTop, locationDisabledGroup, locationEnabledGroup, progressBar, tvLocationDisabledLabel, tvLocationEnabledLabel, tvLocationValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the failing lookup. If tvLocationValue alone is missing, the message
        // carries the resource name of R.id.tvLocationValue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
