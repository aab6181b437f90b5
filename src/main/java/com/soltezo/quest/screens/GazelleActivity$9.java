package com.soltezo.quest.screens;

import android.view.View;

final class GazelleActivity$9
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleActivity$9(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Flips the flag, calls the optional listener, and sends message 10 after 1 ms so the toggle
    // runs after the click.
    this.activity.isMenuSelected = (!this.activity.isMenuSelected);
    this.activity.setMenuSelected(this.activity.isMenuSelected);
    if (this.activity.navigationListener != null)
      this.activity.navigationListener.onMenuToggled();
    this.activity.progressHandler.sendEmptyMessageDelayed(10, 1L);
  }
}
