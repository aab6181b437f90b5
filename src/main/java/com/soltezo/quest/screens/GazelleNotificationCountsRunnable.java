package com.soltezo.quest.screens;

final class GazelleNotificationCountsRunnable
  implements Runnable
{
  final GazelleActivity activity;
  final int[] counts;

  GazelleNotificationCountsRunnable(GazelleActivity activity, int[] counts)
  {
    this.activity = activity;
    this.counts = counts;
  }

  @Override
  public final void run()
  {
    // Counts are applied before the progress view is hidden. 8 is View.GONE.
    this.activity.updateNotificationCounts(this.counts);
    if (this.activity.notificationProgress != null)
      this.activity.notificationProgress.setVisibility(8);
  }
}
