/*
 * Wraps the id_verification_row layout, whose root is a LinearLayout, and keeps a typed reference
 * to its tvValue text view. Both inflate overloads build the view tree and end in bind, which
 * resolves the child and creates the holder; bind can also be called directly on a view that
 * already exists.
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

public final class IdVerificationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  private IdVerificationRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdVerificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdVerificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately, so the same bind path runs either way, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.id_verification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdVerificationRowBinding bind(@NonNull View rootView) {
    TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
    if (tvValue == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvValue);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IdVerificationRowBinding((LinearLayout) rootView, tvValue);
  }
}
