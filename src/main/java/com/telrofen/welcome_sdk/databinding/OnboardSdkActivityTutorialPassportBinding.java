/*
 * Inflates the tutorial_passport layout and requires six child views: continue and skip buttons, a
 * guideline, a logo, a page indicator and a view pager. inflate looks them up in a fixed order and
 * returns a binding only if all are found; otherwise it throws with the resource name of the first
 * missing id. The two buttons and the view pager are public, while the guideline, logo and page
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

public final class OnboardSdkActivityTutorialPassportBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton skipButton;

  public final IncodeButton continueButton;

  public final ViewPager viewPager;

  private Guideline buttonsGuideline;

  private ImageView logoTop;

  private PageIndicatorView pageIndicator;

  /**
   * continueButton comes before skipButton here even though the fields are declared the other way
   * round; both are IncodeButton, so swapping arguments in inflate would compile and wire the
   * wrong button to each field.
   */
  private OnboardSdkActivityTutorialPassportBinding(ConstraintLayout rootView,
      IncodeButton continueButton, IncodeButton skipButton, Guideline buttonsGuideline,
      ImageView logoTop, PageIndicatorView pageIndicator, ViewPager viewPager) {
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

  public static OnboardSdkActivityTutorialPassportBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_passport, null, false);
    // id is set before each lookup so that, when one returns null, the exception below names
    // exactly that view; a missing viewPager is reported only after the other five were found.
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
                return new OnboardSdkActivityTutorialPassportBinding((ConstraintLayout) view,
                    continueButton, skipButton, buttonsGuideline, logoTop, pageIndicator, viewPager);
              }
            }
          }
        }
      }
    }
    // getResourceName yields a package:id/entry string, so the message points at the layout id to
    // restore.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
