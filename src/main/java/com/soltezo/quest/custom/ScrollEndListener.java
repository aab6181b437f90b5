package com.soltezo.quest.custom;

/**
 * Told on each scroll of a ScrollObservableWebView whether it is near the end of its content.
 */
public interface ScrollEndListener {
	void onScrollEnd(boolean reachedEnd);
}
