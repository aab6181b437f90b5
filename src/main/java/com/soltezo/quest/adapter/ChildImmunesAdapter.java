/*
 * Adapts an array of ChildImmunes to rows of the shared list_row_gazelledata layout, reusing the
 * recycled row when the list passes one. getView fills the title with the child's name and the
 * subtitle with a plural-aware immunization count, and clears the date column. The position is
 * stored as an Integer tag so one shared click listener can tell the rows apart.
 */
package com.soltezo.quest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.ChildImmunes;
import com.talrovio.R;

/**
 * The children whose immunizations the user keeps: one row per child with the number of
 * immunizations recorded. Each row is tagged with its position for the screen's click listener.
 */
public class ChildImmunesAdapter extends BaseAdapter {

	private final Context context;
	private final ChildImmunes[] children;
	private final View.OnClickListener itemClickListener;
	private final String language;
	private final boolean offline;

	public ChildImmunesAdapter(Context context, ChildImmunes[] children, View.OnClickListener itemClickListener,
			String language, boolean offline) {
		this.context = context;
		// A null array becomes an empty one, so getCount returns 0 instead of throwing.
		this.children = children == null ? new ChildImmunes[0] : children;
		this.itemClickListener = itemClickListener;
		this.language = language;
		this.offline = offline;
	}

	@Override
	public int getCount() {
		return children.length;
	}

	@Override
	public Object getItem(int position) {
		return children[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		ChildImmunes child = children[position];
		((TextView) row.findViewById(R.id.rowTitle)).setText(child.getChildrenName() == null ? ""
				: child.getChildrenName().getName());
		// A child with no list counts as 0. getQuantityString gets the count twice: once to pick
		// the plural form and once as the format argument, so 1 picks the singular string and
		// fills in 1.
		int count = child.getLsChildImmune() == null ? 0 : child.getLsChildImmune().length;
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(
				context.getResources().getQuantityString(R.plurals.immunization_count, count, count));
		((TextView) row.findViewById(R.id.rowDate)).setText("");
		// Recycled rows keep their old tag and listener, so both are set again for every row.
		row.setTag(Integer.valueOf(position));
		row.setOnClickListener(itemClickListener);
		return row;
	}

	public String getLanguage() {
		return language;
	}
}
