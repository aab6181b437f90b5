/*
 * Inflates the tutorial_selfie layout and requires eight child views: a continue button, two
 * images, an animation view, a guideline and three text views. inflate looks them up in a fixed
 * order and returns a binding only when every one is found, otherwise it throws naming the first
 * id that failed. Six of the views are public for callers; the guideline and logo are required but
 * private. The instructions view is a plain TextView, while the title and subtitle are
 * IncodeTextView. getRoot and getRootLayout return the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialSelfieBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  public final ImageView ageIcon;

  public final IncodeLottieAnimationView animationView;

  private Guideline guideline;

  public final TextView instructions;

  public final IncodeTextView subtitle;

  public final IncodeTextView title;

  private ImageView logoTop;

  /**
   * ageIcon and logoTop are adjacent ImageView parameters, so passing them in the wrong order
   * compiles but binds each field to the other view.
   */
  private OnboardSdkActivityTutorialSelfieBinding(ConstraintLayout rootView, IncodeButton continueButton,
      ImageView ageIcon, ImageView logoTop, IncodeLottieAnimationView animationView, Guideline guideline,
      TextView instructions, IncodeTextView subtitle, IncodeTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.ageIcon = ageIcon;
    this.logoTop = logoTop;
    this.animationView = animationView;
    this.guideline = guideline;
    this.instructions = instructions;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialSelfieBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_selfie, null, false);
    // Eight lookups run in sequence with id updated before each; if the first four succeed and
    // onboard_sdk_guideline4 is missing, id still holds that guideline's id when control reaches
    // the throw.
    int id = R.id.btnContinue;
    IncodeButton continueButton = ViewBindings.findChildViewById(view, id);
    if (continueButton != null) {
      id = R.id.ivAge;
      ImageView ageIcon = ViewBindings.findChildViewById(view, id);
      if (ageIcon != null) {
        id = R.id.ivLogoTop;
        ImageView logoTop = ViewBindings.findChildViewById(view, id);
        if (logoTop != null) {
          id = R.id.lottieAnimationView;
          IncodeLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
          if (animationView != null) {
            id = R.id.onboard_sdk_guideline4;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
              id = R.id.tvInstructions;
              TextView instructions = ViewBindings.findChildViewById(view, id);
              if (instructions != null) {
                id = R.id.tvSubtitle;
                IncodeTextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                  id = R.id.tvTitle;
                  IncodeTextView title = ViewBindings.findChildViewById(view, id);
                  if (title != null) {
                    // The layout's root element must be a ConstraintLayout or this cast throws
                    // ClassCastException.
                    return new OnboardSdkActivityTutorialSelfieBinding((ConstraintLayout) view,
                        continueButton, ageIcon, logoTop, animationView, guideline, instructions,
                        subtitle, title);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup; the message names the failed id by its full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
