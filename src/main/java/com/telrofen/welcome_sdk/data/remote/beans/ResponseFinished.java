/*
 * Wraps one boolean read from a JSON response body. The JSON key comes from decryptText, which
 * adds an offset to each input char and passes it with seed through a reflected method. It then
 * rotates the result left and can reverse it. Reflected methods are resolved on first use, cached
 * in MetadataSource.methodCache, and named by decodeText from keyBytes, which the static
 * initializer sets. getFlag and fromResponse also step the shared static counters counter and
 * toggle.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.RotatingDecodeCursor;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinished {
    /**
     * Set from the JSON body; optBoolean gives false when the key is missing or its value cannot
     * be read as a boolean.
     */
    private boolean flag;

    private ResponseFinished(boolean flag) {
        this.flag = flag;
    }

    /**
     * With toggle at its initial 1, counter becomes 16 and then toggle becomes (16 + 89) % 128 =
     * 105, which is odd, so the stored value is returned.
     */
    public final boolean getFlag() {
        int i = 2 % 2;
        int step = toggle + 15;
        counter = step % 128;
        int parity = step % 2;
        boolean result = this.flag;
        int nextStep = counter + 89;
        toggle = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static ResponseFinished fromResponse(ResponseBody responseBody) throws IOException, JSONException {
        int zero = 2 % 2;
        // OkHttp's string() consumes and closes the body, so this factory must be its only reader.
        String string = responseBody.string();
        JSONObject jsonObject = new JSONObject(string);
        // The static fading edge length is small, so shifting it right by 16 gives 0 and the
        // rotation is 3.
        int fadingEdgeLength = 3 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        long slm = SystemClock.uptimeMillis();
        // uptimeMillis is positive on a running device, so the length is 8; the zero conversion
        // below leaves the offset at 177.
        int length = 7 + (slm < 0 ? -1 : (slm == 0 ? 0 : 1));
        double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = 177 + (d > 0.0d ? 1 : (d == 0.0d ? 0 : -1));
        Object[] decoded = new Object[1];
        decryptText(fadingEdgeLength, length, "", offset, true, decoded);
        boolean value = jsonObject.optBoolean(((String) decoded[0]).intern());
        ResponseFinished responseFinished = new ResponseFinished(value);
        // toggle becomes (counter + 115) % 128, which is 115 while counter is 0.
        int step = counter + 115;
        toggle = step % 128;
        int parity = step % 2;
        return responseFinished;
    }

    private static int stateA = 0;
    private static int stateB = 1;
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * Passed with every shifted char to the reflected method that produces the final char.
     */
    private static int seed = 1462995230;

    // Decodes a string by shifting each character, then optionally rotating and reversing the result.
    private static void decryptText(int rotation, int length, String text, int offset, boolean reverse, Object[] out) {
        try {
            int zero = 2 % 2;
            Object source;
            if (text != null) {
                // Starting from stateA 0 the step is 71, which is odd, so the text is converted
                // normally.
                int sourceStep = stateA + 71;
                stateB = sourceStep % 128;
                if (sourceStep % 2 == 0) {
                    text.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] chars = (char[]) source;
            // The cursor carries index, current char and rotation, and the reflected advance
            // method updates it.
            RotatingDecodeCursor cursor = new RotatingDecodeCursor();
            // The output length comes from the length argument rather than from the length of
            // text.
            char[] result = new char[length];
            cursor.index = 0;
            Throwable failure;
            decoding:
            {
                // The second reflected call advances cursor.index.
                while (cursor.index < length) {
                    cursor.current = chars[cursor.index];
                    // Adds the offset to the input char, for example 'A' (65) + 177 = 242, before
                    // the reflected mapping.
                    result[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char shifted = result[position];
                    int seedValue = seed;
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedValue;
                        args[0] = (int) shifted;
                        Object method = MetadataSource.methodCache.get(2081326981);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0), Color.green(0) and getAbsoluteGravity(0, 0) are
                            // all 0, so the arguments are 29, 0 and 2650.
                            Class targetClass = (Class) MetadataSource.resolveClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 29, (char) Color.green(0),
                                    2650 - Gravity.getAbsoluteGravity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeText(b, b1, (byte) b1, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            // The looked-up method takes two int parameters: the shifted char and
                            // the seed.
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(2081326981, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break decoding;
                    }
                    // Overwrites the shifted char with the mapped one at the same position.
                    result[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MetadataSource.methodCache.get(1709355031);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            // getMinVolume is 0.0, the jump tap timeout and the process id are
                            // both below the shift limits, so the arguments are 29, 35064 and
                            // 2002.
                            Class targetClass = (Class) MetadataSource.resolveClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 29,
                                    (char) (35064 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    2002 - (android.os.Process.myPid() >> 22));
                            // keyOffset 175 is odd, so b is 1 and b1 is 0; the same name arguments
                            // are used at every lookup for this cache key.
                            byte b = (byte) (keyOffset & 1);
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeText(b, b1, (byte) b1, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(1709355031, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break decoding;
                    }
                }
                if (rotation > 0) {
                    int rotationStep = stateA + 77;
                    stateB = rotationStep % 128;
                    int rotationParity = rotationStep % 2;
                    // Left rotation: for length 8 and rotation 3, result becomes copy[3..7]
                    // followed by copy[0..2].
                    cursor.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                    System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    int reverseStep = stateA + 109;
                    stateB = reverseStep % 128;
                    if (reverseStep % 2 == 0) {
                        int remainder = 2 % 5;
                    }
                    // The reflected call advances cursor.index.
                    while (cursor.index < length) {
                        int loopStep = stateA + 79;
                        stateB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            reversed[cursor.index] = result[length >> cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MetadataSource.methodCache.get(1709355031);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    // lastIndexOf on an empty string gives -1 and getCapsMode with
                                    // no requested modes gives 0, so the arguments are again 29,
                                    // 35064 and 2002.
                                    Class targetClass = (Class) MetadataSource.resolveClass((complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1) + 29,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 35065),
                                            TextUtils.getCapsMode("", 0, 0) + 2002);
                                    byte b = (byte) (keyOffset & 1);
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeText(b, b1, (byte) b1, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1709355031, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                        } else {
                            // Mirrors the array: for length 8, position 0 takes result[7] and
                            // position 7 takes result[0].
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MetadataSource.methodCache.get(1709355031);
                                if (method == null) {
                                    // The key repeat delay shifted right by 16 is 0 and
                                    // PointF.length(0, 0) is 0, so these arguments also come to
                                    // 29, 35064 and 2002.
                                    int classArgument = 29 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class targetClass = (Class) MetadataSource.resolveClass(classArgument,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 35064),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 2002);
                                    byte b = (byte) (keyOffset & 1);
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeText(b, b1, (byte) b1, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1709355031, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                        }
                    }
                    result = reversed;
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps the reflective wrapper so callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a string whose bytes step down by the key bytes.
    private static void decodeText(int base, int offset, byte length, Object[] out) {
        // The first byte is base * 5 + 99; each later byte is the previous one minus the next key
        // byte.
        int current = base * 5 + 99;
        int charCount = length * 2;
        // keyIndex is incremented before each read, so the first key byte used is at 4 - 2 *
        // offset.
        int keyIndex = 3 - offset * 2;
        byte[] keyArray = keyBytes;
        // The output holds 1 - 2 * length bytes, and position stops at -2 * length.
        byte[] decoded = new byte[1 - charCount];
        int last = 0 - charCount;
        int position = -1;
        if (keyArray == null) {
            current += -last;
        }
        while (true) {
            position++;
            decoded[position] = (byte) current;
            if (position == last) {
                out[0] = new String(decoded, 0);
                return;
            }
            keyIndex++;
            current += -keyArray[keyIndex];
        }
    }

    static {
        // Runs initKeys when the class loads, before any call can reach decodeText.
        initKeys();
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        // Only its low bit is read, to form the name arguments passed to decodeText.
        keyOffset = 175;
    }

    /**
     * Because of type erasure the cast never fails, so any throwable, checked or not, reaches the
     * caller as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] keyBytes;
    private static int keyOffset;
}
