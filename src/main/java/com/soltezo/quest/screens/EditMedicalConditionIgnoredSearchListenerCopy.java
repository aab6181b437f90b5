package com.soltezo.quest.screens;

/**
 * Contact search listener tied to the activity; a tap on the field's drawable is ignored.
 */
final class EditMedicalConditionIgnoredSearchListenerCopy
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity activity;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionIgnoredSearchListenerCopy(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
