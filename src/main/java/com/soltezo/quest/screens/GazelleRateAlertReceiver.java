/*
 * Broadcast receiver that opens CustomAlertActivity from the stored activity whenever it receives
 * a broadcast.
 */
package com.soltezo.quest.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GazelleRateAlertReceiver extends BroadcastReceiver
{
  final GazelleActivity activity;

  GazelleRateAlertReceiver(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // The incoming context and intent are ignored. The stored activity always starts the alert
    // screen.
    GazelleActivity target = this.activity;
    Intent alertIntent = new Intent(target, CustomAlertActivity.class);
    target.startActivity(alertIntent);
  }
}
