package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovio.R;

/**
 * The icon grids of the hub screens (medical information, contacts, options): one cell per
 * title with its icon, in the given cell layout. While offline, only the cells flagged as usable
 * offline are enabled; the others are dimmed.
 */
public class IconListAdapter extends BaseAdapter {

	private static final float DIMMED = 0.4f;

	private final Context context;
	private String[] titles;
	private final Integer[] icons;
	private final int layoutRes;
	private final boolean offline;
	private final boolean[] offlineFlags;

	public IconListAdapter(Context context, String[] titles, Integer[] icons, int layoutRes, boolean offline,
			boolean[] offlineFlags) {
		this.context = context;
		this.titles = titles == null ? new String[0] : titles;
		this.icons = icons == null ? new Integer[0] : icons;
		this.layoutRes = layoutRes;
		this.offline = offline;
		this.offlineFlags = offlineFlags;
	}

	/** The last entry (HIPAA) offers revoking once accepted, authorizing before. */
	public void setHipaaAccepted(boolean accepted) {
		titles = context.getResources().getStringArray(
				accepted ? R.array.array_optionitems_revoke : R.array.array_optionitems_authorize);
		icons[icons.length - 1] = accepted ? R.drawable.bg_revokehipaa_selector : R.drawable.bg_authorize_hipaa_selector;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !offline || (offlineFlags != null && position < offlineFlags.length && offlineFlags[position]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
		ImageView icon = (ImageView) cell.findViewById(R.id.iconImage);
		if (position < icons.length && icons[position] != null) {
			icon.setImageResource(icons[position]);
		}
		((TextView) cell.findViewById(R.id.iconTitle)).setText(titles[position]);
		cell.setAlpha(isEnabled(position) ? 1f : DIMMED);
		return cell;
	}
}
