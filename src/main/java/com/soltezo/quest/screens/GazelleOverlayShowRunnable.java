/*
 * Runnable that shows the activity's overlay layout when it exists. It is the counterpart to the
 * hiding done when the keyboard closes.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleOverlayShowRunnable
  implements Runnable
{
  final GazelleActivity activity;

  GazelleOverlayShowRunnable(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    int i = 0;
    // Entries in overlayViews are left as they are.
    if (this.activity.overlayLayout != null)
      this.activity.overlayLayout.setVisibility(View.VISIBLE);
    if ((this.activity.overlayViews != null) && (this.activity.overlayViews.length > 0))
      for (; i < this.activity.overlayViews.length; i++);
  }
}
