/*
 * Binds the address statement source screen: inflate creates the layout without a parent, requires
 * six child views found by id in a fixed order, and builds the binding from them and the root
 * ConstraintLayout. The first missing view stops the search and throws a NullPointerException with
 * its resource name. Only btnContinue is public; the two images and three texts are held
 * privately, and no method here exposes them.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySelectAddressStatementSourceBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    public final IncodeButton btnContinue;
    /**
     * Private fields that inflate still demands: a layout without ivImage, ivLogoTop, tvBottom,
     * tvSubtitle1 or tvTitle fails inflation, even though callers never read these views through
     * this class.
     */
    private ImageView ivImage;
    private ImageView ivLogoTop;
    private IncodeTextView tvBottom;
    private IncodeTextView tvSubtitle1;
    private IncodeTextView tvTitle;

    /**
     * Reachable only from inflate, so its arguments have already been checked for null.
     */
    private OnboardSdkActivitySelectAddressStatementSourceBinding(ConstraintLayout rootLayout, IncodeButton btnContinue, ImageView ivImage, ImageView ivLogoTop, IncodeTextView tvBottom, IncodeTextView tvSubtitle1, IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.ivImage = ivImage;
        this.ivLogoTop = ivLogoTop;
        this.tvBottom = tvBottom;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * No parent is given to the inflater, so the tree comes back unattached. Lookups run
     * btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle; if only tvTitle is missing,
     * five lookups succeed and the sixth reports tvTitle.
     */
    public static OnboardSdkActivitySelectAddressStatementSourceBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.onboard_sdk_activity_select_address_statement_source, null, false);
        int localId = R.id.btnContinue;
        // Every missing view leaves this block with its id in localId.
        missingId: {
            IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, localId);
            if (btnContinue == null) {
                break missingId;
            }
            localId = R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, localId);
            if (ivImage == null) {
                break missingId;
            }
            localId = R.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, localId);
            if (ivLogoTop == null) {
                break missingId;
            }
            localId = R.id.tvBottom;
            IncodeTextView tvBottom = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvBottom == null) {
                break missingId;
            }
            localId = R.id.tvSubtitle1;
            IncodeTextView tvSubtitle1 = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvSubtitle1 == null) {
                break missingId;
            }
            localId = R.id.tvTitle;
            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, localId);
            if (tvTitle == null) {
                break missingId;
            }
            return new OnboardSdkActivitySelectAddressStatementSourceBinding((ConstraintLayout) view, btnContinue, ivImage, ivLogoTop, tvBottom, tvSubtitle1, tvTitle);
        }
        // localId still holds the id of the lookup that failed, which getResourceName converts
        // into the text appended to the message.
        String resourceName = view.getResources().getResourceName(localId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
