package com.talrovio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

/** A user's finger on a phone's screen: what it can see and reach, and a touch that goes where the window sends it. */
public final class PhoneTouch {
  private PhoneTouch() {
  }

  /**
   * Every control shown on the screen has a size, lies in the window (or in a part that scrolls), is the one a touch on
   * its middle reaches, and lies on no other control.
   */
  public static void usable(Activity screen) {
    View root = screen.getWindow().getDecorView();
    List<View> controls = new ArrayList<>();
    controls(root, controls);
    for (View c : controls) {
      Rect at = place(c);
      String name = name(c) + " " + at.toShortString() + " on " + screen.getClass().getSimpleName();
      assertTrue(name + " has no size", c.getWidth() > 0 && c.getHeight() > 0);
      if (scrolls(c)) continue;
      assertTrue(name + " is off the screen", at.left >= 0 && at.top >= 0 && at.right <= root.getWidth() && at.bottom <= root.getHeight());
      View reached = reached(root, at.exactCenterX(), at.exactCenterY());
      assertTrue(name + " is covered by " + (reached == null ? "nothing" : name(reached)), reaches(reached, c));
      for (View other : controls) {
        if (other != c && !inside(other, c) && !inside(c, other) && !scrolls(other)) {
          assertTrue(name + " lies on " + name(other) + " " + seen(other).toShortString(), !Rect.intersects(seen(c), seen(other)));
        }
      }
    }
  }

  /** Touches the middle of the control, scrolled into view first, as a finger does: down, then up. */
  public static void touch(Activity screen, View control) {
    control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Rect at = place(control);
    View reached = reached(screen.getWindow().getDecorView(), at.exactCenterX(), at.exactCenterY());
    assertTrue(name(control) + " " + at.toShortString() + " not reached by a touch: " + (reached == null ? "nothing" : name(reached)),
        control.getWidth() > 0 && control.getHeight() > 0 && reaches(reached, control));
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a list's item click comes after its pressed state
  }

  private static void controls(View v, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v.isClickable()) out.add(v);
    if (v instanceof ViewGroup && !(v instanceof AbsListView) && !(v instanceof RecyclerView)) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), out);
    }
  }

  private static boolean scrolls(View v) {
    for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
      if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView) return true;
    }
    return false;
  }

  /** The view a touch at this point of the window goes to: the topmost clickable one under it. */
  private static View reached(View v, float x, float y) {
    if (v.getVisibility() != View.VISIBLE || !place(v).contains((int) x, (int) y)) return null;
    if (v instanceof ViewGroup) {
      for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
        View r = reached(((ViewGroup) v).getChildAt(i), x, y);
        if (r != null) return r;
      }
    }
    return v.isClickable() ? v : null;
  }

  /** A touch that went to this view works the control: it is the control, in it, or the list the control is a row of. */
  private static boolean reaches(View reached, View control) {
    return reached == control || inside(reached, control) || reached instanceof AbsListView && inside(control, reached);
  }

  private static boolean inside(View v, View parent) {
    for (ViewParent p = v == null ? null : v.getParent(); p != null; p = p.getParent()) if (p == parent) return true;
    return false;
  }

  private static Rect place(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
  }

  /** The part of the view its parents let show. */
  private static Rect seen(View v) {
    Rect r = new Rect();
    return v.getGlobalVisibleRect(r) ? r : new Rect();
  }

  private static String name(View v) {
    try {
      return v.getClass().getSimpleName() + (v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId()));
    } catch (Resources.NotFoundException e) {
      return v.getClass().getSimpleName();
    }
  }
}
