/*
 * Persists and clears FaceMatchResultEntity rows through Room. The constructor attaches a
 * RoomDatabase to an insertion adapter and a shared delete statement. insertFaceMatchResult and
 * deleteAll wrap their work in RxJava sources, so the database is touched only when a subscriber
 * runs them, and each run happens inside its own transaction. Neither SQL text appears as a
 * literal. Each anonymous class rebuilds its text at runtime through private helpers, which
 * resolve transform methods by reflection and cache them in the shared
 * MetadataSource.MetadataSource map. Static counters in each class are stepped on calls and some
 * branch choices depend on their parity.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;
import com.telrofen.welcome_sdk.printStackTrace;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
    /**
     * Counter pair for the outer class, stepped by insertFaceMatchResult, deleteAll and
     * dispatchDisplayHint and kept in 0..127 by the % 128 reductions; being static, it is shared
     * by every DAO instance.
     */
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Database handed in by the constructor; both callables use it to open and close the
     * transaction around their statement.
     */
    final RoomDatabase db;

    /**
     * Adapter that binds one entity to its insert statement; its bind and createQuery methods are
     * driven by Room when insertAndReturnId is called.
     */
    final EntityInsertionAdapter<FaceMatchResultEntity> insertionAdapterOfFaceMatchResultEntity;

    /**
     * Shared statement reused by deleteAll; callers must acquire it and hand it back with release
     * so the next call can reuse it.
     */
    final SharedSQLiteStatement deleteAllStatement;

    /**
     * Both helpers are built against the same RoomDatabase passed here, so inserts and deletes
     * share one connection pool and transaction scope.
     */
    public FaceMatchResultDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfFaceMatchResultEntity = new EntityInsertionAdapter<FaceMatchResultEntity>(roomDatabase) {
            // Static tables and counters for this adapter class, set once in the static block
            // below and read by decodeChars and decodeString when the insert SQL is rebuilt.
            private static byte[] encodedBytes = null;
            private static int encodedKey;
            private static int stateLo;
            private static int stateHi;
            private static int stateCounter;
            private static int stateIndex;
            private static char[] encodedChars;

            static {
                // encodedKey is zeroed first and then overwritten by initEncoded, so after class
                // init it holds 133, not 0; reordering these two lines would change the key that
                // decodeChars masks.
                encodedKey = 0;
                initEncoded();
                stateLo = 0;
                stateHi = 1;
                stateCounter = 0;
                stateIndex = 1;
                encodedChars = new char[]{};
            }

            // Room calls this once per entity with a fresh statement; all the column work is
            // delegated to bindEntity, which binds values by position rather than by name.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FaceMatchResultEntity faceMatchResultEntity) {
                int i = 2 % 2;
                int i2 = stateIndex + 121;
                stateCounter = i2 % 128;
                int i3 = i2 % 2;
                bindEntity(supportSQLiteStatement, faceMatchResultEntity);
                if (i3 != 0) {
                    int i4 = 84 / 0;
                }
            }

            // Returns the INSERT text that Room compiles into the adapter's statement. The text is
            // produced by decodeChars and interned, so repeated calls yield the same String
            // instance.
            @Override
            public String createQuery() {
                int i = 2 % 2;
                int i2 = stateCounter + 95;
                stateIndex = i2 % 128;
                Object obj;
                try {
                    // The parity of stateCounter + 95 chooses the z flag. With stateCounter at its
                    // initial 0 the sum is 95, which is odd, so the first call takes the z = true
                    // branch and sets stateIndex to 95.
                    if (i2 % 2 == 0) {
                        Object[] objArr = new Object[1];
                        decodeChars(false, "", new int[]{}, objArr);
                        obj = objArr[0];
                    } else {
                        Object[] objArr = new Object[1];
                        decodeChars(true, "", new int[]{}, objArr);
                        obj = objArr[0];
                    }
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                String str = ((String) obj).intern();
                int i3 = stateCounter + 35;
                stateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 47 / 0;
                }
                return str;
            }

            // Binds the entity to placeholders 1 through 9 in column order. Booleans are stored as
            // 1 or 0 longs, and nullable strings are bound with bindNull when absent, so no
            // placeholder keeps a stale value from the previous row.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, FaceMatchResultEntity faceMatchResultEntity) {
                int i = 2 % 2;
                int flag = 1;
                // Position 1 takes a long obtained through the static
                // FaceMatchResultEntity.CipherOutputStream call, which receives the entity, two
                // constants and its identity hash; the result is unboxed from Long.
                supportSQLiteStatement.bindLong(1, ((Long) FaceMatchResultEntity.CipherOutputStream(new Object[]{faceMatchResultEntity}, -13571125, 13571125, System.identityHashCode(faceMatchResultEntity))).longValue());
                supportSQLiteStatement.bindLong(2, faceMatchResultEntity.dispatchDisplayHint());
                supportSQLiteStatement.bindDouble(3, faceMatchResultEntity.CipherOutputStream());
                supportSQLiteStatement.bindLong(4, faceMatchResultEntity.cancel() ? 1L : 0L);
                // Column 5 gets flag: it starts at 1 and is cleared to 0 only on the else path, so
                // it matches the other boolean columns' 1 or 0 encoding.
                if (faceMatchResultEntity.OverlayImagePainter()) {
                    int i2 = stateCounter + 69;
                    stateIndex = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    int i2 = stateCounter + 15;
                    stateIndex = i2 % 128;
                    int i3 = i2 % 2;
                    flag = 0;
                }
                supportSQLiteStatement.bindLong(5, flag);
                // Strings at positions 6, 8 and 9 are checked for null first, because bindString
                // is not given null values here and bindNull marks the SQL NULL explicitly.
                if (faceMatchResultEntity.providesIdCaptureKitObservable() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, faceMatchResultEntity.providesIdCaptureKitObservable());
                }
                supportSQLiteStatement.bindLong(7, faceMatchResultEntity.getDrawableState() ? 1L : 0L);
                if (faceMatchResultEntity.getObbDir() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, faceMatchResultEntity.getObbDir());
                    int i2 = stateIndex + 55;
                    stateCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                if (faceMatchResultEntity.skipCurrentValidationPhase() == null) {
                    int i2 = stateIndex + 81;
                    stateCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        supportSQLiteStatement.bindNull(94);
                        return;
                    }
                    supportSQLiteStatement.bindNull(9);
                    return;
                }
                // Reached only when the ninth value is non-null; the null case returns early above
                // after binding NULL.
                supportSQLiteStatement.bindString(9, faceMatchResultEntity.skipCurrentValidationPhase());
            }

            // Rebuilds a string from the packed character table through reflectively resolved helpers.
            private static void decodeChars(boolean z, String str, int[] iArr, Object[] objArr) throws Throwable {
                // The counters stepped in this method only affect later parity checks; they do not
                // change the decoded characters.
                int i = 2 % 2;
                int i2 = stateLo + 69;
                stateHi = i2 % 128;
                int i3 = i2 % 2;
                byte[] bytes = str != null ? str.getBytes("") : null;
                // This object's CipherOutputStream field serves as the shared loop cursor for the
                // transform passes below and is also handed to the reflective step method.
                PermissionOpenSettingsScreenKt cursor = new PermissionOpenSettingsScreenKt();
                // iArr carries four settings: the start offset into the character table, the
                // number of characters to keep, the amount to subtract in the final pass, and the
                // rotation amount.
                int offset = iArr[0];
                int count = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                // First pass: every character of encodedChars is mapped through a one-int
                // reflective method into a new array, leaving the static table itself unchanged.
                char[] cArr = encodedChars;
                Throwable th;
                // Any throwable raised while resolving or invoking a reflective method breaks out
                // of this labeled block to the unwrap-and-rethrow code at its end, so no partial
                // result is ever stored in objArr.
                decode: {
                    if (cArr != null) {
                        int length = cArr.length;
                        char[] cArr2 = new char[length];
                        int index = 0;
                        while (index < length) {
                            char c = cArr[index];
                            char charValue;
                            try {
                                Object[] objArr2 = {(int) c};
                                // Each reflective Method is cached in
                                // MetadataSource.MetadataSource under a fixed int key; the lookup
                                // and getMethod run only on the first miss, and later calls reuse
                                // the cached entry.
                                Object obj = MetadataSource.MetadataSource.get(1667720101);
                                if (obj == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class cls = (Class) MetadataSource.dispatchDisplayHint((globalActionKeyTimeout < 0L
                                            ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27,
                                            (char) TextUtils.getOffsetAfter("", 0),
                                            2277 - android.os.Process.getGidForName(""));
                                    byte b = (byte) encodedBytes.length;
                                    byte b2 = (byte) (b - 4);
                                    Object[] objArr3 = new Object[1];
                                    decodeString(b, b2, (byte) b2, objArr3);
                                    obj = cls.getMethod((String) objArr3[0], int.class);
                                    MetadataSource.MetadataSource.put(1667720101, obj);
                                }
                                // Method.invoke returns Object, so the result is cast to Character
                                // and unboxed into a char.
                                charValue = (Character) ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break decode;
                            }
                            cArr2[index] = charValue;
                            index++;
                            int i4 = stateLo + 83;
                            stateHi = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        cArr = cArr2;
                    }
                    // Only count characters starting at offset are kept. For example, with offset
                    // 2 and count 3, indices 2, 3 and 4 of the mapped table are copied.
                    char[] cArr3 = new char[count];
                    System.arraycopy(cArr, offset, cArr3, 0, count);
                    // Second pass, run only when a byte mask was derived from str: each position
                    // is mapped through one of two two-int reflective methods chosen by whether
                    // its mask byte is 1.
                    if (bytes != null) {
                        char[] cArr4 = new char[count];
                        // The cursor is reset to 0 because it is shared with the later passes and
                        // may still hold an earlier value.
                        cursor.CipherOutputStream = 0;
                        // previous starts at the zero character, so the first position is
                        // transformed against 0. Each later position then uses the output of the
                        // one before, which makes the outputs a chain.
                        char previous = '\0';
                        // This loop never advances the cursor itself; it moves on only through the
                        // reflective call that receives cursor at the end of each iteration.
                        while (cursor.CipherOutputStream < count) {
                            int i4 = stateHi + 29;
                            stateLo = i4 % 128;
                            int i5 = i4 % 2;
                            // Mask byte 1 selects the method cached under -1957753505, and any
                            // other value selects the one under -514914610.
                            if (bytes[cursor.CipherOutputStream] == 1) {
                                int i6 = stateHi + 125;
                                stateLo = i6 % 128;
                                if (i6 % 2 != 0) {
                                    int position = cursor.CipherOutputStream;
                                    char current = cArr3[cursor.CipherOutputStream];
                                    char charValue;
                                    try {
                                        Object[] objArr2 = new Object[2];
                                        objArr2[1] = (int) previous;
                                        objArr2[0] = (int) current;
                                        Object obj = MetadataSource.MetadataSource.get(-1957753505);
                                        if (obj == null) {
                                            Class cls = (Class) MetadataSource.dispatchDisplayHint(55
                                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                    2707 - TextUtils.indexOf("", '0'));
                                            byte b = (byte) 2;
                                            byte b2 = (byte) (b - 2);
                                            Object[] objArr3 = new Object[1];
                                            decodeString(b, b2, (byte) b2, objArr3);
                                            String methodName = (String) objArr3[0];
                                            Class[] clsArr = new Class[2];
                                            clsArr[1] = clsArr[0] = int.class;
                                            obj = cls.getMethod(methodName, clsArr);
                                            MetadataSource.MetadataSource.put(-1957753505, obj);
                                        }
                                        charValue = (Character) ((Method) obj).invoke(null, objArr2);
                                    } catch (Throwable th2) {
                                        th = th2;
                                        break decode;
                                    }
                                    cArr4[position] = charValue;
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                // Path taken for mask byte 1. current is the sliced input
                                // character and previous the last output character, passed as the
                                // first and second int arguments.
                                int position = cursor.CipherOutputStream;
                                char current = cArr3[cursor.CipherOutputStream];
                                char charValue;
                                try {
                                    Object[] objArr2 = new Object[2];
                                    objArr2[1] = (int) previous;
                                    objArr2[0] = (int) current;
                                    Object obj = MetadataSource.MetadataSource.get(-1957753505);
                                    if (obj == null) {
                                        // TextUtils.indexOf on an empty string returns -1, so the
                                        // middle argument is 0. The key-repeat timeout is below
                                        // 65536 ms, so its shift is 0 and the last argument is
                                        // 2708, the same class lookup as the odd-parity branch
                                        // above.
                                        Class cls = (Class) MetadataSource.dispatchDisplayHint((ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16) + 55, (char) (-1 - TextUtils.indexOf("", '0')),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2708);
                                        byte b = (byte) 2;
                                        byte b2 = (byte) (b - 2);
                                        Object[] objArr3 = new Object[1];
                                        decodeString(b, b2, (byte) b2, objArr3);
                                        String methodName = (String) objArr3[0];
                                        Class[] clsArr = new Class[2];
                                        clsArr[1] = clsArr[0] = int.class;
                                        obj = cls.getMethod(methodName, clsArr);
                                        MetadataSource.MetadataSource.put(-1957753505, obj);
                                    }
                                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break decode;
                                }
                                cArr4[position] = charValue;
                            } else {
                                // Path for any mask byte other than 1, with the same argument
                                // layout but a different cached method.
                                int position = cursor.CipherOutputStream;
                                char current = cArr3[cursor.CipherOutputStream];
                                char charValue;
                                try {
                                    Object[] objArr2 = new Object[2];
                                    objArr2[1] = (int) previous;
                                    objArr2[0] = (int) current;
                                    Object obj = MetadataSource.MetadataSource.get(-514914610);
                                    if (obj == null) {
                                        int classIndex = 30 - TextUtils.indexOf("", "", 0, 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class cls = (Class) MetadataSource.dispatchDisplayHint(classIndex,
                                                (char) (24848
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                (android.os.Process.myPid() >> 22) + 1319);
                                        byte b = (byte) 0;
                                        byte b2 = (byte) b;
                                        Object[] objArr3 = new Object[1];
                                        decodeString(b, b2, (byte) b2, objArr3);
                                        String methodName = (String) objArr3[0];
                                        Class[] clsArr = new Class[2];
                                        clsArr[1] = clsArr[0] = int.class;
                                        obj = cls.getMethod(methodName, clsArr);
                                        MetadataSource.MetadataSource.put(-514914610, obj);
                                    }
                                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break decode;
                                }
                                cArr4[position] = charValue;
                            }
                            // The output just written becomes previous for the next position,
                            // which is why positions must be processed in order from 0 upward.
                            previous = cArr4[cursor.CipherOutputStream];
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = cursor;
                                objArr2[0] = cursor;
                                // The reflective call receives the cursor twice and is the only
                                // place in this loop where the cursor can change.
                                Object obj = MetadataSource.MetadataSource.get(-1462519013);
                                if (obj == null) {
                                    Class cls = (Class) MetadataSource.dispatchDisplayHint((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 29, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            2678 - TextUtils.indexOf("", '0', 0));
                                    // With encodedKey at 133 after initEncoded, 133 & 3 is 1, so b
                                    // is 1 and b2 is 0 when the step method's name is rebuilt.
                                    byte b = (byte) (encodedKey & 3);
                                    byte b2 = (byte) (b - 1);
                                    Object[] objArr3 = new Object[1];
                                    decodeString(b, b2, (byte) b2, objArr3);
                                    obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                    MetadataSource.MetadataSource.put(-1462519013, obj);
                                }
                                ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break decode;
                            }
                        }
                        // The chained output replaces the sliced characters for the remaining
                        // passes.
                        cArr3 = cArr4;
                    }
                    int next;
                    // Rotates left by rotation places. For example, with count 5, rotation 2 and
                    // "abcde", the first two characters move to indices 3 and 4 and the remaining
                    // three shift to 0..2, giving "cdeab".
                    if (rotation > 0) {
                        char[] cArr4 = new char[count];
                        next = 0;
                        System.arraycopy(cArr3, 0, cArr4, 0, count);
                        int split = count - rotation;
                        System.arraycopy(cArr4, 0, cArr3, split, rotation);
                        System.arraycopy(cArr4, rotation, cArr3, 0, split);
                    } else {
                        next = 0;
                    }
                    // When z is set, the characters are reversed on the even-parity path by
                    // reading from count - index - 1. For example, "abc" becomes "cba".
                    if (z) {
                        char[] cArr4 = new char[count];
                        while (true) {
                            cursor.CipherOutputStream = next;
                            if (cursor.CipherOutputStream >= count) {
                                break;
                            }
                            int i4 = stateHi + 13;
                            stateLo = i4 % 128;
                            if (i4 % 2 != 0) {
                                cArr4[cursor.CipherOutputStream] = cArr3[cursor.CipherOutputStream * count >> 1];
                                int position = cursor.CipherOutputStream;
                                next = 0;
                                continue;
                            }
                            cArr4[cursor.CipherOutputStream] = cArr3[count - cursor.CipherOutputStream - 1];
                            next = cursor.CipherOutputStream + 1;
                        }
                        cArr3 = cArr4;
                    }
                    // Subtracts iArr[2] from every character. With shift 3, 'e' (101) becomes 'b'
                    // (98); the char cast wraps values that fall below zero.
                    if (shift > 0) {
                        int position = 0;
                        while (true) {
                            cursor.CipherOutputStream = position;
                            if (cursor.CipherOutputStream >= count) {
                                break;
                            }
                            cArr3[cursor.CipherOutputStream] = (char) (cArr3[cursor.CipherOutputStream] - iArr[2]);
                            position = cursor.CipherOutputStream + 1;
                        }
                    }
                    // Stores the result in the caller's one-element array, which serves as the out
                    // parameter.
                    objArr[0] = new String(cArr3);
                    return;
                }
                // Method.invoke wraps exceptions thrown by the target, so the underlying cause is
                // rethrown when present; otherwise the throwable itself is rethrown.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            // Builds a short string from encodedBytes as a running difference. The first byte is s
            // + 107, and each following byte subtracts the next table entry read from index b * 3
            // + 4 onward. The output holds 1 - 4 * s2 bytes.
            private static void decodeString(short s, short s2, byte b, Object[] objArr) {
                int i = b * 3 + 4;
                byte[] bArr = encodedBytes;
                int i2 = s + 107;
                int i3 = s2 * 4;
                // When s2 is 0 the buffer has one byte, and the loop returns right after writing
                // it without reading the table.
                byte[] bArr2 = new byte[1 - i3];
                int last = 0 - i3;
                int index;
                if (bArr == null) {
                    int i4 = i;
                    index = 0;
                    i++;
                    i2 = last + -i4;
                } else {
                    index = 0;
                }
                while (true) {
                    bArr2[index] = (byte) i2;
                    // Stops once the write index reaches last, so last + 1 bytes are produced.
                    if (index == last) {
                        // The four-argument String constructor with hibyte 0 turns each byte into
                        // the char with the same low eight bits.
                        objArr[0] = new String(bArr2, 0);
                        return;
                    }
                    index++;
                    byte b2 = bArr[i];
                    i++;
                    i2 += -b2;
                }
            }

            // Called from the static block before the other fields are set; it leaves the byte
            // table empty and the key at 133.
            static void initEncoded() {
                encodedBytes = new byte[]{};
                encodedKey = 133;
            }
        };
        // Supplies the DELETE text for the shared statement; Room compiles it once and reuses the
        // statement across deleteAll calls.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            // The field initializers run in textual order before the static block, so
            // initEncoded's values (an empty table and key 47) are what remain.
            private static byte[] encodedBytes = null;
            private static int encodedKey = 0;
            private static int stateLo;
            private static int stateHi;
            private static int stateA;
            private static int stateB;
            // Four char round keys for decodeChars: A and D are passed directly to the reflective
            // step, while B and C are XORed with a fixed long and cast back to char before use.
            private static char charKeyA;
            private static char charKeyB;
            private static char charKeyC;
            private static char charKeyD;

            static {
                initEncoded();
                stateLo = 0;
                stateHi = 1;
                stateA = 0;
                stateB = 1;
                charKeyA = '\ud92a';
                charKeyB = '\ue832';
                charKeyC = '\ua98c';
                charKeyD = '\ua054';
            }

            // Rebuilds and interns the DELETE text; errors and runtime exceptions propagate as
            // they are, and other throwables are wrapped in RuntimeException.
            @Override
            public String createQuery() {
                int i = 2 % 2;
                int i2 = stateB + 115;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                Color.rgb(0, 0, 0);
                // PointF.length(0, 0) is 0, so the sign term is 0 and i4 is 29, the number of
                // decoded characters kept.
                float length = PointF.length(0.0F, 0.0F);
                int i4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 29;
                Object[] objArr = new Object[1];
                try {
                    decodeChars("", i4, objArr);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
                String str = ((String) objArr[0]).intern();
                int i5 = stateB + 119;
                stateA = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 2 / 0;
                }
                return str;
            }

            // Decodes the input two characters at a time with sixteen rounds of a reflectively resolved block step.
            private static void decodeChars(String str, int i, Object[] objArr) throws Throwable {
                int i2 = 2 % 2;
                // The input is processed as a char array in place of bytes, two characters per
                // block.
                char[] charArray = str != null ? str.toCharArray() : null;
                // This object's dispatchDisplayHint field is the block cursor; like the other
                // helper, it is advanced only by the reflective call made after each block.
                printStackTrace cursor = new printStackTrace();
                char[] cArr = new char[charArray.length];
                cursor.dispatchDisplayHint = 0;
                char[] cArr2 = new char[2];
                int i3 = stateHi + 121;
                stateLo = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 2 % 5;
                }
                // Each iteration decodes the pair at cursor and cursor + 1, so an odd-length input
                // would read one past the end on its last pair.
                while (cursor.dispatchDisplayHint < charArray.length) {
                    int i4 = stateHi + 47;
                    stateLo = i4 % 128;
                    int i5 = i4 % 2;
                    cArr2[0] = charArray[cursor.dispatchDisplayHint];
                    cArr2[1] = charArray[cursor.dispatchDisplayHint + 1];
                    // sum starts at 58224 and falls by 40503 after each of the 16 rounds, ending
                    // at 58224 - 16 * 40503 = -589824.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable th;
                        decode: {
                            if (round < 16) {
                                char c = cArr2[1];
                                char c2 = cArr2[0];
                                // Java applies + before ^, so this is (c2 + sum) ^ ((c2 << 4) +
                                // key), with the key taken from charKeyC.
                                int i6 = c2 + sum ^ (c2 << 4) + (char) (int) (charKeyC ^ 0x3d3e8e53eaef2fc8L);
                                int i7 = c2 >>> 5;
                                char c3 = charKeyA;
                                char charValue;
                                try {
                                    // The step method takes the char being updated, the mixed
                                    // value, the shifted value and a round key, in that order, and
                                    // returns the new char.
                                    Object[] objArr2 = new Object[4];
                                    objArr2[3] = (int) c3;
                                    objArr2[2] = i7;
                                    objArr2[1] = i6;
                                    objArr2[0] = (int) c;
                                    // Both half-rounds share the cache key -1390601479, so
                                    // whichever runs first resolves the method and the other
                                    // reuses it.
                                    Object obj = MetadataSource.MetadataSource.get(-1390601479);
                                    if (obj == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class cls = (Class) MetadataSource.dispatchDisplayHint(76
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                (char) (-16777216 - Color.rgb(0, 0, 0)),
                                                2031 - (android.os.Process.myTid() >> 22));
                                        byte b = (byte) -1;
                                        byte b2 = (byte) (b + 1);
                                        Object[] objArr3 = new Object[1];
                                        decodeString(b, b2, (byte) b2, objArr3);
                                        String methodName = (String) objArr3[0];
                                        Class[] clsArr = new Class[4];
                                        Class<Integer> intClass = int.class;
                                        clsArr[0] = intClass;
                                        clsArr[1] = intClass;
                                        clsArr[2] = intClass;
                                        clsArr[3] = intClass;
                                        obj = cls.getMethod(methodName, clsArr);
                                        MetadataSource.MetadataSource.put(-1390601479, obj);
                                    }
                                    charValue = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break decode;
                                }
                                // The second char is updated first, and its new value feeds the
                                // update of the first char, so the two halves must stay in this
                                // order.
                                cArr2[1] = charValue;
                                char c4 = cArr2[0];
                                int i8 = charValue + sum ^ (charValue << 4) + (char) (int) (charKeyB ^ 0x3d3e8e53eaef2fc8L);
                                int i9 = charValue >>> 5;
                                char c5 = charKeyD;
                                char charValue2;
                                try {
                                    Object[] objArr2 = new Object[4];
                                    objArr2[3] = (int) c5;
                                    objArr2[2] = i9;
                                    objArr2[1] = i8;
                                    objArr2[0] = (int) c4;
                                    Object obj = MetadataSource.MetadataSource.get(-1390601479);
                                    if (obj == null) {
                                        int classIndex = 75 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class cls = (Class) MetadataSource.dispatchDisplayHint(classIndex,
                                                (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 2031);
                                        byte b = (byte) -1;
                                        byte b2 = (byte) (b + 1);
                                        Object[] objArr3 = new Object[1];
                                        decodeString(b, b2, (byte) b2, objArr3);
                                        String methodName = (String) objArr3[0];
                                        Class[] clsArr = new Class[4];
                                        Class<Integer> intClass = int.class;
                                        clsArr[0] = intClass;
                                        clsArr[1] = intClass;
                                        clsArr[2] = intClass;
                                        clsArr[3] = intClass;
                                        obj = cls.getMethod(methodName, clsArr);
                                        MetadataSource.MetadataSource.put(-1390601479, obj);
                                    }
                                    charValue2 = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable th2) {
                                    th = th2;
                                    break decode;
                                }
                                cArr2[0] = charValue2;
                                // Moving sum downward each round makes the rounds differ; the
                                // block's output depends on that sequence.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the pair is written back to the same positions in
                            // the output buffer.
                            cArr[cursor.dispatchDisplayHint] = cArr2[0];
                            cArr[cursor.dispatchDisplayHint + 1] = cArr2[1];
                            // The step is resolved under key -323188078 and invoked with the
                            // cursor; on success the inner loop breaks and the outer loop rechecks
                            // the cursor.
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = cursor;
                                objArr2[0] = cursor;
                                Object obj = MetadataSource.MetadataSource.get(-323188078);
                                if (obj == null) {
                                    Class cls = (Class) MetadataSource.dispatchDisplayHint(30
                                            - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (Color.green(0) + 53705),
                                            505 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte b = (byte) -1;
                                    byte b2 = (byte) (b + 1);
                                    Object[] objArr3 = new Object[1];
                                    decodeString(b, b2, (byte) (b2 + 1), objArr3);
                                    obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                    MetadataSource.MetadataSource.put(-323188078, obj);
                                }
                                ((Method) obj).invoke(null, objArr2);
                                break;
                            } catch (Throwable th2) {
                                th = th2;
                            }
                        }
                        // Reached only through a reflective failure: the cause from Method.invoke
                        // is rethrown when present, otherwise the throwable itself.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // Only the first i decoded characters become the result; anything past that in the
                // buffer is dropped.
                String result = new String(cArr, 0, i);
                int i6 = stateLo + 77;
                stateHi = i6 % 128;
                int i7 = i6 % 2;
                objArr[0] = result;
            }

            // Builds a short string as a running sum. The first byte is s2 + 113, each later byte
            // adds the next table entry starting after index s + 4, and the output holds 1 - 3 * i
            // bytes.
            private static void decodeString(short s, int i, short s2, Object[] objArr) {
                byte[] bArr = encodedBytes;
                // With i 0 the size is 1, so the loop writes a single byte and returns before any
                // table entry is read.
                int size = 1 - i * 3;
                int i2 = s + 4;
                int i3 = s2 + 113;
                byte[] bArr2 = new byte[size];
                int index;
                if (bArr == null) {
                    index = 0;
                    i3 = i2 + i3;
                } else {
                    index = 0;
                }
                while (true) {
                    int nextIndex = index + 1;
                    i2++;
                    bArr2[index] = (byte) i3;
                    // nextIndex is checked before the table read, so the last byte is emitted
                    // without consuming another entry.
                    if (nextIndex == size) {
                        objArr[0] = new String(bArr2, 0);
                        return;
                    }
                    byte b = bArr[i2];
                    index = nextIndex;
                    i3 = b + i3;
                }
            }

            // Runs from the static block; it sets the table to empty and the key to 47.
            static void initEncoded() {
                encodedBytes = new byte[]{};
                encodedKey = 47;
            }
        };
    }

    /**
     * Returns a cold Single. Nothing is written until it is subscribed, and each subscription
     * performs a separate insert.
     */
    @Override
    public final Single<Long> insertFaceMatchResult(final FaceMatchResultEntity faceMatchResultEntity) {
        int i = 2 % 2;

        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int callState = 0;
            private static int callIndex = 1;

            @Override
            public Long call() throws Exception {
                int i = 2 % 2;
                int i2 = callIndex + 89;
                callState = i2 % 128;
                int i3 = i2 % 2;
                Long insertAndReturnId = insertAndReturnId();
                int i4 = callIndex + 79;
                callState = i4 % 128;
                int i5 = i4 % 2;
                return insertAndReturnId;
            }

            // Runs the insert inside a transaction. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped, so endTransaction rolls the work back and the
            // exception reaches the Single's subscriber.
            private Long insertAndReturnId() throws Exception {
                int i = 2 % 2;
                int i2 = callIndex + 57;
                callState = i2 % 128;
                int i3 = i2 % 2;
                db.beginTransaction();
                Long l;
                try {
                    // The adapter binds the entity through bindEntity and returns the new row id
                    // as a long, which is boxed into the Long result.
                    long id = insertionAdapterOfFaceMatchResultEntity.insertAndReturnId(faceMatchResultEntity);
                    db.setTransactionSuccessful();
                    l = id;
                } finally {
                    // Closing the transaction in finally ensures it ends even when the insert
                    // fails.
                    db.endTransaction();
                }
                int i4 = callState + 111;
                callIndex = i4 % 128;
                int i5 = i4 % 2;
                return l;
            }
        });
        int i2 = stateB + 75;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return fromCallable;
    }

    /**
     * Returns a cold Completable that clears the table each time it is subscribed and completes
     * without emitting a value.
     */
    @Override
    public final Completable deleteAll() {
        int i = 2 % 2;
        Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
            private static int callStateA = 1;
            private static int callStateB = 0;

            @Override
            public Void call() throws Exception {
                int i = 2 % 2;
                int i2 = callStateA + 71;
                callStateB = i2 % 128;
                int i3 = i2 % 2;
                Void executeDelete = executeDelete();
                if (i3 != 0) {
                    int i4 = 66 / 0;
                }
                return executeDelete;
            }

            // The statement is acquired before the transaction opens. In the finally block,
            // endTransaction runs first and the statement is then released, so it returns to the
            // shared pool even if the delete fails.
            private Void executeDelete() throws Exception {
                int i = 2 % 2;
                int i2 = callStateB + 45;
                callStateA = i2 % 128;
                int i3 = i2 % 2;
                SupportSQLiteStatement supportSQLiteStatement = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    // The number of affected rows is returned by executeUpdateDelete but
                    // discarded; the Completable signals only success or failure.
                    supportSQLiteStatement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(supportSQLiteStatement);
                }
                int i4 = callStateA + 121;
                callStateB = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                // Void callables have to return null, and Completable.fromCallable ignores the
                // value.
                return null;
            }
        });
        int i2 = stateA + 39;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fromCallable;
    }

    /**
     * Returns the immutable empty list from Collections.emptyList on each call, listing no extra
     * classes for this DAO.
     */
    public static List<Class<?>> dispatchDisplayHint() {
        int i = 2 % 2;
        int i2 = stateB + 39;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        List<Class<?>> emptyList = Collections.emptyList();
        int i4 = stateB + 113;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return emptyList;
    }
}
