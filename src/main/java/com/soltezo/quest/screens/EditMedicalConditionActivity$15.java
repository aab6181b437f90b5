package com.soltezo.quest.screens;

import android.view.MotionEvent;
import android.view.View;

import com.soltezo.quest.util.DateUtils2;

final class EditMedicalConditionActivity$15 implements View.OnTouchListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionActivity$15(EditMedicalConditionActivity obj) {
		super();
		activity = obj;
	}

	/**
	 * Returning false leaves the touch unconsumed, so the view still handles it normally.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {

		// Hide the keyboard when the touch is released
		if (motionevent.getAction() == 1) {
			DateUtils2.hideKeyboard(activity);
		}
		return false;
	}
}
