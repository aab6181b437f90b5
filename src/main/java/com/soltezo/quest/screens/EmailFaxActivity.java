/*
 * Screen for sending one shared health-record item by email or by fax, chosen by the share_item
 * intent extra. onCreate sets up both tabs with the email tab selected and installs a header Send
 * listener. It then reads two SyncManager statuses (1007 and 1014) and does one of three things:
 * requests the patient profile and contact sync right away, registers for sync changes behind a
 * progress indicator, or switches to the offline state. Send runs validateFields for the selected
 * tab, then sends an email share request (code 145) or a fax request (code 187). handleResponse
 * routes successful replies by communication code: 111 stores the profile, 172 fills the email
 * suggestions, and 145 and 187 show a sent dialog or an error dialog. The dialog field is shared
 * by the dialog builders and the nested close listeners.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.CustomRobotoEditText;
import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.interfaces.IDialogButtonClickListener;
import com.soltezo.quest.interfaces.IHeaderWithButtonListener;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.requests.ShareIIFaxRequestData;
import com.soltezo.quest.requests.SharePHRInfoRequest;
import com.soltezo.quest.models.ShareInfo;
import com.soltezo.quest.models.IIFaxInfo;
import com.soltezo.quest.models.LabReports;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.ShareIIFaxResponseData;
import com.soltezo.quest.responses.SharePHRInfoResponse;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.util.ContactSearchListener;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import android.content.DialogInterface;

/**
 * Registered as the focus listener of all five text fields and as the ResponseListener for every
 * request, so each reply reaches handleResponse; onSyncStatusChanged only runs after onCreate adds
 * the activity to SyncManager.
 */
@SuppressLint("NewApi")
public class EmailFaxActivity extends GazelleActivity implements
		OnFocusChangeListener, ResponseListener{

	/**
	 * Email input whose suggestion list is filled from synced contacts, with a clear icon shown
	 * only while it holds text.
	 */
	CustomSearchEditText emailAddress;
	/**
	 * Second email entry; when it is hidden (GONE), validateFields treats it as a copy of
	 * emailAddress.
	 */
	CustomSearchEditText confirmEmailAddress;
	RobotoEditText faxRecipient;
	RobotoEditText faxNumber;
	/**
	 * Must equal faxNumber once dashes are stripped from both.
	 */
	RobotoEditText confirmFaxNumber;
	private RobotoTextView warningMessage;

	RobotoButton emailButton;
	RobotoButton faxButton;

	/**
	 * Right-hand clear icon, loaded in onCreate and again in onResume and set to null in onStop.
	 */
	Drawable clearDrawable;

	LinearLayout warningLayout;
	LinearLayout emailDetails;
	LinearLayout faxDetails;
	private LinearLayout buttonsLayout;
	private Context context;
	PatientProfile patientProfile;
	/**
	 * Most recent MessageDialog; each builder replaces it before showDialog, and the nested close
	 * listeners act only when it is non-null.
	 */
	MessageDialog dialog = null;

	// Accessory View
	LinearLayout accessLayout;
	LinearLayout activityLayout;

	private TextView accessoryTextView;

	/**
	 * One-slot array passed to attachOverlay; it holds warningLayout on the email tab and null on
	 * the fax tab.
	 */
	View[] warningViews = new View[1];
	/**
	 * Bound to the thread that creates the activity; used to queue one more hideProgress call
	 * after pending messages.
	 */
	private Handler hideProgressHandler = new Handler();
	/**
	 * Kind of item being shared, -1 when the extra is absent; 100 to 104 pick the warning text and
	 * the sent message, 101 also adds lab summary ids to email, and 103 hides the tab buttons.
	 */
	int shareItem=-1;
	/**
	 * Taken from the share_item_ii_fax_flag extra, false when absent.
	 */
	private boolean iiFaxFlag=false;

	/**
	 * Suggestion strings built from the code 172 reply, one slot per synced contact; null until
	 * that reply arrives.
	 */
	@SuppressLint("NewApi")

	private String[] emailAddresses;
	/**
	 * Requests the profile of the session's patient with code 111; handleResponse stores the
	 * result in patientProfile.
	 */
	private void requestPatientProfile() {
		GetPatientProfileRequestData myhealthLinkRequestData = new GetPatientProfileRequestData(
				RequestContext.DEFAULT, 111, GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID(), true);
		sendRequest(myhealthLinkRequestData, this);

	}

	/**
	 * Shows a one-button send error dialog whose listener takes no action; used when a share
	 * reply's header code is neither 200 nor MW-1001.
	 */
	@SuppressLint("NewApi")
	private void showSendErrorDialog() {
		String title = getString(R.string.app_name);
		String message = getString(R.string.txt_send_error);
		String buttonText = getString(R.string.txt_ok);
		IDialogButtonClickListener dialogListener = new IDialogButtonClickListener() {

			@Override
			public void onLeftButtonSelected() {

			}

			@Override
			public void onButtonClicked() {

			}
		};
		dialog = new MessageDialog(this, message, buttonText, dialogListener,
				0L, 1);
		showDialog();
	}

	/**
	 * Shows msg in a one-button dialog whose button starts HomeActivity, so a successful share
	 * ends on the home screen.
	 */
	@SuppressLint("NewApi")
	private void showSentDialog(String msg) {

		// Switches the header to the send-info title before the dialog appears.
		setHeader(R.string.txt_send_info, true, false, getString(R.string.txt_send));
		String title = getString(R.string.app_name);

		String buttonText = getString(R.string.txt_ok);
		IDialogButtonClickListener dialogListener = new IDialogButtonClickListener() {

			@Override
			public void onLeftButtonSelected() {

			}

			@Override
			public void onButtonClicked() {
				Intent intent = new Intent(EmailFaxActivity.this, HomeActivity.class);
				startActivity(intent);
			}
		};
		dialog = new MessageDialog(this, msg, buttonText, dialogListener, 0L, 3);
		showDialog();
	}

	// Checks the email or fax fields, whichever tab is selected, and marks the first invalid one
	private boolean validateFields() {
		// Stays false unless a branch passes every check; each failing path sets an error on one
		// field and moves focus to it.
		boolean valid = false;
		if (emailButton.isSelected()) {
			String email = emailAddress.getText().toString();
			String confirmEmail = confirmEmailAddress.getText().toString();
			// When the confirm field is hidden, the first address is copied in, so the match check
			// compares the address with itself.
			if (confirmEmailAddress.getVisibility() == View.GONE) {
				confirmEmail = emailAddress.getText().toString();
			}
			if (email != null && email != "" && email.length() > 0) {
				if (!RegexPatterns.EMAIL_PATTERN.matcher(email).matches()) {
					emailAddress.setError(getString(R.string.txt_invalid_email));
					emailAddress.requestFocus();
				} else if (confirmEmail != null && confirmEmail != "" && confirmEmail.length() > 0) {
					if (!RegexPatterns.EMAIL_PATTERN.matcher(confirmEmail).matches()) {
						confirmEmailAddress.setError(getString(R.string.txt_invalid_email));
						confirmEmailAddress.requestFocus();
					} else if (!email.equalsIgnoreCase(confirmEmail)) {
						confirmEmailAddress.requestFocus();
						confirmEmailAddress.setError(getString(R.string.txt_email_mismatch));
					} else {
						valid = true;
					}
				} else {
					confirmEmailAddress.requestFocus();
					confirmEmailAddress.setError(getString(R.string.txt_invalid_email));
				}
			} else {
				emailAddress.requestFocus();
				emailAddress.setError(getString(R.string.txt_invalid_email));
			}
		} else {
			// Dashes are removed before the length and equality checks, so 555-123-4567 becomes
			// 5551234567, exactly ten characters.
			String fax = faxNumber.getText().toString().replace("-", "");
			String recipient = faxRecipient.getText().toString();
			String confirmFax = confirmFaxNumber.getText().toString().replace("-", "");
			// One match of the special-character pattern anywhere in the recipient rejects it.
			Matcher matcher = RegexPatterns.SPECIAL_CHARACTERS_PATTERN.matcher(recipient);
			if (recipient != null && !recipient.trim().isEmpty()) {
				if (recipient != null && !recipient.trim().isEmpty() && matcher.find()) {
					faxRecipient.requestFocus();
					faxRecipient.setError(getString(R.string.txt_enter_fax_receipent));
				} else if (fax != null && !fax.trim().isEmpty() && fax.trim().length() == 10) {
					if (confirmFax != null && !confirmFax.trim().isEmpty() && fax.trim().length() == 10) {
						if (!fax.equals(confirmFax)) {
							confirmFaxNumber.requestFocus();
							confirmFaxNumber.setError(getString(R.string.txt_confirm_fax_no));
						} else if (!RegexPatterns.FAX_PATTERN.matcher(fax).matches()) {
							faxNumber.setError(getString(R.string.txt_error_fax));
							faxNumber.requestFocus();
						} else {
							valid = true;
						}
					} else {
						confirmFaxNumber.requestFocus();
						confirmFaxNumber.setError(getString(R.string.txt_confirm_fax_no));
					}
				} else {
					faxNumber.requestFocus();
					faxNumber.setError(getString(R.string.txt_error_fax));
				}
			} else {
				faxRecipient.setError(getString(R.string.txt_enter_fax_receipent));
				faxRecipient.requestFocus();
			}
		}
		return valid;
	}

	// Email address stored in the patient's profile contacts, or null if there is none
	private String getProfileEmail() {
		// Returns the first contact of type EMAIL, or null; patientProfile must already be set by
		// the 111 reply, because it is dereferenced here.
		if (patientProfile.getContacts() != null) {
			for (Contact contact : patientProfile.getContacts()) {
				if ("EMAIL".equals(contact.getContactType())) {
					return contact.getContactAttrValue();
				}
			}
		}
		return null;
	}

	/**
	 * Holds -1 while status 1007 is undecided, 1 after it reports 0 and 0 after it reports 2;
	 * faxConsent tracks status 1014 the same way.
	 */
	private int emailConsent=-1;
	private int faxConsent=-1;
	/**
	 * Requests a full contact sync (code 172, global action SyncAll) whose reply feeds the email
	 * suggestions.
	 */
	@SuppressLint("NewApi")
	private void requestContactSync() {
		HealthRecordSyncContactRequestData requestData = new HealthRecordSyncContactRequestData(
				RequestContext.DEFAULT, 172, true, null);
		requestData.setGlobalAction("SyncAll");
		// The last-sync date is the current time from DateUtils2, converted to a BigInteger
		// through its decimal string.
		requestData.setLastSynchDate(new BigInteger(String.valueOf(DateUtils2.getCurrentTime())));
		sendRequest(requestData, this);
	}

	/**
	 * Does nothing while the activity is finishing, and swallows any exception from show, so a
	 * late reply cannot throw from here.
	 */
	private void showDialog() {
		if (!isFinishing()) {
			try {
				dialog.show();
			} catch (Exception e) {

			}
		}
	}

	@Override
	public final void setHeaderButtonVisibility(String btnVisibility) {
		super.setHeaderButtonVisibility(btnVisibility);
		
	}

	/**
	 * The type and success arguments are not read; both statuses are read again. Example: 1007
	 * reports 0 and 1014 reports 2, giving emailConsent 1 and faxConsent 0; the offline state is
	 * set, and because both flags are decided, progress is hidden and the profile and contact
	 * requests go out.
	 */
	@Override
	public final void onSyncStatusChanged(int type, boolean success) {
		if (SyncManager.getInstance(this).getStatus(1007) == 0) {
			emailConsent = 1;
		} else if (SyncManager.getInstance(this).getStatus(1007) == 2) {
			emailConsent = 0;
			updateOfflineState(true);
		}
		if (SyncManager.getInstance(this).getStatus(1014) == 0) {
			faxConsent = 1;
		} else if (SyncManager.getInstance(this).getStatus(1014) == 2) {
			faxConsent = 0;
			updateOfflineState(true);
		}
		if (emailConsent != -1 && faxConsent != -1) {
			hideProgress();
			requestPatientProfile();
			requestContactSync();
		} else if (emailConsent == 0 || faxConsent == 0) {
			hideProgress();
			hideProgressHandler.post(new Runnable() {

				@Override
				public void run() {
					hideProgress();
				}
			});
		}
	}

	/**
	 * Reveals the confirm field on any edit and shows the clear icon only while there is text.
	 */
	private TextWatcher emailWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable text) {
			// Any edit brings back a hidden confirm field, so a typed address needs confirming
			// again.
			if (confirmEmailAddress.getVisibility() == View.GONE) {
				confirmEmailAddress.setVisibility(View.VISIBLE);
			}
			if (text.length() > 0) {
				emailAddress.setCompoundDrawablesWithIntrinsicBounds(null,
						null, clearDrawable, null);

			} else {
				emailAddress.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);
			}

		}
	};

	/**
	 * Same clear-icon rule, applied to the confirm field.
	 */
	private TextWatcher confirmEmailWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable text) {
			if (text.length() > 0) {
				confirmEmailAddress.setCompoundDrawablesWithIntrinsicBounds(
						null, null, clearDrawable, null);

			} else {
				confirmEmailAddress
						.setCompoundDrawablesWithIntrinsicBounds(null,
								null, null, null);
			}
		}
	};

	/**
	 * Builds the screen with the email tab selected, then uses the two sync statuses to request
	 * data now, wait for sync, or go offline.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_fax);

		context = this;

		// Header
		setHeader(R.string.txt_email_fax_title, true, false,
				getString(R.string.txt_send));

		// EditText(s)
		emailAddress = (CustomSearchEditText) findViewById(R.id.edtEmailAddress);
		confirmEmailAddress = (CustomSearchEditText) findViewById(R.id.edtConfirmEmailAddress);
		// Both extras are read before the warning text and the Send listener depend on them; a
		// missing share_item keeps the generic warning and an empty sent-message prefix.
		shareItem=getIntent().getIntExtra("share_item",-1);
		iiFaxFlag=getIntent().getBooleanExtra("share_item_ii_fax_flag",false);

		faxRecipient = (RobotoEditText) findViewById(R.id.edtFaxRecipient);
		faxNumber = (RobotoEditText) findViewById(R.id.edtFaxNo);
		confirmFaxNumber = (RobotoEditText) findViewById(R.id.edtConfirmFaxNo);

		// TextView(s)
		warningMessage = (RobotoTextView) findViewById(R.id.emailFaxWarningMessage);

		// RobotoButton
		emailButton = (RobotoButton) findViewById(R.id.btnEmail);
		faxButton = (RobotoButton) findViewById(R.id.btnFax);

		// LinearLayout(s)
		warningLayout = (LinearLayout) findViewById(R.id.llWarningMessage);
		emailDetails = (LinearLayout) findViewById(R.id.llEmailDetails);
		faxDetails = (LinearLayout) findViewById(R.id.llFaxDetails);
		buttonsLayout = (LinearLayout) findViewById(R.id.llEmailFaxBtns);

		// Loaded here for the watchers and focus handler; onResume loads it again after onStop
		// clears it.
		clearDrawable = getResources().getDrawable(R.drawable.searchdelete);
		emailAddress.setCompoundDrawablesWithIntrinsicBounds(null, null,
				null, null);
		confirmEmailAddress.setCompoundDrawablesWithIntrinsicBounds(null,
				null, null, null);

		String text = getApplicationContext().getString(
				R.string.txt_email_address_hint);
		emailAddress.setHint(text);

		String warningText = getString(R.string.txt_share_email_warning);
		
		// Example: share_item 101 shows the lab note in place of the generic email warning; any
		// value outside 100 to 104 keeps the generic text.
		if(shareItem==100){
			warningText=getString(R.string.txt_ph_note);
		}
		else if(shareItem==101){
			warningText=getString(R.string.txt_lab_note);
		}
		else if(shareItem==102){
			warningText=getString(R.string.txt_em_info_note);
		}
		else if(shareItem==103){
			warningText=getString(R.string.txt_med_note);
		}
		else if(shareItem==104){
			warningText=getString(R.string.txt_ch_imm_note);
		}
		warningMessage.setText(warningText);

		emailAddress.setCompoundDrawables(null, null, null, null);
		confirmEmailAddress.setCompoundDrawables(null, null, null, null);

		// Looks up the index of the picked suggestion in emailAddresses, keeping the last match
		// when an address appears twice.
		emailAddress.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				TextView tv = (TextView) (view);
				String email = tv.getText().toString();
				int pos = -1;
				for (int i = 0; i < emailAddresses.length; i++) {
					if (email.equals(emailAddresses[i])) {
						pos = i;
					}
				}

			}
		});

		emailAddress.addTextWatcher(emailWatcher);
		confirmEmailAddress.addTextWatcher(confirmEmailWatcher);
		text = getApplicationContext().getString(
				R.string.txt_confirm_email_hint);

		confirmEmailAddress.setHint(text);
		
		// The touch index is a string resource id; onFocusChange shows that string in the
		// accessory text view.
		emailAddress.setTouchIndex(R.string.txt_email_address_hint);
		confirmEmailAddress.setTouchIndex(R.string.txt_confirm_email_hint);
		// EditText(s) focus change listeners
		emailAddress.setOnFocusChangeListener(this);
		confirmEmailAddress.setOnFocusChangeListener(this);
		faxRecipient.setOnFocusChangeListener(this);
		faxNumber.setOnFocusChangeListener(this);
		confirmFaxNumber.setOnFocusChangeListener(this);

		// Each fax field gets its own formatter instance bound to that field.
		faxNumber.addTextChangedListener(new PhoneNumberFormatter(faxNumber));
		confirmFaxNumber.addTextChangedListener(new PhoneNumberFormatter(
				confirmFaxNumber));

		// Access LLLayout
		accessLayout = (LinearLayout) findViewById(R.id.emailfax_sendInfmn_accessLayout);
		activityLayout = (LinearLayout) findViewById(R.id.linEmailFaxActivityLayout);
		accessoryTextView = (TextView) findViewById(R.id.emailfax_sendInfmn_accessoryTxtView);

		// Selected RobotoButton as email
		emailButton.setSelected(true);

		emailButton.setTextColor(Color.WHITE);

		faxButton.setSelected(false);
		faxButton.setTextColor(Color.BLACK);

		// Set the email details
		emailDetails.setVisibility(View.VISIBLE);
		faxDetails.setVisibility(View.GONE);
		warningLayout.setVisibility(View.VISIBLE);
		// The overlay starts with the warning included, to match the email tab selected above.
		warningViews[0] = warningLayout;

		// Touch position 1 empties the field; the text watcher then removes the icon because the
		// text is now empty.
		emailAddress.setDrawableListener(new ContactSearchListener() {
			@Override
			public void onDrawableTouched(int position) {
				switch (position) {
				case 1:
					emailAddress.setText("");
					break;

				default:
					break;
				}
			}
		});

		confirmEmailAddress.setDrawableListener(new ContactSearchListener() {
			@Override
			public void onDrawableTouched(int position) {
				switch (position) {
				case 1:
					confirmEmailAddress.setText("");
					break;

				default:
					break;
				}
			}
		});

		// Email Button Listener
		emailButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The email tab puts the warning back into the overlay views before attaching,
				// while the fax tab attaches without it.
				warningViews[0] = warningLayout;
				attachOverlay(activityLayout, accessLayout, warningViews);
				warningLayout.setVisibility(View.VISIBLE);
				emailButton.setSelected(true);
				emailButton.setTextColor(Color.WHITE);
				emailDetails.setVisibility(View.VISIBLE);
				faxButton.setSelected(false);
				faxButton.setTextColor(Color.BLACK);
				faxDetails.setVisibility(View.GONE);
				


			}
		});

		// Fax Button Listener
		faxButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				warningViews[0] = null;
				// With the slot cleared, onResume does not attach the warning again while the fax
				// tab is showing.
				attachOverlay(activityLayout, accessLayout);
				
				warningLayout.setVisibility(View.GONE);
				faxButton.setSelected(true);
				faxButton.setTextColor(Color.WHITE);
				faxDetails.setVisibility(View.VISIBLE);

				emailButton.setSelected(false);
				emailButton.setTextColor(Color.BLACK);
				emailDetails.setVisibility(View.GONE);
			}
		});

		// Declared final so the waiting listener below can call it once both sync flags are
		// decided.
		final IHeaderWithButtonListener sendListener = new IHeaderWithButtonListener() {

			@Override
			public void onLeftButtonSelected() {

			}

			@Override
			public void onButtonClicked() {
				if (!validateFields()) {
					return;
				}
				// The email tab's selected state picks the channel: email sends code 145 with the
				// trimmed address, and fax sends code 187.
				if (emailButton.isSelected()) {
					// The profile goes in the request identification, taken from the session.
					SharePHRInfoRequest requestData = new SharePHRInfoRequest(
							RequestContext.DEFAULT, 145, false);
					ShareInfo shareInfo = new ShareInfo();
					String addresses = emailAddress.getText().toString().trim();
					shareInfo.setEmail(addresses);
					// Only lab results (101) add the summary ids from the lab_result_summary_ids
					// extra to the email request.
					if (shareItem == 101) {
						LabReports labReports = new LabReports();
						labReports.setSummaryIds(getIntent().getStringArrayListExtra("lab_result_summary_ids"));
						shareInfo.setLabReports(labReports);
					}
					requestData.setShareInfo(shareInfo);
					sendRequest(requestData, EmailFaxActivity.this);
				} else {
					String fax = faxNumber.getText().toString().trim();
					// The fax request takes the summary ids whenever the extra exists; a missing
					// extra sends null rather than an empty array.
					ArrayList<String> summaryIds = getIntent().getStringArrayListExtra("lab_result_summary_ids");
					ShareIIFaxRequestData requestData = new ShareIIFaxRequestData(
							RequestContext.DEFAULT, 187, false,
							new IIFaxInfo(summaryIds == null ? null : summaryIds.toArray(new String[0]), fax, faxRecipient.getText().toString()));
					sendRequest(requestData, EmailFaxActivity.this);
				}
			}
		};
		// Installed first; replaced below when the screen has to wait for sync.
		setNavigationListener(sendListener);

		// For 103 the tab buttons are hidden, leaving the email tab chosen in onCreate as the only
		// channel.
		if (shareItem==103){
			buttonsLayout.setVisibility(View.GONE);
		}
		// Both statuses at 0 trigger the requests now, any 2 leads to the offline state, and a 1
		// on either with no 2 leads to waiting. Example: statuses 1 and 0 register the listener
		// and show progress; statuses 0 and 2 take the offline branch.
		if (SyncManager.getInstance(this).getStatus(1007) == 0 && SyncManager.getInstance(this).getStatus(1014) == 0)
		{
			requestPatientProfile();
			requestContactSync();
		} else if (SyncManager.getInstance(this).getStatus(1007) != 2 && SyncManager.getInstance(this).getStatus(1014) != 2) {
			if (SyncManager.getInstance(this).getStatus(1007) == 1 || SyncManager.getInstance(this).getStatus(1014) == 1) {
				SyncManager.getInstance(this).addListener(this);
				showProgress();
				// While waiting, Send does nothing and the left button only hides the progress.
				// Once both sync flags are decided, Send works as usual.
				setNavigationListener(new IHeaderWithButtonListener() {
					@Override
					public void onLeftButtonSelected() {
						hideProgress();
					}

					@Override
					public void onButtonClicked() {
						if (emailConsent != -1 && faxConsent != -1) {
							sendListener.onButtonClicked();
						}
					}
				});
			}
		} else {
			updateOfflineState(true);
		}

	}

	/**
	 * Custom fields show their touch-index string in the accessory text; other EditTexts clear
	 * their error and show their tag, if any; losing focus hides the accessory layout.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Fields that are CustomRobotoEditText take this branch, so the EditText branch below
			// only runs for other field types.
			if (v instanceof CustomRobotoEditText) {

				if (v.getId() == R.id.edtEmailAddress) {
					if (emailAddress.getText() != null
							&& emailAddress.getText().toString().length() > 0) {
						emailAddress
								.setCompoundDrawablesWithIntrinsicBounds(
										null, null, clearDrawable, null);
					} else {
						emailAddress
								.setCompoundDrawablesWithIntrinsicBounds(
										null, null, null, null);
					}
				}
				if (v.getId() == R.id.edtConfirmEmailAddress) {
					if (confirmEmailAddress.getText() != null
							&& confirmEmailAddress.getText().toString()
									.length() > 0) {
						confirmEmailAddress
								.setCompoundDrawablesWithIntrinsicBounds(
										null, null, clearDrawable, null);
					} else {
						confirmEmailAddress
								.setCompoundDrawablesWithIntrinsicBounds(
										null, null, null, null);
					}
				}

				CustomRobotoEditText editText = (CustomRobotoEditText) v;
				accessoryTextView.setVisibility(View.VISIBLE);
				accessoryTextView.setText(getString(editText.getTouchIndex()));

			} else if (v instanceof EditText) {
				EditText ed = (EditText) v;
				ed.setError(null);
				if (v.getTag() != null) {
					accessLayout.setVisibility(View.VISIBLE);
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence) v.getTag());
				} else {
					accessLayout.setVisibility(View.GONE);
					accessoryTextView.setVisibility(View.GONE);
				}

			}
		} else {
			accessLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Reloads the clear icon removed in onStop and attaches the overlay again with the current
	 * tab's warning views.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		clearDrawable = getResources().getDrawable(R.drawable.searchdelete);
		attachOverlay(activityLayout, accessLayout, warningViews);
	}

	/**
	 * Failed service results are ignored, so they cause no dialog and no progress change;
	 * successful ones are routed by communication code.
	 */
	@Override
	public final void handleResponse(ServiceResult serviceResult, BaseResponseData responseData) {
		if (serviceResult.isSuccess()) {
			hideProgress();
			switch (responseData.getCommunicationCode()) {

				case 111:
					GetPatientProfileResponseData myHealthResponseData = (GetPatientProfileResponseData) responseData;
					hideProgress();
					if (responseData.getStatus() == StatusGetPatientProfile.SUCCESS) {
						patientProfile = myHealthResponseData.getPatientProfile();

					}
					break;
					
				case 172:
					hideProgress();
					HealthRecordSyncContactResponseData resp1 = (HealthRecordSyncContactResponseData)responseData;
					// The shared contact list is replaced only when the status is STAT_GENERAL and
					// contacts are present.
					if((resp1!=null)&&(resp1.getStatus()==StatusHealthRecordInbox.STAT_GENERAL)&&(resp1.getContacts()!=null)){
						
						HealthRecordContactsStatic.getContactsInstance().setList(resp1.getContacts());
						ArrayList<String> inboxList=new ArrayList<String>();
						List<HealthRecordMsgContact> inboxDetailedlist=HealthRecordContactsStatic.getContactsInstance().getList();
						if((inboxDetailedlist!=null)&&(inboxDetailedlist.size()>0)){
							// One slot per contact keeps the array aligned with the contact list.
							// Example: three contacts with the second lacking an address give the
							// first address, an empty string, then the third address.
							emailAddresses=new String[inboxDetailedlist.size()];
							for(int i=0;i<inboxDetailedlist.size();i++){
								if((inboxDetailedlist.get(i).getEmailAddress()!=null)&&(!inboxDetailedlist.get(i).getEmailAddress().equals(""))){
									emailAddresses[i]=inboxDetailedlist.get(i).getEmailAddress();
								}else{
									emailAddresses[i]="";
								}
							}
						}
						
						
						// An empty contact list leaves emailAddresses unchanged, so earlier
						// suggestions, if any, are set again.
						if (emailAddresses != null && emailAddresses.length > 0) {
							emailAddress.setSuggestions(emailAddresses);
						}
					}

					break;
					
					
				case 145:

					SharePHRInfoResponse phrInfoResponse = (SharePHRInfoResponse) responseData;

					if (phrInfoResponse != null
							&& phrInfoResponse.getResponseHeader() != null) {
						String code = phrInfoResponse.getResponseHeader()
								.getResponseCode();
						// The response header code, not the service result, decides the outcome:
						// 200 means sent, MW-1001 gives the lab-results message, and anything else
						// gives the generic error.
						if ("200".equals(code)) {
							String message = "";
							if (shareItem==100) {
								message = getString(R.string.email_share_personal_info);
							} else if (shareItem==101) {
								message = getString(R.string.email_lab_result_sent_message);
							} else if (shareItem==102) {
								message = getString(R.string.email_emergency_sent_message);
							} else if (shareItem==103) {
								message = getString(R.string.email_med_skip_report_sent_message);
							}else if (shareItem==104) {
								message = getString(R.string.email_child_immunization_sent_message);
							}
							// Example: share_item 101 on the email tab gives the lab sent message,
							// a space, the typed address and a period.
							if (faxButton.isSelected()) {
								message += " "+faxRecipient.getText().toString()+".";
							} else {
								message += " "+emailAddress.getText().toString()+".";
							}
							showSentDialog(message);

						}
						else if ("MW-1001".equals(code)) {
							String title = getString(R.string.txt_alert);
							String message = getString(R.string.unable_to_retrieve_labresults_msg);
							String buttonText = getString(R.string.txt_ok);
							com.soltezo.quest.interfaces.IDialogButtonClickListener dialogListener = new com.soltezo.quest.interfaces.IDialogButtonClickListener() {

								@Override
								public void onLeftButtonSelected() {

								}

								@Override
								public void onButtonClicked() {
								}
							};
							dialog = new MessageDialog(this, message, buttonText,
									dialogListener, 0L, 1);
							showDialog();
						} else {
							showSendErrorDialog();
						}
					}

					break;
					
				// A fax reply of 200 always uses the lab-results sent message followed by the
				// recipient name, whatever shareItem is.
				case 187:

					ShareIIFaxResponseData shareIIFaxResponseData = (ShareIIFaxResponseData) responseData;

					if (shareIIFaxResponseData != null
							&& shareIIFaxResponseData.getResponseHeader() != null) {
						String code = shareIIFaxResponseData.getResponseHeader()
								.getResponseCode();
						if ("200".equals(code)) {
							String message = getString(R.string.email_lab_result_sent_message)+" "+faxRecipient.getText().toString()+".";
							showSentDialog(message);

						}
						else if ("MW-1001".equals(code)) {
							String title = getString(R.string.txt_alert);
							String message = getString(R.string.unable_to_retrieve_labresults_msg);
							String buttonText = getString(R.string.txt_ok);
							com.soltezo.quest.interfaces.IDialogButtonClickListener dialogListener = new com.soltezo.quest.interfaces.IDialogButtonClickListener() {

								@Override
								public void onLeftButtonSelected() {

								}

								@Override
								public void onButtonClicked() {
								}
							};
							dialog = new MessageDialog(this, message, buttonText,
									dialogListener, 0L, 1);
							showDialog();
						} else {
							showSendErrorDialog();
						}
					}

					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		clearDrawable = null;
		removeLayoutObserver();
	}

	/**
	 * Click handler that dismisses the current dialog, empties all five fields and finishes the
	 * activity; it does nothing when dialog is null.
	 */
	static final class ClearFieldsAndCloseListener implements View.OnClickListener {
		final EmailFaxActivity activity;

		ClearFieldsAndCloseListener(final EmailFaxActivity activity) {
			this.activity=activity;

		}

		public final void onClick(final View view) {
			if (activity.dialog != null) {
				activity.dialog.dismiss();
				activity.emailAddress.setText("");
				activity.confirmEmailAddress.setText("");
				activity.faxRecipient.setText("");
				activity.faxNumber.setText("");
				activity.confirmFaxNumber.setText("");
				activity.finish();
			}
		}
	}

	/**
	 * Dismisses the current dialog and finishes the activity, only when a dialog exists.
	 */
	static final class DismissAndCloseListener implements View.OnClickListener {
		final EmailFaxActivity activity;

		DismissAndCloseListener(final EmailFaxActivity activity) {
			this.activity=activity;

		}

		public final void onClick(final View view) {
			if (activity.dialog != null) {
				activity.dialog.dismiss();
				activity.finish();
			}
		}
	}

	/**
	 * Runnable that moves the activity to its offline state.
	 */
	static final class GoOfflineRunnable implements Runnable {
		final EmailFaxActivity activity;

		GoOfflineRunnable(final EmailFaxActivity activity) {
			this.activity=activity;

		}

		public final void run() {
			activity.updateOfflineState(true);
		}
	}

	/**
	 * Hides the confirm email field when a suggestion is picked; validateFields then checks only
	 * the first address, and emailWatcher shows the field again on the next edit.
	 */
	static final class HideConfirmEmailOnPickListener implements AdapterView.OnItemClickListener {
		final EmailFaxActivity activity;

		HideConfirmEmailOnPickListener(final EmailFaxActivity activity) {
			this.activity=activity;

		}

		public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
			activity.confirmEmailAddress.setVisibility(View.GONE);
		}
	}

	/**
	 * On cancel it hides progress, removes the activity from SyncManager so onSyncStatusChanged
	 * calls stop, and closes the screen.
	 */
	static final class ProgressCancelListener implements DialogInterface.OnCancelListener {
		final EmailFaxActivity activity;

		ProgressCancelListener(final EmailFaxActivity activity) {
			this.activity=activity;

		}

		public final void onCancel(final DialogInterface dialogInterface) {
			activity.hideProgress();
			SyncManager.getInstance(activity).removeListener(activity);
			activity.finish();
		}
	}
}
