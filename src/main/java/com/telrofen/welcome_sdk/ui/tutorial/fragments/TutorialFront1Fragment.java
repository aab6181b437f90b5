/*
 * First front tutorial page: newInstance returns a plain new fragment, and onCreateView inflates
 * the front_1 layout, with both methods updating static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

public class TutorialFront1Fragment extends Fragment {
  private static int onViewCreated = 0;
  private static int onViewStateRestored = 1;

  public static TutorialFront1Fragment newInstance() {
    int zero = 2 % 2;
    // The counter is read, and the result is written modulo 128 into the other static field, so
    // the two methods alternate in updating each other's counter.
    int current = onViewStateRestored;
    int next = current + 7;
    onViewCreated = next % 128;
    int parity = next % 2;
    // Created without an arguments bundle; the page relies only on its layout resource.
    TutorialFront1Fragment tutorialFront1Fragment = new TutorialFront1Fragment();
    return tutorialFront1Fragment;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    boolean attachToRoot;
    int zero = 2 % 2;
    int next = onViewCreated + 39;
    onViewStateRestored = next % 128;
    int parity = next % 2;
    int layoutId = R.layout.onboard_sdk_fragment_tutorial_front_1;
    if (parity == 0) {
      attachToRoot = true;
    } else {
      attachToRoot = false;
    }
    // attachToRoot comes from the parity computed above.
    View inflate = layoutInflater.inflate(layoutId, viewGroup, attachToRoot);
    int following = onViewStateRestored + 65;
    onViewCreated = following % 128;
    if (following % 2 != 0) {
      throw null;
    }
    return inflate;
  }
}
