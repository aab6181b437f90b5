/*
 * Collects a date of service plus a physician or practice name and phone, checks them, and sends a
 * request with communication code 144 through sendRequest. handleResponse receives the reply,
 * starts a sync and waits eight seconds before passing the status to onSubmitStatus, which shows
 * the outcome in a dialog. A STAT_AP_10003 status instead offers a confirm dialog whose Yes button
 * sends the same request again with force entry set. The history button sends a code 139 request
 * and opens RequestResultsHistory with the returned statuses. Name and phone are saved to the
 * "req_result_data" preferences and restored in onCreate, and resultChanged makes back navigation
 * return RESULT_OK.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.BulletPointWithTextView;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.requests.DtpServiceDetailsResultsRequestData;
import com.soltezo.quest.requests.RequestResults;
import com.soltezo.quest.requests.ResultsHistoryRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.DtpServiceDetailsResultsResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusRequestHistory;
import com.soltezo.quest.responses.status.StatusRequestResultsResponse;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.PhoneNumberFormatter;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that enables the user to request lab results and access the history of the requests made.
 */
public class RequestResultsActivity extends GazelleActivity implements View.OnFocusChangeListener, ResponseListener,
		ActivityCallback {
	private static final String TAG = RequestResultsActivity.class.getSimpleName();

	RobotoEditText dateOfService;
	RobotoTextView dobWarning;
	Calendar calendar = Calendar.getInstance();
	int year = calendar.get(Calendar.YEAR);
	int month = calendar.get(Calendar.MONTH);
	int day = calendar.get(Calendar.DAY_OF_MONTH);
	Context context;
	EditText physicianName;
	EditText physicianPhone;
	ConfirmDialog confirmDialog = null;
	MessageDialog messageDialog = null;
	private LabRequestStatus[] labRequestStatuses;
	private RobotoButton submitButton;
	private TextView accessoryText;

	private ScrollView scrollView;
	/**
	 * Each index i of these three arrays describes one field: its view id, its error message and
	 * its {min, max} limits. The dob entry's limits are never read, because the dob branch of the
	 * checks looks only at text length.
	 */
	int[] requiredFieldIds = { R.id.dob, R.id.txtview_physician_name, R.id.txtview_physician_phone };
	int[] requiredFieldMessages = { R.string.txt_datein_60_days, R.string.txt_valid_physician_or_practise,
			R.string.txt_valid_physician_phone };
	/**
	 * The limits are passed to FieldValidator.isWithinLimits on the text with hyphens removed. For
	 * example, a phone shown as 555-123-4567 is checked as ten digits against {10, 10}.
	 */
	int[][] requiredFieldLimits = { { -1, -1 }, { 2, 128 }, { 10, 10 } };
	private RobotoButton historyButton;
	private LinearLayout dosLayout;
	private LinearLayout addAccessLayout;
	private LinearLayout contentLayout;
	private View.OnClickListener clickListener;
	private RelativeLayout groupLayout;
	private SharedPreferences prefs;
	/**
	 * This array is passed to attachOverlay on every onResume.
	 */
	private View[] accessViews = new View[1];
	/**
	 * Filled from the "EMAIL" intent extra in onCreate. It is sent with each request and put into
	 * the success message.
	 */
	String patientEmail = "";
	/**
	 * Set only when the user dismisses the success dialog. Both back paths then report RESULT_OK
	 * to the caller.
	 */
	boolean resultChanged = false;

	/**
	 * On receiving a result, check for the validity of the date of service entered. It has to be not later than the
	 * current date but not more than 60 days prior to the current date.
	 */
	@Override
	public final void onDateSelected(View v, String result) {
		dateOfService.setError(null);
		Date dob = DateUtils2.parseDate(result);
		// The chosen date is shown first and cleared again below if it falls outside the window.
		dateOfService.setText(result);
		Date today_date = new Date();
		if (dob.after(today_date)) {
			dateOfService.requestFocus();
			dateOfService.setText("");
			dateOfService.setError(getString(R.string.txt_datein_60_days));
			dobWarning.setVisibility(View.VISIBLE);
		}
		else {
			Calendar cal = Calendar.getInstance();
			cal.setTime(today_date);
			// The cutoff keeps the current time of day. Any parsed date that is not strictly after
			// that instant, 60 days back, is rejected together with everything older.
			cal.add(Calendar.DAY_OF_YEAR, -60);
			if (!dob.after(cal.getTime())) {
				dateOfService.requestFocus();
				dateOfService.setText("");
				dateOfService.setError(getString(R.string.txt_datein_60_days));
				dobWarning.setVisibility(View.VISIBLE);
			}
			else {
				dobWarning.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Processes response status from the service and displays the error or success message
	 */
	public final void onSubmitStatus(Status statusResponse) {
		// Assumes the status came from a code 144 reply, which is the only caller path shown.
		final StatusRequestResultsResponse response = (StatusRequestResultsResponse) statusResponse;
		// Name and phone are saved whatever the outcome, so the next onCreate fills them in again.
		prefs.edit().putString("physician_name", physicianName.getText().toString()).commit();
		prefs.edit().putString("physician_phone", physicianPhone.getText().toString()).commit();
		
		if (response == StatusRequestResultsResponse.STAT_AP_10003) {
			// Give option to force the request or cancel it
			String title = getString(R.string.app_name);
			String msg = getString(response.getMessage());
			String positiveMsgBtnText = getString(R.string.txt_yes);
			String negativeMsgBtnText = getString(R.string.txt_no);

			// Repeats the submit button's field checks before resending with force entry set to
			// true. Unlike the submit button, it does not run the special-character check on the
			// name.
			View.OnClickListener posBtnListener = new View.OnClickListener() {
				public void onClick(View v) {
					confirmDialog.dismiss();
					boolean valid = true;
					// Walks the fields in array order and stops at the first failure, which
					// receives the error and the focus.
					for (int i = 0; i < requiredFieldLimits.length; i++) {
						if (requiredFieldIds[i] == R.id.dob) {
							RobotoEditText dobEditText = (RobotoEditText) findViewById(requiredFieldIds[i]);
							dobEditText.clearFocus();
							int currLength = dobEditText.length();
							if (currLength <= 0) {
								dobEditText.setError(getString(requiredFieldMessages[i]));
								dobEditText.requestFocus();
								valid = false;
								break;
							}
						}
						else {
							View view = findViewById(requiredFieldIds[i]);
							if (view instanceof EditText) {
								EditText editText = (EditText) view;
								editText.clearFocus();
								int[] limits = requiredFieldLimits[i];
								// Hyphens are stripped from every non-date field, not only the
								// phone, before the limits check.
								String phoneNumberNonHyphenated = editText.getText().toString().replaceAll("-", "")
										.trim();
								if (editText.getText() != null && editText.getText().toString().trim().length() != 0
										&& FieldValidator.isWithinLimits(phoneNumberNonHyphenated, limits)) {
								}
								else {
									editText.setError(getString(requiredFieldMessages[i]));
									editText.requestFocus();
									valid = false;
									break;
								}
							}
						}
					}
					if (valid) {
						// Submission after confirm
						RequestResults requestReports = new RequestResults();
						requestReports.setPracticeName(physicianName.getText().toString());
						requestReports.setPracticePhone(physicianPhone.getText().toString());
						requestReports.setDateOfService(DateUtils2.toMillis(dateOfService.getText().toString()));
						requestReports.setPatientEmail(patientEmail);
						requestReports.setPHR(true);
						requestReports.setForceEntry(true);
						// Code 144 is the case in handleResponse that routes the reply back to
						// this method.
						DtpServiceDetailsResultsRequestData reportsRequestData = new DtpServiceDetailsResultsRequestData(
								RequestContext.DEFAULT, 144, false);
						reportsRequestData.setRequestResults(requestReports);
						setProgressMessage(getString(R.string.txt_processing));
						showProgress();
						sendRequest(reportsRequestData, RequestResultsActivity.this);
					}
				}
			};
			// Choosing No clears the date, returns RESULT_CANCELED and closes the screen.
			View.OnClickListener nevBtnListener = new View.OnClickListener() {
				public void onClick(View v) {
					dateOfService.setText("");
					dobWarning.setVisibility(View.VISIBLE);
					confirmDialog.dismiss();
					setResult(RESULT_CANCELED);
					finish();
				}
			};
			confirmDialog = new ConfirmDialog(this, title, msg, positiveMsgBtnText, negativeMsgBtnText, posBtnListener,
					nevBtnListener);
			confirmDialog.show();
		}
		else {
			// For every outcome other than STAT_AP_10003, the date is cleared so a new request
			// needs a fresh date.
			dateOfService.setText("");
			dobWarning.setVisibility(View.VISIBLE);
			// The type goes to MessageDialog: 3 on success, 1 for the error and processing
			// messages.
			int messageType = 1;
			String messageTxt = "";
			if (StatusRequestResultsResponse.STAT_SUCCESS == statusResponse) {
				messageTxt = MessageFormat.format(getString(R.string.txt_request_submitted), patientEmail);
				messageType = 3;
			}
			else if (StatusRequestResultsResponse.STAT_AP_10010 == statusResponse) {
				messageType = 1;
				messageTxt = getString(R.string.stat_request_response_AP_10010);
			}
			else {
				messageType = 1;
				messageTxt = getString(R.string.txt_results_processing);
			}
			String title = getString(R.string.app_name);
			String confirmBtnText = getString(R.string.txt_ok);
			View.OnClickListener dismissListener = new View.OnClickListener() {
				public void onClick(View v) {
					if (messageDialog != null) {
						messageDialog.dismiss();
						// Only a successful submission closes the database helper and marks the
						// result as changed.
						if (response == StatusRequestResultsResponse.STAT_SUCCESS) {
							GazelleDatabaseHelper.getDBHelperInstance(RequestResultsActivity.this).close();
							resultChanged = true;
						}
					}
				}
			};
			messageDialog = new MessageDialog(this, messageTxt, confirmBtnText, dismissListener, 0L, messageType);
			messageDialog.show();
		}
	}

	/**
	 * Nothing on this screen reacts to index changes.
	 */
	public final void onIndexChanged(int index, boolean isSubString) {
	}

	/**
	 * Only successful results are handled, and they are dispatched by communication code.
	 * Unsuccessful results and other codes do nothing here.
	 */
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData rsp) {
		if (result.isSuccess()) {
			switch (rsp.getCommunicationCode()) {
				case 144:
					final SyncManager syncManager = SyncManager.getInstance(this);
					// Requests sync 1007, registers this activity as a listener and starts the
					// sync before the status is shown.
					syncManager.requestSync(1007, offlineRequested);
					syncManager.addListener(this);
					syncManager.start();
					final DtpServiceDetailsResultsResponseData reportsResponseData = (DtpServiceDetailsResultsResponseData) rsp;

					Handler handler = new Handler();
					// After 8000 ms the progress is hidden and the status is shown. The
					// isFinishing check skips this when the screen is already closing.
					handler.postDelayed(new Runnable() {
						public void run() {
							if (!isFinishing()) {
								try {
									hideProgress();
									onSubmitStatus(reportsResponseData.getStatus());
								}
								catch (Exception ex) {

								}
							}
						}
					}, 8 * 1000);
					break;
				case 139:
					hideProgress();
					ResultsHistoryResponseData dls = (ResultsHistoryResponseData) rsp;
					if (dls != null && dls.getStatus() == StatusRequestHistory.STAT_GENERAL) {
						if (dls.getLabResultRequestStatus() != null) {
							// If the reply has no status container, the field keeps whatever an
							// earlier history request stored.
							labRequestStatuses = dls.getLabResultRequestStatus().getRequestStatus();
						}
						if (labRequestStatuses != null && labRequestStatuses.length > 0) {
							Intent intent = new Intent(RequestResultsActivity.this, RequestResultsHistory.class);
							// RequestResultsHistory reads this array with the same key.
							intent.putExtra("request history items", labRequestStatuses);
							startActivity(intent);
						}
						else {
							String title = getString(R.string.app_name);
							String msg = getString(R.string.request_history_empty);
							String confirmBtnText = getString(R.string.txt_ok);
							View.OnClickListener dismissListener = new View.OnClickListener() {
								public void onClick(View v) {
									if (messageDialog != null) {
										messageDialog.dismiss();
									}
								}
							};
							messageDialog = new MessageDialog(RequestResultsActivity.this, msg, confirmBtnText,
									dismissListener, 0L, 1);
							messageDialog.show();
						}
					}
					else {
						String title = getString(R.string.app_name);
						// For any status other than STAT_GENERAL, the status's own message text is
						// shown.
						String msg = getString(dls.getStatus().getMessage());
						String confirmBtnText = getString(R.string.txt_ok);
						View.OnClickListener dismissListener = new View.OnClickListener() {
							public void onClick(View v) {
								if (messageDialog != null) {
									messageDialog.dismiss();
								}
							}
						};
						messageDialog = new MessageDialog(RequestResultsActivity.this, msg, confirmBtnText,
								dismissListener, 0L, 1);
						messageDialog.show();
					}
					break;
			}
		}
	}

	@Override
	public final void applyLanguage(String lang) {
		// The base class switches the language first, then these labels are fetched again in it.
		super.applyLanguage(lang);
		submitButton.setText(getString(R.string.txt_submit));
		historyButton.setText(getString(R.string.txt_view_request_history));
		dateOfService.setHint(getString(R.string.txt_dos_hint));
		dobWarning.setHint(getString(R.string.txt_60days_limit));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_request_results);
		context = this;
		prefs = getSharedPreferences("req_result_data", Context.MODE_APPEND);
		setHeader(R.string.txt_request_results, true, true, null);
		submitButton = (RobotoButton) findViewById(R.id.btn_submit_request);

		accessoryText = (TextView) findViewById(R.id.request_result_accessoryTxtView);
		addAccessLayout = (LinearLayout) findViewById(R.id.request_result_add_accessLayout);
		contentLayout = (LinearLayout) findViewById(R.id.request_result_content_layout);

		groupLayout = (RelativeLayout) findViewById(R.id.group);
		dosLayout = (LinearLayout) findViewById(R.id.requestresults_dos);
		dobWarning = (RobotoTextView) findViewById(R.id.dob_warning);
		dateOfService = (RobotoEditText) findViewById(R.id.dob);
		scrollView = (ScrollView) findViewById(R.id.requestResultScrollView);

		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, and that null is what gets stored
		// and sent.
		String email = intent.getStringExtra("EMAIL");
		patientEmail = email;

		physicianName = (RobotoEditText) findViewById(R.id.txtview_physician_name);
		// The 128-character cap matches the upper name limit in requiredFieldLimits.
		physicianName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(128) });
		physicianPhone = (RobotoEditText) findViewById(R.id.txtview_physician_phone);
		historyButton = (RobotoButton) findViewById(R.id.btn_view_history);

		// The form's scroll view is shown only when "user_level_flag" is true in the "remember_me"
		// preferences.
		SharedPreferences remember_me = getSharedPreferences("remember_me", Context.MODE_APPEND);
		boolean userLevelFlag = remember_me.getBoolean("user_level_flag", false);

		if (userLevelFlag) {
			scrollView.setVisibility(View.VISIBLE);
		}
		else {
			scrollView.setVisibility(View.GONE);
		}

		// Restores the values onSubmitStatus saved, or empty text on first use.
		physicianName.setText(prefs.getString("physician_name", ""));
		physicianPhone.setText(prefs.getString("physician_phone", ""));

		physicianName.setOnFocusChangeListener(this);
		physicianPhone.setOnFocusChangeListener(this);
		// The formatter runs as the phone text changes. The checks strip hyphens before counting
		// digits.
		physicianPhone.addTextChangedListener(new PhoneNumberFormatter(physicianPhone));
		resultChanged = false;
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppConfig.getInstance();
				AppConfig.setActivityFlag(RequestResultsActivity.this, true);
				// Any special-character match in the name shows an error and skips both the field
				// checks and the send.
				if (RegexPatterns.SPECIAL_CHARACTERS.matcher(physicianName.getText().toString()).find()) {
					physicianName.setError(context.getResources().getString(R.string.txt_valid_physician_or_practise));
				}
				else {
					boolean valid = true;
					for (int i = 0; i < requiredFieldLimits.length; i++) {
						if (requiredFieldIds[i] == R.id.dob) {
							RobotoEditText dobEditText = (RobotoEditText) findViewById(requiredFieldIds[i]);
							dobEditText.clearFocus();
							int currLength = dobEditText.length();
							if (currLength <= 0) {
								dobEditText.setError(getString(requiredFieldMessages[i]));
								dobEditText.requestFocus();
								valid = false;
								break;
							}
						}
						else {
							View view = findViewById(requiredFieldIds[i]);
							if (view instanceof EditText) {
								EditText editText = (EditText) view;
								editText.clearFocus();
								int[] limits = requiredFieldLimits[i];
								String phoneNumberNonHyphenated = editText.getText().toString().replaceAll("-", "")
										.trim();
								if (editText.getText() != null && editText.getText().toString().trim().length() != 0
										&& FieldValidator.isWithinLimits(phoneNumberNonHyphenated, limits)) {
								}
								else {
									editText.setError(getString(requiredFieldMessages[i]));
									editText.requestFocus();
									valid = false;
									break;
								}
							}
						}
					}
					if (valid) {
						RequestResults requestReports = new RequestResults();
						requestReports.setPracticeName(physicianName.getText().toString());
						requestReports.setPracticePhone(physicianPhone.getText().toString());
						requestReports.setDateOfService(DateUtils2.toMillis(dateOfService.getText().toString()));
						requestReports.setPatientEmail(patientEmail);
						requestReports.setPHR(true);
						// The first attempt is never forced. A STAT_AP_10003 reply leads to the
						// confirm path, which resends with true.
						requestReports.setForceEntry(false);
						DtpServiceDetailsResultsRequestData reportsRequestData = new DtpServiceDetailsResultsRequestData(
								RequestContext.DEFAULT, 144, false);
						reportsRequestData.setRequestResults(requestReports);
						setProgressMessage(getString(R.string.txt_processing));
						showProgress();
						sendRequest(reportsRequestData, RequestResultsActivity.this);
					}
				}
			}
		});
        // One listener serves several views. The history button sends code 139, and the date
        // group, date row, date field and warning all open the date picker seeded with the current
        // text, whose pick arrives in onDateSelected.
        clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                switch (view.getId()) {
                case R.id.btn_view_history:
                    showProgress();
                    sendRequest(new ResultsHistoryRequestData(RequestContext.DEFAULT, 139, true), RequestResultsActivity.this);
                    break;
                case R.id.group:
                case R.id.requestresults_dos:
                case R.id.dob:
                case R.id.dob_warning:
                    dateOfService.setError(null);
                    String dos = getString(R.string.txt_dos);
                    DatePickerHelper.showDatePicker(RequestResultsActivity.this, dateOfService,
                                       dateOfService.getText().toString(), RequestResultsActivity.this);
                    
                    break;
                default:
                }
            }
        };
        dateOfService.setOnClickListener(clickListener);
        dobWarning.setOnClickListener(clickListener);
        dosLayout.setOnClickListener(clickListener);
        historyButton.setOnClickListener(clickListener);
        groupLayout.setOnClickListener(clickListener);
		addBlockedView(R.id.btn_submit_request);
		addBlockedView(R.id.btn_view_history);
		TextView englishNoteTxView = (TextView) findViewById(R.id.reqResultsTxt1);
		BulletPointWithTextView englishBulletPoint2Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsBulletTxt2);
		BulletPointWithTextView englishBulletPoint3Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsBulletTxt3);
		BulletPointWithTextView englishBulletPoint4Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsBulletTxt4);
		BulletPointWithTextView englishBulletPoint5Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsBulletTxt5);
		BulletPointWithTextView englishBulletPoint6Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsBulletTxt6);

		TextView spanishNoteTxView = (TextView) findViewById(R.id.reqResultsSpanishTxt1);
		BulletPointWithTextView SpanishBulletPoint2Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsSpanishBulletTxt2);
		BulletPointWithTextView SpanishBulletPoint3Txt = (BulletPointWithTextView) findViewById(R.id.reqResultsSpanishBulletTxt3);

		// An empty stored language falls back to "en". Every value other than "en" shows the
		// Spanish note and bullets.
		SharedPreferences sharedPref = getSharedPreferences("language", Context.MODE_APPEND);
		String defValue = "";
		String lang = sharedPref.getString("key_language", defValue);
		if (lang.length() <= 0) {
			lang = "en";
		}
		if (lang.equals("en")) {
			englishNoteTxView.setVisibility(View.VISIBLE);
			englishBulletPoint2Txt.setVisibility(View.VISIBLE);
			englishBulletPoint3Txt.setVisibility(View.VISIBLE);
			englishBulletPoint4Txt.setVisibility(View.VISIBLE);
			englishBulletPoint5Txt.setVisibility(View.VISIBLE);
			englishBulletPoint6Txt.setVisibility(View.VISIBLE);

			spanishNoteTxView.setVisibility(View.GONE);
			SpanishBulletPoint2Txt.setVisibility(View.GONE);
			SpanishBulletPoint3Txt.setVisibility(View.GONE);
		}
		else {
			// Spanish
			englishNoteTxView.setVisibility(View.GONE);
			englishBulletPoint2Txt.setVisibility(View.GONE);
			englishBulletPoint3Txt.setVisibility(View.GONE);
			englishBulletPoint4Txt.setVisibility(View.GONE);
			englishBulletPoint5Txt.setVisibility(View.GONE);
			englishBulletPoint6Txt.setVisibility(View.GONE);

			spanishNoteTxView.setVisibility(View.VISIBLE);
			SpanishBulletPoint2Txt.setVisibility(View.VISIBLE);
			SpanishBulletPoint3Txt.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On focus, the field's tag, cast to CharSequence, becomes the accessory text, or the text
		// is hidden when there is no tag. Losing focus changes nothing.
		if (v instanceof EditText) {
			if (hasFocus) {
				if (v.getTag() != null) {
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence) v.getTag());
				}
				else {
					accessoryText.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The overlay is attached on every resume and the layout observer is removed in onStop, so
		// each visible period has one pairing.
		attachOverlay(contentLayout, addAccessLayout, accessViews);
	}

	@Override
	public void onStop() {
		removeLayoutObserver();
		super.onStop();
	}

	@Override
	public final void handleBack() {
		// Reports RESULT_OK only after a successful submission was acknowledged.
		if (resultChanged) {
			setResult(RESULT_OK);
		}
		super.handleBack();
	}

	@Override
	public void onBackPressed() {
		// Mirrors handleBack so the hardware back key returns the same result.
		if (resultChanged) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}
}
