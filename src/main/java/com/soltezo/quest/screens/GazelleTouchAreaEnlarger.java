/*
 * Runnable that widens an ImageButton's touch area through a TouchDelegate on its parent. It is
 * meant to run after layout, since getHitRect returns the button's laid-out bounds.
 */
package com.soltezo.quest.screens;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageButton;

final class GazelleTouchAreaEnlarger
  implements Runnable
{
  final GazelleActivity activity;
  final ImageButton button;

  GazelleTouchAreaEnlarger(GazelleActivity activity, ImageButton button)
  {
    this.activity = activity;
    this.button = button;
  }

  // Enlarges the button's touch area by 50px on each side.
  @Override
  public final void run()
  {
    Rect rect = new Rect();
    // Example: a hit rect of (100, 200, 148, 248) becomes (50, 150, 198, 298).
    this.button.getHitRect(rect);
    rect.top -= 50;
    rect.bottom += 50;
    rect.left -= 50;
    rect.right += 50;
    TouchDelegate touchDelegate = new TouchDelegate(rect, this.button);
    // A View holds one TouchDelegate, so this replaces any delegate already set on the parent.
    // Non-View parents get none.
    if (View.class.isInstance(this.button.getParent()))
      ((View)this.button.getParent()).setTouchDelegate(touchDelegate);
  }
}
