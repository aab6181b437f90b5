/*
 * Handles a choice from the condition-name dialog: the chosen name is shown in the selector, the
 * conditions container is emptied, and the activity fills it again for that name before the dialog
 * closes.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;

final class EditMedicalConditionNameDialogListener
    implements DialogInterface.OnClickListener
{
    final EditMedicalConditionActivity activity;

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        activity.conditionSelector.setText(activity.conditionNames[i]);
        activity.conditionsContainer.removeAllViews();
        activity.showConditions(activity.conditionNames[i]);
        dialogInterface.dismiss();
    }

    EditMedicalConditionNameDialogListener(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
