/*
 * Collects an SSN, sends it as request code 141 when the header's positive button is pressed, and
 * acts on the reply. A success status opens IdentityVerificationActivity under request code 200
 * with the transaction id, the entered SSN and the returned questions. Any other status shows a
 * message dialog whose button cancels and closes this screen. The follow-up screen's result is
 * passed on to this screen's caller, unless that screen reports that it handled back navigation
 * itself.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.IdentityVerificationRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.IdentityVerificationResponsedata;
import com.soltezo.quest.responses.status.StatusIdentityVerification;
import com.talrovio.R;

public class IdentityVerificationSSNActivity extends GazelleActivity implements OnFocusChangeListener
{
	
	/**
	 * Holds the most recently built message dialog, because each dialog's click handler dismisses
	 * it through this field.
	 */
	MessageDialog dialog;
	private TextView accessoryTextView;
	
	private LinearLayout accessLayout;
	private LinearLayout contentLayout;

	RobotoEditText ssnEditText;
	
	@Override
	public final void handleResponse(final ServiceResult serviceResult, final BaseResponseData responseData)
	{
		if (serviceResult.isSuccess())
		{

			switch (responseData.getCommunicationCode())
			{
			// Only code 141, the code sent by the positive button, is acted on.
			case 141:

				hideProgress();
				final IdentityVerificationResponsedata responsedata = (IdentityVerificationResponsedata) responseData;

				if (responsedata.getStatus() == StatusIdentityVerification.STAT_SUCCESS)
				{
					final Intent intent = new Intent(IdentityVerificationSSNActivity.this, IdentityVerificationActivity.class);
					intent.putExtra("transaction_id", responsedata.getResponseHeader().getTransactionID());
					// The SSN is read again from the field when the response arrives, trimmed in
					// the same way as when it was sent.
					intent.putExtra("identity_ssn", ssnEditText.getText().toString().trim());
					intent.putExtra("identity_questions", responsedata.getIdentityVerification());
					// Request code 200 is the one matched in onActivityResult.
					startActivityForResult(intent, 200);
				}
				else if (responsedata.getStatus() == StatusIdentityVerification.STAT_KBA_EXPIRED)
				{
					
					// The expired-status branch builds the same dialog as the final else branch:
					// the status's message, and an OK button that closes the screen with
					// RESULT_CANCELED.
					final String title = getString(R.string.app_name);
					final String textMsg =getString(responsedata.getStatus().getMessage());
					final String btnTxt = getString(R.string.txt_ok);

					dialog = new MessageDialog(IdentityVerificationSSNActivity.this, textMsg, btnTxt, new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if(dialog!=null)
							{
						        dialog.dismiss();
						        setResult(RESULT_CANCELED, null);
								finish();
							}
						}

					}, 0, 1);
					dialog.show();
					
				}
				else
				{
					final String title = getString(R.string.app_name);
					final String textMsg = getString(responsedata.getStatus().getMessage());
					final String btnTxt = getString(R.string.txt_ok);

					dialog = new MessageDialog(IdentityVerificationSSNActivity.this, textMsg, btnTxt, new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if(dialog!=null)
							{
						        dialog.dismiss();
						        setResult(RESULT_CANCELED, null);
								finish();
							}
						}

					}, 0, 1);
					dialog.show();
				}

				break;
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200)
		{
			if (resultCode == RESULT_CANCELED && data != null && data.getBooleanExtra("identity_bk_flag", false))
			{
				// back navigation happens inside identity verification activity. so not calling its finish method right
				// now
			}
			else
			{
				// Any other outcome is passed to this screen's caller unchanged before closing,
				// including a cancel without the flag or with null data.
				setResult(resultCode, data);
				finish();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identityverificationssn);

		setHeader(R.string.txt_identity_verification, true, true, getString(R.string.txt_proceed));

		accessoryTextView = (TextView) findViewById(R.id.ssn_add_accessoryTxtView);
		accessLayout = (LinearLayout) findViewById(R.id.ssn_add_accessLayout);
		contentLayout = (LinearLayout) findViewById(R.id.linSSNContentccountLayout);
		
		ssnEditText = (RobotoEditText) findViewById(R.id.edtTxtSSN);
		ssnEditText.setOnFocusChangeListener(IdentityVerificationSSNActivity.this);
		// Clearing focus before requesting it makes the field gain focus anew, so the listener set
		// just above runs with hasFocus true.
		ssnEditText.clearFocus();
		ssnEditText.requestFocus();

		setPositiveButtonListener(new OnClickListener()
		{

			@Override
			public void onClick(final View v)
			{
				final String ssnTxt = ssnEditText.getText().toString().trim();
				// Only a trimmed entry of 1 to 3 characters is rejected. For example, "12" shows
				// the warning, while an empty entry or "1234" is sent.
				if ((ssnTxt != null) && (ssnTxt.length() > 0) && (ssnTxt.length() < 4))
				{
					final String title = getString(R.string.txt_warning);
					final String textMsg = getString(R.string.txt_warning_msg_ssn);
					final String btnTxt = getString(R.string.txt_ok);

					dialog = new MessageDialog(IdentityVerificationSSNActivity.this, textMsg, btnTxt, new OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							if(dialog!=null)
							{
						        // This dialog only dismisses itself, so the user stays on the
						        // screen to correct the entry.
						        dialog.dismiss();
							}
						}

					}, 0, 2);
					dialog.show();
				
				}
				else
				{
					final IdentityVerificationRequestData requestData = new IdentityVerificationRequestData(RequestContext.DEFAULT, 141, ssnTxt,false);

					// The progress shown here is hidden in handleResponse when the 141 reply
					// arrives.
					showProgress();
					sendRequest(requestData, IdentityVerificationSSNActivity.this);
				}
			}
		});
	
	}
	
	@Override
	public void onFocusChange(final View v, final boolean hasFocus)
	{
		switch (v.getId())
		{
		case R.id.edtTxtSSN:

			if (hasFocus)
			{
				// The field's tag, when set, supplies the accessory text. Losing focus leaves the
				// accessory's visibility as it was.
				if (v.getTag() != null)
				{
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence) v.getTag());

				}
				else
				{
					accessoryTextView.setVisibility(View.GONE);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		attachOverlay(contentLayout, accessLayout);
	}

	@Override
	public void onStop()
	{
		// Pairs with attachOverlay in onResume, so the overlay is attached again on every resume
		// and the observer is removed on every stop.
		removeLayoutObserver();
		super.onStop();
	}

	
}
