package com.soltezo.quest.util;

import android.app.Activity;
import android.view.View;

/**
 * Form check returning the first failing field (see FieldValidator.findInvalidField).
 */
public final class UIValidations {

	private UIValidations() {
	}

	public static View validate(Activity activity, int[] viewIds, int[] messageIds, int[][] ranges) {
		return FieldValidator.findInvalidField(activity, viewIds, messageIds, ranges);
	}
}
