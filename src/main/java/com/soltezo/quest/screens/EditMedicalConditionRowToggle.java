/*
 * Keeps a condition row's input fields in step with its toggle button. On each toggle, the
 * layout's second child is made editable or read-only. The first LabelWithEditTextView inside
 * views[1] and views[2] gets the activity as its text callback plus a search listener while
 * checked, and loses both while unchecked. The layout and views array are fixed at construction,
 * so one instance serves one row.
 */
package com.soltezo.quest.screens;

import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.ToggleListener;

final class EditMedicalConditionRowToggle implements ToggleListener {

	final EditMedicalConditionActivity activity;
	final LinearLayout layout;
	final View[] views;

	EditMedicalConditionRowToggle(EditMedicalConditionActivity activity,
			LinearLayout linearLayout, View[] viewsArr) {
		super();
		this.activity = activity;
		layout = linearLayout;
		views = viewsArr;
	}
	public void onToggle(final CustomToggleButtonView view, boolean isChecked) {
		// A layout with only one child, the toggle, is left alone. views[1] and views[2] are read
		// only inside this check, so views needs at least three entries whenever the layout has
		// two or more children.
		if (layout.getChildCount() > 1) {
			if (layout.getChildAt(1) instanceof LabelWithEditTextView) {
				((LabelWithEditTextView) layout.getChildAt(1))
						.setEditable(isChecked);
			}
			// Each slot is changed only when it is a LinearLayout whose first child is a
			// LabelWithEditTextView; any other shape is skipped silently.
			if (views[1] instanceof LinearLayout) {
				if (((LinearLayout) views[1]).getChildCount() > 0) {
					if (((LinearLayout) views[1]).getChildAt(0) instanceof LabelWithEditTextView) {
						// Each check attaches a new search listener object. Unchecking sets both
						// the callback and the listener to null, so the field stops reporting text
						// changes to the activity.
						if (isChecked) {
							((LabelWithEditTextView) ((LinearLayout) views[1])
									.getChildAt(0)).setCallback(activity);							
							((LabelWithEditTextView) ((LinearLayout) views[1])
									.getChildAt(0)).getRobotoEditText().setContactSearchListener(new EditMedicalConditionRowFirstFieldSearchListener(this));
						} else {
							((LabelWithEditTextView) ((LinearLayout) views[1])
									.getChildAt(0)).setCallback(null);
							((LabelWithEditTextView) ((LinearLayout) views[1])
									.getChildAt(0)).getRobotoEditText().setContactSearchListener(null);
						}
					}
				}
			}
			// Same handling as views[1], but with the second-field search listener.
			if (views[2] instanceof LinearLayout) {
				if (((LinearLayout) views[2]).getChildCount() > 0) {
					if (((LinearLayout) views[2]).getChildAt(0) instanceof LabelWithEditTextView) {
						if (isChecked) {
							((LabelWithEditTextView) ((LinearLayout) views[2])
									.getChildAt(0)).setCallback(activity);
							((LabelWithEditTextView) ((LinearLayout) views[2])
									.getChildAt(0)).getRobotoEditText().setContactSearchListener(new EditMedicalConditionRowSecondFieldSearchListener(this));
						} else {
							((LabelWithEditTextView) ((LinearLayout) views[2])
									.getChildAt(0)).setCallback(null);
							((LabelWithEditTextView) ((LinearLayout) views[2])
									.getChildAt(0)).getRobotoEditText().setContactSearchListener(null);
						}
					}
				}
			}
		}

	}
}
