/*
 * Stores and loads SelfieScanEntity rows through Room. Each row holds an id, a nullable string, an
 * antifraud map kept as text, a capture type kept as an integer and two flags kept as 0 or 1.
 * Writes wrap an insertion adapter, an update adapter or a shared delete statement in a
 * transaction inside an RxJava Single or Completable. Reads acquire a RoomSQLiteQuery, run it
 * through DBUtil and turn cursor rows back into entities. No SQL text or column name is a literal:
 * a local decode routine rebuilds each one from static tables, calling helper methods found by
 * reflection and cached in MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CounterState;
import com.telrofen.welcome_sdk.IndexState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One instance holds the database plus one prepared helper per write operation: insert, update and
 * delete-all. The constructor builds all three once and reuses them on every call. Both converters
 * are instance fields because the bind code and the cursor-mapping code both use them, including
 * the static query path, which reaches them through the dao reference.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelfieScanDao_Impl implements SelfieScanDao {
    // Byte table that decodeName steps through when it builds a reflective method name.
    // initNameBytes fills it from the static initialiser, so it is set before any decode call can
    // need a name.
    private static byte[] nameBytes;

    // Integers that the outer decode turns into round keys. It reads them twice: once to size the
    // key array and once to fill it. It needs at least 18 entries after conversion, because
    // indices 16 and 17 are used after the sixteen rounds.
    private static int[] keyTable;

    // The database passed to the constructor. Every transaction and query here runs against it,
    // including the static deletion query, which reads it as dao.database.
    final RoomDatabase database;

    // Binds the six entity columns and returns the new row id. In this class only insertSelfieScan
    // uses it.
    final EntityInsertionAdapter<SelfieScanEntity> insertionAdapter;

    // Turns the antifraud Map<String, Float> into a string on write and back on read. When it
    // yields null, SQL NULL is bound instead.
    final MapStringFloatTypeConverter mapConverter = new MapStringFloatTypeConverter();

    // Maps CaptureType to and from the integer kept in the fourth column. The read paths call
    // toCaptureType on whatever integer the cursor holds.
    final CaptureTypeConverter captureTypeConverter = new CaptureTypeConverter();

    // Binds seven arguments per entity: the six column values and then the id again. update hands
    // each entity to it through handle.
    final EntityDeletionOrUpdateAdapter<SelfieScanEntity> deletionOrUpdateAdapter;

    // A statement with no bound arguments. deleteAll acquires it and releases it on every call, so
    // one compiled statement can be reused across calls.
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // Runs once when the class loads, filling nameBytes before keyTable is set, so both tables
        // are in place before the first decode.
        initNameBytes();
        keyTable = new int[]{};
    }

    // The three int arguments are ignored. args[0] must be a SelfieScanDao_Impl, because
    // createFilesForDeletionQuery casts it at once. getFilesForDeletion passes this, so the result
    // is the Single that getFilesForDeletion returns.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        return createFilesForDeletionQuery(args);
    }

    // Each anonymous helper built here has its own static tables and its own decode routine. Room
    // calls createQuery when it first needs the statement text, so the decoding runs lazily on
    // that first call, not in this constructor.
    public SelfieScanDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SelfieScanEntity>(database) {
            // nameBytes is this adapter's own table for decodeName. widthSeed goes through a
            // reflective conversion to become the row width of the square lookup table. charTable
            // holds the table cells before conversion.
            private static byte[] nameBytes;
            private static char widthSeed;
            private static char[] charTable;

            static {
                initNameBytes();
                widthSeed = '\u7634';
                charTable = new char[]{};
            }

            // Room calls bind once per entity given to insertAndReturnId, passing its compiled
            // statement. All the positional binding happens in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, SelfieScanEntity entity) {
                bindEntity(statement, entity);
            }

            @Override
            public String createQuery() {
                Object[] result = new Object[1];
                decode((byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 5), TextUtils.indexOf("", '0') + 150, "", result);
                return ((String) result[0]).intern();
            }

            // The indices 1 to 6 must line up with the column order in the insert text. If two
            // bind calls were reordered, values would land in the wrong columns with no error,
            // since columns 5 and 6 are both integers. Column 2 comes from
            // SelfieScanEntity.dispatch with fixed int arguments.
            private void bindEntity(SupportSQLiteStatement statement, SelfieScanEntity entity) {
                statement.bindLong(1, entity.getId());
                // dispatch is called twice, once to test for null and once to read the string, so
                // it must return the same value both times. A null value is bound as SQL NULL
                // because bindString does not take null.
                if (SelfieScanEntity.dispatch(new Object[]{entity}, -1552101305, 1552101306, System.identityHashCode(entity)) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) SelfieScanEntity.dispatch(new Object[]{entity}, -1552101305, 1552101306, System.identityHashCode(entity)));
                }
                String _tmp = mapConverter.fromMap(entity.getAntifraudResults());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Whatever integer the converter gives is widened to long, so the column always
                // holds a number and is never NULL.
                statement.bindLong(4, captureTypeConverter.fromCaptureType(entity.getCaptureType()));
                // true is stored as 1 and false as 0. Both read paths treat any nonzero integer as
                // true, so values other than 1 still read back as set.
                statement.bindLong(5, entity.getFaceExists() ? 1L : 0L);
                final int _tmp_1;
                _tmp_1 = entity.isDigitalZoomUsed() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
            }

            // Decodes character pairs through a square lookup table; the lookups go through cached reflective methods.
            private static void decode(byte shift, int length, String encoded, Object[] result) {
                try {
                    // A null encoded string leaves input null. Only the odd-length tail and the
                    // pair loop read input, so with length 0 a null is never dereferenced.
                    char[] input = encoded != null ? encoded.toCharArray() : null;
                    PairCipherState state = new PairCipherState();
                    char[] table = charTable;
                    // Each cell of charTable is replaced by the result of a reflective
                    // int-to-Character method. The method is looked up once under key 529045432
                    // and then reused from the shared cache for every cell and for the width
                    // below.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] converted = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            Object method = MetadataSource.methodCache.get(529045432);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class<?> type = (Class<?>) MetadataSource.loadClass(31
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", "") + 3147), View.resolveSize(0, 0) + 1100);
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(seed, seed, seed, name);
                                method = type.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(529045432, method);
                            }
                            // invoke returns a boxed Character. The cast unboxes it, and an
                            // exception thrown by the target method arrives wrapped and is
                            // unwrapped in the catch block.
                            converted[index] = (Character) ((Method) method).invoke(null, (int) table[index]);
                        }
                        table = converted;
                    }
                    // The same cache key as the cell loop means that, once the loop has run, this
                    // lookup finds the method already resolved. It is needed separately because
                    // the loop is skipped when charTable is null.
                    Object method = MetadataSource.methodCache.get(529045432);
                    if (method == null) {
                        int classId = View.resolveSizeAndState(0, 0, 0) + 30;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) MetadataSource.loadClass(classId,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 3147), 1101 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(seed, seed, seed, name);
                        method = type.getMethod((String) name[0], int.class);
                        MetadataSource.methodCache.put(529045432, method);
                    }
                    // The converted widthSeed is the row width of the square table. A cell index
                    // is row * width + column, so width must be nonzero for the modulo steps in
                    // the same-row case.
                    char width = (Character) ((Method) method).invoke(null, (int) widthSeed);
                    char[] output = new char[length];
                    int pairLength;
                    // With an odd length the last character has no partner, so it is only shifted.
                    // For length 149, pairLength becomes 148 and output[148] = input[148] - shift.
                    // The pair loop then covers indices 0 to 147.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        output[pairLength] = (char) (input[pairLength] - shift);
                    } else {
                        pairLength = length;
                    }
                    // The loop steps two characters at a time and stops at pairLength, so
                    // input[position + 1] is always inside the paired range.
                    if (pairLength > 1) {
                        state.position = 0;
                        while (state.position < pairLength) {
                            state.firstChar = input[state.position];
                            state.secondChar = input[state.position + 1];
                            // A pair of equal characters skips the table and is shifted back by
                            // shift, just like the odd tail character.
                            if (state.firstChar == state.secondChar) {
                                output[state.position] = (char) (state.firstChar - shift);
                                output[state.position + 1] = (char) (state.secondChar - shift);
                            } else {
                                // The locate method receives the shared state object and the width
                                // several times. It fills state.firstRow, firstColumn, secondRow
                                // and secondColumn, then returns a value that is compared with
                                // secondColumn to pick one of three cases. It is cached under
                                // -696610871.
                                Object locate = MetadataSource.methodCache.get(-696610871);
                                if (locate == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> type = (Class<?>) MetadataSource.loadClass((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 79,
                                            (char) (View.MeasureSpec.getSize(0) + 49729),
                                            View.getDefaultSize(0, 0) + 2571);
                                    byte seed = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName(seed, (byte) (seed | 0x33), seed, name);
                                    locate = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    MetadataSource.methodCache.put(-696610871, locate);
                                }
                                int located = (Integer) ((Method) locate).invoke(null, new Object[]{state, state,
                                        (int) width, state, state, (int) width, state, state, (int) width, state, state,
                                        (int) width, state});
                                // In this first case, a second reflective method, cached under
                                // 1699246629, computes the first cell index from state and width.
                                // The second cell is taken directly from secondRow and
                                // secondColumn.
                                if (located == state.secondColumn) {
                                    Object resolve = MetadataSource.methodCache.get(1699246629);
                                    if (resolve == null) {
                                        Class<?> type = (Class<?>) MetadataSource.loadClass(33
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) (KeyEvent.normalizeMetaState(0) + 54756),
                                                KeyEvent.getDeadChar(0, 0) + 622);
                                        byte seed = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeName(seed, (byte) (seed | 0x32), seed, name);
                                        resolve = type.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        MetadataSource.methodCache.put(1699246629, resolve);
                                    }
                                    int firstIndex = (Integer) ((Method) resolve).invoke(null, new Object[]{state,
                                            state, (int) width, (int) width, state, state, (int) width, (int) width,
                                            state, (int) width, state});
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    output[state.position] = table[firstIndex];
                                    output[state.position + 1] = table[secondIndex];
                                }
                            }
                            // position moves by 2 after every pair, whichever case ran, so each
                            // pair is written exactly once.
                            state.position += 2;
                        }
                    }
                    // Every output character, including the shifted odd tail and the equal-pair
                    // characters, is XORed with the same 16-bit constant as the final step.
                    for (int index = 0; index < length; index++) {
                        output[index] ^= 0x359a;
                    }
                    result[0] = new String(output);
                } catch (Throwable thrown) {
                    // Reflective calls wrap exceptions from the target in
                    // InvocationTargetException. Throwing the cause instead lets the caller see
                    // the real exception type. rethrow never returns normally, so the throw
                    // keyword only marks the branch as finished.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(thrown);
                }
            }

            // Builds count * 3 + 1 bytes. The first byte is 122 - base, and each later byte adds
            // the next nameBytes entry, starting at offset * 2 + 4. Every call in this adapter
            // passes count 0, so the result is a single byte and nameBytes is not read. new
            // String(bytes, 0) maps each byte to the char with that low 8 bits and a zero high
            // byte.
            private static void decodeName(int offset, short base, byte count, Object[] result) {
                int position = offset * 2 + 4;
                int value = 122 - base;
                byte[] bytes = nameBytes;
                int last = count * 3;
                byte[] output = new byte[last + 1];
                int index = 0;
                // When the table is null, the value is raised by last and the start moves one
                // place. With count 0 that adds 0 and leaves the one-byte result unchanged.
                if (bytes == null) {
                    value = last + value;
                    position++;
                }
                while (true) {
                    output[index] = (byte) value;
                    if (index == last) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    index++;
                    value += bytes[position];
                    position++;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
            }
        };
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<SelfieScanEntity>(database) {
            // offsetSeed is converted reflectively into the amount subtracted from every decoded
            // character. useByteInput is tested before useCharInput, so with both set to true the
            // byte path runs and the other two paths are never reached.
            private static byte[] nameBytes;
            private static int offsetSeed;
            private static boolean useCharInput;
            private static boolean useByteInput;
            private static char[] charTable;

            static {
                initNameBytes();
                offsetSeed = 323760208;
                useCharInput = true;
                useByteInput = true;
                charTable = new char[]{};
            }

            // Room calls bind for each entity given to handle. The extra seventh argument is added
            // in bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, SelfieScanEntity entity) {
                bindEntity(statement, entity);
            }

            @Override
            public String createQuery() {
                Object[] result = new Object[1];
                decode(null, "", null, TextUtils.indexOf("", "", 0, 0) + 127, result);
                return ((String) result[0]).intern();
            }

            // The first six arguments match the insert binding exactly. Argument 7 repeats the id
            // for the key match that follows the six values in an update, so changing the column
            // count means moving that index as well.
            private void bindEntity(SupportSQLiteStatement statement, SelfieScanEntity entity) {
                statement.bindLong(1, entity.getId());
                if (SelfieScanEntity.dispatch(new Object[]{entity}, -1552101305, 1552101306, System.identityHashCode(entity)) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) SelfieScanEntity.dispatch(new Object[]{entity}, -1552101305, 1552101306, System.identityHashCode(entity)));
                }
                String _tmp = mapConverter.fromMap(entity.getAntifraudResults());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, captureTypeConverter.fromCaptureType(entity.getCaptureType()));
                statement.bindLong(5, entity.getFaceExists() ? 1L : 0L);
                final int _tmp_1;
                _tmp_1 = entity.isDigitalZoomUsed() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                statement.bindLong(7, entity.getId());
            }

            // Reads the input backwards and maps each code through the lookup table minus a computed offset.
            private static void decode(String encodedChars, String encodedBytes, int[] encodedCodes, int shift, Object[] result) {
                try {
                    byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
                    char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
                    // IndexState holds the loop index and length. In the byte and char paths the
                    // index moves only through the reflective advance method, cached under
                    // 1469797030, which receives the same state object twice.
                    IndexState state = new IndexState();
                    char[] table = charTable;
                    // The cells are converted by a method cached under 798101214, in the same way
                    // as the insertion adapter's table, but under a different cache key.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] converted = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            Object method = MetadataSource.methodCache.get(798101214);
                            if (method == null) {
                                Class<?> type = (Class<?>) MetadataSource.loadClass(30
                                        - KeyEvent.normalizeMetaState(0), (char) Color.green(0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2909);
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(seed, seed, seed, name);
                                method = type.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(798101214, method);
                            }
                            converted[index] = (Character) ((Method) method).invoke(null, (int) table[index]);
                        }
                        table = converted;
                    }
                    // The offset method is cached under -934108285 and takes offsetSeed. Its
                    // result is subtracted from every output character on all three paths.
                    Object method = MetadataSource.methodCache.get(-934108285);
                    if (method == null) {
                        int classId = TextUtils.getOffsetAfter("", 0) + 38;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) MetadataSource.loadClass(classId,
                                (char) (8388
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 350))
                                .getMethod("", int.class);
                        MetadataSource.methodCache.put(-934108285, method);
                    }
                    int offset = (Integer) ((Method) method).invoke(null, offsetSeed);
                    // state.length is set before the output array is made, so the reversed index
                    // length - 1 - index stays in range for index 0 to length - 1.
                    if (useByteInput) {
                        state.length = bytes.length;
                        char[] output = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            // The input byte plus shift must fall inside the converted table, or
                            // the lookup throws ArrayIndexOutOfBoundsException. That exception is
                            // then rethrown from the catch block.
                            output[state.index] = (char) (table[bytes[state.length - 1 - state.index] + shift] - offset);
                            Object advance = MetadataSource.methodCache.get(1469797030);
                            if (advance == null) {
                                int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 40;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) MetadataSource.loadClass(classId,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        736 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte seed = (byte) 1;
                                byte zero = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, zero, zero, name);
                                advance = type.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, advance);
                            }
                            ((Method) advance).invoke(null, state, state);
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // Uses the same reversed lookup on a char array, subtracting shift instead of
                    // adding it. Only reached when useByteInput is false.
                    if (useCharInput) {
                        state.length = chars.length;
                        char[] output = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            output[state.index] = (char) (table[chars[state.length - 1 - state.index] - shift] - offset);
                            Object advance = MetadataSource.methodCache.get(1469797030);
                            if (advance == null) {
                                Class<?> type = (Class<?>) MetadataSource.loadClass(40 - Color.red(0),
                                        (char) TextUtils.indexOf("", ""),
                                        735 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte seed = (byte) 1;
                                byte zero = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, zero, zero, name);
                                advance = type.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, advance);
                            }
                            ((Method) advance).invoke(null, state, state);
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // The int-array path runs only when both flags are false. It moves its index
                    // directly and makes no reflective advance call.
                    state.length = encodedCodes.length;
                    char[] output = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        output[state.index] = (char) (table[encodedCodes[state.length - 1 - state.index] - shift] - offset);
                        state.index++;
                    }
                    result[0] = new String(output);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(thrown);
                }
            }

            // Builds 1 - count * 4 bytes. The first byte is 66 - base, and each later byte
            // subtracts the next nameBytes entry. position is raised before each write, so the
            // first read index is 4 - start * 3. The only call passes count 0, giving one byte and
            // no table read.
            private static void decodeName(int base, byte count, short start, Object[] result) {
                int length = 1 - count * 4;
                byte[] bytes = nameBytes;
                int position = 3 - start * 3;
                int value = 66 - base;
                byte[] output = new byte[length];
                int index = 0;
                if (bytes == null) {
                    value = length + -position;
                }
                while (true) {
                    position++;
                    output[index] = (byte) value;
                    if (++index == length) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    value += -bytes[position];
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            // keySeed is passed unchanged to the per-character transform together with each
            // character's index. charTable holds the encoded characters, starting at the offset
            // argument.
            private static byte[] nameBytes;
            private static char[] charTable;
            private static long keySeed;

            static {
                initNameBytes();
                charTable = new char[]{};
                keySeed = -4046532504863167741L;
            }

            // Maps each table character through two cached reflective methods and collects the results.
            private static void decode(int length, char key, int offset, Object[] result) {
                try {
                    CounterState counter = new CounterState();
                    long[] values = new long[length];
                    counter.index = 0;
                    while (counter.index < length) {
                        // slot is taken before any reflective call, so the stored value goes to
                        // the index this step began with, even if a call changes counter.index.
                        int slot = counter.index;
                        char encoded = charTable[offset + counter.index];
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            Class<?> type = (Class<?>) MetadataSource.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 48, (char) View.getDefaultSize(0, 0), 456 - TextUtils.indexOf("", '0'));
                            byte seed = (byte) 0;
                            byte step = (byte) (seed + 1);
                            Object[] name = new Object[1];
                            decodeName(seed, step, (byte) -step, name);
                            method = type.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        Long mapped = (Long) ((Method) method).invoke(null, (int) encoded);
                        long position = counter.index;
                        long seedValue = keySeed;
                        Object transform = MetadataSource.methodCache.get(-818487838);
                        if (transform == null) {
                            Class<?> type = (Class<?>) MetadataSource.loadClass(38 - KeyEvent.keyCodeFromString(""),
                                    (char) (8389 - TextUtils.getOffsetAfter("", 0)),
                                    351 - TextUtils.getOffsetBefore("", 0));
                            transform = type.getMethod("", long.class, long.class, long.class, int.class);
                            MetadataSource.methodCache.put(-818487838, transform);
                        }
                        // The result depends on the position, so the same encoded character
                        // decodes differently at different indices. The key is passed as an int.
                        values[slot] = (Long) ((Method) transform).invoke(null, mapped, position, seedValue, (int) key);
                        Object advance = MetadataSource.methodCache.get(201148045);
                        if (advance == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 40;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) MetadataSource.loadClass(classId,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 696);
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(seed, seed, (byte) (seed - 1), name);
                            advance = type.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, advance);
                        }
                        ((Method) advance).invoke(null, counter, counter);
                    }
                    char[] output = new char[length];
                    counter.index = 0;
                    while (counter.index < length) {
                        // Casting to int and then char keeps only the low 16 bits of each
                        // transformed value.
                        output[counter.index] = (char) (int) values[counter.index];
                        Object advance = MetadataSource.methodCache.get(201148045);
                        if (advance == null) {
                            Class<?> type = (Class<?>) MetadataSource.loadClass(40
                                    - View.MeasureSpec.getMode(0), (char) Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 696);
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(seed, seed, (byte) (seed - 1), name);
                            advance = type.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, advance);
                        }
                        ((Method) advance).invoke(null, counter, counter);
                    }
                    result[0] = new String(output);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(thrown);
                }
            }

            @Override
            public String createQuery() {
                Object[] result = new Object[1];
                decode(23 - (ViewConfiguration.getTapTimeout() >> 16), (char) (2588 - TextUtils.indexOf("", '0')),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16, result);
                return ((String) result[0]).intern();
            }

            // Builds count * 3 + 1 bytes. The first byte is base * 4 + 97, and each later byte
            // adds a nameBytes entry. position starts at start + 4 and is raised before each
            // write, so the first table read is at start + 5. Every call here passes count 0, so
            // only one byte is made.
            private static void decodeName(short count, short base, short start, Object[] result) {
                int value = base * 4 + 97;
                byte[] bytes = nameBytes;
                int last = count * 3;
                int position = start + 4;
                byte[] output = new byte[last + 1];
                int index = 0;
                if (bytes == null) {
                    value += position;
                }
                while (true) {
                    position++;
                    output[index] = (byte) value;
                    if (index == last) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    index++;
                    value += bytes[position];
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
            }
        };
    }

    // Block decoder: each pair of ints runs through 16 rounds keyed by keyTable.
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keys = keyTable;
            if (keys != null) {
                int keyCount = keys.length;
                int[] converted = new int[keyCount];
                // Key conversion uses the method cached under 445806928. The getSelfieScanById
                // callable's decoder uses the same key, so whichever of the two resolves it first
                // fills the cache for both.
                for (int index = 0; index < keyCount; index++) {
                    Object method = MetadataSource.methodCache.get(445806928);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) MetadataSource.loadClass((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 31, (char) Color.green(0),
                                ExpandableListView.getPackedPositionType(0L) + 3133);
                        byte seed = (byte) -1;
                        Object[] name = new Object[1];
                        decodeName(seed, (byte) (seed & 8), (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        MetadataSource.methodCache.put(445806928, method);
                    }
                    converted[index] = (Integer) ((Method) method).invoke(null, keys[index]);
                }
                keys = converted;
            }
            // roundKeys is sized from the converted keys and then filled from a second conversion
            // of keyTable. Both conversions must give the same count, or the arraycopy overflows
            // or leaves zeros.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = keyTable;
            if (source != null) {
                int sourceCount = source.length;
                int[] converted = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    Object method = MetadataSource.methodCache.get(445806928);
                    if (method == null) {
                        int classId = AndroidCharacter.getMirror('0') - 17;
                        char flags = (char) (android.os.Process.myPid() >> 22);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> type = (Class<?>) MetadataSource.loadClass(classId, flags,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3133);
                        byte seed = (byte) -1;
                        Object[] name = new Object[1];
                        decodeName(seed, (byte) (seed & 8), (byte) 0, name);
                        method = type.getMethod((String) name[0], int.class);
                        MetadataSource.methodCache.put(445806928, method);
                    }
                    converted[index] = (Integer) ((Method) method).invoke(null, source[index]);
                }
                source = converted;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (state.index < encoded.length) {
                // Each int is split into its high and low 16 bits and then joined again. For
                // 0x00410042, block[0] is 0x0041 and block[1] is 0x0042, and (0x0041 << 16) +
                // 0x0042 gives back the original int.
                block[0] = (char) (encoded[state.index] >> 16);
                block[1] = (char) encoded[state.index];
                block[2] = (char) (encoded[state.index + 1] >> 16);
                block[3] = (char) encoded[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                BlockCipherState.permuteKeys(roundKeys);
                // Each of the 16 rounds XORs left with the round key and mixes it through
                // roundFunction. The method cached under 100851702 then turns the mixed value and
                // state into the next right half, and the old right becomes the new left.
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    Object method = MetadataSource.methodCache.get(100851702);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) MetadataSource.loadClass(76
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (-1 - TextUtils.indexOf("", '0')),
                                2031 - TextUtils.indexOf("", "", 0));
                        byte seed = (byte) -1;
                        byte step = (byte) -seed;
                        Object[] name = new Object[1];
                        decodeName(seed, step, (byte) (step - 1), name);
                        method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                Object.class);
                        MetadataSource.methodCache.put(100851702, method);
                    }
                    int next = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                    state.left = state.right;
                    state.right = next;
                }
                // Swapping back after the last round undoes the swap made in that round. Keys 16
                // and 17 are then XORed into right and left, so roundKeys needs at least 18
                // entries.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // The unsigned shift takes the high 16 bits without sign extension before the cast
                // to char. Since the cast keeps only 16 bits, this gives the same char as a signed
                // shift would.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.permuteKeys(roundKeys);
                // Four chars are written per block at state.index * 2 onward. The output has no
                // gaps only if the advance call, cached under 1847782002, moves state.index by 2
                // each time.
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                Object advance = MetadataSource.methodCache.get(1847782002);
                if (advance == null) {
                    Class<?> type = (Class<?>) MetadataSource.loadClass(50 - KeyEvent.keyCodeFromString(""),
                            (char) TextUtils.indexOf("", ""), 1269 - TextUtils.indexOf("", ""));
                    byte seed = (byte) -1;
                    byte zero = (byte) (seed + 1);
                    Object[] name = new Object[1];
                    decodeName(seed, zero, zero, name);
                    advance = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(1847782002, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            // output holds encoded.length * 2 chars, and only the first length chars are kept. For
            // example, 20 ints give 40 chars, and length 38 drops the last two.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    @Override
    public final Single<Long> insertSelfieScan(final SelfieScanEntity scan) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    long res = insertionAdapter.insertAndReturnId(scan);
                    database.setTransactionSuccessful();
                    return res;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public final Completable update(final SelfieScanEntity scan) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    deletionOrUpdateAdapter.handle(scan);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public final Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction begins and released in finally
                // only after it ends. Failed executions therefore still hand the statement back
                // for reuse by the next deleteAll.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public final Maybe<SelfieScanEntity> getSelfieScanById(long id) {
        Object[] $out = new Object[1];
        decode(new int[]{}, 38 - TextUtils.indexOf("", "", 0), $out);
        final String _sql = ((String) $out[0]).intern();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Maybe.fromCallable ends empty when call returns null, so a missing id gives an empty
        // Maybe rather than an error.
        return Maybe.fromCallable(new Callable<SelfieScanEntity>() {
            private static byte[] nameBytes;
            private static int[] keyTable;

            static {
                initNameBytes();
                keyTable = new int[]{};
            }

            // Block decoder for the column names, keyed by this callable's own key table.
            private static void decode(int[] encoded, int length, Object[] result) {
                try {
                    BlockCipherState state = new BlockCipherState();
                    char[] block = new char[4];
                    char[] output = new char[encoded.length * 2];
                    int[] keys = keyTable;
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] converted = new int[keyCount];
                        for (int index = 0; index < keyCount; index++) {
                            Object method = MetadataSource.methodCache.get(445806928);
                            if (method == null) {
                                int classId = 31 - View.MeasureSpec.getMode(0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class<?> type = (Class<?>) MetadataSource.loadClass(classId,
                                        (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        View.combineMeasuredStates(0, 0) + 3133);
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(seed, seed, (byte) (seed | 8), name);
                                method = type.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(445806928, method);
                            }
                            converted[index] = (Integer) ((Method) method).invoke(null, keys[index]);
                        }
                        keys = converted;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] source = keyTable;
                    if (source != null) {
                        int sourceCount = source.length;
                        int[] converted = new int[sourceCount];
                        for (int index = 0; index < sourceCount; index++) {
                            Object method = MetadataSource.methodCache.get(445806928);
                            if (method == null) {
                                Class<?> type = (Class<?>) MetadataSource.loadClass(Color.alpha(0) + 31,
                                        (char) TextUtils.indexOf("", "", 0),
                                        3133 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(seed, seed, (byte) (seed | 8), name);
                                method = type.getMethod((String) name[0], int.class);
                                MetadataSource.methodCache.put(445806928, method);
                            }
                            converted[index] = (Integer) ((Method) method).invoke(null, source[index]);
                        }
                        source = converted;
                    }
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    while (state.index < encoded.length) {
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        BlockCipherState.permuteKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            Object method = MetadataSource.methodCache.get(100851702);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", "") + 75;
                                char flags = (char) TextUtils.getOffsetBefore("", 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class<?> type = (Class<?>) MetadataSource.loadClass(classId, flags,
                                        2032
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte seed = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName(seed, seed, (byte) (seed + 1), name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                MetadataSource.methodCache.put(100851702, method);
                            }
                            int next = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
                            state.left = state.right;
                            state.right = next;
                        }
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.permuteKeys(roundKeys);
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        Object advance = MetadataSource.methodCache.get(1847782002);
                        if (advance == null) {
                            Class<?> type = (Class<?>) MetadataSource.loadClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 50, (char) Gravity.getAbsoluteGravity(0, 0),
                                    1269 - ExpandableListView.getPackedPositionGroup(0L));
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(seed, seed, seed, name);
                            advance = type.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(1847782002, advance);
                        }
                        ((Method) advance).invoke(null, state, state);
                    }
                    result[0] = new String(output, 0, length);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(thrown);
                }
            }

            @Override
            public SelfieScanEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column name is decoded and then looked up with getColumnIndexOrThrow.
                    // If any of the six names is missing from the result, the lookup throws
                    // IllegalArgumentException before any row is read.
                    Object[] $out = new Object[1];
                    decode(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 3, $out);
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out[0]).intern());
                    Object[] $out2 = new Object[1];
                    decode(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 10, $out2);
                    int _cursorIndexOfCurrentTakeData = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out2[0]).intern());
                    Object[] $out3 = new Object[1];
                    decode(new int[]{}, 16 - TextUtils.getOffsetAfter("", 0), $out3);
                    int _cursorIndexOfAntifraudResults = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out3[0]).intern());
                    Object[] $out4 = new Object[1];
                    decode(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12, $out4);
                    int _cursorIndexOfCaptureType = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out4[0]).intern());
                    Object[] $out5 = new Object[1];
                    decode(new int[]{}, View.combineMeasuredStates(0, 0) + 12, $out5);
                    int _cursorIndexOfFaceExists = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out5[0]).intern());
                    Object[] $out6 = new Object[1];
                    decode(new int[]{}, MotionEvent.axisFromString("") + 10, $out6);
                    int _cursorIndexOfIsDigitalZoomUsed = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) $out6[0]).intern());
                    SelfieScanEntity _result = null;
                    // Only the first row is used. With an empty cursor, _result stays null and the
                    // Maybe completes empty.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpCurrentTakeData;
                        if (_cursor.isNull(_cursorIndexOfCurrentTakeData)) {
                            _tmpCurrentTakeData = null;
                        } else {
                            _tmpCurrentTakeData = _cursor.getString(_cursorIndexOfCurrentTakeData);
                        }
                        final Map<String, Float> _tmpAntifraudResults;
                        final String _tmp;
                        // A NULL column passes null into toMap, so whatever toMap returns for null
                        // becomes the entity's map.
                        if (_cursor.isNull(_cursorIndexOfAntifraudResults)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAntifraudResults);
                        }
                        _tmpAntifraudResults = mapConverter.toMap(_tmp);
                        final CaptureType _tmpCaptureType;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCaptureType);
                        _tmpCaptureType = captureTypeConverter.toCaptureType(_tmp_1);
                        final boolean _tmpFaceExists;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfFaceExists);
                        // Any nonzero integer reads as true, which matches the 1/0 written by both
                        // bind methods.
                        _tmpFaceExists = _tmp_2 != 0;
                        final boolean _tmpIsDigitalZoomUsed;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDigitalZoomUsed);
                        _tmpIsDigitalZoomUsed = _tmp_3 != 0;
                        // The constructor arguments follow the column order: id, string, map,
                        // capture type, face flag and zoom flag. The static deletion query builds
                        // entities in the same order.
                        _result = new SelfieScanEntity(_tmpId, _tmpCurrentTakeData, _tmpAntifraudResults, _tmpCaptureType, _tmpFaceExists, _tmpIsDigitalZoomUsed);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }

            // Builds count * 2 + 1 bytes. The first byte is 120 - base, and each later byte
            // subtracts the next nameBytes entry, starting at 4 - start * 2. Every call in this
            // callable passes count 0, so the result is one byte and the table is not read.
            private static void decodeName(short count, short start, byte base, Object[] result) {
                int last = count * 2;
                int position = 4 - start * 2;
                int value = 120 - base;
                byte[] bytes = nameBytes;
                byte[] output = new byte[last + 1];
                int index = 0;
                if (bytes == null) {
                    int next = position;
                    next++;
                    value = -position + value;
                    position = next;
                }
                while (true) {
                    output[index] = (byte) value;
                    if (index == last) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    index++;
                    byte step = bytes[position];
                    position++;
                    value = -step + value;
                }
            }

            static void initNameBytes() {
                nameBytes = new byte[]{};
            }
        });
    }

    // The query is decoded once per call with zero arguments. The columns are then read by fixed
    // positions 0 to 5 instead of by name, so the query must return exactly id, string, map,
    // capture type, face flag and zoom flag in that order.
    private static Object createFilesForDeletionQuery(Object[] args) {
        final SelfieScanDao_Impl dao = (SelfieScanDao_Impl) args[0];
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the process CPU time adds 1 when it is positive and 0 when it is zero. That
        // gives a decode length of 72 or 71.
        int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 71;
        Object[] $out = new Object[1];
        decode(new int[]{}, length, $out);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) $out[0]).intern(), 0);
        // RxRoom.createSingle runs the callable when the Single is subscribed. The callable always
        // returns a list, empty when no rows match, so the Single never fails for lack of rows.
        return RxRoom.createSingle(new Callable<List<SelfieScanEntity>>() {
            @Override
            public List<SelfieScanEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
                try {
                    // getCount only sizes the list. moveToNext then walks every row from the
                    // start, adding one entity per row in cursor order.
                    final List<SelfieScanEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(0);
                        final String _tmpCurrentTakeData = _cursor.isNull(1) ? null : _cursor.getString(1);
                        // A NULL antifraud column passes null to toMap, as in getSelfieScanById.
                        final Map<String, Float> _tmpAntifraudResults = dao.mapConverter.toMap(_cursor.isNull(2) ? null : _cursor.getString(2));
                        final CaptureType _tmpCaptureType = dao.captureTypeConverter.toCaptureType(_cursor.getInt(3));
                        final boolean _tmpFaceExists = _cursor.getInt(4) != 0;
                        final boolean _tmpIsDigitalZoomUsed = _cursor.getInt(5) != 0;
                        _result.add(new SelfieScanEntity(_tmpId, _tmpCurrentTakeData, _tmpAntifraudResults, _tmpCaptureType, _tmpFaceExists, _tmpIsDigitalZoomUsed));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns an empty list. The two converters are created directly as fields and not supplied by
    // Room.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Single<List<SelfieScanEntity>> getFilesForDeletion() {
        return (Single<List<SelfieScanEntity>>) dispatch(new Object[]{this}, 594939739, -594939739, System.identityHashCode(this));
    }

    // Builds count * 4 + 1 bytes. The first byte is 120 - base, and each later byte subtracts the
    // next nameBytes entry; position is raised before each write, so the first read is at offset +
    // 5. Every call in the outer decode passes count 0, so only one byte is made.
    private static void decodeName(byte offset, int base, short count, Object[] result) {
        byte[] bytes = nameBytes;
        int value = 120 - base;
        int position = offset + 4;
        int last = count * 4;
        byte[] output = new byte[last + 1];
        int index = 0;
        // When the table is null, last is subtracted from the first value. With count 0 that
        // changes nothing.
        if (bytes == null) {
            value += -last;
        }
        while (true) {
            position++;
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            index++;
            value += -bytes[position];
        }
    }

    // Called from the static initialiser. It replaces nameBytes with a new array each time it
    // runs.
    static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
