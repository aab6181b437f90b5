package com.soltezo.quest.screens;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Calendar;

final class CustomAlertActivity$3 implements android.view.View.OnClickListener {
    final CustomAlertActivity activity;

    CustomAlertActivity$3(CustomAlertActivity customalertactivity) {
        activity = customalertactivity;
    }

    @Override
    public final void onClick(View v) {
        // Stores the current time in milliseconds and leaves "IsAppRated" untouched.
        Calendar calendar = Calendar.getInstance();
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putLong("LastRateAppShownTime", calendar.getTimeInMillis());
        editor.commit();
        activity.finish();
    }
}
