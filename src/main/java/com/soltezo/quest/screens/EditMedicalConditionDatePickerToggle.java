/*
 * Toggle listener that sets the given field's editability and, when the activity holds a date
 * picker field, sets or clears that picker's label callback and search listener to match. The
 * field made editable is not the one whose tap handling changes.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionDatePickerToggle
    implements com.soltezo.quest.custom.ToggleListener
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;

    public final void onToggle(CustomToggleButtonView customtogglebuttonview, boolean flag)
    {
        view.setEditable(flag);
        // With no date picker, only the editability follows the toggle.
        if(activity.datePicker != null)
        {
            if(flag)
            {
                activity.datePicker.setCallback((com.soltezo.quest.custom.LabelClickListener)activity);
                activity.datePicker.getRobotoEditText().setSearchListener(new EditMedicalConditionDatePickerSearchListener(this));
            } else
            {
                activity.datePicker.setCallback(null);
                activity.datePicker.getRobotoEditText().setSearchListener(null);
            }
        }
    }

    EditMedicalConditionDatePickerToggle(EditMedicalConditionActivity activity, LabelWithEditTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
