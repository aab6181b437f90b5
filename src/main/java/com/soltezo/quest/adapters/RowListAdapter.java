package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shared part of the list adapters that show one list_row_gazelledata row per item and can be
 * filtered by the text of the row (search boxes above the lists).
 */
abstract class RowListAdapter<T> extends BaseAdapter implements Filterable {

	protected final Context context;
	protected final List<T> all;
	protected List<T> shown;

	RowListAdapter(Context context, T[] items) {
		this(context, items == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(items)));
	}

	RowListAdapter(Context context, List<T> items) {
		this.context = context;
		this.all = items == null ? new ArrayList<T>() : items;
		this.shown = this.all;
	}

	/** Replaces the items (the list may be the one already shown) and shows them all. */
	@SuppressWarnings("unchecked")
	final void replaceItems(List items) {
		List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
		all.clear();
		all.addAll(copy);
		shown = all;
		notifyDataSetChanged();
	}

	/** Title, subtitle and date of one row. */
	abstract String[] texts(T item);

	/** Extra binding of a row (style, listeners); nothing by default. */
	void bind(View row, T item, int position) {
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		T item = shown.get(position);
		String[] texts = texts(item);
		((TextView) row.findViewById(R.id.rowTitle)).setText(texts[0]);
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(texts[1]);
		((TextView) row.findViewById(R.id.rowDate)).setText(texts[2]);
		bind(row, item, position);
		return row;
	}

	/** Shows only the items whose row text contains the given text (all for an empty one). */
	public void filter(String text) {
		getFilter().filter(text);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
				List<T> matches = new ArrayList<T>();
				for (T item : all) {
					if (text.length() == 0 || matches(item, text)) {
						matches.add(item);
					}
				}
				FilterResults results = new FilterResults();
				results.values = matches;
				results.count = matches.size();
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				shown = (List<T>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	private boolean matches(T item, String text) {
		for (String part : texts(item)) {
			if (part != null && part.toLowerCase(Locale.US).contains(text)) {
				return true;
			}
		}
		return false;
	}

	static String nonNull(String text) {
		return text == null ? "" : text;
	}
}
