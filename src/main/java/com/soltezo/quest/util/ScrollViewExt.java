/*
 * A ScrollView that reports every change of its scroll position to one optional listener. The
 * listener receives the view itself, not the offsets, so it reads whatever scroll state it needs.
 * The listener is set after construction and can be replaced at any time.
 */
package com.soltezo.quest.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.soltezo.quest.screens.listeners.ScrollListener;

/**
 * ScrollView that tells a listener each time it scrolls (e.g. to see the end of the terms).
 */
public class ScrollViewExt extends ScrollView {

	/**
	 * Null until setScrollListener is called; until then scrolling goes unreported.
	 */
	private ScrollListener scrollListener;

	public ScrollViewExt(Context context) {
		super(context);
	}

	public ScrollViewExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, so the view handed to the listener already holds the new
		// offsets.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this);
		}
	}
}
