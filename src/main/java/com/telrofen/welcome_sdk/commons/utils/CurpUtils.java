/*
 * Checks whether text is a CURP code by matching it against a regular expression that is compiled
 * once, when the class loads. The static initializer fills the encoded arrays and seed fields,
 * builds its arguments from Android utility calls on empty or zero input, and has decodeString
 * produce the pattern text, which is then interned and compiled into curpPattern. decodeString
 * calls helper methods through reflection and caches each Method in ReflectionCache.methodCache
 * under an integer key, with decodeStringChunk supplying the method names. isValidCurp reads the
 * shared pattern and steps the static counter fields on every call.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Strings;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * Utils functions related and only helpful for the use of the curp
 */
public class CurpUtils {
    /**
     * These four counters hold rolling values kept modulo 128; each step adds a constant to one of
     * them and stores the result in its partner, and only the parity of the sum is used to pick a
     * branch.
     */
    private static int counter = 0;
    private static int offset = 1;
    private static int matchCounter = 0;
    private static int matchOffset = 1;
    /**
     * Assigned only in the static initializer; isValidCurp dereferences it directly, so the class
     * cannot be used unless decoding succeeded during class loading.
     */
    private static Pattern curpPattern;

    static {
        // These two calls must run before decodeString, which reads encodedBytes, encodedData and
        // the seed fields; reordering would leave those fields at their default null and zero
        // values.
        initEncodedArrays();
        initKeys();
        Drawable.resolveOpacity(0, 0);
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getTrimmedLength("");
        // Each argument to decodeString combines a constant with the result of a library call on
        // empty or zero input, so the values are fixed at class load.
        byte xorKey = (byte) (-43 - TextUtils.indexOf("", '0', 0, 0));
        short addend = (short) (TextUtils.lastIndexOf("", '0') + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the timeout (-1, 0 or 1) is subtracted from the constant; with a positive
        // timeout, startIndex is the constant minus 1.
        int startIndex = 290454861 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int lengthInput = -90255671 - Color.rgb(0, 0, 0);
        int charInput = AndroidCharacter.getMirror('0') + 704392390;
        Object[] decoded = new Object[1];
        // decodeString returns nothing and writes its single output into decoded[0], so a
        // one-element array serves as the out parameter.
        decodeString(xorKey, addend, startIndex, lengthInput, charInput, decoded);

        // initializing the pattern just once
        curpPattern = Pattern.compile(((String) decoded[0]).intern());
        int next = matchCounter + 53;
        matchOffset = next % 128;
        int parity = next % 2;
    }

    // Method to check if a string is valid as a curp code
    public static boolean isValidCurp(final CharSequence target) {
        // Returns false for empty or whitespace-only text and otherwise reports whether the whole
        // upper-cased text matches curpPattern; target must be non-null, because toString is
        // called on it directly.
        int zero = 2 % 2;
        int next = matchOffset + 101;
        matchCounter = next % 128;
        int parity = next % 2;
        // Strings.isEmptyOrWhitespace lets blank input such as "   " return false without running
        // the pattern.
        if (!Strings.isEmptyOrWhitespace(target.toString())) {
            int nextMatch = matchCounter + 73;
            matchOffset = nextMatch % 128;
            int matchParity = nextMatch % 2;
            // matches() requires the entire string to match rather than a substring, and
            // upper-casing first means "abc" is tested as "ABC".
            boolean matches = curpPattern.matcher(target.toString().toUpperCase()).matches();
            if (matchParity == 0) {
                int trap = 59 / 0;
                if (!matches) {
                    return false;
                }
            } else if (!matches) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Seed constants set by initKeys; each one is passed as the second argument to a reflected
     * helper, together with a value supplied by the caller.
     */
    private static int indexSeed;
    private static int lengthSeed;
    private static int charSeed;

    /**
     * Must run before decodeString, which reads indexSeed, lengthSeed, charSeed and encodedData.
     */
    static void initKeys() {
        indexSeed = 314373236;
        encodedData = new byte[]{};
        lengthSeed = -127023305;
        charSeed = 705635826;
    }

    /**
     * Source arrays for decodeString: the byte route is used when encodedData is non-null and the
     * short route otherwise, with elements read backward from state.index.
     */
    private static byte[] encodedData;
    private static short[] encodedShorts;

    /**
     * Builds one string into result[0]. A reflected helper called with lengthInput and lengthSeed
     * yields the length; for a positive length, a second helper supplies the first char, and each
     * later char is the previous char plus (element + addend) XOR xorKey. Any failure is rethrown,
     * unwrapped to its cause where one exists, through sneakyThrow.
     */
    private static void decodeString(byte xorKey, short addend, int startIndex, int lengthInput, int charInput,
                                     Object[] result) {
        try {
            int zero = 2 % 2;
            // state carries index, position, current and previous between the reflected helper
            // call and the character loop that follows it.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeedValue = CurpUtils.lengthSeed;
            Throwable error;
            // A break out of this labelled block skips the normal return and reaches the error
            // handling below with error set.
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeedValue;
                    args[0] = lengthInput;
                    // On the first call the class is resolved through ReflectionCache.loadClass
                    // and the method name through decodeStringChunk, and the Method is then cached
                    // under this key so later calls skip both steps.
                    Object method = ReflectionCache.methodCache.get(-951936524);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(42 - TextUtils.getTrimmedLength(""),
                                (char) (android.os.Process.getGidForName("") + 1),
                                2968 - TextUtils.lastIndexOf("", '0', 0));
                        byte nameKey = (byte) -1;
                        byte nameLength = (byte) (nameKey + 1);
                        Object[] nameResult = new Object[1];
                        decodeStringChunk(nameKey, nameLength, (byte) nameLength, nameResult);
                        String methodName = (String) nameResult[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = decoderClass.getMethod(methodName, parameterTypes);
                        ReflectionCache.methodCache.put(-951936524, method);
                    }
                    // invoke with a null receiver calls a static method; its boxed result is
                    // unboxed to int.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int marker;
                // A length of -1 sets marker to 1, which recomputes length from the stored arrays
                // below and is later added to state.index.
                if (length == -1) {
                    int next = counter + 95;
                    offset = next % 128;
                    int parity = next % 2;
                    marker = 1;
                } else {
                    marker = 0;
                }
                if (marker != 0) {
                    int next = offset + 63;
                    counter = next % 128;
                    byte[] data;
                    // This block either replaces data with a copy of encodedData in which every
                    // byte has passed through a reflected helper, or breaks out with data null
                    // when encodedData is null.
                    copy:
                    {
                        if (next % 2 != 0) {
                            data = encodedData;
                            int trap = 76 / 0;
                            if (data == null) {
                                break copy;
                            }
                        } else {
                            data = encodedData;
                            if (data == null) {
                                break copy;
                            }
                        }
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte value = data[j];
                            byte byteValue;
                            try {
                                // Each byte is widened to int for the helper, and its Byte result
                                // is stored at the same position in the new array.
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(1396295252);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(30
                                                    - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (58860 - TextUtils.getOffsetBefore("", 0)),
                                            2939 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte nameKey = (byte) -1;
                                    byte nameLength = (byte) (nameKey + 1);
                                    Object[] nameResult = new Object[1];
                                    decodeStringChunk(nameKey, nameLength, (byte) (nameLength + 5), nameResult);
                                    method = decoderClass.getMethod((String) nameResult[0], int.class);
                                    ReflectionCache.methodCache.put(1396295252, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[j] = byteValue;
                        }
                        data = decoded;
                    }
                    // A non-null data takes the route that reads one element of encodedData at an
                    // index computed by a helper; otherwise the length comes from encodedShorts.
                    if (data != null) {
                        int nextState = offset + 95;
                        counter = nextState % 128;
                        int shifted;
                        if (nextState % 2 != 0) {
                            byte[] source = encodedData;
                            int indexSeedValue = indexSeed;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeedValue;
                                args[0] = startIndex;
                                Object method = ReflectionCache.methodCache.get(-951936524);
                                if (method == null) {
                                    int classArg = TextUtils.lastIndexOf("", '0', 0, 0) + 43;
                                    char charArg = (char) View.resolveSize(0, 0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classArg, charArg,
                                            (degrees > 0.0 ? 1
                                                    : degrees == 0.0 ? 0 : -1) + 2969);
                                    byte nameKey = (byte) -1;
                                    byte nameLength = (byte) (nameKey + 1);
                                    Object[] nameResult = new Object[1];
                                    decodeStringChunk(nameKey, nameLength, (byte) nameLength, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.methodCache.put(-951936524, method);
                                }
                                // The helper maps startIndex and indexSeed to the position in
                                // encodedData whose byte, combined with lengthSeed, becomes the
                                // new length.
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            shifted = (byte) (int) (source[index] | 0x3f7f3e75fc0cf6c0L)
                                    >> (int) (CurpUtils.lengthSeed & 0x3f7f3e75fc0cf6c0L);
                        } else {
                            byte[] source = encodedData;
                            int indexSeedValue = indexSeed;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexSeedValue;
                                args[0] = startIndex;
                                Object method = ReflectionCache.methodCache.get(-951936524);
                                if (method == null) {
                                    int classArg = 42 - Gravity.getAbsoluteGravity(0, 0);
                                    char charArg = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classArg, charArg,
                                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2969);
                                    byte nameKey = (byte) -1;
                                    byte nameLength = (byte) (nameKey + 1);
                                    Object[] nameResult = new Object[1];
                                    decodeStringChunk(nameKey, nameLength, (byte) nameLength, nameResult);
                                    String methodName = (String) nameResult[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.methodCache.put(-951936524, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            shifted = (byte) (int) (source[index] ^ 0x3f7f3e75fc0cf6c0L)
                                    + (int) (CurpUtils.lengthSeed ^ 0x3f7f3e75fc0cf6c0L);
                        }
                        // The cast to byte limits this length to -128..127, so a negative result
                        // skips the character loop entirely.
                        length = (byte) shifted;
                    } else {
                        length = (short) ((short) (int) (encodedShorts[startIndex
                                + (int) (indexSeed ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (CurpUtils.lengthSeed ^ 0x3f7f3e75fc0cf6c0L));
                    }
                }
                // When length is zero or less, the builder stays untouched and its current text is
                // what result[0] receives.
                if (length > 0) {
                    // state.index starts at the far end of the span and is decremented in the
                    // loop, so the source elements are consumed in reverse order.
                    state.index = startIndex + length - 2 + (int) (indexSeed ^ 0x3f7f3e75fc0cf6c0L) + marker;
                    int charSeedValue = CurpUtils.charSeed;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        // The helper receives state, charInput, charSeed and builder; it must set
                        // state.current, because that value is appended as the first character.
                        args[3] = builder;
                        args[2] = charSeedValue;
                        args[1] = charInput;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1101221274);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(30 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 50075),
                                    3073 - Color.blue(0));
                            byte nameKey = (byte) -1;
                            byte nameLength = (byte) (nameKey + 1);
                            Object[] nameResult = new Object[1];
                            decodeStringChunk(nameKey, nameLength, (byte) (nameLength | 6), nameResult);
                            String methodName = (String) nameResult[0];
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = decoderClass.getMethod(methodName, parameterTypes);
                            ReflectionCache.methodCache.put(-1101221274, method);
                        }
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    // Each char is derived from the one before it, so previous must hold the first
                    // char before the loop starts.
                    state.previous = state.current;
                    byte[] data = encodedData;
                    if (data != null) {
                        int next = counter + 37;
                        offset = next % 128;
                        int dataLength;
                        byte[] decoded;
                        int position;
                        // The parity of next decides whether this XOR copy starts at position 0 or
                        // 1.
                        if (next % 2 == 0) {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                            position = 1;
                        } else {
                            dataLength = data.length;
                            decoded = new byte[dataLength];
                            position = 0;
                        }
                        for (; position < dataLength; position++) {
                            decoded[position] = (byte) (int) (data[position] ^ 0x3f7f3e75fc0cf6c0L);
                        }
                        data = decoded;
                    }
                    // hasData selects the byte source when encodedData is non-null and
                    // encodedShorts otherwise.
                    int hasData = data != null ? 1 : 0;
                    // position starts at 1 because the first char is already appended; with length
                    // 3, the loop runs for positions 1 and 2, giving three chars in total.
                    state.position = 1;
                    while (state.position < length) {
                        if (hasData != 0) {
                            byte value = (byte) (int) (encodedData[state.index--]
                                    ^ 0x3f7f3e75fc0cf6c0L);
                            // The result is a delta on the previous char: if previous is 'A' (65)
                            // and the XOR term works out to 2, the new char is 'C' (67).
                            state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x3f7f3e75fc0cf6c0L);
                            state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the helper, so the cause, when present, is
            // rethrown to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // An exception thrown here while the static initializer is running makes the class
            // fail to load.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets encodedBytes, which decodeStringChunk walks, and encodedSeed; it must run before the
     * first decodeStringChunk call.
     */
    static void initEncodedArrays() {
        encodedBytes = new byte[]{};
        encodedSeed = 141;
    }

    /**
     * Produces count * 3 + 1 chars: the first comes from seed + 110, and each later one from the
     * previous value minus the next element of encodedBytes, read from start + 5 onward. Every
     * caller here passes count 0, so lastIndex is 0 and the loop stores a single byte and returns
     * without reading encodedBytes.
     */
    private static void decodeStringChunk(int start, short count, short seed, Object[] outputString) {
        int encodedBytesPos = start + 4;
        int lastIndex = count * 3;
        int outsideBufferPosition = seed + 110;
        byte[] localValueArray = encodedBytes;
        byte[] buffer = new byte[lastIndex + 1];
        int keysPos;
        // When encodedBytes is null, the first byte comes from lastIndex - (start + 4) instead of
        // from the seed.
        if (localValueArray == null) {
            keysPos = 0;
            outsideBufferPosition = -encodedBytesPos + lastIndex;
        } else {
            keysPos = 0;
        }
        while (true) {
            // Each stored value is truncated to a byte, so values wrap modulo 256.
            buffer[keysPos] = (byte) outsideBufferPosition;
            if (keysPos == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char from 0 to 255 with no charset decoding.
                outputString[0] = new String(buffer, 0);
                return;
            }
            encodedBytesPos++;
            keysPos++;
            outsideBufferPosition = -localValueArray[encodedBytesPos] + outsideBufferPosition;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is rethrown unchanged even when
     * it is checked; the RuntimeException return type lets callers write "throw sneakyThrow(x)" so
     * the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int encodedSeed;
    /**
     * Difference table walked forward by decodeStringChunk, starting at start + 5.
     */
    private static byte[] encodedBytes;

}
