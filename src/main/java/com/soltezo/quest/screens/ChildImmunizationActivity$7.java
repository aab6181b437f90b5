package com.soltezo.quest.screens;

import com.soltezo.quest.models.ChildImmunes;

import java.util.Comparator;

final class ChildImmunizationActivity$7
  implements Comparator
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$7(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Orders children by name using String.compareTo, which is case-sensitive, so uppercase sorts
   * before lowercase.
   */
  public final int compare(Object lhs, Object rhs)
  {
    return ((ChildImmunes)lhs).getChildrenName().getName().compareTo(((ChildImmunes)rhs).getChildrenName().getName());
  }
}
