/*
 * Lets the user switch the app between English ("en") and Spanish ("es"). onCreate highlights the
 * row for the stored key_language, defaulting to English for any value other than "es". Tapping a
 * row highlights it, shows a non-cancelable loading dialog, stores and applies the language,
 * clears two cached database tables and sends a language-change request (code 154). A response
 * with status STAT_GENERAL notifies every listener registered with GazelleApplication and closes
 * the screen with RESULT_OK.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.requests.PrefLanguageChangeRequestData;
import com.soltezo.quest.requests.Preferences;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.PrefLanguageChangeResposeData;
import com.soltezo.quest.responses.status.StatusPrefLanguageChange;
import com.soltezo.quest.screens.listeners.ActivityListener;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.List;

public class ChangeLanguageActivity extends GazelleActivity implements OnClickListener{

	private static final String TAG = ChangeLanguageActivity.class.getSimpleName();
	RobotoTextView englishLabel;
	RobotoTextView spanishLabel;
	ImageView englishCheck;
	ImageView spanishCheck;
	RelativeLayout englishRow;
	RelativeLayout spanishRow;
	boolean selectable = true;
	SharedPreferences languagePrefs = null;
	/**
	 * Set from the stored preference in onCreate and to "en" or "es" by onClick; handleResponse
	 * passes it to the listeners.
	 */
	private String selectedLanguage = "";
	private ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changelanguage);
		setHeader(R.string.txt_change_language_h, true, false, null);
		languagePrefs = getSharedPreferences("language", MODE_APPEND);

		englishLabel = (RobotoTextView) findViewById(R.id.changelanguage_langtxtone);
		englishLabel.setText(getString(R.string.txt_english));
		englishCheck = (ImageView) findViewById(R.id.languageChkBoxone);
		spanishLabel = (RobotoTextView) findViewById(R.id.changelanguage_langtxttwo);
		spanishLabel.setText(getString(R.string.txt_spanish));
		spanishCheck = (ImageView) findViewById(R.id.languageChkBoxtwo);
		englishRow = (RelativeLayout) findViewById(R.id.changelanguage_rlEnglish);
		spanishRow = (RelativeLayout) findViewById(R.id.changelanguage_rlSapnish);

		englishRow.setOnClickListener(this);
		spanishRow.setOnClickListener(this);

		selectedLanguage = languagePrefs.getString("key_language", "en");

		if (selectedLanguage.equals("es")) {

			// Only the selected row gets the highlight background here; the other keeps its layout
			// background.
			spanishRow
					.setBackgroundResource(R.color.languageselection_normal);
			spanishLabel.setTextColor(Color.WHITE);
			englishLabel.setTextColor(getResources().getColor(
					R.color.sub_head_text_color));
			spanishCheck.setVisibility(View.VISIBLE);
			englishCheck.setVisibility(View.INVISIBLE);
		} else {

			englishRow
					.setBackgroundResource(R.color.languageselection_normal);
			englishLabel.setTextColor(Color.WHITE);
			spanishLabel.setTextColor(getResources().getColor(R.color.sub_head_text_color));
			englishCheck.setVisibility(View.VISIBLE);
			spanishCheck.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Reuses one dialog until handleResponse drops it, and setCancelable(false) keeps the user
	 * from backing out or tapping another row while the request runs. Showing is skipped when the
	 * dialog is already visible.
	 */
	private void showLoadingDialog() {
		if(loadingDialog == null){
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setCancelable(false);
		}
		loadingDialog.setMessage(getString(R.string.txt_loading));
		if(!loadingDialog.isShowing()){
			DateUtils2.hideKeyboard(ChangeLanguageActivity.this);
			loadingDialog.show();
		}
	}

	private void saveAndSendLanguage() {

		// commit writes synchronously, so the new language is stored before the request goes out,
		// and it stays stored even if the request fails.
		languagePrefs.edit().putString("key_language", selectedLanguage).commit();
		DateUtils2.setAppLanguage(this, selectedLanguage);

		GazelleDatabaseHelper dbHelper;
		dbHelper = GazelleDatabaseHelper.getDBHelperInstance(this);
		// Cached test descriptions and lab result history are deleted on every language change.
		dbHelper.deleteAllConsumerTestDescription();
		dbHelper.deleteAllRequestLabResultsHistory();
		dbHelper.close();

		PrefLanguageChangeRequestData prefChangeLang = new PrefLanguageChangeRequestData(
				RequestContext.DEFAULT, 154, false);
		Preferences pref = null;
		// onClick sets only "en" or "es", so one of these branches runs before the request is
		// built.
		if ("en".equals(selectedLanguage)) {
			pref = new Preferences("ENGLISH");
		} else if ("es".equals(selectedLanguage)) {
			pref = new Preferences("SPANISH");
		}
		prefChangeLang.setPreferences(pref);

		sendRequest(prefChangeLang, this);
	}

	@Override
	public void handleResponse(ServiceResult serviceResult,
			BaseResponseData responseData) {

		try {
			// The dialog is dismissed and released before the result is checked, so it closes on
			// failures too; errors while dismissing are ignored.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		} catch (Exception e) {

		}
		
		if (!serviceResult.isSuccess())
			return;

		switch (responseData.getCommunicationCode()) {

		case 154:
			PrefLanguageChangeResposeData changeLang = (PrefLanguageChangeResposeData) responseData;
			// Any status other than STAT_GENERAL returns and leaves the screen open.
			if (changeLang.getStatus() != StatusPrefLanguageChange.STAT_GENERAL)
				return;
			List<ActivityListener> listeners = GazelleApplication.getInstance().getListeners();
			if(listeners != null){
				for(ActivityListener listener : listeners)
					listener.onLanguageChanged(selectedLanguage);
			}

			setResult(Activity.RESULT_OK);
			finish();
			break;

		default:
		}

	}

	@Override
	public void onClick(View v) {
		// Tapping either row, including the one already selected, saves the language and sends it
		// again.
		switch (v.getId()) {
		case R.id.changelanguage_rlEnglish:
			selectedLanguage = "en";
			englishRow.setBackgroundResource(R.color.languageselection_normal);
			spanishRow.setBackgroundResource(android.R.color.transparent);
			englishLabel.setTextColor(Color.WHITE);
			spanishLabel.setTextColor(getResources().getColor(R.color.sub_head_text_color));
			englishCheck.setVisibility(View.VISIBLE);
			spanishCheck.setVisibility(View.INVISIBLE);
			showLoadingDialog();
			saveAndSendLanguage();
			break;

		case R.id.changelanguage_rlSapnish:
			selectedLanguage = "es";
			spanishRow.setBackgroundResource(R.color.languageselection_normal);
			spanishLabel.setTextColor(Color.WHITE);
			englishLabel.setTextColor(getResources().getColor(R.color.sub_head_text_color));
			englishRow.setBackgroundResource(android.R.color.transparent);
			spanishCheck.setVisibility(View.VISIBLE);
			englishCheck.setVisibility(View.INVISIBLE);
			showLoadingDialog();
			saveAndSendLanguage();
			break;
		}

	}
}
