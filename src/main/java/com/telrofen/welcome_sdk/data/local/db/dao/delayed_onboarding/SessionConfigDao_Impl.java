/*
 * Room data-access object for SessionConfigEntity rows. Insert returns the new row id as a Single,
 * update and delete-all return Completables, and a lookup by id returns a Maybe that pairs the row
 * with its DelayedOnboardingEntity. Each returned Rx type wraps a Callable, so no database work
 * happens until subscription, and each piece of work runs inside a transaction on the shared
 * RoomDatabase. SQL text and cursor column names come from several decodeString variants at
 * runtime. Their per-character helpers are found by reflection through MetadataSource.loadClass
 * and kept in MetadataSource.methodCache under integer keys. The lookup runs two queries: the
 * session row query, then fetchDelayedOnboardings, which fills a LongSparseArray keyed by session
 * id before the first row is turned into the result.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.GridDecodeState;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The constructor allocates the insert, update and delete helpers that every later call reuses, so
 * one instance serves all operations against its RoomDatabase. The static members below belong to
 * the DAO class itself. The anonymous helpers declare same-named members of their own, which
 * shadow these inside the helper bodies.
 */
public final class SessionConfigDao_Impl implements SessionConfigDao {
    /**
     * Byte table that decodeMethodName steps through after the first byte of a reflected method
     * name. The static initializer fills it through initTables before any static method of this
     * class can run.
     */
    private static byte[] methodNameTable = null;
    private static int methodNameSeed;
    /**
     * decoderCounter, decoderToggle, callCounter and callToggle are always reassigned as (other
     * value + constant) % 128, so they stay within 0 to 127. Several methods branch on the parity
     * of those sums. They are plain statics shared by every thread, with no synchronization around
     * the read-modify-write steps.
     */
    private static int decoderCounter;
    private static int decoderToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Key read only by the class-level decodeString. It is XORed with a fixed mask before it is
     * handed to Approval.prepare, and it is passed unmasked as the third argument of the
     * per-character reflected helper.
     */
    private static long decoderKey;
    /**
     * Both the bind and read paths load this field into a local before calling the converter's
     * static fromModuleList or toModuleList. Those static methods turn the validation module list
     * into the single string stored in the fourth column, and back again.
     */
    final OnboardingValidationModuleListConverter moduleListConverter = new OnboardingValidationModuleListConverter();
    /**
     * Database every operation runs against. The insert, update, delete and lookup Callables all
     * bracket their work with beginTransaction and endTransaction on it.
     */
    final RoomDatabase database;
    /**
     * Insertion helper used by insert() through insertAndReturnId. Its bind writes ten column
     * values.
     */
    final EntityInsertionAdapter<SessionConfigEntity> insertionAdapter;
    /**
     * Update helper used by invokeUpdate through handle. Its bind writes the ten column values and
     * then the id again at index 11.
     */
    final EntityDeletionOrUpdateAdapter<SessionConfigEntity> updateAdapter;
    /**
     * Shared compiled statement for deleteAll. Each use must pair acquire with release so that the
     * compiled statement can be handed out again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initTables runs first in the static block, so methodNameTable is in place before any
        // decoding. The counters then get their fixed starting values of 0 and 1.
        initTables();
        decoderCounter = 0;
        decoderToggle = 1;
        callCounter = 0;
        callToggle = 1;
        // Assigned during class initialization, which the JVM completes before any static method
        // such as decodeString is entered. Decoding therefore never sees the default 0.
        decoderKey = 7570392354836037705L;
    }

    /**
     * Builds the Completable behind updateSessionConfig. args[0] must be the DAO and args[1] the
     * entity, or the casts throw ClassCastException immediately, before any Completable exists.
     * The entity is captured here, not copied. The values written are therefore those it holds
     * when the Completable is subscribed, not when this method ran.
     */
    public static Object invokeUpdate(Object[] args, int code, int check, int hash) {
        SessionConfigDao_Impl dao = (SessionConfigDao_Impl) args[0];
        SessionConfigEntity entity = (SessionConfigEntity) args[1];
        int unused = 2 % 2;
        // Completable.fromCallable defers the call until subscription. Each subscription runs one
        // more update transaction, and an exception thrown by the callable reaches the subscriber
        // as onError instead of escaping to the caller.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction brackets handle. endTransaction in the finally block commits
                // only if setTransactionSuccessful was reached, so an exception from handle leaves
                // the update rolled back and still ends the transaction.
                dao.database.beginTransaction();
                try {
                    // handle runs the update helper's bind for this entity and executes the
                    // statement. It returns an affected-row count, which this callable does not
                    // pass on.
                    dao.updateAdapter.handle(entity);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                // The Callable returns null. Completable ignores the value and completes normally
                // after the commit.
                return null;
            }
        });
        // Advances the outer callToggle from callCounter. With callCounter at its starting 0 the
        // sum is 65, so callToggle becomes 65. The Completable returned is the same whatever the
        // parity.
        int step = callCounter + 65;
        callToggle = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Stores the database, then creates the three statement helpers as anonymous classes. Each
     * helper carries private static tables and counters that shadow the outer ones, so its
     * decoding state is kept apart from the DAO's own.
     */
    public SessionConfigDao_Impl(RoomDatabase database) {
        this.database = database;
        // Alias the anonymous helpers use to reach the DAO's moduleListConverter field from inside
        // their bindEntity methods.
        SessionConfigDao_Impl dao = this;
        // Insertion helper. Room asks createQuery for the statement text and calls bind to fill
        // its placeholders for each entity passed to insertAndReturnId.
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] methodNameTable = null;
            private static int methodNameSeed;
            private static int decoderCounter;
            private static int decoderToggle;
            private static int callCounter;
            private static int callToggle;
            // Passed through the reflected char helper at the start of each decodeString call. The
            // result is the grid width used in every row * width + column cell index.
            private static char gridWidth;
            // Character grid decoded entry by entry at the start of each decodeString call. Only
            // the decoded copy is indexed; this array itself is never modified.
            private static char[] grid;

            static {
                // Resolves to this helper's own initTables, which fills the helper's private name
                // table rather than the DAO's.
                initTables();
                decoderCounter = 0;
                decoderToggle = 1;
                callCounter = 0;
                callToggle = 1;
                gridWidth = '\u7634';
                grid = new char[]{};
            }

            // Room calls bind for each entity it inserts. The cast requires a SessionConfigEntity
            // and throws ClassCastException for any other object. All the binding work happens in
            // bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                int unused = 2 % 2;
                // With the starting callCounter of 0 the sum is 115, so callToggle becomes 115.
                // The binding call below runs the same way whatever that parity is.
                int step = callCounter + 115;
                callToggle = step % 128;
                int parity = step % 2;
                bindEntity(statement, (SessionConfigEntity) item);
                int exitStep = callToggle + 33;
                callCounter = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
            }

            // Produces the insert SQL by decoding. The branch is picked from the parity of
            // callToggle + 45. With the starting callToggle of 1 the sum is 46, which is even, so
            // the first call takes the else branch.
            @Override
            public String createQuery() {
                int unused = 2 % 2;
                int step = callToggle + 45;
                callCounter = step % 128;
                int parity = step % 2;
                // Only the sign of the process CPU time is used. The nested ternaries map it to
                // -1, 0 or 1 before it adjusts the offset byte passed to the decoder.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object decoded;
                if (parity != 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1) + 23003;
                    Object[] out = new Object[1];
                    decodeString((byte) (36 >>> (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1)), length,
                            "",
                            out);
                    decoded = out[0];
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The length argument is 245 shifted by the sign of the scroll friction, so it
                    // differs from 245 by at most one. It sizes the result array inside
                    // decodeString.
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 245;
                    Object[] out = new Object[1];
                    // The offset is 94 minus the sign of elapsedCpuTime, truncated to a byte.
                    // decodeString subtracts it from characters that are left unpaired or that are
                    // paired with an identical character.
                    decodeString((byte) (94 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), length,
                            "",
                            out);
                    decoded = out[0];
                }
                // Interning gives repeated calls one canonical String instance for the decoded
                // query.
                String query = ((String) decoded).intern();
                int exitStep = callCounter + 71;
                callToggle = exitStep % 128;
                int exitParity = exitStep % 2;
                return query;
            }

            // Binds the columns in order: the long id at index 1, then nine string-valued columns
            // at indexes 2 to 10. Index 4 holds the validation modules serialized by the
            // converter. SQLite indexes start at 1. A null string goes through bindNull, because
            // the platform's bindString rejects null with IllegalArgumentException.
            private void bindEntity(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                int unused = 2 % 2;
                // The id comes from SessionConfigEntity.invokeMember, dispatched with the entity
                // and its identity hash code. The result is cast to Long and unboxed, so a null
                // return would throw NullPointerException here before anything else is bound.
                statement.bindLong(1,
                        ((Long) SessionConfigEntity.invokeMember(new Object[]{entity}, -742846186, 742846187,
                        System.identityHashCode(entity))).longValue());
                // Column 2 is the first nullable string. Each nullable column below follows the
                // same getter, null check, bindNull or bindString pattern.
                if (entity.getSecondValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSecondValue());
                }
                if (entity.getThirdValue() == null) {
                    int step = callToggle + 57;
                    callCounter = step % 128;
                    if (step % 2 != 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(3);
                    }
                } else {
                    // A non-null third value goes to index 3, the position matching column three
                    // of the read path.
                    statement.bindString(3, entity.getThirdValue());
                }
                OnboardingValidationModuleListConverter converter = dao.moduleListConverter;
                // fromModuleList is static, so conversion does not depend on the converter
                // instance loaded on the previous line. A null serialized result is stored as NULL
                // in column 4.
                String modules = OnboardingValidationModuleListConverter.fromModuleList(entity.getValidationModules());
                if (modules == null) {
                    int step = callCounter + 125;
                    callToggle = step % 128;
                    if (step % 2 == 0) {
                        statement.bindNull(3);
                    } else {
                        statement.bindNull(4);
                    }
                } else {
                    // The serialized module list lands at index 4, which the read path turns back
                    // into a list with toModuleList.
                    statement.bindString(4, modules);
                }
                // Columns 5 to 9 bind their strings at the index matching their position, with
                // nulls bound as NULL.
                if (entity.getFifthValue() == null) {
                    statement.bindNull(5);
                    int step = callToggle + 45;
                    callCounter = step % 128;
                    int parity = step % 2;
                } else {
                    statement.bindString(5, entity.getFifthValue());
                }
                if (entity.getSixthValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSixthValue());
                }
                if (entity.getSeventhValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSeventhValue());
                }
                if (entity.getEighthValue() == null) {
                    statement.bindNull(8);
                    int step = callToggle + 79;
                    callCounter = step % 128;
                    int parity = step % 2;
                } else {
                    statement.bindString(8, entity.getEighthValue());
                }
                if (entity.getNinthValue() == null) {
                    int step = callCounter + 65;
                    callToggle = step % 128;
                    int parity = step % 2;
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getNinthValue());
                }
                // The last column. The early return after bindNull keeps bindString from running
                // on the null path.
                if (entity.getTenthValue() == null) {
                    statement.bindNull(10);
                    return;
                }
                statement.bindString(10, entity.getTenthValue());
            }

            // Turns encoded into out[0] in four stages: decode every grid cell, decode the width,
            // map the input two characters at a time through the grid, then XOR every result
            // character with 0x359a. A reflection failure is unwrapped to its cause when there is
            // one. It is then thrown through rethrow, so checked exceptions leave this method
            // without a throws clause.
            private static void decodeString(byte offset, int length, String encoded, Object[] out) {
                try {
                    int unused = 2 % 2;
                    int toggle = decoderToggle;
                    int step = toggle + 101;
                    decoderCounter = step % 128;
                    int parity = step % 2;
                    Object source;
                    // A null encoded leaves input null, and the first indexed read of it further
                    // down throws NullPointerException.
                    if (encoded != null) {
                        int charsStep = toggle + 5;
                        decoderCounter = charsStep % 128;
                        if (charsStep % 2 != 0) {
                            encoded.toCharArray();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] input = (char[]) source;
                    // Shared scratch object. The pair branches below read firstRow, secondRow,
                    // firstColumn and secondColumn from it after the reflected column call, and
                    // nothing in this method assigns them before that call.
                    GridDecodeState state = new GridDecodeState();
                    char[] table = grid;
                    Throwable error;
                    // The labeled block lets any reflection failure jump past the success return
                    // to the error handling that follows the block.
                    decode: {
                        // A null grid skips table decoding, and the raw reference is used as the
                        // table.
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            int index = 0;
                            while (index < tableLength) {
                                int loopStep = decoderToggle + 3;
                                decoderCounter = loopStep % 128;
                                if (loopStep % 2 != 0) {
                                    char entry = table[index];
                                    char decodedEntry;
                                    try {
                                        Object[] args = {(int) entry};
                                        // Lookup pattern used throughout this class. The code
                                        // tries methodCache under a fixed integer key. On a miss
                                        // it loads the class from three computed arguments, builds
                                        // the method name with decodeMethodName, resolves it with
                                        // getMethod and stores it. The cache is keyed only by that
                                        // integer, so every call site with the same key shares
                                        // whichever Method was stored first.
                                        Object method = MetadataSource.methodCache.get(529045432);
                                        if (method == null) {
                                            Class targetClass = (Class) MetadataSource.loadClass(30
                                                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                    (char) (MotionEvent.axisFromString("") + 3148),
                                                    1100 - TextUtils.getTrimmedLength(""));
                                            byte minusOne = (byte) -1;
                                            byte zero = (byte) (minusOne + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(minusOne, zero, (byte) (zero | 0x33), nameOut);
                                            method = targetClass.getMethod((String) nameOut[0], int.class);
                                            MetadataSource.methodCache.put(529045432, method);
                                        }
                                        // The helper is static, so invoke gets a null receiver.
                                        // The boxed Character result is unboxed into the decoded
                                        // grid entry.
                                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    decodedTable[index] = decodedEntry;
                                    continue;
                                }
                                // Main table path: each grid entry is replaced by the helper's
                                // output at the same index, and index moves forward by one per
                                // entry.
                                char entry = table[index];
                                char decodedEntry;
                                try {
                                    Object[] args = {(int) entry};
                                    Object method = MetadataSource.methodCache.get(529045432);
                                    if (method == null) {
                                        Class targetClass = (Class) MetadataSource.loadClass(TextUtils.getTrimmedLength("")
                                                + 30, (char) (KeyEvent.normalizeMetaState(0) + 3147),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1100);
                                        byte minusOne = (byte) -1;
                                        byte zero = (byte) (minusOne + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(minusOne, zero, (byte) (zero | 0x33), nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(529045432, method);
                                    }
                                    decodedEntry = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[index] = decodedEntry;
                                index++;
                            }
                            // From here on the decoded copy is the grid, so lookups never see the
                            // raw entries.
                            table = decodedTable;
                        }
                        char widthKey = gridWidth;
                        char width;
                        try {
                            Object[] args = {(int) widthKey};
                            Object method = MetadataSource.methodCache.get(529045432);
                            if (method == null) {
                                Class targetClass = (Class) MetadataSource.loadClass(Color.alpha(0) + 30,
                                        (char) (TextUtils.getOffsetAfter("", 0) + 3147), 1100 - Color.green(0));
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(minusOne, zero, (byte) (zero | 0x33), nameOut);
                                method = targetClass.getMethod((String) nameOut[0], int.class);
                                MetadataSource.methodCache.put(529045432, method);
                            }
                            // The width char is used as an int in the multiplications and the
                            // modulo below. A width of 0 would make the % in the same-row branch
                            // throw ArithmeticException.
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // Sized by the length argument, not by the input, so input must hold at
                        // least length characters or the reads throw
                        // ArrayIndexOutOfBoundsException.
                        char[] result = new char[length];
                        int evenLength;
                        // Odd length: the last character has no partner, so it is handled alone by
                        // subtracting offset. For length 7, evenLength is 6 and result[6] =
                        // input[6] - offset, leaving pairs at positions 0, 2 and 4.
                        if (length % 2 != 0) {
                            int oddStep = decoderToggle + 11;
                            decoderCounter = oddStep % 128;
                            int oddParity = oddStep % 2;
                            evenLength = length - 1;
                            result[evenLength] = (char) (input[evenLength] - offset);
                        } else {
                            evenLength = length;
                        }
                        // A length of 0 or 1 skips pair processing, and only the final XOR pass
                        // runs.
                        if (evenLength > 1) {
                            state.index = 0;
                            // state.index advances by two at the bottom of the loop, so it always
                            // points at the first character of a pair.
                            while (state.index < evenLength) {
                                state.first = input[state.index];
                                state.second = input[state.index + 1];
                                // Identical pair: there is no grid lookup, and both characters are
                                // shifted down by offset just like an unpaired final character.
                                if (state.first == state.second) {
                                    int pairStep = decoderCounter + 13;
                                    decoderToggle = pairStep % 128;
                                    int pairParity = pairStep % 2;
                                    result[state.index] = (char) (state.first - offset);
                                    result[state.index + 1] = (char) (state.second - offset);
                                } else {
                                    int resolvedColumn;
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
                                        // Thirteen-argument helper, called with state and width
                                        // interleaved in a fixed order that matches the
                                        // parameterTypes list built below. It returns the column
                                        // compared against state.secondColumn.
                                        Object method = MetadataSource.methodCache.get(-696610871);
                                        if (method == null) {
                                            Class targetClass = (Class) MetadataSource.loadClass(TextUtils.lastIndexOf("",
                                                    '0', 0) + 80, (char) (49728 - TextUtils.indexOf("", '0', 0)),
                                                    View.MeasureSpec.getSize(0) + 2571);
                                            byte minusOne = (byte) -1;
                                            byte zero = (byte) (minusOne + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(minusOne, zero, (byte) zero, nameOut);
                                            String methodName = (String) nameOut[0];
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
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-696610871, method);
                                        }
                                        resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    // Shared column: the first cell index comes from another
                                    // reflected helper, and the second from secondRow * width +
                                    // secondColumn.
                                    if (resolvedColumn == state.secondColumn) {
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
                                            Object method = MetadataSource.methodCache.get(1699246629);
                                            if (method == null) {
                                                Class targetClass = (Class) MetadataSource.loadClass(android.os.Process.getGidForName("")
                                                        + 34, (char) (54756 - View.resolveSizeAndState(0, 0, 0)),
                                                        622 - Color.blue(0));
                                                byte minusOne = (byte) -1;
                                                byte zero = (byte) (minusOne + 1);
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(minusOne, zero, (byte) (zero + 1), nameOut);
                                                String methodName = (String) nameOut[0];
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
                                                method = targetClass.getMethod(methodName, parameterTypes);
                                                MetadataSource.methodCache.put(1699246629, method);
                                            }
                                            firstCell = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        int secondCell = state.secondRow * width
                                                + state.secondColumn;
                                        // Both outputs are read from the decoded table, so an
                                        // index outside it throws ArrayIndexOutOfBoundsException,
                                        // which is not caught by the reflection handlers.
                                        result[state.index] = table[firstCell];
                                        result[state.index + 1] = table[secondCell];
                                    } else if (state.firstRow == state.secondRow) {
                                        int rowStep = decoderCounter + 109;
                                        decoderToggle = rowStep % 128;
                                        int rowParity = rowStep % 2;
                                        state.firstColumn = (state.firstColumn + width - 1) % width;
                                        state.secondColumn = (state.secondColumn + width
                                                - 1) % width;
                                        int firstCell = state.firstRow * width + state.firstColumn;
                                        int secondCell = state.secondRow * width
                                                + state.secondColumn;
                                        result[state.index] = table[firstCell];
                                        result[state.index + 1] = table[secondCell];
                                    } else {
                                        int firstCell = state.firstRow * width
                                                + state.secondColumn;
                                        int secondCell = state.secondRow * width + state.firstColumn;
                                        result[state.index] = table[firstCell];
                                        result[state.index + 1] = table[secondCell];
                                    }
                                }
                                state.index += 2;
                            }
                        }
                        // The final mask is applied to every position, including an unpaired last
                        // character, so it runs after all grid work.
                        for (int index = 0; index < length; index++) {
                            result[index] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // Reached only by breaking out of the decode block. A reflected call's
                    // InvocationTargetException is unwrapped to the exception the helper threw.
                    // Other reflection errors have no cause and are thrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    // rethrow lets the checked Throwable leave this method, whose signature
                    // declares no exceptions.
                    throw rethrow(undeclared);
                }
            }

            // Builds a method name byte by byte. While methodNameTable is set, the first byte is
            // seed + 71 and each later byte adds the next table entry to the previous value. The
            // array length is 1 - 3 * count. Every caller in this helper passes count 0, which
            // gives a one-byte name, and the loop returns before reading the table.
            private static void decodeMethodName(int start, int count, byte seed, Object[] out) {
                int value = seed + 71;
                int tripled = count * 3;
                byte[] table = methodNameTable;
                int position = start + 4;
                byte[] bytes = new byte[1 - tripled];
                int last = 0 - tripled;
                int index;
                if (table == null) {
                    index = 0;
                    value = position + last;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        // new String(bytes, 0) treats each byte as the low half of a char whose
                        // high byte is 0.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value = table[position] + value;
                }
            }

            // Replaces the null table with an array, so decodeMethodName takes its table-present
            // branch. It runs from the static initializer before any decoding.
            static void initTables() {
                methodNameTable = new byte[]{};
                methodNameSeed = 22;
            }
        };
        // Update helper used by invokeUpdate through handle. Its bind fills eleven indexes: the
        // ten column values, then the id again.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] methodNameTable = null;
            private static int methodNameSeed;
            private static int decoderCounter;
            private static int decoderToggle;
            private static int callCounter;
            private static int callToggle;
            // Source characters for decodeString, read starting at the offset argument. An offset
            // plus length past the end of the array throws ArrayIndexOutOfBoundsException.
            private static char[] encodedChars;
            // Passed unchanged as the key argument of the four-argument reflected helper for every
            // character decoded.
            private static long decodeKey;

            static {
                initTables();
                decoderCounter = 0;
                decoderToggle = 1;
                callCounter = 0;
                callToggle = 1;
                encodedChars = new char[]{};
                decodeKey = -4005824528613417301L;
            }

            // Two passes over length characters. The first pass turns each encodedChars entry into
            // a long through two reflected helpers and stores it in values. The second pass
            // narrows each long to a char and builds the String. Neither loop increments
            // state.index itself. Each iteration ends with a reflected call that receives state
            // twice, and both loops rely on that call to move the index forward.
            private static void decodeString(int length, char salt, int offset, Object[] out) {
                try {
                    int unused = 2 % 2;
                    LongDecodeState state = new LongDecodeState();
                    // Holds the decoded values until the second pass. A negative length throws
                    // NegativeArraySizeException here.
                    long[] values = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        if (state.index >= length) {
                            char[] chars = new char[length];
                            // The index is reset so the second pass starts again at position 0.
                            state.index = 0;
                            int copyStep = decoderToggle + 113;
                            decoderCounter = copyStep % 128;
                            if (copyStep % 2 != 0) {
                                int junk = 5 % 3;
                            }
                            while (true) {
                                if (state.index >= length) {
                                    out[0] = new String(chars);
                                    return;
                                }
                                // The (char) (int) cast keeps only the low 16 bits of each decoded
                                // long.
                                chars[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(201148045);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class targetClass = (Class) MetadataSource.loadClass((complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1) + 40,
                                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                                696 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(201148045, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            break;
                        }
                        int loopStep = decoderToggle + 119;
                        decoderCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int slot = state.index;
                        // offset selects where in encodedChars this string starts, so index 0
                        // reads encodedChars[offset].
                        char encoded = encodedChars[offset + state.index];
                        Long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MetadataSource.methodCache.get(113376761);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) MetadataSource.loadClass(47
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        457 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], int.class);
                                MetadataSource.methodCache.put(113376761, method);
                            }
                            // The single-int helper returns a Long for the character. The bare
                            // longValue call unboxes it and would throw NullPointerException on a
                            // null result.
                            mixed = (Long) ((Method) method).invoke(null, args);
                            mixed.longValue();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        long position = state.index;
                        long key = decodeKey;
                        long decodedValue;
                        try {
                            Object[] args = new Object[4];
                            // The helper receives the mixed value, the character position,
                            // decodeKey and the salt, in that order. This matches the long, long,
                            // long, int parameter list looked up below.
                            args[3] = (int) salt;
                            args[2] = key;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = MetadataSource.methodCache.get(-818487838);
                            if (method == null) {
                                Class targetClass = (Class) MetadataSource.loadClass(KeyEvent.normalizeMetaState(0) + 38,
                                        (char) (TextUtils.indexOf("", "") + 8389),
                                        351 - ExpandableListView.getPackedPositionGroup(0L));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = targetClass.getMethod("", parameterTypes);
                                MetadataSource.methodCache.put(-818487838, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // Stored at slot, the index captured before the helper calls, so the
                        // advance call cannot move where this value lands.
                        values[slot] = decodedValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MetadataSource.methodCache.get(201148045);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) MetadataSource.loadClass(39
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.green(0) + 696);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Room calls bind for each entity passed to handle. The cast throws ClassCastException
            // for anything but a SessionConfigEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                int unused = 2 % 2;
                int step = callToggle + 39;
                callCounter = step % 128;
                int parity = step % 2;
                bindEntity(statement, (SessionConfigEntity) item);
                if (parity != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // With the starting callCounter of 0 the sum is 107, which is odd, so the first call
            // takes the else branch. Both branches decode with the same routine and differ only in
            // length and salt.
            @Override
            public String createQuery() {
                int unused = 2 % 2;
                int step = callCounter + 107;
                callToggle = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    int length = 28057 << TextUtils.lastIndexOf("", '\f', 0);
                    char salt = (char) (0 % ImageFormat.getBitsPerPixel(0));
                    // Color.alpha returns bits 24 to 31 of its argument, which are 0 for both 0
                    // and 1. Decoding therefore starts at encodedChars[0] in either branch.
                    int alpha = Color.alpha(1);
                    Object[] out = new Object[1];
                    decodeString(length, salt, alpha, out);
                    decoded = out[0];
                } else {
                    int length = 255 - TextUtils.lastIndexOf("", '0', 0);
                    // The salt is one more than the platform's bits-per-pixel figure for format 0.
                    // It is passed as an int to every per-character call.
                    char salt = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    int alpha = Color.alpha(0);
                    Object[] out = new Object[1];
                    decodeString(length, salt, alpha, out);
                    decoded = out[0];
                }
                // Interned so that the decoded update SQL is one canonical String instance.
                return ((String) decoded).intern();
            }

            // Binds eleven values: the id at 1, nine string-valued columns at 2 to 10 with NULL
            // for missing values, and the id again at 11. The fourth index again holds the
            // serialized validation module list.
            private void bindEntity(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                int unused = 2 % 2;
                int step = callToggle + 79;
                callCounter = step % 128;
                bindSecond: {
                    if (step % 2 != 0) {
                        statement.bindLong(0,
                                ((Long) SessionConfigEntity.invokeMember(new Object[]{entity}, -742846186, 742846187,
                                System.identityHashCode(entity))).longValue());
                        if (entity.getSecondValue() == null) {
                            statement.bindNull(2);
                            break bindSecond;
                        }
                    } else {
                        // Index 1 receives the id, the same value bound again at index 11.
                        statement.bindLong(1,
                                ((Long) SessionConfigEntity.invokeMember(new Object[]{entity}, -742846186, 742846187,
                                System.identityHashCode(entity))).longValue());
                        if (entity.getSecondValue() == null) {
                            statement.bindNull(2);
                            break bindSecond;
                        }
                    }
                    // Reached only for a non-null second value. The labeled break above skips it
                    // after bindNull.
                    statement.bindString(2, entity.getSecondValue());
                    int boundStep = callToggle + 81;
                    callCounter = boundStep % 128;
                    int boundParity = boundStep % 2;
                }
                // Third column: a null value is bound as NULL, otherwise the string goes to index
                // 3.
                if (entity.getThirdValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getThirdValue());
                }
                OnboardingValidationModuleListConverter converter = dao.moduleListConverter;
                // A static conversion, as in the insert helper. A null serialization binds NULL at
                // index 4.
                String modules = OnboardingValidationModuleListConverter.fromModuleList(entity.getValidationModules());
                if (modules == null) {
                    int nullStep = callCounter + 85;
                    callToggle = nullStep % 128;
                    int nullParity = nullStep % 2;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, modules);
                    int boundStep = callToggle + 93;
                    callCounter = boundStep % 128;
                    int boundParity = boundStep % 2;
                }
                // Columns 5 to 10 use the same getter, null check, bindNull or bindString pattern,
                // each at its own position.
                if (entity.getFifthValue() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFifthValue());
                }
                if (entity.getSixthValue() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSixthValue());
                }
                if (entity.getSeventhValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSeventhValue());
                }
                if (entity.getEighthValue() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEighthValue());
                }
                if (entity.getNinthValue() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getNinthValue());
                }
                if (entity.getTenthValue() == null) {
                    int nullStep = callCounter + 13;
                    callToggle = nullStep % 128;
                    int nullParity = nullStep % 2;
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTenthValue());
                }
                // The id is bound a second time at index 11, so the statement's last placeholder
                // gets the same key as the first. invokeMember is called again here instead of
                // reusing the value bound at index 1.
                statement.bindLong(11,
                        ((Long) SessionConfigEntity.invokeMember(new Object[]{entity}, -742846186, 742846187,
                        System.identityHashCode(entity))).longValue());
            }

            // Same byte chain as the other helpers, but the first byte is 101 - 4 * seed and each
            // later byte subtracts the next table entry. All callers in this helper pass count 0,
            // which gives a one-element array that is returned after the first write.
            private static void decodeMethodName(int start, short seed, int count, Object[] out) {
                byte[] table = methodNameTable;
                int position = 4 - start * 4;
                int value = 101 - seed * 4;
                int tripled = count * 3;
                byte[] bytes = new byte[1 - tripled];
                int last = 0 - tripled;
                int index;
                if (table == null) {
                    value = -value + last;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = -table[position] + value;
                    position++;
                    index = next;
                }
            }

            // Gives the update helper its own table, independent of the insert helper's and the
            // DAO's.
            static void initTables() {
                methodNameTable = new byte[]{};
                methodNameSeed = 124;
            }
        };
        // Shared delete statement. deleteAll acquires it, executes it and releases it, and Room
        // asks createQuery for its SQL when compiling it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] methodNameTable = null;
            private static int methodNameSeed;
            private static int decoderCounter;
            private static int decoderToggle;
            private static int callCounter;
            private static int callToggle;
            // Source table decoded in full at the start of each decodeString call, before
            // characters are cut out of it by start and length.
            private static char[] alphabet;

            static {
                initTables();
                decoderCounter = 0;
                decoderToggle = 1;
                callCounter = 0;
                callToggle = 1;
                alphabet = new char[]{};
            }

            // Builds a string from params = {start, length, shift, rotation}. It takes length
            // chars of the decoded alphabet starting at start, and may run each through a chained
            // two-int helper selected by the mask bytes. It then rotates left by rotation, may
            // reverse the result, and subtracts shift from every char. params needs at least four
            // entries or the reads below throw ArrayIndexOutOfBoundsException.
            private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
                try {
                    Object source = mask;
                    int unused = 2 % 2;
                    int step = decoderToggle + 87;
                    decoderCounter = step % 128;
                    if (step % 2 != 0) {
                        int trap = 93 / 0;
                        if (mask != null) {
                            source = mask.getBytes("");
                        }
                    } else if (mask != null) {
                        source = mask.getBytes("");
                    }
                    // One mask byte per output character. A byte equal to 1 selects one helper and
                    // any other value selects the other, so flags must be at least length long.
                    byte[] flags = (byte[]) source;
                    PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = alphabet;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            int tableStep = decoderToggle + 39;
                            decoderCounter = tableStep % 128;
                            int tableParity = tableStep % 2;
                            int index = 0;
                            while (index < tableLength) {
                                int loopStep = decoderToggle + 121;
                                decoderCounter = loopStep % 128;
                                int loopParity = loopStep % 2;
                                char entry = table[index];
                                char decodedEntry;
                                try {
                                    Object[] args = {(int) entry};
                                    Object method = MetadataSource.methodCache.get(1667720101);
                                    if (method == null) {
                                        Class targetClass = (Class) MetadataSource.loadClass(Color.red(0) + 28,
                                                (char) View.resolveSizeAndState(0, 0, 0),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2278);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(1667720101, method);
                                    }
                                    decodedEntry = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[index] = decodedEntry;
                                index++;
                                int endStep = decoderToggle + 9;
                                decoderCounter = endStep % 128;
                                int endParity = endStep % 2;
                            }
                            table = decodedTable;
                        }
                        char[] chars = new char[length];
                        // Copies the slice [start, start + length) of the decoded table. A slice
                        // that runs past the table's end makes arraycopy throw
                        // IndexOutOfBoundsException.
                        System.arraycopy(table, start, chars, 0, length);
                        if (flags != null) {
                            char[] unmasked = new char[length];
                            state.index = 0;
                            // previous chains each output into the next helper call. The first
                            // character is paired with '\0', the second with the first output, and
                            // so on. Every character therefore depends on all earlier ones.
                            char previous = '\0';
                            while (state.index < length) {
                                if (flags[state.index] == 1) {
                                    int flagStep = decoderCounter + 41;
                                    decoderToggle = flagStep % 128;
                                    if (flagStep % 2 == 0) {
                                        int slot = state.index;
                                        char current = chars[state.index];
                                        char decodedChar;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MetadataSource.methodCache.get(-1957753505);
                                            if (method == null) {
                                                Class targetClass = (Class) MetadataSource.loadClass(Color.red(0) + 55,
                                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                        2708 - TextUtils.indexOf("", "", 0));
                                                byte zero = (byte) 0;
                                                byte two = (byte) (zero + 2);
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(zero, two, (byte) (two - 2), nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = targetClass.getMethod(methodName, parameterTypes);
                                                MetadataSource.methodCache.put(-1957753505, method);
                                            }
                                            decodedChar = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        unmasked[slot] = decodedChar;
                                        int trap = 84 / 0;
                                    } else {
                                        int slot = state.index;
                                        char current = chars[state.index];
                                        char decodedChar;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MetadataSource.methodCache.get(-1957753505);
                                            if (method == null) {
                                                Class targetClass = (Class) MetadataSource.loadClass(55 - Color.blue(0),
                                                        (char) (MotionEvent.axisFromString("") + 1),
                                                        2708 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                                byte zero = (byte) 0;
                                                byte two = (byte) (zero + 2);
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(zero, two, (byte) (two - 2), nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = targetClass.getMethod(methodName, parameterTypes);
                                                MetadataSource.methodCache.put(-1957753505, method);
                                            }
                                            decodedChar = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        unmasked[slot] = decodedChar;
                                    }
                                } else {
                                    // Mask byte other than 1: the character goes through the
                                    // helper cached under -514914610 instead of the one cached
                                    // under -1957753505.
                                    int slot = state.index;
                                    char current = chars[state.index];
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MetadataSource.methodCache.get(-514914610);
                                        if (method == null) {
                                            Class targetClass = (Class) MetadataSource.loadClass((ViewConfiguration.getWindowTouchSlop()
                                                    >> 8) + 30,
                                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24847),
                                                    1318 - TextUtils.indexOf("", '0', 0));
                                            // The name's count argument is the table length, which
                                            // initTables sets to an empty array, so the name is a
                                            // single byte.
                                            byte tableSize = (byte) methodNameTable.length;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName((byte) 0, tableSize, (byte) (tableSize - 4), nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-514914610, method);
                                        }
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    unmasked[slot] = decodedChar;
                                }
                                // The value just written, not the input character, becomes
                                // previous for the next position.
                                previous = unmasked[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Advance call: it receives state twice and is the only step
                                    // in this loop that can move state.index forward.
                                    Object method = MetadataSource.methodCache.get(-1462519013);
                                    if (method == null) {
                                        Class targetClass = (Class) MetadataSource.loadClass(29
                                                - Drawable.resolveOpacity(0, 0), (char) Color.red(0),
                                                View.MeasureSpec.getSize(0) + 2679);
                                        byte zero = (byte) 0;
                                        byte three = (byte) (zero + 3);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, three, (byte) (three - 3), nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(-1462519013, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            // The unmasked characters replace the slice for the rotation, reversal
                            // and shift steps that follow.
                            chars = unmasked;
                        }
                        if (rotation > 0) {
                            int rotateStep = decoderToggle + 115;
                            decoderCounter = rotateStep % 128;
                            if (rotateStep % 2 != 0) {
                                char[] copy = new char[length];
                                System.arraycopy(chars, 1, copy, 1, length);
                                System.arraycopy(copy, 0, chars, length * rotation, rotation);
                                System.arraycopy(copy, rotation, chars, 0, length + rotation);
                            } else {
                                // Left rotation by rotation places. For length 5 and rotation 2
                                // the split is 3, so copy[0..1] moves to positions 3 and 4 and
                                // copy[2..4] moves to 0..2, turning abcde into cdeab. A rotation
                                // larger than length makes split negative and arraycopy throws.
                                char[] copy = new char[length];
                                System.arraycopy(chars, 0, copy, 0, length);
                                int split = length - rotation;
                                System.arraycopy(copy, 0, chars, split, rotation);
                                System.arraycopy(copy, rotation, chars, 0, split);
                            }
                        }
                        // Reversal writes chars[length - 1 - i] into position i. It runs after
                        // rotation, so it reverses the rotated array.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                reversed[state.index] = chars[length - state.index - 1];
                                state.index++;
                            }
                            chars = reversed;
                        }
                        // Uses params[2] directly, which equals shift. Each char is lowered by it
                        // and wraps modulo 65536 if it goes below zero.
                        if (shift > 0) {
                            int position = 0;
                            while (true) {
                                state.index = position;
                                if (state.index >= length) {
                                    break;
                                }
                                chars[state.index] = (char) (chars[state.index] - params[2]);
                                position = state.index + 1;
                            }
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Decodes the delete statement text with reversal switched on. It is interned before
            // being returned to Room.
            @Override
            public String createQuery() {
                int unused = 2 % 2;
                int step = callCounter + 117;
                callToggle = step % 128;
                int parity = step % 2;
                int[] params = {};
                Object[] out = new Object[1];
                decodeString(true, "",
                        params, out);
                String query = ((String) out[0]).intern();
                int exitStep = callCounter + 53;
                callToggle = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
                return query;
            }

            // The first byte is 111 - seed, and each later byte subtracts the next table entry.
            // The array length is 1 - 3 * count, and all callers here pass count 0, so one byte is
            // written and returned.
            private static void decodeMethodName(short count, int seed, short start, Object[] out) {
                byte[] table = methodNameTable;
                int value = 111 - seed;
                int position = 4 - start * 4;
                int size = 1 - count * 3;
                byte[] bytes = new byte[size];
                int index;
                if (table == null) {
                    int next = position;
                    index = 0;
                    next++;
                    value = position + -size;
                    position = next;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (++index == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[position];
                    position++;
                    value += -delta;
                }
            }

            // Gives the delete helper its own table, separate from the insert and update helpers'
            // tables.
            static void initTables() {
                methodNameTable = new byte[]{};
                methodNameSeed = 97;
            }
        };
    }

    /**
     * Decodes encoded into out[0]. Approval.prepare expands the input using the masked decoderKey
     * and seed. Positions 0 to 3 of its result act as a repeating four-char key. Every later
     * position is XORed with chars[index % 4] and passed, with its offset and decoderKey, to a
     * reflected helper whose char replaces it. For a prepared array of 10 chars the result has 6,
     * and position 6 is mixed with chars[2].
     */
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int unused = 2 % 2;
            Object source;
            if (encoded != null) {
                int charsStep = decoderCounter + 65;
                decoderToggle = charsStep % 128;
                int charsParity = charsStep % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // state carries index and offset. The reflected call at the end of each iteration
            // receives state and is what moves index forward, since nothing here increments it.
            Approval state = new Approval();
            char[] chars = Approval.prepare(SessionConfigDao_Impl.decoderKey ^ 0x2ad19033ea92712cL, input, seed);
            state.index = 4;
            int step = decoderToggle + 67;
            decoderCounter = step % 128;
            int parity = step % 2;
            while (state.index < chars.length) {
                // offset counts from the first payload position, so index 4 gives offset 0 and
                // index 9 gives 5.
                state.offset = state.index - 4;
                int slot = state.index;
                // chars[index % 4] reads key positions 0 to 3. The loop never overwrites them,
                // because it starts at 4.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = SessionConfigDao_Impl.decoderKey;
                Throwable error;
                decode: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = MetadataSource.methodCache.get(962248284);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class targetClass = (Class) MetadataSource.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 57, (char) TextUtils.indexOf("", "", 0),
                                    View.MeasureSpec.getMode(0) + 987);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            MetadataSource.methodCache.put(962248284, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // Written in place. slot was captured before the advance call, so the write
                    // goes to the position just decoded.
                    chars[slot] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MetadataSource.methodCache.get(-476817111);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) MetadataSource.loadClass(47
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 50261),
                                    Color.rgb(0, 0, 0) + 16780500)).getMethod("", Object.class, Object.class);
                            MetadataSource.methodCache.put(-476817111, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Error path: it unwraps an InvocationTargetException to the helper's own
                // exception, otherwise it throws the reflection error as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four key positions. If prepare returned fewer than 4 chars, the String
            // constructor throws StringIndexOutOfBoundsException.
            String result = new String(chars, 4, chars.length - 4);
            int endStep = decoderToggle + 31;
            decoderCounter = endStep % 128;
            int endParity = endStep % 2;
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a Single that, on each subscription, inserts the entity in its own transaction and
     * emits the row id from insertAndReturnId. The entity is captured, so its field values are
     * read at subscription time.
     */
    @Override
    public final Single<Long> insert(SessionConfigEntity sessionConfig) {
        int unused = 2 % 2;
        SessionConfigDao_Impl dao = this;
        Single single = Single.fromCallable(new Callable() {
            // Counters that belong to this Callable class and are shared by every Callable it
            // creates, separate from the DAO's own counters.
            private static int callToggle = 1;
            private static int callCounter;

            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                // callCounter starts at 0, and every write to it adds an odd constant to
                // callToggle, which only ever holds odd values, so callCounter stays even. step is
                // therefore odd and call returns the inserted id. For example: 0 + 55 = 55, then
                // insertEntity sets callCounter to (55 + 115) % 128 = 42 and then to (55 + 31) %
                // 128 = 86.
                int step = callCounter + 55;
                callToggle = step % 128;
                if (step % 2 == 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }

            // Runs the insert inside a transaction and returns the new rowid. It is called from
            // call on whichever thread subscribes.
            private Long insertEntity() throws Exception {
                int unused = 2 % 2;
                int step = callToggle + 115;
                callCounter = step % 128;
                int parity = step % 2;
                // The transaction starts before the insert so that endTransaction in the finally
                // block can roll it back if insertAndReturnId throws.
                dao.database.beginTransaction();
                Long rowId;
                try {
                    // insertAndReturnId binds the entity through the insertion helper's bind and
                    // returns the new rowid. The value is held in a local until
                    // setTransactionSuccessful has run.
                    long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(sessionConfig);
                    dao.database.setTransactionSuccessful();
                    rowId = insertAndReturnId;
                } finally {
                    // Commits when the success flag was set and rolls back otherwise. Either way
                    // the transaction is ended before the id is returned or the exception
                    // propagates.
                    dao.database.endTransaction();
                }
                int exitStep = callToggle + 31;
                callCounter = exitStep % 128;
                int exitParity = exitStep % 2;
                return rowId;
            }
        });
        int step = callCounter + 61;
        callToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Returns a Completable that, on each subscription, runs the shared delete statement inside a
     * transaction. Nothing is deleted until subscription.
     */
    @Override
    public final Completable deleteAll() {
        int unused = 2 % 2;
        SessionConfigDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int callCounter;
            private static int callToggle = 1;

            // call delegates to deleteAllRows and passes back its null, which Completable ignores.
            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                int step = callToggle + 59;
                callCounter = step % 128;
                int parity = step % 2;
                Void result = deleteAllRows();
                int exitStep = callToggle + 99;
                callCounter = exitStep % 128;
                if (exitStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }

            // Acquires the shared statement, executes it in a transaction, then ends the
            // transaction and releases the statement in that order, even on failure.
            private Void deleteAllRows() throws Exception {
                int unused = 2 % 2;
                int step = callCounter + 55;
                callToggle = step % 128;
                int parity = step % 2;
                // Acquired before the transaction, so the finally block can release it whether or
                // not the delete succeeds.
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, which this method
                    // does not pass on.
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    // Release comes after endTransaction. Without it the shared statement would
                    // stay marked as in use, and later acquires would compile a fresh statement.
                    dao.deleteAllStatement.release(statement);
                }
                int exitStep = callCounter + 53;
                callToggle = exitStep % 128;
                if (exitStep % 2 == 0) {
                    int trap = 1 / 0;
                }
                return null;
            }
        });
        int step = callToggle + 49;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return completable;
    }

    /**
     * Builds and binds the query at once, then returns a Maybe whose Callable reads the row and
     * its delayed onboarding on subscription. Maybe.fromCallable completes empty when the Callable
     * returns null, which happens when no row matches.
     */
    @Override
    public final Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long id) {
        int unused = 2 % 2;
        ViewConfiguration.getTouchSlop();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Only the sign of the thread CPU clock relative to -1 feeds the seed, giving -1, 0 or 1.
        int seed = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString("",
                seed, out);
        // The query has one bind argument. The pooled RoomSQLiteQuery goes back to Room only when
        // the Callable's finalize runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        // The id fills placeholder 1. It is bound once here, so every subscription of the Maybe
        // reuses the same binding.
        query.bindLong(1, id);
        SessionConfigDao_Impl dao = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] methodNameTable = null;
            private static int methodNameSeed;
            private static int decoderCounter;
            private static int decoderToggle;
            private static int callCounter;
            private static int callToggle;
            private static char[] alphabet;
            // Key words for decodeBlockString. Each is XORed with a long mask and truncated to a
            // char, or passed as an int to the round helper.
            private static char secondKeyWord;
            private static char thirdKeyWord;
            private static char firstKeyWord;
            private static char fourthKeyWord;

            static {
                initTables();
                decoderCounter = 0;
                decoderToggle = 1;
                callCounter = 0;
                callToggle = 1;
                alphabet = new char[]{};
                secondKeyWord = '\ue9b7';
                thirdKeyWord = '\u8977';
                firstKeyWord = '\ue82e';
                fourthKeyWord = '\uefae';
            }

            // Decodes encoded two chars at a time. Each block runs 16 rounds: the right half is
            // updated from the left half, a running sum and two key words through a reflected
            // helper, then the left half from the new right half and the other two key words. The
            // output is cut to length characters.
            private static void decodeBlockString(String encoded, int length, Object[] out) {
                try {
                    int unused = 2 % 2;
                    int step = decoderCounter + 65;
                    decoderToggle = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    // A null encoded leaves input null, and input.length below throws
                    // NullPointerException.
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    BlockDecodeState state = new BlockDecodeState();
                    char[] output = new char[input.length];
                    state.index = 0;
                    char[] block = new char[2];
                    // Blocks are two chars wide, so an odd-length input makes input[index + 1]
                    // throw on the last block.
                    while (state.index < input.length) {
                        block[0] = input[state.index];
                        block[1] = input[state.index + 1];
                        // sum starts at 58224 and drops by 40503 after each of the 16 rounds. The
                        // last round therefore uses 58224 - 15 * 40503 = -549321.
                        int sum = 58224;
                        int round = 0;
                        while (true) {
                            Throwable error;
                            decode: {
                                if (round < 16) {
                                    int roundStep = decoderToggle + 125;
                                    decoderCounter = roundStep % 128;
                                    int roundParity = roundStep % 2;
                                    char right = block[1];
                                    char left = block[0];
                                    // Operator precedence groups this as (left + sum) ^ ((left <<
                                    // 4) + k), where k is the low 16 bits of firstKeyWord XORed
                                    // with the long mask.
                                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstKeyWord ^ 0x3d3e8e53eaef2fc8L);
                                    int shifted = left >>> 5;
                                    char keyWord = secondKeyWord;
                                    char newRight;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) keyWord;
                                        args[2] = shifted;
                                        args[1] = mixed;
                                        args[0] = (int) right;
                                        Object method = MetadataSource.methodCache.get(-1390601479);
                                        if (method == null) {
                                            Class targetClass = (Class) MetadataSource.loadClass(-16777141
                                                    - Color.rgb(0, 0, 0), (char) KeyEvent.getDeadChar(0, 0),
                                                    2031 - TextUtils.getTrimmedLength(""));
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[4];
                                            Class<Integer> intType = int.class;
                                            parameterTypes[0] = intType;
                                            parameterTypes[1] = intType;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-1390601479, method);
                                        }
                                        // The helper combines the old right half with the mixed
                                        // and shifted values and the second key word. Its char
                                        // result becomes the new right half, which the second half
                                        // of the round uses at once.
                                        newRight = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    block[1] = newRight;
                                    char currentLeft = block[0];
                                    int mixedRight = newRight + sum
                                            ^ (newRight << 4) + (char) (int) (thirdKeyWord ^ 0x3d3e8e53eaef2fc8L);
                                    int shiftedRight = newRight >>> 5;
                                    char lastKeyWord = fourthKeyWord;
                                    char newLeft;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = (int) lastKeyWord;
                                        args[2] = shiftedRight;
                                        args[1] = mixedRight;
                                        args[0] = (int) currentLeft;
                                        Object method = MetadataSource.methodCache.get(-1390601479);
                                        if (method == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class targetClass = (Class) MetadataSource.loadClass(76
                                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                    (char) (complexToFraction > 0.0F ? 1
                                                    : complexToFraction == 0.0F ? 0 : -1),
                                                    2031 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[4];
                                            Class<Integer> intType = int.class;
                                            parameterTypes[0] = intType;
                                            parameterTypes[1] = intType;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-1390601479, method);
                                        }
                                        newLeft = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    // The left half is updated from the new right half in the same
                                    // way, using the third and fourth key words. Only then does
                                    // sum move on.
                                    block[0] = newLeft;
                                    sum -= 40503;
                                    round++;
                                    continue;
                                }
                                // After 16 rounds the block is copied into output at the same
                                // positions it was read from.
                                output[state.index] = block[0];
                                output[state.index + 1] = block[1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(-323188078);
                                    if (method == null) {
                                        int classId = 30 - TextUtils.getOffsetBefore("", 0);
                                        char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53705);
                                        float length1 = PointF.length(0.0F, 0.0F);
                                        Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                                (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 505);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(-323188078, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    break;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                }
                            }
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // length trims the output. A length larger than the input makes the String
                    // constructor throw StringIndexOutOfBoundsException.
                    out[0] = new String(output, 0, length);
                } catch (Throwable undeclared) {
                    throw SessionConfigDao_Impl.rethrow(undeclared);
                }
            }

            // Same slice, mask, rotation, reversal and shift pipeline as the delete helper's
            // decodeString, run over this Callable's own alphabet with its own cached helpers.
            private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
                try {
                    int unused = 2 % 2;
                    byte[] flags = (byte[]) (mask != null ? mask.getBytes("") : mask);
                    PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = alphabet;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int tableStep = decoderCounter + 87;
                            decoderToggle = tableStep % 128;
                            char[] decodedTable;
                            int tableLength;
                            if (tableStep % 2 == 0) {
                                tableLength = table.length;
                                decodedTable = new char[tableLength];
                            } else {
                                tableLength = table.length;
                                decodedTable = new char[tableLength];
                            }
                            for (int index = 0; index < tableLength; index++) {
                                char entry = table[index];
                                char decodedEntry;
                                try {
                                    Object[] args = {(int) entry};
                                    Object method = MetadataSource.methodCache.get(1667720101);
                                    if (method == null) {
                                        int classId = TextUtils.lastIndexOf("", '0') + 29;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class targetClass = (Class) MetadataSource.loadClass(classId,
                                                (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                                2277 - (byte) KeyEvent.getModifierMetaStateMask());
                                        byte zero = (byte) 0;
                                        byte three = (byte) (zero + 3);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, three, (byte) (three - 3), nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(1667720101, method);
                                    }
                                    decodedEntry = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[index] = decodedEntry;
                            }
                            table = decodedTable;
                        }
                        // Copies length chars of the decoded table from start. Too short a table
                        // makes arraycopy throw.
                        char[] chars = new char[length];
                        System.arraycopy(table, start, chars, 0, length);
                        if (flags != null) {
                            char[] unmasked = new char[length];
                            state.index = 0;
                            char previous = '\0';
                            while (state.index < length) {
                                if (flags[state.index] == 1) {
                                    int flagStep = decoderToggle + 19;
                                    decoderCounter = flagStep % 128;
                                    if (flagStep % 2 != 0) {
                                        int slot = state.index;
                                        char current = chars[state.index];
                                        char decodedChar;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MetadataSource.methodCache.get(-1957753505);
                                            if (method == null) {
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int classId = (globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 54;
                                                char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                                        2708 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                                byte zero = (byte) 0;
                                                byte five = (byte) (zero + 5);
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(zero, five, (byte) (five - 5), nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = targetClass.getMethod(methodName, parameterTypes);
                                                MetadataSource.methodCache.put(-1957753505, method);
                                            }
                                            decodedChar = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        unmasked[slot] = decodedChar;
                                        throw null;
                                    }
                                    int slot = state.index;
                                    char current = chars[state.index];
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MetadataSource.methodCache.get(-1957753505);
                                        if (method == null) {
                                            Class targetClass = (Class) MetadataSource.loadClass((KeyEvent.getMaxKeyCode()
                                                    >> 16) + 55, (char) Color.red(0), 2708 - TextUtils.getTrimmedLength(""));
                                            byte zero = (byte) 0;
                                            byte five = (byte) (zero + 5);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, five, (byte) (five - 5), nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-1957753505, method);
                                        }
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    unmasked[slot] = decodedChar;
                                } else {
                                    int slot = state.index;
                                    char current = chars[state.index];
                                    char decodedChar;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MetadataSource.methodCache.get(-514914610);
                                        if (method == null) {
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            Class targetClass = (Class) MetadataSource.loadClass((elapsedCpuTime < 0L ? -1
                                                    : elapsedCpuTime == 0L ? 0 : 1) + 29,
                                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24847),
                                                    1319 - View.resolveSizeAndState(0, 0, 0));
                                            byte zero = (byte) 0;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, (byte) (zero | 7), zero, nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = targetClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-514914610, method);
                                        }
                                        decodedChar = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    unmasked[slot] = decodedChar;
                                }
                                // Each decoded char becomes previous for the next position, so a
                                // change at one position alters every later output.
                                previous = unmasked[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(-1462519013);
                                    if (method == null) {
                                        Class targetClass = (Class) MetadataSource.loadClass(28
                                                - ExpandableListView.getPackedPositionChild(0L),
                                                (char) TextUtils.getTrimmedLength(""), View.MeasureSpec.getMode(0) + 2679);
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, (byte) (zero | 6), zero, nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(-1462519013, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            chars = unmasked;
                        }
                        int position;
                        // Left rotation: for length 5 and rotation 2, copy[2..4] moves to the
                        // front and copy[0..1] to the end.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            position = 0;
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        } else {
                            position = 0;
                        }
                        // Reversal reuses state.index as its loop counter, stepping it from 0 up
                        // to length - 1.
                        if (reverse) {
                            char[] reversed = new char[length];
                            while (true) {
                                state.index = position;
                                if (state.index >= length) {
                                    break;
                                }
                                reversed[state.index] = chars[length - state.index - 1];
                                position = state.index + 1;
                            }
                            chars = reversed;
                        }
                        // Lowers each char by params[2], the same value as shift, wrapping modulo
                        // 65536.
                        if (shift > 0) {
                            int shiftIndex = 0;
                            while (true) {
                                state.index = shiftIndex;
                                if (state.index >= length) {
                                    break;
                                }
                                int shiftStep = decoderToggle + 81;
                                decoderCounter = shiftStep % 128;
                                int shiftParity = shiftStep % 2;
                                chars[state.index] = (char) (chars[state.index] - params[2]);
                                shiftIndex = state.index + 1;
                            }
                        }
                        String result = new String(chars);
                        int endStep = decoderToggle + 47;
                        decoderCounter = endStep % 128;
                        int endParity = endStep % 2;
                        out[0] = result;
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw SessionConfigDao_Impl.rethrow(undeclared);
                }
            }

            // Runs the read on the subscribing thread and hands its result, which may be null, to
            // Maybe.fromCallable.
            @Override
            public Object call() throws Exception {
                int unused = 2 % 2;
                int step = callCounter + 87;
                callToggle = step % 128;
                int parity = step % 2;
                SessionConfigAndDelayedOnboarding result = querySessionConfig();
                if (parity == 0) {
                    int trap = 19 / 0;
                }
                return result;
            }

            // Reads the session row in a transaction. It resolves all ten column indexes, collects
            // each row's id into delayedOnboardings with null values, rewinds, lets
            // fetchDelayedOnboardings fill those slots, then builds the result from the first row
            // only. A failure while the cursor is open is stored as cursorError and closes the
            // cursor first. Any failure then ends the transaction before being rethrown.
            private SessionConfigAndDelayedOnboarding querySessionConfig() throws Exception {
                try {
                    int unused = 2 % 2;
                    // Both queries run inside this one transaction, which the success path commits
                    // and the error path ends without the success flag.
                    dao.database.beginTransaction();
                    Throwable transactionError;
                    transaction: {
                        Cursor cursor;
                        Throwable cursorError;
                        reading: {
                            int idIndex;
                            int secondValueIndex;
                            int thirdValueIndex;
                            int modulesIndex;
                            int fifthValueIndex;
                            int sixthValueIndex;
                            int seventhValueIndex;
                            int eighthValueIndex;
                            int ninthValueIndex;
                            int tenthValueIndex;
                            LongSparseArray<DelayedOnboardingEntity> delayedOnboardings;
                            try {
                                // true is Room's maybeCopy flag, and null means no cancellation
                                // signal.
                                cursor = DBUtil.query(dao.database, query, true, null);
                                try {
                                    int[] idParams = {};
                                    Object[] idNameOut = new Object[1];
                                    decodeString(false, "", idParams, idNameOut);
                                    // getColumnIndexOrThrow throws IllegalArgumentException if the
                                    // result has no such column, so a query and entity that
                                    // disagree fail here rather than when a row is read.
                                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) idNameOut[0]).intern());
                                    int secondNameLength = MotionEvent.axisFromString("") + 13;
                                    Object[] secondNameOut = new Object[1];
                                    decodeBlockString("", secondNameLength,
                                            secondNameOut);
                                    secondValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) secondNameOut[0]).intern());
                                    int[] thirdParams = {};
                                    Object[] thirdNameOut = new Object[1];
                                    decodeString(false, "",
                                            thirdParams, thirdNameOut);
                                    thirdValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) thirdNameOut[0]).intern());
                                    int[] modulesParams = {};
                                    Object[] modulesNameOut = new Object[1];
                                    decodeString(true, null, modulesParams, modulesNameOut);
                                    modulesIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) modulesNameOut[0]).intern());
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int fifthNameLength = 15
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    Object[] fifthNameOut = new Object[1];
                                    decodeBlockString("",
                                            fifthNameLength, fifthNameOut);
                                    fifthValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) fifthNameOut[0]).intern());
                                    int[] sixthParams = {};
                                    Object[] sixthNameOut = new Object[1];
                                    decodeString(false, "", sixthParams, sixthNameOut);
                                    sixthValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) sixthNameOut[0]).intern());
                                    int seventhNameLength = TextUtils.indexOf("", "", 0, 0) + 11;
                                    Object[] seventhNameOut = new Object[1];
                                    decodeBlockString("", seventhNameLength,
                                            seventhNameOut);
                                    seventhValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) seventhNameOut[0]).intern());
                                    int eighthNameLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                                    Object[] eighthNameOut = new Object[1];
                                    decodeBlockString("",
                                            eighthNameLength, eighthNameOut);
                                    eighthValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) eighthNameOut[0]).intern());
                                    int ninthNameLength = 14 - View.MeasureSpec.getMode(0);
                                    Object[] ninthNameOut = new Object[1];
                                    decodeBlockString("",
                                            ninthNameLength, ninthNameOut);
                                    ninthValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) ninthNameOut[0]).intern());
                                    int[] tenthParams = {};
                                    Object[] tenthNameOut = new Object[1];
                                    decodeString(false, "", tenthParams, tenthNameOut);
                                    tenthValueIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                            ((String) tenthNameOut[0]).intern());
                                    // Map from session id to its delayed onboarding.
                                    // LongSparseArray keeps one slot per key, so repeated ids
                                    // collapse into one entry.
                                    delayedOnboardings = new LongSparseArray<>();
                                } catch (Throwable thrown) {
                                    cursorError = thrown;
                                    break reading;
                                }
                            } catch (Throwable thrown) {
                                transactionError = thrown;
                                break transaction;
                            }
                            while (true) {
                                rowScan: {
                                    SessionConfigAndDelayedOnboarding result;
                                    firstRow: {
                                        try {
                                            try {
                                                // First pass: a true moveToNext breaks out of
                                                // rowScan to the code that puts this row's id with a
                                                // null value, then loops. A false result ends the
                                                // pass.
                                                if (cursor.moveToNext()) {
                                                    break rowScan;
                                                }
                                                // Rewinds before fetchDelayedOnboardings, so
                                                // moveToFirst below starts from a known position
                                                // once the map is filled.
                                                cursor.moveToPosition(-1);
                                                // Fills the null values for the collected ids using
                                                // a second query inside the same transaction.
                                                dao.fetchDelayedOnboardings(delayedOnboardings);
                                                // No rows: the result is null, the transaction is
                                                // still marked successful, and the Maybe completes
                                                // empty.
                                                if (!cursor.moveToFirst()) {
                                                    result = null;
                                                    break firstRow;
                                                }
                                            } catch (Throwable thrown) {
                                                cursorError = thrown;
                                                break;
                                            }
                                        } catch (Throwable thrown) {
                                            transactionError = thrown;
                                            break transaction;
                                        }
                                        int rowStep = callCounter + 55;
                                        callToggle = rowStep % 128;
                                        int rowParity = rowStep % 2;
                                        long rowId;
                                        String secondValue;
                                        String thirdValue;
                                        List<OnboardingValidationModule> modules;
                                        String fifthValue;
                                        String sixthValue;
                                        sixthRead: {
                                            try {
                                                try {
                                                    if (rowParity == 0) {
                                                        cursor.getLong(idIndex);
                                                        cursor.isNull(secondValueIndex);
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    // Only the first row becomes the result. Any later
                                                    // rows were used only to collect their ids.
                                                    rowId = cursor.getLong(idIndex);
                                                    secondValue = cursor.isNull(secondValueIndex) ? null
                                                            : cursor.getString(secondValueIndex);
                                                    thirdValue = cursor.isNull(thirdValueIndex) ? null
                                                            : cursor.getString(thirdValueIndex);
                                                    String modulesValue = cursor.isNull(modulesIndex) ? null
                                                            : cursor.getString(modulesIndex);
                                                    OnboardingValidationModuleListConverter converter = dao.moduleListConverter;
                                                    // toModuleList turns the stored string, or null,
                                                    // back into the validation module list.
                                                    modules = OnboardingValidationModuleListConverter.toModuleList(modulesValue);
                                                    fifthValue = cursor.isNull(fifthValueIndex) ? null
                                                            : cursor.getString(fifthValueIndex);
                                                    // A non-null sixth column breaks out of sixthRead
                                                    // with its value. A NULL column falls through to the
                                                    // code that sets sixthValue to null.
                                                    if (!cursor.isNull(sixthValueIndex)) {
                                                        sixthValue = cursor.getString(sixthValueIndex);
                                                        break sixthRead;
                                                    }
                                                } catch (Throwable thrown) {
                                                    cursorError = thrown;
                                                    break;
                                                }
                                            } catch (Throwable thrown) {
                                                transactionError = thrown;
                                                break transaction;
                                            }
                                            int nullStep = callCounter + 49;
                                            callToggle = nullStep % 128;
                                            int nullParity = nullStep % 2;
                                            try {
                                                try {
                                                    sixthValue = null;
                                                } catch (Throwable thrown) {
                                                    cursorError = thrown;
                                                    break;
                                                }
                                            } catch (Throwable thrown) {
                                                transactionError = thrown;
                                                break transaction;
                                            }
                                        }
                                        String seventhValue;
                                        String eighthValue;
                                        String ninthValue;
                                        String tenthValue;
                                        tenthRead: {
                                            try {
                                                try {
                                                    seventhValue = cursor.isNull(seventhValueIndex) ? null
                                                            : cursor.getString(seventhValueIndex);
                                                    eighthValue = cursor.isNull(eighthValueIndex) ? null
                                                            : cursor.getString(eighthValueIndex);
                                                    ninthValue = cursor.isNull(ninthValueIndex) ? null
                                                            : cursor.getString(ninthValueIndex);
                                                    // The tenth column follows the same pattern as the
                                                    // sixth: a labeled break for a value, fall-through
                                                    // to null.
                                                    if (!cursor.isNull(tenthValueIndex)) {
                                                        tenthValue = cursor.getString(tenthValueIndex);
                                                        break tenthRead;
                                                    }
                                                } catch (Throwable thrown) {
                                                    cursorError = thrown;
                                                    break;
                                                }
                                            } catch (Throwable thrown) {
                                                transactionError = thrown;
                                                break transaction;
                                            }
                                            int lastStep = callCounter + 23;
                                            callToggle = lastStep % 128;
                                            int lastParity = lastStep % 2;
                                            try {
                                                if (lastParity == 0) {
                                                    try {
                                                        int trap = 8 / 0;
                                                    } catch (Throwable thrown) {
                                                        cursorError = thrown;
                                                        break;
                                                    }
                                                }
                                                try {
                                                    tenthValue = null;
                                                } catch (Throwable thrown) {
                                                    cursorError = thrown;
                                                    break;
                                                }
                                            } catch (Throwable thrown) {
                                                transactionError = thrown;
                                                break transaction;
                                            }
                                        }
                                        try {
                                            try {
                                                // Rebuilds the entity with the ten values in the
                                                // order its constructor takes them.
                                                SessionConfigEntity sessionConfig = new SessionConfigEntity(rowId, secondValue, thirdValue,
                                                        modules, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue, tenthValue);
                                                // Looks up by the same id column. An id with no
                                                // delayed onboarding row keeps the null placed
                                                // during the first pass.
                                                DelayedOnboardingEntity delayedOnboarding = delayedOnboardings.get(cursor.getLong(idIndex));
                                                result = new SessionConfigAndDelayedOnboarding(sessionConfig, delayedOnboarding);
                                            } catch (Throwable thrown) {
                                                cursorError = thrown;
                                                break;
                                            }
                                        } catch (Throwable thrown) {
                                            transactionError = thrown;
                                            break transaction;
                                        }
                                    }
                                    try {
                                        try {
                                            // Marks success before the cursor is closed.
                                            // endTransaction below then commits the read
                                            // transaction.
                                            dao.database.setTransactionSuccessful();
                                        } catch (Throwable thrown) {
                                            cursorError = thrown;
                                            break;
                                        }
                                        cursor.close();
                                    } catch (Throwable thrown) {
                                        transactionError = thrown;
                                        break transaction;
                                    }
                                    dao.database.endTransaction();
                                    // Reached only on success, after the cursor is closed and the
                                    // transaction ended.
                                    return result;
                                }
                                int keyStep = callToggle + 55;
                                callCounter = keyStep % 128;
                                int keyParity = keyStep % 2;
                                try {
                                    try {
                                        if (keyParity != 0) {
                                            delayedOnboardings.put(cursor.getLong(idIndex), null);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        // Records the id with a null placeholder, so
                                        // fetchDelayedOnboardings knows which keys to query.
                                        delayedOnboardings.put(cursor.getLong(idIndex), null);
                                    } catch (Throwable thrown) {
                                        cursorError = thrown;
                                        break;
                                    }
                                } catch (Throwable thrown) {
                                    transactionError = thrown;
                                    break transaction;
                                }
                            }
                        }
                        try {
                            // Error path: the cursor is closed before the stored error moves to
                            // the transaction layer. A failure in close replaces it.
                            cursor.close();
                            throw cursorError;
                        } catch (Throwable thrown) {
                            transactionError = thrown;
                        }
                    }
                    // No setTransactionSuccessful on this path, so endTransaction ends the
                    // transaction uncommitted before the error is thrown.
                    dao.database.endTransaction();
                    throw transactionError;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Returns the bound query to Room's pool when this Callable is garbage collected, and
            // release is reached in both branches. Until then the query stays out of the pool,
            // however many times the Maybe is subscribed.
            @Override
            protected void finalize() {
                int unused = 2 % 2;
                int step = callToggle + 17;
                callCounter = step % 128;
                if (step % 2 != 0) {
                    query.release();
                    int trap = 20 / 0;
                } else {
                    query.release();
                }
            }

            // The array length is 2 * count + 1. Every caller in this Callable passes count 0, so
            // the name is the single byte 114 - seed, truncated to a byte.
            private static void decodeMethodName(short count, short seed, byte start, Object[] out) {
                int value = 114 - seed;
                int size = count * 2 + 1;
                byte[] table = methodNameTable;
                int position = start * 4 + 4;
                byte[] bytes = new byte[size];
                int index;
                if (table == null) {
                    int previous = position;
                    index = 0;
                    position++;
                    value += -previous;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (++index == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte delta = table[position];
                    position++;
                    value += -delta;
                }
            }

            // Gives this Callable its own name table, separate from the DAO's.
            static void initTables() {
                methodNameTable = new byte[]{};
                methodNameSeed = 93;
            }

            // The cast to the unchecked type T lets any Throwable, checked or not, be thrown
            // without a throws clause. Callers write throw rethrow(x), so the compiler treats the
            // path as ended.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = callCounter + 83;
        callToggle = step % 128;
        int parity = step % 2;
        return maybe;
    }

    /**
     * Reports that this DAO needs no type converters from the database. It returns the shared
     * immutable empty list.
     */
    public static List<Class<?>> getRequiredTypeConverters() {
        int unused = 2 % 2;
        int step = callCounter + 61;
        callToggle = step % 128;
        int parity = step % 2;
        List converters = Collections.emptyList();
        int exitStep = callCounter + 111;
        callToggle = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return converters;
    }

    /**
     * Fills map's values in place. Each key is a session id, and each value becomes the
     * DelayedOnboardingEntity read for it. A key with no matching row keeps its earlier value.
     */
    final void fetchDelayedOnboardings(LongSparseArray<DelayedOnboardingEntity> map) {
        try {
            int unused = 2 % 2;
            int step = callCounter + 111;
            callToggle = step % 128;
            int parity = step % 2;
            // An empty map has nothing to bind, so no query is built.
            if (map.isEmpty()) {
                return;
            }
            // Keys are fetched in batches of at most 999 bound arguments per query.
            if (map.size() > 999) {
                // For 2100 keys the loop sends batches of 999, 999 and 102. A batch never exceeds
                // 999 keys, so the recursive call takes the single-query path, and putAll copies
                // the filled values back into map.
                LongSparseArray<DelayedOnboardingEntity> batch = new LongSparseArray<>(999);
                int size = map.size();
                int index = 0;
                int batchSize = 0;
                while (index < size) {
                    batch.put(map.keyAt(index), null);
                    index++;
                    if (++batchSize == 999) {
                        fetchDelayedOnboardings(batch);
                        map.putAll(batch);
                        batch = new LongSparseArray<>(999);
                        batchSize = 0;
                    }
                }
                if (batchSize > 0) {
                    fetchDelayedOnboardings(batch);
                    map.putAll(batch);
                }
                return;
            }
            // The query text is prefix, then one placeholder per key, then suffix.
            // appendPlaceholders writes size comma-separated question marks.
            StringBuilder builder = StringUtil.newStringBuilder();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int prefixSeed = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            Object[] prefixOut = new Object[1];
            decodeString("",
                    prefixSeed, prefixOut);
            builder.append(((String) prefixOut[0]).intern());
            int size = map.size();
            StringUtil.appendPlaceholders(builder, size);
            int suffixSeed = Color.green(0) + 1;
            Object[] suffixOut = new Object[1];
            decodeString("", suffixSeed, suffixOut);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) suffixOut[0]).intern()).toString(), size);
            int argIndex = 1;
            // Keys are bound in map order at 1-based indexes, so argIndex always equals index + 1.
            for (int index = 0; index < map.size(); index++) {
                int bindStep = callCounter + 41;
                callToggle = bindStep % 128;
                int bindParity = bindStep % 2;
                query.bindLong(argIndex, map.keyAt(index));
                argIndex++;
            }
            // false means no cursor copy is requested, and null means no cancellation signal.
            Cursor cursor = DBUtil.query(database, query, false, null);
            int keyColumn;
            Throwable error;
            findColumn: {
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int keySeed = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                    Object[] keyNameOut = new Object[1];
                    decodeString("",
                            keySeed, keyNameOut);
                    // getColumnIndex returns -1 when the column is absent. In that case the cursor
                    // is closed and map keeps its earlier values.
                    keyColumn = CursorUtil.getColumnIndex(cursor, ((String) keyNameOut[0]).intern());
                    if (keyColumn != -1) {
                        break findColumn;
                    }
                } catch (Throwable thrown) {
                    error = thrown;
                    cursor.close();
                    throw error;
                }
                int missingStep = callCounter + 5;
                callToggle = missingStep % 128;
                int missingParity = missingStep % 2;
                cursor.close();
                return;
            }
            while (true) {
                readRows: {
                    long key;
                    match: {
                        try {
                            // Rows whose key is not in map are skipped. A matching row breaks out
                            // of the match block to be read and stored.
                            while (cursor.moveToNext()) {
                                key = cursor.getLong(keyColumn);
                                if (map.containsKey(key)) {
                                    break match;
                                }
                            }
                            break readRows;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    int rowStep = callToggle + 83;
                    callCounter = rowStep % 128;
                    int rowParity = rowStep % 2;
                    boolean firstFlag;
                    long firstNumber;
                    long secondNumber;
                    long thirdNumber;
                    boolean secondFlag;
                    String text;
                    readText: {
                        try {
                            if (rowParity != 0) {
                                firstNumber = cursor.getLong(0);
                                secondNumber = cursor.getLong(0);
                                thirdNumber = cursor.getLong(5);
                                if (cursor.getInt(5) == 0) {
                                    firstFlag = false;
                                } else {
                                    firstFlag = true;
                                }
                            } else {
                                // Columns are read by position 0 to 5: three longs, two ints
                                // turned into booleans by a non-zero test, and a nullable string.
                                firstNumber = cursor.getLong(0);
                                secondNumber = cursor.getLong(1);
                                thirdNumber = cursor.getLong(2);
                                if (cursor.getInt(3) == 0) {
                                    firstFlag = false;
                                } else {
                                    firstFlag = true;
                                }
                            }
                            // Any non-zero int counts as true, so 1 and -1 both give true.
                            secondFlag = cursor.getInt(4) != 0;
                            if (cursor.isNull(5)) {
                                text = null;
                                break readText;
                            }
                            text = cursor.getString(5);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        int textStep = callToggle + 77;
                        callCounter = textStep % 128;
                        if (textStep % 2 != 0) {
                            int junk = 4 % 2;
                        }
                        try {} catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    try {
                        // put replaces the null placeholder for this key. A later row with the
                        // same key would replace it again.
                        map.put(key, new DelayedOnboardingEntity(firstNumber, secondNumber, thirdNumber, firstFlag, secondFlag, text));
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                // Normal end: moveToNext returned false, so the cursor is closed and the method
                // returns.
                cursor.close();
                return;
            }
            // Error path: the cursor is closed before the stored error is thrown.
            cursor.close();
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Delegates to invokeUpdate with this DAO and the entity. The Completable it returns does the
     * update on subscription.
     */
    @Override
    public final Completable updateSessionConfig(SessionConfigEntity entity) {
        return (Completable) invokeUpdate(new Object[]{this, entity}, -825134309, 825134309,
                System.identityHashCode(this));
    }

    /**
     * The array length is count * 3 + 1 and the first byte is seed * 2 + 118. Each later byte adds
     * the next table entry. The single caller passes count 0, which produces a one-byte name.
     */
    private static void decodeMethodName(short start, short seed, short count, Object[] out) {
        int size = count * 3 + 1;
        int value = seed * 2 + 118;
        byte[] table = methodNameTable;
        int position = 4 - start * 4;
        byte[] bytes = new byte[size];
        int index;
        if (table == null) {
            int previous = position;
            position++;
            value = size + previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Replaces the null table with an array before any decoding, so decodeMethodName takes its
     * table-present branch.
     */
    static void initTables() {
        methodNameTable = new byte[]{};
        methodNameSeed = 234;
    }

    /**
     * Same unchecked-cast rethrow as the Callable's. It lets the class-level decoders and
     * fetchDelayedOnboardings throw checked exceptions undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
