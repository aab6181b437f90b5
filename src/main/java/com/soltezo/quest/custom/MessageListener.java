package com.soltezo.quest.custom;

import android.view.View;

/**
 * Button action of a MessageDialog written as a single "OK" action.
 */
public interface MessageListener extends View.OnClickListener {
	void doOkAction();

	@Override
	default void onClick(View v) {
		doOkAction();
	}
}
