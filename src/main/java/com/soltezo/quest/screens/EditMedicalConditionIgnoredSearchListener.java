package com.soltezo.quest.screens;

/**
 * Contact search listener tied to the activity; a tap on the field's drawable is ignored.
 */
final class EditMedicalConditionIgnoredSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionActivity activity;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionIgnoredSearchListener(EditMedicalConditionActivity activity)
    {
        this.activity = activity;
    }
}
