/*
 * Lets the user add, edit or delete one adult immunization, sends the change as a sync request and
 * returns the immunizations from the reply to the caller. onCreate builds the pick list from
 * reference entries of type "Adult" in the stored language, with an "other" choice added last.
 * When an immunization arrives in the intent, the screen switches to edit mode: the name fields
 * are locked and the delete button is shown. The save and delete handlers each wrap one
 * MyImmunization, marked ADD, UPDATE, NO_CHANGE or DELETE, in a request with code 114.
 * handleResponse takes a successful 114 reply to finishWithImmunizations, which flags entries
 * missing from the reference list as other and finishes with them. The handlers share
 * immunizationName, otherSelected, dateText and selectedImmunization.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.FocusChangeListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.MyImmunization;
import com.soltezo.quest.models.MyImmunization.MyImmunizationStatus;
import com.soltezo.quest.models.MyImmunizations;
import com.soltezo.quest.models.ref.ImmunizationStaticRef;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.requests.SyncImmunizationInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncImmunizationInfo;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ImmunizationDetailsActivity extends GazelleActivity implements FocusChangeListener, LabelClickListener {
	private static final String TAG = ImmunizationDetailsActivity.class.getSimpleName();
	// Views - UI
	LabelWithEditTextView chooseView;
	/**
	 * otherView takes the free-text name when the other choice is active, and dateView shows the
	 * chosen month/year.
	 */
	LabelWithEditTextView otherView, dateView;
	LinearLayout accessoryLayout;
	private TextView accessoryText;
	private LinearLayout mainLayout;
	/**
	 * Has a single slot, which is filled with the delete button only in edit mode; onResume passes
	 * the array to attachOverlay only when selectedImmunization is set.
	 */
	private View[] accessoryViews = new View[1];

	// Local Data
	List refImmunizations;

	// Adapter
	private ArrayAdapter adapter;
	/**
	 * Holds the shown names of refImmunizations in the same order, plus the other label as the
	 * last element, so a list-dialog index maps straight into this array.
	 */
	String immunizationNames[];
	SharedPreferences prefs = null;
	/**
	 * When true, the name comes from otherView; this selects the validation path on save and the
	 * value given to setOtherImmune.
	 */
	boolean otherSelected = false;
	// Dialog
	ConfirmDialog confirmDialog;
	MessageDialog errorDialog = null;
	// Button
	private RobotoButton deleteButton;
	// Selected immunization
	MyImmunization selectedImmunization = null;

	// State Data
	String immunizationName = "";
	private String pendingName = "";
	/**
	 * Either empty or month + "/" + year, which is the form every non-empty assignment in this
	 * class uses; save splits it on "/" into month at index 0 and year at index 1.
	 */
	String dateText = "";
	boolean dateValid = true;

	// validators.
	int[] otherViewIds = new int[] { com.talrovio.R.id.otherImmunizationEditTxtView };
	/**
	 * These are parallel one-entry arrays for FieldValidator.validate: the other-name view, an
	 * allowed length of 1 to 64, and the invalid-name message.
	 */
	int[][] lengthRanges = new int[][] { { 1, 64} };
	int[] errorMessageIds = new int[] { com.talrovio.R.string.txt_error_invalid_immunization};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.talrovio.R.layout.activity_immunizationdetails);
		setHeader(com.talrovio.R.string.txt_immunizations, true, false, getString(com.talrovio.R.string.txt_save));
		prefs = getSharedPreferences("language", Context.MODE_APPEND);
		chooseView = (LabelWithEditTextView) findViewById(com.talrovio.R.id.chooseImmunizationEditTxtView);
		chooseView.setCallback(this);

		otherView = (LabelWithEditTextView) findViewById(com.talrovio.R.id.otherImmunizationEditTxtView);
		otherView.setTagId(com.talrovio.R.string.txt_enter_immunization);
		otherView.setCallback(this);
		otherView.setFocusChangeListener(this);
		
		dateView = (LabelWithEditTextView) findViewById(com.talrovio.R.id.selectimmunizationDateEditTxtView);
		dateView.setCallback(this);
		// Clearing empties the view data, dateText and the shown text, so a later save sends a
		// null date.
		dateView.setClearListener(new ClearListener() {
			@Override
			public void onCleared(LabelWithEditTextView view) {
				view.setData(null);
				dateText = "";
				dateView.setText(dateText);
			}
		});
		// Offline flag passed by the caller.
		boolean offlineFlag = getIntent().getBooleanExtra("offline_flag", false);
		deleteButton = (RobotoButton) findViewById(R.id.btnDeleteImmunization);
		deleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Delete only acts when selectedImmunization exists, which means edit mode; it
				// marks that entry DELETE and sends it with the same code 114 that save uses.
				confirmDialog = new ConfirmDialog(ImmunizationDetailsActivity.this, getString(com.talrovio.R.string.app_name), getString(com.talrovio.R.string.delete_confirm),
						getString(com.talrovio.R.string.txt_ok), getString(com.talrovio.R.string.txt_cancel), new OnClickListener() {

							@Override
							public void onClick(View v) {
								confirmDialog.dismiss();
								if (selectedImmunization != null) {
									SyncImmunizationInfoRequestData requestData = new SyncImmunizationInfoRequestData(RequestContext.DEFAULT, 114,
											false);
									MyImmunizations info = new MyImmunizations();
									selectedImmunization.setCurrentStatus(MyImmunizationStatus.DELETE);
									info.setImmunizations(new MyImmunization[] { selectedImmunization });
									requestData.setMyImmunizations(info);
									setProgressMessage(getResources().getString(R.string.txt_processing));
									showProgress();
									sendRequest(requestData, ImmunizationDetailsActivity.this);
								}
							}
						}, new OnClickListener() {
							@Override
							public void onClick(View v) {
								confirmDialog.dismiss();
							}
						});
				confirmDialog.show();
			}
		});
		accessoryLayout = (LinearLayout) findViewById(com.talrovio.R.id.add_immunization_accessLayout);
		mainLayout = (LinearLayout) findViewById(com.talrovio.R.id.linImmunizationActivityLayout);
		accessoryText = (TextView) findViewById(com.talrovio.R.id.add_immunization_accessoryTxtView);
		attachOverlay(mainLayout, accessoryLayout, accessoryViews);

		refImmunizations = new ArrayList();
		List lst = ImmunizationStaticRef.getImmunizationRefInstance().getList();
		List strList = new ArrayList();
		// Collections.sort reorders the returned list itself, comparing mapping ids with case
		// ignored, so the pick list follows mapping-id order rather than shown-name order.
		Collections.sort(lst, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				RefImmunization immun1 = (RefImmunization) lhs;
				RefImmunization immun2 = (RefImmunization) rhs;
				return immun1.getImmunizationNameMappingId().compareToIgnoreCase(immun2.getImmunizationNameMappingId());
			}
		});
		
		for (Object obj : lst) {
			RefImmunization Immun = (RefImmunization) obj;
			// An entry is kept only if its type is "Adult" and its language equals "key_language"
			// (default empty). refImmunizations and strList grow together, so their indexes stay
			// aligned.
			if (Immun.getImmunizationType().equals("Adult")) {
				if(Immun.getLanguage().equals(prefs.getString("key_language", ""))){
				refImmunizations.add(Immun);
				strList.add(Immun.getImmunization());
				}
			}
		}
		// The other label goes last, so its index equals refImmunizations.size().
		strList.add(getString(com.talrovio.R.string.txt_other_immunization));

		immunizationNames = (String[]) strList.toArray(new String[strList.size()]);
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, immunizationNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectedImmunization = extras.getParcelable("key_immunization_selected");
			// A stored name may be a mapping id. updateOtherSelected turns a match into the shown
			// name in immunizationName, and updateImmunizationFields then locks the name fields.
			if (selectedImmunization != null) {
				immunizationName = selectedImmunization.getImmunizationName();
				updateOtherSelected(immunizationName);
				updateImmunizationFields(immunizationName);
				
				DateMedicalCondition date = selectedImmunization.getDate();
				if (date != null) {
					// The date is rebuilt as month/year; for example, month "03" and year "2019"
					// give "03/2019".
					dateText = date.getMonth() + "/" + date.getYear();
					dateView.setText(dateText);
				} else {
					dateText = "";
				}
				deleteButton.setVisibility(View.VISIBLE);
				accessoryViews[0] = deleteButton;
			} else {
				// With extras but no immunization, the fields start empty and editable. When there
				// are no extras at all, neither branch runs and the delete button keeps its layout
				// visibility.
				updateImmunizationFields("");
				deleteButton.setVisibility(View.GONE);
			}
		}

		updateOfflineState(offlineFlag);
		
		// Offline or Not
		if(isOffline || offlineRequested){
			// updateOfflineState runs first so that isOffline and offlineRequested reflect the
			// intent flag; when either is set, delete is turned off while save remains available.
			deleteButton.setEnabled(false);
		}
		
		setPositiveButtonListener(new OnClickListener() {

			
			@Override
			public void onClick(View v) {
				// Other names are checked in a fixed order: blank, a single character not matching
				// VALID_CHARACTER, FieldValidator (a non-null result means failure), then
				// INVALID_CHARACTERS. Any failure returns before a request is built.
				if (otherSelected) {
					// validation
					immunizationName = otherView.getEditableText().toString().trim();
					if (immunizationName.length() == 0) {
						otherView.requestFocus();
						otherView.setError(getString(com.talrovio.R.string.txt_error_blank_immunization), ImmunizationDetailsActivity.this);
						return;
					}
					
					if(immunizationName.length() == 1 && !RegexPatterns.VALID_CHARACTER.matcher(immunizationName).find()){
						otherView.requestFocus();
						otherView.setError(getString(com.talrovio.R.string.txt_error_blank_immunization), ImmunizationDetailsActivity.this);
						return;
					}else{
						if(FieldValidator.validate(ImmunizationDetailsActivity.this, otherViewIds, errorMessageIds, lengthRanges)!=null){
							return;
						}
					}
					if (RegexPatterns.INVALID_CHARACTERS.matcher(otherView.getEditableText().toString().trim()).find()) {
						otherView.requestFocus();
						otherView.setError(getString(com.talrovio.R.string.txt_error_invalid_immunization), ImmunizationDetailsActivity.this);
						return;
					}
					
				} 
				// immunizationName stays empty until a list choice or a valid other name sets it;
				// while it is empty, save only shows an error on chooseView.
				if (immunizationName != null && immunizationName.length() > 0) {
					if (selectedImmunization != null) {
						String name = "";
						if (otherSelected) {
							selectedImmunization.setOtherImmune(true);
							name = otherView.getEditableText().toString();
						} else {
							selectedImmunization.setOtherImmune(false);
							// A listed entry is saved under its name mapping id, not its shown
							// name. finishWithImmunizations later matches returned names against
							// the mapping ids, while updateOtherSelected matches against shown
							// names or mapping ids.
							name = DatabaseResponseBuilder.getImmunizationNameMappingIdFromName(immunizationName, prefs.getString("key_language", ""), appContext);
						}
						selectedImmunization.setImmunizationName(name);
						// NO_CHANGE applies only when the name just stored equals immunizationName
						// with case ignored and dateText equals dateView's label; otherwise the
						// date is rebuilt from dateText and the status becomes UPDATE.
						if (selectedImmunization.getImmunizationName().equalsIgnoreCase(immunizationName) && dateText.equalsIgnoreCase(dateView.getLabel())) {
							// Check if the immunization was modified or
							// not.
							selectedImmunization.setCurrentStatus(MyImmunizationStatus.NO_CHANGE);
						} else {
							if (dateText != null && dateText.length() > 0) {
								// For example, "5/2021" splits into month "5" and year "2021".
								String all[] = dateText.split("/");
								DateMedicalCondition date = new DateMedicalCondition();
								date.setMonth(all[0]);
								date.setYear(all[1]);
								selectedImmunization.setDate(date);
							} else {
								selectedImmunization.setDate(null);
							}
							selectedImmunization.setCurrentStatus(MyImmunizationStatus.UPDATE);
						}
					} else {
						// A new entry is marked ADD, with a null action type, code, sync code and
						// timestamp, and added set to false.
						selectedImmunization = new MyImmunization();
						selectedImmunization.setActionType(null);
						selectedImmunization.setCode(null);
						String name = "";
						selectedImmunization.setCurrentStatus(MyImmunizationStatus.ADD);
						if (otherSelected) {
							selectedImmunization.setOtherImmune(true);
							name = otherView.getEditableText().toString();
						} else {
							selectedImmunization.setOtherImmune(false);
							name = DatabaseResponseBuilder.getImmunizationNameMappingIdFromName(immunizationName, prefs.getString("key_language", ""), appContext);
						}
						selectedImmunization.setImmunizationName(name);
						selectedImmunization.setSyncCode(null);
						selectedImmunization.setUpdateTimestamp(null);
						selectedImmunization.setAdded(false);
						if (dateText != null && dateText.length() > 0) {		
							String all[]=  dateText.split("/");
							DateMedicalCondition date = new DateMedicalCondition();
							date.setMonth(all[0]);
							date.setYear(all[1]);
							selectedImmunization.setDate(date);
						} else {
							selectedImmunization.setDate(null);
						}
					}
					if (selectedImmunization != null) {
						// The single entry goes out as a one-element array under code 114, the
						// code handleResponse matches.
						SyncImmunizationInfoRequestData requestData = new SyncImmunizationInfoRequestData(RequestContext.DEFAULT,
								114, false);
						MyImmunizations info = new MyImmunizations();
						info.setImmunizations(new MyImmunization[] { selectedImmunization });
						requestData.setMyImmunizations(info);
						setProgressMessage(getResources().getString(R.string.txt_processing));
						showProgress();
						sendRequest(requestData, ImmunizationDetailsActivity.this);
					} else {
						setResult(0, null);
						finish();
					}
				} else {
					String text = getString(com.talrovio.R.string.txt_select_immunization_errorMsg);
					chooseView.setError(text, ImmunizationDetailsActivity.this);
				}
			}
		});
	}
	/**
	 * Updates Immunization fields.
	 * 
	 * @param data the immunization name to show
	 */
	private void updateImmunizationFields(String data) {
		// In other mode chooseView shows the other label, and otherView shows the name but is
		// disabled.
		if (otherSelected) {
			chooseView.setText(getString(com.talrovio.R.string.txt_other_immunization));
			otherView.setVisibility(View.VISIBLE);
			otherView.setLabelText(getString(com.talrovio.R.string.txt_enter_immunization));
			otherView.setText(data);
			otherView.setEnabled(false);
		} else {
			otherView.setVisibility(View.GONE);
			chooseView.setLabelText(getString(R.string.txt_choose));
			chooseView.setText(data);
		}
		
		// A non-empty name means an existing entry is being shown. Removing both callbacks and
		// editability fixes the name, while dateView keeps its callback.
		if (data.length() > 0) {
			chooseView.setCallback(null);
			otherView.setCallback(null); 
			chooseView.setEditable(false);
			otherView.setEditable(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The overlay is reattached on every resume, and it includes the delete button only when
		// an immunization is selected.
		if (selectedImmunization != null) {
			attachOverlay(mainLayout, accessoryLayout, accessoryViews);
		} else {
			attachOverlay(mainLayout, accessoryLayout);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// This removes the layout observer when the activity stops; onResume sets up the overlay
		// again.
		removeLayoutObserver();
	}

	/**
	 * Marks the immunization as other when its name is not in the reference list.
	 * 
	 * @param immunName the immunization name
	 * @return true if the immunization is an other immunization
	 */
	private boolean updateOtherSelected(String immunName) {
		// This starts as true, so a null name or an empty reference list counts as other. Matching
		// is exact and case-sensitive on the shown name or the mapping id. A match puts the shown
		// name in immunizationName.
		otherSelected = true;
		if (immunName != null && refImmunizations != null && refImmunizations.size() > 0) {
			Iterator it = refImmunizations.iterator();
			while (it.hasNext()) {
				RefImmunization immun = (RefImmunization) it.next();
				if (immunName.equals(immun.getImmunization()) || immunName.equals(immun.getImmunizationNameMappingId())) {
					immunizationName = immun.getImmunization();
					otherSelected = false;
					break;
				}
			}
		}
		return otherSelected;
	}

	@Override
	public final void onFocusChanged(LabelWithEditTextView label, boolean hasFocus) {
		if (hasFocus) {
			// Only otherView is handled here, and onCreate gives it txt_enter_immunization as its
			// tag id. Losing focus hides accessoryLayout but leaves accessoryText's visibility
			// unchanged.
			switch (label.getViewId()) {
			case R.id.otherImmunizationEditTxtView: {
				if (label.getTag() != null) {
					accessoryLayout.setVisibility(View.VISIBLE);
					accessoryText.setVisibility(View.VISIBLE);
					try {
						// The tag's text is parsed as a string resource id, and the matching text
						// is shown in the accessory area.
						accessoryText.setText(getString(Integer.parseInt(label.getTag().toString())));

					} catch (NumberFormatException e) {
						// The tag is not a string resource id; leave the text as it is.
					}
				} else {
					accessoryLayout.setVisibility(View.GONE);
					accessoryText.setVisibility(View.GONE);
				}
			}
				break;
			default:
				break;
			}
		} else {
			accessoryLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onLabelClick(LabelWithEditTextView label) {
		switch (label.getViewId()) {
		case com.talrovio.R.id.chooseImmunizationEditTxtView:{
			// The dialog preselects the exact match of the current text in immunizationNames; if
			// nothing matches, index 0 is used.
			int selected = 0;
			if (label != null && label.getEditableText() != null) {
				for (int i = 0; i < immunizationNames.length; i++) {
					if (label.getEditableText().toString().equals(immunizationNames[i])) {
						selected = i;
						break;
					}
				}
			}
			DatePickerHelper.showListDialog(ImmunizationDetailsActivity.this, getResources().getString(com.talrovio.R.string.txt_immunizations), adapter,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							accessoryLayout.setVisibility(View.GONE);
							DateUtils2.hideKeyboard(ImmunizationDetailsActivity.this);
							immunizationName = immunizationNames[which];
							// Choosing the other label leaves it in immunizationName until save
							// replaces it with otherView's trimmed text.
							if (immunizationName.equalsIgnoreCase(getString(com.talrovio.R.string.txt_other_immunization))) {
								otherSelected = true;
								chooseView.setLabelText(getString(com.talrovio.R.string.txt_choose));
								chooseView.setText(immunizationName);
								otherView.setVisibility(View.VISIBLE);
								otherView.setLabelText(getString(com.talrovio.R.string.txt_enter_immunization));
							} else {
								otherSelected = false;
								chooseView.setLabelText(getString(R.string.txt_choose));
								chooseView.setText(immunizationName);
								otherView.setVisibility(View.GONE);
							}
							dialog.dismiss();
						}
					}, selected);
			break;
		}
			
		case R.id.selectimmunizationDateEditTxtView:
			// While the callback is null, clicks on the date view do not reach this method; the
			// Handler restores it after 1000 ms.
			dateView.setCallback(null);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					dateView.setCallback(ImmunizationDetailsActivity.this);
				}
			}, 1000L);
			String title = getString(R.string.txt_date);
			DatePickerHelper.showMonthYearPicker(ImmunizationDetailsActivity.this, dateView, dateView.getEditableText().toString(), new ActivityCallback() {
								
				@Override
				public void onDateSelected(View view, String data) {
					// The picker returns month/year. Adding "/01" after the month makes it the first
					// day of that month, so the current month passes and only later months are rejected.
					Date date = DateUtils2.parseDate(data.replaceFirst("/", "/01/"));
					Date select = new Date();
					if(select.before(date)){
						dateValid = false;
						dateText ="";
						dateView.setText(dateText);
						((LabelWithEditTextView) view).setText("");
						view.requestFocus();
						String errorMsg = getString(R.string.txt_error_future_date);
						((LabelWithEditTextView) view).setError(errorMsg, ImmunizationDetailsActivity.this);
					}else{
						 // An accepted value such as "07/2020" gives mon "07" and year "2020",
						 // which are stored back as dateText.
						 String splitAll[] = data.split("/");
						 String mon = splitAll[0];
						 String year = splitAll[1];
						dateText = mon + "/" + year;
						dateView.setText(dateText);
						dateValid = true;
					}	
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	public final void handleResponse(ServiceResult r, BaseResponseData data) {
		// On failure the progress indicator is hidden and the activity stays open with its fields
		// as they are.
		if (r.isSuccess()) {
			// success
			switch (data.getCommunicationCode()) {
			case 114: {
				SyncImmunizationInfoResponseData res = (SyncImmunizationInfoResponseData) data;
				// A successful status with a list finishes the activity; a successful status
				// without a list only hides the progress indicator.
				if (res != null && res.getStatus() == StatusSyncImmunizationInfo.STAT_SUCCESS) {
					MyImmunizations infos = res.getMyImmunizations();
					if (infos != null) {
						Intent intent = new Intent();
						finishWithImmunizations(infos.getImmunizations(), intent);
					} else {
						hideProgress();
					}
				} else {
					String title = getString(R.string.app_name);
					String message = getString(res.getStatus().getMessage());
					String btnTxt = getString(com.talrovio.R.string.txt_ok);
					OnClickListener click = new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (errorDialog != null) {
								errorDialog.dismiss();
							}
						}
					};
					// The dialog is kept in errorDialog so that its OK listener can dismiss it.
					errorDialog = new MessageDialog(this, message, btnTxt, click, 0L, 1);
					errorDialog.show();
					hideProgress();
				}
			}
				break;
			default:

				break;
			}
		} else {
			// failure
			hideProgress();
		}
	}

	/**
	 * Each returned entry's name is compared exactly with the mapping ids in refImmunizations. A
	 * match sets otherImmune to false, while no match or a null name sets it to true. The output
	 * array has the same length and order as the input; for null or empty input it stays null and
	 * is still put as the extra.
	 */
	private void finishWithImmunizations(MyImmunization[] societies, Intent intent) {
		MyImmunization immuns[] = null;
		if (societies != null && societies.length > 0) {
			immuns = new MyImmunization[societies.length];
			for (int i = 0; i < societies.length; i++) {
				boolean isOther = false;
				if (societies[i] != null && societies[i].getImmunizationName() != null) {
					// Entries not found in the reference list are other immunizations.
					Iterator it = refImmunizations.iterator();
					boolean found = false;
					while (it.hasNext()) {
						RefImmunization tempImm = (RefImmunization) it.next();
						if (societies[i].getImmunizationName().equals(tempImm.getImmunizationNameMappingId())) {
							societies[i].setOtherImmune(false);
							isOther = false;
							found = true;
							break;
						}
					}
					if (!found)
						isOther = true;
				} else {
					isOther = true;
				}
				if (isOther)
					societies[i].setOtherImmune(true);
				immuns[i] = societies[i];
			}
		}
		// The caller receives the list under "immune_list" with RESULT_OK, after the progress
		// indicator is hidden.
		intent.putExtra("immune_list", immuns);
		setResult(RESULT_OK, intent);
		hideProgress();
		finish();
	}
}
