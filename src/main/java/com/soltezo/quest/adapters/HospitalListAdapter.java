/*
 * Supplies RowListAdapter with each hospital's name, its phone number (empty when it has no
 * telephone) and an empty third text. Each row is bound through EditLauncher to
 * AddHospitalActivity under request code 101, with the hospital as key_hospital_selected and
 * offline set to false.
 */
package com.soltezo.quest.adapters;

import android.app.Activity;
import android.view.View;

import com.soltezo.quest.models.Hospital;

import java.util.List;

/**
 * The user's hospitals with their phone number. A tap opens the hospital for editing.
 */
public class HospitalListAdapter extends RowListAdapter<Hospital> {

	private final Activity activity;

	public HospitalListAdapter(Activity activity, List hospitals, Object screen) {
		super(activity, hospitals);
		this.activity = activity;
	}

	public void setHospitals(List hospitals) {
		replaceItems(hospitals);
	}

	@Override
	String[] texts(Hospital hospital) {
		return new String[] { nonNull(hospital.getHospitalName()),
				hospital.getTelephone() == null ? "" : nonNull(hospital.getTelephone().getPhoneNumber()), "" };
	}

	@Override
	void bind(View row, Hospital hospital, int position) {
		EditLauncher.bind(row, activity, "com.soltezo.quest.screens.AddHospitalActivity", "key_hospital_selected", hospital, 101, false);
	}
}
