package com.soltezo.quest.screens;

import com.soltezo.quest.util.ContactSearchListener;

final class EditMedicalConditionRowFirstFieldSearchListener implements ContactSearchListener {


final EditMedicalConditionRowToggle parent;

    EditMedicalConditionRowFirstFieldSearchListener( EditMedicalConditionRowToggle parent) {
        super();
        this.parent = parent;
    }    

	/**
	 * A tap on the field's drawable is ignored; this listener is set only while the row's toggle
	 * is checked.
	 */
	public void onDrawableTouched(int position) {
	}
}
