package com.soltezo.quest.screens;

final class ChildImmunizationActivity$5$1
  implements Runnable
{
  final ChildImmunizationActivity$5 parent;

  ChildImmunizationActivity$5$1(ChildImmunizationActivity$5 parent)
  {
    this.parent = parent;
  }

  /**
   * Closes the refresh indicator when offline, since no sync will close it.
   */
  public final void run()
  {
    this.parent.activity.listView.onRefreshComplete();
  }
}
