/*
 * Picks a decoded type string for an input value, or a decoded fallback when the value is null or
 * lacks a decoded marker. resolveMimeType lowercases the input, decodes a marker and tests
 * containment; every string comes from decode. decode runs each pair of chars through 16 two-half
 * rounds whose round function, and the step that moves the cursor, are reached by reflection
 * through MetadataSource and cached in MetadataSource.methodCache under fixed keys. decodeName
 * builds those reflected method names from nameTable, so the static initializer must run
 * initEncodedState before any decode. resolveMimeType and decode share the counter fields,
 * advancing them modulo 128 and branching on their parity.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.lang.reflect.Method;

public class MimeTypeUtils {
    /**
     * Byte deltas that decodeName subtracts one by one; set by initEncodedState.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * These counters are shared by resolveMimeType and decode; after each update they hold 0 to
     * 127, and their parity picks a branch.
     */
    private static int decodeCounter;
    private static int decodeBranch;
    private static int resolveCounter;
    private static int resolveBranch;
    /**
     * roundKey1 and roundKey2 go to the round function as its fourth argument; roundMask1 and
     * roundMask2 are XORed with a long constant and cut to a char, which is added into each
     * round's mixed term.
     */
    private static char roundKey1;
    private static char roundMask2;
    private static char roundMask1;
    private static char roundKey2;

    static {
        // Runs first, so nameTable is no longer null by the time decodeName reads it.
        initEncodedState();
        decodeCounter = 0;
        decodeBranch = 1;
        resolveCounter = 0;
        resolveBranch = 1;
        roundKey1 = '\u12a1';
        roundMask2 = '\ub349';
        roundMask1 = '\u1d79';
        roundKey2 = '\ub8ba';
    }

    // Returns one encoded type when the lowercased value contains an encoded marker, a fallback one otherwise.
    public static String resolveMimeType(String value) {
        int zero = 2 % 2;
        if (value != null) {
            // The parity of step picks how the marker length is computed, and the two ways differ:
            // here PointF.length(1, 1) is about 1.414, which is above 1, so markerLength is 1 * 4
            // = 4.
            int step = resolveBranch + 77;
            resolveCounter = step % 128;
            if (step % 2 != 0) {
                String lowerValue = value.toLowerCase();
                float length = PointF.length(1.0F, 1.0F);
                int markerLength = (length > 1.0F ? 1 : length == 1.0F ? 0 : -1) * 4;
                Object[] marker = new Object[1];
                decode("", markerLength, marker);
                if (!lowerValue.contains(((String) marker[0]).intern())) {
                    // An empty string holds no '0', so the search gives -1 and fallbackLength is 4
                    // - (-1) = 5.
                    int fallbackLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] fallback = new Object[1];
                    decode("", fallbackLength, fallback);
                    return ((String) fallback[0]).intern();
                }
            } else {
                String lowerValue = value.toLowerCase();
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so the sign term is 0 and markerLength is 3.
                int markerLength = 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] marker = new Object[1];
                decode("", markerLength, marker);
                if (!lowerValue.contains(((String) marker[0]).intern())) {
                    int fallbackLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] fallback = new Object[1];
                    decode("", fallbackLength, fallback);
                    return ((String) fallback[0]).intern();
                }
            }
            // Reached only when the marker was found; Color.red(0) is 0, so an even nextStep
            // decodes 5 chars and an odd one decodes 3.
            int nextStep = resolveCounter + 9;
            resolveBranch = nextStep % 128;
            Object mimeType;
            if (nextStep % 2 == 0) {
                int typeLength = Color.red(0) + 5;
                Object[] type = new Object[1];
                decode("", typeLength, type);
                mimeType = type[0];
            } else {
                int typeLength = 3 - Color.red(0);
                Object[] type = new Object[1];
                decode("", typeLength, type);
                mimeType = type[0];
            }
            return ((String) mimeType).intern();
        }
        // A null value skips the marker test and gets the same 5-char fallback as a value without
        // the marker.
        int fallbackLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] fallback = new Object[1];
        decode("", fallbackLength, fallback);
        return ((String) fallback[0]).intern();
    }

    // Decodes the encoded chars two at a time over 16 rounds and stores the first length chars in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            int step = decodeBranch + 111;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Chars are handled in pairs, so the input length has to be even; otherwise the read
            // of position + 1 runs past the end.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < input.length) {
                block[0] = input[cursor.position];
                block[1] = input[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each round, so the rounds use
                // 58224, 17721, -22782 and so on, in plain int arithmetic.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundBlock: {
                        if (round < 16) {
                            int roundStep = decodeCounter + 1;
                            decodeBranch = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) +
                            // mask char).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (roundMask1 ^ 0x3d3e8e53eaef2fc8L);
                            int shifted = left >>> 5;
                            char firstKey = MimeTypeUtils.roundKey1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Both halves look up the same cache key; on a miss the class is
                                // loaded, the method is found by name with four int parameters,
                                // and it is stored so later rounds and calls skip reflection.
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    // An empty string has no '0', so the first argument is -1 + 76
                                    // = 75; Color.blue(0) gives a char of 0.
                                    Class roundClass = (Class) MetadataSource.loadClass(TextUtils.indexOf("", '0', 0)
                                            + 76, (char) Color.blue(0),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2031);
                                    byte offset = (byte) 0;
                                    byte count = (byte) offset;
                                    Object[] nameHolder = new Object[1];
                                    // With a length of 0, decodeName builds a one-char name and
                                    // never reads nameTable.
                                    decodeName(offset, count, (byte) count, nameHolder);
                                    String methodName = (String) nameHolder[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = roundClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                // The boxed Character that comes back becomes the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // The second half mixes the new right half, so it must run after
                            // block[1] is updated.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (roundMask2 ^ 0x3d3e8e53eaef2fc8L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = MimeTypeUtils.roundKey2;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    // Here the first argument is 75 - 0 = 75, and a positive CPU
                                    // time gives a char of 1 - 1 = 0, the same as in the first
                                    // half.
                                    Class roundClass = (Class) MetadataSource.loadClass(75
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            2030 - android.os.Process.getGidForName(""));
                                    byte offset = (byte) 0;
                                    byte count = (byte) offset;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(offset, count, (byte) count, nameHolder);
                                    String methodName = (String) nameHolder[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = roundClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break roundBlock;
                            }
                            block[0] = newLeft;
                            // sum changes only after both halves of a round are done.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair goes back into output at the same position it
                        // was read from.
                        output[cursor.position] = block[0];
                        output[cursor.position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // position is never moved anywhere else in the loop, so the loop
                            // relies on this reflected call, passed the cursor twice, to advance
                            // it.
                            Object method = MetadataSource.methodCache.get(-323188078);
                            if (method == null) {
                                Class cursorClass = (Class) MetadataSource.loadClass(30 - TextUtils.getTrimmedLength(""),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 53706),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 505);
                                // offset 1 starts decodeName one value higher, so this one-char
                                // name differs from the round method's name.
                                byte offset = (byte) 1;
                                byte count = (byte) (offset - 1);
                                Object[] nameHolder = new Object[1];
                                decodeName(offset, count, (byte) count, nameHolder);
                                method = cursorClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(-323188078, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break roundBlock;
                        }
                        int blockStep = decodeBranch + 29;
                        decodeCounter = blockStep % 128;
                        int blockParity = blockStep % 2;
                        break;
                    }
                    // Reflection wraps errors from the invoked method, so the cause is thrown when
                    // there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept; a length larger than the output makes the
            // String constructor throw.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(thrown);
        }
    }

    // Builds a name from the bytes of nameTable, starting at the given offset.
    private static void decodeName(int offset, short count, int length, Object[] out) {
        byte[] table = nameTable;
        // value starts at offset + 113, and each later byte is the previous one minus the next
        // nameTable entry, read from index 4 - count * 3.
        int value = offset + 113;
        // The result has length * 3 + 1 bytes; a length of 0 writes only the first byte and
        // returns before the table is read.
        int last = length * 3;
        int index = 4 - count * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        // Taken only while nameTable is still null, before initEncodedState has run.
        if (table == null) {
            int previous = index;
            index++;
            value = -value + previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each char's high byte to 0, so byte b becomes char
                // b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer; it sets nameTable to an empty array and nameSeed to 70.
     */
    static void initEncodedState() {
        nameTable = new byte[]{};
        nameSeed = 70;
    }

    /**
     * At the call site T is inferred as RuntimeException; the cast is erased, so the throwable is
     * thrown unchanged, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
