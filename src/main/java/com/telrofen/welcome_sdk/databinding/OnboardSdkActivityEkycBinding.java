/*
 * Inflates the eKYC screen layout and hands its child views to callers as typed fields, so code
 * driving the screen never looks views up itself. The static inflate method builds the view tree
 * and looks up twenty-six required children by resource ID in a fixed order. It then passes them,
 * with the root cast to ConstraintLayout, to the private constructor, which is the only way to get
 * an instance. Any missing child aborts inflation with a NullPointerException naming the first ID
 * not found, so every field of an existing binding is non-null. Both root accessors return the
 * same object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Implements ViewBinding so generic code can take any binding and reach its root through getRoot
 * without knowing this concrete type.
 */
public final class OnboardSdkActivityEkycBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as ConstraintLayout because inflate casts the layout root
     * to that type; changing the XML root element to another container makes that cast throw
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final IncodeButton btnConfirm;

    public final IncodeFormItem countrySelector;

    public final IncodeFormItem dpDateOfBirth;

    /**
     * Filled from the XML ID fail_layout, whose snake_case name differs from this camelCase field,
     * so a search for the field name alone will not find the view in the layout file.
     */
    public final ConstraintLayout failLayout;

    public final IncodeFormItem etCity;

    public final IncodeFormItem etEmail;

    public final IncodeFormItem etFirstName;

    public final IncodeFormItem etHouseNumber;

    public final IncodeFormItem etPhone;

    public final IncodeFormItem etPostalCode;

    public final IncodeFormItem etState;

    public final IncodeFormItem etStreet;

    public final IncodeFormItem etSurname;

    public final IncodeFormItem etTaxId;

    private ImageView imgFail;

    private ImageView imgSuccess;

    private LinearLayout layoutAddress;

    /**
     * Filled from the XML ID loading_layout rather than a camelCase ID, like failLayout and
     * successLayout.
     */
    public final LinearLayout loadingLayout;

    public final IncodeFormItem nationalitySelector;

    private ProgressBar progressBar;

    /**
     * Filled from the XML ID success_layout; together with failLayout and loadingLayout it is one
     * of three containers that inflate requires to be present.
     */
    public final ConstraintLayout successLayout;

    private ScrollView svForm;
    
    private IncodeTextView tvTitle;

    private IncodeTextView txtEKYCFail;

    private IncodeTextView txtEKYCSuccess;

    private IncodeTextView txtSigning;

    /**
     * Called only from inflate, after every view has passed a null check. The parameter order
     * differs from the field declaration order: failLayout follows etTaxId here but is declared
     * after dpDateOfBirth. A new view must therefore be added at matching positions in this
     * signature and in the constructor call inside inflate.
     */
    private OnboardSdkActivityEkycBinding(ConstraintLayout rootView, IncodeButton btnConfirm,
            IncodeFormItem countrySelector, IncodeFormItem dpDateOfBirth, IncodeFormItem etCity,
            IncodeFormItem etEmail, IncodeFormItem etFirstName, IncodeFormItem etHouseNumber,
            IncodeFormItem etPhone, IncodeFormItem etPostalCode, IncodeFormItem etState,
            IncodeFormItem etStreet, IncodeFormItem etSurname, IncodeFormItem etTaxId,
            ConstraintLayout failLayout, ImageView imgFail, ImageView imgSuccess,
            LinearLayout layoutAddress, LinearLayout loadingLayout,
            IncodeFormItem nationalitySelector, ProgressBar progressBar,
            ConstraintLayout successLayout, ScrollView svForm, IncodeTextView tvTitle,
            IncodeTextView txtEKYCFail, IncodeTextView txtEKYCSuccess,
            IncodeTextView txtSigning) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.countrySelector = countrySelector;
        this.dpDateOfBirth = dpDateOfBirth;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etHouseNumber = etHouseNumber;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.etState = etState;
        this.etStreet = etStreet;
        this.etSurname = etSurname;
        this.etTaxId = etTaxId;
        this.failLayout = failLayout;
        this.imgFail = imgFail;
        this.imgSuccess = imgSuccess;
        this.layoutAddress = layoutAddress;
        this.loadingLayout = loadingLayout;
        this.nationalitySelector = nationalitySelector;
        this.progressBar = progressBar;
        this.successLayout = successLayout;
        this.svForm = svForm;
        this.tvTitle = tvTitle;
        this.txtEKYCFail = txtEKYCFail;
        this.txtEKYCSuccess = txtEKYCSuccess;
        this.txtSigning = txtSigning;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers that need
     * constraint-specific APIs avoid a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same instance as getRootLayout, widened
     * to View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityEkycBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false yields a detached tree. The root is not added to
        // any view, and layout_ attributes on the XML root are not turned into LayoutParams, so
        // whoever receives getRoot must attach it to a window or parent.
        View view = layoutInflater.inflate(R.layout.onboard_sdk_activity_ekyc, null, false);
        // id always holds the ID of the lookup in progress. It is reassigned before each find, so
        // when a check fails and control falls through to the throw, it still names the view that
        // was missing.
        int id = R.id.btnConfirm;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when no match exists. The cast throws ClassCastException instead of returning null if
        // the matching view has a different class, so the XML element type must match the field
        // type.
        IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(view, id);
        // Each nested check guards one required view. A null at any depth skips all inner lookups
        // and jumps straight to the throw after the nest, so later views are never searched for.
        if (btnConfirm != null) {
            id = R.id.countrySelector;
            IncodeFormItem countrySelector = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
            if (countrySelector != null) {
                id = R.id.dpDateOfBirth;
                // A date-of-birth field is still cast to IncodeFormItem like the text fields, so
                // the layout must declare it with that same class.
                IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                if (dpDateOfBirth != null) {
                    id = R.id.etCity;
                    IncodeFormItem etCity = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                    if (etCity != null) {
                        id = R.id.etEmail;
                        IncodeFormItem etEmail = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                        if (etEmail != null) {
                            id = R.id.etFirstName;
                            IncodeFormItem etFirstName = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                            if (etFirstName != null) {
                                id = R.id.etHouseNumber;
                                IncodeFormItem etHouseNumber = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                if (etHouseNumber != null) {
                                    id = R.id.etPhone;
                                    IncodeFormItem etPhone = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                    if (etPhone != null) {
                                        id = R.id.etPostalCode;
                                        IncodeFormItem etPostalCode = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                        if (etPostalCode != null) {
                                            id = R.id.etState;
                                            IncodeFormItem etState = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                            if (etState != null) {
                                                id = R.id.etStreet;
                                                IncodeFormItem etStreet = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                                if (etStreet != null) {
                                                    id = R.id.etSurname;
                                                    IncodeFormItem etSurname = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                                    if (etSurname != null) {
                                                        id = R.id.etTaxId;
                                                        IncodeFormItem etTaxId = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                                        if (etTaxId != null) {
                                                            id = R.id.fail_layout;
                                                            // Resource ID names keep their snake_case spelling
                                                            // here while the local and field use camelCase; the
                                                            // generated R constant follows the XML name exactly.
                                                            ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (failLayout != null) {
                                                                id = R.id.imgFail;
                                                                ImageView imgFail = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imgFail != null) {
                                                                    id = R.id.imgSuccess;
                                                                    ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imgSuccess != null) {
                                                                        id = R.id.layoutAddress;
                                                                        LinearLayout layoutAddress = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (layoutAddress != null) {
                                                                            id = R.id.loading_layout;
                                                                            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (loadingLayout != null) {
                                                                                id = R.id.nationalitySelector;
                                                                                IncodeFormItem nationalitySelector = (IncodeFormItem) ViewBindings.findChildViewById(view, id);
                                                                                if (nationalitySelector != null) {
                                                                                    // R.id.progressBar is also looked up by the
                                                                                    // geolocation binding, but this search is confined
                                                                                    // to the tree inflated above, so a shared ID name
                                                                                    // cannot return a view from another screen.
                                                                                    id = R.id.progressBar;
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (progressBar != null) {
                                                                                        id = R.id.success_layout;
                                                                                        ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (successLayout != null) {
                                                                                            id = R.id.svForm;
                                                                                            ScrollView svForm = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                                            if (svForm != null) {
                                                                                                id = R.id.tvTitle;
                                                                                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvTitle != null) {
                                                                                                    // txtEKYCFail and txtEKYCSuccess are both required,
                                                                                                    // so the layout must contain both result texts even
                                                                                                    // though a given run may show only one.
                                                                                                    id = R.id.txtEKYCFail;
                                                                                                    IncodeTextView txtEKYCFail = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtEKYCFail != null) {
                                                                                                        id = R.id.txtEKYCSuccess;
                                                                                                        IncodeTextView txtEKYCSuccess = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtEKYCSuccess != null) {
                                                                                                            id = R.id.txtSigning;
                                                                                                            IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtSigning != null) {
                                                                                                                // Reached only when all twenty-six lookups
                                                                                                                // succeeded. The root is cast after the children, so
                                                                                                                // a wrong root type shows up as ClassCastException
                                                                                                                // only after every child ID has been found.
                                                                                                                return new OnboardSdkActivityEkycBinding((ConstraintLayout) view, btnConfirm, countrySelector, dpDateOfBirth, etCity, etEmail, etFirstName, etHouseNumber, etPhone, etPostalCode, etState, etStreet, etSurname, etTaxId, failLayout, imgFail, imgSuccess, layoutAddress, loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle, txtEKYCFail, txtEKYCSuccess, txtSigning);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails, with id left at the failing lookup. For example, if the
        // layout lost etTaxId, id equals R.id.etTaxId, and getResourceName turns it into a name of
        // the form package:id/etTaxId for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
