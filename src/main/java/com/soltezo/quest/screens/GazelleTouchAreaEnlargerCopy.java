/*
 * Runnable with the same steps as GazelleTouchAreaEnlarger. It grows the button's hit rectangle
 * and installs it as a TouchDelegate on the parent view.
 */
package com.soltezo.quest.screens;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageButton;

final class GazelleTouchAreaEnlargerCopy
  implements Runnable
{
  final GazelleActivity activity;
  final ImageButton button;

  GazelleTouchAreaEnlargerCopy(GazelleActivity activity, ImageButton button)
  {
    this.activity = activity;
    this.button = button;
  }

  // Enlarges the button's touch area by 50px on each side.
  @Override
  public final void run()
  {
    Rect rect = new Rect();
    // The hit rect is in the parent's coordinates, which is what the parent's TouchDelegate
    // expects.
    this.button.getHitRect(rect);
    rect.top -= 50;
    rect.bottom += 50;
    rect.left -= 50;
    rect.right += 50;
    TouchDelegate touchDelegate = new TouchDelegate(rect, this.button);
    // The parent's existing delegate, if any, is overwritten, so only one button per parent can be
    // enlarged this way.
    if (View.class.isInstance(this.button.getParent()))
      ((View)this.button.getParent()).setTouchDelegate(touchDelegate);
  }
}
