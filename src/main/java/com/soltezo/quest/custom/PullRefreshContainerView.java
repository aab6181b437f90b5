/*
 * A vertical container with a header slot of height 0 above a ScrollView that takes the remaining
 * space, and content added through addView goes into that scroll view. Touches are taken from the
 * content only when the scroll view is at its top and the finger has moved down by more than the
 * touch slop. From then on onTouchEvent sizes the header from the drag, and each state change goes
 * to the listener. While refreshing, all touches are ignored until completeRefresh resets the
 * height and state.
 */
package com.soltezo.quest.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling container whose content can be pulled down, past its top, to refresh. The refresh
 * header (set by the screen) opens as the content is pulled; let go past the header's height and
 * the state becomes refreshing (3) until completeRefresh() closes the header again.
 */
public class PullRefreshContainerView extends LinearLayout {

	public static final int STATE_CLOSED = 0;
	public static final int STATE_PULLING = 1;
	public static final int STATE_RELEASE = 2;
	public static final int STATE_REFRESHING = 3;

	private static final int HEADER_HEIGHT_DP = 64;

	private final FrameLayout headerContainer;
	private final ScrollView scrollView;
	private final int touchSlop;
	private final int headerHeight;
	private PullStateListener listener;
	private int state = STATE_CLOSED;
	private float downY;
	private boolean dragging;

	public PullRefreshContainerView(Context context) {
		this(context, null);
	}

	public PullRefreshContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// At density 2.0 the header is 64 × 2 = 128 px.
		headerHeight = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		headerContainer = new FrameLayout(context);
		scrollView = new ScrollView(context);
		// super.addView skips the override below, which would put the header inside the scroll
		// view.
		super.addView(headerContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addView(scrollView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** The view shown above the content while it is pulled. */
	public final void setRefreshHeader(View header) {
		headerContainer.removeAllViews();
		// A view can have only one parent, so adding it while it is still attached elsewhere
		// throws.
		if (header.getParent() instanceof ViewGroup) {
			((ViewGroup) header.getParent()).removeView(header);
		}
		headerContainer.addView(header, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, headerHeight));
	}

	public final void setPullStateListener(PullStateListener listener) {
		this.listener = listener;
	}

	/** Content views go into the scrolling part. */
	@Override
	public void addView(View child) {
		// A ScrollView hosts only one direct child, so a second call here throws.
		scrollView.addView(child);
	}

	@Override
	public void removeView(View view) {
		if (view != null && view.getParent() == scrollView) {
			scrollView.removeView(view);
		} else {
			super.removeView(view);
		}
	}

	/** Closes the header after a refresh. */
	public final void completeRefresh() {
		setHeaderHeight(0);
		setState(STATE_CLOSED);
	}

	private void setState(int newState) {
		// Repeated move events in the same state do not notify the listener again.
		if (state != newState) {
			state = newState;
			if (listener != null) {
				listener.onStateChanged(newState);
			}
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (state == STATE_REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once this is true, the children get a cancel event and the rest of the gesture goes
			// to onTouchEvent.
			if (scrollView.getScrollY() == 0 && event.getY() - downY > touchSlop) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state == STATE_REFRESHING) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Half the finger distance: a 300 px drag gives 150, which is past 128, so the state
			// becomes release.
			int pulled = (int) Math.max(0, (event.getY() - downY) / 2);
			// The cap is twice the header height, so 256 px when the header is 128 px.
			setHeaderHeight(Math.min(pulled, headerHeight * 2));
			setState(pulled >= headerHeight ? STATE_RELEASE : STATE_PULLING);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (state == STATE_RELEASE) {
				setHeaderHeight(headerHeight);
				setState(STATE_REFRESHING);
			} else {
				// Letting go before the threshold closes the header at once and does not start a
				// refresh.
				completeRefresh();
			}
			return true;
		default:
			return false;
		}
	}
}
