/*
 * Inflates the tutorial_document_scan layout and requires four child views: a continue button, two
 * images and a title. inflate looks them up in a fixed order and returns a binding only when all
 * four are found, otherwise it throws naming the first id that failed. Only the continue button is
 * public; the other three are checked for presence but held privately. getRoot and getRootLayout
 * return the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialDocumentScanBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  /**
   * Kept private, so a missing image, logo or title still fails inflate even though callers cannot
   * use these views.
   */
  private ImageView image;

  private ImageView logoTop;

  private IncodeTextView title;

  private OnboardSdkActivityTutorialDocumentScanBinding(ConstraintLayout rootView,
      IncodeButton continueButton, ImageView image, ImageView logoTop, IncodeTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.image = image;
    this.logoTop = logoTop;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialDocumentScanBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, null, false);
    // id always holds the most recent lookup, so if btnContinue and ivImage are found but
    // ivLogoTop is not, the exception names ivLogoTop.
    int id = R.id.btnContinue;
    IncodeButton continueButton = ViewBindings.findChildViewById(view, id);
    if (continueButton != null) {
      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image != null) {
        id = R.id.ivLogoTop;
        ImageView logoTop = ViewBindings.findChildViewById(view, id);
        if (logoTop != null) {
          id = R.id.tvTitle;
          IncodeTextView title = ViewBindings.findChildViewById(view, id);
          if (title != null) {
            return new OnboardSdkActivityTutorialDocumentScanBinding((ConstraintLayout) view,
                continueButton, image, logoTop, title);
          }
        }
      }
    }
    // Reached only when a lookup returned null; the message carries the full resource name of the
    // id that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
