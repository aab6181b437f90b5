/*
 * Fourth front tutorial page: newInstance returns a new fragment and onCreateView inflates the
 * front_4 layout, and both methods update two static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront4Fragment extends Fragment {
  private static int onViewAttached = 1;
  /**
   * Starts at 0 by Java default, since it has no initializer.
   */
  private static int onViewStateRestored;

  public static TutorialFront4Fragment newInstance() {
    int zero = 2 % 2;
    // No arguments bundle is set on the new fragment.
    TutorialFront4Fragment tutorialFront4Fragment = new TutorialFront4Fragment();
    int next = onViewStateRestored + 13;
    onViewAttached = next % 128;
    int parity = next % 2;
    return tutorialFront4Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int current = onViewStateRestored;
    int next = current + 89;
    onViewAttached = next % 128;
    int parity = next % 2;
    // Inflated unattached (attachToRoot false), so the fragment manager adds the view to its
    // container.
    View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_4, viewGroup, false);
    int following = current + 109;
    onViewAttached = following % 128;
    if (following % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return inflate;
  }
}
