/*
 * Applies a choice from an answer list dialog: the chosen answer's text goes into the field, and
 * then the dialog closes.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.ref.RefAnswer;

final class EditMedicalConditionAnswerTextDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final EditMedicalConditionActivity activity;
	final LabelWithEditTextView view;

	EditMedicalConditionAnswerTextDialogListener(EditMedicalConditionActivity activity,
			LabelWithEditTextView view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		RefAnswer[] refAnswers = ((SyncMedicalAnswer) view.getData())
				.getRefAnswer();
		// which is used directly as an index into getRefAnswer(). Unlike the spinner path, the
		// answer text is written and passed on, not its mapping id.
		view.setText(refAnswers[which].getAnswer());
		// The text set just before is overwritten by the getTextAns result, so that result is what
		// the field keeps.
		String answerText = activity.getTextAns((SyncMedicalAnswer) view.getData(),
				refAnswers[which].getAnswer());
		view.setText(answerText);
		dialog.dismiss();
	}
}
