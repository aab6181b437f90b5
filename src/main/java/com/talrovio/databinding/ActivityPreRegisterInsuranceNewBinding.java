/*
 * Gives typed, final references to the root and 39 child views of
 * R.layout.activity_pre_register_insurance_new, so callers read fields instead of repeating
 * lookups. A caller either inflates, which builds the layout and passes its root to bind, or calls
 * bind on a view tree it already has. bind looks each child up by id in a fixed order. It hands
 * the full set to the private constructor only when none is missing. If any id is absent it builds
 * nothing and throws, naming the resource that failed.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityPreRegisterInsuranceNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind fills it by casting the view it was
   * given, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a lookup that bind already
   * checked for null, so code holding a returned binding can read them without null checks.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkAddressDifferent;

  /**
   * The nine EditText inputs below are each found by their own id; field names are camelCase even
   * where the R.id name is snake_case, such as etFirstName from et_first_name.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAptsuit;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMemberId;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView ivSexInfoIcon;

  /**
   * The eight LinearLayout fields are containers looked up like any other child; bind does not
   * check what they hold, only that a view with each id exists.
   */
  @NonNull
  public final LinearLayout llyBillingAddress;

  @NonNull
  public final LinearLayout llyDemographics;

  @NonNull
  public final LinearLayout llyGender;

  @NonNull
  public final LinearLayout llyGenderSelection;

  @NonNull
  public final LinearLayout llyOtherInsurance;

  @NonNull
  public final LinearLayout llyPrimaryInsurance;

  @NonNull
  public final LinearLayout llyRelationship;

  @NonNull
  public final LinearLayout llyRelationshipInfo;

  /**
   * A second RelativeLayout, distinct from rootView: the root is the view passed to bind, while
   * rlyTop is searched for under it by R.id.rly_top.
   */
  @NonNull
  public final RelativeLayout rlyTop;

  /**
   * The eighteen TextView fields follow; pairs such as tvGender and llyGender, or tvRelationship
   * and llyRelationship, come from different ids and are separate views.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDependent;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInsuranceProvider;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvProvideLater;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSpouse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; it
   * stores references and does no lookup of its own.
   */
  private ActivityPreRegisterInsuranceNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox checkAddressDifferent,
      @NonNull EditText etAddress, @NonNull EditText etAptsuit, @NonNull EditText etCity,
      @NonNull EditText etFirstName, @NonNull EditText etGroupId, @NonNull EditText etLastName,
      @NonNull EditText etMemberId, @NonNull EditText etPhoneNumber, @NonNull EditText etZip,
      @NonNull ImageView ivSexInfoIcon, @NonNull LinearLayout llyBillingAddress,
      @NonNull LinearLayout llyDemographics, @NonNull LinearLayout llyGender,
      @NonNull LinearLayout llyGenderSelection, @NonNull LinearLayout llyOtherInsurance,
      @NonNull LinearLayout llyPrimaryInsurance, @NonNull LinearLayout llyRelationship,
      @NonNull LinearLayout llyRelationshipInfo, @NonNull RelativeLayout rlyTop,
      @NonNull TextView tvBack, @NonNull TextView tvDependent, @NonNull TextView tvDob,
      @NonNull TextView tvDone, @NonNull TextView tvFemale, @NonNull TextView tvGender,
      @NonNull TextView tvHeading, @NonNull TextView tvInsuranceProvider, @NonNull TextView tvMale,
      @NonNull TextView tvNo, @NonNull TextView tvOthers, @NonNull TextView tvProvideLater,
      @NonNull TextView tvRelationship, @NonNull TextView tvSelf, @NonNull TextView tvSpouse,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkAddressDifferent = checkAddressDifferent;
    this.etAddress = etAddress;
    this.etAptsuit = etAptsuit;
    this.etCity = etCity;
    this.etFirstName = etFirstName;
    this.etGroupId = etGroupId;
    this.etLastName = etLastName;
    this.etMemberId = etMemberId;
    this.etPhoneNumber = etPhoneNumber;
    this.etZip = etZip;
    this.ivSexInfoIcon = ivSexInfoIcon;
    this.llyBillingAddress = llyBillingAddress;
    this.llyDemographics = llyDemographics;
    this.llyGender = llyGender;
    this.llyGenderSelection = llyGenderSelection;
    this.llyOtherInsurance = llyOtherInsurance;
    this.llyPrimaryInsurance = llyPrimaryInsurance;
    this.llyRelationship = llyRelationship;
    this.llyRelationshipInfo = llyRelationshipInfo;
    this.rlyTop = rlyTop;
    this.tvBack = tvBack;
    this.tvDependent = tvDependent;
    this.tvDob = tvDob;
    this.tvDone = tvDone;
    this.tvFemale = tvFemale;
    this.tvGender = tvGender;
    this.tvHeading = tvHeading;
    this.tvInsuranceProvider = tvInsuranceProvider;
    this.tvMale = tvMale;
    this.tvNo = tvNo;
    this.tvOthers = tvOthers;
    this.tvProvideLater = tvProvideLater;
    this.tvRelationship = tvRelationship;
    this.tvSelf = tvSelf;
    this.tvSpouse = tvSpouse;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * Returns the exact view given to bind, typed as RelativeLayout, which is what a caller adds to
   * a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityPreRegisterInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreRegisterInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with attachToRoot false, so it only supplies layout params for
    // the root; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_pre_register_insurance_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Runs 39 lookups in a fixed order and stops at the first null, so that order decides which id
   * is reported when several are absent. For example, with tv_dob missing and all ids before it
   * present, 23 lookups succeed and the 24th returns null. id still holds R.id.tv_dob at the
   * break, and the lookups after it never run.
   */
  @NonNull
  public static ActivityPreRegisterInsuranceNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id names the view that failed
      // rather than the last one found.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkAddressDifferent;
      CheckBox checkAddressDifferent = ViewBindings.findChildViewById(rootView, id);
      if (checkAddressDifferent == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAptsuit;
      EditText etAptsuit = ViewBindings.findChildViewById(rootView, id);
      if (etAptsuit == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      // From here the R.id names switch between snake_case and camelCase; each must match the
      // layout's id exactly or this lookup returns null.
      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_member_id;
      EditText etMemberId = ViewBindings.findChildViewById(rootView, id);
      if (etMemberId == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etZip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      // A view with this id but of another type would not give null; assigning it to the ImageView
      // variable throws ClassCastException instead.
      id = R.id.ivSexInfoIcon;
      ImageView ivSexInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSexInfoIcon == null) {
        break missingId;
      }

      id = R.id.lly_billing_address;
      LinearLayout llyBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llyBillingAddress == null) {
        break missingId;
      }

      id = R.id.llyDemographics;
      LinearLayout llyDemographics = ViewBindings.findChildViewById(rootView, id);
      if (llyDemographics == null) {
        break missingId;
      }

      // lly_gender and lly_gender_selection are separate ids, and both must be present even though
      // both bind to LinearLayout fields.
      id = R.id.lly_gender;
      LinearLayout llyGender = ViewBindings.findChildViewById(rootView, id);
      if (llyGender == null) {
        break missingId;
      }

      id = R.id.lly_gender_selection;
      LinearLayout llyGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (llyGenderSelection == null) {
        break missingId;
      }

      id = R.id.llyOtherInsurance;
      LinearLayout llyOtherInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llyOtherInsurance == null) {
        break missingId;
      }

      id = R.id.llyPrimaryInsurance;
      LinearLayout llyPrimaryInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llyPrimaryInsurance == null) {
        break missingId;
      }

      id = R.id.lly_relationship;
      LinearLayout llyRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llyRelationship == null) {
        break missingId;
      }

      id = R.id.lly_relationship_info;
      LinearLayout llyRelationshipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyRelationshipInfo == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_dependent;
      TextView tvDependent = ViewBindings.findChildViewById(rootView, id);
      if (tvDependent == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_insurance_provider;
      TextView tvInsuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceProvider == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_provide_later;
      TextView tvProvideLater = ViewBindings.findChildViewById(rootView, id);
      if (tvProvideLater == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvSelf;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_spouse;
      TextView tvSpouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouse == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 39 views were found.
      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout and throws ClassCastException otherwise,
      // after all child lookups have already succeeded.
      return new ActivityPreRegisterInsuranceNewBinding((RelativeLayout) rootView, btnContinue,
          checkAddressDifferent, etAddress, etAptsuit, etCity, etFirstName, etGroupId, etLastName,
          etMemberId, etPhoneNumber, etZip, ivSexInfoIcon, llyBillingAddress, llyDemographics,
          llyGender, llyGenderSelection, llyOtherInsurance, llyPrimaryInsurance, llyRelationship,
          llyRelationshipInfo, rlyTop, tvBack, tvDependent, tvDob, tvDone, tvFemale, tvGender,
          tvHeading, tvInsuranceProvider, tvMale, tvNo, tvOthers, tvProvideLater, tvRelationship,
          tvSelf, tvSpouse, tvState, tvTitle, tvYes);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of a null return, so no caller
    // ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
