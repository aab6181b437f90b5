/*
 * Reads every row of a Room query into SelfieScanEntity objects and rebuilds the six column names
 * at run time. call() runs readEntities(), which queries the DAO's database, gets each column name
 * from decodeString(), resolves the indexes and maps each row. Two converters held by the DAO turn
 * the stored scores text into a map and the stored int into a CaptureType. decodeString() combines
 * two working arrays with a PreviewView state object through four helper methods kept in
 * MetadataSource.MetadataSource under numeric ids, and buildString() forms the names of those
 * helpers. finalize() releases the query.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds the DAO and the prepared query. The query stays usable across call() invocations until
 * finalize() releases it.
 */
class SelfieScanListCallable implements Callable {
    /**
     * Byte steps added by buildString(). initKeys() makes this field non-null when the class
     * loads.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * These four counters are kept modulo 128 and shared by all instances. The parity of each sum
     * selects which branch runs.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stepA = 0;
    private static int stepB = 1;
    /**
     * Each of these three constants is XORed with the same mask inside decodeString() before use,
     * so only the masked values reach the output.
     */
    private static long keyLong = 1315297807171301422L;
    private static int keyInt = -975943832;
    private static char keyChar = 45102;
    /**
     * Supplies the database handle and the two type converters used when mapping rows.
     */
    private SelfieScanDao_Impl dao;
    private RoomSQLiteQuery query;

    static {
        initKeys();
    }

    /**
     * Produces out[0] one character per character of encA, so encA sets the output length. encB
     * seeds asTemp and encC seeds asData, while len and key change only asData[2] and asTemp[0].
     * In each round the helpers compute indexes into both arrays, update the PreviewView state and
     * combine a scaled temp char with a data char; the stored result is then XORed with the input
     * char and the masked constants.
     */
    private static void decodeString(int len, char key, String encA, String encB, String encC, Object[] out) {
        try {
            int i = 2 % 2;
            char[] chars = encC != null ? encC.toCharArray() : null;
            char[] temp2;
            if (encB != null) {
                int step = counterA + 103;
                counterB = step % 128;
                if (step % 2 == 0) {
                    encB.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                temp2 = encB.toCharArray();
                int step2 = counterB + 85;
                counterA = step2 % 128;
                int parity = step2 % 2;
            } else {
                temp2 = null;
            }
            char[] input;
            if (encA != null) {
                int step = counterA + 53;
                counterB = step % 128;
                if (step % 2 == 0) {
                    encA.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                input = encA.toCharArray();
            } else {
                input = null;
            }
            int s = 0;
            PreviewView pv = new PreviewView();
            // asTemp and asData are working copies that the loop overwrites in place. asTemp[0] is
            // XORed with key and asData[2] is raised by len before the first round.
            char[] asTemp = new char[temp2.length];
            char[] asData = new char[chars.length];
            System.arraycopy(temp2, s, asTemp, s, temp2.length);
            System.arraycopy(chars, s, asData, s, chars.length);
            asTemp[0] = (char) (asTemp[0] ^ key);
            asData[2] = (char) (asData[2] + ((char) len));
            char[] out2 = new char[input.length];
            pv.cancel = 0;
            // pv.cancel serves as both the output position and the loop counter. It starts at 0
            // and goes up by one per character.
            while (pv.cancel < out2.length) {
                try {
                    // Helper methods are resolved reflectively once and cached by id.
                    Object[] dataIndexArgs = {pv};
                    Object dataIndexMethod = MetadataSource.MetadataSource.get(-1117977693);
                    if (dataIndexMethod == null) {
                        int nameLength = 39 - TextUtils.indexOf("", '0', 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class holder = (Class) MetadataSource.dispatchDisplayHint(nameLength,
                                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                696 - TextUtils.indexOf("", "", 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 3);
                        Object[] nameOut = new Object[1];
                        buildString(first, second, (byte) (second - 3), nameOut);
                        dataIndexMethod = holder.getMethod((String) nameOut[0], Object.class);
                        MetadataSource.MetadataSource.put(-1117977693, dataIndexMethod);
                    }
                    // Each of the first two helpers maps the state to an index. dataIndex selects
                    // the asData char to use, and tempIndex selects the slot that is rewritten at
                    // the end of the round.
                    int dataIndex = (Integer) ((Method) dataIndexMethod).invoke(null, dataIndexArgs);

                    Object[] tempIndexArgs = {pv};
                    Object tempIndexMethod = MetadataSource.MetadataSource.get(597998183);
                    if (tempIndexMethod == null) {
                        Class holder = (Class) MetadataSource.dispatchDisplayHint(TextUtils.indexOf("", '0') + 29,
                                (char) TextUtils.indexOf("", ""),
                                2278 - ExpandableListView.getPackedPositionGroup(0L));
                        byte keyLength = (byte) keyBytes.length;
                        Object[] nameOut = new Object[1];
                        buildString((byte) 0, keyLength, (byte) (keyLength - 4), nameOut);
                        tempIndexMethod = holder.getMethod((String) nameOut[0], Object.class);
                        MetadataSource.MetadataSource.put(597998183, tempIndexMethod);
                    }
                    int tempIndex = (Integer) ((Method) tempIndexMethod).invoke(null, tempIndexArgs);

                    // asTemp is read cyclically through pv.cancel % 4, so position 5 uses
                    // asTemp[1].
                    int mixed = asTemp[pv.cancel % 4] * 32718;
                    char dataChar = asData[dataIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) dataChar;
                    updateArgs[1] = mixed;
                    updateArgs[0] = pv;
                    Object updateMethod = MetadataSource.MetadataSource.get(437645694);
                    if (updateMethod == null) {
                        Class holder = (Class) MetadataSource.dispatchDisplayHint(30 - KeyEvent.keyCodeFromString(""),
                                (char) Color.argb(0, 0, 0, 0), 1809 - TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        buildString(first, second, (byte) second, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        updateMethod = holder.getMethod(name, parameterTypes);
                        MetadataSource.MetadataSource.put(437645694, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    int mixed2 = asTemp[tempIndex] * 32718;
                    char dataChar2 = asData[dataIndex];
                    Object[] combineArgs = new Object[2];
                    combineArgs[1] = (int) dataChar2;
                    combineArgs[0] = mixed2;
                    Object combineMethod = MetadataSource.MetadataSource.get(-1855964782);
                    if (combineMethod == null) {
                        int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class holder = (Class) MetadataSource.dispatchDisplayHint(nameLength,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25016),
                                View.MeasureSpec.getMode(0) + 2821);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        buildString(first, second, (byte) (second - 1), nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        combineMethod = holder.getMethod(name, parameterTypes);
                        MetadataSource.MetadataSource.put(-1855964782, combineMethod);
                    }
                    // The combined char replaces asData[tempIndex], so later rounds see data
                    // changed by earlier ones and the order of rounds matters.
                    char combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);

                    asData[tempIndex] = combined;
                    asTemp[tempIndex] = pv.getDateOfExpiryCheckDigit;
                    // The XOR mixes char, int and long operands, so it is computed as a long, and
                    // the cast to char keeps only the low 16 bits.
                    out2[pv.cancel] = (char) (asTemp[tempIndex] ^ input[pv.cancel] ^ (keyLong ^ 0x1240e0630a4bb02eL)
                            ^ (int) (keyInt ^ 0x1240e0630a4bb02eL)
                            ^ (char) (int) (keyChar ^ 0x1240e0630a4bb02eL));
                    pv.cancel++;
                } catch (Throwable e) {
                    // An InvocationTargetException from a helper is unwrapped so that its cause is
                    // thrown. Any other throwable is thrown as it is, and decoding stops.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(out2);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Only stores the references. Nothing runs until call() is invoked.
     */
    SelfieScanListCallable(SelfieScanDao_Impl selfieScanDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = selfieScanDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        int i = 2 % 2;
        int step = stepA + 17;
        stepB = step % 128;
        if (step % 2 == 0) {
            readEntities();
            throw null;
        }
        // Returns the list from readEntities() unchanged.
        return readEntities();
    }

    /**
     * Returns rows in cursor order, or an empty list when there are none. The cursor is closed
     * both on success and in the catch before rethrowing, so every exit from the try closes it.
     */
    private List<SelfieScanEntity> readEntities() throws Exception {
        int i = 2 % 2;
        // false tells DBUtil to return the cursor without copying it, and null means there is no
        // cancellation signal.
        Cursor _cursor_query = DBUtil.query(this.dao.CipherOutputStream, this.query, false, null);
        try {
            long cn = SystemClock.currentThreadTimeMillis();
            char c = (char) (10961 - android.os.Process.getGidForName(""));
            Object[] idName = new Object[1];
            // Each column name comes from decodeString() and is interned. getColumnIndexOrThrow
            // throws IllegalArgumentException when the cursor has no column of that name, and the
            // catch below then closes the cursor.
            decodeString(1 - ((cn > -1 ? 1 : (cn == -1 ? 0 : -1))), c, "", "", "\0\0\0\0", idName);
            int _colId = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) idName[0]).intern());
            int indexOf = TextUtils.indexOf((CharSequence) "", (CharSequence) "", 0);
            char c2 = (char) TextUtils.indexOf((CharSequence) "", (CharSequence) "");
            Object[] imageIdName = new Object[1];
            decodeString(indexOf, c2, "", "", "\0\0\0\0", imageIdName);
            int _colServerImageId = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) imageIdName[0]).intern());
            int lastIndexOf = -1 - TextUtils.lastIndexOf((CharSequence) "", '0');
            char c3 = (char) (17695 - Color.green(0));
            Object[] scoresName = new Object[1];
            decodeString(lastIndexOf, c3, "", "", "\0\0\0\0", scoresName);
            int _colScores = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) scoresName[0]).intern());
            int resolveSize = View.resolveSize(0, 0);
            char c4 = (char) View.getDefaultSize(0, 0);
            Object[] captureTypeName = new Object[1];
            decodeString(resolveSize, c4, "", "", "\0\0\0\0", captureTypeName);
            int _colCaptureType = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) captureTypeName[0]).intern());
            int indexOf2 = TextUtils.indexOf((CharSequence) "", (CharSequence) "", 0);
            long cn2 = SystemClock.currentThreadTimeMillis();
            char c5 = (char) ((cn2 < -1L ? -1 : (cn2 == -1L ? 0 : 1)) - 1);
            Object[] hasFailedName = new Object[1];
            decodeString(indexOf2, c5, "", "", "\0\0\0\0", hasFailedName);
            int _colHasFailed = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) hasFailedName[0]).intern());
            int seed = 875131147 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char c6 = (char) Drawable.resolveOpacity(0, 0);
            Object[] isCompletedName = new Object[1];
            decodeString(seed, c6, "", "", "\0\0\0\0", isCompletedName);
            int _colIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor_query, ((String) isCompletedName[0]).intern());
            // Sized to the row count, so the list does not have to grow while rows are added.
            List<SelfieScanEntity> _result = new ArrayList<>(_cursor_query.getCount());
            while (_cursor_query.moveToNext()) {
                long _tmpId = _cursor_query.getLong(_colId);
                String _tmp_serverImageId;
                // serverImageId and scores may be NULL and are checked before getString(). The id,
                // the capture type and both flags are read as primitives.
                if (_cursor_query.isNull(_colServerImageId)) {
                    int step = stepB + 49;
                    stepA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    _tmp_serverImageId = null;
                } else {
                    _tmp_serverImageId = _cursor_query.getString(_colServerImageId);
                }
                String _tmp_scoresText;
                if (_cursor_query.isNull(_colScores)) {
                    int step = stepB + 19;
                    stepA = step % 128;
                    int parity = step % 2;
                    _tmp_scoresText = null;
                } else {
                    _tmp_scoresText = _cursor_query.getString(_colScores);
                }
                // The scores text, which may be null, goes to the DAO's converter and comes back
                // as a map of names to floats.
                Map<String, Float> _tmp_scores = this.dao.dispatchDisplayHint.cancel(_tmp_scoresText);
                // The capture type is stored as an int, and another DAO converter maps it back to
                // a CaptureType.
                CaptureType _tmp_captureType = this.dao.cancel.OverlayImagePainter(_cursor_query.getInt(_colCaptureType));
                // Both flags are stored as integers. Any nonzero value counts as true, so a stored
                // 2 also becomes true.
                boolean _tmp_hasFailed = _cursor_query.getInt(_colHasFailed) != 0;
                boolean _tmp_isCompleted = _cursor_query.getInt(_colIsCompleted) != 0;
                _result.add(new SelfieScanEntity(_tmpId, _tmp_serverImageId, _tmp_scores, _tmp_captureType, _tmp_hasFailed, _tmp_isCompleted));
            }
            _cursor_query.close();
            return _result;
        } catch (Throwable th) {
            _cursor_query.close();
            throw th;
        }
    }

    /**
     * Calls release() on the query when this object is collected; after that the query must not be
     * executed again.
     */
    @Override
    protected void finalize() {
        int i = 2 % 2;
        int step = stepB + 99;
        stepA = step % 128;
        int parity = step % 2;
        this.query.release();
        int step2 = stepA + 17;
        stepB = step2 % 128;
        if (step2 % 2 == 0) {
            int i2 = 38 / 0;
        }
    }

    /**
     * Builds a string of len * 4 + 1 bytes. The first byte is 106 - key, and each later byte adds
     * the next keyBytes entry, starting at index 4 - magic * 3. With len 0 one byte is written and
     * the loop returns before reading keyBytes. new String(buf, 0) gives each char a zero high
     * byte.
     */
    private static void buildString(int len, short key, byte magic, Object[] out) {
        int i = 4 - magic * 3;
        byte[] key2 = keyBytes;
        int value = 106 - key;
        byte[] buf = new byte[((len * 4) + 1)];
        int off = 0;
        // This adjustment applies only when keyBytes is null, which cannot happen once initKeys()
        // has run.
        if (key2 == null) {
            int index = i;
            i++;
            value += index;
        }
        while (true) {
            buf[off] = (byte) value;
            int off2 = off + 1;
            if (off == (len * 4)) {
                out[0] = new String(buf, 0);
                return;
            }
            byte index2 = key2[i];
            i++;
            value = index2 + value;
            off = off2;
        }
    }

    /**
     * Run by the static initializer before any string is built.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 139;
    }

    /**
     * Works through generic erasure: the unchecked cast lets any throwable, checked or not, leave
     * unchanged. Callers write throw rethrow(t), so the declared RuntimeException is never
     * actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
