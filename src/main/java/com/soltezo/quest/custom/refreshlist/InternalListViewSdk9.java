package com.soltezo.quest.custom.refreshlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ListView inside a PullToRefreshListView on API 9 and later, where the list's own
 * over-scroll glow is turned off so the pull is the only over-scroll shown.
 */
class InternalListViewSdk9 extends InternalListView {

	InternalListViewSdk9(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(owner, context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}
}
