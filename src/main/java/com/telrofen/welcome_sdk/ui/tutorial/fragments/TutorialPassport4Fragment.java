/*
 * Fourth passport tutorial page: newInstance creates the fragment and onCreateView inflates the
 * passport_4 layout, with both updating a pair of static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialPassport4Fragment extends Fragment {
  private static int onViewCreated = 0;
  private static int onViewDetached = 1;

  public static TutorialPassport4Fragment newInstance() {
    int zero = 2 % 2;
    // Built with no arguments bundle.
    TutorialPassport4Fragment tutorialPassport4Fragment = new TutorialPassport4Fragment();
    int next = onViewDetached + 85;
    onViewCreated = next % 128;
    int parity = next % 2;
    return tutorialPassport4Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int next = onViewDetached + 99;
    onViewCreated = next % 128;
    int parity = next % 2;
    // attachToRoot false returns the layout root unattached for the fragment manager to insert.
    View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, viewGroup, false);
    // Reads the counter written just above, so the two updates in this method depend on each
    // other.
    int following = onViewCreated + 121;
    onViewDetached = following % 128;
    int followingParity = following % 2;
    return inflate;
  }
}
