/*
 * Supplies RowListAdapter with the three texts of each allergy row: the allergen name and the
 * category, each passed through nonNull, and an empty third text.
 */
package com.soltezo.quest.adapters;

import android.content.Context;

import com.soltezo.quest.models.AllergyInfo;

import java.util.List;

/**
 * The user's allergies: allergen and category.
 */
public class AllergyAdapter extends RowListAdapter<AllergyInfo> {

	public AllergyAdapter(Context context, List allergies) {
		super(context, allergies);
	}

	@Override
	String[] texts(AllergyInfo allergy) {
		return new String[] { nonNull(allergy.getAllergenName()), nonNull(allergy.getAllergenCatagory()),
				"" };
	}
}
