/*
 * Binds an already inflated view tree, checking that eleven named children exist under it before
 * wrapping them in a binding. Unlike an inflate factory, bind takes the root from the caller and
 * does not cast it, so the root may be any View. Lookups run in a fixed order inside a labeled
 * block. The first missing child breaks out to a single throw that names its ID, while full
 * success returns from inside the block. Only the IncodeButton and the FrameLayout child are
 * public; the rest are private but still required.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkQrScanHelpScreenBinding implements ViewBinding {
  private final View rootView;

  public final IncodeButton btnHelpQrScanContinue;

  private ImageView ivIssue1;

  private ImageView ivIssue2;

  private ImageView ivIssue3;

  private ImageView ivIssue4;

  public final FrameLayout qrScanHelp;

  private IncodeTextView tvCommonIssues;

  private IncodeTextView tvIssue1;

  private IncodeTextView tvIssue2;

  private IncodeTextView tvIssue3;

  private IncodeTextView tvIssue4;

  private OnboardSdkQrScanHelpScreenBinding(View rootView,
      IncodeButton btnHelpQrScanContinue, ImageView ivIssue1,
      ImageView ivIssue2, ImageView ivIssue3, ImageView ivIssue4,
      FrameLayout qrScanHelp, IncodeTextView tvCommonIssues,
      IncodeTextView tvIssue1, IncodeTextView tvIssue2,
      IncodeTextView tvIssue3, IncodeTextView tvIssue4) {
    this.rootView = rootView;
    this.btnHelpQrScanContinue = btnHelpQrScanContinue;
    this.ivIssue1 = ivIssue1;
    this.ivIssue2 = ivIssue2;
    this.ivIssue3 = ivIssue3;
    this.ivIssue4 = ivIssue4;
    this.qrScanHelp = qrScanHelp;
    this.tvCommonIssues = tvCommonIssues;
    this.tvIssue1 = tvIssue1;
    this.tvIssue2 = tvIssue2;
    this.tvIssue3 = tvIssue3;
    this.tvIssue4 = tvIssue4;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OnboardSdkQrScanHelpScreenBinding bind(View rootView) {
    // Declared outside the block so the throw after it can read the ID of the lookup that failed.
    int id;
    // Every break jumps past the return to the throw below, so the throw runs only when some child
    // is missing.
    missingId: {
      id = R.id.btnHelpQrScanContinue;
      // A view with this ID but a different class throws ClassCastException at this assignment
      // instead of breaking out.
      IncodeButton btnHelpQrScanContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpQrScanContinue == null) {
        break missingId;
      }

      id = R.id.ivIssue1;
      ImageView ivIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue1 == null) {
        break missingId;
      }

      id = R.id.ivIssue2;
      ImageView ivIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue2 == null) {
        break missingId;
      }

      id = R.id.ivIssue3;
      ImageView ivIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue3 == null) {
        break missingId;
      }

      id = R.id.ivIssue4;
      ImageView ivIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue4 == null) {
        break missingId;
      }

      id = R.id.qrScanHelp;
      // If all five views above are found but this one is not, id equals R.id.qrScanHelp when the
      // block is left, and the message names it.
      FrameLayout qrScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (qrScanHelp == null) {
        break missingId;
      }

      id = R.id.tvCommonIssues;
      IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonIssues == null) {
        break missingId;
      }

      id = R.id.tvIssue1;
      IncodeTextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue1 == null) {
        break missingId;
      }

      id = R.id.tvIssue2;
      IncodeTextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue2 == null) {
        break missingId;
      }

      id = R.id.tvIssue3;
      IncodeTextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue3 == null) {
        break missingId;
      }

      id = R.id.tvIssue4;
      IncodeTextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue4 == null) {
        break missingId;
      }

      return new OnboardSdkQrScanHelpScreenBinding(rootView, btnHelpQrScanContinue, ivIssue1, ivIssue2,
          ivIssue3, ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3, tvIssue4);
    }

    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // and throws Resources.NotFoundException if the root's resources do not know the ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
