/*
 * Implements the FeatureConfigDao contract on a Room database. insert wraps an entity insert in a
 * transaction and emits the new row id through a Single. deleteAll runs one shared delete
 * statement in a transaction through a Completable, and getAll queries the rows and maps each to
 * FeatureConfig(id, name, enabled). The SQL text and the column names are built at call time by
 * local decodeString routines, from character tables, integer keys and static methods that are
 * looked up reflectively and kept in ReflectionCache.cache under integer keys. Each class here
 * keeps its own static counters, which calls move by fixed steps modulo 128 and whose parity
 * selects the branch in some methods.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ReverseDecodeState;
import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access object for FeatureConfig rows. One instance owns one database handle plus the
 * insertion adapter and shared delete statement built against it, while getAll takes a fresh
 * pooled query on each call instead of keeping one.
 */
public final class FeatureConfigDao_Impl implements FeatureConfigDao {

    /**
     * Byte source read by decodeBytes. The static block calls initialize first, so once class
     * loading has finished decodeBytes sees the array assigned there, not this initial null.
     */
    private static byte[] encodedBytes = null;
    private static int bytesSalt = 0;
    /**
     * Updated by decodeString: each update stores the other field of the pair plus a constant,
     * reduced modulo 128, so both stay within 0..127. Starting from 0, for example, decodeCounter
     * + 95 puts 95 into decodeToggle.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Moved in the same way by insert, deleteAll, getAll and getConverterClasses.
     * getConverterClasses, for instance, sets callCounter to (callToggle + 75) % 128, which is 76
     * while callToggle still holds its initial 1.
     */
    private static int callCounter;
    private static int callToggle;
    /**
     * Fed through the reflectively found int-to-char method in decodeString, and the returned
     * character is the grid width used to split table positions into rows and columns.
     */
    private static char cipherChar;
    /**
     * Raw table for decodeString. Each entry is passed through the same int-to-char method first,
     * and lookups read that mapped copy, not this array.
     */
    private static char[] cipherTable;

    /**
     * Database the helpers are built against. insert and deleteAll bracket their writes with its
     * beginTransaction and endTransaction, and getAll's callable queries it through DBUtil.
     */
    final RoomDatabase __db;
    /**
     * Binds one FeatureConfig to the insert statement and runs it; insert calls insertAndReturnId
     * on it inside a transaction.
     */
    final EntityInsertionAdapter<FeatureConfig> __insertionAdapterOfFeatureConfig;
    /**
     * One reusable delete statement. deleteAll acquires it, runs it and hands it back with release
     * in a finally block so a later call can reuse it.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // Assigns encodedBytes and bytesSalt before anything else in this block, and every
        // decodeBytes call reads that array.
        initialize();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        cipherChar = '\u7636';
        cipherTable = new char[]{};
    }

    /**
     * Builds both database helpers against the same RoomDatabase. Each helper is an anonymous
     * subclass with its own static decoding state, so the SQL each supplies through createQuery is
     * produced inside that subclass when Room asks for it to compile the statement.
     */
    public FeatureConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter: Room calls createQuery for the insert SQL and bind to fill its
        // placeholders from one FeatureConfig.
        this.__insertionAdapterOfFeatureConfig = new EntityInsertionAdapter<FeatureConfig>(__db) {

            // Static state of the adapter subclass. These declarations shadow the outer class's
            // fields of the same names inside this class body, so the two sets never share values.
            private static byte[] encodedBytes = null;
            private static int bytesSalt = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            // Keys for decodeString's rounds. The two mix keys are XORed with a long constant and
            // cut to their low 16 bits before being added, while the two round keys go unchanged
            // to the reflective method as its fourth argument.
            private static char firstRoundKey;
            private static char secondMixKey;
            private static char firstMixKey;
            private static char secondRoundKey;

            static {
                // Sets this subclass's own encodedBytes before its decodeBytes can run.
                initialize();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                firstRoundKey = '\u86b9';
                secondMixKey = '\u162d';
                firstMixKey = '\u815f';
                secondRoundKey = '\u41d0';
            }

            // Room's entry point for filling the insert statement. The work happens in bindEntity,
            // and the counter updates before and after it do not change what gets bound.
            @Override
            public void bind(SupportSQLiteStatement __sqliteStatement, FeatureConfig featureConfig) {
                int zero = 2 % 2;
                int entryStep = callCounter + 67;
                callToggle = entryStep % 128;
                int entryParity = entryStep % 2;
                bindEntity(__sqliteStatement, featureConfig);
                int exitStep = callToggle + 91;
                callCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }

            // Supplies the insert SQL. decodeString produces a string cut to length characters,
            // and intern returns the pooled copy, so equal SQL texts share one String object.
            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int entryStep = callToggle + 5;
                callCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                // Thread priorities on Android are Linux nice values from -20 to 19, so adding 20
                // gives 0..39, the shift by 6 gives 0, and length comes out as 92.
                int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 92;
                Object[] result = new Object[1];
                decodeString("", length, result);
                String str = ((String) result[0]).intern();
                int exitStep = callCounter + 49;
                callToggle = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
                return str;
            }

            // Binds by position: 1 is the id, 2 the name or SQL NULL, and 3 the enabled flag
            // stored as 1 or 0. FeatureConfig(5, null, false), for example, binds 5, NULL, 0. The
            // positions have to match the column order in the SQL from createQuery.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, FeatureConfig featureConfig) {
                int zero = 2 % 2;
                long id = featureConfig.getId();
                // Starts at 1 and drops to 0 only in the disabled branch, since SQLite has no
                // boolean type and stores the flag as an integer.
                int enabled = 1;
                supportSQLiteStatement.bindLong(1, id);
                // A null name goes through bindNull because Android's bindString rejects a null
                // value with an IllegalArgumentException.
                if (featureConfig.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, featureConfig.getName());
                }
                if (featureConfig.isEnabled()) {
                    int enabledStep = callCounter + 123;
                    callToggle = enabledStep % 128;
                    int enabledParity = enabledStep % 2;
                } else {
                    enabled = 0;
                }
                supportSQLiteStatement.bindLong(3, enabled);
                int exitStep = callCounter + 117;
                callToggle = exitStep % 128;
                if (exitStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Decodes an obfuscated string through reflectively loaded block-cipher rounds.
            private static void decodeString(String str, int length, Object[] result) {
                // Works on the input two characters at a time. Each pair goes through 16 rounds
                // that first replace block[1] and then block[0] with chars returned by a
                // reflectively found static method. After that a second reflective call receives
                // the shared state object. Any failure leaves unchecked through rethrow. Because
                // input[state.index + 1] is read, an input of odd length throws on its last pair.
                try {
                    int zero = 2 % 2;
                    int entryStep = decodeCounter + 11;
                    decodeToggle = entryStep % 128;
                    if (entryStep % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // A null str leaves input null, so input.length just below throws a
                    // NullPointerException, which the outer catch passes on through rethrow.
                    char[] input = str != null ? str.toCharArray() : null;
                    BlockDecodeState state = new BlockDecodeState();
                    char[] output = new char[input.length];
                    state.index = 0;
                    // Holds the current pair: block[0] acts as the left half and block[1] as the
                    // right half through all 16 rounds.
                    char[] block = new char[2];
                    while (state.index < input.length) {
                        block[0] = input[state.index];
                        block[1] = input[state.index + 1];
                        // Round sum: it starts at 58224 and drops by 40503 after each round. The
                        // first round uses 58224, the second 17721 and the sixteenth 58224 - 15 *
                        // 40503 = -549321, well inside int range.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            int roundStep = decodeCounter + 73;
                            decodeToggle = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java ranks + above ^, so this is (left + sum) XOR ((left << 4) + k).
                            // Here k is the low 16 bits of firstMixKey XOR the long constant,
                            // because the cast to char drops the upper bits before the value
                            // widens back to int.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstMixKey ^ 0x3d3e8e53eaef2fc8L);
                            // An unsigned shift of a 16-bit char, so the result lies in 0..2047.
                            int shifted = left >>> 5;
                            char roundKey = firstRoundKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is resolved once and kept in ReflectionCache.cache
                                // under this key. Both halves of each round look up the same key,
                                // so whichever half runs first on an empty cache fills it for
                                // both.
                                Object method = ReflectionCache.cache.get(-1390601479);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 75;
                                    // getDefaultSize(0, 0) with a zero measure spec returns the
                                    // given size 0, so classKey is 0. elapsedRealtimeNanos is
                                    // positive once the device has booted, which makes the third
                                    // argument 2031.
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 2030);
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    // With a lengthFactor of 0, decodeBytes produces a one-byte
                                    // string, so the method name is a single character that
                                    // depends only on the seed argument.
                                    decodeBytes(zeroByte, nameSeed, (byte) (nameSeed + 1), name);
                                    String methodName = (String) name[0];
                                    // The lookup asks for four int parameters. If the decoded name
                                    // and this signature do not match, getMethod throws
                                    // NoSuchMethodException, which carries no cause and is
                                    // rethrown as it is by the catch below.
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.cache.put(-1390601479, method);
                                }
                                // A null receiver means a static method. Its boxed result is cast
                                // to Character and unboxed, so the method must return char or
                                // Character.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // block[1] is replaced before the second half runs, so the second half
                            // mixes the new right value, not the one the round started with.
                            block[1] = newRight;
                            char oldLeft = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondMixKey ^ 0x3d3e8e53eaef2fc8L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = secondRoundKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                Object method = ReflectionCache.cache.get(-1390601479);
                                if (method == null) {
                                    // Matches the first half's lookup on an empty cache:
                                    // getDefaultSize(0, 0) is 0, so classId is 75, and a positive
                                    // uptimeMillis gives 2032 - 1 = 2031.
                                    int classId = View.getDefaultSize(0, 0) + 75;
                                    char classKey = (char) (android.os.Process.myTid() >> 22);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                            2032 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeBytes(zeroByte, nameSeed, (byte) (nameSeed + 1), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.cache.put(-1390601479, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Both halves are done, so the round sum moves down for the next
                            // round. Reordering these assignments would change every later round.
                            block[0] = newLeft;
                            sum -= 40503;
                        }
                        // After 16 rounds the pair is copied back to the positions it came from,
                        // so output lines up with input.
                        output[state.index] = block[0];
                        output[state.index + 1] = block[1];
                        // The advance call receives the same state object twice. Nothing else in
                        // this loop changes state.index, so the while loop can end only through
                        // this call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-323188078);
                            if (method == null) {
                                // Color.red(0) is 0, giving 30. TextUtils.indexOf finds nothing in
                                // an empty string and returns -1, so the character argument is
                                // 53704 + 1 = 53705.
                                Class decoderClass = (Class) ReflectionCache.loadClass(Color.red(0) + 30,
                                        (char) (53704 - TextUtils.indexOf("", '0', 0)),
                                        KeyEvent.getDeadChar(0, 0) + 505);
                                byte zeroByte = (byte) 0;
                                byte nameSeed = (byte) zeroByte;
                                Object[] name = new Object[1];
                                // A lengthFactor of 0 again yields a one-byte name. This lookup
                                // asks for two Object parameters to match the two state arguments.
                                decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-323188078, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        int advanceStep = decodeCounter + 111;
                        decodeToggle = advanceStep % 128;
                        int advanceParity = advanceStep % 2;
                    }
                    // Keeps only the first length characters, so length must not exceed the input
                    // length or the String constructor throws StringIndexOutOfBoundsException.
                    String decoded = new String(output, 0, length);
                    int exitStep = decodeToggle + 79;
                    decodeCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    result[0] = decoded;
                } catch (Throwable undeclared) {
                    throw FeatureConfigDao_Impl.rethrow(undeclared);
                }
            }

            // Builds a string of 1 - 3 * lengthFactor bytes. The first is 114 - seed, and each
            // later byte is the previous one minus source[offset], with offset starting at 3 - 4 *
            // offsetFactor and stepping before each read. Every caller here passes lengthFactor 0,
            // so index equals last after the first byte and source is not read at all.
            private static void decodeBytes(byte lengthFactor, short offsetFactor, int seed, Object[] result) {
                byte[] source = encodedBytes;
                int value = 114 - seed;
                int scaled = lengthFactor * 3;
                int offset = 3 - offsetFactor * 4;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                // Without a source array the starting value is replaced by offset minus that
                // value.
                if (source == null) {
                    index = 0;
                    value = offset + -value;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    offset++;
                    if (index == last) {
                        // String(bytes, 0) is the older constructor whose second argument is the
                        // high byte. Each char is (0 << 8) | (b & 0xff), so bytes map to chars
                        // 0..255 without any charset.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = source[offset];
                    index++;
                    value += -delta;
                }
            }

            // Sets encodedBytes and bytesSalt for this subclass; the static block calls it before
            // assigning the counters.
            static void initialize() {
                encodedBytes = new byte[]{};
                bytesSalt = 65;
            }
        };
        // Shared delete statement: Room compiles the SQL from createQuery and reuses the compiled
        // statement across acquire and release cycles while it is not in use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {

            // Same-named static state as the outer class, but private to this subclass and kept
            // separately.
            private static byte[] encodedBytes = null;
            private static int bytesSalt = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            // Goes through a reflectively found int-to-int method in decodeString, and the result
            // is subtracted from every table lookup of that call.
            private static int keySeed;
            // The static block sets both flags true and nothing here reassigns them. decodeString
            // therefore takes the byte-input path and returns there. The char path would need
            // useByteInput false, and the codes path both flags false.
            private static boolean useCharInput;
            private static boolean useByteInput;
            // Raw table that decodeString maps char by char through a reflective int-to-char
            // method before any lookup.
            private static char[] cipherTable;

            static {
                initialize();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keySeed = 323760268;
                useCharInput = true;
                useByteInput = true;
                cipherTable = new char[]{};
            }

            // Supplies the delete SQL. decodeString receives only the empty byte input and an
            // offset, which with the flags as set selects its byte path.
            @Override
            public String createQuery() {
                int zero = 2 % 2;
                int entryStep = callToggle + 11;
                callCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                android.os.Process.myTid();
                // Shifting the scroll bar size right by 8 gives 0 for any size under 256, making
                // offset 127.
                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
                Object[] result = new Object[1];
                decodeString(null, "", null, offset, result);
                String str = ((String) result[0]).intern();
                int exitStep = callCounter + 73;
                callToggle = exitStep % 128;
                int exitParity = exitStep % 2;
                return str;
            }

            // Decodes an obfuscated string by reverse lookup in a reflectively decoded table.
            private static void decodeString(String charInput, String byteInput, int[] codes, int offset,
                    Object[] result) {
                // Builds the output in reverse input order. output[i] takes the input element at
                // length - 1 - i and uses it as an index into the mapped table, plus offset for
                // bytes and minus offset for chars and codes, then subtracts key. For bytes {b0,
                // b1} and offset 127, output[0] is table[b1 + 127] - key and output[1] is table[b0
                // + 127] - key. useByteInput is checked first, then useCharInput, then codes.
                try {
                    int zero = 2 % 2;
                    int entryStep = decodeCounter + 125;
                    decodeToggle = entryStep % 128;
                    int entryParity = entryStep % 2;
                    byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
                    char[] chars;
                    if (charInput != null) {
                        int charsStep = decodeToggle + 57;
                        decodeCounter = charsStep % 128;
                        if (charsStep % 2 != 0) {
                            charInput.toCharArray();
                            throw null;
                        }
                        chars = charInput.toCharArray();
                    } else {
                        // A null charInput leaves chars null; only the char path reads it.
                        chars = null;
                    }
                    // Holds index and length. The reflective advance calls in the byte and char
                    // paths receive this object, while the codes path steps index itself.
                    ReverseDecodeState state = new ReverseDecodeState();
                    char[] table = cipherTable;
                    // When cipherTable is set, lookups use a mapped copy of the same length in
                    // which each char has gone through the reflective int-to-char method; the
                    // static array itself stays unchanged.
                    if (table != null) {
                        int tableStep = decodeCounter + 43;
                        decodeToggle = tableStep % 128;
                        int tableParity = tableStep % 2;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int charStep = decodeToggle + 87;
                            decodeCounter = charStep % 128;
                            int charParity = charStep % 2;
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The mapper is cached under 798101214, so only a cache miss pays
                                // for loading the class and building the name.
                                Object method = ReflectionCache.cache.get(798101214);
                                if (method == null) {
                                    // Gravity.getAbsoluteGravity(0, 0) is 0, so the first argument
                                    // is 30. TextUtils.lastIndexOf finds nothing in an empty
                                    // string and returns -1, making the third argument 2909.
                                    Class decoderClass = (Class) ReflectionCache.loadClass(
                                            Gravity.getAbsoluteGravity(0, 0) + 30,
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            2908 - TextUtils.lastIndexOf("", '0', 0));
                                    byte zeroByte = (byte) 0;
                                    byte one = (byte) (zeroByte + 1);
                                    Object[] name = new Object[1];
                                    // Passes offsetFactor 0, valueSeed 1 and lengthFactor 0, so
                                    // the name is again a single byte, one above what a valueSeed
                                    // of 0 would give.
                                    decodeBytes(zeroByte, one, (byte) (one - 1), name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(798101214, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            decodedTable[index] = charValue;
                        }
                        table = decodedTable;
                    }
                    // The key is computed once per call from keySeed and applies to every
                    // character of that call's output.
                    int seed = keySeed;
                    int key;
                    try {
                        Object[] args = {seed};
                        Object method = ReflectionCache.cache.get(-934108285);
                        if (method == null) {
                            // With an argument of 0 the converted degrees are 0.0, so classId is
                            // 38. argb(0, 0, 0, 0) is 0, so the key is 8389, and PointF.length(0,
                            // 0) is 0, so the third argument is 351.
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classId = 38 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            char classKey = (char) (8389 - Color.argb(0, 0, 0, 0));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                    351 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-934108285, method);
                        }
                        key = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Byte path: state.length is the byte count, and each output char reads its
                    // byte from the far end of the input.
                    if (useByteInput) {
                        int byteStep = decodeCounter + 57;
                        decodeToggle = byteStep % 128;
                        int byteParity = byteStep % 2;
                        state.length = bytes.length;
                        char[] output = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            int loopStep = decodeCounter + 59;
                            decodeToggle = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Bytes are signed, and offset shifts them into the table. With offset
                            // 127, a byte of -1 reads table[126] and a byte of 97 reads
                            // table[224]. An index outside the table throws
                            // ArrayIndexOutOfBoundsException.
                            output[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset]
                                    - key);
                            // Only this call, which receives the state object twice, can change
                            // state.index inside the loop, so the loop ends only through it.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1469797030);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(
                                            40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) Color.argb(0, 0, 0, 0), 735 - MotionEvent.axisFromString(""));
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    // Uses the same seeds as the char path's name, so both paths
                                    // ask for the same method under cache key 1469797030.
                                    decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // Char path: the same reverse lookup as the byte path, except that offset is
                    // subtracted from each char code rather than added.
                    if (useCharInput) {
                        int charStep = decodeToggle + 87;
                        decodeCounter = charStep % 128;
                        char[] output;
                        if (charStep % 2 != 0) {
                            state.length = chars.length;
                            output = new char[state.length];
                            state.index = 1;
                        } else {
                            state.length = chars.length;
                            output = new char[state.length];
                            state.index = 0;
                        }
                        while (state.index < state.length) {
                            output[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset]
                                    - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1469797030);
                                if (method == null) {
                                    // indexOf("", "") is 0 because an empty string is found at the
                                    // start, giving 40, and Color.blue(0) is 0.
                                    Class decoderClass = (Class) ReflectionCache.loadClass(
                                            40 - TextUtils.indexOf("", ""),
                                            (char) Color.blue(0), 736 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // Codes path: reads from the int array codes with no reflective advance. index
                    // is stepped here, and state.index is written from it on every pass so that
                    // state stays in step.
                    int index = 0;
                    state.length = codes.length;
                    char[] output = new char[state.length];
                    while (true) {
                        state.index = index;
                        if (state.index >= state.length) {
                            break;
                        }
                        output[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - key);
                        index = state.index + 1;
                    }
                    result[0] = new String(output);
                } catch (Throwable undeclared) {
                    throw FeatureConfigDao_Impl.rethrow(undeclared);
                }
            }

            // Builds 3 * lengthFactor + 1 bytes. The first is valueSeed + 65 and each later one is
            // the previous value minus source[offset], with offset starting at 4 * offsetFactor +
            // 4 and stepping before each later read. Every call here passes lengthFactor 0, so the
            // first byte is the whole string and source is not read.
            private static void decodeBytes(int offsetFactor, int valueSeed, byte lengthFactor, Object[] result) {
                int value = valueSeed + 65;
                byte[] source = encodedBytes;
                int offset = offsetFactor * 4 + 4;
                int last = lengthFactor * 3;
                byte[] bytes = new byte[last + 1];
                fill: {
                    int delta;
                    int next;
                    // Without a source, the loop starts at once and subtracts last from the value
                    // before writing the first byte; with lengthFactor 0 that subtraction is 0.
                    if (source == null) {
                        delta = last;
                        next = 0;
                    } else {
                        int index = 0;
                        bytes[index] = (byte) value;
                        next = index + 1;
                        if (index == last) {
                            break fill;
                        }
                        delta = source[offset];
                    }
                    while (true) {
                        offset++;
                        value += -delta;
                        int index = next;
                        bytes[index] = (byte) value;
                        next = index + 1;
                        if (index == last) {
                            break;
                        }
                        delta = source[offset];
                    }
                }
                // The high-byte constructor with 0 maps each byte b to the char b & 0xff.
                result[0] = new String(bytes, 0);
            }

            static void initialize() {
                encodedBytes = new byte[]{};
                bytesSalt = 16;
            }
        };
    }

    /**
     * Returns a cold Single: nothing touches the database until subscription, and each
     * subscription runs the insert again and emits the row id returned by insertAndReturnId. The
     * callable captures the featureConfig reference, so the field values it holds at subscription
     * time are what get written.
     */
    @Override
    public final Single<Long> insert(final FeatureConfig featureConfig) {
        int zero = 2 % 2;
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {

            // Counter state private to this callable class, apart from the outer fields of the
            // same names.
            private static int callToggle = 1;
            private static int callCounter;

            // Emits the id that doInsert returns.
            @Override
            public Long call() throws Exception {
                int zero = 2 % 2;
                int entryStep = callCounter + 101;
                callToggle = entryStep % 128;
                int entryParity = entryStep % 2;
                Long doInsert = doInsert();
                int exitStep = callToggle + 103;
                callCounter = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return doInsert;
            }

            // The transaction makes the insert all or nothing. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped, endTransaction in the finally block rolls back,
            // and the exception reaches the Single as an error.
            private Long doInsert() throws Exception {
                int zero = 2 % 2;
                int entryStep = callToggle + 47;
                callCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                FeatureConfigDao_Impl.this.__db.beginTransaction();
                Long id;
                try {
                    // Binding runs through the adapter's bind and bindEntity, and the returned
                    // long is boxed into the Long the Single emits.
                    long insertAndReturnId = FeatureConfigDao_Impl.this.__insertionAdapterOfFeatureConfig.insertAndReturnId(featureConfig);
                    FeatureConfigDao_Impl.this.__db.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    FeatureConfigDao_Impl.this.__db.endTransaction();
                }
                int exitStep = callToggle + 121;
                callCounter = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return id;
            }
        });
        int exitStep = callCounter + 19;
        callToggle = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fromCallable;
    }

    /**
     * Returns a cold Completable: each subscription runs the delete again and completes when it
     * finishes, or fails with the exception doDelete throws.
     */
    @Override
    public final Completable deleteAll() {
        int zero = 2 % 2;
        Completable fromCallable = Completable.fromCallable(new Callable<Void>() {

            private static int callCounter;
            private static int callToggle = 1;

            @Override
            public Void call() throws Exception {
                int zero = 2 % 2;
                int entryStep = callToggle + 95;
                callCounter = entryStep % 128;
                if (entryStep % 2 != 0) {
                    doDelete();
                    ((Object) null).hashCode();
                    throw null;
                }
                // doDelete returns null, the only value a Callable<Void> can give, and Completable
                // ignores it.
                Void result = doDelete();
                int exitStep = callToggle + 37;
                callCounter = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return result;
            }

            // The statement is acquired before the transaction begins and released after
            // endTransaction inside the finally block, so it goes back to the shared holder even
            // when the delete throws. The affected row count from executeUpdateDelete is
            // discarded.
            private Void doDelete() throws Exception {
                int zero = 2 % 2;
                int entryStep = callToggle + 35;
                callCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                SupportSQLiteStatement acquire = FeatureConfigDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                FeatureConfigDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    FeatureConfigDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    FeatureConfigDao_Impl.this.__db.endTransaction();
                    FeatureConfigDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
                int exitStep = callCounter + 113;
                callToggle = exitStep % 128;
                int exitParity = exitStep % 2;
                return null;
            }
        });
        int exitStep = callCounter + 119;
        callToggle = exitStep % 128;
        if (exitStep % 2 != 0) {
            return fromCallable;
        }
        int crash = 38 / 0;
        return fromCallable;
    }

    /**
     * Builds the SELECT for this call and takes a RoomSQLiteQuery with no bind arguments from
     * Room's pool. The read is wrapped in a Single through RxRoom.createSingle. The query object
     * is released only when the callable is finalized, so every subscription reuses it until then.
     */
    @Override
    public final Single<List<FeatureConfig>> getAll() {
        int zero = 2 % 2;
        Color.blue(0);
        android.os.Process.getElapsedCpuTime();
        // argb(0, 0, 0, 0) is 0, so the key passed to the pair decoder is 123.
        byte key = (byte) (Color.argb(0, 0, 0, 0) + 123);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction returns a positive friction, so the sign term is 1 and the SQL text is
        // 28 characters long.
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27;
        Object[] result = new Object[1];
        decodeString(key, length, "", result);
        // The second argument 0 means the SQL has no placeholders to bind.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        Single<List<FeatureConfig>> createSingle = RxRoom.createSingle(new Callable<List<FeatureConfig>>() {

            // The callable's own decoding state. The names match the outer class's fields, but
            // these are separate statics, and the callable's decodeString reads these.
            private static byte[] encodedBytes = null;
            private static int bytesSalt = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static char cipherChar;
            private static char[] cipherTable;

            static {
                initialize();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                cipherChar = '\u7636';
                cipherTable = new char[]{};
            }

            // Runs on each subscription and returns the full list built by queryAll.
            @Override
            public List<FeatureConfig> call() throws Exception {
                int zero = 2 % 2;
                int entryStep = callToggle + 43;
                callCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                List<FeatureConfig> list = queryAll();
                int exitStep = callToggle + 7;
                callCounter = exitStep % 128;
                int exitParity = exitStep % 2;
                return list;
            }

            // Opens a cursor with no copy and no cancellation signal, then resolves the three
            // column indices by decoded name. The cursor is closed on every exit: in each catch
            // before rethrowing, and once after the rows are read.
            private List<FeatureConfig> queryAll() throws Exception {
                try {
                    int zero = 2 % 2;
                    Cursor cursor = DBUtil.query(FeatureConfigDao_Impl.this.__db, acquire, false, null);
                    int idIndex;
                    int nameIndex;
                    int enabledIndex;
                    List<FeatureConfig> list;
                    try {
                        // Drawable.resolveOpacity returns its first argument when both arguments
                        // match, so the id column name uses key 23 and length 2.
                        byte idKey = (byte) (Drawable.resolveOpacity(0, 0) + 23);
                        int idLength = Color.alpha(0) + 2;
                        Object[] idColumn = new Object[1];
                        decodeString(idKey, idLength, "", idColumn);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor
                        // lacks the named column, and the catch below closes the cursor before
                        // passing it on.
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idColumn[0]).intern());
                        // The tap timeout is far below 65536 ms, so the shift gives 0 and the key
                        // is 34. MeasureSpec.getSize(0) is 0, so the name is 7 characters.
                        byte nameKey = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 34);
                        int nameLength = View.MeasureSpec.getSize(0) + 7;
                        Object[] nameColumn = new Object[1];
                        decodeString(nameKey, nameLength, "", nameColumn);
                        nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) nameColumn[0]).intern());
                        // The maximum fling velocity is below 65536, giving 33 - 0 = 33, and
                        // indexOf("", "", 0) is 0, so this name is also 7 characters.
                        byte enabledKey = (byte) (33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int enabledLength = TextUtils.indexOf("", "", 0) + 7;
                        Object[] enabledColumn = new Object[1];
                        decodeString(enabledKey, enabledLength, "", enabledColumn);
                        enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) enabledColumn[0]).intern());
                        // Sizes the list to the row count so that adding rows does not have to
                        // regrow it.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable th) {
                        cursor.close();
                        throw th;
                    }
                    try {
                        // Maps each row in cursor order: the id as a long, the name as null for
                        // SQL NULL, and enabled as true for any nonzero integer. A row (3, NULL,
                        // 2) becomes FeatureConfig(3, null, true). An empty table gives an empty
                        // list, not null.
                        while (cursor.moveToNext()) {
                            int rowStep = callCounter + 43;
                            callToggle = rowStep % 128;
                            int rowParity = rowStep % 2;
                            long id = cursor.getLong(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                            boolean enabled;
                            if (cursor.getInt(enabledIndex) == 0) {
                                enabled = false;
                            } else {
                                int enabledStep = callCounter + 81;
                                callToggle = enabledStep % 128;
                                int enabledParity = enabledStep % 2;
                                enabled = true;
                            }
                            list.add(new FeatureConfig(id, name, enabled));
                        }
                    } catch (Throwable th) {
                        cursor.close();
                        throw th;
                    }
                    cursor.close();
                    return list;
                } catch (Throwable undeclared) {
                    // Passes checked exceptions out of the callable without wrapping them.
                    throw rethrow(undeclared);
                }
            }

            // Returns the pooled query to Room when the callable becomes unreachable and is
            // finalized, not after each run.
            @Override
            protected void finalize() {
                int zero = 2 % 2;
                int step = callToggle + 55;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    acquire.release();
                    int crash = 20 / 0;
                } else {
                    acquire.release();
                }
            }

            // Decodes an obfuscated string with a character-pair grid cipher.
            private static void decodeString(byte key, int length, String str, Object[] result) {
                // Pair-grid procedure: the table is mapped char by char, and the width comes from
                // mapping cipherChar. The input is then read in pairs, and each pair is turned
                // into table cells by comparing rows and columns. A trailing odd char is only
                // shifted by key, and every output char is finally XORed with 0x359a.
                try {
                    int zero = 2 % 2;
                    char[] input = str != null ? str.toCharArray() : null;
                    PairDecodeState state = new PairDecodeState();
                    char[] table = cipherTable;
                    if (table != null) {
                        int tableStep = decodeCounter + 33;
                        decodeToggle = tableStep % 128;
                        int tableParity = tableStep % 2;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int charStep = decodeCounter + 113;
                            decodeToggle = charStep % 128;
                            if (charStep % 2 == 0) {
                                char c = table[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = ReflectionCache.cache.get(529045432);
                                    if (method == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        int classId = 30 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                        char classKey = (char) (3147 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1099);
                                        byte zeroByte = (byte) 0;
                                        byte nameSeed = (byte) zeroByte;
                                        Object[] name = new Object[1];
                                        decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                                        method = decoderClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.cache.put(529045432, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                decodedTable[index] = charValue;
                                continue;
                            }
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.cache.get(529045432);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(30
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 3148),
                                            1100 - View.MeasureSpec.getMode(0));
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(529045432, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            decodedTable[index] = charValue;
                            index++;
                        }
                        table = decodedTable;
                    }
                    char gridKey = cipherChar;
                    char width;
                    try {
                        Object[] args = {(int) gridKey};
                        Object method = ReflectionCache.cache.get(529045432);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(30
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3147),
                                    1100 - Color.blue(0));
                            byte zeroByte = (byte) 0;
                            byte nameSeed = (byte) zeroByte;
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(529045432, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Reads input up to length, so str must hold at least length characters.
                    char[] output = new char[length];
                    int pairLength;
                    // An odd length leaves one char without a partner. The last char is decoded
                    // alone by subtracting key, and pairs stop one short: for length 7, pairLength
                    // is 6 and output[6] is input[6] - key.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        output[pairLength] = (char) (input[pairLength] - key);
                    } else {
                        pairLength = length;
                    }
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            state.first = input[state.index];
                            state.second = input[state.index + 1];
                            // Two equal chars cannot sit in two distinct cells, so each is decoded
                            // only by subtracting key.
                            if (state.first == state.second) {
                                output[state.index] = (char) (state.first - key);
                                output[state.index + 1] = (char) (state.second - key);
                            } else {
                                // Given state and width four times over, this call returns a
                                // column that is compared with state.secondColumn. Nothing in this
                                // method assigns the row fields or secondColumn, so their values
                                // reach it through state, which only the reflective calls receive.
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(-696610871);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class decoderClass = (Class) ReflectionCache.loadClass(79
                                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                                (char) (49729 - Color.green(0)),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 2572);
                                        byte zeroByte = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeBytes(zeroByte, (byte) (zeroByte | 0x33), zeroByte, name);
                                        String methodName = (String) name[0];
                                        Class[] parameterTypes = new Class[13];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = Object.class;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = intType;
                                        parameterTypes[6] = Object.class;
                                        parameterTypes[7] = Object.class;
                                        parameterTypes[8] = intType;
                                        parameterTypes[9] = Object.class;
                                        parameterTypes[10] = Object.class;
                                        parameterTypes[11] = intType;
                                        parameterTypes[12] = Object.class;
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        ReflectionCache.cache.put(-696610871, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                // Same column: the first cell comes from a second reflective
                                // method, while the second cell is computed here as row * width +
                                // column. With width 5, row 2 and column 3 give cell 13.
                                if (column == state.secondColumn) {
                                    int firstCell;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.cache.get(1699246629);
                                        if (method == null) {
                                            int classId = 32 - TextUtils.lastIndexOf("", '0');
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                                    (char) (54756 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                                    622 - Drawable.resolveOpacity(0, 0));
                                            byte zeroByte = (byte) 0;
                                            Object[] name = new Object[1];
                                            decodeBytes(zeroByte, (byte) (zeroByte | 0x32), zeroByte, name);
                                            String methodName = (String) name[0];
                                            Class[] parameterTypes = new Class[11];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            parameterTypes[4] = Object.class;
                                            parameterTypes[5] = Object.class;
                                            parameterTypes[6] = intType;
                                            parameterTypes[7] = intType;
                                            parameterTypes[8] = Object.class;
                                            parameterTypes[9] = intType;
                                            parameterTypes[10] = Object.class;
                                            method = decoderClass.getMethod(methodName, parameterTypes);
                                            ReflectionCache.cache.put(1699246629, method);
                                        }
                                        firstCell = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable th) {
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw th;
                                    }
                                    int secondCell = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstCell];
                                    output[state.index + 1] = table[secondCell];
                                } else if (state.firstRow == state.secondRow) {
                                    // Same row: both columns move one to the left, wrapping at the
                                    // edge. Adding width - 1 instead of subtracting 1 keeps the
                                    // value non-negative before the %. With width 5, columns 0 and
                                    // 3 become 4 and 2.
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstCell = state.firstRow * width + state.firstColumn;
                                    int secondCell = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstCell];
                                    output[state.index + 1] = table[secondCell];
                                } else {
                                    // Different rows and columns: each char takes the other's
                                    // column in its own row. With width 5, row 1 column 2 and row
                                    // 3 column 4 become cells 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                                    int firstCell = state.firstRow * width + state.secondColumn;
                                    int secondCell = state.secondRow * width + state.firstColumn;
                                    output[state.index] = table[firstCell];
                                    output[state.index + 1] = table[secondCell];
                                }
                            }
                            // Moves to the next pair. The trailing odd char was already written,
                            // and pairLength is even, so the index never reaches it here.
                            state.index += 2;
                            int pairStep = decodeCounter + 99;
                            decodeToggle = pairStep % 128;
                            int pairParity = pairStep % 2;
                        }
                    }
                    // Runs after all pairs, so the trailing odd char gets the same XOR as the
                    // rest.
                    for (int index = 0; index < length; index++) {
                        int xorStep = decodeCounter + 97;
                        decodeToggle = xorStep % 128;
                        int xorParity = xorStep % 2;
                        output[index] ^= 0x359a;
                    }
                    result[0] = new String(output);
                } catch (Throwable undeclared) {
                    throw FeatureConfigDao_Impl.rethrow(undeclared);
                }
            }

            // Builds 1 - 3 * lengthFactor bytes. The first is 122 - valueSeed, and each later one
            // adds source[offset], with offset starting at 3 - 2 * offsetFactor and stepping
            // before each read. Callers here pass lengthFactor 0, which stops after the first
            // byte, so only the seed decides the single-character name.
            private static void decodeBytes(byte lengthFactor, short valueSeed, byte offsetFactor, Object[] result) {
                int length = 1 - lengthFactor * 3;
                byte[] source = encodedBytes;
                int value = 122 - valueSeed;
                int offset = 3 - offsetFactor * 2;
                byte[] bytes = new byte[length];
                int index;
                // Without a source the first byte becomes length + offset instead, and the seed
                // drops out.
                if (source == null) {
                    value = length + offset;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    offset++;
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value += source[offset];
                    index = next;
                }
            }

            static void initialize() {
                encodedBytes = new byte[]{};
                bytesSalt = 99;
            }

            // Throws any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The RuntimeException return type is never produced. It lets callers write throw
                // rethrow(x) so the compiler sees that path end. Erasure turns the cast to T into
                // no check at run time, so checked exceptions leave without a throws clause.
                throw (T) thrown;
            }
        });
        int exitStep = callToggle + 87;
        callCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return createSingle;
    }

    /**
     * Room asks each DAO for the type converter classes it needs, and an empty list means none of
     * FeatureConfig's columns require one. Collections.emptyList returns an immutable shared list,
     * so callers cannot add to it.
     */
    public static List<Class<?>> getConverterClasses() {
        int zero = 2 % 2;
        int entryStep = callToggle + 75;
        callCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        List<Class<?>> emptyList = Collections.emptyList();
        int exitStep = callToggle + 95;
        callCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return emptyList;
    }

    // Decodes an obfuscated string with a character-pair grid cipher.
    private static void decodeString(byte key, int length, String str, Object[] result) {
        // Follows the same pair-grid procedure as the decoder inside getAll's callable, but reads
        // this class's cipherTable and cipherChar. getAll calls it for the SQL text with key 123
        // and length 28.
        try {
            int zero = 2 % 2;
            char[] input = str != null ? str.toCharArray() : null;
            PairDecodeState state = new PairDecodeState();
            char[] table = FeatureConfigDao_Impl.cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // This is the same cache key the getAll callable uses, and
                        // ReflectionCache.cache is reached statically, so whichever decoder misses
                        // first loads the mapper for both.
                        Object method = ReflectionCache.cache.get(529045432);
                        if (method == null) {
                            // combineMeasuredStates(0, 0) is 0, giving 30. A positive
                            // elapsedRealtimeNanos gives 3148 - 1 = 3147, and a positive zoom
                            // controls timeout gives 1100. The callable's lookups for this key
                            // reach the same three values.
                            int classId = 30 - View.combineMeasuredStates(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                    (char) (3148
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1099);
                            byte zeroByte = (byte) 0;
                            byte nameSeed = (byte) zeroByte;
                            Object[] name = new Object[1];
                            decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(529045432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedTable[index] = charValue;
                }
                table = decodedTable;
            }
            char gridKey = cipherChar;
            char width;
            try {
                Object[] args = {(int) gridKey};
                Object method = ReflectionCache.cache.get(529045432);
                if (method == null) {
                    // PointF.length(0, 0) is 0, so the class number is 30.
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class decoderClass = (Class) ReflectionCache.loadClass(30
                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3147),
                            (byte) KeyEvent.getModifierMetaStateMask() + 1101);
                    byte zeroByte = (byte) 0;
                    byte nameSeed = (byte) zeroByte;
                    Object[] name = new Object[1];
                    decodeBytes(zeroByte, nameSeed, (byte) nameSeed, name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(529045432, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.index = 0;
                while (state.index < pairLength) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    if (state.first == state.second) {
                        int sameStep = decodeCounter + 95;
                        decodeToggle = sameStep % 128;
                        if (sameStep % 2 == 0) {
                            output[state.index] = (char) (state.first % key);
                            int pairIndex = state.index;
                            output[0] = (char) (state.second * key);
                        } else {
                            output[state.index] = (char) (state.first - key);
                            output[state.index + 1] = (char) (state.second - key);
                        }
                    } else {
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-696610871);
                            if (method == null) {
                                // 0 + 79 = 79, a positive CPU time gives 49728 + 1 = 49729, and
                                // argb(0, 0, 0, 0) adds 0 to 2571.
                                int classId = TextUtils.indexOf("", "") + 79;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 49728),
                                        Color.argb(0, 0, 0, 0) + 2571);
                                byte zeroByte = (byte) 0;
                                byte nameSeed = (byte) zeroByte;
                                Object[] name = new Object[1];
                                // The argument order differs from the callable's decodeBytes, but
                                // both put 0x33 in the valueSeed slot and 0 in the other two, so
                                // both ask for the same one-character name.
                                decodeBytes(zeroByte, nameSeed, (byte) (nameSeed | 0x33), name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = decoderClass.getMethod(methodName, parameterTypes);
                                ReflectionCache.cache.put(-696610871, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        if (column == state.secondColumn) {
                            int firstCell;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.cache.get(1699246629);
                                if (method == null) {
                                    // getTrimmedLength("") is 0, giving 33, and Color.green(0)
                                    // adds 0 to 622. The callable's lookup for this key also
                                    // reaches 33 and 622.
                                    Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                            + 33,
                                            (char) (54756 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            Color.green(0) + 622);
                                    byte zeroByte = (byte) 0;
                                    byte nameSeed = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    // 0x32 here against 0x33 for the column method: neighbouring
                                    // seeds, so the two single-character names differ by one.
                                    decodeBytes(zeroByte, nameSeed, (byte) (nameSeed | 0x32), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    ReflectionCache.cache.put(1699246629, method);
                                }
                                firstCell = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int secondCell = state.secondRow * width + state.secondColumn;
                            output[state.index] = table[firstCell];
                            output[state.index + 1] = table[secondCell];
                        } else if (state.firstRow == state.secondRow) {
                            int rowStep = decodeToggle + 89;
                            decodeCounter = rowStep % 128;
                            int rowParity = rowStep % 2;
                            // As in the callable's decoder, both columns step left with
                            // wraparound; width 5 turns columns 0 and 3 into 4 and 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstCell = state.firstRow * width + state.firstColumn;
                            int secondCell = state.secondRow * width + state.secondColumn;
                            output[state.index] = table[firstCell];
                            output[state.index + 1] = table[secondCell];
                        } else {
                            // Each char takes the other's column in its own row, the same swap as
                            // in the callable's decoder.
                            int firstCell = state.firstRow * width + state.secondColumn;
                            int secondCell = state.secondRow * width + state.firstColumn;
                            output[state.index] = table[firstCell];
                            output[state.index + 1] = table[secondCell];
                        }
                    }
                    state.index += 2;
                }
            }
            // Applied after the pairs so the trailing odd char, when there is one, is covered as
            // well.
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 3 * lengthFactor + 1 bytes. The first is 122 - valueSeed and each later one is the
     * previous minus source[offset], with offset starting at 3 - 4 * offsetFactor and stepping
     * before each read. Every caller here passes lengthFactor 0, so one byte results and source is
     * not read.
     */
    private static void decodeBytes(short lengthFactor, byte offsetFactor, short valueSeed, Object[] result) {
        int value = 122 - valueSeed;
        byte[] source = encodedBytes;
        int last = lengthFactor * 3;
        int offset = 3 - offsetFactor * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // Without a source array the starting value is replaced by offset minus that value.
        if (source == null) {
            index = 0;
            value = offset + -value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            offset++;
            int next = index + 1;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[offset];
            index = next;
            value += -delta;
        }
    }

    /**
     * Sets the outer class's encodedBytes and bytesSalt; the static block runs it before any other
     * assignment.
     */
    static void initialize() {
        encodedBytes = new byte[]{};
        bytesSalt = 226;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves this cast unchecked at run time, so checked exceptions pass through
        // decodeString even though it declares none; the return type exists only so callers can
        // write throw rethrow(x).
        throw (T) thrown;
    }
}
