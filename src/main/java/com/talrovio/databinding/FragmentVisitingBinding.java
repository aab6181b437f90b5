/*
 * Holds typed references to forty-five views inside the fragment_visiting layout, whose root is a
 * RelativeLayout. These views are text inputs, number pickers, switches, a radio group with one
 * separately bound option, image icons and labels. inflate inflates the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up each id in a
 * fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * read and wire the views directly but cannot replace them.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentVisitingBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns the exact view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The EditText ids come in two spellings, camelCase such as etAddress and snake_case such as
   * et_email. A layout edit must keep each exact spelling, or bind fails at that lookup.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAptsuit;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etZip;

  /**
   * The two info icons are plain ImageViews. This class attaches no listener to them, nor to any
   * other view.
   */
  @NonNull
  public final ImageView ivGenderIdentityInfoIcon;

  @NonNull
  public final ImageView ivSexInfoIcon;

  @NonNull
  public final LinearLayout llyEnthnicity;

  @NonNull
  public final LinearLayout llyGender;

  @NonNull
  public final LinearLayout llyGenderPreference;

  @NonNull
  public final LinearLayout llyGenderSelection;

  @NonNull
  public final LinearLayout llyInsurance;

  @NonNull
  public final LinearLayout llyRace;

  @NonNull
  public final LinearLayout llySexualOrientation;

  /**
   * The four NumberPickers are bound like any other view. This class sets no range, values or
   * listener on them, so they keep whatever the layout defines until a caller changes them.
   */
  @NonNull
  public final NumberPicker npEthnicityPicker;

  @NonNull
  public final NumberPicker npGenderPicker;

  @NonNull
  public final NumberPicker npRacePicker;

  @NonNull
  public final NumberPicker npSexualOrientation;

  /**
   * Bound in addition to rgInsurance, so callers can reach this one option directly without
   * searching the group's children.
   */
  @NonNull
  public final RadioButton rbDontHaveInsurance;

  @NonNull
  public final RadioGroup rgInsurance;

  @NonNull
  public final RelativeLayout rlyTop;

  /**
   * Nothing here sets the checked state of the four switches, so each starts as the layout
   * declares it.
   */
  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final Switch switchMobile;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchSms;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDone;

  /**
   * Field and id are both spelled tvEthnnicity, and the matching container is llyEnthnicity. Code
   * referring to either must use these exact spellings.
   */
  @NonNull
  public final TextView tvEthnnicity;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderPreference;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvRace;

  @NonNull
  public final TextView tvSexHint;

  @NonNull
  public final TextView tvSexualOrientation;

  /**
   * Here tvState binds id tvState, while the schedule review binding's tvState binds id tv_state.
   */
  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitleHeading;

  @NonNull
  public final TextView tvValidMobile;

  /**
   * Keeps the lower-case g of its id, tvgenderHint.
   */
  @NonNull
  public final TextView tvgenderHint;

  /**
   * Parameters follow field order, and bind passes all forty-six arguments by position. Swapping
   * two parameters of the same view type, such as etCity and etEmail, would still compile but
   * would store each view in the other's field. Only bind calls this, after every null check has
   * passed.
   */
  private FragmentVisitingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull EditText etAddress, @NonNull EditText etAptsuit, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNumber, @NonNull EditText etZip,
      @NonNull ImageView ivGenderIdentityInfoIcon, @NonNull ImageView ivSexInfoIcon,
      @NonNull LinearLayout llyEnthnicity, @NonNull LinearLayout llyGender,
      @NonNull LinearLayout llyGenderPreference, @NonNull LinearLayout llyGenderSelection,
      @NonNull LinearLayout llyInsurance, @NonNull LinearLayout llyRace,
      @NonNull LinearLayout llySexualOrientation, @NonNull NumberPicker npEthnicityPicker,
      @NonNull NumberPicker npGenderPicker, @NonNull NumberPicker npRacePicker,
      @NonNull NumberPicker npSexualOrientation, @NonNull RadioButton rbDontHaveInsurance,
      @NonNull RadioGroup rgInsurance, @NonNull RelativeLayout rlyTop, @NonNull Switch switchEmail,
      @NonNull Switch switchMobile, @NonNull Switch switchPush, @NonNull Switch switchSms,
      @NonNull TextView tvBack, @NonNull TextView tvDob, @NonNull TextView tvDone,
      @NonNull TextView tvEthnnicity, @NonNull TextView tvFemale, @NonNull TextView tvGender,
      @NonNull TextView tvGenderPreference, @NonNull TextView tvHeading, @NonNull TextView tvMale,
      @NonNull TextView tvRace, @NonNull TextView tvSexHint, @NonNull TextView tvSexualOrientation,
      @NonNull TextView tvState, @NonNull TextView tvTitleHeading, @NonNull TextView tvValidMobile,
      @NonNull TextView tvgenderHint) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAddress = etAddress;
    this.etAptsuit = etAptsuit;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.etZip = etZip;
    this.ivGenderIdentityInfoIcon = ivGenderIdentityInfoIcon;
    this.ivSexInfoIcon = ivSexInfoIcon;
    this.llyEnthnicity = llyEnthnicity;
    this.llyGender = llyGender;
    this.llyGenderPreference = llyGenderPreference;
    this.llyGenderSelection = llyGenderSelection;
    this.llyInsurance = llyInsurance;
    this.llyRace = llyRace;
    this.llySexualOrientation = llySexualOrientation;
    this.npEthnicityPicker = npEthnicityPicker;
    this.npGenderPicker = npGenderPicker;
    this.npRacePicker = npRacePicker;
    this.npSexualOrientation = npSexualOrientation;
    this.rbDontHaveInsurance = rbDontHaveInsurance;
    this.rgInsurance = rgInsurance;
    this.rlyTop = rlyTop;
    this.switchEmail = switchEmail;
    this.switchMobile = switchMobile;
    this.switchPush = switchPush;
    this.switchSms = switchSms;
    this.tvBack = tvBack;
    this.tvDob = tvDob;
    this.tvDone = tvDone;
    this.tvEthnnicity = tvEthnnicity;
    this.tvFemale = tvFemale;
    this.tvGender = tvGender;
    this.tvGenderPreference = tvGenderPreference;
    this.tvHeading = tvHeading;
    this.tvMale = tvMale;
    this.tvRace = tvRace;
    this.tvSexHint = tvSexHint;
    this.tvSexualOrientation = tvSexualOrientation;
    this.tvState = tvState;
    this.tvTitleHeading = tvTitleHeading;
    this.tvValidMobile = tvValidMobile;
    this.tvgenderHint = tvgenderHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers use this root to return or attach the screen's view. It is the RelativeLayout cast
    // in bind.
    return rootView;
  }

  @NonNull
  public static FragmentVisitingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent layout params and is not attached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind needs.
    // Parent, when given, still supplies the layout params. Attaching is then done by hand, which
    // requires a non-null parent whenever attachToParent is true, because addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_visiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVisitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first id that cannot be found, so only that
    // id is reported even if later ones are also missing. Each break skips the return and reaches
    // the throw after the block.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the subtree under rootView but not rootView itself.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      id = R.id.ivGenderIdentityInfoIcon;
      ImageView ivGenderIdentityInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderIdentityInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivSexInfoIcon;
      ImageView ivSexInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSexInfoIcon == null) {
        break missingId;
      }

      id = R.id.llyEnthnicity;
      LinearLayout llyEnthnicity = ViewBindings.findChildViewById(rootView, id);
      if (llyEnthnicity == null) {
        break missingId;
      }

      id = R.id.lly_gender;
      LinearLayout llyGender = ViewBindings.findChildViewById(rootView, id);
      if (llyGender == null) {
        break missingId;
      }

      id = R.id.llyGenderPreference;
      LinearLayout llyGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (llyGenderPreference == null) {
        break missingId;
      }

      id = R.id.lly_gender_selection;
      LinearLayout llyGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (llyGenderSelection == null) {
        break missingId;
      }

      // Ids such as lly_insurance, rly_top, tv_back and tv_heading also appear in the schedule
      // review layout. Each binding searches only under its own root, so sharing an id name across
      // the two layouts does not mix up their views.
      id = R.id.lly_insurance;
      LinearLayout llyInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llyInsurance == null) {
        break missingId;
      }

      id = R.id.llyRace;
      LinearLayout llyRace = ViewBindings.findChildViewById(rootView, id);
      if (llyRace == null) {
        break missingId;
      }

      id = R.id.llySexualOrientation;
      LinearLayout llySexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (llySexualOrientation == null) {
        break missingId;
      }

      id = R.id.npEthnicityPicker;
      NumberPicker npEthnicityPicker = ViewBindings.findChildViewById(rootView, id);
      if (npEthnicityPicker == null) {
        break missingId;
      }

      id = R.id.npGenderPicker;
      NumberPicker npGenderPicker = ViewBindings.findChildViewById(rootView, id);
      if (npGenderPicker == null) {
        break missingId;
      }

      id = R.id.npRacePicker;
      NumberPicker npRacePicker = ViewBindings.findChildViewById(rootView, id);
      if (npRacePicker == null) {
        break missingId;
      }

      id = R.id.npSexualOrientation;
      NumberPicker npSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (npSexualOrientation == null) {
        break missingId;
      }

      // Looked up from rootView rather than from rgInsurance. Because the search covers the whole
      // subtree, the button is found wherever it sits inside the group.
      id = R.id.rb_dont_have_insurance;
      RadioButton rbDontHaveInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rbDontHaveInsurance == null) {
        break missingId;
      }

      // The group and its separately bound button come from the same subtree search, so both
      // fields refer to views of this one inflated layout.
      id = R.id.rg_insurance;
      RadioGroup rgInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rgInsurance == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.switch_email;
      Switch switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switch_mobile;
      Switch switchMobile = ViewBindings.findChildViewById(rootView, id);
      if (switchMobile == null) {
        break missingId;
      }

      id = R.id.switch_push;
      Switch switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.switch_sms;
      Switch switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      // Uses the same doubled-n spelling as the field it fills.
      id = R.id.tvEthnnicity;
      TextView tvEthnnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnnicity == null) {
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

      id = R.id.tvGenderPreference;
      TextView tvGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderPreference == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvRace;
      TextView tvRace = ViewBindings.findChildViewById(rootView, id);
      if (tvRace == null) {
        break missingId;
      }

      id = R.id.tvSexHint;
      TextView tvSexHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSexHint == null) {
        break missingId;
      }

      id = R.id.tvSexualOrientation;
      TextView tvSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvSexualOrientation == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title_heading;
      TextView tvTitleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeading == null) {
        break missingId;
      }

      id = R.id.tv_valid_mobile;
      TextView tvValidMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvValidMobile == null) {
        break missingId;
      }

      id = R.id.tvgenderHint;
      TextView tvgenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvgenderHint == null) {
        break missingId;
      }

      // Runs only after all forty-five lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout. Arguments must stay in the constructor's parameter
      // order.
      return new FragmentVisitingBinding((RelativeLayout) rootView, btnContinue, etAddress,
          etAptsuit, etCity, etEmail, etFirstName, etLastName, etPhoneNumber, etZip,
          ivGenderIdentityInfoIcon, ivSexInfoIcon, llyEnthnicity, llyGender, llyGenderPreference,
          llyGenderSelection, llyInsurance, llyRace, llySexualOrientation, npEthnicityPicker,
          npGenderPicker, npRacePicker, npSexualOrientation, rbDontHaveInsurance, rgInsurance,
          rlyTop, switchEmail, switchMobile, switchPush, switchSms, tvBack, tvDob, tvDone,
          tvEthnnicity, tvFemale, tvGender, tvGenderPreference, tvHeading, tvMale, tvRace,
          tvSexHint, tvSexualOrientation, tvState, tvTitleHeading, tvValidMobile, tvgenderHint);
    }
    // Reachable only by a break, and every break follows an assignment to id, so id always holds
    // the missing view's id here. For example, if tv_dob were missing, getResourceName would give
    // a name of the form package:id/tv_dob, and the exception message would end with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
