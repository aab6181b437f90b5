/*
 * Scroll view that can take every touch away from its children, depending on the hosting
 * activity's offline state or a lock flag.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.soltezo.quest.screens.GazelleActivity;

public class CustomScrollView extends ScrollView {

	private boolean touchLocked;

	public CustomScrollView(Context context) {
		super(context);
		// The context must be a GazelleActivity, or this cast throws. The lock starts as a copy of
		// its offlineRequested flag.
		touchLocked = ((GazelleActivity) context).offlineRequested;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchLocked = ((GazelleActivity) context).offlineRequested;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public final void setTouchLocked(boolean touchLocked) {
		this.touchLocked = touchLocked;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true takes the gesture from the children and sends it to this view's own
		// onTouchEvent.
		if (GazelleActivity.isOffline) {
			return true;
		} else {
			if (touchLocked) {
				return true;
			} else {
				return super.onInterceptTouchEvent(ev);
			}
		}
	}
}
