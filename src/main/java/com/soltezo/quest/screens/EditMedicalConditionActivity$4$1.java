package com.soltezo.quest.screens;

final class EditMedicalConditionActivity$4$1
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity$4 outer;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$4$1(EditMedicalConditionActivity$4 outer)
    {
        this.outer = outer;
    }
}
