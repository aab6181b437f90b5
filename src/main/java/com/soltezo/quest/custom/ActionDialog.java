package com.soltezo.quest.custom;

import android.content.Context;
import android.view.View;

/**
 * A confirm dialog that asks the user to act now or later (identity verification prompts).
 */
public class ActionDialog extends ConfirmDialog {

	public ActionDialog(Context context, String title, String message, String actionText, String laterText,
			View.OnClickListener actionListener, View.OnClickListener laterListener) {
		super(context, title, message, actionText, laterText, actionListener, laterListener);
	}
}
