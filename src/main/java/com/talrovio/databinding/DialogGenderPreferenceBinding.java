/*
 * Exposes the twenty-two views of the dialog_gender_preference layout as final fields. The
 * CardView root appears twice: privately as rootView and publicly as cardViewGenderPreference. The
 * two inflate overloads create the view tree and pass it to bind, which resolves twenty-one child
 * ids one after another. The first id that finds no view aborts the whole bind with a
 * NullPointerException carrying that id's resource name, so no partially filled binding is
 * returned.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogGenderPreferenceBinding implements ViewBinding {
  /**
   * Same object as cardViewGenderPreference; getRoot returns this one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first, so its absence is reported before any problem with the root's type can
   * surface.
   */
  @NonNull
  public final Button btnEditGenderpreference;

  /**
   * Not looked up by id: bind fills it from the root itself, so it has no separate null check.
   */
  @NonNull
  public final CardView cardViewGenderPreference;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llyEnthnicity;

  @NonNull
  public final LinearLayout llyGenderPreference;

  @NonNull
  public final LinearLayout llyRace;

  @NonNull
  public final LinearLayout llySexualOrientation;

  @NonNull
  public final NumberPicker npEthnicityPicker;

  @NonNull
  public final NumberPicker npGenderPicker;

  @NonNull
  public final NumberPicker npRacePicker;

  @NonNull
  public final NumberPicker npSexualOrientation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEthnnicity;

  @NonNull
  public final TextView tvGenderPreference;

  @NonNull
  public final TextView tvRace;

  @NonNull
  public final TextView tvSexualOrientation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvgenderHint;

  @NonNull
  public final View viewEthnicity;

  @NonNull
  public final View viewRace;

  @NonNull
  public final View viewSO;

  /**
   * Parameter order must match the argument order in bind; the two CardView parameters receive the
   * same root.
   */
  private DialogGenderPreferenceBinding(@NonNull CardView rootView,
      @NonNull Button btnEditGenderpreference, @NonNull CardView cardViewGenderPreference,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llyEnthnicity,
      @NonNull LinearLayout llyGenderPreference, @NonNull LinearLayout llyRace,
      @NonNull LinearLayout llySexualOrientation, @NonNull NumberPicker npEthnicityPicker,
      @NonNull NumberPicker npGenderPicker, @NonNull NumberPicker npRacePicker,
      @NonNull NumberPicker npSexualOrientation, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvEthnnicity,
      @NonNull TextView tvGenderPreference, @NonNull TextView tvRace,
      @NonNull TextView tvSexualOrientation, @NonNull TextView tvTitle,
      @NonNull TextView tvgenderHint, @NonNull View viewEthnicity, @NonNull View viewRace,
      @NonNull View viewSO) {
    this.rootView = rootView;
    this.btnEditGenderpreference = btnEditGenderpreference;
    this.cardViewGenderPreference = cardViewGenderPreference;
    this.ivInfo = ivInfo;
    this.llyEnthnicity = llyEnthnicity;
    this.llyGenderPreference = llyGenderPreference;
    this.llyRace = llyRace;
    this.llySexualOrientation = llySexualOrientation;
    this.npEthnicityPicker = npEthnicityPicker;
    this.npGenderPicker = npGenderPicker;
    this.npRacePicker = npRacePicker;
    this.npSexualOrientation = npSexualOrientation;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEthnnicity = tvEthnnicity;
    this.tvGenderPreference = tvGenderPreference;
    this.tvRace = tvRace;
    this.tvSexualOrientation = tvSexualOrientation;
    this.tvTitle = tvTitle;
    this.tvgenderHint = tvgenderHint;
    this.viewEthnicity = viewEthnicity;
    this.viewRace = viewRace;
    this.viewSO = viewSO;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is left unattached;
   * the caller places it later.
   */
  @NonNull
  public static DialogGenderPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent. Parent
    // still supplies layout params, and when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_gender_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-one id lookups run on every call, and if the layout lacks any one of these ids, every
   * call throws.
   */
  @NonNull
  public static DialogGenderPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btnEditGenderpreference;
      Button btnEditGenderpreference = ViewBindings.findChildViewById(rootView, id);
      if (btnEditGenderpreference == null) {
        break missingId;
      }

      // The root doubles as the card field. This cast runs after the first lookup, so a root that
      // is not a CardView throws ClassCastException only once btnEditGenderpreference has been
      // found.
      CardView cardViewGenderPreference = (CardView) rootView;

      // Lookups resume on the child views. Each one assigns id before searching, so the error path
      // can name the view that failed.
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llyEnthnicity;
      LinearLayout llyEnthnicity = ViewBindings.findChildViewById(rootView, id);
      if (llyEnthnicity == null) {
        break missingId;
      }

      id = R.id.llyGenderPreference;
      LinearLayout llyGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (llyGenderPreference == null) {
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

      // The four NumberPicker lookups follow the four LinearLayout lookups, so a missing picker is
      // reported only if all four of those layouts were found.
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEthnnicity;
      TextView tvEthnnicity = ViewBindings.findChildViewById(rootView, id);
      if (tvEthnnicity == null) {
        break missingId;
      }

      id = R.id.tvGenderPreference;
      TextView tvGenderPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderPreference == null) {
        break missingId;
      }

      id = R.id.tvRace;
      TextView tvRace = ViewBindings.findChildViewById(rootView, id);
      if (tvRace == null) {
        break missingId;
      }

      id = R.id.tvSexualOrientation;
      TextView tvSexualOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvSexualOrientation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvgenderHint;
      TextView tvgenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvgenderHint == null) {
        break missingId;
      }

      // These three fields are looked up as plain View, so any widget type carrying these ids
      // satisfies them.
      id = R.id.viewEthnicity;
      View viewEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (viewEthnicity == null) {
        break missingId;
      }

      id = R.id.viewRace;
      View viewRace = ViewBindings.findChildViewById(rootView, id);
      if (viewRace == null) {
        break missingId;
      }

      id = R.id.viewSO;
      View viewSO = ViewBindings.findChildViewById(rootView, id);
      if (viewSO == null) {
        break missingId;
      }

      // cardViewGenderPreference and the root cast are the same instance, passed in both the
      // rootView and card slots.
      return new DialogGenderPreferenceBinding((CardView) rootView, btnEditGenderpreference,
          cardViewGenderPreference, ivInfo, llyEnthnicity, llyGenderPreference, llyRace,
          llySexualOrientation, npEthnicityPicker, npGenderPicker, npRacePicker, npSexualOrientation,
          tvCancel, tvContent, tvEthnnicity, tvGenderPreference, tvRace, tvSexualOrientation,
          tvTitle, tvgenderHint, viewEthnicity, viewRace, viewSO);
    }
    // For example, with tvRace absent but all earlier ids present, id holds R.id.tvRace and the
    // message ends with its resource name, id/tvRace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type whichever view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
