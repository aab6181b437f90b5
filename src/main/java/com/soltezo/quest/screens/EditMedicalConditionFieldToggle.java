/*
 * Toggle listener that makes one labelled field editable or read-only to match the toggle; unlike
 * the other toggles here, it leaves the field's callback and search listener unchanged.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionFieldToggle
    implements com.soltezo.quest.custom.ToggleListener
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;

    public final void onToggle(CustomToggleButtonView customtogglebuttonview, boolean flag)
  {
     view.setEditable(flag);
  }

    EditMedicalConditionFieldToggle(EditMedicalConditionActivity activity,LabelWithEditTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
