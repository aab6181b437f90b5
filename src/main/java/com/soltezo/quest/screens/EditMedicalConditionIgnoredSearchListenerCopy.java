package com.soltezo.quest.screens;

/**
 * Contact search listener tied to the activity; result indexes are ignored.
 */
final class EditMedicalConditionIgnoredSearchListenerCopy
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity activity;

    public final void onResult(int i)
    {
    }

    EditMedicalConditionIgnoredSearchListenerCopy(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
