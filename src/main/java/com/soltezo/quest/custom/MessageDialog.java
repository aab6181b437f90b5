package com.soltezo.quest.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talrovio.R;

/**
 * The app's alert: a message with one button (or none). A tap on the button closes the dialog,
 * then runs the button's listener. With a timeout above 0 the dialog closes by itself after that
 * many milliseconds. The type (1 alert, 2-5 other notices) does not change how it looks.
 */
public class MessageDialog extends Dialog {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final long timeout;
	private final Runnable autoDismiss = new Runnable() {
		@Override
		public void run() {
			if (isShowing()) {
				dismiss();
			}
		}
	};

	public MessageDialog(Context context, String message, String buttonText, View.OnClickListener listener,
			long timeout, int type) {
		this(context, null, message, buttonText, listener, timeout);
	}

	public MessageDialog(Context context, String title, String message, int buttonTextRes,
			View.OnClickListener listener) {
		this(context, title, message, context.getString(buttonTextRes), listener, 0);
	}

	private MessageDialog(Context context, String title, String message, String buttonText,
			final View.OnClickListener listener, long timeout) {
		super(context);
		this.timeout = timeout;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_message_dialog);
		setCancelable(false);
		TextView titleView = (TextView) findViewById(R.id.dialogTitle);
		titleView.setText(title);
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) findViewById(R.id.dialogMessage)).setText(message);
		findViewById(R.id.dialogNegativeBtn).setVisibility(View.GONE);
		Button button = (Button) findViewById(R.id.dialogPositiveBtn);
		if (buttonText == null) {
			button.setVisibility(View.GONE);
			setCancelable(true);
		} else {
			button.setText(buttonText);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (listener != null) {
						listener.onClick(v);
					}
				}
			});
		}
	}

	@Override
	public void show() {
		super.show();
		if (timeout > 0) {
			handler.postDelayed(autoDismiss, timeout);
		}
	}

	@Override
	public void dismiss() {
		handler.removeCallbacks(autoDismiss);
		super.dismiss();
	}
}
