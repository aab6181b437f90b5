/*
 * Supplies a vertical pull-to-refresh list: the base class handles the pull gesture, and this
 * subclass creates the ListView. When a styled attribute enables it, the subclass also adds its
 * own header and footer loading layouts inside the list. readAttributes casts refreshableView to
 * ListView, so it needs the list to exist already; it attaches the header frame to the list and
 * builds the footer frame into footerContainer. For a programmatic refresh, refreshInternal puts
 * the base layout into its refreshing state, shows the in-list layout at the chosen edge and may
 * scroll there. onResetInternal hides that in-list layout again and repositions the list before it
 * calls the base reset.
 */
package com.soltezo.quest.custom.refreshlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.soltezo.quest.custom.refreshlist.internal.LoadingLayout;

/**
 * An {@link PullToRefreshAdapterViewBase} which wraps a {@link ListView} giving
 * the same functionality as {@link ListView}, but with the addition of
 * Pull-to-Refresh.
 * 
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase {

	/**
	 * In-list loading layouts, left null unless loadingLayoutsEnabled; createLoadingLayoutProxy,
	 * refreshInternal and onResetInternal check that flag before touching them.
	 */
	private LoadingLayout headerLoadingLayout;
	private LoadingLayout footerLoadingLayout;

	/**
	 * Package-visible frame wrapping footerLoadingLayout; readAttributes creates it but does not
	 * add it to the list.
	 */
	FrameLayout footerContainer;

	/**
	 * Read from attribute index 14 and true when that attribute is absent.
	 */
	private boolean loadingLayoutsEnabled;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, PullMode mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, PullMode mode,
			int animationStyle) {
		super(context, mode, animationStyle);
	}

	/**
	 * Gets the footer Loading Layout.
	 * 
	 * @return the footer LoadingLayout
	 */
	public final LoadingLayout getFooterLoadingLayout() {
		return getFooterLayout();
	}

	@Override
	public final int getOrientation() {
		return Orientation.VERTICAL;
	}

	@Override
	protected final View createListView(Context context, AttributeSet attrs) {
		
		final ListView listView;
		// GINGERBREAD is API level 9; from that level up the Sdk9 list class is used, below it the
		// plain InternalListView, and both receive this wrapper as their first argument.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			listView = new InternalListViewSdk9(this, context, attrs);
		} else {
			listView = new InternalListView(this, context, attrs);
		}

		// Set it to this so it can be used in ListActivity/ListFragment
		listView.setId(android.R.id.list);

		return listView;
	}

	/**
	 * Extends the base proxy so that calls on it also reach the in-list layouts. Each layout is
	 * added only when the caller includes that end and the current mode permits pulling from it;
	 * for example, with includeStart true but a mode that permits only the end, the header layout
	 * is left out.
	 */
	@Override
	protected final LoadingLayoutProxy createLoadingLayoutProxy(
			final boolean includeStart, final boolean includeEnd) {
		LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart,
				includeEnd);

		if (loadingLayoutsEnabled) {
			final PullMode mode = getMode();

			if (includeStart && mode.permitsPullFromStart()) {
				proxy.addLayout(headerLoadingLayout);
			}
			if (includeEnd && mode.permitsPullFromEnd()) {
				proxy.addLayout(footerLoadingLayout);
			}
		}
		return proxy;
	}

	@Override
	protected final void readAttributes(TypedArray a) {
		super.readAttributes(a);

		// Attribute index 14 enables the loading layouts inside the list
		loadingLayoutsEnabled = a.getBoolean(14, true);

		if (loadingLayoutsEnabled) {
			// Both in-list layouts share these params: full width, the height of their content,
			// centred horizontally.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL);
			FrameLayout frame = new FrameLayout(getContext());
			headerLoadingLayout = createLoadingLayout(getContext(),
					PullMode.PULL_FROM_START, a);
			// Starts hidden; only refreshInternal makes an in-list layout visible.
			headerLoadingLayout.setVisibility(View.GONE);
			// The frame is then added as a list header with null data and isSelectable false, so
			// it scrolls with the items and takes position 0.
			frame.addView(headerLoadingLayout, lp);
			((ListView) refreshableView).addHeaderView(frame, null, false);
			footerContainer = new FrameLayout(getContext());
			footerLoadingLayout = createLoadingLayout(getContext(),
					PullMode.PULL_FROM_END, a);
			footerLoadingLayout.setVisibility(View.GONE);
			footerContainer.addView(footerLoadingLayout, lp);

			/**
			 * Only when attribute index 13 has not been set via XML.
			 */
			if (!a.hasValue(13)) {
				// Only presence is checked, so an explicit true or false at index 13 both skip
				// this call.
				disableScrollingWhileRefreshing();
			}
		}
	}

	@Override
	protected final void refreshInternal(final boolean smoothScroll) {
		final ListAdapter adapter = ((ListView) refreshableView).getAdapter();
		// Falls back to the base refresh when in-list layouts are off, isReadyForPull is false, or
		// there is no adapter or no item; an empty adapter always takes this path.
		if (!loadingLayoutsEnabled || !isReadyForPull() || adapter == null
				|| adapter.isEmpty()) {
			super.refreshInternal(smoothScroll);
			return;
		}

		// The base refresh always runs with false here; any smooth scroll is done by this method
		// below.
		super.refreshInternal(false);

		final LoadingLayout originalLoadingLayout, listViewLoadingLayout,
				oppositeListViewLoadingLayout;
		final int selection, scrollToY;

		// Each case chooses the base layout to set refreshing, the in-list layout to show and its
		// opposite to hide, the edge item to select, and a target offset from the current scroll.
		// MANUAL_REFRESH_ONLY is treated like PULL_FROM_END. For example, scrollY 0 with a header
		// height of 80 gives scrollToY 80 for PULL_FROM_START.
		switch (getCurrentMode()) {
		case MANUAL_REFRESH_ONLY:
		case PULL_FROM_END:
			originalLoadingLayout = getHeaderLayout();
			listViewLoadingLayout = footerLoadingLayout;
			oppositeListViewLoadingLayout = headerLoadingLayout;
			// Last index in the list; getCount includes header views such as the frame added in
			// readAttributes.
			selection = ((ListView) refreshableView).getCount() - 1;
			scrollToY = getScrollY() - getFooterHeight();
			break;
		case PULL_FROM_START:
		default:
			originalLoadingLayout = getFooterLayout();
			listViewLoadingLayout = headerLoadingLayout;
			oppositeListViewLoadingLayout = footerLoadingLayout;
			selection = 0;
			scrollToY = getScrollY() + getHeaderHeight();
			break;
		}
		originalLoadingLayout.pullToRefresh();
		originalLoadingLayout.refreshing();
		oppositeListViewLoadingLayout.setVisibility(View.GONE);
		listViewLoadingLayout.setVisibility(View.VISIBLE);
		listViewLoadingLayout.show();

		// Only when smoothScroll is true does the wrapper animate to scrollToY and the list jump
		// to the edge item, bracketed by startRefresh and finishRefresh; otherwise only the layout
		// states change here.
		if (smoothScroll) {
			startRefresh();
			smoothScrollTo(scrollToY);
			((ListView) refreshableView).setSelection(selection);
			finishRefresh();
		}
	}

	@Override
	protected final void onResetInternal() {
		if (!loadingLayoutsEnabled) {
			super.onResetInternal();
			return;
		}

		final int selection, scrollToHeight;
		final boolean scrollLvToEdge;

		final LoadingLayout originalLoadingLayout, listViewLoadingLayout;
		// Same case split as refreshInternal, but the reset scroll uses the positive footer height
		// for the end and the negative header height for the start; a header of 80 gives -80.
		switch (getCurrentMode()) {
		case MANUAL_REFRESH_ONLY:
		case PULL_FROM_END:
			originalLoadingLayout = getHeaderLayout();
			listViewLoadingLayout = footerLoadingLayout;
			selection = ((ListView) refreshableView).getCount() - 1;
			scrollToHeight = getFooterHeight();
			// Near the edge means the last visible position is within one of the last item: with
			// count 20, selection is 19, and a last visible position of 18, 19 or 20 qualifies.
			scrollLvToEdge = Math
					.abs(((ListView) refreshableView).getLastVisiblePosition()
							- selection) <= 1;
			break;
		case PULL_FROM_START:
		default:
			originalLoadingLayout = getFooterLayout();
			listViewLoadingLayout = headerLoadingLayout;
			selection = 0;
			scrollToHeight = -getHeaderHeight();
			scrollLvToEdge = Math.abs(((ListView) refreshableView)
					.getFirstVisiblePosition() - selection) <= 1;
			break;
		}

		// The list is adjusted only when refreshInternal left the in-list layout visible;
		// otherwise only the base reset below runs.
		if (View.VISIBLE == listViewLoadingLayout.getVisibility()) {
			originalLoadingLayout.onReset();
			listViewLoadingLayout.setVisibility(View.GONE);
			// Scroll the ListView to the correct position
			if (scrollLvToEdge && getState() != State.MANUAL_REFRESHING) {
				((ListView) refreshableView).setSelection(selection);
				// Reached only when the list was near the edge and the state is not
				// MANUAL_REFRESHING; a list scrolled more than one row away keeps its position.
				smoothScrollTo(scrollToHeight);

			}
		}

		// Runs in every enabled case, after the in-list layout has been hidden.
		super.onResetInternal();
	}

}
