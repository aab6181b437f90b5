package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: on the first run the language is chosen (LanguageSelectionActivity), after that the app
 * opens on the sign-in screen in the saved language.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = getSharedPreferences("language", MODE_PRIVATE).getString("key_language", "");
        Class<?> next = language.length() == 0 ? LanguageSelectionActivity.class : GazelleLoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
