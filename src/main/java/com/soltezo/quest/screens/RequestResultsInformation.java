/*
 * Explains request results in English or Spanish and lets the user either continue or fetch the
 * history of their result requests. gotoRequestHistory shows progress and sends a request with
 * code 139. handleResponse takes the successful reply and hides progress. If the status is general
 * and the reply has at least one item, it opens RequestResultsHistory with the array; otherwise it
 * shows a one-button message dialog. gotoRequestResultContinue returns RESULT_OK and closes. The
 * shared dialog field lets each OK listener dismiss the dialog that was last shown.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.soltezo.quest.custom.BulletPointWithTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.ResultsHistoryRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.status.StatusRequestHistory;
import com.talrovio.R;

public class RequestResultsInformation extends GazelleActivity
{
	private static final String logTag = RequestResultsInformation.class.getSimpleName();
	/**
	 * Holds the most recently shown message dialog; the click listeners read this field at click
	 * time to dismiss it.
	 */
	MessageDialog dialog = null;

	/**
	 * The last fetched history array, which is also the extra handed to the history screen.
	 */
	private LabRequestStatus[] requestStatuses;

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
		// Only successful results are handled; this method does nothing on a failure.
		if (result.isSuccess()) {
			switch (response.getCommunicationCode()) {
			case 139:
				hideProgress();
				ResultsHistoryResponseData resultsHistoryResponseData = (ResultsHistoryResponseData) response;
				// Any status other than STAT_GENERAL shows that status's own message resource
				// instead of the history.
				if (resultsHistoryResponseData.getStatus() == StatusRequestHistory.STAT_GENERAL) {
					
					// getLabResultRequestStatus is dereferenced directly, so a general-status
					// reply must carry that wrapper.
					requestStatuses = resultsHistoryResponseData.getLabResultRequestStatus().getRequestStatus();

					// A null array and an empty array are treated the same: the empty-history
					// message is shown and no navigation happens.
					if (requestStatuses != null && requestStatuses.length > 0) {
						// start the activity
						Intent requestResultsHistoryIntent = new Intent(RequestResultsInformation.this,
								RequestResultsHistory.class);
						requestResultsHistoryIntent.putExtra("request history items",
								requestStatuses);
						startActivity(requestResultsHistoryIntent);	

					}
					else
					{
						String errorMessageTitle = getString(R.string.app_name);
						String errorMessage = getString(R.string.request_history_empty);
							
						String consentOkText = getString(R.string.txt_ok);
						
						// Tapping OK only dismisses the dialog, and the screen stays open so the
						// user can try again or continue.
						dialog = new MessageDialog(RequestResultsInformation.this, errorMessage, consentOkText, new OnClickListener() {
							
							@Override
							public void onClick(View view) {
							
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						}, 0, 1);
						dialog.show();
						
					}
				} else {
					String errorMessageTitle = getString(R.string.app_name);
					// getMessage supplies a string resource id, so the text shown comes from the
					// app's localised resources.
					String errorMessage = getString(resultsHistoryResponseData.getStatus().getMessage());
						
					String consentOkText = getString(R.string.txt_ok);
					
					dialog = new MessageDialog(RequestResultsInformation.this, errorMessage, consentOkText, new OnClickListener() {
						
						@Override
						public void onClick(View view) {
						
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					}, 0, 1);
					dialog.show();

				}

			default:
				break;
			}


		}

	}
		
	public void gotoRequestHistory(View view)
	{
		showProgress();
		// Code 139 is the value the case in handleResponse switches on. Progress shown above is
		// hidden there once a successful 139 reply arrives.
		ResultsHistoryRequestData resultsHistoryRequest = new ResultsHistoryRequestData(RequestContext.DEFAULT, 139, true);
		sendRequest(resultsHistoryRequest, this);
		
	}

	public void gotoRequestResultContinue(View view)
	{
			// Returns RESULT_OK with no data Intent to the activity that started this one for a
			// result.
			setResult(RESULT_OK);
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_results_information);
		setHeader(R.string.txt_request_results, true, true, null);
		
		TextView reqResultInfoTxt1 = (TextView) findViewById(R.id.reqResultInfoTxt1);
		TextView reqResultInfoTxt2 = (TextView) findViewById(R.id.reqResultInfoTxt2);
		TextView reqResultInfoTxt3 = (TextView) findViewById(R.id.reqResultInfoTxt3);
		TextView reqResultInfoEndTxt = (TextView) findViewById(R.id.reqResultInfoEndTxt);
		
		TextView reqResultInfoSpanishTxt1 = (TextView) findViewById(R.id.reqResultInfoSpanishTxt1);
		BulletPointWithTextView reqResultInfoSpanishTxt2 = (BulletPointWithTextView) findViewById(R.id.reqResultInfoSpanishTxt2);
		BulletPointWithTextView reqResultInfoSpanishTxt3 = (BulletPointWithTextView) findViewById(R.id.reqResultInfoSpanishTxt3);


		// The language code is read from key_language in the "language" preferences, and an empty
		// or absent value defaults to "en".
		SharedPreferences prefs = getSharedPreferences("language", Context.MODE_APPEND);
		String language = prefs.getString("key_language", "");
		language = language.length() > 0 ? language : "en";
		// Only "en" shows the three English text blocks. Any other code shows the Spanish blocks
		// plus the closing text view, which stays hidden for English.
		if (language.equals("en"))
		{
			reqResultInfoTxt1.setVisibility(View.VISIBLE);
			reqResultInfoTxt2.setVisibility(View.VISIBLE);
			reqResultInfoTxt3.setVisibility(View.VISIBLE);
			
			reqResultInfoSpanishTxt1.setVisibility(View.GONE);
			reqResultInfoSpanishTxt2.setVisibility(View.GONE);
			reqResultInfoSpanishTxt3.setVisibility(View.GONE);
			
			reqResultInfoEndTxt.setVisibility(View.GONE);
		}
		else
		{
			reqResultInfoTxt1.setVisibility(View.GONE);
			reqResultInfoTxt2.setVisibility(View.GONE);
			reqResultInfoTxt3.setVisibility(View.GONE);
			
			reqResultInfoSpanishTxt1.setVisibility(View.VISIBLE);
			reqResultInfoSpanishTxt2.setVisibility(View.VISIBLE);
			reqResultInfoSpanishTxt3.setVisibility(View.VISIBLE);
			
			reqResultInfoEndTxt.setVisibility(View.VISIBLE);
		}
	}
	
}
