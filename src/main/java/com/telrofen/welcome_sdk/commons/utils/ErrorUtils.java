/*
 * Turns failures and numeric codes from the face-scan flow into error codes, category numbers and
 * string resource ids. getErrorCode hands a Throwable through resolveCodeEntry to resolveCode,
 * which starts from the HTTP status of a Retrofit HttpException and replaces it with an integer
 * field from the JSON error body when that field is present. In resolveCode,
 * NoConnectivityException and UnknownHostException become -2 and any other throwable becomes -1.
 * toNumericCode and getMessageResId then map such codes, or the fixed feedback codes from the
 * code* methods, to categories and user-facing strings. The JSON field name and the log text are
 * built at run time by decodeString, which finds helper methods in MetadataSource by reflection
 * and caches them in MetadataSource.methodCache. Every member is static and shares the class's
 * counters and tables, which the static initializer prepares before any method runs.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.StringDecodeState;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.lang.reflect.Method;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class ErrorUtils {
    /**
     * Table that decodeName reads as it builds method names; initTables sets it before any call.
     */
    private static byte[] decodeTable = null;
    private static int decodeShift = 0;

    private static short[] shortTable;
    private static int readCursor = 0;
    private static int writeCursor = 1;
    private static int stateCounter = 0;
    private static int stateSlot = 1;
    private static int keyA = -1959379090;
    /**
     * Source table for decodeString; while it is non-null, decodeString reads characters from it
     * instead of from shortTable.
     */
    private static byte[] byteTable = new byte[]{};
    /**
     * Passed to the slot-lookup helper and combined with the same long mask as keyA when
     * decodeString works out the slot.
     */
    private static int keyB = -66259306;
    /**
     * Passed as the third argument of the builder helper that decodeString calls.
     */
    private static int keyC = 2024783002;

    static {
        // Runs once when the class loads, so decodeName never sees the initial null decodeTable on
        // a normal call.
        initTables();
    }

    // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
    public static Object getErrorCodeFromThrowable(Object[] args, int key, int check, int seed) {
        return null;
    }

    /**
     * Maps a code to a small category: 1003, 3004 and 4019 give 4, 3010 gives 6, 3005 gives 5,
     * 3006 gives 3, 101 gives 1, 102 gives 10 and 103 gives 11. Both 100 and 3007 give 2. Anything
     * else gives 7, including 3008, 3009, 4010 and the -1 and -2 that resolveCode produces.
     * Example: 3008 falls through both switches to the inner default and returns 7.
     */
    public static int toNumericCode(int code) {
        if (code == 1003) {
            return 4;
        } else {
            if (code == 3010) {
                return 6;
            }
            if (code != 4019) {
                switch (code) {
                    case 100:
                        // The break leaves only the outer switch, so code 100 reaches the return 2
                        // after it rather than the inner default.
                        break;
                    case 101:
                        return 1;
                    case 102:
                        return 10;
                    case 103:
                        return 11;
                    default:
                        switch (code) {
                            case 3004:
                                return 4;
                            case 3005:
                                int i = stateCounter + 51;
                                stateSlot = i % 128;
                                int i1 = i % 2;
                                return 5;
                            case 3006:
                                return 3;
                            case 3007:
                                return 2;
                            default:
                                int i2 = stateSlot + 13;
                                stateCounter = i2 % 128;
                                int i3 = i2 % 2;
                                return 7;
                        }
                }
                // Only code 100 reaches this line; every other case of the outer switch returns
                // directly.
                return 2;
            }
            return 4;
        }
    }

    /**
     * True only for codes of 500 or more whose upper limit depends on the parity of the updated
     * shared counter: 599 when it is odd and 6501 when it is even. Example: 503 is true in both
     * cases, while 700 is true only on the even branch. Codes below 500 are always false.
     */
    public static boolean isServerErrorCode(int code) {
        int i = stateSlot + 115;
        int i2 = i % 128;
        stateCounter = i2;
        int i3 = i % 2;
        if (code >= 500) {
            i2 += 23;
            stateSlot = i2 % 128;
            if (i2 % 2 == 0 ? code <= 6501 : code <= 599) {
                return true;
            }
        }
        int i4 = stateSlot + 39;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    /**
     * Chooses the string resource shown for a code. -2 gives the no-network text. 1003, 4010, 4019
     * and 3004 to 3010 each have their own error text, and 100 to 103 give the dark-selfie, lens,
     * mask and eyes feedback. Any other code, such as the -1 that resolveCode returns for an
     * unrecognised throwable, falls to the spoof-detected text.
     */
    public static int getMessageResId(int code) {
        int i = stateCounter + 17;
        stateSlot = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (code != -2) {
            if (code != 1003) {
                if (code != 4010) {
                    if (code != 4019) {
                        switch (code) {
                            case 100:
                                return R.string.onboard_sdk_face_scan_warn_selfie_too_dark;
                            case 101:
                                return R.string.onboard_sdk_feedback_remove_lenses;
                            case 102:
                                int i2 = R.string.onboard_sdk_feedback_face_mask_detected;
                                int i3 = stateCounter + 7;
                                stateSlot = i3 % 128;
                                int i4 = i3 % 2;
                                return i2;
                            case 103:
                                return R.string.onboard_sdk_feedback_open_eyes;
                            default:
                                switch (code) {
                                    case 3004:
                                        return R.string.onboard_sdk_face_scan_error_3004;
                                    case 3005:
                                        return R.string.onboard_sdk_face_scan_error_3005;
                                    case 3006:
                                        return R.string.onboard_sdk_face_scan_error_3006;
                                    case 3007:
                                        return R.string.onboard_sdk_face_scan_error_3007;
                                    case 3008:
                                        return R.string.onboard_sdk_face_scan_error_3008;
                                    case 3009:
                                        return R.string.onboard_sdk_face_scan_error_3009;
                                    case 3010:
                                        return R.string.onboard_sdk_face_scan_error_3010;
                                    default:
                                        int i5 = R.string.onboard_sdk_spoof_detected;
                                        int i6 = stateSlot + 95;
                                        stateCounter = i6 % 128;
                                        int i7 = i6 % 2;
                                        return i5;
                                }
                        }
                    }
                    return R.string.onboard_sdk_face_scan_error_4019;
                }
                return R.string.onboard_sdk_face_scan_error_4010;
            }
            return R.string.onboard_sdk_face_scan_error_1003;
        }
        return R.string.onboard_sdk_face_scan_no_network;
    }

    /**
     * Returns 102, the code that getMessageResId maps to the face-mask feedback and toNumericCode
     * maps to category 10.
     */
    public static int codeFaceMask() {
        int i = stateSlot + 7;
        int i2 = stateCounter = i % 128;
        int i3 = i % 2;
        int i4 = i2 + 61;
        stateSlot = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 33 / 0;
        }
        return 102;
    }

    /**
     * Returns 103, the open-eyes feedback code, when the updated counter is odd. Otherwise it
     * returns 15, which getMessageResId sends to the spoof-detected default.
     */
    public static int codeOpenEyes() {
        int i = stateCounter + 49;
        stateSlot = i % 128;
        return i % 2 == 0 ? 15 : 103;
    }

    /**
     * Returns 101, which getMessageResId maps to the remove-lenses text and toNumericCode maps to
     * category 1.
     */
    public static int codeRemoveLenses() {
        int counter = stateCounter;
        int i = counter + 105;
        stateSlot = i % 128;
        int i2 = i % 2;
        int i3 = counter + 87;
        stateSlot = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 101;
    }

    /**
     * Returns 100, which getMessageResId maps to the too-dark text and toNumericCode maps to
     * category 2.
     */
    public static int codeTooDark() {
        int counter = stateCounter;
        int i = counter + 113;
        stateSlot = i % 128;
        int i2 = i % 2;
        int i3 = counter + 65;
        stateSlot = i3 % 128;
        int i4 = i3 % 2;
        return 100;
    }

    /**
     * resolveCodeEntry ignores its three int arguments, so the time-based value passed here has no
     * effect. resolveCode returns an Integer on each path that completes, which this cast unboxes.
     */
    public static int getErrorCode(Throwable th) {
        return (Integer) resolveCodeEntry(new Object[]{th}, -830060280, 830060280, (int) System.currentTimeMillis());
    }

    // Builds a short method name from the seed values and the decode table.
    private static void decodeName(int seedA, byte seedB, short seedC, Object[] out) {
        byte[] table = decodeTable;
        // The output length is 1 - 4 * seedB, so a seedB of 0 gives one character, and the loop
        // returns before it reads any table byte.
        int count = 1 - (seedB * 4);
        int cursor = 3 - (seedA * 2);
        int acc = 110 + seedC;
        byte[] chars = new byte[count];
        int idx;
        if (table == null) {
            idx = 0;
            // This shift applies only when no table has been set; with a table, the first
            // character comes straight from 110 + seedC.
            acc = -cursor + acc;
        } else {
            idx = 0;
        }
        while (true) {
            int nextIdx = idx + 1;
            chars[idx] = (byte) acc;
            if (nextIdx == count) {
                // With high byte 0, this constructor turns each byte into one char, so every
                // character stays in the range 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            cursor++;
            byte tableByte = table[cursor];
            idx = nextIdx;
            // Each later character is the previous value minus the next table byte, taken from
            // cursor + 1 onwards.
            acc = -tableByte + acc;
        }
    }

    /**
     * Works out the numeric error code for args[0], which must be a Throwable.
     */
    private static Object resolveCode(Object[] args) {
        Throwable th = (Throwable) args[0];
        int i = stateCounter + 53;
        int i2 = i % 128;
        stateSlot = i2;
        if (i % 2 == 0) {
            boolean z = th instanceof HttpException;
            ((Object) null).hashCode();
            throw null;
        }
        int code;
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // The HTTP status is the default and stays the result unless the error body supplies a
            // replacement.
            code = httpException.code();
            try {
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    short offset = (short) (AndroidCharacter.getMirror('0') - 47);
                    int bias = -2000341422 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int startIndex = TextUtils.indexOf("", '0', 0, 0) - 86;
                    int methodKey = 2069673497 - Color.argb(0, 0, 0, 0);
                    Object[] objArr = new Object[1];
                    // decodeString writes the name of the JSON field into objArr[0].
                    decodeString(key, offset, bias, startIndex, methodKey, objArr);
                    // optInt keeps the HTTP status when the field is missing or cannot be read as
                    // a number, so a body without it still gives, for example, 503.
                    code = jsonObject.optInt(((String) objArr[0]).intern(), code);
                }
            } catch (Exception e) {
                byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                short offset = (short) (36 - (ViewConfiguration.getScrollBarSize() >> 8));
                int bias = -2000341417 - android.os.Process.getGidForName("");
                int startIndex = -87 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int methodKey = 2069673450 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] objArr2 = new Object[1];
                decodeString(key, offset, bias, startIndex, methodKey, objArr2);
                Timber.e(e, ((String) objArr2[0]).intern());
            }
        } else if (!(th instanceof NoConnectivityException)) {
            i2 += 55;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            if (!(th instanceof UnknownHostException)) {
                // Any other throwable becomes -1, which getMessageResId maps to its default text.
                code = -1;
            } else {
                code = -2;
            }
        } else {
            code = -2;
        }
        return code;
    }

    /**
     * Called from the static initializer; it resets the decode table and shift.
     */
    static void initTables() {
        decodeTable = new byte[]{};
        decodeShift = 7;
    }

    /**
     * Because of erasure the cast has no effect at run time, so the original Throwable, checked or
     * not, is thrown without a throws clause. The RuntimeException return type lets callers write
     * throw rethrowUnchecked(...) so that the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Forwards only args to resolveCode; the three ints are not read.
     */
    public static Object resolveCodeEntry(Object[] args, int i, int i2, int i3) {
        return resolveCode(args);
    }

    // Decodes an obfuscated string into result[0]; the reflective helpers it needs are looked up once and cached.
    private static void decodeString(byte keyA1, short offset, int bias, int startIndex, int methodKey, Object[] result) {
        try {
            StringDecodeState localTask = new StringDecodeState();
            StringBuilder stringBuilder = new StringBuilder();
            // keyB is read once here and later passed, with startIndex, to the slot-lookup helper.
            int lookupKey = ErrorUtils.keyB;
            Throwable outerThrowable;
            decode: {
                int slot;
                try {
                    Object[] lookupArgs = new Object[2];
                    lookupArgs[1] = lookupKey;
                    lookupArgs[0] = startIndex;
                    // Each helper Method is cached under a fixed integer key, so the class load
                    // and name lookup happen only on the first call that needs them.
                    Object cached = MetadataSource.methodCache.get(-951936524);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> holder = (Class<?>) MetadataSource.loadClass(
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                2969 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        // The lookup takes two int parameters, matching the two boxed ints in
                        // lookupArgs.
                        cached = holder.getMethod(methodName, parameterTypes);
                        MetadataSource.methodCache.put(-951936524, cached);
                    }
                    // The helper returns the slot value: -1 marks the not-found case below, and a
                    // positive value is the number of characters to produce.
                    slot = (Integer) ((Method) cached).invoke(null, lookupArgs);
                } catch (Throwable throwable) {
                    // Any failure in the reflective lookup or call leaves the decode block and
                    // reaches the unwrapping code after it.
                    outerThrowable = throwable;
                    break decode;
                }

                int notFound;
                if (slot == -1) {
                    int i = writeCursor + 115;
                    readCursor = i % 128;
                    int i1 = i % 2;
                    // notFound is 1 when the first lookup gave -1; that value both starts the
                    // recomputation of slot below and is added to the start index later.
                    notFound = 1;
                } else {
                    int i2 = writeCursor + 115;
                    readCursor = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 3 % 5;
                    }
                    notFound = 0;
                }

                if (notFound != 0) {
                    int i6 = writeCursor + 59;
                    readCursor = i6 % 128;
                    int i7 = i6 % 2;
                    // In the not-found case, each byte of byteTable is first passed through a
                    // one-int helper, cached under 1396295252, to fill decodedTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decodedTable = new byte[length];
                        int index = 0;
                        while (index < length) {
                            int nextCursor = writeCursor + 11;
                            readCursor = nextCursor % 128;
                            if (nextCursor % 2 != 0) {
                                byte tableByte = table[index];
                                byte decodedByte;
                                try {
                                    Object[] byteArgs = {(int) tableByte};
                                    Object cached = MetadataSource.methodCache.get(1396295252);
                                    if (cached == null) {
                                        int classKey = 29 - TextUtils.indexOf("", '0', 0, 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class<?> holder = (Class<?>) MetadataSource.loadClass(classKey,
                                                (char) (58861
                                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                2939 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seed, seedCopy, (byte) (seedCopy + 5), nameOut);
                                        cached = holder.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(1396295252, cached);
                                    }
                                    decodedByte = (Byte) ((Method) cached).invoke(null, byteArgs);
                                } catch (Throwable throwable) {
                                    outerThrowable = throwable;
                                    break decode;
                                }
                                decodedTable[index] = decodedByte;
                                index >>= 1;
                                continue;
                            }
                            byte tableByte = table[index];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) tableByte};
                                Object cached = MetadataSource.methodCache.get(1396295252);
                                if (cached == null) {
                                    Class<?> holder = (Class<?>) MetadataSource.loadClass(
                                            30 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (58860 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            2938 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seedCopy, (byte) (seedCopy + 5), nameOut);
                                    cached = holder.getMethod((String) nameOut[0], int.class);
                                    MetadataSource.methodCache.put(1396295252, cached);
                                }
                                decodedByte = (Byte) ((Method) cached).invoke(null, byteArgs);
                            } catch (Throwable throwable) {
                                outerThrowable = throwable;
                                break decode;
                            }
                            decodedTable[index] = decodedByte;
                            index++;
                        }
                        table = decodedTable;
                    }
                    // With a table present, a second lookup with bias and keyA gives an index into
                    // the raw byteTable, and slot is rebuilt from that byte and keyB under the
                    // long mask.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int keyAValue = ErrorUtils.keyA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = keyAValue;
                            indexArgs[0] = bias;
                            Object cached = MetadataSource.methodCache.get(-951936524);
                            if (cached == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> holder = (Class<?>) MetadataSource.loadClass(
                                        41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        2969 - KeyEvent.normalizeMetaState(0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                cached = holder.getMethod(methodName, parameterTypes);
                                MetadataSource.methodCache.put(-951936524, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, indexArgs);
                        } catch (Throwable throwable) {
                            outerThrowable = throwable;
                            break decode;
                        }
                        slot = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (ErrorUtils.keyB ^ 0x3f7f3e75fc0cf6c0L));
                    } else {
                        // Without a byte table, slot comes instead from shortTable at bias plus
                        // the masked keyA.
                        slot = (short) ((short) (int) (shortTable[bias
                                + (int) (ErrorUtils.keyA ^ 0x3f7f3e75fc0cf6c0L)]
                                ^ 0x3f7f3e75fc0cf6c0L) + (int) (ErrorUtils.keyB ^ 0x3f7f3e75fc0cf6c0L));
                    }
                }

                // A slot of zero or less skips the character loop, which leaves the builder empty.
                if (slot > 0) {
                    int nextCursor = readCursor + 59;
                    writeCursor = nextCursor % 128;
                    int i10 = nextCursor % 2;
                    // The starting read index comes from bias, slot and the masked keyA, plus one
                    // more in the not-found case.
                    localTask.index = bias + slot - 2
                            + (int) (ErrorUtils.keyA ^ 0x3f7f3e75fc0cf6c0L) + notFound;
                    int builderKey = ErrorUtils.keyC;
                    Object appendedBuilder;
                    try {
                        Object[] builderArgs = new Object[4];
                        builderArgs[3] = stringBuilder;
                        builderArgs[2] = builderKey;
                        builderArgs[1] = methodKey;
                        builderArgs[0] = localTask;
                        Object builderMethod = MetadataSource.methodCache.get(-1101221274);
                        if (builderMethod == null) {
                            int classKey = 30 - (ViewConfiguration.getTapTimeout() >> 16);
                            char classSeed = (char) (50074 - MotionEvent.axisFromString(""));
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> holder = (Class<?>) MetadataSource.loadClass(classKey, classSeed,
                                    3073 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeName(seed, seedCopy, (byte) (seedCopy | 6), nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            builderMethod = holder.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(-1101221274, builderMethod);
                        }
                        // The builder helper takes the state object, methodKey, keyC and the
                        // builder, and it returns the builder to which the first character is
                        // appended.
                        appendedBuilder = ((Method) builderMethod).invoke(null, builderArgs);
                    } catch (Throwable throwable) {
                        outerThrowable = throwable;
                        break decode;
                    }
                    ((StringBuilder) appendedBuilder).append(localTask.current);
                    // Each character is built from the one before it, so previous must be updated
                    // before the loop starts.
                    localTask.previous = localTask.current;

                    byte[] byteTableCopy = byteTable;
                    if (byteTableCopy != null) {
                        int i11 = byteTableCopy.length;
                        byte[] decodedBytes2 = new byte[i11];
                        for (int i12 = 0; i12 < i11; i12++) {
                            decodedBytes2[i12] = (byte) (int) (byteTableCopy[i12] ^ 0x3f7f3e75fc0cf6c0L);
                        }
                        byteTableCopy = decodedBytes2;
                    }

                    // useBytes chooses the source for every later character: byteTable if it
                    // exists, otherwise shortTable.
                    int useBytes = byteTableCopy != null ? 1 : 0;
                    localTask.position = 1;

                    // position starts at 1 because the first character is already appended, so
                    // exactly slot characters are produced.
                    while (localTask.position < slot) {
                        if (useBytes != 0) {
                            // The index counts down, so entries are read backwards from the
                            // starting index.
                            byte decodedByte = (byte) (int) (byteTable[localTask.index--]
                                    ^ 0x3f7f3e75fc0cf6c0L);
                            // Each character is the previous one plus ((entry + offset) ^ keyA1).
                            // For example, with a previous value of 100, entry plus offset of 3
                            // and keyA1 of 0, the next character is 103.
                            localTask.current = (char) (localTask.previous + ((byte) (decodedByte + offset) ^ keyA1));

                            int cursor = readCursor + 63;
                            writeCursor = cursor % 128;
                            int i13 = cursor % 2;
                        } else {
                            short decodedShort = (short) (int) (shortTable[localTask.index--]
                                    ^ 0x3f7f3e75fc0cf6c0L);
                            localTask.current = (char) (localTask.previous + ((short) (decodedShort + offset) ^ keyA1));
                        }
                        stringBuilder.append(localTask.current);
                        localTask.previous = localTask.current;
                        localTask.position++;
                    }
                }

                // The decoded text is returned through result[0], because the method itself
                // returns nothing.
                result[0] = stringBuilder.toString();
                return;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause, when present, is thrown instead of the wrapper.
            Throwable cause = outerThrowable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw outerThrowable;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones, leaves the method unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

}
