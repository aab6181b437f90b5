/*
 * Implements a Room data access object for document scan records. Each DocumentScanEntity maps to
 * six columns: id, file path, document type name, extra text, a primary flag and a submitted flag.
 * Insert and update return RxJava types that run their statement inside a database transaction
 * when subscribed. The lookup by id and the listing for deletion acquire a RoomSQLiteQuery up
 * front and read it through a cursor in a callable that releases the query in finalize. SQL text,
 * column names and stored type names are built at runtime by static routines that write into a
 * one-element Object array; several resolve helper methods by reflection and keep them in
 * ReflectionCache.methodCache under fixed integer keys, and their failures are rethrown unchecked
 * through rethrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.DecodeCounter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.BlockCipher;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeSession;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The suppression covers the unchecked casts this class relies on: the generic (T) cast in rethrow
 * and in its inner-class counterparts, and the cast of the Object returned by getEmptyListDispatch
 * to List<Class<?>> in getEntityClasses.
 */
@SuppressWarnings("unchecked")
public final class DocumentScanDao_Impl implements DocumentScanDao {

    /**
     * Byte table read by decodeBytes when it builds a method name. It is assigned in initTables,
     * which the static block runs before any other assignment in that block.
     */
    private static byte[] encodedBytes;
    private static int keyOffset;
    /**
     * Rolling counters updated by the decoding routines. Each update stores a sum taken modulo
     * 128, so once written they stay within 0..127.
     */
    private static int guardA;
    private static int guardB;
    /**
     * Like guardA and guardB these stay within 0..127. They are advanced by the DAO methods, the
     * type converters and emptyList rather than by the decoders.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Seed handed to the reflective helper in decodeStringWithKey. The int that helper returns is
     * the shift subtracted from every table entry the routine emits.
     */
    private static int seedA;
    /**
     * Picks the input of decodeStringWithKey when useStringBytes is false: true reads charSource,
     * false reads the codePoints array. Every call site in this class passes null for both, so
     * those calls depend on useStringBytes staying true.
     */
    private static boolean useKeyedDecode;
    /**
     * When true, decodeStringWithKey takes its input from the bytes of byteSource and ignores
     * charSource and codePoints entirely.
     */
    private static boolean useStringBytes;
    /**
     * Substitution table for decodeStringWithKey. Each entry is passed through a reflective helper
     * into a fresh local array before use, so decoding leaves this array unchanged.
     */
    private static char[] keyChars;
    /**
     * XORed with a fixed constant and then with each intermediate value in decodeString. Because
     * both operands are fixed, the effective mask is the same for every character.
     */
    private static long keyLong;
    /**
     * Database that owns the transactions and queries; both adapters are constructed against it.
     */
    final RoomDatabase database;
    /**
     * Writes a DocumentScanEntity through the statement from its createQuery, binding six
     * parameters. insertDocumentScan calls insertAndReturnId on it.
     */
    final EntityInsertionAdapter<DocumentScanEntity> insertAdapter;
    /**
     * Runs the update statement from its createQuery with seven bound parameters, the seventh
     * being the id that selects the row. update calls handle on it.
     */
    final EntityDeletionOrUpdateAdapter<DocumentScanEntity> deleteOrUpdateAdapter;

    static {
        // initTables runs first so that encodedBytes exists before anything in this class can
        // reach decodeBytes.
        initTables();
        guardA = 0;
        guardB = 1;
        counterA = 0;
        counterB = 1;
        seedA = 323760154;
        useKeyedDecode = true;
        useStringBytes = true;
        keyChars = new char[]{};
        keyLong = -102382472245116247L;
    }

    /**
     * Ignores key, state and the last argument and forwards to emptyList, which does not read the
     * array either. getEntityClasses calls it with an empty array and arguments that have no
     * effect on the result.
     */
    public static Object getEmptyListDispatch(final Object[] array, final int key, final int state, final int ignored) {
        return DocumentScanDao_Impl.emptyList(array);
    }

    /**
     * Stores the database and builds both adapters against it. Both bind entity fields in the same
     * column order (id, file path, type, extra, primary, submitted); the update adapter adds the
     * id once more as parameter 7.
     */
    public DocumentScanDao_Impl(final RoomDatabase database) {
        this.database = database;
        // Insert adapter: bind writes parameters 1 to 6 through bindEntity, and createQuery
        // supplies the statement text produced by decodeInsertQuery.
        this.insertAdapter = new EntityInsertionAdapter<DocumentScanEntity>(database) {
            private static int insertGuardA;
            private static int insertGuardB = 1;
            private static int insertCounterA;
            // Combined with a fixed constant in decodeInsertQuery to mask each intermediate value.
            // Changing it changes every character of the insert statement.
            private static long insertKey = -7753421369465362749L;
            private static int insertCounterB = 1;

            // Delegates all binding to bindEntity. The counter updates around the call do not
            // touch the statement.
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final DocumentScanEntity documentScanEntity) {
                final int n = 2 % 2;
                final int n2 = insertCounterB + 25;
                insertCounterA = n2 % 128;
                final int n3 = n2 % 2;
                this.bindEntity(supportSQLiteStatement, documentScanEntity);
                final int n4 = insertCounterA + 91;
                insertCounterB = n4 % 128;
                final int n5 = n4 % 2;
            }

            // Produces the insert SQL by running decodeInsertQuery with a key computed from a
            // TextUtils call plus a constant.
            @Override
            public String createQuery() {
                final int n = 2 % 2;
                final int n2 = insertCounterA + 105;
                insertCounterB = n2 % 128;
                final int n3 = n2 % 2;
                final int key = TextUtils.indexOf("", '0', 0, 0) + 44358;
                final Object[] decoded = new Object[1];
                decodeInsertQuery("", key, decoded);
                // Interning makes repeated calls return the same String instance for the statement
                // text.
                final String query = ((String) decoded[0]).intern();
                final int n4 = insertCounterB + 59;
                insertCounterA = n4 % 128;
                final int n5 = n4 % 2;
                return query;
            }

            // Binds one entity to the insert statement in column order. Nullable strings and the
            // document type go through explicit bindNull calls rather than bindString. The two
            // flags are stored as 1 for true and 0 for false; an entity with isPrimary false and
            // isSubmitted true binds 0 at 5 and 1 at 6.
            private void bindEntity(final SupportSQLiteStatement supportSQLiteStatement, final DocumentScanEntity documentScanEntity) {
                final int n = 2 % 2;
                final long id = documentScanEntity.getId();
                // primary starts at 1 and is cleared only in the false branch below, so the value
                // bound at parameter 5 mirrors isPrimary.
                int primary = 1;
                // Parameter 1 is the id. It is bound as given, so the adapter writes whatever id
                // the entity carries.
                supportSQLiteStatement.bindLong(1, id);
                if (documentScanEntity.getFilePath() == null) {
                    final int n2 = insertCounterB + 119;
                    insertCounterA = n2 % 128;
                    final int n3 = n2 % 2;
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, documentScanEntity.getFilePath());
                }
                // The type is read through DocumentScanEntity.documentTypeOf, with the entity in a
                // one-element array, two ints that are negatives of each other, and its identity
                // hash. It is fetched once to test for null and again for the conversion. A null
                // type therefore binds SQL NULL instead of reaching documentTypeToName.
                if ((DocumentType) DocumentScanEntity.documentTypeOf(new Object[]{documentScanEntity}, -15467680,
                        15467680, System.identityHashCode(documentScanEntity)) == null) {
                    supportSQLiteStatement.bindNull(3);
                    final int n4 = insertCounterA + 81;
                    insertCounterB = n4 % 128;
                    final int n5 = n4 % 2;
                }
                else {
                    // documentTypeToName turns the type into its stored text. A DocumentType
                    // without a case there throws IllegalArgumentException and aborts the insert.
                    supportSQLiteStatement.bindString(3,
                            DocumentScanDao_Impl.documentTypeToName((DocumentType) DocumentScanEntity.documentTypeOf(
                                    new Object[]{documentScanEntity}, -15467680, 15467680,
                                    System.identityHashCode(documentScanEntity))));
                }
                // extra, like the file path, is nullable and is written as SQL NULL when absent.
                if (documentScanEntity.getExtra() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, documentScanEntity.getExtra());
                }
                if (documentScanEntity.isPrimary()) {
                    final int n6 = insertCounterB + 65;
                    insertCounterA = n6 % 128;
                    final int n7 = n6 % 2;
                }
                else {
                    primary = 0;
                }
                supportSQLiteStatement.bindLong(5, primary);
                supportSQLiteStatement.bindLong(6, documentScanEntity.isSubmitted() ? 1 : 0);
            }

            // Decodes the obfuscated insert statement; the result is stored in result[0].
            private static void decodeInsertQuery(final String encoded, final int key, final Object[] result) {
                try {
                    final int n = 2 % 2;
                    Object source;
                    // A null input leaves chars null, so the length read below throws
                    // NullPointerException, which the outer catch rethrows unchanged.
                    if (encoded != null) {
                        source = encoded.toCharArray();
                        final int n2 = insertGuardA + 117;
                        insertGuardB = n2 % 128;
                        final int n3 = n2 % 2;
                    }
                    else {
                        source = encoded;
                    }
                    final char[] chars = (char[]) source;
                    // The cursor carries the key and the current position and is shared with the
                    // reflective helpers. The loops below never advance position themselves, so
                    // the helper invoked with the cursor must move it forward or the same
                    // character is processed again.
                    final DecodeCursor decodeCursor = new DecodeCursor();
                    decodeCursor.key = key;
                    final int length = chars.length;
                    // The first pass stores one long per input character. The second pass narrows
                    // each to a char, keeping its low 16 bits.
                    final long[] decoded = new long[length];
                    decodeCursor.position = 0;
                    Throwable error;
                    // Each pass of the outer loop maps one input char to a long through a helper
                    // and masks it. When position reaches the end, the inner loop resets it and
                    // builds the output string.
                    while (true) {
                        if (decodeCursor.position >= chars.length) {
                            final char[] output = new char[length];
                            decodeCursor.position = 0;
                            while (true) {
                                if (decodeCursor.position >= chars.length) {
                                    result[0] = new String(output);
                                    return;
                                }
                                output[decodeCursor.position] = (char) (int) decoded[decodeCursor.position];
                                try {
                                    final Object[] args = new Object[2];
                                    args[1] = decodeCursor;
                                    args[0] = decodeCursor;
                                    // Helper lookups are cached under fixed integer keys. On a
                                    // miss the class is loaded with arguments computed from system
                                    // calls, the method is resolved and stored, and later calls
                                    // skip reflection. The two lookups for this key in this method
                                    // build their loadClass arguments differently, and whichever
                                    // runs first fills the cache.
                                    Object method = ReflectionCache.methodCache.get(-118743560);
                                    if (method == null) {
                                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                                        final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(47
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                (char) (50260 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                                Color.rgb(0, 0, 0) + 16780500)).getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-118743560, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                }
                                catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                            break;
                        }
                        final int n4 = insertGuardB + 65;
                        insertGuardA = n4 % 128;
                        final int n5 = n4 % 2;
                        final int position = decodeCursor.position;
                        final char c = chars[decodeCursor.position];
                        long value;
                        try {
                            final Object[] args = new Object[3];
                            args[2] = decodeCursor;
                            args[1] = decodeCursor;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methodCache.get(-2029256395);
                            if (method == null) {
                                final int classKey = MotionEvent.axisFromString("") + 69;
                                final float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42385),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 390))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-2029256395, method);
                            }
                            // The helper receives the character as an int and the cursor twice,
                            // and returns a long that depends on the cursor's key.
                            value = (Long) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // The mask is insertKey XOR a constant. XOR is its own inverse, so
                        // applying the same mask twice restores a value: v ^ m ^ m == v.
                        decoded[position] = value ^ (insertKey ^ 0xe4c7be820403f3fcL);
                        try {
                            final Object[] args = new Object[2];
                            args[1] = decodeCursor;
                            args[0] = decodeCursor;
                            Object method = ReflectionCache.methodCache.get(-118743560);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(46 - TextUtils.indexOf("", "", 0),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50260),
                                        3284 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        }
                        catch (Throwable e) {
                            error = e;
                        }
                        break;
                    }
                    // Method.invoke wraps exceptions thrown by the helper in
                    // InvocationTargetException. The cause is thrown when present, and the
                    // reflective error itself otherwise.
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                catch (Throwable undeclared) {
                    // Rethrows the Throwable unchecked, so checked exceptions leave this method
                    // without wrapping even though it declares none.
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }
        };
        // Update adapter: binds the same six columns as insertAdapter plus the id again as
        // parameter 7, which the statement uses to select the row to change.
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<DocumentScanEntity>(database) {
            // Byte table read by decodeUpdateMethodName. The static block assigns it through
            // initUpdateTables before any other static field.
            private static byte[] updateBytes = null;
            private static int updateKeyOffset;
            private static int updateGuardA;
            private static int updateGuardB;
            private static int updateCounterA;
            private static int updateCounterB;
            // Passed through the reflective helper in decodeUpdateQuery to obtain the grid size
            // that turns a table index into a row and a column.
            private static char updateKeyChar;
            // Substitution grid for decodeUpdateQuery, read row by row with gridSize entries per
            // row. Decoding unpacks a copy and leaves this array unchanged.
            private static char[] updateKeyChars;

            static {
                initUpdateTables();
                updateGuardA = 0;
                updateGuardB = 1;
                updateCounterA = 0;
                updateCounterB = 1;
                updateKeyChar = '\u7635';
                updateKeyChars = new char[]{};
            }

            // Delegates parameter binding to bindUpdateEntity.
            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final DocumentScanEntity documentScanEntity) {
                final int n = 2 % 2;
                final int n2 = updateCounterA + 109;
                updateCounterB = n2 % 128;
                final int n3 = n2 % 2;
                this.bindUpdateEntity(supportSQLiteStatement, documentScanEntity);
                if (n3 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Decodes the update SQL. The branch follows the counter's parity, and each branch
            // derives the key byte and output length from Android constants. In the odd branch
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the key is -16777130 +
            // 16777216 = 86. Any touch slop below 256 shifts to 0 there, giving a length of 150.
            @Override
            public String createQuery() {
                final int n = 2 % 2;
                final int n2 = updateCounterA + 73;
                updateCounterB = n2 % 128;
                Object decoded;
                if (n2 % 2 == 0) {
                    final byte key = (byte) (-16777130 >> Color.rgb(1, 0, 1));
                    final int length = 17302 / (ViewConfiguration.getTouchSlop() - 100);
                    final Object[] result = new Object[1];
                    decodeUpdateQuery(key, length, "", result);
                    decoded = result[0];
                }
                else {
                    final byte key = (byte) (-16777130 - Color.rgb(0, 0, 0));
                    final int length = 150 - (ViewConfiguration.getTouchSlop() >> 8);
                    final Object[] result = new Object[1];
                    decodeUpdateQuery(key, length, "", result);
                    decoded = result[0];
                }
                // Interning lets repeated statement builds share one String instance.
                final String query = ((String) decoded).intern();
                final int n3 = updateCounterA + 19;
                updateCounterB = n3 % 128;
                if (n3 % 2 == 0) {
                    final int n4 = 6 / 0;
                }
                return query;
            }

            // Binds parameters 1 to 6 exactly as bindEntity does, then binds the id again at 7 for
            // the row selection. Primary is written with a conditional here, with the same 1 or 0
            // result.
            private void bindUpdateEntity(final SupportSQLiteStatement supportSQLiteStatement, final DocumentScanEntity documentScanEntity) {
                final int n = 2 % 2;
                supportSQLiteStatement.bindLong(1, documentScanEntity.getId());
                if (documentScanEntity.getFilePath() == null) {
                    final int n2 = updateCounterB + 35;
                    updateCounterA = n2 % 128;
                    final int n3 = n2 % 2;
                    supportSQLiteStatement.bindNull(2);
                }
                else {
                    supportSQLiteStatement.bindString(2, documentScanEntity.getFilePath());
                }
                if ((DocumentType) DocumentScanEntity.documentTypeOf(new Object[]{documentScanEntity}, -15467680,
                        15467680, System.identityHashCode(documentScanEntity)) == null) {
                    supportSQLiteStatement.bindNull(3);
                }
                else {
                    supportSQLiteStatement.bindString(3,
                            DocumentScanDao_Impl.documentTypeToName((DocumentType) DocumentScanEntity.documentTypeOf(
                                    new Object[]{documentScanEntity}, -15467680, 15467680,
                                    System.identityHashCode(documentScanEntity))));
                }
                if (documentScanEntity.getExtra() == null) {
                    supportSQLiteStatement.bindNull(4);
                    final int n4 = updateCounterA + 33;
                    updateCounterB = n4 % 128;
                    final int n5 = n4 % 2;
                }
                else {
                    supportSQLiteStatement.bindString(4, documentScanEntity.getExtra());
                }
                supportSQLiteStatement.bindLong(5, documentScanEntity.isPrimary() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, documentScanEntity.isSubmitted() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, documentScanEntity.getId());
            }

            // Decodes the obfuscated update statement with a pair substitution table; the result is stored in result[0].
            private static void decodeUpdateQuery(final byte key, final int length, final String encoded, final Object[] result) {
                try {
                    final int n = 2 % 2;
                    Object source;
                    if (encoded != null) {
                        final int n2 = updateGuardB + 95;
                        updateGuardA = n2 % 128;
                        if (n2 % 2 != 0) {
                            encoded.toCharArray();
                            throw null;
                        }
                        source = encoded.toCharArray();
                    }
                    else {
                        source = encoded;
                    }
                    // A null input leads to NullPointerException when chars is read below.
                    final char[] chars = (char[]) source;
                    // The session holds the pair position, the two current chars and their rows
                    // and columns. The helpers receive it by reference and set the fields this
                    // method then reads.
                    final DecodeSession session = new DecodeSession();
                    char[] table = updateKeyChars;
                    Throwable error;
                    decode: {
                        // Each table char is passed through helper 529045432 into a new array,
                        // which then replaces the local reference. The static table itself is not
                        // changed.
                        if (table != null) {
                            final int tableLength = table.length;
                            final char[] unpacked = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                final char c = table[i];
                                char unpackedChar;
                                try {
                                    final Object[] args = {(int) c};
                                    Object method = ReflectionCache.methodCache.get(529045432);
                                    if (method == null) {
                                        final Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                                + 30, (char) (3147 - Color.alpha(0)),
                                                1100 - View.combineMeasuredStates(0, 0));
                                        final byte keyByte = (byte) 0;
                                        final byte offsetByte = (byte) keyByte;
                                        final Object[] name = new Object[1];
                                        decodeUpdateMethodName(keyByte, offsetByte, (byte) offsetByte, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(529045432, method);
                                    }
                                    unpackedChar = (Character) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                unpacked[i] = unpackedChar;
                            }
                            table = unpacked;
                        }
                        // The grid size comes from the same helper applied to updateKeyChar. Every
                        // row and column calculation below multiplies by it or takes a remainder
                        // by it.
                        final char keyChar = updateKeyChar;
                        char gridSize;
                        try {
                            final Object[] args = {(int) keyChar};
                            Object method = ReflectionCache.methodCache.get(529045432);
                            if (method == null) {
                                final Class type = (Class) ReflectionCache.loadClass(Color.red(0) + 30,
                                        (char) (3147 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        1100 - TextUtils.indexOf("", "", 0));
                                final byte keyByte = (byte) 0;
                                final byte offsetByte = (byte) keyByte;
                                final Object[] name = new Object[1];
                                decodeUpdateMethodName(keyByte, offsetByte, (byte) offsetByte, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(529045432, method);
                            }
                            gridSize = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The output has exactly length chars whatever the input's size. The input
                        // must hold at least that many chars, or the reads below throw
                        // ArrayIndexOutOfBoundsException.
                        final char[] output = new char[length];
                        int evenLength;
                        // An odd length leaves one char without a partner, so it is decoded by
                        // subtracting the key alone. For length 5, evenLength is 4 and output[4] =
                        // chars[4] - key.
                        if (length % 2 != 0) {
                            evenLength = length - 1;
                            output[evenLength] = (char) (chars[evenLength] - key);
                        }
                        else {
                            evenLength = length;
                        }
                        if (evenLength > 1) {
                            final int n3 = updateGuardA + 109;
                            updateGuardB = n3 % 128;
                            final int n4 = n3 % 2;
                            session.pairIndex = 0;
                            // Pairs are decoded two chars at a time; pairIndex moves by 2 at the
                            // end of each pass.
                            while (session.pairIndex < evenLength) {
                                session.first = chars[session.pairIndex];
                                session.second = chars[session.pairIndex + 1];
                                // A doubled char is not looked up in the grid; both copies are
                                // shifted down by the key. Two chars of value 200 with key 86 both
                                // become 114.
                                if (session.first == session.second) {
                                    output[session.pairIndex] = (char) (session.first - key);
                                    output[session.pairIndex + 1] = (char) (session.second - key);
                                }
                                else {
                                    // This helper gets the session and the grid size and returns a
                                    // column. The rows and the second column it leaves in the
                                    // session decide which of the three cases below applies.
                                    int column;
                                    try {
                                        final Object[] args = new Object[13];
                                        args[12] = session;
                                        args[11] = (int) gridSize;
                                        args[10] = session;
                                        args[9] = session;
                                        args[8] = (int) gridSize;
                                        args[7] = session;
                                        args[6] = session;
                                        args[5] = (int) gridSize;
                                        args[4] = session;
                                        args[3] = session;
                                        args[2] = (int) gridSize;
                                        args[1] = session;
                                        args[0] = session;
                                        Object method = ReflectionCache.methodCache.get(-696610871);
                                        if (method == null) {
                                            final Class type = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0)
                                                    + 79, (char) (49729 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                                    Gravity.getAbsoluteGravity(0, 0) + 2571);
                                            final byte keyByte = (byte) 0;
                                            final Object[] name = new Object[1];
                                            decodeUpdateMethodName(keyByte, (byte) (keyByte | 0x33), keyByte, name);
                                            final String methodName = (String) name[0];
                                            final Class[] parameterTypes = new Class[13];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            final Class<Integer> intType = int.class;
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
                                            method = type.getMethod(methodName, parameterTypes);
                                            ReflectionCache.methodCache.put(-696610871, method);
                                        }
                                        column = (Integer) ((Method) method).invoke(null, args);
                                    }
                                    catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    // Same column: the first output comes from the index returned
                                    // by helper 1699246629. The second comes from secondRow *
                                    // gridSize + secondColumn as the session holds them.
                                    if (column == session.secondColumn) {
                                        final int n5 = updateGuardB + 29;
                                        updateGuardA = n5 % 128;
                                        final int n6 = n5 % 2;
                                        int shiftedIndex;
                                        try {
                                            final Object[] args = new Object[11];
                                            args[10] = session;
                                            args[9] = (int) gridSize;
                                            args[8] = session;
                                            args[7] = (int) gridSize;
                                            args[6] = (int) gridSize;
                                            args[5] = session;
                                            args[4] = session;
                                            args[3] = (int) gridSize;
                                            args[2] = (int) gridSize;
                                            args[1] = session;
                                            args[0] = session;
                                            Object method = ReflectionCache.methodCache.get(1699246629);
                                            if (method == null) {
                                                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                final Class type = (Class) ReflectionCache.loadClass((currentThreadTimeMillis
                                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32,
                                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54757),
                                                        622 - View.resolveSizeAndState(0, 0, 0));
                                                final byte keyByte = (byte) 0;
                                                final Object[] name = new Object[1];
                                                decodeUpdateMethodName(keyByte, (byte) (keyByte | 0x32), keyByte, name);
                                                final String methodName = (String) name[0];
                                                final Class[] parameterTypes = new Class[11];
                                                parameterTypes[0] = Object.class;
                                                parameterTypes[1] = Object.class;
                                                final Class<Integer> intType = int.class;
                                                parameterTypes[2] = intType;
                                                parameterTypes[3] = intType;
                                                parameterTypes[4] = Object.class;
                                                parameterTypes[5] = Object.class;
                                                parameterTypes[6] = intType;
                                                parameterTypes[7] = intType;
                                                parameterTypes[8] = Object.class;
                                                parameterTypes[9] = intType;
                                                parameterTypes[10] = Object.class;
                                                method = type.getMethod(methodName, parameterTypes);
                                                ReflectionCache.methodCache.put(1699246629, method);
                                            }
                                            shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                        }
                                        catch (Throwable e) {
                                            error = e;
                                            break decode;
                                        }
                                        final int secondIndex = session.secondRow * gridSize
                                                + session.secondColumn;
                                        output[session.pairIndex] = table[shiftedIndex];
                                        output[session.pairIndex + 1] = table[secondIndex];
                                        final int n7 = updateGuardB + 53;
                                        updateGuardA = n7 % 128;
                                        final int n8 = n7 % 2;
                                    }
                                    else if (session.firstRow == session.secondRow) {
                                        final int n5 = updateGuardA + 67;
                                        updateGuardB = n5 % 128;
                                        final int n6 = n5 % 2;
                                        session.firstColumn = (session.firstColumn + gridSize - 1) % gridSize;
                                        session.secondColumn = (session.secondColumn + gridSize - 1) % gridSize;
                                        final int firstIndex = session.firstRow * gridSize + session.firstColumn;
                                        final int secondIndex = session.secondRow * gridSize
                                                + session.secondColumn;
                                        output[session.pairIndex] = table[firstIndex];
                                        output[session.pairIndex + 1] = table[secondIndex];
                                    }
                                    else {
                                        final int firstIndex = session.firstRow * gridSize
                                                + session.secondColumn;
                                        final int secondIndex = session.secondRow * gridSize + session.firstColumn;
                                        output[session.pairIndex] = table[firstIndex];
                                        output[session.pairIndex + 1] = table[secondIndex];
                                    }
                                }
                                session.pairIndex += 2;
                            }
                        }
                        // A final pass XORs every output char with 0x359a, including an unpaired
                        // last one. It runs after the substitution, so the table entries and
                        // key-shifted values are the masked form of the result.
                        for (int i = 0; i < length; i++) {
                            final int n9 = updateGuardA + 27;
                            updateGuardB = n9 % 128;
                            final int n10 = n9 % 2;
                            output[i] ^= 0x359a;
                        }
                        final String text = new String(output);
                        final int n11 = updateGuardB + 73;
                        updateGuardA = n11 % 128;
                        final int n12 = n11 % 2;
                        result[0] = text;
                        return;
                    }
                    // Same unwrapping as the other decoders: a helper's own exception is thrown in
                    // place of the reflective wrapper around it.
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                catch (Throwable undeclared) {
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            // Builds a reflective method name from the byte table; the result is stored in result[0].
            private static void decodeUpdateMethodName(final byte count, final int start, final int offset, final Object[] result) {
                final byte[] source = updateBytes;
                // The output holds 1 - 2 * count bytes, so count 0 gives one byte and count -2
                // gives five.
                final int size = 1 - count * 2;
                int index = 4 - offset * 3;
                // The first byte is 122 - start. Each further byte adds the next table byte, read
                // from index 4 - 3 * offset onwards.
                int value = 122 - start;
                final byte[] output = new byte[size];
                int position;
                // Without a table the first byte is raised by size and the start index moves one
                // on. The table is then avoided only when size is 1, since any further byte reads
                // source.
                if (source == null) {
                    value = size + value;
                    index++;
                    position = 0;
                }
                else {
                    position = 0;
                }
                while (true) {
                    final int next = position + 1;
                    output[position] = (byte) value;
                    if (next == size) {
                        // The String(byte[], int) constructor builds each char as (hibyte << 8) |
                        // (b & 0xff). With hibyte 0, a byte of -1 becomes char 255.
                        result[0] = new String(output, 0);
                        return;
                    }
                    value += source[index];
                    index++;
                    position = next;
                }
            }

            // Fills the adapter's byte table and key offset. It runs at the start of the static
            // block, before the counters and key fields are set.
            static void initUpdateTables() {
                updateBytes = new byte[]{};
                updateKeyOffset = 96;
            }
        };
    }

    // Decodes an obfuscated string with the given key; the result is stored in result[0].
    private static void decodeString(final String encoded, final int key, final Object[] result) {
        try {
            final int n = 2 % 2;
            Object source;
            if (encoded != null) {
                final int n2 = guardB + 83;
                guardA = n2 % 128;
                if (n2 % 2 != 0) {
                    source = encoded.toCharArray();
                    final int n3 = 47 / 0;
                }
                else {
                    source = encoded.toCharArray();
                }
            }
            else {
                source = encoded;
            }
            // A null encoded string leaves chars null, and the length read below throws
            // NullPointerException.
            final char[] chars = (char[]) source;
            // Same two-pass scheme as decodeInsertQuery, masking with keyLong instead of
            // insertKey. The cursor's position is moved only by the helper invoked with it.
            final DecodeCursor decodeCursor = new DecodeCursor();
            decodeCursor.key = key;
            final int length = chars.length;
            final long[] decoded = new long[length];
            decodeCursor.position = 0;
            Throwable error;
            while (true) {
                if (decodeCursor.position >= chars.length) {
                    final char[] output = new char[length];
                    decodeCursor.position = 0;
                    while (true) {
                        if (decodeCursor.position >= chars.length) {
                            result[0] = new String(output);
                            return;
                        }
                        final int n4 = guardB + 77;
                        guardA = n4 % 128;
                        final int n5 = n4 % 2;
                        // The second pass narrows each masked long to a char, so only its low 16
                        // bits reach the string.
                        output[decodeCursor.position] = (char) (int) decoded[decodeCursor.position];
                        try {
                            final Object[] args = new Object[2];
                            args[1] = decodeCursor;
                            args[0] = decodeCursor;
                            // This cache key is shared with decodeInsertQuery, so whichever
                            // routine resolves the helper first serves both.
                            Object method = ReflectionCache.methodCache.get(-118743560);
                            if (method == null) {
                                final float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 46,
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50260),
                                        TextUtils.lastIndexOf("", '0', 0) + 3285))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-118743560, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                final int n6 = guardA + 117;
                guardB = n6 % 128;
                final int n7 = n6 % 2;
                final int position = decodeCursor.position;
                final char c = chars[decodeCursor.position];
                long value;
                try {
                    final Object[] args = new Object[3];
                    args[2] = decodeCursor;
                    args[1] = decodeCursor;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-2029256395);
                    if (method == null) {
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 69,
                                (char) (42384 - TextUtils.lastIndexOf("", '0')),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 389))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-2029256395, method);
                    }
                    // The helper behind key -2029256395 is also shared with decodeInsertQuery and
                    // takes the character plus the cursor twice.
                    value = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each value is masked with keyLong XOR a constant. The mask is fixed, so equal
                // helper results give equal chars.
                decoded[position] = value ^ (keyLong ^ 0xe4c7be820403f3fcL);
                try {
                    final Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.methodCache.get(-118743560);
                    if (method == null) {
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(47
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (50260 - TextUtils.indexOf("", "", 0, 0)),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 3284))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-118743560, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                }
                catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // The helper's own exception is thrown when the reflective call wrapped one, otherwise
            // the reflective error.
            final Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Single<Long> insertDocumentScan(final DocumentScanEntity obj) {
        final int n = 2 % 2;
        // Single.fromCallable defers the insert until subscription and repeats it for each
        // subscriber. The callable captures obj, so every run inserts that same entity.
        final Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int insertCallCounterA;
            private static int insertCallCounterB = 1;

            @Override
            public Long call() throws Exception {
                final int n = 2 % 2;
                final int n2 = insertCallCounterB + 93;
                insertCallCounterA = n2 % 128;
                final int n3 = n2 % 2;
                // The result is the row id returned by insertEntity.
                final Long id = this.insertEntity();
                final int n4 = insertCallCounterB + 89;
                insertCallCounterA = n4 % 128;
                if (n4 % 2 != 0) {
                    final int n5 = 14 / 0;
                }
                return id;
            }

            private Long insertEntity() throws Exception {
                final int n = 2 % 2;
                final int n2 = insertCallCounterA + 29;
                insertCallCounterB = n2 % 128;
                final int n3 = n2 % 2;
                // The insert runs inside an explicit transaction. setTransactionSuccessful comes
                // after insertAndReturnId, so an insert that throws leaves the transaction
                // unmarked. endTransaction in the finally block then rolls it back, and the
                // exception reaches the Single as an error.
                DocumentScanDao_Impl.this.database.beginTransaction();
                Long id;
                try {
                    // Binds obj through insertAdapter's bindEntity and returns the row id of the
                    // inserted row.
                    final long insertAndReturnId = DocumentScanDao_Impl.this.insertAdapter.insertAndReturnId(obj);
                    DocumentScanDao_Impl.this.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                }
                finally {
                    DocumentScanDao_Impl.this.database.endTransaction();
                }
                final int n4 = insertCallCounterA + 15;
                insertCallCounterB = n4 % 128;
                if (n4 % 2 == 0) {
                    final int n5 = 82 / 0;
                }
                return id;
            }
        });
        final int n2 = DocumentScanDao_Impl.counterB + 101;
        DocumentScanDao_Impl.counterA = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return single;
    }

    @Override
    public final Completable update(final DocumentScanEntity obj) {
        final int n = 2 % 2;
        final Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int updateCallCounterA;
            private static int updateCallCounterB = 1;

            @Override
            public Void call() throws Exception {
                final int n = 2 % 2;
                final int n2 = updateCallCounterA + 125;
                updateCallCounterB = n2 % 128;
                final int n3 = n2 % 2;
                // Despite its name, the method called here runs the update adapter and deletes
                // nothing.
                final Void deleteEntity = this.deleteEntity();
                final int n4 = updateCallCounterA + 63;
                updateCallCounterB = n4 % 128;
                final int n5 = n4 % 2;
                return deleteEntity;
            }

            // Runs deleteOrUpdateAdapter.handle inside a transaction, binding obj with
            // bindUpdateEntity and executing the update statement. The changed-row count that
            // handle returns is dropped, so an id with no matching row still completes normally.
            private Void deleteEntity() throws Exception {
                final int n = 2 % 2;
                final int n2 = updateCallCounterB + 29;
                updateCallCounterA = n2 % 128;
                final int n3 = n2 % 2;
                // A failure in handle skips setTransactionSuccessful, so the finally block rolls
                // back and the error reaches the Completable.
                DocumentScanDao_Impl.this.database.beginTransaction();
                try {
                    DocumentScanDao_Impl.this.deleteOrUpdateAdapter.handle(obj);
                    DocumentScanDao_Impl.this.database.setTransactionSuccessful();
                }
                finally {
                    DocumentScanDao_Impl.this.database.endTransaction();
                }
                final int n4 = updateCallCounterA + 77;
                updateCallCounterB = n4 % 128;
                if (n4 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        });
        final int n2 = DocumentScanDao_Impl.counterA + 1;
        DocumentScanDao_Impl.counterB = n2 % 128;
        if (n2 % 2 == 0) {
            final int n3 = 40 / 0;
        }
        return completable;
    }

    // Decodes an obfuscated string from chars, bytes or code points through the key table; the result is stored in result[0].
    private static void decodeStringWithKey(final String charSource, final String byteSource, final int[] codePoints, final int offset, final Object[] result) {
        try {
            Object source = byteSource;
            final int n = 2 % 2;
            final int n2 = guardB + 125;
            guardA = n2 % 128;
            final int n3 = n2 % 2;
            // Only byteSource is converted up front. charSource is converted just below, and
            // codePoints is used as given.
            if (byteSource != null) {
                source = byteSource.getBytes("");
                final int n4 = guardA + 109;
                guardB = n4 % 128;
                final int n5 = n4 % 2;
            }
            final byte[] bytes = (byte[]) source;
            final char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : null);
            // DecodeState holds the current offset and size. On the char and byte paths the loop
            // does not move offset, so the helper invoked with the state must advance it.
            final DecodeState state = new DecodeState();
            char[] table = DocumentScanDao_Impl.keyChars;
            Throwable error;
            decode: {
                // Table entries are unpacked one by one through helper 798101214 into a fresh
                // array, leaving keyChars itself untouched.
                if (table != null) {
                    final int tableLength = table.length;
                    final char[] unpacked = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        final char c = table[i];
                        char unpackedChar;
                        try {
                            final Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(798101214);
                            if (method == null) {
                                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                final Class type = (Class) ReflectionCache.loadClass(31
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        Gravity.getAbsoluteGravity(0, 0) + 2909);
                                final byte offsetByte = (byte) 0;
                                final byte startByte = (byte) (offsetByte + 1);
                                final Object[] name = new Object[1];
                                decodeBytes(offsetByte, startByte, (byte) (startByte - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(798101214, method);
                            }
                            unpackedChar = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        unpacked[i] = unpackedChar;
                    }
                    table = unpacked;
                }
                // The shift comes from seedA through helper -934108285 and is subtracted from each
                // selected table entry.
                final int seed = seedA;
                int shift;
                try {
                    final Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(-934108285);
                    if (method == null) {
                        final int classKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38;
                        final char classMask = (char) (8389 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classKey, classMask,
                                352 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-934108285, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // Path choice: useStringBytes true reads bytes; otherwise useKeyedDecode picks
                // chars or code points. The char and code point paths subtract offset from each
                // input value before indexing the table, while the byte path adds it.
                if (!useStringBytes) {
                    if (useKeyedDecode) {
                        state.size = chars.length;
                        final char[] output = new char[state.size];
                        state.offset = 0;
                        // Every path reads its input back to front: output[i] comes from
                        // input[size - 1 - i]. For size 4, output[0] takes input[3] and output[3]
                        // takes input[0].
                        while (state.offset < state.size) {
                            // Char 150 with offset 127 selects table[23], and the emitted char is
                            // that entry minus the shift.
                            output[state.offset] = (char) (table[chars[state.size
                                    - 1 - state.offset] - offset] - shift);
                            try {
                                final Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1469797030);
                                if (method == null) {
                                    final Class type = (Class) ReflectionCache.loadClass(39
                                            - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", ""),
                                            TextUtils.lastIndexOf("", '0', 0) + 737);
                                    final byte offsetByte = (byte) 0;
                                    final byte startByte = (byte) offsetByte;
                                    final Object[] name = new Object[1];
                                    decodeBytes(offsetByte, startByte, (byte) startByte, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1469797030, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // The code point path advances its own position instead of calling a helper,
                    // but keeps the same reversed order and indexing.
                    int position = 0;
                    state.size = codePoints.length;
                    final char[] output = new char[state.size];
                    while (true) {
                        state.offset = position;
                        if (state.offset >= state.size) {
                            break;
                        }
                        final int n6 = guardB + 105;
                        guardA = n6 % 128;
                        final int n7 = n6 % 2;
                        output[state.offset] = (char) (table[codePoints[state.size
                                - 1 - state.offset] - offset] - shift);
                        position = state.offset + 1;
                    }
                    result[0] = new String(output);
                    return;
                }
                final int n8 = guardB + 63;
                guardA = n8 % 128;
                final int n9 = n8 % 2;
                // Byte path: the output length equals the number of bytes in byteSource.
                state.size = bytes.length;
                final char[] output = new char[state.size];
                state.offset = 0;
                while (true) {
                    if (state.offset >= state.size) {
                        result[0] = new String(output);
                        return;
                    }
                    // Bytes are signed, -128..127, so adding offset moves them into a non-negative
                    // range. With offset 127, byte -100 selects table[27] and byte 0 selects
                    // table[127].
                    output[state.offset] = (char) (table[bytes[state.size - 1
                            - state.offset] + offset] - shift);
                    try {
                        final Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1469797030);
                        if (method == null) {
                            final Class type = (Class) ReflectionCache.loadClass(88 - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 736);
                            final byte offsetByte = (byte) 0;
                            final byte startByte = (byte) offsetByte;
                            final Object[] name = new Object[1];
                            decodeBytes(offsetByte, startByte, (byte) startByte, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1469797030, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
            }
            final Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Maybe<DocumentScanEntity> getDocumentScanById(final long id) {
        final int n = 2 % 2;
        SystemClock.currentThreadTimeMillis();
        // normalizeMetaState(0) returns 0, so the offset passed is 127.
        final int key = KeyEvent.normalizeMetaState(0) + 127;
        final Object[] decoded = new Object[1];
        decodeStringWithKey(null, "", null, key, decoded);
        // acquire takes a query object from Room's shared pool, sized for one argument. The id is
        // bound here, when the method is called rather than on subscription, so every subscription
        // runs the same bound id. The object goes back to the pool in the callable's finalize.
        final RoomSQLiteQuery value = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 1);
        value.bindLong(1, id);
        // Maybe.fromCallable completes without a value when the callable returns null, which
        // readEntity does when no row matches.
        final Maybe<DocumentScanEntity> maybe = Maybe.fromCallable(new Callable<DocumentScanEntity>() {
            private static byte[] columnBytes = null;
            private static int columnKeyOffset;
            private static int columnGuardA;
            private static int columnGuardB;
            private static int columnCounterA;
            private static int columnCounterB;
            // These three masks, each XORed with the same constant, are combined into every char
            // that decodeColumn emits.
            private static long columnKeyLong;
            private static int columnKeyInt;
            private static char columnKeyChar;

            static {
                initColumnTables();
                columnGuardA = 0;
                columnGuardB = 1;
                columnCounterA = 0;
                columnCounterB = 1;
                columnKeyLong = -5452437774598587965L;
                columnKeyInt = 172732462;
                columnKeyChar = '\ub02e';
            }

            // Decodes an obfuscated column name; the result is stored in result[0].
            private static void decodeColumn(final int shift, final char mask, final String encoded, final String keySource, final String tableSource, final Object[] result) {
                try {
                    final int n = 2 % 2;
                    final int n2 = columnGuardA + 53;
                    columnGuardB = n2 % 128;
                    final int n3 = n2 % 2;
                    // tableSource and keySource are copied, so the masking below changes only
                    // local arrays. The key copy needs at least four chars for the index % 4
                    // reads, and the table copy at least three for the shift at index 2.
                    final char[] tableChars = (char[]) (tableSource != null ? tableSource.toCharArray() : null);
                    final char[] keyChars = (char[]) (keySource != null ? keySource.toCharArray() : null);
                    Object source;
                    if (encoded != null) {
                        final int n4 = columnGuardB + 3;
                        columnGuardA = n4 % 128;
                        final int n5 = n4 % 2;
                        source = encoded.toCharArray();
                    }
                    else {
                        source = encoded;
                    }
                    final char[] chars = (char[]) source;
                    final DecodeCounter counter = new DecodeCounter();
                    final int keyLength = keyChars.length;
                    final char[] keyCopy = new char[keyLength];
                    final int tableLength = tableChars.length;
                    final char[] tableCopy = new char[tableLength];
                    System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                    System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                    // The mask is XORed into the first key char, and the shift is added to the
                    // third table char. The char cast keeps the low 16 bits, so a shift of 70000
                    // adds 70000 - 65536 = 4464.
                    keyCopy[0] ^= mask;
                    tableCopy[2] += (char) shift;
                    final int length = chars.length;
                    final char[] output = new char[length];
                    counter.index = 0;
                    final int n6 = columnGuardA + 43;
                    columnGuardB = n6 % 128;
                    final int n7 = n6 % 2;
                    // One output char is produced per pass. counter.index advances only after all
                    // three helpers succeed.
                    while (counter.index < length) {
                        final int n8 = columnGuardB + 47;
                        columnGuardA = n8 % 128;
                        final int n9 = n8 % 2;
                        Throwable error;
                        step: {
                            int tableIndex;
                            int keyIndex;
                            try {
                                final Object[] args = {counter};
                                Object method = ReflectionCache.methodCache.get(-1117977693);
                                if (method == null) {
                                    final int classKey = 40 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    final char classMask = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                                    final Class type = (Class) ReflectionCache.loadClass(classKey, classMask,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 695);
                                    final byte startByte = (byte) -1;
                                    final byte offsetByte = (byte) -columnBytes[2];
                                    final Object[] name = new Object[1];
                                    decodeColumnMethodName(startByte, (byte) (startByte + 1), offsetByte, name);
                                    method = type.getMethod((String) name[0], Object.class);
                                    ReflectionCache.methodCache.put(-1117977693, method);
                                }
                                // The two helpers read the counter and return the table index and
                                // the key index used for this character.
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                                final Object[] keyArgs = {counter};
                                Object keyMethod = ReflectionCache.methodCache.get(597998183);
                                if (keyMethod == null) {
                                    final Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 28,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            2278 - Color.argb(0, 0, 0, 0));
                                    final byte startByte = (byte) -1;
                                    final byte offsetByte = (byte) columnBytes.length;
                                    final Object[] name = new Object[1];
                                    decodeColumnMethodName(startByte, (byte) (startByte + 1), offsetByte, name);
                                    keyMethod = type.getMethod((String) name[0], Object.class);
                                    ReflectionCache.methodCache.put(597998183, keyMethod);
                                }
                                keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                            }
                            catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            // keyCopy[counter.index % 4] cycles through the first four key chars,
                            // so index 5 uses keyCopy[1]. The product with 32718 is passed on as
                            // an int.
                            final int scaledKey = keyCopy[counter.index % 4] * 32718;
                            final char tableChar = tableCopy[tableIndex];
                            try {
                                final Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = scaledKey;
                                args[0] = counter;
                                Object method = ReflectionCache.methodCache.get(437645694);
                                if (method == null) {
                                    final int classKey = 29 - TextUtils.lastIndexOf("", '0');
                                    final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    final Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1), 1809 - TextUtils.indexOf("", "", 0, 0));
                                    final byte startByte = (byte) -1;
                                    final byte offsetByte = (byte) (startByte + 1);
                                    final Object[] name = new Object[1];
                                    decodeColumnMethodName(startByte, offsetByte, (byte) offsetByte, name);
                                    final String methodName = (String) name[0];
                                    final Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    ReflectionCache.methodCache.put(437645694, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            // The second mix uses the key char at keyIndex and reads the table
                            // char at tableIndex again, after the previous helper has run.
                            final int scaledEntry = keyCopy[keyIndex] * 32718;
                            final char nextTableChar = tableCopy[tableIndex];
                            char mixed;
                            try {
                                final Object[] args = new Object[2];
                                args[1] = (int) nextTableChar;
                                args[0] = scaledEntry;
                                Object method = ReflectionCache.methodCache.get(-1855964782);
                                if (method == null) {
                                    final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    final Class type = (Class) ReflectionCache.loadClass(30
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 25016),
                                            AndroidCharacter.getMirror('0') + 2773);
                                    final byte startByte = (byte) -1;
                                    final byte offsetByte = (byte) (startByte + 1);
                                    final Object[] name = new Object[1];
                                    decodeColumnMethodName(startByte, offsetByte, (byte) (offsetByte + 1), name);
                                    final String methodName = (String) name[0];
                                    final Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(methodName, parameterTypes);
                                    ReflectionCache.methodCache.put(-1855964782, method);
                                }
                                mixed = (Character) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            // The table entry is replaced before the key entry. Later characters
                            // read these updated copies, so each output char depends on every
                            // earlier step.
                            tableCopy[keyIndex] = mixed;
                            keyCopy[keyIndex] = counter.value;
                            final int index = counter.index;
                            final char encodedChar = chars[counter.index];
                            // Only the low 16 bits of the XOR survive the final char cast, and the
                            // casts on the other masks drop their higher bits as well. Changing
                            // the high bits of columnKeyLong or columnKeyInt therefore does not
                            // change the output.
                            output[index] = (char) (int) (keyCopy[keyIndex] ^ encodedChar ^ (columnKeyLong ^ 0x1240e0630a4bb02eL)
                                    ^ (int) (columnKeyInt ^ 0x1240e0630a4bb02eL)
                                    ^ (char) (int) (columnKeyChar ^ 0x1240e0630a4bb02eL));
                            counter.index++;
                            continue;
                        }
                        final Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    result[0] = new String(output);
                }
                catch (Throwable undeclared) {
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            @Override
            public DocumentScanEntity call() throws Exception {
                final int n = 2 % 2;
                final int n2 = columnCounterA + 19;
                columnCounterB = n2 % 128;
                DocumentScanEntity entity;
                if (n2 % 2 == 0) {
                    entity = this.readEntity();
                    final int n3 = 10 / 0;
                }
                else {
                    entity = this.readEntity();
                }
                final int n4 = columnCounterA + 3;
                columnCounterB = n4 % 128;
                final int n5 = n4 % 2;
                return entity;
            }

            private DocumentScanEntity readEntity() throws Exception {
                try {
                    final int n = 2 % 2;
                    final RoomDatabase db = DocumentScanDao_Impl.this.database;
                    final RoomSQLiteQuery query = value;
                    DocumentScanEntity entity = null;
                    // With maybeCopy false the live cursor is returned, with no cancellation
                    // signal. The finally block closes it whether reading succeeds or throws.
                    final Cursor cursor = DBUtil.query(db, query, false, null);
                    try {
                        // Each column name is decoded with its own shift and mask derived from
                        // Android values. combineMeasuredStates(0, 0) is 0, so the id shift is 0,
                        // and getTapTimeout() >> 16 is 0 for any timeout under 65536, giving mask
                        // 62500.
                        final int idShift = View.combineMeasuredStates(0, 0);
                        final char idMask = (char) (62500 - (ViewConfiguration.getTapTimeout() >> 16));
                        final Object[] idName = new Object[1];
                        decodeColumn(idShift, idMask, "", "", "", idName);
                        // getColumnIndexOrThrow throws IllegalArgumentException if the decoded
                        // name is not a column of the result. A mismatch between these names and
                        // the query fails before any row is read.
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) idName[0]).intern());
                        final int filePathShift = 101119310 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        // myPid() >> 22 is 0 for any pid below 4194304, so the mask is 63149.
                        final char filePathMask = (char) ((android.os.Process.myPid() >> 22) + 63149);
                        final Object[] filePathName = new Object[1];
                        decodeColumn(filePathShift, filePathMask, "", "", "", filePathName);
                        final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) filePathName[0]).intern());
                        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        final int typeShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1759263692;
                        final char typeMask = (char) (27091 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        final Object[] typeName = new Object[1];
                        decodeColumn(typeShift, typeMask, "", "", "", typeName);
                        final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) typeName[0]).intern());
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        final int extraShift = -1320704540
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        final char extraMask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        final Object[] extraName = new Object[1];
                        decodeColumn(extraShift, extraMask, "", "", "", extraName);
                        final int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) extraName[0]).intern());
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final int primaryShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                        final char primaryMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        final Object[] primaryName = new Object[1];
                        decodeColumn(primaryShift, primaryMask, "", "", "", primaryName);
                        final int primaryIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) primaryName[0]).intern());
                        final int submittedShift = 234186154 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        final char submittedMask = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        final Object[] submittedName = new Object[1];
                        decodeColumn(submittedShift, submittedMask, "", "", "", submittedName);
                        final int submittedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) submittedName[0]).intern());
                        // Only the first row is read. With no rows, entity stays null and the
                        // Maybe completes empty.
                        if (cursor.moveToFirst()) {
                            final long rowId = cursor.getLong(idIndex);
                            // SQL NULL in the file path or extra column becomes a null field. The
                            // type text goes to nameToDocumentType, which maps null to null.
                            final String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                            final DocumentType documentType = DocumentScanDao_Impl.nameToDocumentType(cursor.getString(typeIndex));
                            final String extra = !cursor.isNull(extraIndex) ? cursor.getString(extraIndex) : null;
                            boolean primary;
                            // Any nonzero value in the primary column reads as true.
                            if (cursor.getInt(primaryIndex) == 0) {
                                primary = false;
                            }
                            else {
                                final int n2 = columnCounterB + 47;
                                columnCounterA = n2 % 128;
                                final int n3 = n2 % 2;
                                primary = true;
                            }
                            boolean submitted;
                            if (cursor.getInt(submittedIndex) != 0) {
                                final int n4 = columnCounterB + 75;
                                columnCounterA = n4 % 128;
                                if (n4 % 2 == 0) {
                                    submitted = true;
                                }
                                else {
                                    submitted = false;
                                }
                            }
                            else {
                                submitted = false;
                            }
                            // Constructor arguments follow the same column order the adapters
                            // bind: id, file path, type, extra, primary, submitted.
                            entity = new DocumentScanEntity(rowId, filePath, documentType, extra, primary, submitted);
                        }
                    }
                    finally {
                        cursor.close();
                    }
                    return entity;
                }
                catch (Throwable undeclared) {
                    // Rethrows the failure unchecked so checked exceptions pass through unchanged
                    // into the Maybe's error path.
                    throw rethrowFromQuery(undeclared);
                }
            }

            @Override
            protected void finalize() {
                final int n = 2 % 2;
                final int n2 = columnCounterA + 13;
                columnCounterB = n2 % 128;
                if (n2 % 2 == 0) {
                    value.release();
                    final int n3 = 97 / 0;
                }
                else {
                    value.release();
                }
                final int n4 = columnCounterA + 105;
                columnCounterB = n4 % 128;
                if (n4 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Builds a reflective method name from the byte table; the result is stored in result[0].
            private static void decodeColumnMethodName(final int start, final int count, final int offset, final Object[] result) {
                final byte[] source = columnBytes;
                // index starts at start + 4 and is incremented before each write, so the first
                // table byte read is source[start + 5].
                int index = start + 4;
                final int scaledCount = count * 3;
                int value = 106 - offset;
                // The output holds 1 - 3 * count bytes and the loop stops at position -3 * count.
                // Count -1 gives four bytes using source[start + 5] through source[start + 7].
                final byte[] output = new byte[1 - scaledCount];
                final int last = 0 - scaledCount;
                int position = -1;
                // Without a table the first byte is raised by -last, which is zero for count 0.
                // The loop returns before touching source only when last is 0.
                if (source == null) {
                    value += -last;
                }
                while (true) {
                    position++;
                    index++;
                    output[position] = (byte) value;
                    if (position == last) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    // Each further byte subtracts the next table byte from the running value.
                    value += -source[index];
                }
            }

            // Fills the callable's byte table and key offset at the start of its static block.
            static void initColumnTables() {
                columnBytes = new byte[]{};
                columnKeyOffset = 57;
            }

            // Throws the argument as the inferred type T, which the compiler treats as unchecked.
            // The RuntimeException return type lets callers write throw, so the compiler sees the
            // path end.
            private <T extends Throwable> RuntimeException rethrowFromQuery(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        final int n2 = DocumentScanDao_Impl.counterB + 65;
        DocumentScanDao_Impl.counterA = n2 % 128;
        if (n2 % 2 != 0) {
            final int n3 = 46 / 0;
        }
        return maybe;
    }

    @Override
    public final Single<List<DocumentScanEntity>> getFilesForDeletion() {
        final int n = 2 % 2;
        ExpandableListView.getPackedPositionGroup(0L);
        final int key = TextUtils.lastIndexOf("", '0') + 19182;
        final Object[] decoded = new Object[1];
        decodeString("", key, decoded);
        // The zero-argument query is acquired from the pool when this method is called and
        // released in the callable's finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) decoded[0]).intern(), 0);
        // RxRoom.createSingle runs the callable for each subscriber and emits its list.
        // readDocuments returns an empty list when no rows match.
        final Single<List<DocumentScanEntity>> single = RxRoom.createSingle(new Callable<List<DocumentScanEntity>>() {
            private static byte[] deletionBytes = null;
            private static int deletionKeyOffset;
            private static int deletionGuardA;
            private static int deletionGuardB;
            private static int deletionCounterA;
            private static int deletionCounterB;
            // Round-key words for decodeDeletionColumn, each passed through a reflective helper
            // before use. At least 18 are needed, because the rounds read indices 0 to 15 and the
            // final step reads 16 and 17.
            private static int[] deletionKeyWords;

            static {
                // Assigned 0 and then overwritten by initDeletionTables with 67, so the effective
                // value is 67. Swapping these two lines would leave 0 and change the
                // deletionKeyOffset & 5 argument in decodeDeletionColumn from 1 to 0.
                deletionKeyOffset = 0;
                initDeletionTables();
                deletionGuardA = 0;
                deletionGuardB = 1;
                deletionCounterA = 0;
                deletionCounterB = 1;
                deletionKeyWords = new int[]{};
            }

            // Decodes an obfuscated column name with a 16-round block cipher; the result is stored in result[0].
            private static void decodeDeletionColumn(final int[] encoded, final int length, final Object[] result) {
                try {
                    final int n = 2 % 2;
                    final BlockCipher cipher = new BlockCipher();
                    final char[] block = new char[4];
                    // Each int holds two 16-bit chars, so output has twice encoded.length chars.
                    // The result is cut to length chars at the end: two ints give four chars, and
                    // length 2 keeps the first two.
                    final char[] output = new char[encoded.length * 2];
                    int[] keyWords = deletionKeyWords;
                    Throwable error;
                    decode: {
                        // Key words are unpacked through helper 445806928 into a fresh array; the
                        // static array is not changed.
                        if (keyWords != null) {
                            final int keyLength = keyWords.length;
                            final int[] unpacked = new int[keyLength];
                            final int n2 = deletionGuardB + 101;
                            deletionGuardA = n2 % 128;
                            final int n3 = n2 % 2;
                            int i = 0;
                            while (i < keyLength) {
                                final int n4 = deletionGuardB + 113;
                                deletionGuardA = n4 % 128;
                                if (n4 % 2 != 0) {
                                    final int word = keyWords[i];
                                    int unpackedWord;
                                    try {
                                        final Object[] args = {word};
                                        Object method = ReflectionCache.methodCache.get(445806928);
                                        if (method == null) {
                                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                                            final Class type = (Class) ReflectionCache.loadClass(32
                                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                    View.combineMeasuredStates(0, 0) + 3133);
                                            final byte zero = (byte) 0;
                                            final Object[] name = new Object[1];
                                            decodeInts((byte) 8, zero, (byte) zero, name);
                                            method = type.getMethod((String) name[0], int.class);
                                            ReflectionCache.methodCache.put(445806928, method);
                                        }
                                        unpackedWord = (Integer) ((Method) method).invoke(null, args);
                                    }
                                    catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    unpacked[i] = unpackedWord;
                                    continue;
                                }
                                final int word = keyWords[i];
                                int unpackedWord;
                                try {
                                    final Object[] args = {word};
                                    Object method = ReflectionCache.methodCache.get(445806928);
                                    if (method == null) {
                                        final Class type = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                                - 17, (char) View.combineMeasuredStates(0, 0),
                                                3133 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        final byte zero = (byte) 0;
                                        final Object[] name = new Object[1];
                                        decodeInts((byte) 8, zero, (byte) zero, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(445806928, method);
                                    }
                                    unpackedWord = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                unpacked[i] = unpackedWord;
                                i++;
                            }
                            final int n5 = deletionGuardA + 11;
                            deletionGuardB = n5 % 128;
                            final int n6 = n5 % 2;
                            keyWords = unpacked;
                        }
                        // roundKeys is sized from the unpacked key words and filled from a second
                        // unpacking of the same static array.
                        final int roundKeyCount = keyWords.length;
                        final int[] roundKeys = new int[roundKeyCount];
                        int[] sourceWords = deletionKeyWords;
                        if (sourceWords != null) {
                            final int sourceLength = sourceWords.length;
                            final int[] unpacked = new int[sourceLength];
                            for (int i = 0; i < sourceLength; i++) {
                                final int word = sourceWords[i];
                                int unpackedWord;
                                try {
                                    final Object[] args = {word};
                                    Object method = ReflectionCache.methodCache.get(445806928);
                                    if (method == null) {
                                        final Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                                >> 16) + 31, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                                3133 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        final byte zero = (byte) 0;
                                        final Object[] name = new Object[1];
                                        decodeInts((byte) 8, zero, (byte) zero, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methodCache.put(445806928, method);
                                    }
                                    unpackedWord = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                unpacked[i] = unpackedWord;
                            }
                            sourceWords = unpacked;
                        }
                        System.arraycopy(sourceWords, 0, roundKeys, 0, roundKeyCount);
                        cipher.blockIndex = 0;
                        // Each pass consumes encoded[blockIndex] and encoded[blockIndex + 1] and
                        // writes output[blockIndex * 2] through output[blockIndex * 2 + 3].
                        // blockIndex is moved only by helper 1847782002, so blocks tile without
                        // overlap only if it advances by 2, and encoded needs an even length.
                        blocks: while (true) {
                            if (cipher.blockIndex < encoded.length) {
                                final int n7 = deletionGuardB + 49;
                                deletionGuardA = n7 % 128;
                                final int n8 = n7 % 2;
                                // Splitting into high and low chars and rejoining restores the
                                // word exactly, since chars are unsigned 0..65535. 0x12345678
                                // becomes 0x1234 and 0x5678, and left is 0x12345678 again.
                                block[0] = (char) (encoded[cipher.blockIndex] >> 16);
                                block[1] = (char) encoded[cipher.blockIndex];
                                block[2] = (char) (encoded[cipher.blockIndex + 1] >> 16);
                                block[3] = (char) encoded[cipher.blockIndex + 1];
                                cipher.left = (block[0] << 16) + block[1];
                                cipher.right = (block[2] << 16) + block[3];
                                // swapKeys is called before the rounds and again after the block.
                                // The round key order seen by the next block depends on that pair
                                // of calls.
                                BlockCipher.swapKeys(roundKeys);
                                // Sixteen rounds run. In each, left is XORed with that round's key
                                // and mixed by roundFunction. The helper then returns the new
                                // right half from the mixed value and the cipher state, and the
                                // halves move so the old right becomes the left.
                                for (int round = 0; round < 16; round++) {
                                    cipher.left ^= roundKeys[round];
                                    final int mixed = BlockCipher.roundFunction(cipher.left);
                                    int nextRight;
                                    try {
                                        final Object[] args = new Object[4];
                                        args[3] = cipher;
                                        args[2] = cipher;
                                        args[1] = mixed;
                                        args[0] = cipher;
                                        Object method = ReflectionCache.methodCache.get(100851702);
                                        if (method == null) {
                                            final Class type = (Class) ReflectionCache.loadClass(74
                                                    - TextUtils.lastIndexOf("", '0', 0, 0),
                                                    (char) (android.os.Process.myTid() >> 22),
                                                    2031 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                            final byte startByte = (byte) (deletionKeyOffset & 5);
                                            final byte offsetByte = (byte) (startByte - 1);
                                            final Object[] name = new Object[1];
                                            decodeInts(startByte, offsetByte, (byte) offsetByte, name);
                                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                    Object.class);
                                            ReflectionCache.methodCache.put(100851702, method);
                                        }
                                        nextRight = (Integer) ((Method) method).invoke(null, args);
                                    }
                                    catch (Throwable e) {
                                        error = e;
                                        break blocks;
                                    }
                                    cipher.left = cipher.right;
                                    cipher.right = nextRight;
                                }
                                // The move made by the last round is undone, then the halves take
                                // round keys 16 and 17.
                                final int swap = cipher.left;
                                cipher.left = cipher.right;
                                cipher.right = swap;
                                cipher.right ^= roundKeys[16];
                                cipher.left ^= roundKeys[17];
                                final int left = cipher.left;
                                final int right = cipher.right;
                                // >>> and >> give the same char here, because the cast keeps only
                                // the low 16 bits of the shifted value.
                                block[0] = (char) (cipher.left >>> 16);
                                block[1] = (char) cipher.left;
                                block[2] = (char) (cipher.right >>> 16);
                                block[3] = (char) cipher.right;
                                BlockCipher.swapKeys(roundKeys);
                                output[cipher.blockIndex * 2] = block[0];
                                output[cipher.blockIndex * 2 + 1] = block[1];
                                output[cipher.blockIndex * 2 + 2] = block[2];
                                output[cipher.blockIndex * 2 + 3] = block[3];
                                try {
                                    final Object[] args = new Object[2];
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Object method = ReflectionCache.methodCache.get(1847782002);
                                    if (method == null) {
                                        final Class type = (Class) ReflectionCache.loadClass(50
                                                - ExpandableListView.getPackedPositionType(0L),
                                                (char) (TextUtils.indexOf("", '0') + 1), TextUtils.indexOf("", "") + 1269);
                                        final byte startByte = (byte) 0;
                                        final byte offsetByte = (byte) startByte;
                                        final Object[] name = new Object[1];
                                        decodeInts(startByte, offsetByte, (byte) offsetByte, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1847782002, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                }
                                catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                            // length must not exceed output.length, or the String constructor
                            // throws IndexOutOfBoundsException.
                            result[0] = new String(output, 0, length);
                            return;
                        }
                    }
                    final Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                catch (Throwable undeclared) {
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            @Override
            public List<DocumentScanEntity> call() throws Exception {
                final int n = 2 % 2;
                final int n2 = deletionCounterA + 45;
                deletionCounterB = n2 % 128;
                final int n3 = n2 % 2;
                final List<DocumentScanEntity> list = this.readDocuments();
                final int n4 = deletionCounterB + 115;
                deletionCounterA = n4 % 128;
                if (n4 % 2 != 0) {
                    final int n5 = 55 / 0;
                }
                return list;
            }

            private List<DocumentScanEntity> readDocuments() throws Exception {
                try {
                    final int n = 2 % 2;
                    // The live cursor is closed in the finally block whether mapping succeeds or
                    // throws.
                    final Cursor cursor = DBUtil.query(DocumentScanDao_Impl.this.database, acquire, false, null);
                    try {
                        // idKey holds two ints, one block. getMaximumFlingVelocity() >> 16 is 0
                        // for any velocity below 65536, so idLength is 2.
                        final int[] idKey = {-969910290, 156806131};
                        final int idLength = 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        final Object[] idName = new Object[1];
                        decodeDeletionColumn(idKey, idLength, idName);
                        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        final int[] filePathKey = {};
                        // Color.red(0) is 0, so this name is cut to 13 chars.
                        final int filePathLength = Color.red(0) + 13;
                        final Object[] filePathName = new Object[1];
                        decodeDeletionColumn(filePathKey, filePathLength, filePathName);
                        final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) filePathName[0]).intern());
                        final int[] typeKey = {};
                        final int typeLength = 13 - View.MeasureSpec.getSize(0);
                        final Object[] typeName = new Object[1];
                        decodeDeletionColumn(typeKey, typeLength, typeName);
                        final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) typeName[0]).intern());
                        final int[] extraKey = {};
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is not negative, so the comparison gives 1 and the
                        // length is 9.
                        final int extraLength = 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        final Object[] extraName = new Object[1];
                        decodeDeletionColumn(extraKey, extraLength, extraName);
                        final int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) extraName[0]).intern());
                        final int[] primaryKey = {};
                        final int primaryLength = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
                        final Object[] primaryName = new Object[1];
                        decodeDeletionColumn(primaryKey, primaryLength, primaryName);
                        final int primaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) primaryName[0]).intern());
                        final int[] submittedKey = {};
                        final int submittedLength = 9 - TextUtils.getTrimmedLength("");
                        final Object[] submittedName = new Object[1];
                        decodeDeletionColumn(submittedKey, submittedLength, submittedName);
                        final int submittedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) submittedName[0]).intern());
                        // The list is presized to the cursor's row count, and rows are appended in
                        // cursor order.
                        final List<DocumentScanEntity> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final int n2 = deletionCounterA + 9;
                            deletionCounterB = n2 % 128;
                            if (n2 % 2 == 0) {
                                cursor.getLong(idIndex);
                                cursor.isNull(filePathIndex);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            final long rowId = cursor.getLong(idIndex);
                            String filePath;
                            // SQL NULL in the file path column becomes a null field.
                            if (!cursor.isNull(filePathIndex)) {
                                filePath = cursor.getString(filePathIndex);
                            }
                            else {
                                final int n3 = deletionCounterB + 41;
                                deletionCounterA = n3 % 128;
                                final int n4 = n3 % 2;
                                filePath = null;
                            }
                            // Stored type text that nameToDocumentType does not recognise throws
                            // IllegalArgumentException inside the loop and fails the whole Single.
                            final DocumentType documentType = DocumentScanDao_Impl.nameToDocumentType(cursor.getString(typeIndex));
                            final String extra = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                            boolean primary;
                            // Any nonzero value in the primary column reads as true.
                            if (cursor.getInt(primaryIndex) == 0) {
                                primary = false;
                            }
                            else {
                                final int n5 = deletionCounterB + 103;
                                deletionCounterA = n5 % 128;
                                final int n6 = n5 % 2;
                                primary = true;
                            }
                            boolean submitted;
                            if (cursor.getInt(submittedIndex) != 0) {
                                final int n7 = deletionCounterB + 41;
                                deletionCounterA = n7 % 128;
                                if (n7 % 2 == 0) {
                                    submitted = true;
                                }
                                else {
                                    submitted = false;
                                }
                            }
                            else {
                                submitted = false;
                            }
                            // Each entity is built with arguments in the same column order the
                            // adapters bind.
                            list.add(new DocumentScanEntity(rowId, filePath, documentType, extra, primary, submitted));
                        }
                        return list;
                    }
                    finally {
                        cursor.close();
                    }
                }
                catch (Throwable undeclared) {
                    // Rethrows unchecked so cursor and mapping errors reach the Single unchanged.
                    throw rethrowFromList(undeclared);
                }
            }

            @Override
            protected void finalize() {
                final int n = 2 % 2;
                final int n2 = deletionCounterB + 45;
                deletionCounterA = n2 % 128;
                final int n3 = n2 % 2;
                acquire.release();
                final int n4 = deletionCounterB + 33;
                deletionCounterA = n4 % 128;
                final int n5 = n4 % 2;
            }

            // Builds a reflective method name from the byte table; the result is stored in result[0].
            private static void decodeInts(final short start, final int count, final int offset, final Object[] result) {
                final byte[] source = deletionBytes;
                // The first byte is 120 - start. Later bytes add table bytes starting at index 4 -
                // 4 * offset, because index is incremented before each read.
                int value = 120 - start;
                int index = 3 - offset * 4;
                // The output holds 2 * count + 1 bytes, so count 8 gives 17 bytes and reads 16
                // table bytes.
                final int last = count * 2;
                final byte[] output = new byte[last + 1];
                int position = -1;
                // Without a table the first byte is raised by last. Any count above 0 then still
                // reads source.
                if (source == null) {
                    value += last;
                }
                while (true) {
                    position++;
                    output[position] = (byte) value;
                    if (position == last) {
                        result[0] = new String(output, 0);
                        return;
                    }
                    index++;
                    value += source[index];
                }
            }

            // Assigns the byte table and sets deletionKeyOffset to 67, replacing the 0 written
            // just before it in the static block.
            static void initDeletionTables() {
                deletionBytes = new byte[]{};
                deletionKeyOffset = 67;
            }

            private <T extends Throwable> RuntimeException rethrowFromList(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        final int n2 = DocumentScanDao_Impl.counterB + 1;
        DocumentScanDao_Impl.counterA = n2 % 128;
        final int n3 = n2 % 2;
        return single;
    }

    /**
     * Returns the shared immutable list from Collections.emptyList; the array is not read. Callers
     * that try to add to the result get UnsupportedOperationException.
     */
    private static Object emptyList(final Object[] array) {
        final int n = 2 % 2;
        final int n2 = DocumentScanDao_Impl.counterA + 95;
        DocumentScanDao_Impl.counterB = n2 % 128;
        List emptyList;
        if (n2 % 2 == 0) {
            emptyList = Collections.emptyList();
            final int n3 = 89 / 0;
        }
        else {
            emptyList = Collections.emptyList();
        }
        final int n4 = DocumentScanDao_Impl.counterA + 65;
        DocumentScanDao_Impl.counterB = n4 % 128;
        final int n5 = n4 % 2;
        return emptyList;
    }

    static String documentTypeToName(final DocumentType documentType) {
        final int n = 2 % 2;
        final int n2 = DocumentScanDao_Impl.counterB + 71;
        DocumentScanDao_Impl.counterA = n2 % 128;
        if (n2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null type gives null, matching nameToDocumentType's handling of a null string.
        if (documentType == null) {
            return null;
        }
        // Each constant gets its stored text from one of the two decoders with a fixed key, and
        // nameToDocumentType must recognise the same text. The keys line up between the two
        // methods, as the cases below show.
        switch (documentType) {
            case NONE: {
                final int key = 127 - TextUtils.indexOf("", "", 0);
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                return ((String) decoded[0]).intern();
            }
            case FRONT_ID: {
                final int key = 24622 - android.os.Process.getGidForName("");
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            case BACK_ID: {
                final int key = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                return ((String) decoded[0]).intern();
            }
            case ADDRESS_STATEMENT: {
                final int key = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                return ((String) decoded[0]).intern();
            }
            case PAYMENT_PROOF: {
                final int key = TextUtils.indexOf("", '0', 0) + 128;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                final String name = ((String) decoded[0]).intern();
                final int n3 = DocumentScanDao_Impl.counterB + 95;
                DocumentScanDao_Impl.counterA = n3 % 128;
                if (n3 % 2 != 0) {
                    throw null;
                }
                return name;
            }
            // myPid() >> 22 is 0, so the key is 12049. nameToDocumentType's branch that yields
            // MEDICAL_DOC also decodes with 12049, since myTid() >> 22 is 0.
            case MEDICAL_DOC: {
                final int key = (android.os.Process.myPid() >> 22) + 12049;
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            case OTHER_DOCUMENT_1: {
                final int key = 37483 - TextUtils.getOffsetAfter("", 0);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            // getMaximumFlingVelocity() >> 16 is 0, so the key is 13859, the same key
            // nameToDocumentType uses for OTHER_DOCUMENT_2.
            case OTHER_DOCUMENT_2: {
                final int key = 13859 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            case OTHER_DOCUMENT_3: {
                // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and the key is
                // 36293, the key nameToDocumentType uses for OTHER_DOCUMENT_3.
                final float minVolume = AudioTrack.getMinVolume();
                final int key = 36293 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            case PASSPORT: {
                // AudioTrack.getMaxVolume() returns 1.0, so the key is 3762 - 1 = 3761, the key
                // nameToDocumentType uses for PASSPORT.
                final float maxVolume = AudioTrack.getMaxVolume();
                final int key = 3762 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                return ((String) decoded[0]).intern();
            }
            // Reached for a DocumentType constant without a case here. The message is a decoded
            // prefix followed by the constant's name.
            default: {
                final StringBuilder builder = new StringBuilder();
                final int key = TextUtils.getOffsetAfter("", 0) + 33809;
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                final String message = builder.append(((String) decoded[0]).intern()).append(documentType).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    static DocumentType nameToDocumentType(final String s) {
        // index starts at 2, which maps to BACK_ID. The branch for hash 370799475 keeps it on a
        // match.
        int index = 2;
        final int n = 2 % 2;
        int counterValue = DocumentScanDao_Impl.counterB;
        final int n2 = counterValue + 75;
        DocumentScanDao_Impl.counterA = n2 % 128;
        final int n3 = n2 % 2;
        // A null string, as from a NULL type column, maps to a null DocumentType.
        if (s == null) {
            counterValue += 65;
            DocumentScanDao_Impl.counterA = counterValue % 128;
            final int n4 = counterValue % 2;
            return null;
        }
        // The hashCode switch narrows the candidates, and equals against the decoded name confirms
        // the match, since different strings can share a hash. A matching hash with other text
        // sets index -1.
        switch (s.hashCode()) {
            case -1949300036: {
                final int key = 37483 - (android.os.Process.myTid() >> 22);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1949300035: {
                // getDoubleTapTimeout() >> 16 is 0, so this decodes with 13859, the
                // OTHER_DOCUMENT_2 key in documentTypeToName.
                final int key = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13859;
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    final int n5 = DocumentScanDao_Impl.counterB + 27;
                    DocumentScanDao_Impl.counterA = n5 % 128;
                    final int n6 = n5 % 2;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -1949300034: {
                // Color.blue(0) is 0, so this decodes with 36293, the OTHER_DOCUMENT_3 key in
                // documentTypeToName.
                final int key = 36293 - Color.blue(0);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    final int n5 = DocumentScanDao_Impl.counterA + 75;
                    DocumentScanDao_Impl.counterB = n5 % 128;
                    final int n6 = n5 % 2;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case -460136687: {
                // resolveOpacity returns its argument when both are equal, so the key here is
                // 24623.
                final int key = Drawable.resolveOpacity(0, 0) + 24623;
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -310362550: {
                final int key = 12049 - (android.os.Process.myTid() >> 22);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 2402104: {
                final int key = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    final int n5 = DocumentScanDao_Impl.counterB + 51;
                    DocumentScanDao_Impl.counterA = n5 % 128;
                    if (n5 % 2 != 0) {
                        index = 1;
                        break;
                    }
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 370799475: {
                final int key = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case 1508470155: {
                // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset
                // is 127.
                final int key = ImageFormat.getBitsPerPixel(0) + 128;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 1999404050: {
                final int key = 3761 - TextUtils.getOffsetBefore("", 0);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    final int n5 = DocumentScanDao_Impl.counterB + 97;
                    DocumentScanDao_Impl.counterA = n5 % 128;
                    final int n6 = n5 % 2;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 2085790372: {
                final int key = TextUtils.lastIndexOf("", '0', 0) + 128;
                final Object[] decoded = new Object[1];
                decodeStringWithKey(null, "", null, key, decoded);
                if (s.equals(((String) decoded[0]).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indexes 0 to 9 follow the case order of documentTypeToName. -1 from any branch ends in
        // IllegalArgumentException naming the unmatched text.
        switch (index) {
            case 0:
                return DocumentType.NONE;
            case 1:
                return DocumentType.FRONT_ID;
            case 2:
                return DocumentType.BACK_ID;
            case 3:
                return DocumentType.ADDRESS_STATEMENT;
            case 4:
                return DocumentType.PAYMENT_PROOF;
            case 5:
                return DocumentType.MEDICAL_DOC;
            case 6:
                return DocumentType.OTHER_DOCUMENT_1;
            case 7:
                return DocumentType.OTHER_DOCUMENT_2;
            case 8:
                return DocumentType.OTHER_DOCUMENT_3;
            case 9:
                return DocumentType.PASSPORT;
            default: {
                final StringBuilder builder = new StringBuilder();
                // With getBitsPerPixel(0) at -1, the key for the error prefix is 4111.
                final int key = 4110 - ImageFormat.getBitsPerPixel(0);
                final Object[] decoded = new Object[1];
                decodeString("", key, decoded);
                final String message = builder.append(((String) decoded[0]).intern()).append(s).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * Returns an empty list. The time-derived int is ignored by getEmptyListDispatch, so the
     * result does not depend on the clock.
     */
    public static List<Class<?>> getEntityClasses() {
        return (List<Class<?>>) DocumentScanDao_Impl.getEmptyListDispatch(new Object[0], 1010268789, -1010268789, (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from the byte table; the result is stored in result[0].
    private static void decodeBytes(final int offset, final short start, final byte count, final Object[] result) {
        // The output holds 3 * count + 1 bytes, so count 1 gives four bytes.
        final int size = count * 3 + 1;
        final byte[] source = encodedBytes;
        int accumulator = 4 - offset * 4;
        int step = start + 65;
        final byte[] output = new byte[size];
        written: {
            int position;
            int index;
            // Without a table the first byte is 4 - 4 * offset - (start + 65), and any size above
            // 1 reads the table.
            if (source == null) {
                position = 0;
                index = accumulator;
            }
            else {
                // With a table the first byte is start + 65. Each later byte subtracts the next
                // table byte, read from index 4 - 4 * offset onwards; count 1 uses three table
                // bytes.
                final int first = 0;
                index = accumulator;
                accumulator = step;
                position = first + 1;
                output[first] = (byte) accumulator;
                if (position == size) {
                    break written;
                }
                step = source[index];
            }
            while (true) {
                accumulator += -step;
                index++;
                final int current = position;
                position = current + 1;
                output[current] = (byte) accumulator;
                if (position == size) {
                    break;
                }
                step = source[index];
            }
        }
        // Each byte becomes a char in 0..255 through the hibyte-0 String constructor.
        result[0] = new String(output, 0);
    }

    /**
     * Assigns the byte table for decodeBytes and the key offset; the static block calls it before
     * setting any other field.
     */
    static void initTables() {
        encodedBytes = new byte[]{};
        keyOffset = 232;
    }

    /**
     * Throws the given Throwable as an inferred unchecked type, letting checked exceptions from
     * reflective helpers leave methods that declare none. The RuntimeException return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
