package com.soltezo.quest.screens;

import android.content.Context;

import com.soltezo.quest.models.MedicalCondition;

/**
 * A child condition of a ConditionGroup on the edit screen.
 */
class ChildCondition {

	private final Context context;
	private final MedicalCondition condition;

	ChildCondition(Context context, MedicalCondition condition) {
		this.context = context;
		this.condition = condition;
	}

	MedicalCondition getCondition() {
		return condition;
	}
}
