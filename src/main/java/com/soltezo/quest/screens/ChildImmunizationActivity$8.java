package com.soltezo.quest.screens;

final class ChildImmunizationActivity$8
  implements Runnable
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$8(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Posted after an error response so the refresh indicator always closes.
   */
  public final void run()
  {
    ChildImmunizationActivity.refreshing = false;
    if (this.activity.listView != null)
      this.activity.listView.onRefreshComplete();
  }
}
