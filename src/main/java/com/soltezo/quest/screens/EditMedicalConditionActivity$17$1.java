package com.soltezo.quest.screens;

import com.soltezo.quest.util.ContactSearchListener;

final class EditMedicalConditionActivity$17$1 implements ContactSearchListener {


final EditMedicalConditionActivity$17 parent;

    EditMedicalConditionActivity$17$1( EditMedicalConditionActivity$17 parent) {
        super();
        this.parent = parent;
    }    

	/**
	 * Selections from contact search are ignored; this listener is set only while the row's toggle
	 * is checked.
	 */
	public void onSelected(int position) {
	}
}
