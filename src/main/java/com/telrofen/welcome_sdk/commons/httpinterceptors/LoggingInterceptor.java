/*
 * Logs each HTTP exchange that passes through an OkHttp interceptor chain to Timber: the request
 * line, the request body when it looks like text, the response status with elapsed time and size,
 * and then the response body. Every fixed label in those log lines is produced at run time by one
 * of two decoders, decrypt or decryptWithHeader. Both decoders call helper methods found by
 * reflection and cached in MetadataSource.methodCache. The static initializer must set the key
 * fields before the first decode, because both decoders read them. It also decodes the default
 * charset, which is used when a body declares none, and isPlaintext decides whether a buffered
 * body is logged as text.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

/**
 * Every field is static, so all instances share the keys, the default charset and the branch
 * counters.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Read only by decodeName; initTable sets it to a non-null array, which is why decodeName's
     * null-table branch is skipped.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    /**
     * Used twice in decryptWithHeader: mixed with a constant to form the Approval.decode key, and
     * passed as-is to the per-character helper.
     */
    private static long headerKey;
    /**
     * Mixed with a constant in decrypt and XORed into every value the character helper returns.
     */
    private static long xorKey;
    // Counters that steer the branches inside the string decoders.
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    // Counters that steer the branches inside the interceptor.
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Fallback charset for request and response bodies whose content type is missing or names no
     * charset.
     */
    private static final Charset charset;

    static {
        // initTable and initKeys must run before the decrypt call below, because decrypt reads
        // xorKey and would otherwise see the field unset.
        initTable();
        initKeys();
        SystemClock.elapsedRealtimeNanos();
        Object[] charsetName = new Object[1];
        decrypt("", 16057 - (ViewConfiguration.getScrollBarSize() >> 8), charsetName);
        // Charset.forName throws if the decoded name is not a supported charset, which would make
        // class initialization fail.
        charset = Charset.forName(((String) charsetName[0]).intern());
        // Taking the sum mod 128 keeps flowState in the range 0 to 127.
        int next = flowCounter + 9;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs the request first, then times chain.proceed. It then logs the response and buffers its
     * body without consuming it, so the caller still receives the full response.
     */
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // OkHttp gives application interceptors no connection, so the protocol falls back to
        // HTTP_1_1 in that case.
        Connection connection = chain.connection();
        Protocol protocol;
        if (connection != null) {
            int next = flowCounter + 99;
            flowState = next % 128;
            protocol = connection.protocol();
            next = flowCounter + 107;
            flowState = next % 128;
        } else {
            protocol = Protocol.HTTP_1_1;
        }
        StringBuilder requestLineBuilder = new StringBuilder();
        Object[] startLabel = new Object[1];
        // Color.blue(0) is 0, so the seed is 1.
        decryptWithHeader("", Color.blue(0) + 1, startLabel);
        String requestLine = requestLineBuilder.append(((String) startLabel[0]).intern())
                .append(request.method())
                .append(' ')
                .append(request.url())
                .append(' ')
                .append(protocol)
                .toString();
        // contentLength can be -1 when the body length is unknown, and that value is appended as
        // is.
        if (hasRequestBody) {
            StringBuilder append = new StringBuilder().append(requestLine);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] lengthLabel = new Object[1];
            // elapsedRealtime is positive once the device is running, so the seed is 21102 - 1 =
            // 21101, the same seed used for the length label after the body.
            decrypt("", 21102 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), lengthLabel);
            StringBuilder withLength = append.append(((String) lengthLabel[0]).intern())
                    .append(requestBody.contentLength());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] lengthSuffix = new Object[1];
            decryptWithHeader("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, lengthSuffix);
            requestLine = withLength.append(((String) lengthSuffix[0]).intern()).toString();
        }

        Timber.d(requestLine);

        // Request body logging has two outcomes: a text body is printed, while any other body
        // yields only a closing line with the method and length.
        if (hasRequestBody) {
            Buffer requestBuffer = new Buffer();

            // contentType.charset(default) returns the declared charset or the passed fallback, so
            // this local shadows the static only when a charset is declared.
            Charset charset = LoggingInterceptor.charset;
            MediaType contentType = requestBody.contentType();
            boolean skipBody;
            if (contentType != null) {
                charset = contentType.charset(charset);
                if (contentType.type() != null) {
                    String type = contentType.type();
                    Object[] skippedType = new Object[1];
                    decrypt("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 227, skippedType);
                    // The body is skipped when the top-level media type equals a decoded value; a
                    // content type with no type never skips.
                    skipBody = type.equals(((String) skippedType[0]).intern());
                } else {
                    skipBody = false;
                }
            } else {
                skipBody = false;
            }
            // A skipped body leaves requestBuffer empty; isPlaintext then returns true on the
            // empty buffer, and readString logs an empty string.
            if (!skipBody) {
                int next = flowCounter + 103;
                flowState = next % 128;
                if (next % 2 != 0) {
                    requestBody.writeTo(requestBuffer);
                    ((Object) null).hashCode();
                    throw null;
                }
                requestBody.writeTo(requestBuffer);
            }

            String s = "";

            // Logs an empty line that separates the request line from the body output.
            Timber.d(s);

            if (isPlaintext(requestBuffer)) {
                StringBuilder bodyLine = new StringBuilder();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] bodyLabel = new Object[1];
                decrypt("", 54001 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), bodyLabel);
                Timber.d(bodyLine.append(((String) bodyLabel[0]).intern())
                        .append(requestBuffer.readString(charset))
                        .toString());
                StringBuilder endLine = new StringBuilder();
                Object[] endLabel = new Object[1];
                // getPackedPositionChild(0L) returns -1 for a group position, so the seed is 1.
                decryptWithHeader("", -ExpandableListView.getPackedPositionChild(0L), endLabel);
                StringBuilder withMethod = endLine.append(((String) endLabel[0]).intern()).append(request.method());
                Object[] lengthLabel = new Object[1];
                // Color.alpha(0) is 0, giving seed 21101.
                decrypt("", 21101 - Color.alpha(0), lengthLabel);
                StringBuilder withLength = withMethod.append(((String) lengthLabel[0]).intern())
                        .append(requestBody.contentLength());
                Object[] lengthSuffix = new Object[1];
                // TextUtils.lastIndexOf("", '0') is -1, so the negated seed is 1.
                decryptWithHeader("", -TextUtils.lastIndexOf("", '0'), lengthSuffix);
                Timber.d(withLength.append(((String) lengthSuffix[0]).intern()).toString());
            } else {
                StringBuilder endLine = new StringBuilder();
                Object[] endLabel = new Object[1];
                // resolveSizeAndState(0, 0, 0) returns 0, so the seed is 1.
                decryptWithHeader("", 1 - View.resolveSizeAndState(0, 0, 0), endLabel);
                StringBuilder withMethod = endLine.append(((String) endLabel[0]).intern()).append(request.method());
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] lengthLabel = new Object[1];
                decryptWithHeader("", elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1, lengthLabel);
                StringBuilder withLength = withMethod.append(((String) lengthLabel[0]).intern())
                        .append(requestBody.contentLength());
                Object[] lengthSuffix = new Object[1];
                decrypt("", 63179 - TextUtils.getOffsetBefore("", 0), lengthSuffix);
                Timber.d(withLength.append(((String) lengthSuffix[0]).intern()).toString());
            }
        } else {
            // With no request body, the closing line holds only a decoded label and the method.
            StringBuilder endLine = new StringBuilder();
            Object[] endLabel = new Object[1];
            // TextUtils.indexOf("", "", 0) is 0, so the seed is 1.
            decryptWithHeader("", 1 - TextUtils.indexOf("", "", 0), endLabel);
            Timber.d(endLine.append(((String) endLabel[0]).intern()).append(request.method()).toString());
        }

        // The timer starts after all request logging, so tookMs covers only the network call and
        // downstream interceptors.
        long startNs = System.nanoTime();
        Response response;
        try {
            // Any failure is logged with the exception's text and then rethrown unchanged, so
            // callers see the same exception as without this interceptor.
            response = chain.proceed(request);
        } catch (Exception e) {
            StringBuilder failureLine = new StringBuilder();
            Object[] failureLabel = new Object[1];
            decryptWithHeader("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), failureLabel);
            Timber.d(failureLine.append(((String) failureLabel[0]).intern()).append(e).toString());
            throw e;
        }

        int next = flowState + 1;
        flowCounter = next % 128;
        // Example: 2,500,000 ns elapsed gives tookMs 2, because toMillis truncates.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize;
        // -1 means unknown length; a decoded word is then used in place of a byte count.
        if (contentLength != -1L) {
            StringBuilder sizeBuilder = new StringBuilder().append(contentLength);
            Object[] sizeSuffix = new Object[1];
            decrypt("", KeyEvent.normalizeMetaState(0) + 14813, sizeSuffix);
            bodySize = sizeBuilder.append(((String) sizeSuffix[0]).intern()).toString();
        } else {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] sizeText = new Object[1];
            decrypt("", 24084 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), sizeText);
            bodySize = ((String) sizeText[0]).intern();
        }

        StringBuilder responseLine = new StringBuilder();
        Object[] statusLabel = new Object[1];
        // Color.blue(0) is 0, so the seed is 9413.
        decrypt("", Color.blue(0) + 9413, statusLabel);
        StringBuilder withUrl = responseLine.append(((String) statusLabel[0]).intern())
                .append(response.code())
                .append(' ')
                .append(response.message())
                .append(' ')
                .append(response.request().url());
        Object[] timeLabel = new Object[1];
        // View.resolveSize(0, 0) is 0, giving seed 21101.
        decrypt("", 21101 - View.resolveSize(0, 0), timeLabel);
        StringBuilder withTime = withUrl.append(((String) timeLabel[0]).intern()).append(tookMs);
        Object[] timeSuffix = new Object[1];
        decrypt("", View.MeasureSpec.makeMeasureSpec(0, 0) + 11941, timeSuffix);
        StringBuilder afterTime = withTime.append(((String) timeSuffix[0]).intern());
        Object[] sizeLabel = new Object[1];
        decrypt("", 27073 - TextUtils.getTrimmedLength(""), sizeLabel);
        StringBuilder withSize = afterTime.append(((String) sizeLabel[0]).intern()).append(bodySize);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] closingLabel = new Object[1];
        decrypt("", 11214 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), closingLabel);
        // The response summary line holds status code, message, final URL, time and size, and it
        // ends with a closing parenthesis.
        Timber.d(withSize.append(((String) closingLabel[0]).intern()).append(')').toString());

        // hasBody is false for responses such as HEAD replies or 204 and 304 statuses; then only
        // an end label is logged.
        if (!HttpHeaders.hasBody(response)) {
            Object[] endLabel = new Object[1];
            decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 29918, endLabel);
            Timber.d(((String) endLabel[0]).intern());
        } else {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes makes the source read the whole body into its buffer
            // before anything is logged.
            source.request(Long.MAX_VALUE);
            // This is the source's own buffer, so reading it directly would take the bytes away
            // from the caller; the text branch reads a clone instead.
            Buffer buffer = source.buffer();
            Charset charset = LoggingInterceptor.charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            // A body judged binary gets only its buffered size logged, and the method returns
            // early, skipping the counter update at the end.
            if (!isPlaintext(buffer)) {
                Timber.d("");
                StringBuilder binaryLine = new StringBuilder();
                Object[] binaryLabel = new Object[1];
                decrypt("", 28477 - (ViewConfiguration.getJumpTapTimeout() >> 16), binaryLabel);
                StringBuilder withBufferSize = binaryLine.append(((String) binaryLabel[0]).intern()).append(buffer.size());
                Object[] binarySuffix = new Object[1];
                decrypt("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 63179, binarySuffix);
                Timber.d(withBufferSize.append(((String) binarySuffix[0]).intern()).toString());
                return response;
            }

            // Only a declared length of 0 suppresses the text; an unknown length of -1 still
            // prints the body.
            if (contentLength != 0L) {
                Timber.d("");
                StringBuilder bodyLine = new StringBuilder();
                Object[] bodyLabel = new Object[1];
                decrypt("", TextUtils.indexOf("", '0') + 54002, bodyLabel);
                Timber.d(bodyLine.append(((String) bodyLabel[0]).intern())
                        .append(buffer.clone().readString(charset))
                        .toString());
            }

            StringBuilder endLine = new StringBuilder();
            Object[] endLabel = new Object[1];
            decryptWithHeader("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), endLabel);
            // buffer.size() is the number of bytes actually buffered, which is reported even when
            // contentLength was -1.
            StringBuilder withBufferSize = endLine.append(((String) endLabel[0]).intern()).append(buffer.size());
            Object[] endSuffix = new Object[1];
            decryptWithHeader("", View.combineMeasuredStates(0, 0) + 1, endSuffix);
            Timber.d(withBufferSize.append(((String) endSuffix[0]).intern()).toString());
        }

        // Same mod-128 counter step as elsewhere; it runs only on paths that did not return early.
        next = flowState + 9;
        flowCounter = next % 128;
        return response;
    }

    // Decodes a string whose first four characters carry the key, via reflectively loaded helpers.
    private static void decryptWithHeader(String encoded, int seed, Object[] out) {
        // Any Throwable thrown inside, including checked ones from reflection, is passed on
        // unchanged through rethrow.
        try {
            char[] chars;
            if (encoded != null) {
                int next = decodeCounter + 101;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            Approval state = new Approval();
            // The key passed to Approval.decode is headerKey XORed with a constant, not headerKey
            // itself.
            char[] decoded = Approval.decode(headerKey ^ 0x2ad19033ea92712cL, chars, seed);
            // The first four decoded characters serve as a rolling key, so output starts at
            // position 4.
            state.index = 4;
            while (state.index < decoded.length) {
                int next = decodeCounter + 69;
                decodeState = next % 128;
                state.offset = state.index - 4;
                int index = state.index;
                // Each character from position 4 on is XORed with one of the first four. For
                // example, index 6 uses decoded[2], and offset is 6 - 4 = 2.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long key = headerKey;
                char value;
                try {
                    Object[] args = {mixed, offset, key};
                    // The Method is resolved once and cached under a fixed key; later characters
                    // and later calls reuse it.
                    Object method = MetadataSource.methodCache.get(962248284);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helperClass = (Class) MetadataSource.loadClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 56, (char) Color.alpha(0),
                                (byte) KeyEvent.getModifierMetaStateMask() + 988);
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        // With all-zero seeds, decodeName returns a one-character name.
                        decodeName(zero, zero, zero, methodName);
                        String name = (String) methodName[0];
                        Class[] parameterTypes = {long.class, long.class, long.class};
                        method = helperClass.getMethod(name, parameterTypes);
                        MetadataSource.methodCache.put(962248284, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps helper failures in InvocationTargetException; the cause
                    // is rethrown so callers see the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = value;
                try {
                    // Nothing else in the loop changes state.index, so the loop ends only because
                    // this helper advances it.
                    Object[] args = {state, state};
                    Object method = MetadataSource.methodCache.get(-476817111);
                    if (method == null) {
                        method = ((Class) MetadataSource.loadClass(TextUtils.indexOf("", '0') + 47,
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 50260),
                                3284 - TextUtils.indexOf("", "", 0, 0))).getMethod("", Object.class, Object.class);
                        MetadataSource.methodCache.put(-476817111, method);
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
            // The four key characters are dropped, so the result is decoded.length - 4 characters
            // long; the decoded array must hold at least four.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string character by character via reflectively loaded helpers.
    private static void decrypt(String encoded, int seed, Object[] out) {
        try {
            char[] chars;
            if (encoded != null) {
                int next = decodeState + 27;
                decodeCounter = next % 128;
                if (next % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                chars = encoded.toCharArray();
            } else {
                chars = null;
            }
            // state carries the seed and the current index; the helpers read and update it through
            // the shared reference.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[state.index];
                long value;
                try {
                    // Each character is widened to int and passed with the state to a helper that
                    // returns a long.
                    Object[] args = {(int) c, state, state};
                    Object method = MetadataSource.methodCache.get(-2029256395);
                    if (method == null) {
                        method = ((Class) MetadataSource.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 68,
                                (char) (Drawable.resolveOpacity(0, 0) + 42385),
                                389 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        MetadataSource.methodCache.put(-2029256395, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each helper result is XORed with xorKey combined with a constant before it is
                // stored.
                values[index] = value ^ (xorKey ^ 0xe4c7be820403f3fcL);
                try {
                    // As in decryptWithHeader, state.index moves forward only through this helper
                    // call.
                    Object[] args = {state, state};
                    Object method = MetadataSource.methodCache.get(-118743560);
                    if (method == null) {
                        int classSeed = KeyEvent.keyCodeFromString("") + 46;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) MetadataSource.loadClass(classSeed,
                                (char) (50261
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3284))
                                .getMethod("", Object.class, Object.class);
                        MetadataSource.methodCache.put(-118743560, method);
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
            // In the second pass, each long is cast to char, keeping only its low 16 bits.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int next = decodeCounter + 65;
                decodeState = next % 128;
                result[state.index] = (char) values[state.index];
                try {
                    Object[] args = {state, state};
                    // This uses the same cache key as the first loop, so the Method resolved there
                    // is normally reused here.
                    Object method = MetadataSource.methodCache.get(-118743560);
                    if (method == null) {
                        method = ((Class) MetadataSource.loadClass(46 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 50260),
                                3283 - android.os.Process.getGidForName("")))
                                .getMethod("", Object.class, Object.class);
                        MetadataSource.methodCache.put(-118743560, method);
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
            // The result has exactly as many characters as the input.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Treats the buffer as text when none of its first 16 code points is a non-whitespace control character.
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount;
            // At most 64 bytes are copied; 16 code points of up to 4 UTF-8 bytes each fit in 64
            // bytes.
            if (buffer.size() < 64L) {
                byteCount = buffer.size();
            } else {
                int next = flowState + 19;
                flowCounter = next % 128;
                byteCount = 64L;
            }
            // copyTo leaves the source buffer unchanged, so the caller can still read the full
            // body afterwards.
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                int next = flowCounter + 53;
                flowState = next % 128;
                if (next % 2 != 0) {
                    prefix.exhausted();
                    ((Object) null).hashCode();
                    throw null;
                }
                // A buffer shorter than 16 code points stops early and counts as text; an empty
                // buffer is text.
                if (prefix.exhausted()) {
                    break;
                }
                int readUtf8CodePoint = prefix.readUtf8CodePoint();
                // Tabs and newlines are control characters but also whitespace, so they pass; a
                // byte such as 0x01 makes the body binary.
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Sets the two keys both decoders depend on; it must run before any decode.
     */
    static void initKeys() {
        headerKey = 876393745876514501L;
        xorKey = -1519928990412764405L;
    }

    // Builds a method name from the byte table.
    private static void decodeName(byte lengthSeed, int valueSeed, byte positionSeed, Object[] out) {
        byte[] table = nameTable;
        // With all seeds 0, value is 118, position is 4, the output array has one byte and last is
        // 0.
        int value = 118 - valueSeed * 3;
        int position = 4 - positionSeed * 3;
        int doubled = lengthSeed * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = 0;
        // Runs only when the table is null; after initTable it is an empty array, so this is
        // skipped.
        if (table == null) {
            value = last + position;
            position++;
        }
        // When last is 0, the first pass stores one byte and returns at once, so the table is
        // never read. The String(byte[], int) constructor maps each byte to one char.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
            position++;
        }
    }

    static void initTable() {
        // The table is set non-null here; decodeName relies on that to skip its null-table branch.
        nameTable = new byte[]{};
        nameSeed = 218;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is, even a checked one.
     * Declaring a RuntimeException return lets callers write throw rethrow(e) to end the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
