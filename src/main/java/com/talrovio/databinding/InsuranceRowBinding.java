/*
 * Holds typed references into the insurance_row layout, a LinearLayout root with two text views,
 * tvValue and tvpattern. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each child and fails fast with the resource name of the first one that is absent.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class InsuranceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvpattern;

  private InsuranceRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue,
      @NonNull TextView tvpattern) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvpattern = tvpattern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand, still lets parent supply layout
    // params; parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.insurance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in field order, so if both children are absent the exception names tvValue. Only
    // when every lookup succeeds does the block return and skip the throw below.
    missingId: {
      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
      if (tvValue == null) {
        id = R.id.tvValue;
        break missingId;
      }
      TextView tvpattern = ViewBindings.findChildViewById(rootView, R.id.tvpattern);
      if (tvpattern == null) {
        id = R.id.tvpattern;
        break missingId;
      }
      // The cast assumes the bound view is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new InsuranceRowBinding((LinearLayout) rootView, tvValue, tvpattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
