/*
 * Lets the user reply to or forward a health-record message, starting from the inbox or sent item
 * passed in the launch intent. onCreate binds the views, loads contact addresses for suggestions,
 * fills the read-only sender field, and then calls populateFromInbox or populateFromSent. Those
 * fill in the subject, a quoted copy of the original in msgBodyText, and the attachment names, and
 * only then attach the change watchers. The header send button runs validateRecipients and then
 * sendMessage, which sends request 166. handleResponse shows a result dialog and collects the
 * recipients that are not yet contacts. hasUnsavedChanges decides whether leaving the screen asks
 * for confirmation.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordSendMessageRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSendMessageResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.AppFlags;
import com.soltezo.quest.util.ContactSearchListener;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The activity is itself the focus listener for the subject and body fields. The view click
 * callback it implements only reads the id.
 */
public class HealthRecordForwardMessageActivity extends GazelleActivity implements
		OnClickListener, OnFocusChangeListener {

	/**
	 * Bound to R.id.sendingBehalfLayout. It is visible only when the inbox screen is in dependent
	 * view.
	 */
	private LinearLayout sendingBehalfLayout2;
	/**
	 * Holds the view with id R.id.subjectLayout.
	 */
	LinearLayout sendingBehalfLayout;
	private RobotoTextView sendingMailText;
	LinearLayout toAddressLayout;
	/**
	 * Replaced in onCreate, first by a fresh instance and then by the INBOX parcelable when
	 * present. sendMessage reads bbMainsId from it.
	 */
	HealthRecordInboxMessage inboxMessage;
	/**
	 * Filled the same way from the SENT parcelable. sendMessage reads mimeMessageId from it.
	 */
	HealthRecordSentMessage sentMessage;
	/**
	 * Filled in onCreate and then disabled, so the user cannot edit the sender.
	 */
	RobotoEditText messageFromText;
	/**
	 * The first recipient field and always element 0 of toFields. Replies prefill it with the
	 * original sender.
	 */
	private CustomSearchEditText messageToText;
	EditText messageSubjectText;
	private RobotoTextView receivedTimeText;
	/**
	 * Read-only quoted copy of the original message. sendMessage appends it below the typed text.
	 */
	RobotoTextView msgBodyText;
	/**
	 * Text the user types. It goes above the quoted original when the message is sent.
	 */
	EditText msgBodyEditText;
	private RobotoTextView attachmentsText;
	private LinearLayout attachmentsLayout;
	/**
	 * Overlay row that shows the tag of the focused tagged field. It is attached in onResume.
	 */
	LinearLayout fwdMsgAccessLayout;
	private LinearLayout fwdMsgLayout;
	TextView fwdMsgAccessoryText;
	/**
	 * Attachment names collected while populating. sendMessage turns them into a String[] for the
	 * request, but only when forwarding.
	 */
	ArrayList attachments;
	/**
	 * Recipient fields in on-screen order. The parent LinearLayout of each field is a child of
	 * toAddressLayout, so a row is removed by removing that parent.
	 */
	ArrayList toFields = new ArrayList();
	/**
	 * Trimmed, non-empty addresses appended by sendMessage. handleResponse checks them against the
	 * contacts.
	 */
	ArrayList sentRecipients = new ArrayList();
	/**
	 * Filled after a successful send with the sent addresses that match no contact and are not the
	 * sender's own DirectAddress.
	 */
	ArrayList newRecipients = new ArrayList();

	/**
	 * The only request code onActivityResult acts on.
	 */
	int requestCode = 1;
	/**
	 * Read from the IS_FORWARD extra. It picks FW: or RE:, and decides whether To is prefilled and
	 * whether attachments are shown and sent.
	 */
	boolean isForward = false;
		
	/**
	 * Closes the confirmation only. The screen and hasUnsavedChanges stay as they were.
	 */
	final OnClickListener cancelListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}

		}
	};

	/**
	 * Clears hasUnsavedChanges before finishing, so discarding the draft does not prompt a second
	 * time.
	 */
	final OnClickListener proceedListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}
			hasUnsavedChanges = false;
			finish();

		}
	};

	String forwardPrefix = "FW: ";
	/**
	 * Replaced by each new response dialog. The listeners check isShowing before they dismiss it.
	 */
	MessageDialog messageDialog;

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Finishes the screen only when the message dialog was showing at the time of the click.
	 */
	final OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (messageDialog.isShowing()) {
				messageDialog.dismiss();
				finish();
			}
		}
	};

	private String replyPrefix = "RE: ";

	/**
	 * Adds four listeners to each field currently in toFields: delete-icon touch, key, text change
	 * and focus change. onCreate calls it right after adding messageToText, so only that field
	 * gets them there.
	 */
	final void addRecipientListeners() {
		if (toFields != null && toFields.size() > 0) {
			for (int fld = 0; fld < toFields.size(); fld++) {
				final int index = fld;
				final CustomSearchEditText field = (CustomSearchEditText) toFields
						.get(index);
				field.setDrawableListener(new ContactSearchListener() {
					@Override
					public void onDrawableTouched(int target) {
						// The position is looked up at touch time rather than taken from index,
						// because earlier removals can shift fields in the list.
						int position = toFields.indexOf(field);
						switch (target) {
						case AppFlags.RIGHT:
							if (field.canRemove()) {
								field.resetPadding();
								// Row 0 is never removed. If a second field exists, its text moves
								// into the first field and the second row is dropped. For example,
								// fields [a, b, c] with delete on a become [b, c].
								if (position == 0) {
									if (position + 1 < toFields.size()) {
										field.setText(((CustomSearchEditText) toFields
												.get(position + 1)).getText()
												.toString());
										if (toAddressLayout != null) {
											toAddressLayout
													.removeView((LinearLayout) (((CustomSearchEditText) toFields
															.get(position + 1))
															.getParent()));
											toFields.remove(position + 1);
										}
									} else {
										// When the first field is the only one, it is simply
										// emptied.
										field.setText("");
									}
								} else {
									// Any field after the first loses both its row in
									// toAddressLayout and its toFields entry.
									toAddressLayout.removeView((LinearLayout) field
											.getParent());
									toFields.remove(position);
								}
							} else {
								// When the field reports it cannot be removed, only its text is
								// cleared.
								field.setText("");
							}
							break;
						default:
							break;
						}
					}
				});

				// Removes the last recipient field when delete is pressed on
				// an empty field
				field
						.setOnKeyListener(new View.OnKeyListener() {
							@Override
							public boolean onKey(View view, int code,
									KeyEvent event) {

								// Pressing delete on an empty field, while more than one field
								// exists, removes the last field in the list, whichever field has
								// focus. Returning false lets the key still reach the field.
								if (code == KeyEvent.KEYCODE_DEL) {
									if (toFields != null && toFields.size() > 1
											&& ((EditText) view).getText().toString() != null
											&& ((EditText) view).getText().toString()
													.length() == 0) {
										if (toAddressLayout != null) {
											toAddressLayout
													.removeView((LinearLayout) (((CustomSearchEditText) toFields
															.get(toFields
																	.size() - 1))
															.getParent()));
											toFields.remove(toFields.size() - 1);
										}
									}
								}
								return false;
							}
						});

				field.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// The suggestion dropdown opens only after three or more characters. For
						// example, "abc" shows it and "ab" dismisses it.
						if (field.canShowDelete()) {
							field.showDeleteIcon();
						}
						if (field.getText().toString() != null
								&& !field.getText().toString().isEmpty() && field.getText().toString().length() > 2) {
							field.showDropDown();
						} else {
							field.dismissDropDown();
						}
					}
				});

				field.setOnFocusChangeListener(new OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// On focus loss, the field text is compared with each new recipient: equal
						// ignoring case, or either string containing the other. Empty text and the
						// literal "null" are skipped. On a match, row index + 1 and toFields entry
						// index + 1 are removed, where index is the field's position when the
						// listener was attached.
						if (!hasFocus) {
							if (newRecipients != null
									&& newRecipients.size() > 0) {
								for (int i = 0; i < newRecipients.size(); i++) {
									if (!field.getText().toString().equals("null") && !field.getText().toString().isEmpty()){
										if (newRecipients.get(i) != null
												&& (newRecipients.get(i)
														.toString()
														.equalsIgnoreCase(field
																.getText().toString())
														|| newRecipients.get(i)
																.toString()
																.contains(
																		field.getText()
																				.toString())
														|| field.getText()
																.toString()
																.contains(newRecipients.get(i).toString()))) {
											toAddressLayout
													.removeViewAt(index + 1);
											toFields.remove(index + 1);
		
										}
									}
								}
							}

						}
					}
				});
			}
		}
	}

	/**
	 * Defaults the field to received message. If forwarded message, leaves the
	 * recipient field empty for user input
	 */
	private void populateFromInbox() {
		// A reply prefills To with the original sender unless that is null or the literal "null".
		// toFilled becomes true for every reply, even when nothing was prefilled.
		if (!isForward) {
			// Default the recipient
			if (inboxMessage.getFromEmail() != null
					&& !inboxMessage.getFromEmail().equals("null")) {
				messageToText.setText(inboxMessage.getFromEmail());
			}
			toFilled = true;
		}

		// Default the subject line based
		if (inboxMessage.getSubject() != null) {
			if (!isForward) {
				messageSubjectText
						.setText(replyPrefix + inboxMessage.getSubject());
			} else {
				messageSubjectText.setText(forwardPrefix
						+ inboxMessage.getSubject());
			}
			setHeaderWithTitle(String.valueOf(messageSubjectText.getText()),
					true, getString(R.string.txt_send));
		} else {
			if (!isForward) {
				messageSubjectText.setText(replyPrefix);
			} else {
				messageSubjectText.setText(forwardPrefix);
			}
			setHeaderWithTitle(String.valueOf(messageSubjectText.getText()),
					true, getString(R.string.txt_send));
		}

		// Default the message body
		String mailMessage = "";
		// Quoted header of the original message: from, date, subject and to
		if (inboxMessage.getFromEmail() != null) {
			// The labels are loaded in onCreate before this method runs. Here the first quoted
			// line becomes the From label followed by <sender>.
			mailMessage = fromLabel +"<" + inboxMessage.getFromEmail() + ">\n";
		} else {
			mailMessage = fromLabel + "\n";
		}
		if (inboxMessage.getDateReceived() != null) {
			mailMessage = mailMessage + dateLabel + inboxMessage.getDateReceived()
					+ "\n";
		} else {
			mailMessage = mailMessage + dateLabel + "\n";
		}
		if (inboxMessage.getSubject() != null) {
			mailMessage = mailMessage + subjectLabel + inboxMessage.getSubject()
					+ "\n";
		} else {
			mailMessage = mailMessage + subjectLabel + "\n";
		}
		// To Field check if the mail is sent to more than one recipient
		if (inboxMessage.getRecipientEmail() != null
				&& !inboxMessage.getRecipientEmail().equals("null")) {
			// check if there is more than one recipient
			if (inboxMessage.getRecipientEmail().contains(",")) {
				String[] rec = new String[inboxMessage.getRecipientEmail()
						.split(", ").length];
				String str = "";
				try {
					rec = inboxMessage.getRecipientEmail().split(", ");
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				if (rec != null && rec.length > 0) {
					for (int j = 0; j < rec.length; j++) {
						str = str + " <" +  rec[j] + ">\n";
					}
				}
				mailMessage = mailMessage + toLabel + str + "\n";
			} else {
				mailMessage = mailMessage + toLabel + " <" + inboxMessage.getRecipientEmail() + ">\n";
			}
		} else {
			mailMessage = mailMessage + toLabel + "\n";
		}

		// Content
		if (inboxMessage.getMsgBody() != null) {
			mailMessage = mailMessage + "\n\n" + inboxMessage.getMsgBody()
					+ "\n";
		}
		
		// Sending Behalf
		if (HealthRecordMessageInboxActivity.isDependentView) {
			String behalfMsg;
			 if(!HealthRecordMessageInboxActivity.accountName.equals(""))
			 {
				 behalfMsg = "\n\n" + RegexPatterns.SIGNATURE_OPENING + " " + RegexPatterns.SIGNATURE_CONNECTOR + " " + getResources().getString(R.string.txt_send_onbehalf) + " " + HealthRecordMessageInboxActivity.accountName;
			 } else {
				 behalfMsg = "\n\n" + RegexPatterns.SIGNATURE_OPENING + " " + RegexPatterns.SIGNATURE_CONNECTOR + " " + getResources().getString(R.string.txt_send_onbehalf) + " " + HealthRecordMessageInboxActivity.currentUserName;
			 }
			 // Literal backslash-n pairs in the quoted text become real line breaks. The signature
			 // is appended after this replace, so it is not affected.
			 mailMessage = mailMessage.replace("\\n", "\n");
			 msgBodyText.setText(mailMessage + behalfMsg);
			} else {
				mailMessage = mailMessage.replace("\\n", "\n");
				msgBodyText.setText(mailMessage);
			}
		
		// Default the attachment field
		String attachmentStr = "";
		if (inboxMessage.getPdfFiles() != null
				&& !inboxMessage.getPdfFiles().equals("null")) {
			try {
				// check if there is more than one attachment
				attachmentStr = inboxMessage.getPdfFiles();

				// The first name before a comma is added and shown, unless it contains ".xsl" or
				// the whole list contains "Clinical". In that case attachmentsText is hidden
				// instead.
				if (inboxMessage.getPdfFiles().split(",")[0] != null) {
					if (!inboxMessage.getPdfFiles().split(",")[0]
							.contains(".xsl")
							&& !inboxMessage.getPdfFiles().split(",")[0].contains(".xslt") && !inboxMessage.getPdfFiles().contains("Clinical")) {
						attachments.add(inboxMessage.getPdfFiles()
								.split(",")[0]);
						attachmentsText.setText(inboxMessage.getPdfFiles()
								.split(",")[0]);
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				} else {
					if (!inboxMessage.getPdfFiles()
							.contains(".xsl")
							&& !inboxMessage.getPdfFiles().contains(".xslt") && !inboxMessage.getPdfFiles().contains("Clinical")) {
						attachments.add(inboxMessage.getPdfFiles());
						attachmentsText.setText(inboxMessage.getPdfFiles());
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Same rule for png names. A passing first name is added to attachments and overwrites the
		// attachmentsText set by the pdf step.
		if (inboxMessage.getPngFiles() != null
				&& !inboxMessage.getPngFiles().equals("null")) {
			try {
				attachmentStr = inboxMessage.getPngFiles();
				// check if there is more than one attachment
				if (inboxMessage.getPngFiles().split(",")[0] != null) {
					if (!inboxMessage.getPngFiles().split(",")[0]
							.contains(".xsl")
							&& !inboxMessage.getPngFiles().split(",")[0].contains(".xslt") && !inboxMessage.getPngFiles().contains("Clinical")) {
						attachmentsText.setText(inboxMessage.getPngFiles()
								.split(",")[0]);
						attachments.add(inboxMessage.getPngFiles().split(",")[0]);
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				} else {
					if (!inboxMessage.getPngFiles()
							.contains(".xsl")
							&& !inboxMessage.getPngFiles().contains(".xslt") && !inboxMessage.getPngFiles().contains("Clinical")) {
						attachments.add(inboxMessage.getPngFiles());
						attachmentsText.setText(inboxMessage.getPngFiles());
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Same rule again for mime names, which can overwrite the text once more.
		if (inboxMessage.getMimeFiles() != null
				&& !inboxMessage.getMimeFiles().equals("null")) {
			try {
				// check if there is more than one attachment
				attachmentStr = inboxMessage.getMimeFiles();
				if (inboxMessage.getMimeFiles().split(",")[0] != null) {
					if (!inboxMessage.getMimeFiles().split(",")[0]
							.contains(".xsl")
							&& !inboxMessage.getMimeFiles().split(",")[0].contains(".xslt") && !inboxMessage.getMimeFiles().contains("Clinical")) {
						attachmentsText.setText(inboxMessage.getMimeFiles()
								.split(",")[0]);
						attachments.add(inboxMessage.getMimeFiles().split(",")[0]);
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				} else {
					if (!inboxMessage.getMimeFiles()
							.contains(".xsl")
							&& !inboxMessage.getMimeFiles().contains(".xslt") && !inboxMessage.getMimeFiles().contains("Clinical")) {
						attachments.add(inboxMessage.getMimeFiles());
						attachmentsText.setText(inboxMessage.getMimeFiles());
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// No attachment list at all hides the whole attachment area and clears the subject field's
		// compound drawables.
		if (attachmentStr.equals("")) {
			attachmentsLayout.setVisibility(View.INVISIBLE);
			messageSubjectText.setCompoundDrawables(null, null, null, null);
		}
		// Check just in case there are more attachments
		try {
			// Index 0 was handled above, so the loop starts at 1. For example, "a.pdf, b.pdf,
			// c.xsl" leaves a in attachmentsText, adds a row for b, and skips c.
			String[] attachments2 = attachmentStr.split(", ");

			if (attachments2 != null && attachments2.length > 0) {
				for (int i = 1; i < attachments2.length; i++) {
					if (attachments2[i] != null
							&& !attachments2[i].contains(".xsl") && !attachments2[i].contains(".xslt") && !attachments2[i].contains("Clinical")) {
						RobotoTextView attachmentHold = (RobotoTextView) ((LayoutInflater) this
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.customhealthrecord_attachment,
										null, false);
						attachmentHold.setText(attachments2[i]);
						attachments.add(attachments2[i]);
						attachmentHold
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View view) {
									
									}
								});
						attachmentsLayout.addView(attachmentHold);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A reply hides the attachment area even though names were collected. sendMessage does not
		// send them for replies either.
		if (!isForward) {
			// if it is a reply, hide the attachments section
			attachmentsLayout.setVisibility(View.INVISIBLE);
		}

		// The watchers are added after all the setText calls above, so prefilling does not count
		// as an unsaved change.
		addFieldWatchers();

	}

	/**
	 * Builds the send request from the screen fields and submits it
	 */
	private void sendMessage() {
		// Code 166 is the communication code handleResponse switches on to recognise this reply.
		HealthRecordSendMessageRequestData requestData = new HealthRecordSendMessageRequestData(
				RequestContext.DEFAULT, 166, false);
		// If building the request throws, the error is only printed, and the request is still sent
		// with whatever fields were already set.
		try {
			requestData.setFrom(String.valueOf(messageFromText.getText()));
			String recipients = "";
			// Trimmed, non-empty field texts are joined with commas. A trailing comma left by an
			// empty last field is stripped below. For example, ["a@x", "b@y", ""] gives "a@x,b@y".
			if (toFields != null && toFields.size() > 0) {
				for (int i = 0; i < toFields.size(); i++) {
					if (((CustomSearchEditText) toFields.get(i)).getText().toString() != null
							&& !((CustomSearchEditText) toFields.get(i)).getText().toString().trim().equals("")) {
						if (i != toFields.size() - 1) {
							recipients = recipients + ((CustomSearchEditText) toFields.get(i)).getText().toString().trim() + ",";
						} else {
							recipients = recipients + ((CustomSearchEditText) toFields.get(i)).getText().toString().trim();
						}
						sentRecipients.add(((CustomSearchEditText) toFields.get(i)).getText().toString().trim());
					}
				}
			}
			if (recipients.endsWith(",")) {
				recipients = recipients.substring(0, recipients.length() - 1);
			}
			requestData.setTo(recipients);
			requestData.setBcc(null);
			requestData.setCc(null);
			requestData.setSubject(String.valueOf(messageSubjectText.getText()));
			String typedMessage = "";
			if (msgBodyEditText.getText() != null) {
				typedMessage = "" + msgBodyEditText.getText();
			}
			// The typed text goes above the quoted original message
			requestData.setMessageBody(!typedMessage.equals("") ? typedMessage + "\n" + msgBodyText.getText()
					: typedMessage + msgBodyText.getText());
			String[] fileNames;
			if (attachments != null) {
				fileNames = (String[]) attachments.toArray(new String[attachments.size()]);
			} else {
				fileNames = null;
			}
			// No names means no attachment. A reply sends a null file list even when names exist.
			// Only a forward sends the names with the flag set.
			if (fileNames.length == 0) {
				requestData.setAttachmentExists(false);
			} else if (!isForward) {
				// replies do not carry the original attachments
				requestData.setFileName(null);
				requestData.setAttachmentExists(false);
			} else {
				requestData.setFileName(fileNames);
				requestData.setAttachmentExists(true);
			}
			// The user name comes from the inbox screen's static field. The login and patient ids
			// come from the application's user session.
			requestData.setUserName(HealthRecordMessageInboxActivity.currentUserName);
			requestData.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
			requestData.setPatientId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			requestData.setEmail(null);
			requestData.setAttachments(null);
			// Both ids are always sent. Whichever message type was not passed in gives the value
			// held by the fresh instance made in onCreate.
			if (inboxMessage != null) {
				requestData.setBbMainsId(inboxMessage.getBbMainsId());
			} else {
				requestData.setBbMainsId(0);
			}
			if (sentMessage != null) {
				requestData.setMimeMessageId(sentMessage.getMimeMessageId());
			} else {
				requestData.setMimeMessageId(0);
			}
			requestData.setDependent(HealthRecordMessageInboxActivity.isDependentView);
			requestData.setMessageDate(DateUtils2.getCurrentTime());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The progress indicator starts after the request is handed off. handleResponse hides it
		// only on a successful result.
		sendRequest(requestData, this);
		showProgress();
	}

	/**
	 * Checks every recipient field for a valid address and marks the invalid
	 * ones with an error
	 */
	private boolean validateRecipients() {
		// Returns true when there are no fields. A blank field, or one of three characters or
		// fewer after trimming, stops the loop and returns false at once. Longer texts are checked
		// with find against EMAIL_PATTERN, so every failing field gets an error and focus ends on
		// the last one.
		boolean isValid = true;
		if (toFields != null && toFields.size() > 0) {
			isValid = true;
			for (int i = 0; i < toFields.size(); i++) {
				CustomSearchEditText field = (CustomSearchEditText) toFields.get(i);
				if (field.getText() != null && (field.getText().toString().trim().equals("")
						|| field.getText().toString().trim().length() <= 3)) {
					field.requestFocus();
					field.setError(getResources().getString(R.string.txt_invalid_email));
					return false;
				}
				Matcher matcher = RegexPatterns.EMAIL_PATTERN.matcher(field.getText().toString());
				if (!matcher.find()) {
					field.requestFocus();
					field.setError(getResources().getString(R.string.txt_invalid_email));
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * Defaults the field to received message. If forwarded message, leaves the
	 * recipient field empty for user input
	 */
	private void populateFromSent() {
		// A reply prefills To with the sent item's from address. Unlike the inbox path, toFilled
		// is left unchanged.
		if (!isForward) {
			if (sentMessage.getFromAddress() != null
					&& !sentMessage.getFromAddress().equals("null")) {
				messageToText.setText(sentMessage.getFromAddress());
			}
		}
		if (sentMessage.getSubject() != null) {
			if (!isForward) {
				messageSubjectText
						.setText(replyPrefix + sentMessage.getSubject());
			} else {
				messageSubjectText.setText(forwardPrefix
						+ sentMessage.getSubject());
			}
			setHeaderWithTitle(String.valueOf(messageSubjectText.getText()),
					true, getString(R.string.txt_send));
		} else {
			if (!isForward) {
				messageSubjectText.setText(replyPrefix);
			} else {
				messageSubjectText.setText(forwardPrefix);
			}
			setHeaderWithTitle(String.valueOf(messageSubjectText.getText()),
					true, getString(R.string.txt_send));
		}

		// Default the message body
		String mailMessage = "";
		// Quoted header of the original message: from, date, subject and to
		if (sentMessage.getFromAddress() != null) {
			// Same quoted header as the inbox path. Here it uses the message date, the mime
			// address list and the mime body text.
			mailMessage = fromLabel +"<" + sentMessage.getFromAddress() + ">\n";
		} else {
			mailMessage = fromLabel + "\n";
		}
		if (sentMessage.getMessageDate() != null) {
			mailMessage = mailMessage + dateLabel + sentMessage.getMessageDate()
					+ "\n";
		} else {
			mailMessage = mailMessage + dateLabel + "\n";
		}
		if (sentMessage.getSubject() != null) {
			mailMessage = mailMessage + subjectLabel + sentMessage.getSubject() + "\n";
		} else {
			mailMessage = mailMessage + subjectLabel + "\n";
		}
		// To Field
		if (sentMessage.getMimeAddress() != null
				&& !sentMessage.getMimeAddress().equals("null")) {
			// check if there is more than one recipient
			if (sentMessage.getMimeAddress().contains(",")) {
				String[] rec = new String[sentMessage.getMimeAddress()
						.split(", ").length];
				String str = "";
				try {
					rec = sentMessage.getMimeAddress().split(", ");
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				if (rec != null && rec.length > 0) {
					for (int j = 0; j < rec.length; j++) {
						str = str + " <" +  rec[j] + ">\n";
					}
				}
				mailMessage = mailMessage + toLabel + str + "\n";
			} else {
				mailMessage = mailMessage + toLabel + " <" + sentMessage.getMimeAddress() + ">\n";
			}
		} else {
			mailMessage = mailMessage + toLabel + "\n";
		}

		// Content
		if (sentMessage.getMimeMessageBodyText() != null) {
			mailMessage = mailMessage + "\n\n"
					+ sentMessage.getMimeMessageBodyText() + "\n";
		}

		// Sending Behalf
		if (HealthRecordMessageInboxActivity.isDependentView) {
			String behalfMsg;
			 if(!HealthRecordMessageInboxActivity.accountName.equals(""))
			 {
				 behalfMsg = "\n\n" + RegexPatterns.SIGNATURE_OPENING + " " + RegexPatterns.SIGNATURE_CONNECTOR + " " + getResources().getString(R.string.txt_send_onbehalf) + " " + HealthRecordMessageInboxActivity.accountName;
			 } else {
				 behalfMsg = "\n\n" + RegexPatterns.SIGNATURE_OPENING + " " + RegexPatterns.SIGNATURE_CONNECTOR + " " + getResources().getString(R.string.txt_send_onbehalf) + " " + HealthRecordMessageInboxActivity.currentUserName;
			 }
			 mailMessage = mailMessage.replace("\\n", "\n");
			 msgBodyText.setText(mailMessage + behalfMsg);
			} else {
				mailMessage = mailMessage.replace("\\n", "\n");
				msgBodyText.setText(mailMessage);
			}
		// Default all the attachments
		String str = "";

		// check if there is more than one attachment
		if (sentMessage.getAttachmentNames() != null
				&& !sentMessage.getAttachmentNames().equals("null")) {
			try {
				str = sentMessage.getAttachmentNames();
				if (sentMessage.getAttachmentNames().split(",")[0] != null) {
					if (!sentMessage.getAttachmentNames().split(",")[0]
							.contains(".xsl")
							&& !sentMessage.getAttachmentNames().split(",")[0].contains(".xslt") && !sentMessage.getAttachmentNames().split(",")[0].contains("Clinical")) {
						attachmentsText.setText(sentMessage
								.getAttachmentNames().split(",")[0]);
						attachments.add(sentMessage.getAttachmentNames()
								.split(",")[0]);
					} else {
						attachmentsText
								.setVisibility(View.GONE);
					}
				} else {
					attachmentsText.setText(sentMessage.getAttachmentNames());
					attachments.add(sentMessage.getAttachmentNames());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// An absent or "null" list leaves str empty, so the attachment area and the subject's
		// drawables are cleared.
		if (str.equals("")) {
			attachmentsLayout.setVisibility(View.INVISIBLE);
			messageSubjectText.setCompoundDrawables(null, null, null, null);
		}
		// Check just in case there are more attachments
		try {
			// Extra names after the first get their own inflated rows, filtered the same way as in
			// the inbox path.
			String[] attachments2 = str.split(", ");

			if (attachments2 != null && attachments2.length > 0) {
				for (int i = 1; i < attachments2.length; i++) {
					if (attachments2[i] != null
							&& !attachments2[i].contains(".xsl") && !attachments2[i].contains(".xslt") && !attachments2[i].contains("Clinical")) {
						RobotoTextView attachmentHold = (RobotoTextView) ((LayoutInflater) this
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
								.inflate(R.layout.customhealthrecord_attachment,
										null, false);
						attachmentHold.setText(attachments2[i]);
						attachments.add(attachments2[i]);
						attachmentHold
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View view) {
										
									}
								});
						attachmentsLayout.addView(attachmentHold);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (!isForward) {
			attachmentsLayout.setVisibility(View.INVISIBLE);
		}

		// Added last for the same reason as in populateFromInbox, so prefilled text does not mark
		// the form changed.
		addFieldWatchers();
	}

	/**
	 * Clears the focus of all recipient fields
	 */
	private void clearRecipientFocus() {
		// Called when the subject or body gains focus, so only one field shows as focused.
		for (int i = 0; i < toFields.size(); i++) {
			((CustomSearchEditText) toFields.get(i)).clearFocus();
		}
	}

	// Text Watchers to watch for changes in the fields

	private void addFieldWatchers() {
		// One watcher is shared by subject and body. Any edit after populating sets
		// hasUnsavedChanges. Recipient fields are not watched here.
		TextWatcher textChangeListener = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				hasUnsavedChanges = true;
			}
		};
		messageSubjectText.addTextChangedListener(textChangeListener);
		msgBodyEditText.addTextChangedListener(textChangeListener);
	}

	@Override
	public final void handleResponse(ServiceResult request,
			BaseResponseData data) {
		// Handle the response
		if (request.isSuccess()) {

			// The progress indicator is hidden only inside the success branch.
			hideProgress();
			switch (data.getCommunicationCode()) {
			case 166:
				HealthRecordSendMessageResponseData response = (HealthRecordSendMessageResponseData) data;
				// STAT_GENERAL is the only status treated as a sent message. Any other status
				// shows its own message text.
				if (response.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					// The sender's own DirectAddress is counted as known, so it never becomes a
					// new recipient.
					String onBehalfOfUsername = prefs.getString("DirectAddress",
							"");
					// Collect the recipients that are not in the contact list yet
					if (newRecipients != null && newRecipients.size() > 0) {
						// newRecipients is rebuilt from scratch on each successful send.
						newRecipients.clear();
					}
					if (sentRecipients != null && sentRecipients.size() > 0) {
						for (int i = 0; i < sentRecipients.size(); i++) {
							// isNotPresent becomes true when a contact's direct address equals the
							// recipient ignoring case, or the recipient is the sender. For
							// example, contacts [a@x], DirectAddress me@x and sent [A@x, b@y] give
							// newRecipients [b@y].
							boolean isNotPresent = false;
							List contacts = new ArrayList();
							contacts = HealthRecordContactsStatic
									.getContactsInstance().getList();
							if (contacts != null && contacts.size() > 0) {
								isNotPresent = false;
								for (int j = 0; j < contacts.size(); j++) {
									if (contacts.get(j) != null
											&& ((HealthRecordMsgContact) contacts
													.get(j))
													.getDirectAddress() != null
											&& (((HealthRecordMsgContact) contacts
													.get(j))
													.getDirectAddress()
													.equalsIgnoreCase(
															(String) sentRecipients
																	.get(i)) || ((String) sentRecipients
													.get(i))
													.equalsIgnoreCase(onBehalfOfUsername))) {
										isNotPresent = true;
									}

								}
							} else {
								if (((String) sentRecipients.get(i))
										.equalsIgnoreCase(onBehalfOfUsername)) {
									isNotPresent = true;
								}
							}
							if (!isNotPresent) {
								newRecipients.add(sentRecipients.get(i));
							}
						}
					}
					getString(R.string.app_name);
					String messageBody = getString(R.string.txt_msg_sent_success);
					String positiveButtonListener = getString(R.string.txt_ok);
					OnClickListener successListener = new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (messageDialog.isShowing()) {
								messageDialog.dismiss();
							}
							// Confirming the success dialog returns RESULT_OK to the caller and
							// closes the screen.
							setResult(RESULT_OK, new Intent());
							finish();
						}
					};
					messageDialog = new MessageDialog(this, messageBody,
							positiveButtonListener, successListener, 0L, 3);
					messageDialog.show();
				} else {
					getString(R.string.app_name);
					String messageBody = getString(response.getStatus()
							.getMessage());
					String positiveButtonListener = getString(R.string.txt_ok);
					OnClickListener errorListener = new OnClickListener() {

						// The error dialog only closes itself, so the user can correct the message
						// and send again.
						@Override
						public void onClick(View v) {
							if (messageDialog.isShowing()) {
								messageDialog.dismiss();
							}
						}
					};
					messageDialog = new MessageDialog(this, messageBody,
							positiveButtonListener, errorListener, 0L, 1);
					messageDialog.show();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void handleBack() {

		// Trigger the back action when the user touches back button
		if (hasUnsavedChanges) {

			confirmDialog = new ConfirmDialog(
					this,
					getString(R.string.app_name),
					getResources().getString(R.string.unsaved_data_alert),
					getResources().getString(R.string.txt_proceed),
					getResources().getString(R.string.txt_cancel),
					proceedListener, cancelListener);
			confirmDialog.show();
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// For request code 1, both RESULT_OK and RESULT_CANCELED end this screen and report
		// RESULT_OK to the caller. Other codes go only to super.
		if (requestCode == this.requestCode) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, new Intent());
				finish();
			}
			if (resultCode == RESULT_CANCELED) {
				setResult(RESULT_OK, new Intent());
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Behaves the same as handleBack, so the hardware back key and the header back action give the
	 * same prompt.
	 */
	@Override
	public void onBackPressed() {
		// Trigger the back action when the user touches back button
		if (hasUnsavedChanges) {
			confirmDialog = new ConfirmDialog(
					this,
					getString(R.string.app_name),
					getResources().getString(R.string.unsaved_data_alert),
					getResources().getString(R.string.txt_proceed),
					getResources().getString(R.string.txt_cancel),
					proceedListener, cancelListener);
			confirmDialog.show();
		} else {
			finish();
		}
	}

	/**
	 * Settings file "remember_me". DirectAddress is read from it for the sender field and for the
	 * new-recipient check.
	 */
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_record_fwd_message);

		// set header of this screen
		setHeaderWithTitle("", true, getString(R.string.txt_send));

		prefs = getSharedPreferences("remember_me", Context.MODE_APPEND);

		// The labels must be loaded before populateFromInbox or populateFromSent runs, because
		// both use them for the quoted header.
		fromLabel = getResources().getString(R.string.txt_from_c);
		toLabel = getResources().getString(R.string.txt_to_c);
		dateLabel = getResources().getString(R.string.txt_date_c);
		subjectLabel = getResources().getString(R.string.txt_subject_c);

		// attachments must exist before populating, because both populate methods add to it.
		attachments = new ArrayList();
		inboxMessage = new HealthRecordInboxMessage();
		sentMessage = new HealthRecordSentMessage();
		// Get the list of contacts for suggestion
		List contacts = new ArrayList();
		contacts = HealthRecordContactsStatic.getContactsInstance().getList();
		// The array has one slot per contact, and a null address becomes "". With no contacts,
		// contactAddresses stays null and no suggestions are set.
		if (contacts != null && contacts.size() > 0) {
			contactAddresses = new String[contacts.size()];
			for (int i = 0; i < contacts.size(); i++) {
				if (((HealthRecordMsgContact) contacts.get(i)).getDirectAddress() != null) {
					contactAddresses[i] = ((HealthRecordMsgContact) contacts.get(i)).getDirectAddress();
				} else {
					contactAddresses[i] = "";
				}
			}
		}
		isForward = getIntent().getBooleanExtra("IS_FORWARD", false);

		sendingBehalfLayout2 = (LinearLayout) findViewById(R.id.sendingBehalfLayout);
		sendingMailText = (RobotoTextView) findViewById(R.id.sendingMailText);
		toAddressLayout = (LinearLayout) findViewById(R.id.toAddressLayout);
		toAddressLayout.requestFocus();
		messageFromText = (RobotoEditText) findViewById(R.id.messageFromText);

		messageToText = (CustomSearchEditText) findViewById(R.id.messageToText);
		messageSubjectText = (EditText) findViewById(R.id.messageSubjectText);
		receivedTimeText = (RobotoTextView) findViewById(R.id.receivedTimeText);
		msgBodyText = (RobotoTextView) findViewById(R.id.msgBodyText);
		msgBodyEditText = (EditText) findViewById(R.id.msgBodyEditText);
		attachmentsText = (RobotoTextView) findViewById(R.id.attachmentsText);
		attachmentsLayout = (LinearLayout) findViewById(R.id.attachmentsLayout);
		sendingBehalfLayout = (LinearLayout) findViewById(R.id.subjectLayout);

		if (contactAddresses != null) {
			messageToText.setSuggestions(contactAddresses);
		}
		// messageToText must be in toFields before addRecipientListeners runs, because that call
		// only covers fields already in the list.
		toFields.add(messageToText);
		addRecipientListeners();

		fwdMsgAccessLayout = (LinearLayout) findViewById(R.id.fwd_msg_accessLayout);
		fwdMsgLayout = (LinearLayout) findViewById(R.id.fwdMsgLayout);
		fwdMsgAccessoryText = (TextView) findViewById(R.id.fwd_msg_accessoryTxtView);
		
		// The on-behalf banner names accountName, or currentUserName when accountName is empty.
		if (HealthRecordMessageInboxActivity.isDependentView) {
		 sendingBehalfLayout2.setVisibility(View.VISIBLE);
		 if(!HealthRecordMessageInboxActivity.accountName.equals(""))
		 {
		   sendingMailText.setText(getResources().getString(R.string.txt_send_onbehalf)+ " " + HealthRecordMessageInboxActivity.accountName);
		 } else {
		   sendingMailText.setText(getResources().getString(R.string.txt_send_onbehalf)+ " " + HealthRecordMessageInboxActivity.currentUserName);
		 }
		} else {
		sendingBehalfLayout2.setVisibility(View.GONE);
		}

		// The header's send button runs navListener.
		setPositiveButtonListener(navListener);
		msgBodyEditText.setOnFocusChangeListener(this);
		messageSubjectText.setOnFocusChangeListener(this);

		// set the from field
		if (HealthRecordMessageInboxActivity.directAddress != null && !HealthRecordMessageInboxActivity.directAddress.equals("")) {
			messageFromText.setText(HealthRecordMessageInboxActivity.directAddress);
		} else {
			messageFromText.setText(prefs.getString("DirectAddress", ""));
		}
		messageFromText.setEnabled(false);
		
		// INBOX wins when both extras exist. With neither, the subject stays empty and the header
		// title stays as set above.
		if (getIntent().getParcelableExtra("INBOX") != null) {
			inboxMessage = (HealthRecordInboxMessage) getIntent()
					.getParcelableExtra("INBOX");
			populateFromInbox();
		} else if (getIntent().getParcelableExtra("SENT") != null) {
			sentMessage = (HealthRecordSentMessage) getIntent()
					.getParcelableExtra("SENT");
			populateFromSent();
		}
	}

	// Handle the click of the header's send button

	private View.OnClickListener navListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Send only when all recipient addresses are valid
			if (validateRecipients()) {
				sendMessage();
			}
		}

	};
	private String fromLabel = "";

	private String toLabel = "";

	private String dateLabel = "";

	private String subjectLabel = "";

	String[] contactAddresses;

	/**
	 * Set by the subject and body watchers, and cleared when the user chooses to discard.
	 */
	boolean hasUnsavedChanges = false;

	/**
	 * Set to true only by populateFromInbox for replies.
	 */
	boolean toFilled = false;

	/**
	 * A new dialog is created on each back press that finds unsaved changes.
	 */
	ConfirmDialog confirmDialog;

	/**
	 * Fields are told apart by their tag strings. Focus on the subject clears the recipients and
	 * the body, and focus on the body clears the recipients and the subject. A tagged field shows
	 * its tag in the accessory row. Losing focus hides only the row's layout and leaves the text
	 * view's visibility unchanged.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v instanceof EditText) {
			if (hasFocus) {
				if (v.getTag() != null
						&& v.getTag()
								.equals(getResources()
										.getString(
												R.string.health_record_message_subject))) {
					clearRecipientFocus();
					msgBodyEditText.clearFocus();
				}
				if (v.getTag() != null
						&& v.getTag().equals(
								getResources().getString(
										R.string.txt_type_message_hint))) {
					clearRecipientFocus();
					messageSubjectText.clearFocus();
				}
				if (v.getTag() != null) {
					fwdMsgAccessLayout.setVisibility(View.VISIBLE);
					fwdMsgAccessoryText.setVisibility(View.VISIBLE);
					fwdMsgAccessoryText.setText((CharSequence) v.getTag());
				} else {
					fwdMsgAccessLayout.setVisibility(View.GONE);
					fwdMsgAccessoryText.setVisibility(View.GONE);
				}
			} else {
				fwdMsgAccessLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The accessory overlay is attached again on every resume.
		attachOverlay(fwdMsgLayout, fwdMsgAccessLayout);
	}

	@Override
	public void onStop() {
		// The layout observer is removed before super.onStop runs.
		removeLayoutObserver();
		super.onStop();
	}

}
