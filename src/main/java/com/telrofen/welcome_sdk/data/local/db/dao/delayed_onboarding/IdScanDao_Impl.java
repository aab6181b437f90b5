/*
 * Stores, updates, deletes and reads ID scan records through Room, returning RxJava types so that
 * no database work happens until a caller subscribes. The constructor builds three Room helpers on
 * one RoomDatabase: an insertion adapter, an update adapter and a shared delete statement. Each
 * helper produces its SQL at run time through a private decoder, and the two read methods decode
 * their query text and cursor column names the same way before they read rows. Writes run inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so a statement that throws leaves
 * the table as it was. The decoders look up helper methods by reflection once and keep them in the
 * static MetadataSource.methodCache under fixed integer keys, so later calls, and other classes
 * that use the same cache, skip the lookup.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.DeltaState;
import com.telrofen.welcome_sdk.FeistelState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairState;
import com.telrofen.welcome_sdk.ShiftState;
import com.telrofen.welcome_sdk.TableState;
import com.telrofen.welcome_sdk.TeaState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IdScanDao on top of one RoomDatabase. The constructor sets the database and the three
 * adapters once, and every Single, Maybe or Completable returned later captures them, so one
 * instance can serve any number of subscriptions. Decoding helpers and their state are static:
 * each anonymous class below keeps its own copy of nameBytes and the decode keys, and the outer
 * copies here serve decodeTea and its decodeName.
 */
public final class IdScanDao_Impl implements IdScanDao {
    /**
     * Byte source that decodeName reads as a running sum. initNameBytes assigns it during class
     * initialization, so it is set before any static decoder in this class can run.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * The four char keys feed decodeTea. The round keys go into the reflected round call
     * unchanged. The mix keys are XORed with a long constant and truncated to a char before each
     * half-round.
     */
    private static char teaRoundKeyA;
    private static char teaMixKeyB;
    private static char teaMixKeyA;
    private static char teaRoundKeyB;
    final CaptureTypeConverter __captureTypeConverter = new CaptureTypeConverter();
    /**
     * The database that owns every transaction and query opened here. The adapters are built
     * against this same instance, so their statements take part in the transactions started on it.
     */
    final RoomDatabase __db;
    /**
     * Compiles its SQL through createQuery when a statement is first needed, and binds each entity
     * through bind. insertIdScan calls insertAndReturnId on it.
     */
    final EntityInsertionAdapter<IdScanEntity> __insertionAdapterOfIdScanEntity;
    /**
     * Used by update through handle. It binds all columns plus the id a second time, and the
     * decoded SQL uses that second id to match the row to change.
     */
    final EntityDeletionOrUpdateAdapter<IdScanEntity> __updateAdapterOfIdScanEntity;
    /**
     * acquire hands out one compiled statement, which must go back through release after use.
     * deleteAll does both, with release in a finally block so a failed delete still returns the
     * statement.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // initNameBytes comes first in the static block, so the name source exists before any
        // static helper below can call decodeName.
        initNameBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // These key values are read only by decodeTea, and the loop there depends on them exactly
        // as assigned here.
        teaRoundKeyA = '\u98e9';
        teaMixKeyB = '\u65d2';
        teaMixKeyA = '\ue61c';
        teaRoundKeyB = '\u647f';
    }

    /**
     * Delegates straight to requiredConverters. The selector, check and salt arguments are never
     * read, so any values give the same result.
     */
    public static Object invokeRequiredConverters(Object[] args, int selector, int check, int salt) {
        return requiredConverters(args);
    }

    /**
     * Only creates the helpers and does not compile any SQL. Room's SharedSQLiteStatement calls
     * createQuery when a statement is first acquired, so each adapter's decoder first runs on its
     * first use, not when the DAO is built.
     */
    public IdScanDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter: createQuery supplies the insert SQL and bind fills nine placeholders
        // from the entity. Room reuses the compiled statement across inserts, so createQuery
        // normally runs only once per adapter instance.
        this.__insertionAdapterOfIdScanEntity = new EntityInsertionAdapter(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            // Passed through the reflected char mapper in decodePairs to obtain the grid width.
            // Every row and column calculation uses that width, and a table position is row *
            // width + column.
            private static char gridWidthKey;
            // Grid contents for decodePairs. Each char is remapped through the reflected mapper
            // before use, and the decoded pair characters are read out of the remapped copy by
            // position.
            private static char[] alphabet;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                gridWidthKey = '\u7634';
                alphabet = new char[]{};
            }

            // Room calls bind once per insert with the entity to write. The cast assumes only
            // IdScanEntity objects reach this adapter, and bindValues performs the actual
            // placeholder binding.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int noise = 2 % 2;
                int counter = flowCounterA + 33;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                bindValues(statement, (IdScanEntity) entity);
                if (parity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Produces the insert SQL by calling decodePairs with a shift and a length, choosing
            // between two formulas by counter parity. The interned result lets repeated calls
            // share one String instance.
            @Override
            public String createQuery() {
                int noise = 2 % 2;
                int counter = flowCounterB + 27;
                flowCounterA = counter % 128;
                Object query;
                if (counter % 2 != 0) {
                    byte shift = (byte) (47 % (ViewConfiguration.getMinimumFlingVelocity() * 66));
                    int length = TextUtils.getTrimmedLength("") + 30797;
                    Object[] result = new Object[1];
                    decodePairs(shift, length, "", result);
                    query = result[0];
                } else {
                    byte shift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 85);
                    int length = 199 - TextUtils.getTrimmedLength("");
                    Object[] result = new Object[1];
                    decodePairs(shift, length, "", result);
                    query = result[0];
                }
                // The decoder writes its String into result[0], so the cast cannot fail. Interning
                // makes equal query strings the same object.
                return ((String) query).intern();
            }

            // Binds placeholders in a fixed order: id, front image path, back image path, front
            // cropped path, second-id flag, back cropped path, capture type, uploaded flag and
            // processed flag. The column order in the decoded insert SQL must match this order, or
            // values land in the wrong columns.
            private void bindValues(SupportSQLiteStatement statement, IdScanEntity entity) {
                int noise = 2 % 2;
                long id = entity.getId();
                // processedValue starts at 1 and drops to 0 only when isProcessed is false. A
                // processed entity therefore binds 1 at placeholder 9 and an unprocessed one binds
                // 0.
                int processedValue = 1;
                // SQLite numbers placeholders from 1, so the id always takes the first slot. It is
                // bound as a long, whatever its value.
                statement.bindLong(1, id);
                // Each nullable path is bound with bindNull when absent, because bindString on
                // Android's SQLite statements rejects a null value. A null front image path is
                // stored as SQL NULL, not as an empty text.
                if (entity.getFrontImagePath() == null) {
                    statement.bindNull(2);
                    int counter = flowCounterB + 71;
                    flowCounterA = counter % 128;
                    int parity = counter % 2;
                } else {
                    statement.bindString(2, entity.getFrontImagePath());
                }
                if (entity.getBackImagePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBackImagePath());
                }
                if (entity.getFrontCroppedPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFrontCroppedPath());
                }
                int secondIdValue;
                // The second-id flag is read through IdScanEntity.invokeIsSecondId, which returns
                // a Boolean that is unboxed here. SQLite has no boolean type, so true is stored as
                // 1 and false as 0.
                if ((Boolean) IdScanEntity.invokeIsSecondId(new Object[]{entity}, -652472632, 652472632,
                        System.identityHashCode(entity))) {
                    int counter = flowCounterA + 17;
                    flowCounterB = counter % 128;
                    int parity = counter % 2;
                    secondIdValue = 1;
                } else {
                    secondIdValue = 0;
                }
                statement.bindLong(5, secondIdValue);
                if (entity.getBackCroppedPath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBackCroppedPath());
                }
                // The capture type is stored as the integer that
                // CaptureTypeConverter.fromCaptureType returns. Both read paths turn it back with
                // toCaptureType, so the two mappings must stay paired or stored rows will read
                // back as a different type.
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                int uploadedValue;
                // Same 1-or-0 encoding as the second-id flag. A row written with isUploaded false
                // stores 0, and the readers turn any non-zero value back into true.
                if (!entity.isUploaded()) {
                    int counter = flowCounterB + 119;
                    flowCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        int quotient = 4 / 3;
                    }
                    uploadedValue = 0;
                } else {
                    uploadedValue = 1;
                }
                statement.bindLong(8, uploadedValue);
                if (entity.isProcessed()) {
                    int counter = flowCounterA + 53;
                    flowCounterB = counter % 128;
                    int parity = counter % 2;
                } else {
                    processedValue = 0;
                }
                statement.bindLong(9, processedValue);
            }

            // Decodes character pairs against a grid built from the alphabet.
            private static void decodePairs(byte shift, int length, String encoded, Object[] result) {
                // Rebuilds a string two chars at a time using grid rules. First it remaps the
                // alphabet and obtains the width, then it decodes each pair, handles an odd
                // trailing char, and finally XORs every output char with a fixed mask. A single
                // PairState object carries the current pair and its row and column values between
                // this method and the reflected helpers.
                try {
                    int noise = 2 % 2;
                    // With a null encoded string, input stays null. A length of 0 still works,
                    // because no input char is read and the result is an empty String, but any
                    // positive length makes the first input read throw.
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    PairState state = new PairState();
                    char[] table = alphabet;
                    // The alphabet is remapped into a fresh array, so the static alphabet field
                    // itself stays unchanged from call to call.
                    if (table != null) {
                        int counter = decodeCounterB + 1;
                        decodeCounterA = counter % 128;
                        int size;
                        char[] transformed;
                        int position;
                        if (counter % 2 != 0) {
                            size = table.length;
                            transformed = new char[size];
                            position = 1;
                        } else {
                            size = table.length;
                            transformed = new char[size];
                            position = 0;
                        }
                        for (; position < size; position++) {
                            int loopCounter = decodeCounterA + 37;
                            decodeCounterB = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            char value = table[position];
                            char mapped;
                            try {
                                Object[] args = {(int) value};
                                // The char mapper is fetched from the shared cache under a fixed
                                // key. On a miss, the owning class is resolved, the method name is
                                // rebuilt with decodeName, and the Method is stored, so later
                                // iterations and later calls skip the reflective lookup.
                                Object method = MetadataSource.methodCache.get(529045432);
                                if (method == null) {
                                    int classLength = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) MetadataSource.resolveClass(classLength,
                                            (char) (3147 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                                            1100 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MetadataSource.methodCache.put(529045432, method);
                                }
                                // The method is static, so it is invoked with a null receiver. Its
                                // Character result is unboxed into the remapped table entry at the
                                // same position.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            transformed[position] = mapped;
                        }
                        table = transformed;
                    }
                    // The width goes through the same cached mapper as the alphabet chars, so both
                    // share the cache key and come from the same reflected method.
                    char widthKey = gridWidthKey;
                    char width;
                    try {
                        Object[] args = {(int) widthKey};
                        Object method = MetadataSource.methodCache.get(529045432);
                        if (method == null) {
                            int classLength = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 3148);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class owner = (Class) MetadataSource.resolveClass(classLength, classKey,
                                    1101 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte nameStart = (byte) 0;
                            byte nameNext = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                            method = owner.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(529045432, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // output is sized from length, not from the input. The input must hold at
                    // least length chars, or the pair loop reads past its end.
                    char[] output = new char[length];
                    int pairLength;
                    // With an odd length the last char has no partner, so it is only shifted down
                    // by shift and the pair loop covers length - 1 chars. For a length of 7,
                    // pairLength is 6 and output[6] = input[6] - shift.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        output[pairLength] = (char) (input[pairLength] - shift);
                    } else {
                        pairLength = length;
                    }
                    // A pairLength of 0 skips pair decoding entirely. Then only the trailing char,
                    // if any, and the final XOR produce the result.
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            int counter = decodeCounterB + 9;
                            decodeCounterA = counter % 128;
                            int parity = counter % 2;
                            state.first = input[state.index];
                            state.second = input[state.index + 1];
                            // Two equal chars cannot be placed as a distinct pair in the grid, so
                            // both are simply shifted down by shift, just like the unpaired
                            // trailing char.
                            if (state.first == state.second) {
                                output[state.index] = (char) (state.first - shift);
                                output[state.index + 1] = (char) (state.second - shift);
                                int sameCounter = decodeCounterB + 87;
                                decodeCounterA = sameCounter % 128;
                                int sameParity = sameCounter % 2;
                            } else {
                                int lookup;
                                try {
                                    // The thirteen arguments repeat state and the width in a fixed
                                    // pattern that must match the parameter types registered for
                                    // this method below. The int result is compared with
                                    // state.secondColumn to choose between the decoding rules.
                                    Object[] args = {state, state, (int) width, state, state, (int) width, state,
                                            state, (int) width, state, state, (int) width, state};
                                    Object method = MetadataSource.methodCache.get(-696610871);
                                    if (method == null) {
                                        Class owner = (Class) MetadataSource.resolveClass(79
                                                - View.getDefaultSize(0, 0),
                                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49729),
                                                2571 - KeyEvent.keyCodeFromString(""));
                                        byte nameStart = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeName(nameStart, (byte) (nameStart | 0x33), (byte) -1, name);
                                        String methodName = (String) name[0];
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        // The Class array repeats the argument layout above:
                                        // Object for each state reference and int for each width.
                                        // getMethod needs this exact list, so any change to the
                                        // call's arguments must change this array too.
                                        method = owner.getMethod(methodName, types);
                                        MetadataSource.methodCache.put(-696610871, method);
                                    }
                                    lookup = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // A result equal to secondColumn selects the shared-column rule.
                                // The first char's table position then comes from a second
                                // reflected call, while the second char's position is computed
                                // locally.
                                if (lookup == state.secondColumn) {
                                    int columnCounter = decodeCounterA + 99;
                                    decodeCounterB = columnCounter % 128;
                                    int columnParity = columnCounter % 2;
                                    int columnPosition;
                                    try {
                                        Object[] args = {state, state, (int) width, (int) width, state, state,
                                                (int) width, (int) width, state, (int) width, state};
                                        Object method = MetadataSource.methodCache.get(1699246629);
                                        if (method == null) {
                                            Class owner = (Class) MetadataSource.resolveClass(33
                                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                                    (char) (54756 - Color.red(0)),
                                                    622 - (KeyEvent.getMaxKeyCode() >> 16));
                                            byte nameValue = (byte) nameBytes[3];
                                            Object[] name = new Object[1];
                                            decodeName((byte) 0, nameValue, (byte) -1, name);
                                            String methodName = (String) name[0];
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = owner.getMethod(methodName, types);
                                            MetadataSource.methodCache.put(1699246629, method);
                                        }
                                        // The row and column fields of state that are read after
                                        // this point are not assigned anywhere in this method, so
                                        // they come from the state object after the reflected
                                        // calls above have received it.
                                        columnPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Turns the second char's grid coordinates into a flat table
                                    // index. With width 5, row 2 and column 3, the index is 2 * 5
                                    // + 3 = 13.
                                    int secondPosition = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[columnPosition];
                                    output[state.index + 1] = table[secondPosition];
                                } else if (state.firstRow == state.secondRow) {
                                    int rowCounter = decodeCounterB + 11;
                                    decodeCounterA = rowCounter % 128;
                                    int rowParity = rowCounter % 2;
                                    // The shifted columns are written back into state, so any code
                                    // reading state after this pair sees the moved columns, not
                                    // the original ones.
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstPosition = state.firstRow * width + state.firstColumn;
                                    int secondPosition = state.secondRow * width + state.secondColumn;
                                    output[state.index] = table[firstPosition];
                                    output[state.index + 1] = table[secondPosition];
                                } else {
                                    int firstPosition = state.firstRow * width + state.secondColumn;
                                    int secondPosition = state.secondRow * width + state.firstColumn;
                                    output[state.index] = table[firstPosition];
                                    output[state.index + 1] = table[secondPosition];
                                }
                            }
                            // Pairs advance two chars at a time. Because the loop runs only while
                            // index < pairLength and pairLength is even, index + 1 always stays
                            // inside the range being decoded.
                            state.index += 2;
                        }
                    }
                    // The XOR mask applies last to every output char, including the odd trailing
                    // one and the equal-pair chars. XORing the same mask twice restores the value,
                    // so this step undoes itself.
                    for (int position = 0; position < length; position++) {
                        output[position] ^= 0x359a;
                    }
                    result[0] = new String(output);
                } catch (Throwable t) {
                    // rethrow always throws, so this line never returns normally. The throw
                    // keyword is there only so the compiler accepts the end of the catch block.
                    throw rethrow(t);
                }
            }

            // Builds a short byte string as a running sum. The first byte is 122 minus valueSeed,
            // and each later byte subtracts the next nameBytes entry. The array holds 1 - 2 *
            // lengthSeed bytes. Every call in this adapter passes a lengthSeed of 0, so each name
            // is one byte long and the loop stops before it reads nameBytes.
            private static void decodeName(short lengthSeed, int valueSeed, byte positionSeed, Object[] result) {
                int value = 122 - valueSeed;
                int position = positionSeed + 4;
                int doubled = lengthSeed * 2;
                byte[] source = nameBytes;
                byte[] out = new byte[1 - doubled];
                int last = 0 - doubled;
                int index;
                // Without a byte source, the first byte is derived from last and position rather
                // than from valueSeed. Otherwise valueSeed decides it.
                if (source == null) {
                    value = last + -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    out[index] = (byte) value;
                    if (index == last) {
                        // This String constructor takes a high byte, here 0, and turns each byte
                        // into a char from 0 to 255, so no charset lookup is involved.
                        result[0] = new String(out, 0);
                        return;
                    }
                    position++;
                    index++;
                    value += -source[position];
                }
            }

            // Runs from the static initializer before any decodeName call can read nameBytes.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 183;
            }
        };
        // Update adapter: its createQuery supplies the update SQL, and bind writes ten values, the
        // last being the id used to find the row to change.
        this.__updateAdapterOfIdScanEntity = new EntityDeletionOrUpdateAdapter(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            // Key words for decodeFeistel. Each entry is remapped through a reflected int mapper
            // before use, and the round loop reads the remapped copy at indexes 0 to 17.
            private static int[] feistelKeys;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                feistelKeys = new int[]{};
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int noise = 2 % 2;
                int counter = flowCounterB + 55;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                bindValues(statement, (IdScanEntity) entity);
                if (parity != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int noise = 2 % 2;
                int counter = flowCounterA + 75;
                flowCounterB = counter % 128;
                Object query;
                if (counter % 2 == 0) {
                    int[] encoded = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = 13326 >>> (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decodeFeistel(encoded, length, result);
                    query = result[0];
                } else {
                    int[] encoded = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 206;
                    Object[] result = new Object[1];
                    decodeFeistel(encoded, length, result);
                    query = result[0];
                }
                // Interned so repeated calls return the same String instance. Room compiles the
                // statement from this text only once per acquired statement.
                String internedQuery = ((String) query).intern();
                int counter2 = flowCounterA + 7;
                flowCounterB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return internedQuery;
            }

            // Decodes 32-bit words with a 16-round Feistel network.
            private static void decodeFeistel(int[] encoded, int length, Object[] result) {
                // Decodes pairs of 32-bit words with a 16-round Feistel network. The flow is:
                // remap the key table, copy the remapped keys into roundKeys, then for each pair
                // of words run the rounds, whiten the result, and write four 16-bit chars. A
                // single FeistelState object carries the position and the two halves between this
                // method and the reflected helpers.
                try {
                    int noise = 2 % 2;
                    FeistelState state = new FeistelState();
                    char[] block = new char[4];
                    // Each pair of ints yields four chars, so output holds two chars per int. For
                    // 6 ints that is 12 chars, of which only the first length chars reach the
                    // result.
                    char[] output = new char[encoded.length * 2];
                    int[] keys = feistelKeys;
                    if (keys != null) {
                        int size = keys.length;
                        int[] transformed = new int[size];
                        for (int position = 0; position < size; position++) {
                            int key = keys[position];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = MetadataSource.methodCache.get(445806928);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.resolveClass(30
                                            - TextUtils.indexOf("", '0', 0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                            3133 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext | 8), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MetadataSource.methodCache.put(445806928, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            transformed[position] = mapped;
                        }
                        keys = transformed;
                    }
                    // keyCount comes from the first remapped copy, and the round keys come from a
                    // second remap of feistelKeys. Both copies have the size of feistelKeys, so
                    // the arraycopy below fills roundKeys completely.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] sourceKeys = feistelKeys;
                    if (sourceKeys != null) {
                        int size = sourceKeys.length;
                        int[] transformed = new int[size];
                        for (int position = 0; position < size; position++) {
                            int key = sourceKeys[position];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = MetadataSource.methodCache.get(445806928);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 31, (char) TextUtils.getCapsMode("", 0, 0),
                                            3133 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext | 8), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MetadataSource.methodCache.put(445806928, method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            transformed[position] = mapped;
                        }
                        int counter = decodeCounterB + 57;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        sourceKeys = transformed;
                    }
                    // roundKeys must hold at least 18 entries: indexes 0 to 15 for the rounds, and
                    // 16 and 17 for the final whitening. A shorter key table fails at the first
                    // block.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    // Blocks are read at state.index and state.index + 1, so encoded needs an even
                    // length. Inside this loop, state.index changes only through the reflected
                    // call that receives state after each block is written.
                    while (state.index < encoded.length) {
                        int counter = decodeCounterB + 69;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        // Splitting each int into two chars and shifting them back rebuilds the
                        // same 32-bit value. For 0x00410042, block[0] is 0x0041, block[1] is
                        // 0x0042, and left becomes 0x00410042 again.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // FeistelState.mixKeys is called on roundKeys once before the 16 rounds
                        // and once after them, for every block. Changing either call changes the
                        // keys that later blocks see.
                        FeistelState.mixKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs the left word with its round key and passes it
                            // through FeistelState.roundFunction. The reflected call then combines
                            // the result with state to produce the new right word, and the halves
                            // swap as in any Feistel round.
                            state.left ^= roundKeys[round];
                            int mixed = FeistelState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = {state, mixed, state, state};
                                Object method = MetadataSource.methodCache.get(100851702);
                                if (method == null) {
                                    int classLength = KeyEvent.keyCodeFromString("") + 75;
                                    char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) MetadataSource.resolveClass(classLength, classKey,
                                            2031 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext + 1), name);
                                    // getMethod needs exactly this parameter list: Object, int,
                                    // Object, Object. It mirrors the argument array of four
                                    // entries built above.
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    MetadataSource.methodCache.put(100851702, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The old right half becomes the new left, and the reflected result
                            // becomes the new right. This swap is what lets 16 rounds of a one-way
                            // round function still be undone.
                            state.left = state.right;
                            state.right = next;
                        }
                        // This swap cancels the swap made at the end of the last round. Keys 16
                        // and 17 are then XORed into right and left as a final whitening step
                        // before output.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        // The unsigned shift keeps the top 16 bits free of sign extension. A word
                        // such as 0x80000001 gives chars 0x8000 and 0x0001, not a sign-filled high
                        // part.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        FeistelState.mixKeys(roundKeys);
                        // The chars for the block starting at int index i go to output positions
                        // 2i to 2i + 3. For i = 2, that is output[4] to output[7].
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MetadataSource.methodCache.get(1847782002);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.resolveClass(ImageFormat.getBitsPerPixel(0)
                                        + 51, (char) (android.os.Process.myTid() >> 22),
                                        1269 - TextUtils.indexOf("", "", 0));
                                byte nameStart = (byte) 0;
                                byte nameNext = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameNext, (byte) nameNext, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1847782002, method);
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
                    // Only the first length chars form the result. A length larger than
                    // output.length throws StringIndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Binds the same nine columns as the insert adapter, then the id again at placeholder
            // 10, which the update SQL uses to match the row. Both id bindings read getId, so an
            // update never moves a row to a different id.
            private void bindValues(SupportSQLiteStatement statement, IdScanEntity entity) {
                int noise = 2 % 2;
                int counter = flowCounterB + 49;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                statement.bindLong(1, entity.getId());
                if (entity.getFrontImagePath() == null) {
                    int nullCounter = flowCounterB + 61;
                    flowCounterA = nullCounter % 128;
                    if (nullCounter % 2 != 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindString(2, entity.getFrontImagePath());
                }
                if (entity.getBackImagePath() == null) {
                    int nullCounter = flowCounterA + 3;
                    flowCounterB = nullCounter % 128;
                    if (nullCounter % 2 == 0) {
                        statement.bindNull(4);
                    } else {
                        statement.bindNull(3);
                    }
                } else {
                    statement.bindString(3, entity.getBackImagePath());
                }
                // Front cropped path follows the usual rule: NULL when absent, otherwise its text
                // at placeholder 4.
                if (entity.getFrontCroppedPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFrontCroppedPath());
                }
                // The second-id flag becomes 1 or 0 in one expression here. A null Boolean from
                // invokeIsSecondId would throw when booleanValue is called.
                statement.bindLong(5,
                        (long) (((Boolean) IdScanEntity.invokeIsSecondId(new Object[]{entity}, -652472632, 652472632,
                        System.identityHashCode(entity))).booleanValue() ? 1 : 0));
                if (entity.getBackCroppedPath() == null) {
                    int nullCounter = flowCounterA + 67;
                    flowCounterB = nullCounter % 128;
                    int nullParity = nullCounter % 2;
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBackCroppedPath());
                }
                statement.bindLong(7, CaptureTypeConverter.fromCaptureType(entity.getCaptureType()));
                // The uploaded and processed flags are written as 1 or 0, matching what the insert
                // adapter writes for the same entity.
                statement.bindLong(8, (long) (entity.isUploaded() ? 1 : 0));
                statement.bindLong(9, (long) (entity.isProcessed() ? 1 : 0));
                // Placeholder 10 repeats the id for the update's row match. If no row has that id,
                // handle changes nothing and update still completes normally.
                statement.bindLong(10, entity.getId());
            }

            // Builds a byte string of lengthSeed * 4 + 1 bytes as a running sum starting at 120
            // minus valueSeed. Every call in this adapter passes a lengthSeed of 0, so each result
            // is one byte long and nameBytes is not read.
            private static void decodeName(int positionSeed, byte lengthSeed, int valueSeed, Object[] result) {
                int last = lengthSeed * 4;
                byte[] source = nameBytes;
                int position = 3 - positionSeed * 2;
                int value = 120 - valueSeed;
                byte[] out = new byte[last + 1];
                int index = -1;
                if (source == null) {
                    index = -1;
                    value = position + last;
                }
                while (true) {
                    index++;
                    position++;
                    out[index] = (byte) value;
                    if (index == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    value = source[position] + value;
                }
            }

            // Runs from the static initializer and sets this class's own nameBytes, separate from
            // the copies in the outer class and in the other adapters.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 64;
            }
        };
        // Shared delete statement: createQuery supplies SQL that takes no bound arguments, and
        // deleteAll acquires, runs and releases it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            // Key passed with every char to the reflected mapper in decodeShifted. It is the same
            // for every position, so only the char value and offset vary.
            private static int shiftKey;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                shiftKey = 1462995227;
            }

            // Decodes a shifted string, then optionally rotates and reverses it.
            private static void decodeShifted(int rotation, int length, String encoded, int offset, boolean reverse,
                    Object[] result) {
                // Raises each input char by offset, maps it through a reflected helper together
                // with shiftKey, and then optionally rotates and reverses the finished buffer.
                // output is sized by length, so the input needs at least length chars.
                try {
                    int noise = 2 % 2;
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    ShiftState state = new ShiftState();
                    char[] output = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        state.current = input[state.index];
                        // Each char is raised by offset before mapping. With offset 3, an input
                        // char of 65 enters the mapper as 68. The char cast wraps values above
                        // 65535.
                        output[state.index] = (char) (offset + state.current);
                        int position = state.index;
                        char value = output[position];
                        int key = shiftKey;
                        char mapped;
                        try {
                            Object[] args = {(int) value, key};
                            Object method = MetadataSource.methodCache.get(2081326981);
                            if (method == null) {
                                int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) MetadataSource.resolveClass(classLength,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        2650 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte nameStart = (byte) 0;
                                byte nameNext = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameNext, (byte) nameNext, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                // Both parameters are int, matching the two int arguments passed
                                // to the mapper. The chained assignment fills both slots of the
                                // Class array.
                                types[1] = types[0] = int.class;
                                method = owner.getMethod(methodName, types);
                                MetadataSource.methodCache.put(2081326981, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        output[position] = mapped;
                        try {
                            // Passes the shared ShiftState to a second helper after each char.
                            // Nothing else in this loop changes state.index, so moving to the next
                            // position depends on this call.
                            Object[] args = {state, state};
                            Object method = MetadataSource.methodCache.get(1709355031);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 29, (char) (Color.red(0) + 35064), KeyEvent.normalizeMetaState(0) + 2002);
                                byte nameStart = (byte) 0;
                                byte nameNext = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1709355031, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int counter = decodeCounterA + 97;
                        decodeCounterB = counter % 128;
                        int parity = counter % 2;
                    }
                    // Rotates left by rotation: chars from index rotation onward move to the
                    // front, and the first rotation chars move to the end. With length 5 and
                    // rotation 2, abcde becomes cdeab. A rotation larger than length gives a
                    // negative arraycopy length and throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        // The copy is needed because output is both the source and the target.
                        // Without it, the first arraycopy would overwrite chars the second one
                        // still has to read.
                        System.arraycopy(copy, 0, output, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, output, 0, length - state.rotation);
                    }
                    // Reversal runs after rotation, so the two steps do not commute. With abcde
                    // and rotation 2, the result is baedc, not the rotation of edcba.
                    if (reverse) {
                        int counter = decodeCounterA + 51;
                        decodeCounterB = counter % 128;
                        int parity = counter % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        // reversed[i] takes output[length - 1 - i]. As with the main loop,
                        // state.index moves on only through the reflected call that receives
                        // state.
                        while (state.index < length) {
                            reversed[state.index] = output[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = MetadataSource.methodCache.get(1709355031);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int classLength = 30 - (elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    char classKey = (char) (35063 - (byte) KeyEvent.getModifierMetaStateMask());
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) MetadataSource.resolveClass(classLength, classKey,
                                            2003 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1709355031, method);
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
                        output = reversed;
                    }
                    result[0] = new String(output);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Computes rotation, length and offset, then decodes with reverse set, so the delete
            // SQL goes through the shift, rotation and reversal steps. The ExpandableListView and
            // Color calls before this discard their results.
            @Override
            public String createQuery() {
                int noise = 2 % 2;
                int counter = flowCounterA + 31;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                ExpandableListView.getPackedPositionForGroup(0);
                Color.rgb(0, 0, 0);
                ExpandableListView.getPackedPositionGroup(0L);
                int rotation = (ViewConfiguration.getTouchSlop() >> 8) + 6;
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 19;
                int offset = MotionEvent.axisFromString("") + 158;
                Object[] result = new Object[1];
                decodeShifted(rotation, length,
                        "",
                        offset, true, result);
                // The interned result is what Room compiles once for the shared statement. Every
                // deleteAll reuses that compiled form until the statement is released back to
                // Room.
                String query = ((String) result[0]).intern();
                int counter2 = flowCounterA + 117;
                flowCounterB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int quotient = 67 / 0;
                }
                return query;
            }

            // Builds a byte string of 1 - 3 * lengthSeed bytes. The first byte is 99 + 5 *
            // valueSeed and each later byte adds the next nameBytes entry. Both calls in this
            // class pass a lengthSeed of 0, so each result is a single byte.
            private static void decodeName(short lengthSeed, int valueSeed, byte positionSeed, Object[] result) {
                int position = 4 - positionSeed * 4;
                int length = 1 - lengthSeed * 3;
                byte[] source = nameBytes;
                int value = valueSeed * 5 + 99;
                byte[] out = new byte[length];
                int index;
                if (source == null) {
                    int previous = position;
                    position++;
                    value = previous + length;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    out[index] = (byte) value;
                    if (next == length) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte step = source[position];
                    position++;
                    value += step;
                    index = next;
                }
            }

            // Sets this statement class's own nameBytes before either decoder here can call
            // decodeName.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 184;
            }
        };
    }

    // Decodes pairs of characters with a 16-round TEA-style cipher.
    private static void decodeTea(String encoded, int length, Object[] result) {
        // Decodes pairs of chars with a 16-round TEA-style network. Within each round, the second
        // char is recomputed from the first, then the first from the new second. The result keeps
        // only the first length chars, so input.length may exceed length but must not be smaller.
        try {
            int noise = 2 % 2;
            int counter = decodeCounterB + 51;
            decodeCounterA = counter % 128;
            int parity = counter % 2;
            // A null encoded string makes input null, and the output allocation on the next lines
            // then throws NullPointerException, which rethrow passes on.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            TeaState state = new TeaState();
            // output is sized like the input, and the trim to length happens only when the String
            // is built at the end.
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            // Chars are consumed in pairs at state.index and state.index + 1, so the input needs
            // an even length. In this loop, state.index changes only through the reflected call
            // that receives state after each pair.
            while (state.index < input.length) {
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                // sum starts at 58224 and drops by 40503 every round. After round 1 it is 17721,
                // after round 2 it is -22782, and it keeps falling as a plain int.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // Java gives + higher precedence than ^, so mixed is (first + sum) XOR ((first
                    // << 4) + key). The key is the mix key XORed with a long constant and then cut
                    // to its low 16 bits by the char cast.
                    int mixed = first + sum
                            ^ (first << 4) + (char) (int) (teaMixKeyA ^ 0x3d3e8e53eaef2fc8L);
                    // The unsigned shift by 5 keeps the top bits of the char value clear. It is
                    // passed to the round call as a separate argument, not combined with mixed
                    // here.
                    int shifted = first >>> 5;
                    char roundKey = teaRoundKeyA;
                    char decodedSecond;
                    try {
                        // The round call receives the old second char, the two derived values and
                        // the round key, and returns the new second char. The four ints match the
                        // four int parameter types registered for this method below.
                        Object[] args = {(int) second, mixed, shifted, (int) roundKey};
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.resolveClass(75 - TextUtils.indexOf("", ""),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 2031);
                            byte nameStart = (byte) -1;
                            byte nameNext = (byte) -nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod(methodName, types);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        decodedSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Order matters: the new second char is computed from the old first, and the
                    // new first is then computed from the new second. Swapping the two half-rounds
                    // would give different output.
                    block[1] = decodedSecond;
                    char firstAgain = block[0];
                    // This repeats the mix formula, now using the new second char with the other
                    // mix key, so both halves are mixed with different keys in every round.
                    int mixedSecond = decodedSecond + sum
                            ^ (decodedSecond << 4) + (char) (int) (teaMixKeyB ^ 0x3d3e8e53eaef2fc8L);
                    int shiftedSecond = decodedSecond >>> 5;
                    char secondRoundKey = teaRoundKeyB;
                    char decodedFirst;
                    try {
                        Object[] args = {(int) firstAgain, mixedSecond, shiftedSecond, (int) secondRoundKey};
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.resolveClass(AndroidCharacter.getMirror('0')
                                    + 27, (char) View.MeasureSpec.getSize(0), Color.red(0) + 2031);
                            byte nameStart = (byte) -1;
                            byte nameNext = (byte) -nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameNext, (byte) (nameNext - 1), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod(methodName, types);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        decodedFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = decodedFirst;
                    // sum is lowered only after both halves have been updated, so both half-rounds
                    // within one round use the same sum.
                    sum -= 40503;
                }
                // The decoded pair goes to the same positions it was read from, so output keeps
                // the input's char order.
                output[state.index] = block[0];
                output[state.index + 1] = block[1];
                try {
                    Object[] args = {state, state};
                    Object method = MetadataSource.methodCache.get(-323188078);
                    if (method == null) {
                        Class owner = (Class) MetadataSource.resolveClass(30
                                - (android.os.Process.myTid() >> 22),
                                (char) (53705 - Drawable.resolveOpacity(0, 0)),
                                KeyEvent.getDeadChar(0, 0) + 505);
                        byte nameStart = (byte) -1;
                        byte nameNext = (byte) (nameStart + 1);
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameNext, (byte) nameNext, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(-323188078, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int blockCounter = decodeCounterA + 97;
                decodeCounterB = blockCounter % 128;
                int blockParity = blockCounter % 2;
            }
            // The trim drops the chars beyond length. A length larger than input.length throws
            // StringIndexOutOfBoundsException, which rethrow passes on.
            result[0] = new String(output, 0, length);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns a Single that inserts the entity when subscribed and emits the new row id. Each
     * subscription runs the insert again, so subscribing twice inserts twice.
     */
    @Override
    public final Single<Long> insertIdScan(final IdScanEntity idScan) {
        int noise = 2 % 2;
        Single single = Single.fromCallable(new Callable() {
            private static int flowCounterA;
            private static int flowCounterB = 1;

            @Override
            public Object call() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterB + 63;
                flowCounterA = counter % 128;
                if (counter % 2 != 0) {
                    runInsert();
                    throw null;
                }
                return runInsert();
            }

            // Runs the insert inside its own transaction and returns the row id that SQLite
            // assigned, boxed as a Long.
            private Long runInsert() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterA + 89;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                // beginTransaction comes before the try, so endTransaction runs only for a
                // transaction that was actually started.
                __db.beginTransaction();
                Long rowId;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and executes
                    // the insert. It throws on failure, and in that case setTransactionSuccessful
                    // is skipped.
                    long insertedId = __insertionAdapterOfIdScanEntity.insertAndReturnId(idScan);
                    __db.setTransactionSuccessful();
                    rowId = insertedId;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful ran. If the insert
                    // threw, the finally block rolls it back and the exception reaches the
                    // Single's subscriber.
                    __db.endTransaction();
                }
                int counter2 = flowCounterA + 11;
                flowCounterB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int quotient = 33 / 0;
                }
                return rowId;
            }
        });
        int counter = flowCounterB + 9;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        return single;
    }

    /**
     * Returns a Completable that updates the matching row when subscribed. An entity whose id
     * matches no row still completes normally, because the row count from handle is ignored.
     */
    @Override
    public final Completable update(final IdScanEntity idScanInfoEntity) {
        int noise = 2 % 2;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowCounterB = 1;
            private static int flowCounterA;

            @Override
            public Object call() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterA + 69;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                Void result = db();
                int counter2 = flowCounterA + 45;
                flowCounterB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int quotient = 67 / 0;
                }
                return result;
            }

            // handle binds the entity, runs the update and returns a row count that this method
            // discards. The transaction makes the update all-or-nothing.
            private Void db() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterB + 7;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                __db.beginTransaction();
                try {
                    __updateAdapterOfIdScanEntity.handle(idScanInfoEntity);
                    __db.setTransactionSuccessful();
                } finally {
                    // Without setTransactionSuccessful, which is skipped if handle throws,
                    // endTransaction rolls back, and the error reaches the Completable's
                    // subscriber.
                    __db.endTransaction();
                }
                int counter2 = flowCounterA + 107;
                flowCounterB = counter2 % 128;
                int parity2 = counter2 % 2;
                // Void has no instances, so null is the only value this method can return.
                // Completable.fromCallable ignores it and only signals completion.
                return null;
            }
        });
        int counter = flowCounterB + 89;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        return completable;
    }

    /**
     * Returns a Completable that deletes every row when subscribed. An empty table still completes
     * normally.
     */
    @Override
    public final Completable deleteAll() {
        int noise = 2 % 2;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowCounterB = 1;
            private static int flowCounterA;

            @Override
            public Object call() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterB + 73;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                Void result = runDeleteAll();
                int counter2 = flowCounterB + 41;
                flowCounterA = counter2 % 128;
                int parity2 = counter2 % 2;
                return result;
            }

            private Void runDeleteAll() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterA + 125;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                // acquire hands out the shared compiled statement. It is obtained before the
                // transaction starts and returned in the finally block below, whatever happens.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed. The count is not
                    // needed here, because the Completable only signals completion.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // release comes after endTransaction, so the statement goes back to Room only
                    // once the transaction has closed. Without this call, the shared statement
                    // would stay checked out.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                int counter2 = flowCounterA + 17;
                flowCounterB = counter2 % 128;
                int parity2 = counter2 % 2;
                return null;
            }
        });
        int counter = flowCounterB + 5;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        return completable;
    }

    /**
     * Decodes the select SQL with decodeTea, binds the id, and returns a Maybe that emits the
     * matching entity, or completes empty when no row matches.
     */
    @Override
    public final Maybe<IdScanEntity> getIdScanById(long id) {
        int noise = 2 % 2;
        ViewConfiguration.getZoomControlsTimeout();
        int length = 34 - (android.os.Process.myTid() >> 22);
        Object[] query = new Object[1];
        decodeTea("",
                length, query);
        // Acquires a pooled query with one argument slot. Room binds arguments by position, so the
        // id goes to slot 1.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(((String) query[0]).intern(), 1);
        // The id is bound now, when the Maybe is built, so every subscription queries the same id.
        _sql.bindLong(1, id);
        // Maybe.fromCallable completes without a value when the callable returns null, which is
        // how a missing row becomes an empty Maybe rather than an error.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            // shortTable and byteTable are the two step sources for decodeDelta. byteTable is
            // preferred whenever it is non-null, and shortTable is read only when it is null.
            private static short[] shortTable;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            // tableOffsetKey, lengthKey and startKey are masked or passed to reflected helpers
            // inside decodeDelta. Each one shifts where in the table decoding starts or how many
            // chars it produces.
            private static int tableOffsetKey;
            private static byte[] byteTable;
            private static int lengthKey;
            private static int startKey;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                tableOffsetKey = -2128925817;
                byteTable = new byte[]{};
                lengthKey = -66259295;
                startKey = -441737113;
            }

            // Decodes a string as running differences taken from a key table.
            private static void decodeDelta(byte xorKey, short addKey, int tableIndex, int lengthSeed, int startOffset,
                    Object[] result) {
                // Rebuilds a string as running differences: the first char comes from a reflected
                // helper, and each later char is the previous one plus a step read from a key
                // table. It first obtains the length, falling back to a table entry when that
                // length is -1, and then picks a start index.
                try {
                    int noise = 2 % 2;
                    DeltaState state = new DeltaState();
                    StringBuilder builder = new StringBuilder();
                    int key = lengthKey;
                    int length;
                    try {
                        Object[] args = {lengthSeed, key};
                        Object method = MetadataSource.methodCache.get(-951936524);
                        if (method == null) {
                            Class owner = (Class) MetadataSource.resolveClass(42 - TextUtils.getOffsetAfter("", 0),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    2969 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameStart = (byte) 0;
                            byte nameNext = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameNext, (byte) (nameNext | 6), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod(methodName, types);
                            MetadataSource.methodCache.put(-951936524, method);
                        }
                        // The length comes from a reflected int mapper applied to lengthSeed and
                        // lengthKey. A result of -1 makes the method read the length from the
                        // table instead.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int fromTable;
                    // fromTable records whether the length came from the table. Later it adds 1 to
                    // the start index, so table-based and direct lengths start one step apart.
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        byte[] table = byteTable;
                        // The byte table is remapped through a reflected byte mapper into a fresh
                        // array. The static byteTable keeps its original values for the step loop
                        // below.
                        if (table != null) {
                            int counter = decodeCounterB + 7;
                            decodeCounterA = counter % 128;
                            int parity = counter % 2;
                            int size = table.length;
                            byte[] transformed = new byte[size];
                            int position = 0;
                            while (position < size) {
                                int loopCounter = decodeCounterB + 75;
                                decodeCounterA = loopCounter % 128;
                                if (loopCounter % 2 != 0) {
                                    byte value = table[position];
                                    byte mapped;
                                    try {
                                        Object[] args = {(int) value};
                                        Object method = MetadataSource.methodCache.get(1396295252);
                                        if (method == null) {
                                            Class owner = (Class) MetadataSource.resolveClass((ViewConfiguration.getTapTimeout()
                                                    >> 16) + 30, (char) (Color.blue(0) + 58860),
                                                    2939 - TextUtils.getTrimmedLength(""));
                                            byte nameStart = (byte) 0;
                                            byte nameNext = (byte) nameStart;
                                            Object[] name = new Object[1];
                                            decodeName(nameStart, nameNext, (byte) (nameNext + 1), name);
                                            method = owner.getMethod((String) name[0], int.class);
                                            MetadataSource.methodCache.put(1396295252, method);
                                        }
                                        mapped = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    transformed[position] = mapped;
                                    continue;
                                }
                                byte value = table[position];
                                byte mapped;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MetadataSource.methodCache.get(1396295252);
                                    if (method == null) {
                                        Class owner = (Class) MetadataSource.resolveClass(30
                                                - View.MeasureSpec.getMode(0),
                                                (char) (58859 - TextUtils.indexOf("", '0', 0)),
                                                2939 - Color.argb(0, 0, 0, 0));
                                        byte nameStart = (byte) 0;
                                        byte nameNext = (byte) nameStart;
                                        Object[] name = new Object[1];
                                        decodeName(nameStart, nameNext, (byte) (nameNext + 1), name);
                                        method = owner.getMethod((String) name[0], int.class);
                                        MetadataSource.methodCache.put(1396295252, method);
                                    }
                                    mapped = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                transformed[position] = mapped;
                                position++;
                            }
                            table = transformed;
                        }
                        if (table != null) {
                            int counter = decodeCounterA + 23;
                            decodeCounterB = counter % 128;
                            int parity = counter % 2;
                            byte[] original = byteTable;
                            int offsetKey = tableOffsetKey;
                            int tablePosition;
                            try {
                                Object[] args = {tableIndex, offsetKey};
                                Object method = MetadataSource.methodCache.get(-951936524);
                                if (method == null) {
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) MetadataSource.resolveClass((zeroLength > 0.0F ? 1
                                            : zeroLength == 0.0F ? 0 : -1) + 42,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            2969 - View.resolveSizeAndState(0, 0, 0));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext | 6), name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod(methodName, types);
                                    MetadataSource.methodCache.put(-951936524, method);
                                }
                                tablePosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The table entry and lengthKey are unmasked with a long constant and
                            // summed, then narrowed to a byte. The length taken from the byte
                            // table therefore lies between -128 and 127.
                            length = (byte) ((byte) (int) (original[tablePosition] ^ 0x3f7f3e75fc0cf6c0L)
                                    + (int) (lengthKey ^ 0x3f7f3e75fc0cf6c0L));
                        } else {
                            length = (short) ((short) (int) (shortTable[tableIndex
                                    + (int) (tableOffsetKey ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                                    + (int) (lengthKey ^ 0x3f7f3e75fc0cf6c0L));
                        }
                    }
                    // A length of 0 or below skips decoding entirely, and the method returns an
                    // empty String.
                    if (length > 0) {
                        int counter = decodeCounterA + 55;
                        int reduced = counter % 128;
                        decodeCounterB = reduced;
                        int start;
                        int extra;
                        if (counter % 2 == 0) {
                            // Two formulas pick the start index, chosen by counter parity. Both
                            // combine tableIndex and length with tableOffsetKey, but only the
                            // second is shifted by length - 2.
                            start = (tableIndex % length >> 3) + (int) (tableOffsetKey + 4575444422892517056L);
                        } else {
                            start = tableIndex + length - 2 + (int) (tableOffsetKey ^ 0x3f7f3e75fc0cf6c0L);
                        }
                        if (fromTable == 0) {
                            extra = 0;
                        } else {
                            reduced += 43;
                            decodeCounterA = reduced % 128;
                            int parity = reduced % 2;
                            extra = 1;
                        }
                        // extra is 1 only when the length came from the table, so the step loop
                        // then starts one entry further along.
                        state.index = start + extra;
                        int firstKey = startKey;
                        Object appended;
                        try {
                            // The reflected helper receives state, the start offset, startKey and
                            // builder. Its return value is treated as a StringBuilder, and
                            // state.current is appended to it as the first char.
                            Object[] args = {state, startOffset, firstKey, builder};
                            Object method = MetadataSource.methodCache.get(-1101221274);
                            if (method == null) {
                                int classLength = 30 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 50076);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) MetadataSource.resolveClass(classLength, classKey,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3074);
                                byte nameStart = (byte) 0;
                                byte nameNext = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameNext, (byte) nameNext, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = owner.getMethod(methodName, types);
                                MetadataSource.methodCache.put(-1101221274, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // state.previous carries the last char forward, because each later char is
                        // defined relative to the one before it.
                        state.previous = state.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int size = table.length;
                            byte[] transformed = new byte[size];
                            int position = 0;
                            while (position < size) {
                                int loopCounter = decodeCounterA + 27;
                                decodeCounterB = loopCounter % 128;
                                if (loopCounter % 2 == 0) {
                                    transformed[position] = (byte) (int) (table[position] ^ 0x3f7f3e75fc0cf6c0L);
                                    continue;
                                }
                                transformed[position] = (byte) (int) (table[position] ^ 0x3f7f3e75fc0cf6c0L);
                                position++;
                            }
                            table = transformed;
                        }
                        // useBytes is fixed once here, so a single decode reads steps from only
                        // one of the two tables.
                        int useBytes = table != null ? 1 : 0;
                        state.position = 1;
                        // Each later char is the previous char plus a decoded step. The table
                        // entry is unmasked, added to addKey, then XORed with xorKey. With
                        // previous 97, step 2, addKey 3 and xorKey 0, the next char is 97 + 5 =
                        // 102. state.index counts down, so the table is read backwards from the
                        // start index.
                        while (state.position < length) {
                            if (useBytes != 0) {
                                // The byte cast on step + addKey wraps the sum into -128 to 127
                                // before the XOR. A step of 120 with addKey 10 gives -126, not
                                // 130.
                                byte step = (byte) (int) (byteTable[state.index--] ^ 0x3f7f3e75fc0cf6c0L);
                                state.current = (char) (state.previous + ((byte) (step + addKey) ^ xorKey));
                            } else {
                                short step = (short) (int) (shortTable[state.index--] ^ 0x3f7f3e75fc0cf6c0L);
                                state.current = (char) (state.previous + ((short) (step + addKey) ^ xorKey));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.position++;
                        }
                    }
                    result[0] = builder.toString();
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Room runs this callable on each subscription. queryEntity does the work and returns
            // null when no row matches.
            @Override
            public Object call() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterB + 105;
                flowCounterA = counter % 128;
                if (counter % 2 != 0) {
                    queryEntity();
                    ((Object) null).hashCode();
                    throw null;
                }
                IdScanEntity entity = queryEntity();
                int counter2 = flowCounterA + 29;
                flowCounterB = counter2 % 128;
                int parity = counter2 % 2;
                return entity;
            }

            // Resolves all nine column indexes before reading any row, so a missing column fails
            // in getColumnIndexOrThrow even when the query returns nothing.
            private IdScanEntity queryEntity() throws Exception {
                int noise = 2 % 2;
                Cursor _cursor = DBUtil.query(__db, _sql, false, null);
                try {
                    final int _cursorIndexOfId;
                    {
                        byte xorKey = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 67);
                        short addKey = (short) (112 - ImageFormat.getBitsPerPixel(0));
                        int tableIndex = -2098715975 + (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int lengthSeed = -99 - TextUtils.lastIndexOf("", '0', 0);
                        int startOffset = TextUtils.indexOf("", '0', 0) - 430396989;
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor
                        // has no column with the decoded name. The finally block below still
                        // closes the cursor.
                        _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfFrontImagePath;
                    {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        byte xorKey = (byte) ((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) - 32);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        short addKey = (short) (116 - (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1));
                        int tableIndex = -2098715973 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                        int lengthSeed = (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1)
                                - 99;
                        int startOffset = -430396993 - View.MeasureSpec.getMode(0);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfFrontImagePath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfBackImagePath;
                    {
                        byte xorKey = (byte) (Color.alpha(0) - 124);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        short addKey = (short) (26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int tableIndex = -2098715954 - View.resolveSizeAndState(0, 0, 0);
                        int lengthSeed = -99 - TextUtils.indexOf("", '0', 0, 0);
                        int startOffset = -430396998 - TextUtils.indexOf("", '0', 0);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfBackImagePath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfFrontCroppedPath;
                    {
                        byte xorKey = (byte) (View.combineMeasuredStates(0, 0) + 8);
                        short addKey = (short) (MotionEvent.axisFromString("") - 52);
                        int tableIndex = View.resolveSize(0, 0) - 2098715936;
                        int lengthSeed = (ViewConfiguration.getScrollBarSize() >> 8) - 98;
                        int startOffset = -430396991 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfFrontCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsSecondId;
                    {
                        byte xorKey = (byte) (29 - TextUtils.indexOf("", '0', 0));
                        short addKey = (short) (-68 - KeyEvent.keyCodeFromString(""));
                        int tableIndex = -2098715929 - ExpandableListView.getPackedPositionType(0L);
                        int lengthSeed = -99 - ImageFormat.getBitsPerPixel(0);
                        int startOffset = -430396990 - Color.argb(0, 0, 0, 0);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfIsSecondId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfBackCroppedPath;
                    {
                        byte xorKey = (byte) ((android.os.Process.myPid() >> 22) + 126);
                        short addKey = (short) (-108 - KeyEvent.getDeadChar(0, 0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int tableIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 2098715918;
                        int lengthSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 98;
                        int startOffset = -430396981 - TextUtils.indexOf("", '0', 0, 0);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfBackCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfCaptureType;
                    {
                        byte xorKey = (byte) (Color.green(0) - 100);
                        short addKey = (short) (103 - TextUtils.indexOf("", ""));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int tableIndex = (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 2098715908;
                        int lengthSeed = -98 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int startOffset = -430396996
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfCaptureType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsUploaded;
                    {
                        byte xorKey = (byte) (78 - (KeyEvent.getMaxKeyCode() >> 16));
                        short addKey = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 96);
                        int tableIndex = TextUtils.indexOf("", '0', 0, 0) - 2098715895;
                        int lengthSeed = -98 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int startOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 430396990;
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsProcessed;
                    {
                        byte xorKey = (byte) (125 - (KeyEvent.getMaxKeyCode() >> 16));
                        short addKey = (short) (Color.alpha(0) - 89);
                        int tableIndex = (ViewConfiguration.getEdgeSlop() >> 16) - 2098715884;
                        int lengthSeed = Color.argb(0, 0, 0, 0) - 98;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int startOffset = -430396990
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] name = new Object[1];
                        decodeDelta(xorKey, addKey, tableIndex, lengthSeed, startOffset, name);
                        _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    // Only the first row is read. Any further rows are ignored, and an empty
                    // cursor yields null, which the Maybe turns into completion without a value.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // The id column is read as a long without a null check, so a NULL id would
                    // read as 0.
                    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpFrontImagePath;
                    // Each text column is checked with isNull first, so a NULL path comes back as
                    // a Java null rather than going through getString.
                    if (_cursor.isNull(_cursorIndexOfFrontImagePath)) {
                        _tmpFrontImagePath = null;
                    } else {
                        _tmpFrontImagePath = _cursor.getString(_cursorIndexOfFrontImagePath);
                        int counter = flowCounterB + 9;
                        flowCounterA = counter % 128;
                        int parity = counter % 2;
                    }
                    final String _tmpBackImagePath;
                    if (!_cursor.isNull(_cursorIndexOfBackImagePath)) {
                        _tmpBackImagePath = _cursor.getString(_cursorIndexOfBackImagePath);
                    } else {
                        int counter = flowCounterB + 77;
                        flowCounterA = counter % 128;
                        int parity = counter % 2;
                        if (parity != 0) {
                            int quotient = 78 / 0;
                        }
                        _tmpBackImagePath = null;
                    }
                    final String _tmpFrontCroppedPath;
                    if (!_cursor.isNull(_cursorIndexOfFrontCroppedPath)) {
                        _tmpFrontCroppedPath = _cursor.getString(_cursorIndexOfFrontCroppedPath);
                    } else {
                        int counter = flowCounterA + 25;
                        flowCounterB = counter % 128;
                        int parity = counter % 2;
                        _tmpFrontCroppedPath = null;
                    }
                    // Any non-zero stored value counts as true, so a 2 in this column reads the
                    // same as 1.
                    final boolean _tmpIsSecondId = _cursor.getInt(_cursorIndexOfIsSecondId) != 0;
                    final String _tmpBackCroppedPath = _cursor.isNull(_cursorIndexOfBackCroppedPath) ? null
                            : _cursor.getString(_cursorIndexOfBackCroppedPath);
                    final int _tmpCaptureTypeValue = _cursor.getInt(_cursorIndexOfCaptureType);
                    // The stored integer goes back through CaptureTypeConverter.toCaptureType, the
                    // inverse of fromCaptureType used when binding.
                    final CaptureType _tmpCaptureType = CaptureTypeConverter.toCaptureType(_tmpCaptureTypeValue);
                    final boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                    final boolean _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed) != 0;
                    // The constructor takes the fields in the same order the adapters bind them:
                    // id, four paths around the second-id flag, then capture type and the two
                    // flags.
                    return new IdScanEntity(_tmpId, _tmpFrontImagePath, _tmpBackImagePath, _tmpFrontCroppedPath,
                            _tmpIsSecondId, _tmpBackCroppedPath, _tmpCaptureType, _tmpIsUploaded, _tmpIsProcessed);
                } finally {
                    // The cursor is closed in finally, so it is released even when a column lookup
                    // or a read throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room only when this callable is garbage collected. Until
            // then, repeated subscriptions to the same Maybe reuse the one bound query.
            @Override
            protected void finalize() {
                int noise = 2 % 2;
                int counter = flowCounterB + 69;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                _sql.release();
                int counter2 = flowCounterB + 115;
                flowCounterA = counter2 % 128;
                int parity2 = counter2 % 2;
            }

            // Builds a byte string of 1 - 4 * lengthSeed bytes as a running sum starting at 116
            // minus valueSeed, with reading starting at position 2 * positionSeed + 4. Every call
            // in this callable passes a lengthSeed of 0, so each result is one byte long.
            private static void decodeName(byte positionSeed, int lengthSeed, byte valueSeed, Object[] result) {
                int value = 116 - valueSeed;
                int length = 1 - lengthSeed * 4;
                byte[] source = nameBytes;
                int position = positionSeed * 2 + 4;
                byte[] out = new byte[length];
                int index;
                if (source == null) {
                    int next = position;
                    next++;
                    index = 0;
                    value = position + value;
                    position = next;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    out[index] = (byte) value;
                    if (next == length) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    byte step = source[position];
                    position++;
                    index = next;
                    value = step + value;
                }
            }

            // Sets this callable class's own nameBytes during its static initialization, before
            // decodeDelta can call decodeName.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 149;
            }
        });
        int counter = flowCounterA + 51;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        return maybe;
    }

    /**
     * Decodes a select SQL with no arguments and returns a Single that emits every matching row as
     * a list. An empty result gives an empty list, not an error.
     */
    @Override
    public final Single<List<IdScanEntity>> getFilesForDeletion() {
        int noise = 2 % 2;
        ViewConfiguration.getDoubleTapTimeout();
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 113;
        Object[] query = new Object[1];
        decodeTea("",
                length, query);
        // The query is acquired with zero argument slots, because the decoded SQL takes no bound
        // values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) query[0]).intern(), 0);
        // RxRoom.createSingle turns a null callable result into an error. queryEntities always
        // returns a list, possibly empty, so the Single always emits a list.
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounterA;
            private static int decodeCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            // longKey seeds Approval.prepare after masking and is passed unmasked to the char
            // mapper in decodeXor. intKey feeds the shift mapper in decodeTable.
            private static long longKey;
            private static int intKey;
            // The two flags select decodeTable's input mode. The byte mode is checked first, so
            // while useByteInput is true, the char and code modes are never reached.
            private static boolean useCharInput;
            private static boolean useByteInput;
            private static char[] alphabet;

            static {
                initNameBytes();
                decodeCounterA = 0;
                decodeCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                longKey = 5926704056448809183L;
                intKey = 323760300;
                useCharInput = true;
                useByteInput = true;
                alphabet = new char[]{};
            }

            // Decodes a string by XOR-ing each character with the preceding key block.
            private static void decodeXor(String encoded, int length, Object[] result) {
                // Each char from index 4 onward is XORed with one of the first four chars and then
                // passed, together with its offset and the key, through a reflected mapper. The
                // first four chars act as the key block and are dropped from the result.
                try {
                    int noise = 2 % 2;
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    Approval state = new Approval();
                    // Approval.prepare builds the working array from the masked key, the input and
                    // length. The loop expects at least four leading key chars in front of the
                    // data chars.
                    char[] chars = Approval.prepare(longKey ^ 0x2ad19033ea92712cL, input, length);
                    state.index = 4;
                    while (state.index < chars.length) {
                        // offset counts data chars from 0, so the char at index 4 is passed with
                        // offset 0 and the one at index 9 with offset 5.
                        state.offset = state.index - 4;
                        int position = state.index;
                        // chars[index % 4] always picks from the first four slots. Index 6 uses
                        // chars[2] and index 9 uses chars[1], so a key slot is reused every four
                        // chars.
                        long value = chars[state.index] ^ chars[state.index % 4];
                        long offset = state.offset;
                        long key = longKey;
                        char mapped;
                        try {
                            Object[] args = {value, offset, key};
                            Object method = MetadataSource.methodCache.get(962248284);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.resolveClass((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 57, (char) (TextUtils.lastIndexOf("", '0') + 1),
                                        986 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte nameStart = (byte) 0;
                                byte nameNext = (byte) (nameStart - 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameNext, (byte) (nameNext + 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                method = owner.getMethod(methodName, types);
                                MetadataSource.methodCache.put(962248284, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chars[position] = mapped;
                        try {
                            Object[] args = {state, state};
                            Object method = MetadataSource.methodCache.get(-476817111);
                            if (method == null) {
                                int classLength = Color.green(0) + 46;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) MetadataSource.resolveClass(classLength,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50259),
                                        (android.os.Process.myTid() >> 22) + 3284))
                                        .getMethod("", Object.class, Object.class);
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
                        int counter = decodeCounterB + 103;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                    }
                    // The result skips the four key chars, so its length is chars.length - 4.
                    String decoded = new String(chars, 4, chars.length - 4);
                    int counter = decodeCounterB + 85;
                    decodeCounterA = counter % 128;
                    int parity = counter % 2;
                    result[0] = decoded;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            // Decodes a string by looking up each input unit in the alphabet table.
            private static void decodeTable(int[] codes, String encodedBytes, String encodedChars, int offset,
                    Object[] result) {
                // Decodes by table lookup in one of three modes: reversed bytes, reversed chars,
                // or an int code array. The static flags choose the mode. Every mode subtracts a
                // shift that a reflected int mapper derives from intKey.
                try {
                    int noise = 2 % 2;
                    char[] chars = (char[]) (encodedChars != null ? encodedChars.toCharArray() : encodedChars);
                    byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
                    TableState state = new TableState();
                    char[] table = alphabet;
                    // The alphabet is remapped into a fresh array first, so the static alphabet
                    // keeps its values between calls.
                    if (table != null) {
                        int size = table.length;
                        char[] transformed = new char[size];
                        for (int position = 0; position < size; position++) {
                            char value = table[position];
                            char mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = MetadataSource.methodCache.get(798101214);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.resolveClass(30
                                            - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) View.MeasureSpec.getSize(0), TextUtils.getCapsMode("", 0, 0) + 2909);
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) (nameStart - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext & 0x34), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MetadataSource.methodCache.put(798101214, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            transformed[position] = mapped;
                        }
                        table = transformed;
                    }
                    int keyValue = intKey;
                    int shift;
                    try {
                        Object[] args = {keyValue};
                        Object method = MetadataSource.methodCache.get(-934108285);
                        if (method == null) {
                            method = ((Class) MetadataSource.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 38, (char) (8388 - TextUtils.indexOf("", '0', 0)),
                                    351 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                            MetadataSource.methodCache.put(-934108285, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Byte mode reads the bytes from last to first, so output[i] comes from
                    // bytes[length - 1 - i]. With three bytes, output[0] uses bytes[2].
                    if (useByteInput) {
                        state.length = bytes.length;
                        char[] output = new char[state.length];
                        state.index = 0;
                        int counter = decodeCounterB + 113;
                        decodeCounterA = counter % 128;
                        int parity = counter % 2;
                        while (state.index < state.length) {
                            int loopCounter = decodeCounterB + 103;
                            decodeCounterA = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            // The byte value plus offset selects the table slot, and the shift is
                            // then subtracted from the char found there. With byte 5, offset 127
                            // and shift 2, the char comes from table[132] minus 2.
                            output[state.index] = (char) (table[bytes[state.length - 1
                                    - state.index] + offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = MetadataSource.methodCache.get(1469797030);
                                if (method == null) {
                                    int classLength = 40 - (ViewConfiguration.getTouchSlop() >> 8);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) MetadataSource.resolveClass(classLength,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            736 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) (nameStart - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext & 0x35), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1469797030, method);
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
                        result[0] = new String(output);
                        return;
                    }
                    // Char mode mirrors byte mode, but subtracts offset from the input char
                    // instead of adding it, so the same offset selects different table slots in
                    // the two modes.
                    if (useCharInput) {
                        int counter = decodeCounterB + 85;
                        decodeCounterA = counter % 128;
                        char[] output;
                        if (counter % 2 != 0) {
                            state.length = chars.length;
                            output = new char[state.length];
                            state.index = 1;
                        } else {
                            state.length = chars.length;
                            output = new char[state.length];
                            state.index = 0;
                        }
                        while (state.index < state.length) {
                            output[state.index] = (char) (table[chars[state.length - 1
                                    - state.index] - offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = MetadataSource.methodCache.get(1469797030);
                                if (method == null) {
                                    int classLength = 40 - View.combineMeasuredStates(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) MetadataSource.resolveClass(classLength,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                            736 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte nameStart = (byte) 0;
                                    byte nameNext = (byte) (nameStart - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameNext, (byte) (nameNext & 0x35), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(1469797030, method);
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
                        String decoded = new String(output);
                        int counter2 = decodeCounterA + 53;
                        decodeCounterB = counter2 % 128;
                        int parity2 = counter2 % 2;
                        result[0] = decoded;
                        return;
                    }
                    // Code mode reads the int array from last to first, like the other modes, and
                    // writes one char per code.
                    int next = 0;
                    state.length = codes.length;
                    char[] output = new char[state.length];
                    while (true) {
                        state.index = next;
                        if (state.index >= state.length) {
                            break;
                        }
                        int counter = decodeCounterB + 91;
                        decodeCounterA = counter % 128;
                        if (counter % 2 != 0) {
                            int index = state.index;
                            output[index] = (char) (table[codes[state.index] % offset] >> shift);
                            next = state.index;
                            continue;
                        }
                        output[state.index] = (char) (table[codes[state.length - 1
                                - state.index] - offset] - shift);
                        next = state.index + 1;
                    }
                    result[0] = new String(output);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            @Override
            public Object call() throws Exception {
                int noise = 2 % 2;
                int counter = flowCounterB + 73;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                List<IdScanEntity> list = queryEntities();
                int counter2 = flowCounterA + 1;
                flowCounterB = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int quotient = 87 / 0;
                }
                return list;
            }

            // Resolves the nine column indexes up front and then maps every row, so a missing
            // column fails before any row is read.
            private List<IdScanEntity> queryEntities() throws Exception {
                int noise = 2 % 2;
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);
                try {
                    final int _cursorIndexOfId;
                    {
                        // The id column name comes from decodeXor. The nine column names alternate
                        // between decodeXor and decodeTable, each with its own length or offset.
                        int length = -ExpandableListView.getPackedPositionChild(0L);
                        Object[] name = new Object[1];
                        decodeXor("", length, name);
                        _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfFrontImagePath;
                    {
                        int offset = View.resolveSize(0, 0) + 127;
                        Object[] name = new Object[1];
                        decodeTable(null, "",
                                null, offset, name);
                        _cursorIndexOfFrontImagePath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfBackImagePath;
                    {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int offset = 127 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                        Object[] name = new Object[1];
                        decodeTable(null, "",
                                null, offset, name);
                        _cursorIndexOfBackImagePath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfFrontCroppedPath;
                    {
                        int length = Color.alpha(0) + 1;
                        Object[] name = new Object[1];
                        decodeXor("", length, name);
                        _cursorIndexOfFrontCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsSecondId;
                    {
                        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                        Object[] name = new Object[1];
                        decodeTable(null, "", null, offset,
                                name);
                        _cursorIndexOfIsSecondId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfBackCroppedPath;
                    {
                        int length = ExpandableListView.getPackedPositionType(0L) + 1;
                        Object[] name = new Object[1];
                        decodeXor("", length, name);
                        _cursorIndexOfBackCroppedPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfCaptureType;
                    {
                        int offset = MotionEvent.axisFromString("") + 128;
                        Object[] name = new Object[1];
                        decodeTable(null, "", null, offset,
                                name);
                        _cursorIndexOfCaptureType = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsUploaded;
                    {
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                        Object[] name = new Object[1];
                        decodeXor("",
                                length, name);
                        _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    final int _cursorIndexOfIsProcessed;
                    {
                        int offset = Color.rgb(0, 0, 0) + 16777343;
                        Object[] name = new Object[1];
                        decodeTable(null, "", null, offset, name);
                        _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor,
                                ((String) name[0]).intern());
                    }
                    // The list is sized from getCount, so it does not have to grow while the rows
                    // are added.
                    final List<IdScanEntity> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so an empty cursor skips the loop
                    // and the method returns an empty list.
                    while (_cursor.moveToNext()) {
                        int rowCounter = flowCounterB + 3;
                        flowCounterA = rowCounter % 128;
                        int rowParity = rowCounter % 2;
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpFrontImagePath;
                        if (!_cursor.isNull(_cursorIndexOfFrontImagePath)) {
                            _tmpFrontImagePath = _cursor.getString(_cursorIndexOfFrontImagePath);
                        } else {
                            int counter = flowCounterA + 87;
                            flowCounterB = counter % 128;
                            int parity = counter % 2;
                            _tmpFrontImagePath = null;
                        }
                        final String _tmpBackImagePath;
                        if (_cursor.isNull(_cursorIndexOfBackImagePath)) {
                            int counter = flowCounterA + 51;
                            flowCounterB = counter % 128;
                            int parity = counter % 2;
                            _tmpBackImagePath = null;
                        } else {
                            _tmpBackImagePath = _cursor.getString(_cursorIndexOfBackImagePath);
                            int counter = flowCounterA + 85;
                            flowCounterB = counter % 128;
                            int parity = counter % 2;
                        }
                        // Null-checked like the other paths, so a NULL front cropped path comes
                        // back as a Java null.
                        final String _tmpFrontCroppedPath = _cursor.isNull(_cursorIndexOfFrontCroppedPath) ? null
                                : _cursor.getString(_cursorIndexOfFrontCroppedPath);
                        final boolean _tmpIsSecondId;
                        // Any non-zero stored flag is read as true, matching the 1-or-0 values the
                        // adapters write.
                        if (_cursor.getInt(_cursorIndexOfIsSecondId) != 0) {
                            _tmpIsSecondId = true;
                        } else {
                            int counter = flowCounterB + 83;
                            flowCounterA = counter % 128;
                            int parity = counter % 2;
                            _tmpIsSecondId = false;
                        }
                        final String _tmpBackCroppedPath;
                        if (_cursor.isNull(_cursorIndexOfBackCroppedPath)) {
                            _tmpBackCroppedPath = null;
                        } else {
                            _tmpBackCroppedPath = _cursor.getString(_cursorIndexOfBackCroppedPath);
                            int counter = flowCounterA + 5;
                            flowCounterB = counter % 128;
                            int parity = counter % 2;
                        }
                        final int _tmpCaptureTypeValue = _cursor.getInt(_cursorIndexOfCaptureType);
                        // Capture type integers go back through toCaptureType, the same inverse
                        // mapping getIdScanById uses.
                        final CaptureType _tmpCaptureType = CaptureTypeConverter.toCaptureType(_tmpCaptureTypeValue);
                        final boolean _tmpIsUploaded = _cursor.getInt(_cursorIndexOfIsUploaded) != 0;
                        final boolean _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed) != 0;
                        // Builds one entity per row with the constructor's argument order, which
                        // follows the column order the adapters bind.
                        _result.add(new IdScanEntity(_tmpId, _tmpFrontImagePath, _tmpBackImagePath,
                                _tmpFrontCroppedPath, _tmpIsSecondId, _tmpBackCroppedPath, _tmpCaptureType,
                                _tmpIsUploaded, _tmpIsProcessed));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even if mapping a row
                    // throws partway through the list.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                int noise = 2 % 2;
                int counter = flowCounterA + 35;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                _statement.release();
                int counter2 = flowCounterA + 3;
                flowCounterB = counter2 % 128;
                int parity2 = counter2 % 2;
            }

            // Builds a byte string of 1 - 4 * lengthSeed bytes, starting at 118 minus valueSeed
            // and adding nameBytes entries as it goes. Every call in this callable passes a
            // lengthSeed of 0, so each result is a single byte.
            private static void decodeName(short lengthSeed, byte positionSeed, byte valueSeed, Object[] result) {
                int scaled = lengthSeed * 4;
                int value = 118 - valueSeed;
                byte[] source = nameBytes;
                int position = positionSeed + 4;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                if (source == null) {
                    value += last;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    out[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += source[position];
                    index = next;
                }
            }

            // Sets this callable's own nameBytes before decodeXor or decodeTable can call
            // decodeName.
            static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 226;
            }
        });
        int counter = flowCounterA + 69;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int quotient = 40 / 0;
        }
        return single;
    }

    /**
     * Collections.emptyList returns a shared immutable list, so a caller that tries to add to the
     * result gets UnsupportedOperationException.
     */
    private static Object requiredConverters(Object[] args) {
        int noise = 2 % 2;
        int counter = flowCounterB + 81;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        List list = Collections.emptyList();
        int counter2 = flowCounterB + 3;
        flowCounterA = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * Reports the converter classes this DAO needs from the database. The list is always empty,
     * because invokeRequiredConverters ignores its extra arguments and returns requiredConverters'
     * list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return (List) invokeRequiredConverters(new Object[0], 1728598767, -1728598767, (int) System.currentTimeMillis());
    }

    /**
     * Builds a byte string of lengthSeed * 2 + 1 bytes as a running sum starting at 114 minus
     * valueSeed. Both calls in decodeTea pass a lengthSeed of 0, so each result is one byte long
     * and the loop ends before it reads nameBytes.
     */
    private static void decodeName(short positionSeed, int valueSeed, int lengthSeed, Object[] result) {
        byte[] source = nameBytes;
        int last = lengthSeed * 2;
        int value = 114 - valueSeed;
        int position = positionSeed + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                result[0] = new String(out, 0);
                return;
            }
            index++;
            position++;
            value += source[position];
        }
    }

    /**
     * Called from the outer static initializer before decodeTea can use decodeName. It sets the
     * outer class's nameBytes, separate from the copies in the nested classes.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 127;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast is not checked and the original throwable, checked
        // or not, propagates unchanged. The RuntimeException return type lets callers write throw
        // rethrow(t) so the compiler sees every catch block end in a throw.
        throw (T) thrown;
    }
}
