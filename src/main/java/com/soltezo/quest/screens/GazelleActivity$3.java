package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$3
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleActivity$3(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Flips the flag and notifies the listener if there is one. Message 10 is sent after 1 ms, so
    // the overlay toggle runs after this click returns.
    this.activity.isMenuSelected = (!this.activity.isMenuSelected);
    this.activity.setMenuSelected(this.activity.isMenuSelected);
    if (this.activity.navigationListener != null)
      this.activity.navigationListener.onMenuToggled();
    this.activity.progressHandler.sendEmptyMessageDelayed(10, 1L);
  }
}
