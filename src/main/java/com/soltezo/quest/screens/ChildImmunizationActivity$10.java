package com.soltezo.quest.screens;

final class ChildImmunizationActivity$10
  implements Runnable
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$10(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Runs after a successful sync: closes refresh, goes online, then starts the
   * reference-then-children fetch.
   */
  public final void run()
  {
    if (ChildImmunizationActivity.refreshing)
    {
      ChildImmunizationActivity.refreshing = false;
      this.activity.listView.onRefreshComplete();
    }
    this.activity.updateOfflineState(false);
    this.activity.hideProgress();
    this.activity.updateHeaderTextSize();
  }
}
