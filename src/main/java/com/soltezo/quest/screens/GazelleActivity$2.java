package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$2
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleActivity$2(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.handleBack();
  }
}
