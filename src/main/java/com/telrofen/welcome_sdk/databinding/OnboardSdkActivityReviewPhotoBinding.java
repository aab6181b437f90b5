/*
 * Binds the photo review layout: inflate builds the view tree without a parent, looks up eight
 * children by id in order, and passes them with the root ConstraintLayout to the private
 * constructor. A missing child ends the lookups and throws a NullPointerException carrying that
 * child's resource name, so no partly filled binding is returned. Callers reach two buttons, an
 * image and two hint texts through public fields, while the two guidelines and the title stay
 * private.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityReviewPhotoBinding implements ViewBinding {

    /**
     * The inflated top view, cast to ConstraintLayout; getRoot and getRootLayout both return it.
     */
    private final ConstraintLayout rootLayout;

    public final IncodeButton btnContinue;
    public final IncodeButton btnScanAgain;
    /**
     * Guidelines are views in the ConstraintLayout tree, so inflate finds and requires them just
     * like the visible children, even though the binding keeps them private.
     */
    private Guideline buttonsGuideline;
    private Guideline guideline2;
    public final ImageView imageView;
    private IncodeTextView title;
    public final IncodeTextView tvHint1;
    public final IncodeTextView tvHint2;

    /**
     * Called only from inflate after all eight lookups have succeeded, so every field it sets is
     * non-null.
     */
    private OnboardSdkActivityReviewPhotoBinding(ConstraintLayout rootLayout, IncodeButton btnContinue, IncodeButton btnScanAgain, Guideline buttonsGuideline, Guideline guideline2, ImageView imageView, IncodeTextView title, IncodeTextView tvHint1, IncodeTextView tvHint2) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.btnScanAgain = btnScanAgain;
        this.buttonsGuideline = buttonsGuideline;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.title = title;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The layout is inflated unattached. Lookups run from btnContinue through tvHint2, and the
     * first missing view is the one reported, even if later ones are missing too.
     */
    public static OnboardSdkActivityReviewPhotoBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.onboard_sdk_activity_review_photo, null, false);
        int localId = R.id.btnContinue;
        // Every missing view leaves this block with its id in localId.
        missingId: {
            IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, localId);
            if (btnContinue == null) {
                break missingId;
            }
            localId = R.id.btnScanAgain;
            IncodeButton btnScanAgain = (IncodeButton) ViewBindings.findChildViewById(view, localId);
            if (btnScanAgain == null) {
                break missingId;
            }
            localId = R.id.buttonsGuideline;
            Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(view, localId);
            if (buttonsGuideline == null) {
                break missingId;
            }
            localId = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, localId);
            if (guideline2 == null) {
                break missingId;
            }
            localId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, localId);
            if (imageView == null) {
                break missingId;
            }
            localId = R.id.title;
            IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (title == null) {
                break missingId;
            }
            localId = R.id.tvHint1;
            IncodeTextView tvHint1 = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvHint1 == null) {
                break missingId;
            }
            localId = R.id.tvHint2;
            IncodeTextView tvHint2 = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvHint2 == null) {
                break missingId;
            }
            // If the layout's top element is not a ConstraintLayout, this cast throws
            // ClassCastException after all lookups have passed.
            return new OnboardSdkActivityReviewPhotoBinding((ConstraintLayout) view, btnContinue, btnScanAgain, buttonsGuideline, guideline2, imageView, title, tvHint1, tvHint2);
        }
        // Only the break leads here, so localId names the failing view, for instance
        // R.id.guideline2 when the second guideline is absent.
        String resourceName = view.getResources().getResourceName(localId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
