package com.soltezo.quest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.MedicalCondParent;
import com.soltezo.quest.models.MedicalCondition;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's medical conditions. Each row is tagged with its position and
 * handed the screen's touch listener, which opens the condition.
 */
public class MedicalConditionAdapter extends BaseAdapter {

	private final Context context;
	private final List conditions;
	private final View.OnTouchListener touchListener;

	public MedicalConditionAdapter(Context context, List conditions, View.OnTouchListener touchListener) {
		this.context = context;
		this.conditions = conditions == null ? new ArrayList() : conditions;
		this.touchListener = touchListener;
	}

	@Override
	public int getCount() {
		return conditions.size();
	}

	@Override
	public Object getItem(int position) {
		return conditions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		MedicalCondition condition = ((MedicalCondParent) conditions.get(position)).getmParentMedicalCondition();
		// a reference condition shows its description (its sync name may be the mapping id), as the editor shows it
		((TextView) row.findViewById(R.id.rowTitle)).setText(condition == null ? ""
				: condition.isUserCreated() || condition.getRefMedicalConditionDesc() == null ? condition.getSyncConditionName()
				: condition.getRefMedicalConditionDesc());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(condition == null ? "" : condition.getComments());
		((TextView) row.findViewById(R.id.rowDate)).setText("");
		row.setTag(Integer.valueOf(position));
		row.setOnTouchListener(touchListener);
		return row;
	}
}
