/*
 * Shows the login layout with both buttons and both text fields visible, and handles service
 * results by response type. For a successful login response it logs the communication code and
 * user name. For a successful marks response it converts each raw entry in the marks list to a
 * Mark with Jackson and logs its value. Unsuccessful results are not processed.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.models.Mark;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LoginResponseData;
import com.soltezo.quest.responses.MarksResponseData;
import com.soltezo.quest.util.DebugLog;
import com.talrovio.R;

public class NewTestActivity extends GazelleActivity implements
		View.OnClickListener {

	private Button loginSubmitButton;
	private Button secondButton;

	private EditText usernameEdit;
	private EditText passwordEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		loginSubmitButton = (Button) this.findViewById(R.id.btnLoginSubmit);
		secondButton = (Button) this.findViewById(R.id.secondBtn);

		usernameEdit = (EditText) this
				.findViewById(R.id.edtTxtLoginUsername);
		passwordEdit = (EditText) this
				.findViewById(R.id.edtTxtLoginPassword);

		loginSubmitButton.setVisibility(View.VISIBLE);
		secondButton.setVisibility(View.VISIBLE);
		usernameEdit.setVisibility(View.VISIBLE);
		passwordEdit.setVisibility(View.VISIBLE);

		// Both buttons report clicks to this activity's onClick.
		loginSubmitButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void handleResponse(ServiceResult response, BaseResponseData responsedata) {
		// Only successful results are handled; the response type then decides which branch runs.
		if (response.isSuccess()) {
			if (responsedata instanceof LoginResponseData) 
	        {
				LoginResponseData loginResponseData = (LoginResponseData) responsedata;
	        	DebugLog.debug("<<<<<<< mydebug >>>>>>>>", "333 : "+loginResponseData.getCommunicationCode());
	        	DebugLog.debug("<<<<<<< mydebug >>>>>>>>", "555 : "+loginResponseData.getDataPart().getUserName());
	        } else if(responsedata instanceof MarksResponseData){
	        	MarksResponseData marksResponseData = (MarksResponseData) responsedata;
	        	for (Object item : marksResponseData.getDataPart().getMarks()) {
	        		// the raw list holds the marks as JSON maps
	        		Mark mark = new org.codehaus.jackson.map.ObjectMapper().convertValue(item, Mark.class);
	        		DebugLog.debug("<<<<<<< mydebug >>>>>>>>", "marks "+ mark.getMarkValue());
				}
	        }
		} 
	}
}
