package com.soltezo.quest.screens;

/**
 * Contact search listener tied to the activity; result indexes are ignored.
 */
final class EditMedicalConditionActivity$19
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity activity;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionActivity$19(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
