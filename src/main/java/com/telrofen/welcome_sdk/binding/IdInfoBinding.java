/*
 * Inflates the onboard_sdk_activity_id_info layout and collects its views into one object, giving
 * a screen typed access to three IncodeEditText inputs, two IncodeTextView date texts, a radio
 * group with two radio buttons, a rounded square image and a continue button. The static inflate
 * passes the new tree to bind, which looks up each required child by ID in a fixed order. bind
 * returns a populated binding only when all of them are found; otherwise it throws with the
 * resource name of the first one it did not find. Instances only hold references, and the caller
 * must attach the view that getRoot returns.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * ViewBinding implementation for [onboard_sdk_activity_id_info]
 */
@SuppressWarnings("all")
public final class IdInfoBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the inflated root to ConstraintLayout, so the layout's
     * root element must be one, or the cast throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Private and without an accessor, like every other label, the button container, the form
     * container, the scroll view and the title text, so only this class can reach them.
     */
    private TextView dateOfBirthLabel;

    /**
     * Editable input found under R.id.address. documentNumberInput and fullNameInput are the other
     * IncodeEditText fields.
     */
    public final IncodeEditText addressInput;

    private TextView addressLabel;

    public final IncodeButton continueButton;

    /**
     * Despite the field name, this holds an IncodeTextView rather than an edit field. It is looked
     * up under R.id.dateOfBirth and arrives in the constructor as the dateOfBirthText argument.
     */
    public final IncodeTextView dateOfBirthInput;

    public final IncodeEditText documentNumberInput;

    /**
     * Like the date of birth, the expiry date is an IncodeTextView, found under R.id.expiryDate.
     */
    public final IncodeTextView expiryDateText;

    private TextView expiryDateLabel;

    private LinearLayout formContainer;

    public final RadioButton femaleRadio;

    public final IncodeEditText fullNameInput;

    private TextView fullNameLabel;

    /**
     * Custom image view found under R.id.idPhoto, and public so callers can set its content.
     */
    public final RoundedCornersFixedWidthSquareImage idPhoto;

    public final RadioButton maleRadio;

    /**
     * Exposed together with both radio buttons, so callers can read the checked state either from
     * the group or from each button directly.
     */
    public final RadioGroup sexRadioGroup;

    private TextView sexLabel;
    private TextView documentNumberLabel;
    private ConstraintLayout buttonContainer;

    /**
     * Found under R.id.onboard_sdk_nestedscrollview, an ID whose name does not follow the field
     * name.
     */
    private NestedScrollView scrollView;

    private IncodeTextView titleText;
    /**
     * Private, so bind is the only way to build an instance. bind passes its locals by position,
     * so the order of this parameter list and the order of the constructor call in bind must
     * change together.
     */
    private IdInfoBinding(
            ConstraintLayout rootView,
            IncodeEditText addressInput,
            TextView addressLabel,
            IncodeButton continueButton,
            ConstraintLayout buttonContainer,
            IncodeTextView dateOfBirthText,
            TextView dateOfBirthLabel,
            IncodeEditText documentNumberInput,
            TextView documentNumberLabel,
            IncodeTextView expiryDateText,
            TextView expiryDateLabel,
            LinearLayout formContainer,
            IncodeEditText fullNameInput,
            TextView fullNameLabel,
            RoundedCornersFixedWidthSquareImage idPhoto,
            NestedScrollView scrollView,
            RadioButton femaleRadio,
            RadioButton maleRadio,
            RadioGroup sexRadioGroup,
            TextView sexLabel,
            IncodeTextView titleText
    ) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.addressLabel = addressLabel;
        this.continueButton = continueButton;
        this.buttonContainer = buttonContainer;
        // The dateOfBirthText argument is stored in the public dateOfBirthInput field; no field is
        // named dateOfBirthText.
        this.dateOfBirthInput = dateOfBirthText;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumberInput = documentNumberInput;
        this.documentNumberLabel = documentNumberLabel;
        this.expiryDateText = expiryDateText;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.fullNameInput = fullNameInput;
        this.fullNameLabel = fullNameLabel;
        this.idPhoto = idPhoto;
        this.scrollView = scrollView;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.sexRadioGroup = sexRadioGroup;
        this.sexLabel = sexLabel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast and passed in; the caller attaches it,
        // because inflation left it without a parent.
        return rootView;
    }

    @NonNull
    public static IdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static IdInfoBinding inflateLayout(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent with attachToRoot false returns the tree detached, and layout_ attributes
        // on the root element wait for the caller to add it to a parent.
        final View rootView = inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false);
        return bind(rootView);
    }

    @NonNull
    private static IdInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before searching, so a break leaves id naming the ID that
        // failed. Example: if address and addressLabel are found but btnContinue is not, id ends
        // as R.id.btnContinue, and the message names that resource.
        missingId: {
            // Several IDs differ from their fields: address fills addressInput, btnContinue fills
            // continueButton, rbFemale and rbMale fill the radio buttons, rgSex fills
            // sexRadioGroup and tvTitle fills titleText.
            id = R.id.address;
            IncodeEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.addressLabel;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.dateOfBirth;
            IncodeTextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthText == null) {
                break missingId;
            }

            id = R.id.dateOfBirthLabel;
            TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthLabel == null) {
                break missingId;
            }

            id = R.id.documentNumber;
            IncodeEditText documentNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberInput == null) {
                break missingId;
            }

            id = R.id.documentNumberLabel;
            TextView documentNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (documentNumberLabel == null) {
                break missingId;
            }

            id = R.id.expiryDate;
            IncodeTextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateText == null) {
                break missingId;
            }

            id = R.id.expiryDateLabel;
            TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateLabel == null) {
                break missingId;
            }

            id = R.id.formContainer;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.fullName;
            IncodeEditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
            if (fullNameInput == null) {
                break missingId;
            }

            id = R.id.fullNameLabel;
            TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (fullNameLabel == null) {
                break missingId;
            }

            id = R.id.idPhoto;
            RoundedCornersFixedWidthSquareImage idPhoto = ViewBindings.findChildViewById(rootView, id);
            if (idPhoto == null) {
                break missingId;
            }

            id = R.id.onboard_sdk_nestedscrollview;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadio == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
            if (maleRadio == null) {
                break missingId;
            }

            id = R.id.rgSex;
            RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (sexRadioGroup == null) {
                break missingId;
            }

            id = R.id.sexLabel;
            TextView sexLabel = ViewBindings.findChildViewById(rootView, id);
            if (sexLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if(titleText == null){
                break missingId;
            }

            // Reached only when every lookup returned a view. The locals are passed in the
            // constructor's parameter order.
            return new IdInfoBinding((ConstraintLayout) rootView, addressInput, addressLabel, continueButton, buttonContainer, dateOfBirthText, dateOfBirthLabel, documentNumberInput, documentNumberLabel, expiryDateText, expiryDateLabel, formContainer, fullNameInput, fullNameLabel, idPhoto, scrollView, femaleRadio, maleRadio, sexRadioGroup, sexLabel, titleText);
        }
        // Reached only through a break. getResourceName gives the readable package:type/name of
        // the ID that failed, and later absent IDs are not reported in the same run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
