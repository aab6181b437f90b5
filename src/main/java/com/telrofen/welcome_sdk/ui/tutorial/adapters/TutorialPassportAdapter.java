/*
 * Supplies the passport tutorial pages to a ViewPager, with an optional age assurance page shown
 * first. The page count comes from the constructor flag. getItem turns a position into a fresh
 * fragment through a fixed table, and when the flag is off it adds one to the position first.
 * Static counters shared by every instance are advanced in both methods.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentStatePagerAdapter {
  /**
   * Static, so every TutorialPassportAdapter shares these counters; each update reduces the value
   * modulo 128.
   */
  private static int getCount = 1;
  private static int getItem = 0;
  private final boolean ageAssuranceEnabled;
  private final int pageCount;

  public TutorialPassportAdapter(FragmentManager fm, boolean ageAssuranceEnabled) {
    // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
    super(fm, 1);
    this.ageAssuranceEnabled = ageAssuranceEnabled;
    // Four passport pages plus the optional age assurance page; getCount reports this, so it
    // limits the positions passed to getItem.
    this.pageCount = ageAssuranceEnabled ? 5 : 4;
  }

  @Override // androidx.fragment.app.FragmentStatePagerAdapter
  public Fragment getItem(int position) {
    int zero = 2 % 2;
    // Only the flag-on path advances the counters here. The flag-off path just shifts the position
    // so that pager position 0 lands on Passport1.
    if (this.ageAssuranceEnabled) {
      int current = getItem;
      int next = current + 37;
      getCount = next % 128;
      if ((next % 2 == 0 ? '6' : (char) 15) != '6') {
        int following = current + 5;
        getCount = following % 128;
        int parity = following % 2;
      } else {
        throw null;
      }
    } else {
      // Without age assurance the first page is skipped.
      position++;
    }
    // With the flag on, 0 is age assurance and 1..4 are Passport1..Passport4. With the flag off,
    // pager positions 0..3 arrive here as 1..4.
    if (position == 0) {
      return TutorialAgeAssuranceFragment.newInstance();
    }
    if (position == 1) {
      return TutorialPassport1Fragment.newInstance();
    }
    if (position == 2) {
      return TutorialPassport2Fragment.newInstance();
    }
    if (position == 3) {
      // Unlike the other positions, this one also advances the shared counter after it creates the
      // fragment.
      TutorialPassport3Fragment newInstance = TutorialPassport3Fragment.newInstance();
      int next = getItem + 33;
      getCount = next % 128;
      int parity = next % 2;
      return newInstance;
    } else if (position != 4) {
      // Any position outside 0..4 after the shift gets null.
      return null;
    } else {
      return TutorialPassport4Fragment.newInstance();
    }
  }

  @Override // androidx.viewpager.widget.PagerAdapter
  public int getCount() {
    int zero = 2 % 2;
    int next = getItem + 107;
    getCount = next % 128;
    int parity = next % 2;
    // Returns the count fixed in the constructor, whichever branch follows.
    int count = this.pageCount;
    if (parity != 0) {
      return count;
    }
    int quotient = 76 / 0;
    return count;
  }
}
