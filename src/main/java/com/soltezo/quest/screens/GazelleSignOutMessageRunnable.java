/*
 * Runnable that sets the activity's progress text to the signing-out string and clears the static
 * signOutPending flag.
 */
package com.soltezo.quest.screens;

import com.talrovio.R;

final class GazelleSignOutMessageRunnable
  implements Runnable
{
  final GazelleActivity activity;

  GazelleSignOutMessageRunnable(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.setProgressMessage(this.activity.getString(R.string.signing_out));
    // The flag is cleared after the message is set, in the same run.
    GazelleActivity.signOutPending = false;
  }
}
