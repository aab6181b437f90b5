package com.soltezo.quest.preferences;

import android.content.Context;

import com.soltezo.quest.config.AppConfig;

/**
 * The fingerprint sign-in settings: the user name it signs in and whether it is on (kept in AppConfig).
 */
public final class TouchIdPreferences {

    private static final TouchIdPreferences instance = new TouchIdPreferences();

    private TouchIdPreferences() {
    }

    public static TouchIdPreferences getInstance() {
        return instance;
    }

    public void saveUserName(Context context, String userName) {
        AppConfig.getInstance().setTouchIdUserName(context, userName);
    }

    public void setTouchIdEnabled(Context context, boolean enabled) {
        AppConfig.setTouchIdEnabled(context, enabled);
    }
}
