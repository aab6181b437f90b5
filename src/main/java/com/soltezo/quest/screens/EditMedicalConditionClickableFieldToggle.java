/*
 * Toggle listener that makes one labelled field tappable: switching on makes it clickable, sends
 * label taps to the activity and installs a search listener, and switching off clears both so taps
 * do nothing.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionClickableFieldToggle
    implements com.soltezo.quest.custom.ToggleListener
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;

    public final void onToggle(CustomToggleButtonView customtogglebuttonview, boolean flag)
    {
        view.setClickable(flag);
        if(flag)
        {
            // The cast throws ClassCastException if the activity does not implement
            // LabelClickListener.
            view.setCallback((com.soltezo.quest.custom.LabelClickListener)activity);
            view.getRobotoEditText().setSearchListener(new EditMedicalConditionClickableFieldSearchListener(this));
        } else
        {
            view.setCallback(null);
            view.getRobotoEditText().setSearchListener(null);
        }
    }

    EditMedicalConditionClickableFieldToggle(EditMedicalConditionActivity activity, LabelWithEditTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
