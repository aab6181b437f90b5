/*
 * Runs the Room migration from schema version 2 to 3 by executing one SQL statement whose text is
 * built at runtime by decode rather than stored as a literal. decode works over the input two
 * chars at a time with sixteen rounds per block. Each half of a round is computed by a public
 * static method that is loaded reflectively through MetadataSource, named by decodeKey and kept in
 * MetadataSource.methodCache under a fixed integer key. The static initializer must set seed,
 * encodedBytes and the round keys before the first decode call, and the counter fields are shared
 * static state updated on each call.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.lang.reflect.Method;

@SuppressWarnings({"unchecked", "deprecation", "all"})
class WelcomeDatabase_AutoMigration_2_3_Impl extends Migration {
    // Source bytes for decodeKey, set by initStatics; when null, decodeKey shifts its start value
    // by the offset before reading.
    private static byte[] encodedBytes = null;
    // Only the low three bits are used in the round lookups; with 193, seed & 7 is 1, so nameSeed
    // is 1 and nameLength is 0.
    private static int seed;
    // These four counters are static state advanced modulo 128 on each pass through decode and
    // migrate, so their values depend on how many calls came before.
    private static int counterA;
    private static int counterB;
    private static int offsetA;
    private static int offsetB;
    // Round keys and masks read in each round of decode; they are assigned in the static
    // initializer after initStatics.
    private static char firstRoundKey;
    private static char secondRoundMask;
    private static char firstRoundMask;
    private static char secondRoundKey;

    // Decodes an obfuscated string and stores the first `length` chars in result[0].
    private static void decode(String encoded, int length, Object[] result) {
        // Any Throwable from the body, checked or not, leaves through rethrow at the end of this
        // method.
        try {
            int ignored = 2 % 2;
            int step = counterB + 51;
            int counter = step % 128;
            counterA = counter;
            int stepParity = step % 2;
            Object source;
            if (encoded != null) {
                counter += 125;
                counterB = counter % 128;
                if (counter % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 8 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // The cursor's position indexes both input and output, and the loop body never changes
            // it directly; it moves only through the reflectively invoked method further down.
            CipherCursor cursor = new CipherCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < input.length) {
                int loopStep = counterB + 1;
                counterA = loopStep % 128;
                int loopParity = loopStep % 2;
                // sum falls by 40503 each round, for example 58224, then 17721, then -22782, and
                // it restarts for each new block.
                int sum = 58224;
                if (loopParity != 0) {
                    block[0] = input[cursor.position];
                    block[0] = input[cursor.position];
                } else {
                    block[0] = input[cursor.position];
                    block[1] = input[cursor.position + 1];
                }
                // 16 rounds over each two-char block, each half computed by a reflectively resolved method
                for (int round = 0; round < 16; round++) {
                    int roundStep = counterB + 121;
                    counterA = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = block[1];
                    char low = block[0];
                    // Since + binds tighter than ^, this is (low + sum) XOR ((low << 4) + mask),
                    // and the char cast keeps only the low 16 bits of the long XOR.
                    int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundMask ^ 0x3d3e8e53eaef2fc8L);
                    int shifted = low >>> 5;
                    char key = firstRoundKey;
                    char decodedHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // Both halves of a round share this cache key, so the class is loaded and
                        // the name is built only on the first lookup and reused afterwards.
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class cipherClass = (Class) MetadataSource.loadClass(MotionEvent.axisFromString("")
                                    + 76, (char) ExpandableListView.getPackedPositionType(0L),
                                    2030 - ImageFormat.getBitsPerPixel(0));
                            byte nameSeed = (byte) (seed & 7);
                            byte nameLength = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeKey(nameSeed, nameLength, (byte) nameLength, name);
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            // getMethod finds only a public method taking exactly four int
                            // parameters, and the null receiver passed at invoke requires it to be
                            // static.
                            method = cipherClass.getMethod((String) name[0], paramTypes);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        decodedHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    // The updated high half must be stored before the second computation, since
                    // that computation reads decodedHigh; swapping the two halves would change
                    // every output char.
                    block[1] = decodedHigh;
                    char lowHalf = block[0];
                    int mixedHigh = decodedHigh + sum
                            ^ (decodedHigh << 4) + (char) (int) (secondRoundMask ^ 0x3d3e8e53eaef2fc8L);
                    int shiftedHigh = decodedHigh >>> 5;
                    char secondKey = secondRoundKey;
                    char decodedLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) lowHalf;
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class cipherClass = (Class) MetadataSource.loadClass(View.getDefaultSize(0, 0) + 75,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    2031 - ExpandableListView.getPackedPositionGroup(0L));
                            byte nameSeed = (byte) (seed & 7);
                            byte nameLength = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeKey(nameSeed, nameLength, (byte) nameLength, name);
                            Class[] paramTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            paramTypes[0] = intType;
                            paramTypes[1] = intType;
                            paramTypes[2] = intType;
                            paramTypes[3] = intType;
                            method = cipherClass.getMethod((String) name[0], paramTypes);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        decodedLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    block[0] = decodedLow;
                    // The decrement comes after both halves, so both halves in a round use the
                    // same sum.
                    sum -= 40503;
                }
                // The two chars are written only after all sixteen rounds, at the same position
                // they were read from.
                output[cursor.position] = block[0];
                output[cursor.position + 1] = block[1];
                // advances the cursor to the next block
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // This lookup uses its own cache key and needs a method with two Object
                    // parameters; the cursor is passed in both slots.
                    Object method = MetadataSource.methodCache.get(-323188078);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classId = 31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16830921);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cursorClass = (Class) MetadataSource.loadClass(classId, classKey,
                                505 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        // A zero seed gives decodeKey a length of 1 - 0 * 4 = 1, so this name has
                        // one char.
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeKey(nameSeed, nameLength, (byte) nameLength, name);
                        method = cursorClass.getMethod((String) name[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(-323188078, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 == null) {
                        throw th3;
                    }
                    throw cause3;
                }
            }
            result[0] = new String(output, 0, length);
        } catch (Throwable th4) {
            // rethrow lets checked exceptions pass through a method that declares none.
            throw rethrow(th4);
        }
    }

    // Builds a reflective method name from encodedBytes into result[0].
    private static void decodeKey(byte base, byte lengthSeed, byte offsetSeed, Object[] result) {
        // The first byte is 114 - base, and each later byte adds source[offset] to the previous
        // value; length is 1 - lengthSeed * 4, so a lengthSeed of 0 gives one byte and -1 gives
        // five.
        int value = 114 - base;
        int length = 1 - lengthSeed * 4;
        byte[] source = encodedBytes;
        // offsetSeed * 4 + 4 picks the start index, so an offsetSeed of 0 starts reading at index
        // 4.
        int offset = offsetSeed * 4 + 4;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            value += offset;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                // This deprecated constructor uses 0 as the high byte of every char, so each char
                // equals its unsigned byte value, from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value = source[offset] + value;
            offset++;
        }
    }

    static {
        // initStatics runs here, before the round keys are assigned, and replaces this zero with
        // 193.
        seed = 0;
        initStatics();
        counterA = 0;
        counterB = 1;
        offsetA = 0;
        offsetB = 1;
        firstRoundKey = '\u0c23';
        secondRoundMask = '\u3820';
        firstRoundMask = '\u8e4d';
        secondRoundKey = '\u00a5';
    }

    public WelcomeDatabase_AutoMigration_2_3_Impl() {
        // Room uses these numbers to run this migration only when going from version 2 to version
        // 3.
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        int ignored = 2 % 2;
        int step = offsetA + 19;
        offsetB = step % 128;
        int stepParity = step % 2;
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // The signum of the elapsed CPU time is subtracted from 147, so a positive time gives 146
        // and zero gives 147.
        int length = 147 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decode("", length, objArr);
        // The built text is interned and run as one statement on the database that Room passes in
        // during the migration.
        supportSQLiteDatabase.execSQL(((String) objArr[0]).intern());
        // Advances the shared counter again on the way out, so repeated migrations leave different
        // counter values behind.
        int endStep = offsetB + 93;
        offsetA = endStep % 128;
        int endParity = endStep % 2;
    }

    static void initStatics() {
        // Sets the bytes decodeKey reads, which must be in place before any round lookup builds a
        // method name.
        encodedBytes = new byte[]{};
        seed = 193;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the compiler accepts throwing a checked
        // exception here; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
