/*
 * Second passport tutorial page: newInstance builds the fragment and onCreateView inflates the
 * passport_2 layout, with both updating two static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport2Fragment extends Fragment {
  private static int onViewAttached = 1;
  /**
   * No initializer, so it starts at 0 by Java default.
   */
  private static int onViewStateRestored;

  public static TutorialPassport2Fragment newInstance() {
    int zero = 2 % 2;
    // Created without an arguments bundle.
    TutorialPassport2Fragment tutorialPassport2Fragment = new TutorialPassport2Fragment();
    int next = onViewAttached + 117;
    onViewStateRestored = next % 128;
    int quotient = 0;
    if (next % 2 != 0) {
      quotient = 26 / 0;
    }
    return tutorialPassport2Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int current = onViewStateRestored;
    int next = current + 49;
    onViewAttached = next % 128;
    int parity = next % 2;
    // attachToRoot is true only when the updated counter is even.
    View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_2, viewGroup, parity == 0);
    // Uses the value read before the update above, not the value stored by it.
    int following = current + 3;
    onViewAttached = following % 128;
    int followingParity = following % 2;
    return inflate;
  }
}
