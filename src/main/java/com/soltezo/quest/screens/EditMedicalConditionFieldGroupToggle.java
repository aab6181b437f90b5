/*
 * Toggle listener that applies one on/off state across groups of views: for each given view that
 * is a LinearLayout, every direct LabelWithEditTextView child has its editability set and, when
 * on, gets the activity as label callback and a search listener, or has both cleared when off.
 * Views that are not LinearLayouts, and children of other types, are passed over.
 */
package com.soltezo.quest.screens;

import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.talrovio.R;

final class EditMedicalConditionFieldGroupToggle
    implements com.soltezo.quest.custom.ToggleListener
{
    final EditMedicalConditionActivity activity;
    final View[] views;

    public final void onToggle(CustomToggleButtonView customtogglebuttonview, boolean flag)
    {
        for(int i = 0; i < views.length; i++)
        {
            if(views[i] instanceof LinearLayout)
            {
                LinearLayout linearlayout = (LinearLayout)views[i];
                // Only direct children are scanned, so a labelled field nested in a further layout
                // is not reached.
                for(int j = 0; j < linearlayout.getChildCount(); j++)
                    if(linearlayout.getChildAt(j) instanceof LabelWithEditTextView)
                    {
                        LabelWithEditTextView labelwitheditbuttonview = (LabelWithEditTextView)linearlayout.getChildAt(j);
                        labelwitheditbuttonview.setEditable(flag);
                        if(flag)
                        {
                            labelwitheditbuttonview.setCallback((com.soltezo.quest.custom.LabelClickListener)activity);
                            labelwitheditbuttonview.getRobotoEditText().setSearchListener(new EditMedicalConditionFieldGroupSearchListener(this));
                            // The "when" field cannot be typed into
                            if(labelwitheditbuttonview.getLabel().toString().equalsIgnoreCase(activity.getString(R.string.txt_when_text)))
                            {
                                // The match compares the label with the resource string ignoring
                                // case; the matching field keeps its callback but takes no focus,
                                // cursor or typing, and is not clickable.
                                labelwitheditbuttonview.getEditText().setClickable(false);
                                labelwitheditbuttonview.getEditText().setCursorVisible(false);
                                labelwitheditbuttonview.getEditText().setFocusable(false);
                                labelwitheditbuttonview.getEditText().setFocusableInTouchMode(false);
                                labelwitheditbuttonview.setClickable(false);
                            }
                        } else
                        {
                            // Switching off does not restore the focus and click settings removed
                            // from the matching field above.
                            labelwitheditbuttonview.setCallback(null);
                            labelwitheditbuttonview.getRobotoEditText().setSearchListener(null);
                        }
                    }

            }
        }

    }

    EditMedicalConditionFieldGroupToggle(EditMedicalConditionActivity activity, View aview[])
    {
        this.activity = activity;
        views = aview;
    }
}
