/*
 * Global layout listener that guesses whether the soft keyboard is open from the visible window
 * frame. When the keyboard is up, it hides the activity's overlay views and posts
 * progressRunnable. When the keyboard is down, it hides overlayLayout and shows the overlay views
 * again.
 */
package com.soltezo.quest.screens;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class GazelleKeyboardLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final GazelleActivity activity;

  GazelleKeyboardLayoutListener(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout()
  {
    int i = 0;
    Rect rect = new Rect();
    // Nothing happens until overlayParent is set, because the frame measurement needs an attached
    // view.
    if (this.activity.overlayParent != null)
    {
      this.activity.overlayParent.getWindowVisibleDisplayFrame(rect);
      // A visible frame more than 150px shorter than the root view means the soft keyboard is open.
      if (this.activity.overlayParent.getRootView().getHeight() - (rect.bottom - rect.top) > 150)
      {
        // Example: a root view of 1920px with a visible frame of 1100px gives 820px, which is over
        // 150, so this branch runs. progressRunnable then fires 200ms later on the activity's
        // handler.
        this.activity.handler.postDelayed(this.activity.progressRunnable, 200L);
        if ((this.activity.overlayViews != null) && (this.activity.overlayViews.length > 0))
          for (; i < this.activity.overlayViews.length; i++)
            if ((this.activity.overlayViews != null) && (this.activity.overlayViews[i] != null))
              this.activity.overlayViews[i].setVisibility(View.GONE);
      }
      else
      {
        // Below the threshold, the keyboard counts as closed and null entries in the array are
        // skipped.
        if (this.activity.overlayLayout != null)
          this.activity.overlayLayout.setVisibility(View.GONE);
        if ((this.activity.overlayViews != null) && (this.activity.overlayViews.length > 0))
          for (int j = 0; j < this.activity.overlayViews.length; j++)
            if ((this.activity.overlayViews != null) && (this.activity.overlayViews[j] != null))
              this.activity.overlayViews[j].setVisibility(View.VISIBLE);
      }
    }
  }
}
