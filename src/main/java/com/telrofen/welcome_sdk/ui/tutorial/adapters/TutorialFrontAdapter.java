/*
 * Supplies the front tutorial pages to a ViewPager, with an optional age assurance page shown
 * first. The constructor fixes the page count from the flag. getItem maps each pager position to a
 * new fragment, and when the flag is off it adds one to the position, so one position table serves
 * both cases. Two static counters, shared by every adapter instance, are updated on each call.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentStatePagerAdapter {
  /**
   * Static, so every TutorialFrontAdapter instance shares it; each update takes a value modulo
   * 128, keeping it within 0..127.
   */
  private static int getCount = 0;
  private static int getItem = 1;
  private final boolean ageAssuranceEnabled;
  private final int pageCount;

  public TutorialFrontAdapter(FragmentManager fm, boolean ageAssuranceEnabled) {
    // Behavior 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
    // page on screen reaches the resumed state.
    super(fm, 1);
    this.ageAssuranceEnabled = ageAssuranceEnabled;
    // Four front pages, plus one when the age assurance page is included; getCount returns this
    // value, which bounds the positions the pager asks for.
    this.pageCount = ageAssuranceEnabled ? 5 : 4;
  }

  @Override // androidx.fragment.app.FragmentStatePagerAdapter
  public Fragment getItem(int position) {
    int zero = 2 % 2;
    int current = getItem;
    int next = current + 117;
    getCount = next % 128;
    int parity = next % 2;
    // Without age assurance the first page is skipped.
    if (!this.ageAssuranceEnabled) {
      // Example: with the flag off the count is 4, so position 0 becomes 1 (Front1) and position 3
      // becomes 4 (Front4), and the age assurance branch below is never reached.
      position++;
      int following = current + 7;
      getCount = following % 128;
      int followingParity = following % 2;
    }
    if (position == 0) {
      return TutorialAgeAssuranceFragment.newInstance();
    }
    if (position == 1) {
      return TutorialFront1Fragment.newInstance();
    }
    if (position == 2) {
      return TutorialFront2Fragment.newInstance();
    }
    if (position == 3) {
      return TutorialFront3Fragment.newInstance();
    }
    // Any shifted position outside 0..4 gets null instead of a fragment.
    if (position != 4) {
      return null;
    }
    return TutorialFront4Fragment.newInstance();
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public int getCount() {
    int zero = 2 % 2;
    int next = getCount + 67;
    int current = getItem = next % 128;
    int parity = next % 2;
    // The result is the value fixed in the constructor; the counter arithmetic around it does not
    // change it.
    int count = this.pageCount;
    int following = current + 7;
    getCount = following % 128;
    if (following % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return count;
  }
}
