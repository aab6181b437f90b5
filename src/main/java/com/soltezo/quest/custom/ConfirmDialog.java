/*
 * Builds a two-button question dialog from the custom_message_dialog layout. Each button gets its
 * text and a click handler that closes the dialog and then runs the listener given for it.
 */
package com.soltezo.quest.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talrovio.R;

/**
 * A question with a confirm and a cancel button. Either button closes the dialog, then runs its
 * listener; a null button text hides that button.
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, String title, String message, String okText, String cancelText,
			View.OnClickListener okListener, View.OnClickListener cancelListener) {
		super(context);
		// Must run before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_message_dialog);
		// Back and outside taps do not close the dialog, so it closes only through its buttons.
		setCancelable(false);
		TextView titleView = (TextView) findViewById(R.id.dialogTitle);
		titleView.setText(title);
		// A null or empty title hides the title row instead of showing a blank line.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) findViewById(R.id.dialogMessage)).setText(message);
		bind((Button) findViewById(R.id.dialogPositiveBtn), okText, okListener);
		bind((Button) findViewById(R.id.dialogNegativeBtn), cancelText, cancelListener);
	}

	private void bind(Button button, String text, final View.OnClickListener listener) {
		// Only a null text hides the button; an empty string still shows an empty button.
		if (text == null) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is already closed when the listener runs, so the listener can open
				// another dialog in its place.
				dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}
}
