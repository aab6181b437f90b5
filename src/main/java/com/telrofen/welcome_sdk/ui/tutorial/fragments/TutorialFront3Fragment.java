/*
 * Third front tutorial page: newInstance creates the fragment and onCreateView inflates the
 * front_3 layout, with both updating static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront3Fragment extends Fragment {
  private static int onViewCreated = 0;
  private static int onViewDetached = 1;

  public static TutorialFront3Fragment newInstance() {
    int zero = 2 % 2;
    // Built with no arguments bundle.
    TutorialFront3Fragment tutorialFront3Fragment = new TutorialFront3Fragment();
    int next = onViewDetached + 29;
    onViewCreated = next % 128;
    if (next % 2 == 0) {
      return tutorialFront3Fragment;
    }
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int next = onViewDetached + 81;
    onViewCreated = next % 128;
    int parity = next % 2;
    // attachToRoot false returns the layout root unattached, leaving the fragment manager to place
    // it.
    View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, viewGroup, false);
    // Overwrites the value stored two lines above, so only this second result persists after the
    // call.
    onViewCreated = (onViewDetached + 5) % 128;
    return inflate;
  }
}
