/*
 * Binds layout_save_time, whose CardView root holds two Buttons, btn_fasting_no and
 * btn_fasting_yes, plus lly_buttons and three TextViews. inflate creates the tree, and bind
 * resolves the six children in turn. bind throws on the first absent child or passes them all to
 * the private constructor, and callers reach the root through getRoot.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutSaveTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFastingNo;

  @NonNull
  public final Button btnFastingYes;

  @NonNull
  public final LinearLayout llyButtons;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private and called once, from bind, so each public field is assigned a view that bind found.
   */
  private LayoutSaveTimeBinding(@NonNull CardView rootView, @NonNull Button btnFastingNo,
      @NonNull Button btnFastingYes, @NonNull LinearLayout llyButtons, @NonNull TextView tvBottom,
      @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnFastingNo = btnFastingNo;
    this.btnFastingYes = btnFastingYes;
    this.llyButtons = llyButtons;
    this.tvBottom = tvBottom;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached, and the root's layout attributes give no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout's root; with true the inflater would return
    // parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.layout_save_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_fasting_no;
      // A view with this id whose type is not Button makes this assignment throw
      // ClassCastException instead of reaching the break.
      Button btnFastingNo = ViewBindings.findChildViewById(rootView, id);
      if (btnFastingNo == null) {
        break missingId;
      }

      id = R.id.btn_fasting_yes;
      Button btnFastingYes = ViewBindings.findChildViewById(rootView, id);
      if (btnFastingYes == null) {
        break missingId;
      }

      id = R.id.lly_buttons;
      LinearLayout llyButtons = ViewBindings.findChildViewById(rootView, id);
      if (llyButtons == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root cast comes after all six checks, so missing children are reported ahead of a root
      // that is not a CardView.
      return new LayoutSaveTimeBinding((CardView) rootView, btnFastingNo, btnFastingYes, llyButtons,
          tvBottom, tvDesc, tvHeading);
    }
    // If btn_fasting_yes and tv_heading are both absent, id is btn_fasting_yes when the block
    // exits, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
