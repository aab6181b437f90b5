/*
 * Lets the user revoke a HIPAA authorisation after confirming. The revoke button opens a confirm
 * dialog. Confirming dismisses it, shows progress and sends a request with code 116 whose status
 * is "HIPAA Revoked". On a successful reply with a general status, the OK button returns the new
 * status to the caller, clears HomeActivity.hipaaAccepted and finishes. An error status only shows
 * the status message. The confirmDialog and infoDialog fields let the listeners dismiss whichever
 * dialog was shown.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.ChangeHIPPARequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ChangeHIPPAResponseData;
import com.soltezo.quest.responses.status.StatusChangeHIPPA;
import com.talrovio.R;

public class RevokeHIPAAActivity extends GazelleActivity implements OnClickListener
{
	private RobotoButton revokeButton;
	MessageDialog infoDialog;
	
	ConfirmDialog confirmDialog;
	
	/**
	 * Kept as a field so the same listener instance is handed to every ConfirmDialog built in
	 * onClick.
	 */
	private OnClickListener onRevokeListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (confirmDialog != null)
				confirmDialog.dismiss();
			showProgress();
			// 116 matches the case handled in handleResponse, and the false argument is passed to
			// the request as is.
			ChangeHIPPARequestData request = new ChangeHIPPARequestData(RequestContext.DEFAULT, 116, false);
			request.setHippaStatus("HIPAA Revoked");
			sendRequest(request, RevokeHIPAAActivity.this);
		}
	};
	
	private OnClickListener onCancelListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (confirmDialog != null)
				confirmDialog.dismiss();
		}
	};
	
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response)
	{
		if (result.isSuccess()){
			// Progress is hidden for every successful result, before the code is checked.
			hideProgress();
			switch (response.getCommunicationCode()) {
				case 116 : 
					ChangeHIPPAResponseData changeHIPPAResponseData = (ChangeHIPPAResponseData) response;
					// Statuses other than STAT_GENERAL and STAT_ERROR show no dialog, and the
					// screen stays as it is.
					if (changeHIPPAResponseData.getStatus() == StatusChangeHIPPA.STAT_GENERAL){
						String title =  getString(R.string.app_name);
						String okText = getString(R.string.txt_ok);
						String message = getString(R.string.txt_hippa_revoked);
						infoDialog = new MessageDialog(this, message, okText, new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (infoDialog!=null){
									infoDialog.dismiss();
									// The result carries the revoked status text and
									// hipaa_accept_again set to false. The static HomeActivity
									// flag is cleared at the same moment, so the returned result
									// and the flag agree.
									Intent returnIntent = new Intent();
									returnIntent.putExtra("hipaa_status", "HIPAA Revoked");
									returnIntent.putExtra("hipaa_accept_again", false);
									setResult(RESULT_OK,returnIntent);     
									HomeActivity.hipaaAccepted = false;
									finish();
								}
							}
						}, 0, 3);
						infoDialog.show();
					}else if (changeHIPPAResponseData.getStatus() == StatusChangeHIPPA.STAT_ERROR){
						String title =  getString(R.string.app_name);
						String okText = getString(R.string.txt_ok);
						String message = getString( changeHIPPAResponseData.getStatus().getMessage());
						infoDialog = new MessageDialog(this, message, okText, new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if (infoDialog!=null){
									infoDialog.dismiss();
								}
							}
						}, 0, 1);
						infoDialog.show();
					}
					break;

				default:
					break;
				}
		}
	}
	
	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
			// A new ConfirmDialog is built on every tap and replaces the field, so the shared
			// listeners dismiss the latest one.
			case R.id.RevokeHIPAA_btnrevoke : 
				confirmDialog = new ConfirmDialog(this, getString(R.string.app_name), getString(R.string.txt_revoke_hippa_message), 
						getString(R.string.txt_revoke), getString(R.string.txt_cancel), onRevokeListener, onCancelListener);
				confirmDialog.show();
				break;

			default:
				break;
			}
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revokehipaa);
		setHeader(R.string.txt_revokeHIPAA_headertitle, true, true, null);
		revokeButton = (RobotoButton) findViewById(R.id.RevokeHIPAA_btnrevoke);
		revokeButton.setOnClickListener(this);
		addBlockedView(R.id.RevokeHIPAA_btnrevoke);
	}
}
