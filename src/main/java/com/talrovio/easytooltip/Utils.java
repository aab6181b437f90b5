/*
 * Converts a view's measured size plus its position on screen or in its window into a RectF, and
 * converts between pixels and dp using the system display density.
 */
package com.talrovio.easytooltip;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.View;

final class Utils {

  public static RectF calculateRectOnScreen(View v) {
    final int[] location = new int[2];
    v.getLocationOnScreen(location);
    // Right and bottom add the measured size to the position, so before the view is measured the
    // rect has zero width and height.
    return new RectF(location[0], location[1], location[0] + v.getMeasuredWidth(),
        location[1] + v.getMeasuredHeight());
  }

  public static RectF calculateRectInWindow(View v) {
    final int[] location = new int[2];
    v.getLocationInWindow(location);
    return new RectF(location[0], location[1], location[0] + v.getMeasuredWidth(),
        location[1] + v.getMeasuredHeight());
  }

  public static float pxToDp(float px) {
    return px / Resources.getSystem().getDisplayMetrics().density;
  }

  public static float dpToPx(float dp) {
    return dp * Resources.getSystem().getDisplayMetrics().density;
  }

}
