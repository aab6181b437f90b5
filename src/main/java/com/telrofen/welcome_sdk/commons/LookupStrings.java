/*
 * Fills two public strings (titleText and tagText) and a three-entry list when the class loads, by
 * decoding runs of a packed char table, then sets a fixed autocapture mode. The static block first
 * calls initEncoded and initCharTable, which must come before any decode because decodeChars reads
 * charTable and keyLong and reaches unpackString, which reads encodedBytes. Each string is
 * described by a key char, a table offset and a length, all passed to decodeChars. decodeChars
 * sends every char through methods looked up in MethodCache by numeric id, building them on a
 * miss, and hands the text back through a one-slot array. A failure anywhere in that chain is
 * rethrown unchecked through rethrow, so it surfaces from the static initializer and the class
 * fails to initialize.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.guard.runtime.IndexState;
import com.guard.runtime.Reflection2.MethodCache;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

// Holds strings that are decoded from a packed char table when the class loads.
public final class LookupStrings {
    /**
     * Receives step % 128 on each pass of decodeChars. For example, with stateB at 1 the mixing
     * step stores 108 and the conversion step stores 68.
     */
    private static int stateA = 0;
    /**
     * decodeChars uses this as its parity source: each position computes stateB + 107 and reads
     * the table forwards when the sum is even. With stateB at 1 the sum is 108, so chars are read
     * at tableOffset + position.
     */
    private static int stateB = 1;
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static List<String> decodedList;
    /**
     * Assigned the empty literal in the static block rather than decoded.
     */
    public static String emptyText;
    public static String groupText;
    public static String pendingText;
    public static String tagPrefix;
    public static String tagText;
    public static String titleText;
    /**
     * The server URL and its override that E2eEncryptionInterceptor rebuilds hosts from: the tree names them only
     * through hidden values, so they stay blank here and nothing sets them.
     */
    public static String apiUrl = "";
    public static String apiUrlOverride = "";
    public static final IdScan.AutocaptureUXMode uxMode;
    /**
     * unpackString reads its bytes as deltas. decodeChars uses its length, cast to byte, to form
     * the base and count arguments when it builds the index-advancing method.
     */
    private static byte[] encodedBytes;
    private static int encodedOffset;
    /**
     * Holds 1705 chars from initCharTable. decodeChars reads length entries starting at
     * tableOffset, so every offset plus length must stay within 1705 for forward reads.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the mixing method for every char of every string,
     * alongside that string's own key char.
     */
    private static long keyLong;

    static {
        // These two calls must run before the decodes, because the decodes need charTable, keyLong
        // and encodedBytes to be set.
        initEncoded();
        initCharTable();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        android.os.Process.getGidForName("");
        android.os.Process.myTid();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.getMode(0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumFlingVelocity();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getPressedStateDuration();
        android.os.Process.getThreadPriority(0);
        TextUtils.getOffsetAfter("", 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.getThreadPriority(0);
        Color.alpha(0);
        ViewConfiguration.getWindowTouchSlop();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getWindowTouchSlop();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.getMaxKeyCode();
        MotionEvent.axisFromString("");
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getFadingEdgeLength();
        Gravity.getAbsoluteGravity(0, 0);
        View.MeasureSpec.getMode(0);
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollBarSize();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", "", 0);
        SystemClock.elapsedRealtime();
        Drawable.resolveOpacity(0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTouchSlop();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.keyCodeFromString("");
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", "");
        Drawable.resolveOpacity(0, 0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getEdgeSlop();
        Color.rgb(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getCapsMode("", 0, 0);
        AudioTrack.getMaxVolume();
        Color.blue(0);
        ViewConfiguration.getTapTimeout();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        View.MeasureSpec.getMode(0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getTouchSlop();
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.getDeadChar(0, 0);
        AudioTrack.getMinVolume();
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", "", 0);
        ImageFormat.getBitsPerPixel(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", "", 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getMaximumFlingVelocity();
        Color.red(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", "");
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.lastIndexOf("", '0', 0);
        Color.green(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.blue(0);
        SystemClock.elapsedRealtime();
        android.os.Process.myTid();
        SystemClock.elapsedRealtimeNanos();
        View.resolveSize(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatTimeout();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollFriction();
        SystemClock.elapsedRealtimeNanos();
        android.os.Process.getElapsedCpuTime();
        KeyEvent.normalizeMetaState(0);
        android.os.Process.myTid();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.lastIndexOf("", '0');
        KeyEvent.normalizeMetaState(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.combineMeasuredStates(0, 0);
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.getElapsedCpuTime();
        Color.red(0);
        android.os.Process.getElapsedCpuTime();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getLongPressTimeout();
        View.resolveSize(0, 0);
        ViewConfiguration.getTapTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        android.os.Process.getThreadPriority(0);
        KeyEvent.normalizeMetaState(0);
        Color.alpha(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getFadingEdgeLength();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        android.os.Process.getThreadPriority(0);
        android.os.Process.getGidForName("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getMinimumFlingVelocity();
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.myPid();
        View.resolveSize(0, 0);
        KeyEvent.getModifierMetaStateMask();
        Color.blue(0);
        View.MeasureSpec.getSize(0);
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getKeyRepeatDelay();
        SystemClock.elapsedRealtime();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getScrollFriction();
        Color.blue(0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.keyCodeFromString("");
        View.MeasureSpec.getMode(0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.keyCodeFromString("");
        android.os.Process.getThreadPriority(0);
        View.resolveSizeAndState(0, 0, 0);
        MotionEvent.axisFromString("");
        ViewConfiguration.getKeyRepeatTimeout();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", "");
        Color.argb(0, 0, 0, 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getTapTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollBarSize();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getZoomControlsTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getMinimumFlingVelocity();
        ExpandableListView.getPackedPositionForChild(0, 0);

        // Each decoded string needs a key char, a table offset and a length, each built from a
        // fixed constant adjusted by a framework call's result. Changing either part shifts which
        // run of the table is read or how it is mixed.
        char titleKey = (char) (-1 - TextUtils.indexOf("", '0'));
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Subtracts the sign of the packed position (-1, 0 or 1), so the offset always lies
        // between 1549 and 1551.
        int titleOffset = 1550 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        int titleLength = View.getDefaultSize(0, 0) + 3;
        // Works as an out parameter: decodeChars writes the finished string into result[0] instead
        // of returning it.
        Object[] titleResult = new Object[1];
        decodeChars(titleKey, titleOffset, titleLength, titleResult);
        // intern returns the pooled instance, so an equal string decoded or written elsewhere
        // compares equal with ==.
        titleText = ((String) titleResult[0]).intern();
        emptyText = "";

        char tagKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 7711);
        // The shift by 16 keeps only bits above 65535, so for any fading edge length below 65536
        // the offset is 1553 and the length below is 18.
        int tagOffset = 1553 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int tagLength = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] tagResult = new Object[1];
        decodeChars(tagKey, tagOffset, tagLength, tagResult);
        tagText = ((String) tagResult[0]).intern();

        char firstKey = (char) (28604 - AndroidCharacter.getMirror('0'));
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // Adds the sign of the boot-time nanosecond counter (-1, 0 or 1) to 1570.
        int firstOffset = (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 1570;
        int firstLength = 41 - TextUtils.indexOf("", '0');
        // The three decodes below fill this array in order: slot 0, then 1, then 2. It then backs
        // decodedList through Arrays.asList, which makes a fixed-size list: set works, but add and
        // remove throw UnsupportedOperationException.
        String[] arrayOfString = new String[3];
        Object[] firstResult = new Object[1];
        decodeChars(firstKey, firstOffset, firstLength, firstResult);
        arrayOfString[0] = ((String) firstResult[0]).intern();

        // Shifting the edge slop right by 16 gives 0 for any slop below 65536, which leaves this
        // key char at 0.
        char secondKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int secondOffset = Color.red(0) + 1613;
        int secondLength = TextUtils.getOffsetAfter("", 0) + 47;
        Object[] secondResult = new Object[1];
        decodeChars(secondKey, secondOffset, secondLength, secondResult);
        arrayOfString[1] = ((String) secondResult[0]).intern();

        // The shift by 24 adds 0 whenever the cache size is below 16777216, which gives a key of
        // 63606.
        char thirdKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63606);
        int thirdOffset = android.os.Process.getGidForName("") + 1661;
        // The shift by 16 gives 0 for any jump tap timeout below 65536, which leaves the length at
        // 45.
        int thirdLength = 45 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] thirdResult = new Object[1];
        decodeChars(thirdKey, thirdOffset, thirdLength, thirdResult);
        arrayOfString[2] = ((String) thirdResult[0]).intern();

        decodedList = Arrays.asList(arrayOfString);
        // Assigned only after all five decodes succeed, since a decode failure ends the static
        // block first.
        uxMode = new IdScan.AutocaptureUXMode.HoldStill();
        // With stateSeed at 1, counter is 8 and stateIndex becomes 8 % 128 = 8. Because 8 is even,
        // the throw branch is not taken.
        int counter = stateSeed + 7;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Decodes a run of the char table through reflectively resolved helpers and stores the string in result[0].
    private static void decodeChars(char key, int tableOffset, int length, Object[] result) {
        // Works in two phases that share state.index. The first fills decoded[] with one mixed
        // long per position; the second narrows each long to a char. Neither loop changes
        // state.index directly: both rely on the method cached under -413422172, invoked with
        // state as both arguments, to advance it. Without that advance the loops would never reach
        // length.
        try {
            int parity = 2 % 2;
            IndexState state = new IndexState();
            // Holds one long per output char, filled in position order by the mixing step.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                // Entered once every position has been mixed: converts the longs to chars and
                // returns.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        // The cast keeps only the low 16 bits of the mixed long, so 0x10041
                        // becomes 'A'.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Looked up by id on every char. On a null result it is built by
                            // MethodCache.create from computed offset, length and key values plus
                            // a string from unpackString, and declared with two Object parameters
                            // to match args.
                            Object method = MethodCache.find(-413422172);
                            if (method == null) {
                                int nameOffset = TextUtils.indexOf("", "", 0, 0) + 1315;
                                int nameLength = 18 - ImageFormat.getBitsPerPixel(0);
                                char nameKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                // The byte cast wraps encodedBytes.length above 127 to a negative
                                // base, and count is formed from that wrapped value.
                                byte base = (byte) encodedBytes.length;
                                byte count = (byte) (base - 4);
                                method = MethodCache.create(nameOffset, nameLength, nameKey, -1031113196, false,
                                        unpackString(base, count, (byte) count),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The labelled break leaves both the inner and the outer loop at once
                            // and lands on the shared unwrap-and-rethrow code.
                            failure = thrown;
                            break decode;
                        }
                        // stateA records (stateB + 67) % 128; with stateB at 1 that is 68.
                        int step = stateB + 67;
                        stateA = step % 128;
                        int stepParity = step % 2;
                    }
                    // Built only after every position has been converted, so result[0] stays
                    // untouched when any step throws.
                    result[0] = new String(chars);
                    return;
                }
                // Chooses the read direction for each position: an odd sum reads backwards from
                // tableOffset and an even sum reads forwards. With stateB at 1 the sum is 108,
                // which is even, so the else branch runs.
                int step = stateB + 107;
                stateA = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    // Backward read: position 2 with tableOffset 100 reads charTable[98].
                    char encoded = charTable[tableOffset - position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // First transform: the method cached under this id turns the raw table
                        // char, widened to int, into a Long.
                        Object method = MethodCache.find(-193465936);
                        if (method == null) {
                            int nameOffset = 1056 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int nameLength = 20 - Gravity.getAbsoluteGravity(0, 0);
                            char nameKey = (char) (40434 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte zero = (byte) 0;
                            method = MethodCache.create(nameOffset, nameLength, nameKey, -777639424, false,
                                    unpackString((byte) 9, zero, (byte) zero),
                                    new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // A failing transform leaves the while loop through this break and reaches
                        // the unwrap-and-rethrow code.
                        break;
                    }
                    long positionValue = position;
                    long keyValue = keyLong;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        // The argument order must match the parameter types declared below, (long,
                        // long, long, int), for the transformed char, position, keyLong and key.
                        args[0] = charValue;
                        Object method = MethodCache.find(1662566743);
                        if (method == null) {
                            int nameOffset = 487 - Drawable.resolveOpacity(0, 0);
                            int nameLength = 27 - (android.os.Process.myTid() >> 22);
                            char nameKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 51545);
                            byte zero = (byte) 0;
                            byte zeroCount = (byte) zero;
                            String name = unpackString(zero, zeroCount, (byte) zeroCount);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = MethodCache.create(nameOffset, nameLength, nameKey, 1187584743, false, name, parameterTypes);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Stored at the unreversed position, so the output keeps position order
                    // whichever direction the table was read.
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.find(-413422172);
                        if (method == null) {
                            int nameOffset = AndroidCharacter.getMirror('0') + 1267;
                            int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                            float length0 = PointF.length(0.0F, 0.0F);
                            char nameKey = (char) (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1);
                            byte base = (byte) encodedBytes.length;
                            byte count = (byte) (base - 4);
                            method = MethodCache.create(nameOffset, nameLength, nameKey, -1031113196, false,
                                    unpackString(base, count, (byte) count),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Starts the next position and skips the trailing break, which is reached
                        // only when the advance call threw.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = state.index;
                    // Forward read: position 2 with tableOffset 1553 reads charTable[1555].
                    char encoded = charTable[tableOffset + position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodCache.find(-193465936);
                        if (method == null) {
                            // Uses different framework calls from the backward branch to form its
                            // name values, but looks up and creates under the same ids (-193465936
                            // here).
                            int nameOffset = View.combineMeasuredStates(0, 0) + 1056;
                            int nameLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
                            char nameKey = (char) (40434 - ExpandableListView.getPackedPositionType(0L));
                            byte zero = (byte) 0;
                            method = MethodCache.create(nameOffset, nameLength, nameKey, -777639424, false,
                                    unpackString((byte) 9, zero, (byte) zero),
                                    new Class[]{int.class});
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long keyValue = keyLong;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = positionValue;
                        args[0] = charValue;
                        Object method = MethodCache.find(1662566743);
                        if (method == null) {
                            int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 487;
                            int nameLength = 26 - ImageFormat.getBitsPerPixel(0);
                            char nameKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51545);
                            byte zero = (byte) 0;
                            byte zeroCount = (byte) zero;
                            String name = unpackString(zero, zeroCount, (byte) zeroCount);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = MethodCache.create(nameOffset, nameLength, nameKey, 1187584743, false, name, parameterTypes);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.find(-413422172);
                        if (method == null) {
                            int nameOffset = 1314 - TextUtils.indexOf("", '0', 0, 0);
                            int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 19;
                            char nameKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            byte base = (byte) encodedBytes.length;
                            byte count = (byte) (base - 4);
                            method = MethodCache.create(nameOffset, nameLength, nameKey, -1031113196, false,
                                    unpackString(base, count, (byte) count),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after the current pass has stored a failure.
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is rethrown when present so the target's own exception surfaces; otherwise
            // the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes checked throwables through rethrow, so the method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills charTable with exactly 1705 chars and sets keyLong, both of which decodeChars reads
     * for every string.
     */
    static void initCharTable() {
        try {
            char[] arrayOfChar = new char[1705];
            // ISO-8859-1 maps each char from 0 to 255 to one byte, and asCharBuffer pairs those
            // bytes big-endian, so 1705 chars need 3410 bytes. With fewer bytes, get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(arrayOfChar, 0, 1705);
            charTable = arrayOfChar;
            keyLong = -4150016357513247042L;
        } catch (Throwable undeclared) {
            // Also covers the checked UnsupportedEncodingException from getBytes without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of 1 - 3*count bytes. The first byte is 121 - base, and each later byte is
     * the previous one minus the next byte of encodedBytes, read from index 4 - 4*offset. For
     * example, count -1 gives four bytes and consumes three table entries.
     */
    private static String unpackString(int base, int count, byte offset) {
        int value = 121 - base;
        int scaledCount = count * 3;
        byte[] source = encodedBytes;
        int position = 4 - offset * 4;
        // The length is positive only when count is 0 or negative. Count 0 yields one byte,
        // because index equals last right after the first write, so the source is never read.
        byte[] output = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index;
        if (source == null) {
            int next = position;
            next++;
            value += -position;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            // Checked after the write, so indexes 0 through last are filled, matching the array
            // length of last + 1.
            if (index == last) {
                // The (byte[], int) String constructor takes each char's high byte from the second
                // argument, here 0, and its low byte from the stored byte, so every char lies in 0
                // to 255.
                return new String(output, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            // Subtracting a signed byte means a negative table byte raises the next value. The
            // later byte cast keeps only the low eight bits, so the value may wrap freely.
            value += -delta;
        }
    }

    /**
     * Must run before any decode, because unpackString reads encodedBytes and decodeChars derives
     * its arguments from its length.
     */
    static void initEncoded() {
        encodedBytes = new byte[]{};
        encodedOffset = 248;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and erased at run time, so the original
        // throwable, checked or not, is thrown unwrapped. The return type exists so callers can
        // write throw rethrow(x), and the compiler then treats that path as ending.
        throw (T) thrown;
    }
}
