/*
 * Supplies RowListAdapter with three texts per dependent: first and last name joined and trimmed,
 * the e-mail address and the caregiver status. Each value is passed through nonNull.
 */
package com.soltezo.quest.adapters;

import android.content.Context;

import com.soltezo.quest.models.HealthRecordDependent;

/**
 * The user's dependents and caregivers: name, e-mail and caregiver status.
 */
public class DependentsAdapter extends RowListAdapter<HealthRecordDependent> {

	public DependentsAdapter(Context context, HealthRecordDependent[] dependents) {
		super(context, dependents);
	}

	@Override
	String[] texts(HealthRecordDependent dependent) {
		return new String[] { (nonNull(dependent.getFirstName()) + " " + nonNull(dependent.getLastName())).trim(),
				nonNull(dependent.getEmailAddress()), nonNull(dependent.getCaregiverStatus()) };
	}
}
