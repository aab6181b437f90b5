/*
 * Holds three strings read from one JSON object. Instances are built only by fromJson. For each
 * field, fromJson computes a numeric seed, has decode produce the JSON key name from it, and reads
 * that key with optString. decode makes two passes over its input characters. The first pass turns
 * each char into a long through a reflectively resolved helper and combines it with decodeKey; the
 * second narrows each long back to a char. After every character a second helper receives the
 * shared DecodeState. Resolved Method objects are cached in MetadataSource.methodCache under fixed
 * integer ids, so each lookup happens once per id.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Counter pair that decode reads and writes on every character, kept in 0..127 by the modulo
     * 128 steps; shared by all calls.
     */
    private static int cycleIndex;
    private static int cycleCount = 1;
    /**
     * Set once by initDecodeKey from the static initializer; decode mixes it with a constant
     * before combining each first-pass value.
     */
    private static long decodeKey;
    /**
     * Counter pair advanced by the getters and fromJson, always stored modulo 128 so it stays in
     * 0..127.
     */
    private static int guardValue;
    private static int guardIndex;
    private String firstValue;
    private String secondValue;
    private String thirdValue;

    static {
        guardIndex = 1;
        // Must run before any decode call because decode reads decodeKey; the static initializer
        // guarantees this ordering.
        initDecodeKey();
        ViewConfiguration.getFadingEdgeLength();
        int step = guardValue + 111;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 52 / 0;
        }
    }

    /**
     * Private, so fromJson is the only way to obtain an instance; the three values are stored
     * unchanged.
     */
    private ResponseVideoSelfieQuestion(String fst, String snd, String tri) {
        this.firstValue = fst;
        secondValue = snd;
        this.thirdValue = tri;
    }

    /**
     * Returns secondValue; the surrounding arithmetic only moves guardValue and guardIndex forward
     * modulo 128 and does not affect the result.
     */
    public final String getSecondValue() {
        int i = 2 % 2;
        int step = guardIndex + 41;
        int next = guardValue = step % 128;
        int parity = step % 2;
        String value = secondValue;
        int step2 = next + 85;
        guardIndex = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Returns thirdValue; as in getSecondValue, the counter steps are independent of the returned
     * field.
     */
    public final String getThirdValue() {
        int i = 2 % 2;
        int step = guardIndex + 39;
        int next = guardValue = step % 128;
        int parity = step % 2;
        String value = this.thirdValue;
        int step2 = next + 107;
        guardIndex = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    /**
     * Reads guardIndex into a local copy and writes guardValue twice; the value returned is
     * firstValue in either parity branch.
     */
    public final String getFirstValue() {
        int i = 2 % 2;
        int counter = ResponseVideoSelfieQuestion.guardIndex;
        int step = counter + 121;
        guardValue = step % 128;
        String value;
        if (step % 2 != 0) {
            value = this.firstValue;
            int unused = 39 / 0;
        } else {
            value = this.firstValue;
        }
        counter += 7;
        guardValue = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Each key name comes from decode with a seed built from a constant plus a platform-derived
     * term, and each value is read with optString. A key that is absent therefore yields an empty
     * string rather than null or an exception.
     */
    public static ResponseVideoSelfieQuestion fromJson(JSONObject object) {
        int i = 2 % 2;
        // With the usual touch slop well below 256, the right shift by 8 contributes 0, so
        // firstSeed is 44201.
        int firstSeed = (ViewConfiguration.getTouchSlop() >> 8) + 44201;
        Object[] firstKey = new Object[1];
        decode("", firstSeed, firstKey);
        String first = object.optString(((String) firstKey[0]).intern());
        // Packed position 0 describes a group, for which getPackedPositionChild returns -1, so
        // secondSeed is 13513.
        int secondSeed = ExpandableListView.getPackedPositionChild(0L) + 13514;
        Object[] secondKey = new Object[1];
        decode("", secondSeed, secondKey);
        String second = object.optString(((String) secondKey[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and thirdSeed is 38149.
        int thirdSeed = 38150 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] thirdKey = new Object[1];
        decode("", thirdSeed, thirdKey);
        String third = object.optString(((String) thirdKey[0]).intern());
        // The question is created from whatever optString returned, including empty strings for
        // missing keys.
        ResponseVideoSelfieQuestion question = new ResponseVideoSelfieQuestion(first, second, third);
        int step = guardValue + 45;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return question;
    }

    // Decodes an obfuscated string through reflectively resolved helpers.
    private static void decode(String s, int seed, Object[] out) {
        try {
            int i = 2 % 2;
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            // state carries the seed and the current position, and both helpers receive it.
            // Nothing in this method increments state.position, so each loop moves forward only
            // through the helper calls.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            // One long per input character, filled by the first pass and consumed by the second.
            long[] mixed = new long[length];
            state.position = 0;
            Throwable e;
            while (true) {
                // The first pass has ended: position is reset and the second pass narrows each
                // stored long to a char in result.
                if (state.position >= chars.length) {
                    char[] result = new char[length];
                    state.position = 0;
                    while (true) {
                        if (state.position >= chars.length) {
                            // The decoded text is published through out[0] in both parity
                            // branches.
                            String decoded = new String(result);
                            int step = cycleCount + 29;
                            cycleIndex = step % 128;
                            if (step % 2 != 0) {
                                int unused = 48 / 0;
                                out[0] = decoded;
                                return;
                            }
                            out[0] = decoded;
                            return;
                        }
                        int step = cycleIndex + 83;
                        cycleCount = step % 128;
                        if (step % 2 == 0) {
                            result[state.position] = (char) (int) mixed[state.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Cache id -118743560 always holds the two-Object-argument helper
                                // that advances state; reflection runs only on a cache miss.
                                Object method = MetadataSource.methodCache.get(-118743560);
                                if (method == null) {
                                    // These expressions evaluate to classId 46 and classKey 50260,
                                    // and with a nonnegative thread time the third argument is
                                    // 3284. The other lookups for this id at the later sites also
                                    // evaluate to (46, 50260, 3284).
                                    int classId = View.MeasureSpec.getMode(0) + 46;
                                    char classKey = (char) (50260 - ExpandableListView.getPackedPositionGroup(0L));
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) MetadataSource.resolveClass(classId, classKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 3283)).getMethod("", Object.class, Object.class);
                                    MetadataSource.methodCache.put(-118743560, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break;
                            }
                            int unused = 29 / 0;
                            continue;
                        }
                        // Other parity branch: stores the narrowed value and then calls the same
                        // position-advancing helper.
                        result[state.position] = (char) (int) mixed[state.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MetadataSource.methodCache.get(-118743560);
                            if (method == null) {
                                method = ((Class) MetadataSource.resolveClass(46 - Color.argb(0, 0, 0, 0),
                                        (char) (50260 - Color.red(0)), 3284 - KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                MetadataSource.methodCache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The parity of this counter step chooses how the helper's long is combined with
                // the key, by division or by XOR.
                int step = cycleIndex + 125;
                cycleCount = step % 128;
                if (step % 2 == 0) {
                    int position = state.position;
                    char c = chars[state.position];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Cache id -2029256395 holds the helper that maps a char code plus the
                        // state to a long.
                        Object method = MetadataSource.methodCache.get(-2029256395);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            // In a running process elapsed CPU time is positive,
                            // PointF.length(0,0) is 0, and the shifted timeout is 0. The triple is
                            // therefore (68, 42385, 389), the same as in the other branch.
                            method = ((Class) MetadataSource.resolveClass(69
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 42385),
                                    389 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            MetadataSource.methodCache.put(-2029256395, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    // decodeKey / -1961389647074167812L truncates toward zero to -1, so in this
                    // branch the stored value is the helper's long negated.
                    mixed[position] = longValue / (decodeKey / -1961389647074167812L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MetadataSource.methodCache.get(-118743560);
                        if (method == null) {
                            int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                            char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 50260);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) MetadataSource.resolveClass(classId, classKey,
                                    3284 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            MetadataSource.methodCache.put(-118743560, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Moves to the next character once the helper has advanced state.position.
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                } else {
                    int position = state.position;
                    char c = chars[state.position];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = MetadataSource.methodCache.get(-2029256395);
                        if (method == null) {
                            // axisFromString("") returns -1 and the shifted cache size is 0,
                            // giving classId 68 and classKey 42385 as in the branch above.
                            int classId = MotionEvent.axisFromString("") + 69;
                            char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42385);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) MetadataSource.resolveClass(classId, classKey,
                                    390 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            MetadataSource.methodCache.put(-2029256395, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break;
                    }
                    // XOR branch: the helper's long is combined with decodeKey XOR the constant.
                    mixed[position] = longValue ^ (decodeKey ^ 0xe4c7be820403f3fcL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MetadataSource.methodCache.get(-118743560);
                        if (method == null) {
                            int classId = 46 - Color.argb(0, 0, 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) MetadataSource.resolveClass(classId,
                                    (char) (50261 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    3285 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            MetadataSource.methodCache.put(-118743560, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Reached only when a helper call threw, so e is always assigned when control
                // falls through to the code below.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException.
            // Unwrapping the cause lets the original exception propagate; exceptions from the
            // reflective lookup itself, which carry no cause, are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Supplies the only value decodeKey ever takes; it is read at both combining sites in decode.
     */
    static void initDecodeKey() {
        decodeKey = 3557681531312744341L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throwable leave unchanged, and the RuntimeException
        // return type lets callers write throw rethrow(x) so the compiler sees the path end.
        throw (T) thrown;
    }
}
