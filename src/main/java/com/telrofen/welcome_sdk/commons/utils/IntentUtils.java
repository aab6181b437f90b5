/*
 * Reads two Intent extras, a DocumentType and a Uri, whose key strings are produced at run time by
 * decodeString and interned before lookup. decodeString transforms the encoded text two chars at a
 * time over 16 rounds, calling static helper methods that are found by reflection through
 * ReflectionCache and cached under fixed int keys. buildName supplies the helper method names from
 * nameTable, so initTables must have run, which the static initializer guarantees. Every public
 * call and every decode round also updates the shared static counters, whose parity selects
 * between code branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.net.Uri;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;

/**
 * Utils for getting intent extras
 */
public class IntentUtils {
    /**
     * Filled by initTables; buildName reads entries from it only when a name longer than one byte
     * is asked for.
     */
    private static byte[] nameTable = null;
    private static int nameSeed;
    /**
     * Both counter pairs advance by adding a constant and reducing mod 128, and each update writes
     * into the other field of its pair.
     */
    private static int decodeFlowState;
    private static int decodeFlowToggle;
    private static int flowState;
    private static int flowToggle;
    private static char firstShiftRightKey;
    private static char secondShiftLeftKey;
    private static char firstShiftLeftKey;
    private static char secondShiftRightKey;

    static {
        nameSeed = 0;
        initTables();
        decodeFlowState = 0;
        decodeFlowToggle = 1;
        flowState = 0;
        flowToggle = 1;
        // Round keys: the two shift-left keys are XORed with a long constant and narrowed to char
        // at each use, keeping only the low 16 bits.
        firstShiftRightKey = '\uf9c9';
        secondShiftLeftKey = '\u94a6';
        firstShiftLeftKey = '\ubcd6';
        secondShiftRightKey = '\uc409';
    }

    /**
     * Looks up a Serializable extra under a decoded key and falls back to DocumentType.NONE when
     * the extra is absent, so callers never receive null from the normal return path.
     */
    public static DocumentType getDocumentType(Intent intent) {
        int i = 2 % 2;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decode length is 16 minus the sign of the packed position, giving 15, 16 or 17
        // depending on whether that value is positive, zero or negative.
        int length = 16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString("",
                length, result);
        DocumentType documentType = (DocumentType) intent.getSerializableExtra(((String) result[0]).intern());
        if (documentType != null) {
            // Advances the shared counters; the parity of the sum picks which branch runs.
            int state = flowState + 47;
            flowToggle = state % 128;
            if (state % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return documentType;
        }
        // A missing extra yields null from getSerializableExtra, which is mapped to NONE here.
        DocumentType type = DocumentType.NONE;
        int state = flowToggle + 35;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Returns the Parcelable extra under a decoded key cast to Uri, so a missing extra gives null
     * and a non-Uri value fails the cast.
     */
    public static Uri getUriExtra(Intent intent) {
        int i = 2 % 2;
        int state = flowState + 95;
        flowToggle = state % 128;
        Object key;
        if (state % 2 == 0) {
            // Java masks an int shift distance to five bits, so shifting by 103 is the same as
            // shifting by 7.
            int length = 4 - (ViewConfiguration.getKeyRepeatDelay() >>> 103);
            Object[] result = new Object[1];
            decodeString("", length,
                    result);
            key = result[0];
        } else {
            int length = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decodeString("", length,
                    result);
            key = result[0];
        }
        // Interning makes the decoded key share one instance with equal string constants.
        return (Uri) intent.getParcelableExtra(((String) key).intern());
    }

    // Decodes the encoded string two chars at a time in 16 rounds, using reflectively resolved helpers.
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            Object chars;
            // A non-null input is copied into a char array; both branches end with the same array
            // before decoding starts.
            if (encoded != null) {
                int state = decodeFlowToggle + 69;
                decodeFlowState = state % 128;
                if (state % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            int state = decodeFlowState + 39;
            decodeFlowToggle = state % 128;
            int parity = state % 2;
            // Chars are consumed in pairs, so the encoded text must have an even length or
            // input[position + 1] goes out of bounds. The position is never incremented here; the
            // loop ends only because the reflective call after each pair changes cursor.position.
            while (cursor.position < input.length) {
                pair[0] = input[cursor.position];
                pair[1] = input[cursor.position + 1];
                // Each pair starts from 58224 and the value drops by 40503 per round: 17721 after
                // round 0, -22782 after round 1, and so on for 16 rounds.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    l2: {
                        if (round < 16) {
                            int roundState = decodeFlowState + 117;
                            decodeFlowToggle = roundState % 128;
                            int roundParity = roundState % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Mixes the left char as (left + sum) XOR ((left << 4) + key). The
                            // helper then combines it with right, left >>> 5 and the second key to
                            // produce the new right char.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftLeftKey ^ 0x3d3e8e53eaef2fc8L);
                            int shifted = left >>> 5;
                            char rightKey = IntentUtils.firstShiftRightKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The first lookup resolves the helper by class index and name and
                                // stores it; later rounds and the left half reuse the same cache
                                // entry.
                                Object method = ReflectionCache.cache.get(-1390601479);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(75
                                            - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                            2031 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte base = (byte) 0;
                                    byte size = (byte) base;
                                    Object[] nameResult = new Object[1];
                                    // With both seeds 0, buildName yields a one-char name without
                                    // touching the table.
                                    buildName(base, size, (byte) size, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = targetClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.cache.put(-1390601479, method);
                                }
                                // Invoked as a static method with a null receiver, four boxed ints
                                // in, a Character out.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break l2;
                            }
                            // The new right half must be stored first, because the left half is
                            // mixed from it.
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedLeft = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondShiftLeftKey ^ 0x3d3e8e53eaef2fc8L);
                            int shiftedLeft = newRight >>> 5;
                            char leftKey = secondShiftRightKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.cache.get(-1390601479);
                                if (method == null) {
                                    int classIndex = 75 - ExpandableListView.getPackedPositionType(0L);
                                    char classKey = (char) TextUtils.getOffsetAfter("", 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2030);
                                    byte base = (byte) 0;
                                    byte size = (byte) base;
                                    Object[] nameResult = new Object[1];
                                    buildName(base, size, (byte) size, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = targetClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.cache.put(-1390601479, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break l2;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the decoded pair is written at the cursor position, and
                        // the helper below moves the cursor on.
                        output[cursor.position] = pair[0];
                        output[cursor.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(-323188078);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(30 - View.MeasureSpec.getMode(0),
                                        (char) (53705 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 505);
                                // nameSeed is 117, so base is 117 & 3 = 1 and size is 0, again
                                // producing a one-byte name.
                                byte base = (byte) (nameSeed & 3);
                                byte size = (byte) (base - 1);
                                Object[] nameResult = new Object[1];
                                buildName(base, size, (byte) size, nameResult);
                                method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-323188078, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop only after the cursor helper succeeds; control
                            // returns to the outer pair loop.
                            break;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    // Reflective calls wrap target failures, so the underlying cause is thrown
                    // when present and the caught throwable otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length decoded chars, so length must not exceed the encoded
            // text's length or the String constructor throws.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a short method name from the name table.
    private static void buildName(int base, byte sizeSeed, int startSeed, Object[] out) {
        // The start index into the table is 4 - 4 * startSeed and the output size is 1 - 2 *
        // sizeSeed. With both at 0 the index is 4 and the size is 1, so the loop writes base + 113
        // once and returns before reading the table.
        int index = 4 - startSeed * 4;
        int value = base + 113;
        byte[] table = nameTable;
        int size = 1 - sizeSeed * 2;
        byte[] bytes = new byte[size];
        int position;
        // Without a table, the starting index is folded into the first byte value and the index
        // moves past it.
        if (table == null) {
            int previous = index;
            index++;
            value += previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == size) {
                // The hibyte constructor turns each byte into a char whose high byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each further byte is the previous value plus the next table delta, so names are
            // built from running sums.
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    static void initTables() {
        // Runs from the static initializer before any decode, and also sets the seed that
        // buildName calls derive their arguments from.
        nameTable = new byte[]{};
        nameSeed = 117;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable be thrown without a throws clause.
        // Declaring a RuntimeException return allows callers to write throw rethrow(...), though
        // it never actually returns.
        throw (T) thrown;
    }
}
