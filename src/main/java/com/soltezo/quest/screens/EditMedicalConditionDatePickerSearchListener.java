/*
 * Search listener that the date-picker toggle installs while switched on. Drawable taps do
 * nothing, and outer is only stored.
 */
package com.soltezo.quest.screens;

final class EditMedicalConditionDatePickerSearchListener
    implements com.soltezo.quest.util.ContactSearchListener
{
    final EditMedicalConditionDatePickerToggle outer;

    public final void onDrawableTouched(int i)
    {
    }

    EditMedicalConditionDatePickerSearchListener(EditMedicalConditionDatePickerToggle outer)
    {
        this.outer = outer;
    }
}
