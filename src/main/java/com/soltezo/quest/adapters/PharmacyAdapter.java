/*
 * Lists pharmacies in the shared filterable row layout, with name as title and phone as subtitle,
 * and a tap opens the pharmacy editor through EditLauncher, carrying the offline flag.
 */
package com.soltezo.quest.adapters;

import android.app.Activity;
import android.view.View;

import com.soltezo.quest.models.Pharmacy;

import java.util.List;

/**
 * The user's pharmacies with their phone number. A tap opens the pharmacy for editing.
 */
public class PharmacyAdapter extends RowListAdapter<Pharmacy> {

	private final Activity activity;
	private final boolean offline;

	public PharmacyAdapter(Activity activity, View.OnClickListener listener, List pharmacies, boolean offline) {
		super(activity, pharmacies);
		this.activity = activity;
		this.offline = offline;
	}

	@Override
	String[] texts(Pharmacy pharmacy) {
		// A pharmacy without a telephone object gets an empty subtitle; the date column is always
		// empty.
		return new String[] { nonNull(pharmacy.getPharmacyName()),
				pharmacy.getTelephone() == null ? "" : nonNull(pharmacy.getTelephone().getPhoneNumber()), "" };
	}

	@Override
	void bind(View row, Pharmacy pharmacy, int position) {
		EditLauncher.bind(row, activity, "com.soltezo.quest.screens.EditPharmacyActivity", "sel_pharmacy", pharmacy, 100, offline);
	}
}
