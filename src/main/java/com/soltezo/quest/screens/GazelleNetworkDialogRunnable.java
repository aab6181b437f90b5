/*
 * Runnable that builds and shows an AlertDialog titled with the app name. The dialog states that
 * the network is not available and offers one OK button.
 */
package com.soltezo.quest.screens;

import android.app.AlertDialog;

import com.talrovio.R;

final class GazelleNetworkDialogRunnable
  implements Runnable
{
  final GazelleActivity activity;

  GazelleNetworkDialogRunnable(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // The dialog is bound to the activity, so the activity must still have a window when this
    // runs.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle(R.string.app_name).setMessage(R.string.txt_network_not_available).setPositiveButton(this.activity.getString(R.string.txt_ok), new GazelleNetworkDialogOkListener(this)).create().show();
  }
}
