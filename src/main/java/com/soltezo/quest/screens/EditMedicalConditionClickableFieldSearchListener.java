package com.soltezo.quest.screens;

/**
 * Search listener installed while the outer toggle is on; a tap on the field's drawable is ignored.
 */
final class EditMedicalConditionClickableFieldSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionClickableFieldToggle outer;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionClickableFieldSearchListener(EditMedicalConditionClickableFieldToggle outer)
    {
        this.outer  = outer;
    }
}
