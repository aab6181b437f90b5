package com.soltezo.quest.screens;

/**
 * Contact search listener tied to the activity; result indexes are ignored.
 */
final class EditMedicalConditionActivity$18
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity activity;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$18(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
