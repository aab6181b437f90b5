/*
 * Implements the delayed-onboarding data access object on Room. Each public method wraps one
 * SQLite operation in an RxJava Single, Maybe or Completable, and the work runs only when a
 * subscriber arrives. The constructor builds three statement helpers for the writes. They bind an
 * entity's six values by position and run inside a database transaction. The reads acquire a
 * RoomSQLiteQuery when the method is called, run it from a Callable and rebuild entities from
 * cursor rows in the same six-value order. SQL text and column names are built at run time by
 * private decodeString and decodeName helpers, which find helper methods by reflection through
 * MetadataSource and cache them there.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EmptyResultSetException;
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
import com.telrofen.welcome_sdk.IndexCounter;
import com.telrofen.welcome_sdk.LengthIndexCounter;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.StreamCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room database and the insert, update and delete-all helpers live here as final fields. The
 * anonymous Callables made by the query methods read these fields of the enclosing instance, so
 * every returned Rx source works against the database passed to the constructor.
 */
public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
    /**
     * Byte table walked by decodeName. The declaration sets it to null, and static initializers
     * run in textual order, so the static block below then replaces it through initDecoder before
     * any static method can run. Moving the declaration below the block would let the null
     * assignment overwrite the table.
     */
    private static byte[] decodedKeyBytes = null;
    private static int keyOffset = 0;
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callCounter;
    private static int callToggle;
    /**
     * Character table read by decodeString at index i1 plus the loop position. For a call to
     * produce i characters, i1 + i must not exceed the table length; a larger offset ends in
     * ArrayIndexOutOfBoundsException, which is rethrown as is.
     */
    private static char[] keyChars;
    /**
     * The same key goes into every per-character transform in this class's decodeString, next to
     * the position and the per-call char c. Strings decoded here therefore differ from those in
     * the nested classes, which each keep their own keyLong.
     */
    private static long keyLong;
    /**
     * Shared by every write path and every generated Callable. The writes open their transactions
     * on it, and the reads pass it to DBUtil.query.
     */
    final RoomDatabase database;
    /**
     * One compiled statement that is reused across calls. deleteAll acquires it and releases it in
     * a finally block, so the next caller gets the shared statement back even after a failed
     * delete.
     */
    final SharedSQLiteStatement deleteAllStatement;
    /**
     * Binds the six entity values and runs the SQL supplied by its createQuery. insert uses its
     * insertAndReturnId to get the new row's id.
     */
    final EntityInsertionAdapter<DelayedOnboardingEntity> insertionAdapter;
    /**
     * Binds the same six values plus the id a second time at position 7. insert does not use it;
     * only updateDelayedOnboarding calls handle on it.
     */
    final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> updateAdapter;

    static {
        // initDecoder comes first in the block, so decodedKeyBytes and keyOffset hold their
        // working values before the counters and keys are set. The outer decodeName depends on
        // that table.
        initDecoder();
        decodeCounter = 0;
        decodeToggle = 1;
        callCounter = 0;
        callToggle = 1;
        keyChars = new char[]{};
        keyLong = 8557729327540893489L;
    }

    /**
     * The three int arguments are ignored and the array goes to requiredConverters, which does not
     * read it either. The values getRequiredConverters passes, including the current time in
     * milliseconds, have no effect on the result.
     */
    public static Object dispatchRequiredConverters(Object[] os, int i, int i1, int i2) {
        return requiredConverters(os);
    }

    /**
     * Builds the three statement helpers against the given database and stores the database for
     * the query methods. No SQL is compiled here: Room's statement helpers call createQuery and
     * compile the statement when one is first acquired, so a failing decode shows up on the first
     * write, not at construction.
     */
    public DelayedOnboardingDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Anonymous insertion adapter with its own static decoder state. Its fields share names
        // with the outer class but are separate, so counters and keys here never change the outer
        // ones. createQuery supplies the insert text, and bind fills its six placeholders.
        this.insertionAdapter = new EntityInsertionAdapter<DelayedOnboardingEntity>(roomDatabase) {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static char[] keyChars;
            private static long keyLong;

            static {
                // The nested class runs its own initDecoder first for the same reason as the outer
                // one. Its decodeName reads this class's decodedKeyBytes, not the outer table.
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keyChars = new char[]{};
                // This adapter's own key, read by its decodeString in place of the outer keyLong.
                keyLong = -5564604400526475941L;
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    DelayedOnboardingEntity entity) {
                int i = 2 % 2;
                int i1 = callToggle + 79;
                callCounter = i1 % 128;
                int i2 = i1 % 2;
                // All the real binding happens in bindEntity. Room calls bind on the statement it
                // has acquired for each entity and then executes that statement, so the values are
                // read from the entity at execution time, not when insert is called.
                bindEntity(statement, entity);
                if (i2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                int i3 = callCounter + 55;
                callToggle = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = 2 % 2;
                int i1 = callCounter + 69;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                // The three values passed to decodeString are built from platform calls with zero
                // or empty inputs. In order they are the output length, the char key mixed into
                // every character, and the start offset into keyChars.
                int i3 = 160 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 29994);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int i4 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                Object[] os = new Object[1];
                decodeString(i3, c, i4, os);
                // Interning gives the canonical String instance, so Room gets an identical object
                // each time createQuery is called instead of a fresh copy.
                String s = ((String) os[0]).intern();
                int i5 = callToggle + 59;
                callCounter = i5 % 128;
                int i6 = i5 % 2;
                return s;
            }

            // Fills positions 1 to 6 in the order the read paths expect back: three longs (id,
            // flow config id, timestamp), then two flags as 0 or 1, then the data text. SQLite has
            // no boolean type, so the flags are stored as integers, and the readers turn any
            // non-zero value back into true.
            private static void bindEntity(SupportSQLiteStatement statement,
                    DelayedOnboardingEntity entity) {
                int i = 2 % 2;
                int i1 = callCounter + 85;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                long id = entity.getId();
                // i3 starts at 1 and is set to 0 only when isSynced returns false, which gives the
                // 0/1 value bound at position 5.
                int i3 = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getFlowConfigId());
                statement.bindLong(3, entity.getTimestamp());
                int i4;
                // The first flag comes from a static dispatch helper on the entity, not from a
                // getter. Its result is cast to Boolean and unboxed by the negation, so a null
                // result would throw NullPointerException before anything is bound at position 4.
                if (!(Boolean) DelayedOnboardingEntity.dispatchIsCompleted(new Object[]{entity}, -2092573539,
                        2092573540, System.identityHashCode(entity))) {
                    i4 = 0;
                } else {
                    int i5 = callToggle + 5;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i4 = 1;
                }
                statement.bindLong(4, i4);
                if (!entity.isSynced()) {
                    int i5 = callToggle + 111;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    i3 = 0;
                }
                statement.bindLong(5, i3);
                // A null data string is bound as SQL NULL at position 6. The platform's bindString
                // throws IllegalArgumentException for a null value, so this check must come before
                // it.
                if (entity.getData() == null) {
                    int i5 = callCounter + 83;
                    callToggle = i5 % 128;
                    int i6 = i5 % 2;
                    statement.bindNull(6);
                    int i7 = callCounter + 51;
                    callToggle = i7 % 128;
                    if (i7 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                statement.bindString(6, entity.getData());
            }

            // Decodes an obfuscated string into os[0].
            private static void decodeString(int i, char c, int i1, Object[] os) {
                // Produces i characters in two passes. The first pass computes one long per
                // position: keyChars[i1 + position] goes through one cached reflective method, and
                // its result goes with the position, keyLong and c through a second one. The
                // second pass narrows each long to a char and builds the String placed in os[0].
                // Any failure leaves through the unwrap-and-rethrow at the end.
                try {
                    int i2 = 2 % 2;
                    // IndexCounter carries the loop position. Nothing in the loop body changes
                    // index directly; the reflective call that receives the counter at the end of
                    // each pass is what moves it forward and lets the loop end.
                    IndexCounter counter = new IndexCounter();
                    long[] ls = new long[i];
                    counter.index = 0;
                    Throwable e;
                    while (true) {
                        if (counter.index < i) {
                            int i3 = counter.index;
                            char c1 = keyChars[i1 + counter.index];
                            Long l;
                            try {
                                Object[] os1 = {(int) c1};
                                // Looked-up Method objects are kept in MetadataSource.methodCache
                                // under a fixed integer key. resolveClass, decodeName and
                                // getMethod run only on a cache miss, and later calls, from this
                                // class or any other using the same key, reuse the stored Method.
                                Object o = MetadataSource.methodCache.get(113376761);
                                if (o == null) {
                                    Class c2 = (Class) MetadataSource.resolveClass(47
                                            - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                            View.resolveSize(0, 0) + 457);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o = c2.getMethod((String) os2[0], int.class);
                                    MetadataSource.methodCache.put(113376761, o);
                                }
                                // The method is invoked with a null receiver, so the resolved
                                // method has to be static. Its result is cast to Long and becomes
                                // the first argument of the next transform.
                                l = (Long) ((Method) o).invoke(null, os1);
                                l.longValue();
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            long l1 = counter.index;
                            long key = keyLong;
                            long longValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c;
                                os1[2] = key;
                                os1[1] = l1;
                                os1[0] = l;
                                Object o = MetadataSource.methodCache.get(-818487838);
                                if (o == null) {
                                    Class c2 = (Class) MetadataSource.resolveClass(38
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (char) (KeyEvent.keyCodeFromString("") + 8389),
                                            View.resolveSizeAndState(0, 0, 0) + 351);
                                    Class[] cs = new Class[4];
                                    Class<Long> c3 = long.class;
                                    cs[0] = c3;
                                    cs[1] = c3;
                                    cs[2] = c3;
                                    cs[3] = int.class;
                                    o = c2.getMethod("", cs);
                                    MetadataSource.methodCache.put(-818487838, o);
                                }
                                // The arguments are packed to match the looked-up parameter list
                                // (long, long, long, int): the previous result, the position,
                                // keyLong and the char key widened to int.
                                longValue = (Long) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            // The result is stored at i3, the position read at the top of this
                            // pass, before the counter-advancing call below moves index on.
                            ls[i3] = longValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = counter;
                                os1[0] = counter;
                                Object o = MetadataSource.methodCache.get(201148045);
                                if (o == null) {
                                    Class c2 = (Class) MetadataSource.resolveClass(40 - Color.argb(0, 0, 0, 0),
                                            (char) TextUtils.getOffsetAfter("", 0), 696 - KeyEvent.normalizeMetaState(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), os2);
                                    o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i4 = decodeToggle + 17;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            continue;
                        }
                        // Second pass. With every long computed, each one is narrowed through int
                        // to char, which keeps its low 16 bits. The same reflective call advances
                        // the counter here as well.
                        char[] cs = new char[i];
                        counter.index = 0;
                        while (true) {
                            if (counter.index >= i) {
                                // The String is built only after all i positions are filled, so a
                                // failure part-way leaves os[0] unset and the exception propagates
                                // instead.
                                os[0] = new String(cs);
                                return;
                            }
                            int i3 = decodeCounter + 125;
                            decodeToggle = i3 % 128;
                            if (i3 % 2 == 0) {
                                cs[counter.index] = (char) (int) ls[counter.index];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = counter;
                                    os1[0] = counter;
                                    Object o = MetadataSource.methodCache.get(201148045);
                                    if (o == null) {
                                        Class c1 = (Class) MetadataSource.resolveClass(40 - Color.green(0),
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                696 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) (b1 + 1), os2);
                                        o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(201148045, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                throw null;
                            }
                            cs[counter.index] = (char) (int) ls[counter.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = counter;
                                os1[0] = counter;
                                Object o = MetadataSource.methodCache.get(201148045);
                                if (o == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class c1 = (Class) MetadataSource.resolveClass(41
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) Color.red(0), 696 - TextUtils.indexOf("", ""));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), os2);
                                    o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error
                    // to the caller. A throwable without a cause, such as one from getMethod, is
                    // rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    // The outer sneakyThrow rethrows the throwable, checked or not, without this
                    // method having to declare it. The throw keyword in front only tells the
                    // compiler that this path does not complete normally.
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(short s, byte b, int i, Object[] os) {
                // Fills a buffer of 2*s + 1 bytes. The first byte comes from i, and each later one
                // is the previous value minus the next entry of decodedKeyBytes, starting at index
                // 4 - 3*b. Callers here pass s = 0, so the buffer has one byte and the loop
                // returns on its first pass without reading the table. String(byte[], int hibyte)
                // then turns each byte into the char (0 << 8) | (byte & 0xff).
                int i1 = 101 - i * 4;
                int i2 = s * 2;
                byte[] bs = decodedKeyBytes;
                int i3 = 4 - b * 3;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                if (bs == null) {
                    i4 = 0;
                    i3++;
                    i1 += -i2;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i1;
                    if (i4 == i2) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i4++;
                    int i5 = -bs[i3];
                    i3++;
                    i1 += i5;
                }
            }

            static void initDecoder() {
                // Installs this class's table and offset. The static block calls it before
                // anything that reads decodedKeyBytes.
                decodedKeyBytes = new byte[]{};
                keyOffset = 42;
            }
        };
        // Anonymous update adapter with its own static decoder state. bind fills the six column
        // placeholders and the row key. handle, called by updateDelayedOnboarding, acquires the
        // statement, binds the entity, runs it and releases it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity>(roomDatabase) {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static int keyId;
            private static boolean useCharInput;
            private static boolean useByteInput;
            private static char[] keyChars;

            static {
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                // Turned by a cached reflective call into intValue in decodeString, and that value
                // is subtracted from every output char. Changing keyId shifts the whole decoded
                // string.
                keyId = 323760342;
                // Chooses the second input path of decodeString. It is only reached when
                // useByteInput is false.
                useCharInput = true;
                // Set true here and never changed in this class, so decodeString takes the
                // byte-input path on every call.
                useByteInput = true;
                keyChars = new char[]{};
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    DelayedOnboardingEntity entity) {
                int i = 2 % 2;
                int i1 = callCounter + 87;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                // Room calls bind with the acquired statement for each entity passed to handle,
                // and bindEntity writes all seven values.
                bindEntity(statement, entity);
                if (i2 == 0) {
                    throw null;
                }
            }

            // Returns the update statement text compiled by the adapter. Both branches call
            // decodeString with null char and int inputs and the same empty byte source, and
            // differ only in the int offset they compute.
            @Override
            public String createQuery() {
                int i = 2 % 2;
                int i1 = callCounter + 83;
                callToggle = i1 % 128;
                Object o;
                if (i1 % 2 == 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i2 = 25656 << (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] os = new Object[1];
                    decodeString(null, "",
                            null, i2, os);
                    o = os[0];
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i2 = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] os = new Object[1];
                    decodeString(null, "",
                            null, i2, os);
                    o = os[0];
                }
                // Interned so repeated compilations receive the same String instance.
                String s = ((String) o).intern();
                int i2 = callCounter + 121;
                callToggle = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return s;
            }

            // Binds the same first six positions, in the same order, as the insertion adapter. The
            // update SQL's placeholders must follow that order, and the seventh repeats the id to
            // pick the row.
            private static void bindEntity(SupportSQLiteStatement statement,
                    DelayedOnboardingEntity entity) {
                int i = 2 % 2;
                int i1 = callCounter + 45;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                long id = entity.getId();
                int i3 = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getFlowConfigId());
                statement.bindLong(3, entity.getTimestamp());
                // SQLite has no boolean type, so the flag returned through dispatchIsCompleted is
                // stored as 1 or 0. A null Boolean would throw NullPointerException on
                // booleanValue before position 4 is bound.
                statement.bindLong(4,
                        (long) (((Boolean) DelayedOnboardingEntity.dispatchIsCompleted(new Object[]{entity},
                        -2092573539, 2092573540, System.identityHashCode(entity))).booleanValue() ? 1 : 0));
                if (!entity.isSynced()) {
                    i3 = 0;
                } else {
                    int i4 = callToggle + 39;
                    callCounter = i4 % 128;
                    int i5 = i4 % 2;
                }
                statement.bindLong(5, i3);
                // NULL has to be bound explicitly because bindString rejects a null value. A null
                // data field therefore clears the column in the stored row.
                if (entity.getData() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getData());
                }
                // Row key for the update's WHERE clause.
                statement.bindLong(7, entity.getId());
            }

            // Decodes an obfuscated string into os[0].
            private static void decodeString(String s, String s1, int[] is, int i, Object[] os) {
                // Selects one of three inputs in a fixed order: the bytes of s1 when useByteInput
                // is set, else the chars of s when useCharInput is set, else the int array is.
                // Output position k reads input element length-1-k, so the input is used back to
                // front. That element, shifted by i, indexes the key table, and the char found
                // there is lowered by intValue.
                try {
                    int i1 = 2 % 2;
                    byte[] bs = (byte[]) (s1 != null ? s1.getBytes("") : s1);
                    Object o;
                    if (s != null) {
                        int i2 = decodeToggle + 11;
                        decodeCounter = i2 % 128;
                        int i3 = i2 % 2;
                        o = s.toCharArray();
                    } else {
                        o = s;
                    }
                    char[] cs = (char[]) o;
                    LengthIndexCounter counter = new LengthIndexCounter();
                    char[] chars = keyChars;
                    Throwable e;
                    l1: {
                        // When keyChars is present, every entry is first mapped through a cached
                        // char-to-char reflective method into a fresh array. keyChars itself stays
                        // unchanged for the next call, and only the mapped copy is indexed below.
                        if (chars != null) {
                            int length = chars.length;
                            char[] cs1 = new char[length];
                            for (int i2 = 0; i2 < length; i2++) {
                                int i3 = decodeToggle + 53;
                                decodeCounter = i3 % 128;
                                int i4 = i3 % 2;
                                char c = chars[i2];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    Object o1 = MetadataSource.methodCache.get(798101214);
                                    if (o1 == null) {
                                        int i5 = 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        char c1 = (char) ExpandableListView.getPackedPositionType(0L);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class c2 = (Class) MetadataSource.resolveClass(i5, c1,
                                                2910 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 1), os2);
                                        o1 = c2.getMethod((String) os2[0], int.class);
                                        MetadataSource.methodCache.put(798101214, o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                cs1[i2] = charValue;
                            }
                            int i2 = decodeToggle + 27;
                            decodeCounter = i2 % 128;
                            int i3 = i2 % 2;
                            chars = cs1;
                        }
                        // intValue is computed once per call and then subtracted from every output
                        // char, so all positions share the same shift.
                        int id = keyId;
                        int intValue;
                        try {
                            Object[] os1 = {id};
                            Object o1 = MetadataSource.methodCache.get(-934108285);
                            if (o1 == null) {
                                int i2 = 37 - ImageFormat.getBitsPerPixel(0);
                                char c = (char) (8389 - Gravity.getAbsoluteGravity(0, 0));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                o1 = ((Class) MetadataSource.resolveClass(i2, c,
                                        351 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                MetadataSource.methodCache.put(-934108285, o1);
                            }
                            intValue = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        if (useByteInput) {
                            counter.length = bs.length;
                            char[] cs1 = new char[counter.length];
                            counter.index = 0;
                            // Back-to-front order: for a 3-byte input, output 0 comes from bs[2],
                            // output 1 from bs[1] and output 2 from bs[0]. The reflective call
                            // with the counter advances counter.index, which ends the loop.
                            while (counter.index < counter.length) {
                                cs1[counter.index] = (char) (chars[bs[counter.length - 1
                                        - counter.index] + i] - intValue);
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = counter;
                                    os1[0] = counter;
                                    Object o1 = MetadataSource.methodCache.get(1469797030);
                                    if (o1 == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class c = (Class) MetadataSource.resolveClass(41
                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                736 - Color.green(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) b1, os2);
                                        o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(1469797030, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                            }
                            os[0] = new String(cs1);
                            return;
                        }
                        // Reached only when useByteInput is false. The chars of s are read back to
                        // front like the bytes above, but the offset i is subtracted instead of
                        // added.
                        if (useCharInput) {
                            counter.length = cs.length;
                            char[] cs1 = new char[counter.length];
                            counter.index = 0;
                            while (counter.index < counter.length) {
                                int i2 = decodeCounter + 111;
                                decodeToggle = i2 % 128;
                                int i3 = i2 % 2;
                                cs1[counter.index] = (char) (chars[cs[counter.length - 1
                                        - counter.index] - i] - intValue);
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = counter;
                                    os1[0] = counter;
                                    Object o1 = MetadataSource.methodCache.get(1469797030);
                                    if (o1 == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class c = (Class) MetadataSource.resolveClass((elapsedCpuTime < 0L ? -1
                                                : elapsedCpuTime == 0L ? 0 : 1) + 39,
                                                (char) View.resolveSizeAndState(0, 0, 0),
                                                735 - MotionEvent.axisFromString(""));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) b1, os2);
                                        o1 = c.getMethod((String) os2[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(1469797030, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                            }
                            os[0] = new String(cs1);
                            return;
                        }
                        // Last path, for int input. It walks the same reversed order and advances
                        // counter.index directly instead of through the reflective call used by
                        // the other two paths.
                        counter.length = is.length;
                        char[] cs1 = new char[counter.length];
                        counter.index = 0;
                        while (counter.index < counter.length) {
                            cs1[counter.index] = (char) (chars[is[counter.length - 1
                                    - counter.index] - i] - intValue);
                            counter.index++;
                        }
                        String s2 = new String(cs1);
                        int i2 = decodeCounter + 45;
                        decodeToggle = i2 % 128;
                        if (i2 % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        os[0] = s2;
                        return;
                    }
                    // Same unwrap as the other decoders: the cause of an InvocationTargetException
                    // is rethrown so callers see the real failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(int i, short s, short s1, Object[] os) {
                // The buffer size is 4*s1 + 1. Both calls here pass s1 = 0, so the result is a
                // single byte taken from the start value, and the loop returns before reading
                // decodedKeyBytes.
                int i1 = 3 - i * 4;
                int i2 = s + 65;
                byte[] bs = decodedKeyBytes;
                int i3 = s1 * 4;
                byte[] bs1 = new byte[i3 + 1];
                int i4;
                if (bs == null) {
                    i4 = 0;
                    i2 = i1 + i3;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i2;
                    if (i4 == i3) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i1++;
                    byte b = bs[i1];
                    i4++;
                    i2 += b;
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 45;
            }
        };
        // Shared statement for deleteAll. It compiles the text returned by createQuery the first
        // time it is acquired and is reused after each release.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static long keyLong;

            static {
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keyLong = -7516077216858232532L;
            }

            // Decodes an obfuscated string into os[0].
            private static void decodeString(String s, int i, Object[] os) {
                // Approval.prepareChars builds the working array from the input chars, the offset
                // i and keyLong XORed with a fixed mask. Its first four chars act as a header.
                // From index 4 on, each char is XORed with header char index % 4, sent with its
                // distance from the header and keyLong through a cached reflective method, and
                // written back in place. The final String leaves the header out.
                try {
                    int i1 = 2 % 2;
                    int i2 = decodeToggle + 101;
                    decodeCounter = i2 % 128;
                    Object o;
                    if (i2 % 2 != 0) {
                        int i3 = 36 / 0;
                        if (s == null) {
                            o = s;
                        } else {
                            o = s.toCharArray();
                        }
                    } else if (s == null) {
                        o = s;
                    } else {
                        o = s.toCharArray();
                    }
                    char[] cs = (char[]) o;
                    Approval approval = new Approval();
                    // The XORed key is passed only here. The per-char step below receives the
                    // plain keyLong.
                    char[] cs1 = Approval.prepareChars(keyLong ^ 0x2ad19033ea92712cL, cs, i);
                    approval.index = 4;
                    while (approval.index < cs1.length) {
                        int i3 = decodeCounter + 123;
                        decodeToggle = i3 % 128;
                        int i4 = i3 % 2;
                        approval.offset = approval.index - 4;
                        int position = approval.index;
                        // The header repeats every four chars: position 9 is XORed with cs1[1] and
                        // position 12 with cs1[0].
                        long l = cs1[approval.index] ^ cs1[approval.index % 4];
                        long l1 = approval.offset;
                        long key = keyLong;
                        Throwable e;
                        l2: {
                            char charValue;
                            try {
                                Object[] os1 = new Object[3];
                                os1[2] = key;
                                os1[1] = l1;
                                os1[0] = l;
                                Object o1 = MetadataSource.methodCache.get(962248284);
                                if (o1 == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int i5 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 57;
                                    char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                                    Class c1 = (Class) MetadataSource.resolveClass(i5, c,
                                            987
                                            - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    String s1 = (String) os2[0];
                                    Class[] cs2 = new Class[3];
                                    Class<Long> c2 = long.class;
                                    cs2[0] = c2;
                                    cs2[1] = c2;
                                    cs2[2] = c2;
                                    o1 = c1.getMethod(s1, cs2);
                                    MetadataSource.methodCache.put(962248284, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            // The transformed char overwrites its own slot, so later positions
                            // never see the original value. Only header chars 0 to 3, which are
                            // never rewritten, are reused as masks.
                            cs1[position] = charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = approval;
                                os1[0] = approval;
                                Object o1 = MetadataSource.methodCache.get(-476817111);
                                if (o1 == null) {
                                    int i5 = (android.os.Process.myPid() >> 22) + 46;
                                    char c = (char) (50260 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o1 = ((Class) MetadataSource.resolveClass(i5, c,
                                            3285 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    MetadataSource.methodCache.put(-476817111, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Copies everything after the four-char header. A working array of n chars
                    // yields a String of n - 4 chars.
                    os[0] = new String(cs1, 4, cs1.length - 4);
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            // Returns the statement text that deleteAll runs through executeUpdateDelete.
            // Interning keeps a single shared instance of it.
            @Override
            public String createQuery() {
                int i = 2 % 2;
                int i1 = callCounter + 19;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                ViewConfiguration.getKeyRepeatTimeout();
                int i3 = ViewConfiguration.getPressedStateDuration() >> 16;
                Object[] os = new Object[1];
                decodeString("",
                        i3, os);
                String s = ((String) os[0]).intern();
                int i4 = callToggle + 81;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                return s;
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(int i, short s, byte b, Object[] os) {
                // Buffer length is 1 - 4*b. The call here passes b = 0, so one byte is produced
                // from the start value and the table is never indexed.
                byte[] bs = decodedKeyBytes;
                int i1 = 118 - i * 2;
                int i2 = b * 4;
                int i3 = 3 - s * 4;
                byte[] bs1 = new byte[1 - i2];
                int i4 = 0 - i2;
                int i5;
                if (bs == null) {
                    i1 = i4 + -i3;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    i3++;
                    bs1[i5] = (byte) i1;
                    if (i5 == i4) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i5++;
                    i1 += -bs[i3];
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 124;
            }
        };
    }

    // Decodes an obfuscated string into os[0].
    private static void decodeString(int i, char c, int i1, Object[] os) {
        // Builds the SQL for the outer query methods. i is the result length, i1 the start offset
        // into keyChars, and c the per-call key mixed into every character. Each position goes
        // through the same two cached reflective steps as the adapter's copy, but with the outer
        // keyLong, so the same arguments give different text here than there.
        try {
            int i2 = 2 % 2;
            // The shared counter is both the loop variable and an argument to the advancing call.
            // Its index must start at 0 for each pass, which is why it is reset before the second
            // pass.
            IndexCounter counter = new IndexCounter();
            long[] ls = new long[i];
            counter.index = 0;
            Throwable e;
            while (true) {
                if (counter.index < i) {
                    int i3 = decodeCounter + 79;
                    decodeToggle = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = counter.index;
                        char c1 = keyChars[i1 % counter.index];
                        Long l;
                        try {
                            Object[] os1 = {(int) c1};
                            Object o = MetadataSource.methodCache.get(113376761);
                            if (o == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class c2 = (Class) MetadataSource.resolveClass((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 48,
                                        (char) (android.os.Process.myTid() >> 22),
                                        456 - TextUtils.indexOf("", '0', 0, 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c2.getMethod((String) os2[0], int.class);
                                MetadataSource.methodCache.put(113376761, o);
                            }
                            // The cast to Long unboxes the reflective result. A method returning
                            // some other type would fail here with ClassCastException, which is
                            // then rethrown.
                            l = (Long) ((Method) o).invoke(null, os1);
                            l.longValue();
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        long l1 = counter.index;
                        long key = DelayedOnboardingDao_Impl.keyLong;
                        long longValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c;
                            os1[2] = key;
                            os1[1] = l1;
                            os1[0] = l;
                            Object o = MetadataSource.methodCache.get(-818487838);
                            if (o == null) {
                                Class c2 = (Class) MetadataSource.resolveClass(37
                                        - TextUtils.lastIndexOf("", '0'),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8389),
                                        350 - (byte) KeyEvent.getModifierMetaStateMask());
                                Class[] cs = new Class[4];
                                Class<Long> c3 = long.class;
                                cs[0] = c3;
                                cs[1] = c3;
                                cs[2] = c3;
                                cs[3] = int.class;
                                o = c2.getMethod("", cs);
                                MetadataSource.methodCache.put(-818487838, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        ls[i4] = longValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = counter;
                            os1[0] = counter;
                            Object o = MetadataSource.methodCache.get(201148045);
                            if (o == null) {
                                Class c2 = (Class) MetadataSource.resolveClass(40 - View.MeasureSpec.getSize(0),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        696 - View.MeasureSpec.getSize(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    } else {
                        int i4 = counter.index;
                        char c1 = keyChars[i1 + counter.index];
                        Long l;
                        try {
                            Object[] os1 = {(int) c1};
                            Object o = MetadataSource.methodCache.get(113376761);
                            if (o == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class c2 = (Class) MetadataSource.resolveClass((elapsedCpuTime < 0L ? -1
                                        : elapsedCpuTime == 0L ? 0 : 1) + 47,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        457 - View.getDefaultSize(0, 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c2.getMethod((String) os2[0], int.class);
                                MetadataSource.methodCache.put(113376761, o);
                            }
                            l = (Long) ((Method) o).invoke(null, os1);
                            l.longValue();
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        long l1 = counter.index;
                        long key = DelayedOnboardingDao_Impl.keyLong;
                        long longValue;
                        try {
                            Object[] os1 = new Object[4];
                            os1[3] = (int) c;
                            os1[2] = key;
                            os1[1] = l1;
                            os1[0] = l;
                            Object o = MetadataSource.methodCache.get(-818487838);
                            if (o == null) {
                                Class c2 = (Class) MetadataSource.resolveClass(View.MeasureSpec.getMode(0) + 38,
                                        (char) (TextUtils.lastIndexOf("", '0') + 8390),
                                        351 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                Class[] cs = new Class[4];
                                Class<Long> c3 = long.class;
                                cs[0] = c3;
                                cs[1] = c3;
                                cs[2] = c3;
                                cs[3] = int.class;
                                o = c2.getMethod("", cs);
                                MetadataSource.methodCache.put(-818487838, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        ls[i4] = longValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = counter;
                            os1[0] = counter;
                            Object o = MetadataSource.methodCache.get(201148045);
                            if (o == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class c2 = (Class) MetadataSource.resolveClass(41
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) Drawable.resolveOpacity(0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 696);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    int i4 = decodeToggle + 95;
                    decodeCounter = i4 % 128;
                    int i5 = i4 % 2;
                    continue;
                }
                // Second pass over the computed values. Each long keeps only its low 16 bits when
                // cast through int to char, and the result is written at the counter's current
                // position.
                char[] cs = new char[i];
                counter.index = 0;
                while (true) {
                    if (counter.index >= i) {
                        // The String is created only once every position is filled. os[0] is the
                        // single output slot, so callers must pass an array of at least one
                        // element.
                        os[0] = new String(cs);
                        return;
                    }
                    cs[counter.index] = (char) (int) ls[counter.index];
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = counter;
                        os1[0] = counter;
                        Object o = MetadataSource.methodCache.get(201148045);
                        if (o == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int i3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39;
                            char c1 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class c2 = (Class) MetadataSource.resolveClass(i3, c1,
                                    697 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // Unwraps reflective failures: InvocationTargetException carries the target's
            // exception as its cause, and that is what gets rethrown. Errors without a cause leave
            // unchanged.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, reaches the caller of decodeString without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a cold Single. Nothing touches the database until subscription, and each
     * subscription inserts the entity again and emits the new row's id. The entity is captured by
     * reference, so its field values at subscription time, not at call time, are what get written.
     */
    @Override
    public final Single<Long> insert(final DelayedOnboardingEntity entity) {
        int i = 2 % 2;
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int callToggle = 1;
            private static int callCounter;

            @Override
            public Long call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 85;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                // call delegates to insertEntity, which holds the transaction. The autoboxed id is
                // emitted as the Single's value.
                Long l = insertEntity();
                int i3 = callToggle + 51;
                callCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 98 / 0;
                }
                return l;
            }

            private Long insertEntity() throws Exception {
                int i3 = 2 % 2;
                int i4 = callCounter + 63;
                callToggle = i4 % 128;
                int i5 = i4 % 2;
                // The transaction follows the usual order: begin, run the insert, mark it
                // successful, then end it in finally. endTransaction commits only when the mark
                // was set, so an exception from the insert rolls the work back and reaches the
                // subscriber as the Single's error.
                database.beginTransaction();
                Long l;
                try {
                    // insertAndReturnId acquires the adapter's shared statement, binds this entity
                    // through bind, runs executeInsert and releases the statement. The long it
                    // returns is SQLite's rowid for the inserted row.
                    long insertAndReturnId = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    l = insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
                int i6 = callCounter + 73;
                callToggle = i6 % 128;
                if (i6 % 2 == 0) {
                    throw null;
                }
                return l;
            }
        });
        int i1 = callCounter + 51;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        return single;
    }

    /**
     * Cold Completable. Each subscription runs one update of the captured entity in its own
     * transaction. Completable.fromCallable ignores the null that updateEntity returns and only
     * signals completion or the thrown error.
     */
    @Override
    public final Completable updateDelayedOnboarding(final DelayedOnboardingEntity entity) {
        int i = 2 % 2;
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callCounter;
            private static int callToggle = 1;

            @Override
            public Void call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 57;
                callToggle = i1 % 128;
                if (i1 % 2 == 0) {
                    updateEntity();
                    ((Object) null).hashCode();
                    throw null;
                }
                Void result = updateEntity();
                int i2 = callCounter + 83;
                callToggle = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 60 / 0;
                }
                return result;
            }

            private Void updateEntity() throws Exception {
                int i3 = 2 % 2;
                int i4 = callToggle + 69;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                database.beginTransaction();
                try {
                    // handle binds the entity through the update adapter and runs the statement.
                    // It returns the number of changed rows, which is ignored here, so updating an
                    // id that has no row still completes normally.
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                } finally {
                    // Ending the transaction in finally rolls back a failed update and still lets
                    // the exception propagate to the Completable's error path.
                    database.endTransaction();
                }
                int i6 = callToggle + 99;
                callCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 26 / 0;
                }
                return null;
            }
        });
        int i1 = callToggle + 71;
        callCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 41 / 0;
        }
        return completable;
    }

    /**
     * Cold Completable that empties the table on each subscription. The statement text comes from
     * deleteAllStatement's createQuery.
     */
    @Override
    public final Completable deleteAll() {
        int i = 2 % 2;
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callCounter;
            private static int callToggle = 1;

            @Override
            public Void call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 117;
                callToggle = i1 % 128;
                int i2 = i1 % 2;
                Void result = deleteAllRows();
                int i3 = callToggle + 69;
                callCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return result;
            }

            private Void deleteAllRows() throws Exception {
                int i3 = 2 % 2;
                int i4 = callCounter + 73;
                callToggle = i4 % 128;
                int i5 = i4 % 2;
                // The statement is acquired before the transaction opens and released in the same
                // finally that ends it. The shared statement is returned to its holder even when
                // the delete throws, and a later deleteAll can acquire it again.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns how many rows were removed. That count is
                    // ignored, so an already empty table completes normally.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
                int i6 = callToggle + 115;
                callCounter = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
        });
        int i1 = callCounter + 17;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        return completable;
    }

    /**
     * Builds the query once, when getAll is called, with no bind arguments, which is the 0 passed
     * to acquire. It returns a Maybe that runs the query on each subscription. Maybe.fromCallable
     * completes empty only when the callable returns null. queryAll returns a list, so an empty
     * table gives a success with an empty list, not an empty Maybe.
     */
    @Override
    public final Maybe<List<DelayedOnboardingEntity>> getAll() {
        int i = 2 % 2;
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.getDeadChar(0, 0);
        ImageFormat.getBitsPerPixel(0);
        int i1 = (android.os.Process.myPid() >> 22) + 32;
        char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i2 = android.os.Process.myTid() >> 22;
        Object[] os = new Object[1];
        decodeString(i1, c, i2, os);
        // RoomSQLiteQuery.acquire takes a pooled query object with the given number of argument
        // slots. It is released from the Callable's finalize, not after each run, so the same
        // Maybe can be subscribed again and reuse the query.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
        Maybe<List<DelayedOnboardingEntity>> maybe = Maybe.fromCallable(new Callable<List<DelayedOnboardingEntity>>() {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            // Seed for the grid width. decodeString passes it through a cached reflective char
            // method, and the result is the column count used in every row * width + column
            // lookup.
            private static char gridSize;
            private static char[] keyChars;

            static {
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                gridSize = '\u7636';
                keyChars = new char[]{};
            }

            @Override
            public List<DelayedOnboardingEntity> call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 15;
                callToggle = i1 % 128;
                List<DelayedOnboardingEntity> result;
                if (i1 % 2 == 0) {
                    result = queryAll();
                    int i2 = 77 / 0;
                } else {
                    // call delegates to queryAll, whose list becomes the Maybe's success value.
                    result = queryAll();
                }
                int i2 = callToggle + 63;
                callCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 86 / 0;
                }
                return result;
            }

            private List<DelayedOnboardingEntity> queryAll() throws Exception {
                try {
                    int i5 = 2 % 2;
                    // DBUtil.query with maybeCopy false returns the database cursor directly, and
                    // no cancellation signal is given. The cursor must be closed on every exit, so
                    // each return and throw below is preceded by close.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    int columnIndexOrThrow;
                    int columnIndexOrThrow1;
                    int columnIndexOrThrow2;
                    int columnIndexOrThrow3;
                    int columnIndexOrThrow4;
                    int columnIndexOrThrow5;
                    List<DelayedOnboardingEntity> list;
                    Throwable e;
                    try {
                        byte b = (byte) (47 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2;
                        Object[] os1 = new Object[1];
                        decodeString(b, i6, "", os1);
                        // Column indexes are looked up by name once, before the row loop, not for
                        // each row. getColumnIndexOrThrow throws IllegalArgumentException when the
                        // result set lacks a column, and the catch closes the cursor before
                        // rethrowing.
                        columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                        byte b1 = (byte) (TextUtils.getTrimmedLength("") + 74);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i7 = 17
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        Object[] os2 = new Object[1];
                        decodeString(b1, i7,
                                "",
                                os2);
                        columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                        byte b2 = (byte) (96 - TextUtils.getTrimmedLength(""));
                        int i8 = TextUtils.getCapsMode("", 0, 0) + 14;
                        Object[] os3 = new Object[1];
                        decodeString(b2, i8, "", os3);
                        columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                        byte b3 = (byte) (2 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        int i9 = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] os4 = new Object[1];
                        decodeString(b3, i9, "", os4);
                        columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                        byte b4 = (byte) (45 - TextUtils.getTrimmedLength(""));
                        int i10 = 9 - KeyEvent.keyCodeFromString("");
                        Object[] os5 = new Object[1];
                        decodeString(b4, i10, "", os5);
                        columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                        byte b5 = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28);
                        int i11 = 11 - View.resolveSizeAndState(0, 0, 0);
                        Object[] os6 = new Object[1];
                        decodeString(b5, i11, "", os6);
                        columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                        // The list is created with the row count as its capacity, so adding the
                        // rows never has to grow it.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e1) {
                        e = e1;
                        cursor.close();
                        throw e;
                    }
                    while (true) {
                        boolean moveToNext;
                        try {
                            // moveToNext sits in its own try so a cursor failure breaks out to the
                            // close-and-rethrow at the end of the method instead of leaving the
                            // cursor open.
                            moveToNext = cursor.moveToNext();
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        if (!moveToNext) {
                            cursor.close();
                            return list;
                        }
                        int i6 = callCounter + 109;
                        callToggle = i6 % 128;
                        int i7 = i6 % 2;
                        long l;
                        long l1;
                        long l2;
                        boolean z;
                        boolean z1;
                        l2: {
                            try {
                                if (i7 == 0) {
                                    cursor.getLong(columnIndexOrThrow);
                                    cursor.getLong(columnIndexOrThrow1);
                                    cursor.getLong(columnIndexOrThrow2);
                                    cursor.getInt(columnIndexOrThrow3);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // Values are read in the order bindEntity wrote them: three longs,
                                // then two integer flags where any non-zero value means true, and
                                // finally a text column that stays null when it holds SQL NULL.
                                l = cursor.getLong(columnIndexOrThrow);
                                l1 = cursor.getLong(columnIndexOrThrow1);
                                l2 = cursor.getLong(columnIndexOrThrow2);
                                z = cursor.getInt(columnIndexOrThrow3) != 0;
                                if (cursor.getInt(columnIndexOrThrow4) == 0) {
                                    z1 = false;
                                    break l2;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i8 = callToggle + 51;
                            callCounter = i8 % 128;
                            int i9 = i8 % 2;
                            try {
                                z1 = true;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        String s;
                        l3: {
                            try {
                                // isNull is checked first because getString on a NULL column does
                                // not give a reliable null on every cursor type. Checking it
                                // explicitly keeps a stored null as a Java null.
                                if (cursor.isNull(columnIndexOrThrow5)) {
                                    s = null;
                                    break l3;
                                }
                                s = cursor.getString(columnIndexOrThrow5);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i8 = callToggle + 85;
                            callCounter = i8 % 128;
                            int i9 = i8 % 2;
                            try {} catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        try {
                            // The six read values go to the entity constructor in read order. The
                            // longs are passed positionally, so the constructor's parameter order
                            // must match the column order above.
                            list.add(new DelayedOnboardingEntity(l, l1, l2, z, z1, s));
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Reached only through a break from one of the row-reading try blocks. The
                    // cursor is closed first and the stored exception then propagates through the
                    // outer catch.
                    cursor.close();
                    throw e;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Decodes an obfuscated column name into os[0].
            private static void decodeString(byte b, int i, String s, Object[] os) {
                // Works through the chars in pairs against a key grid that is charValue columns
                // wide. For an odd length, the last char is handled alone by subtracting b. A pair
                // of equal chars has b subtracted from both. Any other pair is looked up in the
                // grid and replaced by the chars at row * width + column positions. Each output
                // char is finally XORed with 0x359a, and the result goes into os[0].
                try {
                    int i1 = 2 % 2;
                    int i2 = decodeCounter + 31;
                    decodeToggle = i2 % 128;
                    int i3 = i2 % 2;
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    PairCipherState cipher = new PairCipherState();
                    char[] chars = keyChars;
                    Throwable e;
                    l1: {
                        // When keyChars is present, each entry is mapped through a cached
                        // reflective char method into a new array. The pair lookups index that
                        // mapped copy, so the stored table is left as it is.
                        if (chars != null) {
                            int length = chars.length;
                            char[] cs1 = new char[length];
                            for (int i4 = 0; i4 < length; i4++) {
                                char c = chars[i4];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    Object o = MetadataSource.methodCache.get(529045432);
                                    if (o == null) {
                                        int i5 = 30 - KeyEvent.normalizeMetaState(0);
                                        char c1 = (char) (3147 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class c2 = (Class) MetadataSource.resolveClass(i5, c1,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1099);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        Object[] os2 = new Object[1];
                                        decodeName(b1, b2, (byte) b2, os2);
                                        o = c2.getMethod((String) os2[0], int.class);
                                        MetadataSource.methodCache.put(529045432, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                cs1[i4] = charValue;
                            }
                            int i4 = decodeCounter + 29;
                            decodeToggle = i4 % 128;
                            if (i4 % 2 == 0) {
                                int i5 = 4 / 2;
                            }
                            chars = cs1;
                        }
                        // gridSize becomes charValue through the same cached method as the table
                        // entries. Every row * width + column index below uses it as the width.
                        char c = gridSize;
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o = MetadataSource.methodCache.get(529045432);
                            if (o == null) {
                                Class c1 = (Class) MetadataSource.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 30, (char) (TextUtils.indexOf("", '0', 0, 0) + 3148),
                                        1100 - (android.os.Process.myTid() >> 22));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] os2 = new Object[1];
                                decodeName(b1, b2, (byte) b2, os2);
                                o = c1.getMethod((String) os2[0], int.class);
                                MetadataSource.methodCache.put(529045432, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        char[] cs1 = new char[i];
                        int i4;
                        // With i = 7, the char at index 6 is handled here and the pair loop covers
                        // indexes 0 to 5. With i = 6, i4 stays 6 and every char is paired.
                        if (i % 2 != 0) {
                            i4 = i - 1;
                            cs1[i4] = (char) (cs[i4] - b);
                        } else {
                            i4 = i;
                        }
                        // Pairs start at even indexes and the loop steps by two. The i4 > 1 test
                        // skips the loop when no full pair exists, as for a single-char input.
                        if (i4 > 1) {
                            cipher.index = 0;
                            while (cipher.index < i4) {
                                int i5 = decodeCounter + 123;
                                decodeToggle = i5 % 128;
                                int i6 = i5 % 2;
                                cipher.firstChar = cs[cipher.index];
                                cipher.secondChar = cs[cipher.index + 1];
                                // Two equal chars would map to the same grid cell, so they bypass
                                // the grid and are only shifted by b.
                                if (cipher.firstChar == cipher.secondChar) {
                                    cs1[cipher.index] = (char) (cipher.firstChar - b);
                                    cs1[cipher.index + 1] = (char) (cipher.secondChar - b);
                                } else {
                                    int intValue;
                                    try {
                                        Object[] os1 = new Object[13];
                                        os1[12] = cipher;
                                        os1[11] = (int) charValue;
                                        os1[10] = cipher;
                                        os1[9] = cipher;
                                        os1[8] = (int) charValue;
                                        os1[7] = cipher;
                                        os1[6] = cipher;
                                        os1[5] = (int) charValue;
                                        os1[4] = cipher;
                                        os1[3] = cipher;
                                        os1[2] = (int) charValue;
                                        os1[1] = cipher;
                                        os1[0] = cipher;
                                        Object o = MetadataSource.methodCache.get(-696610871);
                                        if (o == null) {
                                            Class c1 = (Class) MetadataSource.resolveClass(79
                                                    - View.resolveSizeAndState(0, 0, 0),
                                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 49729),
                                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 2571);
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) b1;
                                            Object[] os2 = new Object[1];
                                            decodeName(b1, b2, (byte) (b2 | 0x33), os2);
                                            String s1 = (String) os2[0];
                                            Class[] cs2 = new Class[13];
                                            cs2[0] = Object.class;
                                            cs2[1] = Object.class;
                                            Class<Integer> c2 = int.class;
                                            cs2[2] = c2;
                                            cs2[3] = Object.class;
                                            cs2[4] = Object.class;
                                            cs2[5] = c2;
                                            cs2[6] = Object.class;
                                            cs2[7] = Object.class;
                                            cs2[8] = c2;
                                            cs2[9] = Object.class;
                                            cs2[10] = Object.class;
                                            cs2[11] = c2;
                                            cs2[12] = Object.class;
                                            o = c1.getMethod(s1, cs2);
                                            MetadataSource.methodCache.put(-696610871, o);
                                        }
                                        // The cipher state object fills most of the thirteen
                                        // arguments, with the grid width in every fourth slot. The
                                        // call's int result is compared with secondColumn to pick
                                        // one of the three replacement rules below.
                                        intValue = (Integer) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    // Rule chosen when the reflective result equals secondColumn.
                                    // A second reflective call gives the grid index for the first
                                    // output, and the second output reads row secondRow, column
                                    // secondColumn.
                                    if (intValue == cipher.secondColumn) {
                                        int intValue1;
                                        try {
                                            Object[] os1 = new Object[11];
                                            os1[10] = cipher;
                                            os1[9] = (int) charValue;
                                            os1[8] = cipher;
                                            os1[7] = (int) charValue;
                                            os1[6] = (int) charValue;
                                            os1[5] = cipher;
                                            os1[4] = cipher;
                                            os1[3] = (int) charValue;
                                            os1[2] = (int) charValue;
                                            os1[1] = cipher;
                                            os1[0] = cipher;
                                            Object o = MetadataSource.methodCache.get(1699246629);
                                            if (o == null) {
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                int i7 = 34 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                char c1 = (char) (Gravity.getAbsoluteGravity(0, 0) + 54756);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                Class c2 = (Class) MetadataSource.resolveClass(i7, c1,
                                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 621);
                                                byte b1 = (byte) 0;
                                                byte b2 = (byte) b1;
                                                Object[] os2 = new Object[1];
                                                decodeName(b1, b2, (byte) (b2 | 0x32), os2);
                                                String s1 = (String) os2[0];
                                                Class[] cs2 = new Class[11];
                                                cs2[0] = Object.class;
                                                cs2[1] = Object.class;
                                                Class<Integer> c3 = int.class;
                                                cs2[2] = c3;
                                                cs2[3] = c3;
                                                cs2[4] = Object.class;
                                                cs2[5] = Object.class;
                                                cs2[6] = c3;
                                                cs2[7] = c3;
                                                cs2[8] = Object.class;
                                                cs2[9] = c3;
                                                cs2[10] = Object.class;
                                                o = c2.getMethod(s1, cs2);
                                                MetadataSource.methodCache.put(1699246629, o);
                                            }
                                            intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        int i7 = cipher.secondRow * charValue
                                                + cipher.secondColumn;
                                        cs1[cipher.index] = chars[intValue1];
                                        cs1[cipher.index + 1] = chars[i7];
                                        int i8 = decodeCounter + 31;
                                        decodeToggle = i8 % 128;
                                        int i9 = i8 % 2;
                                    } else if (cipher.firstRow == cipher.secondRow) {
                                        int i7 = decodeCounter + 27;
                                        decodeToggle = i7 % 128;
                                        int i8 = i7 % 2;
                                        cipher.firstColumn = (cipher.firstColumn + charValue - 1) % charValue;
                                        cipher.secondColumn = (cipher.secondColumn + charValue
                                                - 1) % charValue;
                                        int i9 = cipher.firstRow * charValue + cipher.firstColumn;
                                        int i10 = cipher.secondRow * charValue
                                                + cipher.secondColumn;
                                        cs1[cipher.index] = chars[i9];
                                        cs1[cipher.index + 1] = chars[i10];
                                    } else {
                                        // Different rows and columns: the two chars trade columns.
                                        // Each output keeps its own row but takes the other char's
                                        // column. With width 5, row 1 column 2 and row 3 column 4
                                        // give indexes 1*5 + 4 = 9 and 3*5 + 2 = 17.
                                        int i7 = cipher.firstRow * charValue
                                                + cipher.secondColumn;
                                        int i8 = cipher.secondRow * charValue + cipher.firstColumn;
                                        cs1[cipher.index] = chars[i7];
                                        cs1[cipher.index + 1] = chars[i8];
                                        int i9 = decodeCounter + 75;
                                        decodeToggle = i9 % 128;
                                        int i10 = i9 % 2;
                                    }
                                }
                                // Advancing by two keeps every pair start even, which the
                                // odd-length split above relies on.
                                cipher.index += 2;
                            }
                        }
                        // The XOR covers all i positions after the pair step, including the char
                        // handled by the odd-length branch.
                        for (int i5 = 0; i5 < i; i5++) {
                            cs1[i5] ^= 0x359a;
                        }
                        os[0] = new String(cs1);
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            // Releases the pooled query when this Callable is garbage collected. The Callable
            // captures the RoomSQLiteQuery, and the query has to stay usable for every
            // subscription of the returned Maybe, which is why queryAll never releases it itself.
            @Override
            protected void finalize() {
                int i5 = 2 % 2;
                int i6 = callCounter + 47;
                callToggle = i6 % 128;
                if (i6 % 2 == 0) {
                    query.release();
                    int i7 = 26 / 0;
                } else {
                    query.release();
                }
                int i7 = callToggle + 1;
                callCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 17 / 0;
                }
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(int i, byte b, byte b1, Object[] os) {
                // The buffer size is 1 - 4*b. Both callers pass b = 0, so one byte is produced
                // from 122 - b1 and the loop returns before reading decodedKeyBytes. The b1 values
                // differ between calls, so the two lookups get different names.
                int i1 = b * 4;
                byte[] bs = decodedKeyBytes;
                int i2 = i * 2 + 4;
                int i3 = 122 - b1;
                byte[] bs1 = new byte[1 - i1];
                int i4 = 0 - i1;
                int i5 = -1;
                if (bs == null) {
                    i3 = i2 + i3;
                    i2++;
                }
                while (true) {
                    i5++;
                    bs1[i5] = (byte) i3;
                    if (i5 == i4) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i3 += bs[i2];
                    i2++;
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 79;
            }

            // Instance copy of the rethrow helper, so code inside this Callable can pass checked
            // exceptions on without declaring them. The cast to the type variable is erased, so it
            // cannot fail at run time.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = callToggle + 7;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return maybe;
    }

    /**
     * Same shape as getAll: the query is built once with no arguments, and every returned row is
     * turned into an entity. Any filtering of rows happens in the decoded SQL, since the Java loop
     * keeps each row it reads. RxRoom.createSingle runs the Callable on subscription and emits its
     * result as the single value, or reports a thrown exception as the error.
     */
    @Override
    public final Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
        int i = 2 % 2;
        SystemClock.elapsedRealtimeNanos();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        AndroidCharacter.getMirror('0');
        int i1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 73;
        char c = (char) (31665 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        float complexToFloat = TypedValue.complexToFloat(0);
        int i2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32;
        Object[] os = new Object[1];
        decodeString(i1, c, i2, os);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 0);
        Single<List<DelayedOnboardingEntity>> single = RxRoom.createSingle(new Callable<List<DelayedOnboardingEntity>>() {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset;
            private static short[] keyShorts;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static int keyIndex;
            // Byte key table. When present it drives the byte branch for both the length and the
            // per-char values, with each entry XORed with the fixed 64-bit mask and narrowed back
            // to a byte.
            private static byte[] keyBytes;
            private static int keyBase;
            private static int keySeed;

            static {
                keyOffset = 0;
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                // After masking it is added to the start position. On the byte path it is also
                // passed with i to the reflective call that chooses which keyBytes entry supplies
                // the length.
                keyIndex = 768564555;
                keyBytes = new byte[]{};
                // Passed with i1 to the first reflective call. After masking it is also added to
                // the table-based length when that call returns -1.
                keyBase = -66259322;
                // Passed with i2, the state and the builder to the reflective step that emits the
                // first char.
                keySeed = -730915076;
            }

            // Decodes an obfuscated column name into os[0].
            private static void decodeString(byte b, short s, int i, int i1, int i2, Object[] os) {
                // Builds the result one char at a time. A reflective call on i1 and keyBase gives
                // the length, which is recomputed from the key tables when the call returns -1. A
                // reflective step then appends the first char to builder, and each later char is
                // the previous char plus a value read from the key table as state.position steps
                // downward. Each char depends on the one before it, so the string has to be
                // produced strictly in order.
                try {
                    int i3 = 2 % 2;
                    StreamCipherState state = new StreamCipherState();
                    StringBuilder builder = new StringBuilder();
                    int base = keyBase;
                    Throwable e;
                    l1: {
                        int intValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = base;
                            os1[0] = i1;
                            Object o = MetadataSource.methodCache.get(-951936524);
                            if (o == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                                Class c = (Class) MetadataSource.resolveClass((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) + 41,
                                        (char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1),
                                        2969 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                int i4 = keyOffset;
                                byte b1 = (byte) (i4 - 4);
                                Object[] os2 = new Object[1];
                                decodeName((byte) (i4 + 2), b1, (byte) (b1 - 1), os2);
                                String s1 = (String) os2[0];
                                Class[] cs = new Class[2];
                                cs[1] = cs[0] = int.class;
                                o = c.getMethod(s1, cs);
                                MetadataSource.methodCache.put(-951936524, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int i4;
                        // A result of -1 from the first reflective call means the length is
                        // recomputed from the key tables. i4 records that this happened and later
                        // adds 1 to the start position.
                        if (intValue == -1) {
                            i4 = 1;
                        } else {
                            i4 = 0;
                        }
                        if (i4 != 0) {
                            // When keyBytes is present, its entries are first mapped through a
                            // cached byte-to-byte method into a copy. The copy only decides which
                            // of the next two branches runs; the length itself is read from the
                            // raw keyBytes.
                            byte[] source = keyBytes;
                            if (source != null) {
                                int length = source.length;
                                byte[] bs = new byte[length];
                                for (int i5 = 0; i5 < length; i5++) {
                                    byte b1 = source[i5];
                                    byte byteValue;
                                    try {
                                        Object[] os1 = {(int) b1};
                                        Object o = MetadataSource.methodCache.get(1396295252);
                                        if (o == null) {
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            Class c = (Class) MetadataSource.resolveClass((globalActionKeyTimeout
                                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 29,
                                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 58860),
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2939);
                                            byte b2 = (byte) (keyOffset - 3);
                                            byte b3 = (byte) (b2 - 1);
                                            Object[] os2 = new Object[1];
                                            decodeName(b2, b3, (byte) (b3 - 1), os2);
                                            o = c.getMethod((String) os2[0], int.class);
                                            MetadataSource.methodCache.put(1396295252, o);
                                        }
                                        byteValue = (Byte) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    bs[i5] = byteValue;
                                }
                                source = bs;
                            }
                            if (source != null) {
                                byte[] rawBytes = keyBytes;
                                int index = keyIndex;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = index;
                                    os1[0] = i;
                                    Object o = MetadataSource.methodCache.get(-951936524);
                                    if (o == null) {
                                        int i5 = (android.os.Process.myPid() >> 22) + 42;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class c = (Class) MetadataSource.resolveClass(i5,
                                                (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                                2969 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        int i6 = keyOffset;
                                        byte b1 = (byte) (i6 - 4);
                                        Object[] os2 = new Object[1];
                                        decodeName((byte) (i6 + 2), b1, (byte) (b1 - 1), os2);
                                        String s1 = (String) os2[0];
                                        Class[] cs = new Class[2];
                                        cs[1] = cs[0] = int.class;
                                        o = c.getMethod(s1, cs);
                                        MetadataSource.methodCache.put(-951936524, o);
                                    }
                                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                // XORing a byte with the 64-bit mask and casting back keeps only
                                // the low 8 bits of the result. The sum is then cast to byte, so a
                                // length from this path lies between -128 and 127, and only a
                                // positive one produces output.
                                intValue = (byte) ((byte) (int) (rawBytes[intValue1]
                                        ^ 0x3f7f3e75fc0cf6c0L) + (int) (keyBase ^ 0x3f7f3e75fc0cf6c0L));
                                int i5 = decodeToggle + 67;
                                decodeCounter = i5 % 128;
                                int i6 = i5 % 2;
                            } else {
                                // Fallback for when no byte table is present. The length comes
                                // from keyShorts instead and is narrowed to short, which widens
                                // the possible range to -32768 through 32767.
                                intValue = (short) ((short) (int) (keyShorts[i
                                        + (int) (keyIndex ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                                        + (int) (keyBase ^ 0x3f7f3e75fc0cf6c0L));
                            }
                        }
                        // A length of zero or less skips generation entirely, and os[0] receives
                        // the builder's empty String.
                        if (intValue > 0) {
                            int i5 = decodeCounter + 83;
                            decodeToggle = i5 % 128;
                            int i6;
                            int i7;
                            if (i5 % 2 == 0) {
                                i6 = (i >>> intValue >>> 5) - (int) (keyIndex | 0x3f7f3e75fc0cf6c0L);
                                if (i4 == 0) {
                                    i7 = 0;
                                } else {
                                    i7 = 1;
                                }
                            } else {
                                i6 = i + intValue - 2 + (int) (keyIndex ^ 0x3f7f3e75fc0cf6c0L);
                                if (i4 == 0) {
                                    i7 = 0;
                                } else {
                                    i7 = 1;
                                }
                            }
                            // state.position marks where the walk through the key table starts. It
                            // is the computed offset plus 1 when the length came from the tables.
                            state.position = i6 + i7;
                            int seed = keySeed;
                            Object o;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = builder;
                                os1[2] = seed;
                                os1[1] = i2;
                                os1[0] = state;
                                Object o1 = MetadataSource.methodCache.get(-1101221274);
                                if (o1 == null) {
                                    int i8 = 30 - (android.os.Process.myTid() >> 22);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class c = (Class) MetadataSource.resolveClass(i8,
                                            (char) (50075
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                            3073 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte b1 = (byte) (keyOffset - 4);
                                    byte b2 = (byte) b1;
                                    Object[] os2 = new Object[1];
                                    decodeName(b1, b2, (byte) (b2 - 1), os2);
                                    String s1 = (String) os2[0];
                                    Class[] cs = new Class[4];
                                    cs[0] = Object.class;
                                    cs[2] = cs[1] = int.class;
                                    cs[3] = Object.class;
                                    o1 = c.getMethod(s1, cs);
                                    MetadataSource.methodCache.put(-1101221274, o1);
                                }
                                // The reflective step gets the builder and returns it, and the
                                // first char it set in state.current is appended to that returned
                                // builder before the loop begins.
                                o = ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            ((StringBuilder) o).append(state.current);
                            state.previous = state.current;
                            byte[] source = keyBytes;
                            if (source != null) {
                                int length = source.length;
                                byte[] bs = new byte[length];
                                for (int i8 = 0; i8 < length; i8++) {
                                    int i9 = decodeToggle + 85;
                                    decodeCounter = i9 % 128;
                                    int i10 = i9 % 2;
                                    bs[i8] = (byte) (int) (source[i8] ^ 0x3f7f3e75fc0cf6c0L);
                                }
                                source = bs;
                            }
                            int i8;
                            if (source != null) {
                                int i9 = decodeToggle + 19;
                                decodeCounter = i9 % 128;
                                if (i9 % 2 == 0) {
                                    i8 = 1;
                                } else {
                                    i8 = 0;
                                }
                            } else {
                                i8 = 0;
                            }
                            // count starts at 1 because the first char is already in the builder.
                            // The loop adds intValue - 1 more, so a length of 4 gives the
                            // reflective char plus three loop chars.
                            state.count = 1;
                            int i9 = decodeToggle + 15;
                            decodeCounter = i9 % 128;
                            int i10 = i9 % 2;
                            while (state.count < intValue) {
                                if (i8 != 0) {
                                    int i11 = decodeCounter + 67;
                                    decodeToggle = i11 % 128;
                                    int i12;
                                    if (i11 % 2 == 0) {
                                        byte b1 = (byte) (int) (keyBytes[state.position = state.position]
                                                ^ 0x3f7f3e75fc0cf6c0L);
                                        i12 = state.previous - ((byte) (b1 - s) | b);
                                    } else {
                                        byte b1 = (byte) (int) (keyBytes[state.position--]
                                                ^ 0x3f7f3e75fc0cf6c0L);
                                        i12 = state.previous + ((byte) (b1 + s) ^ b);
                                    }
                                    state.current = (char) i12;
                                } else {
                                    short s1 = (short) (int) (keyShorts[state.position--]
                                            ^ 0x3f7f3e75fc0cf6c0L);
                                    // Each new char is the previous one plus the table value
                                    // adjusted by s and XORed with b. The sum is computed in int
                                    // and narrowed to char, so results above 65535 wrap around.
                                    state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.count++;
                            }
                        }
                        os[0] = builder.toString();
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public List<DelayedOnboardingEntity> call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 13;
                callToggle = i1 % 128;
                if (i1 % 2 == 0) {
                    queryCompletedUnsynced();
                    ((Object) null).hashCode();
                    throw null;
                }
                // call returns the freshly read list. RxRoom.createSingle emits it as the single
                // value, and an exception from the query becomes the Single's error.
                return queryCompletedUnsynced();
            }

            private List<DelayedOnboardingEntity> queryCompletedUnsynced() throws Exception {
                try {
                    int i5 = 2 % 2;
                    // The cursor comes straight from the database, not from a copy, and is closed
                    // on each exit below, both after the last row and on a failed read.
                    Cursor cursor = DBUtil.query(database, query,
                            false, null);
                    int columnIndexOrThrow;
                    int columnIndexOrThrow1;
                    int columnIndexOrThrow2;
                    int columnIndexOrThrow3;
                    int columnIndexOrThrow4;
                    int columnIndexOrThrow5;
                    List<DelayedOnboardingEntity> list;
                    Throwable e;
                    try {
                        byte b = (byte) Color.alpha(0);
                        short s = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12);
                        int i6 = 775705717 + View.MeasureSpec.makeMeasureSpec(0, 0);
                        int i7 = -69 - (byte) KeyEvent.getModifierMetaStateMask();
                        int i8 = -677636051 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] os1;
                        Object[] os2 = os1 = new Object[1];
                        decodeString(b, s, i6, i7, i8, os1);
                        // All six column indexes are looked up before any row is read. A result
                        // set without one of the names throws at this point, even when it has no
                        // rows.
                        columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                        byte b1 = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        short s1 = (short) (View.MeasureSpec.getMode(0) - 69);
                        int i9 = 775705718 - View.MeasureSpec.getSize(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i10 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 54;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i11 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 677636042;
                        Object[] os3;
                        Object[] os4 = os3 = new Object[1];
                        decodeString(b1, s1, i9, i10, i11, os3);
                        columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                        byte b2 = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        short s2 = (short) (-47 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i12 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 775705734;
                        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                        int i13 = -55 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
                        int i14 = -677636054 - (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] os5 = new Object[1];
                        decodeString(b2, s2, i12, i13, i14, os5);
                        columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                        byte b3 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        short s3 = (short) (Color.blue(0) - 114);
                        float minVolume = AudioTrack.getMinVolume();
                        int i15 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 775705747;
                        int i16 = TextUtils.getCapsMode("", 0, 0) - 58;
                        int i17 = TextUtils.lastIndexOf("", '0') - 677636050;
                        Object[] os6 = new Object[1];
                        decodeString(b3, s3, i15, i16, i17, os6);
                        columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte b4 = (byte) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                        short s4 = (short) (ExpandableListView.getPackedPositionChild(0L) + 66);
                        int i18 = 775705758 - (KeyEvent.getMaxKeyCode() >> 16);
                        int i19 = -61 - (ViewConfiguration.getTouchSlop() >> 8);
                        int i20 = -677636051 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        Object[] os7;
                        Object[] os8 = os7 = new Object[1];
                        decodeString(b4, s4, i18, i19, i20, os7);
                        columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                        byte b5 = (byte) Color.red(0);
                        short s5 = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 46);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i21 = 775705767 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        float minVolume1 = AudioTrack.getMinVolume();
                        int i22 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 59;
                        int i23 = -677636042 - Color.blue(0);
                        Object[] os9;
                        Object[] os10 = os9 = new Object[1];
                        decodeString(b5, s5, i21, i22, i23, os9);
                        columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os10[0]).intern());
                        // The list is sized to the cursor's row count up front, so appending never
                        // reallocates.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e1) {
                        e = e1;
                        cursor.close();
                        throw e;
                    }
                    while (true) {
                        l2: {
                            long l;
                            long l1;
                            long l2;
                            boolean z;
                            l3: {
                                try {
                                    // break l2 leaves the row body once moveToNext returns false
                                    // and ends at the close-and-return below. The nested labels
                                    // only route past the statements that set each flag and the
                                    // nullable text.
                                    if (!cursor.moveToNext()) {
                                        break l2;
                                    }
                                    l = cursor.getLong(columnIndexOrThrow);
                                    l1 = cursor.getLong(columnIndexOrThrow1);
                                    l2 = cursor.getLong(columnIndexOrThrow2);
                                    // SQLite has no boolean type, so any non-zero integer reads as
                                    // true. The labeled break skips the assignment of false.
                                    if (cursor.getInt(columnIndexOrThrow3) != 0) {
                                        z = true;
                                        break l3;
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                int i6 = callToggle + 49;
                                callCounter = i6 % 128;
                                int i7 = i6 % 2;
                                z = false;
                            }
                            boolean z1;
                            l4: {
                                try {
                                    if (cursor.getInt(columnIndexOrThrow4) == 0) {
                                        z1 = false;
                                        break l4;
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                int i6 = callCounter + 119;
                                callToggle = i6 % 128;
                                int i7 = i6 % 2;
                                z1 = true;
                            }
                            String string;
                            l5: {
                                try {
                                    // NULL stays a Java null, matching bindEntity, which binds
                                    // NULL for a null data field.
                                    if (!cursor.isNull(columnIndexOrThrow5)) {
                                        string = cursor.getString(columnIndexOrThrow5);
                                        break l5;
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                int i6 = callCounter + 55;
                                callToggle = i6 % 128;
                                int i7 = i6 % 2;
                                string = null;
                            }
                            try {
                                list.add(new DelayedOnboardingEntity(l, l1, l2, z, z1, string));
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        // Reached only when there are no more rows. A read failure instead breaks
                        // out of the while loop to the close-and-throw path.
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw e;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Releases the pooled query once this Callable is collected. The Single may be
            // subscribed several times, and every run must still find the query usable.
            @Override
            protected void finalize() {
                int i5 = 2 % 2;
                int i6 = callCounter + 23;
                callToggle = i6 % 128;
                int i7 = i6 % 2;
                query.release();
                int i8 = callToggle + 95;
                callCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(byte b, int i, byte b1, Object[] os) {
                // The output is 2*i + 1 bytes. With keyOffset at 4, the second argument works out
                // to 0 in every call here, so each name is a single byte built from 116 - b and b1
                // + 4, and no table entry is read.
                int i1 = i * 2 + 1;
                int i2 = 116 - b;
                byte[] bs = decodedKeyBytes;
                int i3 = b1 + 4;
                byte[] bs1 = new byte[i1];
                int i4;
                if (bs == null) {
                    i2 = -i2 + i3;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    bs1[i4] = (byte) i2;
                    i3++;
                    if (i5 == i1) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i2 = -bs[i3] + i2;
                    i4 = i5;
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 4;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = callCounter + 63;
        callToggle = i3 % 128;
        int i4 = i3 % 2;
        return single;
    }

    /**
     * Binds id to the query's single placeholder when the method is called, so the returned Single
     * always looks up that id. A Single cannot emit null, so a missing row or a NULL value becomes
     * an EmptyResultSetException error instead of a value.
     */
    @Override
    public final Single<Long> getFlowConfigId(long id) {
        int i = 2 % 2;
        TextUtils.getTrimmedLength("");
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", "", 0);
        int i1 = 58 - View.MeasureSpec.getSize(0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i2 = 104 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os = new Object[1];
        decodeString(i1, c, i2, os);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        // SQLite placeholder indexes start at 1, and the 1 passed to acquire reserved exactly one
        // argument slot for this id.
        query.bindLong(1, id);
        Single<Long> single = RxRoom.createSingle(new Callable<Long>() {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static char[] keyChars;
            private static long keyLong;

            static {
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keyChars = new char[]{};
                keyLong = -4971096642435516996L;
            }

            // Decodes an obfuscated string into os[0].
            private static void decodeString(int i, char c, int i1, Object[] os) {
                try {
                    int i2 = 2 % 2;
                    IndexCounter counter = new IndexCounter();
                    // Same two-pass scheme as the other copies, but with this Callable's keyLong
                    // and keyChars. Its strings therefore depend on those values, not on the outer
                    // ones.
                    long[] ls = new long[i];
                    counter.index = 0;
                    Throwable e;
                    while (true) {
                        if (counter.index < i) {
                            int i3 = counter.index;
                            // As in the other copies, i1 + i must not exceed keyChars.length, or
                            // this read throws.
                            char c1 = keyChars[i1 + counter.index];
                            Long l;
                            try {
                                Object[] os1 = {(int) c1};
                                Object o = MetadataSource.methodCache.get(113376761);
                                if (o == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class c2 = (Class) MetadataSource.resolveClass(49
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) View.getDefaultSize(0, 0),
                                            457 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o = c2.getMethod((String) os2[0], int.class);
                                    MetadataSource.methodCache.put(113376761, o);
                                }
                                l = (Long) ((Method) o).invoke(null, os1);
                                l.longValue();
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            long l1 = counter.index;
                            long key = keyLong;
                            long longValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = (int) c;
                                os1[2] = key;
                                os1[1] = l1;
                                os1[0] = l;
                                Object o = MetadataSource.methodCache.get(-818487838);
                                if (o == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class c2 = (Class) MetadataSource.resolveClass(38
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 8389), View.MeasureSpec.getMode(0) + 351);
                                    Class[] cs = new Class[4];
                                    Class<Long> c3 = long.class;
                                    cs[0] = c3;
                                    cs[1] = c3;
                                    cs[2] = c3;
                                    cs[3] = int.class;
                                    o = c2.getMethod("", cs);
                                    MetadataSource.methodCache.put(-818487838, o);
                                }
                                longValue = (Long) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            ls[i3] = longValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = counter;
                                os1[0] = counter;
                                Object o = MetadataSource.methodCache.get(201148045);
                                if (o == null) {
                                    int i4 = TextUtils.indexOf("", "") + 40;
                                    char c2 = (char) TextUtils.indexOf("", "");
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class c3 = (Class) MetadataSource.resolveClass(i4, c2,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 695);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), os2);
                                    o = c3.getMethod((String) os2[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i4 = decodeToggle + 69;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            continue;
                        }
                        char[] cs = new char[i];
                        counter.index = 0;
                        int i3 = decodeToggle + 19;
                        decodeCounter = i3 % 128;
                        int i4 = i3 % 2;
                        while (true) {
                            if (counter.index >= i) {
                                // The message prefix is produced in full before any of it is used.
                                // os[0] is written only after every position has its char.
                                os[0] = new String(cs);
                                return;
                            }
                            int i5 = decodeToggle + 3;
                            decodeCounter = i5 % 128;
                            if (i5 % 2 != 0) {
                                cs[counter.index] = (char) (int) ls[counter.index];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = counter;
                                    os1[0] = counter;
                                    Object o = MetadataSource.methodCache.get(201148045);
                                    if (o == null) {
                                        Class c1 = (Class) MetadataSource.resolveClass(-16777176 - Color.rgb(0, 0, 0),
                                                (char) TextUtils.getOffsetAfter("", 0),
                                                696 - KeyEvent.normalizeMetaState(0));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) -b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 1), os2);
                                        o = c1.getMethod((String) os2[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(201148045, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                int i6 = 31 / 0;
                                continue;
                            }
                            cs[counter.index] = (char) (int) ls[counter.index];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = counter;
                                os1[0] = counter;
                                Object o = MetadataSource.methodCache.get(201148045);
                                if (o == null) {
                                    int i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
                                    char c1 = (char) TextUtils.getOffsetAfter("", 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class c2 = (Class) MetadataSource.resolveClass(i6, c1,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 696);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) (b1 - 1), os2);
                                    o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        break;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public Long call() throws Exception {
                int i = 2 % 2;
                int i1 = callCounter + 19;
                callToggle = i1 % 128;
                if (i1 % 2 == 0) {
                    queryFlowConfigId();
                    ((Object) null).hashCode();
                    throw null;
                }
                // call delegates to queryFlowConfigId and returns its non-null Long. A missing
                // value arrives here as an exception, not as null.
                Long result = queryFlowConfigId();
                int i2 = callToggle + 17;
                callCounter = i2 % 128;
                int i3 = i2 % 2;
                return result;
            }

            // Reads at most one value, column 0 of the first row. result stays null when there is
            // no row or that value is NULL, and that null is turned into an
            // EmptyResultSetException below.
            private Long queryFlowConfigId() throws Exception {
                try {
                    int i4 = 2 % 2;
                    int i5 = callToggle + 21;
                    callCounter = i5 % 128;
                    int i6 = i5 % 2;
                    Long result = null;
                    Cursor cursor;
                    Throwable e;
                    l1: {
                        if (i6 != 0) {
                            cursor = DBUtil.query(database, query,
                                    true, null);
                            try {
                                if (!cursor.moveToFirst()) {
                                    break l1;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                cursor.close();
                                throw e;
                            }
                        } else {
                            cursor = DBUtil.query(database, query,
                                    false, null);
                            try {
                                if (!cursor.moveToFirst()) {
                                    break l1;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                cursor.close();
                                throw e;
                            }
                        }
                        try {
                            // Only column 0 is read, so the SQL must select the flow config id
                            // first. A NULL there is treated the same as no row.
                            if (cursor.isNull(0)) {
                                break l1;
                            }
                            result = cursor.getLong(0);
                        } catch (Throwable e1) {
                            e = e1;
                            cursor.close();
                            throw e;
                        }
                        int i7 = callCounter + 107;
                        callToggle = i7 % 128;
                        int i8 = i7 % 2;
                    }
                    // A found value is returned after closing the cursor. Every other outcome
                    // falls through to the exception below.
                    if (result != null) {
                        cursor.close();
                        return result;
                    }
                    try {
                        StringBuilder builder = new StringBuilder();
                        int i7 = 33 - (ViewConfiguration.getTouchSlop() >> 8);
                        char c1 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        int blue = Color.blue(0);
                        Object[] os1 = new Object[1];
                        decodeString(i7, c1, blue, os1);
                        // The message is a decoded fixed prefix followed by the query's SQL from
                        // getSql, so the error names the statement that found nothing.
                        String s = builder.append(((String) os1[0]).intern()).append(query.getSql())
                                .toString();
                        // The exception is thrown inside a try whose catch stores it, so the
                        // cursor can be closed before it leaves the method.
                        throw new EmptyResultSetException(s);
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    cursor.close();
                    throw e;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Releases the query only when the Callable is collected, so every subscription of the
            // Single can run the bound query again.
            @Override
            protected void finalize() {
                int i4 = 2 % 2;
                int i5 = callCounter + 49;
                callToggle = i5 % 128;
                if (i5 % 2 == 0) {
                    query.release();
                    ((Object) null).hashCode();
                    throw null;
                }
                query.release();
                int i6 = callToggle + 105;
                callCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 90 / 0;
                }
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(byte b, short s, byte b1, Object[] os) {
                // The buffer size is 1 - 2*b1. Both calls pass b1 = 0, so one byte comes from 101
                // - 4*s and the table is not read. The s argument differs between the two calls,
                // so they build different names.
                int i = 101 - s * 4;
                int i1 = b1 * 2;
                int i2 = b + 4;
                byte[] bs = decodedKeyBytes;
                byte[] bs1 = new byte[1 - i1];
                int i3 = 0 - i1;
                int i4;
                if (bs == null) {
                    i += i3;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    bs1[i4] = (byte) i;
                    i2++;
                    int i5 = i4 + 1;
                    if (i4 == i3) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i += bs[i2];
                    i4 = i5;
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 227;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = callCounter + 17;
        callToggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Returns a Maybe over the first matching row. Maybe.fromCallable completes empty when
     * queryById returns null, which happens when the cursor has no first row, and succeeds with
     * the entity otherwise. Any rows after the first are ignored.
     */
    @Override
    public final Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id) {
        int i = 2 % 2;
        Gravity.getAbsoluteGravity(0, 0);
        Color.green(0);
        Color.blue(0);
        int i1 = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
        char c = (char) TextUtils.getOffsetAfter("", 0);
        int i2 = (android.os.Process.myTid() >> 22) + 163;
        Object[] os = new Object[1];
        decodeString(i1, c, i2, os);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        // The id is bound now, when the method is called, into the query the Callable captures.
        // Each subscription repeats the lookup for that same id.
        query.bindLong(1, id);
        Maybe<DelayedOnboardingEntity> maybe = Maybe.fromCallable(new Callable<DelayedOnboardingEntity>() {
            private static byte[] decodedKeyBytes = null;
            private static int keyOffset = 0;
            private static int decodeCounter;
            private static int decodeToggle;
            private static int callCounter;
            private static int callToggle;
            private static long keyLong;

            static {
                initDecoder();
                decodeCounter = 0;
                decodeToggle = 1;
                callCounter = 0;
                callToggle = 1;
                keyLong = -2399887442529969594L;
            }

            // Decodes an obfuscated column name into os[0].
            private static void decodeString(String s, int i, Object[] os) {
                // Same header-and-XOR scheme as the delete statement's decoder: four header chars
                // mask the rest in a cycle, each masked char is rewritten in place by a cached
                // reflective call, and the header is cut from the result. This copy uses its own
                // keyLong.
                try {
                    int i1 = 2 % 2;
                    int i2 = decodeCounter + 75;
                    decodeToggle = i2 % 128;
                    int i3 = i2 % 2;
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    Approval approval = new Approval();
                    char[] cs1 = Approval.prepareChars(keyLong ^ 0x2ad19033ea92712cL, cs, i);
                    approval.index = 4;
                    // Position 6 is XORed with header char 2 and position 8 with header char 0.
                    // The loop ends because the reflective call with the Approval object moves
                    // index forward.
                    while (approval.index < cs1.length) {
                        approval.offset = approval.index - 4;
                        int position = approval.index;
                        long l = cs1[approval.index] ^ cs1[approval.index % 4];
                        long l1 = approval.offset;
                        long key = keyLong;
                        Throwable e;
                        l2: {
                            char charValue;
                            try {
                                Object[] os1 = new Object[3];
                                os1[2] = key;
                                os1[1] = l1;
                                os1[0] = l;
                                Object o = MetadataSource.methodCache.get(962248284);
                                if (o == null) {
                                    Class c = (Class) MetadataSource.resolveClass(Color.blue(0) + 57,
                                            (char) View.MeasureSpec.getSize(0),
                                            987 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    String s1 = (String) os2[0];
                                    Class[] cs2 = new Class[3];
                                    Class<Long> c1 = long.class;
                                    cs2[0] = c1;
                                    cs2[1] = c1;
                                    cs2[2] = c1;
                                    o = c.getMethod(s1, cs2);
                                    MetadataSource.methodCache.put(962248284, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            cs1[position] = charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = approval;
                                os1[0] = approval;
                                Object o = MetadataSource.methodCache.get(-476817111);
                                if (o == null) {
                                    o = ((Class) MetadataSource.resolveClass(46
                                            - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 50260),
                                            View.MeasureSpec.getMode(0) + 3284)).getMethod("", Object.class, Object.class);
                                    MetadataSource.methodCache.put(-476817111, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i4 = decodeToggle + 123;
                            decodeCounter = i4 % 128;
                            int i5 = i4 % 2;
                            continue;
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    os[0] = new String(cs1, 4, cs1.length - 4);
                } catch (Throwable thrown) {
                    throw DelayedOnboardingDao_Impl.sneakyThrow(thrown);
                }
            }

            @Override
            public DelayedOnboardingEntity call() throws Exception {
                int i = 2 % 2;
                int i1 = callToggle + 37;
                callCounter = i1 % 128;
                int i2 = i1 % 2;
                DelayedOnboardingEntity entity = queryById();
                int i3 = callToggle + 71;
                callCounter = i3 % 128;
                int i4 = i3 % 2;
                return entity;
            }

            // Builds at most one entity, from the first row the cursor returns. It closes the
            // cursor on every path and hands null to the Maybe when there is no row.
            private DelayedOnboardingEntity queryById() throws Exception {
                try {
                    int i5 = 2 % 2;
                    int i6 = callToggle + 109;
                    callCounter = i6 % 128;
                    int i7 = i6 % 2;
                    // s and entity start as null. s stays null when the text column is SQL NULL,
                    // and entity stays null when there is no row, which is what makes the Maybe
                    // complete empty.
                    String s = null;
                    DelayedOnboardingEntity entity = null;
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    l1: {
                        int columnIndexOrThrow;
                        int columnIndexOrThrow1;
                        long l1;
                        long l2;
                        long l3;
                        boolean z;
                        Throwable e;
                        l2: {
                            try {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i8 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                                Object[] os1 = new Object[1];
                                decodeString("", i8, os1);
                                // Column lookups run before moveToFirst, so a result set missing a
                                // column fails even when it matches no rows. The catch closes the
                                // cursor before rethrowing.
                                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os1[0]).intern());
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                Object[] os2 = new Object[1];
                                decodeString("",
                                        offsetBefore, os2);
                                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os2[0]).intern());
                                int i9 = ViewConfiguration.getScrollBarSize() >> 8;
                                Object[] os3 = new Object[1];
                                decodeString("",
                                        i9, os3);
                                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os3[0]).intern());
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i10 = convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                                Object[] os4 = new Object[1];
                                decodeString("",
                                        i10, os4);
                                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os4[0]).intern());
                                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                Object[] os5 = new Object[1];
                                decodeString("",
                                        resolveOpacity, os5);
                                columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os5[0]).intern());
                                int i11 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                Object[] os6 = new Object[1];
                                decodeString("",
                                        i11, os6);
                                columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) os6[0]).intern());
                                // No first row jumps straight to the close-and-return at the end
                                // with entity still null.
                                if (!cursor.moveToFirst()) {
                                    break l1;
                                }
                                l1 = cursor.getLong(columnIndexOrThrow2);
                                l2 = cursor.getLong(columnIndexOrThrow3);
                                l3 = cursor.getLong(columnIndexOrThrow4);
                                // An integer of 0 means false and any other value true, the
                                // reverse of the 0/1 that bindEntity stores for this flag.
                                if (cursor.getInt(columnIndexOrThrow5) == 0) {
                                    z = false;
                                    break l2;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                cursor.close();
                                throw e;
                            }
                            int i8 = callToggle + 15;
                            callCounter = i8 % 128;
                            int i9 = i8 % 2;
                            z = true;
                        }
                        boolean z1;
                        l3: {
                            try {
                                z1 = cursor.getInt(columnIndexOrThrow) != 0;
                                if (!cursor.isNull(columnIndexOrThrow1)) {
                                    s = cursor.getString(columnIndexOrThrow1);
                                    break l3;
                                }
                            } catch (Throwable e1) {
                                e = e1;
                                cursor.close();
                                throw e;
                            }
                            int i8 = callToggle + 3;
                            callCounter = i8 % 128;
                            int i9 = i8 % 2;
                        }
                        try {
                            // The constructor gets the values in read order, and break l1 skips
                            // the failure path so control reaches the shared close-and-return.
                            entity = new DelayedOnboardingEntity(l1, l2, l3, z, z1, s);
                            break l1;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                        cursor.close();
                        throw e;
                    }
                    // The normal exit, reached both with an entity and with none, closes the
                    // cursor before returning.
                    cursor.close();
                    return entity;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Releases the pooled query when the Callable is collected, not after a run, so the
            // returned Maybe stays usable for further subscriptions.
            @Override
            protected void finalize() {
                int i5 = 2 % 2;
                int i6 = callToggle + 1;
                callCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    query.release();
                    ((Object) null).hashCode();
                    throw null;
                }
                query.release();
            }

            // Builds a reflective member name into os[0].
            private static void decodeName(short s, int i, int i1, Object[] os) {
                // The output is 2*s + 1 bytes. The single call here passes s = 0, so one byte
                // comes from the start value and the loop returns before reading the table.
                int i2 = i * 3 + 4;
                int i3 = s * 2 + 1;
                byte[] bs = decodedKeyBytes;
                int i4 = i1 * 3 + 118;
                byte[] bs1 = new byte[i3];
                int i5;
                if (bs == null) {
                    i4 = i3 + i4;
                    i2++;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    int i6 = i5 + 1;
                    bs1[i5] = (byte) i4;
                    if (i6 == i3) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i4 += bs[i2];
                    i2++;
                    i5 = i6;
                }
            }

            static void initDecoder() {
                decodedKeyBytes = new byte[]{};
                keyOffset = 220;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = callCounter + 79;
        callToggle = i3 % 128;
        int i4 = i3 % 2;
        return maybe;
    }

    /**
     * Tells Room that this DAO needs no type converters by returning the immutable empty list from
     * Collections.emptyList. The argument array is not read.
     */
    private static Object requiredConverters(Object[] os) {
        int i = 2 % 2;
        int i1 = callCounter + 111;
        callToggle = i1 % 128;
        int i2 = i1 % 2;
        List list = Collections.emptyList();
        int i3 = callCounter + 37;
        callToggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Room calls this generated static method to learn which TypeConverter classes the DAO relies
     * on. The empty list means none, so no converters have to be registered on the database for
     * it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return (List) dispatchRequiredConverters(new Object[0], -2102491803, 2102491803, (int) System.currentTimeMillis());
    }

    // Builds a reflective member name into os[0].
    private static void decodeName(short s, short s1, short s2, Object[] os) {
        // Starts from s*4 + 97, and for longer outputs subtracts successive entries of
        // decodedKeyBytes, starting at index 4 - 3*s1. The buffer size is 1 - 4*s2, so s2 must be
        // zero or negative. Every caller in this class passes s2 = 0, which gives one byte and
        // returns before any table read.
        int i = s * 4 + 97;
        byte[] bs = decodedKeyBytes;
        int i1 = s2 * 4;
        int i2 = 4 - s1 * 3;
        byte[] bs1 = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4;
        if (bs == null) {
            i4 = 0;
            i += -i3;
            i2++;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            i += -bs[i2];
            i2++;
        }
    }

    /**
     * Sets the outer table and offset. The static block calls it first, so decodeName can read
     * decodedKeyBytes from the first decode on.
     */
    static void initDecoder() {
        decodedKeyBytes = new byte[]{};
        keyOffset = 136;
    }

    /**
     * Generic rethrow: at each call site T is inferred as RuntimeException, so the compiler
     * requires no throws clause. At run time the cast is erased, and any Throwable, checked ones
     * included, passes through unchanged. The RuntimeException return type lets callers write
     * throw sneakyThrow(e) so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
