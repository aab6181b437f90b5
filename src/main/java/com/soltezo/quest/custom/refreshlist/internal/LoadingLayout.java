package com.soltezo.quest.custom.refreshlist.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltezo.quest.custom.refreshlist.PullMode;
import com.talrovio.R;

/**
 * The header (or footer) a pull-to-refresh view shows while it is pulled: a progress wheel,
 * the state text and the time of the last update.
 */
public class LoadingLayout extends FrameLayout {

	/** Told when this layout is shown at the end of a list, and when it is hidden again. */
	public interface PullListener {
		void setToolTipVisible(boolean isVisible);
	}

	private static final int HEIGHT_DP = 64;

	private final ProgressBar progress;
	private final TextView stateText;
	private final TextView lastUpdatedText;
	private final PullMode mode;
	private PullListener pullListener;

	public LoadingLayout(Context context, PullMode mode, TypedArray attrs) {
		super(context);
		this.mode = mode;
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		row.setOrientation(LinearLayout.HORIZONTAL);
		progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progress.setVisibility(View.INVISIBLE);
		row.addView(progress);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(dp(12), 0, 0, 0);
		stateText = new TextView(context);
		lastUpdatedText = new TextView(context);
		lastUpdatedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		lastUpdatedText.setVisibility(View.GONE);
		if (attrs != null && attrs.hasValue(2)) {
			stateText.setTextColor(attrs.getColorStateList(2));
		}
		if (attrs != null && attrs.hasValue(3)) {
			lastUpdatedText.setTextColor(attrs.getColorStateList(3));
		}
		texts.addView(stateText);
		texts.addView(lastUpdatedText);
		row.addView(texts);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(HEIGHT_DP), Gravity.CENTER));
		if (attrs != null && attrs.hasValue(1)) {
			setBackgroundDrawable(attrs.getDrawable(1));
		}
		onReset();
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Height of the content, which is how far the view must be pulled to refresh. */
	public final int getContentSize() {
		return dp(HEIGHT_DP);
	}

	public final void setPullListener(PullListener listener) {
		this.pullListener = listener;
	}

	public final void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedText.setText(label);
		lastUpdatedText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
	}

	public final void pullToRefresh() {
		stateText.setText(mode == PullMode.PULL_FROM_END ? R.string.ptr_pull_up_label : R.string.ptr_pull_label);
	}

	public final void releaseToRefresh() {
		stateText.setText(R.string.ptr_release_label);
	}

	public final void refreshing() {
		stateText.setText(R.string.ptr_refreshing_label);
		progress.setVisibility(View.VISIBLE);
	}

	public final void onReset() {
		progress.setVisibility(View.INVISIBLE);
		pullToRefresh();
		if (pullListener != null) {
			pullListener.setToolTipVisible(false);
		}
	}

	public final void show() {
		setVisibility(View.VISIBLE);
		if (pullListener != null) {
			pullListener.setToolTipVisible(true);
		}
	}

	public final void hide() {
		setVisibility(View.INVISIBLE);
		if (pullListener != null) {
			pullListener.setToolTipVisible(false);
		}
	}
}
