/*
 * Contact search listener that EditMedicalConditionLinkedFieldToggle sets on view1 only while
 * toggled on; a tap on the drawable does nothing.
 */
package com.soltezo.quest.screens;

final class EditMedicalConditionLinkedFieldSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionLinkedFieldToggle outer;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionLinkedFieldSearchListener(EditMedicalConditionLinkedFieldToggle outer)
    {
        this.outer = outer;
    }
}
