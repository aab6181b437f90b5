/*
 * Confirm button handler for the logout dialog. It closes the dialog if present and then calls the
 * activity's logout.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleLogoutConfirmListener
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleLogoutConfirmListener(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.logoutDialog != null)
      this.activity.logoutDialog.dismiss();
    // Logout runs even when no dialog reference is held.
    this.activity.logout();
  }
}
