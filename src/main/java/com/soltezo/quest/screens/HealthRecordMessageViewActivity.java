/*
 * Shows one health-record message, either received or sent, fetched from a service by id, and lets
 * the user page through the list of ids handed over in the launching intent. onCreate binds the
 * views and calls loadMessageFromIntent, which updates the read status and sends a view request.
 * handleResponse routes each reply by its communication code: 162 and 163 fill the screen through
 * populateInboxMessage or populateSentMessage, while 167 and 168 pass a downloaded attachment to
 * openDownloadedDoc. Paging relies on inboxMsgId or sentMsgId together with currentIndex, and
 * currentDocName and xsltName link a download reply back to the request that caused it. Decoded
 * attachments go to fixed-name files in internal storage, which onDestroy deletes, and on leaving,
 * the ids read in this session and a result code go back to the caller.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.pdf.PDFRendererActivity;
import com.soltezo.quest.requests.HealthRecordDownloadDocRequestData;
import com.soltezo.quest.requests.HealthRecordDownloadSentDocRequestData;
import com.soltezo.quest.requests.HealthRecordViewInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordViewSentMessageRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordDownloadDocResponseData;
import com.soltezo.quest.responses.HealthRecordDownloadSentDocResponseData;
import com.soltezo.quest.responses.HealthRecordViewInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordViewSentMessageResponseData;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class HealthRecordMessageViewActivity extends GazelleActivity
		implements OnClickListener, ActivityCallback {
	/**
	 * Labels filled by the populate methods; each navigation step overwrites them for the newly
	 * loaded message.
	 */
	private RobotoTextView senderText;
	private RobotoTextView toText;
	private RobotoTextView subjectText;
	private RobotoTextView dateText;
	private RobotoTextView bodyText;
	private RobotoTextView attachmentsText;
	private LinearLayout attachmentsLayout;
	/**
	 * Toggles the reply/forward chooser held in sendChooseLayout.
	 */
	private ImageView forwardIcon;
	private ImageView composeIcon;
	private LinearLayout toAddressLayout;
	/**
	 * Call icons stay hidden unless a stored contact for the shown address has at least one
	 * telephone entry; the tag holds that address for callClickListener.
	 */
	private ImageView callImage;
	private ImageView senderCallImage;
	private LinearLayout sendChooseLayout;
	private Button replyButton;
	private Button forwardButton;
	private ArrayList addressViews = new ArrayList();
	/**
	 * Id of the shown received message; a nonzero value puts the paging listeners and the
	 * attachment routing into inbox mode.
	 */
	int inboxMsgId = 0;
	/**
	 * Id of the shown sent message; a nonzero value puts the paging listeners into sent mode, and
	 * handleResponse may replace it with the id the server returns.
	 */
	int sentMsgId = 0;
	HealthRecordInboxMessage inboxMessage;
	private HealthRecordSentMessage sentMessage;
	MessageDialog alertDialog;
	private SharedPreferences languagePrefs;
	/**
	 * Ordered ids from the list screen; currentIndex indexes into them, and a null array turns off
	 * the end-of-list checks.
	 */
	int[] inboxIds;
	int[] sentIds;
	/**
	 * Fixed names inside the app's files directory, so each new download of a type overwrites the
	 * previous one; onDestroy deletes all seven.
	 */
	private String pdfFileName = "health_record.pdf";
	private String txtFileName = "health_record.txt";
	private String pngFileName = "health_record.png";
	private String docFileName = "health_record.doc";
	private String htmlFileName = "health_record.html";
	private String xsltFileName = "health_record.xslt";
	private String xlsFileName = "health_record.xls";
	/**
	 * Kept in fields so openHtmlViewer can still run after the asynchronous storage-permission
	 * prompt returns through onPermissionGranted.
	 */
	private String htmlData, htmlTitle;
	/**
	 * Shared by compose, reply and forward launches so onActivityResult can recognise their
	 * results.
	 */
	private int requestCode = 1;
	/**
	 * Addresses shown for the current message; openAddUnknownContacts checks each against the
	 * stored contacts.
	 */
	private ArrayList<String> toAddresses = new ArrayList<String>();
	private ArrayList<String> unknownContacts = new ArrayList<String>();
	/**
	 * Name of the attachment most recently requested; the download reply looks up its document
	 * under this key, so only the latest request's document is opened.
	 */
	private String currentDocName = "";
	private SharedPreferences rememberPrefs;
	/**
	 * Result handed to the caller on back; onActivityResult raises it to RESULT_OK and never
	 * lowers it again.
	 */
	private int resultCode = 0;
	private boolean fromHome;
	/**
	 * Position of the shown message in inboxIds or sentIds; it stays 0 when the id is not found in
	 * the list.
	 */
	int currentIndex;
	/**
	 * Every inbox id opened in this session, returned as READ_INBOX_IDS; paging back and forth
	 * appends again, so an id can appear more than once.
	 */
	ArrayList<Integer> readInboxIds = new ArrayList<Integer>();
	/**
	 * Stylesheet attachment of the current message; when set, downloading an XML attachment leads
	 * to downloading this file, and xmlName supplies the viewer title for the styled result.
	 */
	private String xsltName = "";
	private String xmlName = "";
	/**
	 * Views inflated at run time, remembered so the next populate call removes only these and
	 * leaves the layout's own views in place.
	 */
	private ArrayList<View> attachmentRows = new ArrayList<View>();
	private ArrayList<View> addressRows = new ArrayList<View>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_record_message_view);
		// The language preference only decides word order in the dependent-inbox header below.
		languagePrefs = getSharedPreferences("language",
				Context.MODE_APPEND);
		fromHome = getIntent().getBooleanExtra("from_home_to_hrm", false);

		// Opening from the home screen uses the header variant with a title; otherwise only the
		// header text is set.
		if (fromHome)
			setHeaderWithTitle(
					getResources().getString(R.string.txt_my_inbox), true, null);
		else
			setHeaderText(getResources().getString(R.string.txt_my_inbox));
		// A dependent's account name overrides the header; for "es" the label comes first and then
		// the name, otherwise the name comes first and then the label.
		if (getIntent().getStringExtra("Account_Name") != null) {
			if (languagePrefs.getString("key_language", "").equals("es"))
				setHeaderText(getString(R.string.txt_dependent_inbox) + " "
						+ getIntent().getStringExtra("Account_Name"));
			else
				setHeaderText(getIntent().getStringExtra("Account_Name")
						+ getString(R.string.txt_dependent_inbox));
		}

		// Both id lists are optional; without them paging keeps currentIndex at 0 and the next
		// arrow has no end-of-list state.
		if (getIntent().getIntArrayExtra("Inbox_List") != null
				&& getIntent().getIntArrayExtra("Inbox_List").length > 0) {
			inboxIds = new int[getIntent().getIntArrayExtra("Inbox_List").length];
			inboxIds = getIntent().getIntArrayExtra("Inbox_List");
		}
		if (getIntent().getIntArrayExtra("Sent_List") != null
				&& getIntent().getIntArrayExtra("Sent_List").length > 0) {
			sentIds = new int[getIntent().getIntArrayExtra("Sent_List").length];
			sentIds = getIntent().getIntArrayExtra("Sent_List");
		}
		rememberPrefs = getSharedPreferences("remember_me",
				Context.MODE_APPEND);
		senderText = (RobotoTextView) findViewById(R.id.messageSenderText);
		toText = (RobotoTextView) findViewById(R.id.messageToText);
		subjectText = (RobotoTextView) findViewById(R.id.messageSubjectText);
		dateText = (RobotoTextView) findViewById(R.id.receivedTimeText);
		bodyText = (RobotoTextView) findViewById(R.id.msgBodyText);
		attachmentsText = (RobotoTextView) findViewById(R.id.attachmentsText);
		attachmentsLayout = (LinearLayout) findViewById(R.id.attachmentsLayout);
		forwardIcon = (ImageView) findViewById(R.id.forwardMessageIV);
		composeIcon = (ImageView) findViewById(R.id.composeMessageIV);
		toAddressLayout = (LinearLayout) findViewById(R.id.toAddressLayout);
		callImage = (ImageView) findViewById(R.id.callIV);
		senderCallImage = (ImageView) findViewById(R.id.senderCallIV);
		sendChooseLayout = (LinearLayout) findViewById(R.id.sendChooseLayout);
		replyButton = (Button) findViewById(R.id.replyMsgBtn);
		forwardButton = (Button) findViewById(R.id.forwardMsgBtn);
		// Sender and recipient taps open the unknown-contact flow; attachment label, icons and
		// buttons all go through onClick.
		senderText.setOnClickListener(this);
		attachmentsText.setOnClickListener(this);
		forwardIcon.setOnClickListener(this);
		composeIcon.setOnClickListener(this);
		toAddressLayout.setOnClickListener(this);
		// The header's previous and next arrows move through inboxIds or sentIds.
		setPreviousButtonListener(previousClickListener);
		setNextButtonListener(nextClickListener);
		replyButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		// Runs after every view is bound, because the reply it triggers writes into these views.
		loadMessageFromIntent();
	}

	/**
	 * Reads the message ids passed in the intent, marks the inbox message as
	 * read and requests the message to show.
	 */
	private void loadMessageFromIntent() {
		// A missing extra gives 0, which means no received message was requested.
		inboxMsgId = getIntent().getIntExtra("INBOX_MSG_ID", 0);
		if (inboxMsgId != 0) {
			if (inboxIds != null && inboxIds.length > 0) {
				// Finds the message's position for paging, e.g. inboxIds {40, 41, 42} and id 41
				// give currentIndex 1; the id is recorded as read only when it is found in the
				// list.
				for (int i = 0; i < inboxIds.length; i++) {
					if (inboxMsgId == inboxIds[i]) {
						currentIndex = i;
						readInboxIds.add(inboxMsgId);
					}
				}
			}

			// Only when the locally stored status is "1" and the inbox is not a dependent view
			// does the unread badge count drop by one.
			String status = DatabaseResponseBuilder
					.getHealthRecordListInboxReadStatus(this, inboxMsgId);
			if (status != null && status.equals("1")
					&& !HealthRecordMessageInboxActivity.isDependentView) {
				if (RegexPatterns.isNotificationCountEnabled) {
					if (inboxMsgId != 0)
						RegexPatterns.readMessageIds.add(inboxMsgId);
					int[] countArr = getNotificationCounts();
					// Clamped so the count never falls below zero, e.g. a stored count of 0 stays
					// 0 instead of becoming -1.
					countArr[RegexPatterns.healthRecordCountIndex] = countArr[RegexPatterns.healthRecordCountIndex] - 1;
					if (countArr[RegexPatterns.healthRecordCountIndex] <= 0) {
						countArr[RegexPatterns.healthRecordCountIndex] = 0;
					}
					setNotificationCounts(countArr);
				}
			}
			// Written after the check above, so that check sees the status from before this visit.
			DatabaseResponseBuilder.setHealthRecordListInboxReadStatus(this,
					inboxMsgId);
			requestInboxMessage();
		}
		// Read independently of the inbox id; if both ids were set, both requests would go out and
		// the sent search would decide currentIndex.
		sentMsgId = getIntent().getIntExtra("SENT_MSG_ID", 0);
		if (sentMsgId != 0) {
			if (sentIds != null && sentIds.length > 0) {
				for (int i = 0; i < sentIds.length; i++) {
					if (sentMsgId == sentIds[i])
						currentIndex = i;
				}
			}
			requestSentMessage();
		}
		// Initial arrow states; populateInboxMessage and populateSentMessage set them again once a
		// reply arrives.
		if (currentIndex == 0) {
			setPreviousButtonIcon(R.drawable.paginationuparrow_disable, this);
		}
		if (inboxIds != null && inboxIds.length > 0
				&& currentIndex == inboxIds.length - 1)
			setNextButtonIcon(R.drawable.paginationdownarrow_disable, this);
		if (sentIds != null && sentIds.length > 0
				&& currentIndex == sentIds.length - 1)
			setNextButtonIcon(R.drawable.paginationdownarrow_disable, this);
	}

	/*
	 * Request inbox message
	 */
	final void requestInboxMessage() {
		// Static flag on the inbox screen so it reloads its list when it is shown again.
		HealthRecordMessageInboxActivity.activitiesReloadPending = true;
		// 162 is the communication code that handleResponse switches on to route this reply.
		HealthRecordViewInboxMessageRequestData request = new HealthRecordViewInboxMessageRequestData(
				RequestContext.DEFAULT,
				162,
				false);
		// A failing setter is only printed, and the request is still sent below.
		try {
			if(fromHome)
				request.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			else
				request.setProfileId(HealthRecordMessageInboxActivity.patientProfileId);
			request.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			request.setBbMainsId(inboxMsgId);
			request.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
			// The user name comes from the session when opened from home, otherwise from the inbox
			// screen's current user.
			if (fromHome)
				request.setUserName(GazelleApplication.getInstance().getUserSession().getLoginID());
			else
				request.setUserName(HealthRecordMessageInboxActivity.currentUserName);
		// Current time from DateUtils2, converted to BigInteger through its decimal string.
		request.setMessageDate(new BigInteger(String
				.valueOf(DateUtils2.getCurrentTime())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// hideProgress runs in handleResponse once a successful reply arrives.
		sendRequest(request, this);
		showProgress();
	}

	/*
	 * Request sent message
	 */
	final void requestSentMessage() {
		// Same reload flag as for inbox messages, since both lists live on that screen.
		HealthRecordMessageInboxActivity.activitiesReloadPending = true;
		// 163 routes the reply to the sent-message branch of handleResponse.
		HealthRecordViewSentMessageRequestData request = new HealthRecordViewSentMessageRequestData(
				RequestContext.DEFAULT,
				163,
				false);
		try {
			request.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			// The sent message is addressed by its MIME message id and not by an inbox id.
			request.setMimeMessageId(sentMsgId);
			request.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
			// Unlike the inbox request, the user name always comes from the inbox screen's static
			// field.
			request.setUserName(HealthRecordMessageInboxActivity.currentUserName);
		request.setMessageDate(new BigInteger(String
				.valueOf(DateUtils2.getCurrentTime())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		sendRequest(request, this);
		showProgress();
	}

	/*
	 * Populate inbox message data
	 */
	private void populateInboxMessage() {
		// Both arrows are reset to enabled before the ends are disabled, because paging reuses
		// this screen and would otherwise leave a stale disabled arrow.
		setPreviousButtonIcon(R.drawable.paginationuparrow, this);
		setNextButtonIcon(R.drawable.paginationdownarrow, this);
		if (currentIndex == 0)
			setPreviousButtonIcon(R.drawable.paginationuparrow_disable, this);
		if (inboxIds != null && inboxIds.length > 0
				&& currentIndex == inboxIds.length - 1)
			setNextButtonIcon(R.drawable.paginationdownarrow_disable, this);
		// Per-message state is cleared so addresses and stylesheet names from the previously shown
		// message don't carry over.
		toAddresses.clear();
		unknownContacts.clear();
		xsltName = "";
		for (View row : attachmentRows)
			attachmentsLayout.removeView(row);
		attachmentRows.clear();
		// The literal text "null" counts as missing, just like a null value.
		if (inboxMessage.getFromEmail() != null
				&& !inboxMessage.getFromEmail().equals("null")) {
			addressViews.add(senderText);
			toAddresses.add(inboxMessage.getFromEmail());
			senderText.setText(inboxMessage.getFromEmail());
			ArrayList contactDtos = new ArrayList();
			List<HealthRecordMsgContact> dbrecords = HealthRecordContactsStatic
					.getContactsInstance().getList();
			boolean isFound = false;
			// The sender gets a call icon only when a stored contact with the same direct address,
			// compared case-insensitively, has at least one telephone entry.
			for (int index = 0; index < dbrecords.size(); index++) {
				if (dbrecords.get(index) != null
						&& dbrecords.get(index).getDirectAddress() != null
						&& dbrecords.get(index).getDirectAddress()
								.equalsIgnoreCase(inboxMessage.getFromEmail())) {
					if (dbrecords.get(index).getTelephone() != null
							&& dbrecords.get(index).getTelephone().length > 0)
						isFound = true;
				}
			}
			if (isFound) {
				senderCallImage.setVisibility(View.VISIBLE);
				// The address, not a number, goes in the tag; callClickListener looks up the
				// number again when tapped.
				senderCallImage.setTag(String.valueOf(inboxMessage
						.getFromEmail()));
				senderCallImage.setOnClickListener(callClickListener);
			}
		}

		// A received message is addressed to the user, so To shows the user's own direct address,
		// taken from the inbox screen or, failing that, from the remembered preferences.
		if (HealthRecordMessageInboxActivity.directAddress != null
				&& !HealthRecordMessageInboxActivity.directAddress.equals("")) {
			toText.setText(HealthRecordMessageInboxActivity.directAddress);
		} else {
			toText.setText(rememberPrefs.getString("DirectAddress", ""));
		}
		subjectText.setText(inboxMessage.getSubject());
		dateText.setText(inboxMessage.getDateReceived());
		// Turns literal backslash-n sequences from the service into real line breaks.
		String messageBody = inboxMessage.getMsgBody().replace("\\n", "\n");
		bodyText.setText(messageBody);
		// Each non-null list among pdf, png and mime files replaces fileNames and the label, so
		// the last one present wins; e.g. pdf "a.pdf" and mime "b.xml" leave "b.xml".
		String fileNames = "";
		if (inboxMessage.getPdfFiles() != null)
			try {
				if (!inboxMessage.getPdfFiles().equals("null")) {
					fileNames = inboxMessage.getPdfFiles();
					// The first comma-separated entry goes into the static label, unless it names
					// a stylesheet; in that case it is kept in xsltName and the label is hidden.
					if (inboxMessage.getPdfFiles().split(",")[0] != null) {
						if (!inboxMessage.getPdfFiles().split(",")[0]
								.contains(".xsl")
								&& !inboxMessage.getPdfFiles().split(",")[0]
										.contains(".xslt"))
							attachmentsText.setText(inboxMessage.getPdfFiles()
									.split(",")[0]);
						else {
							xsltName = inboxMessage.getPdfFiles()
									.split(",")[0];
							attachmentsText.setVisibility(View.GONE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		if (inboxMessage.getPngFiles() != null)
			try {
				if (!inboxMessage.getPngFiles().equals("null")) {
					fileNames = inboxMessage.getPngFiles();
					if (inboxMessage.getPngFiles().split(",")[0] != null) {
						if (!inboxMessage.getPngFiles().split(",")[0]
								.contains(".xsl")
								&& !inboxMessage.getPngFiles().split(",")[0]
										.contains(".xslt"))
							attachmentsText.setText(inboxMessage.getPngFiles()
									.split(",")[0]);
						else {
							xsltName = inboxMessage.getPngFiles()
									.split(",")[0];
							attachmentsText.setVisibility(View.GONE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		if (inboxMessage.getMimeFiles() != null)
			try {
				if (!inboxMessage.getMimeFiles().equals("null")) {
					fileNames = inboxMessage.getMimeFiles();
					if (inboxMessage.getMimeFiles().split(",")[0] != null) {
						if (!inboxMessage.getMimeFiles().split(",")[0]
								.contains(".xsl")
								&& !inboxMessage.getMimeFiles().split(",")[0]
										.contains(".xslt"))
							attachmentsText.setText(inboxMessage.getMimeFiles()
									.split(",")[0]);
						else {
							xsltName = inboxMessage.getMimeFiles()
									.split(",")[0];
							attachmentsText.setVisibility(View.GONE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		// INVISIBLE keeps the layout's space; the pin icon beside the subject marks a message that
		// has attachments.
		if (fileNames.equals("")) {
			attachmentsLayout.setVisibility(View.INVISIBLE);
			subjectText.setCompoundDrawables(null, null, null, null);
		} else {
			attachmentsLayout.setVisibility(View.VISIBLE);
			subjectText.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.cell_pin), null, null, null);
		}
		try {
			// E.g. "r.pdf, s_12.xml, s.xsl" adds a clickable row for s_12.xml and sets xsltName to
			// s.xsl.
			String[] fileNamesArray = fileNames.split(", ");
			if (fileNamesArray != null) {
				// the first attachment is already shown in attachmentsText
				for (int index = 1; index < fileNamesArray.length; index++) {
					if (fileNamesArray[index] != null) {
						if (!fileNamesArray[index].contains(".xsl")
								&& !fileNamesArray[index].contains(".xslt")) {
							RobotoTextView attachmentText = (RobotoTextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
									.inflate(
											R.layout.customhealthrecord_attachment,
											null, false);
							attachmentText.setText(fileNamesArray[index]);
							attachmentText
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {
											// Names containing "Ambulatory", "xsl" or "xslt" are
											// not downloaded from a tap; stylesheets are fetched
											// only as the follow-up to an XML download.
											if (inboxMessage != null
													&& attachmentText
															.getText() != null
													&& !String
															.valueOf(
																	attachmentText
																			.getText())
															.equals("")
													&& !attachmentText
															.getText()
															.toString()
															.contains(
																	"Ambulatory")
													&& !attachmentText
															.getText()
															.toString()
															.contains("xslt") && !attachmentText
													.getText().toString()
													.contains("xsl")) {
												requestInboxDocDownload(String
														.valueOf(attachmentText
																.getText()));
											}
										}
									});
							// Rows are recorded so the next populate call can remove exactly
							// these.
							attachmentsLayout.addView(attachmentText);
							attachmentRows.add(attachmentText);
						} else {
							xsltName = fileNamesArray[index];
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Populate sent message data
	 */
	private void populateSentMessage() {
		// Same arrow reset as for inbox messages, checked against sentIds.
		setPreviousButtonIcon(R.drawable.paginationuparrow, this);
		setNextButtonIcon(R.drawable.paginationdownarrow, this);
		if (currentIndex == 0)
			setPreviousButtonIcon(R.drawable.paginationuparrow_disable, this);
		if (sentIds != null && sentIds.length > 0
				&& currentIndex == sentIds.length - 1)
			setNextButtonIcon(R.drawable.paginationdownarrow_disable, this);
		toAddresses.clear();
		unknownContacts.clear();
		xsltName = "";
		// Sent messages also add recipient rows, so those are removed here as well as the
		// attachment rows.
		for (View row : addressRows)
			toAddressLayout.removeView(row);
		addressRows.clear();
		for (View row : attachmentRows)
			attachmentsLayout.removeView(row);
		attachmentRows.clear();
		// Sender falls back from the message's own address to the inbox screen's direct address,
		// then to the remembered preference.
		if (sentMessage.getFromAddress() != null
				&& !sentMessage.getFromAddress().equals("null")
				&& !sentMessage.getFromAddress().equals("")) {
			senderText.setText(sentMessage.getFromAddress());
		} else if (HealthRecordMessageInboxActivity.directAddress != null
				&& !HealthRecordMessageInboxActivity.directAddress.equals("")) {
			senderText
					.setText(HealthRecordMessageInboxActivity.directAddress);
		} else {
			senderText.setText(rememberPrefs.getString("DirectAddress", ""));
		}

		if (sentMessage.getMimeAddress() != null
				&& !sentMessage.getMimeAddress().equals("null")) {
			// Several recipients arrive as one ", "-separated string; the first fills the static
			// To label and each later one gets an inflated row with its own call icon.
			if (sentMessage.getMimeAddress().contains(",")) {
				try {
					sentMessage.getMimeAddress().split(", ");
					String mimeAddress[] = sentMessage.getMimeAddress().split(
							", ");
					for (int i = 0; i < mimeAddress.length; i++) {

						ArrayList contactDtos = new ArrayList();
						List<HealthRecordMsgContact> dbrecords = HealthRecordContactsStatic
								.getContactsInstance().getList();
						boolean isFound = false;
						// Same contact test as for the sender: matching direct address, ignoring
						// case, with at least one telephone entry.
						for (int index = 0; index < dbrecords.size(); index++) {
							if (dbrecords.get(index) != null
									&& dbrecords.get(index).getDirectAddress() != null
									&& dbrecords.get(index).getDirectAddress()
											.equalsIgnoreCase(mimeAddress[i])) {
								if (dbrecords.get(index).getTelephone() != null
										&& dbrecords.get(index).getTelephone().length > 0)
									isFound = true;
							}
						}

						if (i == 0) {
							if (isFound) {
								callImage.setVisibility(View.VISIBLE);
								callImage
										.setTag(String.valueOf(mimeAddress[i]));
								callImage.setOnClickListener(callClickListener);
							}
							toText.setText(mimeAddress[i]);
							addressViews.add(toText);
							toAddresses.add(mimeAddress[i]);
						} else {
							LinearLayout addressLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
									.inflate(
											R.layout.customhealthrecord_to_textview,
											null, false);
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							RobotoTextView contactTV = (RobotoTextView) addressLayout
									.findViewById(R.id.addressTV);
							// 10 pixels of right margin per extra recipient row.
							params.setMargins(0, 0, 10, 0);
							toAddresses.add(mimeAddress[i]);
							if (isFound) {
								ImageView callIV = (ImageView) addressLayout
										.findViewById(R.id.callerIV);
								callIV.setVisibility(View.VISIBLE);
								callIV.setTag(String.valueOf(mimeAddress[i]));
								callIV.setOnClickListener(callClickListener);
							}
							contactTV.setText(mimeAddress[i]);
							toAddressLayout.addView(addressLayout, params);
							addressRows.add(addressLayout);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A single recipient only uses the static To label and callImage.
				ArrayList contactDtos = new ArrayList();
				List<HealthRecordMsgContact> dbrecords = HealthRecordContactsStatic
						.getContactsInstance().getList();
				boolean isFound = false;
				for (int index = 0; index < dbrecords.size(); index++) {
					if (dbrecords.get(index) != null
							&& dbrecords.get(index).getDirectAddress() != null
							&& dbrecords
									.get(index)
									.getDirectAddress()
									.equalsIgnoreCase(
											sentMessage.getMimeAddress())) {
						if (dbrecords.get(index).getTelephone() != null
								&& dbrecords.get(index).getTelephone().length > 0)
							isFound = true;
					}
				}
				if (isFound) {
					callImage.setVisibility(View.VISIBLE);
					callImage.setTag(String.valueOf(sentMessage.getMimeAddress()));
					callImage.setOnClickListener(callClickListener);
				}
				toText.setText(sentMessage.getMimeAddress());
				addressViews.add(toText);
				toAddresses.add(sentMessage.getMimeAddress());
			}
		}
		subjectText.setText(sentMessage.getSubject());
		dateText.setText(sentMessage.getMessageDate());
		// Literal backslash-n sequences become real line breaks, as for received messages.
		String messageBody = sentMessage.getMimeMessageBodyText().replace(
				"\\n", "\n");
		bodyText.setText(messageBody);
		String fileNames = "";
		// Sent messages carry one attachment-name list, with its first entry handled like the
		// inbox lists.
		if (sentMessage.getAttachmentNames() != null)
			try {
				if (!sentMessage.getAttachmentNames().equals("null")) {
					fileNames = sentMessage.getAttachmentNames();
					if (sentMessage.getAttachmentNames().split(",")[0] != null) {
						if (!sentMessage.getAttachmentNames().split(",")[0]
								.contains(".xsl")
								&& !sentMessage.getAttachmentNames()
										.split(",")[0].contains(".xslt"))
							attachmentsText.setText(sentMessage
									.getAttachmentNames().split(",")[0]);
						else {
							xsltName = sentMessage
									.getAttachmentNames().split(",")[0];
							attachmentsText.setVisibility(View.GONE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		if (fileNames.equals("")) {
			attachmentsLayout.setVisibility(View.INVISIBLE);
			subjectText.setCompoundDrawables(null, null, null, null);
		} else {
			attachmentsLayout.setVisibility(View.VISIBLE);
			subjectText.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.cell_pin), null, null, null);
		}
		// Later entries become clickable rows or set xsltName, as in populateInboxMessage.
		try {
			String[] fileNamesArray = fileNames.split(", ");
			if (fileNamesArray != null) {
				// the first attachment is already shown in attachmentsText
				for (int index = 1; index < fileNamesArray.length; index++) {
					if (fileNamesArray[index] != null) {
						if (!fileNamesArray[index].contains(".xsl")
								&& !fileNamesArray[index].contains(".xslt")) {
							RobotoTextView attachmentText = (RobotoTextView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
									.inflate(
											R.layout.customhealthrecord_attachment,
											null, false);
							attachmentText.setText(fileNamesArray[index]);
							attachmentText
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {
											// Same filter as the inbox rows, but routed to the
											// sent-document download.
											if (attachmentText.getText() != null
													&& !String.valueOf(
															attachmentText
																	.getText())
															.equals("")
													&& !attachmentText
															.getText()
															.toString()
															.contains(
																	"Ambulatory")
													&& !attachmentText
															.getText()
															.toString()
															.contains("xslt") && !attachmentText
													.getText().toString()
													.contains("xsl")) {
												requestSentDocDownload(String
														.valueOf(attachmentText
																.getText()));
											}
										}
									});
							attachmentsLayout.addView(attachmentText);
							attachmentRows.add(attachmentText);
						} else {
							xsltName = fileNamesArray[index];
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Steps one message back in whichever list is active and does nothing at index 0.
	 */
	private OnClickListener previousClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (inboxMsgId != 0 && currentIndex != 0) {
				currentIndex--;
				// The request goes out first; its reply fills the screen later, while the read
				// status is updated right away.
				inboxMsgId = inboxIds[currentIndex];
				requestInboxMessage();
				String status = DatabaseResponseBuilder.getHealthRecordListInboxReadStatus(HealthRecordMessageViewActivity.this, inboxMsgId);
				// Same unread-badge decrement as when the screen first loads, clamped at zero.
				if (status != null && status.equals("1") && !HealthRecordMessageInboxActivity.isDependentView) {
					if (RegexPatterns.isNotificationCountEnabled) {
						if (inboxMsgId != 0)
							RegexPatterns.readMessageIds.add(inboxMsgId);
						int[] countArr = getNotificationCounts();
						countArr[RegexPatterns.healthRecordCountIndex] = countArr[RegexPatterns.healthRecordCountIndex] - 1;
						if (countArr[RegexPatterns.healthRecordCountIndex] <= 0)
							countArr[RegexPatterns.healthRecordCountIndex] = 0;
						setNotificationCounts(countArr);
					}
				}
				DatabaseResponseBuilder.setHealthRecordListInboxReadStatus(HealthRecordMessageViewActivity.this, inboxMsgId);
				// Appended on every visit, including a return to an already read message.
				readInboxIds.add(inboxMsgId);
			}
			if (sentMsgId != 0 && currentIndex != 0) {
				currentIndex--;
				// Sent messages have no read status, so only the new message is requested.
				sentMsgId = sentIds[currentIndex];
				requestSentMessage();
			}
		}
	};

	/**
	 * Steps one message forward; e.g. with three inbox ids and currentIndex 2 nothing happens.
	 */
	private OnClickListener nextClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// The null check on inboxIds keeps the end test from failing when no list was passed.
			if (inboxMsgId != 0 && inboxIds != null
					&& currentIndex != inboxIds.length - 1) {
				currentIndex++;
				// Read state and badge are handled as in the previous listener.
				inboxMsgId = inboxIds[currentIndex];
				requestInboxMessage();
				String status = DatabaseResponseBuilder.getHealthRecordListInboxReadStatus(HealthRecordMessageViewActivity.this, inboxMsgId);
				if (status != null && status.equals("1") && !HealthRecordMessageInboxActivity.isDependentView) {
					if (RegexPatterns.isNotificationCountEnabled) {
						if (inboxMsgId != 0)
							RegexPatterns.readMessageIds.add(inboxMsgId);
						int[] countArr = getNotificationCounts();
						countArr[RegexPatterns.healthRecordCountIndex] = countArr[RegexPatterns.healthRecordCountIndex] - 1;
						if (countArr[RegexPatterns.healthRecordCountIndex] <= 0)
							countArr[RegexPatterns.healthRecordCountIndex] = 0;
						setNotificationCounts(countArr);
					}
				}
				DatabaseResponseBuilder.setHealthRecordListInboxReadStatus(HealthRecordMessageViewActivity.this, inboxMsgId);
				readInboxIds.add(inboxMsgId);
			}
			// Sent mode advances only while sentIds exists and the end has not been reached.
			if (sentMsgId != 0 && sentIds != null && currentIndex != sentIds.length - 1) {
				currentIndex++;
				sentMsgId = sentIds[currentIndex];
				requestSentMessage();
			}
		}
	};

	/**
	 * Resolves the tapped view's address to a phone number from the stored contacts and dials it.
	 */
	private OnClickListener callClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!(v.getTag().toString() == null)
					&& !v.getTag().toString().trim().equals("")) {
				String address = v.getTag().toString();
				if (address != null && !address.equals("")) {
					// Only element 0 is used; it ends up holding the chosen number or stays null.
					String[] telArr = null;
					ArrayList contactDtos = new ArrayList();
					List<HealthRecordMsgContact> dbrecords = HealthRecordContactsStatic
							.getContactsInstance().getList();
					if (dbrecords != null) {
						for (int index = 0; index < dbrecords.size(); index++) {
							if (dbrecords.get(index) != null
									&& dbrecords.get(index).getDirectAddress() != null
									&& dbrecords
											.get(index)
											.getDirectAddress()
											.equalsIgnoreCase(address)) {
								if (dbrecords.get(index).getTelephone() != null
										&& dbrecords.get(index).getTelephone().length > 0) {
									telArr = new String[dbrecords.get(index).getTelephone().length];
									for (int tel = 0; tel < dbrecords.get(
											index).getTelephone().length; tel++) {

										// A primary phone with a number wins; if several are
										// primary, the last one in the list is kept.
										if (dbrecords.get(index).getTelephone()[tel] != null
												&& (dbrecords.get(index)
														.getTelephone()[tel] != null
														&& dbrecords.get(index)
																.getTelephone()[tel]
																.getPhoneNumber() != null && dbrecords.get(index)
														.getTelephone()[tel]
														.isPrimaryPhone())) {
											telArr[0] = dbrecords.get(index)
													.getTelephone()[tel]
													.getPhoneNumber();
										}
										// no primary phone: fall back to any number of the contact
										if (tel == dbrecords.get(index)
												.getTelephone().length - 1
												&& telArr[0] == null) {
											// In the fallback the last non-null number wins, e.g.
											// non-primary numbers [A, B] give B.
											for (int inner = 0; inner < dbrecords
													.get(index).getTelephone().length; inner++) {
												if (dbrecords.get(index)
														.getTelephone()[inner] != null
														&& dbrecords
																.get(index)
																.getTelephone()[inner]
																.getPhoneNumber() != null)
													telArr[0] = dbrecords
															.get(index)
															.getTelephone()[inner]
															.getPhoneNumber();
											}
										}
									}
								}
							}
						}
					}
					// With no matching contact or no number, the tap does nothing.
					if (telArr != null && telArr[0] != null)
						DateUtils2.callPhoneNumber(HealthRecordMessageViewActivity.this,
								telArr[0]);
				}
			}
		}
	};

	/*
	 * Handle response
	 */
	@Override
	public final void handleResponse(ServiceResult serviceResult,
			BaseResponseData parsedResponse) {
		// Handling Hub connection errors first
		if (serviceResult.isSuccess()) {
			// Progress is hidden only on success; each case below casts the reply to the type that
			// its code implies.
			hideProgress();
			// Handling Server side validations.
			switch (parsedResponse.getCommunicationCode()) {
			// 162 is the view reply for a received message.
			case 162: {

				HealthRecordViewInboxMessageResponseData response = (HealthRecordViewInboxMessageResponseData) parsedResponse;
				if (response != null
						&& response.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					// The message is shown even for a non-general status whenever a message body
					// is present; the dialog appears only when none came back.
					if (response.getViewInboxMsgResponse() != null
							&& response.getViewInboxMsgResponse()
									.getInboxViewMessage() != null) {
						inboxMessage = new HealthRecordInboxMessage();
						inboxMessage = response.getViewInboxMsgResponse()
								.getInboxViewMessage();
						populateInboxMessage();
					}
				} else {
					if (response.getViewInboxMsgResponse() != null
							&& response.getViewInboxMsgResponse()
									.getInboxViewMessage() != null) {
						inboxMessage = new HealthRecordInboxMessage();
						inboxMessage = response.getViewInboxMsgResponse()
								.getInboxViewMessage();
						populateInboxMessage();
					} else if (!isFinishing()) {
						final String title = getString(R.string.app_name);
						// The dialog text is the string resource carried by the status.
						String message = getString(response.getStatus()
								.getMessage());
						final String btnLabel = getString(R.string.txt_ok);
						final OnClickListener positiveListener = new OnClickListener() {
							public void onClick(View view) {
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};

						// Show dialog without timeout
						alertDialog = new MessageDialog(this, message, btnLabel,
								positiveListener, 0L,
								1);
						alertDialog.show();
					}
				}
			}
				break;
			// 163 is the view reply for a sent message, handled the same way as 162.
			case 163: {

				HealthRecordViewSentMessageResponseData response = (HealthRecordViewSentMessageResponseData) parsedResponse;
				if (response != null
						&& response.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					if (response.getViewSentMsgResponse() != null
							&& response.getViewSentMsgResponse()
									.getSentViewMessage() != null) {
						sentMessage = new HealthRecordSentMessage();
						sentMessage = response.getViewSentMsgResponse()
								.getSentViewMessage();
						// Reconciles ids: if the message itself carries 0, it takes the wrapper's
						// id, otherwise the message's id wins; e.g. wrapper 55 with message 0 sets
						// the message to 55.
						sentMsgId = response.getViewSentMsgResponse()
								.getMimeMessageId();
						if (sentMessage.getMimeMessageId() == 0)
							sentMessage.setMimeMessageId(sentMsgId);
						else
							sentMsgId = sentMessage.getMimeMessageId();
						populateSentMessage();
					}
				} else {
					if (response.getViewSentMsgResponse() != null
							&& response.getViewSentMsgResponse()
									.getSentViewMessage() != null) {
						sentMessage = new HealthRecordSentMessage();
						sentMessage = response.getViewSentMsgResponse()
								.getSentViewMessage();
						sentMsgId = response.getViewSentMsgResponse()
								.getMimeMessageId();
						if (sentMessage.getMimeMessageId() == 0)
							sentMessage.setMimeMessageId(sentMsgId);
						else
							sentMsgId = sentMessage.getMimeMessageId();
						populateSentMessage();
					} else if (!isFinishing()) {
						final String title = getString(R.string.app_name);
						String message = getString(response.getStatus()
								.getMessage());
						final String btnLabel = getString(R.string.txt_ok);
						final OnClickListener positiveListener = new OnClickListener() {
							public void onClick(View view) {
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};

						// Show dialog without timeout
						alertDialog = new MessageDialog(this, message, btnLabel,
								positiveListener, 0L,
								1);
						alertDialog.show();
					}
				}
			}
				break;
			// 167 is the download reply for an inbox attachment.
			case 167: {

				HealthRecordDownloadDocResponseData response = (HealthRecordDownloadDocResponseData) parsedResponse;
				if (response != null
						&& response.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					if (response.getHubDirectResponse() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto()
									.getDownloadDocsMap() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto()
									.getDownloadDocsMap().any().size() != 0) {
						// The document is looked up under currentDocName, so a map without that
						// key opens nothing.
						String data = (String) response.getHubDirectResponse()
								.getDownloadDocsResponseDto()
								.getDownloadDocsMap().any().get(currentDocName);
						if (currentDocName != null && data != null)
							openDownloadedDoc(data, currentDocName);
					}
				} else {
					if (!isFinishing()) {
						final String title = getString(R.string.app_name);
						String message = getString(response.getStatus()
								.getMessage());
						final String btnLabel = getString(R.string.txt_ok);
						final OnClickListener positiveListener = new OnClickListener() {
							public void onClick(View view) {
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};

						// Show dialog without timeout
						alertDialog = new MessageDialog(this, message, btnLabel,
								positiveListener, 0L,
								1);
						alertDialog.show();
					}
				}
			}
				break;
			// 168 is the download reply for a sent attachment, handled the same way as 167.
			case 168: {

				HealthRecordDownloadSentDocResponseData response = (HealthRecordDownloadSentDocResponseData) parsedResponse;
				if (response != null
						&& response.getStatus() == StatusHealthRecordInbox.STAT_GENERAL) {
					if (response.getHubDirectResponse() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto()
									.getDownloadDocsMap() != null
							&& response.getHubDirectResponse()
									.getDownloadDocsResponseDto()
									.getDownloadDocsMap().any().size() != 0) {
						String data = (String) response.getHubDirectResponse()
								.getDownloadDocsResponseDto()
								.getDownloadDocsMap().any().get(currentDocName);
						if (currentDocName != null && data != null)
							openDownloadedDoc(data, currentDocName);
					}
				} else {
					if (!isFinishing()) {
						final String title = getString(R.string.app_name);
						String message = getString(response.getStatus()
								.getMessage());
						final String btnLabel = getString(R.string.txt_ok);
						final OnClickListener positiveListener = new OnClickListener() {
							public void onClick(View view) {
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};

						// Show dialog without timeout
						alertDialog = new MessageDialog(this, message, btnLabel,
								positiveListener, 0L,
								1);
						alertDialog.show();
					}
				}
			}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void handleBack() {
		// Returns the read ids and, when opened from home, the last inbox id shown, so the caller
		// can update its list.
		Intent result = new Intent();
		if (readInboxIds != null && readInboxIds.size() > 0)
			result.putIntegerArrayListExtra("READ_INBOX_IDS", readInboxIds);
		if (fromHome)
			result.putExtra("BB_MAINS_ID", inboxMsgId);
		// resultCode is RESULT_OK if any compose, reply or forward screen returned OK.
		setResult(resultCode, result);
		super.handleBack();
	}

	@Override
	public final void onPermissionGranted() {
		// Continues the HTML open that was waiting on storage permission, using the saved htmlData
		// and htmlTitle.
		openHtmlViewer();
	}

	/*
	 * Open HTML viewer
	 */
	private void openHtmlViewer() {
		// Passes the saved file name together with the data itself and a title.
		Intent myIntent = new Intent(this,
				HealthRecordViewDownloadedDocActivity.class);
		myIntent.putExtra("HTML", htmlFileName);
		myIntent.putExtra("DATA", htmlData);
		myIntent.putExtra("TITLE", htmlTitle);
		startActivity(myIntent);
	}

	/*
	 * Save file in internal storage
	 */
	private void saveToFile(String data, String fileName) {
		try {
			// MODE_PRIVATE replaces any earlier content; the writer uses the platform default
			// charset.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					openFileOutput(fileName, Context.MODE_PRIVATE));
			outputStreamWriter.write(data);
			outputStreamWriter.close();
		} catch (IOException e) {
		}
	}

	/*
	 * Open downloaded document
	 */
	private void openDownloadedDoc(String data, String fileName) {
		try {
			// Attachment content arrives as Base64 text and is decoded to raw bytes first.
			byte[] dataBytes = Base64.decode(data, Base64.DEFAULT);
			// The type is picked by substring tests in this order and the first match wins; a
			// stylesheet name matches none of them and reaches the final equals test.
			if (fileName.contains(".xml")) {
				// E.g. "report.xml" with xsltName "style.xsl": the XML is saved, "style.xsl" is
				// requested, and its reply lands in the last branch with xmlName as the title.
				if (xsltName != null && !xsltName.equals("")) {
					// the XML is shown with its stylesheet, so fetch that next
					saveToFile(new String(dataBytes, "UTF-8"), txtFileName);
					// A loaded inbox message decides the route, matching the id the stylesheet
					// request needs.
					if (inboxMessage != null)
						requestInboxDocDownload(xsltName);
					else
						requestSentDocDownload(xsltName);
				} else {
					saveToFile(new String(dataBytes, "UTF-8"), txtFileName);
					Intent myIntent = new Intent(this,
							HealthRecordViewDownloadedDocActivity.class);
					myIntent.putExtra("TITLE", fileName);
					startActivity(myIntent);
				}
			} else if (fileName.contains(".pdf")) {
				// The PDF is written as raw bytes to a fixed file, replacing the previous one,
				// because the renderer receives a file Uri.
				File pdfFile = new File(getFilesDir().getPath() + "/"
						+ pdfFileName);
				try {
					FileOutputStream fos = new FileOutputStream(pdfFile, false);
					fos.write(dataBytes);
					fos.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				// Open PDF in viewer
				try {
					Intent intentUrl = new Intent(this,
							PDFRendererActivity.class);
					intentUrl.setAction(Intent.ACTION_VIEW);
					// Handed to the in-app PDF renderer as a file Uri with ACTION_VIEW.
					intentUrl.setData(Uri.fromFile(pdfFile));
					intentUrl.putExtra("TITLE", fileName);
					startActivity(intentUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (fileName.contains(".png") || fileName.contains(".jpg")
					|| fileName.contains(".jpeg") || fileName.contains(".gif")) {
				try {
					// All image types share one file name; the bytes are also passed directly in
					// the intent.
					FileOutputStream fos = openFileOutput(pngFileName, Context.MODE_PRIVATE);
					fos.write(dataBytes);
					fos.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
				Intent myIntent = new Intent(this,
						HealthRecordViewDownloadedDocActivity.class);
				myIntent.putExtra("IMAGE", pngFileName);
				myIntent.putExtra("TITLE", fileName);
				myIntent.putExtra("IMAGE_BYTES", dataBytes);
				startActivity(myIntent);
			} else if (fileName.contains(".txt")) {
				// Text content goes to the viewer both as a saved file and inline as DATA.
				String string = new String(dataBytes, "UTF-8");
				saveToFile(string, txtFileName);
				Intent myIntent = new Intent(this,
						HealthRecordViewDownloadedDocActivity.class);
				myIntent.putExtra("DATA", string);
				myIntent.putExtra("TITLE", fileName);
				startActivity(myIntent);
			} else if (fileName.contains(".doc")) {
				// Word documents are decoded as UTF-8 text before saving and display.
				String string = new String(dataBytes, "UTF-8");
				saveToFile(string, docFileName);
				Intent myIntent = new Intent(this,
						HealthRecordViewDownloadedDocActivity.class);
				myIntent.putExtra("DOC", docFileName);
				myIntent.putExtra("DATA", string);
				myIntent.putExtra("TITLE", fileName);
				startActivity(myIntent);
			} else if (fileName.contains(".html")) {
				String string = new String(dataBytes, "UTF-8");

				saveToFile(string, htmlFileName);
				htmlTitle = fileName;
				htmlData = string;
				// Before Android M storage access needs no runtime prompt; from M on, the viewer
				// opens only after permission, through onPermissionGranted.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					openHtmlViewer();
				} else {
					if (hasStoragePermission())
						openHtmlViewer();
					else
						requestStoragePermission(this);
				}
			} else if (fileName.contains(".xls")) {
				// Spreadsheets are decoded as UTF-8 text and passed along with the XLS file name.
				String string = new String(dataBytes, "UTF-8");
				saveToFile(string, xlsFileName);
				Intent myIntent = new Intent(this,
						HealthRecordViewDownloadedDocActivity.class);
				myIntent.putExtra("XLS", xlsFileName);
				myIntent.putExtra("DATA", string);
				myIntent.putExtra("TITLE", fileName);
				startActivity(myIntent);
			} else if (fileName.equals(xsltName)) {
				String string = new String(dataBytes, "UTF-8");
				saveToFile(string, xsltFileName);
				Intent myIntent = new Intent(this,
						HealthRecordViewDownloadedDocActivity.class);
				myIntent.putExtra("DATA", string);
				myIntent.putExtra("TITLE", xmlName);
				myIntent.putExtra("XSLT", true);
				startActivity(myIntent);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requests the download of an attachment of the sent message.
	 */
	private void requestSentDocDownload(String docName) {
		// Only these extensions send a request; a name such as "a.doc" sends nothing, even though
		// openDownloadedDoc has a branch for it.
		if (docName.contains(".pdf") || docName.contains(".xml")
				|| docName.contains(".txt") || docName.contains(".png")
				|| docName.contains(".jpg") || docName.contains(".jpeg")
				|| docName.contains(".gif") || docName.contains(".html")
				|| docName.contains(".xsl") || docName.contains(".xslt")) {
			// Set before sending so that the reply can find this document in its map.
			currentDocName = docName;
			if (docName.contains(".xml"))
				xmlName = docName;
			HealthRecordDownloadSentDocRequestData request = new HealthRecordDownloadSentDocRequestData(
					RequestContext.DEFAULT,
					168,
					false);
			request.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			// Sent documents are found by MIME message id with bbMainsId 0; the inbox variant does
			// the reverse.
			request.setBbMainsId(0);
			request.setBbMainsIds(null);
			request.setMimeMessageIds(null);
			request.setMimeMessageId(sentMsgId);
			request.setLastUpdatedTimeStamp(DateUtils2.getCurrentTime());
			// One document per request, wrapped in a single-element array.
			HealthRecordDownloadSentDocRequestData.DownloadDoc[] downloadDocs = new HealthRecordDownloadSentDocRequestData.DownloadDoc[1];
			HealthRecordDownloadSentDocRequestData.DownloadDoc downloadDoc = request.new DownloadDoc();
			downloadDoc.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
			downloadDoc.setActionType("VIEW");
			downloadDoc.setTransactionDateTime(DateUtils2.getCurrentTime());
			try {
				// file names of the form name_documentId.ext carry the document id
				if (docName.contains(".") && docName.contains("_")
						&& docName.split("_").length == 2)
					downloadDoc.setDocumentId(docName.split("\\.")[0]
							.split("_")[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			downloadDoc.setFileName(docName);
			// Requires sentMessage to be loaded already, which holds once its row or label is
			// shown.
			downloadDoc.setSubject(sentMessage.getSubject());
			downloadDoc.setUserName(HealthRecordMessageInboxActivity.currentUserName);
			downloadDoc.setMessageDate(DateUtils2.getCurrentTime());
			downloadDocs[0] = downloadDoc;
			request.setDownloadDocs(downloadDocs);
			sendRequest(request, this);
			showProgress();
		}
	}

	/**
	 * Requests the download of an attachment of the inbox message.
	 */
	private void requestInboxDocDownload(String docName) {
		// Same extension filter as for sent documents.
		if (docName.contains(".pdf") || docName.contains(".xml")
				|| docName.contains(".txt") || docName.contains(".png")
				|| docName.contains(".jpg") || docName.contains(".jpeg")
				|| docName.contains(".gif") || docName.contains(".html")
				|| docName.contains(".xsl") || docName.contains(".xslt")) {
			// Also recorded for stylesheet names, so the chained download's reply matches the
			// stylesheet.
			currentDocName = docName;
			if (docName.contains(".xml"))
				xmlName = docName;
			HealthRecordDownloadDocRequestData request = new HealthRecordDownloadDocRequestData(
					RequestContext.DEFAULT,
					167,
					false);
			request.setProfileId(GazelleApplication.getInstance().getUserSession().getPatientProfileID());
			// Inbox documents are found by the message's bbMainsId with MIME id 0.
			request.setBbMainsId(inboxMessage.getBbMainsId());
			request.setBbMainsIds(null);
			request.setMimeMessageIds(null);
			request.setMimeMessageId(0);
			request.setLastUpdatedTimeStamp(DateUtils2.getCurrentTime());
			HealthRecordDownloadDocRequestData.DownloadDoc[] downloadDocs = new HealthRecordDownloadDocRequestData.DownloadDoc[1];
			HealthRecordDownloadDocRequestData.DownloadDoc downloadDoc = request.new DownloadDoc();
			downloadDoc.setPerformedBy(GazelleApplication.getInstance().getUserSession().getLoginID());
			downloadDoc.setActionType("VIEW");
			downloadDoc.setTransactionDateTime(DateUtils2.getCurrentTime());
			try {
				// file names of the form name_documentId.ext carry the document id
				if (docName.contains(".") && docName.contains("_")
						&& docName.split("_").length == 2)
					downloadDoc.setDocumentId(docName.split("\\.")[0]
							.split("_")[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			downloadDoc.setFileName(docName);
			downloadDoc.setSubject(inboxMessage.getSubject());
			downloadDoc.setUserName(HealthRecordMessageInboxActivity.currentUserName);
			downloadDoc.setMessageDate(DateUtils2.getCurrentTime());
			// One document per request, built as in the sent variant.
			downloadDocs[0] = downloadDoc;
			request.setDownloadDocs(downloadDocs);
			sendRequest(request, this);
			showProgress();
		}
	}

	@Override
	public final void onPermissionDenied() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Once any child screen returns OK, a later cancel does not downgrade it; e.g. OK followed
		// by CANCELED keeps RESULT_OK.
		if (requestCode == this.requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				this.resultCode = resultCode;
			}
			if (resultCode == Activity.RESULT_CANCELED) {
				if (this.resultCode == Activity.RESULT_OK)
					this.resultCode = Activity.RESULT_OK;
				else
					this.resultCode = resultCode;
			}
		}
		// The reply/forward chooser is closed after any child screen returns.
		sendChooseLayout.setVisibility(View.GONE);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Same result as handleBack, but finishes directly instead of delegating to the base
		// class.
		Intent result = new Intent();
		if (readInboxIds != null && readInboxIds.size() > 0)
			result.putIntegerArrayListExtra("READ_INBOX_IDS", readInboxIds);
		if (fromHome)
			result.putExtra("BB_MAINS_ID", inboxMsgId);
		setResult(resultCode, result);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.messageSenderText:
			// The sender is tappable only for received messages; for sent ones the recipient area
			// plays this role.
			if (inboxMessage != null)
				openAddUnknownContacts();
			break;

		case R.id.attachmentsText:
			if (attachmentsText.getText() != null
					&& !String.valueOf(attachmentsText.getText()).equals("")
					&& !attachmentsText.getText().toString()
							.contains("Ambulatory")
					&& !attachmentsText.getText().toString().contains("xslt")
					&& !attachmentsText.getText().toString().contains("xsl")) {
				// A loaded inbox message decides which download request is used.
				if (inboxMessage != null)
					requestInboxDocDownload(String.valueOf(attachmentsText
							.getText()));
				else
					requestSentDocDownload(String.valueOf(attachmentsText
							.getText()));
			}
			break;

		case R.id.forwardMessageIV:
			// Shows or hides the reply/forward chooser.
			if (sendChooseLayout.getVisibility() == View.VISIBLE) {
				sendChooseLayout.setVisibility(View.GONE);
			} else
				sendChooseLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.composeMessageIV: {
			Intent intent = new Intent(this, HealthRecordNewMessageActivity.class);
			// Started for result so onActivityResult can update resultCode.
			startActivityForResult(intent, requestCode);
		}
			break;

		case R.id.toAddressLayout:
			if (sentMessage != null)
				openAddUnknownContacts();
			break;

		case R.id.replyMsgBtn: {
			Intent intent = new Intent(this,
					HealthRecordForwardMessageActivity.class);
			// The loaded message goes to the forward screen; IS_FORWARD tells reply and forward
			// apart.
			if (inboxMessage != null)
				intent.putExtra("INBOX", inboxMessage);
			else if (sentMessage != null)
				intent.putExtra("SENT", sentMessage);
			intent.putExtra("IS_FORWARD", false);
			startActivityForResult(intent, requestCode);
		}
			break;

		case R.id.forwardMsgBtn: {
			Intent intent = new Intent(this,
					HealthRecordForwardMessageActivity.class);
			if (inboxMessage != null)
				intent.putExtra("INBOX", inboxMessage);
			else if (sentMessage != null)
				intent.putExtra("SENT", sentMessage);
			intent.putExtra("IS_FORWARD", true);
			startActivityForResult(intent, requestCode);
		}
			break;
		}
	}

	/*
	 * Open add unknown contacts
	 */
	private void openAddUnknownContacts() {
		try {
			// An address counts as unknown when no stored contact has it, ignoring case, and it is
			// not the user's own remembered direct address.
			unknownContacts.clear();
			String directAddress = rememberPrefs.getString("DirectAddress", "");
			// E.g. addresses [A, B] with A remembered as the user's own and no contact for B give
			// unknownContacts [B].
			for (int index = 0; index < toAddresses.size(); index++) {
				ArrayList contactDtos = new ArrayList();
				List<HealthRecordMsgContact> dbrecords = HealthRecordContactsStatic
						.getContactsInstance().getList();
				// Without a contact list no address is marked unknown, so the screen below does
				// not open.
				if (dbrecords != null) {
					boolean isFound = false;
					for (int i = 0; i < dbrecords.size(); i++) {
						if (dbrecords.get(i) != null
								&& dbrecords.get(i).getDirectAddress() != null
								&& (dbrecords.get(i).getDirectAddress()
										.equalsIgnoreCase(toAddresses.get(index)) || toAddresses
										.get(index)
										.equalsIgnoreCase(directAddress)))
							isFound = true;
					}
					if (toAddresses.get(index)
							.equalsIgnoreCase(directAddress))
						isFound = true;
					if (!isFound)
						unknownContacts.add(toAddresses.get(index));
				}
			}
			// The add-contact screen opens only when at least one address is unknown.
			if (unknownContacts != null && unknownContacts.size() > 0) {
				Intent homeIntent = new Intent(this,
						HealthRecordAddNewContactActivity.class);
				homeIntent.putStringArrayListExtra("CONTACTS", unknownContacts);
				startActivity(homeIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Deletes each fixed-name file written by openDownloadedDoc, where it exists.
		try {
			File filesDirectory = getFilesDir();
			if (filesDirectory != null) {
				String path = filesDirectory.getPath() + "/" + txtFileName;
				File file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + pdfFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + pngFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + docFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + htmlFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + xsltFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
				path = filesDirectory.getPath() + "/" + xlsFileName;
				file = new File(path);
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
