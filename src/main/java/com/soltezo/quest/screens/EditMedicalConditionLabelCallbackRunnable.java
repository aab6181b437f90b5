/*
 * Runnable that, when run, sets the activity as the field's label callback; the cast throws
 * ClassCastException if the activity does not implement LabelClickListener.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionLabelCallbackRunnable
    implements Runnable
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;

    public final void run()
    {
        view.setCallback((com.soltezo.quest.custom.LabelClickListener)activity);
    }

    EditMedicalConditionLabelCallbackRunnable(EditMedicalConditionActivity activity, LabelWithEditTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
