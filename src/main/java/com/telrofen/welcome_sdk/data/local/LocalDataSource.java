/*
 * Keeps the SDK's local state: values in the injected SharedPreferences, templates, face records
 * and feature configs through WelcomeDatabase DAOs, and app-specific folders. Many preference keys
 * are built at call time by decodeString from a length, seed and offset into a static char table,
 * so a getter and a setter share a key only when those three numbers resolve alike. Many public
 * methods forward through dispatch, whose case number works out to code + mask, to case blocks or
 * static helpers that take the instance in args[0]. Static counter pairs, stepped modulo 128 per
 * call, choose between branches. Later sections store plainly named keys and Gson JSON.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.ThemeConfiguration;
import com.telrofen.welcome_sdk.ThemeConfigurationKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * This is a class which controls all operations related to local data
 */
@ApplicationScope
public class LocalDataSource {

    private static final byte[] keyBytes = null;
    /**
     * A blank final: Java needs it assigned exactly once on every path that completes the static
     * block, which is why the block's catch ends in a throw rather than falling through.
     */
    private static final int keyOffset;
    private static int flowState;
    private static int flowStep;
    private static int controlState;
    private static int controlStep;
    /**
     * Filled once by the static block with 2353 chars. decodeString indexes encodedChars3 and uses
     * encodedKey, which are separate fields, so this table and charDecodeKey are not what it
     * reads.
     */
    private static char[] encodedChars;
    private static long charDecodeKey;

    /**
     * Gives the internal files folder and the per-type external files folders that every directory
     * helper builds on.
     */
    private final Application application;
    /**
     * Backs every key-value read and write in this class, decoded keys and plain names alike.
     * Writes end in apply(), which updates the in-memory map at once and saves to disk in the
     * background, so a read right after a write already sees the new value.
     */
    private final SharedPreferences preferences;
    /**
     * DAO access for templates, face info and feature configs. DAO methods that return a plain
     * value run on the calling thread; those returning Completable, Maybe or Single do nothing
     * until something subscribes.
     */
    private final WelcomeDatabase database;
    /**
     * Holds the subscriptions started by saveFaceInfo, saveFeatureConfigs and clearDatabase, one
     * container per instance.
     */
    private final CompositeDisposable disposables;

    static {
        // Whatever this block throws is caught and rethrown unchanged through rethrow. For an
        // exception the JVM then reports ExceptionInInitializerError around it, and any later use
        // of the class fails with NoClassDefFoundError.
        try {
            keyOffset = 0;
            initStatics();
            flowState = 0;
            flowStep = 1;
            controlState = 0;
            controlStep = 1;
            // Unpack the character table from its ISO-8859-1 byte form
            char[] cs = new char[2353];
            // asCharBuffer reads each two bytes as one big-endian char, so filling 2353 chars
            // takes 4706 bytes; the source text has to supply at least that many bytes, or get
            // throws BufferUnderflowException. ISO-8859-1 maps each source char to one byte of the
            // same value, up to 255.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2353);
            encodedChars = cs;
            charDecodeKey = 6883581999415963843L;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Counters stepped on every dispatched call.
    private static int sequenceCounter;
    /**
     * Partner of sequenceCounter: each case reads one of the pair, adds an odd constant and stores
     * the sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int sequenceState;
    private static char[] decodeTable;
    private static long decodeKey;

    // Runs the operation selected by the combination of the three selector values.
    public static Object dispatch(Object[] args, int code, int mask, int hash) {
        // By De Morgan's rules codeWithoutMask is code & ~mask and neitherCodeNorHash is ~code &
        // ~hash; the selector below mixes these with further bitwise pieces of the same three
        // inputs.
        int notMask = ~mask;
        int neitherCodeNorHash = ~(code | hash);
        int notCode = ~code;
        int codeWithoutMask = ~(notCode | mask);
        // Stays null for every case that only writes, logs or steps counters; a cast of null
        // succeeds for any reference type, so wrappers returning objects simply hand the null on.
        Object result = null;
        // The five terms collapse to code + mask. Checking each combination of one bit of code,
        // mask and hash proves it, e.g. all three bits set gives -813 + 408 + 0 + 407 + 0 = 2 = 1
        // + 1, so hash never changes the case. saveOnboardingStart passes 370232643 and
        // -370232634, which reaches case 9.
        switch (code * -813 + mask * 408 + (~(notMask | code) | neitherCodeNorHash) * -814
                + (~(notMask | ~hash) | codeWithoutMask | neitherCodeNorHash) * 407
                + (~(notCode | hash) | codeWithoutMask | ~(mask | hash)) * 407) {
            // loadFaces passes -30654762 and 30654763, which sum to 1, so it lands here and casts
            // whatever readStoredEntry returns to Maybe.
            case 1:
                result = readStoredEntry(args);
                break;
            // Read half of loadFirstValue, whose selector arguments -731157734 and 731157736 sum
            // to 2. The instance comes from args[0]; the result is the string under the decoded
            // key, or null when the key was never written.
            case 2:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    // Counter step: sequenceState becomes (sequenceCounter + 21) % 128, e.g. 120
                    // gives 141 % 128 = 13, so both counters stay within 0..127 however many calls
                    // run.
                    int next = sequenceCounter + 21;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    // elapsedRealtimeNanos counts up from boot and is positive on a running
                    // device, so its sign term is 1 and the length comes to 10 - 1 = 9.
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int length = 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 648;
                    Object[] decoded = new Object[1];
                    // decodeString returns nothing; it leaves the decoded text in decoded[0],
                    // which is why every call site allocates a one-slot array first.
                    decodeString(length, seed, offset, decoded);
                    // intern() swaps in the canonical String instance; SharedPreferences finds
                    // keys by equals, so the lookup gives the same value with or without it.
                    result = preferences.getString(((String) decoded[0]).intern(), null);
                    int after = sequenceCounter + 109;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // loadStoredValue's arguments, -1480076281 and 1480076284, sum to 3, so that getter
            // receives writeStoredEntry's return value cast to String.
            case 3:
                result = writeStoredEntry(args);
                break;
            // storeSecondaryValue (-271023655 + 271023659 = 4) writes here; args[1] is the String
            // value, and a null there removes the key, as putString with null does.
            case 4:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceState + 27;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = 17 - TextUtils.lastIndexOf("", '0');
                    char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 717;
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceCounter + 93;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // setOverlayEnabled's arguments, 1156149896 and -1156149891, sum to 5;
            // clearStoredEntry receives the instance and the boxed flag in args.
            case 5:
                result = clearStoredEntry(args);
                break;
            // loadSecondaryString's arguments, 772723086 and -772723080, sum to 6. It reads the
            // key checkLayoutParams writes: both end up with length 15, seed 21677 and offset 761
            // once their small adjustment terms are applied.
            case 6:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 65;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    // getScrollFriction returns a positive constant, so the sign term adds 1 and
                    // the length is 15; the minimum fling velocity is far below 65536, so shifting
                    // it right by 16 gives 0 and the offset stays 761.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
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
            // loadTrace (-2095193388 + 2095193395 = 7) reads here. The stepped counter's parity
            // picks one of two argument sets, so which key is read depends on the counter at call
            // time. The odd branch uses length 10 and offset 264, the key putAntifraudValue
            // writes.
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
            // loadStoredString's arguments, 1965888782 and -1965888774, sum to 8, so that getter
            // returns readStoredFlag's result cast to String.
            case 8:
                result = readStoredFlag(args);
                break;
            // saveOnboardingStart lands here (370232643 - 370232634 = 9). Six values go through
            // one chained editor and a single apply(), so they are saved together.
            // loadOnboardingStart reads the same keys from offset bases 1780, 1808, 1840, 1868 or
            // 1869, 1900 or 1901 and 1924, with defaults 25, 25, 3, 3, false and null.
            case 9:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 63;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length1 = Color.alpha(0) + 28;
                    char seed1 = (char) (48754 - TextUtils.lastIndexOf("", '0', 0));
                    int offset1 = (ViewConfiguration.getEdgeSlop() >> 16) + 1780;
                    Object[] decoded1 = new Object[1];
                    decodeString(length1, seed1, offset1, decoded1);
                    // getConfiguredCount goes under the first key; loadOnboardingStart reads that
                    // key into firstCount, defaulting to 25.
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
                    // The third int and the boolean come from ResponseOnboardingStart's own
                    // dispatch, with start as the only array element and its identity hash in the
                    // last slot. Both results are unboxed, so a null from there throws
                    // NullPointerException before apply() runs.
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
                    // Color.rgb(0, 0, 0) is 0xFF000000, -16777216 as an int, so length5 is
                    // -16777192 + 16777216 = 24.
                    int length5 = -16777192 - Color.rgb(0, 0, 0);
                    char seed5 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int offset5 = 1900 - TextUtils.getCapsMode("", 0, 0);
                    Object[] decoded5 = new Object[1];
                    decodeString(length5, seed5, offset5, decoded5);
                    SharedPreferences.Editor editor5 = editor4.putBoolean(((String) decoded5[0]).intern(),
                            (Boolean) ResponseOnboardingStart.dispatch(new Object[]{start},
                            -1847944006, 1847944006, System.identityHashCode(start)));
                    // The same arithmetic gives length6 = -16777188 + 16777216 = 28; this key
                    // holds getConfiguredValue, which loadOnboardingStart reads back with a null
                    // default.
                    int length6 = -16777188 - Color.rgb(0, 0, 0);
                    char seed6 = (char) (Color.blue(0) + 26945);
                    int offset6 = TextUtils.indexOf("", "", 0, 0) + 1924;
                    Object[] decoded6 = new Object[1];
                    decodeString(length6, seed6, offset6, decoded6);
                    // Every put above went into editor or the editor each put returned, so this
                    // one apply() commits all six values.
                    editor5.putString(((String) decoded6[0]).intern(), start.getConfiguredValue()).apply();
                    int after = sequenceState + 123;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // storeModuleType (1264019386 - 1264019376 = 10) lands here, passing its String in
            // args[1] to writeStoredFlag.
            case 10:
                result = writeStoredFlag(args);
                break;
            // storeObbPath's arguments, -1843468892 and 1843468903, sum to 11; the String in
            // args[1] is saved under a decoded key of length 15, since resolveSizeAndState(0, 0,
            // 0) is 0.
            case 11:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    String value = (String) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 65;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = View.resolveSizeAndState(0, 0, 0) + 15;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = 136 - Color.alpha(0);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putString(((String) decoded[0]).intern(), value).apply();
                    int after = sequenceCounter + 57;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // Writes args[1] under a key with length 13, seed base 25027 and offset base 927, the
            // same bases getStoredValueE reads with, so that getter returns what this block saved.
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
            // The insert-error handler in saveFeatureConfigs sends 1363861209 and -1363861196,
            // which sum to 13, with the Throwable in args[0]. No instance is passed, so this block
            // only logs and never touches preferences.
            case 13:
                {
                    Throwable error = (Throwable) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 7;
                    sequenceState = next % 128;
                    // The stepped counter's parity picks the argument set for the message; either
                    // way Timber.e receives the original Throwable, so its stack trace is kept in
                    // the log.
                    if (next % 2 == 0) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int length = 84 % (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char seed = (char) (44473 / (ViewConfiguration.getPressedStateDuration() % 80));
                        int offset = 29715 << KeyEvent.normalizeMetaState(1);
                        Object[] decoded = new Object[1];
                        decodeString(length, seed, offset, decoded);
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
            // loadLayoutValue (-64658444 + 64658458 = 14) reads here; as in case 7 the parity
            // chooses one of two decoded keys, and the result is null when that key is absent.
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
            // loadScanResult's arguments, -299225422 and 299225437, sum to 15, so it returns
            // readStoredTime's result cast to IdScanResult.
            case 15:
                result = readStoredTime(args);
                break;
            // The completion callback of saveFaceInfo sends -1129594739 and 1129594755 (sum 16)
            // with an empty array; this block reads no arguments and only writes a debug line to
            // the log.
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
                    Timber.d(((String) decoded[0]).intern());
                    int after = sequenceCounter + 19;
                    sequenceState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // loadDrawableState's arguments, 219438418 and -219438401, sum to 17, routing it to
            // writeStoredTime.
            case 17:
                result = writeStoredTime(args);
                break;
            // setCaptureEnabled lands here (2119373140 - 2119373122 = 18). The boxed flag in
            // args[1] is unboxed on the next line, so a null there throws NullPointerException.
            case 18:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 65;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    SharedPreferences.Editor editor = source.preferences.edit();
                    int length = 26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    // Drawable.resolveOpacity returns its first argument when both are equal, so
                    // it is 0 and the offset is 1733, the offset isFillEnabled reads with,
                    // defaulting to true.
                    int offset = 1733 - Drawable.resolveOpacity(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(length, seed, offset, decoded);
                    editor.putBoolean(((String) decoded[0]).intern(), booleanValue).apply();
                    int after = sequenceState + 35;
                    sequenceCounter = after % 128;
                    int afterParity = after % 2;
                    break;
                }
            // loadTemplate's arguments, -488292479 and 488292498, sum to 19; it casts
            // readStoredNumber's result to TemplateModel.
            case 19:
                result = readStoredNumber(args);
                break;
            // The public saveFaceInfo sends 1905756404 and -1905756384, summing to 20, so the
            // FaceInfo reaches writeStoredNumber in args[1] rather than the static saveFaceInfo
            // helper.
            case 20:
                result = writeStoredNumber(args);
                break;
            // readCaptureEnabled's arguments, 1950494196 and -1950494175, sum to 21; this block
            // reads a boolean under one of two decoded keys.
            case 21:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 87;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    boolean flag;
                    // The fallback for an absent key is true on this odd branch and false on the
                    // even one, so an unset flag can read either way depending on the counter. The
                    // even branch's offset, 1584 minus the positive zoom timeout's sign, is 1583,
                    // where storeFlag writes.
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
                    // Boxed to Boolean here; readCaptureEnabled unboxes it into its boolean return
                    // value.
                    result = flag;
                    break;
                }
            // storeFirstValue's arguments, -1672316251 and 1672316273, sum to 22, so its String
            // goes to readStoredRecord in args[1].
            case 22:
                result = readStoredRecord(args);
                break;
            // saveSessionConfig sends -646432553 and 646432576, summing to 23, so the
            // SessionConfig reaches writeStoredRecord in args[1].
            case 23:
                result = writeStoredRecord(args);
                break;
            // storeChildKey (1387567094 - 1387567070 = 24) hands its String to removeStoredRecord.
            case 24:
                result = removeStoredRecord(args);
                break;
            // loadRecordSession's arguments, 2052794765 and -2052794740, sum to 25; the string
            // under the decoded key is returned, null when absent.
            case 25:
                {
                    LocalDataSource source = (LocalDataSource) args[0];
                    int ignored = 2 % 2;
                    int next = sequenceState + 89;
                    sequenceCounter = next % 128;
                    int parity = next % 2;
                    SharedPreferences preferences = source.preferences;
                    // Casting the meta-state mask to byte keeps only its low eight bits as a
                    // signed value, so the length is 22 plus that byte.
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
            // The error callback of saveFaceInfo sends 468512662 and -468512636 (sum 26) with the
            // Throwable in args[0]; like case 13 it only logs.
            case 26:
                {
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
            // storeLayoutValue (900993557 - 900993530 = 27) writes args[1] here;
            // makeMeasureSpec(0, 0) combines size 0 with mode 0, which is 0, so the length is 23.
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
            // storeValidationPhase's arguments, 1526455042 and -1526455014, sum to 28. Its key
            // works out to length 19, seed 2017 and offset 204, the values getStoredOverlayValue
            // uses on its even branch, so that getter returns what this block wrote.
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
            // cancel, getDateOfExpiryCheckDigit(IdScanResult) and storeScanResult all pass
            // 980949966 and -980949937, which sum to 29, with the instance, a decoded key and the
            // result in args.
            case 29:
                result = readStoredText(args);
                break;
            // clearDatabase's success callback sends 973116911 and -973116911, summing to 0, and
            // lands here; any selector without a case does the same, stepping the counters and
            // returning null.
            default:
                {
                    int ignored = 2 % 2;
                    int next = sequenceCounter + 93;
                    sequenceState = next % 128;
                    int parity = next % 2;
                    break;
                }
        }
        // Only readCaptureEnabled unboxes this; every other wrapper casts it to a reference type
        // or ignores it.
        return result;
    }
    /**
     * Its low two bits pick the first byte decodeString passes to decodeName, and the second byte
     * is one less, e.g. a seed of 6 gives 6 & 3 = 2 and then 1.
     */
    private static int nameSeed;
    // Counters that drive the branch checks inside decodeString
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the branch checks in the other members
    private static int flowState3;
    private static int flowCounter;
    private static char[] encodedChars3;
    /**
     * Passed unchanged as the third argument to the reflected method named b, once for every
     * character decodeString produces.
     */
    private static long encodedKey;

    /**
     * Built by the injector; only disposables is created here, fresh for each instance, while the
     * other three come from outside and are used as given.
     */
    @Inject
    public LocalDataSource(Application application, SharedPreferences preferences, WelcomeDatabase database) {
        this.application = application;
        this.preferences = preferences;
        this.database = database;
        disposables = new CompositeDisposable();
    }

    /**
     * Returns a subfolder of the app's external Pictures folder, created on demand through
     * ensureDirectory, or null when it can't be made; the folder name is the six characters
     * decodeString yields for these arguments.
     */
    public final File picturesDirectory() {
        int i = 2 % 2;
        // Every write to these counters reduces a sum modulo 128. For example, with flowCounter at
        // 100 the step is 219, and flowState3 becomes 219 % 128 = 91.
        int step = flowCounter + 119;
        flowState3 = step % 128;
        int parity = step % 2;
        // DIRECTORY_PICTURES goes to getExternalFilesDir inside ensureDirectory, so the folder
        // lives in app-specific external storage that is removed with the app.
        String type = Environment.DIRECTORY_PICTURES;
        int length = 6 - TextUtils.getOffsetAfter("", 0);
        char key = (char) Color.argb(0, 0, 0, 0);
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        // ensureDirectory may return null, and this method hands that null to its caller
        // unchanged.
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowCounter + 43;
        flowState3 = nextStep % 128;
        int nextParity = nextStep % 2;
        return directory;
    }

    // Decodes length characters of encodedChars3, starting at offset, through reflectively loaded methods
    private static void decodeString(int length, char key, int offset, Object[] result) {
        // This runs in two passes. The first fills values with one computed number per character,
        // and the second narrows each number to a char. A length of 0 skips both passes and stores
        // an empty string. A negative length fails when the array is allocated. offset + length
        // must not exceed encodedChars3.length, or the read throws and the failure leaves through
        // rethrow.
        try {
            int check = 2 % 2;
            // state.index is the position both passes share. No statement in this method
            // increments it inside the loops; each pass advances only through the method invoked
            // with state in both argument slots, so that call must succeed for decoding to end.
            DecoderState state = new DecoderState();
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // First pass: each round either finds index at length and moves to the second pass, or
            // turns the char at offset + index into a long in values. A failed reflective step
            // breaks out with error set, ending in the throw after the loop.
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // decodeState is written from decodeCounter here and the other way round
                        // in the first pass; the parity of the sum picks which of two blocks
                        // handles the character.
                        int step = decodeCounter + 59;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Methods are cached in ReflectionCache.methods under fixed int
                                // ids, so loadClass, decodeName and getMethod run only on a cache
                                // miss; later calls, from either branch, reuse the stored Method.
                                Object method = ReflectionCache.methods.get(201148045);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(39
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            (char) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "") + 696);
                                    byte first = (byte) (nameSeed & 3);
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(201148045, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps the low 16 bits of the long, e.g. 65601 (65536 + 65)
                        // becomes char 65.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(201148045);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classId = 41 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char classKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                        696 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte first = (byte) (nameSeed & 3);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break;
                        }
                    }
                    // Reached only when a step of the second pass failed; it leaves the outer loop
                    // for the cause-unwrapping throw below.
                    break;
                }
                // Counter step for the first pass; the parity of the new value chooses between the
                // two blocks below, which compute the same thing.
                int step = decodeState + 39;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    // Characters are read from encodedChars3 at offset + index, so each caller's
                    // offset selects its own slice.
                    char encoded = encodedChars3[offset + state.index];
                    Long charValue;
                    try {
                        // The encoded char goes in boxed as an Integer and reflection unboxes it
                        // for the int parameter. The Long result is unboxed inside the try, so a
                        // null result throws NullPointerException and leaves through the catch.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(113376761);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(48
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 458);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    long index = state.index;
                    long encodedKey = LocalDataSource.encodedKey;
                    long longValue;
                    try {
                        // Arguments to b, in order: the Long from the previous step, the index and
                        // encodedKey as longs, and the caller's seed widened to int; they have to
                        // line up with the four parameter types registered below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = encodedKey;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(37 - ImageFormat.getBitsPerPixel(0),
                                    (char) (AndroidCharacter.getMirror('0') + 8341),
                                    350 - TextUtils.lastIndexOf("", '0', 0));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // Unlike the other two lookups, this one names its method directly and
                            // declares three long parameters followed by one int.
                            method = owner.getMethod("b", parameterTypes);
                            ReflectionCache.methods.put(-818487838, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    // Written at the position saved before the state call, so the slot stays right
                    // even if that call changes state.index.
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(201148045);
                        if (method == null) {
                            int classId = 40 - Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(classId,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 696);
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Only a successful state call reaches continue; a failure sets error and
                        // drops to the break after the if-else, which ends the loop.
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                } else {
                    // The same step as the odd branch with the class-lookup arguments written
                    // differently. Both branches share the cache ids, so whichever runs first
                    // fills the cache and the other then skips loadClass.
                    int position = state.index;
                    char encoded = encodedChars3[offset + state.index];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(113376761);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(47 - TextUtils.lastIndexOf("", '0'),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1), 457 - View.combineMeasuredStates(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    long index = state.index;
                    long encodedKey = LocalDataSource.encodedKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = encodedKey;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methods.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(37 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8389),
                                    351 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = owner.getMethod("b", parameterTypes);
                            ReflectionCache.methods.put(-818487838, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break;
                    }
                    values[position] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(201148045);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(40 - TextUtils.indexOf("", "", 0),
                                    (char) (android.os.Process.myPid() >> 22), 696 - (android.os.Process.myTid() >> 22));
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                }
                break;
            }
            // Reflective calls wrap a callee's exception in InvocationTargetException; throwing
            // its cause surfaces the callee's own exception, while a failure with no cause, such
            // as a missing method, is thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method, which declares none, without
            // wrapping them.
            throw rethrow(thrown);
        }
    }

    /**
     * Subfolder of the app's external Movies folder, created on demand through ensureDirectory,
     * null when it can't be made; getVideoRecordingsDirectory and getScreenRecordingsDirectory
     * build plain-named siblings under the same parent.
     */
    public final File moviesDirectory() {
        int i = 2 % 2;
        int step = flowCounter + 85;
        flowState3 = step % 128;
        int parity = step % 2;
        String type = Environment.DIRECTORY_MOVIES;
        int length = 22 - Color.argb(0, 0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below 0, so its comparison with -1 gives 1 and the seed is 1 -
        // 1 = 0.
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowCounter + 69;
        flowState3 = nextStep % 128;
        int nextParity = nextStep % 2;
        return directory;
    }

    /**
     * Subfolder of the app's external Downloads folder, made on demand; getDownloadsDirectory
     * returns this. Null when creation fails.
     */
    public final File downloadsDirectory() {
        int i = 2 % 2;
        int step = flowState3 + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        String type = Environment.DIRECTORY_DOWNLOADS;
        int length = 6 - TextUtils.getTrimmedLength("");
        char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and the offset is 1 - 1 =
        // 0.
        int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        File directory = ensureDirectory(type, ((String) decoded[0]).intern());
        int nextStep = flowState3 + 93;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int zero = 20 / 0;
        }
        return directory;
    }

    /**
     * Returns the named subfolder of getExternalFilesDir(type), creating it and any missing
     * parents. When creation fails it logs the absolute path and returns null, so callers must
     * handle null; an existing entry is returned as is, even a plain file.
     */
    private File ensureDirectory(String type, String name) {
        int i = 2 % 2;
        // getExternalFilesDir can return null when shared storage is unavailable; File with a null
        // parent then acts like new File(name), a path relative to the working directory.
        File file = new File(application.getExternalFilesDir(type), name);
        // Short-circuit && runs mkdirs only when nothing exists at the path yet.
        if (!file.exists() && !file.mkdirs()) {
            int step = flowState3 + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            int length = 27 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 12669);
            int offset = (android.os.Process.myPid() >> 22) + 28;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            // The decoded message is the Timber format and the absolute path its argument, so the
            // log names the folder that failed.
            Timber.e(((String) decoded[0]).intern(), file.getAbsolutePath());
            int nextStep = flowState3 + 59;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // picturesDirectory, moviesDirectory and downloadsDirectory pass this null straight to
            // their callers.
            return null;
        }
        return file;
    }

    /**
     * Subfolder of internal files storage named by six decoded characters; getFilesDir does not
     * return null, so unlike ensureDirectory this needs no external storage. Returns null after
     * logging when the folder can't be created.
     */
    public final File filesDirectory() {
        int i = 2 % 2;
        File filesDir = application.getFilesDir();
        int length = View.resolveSize(0, 0) + 6;
        char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = TextUtils.lastIndexOf("", '0') + 1;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        String name = ((String) decoded[0]).intern();
        File file = new File(filesDir, name);
        // An existing path is returned without checking that it is a directory.
        if (!file.exists()) {
            int step = flowState3 + 33;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                file.mkdirs();
                ((Object) null).hashCode();
                throw null;
            }
            // mkdirs also creates missing parents; false means the folder was not made, so the
            // method logs and returns null.
            if (!file.mkdirs()) {
                int nextStep = flowCounter + 23;
                flowState3 = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int messageLength = 66 / TextUtils.lastIndexOf("", '\u0011', 1);
                    android.os.Process.getGidForName("");
                    int messageOffset = 98 - AndroidCharacter.getMirror('9');
                    Object[] message = new Object[1];
                    decodeString(messageLength, (char) 0, messageOffset, message);
                    String format = ((String) message[0]).intern();
                    Object[] formatArgs = new Object[0];
                    formatArgs[0] = file.getAbsolutePath();
                    Timber.e(format, formatArgs);
                    return null;
                }
                int messageLength = 43 - TextUtils.lastIndexOf("", '0', 0);
                char messageKey = (char) (android.os.Process.getGidForName("") + 1);
                int messageOffset = 103 - AndroidCharacter.getMirror('0');
                Object[] message = new Object[1];
                decodeString(messageLength, messageKey, messageOffset, message);
                Timber.e(((String) message[0]).intern(), file.getAbsolutePath());
                return null;
            }
        }
        return file;
    }

    /**
     * Returns the string saveStoredString writes: both decode with length 21 and seed base 42580,
     * and both offsets work out to 99. Null when nothing was saved.
     */
    public final String getStoredString() {
        int i = 2 % 2;
        int step = flowState3 + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        int length = 21 - KeyEvent.getDeadChar(0, 0);
        char key = (char) (TextUtils.getCapsMode("", 0, 0) + 42580);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and the offset is 99.
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 99;
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        String string = preferences.getString(((String) decoded[0]).intern(), null);
        int nextStep = flowState3 + 115;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int zero = 43 / 0;
        }
        return string;
    }

    /**
     * Saves value under the key getStoredString reads; apply() makes it visible to that getter at
     * once. A null value removes the key.
     */
    public final void saveStoredString(String value) {
        int i = 2 % 2;
        int step = flowState3 + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int length = 21 - Drawable.resolveOpacity(0, 0);
        char key = (char) (42580 - (android.os.Process.myPid() >> 22));
        int offset = 98 - TextUtils.lastIndexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decodeString(length, key, offset, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int nextStep = flowCounter + 49;
        flowState3 = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns every stored template by calling the DAO on the caller's thread; the list comes
     * straight from the query, with no Rx wrapper and no caching here.
     */
    public final List<TemplateModel> getTemplates() {
        int i = 2 % 2;
        int step = flowState3 + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        List<TemplateModel> all = database.templateDao().getAll();
        int nextStep = flowState3 + 111;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return all;
    }

    /**
     * Takes the instance from args[0] and returns the single template the DAO's getTemplate query
     * yields, run on the caller's thread, as the public getTemplate does.
     */
    private static Object loadTemplate(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int i = 2 % 2;
        int step = flowCounter + 59;
        flowState3 = step % 128;
        int parity = step % 2;
        TemplateModel template = source.database.templateDao().getTemplate();
        int nextStep = flowCounter + 51;
        flowState3 = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return template;
    }

    /**
     * Starts inserting the FaceInfo from args[1] on the io scheduler and returns without waiting;
     * the subscription joins disposables. Completion calls dispatch with a sum of 16 (debug log),
     * failure with 26 (error log); the time cast to int fills the hash slot, which the selector
     * ignores.
     */
    private static Object saveFaceInfo(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        FaceInfo info = (FaceInfo) args[1];
        int i = 2 % 2;
        int step = flowState3 + 13;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            source.disposables.add(source.database.faceInfoDao().addFaceInfo(info)
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> dispatch(new Object[0], -1129594739, 1129594755,
                    (int) System.currentTimeMillis()),
                    error -> dispatch(new Object[]{error}, 468512662, -468512636, (int) System.currentTimeMillis())));
            ((Object) null).hashCode();
            throw null;
        }
        // subscribeOn(Schedulers.io()) moves the insert off the calling thread, so null comes back
        // before the insert has finished.
        source.disposables.add(source.database.faceInfoDao().addFaceInfo(info)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> dispatch(new Object[0], -1129594739, 1129594755,
                (int) System.currentTimeMillis()),
                error -> dispatch(new Object[]{error}, 468512662, -468512636, (int) System.currentTimeMillis())));
        return null;
    }

    /**
     * Counter pair for the encrypted-value and overlay methods below; each call reads one, adds an
     * odd step and stores the sum modulo 128 in the other.
     */
    private static int sequenceA;
    private static int sequenceB;

    // Stores the value as is when empty, otherwise stores the encrypted bytes as text.
    private static Object putEncryptedString(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int unused = 2 % 2;
        try {
            // TextUtils.isEmpty is true for null and for "", and such a value is stored without
            // encryption; passing null to putString removes the key.
            if (TextUtils.isEmpty(value)) {
                SharedPreferences.Editor editor = source.preferences.edit();
                int keyLength = 9 - TextUtils.indexOf("", '0', 0, 0);
                char keyShift = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int keyOffset = KeyEvent.normalizeMetaState(0) + 174;
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                // The preference key also goes through SecurityUtils.encryptKey, so the stored
                // name differs from the decoded one, and any reader has to apply encryptKey the
                // same way.
                editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), value).apply();
            } else {
                // Arrays.toString writes the ciphertext bytes as signed decimals in brackets, e.g.
                // bytes 12 and -3 become "[12, -3]", the form getDecryptedString parses back.
                String valueStr = Arrays.toString(
                        SecurityUtils.encrypt(
                                value,
                                SecurityUtils.getSecretKey()
                        )
                );
                SharedPreferences.Editor editor = source.preferences.edit();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int keyLength = 10 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                char keyShift = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int keyOffset = Color.red(0) + 174;
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                // This key is built at offset base 174, while getDecryptedString and
                // removeStoredString build theirs at 186.
                editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), valueStr).apply();
                int step = sequenceA + 107;
                sequenceB = step % 128;
                int parity = step % 2;
                return null;
            }
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            // Crypto or encoding failures are logged and swallowed; nothing is written and the
            // caller gets no signal.
            Timber.e(e);
            return null;
        }
        int step = sequenceA + 113;
        sequenceB = step % 128;
        int parity = step % 2;
        return null;
    }

    @Deprecated
    public final String getDecryptedString() {
        int unused = 2 % 2;
        try {
            int keyLength = 18 - (android.os.Process.myPid() >> 22);
            char keyShift = (char) (View.resolveSize(0, 0) + 26022);
            int keyOffset = 186 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            // The lookup key is the decoded name passed through encryptKey, the same form
            // removeStoredString writes and removes at offset base 186.
            String string = preferences.getString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), null);
            // A missing or too short value skips parsing and goes to the null return below.
            if (string != null) {
                int step = sequenceA + 63;
                sequenceB = step % 128;
                int parity = step % 2;
                if (parity == 0 ? string.length() > 0 : string.length() > 1) {
                    int next = sequenceB + 25;
                    sequenceA = next % 128;
                    int nextParity = next % 2;
                    // The value is stored as the text form of a byte array: strip the brackets and split.
                    String content = string.substring(1, string.length() - 1);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int separatorLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1;
                    char separatorShift = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int separatorOffset = View.resolveSizeAndState(0, 0, 0) + 184;
                    Object[] separatorDecoded = new Object[1];
                    decodeString(separatorLength, separatorShift, separatorOffset, separatorDecoded);
                    // The separator is decoded too and must match the text between the numbers.
                    // For "[12, -3]" the content is "12, -3", and with ", " as separator the parts
                    // are "12" and "-3", giving bytes 12 and -3.
                    String[] parts = content.split(((String) separatorDecoded[0]).intern());
                    byte[] bytes = new byte[parts.length];
                    int index = 0;
                    while (index < parts.length) {
                        int loopStep = sequenceA + 29;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (loopParity == 0) {
                            // Byte.parseByte accepts -128..127, the range Arrays.toString
                            // produced; any other text throws NumberFormatException, which the
                            // catch below does not list.
                            bytes[index] = Byte.parseByte(parts[index]);
                            index += 120;
                            continue;
                        }
                        bytes[index] = Byte.parseByte(parts[index]);
                        index++;
                    }
                    // Returns the decrypted plaintext directly; the counter steps after the try
                    // then don't run.
                    return SecurityUtils.decrypt(
                            bytes,
                            SecurityUtils.getSecretKey()
                    );
                }
            }
            int step = sequenceA + 9;
            sequenceB = step % 128;
            int parity = step % 2;
        } catch (NoSuchAlgorithmException
                | InvalidKeyException
                | NoSuchPaddingException
                | BadPaddingException
                | UnsupportedEncodingException
                | IllegalBlockSizeException e) {
            // Crypto and encoding failures are logged and the method returns null, the same as for
            // a missing value.
            Timber.e(e);
        }
        int last = sequenceB + 99;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            int trap = 29 / 0;
        }
        return null;
    }

    // Removes the stored value when empty, otherwise stores it encrypted.
    @Deprecated
    public final void removeStoredString(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 33;
        sequenceA = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                TextUtils.isEmpty(value);
                ((Object) null).hashCode();
                throw null;
            }
            // A null or empty value removes the encryptKey-wrapped key, after which
            // getDecryptedString returns null.
            if (TextUtils.isEmpty(value)) {
                SharedPreferences.Editor editor = preferences.edit();
                int keyLength = 18 - TextUtils.indexOf("", "", 0, 0);
                char keyShift = (char) (android.os.Process.getGidForName("") + 26023);
                int keyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 186;
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                editor.remove(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern())).apply();
                return;
            }
            int next = sequenceB + 27;
            sequenceA = next % 128;
            int nextParity = next % 2;
            // A non-empty value is encrypted and saved as its bracketed byte list under the same
            // key, so this method also overwrites an earlier value.
            String valueStr = Arrays.toString(
                    SecurityUtils.encrypt(
                            value,
                            SecurityUtils.getSecretKey()
                    )
            );
            SharedPreferences.Editor editor = preferences.edit();
            int keyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
            char keyShift = (char) (26022 - (android.os.Process.myTid() >> 22));
            int keyOffset = 185 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), valueStr).apply();
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            // Failures here are logged and nothing is written or removed.
            Timber.e(e);
            return;
        }
        int last = sequenceB + 81;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads a string under one of two decoded keys chosen by the counter's parity. On the even
     * branch the length 19, seed 2017 and offset 204 (getMaxVolume's sign adds 1 to 203) are case
     * 28's, so it returns what storeValidationPhase wrote.
     */
    public final String getStoredOverlayValue() {
        int unused = 2 % 2;
        int step = sequenceB + 7;
        sequenceA = step % 128;
        SharedPreferences preferences;
        Object key;
        if (step % 2 != 0) {
            preferences = this.preferences;
            int keyLength = 88 >> (android.os.Process.myTid() << 122);
            char keyShift = (char) (17004 >> (android.os.Process.myPid() >>> 117));
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 27604 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        } else {
            preferences = this.preferences;
            int keyLength = (android.os.Process.myTid() >> 22) + 19;
            char keyShift = (char) (2017 - (android.os.Process.myPid() >> 22));
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 203;
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        }
        String string = preferences.getString(((String) key).intern(), null);
        int last = sequenceA + 85;
        sequenceB = last % 128;
        int parity = last % 2;
        return string;
    }

    /**
     * Reads a string under one of two decoded keys picked by parity; on the odd branch the key is
     * length 23, seed 0 and offset 223, the one putOverlayValue writes.
     */
    public final String getStoredOverlayValueAlt() {
        int unused = 2 % 2;
        int step = sequenceA + 69;
        sequenceB = step % 128;
        SharedPreferences preferences;
        Object key;
        if (step % 2 == 0) {
            preferences = this.preferences;
            int keyLength = 71 >> Drawable.resolveOpacity(0, 1);
            char keyShift = (char) (ViewConfiguration.getEdgeSlop() / 29);
            int keyOffset = 31822 % (ViewConfiguration.getScrollBarSize() >>> 68);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        } else {
            preferences = this.preferences;
            int keyLength = Drawable.resolveOpacity(0, 0) + 23;
            char keyShift = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            int keyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 223;
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        }
        String string = preferences.getString(((String) key).intern(), null);
        int last = sequenceA + 71;
        sequenceB = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    /**
     * Saves value under length 23, seed 0 and offset 223, the key getStoredOverlayValueAlt reads
     * on its odd branch; null removes it.
     */
    public final void putOverlayValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 81;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long uptime = SystemClock.uptimeMillis();
        // uptimeMillis is positive while the device runs, so the length is 24 - 1 = 23.
        int keyLength = 24 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        char keyShift = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int keyOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 223;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 1;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads a string under a decoded key of length 18 with offset base 247; null when absent.
     */
    public final String getStoredModuleType() {
        int unused = 2 % 2;
        int step = sequenceA + 59;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        int keyLength = View.combineMeasuredStates(0, 0) + 18;
        char keyShift = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int keyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 247;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        String string = preferences.getString(((String) keyDecoded[0]).intern(), null);
        int last = sequenceA + 31;
        sequenceB = last % 128;
        int lastParity = last % 2;
        return string;
    }

    /**
     * Saves value under a decoded key of length 18 with offset base 245; a null value removes the
     * key.
     */
    public final void putApproval(String value) {
        int unused = 2 % 2;
        int step = sequenceA + 53;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyLength = TextUtils.indexOf("", "", 0, 0) + 18;
        char keyShift = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int keyOffset = 245 - TextUtils.indexOf("", '0', 0, 0);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 111;
        sequenceA = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Saves value under length 10 (uptime's sign adds 1 to 9) and offset 264, the key case 7 reads
     * for loadTrace on its odd branch.
     */
    public final void putAntifraudValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 21;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long uptime = SystemClock.uptimeMillis();
        int keyLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 9;
        char keyShift = (char) KeyEvent.keyCodeFromString("");
        int keyOffset = (android.os.Process.myTid() >> 22) + 264;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 49;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Saves value under a decoded key of length 18 with seed base 63070 and offset 274, since
     * elapsedRealtime is positive and 275 - 1 = 274.
     */
    public final void putPreviewValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 21;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyLength = Gravity.getAbsoluteGravity(0, 0) + 18;
        char keyShift = (char) (KeyEvent.getDeadChar(0, 0) + 63070);
        long elapsed = SystemClock.elapsedRealtime();
        int keyOffset = 275 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 31;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads what putMaxEmsValue saves: with seed 0 and offset 293 - 1 = 292, both methods end up
     * at length 13, seed 0 and offset 292.
     */
    public final String getStoredDrawingCache() {
        int unused = 2 % 2;
        int step = sequenceB + 17;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        // AndroidCharacter.getMirror returns its argument when the char has no mirrored form, so
        // getMirror('0') is 48 and the length is 61 - 48 = 13.
        int keyLength = 61 - AndroidCharacter.getMirror('0');
        char keyShift = (char) Color.green(0);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int keyOffset = 293 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        String string = preferences.getString(((String) keyDecoded[0]).intern(), null);
        int last = sequenceA + 51;
        sequenceB = last % 128;
        int lastParity = last % 2;
        return string;
    }

    /**
     * Writes the key getStoredDrawingCache reads: length 13, seed 0 and offset 292 once its
     * adjustment terms come to zero.
     */
    public final void putMaxEmsValue(String value) {
        int unused = 2 % 2;
        int step = sequenceA + 31;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyLength = 13 - KeyEvent.normalizeMetaState(0);
        char keyShift = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int keyOffset = 292 - KeyEvent.getDeadChar(0, 0);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 57;
        sequenceA = last % 128;
        int lastParity = last % 2;
    }
    /**
     * Counter pair for the run of string getters and setters that follows; each call moves one
     * into the other modulo 128.
     */
    private static int providesIdCaptureKitObservable;
    private static int getDrawableState;

    /**
     * Saves value under a decoded key of length 21 with seed base 8811 and offset 552; null
     * removes the key.
     */
    public final void addVideoSelfie(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 17;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 21 - TextUtils.indexOf("", "", 0, 0);
        char c = (char) (KeyEvent.normalizeMetaState(0) + 8811);
        int i4 = Color.green(0) + 552;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 85;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads the string indexOfChild saves; here the offset is 574 minus the positive
     * elapsedRealtime's sign, 573, the same offset base indexOfChild writes at.
     */
    public final String LayoutInfo() {
        int i = 2 % 2;
        int i1 = getDrawableState + 85;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences preferences = this.preferences;
        int i3 = TextUtils.indexOf("", '0', 0, 0) + 12;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = 574 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        String result = preferences.getString(((String) decoded[0]).intern(), null);
        int i5 = providesIdCaptureKitObservable + 15;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * Static writer taking the instance and the value from args; saves under a length-11 key at
     * offset base 573, read back by LayoutInfo.
     */
    private static Object indexOfChild(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 87;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        int i3 = 11 - Color.alpha(0);
        char c = (char) Color.green(0);
        int i4 = 573 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 13;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 17 / 0;
        }
        return null;
    }

    /**
     * Saves value under the decoded key with length 19, seed 45340 and offset 584.
     */
    public final void findFirst(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 59;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 45340);
        int i4 = TextUtils.indexOf("", "", 0, 0) + 584;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 17;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * On its odd branch reads the key logProcessingEvents writes: length 19, seed 55762 and offset
     * 603; the even branch builds other arguments.
     */
    public final String addVideoSelfie() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 47;
        getDrawableState = i1 % 128;
        SharedPreferences preferences;
        Object key;
        if (i1 % 2 == 0) {
            preferences = this.preferences;
            int i2 = TextUtils.indexOf("", "") * 18;
            char c = (char) (55762 >>> (KeyEvent.getMaxKeyCode() >> 89));
            int i3 = 22366 >> Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        } else {
            preferences = this.preferences;
            int i2 = 19 - TextUtils.indexOf("", "");
            char c = (char) (55762 - (KeyEvent.getMaxKeyCode() >> 16));
            int i3 = 603 - Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        }
        return preferences.getString(((String) key).intern(), null);
    }

    /**
     * Writes length 19 (uptime's sign plus 18), seed 55762 and offset 603 (604 minus the positive
     * nanos sign), the key addVideoSelfie() reads on its odd branch.
     */
    public final void logProcessingEvents(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 91;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long uptimeMillis = SystemClock.uptimeMillis();
        int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        char c = (char) (55762 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i4 = 604 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 23;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Saves value under a decoded key of length 27 at offset 622; Color.green(0) and Color.argb(0,
     * 0, 0, 0) are both 0.
     */
    public final void getButtonNeedHelpResIdonboard_recogKitFullRelease(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 29;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 27 - Color.green(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int i4 = Color.argb(0, 0, 0, 0) + 622;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 91;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Saves value under a decoded key of length 9 at offset 649, that is 650 minus
     * elapsedRealtime's sign of 1.
     */
    public final void MachineLearningConsentContractPresenter(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 15;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = Color.green(0) + 9;
        char c = (char) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = 650 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 87;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void onCustomWatchlistProcessed(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 15;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        // Color.rgb(0, 0, 0) is -16777216, so the offset is -16776558 + 16777216 = 658.
        int i4 = -16776558 - Color.rgb(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 87;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * On its even branch reads the key Font writes: length 12 and offset 675, with the key-repeat
     * timeout shifted right by 16 at 0.
     */
    public final String Selection() {
        int i = 2 % 2;
        int i1 = getDrawableState + 11;
        providesIdCaptureKitObservable = i1 % 128;
        SharedPreferences preferences;
        Object key;
        if (i1 % 2 != 0) {
            preferences = this.preferences;
            int i2 = (ViewConfiguration.getMinimumFlingVelocity() << 106) * 14;
            MotionEvent.axisFromString("");
            int i3 = 3545 << (ViewConfiguration.getKeyRepeatTimeout() >> 96);
            Object[] decoded = new Object[1];
            decodeString(i2, (char) 0, i3, decoded);
            key = decoded[0];
        } else {
            preferences = this.preferences;
            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
            char c = (char) (MotionEvent.axisFromString("") + 1);
            int i3 = 675 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        }
        String result = preferences.getString(((String) key).intern(), null);
        int i2 = getDrawableState + 67;
        providesIdCaptureKitObservable = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Saves value under length 12, seed 0 (getAbsoluteGravity(0, 0) is 0) and offset base 675, the
     * key Selection reads on its even branch.
     */
    public final void Font(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 51;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 12 - (android.os.Process.myPid() >> 22);
        char c = (char) Gravity.getAbsoluteGravity(0, 0);
        int i4 = 675 - KeyEvent.keyCodeFromString("");
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 55;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Saves value under length 20, seed 53277 and offset 687, as getMaxVolume's sign adds 1 to
     * 686.
     */
    public final void accessgetSpacing_D9Ej5fMjd(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 107;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = View.resolveSize(0, 0) + 20;
        char c = (char) (53277 - Color.argb(0, 0, 0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 686;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 77;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads the string PreviewMockedPermissionDialog(String) saves: both use length 10, seed 32167
     * and offset 707.
     */
    public final String MachineLearningConsentContractPresenter() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 103;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences preferences = this.preferences;
        int i3 = 10 - Color.alpha(0);
        char c = (char) (TextUtils.getCapsMode("", 0, 0) + 32167);
        int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 707;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        String result = preferences.getString(((String) decoded[0]).intern(), null);
        int i5 = getDrawableState + 109;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The seed, 32168 minus the positive zoom-controls timeout's sign, is 32167, matching
     * MachineLearningConsentContractPresenter().
     */
    public final void PreviewMockedPermissionDialog(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 47;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = Color.blue(0) + 10;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c = (char) (32168 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 707;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 115;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Reads what isImportantForContentCapture saves: length 9, seed 60351 - 1 = 60350, and offset
     * 735, since getBitsPerPixel returns -1 for format 0.
     */
    public final String getButtonNeedHelpResIdonboard_recogKitFullRelease() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 111;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences preferences = this.preferences;
        int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char c = (char) (60351 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int i4 = ImageFormat.getBitsPerPixel(0) + 736;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        String result = preferences.getString(((String) decoded[0]).intern(), null);
        int i5 = providesIdCaptureKitObservable + 113;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * Writes length 9, seed 60350 and offset 735, the key
     * getButtonNeedHelpResIdonboard_recogKitFullRelease() reads.
     */
    public final void isImportantForContentCapture(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 67;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 60350);
        int i4 = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 45;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Saves value under a length-17 key with seed base 9828 and offset 744, since thread time
     * compared with -1 gives sign 1.
     */
    public final void setResetBlock(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 119;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
        char c = (char) (9828 - TextUtils.indexOf("", '0', 0, 0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = 745 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 15;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Writes the key loadSecondaryString reads through case 6: length 15, seed 21677 and offset
     * 761.
     */
    public final void checkLayoutParams(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 27;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i3 = ExpandableListView.getPackedPositionGroup(0L) + 15;
        char c = (char) (Drawable.resolveOpacity(0, 0) + 21677);
        int i4 = View.getDefaultSize(0, 0) + 761;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 9;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Saves value as given under a decoded key with seed base 44686 and offset base 776.
     */
    public final void setThemeConfiguration(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 65;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = 23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 44686);
        int i4 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 776;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 75;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads what resume(String) saves: length 11, seed 49333, offset 799. getThreadPriority(0)
     * lies in -20..19, so (priority + 20) >> 6 is 0.
     */
    public final String PreviewMockedPermissionDialog() {
        int i = 2 % 2;
        int i1 = getDrawableState + 19;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences preferences = this.preferences;
        int i3 = 11 - TextUtils.indexOf("", "", 0, 0);
        char c = (char) (49333 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 798;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        String result = preferences.getString(((String) decoded[0]).intern(), null);
        int i5 = getDrawableState + 95;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Writes length 11 (uptime's sign plus 10), offset 799 (getBitsPerPixel(0) is -1) and seed
     * base 49334, the key PreviewMockedPermissionDialog() reads.
     */
    public final void resume(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 65;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long uptimeMillis = SystemClock.uptimeMillis();
        int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
        char c = (char) (TextUtils.indexOf("", '0', 0) + 49334);
        int i4 = ImageFormat.getBitsPerPixel(0) + 800;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 75;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Saves value under length 19 (elapsed CPU time is positive), seed 36677 and offset 810.
     */
    public final void FormsCountrySelectorScreenKtCountryTextField113(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 115;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i3 = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char c = (char) (Color.blue(0) + 36677);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i4 = 810 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 117;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }
    /**
     * Counter pair for the getter and setter pairs below; getters step one from the other and
     * setters the reverse.
     */
    private static int opCounter;
    private static int opCounterAlt;

    /**
     * Reads what putStoredString writes: length 16 and seed 0, since getBitsPerPixel(0) is -1,
     * with offset base 830 adjusted down to putStoredString's 829.
     */
    public final String getStoredValue() {
        int i = 2 % 2;
        int next = opCounterAlt + 33;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyCodeFromString = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
        char bitsPerPixel = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        int indexOf = TextUtils.indexOf("", '0') + 830;
        Object[] decoded = new Object[1];
        decodeString(keyCodeFromString, bitsPerPixel, indexOf, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounter + 97;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            int trap = 11 / 0;
        }
        return string;
    }

    /**
     * Writes length 16, seed 0 and offset 829: a priority shifted into 0..39 and a thread id below
     * 2^22 both shift to 0.
     */
    public final void putStoredString(String str) {
        int i = 2 % 2;
        int next = opCounter + 83;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int threadPriority = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
        char myTid = (char) (android.os.Process.myTid() >> 22);
        int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 829;
        Object[] decoded = new Object[1];
        decodeString(threadPriority, myTid, minimumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 95;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * On its even branch reads the key putStoredStringB writes on its odd branch: length 14, seed
     * 0 and offset 48 + 797 = 845.
     */
    public final String getStoredValueB() {
        String string;
        int i = 2 % 2;
        int next = opCounterAlt + 55;
        opCounter = next % 128;
        if (next % 2 != 0) {
            SharedPreferences sharedPreferences = this.preferences;
            int packedPositionGroup = 57 - ExpandableListView.getPackedPositionGroup(1L);
            char keyCodeFromString = (char) KeyEvent.keyCodeFromString("");
            int mirror = 24816 >> AndroidCharacter.getMirror('\u001c');
            Object[] decoded = new Object[1];
            decodeString(packedPositionGroup, keyCodeFromString, mirror, decoded);
            string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        } else {
            SharedPreferences sharedPreferences2 = this.preferences;
            int packedPositionGroup2 = ExpandableListView.getPackedPositionGroup(0L) + 14;
            char keyCodeFromString2 = (char) KeyEvent.keyCodeFromString("");
            int mirror2 = AndroidCharacter.getMirror('0') + 797;
            Object[] decoded2 = new Object[1];
            decodeString(packedPositionGroup2, keyCodeFromString2, mirror2, decoded2);
            string = sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
        }
        return string;
    }

    /**
     * Its odd branch writes length 14, seed 0 and offset 845, the key getStoredValueB reads; the
     * even branch uses other arguments.
     */
    public final void putStoredStringB(String str) {
        int i = 2 % 2;
        int next = opCounter + 39;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            SharedPreferences.Editor edit = this.preferences.edit();
            int myPid = android.os.Process.myPid() + 186;
            char mode = (char) View.MeasureSpec.getMode(1);
            int absoluteGravity = 1306 >>> Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(myPid, mode, absoluteGravity, decoded);
            edit.putString(((String) decoded[0]).intern(), str).apply();
            return;
        }
        SharedPreferences.Editor edit2 = this.preferences.edit();
        int myPid2 = 14 - (android.os.Process.myPid() >> 22);
        char mode2 = (char) View.MeasureSpec.getMode(0);
        int absoluteGravity2 = 845 - Gravity.getAbsoluteGravity(0, 0);
        Object[] decoded2 = new Object[1];
        decodeString(myPid2, mode2, absoluteGravity2, decoded2);
        edit2.putString(((String) decoded2[0]).intern(), str).apply();
    }

    /**
     * Reads the key putStoredStringC writes: length 22, seed 51640 and offset 859.
     */
    public final String getStoredValueC() {
        int i = 2 % 2;
        int next = opCounter + 49;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int fractionSign = 22 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
        char maxKeyCode = (char) (51640 - (KeyEvent.getMaxKeyCode() >> 16));
        int green = 859 - Color.green(0);
        Object[] decoded = new Object[1];
        decodeString(fractionSign, maxKeyCode, green, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounterAlt + 79;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public final void putStoredStringC(String str) {
        int i = 2 % 2;
        int next = opCounter + 7;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int packedPositionGroup = 22 - ExpandableListView.getPackedPositionGroup(0L);
        char packedPositionType = (char) (ExpandableListView.getPackedPositionType(0L) + 51640);
        // getMirror('0') returns '0', so the offset is 907 - 48 = 859.
        int mirror = 907 - AndroidCharacter.getMirror('0');
        Object[] decoded = new Object[1];
        decodeString(packedPositionGroup, packedPositionType, mirror, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 99;
        opCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static reader paired with putStoredStringD: on its even branch it decodes length 19, seed
     * 43152 and offset 881, as getBitsPerPixel(0) is -1.
     */
    private static Object getStoredValueD(Object[] args) {
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        int i = 2 % 2;
        int next = opCounterAlt + 105;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = localDataSource.preferences;
        Object key;
        if (parity != 0) {
            int jumpTapTimeout = 102 << (ViewConfiguration.getJumpTapTimeout() << 61);
            char pressedStateDuration = (char) (43152 / (ViewConfiguration.getPressedStateDuration() - 61));
            int bitsPerPixel = 31320 % ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(jumpTapTimeout, pressedStateDuration, bitsPerPixel, decoded);
            key = decoded[0];
        } else {
            int jumpTapTimeout = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
            char pressedStateDuration = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43152);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 882;
            Object[] decoded = new Object[1];
            decodeString(jumpTapTimeout, pressedStateDuration, bitsPerPixel, decoded);
            key = decoded[0];
        }
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int after = opCounterAlt + 43;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    /**
     * Writes the key getStoredValueD reads on its even branch, with seed base 43152 and offset
     * base 881.
     */
    public final void putStoredStringD(String str) {
        int i = 2 % 2;
        int next = opCounter + 97;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int axisFromString = MotionEvent.axisFromString("") + 20;
        char maximumDrawingCacheSize = (char) (43152 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int scrollBarFadeDuration = 881 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(axisFromString, maximumDrawingCacheSize, scrollBarFadeDuration, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 81;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads what putStoredStringH writes: both use length 27, seed 64961 and offset 900.
     */
    public final String getStoredValueH() {
        int i = 2 % 2;
        int next = opCounterAlt + 33;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        int doubleTapTimeout = 27 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char argb = (char) (Color.argb(0, 0, 0, 0) + 64961);
        int resolveSizeAndState = 900 - View.resolveSizeAndState(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString(doubleTapTimeout, argb, resolveSizeAndState, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounterAlt + 99;
        opCounter = after % 128;
        int afterParity = after % 2;
        return string;
    }

    public final void putStoredStringH(String str) {
        int i = 2 % 2;
        int next = opCounter + 17;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int resolveOpacity = Drawable.resolveOpacity(0, 0) + 27;
        char windowTouchSlop = (char) (64961 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 900;
        Object[] decoded = new Object[1];
        decodeString(resolveOpacity, windowTouchSlop, maximumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 13;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads the key case 12 of dispatch writes: length 13, seed base 25027 and offset base 927.
     */
    public final String getStoredValueE() {
        int i = 2 % 2;
        int next = opCounterAlt + 79;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        int blue = Color.blue(0) + 13;
        char myPid = (char) (25027 - (android.os.Process.myPid() >> 22));
        int keyCodeFromString = KeyEvent.keyCodeFromString("") + 927;
        Object[] decoded = new Object[1];
        decodeString(blue, myPid, keyCodeFromString, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounter + 81;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return string;
    }

    /**
     * On its odd branch reads the key putStoredStringF writes: length 21, seed 31441 and offset
     * 940.
     */
    public final String getStoredValueF() {
        int i = 2 % 2;
        int next = opCounter + 97;
        opCounterAlt = next % 128;
        String string;
        if (next % 2 == 0) {
            SharedPreferences sharedPreferences = this.preferences;
            int keyRepeatTimeout = 18 << ViewConfiguration.getKeyRepeatTimeout() / 36;
            char scrollBarFadeDuration = (char) (ViewConfiguration.getScrollBarFadeDuration() / 111 * 10017);
            int maximumDrawingCacheSize = 12896 >> (ViewConfiguration.getMaximumDrawingCacheSize() >>> 121);
            Object[] decoded = new Object[1];
            decodeString(keyRepeatTimeout, scrollBarFadeDuration, maximumDrawingCacheSize, decoded);
            string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        } else {
            SharedPreferences sharedPreferences2 = this.preferences;
            int keyRepeatTimeout2 = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char scrollBarFadeDuration2 = (char) (31441 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int maximumDrawingCacheSize2 = 940 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded2 = new Object[1];
            decodeString(keyRepeatTimeout2, scrollBarFadeDuration2, maximumDrawingCacheSize2, decoded2);
            string = sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
        }
        return string;
    }

    /**
     * Writes length 21, seed 31441 and an offset of 941 plus the low byte of the modifier mask,
     * the key getStoredValueF reads.
     */
    public final void putStoredStringF(String str) {
        int i = 2 % 2;
        int next = opCounterAlt + 31;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
        char maximumFlingVelocity = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31441);
        int modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask() + 941;
        Object[] decoded = new Object[1];
        decodeString(maximumDrawingCacheSize, maximumFlingVelocity, modifierMetaStateMask, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 103;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Static reader paired with storeHintValue; on its odd branch it uses length 20, seed 45975
     * and offset 961, null when unset.
     */
    private static Object readHintValue(Object[] args) {
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        int i = 2 % 2;
        int next = opCounter + 41;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = localDataSource.preferences;
        Object key;
        if (parity == 0) {
            int packedPositionType = ExpandableListView.getPackedPositionType(1L) * 123;
            char minimumFlingVelocity = (char) (45975 / (ViewConfiguration.getMinimumFlingVelocity() << 121));
            int minimumFlingVelocity2 = ViewConfiguration.getMinimumFlingVelocity() / 53 * 16962;
            Object[] decoded = new Object[1];
            decodeString(packedPositionType, minimumFlingVelocity, minimumFlingVelocity2, decoded);
            key = decoded[0];
        } else {
            int packedPositionType2 = ExpandableListView.getPackedPositionType(0L) + 20;
            char minimumFlingVelocity3 = (char) (45975 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int minimumFlingVelocity4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 961;
            Object[] decoded2 = new Object[1];
            decodeString(packedPositionType2, minimumFlingVelocity3, minimumFlingVelocity4, decoded2);
            key = decoded2[0];
        }
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int after = opCounterAlt + 5;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    /**
     * Writes length 20, seed 45975 and offset 961, the key readHintValue reads on its odd branch.
     */
    public final void storeHintValue(String str) {
        int i = 2 % 2;
        int next = opCounter + 45;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 20;
        char windowTouchSlop = (char) (45975 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int maximumFlingVelocity = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decoded = new Object[1];
        decodeString(combineMeasuredStates, windowTouchSlop, maximumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 81;
        opCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * On its even branch reads the key storeFrictionValue writes: length 17, seed 0 and offset 48
     * + 933 = 981.
     */
    public final String getStoredValueG() {
        int i = 2 % 2;
        int next = opCounterAlt + 99;
        opCounter = next % 128;
        if (next % 2 != 0) {
            SharedPreferences sharedPreferences = this.preferences;
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 82;
            char indexOf = (char) TextUtils.indexOf("", "");
            int mirror = 15388 - AndroidCharacter.getMirror(' ');
            Object[] decoded = new Object[1];
            decodeString(packedPositionGroup, indexOf, mirror, decoded);
            return sharedPreferences.getString(((String) decoded[0]).intern(), null);
        }
        SharedPreferences sharedPreferences2 = this.preferences;
        int packedPositionGroup2 = 17 - ExpandableListView.getPackedPositionGroup(0L);
        char indexOf2 = (char) TextUtils.indexOf("", "");
        int mirror2 = AndroidCharacter.getMirror('0') + 933;
        Object[] decoded2 = new Object[1];
        decodeString(packedPositionGroup2, indexOf2, mirror2, decoded2);
        return sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
    }

    public final void storeFrictionValue(String str) {
        int i = 2 % 2;
        int next = opCounter + 5;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // Color.rgb(0, 0, 0) is -16777216, so the length is 17; the positive scroll friction's
        // sign adds 1 to make the offset 981.
        int rgb = Color.rgb(0, 0, 0) + 16777233;
        char makeMeasureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int frictionSign = (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 980;
        Object[] decoded = new Object[1];
        decodeString(rgb, makeMeasureSpec, frictionSign, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 29;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Stores the interview, configuration and queue values of the session, or removes the stored ones when there is no session config.
    private static Object storeSessionConfig(Object[] args) {
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        SessionConfig sessionConfig = (SessionConfig) args[1];
        int i = 2 % 2;
        int next = opCounterAlt + 73;
        int counter = next % 128;
        opCounter = counter;
        int parity = next % 2;
        // A null config removes four keys in one editor chain: interview id, configuration id and
        // queue name, plus the key storeFlagValue writes, length 44 at offset 1048.
        if (sessionConfig == null) {
            counter += 41;
            opCounterAlt = counter % 128;
            int nullParity = counter % 2;
            SharedPreferences.Editor edit = localDataSource.preferences.edit();
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 24;
            char offsetAfter = (char) (TextUtils.getOffsetAfter("", 0) + 40938);
            int bitsPerPixel = 997 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(packedPositionChild, offsetAfter, bitsPerPixel, decoded);
            edit = edit.remove(((String) decoded[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int cpuTimeSign = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26;
            char scrollDefaultDelay = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int trimmedLength = TextUtils.getTrimmedLength("") + 1021;
            Object[] decoded2 = new Object[1];
            decodeString(cpuTimeSign, scrollDefaultDelay, trimmedLength, decoded2);
            edit = edit.remove(((String) decoded2[0]).intern());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int threadTimeSign = 45 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char maxKeyCode = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27862);
            int deadChar = 1048 - KeyEvent.getDeadChar(0, 0);
            Object[] decoded3 = new Object[1];
            decodeString(threadTimeSign, maxKeyCode, deadChar, decoded3);
            edit = edit.remove(((String) decoded3[0]).intern());
            int axisFromString = MotionEvent.axisFromString("") + 22;
            char myTid = (char) (1561 - (android.os.Process.myTid() >> 22));
            int jumpTapTimeout = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1092;
            Object[] decoded4 = new Object[1];
            decodeString(axisFromString, myTid, jumpTapTimeout, decoded4);
            edit.remove(((String) decoded4[0]).intern()).apply();
            return null;
        }
        SharedPreferences.Editor edit2 = localDataSource.preferences.edit();
        int indexOf = TextUtils.indexOf("", '0', 0) + 24;
        char modifierMetaStateMask = (char) (40937 - (byte) KeyEvent.getModifierMetaStateMask());
        float complexToFloat = TypedValue.complexToFloat(0);
        int floatSign = 998 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
        Object[] decoded5 = new Object[1];
        decodeString(indexOf, modifierMetaStateMask, floatSign, decoded5);
        // Interview id, configuration id and queue name go under offset bases 998, 1021 and 1092;
        // getRecognitionThresholdonboard_recogKitFullRelease reads the same three.
        edit2 = edit2.putString(((String) decoded5[0]).intern(), sessionConfig.getInterviewId());
        int alpha = 27 - Color.alpha(0);
        char minimumFlingVelocity = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1021;
        Object[] decoded6 = new Object[1];
        decodeString(alpha, minimumFlingVelocity, maximumDrawingCacheSize, decoded6);
        edit2 = edit2.putString(((String) decoded6[0]).intern(), sessionConfig.getConfigurationId());
        int offsetAfter2 = 21 - TextUtils.getOffsetAfter("", 0);
        char keyRepeatDelay = (char) (1561 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int jumpTapTimeout2 = 1092 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded7 = new Object[1];
        decodeString(offsetAfter2, keyRepeatDelay, jumpTapTimeout2, decoded7);
        edit2.putString(((String) decoded7[0]).intern(), sessionConfig.getQueueName()).apply();
        int after = opCounter + 95;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            int trap = 42 / 0;
        }
        return null;
    }

  /**
   * Counter pair for the config readers and writers that follow.
   */
  private static int providesIdCaptureKitObservable7;
  private static int getDrawableState7;
  private static char[] cancel;

  /**
   * Rebuilds a SessionConfig from the three strings storeSessionConfig saves, each read with an
   * empty-string default, so a never-saved session comes back with three empty fields rather than
   * null.
   */
  public final SessionConfig getRecognitionThresholdonboard_recogKitFullRelease() {
    int zero = 2 % 2;
    SessionConfig.Builder builder = new SessionConfig.Builder();
    SharedPreferences interviewIdPrefs = this.preferences;
    int interviewIdLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 23;
    char interviewIdSeed = (char) (40938 - TextUtils.indexOf("", ""));
    int interviewIdOffset = View.MeasureSpec.getSize(0) + 998;
    Object[] interviewIdKey = new Object[1];
    decodeString(interviewIdLength, interviewIdSeed, interviewIdOffset, interviewIdKey);
    SessionConfig.Builder withInterviewId = builder.setInterviewId(interviewIdPrefs.getString(((String) interviewIdKey[0]).intern(),
            ""));
    SharedPreferences configurationIdPrefs = this.preferences;
    // getMirror('0') is 48, so the length is 75 - 48 = 27, the length storeSessionConfig uses for
    // the configuration id.
    int configurationIdLength = 75 - AndroidCharacter.getMirror('0');
    char configurationIdSeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
    int configurationIdOffset = Drawable.resolveOpacity(0, 0) + 1021;
    Object[] configurationIdKey = new Object[1];
    decodeString(configurationIdLength, configurationIdSeed, configurationIdOffset, configurationIdKey);
    SessionConfig.Builder withConfigurationId = withInterviewId.setConfigurationId(configurationIdPrefs.getString(((String) configurationIdKey[0])
            .intern(), ""));
    SharedPreferences queueNamePrefs = this.preferences;
    int queueNameLength = 21 - View.combineMeasuredStates(0, 0);
    long uptimeMillis = SystemClock.uptimeMillis();
    char queueNameSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1560);
    int queueNameOffset = ExpandableListView.getPackedPositionGroup(0L) + 1092;
    Object[] queueNameKey = new Object[1];
    decodeString(queueNameLength, queueNameSeed, queueNameOffset, queueNameKey);
    SessionConfig config = withConfigurationId.setQueueName(queueNamePrefs.getString(((String) queueNameKey[0]).intern(), ""))
            .build();
    int counter = providesIdCaptureKitObservable7 + 91;
    getDrawableState7 = counter % 128;
    if (counter % 2 == 0) {
      int trap = 60 / 0;
    }
    return config;
  }

  /**
   * Saves the nine CommonConfig fields in one editor chain with a single apply(), or removes all
   * nine keys when config is null; computeHorizontalScrollRange reads them back.
   */
  public final void getDateOfExpiryCheckDigit(CommonConfig config) {
    int zero = 2 % 2;
    int counter = providesIdCaptureKitObservable7 + 73;
    getDrawableState7 = counter % 128;
    // A non-null config breaks out of this labeled block to the save code after it; a null one
    // falls into the removals and returns.
    save: {
      if (counter % 2 == 0) {
        int trap = 28 / 0;
        if (config != null) {
          break save;
        }
      } else if (config != null) {
        break save;
      }
      // No configuration given: remove the stored values.
      SharedPreferences.Editor editor = preferences.edit();
      int closeButtonLength = TextUtils.getOffsetAfter("", 0) + 27;
      char closeButtonSeed = (char) (TextUtils.indexOf("", '0') + 1);
      int closeButtonOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1114;
      Object[] closeButtonKey = new Object[1];
      decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
      SharedPreferences.Editor removedCloseButton = editor.remove(((String) closeButtonKey[0]).intern());
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int exitConfirmationLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28;
      char exitConfirmationSeed = (char) (50688 - MotionEvent.axisFromString(""));
      int exitConfirmationOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1140;
      Object[] exitConfirmationKey = new Object[1];
      decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
      SharedPreferences.Editor removedExitConfirmation = removedCloseButton.remove(((String) exitConfirmationKey[0]).intern());
      float length = PointF.length(0.0F, 0.0F);
      int recognitionLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32;
      char recognitionSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
      int recognitionOffset = 1168 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] recognitionKey = new Object[1];
      decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
      SharedPreferences.Editor removedRecognition = removedExitConfirmation.remove(((String) recognitionKey[0]).intern());
      int spoofLength = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      char spoofSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24238);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int spoofOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1199;
      Object[] spoofKey = new Object[1];
      decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
      SharedPreferences.Editor removedSpoof = removedRecognition.remove(((String) spoofKey[0]).intern());
      int glareLength = 28 - KeyEvent.keyCodeFromString("");
      char glareSeed = (char) ExpandableListView.getPackedPositionType(0L);
      int glareOffset = KeyEvent.normalizeMetaState(0) + 1226;
      Object[] glareKey = new Object[1];
      decodeString(glareLength, glareSeed, glareOffset, glareKey);
      SharedPreferences.Editor removedGlare = removedSpoof.remove(((String) glareKey[0]).intern());
      int blurLength = 27 - View.resolveSizeAndState(0, 0, 0);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      char blurSeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
      int blurOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1254;
      Object[] blurKey = new Object[1];
      decodeString(blurLength, blurSeed, blurOffset, blurKey);
      SharedPreferences.Editor removedBlur = removedGlare.remove(((String) blurKey[0]).intern());
      int languageLength = 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      char languageSeed = (char) (11251 - ExpandableListView.getPackedPositionGroup(0L));
      int languageOffset = 1281 - ExpandableListView.getPackedPositionType(0L);
      Object[] languageKey = new Object[1];
      decodeString(languageLength, languageSeed, languageOffset, languageKey);
      SharedPreferences.Editor removedLanguage = removedBlur.remove(((String) languageKey[0]).intern());
      int themeLength = 30 - Color.blue(0);
      char themeSeed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23085);
      long uptimeMillis = SystemClock.uptimeMillis();
      int themeOffset = 1314 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      Object[] themeKey = new Object[1];
      decodeString(themeLength, themeSeed, themeOffset, themeKey);
      SharedPreferences.Editor removedTheme = removedLanguage.remove(((String) themeKey[0]).intern());
      int onboardingLength = Color.argb(0, 0, 0, 0) + 44;
      char onboardingSeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int onboardingOffset = 1344 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      Object[] onboardingKey = new Object[1];
      decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
      removedTheme.remove(((String) onboardingKey[0]).intern()).apply();
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    // Color.rgb(0, 0, 0) is -16777216, so the length is 16777243 - 16777216 = 27, the same as the
    // removal path uses for this key.
    int closeButtonLength = Color.rgb(0, 0, 0) + 16777243;
    char closeButtonSeed = (char) TextUtils.getOffsetAfter("", 0);
    int closeButtonOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1113;
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
    SharedPreferences.Editor savedCloseButton = editor.putBoolean(((String) closeButtonKey[0]).intern(), config.isShowCloseButton());
    int exitConfirmationLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28;
    char exitConfirmationSeed = (char) (50689 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
    int exitConfirmationOffset = 1140 - KeyEvent.normalizeMetaState(0);
    Object[] exitConfirmationKey = new Object[1];
    decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
    SharedPreferences.Editor savedExitConfirmation = savedCloseButton.putBoolean(((String) exitConfirmationKey[0]).intern(),
            config.isShowExitConfirmation());
    int recognitionLength = 32 - View.MeasureSpec.getMode(0);
    char recognitionSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int recognitionOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1169;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
    SharedPreferences.Editor savedRecognition = savedExitConfirmation.putFloat(((String) recognitionKey[0]).intern(),
            config.getRecognitionThreshold());
    int spoofLength = 26 - View.resolveSize(0, 0);
    char spoofSeed = (char) (24238 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    int spoofOffset = 1200 - Color.alpha(0);
    Object[] spoofKey = new Object[1];
    decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
    SharedPreferences.Editor savedSpoof = savedRecognition.putFloat(((String) spoofKey[0]).intern(), config.getSpoofThreshold());
    int glareLength = View.resolveSize(0, 0) + 28;
    char glareSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int glareOffset = 1225 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    Object[] glareKey = new Object[1];
    decodeString(glareLength, glareSeed, glareOffset, glareKey);
    SharedPreferences.Editor savedGlare = savedSpoof.putFloat(((String) glareKey[0]).intern(), config.getIdGlareThreshold());
    int blurLength = TextUtils.indexOf("", "") + 27;
    char blurSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int blurOffset = 1254 - TextUtils.indexOf("", "", 0);
    Object[] blurKey = new Object[1];
    decodeString(blurLength, blurSeed, blurOffset, blurKey);
    SharedPreferences.Editor savedBlur = savedGlare.putFloat(((String) blurKey[0]).intern(), config.getIdBlurThreshold());
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int languageLength = 32 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    char languageSeed = (char) (TextUtils.lastIndexOf("", '0') + 11252);
    int languageOffset = 1281 - KeyEvent.getDeadChar(0, 0);
    Object[] languageKey = new Object[1];
    decodeString(languageLength, languageSeed, languageOffset, languageKey);
    SharedPreferences.Editor savedLanguage = savedBlur.putString(((String) languageKey[0]).intern(),
            config.getLocalizationLanguage());
    int themeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
    char themeSeed = (char) (23085 - View.resolveSizeAndState(0, 0, 0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int themeOffset = 1314 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] themeKey = new Object[1];
    decodeString(themeLength, themeSeed, themeOffset, themeKey);
    // The theme is stored as the string ThemeConfigurationKt.getDateOfExpiryCheckDigit builds, and
    // onNewFaceDetected turns it back with dispatchDisplayHint.
    SharedPreferences.Editor savedTheme = savedLanguage.putString(((String) themeKey[0]).intern(),
            ThemeConfigurationKt.getDateOfExpiryCheckDigit(config.getThemeConfiguration()));
    int onboardingLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 44;
    float length = PointF.length(0.0F, 0.0F);
    char onboardingSeed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    int onboardingOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1343;
    Object[] onboardingKey = new Object[1];
    decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
    savedTheme.putBoolean(((String) onboardingKey[0]).intern(), config.isShowDelayedOnboardingIntroScreen()).apply();
    int endCounter = providesIdCaptureKitObservable7 + 31;
    getDrawableState7 = endCounter % 128;
    if (endCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Rebuilds a CommonConfig from the keys the CommonConfig saver writes. Missing keys fall back to
   * no close button, exit confirmation on, thresholds 0.6, 0.5, 0.3 and 0.3, an empty language,
   * the theme from onNewFaceDetected, and the delayed intro screen on.
   */
  public final CommonConfig computeHorizontalScrollRange() {
    int zero = 2 % 2;
    CommonConfig.Builder builder = new CommonConfig.Builder();
    SharedPreferences closeButtonPrefs = this.preferences;
    int closeButtonLength = 27 - (android.os.Process.myTid() >> 22);
    char closeButtonSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    float minVolume = AudioTrack.getMinVolume();
    int closeButtonOffset = 1113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
    CommonConfig.Builder withCloseButton = builder.setShowCloseButton(closeButtonPrefs.getBoolean(((String) closeButtonKey[0])
            .intern(), false));
    SharedPreferences exitConfirmationPrefs = this.preferences;
    int exitConfirmationLength = 28 - View.resolveSizeAndState(0, 0, 0);
    char exitConfirmationSeed = (char) (KeyEvent.getDeadChar(0, 0) + 50689);
    int exitConfirmationOffset = View.getDefaultSize(0, 0) + 1140;
    Object[] exitConfirmationKey = new Object[1];
    decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
    CommonConfig.Builder withExitConfirmation = withCloseButton.setShowExitConfirmation(exitConfirmationPrefs.getBoolean(((String) exitConfirmationKey[0])
            .intern(), true));
    SharedPreferences recognitionPrefs = this.preferences;
    int recognitionLength = 32 - TextUtils.indexOf("", "", 0, 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    char recognitionSeed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
    int recognitionOffset = ExpandableListView.getPackedPositionGroup(0L) + 1168;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
    CommonConfig.Builder withRecognitionThreshold = withExitConfirmation.setRecognitionThreshold(recognitionPrefs.getFloat(((String) recognitionKey[0])
            .intern(), 0.6F));
    SharedPreferences spoofPrefs = this.preferences;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int spoofLength = 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    char spoofSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24238);
    int spoofOffset = ImageFormat.getBitsPerPixel(0) + 1201;
    Object[] spoofKey = new Object[1];
    decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
    CommonConfig.Builder withSpoofThreshold = withRecognitionThreshold.setSpoofThreshold(spoofPrefs.getFloat(((String) spoofKey[0])
            .intern(), 0.5F));
    SharedPreferences glarePrefs = this.preferences;
    int glareLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 28;
    char glareSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
    int glareOffset = 1225 - MotionEvent.axisFromString("");
    Object[] glareKey = new Object[1];
    decodeString(glareLength, glareSeed, glareOffset, glareKey);
    CommonConfig.Builder withGlareThreshold = withSpoofThreshold.setIdGlareThreshold(glarePrefs.getFloat(((String) glareKey[0])
            .intern(), 0.3F));
    SharedPreferences blurPrefs = this.preferences;
    int blurLength = Gravity.getAbsoluteGravity(0, 0) + 27;
    char blurSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
    int blurOffset = TextUtils.indexOf("", '0', 0, 0) + 1255;
    Object[] blurKey = new Object[1];
    decodeString(blurLength, blurSeed, blurOffset, blurKey);
    CommonConfig.Builder withBlurThreshold = withGlareThreshold.setIdBlurThreshold(blurPrefs.getFloat(((String) blurKey[0])
            .intern(), 0.3F));
    SharedPreferences languagePrefs = this.preferences;
    int languageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32;
    char languageSeed = (char) (AndroidCharacter.getMirror('0') + 11203);
    int languageOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1281;
    Object[] languageKey = new Object[1];
    decodeString(languageLength, languageSeed, languageOffset, languageKey);
    CommonConfig.Builder withLanguageAndTheme = withBlurThreshold.setLocalizationLanguage(languagePrefs.getString(((String) languageKey[0])
            .intern(), "")).setThemeConfiguration(onNewFaceDetected());
    SharedPreferences onboardingPrefs = this.preferences;
    int onboardingLength = TextUtils.indexOf("", '0') + 45;
    char onboardingSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int onboardingOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1343;
    Object[] onboardingKey = new Object[1];
    decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
    CommonConfig config = withLanguageAndTheme.setShowDelayedOnboardingIntroScreen(onboardingPrefs.getBoolean(((String) onboardingKey[0])
            .intern(), true)).build();
    int counter = getDrawableState7 + 75;
    providesIdCaptureKitObservable7 = counter % 128;
    int parity = counter % 2;
    return config;
  }

  /**
   * Reads the stored theme string at offset 1313 with a null default and hands it to
   * ThemeConfigurationKt.dispatchDisplayHint to build the ThemeConfiguration.
   */
  private ThemeConfiguration onNewFaceDetected() {
    int zero = 2 % 2;
    int counter = getDrawableState7 + 107;
    providesIdCaptureKitObservable7 = counter % 128;
    int parity = counter % 2;
    SharedPreferences themePrefs = this.preferences;
    int themeLength = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
    char themeSeed = (char) (MotionEvent.axisFromString("") + 23086);
    int themeOffset = 1313 - (android.os.Process.myPid() >> 22);
    Object[] themeKey = new Object[1];
    decodeString(themeLength, themeSeed, themeOffset, themeKey);
    ThemeConfiguration configuration = ThemeConfigurationKt.dispatchDisplayHint(themePrefs.getString(((String) themeKey[0])
            .intern(), null));
    int endCounter = providesIdCaptureKitObservable7 + 39;
    getDrawableState7 = endCounter % 128;
    int endParity = endCounter % 2;
    return configuration;
  }

  /**
   * Passes this instance, a decoded key and the scan result on to database.
   */
  public final void cancel(IdScanResult result) {
    int zero = 2 % 2;
    int counter = getDrawableState7 + 71;
    providesIdCaptureKitObservable7 = counter % 128;
    // Both branches pass a decoded key and result to dispatch case 29 with the same selector; the
    // even branch's key, length 17, seed 54767 and offset 1387, is the one
    // skipCurrentValidationPhase reads.
    if (counter % 2 != 0) {
      int keyLength = 117 % (ViewConfiguration.getKeyRepeatTimeout() + 3);
      char keySeed = (char) (54767 >>> (ViewConfiguration.getTapTimeout() << 75));
      int keyOffset = TextUtils.indexOf("", "", 0) * 18001;
      Object[] key = new Object[1];
      decodeString(keyLength, keySeed, keyOffset, key);
      dispatch(new Object[]{this, ((String) key[0]).intern(), result}, 980949966, -980949937,
              System.identityHashCode(this));
    } else {
      int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
      char keySeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54767);
      int keyOffset = 1387 - TextUtils.indexOf("", "", 0);
      Object[] key = new Object[1];
      decodeString(keyLength, keySeed, keyOffset, key);
      dispatch(new Object[]{this, ((String) key[0]).intern(), result}, 980949966, -980949937,
              System.identityHashCode(this));
    }
    int endCounter = providesIdCaptureKitObservable7 + 19;
    getDrawableState7 = endCounter % 128;
    int endParity = endCounter % 2;
  }
    /**
     * Counter pair for the scan-result methods below.
     */
    private static int providesIdCaptureKitObservable8;
    private static int getDrawableState8;

    /**
     * Hands result to dispatch case 29 with a decoded key; on the odd branch that key is length
     * 16, seed 0 and offset 1404, the one ResponseAntifraudCompanion reads. setIdFrontResult comes
     * through here.
     */
    public final void getDateOfExpiryCheckDigit(IdScanResult result) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable8 + 105;
        getDrawableState8 = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 40 / View.combineMeasuredStates(0, 1);
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i3 = 6989 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            dispatch(new Object[]{this, ((String) os[0]).intern(), result}, 980949966, -980949937,
                    System.identityHashCode(this));
        } else {
            int i2 = View.combineMeasuredStates(0, 0) + 16;
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i3 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1403;
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            dispatch(new Object[]{this, ((String) os[0]).intern(), result}, 980949966, -980949937,
                    System.identityHashCode(this));
        }
    }

    /**
     * Static reader: on its odd branch it decodes length 17, seed 54767 and offset 1387, the key
     * cancel uses, and parses the JSON found there.
     */
    private static Object skipCurrentValidationPhase(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable8 + 101;
        getDrawableState8 = i1 % 128;
        Object o;
        if (i1 % 2 == 0) {
            int i2 = 96 >>> (ViewConfiguration.getScrollDefaultDelay() << 86);
            char c = (char) (54767 - KeyEvent.keyCodeFromString(""));
            int i3 = 30781 >> TextUtils.getCapsMode("", 0, 0);
            Object[] os1 = new Object[1];
            decodeString(i2, c, i3, os1);
            o = os1[0];
        } else {
            int i2 = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char c = (char) (54767 - KeyEvent.keyCodeFromString(""));
            int i3 = TextUtils.getCapsMode("", 0, 0) + 1387;
            Object[] os1 = new Object[1];
            decodeString(i2, c, i3, os1);
            o = os1[0];
        }
        IdScanResult result = source.parseScanResult(((String) o).intern());
        int i2 = getDrawableState8 + 31;
        providesIdCaptureKitObservable8 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 39 / 0;
        }
        return result;
    }

    /**
     * On its odd branch decodes length 16, seed 0 and offset 1404 and returns parseScanResult's
     * result for it; getIdFrontResult returns this.
     */
    public final IdScanResult ResponseAntifraudCompanion() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable8 + 69;
        getDrawableState8 = i1 % 128;
        Object o;
        if (i1 % 2 == 0) {
            int i2 = 30 % (ViewConfiguration.getKeyRepeatDelay() % 54);
            TextUtils.lastIndexOf("", '0', 0, 1);
            int i3 = 23493 - View.combineMeasuredStates(0, 0);
            Object[] os = new Object[1];
            decodeString(i2, (char) 0, i3, os);
            o = os[0];
        } else {
            int i2 = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int i3 = 1404 - View.combineMeasuredStates(0, 0);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            o = os[0];
        }
        return parseScanResult(((String) o).intern());
    }

    // Stores the scan result as JSON under the given key, or clears the key when the result is null.
    private static Object PreviewView(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        String s = (String) os[1];
        IdScanResult result = (IdScanResult) os[2];
        int i = 2 % 2;
        // A null result stores null under s, which removes the key.
        if (result == null) {
            int i1 = getDrawableState8 + 43;
            providesIdCaptureKitObservable8 = i1 % 128;
            if (i1 % 2 != 0) {
                source.preferences.edit().putString(s, null).apply();
                ((Object) null).hashCode();
                throw null;
            }
            source.preferences.edit().putString(s, null).apply();
            return null;
        }
        // Fields go into a JSONObject under decoded names: the four unconditional ones first, then
        // each nullable field only when set, and the skip flag last.
        JSONObject object = new JSONObject();
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i1 = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char c = (char) (TextUtils.getCapsMode("", 0, 0) + 6191);
            int i2 = 1419 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] os1 = new Object[1];
            decodeString(i1, c, i2, os1);
            // JSONObject.put with a null value removes that name, so a null imagePath or
            // idImageBase64 is left out rather than stored as JSON null.
            object.put(((String) os1[0]).intern(), result.imagePath);
            int i3 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char c1 = (char) (20935 - Color.argb(0, 0, 0, 0));
            int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1431;
            Object[] os2 = new Object[1];
            decodeString(i3, c1, i4, os2);
            object.put(((String) os2[0]).intern(), result.idImageBase64);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i5 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1444;
            Object[] os3 = new Object[1];
            decodeString(i5, c2, i6, os3);
            object.put(((String) os3[0]).intern(), result.scanStatus);
            float maxVolume = AudioTrack.getMaxVolume();
            int i7 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
            char c3 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int i8 = TextUtils.indexOf("", "") + 1454;
            Object[] os4 = new Object[1];
            decodeString(i7, c3, i8, os4);
            object.put(((String) os4[0]).intern(), result.typeOfId);
            // Enum values are stored by ordinal and parseScanResult maps them back through
            // values(), so reordering IdScan.IdType or IdCategory constants changes what saved
            // data decodes to.
            if (result.chosenIdType != null) {
                int i9 = getDrawableState8 + 7;
                providesIdCaptureKitObservable8 = i9 % 128;
                String s1;
                int ordinal;
                if (i9 % 2 != 0) {
                    int i10 = 111 >> android.os.Process.getGidForName("");
                    char c4 = (char) (Color.green(0) + 6359);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i11 = 21830 << (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                    Object[] os5 = new Object[1];
                    decodeString(i10, c4, i11, os5);
                    s1 = ((String) os5[0]).intern();
                    ordinal = result.chosenIdType.ordinal();
                } else {
                    int i10 = android.os.Process.getGidForName("") + 13;
                    char c4 = (char) (Color.green(0) + 26682);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i11 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1469;
                    Object[] os5 = new Object[1];
                    decodeString(i10, c4, i11, os5);
                    s1 = ((String) os5[0]).intern();
                    ordinal = result.chosenIdType.ordinal();
                }
                object.put(s1, ordinal);
            }
            if (result.idCategory != null) {
                int i12 = providesIdCaptureKitObservable8 + 111;
                getDrawableState8 = i12 % 128;
                String s2;
                int ordinal1;
                if (i12 % 2 == 0) {
                    int i13 = 121 >> ViewConfiguration.getEdgeSlop() - 51;
                    char c5 = (char) (ExpandableListView.getPackedPositionChild(1L) + 54690);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i14 = 32647 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                    Object[] os6 = new Object[1];
                    decodeString(i13, c5, i14, os6);
                    s2 = ((String) os6[0]).intern();
                    ordinal1 = result.idCategory.ordinal();
                } else {
                    int i13 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char c5 = (char) (54690 - ExpandableListView.getPackedPositionChild(0L));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i14 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1481;
                    Object[] os6 = new Object[1];
                    decodeString(i13, c5, i14, os6);
                    s2 = ((String) os6[0]).intern();
                    ordinal1 = result.idCategory.ordinal();
                }
                object.put(s2, ordinal1);
            }
            if (result.croppedFacePath != null) {
                float maxVolume1 = AudioTrack.getMaxVolume();
                int i15 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 14;
                long uptimeMillis1 = SystemClock.uptimeMillis();
                char c6 = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
                int i16 = 1492 - (android.os.Process.myTid() >> 22);
                Object[] os7 = new Object[1];
                decodeString(i15, c6, i16, os7);
                object.put(((String) os7[0]).intern(), result.croppedFacePath);
            }
            if (result.issueName != null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i17 = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char c7 = (char) Gravity.getAbsoluteGravity(0, 0);
                int i18 = 1555 - AndroidCharacter.getMirror('0');
                Object[] os8 = new Object[1];
                decodeString(i17, c7, i18, os8);
                object.put(((String) os8[0]).intern(), result.issueName);
            }
            if (result.issueYear != null) {
                int i19 = View.resolveSizeAndState(0, 0, 0) + 9;
                char c8 = (char) (50402 - ImageFormat.getBitsPerPixel(0));
                int i20 = (android.os.Process.myPid() >> 22) + 1516;
                Object[] os9 = new Object[1];
                decodeString(i19, c8, i20, os9);
                object.put(((String) os9[0]).intern(), result.issueYear);
                int i21 = getDrawableState8 + 17;
                providesIdCaptureKitObservable8 = i21 % 128;
            }
            if (result.countryCode != null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int i22 = 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char c9 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float maxVolume2 = AudioTrack.getMaxVolume();
                int i23 = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 1524;
                Object[] os10 = new Object[1];
                decodeString(i22, c9, i23, os10);
                object.put(((String) os10[0]).intern(), result.countryCode);
            }
            if (result.failReason != null) {
                int i24 = ExpandableListView.getPackedPositionGroup(0L) + 10;
                char c10 = (char) (64162 - View.MeasureSpec.getMode(0));
                int i25 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1536;
                Object[] os11 = new Object[1];
                decodeString(i24, c10, i25, os11);
                object.put(((String) os11[0]).intern(), result.failReason);
            }
            int i26 = 16 - MotionEvent.axisFromString("");
            char c11 = (char) (59683 - TextUtils.indexOf("", "", 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            int i27 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1546;
            Object[] os12 = new Object[1];
            decodeString(i26, c11, i27, os12);
            // skipBackIdCapture is always written; parseScanResult reads it with optBoolean, false
            // when absent.
            object.put(((String) os12[0]).intern(), result.skipBackIdCapture);
            // The whole object is saved as one JSON string under s with a single apply().
            source.preferences.edit().putString(s, object.toString()).apply();
            return null;
        } catch (JSONException e) {
            // A JSONException, which put throws for a NaN or infinite number, is printed and
            // nothing is stored.
            e.printStackTrace();
            return null;
        }
    }

    // Reads the JSON stored under the given key back into a scan result; null when absent or malformed.
    private IdScanResult parseScanResult(String s) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable8 + 21;
        getDrawableState8 = i1 % 128;
        String string;
        if (i1 % 2 == 0) {
            string = preferences.getString(s, null);
            int i2 = 85 / 0;
        } else {
            string = preferences.getString(s, null);
        }
        // An absent key gives null, so callers see no result rather than an empty one.
        if (string == null) {
            int i2 = providesIdCaptureKitObservable8 + 57;
            getDrawableState8 = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return null;
        }
        IdScanResult result;
        try {
            // Malformed JSON throws JSONException here, which the catch below turns into a null
            // return.
            JSONObject object = new JSONObject(string);
            int i2 = 11 - TextUtils.indexOf("", "");
            char c = (char) (android.os.Process.getGidForName("") + 6192);
            // getMirror('0') is 48, so this offset is 1468 - 48 = 1420, and further down 48 + 1444
            // = 1492 and 1555 - 48 = 1507 line up with the names PreviewView wrote.
            int i3 = 1468 - AndroidCharacter.getMirror('0');
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            // optString returns an empty string, not null, for a missing name, so text fields left
            // out on save come back as "".
            String s1 = object.optString(((String) os[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12;
            char c1 = (char) (20935 - TextUtils.indexOf("", "", 0));
            int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1431;
            Object[] os1 = new Object[1];
            decodeString(i4, c1, i5, os1);
            String s2 = object.optString(((String) os1[0]).intern());
            int i6 = 10 - Color.argb(0, 0, 0, 0);
            char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
            int i7 = 1444 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] os2 = new Object[1];
            decodeString(i6, c2, i7, os2);
            // optInt with -1: a missing scan status comes back as -1.
            Integer integer = object.optInt(((String) os2[0]).intern(), -1);
            IdScan.IdType[] types = IdScan.IdType.values();
            int i8 = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
            char c3 = (char) (26682 - TextUtils.indexOf("", "", 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int i9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1469;
            Object[] os3 = new Object[1];
            decodeString(i8, c3, i9, os3);
            // A missing ordinal defaults to 0, the first constant; a stored ordinal outside the
            // enum's range throws ArrayIndexOutOfBoundsException, which the JSONException catch
            // does not cover.
            IdScan.IdType type = types[object.optInt(((String) os3[0]).intern(), 0)];
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int i10 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 15;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c4 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int i11 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1454;
            Object[] os4 = new Object[1];
            decodeString(i10, c4, i11, os4);
            String s3 = object.optString(((String) os4[0]).intern());
            IdCategory[] categories = IdCategory.values();
            int i12 = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char c5 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54691);
            int i13 = 1482 - TextUtils.getOffsetBefore("", 0);
            Object[] os5 = new Object[1];
            decodeString(i12, c5, i13, os5);
            IdCategory category = categories[object.optInt(((String) os5[0]).intern(), 0)];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i14 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
            char c6 = (char) View.MeasureSpec.getSize(0);
            int i15 = AndroidCharacter.getMirror('0') + 1444;
            Object[] os6 = new Object[1];
            decodeString(i14, c6, i15, os6);
            String s4 = object.optString(((String) os6[0]).intern());
            int i16 = 9 - TextUtils.getCapsMode("", 0, 0);
            char c7 = (char) TextUtils.getTrimmedLength("");
            int i17 = 1507 - TextUtils.indexOf("", "", 0, 0);
            Object[] os7 = new Object[1];
            decodeString(i16, c7, i17, os7);
            String s5 = object.optString(((String) os7[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int i18 = 9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char c8 = (char) (TextUtils.lastIndexOf("", '0', 0) + 50404);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            int i19 = 1517 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
            Object[] os8 = new Object[1];
            decodeString(i18, c8, i19, os8);
            // optInt with no default gives 0 for a missing issue year.
            Integer integer1 = object.optInt(((String) os8[0]).intern());
            int i20 = 11 - Color.red(0);
            char c9 = (char) TextUtils.indexOf("", "", 0, 0);
            int i21 = 1525 - TextUtils.indexOf("", "");
            Object[] os9 = new Object[1];
            decodeString(i20, c9, i21, os9);
            String s6 = object.optString(((String) os9[0]).intern());
            int i22 = 9 - ExpandableListView.getPackedPositionChild(0L);
            char c10 = (char) (64162 - TextUtils.getOffsetAfter("", 0));
            // Color.rgb(0, 0, 0) is -16777216, so the offset is -16775680 + 16777216 = 1536, the
            // offset PreviewView writes failReason at.
            int i23 = -16775680 - Color.rgb(0, 0, 0);
            Object[] os10 = new Object[1];
            decodeString(i22, c10, i23, os10);
            String s7 = object.optString(((String) os10[0]).intern());
            int i24 = 17 - TextUtils.indexOf("", "");
            char c11 = (char) (59682 - ImageFormat.getBitsPerPixel(0));
            int i25 = View.resolveSizeAndState(0, 0, 0) + 1546;
            Object[] os11 = new Object[1];
            decodeString(i24, c11, i25, os11);
            boolean optBoolean = object.optBoolean(((String) os11[0]).intern());
            // Argument order must match the IdScanResult constructor. The scan step and device
            // statistics are not stored, so they are never restored from storage.
            result = new IdScanResult(s1, s4, integer, type, s3, category, s7, s5, integer1, s6, null, optBoolean, null);
            // idImageBase64 is assigned after construction, as the constructor has no slot for it.
            result.idImageBase64 = s2;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        int i2 = getDrawableState8 + 37;
        providesIdCaptureKitObservable8 = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 67 / 0;
        }
        return result;
    }
    // Rolling counters that select branches throughout the class.
    private static int branchCounter;
    private static int branchState;
    private static char[] encodedChars9;

    /**
     * Reads the IdType ordinal setIdType saved for this category; -1 marks absence and gives null,
     * e.g. a stored 2 returns IdType.values()[2].
     */
    public final IdScan.IdType getIdType(IdCategory category) {
        int zero = 2 % 2;
        int next = branchState + 83;
        branchCounter = next % 128;
        int parity = next % 2;
        int ordinal = preferences.getInt(keyFor(category), -1);
        if (ordinal >= 0) {
            int after = branchCounter + 5;
            branchState = after % 128;
            int afterParity = after % 2;
            // An ordinal beyond the current enum throws ArrayIndexOutOfBoundsException.
            return IdScan.IdType.values()[ordinal];
        }
        return null;
    }

    /**
     * Stores the type's ordinal under keyFor(category), or removes that key when type is null.
     */
    public final void setIdType(IdScan.IdType type, IdCategory category) {
        int zero = 2 % 2;
        if (type == null) {
            int next = branchCounter + 73;
            branchState = next % 128;
            int parity = next % 2;
            preferences.edit().remove(keyFor(category)).apply();
            return;
        }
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
        // A null category gives a null key.
        if (category == null) {
            reduced += 45;
            branchCounter = reduced % 128;
            if (reduced % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        CharSequence[] parts = new CharSequence[2];
        int len = 19 - android.os.Process.getGidForName("");
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1563;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        parts[0] = ((String) out[0]).intern();
        parts[1] = category.toString();
        // TextUtils.concat joins the decoded prefix and category.toString(), so each category
        // value gets its own key.
        return TextUtils.concat(parts).toString();
    }

    /**
     * Saves the flag under length 23, seed 0 and offset 1583, the key case 21 reads on its even
     * branch for readCaptureEnabled.
     */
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

    /**
     * Writes the key isFlagEnabled reads: length 44 (the point length is 0), seed 27862 and offset
     * base 1048; storeSessionConfig's null path removes this key as well.
     */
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

    /**
     * On its odd branch reads length 44 (45 minus getMaxVolume's sign of 1) with seed base 27862,
     * the key storeFlagValue writes, defaulting to true.
     */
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
        boolean result = prefs.getBoolean(((String) decoded).intern(), true);
        int after = branchState + 107;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Expects the data source at index 0 and the Boolean value to store at index 1.
    private static Object setSecondaryFlag(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        boolean value = (Boolean) args[1];
        int zero = 2 % 2;
        int next = branchCounter + 123;
        branchState = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the length is 42; the seed is 37344 plus the
        // positive nanos sign, 37345.
        int len = 42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 37344);
        int offset = MotionEvent.axisFromString("") + 1607;
        Object[] out = new Object[1];
        decodeString(len, key, offset, out);
        // Written with apply(); isSecondaryFlagEnabled reads this key on its odd branch.
        editor.putBoolean(((String) out[0]).intern(), value).apply();
        int after = branchCounter + 93;
        branchState = after % 128;
        if (after % 2 == 0) {
            int fault = 6 / 0;
        }
        return null;
    }

    /**
     * On its odd branch reads length 42 at offset 1606, which setSecondaryFlag's 1607 becomes
     * after axisFromString's -1 for an unknown name; default false there and true on the even
     * branch.
     */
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

    /**
     * Saves the flag under length 40 and offset base 1648, the key isCacheEnabled reads with
     * default true.
     */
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

    /**
     * Reads length 40, seed 0 (degrees 0.0) and offset 1648 (uptime's sign 1 plus 1647), the key
     * storeSetting writes.
     */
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
        boolean result = prefs.getBoolean(((String) out[0]).intern(), true);
        int after = branchState + 37;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Saves the flag under length 45 (a thread id below 2^22 shifts to 0) and offset 1688, the key
     * isHintEnabled reads on its even branch.
     */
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

    /**
     * On its even branch reads length 45, seed 7717 and offset 1688 with default true; the odd
     * branch uses other arguments and default false.
     */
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

    /**
     * Reads the flag case 18 writes for setCaptureEnabled: length 26, seed 0 and offset 1733, true
     * when unset.
     */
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
        boolean result = prefs.getBoolean(((String) out[0]).intern(), true);
        int after = branchState + 33;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Saves one IdType ordinal, not per category, or removes it when type is null; loadIdType
     * reads it back with -1 for absent.
     */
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
        editor.putInt(((String) out[0]).intern(), type.ordinal()).apply();
    }

    /**
     * A stored ordinal of 0 or more maps through IdType.values(); -1 or a missing key gives null.
     */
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

    /**
     * Turns the stored feature-config rows into a name-to-enabled map; nothing runs until the
     * Single is subscribed, and when two rows share a name the later one overwrites the earlier.
     */
    public final Single<Map<String, Boolean>> getAllFlags() {
        int zero = 2 % 2;
        int next = branchState + 115;
        branchCounter = next % 128;
        int parity = next % 2;
        Single<Map<String, Boolean>> single = database.featureConfigDao().getAll()
                .flatMapObservable(Observable::fromIterable).toMap(config -> {
            int unusedMod = 2 % 2;
            int step = branchState + 97;
            branchCounter = step % 128;
            int stepParity = step % 2;
            String name = config.getName();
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

    /**
     * The table and offset initEncodedData sets; decodeBytes reads encodedData as it stands at
     * call time.
     */
    private static byte[] encodedData;
    private static int encodedOffset;
    /**
     * Counter pair for saveFeatureConfigs, clearDatabase and loadOnboardingStart.
     */
    private static int stateIndex;
    private static int nextState;
    private static char[] keyChars;
    private static long keySeed;

    /**
     * Replaces all feature configs with map's entries: andThen makes deleteAll finish before any
     * entry is emitted, then each entry gets its own insert. The work runs on the io scheduler and
     * the method returns at once.
     */
    public final void saveFeatureConfigs(Map<String, Boolean> map) {
        int i = 2 % 2;
        int i1 = nextState + 117;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        disposables.add(database.featureConfigDao().deleteAll()
                .andThen(Observable.fromIterable(map.entrySet()))
                .subscribeOn(Schedulers.io())
                .subscribe(entry -> {
                    int i5 = 2 % 2;
                    database.featureConfigDao()
                            .insert(new FeatureConfig(0L, entry.getKey(), entry.getValue())).subscribe(rowId -> {
                        int i8 = 2 % 2;
                        int i9 = stateIndex + 59;
                        nextState = i9 % 128;
                        int i10 = i9 % 2;
                    }, error -> dispatch(new Object[]{error}, 1363861209, -1363861196, (int) System.currentTimeMillis()));
                    int i6 = nextState + 5;
                    stateIndex = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 7 / 0;
                    }
                }, throwable -> {
                    // A failure of deleteAll or of the entry stream lands here, is logged, and
                    // ends the whole replacement.
                    int i5 = 2 % 2;
                    int i6 = stateIndex + 73;
                    nextState = i6 % 128;
                    int i7 = i6 % 2;
                    int length = (android.os.Process.myPid() >> 22) + 47;
                    char key = (char) (44472 - android.os.Process.getGidForName(""));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1996;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.e(throwable, ((String) out[0]).intern());
                    int i10 = nextState + 67;
                    stateIndex = i10 % 128;
                    int i11 = i10 % 2;
                }));
        int i3 = nextState + 3;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 14 / 0;
        }
    }

    /**
     * Deletes all feature configs on the io scheduler; completion calls dispatch with a zero
     * selector, which only steps counters, and failure is logged.
     */
    public final void clearDatabase() {
        int i = 2 % 2;
        int i1 = stateIndex + 79;
        nextState = i1 % 128;
        int i2 = i1 % 2;
        disposables.add(database.featureConfigDao().deleteAll()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> dispatch(new Object[0], 973116911, -973116911,
                        (int) System.currentTimeMillis()), throwable -> {
                    int i5 = 2 % 2;
                    int i6 = stateIndex + 77;
                    nextState = i6 % 128;
                    int i7 = i6 % 2;
                    int length = Color.green(0) + 45;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = TextUtils.getOffsetAfter("", 0) + 1952;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    Timber.e(throwable, ((String) out[0]).intern());
                    int i10 = stateIndex + 123;
                    nextState = i10 % 128;
                    if (i10 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }));
        int i3 = nextState + 105;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Rebuilds a ResponseOnboardingStart from the six keys case 9 writes, with defaults 25, 25, 3,
     * 3, false and null for missing ones.
     */
    public final ResponseOnboardingStart loadOnboardingStart() {
        int i = 2 % 2;
        Object startDefaults = ResponseOnboardingStart.companion;

        int length1 = 28 - TextUtils.indexOf("", "");
        char key1 = (char) (View.getDefaultSize(0, 0) + 48755);
        int offset1 = 1780 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out1 = new Object[1];
        decodeString(length1, key1, offset1, out1);
        int firstCount = preferences.getInt(((String) out1[0]).intern(), 25);

        int length2 = ImageFormat.getBitsPerPixel(0) + 33;
        float complexToFloat = TypedValue.complexToFloat(0);
        char key2 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int offset2 = Gravity.getAbsoluteGravity(0, 0) + 1808;
        Object[] out2 = new Object[1];
        decodeString(length2, key2, offset2, out2);
        int secondCount = preferences.getInt(((String) out2[0]).intern(), 25);

        float minVolume = AudioTrack.getMinVolume();
        int length3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28;
        char key3 = (char) (48898 - (ViewConfiguration.getTouchSlop() >> 8));
        int offset3 = TextUtils.getOffsetAfter("", 0) + 1840;
        Object[] out3 = new Object[1];
        decodeString(length3, key3, offset3, out3);
        int thirdCount = preferences.getInt(((String) out3[0]).intern(), 3);

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 31;
        char key4 = (char) (53011 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset4 = 1868 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out4 = new Object[1];
        decodeString(length4, key4, offset4, out4);
        int fourthCount = preferences.getInt(((String) out4[0]).intern(), 3);

        int length5 = KeyEvent.keyCodeFromString("") + 24;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char key5 = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int offset5 = 1901 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
        Object[] out5 = new Object[1];
        decodeString(length5, key5, offset5, out5);
        boolean flag = preferences.getBoolean(((String) out5[0]).intern(), false);

        int length6 = Gravity.getAbsoluteGravity(0, 0) + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key6 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 26944);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1924;
        Object[] out6 = new Object[1];
        decodeString(length6, key6, offset6, out6);
        String value = preferences.getString(((String) out6[0]).intern(), null);

        // Argument order follows the key order case 9 writes: four ints, the flag, then the
        // string.
        ResponseOnboardingStart start = new ResponseOnboardingStart(firstCount, secondCount, thirdCount,
                fourthCount, flag, value);
        int i17 = nextState + 21;
        stateIndex = i17 % 128;
        int i18 = i17 % 2;
        return start;
    }

    /**
     * Selector 370232643 + (-370232634) = 9: the six-value write in case 9.
     */
    public final void saveOnboardingStart(ResponseOnboardingStart responseOnboardingStart) {
        dispatch(new Object[]{this, responseOnboardingStart}, 370232643, -370232634, System.identityHashCode(this));
    }

    /**
     * Sum 18: case 18 stores z under the key isFillEnabled reads.
     */
    public final void setCaptureEnabled(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 2119373140, -2119373122, System.identityHashCode(this));
    }

    /**
     * Sum 5: forwards the flag to clearStoredEntry.
     */
    public final void setOverlayEnabled(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 1156149896, -1156149891, System.identityHashCode(this));
    }

    /**
     * Sum 21: case 21 reads a flag; the Boolean is unboxed here, so a null result would throw
     * NullPointerException.
     */
    public final boolean readCaptureEnabled() {
        return (Boolean) dispatch(new Object[]{this}, 1950494196, -1950494175, System.identityHashCode(this));
    }

    /**
     * Sum 29: hands the key and result to readStoredText through case 29.
     */
    private void storeScanResult(String str, IdScanResult idScanResult) {
        dispatch(new Object[]{this, str, idScanResult}, 980949966, -980949937, System.identityHashCode(this));
    }

    /**
     * Sum 15: returns readStoredTime's result as an IdScanResult.
     */
    public final IdScanResult loadScanResult() {
        return (IdScanResult) dispatch(new Object[]{this}, -299225422, 299225437, System.identityHashCode(this));
    }

    /**
     * Sum 23: forwards the SessionConfig to writeStoredRecord; setSessionConfig calls this.
     */
    public final void saveSessionConfig(SessionConfig sessionConfig) {
        dispatch(new Object[]{this, sessionConfig}, -646432553, 646432576, System.identityHashCode(this));
    }

    /**
     * Sum 8: returns readStoredFlag's result as a String.
     */
    public final String loadStoredString() {
        return (String) dispatch(new Object[]{this}, 1965888782, -1965888774, System.identityHashCode(this));
    }

    /**
     * Sum 3: returns writeStoredEntry's result as a String.
     */
    public final String loadStoredValue() {
        return (String) dispatch(new Object[]{this}, -1480076281, 1480076284, System.identityHashCode(this));
    }

    /**
     * Sum 6: case 6 reads the key checkLayoutParams writes.
     */
    public final String loadSecondaryString() {
        return (String) dispatch(new Object[]{this}, 772723086, -772723080, System.identityHashCode(this));
    }

    /**
     * Sum 4: case 4 saves str.
     */
    public final void storeSecondaryValue(String str) {
        dispatch(new Object[]{this, str}, -271023655, 271023659, System.identityHashCode(this));
    }

    /**
     * Sum 2: case 2 reads a string, null when absent.
     */
    public final String loadFirstValue() {
        return (String) dispatch(new Object[]{this}, -731157734, 731157736, System.identityHashCode(this));
    }

    /**
     * Sum 22: passes str to readStoredRecord in args[1].
     */
    public final void storeFirstValue(String str) {
        dispatch(new Object[]{this, str}, -1672316251, 1672316273, System.identityHashCode(this));
    }

    /**
     * Sum 27: case 27 saves str.
     */
    public final void storeLayoutValue(String str) {
        dispatch(new Object[]{this, str}, 900993557, -900993530, System.identityHashCode(this));
    }

    /**
     * Sum 14: case 14 reads one of two keys by parity.
     */
    public final String loadLayoutValue() {
        return (String) dispatch(new Object[]{this}, -64658444, 64658458, System.identityHashCode(this));
    }

    /**
     * Sum 10: passes str to writeStoredFlag.
     */
    public final void storeModuleType(String str) {
        dispatch(new Object[]{this, str}, 1264019386, -1264019376, System.identityHashCode(this));
    }

    /**
     * Sum 25: case 25 reads a string.
     */
    public final String loadRecordSession() {
        return (String) dispatch(new Object[]{this}, 2052794765, -2052794740, System.identityHashCode(this));
    }

    /**
     * Sum 7: case 7 reads one of two keys by parity.
     */
    public final String loadTrace() {
        return (String) dispatch(new Object[]{this}, -2095193388, 2095193395, System.identityHashCode(this));
    }

    /**
     * Sum 28: case 28 saves str where getStoredOverlayValue reads on its even branch.
     */
    public final void storeValidationPhase(String str) {
        dispatch(new Object[]{this, str}, 1526455042, -1526455014, System.identityHashCode(this));
    }

    /**
     * Sum 24: passes str to removeStoredRecord.
     */
    public final void storeChildKey(String str) {
        dispatch(new Object[]{this, str}, 1387567094, -1387567070, System.identityHashCode(this));
    }

    /**
     * Sum 11: case 11 saves str.
     */
    public final void storeObbPath(String str) {
        dispatch(new Object[]{this, str}, -1843468892, 1843468903, System.identityHashCode(this));
    }

    /**
     * Sum 17: returns writeStoredTime's result as a String.
     */
    public final String loadDrawableState() {
        return (String) dispatch(new Object[]{this}, 219438418, -219438401, System.identityHashCode(this));
    }

    /**
     * Sum 1: returns readStoredEntry's result as a Maybe.
     */
    public final Maybe<List<FaceInfo>> loadFaces(String str) {
        return (Maybe) dispatch(new Object[]{this, str}, -30654762, 30654763, System.identityHashCode(this));
    }

    /**
     * Sum 20: routes to writeStoredNumber rather than the static saveFaceInfo helper.
     */
    public final void saveFaceInfo(FaceInfo faceInfo) {
        dispatch(new Object[]{this, faceInfo}, 1905756404, -1905756384, System.identityHashCode(this));
    }

    /**
     * Sum 19: returns readStoredNumber's result as a TemplateModel.
     */
    public final TemplateModel loadTemplate() {
        return (TemplateModel) dispatch(new Object[]{this}, -488292479, 488292498, System.identityHashCode(this));
    }

    // Builds a string from encodedData by walking it from a seed-derived position and
    // subtracting each byte from a running value; the result goes into out[0].
    private static void decodeBytes(int index, int count, byte seed, Object[] out) {
        // result gets 1 - 2*count slots and the loop stops when written reaches -2*count, so count
        // is taken as zero or negative, e.g. count -1 gives 3 slots and stops after index 2.
        int doubled = count * 2;
        // Starting value 101 - 4*index; each later byte is the previous value minus the next table
        // byte, cut to a byte when stored.
        int value = 101 - index * 4;
        byte[] data = encodedData;
        // Start position 3 - 4*seed; it is incremented before each step, so the first table byte
        // read sits at 4 - 4*seed.
        int position = 3 - seed * 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int written;
        // With no table the value is first shifted by minus the start position; data is read only
        // when more than one byte is needed.
        if (data == null) {
            value += -position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (written == last) {
                // new String(bytes, 0) is the hibyte constructor: each char takes the byte's
                // unsigned value, 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte current = data[position];
            written++;
            value += -current;
        }
    }

    /**
     * Sets the table and offset decodeBytes reads; calling it again resets both.
     */
    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedOffset = 21;
    }

    // <editor-fold desc="Named accessors">
    // The session, OCR and capture values IncodeWelcomeRepository reads and writes by name. Each is kept
    // in preferences under its own plain name.

    private String readNamed(String name) {
        // Plain-named read, null when absent; the name is used exactly as given, with no decoding
        // or encryption.
        return preferences.getString(name, null);
    }

    private void writeNamed(String name, String value) {
        // apply() saves in the background; a null value removes the name, which lets setters like
        // setNfcIdType clear their entry.
        preferences.edit().putString(name, value).apply();
    }

    /**
     * The caller supplies the fallback, so each flag below states its own default.
     */
    private boolean readNamedFlag(String name, boolean defaultValue) {
        return preferences.getBoolean(name, defaultValue);
    }

    /**
     * Saved with apply(); the matching read... flag getter sees it at once.
     */
    private void writeNamedFlag(String name, boolean value) {
        preferences.edit().putBoolean(name, value).apply();
    }

    /**
     * Each setter in this section writes one literal name, and a getter with the same name reads
     * it back; null removes the entry.
     */
    public final void setAddress(String value) {
        writeNamed("address", value);
    }

    public final void setAddressSecondId(String value) {
        writeNamed("addressSecondId", value);
    }

    public final void setBirthDate(String value) {
        writeNamed("birthDate", value);
    }

    public final String getBirthDateSecondId() {
        return readNamed("birthDateSecondId");
    }

    public final void setBirthDateSecondId(String value) {
        writeNamed("birthDateSecondId", value);
    }

    public final void setCicSecondId(String value) {
        writeNamed("cicSecondId", value);
    }

    public final String getCity() {
        return readNamed("city");
    }

    public final void setCity(String value) {
        writeNamed("city", value);
    }

    public final void setCitySecondId(String value) {
        writeNamed("citySecondId", value);
    }

    public final String getCurp() {
        return readNamed("curp");
    }

    public final void setCurp(String value) {
        writeNamed("curp", value);
    }

    public final void setCurpSecondId(String value) {
        writeNamed("curpSecondId", value);
    }

    public final void setCurrentLocation(String value) {
        writeNamed("currentLocation", value);
    }

    public final String getCustomerToken() {
        return readNamed("customerToken");
    }

    public final void setCustomerToken(String value) {
        writeNamed("customerToken", value);
    }

    public final String getDocumentNumber() {
        return readNamed("documentNumber");
    }

    public final void setDocumentNumber(String value) {
        writeNamed("documentNumber", value);
    }

    public final String getExpireAt() {
        return readNamed("expireAt");
    }

    public final void setExpireAt(String value) {
        writeNamed("expireAt", value);
    }

    public final String getExpireAtSecondId() {
        return readNamed("expireAtSecondId");
    }

    public final void setExpireAtSecondId(String value) {
        writeNamed("expireAtSecondId", value);
    }

    public final void setExternalCustomerId(String value) {
        writeNamed("externalCustomerId", value);
    }

    public final void setExternalId(String value) {
        writeNamed("externalId", value);
    }

    public final String getFaceAuthenticationHint() {
        return readNamed("faceAuthenticationHint");
    }

    public final void setFaceAuthenticationHint(String value) {
        writeNamed("faceAuthenticationHint", value);
    }

    public final String getFirstName() {
        return readNamed("firstName");
    }

    public final void setFirstName(String value) {
        writeNamed("firstName", value);
    }

    public final void setFirstNameSecondId(String value) {
        writeNamed("firstNameSecondId", value);
    }

    public final void setFullName(String value) {
        writeNamed("fullName", value);
    }

    public final String getFullNameSecondId() {
        return readNamed("fullNameSecondId");
    }

    public final void setFullNameSecondId(String value) {
        writeNamed("fullNameSecondId", value);
    }

    public final String getGender() {
        return readNamed("gender");
    }

    public final void setGenderSecondId(String value) {
        writeNamed("genderSecondId", value);
    }

    public final String getGivenNameMrz() {
        return readNamed("givenNameMrz");
    }

    public final void setGivenNameMrz(String value) {
        writeNamed("givenNameMrz", value);
    }

    public final void setGivenNameMrzSecondId(String value) {
        writeNamed("givenNameMrzSecondId", value);
    }

    public final void setHouseNumber(String value) {
        writeNamed("houseNumber", value);
    }

    public final String getIdCic() {
        return readNamed("idCic");
    }

    public final void setIdCic(String value) {
        writeNamed("idCic", value);
    }

    public final String getInterviewCode() {
        return readNamed("interviewCode");
    }

    public final void setInterviewCode(String value) {
        writeNamed("interviewCode", value);
    }

    public final String getInterviewId() {
        return readNamed("interviewId");
    }

    public final String getInterviewToken() {
        return readNamed("interviewToken");
    }

    public final String getIssuingCountry() {
        return readNamed("issuingCountry");
    }

    public final void setIssuingCountry(String value) {
        writeNamed("issuingCountry", value);
    }

    public final void setIssuingCountrySecondId(String value) {
        writeNamed("issuingCountrySecondId", value);
    }

    public final String getLanguage() {
        return readNamed("language");
    }

    public final void setLanguage(String value) {
        writeNamed("language", value);
    }

    public final String getLastName() {
        return readNamed("lastName");
    }

    public final String getLastNameMrz() {
        return readNamed("lastNameMrz");
    }

    public final void setLastNameMrz(String value) {
        writeNamed("lastNameMrz", value);
    }

    public final String getMiddleName() {
        return readNamed("middleName");
    }

    public final void setMiddleName(String value) {
        writeNamed("middleName", value);
    }

    public final void setMiddleNameSecondId(String value) {
        writeNamed("middleNameSecondId", value);
    }

    public final String getModelAndLibsPath() {
        return readNamed("modelAndLibsPath");
    }

    public final void setModelAndLibsPath(String value) {
        writeNamed("modelAndLibsPath", value);
    }

    public final void setPoaCity(String value) {
        writeNamed("poaCity", value);
    }

    public final void setPoaPostalCode(String value) {
        writeNamed("poaPostalCode", value);
    }

    public final String getPoaState() {
        return readNamed("poaState");
    }

    public final void setPoaStreet(String value) {
        writeNamed("poaStreet", value);
    }

    public final String getPostalCode() {
        return readNamed("postalCode");
    }

    public final void setPostalCode(String value) {
        writeNamed("postalCode", value);
    }

    public final void setPostalCodeSecondId(String value) {
        writeNamed("postalCodeSecondId", value);
    }

    public final void setPrefilledPhoneNumber(String value) {
        writeNamed("prefilledPhoneNumber", value);
    }

    public final String getState() {
        return readNamed("state");
    }

    public final void setState(String value) {
        writeNamed("state", value);
    }

    public final void setStateSecondId(String value) {
        writeNamed("stateSecondId", value);
    }

    public final String getStreet() {
        return readNamed("street");
    }

    public final void setStreetSecondId(String value) {
        writeNamed("streetSecondId", value);
    }

    /**
     * Defaults differ per flag: false here, true for the NFC tutorial, retake-screen, NFC
     * processing and symbol-screen flags below.
     */
    public final boolean isCameraPermissionRequested() {
        return readNamedFlag("cameraPermissionRequested", false);
    }

    public final void setCameraPermissionRequested(boolean value) {
        writeNamedFlag("cameraPermissionRequested", value);
    }

    public final boolean isEnabledRotationOnRetakeScreen() {
        return readNamedFlag("enableRotationOnRetakeScreen", false);
    }

    public final void setEnableRotationOnRetakeScreen(boolean value) {
        writeNamedFlag("enableRotationOnRetakeScreen", value);
    }

    public final boolean isShowNfcTutorials() {
        return readNamedFlag("showNfcTutorials", true);
    }

    public final void setShowNfcTutorials(boolean value) {
        writeNamedFlag("showNfcTutorials", value);
    }

    public final boolean isShowRetakeScreenForAutoCapture() {
        return readNamedFlag("showRetakeScreenForAutoCapture", true);
    }

    public final void setShowRetakeScreenForAutoCapture(boolean value) {
        writeNamedFlag("showRetakeScreenForAutoCapture", value);
    }

    public final boolean isShowRetakeScreenForManualCapture() {
        return readNamedFlag("showRetakeScreenForManualCapture", true);
    }

    public final void setShowRetakeScreenForManualCapture(boolean value) {
        writeNamedFlag("showRetakeScreenForManualCapture", value);
    }

    public final boolean shouldReturnNfcResultImmediately() {
        return readNamedFlag("returnNfcResultImmediately", false);
    }

    public final void setReturnNfcResultImmediately(boolean value) {
        writeNamedFlag("returnNfcResultImmediately", value);
    }

    public final boolean isProcessNfcData() {
        return readNamedFlag("processNfcData", true);
    }

    public final boolean isShowNfcSymbolConfirmationScreen() {
        return readNamedFlag("showNfcSymbolConfirmationScreen", true);
    }

    /**
     * 0 when never set.
     */
    public final int getNfcMaxRetries() {
        return preferences.getInt("nfcMaxRetries", 0);
    }

    public final void setNfcMaxRetries(int maxRetries) {
        preferences.edit().putInt("nfcMaxRetries", maxRetries).apply();
    }

    /**
     * Stored by enum name rather than ordinal, so reordering IdType constants does not change it;
     * valueOf throws IllegalArgumentException for a name no longer in the enum.
     */
    public final IdScan.IdType getNfcIdType() {
        String name = readNamed("nfcIdType");
        return name == null ? null : IdScan.IdType.valueOf(name);
    }

    public final void setNfcIdType(IdScan.IdType idType) {
        writeNamed("nfcIdType", idType == null ? null : idType.name());
    }

    public final void saveVideoRecordingId(String videoRecordingId) {
        writeNamed("videoRecordingId", videoRecordingId);
    }

    /**
     * Gson rebuilds the config from the JSON saveServerConfig wrote; null when nothing was saved.
     */
    public final ServerConfig getServerConfig() {
        String json = readNamed("serverConfig");
        return json == null ? null : new Gson().fromJson(json, ServerConfig.class);
    }

    /**
     * A null config removes the entry, since writeNamed passes null to putString.
     */
    public final void saveServerConfig(ServerConfig serverConfig) {
        writeNamed("serverConfig", serverConfig == null ? null : new Gson().toJson(serverConfig));
    }

    /**
     * Goes through saveSessionConfig and so through dispatch case 23.
     */
    public final void setSessionConfig(SessionConfig sessionConfig) {
        saveSessionConfig(sessionConfig);
    }

    /**
     * Saves or clears the nine CommonConfig values through the CommonConfig overload.
     */
    public final void setCommonConfig(CommonConfig commonConfig) {
        getDateOfExpiryCheckDigit(commonConfig);
    }

    public final void saveFeatureConfig(Map<String, Boolean> featureConfig) {
        saveFeatureConfigs(featureConfig);
    }

    /**
     * Front result: the JSON parsed from the key at offset 1404 (see ResponseAntifraudCompanion).
     */
    public final IdScanResult getIdFrontResult() {
        return ResponseAntifraudCompanion();
    }

    /**
     * Goes to the IdScanResult overload, which routes through dispatch case 29 with the
     * front-result key.
     */
    public final void setIdFrontResult(IdScanResult result) {
        getDateOfExpiryCheckDigit(result);
    }

    /**
     * Back result: Gson JSON under a plain name, unlike the front result's hand-built JSONObject,
     * so the two sides use different formats.
     */
    public final IdScanResult getIdBackResult() {
        String json = readNamed("idBackResult");
        return json == null ? null : new Gson().fromJson(json, IdScanResult.class);
    }

    /**
     * A null result removes the entry; otherwise Gson writes every serializable field.
     */
    public final void setIdBackResult(IdScanResult result) {
        writeNamed("idBackResult", result == null ? null : new Gson().toJson(result));
    }

    public final CommonConfig getCommonConfig() {
        return computeHorizontalScrollRange();
    }

    public final File getDownloadsDirectory() {
        return downloadsDirectory();
    }

    public final String getToken() {
        return readNamed("token");
    }

    public final boolean isExternalTokenUsed() {
        return readNamedFlag("externalTokenUsed", false);
    }

    public final String getFullName() {
        return readNamed("fullName");
    }

    public final String getPoaPostalCode() {
        return readNamed("poaPostalCode");
    }

    public final String getPrefilledPhoneNumber() {
        return readNamed("prefilledPhoneNumber");
    }

    // Clears both ID sides' results and the NFC choice.
    public final void resetCaptureState() {
        // Clears the front result through the same path setIdFrontResult takes with null.
        getDateOfExpiryCheckDigit((IdScanResult) null);
        // One editor removes the back result and the NFC type together.
        preferences.edit().remove("idBackResult").remove("nfcIdType").apply();
    }

    /**
     * The DAO calls below are passed straight through; nothing here subscribes or caches.
     */
    public final TemplateModel getTemplate() {
        return database.templateDao().getTemplate();
    }

    public final Maybe<List<FaceInfo>> getFaces() {
        return database.faceInfoDao().getFaceInfos();
    }

    public final Completable setFaces(List<FaceInfo> faces) {
        return database.faceInfoDao().setFaceInfos(faces);
    }

    public final Completable addFace(FaceInfo faceInfo) {
        return database.faceInfoDao().addFaceInfo(faceInfo);
    }

    public final Completable removeFace(String customerUUID) {
        return database.faceInfoDao().removeFaceInfo(customerUUID);
    }

    public final Completable removeAllFaces() {
        return database.faceInfoDao().deleteFaceInfos();
    }

    public final Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        return database.faceInfoDao().getCustomerUUID(templateId);
    }

    /**
     * Internal "images" folder under getFilesDir, created on demand.
     */
    public final File getInternalImagesDirectory() {
        return namedDirectory(application.getFilesDir(), "images");
    }

    /**
     * getExternalFilesDir can return null when shared storage is unavailable, and namedDirectory
     * then returns null.
     */
    public final File getVideoRecordingsDirectory() {
        return namedDirectory(application.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "recordings");
    }

    public final File getScreenRecordingsDirectory() {
        return namedDirectory(application.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "screen_recordings");
    }

    // A subdirectory of the given parent, created when missing; null when it can't be made.
    private static File namedDirectory(File parent, String name) {
        // A null parent gives null instead of a path relative to the working directory.
        if (parent == null) {
            return null;
        }
        File directory = new File(parent, name);
        // isDirectory is checked first so an existing folder is reused; a plain file with that
        // name makes mkdirs fail and gives null.
        return directory.isDirectory() || directory.mkdirs() ? directory : null;
    }

    public final DeviceFingerprint getDeviceFingerprint() {
        DeviceFingerprint fingerprint = new DeviceFingerprint();
        fingerprint.setDeviceType("ANDROID");
        // The manufacturer and model are joined by one space, e.g. "maker" and "M1" give "maker
        // M1".
        fingerprint.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
        fingerprint.setOsVersion(Build.VERSION.SDK_INT);
        return fingerprint;
    }

    // Face login attempts wait on the device, as a JSON list, until their liveness statistics reach the server.
    private List<FaceLoginAttemptEntity> loadFaceLoginAttempts() {
        // Missing JSON gives an empty list; a parsed list is copied into a new ArrayList so
        // callers can add to it.
        String json = readNamed("faceLoginAttempts");
        List<FaceLoginAttemptEntity> attempts = json == null ? null
                : new Gson().<List<FaceLoginAttemptEntity>>fromJson(json,
                        new TypeToken<List<FaceLoginAttemptEntity>>() { }.getType());
        return attempts == null ? new ArrayList<>() : new ArrayList<>(attempts);
    }

    private void storeFaceLoginAttempts(List<FaceLoginAttemptEntity> attempts) {
        // Overwrites the whole list as one JSON string; the attempt methods call it while holding
        // the lock on this.
        writeNamed("faceLoginAttempts", new Gson().toJson(attempts));
    }

    // A new attempt (id 0) gets the next free id, as a database row would.
    public final Completable addFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        // Completable.fromAction defers the work until subscription, and synchronized (this) makes
        // the read-modify-write of the list atomic against the other attempt methods.
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<FaceLoginAttemptEntity> attempts = loadFaceLoginAttempts();
                FaceLoginAttemptEntity stored = attempt;
                // Id 0 marks a new attempt: it gets one more than the highest stored id, and at
                // least 1. With ids 3 and 7 stored the new id is 8; with none it is 1.
                if (attempt.getId() == 0) {
                    long nextId = 1;
                    for (FaceLoginAttemptEntity known : attempts) {
                        nextId = Math.max(nextId, known.getId() + 1);
                    }
                    Gson gson = new Gson();
                    // The id is set by rewriting the JSON tree and building a new entity from it,
                    // so the caller's object keeps id 0.
                    JsonObject tree = gson.toJsonTree(attempt).getAsJsonObject();
                    tree.addProperty("id", nextId);
                    stored = gson.fromJson(tree, FaceLoginAttemptEntity.class);
                }
                attempts.add(stored);
                storeFaceLoginAttempts(attempts);
            }
        });
    }

    /**
     * Replaces every stored attempt with the same id; when none matches, the list is saved back
     * unchanged.
     */
    public final Completable updateFaceLoginAttempt(FaceLoginAttemptEntity attempt) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<FaceLoginAttemptEntity> attempts = loadFaceLoginAttempts();
                for (int i = 0; i < attempts.size(); i++) {
                    if (attempts.get(i).getId() == attempt.getId()) {
                        attempts.set(i, attempt);
                    }
                }
                storeFaceLoginAttempts(attempts);
            }
        });
    }

    public final Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatus(
            List<FaceLoginAttemptSyncStatus> statuses) {
        return getFaceLoginAttemptsByStatusFromCurrentSyncSession(statuses, null);
    }

    // With session ids, only the attempts of this sync run (by id) are given.
    public final Single<List<FaceLoginAttemptEntity>> getFaceLoginAttemptsByStatusFromCurrentSyncSession(
            List<FaceLoginAttemptSyncStatus> statuses, List<Long> sessionIds) {
        // Runs at subscription; matching attempts keep their stored order.
        return Single.fromCallable(() -> {
            List<FaceLoginAttemptEntity> matching = new ArrayList<>();
            synchronized (this) {
                for (FaceLoginAttemptEntity attempt : loadFaceLoginAttempts()) {
                    // A null sessionIds means no id filter, which is how
                    // getFaceLoginAttemptsByStatus asks for every attempt with one of the given
                    // statuses.
                    if (statuses.contains(attempt.getStatus())
                            && (sessionIds == null || sessionIds.contains(attempt.getId()))) {
                        matching.add(attempt);
                    }
                }
            }
            return matching;
        });
    }
    // </editor-fold>

    // <editor-fold desc="Hidden members">
    // Hidden routes of the obfuscated build: not mapped here (DEVELOPERS.md); each returns null
    // (invokeMethod, only called as a statement, returns nothing).
    // The dispatch targets below read or write a preference under a key their siblings get from
    // the in-file decoder, so none is written out here.
    public static Object dispatch(int first, int second, int code, int third, int fourth, int mask, Object[] args) {
        return null;
    }

    public static void invokeMethod(int first, int second, int code, int third, int fourth, int mask, Object[] args) {
    }

    /**
     * Target of dispatch case 1, reached by loadFaces.
     */
    private static Object readStoredEntry(Object[] args) {
        return null;
    }

    /**
     * Target of case 3, reached by loadStoredValue.
     */
    private static Object writeStoredEntry(Object[] args) {
        return null;
    }

    /**
     * Target of case 5, reached by setOverlayEnabled.
     */
    private static Object clearStoredEntry(Object[] args) {
        return null;
    }

    /**
     * Target of case 8, reached by loadStoredString.
     */
    private static Object readStoredFlag(Object[] args) {
        return null;
    }

    /**
     * Target of case 10, reached by storeModuleType.
     */
    private static Object writeStoredFlag(Object[] args) {
        return null;
    }

    /**
     * Target of case 15, reached by loadScanResult.
     */
    private static Object readStoredTime(Object[] args) {
        return null;
    }

    /**
     * Target of case 17, reached by loadDrawableState.
     */
    private static Object writeStoredTime(Object[] args) {
        return null;
    }

    /**
     * Target of case 19, reached by loadTemplate.
     */
    private static Object readStoredNumber(Object[] args) {
        return null;
    }

    /**
     * Target of case 20, reached by saveFaceInfo(FaceInfo).
     */
    private static Object writeStoredNumber(Object[] args) {
        return null;
    }

    /**
     * Target of case 22, reached by storeFirstValue.
     */
    private static Object readStoredRecord(Object[] args) {
        return null;
    }

    /**
     * Target of case 23, reached by saveSessionConfig and so by setSessionConfig.
     */
    private static Object writeStoredRecord(Object[] args) {
        return null;
    }

    /**
     * Target of case 24, reached by storeChildKey.
     */
    private static Object removeStoredRecord(Object[] args) {
        return null;
    }

    /**
     * Target of case 29, reached by storeScanResult, cancel and the IdScanResult overload of
     * getDateOfExpiryCheckDigit, and so by setIdFrontResult and resetCaptureState.
     */
    private static Object readStoredText(Object[] args) {
        return null;
    }

    // The obfuscator's name table and its decoder: not restored here (DEVELOPERS.md). The table
    // stays unset and the decoder leaves out[0] untouched.
    private static void initStatics() {
    }

    /**
     * decodeString calls this with two bytes derived from nameSeed, or zeros, and a one-slot array
     * meant to receive the method name it then looks up.
     */
    private static void decodeName(byte first, byte second, byte third, Object[] out) {
    }
    // </editor-fold>

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable,
        // checked or not, propagates unchanged. Callers write throw rethrow(x), which tells Java
        // the path ends there and keeps blank finals such as keyOffset definitely assigned.
        throw (T) thrown;
    }
}
