package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Application-scoped holder of the SDK's preferences, database and disposables. Every operation
 * goes through the static dispatch method, which takes the instance as args[0] wherever one is
 * needed.
 */
@ApplicationScope
public class LocalDataSource {

    // Counters stepped on every dispatched call.
    private static int sequenceCounter;
    /**
     * Each counter is only ever assigned a value taken modulo 128. Both start at 0 and only
     * positive steps are added, so each stays in 0..127.
     */
    private static int sequenceState;
    private static char[] decodeTable;
    private static long decodeKey;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    // Runs the operation selected by the combination of the three selector values.
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        int notMask = ~mask;
        int neitherCodeNorHash = ~(code | hash);
        int notCode = ~code;
        int codeWithoutMask = ~(notCode | mask);
        Object result = null;
        // Bit by bit, this selector reduces to code + mask in 32-bit wrapping arithmetic, and hash
        // never changes which case runs. For example, code 1 with mask 3 selects case 4, and code
        // 7 with mask 2 selects case 9. Any sum outside 1..29 falls to default and returns null.
        switch (code * -813 + mask * 408 + (~(notMask | code) | neitherCodeNorHash) * -814
                + (~(notMask | ~hash) | codeWithoutMask | neitherCodeNorHash) * 407
                + (~(notCode | hash) | codeWithoutMask | ~(mask | hash)) * 407) {
            case 1:
                result = readStoredEntry(args);
                break;
            case 2:
                {
                    // args[0] must be a LocalDataSource. Another type throws ClassCastException,
                    // and an empty array throws ArrayIndexOutOfBoundsException.
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 21;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Elapsed time since boot is positive, so its sign is 1 and the length is 9.
                    int length = 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 648;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    // Returns null when this key has never been written or has been removed.
                    result = preferences.getString(((String) decoded[0]).intern(), null);
                    int after = sequenceCounter + 109;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 3:
                result = writeStoredEntry(args);
                break;
            case 4:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    // A null value makes putString act as a removal of the key, so a later read
                    // returns null.
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceState + 27;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    // lastIndexOf on an empty string finds nothing and returns -1, so the length
                    // is 18.
                    int length = 17 - TextUtils.lastIndexOf("", '0');
                    char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 717;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    // apply updates the in-memory map at once and writes to disk in the
                    // background. A read right after this sees the new value even before it is
                    // persisted, but a process kill before the write finishes can lose it.
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceCounter + 93;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 5:
                result = clearStoredEntry(args);
                break;
            case 6:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 65;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Scroll friction is positive, so its sign is 1 and the length is 15.
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
                    // resolveSizeAndState(0, 0, 0) is 0, so the seed is 21677.
                    char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 21677);
                    int offset = 761 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    result = preferences.getString(((String) decoded[0]).intern(), null);
                    int after = sequenceCounter + 45;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 7:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 107;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    Object key;
                    if (parity == 0) {
                        int length = ViewConfiguration.getMaximumFlingVelocity() * 77 + 19;
                        char seed = (char) TextUtils.getCapsMode("", 0, 1);
                        int offset = 4015 >>> Color.blue(0);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        key = decoded[0];
                    } else {
                        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                        char seed = (char) TextUtils.getCapsMode("", 0, 0);
                        int offset = Color.blue(0) + 264;
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        key = decoded[0];
                    }
                    result = preferences.getString(((String) key).intern(), null);
                    break;
                }
            case 8:
                result = readStoredFlag(args);
                break;
            case 9:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    // args[1] must be a non-null ResponseOnboardingStart, because each getter
                    // below is called on it.
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 63;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    // All six values go into one editor and are published by the single apply at
                    // the end. Readers of these preferences therefore see either none or all of
                    // them, never a partial set.
                    SharedPreferences.Editor editor = source.preferences.edit();
                    // Color.alpha(0) is 0, so the length is 28.
                    int length1 = Color.alpha(0) + 28;
                    char seed1 = (char) (48754 - TextUtils.lastIndexOf("", '0', 0));
                    int offset1 = (ViewConfiguration.getEdgeSlop() >> 16) + 1780;
                    Object[] decoded1 = new Object[1];
                    decodeString(length1, seed1, offset1, decoded1);
                    SharedPreferences.Editor editor1 = editor.putInt(((String) decoded1[0]).intern(),
                            start.getConfiguredCount());
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31;
                    char seed2 = (char) (android.os.Process.myPid() >> 22);
                    int offset2 = Color.green(0) + 1808;
                    Object[] decoded2 = new Object[1];
                    decodeString(length2, seed2, offset2, decoded2);
                    SharedPreferences.Editor editor2 = editor1.putInt(((String) decoded2[0]).intern(),
                            start.getConfiguredLimit());
                    int length3 = TextUtils.getCapsMode("", 0, 0) + 28;
                    char seed3 = (char) (View.MeasureSpec.getSize(0) + 48898);
                    int offset3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1840;
                    Object[] decoded3 = new Object[1];
                    decodeString(length3, seed3, offset3, decoded3);
                    // This value comes from the dispatch of ResponseOnboardingStart and is unboxed
                    // with intValue. A null result there throws NullPointerException here, and no
                    // later key is written.
                    SharedPreferences.Editor editor3 = editor2.putInt(((String) decoded3[0]).intern(),
                            ((Integer) ResponseOnboardingStart.dispatch(new Object[]{start},
                            -700755955, 700755957, System.identityHashCode(start))).intValue());
                    int length4 = KeyEvent.getDeadChar(0, 0) + 32;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char seed4 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 53010);
                    int offset4 = TextUtils.indexOf("", '0', 0, 0) + 1869;
                    Object[] decoded4 = new Object[1];
                    decodeString(length4, seed4, offset4, decoded4);
                    SharedPreferences.Editor editor4 = editor3.putInt(((String) decoded4[0]).intern(),
                            start.getConfiguredLevel());
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216. The
                    // length is therefore -16777192 + 16777216 = 24.
                    int length5 = -16777192 - Color.rgb(0, 0, 0);
                    char seed5 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int offset5 = 1900 - TextUtils.getCapsMode("", 0, 0);
                    Object[] decoded5 = new Object[1];
                    decodeString(length5, seed5, offset5, decoded5);
                    // putBoolean auto-unboxes this Boolean, so a null result throws
                    // NullPointerException before apply runs.
                    SharedPreferences.Editor editor5 = editor4.putBoolean(((String) decoded5[0]).intern(),
                            (Boolean) ResponseOnboardingStart.dispatch(new Object[]{start},
                            -1847944006, 1847944006, System.identityHashCode(start)));
                    // Same arithmetic as above: -16777188 + 16777216 gives a length of 28.
                    int length6 = -16777188 - Color.rgb(0, 0, 0);
                    char seed6 = (char) (Color.blue(0) + 26945);
                    int offset6 = TextUtils.indexOf("", "", 0, 0) + 1924;
                    Object[] decoded6 = new Object[1];
                    decodeString(length6, seed6, offset6, decoded6);
                    // A null configured value removes this key instead of storing an empty entry.
                    editor5.putString(((String) decoded6[0]).intern(), start.getConfiguredValue()).apply();
                    int after = sequenceState + 123;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 10:
                result = writeStoredFlag(args);
                break;
            case 11:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 65;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    // resolveSizeAndState(0, 0, 0) is 0, so the length is 15.
                    int length = View.resolveSizeAndState(0, 0, 0) + 15;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    // Color.alpha(0) is 0, so the offset is 136.
                    int offset = 136 - Color.alpha(0);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceCounter + 57;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 12:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 95;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = 13 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char seed = (char) (25027 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int offset = View.resolveSize(0, 0) + 927;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceState + 105;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 13:
                {
                    // Needs no instance. args[0] is the Throwable attached to the error log entry.
                    Throwable error = (Throwable) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 7;
                    sequenceState = next % 128;
                    if (next % 2 == 0) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int length = 84 % (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char seed = (char) (44473 / (ViewConfiguration.getPressedStateDuration() % 80));
                        int offset = 29715 << KeyEvent.normalizeMetaState(1);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        // Timber outputs nothing unless a tree has been planted.
                        Timber.e(error, ((String) decoded[0]).intern());
                        break;
                    }
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46;
                    char seed = (char) (44473 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int offset = 1997 - KeyEvent.normalizeMetaState(0);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    Timber.e(error, ((String) decoded[0]).intern());
                    break;
                }
            case 14:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 25;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    Object key;
                    if (parity != 0) {
                        int length = 16 >>> ViewConfiguration.getTouchSlop() * 90;
                        char seed = (char) (52022 >>> (ViewConfiguration.getMinimumFlingVelocity() >>> 56));
                        int offset = KeyEvent.getMaxKeyCode() + 469;
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        key = decoded[0];
                    } else {
                        int length = 14 - (ViewConfiguration.getTouchSlop() >> 8);
                        char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52022);
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 326;
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        key = decoded[0];
                    }
                    result = preferences.getString(((String) key).intern(), null);
                    int after = sequenceCounter + 15;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 15:
                result = readStoredTime(args);
                break;
            case 16:
                {
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 47;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    int length = 34 - View.MeasureSpec.getSize(0);
                    char seed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int offset = TextUtils.getCapsMode("", 0, 0) + 2319;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    // Takes no arguments. It only writes a debug message and leaves result null.
                    Timber.d(((String) decoded[0]).intern());
                    int after = sequenceCounter + 19;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 17:
                result = writeStoredTime(args);
                break;
            case 18:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    // Unboxing args[1] throws NullPointerException if it is null, before anything
                    // is written.
                    boolean booleanValue = (Boolean) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 65;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = 26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int offset = 1733 - Drawable.resolveOpacity(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putBoolean(((String) decoded[0]).intern(), booleanValue).apply();
                    int after = sequenceState + 35;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 19:
                result = readStoredNumber(args);
                break;
            case 20:
                result = writeStoredNumber(args);
                break;
            case 21:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 87;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    boolean flag;
                    if (parity != 0) {
                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() + 105) * 32;
                        char seed = (char) (ViewConfiguration.getTapTimeout() % 31);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 28495 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        flag = preferences.getBoolean(((String) decoded[0]).intern(), true);
                    } else {
                        int length = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int offset = 1584 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        flag = preferences.getBoolean(((String) decoded[0]).intern(), false);
                    }
                    // Boxed to Boolean, because dispatch returns Object.
                    result = flag;
                    break;
                }
            case 22:
                result = readStoredRecord(args);
                break;
            case 23:
                result = writeStoredRecord(args);
                break;
            case 24:
                result = removeStoredRecord(args);
                break;
            case 25:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 89;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    int length = (byte) KeyEvent.getModifierMetaStateMask() + 22;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char seed = (char) (30103 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 305;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    result = preferences.getString(((String) decoded[0]).intern(), null);
                    int after = sequenceCounter + 9;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 26:
                {
                    // Needs no instance. args[0] is the Throwable that both branches log.
                    Throwable error = (Throwable) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 89;
                    sequenceState = next % 128;
                    if (next % 2 == 0) {
                        int length = 125 >>> View.resolveSizeAndState(0, 0, 1);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = 3736 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        Timber.e(error, ((String) decoded[0]).intern());
                    } else {
                        int length = View.resolveSizeAndState(0, 0, 0) + 40;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2278;
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
                        Timber.e(error, ((String) decoded[0]).intern());
                    }
                    int after = sequenceCounter + 89;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 27:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 39;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = 23 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    char seed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int offset = 516 - KeyEvent.keyCodeFromString("");
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceState + 13;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 28:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceState + 125;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                    char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 2017);
                    int offset = 204 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceState + 107;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            case 29:
                result = readStoredText(args);
                break;
            default:
                {
                    // Unknown selectors only step the counters and return null.
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 93;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    break;
                }
        }
        return result;
    }
}
