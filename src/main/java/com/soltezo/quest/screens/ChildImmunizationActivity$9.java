package com.soltezo.quest.screens;

import android.view.View;

final class ChildImmunizationActivity$9
  implements View.OnClickListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$9(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * This is the OK button of the status message dialog, and it only dismisses the dialog.
   */
  public final void onClick(View view)
  {
    if (this.activity.dialog != null)
      this.activity.dialog.dismiss();
  }
}
