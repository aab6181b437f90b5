/*
 * Holds one string read from a JSON HTTP response body. fromBody reads an OkHttp ResponseBody,
 * parses it as a JSONObject and keeps the entry whose key comes from decode. decode turns packed
 * int arrays into text through a block routine whose steps are methods looked up by reflection
 * through MetadataSource and cached in its methodCache; decodeName builds those method names from
 * nameTable. toString also uses decode, for its text prefix. The static counters flowIndex,
 * flowStep, decodeFlowIndex and decodeFlowStep are shared across all instances and are stepped
 * modulo 128 by getValue, toString, fromBody and decode.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateInterviewCode {
    /**
     * Delta table read by decodeName: each entry is added to the running byte to give the next
     * byte of a method name.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    private static int decodeFlowIndex;
    private static int decodeFlowStep;
    private static int flowIndex;
    private static int flowStep;
    /**
     * Source keys for decode. Each entry passes through a reflected int-to-int method before use,
     * and every block reads round keys 16 and 17, so decoding any block needs at least 18 keys.
     */
    private static int[] keyTable;
    /**
     * The string taken from the parsed response; returned by getValue and embedded in toString.
     */
    private String value;

    static {
        // initTables runs when the class loads, so nameTable is set before decode can call
        // decodeName.
        initTables();
        decodeFlowIndex = 0;
        decodeFlowStep = 1;
        flowIndex = 0;
        flowStep = 1;
        keyTable = new int[]{};
    }

    /**
     * Private, so instances are created only by fromBody.
     */
    private ResponseGenerateInterviewCode(String str) {
        this.value = str;
    }

    /**
     * Returns the stored string and advances the shared flow counters as a side effect.
     */
    public final String getValue() {
        int i = 2 % 2;
        int next = flowStep + 17;
        int index = flowIndex = next % 128;
        int parity = next % 2;
        String s = value;
        int step = index + 35;
        flowStep = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int[] packed = {};
        // combineMeasuredStates(0, 0) ORs two zero states and gives 0, so decode keeps the first
        // 44 decoded chars.
        int length = View.combineMeasuredStates(0, 0) + 44;
        Object[] out = new Object[1];
        decode(packed, length, out);
        // The result is the decoded prefix, the raw value and a closing brace; intern returns the
        // pooled canonical instance of the prefix.
        String s = builder.append(((String) out[0]).intern()).append(value).append('}').toString();
        int next = flowStep + 53;
        flowIndex = next % 128;
        int parity = next % 2;
        return s;
    }

    public static ResponseGenerateInterviewCode fromBody(ResponseBody body) throws IOException,
            JSONException {
        int i = 2 % 2;
        // ResponseBody.string() reads the whole body and closes it, so the body can be read only
        // once and must not have been read before this call.
        String s = body.string();
        JSONObject object = new JSONObject(s);
        int[] packed = {};
        // The shift by 8 gives 0 for any slop below 256, in which case 13 chars of the decoded key
        // are kept.
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
        Object[] out = new Object[1];
        decode(packed, length, out);
        // getString throws JSONException when the key is absent, so a response without it never
        // produces an instance.
        String string = object.getString(((String) out[0]).intern());
        ResponseGenerateInterviewCode code = new ResponseGenerateInterviewCode(string);
        int next = flowStep + 59;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return code;
    }

    // Decrypts packed pairs of ints with the key table (16 Feistel rounds per block) and stores the text in out[0].
    private static void decode(int[] packed, int length, Object[] out) {
        try {
            int i = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] chars = new char[packed.length * 2];
            int[] keys = ResponseGenerateInterviewCode.keyTable;
            Throwable e;
            decrypt: {
                // First pass: each key goes through the reflected method; this converted array
                // only sets length1, the number of round keys.
                if (keys != null) {
                    int count = keys.length;
                    int[] converted = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // The Method is resolved once and stored under this key in
                            // methodCache, so later keys, the second pass and later decode calls
                            // skip the reflective lookup.
                            Object o = MetadataSource.methodCache.get(445806928);
                            if (o == null) {
                                Class c = (Class) MetadataSource.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 31, (char) View.resolveSize(0, 0),
                                        android.os.Process.getGidForName("") + 3134);
                                byte base = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(base, (byte) (base | 8), base, name);
                                o = c.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(445806928, o);
                            }
                            // invoke with a null receiver calls a static method; the boxed result
                            // is unboxed to int, and any failure is kept in e and leaves the
                            // decrypt block.
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decrypt;
                        }
                        converted[k] = intValue;
                    }
                    keys = converted;
                }
                int length1 = keys.length;
                int[] roundKeys = new int[length1];
                // Second pass: keyTable is read and converted again, and this result is what gets
                // copied into roundKeys; keyTable itself is never modified.
                int[] sourceKeys = ResponseGenerateInterviewCode.keyTable;
                if (sourceKeys != null) {
                    int count = sourceKeys.length;
                    int[] converted = new int[count];
                    int k = 0;
                    while (k < count) {
                        int key = sourceKeys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object o = MetadataSource.methodCache.get(445806928);
                            if (o == null) {
                                Class c = (Class) MetadataSource.resolveClass(31
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        3133 - TextUtils.getOffsetBefore("", 0));
                                byte base = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(base, (byte) (base | 8), base, name);
                                o = c.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(445806928, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decrypt;
                        }
                        converted[k] = intValue;
                        k++;
                        int next = decodeFlowIndex + 53;
                        decodeFlowStep = next % 128;
                        int parity = next % 2;
                    }
                    sourceKeys = converted;
                }
                // Copies exactly length1 entries, the count fixed by the first pass.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, length1);
                state.index = 0;
                blockLoop: while (true) {
                    // Each block reads packed[index] and packed[index + 1], so an odd-length
                    // packed array would run past its end.
                    if (state.index < packed.length) {
                        block[0] = (char) (packed[state.index] >> 16);
                        block[1] = (char) packed[state.index];
                        block[2] = (char) (packed[state.index + 1] >> 16);
                        block[3] = (char) packed[state.index + 1];
                        // Splitting into 16-bit chars and joining them again rebuilds the ints:
                        // 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042, and (0x0041 <<
                        // 16) + 0x0042 is 0x00410042.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The keys are reordered in place before the rounds and again after each
                        // block's output, so every block starts from the order that the previous
                        // block left behind.
                        BlockCipherState.reorderKeys(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            int next = decodeFlowStep + 51;
                            decodeFlowIndex = next % 128;
                            if (next % 2 != 0) {
                                state.left |= roundKeys[round];
                                int roundValue = BlockCipherState.round(state.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = roundValue;
                                    args[0] = state;
                                    Object o = MetadataSource.methodCache.get(100851702);
                                    if (o == null) {
                                        Class c = (Class) MetadataSource.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                                >> 16) + 75, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                Color.blue(0) + 2031);
                                        byte base = (byte) 0;
                                        byte offset = (byte) (base + 1);
                                        Object[] name = new Object[1];
                                        decodeName(base, offset, (byte) (offset - 1), name);
                                        o = c.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        MetadataSource.methodCache.put(100851702, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break blockLoop;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                round += 65;
                                continue;
                            }
                            // One round: a key is XORed into the left half and transformed by
                            // BlockCipherState.round, the reflected call returns the new right
                            // half, and the old right half becomes the left.
                            state.left ^= roundKeys[round];
                            int roundValue = BlockCipherState.round(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                // Same cached lookup as the branch above, under the same
                                // methodCache key, so whichever branch runs first resolves the
                                // method for both.
                                Object o = MetadataSource.methodCache.get(100851702);
                                if (o == null) {
                                    Class c = (Class) MetadataSource.resolveClass(75
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) View.resolveSizeAndState(0, 0, 0),
                                            TextUtils.indexOf("", '0', 0, 0) + 2032);
                                    byte base = (byte) 0;
                                    byte offset = (byte) (base + 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, offset, (byte) (offset - 1), name);
                                    o = c.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    MetadataSource.methodCache.put(100851702, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break blockLoop;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            round++;
                        }
                        // After 16 rounds the halves are swapped and then XORed with round keys 16
                        // and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.reorderKeys(roundKeys);
                        // Each block writes four chars starting at index * 2, which fits in the
                        // packed.length * 2 chars allocated when index steps through packed two
                        // ints at a time.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The loop has no other increment, so it relies on this two-argument
                            // call to move state.index forward; a failure here stores e and ends
                            // blockLoop.
                            Object o = MetadataSource.methodCache.get(1847782002);
                            if (o == null) {
                                Class c = (Class) MetadataSource.resolveClass((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 50, (char) TextUtils.indexOf("", ""),
                                        1269 - KeyEvent.keyCodeFromString(""));
                                byte base = (byte) 0;
                                byte offset = (byte) base;
                                Object[] name = new Object[1];
                                decodeName(base, offset, (byte) offset, name);
                                o = c.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1847782002, o);
                            }
                            ((Method) o).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first length chars are kept; a length greater than chars.length
                    // makes the String constructor throw StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present and the reflection error itself otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow unchanged, although decode
            // declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table and stores it in out[0].
    private static void decodeName(short seed, byte offset, int count, Object[] out) {
        // A seed of 0 starts reading the table at index 4, and the first byte is 120 minus offset;
        // a count of c yields a name of 4c + 1 bytes, for example 9 bytes for a count of 2.
        int index = 4 - seed * 3;
        int current = 120 - offset;
        byte[] table = nameTable;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int pos;
        // Without a table, the start byte is index plus last and reading moves one entry further
        // on.
        if (table == null) {
            current = index + last;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // The current byte is written first, so the name always has at least one byte, even
            // when count is 0.
            bytes[pos] = (byte) current;
            int nextPos = pos + 1;
            if (pos == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so each char is the
                // low eight bits of the matching signed byte.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each further byte is the previous byte plus the next table entry, wrapping within
            // the byte range when it is cast.
            current += table[index];
            index++;
            pos = nextPos;
        }
    }

    /**
     * Sets the name table and its seed; the static initializer calls it before the counters are
     * set.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameTableSeed = 39;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at run time and the throwable propagates as
        // it is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
