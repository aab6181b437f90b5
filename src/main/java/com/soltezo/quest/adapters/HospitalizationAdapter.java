package com.soltezo.quest.adapters;

import android.app.Activity;
import android.view.View;

import com.soltezo.quest.models.HospitalizationDetail;

import java.util.List;

/**
 * The user's hospital stays: hospital, date and notes. A tap opens the stay for editing.
 */
public class HospitalizationAdapter extends RowListAdapter<HospitalizationDetail> {

	private final Activity activity;

	public HospitalizationAdapter(Activity activity, List hospitalizations, Object screen) {
		super(activity, hospitalizations);
		this.activity = activity;
	}

	public void setItems(List hospitalizations) {
		replaceItems(hospitalizations);
	}

	@Override
	String[] texts(HospitalizationDetail stay) {
		// the month and year of the stay (its start date is the time it was saved; none for a stay without a date)
		String date = stay.getDate() == null || stay.getDate().getMonth() == null ? ""
				: stay.getDate().getMonth() + "/" + stay.getDate().getYear();
		return new String[] { nonNull(stay.getName()), nonNull(stay.getComments()), date };
	}

	@Override
	void bind(View row, HospitalizationDetail stay, int position) {
		EditLauncher.bind(row, activity, "com.soltezo.quest.screens.AddHospitalizationActivity", "key_hospitalization_selected",
				stay, 201, false);
	}
}
