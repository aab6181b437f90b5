/*
 * Adapts a MyImmunization array to rows of the shared list layout. getView shows the name, clears
 * the subtitle and writes the stored date as month/year. It also binds a click listener that
 * starts ImmunizationDetailsActivity for a result under request code 100, with the tapped
 * immunization as the key_immunization_selected extra.
 */
package com.soltezo.quest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.MyImmunization;
import com.talrovio.R;

/**
 * The user's immunizations: name and date. A tap opens the immunization for editing.
 */
public class ImmunizationAdapter extends BaseAdapter {

	private final Activity activity;
	private final MyImmunization[] immunizations;
	private final String language;

	public ImmunizationAdapter(Activity activity, View.OnClickListener listener, MyImmunization[] immunizations, String language) {
		this.activity = activity;
		// A null array is replaced by an empty one, so getCount and getItem need no null check.
		this.immunizations = immunizations == null ? new MyImmunization[0] : immunizations;
		this.language = language;
	}

	@Override
	public int getCount() {
		return immunizations.length;
	}

	@Override
	public Object getItem(int position) {
		return immunizations[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context context = activity;
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row_gazelledata, parent, false);
		// A date with month 3 and year 2020 makes the date column read 3/2020. A missing date or
		// month leaves it empty.
		final MyImmunization immunization = immunizations[position];
		((TextView) row.findViewById(R.id.rowTitle)).setText(immunization.getImmunizationName());
		((TextView) row.findViewById(R.id.rowSubtitle)).setText("");
		// the month and year the immunization screen stores (none for an immunization without a date)
		((TextView) row.findViewById(R.id.rowDate)).setText(immunization.getDate() == null || immunization.getDate().getMonth() == null ? ""
				: immunization.getDate().getMonth() + "/" + immunization.getDate().getYear());
		// Built per row so the listener holds the immunization at this position, replacing
		// whatever listener a recycled row carried.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.ImmunizationDetailsActivity");
				intent.putExtra("key_immunization_selected", immunization);
				activity.startActivityForResult(intent, 100);
			}
		});
		return row;
	}

	public String getLanguage() {
		return language;
	}
}
