/*
 * Checks a month entered in a field: a month in the future clears the field and shows an error
 * naming the condition, while any other month is passed through getTextAns and written back.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.Date;

final class EditMedicalConditionMonthTextCallback implements ActivityCallback {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionMonthTextCallback(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onTextChanged(View v, String s) {

		// Prefixing day 01 makes the value a full date, so only a month starting after the current
		// moment counts as future; the current month's first day has already passed.
		Date date = DateUtils2.parseDate("01" + "/" + s);
		Date currentDate = new Date();
		if (currentDate.before(date)) {
			((LabelWithEditTextView) v).setText("");
			// The error text is a format string. It is filled with the condition's sync name when
			// getMedicalConditionById finds one for the answer's question, and with the question
			// data type otherwise.
			String error = activity.getString(R.string.txt_error_future_date);
			SyncMedicalAnswer syncMedicalAnswer = (SyncMedicalAnswer) ((LabelWithEditTextView) v)
					.getData();
			MedicalCondition medicalCondition = activity
					.getMedicalConditionById(syncMedicalAnswer
							.getMedicalQuestion());
			if (medicalCondition != null) {
				error = String
						.format(error, medicalCondition.getSyncConditionName());
			} else
				error = String.format(error,
						syncMedicalAnswer.getQuestionDataType());

			((LabelWithEditTextView) v).setError(error, activity);
		} else {
			// getTextAns receives a clone, so the answer object held as the view's data is not the
			// one passed to it.
			SyncMedicalAnswer orig = (SyncMedicalAnswer) ((SyncMedicalAnswer) ((LabelWithEditTextView) v)
					.getData()).clone();
			s = activity.getTextAns(orig, s);
			((LabelWithEditTextView) v).setText(s);
		}
	}
}
