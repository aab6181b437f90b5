/*
 * Holds a double score and a label; the label is never assigned anything but null. toString builds
 * its text around two prefixes from decode. decode turns bytes, chars or an int array into a
 * string by indexing a char table, with each table entry remapped by a reflective call, and
 * subtracting a shift that another reflective call derives from code. The reflective targets come
 * from MetadataSource.getIntFromMetadata, their names are built by buildMethodName, and they are
 * cached in MetadataSource.cache. The static initializer sets keyBytes, table, code and the input
 * flags before any decode call can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.NameState;

import java.lang.reflect.Method;

public class ResponseLiveness {

    /**
     * Source of the values that buildMethodName subtracts when it writes the bytes after the
     * first.
     */
    private static byte[] keyBytes;
    /**
     * Set to 168 by initKeyBytes.
     */
    private static int keyStart;

    private double value;

    private String label;

    public ResponseLiveness(double value) {
        this.value = value;
        label = null;
    }

    /**
     * Shared counters, stepped modulo 128 by getValue, toString and decode.
     */
    private static int tickIndex, tickStep, stateIndex, savedStateIndex;

    public final double getValue() {
        int parity = 2 % 2;
        double v = this.value;
        // savedStateIndex and stateIndex feed each other: each one is set from the other plus a
        // constant, and the parity of each sum picks a branch.
        int step = stateIndex + 3;
        savedStateIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 99 / 0;
        }
        int next = savedStateIndex + 7;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return v;
    }

    @Override
    public String toString() {
        int parity = 2 % 2;
        StringBuilder builder = new StringBuilder();
        Object[] valuePrefix = new Object[1];
        // The first decode result goes before the number. The cipher key is 127 plus the tap
        // timeout shifted right by 16.
        decode(null, "", null, ((ViewConfiguration.getTapTimeout() >> 16) + 127), valuePrefix);
        StringBuilder withValue = builder.append(((String) valuePrefix[0]).intern()).append(this.value);
        Object[] labelPrefix = new Object[1];
        // The second decode result goes between the number and the label.
        decode(null, "", null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), labelPrefix);
        // The label is null, so StringBuilder.append adds the four characters "null" before the
        // closing brace.
        String result = withValue.append(((String) labelPrefix[0]).intern()).append(this.label).append('}').toString();
        int step = stateIndex + 75;
        savedStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private static boolean useByteInput, useCharInput;

    static {
        // initKeyBytes runs first so that keyBytes is set before any decode call reaches
        // buildMethodName.
        initKeyBytes();
        tickIndex = 0;
        tickStep = 1;
        stateIndex = 0;
        savedStateIndex = 1;
        code = 323760253;
        useCharInput = true;
        useByteInput = true;
        // The table starts empty, so the remapping loop in decode builds an empty local table.
        table = new char[]{};
    }

    private static char[] table;
    private static int code;

    // Decodes an obfuscated string from bytes, chars or ints into out[0].
    private static void decode(String str, String s2, int[] keyInts, int cipherKey, Object[] out) {
        try {
            // source defaults to s2, so a null s2 leaves textBytes null.
            Object source = s2;
            int parity = 2 % 2;
            if (s2 != null) {
                tickStep = (tickIndex + 25) % 128;
                int nextParity = (tickIndex + 25) % 2;
                // getBytes with a charset name can throw UnsupportedEncodingException, which the
                // outer catch rethrows unchecked.
                source = s2.getBytes("");
            }
            byte[] textBytes = (byte[]) source;
            char[] original = str != null ? str.toCharArray() : null;
            NameState nameState = new NameState();
            // The remapped table goes to this local only, so the static table is never replaced
            // and each call remaps it again.
            char[] table = ResponseLiveness.table;
            Throwable failure;
            decoding: {
                if (table != null) {
                    tickStep = (tickIndex + 21) % 128;
                    int nextParity = (tickIndex + 21) % 2;
                    int len = table.length;
                    char[] newTable = new char[len];
                    // Each entry is passed as an int to a reflective static method, and the
                    // Character it returns is stored at the same index.
                    for (int idx = 0; idx < len; idx++) {
                        char entry = table[idx];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = MetadataSource.cache.get(798101214);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) MetadataSource.getIntFromMetadata((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) + 29,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        View.resolveSize(0, 0) + 2909);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] nameHolder = new Object[1];
                                buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), nameHolder);
                                method = owner.getMethod((String) nameHolder[0], int.class);
                                MetadataSource.cache.put(798101214, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        newTable[idx] = mapped;
                    }
                    table = newTable;
                }
                // shift is obtained by passing code to a reflective int-to-int method and is
                // subtracted from every decoded character.
                int key = code;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = MetadataSource.cache.get(-934108285);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) MetadataSource.getIntFromMetadata((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 38,
                                (char) (8389 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                351 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", int.class);
                        MetadataSource.cache.put(-934108285, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                // Both flags are set true in the static initializer, so while they keep those
                // values the byte path handles every call and the char and int paths are not
                // reached.
                if (useByteInput) {
                    nameState.length = textBytes.length;
                    char[] decoded = new char[nameState.length];
                    nameState.position = 0;
                    while (nameState.position < nameState.length) {
                        // Bytes are read from last to first, so the output is reversed: for length
                        // 3, position 0 reads textBytes[2]. The signed byte plus cipherKey indexes
                        // the table, shift is subtracted, and the result is narrowed to a char.
                        decoded[nameState.position] = (char) (table[textBytes[nameState.length - 1
                                - nameState.position] + cipherKey] - shift);
                        // The loop does not advance position itself; it depends on this reflective
                        // call, which receives nameState, to move the cursor.
                        try {
                            Object[] args = new Object[2];
                            args[1] = nameState;
                            args[0] = nameState;
                            Object method = MetadataSource.cache.get(1469797030);
                            if (method == null) {
                                int classIndex = Color.blue(0) + 40;
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) MetadataSource.getIntFromMetadata(classIndex,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 736);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] nameHolder = new Object[1];
                                // Passing zeros for seed and length key gives a one-byte name.
                                buildMethodName(nameSeed, nameOffset, (byte) nameOffset, nameHolder);
                                method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                MetadataSource.cache.put(1469797030, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Used only when the byte flag is false; the parity of tickStep plus 15 chooses
                // between two index formulas on each step.
                if (useCharInput) {
                    tickStep = (tickIndex + 43) % 128;
                    int nextParity = (tickIndex + 43) % 2;
                    nameState.length = original.length;
                    char[] decoded = new char[nameState.length];
                    nameState.position = 0;
                    while (nameState.position < nameState.length) {
                        int step = tickStep + 15;
                        tickIndex = step % 128;
                        if (step % 2 != 0) {
                            decoded[nameState.position] = (char) (table[original[nameState.length
                                    << nameState.position] >> cipherKey] % shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = nameState;
                                args[0] = nameState;
                                Object method = MetadataSource.cache.get(1469797030);
                                if (method == null) {
                                    int classIndex = TextUtils.indexOf("", '0') + 41;
                                    char marker = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) MetadataSource.getIntFromMetadata(classIndex, marker,
                                            737 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] nameHolder = new Object[1];
                                    buildMethodName(nameSeed, nameOffset, (byte) nameOffset, nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    MetadataSource.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        } else {
                            // Same reversed read as the byte path, but cipherKey is subtracted
                            // from the input char instead of added.
                            decoded[nameState.position] = (char) (table[original[nameState.length - 1
                                    - nameState.position] - cipherKey] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = nameState;
                                args[0] = nameState;
                                Object method = MetadataSource.cache.get(1469797030);
                                if (method == null) {
                                    int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
                                    char marker = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) MetadataSource.getIntFromMetadata(classIndex, marker,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 736);
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] nameHolder = new Object[1];
                                    buildMethodName(nameSeed, nameOffset, (byte) nameOffset, nameHolder);
                                    method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    MetadataSource.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Fallback path for int input. Unlike the other paths it advances position itself,
                // and a null keyInts throws NullPointerException that is rethrown unchecked.
                nameState.length = keyInts.length;
                char[] decoded = new char[nameState.length];
                nameState.position = 0;
                while (nameState.position < nameState.length) {
                    decoded[nameState.position] = (char) (table[keyInts[nameState.length - 1
                            - nameState.position] - cipherKey] - shift);
                    nameState.position++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Unwraps InvocationTargetException from Method.invoke so that the target's exception
            // is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void buildMethodName(int seed, short lengthKey, short start, Object[] out) {
        // The output length is 1 minus twice lengthKey; every call passes 0, giving a length of 1.
        int length = 1 - lengthKey * 2;
        byte[] source = keyBytes;
        // The first byte written is start plus 65.
        int current = start + 65;
        // sourceIndex is incremented before each read, so with seed 0 the first keyBytes entry
        // read would be index 4. With length 1 the loop returns after writing one byte and never
        // reads keyBytes.
        int sourceIndex = 3 - seed * 4;
        byte[] nameBytes = new byte[length];
        int written;
        if (source == null) {
            // With no source array, the starting value is lowered by the output length; written
            // starts at 0 either way.
            current += -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            sourceIndex++;
            int next = written + 1;
            nameBytes[written] = (byte) current;
            if (next == length) {
                // String(byte[], int hibyte) sets each char to hibyte shifted left 8 bits OR the
                // unsigned byte, so hibyte 0 maps each byte to the char with the same unsigned
                // value.
                out[0] = new String(nameBytes, 0);
                return;
            }
            // Each byte after the first is the previous byte minus the next keyBytes entry.
            current += -source[sourceIndex];
            written = next;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyStart = 168;
    }

    /**
     * The unchecked cast is erased at run time, so the throwable escapes unchanged while callers
     * can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
