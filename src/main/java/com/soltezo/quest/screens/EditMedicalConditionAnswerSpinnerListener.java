/*
 * Writes the answer picked in an answer spinner into the field that the spinner is tagged with.
 */
package com.soltezo.quest.screens;

import android.view.View;
import android.widget.AdapterView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.ref.RefAnswer;

final class EditMedicalConditionAnswerSpinnerListener implements AdapterView.OnItemSelectedListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionAnswerSpinnerListener(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// The spinner's tag must be a LabelWithEditTextView whose data is a SyncMedicalAnswer.
		// Position i indexes that answer's getRefAnswer() array directly, so the spinner items
		// must follow the array's order.
		LabelWithEditTextView labelWithEditTextView = (LabelWithEditTextView) adapterview.getTag();
		RefAnswer[] refAnswers = ((SyncMedicalAnswer) labelWithEditTextView.getData()).getRefAnswer();
		String answer = refAnswers[i].getAnswerMappingId();

		labelWithEditTextView.setText(answer);
		// The mapping id is written raw first, then replaced by whatever getTextAns returns for
		// this answer and that id.
		answer = activity.getTextAns((SyncMedicalAnswer) labelWithEditTextView.getData(), refAnswers[i].getAnswerMappingId());
		labelWithEditTextView.setText(answer);
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}
}
