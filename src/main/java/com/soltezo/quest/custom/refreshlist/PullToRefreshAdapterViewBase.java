package com.soltezo.quest.custom.refreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A pull-to-refresh view around an AbsListView: pulling starts when the list shows its first
 * (or last) item in full.
 */
public abstract class PullToRefreshAdapterViewBase extends PullToRefreshBase {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshAdapterViewBase(Context context, PullMode mode) {
		super(context, mode);
	}

	public PullToRefreshAdapterViewBase(Context context, PullMode mode, int animationStyle) {
		super(context, mode, animationStyle);
	}

	private AbsListView list() {
		return (AbsListView) refreshableView;
	}

	public void setAdapter(ListAdapter adapter) {
		list().setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		list().setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		list().setOnScrollListener(listener);
	}

	public final void setEmptyView(View emptyView) {
		list().setEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		AbsListView list = list();
		if (list.getAdapter() == null || list.getCount() == 0 || list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		AbsListView list = list();
		if (list.getAdapter() == null || list.getCount() == 0 || list.getChildCount() == 0) {
			return true;
		}
		int last = list.getCount() - 1;
		View lastChild = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() >= last && lastChild.getBottom() <= list.getHeight();
	}
}
