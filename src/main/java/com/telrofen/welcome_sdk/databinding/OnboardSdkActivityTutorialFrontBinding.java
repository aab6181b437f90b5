/*
 * Inflates the tutorial_front layout and requires six child views: continue and skip buttons, a
 * guideline, a logo, a page indicator and a view pager. inflate checks them in a fixed order and
 * returns a binding only when all six exist, otherwise it throws naming the first id not found.
 * Callers get the two buttons and the view pager as public fields; the guideline, logo and page
 * indicator are required but private. getRoot and getRootLayout return the same ConstraintLayout
 * root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkActivityTutorialFrontBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton continueButton;

  public final IncodeButton skipButton;

  public final ViewPager viewPager;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet inflate still treats it as a
   * required child; removing it from the layout makes inflate throw.
   */
  private Guideline buttonsGuideline;

  private ImageView logoTop;

  private PageIndicatorView pageIndicator;

  private OnboardSdkActivityTutorialFrontBinding(ConstraintLayout rootView, IncodeButton continueButton,
      IncodeButton skipButton, Guideline buttonsGuideline, ImageView logoTop,
      PageIndicatorView pageIndicator, ViewPager viewPager) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.buttonsGuideline = buttonsGuideline;
    this.logoTop = logoTop;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivityTutorialFrontBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_front, null, false);
    // Six lookups run in this order; id is updated before each, so if the first four succeed and
    // pageIndicatorView is missing, the error names pageIndicatorView.
    int id = R.id.btnContinue;
    IncodeButton continueButton = ViewBindings.findChildViewById(view, id);
    if (continueButton != null) {
      id = R.id.btnSkip;
      IncodeButton skipButton = ViewBindings.findChildViewById(view, id);
      if (skipButton != null) {
        id = R.id.buttonsGuideline;
        Guideline buttonsGuideline = ViewBindings.findChildViewById(view, id);
        if (buttonsGuideline != null) {
          id = R.id.ivLogoTop;
          ImageView logoTop = ViewBindings.findChildViewById(view, id);
          if (logoTop != null) {
            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(view, id);
            if (pageIndicator != null) {
              id = R.id.viewPager;
              ViewPager viewPager = ViewBindings.findChildViewById(view, id);
              if (viewPager != null) {
                // Arguments follow the constructor's parameter order; the two buttons share a
                // type, so swapping them would compile but bind each field to the wrong view.
                return new OnboardSdkActivityTutorialFrontBinding((ConstraintLayout) view,
                    continueButton, skipButton, buttonsGuideline, logoTop, pageIndicator, viewPager);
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
