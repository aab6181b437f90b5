/*
 * Wraps a JSON reply into three values: a required boolean read with getBoolean and two strings
 * read with optString, which gives an empty string when a key is absent. fromResponseBody is the
 * only way to build an instance. It reads the whole body, and each JSON key, like each label
 * toString prints, is produced by decryptString at run time. decryptString resolves helper methods
 * by reflection through MetadataSource and caches each Method under an integer key; decodeName
 * supplies those method names. The accessors and decoders also advance static counters that every
 * instance and thread shares without locking.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseApproveCustomer {
    /**
     * Byte deltas that decodeName adds up when it forms method names longer than one char; set by
     * initCipher.
     */
    private static byte[] cipherBytes;
    private static int cipherSeed;
    /**
     * stateA and stateB change only inside decryptString, and each write is a value modulo 128, so
     * both stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters advanced by the accessors, toString and fromResponseBody; the static block gives
     * them their start values 0 and 1.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Passed through the reflective char mapping in decryptString to give the grid width.
     */
    private static char keyChar;
    /**
     * Grid of cipher chars; decryptString maps each entry into a new array on every call, so this
     * stored array is never modified.
     */
    private static char[] keyChars;
    /**
     * Required in the JSON; fromResponseBody fails with JSONException when the key is absent or
     * holds no boolean.
     */
    private boolean cancel;
    /**
     * An empty string, not null, when the key is missing, because optString falls back to an empty
     * string.
     */
    private String firstValue;
    private String secondValue;

    static {
        // initCipher runs first so cipherBytes is assigned before any decodeName call reads it.
        initCipher();
        stateA = 0;
        stateB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        keyChar = '\u7636';
        keyChars = new char[]{};
    }

    /**
     * Private, so fromResponseBody is the only factory; the values are stored exactly as given.
     */
    private ResponseApproveCustomer(boolean cancel, String firstValue, String secondValue) {
        this.cancel = cancel;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final boolean isCancel() {
        int i = 2 % 2;
        // Advances the shared counter modulo 128; with flowCounterB at its start value 1, the sum
        // is 64 and flowCounterA becomes 64.
        int step = flowCounterB + 63;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.cancel;
    }

    public final String getFirstValue() {
        int i = 2 % 2;
        // Both counters move here: flowCounterB takes (flowCounterA + 49) % 128, then flowCounterA
        // takes that result plus 21, again modulo 128.
        int step = flowCounterA + 49;
        int counter = flowCounterB = step % 128;
        int parity = step % 2;
        String value = this.firstValue;
        int nextStep = counter + 21;
        flowCounterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 45 / 0;
        }
        return value;
    }

    public final String getSecondValue() {
        int i = 2 % 2;
        // Writes (flowCounterA + 55) % 128 into flowCounterB, keeping it in 0..127.
        int step = flowCounterA + 55;
        flowCounterB = step % 128;
        if (step % 2 != 0) {
            return this.secondValue;
        }
        Object none = null;
        none.hashCode();
        throw null;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // Each label before a value is decoded on every call and interned, so repeated calls share
        // one String instance per label; only the closing brace is a literal.
        StringBuilder sb = new StringBuilder();
        Object[] cancelPrefix = new Object[1];
        decryptString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59), ExpandableListView.getPackedPositionType(0L) + 32, "", cancelPrefix);
        sb.append(((String) cancelPrefix[0]).intern());
        sb.append(this.cancel);
        byte firstValueShift = (byte) (View.MeasureSpec.getMode(0) + 123);
        float minVolume = AudioTrack.getMinVolume();
        Object[] firstValuePrefix = new Object[1];
        // AudioTrack.getMinVolume returns 0.0, so the sign expression is 0 and the length argument
        // for this label is 5 - 0 = 5.
        decryptString(firstValueShift, 5 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "", firstValuePrefix);
        sb.append(((String) firstValuePrefix[0]).intern());
        sb.append(this.firstValue);
        Object[] secondValuePrefix = new Object[1];
        decryptString((byte) (ExpandableListView.getPackedPositionChild(0L) + 119), TextUtils.lastIndexOf("", '0', 0) + 7, "", secondValuePrefix);
        sb.append(((String) secondValuePrefix[0]).intern());
        sb.append(this.secondValue);
        sb.append('}');
        String text = sb.toString();
        // Updates flowCounterB from flowCounterA modulo 128 after the text is built; the text
        // itself does not depend on the counters.
        int step = flowCounterA + 67;
        flowCounterB = step % 128;
        if ((step % 2 == 0 ? '0' : 'R') != '0') {
            return text;
        }
        int trap = 18 / 0;
        return text;
    }

    public static ResponseApproveCustomer fromResponseBody(ResponseBody responseBody) throws IOException, JSONException {
        int i = 2 % 2;
        // ResponseBody.string reads and consumes the whole body, so the body cannot be read again
        // afterwards; malformed JSON raises JSONException here.
        JSONObject json = new JSONObject(responseBody.string());
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] cancelKey = new Object[1];
        // The sign expression yields 1 for any positive uptime, which makes the shift byte 55; the
        // decoded key is then interned before lookup.
        decryptString((byte) (56 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))), TextUtils.lastIndexOf("", '0', 0, 0) + 8, "", cancelKey);
        // getBoolean makes this key mandatory, while the two string keys below use optString and
        // default to an empty string.
        boolean cancel = json.getBoolean(((String) cancelKey[0]).intern());
        byte firstValueShift = (byte) (32 - ExpandableListView.getPackedPositionGroup(0L));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] firstValueKey = new Object[1];
        decryptString(firstValueShift, 3 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), "", firstValueKey);
        String firstValue = json.optString(((String) firstValueKey[0]).intern());
        Object[] secondValueKey = new Object[1];
        decryptString((byte) (59 - TextUtils.lastIndexOf("", '0')), 5 - TextUtils.indexOf("", "", 0, 0), "", secondValueKey);
        ResponseApproveCustomer response = new ResponseApproveCustomer(cancel, firstValue, json.optString(((String) secondValueKey[0]).intern()));
        // Advances flowCounterA modulo 128 after the instance is built; the parity is computed but
        // not used.
        int step = flowCounterB + 115;
        flowCounterA = step % 128;
        int parity = step % 2;
        return response;
    }

    // Decodes an obfuscated string with a pair cipher over the keyChars grid, then XORs every char.
    private static void decryptString(byte shift, int length, String encoded, Object[] result) {
        try {
            int i = 2 % 2;
            // Reads stateA once; both stateB updates below are derived from this snapshot.
            int counter = stateA;
            int step = counter + 97;
            stateB = step % 128;
            int parity = step % 2;
            Object source;
            // A null encoded skips toCharArray and keeps null as the source array.
            if (encoded != null) {
                int step2 = counter + 9;
                stateB = step2 % 128;
                if ((step2 % 2 == 0 ? 'F' : ';') != 'F') {
                    source = encoded.toCharArray();
                } else {
                    encoded.toCharArray();
                    Object none = null;
                    none.hashCode();
                    throw null;
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // CipherState carries the current pair index, its two chars and their rows and
            // columns. It is shared between this loop and the reflective helpers, which receive
            // the same object in several argument slots.
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable failure;
            decode: {
                // Maps each grid char through the resolved static int-to-Character method into a
                // fresh array, so every call works on a mapped copy of keyChars.
                if (table != null) {
                    int step3 = stateB + 15;
                    stateA = step3 % 128;
                    int parity3 = step3 % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // The Method is looked up once and then cached under this integer key.
                            // The width lookup below uses the same key, so both calls reach the
                            // same method.
                            Object method = MetadataSource.methodCache.get(529045432);
                            if (method == null) {
                                Class cls = (Class) MetadataSource.resolveClass(78 - AndroidCharacter.getMirror('0'), (char) (3147 - (ViewConfiguration.getFadingEdgeLength() >> 16)), View.MeasureSpec.getMode(0) + 1100);
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName(zero, zero, zero, methodName);
                                method = cls.getMethod((String) methodName[0], int.class);
                                MetadataSource.methodCache.put(529045432, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Any failure, including an exception thrown inside the invoked
                            // method, is stored in failure and leaves the labeled block for the
                            // rethrow code after it.
                            break decode;
                        }
                        mapped[j] = mappedChar;
                    }
                    table = mapped;
                }
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MetadataSource.methodCache.get(529045432);
                    if (method == null) {
                        int classSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) MetadataSource.resolveClass(classSeed, (char) (3148 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), 1099 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, zero, methodName);
                        method = cls.getMethod((String) methodName[0], int.class);
                        MetadataSource.methodCache.put(529045432, method);
                    }
                    // The mapped keyChar becomes the grid width; every grid index below is row *
                    // width + column.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // An odd length leaves one trailing char outside the pairs, and it is recovered on
                // its own by subtracting shift. For length 5, the pairs cover indices 0..3 and
                // index 4 is handled here.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int step4 = stateA + 39;
                    stateB = step4 % 128;
                    int parity4 = step4 % 2;
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.firstChar = input[state.index];
                        state.secondChar = input[state.index + 1];
                        // Two equal chars in a pair are undone by shifting rather than by a grid
                        // lookup.
                        if (state.firstChar == state.secondChar) {
                            int step5 = stateA + 109;
                            stateB = step5 % 128;
                            if (step5 % 2 == 0) {
                                output[state.index] = (char) (state.firstChar + shift);
                                output[state.index + 1] = (char) (state.secondChar >> shift);
                            } else {
                                output[state.index] = (char) (state.firstChar - shift);
                                output[state.index + 1] = (char) (state.secondChar - shift);
                            }
                        } else {
                            int column;
                            try {
                                // The reflective helper gets state and width and returns a column
                                // that is compared with state.secondColumn. The three branches
                                // below then read the row and column fields of state.
                                Object[] args = {state, state, Integer.valueOf(width), state, state, Integer.valueOf(width), state, state, Integer.valueOf(width), state, state, Integer.valueOf(width), state};
                                Object method = MetadataSource.methodCache.get(-696610871);
                                if (method == null) {
                                    Class cls = (Class) MetadataSource.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 80, (char) (View.MeasureSpec.getMode(0) + 49729), 2571 - KeyEvent.normalizeMetaState(0));
                                    Object[] methodName = new Object[1];
                                    decodeName(0, (byte) 0, ((byte) 0) | 51, methodName);
                                    method = cls.getMethod((String) methodName[0], Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                                    MetadataSource.methodCache.put(-696610871, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Same-column case: the first index comes from a second reflective
                            // helper, and the second is computed directly from the second cell's
                            // row and column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {state, state, Integer.valueOf(width), Integer.valueOf(width), state, state, Integer.valueOf(width), Integer.valueOf(width), state, Integer.valueOf(width), state};
                                    Object method = MetadataSource.methodCache.get(1699246629);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class cls = (Class) MetadataSource.resolveClass(33 - TextUtils.indexOf("", "", 0), (char) (Color.blue(0) + 54756), 623 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)));
                                        Object[] methodName = new Object[1];
                                        decodeName(0, (byte) 0, ((byte) 0) | 50, methodName);
                                        method = cls.getMethod((String) methodName[0], Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                        MetadataSource.methodCache.put(1699246629, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondIndex = (state.secondRow * width) + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = ((state.firstColumn + width) - 1) % width;
                                state.secondColumn = ((state.secondColumn + width) - 1) % width;
                                int firstIndex = (state.firstRow * width) + state.firstColumn;
                                int secondIndex = (state.secondRow * width) + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                                int step6 = stateA + 47;
                                stateB = step6 % 128;
                                int parity6 = step6 % 2;
                            } else {
                                // Remaining case: each char keeps its own row and takes the other
                                // char's column. Cells (1,0) and (3,4) with width 5 give indices
                                // 1*5+4 = 9 and 3*5+0 = 15.
                                int firstIndex = (state.firstRow * width) + state.secondColumn;
                                int secondIndex = (state.secondRow * width) + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // As the last step, every output char, including an odd trailing one, is XORed
                // with the same constant.
                for (int j = 0; j < length; j++) {
                    output[j] = (char) (output[j] ^ 13722);
                }
                result[0] = new String(output);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when there is one; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave this method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the running sum of cipherBytes.
    private static void decodeName(int countSeed, byte offsetSeed, int valueSeed, Object[] result) {
        // Starts from 122 - valueSeed. With countSeed 0, the array has length 1 and last is 0, so
        // the loop stores that one byte and returns before it reads source.
        int value = 122 - valueSeed;
        byte[] source = cipherBytes;
        int doubled = countSeed * 2;
        int offset = offsetSeed * 4 + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            int previousOffset = offset;
            position = 0;
            offset++;
            value = previousOffset + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) uses the second argument as the high byte of each char, so 0
                // maps every byte to a char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            // For longer names, each next byte is the previous value plus the next delta read from
            // source, starting at offset.
            byte delta = source[offset];
            position++;
            offset++;
            value += delta;
        }
    }

    /**
     * Called from the static initializer before any decoding; it sets cipherBytes and cipherSeed.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherSeed = 165;
    }

    /**
     * The unchecked cast is erased, so any Throwable is rethrown unchanged. The RuntimeException
     * return type lets callers write throw sneakyThrow(t), so the compiler treats that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
