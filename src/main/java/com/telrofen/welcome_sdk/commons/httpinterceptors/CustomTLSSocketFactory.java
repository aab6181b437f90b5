/*
 * Wraps another SSLSocketFactory held in delegate so that every socket it creates passes through
 * applyProtocols, which limits an SSLSocket to the one-entry protocol list in sProtocols. The
 * static initializer fills the name and char tables, resets the counters, then decodes that
 * protocol name once with decodeString and interns it. decodeString finds its helper methods by
 * reflection, caches them in MetadataSource.methodCache under fixed integer keys, and builds each
 * character from encodedChars, decodeKey and the key argument. The cipher suite queries forward
 * straight to delegate, and every factory method also steps the shared call counters modulo 128.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Every override dereferences delegate, so whoever builds this factory must assign it before the
 * first call, or that call fails with NullPointerException.
 */
public class CustomTLSSocketFactory extends SSLSocketFactory {
    /**
     * Byte table read by decodeName, filled by initNameBytes before the static initializer reaches
     * decodeString.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Passed to the four-argument reflective helper as its third argument for every character
     * decodeString produces; set in initDecodeTable.
     */
    private static long decodeKey;
    /**
     * Source characters for decodeString, read starting at the offset argument for length entries.
     */
    private static char[] encodedChars;
    // Counters stepped by the string decoder
    private static int decodeCounter;
    private static int decodeCounterNext;
    // Counters stepped on every factory call
    private static int callCounter;
    private static int callCounterNext;
    /**
     * One-element list built once in the static initializer and handed to setEnabledProtocols for
     * every SSLSocket this factory returns.
     */
    private static final String[] sProtocols;
    SSLSocketFactory delegate;

    static {
        // Order matters: the name bytes, counters and decode table must all be in place before
        // decodeString runs at the end of this block.
        initNameBytes();
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        initDecodeTable();
        // These three values become the count, key and start index that decodeString uses when
        // reading encodedChars.
        int length = 7 - View.resolveSize(0, 0);
        char key = (char) (9597 - TextUtils.getOffsetAfter("", 0));
        int offset = TextUtils.indexOf("", "", 0, 0);
        String[] protocols = new String[1];
        Object[] result = new Object[1];
        decodeString(length, key, offset, result);
        // intern makes the decoded name share the canonical String instance; the array is then
        // published through the final field.
        protocols[0] = ((String) result[0]).intern();
        sProtocols = protocols;
        // With callCounter just reset to 0, this leaves callCounterNext at 91; the modulo keeps
        // both counters within 0 to 127.
        int step = callCounter + 91;
        callCounterNext = step % 128;
        int parity = step % 2;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int zero = 2 % 2;
        // Each override reads one counter, adds a constant and stores the sum modulo 128 in the
        // other; with callCounterNext at 91, 91 + 67 = 158 leaves callCounter at 30.
        int step = callCounterNext + 67;
        callCounter = step % 128;
        int parity = step % 2;
        // Returned exactly as the wrapped factory reports them; this class filters protocols, not
        // cipher suites.
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        int nextStep = callCounterNext + 5;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int zero = 2 % 2;
        int step = callCounter + 69;
        callCounterNext = step % 128;
        int parity = step % 2;
        // Also forwarded unchanged, so the supported list can differ from what a socket restricted
        // to sProtocols can negotiate.
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        int nextStep = callCounterNext + 93;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return supportedCipherSuites;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        int zero = 2 % 2;
        int step = callCounterNext + 59;
        callCounter = step % 128;
        int parity = step % 2;
        // The delegate layers TLS over the already connected socket; autoClose is passed through,
        // so when true, closing the returned socket also closes the underlying one.
        Socket created = applyProtocols(delegate.createSocket(socket, host, port, autoClose));
        int nextStep = callCounterNext + 95;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return created;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        int zero = 2 % 2;
        int step = callCounterNext + 107;
        callCounter = step % 128;
        int parity = step % 2;
        // Any IOException or UnknownHostException from the delegate propagates before
        // applyProtocols runs.
        Socket socket = applyProtocols(delegate.createSocket(host, port));
        if (parity != 0) {
            int crash = 74 / 0;
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        int zero = 2 % 2;
        int step = callCounter + 107;
        callCounterNext = step % 128;
        int parity = step % 2;
        // Binds locally to localHost and localPort through the delegate, then narrows the
        // protocols like every other overload.
        Socket socket = applyProtocols(delegate.createSocket(host, port, localHost, localPort));
        int nextStep = callCounter + 15;
        callCounterNext = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 91 / 0;
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        int zero = 2 % 2;
        int step = callCounter + 63;
        callCounterNext = step % 128;
        int parity = step % 2;
        // Same wrap-then-restrict path as the host name overloads, but with an address that needs
        // no lookup.
        Socket socket = applyProtocols(delegate.createSocket(host, port));
        int nextStep = callCounterNext + 1;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        int zero = 2 % 2;
        int step = callCounter + 87;
        callCounterNext = step % 128;
        if (step % 2 == 0) {
            applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
            throw null;
        }
        // The returned socket is the delegate's socket itself, with its protocols already
        // restricted.
        Socket socket = applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
        int nextStep = callCounterNext + 17;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return socket;
    }

    // Restricts SSL sockets to the configured protocol list
    private static Socket applyProtocols(Socket socket) {
        int zero = 2 % 2;
        int step = callCounterNext + 93;
        callCounter = step % 128;
        if (step % 2 != 0) {
            boolean isSsl = socket instanceof SSLSocket;
            ((Object) null).hashCode();
            throw null;
        }
        // Plain sockets pass through untouched. setEnabledProtocols replaces the whole enabled
        // set, and it throws IllegalArgumentException when the platform does not support a listed
        // name, which then escapes from every createSocket overload.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(sProtocols);
        }
        int nextStep = callCounterNext + 59;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return socket;
    }

    // Decodes a string from the encoded char table through reflectively resolved helpers
    private static void decodeString(int length, char key, int offset, Object[] out) {
        // Works in two passes over cursor.index: the first fills decoded with one long per
        // character, the second narrows them into the String stored in out[0]. Only the reflective
        // advance call changes cursor.index, so each loop ends only when that call moves the index
        // forward.
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                if (cursor.index < length) {
                    int step = decodeCounter + 35;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    int position = cursor.index;
                    // offset plus length must stay within encodedChars, otherwise
                    // ArrayIndexOutOfBoundsException is raised and rethrown by the outer catch.
                    char encoded = encodedChars[offset + cursor.index];
                    Long charValue;
                    try {
                        Object[] charArgs = {(int) encoded};
                        // A hit in the cache skips resolveClass and decodeName entirely, so the
                        // class and method lookup cost is paid only on the first miss for each
                        // key.
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            int classNameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 48;
                            char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) MetadataSource.resolveClass(classNameLength, classKey,
                                    457 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte nameIndex = (byte) 0;
                            byte nameLength = (byte) nameIndex;
                            Object[] nameOut = new Object[1];
                            decodeName(nameIndex, nameLength, (byte) (nameLength + 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        // Invoked with a null receiver, so the resolved method must be static; its
                        // Long result is the raw value for this character.
                        charValue = (Long) ((Method) method).invoke(null, charArgs);
                        charValue.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long indexValue = cursor.index;
                    long keyValue = decodeKey;
                    long mixed;
                    try {
                        // Argument order is the char value, the current index, decodeKey and then
                        // key widened to int, matching the long, long, long, int parameter list
                        // looked up below.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = keyValue;
                        mixArgs[1] = indexValue;
                        mixArgs[0] = charValue;
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.resolveClass(38
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 8389), 351 - Color.argb(0, 0, 0, 0));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Stored at the index captured at the top of this iteration, before the
                    // advance call runs.
                    decoded[position] = mixed;
                    try {
                        Object[] advanceArgs = new Object[2];
                        // The same cursor fills both Object parameters of the advance helper.
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        // The second loop uses the same cache key, so whichever loop resolves the
                        // advance helper first serves both.
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            int classNameLength = TextUtils.indexOf("", '0', 0) + 41;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) MetadataSource.resolveClass(classNameLength,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 696);
                            byte nameIndex = (byte) 0;
                            byte nameLength = (byte) nameIndex;
                            Object[] nameOut = new Object[1];
                            decodeName(nameIndex, nameLength, (byte) nameLength, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int nextStep = decodeCounter + 33;
                    decodeCounterNext = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                char[] chars = new char[length];
                // Resets the cursor so the second pass walks decoded from the start.
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    // The cast keeps only the low 16 bits of each long, so higher bits returned by
                    // the mixing helper are dropped.
                    chars[cursor.index] = (char) (int) decoded[cursor.index];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class owner = (Class) MetadataSource.resolveClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 39, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    696 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte nameIndex = (byte) 0;
                            byte nameLength = (byte) nameIndex;
                            Object[] nameOut = new Object[1];
                            decodeName(nameIndex, nameLength, (byte) nameLength, nameOut);
                            method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int step = decodeCounterNext + 9;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                }
                // Reached only after a failed helper call broke the inner loop, so error is always
                // assigned here.
                break;
            }
            // Method.invoke wraps failures from the helper in InvocationTargetException, so the
            // cause is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows without wrapping; when called from the static initializer, the failure
            // surfaces to the first user of the class as ExceptionInInitializerError.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decodeString; the static initializer calls it after resetting the counters.
     */
    static void initDecodeTable() {
        encodedChars = new char[]{};
        decodeKey = 5649834815521465529L;
    }

    // Builds a reflective method name from the name byte table
    private static void decodeName(int index, short length, byte base, Object[] out) {
        // Writes length * 2 + 1 bytes, so length 2 gives five: the first is base * 4 + 97, and
        // each later one subtracts the next source entry from the running value, starting at index
        // 4 - index * 2.
        int value = base * 4 + 97;
        int last = length * 2;
        int position = 3 - index * 2;
        byte[] source = nameBytes;
        byte[] chars = new byte[last + 1];
        int count = -1;
        if (source == null) {
            count = -1;
            value = -position + value;
        }
        while (true) {
            count++;
            chars[count] = (byte) value;
            if (count == last) {
                // The constructor with a high byte of 0 maps each byte to the char with the same
                // low eight bits, so negative bytes become values from 128 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            value = -source[position] + value;
        }
    }

    /**
     * Runs first in the static initializer so that decodeName has its table before any decoding.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 199;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns, and callers write throw rethrow(x) only so that flow analysis sees the path
        // end.
        throw (T) thrown;
    }
}
