package com.soltezo.quest.screens;

/**
 * Search listener installed while the outer toggle is on; result indexes are ignored.
 */
final class EditMedicalConditionClickableFieldSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionClickableFieldToggle outer;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionClickableFieldSearchListener(EditMedicalConditionClickableFieldToggle outer)
    {
        this.outer  = outer;
    }
}
