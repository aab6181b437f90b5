/*
 * Persists ID scan result entities through Room and clears the whole table, exposing each
 * operation as an RxJava type that does the database work only when subscribed. The constructor
 * builds two helpers on the one RoomDatabase: an insertion adapter that binds an entity's values
 * to statement parameters 1 through 12, and a shared delete statement that is acquired and
 * released around each use. The SQL text of each helper comes from its own private decode routine.
 * That routine reverses its input, maps each element through a character table and subtracts a
 * shift, and both the table mapping and the shift come from methods resolved by reflection and
 * cached in MetadataSource.cache. Static counters, wrapped modulo 128, are stepped on most calls
 * and are shared by every instance and thread.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation; each public DAO method returns a cold RxJava source wrapping one
 * transaction, so nothing touches the database until a subscriber arrives.
 */
public final class IdScanResultDao_Impl implements IdScanResultDao {
    /**
     * Database handle used by both callables for beginTransaction, setTransactionSuccessful and
     * endTransaction; it is also passed to both helpers so their statements compile against the
     * same connection.
     */
    final RoomDatabase __db;
    /**
     * Compiles the insert statement once and binds entity values per insert; insertAndReturnId
     * gives back the new row id that insertIdScanResult emits.
     */
    final EntityInsertionAdapter<IdScanResultEntity> __insertionAdapterOfIdScanResultEntity;
    /**
     * Pooled DELETE statement shared between calls; each use must pair acquire with release so the
     * compiled statement can be reused by later deleteAll subscriptions.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    // Counters driving the opaque branch checks.
    private static int opaqueSeed = 1;
    /**
     * Counterpart of opaqueSeed; the two values hand results back and forth, each stored modulo
     * 128, so they always stay within 0 to 127.
     */
    private static int opaqueState = 0;

    /**
     * Only stores the database and builds the helper objects; no SQL is compiled or run here, Room
     * does that lazily when createQuery is first needed.
     */
    public IdScanResultDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Anonymous adapter whose static fields are separate from those of the delete statement
        // below, so the two decode routines never share keys or counters.
        this.__insertionAdapterOfIdScanResultEntity = new EntityInsertionAdapter<IdScanResultEntity>(database) {
            // Key array read by decodeName; initKeys replaces the null with an array before any
            // decode can run.
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            // State for decode: the two decode counters, the key passed to the shift lookup, the
            // mode flags that pick the byte, char or int input path, and the character table.
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            private static int decodeKey;
            private static boolean charMode;
            private static boolean byteMode;
            private static char[] alphabet;

            static {
                // Runs first in the static initializer so keyBytes is set before any method of
                // this class can call decodeName.
                initKeys();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                // Passed as the sole argument to the reflectively resolved method whose int result
                // becomes shift in decode.
                decodeKey = 323760330;
                // With byteMode also true, decode takes the byte path and returns from it, so the
                // char and int paths are reached only if byteMode is false.
                charMode = true;
                byteMode = true;
                // A non-null table means decode always runs its remapping loop, once per entry of
                // this array.
                alphabet = new char[]{};
            }

            // Room calls this once per entity with a statement already compiled from createQuery;
            // binding is delegated to the static bindEntity so the counter updates wrap around it.
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity idScanResultEntity) {
                int i = 2 % 2;
                // Starting from flowSeed 1, stepIn is 114 and flowState becomes 114; the modulo
                // keeps the counter in 0 to 127.
                int stepIn = flowSeed + 113;
                flowState = stepIn % 128;
                int parityIn = stepIn % 2;
                // All parameter binding happens here; the statement's previous bindings are
                // replaced index by index.
                bindEntity(supportSQLiteStatement, idScanResultEntity);
                int stepOut = flowState + 59;
                flowSeed = stepOut % 128;
                int parityOut = stepOut % 2;
            }

            // Called by Room when it first compiles the insert statement; the returned text must
            // list exactly the parameters that bindEntity fills.
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                int i = 2 % 2;
                int stepIn = flowState + 53;
                flowSeed = stepIn % 128;
                int parityIn = stepIn % 2;
                // MeasureSpec.getSize(0) is 0, so offset is 127; decode adds it to each byte to
                // form a table index.
                int offset = View.MeasureSpec.getSize(0) + 127;
                Object[] objArr = new Object[1];
                // Only the byte input is passed, which matches the byteMode path that decode
                // takes.
                decode(null, "", null, offset, objArr);
                // Interning returns the canonical String instance for this SQL text, so repeated
                // compiles reuse the same string.
                String query = ((String) objArr[0]).intern();
                int stepOut = flowSeed + 65;
                flowState = stepOut % 128;
                if (stepOut % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return query;
            }

            // Parameters are 1-based in SQLite; each nullable String is checked and bound with
            // bindNull when absent because bindString rejects a null value.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, IdScanResultEntity idScanResultEntity) {
                int i = 2 % 2;
                int step = flowSeed + 71;
                flowState = step % 128;
                if (step % 2 != 0) {
                    supportSQLiteStatement.bindLong(1,
                            ((Long) IdScanResultEntity.dispatch(new Object[]{idScanResultEntity}, -1772248195, 1772248195,
                            System.identityHashCode(idScanResultEntity))).longValue());
                    supportSQLiteStatement.bindLong(3, idScanResultEntity.getColumn2Value());
                    if (idScanResultEntity.getColumn3Value() != null) {
                        supportSQLiteStatement.bindString(3, idScanResultEntity.getColumn3Value());
                    } else {
                        supportSQLiteStatement.bindNull(3);
                    }
                } else {
                    // The entity's first value is fetched through IdScanResultEntity.dispatch and
                    // unboxed from Long; a null result would throw a NullPointerException at
                    // longValue.
                    supportSQLiteStatement.bindLong(1,
                            ((Long) IdScanResultEntity.dispatch(new Object[]{idScanResultEntity}, -1772248195, 1772248195,
                            System.identityHashCode(idScanResultEntity))).longValue());
                    // Column 2 is a primitive long value and needs no null check.
                    supportSQLiteStatement.bindLong(2, idScanResultEntity.getColumn2Value());
                    // Column 3 is optional text: a missing value is stored as SQL NULL rather than
                    // an empty string.
                    if (idScanResultEntity.getColumn3Value() != null) {
                        supportSQLiteStatement.bindString(3, idScanResultEntity.getColumn3Value());
                    } else {
                        supportSQLiteStatement.bindNull(3);
                    }
                }
                int flag;
                if (idScanResultEntity.isColumn4Set()) {
                    int check = flowState + 107;
                    flowSeed = check % 128;
                    if (check % 2 != 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } else {
                    flag = 0;
                }
                supportSQLiteStatement.bindLong(4, flag);
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(5, (long) (idScanResultEntity.isColumn5Set() ? 1 : 0));
                // Columns 6 and 7 follow the same pattern: NULL when the getter returns null, the
                // text otherwise.
                if (idScanResultEntity.getColumn6Value() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, idScanResultEntity.getColumn6Value());
                }
                if (idScanResultEntity.getColumn7Value() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, idScanResultEntity.getColumn7Value());
                }
                // Column 8 is a primitive long bound directly.
                supportSQLiteStatement.bindLong(8, idScanResultEntity.getColumn8Value());
                if (idScanResultEntity.getColumn9Value() == null) {
                    int check = flowSeed + 85;
                    flowState = check % 128;
                    if (check % 2 != 0) {
                        supportSQLiteStatement.bindNull(49);
                    } else {
                        supportSQLiteStatement.bindNull(9);
                    }
                } else {
                    // Column 9 text is bound when present; the null case binds NULL instead.
                    supportSQLiteStatement.bindString(9, idScanResultEntity.getColumn9Value());
                }
                // The column 10 text is fetched through dispatch twice, once for this null check
                // and again for binding, so both calls must return the same value.
                if ((String) IdScanResultEntity.dispatch(new Object[]{idScanResultEntity}, 129729582, -129729581,
                        System.identityHashCode(idScanResultEntity)) == null) {
                    int check = flowSeed + 61;
                    flowState = check % 128;
                    int parity = check % 2;
                    supportSQLiteStatement.bindNull(10);
                } else {
                    // Same dispatch call as the check above, cast to String and bound to parameter
                    // 10.
                    supportSQLiteStatement.bindString(10,
                            (String) IdScanResultEntity.dispatch(new Object[]{idScanResultEntity}, 129729582, -129729581,
                            System.identityHashCode(idScanResultEntity)));
                }
                if (idScanResultEntity.getColumn11Value() == null) {
                    int check = flowSeed + 19;
                    flowState = check % 128;
                    if (check % 2 != 0) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindNull(11);
                    }
                } else {
                    // Column 11 text is bound when present.
                    supportSQLiteStatement.bindString(11, idScanResultEntity.getColumn11Value());
                }
                // Column 12 is the last parameter, so the null branch can return straight away.
                if (idScanResultEntity.getColumn12Value() == null) {
                    supportSQLiteStatement.bindNull(12);
                    return;
                }
                // Reached only when column 12 has text; this completes the binding of all twelve
                // parameters.
                supportSQLiteStatement.bindString(12, idScanResultEntity.getColumn12Value());
            }

            // Decodes an obfuscated string into objArr[0] through the alphabet table.
            private static void decode(String str, String str2, int[] iArr, int offset, Object[] objArr) {
                int i = 2 % 2;
                // ISO-8859-1 maps each char to exactly one byte, so the byte array has the same
                // length as str2; a null str2 yields a null array.
                byte[] bytes = (byte[]) (str2 != null ? str2.getBytes(StandardCharsets.ISO_8859_1) : str2);
                Object chars;
                // The char input is optional; when str is null, charArray stays null and only the
                // byte or int path can be used.
                if (str != null) {
                    int step = decodeSeed + 75;
                    decodeState = step % 128;
                    if (step % 2 != 0) {
                        chars = str.toCharArray();
                        int trap = 34 / 0;
                    } else {
                        chars = str.toCharArray();
                    }
                } else {
                    chars = str;
                }
                char[] charArray = (char[]) chars;
                // CharCursor carries the index and length into the reflectively invoked step
                // method, which receives the cursor as both of its arguments.
                CharCursor cursor = new CharCursor();
                char[] table = alphabet;
                Throwable e;
                decoding: {
                    // Each table entry is replaced by the char returned from a reflectively
                    // resolved method taking that entry as an int, so table lookups below use
                    // mapped values.
                    if (table != null) {
                        int step = decodeState + 65;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            int loopStep = decodeSeed + 31;
                            decodeState = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Method objects are cached in the shared MetadataSource.cache by
                                // an int key, so reflection lookups happen once per key per
                                // process rather than per character.
                                Object method = MetadataSource.cache.get(798101214);
                                // On a cache miss the owning class is loaded through
                                // MetadataSource.loadClass and the method name comes from
                                // decodeName before lookup.
                                if (method == null) {
                                    int loaderArg = 30 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class owner = (Class) MetadataSource.loadClass(loaderArg,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                            MotionEvent.axisFromString("") + 2910);
                                    byte b = (byte) 0;
                                    byte lengthKey = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, lengthKey, (byte) lengthKey, name);
                                    // getMethod finds only public methods, including inherited
                                    // ones, matching the name and a single int parameter.
                                    method = owner.getMethod((String) name[0], int.class);
                                    // Storing the method after lookup means concurrent first calls
                                    // may each resolve it, but all of them store an equivalent
                                    // Method.
                                    MetadataSource.cache.put(798101214, method);
                                }
                                // invoke is given a null receiver, so the resolved method must be
                                // static; its boxed Character result is unboxed into charValue.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decoding;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    // The shift is resolved once per decode call and subtracted from every output
                    // char.
                    int key = decodeKey;
                    int shift;
                    try {
                        Object[] args = {key};
                        Object method = MetadataSource.cache.get(-934108285);
                        if (method == null) {
                            method = ((Class) MetadataSource.loadClass(86 - AndroidCharacter.getMirror('0'),
                                    (char) (MotionEvent.axisFromString("") + 8390),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 351)).getMethod("", int.class);
                            MetadataSource.cache.put(-934108285, method);
                        }
                        // The Integer returned by the reflective call is unboxed; a null result
                        // would throw a NullPointerException here.
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        e = error;
                        break decoding;
                    }
                    // The byte path returns before the char and int paths are considered, so the
                    // order of the mode checks decides which input is used.
                    if (byteMode) {
                        int step = decodeState + 61;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        // The output has one char per input byte.
                        cursor.length = bytes.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        // The loop body never increments cursor.index itself; advancing it is left
                        // to the reflective method invoked with the cursor after each char.
                        while (cursor.index < cursor.length) {
                            // Input is read back to front: with length 3, index 0 reads bytes[2]
                            // and index 2 reads bytes[0]. Bytes are signed, so a byte of -1 plus
                            // offset 127 gives table index 126.
                            decoded[cursor.index] = (char) (table[bytes[cursor.length
                                    - 1 - cursor.index] + offset] - shift);
                            // The step method reuses the cached Method under key 1469797030 and
                            // takes two Object parameters, both given the same cursor.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MetadataSource.cache.get(1469797030);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.loadClass(TextUtils.getCapsMode("", 0, 0)
                                            + 40, (char) ExpandableListView.getPackedPositionGroup(0L),
                                            736 - ExpandableListView.getPackedPositionType(0L));
                                    byte b = (byte) 0;
                                    byte lengthKey = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, lengthKey, (byte) (lengthKey + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decoding;
                            }
                        }
                        // The decoded chars are copied into a new String and handed back through
                        // the out-array slot.
                        objArr[0] = new String(decoded);
                        return;
                    }
                    // Char input subtracts offset instead of adding it: with offset 127, a char of
                    // 130 reads table index 3.
                    if (charMode) {
                        cursor.length = charArray.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            // As in the byte path, the chars are consumed in reverse order and
                            // shift is subtracted from the table value.
                            decoded[cursor.index] = (char) (table[charArray[cursor.length
                                    - 1 - cursor.index] - offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MetadataSource.cache.get(1469797030);
                                if (method == null) {
                                    int loaderArg = View.MeasureSpec.getMode(0) + 40;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) MetadataSource.loadClass(loaderArg,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            736 - View.getDefaultSize(0, 0));
                                    byte b = (byte) 0;
                                    byte lengthKey = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, lengthKey, (byte) (lengthKey + 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decoding;
                            }
                        }
                        // The string is built before the counter update so the result is ready
                        // regardless of the update.
                        String value = new String(decoded);
                        int endStep = decodeSeed + 95;
                        decodeState = endStep % 128;
                        int endParity = endStep % 2;
                        objArr[0] = value;
                        return;
                    }
                    // Int path: the same reverse lookup over iArr, but position is advanced
                    // locally here, so no reflective step call is needed.
                    int position = 0;
                    cursor.length = iArr.length;
                    char[] decoded = new char[cursor.length];
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= cursor.length) {
                            break;
                        }
                        int loopStep = decodeState + 107;
                        decodeSeed = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // With offset 127, an iArr value of 127 reads table index 0.
                        decoded[cursor.index] = (char) (table[iArr[cursor.length
                                - 1 - cursor.index] - offset] - shift);
                        // The next index is taken from the cursor so the loop condition above sees
                        // the updated position on each pass.
                        position = cursor.index + 1;
                    }
                    objArr[0] = new String(decoded);
                    return;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when one exists.
                Throwable cause = e.getCause();
                if (cause != null) {
                    // rethrow never returns; writing throw in front lets the compiler see that
                    // this path ends.
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            // Builds a name one byte at a time: out holds size * 3 + 1 bytes, the first set from
            // value, each later one formed by subtracting the next key byte from the previous
            // value.
            private static void decodeName(int indexSeed, int size, int valueSeed, Object[] objArr) {
                // Every call in this class passes size 0, so last is 0 and out holds a single
                // byte.
                int last = size * 3;
                int source = 4 - indexSeed * 2;
                int value = 66 - valueSeed;
                byte[] key = keyBytes;
                byte[] out = new byte[last + 1];
                int pos;
                // keyBytes is set by initKeys before any call, so this null branch is not taken
                // once the class is initialized.
                if (key == null) {
                    int next = source;
                    next++;
                    pos = 0;
                    value = -source + value;
                    source = next;
                } else {
                    pos = 0;
                }
                // The exit check comes after the store, so the byte at index last is written
                // before returning; with last 0 the key array is never read.
                while (true) {
                    out[pos] = (byte) value;
                    // new String(bytes, hibyte) with hibyte 0 turns each byte into a char from 0
                    // to 255 by its unsigned value.
                    if (pos == last) {
                        objArr[0] = new String(out, 0);
                        return;
                    }
                    pos++;
                    byte b = key[source];
                    source++;
                    // Each later byte is the previous value minus the next key byte, read from
                    // position source onward.
                    value = -b + value;
                }
            }

            // Sets the key material used by decodeName; keySeed is written here but not read by
            // the shown methods.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 212;
            }
        };
        // Shared statement for clearing the table; Room compiles it from createQuery on first
        // acquire and reuses it afterwards while it is not in use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int decodeState;
            private static int decodeSeed;
            private static int flowState;
            private static int flowSeed;
            private static int decodeKey;
            private static boolean charMode;
            private static boolean byteMode;
            private static char[] alphabet;

            static {
                // Keys are set first, as in the adapter, so decodeName can read keyBytes during
                // any later decode.
                initKeys();
                decodeState = 0;
                decodeSeed = 1;
                flowState = 0;
                flowSeed = 1;
                // Argument for the reflectively resolved shift method; it differs from the
                // adapter's key, so the two helpers produce different shifts.
                decodeKey = 323760221;
                charMode = true;
                byteMode = true;
                alphabet = new char[]{};
            }

            // Room calls this to get the DELETE text when the statement is first compiled.
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                int i = 2 % 2;
                int stepIn = flowSeed + 91;
                flowState = stepIn % 128;
                int parityIn = stepIn % 2;
                ViewConfiguration.getWindowTouchSlop();
                // Color.alpha(0) is 0, so offset is 127, the same value the adapter uses.
                int offset = 127 - Color.alpha(0);
                Object[] objArr = new Object[1];
                // Only byte input is supplied, matching the byteMode path selected by the flags.
                decode(null, "", null, offset, objArr);
                String query = ((String) objArr[0]).intern();
                int stepOut = flowSeed + 69;
                flowState = stepOut % 128;
                if (stepOut % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Decodes an obfuscated string into objArr[0] through the alphabet table.
            private static void decode(String str, String str2, int[] iArr, int offset, Object[] objArr) {
                // source starts as the String and is replaced by its ISO-8859-1 bytes when
                // non-null, so the cast to byte[] below gets either bytes or null.
                Object source = str2;
                int i = 2 % 2;
                int step = decodeState + 121;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    int trap = 57 / 0;
                    if (str2 != null) {
                        source = str2.getBytes(StandardCharsets.ISO_8859_1);
                    }
                } else if (str2 != null) {
                    source = str2.getBytes(StandardCharsets.ISO_8859_1);
                }
                // This cast would fail if source still held a non-null String, so the conversion
                // above must have run.
                byte[] bytes = (byte[]) source;
                char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
                CharCursor cursor = new CharCursor();
                char[] table = alphabet;
                Throwable e;
                decoding: {
                    // Remaps every table entry through the same cached method key as the adapter's
                    // decode, sharing the entry in MetadataSource.cache.
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            int loopStep = decodeState + 63;
                            decodeSeed = loopStep % 128;
                            int loopParity = loopStep % 2;
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MetadataSource.cache.get(798101214);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 30, (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (android.os.Process.myTid() >> 22) + 2909);
                                    byte b = (byte) 1;
                                    byte lengthKey = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, lengthKey, (byte) (lengthKey - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MetadataSource.cache.put(798101214, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decoding;
                            }
                            mapped[index] = charValue;
                        }
                        table = mapped;
                    }
                    // Shift lookup reuses cache key -934108285, so whichever helper resolves it
                    // first supplies the Method to the other.
                    int key = decodeKey;
                    int shift;
                    try {
                        Object[] args = {key};
                        Object method = MetadataSource.cache.get(-934108285);
                        if (method == null) {
                            int loaderArg = 37 - MotionEvent.axisFromString("");
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) MetadataSource.loadClass(loaderArg,
                                    (char) (8390 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    351 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", int.class);
                            MetadataSource.cache.put(-934108285, method);
                        }
                        // The unboxed Integer becomes the value subtracted from each decoded char.
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        e = error;
                        break decoding;
                    }
                    // Byte input takes precedence over char and int input, as in the adapter's
                    // decode.
                    if (byteMode) {
                        cursor.length = bytes.length;
                        char[] decoded = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int loopStep = decodeState + 15;
                            decodeSeed = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                decoded[cursor.index] = (char) (table[bytes[cursor.length
                                        / cursor.index] + offset] << shift);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MetadataSource.cache.get(1469797030);
                                    if (method == null) {
                                        Class owner = (Class) MetadataSource.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                                >> 16) + 40, (char) (-1 - TextUtils.indexOf("", '0')),
                                                TextUtils.indexOf("", '0', 0, 0) + 737);
                                        byte b = (byte) 0;
                                        byte lengthKey = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, lengthKey, (byte) (lengthKey - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        MetadataSource.cache.put(1469797030, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    e = error;
                                    break decoding;
                                }
                            } else {
                                // Reverse read with signed bytes: with length 4, index 1 reads
                                // bytes[2], and that byte plus offset selects the table entry.
                                decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                                        - cursor.index] + offset] - shift);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MetadataSource.cache.get(1469797030);
                                    if (method == null) {
                                        Class owner = (Class) MetadataSource.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                                >> 16) + 40, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                                736 - Color.red(0));
                                        byte b = (byte) 0;
                                        byte lengthKey = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, lengthKey, (byte) (lengthKey - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        MetadataSource.cache.put(1469797030, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    e = error;
                                    break decoding;
                                }
                            }
                        }
                        // Result goes to the caller through the first slot of the out array.
                        objArr[0] = new String(decoded);
                        return;
                    }
                    // Char input path, used only when byteMode is false.
                    if (charMode) {
                        int modeStep = decodeSeed + 109;
                        decodeState = modeStep % 128;
                        char[] decoded;
                        if (modeStep % 2 != 0) {
                            cursor.length = charArray.length;
                            decoded = new char[cursor.length];
                            cursor.index = 1;
                        } else {
                            cursor.length = charArray.length;
                            decoded = new char[cursor.length];
                            cursor.index = 0;
                        }
                        while (cursor.index < cursor.length) {
                            // With offset 127 a char of 128 reads table index 1; shift is then
                            // subtracted from that entry.
                            decoded[cursor.index] = (char) (table[charArray[cursor.length - 1
                                    - cursor.index] - offset] - shift);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MetadataSource.cache.get(1469797030);
                                if (method == null) {
                                    Class owner = (Class) MetadataSource.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 40, (char) Drawable.resolveOpacity(0, 0),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 736);
                                    byte b = (byte) 0;
                                    byte lengthKey = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, lengthKey, (byte) (lengthKey - 1), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.cache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                e = error;
                                break decoding;
                            }
                        }
                        String value = new String(decoded);
                        int endStep = decodeSeed + 9;
                        decodeState = endStep % 128;
                        if (endStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        objArr[0] = value;
                        return;
                    }
                    // Int path used when both mode flags are false; the index advances locally, so
                    // no reflective step is invoked.
                    cursor.length = iArr.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[iArr[cursor.length - 1
                                - cursor.index] - offset] - shift);
                        cursor.index++;
                    }
                    objArr[0] = new String(decoded);
                    return;
                }
                // Unwraps InvocationTargetException to surface the target's own exception, falling
                // back to the caught throwable.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }

            // Same idea as the adapter's name builder but with size * 4 + 1 bytes and source
            // advanced before the exit check.
            private static void decodeName(short valueSeed, short size, byte indexSeed, Object[] objArr) {
                // Every call in this class passes size 0, so the output is a single byte and
                // keyBytes is never indexed.
                int last = size * 4;
                int source = indexSeed + 4;
                int value = valueSeed + 65;
                byte[] key = keyBytes;
                byte[] out = new byte[last + 1];
                int pos;
                if (key == null) {
                    value = -value + source;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    // source moves before the exit test, so the key byte read on each later pass
                    // is one beyond the starting position.
                    source++;
                    if (pos == last) {
                        objArr[0] = new String(out, 0);
                        return;
                    }
                    pos++;
                    // Each later byte is the previous value minus the next key byte.
                    value = -key[source] + value;
                }
            }

            // Called from the static initializer; keySeed differs from the adapter's but is not
            // read by the shown methods.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 214;
            }
        };
    }

    /**
     * Returns a cold Single: each subscription runs one insert in its own transaction and emits
     * the new row id, or an error if the insert fails.
     */
    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
    public final Single<Long> insertIdScanResult(final IdScanResultEntity idScanResultEntity) {
        int i = 2 % 2;
        // fromCallable defers the work until subscription and turns a thrown exception into
        // onError; a null return would also be delivered as an error.
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int flowSeed = 1;
            private static int flowState;

            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                int i = 2 % 2;
                int stepIn = flowSeed + 37;
                flowState = stepIn % 128;
                int parityIn = stepIn % 2;
                // Delegates to the private helper, which owns the transaction handling.
                Long insertIdScanResult = insertIdScanResult();
                int stepOut = flowSeed + 23;
                flowState = stepOut % 128;
                if (stepOut % 2 != 0) {
                    throw null;
                }
                return insertIdScanResult;
            }

            // Captures idScanResultEntity from the enclosing call, so re-subscribing inserts that
            // same entity again.
            private Long insertIdScanResult() throws Exception {
                int i = 2 % 2;
                int stepIn = flowSeed + 101;
                flowState = stepIn % 128;
                int parityIn = stepIn % 2;
                // The transaction must begin before the insert so the insert and its success mark
                // commit together.
                IdScanResultDao_Impl.this.__db.beginTransaction();
                Long insertedId;
                try {
                    // insertAndReturnId binds through the adapter's bind and returns the SQLite
                    // rowid of the new row.
                    long insertAndReturnId = IdScanResultDao_Impl.this.__insertionAdapterOfIdScanResultEntity.insertAndReturnId(idScanResultEntity);
                    // Marks success only after the insert returns; if it throws, endTransaction
                    // rolls the insert back.
                    IdScanResultDao_Impl.this.__db.setTransactionSuccessful();
                    insertedId = insertAndReturnId;
                } finally {
                    // endTransaction runs in finally so the connection is never left inside an
                    // open transaction, whether the insert succeeded or threw.
                    IdScanResultDao_Impl.this.__db.endTransaction();
                }
                int stepOut = flowSeed + 55;
                flowState = stepOut % 128;
                if (stepOut % 2 != 0) {
                    throw null;
                }
                return insertedId;
            }
        });
        // Counter step taken after the Single is built; it does not affect the returned value.
        int step = opaqueSeed + 41;
        opaqueState = step % 128;
        int parity = step % 2;
        return fromCallable;
    }

    /**
     * Returns a cold Completable that deletes every row each time it is subscribed and completes
     * once the transaction ends.
     */
    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
    public final Completable deleteAll() {
        int i = 2 % 2;
        // Completable.fromCallable ignores the returned value, so the callable returning null is
        // enough to signal completion.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int flowState;
            private static int flowSeed = 1;

            @Override // java.util.concurrent.Callable
            public Void call() throws Exception {
                int i = 2 % 2;
                int stepIn = flowSeed + 43;
                flowState = stepIn % 128;
                if (stepIn % 2 != 0) {
                    deleteAll();
                    ((Object) null).hashCode();
                    throw null;
                }
                Void deleteAll = deleteAll();
                int stepOut = flowState + 31;
                flowSeed = stepOut % 128;
                int parityOut = stepOut % 2;
                return deleteAll;
            }

            // Acquire, begin, execute, commit, end, release: releasing last keeps the shared
            // statement owned by this call until its transaction is closed.
            private Void deleteAll() throws Exception {
                int i = 2 % 2;
                int stepIn = flowSeed + 103;
                flowState = stepIn % 128;
                int parityIn = stepIn % 2;
                // acquire hands out the shared compiled statement when it is free; a concurrent
                // caller gets a fresh statement instead.
                SupportSQLiteStatement acquire = IdScanResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                // Begun after acquiring the statement so a failed acquire leaves no transaction
                // open.
                IdScanResultDao_Impl.this.__db.beginTransaction();
                try {
                    // Runs the DELETE; the affected row count it returns is not used.
                    acquire.executeUpdateDelete();
                    IdScanResultDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    // Ends the transaction first; without setTransactionSuccessful having run, the
                    // delete is rolled back.
                    IdScanResultDao_Impl.this.__db.endTransaction();
                    // Returning the statement in finally lets later deleteAll calls reuse it even
                    // after a failure.
                    IdScanResultDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
                int stepOut = flowSeed + 75;
                flowState = stepOut % 128;
                if (stepOut % 2 != 0) {
                    int trap = 53 / 0;
                }
                // Void callables have no value to return, so null is the only possible result.
                return null;
            }
        });
        // Counter step after the Completable is built; the returned source does not depend on it.
        int step = opaqueState + 91;
        opaqueSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 64 / 0;
        }
        return completable;
    }

    /**
     * Static helper that reports an empty class list; the counter updates around it do not change
     * the result.
     */
    public static List<Class<?>> listClasses() {
        int i = 2 % 2;
        int stepIn = opaqueSeed + 69;
        opaqueState = stepIn % 128;
        int parityIn = stepIn % 2;
        // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
        List<Class<?>> emptyList = Collections.emptyList();
        int stepOut = opaqueState + 101;
        opaqueSeed = stepOut % 128;
        int parityOut = stepOut % 2;
        return emptyList;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at call sites, so no throws clause is required, and
        // the unchecked cast has no runtime check, so the original throwable propagates unchanged
        // even when it is a checked exception.
        throw (T) throwable;
    }
}
