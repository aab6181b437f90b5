package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSendMessageResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Compose screen for a new message. Recipient fields are added and removed at runtime, and
 * hasUnsavedChanges decides whether leaving asks for confirmation first.
 */
public class HealthRecordNewMessageActivity extends GazelleActivity implements View.OnClickListener, View.OnFocusChangeListener {

	LinearLayout toAddressLayout;
	/**
	 * Holds CustomSearchEditText fields in layout order, starting with messageToEditText. Fields
	 * are removed only while more than one remains, so the list keeps at least one entry.
	 */
	ArrayList recipientViews = new ArrayList();
	/**
	 * Rebuilt on each send from the trimmed field texts. handleResponse reads it to work out
	 * newContacts.
	 */
	ArrayList recipientAddresses = new ArrayList();
	LinearLayout subjectLayout;
	EditText subjectEditText;
	EditText bodyEditText;
	ConfirmDialog unsavedDataDialog;
	String[] contactAddresses;
	final View.OnClickListener dismissListener = new HealthRecordNewMessageActivity$1(this);

	final View.OnClickListener dismissAndFinishListener = new HealthRecordNewMessageActivity$4(this);

	final View.OnClickListener sendListener = new HealthRecordNewMessageActivity$5(this);

	MessageDialog resultDialog;
	TextView accessoryTextView;
	LinearLayout accessLayout;
	RobotoEditText messageFromEditText; 
	private CustomSearchEditText messageToEditText;
	private SharedPreferences prefs;
	private LinearLayout sendingBehalfLayout;
	private RobotoTextView sendingMailText;
	private LinearLayout newMsgLayout;
	/**
	 * Recipients of the last successful send that match no stored contact and are not the user's
	 * own DirectAddress.
	 */
	ArrayList newContacts = new ArrayList();
	/**
	 * Matched against the request code in onActivityResult.
	 */
	int requestCode = 1; 
	boolean hasUnsavedChanges = false;

	private View.OnClickListener sendButtonListener = new HealthRecordNewMessageActivity$6(this);

	// Attaches the call-icon, key, text and focus listeners to every recipient field
	final void updateHeaderTextSize(){

		// Runs again after every field is added, so each field's listeners are attached again. The
		// position given to the focus listener is the field's current index.
		for(int i=0;i<recipientViews.size();i++){
			CustomSearchEditText editText = (CustomSearchEditText)recipientViews.get(i);
			editText.setDrawableListener(new HealthRecordNewMessageActivity$9(this, editText));
			editText.setOnKeyListener(new HealthRecordNewMessageActivity$10(this));
			editText.addTextChangedListener(new HealthRecordNewMessageActivity$11(this, editText));
			editText.setOnFocusChangeListener(new HealthRecordNewMessageActivity$2(this, i, editText));
		}
	}

	// Checks every recipient field for a valid address and marks the invalid ones
	boolean validateRecipients(){
		boolean valid = true;
		if(recipientViews != null && recipientViews.size() > 0){
			valid = true;
			for(int i=0;i<recipientViews.size();i++){
				CustomSearchEditText editText = (CustomSearchEditText)recipientViews.get(i);
				if(editText.getText() != null && (editText.getText().toString().trim().equals("") || editText.getText().toString().trim().length() <= 3)){
					editText.requestFocus();
					editText.setError(getResources().getString(R.string.txt_invalid_email));
					return false;
				}
				Matcher m[] = new Matcher[] { RegexPatterns.EMAIL_PATTERN.matcher(editText.getText().toString()) };
				// Runs exactly once, for the single matcher. A pattern failure does not stop the
				// outer loop, so focus ends on the last failing field.
				for (int j = 0; j <= 0; j++) {
					// find() accepts a match anywhere in the text, not only across the whole
					// string.
					if (!m[j].find()) {
						editText.requestFocus();
						editText.setError(getResources().getString(R.string.txt_invalid_email));
						valid = false;
						break;
					}
				}
			}
		}
		return valid;
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_health_record_new_message);
		setHeader(R.string.txt_new_message, true, true, getString(R.string.txt_send));
		// Read again for "DirectAddress", both as the sender fallback and as the user's own
		// address in handleResponse.
		prefs = getSharedPreferences("remember_me", Context.MODE_APPEND);

		// To contact details
		List<HealthRecordMsgContact> contactList = new ArrayList<HealthRecordMsgContact>();
		contactList = HealthRecordContactsStatic.getContactsInstance().getList();
		if(contactList != null && contactList.size() > 0){
			// Same length as the contact list. Contacts without a direct address get "" so the
			// indices stay aligned. With a null or empty list the array stays null and suggestions
			// are skipped.
			contactAddresses = new String[contactList.size()]; //String array for SearchBox
			for(int i=0;i<contactList.size();i++){
				if(contactList.get(i).getDirectAddress()!=null){
					contactAddresses[i] = contactList.get(i).getDirectAddress(); 	
				}else{
					contactAddresses[i] = "";
				}	
			}
		}


		sendingBehalfLayout = (LinearLayout) findViewById(R.id.sendingBehalfLayout);
		sendingMailText = (RobotoTextView) findViewById(R.id.sendingMailText);

		toAddressLayout=(LinearLayout)findViewById(R.id.toAddressLayout);
		toAddressLayout.requestFocus();
		messageFromEditText=(RobotoEditText)findViewById(R.id.messageFromText);
		messageToEditText=(CustomSearchEditText)findViewById(R.id.messageToText); 
		subjectEditText = (EditText) findViewById(R.id.subjectEditText);
		bodyEditText =(EditText)findViewById(R.id.msgBodyText);
		subjectLayout = (LinearLayout) findViewById(R.id.subjectLayout);
		if(contactAddresses != null && contactAddresses.length > 0){
			messageToEditText.setSuggestions(contactAddresses); //providing the suggestions to the search  		
		}
		// Must be in recipientViews before updateHeaderTextSize runs, because that method only
		// wires fields already in the list.
		recipientViews.add(messageToEditText);
		updateHeaderTextSize();
		// For a dependent, show who is sending on whose behalf. accountName is preferred, and
		// currentUserName is used when it is empty.
		if(HealthRecordMessageInboxActivity.isDependentView)
		{
			sendingBehalfLayout.setVisibility(View.VISIBLE);

			if(!HealthRecordMessageInboxActivity.accountName.equals(""))
			{
				sendingMailText.setText(getResources().getString(R.string.txt_send_onbehalf)+" "+ HealthRecordMessageInboxActivity.accountName);
			}
			else
			{
				sendingMailText.setText(getResources().getString(R.string.txt_send_onbehalf)+" "+ HealthRecordMessageInboxActivity.currentUserName);
			}
		}
		else{
			sendingBehalfLayout.setVisibility(View.GONE);
		}

		accessLayout = (LinearLayout) findViewById(R.id.new_msg_accessLayout);
		newMsgLayout = (LinearLayout) findViewById(R.id.newMsgLayout);
		accessoryTextView = (TextView)findViewById(R.id.new_msg_accessoryTxtView);
		setPositiveButtonListener(sendButtonListener);
		subjectEditText.setOnFocusChangeListener(this);
		bodyEditText.setOnFocusChangeListener(this);

		// The sender is the inbox's directAddress when it is non-empty, otherwise the stored
		// DirectAddress, otherwise "". The field is disabled so the sender cannot be edited.
		if(HealthRecordMessageInboxActivity.directAddress != null && !HealthRecordMessageInboxActivity.directAddress.equals("")){
			messageFromEditText.setText(HealthRecordMessageInboxActivity.directAddress);
		}else{
			messageFromEditText.setText(prefs.getString("DirectAddress", "")); 
		}
		messageFromEditText.setEnabled(false);
		// One watcher is shared by subject and body, and any edit in either marks the draft
		// unsaved.
		TextWatcher tw = new HealthRecordNewMessageActivity$3(this);
		subjectEditText.addTextChangedListener(tw);
		bodyEditText.addTextChangedListener(tw);
	}

	@Override
	public final void handleBack() {
		if(hasUnsavedChanges){
			unsavedDataDialog= new ConfirmDialog(HealthRecordNewMessageActivity.this, getString(R.string.app_name), getResources().getString(R.string.unsaved_data_alert), getResources().getString(R.string.txt_proceed), getResources().getString(R.string.txt_cancel), dismissAndFinishListener, dismissListener);
			unsavedDataDialog.show();
		}else{
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId(); 
		switch (id) {
		}		
	} 

	@Override
	public final void handleResponse(ServiceResult serviceResult, BaseResponseData result) {
		if(serviceResult.isSuccess()) {
			this.hideProgress();
			HealthRecordSendMessageResponseData resultData;
			switch (result.getCommunicationCode()) {
			case 166:
				resultData = (HealthRecordSendMessageResponseData) result;
				// STAT_GENERAL counts as delivered. Any other status shows that status's message
				// resource.
				if(resultData.getStatus() == StatusHealthRecordInbox.STAT_GENERAL){
					//Sending Alert on sending Message
					String msgContent = getString(R.string.txt_msg_sent_success);
					CharSequence dialogTitle = getString(R.string.app_name);
					String okString = getString(R.string.txt_ok);
					String myCondition = prefs.getString("DirectAddress", "");
					if(newContacts != null && newContacts.size()>0){
						// Cleared first so the list reflects only this send.
						newContacts.clear();
					}
					/**
					 * Direct Address of the user is also treated as a contact.
					 */
					if(recipientAddresses!=null){
						boolean isContact = false;
						List<HealthRecordMsgContact> defaultList = new ArrayList<HealthRecordMsgContact>();

						for(int i=0;i<recipientAddresses.size();i++){
							defaultList = HealthRecordContactsStatic.getContactsInstance().getList();
							if(defaultList!=null && defaultList.size()>0){
								isContact = false;
								for(int j=0;j<defaultList.size();j++){
									if(defaultList.get(j)!=null && defaultList.get(j).getDirectAddress() !=null){
										if(recipientAddresses.get(i)!=null && (defaultList.get(j).getDirectAddress().equalsIgnoreCase((String)recipientAddresses.get(i)) || ((String)recipientAddresses.get(i)).equalsIgnoreCase(myCondition)))
											isContact=true;
									}
								}
							}else{
								isContact = false;
								if(((String)recipientAddresses.get(i)).equalsIgnoreCase(myCondition)){
									isContact=true;
								}
							}
							if(!isContact){
								newContacts.add(recipientAddresses.get(i));
							}
						}           
					}

					resultDialog = new MessageDialog(this, msgContent, okString, new HealthRecordNewMessageActivity$7(this), 0L, 3);
					resultDialog.show();
				}
				else{
					//Show Error Dialog
					CharSequence dialogTitle = getString(R.string.app_name);
					String msgContent = getString(resultData.getStatus().getMessage());
					String okString = getString(R.string.txt_ok);
					resultDialog = new MessageDialog(this, msgContent, okString, new HealthRecordNewMessageActivity$8(this), 0L, 1);
					resultDialog.show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (requestCode == this.requestCode) {
			if (resultCode == RESULT_OK) {
				// For this request code, both OK and CANCELED report RESULT_OK and close the
				// screen. Other result codes fall through to super only.
				setResult(RESULT_OK, new Intent()); 
				finish();
			}
			if(resultCode == RESULT_CANCELED){
				setResult(RESULT_OK, new Intent()); 
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if(hasUnsavedChanges){
			unsavedDataDialog= new ConfirmDialog(HealthRecordNewMessageActivity.this, getString(R.string.app_name), getResources().getString(R.string.unsaved_data_alert), getResources().getString(R.string.txt_proceed), getResources().getString(R.string.txt_cancel), dismissAndFinishListener, dismissListener);
			unsavedDataDialog.show();
		}else{
			finish();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(v instanceof CustomSearchEditText || v instanceof EditText){
			if(hasFocus){
				// Focusing the subject re-shows its cursor, which a recipient field's focus
				// listener hides, and takes focus off every recipient field.
				if(v.getTag() != null && v.getTag().equals(getResources().getString(R.string.health_record_message_subject))){
					subjectEditText.setCursorVisible(true);
					for(int i=0;i<recipientViews.size();i++){
						((CustomSearchEditText)recipientViews.get(i)).clearFocus();
					}
				}
				if(v.getTag()!=null){
					accessLayout.setVisibility(View.VISIBLE);
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence) v.getTag());
				}else{
					accessLayout.setVisibility(View.GONE);
					accessoryTextView.setVisibility(View.GONE);
				}
			}else{
				// Only the layout is hidden here. The accessory text keeps its visibility for the
				// next focus.
				accessLayout.setVisibility(View.GONE);
			} 
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Attached on every resume. It pairs with removeLayoutObserver in onStop.
		attachOverlay(newMsgLayout, accessLayout);
	}

	@Override
	public void onStop() {
		removeLayoutObserver();
		super.onStop();
	}
}
