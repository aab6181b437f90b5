/*
 * Wraps one string value read from a JSON HTTP response body. parse reads the body into a
 * JSONObject, gets the key name from decodeString and reads it with the strict getString, so a
 * missing key fails parsing. decodeString copies a mask text and a key text, changes the copies
 * with its key and mask arguments, and then, for each input character, calls four static methods
 * found by reflection and cached in MetadataSource.methodCache. Those methods read and update a
 * shared PreviewView state, and the state's result is XORed into each output character. The static
 * counters that are moved throughout do not change any returned value.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PreviewView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDecryptedData {
    private static byte[] stringTable;
    private static int stringTableKey;
    private static int decodeCounter;
    private static int decodeState;
    private static int controlCounter;
    private static int controlState;
    /**
     * longKey, intKey and charKey are only ever XORed, each with the same 64-bit mask, when an
     * output character is built.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;

    /**
     * Set only by the private constructor, which parse calls.
     */
    private String value;

    static {
        initStringTable();
        decodeCounter = 0;
        decodeState = 1;
        controlCounter = 0;
        controlState = 1;
        longKey = 1315297807171301422L;
        intKey = -1422104388;
        charKey = '\ub02e';
    }

    private ResponseDecryptedData(String value) {
        this.value = value;
    }

    public static ResponseDecryptedData parse(ResponseBody responseBody) throws IOException, JSONException {
        int unused = 2 % 2;
        String body = responseBody.string();
        JSONObject jSONObject = new JSONObject(body);
        // Seed and mask for the key-name decode are built from platform values.
        int seed = 1488008912 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char mask = (char) (android.os.Process.myPid() >> 22);
        Object[] string0 = new Object[1];
        decodeString(seed, mask, "", "", "\0\0\0\0", string0);
        // getString throws JSONException when the key is absent, where the sibling response class
        // falls back to defaults.
        String decryptedValue = jSONObject.getString(((String) string0[0]).intern());
        ResponseDecryptedData data = new ResponseDecryptedData(decryptedValue);
        int next = controlState + 81;
        controlCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return data;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // The text is a decoded label followed by the value.
        int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 773477516;
        char mask = (char) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] string0 = new Object[1];
        decodeString(seed, mask, "",
                "", "\0\0\0\0", string0);
        String text = builder.append(((String) string0[0]).intern()).append(this.value).append("").toString();
        int next = controlCounter + 5;
        controlState = next % 128;
        int parity = next % 2;
        return text;
    }

    // Decodes an obfuscated string; the per-character steps run through reflectively resolved, cached methods.
    private static void decodeString(int key, char mask, String encoded, String maskText, String keyText, Object[] out) {
        // The try block covers the whole decode so that rethrow can pass any reflective exception
        // out of a method that declares none.
        try {
            int unused = 2 % 2;
            // A null keyText or maskText leaves its array null, and the first length read below
            // then throws NullPointerException.
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            Object maskSource;
            if (maskText != null) {
                int next = decodeState + 113;
                decodeCounter = next % 128;
                int parity = next % 2;
                maskSource = maskText.toCharArray();
            } else {
                maskSource = maskText;
            }
            char[] maskChars = (char[]) maskSource;
            Object inputSource;
            if (encoded != null) {
                int next = decodeState + 73;
                decodeCounter = next % 128;
                int parity = next % 2;
                inputSource = encoded.toCharArray();
            } else {
                inputSource = encoded;
            }
            char[] input = (char[]) inputSource;
            PreviewView state = new PreviewView();
            int maskLength = maskChars.length;
            char[] maskCopy = new char[maskLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            // The loop writes into both arrays, so the copies take those writes and the arrays
            // made from the arguments stay as they were.
            System.arraycopy(maskChars, 0, maskCopy, 0, maskLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // maskText needs at least one character and keyText at least three, or these two
            // writes throw ArrayIndexOutOfBoundsException.
            maskCopy[0] ^= mask;
            keyCopy[2] += (char) key;
            int length = input.length;
            char[] output = new char[length];
            // state.position is the loop index; it rises only at the end of a step that fully
            // succeeds.
            state.position = 0;
            while (state.position < length) {
                Throwable error;
                // Any reflective failure breaks out of this block to the shared rethrow below; a
                // full step leaves through continue.
                failure: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // Each cache key is resolved once by reflection, on its first miss, and
                        // the Method is reused for every later character.
                        Object method = MetadataSource.methodCache.get(-1117977693);
                        if (method == null) {
                            int classId = 40 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) MetadataSource.resolveClass(classId, classKey,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 696);
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            Object[] name = new Object[1];
                            decodeName(zero, three, (byte) (three - 3), name);
                            method = type.getMethod((String) name[0], Object.class);
                            MetadataSource.methodCache.put(-1117977693, method);
                        }
                        // firstIndex picks a keyCopy entry, and secondIndex later picks entries in
                        // both copies, so the two methods must return indices within those arrays.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = MetadataSource.methodCache.get(597998183);
                        if (secondMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) MetadataSource.resolveClass(29
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2278);
                            // The table length is cast to a byte and passed as the name offset,
                            // and that value minus 4 is passed as the size.
                            byte tableLength = (byte) stringTable.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                            secondMethod = type.getMethod((String) name[0], Object.class);
                            MetadataSource.methodCache.put(597998183, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // maskCopy is read at position % 4, so a mask text shorter than four
                    // characters throws once the position reaches its length.
                    int scaled = maskCopy[state.position % 4] * 32718;
                    char tableChar = keyCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        // The return value of this call is dropped, so whatever it does reaches
                        // the rest of the step only through state.
                        args[2] = (int) tableChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = MetadataSource.methodCache.get(437645694);
                        if (method == null) {
                            Class type = (Class) MetadataSource.resolveClass(30
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1809);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(437645694, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int scaledSecond = maskCopy[secondIndex] * 32718;
                    // keyCopy is not written between this read and the read at tableChar, so both
                    // read the same entry.
                    char tableCharSecond = keyCopy[firstIndex];
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableCharSecond;
                        args[0] = scaledSecond;
                        Object method = MetadataSource.methodCache.get(-1855964782);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int classId = 29 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            char classKey = (char) ((android.os.Process.myTid() >> 22) + 25016);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) MetadataSource.resolveClass(classId, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2820);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, one, (byte) (one - 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(-1855964782, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Both copies are updated at secondIndex, so later characters see the values
                    // changed by earlier ones.
                    keyCopy[secondIndex] = decoded;
                    // The mask entry that the next line XORs into the output is the carry value
                    // just left in state.
                    maskCopy[secondIndex] = state.carry;
                    int position = state.position;
                    char encodedChar = input[state.position];
                    // The expression is truncated to a char, so only the low 16 bits of each term
                    // count; the three static key terms are the same for every character, so only
                    // the input character and the mask entry change from one character to the
                    // next.
                    output[position] = (char) (int) (maskCopy[secondIndex] ^ encodedChar ^ (longKey ^ 0x1240e0630a4bb02eL)
                            ^ (int) (intKey ^ 0x1240e0630a4bb02eL)
                            ^ (char) (int) (charKey ^ 0x1240e0630a4bb02eL));
                    state.position++;
                    int next = decodeState + 1;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // Reflection wraps the target's exception, so its cause is thrown when present, so
                // that the caller sees the real error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Output is exactly as long as the encoded input; there is no header block to skip.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the string table.
    private static void decodeName(byte base, int offset, byte size, Object[] out) {
        byte[] table = stringTable;
        // Start position in the table is 4 + 3 * base, and the first byte is 106 - offset.
        int value = base * 3 + 4;
        int step = 106 - offset;
        int scaled = size * 4;
        // Length is 1 - 4 * size, so size 0 gives a one-byte name, while a positive size makes the
        // allocation throw NegativeArraySizeException.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        done: {
            int next;
            int position;
            // With no table the first byte is the start position minus the step, and a second byte
            // would need a table read.
            if (table == null) {
                next = 0;
                position = value;
            } else {
                int index = 0;
                position = value;
                value = step;
                bytes[index] = (byte) value;
                next = index + 1;
                // The length check comes before the table read, so a one-byte name never touches
                // the table.
                if (index == last) {
                    break done;
                }
                step = table[position];
            }
            while (true) {
                value += -step;
                position++;
                int index = next;
                bytes[index] = (byte) value;
                next = index + 1;
                if (index == last) {
                    break;
                }
                step = table[position];
            }
        }
        // The zero high byte turns every byte into one char from 0 to 255.
        out[0] = new String(bytes, 0);
    }

    /**
     * Called only from the static initializer.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableKey = 47;
    }

    /**
     * The unchecked cast rethrows the same Throwable unchanged, whether checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
