package com.soltezo.quest.custom.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The ListView inside a PullToRefreshListView.
 */
class InternalListView extends ListView {

	final PullToRefreshListView owner;

	InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}
}
