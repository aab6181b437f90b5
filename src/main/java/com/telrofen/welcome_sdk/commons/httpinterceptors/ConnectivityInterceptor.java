/*
 * OkHttp interceptor that blocks requests when the device has no connected active network, and
 * reports socket timeouts as NoConnectivityException. intercept() calls isOnline() with the
 * injected Application; isOnline() gets the connectivity service name from decode(), looks up
 * ConnectivityManager and checks the active NetworkInfo. decode() produces the string one
 * character at a time, runs each character through helpers found by reflection and cached in
 * MetadataSource.methodCache, then may rotate and reverse the buffer. buildName() builds the
 * helper method names from the nameBytes table that initTables() fills. Two pairs of static
 * counters advance modulo 128, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Dagger keeps one instance per component, so the stored Application is shared by every request
 * that passes through it.
 */
@Singleton
public class ConnectivityInterceptor implements Interceptor {
    /**
     * Read by buildName() for every reflective lookup; it must be set by initTables() before
     * decode() first resolves a helper.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeState;
    private static int decodeRound;
    private static int flowState;
    private static int flowRound;
    /**
     * Passed as the second int argument to the per-character helper in decode().
     */
    private static int charKey;

    private Application application;

    static {
        // Runs before any other static code, so the name table is in place by the time isOnline()
        // can reach decode().
        initTables();
        decodeState = 0;
        decodeRound = 1;
        flowState = 0;
        flowRound = 1;
        charKey = 1462995451;
    }

    public static boolean isOnline(Context context) {
        int base = 2 % 2;
        // Both branches make the same service lookup and differ only in how the decode() arguments
        // are computed; the parity of flowRound + 51 chooses one.
        int next = flowRound + 51;
        flowState = next % 128;
        NetworkInfo activeNetworkInfo;
        if (next % 2 != 0) {
            int rotation = View.combineMeasuredStates(0, 0) + 1;
            int length = 14 >>> Color.alpha(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int offset = 5879 % (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] serviceName = new Object[1];
            decode(rotation, length, "", offset, false, serviceName);
            // decode() stores its string in serviceName[0], which is then used as the system
            // service name.
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) serviceName[0]).intern()))
                    .getActiveNetworkInfo();
            // No active network at all counts as offline, and isConnected() is never reached.
            if (activeNetworkInfo == null) {
                return false;
            }
        } else {
            int rotation = View.combineMeasuredStates(0, 0) + 1;
            int length = 12 - Color.alpha(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int offset = 283 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] serviceName = new Object[1];
            decode(rotation, length, "", offset, false, serviceName);
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) serviceName[0]).intern()))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
        }
        int after = flowState + 3;
        flowRound = after % 128;
        if (after % 2 == 0) {
            activeNetworkInfo.isConnected();
            throw null;
        }
        // A network that exists but is not yet connected also counts as offline.
        if (activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Inject
    public ConnectivityInterceptor(Application application2) {
        this.application = application2;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        int base = 2 % 2;
        int next = flowState + 111;
        flowRound = next % 128;
        int parity = next % 2;
        // The check runs before the request is sent, so an offline device fails at once with
        // NoConnectivityException instead of waiting for a socket error.
        if (!isOnline(this.application)) {
            throw new NoConnectivityException();
        }
        // The request is copied through its builder without any change, so the request that
        // proceeds matches the original.
        Request.Builder builder = chain.request().newBuilder();
        Response response;
        try {
            response = chain.proceed(builder.build());
        } catch (SocketTimeoutException e) {
            // Only timeouts are mapped to NoConnectivityException; other IOExceptions from the
            // chain propagate unchanged.
            throw new NoConnectivityException();
        }
        int after = flowRound + 27;
        flowState = after % 128;
        if (after % 2 != 0) {
            int trap = 40 / 0;
        }
        return response;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decode(int rotation, int length, String source, int offset, boolean reverse, Object[] result) {
        try {
            int base = 2 % 2;
            int next = decodeRound + 99;
            decodeState = next % 128;
            int parity = next % 2;
            // A null source leaves sourceChars null.
            char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
            DecodeCursor cursor = new DecodeCursor();
            // cursor.position is the fill index; it changes only inside the reflective helper that
            // receives the cursor, so the loop ends only once that helper has moved it to length.
            char[] decoded = new char[length];
            cursor.position = 0;
            Throwable error;
            outer: while (true) {
                if (cursor.position >= length) {
                    // Left rotation by cursor.rotation. Example: length 5, rotation 2, buffer
                    // "abcde": chars 0..1 move to slots 3..4 and chars 2..4 move to slots 0..2,
                    // giving "cdeab". A rotation greater than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
                    }
                    if (!!reverse) {
                        char[] reversed = new char[length];
                        cursor.position = 0;
                        // Reversal fills reversed[i] from decoded[length - i - 1]; for example
                        // "cdeab" becomes "baedc".
                        while (cursor.position < length) {
                            int step = decodeRound + 53;
                            decodeState = step % 128;
                            if (step % 2 != 0) {
                                reversed[cursor.position] = decoded[(cursor.position + length) % 0];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    // The resolved Method is cached under a fixed key, so only the
                                    // first call pays for the reflective class lookup and
                                    // getMethod.
                                    Object method = MetadataSource.methodCache.get(1709355031);
                                    if (method == null) {
                                        Class type = (Class) MetadataSource.resolveClass(-16777187
                                                - Color.rgb(0, 0, 0),
                                                (char) (35064 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                                TextUtils.lastIndexOf("", '0', 0) + 2003);
                                        byte high = (byte) 1;
                                        byte low = (byte) (high - 1);
                                        Object[] name = new Object[1];
                                        buildName(high, low, (byte) low, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(1709355031, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Any failure leaves both loops with the error saved, and it
                                    // is rethrown after the loop.
                                    error = e;
                                    break outer;
                                }
                            } else {
                                reversed[cursor.position] = decoded[length - cursor.position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MetadataSource.methodCache.get(1709355031);
                                    if (method == null) {
                                        int classId = 29 - (ViewConfiguration.getTapTimeout() >> 16);
                                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class type = (Class) MetadataSource.resolveClass(classId,
                                                (char) (35064 - (packedGroup < 0L ? -1
                                                : packedGroup == 0L ? 0 : 1)),
                                                TextUtils.indexOf("", "", 0, 0) + 2002);
                                        byte high = (byte) 1;
                                        byte low = (byte) (high - 1);
                                        Object[] name = new Object[1];
                                        buildName(high, low, (byte) low, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(1709355031, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break outer;
                                }
                            }
                        }
                        int done = decodeState + 27;
                        decodeRound = done % 128;
                        int doneParity = done % 2;
                        decoded = reversed;
                    }
                    // The caller reads the finished string from result[0].
                    result[0] = new String(decoded);
                    return;
                }
                // Each output character starts as the source character plus offset; for example,
                // 'A' (65) with offset 3 gives 68. The helper then replaces it, using charKey.
                cursor.current = sourceChars[cursor.position];
                decoded[cursor.position] = (char) (offset + cursor.current);
                int position = cursor.position;
                char value = decoded[position];
                int key = ConnectivityInterceptor.charKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = MetadataSource.methodCache.get(2081326981);
                    if (method == null) {
                        Class type = (Class) MetadataSource.resolveClass(View.combineMeasuredStates(0, 0) + 29,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2650 - Color.blue(0));
                        byte high = (byte) 0;
                        byte low = (byte) high;
                        Object[] name = new Object[1];
                        buildName(high, low, (byte) low, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        // Both parameters are int, matching the boxed int arguments built above.
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        MetadataSource.methodCache.put(2081326981, method);
                    }
                    // The helper's return value is cast to Character; any other return type raises
                    // ClassCastException, which is caught as the error.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                decoded[position] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MetadataSource.methodCache.get(1709355031);
                    if (method == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 29;
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) MetadataSource.resolveClass(classId,
                                (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)
                                + 35065), MotionEvent.axisFromString("") + 2003);
                        byte high = (byte) 1;
                        byte low = (byte) (high - 1);
                        Object[] name = new Object[1];
                        buildName(high, low, (byte) low, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(1709355031, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop repeats only after the cursor helper returns normally; any
                    // exception falls through to the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the helper in InvocationTargetException,
            // so the underlying cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows checked throwables as well, without decode() having to declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name for reflective lookup from the byte table.
    private static void buildName(short high, byte low, int count, Object[] out) {
        // Produces count * 4 + 1 bytes: the first byte is value, and each later byte adds
        // table[index] to the running value and moves index forward. When the table is null, value
        // and index are adjusted first, and reaching a second byte would then throw
        // NullPointerException.
        int index = low * 3 + 4;
        int value = high * 5 + 99;
        byte[] table = nameBytes;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int pos;
        if (table == null) {
            value = index + value;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            bytes[pos] = (byte) value;
            if (nextPos == size) {
                // This String constructor builds each char from the high byte 0 and the raw byte,
                // so every byte becomes one char in the range 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            index++;
            pos = nextPos;
        }
    }

    /**
     * Called from the static initializer; it sets the table that buildName() reads and nameSeed.
     */
    static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 210;
    }

    /**
     * The cast to T is unchecked at run time, so any Throwable passes through unchanged. The
     * method never returns normally; the RuntimeException return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
