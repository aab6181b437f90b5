/*
 * Shows the condition name picked in the spinner in conditionSelector and rebuilds the container
 * for that name.
 */
package com.soltezo.quest.screens;

import android.view.View;
import android.widget.AdapterView;

final class EditMedicalConditionNameSpinnerListener implements AdapterView.OnItemSelectedListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionNameSpinnerListener(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView arg0, View v, int pos, long arg3) {

		activity.conditionSelector.setText(activity.conditionNames[pos]);
		// The container is cleared before showConditions so that rows for the previous name do not
		// remain; pos indexes conditionNames directly.
		activity.conditionsContainer.removeAllViews();
		activity.showConditions(activity.conditionNames[pos]);
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}
}
