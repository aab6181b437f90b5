/*
 * Second front tutorial page: newInstance builds the fragment and onCreateView inflates the
 * front_2 layout, and both methods update two static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront2Fragment extends Fragment {
  private static int onViewAttached = 1;
  /**
   * No initializer, so it starts at 0 under Java defaults, while its partner starts at 1.
   */
  private static int onViewStateRestored;

  public static TutorialFront2Fragment newInstance() {
    int zero = 2 % 2;
    // No arguments bundle is attached.
    TutorialFront2Fragment tutorialFront2Fragment = new TutorialFront2Fragment();
    int next = onViewStateRestored + 89;
    onViewAttached = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return tutorialFront2Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int next = onViewAttached + 3;
    onViewStateRestored = next % 128;
    int parity = next % 2;
    // Inflated with attachToRoot false, so the fragment manager adds the view to the container
    // itself.
    View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_2, viewGroup, false);
    int following = onViewStateRestored + 61;
    onViewAttached = following % 128;
    int followingParity = following % 2;
    return inflate;
  }
}
