/*
 * Runnable that widens an ImageButton's tappable area by installing a TouchDelegate on its parent
 * view. It repeats the logic of GazelleTouchAreaEnlarger.
 */
package com.soltezo.quest.screens;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageButton;

final class GazelleTouchAreaEnlargerSecondCopy
  implements Runnable
{
  final GazelleActivity activity;
  final ImageButton button;

  GazelleTouchAreaEnlargerSecondCopy(GazelleActivity activity, ImageButton button)
  {
    this.activity = activity;
    this.button = button;
  }

  // Enlarges the button's touch area by 50px on each side.
  @Override
  public final void run()
  {
    Rect rect = new Rect();
    // Before layout the hit rect is empty, and the result would be a 100px square around the
    // origin.
    this.button.getHitRect(rect);
    rect.top -= 50;
    rect.bottom += 50;
    rect.left -= 50;
    rect.right += 50;
    TouchDelegate touchDelegate = new TouchDelegate(rect, this.button);
    // Setting a delegate replaces any earlier one on the same parent.
    if (View.class.isInstance(this.button.getParent()))
      ((View)this.button.getParent()).setTouchDelegate(touchDelegate);
  }
}
