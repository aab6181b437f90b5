package com.soltezo.quest.screens;

final class GazelleActivity$16
  implements Runnable
{
  final GazelleActivity activity;
  final int[] counts;

  GazelleActivity$16(GazelleActivity activity, int[] counts)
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
