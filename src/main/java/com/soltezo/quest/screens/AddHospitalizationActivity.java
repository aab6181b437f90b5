/*
 * Android screen for adding, editing or deleting one hospitalization entry, which holds a reason,
 * an optional month/year and a hospital name. onCreate sends a code-169 request for the hospital
 * list. handleResponse fills the hospitals list, adds an "enter new hospital" entry at the end,
 * then reruns setUpForm so an entry being edited can be matched against the list. The Save
 * listener checks the fields and sends a code-170 request with action Add or Update, and the
 * delete dialog sends the same request with Delete. The fields month, year, dateValid, editMode,
 * newHospitalMode and hospitalizationCode carry the listeners' state into the request that gets
 * built.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.ConfirmDialog;
import com.soltezo.quest.custom.CustomScrollView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.models.HospitalizationDetail;
import com.soltezo.quest.models.HospitalizationDetails;
import com.soltezo.quest.models.Hospitals;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.requests.HospitalDetailsRequestData;
import com.soltezo.quest.requests.HospitalizationDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.status.StatusHospital;
import com.soltezo.quest.responses.status.StatusHospitalization;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.util.DatePickerHelper;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.FieldValidator;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

public class AddHospitalizationActivity extends GazelleActivity implements OnFocusChangeListener
{
	private Button clearDateButton;

	private CustomScrollView scrollView;

	/**
	 * hospitalSelect is never typed into: its touch listener opens a single-choice picker, while
	 * newHospitalEdit takes a hospital name typed by hand.
	 */
	RobotoEditText reasonEdit, dateEdit,newHospitalEdit, hospitalSelect;
	MessageDialog alertDialog;
	Context context;
	private RobotoButton deleteButton;

	HospitalizationDetail hospitalization = null;
	private LinearLayout accessLayout, mainLayout;
	private TextView accessoryText;
	private Button crossButton;
	
	ConfirmDialog deleteDialog;
	/**
	 * One slot, passed to attachOverlay; setUpForm puts the delete button in it only in edit mode.
	 */
	private View accessoryViews[] = new View[1];

	/**
	 * Filled by the date picker or from the edited entry; a date is sent only when both are
	 * non-empty.
	 */
	String month = "", year = "";
	/**
	 * requiredViewIds, lengthLimits and errorMessageIds are parallel arrays read by index by
	 * FieldValidator.validate, so the reason field gets length 1 to 128 and the invalid-reason
	 * message.
	 */
	int[] requiredViewIds =
	{
			R.id.reasonEditText
	};

	int[][] lengthLimits =
	{
			{
					1, 128
			}
	};

	int[] errorMessageIds =
	{
			R.string.txt_invalid_reason
	};

	/**
	 * dateValid turns false when a future month is picked; editMode is set by setUpForm when the
	 * intent carried an existing entry.
	 */
	boolean dateValid = true, editMode = false;
	
	String hospitalizationCode = "";
	/**
	 * Raw list of Hospital objects, empty until the code-169 response arrives; after a successful
	 * response its last element is the "enter new hospital" entry.
	 */
	ArrayList hospitals = new ArrayList();
	ArrayAdapter hospitalAdapter;
	/**
	 * Row checked when the picker opens; kept from the last choice when the current text matches
	 * no hospital.
	 */
	int selectedIndex = 0;
	
	/**
	 * Decides whether the hospital name sent as comments comes from newHospitalEdit (true) or
	 * hospitalSelect (false).
	 */
	boolean newHospitalMode = false;
	
	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_add_hospitalization);
		// The offline_flag extra drives updateOfflineState and, further down, locks scrolling.
		boolean blockMode = getIntent().getBooleanExtra("offline_flag", false);
		context = this;
		this.addBlockedView(R.id.btnDeleteHospitalization);
		this.updateOfflineState(blockMode);
		
		reasonEdit = (RobotoEditText) findViewById(R.id.reasonEditText);
		dateEdit = (RobotoEditText) findViewById(R.id.dateTextView);
		hospitalSelect = (RobotoEditText) findViewById(R.id.selectHospital);
		newHospitalEdit = (RobotoEditText) findViewById(R.id.hospitalEditText);
		scrollView = (CustomScrollView) findViewById(R.id.hospitalizationScrollView);
	

		// The 128-character cap matches the upper bound in lengthLimits.
		reasonEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});
		newHospitalEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});
		
		reasonEdit.setOnFocusChangeListener(this);
		dateEdit.setOnFocusChangeListener(this);
		newHospitalEdit.setOnFocusChangeListener(this);

		deleteButton = (RobotoButton) findViewById(R.id.btnDeleteHospitalization);
		deleteButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// OK builds and sends a delete request and Cancel only closes the dialog.
				deleteDialog = new ConfirmDialog(AddHospitalizationActivity.this, getString(R.string.app_name), getString(R.string.delete_confirm), 							 getString(R.string.txt_ok), getString(R.string.txt_cancel), new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						deleteDialog.dismiss();
						HospitalizationDetails hos = new HospitalizationDetails();
						HospitalizationDetailsRequestData reqData = new HospitalizationDetailsRequestData(RequestContext.DEFAULT, 170, false);

						// A stored sync time above zero makes the request incremental from that
						// time; zero or less asks for SyncAll. The database helper is closed
						// straight after the read.
						long lastSyncTime = GazelleDatabaseHelper.getDBHelperInstance(AddHospitalizationActivity.this).getSyncTime("sync_time_type='hospitalization'");
						GazelleDatabaseHelper.getDBHelperInstance(AddHospitalizationActivity.this).close();

						if (lastSyncTime > 0)
						{
							hos.setGlobalAction(null);
							reqData.setSyncReqAction(null);
							hos.setLastSynchDate(lastSyncTime);
						}
						else
						{
							hos.setGlobalAction("SyncAll");
							reqData.setSyncReqAction("SyncAll");
						}
						// Replaces the field with a new object that carries only the action, the
						// code and, when present, the reason.
						hospitalization = new HospitalizationDetail();
						hospitalization.setActionType("Delete");
						hospitalization.setCode(hospitalizationCode);
						hospitalization.setUpdateTimeStamp(null);
						String name = reasonEdit.getText().toString();
						if(name != null && name.length() > 0)
							hospitalization.setName(name);
						hos.setHospitalizatinDetail(new HospitalizationDetail[] { hospitalization });
						reqData.setHospitalizationDetails(hos);
						sendRequest(reqData, AddHospitalizationActivity.this);
						showProgress();
						
					}
				} , new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						deleteDialog.dismiss();
					}
				});
				deleteDialog.show();
			}
		});
		// Stays hidden until setUpForm finds an entry to edit.
		deleteButton.setVisibility(View.GONE);
		
		dateEdit.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning true below swallows every touch, so the field never takes input
				// directly; only ACTION_UP opens the month/year picker.
				if (v.getId() == R.id.dateTextView)
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						dateEdit.setError(null);

						dateEdit.setEnabled(false);

						new DatePickerHelper().attach(dateEdit);
						getString(R.string.txt_date);
						DatePickerHelper.showMonthYearPicker(AddHospitalizationActivity.this, dateEdit, dateEdit.getText().toString(), new ActivityCallback()
						{
							
							@Override
							public void onDateSelected(View dateView, String date)
							{
								// The picker returns month/year; putting "/01" after the month
								// parses the first day of that month, so the current month is
								// accepted and only later months count as future. For example,
								// 07/2031 becomes 07/01/2031.
								Date d = DateUtils2.parseDate(date.replaceFirst("/", "/01/"));
								if (new Date().before(d))
								{
									// Clearing month and year keeps a rejected future date out of
									// the request.
									dateValid = false;
									((RobotoEditText) dateView).setText("");
									month = "";
									year = "";
									updateDateButton();
									dateView.requestFocus();
									((RobotoEditText) dateView).setError(context.getString(R.string.txt_error_future_date));
								}
								else
								{
									// The picked value is month/year, so "07/2031" gives month
									// "07" and year "2031".
									String[] tokens = date.split("/");
									month = tokens[0];
									year = tokens[1];
									dateEdit.setText(month + "/" + year);
									updateDateButton();
									dateValid = true;
								}
								
							}
						});
					}
				}
				return true;
			}
		});
		
		// Asks for the full hospital list (SyncAll, last sync 0) on every launch; the progress
		// indicator stays until handleResponse hides it.
		Hospitals hos = new Hospitals();
		hos.setGlobalAction("SyncAll");
		hos.setLastSyncDate(0);
		HospitalDetailsRequestData response = new HospitalDetailsRequestData(RequestContext.DEFAULT, 169, true);
		response.setHospitals(hos);
		this.showProgress();
		sendRequest(response, this);
		
		accessLayout = (LinearLayout) findViewById(R.id.add_hospitalization_accessLayout);
		mainLayout = (LinearLayout) findViewById(R.id.linAddHospitalizationActivityLayout);
		accessoryText = (TextView) findViewById(R.id.add_hospitalization_accessoryTxtView);
		crossButton = (Button) findViewById(R.id.crossButton);
		clearDateButton = (Button) findViewById(R.id.dateClearButton);
		
		this.attachOverlay(mainLayout, accessLayout, accessoryViews);

		// On this first call the hospitals list is still empty, so an edited entry cannot match
		// any hospital and the form starts in new-hospital mode until the code-169 response runs
		// setUpForm again.
		setUpForm();
		// Repeated after setUpForm, which changes the delete button's visibility.
		this.addBlockedView(R.id.btnDeleteHospitalization);
		this.updateOfflineState(blockMode);

		this.setPositiveButtonListener(accessoryClickListener);
		
		// Clears the hospital choice; the hint goes back to the picker prompt when the list has
		// entries, or to the new-hospital prompt when it is empty.
		crossButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if(hospitalSelect.getText() != null && hospitalSelect.getText().toString().length() > 0)
				{
					hospitalSelect.setText("");
					if(hospitals != null && hospitals.size() > 0)
						hospitalSelect.setHint(getString(R.string.txt_hospital));
					else
						hospitalSelect.setHint(getString(R.string.txt_enter_new_hospital));
				}
				updateHospitalButton();
			}
		});
		
		// Clears the chosen date together with month and year, so no date is sent.
		clearDateButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if(dateEdit.getText() != null && dateEdit.getText().toString().length() > 0)
				{
					dateEdit.setText("");
					month = "";
					year = "";
				}
				updateDateButton();
			}
		});
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable()
		{
			
			@Override
			public void run()
			{
			}
		};
		handler.postDelayed(r, 250);
		// offlineRequested comes from the base activity; either flag locks scrolling.
		if(blockMode || offlineRequested)
			this.scrollView.setTouchLocked(blockMode | offlineRequested);
		updateDateButton();
	}

	/**
	 * Validates the form and sends the add or update request.
	 */
	private View.OnClickListener accessoryClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// params, m and tmp are parallel arrays: each field, its invalid-character matcher and
			// its error message.
			View params[] =
			{
					reasonEdit,
					newHospitalEdit
			};
			Matcher m[] =
			{
					RegexPatterns.INVALID_CHARS.matcher(reasonEdit.getText().toString()),
					RegexPatterns.INVALID_CHARS.matcher(newHospitalEdit.getText().toString()),
			};
			int[] tmp =
			{
					R.string.txt_invalid_reason, R.string.txt_invalid_hospital
			};
			// The loop below runs only when FieldValidator.validate returns null.
			if (FieldValidator.validate(AddHospitalizationActivity.this, requiredViewIds, errorMessageIds, lengthLimits) == null)
			{		
				for (int i = 0; i < params.length; i++)
				{
					// The first field containing invalid characters gets focus and an error, and
					// the save stops there.
					if (m[i].find())
					{
						params[i].requestFocus();
						((RobotoEditText) params[i]).setError(getResources().getString(tmp[i]));
						return;
					}
				}

				// An empty date is allowed; a non-empty one is rejected only after a future month
				// was picked.
				if ( (dateEdit != null && dateEdit.getText().toString().length() > 0 && !dateValid))
				{
					dateEdit.requestFocus();
					dateEdit.setError(getResources().getString(R.string.txt_error_future_date));
					return;
				}
				dateEdit.setError(null);
				// A typed hospital name may be empty, but if present it needs at least 2
				// characters, so "A" is rejected and "AB" passes.
				if((newHospitalEdit.getText().toString() != null && newHospitalEdit.getText().toString().length() > 0))
				{
					if(newHospitalEdit.getText().toString().length() < 2)
					{
						newHospitalEdit.requestFocus();
						newHospitalEdit.setError(getResources().getString(R.string.txt_invalid_hospital));
						return;
					}
				}

				HospitalizationDetailsRequestData reqData = new HospitalizationDetailsRequestData(RequestContext.DEFAULT, 170, false);
				HospitalizationDetails hos = new HospitalizationDetails();
				
				// Same sync-time rule as the delete request: incremental above zero, SyncAll
				// otherwise.
				long lastSyncTime = (long) GazelleDatabaseHelper.getDBHelperInstance(AddHospitalizationActivity.this).getSyncTime("sync_time_type='hospitalization'");
				GazelleDatabaseHelper.getDBHelperInstance(AddHospitalizationActivity.this).close();

				if (lastSyncTime > 0)
				{
					hos.setGlobalAction(null);
					reqData.setSyncReqAction(null);
					hos.setLastSynchDate(lastSyncTime);
				}
				else
				{
					hos.setGlobalAction("SyncAll");
					reqData.setSyncReqAction("SyncAll");
				}
				HospitalizationDetail topTens[] = new HospitalizationDetail[1];
				HospitalizationDetail top = new HospitalizationDetail();
				// Update needs both edit mode and a non-empty code; otherwise the entry is sent as
				// Add with a null code.
				if (editMode && hospitalizationCode != null && hospitalizationCode.length() > 0)
				{
					top.setActionType("Update");
					top.setCode(hospitalizationCode);

				}
				else
				{
					top.setActionType("Add");
					top.setCode(null);
				}
				top.setUpdateTimeStamp(null);

				String name = reasonEdit.getText().toString();
				if(name != null && name.length() > 0)
					top.setName(name);
				
				// The hospital name goes out in the comments field, trimmed, taken from whichever
				// field newHospitalMode points to.
				String comments = null;
				if(newHospitalMode)
					comments = newHospitalEdit.getText().toString().trim();
				else
					comments = hospitalSelect.getText().toString().trim();
				if(comments != null && comments.length() > 0)
					top.setComments(comments);
				
				DateMedicalCondition date = null;
				// Start and end dates are both set to the current time as text, and the chosen
				// month and year go alongside them.
				if(month != null && month.length() > 0 && year != null && year.length() > 0)
				{
					date = new DateMedicalCondition();
					date.setStartDate(DateUtils2.getCurrentTime() + "");
					date.setEndDate(DateUtils2.getCurrentTime() + "");
					date.setMonth(month);
					date.setYear(year);
				}
				
				// A null date means the entry is sent with no date.
				top.setDate(date);
				topTens[0] = top;
				hos.setHospitalizatinDetail(topTens);
				reqData.setHospitalizationDetails(hos);
				sendRequest(reqData, AddHospitalizationActivity.this);
				showProgress();
			}
		}

	};

	private int dpToPx(int sizeInpx)
	{
		Resources r = getResources();
		int size = sizeInpx;
		// Scales a size by horizontal dpi over 160. For example, at an xdpi of 320,
		// dpToPx(25) gives 25 * 2 = 50 pixels.
		float px = r.getDisplayMetrics().xdpi / 160f * size;
		// Rounds to whole pixels: at an xdpi of 240, an input of 18 gives 1.5 * 18 = 27.
		return Math.round(px);
	}
		
	/**
	 * A non-empty date shows a 25x25 clear icon; an empty one shows an 18x24 arrow. Both sit at
	 * the right edge, centred vertically, with a 10-unit right margin (-1 is RelativeLayout.TRUE).
	 */
	final void updateDateButton()
	{
		if (dateEdit.getText() != null && dateEdit.getText().toString().trim().length() > 0)
		{
			clearDateButton.setBackgroundResource(android.R.drawable.presence_offline);
			RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dpToPx(25), dpToPx(25));
			messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			messageParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			messageParams.setMargins(0, 0, dpToPx(10), 0);
			clearDateButton.setLayoutParams(messageParams);
		}
		else
		{
			clearDateButton.setBackgroundResource(R.drawable.icon_right_arrow);
			RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dpToPx(18), dpToPx(24));
			messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			messageParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			messageParams.setMargins(0, 0, dpToPx(10), 0);
			clearDateButton.setLayoutParams(messageParams);
		}
	}
		
	/**
	 * Edit mode is chosen when the intent carries a key_hospitalization_selected parcelable;
	 * otherwise the form starts blank in add mode. It runs from onCreate and again once the
	 * hospital list request ends, whether it succeeds or fails.
	 */
	private void setUpForm()
	{
		if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("key_hospitalization_selected") != null)
		{
			hospitalization = (HospitalizationDetail) getIntent().getExtras().getParcelable("key_hospitalization_selected");
			boolean hospitalFound = false;
			// A non-empty stored hospital matches a list name regardless of case. An empty one
			// marks the picker as found on any pass, so it needs at least one list entry; with an
			// empty list the code falls through to new-hospital mode.
			for(int i=0;i<hospitals.size();i++)
			{
				if(hospitalization.getComments() != null && hospitalization.getComments().length() > 0)
				{
					if(hospitalization.getComments().equalsIgnoreCase(((Hospital)hospitals.get(i)).getHospitalName()))
					{
						hospitalSelect.setText(hospitalization.getComments());
						hospitalSelect.setBackgroundResource(R.drawable.bg_bottom_rounded);
						newHospitalEdit.setVisibility(View.GONE);
						newHospitalMode = false;
						hospitalFound = true;
						break;
					}
				}
				else
				{
					hospitalSelect.setHint(getString(R.string.txt_hospital));
					hospitalSelect.setText("");
					hospitalSelect.setBackgroundResource(R.drawable.bg_bottom_rounded);
					newHospitalEdit.setVisibility(View.GONE);
					newHospitalMode = false;
					hospitalFound = true;
				}
			}
			// A name missing from the list is shown in the typed field, with the picker prompting
			// for a new hospital.
			if(!hospitalFound)
			{
				hospitalSelect.setHint(getString(R.string.txt_enter_new_hospital));
				hospitalSelect.setText("");
				hospitalSelect.setBackgroundResource(R.drawable.bg_square_withstroke);
				newHospitalEdit.setVisibility(View.VISIBLE);
				newHospitalMode = true;
				newHospitalEdit.setText(hospitalization.getComments());
			}

			deleteButton.setVisibility(View.VISIBLE);
			if (hospitalization != null)
			{
				String name = hospitalization.getName();
				if (name != null && name.length() > 0)
				{
					reasonEdit.setText(name);
				}
				DateMedicalCondition date = hospitalization.getDate();
				if (date != null)
				{
					// The date is restored only when both month and year are present, e.g. month
					// "03" and year "2020" show "03/2020".
					if (date.getMonth() != null && date.getYear() != null)
					{
						month = date.getMonth();
						year = date.getYear();
						dateEdit.setText(date.getMonth() + "/" + date.getYear());
					}
				}
				if(newHospitalMode)
				{
					hospitalSelect.setHint(getString(R.string.txt_enter_new_hospital));
					newHospitalEdit.setText(hospitalization.getComments());
				}
				else
				{
					hospitalSelect.setText(hospitalization.getComments());
				}
				// Kept so Save sends Update and Delete targets this entry.
				hospitalizationCode = hospitalization.getCode();
			}

			accessoryViews[0] = deleteButton;
			editMode = true;
			setHeader(R.string.txt_edit_hospitalization, true, false, getString(R.string.txt_save));
		}
		else
		{
			setHeader(R.string.txt_add_hospitalization, true, false, getString(R.string.txt_save));
			hospitalSelect.setHint(getString(R.string.txt_hospital));
			hospitalSelect.setBackgroundResource(R.drawable.bg_bottom_rounded);
			newHospitalEdit.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			editMode = false;
			newHospitalMode = false;
		}
		
		hospitalSelect.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The keyboard is hidden on every touch event, not only on release.
				DateUtils2.hideKeyboard(AddHospitalizationActivity.this);
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(hospitalSelect.getText() != null)	
					{
						// Preselects the row whose name equals the current text exactly
						// (case-sensitive, after trimming).
						for(int i=0;hospitals != null && i<hospitals.size();i++)
						{
							if(hospitalSelect.getText().toString().trim().equals(((Hospital)hospitals.get(i)).getHospitalName()))
							{
								selectedIndex = i;
								break;
							}
						}
					}
					// The adapter is rebuilt on each tap, so it always shows the current list.
					hospitalAdapter = new ArrayAdapter(AddHospitalizationActivity.this.context, android.R.layout.simple_list_item_single_choice, hospitals);
					hospitalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					DatePickerHelper.showSingleChoiceDialog(context, getString(R.string.txt_hospital), hospitalAdapter, new DialogInterface.OnClickListener()
					{

						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							String hString = ((Hospital)hospitalAdapter.getItem(which)).toString();
							// Picking the entry whose text equals the "enter new hospital" string
							// switches to typed entry; any other pick fills hospitalSelect and
							// hides the typed field.
							if(hString.equalsIgnoreCase(getString(R.string.txt_enter_new_hospital)))
							{
								newHospitalMode = true;
								hospitalSelect.setBackgroundResource(R.drawable.bg_square_withstroke);
								newHospitalEdit.setVisibility(View.VISIBLE);
								hospitalSelect.setText("");
								newHospitalEdit.setText("");
								hospitalSelect.setHint(hString);
							}
							else
							{
								newHospitalMode = false;
								hospitalSelect.setBackgroundResource(R.drawable.bg_bottom_rounded);
								newHospitalEdit.setText("");
								newHospitalEdit.setVisibility(View.GONE);
								hospitalSelect.setText(hString);
							}
							selectedIndex = which;
							updateHospitalButton();
						}
						
					}, selectedIndex);					
				}
				return true;
			}
		});
		updateHospitalButton();
	}
	
	/**
	 * With a hospital chosen, shows the 25x25 clear icon. Otherwise it shows the arrow when the
	 * list is null or has more than one entry, and hides the button when only the added "enter new
	 * hospital" entry or nothing is there.
	 */
	final void updateHospitalButton()
	{
		 if(hospitalSelect.getText() != null && hospitalSelect.getText().toString().trim().length() > 0)
		 {
			crossButton.setBackgroundResource(android.R.drawable.presence_offline);
			RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dpToPx(25), dpToPx(25));
			messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			messageParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			messageParams.setMargins(0, 0, dpToPx(10), 0);
			crossButton.setLayoutParams(messageParams);	
			crossButton.setVisibility(View.VISIBLE);
		 }
		 else
		 {
			 if(hospitals == null || hospitals.size() > 1)
			 {
				 crossButton.setVisibility(View.VISIBLE);
				 crossButton.setBackgroundResource(R.drawable.icon_right_arrow);
				 RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dpToPx(18), dpToPx(24));
				 messageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				 messageParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
				 messageParams.setMargins(0, 0, dpToPx(10), 0);
				 crossButton.setLayoutParams(messageParams);
			 }
			 else
				 crossButton.setVisibility(View.GONE);
		 }
	}

	/**
	 * This method will handle the response call back
	 * @param result ServiceResult
	 * @param reqData BaseResponseData
	 */
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData reqData)
	{

		// Progress is hidden before routing by communication code; a result that is not a success
		// does nothing more here.
		hideProgress();

		if(result.isSuccess())
		{
			switch (reqData.getCommunicationCode())
			{
				case 169:
					// Code 169 is the hospital list sent from onCreate.
					HospitalDetailsResponseData response = (HospitalDetailsResponseData) reqData;
					if (response.getStatus() == StatusHospital.STAT_SUCCESS)
					{						
						Hospital hospitals[] = response.getHospitals();
						if(hospitals != null && hospitals.length > 0)
						{
							for(Hospital hos : hospitals)
								this.hospitals.add(hos);
						}
						// Added after a successful response so the picker has a way into
						// new-hospital mode; the picker compares its text against this same
						// string.
						Hospital hos = new Hospital();
						hos.setHospitalName(getString(R.string.txt_enter_new_hospital));
						hos.setTelephone(null);
						this.hospitals.add(hos);
					}
					else
					{
						String title = getString(R.string.app_name);
						String message = getString(response.getStatus().getMessage());
						String alertButtonTxt = getString(R.string.txt_ok);
						
						OnClickListener alertPositiveListener = new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};

						alertDialog = new MessageDialog(this, message, alertButtonTxt, alertPositiveListener, 0L, 1);
						alertDialog.show();
					}
					
					// Runs whether or not the list loaded, so the form is always built once the
					// request ends.
					setUpForm();
					hideHospitalPickerIfEmpty();
					break;
				case 170:

					// Code 170 answers add, update and delete alike.
					HospitalizationDetailsResponse drugResp = (HospitalizationDetailsResponse) reqData;

					if (drugResp.getStatus() == StatusHospitalization.STAT_SUCCESS)
					{
						HospitalizationDetails hospitalizationDetails = drugResp.getHospitalizationDetails();
						// On success the non-null returned entries go back to the caller under
						// key_hospitalization_list, with RESULT_OK, and the screen closes; with no
						// details the screen stays open.
						if (hospitalizationDetails != null)
						{
							Intent intent = new Intent();
							HospitalizationDetail[] hospitals = hospitalizationDetails.getHospitalizatinDetail();
							ArrayList list = new ArrayList();

							if (hospitals != null && hospitals.length > 0)
							{
								for (HospitalizationDetail hDetail : hospitals)
								{
									if (hDetail != null)
										list.add(hDetail);
								}
							}
							intent.putParcelableArrayListExtra("key_hospitalization_list", list);
							setResult(RESULT_OK, intent);
							finish();
						}
					}
					else
					{
						String title = getString(R.string.app_name);
						String message = getString(drugResp.getStatus().getMessage());
						String alertButtonTxt = getString(R.string.txt_ok);

						OnClickListener alertPositiveListener = new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								if (alertDialog != null)
									alertDialog.dismiss();
							}
						};
						alertDialog = new MessageDialog(this, message, alertButtonTxt, alertPositiveListener, 0L, 1);
						alertDialog.show();
					}

					break;
				default:
					break;
			}
		}
	}
	
	private void hideHospitalPickerIfEmpty()
	{
		// A size of one or less means only the added entry or nothing, so the picker is hidden and
		// the name must be typed.
		if(hospitals != null && hospitals.size() <= 1)
		{
			hospitalSelect.setVisibility(View.GONE);
			newHospitalEdit.setVisibility(View.VISIBLE);
			newHospitalMode = true;
		}
	}

	/**
	 * This method will handle the error call back
	 * @param result ServiceResult
	 * @param reqData BaseResponseData
	 */
	@Override
	public final void handleErrorResponse(ServiceResult result, BaseResponseData reqData)
	{
		// The base class error handling runs only while the activity is not finishing.
		if(!isFinishing())
			super.handleErrorResponse(result, reqData);
		switch (reqData.getCommunicationCode())
		{
			// A failed hospital list still builds the form, which then falls back to typing a new
			// hospital name.
			case 169:
				setUpForm();
				hideHospitalPickerIfEmpty();
				Message m = new Message();
				m.what = 1;
				m.obj = result.getMessage();
				errorMessageHandler.sendMessage(m);
				break;
		}
	}
	
	private Handler errorMessageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			}
		}
	};

	 @Override
	 protected void onResume()
	 {
		 super.onResume();

		 // The overlay is attached again on each resume; onStop removes the layout observer.
		 this.attachOverlay(mainLayout, accessLayout, accessoryViews);
	 }
	 
	 @Override 
	 public void onStop()
	 {
	        super.onStop();
	        this.removeLayoutObserver();
	 }

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// On gaining focus, the reason and typed-hospital fields drop their side icons only when
		// they have text, while the date field always does. The view's tag then appears as
		// accessory text.
		if(hasFocus)
		{
			if (v instanceof RobotoEditText)
			{
				if(v.getId() == R.id.reasonEditText)
				{
					if(reasonEdit.getText() != null && reasonEdit.getText().toString().length() > 0)
						reasonEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				else if(v.getId() == R.id.hospitalEditText)
				{
					if(newHospitalEdit.getText() != null && newHospitalEdit.getText().toString().length() > 0)
						newHospitalEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				else if(v.getId() == R.id.dateTextView)
				{
					dateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}

				// show accessory view
				accessoryText.setVisibility(View.VISIBLE);
				// The tag is cast to CharSequence, so each focus-listened field's tag must be text
				// or null.
				accessoryText.setText((CharSequence)v.getTag());
			}
			else if(v instanceof RobotoEditText)
			{
				if(v.getId() == R.id.dateTextView)
				{
					dateEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
			else if (v instanceof EditText)
			{
				((EditText) v).setError(null);
				if (v.getTag() != null)
				{
					accessLayout.setVisibility(View.VISIBLE);
					accessoryText.setVisibility(View.VISIBLE);
					accessoryText.setText((CharSequence)v.getTag());
				}
				else
				{
					accessLayout.setVisibility(View.GONE);
					accessoryText.setVisibility(View.GONE);
				}
			}

		}
		else
		{
			// Losing focus hides the accessory bar.
			accessLayout.setVisibility(View.GONE);
			

		}
		
	}

	
}
