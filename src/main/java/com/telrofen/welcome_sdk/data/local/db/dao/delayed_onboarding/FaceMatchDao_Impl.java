package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ByteDecodeState;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.ShiftDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FaceMatchDao_Impl implements FaceMatchDao {
    private static byte[] decodeTable = null;
    private static int decodeKey = 0;
    private static int decodeCounter;
    private static int decodeParity;
    private static char keyChar1;
    private static char keyChar2;
    private static char keyChar3;
    private static char keyChar4;

    final RoomDatabase __db;

    final EntityInsertionAdapter<FaceMatchEntity> __insertionAdapterOfFaceMatchEntity;

    final EntityDeletionOrUpdateAdapter<FaceMatchEntity> __updateAdapterOfFaceMatchEntity;

    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        initDecodeTables();
        decodeCounter = 0;
        decodeParity = 1;
        keyChar1 = '\u41fb';
        keyChar2 = '\u915f';
        keyChar3 = '\u5fcd';
        keyChar4 = '\u2261';
    }

    public static Object typeToString(final Object[] args,
                                      final int salt,
                                      final int negatedSalt,
                                      final int noise) {
        return matchTypeName(args);
    }

    public FaceMatchDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFaceMatchEntity = new EntityInsertionAdapter<FaceMatchEntity>(__db) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int decodeCounter;
            private static int decodeParity;
            private static int cipherKey;
            private static boolean useChars;
            private static boolean useBytes;
            private static char[] keyChars;

            static {
                initDecodeTables();
                decodeCounter = 0;
                decodeParity = 1;
                cipherKey = 323760273;
                useChars = true;
                useBytes = true;
                keyChars = new char[]{};
            }

            @Override
            public String createQuery() {
                Object[] out = new Object[1];
                decodeQuery(null, "", null, 127 - TextUtils.getTrimmedLength(""), out);
                return ((String) out[0]).intern();
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FaceMatchEntity entity) {
                bindEntity(statement, entity);
            }

            private void bindEntity(final SupportSQLiteStatement statement, final FaceMatchEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeName(entity.getMatchType()));
                }
                final boolean _tmp = (Boolean) FaceMatchEntity.dispatchPrimaryFlag(new Object[]{entity}, 1243660369,
                        -1243660369, System.identityHashCode(entity));
                statement.bindLong(3, _tmp ? 1L : 0L);
                final boolean _tmp_1 = entity.isSecondaryFlag();
                statement.bindLong(4, _tmp_1 ? 1L : 0L);
            }

            // Decodes the encrypted SQL text through reflectively resolved helpers.
            private static void decodeQuery(String chars, String bytes, int[] codes, int offset, Object[] out) {
                try {
                    Object bytesValue = bytes;
                    int step;
                    int counter = decodeCounter;
                    step = counter + 3;
                    decodeParity = step % 128;
                    if (bytes != null) {
                        counter += 115;
                        decodeParity = counter % 128;
                        if (counter % 2 == 0) {
                            bytesValue = bytes.getBytes("");
                            int trap = 55 / 0;
                        } else {
                            bytesValue = bytes.getBytes("");
                        }
                    }
                    byte[] byteCodes = (byte[]) bytesValue;
                    Object charsValue;
                    if (chars != null) {
                        step = decodeCounter + 37;
                        decodeParity = step % 128;
                        if (step % 2 == 0) {
                            chars.toCharArray();
                            throw null;
                        }
                        charsValue = chars.toCharArray();
                    } else {
                        charsValue = chars;
                    }
                    char[] charCodes = (char[]) charsValue;
                    ByteDecodeState state = new ByteDecodeState();
                    char[] table = keyChars;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            step = decodeParity + 97;
                            decodeCounter = step % 128;
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char c = table[i];
                                char value;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = MetadataSource.methodCache.get(798101214);
                                    if (method == null) {
                                        Class decoderClass = (Class) MetadataSource.resolveClass(29
                                                - android.os.Process.getGidForName(""),
                                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                                2909 - View.combineMeasuredStates(0, 0));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, same, (byte) same, nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(798101214, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[i] = value;
                            }
                            step = decodeCounter + 61;
                            decodeParity = step % 128;
                            table = decodedTable;
                        }
                        int key = cipherKey;
                        int keyValue;
                        try {
                            Object[] args = {key};
                            Object method = MetadataSource.methodCache.get(-934108285);
                            if (method == null) {
                                method = ((Class) MetadataSource.resolveClass(38
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 8389),
                                        (android.os.Process.myTid() >> 22) + 351)).getMethod("", int.class);
                                MetadataSource.methodCache.put(-934108285, method);
                            }
                            keyValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        if (useBytes) {
                            step = decodeParity + 105;
                            decodeCounter = step % 128;
                            char[] result;
                            if (step % 2 != 0) {
                                state.length = byteCodes.length;
                                result = new char[state.length];
                            } else {
                                state.length = byteCodes.length;
                                result = new char[state.length];
                            }
                            state.index = 0;
                            while (state.index < state.length) {
                                step = decodeCounter + 101;
                                decodeParity = step % 128;
                                if (step % 2 == 0) {
                                    int index = state.index;
                                    result[index] = (char) (table[byteCodes[0 - state.index] / offset]
                                            * keyValue);
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MetadataSource.methodCache.get(1469797030);
                                        if (method == null) {
                                            int classId = 39 - TextUtils.lastIndexOf("", '0', 0, 0);
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            Class decoderClass = (Class) MetadataSource.resolveClass(classId,
                                                    (char) ((globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                                    737 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                            MetadataSource.methodCache.put(1469797030, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                } else {
                                    result[state.index] = (char) (table[byteCodes[state.length - 1
                                            - state.index] + offset] - keyValue);
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MetadataSource.methodCache.get(1469797030);
                                        if (method == null) {
                                            Class decoderClass = (Class) MetadataSource.resolveClass(40
                                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    (char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') + 737);
                                            byte zero = (byte) 0;
                                            byte one = (byte) (zero + 1);
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                            MetadataSource.methodCache.put(1469797030, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        if (useChars) {
                            state.length = charCodes.length;
                            char[] result = new char[state.length];
                            state.index = 0;
                            while (state.index < state.length) {
                                result[state.index] = (char) (table[charCodes[state.length - 1
                                        - state.index] - offset] - keyValue);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(1469797030);
                                    if (method == null) {
                                        int classId = View.MeasureSpec.getMode(0) + 40;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class decoderClass = (Class) MetadataSource.resolveClass(classId,
                                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                736 - View.MeasureSpec.getMode(0));
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(1469797030, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                step = decodeParity + 73;
                                decodeCounter = step % 128;
                            }
                            String text = new String(result);
                            step = decodeParity + 39;
                            decodeCounter = step % 128;
                            out[0] = text;
                            return;
                        }
                        int next = 0;
                        state.length = codes.length;
                        char[] result = new char[state.length];
                        while (true) {
                            state.index = next;
                            if (state.index >= state.length) {
                                break;
                            }
                            result[state.index] = (char) (table[codes[state.length - 1
                                    - state.index] - offset] - keyValue);
                            next = state.index + 1;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            private static void decodeMethodName(short first, short second, byte third, Object[] out) {
                byte[] table = decodeTable;
                int doubled = third * 2;
                int position = 4 - first * 3;
                int value = 66 - second;
                byte[] bytes = new byte[1 - doubled];
                int end = 0 - doubled;
                int index;
                if (table == null) {
                    index = 0;
                    value = position + value;
                    position++;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == end) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    value += table[position];
                    position++;
                }
            }

            static void initDecodeTables() {
                decodeTable = new byte[]{};
                decodeKey = 83;
            }
        };
        this.__updateAdapterOfFaceMatchEntity = new EntityDeletionOrUpdateAdapter<FaceMatchEntity>(__db) {
            private static int decodeCounter;
            private static int decodeParity = 1;
            private static long cipherMask = -3132775974744491223L;

            // Decodes the encrypted SQL text through reflectively resolved helpers.
            private static void decodeQuery(String text, int key, Object[] out) {
                try {
                    int step;
                    Object charsValue;
                    if (text != null) {
                        step = decodeCounter + 1;
                        decodeParity = step % 128;
                        charsValue = text.toCharArray();
                    } else {
                        charsValue = text;
                    }
                    char[] chars = (char[]) charsValue;
                    LongDecodeState state = new LongDecodeState();
                    state.key = key;
                    int length = chars.length;
                    long[] decoded = new long[length];
                    state.index = 0;
                    Throwable error;
                    while (true) {
                        if (state.index < chars.length) {
                            int index = state.index;
                            char c = chars[state.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = MetadataSource.methodCache.get(-2029256395);
                                if (method == null) {
                                    int classId = ExpandableListView.getPackedPositionGroup(0L) + 68;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) MetadataSource.resolveClass(classId,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 42384),
                                            389 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    MetadataSource.methodCache.put(-2029256395, method);
                                }
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            decoded[index] = value ^ (cipherMask ^ 0xe4c7be820403f3fcL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MetadataSource.methodCache.get(-118743560);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) MetadataSource.resolveClass((complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1) + 46,
                                            (char) (50259 - MotionEvent.axisFromString("")),
                                            android.os.Process.getGidForName("") + 3285))
                                            .getMethod("", Object.class, Object.class);
                                    MetadataSource.methodCache.put(-118743560, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            step = decodeCounter + 19;
                            decodeParity = step % 128;
                            continue;
                        }
                        char[] result = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            step = decodeParity + 13;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                result[state.index] = (char) (int) decoded[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(-118743560);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) MetadataSource.resolveClass((minVolume > 0.0F ? 1
                                                : minVolume == 0.0F ? 0 : -1) + 46,
                                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 50261),
                                                3284 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        MetadataSource.methodCache.put(-118743560, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            result[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MetadataSource.methodCache.get(-118743560);
                                if (method == null) {
                                    int classId = 45 - ExpandableListView.getPackedPositionChild(0L);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) MetadataSource.resolveClass(classId,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50259),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3284))
                                            .getMethod("", Object.class, Object.class);
                                    MetadataSource.methodCache.put(-118743560, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public String createQuery() {
                Object[] out = new Object[1];
                decodeQuery("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36493, out);
                return ((String) out[0]).intern();
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FaceMatchEntity entity) {
                bindUpdate(statement, entity);
            }

            private void bindUpdate(final SupportSQLiteStatement statement, final FaceMatchEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, typeName(entity.getMatchType()));
                }
                final boolean _tmp = (Boolean) FaceMatchEntity.dispatchPrimaryFlag(new Object[]{entity}, 1243660369,
                        -1243660369, System.identityHashCode(entity));
                statement.bindLong(3, _tmp ? 1L : 0L);
                final boolean _tmp_1 = entity.isSecondaryFlag();
                statement.bindLong(4, _tmp_1 ? 1L : 0L);
                statement.bindLong(5, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int decodeCounter;
            private static int decodeParity;
            private static char[] keyChars;

            static {
                initDecodeTables();
                decodeCounter = 0;
                decodeParity = 1;
                keyChars = new char[]{};
            }

            @Override
            public String createQuery() {
                int[] codes = {};
                Object[] out = new Object[1];
                decodeQuery(false, "", codes, out);
                final String _query = ((String) out[0]).intern();
                return _query;
            }

            // Decodes the encrypted SQL text through reflectively resolved helpers.
            private static void decodeQuery(boolean reverse, String text, int[] codes, Object[] out) {
                try {
                    byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
                    PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
                    int start = codes[0];
                    int length = codes[1];
                    int shift = codes[2];
                    int rotation = codes[3];
                    char[] table = keyChars;
                    int step;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            int i = 0;
                            while (i < tableLength) {
                                char c = table[i];
                                char value;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = MetadataSource.methodCache.get(1667720101);
                                    if (method == null) {
                                        int classId = 28 - Color.blue(0);
                                        char classSalt = (char) KeyEvent.getDeadChar(0, 0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class decoderClass = (Class) MetadataSource.resolveClass(classId, classSalt,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2278);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, same, (byte) same, nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(1667720101, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[i] = value;
                                i++;
                                step = decodeParity + 111;
                                decodeCounter = step % 128;
                            }
                            table = decodedTable;
                        }
                        char[] decoded = new char[length];
                        System.arraycopy(table, start, decoded, 0, length);
                        if (flags != null) {
                            step = decodeCounter + 121;
                            decodeParity = step % 128;
                            char[] mixed;
                            char previous;
                            if (step % 2 == 0) {
                                mixed = new char[length];
                                state.index = 0;
                                previous = '\u0001';
                            } else {
                                mixed = new char[length];
                                state.index = 0;
                                previous = '\0';
                            }
                            step = decodeParity + 45;
                            decodeCounter = step % 128;
                            while (state.index < length) {
                                if (flags[state.index] == 1) {
                                    step = decodeCounter + 41;
                                    decodeParity = step % 128;
                                    if (step % 2 == 0) {
                                        int index = state.index;
                                        char current = decoded[state.index];
                                        char value;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Object method = MetadataSource.methodCache.get(-1957753505);
                                            if (method == null) {
                                                Class decoderClass = (Class) MetadataSource.resolveClass(KeyEvent.normalizeMetaState(0)
                                                        + 55, (char) View.resolveSize(0, 0),
                                                        android.os.Process.getGidForName("") + 2709);
                                                byte zero = (byte) 0;
                                                byte same = (byte) zero;
                                                Object[] nameOut = new Object[1];
                                                decodeMethodName(zero, same, (byte) (same + 2), nameOut);
                                                String methodName = (String) nameOut[0];
                                                Class[] parameterTypes = new Class[2];
                                                parameterTypes[1] = parameterTypes[0] = int.class;
                                                method = decoderClass.getMethod(methodName, parameterTypes);
                                                MetadataSource.methodCache.put(-1957753505, method);
                                            }
                                            value = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        mixed[index] = value;
                                        throw null;
                                    }
                                    int index = state.index;
                                    char current = decoded[state.index];
                                    char value;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MetadataSource.methodCache.get(-1957753505);
                                        if (method == null) {
                                            int classId = Color.red(0) + 55;
                                            char classSalt = (char) View.resolveSizeAndState(0, 0, 0);
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class decoderClass = (Class) MetadataSource.resolveClass(classId, classSalt,
                                                    2709 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                            byte zero = (byte) 0;
                                            byte same = (byte) zero;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, same, (byte) (same + 2), nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = decoderClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-1957753505, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    mixed[index] = value;
                                } else {
                                    int index = state.index;
                                    char current = decoded[state.index];
                                    char value;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MetadataSource.methodCache.get(-514914610);
                                        if (method == null) {
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class decoderClass = (Class) MetadataSource.resolveClass((uptimeMillis < 0L ? -1
                                                    : uptimeMillis == 0L ? 0 : 1) + 29,
                                                    (char) (24847 - KeyEvent.getDeadChar(0, 0)),
                                                    1319 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                            byte zero = (byte) 0;
                                            byte tableSize = (byte) decodeTable.length;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, (byte) zero, tableSize, nameOut);
                                            String methodName = (String) nameOut[0];
                                            Class[] parameterTypes = new Class[2];
                                            parameterTypes[1] = parameterTypes[0] = int.class;
                                            method = decoderClass.getMethod(methodName, parameterTypes);
                                            MetadataSource.methodCache.put(-514914610, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    mixed[index] = value;
                                }
                                previous = mixed[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MetadataSource.methodCache.get(-1462519013);
                                    if (method == null) {
                                        Class decoderClass = (Class) MetadataSource.resolveClass(ImageFormat.getBitsPerPixel(0)
                                                + 30, (char) ExpandableListView.getPackedPositionGroup(0L),
                                                TextUtils.indexOf("", '0', 0, 0) + 2680);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, same, (byte) (same + 3), nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MetadataSource.methodCache.put(-1462519013, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            decoded = mixed;
                        }
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, decoded, split, rotation);
                            System.arraycopy(copy, rotation, decoded, 0, split);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            step = decodeCounter + 109;
                            decodeParity = step % 128;
                            while (state.index < length) {
                                step = decodeParity + 25;
                                decodeCounter = step % 128;
                                int next;
                                if (step % 2 != 0) {
                                    reversed[state.index] = decoded[length << state.index << 1];
                                    next = state.index % 0;
                                } else {
                                    reversed[state.index] = decoded[length - state.index - 1];
                                    next = state.index + 1;
                                }
                                state.index = next;
                            }
                            decoded = reversed;
                        }
                        if (shift > 0) {
                            step = decodeParity + 105;
                            decodeCounter = step % 128;
                            int next = 0;
                            while (true) {
                                state.index = next;
                                if (state.index >= length) {
                                    break;
                                }
                                step = decodeCounter + 25;
                                decodeParity = step % 128;
                                decoded[state.index] = (char) (decoded[state.index] - codes[2]);
                                next = state.index + 1;
                            }
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            private static void decodeMethodName(int first, byte second, byte third, Object[] out) {
                byte[] table = decodeTable;
                int position = second * 4 + 4;
                int size = 1 - first * 2;
                int value = 111 - third;
                byte[] bytes = new byte[size];
                int index;
                if (table == null) {
                    int nextPosition = position;
                    nextPosition++;
                    index = 0;
                    value = position + size;
                    position = nextPosition;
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
                    index = next;
                    value = delta + value;
                }
            }

            static void initDecodeTables() {
                decodeTable = new byte[]{};
                decodeKey = 219;
            }
        };
    }

    // Decrypts pairs of characters with a 16-round TEA-style cipher.
    private static void decodeText(String text, int length, Object[] out) {
        try {
            int step = decodeParity + 71;
            decodeCounter = step % 128;
            Object charsValue;
            if (step % 2 != 0) {
                int trap = 99 / 0;
                if (text == null) {
                    charsValue = text;
                } else {
                    charsValue = text.toCharArray();
                }
            } else if (text == null) {
                charsValue = text;
            } else {
                charsValue = text.toCharArray();
            }
            char[] chars = (char[]) charsValue;
            PairDecodeState state = new PairDecodeState();
            char[] decoded = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < chars.length) {
                pair[0] = chars[state.index];
                pair[1] = chars[state.index + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decode: {
                        if (round < 16) {
                            step = decodeCounter + 39;
                            decodeParity = step % 128;
                            char second = pair[1];
                            char first = pair[0];
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyChar3 ^ 0x3d3e8e53eaef2fc8L);
                            int shifted = first >>> 5;
                            char firstKey = keyChar1;
                            char newSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    Class decoderClass = (Class) MetadataSource.resolveClass((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 75, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            2031 - View.combineMeasuredStates(0, 0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, same, (byte) same, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                newSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            pair[1] = newSecond;
                            char currentFirst = pair[0];
                            int mixedSecond = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (keyChar2 ^ 0x3d3e8e53eaef2fc8L);
                            int shiftedSecond = newSecond >>> 5;
                            char secondKey = keyChar4;
                            char newFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) currentFirst;
                                Object method = MetadataSource.methodCache.get(-1390601479);
                                if (method == null) {
                                    Class decoderClass = (Class) MetadataSource.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                            + 76, (char) (android.os.Process.myTid() >> 22),
                                            View.combineMeasuredStates(0, 0) + 2031);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, same, (byte) same, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    MetadataSource.methodCache.put(-1390601479, method);
                                }
                                newFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            pair[0] = newFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MetadataSource.methodCache.get(-323188078);
                            if (method == null) {
                                int classId = 29 - TextUtils.indexOf("", '0', 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class decoderClass = (Class) MetadataSource.resolveClass(classId,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53704),
                                        505 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(one, zero, (byte) zero, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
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
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Single<Long> insertFaceMatch(final FaceMatchEntity faceMatchEntity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfFaceMatchEntity.insertAndReturnId(faceMatchEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public final Completable updateFaceMatch(final FaceMatchEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfFaceMatchEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public final Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public final Maybe<FaceMatchEntity> getFaceMatchById(final long id) {
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] sqlOut = new Object[1];
        decodeText("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36, sqlOut);
        final String _sql = ((String) sqlOut[0]).intern();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<FaceMatchEntity>() {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int decodeCounter;
            private static int decodeParity;
            private static int cipherKey;

            static {
                initDecodeTables();
                decodeCounter = 0;
                decodeParity = 1;
                cipherKey = 1462995349;
            }

            // Decodes an encrypted column name through reflectively resolved helpers.
            private static void decodeColumn(int rotation, int length, String text, int offset, boolean reverse,
                                             Object[] out) {
                try {
                    char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                    ShiftDecodeState state = new ShiftDecodeState();
                    char[] decoded = new char[length];
                    state.index = 0;
                    int step = decodeCounter + 19;
                    decodeParity = step % 128;
                    Throwable error;
                    decode: while (true) {
                        if (state.index >= length) {
                            if (rotation > 0) {
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(decoded, 0, copy, 0, length);
                                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                            }
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (state.index < length) {
                                    step = decodeCounter + 11;
                                    decodeParity = step % 128;
                                    reversed[state.index] = decoded[length - state.index - 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MetadataSource.methodCache.get(1709355031);
                                        if (method == null) {
                                            int classId = 29 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class decoderClass = (Class) MetadataSource.resolveClass(classId,
                                                    (char) (35065 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                    2002
                                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                            byte zero = (byte) 0;
                                            byte same = (byte) zero;
                                            Object[] nameOut = new Object[1];
                                            decodeMethodName(zero, same, (byte) same, nameOut);
                                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                            MetadataSource.methodCache.put(1709355031, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                }
                                decoded = reversed;
                            }
                            out[0] = new String(decoded);
                            return;
                        }
                        step = decodeParity + 51;
                        decodeCounter = step % 128;
                        state.current = chars[state.index];
                        decoded[state.index] = (char) (offset + state.current);
                        int index = state.index;
                        char c = decoded[index];
                        int key = cipherKey;
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            Object method = MetadataSource.methodCache.get(2081326981);
                            if (method == null) {
                                Class decoderClass = (Class) MetadataSource.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 29, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        2650 - Color.green(0));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = decoderClass.getMethod(methodName, parameterTypes);
                                MetadataSource.methodCache.put(2081326981, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decoded[index] = value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MetadataSource.methodCache.get(1709355031);
                            if (method == null) {
                                Class decoderClass = (Class) MetadataSource.resolveClass(MotionEvent.axisFromString("") + 30,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 35064),
                                        TextUtils.getOffsetAfter("", 0) + 2002);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, same, (byte) same, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1709355031, method);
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
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public FaceMatchEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int idRotation = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int idLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int idOffset = 298 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    Object[] idColumn = new Object[1];
                    decodeColumn(idRotation, idLength, "", idOffset, true, idColumn);
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) idColumn[0]).intern());
                    int matchTypeRotation = 2 - View.getDefaultSize(0, 0);
                    int matchTypeLength = 10 - Gravity.getAbsoluteGravity(0, 0);
                    int matchTypeOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 302;
                    Object[] matchTypeColumn = new Object[1];
                    decodeColumn(matchTypeRotation, matchTypeLength, "", matchTypeOffset, false, matchTypeColumn);
                    final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) matchTypeColumn[0]).intern());
                    int primaryRotation = ExpandableListView.getPackedPositionType(0L) + 12;
                    long elapsedRealtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
                    int primaryLength = (elapsedRealtimeNanosAgain < 0L ? -1
                            : elapsedRealtimeNanosAgain == 0L ? 0 : 1) + 11;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int primaryOffset = 301
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] primaryColumn = new Object[1];
                    decodeColumn(primaryRotation, primaryLength, "", primaryOffset, false, primaryColumn);
                    final int _cursorIndexOfPrimaryFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) primaryColumn[0]).intern());
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int secondaryRotation = 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int secondaryLength = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    int secondaryOffset = View.resolveSize(0, 0) + 301;
                    Object[] secondaryColumn = new Object[1];
                    decodeColumn(secondaryRotation, secondaryLength, "", secondaryOffset, true, secondaryColumn);
                    final int _cursorIndexOfSecondaryFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
                            ((String) secondaryColumn[0]).intern());
                    final FaceMatchEntity _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final FaceMatch.MatchType _tmpMatchType;
                        _tmpMatchType = FaceMatchDao_Impl.parseMatchType(_cursor.getString(_cursorIndexOfMatchType));
                        final boolean _tmpPrimaryFlag;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPrimaryFlag);
                        _tmpPrimaryFlag = _tmp != 0;
                        final boolean _tmpSecondaryFlag;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecondaryFlag);
                        _tmpSecondaryFlag = _tmp_1 != 0;
                        _result = new FaceMatchEntity(_tmpId, _tmpMatchType, _tmpPrimaryFlag, _tmpSecondaryFlag);
                    } else {
                        _result = null;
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

            private static void decodeMethodName(byte first, short second, short third, Object[] out) {
                int last = third * 3;
                int position = 4 - first * 2;
                int value = 104 - second * 5;
                byte[] table = decodeTable;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                if (table == null) {
                    value += -last;
                    position++;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += -table[position];
                    position++;
                }
            }

            static void initDecodeTables() {
                decodeTable = new byte[]{};
                decodeKey = 17;
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static Object matchTypeName(final Object[] args) {
        FaceMatch.MatchType type = (FaceMatch.MatchType) args[0];
        if (type == null) {
            return null;
        }
        switch (type) {
            case ID_SELFIE: {
                Object[] out = new Object[1];
                decodeText("", 9 - View.resolveSize(0, 0), out);
                return ((String) out[0]).intern();
            }
            case NFC_SELFIE: {
                Object[] out = new Object[1];
                decodeText("", 10 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
                return ((String) out[0]).intern();
            }
            case NFC_3_WAY: {
                Object[] out = new Object[1];
                decodeText("", View.getDefaultSize(0, 0) + 9, out);
                return ((String) out[0]).intern();
            }
            default: {
                Object[] out = new Object[1];
                decodeText("", TextUtils.lastIndexOf("", '0') + 51, out);
                throw new IllegalArgumentException(((String) out[0]).intern() + type);
            }
        }
    }

    static FaceMatch.MatchType parseMatchType(String value) {
        if (value == null) {
            return null;
        }
        int hashCode = value.hashCode();
        if (hashCode == 307608844) {
            Object[] out = new Object[1];
            decodeText("", 9 - Color.alpha(0), out);
            if (value.equals(((String) out[0]).intern())) {
                return FaceMatch.MatchType.ID_SELFIE;
            }
        } else if (hashCode == 1544010396) {
            Object[] out = new Object[1];
            decodeText("", TextUtils.indexOf("", '0') + 11, out);
            if (value.equals(((String) out[0]).intern())) {
                return FaceMatch.MatchType.NFC_SELFIE;
            }
        } else if (hashCode == 298133775) {
            Object[] out = new Object[1];
            decodeText("", 9 - View.MeasureSpec.getMode(0), out);
            if (value.equals(((String) out[0]).intern())) {
                return FaceMatch.MatchType.NFC_3_WAY;
            }
        }
        Object[] out = new Object[1];
        decodeText("", View.MeasureSpec.makeMeasureSpec(0, 0) + 44, out);
        throw new IllegalArgumentException(((String) out[0]).intern() + value);
    }

    static String typeName(final FaceMatch.MatchType value) {
        return (String) typeToString(new Object[]{value}, 555346042, -555346042, (int) System.currentTimeMillis());
    }

    private static void decodeMethodName(int first, int second, short third, Object[] out) {
        int last = third * 3;
        int value = first + 113;
        byte[] table = decodeTable;
        int position = 3 - second * 4;
        byte[] bytes = new byte[1 - last];
        int end = 0 - last;
        int index;
        if (table == null) {
            index = 0;
            value = position + -end;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == end) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
        }
    }

    static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeKey = 14;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
