/*
 * Adapts a list of maps to rows of the shared list layout, reading "display_name" as the title and
 * "base_url" as the subtitle. The adapter keeps the selected URL itself, and getView checks the
 * row whose base_url equals it. A row click stores that row's URL, redraws the list so the check
 * moves, then reports the URL to the listener if one was given.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltezo.quest.listeners.EnvironmentSelectionListener;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server environments to choose from ("display_name", "base_url"); the one in use is
 * checked. A tap checks the row and reports its base URL.
 */
public class EnvironmentAdapter extends BaseAdapter {

	private final Context context;
	private final List<Map> environments;
	private final EnvironmentSelectionListener listener;
	private String selectedUrl;

	public EnvironmentAdapter(Context context, List environments, EnvironmentSelectionListener listener, String selectedUrl) {
		this.context = context;
		// A null list becomes an empty one, so getCount returns 0.
		this.environments = environments == null ? new ArrayList<Map>() : environments;
		this.listener = listener;
		this.selectedUrl = selectedUrl;
	}

	@Override
	public int getCount() {
		return environments.size();
	}

	@Override
	public Object getItem(int position) {
		return environments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		final Map environment = environments.get(position);
		final String url = (String) environment.get("base_url");
		((TextView) row.findViewById(R.id.rowTitle)).setText((String) environment.get("display_name"));
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(url);
		((TextView) row.findViewById(R.id.rowDate)).setText("");
		CheckBox check = (CheckBox) row.findViewById(R.id.rowCheck);
		check.setVisibility(View.VISIBLE);
		// A row without a base_url is never checked, even when selectedUrl is also null.
		check.setChecked(url != null && url.equals(selectedUrl));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedUrl = url;
				// Redrawing runs getView again for the visible rows, which unchecks the previous
				// row and checks the new one.
				notifyDataSetChanged();
				if (listener != null) {
					listener.onEnvironmentSelected(url);
				}
			}
		});
		return row;
	}
}
