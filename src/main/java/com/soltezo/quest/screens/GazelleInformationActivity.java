/*
 * Shows an information screen with HTML-formatted text, a terms-and-conditions button and an
 * email-suggestions button. Tapping the terms button starts a two-step chain through sendRequest
 * and handleResponse: a device registration request (code 178) whose reply stores access and
 * secret keys in the user session, then a terms request (code 101) whose successful reply opens
 * TermsandConditionsActivity with the returned text. Any failure in either step shows a one-button
 * MessageDialog, worded for no network when no network is available.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.GazelleTermsConditionsRequestData;
import com.soltezo.quest.requests.RegisterDeviceRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleTermsConditionsResponseData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.status.StatusGazelleTermsConditions;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

public class GazelleInformationActivity extends GazelleActivity implements View.OnClickListener {

	/**
	 * Held in a field so the anonymous dismiss listener can reach the dialog it was built for.
	 */
	MessageDialog dialog;
	private RobotoButton termsButton;
	private RobotoButton emailButton;
	/**
	 * Read from the "inside_app" extra, defaulting to false; it only selects which header is
	 * shown.
	 */
	private boolean insideApp;

	private SharedPreferences languagePrefs=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gazelleinformation);
		// Read again in the registration reply to decide whether Spanish is requested.
		languagePrefs = getSharedPreferences("language", Context.MODE_APPEND);

		RobotoTextView text = (RobotoTextView) findViewById(R.id.txtgazelleinformation);
		termsButton = (RobotoButton) findViewById(R.id.btnTermsandConditions);
		emailButton = (RobotoButton) findViewById(R.id.btnEmailSuggestions);
		insideApp = getIntent().getBooleanExtra("inside_app", false) ;
		// Both branches apply identical offline handling; only the header string and the third
		// setHeader argument differ.
		if(insideApp){
			setHeader(R.string.txt_talrovio_info_small, true, true, null);

			updateOfflineState(isOffline);
			// The terms button is disabled while offline because it starts network requests; the
			// email button stays enabled.
			if(isOffline){
				termsButton.setEnabled(false);
			}else{
				termsButton.setEnabled(true);
			}		
		} else {
			setHeader(R.string.txt_talrovio_info_small_h, true, false, null);
			
			updateOfflineState(isOffline);
			if(isOffline){
				termsButton.setEnabled(false);
			}else{
				termsButton.setEnabled(true);
			}	
		}
		
		// Parsed as HTML so markup in the string resource renders as formatting rather than
		// literal tags.
		text.setText(Html.fromHtml(getString(R.string.txt_talrovio_info)));

		termsButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void handleResponse(ServiceResult result,
	                                 BaseResponseData responseData) {

		// Only successful results are handled; the response's communication code matches the code
		// each request was sent with.
		if (result.isSuccess()) {
			switch (responseData.getCommunicationCode()) {

			// Second step of the chain: hides the progress and clears the processing title set in
			// onClick.
			case 101:
			{
				hideProgress();
				setTitle(null);
				GazelleTermsConditionsResponseData gazelleResponseData = (GazelleTermsConditionsResponseData) responseData;
				if (gazelleResponseData.getStatus() == StatusGazelleTermsConditions.STAT_SUCCESS) {
					Intent intent = new Intent(GazelleInformationActivity.this,
					                           com.soltezo.quest.screens.TermsandConditionsActivity.class);
					// The terms text comes from getVersionText1 and is passed under the "tnc"
					// extra, along with "frominfo" set to true.
					intent.putExtra("tnc",((GazelleTermsConditionsResponseData)responseData).tncService.getVersionText1());
					intent.putExtra("frominfo", true);
					startActivity(intent);
				} else {
					String message = getString(R.string.txt_unableto_process);
					// The network check only changes the message wording; the dialog is shown
					// either way.
					if (!com.soltezo.quest.util.DateUtils2.isNetworkAvailable(this)) {
						message = getString(R.string.txt_network_not_available);
					}
					String title = getString(R.string.app_name);
					String buttonText = getString(R.string.txt_ok);
					dialog = new MessageDialog(GazelleInformationActivity.this, message, buttonText,
					                           new View.OnClickListener() {
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					}, 0L, 1);
					dialog.show();
				
				}
				break;
			}
			
			// First step of the chain: the registration reply carrying the device keys.
			case 178:
				RegisterDeviceResponseData registerResponse = (RegisterDeviceResponseData) responseData;
				if (registerResponse != null
						&& registerResponse.getRegisterDeviceResponse() != null) {
					String dak = registerResponse.getRegisterDeviceResponse()
							.getAccessKeyId();
					String dsk = registerResponse.getRegisterDeviceResponse()
							.getSecretKeyId();
					// The keys are stored in the application-wide user session before the terms
					// request is sent.
					GazelleApplication.getInstance().getUserSession().setAccessKey(dak);
					GazelleApplication.getInstance().getUserSession().setSecretKey(dsk);
					RequestContext requestContext = RequestContext.DEFAULT;
					String langKey = "";
					SharedPreferences enPrefs;
					enPrefs = getSharedPreferences("remember_me", Context.MODE_APPEND);
					String language = enPrefs.getString(
							"key_language", "");
					// "en" under remember_me gives ENGLISH; otherwise "es" under language gives
					// SPANISH; any other value sends an empty key.
					if(language.equals("en")){
						langKey = "ENGLISH";
					}else if(languagePrefs.getString("key_language", "").equals("es")){
						langKey = "SPANISH";
					}
					// Progress stays visible here; it is hidden when the 101 reply arrives.
					sendRequest(
							new GazelleTermsConditionsRequestData(requestContext,
									101,
									langKey, false), this);
				}else{
					// A null reply or missing registration body ends the chain here with an error
					// dialog.
					hideProgress();
					String message = getString(R.string.txt_unableto_process);
					if (!com.soltezo.quest.util.DateUtils2.isNetworkAvailable(this)) {
						message = getString(R.string.txt_network_not_available);
					}
					String title = getString(R.string.app_name);
					String buttonText = getString(R.string.txt_ok);
					dialog = new MessageDialog(GazelleInformationActivity.this, message, buttonText,
					                           new View.OnClickListener() {
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					}, 0L, 1);
					dialog.show();
				}
				break;
			
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTermsandConditions:
			// The title shows the processing text until the terms reply clears it.
			setTitle(getResources().getString(R.string.txt_processing));
			showProgress();
			// Only registration is sent here; its reply in handleResponse triggers the terms
			// request.
			sendRequest(new RegisterDeviceRequestData(GazelleInformationActivity.this, RequestContext.DEFAULT,
					178, false), this);
			break;
		case R.id.btnEmailSuggestions:
			// Opens an email composer with a fixed recipient, a subject and a body taken from
			// string resources.
			com.soltezo.quest.util.DateUtils2.sendEmail(this,new String[]{"support@app.example"},getString(R.string.txt_talrovio_feedback), getString(R.string.txt_enter_comments),-1);
			break;
			
		}
	}
}
