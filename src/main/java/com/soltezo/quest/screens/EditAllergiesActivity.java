/*
 * Lets the user switch reference allergies on or off, add their own medicine, food and other
 * allergies, and save the result to the server. onCreate builds allergies from the reference
 * entries for the stored language, reusing matching objects from the incoming "allergy_list"
 * extra, then appends incoming user-created entries. Toggles and typed names change allergies and
 * call rebuildAllergyRows, whose toggle tags are positions in that list. Saving first adds any
 * text still in the fields, then sends ADD and DELETE records with code 120. On success the
 * server's list goes back to the caller and the activity finishes.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltezo.quest.custom.CustomToggleButtonView;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.custom.ToggleListener;
import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.DTOAllergies;
import com.soltezo.quest.models.ref.AllergiesStaticRef;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncAllergiesInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncAllergiesInfo;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public class EditAllergiesActivity extends GazelleActivity implements
		View.OnFocusChangeListener, TextView.OnEditorActionListener, ToggleListener {
	private final static String LOG_TAG = EditAllergiesActivity.class
			.getSimpleName();

	private LinearLayout medicineLayout;
	private LinearLayout foodLayout;
	private LinearLayout otherLayout;
	private LinearLayout allergiesLayout;
	private TextView accessoryTextView;
	private LinearLayout accessoryLayout;
	RobotoEditText medicineEdit, foodEdit, otherEdit;
	/**
	 * Holds the entries received in the "allergy_list" extra, or null when the extra is absent.
	 * findAllergy searches this list, and its matching objects are shared with allergies.
	 */
	private ArrayList allergyList = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * The working list shown on screen: language-filtered reference allergies first, then incoming
	 * user-created entries, then names typed in. Each row's toggle tag is a position in this list.
	 */
	ArrayList allergies = new ArrayList();
	private Handler handler = new Handler();
	private Matcher matcher = null;
	SharedPreferences languagePrefs = null;
	Context context;
	MessageDialog alertDialog;

	/**
	 * Static bridge that SaveClickListener uses to reach the private findAllergy.
	 */
	static AllergyInfo lookupAllergy(EditAllergiesActivity activity,
			String allergyMappingId, String allergyCategory) {
		return activity.findAllergy(allergyMappingId, allergyCategory);
	}

	// Adds any pending text from the three entry fields; false when one of them is rejected
	static boolean validatePendingEntries(EditAllergiesActivity activity) {
		String validationMessage = activity.getString(R.string.txt_duplicate_allergy);
		// The && chain stops at the first rejected field, so when medicine is rejected, food and
		// other are not added. Null or blank fields count as accepted.
		return (activity.medicineEdit.getText() == null
				|| activity.medicineEdit.getText().toString().trim().length() <= 0
				|| activity.addMedicine(validationMessage))
				&& (activity.foodEdit.getText() == null
						|| activity.foodEdit.getText().toString().trim().length() <= 0
						|| activity.addFood(validationMessage))
				&& (activity.otherEdit.getText() == null
						|| activity.otherEdit.getText().toString().trim().length() <= 0
						|| activity.addOther(validationMessage));
	}

	/**
	 * Returns the first incoming entry with the same category and mapping id, or null. A null
	 * list, or an entry with a null category or mapping id, throws inside the try and also yields
	 * null.
	 */
	private AllergyInfo findAllergy(String allergyMappingId,
			String allergyCategory) {
		AllergyInfo allergy = null;
		try {
			for (Iterator foundAllergy = allergyList.iterator(); foundAllergy
					.hasNext();) {
				AllergyInfo foundallergy = (AllergyInfo) foundAllergy.next();
				if (foundallergy.getAllergenCatagory().equals(allergyCategory)
						&& foundallergy.getAllergenNameMappingId().equals(
								allergyMappingId)) {
					allergy = foundallergy;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allergy;
	}

	/**
	 * Gives the position in allergies of the first entry whose name matches ignoring case and
	 * whose category matches exactly, or -1; a null name never matches. Example: with
	 * [Peanut/Food, Dust/Other], ("dust", "Other") gives 1 and ("Dust", "Food") gives -1.
	 */
	private int indexOfAllergy(String allergyName, String allergyCatagory) {
		int i = 0;
		if (allergies == null)
			i = -1;
		else {
			Iterator foundallergy = allergies.iterator();
			do {
				if (!foundallergy.hasNext()) {
					i = -1;
					break;
				}
				AllergyInfo allergy = (AllergyInfo) foundallergy.next();
				if (allergyName != null
						&& allergyName.equalsIgnoreCase(allergy
								.getAllergenName())
						&& allergyCatagory.equals(allergy.getAllergenCatagory()))
					break;
				i++;
			} while (true);
		}
		return i;
	}

	// Rebuilds the medicine, food and other allergy rows from the current list
	private void rebuildAllergyRows() {
		// Clearing all three sections first keeps rows from doubling, because every entry is
		// inflated again on each call.
		medicineLayout.removeAllViews();
		foodLayout.removeAllViews();
		otherLayout.removeAllViews();
		RelativeLayout mRowLayout = null;
		for (int i = 0; i < allergies.size(); i++) {
			AllergyInfo allergy = (AllergyInfo) allergies.get(i);
			if (allergy.getAllergenCatagory().equals("Medicine"))
				mRowLayout = (RelativeLayout) inflater.inflate(
						R.layout.allergytypes, medicineLayout, false);
			else if (allergy.getAllergenCatagory().equals("Food"))
				mRowLayout = (RelativeLayout) inflater.inflate(
						R.layout.allergytypes, foodLayout, false);
			else if (allergy.getAllergenCatagory().equals("Other"))
				mRowLayout = (RelativeLayout) inflater.inflate(
						R.layout.allergytypes, otherLayout, false);
			RobotoTextView allergyType = (RobotoTextView) mRowLayout
					.findViewById(R.id.allergiytypes_AlDesc);
			CustomToggleButtonView toggleBtn = (CustomToggleButtonView) mRowLayout
					.findViewById(R.id.allergytypes_toggle);
			// onToggle reads this index, so it is valid only until the list changes. That
			// is why every change rebuilds the rows.
			toggleBtn.setTag(i);
			allergyType.setText(allergy.getAllergenName());
			// Detaching the listener around setChecked keeps the restored state from reaching
			// onToggle as if the user had changed it; the listener is attached again right after.
			toggleBtn.setStateListener(null);
			toggleBtn.setChecked(allergy.isStatus());
			toggleBtn.setStateListener(this);
			if (allergy.isStatus()) {
				allergyType.setEnabled(true);
				allergyType.setTextColor(getResources().getColor(
						R.color.sub_head_text_color));
			} else {
				allergyType.setEnabled(false);
				allergyType.setTextColor(getResources().getColor(R.color.createpersonal_entry_hintcolor));
			}
			if (allergy.getAllergenCatagory().equals("Medicine"))
				medicineLayout.addView(mRowLayout);
			else if (allergy.getAllergenCatagory().equals("Food"))
				foodLayout.addView(mRowLayout);
			else if (allergy.getAllergenCatagory().equals("Other"))
				otherLayout.addView(mRowLayout);
		}
	}

	// Adds the medicine allergies typed in the medicine field
	private boolean addMedicine(String validationMessage) {
		boolean moveToNext = true;

		// Any character matched by RegexPatterns.invalidCharacters, or an empty field, rejects the
		// whole text before anything is added.
		matcher = RegexPatterns.invalidCharacters.matcher(medicineEdit.getText().toString());
		if (matcher.find() || medicineEdit.getText().toString().length() == 0) {
			medicineEdit.requestFocus();
			medicineEdit.setError(context.getResources().getString(
					R.string.txt_enter_valid_allergy));
			moveToNext = false;
			return moveToNext;
		}

		// The text is trimmed as a whole, then split on commas with the spaces around them.
		// "Penicillin, Aspirin" gives "Penicillin" and "Aspirin"; empty pieces, as in "a,,b", are
		// skipped.
		String[] allergyNames = medicineEdit.getText().toString().trim()
				.split("\\s*,\\s*");
		for (String allergyName : allergyNames) {
			if (allergyName == null || allergyName.length() <= 0)
				continue;

			AllergyInfo allergy = null;
			// A name that is already present and switched on stops the loop with a duplicate
			// error, and names earlier in the same text stay added. Example: "Aspirin, aspirin"
			// adds Aspirin and clears the field, then matches it ignoring case and returns false.
			int i = indexOfAllergy(allergyName, "Medicine");
			if (i != -1) {
				allergy = (AllergyInfo) allergies.get(i);

				if (allergy.isStatus()) {
					medicineEdit.requestFocus();
					String validationText = MessageFormat.format(validationMessage,
							getString(R.string.txt_other_med_allergy).toLowerCase());
					medicineEdit.setError(validationText);
					moveToNext = false;
					return moveToNext;
				}
				// An existing entry that is switched off, such as a reference allergy, is switched
				// on rather than added a second time.
				medicineEdit.setText("");
				allergy.setStatus(true);
			} else {
				// An unknown name becomes a new Medicine entry built from the typed name and is
				// appended, so it sits after all the reference allergies.
				allergy = new AllergyInfo(allergyName, allergyName, "Medicine",
						true, true);
				allergies.add(allergy);
				medicineEdit.setText("");
			}
			// Rows are rebuilt after each name, which keeps every toggle tag in step with the
			// list.
			rebuildAllergyRows();
		}
		return moveToNext;
	}

	/**
	 * Works as addMedicine does, for the Food category, with the food label in the duplicate
	 * message.
	 */
	private boolean addFood(String validationMessage) {
		boolean moveToNext = true;
		matcher = RegexPatterns.invalidCharacters.matcher(foodEdit.getText().toString());
		if (matcher.find() || foodEdit.getText().toString().length() == 0) {
			foodEdit.requestFocus();
			foodEdit.setError(context.getResources().getString(
					R.string.txt_enter_valid_allergy));
			moveToNext = false;
			return moveToNext;
		}

		// Spaces around each comma-separated name are dropped, so they are not part of the
		// names.
		String[] allergyNames = foodEdit.getText().toString().trim().split("\\s*,\\s*");
		for (String allergyName : allergyNames) {
			if (allergyName == null || allergyName.length() <= 0)
				continue;

			AllergyInfo allergy = null;
			int i = indexOfAllergy(allergyName, "Food");
			if (i != -1) {
				allergy = (AllergyInfo) allergies.get(i);
				if (allergy.isStatus()) {
					foodEdit.requestFocus();
					String validationText = MessageFormat.format(validationMessage,
							getString(R.string.txt_other_food_allergy).toLowerCase());
					foodEdit.setError(validationText);
					moveToNext = false;
					return moveToNext;
				}
				foodEdit.setText("");
				allergy.setStatus(true);
			} else {
				allergy = new AllergyInfo(allergyName, allergyName, "Food",
						true, true);
				allergies.add(allergy);
				foodEdit.setText("");
			}
			rebuildAllergyRows();
		}
		return moveToNext;
	}

	/**
	 * Works as addMedicine does, for the Other category, except that both errors are applied by
	 * runnables posted 250 ms later rather than at once.
	 */
	private boolean addOther(final String validationMessage) {
		boolean moveToNext = true;
		matcher = RegexPatterns.invalidCharacters.matcher(otherEdit.getText().toString());
		if (matcher.find() || otherEdit.getText().toString().length() == 0) {
			handler.postDelayed(new InvalidOtherAllergyError(this), 250);
			moveToNext = false;
			return moveToNext;
		}

		String[] allergyNames = otherEdit.getText().toString().trim().split("\\s*,\\s*");
		for (String allergyName : allergyNames) {
			if (allergyName == null || allergyName.length() <= 0)
				continue;

			AllergyInfo allergy = null;
			int i = indexOfAllergy(allergyName, "Other");
			if (i != -1) {
				allergy = (AllergyInfo) allergies.get(i);
				if (allergy.isStatus()) {
					handler.postDelayed(new DuplicateOtherAllergyError(this, validationMessage), 250);
					moveToNext = false;
					return moveToNext;
				}
				otherEdit.setText("");
				allergy.setStatus(true);
			} else {
				allergy = new AllergyInfo(allergyName, allergyName, "Other",
						true, true);
				allergies.add(allergy);
				otherEdit.setText("");
			}
			rebuildAllergyRows();
		}
		return moveToNext;
	}

	@Override
	public final void onToggle(CustomToggleButtonView customtogglebuttonview,
			boolean flag) {
		// The tag set in rebuildAllergyRows is the entry's position in allergies. The rebuild
		// afterwards re-tags every row and updates its colour.
		int i = ((Integer) customtogglebuttonview.getTag()).intValue();
		((AllergyInfo) allergies.get(i)).setStatus(flag);
		rebuildAllergyRows();
	}

	@Override
	public final void handleResponse(ServiceResult serviceresult,
			BaseResponseData baseresponsedata) {
		if (serviceresult.isSuccess()) {
			// Only communication code 120, the code of the save request, is handled; a failed
			// ServiceResult or any other code does nothing here.
			switch (baseresponsedata.communicationCode) {
			case 120:
				hideProgress();
				final SyncAllergiesInfoResponseData syncAllergiesResponse = (SyncAllergiesInfoResponseData) baseresponsedata;
				if (syncAllergiesResponse.getStatus() == StatusSyncAllergiesInfo.STAT_SUCCESS) {
					Intent intent = new Intent();
					// The server's info array goes back to the caller with RESULT_OK, and the
					// activity then closes.
					intent.putExtra("allergy_list",
							syncAllergiesResponse.getDtoAllergies().getInfo());
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					String title = getString(R.string.app_name);
					String message = getString(syncAllergiesResponse.getStatus().getMessage());
					String okText = getString(R.string.txt_ok);
					ErrorDialogDismissListener dismissListener = new ErrorDialogDismissListener(this);
					// On a failed status the activity stays open and shows a dialog with the
					// status message; the dialog's OK button only dismisses it.
					alertDialog = new MessageDialog(this, message, okText, dismissListener, 0L, 1);
					alertDialog.show();
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allergiesnotetype);
		setHeader(R.string.txt_allergies, true, true, getString(R.string.txt_save));
		context = this;
		languagePrefs = getSharedPreferences("language",
				Context.MODE_APPEND);
		medicineLayout = findViewById(R.id.medicinePart);
		foodLayout = findViewById(R.id.FoodPart);
		otherLayout = findViewById(R.id.OtherPart);
		allergiesLayout = findViewById(R.id.Allergies_ln);

		accessoryTextView = findViewById(R.id.allergies_accessoryTxtView);
		accessoryLayout = findViewById(R.id.allergies_accessLayout);
		medicineEdit = (RobotoEditText) findViewById(R.id.rbtEdtTxtOtherMedicine);
		foodEdit = (RobotoEditText) findViewById(R.id.rbtEdtTxtOtherFood);
		otherEdit = (RobotoEditText) findViewById(R.id.rbtEdtTxtOtherType);
		// One array holding a 32-character length filter is shared by the three fields, so longer
		// input is cut off while typing.
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(32);
		medicineEdit.setFilters(fArray);
		foodEdit.setFilters(fArray);
		otherEdit.setFilters(fArray);
		medicineEdit.setOnEditorActionListener(this);
		foodEdit.setOnEditorActionListener(this);
		otherEdit.setOnEditorActionListener(this);
		medicineEdit.clearFocus();
		foodEdit.clearFocus();
		otherEdit.clearFocus();
		medicineEdit.setOnFocusChangeListener(this);
		foodEdit.setOnFocusChangeListener(this);
		otherEdit.setOnFocusChangeListener(this);
		inflater = LayoutInflater.from(this);
		// When the extra is missing, allergyList stays null. findAllergy and the loop below both
		// catch the resulting exception, so only disabled reference defaults are listed.
		allergyList = (ArrayList) getIntent().getParcelableArrayListExtra(
				"allergy_list");
		for (Iterator referenceallergy = AllergiesStaticRef.getAllergyInstance()
				.getList().iterator(); referenceallergy.hasNext();) {
			RefAllergy referenceAllergy = (RefAllergy) referenceallergy.next();
			// Reference entries whose language differs from the stored "key_language" value are
			// skipped.
			if (!referenceAllergy.getLanguage().equals(
					languagePrefs.getString("key_language", ""))) {
				continue;
			}
			AllergyInfo allergy = findAllergy(
					referenceAllergy.getAllergenNameMappingId(),
					referenceAllergy.getAllergenCatagory());
			// A match is added as the same object taken from allergyList, so later toggles also
			// change the incoming entry that the save step looks up.
			if (allergy != null)
				allergies.add(allergy);
			else {
				// A reference allergy missing from the incoming list is added as a new entry with
				// both flags false, so its row starts switched off.
				AllergyInfo defaultAllergy = new AllergyInfo(
						referenceAllergy.getAllergenNameMappingId(),
						referenceAllergy.getAllergenName(),
						referenceAllergy.getAllergenCatagory(), false, false);
				allergies.add(defaultAllergy);
			}
		}
		try {
			Iterator userAllergy = allergyList.iterator();
			do {
				if (!userAllergy.hasNext())
					break;
				AllergyInfo userInfo = (AllergyInfo) userAllergy.next();
				// Only user-created entries are appended here; other incoming entries appear only
				// through a matching reference allergy above.
				if (userInfo.isUserCreated())
					allergies.add(userInfo);
			} while (true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		rebuildAllergyRows();

		setPositiveButtonListener(new SaveClickListener(this));

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only the Done action with non-blank text is consumed. The text is added to its category,
		// the keyboard is hidden, and true is returned even when the add was rejected; anything
		// else returns false for default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (((RobotoEditText) v).getText() != null && ((RobotoEditText) v).getText().toString().trim().length() > 0) {
				String validationMessage = getString(R.string.txt_duplicate_allergy);
				switch (v.getId()) {
					case R.id.rbtEdtTxtOtherFood:
						addFood(validationMessage);
						break;
					case R.id.rbtEdtTxtOtherMedicine:
						addMedicine(validationMessage);
						break;
					case R.id.rbtEdtTxtOtherType:
						addOther(validationMessage);
						break;
					default:
						break;
				}
				DateUtils2.hideKeyboard(this);
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A focused field that has a tag shows that tag text in the accessory bar. Losing focus
		// hides only the bar and leaves the text view's visibility as it was.
		if(v instanceof RobotoEditText){
			if(hasFocus) {
				if(v.getTag()!=null){
					accessoryLayout.setVisibility(View.VISIBLE);
					accessoryTextView.setVisibility(View.VISIBLE);
					accessoryTextView.setText((CharSequence)v.getTag());
				} else{
					accessoryLayout.setVisibility(View.GONE);
					accessoryTextView.setVisibility(View.GONE);
				}
			} else{
				accessoryLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The overlay is attached on each resume, and its observer is removed in onStop before the
		// superclass call.
		attachOverlay(allergiesLayout, accessoryLayout);
	}

	@Override
	public void onStop() {
		removeLayoutObserver();
		super.onStop();
	}

	/**
	 * Adds any pending typed text, then builds the change set from allergies. An entry found in
	 * the incoming list by mapping id and category is sent as DELETE when it is now off, and an
	 * entry not found is sent as ADD when it is on. Entries that are on and were received, and
	 * entries that are off and were never received, are not sent.
	 */
	static final class SaveClickListener implements View.OnClickListener {
		final EditAllergiesActivity activity;

		SaveClickListener(EditAllergiesActivity editallergiesactivity) {
			activity = editallergiesactivity;
		}

		@Override
		public final void onClick(View v) {
			// A rejected pending entry leaves its error on the field and cancels the save before
			// any progress is shown.
			if (!EditAllergiesActivity.validatePendingEntries(activity))
				return;
			final ArrayList updateCollection = new ArrayList();
			final List referenceList = AllergiesStaticRef.getAllergyInstance().getList();
			activity.setProgressMessage(activity.getResources().getString(R.string.txt_processing));
			activity.showProgress();
			Iterator iterator = activity.allergies.iterator();
			do {
				if (!iterator.hasNext())
					break;
				AllergyInfo allergyOne = (AllergyInfo) iterator.next();
				AllergyInfo oldAllergyInfo = EditAllergiesActivity.lookupAllergy(activity, allergyOne.getAllergenNameMappingId(), allergyOne.getAllergenCatagory());
				// Example: Peanut received as on and then toggled off becomes one DELETE record. A
				// reference Dust that started off and was switched on, or a typed Latex, becomes
				// an ADD record.
				if (oldAllergyInfo != null) {
					if (!allergyOne.isStatus()) {
						// Before sending, a name equal to a reference allergy's name is replaced
						// by that reference's mapping id. The loop does not stop at a match, so
						// the last match in the full, unfiltered reference list wins.
						for (int h = 0; h < referenceList.size(); h++)
							if (oldAllergyInfo.getAllergenName().equals(((RefAllergy) referenceList.get(h)).getAllergenName()))
								oldAllergyInfo.setAllergenName(((RefAllergy) referenceList.get(h)).getAllergenNameMappingId());

						oldAllergyInfo.setStatus(false);
						oldAllergyInfo.setCurrentStatus(AllergyInfo.RefAllergyInfoStatus.DELETE);
						oldAllergyInfo.setUpdateTimeStamp(System.currentTimeMillis());
						updateCollection.add(oldAllergyInfo);
					}
				} else if (allergyOne.isStatus()) {
					for (int g = 0; g < referenceList.size(); g++)
						if (allergyOne.getAllergenName().equals(((RefAllergy) referenceList.get(g)).getAllergenName()))
							allergyOne.setAllergenName(((RefAllergy) referenceList.get(g)).getAllergenNameMappingId());

					allergyOne.setStatus(true);
					allergyOne.setCurrentStatus(AllergyInfo.RefAllergyInfoStatus.ADD);
					allergyOne.setUpdateTimeStamp(System.currentTimeMillis());
					updateCollection.add(allergyOne);
				}
			} while (true);
			// Request code 120 is the one handleResponse matches, and the reply arrives there
			// because the activity is passed as the listener.
			SyncAllergiesInfoRequestData syncAllergyInfoData = new SyncAllergiesInfoRequestData(RequestContext.DEFAULT, 120, false);
			DTOAllergies dtoAllergies = new DTOAllergies();
			// The sync date is the value of DateUtils2.getCurrentTime converted to a string.
			dtoAllergies.setLastSynchDate((new StringBuilder()).append(DateUtils2.getCurrentTime()).toString());
			// An empty change set still sends a request, with an empty info array.
			dtoAllergies.setInfo((AllergyInfo[]) updateCollection.toArray(new AllergyInfo[updateCollection.size()]));
			syncAllergyInfoData.setDtoAllergies(dtoAllergies);
			activity.setProgressMessage(activity.getResources().getString(R.string.txt_processing));
			activity.showProgress();
			activity.sendRequest(syncAllergyInfoData, activity);
		}
	}

	/**
	 * Closes the error dialog only; the edits remain and the user can save again.
	 */
	static final class ErrorDialogDismissListener implements View.OnClickListener {
		final EditAllergiesActivity activity;

		ErrorDialogDismissListener(EditAllergiesActivity editallergiesactivity) {
			activity = editallergiesactivity;
		}

		@Override
		public final void onClick(View v) {
			if (activity.alertDialog != null)
				activity.alertDialog.dismiss();
		}
	}

	/**
	 * Posted by addOther 250 ms after an invalid or empty entry, this focuses the other field and
	 * shows the invalid-allergy error.
	 */
	static final class InvalidOtherAllergyError implements Runnable {
		final EditAllergiesActivity activity;

		InvalidOtherAllergyError(EditAllergiesActivity editallergiesactivity) {
			activity = editallergiesactivity;
		}

		@Override
		public final void run() {
			activity.otherEdit.requestFocus();
			activity.otherEdit.setError(activity.context.getResources().getString(R.string.txt_enter_valid_allergy));
		}
	}

	/**
	 * Posted by addOther 250 ms after a duplicate, this formats the duplicate message with the
	 * lowercased other-allergy label.
	 */
	static final class DuplicateOtherAllergyError implements Runnable {
		final EditAllergiesActivity activity;
		final String message;

		DuplicateOtherAllergyError(EditAllergiesActivity editallergiesactivity, String s) {
			activity = editallergiesactivity;
			message = s;
		}

		@Override
		public final void run() {
			activity.otherEdit.requestFocus();
			String validationText = MessageFormat.format(message, activity.getString(R.string.txt_other_allergy).toLowerCase());
			activity.otherEdit.setError(validationText);
		}
	}
}
