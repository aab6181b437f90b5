/*
 * Tapping the unlink button builds and shows a ConfirmDialog with a description, OK and Cancel,
 * both of whose listeners only dismiss it; handleResponse ignores service results.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.view.View;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

public class UnlinkWithingsActivity extends GazelleActivity implements View.OnClickListener {
	private RobotoButton unlinkButton;
	/**
	 * Package-visible so both listener classes can dismiss it; each tap replaces it with a new
	 * dialog.
	 */
	ConfirmDialog dialog;
	/**
	 * Built during field initialisation, holding this activity so that later clicks can reach the
	 * dialog field.
	 */
	private View.OnClickListener cancelListener = new UnlinkCancelListener(this);
	private View.OnClickListener okListener = new UnlinkOkListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.interactWithingsActivity_btnunlinkInteractWithings:
			dialog = new ConfirmDialog(this,
					null, getString(R.string.dialog_unlinkwithings_desc),
					getString(R.string.txt_ok), getString(R.string.txt_cancel),
					okListener, cancelListener);
			dialog.show();
			break;
		}
	}

	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unlinkwithings);
		setHeader(R.string.txt_interact_withings, true, false, null);

		// The cast assumes the layout declares this view as a RobotoButton.
		unlinkButton = (RobotoButton) findViewById(R.id.interactWithingsActivity_btnunlinkInteractWithings);
		unlinkButton.setOnClickListener(this);
	}
}
