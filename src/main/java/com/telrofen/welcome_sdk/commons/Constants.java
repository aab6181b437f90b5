/*
 * Holds SDK-wide static values and builds several of them while the class loads. The host sets
 * BASE_URL. The static block fills a char table and a seed, then hands offset and length windows
 * of that table to decodeString, which yields dateCheckText, cipherText, the three strings of
 * textList and the message of validationError. decodeString turns each table char into a value
 * through helper methods it looks up by reflection and keeps in MetadataSource.methodCache under
 * integer ids, so later lookups skip reflection. Each nested class keeps private static state that
 * its own static block sets when that class loads.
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

import com.telrofen.welcome_sdk.IndexCounter;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException.DeviceEnvironmentException;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class Constants {
    /** The onboarding server's base URL, as the host hands it to IncodeWelcome.Builder. */
    public static String BASE_URL;
    /**
     * What the older HTTP graph (AuthenticationInterceptor, E2EEInterceptor) reads: the API key, the value of
     * its common header and the server used when BASE_URL is blank. No caller in this tree sets the key (none is
     * made here); the header value and the default URL are hidden values of the obfuscated build, left blank.
     */
    public static String apiKey = "";
    public static String commonHeaderValue = "";
    public static String defaultBaseUrl = "";
    /**
     * Per-step deltas read by expandEncodedBytes, which adds one of them to a running value for
     * each output character after the first.
     */
    private static byte[] encodedBytes = null;
    private static int encodedLimit;
    public static String spareText;
    public static String keyword;
    /**
     * Seed passed to the second decode helper for every character; it is set together with
     * encodedChars in initChars.
     */
    private static long seed;
    public static String hintText;
    public static String stateText;
    /**
     * Char table that decodeString reads at offset + index; each window the static block asks for
     * must lie within its 1595 entries.
     */
    private static char[] encodedChars;
    /**
     * cursorA and cursorB are updated in turn by decodeString, each taken modulo 128, so both stay
     * in 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int baseOffset;
    private static int wrapCounter;
    public static String dateCheckText;
    public static String emptyText;
    public static String cipherText;
    /**
     * Built by Arrays.asList, so this is a fixed-size list backed by the array: set works, while
     * add and remove throw UnsupportedOperationException.
     */
    public static List<String> textList;
    public static final IdScan.AutocaptureUXMode autocaptureMode;
    /**
     * One exception instance, built at class load from a decoded message and shared by every
     * reader of this field.
     */
    public static final DeviceEnvironmentException validationError;

    static {
        // Field initializers and static blocks run in textual order, so this call replaces the
        // null assigned at the declaration before anything can read the field.
        initEncodedBytes();
        // Start values for the decode cursors; wrapCounter is overwritten at the end of this
        // block.
        cursorA = 0;
        cursorB = 1;
        baseOffset = 0;
        wrapCounter = 1;
        // Must come before the first decodeString call below, which reads encodedChars and seed.
        initChars();
        // Every platform call from here up to the scroll-friction read discards its result and
        // assigns no field of this class.
        TextUtils.indexOf("", '0', 0);
        Drawable.resolveOpacity(0, 0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", '0', 0);
        android.os.Process.getGidForName("");
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionGroup(0L);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        MotionEvent.axisFromString("");
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getPressedStateDuration();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        AudioTrack.getMinVolume();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.red(0);
        KeyEvent.normalizeMetaState(0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollBarSize();
        Color.alpha(0);
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getTrimmedLength("");
        View.resolveSizeAndState(0, 0, 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getLongPressTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        SystemClock.uptimeMillis();
        android.os.Process.getGidForName("");
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", "", 0);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0, 0);
        View.MeasureSpec.getSize(0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.myPid();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSizeAndState(0, 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.getTrimmedLength("");
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollBarFadeDuration();
        ExpandableListView.getPackedPositionGroup(0L);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", "");
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0');
        android.os.Process.getElapsedCpuTime();
        TextUtils.getCapsMode("", 0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.indexOf("", "");
        KeyEvent.getDeadChar(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0);
        android.os.Process.myPid();
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionGroup(0L);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getMaximumFlingVelocity();
        AudioTrack.getMinVolume();
        android.os.Process.getElapsedCpuTime();
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.indexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getFadingEdgeLength();
        SystemClock.currentThreadTimeMillis();
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.indexOf("", '0', 0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getEdgeSlop();
        View.MeasureSpec.getSize(0);
        Color.alpha(0);
        KeyEvent.getModifierMetaStateMask();
        TextUtils.indexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getScrollBarSize();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.getElapsedCpuTime();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getLongPressTimeout();
        Color.rgb(0, 0, 0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getTouchSlop();
        TextUtils.indexOf("", '0', 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getZoomControlsTimeout();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollFriction();
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.getGidForName("");
        ViewConfiguration.getScrollFriction();
        KeyEvent.getMaxKeyCode();
        View.resolveSizeAndState(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollFriction();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ImageFormat.getBitsPerPixel(0);
        android.os.Process.myPid();
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getLongPressTimeout();
        TextUtils.getCapsMode("", 0, 0);
        android.os.Process.getElapsedCpuTime();
        AudioTrack.getMaxVolume();
        Color.green(0);
        TextUtils.getTrimmedLength("");
        Color.green(0);
        TypedValue.complexToFloat(0);
        SystemClock.uptimeMillis();
        Color.blue(0);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getJumpTapTimeout();
        View.resolveSize(0, 0);
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionForGroup(0);
        ExpandableListView.getPackedPositionChild(0L);
        ExpandableListView.getPackedPositionType(0L);
        Color.argb(0, 0, 0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        SystemClock.elapsedRealtimeNanos();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getTouchSlop();
        Drawable.resolveOpacity(0, 0);
        SystemClock.elapsedRealtime();
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", '0');
        KeyEvent.getDeadChar(0, 0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.indexOf("", "");
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.lastIndexOf("", '0');
        Color.green(0);
        TextUtils.getOffsetAfter("", 0);
        View.resolveSizeAndState(0, 0, 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollBarFadeDuration();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSize(0, 0);
        AudioTrack.getMaxVolume();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.getElapsedCpuTime();
        // Each decode below takes a length, key and offset made from a constant adjusted by a
        // platform value. Here the length is 4 minus the sign of the scroll friction: 3 when it is
        // positive, 4 when it is zero. combineMeasuredStates(0, 0) is 0, so the key is 12910, and
        // the trimmed length of an empty literal adds nothing, so the offset is 1403.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int dateLength = 4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char dateKey = (char) (View.combineMeasuredStates(0, 0) + 12910);
        int dateOffset = TextUtils.getTrimmedLength("") + 1403;
        // decodeString reports through a one-slot array rather than a return value; the cast below
        // relies on it having filled slot 0.
        Object[] dateResult = new Object[1];
        decodeString(dateLength, dateKey, dateOffset, dateResult);
        // intern() swaps in the pooled copy, so equal decoded strings share one instance.
        dateCheckText = ((String) dateResult[0]).intern();
        emptyText = "";
        // A pressed-state duration below 65536 shifts to 0, giving length 18 and key 17703.
        int cipherLength = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char cipherKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17703);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The offset is 1405 plus the sign of the CPU time. When that time is positive, the offset
        // is 1406, just past the three date characters at 1403..1405.
        int cipherOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1405;
        Object[] cipherResult = new Object[1];
        decodeString(cipherLength, cipherKey, cipherOffset, cipherResult);
        cipherText = ((String) cipherResult[0]).intern();
        // Length 42, as the empty literal trims to nothing. The key is 1 minus the sign of elapsed
        // realtime, so it is 0 once the clock reads above zero.
        int firstLength = TextUtils.getTrimmedLength("") + 42;
        long realtime = SystemClock.elapsedRealtime();
        char firstKey = (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
        int firstOffset = 1423 - ExpandableListView.getPackedPositionChild(0L);
        // The three decoded texts fill this array in order and then back textList.
        String[] texts = new String[3];
        Object[] firstResult = new Object[1];
        decodeString(firstLength, firstKey, firstOffset, firstResult);
        texts[0] = ((String) firstResult[0]).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action-key timeout gives 47 entries and a positive CPU time gives key
        // 0. resolveSizeAndState(0, 0, 0) is 0, so this window starts at 1466.
        int secondLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 46;
        long secondCpuTime = android.os.Process.getElapsedCpuTime();
        char secondKey = (char) (1 - (secondCpuTime < 0L ? -1 : secondCpuTime == 0L ? 0 : 1));
        int secondOffset = View.resolveSizeAndState(0, 0, 0) + 1466;
        Object[] secondResult = new Object[1];
        decodeString(secondLength, secondKey, secondOffset, secondResult);
        texts[1] = ((String) secondResult[0]).intern();
        // resolveSize(0, 0) is 0, so 45 entries start at 1513, exactly where the second window of
        // 47 from 1466 ends.
        int thirdLength = View.resolveSize(0, 0) + 45;
        char thirdKey = (char) (57368 - TextUtils.getOffsetAfter("", 0));
        int thirdOffset = 1513 - TextUtils.getOffsetBefore("", 0);
        Object[] thirdResult = new Object[1];
        decodeString(thirdLength, thirdKey, thirdOffset, thirdResult);
        texts[2] = ((String) thirdResult[0]).intern();
        textList = Arrays.asList(texts);
        // Default autocapture behaviour, a HoldStill instance shared as a constant.
        autocaptureMode = new IdScan.AutocaptureUXMode.HoldStill();
        // The error window starts at 1558, where the third window of 45 from 1513 ends. Its 37
        // entries reach 1595, the size of the table, so together the windows cover the table's
        // tail without overlap.
        int errorLength = 37 - View.resolveSizeAndState(0, 0, 0);
        // A minimum fling velocity below 65536 shifts to 0, so the key is 0.
        char errorKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int errorOffset = 1558 - TextUtils.indexOf("", "");
        Object[] errorResult = new Object[1];
        decodeString(errorLength, errorKey, errorOffset, errorResult);
        String errorMessage = ((String) errorResult[0]).intern();
        // The two further constructor arguments are passed as null.
        validationError = new DeviceEnvironmentException(errorMessage, null, null);
        // baseOffset was set to 0 above, so wrapCounter ends as 83.
        int next = baseOffset + 83;
        wrapCounter = next % 128;
        int parity = next % 2;
    }

    // Decodes a string from the char table, using reflectively resolved helpers that are cached by id.
    private static void decodeString(int length, char key, int offset, Object[] out) {
        // Works in two passes over length entries. The first turns each table char into a long
        // through two reflective helpers. The second narrows each long to a char and stores the
        // string in out[0]. A length of 0 skips both loops and yields an empty string without any
        // reflection.
        try {
            int unused = 2 % 2;
            // One counter indexes both passes and is handed to the helper cached under 201148045.
            IndexCounter counter = new IndexCounter();
            // Holds one decoded value per output character until the second pass narrows them.
            long[] values = new long[length];
            counter.index = 0;
            Throwable failure;
            while (true) {
                // Leaving this branch ends the first pass normally; any reflective failure leaves
                // through break with failure set instead.
                if (counter.index < length) {
                    int current = counter.index;
                    // Reads outside the table throw ArrayIndexOutOfBoundsException. That escapes
                    // the inner try blocks and reaches the outer handler, not the failure path.
                    char encoded = encodedChars[offset + counter.index];
                    Long raw;
                    try {
                        Object[] args = {(int) encoded};
                        // Lazy lookup: the first use resolves the helper class through
                        // MetadataSource.resolveClass and a one-int method whose name comes from
                        // expandEncodedBytes. It stores the method under this id, and every later
                        // character and decode reuses it.
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            Class helper = (Class) MetadataSource.resolveClass(TextUtils.getOffsetAfter("", 0) + 48,
                                    (char) KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 457);
                            byte nameBase = (byte) 1;
                            byte nameStart = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            expandEncodedBytes(nameBase, nameStart, (byte) nameStart, name);
                            method = helper.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        // Invoking with a null receiver targets a static method; the boxed result
                        // is cast to Long.
                        raw = (Long) ((Method) method).invoke(null, args);
                        // Unboxing here turns a null result into a NullPointerException inside
                        // this try, so it takes the same failure path as a thrown exception.
                        raw.longValue();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = counter.index;
                    long seedValue = seed;
                    long decoded;
                    try {
                        // Argument order matches the parameter types built below: raw value,
                        // position and seed as longs, then the char key widened to int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = position;
                        args[0] = raw;
                        // Cached separately from the first helper. Its lookup builds the exact
                        // long, long, long, int signature so getMethod matches it.
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            Class helper = (Class) MetadataSource.resolveClass(ImageFormat.getBitsPerPixel(0) + 39,
                                    (char) (Color.red(0) + 8389), 351 - TextUtils.getOffsetAfter("", 0));
                            Class[] paramTypes = new Class[4];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            paramTypes[3] = int.class;
                            method = helper.getMethod("", paramTypes);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // Stored at the index captured at the top of this step.
                    values[current] = decoded;
                    try {
                        Object[] args = new Object[2];
                        // The counter goes in as both arguments. counter.index changes nowhere
                        // else in this loop, so moving on to the next character rests on this
                        // call.
                        args[1] = counter;
                        args[0] = counter;
                        Object method = MetadataSource.methodCache.get(201148045);
                        // Same id as in the second pass. Whichever pass runs first resolves and
                        // caches the method, so with a length above zero the second pass finds it
                        // already cached.
                        if (method == null) {
                            int classLength = TextUtils.indexOf("", '0') + 41;
                            char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helper = (Class) MetadataSource.resolveClass(classLength, classKey,
                                    697 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                            byte nameBase = (byte) 0;
                            byte nameStart = (byte) nameBase;
                            Object[] name = new Object[1];
                            expandEncodedBytes(nameBase, nameStart, (byte) nameStart, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // cursorB becomes (cursorA + 83) mod 128; with cursorA at 0 that is 83.
                    int next = cursorA + 83;
                    cursorB = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // The second pass restarts the shared counter at 0 and walks the stored values in
                // order.
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    if (counter.index >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    // cursorA becomes (cursorB + 25) mod 128; with cursorB at 83 that is 108.
                    int next = cursorB + 25;
                    cursorA = next % 128;
                    int parity = next % 2;
                    // Narrowing keeps only the low 16 bits of each decoded long.
                    chars[counter.index] = (char) (int) values[counter.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            Class helper = (Class) MetadataSource.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 40, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    TextUtils.indexOf("", "", 0, 0) + 696);
                            byte nameBase = (byte) 0;
                            byte nameStart = (byte) nameBase;
                            Object[] name = new Object[1];
                            expandEncodedBytes(nameBase, nameStart, (byte) nameStart, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                // Reached only when the second pass broke on a failure; the successful path has
                // already returned.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present. Otherwise the lookup, access or cast failure itself
            // is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow passes the throwable on unchanged, checked or not, although this method
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills encodedChars with 1595 entries and sets the decode seed; both must be in place before
     * decodeString runs.
     */
    static void initChars() {
        try {
            char[] chars = new char[1595];
            // ISO-8859-1 maps each char of the literal to one byte, and a ByteBuffer's char view
            // is big-endian by default. Each table entry is therefore built from two consecutive
            // bytes, high byte first.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1595);
            encodedChars = chars;
            seed = -3774241073199833631L;
        } catch (Throwable undeclared) {
            // A checked UnsupportedEncodingException from getBytes, or a buffer exception, leaves
            // through rethrow without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 4 + 1 chars. The first is base * 4 + 97, and each next one adds
     * source[index], with index starting at start * 4 + 4. Sums are kept as bytes, so they wrap
     * past 127. For example, the calls in decodeString pass count 0: only bytes[0] is written, 101
     * for base 1 or 97 for base 0, and source is not read.
     */
    private static void expandEncodedBytes(short base, int start, int count, Object[] out) {
        int lastIndex = count * 4;
        byte[] source = encodedBytes;
        int value = base * 4 + 97;
        int index = start * 4 + 4;
        byte[] bytes = new byte[lastIndex + 1];
        int pos;
        // With no source, the first value also gains the start index and reading begins one entry
        // later. For base 0 and start 0, the first value is 101 instead of 97.
        if (source == null) {
            int step = index;
            pos = 0;
            index++;
            value += step;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == lastIndex) {
                // The two-argument String constructor puts each byte in the low 8 bits of a char
                // with high byte 0, so negative bytes map to 128..255.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    /**
     * The static block calls this first, so encodedBytes is non-null before any expandEncodedBytes
     * call; encodedLimit is set to 128 at the same time.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedLimit = 128;
    }

    /**
     * Throws its argument unchanged: the cast to T is erased, so checked exceptions pass through
     * with no throws clause or wrapper. The return type lets callers write throw rethrow(e), which
     * tells the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a login seed and a cursor, both set when this class loads.
     */
    public static class LoginType {
        private static int cursorJ = 1;
        private static long loginSeed;
        private static int loginCursor;

        static {
            initLogin();
            // Results of these platform calls are discarded.
            ViewConfiguration.getKeyRepeatTimeout();
            AudioTrack.getMaxVolume();
            // cursorJ starts at 1, so loginCursor becomes (1 + 5) mod 128 = 6.
            int next = cursorJ + 5;
            loginCursor = next % 128;
            int parity = next % 2;
        }

        static void initLogin() {
            loginSeed = -6604322640740683798L;
        }
    }

    public static class Government {
    }

    /**
     * Holds a second char table of 1131 entries with its own seed, filled by initPrefChars when
     * the class loads; each nested config class keeps its own static values.
     */
    public static class Prefs {
        private static char[] prefChars;
        private static long prefSeed;
        private static int prefCursorA;
        private static int prefCursorB;

        static {
            // Set before initPrefChars and overwritten at the end of this block.
            prefCursorB = 1;
            initPrefChars();
            // Every platform call from here to the cursor update discards its result and sets no
            // field.
            ViewConfiguration.getJumpTapTimeout();
            ViewConfiguration.getFadingEdgeLength();
            TextUtils.lastIndexOf("", '0', 0, 0);
            View.resolveSizeAndState(0, 0, 0);
            View.getDefaultSize(0, 0);
            View.MeasureSpec.getSize(0);
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getTapTimeout();
            KeyEvent.getModifierMetaStateMask();
            PointF.length(0.0F, 0.0F);
            MotionEvent.axisFromString("");
            android.os.Process.myTid();
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ExpandableListView.getPackedPositionGroup(0L);
            TextUtils.indexOf("", '0', 0);
            TypedValue.complexToFloat(0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ViewConfiguration.getMinimumFlingVelocity();
            TextUtils.indexOf("", '0', 0);
            View.MeasureSpec.getSize(0);
            SystemClock.uptimeMillis();
            TextUtils.getCapsMode("", 0, 0);
            KeyEvent.normalizeMetaState(0);
            android.os.Process.getThreadPriority(0);
            AudioTrack.getMaxVolume();
            ViewConfiguration.getEdgeSlop();
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getMaximumFlingVelocity();
            ViewConfiguration.getTapTimeout();
            ViewConfiguration.getDoubleTapTimeout();
            TextUtils.indexOf("", "", 0);
            ViewConfiguration.getMaximumFlingVelocity();
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getScrollFriction();
            android.os.Process.getThreadPriority(0);
            KeyEvent.normalizeMetaState(0);
            TextUtils.indexOf("", "", 0);
            View.MeasureSpec.getMode(0);
            TextUtils.getCapsMode("", 0, 0);
            View.resolveSize(0, 0);
            KeyEvent.keyCodeFromString("");
            AndroidCharacter.getMirror('0');
            SystemClock.elapsedRealtime();
            View.resolveSize(0, 0);
            TextUtils.indexOf("", '0');
            android.os.Process.getThreadPriority(0);
            TextUtils.getTrimmedLength("");
            ViewConfiguration.getScrollFriction();
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getScrollBarFadeDuration();
            ViewConfiguration.getLongPressTimeout();
            TextUtils.lastIndexOf("", '0', 0);
            PointF.length(0.0F, 0.0F);
            TextUtils.getOffsetAfter("", 0);
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getTouchSlop();
            MotionEvent.axisFromString("");
            TextUtils.indexOf("", '0', 0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            Color.alpha(0);
            ViewConfiguration.getScrollBarSize();
            View.MeasureSpec.getSize(0);
            ExpandableListView.getPackedPositionType(0L);
            ViewConfiguration.getScrollBarFadeDuration();
            TypedValue.complexToFloat(0);
            ViewConfiguration.getTapTimeout();
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            KeyEvent.getMaxKeyCode();
            Color.argb(0, 0, 0, 0);
            android.os.Process.myPid();
            SystemClock.elapsedRealtimeNanos();
            KeyEvent.getDeadChar(0, 0);
            TextUtils.getOffsetAfter("", 0);
            TextUtils.getOffsetBefore("", 0);
            KeyEvent.keyCodeFromString("");
            View.MeasureSpec.getMode(0);
            ViewConfiguration.getDoubleTapTimeout();
            ExpandableListView.getPackedPositionGroup(0L);
            TextUtils.lastIndexOf("", '0', 0, 0);
            ViewConfiguration.getDoubleTapTimeout();
            ViewConfiguration.getWindowTouchSlop();
            android.os.Process.getGidForName("");
            ImageFormat.getBitsPerPixel(0);
            TextUtils.getOffsetAfter("", 0);
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            TextUtils.getOffsetBefore("", 0);
            ExpandableListView.getPackedPositionType(0L);
            android.os.Process.getGidForName("");
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getFadingEdgeLength();
            AndroidCharacter.getMirror('0');
            TextUtils.indexOf("", "", 0);
            ExpandableListView.getPackedPositionChild(0L);
            View.combineMeasuredStates(0, 0);
            ExpandableListView.getPackedPositionType(0L);
            Gravity.getAbsoluteGravity(0, 0);
            ImageFormat.getBitsPerPixel(0);
            View.MeasureSpec.getMode(0);
            TextUtils.indexOf("", "", 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getTouchSlop();
            TextUtils.indexOf("", "");
            Gravity.getAbsoluteGravity(0, 0);
            View.combineMeasuredStates(0, 0);
            MotionEvent.axisFromString("");
            ExpandableListView.getPackedPositionType(0L);
            TextUtils.getCapsMode("", 0, 0);
            ExpandableListView.getPackedPositionForChild(0, 0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            KeyEvent.getMaxKeyCode();
            PointF.length(0.0F, 0.0F);
            Color.blue(0);
            android.os.Process.getElapsedCpuTime();
            android.os.Process.myTid();
            ViewConfiguration.getFadingEdgeLength();
            android.os.Process.getGidForName("");
            android.os.Process.myPid();
            android.os.Process.getGidForName("");
            Color.rgb(0, 0, 0);
            TypedValue.complexToFloat(0);
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getMaximumFlingVelocity();
            ViewConfiguration.getMaximumDrawingCacheSize();
            TextUtils.getCapsMode("", 0, 0);
            ViewConfiguration.getPressedStateDuration();
            PointF.length(0.0F, 0.0F);
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getMinimumFlingVelocity();
            KeyEvent.getModifierMetaStateMask();
            android.os.Process.getElapsedCpuTime();
            ViewConfiguration.getLongPressTimeout();
            Color.rgb(0, 0, 0);
            TextUtils.indexOf("", "", 0);
            TextUtils.indexOf("", '0', 0);
            TextUtils.getCapsMode("", 0, 0);
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getJumpTapTimeout();
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getJumpTapTimeout();
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getZoomControlsTimeout();
            View.MeasureSpec.makeMeasureSpec(0, 0);
            View.MeasureSpec.getMode(0);
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getFadingEdgeLength();
            Color.blue(0);
            View.resolveSizeAndState(0, 0, 0);
            TextUtils.indexOf("", "", 0, 0);
            View.getDefaultSize(0, 0);
            ViewConfiguration.getKeyRepeatTimeout();
            ViewConfiguration.getZoomControlsTimeout();
            AndroidCharacter.getMirror('0');
            TextUtils.getOffsetBefore("", 0);
            KeyEvent.getMaxKeyCode();
            ImageFormat.getBitsPerPixel(0);
            Color.rgb(0, 0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            TextUtils.indexOf("", '0', 0, 0);
            ViewConfiguration.getMaximumDrawingCacheSize();
            TextUtils.indexOf("", '0', 0, 0);
            Color.green(0);
            TextUtils.getCapsMode("", 0, 0);
            View.resolveSize(0, 0);
            ViewConfiguration.getLongPressTimeout();
            ViewConfiguration.getWindowTouchSlop();
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            View.MeasureSpec.getMode(0);
            TextUtils.lastIndexOf("", '0', 0);
            TextUtils.indexOf("", '0', 0, 0);
            android.os.Process.myPid();
            Color.red(0);
            ViewConfiguration.getJumpTapTimeout();
            ViewConfiguration.getWindowTouchSlop();
            TextUtils.getOffsetBefore("", 0);
            Drawable.resolveOpacity(0, 0);
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getFadingEdgeLength();
            android.os.Process.myPid();
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getScrollFriction();
            View.getDefaultSize(0, 0);
            AudioTrack.getMinVolume();
            AndroidCharacter.getMirror('0');
            ViewConfiguration.getGlobalActionKeyTimeout();
            // prefCursorA still holds its default 0, so prefCursorB becomes 9.
            int next = prefCursorA + 9;
            prefCursorB = next % 128;
            int parity = next % 2;
        }

        /**
         * Fills prefChars and prefSeed; the static block calls it before its other steps.
         */
        static void initPrefChars() {
            try {
                // Same layout as initChars: two literal bytes per entry, high byte first, here for
                // 1131 entries.
                char[] chars = new char[1131];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1131);
                prefChars = chars;
                prefSeed = 8679160117027550633L;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Same pass-through thrower as the outer class, so checked exceptions from initPrefChars
         * leave unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Keeps an int array and two int constants that initValues sets as the class loads.
         */
        public static class CommonConfig {
            private static int[] values;
            private static int constantA;
            private static int constantB;
            private static int cursorE;

            static {
                // Overwritten at the end of this block.
                cursorE = 1;
                initValues();
                // Results of these platform calls are discarded.
                Color.blue(0);
                ViewConfiguration.getMinimumFlingVelocity();
                MotionEvent.axisFromString("");
                ViewConfiguration.getEdgeSlop();
                ViewConfiguration.getTouchSlop();
                ViewConfiguration.getGlobalActionKeyTimeout();
                Color.alpha(0);
                ViewConfiguration.getTouchSlop();
                Color.alpha(0);
                AudioTrack.getMaxVolume();
                ViewConfiguration.getTouchSlop();
                TextUtils.lastIndexOf("", '0', 0, 0);
                Gravity.getAbsoluteGravity(0, 0);
                ViewConfiguration.getScrollBarSize();
                View.combineMeasuredStates(0, 0);
                TextUtils.lastIndexOf("", '0', 0);
                Drawable.resolveOpacity(0, 0);
                TextUtils.getOffsetAfter("", 0);
                KeyEvent.keyCodeFromString("");
                ExpandableListView.getPackedPositionForChild(0, 0);
                View.MeasureSpec.getSize(0);
                Gravity.getAbsoluteGravity(0, 0);
                Color.alpha(0);
                SystemClock.currentThreadTimeMillis();
                // constantB holds its default 0 here, so cursorE becomes 43.
                int next = constantB + 43;
                cursorE = next % 128;
                int parity = next % 2;
            }

            /**
             * Sets constantA and values; constantB is left at its default.
             */
            static void initValues() {
                constantA = 1462995289;
                values = new int[]{};
            }
        }

        /**
         * Keeps three int codes and a byte array that initCodes sets as the class loads.
         */
        public static class SessionConfig {
            private static int cursorF;
            private static int codeA;
            private static int codeB;
            private static int codeC;
            private static byte[] codeBytes;
            private static int cursorG;

            static {
                // Overwritten at the end of this block.
                cursorG = 1;
                initCodes();
                // Results of these platform calls are discarded.
                View.MeasureSpec.makeMeasureSpec(0, 0);
                android.os.Process.getElapsedCpuTime();
                ViewConfiguration.getDoubleTapTimeout();
                AudioTrack.getMaxVolume();
                ExpandableListView.getPackedPositionType(0L);
                KeyEvent.getModifierMetaStateMask();
                android.os.Process.getGidForName("");
                android.os.Process.myTid();
                TextUtils.getTrimmedLength("");
                android.os.Process.myTid();
                ViewConfiguration.getGlobalActionKeyTimeout();
                TextUtils.lastIndexOf("", '0', 0);
                ViewConfiguration.getWindowTouchSlop();
                ViewConfiguration.getMaximumDrawingCacheSize();
                TextUtils.getCapsMode("", 0, 0);
                AudioTrack.getMaxVolume();
                ViewConfiguration.getScrollBarFadeDuration();
                ViewConfiguration.getMinimumFlingVelocity();
                ExpandableListView.getPackedPositionType(0L);
                ExpandableListView.getPackedPositionGroup(0L);
                AudioTrack.getMaxVolume();
                View.MeasureSpec.getMode(0);
                SystemClock.elapsedRealtime();
                TextUtils.indexOf("", "", 0, 0);
                ViewConfiguration.getWindowTouchSlop();
                Drawable.resolveOpacity(0, 0);
                View.resolveSize(0, 0);
                KeyEvent.normalizeMetaState(0);
                View.MeasureSpec.getMode(0);
                ViewConfiguration.getKeyRepeatDelay();
                TextUtils.getTrimmedLength("");
                Color.alpha(0);
                ViewConfiguration.getMinimumFlingVelocity();
                ViewConfiguration.getEdgeSlop();
                SystemClock.currentThreadTimeMillis();
                ViewConfiguration.getMaximumDrawingCacheSize();
                Color.rgb(0, 0, 0);
                Color.argb(0, 0, 0, 0);
                AndroidCharacter.getMirror('0');
                ViewConfiguration.getScrollDefaultDelay();
                ExpandableListView.getPackedPositionForChild(0, 0);
                TextUtils.indexOf("", '0', 0);
                Color.red(0);
                PointF.length(0.0F, 0.0F);
                ViewConfiguration.getWindowTouchSlop();
                // cursorF holds its default 0, so cursorG becomes 75.
                int next = cursorF + 75;
                cursorG = next % 128;
                int parity = next % 2;
            }

            static void initCodes() {
                codeA = 1386575703;
                codeBytes = new byte[]{};
                codeB = -66259275;
                codeC = -1535753944;
            }
        }

        /**
         * Keeps a seed, a char and an int code that initServer sets as the class loads.
         */
        public static class ServerConfig {
            private static int cursorH = 1;
            private static long serverSeed;
            private static char serverChar;
            private static int serverCode;
            private static int cursorI;

            static {
                initServer();
                // Results of these platform calls are discarded.
                TextUtils.indexOf("", '0', 0, 0);
                KeyEvent.getDeadChar(0, 0);
                PointF.length(0.0F, 0.0F);
                ViewConfiguration.getScrollDefaultDelay();
                View.MeasureSpec.getMode(0);
                Color.argb(0, 0, 0, 0);
                View.resolveSizeAndState(0, 0, 0);
                TextUtils.indexOf("", "", 0, 0);
                ViewConfiguration.getKeyRepeatTimeout();
                SystemClock.uptimeMillis();
                ViewConfiguration.getScrollBarSize();
                View.combineMeasuredStates(0, 0);
                // cursorH starts at 1, so cursorI becomes 18.
                int next = cursorH + 17;
                cursorI = next % 128;
                int parity = next % 2;
            }

            /**
             * Runs first in the static block, before the discarded platform calls and the cursor
             * update.
             */
            static void initServer() {
                serverSeed = 1315297807171301422L;
                serverCode = 172732462;
                serverChar = '\ue0f9';
            }
        }
    }
}
