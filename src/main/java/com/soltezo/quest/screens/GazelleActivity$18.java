package com.soltezo.quest.screens;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.soltezo.quest.custom.OverlayMenu;
import com.soltezo.quest.util.DateUtils2;

final class GazelleActivity$18 extends Handler
{
  final GazelleActivity activity;

  GazelleActivity$18(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 10:
      // Shows the overlay menu if it is not there yet, otherwise removes it.
      if (this.activity.overlayMenu == null)
      {
        // Hides the keyboard first, then adds a new OverlayMenu built from the current
        // notification counts to rootFrame.
        DateUtils2.hideKeyboard(this.activity);
        GazelleActivity target = this.activity;
        Object tag = OverlayMenu.TAG;
        GazelleActivity context = this.activity;
        FrameLayout frame = this.activity.rootFrame;
        int[] counts = GazelleActivity.getNotificationCounts();
        target.overlayMenu = new OverlayMenu(context, counts);
        this.activity.rootFrame.addView(this.activity.overlayMenu);
        break;
      }
      // Any queued message 10 is dropped before the overlay is removed, so a pending toggle cannot
      // act on it again.
      this.activity.progressHandler.removeMessages(10);
      this.activity.removeOverlay();
      break;
    default:
      break;
    }
  }
}
