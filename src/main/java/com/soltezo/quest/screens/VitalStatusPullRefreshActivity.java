/*
 * Shows and edits one set of vital statistics (height, weight, blood group and blood pressure)
 * inside a pull-to-refresh container, and keeps them in step with a server through a sync request
 * with code 134. On create it checks the sync state, fetches the record and calls rebuildContent,
 * which shows either the empty layout or the edit form bound to vitalStatistics. Text watchers,
 * the height picker and the blood-group dialog write every edit straight into vitalStatistics,
 * while originalStatistics holds the last server copy so that save and back can tell whether
 * anything changed. Save sends an Add, Update or Delete action, and handleResponse replaces both
 * copies with clones of the server reply and rebuilds the form. The history buttons send chart
 * requests with code 152 and open a chart screen with the result.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ClearListener;
import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.DropdownGroup;
import com.soltezo.quest.custom.LabelClearListener;
import com.soltezo.quest.custom.LabelClickListener;
import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.OptionItem;
import com.soltezo.quest.custom.OptionsListener;
import com.soltezo.quest.custom.OptionsPopup;
import com.soltezo.quest.custom.PullRefreshContainerView;
import com.soltezo.quest.custom.PullStateListener;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.listeners.EmptyListClickListener;
import com.soltezo.quest.models.BloodPressure;
import com.soltezo.quest.models.Height;
import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncVitalStatisticsRequestData;
import com.soltezo.quest.requests.VitalChartRootChart;
import com.soltezo.quest.requests.VitalStatsChart;
import com.soltezo.quest.requests.VitalStatsChartRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.BloodPressureChart;
import com.soltezo.quest.responses.LabResultGraphResponse;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import com.soltezo.quest.responses.VitalChartResponseData;
import com.soltezo.quest.responses.WeightChartResponse;
import com.soltezo.quest.responses.WithingsChart;
import com.soltezo.quest.responses.WithingsGroupResponse;
import com.soltezo.quest.responses.status.StatusSyncVitalStatistics;
import com.soltezo.quest.responses.status.StatusVitalHistoryRequest;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The Class VitalStatusPullRefreshActivity.
 */
public class VitalStatusPullRefreshActivity extends GazelleActivity implements OptionsListener, OnClickListener, LabelClearListener,
		ClearListener, ResponseListener {

	/**
	 * Shared by every instance because it is static; the rotating arrow on the pull header uses it
	 * so the spin has a constant speed.
	 */
	static final Interpolator linearInterpolator = new LinearInterpolator();
	/**
	 * Upper bounds for the height picker: the feet column lists 1 to maxFeet and the inches column
	 * lists 0 to maxInches - 1, so 7 and 12 give 1–7 ft and 0–11 in.
	 */
	static int maxFeet = 7, maxInches = 12;
	/**
	 * Static, so the value set by the last rebuildContent survives into later instances; it
	 * decides whether the height label gets the picker callback.
	 */
	private static boolean withingsNotLinked = true;
	PullRefreshContainerView refreshContainer;
	RelativeLayout rootScreen;
	private LinearLayout contentLayout;
	private RelativeLayout emptyLayout;
	private ImageButton bmiInfoButton, bpInfoButton, weightHistoryButton, bpHistoryButton;
	RobotoTextView savedStrip, pullLoadingText;
	private RobotoTextView bmiResultText;
	private RobotoButton addButton;
	private PullToRefreshListView emptyList;
	private RelativeLayout pullLoadingLayout;
	LabelWithEditTextView bloodGroupView, heightView;
	private RobotoTextView withingsDateText;
	private ImageView weightImage, systolicImage, diastolicImage;
	ImageView pullAnimImage;
	EditText systolicEdit, diastolicEdit, weightEdit;
	VitalStatistics vitalStatistics;
	private LayoutInflater inflater;
	OptionsPopup heightPicker = null;
	LinearLayout accessLayout;
	TextView accessoryText;
	MessageDialog dialog;
	/**
	 * Static flag that is true only while a pull refresh is waiting for its answer; the response,
	 * error and sync callbacks test and clear it before calling completeRefresh, so the spinner is
	 * closed at most once per refresh.
	 */
	static boolean refreshPending = false;
	/**
	 * Set by requestSync so that a background reload does not flash the "saved" strip;
	 * handleResponse resets it after any successful non-delete reply.
	 */
	private static boolean suppressSavedStrip = false;
	/**
	 * Chooses which branch handleResponse takes for a chart reply: onClick sets it to true for the
	 * weight history button and false for the blood pressure one before sending the request.
	 */
	private static boolean weightChartMode = false;
	/**
	 * Handles taps on the two label views; height opens the feet/inches picker and blood group
	 * opens a single-choice dialog, and both write the choice into vitalStatistics.
	 */
	private LabelClickListener labelListener = new LabelClickListener() {

		@Override
		public final void onLabelClick(LabelWithEditTextView labelWithEditTextView) {
			final LabelWithEditTextView clicked = (LabelWithEditTextView) labelWithEditTextView;
			switch (clicked.getId()) {
			// The picker is built inside a posted Runnable, so it is created and added to
			// rootScreen after the current click has finished.
			case R.id.txtHeightValue:
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						// With no record loaded nothing opens; a missing height is shown as 0 ft 0
						// in, which leaves no feet row selected because the feet rows start at 1.
						if (vitalStatistics != null) {
							Height vStats = vitalStatistics.getHeight();
							if (vStats == null) {
								vStats = new Height();
								vStats.setFeet(0);
								vStats.setInches("0");
							}
							String fvalue = vStats.getFeet() + "";
							String ivalue = vStats.getInches() + "";
							ArrayList<OptionItem> fOptions = new ArrayList<OptionItem>();
							// Each column begins and ends with a blank item, which gives the list
							// padding rows above and below the real values; onOptionsSelected
							// cannot parse a blank value, so choosing one changes nothing.
							fOptions.add(new OptionItem(0, "", "", "ft.", false));
							for (int i = 0; i < maxFeet; i++) {
								boolean sel = fvalue.equals((i + 1) + "");
								fOptions.add(new OptionItem(i + 1, (i + 1) + "", (i + 1) + "", "ft.", sel));
							}
							fOptions.add(new OptionItem(maxFeet + 1, " ", " ", "ft.", false));
							ArrayList<OptionItem> iOptions = new ArrayList<OptionItem>();
							iOptions.add(new OptionItem(0, "", "", "in.", false));
							for (int i = 0; i < maxInches; i++) {
								// The stored inches are compared as strings, so a height of "5"
								// marks the row whose value is "5"; inches rows carry values 0 to
								// 11 but ids 1 to 12.
								boolean sel = ivalue.equals("" + i);
								iOptions.add(new OptionItem(i + 1, i + "", i + "", "in.", sel));
							}
							iOptions.add(new OptionItem(maxInches + 1, "", "", "in.", false));
							DropdownGroup fGroup = new DropdownGroup(getString(R.string.txt_feet), fOptions);
							DropdownGroup iGroup = new DropdownGroup(getString(R.string.txt_inch), iOptions);
							getString(R.string.txt_set);
							getString(R.string.txt_cancel);
							heightPicker = new OptionsPopup(VitalStatusPullRefreshActivity.this,
									VitalStatusPullRefreshActivity.this, false, new DropdownGroup[] { fGroup, iGroup });
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							// A new picker is added on each tap and pinned to the bottom of the
							// root layout; heightPicker keeps the newest one for hide calls in
							// save, back and onStop.
							rootScreen.addView(heightPicker, params);
						}
					}
				});
				break;
			// The keyboard is hidden first so the choice dialog is not drawn behind it.
			case R.id.value_bloodGroup:
				DateUtils2.hideKeyboard(VitalStatusPullRefreshActivity.this);
				// API level 10 and below use the spinner dropdown row layout, newer levels the
				// single-choice row with a radio button.
				if (Build.VERSION.SDK_INT <= 10) {
					bloodGroupAdapter = new ArrayAdapter<String>(VitalStatusPullRefreshActivity.this,
							android.R.layout.simple_spinner_dropdown_item, bloodGroups);
				} else {
					bloodGroupAdapter = new ArrayAdapter<String>(VitalStatusPullRefreshActivity.this,
							android.R.layout.simple_list_item_single_choice, bloodGroups);
				}
				bloodGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// Defaults to the first blood group when the stored value is null or not in the
				// array, so the dialog always opens with a row checked.
				int selectedPos = 0;
				if (vitalStatistics != null) {
					String bGrp = vitalStatistics.getBloodGroup();
					if (bloodGroups != null && bGrp != null && bloodGroups.length > 0) {
						for (int i = 0; i < bloodGroups.length; i++) {
							if (bGrp.equals(bloodGroups[i])) {
								selectedPos = i;
								break;
							}
						}
					}
					DatePickerHelper.showChoiceDialog(VitalStatusPullRefreshActivity.this, getResources().getString(
							R.string.txt_select_bg), bloodGroupAdapter,
							new android.content.DialogInterface.OnClickListener() {

								@Override
								public final void onClick(DialogInterface dialog, int which) {
									// The chosen string is written to the model and to the label
									// at once; nothing is sent until save is pressed.
									vitalStatistics.setBloodGroup(bloodGroups[which]);
									dialog.dismiss();
									bloodGroupView.setText(bloodGroups[which]);
								}
							}, selectedPos);
				}
				break;
			default:
				break;
			}
		}
	};
	ConfirmDialog unsavedDialog = null;
	/**
	 * Loaded in onCreate from the string array resource and used by the choice dialog and by
	 * isKnownBloodGroup.
	 */
	String[] bloodGroups;
	ArrayAdapter bloodGroupAdapter;
	/**
	 * Copies of the raw systolic and diastolic text taken on each save press.
	 */
	String savedSystolic = null, savedDiastolic = null;
	Handler uiHandler = new Handler();
	/**
	 * Last copy received from the server, or the fresh copy made by the add button; isChanged
	 * against it decides between finishing, saving and asking about unsaved data.
	 */
	VitalStatistics originalStatistics = null;
	/**
	 * Set on save when every field is empty, so the next successful 134 reply is treated as a
	 * delete and the local rows are cleared.
	 */
	boolean deleting = false;
	/**
	 * The save button handler.
	 */
	private OnClickListener saveClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each save press starts as a plain add or update; the delete branch further down may
			// turn this back on.
			deleting = false;
			savedSystolic = systolicEdit.getText().toString();
			savedDiastolic = diastolicEdit.getText().toString();
			// A pending pull refresh is dropped so the save reply is handled as a save, which lets
			// the "saved" strip show.
			VitalStatusPullRefreshActivity.refreshPending = false;
			boolean hasBloodPressure = false;
			// An open picker is closed first so it does not stay over the form while the request
			// runs.
			if (heightPicker != null && heightPicker.getVisibility() == View.VISIBLE) {
				heightPicker.hide();
			}
			// hasBloodPressure is true when either field has text and its model value is above
			// zero; it then forces both values to be filled, so 120 with an empty diastolic field
			// stops on the diastolic field.
			if ((systolicEdit.getText() != null && systolicEdit.getText().toString().trim().length() > 0)
					&& (vitalStatistics.getBloodPressure() != null && vitalStatistics.getBloodPressure()
							.getSystolic() > 0)
					|| ((diastolicEdit.getText() != null && diastolicEdit.getText().toString().trim().length() > 0)
							&& vitalStatistics.getBloodPressure() != null && vitalStatistics.getBloodPressure()
							.getDiastolic() > 0)) {
				hasBloodPressure = true;
			}
			// With no server copy yet there is nothing to compare against, so the height label
			// shows an error and nothing is sent.
			if (originalStatistics == null) {
				heightView.setError(getString(R.string.vital_no_change), VitalStatusPullRefreshActivity.this);
			} else if (vitalStatistics != null && originalStatistics != null && !originalStatistics.isChanged(vitalStatistics)) {
				finish();
			} else {
				// Each check returns right after setting the field error, so the request is not
				// sent until both values are non-zero.
				if (hasBloodPressure) {
					if (vitalStatistics.getBloodPressure().getSystolic() == 0) {
						systolicEdit.requestFocus();
						systolicEdit.setError(getString(R.string.txt_enter_sys_diastolic_bp));
						return;
					}
					if (vitalStatistics.getBloodPressure().getDiastolic() == 0) {
						diastolicEdit.requestFocus();
						diastolicEdit.setError(getString(R.string.txt_enter_sys_diastolic_bp));
						return;
					}
				}
				// A trailing dot is removed before parsing, so "72." becomes "72"; setText runs
				// the weight watcher again and stores the cleaned value.
				if (weightEdit.getText().toString() != null && weightEdit.getText().toString().length() > 0) {
					String val = weightEdit.getText().toString().trim();
					if (val.endsWith(".")) {
						val = val.replace(".", "").trim();
						weightEdit.setText(val);
					}
					try {
						double value = Double.parseDouble(weightEdit.getText().toString().trim());
						// Weights above 1000 are rejected; text that does not parse falls through
						// and the save still goes ahead.
						if (value > 1000) {
							weightEdit.setError(getString(R.string.txt_enter_valid_weight));
							return;
						}
					} catch (NumberFormatException ne) {

					}
				}
				// The update time stamp is cleared on every save before the action type is chosen.
				vitalStatistics.setUpdateTimeStamp(null);
				if (vitalStatistics != null) {
					// A record that already has a server code is updated; one without a code is
					// added.
					if (vitalStatistics.getCode() != null && vitalStatistics.getCode().length() > 0) {
						vitalStatistics.setActionType("Update");
					} else {
						vitalStatistics.setActionType("Add");
					}
					// Height counts as unset when it is null, when it is 0 ft with inches "0", or
					// when its inches hold the literal text "null".
					boolean heightNotAssigned = (vitalStatistics.getHeight() == null || (vitalStatistics
							.getHeight().getFeet() == 0 && vitalStatistics.getHeight() != null && vitalStatistics
							.getHeight().getInches() != null && vitalStatistics.getHeight().getInches().equals("0")))
							|| ((vitalStatistics.getHeight() != null && vitalStatistics.getHeight().getInches() != null && vitalStatistics
									.getHeight().getInches().equals("null")));
					// When blood group, height, both pressures and weight are all empty (weight
					// null or "0"), the record is turned into a Delete with every field nulled,
					// and the deleting flag makes handleResponse clear local storage.
					if (vitalStatistics.getBloodGroup() == null
							&& heightNotAssigned
							&& (vitalStatistics.getBloodPressure() == null || (vitalStatistics.getBloodPressure() != null && (vitalStatistics
									.getBloodPressure().getDiastolic() == 0 & vitalStatistics.getBloodPressure()
									.getSystolic() == 0)))
							&& (vitalStatistics.getWeight() == null || "0".equals(vitalStatistics.getWeight()))) {
						// Proceed to delete!!
						deleting = true;
						vitalStatistics.setBloodGroup(null);
						vitalStatistics.setBloodPressure(null);
						vitalStatistics.setHeight(null);
						vitalStatistics.setWeight(null);
						vitalStatistics.setWithingsLink(null);
						vitalStatistics.setLastSynchDate(null);
						vitalStatistics.setActionType("Delete");
					}
					// The same code 134 is matched in handleResponse and handleErrorResponse; the
					// progress dialog shown here is hidden by whichever of them runs.
					SyncVitalStatisticsRequestData vitalStatsReq = new SyncVitalStatisticsRequestData(
							RequestContext.DEFAULT,
							134,
							vitalStatistics,
							false);
					showProgress();
					sendRequest(vitalStatsReq, VitalStatusPullRefreshActivity.this);
				}
			}
		}
	};
	/** The systolic watcher. */
	private TextWatcher systolicWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// The colour update runs first and may trim a leading zero, so the value parsed below
			// is the cleaned text.
			updateSystolicColor(systolicEdit);
			if (systolicEdit.getText() != null) {
				BloodPressure bloodPressure = null;
				if (vitalStatistics.getBloodPressure() != null) {
					bloodPressure = vitalStatistics.getBloodPressure();
				} else {
					bloodPressure = new BloodPressure();
				}
				// An empty field stores 0, which the save checks read as "no systolic value"; text
				// that is not a number also ends up as 0.
				if (systolicEdit.getText().toString().trim().length() == 0) {
					bloodPressure.setSystolic(0);
				} else {
					int system = 0;
					try {
						system = Integer.parseInt(systolicEdit.getText().toString().trim());
					} catch (Exception e) {
					}
					bloodPressure.setSystolic(system);
				}
				vitalStatistics.setBloodPressure(bloodPressure);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	/** The diastolic watcher. */
	private TextWatcher diastolicWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// This watcher also checks vitalStatistics for null, so it does nothing while no
			// record is loaded.
			updateDiastolicColor(diastolicEdit);
			if (vitalStatistics != null && diastolicEdit.getText() != null) {
				BloodPressure bloodPressure = null;
				if (vitalStatistics.getBloodPressure() != null) {
					bloodPressure = vitalStatistics.getBloodPressure();
				} else {
					bloodPressure = new BloodPressure();
				}
				if (diastolicEdit.getText().toString().trim().length() == 0) {
					bloodPressure.setDiastolic(0);
				} else {
					int diastolic = 0;
					if (diastolicEdit.getText().toString().trim().length() > 0) {
						try {
							diastolic = Integer.parseInt(diastolicEdit.getText().toString().trim());
						} catch (Exception e) {

						}
					}
					bloodPressure.setDiastolic(diastolic);
				}
				vitalStatistics.setBloodPressure(bloodPressure);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	/** The weight watcher. */
	private TextWatcher weightWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// Typing a bare "." throws NumberFormatException and leaves the stored weight
			// unchanged; a parsed value is stored in Double form, so "70" becomes "70.0".
			try {
				if (vitalStatistics != null && weightEdit.getText() != null
						&& weightEdit.getText().toString().trim().length() > 0) {
					vitalStatistics.setWeight("" + Double.parseDouble(weightEdit.getText().toString()));
				} else {
					// An empty field stores "0", which the delete check on save counts as no
					// weight.
					vitalStatistics.setWeight("0");
				}
			} catch (NumberFormatException e) {
			}
			// The BMI line is refreshed after every weight edit, even when parsing failed.
			updateBmiText();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};
	/** The focus listener. */
	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

		@Override
		public final void onFocusChange(View v, boolean hasFocus) {
			// The accessory bar is hidden on every focus change and shown again only for an
			// EditText that gains focus.
			accessLayout.setVisibility(View.GONE);
			if (hasFocus) {
				if (v instanceof EditText) {
					((EditText) v).setError(null);
					accessLayout.setVisibility(View.VISIBLE);
					if (v.getTag() != null) {
						accessoryText.setText(v.getTag().toString());
						// The tag doubles as the accessory bar text and as the key that picks
						// which field gets its cursor moved to the end.
						if (v.getTag().equals(getString(R.string.txt_systolic))) {
							if (systolicEdit.getText() != null) {
								systolicEdit.append("");
							}
							systolicEdit.setSelection(systolicEdit.getText().length());
						} else if (v.getTag().equals(getString(R.string.txt_diastolic))) {
							if (diastolicEdit.getText() != null && !diastolicEdit.getText().equals("")) {
								diastolicEdit.setSelection(diastolicEdit.getText().length());
							}
						}
					}
				}
			} else {
				accessLayout.setVisibility(View.GONE);
			}
		}
	};
	/**
	 * The default constructor ties this handler to the thread that creates the activity, so
	 * completeRefresh posted from handleErrorResponse runs on the UI thread.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// What 1 is sent by handleErrorResponse for code 134; the refresh is closed only if
			// one is still pending.
			case 1:
				if (refreshPending) {
					refreshPending = false;
					if (refreshContainer != null) {
						refreshContainer.completeRefresh();
					}
				}
				break;
			}
		}
	};
	/**
	 * Closes the unsaved-changes dialog and keeps the screen open.
	 */
	private OnClickListener cancelClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (unsavedDialog != null) {
				unsavedDialog.dismiss();
			}
		}
	};

	/**
	 * Closes the unsaved-changes dialog and leaves the screen, dropping the unsaved edits.
	 */
	private OnClickListener confirmClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (unsavedDialog != null) {
				unsavedDialog.dismiss();
				finish();
			}
		}
	};

	/** Computes the BMI from a height in feet and inches and the given weight. */
	private static double calculateBmi(int feet, String inches, double weight) {
		// Height is turned into whole inches, so 5 ft and "10" give 70; inches that do not parse
		// leave totalInches at 0 and the result 0.
		int feetInInches = feet * 12;
		int totalInches = 0;
		try {
			totalInches = Integer.parseInt(inches) + feetInInches;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		new DecimalFormat("##.##");
		// Uses the imperial form 703 × pounds ÷ inches² and rounds half up to two places; 154 at
		// 70 in gives 108262 / 4900 = 22.094…, so 22.09, and a zero height or weight gives 0.0.
		return totalInches != 0 && weight != 0.0 ? new BigDecimal(703.0 * weight / (totalInches * totalInches))
				.setScale(2, 4).doubleValue() : 0.0;
	}

	/** Enlarges the touch area of the given view by 50 pixels on each side. */
	private void postTouchDelegate(final View iconView) {
		// Posted so the hit rectangle is read after layout, when the view has its real bounds.
		iconView.post(new Runnable() {
			@Override
			public void run() {
				final Rect r = new Rect();
				// The rectangle is widened by 50 pixels on each side, and setTouchDelegate
				// replaces any delegate the parent already held.
				iconView.getHitRect(r);
				r.top -= 50;
				r.bottom += 50;
				r.left -= 50;
				r.right += 50;
				final TouchDelegate touchDel = new TouchDelegate(r, iconView);
				if (View.class.isInstance(iconView.getParent())) {
					((View) iconView.getParent()).setTouchDelegate(touchDel);
				}
			}
		});
	}

	/**
	 * The watcher is detached before any setText and attached again at the end, so trimming the
	 * text here does not call afterTextChanged again.
	 */
	private void updateSystolicColor(EditText current) {
		if (systolicEdit != null) {
			systolicEdit.removeTextChangedListener(systolicWatcher);
		}
		int systiolicValue = 0;
		String text = current.getText().toString().trim();
		if (text != null && text != "") {
			// A two-digit value with a leading zero loses it, so "05" becomes "5".
			if (text.length() == 2 && text.startsWith("0")) {
				text = text.substring(1);
				current.setText(String.valueOf(text));
			}
			// An empty field is read as 0 and therefore coloured green.
			if (text.isEmpty()) {
				text = "0";
			}
			try {
				systiolicValue = Integer.parseInt(text);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Systolic bands: below 120 green, 120–139 yellow, 140–159 orange, 160 and up red; 135
			// shows yellow.
			if (systiolicValue < 120) {
				current.setTextColor(getResources().getColor(R.color.green));
				if (systolicImage != null) {
					systolicImage.setBackgroundResource(R.drawable.mmhg_green);
				}
			} else if (systiolicValue >= 120 && systiolicValue <= 139) {
				current.setTextColor(getResources().getColor(R.color.yellow));
				if (systolicImage != null) {
					systolicImage.setBackgroundResource(R.drawable.mmhg_yellow);
				}
			} else if (systiolicValue >= 140 && systiolicValue <= 159) {
				current.setTextColor(getResources().getColor(R.color.orange));
				if (systolicImage != null) {
					systolicImage.setBackgroundResource(R.drawable.mmhg_orange);
				}
			} else if (systiolicValue >= 160) {
				current.setTextColor(getResources().getColor(R.color.red));
				if (systolicImage != null) {
					systolicImage.setBackgroundResource(R.drawable.mmhg_red);
				}
			}
		}
		// Re-attaching here is what keeps the watcher live after each colour update.
		if (systolicEdit != null) {
			systolicEdit.addTextChangedListener(systolicWatcher);
		}
	}

	/**
	 * Works like updateSystolicColor but with diastolic bands and no leading-zero trim, and it
	 * leaves the colour unchanged when the field is empty.
	 */
	private void updateDiastolicColor(EditText current) {
		if (diastolicEdit != null) {
			diastolicEdit.removeTextChangedListener(diastolicWatcher);
		}
		if (current.getText() != null && current.getText().toString().trim().length() > 0) {
			int diastolicValue = 0;
			try {
				diastolicValue = Integer.parseInt(current.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Diastolic bands: below 80 green, 80–89 yellow, 90–99 orange, 100 and up red; 92
			// shows orange.
			if (diastolicValue < 80) {
				current.setTextColor(getResources().getColor(R.color.green));
				if (diastolicImage != null) {
					diastolicImage.setBackgroundResource(R.drawable.mmhg_green);
				}
			} else if (diastolicValue >= 80 && diastolicValue <= 89) {
				current.setTextColor(getResources().getColor(R.color.yellow));
				if (diastolicImage != null) {
					diastolicImage.setBackgroundResource(R.drawable.mmhg_yellow);
				}
			} else if (diastolicValue >= 90 && diastolicValue <= 99) {
				current.setTextColor(getResources().getColor(R.color.orange));
				if (diastolicImage != null) {
					diastolicImage.setBackgroundResource(R.drawable.mmhg_orange);
				}
			} else if (diastolicValue >= 100) {
				current.setTextColor(getResources().getColor(R.color.red));
				if (diastolicImage != null) {
					diastolicImage.setBackgroundResource(R.drawable.mmhg_red);
				}
			}
		}
		if (diastolicEdit != null) {
			diastolicEdit.addTextChangedListener(diastolicWatcher);
		}
	}

	/**
	 * Both layouts are removed first so that exactly one of them sits in the container after each
	 * call; every load, save, delete and add ends here.
	 */
	private void rebuildContent() {
		refreshContainer.removeView(contentLayout);
		refreshContainer.removeView(emptyLayout);
		// A null record shows the empty layout with an add button and a header without save.
		if (vitalStatistics == null) {
			refreshContainer.addView(emptyLayout);
			// Views are looked up again on every rebuild because the empty layout is added back
			// each time.
			addButton = (RobotoButton) emptyLayout.findViewById(R.id.vital_stats_add_btn);
			addButton.setOnClickListener(this);
			setHeader(R.string.txt_vital_stats, true, true, null);
			updateOfflineState(isOffline);
			emptyList = (PullToRefreshListView) emptyLayout.findViewById(R.id.vitalStatsEmptyList);
			// The empty list only starts a pull through EmptyListClickListener; its own refresh
			// callback does nothing.
			emptyList.setOnPullStartListener(new EmptyListClickListener(this));
			emptyList.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(PullToRefreshBase refreshView) {

				}
			});
			// The offline state is applied twice, first from isOffline and then from
			// offlineRequested, so the later value is the one that sticks.
			updateOfflineState(offlineRequested);
		} else {
			// With a record loaded the header gets a save button wired to saveClickListener.
			setHeader(R.string.txt_vital_stats, true, false, getString(R.string.txt_save));
			updateOfflineState(isOffline);
			setPositiveButtonListener(saveClickListener);
			// Only the literal "NotLinked" counts as not linked; any other value, null included,
			// is treated as linked here.
			withingsNotLinked = "NotLinked".equals(vitalStatistics.getWithingsLink());
			refreshContainer.addView(contentLayout);
			bloodGroupView = (LabelWithEditTextView) contentLayout.findViewById(R.id.value_bloodGroup);
			withingsDateText = (RobotoTextView) contentLayout.findViewById(R.id.txtWithingsDate);
			weightHistoryButton = (ImageButton) contentLayout.findViewById(R.id.historyWeight);
			bpHistoryButton = (ImageButton) contentLayout.findViewById(R.id.historyBP);
			heightView = (LabelWithEditTextView) contentLayout.findViewById(R.id.txtHeightValue);
			weightEdit = (EditText) contentLayout.findViewById(R.id.valueWeight);
			// values come from a linked Withings account
			if (!"NotLinked".equals(vitalStatistics.getWithingsLink())) {
				weightHistoryButton.setVisibility(View.VISIBLE);
				withingsDateText.setVisibility(View.VISIBLE);
				bpHistoryButton.setVisibility(View.VISIBLE);
				bpHistoryButton.setOnClickListener(this);
				weightHistoryButton.setOnClickListener(this);
			} else {
				// The height label can be cleared only when not linked; the blood group label can
				// always be cleared.
				heightView.setClearListener(VitalStatusPullRefreshActivity.this);
				withingsDateText.setVisibility(View.GONE);
				weightHistoryButton.setVisibility(View.GONE);
				bpHistoryButton.setVisibility(View.GONE);
			}
			bloodGroupView.setClearListener(this);
			bloodGroupView.setVisibility(View.VISIBLE);
			bmiInfoButton = (ImageButton) contentLayout.findViewById(R.id.btn_info_bmindex);
			bpInfoButton = (ImageButton) contentLayout.findViewById(R.id.btn_info_bp);
			bmiResultText = (RobotoTextView) contentLayout.findViewById(R.id.txt_bmiResult);
			systolicEdit = (EditText) contentLayout.findViewById(R.id.value_systolic);
			systolicEdit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					systolicEdit.setSelection(systolicEdit.getText().length());
				}
			});
			systolicImage = (ImageView) contentLayout.findViewById(R.id.rightimg_systolic);
			// Both unit images start green and are recoloured below once the stored pressures are
			// filled in.
			systolicImage.setBackgroundResource(R.drawable.mmhg_green);
			systolicImage.setOnClickListener(this);
			diastolicEdit = (EditText) contentLayout.findViewById(R.id.value_diastolic);
			diastolicImage = (ImageView) contentLayout.findViewById(R.id.rightimg_diastolic);
			diastolicImage.setBackgroundResource(R.drawable.mmhg_green);
			diastolicImage.setOnClickListener(this);
			// The touch areas of the two info buttons and the blood pressure history button are
			// widened.
			postTouchDelegate(bmiInfoButton);
			postTouchDelegate(bpInfoButton);
			postTouchDelegate(bpHistoryButton);
			weightImage = (ImageView) contentLayout.findViewById(R.id.imgWeight);
			weightImage.setOnClickListener(this);
			// Returning true consumes the long press, so the weight field shows no text selection
			// menu.
			weightEdit.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
			// Height text is written only when the value is not 0 ft 0 in or 0 ft "null";
			// otherwise the label keeps its current text.
			if (vitalStatistics != null && vitalStatistics.getHeight() != null) {
				if (!(vitalStatistics.getHeight().getFeet() == 0 && ((vitalStatistics.getHeight().getInches() != null && vitalStatistics
						.getHeight().getInches().equals("0")) || (vitalStatistics.getHeight().getInches() != null && vitalStatistics
						.getHeight().getInches().equals("null"))))) {
					if (vitalStatistics.getHeight().getInches() != null) {
						StringBuffer str = new StringBuffer();
						str.append(vitalStatistics.getHeight().getFeet()).append(" ft.");
						str.append(" ").append(vitalStatistics.getHeight().getInches()).append(" in.");
						heightView.setText(str.toString());
					}
				}
			}
			// Blood groups that are not in the resource array are left off the label but stay in
			// the model.
			if (vitalStatistics != null && vitalStatistics.getBloodGroup() != null) {
				if (isKnownBloodGroup(vitalStatistics.getBloodGroup())) {
					bloodGroupView.setText(vitalStatistics.getBloodGroup());
				}
			}
			if (vitalStatistics != null && vitalStatistics.getWeight() != null) {
				updateBmiText();
			}
			// The measurement date is parsed as a millisecond value; a date that does not parse
			// leaves the label text unchanged.
			if (vitalStatistics != null && vitalStatistics.getMeasurementDate() != null
					&& !vitalStatistics.getMeasurementDate().equals("")) {
				try {
					String wDate = MessageFormat.format(getString(R.string.txt_withings_data),
							DateUtils2.formatDate(Long.parseLong(vitalStatistics.getMeasurementDate())));
					withingsDateText.setText(wDate);
				} catch (NumberFormatException ne) {
				}
			}
			// A "Kgs" suffix and a trailing dot are removed; the field is filled only for weights
			// above zero, so "0" leaves it empty.
			if (vitalStatistics != null && vitalStatistics.getWeight() != null) {
				String weightValue = vitalStatistics.getWeight();
				weightValue = vitalStatistics.getWeight().replace("Kgs", "");
				weightValue = weightValue.trim();
				if (weightValue.endsWith(".")) {
					weightValue = weightValue.replace(".", "").trim();
				}
				try {
					double value = Double.parseDouble(vitalStatistics.getWeight().replace("Kgs", "").trim());
					if (value > 0.0) {
						weightEdit.setText(Html.fromHtml(Double.parseDouble(weightValue) + ""));
					}
				} catch (NumberFormatException numbrEx) {
					// DO NOTHING
				}
			}
			// Zero pressures are shown as empty fields, and setText here already fires the
			// watchers if they are attached from an earlier rebuild.
			if (vitalStatistics != null && vitalStatistics.getBloodPressure() != null) {
				int systolic = 0, diastolic = 0;
				systolic = vitalStatistics.getBloodPressure().getSystolic();
				diastolic = vitalStatistics.getBloodPressure().getDiastolic();
				systolicEdit.setText(systolic == 0 ? "" : String.valueOf(systolic));
				diastolicEdit.setText(diastolic == 0 ? "" : String.valueOf(diastolic));
				// Called by hand so the colours match the loaded values even when no watcher ran.
				updateSystolicColor(systolicEdit);
				updateDiastolicColor(diastolicEdit);
			}
			// Focus is cleared so the accessory bar and keyboard do not open on their own after a
			// rebuild.
			weightEdit.clearFocus();
			bmiInfoButton.setOnClickListener(this);
			bpInfoButton.setOnClickListener(this);
			// With a null link the fields keep whatever enabled state they already had; a linked
			// account makes all three fields and the height label read-only.
			if (vitalStatistics != null && vitalStatistics.getWithingsLink() != null) {
				if (vitalStatistics.getWithingsLink().equals("NotLinked")) {
					weightEdit.setEnabled(true);
					weightEdit.setClickable(true);
					weightEdit.setFocusable(true);
					systolicEdit.setEnabled(true);
					systolicEdit.setClickable(true);
					systolicEdit.setFocusable(true);
					diastolicEdit.setEnabled(true);
					diastolicEdit.setClickable(true);
					diastolicEdit.setFocusable(true);
					weightEdit.setOnFocusChangeListener(focusListener);
					systolicEdit.setOnFocusChangeListener(focusListener);
					diastolicEdit.setOnFocusChangeListener(focusListener);
				} else {
					weightEdit.setEnabled(false);
					weightEdit.setClickable(false);
					weightEdit.setFocusable(false);
					systolicEdit.setEnabled(false);
					systolicEdit.setClickable(false);
					systolicEdit.setFocusable(false);
					diastolicEdit.setEnabled(false);
					diastolicEdit.setClickable(false);
					diastolicEdit.setFocusable(false);
					heightView.setEditable(false);
				}
			}
			if (bloodGroupView != null) {
				bloodGroupView.setCallback(labelListener);
			}
			// The height label gets the picker callback only when the static not-linked flag is
			// set.
			if (withingsNotLinked && heightView != null) {
				heightView.setCallback(labelListener);
			}
			// Watchers are added on each rebuild; contentLayout and its fields are reused, so each
			// rebuild adds them again.
			if (systolicEdit != null) {
				systolicEdit.addTextChangedListener(systolicWatcher);
			}
			if (diastolicEdit != null) {
				diastolicEdit.addTextChangedListener(diastolicWatcher);
			}
			if (weightEdit != null) {
				weightEdit.addTextChangedListener(weightWatcher);
			}
			// A scrolling movement method lets long values scroll inside the single-line fields.
			systolicEdit.setMovementMethod(new ScrollingMovementMethod());
			diastolicEdit.setMovementMethod(new ScrollingMovementMethod());
			updateOfflineState(offlineRequested);

		}
	}

	/**
	 * Returns false for null or empty input, otherwise true if any entry of bloodGroups matches
	 * ignoring case.
	 */
	private boolean isKnownBloodGroup(String bgroup) {
		if (bgroup == null || bgroup.isEmpty()) {
			return false;
		}
		for (int i = 0; i < bloodGroups.length; i++) {
			if (bloodGroups[i].equalsIgnoreCase(bgroup)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the BMI line from the current height and weight; a weight that does not parse leaves
	 * the text as it was.
	 */
	final void updateBmiText() {
		if (vitalStatistics != null && vitalStatistics.getHeight() != null && vitalStatistics.getWeight() != null) {
			try {
				double result = calculateBmi(vitalStatistics.getHeight().getFeet(), vitalStatistics.getHeight()
						.getInches(), Double.parseDouble(vitalStatistics.getWeight().replace("Kgs", "").trim()));
				// A result of 0.0 means height or weight is missing, so the tip text is shown
				// instead.
				if (result > 0.0) {
					String bmiStr = MessageFormat.format(
							getString(R.string.txt_bmi_value),
							calculateBmi(vitalStatistics.getHeight().getFeet(), vitalStatistics.getHeight()
									.getInches(), Double.parseDouble(vitalStatistics.getWeight().replace("Kgs", "")
									.trim())));
					bmiResultText.setText(Html.fromHtml(bmiStr));
				} else {
					bmiResultText.setText(getString(R.string.txt_bmi_tip));
				}
			} catch (NumberFormatException ne) {
			}
		} else {
			bmiResultText.setText(getString(R.string.txt_bmi_tip));
		}
	}

	/**
	 * Tells the user there is no chart data; used when a chart reply has an empty weight or blood
	 * pressure array.
	 */
	private void showNoChartDialog() {
		String appname = getString(R.string.app_name);
		String message = getString(R.string.txt_no_vital_stats_blood_chart);
		String okButton = getString(R.string.txt_ok);
		dialog = new MessageDialog(this, message, okButton, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, 0L, 4);
		dialog.show();
	}

	/**
	 * Fetches the record again with a null payload; it drops any pending refresh and suppresses
	 * the "saved" strip for that reply.
	 */
	public final void requestSync() {
		refreshPending = false;
		suppressSavedStrip = true;
		sendRequest(new SyncVitalStatisticsRequestData(
				RequestContext.DEFAULT,
				134, null, true),
				this);
	}

	/**
	 * Registers the two history buttons and the add button by id with addBlockedView; it runs at
	 * start and when a sync reports false.
	 */
	final void addBlockedButtons() {
		addBlockedView(R.id.historyBP);
		addBlockedView(R.id.historyWeight);
		addBlockedView(R.id.vital_stats_add_btn);
	}

	/**
	 * Called when a label is cleared; clearing height also refreshes the BMI line, which then
	 * shows the tip.
	 */
	@Override
	public final void onCleared(LabelWithEditTextView views) {
		switch (views.getId()) {
		case R.id.value_bloodGroup:
			vitalStatistics.setBloodGroup(null);
			break;
		case R.id.txtHeightValue:
			vitalStatistics.setHeight(null);
			updateBmiText();
			break;
		default:
			break;
		}
	}

	/**
	 * Expects exactly two items, feet then inches; picking a blank padding row throws
	 * NumberFormatException on parsing and leaves the height unchanged.
	 */
	@Override
	public final void onOptionsSelected(OptionsPopup optionsPopup, OptionItem[] items) {
		if (items != null && items.length == 2) {
			try {
				int feet = Integer.parseInt(items[0].getValue());
				int inches = Integer.parseInt(items[1].getValue());
				if (vitalStatistics != null) {
					Height height = new Height();
					height.setFeet(feet);
					// Inches are stored as the item's text, so 5 and "10" are written as feet 5
					// and inches "10" and shown as "5 ft. 10 in.".
					height.setInches(items[1].getValue());
					vitalStatistics.setHeight(height);
					if (vitalStatistics.getHeight().getInches() != null) {
						StringBuffer str = new StringBuffer();
						str.append(vitalStatistics.getHeight().getFeet()).append(" ft.");
						str.append(" ").append(vitalStatistics.getHeight().getInches()).append(" in.");
						heightView.setText(str.toString());
					}
					updateBmiText();
				}
			} catch (NumberFormatException ne) {
			}
		}
	}

	/**
	 * Only sync code 1000 is handled; both branches close a pending refresh and reload the record
	 * with requestSync.
	 */
	@Override
	public final void onSyncStatusChanged(final int req, boolean synch) {
		if (1000 == req) {
			if (synch) {
				// On success the work runs after a 100 ms delay: the refresh is closed, the screen
				// marked online and the record reloaded.
				messageHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (refreshPending) {
							refreshPending = false;
							refreshContainer.completeRefresh();
						}
						updateOfflineState(false);
						requestSync();
						hideProgress();
					}
				}, 100);
			} else {
				hideProgress();
				if (refreshPending) {
					refreshPending = false;
					refreshContainer.completeRefresh();
				}
				// On failure the buttons are blocked again and the screen is marked offline before
				// the reload.
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						addBlockedButtons();
						updateOfflineState(true);
						requestSync();
					}
				});
			}
		}
	}

	/**
	 * Results arrive through the ResponseListener interface; only successful service results are
	 * handled here, failures go to handleErrorResponse.
	 */
	@Override
	public final void handleResponse(ServiceResult serviceResult, final BaseResponseData result) {
		if (serviceResult.isSuccess()) {
			hideProgress();
			switch (result.getCommunicationCode()) {
			// Sync reply: a general status means success, and any other status shows its message
			// in a dialog.
			case 134:
				final SyncVitalStatisticsResponseData response = (SyncVitalStatisticsResponseData) result;
				if (response != null && response.getStatus() == StatusSyncVitalStatistics.STAT_GENERAL) {
					hideProgress();
					// After a delete the local rows are removed and the helper closed, and with
					// both copies null rebuildContent shows the empty layout.
					if (deleting) {
						deleting = false;
						vitalStatistics = null;
						originalStatistics = null;
						GazelleDatabaseHelper.getDBHelperInstance(this).deleteAllVitalStatsEntries();
						GazelleDatabaseHelper.getDBHelperInstance(this).close();
						rebuildContent();
					} else {
						// A refresh reply and a save reply both replace the copies and rebuild;
						// only the save path can show the "saved" strip.
						if (refreshPending) {
							refreshPending = false;
							refreshContainer.completeRefresh();
							if (response.getVitalStatistics() != null) {
								// Two separate clones are kept so that edits to vitalStatistics do
								// not change originalStatistics, and isChanged can compare them.
								originalStatistics = (VitalStatistics) response.getVitalStatistics().clone();
								vitalStatistics = (VitalStatistics) response.getVitalStatistics().clone();
							}
							if (vitalStatistics != null) {
								vitalStatistics.setActionType("Update");
							}
							rebuildContent();
						} else {
							if (response.getVitalStatistics() != null) {
								originalStatistics = (VitalStatistics) response.getVitalStatistics().clone();
								vitalStatistics = (VitalStatistics) response.getVitalStatistics().clone();
							}
							if (vitalStatistics != null) {
								vitalStatistics.setActionType("Update");
							}
							rebuildContent();
							// The strip is shown for 3000 ms after a user save and skipped after a
							// requestSync reload.
							if (!suppressSavedStrip) {
								savedStrip.setVisibility(View.VISIBLE);
								uiHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										savedStrip.setVisibility(View.GONE);
									}
								}, 3000);
							}
							suppressSavedStrip = false;
						}
					}
				} else {
					// The error path closes a pending refresh spinner without clearing
					// refreshPending.
					if (refreshPending) {
						refreshContainer.completeRefresh();
					}
					if (!isFinishing()) {
						String appname = getString(R.string.app_name);
						String message = getString(response.getStatus().getMessage());
						String okButton = getString(R.string.txt_ok);
						dialog = new MessageDialog(this, message, okButton, new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (dialog != null) {
									dialog.dismiss();
								}
								// On a duplicate error, closing the dialog fetches the server
								// record again as a refresh, so the form is rebuilt from the
								// server copy.
								if (response.getStatus() == StatusSyncVitalStatistics.STAT_DUPLICATE_ERROR) {
									SyncVitalStatisticsRequestData vitalStatsReq = new SyncVitalStatisticsRequestData(
											RequestContext.DEFAULT,
											134, null,
											false);
									VitalStatusPullRefreshActivity.refreshPending = true;
									sendRequest(vitalStatsReq, VitalStatusPullRefreshActivity.this);
									showProgress();
								}
							}
						}, 0L, 1);
						dialog.show();
					}
				}
				break;
			// Chart reply; the static weightChartMode chooses between the weight and blood
			// pressure charts.
			case 152:
				hideProgress();
				VitalChartResponseData vResp = (VitalChartResponseData) result;
				if (vResp.getStatus() == StatusVitalHistoryRequest.STAT_GENERAL) {
					if (vResp != null && vResp.getChart() != null) {
						WithingsChart withingsChart = vResp.getChart();
						if (withingsChart != null && withingsChart.getGroupResponse() != null) {
							WithingsGroupResponse groupResponse = withingsChart.getGroupResponse();
							// Each weight reading is converted into a lab result row with a
							// formatted date and value, and the array is passed to
							// LabChartActivity.
							if (weightChartMode) { // weight charts
								if (groupResponse.getWeightCharts() != null && groupResponse.getWeightCharts().length > 0) {
									WeightChartResponse[] weightCharts = groupResponse.getWeightCharts();
									LabResultGraphResponse[] labCharts = new LabResultGraphResponse[weightCharts.length];
									for (int i = 0; i < weightCharts.length; i++) {
										labCharts[i] = new LabResultGraphResponse();
										labCharts[i].setTestDate(DateUtils2.formatDate(weightCharts[i].getMeasurementDate()));
										labCharts[i].setTestResultValue(weightCharts[i].getWeight());
									}
									Intent intent = new Intent(this, LabChartActivity.class);
									intent.putExtra("labchartResponseTitle", "Weight Chart");
									intent.putExtra("labchartResponseContent", labCharts);
									startActivity(intent);
								} else {
									showNoChartDialog();
								}
							} else {
								// The blood pressure readings are passed unchanged to the history
								// screen under "bp_chart_vals".
								if (groupResponse.getBloodCharts() != null && groupResponse.getBloodCharts().length > 0) {
									BloodPressureChart[] bloodCharts = groupResponse.getBloodCharts();
									Intent intent = new Intent(this, VitalBloodPressureHistoryActivity.class);
									intent.putExtra("bp_chart_vals", bloodCharts);
									startActivity(intent);
								} else {
									showNoChartDialog();
								}
							}
						}
					}
				} else {
					// A non-general chart status is shown in a dialog with its message.
					String appname = getString(R.string.app_name);
					String message = getString(vResp.getStatus().getMessage());
					String okButton = getString(R.string.txt_ok);
					dialog = new MessageDialog(this, message, okButton, new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					}, 0L, 1);
					dialog.show();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Back first closes an open picker, then asks before dropping changed data, and otherwise
	 * leaves as usual.
	 */
	@Override
	public final void handleBack() {
		if (heightPicker != null && heightPicker.getVisibility() == View.VISIBLE) {
			heightPicker.hide();
		} else if (originalStatistics != null && originalStatistics.isChanged(vitalStatistics)) {
			unsavedDialog = new ConfirmDialog(this, getString(R.string.app_name),
					getString(R.string.unsaved_data_alert), getString(R.string.txt_proceed),
					getString(R.string.txt_cancel), confirmClickListener, cancelClickListener);
			unsavedDialog.show();
		} else {
			super.handleBack();
		}
	}

	/**
	 * The base error handling is skipped once the screen is finishing, but the refresh is still
	 * closed below.
	 */
	@Override
	public final void handleErrorResponse(ServiceResult serviceResult, BaseResponseData result) {
		if (!isFinishing()) {
			super.handleErrorResponse(serviceResult, result);
		}
		// For the sync request a message with what 1 is sent to messageHandler, which closes a
		// pending refresh.
		switch (result.getCommunicationCode()) {
		case 134:
			Message msg = new Message();
			msg.what = 1;
			msg.obj = serviceResult.getMessage();
			messageHandler.sendMessage(msg);
			break;

		default:
			break;
		}
	}

	/**
	 * Handles the history, unit image, info and add buttons by view id.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.historyWeight:
			// The chart window ends one day after the current time and starts three years before
			// that end, so a request made at noon today covers noon three years before tomorrow up
			// to noon tomorrow.
			weightChartMode = true;
			VitalStatsChartRequestData requestData = new VitalStatsChartRequestData(RequestContext.DEFAULT,
					152, false);
			com.soltezo.quest.requests.WithingsChart chart = new com.soltezo.quest.requests.WithingsChart();
			VitalStatsChart vChart = new VitalStatsChart();
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(DateUtils2.getCurrentTime());
			cal.add(Calendar.DATE, 1);
			long endTime = cal.getTimeInMillis();
			vChart.setEndDate(endTime);
			cal = Calendar.getInstance();
			cal.setTimeInMillis(endTime);
			cal.add(Calendar.YEAR, -3);
			long startTime = cal.getTimeInMillis();
			vChart.setStartDate(startTime);
			chart.setWeightChart(vChart);
			VitalChartRootChart rootChart = new VitalChartRootChart();
			rootChart.setWithingsChart(chart);
			requestData.setVitalChartRootChart(rootChart);
			showProgress();
			sendRequest(requestData, this);
			break;
		case R.id.historyBP:
			weightChartMode = false;
			requestData = new VitalStatsChartRequestData(RequestContext.DEFAULT,
					152, false);
			chart = new com.soltezo.quest.requests.WithingsChart();
			vChart = new VitalStatsChart();
			cal = Calendar.getInstance();
			cal.setTimeInMillis(DateUtils2.getCurrentTime());
			cal.add(Calendar.DATE, 1);
			endTime = cal.getTimeInMillis();
			vChart.setEndDate(endTime);
			cal = Calendar.getInstance();
			cal.setTimeInMillis(endTime);
			cal.add(Calendar.YEAR, -3);
			startTime = cal.getTimeInMillis();
			vChart.setStartDate(startTime);
			chart.setBpchart(vChart);
			rootChart = new VitalChartRootChart();
			rootChart.setWithingsChart(chart);
			requestData.setVitalChartRootChart(rootChart);
			showProgress();
			sendRequest(requestData, this);
			break;
		// The unit images only move focus into their field when the account is not linked.
		case R.id.imgWeight:
			if ("NotLinked".equals(vitalStatistics.getWithingsLink())) {
				weightEdit.requestFocus();
			}
			break;
		case R.id.rightimg_systolic:
			if ("NotLinked".equals(vitalStatistics.getWithingsLink())) {
				systolicEdit.requestFocus();
			}
			break;
		case R.id.rightimg_diastolic:
			if ("NotLinked".equals(vitalStatistics.getWithingsLink())) {
				diastolicEdit.requestFocus();
			}
			break;
		case R.id.btn_info_bmindex:
			intent = new Intent(this, InfoBMIActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_info_bp:
			intent = new Intent(this, InfoCategoryActivity.class);
			startActivity(intent);
			break;
		// Starts a new empty record marked Add and not linked, and copies it as
		// originalStatistics, so save treats it as changed only after the user edits it.
		case R.id.vital_stats_add_btn:
			vitalStatistics = new VitalStatistics();
			vitalStatistics.setActionType("Add");
			vitalStatistics.setWithingsLink("NotLinked");
			originalStatistics = (VitalStatistics) vitalStatistics.clone();
			rebuildContent();
			break;
		}
	}

	/**
	 * Builds the pull header and the two layouts, wires the pull states, then picks how to load
	 * the record from the state of sync 1000.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lin_layout_vital_stats);
		inflater = LayoutInflater.from(this);
		pullLoadingLayout = (RelativeLayout) inflater.inflate(R.layout.vital_stats_pull_loading, null);
		pullLoadingText = (RobotoTextView) pullLoadingLayout.findViewById(R.id.vital_pull_loading_text);
		pullAnimImage = (ImageView) pullLoadingLayout.findViewById(R.id.vital_pull_anim);
		savedStrip = (RobotoTextView) findViewById(R.id.txt_saved_strip);
		// The arrow turns 180° about its centre; of the two setDuration calls the later one wins,
		// so each turn lasts 300 ms.
		final RotateAnimation anim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setInterpolator(linearInterpolator);
		anim.setDuration(150);
		anim.setDuration(300);
		anim.setFillAfter(true);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.INFINITE);
		// The blood group array must be loaded before rebuildContent, which reads it through
		// isKnownBloodGroup.
		bloodGroups = getResources().getStringArray(R.array.array_bloodgroup);
		pullLoadingText.setText(getString(R.string.txt_pulltorefresh));
		pullAnimImage.setVisibility(View.GONE);
		refreshContainer = (PullRefreshContainerView) findViewById(R.id.vitalScreen);
		refreshContainer.requestFocus();
		pullLoadingLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT));
		// The inflated header fills its parent and is handed to the container as the part shown
		// while pulling.
		refreshContainer.setRefreshHeader(pullLoadingLayout);
		contentLayout = (LinearLayout) inflater.inflate(R.layout.layout_vital_stats_content, null);
		emptyLayout = (RelativeLayout) inflater.inflate(R.layout.layout_vital_stats_empty, null);
		rootScreen = (RelativeLayout) findViewById(R.id.vitalRootScreen);
		accessLayout = (LinearLayout) findViewById(R.id.vitalstatus_accessLayout);
		accessoryText = (TextView) findViewById(R.id.vitalstatus_accessoryTxtView);
		// States 0 and 1 mean pulling, 2 release to refresh and 3 refreshing; each state moves
		// focus to the container so no field keeps the keyboard open.
		refreshContainer.setPullStateListener(new PullStateListener() {

			@Override
			public void onStateChanged(int state) {
				// 0 and 1: pulling, 2: release to refresh, 3: refreshing
				switch (state) {
				case 0:
				case 1:
					refreshContainer.requestFocus();
					if (weightEdit != null) {
						weightEdit.clearFocus();
					}
					pullLoadingText.setText(getString(R.string.txt_pulltorefresh));
					pullAnimImage.setVisibility(View.GONE);
					break;
				case 2:
					refreshContainer.requestFocus();
					pullLoadingText.setText(getString(R.string.txt_releasetorefresh));
					pullAnimImage.setVisibility(View.GONE);
					break;
				// Refreshing shows the loading text and starts the spinning arrow.
				case 3:
					refreshContainer.requestFocus();
					pullLoadingText.setText(getString(R.string.txt_loading));
					pullAnimImage.setVisibility(View.VISIBLE);
					pullAnimImage.startAnimation(anim);
					// Online, the refresh asks SyncManager for sync 1000 and listens for
					// onSyncStatusChanged; offline, it only closes the spinner after 200 ms.
					if (!isOffline) {
						refreshPending = true;
						SyncManager syncManager = SyncManager.getInstance(VitalStatusPullRefreshActivity.this);
						syncManager.requestSync(1000, offlineRequested);
						syncManager.addListener(VitalStatusPullRefreshActivity.this);
						syncManager.start();
					} else {
						uiHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshContainer.completeRefresh();
							}
						}, 200);
					}
					break;
				default:
					break;
				}
			}
		});
		// Buttons are blocked before the first rebuild; status 0 loads with progress, 2 loads
		// marked offline, and 1 waits for onSyncStatusChanged.
		addBlockedButtons();
		// SyncManager.getInstance is called again for each check, and any status other than 0, 1
		// or 2 starts no load here.
		if (SyncManager.getInstance(this).getStatus(1000) == 0) {
			showProgress();
			requestSync();
		} else if (SyncManager.getInstance(this).getStatus(1000) == 2) {
			updateOfflineState(true);
			requestSync();
		} else if (SyncManager.getInstance(this).getStatus(1000) == 1) {
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			// Cancelling the progress dialog while waiting removes the listener and closes the
			// screen.
			setProgressCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					hideProgress();
					SyncManager.getInstance(VitalStatusPullRefreshActivity.this).removeListener(
							VitalStatusPullRefreshActivity.this);
					finish();
				}
			});
		}
		// The first rebuild runs before any reply, so it shows the empty layout until a reply
		// fills vitalStatistics.
		rebuildContent();
	}

	/**
	 * The accessory bar is attached over the refresh container each time the screen resumes.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		attachOverlay(refreshContainer, accessLayout);
	}

	/**
	 * An open picker is hidden and the layout observer removed before the activity stops.
	 */
	@Override
	public void onStop() {
		if (heightPicker != null && heightPicker.getVisibility() == View.VISIBLE) {
			heightPicker.hide();
		}
		removeLayoutObserver();
		super.onStop();
	}

}
