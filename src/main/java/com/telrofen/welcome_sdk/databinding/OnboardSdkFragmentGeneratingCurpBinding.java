/*
 * Inflates the generating_curp layout and binds an icon and two text views, all exposed as public
 * fields. Inflate either returns a binding with every field set or throws naming the first id it
 * could not find.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentGeneratingCurpBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView ivIcon;

  public final IncodeTextView tvSubtitle;

  public final IncodeTextView tvTitle;

  private OnboardSdkFragmentGeneratingCurpBinding(ConstraintLayout rootLayout,
      ImageView ivIcon, IncodeTextView tvSubtitle,
      IncodeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkFragmentGeneratingCurpBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Not attached to parent; the caller adds getRoot to its hierarchy.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generating_curp, parent, false);
    int id;
    // Order is ivIcon, tvSubtitle, tvTitle, and id is assigned before each lookup. A missing
    // tvSubtitle stops the search there, so the exception names tvSubtitle, not tvTitle.
    missingId: {
      id = R.id.ivIcon;
      // Plain ImageView cast; a view of another class under ivIcon raises ClassCastException.
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      IncodeTextView tvSubtitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OnboardSdkFragmentGeneratingCurpBinding((ConstraintLayout) root, ivIcon, tvSubtitle,
          tvTitle);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
