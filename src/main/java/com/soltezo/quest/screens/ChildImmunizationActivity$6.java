package com.soltezo.quest.screens;

import android.content.DialogInterface;

import com.soltezo.quest.sync.SyncManager;

final class ChildImmunizationActivity$6
  implements DialogInterface.OnCancelListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$6(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Stops listening for the sync and closes the screen. The sync itself is not stopped here.
   */
  public final void onCancel(DialogInterface dialog)
  {
    SyncManager.getInstance(this.activity).removeListener(this.activity);
    this.activity.hideProgress();
    this.activity.finish();
  }
}
