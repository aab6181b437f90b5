/*
 * Shows an HTML notice with followable links and one closing button, reusing the
 * custom_message_dialog layout with its title and second button hidden.
 */
package com.soltezo.quest.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talrovio.R;

/**
 * A notice written in HTML (links can be followed) with one button that closes it and then runs
 * the listener.
 */
public class HtmlDialog extends Dialog {

	public HtmlDialog(Context context, String html, String buttonText, final View.OnClickListener listener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_message_dialog);
		// Back and outside taps are ignored; the button is the only way to close the notice.
		setCancelable(false);
		findViewById(R.id.dialogTitle).setVisibility(View.GONE);
		findViewById(R.id.dialogNegativeBtn).setVisibility(View.GONE);
		TextView messageView = (TextView) findViewById(R.id.dialogMessage);
		// Html.fromHtml turns the markup into styled text; a null html shows an empty message.
		messageView.setText(Html.fromHtml(html == null ? "" : html));
		// Without LinkMovementMethod, links in the text would show but not respond to taps.
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		Button button = (Button) findViewById(R.id.dialogPositiveBtn);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the listener runs, and a null listener only closes it.
				dismiss();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}
}
