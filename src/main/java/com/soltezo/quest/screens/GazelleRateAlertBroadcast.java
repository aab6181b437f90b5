/*
 * Runnable that sends an implicit broadcast with action "RateThisAppRegisterKey" and no extras.
 */
package com.soltezo.quest.screens;

import android.content.Intent;

final class GazelleRateAlertBroadcast
  implements Runnable
{
  final GazelleActivity activity;

  GazelleRateAlertBroadcast(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // Only the action string is set. Any receiver registered for that action in this process can
    // react.
    Intent intent = new Intent();
    intent.setAction("RateThisAppRegisterKey");
    this.activity.sendBroadcast(intent);
  }
}
