/*
 * First passport tutorial page: newInstance creates the fragment and onCreateView inflates the
 * passport_1 layout, and both methods update static counters that every instance shares.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport1Fragment extends Fragment {
  private static int onViewDetached = 0;
  private static int onViewStateRestored = 1;

  public static TutorialPassport1Fragment newInstance() {
    boolean isEven;
    int zero = 2 % 2;
    // No arguments bundle is attached.
    TutorialPassport1Fragment tutorialPassport1Fragment = new TutorialPassport1Fragment();
    int current = onViewStateRestored;
    int next = current + 25;
    onViewDetached = next % 128;
    // The parity of the updated counter sets isEven, which decides the branch below.
    if (next % 2 == 0) {
      isEven = true;
    } else {
      isEven = false;
    }
    if (isEven) {
      return tutorialPassport1Fragment;
    }
    ((Object) null).hashCode();
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int next = onViewDetached + 71;
    onViewStateRestored = next % 128;
    int parity = next % 2;
    // attachToRoot false returns the inflated root without adding it to the container.
    return layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, viewGroup, false);
  }
}
