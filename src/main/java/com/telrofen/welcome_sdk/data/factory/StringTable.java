/*
 * Rebuilds a table of strings at runtime and also signs asset-info requests. When the class loads,
 * the static block runs initState and then initCharTable, which fill the key bytes, the packed
 * char table and the long key. Each constructor call then decodes a prefix and 100 strings by
 * passing slices of that table through decodeOrDie. decodeOrDie sends each char through methods
 * found with MethodCache, using decryptString to build one load argument. sign does not use the
 * table: it Base64-encodes a request payload and combines it with a MAC from CryptoUtils.
 */
package com.telrofen.welcome_sdk.data.factory;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.IndexHolder;
import com.guard.runtime.reflect.MethodCache;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * Final class; its decode state is static and shared by every instance, while the decoded strings
 * belong to each instance.
 */
public final class StringTable {

    /**
     * Byte table that decryptString walks; initState sets it before anything reads it.
     */
    private static byte[] keyBytes;
    /**
     * Set to 88 by initState; no method shown here reads it.
     */
    private static int seed;
    /**
     * Packed chars filled by initCharTable; decodeOrDie reads 44-char slices of it by base index
     * and length.
     */
    private static char[] charTable;
    /**
     * Long key given to every char transform in decodeOrDie; initCharTable sets it right after
     * charTable.
     */
    private static long key;
    /**
     * One decoded string per slot, 100 in all, filled in index order by the constructor.
     */
    private final String[] decodedStrings;
    /**
     * Fixed at 8192 by the constructor; no code shown here reads it.
     */
    private final int size;
    private String prefix;
    private String suffix;
    /**
     * counterA and counterB are stepped mod 128 inside decodeOrDie but never feed into its result.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * cursor and base are used only by the static block's check.
     */
    private static int cursor = 0;
    private static int base = 1;
    /**
     * lastIndex and index are stepped mod 128 by sign and keep their values across calls.
     */
    private static int lastIndex = 0;
    private static int index = 1;
    static {
        // Must run before initCharTable so that keyBytes and seed are set before any decode can
        // start.
        initState();
        initCharTable();
        // The return values of these three platform calls are dropped; only the call itself
        // happens.
        Color.red(0);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0);
        // With base at 1, (1 + 57) gives cursor 58; 58 % 2 is 0, so the throw below is not reached
        // and class loading finishes.
        cursor = ((base + 57) % 128);
        if ((base + 57) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes every string eagerly, so each new instance repeats all 101 decodes. A failing decode
     * escapes unchecked through sneakyThrow and no object is made.
     */
    public StringTable() {
        this.size = 8192;
        // Each argument here is a platform call given empty or zero input, combined with a
        // constant. The prefix is a one-char slice taken from near the start of the table.
        // intern() returns the shared pooled copy of the decoded text.
        this.prefix = decodeOrDie((char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), TextUtils.indexOf("", "", 0, 0), 1 - TextUtils.indexOf("", "", 0)).intern();
        // The suffix is never decoded, unlike the prefix.
        this.suffix = "";
        this.decodedStrings = new String[100];
        // Argument order is (staticKey, baseIndex, length). Here the base is about 1 and the
        // length is 0 + 44, so this entry reads the 44 chars that follow the prefix's slot.
        this.decodedStrings[0] = decodeOrDie((char) TextUtils.indexOf("", ""), 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 44).intern();
        // The base moves up to 45, right after entry 0's 44 chars. This is the pattern for the
        // whole table: the base advances by about 44 per entry so the slices sit back to back.
        this.decodedStrings[1] = decodeOrDie((char) (10544 - View.MeasureSpec.getSize(0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 45, 44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        // Example of the offset pattern: lastIndexOf on an empty string returns -1, so the base is
        // 90 - 1 = 89. getBitsPerPixel(0) also returns -1, so the length is 44.
        this.decodedStrings[2] = decodeOrDie((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 7157), TextUtils.lastIndexOf("", '0', 0) + 90, ImageFormat.getBitsPerPixel(0) + 45).intern();
        this.decodedStrings[3] = decodeOrDie((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 133 - TextUtils.indexOf("", ""), 44 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        this.decodedStrings[4] = decodeOrDie((char) (-16777216 - Color.rgb(0, 0, 0)), 177 - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 43).intern();
        this.decodedStrings[5] = decodeOrDie((char) Gravity.getAbsoluteGravity(0, 0), KeyEvent.keyCodeFromString("") + 221, Color.green(0) + 44).intern();
        this.decodedStrings[6] = decodeOrDie((char) (56916 - MotionEvent.axisFromString("")), (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)) + 265, 44 - TextUtils.indexOf("", "", 0, 0)).intern();
        this.decodedStrings[7] = decodeOrDie((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), android.os.Process.getGidForName("") + 310, TextUtils.indexOf("", "", 0, 0) + 44).intern();
        this.decodedStrings[8] = decodeOrDie((char) (TextUtils.indexOf("", '0', 0, 0) + 2973), TextUtils.indexOf("", '0') + 354, 44 - Color.green(0)).intern();
        this.decodedStrings[9] = decodeOrDie((char) (KeyEvent.keyCodeFromString("") + 44309), 397 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), 44 - Color.blue(0)).intern();
        this.decodedStrings[10] = decodeOrDie((char) ((SystemClock.elapsedRealtimeNanos() > 0 ? 1 : (SystemClock.elapsedRealtimeNanos() == 0 ? 0 : -1)) + 46379), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 441, (ViewConfiguration.getScrollBarSize() >> 8) + 44).intern();
        this.decodedStrings[11] = decodeOrDie((char) (ViewConfiguration.getTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 485, ExpandableListView.getPackedPositionGroup(0L) + 44).intern();
        this.decodedStrings[12] = decodeOrDie((char) (1 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))), 529 - View.getDefaultSize(0, 0), 45 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).intern();
        this.decodedStrings[13] = decodeOrDie((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 574 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), 44 - Gravity.getAbsoluteGravity(0, 0)).intern();
        this.decodedStrings[14] = decodeOrDie((char) (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 616 - TextUtils.indexOf("", '0', 0, 0), 44 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        this.decodedStrings[15] = decodeOrDie((char) (46481 - View.resolveSizeAndState(0, 0, 0)), 661 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 44 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        this.decodedStrings[16] = decodeOrDie((char) (AndroidCharacter.getMirror('0') + 19733), 704 - android.os.Process.getGidForName(""), 44 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern();
        this.decodedStrings[17] = decodeOrDie((char) ((android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)) + 36186), ExpandableListView.getPackedPositionGroup(0L) + 749, 44 - Color.alpha(0)).intern();
        this.decodedStrings[18] = decodeOrDie((char) (ViewConfiguration.getScrollBarSize() >> 8), 793 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), TextUtils.getCapsMode("", 0, 0) + 44).intern();
        this.decodedStrings[19] = decodeOrDie((char) ((ViewConfiguration.getTapTimeout() >> 16) + 8972), 836 - ExpandableListView.getPackedPositionChild(0L), 44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        this.decodedStrings[20] = decodeOrDie((char) (ExpandableListView.getPackedPositionGroup(0L) + 54458), 881 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 43 - android.os.Process.getGidForName("")).intern();
        this.decodedStrings[21] = decodeOrDie((char) (50962 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), 925 - Drawable.resolveOpacity(0, 0), View.resolveSizeAndState(0, 0, 0) + 44).intern();
        this.decodedStrings[22] = decodeOrDie((char) (Drawable.resolveOpacity(0, 0) + 51880), View.resolveSizeAndState(0, 0, 0) + 969, 44 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        this.decodedStrings[23] = decodeOrDie((char) (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 1012 - (byte) KeyEvent.getModifierMetaStateMask(), KeyEvent.keyCodeFromString("") + 44).intern();
        this.decodedStrings[24] = decodeOrDie((char) ((ViewConfiguration.getTouchSlop() >> 8) + 61314), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1057, 44 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        this.decodedStrings[25] = decodeOrDie((char) (8738 - ImageFormat.getBitsPerPixel(0)), 1101 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getMode(0) + 44).intern();
        this.decodedStrings[26] = decodeOrDie((char) (Color.rgb(0, 0, 0) + 16817515), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1145, (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)) + 45).intern();
        this.decodedStrings[27] = decodeOrDie((char) (21108 - TextUtils.indexOf("", '0', 0)), 1189 - View.resolveSize(0, 0), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 44).intern();
        this.decodedStrings[28] = decodeOrDie((char) (42463 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))), 1233 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 43).intern();
        this.decodedStrings[29] = decodeOrDie((char) ((android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)) + 62633), 1277 - Color.red(0), 44 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        this.decodedStrings[30] = decodeOrDie((char) (TextUtils.indexOf("", '0', 0) + 55964), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 1321, TextUtils.getOffsetBefore("", 0) + 44).intern();
        this.decodedStrings[31] = decodeOrDie((char) Color.blue(0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1365, 44 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        this.decodedStrings[32] = decodeOrDie((char) (ViewConfiguration.getPressedStateDuration() >> 16), 1409 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 44 - TextUtils.indexOf("", "", 0)).intern();
        this.decodedStrings[33] = decodeOrDie((char) Color.blue(0), View.resolveSize(0, 0) + 1453, (android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)) + 43).intern();
        this.decodedStrings[34] = decodeOrDie((char) (33850 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 1497 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 44).intern();
        this.decodedStrings[35] = decodeOrDie((char) (1 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), 1541 - TextUtils.indexOf("", ""), 44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        this.decodedStrings[36] = decodeOrDie((char) (40918 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), KeyEvent.normalizeMetaState(0) + 1585, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44).intern();
        this.decodedStrings[37] = decodeOrDie((char) (KeyEvent.getDeadChar(0, 0) + 64629), 1628 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 44).intern();
        this.decodedStrings[38] = decodeOrDie((char) ((SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1)) - 1), 1673 - TextUtils.indexOf("", ""), 44 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        this.decodedStrings[39] = decodeOrDie((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1717 - TextUtils.indexOf("", ""), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44).intern();
        this.decodedStrings[40] = decodeOrDie((char) ((byte) KeyEvent.getModifierMetaStateMask() + 48910), 1761 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), Color.blue(0) + 44).intern();
        this.decodedStrings[41] = decodeOrDie((char) View.MeasureSpec.makeMeasureSpec(0, 0), 1805 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 44 - TextUtils.getOffsetBefore("", 0)).intern();
        this.decodedStrings[42] = decodeOrDie((char) View.combineMeasuredStates(0, 0), 1849 - (ViewConfiguration.getJumpTapTimeout() >> 16), 44 - View.combineMeasuredStates(0, 0)).intern();
        this.decodedStrings[43] = decodeOrDie((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16415), 1892 - TextUtils.lastIndexOf("", '0', 0, 0), (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1)) + 43).intern();
        this.decodedStrings[44] = decodeOrDie((char) (49007 - (ViewConfiguration.getLongPressTimeout() >> 16)), (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)) + 1936, (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) + 44).intern();
        this.decodedStrings[45] = decodeOrDie((char) (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0d ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0d ? 0 : -1)), (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 1980, 44 - Color.red(0)).intern();
        this.decodedStrings[46] = decodeOrDie((char) View.combineMeasuredStates(0, 0), 2025 - (ViewConfiguration.getJumpTapTimeout() >> 16), 44 - View.combineMeasuredStates(0, 0)).intern();
        this.decodedStrings[47] = decodeOrDie((char) Color.green(0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2069, 44 - Color.blue(0)).intern();
        this.decodedStrings[48] = decodeOrDie((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2113, 43 - android.os.Process.getGidForName("")).intern();
        this.decodedStrings[49] = decodeOrDie((char) ExpandableListView.getPackedPositionGroup(0L), 2157 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 44).intern();
        this.decodedStrings[50] = decodeOrDie((char) (50232 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0d ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0d ? 0 : -1)) + 2201, (ViewConfiguration.getTouchSlop() >> 8) + 44).intern();
        this.decodedStrings[51] = decodeOrDie((char) (TextUtils.indexOf("", '0', 0, 0) + 1), 2245 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (ViewConfiguration.getJumpTapTimeout() >> 16) + 44).intern();
        this.decodedStrings[52] = decodeOrDie((char) (3326 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))), (ViewConfiguration.getTouchSlop() >> 8) + 2289, 44 - Gravity.getAbsoluteGravity(0, 0)).intern();
        this.decodedStrings[53] = decodeOrDie((char) View.resolveSize(0, 0), (android.os.Process.myPid() >> 22) + 2333, 44 - ExpandableListView.getPackedPositionType(0L)).intern();
        this.decodedStrings[54] = decodeOrDie((char) TextUtils.indexOf("", ""), 2377 - (KeyEvent.getMaxKeyCode() >> 16), (android.os.Process.myTid() >> 22) + 44).intern();
        this.decodedStrings[55] = decodeOrDie((char) KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0') + 2422, Color.rgb(0, 0, 0) + 16777260).intern();
        this.decodedStrings[56] = decodeOrDie((char) (53093 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 2465 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.red(0) + 44).intern();
        this.decodedStrings[57] = decodeOrDie((char) (android.os.Process.myPid() >> 22), 2509 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) + 44).intern();
        this.decodedStrings[58] = decodeOrDie((char) (ImageFormat.getBitsPerPixel(0) + 39256), 2553 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 44 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        this.decodedStrings[59] = decodeOrDie((char) (51645 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.indexOf("", "", 0, 0) + 2597, 44 - TextUtils.getTrimmedLength("")).intern();
        this.decodedStrings[60] = decodeOrDie((char) (52441 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1))), (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)) + 2640, 43 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        this.decodedStrings[61] = decodeOrDie((char) TextUtils.getOffsetAfter("", 0), 2684 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), 44 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        this.decodedStrings[62] = decodeOrDie((char) (26261 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))), 2729 - Color.alpha(0), (android.os.Process.myTid() >> 22) + 44).intern();
        this.decodedStrings[63] = decodeOrDie((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52811), (KeyEvent.getMaxKeyCode() >> 16) + 2773, (ViewConfiguration.getFadingEdgeLength() >> 16) + 44).intern();
        this.decodedStrings[64] = decodeOrDie((char) (32127 - ExpandableListView.getPackedPositionType(0L)), 2817 - TextUtils.indexOf("", "", 0), TextUtils.getTrimmedLength("") + 44).intern();
        this.decodedStrings[65] = decodeOrDie((char) TextUtils.getOffsetBefore("", 0), 2860 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", "", 0) + 44).intern();
        this.decodedStrings[66] = decodeOrDie((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 24709), 2905 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.resolveSize(0, 0) + 44).intern();
        this.decodedStrings[67] = decodeOrDie((char) (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 2949 - View.MeasureSpec.getMode(0), 43 - TextUtils.indexOf("", '0', 0, 0)).intern();
        this.decodedStrings[68] = decodeOrDie((char) ((AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 23113), 2993 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44).intern();
        this.decodedStrings[69] = decodeOrDie((char) (android.os.Process.myPid() >> 22), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 3037, 44 - TextUtils.getCapsMode("", 0, 0)).intern();
        this.decodedStrings[70] = decodeOrDie((char) (15279 - TextUtils.indexOf("", "", 0)), 3081 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 44).intern();
        this.decodedStrings[71] = decodeOrDie((char) ((SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)) - 1), (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)) + 3125, Gravity.getAbsoluteGravity(0, 0) + 44).intern();
        this.decodedStrings[72] = decodeOrDie((char) (MotionEvent.axisFromString("") + 1), (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)) + 3169, 44 - ExpandableListView.getPackedPositionType(0L)).intern();
        this.decodedStrings[73] = decodeOrDie((char) (KeyEvent.keyCodeFromString("") + 62065), TextUtils.lastIndexOf("", '0', 0, 0) + 3214, 43 - TextUtils.indexOf("", '0', 0, 0)).intern();
        this.decodedStrings[74] = decodeOrDie((char) Color.alpha(0), View.resolveSize(0, 0) + 3257, 44 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern();
        this.decodedStrings[75] = decodeOrDie((char) ((android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)) + 2188), 3300 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), ExpandableListView.getPackedPositionType(0L) + 44).intern();
        this.decodedStrings[76] = decodeOrDie((char) (Color.rgb(0, 0, 0) + 16807186), -16773871 - Color.rgb(0, 0, 0), -16777172 - Color.rgb(0, 0, 0)).intern();
        this.decodedStrings[77] = decodeOrDie((char) (ViewConfiguration.getLongPressTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 3389, 44 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        this.decodedStrings[78] = decodeOrDie((char) (-1 - TextUtils.lastIndexOf("", '0')), 3432 - TextUtils.indexOf("", '0', 0, 0), 43 - MotionEvent.axisFromString("")).intern();
        this.decodedStrings[79] = decodeOrDie((char) TextUtils.getTrimmedLength(""), 3477 - (ViewConfiguration.getTapTimeout() >> 16), 44 - View.combineMeasuredStates(0, 0)).intern();
        this.decodedStrings[80] = decodeOrDie((char) ((ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) - 1), Drawable.resolveOpacity(0, 0) + 3521, 44 - ExpandableListView.getPackedPositionType(0L)).intern();
        this.decodedStrings[81] = decodeOrDie((char) (ViewConfiguration.getEdgeSlop() >> 16), (android.os.Process.myTid() >> 22) + 3565, (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)) + 43).intern();
        this.decodedStrings[82] = decodeOrDie((char) ((ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)) + 52479), View.combineMeasuredStates(0, 0) + 3609, 43 - MotionEvent.axisFromString("")).intern();
        this.decodedStrings[83] = decodeOrDie((char) Drawable.resolveOpacity(0, 0), 3653 - (ViewConfiguration.getFadingEdgeLength() >> 16), 45 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).intern();
        this.decodedStrings[84] = decodeOrDie((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 3696, 44 - Color.blue(0)).intern();
        this.decodedStrings[85] = decodeOrDie((char) (1 - (android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1))), (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)) + 3741, 45 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))).intern();
        this.decodedStrings[86] = decodeOrDie((char) Color.argb(0, 0, 0, 0), Color.alpha(0) + 3785, Color.green(0) + 44).intern();
        this.decodedStrings[87] = decodeOrDie((char) Color.blue(0), 3829 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 44).intern();
        this.decodedStrings[88] = decodeOrDie((char) (64166 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), 3872 - TextUtils.indexOf("", '0'), KeyEvent.normalizeMetaState(0) + 44).intern();
        this.decodedStrings[89] = decodeOrDie((char) (Color.argb(0, 0, 0, 0) + 34893), 3917 - KeyEvent.getDeadChar(0, 0), Gravity.getAbsoluteGravity(0, 0) + 44).intern();
        this.decodedStrings[90] = decodeOrDie((char) (TextUtils.indexOf("", '0', 0) + 35506), 3961 - (ViewConfiguration.getWindowTouchSlop() >> 8), 44 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        this.decodedStrings[91] = decodeOrDie((char) (1 - (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))), 4006 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), (byte) KeyEvent.getModifierMetaStateMask() + 45).intern();
        this.decodedStrings[92] = decodeOrDie((char) View.combineMeasuredStates(0, 0), (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) + 4049, 44 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        this.decodedStrings[93] = decodeOrDie((char) (Drawable.resolveOpacity(0, 0) + 40237), 4092 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), (ViewConfiguration.getScrollBarSize() >> 8) + 44).intern();
        this.decodedStrings[94] = decodeOrDie((char) (Color.red(0) + 44413), 4137 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", "") + 44).intern();
        this.decodedStrings[95] = decodeOrDie((char) (View.combineMeasuredStates(0, 0) + 15290), 4181 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 44 - KeyEvent.getDeadChar(0, 0)).intern();
        this.decodedStrings[96] = decodeOrDie((char) (ExpandableListView.getPackedPositionChild(0L) + 33800), 4224 - MotionEvent.axisFromString(""), TextUtils.indexOf("", '0') + 45).intern();
        this.decodedStrings[97] = decodeOrDie((char) (ViewConfiguration.getEdgeSlop() >> 16), 4269 - (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getLongPressTimeout() >> 16) + 44).intern();
        this.decodedStrings[98] = decodeOrDie((char) (38405 - View.combineMeasuredStates(0, 0)), (android.os.Process.getElapsedCpuTime() > 0 ? 1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : -1)) + 4312, Color.argb(0, 0, 0, 0) + 44).intern();
        // The last slice starts near 4357 and, with a 44-char length, ends just inside the
        // 4402-char table that initCharTable allocates.
        this.decodedStrings[99] = decodeOrDie((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 4357 - TextUtils.getOffsetBefore("", 0), (SystemClock.elapsedRealtimeNanos() > 0 ? 1 : (SystemClock.elapsedRealtimeNanos() == 0 ? 0 : -1)) + 43).intern();
    }

    // Decodes length chars of charTable starting at baseIndex through reflectively resolved helpers.
    private static String decodeOrDie(char staticKey, int baseIndex, int length) {
        // Every checked or reflective failure in the two loops is caught below and rethrown
        // without declaration.
        try {
            // The loop index is kept in a holder object rather than a local, because the advance
            // call below receives the holder and must be able to change it.
            final IndexHolder holder = new IndexHolder();
            // Keeps each transformed char as a long until the second pass narrows it.
            final long[] decoded = new long[length];
            holder.index = 0;
            // This loop ends only if the advance call moves holder.index forward, because nothing
            // else in the body writes to it.
            while (holder.index < length) {
                counterA = (counterB + 97) % 128;
                final int position = holder.index;
                // The char is read at baseIndex + position. A slice that runs past the table's end
                // fails here with an out-of-bounds error, which leaves through the catch below.
                final char tableChar = charTable[baseIndex + position];
                // Each helper is first looked up in MethodCache by a fixed id. It is only loaded,
                // and its argument built with decryptString, on a cache miss.
                Object charLookup = MethodCache.lookup(-193465936);
                if (charLookup == null) {
                    charLookup = MethodCache.load(1056 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 40435), -777639424, false, decryptString(-1, (byte) 0, (short) 0), new Class[]{int.class});
                }
                // The helper takes the char widened to int and returns a boxed Long. The cast to
                // Long fails if the helper gives anything else.
                final long charValue = (Long) ((Method) charLookup).invoke(null, new Object[]{(int) tableChar});
                Object transform = MethodCache.lookup(1662566743);
                if (transform == null) {
                    transform = MethodCache.load((android.os.Process.myPid() >> 22) + 487, 27 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) ((ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)) + 51544), 1187584743, false, decryptString(-1, (byte) 0, (short) 9), new Class[]{long.class, long.class, long.class, int.class});
                }
                // The transform mixes four inputs: the char's value, its position, the shared long
                // key and this call's staticKey. The same char therefore decodes differently at
                // different positions or under different keys.
                decoded[position] = (Long) ((Method) transform).invoke(null, new Object[]{charValue, (long) position, key, (int) staticKey});
                Object advance = MethodCache.lookup(-413422172);
                if (advance == null) {
                    // The same cache id, -413422172, is used here and in the second loop, so one
                    // loaded helper serves both passes.
                    advance = MethodCache.load((ViewConfiguration.getTouchSlop() >> 8) + 1315, 19 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) KeyEvent.getDeadChar(0, 0), -1031113196, false, decryptString(-1, (byte) 0, (short) 5), new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, new Object[]{holder, holder});
                counterB = (counterA + 25) % 128;
            }
            // The second pass narrows each long to a char, keeping only its low 16 bits.
            final char[] result = new char[length];
            holder.index = 0;
            // Like the first loop, this one depends on the advance call to move holder.index.
            while (holder.index < length) {
                counterA = (counterB + 125) % 128;
                result[holder.index] = (char) decoded[holder.index];
                Object advance = MethodCache.lookup(-413422172);
                if (advance == null) {
                    advance = MethodCache.load(1315 - (ViewConfiguration.getTapTimeout() >> 16), 18 - TextUtils.indexOf("", '0', 0, 0), (char) View.MeasureSpec.getSize(0), -1031113196, false, decryptString(-1, (byte) 0, (short) 5), new Class[]{Object.class, Object.class});
                }
                ((Method) advance).invoke(null, new Object[]{holder, holder});
            }
            // For a length of 0 both loops are skipped and an empty string is returned without
            // touching charTable.
            return new String(result);
        } catch (Throwable failure) {
            // Unwrap reflective invocation failures
            Throwable cause = failure.getCause();
            // sneakyThrow never returns. Writing throw in front of it tells the compiler that
            // control ends here.
            throw sneakyThrow(cause != null ? cause : failure);
        }
    }

    /**
     * Returns null for a null request. Otherwise it returns the result of
     * CryptoUtils.encodeInterleave, applied to the encoded body and its MAC.
     */
    public static String sign(AssetInfoRequest mAssetInfo) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException {
        // With index at its starting value 1, (1 + 95) is 96, which is even, so the throw is
        // skipped on the first call.
        lastIndex = (index + 95) % 128;
        if ((index + 95) % 2 != 0) {
            throw null;
        }
        if (mAssetInfo == null) {
            // Only the null path updates index; a non-null request leaves it unchanged.
            index = (lastIndex + 25) % 128;
            return null;
        }
        // The payload is encoded as UTF-8 bytes and then Base64 with NO_WRAP, so the body has no
        // line breaks. The same string is used both as the MAC input and as the first argument to
        // encodeInterleave.
        String body = Base64.encodeToString(mAssetInfo.getPayload().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The MAC covers the Base64 body followed directly by the request's signed suffix, keyed
        // with CryptoUtils.getRawBytes. A change to the suffix or to the payload changes the MAC.
        return CryptoUtils.encodeInterleave(body, CryptoUtils.computeMac(body + mAssetInfo.getSignedSuffix(), CryptoUtils.getRawBytes()));
    }

    /**
     * Package-private and called from the static block after initState. It must finish before any
     * constructor runs, because decodeOrDie reads both fields set here.
     */
    static void initCharTable() {
        try {
            // The size 4402 must cover the highest base plus length used by the constructor.
            final char[] table = new char[4402];
            // The literal is turned into bytes one-to-one with ISO-8859-1. asCharBuffer then reads
            // them big-endian, two bytes per char, so 4402 chars need 8804 bytes. A shorter source
            // makes get throw, and the catch passes that on.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 4402);
            // charTable is set before key; both are plain static fields with no locking.
            charTable = table;
            key = 5521017419901074166L;
        } catch (Throwable undeclared) {
            // Rethrows unchecked so that the static block, which cannot declare checked
            // exceptions, still fails with the original error.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 2 + 1 chars. The first char comes from start + 112, and each
     * later char adds the next keyBytes entry to a running total.
     */
    private static String decryptString(int offset, byte count, short start) {
        int value = start + 112;
        byte[] table = keyBytes;
        // Example: a count of 2 gives 5 output bytes, while a count of 0 gives one byte and the
        // loop returns before reading the table.
        int length = count * 2 + 1;
        // An offset of -1 makes position 3. It is incremented before each read, so the first byte
        // read is at index 4.
        int position = offset + 4;
        byte[] out = new byte[length];
        int written = 0;
        // The position is folded into the starting value only when keyBytes is null. In that case
        // any read from the table below would fail.
        if (table == null) {
            value = position + value;
        }
        while (true) {
            int next = written + 1;
            // The running total is cut to its low 8 bits for each output byte.
            out[written] = (byte) value;
            position++;
            // The length check comes before the table read, so exactly length bytes are written
            // and length - 1 table entries are read.
            if (next == length) {
                // The deprecated String(byte[], int) constructor with high byte 0 maps each byte
                // to the char of its unsigned value, 0 to 255.
                return new String(out, 0);
            }
            value += table[position];
            written = next;
        }
    }

    /**
     * Called first in the static block, so decryptString finds keyBytes set, though it may be
     * empty.
     */
    static void initState() {
        keyBytes = new byte[] {};
        seed = 88;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
