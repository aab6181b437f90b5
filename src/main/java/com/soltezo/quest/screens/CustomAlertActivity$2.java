package com.soltezo.quest.screens;

import android.content.SharedPreferences;
import android.view.View;

final class CustomAlertActivity$2 implements android.view.View.OnClickListener {
    final CustomAlertActivity activity;

    CustomAlertActivity$2(CustomAlertActivity customalertactivity) {
        activity = customalertactivity;
    }

    @Override
    public final void onClick(View v) {
        // Declining writes the same flag as rating, so both choices leave identical stored state.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("IsAppRated", true);
        editor.commit();
        activity.finish();
    }
}
