/*
 * Runnable that pushes a set of notification counts into the activity and then hides the
 * notification progress view.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleNotificationCountsRunnable
  implements Runnable
{
  final GazelleActivity activity;
  /**
   * The array is held by reference, so later changes by the caller are visible when the runnable
   * runs.
   */
  final int[] counts;

  GazelleNotificationCountsRunnable(GazelleActivity activity, int[] counts)
  {
    this.activity = activity;
    this.counts = counts;
  }

  @Override
  public final void run()
  {
    // Counts are applied before the progress view is hidden.
    this.activity.updateNotificationCounts(this.counts);
    if (this.activity.notificationProgress != null)
      this.activity.notificationProgress.setVisibility(View.GONE);
  }
}
