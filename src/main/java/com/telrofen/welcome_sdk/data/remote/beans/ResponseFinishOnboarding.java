/*
 * Wraps one string taken from a JSON response body, and renders it in toString after a prefix
 * decoded at run time and before a closing brace. Both that prefix and the JSON field name come
 * from decryptWithKey. It maps each entry of charTable through a reflected method, subtracts a
 * shift that another reflected method derives from seedValue, and reads its input from last
 * element to first. Reflected methods are resolved on first use and kept in
 * MetadataSource.methodCache under fixed integer keys, with their names built by decodeString from
 * keyBytes. The static counters stateA, stateB, sequence and nextSequence are shared by every
 * instance and rewritten on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinishOnboarding {
    /**
     * Holds the string read from the JSON body; the private constructor sets it, and in this class
     * only fromResponse calls that constructor.
     */
    private String value;

    private ResponseFinishOnboarding(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        int valuesDecodingKey = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and the offset passed
        // to the decoder is 127 - 0 = 127.
        double maxScrollingAdvance = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int hashCode = 127 - (maxScrollingAdvance > 0.0 ? 1 : (maxScrollingAdvance == 0.0 ? 0 : -1));
        Object[] decoded = new Object[1];
        // key and keyIndices are null, so the decode relies on decodeFlagB, which starts true and
        // selects the path that reads data.
        decryptWithKey(null, "", null, hashCode, decoded);
        sb.append(((String) decoded[0]).intern());
        sb.append(this.value);
        // The closing brace follows the stored value directly, so the result has the form prefix,
        // value, brace.
        sb.append('}');
        String obj = sb.toString();
        // nextSequence becomes (sequence + 43) % 128, which is 43 while sequence keeps its initial
        // 0; sequence itself is not changed here.
        int i = sequence + 43;
        nextSequence = i % 128;
        int cancel = i % 2;
        return obj;
    }

    public static ResponseFinishOnboarding fromResponse(ResponseBody response) throws IOException, JSONException {
        int restart_time_enabled = 2 % 2;
        // OkHttp's string() reads the whole body and closes it, so the ResponseBody cannot be read
        // again; a read failure surfaces as IOException.
        String bodyString = response.string();
        // Throws JSONException when the body is not a JSON object.
        JSONObject jsonObject = new JSONObject(bodyString);
        long rtt = SystemClock.elapsedRealtime();
        // elapsedRealtime counts milliseconds since boot, so on a running device the sign term is
        // 1 and the offset is 128 - 1 = 127, the same offset toString uses.
        int overrideExtractorsEnabled = 128 - (rtt < 0 ? -1 : (rtt == 0 ? 0 : 1));
        Object[] decoded = new Object[1];
        decryptWithKey(null, "", null, overrideExtractorsEnabled, decoded);
        // optString returns an empty string when the key is absent and converts non-string values
        // to text, so a missing field does not throw.
        String value = jsonObject.optString(((String) decoded[0]).intern());
        ResponseFinishOnboarding responseFinishOnboarding = new ResponseFinishOnboarding(value);
        // nextSequence becomes (sequence + 109) % 128, which is 109 while sequence is 0.
        int i = sequence + 109;
        nextSequence = i % 128;
        int cancel = i % 2;
        return responseFinishOnboarding;
    }

    private static int stateA = 0;
    private static int stateB = 1;
    private static int sequence = 0;
    private static int nextSequence = 1;
    /**
     * Passed to a reflected int-to-int method whose result is subtracted from every decoded
     * character.
     */
    private static int seedValue = 323760221;
    /**
     * decodeFlagB is checked first and decodeFlagA second, so these two flags pick which of the
     * three inputs is decoded.
     */
    private static boolean decodeFlagA = true;
    private static boolean decodeFlagB = true;
    /**
     * Each entry is passed through a reflected char mapping on every decode call before it is used
     * as a lookup table.
     */
    private static char[] charTable = new char[]{};

    // Decodes a string through the character table; the flags choose whether data, key or keyIndices is the source.
    private static void decryptWithKey(String key, String data, int[] keyIndices, int keyOffset, Object[] out) {
        try {
            int valuesDecodingKey = 2 % 2;
            // With stateA at its initial 0 the step is 75, which is odd, so the branch below is
            // skipped.
            int entryStep = stateA + 75;
            stateB = entryStep % 128;
            if (entryStep % 2 == 0) {
                throw null;
            }
            // Only the decodeFlagB path reads these bytes; a null data stays null.
            Object byteArrayToDecode = data != null ? data.getBytes("") : data;
            char[] chars = key != null ? key.toCharArray() : null;
            // The cursor's index and length are shared with a reflected method, and that method
            // moves index forward in the first two loops.
            DecodeCursor sum = new DecodeCursor();
            char[] decodedValues = ResponseFinishOnboarding.charTable;
            Throwable failure;
            // Any reflective failure breaks out of this block with failure set, and the code after
            // the block rethrows it.
            decoding:
            {
                if (decodedValues != null) {
                    int numOfDecodedValues = decodedValues.length;
                    // Mapped values go into a fresh array, so charTable itself stays the same
                    // between calls.
                    char[] tmpCharTable = new char[numOfDecodedValues];

                    for (int i = 0; i < numOfDecodedValues; i++) {
                        char decodedValue = decodedValues[i];
                        char invoke;
                        try {
                            Object[] args = {(int) decodedValue};
                            Object staticMethod = MetadataSource.methodCache.get(798101214);
                            if (staticMethod == null) {
                                // With these calls the arguments evaluate to 30, 0 and 2909:
                                // getPackedPositionGroup(0L) and makeMeasureSpec(0, 0) give 0, and
                                // the largest key code shifted right by 16 is 0.
                                Class methodOwner = (Class) MetadataSource.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 30,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        2909 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] methodName = new Object[1];
                                decodeString(b, b2, (byte) (b2 + 1), methodName);
                                staticMethod = methodOwner.getMethod((String) methodName[0], int.class);
                                MetadataSource.methodCache.put(798101214, staticMethod);
                            }
                            // The method is invoked with a null receiver, so it must be static;
                            // its Character result is unboxed into the table.
                            invoke = (Character) ((Method) staticMethod).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        tmpCharTable[i] = invoke;
                    }

                    decodedValues = tmpCharTable;

                }
                // The shift is computed once per call and applied to every output character.
                int seed = seedValue;
                int shift;
                try {
                    Object[] seedArgs = {seed};
                    Object staticMethod2 = MetadataSource.methodCache.get(-934108285);
                    if (staticMethod2 == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // When the clock and scroll friction are positive and the touch slop is
                        // below 256, the arguments are 38, 8389 and 351.
                        staticMethod2 = ((Class) MetadataSource.resolveClass((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 37,
                                (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 8388),
                                (ViewConfiguration.getTouchSlop() >> 8) + 351)).getMethod("", int.class);
                        MetadataSource.methodCache.put(-934108285, staticMethod2);
                    }
                    shift = (Integer) ((Method) staticMethod2).invoke(null, seedArgs);
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                if (decodeFlagB) {
                    sum.length = ((byte[]) byteArrayToDecode).length;
                    char[] c = new char[sum.length];
                    sum.index = 0;
                    // The reflected call advances sum.index.
                    while (sum.index < sum.length) {
                        // Input is read from the end, and the parameter keyOffset (not the static
                        // field) is added: for input bytes [3, 9] and offset 127, c[0] =
                        // table[136] - shift and c[1] = table[130] - shift.
                        c[sum.index] = (char) (decodedValues[((byte[]) byteArrayToDecode)[(sum.length - 1) - sum.index] + keyOffset] - shift);
                        try {
                            Object[] cursorArgs = new Object[2];
                            cursorArgs[1] = sum;
                            // The same cursor fills both argument slots.
                            cursorArgs[0] = sum;
                            Object staticMethod3 = MetadataSource.methodCache.get(1469797030);
                            if (staticMethod3 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume is 0.0 and getMirror('0') returns '0' (48), so the
                                // arguments are 40, 0 and 736; the decodeFlagA path computes the
                                // same values and uses the same cache key.
                                Class methodOwner = (Class) MetadataSource.resolveClass(40 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        AndroidCharacter.getMirror('0') + 688);
                                byte b3 = (byte) 0;
                                byte b4 = (byte) b3;
                                Object[] methodName = new Object[1];
                                decodeString(b3, b4, (byte) b4, methodName);
                                staticMethod3 = methodOwner.getMethod((String) methodName[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, staticMethod3);
                            }
                            ((Method) staticMethod3).invoke(null, cursorArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    String s = new String(c);
                    int finishStep = stateA + 91;
                    stateB = finishStep % 128;
                    if (finishStep % 2 == 0) {
                        int quotient = 12 / 0;
                        out[0] = s;
                        return;
                    }
                    out[0] = s;
                    return;
                } else if (decodeFlagA) {
                    int flagStep = stateB + 123;
                    stateA = flagStep % 128;
                    int cancel = flagStep % 2;
                    sum.length = chars.length;
                    char[] tmpCharTable = new char[sum.length];
                    sum.index = 0;
                    // The reflected call advances sum.index.
                    while (sum.index < sum.length) {
                        int charStep = stateA + 27;
                        stateB = charStep % 128;
                        int cancel2 = charStep % 2;
                        tmpCharTable[sum.index] = (char) (decodedValues[chars[(sum.length - 1) - sum.index] - keyOffset] - shift);
                        try {
                            Object[] cursorArgs = new Object[2];
                            cursorArgs[1] = sum;
                            cursorArgs[0] = sum;
                            Object staticMethod4 = MetadataSource.methodCache.get(1469797030);
                            if (staticMethod4 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class methodOwner = (Class) MetadataSource.resolveClass((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 40,
                                        (char) TextUtils.indexOf("", "", 0, 0),
                                        MotionEvent.axisFromString("") + 737);
                                byte b5 = (byte) 0;
                                byte b6 = (byte) b5;
                                Object[] methodName = new Object[1];
                                decodeString(b5, b6, (byte) b6, methodName);
                                staticMethod4 = methodOwner.getMethod((String) methodName[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, staticMethod4);
                            }
                            ((Method) staticMethod4).invoke(null, cursorArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    out[0] = new String(tmpCharTable);
                    return;
                } else {
                    // This fallback path advances the index itself in a plain for loop rather than
                    // through the reflected method, again reading keyIndices in reverse.
                    sum.length = keyIndices.length;
                    char[] emphasis = new char[sum.length];
                    for (sum.index = 0; sum.index < sum.length; sum.index++) {
                        emphasis[sum.index] = (char) (decodedValues[keyIndices[(sum.length - 1) - sum.index] - keyOffset] - shift);
                    }
                    out[0] = new String(emphasis);
                    return;
                }
            }
            // Reflective calls wrap the thrown exception, so its cause is rethrown when present,
            // and callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Rethrows checked throwables without declaring them, since sneakyThrow's type
            // parameter is erased.
            throw sneakyThrow(th);
        }
    }

    // Builds a string whose bytes step down by the key bytes.
    private static void decodeString(short offset, byte length, byte key, Object[] out) {
        byte[] keyArray = keyBytes;
        // The output holds 1 - 4 * length bytes, and the loop stops once counter equals -4 *
        // length.
        int decodedValuesLength = length * 4;
        int offsetToDecode = offset * 4 + 4;
        int offsetToDecodeKey1 = key + 65;
        byte[] decodedValues = new byte[1 - decodedValuesLength];
        int temporaryDecodedValuesLength = 0 - decodedValuesLength;
        int counter;
        if (keyArray == null) {
            counter = 0;
            offsetToDecodeKey1 += -temporaryDecodedValuesLength;
            offsetToDecode++;
        } else {
            counter = 0;
        }

        while (true) {
            decodedValues[counter] = (byte) offsetToDecodeKey1;
            if (counter == temporaryDecodedValuesLength) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char lies in 0..255.
                out[0] = new String(decodedValues, 0);
                return;
            }
            counter++;
            offsetToDecodeKey1 += -keyArray[offsetToDecode];
            offsetToDecode++;
        }
    }

    static {
        // Runs before any decode, so keyBytes is set before decodeString reads it.
        initKeys();
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        // Sets the static keyOffset; decryptWithKey reads its own parameter of the same name
        // instead.
        keyOffset = 222;
    }

    /**
     * The unchecked cast to T is erased, so the throwable propagates unchanged, and the
     * RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] keyBytes;
    private static int keyOffset;
}
