/*
 * Holds one integer read from a JSON response body and exposes it through a getter and toString.
 * parse reads the body, gets the field key from decryptString, reads that field with getInt and
 * passes the value to the private constructor. decryptString builds each literal text that parse
 * and toString need. It transforms every input character through static methods that are looked up
 * by reflection via MetadataSource and stored in MetadataSource.cache under fixed integer keys.
 * Static counters lastIndex, lastTick, tickIndex and tickStep are shared by all calls and are
 * stepped modulo 128 as the code runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGovernmentValidation {
    /**
     * Assigned only in the constructor, which only parse calls, so the value stays fixed after
     * parsing.
     */
    private int checkDigit;

    private ResponseGovernmentValidation(int checkDigit) {
        this.checkDigit = checkDigit;
    }

    /**
     * Counters stepped modulo 128 inside decryptString; with non-negative sums they stay in
     * 0..127.
     */
    private static int tickIndex;

    private static int tickStep = 1;

    private static int lastIndex = 1;

    private static int lastTick = 0;

    public final int getCheckDigit() {
        int parity = 2 % 2;
        // lastIndex is derived from lastTick, and the parity of the same sum picks the branch;
        // with lastTick at 0 the sum is 39, which is odd, so the else branch runs.
        lastIndex = (lastTick + 39) % 128;
        if ((lastTick + 39) % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        } else {
            int value = this.checkDigit;
            // lastTick is then advanced from the new lastIndex, so the two counters feed each
            // other on each call.
            lastTick = (lastIndex + 77) % 128;
            if ((lastIndex + 77) % 2 != 0) {
                int trap = 37 / 0;
                return value;
            } else return value;
        }
    }

    @Override
    public String toString() {
        int parity = 2 % 2;
        StringBuilder builder = new StringBuilder();
        Object[] objArray = new Object[1];
        // The first argument is the encoded text and the second is the cipher key, here computed
        // from a framework call; the decoded text comes back in objArray[0].
        decryptString("", 6197 - android.graphics.drawable.Drawable.resolveOpacity(0, 0), objArray);
        // Produces the decoded prefix, then the number, then a closing brace; intern returns the
        // pooled instance of the decoded prefix.
        String result = builder.append(((String) objArray[0]).intern()).append(this.checkDigit).append('}').toString();
        lastIndex = (lastTick + 13) % 128;
        int nextParity = (lastTick + 13) % 2;
        return result;
    }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved reflectively and cached.
    private static void decryptString(String encoded, int cipherKey, Object[] out) {
        try {
            int parity = 2 % 2;
            Object source;
            // A null input leaves chars null, so chars.length throws NullPointerException; the
            // outer catch rethrows it through sneakyThrow.
            if (encoded != null) {
                tickIndex = (tickStep + 71) % 128;
                int nextParity = (tickStep + 71) % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // decodeState carries the cipher key as shift and the shared cursor index, and it is
            // passed to every reflective call. The loops below never increment index themselves,
            // so they need those calls to advance it in order to end.
            DecodeState decodeState = new DecodeState();
            decodeState.shift = cipherKey;
            int length = chars.length;
            // One long per input character holds the transformed value until the second pass
            // narrows it to a char.
            long[] mixed = new long[length];
            decodeState.index = 0;
            Throwable failure;
            // A break out of this labeled block skips the normal return and goes to the rethrow
            // logic after it. Completing the block returns the decoded string.
            decoding: {
                while (decodeState.index < chars.length) {
                    int step = tickStep + 117;
                    tickIndex = step % 128;
                    // Both branches make the same two reflective calls in the same order. They
                    // differ only in the XOR mask at the store and in how the lookup arguments are
                    // computed. The parity of tickStep plus 117 chooses the branch.
                    if (step % 2 != 0) {
                        int position = decodeState.index;
                        char current = chars[decodeState.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = decodeState;
                            args[1] = decodeState;
                            args[0] = (int) current;
                            // The cache lookup means getIntFromMetadata and getMethod run only on
                            // the first miss, and each later character reuses the stored Method.
                            Object method = MetadataSource.cache.get(-2029256395);
                            if (method == null) {
                                method = ((Class) MetadataSource.getIntFromMetadata(TextUtils.getOffsetAfter("", 0) + 68,
                                        (char) (42385 - TextUtils.indexOf("", "", 0)), View.MeasureSpec.getSize(0) + 389))
                                        .getMethod("", int.class, Object.class, Object.class);
                                MetadataSource.cache.put(-2029256395, method);
                            }
                            // The call is static (null receiver) and receives the character code
                            // plus decodeState twice; its boxed Long result is unboxed.
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        // KEY times the constant is computed in 64-bit arithmetic and wraps on
                        // overflow before it is XORed with the value.
                        mixed[position] = value ^ KEY * -1961389647074167812L;
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Object method = MetadataSource.cache.get(-118743560);
                            if (method == null) {
                                method = ((Class) MetadataSource.getIntFromMetadata((ViewConfiguration.getTouchSlop() >> 8)
                                        + 46, (char) (TextUtils.getOffsetBefore("", 0) + 50260), 3284 - Color.blue(0)))
                                        .getMethod("", Object.class, Object.class);
                                MetadataSource.cache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    } else {
                        int position = decodeState.index;
                        char current = chars[decodeState.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = decodeState;
                            args[1] = decodeState;
                            args[0] = (int) current;
                            Object method = MetadataSource.cache.get(-2029256395);
                            if (method == null) {
                                method = ((Class) MetadataSource.getIntFromMetadata(68 - KeyEvent.normalizeMetaState(0),
                                        (char) (42385 - KeyEvent.getDeadChar(0, 0)), View.MeasureSpec.getSize(0) + 389))
                                        .getMethod("", int.class, Object.class, Object.class);
                                MetadataSource.cache.put(-2029256395, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        // This branch masks with KEY XORed with a constant, unlike the multiplied
                        // mask in the other branch.
                        mixed[position] = value ^ (KEY ^ 0xe4c7be820403f3fcL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeState;
                            args[0] = decodeState;
                            Object method = MetadataSource.cache.get(-118743560);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "", 0, 0) + 46;
                                // The sign of elapsedRealtime (-1, 0 or 1) is added into the char
                                // argument of the lookup.
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) MetadataSource.getIntFromMetadata(classIndex,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50259),
                                        AndroidCharacter.getMirror('0') + 3236)).getMethod("", Object.class, Object.class);
                                MetadataSource.cache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                }
                char[] resultChars = new char[length];
                // The first pass leaves the cursor at the end, so it is reset before the second
                // pass over the same positions.
                decodeState.index = 0;
                while (decodeState.index < chars.length) {
                    tickIndex = (tickStep + 115) % 128;
                    int nextParity = (tickStep + 115) % 2;
                    // The cast to int and then to char keeps only the low 16 bits of each mixed
                    // value.
                    resultChars[decodeState.index] = (char) (int) mixed[decodeState.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = MetadataSource.cache.get(-118743560);
                        if (method == null) {
                            method = ((Class) MetadataSource.getIntFromMetadata(46 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (50260 - (ViewConfiguration.getTapTimeout() >> 16)),
                                    3284 - View.MeasureSpec.getMode(0))).getMethod("", Object.class, Object.class);
                            MetadataSource.cache.put(-118743560, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decoding;
                    }
                }
                out[0] = new String(resultChars);
                return;
            }
            // Method.invoke wraps exceptions thrown by its target in InvocationTargetException, so
            // the cause is thrown when present. That way the caller sees the target's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows every throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static ResponseGovernmentValidation parse(ResponseBody response) throws IOException, JSONException {
        int parity = 2 % 2;
        // ResponseBody.string() reads the whole body, so the body is consumed here. JSONObject
        // throws JSONException if the text is not a JSON object.
        JSONObject json = new JSONObject(response.string());
        Object[] objArray = new Object[1];
        decryptString("", (android.graphics.Color.rgb(0, 0, 0) + 16823159), objArray);
        // getInt throws JSONException when the decoded key is absent or its value cannot be
        // coerced to an int.
        int checkDigit = json.getInt(((String) objArray[0]).intern());
        ResponseGovernmentValidation instance = new ResponseGovernmentValidation(checkDigit);
        lastIndex = (lastTick + 41) % 128;
        int nextParity = (lastTick + 41) % 2;
        return instance;
    }

    /**
     * Base value for both per-character XOR masks in decryptString.
     */
    private static long KEY = -6905229558980105828L;

    /**
     * Because of erasure the cast to T is unchecked and does nothing at run time, so the original
     * throwable escapes unchanged. The RuntimeException return type lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
