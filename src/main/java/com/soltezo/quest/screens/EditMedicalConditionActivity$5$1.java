package com.soltezo.quest.screens;

final class EditMedicalConditionActivity$5$1
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity$5 outer;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$5$1(EditMedicalConditionActivity$5 outer)
    {
        this.outer = outer;
    }
}
