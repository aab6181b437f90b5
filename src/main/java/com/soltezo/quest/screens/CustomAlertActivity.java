/*
 * Shows a three-button prompt whose texts come from string resources, records the user's choice in
 * the private "IsAppRated" preferences file, then closes. The rate-now and no-thanks buttons both
 * set the "IsAppRated" flag to true, and rate-now also calls DateUtils2.openMarket first.
 * Remind-later stores the current time under "LastRateAppShownTime" instead. Each listener reads
 * prefs through its activity reference, so onCreate must assign prefs before any click can arrive.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.Calendar;

public class CustomAlertActivity extends Activity {

    private TextView bodyView;
    private TextView headerView;
    private Button rateNowButton;
    private Button noThanksButton;
    private Button remindLaterButton;

    int ratingCount = 0;
    int timesShown = 0;
    int daysSinceInstall = 0;
    int sessionCount = 0;
    String headerText = "";
    String bodyText = "";
    String rateNowText = "";
    String noThanksText = "";
    String remindLaterText = "";

    int defaultWidth = 1920;

    SharedPreferences prefs = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, and Android throws
        // an AndroidRuntimeException when the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_custom_alert);
        headerText = getString(R.string.txt_RateThisApp_header);
        bodyText = getString(R.string.txt_RateThisApp_body);
        rateNowText = getString(R.string.txt_RateThisApp_RateNow_Btn);
        noThanksText = getString(R.string.txt_RateThisApp_NoThanks_Btn);
        remindLaterText = getString(R.string.txt_RateThisApp_RemindMeLater_Btn);

        bodyView = findViewById(R.id.tstTxtView);
        headerView = findViewById(R.id.tstHeaderTxtView);
        rateNowButton = findViewById(R.id.toastBtn1);
        noThanksButton = findViewById(R.id.toastBtn2);
        remindLaterButton = findViewById(R.id.toastBtn3);

        headerView.setText(headerText);
        bodyView.setText(bodyText);
        rateNowButton.setText(rateNowText);
        noThanksButton.setText(noThanksText);
        remindLaterButton.setText(remindLaterText);

        // The same string names both the preferences file and the flag key inside it, so any
        // reader of the flag must open this file name.
        prefs = getSharedPreferences("IsAppRated", Context.MODE_PRIVATE);

        rateNowButton.setOnClickListener(new RateNowClickListener(this));

        noThanksButton.setOnClickListener(new NoThanksClickListener(this));

        remindLaterButton.setOnClickListener(new RemindLaterClickListener(this));

        super.onCreate(savedInstanceState);
    }

    /**
     * Marks the prompt as answered, calls DateUtils2.openMarket with the activity, then closes the
     * activity.
     */
    static final class RateNowClickListener implements View.OnClickListener {
        final CustomAlertActivity activity;

        RateNowClickListener(CustomAlertActivity customalertactivity) {
            activity = customalertactivity;
        }

        @Override
        public final void onClick(View v) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("IsAppRated", true);
            // commit writes synchronously, so the flag is stored before the activity finishes; its
            // boolean result is not checked.
            editor.commit();
            DateUtils2.openMarket(activity);
            activity.finish();
        }
    }

    /**
     * Makes the same preference write as the rate-now listener, without the DateUtils2.openMarket
     * call.
     */
    static final class NoThanksClickListener implements View.OnClickListener {
        final CustomAlertActivity activity;

        NoThanksClickListener(CustomAlertActivity customalertactivity) {
            activity = customalertactivity;
        }

        @Override
        public final void onClick(View v) {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean("IsAppRated", true);
            editor.commit();
            activity.finish();
        }
    }

    static final class RemindLaterClickListener implements View.OnClickListener {
        final CustomAlertActivity activity;

        RemindLaterClickListener(CustomAlertActivity customalertactivity) {
            activity = customalertactivity;
        }

        @Override
        public final void onClick(View v) {
            Calendar calendar = Calendar.getInstance();
            SharedPreferences.Editor editor = activity.prefs.edit();
            // Stores the current epoch time in milliseconds and leaves IsAppRated unchanged,
            // unlike the other two buttons.
            editor.putLong("LastRateAppShownTime", calendar.getTimeInMillis());
            editor.commit();
            activity.finish();
        }
    }
}
