package com.soltezo.quest.screens;

import android.content.DialogInterface;

final class GazelleActivity$12$1
  implements DialogInterface.OnClickListener
{
  final GazelleActivity$12 parent;

  GazelleActivity$12$1(GazelleActivity$12 parent)
  {
    this.parent = parent;
  }

  /**
   * Empty on purpose, since AlertDialog buttons already dismiss the dialog.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
