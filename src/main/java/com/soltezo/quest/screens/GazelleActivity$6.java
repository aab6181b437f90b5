package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$6
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleActivity$6(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Toggles the flag, then notifies the listener. Message 10 is delayed 1 ms so the overlay
    // toggle runs once the click finishes.
    this.activity.isMenuSelected = (!this.activity.isMenuSelected);
    this.activity.setMenuSelected(this.activity.isMenuSelected);
    if (this.activity.navigationListener != null)
      this.activity.navigationListener.onMenuToggled();
    this.activity.progressHandler.sendEmptyMessageDelayed(10, 1L);
  }
}
