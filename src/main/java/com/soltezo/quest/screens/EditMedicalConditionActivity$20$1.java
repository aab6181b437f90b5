package com.soltezo.quest.screens;

/**
 * Search listener installed while the outer toggle is on; result indexes are ignored.
 */
final class EditMedicalConditionActivity$20$1
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity$20 outer;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$20$1(EditMedicalConditionActivity$20 outer)
    {
        this.outer  = outer;
    }
}
