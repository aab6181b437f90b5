/*
 * Shows a marks screen whose submit button sends empty message 1 to a MarksHandler built with this
 * activity.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talrovio.R;

public class GetMarksActivity extends Activity {

	/**
	 * Static, so a single dialog reference is shared across all instances of this activity.
	 */
	protected static ProgressDialog progressDialog;
	private Button submitButton;

	// Handler that receives the submit message
	MarksHandler
			handler = new MarksHandler(
					GetMarksActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marks);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

		// The message carries only its what value of 1 and no data.
		handler.sendEmptyMessage(1);

			}
		});
	}

}
