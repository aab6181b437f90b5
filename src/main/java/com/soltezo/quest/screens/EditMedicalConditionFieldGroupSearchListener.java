/*
 * Contact search listener that EditMedicalConditionFieldGroupToggle attaches to each field it
 * makes editable; a tap on the field's drawable does nothing.
 */
package com.soltezo.quest.screens;

final class EditMedicalConditionFieldGroupSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionFieldGroupToggle outer;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionFieldGroupSearchListener(EditMedicalConditionFieldGroupToggle outer)
    {
        this.outer = outer;
    }
}
