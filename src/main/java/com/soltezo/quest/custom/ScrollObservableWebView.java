package com.soltezo.quest.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.talrovio.R;

/**
 * WebView that tells a listener whether it has been scrolled near the end of its content.
 */
public class ScrollObservableWebView extends WebView {

	private ScrollEndListener scrollListener;

	public ScrollObservableWebView(final Context context) {
		super(context);
	}

	public ScrollObservableWebView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollObservableWebView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @param scrollListener
	 *            Listener for Scroll End
	 */
	public final void setScrollListener(final ScrollEndListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.webkit.WebView#onScrollChanged(int, int, int, int)
	 */
	@Override
	protected void onScrollChanged(final int newX, final int newY, final int oldX, final int oldY) {

		super.onScrollChanged(newX, newY, oldX, oldY);

		// The listener is told on every scroll change, with true or false.
		if (this.scrollListener != null) {
			// Content height is scaled by density to screen pixels, and three times the dimen is
			// taken off, so the end is reported early. For example, 1000 × 2.0 − 800 height − 3 ×
			// 30 gives 1110. The dimen is truncated before it is multiplied.
			final int scrollViewImageHeight = (int) Math.floor(getContentHeight() * getResources().getDisplayMetrics().density) - this.getHeight() - (int) this.getResources().getDimension(R.dimen.activities_thirtypixels) * 3;
			if (newY >= scrollViewImageHeight) {
				this.scrollListener.onScrollEnd(true);
			} else {
				this.scrollListener.onScrollEnd(false);
			}
		}
	}

}
