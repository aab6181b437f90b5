/*
 * Reads and writes the app's settings in the private "app_config" preferences file, which is
 * opened again on every access through prefs(context). A missing string reads as "" and a missing
 * boolean as false, so every getter has a defined value before anything is saved. Each write is
 * committed at once. The singleton holds no state of its own, so static and instance methods read
 * and write the same file. Several getters share one key, such as alt_rules behind the rule-mode
 * checks and ii_pilot_states behind setIIPilotStates and getIIReportStates.
 */
package com.soltezo.quest.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and server-given flags, kept in the "app_config" preferences.
 */
public final class AppConfig {

    private static final String PREFS = "app_config";
    private static AppConfig instance;

    /**
     * Health-record messaging and dependents run in this app (home syncs an adult's messages, the inbox
     * switches to an accepted dependent's); no server answer carries a switch for either.
     */
    public static boolean hrmEnabled = true;
    public static boolean dependentsEnabled = true;

    private AppConfig() {
    }

    /**
     * Created lazily; synchronized so two threads asking at once still get the same instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    /** Makes sure the settings are ready to be read; they are opened on each access. */
    public static AppConfig open() {
        // Only returns the singleton; no preferences are read here.
        return getInstance();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A missing key gives "" rather than null, so callers can call length or equals on the
        // result directly.
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        // commit writes to storage on the calling thread before it returns, so a read right after
        // sees the new value.
        prefs(context).edit().putString(key, value).commit();
    }

    private static boolean is(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    private static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    // ---- config-file key migration
    public static boolean usesFallbackKey(Context context) {
        // Stays false until markFallbackKey has been called once; nothing here sets it back.
        return is(context, "fallback_key");
    }

    public static void markFallbackKey(Context context) {
        put(context, "fallback_key", true);
    }

    // ---- Touch ID
    public static void setTouchIdEnabled(Context context, boolean enabled) {
        put(context, "touch_id_enabled", enabled);
    }

    public boolean isTouchIdEnabled(Context context) {
        // Touch ID counts as off until setTouchIdEnabled saves true.
        return is(context, "touch_id_enabled");
    }

    public String getTouchIdUserName(Context context) {
        return get(context, "touch_id_user");
    }

    public void setTouchIdUserName(Context context, String userName) {
        put(context, "touch_id_user", userName);
    }

    // ---- sync dates
    public static String getLastLabSyncDate(Context context) {
        // The date is kept as the string it was given, with no format check; it is "" until first
        // set.
        return get(context, "last_lab_sync");
    }

    public static void setLastLabSyncDate(Context context, String date) {
        put(context, "last_lab_sync", date);
    }

    public String getLastSynchDate(Context context) {
        return get(context, "last_sync");
    }

    public void setLastSynchDate(Context context, String date) {
        put(context, "last_sync", date);
    }

    // ---- user-level flags
    public String getDtpEnabled(Context context) {
        return get(context, "dtp_enabled");
    }

    public String getDtpPilotInd(Context context) {
        return get(context, "dtp_pilot_ind");
    }

    public void setDtpPilotInd(Context context, String value) {
        put(context, "dtp_pilot_ind", value);
    }

    public void setIIActive(Context context, boolean value) {
        put(context, "ii_active", value);
    }

    public void setIIPilotStates(Context context, String value) {
        put(context, "ii_pilot_states", value);
    }

    public void setIIPilotSwitchOn(Context context, boolean value) {
        put(context, "ii_pilot_switch", value);
    }

    /**
     * Reads the same key that setIIPilotStates writes.
     */
    public String getIIReportStates(Context context) {
        return get(context, "ii_pilot_states");
    }

    public boolean isIIReportEnabled(Context context) {
        return is(context, "ii_active");
    }

    public boolean isIIReportAvailable(Context context) {
        // Needs both ii_active and ii_pilot_switch; for example, active true with the switch never
        // saved gives false.
        return isIIReportEnabled(context) && is(context, "ii_pilot_switch");
    }

    public void setDataStandown(Context context, boolean value) {
        put(context, "data_standown", value);
    }

    public void setBfaPurchaseHistory(Context context, boolean value) {
        put(context, "bfa_purchase_history", value);
    }

    // ---- screen and session state
    public static void setActive(Context context, boolean active) {
        put(context, "active", active);
    }

    public static void setActivityFlag(Context context, boolean flag) {
        put(context, "activity_flag", flag);
    }

    public void setScreenActive(Context context, boolean active) {
        put(context, "screen_active", active);
    }

    public boolean isRefreshPending(Context context) {
        return is(context, "refresh_pending");
    }

    public void setRefreshPending(Context context, boolean pending) {
        put(context, "refresh_pending", pending);
    }

    public void setLoginState(Context context, String state) {
        put(context, "login_state", state);
    }

    public void setKbaPassed(Context context, boolean passed) {
        put(context, "kba_passed", passed);
    }

    /**
     * Writes the fixed key kba_value whatever the caller means by the string; there is no key
     * argument.
     */
    public static void putString(Context context, String value) {
        put(context, "kba_value", value);
    }

    /**
     * Likewise always writes the fixed key kba_flag.
     */
    public static void putBoolean(Context context, boolean value) {
        put(context, "kba_flag", value);
    }

    // ---- dismissed notices
    public String getDismissedCodes(Context context) {
        return get(context, "dismissed_codes");
    }

    public boolean hasDismissedCodes(Context context) {
        // True once any text is saved under dismissed_codes; a missing key reads as "" and gives
        // false.
        return get(context, "dismissed_codes").length() > 0;
    }

    public boolean isDismissed(Context context) {
        return is(context, "dismissed");
    }

    public void markDismissed(Context context) {
        put(context, "dismissed", true);
    }

    // ---- form rules
    public boolean useStandardRules(Context context) {
        // Standard rules apply unless alt_rules is saved as true; isStdMode and isStandardCity
        // return this same value, and isAltMode returns the opposite.
        return !is(context, "alt_rules");
    }

    public boolean isStdMode(Context context) {
        return useStandardRules(context);
    }

    public boolean isAltMode(Context context) {
        return is(context, "alt_rules");
    }

    public boolean isStandardCity(Context context) {
        return useStandardRules(context);
    }

    public boolean isStateRestricted(Context context) {
        return is(context, "state_restricted");
    }

    public boolean isEligible(Context context) {
        // Eligible by default, and false only when state_restricted is saved as true.
        return !isStateRestricted(context);
    }

    public boolean isLongNamesEnabled(Context context) {
        return is(context, "long_names");
    }

    public boolean isMiddleNameFull(Context context) {
        return is(context, "middle_name_full");
    }
}
