package com.soltezo.quest.screens;

import android.view.View;

/**
 * Cancel action of the unsaved-changes dialog: the dialog closes and the draft stays open.
 */
final class HealthRecordNewMessageActivity$1
  implements View.OnClickListener
{
  final HealthRecordNewMessageActivity activity;

  HealthRecordNewMessageActivity$1(HealthRecordNewMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.unsavedDataDialog.dismiss();
  }
}
