/*
 * Receives a month/year picked for an answer field and rejects future months: a future pick clears
 * the field and shows an error naming the condition, otherwise a copy of the field's answer is
 * updated through the activity and stored back on the field.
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

final class EditMedicalConditionMonthPickerCallback
  implements ActivityCallback{

  final EditMedicalConditionActivity activity;

  public void onDateSelected(View view, String updatedDate) {
		// The value is a month/year; the first day of that month is checked against today
		Date date = DateUtils2.parseDate(updatedDate.replaceFirst("/", "/01/"));
		// The day goes after the first '/', so "05/2024" becomes "05/01/2024"; a pick of the
		// current month passes, since its first day is not after now.
		if(new Date().before(date)){
		  ((LabelWithEditTextView)view).setText("");
		  String errorMessage = activity.getString(R.string.txt_error_future_date);
		  SyncMedicalAnswer syncMedicalAnswer = (SyncMedicalAnswer) ((LabelWithEditTextView)view).getData();
		  MedicalCondition condition = EditMedicalConditionActivity.findConditionForQuestion(activity, syncMedicalAnswer.getMedicalQuestion());
		  // The error text takes the matching condition's name, or the answer's question data type
		  // when no condition matches.
		  if(condition != null)
			  errorMessage = String.format(errorMessage, condition.getSyncConditionName());
		  else
			  errorMessage = String.format(errorMessage, syncMedicalAnswer.getQuestionDataType());
		  ((LabelWithEditTextView)view).setError(errorMessage, activity);
		  return;
		}
		// The update works on a clone, and the field gets the result only through setData.
		SyncMedicalAnswer syncMedicalAnswer = (SyncMedicalAnswer) ((SyncMedicalAnswer) ((LabelWithEditTextView)view).getData()).clone();
		((LabelWithEditTextView)view).setData(activity.applyAnswerValue(syncMedicalAnswer, updatedDate));
	}

    EditMedicalConditionMonthPickerCallback(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
