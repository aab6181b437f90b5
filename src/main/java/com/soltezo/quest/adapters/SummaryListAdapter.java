/*
 * Lists lab result summaries from an array, with test name (bold when unread), formatted report
 * date and an out-of-range count. Taps and long presses report the row position to the
 * ItemActionListener, with false for a tap and true for a long press. The listener may be set or
 * replaced at any time because handlers read it when they fire.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

/**
 * The user's lab result summaries: test name, report date and out-of-range count; unread ones in
 * bold. A tap on a row reports onItemAction(position, false); a long press offers removing it
 * (onItemAction(position, true)).
 */
public class SummaryListAdapter extends BaseAdapter {

	private final Context context;
	private final MyLabResultSummary[] summaries;
	private ItemActionListener itemActionListener;

	public SummaryListAdapter(Context context, MyLabResultSummary[] summaries) {
		this.context = context;
		// A null array becomes empty so getCount returns 0.
		this.summaries = summaries == null ? new MyLabResultSummary[0] : summaries;
	}

	public void setItemActionListener(ItemActionListener listener) {
		this.itemActionListener = listener;
	}

	@Override
	public int getCount() {
		return summaries.length;
	}

	@Override
	public Object getItem(int position) {
		return summaries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		MyLabResultSummary summary = summaries[position];
		TextView title = (TextView) row.findViewById(R.id.rowTitle);
		title.setText(summary.getTestName());
		// Both branches set the typeface, so a recycled row does not stay bold.
		title.setTypeface(null, summary.isUnreadInd() ? Typeface.BOLD : Typeface.NORMAL);
		((TextView) row.findViewById(R.id.rowDate)).setText(DateUtils2.formatDate(summary.getLabReportDate()));
		TextView subtitle = (TextView) row.findViewById(R.id.rowSubtitle);
		int outOfRange = summary.getOutOfRangeCount();
		// The count is both the plural quantity and the format argument, e.g. 3 selects the plural
		// form and fills in 3; zero leaves the subtitle blank.
		subtitle.setText(outOfRange > 0 ? context.getResources().getQuantityString(R.plurals.lab_out_of_range_count, outOfRange, outOfRange) : "");
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemActionListener != null) {
					// position is the one captured at bind time, and the listener is read when the
					// tap happens.
					itemActionListener.onItemAction(position, false);
				}
			}
		});
		row.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (itemActionListener != null) {
					itemActionListener.onItemAction(position, true);
				}
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
		return row;
	}
}
