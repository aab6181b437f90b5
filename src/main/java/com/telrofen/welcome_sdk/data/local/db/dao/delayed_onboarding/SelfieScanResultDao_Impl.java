/*
 * Stores selfie scan result rows through Room and offers an insert and a delete-all, each as an
 * RxJava type. The constructor builds two helpers on the shared RoomDatabase: an insertion adapter
 * that binds an entity's five fields to statement slots, and a reusable delete statement. Each
 * helper gets its SQL text from a private routine that rebuilds it from encoded data through
 * reflectively loaded methods, cached in ReflectionCache. insertSelfieScanResult and deleteAll
 * only wrap the work in callables, so the database is touched only when the returned Single or
 * Completable is subscribed. Each run then begins a transaction, marks it successful and ends it
 * on the shared database.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO backed by one RoomDatabase. Both public operations run their SQL inside that database's
 * transactions, and both helpers built in the constructor are tied to the same instance.
 */
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {

    /**
     * Static counters that the public methods read and rewrite as a sum modulo 128, so after the
     * first write each holds a value from 0 to 127.
     */
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Shared by the insertion adapter, the delete statement and both callables; every transaction
     * in this class begins and ends here.
     */
    final RoomDatabase database;
    /**
     * Binds an entity into slots 1 to 5 of the insert statement, whose SQL comes from its own
     * createQuery; used by insertSelfieScanResult through insertAndReturnId.
     */
    final EntityInsertionAdapter<SelfieScanResultEntity> insertionAdapter;
    /**
     * One compiled delete statement that Room hands out through acquire and takes back through
     * release; deleteRows pairs the two calls on every run.
     */
    final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds both helpers against the given database; the static blocks of their anonymous classes
     * run once, when each class is first loaded.
     */
    public SelfieScanResultDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] stringTable = null;
            private static int stringKey = 0;
            private static int cursorA;
            private static int cursorB;
            private static int stateIndex;
            private static int stateB;
            // Fixed key for decodeString: XORed with a constant before the character array is
            // prepared, and passed as the third argument to every per-character call.
            private static long seed;

            static {
                // Must run before the other fields are set and before any decodeBytes call,
                // because decodeBytes reads stringTable.
                initTables();
                cursorA = 0;
                cursorB = 1;
                stateIndex = 0;
                stateB = 1;
                seed = -8732548926786483714L;
            }

            // Casts the row object to SelfieScanResultEntity, so passing any other type fails with
            // ClassCastException, then hands the actual binding to bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                int unused = 2 % 2;
                int next = stateIndex + 45;
                stateB = next % 128;
                int parity = next % 2;
                bindEntity(statement, (SelfieScanResultEntity) obj);
                if (parity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Rebuilds the insert SQL on each call. The length argument is Color.green(0), which
            // is 0, and the decoded text is interned so repeated calls return one shared String
            // instance.
            @Override
            public String createQuery() {
                int unused = 2 % 2;
                int next = stateIndex + 63;
                stateB = next % 128;
                int parity = next % 2;
                int green = Color.green(0);
                Object[] result = new Object[1];
                decodeString("",
                        green, result);
                String query = ((String) result[0]).intern();
                int after = stateIndex + 111;
                stateB = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return query;
            }

            // Fills the five slots in column order: 1 id, 2 timestamp, 3 success as 1 or 0, 4
            // image path, 5 metadata. For example, an entity with success false and a null image
            // path binds 0 in slot 3 and SQL NULL in slot 4.
            private static void bindEntity(SupportSQLiteStatement statement, SelfieScanResultEntity selfieScanResultEntity) {
                int i = 2 % 2;
                long id = selfieScanResultEntity.getId();
                // Starts as 1 for a successful scan and is set to 0 only in the else branch, so
                // slot 3 always gets 1 or 0.
                int flag = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, selfieScanResultEntity.getTimestamp());
                if (selfieScanResultEntity.isSuccess()) {
                    int next = stateB + 9;
                    int index = stateIndex = next % 128;
                    int parity = next % 2;
                    int after = index + 73;
                    stateB = after % 128;
                    int afterParity = after % 2;
                } else {
                    flag = 0;
                }
                statement.bindLong(3, flag);
                // A null image path is bound as SQL NULL instead of being passed to bindString,
                // keeping the column nullable on insert.
                if (selfieScanResultEntity.getImagePath() == null) {
                    int next = stateIndex + 125;
                    stateB = next % 128;
                    int parity = next % 2;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, selfieScanResultEntity.getImagePath());
                }
                if (selfieScanResultEntity.getMetadata() == null) {
                    int next = stateIndex + 19;
                    stateB = next % 128;
                    int parity = next % 2;
                    statement.bindNull(5);
                    // Returns right after binding NULL so the bindString call for slot 5 runs only
                    // when metadata is present.
                    return;
                }
                statement.bindString(5, selfieScanResultEntity.getMetadata());
            }

            // Decodes an encrypted string into result[0]
            private static void decodeString(String encoded, int length, Object[] result) {
                // Decodes the string in place in a char array: the first four chars act as a
                // header, and each later char is rebuilt from itself, one header char, its offset
                // and the seed.
                int unused = 2 % 2;
                Object source;
                // A null input skips toCharArray and passes null on to CharCipherState.prepare.
                if (encoded != null) {
                    int next = cursorB + 87;
                    cursorA = next % 128;
                    if (next % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] input = (char[]) source;
                CharCipherState state = new CharCipherState();
                // The decoded text begins at index 4, and the final String skips the first four
                // chars. For example, a prepared array of 10 chars yields a 6-char result.
                char[] chars = CharCipherState.prepare(seed ^ 0x2ad19033ea92712cL, input, length);
                state.position = 4;
                // The loop only ever sets state.position to 4; it ends only because the second
                // reflective call below advances the position after each char.
                while (state.position < chars.length) {
                    int next = cursorA + 61;
                    cursorB = next % 128;
                    int parity = next % 2;
                    state.offset = state.position - 4;
                    int position = state.position;
                    // Each char is XORed with one of the four header chars, chosen by position %
                    // 4. At position 6, for example, that is chars[2].
                    long mixed = chars[state.position] ^ chars[state.position % 4];
                    long offset = state.offset;
                    long key = seed;
                    Throwable error;
                    step: {
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            // The three-long method is loaded and its name decoded only on a cache
                            // miss; later chars and later calls reuse the cached Method under the
                            // same key.
                            Object method = ReflectionCache.cache.get(962248284);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(57 - Color.argb(0, 0, 0, 0),
                                        (char) Drawable.resolveOpacity(0, 0), View.MeasureSpec.getSize(0) + 987);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                method = type.getMethod(methodName, parameterTypes);
                                ReflectionCache.cache.put(962248284, method);
                            }
                            // Arguments are passed as mixed value, offset and seed, in that order,
                            // matching the three long parameters looked up above, and the result
                            // is unboxed as a Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break step;
                        }
                        // The decoded char overwrites its own slot, so the header chars at indexes
                        // 0 to 3 stay intact for later positions.
                        chars[position] = decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            // The state object is passed twice; this call is what moves
                            // state.position on, and continue restarts the loop at the new
                            // position.
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-476817111);
                            if (method == null) {
                                int classId = 45 - ImageFormat.getBitsPerPixel(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 50260),
                                        3284 - Color.green(0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-476817111, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Reflective calls wrap the target's exception, so the cause is rethrown when
                    // present; otherwise the reflection failure itself is thrown.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                result[0] = new String(chars, 4, chars.length - 4);
            }

            // Builds a short string from the byte table into result[0]
            private static void decodeBytes(byte offsetSeed, int lengthSeed, short valueSeed, Object[] result) {
                // Start index is 4 - 3·offsetSeed, start value 118 - 4·valueSeed and output length
                // 1 - 4·lengthSeed. With all three seeds zero, as every caller passes, the array
                // holds one byte and the loop returns after writing it, without reading the table.
                int index = 4 - offsetSeed * 3;
                int value = 118 - valueSeed * 4;
                byte[] table = stringTable;
                int scaled = lengthSeed * 4;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int position = -1;
                // With no table loaded, the start value is recomputed from the index and the last
                // position, and the index moves one step ahead.
                if (table == null) {
                    value = index + last;
                    index++;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    // Stops once the last slot is written; the bytes become a String through the
                    // deprecated high-byte constructor, which places each byte in the low half of
                    // a char.
                    if (position == last) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    // Every later byte is the running total of table entries added to the start
                    // value, so the order of entries matters.
                    value += table[index];
                    index++;
                }
            }

            // Sets the byte table that decodeBytes reads; called once from the static block.
            static void initTables() {
                stringTable = new byte[]{};
                stringKey = 187;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] stringTable = null;
            private static int stringKey = 0;
            private static int cursorA;
            private static int cursorB;
            private static int stateIndex;
            private static int stateB;
            // Key source for decodeWords: both of its key loops read this array, and it is set to
            // an empty array in the static block.
            private static int[] keyTable;

            static {
                // Runs before the cursors and keyTable are set, so stringTable is in place before
                // any decoding.
                initTables();
                cursorA = 0;
                cursorB = 1;
                stateIndex = 0;
                stateB = 1;
                keyTable = new int[]{};
            }

            // Rebuilds the delete SQL from a word array and a char count through decodeWords; the
            // branch is chosen by the parity of a counter, and the result is interned so repeated
            // calls share one instance.
            @Override
            public String createQuery() {
                int unused = 2 % 2;
                int next = stateIndex + 47;
                stateB = next % 128;
                Object query;
                if (next % 2 == 0) {
                    Color.argb(1, 1, 0, 1);
                    int[] words = {};
                    int length = 106 % View.MeasureSpec.getSize(0);
                    Object[] result = new Object[1];
                    decodeWords(words, length, result);
                    query = result[0];
                } else {
                    Color.argb(0, 0, 0, 0);
                    int[] words = {};
                    int length = View.MeasureSpec.getSize(0) + 30;
                    Object[] result = new Object[1];
                    decodeWords(words, length, result);
                    query = result[0];
                }
                return ((String) query).intern();
            }

            // Decodes an encrypted block of words into a string in result[0]
            private static void decodeWords(int[] words, int length, Object[] result) {
                // Decodes pairs of ints as 64-bit blocks: left and right halves pass through 16
                // keyed rounds and a final swap and key XOR, and each block writes four chars.
                int unused = 2 % 2;
                BlockCipherState state = new BlockCipherState();
                char[] block = new char[4];
                // Two chars per int word, because each block of two words produces four chars.
                char[] chars = new char[words.length * 2];
                int[] keys = keyTable;
                Throwable error;
                decode: {
                    // Each key is mapped through a cached reflective int-to-int method. A failure
                    // jumps out of the decode block to the shared rethrow at the end.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] mappedKeys = new int[keyCount];
                        int k = 0;
                        while (k < keyCount) {
                            int key = keys[k];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(445806928);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                            + 31, (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                            TextUtils.indexOf("", "", 0) + 3133);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(445806928, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mappedKeys[k] = mapped;
                            k++;
                            int next = cursorB + 5;
                            cursorA = next % 128;
                            int parity = next % 2;
                        }
                        keys = mappedKeys;
                    }
                    // The round key array takes its size from the mapped keys, then the mapped
                    // source keys are copied in; the rounds read indexes 0 to 17, so at least 18
                    // keys are needed.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] source = keyTable;
                    if (source != null) {
                        int sourceCount = source.length;
                        int[] mappedSource = new int[sourceCount];
                        for (int k = 0; k < sourceCount; k++) {
                            int key = source[k];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.cache.get(445806928);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int classId = 32 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    char tag = (char) Color.alpha(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(classId, tag,
                                            3134 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(445806928, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mappedSource[k] = mapped;
                        }
                        source = mappedSource;
                    }
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    // Each pass reads words[state.index] and words[state.index + 1]. The index is
                    // not advanced here; the reflective call after the block's chars are written
                    // moves it on.
                    blocks: while (true) {
                        if (state.index < words.length) {
                            int next = cursorA + 23;
                            cursorB = next % 128;
                            int parity = next % 2;
                            // Each int is split into high and low 16-bit chars and then rejoined.
                            // For example, the word 0x00410042 gives block[0] = 0x0041 and
                            // block[1] = 0x0042, and left becomes 0x00410042 again.
                            block[0] = (char) (words[state.index] >> 16);
                            block[1] = (char) words[state.index];
                            block[2] = (char) (words[state.index + 1] >> 16);
                            block[3] = (char) words[state.index + 1];
                            state.left = (block[0] << 16) + block[1];
                            state.right = (block[2] << 16) + block[3];
                            // The round keys are transformed before and after each block, so each
                            // block sees keys that depend on how many blocks came before it.
                            BlockCipherState.transformKeys(roundKeys);
                            // Each round XORs the left half with that round's key, mixes it,
                            // passes it through the reflective round function, then moves right
                            // into left and the result into right.
                            for (int round = 0; round < 16; round++) {
                                state.left ^= roundKeys[round];
                                int mixed = BlockCipherState.mix(state.left);
                                int roundResult;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.cache.get(100851702);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                                0) + 75, (char) TextUtils.indexOf("", ""),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2031);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeBytes((byte) 7, zero, (byte) zero, name);
                                        method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.cache.put(100851702, method);
                                    }
                                    roundResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = roundResult;
                            }
                            // Undoes the last round's swap, then XORs keys 16 and 17 into the
                            // right and left halves.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= roundKeys[16];
                            state.left ^= roundKeys[17];
                            int leftCopy = state.left;
                            int rightCopy = state.right;
                            // The unsigned shift keeps the high char free of sign bits when the
                            // half is negative.
                            block[0] = (char) (state.left >>> 16);
                            block[1] = (char) state.left;
                            block[2] = (char) (state.right >>> 16);
                            block[3] = (char) state.right;
                            BlockCipherState.transformKeys(roundKeys);
                            // The block's chars go to index·2 onward: index 0 fills chars 0 to 3
                            // and index 2 fills chars 4 to 7, so the index is expected to grow by
                            // 2 per block.
                            chars[state.index * 2] = block[0];
                            chars[state.index * 2 + 1] = block[1];
                            chars[state.index * 2 + 2] = block[2];
                            chars[state.index * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // This call receives the state twice and advances state.index;
                                // continue then tests the new index against words.length.
                                Object method = ReflectionCache.cache.get(1847782002);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(51
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) View.getDefaultSize(0, 0), TextUtils.indexOf("", '0', 0, 0) + 1270);
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 8, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(1847782002, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        // Only the first length chars are kept, so chars beyond the requested
                        // length are dropped.
                        String decoded = new String(chars, 0, length);
                        int next = cursorA + 43;
                        cursorB = next % 128;
                        int parity = next % 2;
                        result[0] = decoded;
                        return;
                    }
                }
                // Reached through a break when any reflective call fails; it unwraps and rethrows
                // the cause if there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a short string from the byte table into result[0]
            private static void decodeBytes(int base, short offsetSeed, byte lengthSeed, Object[] result) {
                // The output holds 2·lengthSeed + 1 bytes and starts from base + 112. With
                // offsetSeed and lengthSeed zero, as every caller passes, it is a single byte set
                // by base alone, so the calls with base 7 and base 8 give different names.
                int length = lengthSeed * 2;
                int index = 4 - offsetSeed * 3;
                byte[] table = stringTable;
                int value = base + 112;
                byte[] bytes = new byte[length + 1];
                int position = -1;
                if (table == null) {
                    value += -index;
                    index++;
                    position = -1;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    // Unlike the insert adapter's version, each table entry is subtracted from the
                    // running value.
                    value += -table[index];
                    index++;
                }
            }

            // Sets the byte table read by this class's decodeBytes; called once from the static
            // block.
            static void initTables() {
                stringTable = new byte[]{};
                stringKey = 147;
            }
        };
    }

    /**
     * Nothing runs until subscription. Each subscription inserts the entity again and emits the
     * row id from insertAndReturnId; any exception reaches the subscriber through onError.
     */
    @Override
    public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity selfieScanResultEntity) {
        int unused = 2 % 2;
        Single single = Single.fromCallable(new Callable() {
            private static int stepB;
            private static int stepA = 1;

            // Both branches call insertEntity; the returned Long becomes the Single's value.
            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                int next = stepA + 65;
                stepB = next % 128;
                if (next % 2 != 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }

            private Long insertEntity() throws Exception {
                int unused = 2 % 2;
                int next = stepA + 89;
                stepB = next % 128;
                int parity = next % 2;
                // setTransactionSuccessful runs only after the insert returns, and endTransaction
                // runs in finally, so a failed insert ends the transaction without committing.
                database.beginTransaction();
                Long insertedId;
                try {
                    // The id comes from the statement's executeInsert, which gives the new row id,
                    // or -1 if no row was inserted.
                    long insertAndReturnId = insertionAdapter.insertAndReturnId(selfieScanResultEntity);
                    database.setTransactionSuccessful();
                    insertedId = insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
                int after = stepA + 123;
                stepB = after % 128;
                int afterParity = after % 2;
                return insertedId;
            }
        });
        int next = counterB + 101;
        counterA = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return single;
    }

    /**
     * Deferred like the insert: each subscription deletes every row in one transaction and then
     * completes, or signals the error.
     */
    @Override
    public final Completable deleteAll() {
        int unused = 2 % 2;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stepB;
            private static int stepA = 1;

            // Both branches call deleteRows; the Completable ignores the null result.
            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                int next = stepB + 79;
                stepA = next % 128;
                if (next % 2 == 0) {
                    deleteRows();
                    throw null;
                }
                return deleteRows();
            }

            private Void deleteRows() throws Exception {
                int unused = 2 % 2;
                int next = stepB + 109;
                stepA = next % 128;
                int parity = next % 2;
                // The statement is acquired before the transaction begins and released in finally
                // after it ends, so it goes back to Room even when the delete throws.
                SupportSQLiteStatement acquire = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of affected rows is discarded; the caller learns only success or
                    // failure.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(acquire);
                }
                int after = stepB + 91;
                stepA = after % 128;
                int afterParity = after % 2;
                // Callable<Void> has to return something, so null is the only value available.
                return null;
            }
        });
        int next = counterA + 69;
        counterB = next % 128;
        if (next % 2 != 0) {
            int unreachable = 13 / 0;
        }
        return completable;
    }

    /**
     * Returns Collections.emptyList(), an immutable list, meaning no type converters are needed
     * for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = 2 % 2;
        int next = counterA + 45;
        counterB = next % 128;
        int parity = next % 2;
        List emptyList = Collections.emptyList();
        int after = counterB + 25;
        counterA = after % 128;
        int afterParity = after % 2;
        return emptyList;
    }

    // Throws the given throwable unchanged, whether checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generics are erased, so the cast is not checked and any throwable, checked or not,
        // passes through unchanged. The RuntimeException return type lets callers write throw
        // rethrow(e) so the compiler sees the branch end.
        throw (T) throwable;
    }
}
