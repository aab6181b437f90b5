/*
 * Binds the views of the activity_create_account_step_two layout, under a RelativeLayout root, to
 * typed final fields for the screen that uses them. Both inflate overloads build the tree from
 * that layout and pass its root to bind; callers holding an already inflated tree can call bind
 * directly. bind checks thirty-two child views one after another and builds the object only when
 * all are present. It stops at the first absent id and reports it in an exception. After
 * construction the object only hands out the same view references.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityCreateAccountStepTwoBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so this layout's top-level element must be one, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Thirty-two public views follow: one Button, one CardView, two EditTexts, two ImageViews, eight
   * LinearLayouts, four NumberPickers and fourteen TextViews. Each is set once from the id whose
   * name matches the field, and is non-null once constructed.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView ivGenderIdentityInfoIcon;

  @NonNull
  public final ImageView ivSexInfoIcon;

  @NonNull
  public final LinearLayout llyEnthnicity;

  @NonNull
  public final LinearLayout llyFirstName;

  @NonNull
  public final LinearLayout llyGender;

  @NonNull
  public final LinearLayout llyGenderPreference;

  @NonNull
  public final LinearLayout llyGenderSelection;

  @NonNull
  public final LinearLayout llyLastName;

  @NonNull
  public final LinearLayout llyRace;

  @NonNull
  public final LinearLayout llySexualOrientation;

  /**
   * The NumberPicker fields come back just as the layout inflated them; this class sets no range,
   * values or listeners on them.
   */
  @NonNull
  public final NumberPicker npEthnicityPicker;

  @NonNull
  public final NumberPicker npGenderPicker;

  @NonNull
  public final NumberPicker npRacePicker;

  @NonNull
  public final NumberPicker npSexualOrientation;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEthnnicity;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvGenderPreference;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvRace;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexHint;

  @NonNull
  public final TextView tvSexualOrientation;

  @NonNull
  public final TextView tvSigninLable;

  @NonNull
  public final TextView tvgenderHint;

  private ActivityCreateAccountStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull CardView cardSignIn, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull ImageView ivGenderIdentityInfoIcon,
      @NonNull ImageView ivSexInfoIcon, @NonNull LinearLayout llyEnthnicity,
      @NonNull LinearLayout llyFirstName, @NonNull LinearLayout llyGender,
      @NonNull LinearLayout llyGenderPreference, @NonNull LinearLayout llyGenderSelection,
      @NonNull LinearLayout llyLastName, @NonNull LinearLayout llyRace,
      @NonNull LinearLayout llySexualOrientation, @NonNull NumberPicker npEthnicityPicker,
      @NonNull NumberPicker npGenderPicker, @NonNull NumberPicker npRacePicker,
      @NonNull NumberPicker npSexualOrientation, @NonNull TextView tvBack, @NonNull TextView tvDob,
      @NonNull TextView tvDone, @NonNull TextView tvEthnnicity, @NonNull TextView tvFemale,
      @NonNull TextView tvGenderPreference, @NonNull TextView tvHeading, @NonNull TextView tvMale,
      @NonNull TextView tvRace, @NonNull TextView tvSex, @NonNull TextView tvSexHint,
      @NonNull TextView tvSexualOrientation, @NonNull TextView tvSigninLable,
      @NonNull TextView tvgenderHint) {
    // Plain assignments with no checks; only bind calls this private constructor, and only after
    // every lookup returned a view.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivGenderIdentityInfoIcon = ivGenderIdentityInfoIcon;
    this.ivSexInfoIcon = ivSexInfoIcon;
    this.llyEnthnicity = llyEnthnicity;
    this.llyFirstName = llyFirstName;
    this.llyGender = llyGender;
    this.llyGenderPreference = llyGenderPreference;
    this.llyGenderSelection = llyGenderSelection;
    this.llyLastName = llyLastName;
    this.llyRace = llyRace;
    this.llySexualOrientation = llySexualOrientation;
    this.npEthnicityPicker = npEthnicityPicker;
    this.npGenderPicker = npGenderPicker;
    this.npRacePicker = npRacePicker;
    this.npSexualOrientation = npSexualOrientation;
    this.tvBack = tvBack;
    this.tvDob = tvDob;
    this.tvDone = tvDone;
    this.tvEthnnicity = tvEthnnicity;
    this.tvFemale = tvFemale;
    this.tvGenderPreference = tvGenderPreference;
    this.tvHeading = tvHeading;
    this.tvMale = tvMale;
    this.tvRace = tvRace;
    this.tvSex = tvSex;
    this.tvSexHint = tvSexHint;
    this.tvSexualOrientation = tvSexualOrientation;
    this.tvSigninLable = tvSigninLable;
    this.tvgenderHint = tvgenderHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; nothing here can replace it.
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the root's layout parameters come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout parameters; false stops the
    // inflater attaching, and the next lines decide that.
    View root = inflater.inflate(R.layout.activity_create_account_step_two, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so a missing view throws after the root
    // has already joined parent's children.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountStepTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id, looks the view up and breaks out of this labelled block on null. The
    // block ends in a return, so the lines after it run only when a lookup failed.
    missingId: {
      // The lookup order fixes which id is reported when several are absent: btn_next is checked
      // first and tvgenderHint last.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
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

      // findChildViewById returns the view as the declared type; if ivGenderIdentityInfoIcon
      // exists in the layout but is not an ImageView, this line throws ClassCastException instead
      // of breaking out.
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

      // The lookup uses R.id.llyEnthnicity exactly as spelled, so the layout's id must carry the
      // same spelling.
      id = R.id.llyEnthnicity;
      LinearLayout llyEnthnicity = ViewBindings.findChildViewById(rootView, id);
      if (llyEnthnicity == null) {
        break missingId;
      }

      id = R.id.lly_first_name;
      LinearLayout llyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llyFirstName == null) {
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

      id = R.id.llyLastName;
      LinearLayout llyLastName = ViewBindings.findChildViewById(rootView, id);
      if (llyLastName == null) {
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

      // tv_back, tv_done, btn_next and card_sign_in are also used by other layouts; reusing them
      // works because each binding searches only under the root it was given.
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

      // As with llyEnthnicity, the id must keep the spelling tvEthnnicity for this resource
      // reference to resolve.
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

      id = R.id.tvGenderPreference;
      TextView tvGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderPreference == null) {
        break missingId;
      }

      id = R.id.tvHeading;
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

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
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

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // This is the last check; once tvgenderHint is found, all thirty-two views are known to be
      // present.
      id = R.id.tvgenderHint;
      TextView tvgenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvgenderHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after every
      // child lookup succeeded.
      return new ActivityCreateAccountStepTwoBinding((RelativeLayout) rootView, btnNext, cardSignIn,
          etFirstName, etLastName, ivGenderIdentityInfoIcon, ivSexInfoIcon, llyEnthnicity,
          llyFirstName, llyGender, llyGenderPreference, llyGenderSelection, llyLastName, llyRace,
          llySexualOrientation, npEthnicityPicker, npGenderPicker, npRacePicker, npSexualOrientation,
          tvBack, tvDob, tvDone, tvEthnnicity, tvFemale, tvGenderPreference, tvHeading, tvMale,
          tvRace, tvSex, tvSexHint, tvSexualOrientation, tvSigninLable, tvgenderHint);
    }
    // id still holds the failed lookup's resource id here. For example, a missing tv_dob gives a
    // message ending in ":id/tv_dob".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that catches only other exception types
    // will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
