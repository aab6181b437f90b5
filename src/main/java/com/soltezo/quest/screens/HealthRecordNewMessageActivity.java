/*
 * Composes and sends a health-record message from one or more recipient fields, a subject and a
 * body. The header's send button checks the recipients and asks for confirmation when the subject
 * or body is blank. It then builds a send request from the fields plus static state read from
 * HealthRecordMessageInboxActivity. Recipient fields share the recipientViews list: Enter, or the
 * first space typed into a field, appends a new field and rewires listeners on the whole list, and
 * an empty field that loses focus is removed while more than one remains. On a successful send,
 * addresses that match no cached contact and not the user's stored address go to the add-contact
 * screen, whose result closes this screen. Any edit sets hasUnsavedChanges, which makes back
 * navigation ask before discarding.
 */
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
import android.text.Selection;
import android.text.Editable;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.HealthRecordSendMessageRequestData;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.util.AppFlags;
import com.soltezo.quest.util.ContactSearchListener;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;

public class HealthRecordNewMessageActivity extends GazelleActivity implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Parent row that recipient fields are added to and removed from at runtime.
	 */
	LinearLayout toAddressLayout;
	/**
	 * Recipient fields in display order, as CustomSearchEditText. Focus code treats the last
	 * element as the newest field, and removal keeps at least one element.
	 */
	ArrayList recipientViews = new ArrayList();
	/**
	 * Trimmed, non-blank recipient addresses captured by the last send; handleResponse compares
	 * them with the contact cache.
	 */
	ArrayList recipientAddresses = new ArrayList();
	LinearLayout subjectLayout;
	EditText subjectEditText;
	EditText bodyEditText;
	ConfirmDialog unsavedDataDialog;
	/**
	 * Suggestion strings indexed like the cached contact list, with "" for contacts lacking a
	 * direct address; stays null when the cache is null or empty.
	 */
	String[] contactAddresses;
	/**
	 * "Cancel"/"No" action for unsavedDataDialog, which keeps the draft open.
	 */
	final View.OnClickListener dismissListener = new KeepDraftListener(this);

	final View.OnClickListener dismissAndFinishListener = new DiscardDraftListener(this);

	/**
	 * Performs the actual send; used as the "Yes" action of the blank-subject and blank-body
	 * prompts and called directly when both are filled.
	 */
	final View.OnClickListener sendListener = new SendMessageListener(this);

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
	 * Recipient addresses from the last successful send that were not known contacts; passed to
	 * the add-contact screen.
	 */
	ArrayList newContacts = new ArrayList();
	/**
	 * Request code for the add-contact screen, matched again in onActivityResult.
	 */
	int requestCode = 1; 
	/**
	 * Set by the subject/body watcher and by every recipient text change; back navigation reads it
	 * to decide whether to confirm.
	 */
	boolean hasUnsavedChanges = false;

	private View.OnClickListener sendButtonListener = new SendButtonListener(this);

	// Attaches the call-icon, key, text and focus listeners to every recipient field
	final void addRecipientListeners(){

		// Each call rebuilds the focus listener with the field's current index, so positions
		// follow the list after fields are added or removed.
		for(int i=0;i<recipientViews.size();i++){
			CustomSearchEditText editText = (CustomSearchEditText)recipientViews.get(i);
			editText.setDrawableListener(new CallContactListener(this, editText));
			editText.setOnKeyListener(new RecipientEnterKeyListener(this));
			editText.addTextChangedListener(new RecipientTextWatcher(this, editText));
			editText.setOnFocusChangeListener(new RecipientFocusListener(this, i, editText));
		}
	}

	// Checks every recipient field for a valid address and marks the invalid ones
	boolean validateRecipients(){
		// Returns true for an empty or null list, since the loop never runs.
		boolean valid = true;
		if(recipientViews != null && recipientViews.size() > 0){
			valid = true;
			for(int i=0;i<recipientViews.size();i++){
				CustomSearchEditText editText = (CustomSearchEditText)recipientViews.get(i);
				// Blank text or three characters or fewer fails at once and returns without
				// checking later fields; for example "a@b" has length 3 and is rejected here.
				if(editText.getText() != null && (editText.getText().toString().trim().equals("") || editText.getText().toString().trim().length() <= 3)){
					editText.requestFocus();
					editText.setError(getResources().getString(R.string.txt_invalid_email));
					return false;
				}
				// find() accepts the text when the pattern matches anywhere in it, not only when
				// the whole text matches.
				Matcher m[] = new Matcher[] { RegexPatterns.EMAIL_PATTERN.matcher(editText.getText().toString()) };
				// The array holds one matcher, so this loop runs exactly once.
				for (int j = 0; j <= 0; j++) {
					if (!m[j].find()) {
						editText.requestFocus();
						editText.setError(getResources().getString(R.string.txt_invalid_email));
						// A pattern failure only ends the inner loop, so later fields are still
						// checked and the last invalid one ends up holding focus.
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
		// The "DirectAddress" entry read from these preferences is the fallback sender address and
		// the user's own address in handleResponse.
		prefs = getSharedPreferences("remember_me", Context.MODE_APPEND);

		// To contact details
		List<HealthRecordMsgContact> contactList = new ArrayList<HealthRecordMsgContact>();
		contactList = HealthRecordContactsStatic.getContactsInstance().getList();
		if(contactList != null && contactList.size() > 0){
			// Index i here matches index i of the contact list, so contacts with no direct address
			// leave "" entries among the suggestions.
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
		// Must be in recipientViews before addRecipientListeners runs, because that method only
		// wires fields already in the list.
		recipientViews.add(messageToEditText);
		// Recipient listeners are attached before the subject and body ones below; the two sets of
		// fields use different focus handlers.
		addRecipientListeners();
		// Dependent view shows a "sending on behalf" banner naming accountName, or currentUserName
		// when accountName is empty; SendMessageListener appends the same choice to the body.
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
		// The header's positive button, labelled with the send text from setHeader, goes through
		// validation in SendButtonListener.
		setPositiveButtonListener(sendButtonListener);
		// Subject and body use this activity's onFocusChange to drive the accessory bar; recipient
		// fields use RecipientFocusListener instead.
		subjectEditText.setOnFocusChangeListener(this);
		bodyEditText.setOnFocusChangeListener(this);

		// The From value prefers the inbox screen's directAddress and falls back to the stored
		// preference, then is disabled so the user cannot edit it.
		if(HealthRecordMessageInboxActivity.directAddress != null && !HealthRecordMessageInboxActivity.directAddress.equals("")){
			messageFromEditText.setText(HealthRecordMessageInboxActivity.directAddress);
		}else{
			messageFromEditText.setText(prefs.getString("DirectAddress", "")); 
		}
		messageFromEditText.setEnabled(false);
		// One watcher instance is shared by subject and body, since it only sets the flag.
		TextWatcher tw = new UnsavedChangesWatcher(this);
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
		// Only a successful service result is handled; the progress shown by SendMessageListener
		// is hidden here.
		if(serviceResult.isSuccess()) {
			this.hideProgress();
			HealthRecordSendMessageResponseData resultData;
			switch (result.getCommunicationCode()) {
			// 166 is the communication code SendMessageListener puts on its request.
			case 166:
				resultData = (HealthRecordSendMessageResponseData) result;
				// STAT_GENERAL is the success status; any other status shows its own message
				// resource in an error dialog.
				if(resultData.getStatus() == StatusHealthRecordInbox.STAT_GENERAL){
					//Sending Alert on sending Message
					String msgContent = getString(R.string.txt_msg_sent_success);
					CharSequence dialogTitle = getString(R.string.app_name);
					String okString = getString(R.string.txt_ok);
					// The user's stored direct address; a recipient equal to it, ignoring case, is
					// never offered as a new contact.
					String myCondition = prefs.getString("DirectAddress", "");
					// Cleared so that only this send's unknown addresses reach the add-contact
					// screen.
					if(newContacts != null && newContacts.size()>0){
						newContacts.clear();
					}
					/**
					 * Direct Address of the user is also treated as a contact.
					 */
					if(recipientAddresses!=null){
						boolean isContact = false;
						List<HealthRecordMsgContact> defaultList = new ArrayList<HealthRecordMsgContact>();

						// Example: recipients R1, R2, R3, where R1 equals a contact's direct
						// address in different case, R2 is the stored own address and R3 matches
						// neither, leave newContacts holding only R3. The same unknown address
						// entered twice is added twice.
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
								// With a null or empty contact cache, only the user's own address
								// counts as known.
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

					// SentDialogOkListener decides whether to finish or open the add-contact
					// screen.
					resultDialog = new MessageDialog(this, msgContent, okString, new SentDialogOkListener(this), 0L, 3);
					resultDialog.show();
				}
				else{
					//Show Error Dialog
					CharSequence dialogTitle = getString(R.string.app_name);
					String msgContent = getString(resultData.getStatus().getMessage());
					String okString = getString(R.string.txt_ok);
					// The error OK only dismisses, so the draft stays on screen for another
					// attempt.
					resultDialog = new MessageDialog(this, msgContent, okString, new ErrorDialogOkListener(this), 0L, 1);
					resultDialog.show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// RESULT_OK and RESULT_CANCELED from the add-contact screen both close this screen, and
		// both report RESULT_OK to the caller; other result codes leave it open.
		if (requestCode == this.requestCode) {
			if (resultCode == RESULT_OK) {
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
				// The subject field is recognized by its tag text; focusing it clears focus from
				// every recipient field.
				if(v.getTag() != null && v.getTag().equals(getResources().getString(R.string.health_record_message_subject))){
					subjectEditText.setCursorVisible(true);
					for(int i=0;i<recipientViews.size();i++){
						((CustomSearchEditText)recipientViews.get(i)).clearFocus();
					}
				}
				// A view's tag text is shown in the accessory bar while it has focus; untagged
				// views hide the bar.
				if(v.getTag()!=null){
					accessLayout.setVisibility(View.VISIBLE);
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence) v.getTag());
				}else{
					accessLayout.setVisibility(View.GONE);
					accessoryTextView.setVisibility(View.GONE);
				}
			}else{
				// Losing focus hides only the bar's layout; the text view's own visibility is left
				// as it was.
				accessLayout.setVisibility(View.GONE);
			} 
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		attachOverlay(newMsgLayout, accessLayout);
	}

	@Override
	public void onStop() {
		removeLayoutObserver();
		super.onStop();
	}

	/**
	 * Dismisses whichever dialog unsavedDataDialog currently holds, whether the back-navigation
	 * prompt or a blank-subject/body prompt.
	 */
	static final class KeepDraftListener
	  implements View.OnClickListener
	{
	  final HealthRecordNewMessageActivity activity;

	  KeepDraftListener(HealthRecordNewMessageActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void onClick(View view)
	  {
	    this.activity.unsavedDataDialog.dismiss();
	  }
	}

	static final class RecipientFocusListener
	  implements View.OnFocusChangeListener
	{
	  final HealthRecordNewMessageActivity activity;
	  /**
	   * Index captured when listeners were last attached; only its sign is checked.
	   */
	  final int position;
	  final CustomSearchEditText text;

	  RecipientFocusListener(HealthRecordNewMessageActivity activity, int position, CustomSearchEditText text)
	  {
	    this.activity = activity;
	    this.position = position;
	    this.text = text;
	  }

	  @Override
	  public final void onFocusChange(View view, boolean hasFocus)
	  {
	    // Gaining focus hides the subject cursor; losing it hides the accessory bar.
	    if (hasFocus) {
	      this.activity.subjectEditText.setCursorVisible(false);
	    } else {
	      this.activity.accessLayout.setVisibility(View.GONE);
	    }
	    if (!hasFocus)
	    {
	      int i = this.position;
	      // An empty field is removed only while more than one field exists, so the list never
	      // becomes empty.
	      if ((i >= 0) && (this.activity.recipientViews.size() > 1) && (this.text.getText().toString().trim().equals("")))
	      {
	        this.activity.toAddressLayout.removeView(this.text);
	        this.activity.recipientViews.remove(this.text);
	        // After removal, focus is cleared from the remaining fields and the sender field, then
	        // the last remaining field and the subject row are asked for focus in that order.
	        for (i = 0; i < this.activity.recipientViews.size(); i++)
	          ((CustomSearchEditText)this.activity.recipientViews.get(i)).clearFocus();
	        this.activity.messageFromEditText.clearFocus();
	        ((CustomSearchEditText)this.activity.recipientViews.get(-1 + this.activity.recipientViews.size())).requestFocus();
	        this.text.setCursorVisible(false);
	        this.activity.subjectEditText.setCursorVisible(true);
	        this.activity.subjectLayout.requestFocus();
	      }
	      // The call icon and error checks below still run on the field even when it was just
	      // removed.
	      boolean isContact = false;
	      List<HealthRecordMsgContact> contactList = new ArrayList<HealthRecordMsgContact>();
	      contactList = HealthRecordContactsStatic.getContactsInstance().getList();
	      // The call icon appears only when the trimmed text equals a contact's direct address, ignoring case,
	      // and that contact has a non-empty telephone array.
	      for (int j = 0; j < contactList.size(); j++){
	        if ((contactList.get(j) != null) && (contactList.get(j).getDirectAddress() != null) && (contactList.get(j).getDirectAddress().equalsIgnoreCase(this.text.getText().toString().trim()))){
	          if ((contactList.get(j).getTelephone() != null) && (contactList.get(j).getTelephone().length > 0)){
	            isContact = true;
	          }
	        }
	      } // end of for j
	      if (isContact){
	        this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, this.activity.getResources().getDrawable(R.drawable.call), null);
	      }
	      else{
	        this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	      }

	      // These checks only mark the field with an error; sending is blocked by
	      // validateRecipients.
	      if (this.text.getText().toString().trim().equals("") || this.text.getText().toString().trim().length() <= 3)
	        this.text.setError(this.activity.getResources().getString(R.string.txt_invalid_email));
	      Matcher m[] = new Matcher[] { RegexPatterns.EMAIL_PATTERN.matcher(this.text.getText().toString()) };
	      for (int j = 0; j <= 0; j++)
	        if (!m[j].find())
	          this.text.setError(this.activity.getResources().getString(R.string.txt_invalid_email));
	    }
	    else
	    {
	      if (view instanceof CustomSearchEditText){
	        CustomSearchEditText view1 = (CustomSearchEditText)view;  
	        // setSelection(cursor) keeps the current position, then Selection.setSelection moves
	        // the cursor to offset 0.
	        int cursor = view1.getSelectionStart();
	        view1.setSelection(cursor);
	        Selection.setSelection(view1.getText(), 0);
	      }
	      // Only this field keeps focus among the recipients.
	      for (int k = 0; k < this.activity.recipientViews.size(); k++){
	        if (this.activity.recipientViews.get(k) != this.text){
	          ((CustomSearchEditText)this.activity.recipientViews.get(k)).clearFocus();
	        }
	      } 

	      if (view.getTag() != null){
	        this.activity.accessLayout.setVisibility(View.VISIBLE);
	        this.activity.accessoryTextView.setVisibility(View.VISIBLE);
	        this.activity.accessoryTextView.setText((CharSequence)view.getTag());
	      }else{
	        this.activity.accessLayout.setVisibility(View.GONE);
	        this.activity.accessoryTextView.setVisibility(View.GONE);
	      }
	    }
	  }
	}

	/**
	 * Shared by subject and body; any text change, even one that restores the original text,
	 * counts as unsaved.
	 */
	static final class UnsavedChangesWatcher
	  implements TextWatcher
	{
	  final HealthRecordNewMessageActivity activity;

	  UnsavedChangesWatcher(HealthRecordNewMessageActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void afterTextChanged(Editable editable)
	  {
	  }

	  @Override
	  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	  {
	  }

	  @Override
	  public final void onTextChanged(CharSequence s, int start, int before, int count)
	  {
	    this.activity.hasUnsavedChanges = true;
	  }
	}

	/**
	 * "Proceed" action of the back prompt: drops the draft by closing the screen.
	 */
	static final class DiscardDraftListener
	  implements View.OnClickListener
	{
	  final HealthRecordNewMessageActivity activity;

	  DiscardDraftListener(HealthRecordNewMessageActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void onClick(View view)
	  {
	    this.activity.unsavedDataDialog.dismiss();
	    this.activity.finish();
	  }
	}

	static final class SendMessageListener
	  implements View.OnClickListener
	{
	  final HealthRecordNewMessageActivity activity;

	  SendMessageListener(HealthRecordNewMessageActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final void onClick(View view)
	  {
	    // Closes the unsaved-changes dialog before the send begins (none was shown when subject and
	    // body were both filled).
	    if (this.activity.unsavedDataDialog != null) {
	      this.activity.unsavedDataDialog.dismiss();
	    }
	    // The request uses communication code 166, which handleResponse matches; the false flag is
	    // passed through as given.
	    HealthRecordSendMessageRequestData requestData = new HealthRecordSendMessageRequestData(RequestContext.DEFAULT, 166, false);
	    String toStr = "";
	    // Addresses are joined with commas. Fields ["a", "", "b"] give "a,b". Fields ["a", "b",
	    // ""] give "a,b," because "b" is not at the last index, and the trailing comma is removed
	    // below.
	    if ((this.activity.recipientViews != null) && (this.activity.recipientViews.size() > 0))
	    {
	      if ((this.activity.recipientAddresses != null) && (this.activity.recipientAddresses.size() > 0)) {
	        // Emptied first so recipientAddresses reflects only this send.
	        this.activity.recipientAddresses.clear();
	      }
	      for (int i = 0; i < this.activity.recipientViews.size(); i++) {
	        // Blank fields are skipped.
	        if ((((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString() != null) && (!((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim().equals("")))
	        {
	          if (i != -1 + this.activity.recipientViews.size()) {
	            toStr = toStr + ((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim() + ",";
	          } else {
	            toStr = toStr + ((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim();
	          }
	          this.activity.recipientAddresses.add(((CustomSearchEditText)this.activity.recipientViews.get(i)).getText().toString().trim());
	        }
	      }
	    }
	    if (toStr.endsWith(",")) {
	      toStr = toStr.substring(0, toStr.length() - 1);
	    }
	    requestData.setTo(toStr);
	    // Appending "" turns each Editable into its String text.
	    requestData.setFrom(this.activity.messageFromEditText.getText() + "");
	    requestData.setBcc(null);
	    requestData.setCc(null);
	    requestData.setSubject(this.activity.subjectEditText.getText() + "");
	    // In dependent view the body gets two newlines and a signature line: the sender's first
	    // and last name held in RegexPatterns, the on-behalf text, then accountName or, when that
	    // is empty, currentUserName.
	    if (HealthRecordMessageInboxActivity.isDependentView)
	    {
	      String sendingLine = "";
	      if (!HealthRecordMessageInboxActivity.accountName.equals(""))
	      {
	        sendingLine = RegexPatterns.senderFirstName + " " + RegexPatterns.senderLastName +" " + this.activity.getResources().getString(R.string.txt_send_onbehalf) + " "+ HealthRecordMessageInboxActivity.accountName;
	        sendingLine="\n\n"+sendingLine;
	      }
	      else
	      {
	        sendingLine = RegexPatterns.senderFirstName + " " + RegexPatterns.senderLastName +" " + this.activity.getResources().getString(R.string.txt_send_onbehalf) + " "+ HealthRecordMessageInboxActivity.currentUserName;
	        sendingLine="\n\n"+sendingLine;
	      }
	      requestData.setMessageBody(this.activity.bodyEditText.getText() + sendingLine);
	    }
	    else
	    {
	      requestData.setMessageBody(this.activity.bodyEditText.getText() + "");
	    }
	    requestData.setAttachments(null);
	    requestData.setUserName(HealthRecordMessageInboxActivity.currentUserName);
	    // Login ID and patient profile ID come from the application's current user session.
	    requestData.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
	    requestData.setPatientId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
	    requestData.setEmail(null);
	    // No attachments, message IDs or file name are sent with a new message.
	    requestData.setBbMainsId(0);
	    requestData.setMimeMessageId(0);
	    requestData.setFileName(null);
	    requestData.setDependent(HealthRecordMessageInboxActivity.isDependentView);
	    requestData.setAttachmentExists(false);
	    requestData.setMessageDate(DateUtils2.getCurrentTime());
	    // The activity is passed as the response handler, so the reply arrives in handleResponse,
	    // which hides this progress.
	    this.activity.sendRequest(requestData, this.activity);
	    this.activity.showProgress();
	  }
	}

	/**
	 * Validates and then either sends or asks for confirmation. The subject is checked before the
	 * body, so when both are blank only the subject prompt appears, and its "Yes" sends anyway.
	 */
	static final class SendButtonListener implements View.OnClickListener {
	    final HealthRecordNewMessageActivity activity;

	    SendButtonListener(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
	        activity = paramHealthRecordNewMessageActivity;
	    }

	    @Override
	    public final void onClick(View paramView) {
	        // On failure nothing else happens; the invalid field already holds focus and shows its
	        // error.
	        if (activity.validateRecipients()) {
	            if (activity.subjectEditText.getText() == null || activity.subjectEditText.getText().toString().trim().equals("")) {
	                activity.unsavedDataDialog = new ConfirmDialog(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.txt_send_msg_warning1), activity.getResources().getString(R.string.txt_yes), activity.getResources().getString(R.string.txt_no), activity.sendListener, activity.dismissListener);
	                activity.unsavedDataDialog.show();
	                return;
	            }
	            if (activity.bodyEditText.getText() == null || activity.bodyEditText.getText().toString().trim().equals("")) {
	                activity.unsavedDataDialog = new ConfirmDialog(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.txt_send_msg_warning2), activity.getResources().getString(R.string.txt_yes), activity.getResources().getString(R.string.txt_no), activity.sendListener, activity.dismissListener);
	                activity.unsavedDataDialog.show();
	                return;
	            }
	            // Both fields are filled, so the send runs at once with no dialog.
	            activity.sendListener.onClick(paramView);
	        }
	    }
	}

	static final class SentDialogOkListener implements View.OnClickListener {
	    final HealthRecordNewMessageActivity activity;

	    SentDialogOkListener(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
	        activity = paramHealthRecordNewMessageActivity;
	    }

	    @Override
	    public final void onClick(View paramView) {
	        if (activity.resultDialog == null)
	            return;
	        activity.resultDialog.dismiss();
	        // With no new contacts the screen closes with RESULT_OK. Otherwise it stays open and
	        // passes the addresses under "CONTACTS" to the add-contact screen.
	        if ((activity.newContacts == null) || (activity.newContacts.size() <= 0)) {
	            Intent localIntent = new Intent();
	            activity.setResult(RESULT_OK, localIntent);
	            activity.finish();
	            return;
	        }
	        // startActivityForResult uses requestCode, so the add-contact result is handled in
	        // onActivityResult.
	        Intent localIntent = new Intent(activity, HealthRecordAddNewContactActivity.class);
	        localIntent.putStringArrayListExtra("CONTACTS", activity.newContacts);
	        activity.startActivityForResult(localIntent, activity.requestCode);
	    }
	}

	/**
	 * Closes the error dialog and leaves the draft and hasUnsavedChanges unchanged.
	 */
	static final class ErrorDialogOkListener implements View.OnClickListener {
	    final HealthRecordNewMessageActivity activity;

	    ErrorDialogOkListener(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
	        activity = paramHealthRecordNewMessageActivity;
	    }

	    @Override
	    public final void onClick(View paramView) {
	        if (activity.resultDialog != null) {
	            activity.resultDialog.dismiss();
	        }
	    }
	}

	/**
	 * Attached to each recipient field's icon; dials the phone number of the contact whose direct
	 * address equals the field text.
	 */
	static final class CallContactListener
	        implements ContactSearchListener {
	    final HealthRecordNewMessageActivity activity;
	    final CustomSearchEditText searchText;

	    CallContactListener(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity, CustomSearchEditText paramCustomSearchEditText) {
	        activity = paramHealthRecordNewMessageActivity;
	        searchText = paramCustomSearchEditText;
	    }

	    @Override
	    public final void onDrawableTouched(int paramInt) {
	        // AppFlags.callSupport of 0 turns the feature off, and blank text is ignored.
	        if ((AppFlags.callSupport == 0) || (searchText.getText() == null) || (searchText.getText().toString().trim().equals("")))
	            return;
	        String str1 = searchText.getText().toString().trim();
	        String[] arrayOfString = null;
	        ArrayList localArrayList = new ArrayList();
	        List localList = HealthRecordContactsStatic.getContactsInstance().getList();
	        if (localList != null) {
	            for (int i = 0; i < localList.size(); i++) {
	                // Matching ignores case and uses the trimmed text. Contacts without phone
	                // entries are skipped. When several contacts match, the last one's array replaces
	                // the earlier ones.
	                if ((localList.get(i) != null) && (((HealthRecordMsgContact) localList.get(i)).getDirectAddress() != null) && (((HealthRecordMsgContact) localList.get(i)).getDirectAddress().equalsIgnoreCase(str1)) && (((HealthRecordMsgContact) localList.get(i)).getTelephone() != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone().length > 0)) {
	                    // Only a primary number is copied in, into slot 0 wherever it sits in the
	                    // telephone list.
	                    arrayOfString = new String[((HealthRecordMsgContact) localList.get(i)).getTelephone().length];
	                    // The fallback check runs at the last index, after every entry has been
	                    // checked for a primary number.
	                    for (int j = 0; j < ((HealthRecordMsgContact) localList.get(i)).getTelephone().length; j++) {
	                        if ((((HealthRecordMsgContact) localList.get(i)).getTelephone()[j] != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].getPhoneNumber() != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].isPrimaryPhone()))
	                            arrayOfString[0] = ((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].getPhoneNumber();
	                        // No primary number: fall back to any available number
	                        if ((j == -1 + ((HealthRecordMsgContact) localList.get(i)).getTelephone().length) && (arrayOfString[0] == null)) {
	                            // The scan does not stop early, so the last non-null number wins. For
	                            // example, entries [no number, "A", "B"] with none primary leave
	                            // slot 0 as "B".
	                            for (int k = 0; k < ((HealthRecordMsgContact) localList.get(i)).getTelephone().length; k++) {
	                                if ((((HealthRecordMsgContact) localList.get(i)).getTelephone()[k] != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[k].getPhoneNumber() != null))
	                                    arrayOfString[0] = ((HealthRecordMsgContact) localList.get(i)).getTelephone()[k].getPhoneNumber();
	                            }
	                        }
	                    }
	                }
	            }
	        }
	        // Only slot 0 is dialed; it holds the primary number when there is one.
	        if ((arrayOfString != null) && (arrayOfString[0] != null))
	            DateUtils2.callPhoneNumber(activity, arrayOfString[0]);
	    }
	}

	static final class RecipientEnterKeyListener
	  implements View.OnKeyListener
	{
	  final HealthRecordNewMessageActivity activity;

	  RecipientEnterKeyListener(HealthRecordNewMessageActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public final boolean onKey(View view, int keyCode, KeyEvent event)
	  {
	    // Enter appends a new empty recipient field and consumes the
	    // key, and other keys pass through.
	    if (keyCode == KeyEvent.KEYCODE_ENTER)
	    {
	      // Key-up for Enter is also consumed, but only ACTION_DOWN appends a field, so one press
	      // adds one field.
	      if (event.getAction() != KeyEvent.ACTION_DOWN) {
	        return true;
	      }
	      LayoutInflater li = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      // Inflated with no parent; the layout params are supplied when it is added to
	      // toAddressLayout.
	      CustomSearchEditText myEditText = (CustomSearchEditText)li.inflate(R.layout.customhealthrecord_to, null, false);
	      // 35dp is 70px at density 2.0. The right margin of 15 is in raw pixels.
	      int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0F, this.activity.getResources().getDisplayMetrics());
	      LinearLayout.LayoutParams props = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
	      props.setMargins(0, 0, 15, 0);
	      this.activity.toAddressLayout.addView(myEditText, props);
	      if ((this.activity.contactAddresses != null) && (this.activity.contactAddresses.length > 0)) {
	        myEditText.setSuggestions(this.activity.contactAddresses);
	      }
	      // Added before the focus request and the rewiring below, which both rely on it being
	      // last in the list.
	      this.activity.recipientViews.add(myEditText);
	      for (int i = 0; i < this.activity.recipientViews.size(); i++) {
	        ((CustomSearchEditText)this.activity.recipientViews.get(i)).clearFocus();
	      }
	      this.activity.subjectLayout.requestFocus();
	      ((CustomSearchEditText)this.activity.recipientViews.get(-1 + this.activity.recipientViews.size())).requestFocus();
	      // Rewires every field so the new one gets its listeners and existing ones get refreshed
	      // positions.
	      this.activity.addRecipientListeners();
	      return true;
	    }
	    return false;
	  }
	}

	static final class RecipientTextWatcher
	  implements TextWatcher
	{
	  final HealthRecordNewMessageActivity activity;
	  final CustomSearchEditText text;
	  /**
	   * Whether the text held a space just before the current edit.
	   */
	  private boolean hadSpace;

	  RecipientTextWatcher(HealthRecordNewMessageActivity activity, CustomSearchEditText text)
	  {
	    this.activity = activity;
	    this.text = text;
	  }

	  @Override
	  public final void afterTextChanged(Editable editable)
	  {
	    // Any edit clears the invalid-address error; RecipientFocusListener sets it again on focus
	    // loss if still invalid.
	    this.text.setError(null);
	  }

	  @Override
	  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	  {
	    this.hadSpace = s.toString().contains(" ");
	  }

	  @Override
	  public final void onTextChanged(CharSequence s, int start, int before, int count)
	  {
	    this.activity.hasUnsavedChanges = true;
	    // Every edit removes the call icon; it returns on focus loss only when the text matches a
	    // contact with phone entries.
	    this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	    LayoutInflater li;
	    // A new field is added only when the text goes from having no space to having one. "abc"
	    // to "abc " adds a field; further typing such as "abc d" does not, since the space was
	    // already there. The space stays in this field and is removed by trim() only when at
	    // either end.
	    if (!this.hadSpace && s.toString().contains(" "))
	    {
	      li = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }
	    else{ 
	      return;
	    }
	    //to address wrapping
	    CustomSearchEditText myEditText = (CustomSearchEditText)li.inflate(R.layout.customhealthrecord_to, null, false);
	    // Same 35dp height and 15px right margin as the Enter-key path.
	    int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0F, this.activity.getResources().getDisplayMetrics());
	    LinearLayout.LayoutParams props = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
	    props.setMargins(0, 0, 15, 0);
	    activity.toAddressLayout.addView(myEditText, props);//adding the edit box dynamically
	    if (((activity.contactAddresses != null) && (activity.contactAddresses.length > 0))){
	      myEditText.setSuggestions(activity.contactAddresses);
	    }   		
	    // Must be added before addRecipientListeners so the new field gets its listeners, and before
	    // the last-index focus request below.
	    activity.recipientViews.add(myEditText);
	    for (int i = 0; i < activity.recipientViews.size(); i++){
	      ((CustomSearchEditText)activity.recipientViews.get(i)).clearFocus();
	    }
	    activity.subjectLayout.requestFocus();
	    ((CustomSearchEditText)activity.recipientViews.get(-1 + activity.recipientViews.size())).requestFocus();
	    activity.addRecipientListeners();
	  }
	}
}
