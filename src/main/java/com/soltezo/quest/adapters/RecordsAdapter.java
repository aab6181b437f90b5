/*
 * Shows lab result summaries with test name and formatted report date, and shows the row check box
 * set from each summary's selected flag. The list is held by reference and handed out by getItems,
 * so a caller can change isSelected on the items and redraw; no click handling is attached to the
 * box here.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lab reports to choose for sending: test name and date with a check box showing whether the
 * report is selected.
 */
public class RecordsAdapter extends BaseAdapter {

	private final Context context;
	private final List<MyLabResultSummary> items;

	public RecordsAdapter(Context context, List<MyLabResultSummary> items) {
		this.context = context;
		// A null list becomes an empty one so getCount returns 0.
		this.items = items == null ? new ArrayList<MyLabResultSummary>() : items;
	}

	public List<MyLabResultSummary> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		MyLabResultSummary summary = items.get(position);
		((TextView) row.findViewById(R.id.rowTitle)).setText(summary.getTestName());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText("");
		((TextView) row.findViewById(R.id.rowDate)).setText(DateUtils2.formatDate(summary.getLabReportDate()));
		CheckBox check = (CheckBox) row.findViewById(R.id.rowCheck);
		// Set on every bind, so a recycled row always shows the box.
		check.setVisibility(View.VISIBLE);
		// State comes from the model on each bind, so it follows the summary rather than the
		// recycled view.
		check.setChecked(summary.isSelected());
		return row;
	}
}
