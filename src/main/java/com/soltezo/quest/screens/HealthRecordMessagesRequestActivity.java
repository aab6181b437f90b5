/*
 * Lets the user request a direct address for health record messages: tapping the request button
 * sends a code 173 request whose direct address action is "Create". A successful code 173 response
 * that carries an address id stores the trimmed id under "DirectAddress" in the "remember_me"
 * preferences, closes this screen and opens the message inbox. An error status shows its message
 * in a dialog instead. A code 157 response with a value other than null or the string "null" also
 * opens the inbox, but without closing this screen.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordPostLoginInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordCreateAddressResponseData;
import com.soltezo.quest.responses.HealthRecordPostLoginInfoResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.math.BigInteger;

public class HealthRecordMessagesRequestActivity extends GazelleActivity implements android.view.View.OnClickListener {

	private RobotoButton requestButton;
	MessageDialog dialog;
	private SharedPreferences rememberMePrefs;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_record_messages_request);
		setHeader(R.string.txt_health_record_msgs, true, true, null);

		rememberMePrefs = getSharedPreferences("remember_me", Context.MODE_APPEND);

		requestButton = (RobotoButton)findViewById(R.id.btnRequestDirectAddress);
		requestButton.setOnClickListener(this);
	}
	
	@Override
	public void handleResponse(ServiceResult response, BaseResponseData responseData) {
		// Progress is hidden only for successful responses; other responses leave it showing.
		if(response.isSuccess()){
			hideProgress();
			
			switch (responseData.getCommunicationCode()) {
			case 157:
				HealthRecordCreateAddressResponseData obj = (HealthRecordCreateAddressResponseData)responseData;
				if(obj.getValue()!=null && !obj.getValue().equals("null")){
					startActivity(new Intent(HealthRecordMessagesRequestActivity.this, HealthRecordMessageInboxActivity.class));
				}
				break;
				
			case 173:
				HealthRecordPostLoginInfoResponseData addressData = (HealthRecordPostLoginInfoResponseData)responseData;
				if(addressData != null && addressData.getStatus() == StatusHealthRecordInbox.STAT_GENERAL){
					if(addressData.getDirectAddressId() != null){
						// commit writes the id synchronously, before this screen finishes and the
						// inbox starts.
						rememberMePrefs.edit().putString("DirectAddress", addressData.getDirectAddressId().trim()).commit();
						finish();
						startActivity(new Intent(HealthRecordMessagesRequestActivity.this, HealthRecordMessageInboxActivity.class));
					}
				}else{
					// On an error status the status message is shown, unless the screen is already
					// closing.
					if(!isFinishing()){
						getString(R.string.app_name);
						String message = getString(addressData.getStatus().getMessage());
						String okString = getString(R.string.txt_ok);
						@SuppressLint("NewApi") View.OnClickListener clickListener = new OnClickListener() {

							@Override
							public void onClick(View v) {
								if(dialog != null){
									dialog.dismiss();
								}
							}
						};   	      	
						dialog = new MessageDialog(HealthRecordMessagesRequestActivity.this, message, okString, clickListener, 0, 1);
						dialog.show();
					}
				}
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRequestDirectAddress:
			HealthRecordPostLoginInfoRequestData data = new HealthRecordPostLoginInfoRequestData(RequestContext.DEFAULT, 173, false);
			// Any exception while building the body is printed, and the request is still sent.
			try {
				String realtime = String.valueOf(DateUtils2.getCurrentTime());
				data.setLastSynchDate(new BigInteger(realtime));
				// DirectAddress is an inner class, so it is created through the request instance.
				HealthRecordPostLoginInfoRequestData.DirectAddress addressData = data.new DirectAddress();
				addressData.setActionType("Create");
				data.setDirectAddress(addressData);
				// The minor flag is the inverse of RegexPatterns.adultConsent.
				data.setMinor(RegexPatterns.adultConsent?false:true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Progress is shown after the request is handed off and is hidden in handleResponse.
			sendRequest(data, this);
			showProgress();
			break;
		}
	}
}
