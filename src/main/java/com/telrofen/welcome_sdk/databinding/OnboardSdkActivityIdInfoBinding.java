/*
 * Inflates the onboard_sdk_activity_id_info layout and binds about twenty of its views: editable
 * and read-only fields, their labels, a photo view, radio buttons, a scroll view and a button
 * container. The static inflate method finds every required view by ID in a fixed order. If one is
 * absent it throws, naming that ID; otherwise it passes all of them to the private constructor.
 * Only some fields are public for callers; the rest are kept private. The root returned by getRoot
 * is detached, and the caller must attach it.
 */
package com.telrofen.welcome_sdk.databinding;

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
 * Each field refers to a view inside the single tree returned by getRoot; the same instance must
 * not be inflated into two parents.
 */
public final class OnboardSdkActivityIdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IncodeEditText is used for the editable fields (address, documentNumber, fullName), while
   * dateOfBirth and expiryDate are bound as IncodeTextView.
   */
  @NonNull
  public final IncodeEditText address;

  @NonNull
  private TextView addressLabel;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private ConstraintLayout buttonContainer;

  @NonNull
  public final IncodeTextView dateOfBirth;

  @NonNull
  private TextView dateOfBirthLabel;

  @NonNull
  public final IncodeEditText documentNumber;

  @NonNull
  private TextView documentNumberLabel;

  @NonNull
  public final IncodeTextView expiryDate;

  @NonNull
  private TextView expiryDateLabel;

  @NonNull
  private LinearLayout formContainer;

  @NonNull
  public final IncodeEditText fullName;

  @NonNull
  private TextView fullNameLabel;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage idPhoto;

  /**
   * Bound from the ID onboard_sdk_nestedscrollview, not from an ID that matches the field name, so
   * renaming that ID in the layout must be mirrored in inflate.
   */
  @NonNull
  private NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * RadioGroup keeps at most one of its direct RadioButton children checked; rbFemale and rbMale
   * are bound separately so callers can read or set each one.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  private TextView sexLabel;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private; inflate calls it only after all twenty lookups have returned views, so every field is
   * non-null when an instance exists.
   */
  private OnboardSdkActivityIdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeEditText address, @NonNull TextView addressLabel,
      @NonNull IncodeButton btnContinue, @NonNull ConstraintLayout buttonContainer,
      @NonNull IncodeTextView dateOfBirth, @NonNull TextView dateOfBirthLabel,
      @NonNull IncodeEditText documentNumber, @NonNull TextView documentNumberLabel,
      @NonNull IncodeTextView expiryDate, @NonNull TextView expiryDateLabel,
      @NonNull LinearLayout formContainer, @NonNull IncodeEditText fullName,
      @NonNull TextView fullNameLabel, @NonNull RoundedCornersFixedWidthSquareImage idPhoto,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull TextView sexLabel,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressLabel = addressLabel;
    this.btnContinue = btnContinue;
    this.buttonContainer = buttonContainer;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.documentNumber = documentNumber;
    this.documentNumberLabel = documentNumberLabel;
    this.expiryDate = expiryDate;
    this.expiryDateLabel = expiryDateLabel;
    this.formContainer = formContainer;
    this.fullName = fullName;
    this.fullNameLabel = fullNameLabel;
    this.idPhoto = idPhoto;
    this.nestedScrollView = nestedScrollView;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.sexLabel = sexLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's own layout_ attributes are
   * not applied and the caller attaches it. Throws NullPointerException naming the first required
   * ID that is missing.
   */
  @NonNull
  public static OnboardSdkActivityIdInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false);
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A break from any failed check leaves the block and goes to the throw; the return inside is
    // reached only when every lookup succeeded.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no descendant has the ID. A view of the wrong class
      // under the ID would throw ClassCastException at this assignment.
      IncodeEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      IncodeTextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLabel;
      TextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.documentNumber;
      IncodeEditText documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.documentNumberLabel;
      TextView documentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberLabel == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      IncodeTextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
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
      IncodeEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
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

      // The only lookup here whose ID differs from the variable name it fills.
      id = R.id.onboard_sdk_nestedscrollview;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.sexLabel;
      TextView sexLabel = ViewBindings.findChildViewById(rootView, id);
      if (sexLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order must match
      // the constructor's parameter order, because several neighbours share a type (TextView,
      // IncodeEditText); a swap would still compile and bind the wrong view.
      return new OnboardSdkActivityIdInfoBinding((ConstraintLayout) rootView, address, addressLabel,
          btnContinue, buttonContainer, dateOfBirth, dateOfBirthLabel, documentNumber,
          documentNumberLabel, expiryDate, expiryDateLabel, formContainer, fullName, fullNameLabel,
          idPhoto, nestedScrollView, rbFemale, rbMale, rgSex, sexLabel, tvTitle);
    }
    // For example, if sexLabel were absent, id would hold R.id.sexLabel and the message would end
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding; it is the same object as getRootLayout, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
