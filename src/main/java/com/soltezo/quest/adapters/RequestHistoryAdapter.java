/*
 * Shows an array of lab request statuses, one shared row each, with practice name as title, status
 * text as subtitle and the formatted creation date.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

/**
 * The user's earlier lab result requests: practice, status and the date requested.
 */
public class RequestHistoryAdapter extends BaseAdapter {

	private final Context context;
	private final LabRequestStatus[] items;

	public RequestHistoryAdapter(Context context, LabRequestStatus[] items) {
		this.context = context;
		// A null array becomes an empty one so every count and lookup stays in range.
		this.items = items == null ? new LabRequestStatus[0] : items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are only meaningful for the current array.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		// Fields are written on each bind, so a recycled row never keeps another request's text.
		LabRequestStatus item = items[position];
		((TextView) row.findViewById(R.id.rowTitle)).setText(item.getPracticeName());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(item.getStatus());
		((TextView) row.findViewById(R.id.rowDate)).setText(DateUtils2.formatDate(item.getDateCreated()));
		return row;
	}
}
