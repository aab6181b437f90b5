/*
 * Inflates the tutorial_back layout and checks that six child views exist: the continue button, a
 * logo image, an animation view and three text views. inflate tries them in a fixed order and
 * returns a binding only when every lookup succeeds; otherwise it throws naming the first id that
 * failed. The continue button, animation view and title are public for callers, while the logo and
 * both subtitles are required by inflate but kept in private fields. getRoot and getRootLayout
 * return the same root, the latter typed as ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialBackBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  public final IncodeLottieAnimationView animationView;

  public final IncodeTextView title;

  /**
   * Private and not final: inflate still demands these three views exist, but callers can reach
   * only the public fields.
   */
  private ImageView logoTop;

  private IncodeTextView subtitle1;

  private IncodeTextView subtitle2;

  private OnboardSdkActivityTutorialBackBinding(ConstraintLayout rootView, IncodeButton continueButton,
      ImageView logoTop, IncodeLottieAnimationView animationView, IncodeTextView subtitle1,
      IncodeTextView subtitle2, IncodeTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.logoTop = logoTop;
    this.animationView = animationView;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialBackBinding inflate(LayoutInflater inflater) {
    // The root is inflated detached, with no parent and attachToRoot false, so the caller must
    // attach getRoot to a window or parent.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_back, null, false);
    // Each lookup first stores its id here, so on failure id names the view that was missing; if
    // ivLogoTop is absent, the error reports ivLogoTop, not btnContinue.
    int id = R.id.btnContinue;
    IncodeButton continueButton = ViewBindings.findChildViewById(view, id);
    if (continueButton != null) {
      id = R.id.ivLogoTop;
      ImageView logoTop = ViewBindings.findChildViewById(view, id);
      if (logoTop != null) {
        id = R.id.lottieAnimationView;
        IncodeLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
          id = R.id.tvSubtitle1;
          IncodeTextView subtitle1 = ViewBindings.findChildViewById(view, id);
          if (subtitle1 != null) {
            id = R.id.tvSubtitle2;
            IncodeTextView subtitle2 = ViewBindings.findChildViewById(view, id);
            if (subtitle2 != null) {
              id = R.id.tvTitle;
              IncodeTextView title = ViewBindings.findChildViewById(view, id);
              if (title != null) {
                // The layout's root element must be a ConstraintLayout or this cast throws
                // ClassCastException.
                return new OnboardSdkActivityTutorialBackBinding((ConstraintLayout) view,
                    continueButton, logoTop, animationView, subtitle1, subtitle2, title);
              }
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
