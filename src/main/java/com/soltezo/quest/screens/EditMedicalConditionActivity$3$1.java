package com.soltezo.quest.screens;

final class EditMedicalConditionActivity$3$1
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity$3 outer;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$3$1(EditMedicalConditionActivity$3 outer)
    {
        this.outer = outer;
    }
}
