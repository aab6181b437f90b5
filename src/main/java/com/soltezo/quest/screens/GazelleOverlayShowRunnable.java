package com.soltezo.quest.screens;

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
    // 0 is View.VISIBLE. Entries in overlayViews are left as they are.
    if (this.activity.overlayLayout != null)
      this.activity.overlayLayout.setVisibility(0);
    if ((this.activity.overlayViews != null) && (this.activity.overlayViews.length > 0))
      for (; i < this.activity.overlayViews.length; i++);
  }
}
