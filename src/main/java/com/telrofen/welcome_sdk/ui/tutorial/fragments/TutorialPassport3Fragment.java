/*
 * Third passport tutorial page: newInstance returns a new fragment and onCreateView inflates the
 * passport_3 layout, and both methods update static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport3Fragment extends Fragment {
  private static int onViewAttached = 1;
  /**
   * Starts at 0 by Java default.
   */
  private static int onViewStateRestored;

  public static TutorialPassport3Fragment newInstance() {
    int zero = 2 % 2;
    // No arguments bundle is set.
    TutorialPassport3Fragment tutorialPassport3Fragment = new TutorialPassport3Fragment();
    int next = onViewStateRestored + 53;
    onViewAttached = next % 128;
    int parity = next % 2;
    return tutorialPassport3Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View view;
    int zero = 2 % 2;
    int next = onViewStateRestored + 25;
    onViewAttached = next % 128;
    // The parity of the updated counter picks the attachToRoot flag: true on even, false on odd.
    if (next % 2 == 0) {
      view = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, viewGroup, true);
    } else {
      view = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, viewGroup, false);
    }
    // This reads the value just stored above and then writes the partner counter, so each call
    // chains both fields.
    int following = onViewAttached + 55;
    onViewStateRestored = following % 128;
    if (following % 2 != 0) {
      int quotient = 64 / 0;
    }
    return view;
  }
}
