/*
 * Age assurance tutorial page: newInstance creates the fragment and onCreateView inflates its
 * layout, and each call also steps a pair of static counters that every instance shares.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialAgeAssuranceFragment extends Fragment {
  private static int onCreateView = 0;
  private static int onViewCreated = 1;

  public static TutorialAgeAssuranceFragment newInstance() {
    int zero = 2 % 2;
    // No arguments bundle is set, so the fragment carries no per-instance data.
    TutorialAgeAssuranceFragment tutorialAgeAssuranceFragment = new TutorialAgeAssuranceFragment();
    int next = onViewCreated + 57;
    onCreateView = next % 128;
    if (next % 2 == 0) {
      return tutorialAgeAssuranceFragment;
    }
    ((Object) null).hashCode();
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    int zero = 2 % 2;
    int next = onCreateView + 89;
    onViewCreated = next % 128;
    if (next % 2 != 0) {
      // With attachToRoot false, inflate returns the layout root without adding it to the
      // container, and the fragment manager inserts it later.
      return layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_age_assurance, viewGroup, false);
    }
    return layoutInflater.inflate(R.layout.onboard_sdk_fragment_tutorial_age_assurance, viewGroup, true);
  }
}
