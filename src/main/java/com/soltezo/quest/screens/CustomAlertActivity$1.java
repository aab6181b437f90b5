package com.soltezo.quest.screens;

import android.content.SharedPreferences;
import android.view.View;

import com.soltezo.quest.util.DateUtils2;

final class CustomAlertActivity$1 implements View.OnClickListener {
    final CustomAlertActivity activity;

    CustomAlertActivity$1(CustomAlertActivity customalertactivity) {
        activity = customalertactivity;
    }

    @Override
    public final void onClick(View v) {
        // The flag is committed synchronously before leaving, so it is stored even though the
        // activity finishes right after.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("IsAppRated", true);
        editor.commit();
        DateUtils2.openMarket(activity);
        activity.finish();
    }
}
