/*
 * Backs an expandable list of one report's result groups. Each group row shows only its title, and
 * each child row shows a LabResult name, its value with unit, and the reference range. Group size
 * comes from the group's own count while children are read from its results list.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.LabResult;
import com.soltezo.quest.models.LabResultsDetail;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of one lab report, grouped (out of range, in range, additional): a group row with
 * its title and count, and one child row per result with its value, unit and reference range.
 */
public class ResultsListAdapter extends BaseExpandableListAdapter {

	private final Context context;
	private final List<LabResultsDetail> groups;

	public ResultsListAdapter(Context context, ArrayList groups) {
		this.context = context;
		// A null list becomes empty, giving a list with no groups.
		this.groups = groups == null ? new ArrayList<LabResultsDetail>() : groups;
	}

	public LabResultsDetail getDetail(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes from the group's getCount, while getChild indexes the results list
		// directly.
		return groups.get(groupPosition).getCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).results.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Subtitle and date are cleared below so the group row shows only its title.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		((TextView) row.findViewById(R.id.rowTitle)).setText(groups.get(groupPosition).getTitle());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText("");
		((TextView) row.findViewById(R.id.rowDate)).setText("");
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		LabResult result = (LabResult) getChild(groupPosition, childPosition);
		((TextView) row.findViewById(R.id.rowTitle)).setText(result.getResultName());
		// Value and unit are joined, e.g. "5.2" and "mg/dL" give "5.2 mg/dL"; a unit alone gives "
		// mg/dL", trimmed to "mg/dL"; both null give "".
		String value = (result.getValue() == null ? "" : result.getValue())
				+ (result.getUnit() == null ? "" : " " + result.getUnit());
		((TextView) row.findViewById(R.id.rowDate)).setText(value.trim());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(result.getReferrence() == null ? ""
				: context.getString(R.string.lab_reference_range, result.getReferrence()));
		return row;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are selectable so the list's child click callback can fire.
		return true;
	}
}
