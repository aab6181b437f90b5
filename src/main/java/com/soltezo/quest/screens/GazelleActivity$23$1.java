package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$23$1
  implements View.OnClickListener
{
  final GazelleActivity$23 parent;

  GazelleActivity$23$1(GazelleActivity$23 parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    // OK only closes the message dialog, and a null dialog is ignored.
    if (this.parent.activity.messageDialog != null)
      this.parent.activity.messageDialog.dismiss();
  }
}
