/*
 * Cancel button handler for the logout dialog. It dismisses the dialog when one exists and does
 * nothing else.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleLogoutCancelListener
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleLogoutCancelListener(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The dialog may not have been built, so a null reference is skipped.
    if (this.activity.logoutDialog != null)
      this.activity.logoutDialog.dismiss();
  }
}
