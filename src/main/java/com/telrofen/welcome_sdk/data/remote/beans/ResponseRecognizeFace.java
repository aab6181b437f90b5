/*
 * Holds three double fields, a boolean and a String, and renders them as text in toString.
 * toString calls decodeString five times to produce label segments and appends one field after
 * each, ending with a brace. decodeString changes each char through static methods that
 * MetadataSource loads reflectively and stores in its methodCache. The names of those methods come
 * from decodeName, which reads the static encodedBytes array set by initEncodedData in the static
 * initializer.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.RotationState;

import java.lang.reflect.Method;

public class ResponseRecognizeFace {
    private double firstValue;
    private boolean flag;
    private String label;
    private double secondValue;
    private double thirdValue;

    static {
        // The static fields declared further down carry no initializers, so the values assigned in
        // this block are the ones that stay.
        initEncodedData();
        stateIndex = 0;
        stateNext = 1;
        lastState = 0;
        stateBase = 1;
        seedValue = 1462995307;
    }

    private static int lastState;
    private static int stateIndex;
    private static int stateNext;
    private static int stateBase;
    private static int seedValue;

    // Shifts each encoded char by the key, maps it through a reflectively loaded method,
    // then optionally rotates and reverses the result; the text goes to value[0].
    private static void decodeString(int param0, int byteCount, String codeString, int key, boolean flagValue, Object[] value) {
        try {
            int guardConstant = 2 % 2;

            // A null codeString leaves chars null, so any byteCount above zero fails at the first
            // read; codeString must hold at least byteCount chars.
            char[] chars = (codeString != null) ? codeString.toCharArray() : null;
            RotationState fill = new RotationState();

            // The output length comes from byteCount, not from the length of the input string.
            char[] newCodeCharsTemp = new char[byteCount];
            fill.position = 0;
            // The loop body never changes fill.position itself, so the loop can only end if the
            // reflective call below that receives fill moves it.
            while (fill.position < byteCount) {
                int stateValue = stateIndex + 101;
                stateNext = stateValue % 128;
                int guard = stateValue % 2;

                fill.currentChar = chars[fill.position];
                // The (char) cast wraps the sum modulo 65536, e.g. key 163 plus 'A' (65) gives
                // char 228.
                newCodeCharsTemp[fill.position] = (char) (key + fill.currentChar);
                int param2 = fill.position;
                char current = newCodeCharsTemp[param2];
                int seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // The Method is resolved once and kept in MetadataSource.methodCache under
                    // this fixed key, so later chars skip the class load and the decodeName call.
                    Object method = MetadataSource.methodCache.get(2081326981);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) MetadataSource.loadClass(28
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                View.resolveSizeAndState(0, 0, 0) + 2650);
                        byte nameSeed = encodedBytes[3];
                        Object[] nameHolder = new Object[1];
                        decodeName(nameSeed, nameSeed, nameSeed, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, int.class);
                        MetadataSource.methodCache.put(2081326981, method);
                    }
                    // The invoked static method gets the char and seedValue as boxed ints and must
                    // return a Character, which then replaces the char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception in an InvocationTargetException, so
                    // the cause is rethrown to surface the real failure; a throwable with no
                    // cause, such as a lookup error, propagates as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                newCodeCharsTemp[param2] = charValue;

                try {
                    Object[] args = new Object[2];
                    args[1] = fill;
                    args[0] = fill;
                    // This call takes the same fill object as both arguments after each char, and
                    // it is where fill.position has to advance for the while loop to end.
                    Object method = MetadataSource.methodCache.get(1709355031);
                    if (method == null) {
                        Class cls = (Class) MetadataSource.loadClass(Color.red(0) + 29,
                                (char) (35064 - View.MeasureSpec.getMode(0)),
                                2002 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte nameSeed = encodedBytes[3];
                        Object[] nameHolder = new Object[1];
                        decodeName(nameSeed, nameSeed, (byte) (nameSeed + 1), nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(1709355031, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // This rotates the chars left by param0, which must lie between 1 and byteCount or
            // arraycopy throws: for abcde with rotation 2, the first two chars move to the end,
            // giving cdeab.
            if (param0 > 0) {
                fill.rotation = param0;
                char[] charTemp1 = new char[byteCount];
                System.arraycopy(newCodeCharsTemp, 0, charTemp1, 0, byteCount);
                System.arraycopy(charTemp1, 0, newCodeCharsTemp, byteCount - fill.rotation, fill.rotation);
                System.arraycopy(charTemp1, fill.rotation, newCodeCharsTemp, 0, byteCount - fill.rotation);
            }

            // Reversal runs after rotation, so abcde rotated by 2 and then reversed comes out
            // baedc.
            if (flagValue) {
                char[] reversedChars = new char[byteCount];

                fill.position = 0;
                while (fill.position < byteCount) {
                    int StateValue = stateNext + 49;
                    stateIndex = StateValue % 128;
                    int guard = StateValue % 2;

                    reversedChars[fill.position] = newCodeCharsTemp[byteCount - fill.position - 1];

                    // This is the same cached helper as in the first loop, and again the only step
                    // that can advance fill.position.
                    try {
                        Object[] args = new Object[2];
                        args[1] = fill;
                        args[0] = fill;
                        Object method = MetadataSource.methodCache.get(1709355031);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.loadClass(29 - Color.red(0),
                                    (char) (35064 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    2001 - android.os.Process.getGidForName(""));
                            byte nameSeed = encodedBytes[3];
                            Object[] nameHolder = new Object[1];
                            decodeName(nameSeed, nameSeed, (byte) (nameSeed + 1), nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(1709355031, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                newCodeCharsTemp = reversedChars;
            }

            // The result is handed back through value[0] because the method is void.
            value[0] = new String(newCodeCharsTemp);
        } catch (Throwable undeclared) {
            // rethrow lets any checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public String toString() {
        int guard = 2 % 2;
        final StringBuilder sb = new StringBuilder();

        Object[] result = new Object[1];
        // Each segment is decoded on demand and interned before it is appended. The fields follow
        // in the order secondValue, firstValue, flag, label, thirdValue, which is not their
        // declaration order.
        decodeString(Color.alpha(0) + 5, ExpandableListView.getPackedPositionChild(0L) + 39, "",
                163 - (android.os.Process.myPid() >> 22), false, result);
        sb.append(((String) result[0]).intern());
        sb.append(secondValue);

        float length = PointF.length(0.0F, 0.0F);
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] result1 = new Object[1];
        decodeString(KeyEvent.normalizeMetaState(0) + 6, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13, "",
                152 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), false, result1);
        sb.append(((String) result1[0]).intern());
        sb.append(firstValue);

        int rotation2 = 14 - View.getDefaultSize(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int count2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] result2 = new Object[1];
        decodeString(rotation2, count2, "",
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 157, false, result2);
        sb.append(((String) result2[0]).intern());
        sb.append(flag);

        Object[] result3 = new Object[1];
        decodeString(View.MeasureSpec.getSize(0) + 22, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22, "",
                TextUtils.indexOf("", '0') + 148, false, result3);
        sb.append(((String) result3[0]).intern());
        // Only label is followed by a closing apostrophe.
        sb.append(label).append('\'');

        int rotation4 = android.os.Process.getGidForName("") + 4;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int count4 = 13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] result4 = new Object[1];
        // This last segment is the only one requested with flagValue true, so its chars are also
        // reversed.
        decodeString(rotation4, count4, "", 154 - (ViewConfiguration.getScrollDefaultDelay() >> 16), true, result4);
        sb.append(((String) result4[0]).intern());
        sb.append(thirdValue);
        sb.append('}');
        int stateBaseValue = stateBase + 87;
        lastState = stateBaseValue % 128;
        int guard1 = stateBaseValue % 2;
        return sb.toString();
    }

    private static byte[] encodedBytes;
    private static int encodedKey;

    // Builds a name from a running sum over encodedBytes; the result goes to value[0].
    private static void decodeName(short SharedUtil, short array, int Key, Object[] value) {
        // The first byte written is seed itself; each later byte adds the next source element,
        // starting at index 4 - 2*array because i is bumped before each read.
        byte[] source = encodedBytes;
        // For example, SharedUtil 1 gives length 3, so the loop reads source[4 - 2*array] and
        // source[5 - 2*array] once each.
        int length = (SharedUtil * 2) + 1;
        int i = 3 - (array * 2);
        int seed = Key * 5 + 99;
        byte[] codeBytes = new byte[length];
        int index = 0;

        // With no source array, seed restarts from i + length instead of Key * 5 + 99.
        if (source == null) {
            seed = i + length;
        }

        while (true) {
            i++;
            codeBytes[index++] = (byte) seed;
            if (index == length) break;
            seed += source[i];
        }

        // The String(byte[], int) constructor uses 0 as every char's high byte, so each byte maps
        // to a char from 0 to 255 after masking with 0xff.
        value[0] = new String(codeBytes, 0);
    }

    /**
     * This is called from the static initializer, so encodedBytes is set before decodeName or the
     * name lookups in decodeString read it.
     */
    static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedKey = 0xe6;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
     * return type lets callers write throw rethrow(...) so the compiler treats the statement as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
