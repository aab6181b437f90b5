package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$21
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleActivity$21(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Dismisses the dialog first. Logout still runs when the dialog is null.
    if (this.activity.logoutDialog != null)
      this.activity.logoutDialog.dismiss();
    this.activity.logout();
  }
}
