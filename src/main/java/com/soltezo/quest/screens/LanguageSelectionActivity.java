/*
 * Lets the user pick English or Spanish before login. The choice is stored as "en" or "es" under
 * key_language in the "language" preferences and applied through DateUtils2, and then the login
 * screen opens in place of this one.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

public class LanguageSelectionActivity extends Activity {
	SharedPreferences prefs = null;
	String selectedLanguage = null;
	private RobotoButton englishButton;

	private RobotoButton spanishButton;
	private View.OnClickListener languageClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_language_selection);
		prefs = getSharedPreferences("language", android.content.Context.MODE_APPEND);
		englishButton = (RobotoButton) findViewById(R.id.btn_english);
		spanishButton = (RobotoButton) findViewById(R.id.btn_spanish);
		// A single listener serves both buttons and branches on view id; clicks from any other id
		// do nothing.
		languageClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.btn_english:
						selectedLanguage = "en";
						saveLanguageAndContinue();
						break;
					case R.id.btn_spanish:
						selectedLanguage = "es";
						saveLanguageAndContinue();
						break;
				}
			}

		};
		englishButton.setOnClickListener(languageClickListener);
		spanishButton.setOnClickListener(languageClickListener);
	}

	protected final void saveLanguageAndContinue() {
		// commit writes the choice synchronously before the login screen starts, and finish
		// removes this screen so Back does not return to it.
		prefs.edit().putString("key_language", selectedLanguage).commit();
		DateUtils2.setAppLanguage(this, selectedLanguage);
		
		Intent i = new Intent(this, GazelleLoginActivity.class);
		startActivity(i);
		finish();
	}

}
