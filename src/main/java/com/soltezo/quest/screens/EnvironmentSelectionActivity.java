/*
 * Lets the user pick a backend service environment from a fixed list, store that choice, and
 * switch a stored version-override flag. Values in the "environment_selection" preferences file
 * set the starting state of the screen. The adapter reports row taps back through
 * onEnvironmentSelected, which updates selectedEnv. The save button compares selectedEnv with the
 * stored key, writes the change flags only when the two differ, and then closes the screen.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.soltezo.quest.adapters.EnvironmentAdapter;
import com.soltezo.quest.listeners.EnvironmentSelectionListener;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnvironmentSelectionActivity extends Activity
    implements EnvironmentSelectionListener {
    private EnvironmentAdapter adapter = null;
    /**
     * Raw list of maps, each holding "display_name" and "base_url"; the order of the list is the
     * display order the adapter receives.
     */
    private ArrayList environments = new ArrayList();
    private ListView environmentList;
    private RobotoButton saveButton;
    /**
     * Base URL of the current pick; onCreate seeds it from the stored key, so saving without
     * tapping a row keeps the stored value.
     */
    String selectedEnv = "";
    /**
     * Last stored base URL read from preferences; the save handler reloads it before comparing.
     */
    String savedEnv = "";
    /**
     * Mirrors the "override_app_version" preference and decides which checkbox drawable the
     * override button shows.
     */
    boolean overrideEnabled = false;
    ImageButton overrideButton;
    private RobotoTextView versionNameView;
    private RobotoTextView versionConfigView;

    @Override
    public final void onEnvironmentSelected(final String s) {
        // The application's account key changes at once on each tap, whether or not save is
        // pressed afterwards.
        selectedEnv = s;
        GazelleApplication.getInstance().setAccountKey(selectedEnv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_env_selection);

        environmentList = (ListView) findViewById(R.id.environmentList);
        saveButton = (RobotoButton) findViewById(R.id.envSaveButton);
        versionNameView = (RobotoTextView) findViewById(R.id.versionName);
        versionConfigView = (RobotoTextView) findViewById(R.id.versionConfig);
        overrideButton = (ImageButton) findViewById(R.id.overRideEnvSelectionBtn);

        // Tapping the version config text opens the service version screen on top of this one.
        versionConfigView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(EnvironmentSelectionActivity.this, ServiceVersionConfigActivity.class);
                startActivity(intent);
            }
        });

        final SharedPreferences sharedPreferences = getSharedPreferences("environment_selection", 32768);
        overrideEnabled = sharedPreferences.getBoolean("override_app_version", false);
        if(overrideEnabled){
            overrideButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_active);
        }else{
            overrideButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_inactive);
        }
        // When the key is absent, the production base URL is used as the starting selection.
        selectedEnv =  sharedPreferences.getString("selected_env_key","https://prod.services.example/");

        overrideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                if(overrideEnabled){
                    overrideEnabled = false;
                    overrideButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_inactive);
                }else{
                    overrideEnabled = true;
                    overrideButton.setBackgroundResource(R.drawable.checkbox_chkremembername_loginscreen_active);
                }
                // Each toggle is stored immediately, separately from the save button, so leaving
                // the screen without saving still keeps it.
                sharedPreferences.edit().putBoolean("override_app_version",overrideEnabled).commit();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {

                 // App properties receive the selection on every save, even when it has not
                 // changed.
                 GazelleApplication.getInstance().getAppProperties().setSelectedEnvironment(selectedEnv);
                 savedEnv =  sharedPreferences.getString("selected_env_key", "https://prod.services.example/");
                // Because the read falls back to the production URL, an absent key takes the else
                // branch. For example, with no key stored and PROD selected, the two compare
                // equal, so nothing is written and no change flags are set; only a stored empty
                // string reaches this branch.
                if(savedEnv == null || savedEnv.length() <= 0){
                    sharedPreferences.edit().putString("selected_env_key", selectedEnv).commit();
                    sharedPreferences.edit().putBoolean("is_env_changed",true).commit();
                    sharedPreferences.edit().putBoolean("required_notification_service_call",true).commit();
                }else{
                    // The comparison ignores case. A different URL overwrites the key and sets
                    // is_env_changed and required_notification_service_call to true.
                    if(!selectedEnv.equalsIgnoreCase(savedEnv)) {
                        sharedPreferences.edit().putString("selected_env_key", selectedEnv).commit();
                        sharedPreferences.edit().putBoolean("is_env_changed",true).commit();
                        sharedPreferences.edit().putBoolean("required_notification_service_call",true).commit();
                    }
                }
                // The screen closes whether or not anything was written.
                finish();
            }
        });

        // Any failure in the package lookup is swallowed, and the version view keeps its layout
        // text.
        try {
            final PackageInfo packageInfo =
                    EnvironmentSelectionActivity.this.getPackageManager().getPackageInfo(EnvironmentSelectionActivity.this
                            .getPackageName(), 0);
            versionNameView.setText("Version : " + packageInfo.versionName);
        } catch (final Exception ex) {
        }

        // The base_url values built here are what selection and storage compare, so they must
        // match the stored key text, apart from case.
        Map map = new HashMap();
        map.put("display_name", "DEV ");
        map.put("base_url", "https://dev.services.example/");
        environments.add(map);

        map = new HashMap();
        map.put("display_name", "DEV2");
        map.put("base_url", "http://dev2.services.example/");
        environments.add(map);

        map = new HashMap();
        map.put("display_name", "UAT");
        map.put("base_url", "https://uat.services.example/");
        environments.add(map);

        map = new HashMap();
        map.put("display_name", "UAT2");
        map.put("base_url", "https://uat2.services.example/");
        environments.add(map);

         map = new HashMap();
        map.put("display_name", "UAT3");
        map.put("base_url", "https://uat3.services.example/");
        environments.add(map);

         map = new HashMap();
        map.put("display_name", "UAT4");
        map.put("base_url", "https://uat4.services.example/");
        environments.add(map);

        map = new HashMap();
        map.put("display_name", "QA");
        map.put("base_url", "https://qa.services.example/");
        environments.add(map);

        map = new HashMap();
        map.put("display_name", "PROD");
        map.put("base_url", "https://prod.services.example/");
        environments.add(map);


        // Re-reads the stored key, with the same production default, so the adapter receives the
        // saved environment.
        savedEnv =  getSharedPreferences("environment_selection", 32768).getString("selected_env_key","https://prod.services.example/");


        // This activity is passed as the listener, so row taps reach onEnvironmentSelected.
        adapter = new EnvironmentAdapter(EnvironmentSelectionActivity.this, environments, this, savedEnv);
        environmentList.setAdapter(adapter);
    }

}
