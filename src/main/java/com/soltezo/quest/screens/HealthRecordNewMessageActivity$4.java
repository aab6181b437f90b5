package com.soltezo.quest.screens;

import android.view.View;

final class HealthRecordNewMessageActivity$4
  implements View.OnClickListener
{
  final HealthRecordNewMessageActivity activity;

  HealthRecordNewMessageActivity$4(HealthRecordNewMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Proceed action: the dialog closes and the screen finishes, discarding the draft.
    this.activity.unsavedDataDialog.dismiss();
    this.activity.finish();
  }
}
