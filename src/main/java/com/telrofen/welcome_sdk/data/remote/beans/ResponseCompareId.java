/*
 * Holds four values (a text, a flag, a count and a ratio) read from a JSON HTTP response body, and
 * renders them back as text. parse reads the whole body into a JSONObject, gets each field's key
 * name from decodeString, reads the field with the lenient opt* getters and hands all four to the
 * private constructor. decodeString turns its input into a character array through
 * Approval.prepareChars, then rewrites it one character at a time by calling static methods that
 * are looked up by reflection once and kept in MetadataSource.methodCache. Every static method
 * here also moves the shared static counters, which do not change any returned value.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCompareId {
    /**
     * Byte steps that decodeName adds one at a time when it builds a method name; initStringTable
     * fills this before any decode runs.
     */
    private static byte[] stringTable;
    private static int stringTableKey;
    /**
     * decodeCounter and decodeState are moved only inside decodeString; they take no part in the
     * decoded text.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * controlCounter and controlState are moved by the accessors, toString and parse; each update
     * is a sum kept to the range 0 to 127.
     */
    private static int controlCounter;
    private static int controlState;
    /**
     * XORed with a fixed mask before it seeds prepareChars, and passed as is as the third argument
     * of the per-character method.
     */
    private static long decodeKey;

    /**
     * These defaults stay in force for instances made by the public constructor; parse always
     * replaces all four.
     */
    private String hint = null;
    private boolean flagged = false;
    private int count = 0;
    private double ratio = -1;

    static {
        // Runs first in the initializer so that stringTable exists before any decodeName call.
        initStringTable();
        decodeCounter = 0;
        decodeState = 1;
        controlCounter = 0;
        controlState = 1;
        decodeKey = 4431151055381303615L;
    }

    public ResponseCompareId(){}

    /**
     * Within this class only parse calls this, once it has read all four JSON fields.
     */
    private ResponseCompareId(String hint, boolean flagged, int count, double ratio) {
        this.hint = hint;
        this.flagged = flagged;
        this.count = count;
        this.ratio = ratio;
    }

    public final boolean isFlagged() {
        int unused = 2 % 2;
        int counter = ResponseCompareId.controlCounter;
        int next = counter + 5;
        controlState = next % 128;
        int parity = next % 2;
        // The counter updates around this read do not touch the field, so the result is just the
        // stored flag.
        boolean flagged = this.flagged;
        int nextAgain = counter + 41;
        controlState = nextAgain % 128;
        int parityAgain = nextAgain % 2;
        return flagged;
    }

    public final double getRatio() {
        int unused = 2 % 2;
        int next = controlCounter + 1;
        controlState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Gives -1 for an instance from the public constructor; for a parsed instance it gives
        // whatever optDouble returned, which is NaN when the key was missing.
        return ratio;
    }

    // Decodes an obfuscated string; the per-character step runs through reflectively resolved, cached methods.
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            Object source;
            // A null encoded leaves input null and passes it unchanged to prepareChars.
            if (encoded != null) {
                int next = decodeCounter + 1;
                decodeState = next % 128;
                int parity = next % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            Approval state = new Approval();
            // The prepared array keeps a four-character block at its start; the loop mixes each
            // later character with one of those four, and the block is dropped from the result.
            char[] chars = Approval.prepareChars(decodeKey ^ 0x2ad19033ea92712cL, input, seed);
            // Decoding starts after the block; offset counts positions in the output, so index 6
            // mixes chars[6] with chars[2] and passes offset 2.
            state.index = 4;
            while (state.index < chars.length) {
                int next = decodeCounter + 69;
                decodeState = next % 128;
                int parity = next % 2;
                state.offset = state.index - 4;
                int index = state.index;
                // index % 4 is always below 4, and writes happen only at index 4 or later, so the
                // four block characters are never overwritten while the loop reads them.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = decodeKey;
                Throwable error;
                // Each failed reflective step breaks out of this block to the shared rethrow
                // below; a fully successful step leaves through continue.
                failure: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The Method is resolved only on the first miss for this cache key, then
                        // reused by every later character and call.
                        Object method = MetadataSource.methodCache.get(962248284);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The class comes from MetadataSource.resolveClass, fed three numbers
                            // built from platform calls; the method name comes from decodeName.
                            Class type = (Class) MetadataSource.resolveClass((fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1) + 57,
                                    (char) View.resolveSizeAndState(0, 0, 0), 987 - KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The method takes three longs and is called with a null receiver, so
                            // it must be static.
                            method = type.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(962248284, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The decoded character replaces its encoded source in place, so chars ends up
                    // holding the plain text after the block.
                    chars[index] = decoded;
                    // Nothing else in this loop raises state.index, so this second call has to
                    // move it forward, or the loop would never end.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MetadataSource.methodCache.get(-476817111);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) MetadataSource.resolveClass((degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 46,
                                    (char) (50261 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    3284 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                            MetadataSource.methodCache.put(-476817111, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps the target's own exception, so its cause is thrown when there
                // is one, so that the caller sees the real error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four-character block; only the decoded tail becomes the result.
            String decodedText = new String(chars, 4, chars.length - 4);
            int next = decodeCounter + 29;
            decodeState = next % 128;
            int parity = next % 2;
            out[0] = decodedText;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass out of a method that declares none, without
            // wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // The result has the form label, hint, quote, label, flagged, label, count, label, ratio,
        // closing brace; each label comes from decodeString.
        StringBuilder builder = new StringBuilder();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Each label's seed comes from a platform call, and each decoded label is interned before
        // it is appended.
        int hintSeed = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        Object[] hintLabel = new Object[1];
        decodeString("",
                hintSeed, hintLabel);
        StringBuilder append = builder.append(((String) hintLabel[0]).intern()).append(this.hint).append('\'');
        int flaggedSeed = Color.green(0) + 1;
        Object[] flaggedLabel = new Object[1];
        decodeString("",
                flaggedSeed, flaggedLabel);
        StringBuilder append2 = append.append(((String) flaggedLabel[0]).intern()).append(this.flagged);
        int countSeed = -android.os.Process.getGidForName("");
        Object[] countLabel = new Object[1];
        decodeString("", countSeed, countLabel);
        StringBuilder append3 = append2.append(((String) countLabel[0]).intern()).append(this.count);
        int ratioSeed = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] ratioLabel = new Object[1];
        decodeString("",
                ratioSeed, ratioLabel);
        String text = append3.append(((String) ratioLabel[0]).intern()).append(this.ratio).append('}').toString();
        int next = controlCounter + 31;
        controlState = next % 128;
        if (next % 2 == 0) {
            int failure = 10 / 0;
        }
        return text;
    }

    public static ResponseCompareId parse(ResponseBody responseBody) throws IOException, JSONException {
        int unused = 2 % 2;
        // ResponseBody.string() reads the whole body and closes it, so the caller cannot read the
        // same body again.
        String body = responseBody.string();
        // A body that is not a JSON object makes this throw JSONException, and no instance is
        // built.
        JSONObject jSONObject = new JSONObject(body);
        int hintSeed = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] hintKey = new Object[1];
        decodeString("", hintSeed, hintKey);
        // optString gives an empty string when the key is absent, so a missing field never fails
        // parse.
        String strOptString = jSONObject.optString(((String) hintKey[0]).intern());
        int flaggedSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        Object[] flaggedKey = new Object[1];
        decodeString("", flaggedSeed,
                flaggedKey);
        // optBoolean gives false for an absent or unconvertible value.
        boolean zOptBoolean = jSONObject.optBoolean(((String) flaggedKey[0]).intern());
        int countSeed = 1 - Drawable.resolveOpacity(0, 0);
        Object[] countKey = new Object[1];
        decodeString("", countSeed, countKey);
        // optInt gives 0 when the value is absent or cannot be read as a number.
        int iOptInt = jSONObject.optInt(((String) countKey[0]).intern());
        int ratioSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] ratioKey = new Object[1];
        decodeString("",
                ratioSeed, ratioKey);
        // optDouble gives NaN when the key is absent, unlike the default of -1 in the public
        // constructor.
        double dOptDouble = jSONObject.optDouble(((String) ratioKey[0]).intern());
        ResponseCompareId result = new ResponseCompareId(strOptString, zOptBoolean, iOptInt, dOptDouble);
        int next = controlState + 39;
        controlCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    // Builds a reflective method name from the string table.
    private static void decodeName(int base, short start, short size, Object[] out) {
        byte[] table = stringTable;
        // Three arguments fix the first byte, the name length and where reading starts in the
        // table.
        int value = 118 - base * 3;
        // Length is 1 - 4 * size: size 0 gives a one-byte name, a negative size gives a longer
        // one, and a positive size makes the array allocation throw NegativeArraySizeException.
        int length = 1 - size * 4;
        int position = 4 - start * 2;
        byte[] bytes = new byte[length];
        int index;
        // With no table the start position moves by one and the length is added into the first
        // byte.
        if (table == null) {
            index = 0;
            position++;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The check comes before any table read, so a one-byte name never touches the table.
            if (++index == length) {
                // This String constructor fills each char's high byte with zero, so every byte
                // becomes one char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[position];
            position++;
            value += step;
        }
    }

    /**
     * Called only from the static initializer in this class.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableKey = 177;
    }

    /**
     * The cast to T is unchecked, so the same Throwable is thrown unchanged, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
