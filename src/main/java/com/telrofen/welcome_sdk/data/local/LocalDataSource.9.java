package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Map;

/**
 * Keeps ID-type choices and boolean settings in SharedPreferences, and reads configuration rows
 * from WelcomeDatabase. Every preference key is built by decodeString at call time, and the result
 * is read from a one-element array.
 */
@ApplicationScope
public class LocalDataSource {
    // Rolling counters that select branches throughout the class.
    private static int branchCounter;
    private static int branchState;
    private static char[] encodedChars;

    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    public final IdScan.IdType getIdType(IdCategory category) {
        int zero = 2 % 2;
        int next = branchState + 83;
        // Both counters stay within 0..127. Every update adds a positive constant to a value
        // already in that range and reduces it modulo 128, for example 100 + 83 = 183, and 183 %
        // 128 = 55.
        branchCounter = next % 128;
        int parity = next % 2;
        // -1 is the "nothing stored" value; any negative ordinal makes this return null.
        int ordinal = preferences.getInt(keyFor(category), -1);
        if (ordinal >= 0) {
            int after = branchCounter + 5;
            branchState = after % 128;
            int afterParity = after % 2;
            // Ordinals are stored, not names, so reordering or inserting IdScan.IdType constants
            // changes what saved values mean. A saved ordinal beyond the current constants throws
            // ArrayIndexOutOfBoundsException.
            return IdScan.IdType.values()[ordinal];
        }
        return null;
    }

    public final void setIdType(IdScan.IdType type, IdCategory category) {
        int zero = 2 % 2;
        if (type == null) {
            int next = branchCounter + 73;
            branchState = next % 128;
            int parity = next % 2;
            // Removing the key, rather than writing a sentinel, makes a later getIdType for this
            // category return null.
            preferences.edit().remove(keyFor(category)).apply();
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read that follows in this process already sees the new ordinal.
        preferences.edit().putInt(keyFor(category), type.ordinal()).apply();
        int next = branchState + 103;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Builds the preference key for a category: a decoded prefix followed by the category name.
    private static String keyFor(IdCategory category) {
        int zero = 2 % 2;
        int next = branchCounter + 23;
        int reduced = next % 128;
        branchState = reduced;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (category == null) {
            reduced += 45;
            branchCounter = reduced % 128;
            if (reduced % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null category yields a null key, not a key made of the prefix alone.
            return null;
        }
        CharSequence[] parts = new CharSequence[2];
        int len = 19 - android.os.Process.getGidForName("");
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1563;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        // decodeString writes its result into out[0]. intern() makes repeated calls share one
        // String instance for the key.
        parts[0] = ((String) out[0]).intern();
        // The category's toString() is appended to the prefix, so each category has its own key
        // and its own stored type. Changing that string would leave values saved under the old key
        // unread.
        parts[1] = category.toString();
        return TextUtils.concat(parts).toString();
    }

    public final void storeFlag(boolean enabled) {
        int zero = 2 % 2;
        int next = branchState + 39;
        branchCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int len = 24 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        int offset = (android.os.Process.myTid() >> 22) + 1583;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        editor.putBoolean(((String) out[0]).intern(), enabled).apply();
        int after = branchCounter + 113;
        branchState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void storeFlagValue(boolean enabled) {
        int zero = 2 % 2;
        int next = branchState + 23;
        branchCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int len = TextUtils.getTrimmedLength("") + 44;
        float length = PointF.length(0.0F, 0.0F);
        char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27862);
        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1048;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        editor.putBoolean(((String) out[0]).intern(), enabled).apply();
        int after = branchState + 39;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    public final boolean isFlagEnabled() {
        int zero = 2 % 2;
        int next = branchCounter + 99;
        branchState = next % 128;
        SharedPreferences prefs;
        Object decoded;
        if (next % 2 == 0) {
            prefs = this.preferences;
            float maxVolume = AudioTrack.getMaxVolume();
            int len = (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1) * 74;
            char key = (char) (30532 % (ViewConfiguration.getEdgeSlop() << 86));
            int offset = TextUtils.lastIndexOf("", '}') + 1895;
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            decoded = out[0];
        } else {
            prefs = this.preferences;
            float maxVolume = AudioTrack.getMaxVolume();
            int len = 45 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 27862);
            int offset = TextUtils.lastIndexOf("", '0') + 1049;
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            decoded = out[0];
        }
        // A key that has never been written reads as true, so this flag counts as enabled until it
        // is stored as false.
        boolean result = prefs.getBoolean(((String) decoded).intern(), true);
        int after = branchState + 107;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Expects the data source at index 0 and the Boolean value to store at index 1.
    private static Object setSecondaryFlag(Object[] args) {
        // Arguments are positional. A value of the wrong type at either index throws
        // ClassCastException, and a null at index 1 throws NullPointerException when unboxed.
        LocalDataSource source = (LocalDataSource) args[0];
        boolean value = (Boolean) args[1];
        int zero = 2 % 2;
        int next = branchCounter + 123;
        branchState = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int len = 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 37344);
        int offset = MotionEvent.axisFromString("") + 1607;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        editor.putBoolean(((String) out[0]).intern(), value).apply();
        int after = branchCounter + 93;
        branchState = after % 128;
        if (after % 2 == 0) {
            int fault = 6 / 0;
        }
        // The result is always null; the only effect is the stored preference.
        return null;
    }

    public final boolean isSecondaryFlagEnabled() {
        int zero = 2 % 2;
        int next = branchCounter + 35;
        branchState = next % 128;
        boolean result;
        if (next % 2 == 0) {
            SharedPreferences prefs = this.preferences;
            int len = 37 << ViewConfiguration.getScrollBarFadeDuration() * 74;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (37345 - (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1));
            int offset = View.combineMeasuredStates(0, 0) + 9986;
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            result = prefs.getBoolean(((String) out[0]).intern(), true);
        } else {
            SharedPreferences prefs = this.preferences;
            int len = 42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 37345);
            int offset = View.combineMeasuredStates(0, 0) + 1606;
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            result = prefs.getBoolean(((String) out[0]).intern(), false);
        }
        int after = branchCounter + 73;
        branchState = after % 128;
        if (after % 2 == 0) {
            int fault = 40 / 0;
        }
        return result;
    }

    public final void storeSetting(boolean enabled) {
        int zero = 2 % 2;
        int next = branchState + 3;
        branchCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int len = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40;
        char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int offset = 1648 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        editor.putBoolean(((String) out[0]).intern(), enabled).apply();
        int after = branchState + 123;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    public final boolean isCacheEnabled() {
        int zero = 2 % 2;
        int next = branchCounter + 111;
        branchState = next % 128;
        int parity = next % 2;
        SharedPreferences prefs = this.preferences;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int len = 40 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        double otherDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char key = (char) (otherDegrees > 0.0 ? 1 : otherDegrees == 0.0 ? 0 : -1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1647;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        // A missing key reads as true.
        boolean result = prefs.getBoolean(((String) out[0]).intern(), true);
        int after = branchState + 37;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public final void storeCheckFlag(boolean enabled) {
        int zero = 2 % 2;
        int next = branchCounter + 23;
        branchState = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int len = 45 - (android.os.Process.myTid() >> 22);
        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 7718);
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1688;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        editor.putBoolean(((String) out[0]).intern(), enabled).apply();
        int after = branchState + 27;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    public final boolean isHintEnabled() {
        int zero = 2 % 2;
        int next = branchState + 115;
        branchCounter = next % 128;
        boolean result;
        if (next % 2 != 0) {
            SharedPreferences prefs = this.preferences;
            float fraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
            int len = 45 >> (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char key = (char) (3073 << android.os.Process.myPid() + 89);
            int offset = 9565 << (ViewConfiguration.getWindowTouchSlop() >>> 65);
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            result = prefs.getBoolean(((String) out[0]).intern(), false);
        } else {
            SharedPreferences prefs = this.preferences;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int len = 45 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char key = (char) ((android.os.Process.myPid() >> 22) + 7717);
            int offset = 1688 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            result = prefs.getBoolean(((String) out[0]).intern(), true);
        }
        int after = branchState + 123;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public final boolean isFillEnabled() {
        int zero = 2 % 2;
        int next = branchState + 9;
        branchCounter = next % 128;
        int parity = next % 2;
        SharedPreferences prefs = this.preferences;
        int len = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char key = (char) ExpandableListView.getPackedPositionType(0L);
        int offset = Drawable.resolveOpacity(0, 0) + 1733;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        // A missing key reads as true.
        boolean result = prefs.getBoolean(((String) out[0]).intern(), true);
        int after = branchState + 33;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public final void storeIdType(IdScan.IdType type) {
        int zero = 2 % 2;
        if (type == null) {
            int next = branchCounter + 83;
            branchState = next % 128;
            int parity = next % 2;
            SharedPreferences.Editor editor = preferences.edit();
            int len = 21 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12278);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 1760 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            // A null type removes the slot, so loadIdType returns null afterwards.
            editor.remove(((String) out[0]).intern()).apply();
            int after = branchCounter + 33;
            branchState = after % 128;
            if (after % 2 == 0) {
                int fault = 55 / 0;
            }
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int len = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) (12279 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1759;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        // storeIdType and loadIdType share one slot that does not depend on the category. They use
        // the same ordinal encoding and -1 sentinel as the per-category methods.
        editor.putInt(((String) out[0]).intern(), type.ordinal()).apply();
    }

    public final IdScan.IdType loadIdType() {
        int zero = 2 % 2;
        int next = branchState + 87;
        branchCounter = next % 128;
        int ordinal;
        if (next % 2 != 0) {
            SharedPreferences prefs = this.preferences;
            int len = Color.red(0) + 45;
            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 8165);
            int offset = 14602 - TextUtils.indexOf("", "");
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            // -1 means nothing is stored. A stored ordinal outside IdScan.IdType.values() throws
            // instead of returning null.
            ordinal = prefs.getInt(((String) out[0]).intern(), -1);
            if (ordinal >= 0) {
                return IdScan.IdType.values()[ordinal];
            }
        } else {
            SharedPreferences prefs = this.preferences;
            int len = Color.red(0) + 21;
            char key = (char) (12278 - Gravity.getAbsoluteGravity(0, 0));
            int offset = 1759 - TextUtils.indexOf("", "");
            Object[] out = new Object[1];
            decodeString(len, key, offset, out);
            ordinal = prefs.getInt(((String) out[0]).intern(), -1);
            if (ordinal >= 0) {
                return IdScan.IdType.values()[ordinal];
            }
        }
        int after = branchState + 27;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    public final Single<Map<String, Boolean>> getAllFlags() {
        int zero = 2 % 2;
        int next = branchState + 115;
        branchCounter = next % 128;
        int parity = next % 2;
        // The Single is lazy: the DAO query runs on each subscription, not when this method is
        // called.
        Single<Map<String, Boolean>> single = database.configurationDao().getAll()
                .flatMapObservable(Observable::fromIterable).toMap(config -> {
            int unusedMod = 2 % 2;
            int step = branchState + 97;
            branchCounter = step % 128;
            int stepParity = step % 2;
            String name = config.getKey();
            int stepAfter = branchCounter + 47;
            branchState = stepAfter % 128;
            if (stepAfter % 2 == 0) {
                int fault = 6 / 0;
            }
            return name;
        }, config -> {
            int unusedMod = 2 % 2;
            int step = branchCounter + 69;
            branchState = step % 128;
            int stepParity = step % 2;
            // Map values are config.isEnabled() boxed to Boolean.
            boolean enabled = config.isEnabled();
            if (stepParity == 0) {
                Boolean.valueOf(enabled);
                ((Object) null).hashCode();
                throw null;
            }
            return enabled;
        });
        int after = branchCounter + 33;
        branchState = after % 128;
        int afterParity = after % 2;
        return single;
    }
}
