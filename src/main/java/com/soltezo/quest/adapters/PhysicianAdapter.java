/*
 * Lists physicians with doctor name, practice and, for primary care physicians, a primary label. A
 * tap starts the edit screen for request code 300 with the physician, whether primary care may be
 * set, and the offline flag.
 */
package com.soltezo.quest.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltezo.quest.models.HealthCareProvider;

import java.util.List;

/**
 * The user's physicians: doctor, practice and whether primary care. A tap opens the physician
 * for editing.
 */
public class PhysicianAdapter extends RowListAdapter<HealthCareProvider> {

	private final Activity activity;
	/**
	 * Not final because setPhysicians replaces it together with the list.
	 */
	private boolean primaryCareAllowed;
	private final boolean offline;

	public PhysicianAdapter(Activity activity, View.OnClickListener listener, List physicians, boolean primaryCareAllowed,
			boolean offline) {
		super(activity, physicians);
		this.activity = activity;
		this.primaryCareAllowed = primaryCareAllowed;
		this.offline = offline;
	}

	public void setPhysicians(List physicians, boolean primaryCareAllowed) {
		this.primaryCareAllowed = primaryCareAllowed;
		// The flag is set first because replaceItems redraws at once.
		replaceItems(physicians);
	}

	@Override
	String[] texts(HealthCareProvider physician) {
		return new String[] { nonNull(physician.getDoctorName()), nonNull(physician.getPracticeName()),
				physician.isPrimaryCarePhysician() ? context.getString(com.talrovio.R.string.contact_primary) : "" };
	}

	@Override
	void bind(View row, final HealthCareProvider physician, int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read when the tap happens, so a later setPhysicians applies to rows
				// already bound.
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.EditPhysicianActivity");
				intent.putExtra("key_physician_selected", physician);
				intent.putExtra("key_physician_is_primary_enabled", primaryCareAllowed);
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, 300);
			}
		});
	}
}
