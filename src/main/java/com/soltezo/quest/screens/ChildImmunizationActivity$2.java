package com.soltezo.quest.screens;

final class ChildImmunizationActivity$2
  implements Runnable
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$2(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * After a failed sync, marks the screen offline and still runs the same fetch chain.
   */
  public final void run()
  {
    this.activity.updateOfflineState(true);
    this.activity.updateHeaderTextSize();
    this.activity.updateOfflineState(true);
  }
}
