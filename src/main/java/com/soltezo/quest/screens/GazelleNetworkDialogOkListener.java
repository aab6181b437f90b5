/*
 * Positive button listener for the network-unavailable alert. The click needs no handling because
 * an AlertDialog button closes its dialog.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;

final class GazelleNetworkDialogOkListener
  implements DialogInterface.OnClickListener
{
  /**
   * The runnable whose dialog this listener serves.
   */
  final GazelleNetworkDialogRunnable parent;

  GazelleNetworkDialogOkListener(GazelleNetworkDialogRunnable parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
