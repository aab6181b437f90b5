/*
 * Turns an HTTP response body into a list of ResponseVideoSelfieQuestion objects. parse reads the
 * body as text, looks up a JSON array under a key name produced by decode, and passes each element
 * to ResponseVideoSelfieQuestion.fromJson. decode handles its input two characters at a time
 * through 16 rounds of add, shift and XOR mixing. The combining step is a reflectively found
 * helper whose method name comes from buildName over keyBytes, and resolved methods are cached in
 * MetadataSource.methodCache. A JSONException is logged through Timber, and parse then returns the
 * questions collected before the failure.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairDecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseVideoSelfieQuestions {
    /**
     * Byte table read by buildName, which subtracts successive entries from a running value;
     * assigned in initKeys during static initialization.
     */
    private static byte[] keyBytes = null;
    private static int keyBaseInit = 0;
    /**
     * Counter pair updated by decode on each round, kept in 0..127.
     */
    private static int cycleIndex;
    private static int cycleCount;
    /**
     * Counter pair updated by getQuestions and parse, kept in 0..127.
     */
    private static int guardIndex;
    private static int guardValue;
    /**
     * mixKeyFirst and mixKeySecond go to the helper as its fourth argument, the first key in the
     * half-step that updates pair[1] and the second in the half-step that updates pair[0].
     */
    private static char mixKeyFirst;
    private static char shiftKeySecond;
    /**
     * shiftKeyFirst and shiftKeySecond are XORed with a long constant, narrowed to char and added
     * into the shifted term of each half-step.
     */
    private static char shiftKeyFirst;
    private static char mixKeySecond;
    private List<ResponseVideoSelfieQuestion> questions;

    static {
        // Runs first so keyBytes is assigned before buildName can read it; the remaining
        // assignments set the counters and character keys.
        initKeys();
        cycleIndex = 0;
        cycleCount = 1;
        guardIndex = 0;
        guardValue = 1;
        mixKeyFirst = '\u0459';
        shiftKeySecond = '\ue561';
        shiftKeyFirst = '\u46b6';
        mixKeySecond = '\u217a';
    }

    /**
     * Private; parse is the only place instances are created, and the list is stored as given.
     */
    private ResponseVideoSelfieQuestions(List<ResponseVideoSelfieQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Returns the same list instance that parse filled, not a copy, so changes a caller makes to
     * it are seen by this object.
     */
    public List<ResponseVideoSelfieQuestion> getQuestions() {
        int i = 2 % 2;
        int counter = ResponseVideoSelfieQuestions.guardValue;
        int step = counter + 65;
        guardIndex = step % 128;
        int parity = step % 2;
        List<ResponseVideoSelfieQuestion> list = questions;
        int step2 = counter + 109;
        guardIndex = step2 % 128;
        int parity2 = step2 % 2;
        return list;
    }

    public static ResponseVideoSelfieQuestions parse(ResponseBody body) throws IOException {
        int i = 2 % 2;
        // ResponseBody.string reads the whole body and closes it, so the body cannot be read again
        // after parse.
        String s = body.string();
        List<ResponseVideoSelfieQuestion> list = new ArrayList<>();
        l1: {
            JSONException e;
            l2: {
                int index;
                JSONArray jsonArray;
                try {
                    // If the text is not a JSON object or the decoded key is missing or not an
                    // array, the JSONException is caught, logged below, and parse returns an empty
                    // list.
                    JSONObject object = new JSONObject(s);
                    index = 0;
                    // Color.blue(0) is 0, so the requested key length is 18 characters; decode
                    // cuts its output to exactly this length.
                    int keyLength = Color.blue(0) + 18;
                    Object[] key = new Object[1];
                    decode("",
                            keyLength, key);
                    jsonArray = object.getJSONArray(((String) key[0]).intern());
                } catch (JSONException ex) {
                    e = ex;
                    break l2;
                }
                while (true) {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // Normal exit: breaking to l1 skips the logging step, so a complete parse
                        // logs nothing.
                        if (index >= jsonArray.length()) {
                            break l1;
                        }
                    } catch (JSONException ex) {
                        e = ex;
                        break;
                    }
                    int step = guardIndex + 123;
                    guardValue = step % 128;
                    int parity = step % 2;
                    try {
                        // Elements are processed in array order. An element that is not a JSON
                        // object raises ClassCastException, which this catch does not handle, so
                        // it propagates out of parse.
                        list.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) jsonArray.get(index)));
                        index++;
                    } catch (JSONException ex) {
                        e = ex;
                        break;
                    }
                }
            }
            // Reached only after a JSONException; the questions added before the failure stay in
            // the list.
            Timber.e(e);
        }
        // The result is built on every path that reaches here, whether or not an error was logged.
        ResponseVideoSelfieQuestions result = new ResponseVideoSelfieQuestions(list);
        int step = guardValue + 109;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string two characters at a time in 16 rounds.
    private static void decode(String s, int length, Object[] out) {
        try {
            int i = 2 % 2;
            Object source;
            if (s != null) {
                int step = cycleCount + 95;
                cycleIndex = step % 128;
                if (step % 2 != 0) {
                    s.toCharArray();
                    throw null;
                }
                // In both branches the input characters are copied into a new array; the source
                // string is not modified.
                source = s.toCharArray();
            } else {
                source = s;
            }
            char[] chars = (char[]) source;
            // state.position indexes the current pair. The code here only resets it, so the outer
            // loop moves on only through the helper called after each pair.
            PairDecodeState state = new PairDecodeState();
            char[] result = new char[chars.length];
            state.position = 0;
            char[] pair = new char[2];
            while (state.position < chars.length) {
                pair[0] = chars[state.position];
                // Reads position + 1, so the input must have an even number of characters; an odd
                // length would index past the end.
                pair[1] = chars[state.position + 1];
                // sum drops by 40503 per round, so after the 16 rounds it goes from 58224 to 58224
                // - 16 * 40503 = -589824.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (round < 16) {
                            int step = cycleIndex + 101;
                            cycleCount = step % 128;
                            int parity = step % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Additive operators bind tighter than shift and XOR, so this is (left
                            // + sum) XOR ((left << 4) + key term).
                            int mix = left + sum ^ (left << 4) + (char) (int) (shiftKeyFirst ^ 0x3d3e8e53eaef2fc8L);
                            // left is a char and never negative, so the unsigned shift equals a
                            // signed shift by 5.
                            int shifted = left >>> 5;
                            char mixKey = mixKeyFirst;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey;
                                args[2] = shifted;
                                args[1] = mix;
                                args[0] = (int) right;
                                // Cache id -1390601479 holds the four-int helper that returns a
                                // Character. Its result replaces pair[1] before pair[1] is used in
                                // the second half-step, so the two updates must stay in this
                                // order.
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    Class target = (Class) MetadataSource.resolveClass(75
                                            - TextUtils.indexOf("", "", 0, 0),
                                            (char) (-1 - android.os.Process.getGidForName("")),
                                            2031 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    // With count 0, buildName writes its single starting byte and
                                    // returns before reading any keyBytes entry.
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 1);
                                    Object[] nameOut = new Object[1];
                                    buildName(start, count, (byte) (count + 1), nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = target.getMethod(name, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break l2;
                            }
                            pair[1] = charValue;
                            char first = pair[0];
                            // Same precedence as the first half-step, applied to the new pair[1]
                            // value and the second shift key.
                            int mix2 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (shiftKeySecond ^ 0x3d3e8e53eaef2fc8L);
                            int shifted2 = charValue >>> 5;
                            char mixKey2 = ResponseVideoSelfieQuestions.mixKeySecond;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mixKey2;
                                args[2] = shifted2;
                                args[1] = mix2;
                                args[0] = (int) first;
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    Class target = (Class) MetadataSource.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 75, (char) (Color.rgb(0, 0, 0) + 16777216),
                                            TextUtils.getCapsMode("", 0, 0) + 2031);
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 1);
                                    Object[] nameOut = new Object[1];
                                    buildName(start, count, (byte) (count + 1), nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = target.getMethod(name, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break l2;
                            }
                            // Both halves of the pair are now updated, completing one round; the
                            // counters advance before the next round.
                            pair[0] = charValue1;
                            sum -= 40503;
                            round++;
                            int step2 = cycleIndex + 41;
                            cycleCount = step2 % 128;
                            int parity2 = step2 % 2;
                            continue;
                        }
                        // After 16 rounds the mixed pair is written to the same two output slots
                        // as its source characters.
                        result[state.position] = pair[0];
                        result[state.position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Cache id -323188078 holds the helper that receives the state after
                            // each pair, which lets the outer loop move to the next pair.
                            Object method = MetadataSource.methodCache.get(-323188078);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29;
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53705);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class target = (Class) MetadataSource.resolveClass(classId, classKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 505);
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                buildName(start, count, (byte) count, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(-323188078, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Normal path: leaves the round loop so the outer loop takes the next
                            // pair.
                            break;
                        } catch (Throwable thrown) {
                            e = thrown;
                        }
                    }
                    // Reached only when a helper or its lookup threw; the cause from an
                    // InvocationTargetException is unwrapped so the helper's own exception
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length characters, dropping any extra that the pairwise layout
            // produced; a length longer than the input would throw.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the key bytes.
    private static void buildName(byte start, byte count, short base, Object[] out) {
        // The first output byte is 114 - base; each later byte subtracts the next key byte from
        // the running value.
        int value = 114 - base;
        // The name has count * 3 + 1 bytes, because the loop stops after writing the byte at index
        // last.
        int last = count * 3;
        byte[] source = keyBytes;
        // index is incremented before each read, so the first entry read is keyBytes[start + 5];
        // for start -1 that is keyBytes[4].
        int index = start + 4;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // This String constructor uses 0 as the high byte of every char, so each char
                // equals its byte value masked to 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -source[index] + value;
            position = next;
        }
    }

    /**
     * Assigns keyBytes and keyBaseInit; called once from the static initializer, before any method
     * of this class runs.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyBaseInit = 230;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable leave unchanged, and the RuntimeException return
        // type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
