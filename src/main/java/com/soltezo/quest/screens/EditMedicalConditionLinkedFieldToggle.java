/*
 * Toggle listener for a pair of fields: the first field's editability follows the toggle, while
 * the second gets the activity as label callback and a search listener tied to this toggle when
 * on, and has both cleared when off.
 */
package com.soltezo.quest.screens;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;

final class EditMedicalConditionLinkedFieldToggle
    implements com.soltezo.quest.custom.ToggleListener
{
    final EditMedicalConditionActivity activity;
    final LabelWithEditTextView view;
    /**
     * The second field's editability is never changed here; only its tap handling follows the
     * toggle.
     */
    final LabelWithEditTextView view1;

    public final void onToggle(CustomToggleButtonView customtogglebuttonview, boolean flag)
    {
        view.setEditable(flag);
        if(flag)
        {
            view1.setCallback((com.soltezo.quest.custom.LabelClickListener)activity);
            view1.getRobotoEditText().setSearchListener(new EditMedicalConditionLinkedFieldSearchListener(this));
        } else
        {
            view1.setCallback(null);
            view1.getRobotoEditText().setSearchListener(null);
        }
    }

    EditMedicalConditionLinkedFieldToggle(EditMedicalConditionActivity activity, LabelWithEditTextView view, LabelWithEditTextView view1)
    {
        this.activity = activity;
        this.view = view;
        this.view1 = view1;
    }
}
