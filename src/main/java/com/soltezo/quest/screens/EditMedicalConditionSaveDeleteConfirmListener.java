/*
 * OK handler for the delete confirmation raised by EditMedicalConditionDeferredSave. It holds the
 * request data and condition list built there, and on OK it sends them the same way the direct
 * path does: it dismisses the dialog, attaches the conditions, shows the processing message and
 * calls sendRequest.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.talrovio.R;

final class EditMedicalConditionSaveDeleteConfirmListener implements android.view.View.OnClickListener {

	final EditMedicalConditionDeferredSave parent;
	final SyncMedicalConditionRequestData data;
	final MedicalConditions conditions;

	EditMedicalConditionSaveDeleteConfirmListener(EditMedicalConditionDeferredSave parent,
			SyncMedicalConditionRequestData data, MedicalConditions conditions) {
		super();
		this.parent = parent;
		this.data = data;
		this.conditions = conditions;
	}

	public final void onClick(View view) {
		parent.parent.activity.selectionHandler.dismiss();
		// The conditions are attached only here, so a cancelled confirmation leaves data without
		// them.
		data.setMedicalConditions(conditions);
		parent.parent.activity.setProgressMessage(parent.parent.activity
				.getResources().getString(R.string.txt_processing));
		parent.parent.activity.showProgress();
		parent.parent.activity.sendRequest(data, parent.parent.activity);
	}
}
