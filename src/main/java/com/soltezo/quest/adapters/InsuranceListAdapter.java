/*
 * Extends RowListAdapter: texts joins plan name and member id and marks the primary insurance in
 * the third text. bind sets a row click that starts EditInsuranceActivity for a result under
 * request code 401. The intent carries the insurance, the current primaryEnabled value, the
 * carrier list as a parcelable array list and the offline flag.
 */
package com.soltezo.quest.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltezo.quest.models.InsuranceDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's insurances: carrier, plan and member id, primary marked. A tap opens the insurance
 * for editing together with the list of known carriers.
 */
public class InsuranceListAdapter extends RowListAdapter<InsuranceDto> {

	private final Activity activity;
	private final ArrayList providers;
	private boolean primaryEnabled;
	private final boolean offline;

	public InsuranceListAdapter(Activity activity, View.OnClickListener listener, List insurances, ArrayList providers,
			boolean primaryEnabled, boolean offline) {
		super(activity, insurances);
		this.activity = activity;
		this.providers = providers;
		this.primaryEnabled = primaryEnabled;
		this.offline = offline;
	}

	/**
	 * primaryEnabled is read when a row is clicked, not when it is bound, so updating it here also
	 * affects rows already on screen.
	 */
	public void updateData(List insurances, boolean primaryEnabled) {
		this.primaryEnabled = primaryEnabled;
		replaceItems(insurances);
	}

	@Override
	String[] texts(InsuranceDto insurance) {
		// Plan and member id share the subtitle. When only one is present, the trim removes the
		// stray space.
		return new String[] { nonNull(insurance.getInsuranceCarrier()),
				(nonNull(insurance.getPlanName()) + " " + nonNull(insurance.getMemberId())).trim(),
				insurance.isPrimaryInsurance() ? context.getString(com.talrovio.R.string.contact_primary) : "" };
	}

	@Override
	void bind(View row, final InsuranceDto insurance, int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.EditInsuranceActivity");
				intent.putExtra("key_insurance_selected", insurance);
				intent.putExtra("key_insurance_is_primary_enabled", primaryEnabled);
				intent.putParcelableArrayListExtra("key_insurance_ref_list", providers);
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, 401);
			}
		});
	}
}
