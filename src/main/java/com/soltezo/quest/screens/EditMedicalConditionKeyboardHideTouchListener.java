/*
 * Hides the soft keyboard through DateUtils2 when a touch on the attached view is released.
 */
package com.soltezo.quest.screens;

import android.view.MotionEvent;
import android.view.View;

import com.soltezo.quest.util.DateUtils2;

final class EditMedicalConditionKeyboardHideTouchListener implements View.OnTouchListener {

	final EditMedicalConditionActivity activity;

	EditMedicalConditionKeyboardHideTouchListener(EditMedicalConditionActivity activity) {
		super();
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {

		// Hide the keyboard when the touch is released
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			DateUtils2.hideKeyboard(activity);
		}
		// Returning false leaves the event unconsumed, so the view still gets its normal touch
		// handling.
		return false;
	}
}
