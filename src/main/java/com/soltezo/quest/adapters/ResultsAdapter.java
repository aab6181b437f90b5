/*
 * Feeds the home list with an optional header view at position 0 followed by ResultItem rows in
 * their natural sort order. setItems keeps the given list and sorts a copy for display, so the
 * caller's order is untouched. Rows get a title by kind, subtitle and date, bold when unread, and
 * the selected position is highlighted. A tap opens LabResultsActivity only for an actionable lab
 * result while online.
 */
package com.soltezo.quest.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.ResultItem;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The home screen's feed: lab results, result requests and messages (ResultItem), newest first,
 * unread ones in bold, with the optional header row above them. Tapping an actionable lab result
 * opens it. While the screen is offline the rows are shown but not opened.
 */
public class ResultsAdapter extends BaseAdapter {

	private final HomeActivity activity;
	private final View header;
	private ArrayList items;
	private ArrayList displayItems;
	private boolean offline;
	/**
	 * -1 never equals a list position, so no row is highlighted.
	 */
	private int selectedPosition = -1;

	public ResultsAdapter(HomeActivity activity, View header, ArrayList items, HomeActivity screen, boolean offline) {
		this.activity = activity;
		this.header = header;
		this.offline = offline;
		setItems(items == null ? new ArrayList() : items);
	}

	public ArrayList getItems() {
		return items;
	}

	public ArrayList getDisplayItems() {
		return displayItems;
	}

	@SuppressWarnings("unchecked")
	public void setItems(ArrayList items) {
		this.items = items;
		// The copy is what gets sorted; items keeps the caller's order. Collections.sort needs the
		// elements to be Comparable.
		displayItems = new ArrayList(items);
		Collections.sort(displayItems);
		notifyDataSetChanged();
	}

	public void setItems(ArrayList items, boolean offline) {
		this.offline = offline;
		setItems(items);
	}

	/** Sets the offline state and the highlighted row (-1 for none) and redraws. */
	public void refreshState(boolean offline, int selectedPosition) {
		this.offline = offline;
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	private int headerCount() {
		return header == null ? 0 : 1;
	}

	@Override
	public int getCount() {
		return displayItems.size() + headerCount();
	}

	@Override
	public Object getItem(int position) {
		// Positions count the header, e.g. with a header position 3 maps to displayItems index 2.
		return position < headerCount() ? header : displayItems.get(position - headerCount());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types keep the header from being handed back as convertView for a normal row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < headerCount() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < headerCount()) {
			return header;
		}
		View row = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.list_row_gazelledata, parent, false);
		final ResultItem item = (ResultItem) displayItems.get(position - headerCount());
		TextView title = (TextView) row.findViewById(R.id.rowTitle);
		// Type 1 or a lab summary payload gets the lab result title; anything else gets the update
		// title.
		title.setText(item.getType() == 1 ? R.string.home_feed_lab_result
				: item.getData() instanceof MyLabResultSummary ? R.string.home_feed_lab_result : R.string.home_feed_update);
		// Both branches set the typeface so a recycled row does not stay bold.
		title.setTypeface(null, item.isUnreadInd() ? Typeface.BOLD : Typeface.NORMAL);
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(item.getSubtitle());
		((TextView) row.findViewById(R.id.rowDate)).setText(item.getDate());
		// selectedPosition is compared with the list position, which includes the header.
		row.setSelected(position == selectedPosition);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// offline is read when the tap happens, so refreshState applies to rows already on
				// screen.
				open(item);
			}
		});
		return row;
	}

	private void open(ResultItem item) {
		// Offline, non-actionable and non-lab items are ignored; the cast below relies on the
		// instanceof check.
		if (offline || !item.isActionable() || !(item.getData() instanceof MyLabResultSummary)) {
			return;
		}
		Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.LabResultsActivity");
		intent.putExtra("lab_result_summary", (Parcelable) item.getData());
		activity.startActivity(intent);
	}
}
