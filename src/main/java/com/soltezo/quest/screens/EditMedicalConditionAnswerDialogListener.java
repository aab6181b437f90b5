/*
 * Handles a choice from a list dialog of answers: the tapped index picks one of the field's
 * reference answers, whose text is shown in the field and stored through the activity before the
 * dialog closes.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.ref.RefAnswer;

final class EditMedicalConditionAnswerDialogListener
    implements DialogInterface.OnClickListener
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;

    public final void onClick(DialogInterface dialogInterface, int i)
    {
      // The index i goes straight into this array, so it must be below the array's length.
      RefAnswer[] answers = ((SyncMedicalAnswer) view.getData()).getRefAnswer();
        view.setText(answers[i].getAnswer());
        view.setData(activity.applyAnswerValue((SyncMedicalAnswer) view.getData(), answers[i].getAnswer()));
        dialogInterface.dismiss();

    }

    EditMedicalConditionAnswerDialogListener(EditMedicalConditionActivity activity, LabelWithEditTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
