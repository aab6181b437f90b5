/*
 * Wraps one integer read from an HTTP response in a small value holder. fromBody reads the whole
 * OkHttp body, parses it as a JSON object and reads an int under a key that decryptString builds
 * at run time, then passes it to the private constructor. toString builds its text prefix the same
 * way. decryptString finds helper methods by reflection, names them through decodeString, and
 * caches each Method in MetadataSource.MetadataSource under a fixed int key. The static counters
 * are shared by every method and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.shouldUpRecreateTask;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are created only through fromBody, because the constructor is private and no setter
 * exists.
 */
public class ResponseAddToQueue {
    /**
     * Set once by the constructor and never reassigned in this class, so getValue and toString
     * always report the number parsed from the body.
     */
    private int value;
    /**
     * Assigned an empty array by the static initializer, after initFields has run. decryptString
     * reads its character steps from this table while it is non-null and uses shortTable only when
     * it is null.
     */
    private  static byte[] byteTable;
    /**
     * These four counters are static, so every call on every instance and thread shares them. Each
     * update stores a sum modulo 128, which keeps a non-negative counter in 0..127.
     */
    private static int opIndex = 1;
    private  static int opCounter = 0;
    private static int callIndexA = 0;
    private static int callIndexB = 1;
    /**
     * Passed as the third argument to the four-argument helper that decryptString resolves by
     * reflection.
     */
    private static int hashSeed = -87175582;
    /**
     * Passed to a reflective helper as an index key, and XORed with the long constant before it is
     * added to positions in decryptString.
     */
    private static int keyValue = 1739204696;
    private static short[] shortTable;
    private static byte[] encodedBytes;
    /**
     * Combined with encodedLength for the first helper call, and XORed with the long constant when
     * decryptString recomputes the length from a table.
     */
    private static int secretKey = -66259282;
    /**
     * initFields replaces this value with 181. decryptString feeds its low two bits (181 & 3 = 1)
     * to decodeString when it resolves the per-byte helper.
     */
    private static int seed;

    static {
        seed = 0;
        // Runs after seed is cleared and before byteTable is assigned, so initFields must not read
        // byteTable.
        initFields();
        byteTable = new byte[]{};
    }

    /**
     * Only fromBody calls this, so value always comes from a parsed JSON int.
     */
    private ResponseAddToQueue(int i) {
        this.value = i;
    }

    public final int getValue() {
        int i = 2 % 2;
        // Both updates of opIndex come from this single snapshot, and the second write replaces
        // the first. With opCounter at 0, opIndex becomes 47 and then 5, and the parity results
        // are discarded.
        int counter = opCounter;
        int next = counter + 47;
        opIndex = next % 128;
        int parity = next % 2;
        // Reading the field involves no counter state, so the returned number is exactly what the
        // constructor stored.
        int i2 = this.value;
        int nextAgain = counter + 5;
        opIndex = nextAgain % 128;
        int parityAgain = nextAgain % 2;
        return i2;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // Each argument joins a literal with a platform call on an empty or zero input.
        // decryptString uses b as an XOR mask, s as an additive shift, start as a position seed,
        // encodedLength as the length input, and selector as an argument of the four-argument
        // helper.
        byte b = (byte) (android.os.Process.getGidForName("") - 103);
        short s = (short) View.resolveSize(0, 0);
        int start = 1683562856 - (android.os.Process.myTid() >> 22);
        float complex = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign expression gives 0 and encodedLength is -68.
        int encodedLength = -68 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
        int selector = -113326160 + KeyEvent.keyCodeFromString("");
        Object[] objArr = new Object[1];
        decryptString(b, s, start, encodedLength, selector, objArr);
        // The text is the decoded prefix, then the raw int, then a closing brace. intern makes
        // repeated calls share one String instance for the prefix.
        String text = sb.append(((String) objArr[0]).intern()).append(this.value).append('}').toString();
        // Advances opIndex from opCounter; with opCounter at 0 this stores 39.
        int next = opCounter + 39;
        opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    public static ResponseAddToQueue fromBody(ResponseBody body) throws IOException, JSONException {
        int i = 2 % 2;
        // ResponseBody.string reads and closes the whole body, so the body cannot be read again
        // after this call. A read failure surfaces as IOException.
        String text = body.string();
        // JSONException is thrown here if the text is not a JSON object, and at getInt if the key
        // is absent or its value cannot be coerced to an int.
        JSONObject jSONObject = new JSONObject(text);
        byte b = (byte) (68 - Color.alpha(0));
        short s = (short) TextUtils.getOffsetAfter("", 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and start is 1683562897.
        int start = 1683562897 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        // The group of packed position 0 is 0, so encodedLength is -90.
        int encodedLength = ExpandableListView.getPackedPositionGroup(0L) - 90;
        int selector = -113326123 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr = new Object[1];
        decryptString(b, s, start, encodedLength, selector, objArr);
        int parsed = jSONObject.getInt(((String) objArr[0]).intern());
        ResponseAddToQueue responseAddToQueue = new ResponseAddToQueue(parsed);
        // Advances opCounter from opIndex; with opIndex at 1 this stores 60.
        int next = opIndex + 59;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int unreachable = 73 / 0;
        }
        return responseAddToQueue;
    }

    // Builds a string from the encoded byte table.
    private static void decodeString(byte b, short s, int i, Object[] objArr) {
        byte[] bArr = encodedBytes;
        // Each output byte is a running sum that starts at 116 - b. The sum then grows by the next
        // entry of encodedBytes, read forward from index s + 4.
        int current = 116 - b;
        int position = s + 4;
        // Sizes the result as 1 - 2*i bytes. The loop stops once index reaches -2*i, so the last
        // byte is written before the return and no table entry is read after it.
        int doubled = i * 2;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (bArr == null) {
            current += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor puts each byte in the low half of a char,
                // with a high byte of 0.
                objArr[0] = new String(chars, 0);
                return;
            }
            current += bArr[position];
            index = nextIndex;
        }
    }

    // Decodes an obfuscated string; helper methods are resolved reflectively and cached in MetadataSource.
    private static void decryptString(byte b, short s, int start, int encodedLength, int selector, Object[] objArr) {
        try {
            int i = 2 % 2;
            // task holds the working state. dispatchDisplayHint is the read position,
            // CipherOutputStream the current character, OverlayImagePainter the previous one, and
            // getDateOfExpiryCheckDigit the loop counter.
            shouldUpRecreateTask task = new shouldUpRecreateTask();
            StringBuilder sb = new StringBuilder();
            int key = secretKey;
            Throwable error;
            // Any helper failure breaks out of this block with error set. The result write is then
            // skipped and the failure is rethrown below.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = encodedLength;
                    // A cache miss resolves the class and a decoded method name, looks up a static
                    // method taking two ints, and stores it. Later calls, including the second
                    // lookup under the same key, reuse it.
                    Object cached = MetadataSource.MetadataSource.get(-951936524);
                    if (cached == null) {
                        Class type = (Class) MetadataSource.dispatchDisplayHint((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 42, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                View.getDefaultSize(0, 0) + 2969);
                        byte nameSeed = (byte) -1;
                        Object[] name = new Object[1];
                        decodeString((byte) 6, nameSeed, (byte) (nameSeed + 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        cached = type.getMethod(methodName, parameterTypes);
                        MetadataSource.MetadataSource.put(-951936524, cached);
                    }
                    // invoke uses a null receiver, so the cached method must be static. Its int
                    // result is the first estimate of the output length.
                    length = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int extra;
                // The table path is taken only when the helper returns -1 and the shared counter
                // sum is odd; otherwise extra stays 0.
                if (length == -1) {
                    int next = callIndexA + 45;
                    callIndexB = next % 128;
                    if (next % 2 != 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        // Each byte of byteTable goes through a second cached one-int helper into
                        // a fresh array. byteTable itself is not modified.
                        while (index < size) {
                            byte raw = table[index];
                            byte converted;
                            try {
                                Object[] args = {(int) raw};
                                Object cached = MetadataSource.MetadataSource.get(1396295252);
                                if (cached == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 29;
                                    char c = (char) (58860 - Gravity.getAbsoluteGravity(0, 0));
                                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) MetadataSource.dispatchDisplayHint(nameLength, c,
                                            2938
                                            - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
                                    byte first = (byte) (seed & 3);
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) (second + 1), name);
                                    cached = type.getMethod((String) name[0], int.class);
                                    MetadataSource.MetadataSource.put(1396295252, cached);
                                }
                                converted = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[index] = converted;
                            index++;
                            // The parity is discarded; the step only advances callIndexA for later
                            // calls.
                            int next = callIndexB + 67;
                            callIndexA = next % 128;
                            int parity = next % 2;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int keyIndex = keyValue;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyIndex;
                            args[0] = start;
                            Object cached = MetadataSource.MetadataSource.get(-951936524);
                            if (cached == null) {
                                Class type = (Class) MetadataSource.dispatchDisplayHint(42 - TextUtils.indexOf("", ""),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 2969);
                                byte nameSeed = (byte) -1;
                                Object[] name = new Object[1];
                                decodeString((byte) 6, nameSeed, (byte) (nameSeed + 1), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                cached = type.getMethod(methodName, parameterTypes);
                                MetadataSource.MetadataSource.put(-951936524, cached);
                            }
                            // The same two-int helper as above, now given start and keyValue,
                            // returns an index into byteTable.
                            position = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The byte cast keeps the recomputed length in -128..127. The short path
                        // keeps it in -32768..32767.
                        length = (byte) ((byte) (int) (source[position] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (secretKey ^ 0x3f7f3e75fc0cf6c0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keyValue ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (secretKey ^ 0x3f7f3e75fc0cf6c0L));
                    }
                }
                // A length of zero or less skips all decoding, so objArr[0] becomes an empty
                // string.
                if (length > 0) {
                    int next = callIndexB + 105;
                    callIndexA = next % 128;
                    int base;
                    int offset;
                    // The counter parity picks one of two formulas for the start position. offset
                    // adds 1 only on the table path.
                    if (next % 2 != 0) {
                        base = (start >>> length) % 2 % (int) (keyValue % 4575444422892517056L);
                        if (extra == 0) {
                            offset = 0;
                        } else {
                            offset = 1;
                        }
                    } else {
                        base = start + length - 2 + (int) (keyValue ^ 0x3f7f3e75fc0cf6c0L);
                        if (extra == 0) {
                            offset = 0;
                        } else {
                            offset = 1;
                        }
                    }
                    task.dispatchDisplayHint = base + offset;
                    int hash = hashSeed;
                    Object appended;
                    try {
                        // The four-argument helper gets the task, the selector, hashSeed and the
                        // builder. Its result is cast to StringBuilder, and the current character
                        // of task is appended to it as the first output character.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = hash;
                        args[1] = selector;
                        args[0] = task;
                        Object cached = MetadataSource.MetadataSource.get(-1101221274);
                        if (cached == null) {
                            long realtime = SystemClock.elapsedRealtime();
                            Class type = (Class) MetadataSource.dispatchDisplayHint(31
                                    - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 50075),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 3073);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            cached = type.getMethod(methodName, parameterTypes);
                            MetadataSource.MetadataSource.put(-1101221274, cached);
                        }
                        appended = ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(task.CipherOutputStream);
                    // The first character becomes the previous character, because each later
                    // character is computed relative to it.
                    task.OverlayImagePainter = task.CipherOutputStream;
                    byte[] table = byteTable;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int step = callIndexA + 43;
                            callIndexB = step % 128;
                            if (step % 2 == 0) {
                                decoded[index] = (byte) (int) (table[index] / 4575444422892517056L);
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0x3f7f3e75fc0cf6c0L);
                            index++;
                        }
                        table = decoded;
                    }
                    // Only chooses the source for the loop below: byteTable when a table exists,
                    // shortTable otherwise.
                    int hasTable = table != null ? 1 : 0;
                    task.getDateOfExpiryCheckDigit = 1;
                    // The counter starts at 1 because one character is already appended, so length
                    // characters are produced in total. For example, a length of 3 gives the first
                    // character plus two loop passes.
                    while (task.getDateOfExpiryCheckDigit < length) {
                        if (hasTable != 0) {
                            // Reads the table backwards, decrementing the position after each
                            // read. Each character is the previous one plus ((current + s) ^ b),
                            // truncated to a char.
                            byte current = (byte) (int) (byteTable[task.dispatchDisplayHint--]
                                    ^ 0x3f7f3e75fc0cf6c0L);
                            task.CipherOutputStream = (char) (task.OverlayImagePainter + ((byte) (current + s) ^ b));
                        } else {
                            short current = (short) (int) (shortTable[task.dispatchDisplayHint--] ^ 0x3f7f3e75fc0cf6c0L);
                            task.CipherOutputStream = (char) (task.OverlayImagePainter + ((short) (current + s) ^ b));
                        }
                        sb.append(task.CipherOutputStream);
                        task.OverlayImagePainter = task.CipherOutputStream;
                        task.getDateOfExpiryCheckDigit++;
                    }
                }
                // Only reached when no helper failed; the decoded text is handed back through
                // objArr[0].
                objArr[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception, so the cause is rethrown when one
            // exists instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked throwables escape even though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Because of erasure the cast is unchecked and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) th;
    }

    static void initFields() {
        // Called only from the static initializer, which clears seed first, so the final seed
        // value at class load is 181.
        encodedBytes = new byte[]{};
        seed = 181;
    }

}
