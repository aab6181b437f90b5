/*
 * Saves an HTTP response body to a file in a caller-given directory and wraps the outcome, keeping
 * the file only when the write fully succeeded. create builds the file name from the caller's name
 * plus a decoded suffix, writeToFile streams the body to disk, and the private constructor stores
 * either that file or null. Both create and toString get fixed text from decodeString, which runs
 * encodedChars entries through static helpers looked up by reflection and cached in
 * MetadataSource.methodCache. Some helper names come from decodeName over nameTable. The static
 * block sets the table, seeds and key when the class is initialised, before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

public class ResponseEventReport {
    /**
     * Signed byte deltas that decodeName adds to a running value; set by initNameTable.
     */
    private static byte[] nameTable;
    private static int nameSeed;
    private static int decodeSeed;
    private static int decodeState;
    private static int branchSeed;
    private static int branchState;
    /**
     * Source characters for decodeString, read at an index formed from the caller's offset and the
     * cursor position.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the mixing helper for every decoded character.
     */
    private static long decodeKey;
    /**
     * Null when create could not write the body to disk.
     */
    private File file;

    static {
        initNameTable();
        decodeSeed = 0;
        decodeState = 1;
        branchSeed = 0;
        branchState = 1;
        encodedChars = new char[]{};
        decodeKey = 8015759427564425971L;
    }

    /**
     * Private, so instances come only from create, which decides whether the file or null is
     * stored.
     */
    private ResponseEventReport(File file) {
        this.file = file;
    }

    /**
     * Callers must handle null here, which create stores when writeToFile failed.
     */
    public final File getFile() {
        int i = 2 % 2;
        int i1 = branchSeed + 65;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        File file = this.file;
        if (i2 == 0) {
            int i3 = 30 / 0;
        }
        return file;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int length = 31 - (byte) KeyEvent.getModifierMetaStateMask();
        char key = (char) TextUtils.getOffsetBefore("", 0);
        int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String s = builder.append(((String) out[0]).intern()).append(file).append("'}").toString();
        int i3 = branchState + 1;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Always returns a report, even on a failed write, so success is seen only through getFile
     * being non-null. A null name is appended by StringBuilder as the text "null".
     */
    public static ResponseEventReport create(ResponseBody body, String name, File directory) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder().append(name);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with zero data returns 0, the comparison yields 0, and the length
        // stays 15.
        int length = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the key works out to 0.
        char key = (char) (-16777216 - Color.rgb(0, 0, 0));
        // For any jump-tap timeout below 65536 ms the shift gives 0, making the offset 32.
        int offset = 32 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        String fileName = builder.append(((String) out[0]).intern()).toString();
        // Any existing file with this name is overwritten, because writeToFile opens it with a
        // plain FileOutputStream.
        File reportFile = new File(directory, fileName);
        // A missing directory makes FileOutputStream throw IOException, so this returns false
        // rather than throwing.
        boolean written = writeToFile(body, reportFile);
        ResponseEventReport report = new ResponseEventReport(written ? reportFile : null);
        int i3 = branchState + 113;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return report;
    }

    // Copies the response body into the given file; returns false on any I/O failure.
    private static boolean writeToFile(ResponseBody body, File file) {
        int i = 2 % 2;
        InputStream input = null;
        OutputStream output = null;
        try {
            // Copies in 4096-byte chunks, so memory use does not depend on the body size.
            byte[] buffer = new byte[4096];
            input = body.byteStream();
            output = new FileOutputStream(file);
            while (true) {
                // read returns -1 only at end of stream; a short read writes just the bytes
                // actually read.
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                int i1 = branchSeed + 97;
                branchState = i1 % 128;
                int i2 = i1 % 2;
                output.write(buffer, 0, read);
            }
            output.flush();
        } catch (IOException e) {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException ignored) {
            }
            return false;
        } catch (Throwable t) {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                    int i1 = branchSeed + 71;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                }
            } catch (IOException e) {
                return false;
            }
            throw rethrow(t);
        }
        // Success path: output is non-null here, because the copy loop finished. A close failure
        // still reports the whole copy as failed.
        try {
            if (input != null) {
                input.close();
            }
            output.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(int length, char key, int offset, Object[] out) {
        try {
            int i2 = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // Holds one long per output character; the first pass fills it and the second pass
            // narrows it to chars.
            long[] decoded = new long[length];
            cursor.index = 0;
            int i3 = decodeSeed + 19;
            decodeState = i3 % 128;
            int i4 = i3 % 2;
            try {
                // Nothing in this loop increments cursor.index directly, so the loop ends only
                // because the advance helper moves the cursor forward.
                while (cursor.index < length) {
                    int i5 = decodeSeed + 11;
                    decodeState = i5 % 128;
                    if (i5 % 2 == 0) {
                        int position = cursor.index;
                        char encoded = encodedChars[offset >>> cursor.index];
                        Object[] charArgs = {(int) encoded};
                        // Each helper is resolved once under a fixed integer key, then reused by
                        // later calls and by both branches.
                        Object charMethod = MetadataSource.methodCache.get(113376761);
                        if (charMethod == null) {
                            int i7 = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) MetadataSource.resolveClass(i7,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    457 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, b1, nameOut);
                            charMethod = type.getMethod((String) nameOut[0], int.class);
                            MetadataSource.methodCache.put(113376761, charMethod);
                        }
                        // Invoked with a null receiver, so the helper is a static method; the
                        // character is passed boxed as an int.
                        long value = ((Long) ((Method) charMethod).invoke(null, charArgs)).longValue();

                        // The mixed value depends on the source value, the position, decodeKey and
                        // the caller's key.
                        Object[] mixArgs = {value, (long) cursor.index, decodeKey, (int) key};
                        Object mixMethod = MetadataSource.methodCache.get(-818487838);
                        if (mixMethod == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i7 = 37 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            char c2 = (char) (8388 - (byte) KeyEvent.getModifierMetaStateMask());
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) MetadataSource.resolveClass(i7, c2,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 350);
                            mixMethod = type.getMethod("", long.class, long.class, long.class, int.class);
                            MetadataSource.methodCache.put(-818487838, mixMethod);
                        }
                        long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                        // Uses the position saved before the advance call, so each value lands in
                        // the slot of the character it came from.
                        decoded[position] = mixed;

                        Object[] advanceArgs = {cursor, cursor};
                        Object advanceMethod = MetadataSource.methodCache.get(201148045);
                        if (advanceMethod == null) {
                            int i7 = 40 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) MetadataSource.resolveClass(i7,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    ImageFormat.getBitsPerPixel(0) + 697);
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } else {
                        int position = cursor.index;
                        char encoded = encodedChars[offset + cursor.index];
                        Object[] charArgs = {(int) encoded};
                        Object charMethod = MetadataSource.methodCache.get(113376761);
                        if (charMethod == null) {
                            Class type = (Class) MetadataSource.resolveClass(48 - Color.blue(0),
                                    (char) (android.os.Process.myTid() >> 22),
                                    456 - android.os.Process.getGidForName(""));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, b1, nameOut);
                            charMethod = type.getMethod((String) nameOut[0], int.class);
                            MetadataSource.methodCache.put(113376761, charMethod);
                        }
                        long value = ((Long) ((Method) charMethod).invoke(null, charArgs)).longValue();

                        Object[] mixArgs = {value, (long) cursor.index, decodeKey, (int) key};
                        Object mixMethod = MetadataSource.methodCache.get(-818487838);
                        if (mixMethod == null) {
                            int i7 = Drawable.resolveOpacity(0, 0) + 38;
                            char c2 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8389);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) MetadataSource.resolveClass(i7, c2,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 350);
                            mixMethod = type.getMethod("", long.class, long.class, long.class, int.class);
                            MetadataSource.methodCache.put(-818487838, mixMethod);
                        }
                        long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                        decoded[position] = mixed;

                        Object[] advanceArgs = {cursor, cursor};
                        Object advanceMethod = MetadataSource.methodCache.get(201148045);
                        if (advanceMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) MetadataSource.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 39, (char) TextUtils.getTrimmedLength(""),
                                    696 - TextUtils.getOffsetBefore("", 0));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] nameOut = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), nameOut);
                            advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    }
                }

                // Each long is cast to char, keeping its low 16 bits.
                char[] chars = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    chars[cursor.index] = (char) (int) decoded[cursor.index];
                    Object[] advanceArgs = {cursor, cursor};
                    Object advanceMethod = MetadataSource.methodCache.get(201148045);
                    if (advanceMethod == null) {
                        Class type = (Class) MetadataSource.resolveClass(40 - KeyEvent.getDeadChar(0, 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                TextUtils.getOffsetBefore("", 0) + 696);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), nameOut);
                        advanceMethod = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(201148045, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                }
                out[0] = new String(chars);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table and stores it in out[0].
    private static void decodeName(short lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
        // Every caller passes 0 here, giving a length of 1. The loop then stores one byte and
        // returns before reading the table.
        int length = lengthSeed * 3 + 1;
        byte[] table = nameTable;
        // valueSeed 0 gives 101 and valueSeed 1 gives 97, which is how the two callers' name
        // requests differ.
        int value = 101 - valueSeed * 4;
        int position = 3 - offsetSeed * 3;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            position++;
            result[index] = (byte) value;
            if (next == length) {
                // This String constructor uses each byte as a char's low 8 bits, with the given
                // high byte of 0.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            index = next;
            value = delta + value;
        }
    }

    /**
     * Called from the static block, so nameTable is set before decodeName can run.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 231;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown from callers
     * that do not declare it. The RuntimeException return type lets callers write throw
     * rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
