/*
 * Wraps a single string read from a JSON HTTP response body. fromBody reads the whole body, parses
 * it as a JSON object and looks up one field. The field's key is not a literal; decode builds it
 * at run time from the encodedChars table by passing each character through helper methods found
 * by reflection. Those helper methods are cached in MetadataSource.methodCache, and their names
 * come from decodeName and the nameBytes table. toString builds its prefix through the same decode
 * path. The static counter fields are shared by all calls and are stepped modulo 128 on each call,
 * and their parity picks some branches.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {
    /**
     * Byte table that decodeName reads when it builds reflective method names; initNameBytes fills
     * it from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameOffset = 0;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int counter;
    private static int counterSeed;
    /**
     * Source characters for decode; each entry is mapped through a helper method before a slice of
     * the result is taken.
     */
    private static char[] encodedChars;
    /**
     * Set only by the private constructor and never reassigned, so an instance keeps the string it
     * was built with.
     */
    private String value;

    static {
        // Runs first so that nameBytes is set before any decode call can reach decodeName, which
        // reads that table.
        initNameBytes();
        decodeCounter = 0;
        decodeSeed = 1;
        counter = 0;
        counterSeed = 1;
        encodedChars = new char[]{};
    }

    /**
     * Private, so fromBody is the only way shown to create an instance.
     */
    private ResponseGenerateVideoSelfieUrl(String value) {
        this.value = value;
    }

    public final String getValue() {
        int unused = 2 % 2;
        // Steps the shared counter modulo 128; the parity of the sum decides a branch, and the
        // returned value does not depend on it.
        int next = counterSeed + 59;
        counter = next % 128;
        int parity = next % 2;
        String result = value;
        if (parity != 0) {
            int trap = 14 / 0;
        }
        return result;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decode(true, "",
                params, out);
        // The result is the decoded prefix, then the raw value, then a closing brace, so a null
        // value is appended as the text "null".
        String result = builder.append(((String) out[0]).intern()).append(value).append('}').toString();
        int next = counterSeed + 113;
        counter = next % 128;
        if (next % 2 != 0) {
            int trap = 58 / 0;
        }
        return result;
    }

    public static ResponseGenerateVideoSelfieUrl fromBody(ResponseBody responseBody) throws IOException,
            JSONException {
        int unused = 2 % 2;
        // OkHttp reads the body to the end here, and a body can be consumed only once, so the
        // caller must not have read it before.
        String string = responseBody.string();
        JSONObject jSONObject = new JSONObject(string);
        int[] params = {};
        Object[] out = new Object[1];
        decode(true, "", params, out);
        // optString returns an empty string instead of throwing when the key is absent, so a
        // JSONException can come only from the body failing to parse as an object.
        String optString = jSONObject.optString(((String) out[0]).intern());
        ResponseGenerateVideoSelfieUrl responseGenerateVideoSelfieUrl = new ResponseGenerateVideoSelfieUrl(optString);
        int next = counterSeed + 27;
        counter = next % 128;
        int parity = next % 2;
        return responseGenerateVideoSelfieUrl;
    }

    // Decodes an obfuscated string from the shared char table; the result is stored in out[0].
    private static void decode(boolean reverse, String mask, int[] params, Object[] out) {
        // params holds start, length, shift and rotation in slots 0 to 3; every stage below works
        // on the same length characters in turn.
        try {
            Object maskObject = mask;
            int unused = 2 % 2;
            int next = decodeSeed + 91;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A null mask gives null maskBytes, which skips the per-character mask stage further
            // down.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("ISO-8859-1") : maskObject);
            PermissionOpenSettingsScreenKt cursor = new PermissionOpenSettingsScreenKt();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = ResponseGenerateVideoSelfieUrl.encodedChars;
            Throwable error;
            decoding: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Maps every table entry through a one-int helper method before slicing, so
                    // each call works on a freshly mapped copy and encodedChars is not changed.
                    for (int index = 0; index < tableLength; index++) {
                        int step = decodeCounter + 69;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The helper Method is looked up by reflection only on a cache miss
                            // and stored under a fixed key, so later calls skip the class load and
                            // the name decoding.
                            Object method = MetadataSource.methodCache.get(1667720101);
                            if (method == null) {
                                Class helperClass = (Class) MetadataSource.loadClass((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 28, (char) ExpandableListView.getPackedPositionGroup(0L),
                                        (android.os.Process.myPid() >> 22) + 2278);
                                byte nameLength = (byte) nameBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 0, nameLength, (byte) (nameLength - 4), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], int.class);
                                MetadataSource.methodCache.put(1667720101, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // Takes length characters starting at index start from the mapped table; start
                // plus length must fit within the table.
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    int step = decodeCounter + 1;
                    decodeSeed = step % 128;
                    int stepParity = step % 2;
                    char[] masked = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < length) {
                        int loopStep = decodeCounter + 1;
                        decodeSeed = loopStep % 128;
                        // The mask byte at the current position chooses which of two helpers
                        // transforms this character; whether a 0 or a 1 selects the first helper
                        // depends on the parity of the shared counter.
                        if (loopStep % 2 == 0 ? maskBytes[cursor.position] == 0 : maskBytes[cursor.position] == 1) {
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Each helper receives the current character together with the
                                // previously produced output character, starting from '\0', so
                                // every output depends on the one before it.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MetadataSource.methodCache.get(-1957753505);
                                if (method == null) {
                                    int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 55;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) MetadataSource.loadClass(classLength,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            2708 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second - 2), nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = helperClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-1957753505, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            masked[target] = charValue;
                        } else {
                            int target = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MetadataSource.methodCache.get(-514914610);
                                if (method == null) {
                                    int classLength = 30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char classKey = (char) (24847 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) MetadataSource.loadClass(classLength, classKey,
                                            1319 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) second, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = helperClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-514914610, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            masked[target] = charValue;
                        }
                        // Stores the character just written so the next position can chain on it,
                        // which is why the positions must be handled in order.
                        previous = masked[cursor.position];
                        // No other line in this loop changes cursor.position, so the loop ends
                        // only if this reflective call moves it forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MetadataSource.methodCache.get(-1462519013);
                            if (method == null) {
                                int classLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29;
                                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class helperClass = (Class) MetadataSource.loadClass(classLength, classKey,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2678);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) (second - 1), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(-1462519013, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    chars = masked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3 and
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Writes the characters in reverse order: with length 3, "abc" becomes "cba".
                if (reverse) {
                    int step = decodeCounter + 105;
                    decodeSeed = step % 128;
                    char[] reversed;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        cursor.position = 1;
                    } else {
                        reversed = new char[length];
                        cursor.position = 0;
                    }
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        cursor.position++;
                        int loopStep = decodeCounter + 91;
                        decodeSeed = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from each character code, reading it again from params[2]:
                // with shift 3, 'd' (100) becomes 'a' (97).
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        if (cursor.position >= length) {
                            break;
                        }
                        chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                        index = cursor.position + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reaching this point means a helper lookup or call failed; the underlying cause, for
            // example the exception wrapped by an InvocationTargetException, is thrown when there
            // is one, otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Goes through rethrow so that checked exceptions can leave decode without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name byte table; the result is stored in out[0].
    private static void decodeName(short lengthParam, short seedParam, int offsetParam, Object[] out) {
        // The first byte is seedParam plus a fixed constant, and each later byte adds the next
        // table entry to the running value.
        int index = 3 - offsetParam * 3;
        int current = seedParam + 107;
        int scaled = lengthParam * 4;
        byte[] source = nameBytes;
        // The output holds 1 - 4 * lengthParam bytes; with lengthParam 0, as in every call here, a
        // single byte is written and the method returns before it reads the table.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            current = last + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor gives each byte an upper half of zero, so each char
                // equals the byte's unsigned value from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += source[index];
        }
    }

    /**
     * Sets the table that decodeName reads, together with nameOffset.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 29;
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * unchanged. Callers write "throw rethrow(...)" only to satisfy the compiler, because the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
