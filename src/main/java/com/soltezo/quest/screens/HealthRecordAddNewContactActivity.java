/*
 * Builds a screen listing the direct addresses passed in the "CONTACTS" intent extra, lets the
 * user select rows and enter optional first and last names, and sends the selected rows as "Add"
 * contacts in a code 172 sync request. Each row view is tagged with its index so the save handler
 * can find the name fields for the matching ContactRow. Names reach the ContactRow objects only
 * through the fields' focus-loss listeners, which is why saving first moves focus away. A
 * successful add triggers a second "SyncAll" request, and secondSyncPending tells the two
 * responses apart; the screen closes after the second one succeeds.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearErrorWatcher;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.math.BigInteger;

public class HealthRecordAddNewContactActivity extends GazelleActivity implements OnClickListener {


	private Button cancelButton;
	private RelativeLayout contactContentLayout;
	MessageDialog dialog;
	LinearLayout mainLayout;
	LinearLayout contentLayout;
	LinearLayout cancelLayout;
	TextView accessoryTextView;
	LinearLayout editLayout;

	/**
	 * One entry per address from the intent, at the same index as the row view tagged with that
	 * number. It stays null when the extra is missing or empty, which leaves the list blank and
	 * makes saving report no change.
	 */
	ContactRow[] contactRows;

	/**
	 * Holds the cancel bar as its single entry and is passed to attachOverlay on each resume.
	 */
	private View[] headerViews = new View[1];
	
	/**
	 * Tag values on each row's status icon; the icon's current tag decides whether a tap selects
	 * or deselects the row.
	 */
	String deactiveTag = "deactive";
	String activeTag = "active";

	/**
	 * False while the add request is outstanding and true while the follow-up "SyncAll" request
	 * is. handleResponse uses it to decide whether to hide progress, send the second sync, or
	 * finish.
	 */
	private boolean secondSyncPending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_health_record_add_contact);
		setHeader(R.string.txt_add_contact, true, false, getString(R.string.txt_save));

		cancelButton = (Button)findViewById(R.id.cancelAddContactBtn);
		cancelLayout = (LinearLayout)findViewById(R.id.cancelLayout);
		mainLayout = (LinearLayout)findViewById(R.id.mainLayout);
		
		contentLayout = (LinearLayout)findViewById(R.id.contentLinearLayout);
		accessoryTextView = (TextView)findViewById(R.id.edit_healthRecord_accessoryTxtView);
		editLayout = (LinearLayout)findViewById(R.id.edit_healthRecord_layout);

		contactContentLayout = (RelativeLayout)findViewById(R.id.contentLayoutHealthRecordContact);

		headerViews[0] = cancelLayout;
		cancelButton.setOnClickListener(this);
		setPositiveButtonListener(saveClickListener);
		
		// The extra is fetched again on each access. A non-empty list yields one ContactRow per
		// address, so three addresses give contactRows a length of 3.
		if(getIntent().getStringArrayListExtra("CONTACTS")!=null && getIntent().getStringArrayListExtra("CONTACTS").size() > 0){
			contactRows = new ContactRow[getIntent().getStringArrayListExtra("CONTACTS").size()];
			for (int i = 0; i < getIntent().getStringArrayListExtra("CONTACTS").size(); i++) {
				ContactRow row = new ContactRow(this);
				row.setDirectAddress(getIntent().getStringArrayListExtra("CONTACTS").get(i));
				contactRows[i] = row;
			}
		}

		if(contactRows != null && contactRows.length > 0){
			for (int i = 0; i < contactRows.length; i++) {
				final int rowIndex = i;
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = layoutInflater.inflate(R.layout.layout_health_record_add_contact_list_row, null);

				final ImageView statusView = (ImageView)layout.findViewById(R.id.statusIV);
				final RobotoTextView addressView = (RobotoTextView)layout.findViewById(R.id.addressText);
				final EditText firstNameView = (EditText)layout.findViewById(R.id.firstNameText);
				final EditText lastNameView = (EditText)layout.findViewById(R.id.lastNameText);

				addressView.setText(contactRows[i].getDirectAddress());
				final LinearLayout detailsLayout = (LinearLayout)layout.findViewById(R.id.nameDetailsLayout);

				// Toggles selection. A row tagged deactiveTag becomes active, shows its name
				// fields and marks its ContactRow selected; any other tag does the reverse. The
				// icon's starting tag comes from the row layout and is compared through
				// getTag().toString().
				statusView.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if(statusView.getTag().toString().equals(deactiveTag)){
							statusView.setImageResource(R.drawable.complete);
							statusView.setTag(activeTag);
							detailsLayout.setVisibility(View.VISIBLE);
							if(contactRows[rowIndex]!=null)
								contactRows[rowIndex].setSelected(true);

						}else{
							statusView.setTag(deactiveTag);
							statusView.setImageResource(R.drawable.deactive);
							detailsLayout.setVisibility(View.GONE);
							if(contactRows[rowIndex]!=null)
								contactRows[rowIndex].setSelected(false);
						}
					}
				});

				// Tapping the address text toggles the row exactly as tapping the status icon
				// does.
				addressView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						if(statusView.getTag().toString().equals(deactiveTag)){
							statusView.setImageResource(R.drawable.complete);
							statusView.setTag(activeTag);
							detailsLayout.setVisibility(View.VISIBLE);
							if(contactRows[rowIndex]!=null)
								contactRows[rowIndex].setSelected(true);

						}else{
							statusView.setTag(deactiveTag);
							statusView.setImageResource(R.drawable.deactive);
							detailsLayout.setVisibility(View.GONE);
							if(contactRows[rowIndex]!=null)
								contactRows[rowIndex].setSelected(false);
						}
					}
				});


				// On losing focus the field's text is copied into the row: blank or
				// whitespace-only text is stored as null, and other text is stored untrimmed.
				// Gaining focus shows the editing bar, labelled with the field's tag, and hides
				// the cancel bar; losing focus does the opposite.
				firstNameView.setOnFocusChangeListener(new OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {

						firstNameView.setError(null);

						if(!hasFocus){
							if(firstNameView !=null && firstNameView.getText() !=null && firstNameView.getText().toString().trim().equals("")){
								contactRows[rowIndex].setFirstName(null);
							}else{
								contactRows[rowIndex].setFirstName(firstNameView.getText().toString());
							}

						}

						if (hasFocus) {
							if (v instanceof EditText) {
								editLayout.setVisibility(View.VISIBLE);
								accessoryTextView.setVisibility(View.VISIBLE);
								accessoryTextView.setText((CharSequence) v.getTag());
								cancelLayout.setVisibility(View.GONE);
							}
						} else {
							editLayout.setVisibility(View.GONE);
							cancelLayout.setVisibility(View.VISIBLE);
						}
					}
				});

				// Same focus handling as the first-name field, writing the last name into the row
				// instead.
				lastNameView.setOnFocusChangeListener(new OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {

						lastNameView.setError(null);

						if(!hasFocus){
							if(lastNameView !=null && lastNameView.getText() !=null && lastNameView.getText().toString().trim().equals("")){
								contactRows[rowIndex].setLastName(null);
							}else{
								contactRows[rowIndex].setLastName(lastNameView.getText().toString());
							}
						}

						if (hasFocus) {
							if (v instanceof EditText) {
								editLayout.setVisibility(View.VISIBLE);
								accessoryTextView.setVisibility(View.VISIBLE);
								accessoryTextView.setText((CharSequence) v.getTag());
								cancelLayout.setVisibility(View.GONE);
							}
						} else {
							editLayout.setVisibility(View.GONE);
							cancelLayout.setVisibility(View.VISIBLE);
						}
					}
				});


				// The row index as a string; the save handler matches against it to find this
				// row's name fields.
				layout.setTag(String.valueOf(i));
				contentLayout.addView(layout);

				firstNameView.addTextChangedListener(new ClearErrorWatcher(firstNameView));
				lastNameView.addTextChangedListener(new ClearErrorWatcher(lastNameView));
			}
		}
	}

	private OnClickListener saveClickListener = new OnClickListener() {

		public void onClick(View view) {
			// Moving focus to the main layout takes it off any name field being edited, so that
			// field's listener stores its text in the row before the rows are read below.
			mainLayout.requestFocus();
			boolean isEntrvalid = true;
			RequestContext context = RequestContext.DEFAULT;
			HealthRecordSyncContactRequestData datacontact = new HealthRecordSyncContactRequestData(context, 172, false, null);
			datacontact.setGlobalAction(null);
			// The current time in milliseconds, wrapped as a BigInteger, is sent as the last sync
			// date.
			String realtime = String.valueOf(System.currentTimeMillis());
			datacontact.setLastSynchDate(new BigInteger(realtime));
			int selectedContactsCount = 0;
			if(contactRows != null && contactRows.length > 0){
				for (int i = 0; i < contactRows.length; i++) {
					if(contactRows[i].isSelected()){
						selectedContactsCount++;
					}
				}
			}
			// With nothing selected, no request is sent and a dialog reports that there is no
			// change.
			if(selectedContactsCount == 0){
				getString(R.string.app_name);
				String message = getString(R.string.vital_no_change);
				String okString = getString(R.string.txt_ok);
				@SuppressLint("NewApi") View.OnClickListener clickListener = new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(dialog != null){
							dialog.dismiss();
						}
					}
				};   	      	
				dialog = new MessageDialog(HealthRecordAddNewContactActivity.this, message, okString, clickListener, 0, 1);
				dialog.show();
			}else{
				// Sized to the selected count and filled in row order. With three rows where rows
				// 0 and 2 are selected, entry 0 comes from row 0 and entry 1 from row 2.
				HealthRecordMsgContact[] finalContactsArray = new HealthRecordMsgContact[selectedContactsCount];
				if(contactRows != null && contactRows.length > 0){
					int saveContactIndex = 0;
					for (int i = 0; i < contactRows.length; i++) {
						if(contactRows[i].isSelected()){

							for(int j=0;j<contentLayout.getChildCount();j++){

								// Picks the child view whose tag equals this row's index.
								if(contentLayout.getChildAt(j)!=null && contentLayout.getChildAt(j).getTag()!=null && String.valueOf(i).equals(contentLayout.getChildAt(j).getTag())){

									View layout = contentLayout.getChildAt(j);

									EditText firstNameView = (EditText)layout.findViewById(R.id.firstNameText);
									EditText lastNameView = (EditText)layout.findViewById(R.id.lastNameText);

									// A non-blank first name must trim to 2 to 30 characters and
									// contain no match of firstNamePattern, so "A" fails the
									// length check. A blank name is accepted. Any failure sets an
									// error on the field, focuses it and marks the entry invalid.
									if(firstNameView.getText()!=null){
										if(!firstNameView.getText().toString().trim().equals("")&&firstNameView.getText().toString().trim().length() < 2){
											firstNameView.requestFocus();
											firstNameView.setError(getResources().getString(R.string.txt_invalid_name));
											isEntrvalid = false;
											break;
										}
										else if(!firstNameView.getText().toString().trim().equals("")&&firstNameView.getText().toString().trim().length()> 30){
											firstNameView.requestFocus();
											firstNameView.setError(getResources().getString(R.string.txt_invalid_name));
											isEntrvalid = false;
											break;
										}
										else if(!firstNameView.getText().toString().trim().equals("")&&RegexPatterns.firstNamePattern.matcher(firstNameView.getText().toString()).find())	{
											firstNameView.requestFocus();
											firstNameView.setError(getResources().getString(R.string.txt_invalid_name));
											isEntrvalid = false;
											break;
										}
									}
									// A non-blank last name must trim to at most 32 characters and
									// contain no match of lastNamePattern; a blank one is
									// accepted.
									if(lastNameView.getText()!=null){
										if(!lastNameView.getText().toString().trim().equals("")&&lastNameView.getText().toString().trim().length() <= 0){
											lastNameView.requestFocus();
											lastNameView.setError(getResources().getString(R.string.txt_invalid_lastname_m));
											isEntrvalid = false;
											break;
										}
										else if((!lastNameView.getText().toString().trim().equals(""))&&(lastNameView.getText().toString().trim().length()> 32))	{
											lastNameView.requestFocus();
											lastNameView.setError(getResources().getString(R.string.txt_invalid_lastname_m));
											isEntrvalid = false;
											break;
										}
										else if(!lastNameView.getText().toString().trim().equals("")&&RegexPatterns.lastNamePattern.matcher(lastNameView.getText().toString()).find())	{
											lastNameView.requestFocus();
											lastNameView.setError(getResources().getString(R.string.txt_invalid_lastname_m));
											isEntrvalid = false;
											break;
										}
									}
								}
							}

							// The contact is built from the values the focus listeners stored in
							// the ContactRow, not read directly from the text fields.
							finalContactsArray[saveContactIndex] = new HealthRecordMsgContact();
							finalContactsArray[saveContactIndex].setActionType("Add");
							finalContactsArray[saveContactIndex].setUpdateTimeStamp(String.valueOf(DateUtils2.getCurrentTime()));
							finalContactsArray[saveContactIndex].setFirstName(contactRows[i].getFirstName());
							finalContactsArray[saveContactIndex].setLastName(contactRows[i].getLastName());
							finalContactsArray[saveContactIndex].setDirectAddress(contactRows[i].getDirectAddress());
							finalContactsArray[saveContactIndex].isCaregiver = false;
							finalContactsArray[saveContactIndex].setCaregiver(null);
							saveContactIndex++;
						}
					}
				}
				datacontact.setContact(finalContactsArray);

				// The request goes out only if every checked row passed validation. Otherwise the
				// fields show their errors and the screen stays open.
				if(isEntrvalid){
					showProgress();
					sendRequest(datacontact, HealthRecordAddNewContactActivity.this);
				}
			}

		}

	};


	@Override
	public void handleResponse(ServiceResult response, BaseResponseData responseData) {
		// Responses that are not successful are not handled here, and progress is left as it is.
		if(response.isSuccess()){

			// Progress stays visible after the add response because the second sync follows; it is
			// hidden only when that second response arrives.
			if(secondSyncPending)
				hideProgress();

			switch (responseData.getCommunicationCode()) {
			case 172:
				HealthRecordSyncContactResponseData syncContactResponse = (HealthRecordSyncContactResponseData) responseData;
				// A general status counts as success. A non-empty contact list from the response
				// replaces the shared static list, while an empty or missing one leaves that list
				// unchanged.
				if(syncContactResponse != null && syncContactResponse.getStatus() == StatusHealthRecordInbox.STAT_GENERAL){
					if(syncContactResponse.getContacts() != null && syncContactResponse.getContacts().length > 0){
						HealthRecordContactsStatic.getContactsInstance().setList(syncContactResponse.getContacts());
					}
					if(secondSyncPending){
						secondSyncPending = false;
						finish();
					}else{
						// after adding, sync all contacts once more before closing
						secondSyncPending = true;
						RequestContext context = RequestContext.DEFAULT;
						HealthRecordSyncContactRequestData datacontact = new HealthRecordSyncContactRequestData(context, 172, false, null);
						datacontact.setGlobalAction("SyncAll");
						String realtime = String.valueOf(DateUtils2.getCurrentTime());
						datacontact.setLastSynchDate(new BigInteger(realtime));
						sendRequest(datacontact, this);
					}

				}else{
					// On an error status the pending flag is cleared and the status message is
					// shown, unless the screen is closing.
					hideProgress();
					secondSyncPending = false;
					if(!isFinishing()){
						getString(R.string.app_name);
						String message = getString(syncContactResponse.getStatus().getMessage());
						String okString = getString(R.string.txt_ok);
						@SuppressLint("NewApi") View.OnClickListener clickListener = new OnClickListener() {

							@Override
							public void onClick(View v) {
								if(dialog != null){
									dialog.dismiss();
								}
							}
						};   	      	
						dialog = new MessageDialog(HealthRecordAddNewContactActivity.this, message, okString, clickListener, 0, 1);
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
		case R.id.cancelAddContactBtn:
			finish();
			break;
		}
	}
	/**
	 * attachOverlay runs on every resume and removeLayoutObserver on every stop, so the two calls
	 * repeat as a pair each time the screen returns.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();

		attachOverlay(contactContentLayout, editLayout, headerViews);
	}

	@Override
	public void onStop()
	{
		super.onStop();

		removeLayoutObserver();
	}

}
